/*
 * Shows a bottom-sheet dialog that lists image-source labels in a RecyclerView and passes the
 * tapped label to a callback before dismissing itself. Callers get an instance from
 * create(manager), chain the apply-style setters, then call show(), which uses the stored manager.
 * setOnSingleItemClick must run before any tap, because the listener is lateinit. isHouseTypeImage
 * picks the four-entry list over the three-entry one and only counts if set before bindView runs.
 */
package com.quatalio.agentport.house.fragment

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.fragment.BaseBottomDialog
import com.quatalio.agentport.house.adapter.StringListAdapter
import android.view.View
import kotlinx.android.synthetic.main.fangkang_image_dialog.view.*

val threeItems = arrayListOf("拍摄房勘","房勘图库","系统相册","楼盘字典户型图")
/**
 * The same labels without the last entry; shown when isHouseTypeImage is false.
 */
val twoItems = arrayListOf("拍摄房勘","房勘图库","系统相册")
class FangKangImageDialog : BaseBottomDialog() {

    /**
     * 是否是户型图
     */
    var isHouseTypeImage = false
    var isComplainAccessory = false;
    override fun getLayoutRes(): Int = R.layout.fangkang_image_dialog

    var dialogAdpter = StringListAdapter()

    private lateinit var onSingleItemClick: OnSingleItemClick
    fun setOnSingleItemClick(onSingleItemClick: OnSingleItemClick) = apply {
        this.onSingleItemClick = onSingleItemClick
    }

    fun setHouseTypeImage(isHouseTypeImage: Boolean) = apply {
        this.isHouseTypeImage = isHouseTypeImage
    }
    fun setComplainAccessory(isComplainAccessory: Boolean) = apply {
        this.isComplainAccessory = isComplainAccessory
    }
    override fun bindView(v: View) {
        v.rlUpdateImage.layoutManager = LinearLayoutManager(lifecycleActivity)
        v.rlUpdateImage.adapter = dialogAdpter
        // The list is picked only while binding, so changing the flag after the view exists leaves
        // the shown list as it was.
        if (isHouseTypeImage)
            dialogAdpter.setNewData(threeItems)
        else
            dialogAdpter.setNewData(twoItems)
        dialogAdpter.setOnItemClickListener { adapter, view, position ->
            this.onSingleItemClick.OkClick(dialogAdpter.data[position].toString())
            this.dismiss()
        }
    }

    // Filled by create or setFragmentManager; show() throws if neither ran.
    lateinit var mFragmentManager: FragmentManager

    fun setFragmentManager(manager: FragmentManager) = apply {
        mFragmentManager = manager
    }

    /**
     * 点击背景是否取消dialog
     */
    fun setCancelOutSide(cancelOutSide: Boolean) = apply {
        this.isCancelOutside = cancelOutSide
    }

    fun show() = apply {
        show(mFragmentManager)
    }

    companion object {
        fun create(manager: FragmentManager): FangKangImageDialog {
            val fangKangImageDialog = FangKangImageDialog()
            fangKangImageDialog.apply {
                setFragmentManager(manager)
            }
            return fangKangImageDialog
        }
    }
}
