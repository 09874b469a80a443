/*
 * Shows a bottom sheet with a multi-choice list and returns the chosen items as joined text, a
 * summed value and a list of TagBean objects. Callers chain the setters from create() and call
 * show(). bindView flags every item whose value appears in selectValue, and each tap toggles a
 * flag. Submit rebuilds the result from the flags through setResultData, then calls
 * MultipleCallBack and dismisses.
 */
package com.quatalio.agentport.house.fragment

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quatalio.agentport.R
import com.quatalio.agentport.base.fragment.BaseBottomDialog
import com.quatalio.agentport.house.adapter.MultipleDialogAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean

/**
 * @Description: 多选列表底部弹框
 */
class MultipleDialog : BaseBottomDialog() {

    private lateinit var layoutView: View
    private lateinit var mFragmentManager: FragmentManager
    private lateinit var multipleCallBack: MultipleCallBack

    /**
     * 选中的值
     * */
    private var value = 0

    /**
     * dialog 的标题
     * */
    private var dialogTitle = ""

    /**
     * 选中的对象
     * */
    private var selectValue = mutableListOf<EditPropertyResultBean.Data.TagBean>()

    /**
     * 选中的文字
     * */
    private var text = ""
    private var dataList = listOf<AddHouseOptionsBean.Data.SubParam>()

    override fun getLayoutRes(): Int = R.layout.look_house_time_dialog

    override fun bindView(v: View) {
        layoutView = v
        layoutView.findViewById<TextView>(R.id.tv_title).text = dialogTitle
        layoutView.findViewById<RecyclerView>(R.id.timeRV).layoutManager =
            LinearLayoutManager(lifecycleActivity)
        val adapter = MultipleDialogAdapter()
        layoutView.findViewById<RecyclerView>(R.id.timeRV).adapter = adapter
        //处理选中状态
        if (dataList.isNotEmpty()) {
            // Each matched item adds its value to value and its text plus a comma to str. An item
            // that matches two entries of selectValue is counted twice.
            var str = StringBuilder()
            for (i in 0..dataList.size - 1) {
                dataList[i].isSelecte = false
                if (selectValue.size > 0) {
                    for (j in 0..selectValue.size - 1) {
                        if (selectValue[j].value == dataList[i].value) {
                            dataList[i].isSelecte = true
                            value += dataList[i].value
                            str.append(dataList[i].text + ",")
                        }
                    }
                }
            }
            // Drops the trailing comma, so "A,B," becomes "A,B"; an empty builder gives "".
            text = if (str.isNotEmpty()) {
                str.toString().substring(0, str.length - 1)
            } else {
                ""
            }
            adapter.setNewData(dataList)
        }

        // Flips only the tapped row's flag and redraws just that row, so any number of items can
        // be selected.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].isSelecte = !adapter.data[position].isSelecte
            adapter.notifyItemChanged(position)
        }
        layoutView.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        layoutView.findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            setResultData()
            // multipleCallBack is lateinit, so setMultipleCallBack must have been called before
            // Submit is tapped.
            multipleCallBack.resultData(text, value, selectValue)
            dismiss()
        }

    }

    /**
     * Rebuilds all three results from scratch, so nothing from bindView or an earlier submit
     * carries over. For flagged items with values 2 and 8 and texts "A" and "C", value becomes 10,
     * text becomes "A,C", and selectValue holds two TagBeans. With no items or no flags, value is
     * 0 and text is "".
     */
    private fun setResultData() {
        selectValue.clear()
        value = 0
        text = ""
        var str = StringBuilder()
        if (dataList.size > 0) {
            for (i in 0..dataList.size - 1) {
                if (dataList[i].isSelecte) {
                    val tagBena = EditPropertyResultBean.Data.TagBean()
                    tagBena.value = dataList[i].value
                    tagBena.text = dataList[i].text
                    selectValue.add(tagBena)
                    value += dataList[i].value
                    str.append(dataList[i].text + ",")
                }
            }
            text = if (str.isNotEmpty()) {
                str.toString().substring(0, str.length - 1)
            } else {
                ""
            }
        }


    }

    /**
     * Must be called before show(), which reads the lateinit mFragmentManager; create() calls it.
     */
    fun setFragmentManager(manager: FragmentManager): MultipleDialog {
        this.mFragmentManager = manager
        return this
    }

    fun setCancelOutSide(cancelOutside: Boolean): MultipleDialog {
        setCancelOutside(cancelOutside)
        return this
    }

    fun show(): MultipleDialog {
        show(this.mFragmentManager)
        return this
    }

    fun setMultipleCallBack(multipleCallBack: MultipleCallBack): MultipleDialog {
        this.multipleCallBack = multipleCallBack
        return this
    }

    fun setTitle(title: String): MultipleDialog {
        this.dialogTitle = title
        return this
    }

    fun setSelectValue(selectValue: MutableList<EditPropertyResultBean.Data.TagBean>): MultipleDialog {
        this.selectValue = selectValue
        return this
    }

    fun setDialogData(dataList: MutableList<AddHouseOptionsBean.Data.SubParam>): MultipleDialog {
        this.dataList = dataList
        return this
    }

    interface MultipleCallBack {
        fun resultData(
            multipleText: String,
            multipleValue: Int,
            selectValue: MutableList<EditPropertyResultBean.Data.TagBean>
        )
    }

    companion object {
        fun create(manager: FragmentManager): MultipleDialog {
            val dialog = MultipleDialog()
            dialog.setFragmentManager(manager)
            return dialog
        }
    }

}
