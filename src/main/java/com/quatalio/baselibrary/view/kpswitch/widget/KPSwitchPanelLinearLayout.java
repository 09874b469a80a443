/*
 * A panel whose height is set from outside: KeyboardUtil calls refreshHeight with each keyboard
 * height it measures, so the panel takes the keyboard's place at the same size.
 */
package com.quatalio.baselibrary.view.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 输入框下方的功能面板（更多、表情等）：与软键盘互相切换，高度取最近一次软键盘的高度
 */
public class KPSwitchPanelLinearLayout extends LinearLayout {

    public KPSwitchPanelLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按软键盘高度调整面板高度（高度不大于 0 时不变）
     */
    public void refreshHeight(int panelHeight) {
        if (panelHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // setLayoutParams triggers a relayout, so it is skipped when the height already matches.
        // Null params also leave the height unchanged.
        if (params != null && params.height != panelHeight) {
            params.height = panelHeight;
            setLayoutParams(params);
        }
    }
}
