/*
 * Handles the answer to the create request that addFangKanRequest sends. On either outcome it
 * closes the screen's upload dialog and shows the server's msg. On success it returns RESULT_OK
 * and closes the screen; otherwise it resets updateNum so the screen can be submitted again.
 */
package io.dcloud.uniplugin.fk

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.http.BaseBean
import io.dcloud.uniplugin.http.BaseIProgressDialog
import io.dcloud.uniplugin.http.BaseProgressCallBack

class AddFangKanRequestCallback(private val activity: DragEditFangKanActivity, dialog: BaseIProgressDialog?) : BaseProgressCallBack<String>(
    dialog
) {

    //异步请求成功
    override fun onSuccessTwo(result: String) {
        activity.imageDialog!!.dismiss()
        val baseBean = GsonUtils.toBean(
            result,
            BaseBean::class.java
        )
        ToastUtils.showShort(baseBean.msg)

        //提交房勘成功
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }


    override fun onSuccessNotTwo(result: String) {
        activity.imageDialog!!.dismiss()
        val baseBean = GsonUtils.toBean(
            result,
            BaseBean::class.java
        )
        ToastUtils.showShort(baseBean.msg)
        // The screen stays open here, so the uploaded count starts from zero on the next submit.
        activity.updateNum = 0

    }
}
