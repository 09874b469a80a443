/*
 * Limits drag-and-drop in the editing screen's photo grid to image rows, and vibrates when a drag
 * starts. The screen adds one header view, so adapter positions are one greater than indices into
 * activity.dragAdapter.data; that is why every lookup subtracts one, and why the last adapter
 * position is the footer. getMovementFlags decides what may be picked up, onMove decides what may
 * be passed over, and onMoved decides whether the library's swap runs. Moving the image into its
 * new category is done later by the screen's drag-end listener.
 */
package io.dcloud.uniplugin.fk

import android.content.Context
import android.os.Vibrator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import io.dcloud.uniplugin.GsonUtils

class DragAndSwipeCallback(
    private val activity: DragEditFangKanActivity,
    adapter: DragEditFangKanAdapter
) :
    ItemDragAndSwipeCallback(adapter) {

    /**
     * 如果拖拽的是 图片房勘也或是按钮 禁止拖拽
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Category rows (viewType 1), viewType 3 rows, adapter positions 0 and 1, and the footer
        // position can never be picked up. For example, with 10 data rows the footer sits at
        // adapter position 11.
        return if (viewHolder.itemViewType == 1 || viewHolder.itemViewType == 3 || viewHolder.adapterPosition < 2
            || viewHolder.adapterPosition == activity.dragAdapter.data.size + 1
        ) {
            ItemTouchHelper.Callback.makeMovementFlags(
                0,
                0
            )
        } else {
            //多余的直接禁止拖动
            if ((activity.dragAdapter.data[viewHolder.adapterPosition - 1] as EditFangKanBean).isAddButton) {
                // Add buttons are fixed as well, even though they sit in ordinary cells.
                ItemTouchHelper.Callback.makeMovementFlags(
                    0,
                    0
                )
            } else {
                // Only ordinary image rows reach the library's default flags.
                super.getMovementFlags(
                    recyclerView,
                    viewHolder
                )
            }
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Positions 0 and 1 never accept a drop.
        if (target.adapterPosition < 2) {
            return false
        }
        // 数组越界防止
        if (target.adapterPosition - 1 == activity.dragAdapter.data.size) {
            return false
        }
        // Passing over a different category's add button is accepted; returning true lets
        // ItemTouchHelper go on to call onMoved. Passing over the same category's button is
        // refused.
        return if ((activity.dragAdapter.data[target.adapterPosition - 1] as EditFangKanBean).isAddButton) {
            if ((activity.dragAdapter.data[source.adapterPosition - 1] as EditFangKanBean).subTypeName == (activity.dragAdapter.data[target.adapterPosition - 1] as EditFangKanBean).subTypeName) {
                // 目标是同一板块的添加按钮，不移动
                false
            } else {
                //目标位置就是添加按钮
                LogUtils.d("目标位置==" + GsonUtils.toJson(activity.dragAdapter.data[target.adapterPosition - 1]))
                true
            }
        } else {
            // Any other target is decided by the library.
            super.onMove(
                recyclerView,
                source,
                target
            )
        }
    }

    /**
     * 手指拖动item时
     *
     * @param viewHolder viewHolder
     * @param actionState The type of action
     * @see ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.ACTION_STATE_SWIPE or
     * ItemTouchHelper.ACTION_STATE_DRAG.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Vibrates only when a drag begins. viewHolder is null when the state returns to idle, and
        // super receives it in either case.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            val vibrator =
                activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(70) //震动70毫秒
        }
        super.onSelectedChanged(
            viewHolder,
            actionState
        )
    }

    override fun onMoved(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        LogUtils.d("来源类型" + (activity.dragAdapter.data[source.adapterPosition - 1] as EditFangKanBean).subTypeName + "-目标类型" + (activity.dragAdapter.data[target.adapterPosition - 1] as EditFangKanBean).subTypeName)
        // Over a different category's add button, the swap runs only while x (the dragged view's
        // new left coordinate) is below 100. Over the same category's button nothing moves.
        if ((activity.dragAdapter.data[target.adapterPosition - 1] as EditFangKanBean).isAddButton) {
            if ((activity.dragAdapter.data[source.adapterPosition - 1] as EditFangKanBean).subTypeName == (activity.dragAdapter.data[target.adapterPosition - 1] as EditFangKanBean).subTypeName) {
                // 目标位置是添加按钮，不交换
            } else {
                //目标位置就是添加按钮
                LogUtils.d("目标位置==" + GsonUtils.toJson(activity.dragAdapter.data[target.adapterPosition - 1]))
                if (x < 100) {
                    super.onMoved(
                        recyclerView,
                        source,
                        fromPos,
                        target,
                        toPos,
                        x,
                        y
                    )
                }
            }
        } else {
            // Any other target gets the library's normal move.
            super.onMoved(
                recyclerView,
                source,
                fromPos,
                target,
                toPos,
                x,
                y
            )
        }
    }
}
