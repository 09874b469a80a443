/*
 * Copies the display density and pixel width and height into package-visible static fields, which
 * stay at zero until initDisplayOpinion runs with a non-null context.
 */
package com.quatalio.baselibrary.view.zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 扫码模块初始化：记下屏幕尺寸与密度，扫描框按屏幕宽度取大小
 */
public class ZXingLibrary {

    static int screenWidth;
    static int screenHeight;
    static float density;

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
}
