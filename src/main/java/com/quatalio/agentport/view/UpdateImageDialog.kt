/*
 * Wraps a QMUI tip dialog that shows a looping loading GIF above one text line used for upload
 * progress or messages. Call create first, because setProgress, setMessage, show and dismiss all
 * read the lateinit dialog and throw if it was never assigned.
 */
package com.quatalio.agentport.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class UpdateImageDialog {

    val mContext: Context
    lateinit var dialogView: View
    lateinit var dialog: QMUITipDialog

    constructor(mContext: Context) {
        this.mContext = mContext
    }


    fun create(): QMUITipDialog {

        dialog = QMUITipDialog.CustomBuilder(mContext).setContent(R.layout.update_image_dialog).create()

        val gifImageView = dialog.findViewById<ImageView>(R.id.ivGif)!!

        GlideUtils.showGif(R.mipmap.house_loading, gifImageView)

        return dialog
    }

    fun setProgress(updateNum: Int, total: Int) {
        // Shows the two counts as given, for example 3/8, with no check that updateNum stays
        // within total.
        dialog.findViewById<TextView>(R.id.tvProgress)!!.setText("房勘图片正在上传  $updateNum/$total")
    }

    fun setMessage(message: String) {
        dialog.findViewById<TextView>(R.id.tvProgress)!!.setText(message)
    }


    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
