/*
 * Holds an audio FilePath and a PhoneticLength stored as a long. getFilePath reads null as "", and
 * both setters return this for chaining.
 */
package com.quatalio.baselibrary.entity;

public class IMAudioBean {

    private String FilePath;
    private long PhoneticLength;

    public String getFilePath() {
        return FilePath == null ? "" : FilePath;
    }

    public IMAudioBean setFilePath(String filePath) {
        FilePath = filePath;
        return this;
    }

    public long getPhoneticLength() {
        return PhoneticLength;
    }

    public IMAudioBean setPhoneticLength(long phoneticLength) {
        PhoneticLength = phoneticLength;
        return this;
    }
}
