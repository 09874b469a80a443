/*
 * When the continue button is pressed, calls activity.updateImages() again and then dismisses the
 * dialog.
 */
package com.quatalio.agentport.fangkan.activity

import io.dcloud.uniplugin.fk.DragEditFangKanActivity
import android.app.Dialog
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment

/**
 * @Description:     上传失败-继续提交
 */
class UpdateFailedDialogClickListener(val activity: DragEditFangKanActivity) : TipTwoButtonDialogFragment.OnDialogClickListener {
    override fun onClick(dialog: Dialog) {
        activity.updateImages()
        dialog.dismiss()
    }

}
