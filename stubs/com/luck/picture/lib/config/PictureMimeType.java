// Stands in for PictureSelector's com.luck.picture.lib.config.PictureMimeType (PictureSelector 2.2.x, JitPack only, not served).
package com.luck.picture.lib.config;

/** Which media the picker lists: images and videos (0), images (1) or videos (2). */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
