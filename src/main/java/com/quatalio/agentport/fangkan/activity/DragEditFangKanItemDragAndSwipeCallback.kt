/*
 * Restricts which cells in the survey image list can be dragged and where they can land, reading
 * the activity's dragAdapter data on every check. Adapter positions sit one ahead of the data, so
 * data index = adapterPosition - 1, and adapterPosition == data.size + 1 is the trailing row.
 * getMovementFlags locks title rows (type 1), attachment rows (type 3), positions 0 and 1, the
 * trailing row and add-button cells. onMove and onMoved then filter drop targets, and starting a
 * drag gives a 70 ms vibration.
 */
package com.quatalio.agentport.fangkan.activity

import io.dcloud.uniplugin.fk.DragEditFangKanActivity
import android.content.Context
import android.os.Vibrator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.quatalio.agentport.fangkan.adapter.DragEditFangKanAdapter
import com.quatalio.agentport.house.bean.EditFangKanBean
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * @Description:     拖拽事件
 */
class DragEditFangKanItemDragAndSwipeCallback(
    val activity: DragEditFangKanActivity,
    adapter: DragEditFangKanAdapter?
) : ItemDragAndSwipeCallback(adapter) {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        when (viewHolder.itemViewType) {
            //房勘类型-标题【1】、申诉附件
            1, 3 -> {
                return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
            }
            else -> {
                //当前加号item,基础信息，所有房勘图片，以及所在位置多余房勘图片时三种情况下不能拖动
                if (viewHolder.adapterPosition < 2 || viewHolder.adapterPosition == activity.dragAdapter.data.size + 1) {
                    return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
                }
                //当前类型不存在图片时，不能拖动
                if ((activity.dragAdapter.data[viewHolder.adapterPosition - 1] as EditFangKanBean).isAddButton) {
                    return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
                }
                return super.getMovementFlags(recyclerView, viewHolder)
            }
        }

    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) =
        //禁止拉动时移动位置
        //如果要移动的目标位置是基础信息，所有房勘，申诉附件，或者所在位置多余房勘图片的加号
        //如果目标位置是加号按钮且目标位置和来源位置类型相同也不能移动
        if (target.adapterPosition < 2 || target.adapterPosition - 1 == activity.dragAdapter.data.size) false
        else if ((activity.dragAdapter.data[target.adapterPosition - 1] as EditFangKanBean).isAddButton) {
            //如果来源位置和目标位置类型相同
            if ((activity.dragAdapter.data[source.adapterPosition - 1] as EditFangKanBean).subTypeName == (activity.dragAdapter.data[target.adapterPosition - 1] as EditFangKanBean).subTypeName) {
                false
            } else {
                LogUtils.d("目标位置==" + GsonUtils.toJson(activity.dragAdapter.data[target.adapterPosition - 1]))
                // Returning true without calling super lets ItemTouchHelper go on to onMoved,
                // where the final x check decides whether a swap really happens.
                true
            }
        } else super.onMove(recyclerView, source, target)


    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            val vib = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vib.vibrate(70) //震动70ms
        }
        super.onSelectedChanged(viewHolder, actionState)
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
        //移动到当前类型规定长度以外，不能交换
        //如果当前位置是基础信息，所有房勘，申诉附件，即不能交换，按父类操作
        LogUtils.d(
            "来源类型" + (activity.dragAdapter.data[source.adapterPosition - 1] as EditFangKanBean).subTypeName +
                    "-目标类型" + (activity.dragAdapter.data[target.adapterPosition - 1] as EditFangKanBean).subTypeName
        )
        //如果当前位置是加号按钮
        if ((activity.dragAdapter.data[target.adapterPosition - 1] as EditFangKanBean).isAddButton) {
            //如果来源位置和目标位置类型不同
            if ((activity.dragAdapter.data[source.adapterPosition - 1] as EditFangKanBean).subTypeName != (activity.dragAdapter.data[target.adapterPosition - 1] as EditFangKanBean).subTypeName) {
                LogUtils.d("目标位置==" + GsonUtils.toJson(activity.dragAdapter.data[target.adapterPosition - 1]))
                //如果x轴坐标小于100才允许交换
                if (x < 100)
                    super.onMoved(recyclerView, source, fromPos, target, toPos, x, y)
            }
        } else {
            // Ordinary image targets always swap through the parent, because onMove has already
            // filtered them.
            super.onMoved(recyclerView, source, fromPos, target, toPos, x, y)
        }
    }
}
