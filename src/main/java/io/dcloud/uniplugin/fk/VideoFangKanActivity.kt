/*
 * Screen for recording or uploading one video for a property exploration, with an optional appeal
 * section of up to 10 attachment photos and a remark of up to 200 characters. All rows live in one
 * grid adapter: index 0 is the video title, index 1 is the video slot, and the appeal section
 * follows. Submitting validates the rows and sends a local video to Tencent VOD through
 * TXVideoAbout. Its publish callbacks then upload any attachments to OSS, counting updateNum up to
 * totalNum. Finally a create or modify request is posted, chosen by stateType, isOrder and
 * isModify.
 */
package io.dcloud.uniplugin.fk

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import android.annotation.SuppressLint
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.quatalio.agentport.videoupload.SignatureBean
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.dcloud.uniplugin.GlideEngine
import io.dcloud.uniplugin.toStr
import io.dcloud.uniplugin.fkcamera.activity.JumpTXPlayVideoActivity
import io.dcloud.uniplugin.fkcamera.utils.BaseTextWatcher
import io.dcloud.uniplugin.http.BaseBean
import io.dcloud.uniplugin.http.BaseCallBack
import io.dcloud.uniplugin.http.BaseIProgressDialog
import io.dcloud.uniplugin.http.BaseProgressCallBack
import io.dcloud.uniplugin.http.HttpSComm
import io.dcloud.uniplugin.http.TXVideoAbout
import io.dcloud.uniplugin.oss.BaseAppRepository
import io.dcloud.uniplugin.oss.OSSUpdateCallback
import io.dcloud.uniplugin.videoupload.TXUGCPublishTypeDef
import org.jetbrains.anko.sdk27.coroutines.onClick
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.ActivityVideoFangkanBinding
import uni.dcloud.io.uniplugin_module.databinding.FootFangkangRemarkBinding
import uni.dcloud.io.uniplugin_module.databinding.HeadEditFangkanBinding

const val VRSubType = 11//VR直播看房任务
/**
 * Subtype written on the uploaded video entry and matched when existing records are loaded back
 * into the video slot.
 */
const val VideoSubType = 12//自拍实景视频看房任务
/**
 * Intent extra names; the launch helpers below write the same strings as literals.
 */
const val StateType = "StateType"
const val HouseDetailStr = "HouseDetailStr"
const val PropertyCode = "PropertyCode"
/**
 * Starts this screen from the current top activity for a result, using `code` as the request code.
 * On a successful submit the screen returns RESULT_OK. stateType picks the mode (1 fill, 2
 * resubmit, 3 appeal, 4 modify). houseDetailStr must be JSON that Gson can read as FkHouseInfo,
 * because fangKanState parses it.
 */
fun JumpVideoFangKanActivity(
    propertyCode: Int = 0,
    explorationCode: Int = 0,
    stateType: Int = 1,
    houseDetailStr: String,
    code: Int = 1
) {
    ActivityUtils.getTopActivity().startActivityForResult(Intent(
        ActivityUtils.getTopActivity(),
        VideoFangKanActivity::class.java
    ).apply {
        putExtra("ExplorationCode", explorationCode)
        putExtra("PropertyCode", propertyCode)
        putExtra("StateType", stateType)
        putExtra("HouseDetailStr", houseDetailStr)
    }, code)
}

/**
 * Starts this screen in order mode with request code 0. No StateType extra is written, so the
 * screen runs with stateType 1 and builds its header from houseDetailStr. isModify switches
 * submission from create to modify.
 */
fun jumpVideoOrderFangKanActivity(
    explorationOrderCode: Int,
    fkEmpCode: Int,
    fkDepartCode: Int,
    propertyCode: Int,
    houseDetailStr: String,
    isOrder: Boolean = true,
    isModify: Boolean = false
) {
    ActivityUtils.getTopActivity()
        .startActivityForResult(Intent(
            ActivityUtils.getTopActivity(),
            VideoFangKanActivity::class.java
        ).apply {
            // The order code travels under the "ExplorationCode" key. addFangKanRequest reads it
            // back as explorationOrderCode, and the order-details lookup receives it as its code.
            putExtra("ExplorationCode", explorationOrderCode)
            putExtra("PropertyCode", propertyCode)
            putExtra("HouseDetailStr", houseDetailStr)
            putExtra("FKEmpCode", fkEmpCode)
            putExtra("FKDepartCode", fkDepartCode)
            putExtra("IsOrder", isOrder)
            putExtra("isModify", isModify)
        }, 0)
}

/**
 * 录制视频房勘
 */
class VideoFangKanActivity : AppCompatActivity(), TXVideoAbout.VideoLoadCallBack,
    QMUIProgressBar.QMUIProgressBarTextGenerator {
    private var isModify = false // 是否修改订单
    private var isOrder = false // 是否跳转房勘订单
    /**
     * Record code taken from the order-details response; used only by the order-modify submit
     * path.
     */
    private var eCodeFangKan = 0 // 房勘编码
    /**
     * When true, submission requires 1 to 10 attachment photos and a non-empty reason. It also
     * routes modify submissions through the attachment upload first.
     */
    var isHasAccessory = false // 是否有申诉附件
    lateinit var footBinding: FootFangkangRemarkBinding
    /**
     * Attachments handled so far in the current submit, whether uploaded, reused or failed;
     * compared with totalNum.
     */
    var updateNum = 0 //上传成功数量
    /**
     * Attachment count from getImageNum. That method adds to this field rather than resetting it,
     * so every caller zeroes it first.
     */
    var totalNum = 0 //需上传数量
    var explorationCode = 0 // 房勘编码
    var stateType = 1 //1=填写房勘 2=重新提交房勘 3=房勘申诉 4=修改房勘
    /**
     * Adapter position of the last tapped row; read later by chooseFile and onActivityResult to
     * know where to insert.
     */
    var resultPosition = 0 //回调结果目标position
    private lateinit var binding: ActivityVideoFangkanBinding
    lateinit var etInput: EditText
    /**
     * Remark limit enforced by the footer's text watcher.
     */
    var maxLength = 200
    var propertyCode = 0//物业编码
    /**
     * Set to 1 only in appeal state 3 and sent unchanged in create requests; otherwise it stays 0.
     */
    var appealType = 0 // 申诉类型
    var appealExplorationCode = 0 // 申诉房勘详情编码
    var tipDialog: QMUITipDialog? = null
    var tvMessage: TextView? = null
    /**
     * Shared response handler for both create and modify requests, so either success finishes the
     * screen the same way.
     */
    private var baseProgressCallBack: BaseProgressCallBack<String>? = null
    var prgLoading: QMUIProgressBar? = null
    /**
     * Local path of the picked video; it is the file beginUpload sends and the file opened for
     * local preview.
     */
    var videoPath: String? = null
    /**
     * Single adapter for headers, video slot, attachment rows and footer; several methods index
     * into its data by position.
     */
    val videoAdapter = DragEditFangKanAdapter(true)
    val isBackgroundUpdateVideo = false
    private var txVideoAbout = TXVideoAbout()
    /**
     * Tencent VOD upload signature fetched at startup; an upload starts only once it is non-empty.
     */
    var signature = ""
    /**
     * Holds exactly the one video entry sent with a request; it is cleared and refilled before
     * each submit.
     */
    var imageList = mutableListOf<FangKanImage>()
    /**
     * Filled one entry per attachment during upload and sent as AccessoryList.
     */
    var accessoryList = mutableListOf<Accessory>()

    /**
     * The binding must be set as content before initVariables, which reads views from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoFangkanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVariables()
    }

    private fun setTittle(tittle: String) {
        binding.topBarLayout.textBar.text = tittle
    }

    /**
     * Wires the top bar and the response handler, reads the extras and sets up the grid. It then
     * builds rows in a fixed order: footer, the base rows, then the state-specific header and
     * server data, then the signature fetch. The order matters because server data replaces the
     * video slot at index 1, which initData must already have created.
     */
    @SuppressLint("SetTextI18n")
    fun initVariables() {
        setTittle("录视频房勘")
        binding.topBarLayout.textTopRight.visibility = View.VISIBLE
        binding.topBarLayout.textTopRight.apply {
            text = "提交审核"
            onClick {
                rightAction()
            }
        }
        binding.topBarLayout.relativeLayoutBack.setOnClickListener {
            finish()
        }
        // On success the screen returns RESULT_OK and closes.
        baseProgressCallBack =
            object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
                override fun onSuccessTwo(t: String) {
                    val bean = GsonUtils.fromJson(t, BaseBean::class.java)
                    ToastUtils.showShort(bean.msg)
                    setResult(RESULT_OK)
                    finish()
                }

                // Resets both counters and accessoryList so the next submit counts and uploads from zero.
                override fun onSuccessNotTwo(t: String) {
                    val bean = GsonUtils.fromJson(t, BaseBean::class.java)
                    ToastUtils.showShort(bean.msg)
                    totalNum = 0
                    updateNum = 0
                    accessoryList.clear()
                }
            }
        // Missing extras fall back to 0, stateType 1 and false, which is how order-mode launches
        // end up in state 1.
        explorationCode = intent.getIntExtra("ExplorationCode", 0)
        propertyCode = intent.getIntExtra("PropertyCode", 0)
        stateType = intent.getIntExtra("StateType", 1)
        isOrder = intent.getBooleanExtra("IsOrder", false)
        isModify = intent.getBooleanExtra("isModify", false)
        // Registers this activity for the VOD upload callbacks onPublishProgress,
        // onPublishComplete and onPublishFail.
        txVideoAbout.callback = this
        binding.rlVideoFangKan.layoutManager = GridLayoutManager(this, 3)
        binding.rlVideoFangKan.adapter = videoAdapter
        // In the 3-column grid, title rows (1), type 3 and the video slot (4) span the full width,
        // while attachment images (2) sit three per row.
        videoAdapter.setSpanSizeLookup { _, position ->
            when (videoAdapter.data[position].viewType) {
                1,
                3,
                4,
                -> {
                    3
                }
                else -> {
                    1
                }
            }
        }
        // 初始化View
        initFootView()
        // 初始化数据
        initData()
        //房勘状态 1=填写房勘 2=重新提交房勘 3=房勘申诉 4=修改房勘
        fangKanState()
        // 获取腾讯云参数
        httpCloudSignature()
        // A tapped add button opens the video picker or the photo album. A tapped video plays
        // locally or remotely. A tapped photo opens the large-image viewer.
        videoAdapter.setOnItemClickListener { _, view, position ->
            resultPosition = position
            val bean = videoAdapter.data[position]
            if (bean.isAddButton) {
                if (bean.isVideo) {
                    chooseFile()// 上传视频
                } else {
                    // 上传图片
                    totalNum = 0
                    // Counts the existing attachment images; totalNum is reset just above because
                    // getImageNum accumulates into it.
                    if (getImageNum(dataList = videoAdapter.data) >= 10) {
                        ToastUtils.showShort("申诉图片最多上传10张")
                    } else {
                        // The album result comes back to onActivityResult under request code 188.
                        EasyPhotos.createAlbum(ActivityUtils.getTopActivity(), false, true, GlideEngine.instance)
                            .setCount(10)
                            .setPuzzleMenu(false)
                            .start(188)
                    }
                }
            } else {
                if (bean.isVideo) {
                    if (bean.isLocation) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // Local videos are shared through this app's FileProvider authority with a
                        // read grant so an external player can open the file.
                        intent.setDataAndType(FileProvider.getUriForFile(this, "$packageName.fileprovider", File(videoPath.toStr())), "video/*")
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(intent)
                    } else {
                        JumpTXPlayVideoActivity(
                            this@VideoFangKanActivity, bean.imageName,
                            bean.imageUrl, videoSign = bean.videoSign
                        )
                    }
                } else {
                    // Only attachment photos (viewType 2) open the viewer; title rows do nothing.
                    if (bean.viewType == 2) {
                        jumpFangKangBigTittleActivity(
                            this@VideoFangKanActivity, view,
                            videoAdapter.data, videoAdapter.data[position]
                        )
                    }
                }
            }
        }
        // ivClose clears the video slot; ivDelete removes one attachment image.
        videoAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Puts an empty video add button back at the same index, so the video slot stays
                // at index 1.
                R.id.ivClose -> {
                    videoAdapter.remove(position)
                    val bean = EditFangKanBean(
                        4,
                        isAddButton = true,
                        isVideo = true
                    )
                    videoAdapter.addData(position, bean)
                }
                R.id.ivDelete -> {
                    // After removal the row now at `position` is in the same section (the add
                    // button follows the images), so getSubPosition − 1 lands on that section's
                    // title row, whose picNum is reduced.
                    videoAdapter.remove(position)
                    val bean = videoAdapter.data[getSubPosition(position) - 1]
                    bean.picNum--
                    videoAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }
    }

    /**
     * Applies the launch state: it sets the title, builds the header and, for appeals or edits,
     * loads extra data. Order-modify launches run both the stateType branch and the final order
     * branch.
     */
    private fun fangKanState() {
        val fkHouseDetailStr = intent.getStringExtra("HouseDetailStr")
        // HouseDetailStr is parsed even in state 4, where the header comes from the server
        // response instead.
        val fkHouseInfo = GsonUtils.fromJson(fkHouseDetailStr, FkHouseInfo::class.java)
        when (stateType) {
            1 -> {
                //房勘状态 1=填写房勘
                setTittle("录视频房勘")
                initHeadView(fkHouseInfo)
            }
            2 -> {
                //房勘状态 2=重新提交房勘
                setTittle("重新上传视频房勘")
                initHeadView(fkHouseInfo)
            }
            3 -> {
                //房勘状态 3=房勘申诉
                isHasAccessory = true
                setTittle("视频房勘申诉")
                initHeadView(fkHouseInfo)
                appealType = 1
                appealExplorationCode = explorationCode
                // Appeal mode: the appeal points at the record being appealed.
                // RequestSecurityToken is called with 2 before any attachment upload can happen.
                BaseAppRepository.getInstance().RequestSecurityToken(2, null)
            }
            4 -> {
                //房勘状态 4=修改房勘
                setTittle("修改视频房勘")
                // The header, remark, video and attachments for state 4 are all filled in by
                // httpFangKanDetail's callback.
                httpFangKanDetail()
            }
        }
        // Order edits override the title and load the existing order record, which also sets
        // eCodeFangKan for the later modify request.
        if (isOrder && isModify) {
            //房勘状态 4=修改房勘
            setTittle("修改视频房勘")
            getPropertyExplorationOrderDetails(explorationCode, propertyCode)
        }
    }

    /**
     * Creates the fixed rows: the video title at index 0 and an empty video add button at index 1,
     * which rightAction and several loaders rely on.
     */
    fun initData() {
        var bean = EditFangKanBean(
            viewType = 1,
            subTypeName = "视频房勘",
            videoTips = "建议上传1个完整视频，视频长度不小于30秒，最大不超过300M"
        )
        videoAdapter.addData(bean)
        bean = EditFangKanBean(
            4,
            isAddButton = true,
            isVideo = true
        )
        videoAdapter.addData(bean)
        // In appeal mode the attachment section starts right away; in modify mode it is added
        // later only if the record has attachments.
        if (stateType == 3) {
            addAccessoryTittle()
        }
    }

    /**
     * Appends the attachment section: a title row with subType 1 followed by its add button, which
     * stays the last row of the section.
     */
    fun addAccessoryTittle() {
        var bean = EditFangKanBean(
            viewType = 1, subType = 1, subTypeName = "申诉附件",
            videoTips = "申诉附件照片至少上传一张"
        )
        videoAdapter.addData(bean)
        bean = EditFangKanBean(
            viewType = 2, subType = 1,
            isAddButton = true
        )
        videoAdapter.addData(bean)
    }

    /**
     * Single-video picker. An empty or cancelled result changes nothing, a null path shows a toast
     * and files over the size limit are rejected. An accepted file is stored in videoPath and
     * saved under "videoName" in SPUtils. The tapped add button is then replaced with a local
     * video row showing its duration as mm:ss.
     */
    private fun chooseFile() {
        EasyPhotos.createAlbum(this, false, false, GlideEngine.instance)
            .onlyVideo()
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    if (photos == null) {
                        return
                    }
                    if (photos.size < 1) {
                        return
                    }
                    videoPath = photos[0].path
                    if (videoPath == null) {
                        ToastUtils.showShort("视频路径不正确，请从相册重新选择")
                        return
                    }
                    SPUtils.getInstance().put("videoName", FileUtils.getFileName(videoPath))
                    // 314572800 bytes is 300 × 1024 × 1024, matching the 300M limit in the toast.
                    if (FileUtils.getFileLength(videoPath) > 314572800) {
                        ToastUtils.showShort("最大上传300M视频")
                        return
                    }
                    // Replaces the tapped slot in place, so the video stays at resultPosition
                    // (index 1 from the video add button).
                    videoAdapter.remove(resultPosition)
                    val bean = EditFangKanBean(
                        viewType = 4,
                        isVideo = true,
                        videoPath = videoPath.toStr(),
                        isLocation = true,
                        isAddButton = false,
                        duration = TimeUtils.millis2String(
                            txVideoAbout.getLocalVideoDuration(
                                videoPath.toStr()
                            ).toLong(), "mm:ss"
                        )
                    )
                    videoAdapter.addData(resultPosition, bean)
                }

                override fun onCancel() {}
            })
    }

    /**
     * Adds the photos chosen in the album (request code 188) as attachment rows in the section of
     * the tapped add button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 188) {
            val photos =
                data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            // The insert index is just after the section's title row. With rows [title0, video1,
            // attachTitle2, add3], tapping index 3 gives 3, so the photos go before the add
            // button.
            val position = getSubPosition(resultPosition)
            if (photos != null) {
                for (picture in photos) {
                    val bean = EditFangKanBean(
                        viewType = 2, subType = 1,
                        imageUrl = picture.path, imageName = FileUtils.getFileName(picture.path),
                        isAddButton = false,
                    )
                    // Each photo is inserted at the same index, so later photos end up above
                    // earlier ones in the list.
                    videoAdapter.addData(position, bean)
                }
            }
        }

    }

    /**
     * The label shows the raw value with a percent sign; it reads as a percentage only when
     * maxValue is 100.
     */
    override fun generateText(progressBar: QMUIProgressBar?, value: Int, maxValue: Int): String {
        return "$value%"
    }

    /**
     * Updates the KB text and the bar on each progress callback, and re-shows the dialog while the
     * activity is alive.
     */
    override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
        if (tvMessage != null) {
            tvMessage!!.text = "正在上传${uploadBytes / 1024} /${totalBytes / 1024}KB"
        }
        val maxValue = prgLoading?.maxValue
        maxValue?.let {
            // Scales by the bar's max using Long math. With max 100, 5,000,000 of 20,000,000 bytes
            // gives 25.
            prgLoading?.progress = (uploadBytes * it / totalBytes).toInt()
            if (!isFinishing) {
                tipDialog?.show()
            }
        }
    }

    /**
     * After a successful VOD publish, this requests transcoding for the new videoId. imageList is
     * replaced with that single video, and the same submit routing runs as for an already-remote
     * video. A null result or videoId dismisses the dialog and stops without submitting.
     */
    override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult?) {
        tipDialog?.dismiss()
        if (result?.videoId == null) {
            return
        }
        httpCloudConvertVodFile(result.videoId)
        imageList.clear()
        val image = FangKanImage(
            subType = VideoSubType,
            imageName = result.videoId,
            imageUrl = result.videoURL
        )
        imageList.add(image)
        submitVideoFangKan()
    }

    override fun onPublishFail(publishCode: Int) {
        tipDialog?.dismiss()
        ToastUtils.showShort("视频上传失败，错误码:" + publishCode)
    }

    /**
     * Routes the submit. In order mode it creates a record, or modifies eCodeFangKan when editing.
     * Otherwise appeals and edits with attachments upload those first, edits without attachments
     * modify explorationCode directly, and every other state creates a new record.
     */
    private fun submitVideoFangKan() {
        if (isOrder) {
            if (isModify) {
                //这个走修改房勘接口
                modificationFangKanRequest(eCodeFangKan)
            } else {
                //这个走新增房勘接口
                addFangKanRequest()
            }
        } else {
            // In the attachment branches, submitWhenAllCounted sends the request once the uploads
            // finish.
            when (stateType) {
                3 ->
                    //房勘状态 3=房勘申诉
                    httpUpdateImage()
                4 ->
                    //房勘状态 4=修改房勘
                    if (isHasAccessory) {
                        httpUpdateImage()
                    } else {
                        modificationFangKanRequest(explorationCode)
                    }
                else ->
                    addFangKanRequest()
            }
        }
    }

    /**
     * 获取腾讯云参数
     */
    private fun httpCloudSignature() {
        // The stored signature gates rightAction's upload branch; a response without data leaves
        // it empty.
        HttpSComm.httpCloudSignature(object : BaseCallBack<String>() {
            override fun onSuccess(t: String) {
                super.onSuccess(t)
                val bean = GsonUtils.fromJson(t, SignatureBean::class.java)
                if (bean?.data != null) {
                    signature = bean.data.tencentCloudSignature
                }
            }
        })
    }

    /**
     * 腾讯云转码
     */
    private fun httpCloudConvertVodFile(fileID: String?) {
        // Fires the transcoding request with an empty callback, so its outcome does not affect the
        // submit.
        if (fileID != null) {
            HttpSComm.httpCloudConvertVodFile(object : BaseCallBack<String>() {
            }, fileID)
        }
    }


    /**
     * 上传图片
     */
    private fun httpUpdateImage() {
        // Shows a loading dialog and starts one upload per attachment image. totalNum must already
        // be counted by rightAction so that submitWhenAllCounted can tell when the last one is
        // done.
        val tipBuilder = QMUITipDialog.Builder(this)
        tipBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
        tipBuilder.setTipWord("图片上传中...")
        tipDialog = tipBuilder.create()
        if (!isFinishing) {
            tipDialog?.show()
        }
        // The return value is ignored here; the call is made only for its uploads.
        getImageNum(true, videoAdapter.data)
    }

    /**
     * Looks at every non-button attachment image that has a path. In count mode it adds each to
     * totalNum; in upload mode it starts updateImage for each, with the row index as the upload
     * id. It always returns the current totalNum.
     */
    private fun getImageNum(isUpdate: Boolean = false, dataList: MutableList<EditFangKanBean>): Int {
        for (index in dataList.indices) {
            val bean = dataList[index]
            // Title rows, add buttons and rows with an empty imageUrl are skipped, so they are
            // neither counted nor uploaded.
            if ((bean.viewType == 2) && !bean.isAddButton && ((bean.imageUrl.isNotEmpty()))) {
                if (isUpdate) {
                    updateImage(bean.imageUrl, index, bean.explorationImageCode)
                } else {
                    totalNum++
                }
            }
        }
        return totalNum
    }

    private fun updateImage(path: String, position: Int, code: Int = 0) {
        if (path.contains("http://") || path.contains("https://")) {
            // 已经上传过的路径不用再上传
            addAccessoryList(path, code)
        } else {
            // The row index is passed as the update id; a successful upload stores the OSS path
            // with code 0.
            BaseAppRepository.getInstance().UpdateOSS(path, 0, position.toString(),
                object : OSSUpdateCallback {
                    override fun UpdateSucess(path: String?, updateId: String) {
                        addAccessoryList(path)
                    }

                    // A failed upload still counts toward updateNum so the submit can fire, but no
                    // accessory is added for it.
                    override fun UpdateFailed(updateId: String?) {
                        updateNum += 1
                        submitWhenAllCounted()
                    }
                })
        }
    }

    /**
     * Records one handled attachment with the file name of its path, its URL and its code (0 for
     * new uploads), then checks whether all attachments are done.
     */
    fun addAccessoryList(path: String?, code: Int = 0) {
        updateNum += 1
        val accessory = Accessory()
        val mFileName = FileUtils.getFileName(path)
        accessory.accessoryName = mFileName
        accessory.accessoryUrl = path.toString()
        accessory.accessoryCode = code
        accessoryList.add(accessory)
        LogUtils.d("上传成功数量：$updateNum===总数量：$totalNum")
        submitWhenAllCounted()
    }

    // Submission happens exactly once, when the last counted image has been handled.
    // totalNum must already hold the count from getImageNum. Each uploaded image, reused URL
    // and failed upload adds one to updateNum.
    private fun submitWhenAllCounted() {
        if (updateNum == totalNum) {
            tipDialog?.dismiss()
            // State 4 modifies the existing record; appeal state 3 creates a new record carrying
            // the appealType and appealExplorationCode set in fangKanState.
            if (stateType == 4) {
                modificationFangKanRequest(explorationCode)
            } else {
                addFangKanRequest()
            }
        }
    }

    /**
     * 房勘详情
     */
    private fun httpFangKanDetail() {
        // Loads the existing record for state 4. It builds the header and restores the remark,
        // places the stored video in slot 1, and rebuilds the attachment section if the record has
        // any.
        HttpSComm.httpFangKangDeatil(object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            override fun onSuccessTwo(t: String) {
                val bean =
                    GsonUtils.fromJson(t, FangKangDetailBean::class.java)
                initHeadView(bean.data)
                val imagelList = bean.data.imageList
                // This local list from the response shadows the accessoryList field. The field
                // stays empty until a submit re-collects these items through updateImage's reuse
                // path with their codes.
                val accessoryList = bean.data.accessoryList
                etInput.setText(bean.data.remark)
                for (index in imagelList.indices) {
                    if (imagelList[index].subTypeId == VideoSubType) {
                        val images = imagelList[index].fangKangImages
                        if (images.size > 0) {
                            // Replaces the empty add button at index 1 with the remote video, so
                            // tapping it plays it through JumpTXPlayVideoActivity.
                            videoAdapter.remove(1)
                            videoAdapter.addData(
                                1,
                                EditFangKanBean(
                                    viewType = 4,
                                    imageUrl = images[0].imageUrl,
                                    imageName = images[0].imageName,
                                    isAddButton = false,
                                    isLocation = false,
                                    isVideo = true,
                                    videoSign = images[0].videoSign,
                                )
                            )
                        }
                    }

                }
                // Any stored attachment turns the edit into an appeal-style edit: the footer is
                // relabelled, the same validation applies, and submit uploads attachments first.
                if (accessoryList.size > 0) {
                    isHasAccessory = true
                    footBinding.tvRemarkTittle.text = "申诉理由"
                    BaseAppRepository.getInstance().RequestSecurityToken(2, null)
                    addAccessoryTittle()
                    for (index in accessoryList.indices) {
                        val bean = EditFangKanBean(
                            viewType = 2,
                            subType = accessoryList[index].accessorySubType,
                            imageUrl = accessoryList[index].accessoryUrl,
                            imageName = accessoryList[index].accessoryName,
                            isAddButton = false,
                            explorationImageCode = accessoryList[index].accessoryCode
                        )
                        // Inserts before the last row, the section's add button, so the button
                        // stays at the end.
                        videoAdapter.addData(videoAdapter.data.size - 1, bean)
                    }
                }
            }
        }, explorationCode)
    }

    /**
     * Adds a new header view to the adapter on every call and fills it from the server record.
     */
    @SuppressLint("SetTextI18n")
    private fun initHeadView(fangKanDetails: FangKangDetailBean.Data) {
        val bindingHead = HeadEditFangkanBinding.inflate(LayoutInflater.from(this))
        videoAdapter.addHeaderView(bindingHead.root)
        bindingHead.tvHouseName.text = fangKanDetails.buildingName  //楼栋名称
        bindingHead.tvHouseTrade.text = fangKanDetails.purposeName
        // When all three room counts are 0 it shows "-"; otherwise countF 3, countT 2, countW 1
        // gives "3室2厅1卫".
        if (fangKanDetails.countF == 0
            && fangKanDetails.countT == 0
            && fangKanDetails.countW == 0
        ) {
            bindingHead.tvHouseType.text = "-" //户型
        } else {
            bindingHead.tvHouseType.text =
                StringBuilder().append(fangKanDetails.countF.toString() + "室")
                    .append(fangKanDetails.countT.toString() + "厅")
                    .append(fangKanDetails.countW.toString() + "卫").toString() //户型
        }
        // Area text is the value followed directly by its unit.
        bindingHead.tvHouseMj.text =
            StringBuilder().append(fangKanDetails.mJ)
                .append(fangKanDetails.mJUnit).toString() //面积
    }

    /**
     * Same header layout, filled from the house JSON passed at launch.
     */
    @SuppressLint("SetTextI18n")
    private fun initHeadView(houseInfo: FkHouseInfo) {
        val bindingHead = HeadEditFangkanBinding.inflate(LayoutInflater.from(this))
        videoAdapter.addHeaderView(bindingHead.root)
        bindingHead.tvHouseName.text = houseInfo.buildingName  //楼栋名称
        bindingHead.tvHouseTrade.text = houseInfo.purposeName
        if (houseInfo.countF == 0
            && houseInfo.countT == 0
            && houseInfo.countW == 0
        ) {
            bindingHead.tvHouseType?.text = "-" //户型
        } else {
            bindingHead.tvHouseType.text =
                StringBuilder().append(houseInfo.countF.toString() + "室")
                    .append(houseInfo.countT.toString() + "厅")
                    .append(houseInfo.countW.toString() + "卫").toString() //户型
        }
        bindingHead.tvHouseMj.text =
            StringBuilder().append(houseInfo.mJ)
                .append(houseInfo.mJUnit).toString() //面积
    }

    /**
     * Adds the remark footer with a live character count. Appeal state 3 relabels its title as the
     * appeal reason.
     */
    private fun initFootView() {
        footBinding = FootFangkangRemarkBinding.inflate(LayoutInflater.from(this))
        if (stateType == 3) {
            footBinding.tvRemarkTittle.text = "申诉理由"
        }
        etInput = footBinding.etInput
        footBinding.viewEmpty.visibility = View.VISIBLE
        videoAdapter.addFooterView(footBinding.root)
        footBinding.tvTotal.text = "/" + maxLength
        etInput.addTextChangedListener(object : BaseTextWatcher() {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                // Text beyond the limit is cut back to the first 200 characters and the cursor
                // moves to the end. setText re-enters this watcher, and that second pass updates
                // the counter to 200.
                if (etInput.text.length <= maxLength) {
                    footBinding.tvNum.text = etInput.text.length.toString()
                } else {
                    etInput.setText(etInput.text.subSequence(0, maxLength))
                    etInput.setSelection(maxLength)
                }
            }
        })
    }

    /**
     * Returns the index just after the first title row (viewType 1) whose subType matches the row
     * at `position`. If no such row exists, it returns 1.
     */
    private fun getSubPosition(position: Int): Int {

        var firstIndex = 0
        for (bean in videoAdapter.data) {
            if (bean.subType == videoAdapter.data[position].subType && bean.viewType == 1) {
                firstIndex = videoAdapter.data.indexOf(bean)
                break
            }
        }
        return firstIndex + 1
    }

    /**
     * Validates the form and starts submission. A video must be present at index 1. If attachments
     * are required, there must be 1 to 10 of them and a non-empty reason. A remote video is
     * submitted directly, while a local one is uploaded to VOD first.
     */
    fun rightAction() {
        // Index 1 is the video slot; an add button there has neither a remote URL nor a local
        // path.
        if ((videoAdapter.data[1].imageUrl.isEmpty()
                    && videoAdapter.data[1].videoPath.isEmpty())
        ) {
            ToastUtils.showLong("至少上传一个视频")
            return
        }
        //房勘状态 3=房勘申诉
        if (stateType == 3 || isHasAccessory) {
            // totalNum is zeroed and recounted here, which also gives httpUpdateImage and
            // submitWhenAllCounted their target count.
            totalNum = 0
            totalNum = getImageNum(false, videoAdapter.data)
            if (totalNum < 1) {
                ToastUtils.showLong("申诉附件至少上传1张")
                return
            }
            if (totalNum > 10) {
                ToastUtils.showLong("申诉附件最多上传10张")
                return
            }
            if (etInput.text.trim().isEmpty()) {
                ToastUtils.showLong("请填写申诉理由")
                return
            }
        }
        // An already-uploaded video is sent as-is with its stored name and URL; no VOD upload
        // happens.
        if (!videoAdapter.data[1].isLocation) {
            imageList.clear()
            val image =
                FangKanImage(
                    subType = VideoSubType,
                    imageName = videoAdapter.data[1].imageName,
                    imageUrl = videoAdapter.data[1].imageUrl
                )
            imageList.add(image)
            submitVideoFangKan()
        } else {
            // The loading dialog's bar uses this activity as its label generator, and upload
            // progress arrives in onPublishProgress.
            if (signature.isNotEmpty()) {
                val builder = QMUITipDialog.CustomBuilder(this)
                builder.setContent(R.layout.loading_view)
                tipDialog = builder.create()
                tvMessage = tipDialog?.findViewById(R.id.tvMessage)
                prgLoading = tipDialog?.findViewById(R.id.prgLoading)
                prgLoading?.setQMUIProgressBarTextGenerator(this@VideoFangKanActivity)
                // 开始上传视频
                if (!isFinishing) {
                    tipDialog?.show()
                }
                txVideoAbout.beginUpload(videoPath.toStr(), signature)
            }
        }

    }

    /**
     * Builds the create request from the current fields: explorationType 2, the trimmed remark,
     * the single-video imageList and the collected accessoryList.
     */
    private fun addFangKanRequest() {
        val bean = SubmitFKRequestBean()
        bean.propertyCode = propertyCode
        bean.appealType = appealType
        bean.appealExplorationCode = appealExplorationCode
        bean.explorationType = 2 //新增房勘 1=图片房勘 2=视频房勘
        bean.remark = etInput.text.toString().trim()
        bean.imageList = imageList
        bean.accessoryList = accessoryList
        // Order launches add the order code, employee code and department code from the intent;
        // the order code comes from the "ExplorationCode" extra.
        if (isOrder) {
            bean.explorationOrderCode = intent.getIntExtra("ExplorationCode", 0)
            bean.fKEmpCode = intent.getIntExtra("FKEmpCode", 0)
            bean.fKDepartCode = intent.getIntExtra("FKDepartCode", 0)
        }
        LogUtils.d("上传的图片json=" + GsonUtils.toJson(bean))
        // Sent only if the shared handler exists, which initVariables always sets before any
        // submit can happen.
        baseProgressCallBack?.apply { HttpSComm.httpInsertPropertyExploration(this, bean) }
    }

    /**修改房勘
     * @param eCode 房勘编码
     */
    private fun modificationFangKanRequest(eCode: Int) {
        // Builds the modify request for record eCode. It carries the same video list, accessories
        // and trimmed remark as a create, but has no appeal or order fields.
        val bean = ModificationFKRequestBean()
        bean.explorationCode = eCode //房勘编码
        bean.explorationType = 2 //修改房勘 1=图片房勘 2=视频房勘
        bean.propertyCode = propertyCode //物业编码
        bean.remark = etInput.text.toString().trim()
        bean.imageList = imageList
        bean.accessoryList = accessoryList
        LogUtils.d("上传的图片json=" + GsonUtils.toJson(bean))
        baseProgressCallBack?.apply { HttpSComm.httpAlterPropertyExploration(this, bean) }
    }

    //根据房勘编码获取当前房勘的信息
    private fun getPropertyExplorationOrderDetails(eCode: Int, pCode: Int) {
        // Loads the order's existing video record. It stores the record code in eCodeFangKan for
        // the later modify request, restores the remark and places the stored video in slot 1.
        HttpSComm.getPropertyExplorationOrderDetails(object : BaseCallBack<String>() {
            override fun onSuccessTwo(t: String) {
                val bean =
                    GsonUtils.fromJson(t, PropertyExplorationOrderDetails::class.java)
                // submitVideoFangKan passes this value, not explorationCode, when modifying in
                // order mode.
                eCodeFangKan = bean.data.statuses.videoStatus.explorationCode
                etInput.setText(bean.data.statuses.videoStatus.remark)
                val imageList = bean.data.statuses.videoStatus.imageLists
                for (index in imageList.indices) {
                    if (imageList[index].subType == VideoSubType) {
                        val classifyList = imageList[index].classifyList
                        if (classifyList.isNotEmpty()) {
                            videoAdapter.remove(1)
                            videoAdapter.addData(
                                1,
                                EditFangKanBean(
                                    viewType = 4,
                                    imageUrl = classifyList[0].imageUrl,
                                    imageName = classifyList[0].imageName,
                                    isAddButton = false,
                                    isLocation = false,
                                    isVideo = true,
                                )
                            )
                        }
                    }
                }
            }
        }, eCode, pCode)
    }

}
