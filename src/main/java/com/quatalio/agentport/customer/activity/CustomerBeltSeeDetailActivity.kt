/*
 * Shows one viewing record and lets the agent act on it. It takes the record code from the
 * launching intent or from a matching deep-link URI; for the deep link it first sends a logged-out
 * user to login. It then sets up the lists and listeners and requests the record. A successful
 * response is parsed into beltWatchInfoResultBean, and setData fills the header, tag chips,
 * five-slot star rows, house list, confirmation images and call recordings from it. Most click
 * handlers depend on that bean, so they do nothing, or throw on non-null assertions, until a load
 * has succeeded. Playback of recordings is coordinated through customerCallRecordAdapter's
 * position, progress and status fields, which playMedia, PlayVoiceNext, the seek-bar listener and
 * updateUI all read and write.
 */
package com.quatalio.agentport.customer.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.caojing.cameralibrary.bean.VideoBean
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseVoiceActivity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.userinterface.HttpRequest
import com.quatalio.agentport.customer.adapter.CustomerBeltHouseAdapter
import com.quatalio.agentport.customer.adapter.CustomerBeltSeeDetailBookAdapter
import com.quatalio.agentport.customer.adapter.CustomerCallRecordAdapter
import com.quatalio.agentport.customer.adapter.EvaluateAdapter
import com.quatalio.agentport.fkcamera.activity.newPicListInstance
import com.quatalio.agentport.house.activity.newHouseDetailInstance
import com.quatalio.agentport.house.adapter.HouseListTagAdapter
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.presenter.CallUpPresenter
import com.quatalio.agentport.network.presenter.ModifyStatusPresenter
import com.quatalio.agentport.network.scomm.requestbean.CallUpRequestBean
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.resultbean.BeltWatchInfoResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndFileUtils
import com.quatalio.agentport.utils.Constans
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.MessageToLandPageUtil
import com.quatalio.agentport.utils.RegularUtil
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.baselibrary.audio.MediaPlayerManager
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.quatalio.baselibrary.view.tagflowlayout.FlowLayout
import com.quatalio.baselibrary.view.tagflowlayout.TagAdapter
import com.luck.picture.lib.permissions.RxPermissions

import kotlinx.android.synthetic.main.activity_customer_beltwatch_detail.*

import java.text.SimpleDateFormat
import java.util.Locale
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.BaseAndUtils

//带看详情
class CustomerBeltSeeDetailActivity : BaseVoiceActivity() {
    /**
     * Last parsed response. It stays null until the first successful load, and a failed reload
     * leaves the previous value in place.
     */
    var beltWatchInfoResultBean: BeltWatchInfoResultBean? = null
    /**
     * Forwarded unchanged to the check screen opened from textBeltCheck.
     */
    var callTime = ""
    /**
     * Request code whose results onActivityResult ignores.
     */
    val JumpModifyCode = 1
    /**
     * Request code used when opening the check screen. Because it is 0, onActivityResult also
     * ignores any result that arrives with request code 0.
     */
    private var JumpBeltSeeCheckCode = 0
    /**
     * Key of the record to load. It starts empty, is set from the "BeltWatchCode" extra, and a
     * non-empty deep-link query parameter then overrides it.
     */
    private var BeltWatchCode = ""

    /**
     * Shared playback state for the recordings list: position is the active row (-1 for none),
     * progress is the seek value, and status is true while playing.
     */
    private val customerCallRecordAdapter = CustomerCallRecordAdapter(ConfigConsts.CallModule.Customer.callModule)
    private val customerBeltSeeDetailHouseAdapter = CustomerBeltHouseAdapter()
    private val customerBeltSeePinJiaAdapter = EvaluateAdapter()
    private val customerBeltSeePinJiaAdapter1 = EvaluateAdapter()    //看房评价
    /**
     * Filled in setData from propertyMatchStar, as five slots.
     */
    private val customerBeltSeePinJiaAdapter2 = EvaluateAdapter()
    private val customerBeltSeePinJiaAdapter3 = EvaluateAdapter()    //综合评价
    /**
     * Shows imageList. Tapping an item opens the whole set in the picture viewer.
     */
    private val customerBeltSeeDetailBookAdapter = CustomerBeltSeeDetailBookAdapter()
    /**
     * Chips built in setData from trade, purpose, grade, privacy, status and the optional
     * psychoNewHouse value.
     */
    private val houseListTagAdapter = HouseListTagAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_beltwatch_detail
    }

    /**
     * 更新UI
     */
    override fun updateUI(status: Int) {
        // Handles player states 0 (ended), 1 (playing), 2 (paused) and 3 (progress). Each branch
        // refreshes only the active row, with the "更新进度" payload, so the adapter can update that
        // row partially.
        when (status) {
            0 -> {
                LogUtils.d("结束")
                // The active position is saved before it is reset to -1. This lets the row that
                // just finished be refreshed; notifying after the reset would target -1.
                val position = customerCallRecordAdapter.position
                customerCallRecordAdapter.position = -1
                customerCallRecordAdapter.progress = 0
                customerCallRecordAdapter.status = false
                MediaPlayerManager.pause()
                // Stops the posted runnable, so nothing keeps updating the finished row.
                handler.removeCallbacks(runnable)
                customerCallRecordAdapter.notifyItemChanged(position, "更新进度")

            }
            1 -> {
                LogUtils.d("播放")
                customerCallRecordAdapter.status = true
                customerCallRecordAdapter.notifyItemChanged(customerCallRecordAdapter.position, "更新进度")
            }
            2 -> {
                LogUtils.d("暂停")
                customerCallRecordAdapter.status = false
                customerCallRecordAdapter.notifyItemChanged(customerCallRecordAdapter.position, "更新进度")
            }
            3 -> {
                LogUtils.d("进度====" + MediaPlayerManager.getProgress())
                customerCallRecordAdapter.progress = MediaPlayerManager.getProgress()
                customerCallRecordAdapter.notifyItemChanged(customerCallRecordAdapter.position, "更新进度")
            }
        }
    }

    override fun initVariables(bundle: Bundle?) {
        // Plain launches pass the code under this key; BeltWatchCodeJump holds the same string.
        val beltWatchCodeExtra = intent.getStringExtra("BeltWatchCode")
        if (beltWatchCodeExtra != null){
            BeltWatchCode = beltWatchCodeExtra
        }
        val uri = intent.data
        if (uri!=null){
            val url =uri.toString()
            // Case-sensitive substring match. Only deep links containing beltDetailUrl go through
            // the query-parameter and login handling below.
            if (url.contains(MessageToLandPageUtil.beltDetailUrl,false)){
                val beltWatchCode = uri.getQueryParameter("BeltWatchCode")
                if (beltWatchCode!=null&&!StringUtils.isEmpty(beltWatchCode)){
                    BeltWatchCode = beltWatchCode
                }
                // A logged-out user is sent to LoginActivity with toActivity 11 and the resolved
                // code. This activity finishes and returns before any view setup or request runs.
                if (!AndCommonUtils.IsLogin()){
                    val intent = Intent(this,LoginActivity::class.java)
                    intent.putExtra("toActivity", 11)
                    intent.putExtra("BeltWatchCode", BeltWatchCode)
                    startActivity(intent)
                    finish()
                    return
                }
            }
        }

        // Adapters and listeners are attached before the request, so setData always finds them in
        // place when the response arrives.
        initView()
        initListener()
        setTittile("带看详情")
        httpGetBeltWatchInfo()
    }

    fun initView() {
        // The four rating rows share one setup: horizontal, fixed size, with a white 10dp gap
        // between stars.
        recycleViewPinJia1.setHasFixedSize(true)
        recycleViewPinJia1.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycleViewPinJia1.addItemDecoration(DividerDecoration(Color.parseColor("#FFFFFF"), SizeUtils.dp2px(10f)))
        recycleViewPinJia1.adapter = customerBeltSeePinJiaAdapter1

        recycleViewPinJia2.setHasFixedSize(true)
        recycleViewPinJia2.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycleViewPinJia2.addItemDecoration(DividerDecoration(Color.parseColor("#FFFFFF"), SizeUtils.dp2px(10f)))
        recycleViewPinJia2.adapter = customerBeltSeePinJiaAdapter2

        recycleViewPinJia3.setHasFixedSize(true)
        recycleViewPinJia3.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycleViewPinJia3.addItemDecoration(DividerDecoration(Color.parseColor("#FFFFFF"), SizeUtils.dp2px(10f)))
        recycleViewPinJia3.adapter = customerBeltSeePinJiaAdapter3

        recycleViewPinJia.setHasFixedSize(true)
        recycleViewPinJia.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycleViewPinJia.addItemDecoration(DividerDecoration(Color.parseColor("#FFFFFF"), SizeUtils.dp2px(10f)))
        recycleViewPinJia.adapter = customerBeltSeePinJiaAdapter

        recycleViewMobile.setHasFixedSize(true)
        recycleViewMobile.layoutManager = LinearLayoutManager(this)
        // The divider thickness 1 is passed as-is here, while the other lists convert their sizes
        // from dp.
        recycleViewMobile.addItemDecoration(DividerDecoration(Color.parseColor("#EAEAEA"), 1))
        recycleViewMobile.adapter = customerCallRecordAdapter

        customerCallRecordAdapter.setCustomSeekBarTouchLisenter(object : CustomerCallRecordAdapter.CustomSeekBarTouchLisenter {
            // Dragging the seek bar on the active row sets the progress, seeks the player and
            // resumes. Dragging it on any other row only resets the currently active row's
            // progress to 0, if there is an active row.
            override fun backProgress(progress: Int, position: Int) {
                if (customerCallRecordAdapter.position == position) {
                    customerCallRecordAdapter.progress = progress
                    customerCallRecordAdapter.notifyItemChanged(position)
                    // The lambda passed to playProgress clears MediaPlayerManager's playing flag.
                    MediaPlayerManager.playProgress(progress) {
                        MediaPlayerManager.setIsPlaying(false)
                    }
                    ResumeMedia()
                    LogUtils.iTag("播放", "-------继续")
                } else {
                    if (customerCallRecordAdapter.position != -1) {
                        customerCallRecordAdapter.progress = 0
                        customerCallRecordAdapter.notifyItemChanged(customerCallRecordAdapter.position)
                    }
                }
            }

            override fun backClickPoint() {
                // Touching the seek point pauses playback until the drag ends in backProgress.
                PauseMedia()
            }

        })
        customerCallRecordAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.imageStatus -> {
                    // A row whose duration is "0" or empty, or whose url is empty, shows a toast
                    // and is not played.
                    if (customerCallRecordAdapter.data[position].duration.equals("0") || StringUtils.isEmpty(customerCallRecordAdapter.data[position].duration) || StringUtils.isEmpty(customerCallRecordAdapter.data[position].url)) {
                        ToastUtils.showShort("无带看核实录音")
                        return@setOnItemChildClickListener
                    }
                    // The permission request is asynchronous: playMedia runs later, in the
                    // subscribe callback, and only if both storage permissions are granted.
                    RxPermissions(this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe { granted ->
                                if (granted) {
                                    playMedia(position)
                                } else {
                                    ToastUtils.showShort("无权限")
                                }
                            }
                    // This runs right away, without waiting for the permission result. It only
                    // turns isClick from false to true, so once a row is tapped it stays true.
                    if (!customerCallRecordAdapter.data[position].isClick) {
                        customerCallRecordAdapter.data[position].isClick = !customerCallRecordAdapter.data[position].isClick
                    }
                }
            }
        }

        recycleViewBeltHouse.setHasFixedSize(true)
        recycleViewBeltHouse.layoutManager = LinearLayoutManager(this)
        recycleViewBeltHouse.addItemDecoration(DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(1f)))
        customerBeltSeeDetailHouseAdapter.setFlagStatus(1)
        recycleViewBeltHouse.adapter = customerBeltSeeDetailHouseAdapter
        customerBeltSeeDetailHouseAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.qmuiButton4 -> {
                    // Builds a play-only VideoBean from the tapped house row and opens the video
                    // screen with that row's fileID and fileUrl.
                    val videoBean = VideoBean()
                    videoBean.deviceType = customerBeltSeeDetailHouseAdapter.data[position].device
                    videoBean.videoAddress = customerBeltSeeDetailHouseAdapter.data[position].address
                    videoBean.videoPath = customerBeltSeeDetailHouseAdapter.data[position].fileUrl
                    if (customerBeltSeeDetailHouseAdapter.data[position].shootDate.isNotEmpty()) {
                        // Slashes are replaced so the value fits the "yyyy-MM-dd HH:mm" pattern;
                        // for example "yyyy/MM/dd HH:mm"-shaped text becomes "yyyy-MM-dd HH:mm".
                        // An empty shootDate leaves videoTimestamp at the bean's default.
                        videoBean.videoTimestamp = TimeUtils.string2Millis(customerBeltSeeDetailHouseAdapter.data[position].shootDate.replace("/", "-"), SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))
                    }
                    videoBean.isOnlyPlay = true
                    jumpTakeLookVideoActivity(this, customerBeltSeeDetailHouseAdapter.data[position].fileID, customerBeltSeeDetailHouseAdapter.data[position].fileUrl, videoBean)
                }
                R.id.content -> {
                    // Opens house detail, passing the tapped row's image view and forwarding this
                    // activity's FromCoerce extra.
                    newHouseDetailInstance(this, view.findViewById(R.id.imageViewHouse), customerBeltSeeDetailHouseAdapter.data[position].propertyCode, customerBeltSeeDetailHouseAdapter.data[position].private, fromCoerce = intent.getBooleanExtra("FromCoerce", false), isSharePool = customerBeltSeeDetailHouseAdapter.data[position].isSharePool)
                }
            }
        }

        recyclerViewLabel.setHasFixedSize(true)
        recyclerViewBook.setHasFixedSize(true)

        // Flexbox wraps the chips onto new lines instead of scrolling.
        recyclerViewLabel.layoutManager = FlexboxLayoutManager(this)
        recyclerViewLabel.adapter = houseListTagAdapter
        houseListTagAdapter.bgColor = R.color.item_label_bg
        houseListTagAdapter.textColor = R.color.item_label_text

        recyclerViewBook.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewBook.adapter = customerBeltSeeDetailBookAdapter
        customerBeltSeeDetailBookAdapter.emptyView = EmptyViewUtils.getNoDataView(this, "暂无带看确认书", false,50f,18f)
        customerBeltSeeDetailBookAdapter.setOnItemChildClickListener { adapter, view, position ->
            val photoList = mutableListOf<String>()
            // Every child click builds the full list of image URLs and opens the viewer at the
            // tapped index. For example, tapping the second of three images passes three URLs and
            // index 1.
            val size = customerBeltSeeDetailBookAdapter.data!!.size
            if (size > 0) {
                for (index in 0 until size) {
                    photoList.add(customerBeltSeeDetailBookAdapter.data!![index].imageUrl)
                }
            }
            newPicListInstance(mContext, photoList, position)
        }
    }


    /**
     * 播放声音
     */
    fun playMedia(position: Int) {
        // url1 is the numFilter result. It names the downloaded file and is the input to the
        // MIME-type check.
        val url = customerCallRecordAdapter.data[position].url
        val url1 = RegularUtil.numFilter(url)
        // Tapping the row that is already active only toggles pause and resume, based on status;
        // nothing is downloaded again.
        if (customerCallRecordAdapter.position == position) {
            if (customerCallRecordAdapter.status) {
                PauseMedia()
            } else {
                ResumeMedia()
            }
            return
        }
        // The url must contain '.'. The extension is kept with its dot, for example ".mp3", and is
        // appended to the cached file name.
        val substring = url.substring(url.lastIndexOf('.'))
        // If url1 has a known MIME type, the cache name is the url without its extension;
        // otherwise it is url1. The cache path is AudioPath + name + extension.
        val fileName: String = if (!StringUtils.isEmpty(AndFileUtils.getStringMIMEType(url1))) {
            url.substring(0, url.lastIndexOf('.'))
        } else {
            url1
        }
        if (FileUtils.isFileExists(Constans.File.AudioPath + fileName + substring)) {
            PlayVoiceNext(position, Constans.File.AudioPath + fileName + substring)
        } else {
            // When the file is not cached, it is downloaded into AudioPath as url1 plus the
            // extension. On completion the returned path is played; a failed download changes no
            // playback state.
            HttpDownLoad(url, url1 + substring, Constans.File.AudioPath, true, object : HttpRequest {
                override fun onComplete(result: String?) {
                    PlayVoiceNext(position, result!!)
                }

                override fun onError() {

                }

            })
        }
    }

    fun PlayVoiceNext(position: Int, path: String) {
        // Pauses whatever is playing and makes this row active. The previously active row is then
        // refreshed so its controls reset, and PlayMedia starts the new file.
        PauseMedia()
        val lastPosition = customerCallRecordAdapter.position
        customerCallRecordAdapter.position = position
        customerCallRecordAdapter.notifyItemChanged(lastPosition, "更新进度")
        //点击播放
        PlayMedia(path)
    }


    fun initListener() {
        // The expand and collapse toggle below reads recycleViewMobile.tag, not this tag. Its
        // initial null is not 1, so the first tap expands the list.
        layoutMobileImage.tag = 0
        // Serialises the current house rows to JSON and opens the add screen with request code
        // 100. Numbers missing from the record default to 0, and strings go through toStr.
        addClickListener(btnRelaunch, 1) {
            val json = GsonUtils.toJson(customerBeltSeeDetailHouseAdapter.data)
            newCustomerAddBeltSeeInstance(mContext,
                    inquiryCode = beltWatchInfoResultBean?.data?.inquiryCode.toStr(),
                    trade = beltWatchInfoResultBean?.data?.trade ?: 0,
                    aboutToSeeCode = "",
                    listHouse = json,
                    requestCode = 100,
                    cityID = beltWatchInfoResultBean?.data?.cityID ?: 0,
                    systemTag = beltWatchInfoResultBean?.data?.systemTag ?: 0,
                    inquiryNo = beltWatchInfoResultBean?.data?.inquiryNo.toStr(),
                    inquiryName = beltWatchInfoResultBean?.data?.inquiryName.toStr(),
                    data = beltWatchInfoResultBean?.data)
        }
        addClickListener(layoutMobileImage, 1) {
            if (recycleViewMobile.tag == 1) {
                recycleViewMobile.tag = 0
                imageMobile.setImageResource(R.mipmap.arrowdown)
                recycleViewMobile.visibility = View.GONE
                layoutMobileImage.text = "展开"
            } else {
                recycleViewMobile.tag = 1
                imageMobile.setImageResource(R.mipmap.arrowup)
                layoutMobileImage.text = "收起"
                recycleViewMobile.visibility = View.VISIBLE
            }

        }
        addClickListener(layoutCustomer, 1) {
            if (beltWatchInfoResultBean == null) return@addClickListener
            // Opens customer detail with inquiryCode converted by toIntNumNull.
            newCustomerDetailActivity(this@CustomerBeltSeeDetailActivity, beltWatchInfoResultBean?.data?.inquiryCode.toIntNumNull())
        }

        addClickListener(imageBeltCall, 1) {
            if (beltWatchInfoResultBean == null) return@addClickListener
            // This calls the belt-watch person's number. The button below calls the escort's
            // number.
            ApplyForPermission(CallBeltWatchPersonListener(this@CustomerBeltSeeDetailActivity), Manifest.permission.CALL_PHONE)
        }


        addClickListener(imageBeltCall1, 1) {
            if (beltWatchInfoResultBean == null) return@addClickListener
            ApplyForPermission(CallEscortPersonListener(this@CustomerBeltSeeDetailActivity), Manifest.permission.CALL_PHONE)

        }
        addClickListener(layoutCheckMemo, 1) {
            // Only a tag equal to 0 expands the memo. Any other tag, including the initial unset
            // one, collapses it and stores 0, so the next tap expands.
            if (textCheckMemo.tag == 0) {
                textCheckMemo.tag = 1
                textCheckMemo.visibility = View.VISIBLE
                imageCheckMemo.setImageResource(R.mipmap.arrowup)
            } else {
                textCheckMemo.tag = 0
                textCheckMemo.visibility = View.GONE
                imageCheckMemo.setImageResource(R.mipmap.arrowdown)
            }
        }
        addClickListener(textModify) {
            // Requires a loaded record with a non-null inquiryCode; the assertion throws
            // otherwise. OpenModifyMaintenanceAction receives the outcome of the maintainer-change
            // check.
            ModifyStatusPresenter().httpCheckChangeMaintainer(mContext as Activity, beltWatchInfoResultBean?.data?.inquiryCode!!, OpenModifyMaintenanceAction(this@CustomerBeltSeeDetailActivity))
        }
        addClickListener(textBeltCheck){
            // Does nothing before a successful load. It passes the whole bean, callTime and
            // request code 0.
            beltWatchInfoResultBean?.let {
                newCustomerBeltSeeCheckInstance(this,it,callTime,JumpBeltSeeCheckCode)
            }
        }
        addClickListener(textMobileCheck){
            // Requires both permission flags to pass and a loaded record. The request goes from
            // the agent's own mobile to inquiryTel, and every field asserted non-null below must
            // be present or the handler throws.
            if (PermissionConsts.isFlagToast("ky-look-beltcheck") && PermissionConsts.isFlagToast("ky-inq-calltel") && beltWatchInfoResultBean!=null){
                CallUpPresenter().httpCallUp(this@CustomerBeltSeeDetailActivity,CallUpRequestBean(
                        FromMobile = AndCommonUtils.getEmpInfoBean().mobile,
                        ToMobile = beltWatchInfoResultBean?.data?.inquiryTel!!,
                        CallModule = ConfigConsts.CallModule.Customer.callModule,
                        CallEnter = ConfigConsts.CallEnter.BeltCheck.callEnter,
                        ObjCode = beltWatchInfoResultBean?.data?.inquiryCode!!.toString(),
                        FlagPrivate = beltWatchInfoResultBean?.data?.flagPrivate!!,
                        CallEnterCode = beltWatchInfoResultBean?.data?.beltWatchCode?.toString()!!,
                        Trade = beltWatchInfoResultBean?.data?.trade!!,
                        CustomerName = beltWatchInfoResultBean?.data?.inquiryName!!
                ).toHttpParams(),CallTypeClickAction(this@CustomerBeltSeeDetailActivity))
            }
        }
    }


    //获取带看详情
    fun httpGetBeltWatchInfo() {
        // A success response is parsed and rendered. Any other result shows the server's msg in a
        // dialog and keeps whatever was shown before.
        HttpSInquiry.httpGetBeltWatchInfo(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                beltWatchInfoResultBean = GsonUtils.toBean(result, BeltWatchInfoResultBean::class.java)
                setData()
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                val bean = GsonUtils.toBean(result, BaseBean::class.java)
                AndTipDialogUtils.showTipDialogHandler(this@CustomerBeltSeeDetailActivity, bean.msg, 3, false, 2000L)
            }
        }, BeltWatchCode)
    }

    private fun setData() {
        val data = beltWatchInfoResultBean?.data
        // Runs after every successful load, including the reload after a relaunch. RESULT_OK is
        // set before the relaunch button is shown or hidden.
        PermissionConsts.isFlagNext("ky-look-checkagain") {
            setResult(RESULT_OK)
            ShowRelaunchButtonAction(data, this@CustomerBeltSeeDetailActivity).invoke()
        }

        tv_cusName.text = beltWatchInfoResultBean?.data?.inquiryName
        // String templates print null literally, so a missing inquiryNo shows "[null]".
        tv_cusNo.text = "[${beltWatchInfoResultBean?.data?.inquiryNo}]"
        tv_AboutSeePerSon.text = "${beltWatchInfoResultBean?.data?.beltWatchDepartName}-${beltWatchInfoResultBean?.data?.beltWatchPerson}"
        tv_AboutSeePerSon1.text = "${beltWatchInfoResultBean?.data?.escortDepartName?.trim()}-${beltWatchInfoResultBean?.data?.escortName?.trim()}"
        // Appends 次 to the count; for example, 3 shows "3次".
        tv_RegPerSon.text = "${beltWatchInfoResultBean?.data?.beltWatchTimes}次"

        // The first call button is hidden only when both beltWatchDepartName and beltWatchPerson
        // are empty.
        if (StringUtils.isEmpty(beltWatchInfoResultBean?.data?.beltWatchDepartName)) {
            if (StringUtils.isEmpty(beltWatchInfoResultBean?.data?.beltWatchPerson)) {
                imageBeltCall.visibility = View.GONE
            } else {
                imageBeltCall.visibility = View.VISIBLE
            }
        } else {
            imageBeltCall.visibility = View.VISIBLE
        }

        // The escort group is hidden when both trimmed names are empty. Otherwise the call button
        // shows only if escortPersontTel is non-empty.
        if (StringUtils.isEmpty(beltWatchInfoResultBean?.data?.escortDepartName?.trim()) && StringUtils.isEmpty(beltWatchInfoResultBean?.data?.escortName?.trim())) {
            groupPKR.visibility = View.GONE
            imageBeltCall1.visibility = View.GONE
        } else {
            groupPKR.visibility = View.VISIBLE
            if (StringUtils.isEmpty(beltWatchInfoResultBean?.data?.escortPersontTel)) {
                imageBeltCall1.visibility = View.GONE
            } else {
                imageBeltCall1.visibility = View.VISIBLE
            }
        }
        tv_AboutToSeeDate.text = beltWatchInfoResultBean?.data?.beltWatchDate
        textCheckStatus.text = beltWatchInfoResultBean?.data?.strCheckStatus
        textCheckMemo.text = beltWatchInfoResultBean?.data?.checkRemark
        if (StringUtils.isEmpty(beltWatchInfoResultBean?.data?.checkRemark)) {
            textCheckMemo.text = "无核实备注内容"
        }
        textBeltExplain.text = beltWatchInfoResultBean?.data?.remark
        // setNewData replaces each list outright, so a reload after a relaunch shows fresh rows
        // rather than adding to the old ones.
        customerCallRecordAdapter.setNewData(beltWatchInfoResultBean?.data?.callList)
        customerBeltSeeDetailHouseAdapter.setNewData(beltWatchInfoResultBean?.data?.propertyList)
        customerBeltSeeDetailBookAdapter.setNewData(beltWatchInfoResultBean?.data?.imageList)
        // Hides the confirmation-book section when the record has no images.
        if (customerBeltSeeDetailBookAdapter.data.isEmpty()) {
            groupsBook.visibility = View.GONE
        } else {
            groupsBook.visibility = View.VISIBLE
        }
        // A null propertyList shows "(null)".
        textBeltHouseSize.text = "(${beltWatchInfoResultBean?.data?.propertyList?.size})"
        layoutCallGroup.visibility = View.VISIBLE
        val tagList = mutableListOf<String>()
        // Nullable string concatenation prints null as text. The next three values are asserted
        // non-null, so a missing gradeName, flagPrivateName or statusName throws.
        tagList.add(beltWatchInfoResultBean?.data?.strTrade + beltWatchInfoResultBean?.data?.purposeName)
        tagList.add(beltWatchInfoResultBean?.data?.gradeName!!)
        tagList.add(beltWatchInfoResultBean?.data?.flagPrivateName!!)
        tagList.add(beltWatchInfoResultBean?.data?.statusName!!)

        // psychoNewHouse must be non-null because of the assertion, and it is added as a chip only
        // when non-empty.
        if (!StringUtils.isEmpty(beltWatchInfoResultBean?.data?.psychoNewHouse!!)) {
            tagList.add(beltWatchInfoResultBean?.data?.psychoNewHouse!!)
        }

        houseListTagAdapter.setNewData(tagList)

        val list = mutableListOf<Any>()
        var i = 0
        // The check comes after the add, so the list always has exactly five entries, with the
        // first evaluteStar set to true. For example, 3 gives true, true, true, false, false; 0
        // gives all false; and 5 or more gives all true.
        while (true) {
            if (i < beltWatchInfoResultBean?.data?.evaluteStar!!) {
                list.add(true)
            } else {
                list.add(false)
            }
            i++
            if (i >= 5) {
                break
            }
        }
        customerBeltSeePinJiaAdapter1.setNewData(list)


        val list2 = mutableListOf<Any>()
        var j = 0
        while (true) {
            // Same five-slot rule, filled from propertyMatchStar.
            if (j < beltWatchInfoResultBean?.data?.propertyMatchStar!!) {
                list2.add(true)
            } else {
                list2.add(false)
            }
            j++
            if (j >= 5) {
                break
            }
        }
        customerBeltSeePinJiaAdapter2.setNewData(list2)

        val list3 = mutableListOf<Any>()
        var k = 0
        while (true) {
            // Same five-slot rule, filled from watchOverAllStar.
            if (k < beltWatchInfoResultBean?.data?.watchOverAllStar!!) {
                list3.add(true)
            } else {
                list3.add(false)
            }
            k++
            if (k >= 5) {
                break
            }
        }
        customerBeltSeePinJiaAdapter3.setNewData(list3)

        // The evaluation remark section is shown only when evaluteRemark is non-empty.
        if (!StringUtils.isEmpty(beltWatchInfoResultBean?.data?.evaluteRemark)) {
            layoutPinJia.visibility = View.VISIBLE
            textPinJiaMemo.text = beltWatchInfoResultBean?.data?.evaluteRemark
        } else {
            textPinJiaMemo.text = "暂无评价"
            layoutPinJia.visibility = View.GONE
        }

        if (!StringUtils.isEmpty(beltWatchInfoResultBean?.data?.evaluteLabel)) {
            tagFlowLayoutPinJia.visibility = View.VISIBLE
            // Labels are split on commas, one chip per piece; for example, "a,b" gives two chips.
            // A new TagAdapter replaces the old one on each load.
            val evaluteLabelList = beltWatchInfoResultBean?.data?.evaluteLabel?.split(",")
            tagFlowLayoutPinJia.adapter = object : TagAdapter<String>(evaluteLabelList) {
                override fun getView(parent: FlowLayout?, position: Int, s: String): View {
                    val tv = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_label_top, tagFlowLayoutPinJia,
                                    false) as TextView

                    tv.text = s
                    return tv
                }
            }
        } else {
            tagFlowLayoutPinJia.visibility = View.GONE
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, and request codes 1 and 0 are skipped. Code 100
        // reloads the record. Code 1001 finishes with OK, but only when this screen was opened
        // with FromCoerce.
        if (resultCode == RESULT_OK && requestCode != JumpModifyCode && requestCode != JumpBeltSeeCheckCode) {
            if (requestCode == 100) {
                httpGetBeltWatchInfo()
            } else if (requestCode == 1001 && intent.getBooleanExtra("FromCoerce", false)) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}

fun newCustomerBeltSeeDetailInstance(baseFragment: BaseFragment, requestCode: Int, BeltWatchCode: String, fromCoerce: Boolean = false) {
    // Starts the activity from the fragment with FromCoerce, so the fragment receives the result
    // for requestCode.
    val intent = Intent(baseFragment.context, CustomerBeltSeeDetailActivity::class.java)
    intent.putExtra(BeltWatchCodeJump, BeltWatchCode)
    intent.putExtra("FromCoerce", fromCoerce)
    baseFragment.startActivityForResult(intent, requestCode)
}

fun newCustomerBeltSeeDetailInstance(activity: Activity, requestCode: Int, BeltWatchCode: String) {
    // Puts no FromCoerce extra, so getBooleanExtra falls back to false on the opened screen.
    val intent = Intent(activity, CustomerBeltSeeDetailActivity::class.java)
    intent.putExtra(BeltWatchCodeJump, BeltWatchCode)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}

/**
 * Its value equals the literal extra name that initVariables reads.
 */
const val BeltWatchCodeJump = "BeltWatchCode"
