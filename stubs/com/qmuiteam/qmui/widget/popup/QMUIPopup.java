// Stands in for QMUI 1.x's com.qmuiteam.qmui.widget.popup.QMUIPopup; the served qmui 2.0.1 has a class of this name with another API, which the build leaves out of its unpacked classes (see src/build/android-prep.sh).
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup that shows a content view next to an anchor view: above it (DIRECTION_TOP) or below it
 * (DIRECTION_BOTTOM) as preferred, on the other side when the preferred one has no room, centred
 * on the anchor horizontally and kept inside the window. A tap outside or Back dismisses it.
 */
public class QMUIPopup {
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;

    protected Context mContext;
    private final PopupWindow mWindow;
    private final FrameLayout mRootView;
    private int mPreferredDirection;
    private int mOffsetYWhenTop;

    public QMUIPopup(Context context) {
        this(context, DIRECTION_TOP);
    }

    public QMUIPopup(Context context, int preferredDirection) {
        mContext = context;
        mPreferredDirection = preferredDirection;
        mRootView = new FrameLayout(context);
        mWindow = new PopupWindow(mRootView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setOutsideTouchable(true);
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setPreferredDirection(int preferredDirection) {
        mPreferredDirection = preferredDirection;
    }

    /** Replaces what the popup shows. */
    public void setContentView(View contentView) {
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        mRootView.removeAllViews();
        mRootView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The popup's background, behind the content. */
    public void setBackgroundDrawable(Drawable background) {
        mWindow.setBackgroundDrawable(background);
    }

    /** Extra gap (px) between the popup and the anchor when the popup shows above it. */
    public void setPositionOffsetYWhenTop(int offsetYWhenTop) {
        mOffsetYWhenTop = offsetYWhenTop;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mWindow.setOnDismissListener(listener);
    }

    /** Shows the popup by the anchor, or moves it there when it is already showing. */
    public void show(View anchor) {
        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        mRootView.measure(
                View.MeasureSpec.makeMeasureSpec(frame.width(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(frame.height(), View.MeasureSpec.AT_MOST));
        int width = mRootView.getMeasuredWidth();
        int height = mRootView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        int x = location[0] + (anchor.getWidth() - width) / 2;
        x = Math.max(frame.left, Math.min(x, frame.right - width));
        int above = location[1] - height - mOffsetYWhenTop;
        int below = location[1] + anchor.getHeight();
        boolean roomAbove = above >= frame.top;
        boolean roomBelow = below + height <= frame.bottom;
        boolean showAbove = mPreferredDirection == DIRECTION_TOP ? roomAbove || !roomBelow : !roomBelow && roomAbove;
        int y = showAbove ? above : below;

        if (mWindow.isShowing()) {
            mWindow.update(x, y, -1, -1);
        } else {
            mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    public void dismiss() {
        mWindow.dismiss();
    }
}
