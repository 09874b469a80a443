/*
 * A bottom dialog for editing one line of text: it starts with the value from setTransferFee and
 * passes non-empty input to a TransferFeeDialog.TransferFeeCallBack when OK is tapped. Callers
 * configure it through chained setters and then call show(), which uses the FragmentManager stored
 * by create. bindView wires the field and buttons when the view is built, so the prefill text and
 * the callback must be set before that point.
 */
package com.quatalio.agentport.fkcamera.view

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.fragment.BaseBottomDialog
import com.quatalio.agentport.house.fragment.TransferFeeDialog

class EditHeaderDialog : BaseBottomDialog() {
    /**
     * lateinit, so show() throws if create or setFragmentManager did not run first.
     */
    private lateinit var mFragmentManager: FragmentManager
    /**
     * Prefill text for the field, empty by default.
     */
    private var transferFeeValue = ""
    /**
     * Read only when OK passes the empty check; if it was never set, that tap throws.
     */
    private lateinit var transferFeeCallBack: TransferFeeDialog.TransferFeeCallBack

    companion object {
        fun create(manager: FragmentManager): EditHeaderDialog {
            val dialog = EditHeaderDialog()
            dialog.setFragmentManager(manager)
            return dialog
        }
    }

    override fun bindView(v: View) {
        val dialog = this
        // 监听edit字符变化
        v.findViewById<EditText>(R.id.editText).addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                // This only warns and does not cut the text, so the toast repeats after every edit
                // while the length is 20 or more.
                if (editable.toString().length >= 20) {
                    ToastUtils.showShort("最多输入20字")
                }
            }
        })
        // Runs after the watcher is attached, so a prefill of 20 or more characters shows the
        // toast at once.
        v.findViewById<EditText>(R.id.editText).setText(transferFeeValue)
        // 设置光标在最后
        v.findViewById<EditText>(R.id.editText).setSelection(
            v.findViewById<EditText>(
                R.id.editText
            ).text.toString().length
        )
        v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        v.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            // StringUtils.isEmpty checks only the length, so whitespace passes. Empty input keeps
            // the dialog open without a callback.
            if (StringUtils.isEmpty(v.findViewById<EditText>(R.id.editText).text.toString())){
                ToastUtils.showShort("请填写图片分组名称")
                return@setOnClickListener
            }
            // 回调输入的内容
            dialog.transferFeeCallBack.resultData(v.findViewById<EditText>(R.id.editText).text.toString())
            dialog.dismiss()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.edit_header_dialog
    }

    /**
     * Each setter returns this, so calls can be chained before show().
     */
    fun setFragmentManager(manager: FragmentManager): EditHeaderDialog {
        mFragmentManager = manager
        return this
    }

    fun setCancelOutSide(cancelOutSide: Boolean): EditHeaderDialog {
        setCancelOutside(cancelOutSide)
        return this
    }

    fun show(): EditHeaderDialog {
        show(mFragmentManager)
        return this
    }

    fun setTransferFeeCallBack(transferFeeCallBack: TransferFeeDialog.TransferFeeCallBack): EditHeaderDialog {
        this.transferFeeCallBack = transferFeeCallBack
        return this
    }

    fun setTransferFee(transferFee: String): EditHeaderDialog {
        transferFeeValue = transferFee
        return this
    }



}
