// Stands in for PictureSelector's com.luck.picture.lib.tools.ScreenUtils (PictureSelector 2.2.x, JitPack only, not served).
package com.luck.picture.lib.tools;

import android.content.Context;

/** Screen measures. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The height of the display in px (as the app's window sees it). */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
