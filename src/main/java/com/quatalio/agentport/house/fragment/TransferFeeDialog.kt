/*
 * Collects a transfer fee as a string in a bottom dialog, with three states: "-1" means
 * negotiable, "0" means none, and any other value is the typed amount. create stores the
 * FragmentManager that show() later uses, and setTransferFee can preload the value before the view
 * is bound. bindView shows the preloaded value, then the negotiable label and the text watcher
 * both overwrite transferFeeValue. OK passes the current value to the callback and dismisses, so
 * setTransferFeeCallBack must be called before OK is tapped.
 */
package com.quatalio.agentport.house.fragment

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.quatalio.agentport.R
import com.quatalio.agentport.base.fragment.BaseBottomDialog
import com.quatalio.agentport.utils.MoneyTextWatcher

class TransferFeeDialog : BaseBottomDialog() {

    /**
     * 面转费(-1:面议,0:无,自定义元)
     */
    var transferFeeValue: String = "0"


    companion object {
        fun create(manager: FragmentManager): TransferFeeDialog {
            val dialog = TransferFeeDialog()
            dialog.setFragmentManager(manager)
            return dialog
        }
    }


    private lateinit var mFragmentManager: FragmentManager
    private lateinit var transferFeeCallBack: TransferFeeCallBack

    override fun bindView(v: View) {
        // "-1" colors the negotiable label and "0" leaves the field empty. Any other value, for
        // example "1500", is placed in the field.
        if (transferFeeValue == "-1") {
            v.findViewById<TextView>(R.id.negotiableTV).setTextColor(resources.getColor(R.color.maincolor))
        } else {
            if (transferFeeValue != "0") {
                v.findViewById<EditText>(R.id.customET).setText(transferFeeValue)
            }
        }
        v.findViewById<TextView>(R.id.negotiableTV).setOnClickListener {
            // Clearing the field runs afterTextChanged at once, which sets the value to "0". The
            // "-1" assignment below must come after this, or the clear would overwrite it.
            v.findViewById<EditText>(R.id.customET).setText("")
            v.findViewById<TextView>(R.id.negotiableTV).setTextColor(resources.getColor(R.color.maincolor))
            transferFeeValue = "-1"
        }

        v.findViewById<EditText>(R.id.customET).addTextChangedListener(object: MoneyTextWatcher(v.findViewById<EditText>(R.id.customET)){
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                var trim = v.findViewById<EditText>(R.id.customET).text.toString().trim()
                if (trim.isNotEmpty()) {
                    // Typing while negotiable is chosen resets the label color, and the typed
                    // amount replaces "-1".
                    if (transferFeeValue == "-1") {
                        v.findViewById<TextView>(R.id.negotiableTV)
                            .setTextColor(resources.getColor(R.color.mainback))
                    }
                } else {
                    // An emptied field means no fee. For example, deleting "200" leaves the value
                    // at "0".
                    trim = "0"
                }
                transferFeeValue = trim
            }
        })

        v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        v.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            // The callback is lateinit, so it must already be set when OK is tapped.
            transferFeeCallBack.resultData(transferFeeValue)
            dismiss()
        }


    }


    fun setFragmentManager(manager: FragmentManager): TransferFeeDialog {
        this.mFragmentManager = manager
        return this
    }

    override fun getLayoutRes() = R.layout.dialog_transferfee

    fun setCancelOutSide(cancelOutside: Boolean): TransferFeeDialog {
        this.isCancelOutside = cancelOutside
        return this
    }

    fun show(): TransferFeeDialog {
        // Works only after create or setFragmentManager has supplied the manager.
        show(mFragmentManager)
        return this
    }

    fun setTransferFeeCallBack(transferFeeCallBack: TransferFeeCallBack): TransferFeeDialog {
        this.transferFeeCallBack = transferFeeCallBack
        return this
    }

    fun setTransferFee(transferFee: String): TransferFeeDialog {
        this.transferFeeValue = transferFee
        return this
    }


    interface TransferFeeCallBack {
        /**
         * 返回选中的数据
         */
        fun resultData(text: String)

    }

}
