/*
 * Runs a QR-code scanning screen and turns each recognised code into an action. A CaptureFragment
 * does the camera decoding and reports through analyzeCallback to handleDecode. handleDecode
 * splits the text on commas, checks the leading tag and dispatches on the second field to a PC
 * login, a phone call, a house detail page, a comparison page or an upload flow. The upload flows
 * store the scanned key in uploadKey and start a picker, and onActivityResult later uploads the
 * chosen pictures or video and sends that key with the result. Before any of this, initVariables
 * sends users who are not logged in, or who must update their first password, to other screens and
 * finishes.
 */
package com.quatalio.agentport.index.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.caojing.cameralibrary.bean.VideoBean
import com.caojing.cameralibrary.util.selectLookVideo
import com.caojing.cameralibrary.util.videoInfoList
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fkcamera.activity.PicActivity
import com.quatalio.agentport.fkcamera.bean.PicExifInfo
import com.quatalio.agentport.fkcamera.utils.ModifyExif
import com.quatalio.agentport.house.activity.newHouseDetailInstance
import com.quatalio.agentport.house.activity.startContrastWebActivity
import com.quatalio.agentport.house.bean.FangKanPicBean
import com.quatalio.agentport.house.bean.PropertyAccessory
import com.quatalio.agentport.index.bean.PCLoginBean
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.spersonnel.HttpSPersonnel
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.personal.activity.StartActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndTimeUtils
import io.dcloud.uniplugin.http.TXVideoAbout
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.createDialog
import com.quatalio.agentport.utils.getFileName
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.agentport.utils.updateImage
import com.quatalio.agentport.videoupload.SignatureBean
import io.dcloud.uniplugin.videoupload.TXUGCPublishTypeDef
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.quatalio.baselibrary.view.zxing.activity.CaptureFragment
import com.quatalio.baselibrary.view.zxing.activity.CodeUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.zhouyou.http.exception.ApiException
import me.jessyan.autosize.internal.CancelAdapt
import com.quatalio.baselibrary.base.BaseFragment

/**
 * Implements CancelAdapt, the marker interface that the autosize library checks to skip
 * screen-size adaptation for this activity.
 */
class CaptureActivity : BaseAndActivity(), CancelAdapt {
    /**
     * Created only in initVariables once the login and password checks pass, so it stays null when
     * the activity finishes early.
     */
    private var captureFragment: CaptureFragment? = null

    /**
     * Tracks whether the torch is on. initView flips it together with CodeUtils.isLightEnable, and
     * a successful scan turns the light off and resets it to false.
     */
    var isOpen = false

    /**
     * Expected first comma-separated field of every code this screen acts on; codes with any other
     * first field are ignored.
     */
    private val UPLUS_TAG = "uplus"

    /**
     * Rewinds a finished MediaPlayer to position 0 so the same sound can be played again from the
     * start.
     */
    private val beepListener = MediaPlayer.OnCompletionListener { mediaPlayer -> mediaPlayer.seekTo(0) }

    override fun getLayoutId() = R.layout.activity_capture
    override fun isTranslucent(): Boolean {
        return true
    }

    // 处理扫描结果

    fun handleDecode(result: String?) {
        // Text without a comma produces no toast or navigation, and so does text whose first field
        // differs. For example, "uplus,<type>,<key>" splits into three fields and goes on to
        // handleDataResult.
        if (null != result && result.contains(",")) {
            val resultString = result.split(",")
            if (resultString[0] == UPLUS_TAG) {
                handleDataResult(resultString)
            }
        }
    }

    /**
     * Field 1 picks the action and the later fields are its arguments. Each branch first checks
     * the field count it needs and otherwise shows a toast naming the missing information. Type
     * values that match no branch are ignored.
     */
    private fun handleDataResult(result: List<String>) {
        if (result.size < 2) return
        val type = result[1]
        when (type) {
            ConfigConsts.QRCodeType.Login.type -> {
                if (result.size >= 3) {
                    httpScanQR(result[2])
                } else
                    ToastUtils.showShort("扫码登陆缺失了部分信息")
            }
            ConfigConsts.QRCodeType.CallSmall.type -> {
                if (result.size >= 3) {
                    callDial(result[2])
                } else
                    ToastUtils.showShort("虚拟小号打电话缺失了部分信息")
            }
            ConfigConsts.QRCodeType.CallNoSmall.type -> {
                if (result.size >= 3) {
                    callDial(result[2])
                } else
                    ToastUtils.showShort("直拨打电话缺失了部分信息")
            }
            ConfigConsts.QRCodeType.HouseDetails.type -> {
                //跳转房源详情
                val empInfo = AndCommonUtils.getEmpInfoBean()
                // Needs the house id, city id and system tag at indexes 2 to 4. The page opens
                // only when both ids parse to the logged-in employee's city and system; otherwise
                // a tip dialog says they differ.
                if (result.size >= 5) {
                    if (empInfo.oCityID == result[3].toIntNumNull() && empInfo.oSystemTag == result[4].toIntNumNull()) {
                        newHouseDetailInstance(this, null, result[2].toIntNumNull())
                    } else {
                        showTipDialog("不同城市体系，无法查看房源详情")
                    }
                } else {
                    ToastUtils.showShort("跳转房源详情缺失了部分信息")
                }
            }
            ConfigConsts.QRCodeType.VideoUpLoad.type -> {
                if (result.size >= 4) {
                    // Stored before the city check, so it is overwritten even when the upload is
                    // then refused; the upload steps read it later.
                    uploadKey = result[2]
                    //视频上传
                    if (AndCommonUtils.getEmpInfoBean().oCityID == result[3].toIntNumNull()) {
                        // Uploading needs at least one recorded video in videoInfoList; otherwise
                        // a toast asks the user to record one first.
                        if (videoInfoList.isNotEmpty()) {
                            selectLookVideo()
                        } else {
                            ToastUtils.showShort("带看视频库内无视频，请先拍摄带看视频")
                        }
                    } else {
                        ToastUtils.showShort("不同城市，无法上传带看视频")
                    }
                } else {
                    ToastUtils.showShort("上传带看视频缺失了部分信息")
                }

            }
            ConfigConsts.QRCodeType.Contrast.type -> {
                //跳转扫码对比
                if (result.size >= 4) {
                    // Commas already separate the fields, so the list in the fourth field is
                    // joined with '&' and converted back here: "12&34" becomes "12,34".
                    startContrastWebActivity(result[2].toIntNumNull(), result[3].replace("&", ","), true)
                } else {
                    ToastUtils.showShort("扫码对比详情缺失了部分信息")
                }
            }
            ConfigConsts.QRCodeType.FkPicUpLoad.type -> {
                if (result.size >= 4) {
                    uploadKey = result[2]
                    //房勘图片上传
                    if (AndCommonUtils.getEmpInfoBean().oCityID == result[3].toIntNumNull()) {
                        // 1001 is the request code that onActivityResult matches for the picture
                        // upload.
                        jumpFangKanImageActivity(1001)
                    } else {
                        ToastUtils.showShort("不同城市，无法上传房勘图片")
                    }
                } else {
                    ToastUtils.showShort("上传房勘图片缺失了部分信息")
                }
            }
        }
    }

    /**
     * Sends the key from the code to the server. onSuccessTwo shows the message parsed from
     * PCLoginBean and closes the scanner, while onSuccessNotTwo only shows the message.
     */
    private fun httpScanQR(key: String) {
        HttpSPersonnel.httpScanQR(object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                ToastUtils.showShort(GsonUtils.toBean(result, PCLoginBean::class.java).msg)
                finish()
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                ToastUtils.showShort(GsonUtils.toBean(result, PCLoginBean::class.java).msg)
            }
        }, key)
    }

    /**
     * Asks for CALL_PHONE first. The number is dialled and the scanner closed only when the
     * permission is granted; a refusal leaves the screen as it is.
     */
    fun callDial(mobile: String) {
        ApplyForPermission(object : OnNextBase {
            override fun OnNextBase(aBoolean: Boolean) {
                if (aBoolean) {
                    PhoneUtils.call(mobile)
                    finish()
                }
            }
        }, Manifest.permission.CALL_PHONE)
    }

    /**
     * After the default back handling, it also returns to the last activity through
     * AndCommonUtils.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ToMainActivity()
    }

    fun ToMainActivity() {
        AndCommonUtils.launchLastActivityBackThis(this@CaptureActivity)
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()
        QMUIStatusBarHelper.setStatusBarDarkMode(this)

        // Both redirects pass toActivity = 17 and finish this screen. No fragment is attached in
        // that case, so captureFragment remains null.
        if (!AndCommonUtils.IsLogin()) {
            val i = Intent(this, LoginActivity::class.java)
            i.putExtra("toActivity", 17)
            startActivity(i)
            finish()
            return
        }

        // A true isUpDateFirstPwd flag in shared preferences sends the user to StartActivity
        // instead of starting the scanner.
        if (SPUtils.getInstance().getBoolean("isUpDateFirstPwd", false)) {
            val i = Intent(this, StartActivity::class.java)
            i.putExtra("toActivity", 17)
            startActivity(i)
            finish()
            return
        } else {
            captureFragment = CaptureFragment()
            // The fragment arguments and callback are set before the transaction is committed, so
            // the fragment uses the my_camera layout and reports to analyzeCallback from its first
            // decode.
            CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera)
            captureFragment?.setAnalyzeCallback(analyzeCallback)
            supportFragmentManager.beginTransaction().replace(R.id.fl_my_container, captureFragment!!).commit()
            initView()
        }
    }

    private fun initView() {
        // Tapping anywhere on the root layout toggles the torch.
        findViewById<ConstraintLayout>(R.id.constrainLayout).setOnClickListener {
            if (!isOpen) {
                CodeUtils.isLightEnable(true)
                isOpen = true
            } else {
                CodeUtils.isLightEnable(false)
                isOpen = false
            }
        }
    }

    /**
     * 二维码解析回调函数
     */
    private var analyzeCallback = object : CodeUtils.AnalyzeCallback {
        // The text is handled before the light is turned off, so the torch is dark after every
        // successful decode, whether or not the code led to an action.
        override fun onAnalyzeSuccess(mBitmap: Bitmap?, result: String?) {
            LogUtils.d("扫码结果===$result")
            handleDecode(result)
            CodeUtils.isLightEnable(false)
            isOpen = false
        }

        override fun onAnalyzeFailed() {
            // A failed decode ends the screen with RESULT_OK, result_type 2 and an empty
            // result_string for a caller that started it for a result.
            val resultIntent = Intent()
            val bundle = Bundle()
            bundle.putInt("result_type", 2)
            bundle.putString("result_string", "")
            resultIntent.putExtras(bundle)
            this@CaptureActivity.setResult(Activity.RESULT_OK, resultIntent)
            this@CaptureActivity.finish()
        }
    }


    /**
     * Key from the last upload QR code. handleDataResult sets it, submitFangKanInfo reads it, and
     * httpUpdateLoad captures it at its start.
     */
    var uploadKey = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, and only request codes 1001 and 1000 start an
        // upload.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    /**房勘图片上传*/
                    tipDialog = createDialog("图片上传中...")
                    tipDialog?.show()
                    // The picker returns its choices as a serializable list under "selectePic",
                    // and the t of each PicExifInfo is the path passed to updateImage.
                    val list = data?.getSerializableExtra("selectePic") as MutableList<PicExifInfo>
                    // Each successful upload callback appends a record to picList in completion
                    // order, with the name, time, device and address read from the local file's
                    // EXIF. When the count reaches the selection size (for example, the third of
                    // three), the dialog closes and submitFangKanInfo sends the list. A failure
                    // only closes the dialog, so the count never matches and nothing is submitted.
                    val picList = ArrayList<PropertyAccessory>()
                    (list.indices).forEach { i ->
                        updateImage(list[i].t, i, 0, callback = {
                            /**图片地址*/
                            val info = ModifyExif.getPicExifMessage(list[i].t)
                            val name = getFileName(list[i].t)
                            val time = info.time
                            val phone = info.phoneName
                            val address = info.address
                            picList.add(PropertyAccessory(AccessoryName = name, AccessoryUrl = it, PhotoDate = time, PhotoDevice = phone, PhotoAddress = address))
                            if (picList.size == list.size) {
                                tipDialog?.dismiss()
                                /**上传成功调用接口：*/
                                submitFangKanInfo(picList)
                            }
                        }, failed = {
                            tipDialog?.dismiss()
                        })
                    }
                }
                1000 -> {
                    // The result arrives as a JSON VideoBean string under "videoBean", carrying
                    // the path, timestamp, address and device type.
                    val videoBean: VideoBean = GsonUtils.toBean(data?.getStringExtra("videoBean"), VideoBean::class.java)
                    val file = videoBean.videoPath
                    // 视频最大 500M
                    if (FileUtils.getFileLength(file) > 524288000L) {
                        ToastUtils.showShort("最大上传500M视频")
                        return
                    }
                    // The millisecond timestamp becomes a Date and then a formatted string, which
                    // is sent as the shoot date.
                    httpUpdateLoad(file, AndTimeUtils.getFormatTime(TimeUtils.millis2Date(videoBean.videoTimestamp)).toStr(), videoBean.videoAddress, videoBean.deviceType)
                }
            }
        }
    }

    /**提交房勘图片*/
    internal fun submitFangKanInfo(imageUrlList: MutableList<PropertyAccessory>) {
        // Sends the current uploadKey and the uploaded picture records in one request; no callback
        // is passed, so this screen does nothing with the response.
        val bean = FangKanPicBean()
        bean.uploadKey = uploadKey
        bean.propertyAccessoryList = imageUrlList
        HttpSProperty.addPropertyEmptyUploadImage(bean)
    }

    fun jumpFangKanImageActivity(requestCode: Int) {
        // Opens PicActivity for up to 10 pictures, with isCamera and isJump set to false. The
        // chosen list comes back through onActivityResult under request code 1001.
        val bundle = Intent(this, PicActivity::class.java)
        bundle.putExtra("isCamera", false)
        bundle.putExtra("isJump", false)
        bundle.putExtra("maxSize", 10)
        startActivityForResult(bundle, requestCode)
    }

    /**
     * Runs three steps in order: fetch an upload signature, upload the file with TXVideoAbout
     * using that signature, then post the video URL and id with the shoot details and key to the
     * server. The one dialog is dismissed on each end path: a missing result or id, a finished
     * post, an upload failure, or a non-success or error from the signature request.
     */
    private fun httpUpdateLoad(videoPath: String, shootDate: String, address: String, device: String) {
        val tipDialog = AndTipDialogUtils.showTipDialog(this, "上传中", 1, false)
        val key = uploadKey
        tipDialog.show()
        HttpSComm.httpCloudSignature(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val cloudSignatureBean = GsonUtils.toBean(result, SignatureBean::class.java)
                val signature = cloudSignatureBean.data.tencentCloudSignature

                val vodleCallBack = TXVideoAbout()

                vodleCallBack.beginUpload(videoPath, signature)
                vodleCallBack.callback = object : TXVideoAbout.VideoLoadCallBack {
                    override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult?) {
                        if (result == null || result.videoId == null) {
                            tipDialog.dismiss()
                            return
                        }
                        // The key is the one current when this upload was started.
                        HttpSInquiry.httpPostInquiryBeltWatchUploadVideo(key, result!!.videoURL, result!!.videoId, shootDate, address, device) {
                            tipDialog.dismiss()
                        }
                    }

                    // Progress is not shown; the dialog changes only when the upload ends.
                    override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {

                    }

                    override fun onPublishFail(publishCode: Int) {
                        tipDialog.dismiss()
                    }

                }
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                tipDialog.dismiss()
            }

            override fun onSuccessFive(result: String) {
                super.onSuccessFive(result)
                tipDialog.dismiss()
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                tipDialog.dismiss()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/**
 * Launches the scanner from any BaseFragment by passing an intent for CaptureActivity to
 * JumpActivity.
 */
fun BaseFragment.newCaptureInstance() {
    JumpActivity(Intent(context, CaptureActivity::class.java))
}
