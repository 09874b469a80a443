// Stands in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (PictureSelector 2.2.x, JitPack only, not served).
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One picked item: its file path and, when the pick compressed it, the compressed copy's path. */
public class LocalMedia implements Parcelable {
    private final String path;
    private final String compressPath;
    private final boolean compressed;
    private final long size;
    private final String mimeType;

    /**
     * Only these five fields are kept and parcelled, and nothing can be changed after
     * construction; the library's LocalMedia carries more fields, such as the cut path and
     * duration, and has setters.
     */
    public LocalMedia(String path, String compressPath, boolean compressed, long size, String mimeType) {
        this.path = path;
        this.compressPath = compressPath;
        this.compressed = compressed;
        this.size = size;
        this.mimeType = mimeType;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
        compressed = in.readByte() != 0;
        size = in.readLong();
        mimeType = in.readString();
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeLong(size);
        dest.writeString(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
