/*
 * Wires a toggle button so that a panel and the soft keyboard replace each other. attach sets a
 * click listener that picks the direction from the panel's current visibility. It also sets a
 * touch listener on the input view that hides the panel when the field is tapped. A static
 * multi-window flag, set through onMultiWindowModeChanged, is shared with KeyboardUtil.
 */
package com.quatalio.baselibrary.view.kpswitch.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 功能面板与软键盘的切换：点切换按钮时面板与键盘只显示其一
 */
public class KPSwitchConflictUtil {

    public interface SwitchClickListener {
        /**
         * @param switchToPanel true：切到面板；false：切到软键盘
         */
        void onClickSwitch(View v, boolean switchToPanel);
    }

    /**
     * This flag is process-wide and shared by every screen. Nothing here resets it, so it keeps
     * the last value passed to onMultiWindowModeChanged. While it is true, KeyboardUtil stops
     * recording keyboard heights.
     */
    private static boolean inMultiWindowMode;

    public static void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        inMultiWindowMode = isInMultiWindowMode;
    }

    static boolean isInMultiWindowMode() {
        return inMultiWindowMode;
    }

    public static void attach(final View panel, View switchView, final View focusView, final SwitchClickListener listener) {
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A panel that is GONE or INVISIBLE counts as hidden, so the click shows it.
                boolean switchToPanel = panel.getVisibility() != View.VISIBLE;
                if (switchToPanel) {
                    // The keyboard is hidden before the panel appears, and the panel is removed
                    // before the keyboard is requested. This order keeps the two from sharing the
                    // screen during a switch.
                    hideKeyboard(focusView);
                    panel.setVisibility(View.VISIBLE);
                } else {
                    panel.setVisibility(View.GONE);
                    showKeyboard(focusView);
                }
                if (listener != null) {
                    listener.onClickSwitch(v, switchToPanel);
                }
            }
        });
        if (focusView != null) {
            focusView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, android.view.MotionEvent event) {
                    // Only ACTION_UP hides the panel. Returning false leaves the event to the
                    // view, so its own touch handling, such as taking focus, still runs.
                    if (event.getAction() == android.view.MotionEvent.ACTION_UP && panel.getVisibility() == View.VISIBLE) {
                        panel.setVisibility(View.GONE);
                    }
                    return false;
                }
            });
        }
    }

    public static void hidePanelAndKeyboard(View panel) {
        // The panel's own window token is enough to close the keyboard, because the token
        // identifies the window rather than the focused view.
        hideKeyboard(panel);
        panel.setVisibility(View.GONE);
    }

    private static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow works from any view in the window, because it closes the input
        // method attached to that window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first because showSoftInput acts on the view that is receiving input.
        // Without focus, the request can be ignored.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
