/*
 * Scans a QR code with the camera, or decodes one from an image file, and hands the decoded text
 * back to the screen that started it. newZBarCaptureInstance puts the mode and an optional image
 * path into the intent. initVariables reads them and registers this activity as the scan view's
 * delegate. onStart starts the camera and decodes a pending path once, and every decode ends in
 * onScanQRCodeSuccess, which in mode 0 returns the text as RESULT_OK and finishes. onStop and
 * onDestroy release the camera and the view.
 */
package com.quatalio.agentport.index.activity

import android.content.Context
import android.content.Intent
import android.app.Activity
import android.os.Bundle
import android.os.Vibrator
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.ldt.toStr
import com.quatalio.baselibrary.utils.BaseAndUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.activity_zbar_capture.*
import me.jessyan.autosize.internal.CancelAdapt

/**
 * Intent extra keys shared by the launcher, this activity and the caller: ScanContent carries the
 * decoded text back, ScanFilePath names an image to decode and ScanType selects the mode.
 */
const val ScanContent = "ScanContent"
const val ScanFilePath = "ScanFilePath"
const val ScanType = "ScanType"

/**
 * 发起界面
 */
fun newZBarCaptureInstance(activity: Activity, type: Int, path: String, code: Int) {
    val intent = Intent(activity, ZBarCaptureActivity::class.java)
    intent.putExtra(ScanType, type)
    // An empty path means plain camera scanning, while a non-empty one is decoded as soon as the
    // screen starts.
    intent.putExtra(ScanFilePath, path)
    BaseAndUtils.startActivityForResult(activity, intent, code)
}

/**
 * 捕获
 *
 */
class ZBarCaptureActivity : BaseAndActivity(), CancelAdapt, QRCodeView.Delegate{

    //0识别
    var type = 0
    /**
     * Image path still waiting to be decoded; it is emptied after its first use in onStart.
     */
    var path = ""

    override fun initVariables(savedInstanceState: Bundle?) {
        //状态栏字体颜色
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        // The mode defaults to 0 when the extra is missing, and 0 is the only mode that returns a
        // result.
        type = intent.getIntExtra(ScanType, 0)
        path = intent.getStringExtra(ScanFilePath).toStr()
        // Routes scan results, brightness changes and camera errors from the view to the callbacks
        // below.
        mZBarView.setDelegate(this)
    }

    override fun onStart() {
        super.onStart()
        mZBarView.startCamera()
        mZBarView.startSpotAndShowRect()
        // Decodes the supplied image only once, then clears path so a later onStart, for example
        // after returning from another screen, goes back to camera scanning.
        if (!StringUtils.isEmpty(path)) {
            mZBarView.decodeQRCode(path)
            path = ""
        }
    }

    override fun onStop() {
        // The camera is stopped whenever the screen leaves the foreground, and onStart starts it
        // again.
        mZBarView.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        mZBarView.onDestroy()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zbar_capture
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    /**
     * Camera scans and decodeQRCode calls both arrive here; result may be null.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        LogUtils.d("result==" + result)
        vibrate()
        // For any type other than 0, the phone vibrates but nothing is returned and the screen
        // stays open.
        when (type) {
            0 -> {
                val intent = Intent()
                intent.putExtra(ScanContent, result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * 环境改变
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val tipText = mZBarView.getScanBoxView().getTipText()
        // The dark hint is appended only if it is absent, so repeated dark callbacks don't stack
        // copies.
        if (isDark) {
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                mZBarView.getScanBoxView().setTipText(tipText + "\n环境过暗，请打开闪光灯")
            }
        } else {
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                // Cuts the text at the first occurrence of the hint, so "Scan\n<hint>" becomes
                // "Scan", and anything after the hint is lost too.
                val newTipText =
                        tipText.substring(0, tipText.indexOf("\n环境过暗，请打开闪光灯"))
                mZBarView.getScanBoxView().setTipText(newTipText)
            }
        }
    }

    /**
     * 失败
     */
    override fun onScanQRCodeOpenCameraError() {
        LogUtils.d("打开相机出错")
    }


    private fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 200 milliseconds as feedback for a scan.
        vibrator.vibrate(200)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scan box is shown again after any returned result, whatever its request code.
        mZBarView.showScanRect();
        // 188：图片选择返回
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Decodes the first picked image, and its text comes back through onScanQRCodeSuccess
            // like a camera scan.
            val selectList = PictureSelector.obtainMultipleResult(data)
            val path = selectList[0].path
            mZBarView.decodeQRCode(path)
        }
    }


}
