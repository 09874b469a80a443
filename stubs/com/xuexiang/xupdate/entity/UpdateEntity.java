// Stands in for XUpdate's com.xuexiang.xupdate.entity.UpdateEntity (com.github.xuexiangjys:XUpdate, not served).
package com.xuexiang.xupdate.entity;

/**
 * What an update parser reads from the server's answer: whether there is a newer version, whether
 * it must be installed, its code, name, notes, download address and size (KB). Setters chain.
 */
public class UpdateEntity {
    private boolean mHasUpdate;
    private boolean mIsForce;
    private int mVersionCode;
    private String mVersionName = "";
    private String mUpdateContent = "";
    private String mDownloadUrl = "";
    private long mSize;

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        mHasUpdate = hasUpdate;
        return this;
    }

    public UpdateEntity setForce(boolean force) {
        mIsForce = force;
        return this;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        mVersionCode = versionCode;
        return this;
    }

    public UpdateEntity setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        mUpdateContent = updateContent;
        return this;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    /** @param size the package size in KB */
    public UpdateEntity setSize(long size) {
        mSize = size;
        return this;
    }
}
