// Stands in for EasyPhotos' album builder (EasyPhotos 3.1, JitPack only, not served): the options of one pick and its start.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.huantansheng.easyphotos.ui.ResultFragment;

/** Options of one pick (how many, videos only, collage menu) and its start. */
public class AlbumBuilder {
    private final Activity mActivity;
    private final Intent mIntent;

    public AlbumBuilder(Activity activity, boolean cameraOnly, boolean showCamera, boolean useWidth,
                        ImageEngine imageEngine) {
        mActivity = activity;
        EasyPhotosActivity.imageEngine = imageEngine;
        mIntent = new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA_ONLY, cameraOnly)
                .putExtra(EasyPhotosActivity.EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(EasyPhotosActivity.EXTRA_USE_WIDTH, useWidth)
                .putExtra(EasyPhotosActivity.EXTRA_KINDS, EasyPhotosActivity.KIND_IMAGES)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, 1);
    }

    /** The most photos that may be picked (at least one). */
    public AlbumBuilder setCount(int selectorMaxCount) {
        mIntent.putExtra(EasyPhotosActivity.EXTRA_COUNT, Math.max(1, selectorMaxCount));
        return this;
    }

    /** Whether the album offers its collage (puzzle) menu; this album has none, so it is never offered. */
    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        mIntent.putExtra(EasyPhotosActivity.EXTRA_PUZZLE_MENU, shouldShow);
        return this;
    }

    /** Lists (or records) videos instead of images. */
    public AlbumBuilder onlyVideo() {
        mIntent.putExtra(EasyPhotosActivity.EXTRA_KINDS, EasyPhotosActivity.KIND_VIDEOS);
        return this;
    }

    /** Opens the picker; the result reaches the activity's onActivityResult with this request code. */
    public void start(int requestCode) {
        mActivity.startActivityForResult(mIntent, requestCode);
    }

    /** Opens the picker; the result reaches the callback. */
    public void start(SelectCallback callback) {
        ResultFragment.start(mActivity, mIntent, callback);
    }
}
