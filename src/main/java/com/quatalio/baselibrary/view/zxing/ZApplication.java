/*
 * Converts dp values to pixels using the display density.
 */
package com.quatalio.baselibrary.view.zxing;

import android.content.Context;

/**
 * 扫码模块的尺寸换算
 */
public class ZApplication {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 is 27.5, which
        // gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
