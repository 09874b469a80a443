// Stands in for the tap listener of the PhotoView bundled in PictureSelector 2.2.x (com.luck.picture.lib.photoview; JitPack only, not served).
package com.luck.picture.lib.photoview;

import android.widget.ImageView;

/** A tap on the photo; x and y are the tap's place in the photo as fractions of its width and height (0..1). */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
