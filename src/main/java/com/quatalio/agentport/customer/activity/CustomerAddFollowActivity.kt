/*
 * Builds a follow-up record form for either a customer or a property, chosen by the AddFollowType
 * extra, and submits it to the matching backend. initVariables reads the launch extras, loads the
 * follow-type config lists, and fetches the follow types and their purposes into two adapters. A
 * type's preselected index and its purpose list drive the labels, the purpose group and the
 * attachment-required marker. saveAction checks the form in a fixed order, then either sends the
 * record at once or first uploads every picked image and sends the resulting URLs. Selected houses
 * live in the shared selectHouseList, and images live in listImage, which the photo adapter also
 * shows.
 */
package com.quatalio.agentport.customer.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.oss.BaseAppRepository
import com.quatalio.agentport.base.oss.OSSUpdateCallback
import com.quatalio.agentport.base.userinterface.TimePickerCallBack
import com.quatalio.agentport.customer.adapter.FollowPurposeAdapter
import com.quatalio.agentport.customer.adapter.FollowTypeAdapter
import com.quatalio.agentport.fkcamera.activity.newPicListInstance
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.house.activity.selectHouseList
import com.quatalio.agentport.house.activity.startSelectHouseActivity
import com.quatalio.agentport.house.bean.HouseToDataAppealBean
import com.quatalio.agentport.house.view.BlackCallBottomDialog
import com.quatalio.agentport.house.view.SaveCallBack
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.message.adapter.SurveyPhotoAdapter
import com.quatalio.agentport.message.bean.ImageBean
import com.quatalio.agentport.message.bean.SurveyImageModel
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.requestbean.AddFollowRequestBean
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.network.sinquiry.resultbean.AddFollowTypeResultBean
import com.quatalio.agentport.network.sinquiry.resultbean.CustomerDetailBean
import com.quatalio.agentport.network.spersonnel.resultbean.SystemTagConfigCameraSolid
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.requestbean.AddPropertyFollowRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.ProDetailResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndFileUtils
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.fragment.TipOneButtonFialogFragment
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.BaseAndUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.luck.picture.lib.PictureSelector
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zhouyou.http.model.HttpParams
import kotlinx.android.synthetic.main.activity_customer_add_follow.*

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * description:客户跟进
 * 传递参数:
 *      AddFollowType  0-写客户跟进 1-写房源跟进
 *      InquiryCode 客户编号或房源编号
 *      CallPhoneType 电话类型
 *      FollowType 跟进类型
 *      IsModify 跟进类型是否可修改
 *      ForceCode 强制跟进
 *      PhoneNum 电话号码
 *
 */
open class CustomerAddFollowActivity : BaseAndActivity() {
    var type = 0 //0-客户跟进 1-房源跟进
    var callPhoneType = 0//拨打电话后传过来的拨打类型
    lateinit var typeAdapter: FollowTypeAdapter//跟进类型
    lateinit var purposeAdapter: FollowPurposeAdapter//跟进目的
    /**
     * Config entries for property follow types. An entry whose code matches a type's value and
     * whose value is "1" makes that type need at least one attachment.
     */
    var HFollowTypeList = mutableListOf<SystemTagConfigCameraSolid>()
    /**
     * Config entries for customer follow types, used like HFollowTypeList. The click handler
     * matches entries by code, but httpGetAddFollowType matches them by text.
     */
    var CFollowTypeList = mutableListOf<SystemTagConfigCameraSolid>()

    var followType = "" //页面传递跳转过来的跟进类型
    var isModify = true //页面传递跳转过来的跟进是否可编辑
    var inquiryCode = "0" //页面传递跳转过来的客户编号|房源编号
    var forceCode = 0 //强制跟进
    /**
     * Filled from the HouseSearchCode result in onActivityResult; the request itself is built from
     * selectHouseList.
     */
    val selectPropertyList = mutableListOf<Int>()//推荐房源
    private val HouseSearchCode = 10
    @JvmField
    var listImage = mutableListOf<ImageBean>()//图片集合
    private var surveyPhotoAdapter: SurveyPhotoAdapter? = null
    @JvmField
    var newNextDate: Date? = null

    var phoneNum = ""//电话号码

    /**
     * One instance is reused each time the no-answer button is tapped.
     */
    private val blackCallBottomDialog = BlackCallBottomDialog()

    override fun getLayoutId() = R.layout.activity_customer_add_follow

    /**
     * Shows a forced follow-up notice. A non-blank createDate goes on its own line above the
     * sentence, for example "X\n您有一条去电强制跟进未填写…"; a blank date leaves only the sentence.
     */
    fun showTittleTips(createDate: String) {
        tvTittleText.visibility = View.VISIBLE
        tvTittleText.text = buildString {
            append(createDate)
            if (createDate.isNotBlank()) {
                append("\n")
            }
            append("您有一条").append(followType).append("强制跟进未填写，本次请优先完善")
        }
    }

    /**
     * Reads the launch extras, sets up the title bar, both tag adapters and the photo grid, and
     * then requests the follow types for the current mode. It must run before any save, because
     * saveAction indexes into the adapters it fills.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("AddFollowType", 0)
        inquiryCode = intent.getStringExtra("InquiryCode").toStr()
        callPhoneType = intent.getIntExtra("CallPhoneType", 1)
        followType = intent.getStringExtra("FollowType").toStr()
        isModify = intent.getBooleanExtra("IsModify", true)
        forceCode = intent.getIntExtra("ForceCode", 0)
        // selectHouseList is top-level state shared with the house-selection screens, so it is
        // cleared here to keep one screen's picks from carrying into this form.
        selectHouseList.clear()
        val HTagTypes = GsonUtils.toJson(AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.HFollowType.key))
        val CTagTypes = GsonUtils.toJson(AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.CFollowType.key))
        // Both lists are replaced only when neither config serializes to a quoted empty string.
        // Otherwise both stay empty, and no type ever shows the required marker.
        if (HTagTypes != "\"\"" && CTagTypes != "\"\"") {
            HFollowTypeList = AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.HFollowType.key) as MutableList<SystemTagConfigCameraSolid>
            CFollowTypeList = AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.CFollowType.key) as MutableList<SystemTagConfigCameraSolid>
        }

        setTittile("写跟进")
        setRightTextGone(false)
        setRightText("保存")
        setRightTextColor(R.color.color_main)
        setLeftImageGone(false)
        setLeftTextGone(true)

        // The no-answer button is offered only when the screen opens on the outgoing-call type.
        if (followType == "去电") {
            btnNoCalled.visibility = View.VISIBLE
        }
        typeAdapter = FollowTypeAdapter()
        recycleViewFollowType.setHasFixedSize(true)
        recycleViewFollowType.layoutManager = FlexboxLayoutManager(this)
        recycleViewFollowType.adapter = typeAdapter

        phoneNum = intent.getStringExtra("PhoneNum").toStr()

        //跟进目的
        purposeAdapter = FollowPurposeAdapter()
        recycleViewFollowPurpose.setHasFixedSize(true)
        recycleViewFollowPurpose.layoutManager = FlexboxLayoutManager(this)
        recycleViewFollowPurpose.adapter = purposeAdapter

        showInfo(type)
        houseinfo.setOnClickListener {
            if (type == 1) {
                val intent = Intent(this, HouseDetailActivity::class.java)
                intent.putExtra("HouseDetailJumpCode", inquiryCode.toIntNum())
                JumpActivity(intent)
            }
            if (type == 0) {
                newCustomerDetailActivity(this, inquiryCode.toIntNum())
            }
        }
        // A real number offers to dial it, while the value "-1" shows a one-button tip instead. An
        // empty number, the launcher's default, shows nothing.
        if (phoneNum.isNotEmpty() && phoneNum != "-1") {
            TipTwoButtonDialogFragment(this).setContent("电话号码:$phoneNum")
                .setOkText("拨打")
                .setOkextListener(object : TipTwoButtonDialogFragment.OnDialogClickListener {
                    override fun onClick(dialog: Dialog) {
                        // Dialing needs the CALL_PHONE permission. The dialog closes only when
                        // permission is granted, so after a refusal it stays open.
                        ApplyForPermission(
                            object : BaseAndActivity.OnNextBase {
                                override fun OnNextBase(aBoolean: Boolean) {
                                    if (aBoolean) {
                                        PhoneUtils.call(phoneNum)
                                        dialog.dismiss()
                                    }
                                }
                            },
                            Manifest.permission.CALL_PHONE
                        )
                    }
                }).show()
        } else if (phoneNum == "-1") {
            TipOneButtonFialogFragment(this).show()
        }

        // The callback's ivType selects the action: 0 opens the gallery, 1 deletes the image at
        // position, and 2 previews every image starting at position.
        surveyPhotoAdapter = SurveyPhotoAdapter(this) { ivType, position ->
            when (ivType) {
                0 -> {
                    PictureSelector.create(mContext as Activity?)
                        .openGallery(1)
                        .compress(true)
                        .minimumCompressSize(3072)
                        .maxSelectNum(10 - surveyPhotoAdapter?.list?.size!!) // 最大图片选择数量
                        .forResult(188)

                }
                1 -> {
                    //删除
                    listImage.removeAt(position)
                    surveyPhotoAdapter?.notifyDataSetChanged()
                }
                2 -> {
                    //预览
                    val list = arrayListOf<String>()
                    listImage.forEach {
                        list.add(it.path)
                    }
                    newPicListInstance(this, list, position)
                }
            }
        }
        surveyPhotoAdapter?.setList(listImage)
        surveyPhotoAdapter?.setMax(10)
        recyclerViewImage.setHasFixedSize(false)
        recyclerViewImage.layoutManager = GridLayoutManager(this, 3)
        recyclerViewImage.adapter = surveyPhotoAdapter
        recyclerViewImage.isNestedScrollingEnabled = false

        // Changing the type re-evaluates the attachment marker, selects the first purpose of the
        // new type and relabels the purpose and result hints. A tap is ignored when the type is
        // locked by IsModify or is already selected.
        typeAdapter.setOnItemClickListener { adapter, _, position: Int ->
            if (!isModify) {
                return@setOnItemClickListener
            }
            if (typeAdapter.index == position) {
                return@setOnItemClickListener
            }
            if (type == 0) {
                //客户必填
                CFollowTypeList.forEach {
                    // The last matching config entry decides the marker. If no entry matches, the
                    // marker keeps its previous visibility.
                    if (it.code.toIntNum() == typeAdapter.data[position].value) {
                        if (it.value == "1") {
                            isRequired.visibility = View.VISIBLE
                        } else {
                            isRequired.visibility = View.INVISIBLE
                        }
                    }
                }
            } else {
                HFollowTypeList.forEach {
                    if (it.code.toIntNum() == typeAdapter.data[position].value) {
                        if (it.value == "1") {
                            isRequired.visibility = View.VISIBLE
                        } else {
                            isRequired.visibility = View.INVISIBLE
                        }
                    }
                }
            }
            typeAdapter.index = position
            typeAdapter.notifyDataSetChanged()
            // The new type's first purpose is preselected, so switching types never leaves the
            // purpose unset.
            purposeAdapter.index = 0
            purposeAdapter.setNewData(typeAdapter.data[position].subParam)
            textFollowPurposeTips.text = typeAdapter.data[position].text + "目的"
            textFollowResultTips.text = typeAdapter.data[position].remarkSub
            if (typeAdapter.data[position].subParam.isNotEmpty()) {
                layoutPurposeGroup.visibility = View.VISIBLE
            } else {
                layoutPurposeGroup.visibility = View.GONE
            }
        }
        // A re-tap on the selected purpose does nothing. Choosing the purpose "推荐房源" shows the
        // house picker, and while it is visible saveAction requires at least one selected house.
        purposeAdapter.setOnItemClickListener { adapter, view, position: Int ->
            //这里是跟进目的
            if (purposeAdapter.index == position) {
                return@setOnItemClickListener
            }
            purposeAdapter.index = position
            purposeAdapter.notifyDataSetChanged()
            if (purposeAdapter.data[position].text == "推荐房源") {
                groupSelectHouse.visibility = View.VISIBLE
            } else {
                groupSelectHouse.visibility = View.GONE
            }
        }
        initClick()

        // The customer mode loads types through httpGetAddFollowType. The property mode loads them
        // through the presenter and caps the note at 300 characters.
        if (type == 0) {
            httpGetAddFollowType()
        } else if (type == 1) {
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
            textMax.text = "/300"
            GetPropertyListPresenter().httpAddProFollowListOptions {
                if (it.isNotEmpty()) {
                    // Preselects the type whose text equals the FollowType extra; if several
                    // match, the last one wins. With no match, index keeps whatever value it
                    // already had.
                    for (i in 0..it.size - 1) {
                        if (it[i].text == followType) {
                            typeAdapter.index = i
                        }
                    }
                    typeAdapter.setNewData(it)
                    // In property mode the marker is turned on only when a config entry matches
                    // the preselected type by code with value "1"; nothing here turns it off.
                    if (HFollowTypeList.size > 0 && HFollowTypeList.any { h -> h.code.toIntNum() == typeAdapter.data[typeAdapter.index].value && h.value == "1" }) {
                        isRequired.visibility = View.VISIBLE
                    }
                    textFollowPurposeTips.text =
                        typeAdapter.data[typeAdapter.index].text + "目的"
                    textFollowResultTips.text = typeAdapter.data[typeAdapter.index].remarkSub
                    if (typeAdapter.data[typeAdapter.index].subParam.isNotEmpty()) {
                        layoutPurposeGroup.visibility = View.VISIBLE
                    } else {
                        layoutPurposeGroup.visibility = View.GONE
                    }
                    val subParam = typeAdapter.data[typeAdapter.index].subParam
                    // Preselects the purpose whose numeric value equals callPhoneType. With
                    // callPhoneType 1, the purpose whose value parses to 1 is selected.
                    for (i in 0..subParam.size - 1) {
                        if (subParam[i].value.toIntNum() == callPhoneType) {
                            purposeAdapter.index = i
                        }
                    }
                    purposeAdapter.setNewData(subParam)
                } else {
                    // With no types returned, the list shows the no-data view. A later save then
                    // stops at its first check.
                    typeAdapter.setNewData(null)
                    typeAdapter.setEmptyView(
                        R.layout.layout_net_nodata,
                        recycleViewFollowType
                    )
                }
            }
        }
    }

    /**
     * Wires the reminder switch, the reminder time picker, the no-answer dialog, the save button,
     * the live character counters and the house picker.
     */
    private fun initClick() {
        addClickListener(layoutSwitch, 1) {
            // The tag stores the switch state as 1 for on and 0 for off. saveAction reads the same
            // tag to decide whether the reminder fields are validated and sent.
            if (layoutSwitch.tag == 1) {
                layoutNext.visibility = View.GONE
                layoutNextContent.visibility = View.GONE
                imageSwitch.setImageResource(R.mipmap.swich_off)
                layoutSwitch.tag = 0
            } else {
                layoutNext.visibility = View.VISIBLE
                layoutNextContent.visibility = View.VISIBLE
                imageSwitch.setImageResource(R.mipmap.swich_on)
                layoutSwitch.tag = 1
            }
        }
        addClickListener(textTimeNext) {
            // The picker opens on the last chosen date, or on nothing when none has been picked.
            // The reminder time is then kept in newNextDate.
            AndTimeUtils.showCustomerTimePicker(
                this,
                newNextDate,
                Date(),
                null,
                "下次提醒时间",
                object : TimePickerCallBack {
                    override fun onSelected(selectedDate: Date) {
                        newNextDate = selectedDate
                        textTimeNext.text = AndTimeUtils.getFormatTime(selectedDate)
                    }
                })

        }
        //黑呼
        addClickListener(btnNoCalled) {
            blackCallBottomDialog.setCallBack(object : SaveCallBack {
                override fun save(purpose: String, text: String) {
                    // A save from this dialog passes its own purpose and text and sets
                    // isDialogSave. That skips the purpose and empty-note checks, and the dialog's
                    // values replace the form's.
                    saveAction(true, purpose, text)
                }

            }).show(supportFragmentManager, localClassName)
        }
        addClickListener(btnSave) {
            RightAction()
        }
        editText.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                textNowSize.text = editText.text.toString().length.toString()
            }
        })
        editTextNext.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                textSizeNextNow.text = editTextNext.text.toString().length.toString()
            }
        })

        evSelectHouse.setOnClickListener {
            startSelectHouseActivity(
                intent.getIntExtra("InquiryTrade", 2), false, 3
            )
        }
    }

    /**
     * Fills the header card from a detail request for the property when type is 1, and for the
     * customer otherwise. It runs independently of the type loading and does not block saving.
     */
    fun showInfo(type: Int) {
        if (type == 1) {
            HttpSProperty.httpGetPropertyDetail(object :
                BaseCallBack<String>() {
                override fun onSuccessTwo(data: String) {
                    super.onSuccessTwo(data)
                    val detail = GsonUtils.toBean(
                        data,
                        ProDetailResultBean::class.java
                    ).toPropertyDetailResultBean()
                    // A null conversion leaves the header card with its layout defaults.
                    if (detail != null) {
                        houseinfo.visibility = View.VISIBLE
                        arrow_right1.visibility = View.VISIBLE
                        textEstateName.text = detail.data.buildingName.toString()
                        houseNum.text = "房源编号：${detail.data.propertyNo}"
                        textPrice.text=""+detail.data.price+detail.data.priceUnit
                        // For trade 3 the unit price shows only for plant or office-building
                        // purposes; every other trade always shows it.
                        if (detail.data.trade==3){
                            if(detail.data.purpose==ConfigConsts.HousePurpose.Plant.type||detail.data.purpose==ConfigConsts.HousePurpose.OfficeBuilding.type)//园区、写字楼
                                textPriceUnit.visibility=View.VISIBLE
                            else
                                textPriceUnit.visibility=View.GONE
                        }else{
                            textPriceUnit.visibility=View.VISIBLE
                        }

                        textPriceUnit.setText(""+detail.data.unitPrice+detail.data.unitPriceUnit)
                    }
                }
            }, inquiryCode.toIntNum())
        } else {
            // The customer header shows the name plus one line joining price range, area range and
            // room counts with "·".
            HttpSInquiry.httpGetCusomerDetail(object : BaseCallBack<String>() {
                override fun onSuccessTwo(data: String) {
                    super.onSuccessTwo(data)
                    val detail = GsonUtils.toBean(data, CustomerDetailBean::class.java)
                    houseinfo.visibility = View.VISIBLE
                    arrow_right.visibility = View.VISIBLE
                    textEstateName.text = detail.data.name
                    //价格·面积·户型信息
                    val strMoneyText = AndUtils.getTwoFieldCompare(
                        detail.data.psychoMinPrice,
                        detail.data.psychoMaxPrice,
                        detail.data.priceUnit
                    )
                    val strAreaText = AndUtils.getTwoFieldCompare(
                        detail.data.minMJ,
                        detail.data.maxMJ,
                        detail.data.mjUnit
                    )
                    var strTextS = ""
                    // Writes each countF value as an integer with its unit and "|", then turns the
                    // trailing "|" into ";". For countF [2,3] with unit 室 this gives "2室|3室;".
                    if (detail.data.infoText.countF != null && detail.data.infoText.countF.size > 0) {
                        for (i in 0 until detail.data.infoText.countF.size) strTextS =
                            strTextS + detail.data.infoText.countF[i].toInt() + detail.data.countFUnit + "|"
                    }
                    if(strTextS.length>1){
                        strTextS=strTextS.substring(0,strTextS.length-1)
                        strTextS+=";"
                    }
                    // Appends the countT value, its unit and ";". For example, "2室|3室;" becomes
                    // "2室|3室;1厅;".
                    if (!StringUtils.isEmpty(detail.data.infoText.countT)) {
                        strTextS += detail.data.infoText.countT + detail.data.countTUnit + ";"
                    }

                    if (detail.data.infoText.countW != null && detail.data.infoText.countW.size > 0) {
                        for (i in 0 until detail.data.infoText.countW.size) strTextS =
                            strTextS + detail.data.infoText.countW[i].toInt() + detail.data.countWUnit + "|"
                    }
                    // Drops the last character whenever the text is longer than one character.
                    // That removes the trailing "|" after countW, or the trailing ";" when countW
                    // is empty. "2室|3室;1厅;1卫|" becomes "2室|3室;1厅;1卫", and "2室;" becomes "2室".
                    if(strTextS.length>1){
                        strTextS=strTextS.substring(0,strTextS.length-1)
                    }
                    // The area part is skipped when it is empty or a quoted empty string. If the
                    // price text is empty, the line starts with "·", which the next line strips;
                    // for example "·80㎡" becomes "80㎡".
                    var text=""+strMoneyText+(if(strAreaText=="\"\"" || strAreaText.isEmpty()) "" else "·"+strAreaText) +
                            (if(strTextS.isNotEmpty()) "·$strTextS" else "")
                    houseNum.text=if(text.startsWith("·")) text.substring(1) else text
                    textPrice.visibility = View.GONE
                    // INVISIBLE keeps the unit's space in the layout, while GONE removes the price
                    // view entirely.
                    textPriceUnit.visibility = View.INVISIBLE
                }
            }, inquiryCode)
        }
    }

    override fun RightAction() {
        saveAction()
    }

    /**
     * The checks run in order: types loaded, purpose chosen, house picked, note written,
     * attachment present, reminder valid. The first failure shows a toast and returns. Without
     * images the record is sent at once; otherwise every image is uploaded first.
     */
    fun saveAction(isDialogSave: Boolean = false, purposeStr: String = "", followContent: String = "") {
        if (typeAdapter.data.isEmpty()) {
            toastCenter("未获取到跟进参数")
            return
        }
        val followType = (typeAdapter.data[typeAdapter.index].value).toString()
        // A negative purpose index means none was selected. This check applies only when the type
        // has purposes and the save did not come from the no-answer dialog.
        if (purposeAdapter.index < 0 && purposeAdapter.data.size > 0 && !isDialogSave) {
            toastCenter("请选择${typeAdapter.data[typeAdapter.index].text}目的")
            return
        }
        var followPurpose = ""
        if (purposeAdapter.data.isNotEmpty() && purposeAdapter.index >= 0) {
            followPurpose = purposeAdapter.data[purposeAdapter.index].value
        }
        if (groupSelectHouse.visibility == View.VISIBLE) {
            if (selectHouseList.size == 0) {
                toastCenter("请选择推荐房源")
                return
            }
        }
        var follow = editText.text.toString()
        if (StringUtils.isEmpty(follow) && !isDialogSave) {
            toastCenter("请填写" + typeAdapter.data[typeAdapter.index].remarkSub)
            return
        }
        var nextFollowTime = ""
        var nextFollowContent = ""
        var isSwitch = "0"
        // The marker set from the config makes an attachment mandatory, so at least one image must
        // be present.
        if (isRequired.visibility == View.VISIBLE && listImage.size <= 0) {
            toastCenter("请添加附件")
            return
        }
        if (layoutSwitch.tag == 1) {
            isSwitch = "1"
            val nextDate = newNextDate
            if (nextDate == null) {
                toastCenter("请选择提醒时间")
                return
            } else {
                //不能为过去时间
                if (TimeUtils.date2Millis(nextDate) < TimeUtils.getNowMills()) {
                    toastCenter("提醒时间不能为过去时间")
                    return
                }
            }
            // The time is formatted to minute precision as year-month-day hour:minute. Only the
            // property request also carries isSwitch.
            nextFollowTime = TimeUtils.date2String(nextDate, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))
            nextFollowContent = editTextNext.text.toString()
            if (StringUtils.isEmpty(nextFollowContent)) {
                toastCenter("请输入提醒内容")
                return
            }
        }
        // Without images, each mode sends an empty attachment list right away and returns, so the
        // upload thread below runs only when there are images.
        if (type == 0) {
            if (listImage.size == 0) {
                val requestBean = AddFollowRequestBean(
                    intent.getStringExtra("InquiryCode").toStr(),
                    followType,
                    if (isDialogSave) purposeStr else followPurpose,
                    if (isDialogSave) followContent else follow,
                    nextFollowTime,
                    nextFollowContent,
                    mutableListOf(),
                    forceCode.toString(),
                    getCallFollowCode()
                )
                httpGetAddFollow(requestBean.toHttpParams())
                return
            }
        } else if (type == 1) {
            if (listImage.size == 0) {
                GetPropertyListPresenter().httpAddPropertyFollow(
                    mContext as Activity, AddPropertyFollowRequestBean(
                        intent.getStringExtra("InquiryCode").toStr(),
                        followType,
                        if (isDialogSave) purposeStr else followPurpose,
                        if (isDialogSave) followContent else follow,
                        nextFollowTime,
                        nextFollowContent,
                        isSwitch,
                        mutableListOf(), forceCode.toString(),
                        getCallFollowCode()
                    ).toJson()
                )
                return
            }
        }
        // The dialog cannot be cancelled. It is dismissed once every upload has reported back,
        // whether each succeeded or failed.
        val dialog = AndTipDialogUtils.showTipDialog(this, "上传中", QMUITipDialog.Builder.ICON_TYPE_LOADING, false)
        object : Thread() {
            override fun run() {
                val listFile = mutableListOf<HouseToDataAppealBean.FileInfoBean>()
                var uploadNum = 0
                var isUploadNum = 0
                // Each upload passes its list index as msgid, and the callback uses it to write
                // the URL back to that ImageBean.
                listImage.forEachIndexed { index, _ ->
                    BaseAppRepository.getInstance()
                        .UpdateOSS(listImage[index].path, 0, "$index", object :
                            OSSUpdateCallback {
                            override fun UpdateSucess(url: String, msgid: String) {
                                listImage[msgid.toInt()].imageUrl = url
                                listImage[msgid.toInt()].setUpload(2)
                                val pic =
                                    AndFileUtils.getLastName(FileUtils.getFileName(listImage[msgid.toIntNumNull()].path))
                                listFile.add(HouseToDataAppealBean.FileInfoBean("图片-${msgid}${pic}", url))
                                // uploadNum counts every finished upload and closes the dialog.
                                // isUploadNum counts only successes and triggers the submit, so a
                                // single failure means the record is never sent.
                                uploadNum++
                                isUploadNum++
                                if (uploadNum == listImage.size) {
                                    dialog.dismiss()
                                }
                                if (isUploadNum == listImage.size) {
                                    val activity = mContext as Activity

                                    val list: MutableList<AddFollowRequestBean.List> =
                                        ArrayList()
                                    val logList: MutableList<AddPropertyFollowRequestBean.List> =
                                        ArrayList()
                                    // Attachments are built from listImage in list order using
                                    // each image's imageName and uploaded imageUrl, not in the
                                    // order the uploads finished.
                                    for (i in listImage.indices) {
                                        if (type == 0) {
                                            list.add(
                                                AddFollowRequestBean.List(
                                                    listImage[i].imageName,
                                                    listImage[i].imageUrl
                                                )
                                            )
                                        } else {
                                            logList.add(
                                                AddPropertyFollowRequestBean.List(
                                                    listImage[i].imageName,
                                                    listImage[i].imageUrl
                                                )
                                            )
                                        }
                                    }

                                    if (type == 0) {
                                        httpGetAddFollow(
                                            AddFollowRequestBean(
                                                intent.getStringExtra("InquiryCode").toStr(),
                                                followType,
                                                if (isDialogSave) purposeStr else followPurpose,
                                                if (isDialogSave) followContent else follow,
                                                nextFollowTime,
                                                nextFollowContent,
                                                list,
                                                forceCode.toString(),
                                                getCallFollowCode()
                                            ).toHttpParams()
                                        )
                                    } else {
                                        GetPropertyListPresenter().httpAddPropertyFollow(
                                            activity, AddPropertyFollowRequestBean(
                                                intent.getStringExtra("InquiryCode").toStr(),
                                                followType,
                                                if (isDialogSave) purposeStr else followPurpose,
                                                if (isDialogSave) followContent else follow,
                                                nextFollowTime,
                                                nextFollowContent,
                                                isSwitch,
                                                logList,
                                                forceCode.toString(),
                                                getCallFollowCode()
                                            ).toJson()
                                        )
                                    }
                                }
                            }

                            override fun UpdateFailed(msgid: String) {
                                // A failed image is marked with state 3 and counts only toward
                                // closing the dialog.
                                listImage[msgid.toInt()].setUpload(3)
                                uploadNum++
                                if (uploadNum == listImage.size) {
                                    dialog.dismiss()
                                }
                            }
                        })
                }
            }
        }.start()
    }

    /**
     * Sent as the last field of both request types. Subclasses override it to attach a call
     * follow-up code; here it is empty.
     */
    open fun getCallFollowCode(): String = ""


    /**
     * Loads customer follow types and preselects the type and purpose just as the property branch
     * of initVariables does. Here, however, the required marker is matched by config text rather
     * than by code.
     */
    fun httpGetAddFollowType() {
        HttpSInquiry.httpGetAddFollowType(object : BaseCallBack<String>() {
            override fun onSuccessTwo(data: String) {
                super.onSuccessTwo(data)
                val resultBean = GsonUtils.toBean(data, AddFollowTypeResultBean::class.java)
                if (resultBean.data.isNotEmpty()) {
                    for (i in 0..resultBean.data.size - 1) {
                        if (resultBean.data[i].text == followType) {
                            typeAdapter.index = i
                        }
                    }
                    typeAdapter.setNewData(resultBean.data)
                    // Only turns the marker on, never off. Without a matching config entry with
                    // value "1", attachments stay optional.
                    for (it in CFollowTypeList) {
                        if (it.text == typeAdapter.data[typeAdapter.index].text) {
                            if (it.value == "1") {
                                isRequired.visibility = View.VISIBLE
                            }
                        }
                    }
                    textFollowPurposeTips.text =
                        typeAdapter.data[typeAdapter.index].text + "目的"
                    textFollowResultTips.text = typeAdapter.data[typeAdapter.index].remarkSub
                    if (typeAdapter.data[typeAdapter.index].subParam.isNotEmpty()) {
                        layoutPurposeGroup.visibility = View.VISIBLE
                    } else {
                        layoutPurposeGroup.visibility = View.GONE
                    }
                    val subParam = typeAdapter.data[typeAdapter.index].subParam
                    for (i in 0..subParam.size - 1) {
                        if (subParam[i].value.toIntNum() == callPhoneType) {
                            purposeAdapter.index = i
                        }
                    }
                    purposeAdapter.setNewData(subParam)
                } else {
                    typeAdapter.setNewData(null)
                    typeAdapter.setEmptyView(
                        R.layout.layout_net_nodata,
                        recycleViewFollowType
                    )
                }
            }
        })
    }

    /**
     * Adds the selected houses as a comma-joined code list and then posts the customer follow-up.
     * Codes 12 and 34 give "12,34", and no selection gives an empty value.
     */
    fun httpGetAddFollow(httpParams: HttpParams) {
        val selectHouse = ArrayList<Int>()
        selectHouseList.forEach {
            selectHouse.add(it.propertyCode)
        }
        httpParams.put("PropertyCodeStr", selectHouse.joinToString(","))
        HttpSInquiry.httpGetAddFollow(
            object :
                BaseProgressCallBack<String>(BaseIProgressDialog(this@CustomerAddFollowActivity)) {
                override fun onSuccessTwo(data: String) {
                    super.onSuccessTwo(data)
                    val baseBean = GsonUtils.toBean(data, BaseBean::class.java)
                    // A success shows the server message with a success icon for 2000 ms. A
                    // non-success response shows it with a fail icon instead.
                    AndTipDialogUtils.showTipDialogHandler(
                        mContext as Activity,
                        baseBean.msg,
                        QMUITipDialog.Builder.ICON_TYPE_SUCCESS,
                        2000L,
                        -1
                    )
                }

                override fun onSuccessNotTwo(data: String) {
                    super.onSuccessNotTwo(data)
                    val baseBean = GsonUtils.toBean(data, BaseBean::class.java)
                    AndTipDialogUtils.showTipDialogHandler(mContext, baseBean.msg, QMUITipDialog.Builder.ICON_TYPE_FAIL, false, 2000L)
                }
            }
            , httpParams
        )
    }

    /**
     * Back is not passed to super. The screen closes only when the user confirms abandoning the
     * form, and then the backward animation plays.
     */
    override fun onBackPressed() {
        TipTwoButtonDialogFragment(mContext as FragmentActivity).setContent("是否放弃写跟进")
            .setOkextListener(object : TipTwoButtonDialogFragment.OnDialogClickListener {
                override fun onClick(dialog: Dialog) {
                    finish()
                    BaseAndUtils.executeBackwardAnim(mContext as Activity)
                }
            }).show()
    }

    /**
     * Runs on every return from the house picker. While the house group is visible it shows the
     * selection count, for example "已选择(2套)", or clears the field when nothing is selected.
     */
    override fun onResume() {
        super.onResume()
        if (groupSelectHouse.visibility == View.VISIBLE) {
            if (selectHouseList.size > 0) {
                evSelectHouse?.setValue("已选择(${selectHouseList.size}套)")
            } else {
                evSelectHouse?.setValue("")
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Results are handled only when resultCode is RESULT_OK, so a cancelled pick adds
            // nothing.
            if (requestCode == 188) {
                val result = PictureSelector.obtainMultipleResult(data)
                for (i in 0 until result.size) {
                    val imageBean = ImageBean()
                    imageBean.path = result[i].path
                    // Each new image starts with the flag "0" and an empty image model before it
                    // is added to the list.
                    imageBean.setIsAddShuiYin("0")
                    imageBean.imgListBean = SurveyImageModel.ImgListBean()
                    // The image name is the file name without its extension, so
                    // "/sdcard/a/IMG_1.jpg" gives "IMG_1". A file name with no dot is used
                    // whole.
                    imageBean.imageName = imageBean.path.substringAfterLast("/").substringBeforeLast(".")
                    LogUtils.d("==" + imageBean.imageName)
                    listImage.add(imageBean)
                }
                surveyPhotoAdapter?.list = listImage
                surveyPhotoAdapter?.notifyDataSetChanged()
            } else if (requestCode == HouseSearchCode) {
                selectPropertyList.clear()
                // Parses the returned JSON array of houses and replaces selectPropertyList with
                // their property codes. A missing extra is passed on as whatever toStr yields for
                // null.
                val jsonCard = data?.getStringExtra("PropertyResultBean").toStr()
                val resultBean = GsonUtils.parseJsonArrayWithGson(
                    jsonCard,
                    Array<AboutBeltListHouseResultBean>::class.java
                ).asIterable()
                resultBean.forEach {
                    selectPropertyList.add(it.propertyCode)
                }
            }
        }

    }
}

/**
 * Starts the follow-up form for a result with the extras that initVariables reads back. type 0
 * means a customer and 1 a property. The default followType "去电" shows the no-answer button, and
 * an empty phoneNum skips the dial prompt.
 */
fun newCustomerAddFollowInstance(
    baseActivity: Activity,
    type: Int,
    inquiryCode: String,
    requestCode: Int,
    phoneNum: String? = "",
    callPhoneType: Int = 1,
    followType: String? = "去电",
    forceCode: Int = 0,
    fromCoerce: Boolean = false,
    isModify: Boolean = true,
    trade: Int = 2,
) {
    val intent = Intent(baseActivity, CustomerAddFollowActivity::class.java).apply {
        putExtra(AddFollowType, type)
        putExtra("InquiryCode", inquiryCode)
        putExtra(PhoneNum, phoneNum)
        putExtra(CallPhoneType, callPhoneType)
        putExtra(FollowType, followType)
        putExtra(ForceCode, forceCode)
        // FromCoerce is put on the intent, but this screen does not read it.
        putExtra("FromCoerce", fromCoerce)
        putExtra("IsModify", isModify)
        putExtra(InquiryTrade, trade)
    }
    BaseAndUtils.startActivityForResult(baseActivity, intent, requestCode)

}

const val CallFollowCode = "CallFollowCode"//跟进编号
const val PhoneNum = "PhoneNum"//需要拨打的电话
/**
 * Read as an int with a default of 1 and matched against purpose values to preselect a purpose.
 */
const val CallPhoneType = "CallPhoneType" // 是否是是第一通电话
const val FollowType = "FollowType"
const val ForceCode = "ForceCode"
/**
 * initVariables reads this as 0 for a customer follow-up and 1 for a property follow-up, with 0
 * when it is absent.
 */
const val AddFollowType = "AddFollowType" //是增加跟进还是修改跟进 1增加 2修改
