/*
 * Bottom dialog for entering a picture group name. create stores the FragmentManager that show
 * later uses, and the chained setters supply the starting text and the callback before show.
 * bindView fills the field with that text and warns once input reaches 20 characters. On OK it
 * passes non-empty text to the callback and dismisses, while cancel only dismisses.
 */
package io.dcloud.uniplugin.fkcamera.view

import android.text.Editable
import android.view.View
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import io.dcloud.uniplugin.fkcamera.utils.BaseTextWatcher
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.EditHeaderDialogBinding

class EditHeaderDialog : BaseBottomDialog() {
    companion object {
        fun create(manager: FragmentManager): EditHeaderDialog {
            return EditHeaderDialog().setFragmentManager(manager)
        }
    }

    /**
     * Set by create; show throws if it was never set.
     */
    private lateinit var mFragmentManager: FragmentManager
    private var _binding: EditHeaderDialogBinding? = null
    /**
     * Must be set before OK is tapped, because reading this lateinit field unset throws.
     */
    private lateinit var transferFeeCallBack: TransferFeeDialog.TransferFeeCallBack
    private var transferFeeValue = ""
    override fun getLayoutRes(): Int = R.layout.edit_header_dialog

    override fun bindView(v: View) {
        _binding = EditHeaderDialogBinding.bind(v)
        binding.editText.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                if (editable.toString().length >= 20) {
                    ToastUtils.showShort("最多输入20字")
                }
            }
        })
        // Preset text from setTransferFee, with the cursor placed at its end.
        binding.editText.setText(transferFeeValue)
        binding.editText.setSelection(binding.editText.text.toString().length)
        binding.tvCancel.setOnClickListener { /*点击取消*/
            dismiss()
        }

        binding.tvOk.setOnClickListener {
            /*保存分组名称*/
            if (StringUtils.isEmpty(binding.editText.text.toString())) {
                // Empty input is rejected with a toast, and the dialog stays open.
                ToastUtils.showShort("请填写图片分组名称")
                return@setOnClickListener
            }
            transferFeeCallBack.resultData(binding.editText.text.toString())
            dismiss()
        }
    }

    /**
     * Valid only after bindView has bound the view; earlier access throws.
     */
    private val binding: EditHeaderDialogBinding
        get() = _binding!!

    fun setFragmentManager(manager: FragmentManager): EditHeaderDialog {
        mFragmentManager = manager
        return this
    }

    fun setCancelOutSide(cancelOutside: Boolean): EditHeaderDialog {
        setCancelOutside(cancelOutside)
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
        this.transferFeeValue = transferFee
        return this
    }
}
