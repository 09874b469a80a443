/*
 * Detects the soft keyboard on every global layout of the content view by comparing the root
 * view's height with the bottom of the visible window frame. A gap larger than a fifth of the root
 * height counts as a keyboard. Its height is then stored for getKeyboardHeight and pushed to the
 * panel. The listener hears only changes in showing state. attach only adds the layout listener,
 * and the returned reference is what removing it later requires.
 */
package com.quatalio.baselibrary.view.kpswitch.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.quatalio.baselibrary.view.kpswitch.widget.KPSwitchPanelLinearLayout;

/**
 * 监听软键盘的显示/隐藏，并把软键盘高度同步给功能面板
 */
public class KeyboardUtil {

    public interface OnKeyboardShowingListener {
        void onKeyboardShowing(boolean isShowing);
    }

    private static int lastKeyboardHeight;

    /**
     * 最近一次软键盘的高度（px），还没弹出过时为 0
     */
    public static int getKeyboardHeight() {
        return lastKeyboardHeight;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener attach(final Activity activity,
                                                                 final KPSwitchPanelLinearLayout panel,
                                                                 final OnKeyboardShowingListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Each attached listener tracks its own previous state. It starts as false, so the
            // first callback fires when the keyboard first appears.
            private boolean lastShowing;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                content.getWindowVisibleDisplayFrame(rect);
                int rootHeight = content.getRootView().getHeight();
                int keyboardHeight = rootHeight - rect.bottom;
                // For example, a root 2000 px tall has a threshold of 400 px. A frame bottom of
                // 1200 leaves an 800 px gap, which counts as showing. A 100 px navigation bar
                // alone does not.
                boolean showing = keyboardHeight > rootHeight / 5;
                // In multi-window mode the measured gap is not trusted, so the last stored height
                // and the panel height are left as they were.
                if (showing && !KPSwitchConflictUtil.isInMultiWindowMode()) {
                    lastKeyboardHeight = keyboardHeight;
                    if (panel != null) {
                        panel.refreshHeight(keyboardHeight);
                    }
                }
                // Repeated layouts with an unchanged state are filtered out here, so the listener
                // is told only about transitions.
                if (showing != lastShowing) {
                    lastShowing = showing;
                    if (listener != null) {
                        listener.onKeyboardShowing(showing);
                    }
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }
}
