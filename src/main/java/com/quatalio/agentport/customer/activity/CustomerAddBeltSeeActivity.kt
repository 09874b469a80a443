/*
 * Records a customer viewing ("带看") of one or more houses and submits it, either as a new record
 * or as an edit of an existing one. initVariables wires the screen and reads the launch Intent.
 * The selected houses, their videos, the confirmation-book images and the companion live in
 * adapter rows and fields until save. House search, the photo album, the video chooser and the
 * approver picker all return through onActivityResult, told apart by request code. RightAction
 * checks the form and uploads any local confirmation images, then calls itself again once all of
 * them succeed; only then does it build and post the request. A 3001 reply routes through approver
 * selection and submits again.
 */
package com.quatalio.agentport.customer.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.caojing.cameralibrary.bean.VideoBean
import com.caojing.cameralibrary.util.selectLookVideo
import com.caojing.cameralibrary.util.startVideoPlayer
import com.caojing.cameralibrary.util.videoInfoList
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.GlideEngine
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.oss.BaseAppRepository
import com.quatalio.agentport.base.oss.OSSUpdateCallback
import com.quatalio.agentport.customer.adapter.CustomerBeltHouseAdapter
import com.quatalio.agentport.customer.adapter.CustomerBeltSeeDetailBookAdapter
import com.quatalio.agentport.fkcamera.activity.newPicListInstance
import com.quatalio.agentport.house.activity.HouseSearchActivity
import com.quatalio.agentport.house.activity.newHouseDetailInstance
import com.quatalio.agentport.house.activity.newHouseSearchFlowDeptInstance
import com.quatalio.agentport.house.activity.newHouseSearchInstance
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.presenter.AboutAndBeltPresenter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.requestbean.AddBeltWatchRequestBean
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.network.sinquiry.resultbean.BeltWatchInfoBookResultBean
import com.quatalio.agentport.network.sinquiry.resultbean.BeltWatchInfoResultBean
import com.quatalio.agentport.network.spersonnel.resultbean.SystemTagConfigBeltHouseNum
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndTimeUtils
import io.dcloud.uniplugin.http.TXVideoAbout
import com.quatalio.agentport.utils.getImageOriginalUrl
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.agentport.utils.VideoUrlUntils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.fragment.CustomerIntentionDialog
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
import com.quatalio.agentport.utils.fragment.newDeptEmployeeListFragmentInstance
import com.quatalio.agentport.videoupload.SignatureBean
import io.dcloud.uniplugin.videoupload.TXUGCPublishTypeDef
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.baselibrary.entity.VideoUrlInfo
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import kotlinx.android.synthetic.main.activity_customer_beltwatch.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.quatalio.baselibrary.base.BaseActivity

/**
 * Screen state is split between the two adapters, whose row objects are changed in place, and the
 * private fields below, which RightAction reads at save time.
 */
class CustomerAddBeltSeeActivity: BaseAndActivity() {

    /**
     * Each row is one selected house; intention, price and video fields are written into the row
     * objects directly, and RightAction copies them into the request.
     */
    val houseAdapter = CustomerBeltHouseAdapter()
    /**
     * Confirmation-book images; an entry whose imageUrl starts with "http" counts as uploaded, and
     * any other entry is uploaded from its imagePath at save time.
     */
    private val customerBeltSeeDetailBookAdapter = CustomerBeltSeeDetailBookAdapter()

    /**
     * Built in initListener, so the textPerson click handler relies on initListener having run
     * first.
     */
    private lateinit var deptEmployeeListFragment: DeptEmployeeListFragment
    /**
     * Set by updatePage; initData reads it to decide whether to apply default intentions, so
     * updatePage must run before initData.
     */
    private var isFromBeltSeeDetails: Boolean = false   //true 从带看详情编辑带看过来，false 新增带看
    /**
     * Set to the current time in initView and only formatted at save time; RightAction still
     * checks it for null before use.
     */
    private var newAboutDate: Date? = null  //带看时间
    /**
     * The three counters are reset on each save; every upload callback compares success plus
     * failure against needUploadSize to detect that the last upload has finished.
     */
    private var needUploadSize = 0  //需要上传图片张数
    private var uploadedSuccessSize = 0     //已上传成功张数
    private var uploadedFailedSize = 0      //已上传失败张数
    /**
     * Shown while confirmation images upload and dismissed by the upload callback that completes
     * the batch.
     */
    private lateinit var uploadDialog: Dialog

    /**
     * Built only once every image is uploaded; it is kept in a field so the approver flow (request
     * code 100) can add audit fields and resubmit the same request.
     */
    var addBeltWatchRequestBean: AddBeltWatchRequestBean? = null    //创建带看请求体
    /**
     * Kept as strings; initListener converts both with toIntNumNull to seed the companion picker's
     * default selection.
     */
    private var personDeptCode: String = ""  //陪看人所属组织code
    private var personEmpCode: String = ""    //陪看人员工code
    /**
     * Starts as 1 (book required) and is overwritten when the config request in initVariables
     * returns, so a save made before that reply uses the required rule.
     */
    private var bookType: Int = 1       //是否需要带看确认书      0 不需要  1 需要
    /**
     * Request code for the house search page, matched in onActivityResult.
     */
    private var HouseSearchCode = 0
    /**
     * Filled from the "listHouse" extra and handed to the adapter through setNewData.
     */
    private val listHouse =  mutableListOf<AboutBeltListHouseResultBean>()

    /**
     * Row whose "上传视频" button opened the video chooser; the request code 1000 result writes the
     * chosen video into this row. -1 until a row is clicked.
     */
    private var clickPosition: Int = -1

    /**
     * Stored as "department-name" and sent in the request beside the two codes.
     */
    private var escortDepartEmpName = ""    //陪看人名字

    /**
     * Upload signature for videos; uploadVideo does nothing while it is still empty.
     */
    var signature = ""

    /**
     * Call order matters: initView sets the date, updatePage fills edit-mode values and sets
     * isFromBeltSeeDetails, initData then reads that flag, and initListener seeds the companion
     * picker from codes that updatePage may have filled.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("录带看")
        setLeftImageGone(false)
        setLeftTextGone(true)
        setRightTextGone(true)
        setRightText("保存")

        initView()
        updatePage()
        initData()
        initListener()
        httpCloudSignature()

        // Created after the other setup steps; any save that needs local image uploads shows it.
        uploadDialog = AndTipDialogUtils.initTipDialog(this,"加载中...", 1, false)

        // Four button ids share one branch, and the action depends on the button's current text,
        // so the labels the adapter sets decide what a tap does.
        houseAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.content -> {
                    newHouseDetailInstance(this,
                            null, houseAdapter.data[position].propertyCode, houseAdapter.data[position].private,
                            isSharePool = houseAdapter.data[position].isSharePool)
                }
                R.id.textView2, R.id.textView5, R.id.qmuiButton5, R.id.qmuiButton4 -> {
                    val btn = view as QMUIRoundButton
                    val text = btn.text
                    // After a removal the header text shows the remaining count, or "请选择" when no
                    // rows are left.
                    if (text == "删除"){
                        houseAdapter.remove(position)
                        if (houseAdapter.data.size > 0){
                            textHouse.text = "已选择(${houseAdapter.data.size})"
                        }else{
                            textHouse.text = "请选择"
                        }
                    }else if (text == "客户意向"){
                        // The dialog starts from the row's trade and current intention; its
                        // callback writes the result back into the same row. The unit is "万" when
                        // trade is 2 and "元/月" otherwise.
                        CustomerIntentionDialog(this).setTrade(houseAdapter.data[position].trade)
                                .setIntention(houseAdapter.data[position].intention, houseAdapter.data[position].intentionPrice)
                                .setCallBack(object : CustomerIntentionDialog.CallBack {
                                    override fun onBack(
                                            intention: Int,
                                            intentionName: String,
                                            price: String
                                    ) {
                                        houseAdapter.data[position].intention = intention
                                        houseAdapter.data[position].intentionName = intentionName
                                        houseAdapter.data[position].intentionPrice = price
                                        houseAdapter.data[position].intentionPriceUnit = if (houseAdapter.data[position].trade == 2) {"万"} else {"元/月"}
                                        houseAdapter.notifyItemChanged(position)
                                    }
                                }).show()
                    }else if (text == "上传视频"){
                        // The chooser opens only when the shared video list has entries;
                        // clickPosition records the row so the result can find it.
                        if (videoInfoList.isNotEmpty()){
                            clickPosition = position
                            selectLookVideo(this, houseAdapter.data[position].localPath)
                        }else{
                            ToastUtils.showShort("带看视频库内无视频，请先拍摄带看视频")
                        }
                    }else if (text == "播放视频") {
                        // Playback prefers the uploaded fileUrl and falls back to localPath when
                        // it is blank; shootDate is parsed with the pattern "yyyy-MM-dd HH:mm" to
                        // rebuild the timestamp.
                        val videoBean = VideoBean()
                        videoBean.deviceType = houseAdapter.data[position].device
                        videoBean.videoAddress = houseAdapter.data[position].address
                        videoBean.videoPath = houseAdapter.data[position].fileUrl.ifBlank { houseAdapter.data[position].localPath }
                        videoBean.videoTimestamp = TimeUtils.string2Millis(houseAdapter.data[position].shootDate, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))
                        videoBean.onlyPlay = true
                        startVideoPlayer(this, videoBean)
                    }
                }
            }
        }

        // A reply of 1 makes the confirmation book required and shows its label; any other value
        // makes it optional and hides the label with INVISIBLE, which keeps its layout space.
        AboutAndBeltPresenter().httpGetBeltConfirmBook {
            if (it == 1){
                bookType = 1
                textBook.visibility = View.VISIBLE
            }else{
                bookType = 0
                textBook.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Edit mode is chosen when a BeltWatchInfoResult extra is present; without it the page keeps
     * its new-record defaults.
     */
    private fun updatePage(){
        val beltWatchInfoResultBean = intent.getSerializableExtra("BeltWatchInfoResult") as BeltWatchInfoResultBean.Data?
        if (beltWatchInfoResultBean!= null){
            isFromBeltSeeDetails = true
            // Only the shown text changes here; newAboutDate keeps the value initView set.
            val tvTime =  findViewById<TextView>(R.id.tv_time)
            tvTime.text = beltWatchInfoResultBean.beltWatchDate

            // Companion fields are copied only when both names are non-blank, so the codes
            // otherwise stay "" and the picker opens without a default.
            if (beltWatchInfoResultBean.escortName.isNotBlank() && beltWatchInfoResultBean.escortDepartName.isNotBlank()){
                val tv_person =  findViewById<TextView>(R.id.textPerson)
                tv_person.text = "${beltWatchInfoResultBean.escortDepartName}-${beltWatchInfoResultBean.escortName}"
                escortDepartEmpName = "${beltWatchInfoResultBean.escortDepartName}-${beltWatchInfoResultBean.escortName}"
                personDeptCode = beltWatchInfoResultBean.escortDepartCode
                personEmpCode = beltWatchInfoResultBean.escortEmpCode
            }

            // Existing book images are loaded here; those whose imageUrl starts with "http" are
            // treated as already uploaded at save time.
            customerBeltSeeDetailBookAdapter.setNewData(beltWatchInfoResultBean.imageList)

            val tv_remark = findViewById<EditText>(R.id.editText)
            tv_remark.setText(beltWatchInfoResultBean.remark)

            val textNowSize = findViewById<TextView>(R.id.textNowSize)
            // Brings the character counter in line with the remark that was just filled in.
            textNowSize.text = findViewById<EditText>(R.id.editText).text.toString().length.toString()
        }
    }

    /**
     * Caps the book at 10 images in total; for example, 7 existing images allow up to 3 more
     * picks, and 10 shows the toast and stops.
     */
    fun initPhoto() {
        val photoSize = 10 - customerBeltSeeDetailBookAdapter.data.size
        if (photoSize <= 0){
            ToastUtils.showShort("最多可以选择10张带看确认书")
            return
        }
        // The album returns under request code 188, which onActivityResult handles.
        EasyPhotos.createAlbum(ActivityUtils.getTopActivity(), false,
                true, GlideEngine.getInstance())
                .setCount(photoSize)
                .setPuzzleMenu(false)
                .start(188)
    }

    /**
     * Because newAboutDate is set here, the null check in RightAction passes after normal setup.
     */
    fun initView() {
        newAboutDate = Date()   //默认显示系统时间
        findViewById<TextView>(R.id.tv_time).setText(AndTimeUtils.getFormatTime(newAboutDate!!))
    }

    /**
     * Sets up the horizontal book list with an add tile as its header, wires image preview, sets
     * up the house list, and loads any houses passed in.
     */
    fun initData(){
        findViewById<RecyclerView>(R.id.recyclerViewBook).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.recyclerViewBook).setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        customerBeltSeeDetailBookAdapter.setCanDelete(true)
        findViewById<RecyclerView>(R.id.recyclerViewBook).setAdapter(customerBeltSeeDetailBookAdapter)

        val headerView = LayoutInflater.from(this).inflate(R.layout.item_customer_belt_detail_image,null,false)
        val imageAdd = headerView.findViewById<ImageView>(R.id.image)
        imageAdd.setOnClickListener {
            initPhoto()
        }

        // The header holds the add tile; the image click opens the album through initPhoto.
        customerBeltSeeDetailBookAdapter.addHeaderView(headerView, -1, 0)

        // Builds the preview list from every image, using the local imagePath when set and
        // imageUrl otherwise, then opens the viewer at the tapped position.
        customerBeltSeeDetailBookAdapter.setOnItemChildClickListener { adapter, view, position ->
            val list = ArrayList<String>()
            val size = customerBeltSeeDetailBookAdapter.data.size
            if (size > 0) {
                for (i in 0 until size) {
                    if (customerBeltSeeDetailBookAdapter.data[i].imagePath == null){
                        list.add(customerBeltSeeDetailBookAdapter.data[i].imageUrl)
                    }else {
                        list.add(customerBeltSeeDetailBookAdapter.data[i].imagePath.toStr())
                    }
                }
            }
            newPicListInstance(mContext, list, position)
        }

        findViewById<RecyclerView>(R.id.recycleViewHouse).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.recycleViewHouse).setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.recycleViewHouse).addItemDecoration(DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(1f)))
        findViewById<RecyclerView>(R.id.recycleViewHouse).setAdapter(houseAdapter)

        //从页面传过来所选择的房源列表
        val listHouseStr = intent.getStringExtra("listHouse")
        if (!StringUtils.isEmpty(listHouseStr)) {
            listHouse.addAll(GsonUtils.parseJsonArrayWithGson(listHouseStr, Array<AboutBeltListHouseResultBean>::class.java))
            if (!isFromBeltSeeDetails) {
                val size = listHouse.size
                if (size > 0) {
                    for (i in 0 until size) {
                        listHouse[i].intention = 3  //默认房源意向
                        listHouse[i].intentionPrice = "0"   //默认所有房源意向价格输入0
                    }
                }
            }
            houseAdapter.setNewData(listHouse)
            // The header count is updated only when the extra is non-empty; otherwise the layout's
            // own text stays.
            if (houseAdapter.data.size > 0) {
                textHouse.text = "已选择(${houseAdapter.data.size})"
            } else {
                textHouse.text = "请选择"
            }
        }
    }

    /**
     * Sets up the companion picker, the house-selection button, the companion button and the
     * remark counter.
     */
    fun initListener() {
        //陪看人切换
        val systemTag = intent.getIntExtra("DeptEmployeeListSystemTag",0)
        val cityID = intent.getIntExtra("DeptEmployeeListCityID",-1)
        // The picker's default selection comes from the codes present at this point, which
        // updatePage may already have filled.
        deptEmployeeListFragment = newDeptEmployeeListFragmentInstance(DefaultDeptEmpBean(
                personDeptCode.toIntNumNull(),
                EmpCode = personEmpCode.toIntNumNull()
        ), cityID, systemTag.toString())
        deptEmployeeListFragment.setOnSubmitListener(object: DeptEmployeeListFragment.DialogSubmitListener{
            // The department comes from the option itself and the employee from its first
            // sub-option; both the display text and the codes are updated.
            override fun onSubmit(baseOptionBean: BaseOptionBean) {
                textPerson.text = "${baseOptionBean.text}-${baseOptionBean.subParam[0].text}"
                escortDepartEmpName = "${baseOptionBean.text}-${baseOptionBean.subParam[0].text}"
                personDeptCode = baseOptionBean.value
                personEmpCode = baseOptionBean.subParam[0].value
            }
        })

        // The house limit comes from system config: sellNum when trade is 2, rentNum otherwise.
        // With rentNum 5 and 5 rows selected, the toast shows and search does not open.
        addClickListener(textHouse){
            //获取最大支持带看房源数
            val systemTagInt = intent.getIntExtra("DeptEmployeeListSystemTag",0)
            var maxHouseNum: Int
            val beltMaxHouseNum = AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.BeltMaxHouseNum.key) as SystemTagConfigBeltHouseNum
            if (intent.getIntExtra("InquiryTrade", 0) == 2){
                maxHouseNum = beltMaxHouseNum.sellNum
                if (beltMaxHouseNum.sellNum <= houseAdapter.data.size){
                    ToastUtils.showShort("最多选择${beltMaxHouseNum.sellNum}套房源")
                    return@addClickListener
                }
            }else{
                maxHouseNum = beltMaxHouseNum.rentNum
                if (beltMaxHouseNum.rentNum <= houseAdapter.data.size){
                    ToastUtils.showShort("最多选择${beltMaxHouseNum.rentNum}套房源")
                    return@addClickListener
                }
            }
            // The codes of already selected houses go to the search page, together with the limit.
            val listOldHouseCode = ArrayList<Int>()
            val size = houseAdapter.data.size
            if (size > 0) {
                for (i in 0 until size) {
                    listOldHouseCode.add(houseAdapter.data[i].propertyCode)
                }
            }
            newHouseSearchInstance(mContext, HouseSearchActivity.SearchType.AddBeltSee.type, HouseSearchCode, intent.getIntExtra("InquiryTrade", 0),
                    listOldHouseCode, systemTagInt, maxHouseNum)
        }

        //选择陪看人
        addClickListener(textPerson){
            deptEmployeeListFragment.showDialog("选择陪看人", supportFragmentManager)
        }

        //带看说明
        findViewById<EditText>(R.id.editText).addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                findViewById<TextView>(R.id.textNowSize).text = findViewById<EditText>(R.id.editText).text.toString().length.toString()
            }
        })
    }

    //保存
    override fun RightAction() {
        super.RightAction()
        val code = intent.getStringExtra("InquiryCode")
        if (newAboutDate == null) {
            ToastUtils.showShort("请选择带看时间")
            return
        }

        val listPro = ArrayList<AddBeltWatchRequestBean.Property>()
        // BeltVideo config value "1" means every house must carry an uploaded video (FileID).
        val systemTag = AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.BeltVideo.key) as String
        val size = houseAdapter.data.size
        if (size > 0) {
            for (i in 0 until size){
                val listLabel = houseAdapter.data[i].listLabel
                // Label text becomes two 0/1 flags: "优选" sets the choice flag and "聚" sets the
                // pool flag.
                val isChoice = listLabel.contains("优选")
                val isPool = listLabel.contains("聚")
                val bean = AddBeltWatchRequestBean.Property(
                    houseAdapter.data[i].propertyCode,
                    houseAdapter.data[i].buildingName, houseAdapter.data[i].intentionPrice,
                    houseAdapter.data[i].price, houseAdapter.data[i].intention, houseAdapter.data[i].fileID,
                    houseAdapter.data[i].fileUrl, houseAdapter.data[i].shootDate, houseAdapter.data[i].address,
                    houseAdapter.data[i].device, houseAdapter.data[i].isSharePool,
                    if (isChoice) 1 else 0, if (isPool) 1 else 0)
                listPro.add(bean)
                // Any row with a video still uploading aborts the save. The row's bean was added
                // to listPro first, but listPro is discarded on return.
                if (houseAdapter.data[i].isUpload == 1) {
                    ToastUtils.showShort("带看视频正在上传中")
                    return
                }
                // Intention 1 needs a real price; an empty string or "0" is rejected.
                if (bean.Intention == 1) {  //有意向时验证意向价格
                    if (StringUtils.isEmpty(bean.IntentionPrice) || StringUtils.equals(bean.IntentionPrice, "0")) {
                        ToastUtils.showShort("请输入意向价格")
                        return
                    }
                }
                if (systemTag == "1") {    //配置要求上传带看视频
                    if (StringUtils.isEmpty(bean.FileID)) {
                        ToastUtils.showShort("请上传带看视频")
                        return
                    }
                }
            }
        }

        // No rows means nothing was selected, because each row adds exactly one entry.
        if (listPro.size == 0) {
            ToastUtils.showShort("请选择带看房源")
            return
        }

        //是否需要录带看 是，必须选带看确认书
        if (bookType == 1) {
            if (customerBeltSeeDetailBookAdapter.data.size == 0) {
                ToastUtils.showShort("请选择带看确认书")
                return
            }
        }

        val tvRemark = findViewById<EditText>(R.id.editText)
        val remark = tvRemark.text.toString()
        if (StringUtils.isEmpty(remark)) {
            ToastUtils.showShort("请完善带看说明")
            return
        }

        // Counters start from zero for each save so the previous batch cannot complete this one.
        needUploadSize = 0
        uploadedSuccessSize = 0
        uploadedFailedSize = 0

        // Splits the images: "http" entries are counted as ready and their names and original URLs
        // are joined with commas, and the others are counted for upload. For example, 3 images
        // with 2 remote give ready = 2 and "a,b," before trimming.
        var ready = 0
        var imageName = ""
        var imageUrl = ""
        val size2 = customerBeltSeeDetailBookAdapter.data.size
        if (size2 > 0) {
            for (i in 0 until size2) {
                if (customerBeltSeeDetailBookAdapter.data[i].imageUrl.startsWith("http")) {
                    ready++
                    imageName += "${customerBeltSeeDetailBookAdapter.data[i].imageName},"
                    imageUrl += "${customerBeltSeeDetailBookAdapter.data[i].imageUrl.getImageOriginalUrl()},"
                } else {
                    needUploadSize++
                }
            }
        }

        // Drops the trailing comma, so "a,b," becomes "a,b"; with no remote image both strings
        // stay "".
        if (imageName.contains(",")) {
            imageName = imageName.substring(0, imageName.lastIndexOf(","))
            imageUrl = imageUrl.substring(0, imageUrl.lastIndexOf(","))
        }

        // If any image is still local, the images are uploaded and the batch callback calls
        // RightAction again, which runs every check once more and now finds all URLs remote.
        if (ready != customerBeltSeeDetailBookAdapter.data.size) {
            uploadDialog.show()
            val size3 = customerBeltSeeDetailBookAdapter.data.size
            if (size3 > 0) {
                for (i in 0 until size3) {
                    if (!customerBeltSeeDetailBookAdapter.data[i].imageUrl.startsWith("http")) {
                        httpUploadImage(i)
                    }
                }
            }
        } else {
            val inquiryCode = code.toStr()
            // Missing jump-code extras become "", matching the "" the launcher stores for a new
            // record.
            val aboutToSeeCodeJumpCode = intent.getStringExtra("AboutToSeeCodeJumpCode") ?: ""
            val beltWatchCodeJumpCode = intent.getStringExtra("BeltWatchCodeJumpCode") ?: ""
            val beltWatchDate = AndTimeUtils.getFormatTime(newAboutDate!!)
            val inquiryName = intent.getStringExtra("InquiryName")
            val inquiryNo = intent.getStringExtra("InquiryNo")
            val encryptTel = intent.getStringExtra("EncryptTel")
            val deptEmployeeListSystemTag = intent.getIntExtra("DeptEmployeeListSystemTag",0).toString()

            // Saved to the field before sending so the 3001 approver flow can change and resend
            // it.
            addBeltWatchRequestBean = AddBeltWatchRequestBean(
                    inquiryCode, remark, listPro, imageName, imageUrl,
                    personDeptCode, personEmpCode, aboutToSeeCodeJumpCode, beltWatchCodeJumpCode,
                    beltWatchDate, inquiryName, inquiryNo, encryptTel, deptEmployeeListSystemTag, escortDepartEmpName
            )
            httpAddBeltWatch(addBeltWatchRequestBean)
        }
    }

    //带看确认书图片上传
    fun httpUploadImage(position: Int) {
        BaseAppRepository.getInstance().UpdateOSS(customerBeltSeeDetailBookAdapter.data[position].imagePath, 5, "", object : OSSUpdateCallback {
            override fun UpdateSucess(path: String?, msgid: String?) {
                if (path != null){
                    customerBeltSeeDetailBookAdapter.data[position].imageUrl = path
                    customerBeltSeeDetailBookAdapter.data[position].imageName = path.substring(path.lastIndexOf("/") + 1, path.length)
                    uploadedSuccessSize++
                    if ((uploadedSuccessSize + uploadedFailedSize) == needUploadSize) {
                        uploadDialog.dismiss()
                        if (uploadedFailedSize == 0) {
                            RightAction()
                        } else {
                            ToastUtils.showShort("带看确认书上传失败")
                        }
                    }
                }
            }

            // A failure also counts toward completion, so the dialog closes even when the last
            // upload to finish is a failure.
            override fun UpdateFailed(msgid: String?) {
                uploadedFailedSize++
                if (uploadedSuccessSize + uploadedFailedSize == needUploadSize) {
                    uploadDialog.dismiss()
                    ToastUtils.showShort("带看确认书上传失败")
                }
            }
        })
    }

    //创建带看
    fun httpAddBeltWatch(bean: AddBeltWatchRequestBean?) {
        if (bean == null) return
        HttpSInquiry.httpAddBeltWatch(object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            override fun onSuccessTwo(result: String){
                super.onSuccessTwo(result)
                val resultBean = GsonUtils.toBean(result, BaseBean::class.java)
                AndTipDialogUtils.showTipDialogHandler(mContext, resultBean.msg, 2, 2000, -1)
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                val resultBean = GsonUtils.toBean(result, BaseBean::class.java)
                // Audit fields are cleared before the code is checked, so a resubmission carries
                // only the approver chosen in this round.
                addBeltWatchRequestBean?.SetAuditEmpCode = ""
                addBeltWatchRequestBean?.SetAuditEmpName = ""
                // Code 3001 means the record needs an approver: the next step id is stored and the
                // approver picker opens with request code 100, whose result resubmits.
                if (resultBean.code == 3001){
                    val toBeAudited = GsonUtils.toBean(result, AddFlowApplyResultBean::class.java)
                    addBeltWatchRequestBean?.NextStepID = toBeAudited.data.nextStepID.toString()
                    newHouseSearchFlowDeptInstance(this@CustomerAddBeltSeeActivity, toBeAudited, 100)
                }else{
                    AndTipDialogUtils.showTipDialogHandler(mContext, resultBean.msg, 3, false, 2000)
                }
            }
        }, bean.toHttpParams())
    }
    
    /**
     * Layout whose synthetic views (textHouse, textPerson, textBook, recycleViewHouse) are used in
     * this class.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_customer_beltwatch
    }

    /**
     * Results are handled only with RESULT_OK; the request code selects the branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == HouseSearchCode) { //房源选择页面回调
                // The house search result must contain "PropertyResultBean"; a null Intent or a
                // missing extra throws here.
                val responseBean = (if (data != null) data.getStringExtra("PropertyResultBean") else null)!!
                val listAboutHouse = GsonUtils.parseJsonArrayWithGson(responseBean, Array<AboutBeltListHouseResultBean>::class.java).toMutableList()
                // Merges by propertyCode: existing rows keep their edits and only new codes are
                // appended. Existing [A, B] with returned [B, C] gives [A, B, C]. Appended rows do
                // not get the default intention that initData applies.
                val listToChooseHouse = ArrayList<AboutBeltListHouseResultBean>()
                listToChooseHouse.addAll(houseAdapter.data)
                val size = listAboutHouse.size
                if (size > 0) {
                    for (i in 0 until size) {
                        var isFind = false
                        val size1 = listToChooseHouse.size
                        if (size1 > 0) {
                            for (j in 0 until size1) {
                                if (listAboutHouse[i].propertyCode == listToChooseHouse[j].propertyCode) {
                                    isFind = true
                                    break
                                }
                            }
                        }
                        if (!isFind) {
                            listToChooseHouse.add(listAboutHouse[i])
                        }
                    }
                }

                houseAdapter.setNewData(listToChooseHouse)
                textHouse.text = "已选择(${listToChooseHouse.size})"
            }else if (requestCode == 188) { //相册回调
                val selectedPhotos = if (data != null) {
                    data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                } else {
                    null
                }
                val listImage = ArrayList<BeltWatchInfoBookResultBean>()
                if (selectedPhotos != null) {
                    val startPos = (0 until selectedPhotos.size).iterator()
                    while (true) {
                        if (startPos.hasNext()) {
                            val it = startPos.next()
                            // Each picked path becomes an entry whose imagePath is copied from the
                            // bean's imageUrl, so httpUploadImage can read it at save time.
                            val bean = BeltWatchInfoBookResultBean(selectedPhotos[it].path.substring(0, selectedPhotos[it].path.lastIndexOf("/")),
                                    selectedPhotos[it].path)
                            bean.imagePath = bean.imageUrl
                            listImage.add(bean)
                        } else {
                            break
                        }
                    }
                }

                //倒序
                listImage.reverse()

                val list = customerBeltSeeDetailBookAdapter.data
                listImage.addAll(list)
                customerBeltSeeDetailBookAdapter.setNewData(listImage)
            }else if (requestCode == 1000){     //选择视频回调
                val videoBeanStr = if (data != null) data.getStringExtra("videoBean") else null
                val videoBean = GsonUtils.toBean(videoBeanStr, VideoBean::class.java)
                val videoPath = videoBean.videoPath
                // The limit is 1024 * 1024 * 500 = 524,288,000 bytes; a larger video leaves the
                // row unchanged.
                if (FileUtils.getFileLength(videoPath) > 1024 * 1024 * 500L) { //500M
                    ToastUtils.showShort("最大上传500M视频")
                    return
                }
                // The chosen video is written into the row that opened the chooser, and its
                // timestamp is formatted as the shoot date before the upload starts.
                houseAdapter.data[clickPosition].isLocal = 1
                houseAdapter.data[clickPosition].fileUrl = videoPath
                houseAdapter.data[clickPosition].localPath = videoPath
                houseAdapter.data[clickPosition].shootDate = AndTimeUtils.getFormatTime(TimeUtils.millis2Date(videoBean.videoTimestamp))
                houseAdapter.data[clickPosition].address = videoBean.videoAddress
                houseAdapter.data[clickPosition].device = videoBean.deviceType
                //上传视频
                uploadVideo(clickPosition, videoPath)
            }else if (requestCode == 100){          //提交申请节点信息回调
                // When an approver comes back, its code and "department-name" go into the stored
                // request; the request is sent again in both cases.
                val auditEmpInfo = if (data != null) data.getSerializableExtra("HouseSearchFlowDeptEmp") else null
                val deptEmployeeBean = auditEmpInfo as DefaultDeptEmpBean?
                if (deptEmployeeBean != null){
                    addBeltWatchRequestBean?.SetAuditEmpCode = deptEmployeeBean.EmpCode.toString()
                    addBeltWatchRequestBean?.SetAuditEmpName = "${deptEmployeeBean.DepartName}-${deptEmployeeBean.EmpName}"
                }
                httpAddBeltWatch(addBeltWatchRequestBean!!)
            }
        }
    }

    /**
     * Fetches the video upload signature in the background; until it arrives, uploadVideo ignores
     * requests.
     */
    private fun httpCloudSignature() {
        HttpSComm.httpCloudSignature(object : BaseCallBack<String>(){
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val signatureBean = GsonUtils.toBean(result, SignatureBean::class.java)
                signature = signatureBean.data.tencentCloudSignature
            }
        })
    }

    /**
     * Asks the server to convert the uploaded video file; the reply is not read.
     */
    fun httpCloudConvertVodFile(fileId: String?){
        if (fileId != null){
            HttpSComm.httpCloudConvertVodFile(object: BaseCallBack<String>(){}, fileId)
        }
    }

    //上传视频
    fun uploadVideo(position: Int, path: String) {
        if (signature.isNotEmpty()) {
            //已上传过的视频直接展示
            val localVideoUrl = VideoUrlUntils.getInstance().getVideoUrlFormVideoPath(path)
            // A stored URL for this path skips the upload and fills fileID and fileUrl directly.
            if (localVideoUrl.isNotEmpty()) {
                houseAdapter.data[position].fileID = VideoUrlUntils.getInstance().getVideoIdFormVideoPath(path)
                houseAdapter.data[position].fileUrl = VideoUrlUntils.getInstance().getVideoUrlFormVideoPath(path)
                houseAdapter.notifyItemChanged(position)
                ToastUtils.showShort("上传成功")
            } else {
                // isUpload = 1 blocks saving in RightAction until a completion or failure callback
                // resets it.
                houseAdapter.data[position].isUpload = 1 //上传中
                houseAdapter.data[position].progress = 0
                houseAdapter.notifyItemChanged(position)    //更新样式
                val txVideoAbout = TXVideoAbout()
                txVideoAbout.beginUpload(path, signature)
                txVideoAbout.callback = (object : TXVideoAbout.VideoLoadCallBack{
                    override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
                        // Callbacks act only if the row still exists and still holds this path, so
                        // a removed row or one that was given another video is left alone.
                        if (position < houseAdapter.data.size && houseAdapter.data[position].fileUrl == path) {
                            // Progress is on a 0 to 10 scale: 3 MB of 10 MB gives 3. It only moves
                            // forward.
                            val progress = (uploadBytes * 10 / totalBytes).toInt()
                            if (progress > houseAdapter.data[position].progress) {
                                houseAdapter.data[position].progress = progress
                                val tv = houseAdapter.getViewByPosition(recycleViewHouse, position, R.id.imageView) as QMUIProgressBar?
                                tv?.progress = progress
                            }
                        }
                    }

                    // Completion starts the conversion, stores id and URL for the path when not
                    // yet stored, and replaces the row's local path with the remote URL.
                    override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult?) {
                        ToastUtils.showShort("上传成功")
                        //控制已上传的视频是否需要转码
                        if (result?.videoId != null) {
                            httpCloudConvertVodFile(result.videoId)
                            //视频上传完成后保存视频id和url到本地
                            val saveVideoUrl = VideoUrlUntils.getInstance().getVideoUrlFormVideoPath(path)
                            if (saveVideoUrl.isEmpty()) {
                                val videoUrlInfo = VideoUrlInfo(result.videoId, FileUtils.getFileName(path), result.videoURL)
                                VideoUrlUntils.getInstance().saveVideoInfo(videoUrlInfo)
                            }

                            if (position < houseAdapter.data.size && houseAdapter.data[position].fileUrl == path) {
                                houseAdapter.data[position].isUpload = 0
                                houseAdapter.data[position].fileID = result.videoId
                                houseAdapter.data[position].fileUrl = result.videoURL
                                houseAdapter.notifyItemChanged(position)
                                val tv = houseAdapter.getViewByPosition(recycleViewHouse, position, R.id.imageView) as QMUIProgressBar?
                                tv?.progress = 0
                            }
                        }
                    }

                    // A failure clears the uploading flag so the row can be chosen again, without
                    // changing its video fields.
                    override fun onPublishFail(publishCode: Int) {
                        ToastUtils.showShort("上传失败")
                        if (position < houseAdapter.data.size && houseAdapter.data[position].fileUrl == path) {
                            houseAdapter.data[position].isUpload = 0
                            houseAdapter.notifyItemChanged(position)
                        }
                    }
                })
            }
        }
    }
}

/**
 * 添加带看
 */
fun newCustomerAddBeltSeeInstance(baseActivity: BaseActivity, inquiryCode: String, trade: Int,
    requestCode: Int, cityID: Int, systemTag: Int, inquiryNo: String = "", inquiryName: String = "", encryptTel: String = "") {
    // Short form for a new record: it passes an empty aboutToSeeCode and listHouse and no data, so
    // the page opens in new mode with no houses.
    newCustomerAddBeltSeeInstance(baseActivity, inquiryCode, trade, "", "", requestCode, cityID, systemTag,
        inquiryNo, inquiryName, encryptTel)
}

/**
 * Full launcher; passing data opens edit mode through the BeltWatchInfoResult extra, and the
 * listHouse JSON pre-fills the house list.
 */
fun newCustomerAddBeltSeeInstance(baseActivity: BaseActivity, inquiryCode: String, trade: Int,
    aboutToSeeCode: String, listHouse: String, requestCode: Int, cityID: Int, systemTag: Int,
    inquiryNo: String = "", inquiryName: String = "", encryptTel: String = "", data: BeltWatchInfoResultBean.Data?=null) {
    val nIntent = Intent(baseActivity, CustomerAddBeltSeeActivity::class.java)
    nIntent.putExtra("InquiryCode", inquiryCode)
    nIntent.putExtra("InquiryTrade", trade)
    nIntent.putExtra(AboutToSeeCodeJumpCode, aboutToSeeCode)
    // When data is null, an empty string is stored.
    nIntent.putExtra(BeltWatchCodeJumpCode, data?.beltWatchCode?.toString() ?: "")
    nIntent.putExtra("DeptEmployeeListCityID", cityID)
    nIntent.putExtra("DeptEmployeeListSystemTag", systemTag)
    nIntent.putExtra("listHouse", listHouse)
    nIntent.putExtra(InquiryNo, inquiryNo)
    nIntent.putExtra(InquiryName, inquiryName)
    nIntent.putExtra(EncryptTel, encryptTel)
    if (data!=null){
        nIntent.putExtra("BeltWatchInfoResult", data)
    }
    // The activity is started for a result under the caller's requestCode.
    baseActivity.startActivityForResult(nIntent, requestCode)
}

const val AddBeltSeeCode = 100
/**
 * These keys are used by the launcher when it writes the extras and by RightAction when it reads
 * them, so the two must stay equal.
 */
const val AboutToSeeCodeJumpCode = "AboutToSeeCodeJumpCode"
const val BeltWatchCodeJumpCode = "BeltWatchCodeJumpCode"
