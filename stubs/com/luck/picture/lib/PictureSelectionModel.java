// Stands in for PictureSelector's com.luck.picture.lib.PictureSelectionModel (PictureSelector 2.2.x, JitPack only, not served).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.luck.picture.lib.config.PictureConfig;

/** The options of one pick; forResult starts it. */
public class PictureSelectionModel {
    private final Activity mActivity;
    private final Intent mIntent;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private int mMaxSelectNum = 9;

    PictureSelectionModel(Activity activity, int mimeType, boolean cameraOnly) {
        mActivity = activity;
        int kinds = mimeType == 1 ? EasyPhotosActivity.KIND_IMAGES
                : mimeType == 2 ? EasyPhotosActivity.KIND_VIDEOS
                : EasyPhotosActivity.KIND_IMAGES | EasyPhotosActivity.KIND_VIDEOS;
        if (cameraOnly && kinds != EasyPhotosActivity.KIND_VIDEOS) {
            kinds = EasyPhotosActivity.KIND_IMAGES;
        }
        mIntent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_KINDS, kinds)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA_ONLY, cameraOnly)
                .putExtra(EasyPhotosActivity.EXTRA_SHOW_CAMERA, true)
                .putExtra(EasyPhotosActivity.EXTRA_USE_WIDTH, true)
                .putExtra(PictureSelectorActivity.EXTRA_MIN_COMPRESS_KB, 100);
    }

    /** The most items that may be picked in MULTIPLE mode. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /** PictureConfig.SINGLE (one item, returned on tap) or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    /** Whether the grid starts with a tile that takes a new photo. */
    public PictureSelectionModel isCamera(boolean enable) {
        mIntent.putExtra(EasyPhotosActivity.EXTRA_SHOW_CAMERA, enable);
        return this;
    }

    /** Whether picked images are compressed (see minimumCompressSize) into compressPath. */
    public PictureSelectionModel compress(boolean enable) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, enable);
        return this;
    }

    /** Images up to this size (KB) are not compressed; their compressPath is their own path. */
    public PictureSelectionModel minimumCompressSize(int size) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_MIN_COMPRESS_KB, size);
        return this;
    }

    /** Whether a tap on a tile shows the image full screen (its badge then picks it). */
    public PictureSelectionModel previewImage(boolean enable) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_PREVIEW, enable);
        return this;
    }

    /** Opens the picker; the result reaches onActivityResult with this request code. */
    public void forResult(int requestCode) {
        int count = mSelectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, mMaxSelectNum);
        mIntent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
        mActivity.startActivityForResult(mIntent, requestCode);
    }
}
