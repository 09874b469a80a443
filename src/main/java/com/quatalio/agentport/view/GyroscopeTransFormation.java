/*
 * Picasso transformation that scales a bitmap to the target height, keeping its aspect ratio, but
 * never narrower than the target width, so the result overflows horizontally for
 * GyroscopeImageView to pan.
 */
package com.quatalio.agentport.view;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * 全景图缩放：按目标高度等比缩放，宽度至少为目标宽度，供 GyroscopeImageView 左右平移
 */
public class GyroscopeTransFormation implements Transformation {

    private final int targetWidth;
    private final int targetHeight;

    public GyroscopeTransFormation(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (source.getHeight() <= 0 || targetHeight <= 0) {
            return source;
        }
        float scale = (float) targetHeight / source.getHeight();
        // Source 2000x1000 to 1080x600 gives scale 0.6 and width 1200; a 1000x1000 source would be
        // 600 wide, so it is stretched to 1080.
        int width = Math.max(targetWidth, Math.round(source.getWidth() * scale));
        Bitmap result = Bitmap.createScaledBitmap(source, width, targetHeight, true);
        // Picasso expects the input to be recycled when a different bitmap is returned; if the
        // same bitmap comes back it must stay alive.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // The key includes the target size, so cached results for different sizes stay apart.
        return "gyroscope_" + targetWidth + "x" + targetHeight;
    }
}
