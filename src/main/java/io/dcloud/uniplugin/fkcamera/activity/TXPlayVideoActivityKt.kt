@file:JvmName("TXPlayVideoActivityKt")

package io.dcloud.uniplugin.fkcamera.activity

import android.content.Context
import android.content.Intent

/**
 * The defaults match the activity's own intent defaults. checkStatus -1 means "no status". An
 * empty fileId skips playback and hides the download button.
 */
fun JumpTXPlayVideoActivity(context: Context, fileId: String = "", videoUrl: String = "",
                            checkStatus: Int = -1, checkRemark: String = "", videoSign: String = "", propertyCode: Int = 0,
                            isWeb:Boolean = false) {
    val intent = Intent(context, TXPlayVideoActivity::class.java)
    intent.putExtra("fileId", fileId)
    intent.putExtra("videoUrl", videoUrl)
    intent.putExtra("checkStatus", checkStatus)
    intent.putExtra("checkRemark", checkRemark)
    intent.putExtra("videoSign", videoSign)
    intent.putExtra("propertyCode", propertyCode)
    intent.putExtra("isWeb", isWeb)
    context.startActivity(intent)
}
