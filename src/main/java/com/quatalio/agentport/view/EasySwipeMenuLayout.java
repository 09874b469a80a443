/*
 * Lays out the first child at full width and the other visible children in a row to its right,
 * then reveals them by scrolling this layout horizontally. A horizontal drag past the touch slop
 * is taken from the children and from the parent. onTouchEvent then follows the finger within 0 to
 * menuWidth, and on release smoothTo settles fully open or closed through the Scroller, which
 * computeScroll advances frame by frame. The opened flag holds the last settled target and is what
 * resetStatus and notifyItem act on.
 */
package com.quatalio.agentport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左滑菜单的列表行：第一个子控件是内容，其后的子控件依次排在内容右边作为菜单；
 * 向左拖动露出菜单，松手过半打开，否则收回
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * Fired from smoothTo only when an open menu settles closed.
     */
    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Animates scrollX; each step is applied in computeScroll.
     */
    private final Scroller scroller;
    /**
     * Minimum horizontal travel before a gesture counts as a swipe, so taps still reach the
     * content.
     */
    private final int touchSlop;
    private boolean canLeftSwipe = true;
    private OnCloseListener onCloseListener;
    /**
     * Start of the gesture, used only for the slop check.
     */
    private float downX;
    /**
     * Previous finger x, used for the per-event scroll delta.
     */
    private float lastX;
    /**
     * Decides whether lifting the finger snaps open or closed.
     */
    private boolean dragging;
    /**
     * True after smoothTo targeted a non-zero offset; a drag alone does not change it until
     * release.
     */
    private boolean opened;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        // Disabling snaps the menu shut at once without firing the close listener.
        if (!canLeftSwipe) {
            resetStatus();
        }
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    /**
     * 立即收回菜单（列表复用时调用）
     */
    public void resetStatus() {
        // Aborting first keeps a running settle from moving the view again on the next
        // computeScroll.
        scroller.abortAnimation();
        scrollTo(0, 0);
        opened = false;
    }

    /**
     * Sum of the visible menu widths, which is also the largest scroll offset: buttons of 200 and
     * 160 px give 360.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the spec size in every mode; the content child gets exactly that
        // width, each menu child up to that width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec);
            }
            // The row is as tall as its tallest visible child, resolved against the parent's
            // height spec.
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        // 菜单与内容同高
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Second pass stretches each menu child to the final row height; the content child is
            // not re-measured.
            if (child.getVisibility() != GONE && child.getMeasuredHeight() != getMeasuredHeight()) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children sit side by side from x 0, so the menus start at the layout's width and stay
        // off-screen until scrollX grows.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * 菜单宽度改变 dx 像素后调用：已打开的菜单随之滑动，仍完整露出
     */
    public void notifyItem(int dx) {
        // Only an open menu is moved: open at 360 with the menu grown by 100 gives scrollX 460;
        // the floor of 0 covers a large shrink.
        if (opened) {
            scroller.abortAnimation();
            scrollTo(Math.max(0, getScrollX() + dx), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance from the down point is checked. Returning true sends
                // the rest of the gesture to onTouchEvent, and the disallow request keeps the
                // parent list from taking it.
                if (canLeftSwipe && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When swiping is off the view behaves as a plain ViewGroup for touches.
        if (!canLeftSwipe) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            // Reached when no child consumed the down; returning true keeps the move events coming
            // here.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A leftward finger move gives a positive dx: lastX 300 to 280 moves scrollX from
                // 100 to 120, clamped to 0..menuWidth. After an intercept, lastX is still the down
                // point, so the first move applies all distance since the down.
                int dx = (int) (lastX - ev.getX());
                lastX = ev.getX();
                int target = Math.max(0, Math.min(menuWidth(), getScrollX() + dx));
                scrollTo(target, 0);
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Past half opens, otherwise closes: with menuWidth 360, scrollX 200 (> 180)
                    // settles at 360 and scrollX 150 settles at 0.
                    smoothTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                    dragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothTo(int x) {
        // 250 ms animation from the current offset to x; invalidate triggers computeScroll.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
        // opened changes when the animation starts, not when it ends, and the listener only fires
        // on an open-to-closed change.
        boolean nowOpen = x > 0;
        if (opened && !nowOpen && onCloseListener != null) {
            onCloseListener.onClose();
        }
        opened = nowOpen;
    }

    @Override
    public void computeScroll() {
        // Each frame applies the next offset and requests another frame until the scroller is
        // finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
}
