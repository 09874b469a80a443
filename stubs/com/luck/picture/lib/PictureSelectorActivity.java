// Part of the stand-in for PictureSelector (PictureSelector 2.2.x, JitPack only, not served): the picker screen, the EasyPhotos stand-in's grid and camera, returning LocalMedia and compressing on request.
package com.luck.picture.lib;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker of PictureSelector: the same grid and camera as the EasyPhotos stand-in, with
 * thumbnails by Glide; with previewImage(true) a tap on a tile shows it full screen and a tap on
 * its badge picks it. With compression on, each picked image larger than the minimum size is
 * compressed (Luban) into the cache, and compressPath names the file to use (the image itself
 * when it was small enough); the result goes back as LocalMedia.
 */
public class PictureSelectorActivity extends EasyPhotosActivity {
    static final String EXTRA_COMPRESS = "pictureselector.compress";
    static final String EXTRA_MIN_COMPRESS_KB = "pictureselector.minCompressKb";
    static final String EXTRA_PREVIEW = "pictureselector.preview";

    @Override
    protected void loadThumbnail(Photo photo, ImageView view) {
        Glide.with(this).load(photo.uri).centerCrop().into(view);
    }

    @Override
    protected boolean previewEnabled() {
        return getIntent().getBooleanExtra(EXTRA_PREVIEW, false);
    }

    /** Shows the photo full screen in a zoomable PhotoView; a tap on it closes the preview. */
    @Override
    protected void preview(Photo photo) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView view = new PhotoView(this);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView v, float x, float y) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(this).load(photo.uri).fitCenter().into(view);
        dialog.show();
    }

    private static boolean isImage(Photo photo) {
        return photo.path != null && (photo.type == null || photo.type.startsWith("image"));
    }

    @Override
    protected void onPicked(final ArrayList<Photo> photos) {
        final boolean compress = getIntent().getBooleanExtra(EXTRA_COMPRESS, false);
        final int minKb = getIntent().getIntExtra(EXTRA_MIN_COMPRESS_KB, 100);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LocalMedia> result = new ArrayList<>();
                List<String> images = new ArrayList<>();
                for (Photo photo : photos) {
                    if (compress && isImage(photo)) {
                        images.add(photo.path);
                    }
                }
                List<File> compressed;
                try {
                    compressed = Luban.with(PictureSelectorActivity.this).ignoreBy(minKb).load(images).get();
                } catch (IOException e) {
                    compressed = null;
                }
                int next = 0;
                for (Photo photo : photos) {
                    String compressPath = null;
                    if (compress && isImage(photo)) {
                        compressPath = compressed == null ? photo.path : compressed.get(next).getAbsolutePath();
                        next++;
                    }
                    result.add(new LocalMedia(photo.path, compressPath, compressPath != null, photo.size, photo.type));
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent data = new Intent();
                        data.putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, result);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
            }
        }).start();
    }
}
