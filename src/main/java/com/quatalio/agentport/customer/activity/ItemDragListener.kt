package com.quatalio.agentport.customer.activity

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener

/**
 * 约看房源拖拽排序：the adapter moves the row itself; this only dims the row while it is dragged,
 * so the user sees which house is being moved, and restores it when it is dropped.
 */
class ItemDragListener : OnItemDragListener {
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        viewHolder?.itemView?.alpha = DRAG_ALPHA
    }

    override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
        // The moved row may be rebound while it travels, so it is dimmed again at each step.
        source?.itemView?.alpha = DRAG_ALPHA
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        viewHolder?.itemView?.alpha = 1f
    }

    private companion object {
        const val DRAG_ALPHA = 0.7f
    }
}
