/*
 * Screen for recording a property inspection by video. It builds a grid list with a video slot and
 * a remark footer; appeals, and edits that already have attachments, also get a group of
 * attachment photos. It then submits everything as a new or modified inspection. Intent extras
 * (StateType, IsOrder, isModify) pick the mode, and some modes first load existing data from the
 * server into the list. On the submit action, RightAction checks the list and then either reuses a
 * video that is already remote, reuses a cached upload, or uploads the local file through
 * TXVideoAbout, whose completion callback continues into submitVideoFangKan. Attachment photos are
 * uploaded one by one, and the shared counters totalNum and updateNum decide when the last upload
 * has ended so the request can be sent.
 */
package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.GlideEngine
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.oss.BaseAppRepository
import com.quatalio.agentport.base.oss.OSSUpdateCallback
import com.quatalio.agentport.fangkan.adapter.DragEditFangKanAdapter
import com.quatalio.agentport.fkcamera.activity.JumpTXPlayVideoActivity
import com.quatalio.agentport.house.activity.jumpFangKangBigTittleActivity
import com.quatalio.agentport.house.bean.EditFangKanBean
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.requestbean.Accessory
import com.quatalio.agentport.network.sproperty.requestbean.FangKanImage
import com.quatalio.agentport.network.sproperty.requestbean.ModificationFKRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.SubmitFKRequestBean
import io.dcloud.uniplugin.fk.FangKangDetailBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import io.dcloud.uniplugin.fk.PropertyExplorationOrderDetails
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import io.dcloud.uniplugin.http.TXVideoAbout
import com.quatalio.agentport.utils.setTexts
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.agentport.utils.VideoUrlUntils
import com.quatalio.agentport.videoupload.SignatureBean
import io.dcloud.uniplugin.videoupload.TXUGCPublishTypeDef
import com.quatalio.baselibrary.entity.VideoUrlInfo
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.io.File

/**
 * The activity is its own TXVideoAbout upload listener and its own progress-bar text generator, so
 * upload progress and results come back into the methods below.
 */
class VideoFangKanActivity : BaseAndActivity(),TXVideoAbout.VideoLoadCallBack, QMUIProgressBar.QMUIProgressBarTextGenerator {
    var appealType = 0//0:普通核勘，1；申诉
    var explorationCode = 0 //核勘码
    var appealExplorationCode = 0//被申诉的核勘码
    var propertyCode = 0//房源码
    private var baseProgressCallBack: BaseProgressCallBack<String>? = null
    private var isOrder = false//是否预约开勘
    private var isModify = false//预约开勘是否修改
    val isBackgroundUpdateVideo = false

    private var eCodeFangKan: Int = 0//预约修改核勘码(保存的时候需要)

    var totalNum = 0//总的需要上传图片的数量
    var updateNum = 0//上传成功的数量
    lateinit var footView: View
    lateinit var etInput: EditText
    var isHasAccessory = false//是否有申诉附件
    var stateType: Int = 1 //1：新增核勘 2：重新上传核勘 3：核勘申诉  4：修改核勘
    /**
     * 初始化视图
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("录视频房勘")
        setRightText("提交审核")
        setRightTextGone(true)
        // One shared callback serves both the create and the modify request. One override shows
        // the server message and resets the upload counters and accessoryList, so a retry starts
        // from empty totals instead of adding to the old ones. The other override shows the
        // message, returns RESULT_OK and closes the screen.
        baseProgressCallBack = object : BaseProgressCallBack<String>(BaseIProgressDialog(this)){
            override fun onSuccessNotTwo(result: String) {
                ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
                totalNum = 0
                updateNum = 0
                accessoryList.clear()
            }
            override fun onSuccessTwo(result: String) {
                ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // These extras must be read before initFootView, initData and fangKanState run, because
        // all three branch on stateType, isOrder or isModify.
        explorationCode = intent.getIntExtra("ExplorationCode", 0)
        propertyCode = intent.getIntExtra("PropertyCode", 0)
        stateType = intent.getIntExtra("StateType", 1)
        isOrder = intent.getBooleanExtra("IsOrder", false)
        isModify = intent.getBooleanExtra("isModify", false)
        // Registers this activity for upload progress, completion and failure before any upload
        // can start.
        txVideoAbout.callback = this
        findViewById<RecyclerView>(R.id.rlVideoFangKan).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rlVideoFangKan).adapter = videoAdapter

        //记得在设置adapter后调用此方法
        videoAdapter.setSpanSizeLookup { gridLayoutManager, i ->
            when (videoAdapter.data[i].viewType) {
                2 -> 1
                1 -> 3
                3 -> 3
                4 -> 3
                else -> 1
            }

        }
        // Order matters here: the footer must exist before fangKanState, because the detail
        // requests fill etInput. initData must also add the title and video slot first, since
        // later code replaces data index 1 as the video slot.
        initFootView()
        initData()
        fangKanState()
        // Fetched asynchronously; until it succeeds, signature stays empty and RightAction will
        // not start a local video upload.
        httpCloudSignature()

        videoAdapter.setOnItemClickListener { adapter, view, position ->
            resultPosition = position
            val data:EditFangKanBean = videoAdapter.data[position]
            if (data.isAddButton) {
                if (data.isVideo) {
                    chooseFile()
                } else {
                    // totalNum is reset before counting because getImageNum only adds to it;
                    // without the reset, an earlier count would inflate the result.
                    totalNum = 0
                    if (getImageNum(false, videoAdapter.data) >= 10) {
                        ToastUtils.showShort("申诉图片最多上传10张")
                    } else {
                        // Opens the photo picker for up to 10 images; the result arrives in
                        // onActivityResult under request code 188.
                        EasyPhotos.createAlbum(ActivityUtils.getTopActivity(), false, true, GlideEngine.getInstance())
                            .setCount(10)
                            .setPuzzleMenu(false)
                            .start(188)
                    }
                }
            } else {
                if (data.isVideo) {
                    if (data.isLocation) {
                        // A video that is still a local file is opened in an external player
                        // through a FileProvider content URI, with temporary read permission
                        // granted to the receiving app.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(FileProvider.getUriForFile(this, "$packageName.fileprovider", File(videoPath.toStr())), "video/*")
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(intent)

                    } else {
                        // A video that is already on the server is played inside the app using its
                        // stored name, URL and videoSign.
                        JumpTXPlayVideoActivity(this,data.imageName,data.imageUrl,videoSign = data.videoSign)
                    }
                } else {
                    if (data.viewType == 2) {
                        jumpFangKangBigTittleActivity(mContext as BaseAndActivity, view, videoAdapter.data, videoAdapter.data[position])
                    }

                }
            }
        }


        videoAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivUpload) {
                videoAdapter.remove(position)
                val data = EditFangKanBean(4, isAddButton = true, isVideo = true)
                videoAdapter.addData(position, data)
            } else if (view.id == R.id.ivDelete) {
                // Deleting a photo decrements picNum on that group's title entry, which is the
                // index just before getSubPosition.
                videoAdapter.remove(position)
                val data = videoAdapter.data[getSubPosition(position) - 1]
                data.picNum = data.picNum - 1
                videoAdapter.notifyDataSetChanged()
            }
        }


    }

    private fun fangKanState() {
        // Precondition: the caller must always pass HouseDetailJumpBean, even in mode 4 where it
        // is not used, because a null result makes this non-null cast throw.
        val data: PropertyDetailResultBean.Data = intent.getSerializableExtra("HouseDetailJumpBean") as PropertyDetailResultBean.Data
        when (stateType) {
            1 -> {
                setTittile("录视频房勘")
                initHeadView(data)
            }
            2 -> {
                setTittile("重新上传视频房勘")
                initHeadView(data)
            }
            3 -> {
                isHasAccessory = true
                setTittile("视频房勘申诉")
                initHeadView(data)
                appealType = 1
                appealExplorationCode = explorationCode
                // In appeal mode, a token is requested from BaseAppRepository before any
                // attachment can be uploaded to OSS in updateImage.
                BaseAppRepository.getInstance().RequestSecurityToken(2, null)
            }
            4 -> {
                setTittile("修改视频房勘")
                // Edit mode fills the header, remark, video and attachments from the server
                // instead of from the intent bean.
                httpFangKanDetail()
            }
        }
        // This runs after the stateType branch, so an order modification also loads the order
        // details and sets eCodeFangKan, which submitVideoFangKan later uses.
        if (isOrder && isModify) {
            setTittile("修改视频房勘")
            getPropertyExplorationOrderDetails(explorationCode, propertyCode)
        }
    }

    fun initData() {
        // Creates the fixed list start: title at data index 0 and the video slot at index 1.
        // RightAction and the detail loaders depend on these positions.
        val tittleBean = EditFangKanBean(viewType = 1, subTypeName = "视频房勘", videoTips = "建议上传1个完整视频，视频长度不小于30秒，最大不超过300M")
        videoAdapter.addData(tittleBean)
        val videoBean = EditFangKanBean(viewType = 4, isAddButton = true, isVideo = true)
        videoAdapter.addData(videoBean)

        //申诉
        if (stateType == 3) {
            addAccessoryTittle()
        }
    }

    /**
     * Adds the attachment group: a title with subType 1 followed by its add button. Loaded
     * attachments are inserted just before that last add button.
     */
    fun addAccessoryTittle() {
        val tittle = EditFangKanBean(viewType = 1, subType = 1, subTypeName = "申诉附件", videoTips = "申诉附件照片至少上传一张")
        videoAdapter.addData(tittle)
        val addButton = EditFangKanBean(viewType = 2, subType = 1, isAddButton = true)
        videoAdapter.addData(addButton)
    }

    /**
     * Lets the user pick one video, checks its size and puts it as a local video entry into the
     * slot at resultPosition.
     */
    private fun chooseFile() {
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            .onlyVideo()
            .start(object : SelectCallback() {
                override fun onResult(photos: java.util.ArrayList<Photo>?, isOriginal: Boolean) {
                    if (photos == null) return
                    if (photos.size < 1) return
                    // Only the first selected item is used.
                    videoPath = photos[0].path
                    if (videoPath == null) {
                        toastCenter("视频路径不正确，请从相册重新选择")
                        return
                    }
                    // The file name is saved so onPublishComplete can store it with the upload
                    // result later.
                    SPUtils.getInstance().put("videoName",FileUtils.getFileName(videoPath))

                    //最大300M
                    if (314572800L < FileUtils.getFileLength(videoPath)) {
                        ToastUtils.showShort("最大上传300M视频")
                    } else {
                        videoAdapter.remove(resultPosition)
                        // Duration is formatted as minutes and seconds; for example, 95000 ms
                        // gives "01:35".
                        videoAdapter.addData(resultPosition, EditFangKanBean(viewType = 4, isAddButton = false, isVideo = true, isLocation = true, videoPath = videoPath.toStr(), duration = TimeUtils.millis2String(txVideoAbout.getLocalVideoDuration(videoPath.toStr()).toLong(), "mm:ss")))
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 选择照片后结果回调
     *
     */
    var resultPosition = 0
    /**
     * Handles photos returned by the picker started with request code 188 and inserts them into
     * the group of the tapped add button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            188 -> {
                val selectedPhotos: java.util.ArrayList<Photo>? = data?.getParcelableArrayListExtra("keyOfEasyPhotosResult")
                // The insert index is the first position after the group's title. Each photo goes
                // into that same index, so the last selected photo ends up first, and all of them
                // stay in front of the add button.
                val subPosition = getSubPosition(resultPosition)
                if (selectedPhotos != null) {
                    for (photo: Photo in selectedPhotos) {
                        // Picked photos hold local paths here; updateImage later sees that they
                        // are not http(s) URLs and uploads them to OSS.
                        val addData = EditFangKanBean(viewType = 2, subType = 1, imageUrl = photo.path, imageName = FileUtils.getFileName(photo.path), isAddButton = false)
                        videoAdapter.addData(subPosition, addData)
                    }
                }
            }
        }

    }


    /**
     * Passed true; every list position used in this screen refers to this adapter's data.
     */
    private val videoAdapter = DragEditFangKanAdapter(true)

    /**
     * Remark length limit used by the footer's text watcher and counter.
     */
    var maxLength = 200
    private val txVideoAbout = TXVideoAbout()
    var videoPath: String? = null

    //腾讯视频云的上传签名（拿到签名 选择视频 上传）
    var signature = ""
    /**
     * Requests the cloud upload signature; only a non-null data field replaces the empty default.
     */
    private fun httpCloudSignature() {
        HttpSComm.httpCloudSignature(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val bean = GsonUtils.toBean(result, SignatureBean::class.java)
                if (bean?.data != null) {
                    signature = bean.data.tencentCloudSignature
                }
            }
        })
    }

    /**
     * 开启腾讯视频云转码
     */
    private fun httpCloudConvertVodFile(fileID: String?) {
        // Transcoding is requested without handling the result; the callback adds no overrides.
        if (fileID == null) return
        HttpSComm.httpCloudConvertVodFile(object : BaseCallBack<String>() {

        }, fileID)
    }

    /**
     * Progress bar label, e.g. value 42 becomes "42%".
     */
    override fun generateText(progressBar: QMUIProgressBar?, value: Int, maxValue: Int): String {
        return "$value%"
    }

    var tvMessage: TextView? = null
    var prgLoading: QMUIProgressBar? = null
    /**
     * Shows kilobytes sent and scales progress to the bar's maximum: 512 KB of 2048 KB with max
     * 100 gives 524288 × 100 / 2097152 = 25.
     */
    override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
        if (tvMessage != null) tvMessage?.text = "正在上传" + uploadBytes / 1024 + " /" + totalBytes / 1024 + "KB"
        val maxValue = prgLoading?.getMaxValue()
        if (maxValue != null) {
            prgLoading?.setProgress((uploadBytes * maxValue / totalBytes).toInt())
            if (!isFinishing) tipDialog?.show()
        }
    }

    /**
     * Upload finished: the dialog closes, and without a videoId nothing is submitted. Otherwise
     * transcoding is requested and imageList is replaced by a single video entry with subTypeId 12
     * before submitting.
     */
    override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult?) {
        if (tipDialog != null) tipDialog?.dismiss()
        if (result?.videoId == null) return
        httpCloudConvertVodFile(result.videoId)
        imageList.clear()
        imageList.add(FangKanImage(videoId = result.videoId, imageUrl = result.videoURL, subTypeId = 12))
        submitVideoFangKan()
        // Stores the new video id, the file name saved in chooseFile and the URL through
        // VideoUrlUntils. RightAction asks the same helper by path before uploading again.
        val videoUrlInfo = VideoUrlInfo(result.videoId, SPUtils.getInstance().getString("videoName"), result.videoURL)
        VideoUrlUntils.getInstance().saveVideoInfo(videoUrlInfo)
    }

    override fun onPublishFail(publishCode: Int) {
        if (tipDialog != null) tipDialog?.dismiss()
        ToastUtils.showShort("视频上传失败，错误码:$publishCode")
    }


    /**
     * Picks the request after the video is ready. Order mode creates or modifies with
     * eCodeFangKan. Appeal mode (3) uploads attachments first. Edit mode (4) uploads attachments
     * first only when the entry has them, otherwise it modifies directly. All other modes create a
     * new entry.
     */
    private fun submitVideoFangKan() {
        //预约开勘
        if (isOrder) {
            //修改预约开勘
            if (isModify) {
                modificationFangKanRequest(eCodeFangKan)
            }
            //新的预约开勘
            else {
                addFangKanRequest()
            }
        }
        else {
            when (stateType) {
                3 -> httpUpdateImage()//申诉：先上传申诉图片到oss,回调成功后提交申诉
                4 -> {
                    if (isHasAccessory) {
                        httpUpdateImage()
                    } else {
                        modificationFangKanRequest(explorationCode)
                    }
                }
                else -> addFangKanRequest()
            }
        }
    }

    /**
     * Shows a loading dialog and starts the upload of every attachment photo. submitWhenAllCounted
     * sends the request and closes the dialog once the count is complete.
     */
    private fun httpUpdateImage() {
        val builder = QMUITipDialog.Builder(this)
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
        builder.setTipWord("图片上传中...")
        tipDialog = builder.create()
        if (!isFinishing) tipDialog?.show()
        // Here getImageNum only starts uploads and does not change totalNum, which RightAction has
        // already set; updateNum is compared against that value.
        getImageNum(true, videoAdapter.data)
    }

    /**
     * imageList carries the single video entry for the request; accessoryList collects attachment
     * results as uploads finish and is cleared after a request returns.
     */
    var imageList = mutableListOf<FangKanImage>()
    var accessoryList = mutableListOf<Accessory>()

    /**
     * Walks the list and picks attachment photos: viewType 2, not an add button, with a non-empty
     * imageUrl. In count mode it adds each one to totalNum and returns the new total; in upload
     * mode it uploads each one.
     */
    private fun getImageNum(isUpdate: Boolean = false,dataList:MutableList<EditFangKanBean>): Int {
        dataList.indices.forEach { index ->
            if (dataList[index].viewType == 2 && !dataList[index].isAddButton && dataList[index].imageUrl.isNotEmpty()) {
                if (isUpdate) {
                    updateImage(dataList[index].imageUrl, index,dataList[index].explorationImageCode)
                } else {
                    totalNum++
                }
            }
        }
        return totalNum
    }

    /**
     * 单张图片上传后返回上传路径
     */
    private fun updateImage(path: String, index: Int,type:Int = 0) {
        // Entries that already have an http or https URL are recorded directly with their existing
        // code, and they count toward updateNum just like a finished upload.
        if (path.contains("http://") || path.contains("https://")) {
            addAccessoryList(path,type)
        } else {
            // Local files go to OSS with the list index as the upload id. A successful upload is
            // recorded with AccessoryCode 0, because no code is passed.
            BaseAppRepository.getInstance().UpdateOSS(path, 0, index.toString(), object : OSSUpdateCallback {
                override fun UpdateSucess(path: String?, updateId: String) {
                    addAccessoryList(path)
                }

                override fun UpdateFailed(updateId: String?) {
                    // A failed upload still counts, so the batch can reach totalNum and submit;
                    // that photo is simply missing from accessoryList.
                    updateNum++
                    submitWhenAllCounted()
                }
            })
        }
    }

    /**
     * 把返回的图片路径添加到上传集合
     */
    fun addAccessoryList(path: String?,type:Int = 0) {
        // Counts one finished attachment and adds its name, URL and code to accessoryList, then
        // checks whether the batch is complete.
        updateNum++
        val accessory = Accessory()
        accessory.AccessoryName = FileUtils.getFileName(path)
        accessory.AccessoryUrl = path.toString()
        accessory.AccessoryCode = type
        accessoryList.add(accessory)
        LogUtils.d("上传成功数量：$updateNum===总数量：$totalNum")
        submitWhenAllCounted()
    }

    /**
     * Runs after each attachment. Only the call where updateNum reaches totalNum closes the dialog
     * and sends the request: edit mode (4) modifies, all other modes create. For example, with
     * totalNum 3, the third result triggers the request.
     */
    private fun submitWhenAllCounted() {
        if (updateNum == totalNum) {//如果全部图片上传成功
            if (tipDialog != null) tipDialog?.dismiss()
            if (stateType == 4) {
                modificationFangKanRequest(explorationCode)
            } else {
                addFangKanRequest()
            }
        }
    }

    /**
     * Loads an existing inspection for edit mode and rebuilds the list from it.
     */
    private fun httpFangKanDetail() {
        HttpSProperty.httpFangKangDeatil(object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            override fun onSuccessTwo(result: String) {
                val bean = GsonUtils.toBean(result, FangKangDetailBean::class.java)
                initHeadView(bean.data)
                val imageList = bean.data.imageList
                val accessoryList = bean.data.accessoryList
                etInput.setText(bean.data.remark)
                // Only the group with subTypeId 12 holds the video; its first entry replaces the
                // add button at data index 1, and an empty group leaves the slot unchanged.
                imageList.indices.forEach { index ->
                    if (imageList[index].subTypeId == 12) {
                        val videoList = imageList[index].fangKangImages
                        if (videoList.size <= 0) return@forEach
                        this@VideoFangKanActivity.videoAdapter.remove(1)
                        this@VideoFangKanActivity.videoAdapter.addData(1, EditFangKanBean(viewType = 4, isAddButton = false, isLocation = false, isVideo = true, imageUrl = videoList[0].imageUrl, imageName = videoList[0].imageName, videoSign = videoList[0].videoSign))
                    }
                }
                // If the entry has attachments, the screen switches to appeal-attachment mode: the
                // footer is relabeled, an OSS token is requested and the attachment group is
                // appended, so RightAction then checks for 1 to 10 photos and a reason.
                if (accessoryList.size>0){
                    isHasAccessory = true
                    footView.findViewById<TextView>(R.id.tvRemarkTittle).text = "申诉理由"
                    BaseAppRepository.getInstance().RequestSecurityToken(2, null)
                    addAccessoryTittle()
                    // Each attachment goes in before the last item, which is the group's add
                    // button. Its accessoryCode is kept as explorationImageCode, and updateImage
                    // later passes it back as AccessoryCode for URLs that are already remote.
                    accessoryList.indices.forEach {index->
                        videoAdapter.addData(videoAdapter.data.size-1,EditFangKanBean(viewType = 2,subType = accessoryList[index].accessorySubType,isAddButton = false,imageUrl = accessoryList[index].accessoryUrl,imageName = accessoryList[index].accessoryName,explorationImageCode = accessoryList[index].accessoryCode))
                    }
                }
            }
        }, explorationCode)

    }

    /**
     * Adds a header with building name, purpose, room counts and area from a detail bean. Each
     * call adds another header.
     */
    private fun initHeadView(fangKanDetails: FangKangDetailBean.Data) {
        val headView = LayoutInflater.from(this).inflate(R.layout.head_edit_fangkan, null)
        videoAdapter.addHeaderView(headView)
        headView.findViewById<TextView>(R.id.tvHouseName).text = fangKanDetails.buildingName
        headView.findViewById<TextView>(R.id.tvHouseTrade).text = fangKanDetails.purposeName
        // When the three counts are all zero, "-" is shown; otherwise the counts go to setTexts
        // with the unit characters, e.g. 3, 2, 1 with 室, 厅, 卫.
        if (fangKanDetails.countF == 0 && fangKanDetails.countT == 0 && fangKanDetails.countW == 0) {
            headView.findViewById<TextView>(R.id.tvHouseType).setTexts("-")
        } else {
            headView.findViewById<TextView>(R.id.tvHouseType).setTexts(fangKanDetails.countF.toString(),
                    "室",
                    fangKanDetails.countT.toString(),
                    "厅",
                    fangKanDetails.countW.toString(),
                    "卫")
        }
        headView.findViewById<TextView>(R.id.tvHouseMj).setTexts(fangKanDetails.mJ, fangKanDetails.mJUnit)
    }

    /**
     * Same header as the other overload but filled from the intent's property bean; called without
     * arguments it uses an empty bean.
     */
    private fun initHeadView(dataBean: PropertyDetailResultBean.Data = PropertyDetailResultBean.Data()) {
        val headView = LayoutInflater.from(this).inflate(R.layout.head_edit_fangkan, null)
        videoAdapter.addHeaderView(headView)
        headView.findViewById<TextView>(R.id.tvHouseName).text = dataBean.buildingName
        headView.findViewById<TextView>(R.id.tvHouseTrade).text = dataBean.purposeName
        if (dataBean.countF == 0 && dataBean.countT == 0 && dataBean.countW == 0) {
            headView.findViewById<TextView>(R.id.tvHouseType).setTexts("-")
        } else {
            headView.findViewById<TextView>(R.id.tvHouseType).setTexts(dataBean.countF.toString(),
                    "室",
                    dataBean.countT.toString(),
                    "厅",
                    dataBean.countW.toString(),
                    "卫")
        }
        headView.findViewById<TextView>(R.id.tvHouseMj).setTexts(dataBean.MJ, dataBean.mjUnit)
    }

    /**
     * Builds the remark footer. In appeal mode its title reads as the appeal reason, and a text
     * watcher keeps the input within maxLength.
     */
    private fun initFootView() {
        footView = LayoutInflater.from(this).inflate(R.layout.foot_fangkang_remark, null)
        if (stateType == 3) footView.findViewById<TextView>(R.id.tvRemarkTittle).text = "申诉理由"
        etInput = footView.findViewById<EditText>(R.id.etInput)
        footView.findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
        videoAdapter.addFooterView(footView)
        footView.findViewById<TextView>(R.id.tvTotal).text = "/$maxLength"
        etInput.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Typing past 200 characters cuts the text back to 200 and puts the cursor at the
                // end. The setText call fires this watcher again, which then updates the counter.
                if (etInput.text.length <= maxLength) {
                    footView.findViewById<TextView>(R.id.tvNum).text = etInput.text.length.toString()
                } else {
                    etInput.setText(etInput.text.subSequence(0, maxLength))
                    etInput.setSelection(maxLength)
                }
            }
        })


    }

    /**
     * 获取同一分组标题之后的第一个位置，没有找到标题时返回1
     */
    private fun getSubPosition(position: Int): Int {
        // Finds the title (viewType 1) whose subType matches the item at position and returns the
        // index after it. For example, with the attachment title at 2, tapping its add button at 3
        // returns 3. With no match, it falls back to 1.
        videoAdapter.data.forEach { bean ->
            if (bean.subType == videoAdapter.data[position].subType && bean.viewType == 1) {
                return videoAdapter.data.indexOf(bean) + 1
            }
        }
        return 1
    }

    /**
     * Submit action. It checks that the video slot at data index 1 has a remote URL or a local
     * path. In appeal or attachment mode it also requires 1 to 10 photos and a non-blank reason.
     * Then it picks how the video reaches the request.
     */
    override fun RightAction() {

        if (videoAdapter.data[1].imageUrl.isEmpty() && videoAdapter.data[1].videoPath.isEmpty()) {
            ToastUtils.showShort("至少上传一个视频")
            return
        }
        if (stateType == 3 || isHasAccessory) {
            // The count is reset so totalNum holds exactly the current photos;
            // submitWhenAllCounted compares the upload results against this total later.
            totalNum = 0
            getImageNum(false,videoAdapter.data)
            if (totalNum < 1) {
                toastCenter("申诉附件至少上传1张")
                return
            } else if (totalNum > 10) {
                toastCenter("申诉附件最多上传10张")
                return
            }
            if (etInput.text.trim().isEmpty()) {
                toastCenter("请填写申诉理由")
                return
            }
        }
        // A video that is already remote needs no upload; its imageName is sent as the video id
        // with subTypeId 12.
        if (!videoAdapter.data[1].isLocation){
            imageList.clear()
            imageList.add(FangKanImage(videoId = videoAdapter.data[1].imageName, imageUrl = videoAdapter.data[1].imageUrl, subTypeId = 12))
            submitVideoFangKan()
        }else{
            // With an empty signature, nothing happens for a local video; the upload can only
            // start after httpCloudSignature has succeeded.
            if (signature.isNotEmpty()) {
                //如果本地有视频Id和视频地址（上传过一次） 直接提交申请
                if (VideoUrlUntils.getInstance().getVideoUrlFormVideoPath(videoPath.toStr()).isNotEmpty()){
                    imageList.clear()
                    imageList.add(FangKanImage(videoId = VideoUrlUntils.getInstance().getVideoIdFormVideoPath(videoPath.toStr()), imageUrl = VideoUrlUntils.getInstance().getVideoUrlFormVideoPath(videoPath.toStr()), subTypeId = 12))
                    submitVideoFangKan()
                    return
                }
                // Builds the progress dialog whose text and bar onPublishProgress updates; the
                // upload result then continues in onPublishComplete or onPublishFail.
                val builder = QMUITipDialog.CustomBuilder(this)
                builder.setContent(R.layout.loading_view)
                tipDialog = builder.create()
                tvMessage = tipDialog?.findViewById(R.id.tvMessage) as TextView?
                prgLoading = tipDialog?.findViewById(R.id.prgLoading) as QMUIProgressBar?
                prgLoading?.setQMUIProgressBarTextGenerator(this)
                if (!isFinishing) tipDialog?.show()
                txVideoAbout.beginUpload(videoPath.toStr(), signature)
            }
        }
    }

    /**
     * 核勘提交接口
     */
    private fun addFangKanRequest() {
        // Builds the create request. explorationType is always 2 here. AppealType and
        // AppealExplorationCode stay 0 unless fangKanState set them for mode 3.
        val fangKanReq = SubmitFKRequestBean()
        fangKanReq.PropertyCode = propertyCode
        fangKanReq.AppealType = appealType
        fangKanReq.AppealExplorationCode = appealExplorationCode
        fangKanReq.explorationType = 2
        //提交申诉的时候必须加上原核勘码
        fangKanReq.Remark = etInput.text.toString().trim()
        fangKanReq.ImageList = imageList
        fangKanReq.accessoryList = accessoryList
        // For orders, the extras are read again: ExplorationCode is sent as the order code,
        // together with the employee and department codes from the intent.
        if (isOrder) {//预约开勘传data里面的预约核勘码
            fangKanReq.ExplorationOrderCode = intent.getIntExtra("ExplorationCode",0)
            fangKanReq.FKEmpCode = intent.getIntExtra("FKEmpCode",0)
            fangKanReq.FKDepartCode = intent.getIntExtra("FKDepartCode",0)
        }
        LogUtils.d("上传的图片json=" + GsonUtils.toJson(fangKanReq))
        baseProgressCallBack?.let { HttpSProperty.httpInsertPropertyExploration(it, fangKanReq) }
    }

    /**
     * 核勘修改接口
     */
    private fun modificationFangKanRequest(eCode: Int) {
        // Builds the modify request. eCode is explorationCode in edit mode, or eCodeFangKan loaded
        // from the order details when an order is modified.
        val modifyingFKRequest = ModificationFKRequestBean()
        modifyingFKRequest.ExplorationCode = eCode
        modifyingFKRequest.explorationType = 2
        modifyingFKRequest.PropertyCode = propertyCode
        modifyingFKRequest.Remark = etInput.text.toString().trim()
        modifyingFKRequest.ImageList = imageList
        modifyingFKRequest.accessoryList = accessoryList
        LogUtils.d("上传的图片json=" + GsonUtils.toJson(modifyingFKRequest))
        baseProgressCallBack?.let { HttpSProperty.httpAlterPropertyExploration(it, modifyingFKRequest) }
    }
    /**
     * 订单详情
     */
    private fun getPropertyExplorationOrderDetails(eCode: Int, pCode: Int) {
        // Loads order details for order modification. It stores the exploration code that a later
        // save needs, refills the remark and replaces the video slot with the first subType 12
        // entry when one exists.
        HttpSProperty.getPropertyExplorationOrderDetails(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val dataBean = GsonUtils.toBean(result, PropertyExplorationOrderDetails::class.java)

                eCodeFangKan = dataBean.data.statuses.videoStatus.explorationCode
                etInput.setText(dataBean.data.statuses.videoStatus.remark)

                val statusBeans: List<PropertyExplorationOrderDetails.Data.Statuses.ImageStatus.ImageLists> = dataBean.data.statuses.videoStatus.imageLists
                statusBeans.indices.forEach { index ->
                    if (statusBeans[index].subType == 12) {
                        val dataList: List<PropertyExplorationOrderDetails.Data.Statuses.ImageStatus.ImageLists.Classify> = statusBeans[index].classifyList
                        if (dataList.size <= 0) return@forEach
                        videoAdapter.remove(1)
                        // Unlike the edit-mode loader, this entry carries no videoSign, so
                        // playback receives the default value for it.
                        videoAdapter.addData(1, EditFangKanBean(viewType = 4, isAddButton = false, isLocation = false, isVideo = true, imageUrl = dataList[0].imageUrl, imageName = dataList[0].imageName))

                    }
                }

            }
        }, eCode, pCode)


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_fangkan
    }


}
