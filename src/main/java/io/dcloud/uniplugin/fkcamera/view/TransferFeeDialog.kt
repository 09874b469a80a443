/*
 * Bottom dialog for choosing a fee that is either negotiable or a typed amount. The fee travels as
 * a string where "0" means none, "-1" means negotiable and anything else is the amount.
 * setTransferFee presets it and bindView reflects it in the view. The negotiable label and the
 * amount field's watcher both rewrite it, and OK hands it to the callback before dismissing.
 */
package io.dcloud.uniplugin.fkcamera.view

import android.text.Editable
import android.view.View
import androidx.fragment.app.FragmentManager
import io.dcloud.uniplugin.fkcamera.utils.MoneyTextWatcher
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.DialogTransferfeeBinding

class TransferFeeDialog : BaseBottomDialog() {
    /**
     * Receives the chosen fee string when OK is tapped; EditHeaderDialog reuses it for its name
     * text.
     */
    interface TransferFeeCallBack {
        fun resultData(text: String)
    }

    companion object {
        fun create(manager: FragmentManager): TransferFeeDialog {
            return TransferFeeDialog().setFragmentManager(manager)
        }
    }

    private lateinit var mFragmentManager: FragmentManager
    var binding: DialogTransferfeeBinding? = null
    private lateinit var transferFeeCallBack: TransferFeeCallBack
    private var transferFeeValue = "0"
    override fun getLayoutRes(): Int = R.layout.dialog_transferfee

    override fun bindView(v: View) {
        binding = DialogTransferfeeBinding.bind(v)
        if (transferFeeValue == "-1") {
            binding?.negotiableTV?.setTextColor(resources.getColor(R.color.mainColor))
        } else if (transferFeeValue != "0") {
            // Runs before the watcher is added, so filling in the preset does not go through it.
            binding?.customET?.setText(transferFeeValue)
        }
        binding?.negotiableTV?.setOnClickListener {
            /*选中协商*/
            binding?.customET?.setText("")
            binding?.negotiableTV?.setTextColor(resources.getColor(R.color.mainColor))
            // Set after clearing the field, because setText("") runs the watcher below, which
            // would store "0" instead.
            transferFeeValue = "-1"
        }
        // MoneyTextWatcher first applies its default limits of 6 integer digits and 2 decimals,
        // then this override copies the field into transferFeeValue.
        binding?.customET?.addTextChangedListener(object : MoneyTextWatcher(binding?.customET) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                /*更改自定义请输入,去除协商*/
                var text = binding?.customET?.text.toString().trim()
                if (text.isNotEmpty()) {
                    if (transferFeeValue == "-1") {
                        binding?.negotiableTV?.setTextColor(resources.getColor(R.color.mainback))
                    }
                } else {
                    // Empty input maps back to "0", meaning no fee.
                    text = "0"
                }
                transferFeeValue = text
            }
        })
        binding?.tvCancel?.setOnClickListener { /*点击取消*/
            dismiss()
        }
        binding?.tvOk?.setOnClickListener { /*保存费用加值*/
            transferFeeCallBack.resultData(transferFeeValue)
            dismiss()
        }
    }

    fun setFragmentManager(manager: FragmentManager): TransferFeeDialog {
        mFragmentManager = manager
        return this
    }

    fun setCancelOutSide(cancelOutside: Boolean): TransferFeeDialog {
        setCancelOutside(cancelOutside)
        return this
    }

    fun show(): TransferFeeDialog {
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
}
