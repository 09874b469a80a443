/*
 * Shows one property survey record, looked up by an exploration code that comes from an intent
 * extra or a deep-link query. A deep link reaches this screen only when the user is logged in;
 * otherwise it goes to login first. Setup wires three list adapters and a looping image carousel,
 * then starts the detail request. Its callback fills the label/value rows, picks the action
 * button's text and visibility from the status and survey type, and rebuilds the carousel. It then
 * chains a second request for the record history. The shared fangKanData read by the click
 * handlers is whatever the last detail response held, and a result for FangKangRequestCode reloads
 * it.
 */
package com.quatalio.agentport.fangkan.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fangkan.adapter.FangKanInfoAdapter
import com.quatalio.agentport.fangkan.adapter.FangKangRemarkAdapter
import com.quatalio.agentport.fangkan.adapter.HouseImageAndStatusAdapter
import com.quatalio.agentport.fangkan.bean.FangKangInfoBean
import com.quatalio.agentport.fangkan.bean.FangKangRecordBean
import com.quatalio.agentport.fangkan.bean.HouseImageAndStatusBean
import com.quatalio.agentport.fkcamera.activity.JumpTXPlayVideoActivity
import com.quatalio.agentport.house.bean.FangKanImageBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import io.dcloud.uniplugin.fk.FangKangDetailBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.MessageToLandPageUtil
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.show123HouseDialog
import com.quatalio.agentport.utils.startVrActivity
import com.quatalio.agentport.view.GyroscopeManager
import com.quatalio.baselibrary.utils.GsonUtils
import io.dcloud.uniplugin.fk.DSVOrientation
import io.dcloud.uniplugin.fk.InfiniteScrollAdapter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.activity_fangkang_details.*
import android.app.Activity
import com.quatalio.baselibrary.utils.BaseAndUtils

class FangKangDetailsActivity:BaseAndActivity() {
    /**
     * Stays 0 unless an intent extra or a non-empty deep-link query sets it, and is sent with both
     * the detail and the record requests.
     */
    private var explorationCode = 0
    /**
     * Wraps houseImageAndStatusAdapter so the carousel loops; realCurrentPosition maps the looping
     * position back to an index into that adapter's data.
     */
    internal lateinit var infiniteScrollAdapter:InfiniteScrollAdapter<BaseViewHolder>
    var stateAdapter = FangKanInfoAdapter()
    var infoAdapter = FangKanInfoAdapter()
    var remarkAdapter = FangKangRemarkAdapter()
    internal val houseImageAndStatusAdapter = HouseImageAndStatusAdapter()
    /**
     * Carousel items, cleared and rebuilt on every detail load, one entry per image in the
     * response.
     */
    val mHouseImageAndStatusBeans: MutableList<HouseImageAndStatusBean> = ArrayList()

    /**
     * Filled in the same loop and order as mHouseImageAndStatusBeans, so a carousel index is also
     * a valid index here for the image preview.
     */
    val fangKanImages: MutableList<FangKanImageBean> = ArrayList()
    var fangKanImageStrs: List<String> = ArrayList()

    /**
     * Each title is paired by index with the value at the same index in stateValueList or
     * infoValueList, so the value lists must be built with the same count and order.
     */
    var stateTittles = arrayOf("检查状态：",
        "录  入  人：")
    var infoTittles = arrayOf("房源编号：",
        "楼盘名称：",
        "交易类型：",
        "房源用途：",
        "户　　型：",
        "面　　积：",
        "小区地址：")
    var stateValueList: MutableList<String> = ArrayList()
    var infoValueList: MutableList<String> = ArrayList()
    var fangKanData = FangKangDetailBean.Data()
    /**
     * Carousel totals used by the position label: imageCount counts non-door items, menCount
     * counts door-photo items; both are reset before each rebuild.
     */
    private var imageCount = 0
    private var menCount = 0
    /**
     * Keeps the carousel item-changed listener from being added again when the detail reloads.
     */
    private var itemChangedListenerAdded = false
    override fun getLayoutId(): Int {
        return R.layout.activity_fangkang_details
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setTitleGone()
        // Default source of the code; a matching deep link below can replace it.
        explorationCode = intent.getIntExtra("ExplorationCode",0)

        // 处理通过链接跳转过来的参数
        val uri = intent.data
        LogUtils.d(uri?.toString())
        if (uri!=null){
            // Only links containing surveyDetailUrl are handled; a missing or empty
            // ExplorationCode query keeps the value read from the extra.
            if (uri.toString().contains(MessageToLandPageUtil.surveyDetailUrl)){

                val explorationCodeStr = uri.getQueryParameter("ExplorationCode")
                if (explorationCodeStr != null) {
                    if (!StringUtils.isEmpty(explorationCodeStr))
                    explorationCode = explorationCodeStr.toInt()
                }

                // 未登录时 去登录
                if (!AndCommonUtils.IsLogin()){
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("toActivity", 8)
                    intent.putExtra("ExplorationCode", explorationCode)
                    startActivity(intent)
                    finish()
                    return
                }
            }
        }

        rlFangKanState.layoutManager = LinearLayoutManager(this)
        rlFangKanRemark.layoutManager = LinearLayoutManager(this)
        rlFangKanInfo.layoutManager = LinearLayoutManager(this)
        rlFangKanState.adapter = stateAdapter
        rlFangKanInfo.adapter = infoAdapter
        rlFangKanRemark.adapter = remarkAdapter
        dslFangKanImage.setOrientation(DSVOrientation.HORIZONTAL)
        // The wrapper must be created before it becomes the carousel adapter, because the click
        // and item-changed handlers read its realCurrentPosition.
        infiniteScrollAdapter = InfiniteScrollAdapter.wrap(houseImageAndStatusAdapter)
        dslFangKanImage.adapter = infiniteScrollAdapter
        httpFangKanDetail()

        houseImageAndStatusAdapter.setOnItemClickListener { _, _, _ ->
            val adapterPosition = infiniteScrollAdapter.realCurrentPosition
            when (houseImageAndStatusAdapter.data[adapterPosition].subType) {
                11 -> {
                    //VR
                    startVrActivity(houseImageAndStatusAdapter.data[adapterPosition].imageUrl,
                        "VR看房 | ${fangKanData.buildingName} ${fangKanData.countF}室${fangKanData.countT}厅 ${fangKanData.mJ}${fangKanData.mJUnit}",
                        imageUrl = houseImageAndStatusAdapter.data[adapterPosition].largeImageUrl, shareLink = houseImageAndStatusAdapter.data[adapterPosition].imageUrl)
                }
                12 -> {
                    //Video
                    JumpTXPlayVideoActivity(
                        this,
                        houseImageAndStatusAdapter.data[adapterPosition].videoId,
                        houseImageAndStatusAdapter.data[adapterPosition].imageUrl,
                        houseImageAndStatusAdapter.data[adapterPosition].checkStatus,
                        houseImageAndStatusAdapter.data[adapterPosition].checkRemark,
                        houseImageAndStatusAdapter.data[adapterPosition].videoSign,
                        fangKanData.propertyCode
                    )
                }
                else -> {
                    //Image
                    jumpFangKanPreViewImage(
                        this,
                        fangKanImages,
                        fangKanData.imageList,
                        adapterPosition,
                        fangKanData.propertyCode.toString()
                    )
                }
            }
        }

        addClickListener(buttonFangKan){
            // Permission gate before any action: statuses 0 and 2 need "fy-explor-add", status 1
            // needs "fy-explor-appeal", and any other status skips the check; a failed check
            // returns here.
            when (fangKanData.status) {
                0 -> {
                    if (!PermissionConsts.isFlagToast("fy-explor-add"))
                        return@addClickListener
                }
                1 -> {
                    if (!PermissionConsts.isFlagToast("fy-explor-appeal"))
                        return@addClickListener
                }
                2 -> {
                    if (!PermissionConsts.isFlagToast("fy-explor-add"))
                        return@addClickListener
                }
            }

            when (fangKanData.explorationType) {
                1 -> {
                    // Type 1 opens the drag editor, and the last flag is false only when the
                    // status is 1.
                    jumpDragEditFangKanActivity(this, explorationCode, fangKanData.status != 1)
                }
                2 -> {
                    // For type 2, the video screen gets a summary built from the loaded detail,
                    // with mJ turned into a string.
                    var propertyCoverBean = PropertyDetailResultBean.Data()
                    propertyCoverBean.buildingName = fangKanData.buildingName
                    propertyCoverBean.purposeName = fangKanData.purposeName
                    propertyCoverBean.countF = fangKanData.countF
                    propertyCoverBean.countT = fangKanData.countT
                    propertyCoverBean.countW = fangKanData.countW
                    propertyCoverBean.mJ = fangKanData.mJ.toString()
                    propertyCoverBean.mJUnit = fangKanData.mJUnit
                    // Maps status to the video screen's entry state: 0→4, 1→3, 2→2; any other
                    // status passes 0.
                    var entryState = 0
                    when (fangKanData.status) {
                        0 -> {//进入时编辑
                            entryState = 4
                        }
                        1 -> {//进入时审批
                            entryState = 3
                        }
                        2 -> {//进入时驳回
                            entryState = 2
                        }
                    }
                    JumpVideoFangKanActivity(
                        this,
                        fangKanData.propertyCode,
                        explorationCode,
                        entryState,
                        propertyCoverBean
                    )
                }
                3 -> {
                    // Type 3 opens a dialog with the property and order codes as strings instead
                    // of a new screen.
                    show123HouseDialog(
                        fangKanData.propertyCode.toString(),
                        fangKanData.explorationOrderCode.toString())
                }
            }
        }

        addClickListener(ivFangKanBack){
            finish()
        }

        scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val distance = scrollY.toFloat() / (ivEmptyPic.height - titleBG.height)
            if (distance < 1) {
                titleBG.alpha = distance
                titleLine.alpha = distance
            } else {
                titleBG.alpha = 1F
                titleLine.alpha = 1F
            }
        }
    }

    /**
     * Fetches the detail under a progress dialog and rebuilds every section from the result; it
     * runs once at setup and again after a FangKangRequestCode result.
     */
    private fun httpFangKanDetail(){
        HttpSProperty.httpFangKangDeatil(object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            override fun onSuccessTwo(result: String) {
                var resultBean = GsonUtils.toBean(result, FangKangDetailBean::class.java)
                fangKanData = resultBean.data

                //查询房勘记录
                httpGetPropertyExplorationRecord(fangKanData.propertyCode)
                //回显的赋值操作
                stateValueList.clear()
                infoValueList.clear()
                stateValueList.add(fangKanData.statusName)
                stateValueList.add(fangKanData.creatorDepartName + "-" + fangKanData.creatorName)

                infoValueList.add(fangKanData.propertyNo)
                infoValueList.add(fangKanData.buildingName)
                infoValueList.add(fangKanData.tradeName)
                infoValueList.add(fangKanData.purposeName)
                // When all three counts are 0 the layout row shows "-"; otherwise, for example, 3,
                // 2, 1 gives "3室2厅1卫".
                if (fangKanData.countF == 0 && fangKanData.countT == 0 && fangKanData.countW == 0)
                    infoValueList.add("-")
                else
                    infoValueList.add(fangKanData.countF.toString() + "室" + fangKanData.countT + "厅" + fangKanData.countW + "卫")
                infoValueList.add(fangKanData.mJ.toString() + fangKanData.mJUnit)
                infoValueList.add(fangKanData.detailAddress)
                stateAdapter.setNewData(getFangKanBeans(stateTittles, stateValueList))
                infoAdapter.setNewData(getFangKanBeans(infoTittles, infoValueList))

                // A deleted record (isDel 1) hides the whole button bar and skips the status
                // handling below.
                if (fangKanData.isDel == 1) {
                    llButton.visibility = View.GONE
                } else {
                    var strName =  ""
                    // Only types 1 and 2 get a word for the button text; any other type leaves it
                    // empty.
                    when(fangKanData.explorationType ){
                        1 ->strName = "图片"
                        2 ->strName = "视频"
                    }
                    // Draft type 3 swaps the button for the waiting view; under review hides the
                    // bar for type 3 and otherwise shows an appeal button; rejected only changes
                    // the text. Statuses outside 0–2 leave the button as it was.
                    when (fangKanData.status) {//检查状态
                        0 -> { //草稿
                            if (fangKanData.explorationType == 3) {
                                buttonFangKan.visibility = View.GONE
                                awaitFangKan.visibility = View.VISIBLE
                            }
                            else {
                                buttonFangKan.text = "修改" + strName + "房勘"
                                buttonFangKan.visibility = View.VISIBLE
                                awaitFangKan.visibility = View.GONE
                            }
                        }
                        1 -> { //审核中
                            //360面对面看房时不可编辑
                            if (fangKanData.explorationType == 3)
                                llButton.visibility = View.GONE
                            else{
                                llButton.visibility = View.VISIBLE
                                buttonFangKan.text = strName + "房勘申诉"
                            }
                        }
                        2 -> { //拒绝
                            if (fangKanData.explorationType == 3)
                                buttonFangKan.text = "重拍/修改VR"
                            else
                                buttonFangKan.text = "重新上传$strName" + "房勘"
                        }
                    }

                    //关联房勘订单且非草稿时不可操作
                    if (fangKanData.status != 0 && fangKanData.explorationOrderCode != 0 && fangKanData.explorationType != 3) {
                        llButton.visibility = View.GONE
                    }
                }

                imageCount = 0
                menCount = 0

                fangKanImages.clear()
                mHouseImageAndStatusBeans.clear()
                // Flattens groups into single items; every image in a group with subTypeId 10 is a
                // door photo labelled "门头照-n" with a running n, and all the others count toward
                // imageCount.
                for (bean in fangKanData.imageList) {
                    for (houseImage in bean.fangKangImages) {
                        fangKanImages.add(houseImage)
                        if (bean.subTypeId == 10) {
                            menCount ++
                            mHouseImageAndStatusBeans.add(HouseImageAndStatusBean(houseImage.imageUrl,
                                houseImage.imageName, houseImage.largeImageUrl, houseImage.checkStatus, houseImage.isDel, houseImage.subType, "门头照-$menCount",houseImage.checkRemark,houseImage.videoSign))
                        }else{
                            imageCount++
                            mHouseImageAndStatusBeans.add(HouseImageAndStatusBean(houseImage.imageUrl,
                                houseImage.imageName, houseImage.largeImageUrl, houseImage.checkStatus, houseImage.isDel, houseImage.subType, checkRemark = houseImage.checkRemark, videoSign = houseImage.videoSign))
                        }
                    }
                }

                if (mHouseImageAndStatusBeans.size > 0) {
                    // Shows the carousel instead of the header placeholder; the placeholder turns
                    // INVISIBLE, not GONE, so its height stays usable by the scroll fade.
                    houseImageAndStatusAdapter.setNewData(mHouseImageAndStatusBeans)
                    ivEmptyPic.visibility = View.INVISIBLE
                    dslFangKanImage.visibility = View.VISIBLE
                    //第一组不是视频或VR时显示数字
                    if (fangKanData.imageList.size > 0){
                        // Hides the counter when the first group is VR (11) or video (12) and
                        // shows it otherwise.
                        if (fangKanData.imageList[0].subTypeId == 12 || fangKanData.imageList[0].subTypeId == 11){
                            buttonNum.visibility = View.GONE
                        }
                        else{
                            buttonNum.visibility = View.VISIBLE
                        }
                    }else{
                        buttonNum.visibility = View.GONE
                    }

                    // The listener is added once and reads menCount and imageCount fields, so it sees
                    // the latest totals. Door photos show their own "门头照-n" label, or a plain label
                    // if there is only one. Other items show their position among non-door items over imageCount.
                    if (!itemChangedListenerAdded) {
                    itemChangedListenerAdded = true
                    dslFangKanImage.addOnItemChangedListener { viewHolder, adapterPosition ->
                        if(mHouseImageAndStatusBeans[infiniteScrollAdapter.realCurrentPosition].subType == 10)
                            if (menCount > 1)
                                buttonNum.text = mHouseImageAndStatusBeans[infiniteScrollAdapter.realCurrentPosition].textMenTouZhao
                            else
                                buttonNum.text = "门头照"
                        else
                            buttonNum.text = (mHouseImageAndStatusBeans.take(infiniteScrollAdapter.realCurrentPosition).count { it.subType != 10 } + 1).toString() + "/" + imageCount
                    }
                    }
                } else {
                    // With no images, only the placeholder shows and the counter is hidden; the
                    // carousel view keeps its previous visibility.
                    ivEmptyPic.visibility = View.VISIBLE
                    buttonNum.visibility = View.GONE
                }
            }
        }, explorationCode)
    }

    /**
     * Pairs each title with the value at the same index, driven by the titles' length; the callers
     * pass 2 and 7 values for 2 and 7 titles.
     */
    internal fun getFangKanBeans(array: Array<String>, keyArray: List<String>): List<FangKangInfoBean> {
        val beans = ArrayList<FangKangInfoBean>()
        for (i in array.indices) {
            beans.add(FangKangInfoBean(array[i], keyArray[i]))
        }
        return beans
    }

    //查询房勘记录
    internal fun httpGetPropertyExplorationRecord(propertyCode: Int) {
        HttpSProperty.httpGetPropertyExplorationRecord(object :BaseCallBack<String>(){
            override fun onSuccessTwo(result: String) {
                var bean = GsonUtils.toBean(result,FangKangRecordBean::class.java)
                if (bean.data.isNotEmpty()){
                    groupRecodeView.visibility = View.VISIBLE
                    remarkAdapter.setNewData(bean.data)
                }
            }
        }, explorationCode,propertyCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for FangKangRequestCode reloads the detail, whatever the resultCode.
        if (requestCode == FangKangRequestCode){
            httpFangKanDetail()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration here is paired with unregistration in onPause, so the gyroscope listener is
        // active only while the screen is in the foreground.
        GyroscopeManager.getInstance().register(this)
    }

    override fun onPause() {
        super.onPause()
        GyroscopeManager.getInstance().unregister(this)
    }

}

/**
 * Launches the detail screen with the code under the same "ExplorationCode" extra key that
 * initVariables reads.
 */
fun jumpFangKangDetailsActivity(baseAndActivity: Activity, explorationCode: Int) {
    val intent = Intent(baseAndActivity, FangKangDetailsActivity::class.java)
    intent.putExtra("ExplorationCode", explorationCode)
    BaseAndUtils.JumpActivity(baseAndActivity, intent)
}
