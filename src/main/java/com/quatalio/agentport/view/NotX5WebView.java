/*
 * Subclass of the platform android.webkit.WebView that adds only the three standard constructors,
 * so layouts can name it directly.
 */
package com.quatalio.agentport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 使用系统内核（非 X5）的 WebView，布局里直接使用
 */
public class NotX5WebView extends WebView {

    public NotX5WebView(Context context) {
        super(context);
    }

    public NotX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
