// Stands in for EasyPhotos' com.huantansheng.easyphotos.EasyPhotos (EasyPhotos 3.1, JitPack only, not served).
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Entry point of the photo picker: createAlbum opens a grid of the device's images (or videos)
 * to pick from, createCamera takes one photo with the camera app. The picked photos come back in
 * onActivityResult as a list of Photo under RESULT_PHOTOS, or through a SelectCallback.
 */
public final class EasyPhotos {
    /** Intent extra holding the picked ArrayList&lt;Photo&gt;. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    /** Intent extra holding whether the originals were asked for. */
    public static final String RESULT_SELECTED_ORIGINAL = "keyOfEasyPhotosResultSelectedOriginal";

    private EasyPhotos() {
    }

    /**
     * @param isShowCamera whether the grid starts with a tile that takes a new photo
     * @param useWidth     whether the returned photos carry their width and height
     * @param imageEngine  loads the grid's thumbnails
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false, isShowCamera, useWidth, imageEngine);
    }

    /** @param useWidth whether the returned photo carries its width and height */
    public static AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return new AlbumBuilder(activity, true, false, useWidth, null);
    }
}
