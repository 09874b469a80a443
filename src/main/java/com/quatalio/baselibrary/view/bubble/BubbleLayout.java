/*
 * Extends the library's BubbleLayout under this package's name without adding anything. Each
 * constructor forwards to the library constructor with the same signature.
 */
package com.quatalio.baselibrary.view.bubble;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 聊天气泡（语音消息的背景），即 com.daasuu.bl.BubbleLayout
 */
public class BubbleLayout extends com.daasuu.bl.BubbleLayout {

    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
