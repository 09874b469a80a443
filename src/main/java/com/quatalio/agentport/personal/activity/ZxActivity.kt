/*
 * Lets the user replace their WeChat QR code image: a photo is taken or picked, decoded, redrawn
 * as a fresh QR bitmap, uploaded to OSS, and the employee's record is updated. Control flows
 * uploadZx → EasyPhotos (request 909) → onActivityResult → ZBarView.decodeQRCode →
 * onScanQRCodeSuccess (with two fallback decoders) → saveZxPicAndUpload → updateImage →
 * UpdateEmpWechaImgByAPP. Several fields carry state between these asynchronous steps: pathFile
 * holds the picked image, zBitmap the generated code, and zxMapParam the update request, which is
 * filled across the OSS callback.
 */
package com.quatalio.agentport.personal.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zbar.ZBarView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.engine.ImageEngine
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.GlideEngine
import com.quatalio.agentport.base.oss.BaseAppRepository
import com.quatalio.agentport.base.oss.OSSUpdateCallback
import com.quatalio.agentport.base.oss.UIProgressCallBack
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.utils.toStr
import com.quatalio.agentport.network.presenter.GetEmpNavMenuListPresenter
import com.quatalio.agentport.network.spersonnel.HttpSPersonnel
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.personal.bean.EmployeeDetailBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndFileUtils
import com.quatalio.agentport.utils.AndImageUtils
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.fragment.SelectZxFragment
import com.quatalio.baselibrary.utils.GsonUtils
import com.quatalio.baselibrary.view.zxing.ZApplication
import com.quatalio.baselibrary.view.zxing.activity.CodeUtils
import com.zhouyou.http.utils.Utils
import java.util.Date

/**
* @PackagePath: com.quatalio.agentport.personal.activity
* @ClassName: ZxActivity
* @Description: 微信二维码
*/
class ZxActivity : BaseAndActivity(), QRCodeView.Delegate {
    /**
     * Brightness changes are ignored; the scanner here decodes stored images, not a live preview.
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    /**
     * Called by the ZBarView after decodeQRCode(pathFile); an empty result triggers two further
     * decoders on the same file before giving up.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        LogUtils.d("result==$result")
        //扫描控件未解析出内容时，改用其他方式解析图片
        if (StringUtils.isEmpty(result)) {
            // This local result shadows the parameter and reads pathFile, so it depends on
            // onActivityResult having set the path before decoding started.
            val result = AndUtils.decodeBarcodeRGB(pathFile)
            if(result!=null&&!StringUtils.isEmpty(result.text)){
                saveZxPicAndUpload(result.text)
            }else{
                // Last attempt; success or the error toast is delivered through analyzeCallback,
                // not returned here.
                CodeUtils.analyzeBitmap(pathFile,analyzeCallback)
            }
        }else{
            // The non-null assertion holds because the empty/null case was handled in the other
            // branch.
            saveZxPicAndUpload(result!!)
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        LogUtils.d("打开相机出错")
    }
    val TAG:String ="ZxActivity"
    /**
     * Path of the most recently picked photo, written in onActivityResult and reused by the
     * fallback decoders.
     */
    private var pathFile : String= ""
    lateinit var mEmployeeDeta : EmployeeDetailBean
    /**
     * Request body for UpdateEmpWechaImgByAPP; EmpCode is set before the OSS upload and WechatImg
     * only after it succeeds.
     */
    val zxMapParam : MutableMap<String,String> =mutableMapOf()
    /**
     * Assigned in saveZxPicAndUpload before any upload starts, so the success callback can read it
     * without an initialization error.
     */
    lateinit var zBitmap: Bitmap
    var zBitmapNew: String? = null
    /**
     * Shows the cached employee WeChat image (placeholder if missing); both the title-bar action
     * and the upload button open the same chooser, and the delegate must be set so scan results
     * reach this activity.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("微信二维码")
        setRightText("上传")
        GlideUtils.showNormalCenterCropImage(AndCommonUtils.getEmployeeDetailBean().wechatImg, findViewById(R.id.zxPic), R.mipmap.person_code_default)
        setRightTextGone(true)
        addClickListener(R.id.right_action) {
            uploadZx()
        }
        addClickListener(R.id.uploadZx) {
            uploadZx()
        }
        findViewById<ZBarView>(R.id.mZBarView).apply {
            setDelegate(this@ZxActivity)
        }


    }

    /**
     * Offers camera or album; each option first requests its permission, then launches EasyPhotos
     * for a single photo.
     */
    fun uploadZx() {
        SelectZxFragment(this)
            .setSelectUpZxListener(object : SelectZxFragment.SelectUpZxListener {
                override fun functionOne() {
                    ApplyForPermission(object : OnNextBase {
                        override fun OnNextBase(aBoolean: Boolean) {
                            // Request code 909 is the only one onActivityResult handles, and
                            // setCount(1) means the result list is read at index 0.
                            EasyPhotos.createCamera(ActivityUtils.getTopActivity(),true)
                                .setCount(1)
                                .setPuzzleMenu(false)
                                 .start(909)
                        }
                    }, Manifest.permission.CAMERA)
                }

                override fun functionTwo() {
                    ApplyForPermission(object : OnNextBase {
                        override fun OnNextBase(aBoolean: Boolean) {
                            EasyPhotos.createAlbum(ActivityUtils.getTopActivity(),false,true,GlideEngine.getInstance() as ImageEngine)
                                .setCount(1)
                                .setPuzzleMenu(false)
                                .start(909)
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            })
            .setFunctionName("拍摄", "从手机相册选取", "取消")
            .show()
    }

    /**
     * A null Intent (for example a cancelled picker) ends here without decoding.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (requestCode== 909) {
            val resultPhotos : ArrayList<Photo>?=  data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            // Takes the first selected photo's path as a string and keeps it in pathFile for the
            // fallbacks.
            pathFile=toStr(resultPhotos?.get(0)?.path)
            //交给扫描控件解析，结果回调 onScanQRCodeSuccess
            findViewById<ZBarView>(R.id.mZBarView).decodeQRCode(pathFile)
        }

    }
    /**
     * On success the locally generated bitmap is shown at once, then the employee detail is
     * reloaded and its server-side wechatImg replaces it.
     */
    fun UpdateEmpWechaImgByAPP() {
        HttpSPersonnel.UpdateEmpWechaImgByAPP(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                ToastUtils.showShort("上传成功")
                findViewById<ImageView>(R.id.zxPic).setImageBitmap(zBitmap)
                GetEmpNavMenuListPresenter().HttpGetEmployeeDetail { it: String ->
                    mEmployeeDeta = GsonUtils.toBean(it, EmployeeDetailBean::class.java) as EmployeeDetailBean
                    val data = mEmployeeDeta.data
                    GlideUtils.showNormalCenterCropImage(data?.wechatImg, findViewById(R.id.zxPic), R.mipmap.person_code_default)
                }
            }
        }, zxMapParam)
    }
    /**
     * Clearing first drops any WechatImg left from an earlier attempt, so a new request holds only
     * the values set in this call.
     */
    private fun updateImage(path:String,updateId:String) {
        zxMapParam.clear()
        zxMapParam["EmpCode"] = "${AndCommonUtils.getEmployeeDetailBean().empCode}"
        BaseAppRepository.getInstance().UpdateOSS(path,
            3,
            updateId,
            (object : UIProgressCallBack, OSSUpdateCallback {
                override fun UpdateSucess(path: String?, updateId: String?) {
                    // The uploaded object's path from OSS becomes the value sent to the employee
                    // update.
                    zxMapParam["WechatImg"] = "${path}"
                    UpdateEmpWechaImgByAPP()
                }

                override fun UpdateFailed(updateId: String?) {
                    ToastUtils.showShort("上传失败请重新上传")
                }

                override fun progress(bytesRead: Long, contentLength: Long, done: Boolean) {

                }
            })
        )
    }

    /**
     * @param result 二维码解析出的内容
     */
    fun saveZxPicAndUpload(result: String) {
        // Checked before generating and saving the bitmap, so nothing is written or uploaded while
        // offline.
        if (!Utils.isNetworkAvailable(mContext)) {
            ToastUtils.showShort("网络异常")
            return
        }
        // Rather than uploading the user's photo, a new square QR image of 209 dp per side is
        // encoded from the decoded text.
        zBitmap = CodeUtils.createImage(
            result,
            ZApplication.dip2px(this@ZxActivity, 209f),
            ZApplication.dip2px(this@ZxActivity, 209f),
            null
        )
        zBitmapNew = AndFileUtils.GetFilePath()
        AndImageUtils.saveImageToMobile(this@ZxActivity, zBitmap, zBitmapNew)
        // The current time, formatted, serves as the upload id passed through to the OSS
        // callbacks.
        updateImage(zBitmapNew.toString(),AndTimeUtils.getFormatTime(Date()))
    }
/**
     * 二维码解析回调函数
     */
    private val analyzeCallback: CodeUtils.AnalyzeCallback = object : CodeUtils.AnalyzeCallback {
        // Same upload path as a successful ZBar scan; the bitmap argument is not used.
        override fun onAnalyzeSuccess(mBitmap: Bitmap?, result: String) {
            saveZxPicAndUpload(result)
        }

        override fun onAnalyzeFailed() {
            ToastUtils.showShort("您上传的微信二维码图片有误，请重新上传")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zx
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // The scanner view is released before the activity's own teardown in super.onDestroy().
        findViewById<ZBarView>(R.id.mZBarView).onDestroy() //销毁二维码扫描控件
        super.onDestroy();

    }
}
