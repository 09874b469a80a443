/*
 * Shows a bottom sheet where the user picks one reason from a fixed three-option grid and passes
 * it to a SaveCallBack. mList is the shared state: the adapter displays it, item clicks rewrite
 * each bean's flag so exactly one stays set, and updateRemarkState reads it to show or hide the
 * remark input. Choosing 其他 requires a remark of at least six characters, and that remark is
 * appended to the reason the callback receives.
 */
package com.quatalio.agentport.house.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseMoreItemAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.utils.afterTextChanged
import com.quatalio.agentport.utils.showTipDialog

class BlackCallBottomDialog: BottomSheetDialogFragment() {

    /**
     * 其他 starts flagged, so the remark input is visible when the sheet first opens.
     */
    private val mList = ArrayList<BaseOptionBean>().also {
        it.add(BaseOptionBean(text = "无人接听"))
        it.add(BaseOptionBean(text = "无效号码"))
        it.add(BaseOptionBean(text = "其他", flag = true))
    }
    val mAdapter = BaseMoreItemAdapter()

    private var dialogView: View?=null
    private var callBack: SaveCallBack?=null

    fun setCallBack(callBack: SaveCallBack): BlackCallBottomDialog {
        this.callBack = callBack

        // Before onCreateView runs, dialogView is null, so this call changes nothing until the
        // view exists.
        updateRemarkState()
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_black_call, null)
        dialogView?.findViewById<RecyclerView>(R.id.rvReason)?.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapter
        }

        mAdapter.setNewData(mList)
        updateRemarkState()

        // Single selection: the clicked index gets flag true and every other bean false. For
        // example, clicking position 0 clears the preset flag on 其他.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            mList.forEachIndexed { index, bean ->
                bean.flag = position == index
            }
            adapter.notifyDataSetChanged()

            updateRemarkState()
        }

        dialogView?.findViewById<EditText>(R.id.etReasonRemark)?.afterTextChanged {
            dialogView?.findViewById<TextView>(R.id.tvTextLength)?.text="已输入${it?.length}/200"
        }

        dialogView?.findViewById<Button>(R.id.btnSave)?.setOnClickListener {
            val checkList = mAdapter.data.filter { it.flag }

            if (checkList.isEmpty()){
                showTipDialog("请选择未接通原因")
                return@setOnClickListener
            }

            // Item clicks leave at most one flag set, so the first match is the chosen reason.
            val otherFlag = checkList[0].text == "其他"

            if (otherFlag){
                if (requireView().findViewById<EditText>(R.id.etReasonRemark).text.isBlank()){
                    showTipDialog("请输入未接通原因")
                    return@setOnClickListener
                }

                // length counts whitespace, so "ab" followed by four spaces passes both checks.
                if (requireView().findViewById<EditText>(R.id.etReasonRemark).text.length < 6){
                    showTipDialog("未接通原因至少输入6个字")
                    return@setOnClickListener
                }
            }

            // A plain reason such as 无效号码 is sent as it is, while 其他 with the remark abcdef
            // becomes 其他:abcdef.
            val remark = StringBuilder()
            remark.append(checkList[0].text)

            if (checkList[0].text == "其他"){
                if (!requireView().findViewById<EditText>(R.id.etReasonRemark).text.isBlank()){
                    remark.append(":")
                }
                remark.append(requireView().findViewById<EditText>(R.id.etReasonRemark).text)
            }
            callBack?.save("7", remark.toString())
        }

        return dialogView
    }

    // The remark input is only shown while "其他" is selected
    private fun updateRemarkState(){
        if (mList.firstOrNull{it.flag}?.text == "其他"){
            dialogView?.findViewById<Group>(R.id.groupView)?.visibility = View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the referenced views' space in the layout between
            // selections.
            dialogView?.findViewById<Group>(R.id.groupView)?.visibility = View.INVISIBLE
        }
    }
}
