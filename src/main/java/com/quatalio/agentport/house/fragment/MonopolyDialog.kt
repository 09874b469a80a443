/*
 * Shows a bottom sheet with a single-choice list and reports the chosen item's text and value
 * through MonopolyCallBack. Callers chain the setters from create(), then call show(). bindView
 * builds the RecyclerView from dataList, marks the item whose value matches selecteValue, and
 * keeps text and value in step with each tap. Submit reads the selection flags back and passes
 * them to the callback before dismissing.
 */
package com.quatalio.agentport.house.fragment

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quatalio.agentport.R
import com.quatalio.agentport.base.fragment.BaseBottomDialog
import com.quatalio.agentport.house.adapter.MonopolyDialogAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.KeyNo

/**
 * @Description: 单选列表底部弹框
 */
class MonopolyDialog : BaseBottomDialog() {

    private lateinit var layoutView: View
    private lateinit var mFragmentManager: FragmentManager
    /**
     * Must be set through setMonopolyCallBack before Submit is tapped, since it is lateinit and is
     * read there without a check.
     */
    private lateinit var monopolyCallBack: MonopolyCallBack

    /**
     * 选中的值
     * */
    private var value = 0

    /**
     * dialog 的标题
     * */
    private var dialogTitle = ""

    /**
     * 初始选中的值
     * */
    private var selecteValue = -1

    /**
     * 选中的文字
     * */
    private var text = ""
    /**
     * The adapter shows these same items, and their isSelecte flags hold the selection state that
     * Submit reads.
     */
    private var dataList = listOf<AddHouseOptionsBean.Data.SubParam>()

    override fun getLayoutRes(): Int = R.layout.look_house_time_dialog

    override fun bindView(v: View) {
        layoutView = v
        layoutView.findViewById<TextView>(R.id.tv_title).text = dialogTitle
        layoutView.findViewById<RecyclerView>(R.id.timeRV).layoutManager = LinearLayoutManager(context)
        val adapter = MonopolyDialogAdapter()
        layoutView.findViewById<RecyclerView>(R.id.timeRV).adapter = adapter
        //处理选中状态
        if (dataList.isNotEmpty()) {
            // Every item whose value equals selecteValue is flagged; if two items share that
            // value, the later one supplies text and value. If selecteValue stays at -1 and no
            // item has the value -1, nothing is flagged, and text and value stay "" and 0.
            for (i in 0..dataList.size - 1) {
                if (selecteValue == dataList[i].value) {
                    dataList[i].isSelecte = true
                    text = dataList[i].text
                    value = dataList[i].value
                } else {
                    dataList[i].isSelecte = false
                }
            }
            adapter.setNewData(dataList)
        }

        // Clears every other flag and sets the tapped one, so at most one item is selected after a
        // tap.
        adapter.setOnItemClickListener { _, _, position ->
            for (j in 0..dataList.size - 1) {
                if (j != position) {
                    dataList[j].isSelecte = false
                } else {
                    text = dataList[j].text
                    value = dataList[j].value
                    dataList[position].isSelecte = true
                }
            }
            adapter.notifyDataSetChanged()
        }
        layoutView.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        layoutView.findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            // Takes the last flagged item. If none is flagged, the values from bindView or from
            // the last tap are sent unchanged.
            if (dataList.size > 0) {
                for (i in 0..dataList.size - 1) {
                    if (dataList[i].isSelecte) {
                        text = dataList[i].text
                        value = dataList[i].value
                    }
                }
            }
            monopolyCallBack.resultData(text, value)
            dismiss()
        }


    }


    /**
     * Must be called before show(), which reads the lateinit mFragmentManager; create() calls it.
     */
    fun setFragmentManager(manager: FragmentManager): MonopolyDialog {
        this.mFragmentManager = manager
        return this
    }

    fun setCancelOutSide(cancelOutside: Boolean): MonopolyDialog {
        setCancelOutside(cancelOutside)
        return this
    }

    fun show(): MonopolyDialog {
        show(this.mFragmentManager)
        return this
    }

    fun setMonopolyCallBack(monopolyCallBack: MonopolyCallBack): MonopolyDialog {
        this.monopolyCallBack = monopolyCallBack
        return this
    }

    fun setTitle(title: String): MonopolyDialog {
        this.dialogTitle = title
        return this
    }

    fun setDialogData(dataList: List<AddHouseOptionsBean.Data.SubParam>): MonopolyDialog {
        this.dataList = dataList
        return this
    }

    /**
     * Wraps each KeyNo's text in a SubParam. The value comes from SubParam's own constructor, so
     * matching against selecteValue depends on that constructor.
     */
    fun setDialogList(dataList: List<KeyNo>): MonopolyDialog {
        var listData = mutableListOf<AddHouseOptionsBean.Data.SubParam>()
        dataList.forEach {
            listData.add(
                AddHouseOptionsBean.Data.SubParam(it.text)
            )
        }
        this.dataList = listData
        return this
    }

    fun setSelecteValue(selecteValue: Int): MonopolyDialog {
        this.selecteValue = selecteValue
        return this
    }

    interface MonopolyCallBack {
        fun resultData(monopolyText: String, monopolyValue: Int)
    }

    companion object {
        fun create(manager: FragmentManager): MonopolyDialog {
            val dialog = MonopolyDialog()
            dialog.setFragmentManager(manager)
            return dialog
        }
    }
}
