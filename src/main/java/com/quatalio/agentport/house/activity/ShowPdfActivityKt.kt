@file:JvmName("ShowPdfActivityKt")

package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * ShowPdfActivity reads the PDF URL from the intent under this key.
 */
const val PDFURL = "pdfUrl"
/**
 * The file name at the end of pdfUrl is used as the local cache name.
 */
fun JumpToShowPdfActivity(activity: Activity, pdfUrl: String) {
    val intent = Intent(activity, ShowPdfActivity::class.java)
    intent.putExtra(PDFURL, pdfUrl)
    BaseAndUtils.JumpActivity(activity, intent)
}
