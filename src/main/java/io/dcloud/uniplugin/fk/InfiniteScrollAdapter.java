/*
 * Wraps another adapter and, when it has two or more items, reports Integer.MAX_VALUE positions
 * that map back onto it by modulo, so a DiscreteScrollView can scroll endlessly both ways. Binding
 * and view types are forwarded with the mapped position. Changes in the wrapped adapter are
 * relayed as a full refresh, and structural ones scroll back to the start position. Start and
 * closest-position lookups rely on the attached DiscreteScrollView's current item.
 */
package io.dcloud.uniplugin.fk;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 让 DiscreteScrollView 首尾相接循环滚动：列表位置对真实条目数取余，初始位置在中间
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    /**
     * Midpoint of the range, leaving about a billion positions on either side.
     */
    private static final int CENTER = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> wrapped;
    private DiscreteScrollView recyclerView;

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    public InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                scrollToStart();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
                scrollToStart();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
                scrollToStart();
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        wrapped.onAttachedToRecyclerView(recyclerView);
        // Only a DiscreteScrollView is stored, so with any other RecyclerView scrollToStart does
        // nothing and the current-item lookups fall back to defaults.
        if (recyclerView instanceof DiscreteScrollView) {
            this.recyclerView = (DiscreteScrollView) recyclerView;
        }
        scrollToStart();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    private void scrollToStart() {
        if (recyclerView != null && getRealItemCount() > 0) {
            recyclerView.scrollToPosition(startPosition());
        }
    }

    public int getInitialPosition() { return startPosition(); }

    private int startPosition() {
        int count = getRealItemCount();
        // Rounds the midpoint down to a multiple of count so it maps to real item 0, e.g. count 4
        // gives 1073741823 - 3 = 1073741820.
        return count > 1 ? CENTER - CENTER % count : 0;
    }

    private boolean isInfinite() {
        return getRealItemCount() > 1;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public void onBindViewHolder(T holder, int position, List<Object> payloads) {
        wrapped.onBindViewHolder(holder, getRealPosition(position), payloads);
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        // A single item or an empty list is not looped and reports the real count.
        return isInfinite() ? Integer.MAX_VALUE : getRealItemCount();
    }

    public int getRealItemCount() {
        return wrapped.getItemCount();
    }

    public int getRealPosition(int position) {
        int count = getRealItemCount();
        if (count == 0) {
            return 0;
        }
        // The double modulo keeps negatives in range, e.g. -1 with count 4 gives 3; an empty list
        // maps everything to 0.
        return ((position % count) + count) % count;
    }

    public int getRealCurrentPosition() {
        int current = recyclerView != null ? recyclerView.getCurrentItem() : RecyclerView.NO_POSITION;
        // Falls back to real item 0 before any item is current.
        return current == RecyclerView.NO_POSITION ? 0 : getRealPosition(current);
    }

    /** 离当前位置最近的、对应真实条目 realPosition 的列表位置 */
    public int getClosestPosition(int realPosition) {
        int count = getRealItemCount();
        if (!isInfinite()) {
            // Without looping, list and real positions coincide.
            return realPosition;
        }
        int current = recyclerView != null && recyclerView.getCurrentItem() != RecyclerView.NO_POSITION
                ? recyclerView.getCurrentItem() : startPosition();
        // Takes the shorter way round, e.g. count 5, current on real 4, target 0: diff -4 is below
        // -2, becomes 1, so the result is current + 1.
        int diff = realPosition - getRealPosition(current);
        if (diff > count / 2) {
            diff -= count;
        } else if (diff < -count / 2) {
            diff += count;
        }
        return current + diff;
    }
}
