/*
 * Turns RecyclerView into a one-item-per-page carousel: a LinearLayoutManager lays items out and a
 * PagerSnapHelper settles the nearest one at the center. When scrolling goes idle,
 * updateCurrentItem records the snapped adapter position and notifies listeners only if it
 * changed. Each scroll step and layout pass runs applyTransformation, handing every child its
 * signed distance from center, in item sizes, to the transformer.
 */
package io.dcloud.uniplugin.fk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 逐项吸附居中的横向（或纵向）列表：停下时当前项居中，当前项改变时通知监听，
 * 滚动中按离中心的距离交给 DiscreteScrollItemTransformer 变换各项
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener<ViewHolder>> listeners = new ArrayList<>();
    private DiscreteScrollItemTransformer transformer;
    /**
     * Adapter position of the centered item; stays NO_POSITION until a layout or snap finds one.
     */
    private int currentItem = NO_POSITION;
    /**
     * MAX_VALUE means no velocity exceeds it, so fling always falls through to the default
     * handling.
     */
    private int flingThreshold = Integer.MAX_VALUE;
    /**
     * Distances are clamped to ±clampAfter; MAX_VALUE leaves them effectively unclamped.
     */
    private float clampAfter = Float.MAX_VALUE;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    updateCurrentItem();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyTransformation();
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation == DSVOrientation.HORIZONTAL
                ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    /** 快速滑动速度超过此值时只移动一项 */
    public void setSlideOnFlingThreshold(int threshold) {
        this.flingThreshold = threshold;
    }

    /** 为 false 时每次快速滑动只移动一项 */
    public void setSlideOnFling(boolean slideOnFling) {
        // Zero makes any nonzero velocity take the one-item path in fling.
        this.flingThreshold = slideOnFling ? Integer.MAX_VALUE : 0;
    }

    /** 两侧预先布局的条目数 */
    public void setOffscreenItems(int items) {
        // Count per side is doubled for both sides with a floor of 2, e.g. 3 gives a cache of 6
        // and 0 gives 2.
        setItemViewCacheSize(Math.max(items * 2, 2));
    }

    /** 离中心超过此格数的条目按此格数变换 */
    public void setClampTransformProgressAfter(int items) {
        // Never below 1, so passing 0 still clamps at ±1.
        this.clampAfter = Math.max(1, items);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        applyTransformation();
    }

    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void addOnItemChangedListener(OnItemChangedListener<ViewHolder> listener) {
        listeners.add(listener);
    }

    public void removeItemChangedListener(OnItemChangedListener<ViewHolder> listener) {
        listeners.remove(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (Math.abs(velocityX) > flingThreshold || Math.abs(velocityY) > flingThreshold) {
            // The sign of the summed velocities picks the direction: positive moves to the next
            // item, otherwise to the previous one.
            int target = currentItem + (velocityX + velocityY > 0 ? 1 : -1);
            if (getAdapter() != null && target >= 0 && target < getAdapter().getItemCount()) {
                smoothScrollToPosition(target);
                return true;
            }
        }
        // Slower flings and out-of-range targets, such as a fling past the last item, use
        // RecyclerView's normal fling.
        return super.fling(velocityX, velocityY);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // super only brings the item into view, so after layout the snap distance is applied to
        // center it, and the current item is updated here rather than by the scroll listener.
        post(() -> {
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
                if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                    scrollBy(distance[0], distance[1]);
                }
            }
            updateCurrentItem();
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The first layout with items sets the initial current item, and transforming on every
        // layout scales items before any scroll happens.
        if (currentItem == NO_POSITION && getAdapter() != null && getAdapter().getItemCount() > 0) {
            updateCurrentItem();
        }
        applyTransformation();
    }

    private void updateCurrentItem() {
        View snap = snapHelper.findSnapView(layoutManager);
        if (snap == null) {
            return;
        }
        int position = getChildAdapterPosition(snap);
        // Returning early on the same position means listeners hear only real changes.
        if (position == NO_POSITION || position == currentItem) {
            return;
        }
        currentItem = position;
        ViewHolder holder = getChildViewHolder(snap);
        // Iterating a copy lets a listener add or remove listeners inside its callback.
        for (OnItemChangedListener<ViewHolder> listener : new ArrayList<>(listeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    private void applyTransformation() {
        if (transformer == null) {
            return;
        }
        boolean horizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        float center = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            if (size == 0) {
                continue;
            }
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            // E.g. width 1080 gives center 540, so a 600-pixel child centered at 1140 gets
            // position 1.0, one item to the right.
            float position = (childCenter - center) / size;
            position = Math.max(-clampAfter, Math.min(clampAfter, position));
            transformer.transformItem(child, position);
        }
    }
}
