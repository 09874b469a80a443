/*
 * Shows a PDF given by URL, reusing a copy cached under Constans.File.pdfPath when one exists and
 * otherwise downloading it there with EasyHttp before loading it into show_pdf.
 * JumpToShowPdfActivity passes the URL under PDFURL. A progress dialog covers the load until the
 * file is shown or the download fails.
 */
package com.quatalio.agentport.house.activity

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.blankj.utilcode.util.FileUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.utils.Constans
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.DownloadProgressCallBack
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.show_pdf_activity.*
import java.io.File
import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

class ShowPdfActivity : BaseAndActivity() {
    override fun getLayoutId(): Int {
        return R.layout.show_pdf_activity
    }

    private var progressDialog: Dialog? = null

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("查看PDF")
        // The dialog is dismissed in three places: after a cached file loads, in onComplete after
        // a download, or in onError when the download fails.
        progressDialog = showDialog()
        val pdfUrl = intent.getStringExtra(PDFURL)
        // The cache is keyed only by the file name taken from the URL, so ".../a/doc.pdf" and
        // ".../b/doc.pdf" resolve to the same cached file.
        if (FileUtils.isFileExists(Constans.File.pdfPath + FileUtils.getFileName(pdfUrl))) {
            show_pdf.fromFile(File(Constans.File.pdfPath + FileUtils.getFileName(pdfUrl)))?.load()
            progressDialog?.dismiss()
        } else {
            // The download is saved under the same name and path that the cache check uses, so the
            // next open of this URL loads locally.
            EasyHttp.downLoad(pdfUrl)
                .saveName(FileUtils.getFileName(pdfUrl))
                .savePath(Constans.File.pdfPath)
                .execute(object : DownloadProgressCallBack<String>() {
                    // A failed download is logged, the dialog closed and the user told.
                    override fun onError(e: ApiException) {
                        Log.d("PDF文件预览", "Pdf文件下载失败")
                        progressDialog?.dismiss()
                        Toast.makeText(this@ShowPdfActivity, "Pdf文件下载失败", Toast.LENGTH_SHORT).show()
                    }

                    override fun onComplete(path: String) {
                        // path is where the download was saved, inside Constans.File.pdfPath.
                        show_pdf.fromFile(File(path))?.load()
                        progressDialog?.dismiss()
                    }

                    // Progress is ignored, so the dialog shows no percentage.
                    override fun update(
                        bytesRead: Long,
                        contentLength: Long,
                        done: Boolean
                    ) {
                    }

                    override fun onStart() {}
                })
        }
    }

    private fun showDialog(): Dialog {
        // Shown as soon as it is built, so it is visible before the cache check or download
        // starts.
        val dialog = BaseIProgressDialog(this).dialog
        dialog.show()
        return dialog
    }
}

const val PDFURL = "pdfUrl"
/**
 * The URL must be non-empty for FileUtils.getFileName to yield a usable cache and save name.
 */
fun JumpToShowPdfActivity(activity: Activity, pdfUrl: String) {
    val intent = Intent(activity, ShowPdfActivity::class.java)
    intent.putExtra(PDFURL, pdfUrl)
    BaseAndUtils.JumpActivity(activity, intent)
}
