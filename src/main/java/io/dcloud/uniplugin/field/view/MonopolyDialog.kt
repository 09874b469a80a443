/*
 * Single-choice bottom picker configured through a chained builder. create stores the
 * FragmentManager, and the setters store the title, the rows and a preselected value; show then
 * attaches the dialog. Rows from KeyNo or Matters lists are converted into SubParam rows. bindView
 * marks the row matching the preselected value, and a click leaves only the clicked row selected.
 * Confirming passes that row's text and value to the callback.
 */
package io.dcloud.uniplugin.field.view

import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import io.dcloud.uniplugin.field.adapter.MonopolyDialogAdapter
import io.dcloud.uniplugin.field.bean.AddHouseOptionsBean
import io.dcloud.uniplugin.field.bean.KeyNo
import io.dcloud.uniplugin.field.bean.Matters
import io.dcloud.uniplugin.fkcamera.view.BaseBottomDialog

import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.LookHouseTimeDialogBinding

class MonopolyDialog : BaseBottomDialog() {
    private var _binding: LookHouseTimeDialogBinding? = null
    /**
     * Valid only between bindView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * 设置结果回调
     */
    fun setMonopolyCallBack(monopolyCallBack: MonopolyCallBack): MonopolyDialog {
        this.monopolyCallBack = monopolyCallBack
        return this
    }

    /**
     * 回调数据
     */
    private lateinit var monopolyCallBack: MonopolyCallBack
    interface MonopolyCallBack {
        fun resultData(monopolyText: String, monopolyValue: Int)
    }

    override fun getLayoutRes(): Int {
        return R.layout.look_house_time_dialog
    }

    private var layoutView: View? = null
    override fun bindView(v: View) {
        layoutView = v
        _binding = LookHouseTimeDialogBinding.bind(v)

        // The title is read only here, so setTitle must be called before show.
        binding.tvTitle.text = dialogTitle

        binding.timeRV.layoutManager = LinearLayoutManager(context)
        val mAdapter = MonopolyDialogAdapter()
        binding.timeRV.adapter = mAdapter
        //数组不为空的时候展示选择逻辑
        if (dataList.isNotEmpty()) {
            //如果已经选择过，那么学会该选择回显
            for (i in dataList.indices) {
                // With selecteValue 3 and rows valued 1, 3 and 5, only the middle row is marked
                // and becomes the default result. The initial -1 marks nothing unless a row's
                // value is -1.
                if (selecteValue == dataList[i].value) {
                    dataList[i].isSelecte = true
                    text = dataList[i].text
                    value = dataList[i].value
                } else {
                    dataList[i].isSelecte = false
                }
            }
            mAdapter.setNewData(dataList)
        }
        // i is the clicked position. Every other row is cleared, so only the clicked row stays
        // selected and its text and value are recorded.
        mAdapter.setOnItemClickListener { _, _, i ->
            for (index in dataList.indices) {
                if (index != i) {
                    dataList[index].isSelecte = false//为了排除同时选中多个
                } else {
                    text = dataList[index].text
                    value = dataList[index].value
                    dataList[i].isSelecte = true
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSubmit.setOnClickListener {
            //在最后保险，验证
            for (index in dataList.indices) {
                // Reads the flags again so the result matches the marked rows; if several rows are
                // marked, the last one wins.
                if (dataList[index].isSelecte) {
                    text = dataList[index].text
                    value = dataList[index].value
                }
            }
            // With nothing selected the callback gets "" and 0. It throws if setMonopolyCallBack
            // was never called.
            monopolyCallBack.resultData(text, value)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    private lateinit var mFragmentManager: FragmentManager

    fun setFragmentManager(manager: FragmentManager): MonopolyDialog {
        // show reads this lateinit field, so the manager must be set first; create does this.
        mFragmentManager = manager
        return this
    }

    fun setCancelOutSide(cancelOutside: Boolean): MonopolyDialog {
        setCancelOutside(cancelOutside)
        return this
    }

    fun show(): MonopolyDialog {
        show(mFragmentManager)
        return this
    }

    /**
     * 弹框名称
     */
    private var dialogTitle: String = ""
    fun setTitle(title: String): MonopolyDialog {
        dialogTitle = title
        return this
    }

    /**
     * 数据回显逻辑
     */
    private var value = 0
    private var selecteValue = -1
    private var text = ""
    /**
     * For setDialogData these are the caller's own objects, so the selection flags are written
     * onto them.
     */
    private var dataList = listOf<AddHouseOptionsBean.Data.SubParam>()
    fun setDialogData(dataList: List<AddHouseOptionsBean.Data.SubParam>): MonopolyDialog {
        this.dataList = dataList
        return this
    }

    fun setDialogList(dataList: List<KeyNo>): MonopolyDialog {
        val list = mutableListOf<AddHouseOptionsBean.Data.SubParam>()
        dataList.forEach {
            // Only the KeyNo text is passed on; its Value string is not carried over.
            list.add(AddHouseOptionsBean.Data.SubParam(it.text))
        }
        this.dataList = list
        return this
    }

    fun setDialogMatters(matters: List<Matters>): MonopolyDialog {
        val list = mutableListOf<AddHouseOptionsBean.Data.SubParam>()
        matters.forEach {
            // Matters keep their integer value, so preselection by value can match these rows.
            list.add(AddHouseOptionsBean.Data.SubParam(it.text, it.value))
        }
        this.dataList = list
        return this
    }

    fun setSelecteValue(selecteValue: Int): MonopolyDialog {
        this.selecteValue = selecteValue
        return this
    }

    companion object {
        /**
         * 创建dialog
         */
        fun create(manager: FragmentManager): MonopolyDialog {
            return MonopolyDialog().setFragmentManager(manager)
        }
    }

}
