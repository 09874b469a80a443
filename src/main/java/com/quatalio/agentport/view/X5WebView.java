/*
 * Subclass of the Tencent X5 WebView with only the two constructors layouts need; it adds no
 * behaviour of its own.
 */
package com.quatalio.agentport.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 页面用的 X5 内核 WebView（布局里直接使用）；设置见 Units.kt 的 X5WebView.initWebSetting()
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
