/*
 * Wraps a QMUI custom tip dialog that shows a looping GIF and one status line for image uploads.
 * create() must run first because it builds the dialog and the view binding. setProgress,
 * setMessage, show and dismiss all use those lateinit fields, so calling them earlier throws.
 */
package io.dcloud.uniplugin.fk

import android.content.Context
import android.view.View

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import io.dcloud.uniplugin.GlideUtils

import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.UpdateImageDialogBinding

class UpdateImageDialog(val mContext: Context) {

    private lateinit var binding: UpdateImageDialogBinding
    lateinit var dialog: QMUITipDialog
    lateinit var dialogView: View

    fun create(): QMUITipDialog {
        dialog = QMUITipDialog.CustomBuilder(mContext)
            .setContent(R.layout.update_image_dialog)
            .create()
        // The custom content is inflated inside the dialog, so the binding is bound to the parent
        // of tvProgress rather than to a view this class inflated.
        val find = dialog.findViewById<View>(R.id.tvProgress)!!.parent as View
        binding = UpdateImageDialogBinding.bind(find)
        GlideUtils.showGif(R.drawable.house_loading, binding.ivGif)
        return dialog
    }

    fun setProgress(updateNum: Int, total: Int) {
        // For example, updateNum 3 and total 10 show "3/10" after the upload caption.
        binding.tvProgress.text = "房勘图片正在上传  $updateNum/$total"
    }


    fun setMessage(message: String) {
        binding.tvProgress.text = message
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

}
