// Stands in for PictureSelector's com.luck.picture.lib.config.PictureConfig (PictureSelector 2.2.x, JitPack only, not served).
package com.luck.picture.lib.config;

/** Request code and selection modes of the picker. */
public final class PictureConfig {
    private PictureConfig() {
    }

    /** The request code the picker's callers use by default. */
    public static final int CHOOSE_REQUEST = 188;
    /** Selection mode: one item, returned on tap. */
    public static final int SINGLE = 1;
    /** Selection mode: up to maxSelectNum items. */
    public static final int MULTIPLE = 2;
    /** Intent extra holding the picked ArrayList&lt;LocalMedia&gt;. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
