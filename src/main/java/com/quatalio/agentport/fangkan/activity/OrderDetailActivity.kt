/*
 * Shows the details of one order identified by an exploration code and a house code, and lets the
 * user cancel, force-cancel or upload media for it. The codes come from intent extras, or from a
 * deep-link URI that also sends users who are not logged in to LoginActivity. initData asks
 * HttpSProperty for the details and stores the parsed PropertyExplorationOrderDetails in toBean.
 * The success callback fills the text views, rebuilds the image/video/VR tabs and sets which
 * bottom buttons show, then showinfo builds the image carousel and the video and VR previews. The
 * tab listener, upload and record handlers all read toBean, so they return early until the first
 * response arrives. A successful cancel, or RESULT_OK from a child screen, runs the request again
 * and sets RESULT_OK for the caller.
 */
package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.fangkan.adapter.PicAdapter
import com.quatalio.agentport.fkcamera.activity.JumpTXPlayVideoActivity
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.house.bean.FangKanImageBean
import com.quatalio.agentport.house.bean.FangKangBean
import com.quatalio.agentport.network.presenter.PropertyExplorationPresenter
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import io.dcloud.uniplugin.fk.PropertyExplorationOrderDetails
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.MessageToLandPageUtil
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.BottomSortListFragment
import com.quatalio.agentport.utils.fragment.EditDialogFragment
import com.quatalio.agentport.utils.getNetVideoBitmap
import com.quatalio.agentport.utils.orderUpload123Vr
import com.quatalio.agentport.utils.startVrActivity
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.agentport.utils.vrAnimationBottom
import com.quatalio.agentport.utils.vrAnimationTop
import com.quatalio.agentport.view.GyroscopeImageView
import com.quatalio.agentport.view.GyroscopeManager
import com.quatalio.agentport.view.GyroscopeTransFormation
import com.quatalio.agentport.view.xtab.XTabLayout
import com.quatalio.baselibrary.utils.GsonUtils
import io.dcloud.uniplugin.fk.DiscreteScrollView
import io.dcloud.uniplugin.fk.InfiniteScrollAdapter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.squareup.picasso.Picasso
import com.zhouyou.http.exception.ApiException

/**
 * The layout comes from getLayoutId; the base class calls initVariables, which sets the codes and
 * then builds the UI. The activity handles clicks on the four action views itself.
 */
class OrderDetailActivity : BaseAndActivity(), View.OnClickListener {

    /**
     * Defaults to 0 when the extra is missing; a deep link can overwrite it. The same value goes
     * to the detail request and to the cancel and upload calls.
     */
    private var explorationCode: Int = 0
    /**
     * Read under the "HouseCode" extra key, which is the HouseCode constant below; handled the
     * same way as explorationCode.
     */
    private var houseCode: Int = 0
    /**
     * Assigned only in the detail success callback, so code that can run before a response arrives
     * must check isInitialized first.
     */
    lateinit var toBean: PropertyExplorationOrderDetails
    /**
     * Holds one FangKangBean per group in the image status, each carrying that group's converted
     * images; it is passed to the image preview together with the flat list.
     */
    var imageList = mutableListOf<FangKangBean>()
    /**
     * Flat list of every converted image in carousel order, so index i here matches index i in
     * imagList.
     */
    var fangKanImageList = mutableListOf<FangKanImageBean>()
    /**
     * Scratch list that showinfo replaces for each group before attaching it to that group's
     * FangKangBean.
     */
    lateinit var fangKanImages: MutableList<FangKanImageBean>
    /**
     * Flat list of every Classify entry in the image groups; it is the carousel data, and its size
     * is the total in the position counter.
     */
    lateinit var imagList: MutableList<PropertyExplorationOrderDetails.Data.Statuses.ImageStatus.ImageLists.Classify>
    /**
     * Wraps picAdapter for endless scrolling; realCurrentPosition maps the wrapped position back
     * to an index in imagList.
     */
    private lateinit var infiniteScrollAdapter: InfiniteScrollAdapter<BaseViewHolder>
    lateinit var picAdapter: PicAdapter
    /**
     * Order matters: extras first, then deep-link values override them, then the login check,
     * which finishes before initView and initData can run.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        explorationCode = intent.getIntExtra("ExplorationCode", 0)
        houseCode = intent.getIntExtra("HouseCode", 0)

        val intent = intent
        val data = intent.data
        if (data != null) {
            val scheme = data.toString()
            // Only URIs containing orderDetailUrl count as a deep link; any other intent data is
            // ignored and the extras stay in effect.
            if (scheme.contains(MessageToLandPageUtil.orderDetailUrl)) {
                val ExplorationOrderCode = data.getQueryParameter("ExplorationOrderCode")
                val PropertyCode = data.getQueryParameter("PropertyCode")
                // Both codes are replaced only when ExplorationOrderCode is present and non-empty.
                // For example, a query of ExplorationOrderCode=12&PropertyCode=34 gives
                // explorationCode 12 and houseCode 34.
                if (ExplorationOrderCode != null && !StringUtils.isEmpty(ExplorationOrderCode)) {
                    explorationCode = ExplorationOrderCode.toIntNumNull()
                    houseCode = PropertyCode.toIntNumNull()
                }
                // Login is checked only on the deep-link path; a launch through the extras goes
                // straight to loading.
                if (!AndCommonUtils.IsLogin()) {//未登录
                    val linkPageIntent = Intent(this, LoginActivity::class.java)
                    // The already-parsed codes travel with toActivity 15 to the login screen, and
                    // this activity then closes without loading anything.
                    linkPageIntent.putExtra("toActivity", 15)
                    linkPageIntent.putExtra("ExplorationCode", explorationCode)
                    linkPageIntent.putExtra("HouseCode", houseCode)
                    startActivity(linkPageIntent)
                    finish()
                    return
                }
            }
        }
        setTittile("订单详情")
        initView()
        initData()
    }

    /**
     * Registers the click listeners and the tab listener. The tab listener swaps the lower panel
     * between image, video and VR content based on the tab's tag.
     */
    fun initView() {
        findViewById<TextView>(R.id.record).setOnClickListener(this)
        findViewById<QMUIRoundButton>(R.id.cancel).setOnClickListener(this)
        findViewById<QMUIRoundButton>(R.id.forceCancel).setOnClickListener(this)
        findViewById<QMUIRoundButton>(R.id.upload).setOnClickListener(this)

        findViewById<XTabLayout>(R.id.xTabLayout).addOnTabSelectedListener(object :
            XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Tabs are added in the detail success callback, but the guard keeps a tab event
                // that arrives before the first response from reading an unassigned toBean.
                if (!this@OrderDetailActivity::toBean.isInitialized) return
                // Tags 1, 2 and 3 are image, video and VR, as set when the tabs are built. For
                // each kind, an empty list hides cheak_info and shows the bgcolor placeholder.
                if (tab?.tag == 1) {
                    if (!toBean.data.statuses.imageStatus.imageLists.isEmpty()) {
                        findViewById<ConstraintLayout>(R.id.cheak_info).visibility =
                            View.VISIBLE
                        findViewById<DiscreteScrollView>(R.id.recycleViewImage).visibility =
                            View.VISIBLE
                        // INVISIBLE hides the placeholder but keeps its layout space, so the
                        // content shown over it does not shift.
                        findViewById<QMUIRoundLinearLayout>(R.id.bgcolor).visibility =
                            View.INVISIBLE
                    } else {
                        findViewById<ConstraintLayout>(R.id.cheak_info).visibility =
                            View.GONE
                        findViewById<QMUIRoundLinearLayout>(R.id.bgcolor).visibility =
                            View.VISIBLE
                    }
                    findViewById<Group>(R.id.groupVideoIcon).visibility = View.GONE
                    findViewById<Group>(R.id.groupVrIcon).visibility = View.GONE
                    findViewById<TextView>(R.id.chackStatus).text =
                        toBean.data.statuses.imageStatus.statusName
                    findViewById<TextView>(R.id.chackName).text =
                        toBean.data.statuses.imageStatus.departName + "-" + toBean.data.statuses.imageStatus.name
                } else if (tab?.tag == 2) {
                    // Only the image tab uses the carousel, so both the video and VR branches hide
                    // it.
                    findViewById<DiscreteScrollView>(R.id.recycleViewImage).visibility =
                        View.GONE
                    if (!toBean.data.statuses.videoStatus.imageLists.isEmpty()) {
                        findViewById<ConstraintLayout>(R.id.cheak_info).visibility =
                            View.VISIBLE
                        findViewById<Group>(R.id.groupVideoIcon).visibility = View.VISIBLE
                        findViewById<QMUIRoundLinearLayout>(R.id.bgcolor).visibility =
                            View.INVISIBLE
                        findViewById<TextView>(R.id.chackStatus).text =
                            toBean.data.statuses.videoStatus.statusName
                        findViewById<TextView>(R.id.chackName).text =
                            toBean.data.statuses.videoStatus.departName + "-" + toBean.data.statuses.videoStatus.name
                    } else {
                        findViewById<ConstraintLayout>(R.id.cheak_info).visibility =
                            View.GONE
                        findViewById<QMUIRoundLinearLayout>(R.id.bgcolor).visibility =
                            View.VISIBLE
                    }
                    findViewById<Group>(R.id.groupVrIcon).visibility = View.GONE
                } else if (tab?.tag == 3) {
                    findViewById<DiscreteScrollView>(R.id.recycleViewImage).visibility =
                        View.GONE
                    findViewById<Group>(R.id.groupVideoIcon).visibility = View.GONE
                    // The VR list is also checked for null here; the image and video branches only
                    // call isEmpty.
                    if (toBean.data.statuses.vRStatus.imageLists == null || toBean.data.statuses.vRStatus.imageLists.isEmpty()) {
                        findViewById<ConstraintLayout>(R.id.cheak_info).visibility =
                            View.GONE
                        findViewById<QMUIRoundLinearLayout>(R.id.bgcolor).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<ConstraintLayout>(R.id.cheak_info).visibility =
                            View.VISIBLE
                        // With VR content present, bgcolor is left VISIBLE here, while the image
                        // and video branches make it INVISIBLE.
                        findViewById<QMUIRoundLinearLayout>(R.id.bgcolor).visibility =
                            View.VISIBLE
                        findViewById<Group>(R.id.groupVrIcon).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.chackStatus).text =
                            toBean.data.statuses.vRStatus.statusName
                        findViewById<TextView>(R.id.chackName).text =
                            toBean.data.statuses.vRStatus.departName + "-" + toBean.data.statuses.vRStatus.name
                    }
                }

            }

            // Unselect and reselect need no work because each selection sets every affected view
            // again.
            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }
        })
    }

    /**
     * Starts all lists and the adapter afresh, so a reload after cancel or upload replaces content
     * instead of appending. For example, groups of 3 and 2 images give 5 entries in imagList and
     * fangKanImageList and 2 beans in imageList.
     */
    fun showinfo(toBean: PropertyExplorationOrderDetails) {
        picAdapter = PicAdapter()
        imagList = mutableListOf()
        fangKanImageList = mutableListOf()
        imageList = mutableListOf()


        for (value in toBean.data.statuses.imageStatus.imageLists) {
            fangKanImages = mutableListOf()
            for (k in value.classifyList) {
                imagList.add(k)
                // The converted bean goes into the current group's list; a second conversion of
                // the same Classify goes into the flat list.
                val fangKanImageBean = k.chageToFangKanImageBean(k)
                fangKanImages.add(fangKanImageBean)
                fangKanImageList.add(k.chageToFangKanImageBean(k))
            }
            val fangKangBean = value.changToFangKangBean(value)
            // Each group bean gets its own image list, which was built fresh at the top of this
            // loop.
            fangKangBean.fangKangImages = fangKanImages
            imageList.add(fangKangBean)
        }
        picAdapter.setNewData(imagList)

        // A new wrapper is set on every call, so the listeners below read whichever adapter is
        // current.
        infiniteScrollAdapter = InfiniteScrollAdapter.wrap(picAdapter)
        findViewById<DiscreteScrollView>(R.id.recycleViewImage).setHasFixedSize(true)
        findViewById<DiscreteScrollView>(R.id.recycleViewImage).adapter = infiniteScrollAdapter

        // The clicked position is ignored; the preview opens at the item currently centred in the
        // carousel, as reported by realCurrentPosition.
        picAdapter.setOnItemClickListener { _, _, _ ->
            if (imagList.size <= 0) return@setOnItemClickListener
            jumpFangKanPreViewImage(
                this,
                fangKanImageList,
                imageList,
                infiniteScrollAdapter.realCurrentPosition,
                toBean.data.propertyCode.toString()
            )
        }
        // Updates the counter whenever the centred item changes. For example, real position 0 with
        // 5 images shows "1/5".
        findViewById<DiscreteScrollView>(R.id.recycleViewImage).addOnItemChangedListener { viewHolder, adapterPosition ->
            findViewById<QMUIRoundButton>(R.id.buttonNum)
                .setText(((infiniteScrollAdapter.realCurrentPosition) + 1).toString() + "/" + imagList.size)
        }
        // Only the first entry of the first video group is used, both for the thumbnail and for
        // playback, so that group must have at least one entry.
        if (!toBean.data.statuses.videoStatus.imageLists.isEmpty()) {
            findViewById<ImageView>(R.id.videoOrVr).getNetVideoBitmap(
                toBean.data.statuses.videoStatus.imageLists[0].classifyList[0].imageUrl
            )
            // Captured once here, so the click opens the video that was current at this showinfo
            // call.
            val classify = toBean.data.statuses.videoStatus.imageLists[0].classifyList[0]
            findViewById<ImageView>(R.id.videoOrVr).setOnClickListener {
                JumpTXPlayVideoActivity(
                    this,
                    classify.imageName,
                    classify.imageUrl,
                    classify.checkStatus,
                    classify.checkRemark,
                    classify.videoSign,
                    toBean.data.propertyCode
                )
            }
            // Status 1 shows the compliant icon and 2 the non-compliant one; any other status
            // leaves the icon as it was.
            when (toBean.data.statuses.videoStatus.status) {
                1 -> GlideUtils.showNormalCenterCropImage(
                    "",
                    findViewById<ImageView>(R.id.video_status), R.mipmap.icon_compliance
                )
                2 -> GlideUtils.showNormalCenterCropImage(
                    "",
                    findViewById<ImageView>(R.id.video_status), R.mipmap.icon_not_compliance
                )
            }

        }
        if (!toBean.data.statuses.vRStatus.imageLists.isEmpty()) {
            when (toBean.data.statuses.vRStatus.status) {
                1 -> GlideUtils.showNormalCenterCropImage(
                    "",
                    findViewById<ImageView>(R.id.vrStatus), R.mipmap.icon_compliance
                )
                2 -> GlideUtils.showNormalCenterCropImage(
                    "",
                    findViewById<ImageView>(R.id.vrStatus), R.mipmap.icon_not_compliance
                )
            }
            // Starts the animations on the two VR overlay images whenever VR content exists.
            findViewById<ImageView>(R.id.ivVrTop).vrAnimationTop()
            findViewById<ImageView>(R.id.ivVrBottom).vrAnimationBottom()
            // The preview loads imageName, not imageUrl, into the gyroscope view. The
            // transformation is sized from the x750 and y562 dimensions, and defaltimg covers both
            // loading and failure.
            if (toBean.data.statuses.vRStatus.imageLists[0].classifyList[0].imageName.isNotEmpty()) {
                Picasso.get()
                    .load(toBean.data.statuses.vRStatus.imageLists[0].classifyList[0].imageName)
                    .placeholder(R.mipmap.defaltimg)
                    .error(R.mipmap.defaltimg)
                    .transform(
                        GyroscopeTransFormation(
                            mContext.resources.getDimensionPixelSize(R.dimen.x750),
                            mContext.resources.getDimensionPixelSize(R.dimen.y562)
                        )
                    )
                    .into(findViewById<GyroscopeImageView>(R.id.vrImageView))
            }
            findViewById<GyroscopeImageView>(R.id.vrImageView).setOnClickListener {
                // Read again on each click, so it follows the toBean this showinfo call received.
                val classify = toBean.data.statuses.vRStatus.imageLists[0].classifyList[0]
                // The title joins building name, rooms, halls and area. For example, building "A",
                // countF 3, countT 2, mJ 89 and unit "㎡" give "VR看房 | A 3室2厅 89㎡".
                startVrActivity(
                    classify.imageUrl,
                    "VR看房 | " + toBean.data.buildingName + " " + toBean.data.countF + "室" +
                            toBean.data.countT + "厅 " + toBean.data.mJ + toBean.data.mJUnit,
                    imageUrl = classify.largeImageUrl,
                    shareLink = classify.imageUrl
                )
            }
        }
    }


    /**
     * The gyroscope stays registered only while the screen is in the foreground; onPause undoes
     * this.
     */
    override fun onResume() {
        super.onResume()
        GyroscopeManager.getInstance().register(this)
    }

    override fun onPause() {
        super.onPause()
        GyroscopeManager.getInstance().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.order_detail_activity
    }

    /**
     * Used for the first load and for every refresh after cancel, force cancel or a child screen
     * returning RESULT_OK.
     */
    fun initData() {
        httpGetPropertyExplorationOrderDetails()
    }

    /**
     * Ignores the click when AndUtils.singleClick(500) returns false; otherwise the view id picks
     * the action.
     */
    override fun onClick(v: View?) {
        if (!AndUtils.singleClick(500)) return
        when (v?.id) {
            R.id.cancel -> {
                // The cancel dialog is built inside the block given to isFlagNextToast with the
                // cancel permission key.
                PermissionConsts.isFlagNextToast("fy-exploro-cancelorder") {
                    //取消
                    EditDialogFragment(this)
                        .setTextLength(100)
                        .setTitle("取消原因")
                        .setToastMsg("最多输入100字")
                        .setContent("")
                        .setOkextListener(object : EditDialogFragment.OnDialogClickListener {
                            override fun onClick(dialog: Dialog, content: String, wordNum: Int) {
                                // An empty reason shows a toast and returns without closing the
                                // dialog, so the user can type one.
                                if (content.isEmpty()) {
                                    ToastUtils.showShort("请填写取消原因")
                                    return
                                }
                                // Operation type 1 marks a normal cancel; the force-cancel branch
                                // sends 2 with the same code arguments.
                                PropertyExplorationPresenter().httpUpdataPropertyExplorationOrder(
                                    this@OrderDetailActivity,
                                    1,
                                    explorationCode,
                                    content,
                                    houseCode
                                ) {
                                    ToastUtils.showShort(it.msg)
                                    // Only code 2000 reloads the details, marks the result OK for
                                    // the caller and closes the dialog. Other codes leave the
                                    // dialog open after showing the message.
                                    if (it.code == 2000) {
                                        initData()
                                        setResult(Activity.RESULT_OK)
                                        dialog.dismiss()
                                    }
                                }
                            }
                        })
                        .show()
                }
            }
            // Same flow as cancel, but with the force-cancel permission key, its own title and
            // operation type 2.
            R.id.forceCancel -> {
                PermissionConsts.isFlagNextToast("fy-exploro-forcedcancel") {
                    EditDialogFragment(this)
                        .setTextLength(100)
                        .setTitle("强制取消")
                        .setToastMsg("最多输入100字")
                        .setContent("")
                        .setOkextListener(object : EditDialogFragment.OnDialogClickListener {
                            override fun onClick(dialog: Dialog, content: String, wordNum: Int) {
                                if (content.isEmpty()) {
                                    ToastUtils.showShort("请填写强制取消原因")
                                    return
                                }
                                PropertyExplorationPresenter().httpUpdataPropertyExplorationOrder(
                                    this@OrderDetailActivity,
                                    2,
                                    explorationCode,
                                    content,
                                    houseCode
                                ) {
                                    ToastUtils.showShort(it.msg)
                                    if (it.code == 2000) {
                                        initData()
                                        setResult(Activity.RESULT_OK)
                                        dialog.dismiss()
                                    }
                                }
                            }
                        })
                        .show()
                }
            }
            R.id.upload -> {
                // Upload options depend on the order's types and statuses, so nothing happens
                // before the details load.
                if (!::toBean.isInitialized) return
                PermissionConsts.isFlagNextToast("fy-exploro-upload") {
                    //上传
                    val picAdapter =
                        BaseAreaAdapter()
                    var picSelect = BaseOptionBean(mutableListOf(), "上传图片房勘", "0")
                    var videoSelect = BaseOptionBean(mutableListOf(), "上传视频房勘", "1")
                    var VrSelect = BaseOptionBean(mutableListOf(), getString(R.string.vrfangkan), "2")
                    val sortList = mutableListOf<BaseOptionBean>()
                    // An option is listed only when its type is nonzero and its status is not 1,
                    // the same test that decides whether the upload button shows. The option
                    // value, not its position, is used later, because entries can be skipped.
                    if (toBean.data.imageType != 0 && toBean.data.statuses.imageStatus.status != 1)
                        sortList.add(picSelect)
                    if (toBean.data.videoType != 0 && toBean.data.statuses.videoStatus.status != 1)
                        sortList.add(videoSelect)
                    if (toBean.data.vRType != 0 && toBean.data.statuses.vRStatus.status != 1)
                        sortList.add(VrSelect)
                    picAdapter.setNewData(sortList)
                    BottomSortListFragment(this, picAdapter as BaseQuickAdapter<BaseOptionBean, BaseViewHolder>)
                        .setOnSortListener(object :
                            BottomSortListFragment.OnSortSelectListener {
                            override fun onSelect(dialog: Dialog, position: Int) {
                                // Copies the listed order fields into a
                                // PropertyDetailResultBean.Data for the upload screens to use.
                                var houseBean = PropertyDetailResultBean.Data()
                                houseBean.buildingName = toBean.data.buildingName
                                houseBean.purposeName = toBean.data.purposeName
                                houseBean.countF = toBean.data.countF
                                houseBean.countT = toBean.data.countT
                                houseBean.countW = toBean.data.countW
                                houseBean.mJ = toBean.data.mJ
                                houseBean.mJUnit = toBean.data.mJUnit
                                houseBean.purpose = toBean.data.purpose
                                houseBean.trade = toBean.data.trade
                                houseBean.propertyCode = toBean.data.propertyCode
                                houseBean.buildingCode = toBean.data.buildingCode
                                // Picks the action from the value stored in the option. For
                                // example, with only the video and VR options listed, position 0
                                // is value "1".
                                when (picAdapter.data[position].value) {
                                    "0" -> {
                                        // The first sheet is closed before the second sheet, with
                                        // the shoot and gallery choices, opens.
                                        dialog.dismiss()
                                        showBottomPic(object :
                                            BottomSortListFragment.OnSortSelectListener {
                                            override fun onSelect(dialog: Dialog, position: Int) {
                                                // The value is 2 when the image status has a nonzero
                                                // explorationCode and status 0, and 0 otherwise;
                                                // both choices send it.
                                                val isReUpload =
                                                    if (toBean!!.data.statuses.imageStatus.explorationCode != 0 && toBean!!.data.statuses.imageStatus.status == 0) 2 else 0
                                                // Position 0 is shooting and 1 is the gallery,
                                                // matching the order in showBottomPic; only
                                                // uploadLibrary differs between them.
                                                when (position) {
                                                    0 -> {
                                                        //拍摄
                                                        jumpOrderFangKanActivity(
                                                            this@OrderDetailActivity,
                                                            explorationCode!!,
                                                            toBean!!.data.creator,
                                                            toBean!!.data.creatorDepartCode,
                                                            houseBean!!,
                                                            uploadLibrary = false,
                                                            isReUpload = isReUpload
                                                        )
                                                    }
                                                    1 -> {
                                                        //图库上传
                                                        jumpOrderFangKanActivity(
                                                            this@OrderDetailActivity,
                                                            explorationCode!!,
                                                            toBean!!.data.creator,
                                                            toBean!!.data.creatorDepartCode,
                                                            houseBean!!,
                                                            uploadLibrary = true,
                                                            isReUpload = isReUpload
                                                        )
                                                    }
                                                }
                                                dialog.dismiss()
                                            }
                                        })
                                    }
                                    "1" -> {
                                        // Video upload uses a Boolean for the same test the image
                                        // branch turns into 2 or 0.
                                        val isReUpload =
                                            if (toBean.data.statuses.videoStatus.explorationCode != 0 && toBean.data.statuses.videoStatus.status == 0) true else false
                                        jumpVideoOrderFangKanActivity(
                                            this@OrderDetailActivity,
                                            explorationCode!!,
                                            toBean!!.data.creator,
                                            toBean!!.data.creatorDepartCode,
                                            houseCode!!,
                                            houseBean!!,
                                            isReUpload = isReUpload
                                        )
                                        dialog.dismiss()
                                    }
                                    "2" -> {
                                        //VR
                                        this@OrderDetailActivity.orderUpload123Vr(
                                            if (toBean.data.vRType == 1) {
                                                if (toBean.data.statuses.vRStatus.status == 2) 4//非法
                                                else if (toBean.data.statuses.vRStatus.status == 0) {
                                                    if (toBean.data.statuses.vRStatus.explorationCode == 0) 1 else 2//第一次上传  or 重新上传
                                                } else 0
                                            } else 0,
                                            toBean.data.propertyCode.toString(),
                                            toBean.data.explorationOrderCode.toString()
                                        )
                                        dialog.dismiss()
                                    }
                                }

                            }
                        }).show()
                }
            }
            R.id.record -> {
                if (!::toBean.isInitialized) return
                // Opens the operating-data screen with the loaded order data.
                JumpTOOperatingDataActivity(this, toBean.data)
            }
        }
    }

    /**
     * The result of this request drives the whole screen: success fills everything, a non-success
     * reply only shows its message, and an error swaps the content for errorView.
     */
    private fun httpGetPropertyExplorationOrderDetails() {
        HttpSProperty.getPropertyExplorationOrderDetails(object :
            BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val toBean = GsonUtils.toBean(
                    result,
                    PropertyExplorationOrderDetails::class.java
                ) as PropertyExplorationOrderDetails
                // Stored before any view is filled, so tab events fired by addTab below already
                // see the new data.
                this@OrderDetailActivity.toBean = toBean
                findViewById<TextView>(R.id.sysOrderName).text =
                    if (this@OrderDetailActivity.toBean.data.orderStatusName.isEmpty()) "" else "（" + this@OrderDetailActivity.toBean.data.orderStatusName + "）"
                findViewById<TextView>(R.id.order_value).text =
                    this@OrderDetailActivity.toBean.data.creatorDepartName + "-" + this@OrderDetailActivity.toBean.data.creatorName + "（" + this@OrderDetailActivity.toBean.data.creatorMobile + "）"
                findViewById<TextView>(R.id.fk_type_value).text =
                    this@OrderDetailActivity.toBean.data.orderTypeName
                findViewById<TextView>(R.id.start_tiem_value).text =
                    this@OrderDetailActivity.toBean.data.createDate
                findViewById<TextView>(R.id.end_tiem_value).text =
                    this@OrderDetailActivity.toBean.data.remark
                findViewById<TextView>(R.id.photo_name_value).text =
                    this@OrderDetailActivity.toBean.data.photoGrapherDepartName + "-" + this@OrderDetailActivity.toBean.data.photoGrapherName + "（" + this@OrderDetailActivity.toBean.data.photoGrapherMobile + "）"

                findViewById<TextView>(R.id.photo_time_value).text =
                    this@OrderDetailActivity.toBean.data.shootDate + " " + this@OrderDetailActivity.toBean.data.shootStartDate + "~" + this@OrderDetailActivity.toBean.data.shootEndDate
                findViewById<TextView>(R.id.remark_value).text =
                    this@OrderDetailActivity.toBean.data.uploadDate
                findViewById<TextView>(R.id.houseNum).text =
                    toBean.data.propertyNo
                findViewById<TextView>(R.id.building_name).text =
                    toBean.data.buildingName
                findViewById<TextView>(R.id.deal_type).text =
                    toBean.data.tradeName
                findViewById<TextView>(R.id.house_pourpose).text =
                    toBean.data.purposeName
                findViewById<TextView>(R.id.area).text =
                    "" + toBean.data.mJ + toBean.data.mJUnit
                // Shows "-" when all four counts are 0. Otherwise, counts 3, 2, 1 and 1 give
                // "3室2厅1卫1阳".
                findViewById<TextView>(R.id.house_type).text =
                    if (toBean.data.countF == 0 && toBean.data.countT == 0 && toBean.data.countW == 0 && toBean.data.countY == 0) "-" else toBean.data.countF.toString() + "室" + toBean.data.countT + "厅" + toBean.data.countW + "卫" + toBean.data.countY + "阳"
                val data = toBean.data

                // Tabs are rebuilt only when at least one media type is enabled; removeAllTabs
                // stops a reload from adding duplicates. When all three types are 0, the existing
                // tabs stay.
                if (this@OrderDetailActivity.toBean.data.imageType != 0 ||
                    this@OrderDetailActivity.toBean.data.videoType != 0 ||
                    this@OrderDetailActivity.toBean.data.vRType != 0
                ) {
                    findViewById<XTabLayout>(R.id.xTabLayout).removeAllTabs()
                    if (data.imageType != 0) {
                        val tabAt = findViewById<XTabLayout>(R.id.xTabLayout).newTab()
                        tabAt.text = "图片"
                        tabAt.tag = 1
                        findViewById<XTabLayout>(R.id.xTabLayout).addTab(tabAt)
                    }
                    if (data.videoType != 0) {
                        val tabAt = findViewById<XTabLayout>(R.id.xTabLayout).newTab()
                        tabAt.text = "视频"
                        tabAt.tag = 2
                        findViewById<XTabLayout>(R.id.xTabLayout).addTab(tabAt)
                    }
                    if (data.vRType != 0) {
                        val tabAt = findViewById<XTabLayout>(R.id.xTabLayout).newTab()
                        tabAt.text = "VR"
                        tabAt.tag = 3
                        findViewById<XTabLayout>(R.id.xTabLayout).addTab(tabAt)
                    }
                }


                // Status 1 and statuses 3 and 4 show the button bar, statuses 2 and 5 hide it, and
                // statuses 3 and 4 also hide cancel. Any other value leaves the bar as it was.
                when (this@OrderDetailActivity.toBean.data.orderStatus) {
                    1 -> {
                        findViewById<LinearLayout>(R.id.butmenu).visibility = View.VISIBLE
                    }
                    2 -> {
                        findViewById<LinearLayout>(R.id.butmenu).visibility = View.GONE
                    }
                    3, 4 -> {
                        findViewById<LinearLayout>(R.id.butmenu).visibility = View.VISIBLE
                        //底部取消按钮不显示，强制取消按钮显示
                        findViewById<QMUIRoundButton>(R.id.cancel).visibility = View.GONE
                    }
                    5 -> {
                        findViewById<LinearLayout>(R.id.butmenu).visibility = View.GONE
                    }
                }
                // The permission checks below only ever hide buttons, so they override whatever
                // the status switch showed.
                if (!PermissionConsts.isFlag("fy-exploro-cancelorder")) {
                    findViewById<QMUIRoundButton>(R.id.cancel).visibility = View.GONE
                }
                if (!PermissionConsts.isFlag("fy-exploro-forcedcancel")) {
                    findViewById<QMUIRoundButton>(R.id.forceCancel).visibility = View.GONE
                }
                if (PermissionConsts.isFlag("fy-exploro-upload")) {
                    // Upload shows when the user has the permission and any enabled type is not at
                    // status 1, the same test used to build the upload options.
                    if ((this@OrderDetailActivity.toBean.data.imageType != 0 && toBean.data.statuses.imageStatus.status != 1) ||
                        (this@OrderDetailActivity.toBean.data.videoType != 0 && toBean.data.statuses.videoStatus.status != 1) ||
                        (this@OrderDetailActivity.toBean.data.vRType != 0 && toBean.data.statuses.vRStatus.status != 1)
                    ) {
                        findViewById<QMUIRoundButton>(R.id.upload).visibility = View.VISIBLE
                    } else {
                        findViewById<QMUIRoundButton>(R.id.upload).visibility = View.GONE
                    }
                } else {
                    findViewById<QMUIRoundButton>(R.id.upload).visibility = View.GONE
                }
                // Any whetherToUpload value other than 1 hides cancel and upload, even after the
                // checks above; force cancel is not affected.
                if (this@OrderDetailActivity.toBean.data.whetherToUpload != 1) {
                    findViewById<QMUIRoundButton>(R.id.cancel).visibility = View.GONE
                    findViewById<QMUIRoundButton>(R.id.upload).visibility = View.GONE
                }

                // Runs last, after the tabs and buttons, with the stored toBean.
                showinfo(this@OrderDetailActivity.toBean)

            }

            // A non-success reply is parsed only for its msg, which is shown as a toast; toBean
            // and the views are not touched.
            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                val toBean = GsonUtils.toBean(
                    result,
                    PropertyExplorationOrderDetails::class.java
                ) as PropertyExplorationOrderDetails
                ToastUtils.showShort(toBean.msg)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                // On error, the tabs, content and bottom bar are hidden and errorView is shown.
                findViewById<View>(R.id.errorView).visibility = View.VISIBLE
                findViewById<XTabLayout>(R.id.xTabLayout).visibility = View.GONE
                findViewById<View>(R.id.showimg).visibility = View.GONE
                findViewById<View>(R.id.bottom_view).visibility = View.GONE
            }
        }, explorationCode!!, houseCode!!)
    }

    /**
     *0=拍摄房勘(上传图片房勘)、1=图库上传
     */
    fun showBottomPic(onSortSelectListener: (BottomSortListFragment.OnSortSelectListener)) {
        // Always offers two options, shooting and gallery, in that order. The given listener
        // receives the tapped position, which the caller maps as 0 and 1.
        val picAdapter =
            BaseAreaAdapter()
        val sortList = mutableListOf<BaseOptionBean>()
        val picSelect = BaseOptionBean(mutableListOf(), "拍摄房勘", "0")
        val videoSelect = BaseOptionBean(mutableListOf(), "图库上传", "1")
        sortList.add(picSelect)
        sortList.add(videoSelect)
        picAdapter.setNewData(sortList)
        BottomSortListFragment(
            this,
            picAdapter as BaseQuickAdapter<BaseOptionBean, BaseViewHolder>
        )
            .setOnSortListener(onSortSelectListener)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any child screen returning RESULT_OK, whatever the request code, passes RESULT_OK on to
        // the caller and reloads the details.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            initData()

        }

    }

}

/**
 * Extra key for the house code; initVariables reads the same string written out as a literal.
 */
const val HouseCode="HouseCode"
   /**
    * Starts the detail screen for a result so the caller receives the RESULT_OK set after changes.
    * The empty bundle adds no extras, and codes left at their default of 0 are sent as 0.
    */
   fun JumpToOrderDetailActivity(activity: Activity,explorationCode:Int=0,houseCode:Int=0,requestCode:Int=0){
    val intent = Intent(activity, OrderDetailActivity::class.java)
    val bundle= Bundle()
    intent.putExtra("ExplorationCode",explorationCode)
    intent.putExtra(com.quatalio.agentport.fangkan.activity.HouseCode,houseCode)
    intent.putExtras(bundle)
    activity.startActivityForResult(intent,requestCode)
}
