/*
 * Prefills the add-listing form inherited from AddHouseActivity with an existing listing so it can
 * be checked and resubmitted through the property check (核盘) flow. initTittleBar reads
 * PropertyDetailResultBean.Data and the entrance type from the Intent and copies the listing's
 * location, trade and purpose into activePropertyRequestBean. The head, foot, address and purpose
 * overrides then fill the shared adapter rows and pickers from that same bean. The setter
 * overrides send picker choices into activePropertyRequestBean, and RightAction reads the edited
 * rows, checks them and posts the bean through requestActiveProperty. jumpExamineHouseActivity
 * packs the extras under the keys that initTittleBar reads.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.blankj.utilcode.util.ToastUtils
import com.caojing.cameralibrary.util.showGraToast
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.HousePurposeBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.resultbean.ActivePropertyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.AddHouseSuccess
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.EmpCircleHouseCountResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.Constans
import com.quatalio.agentport.utils.RegularUtil
import com.quatalio.agentport.utils.toDoubleNum
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment
import com.quatalio.baselibrary.utils.GsonUtils
import java.util.Date
import android.content.Intent
import com.quatalio.agentport.base.BaseAndActivity

/**
 * 房源核盘
 */
class ExamineHouseActivity : AddHouseActivity() {

    /**
     * Set to true only after the user confirms the leave dialog, so that the next onBackPressed
     * call goes to the default back handling instead of showing the dialog again.
     */
    private var isBack: Boolean = false
    /**
     * Entrance type from the Intent, defaulting to 1 as it does at the read site; 0 makes
     * initTittleBar send the encrypted ridgepole and house-number fields.
     */
    private var activeEntranceType = 1

    /**
     * Shows only the listing's current purpose in the purpose list, marked selected, so the
     * purpose cannot be switched while checking; with purposes [1,2,3] and
     * propertyDetailBean.purpose 2, the menu holds just the entry for 2.
     */
    override fun setPurposeData(housePurposeList: MutableList<HousePurposeBean>) {
        val menuList = ArrayList<HousePurposeBean>()
        housePurposeList.let { list ->
            for (index in 0 until list.size) {
                if (propertyDetailBean.purpose == list[index].purposeId) {
                    purposeId = propertyDetailBean.purpose
                    // Runs once for each matching entry, so that the feature rows are shown or
                    // hidden to suit the listing's purpose before the list is set.
                    isHouseFeatureGone(purposeId)
                    list[index].isSelecte = true
                    menuList.add(list[index])
                }
            }
        }
        purposeAdapter.setNewData(menuList)
    }

    /**
     * After the base setup, checks the radio button whose code matches the listing's private
     * value, and stores that value in `private` so that RightAction sends it back unchanged.
     */
    override fun setPrivateID(propertyPrivateList: MutableList<AddHouseOptionsBean.Data.SubParam>) {
        super.setPrivateID(propertyPrivateList)
        propertyPrivateList.let { items ->
            for (index in 0 until items.size) {
                // Assumes the group's children come in the same order as propertyPrivateList, so
                // that child index matches list index.
                val button = selecteBuilding.findViewById<RadioGroup>(R.id.select_building_type)
                    .getChildAt(index) as RadioButton
                // Looks up the first character of the button label in maps; a label whose
                // character is not a key gives null and is skipped.
                val textToIntOrNull = maps[button.text.subSequence(0, 1)]
                if (textToIntOrNull != null && textToIntOrNull == propertyDetailBean.private) {
                    button.isChecked = true
                    `private` = propertyDetailBean.private
                    // Stops at the first match, so only one button is checked.
                    break
                }
            }
        }
    }

    /**
     * Besides the title bar, this loads the listing from the Intent and seeds
     * activePropertyRequestBean; the other overrides read propertyDetailBean, so they depend on
     * this having run first.
     */
    override fun initTittleBar() {
        setTittile("房源核盘")
        setRightText("确认核盘")
        setRightImageGone(false)
        setRightTextGone(true)
        isAddHouse = false
        // The cast fails if the extra is missing or of another type, so callers must go through
        // jumpExamineHouseActivity or supply the same key.
        propertyDetailBean =
            intent.getSerializableExtra("PropertyDetailBean") as PropertyDetailResultBean.Data
        activeEntranceType = intent.getIntExtra("ActiveEntranceType", 1)
        isOwnerList = intent.getBooleanExtra("IsOwnerList", true)
        //贸易类型
        trade = propertyDetailBean.trade
        purposeId = propertyDetailBean.purpose
        activePropertyRequestBean.dataPropertyCode = propertyDetailBean.dataPropertyCode
        activePropertyRequestBean.propertyCode = propertyDetailBean.propertyCode
        activePropertyRequestBean.areaID = propertyDetailBean.areaID
        activePropertyRequestBean.areaName = propertyDetailBean.areaName
        activePropertyRequestBean.shangQuanID = propertyDetailBean.shangQuanID
        activePropertyRequestBean.shangQuanName = propertyDetailBean.shangQuanName
        activePropertyRequestBean.buildingCode = propertyDetailBean.buildingCode
        activePropertyRequestBean.buildingName = propertyDetailBean.buildingName
        activePropertyRequestBean.ridgepoleCode = propertyDetailBean.ridgepoleCode
        activePropertyRequestBean.unitCode = propertyDetailBean.unitCode
        activePropertyRequestBean.houseNumCode = propertyDetailBean.houseNumCode
        activePropertyRequestBean.floor = propertyDetailBean.floor
        // With entrance type 0 the request takes the encrypt* ridgepole, unit and house-number
        // fields from the detail; any other value sends the plain ones.
        if (activeEntranceType == 0) {
            activePropertyRequestBean.ridgepoleName = propertyDetailBean.encryptRidgepoleName
            activePropertyRequestBean.ridgepoleUnitName =
                propertyDetailBean.encryptRidgepoleUnitName
            activePropertyRequestBean.houseNum = propertyDetailBean.encryptHouseNum
        } else {
            activePropertyRequestBean.ridgepoleName = propertyDetailBean.ridgepoleName
            activePropertyRequestBean.ridgepoleUnitName = propertyDetailBean.ridgepoleUnitName
            activePropertyRequestBean.houseNum = propertyDetailBean.houseNum
        }
        activePropertyRequestBean.activeEntranceType = activeEntranceType
        activePropertyRequestBean.isCustomHouseNum = propertyDetailBean.isCustomHouseNum

        activePropertyRequestBean.trade = trade
        activePropertyRequestBean.purpose = purposeId
        activePropertyRequestBean.propertyType = propertyDetailBean.propertyType
        activePropertyRequestBean.currentSituation = propertyDetailBean.currentSituation
        activePropertyRequestBean.officeFeature = propertyDetailBean.officeFeature
        activePropertyRequestBean.rentType = propertyDetailBean.rentType
        activePropertyRequestBean.price = propertyDetailBean.price.toDoubleNum()
        // Seeds the look, orientation and decoration ids, so that an untouched picker still sends
        // the listing's current values.
        orientationResultBean.lookHouseId = propertyDetailBean.lookHouse
        orientationResultBean.orientationId = propertyDetailBean.orientation
        orientationResultBean.zhuangXiuId = propertyDetailBean.decorate

        resultHouseTittle = propertyDetailBean.title
        // Marks the request with the ExamineHouse approval code, which sets this submission apart
        // from adding a new listing.
        activePropertyRequestBean.Code = ConfigConsts.ApprovalCode.ExamineHouse.code
    }

    /**
     * Locks the owner phone field: it cannot be typed into and the phone book icon is hidden, so
     * the number stays the one loaded for the listing unless the base code fills it.
     */
    override fun initFootView() {
        super.initFootView()
        proprietorView.findViewById<EditText>(R.id.etPhoneNun).isEnabled = false
        proprietorView.findViewById<EditText>(R.id.etPhoneNun).hint = "请选择"
        proprietorView.findViewById<ImageView>(R.id.ivPhoneBook).visibility = View.INVISIBLE

    }

    /**
     * Fills the head section from the listing: the purpose and trade, the location ids, the trade
     * quota label and each base row keyed by its label.
     */
    override fun initHeadView() {
        super.initHeadView()
        setHousingPurposes(purposeId, trade)
        housesBean.areaID = propertyDetailBean.areaID
        housesBean.shangQuanID = propertyDetailBean.shangQuanID
        housesBean.buildingID = propertyDetailBean.buildingCode
        unitCode = propertyDetailBean.unitCode
        requestDeptEmp(propertyDetailBean.unitCode)
        // Hides the sell-type radio group and shows the fixed trade label instead, because the
        // trade cannot be changed during a check.
        selecteType.findViewById<RadioGroup>(R.id.rgSellType).visibility = View.GONE
        selecteType.findViewById<RelativeLayout>(R.id.sellTypeLayout).visibility = View.VISIBLE

        // The quota extra may be null when the caller passed none; then the trade label keeps its
        // default text.
        if (intent.getSerializableExtra("empCircleHouseCountResultBean") != null) {
            val countResultBean =
                intent.getSerializableExtra("empCircleHouseCountResultBean") as EmpCircleHouseCountResultBean
            countResultBean?.data?.let { dataX ->
                if (dataX.size > 0) {
                    // Every entry whose trade equals this listing's trade rewrites the label, so
                    // if several match, the last one wins.
                    for (i in 0 until dataX.size) {
                        if (trade == dataX[i].trade) {
                            // A limit of -1 is shown as unlimited; for example a trade name T with
                            // count 3 and limit 10 shows "T(3/10)", and with limit -1 it shows
                            // "T(3/不限)".
                            if (dataX[i].limit == -1) {
                                selecteType.findViewById<TextView>(R.id.tradeTypeTV)
                                    .setText("${dataX[i].tradeName}(${dataX[i].count}/不限)")

                            } else {
                                selecteType.findViewById<TextView>(R.id.tradeTypeTV)
                                    .setText("${dataX[i].tradeName}(${dataX[i].count}/${dataX[i].limit})")
                            }
                        }
                    }
                }
            }

        }

        // Refreshes the address rows that updatePropertyAddress may already have filled.
        addressAdapter.notifyDataSetChanged()
        if (baseAdapter.data.size > 0) {
            for (i in 0 until baseAdapter.data.size) {
                when (baseAdapter.data[i].keyName) {
                    "户型" -> {
                        baseAdapter.data[i].valueName =
                            "${propertyDetailBean.countF}室${propertyDetailBean.countT}厅${propertyDetailBean.countW}卫${propertyDetailBean.countY}阳台"
                        // Picker positions for the layout dialog; the room count is shifted down
                        // by one and kept at zero or above, so countF 3 gives 2 and countF 0 gives
                        // 0, while the other counts are used as they are.
                        currentTypeS = if (propertyDetailBean.countF == 0) 0 else propertyDetailBean.countF-1
                        currentTypeT = propertyDetailBean.countT
                        currentTypeW = propertyDetailBean.countW
                        currentTypeYT = propertyDetailBean.countY

                    }
                    "租价", "售价" -> {
                        // A price of "0" leaves the row empty, so the required-row check in
                        // RightAction makes the user enter one.
                        if (propertyDetailBean.price != "0") {
                            if (baseAdapter.data[i].keyName == "租价") {
                                // The rent row joins the price and unit with no separator, for
                                // example "3500" and unit U give "3500U", while the sale row shows
                                // the bare price.
                                baseAdapter.data[i].valueName =
                                    propertyDetailBean.price + propertyDetailBean.priceUnit
                                // Only the rent branch also copies the price into
                                // addHouseRequestBean.
                                addHouseRequestBean.price = propertyDetailBean.price.toDoubleNum()
                            } else {
                                baseAdapter.data[i].valueName = propertyDetailBean.price
                            }
                        }
                    }
                    "朝向" -> {
                        baseAdapter.data[i].valueName = propertyDetailBean.orientationName
                        orientationResultBean.orientationId = propertyDetailBean.orientation
                    }
                    "来源" -> {

                    }
                    "装修" -> {
                        baseAdapter.data[i].valueName = propertyDetailBean.decorateName
                        orientationResultBean.zhuangXiuId = propertyDetailBean.decorate
                    }
                    "看房" -> {
                        baseAdapter.data[i].valueName = propertyDetailBean.lookHouseName
                        orientationResultBean.lookHouseId = propertyDetailBean.lookHouse
                    }
                    "类型", "车位类型" -> {
                        baseAdapter.data[i].valueName = propertyDetailBean.propertyTypeName
                    }
                    "面积" -> {
                        // An area of "0" leaves the row empty, for the same required-check reason
                        // as the price.
                        if (propertyDetailBean.MJ != "0") {
                            baseAdapter.data[i].valueName = propertyDetailBean.MJ
                        }
                    }
                    "商铺现状" -> {
                        baseAdapter.data[i].valueName = propertyDetailBean.currentSituationName
                    }
                    "特色" -> {
                        // Joins the feature tag texts with commas and then cuts the trailing
                        // comma, so ["A","B"] becomes "A,B," and then "A,B", and an empty list
                        // gives "".
                        var features = ""

                        featureSelectList =
                            propertyDetailBean.officeFeatureList as MutableList<EditPropertyResultBean.Data.TagBean>
                        if (propertyDetailBean.officeFeatureList.size > 0)
                            // This inner i hides the row index only inside the loop; the
                            // assignment after it writes to the row being processed.
                            for (i in 0 until propertyDetailBean.officeFeatureList.size) {
                                features += "${propertyDetailBean.officeFeatureList[i].text},"
                            }
                        if (features.isNotEmpty()) {
                            features = features.substring(0, features.length - 1)
                        }
                        baseAdapter.data[i].valueName = features
                    }

                    else -> {

                    }
                }
            }
        }
        // The htResultBean counts below keep the raw countF, not the shifted currentTypeS, and are
        // what RightAction sends as countF to countY.
        baseAdapter.notifyDataSetChanged()
        housesBean.buildingName = propertyDetailBean.buildingName
        // Seeds MJ from the detail; RightAction later overwrites it from the edited row.
        activePropertyRequestBean.MJ = propertyDetailBean.MJ.toDoubleNum()
        htResultBean.htSId = propertyDetailBean.countF
        htResultBean.htTId = propertyDetailBean.countT
        htResultBean.htWId = propertyDetailBean.countW
        htResultBean.htYTId = propertyDetailBean.countY
    }

    /**
     * Picks the address row set by the house-number mode: isCustomHouseNum 0 uses the six standard
     * rows; a custom house number with an empty ridgepoleName uses the two custom rows; a custom
     * house number with a ridgepole name falls back to the standard rows.
     */
    override fun updatePropertyAddress() {
        if (propertyDetailBean.isCustomHouseNum == 0) {
            addressAdapter.setNewData(
                mergeListData(
                    keys = Constans.PropertyAddress.PROPERTY_ADDRESS,
                    types = arrayOf(4, 4, 4, 4, 4, 4),
                    tag = Constans.PropertyAddress.ESSENTIAL_PROPERTY_ADDRESS_TYPE,
                )
            )

        } else {

            if (propertyDetailBean.ridgepoleName.isEmpty()) {
                addressAdapter.setNewData(
                    mergeListData(
                        keys = Constans.PropertyAddress.PROPERTY_ADDRESS_CUSTOM,
                        types = arrayOf(4, 4),
                        tag = Constans.PropertyAddress.ESSENTIAL_ADDRESS_CUSTOM_TYPE,
                    )
                )
            } else {
                addressAdapter.setNewData(
                    mergeListData(
                        keys = Constans.PropertyAddress.PROPERTY_ADDRESS,
                        types = arrayOf(4, 4, 4, 4, 4, 4),
                        tag = Constans.PropertyAddress.ESSENTIAL_PROPERTY_ADDRESS_TYPE,
                    )
                )
            }

        }

        // Fills each address row from the detail by its label; labels not handled stay as
        // mergeListData built them.
        if (addressAdapter.data.size > 0) {
            for (i in 0 until addressAdapter.data.size) {
                when (addressAdapter.data[i].keyName) {
                    "区域商圈" -> {
                        addressAdapter.data[i].valueName =
                            "${propertyDetailBean.areaName} - ${propertyDetailBean.shangQuanName}"
                    }
                    "楼盘" -> {
                        addressAdapter.data[i].valueName = propertyDetailBean.buildingName
                    }
                    "栋座单元" -> {
                        addressAdapter.data[i].valueName =
                            "${propertyDetailBean.ridgepoleName}${propertyDetailBean.ridgepoleUnitName}"
                    }
                    "楼层" -> {
                        // For example strFloor "5" and strSumFloor "18" give "5/18层"; if either
                        // part contains "*", the row shows only "**".
                        val loucen =
                            "${propertyDetailBean.strFloor}/${propertyDetailBean.strSumFloor}"
                        addressAdapter.data[i].valueName =
                            if (loucen.contains("*")) "**" else "${loucen}层"
                    }
                    "总层" -> {
                        // A total floor containing "*" is shown as it is, without the "层" suffix.
                        addressAdapter.data[i].valueName =
                            if (propertyDetailBean.strSumFloor.contains("*")) propertyDetailBean.strSumFloor else propertyDetailBean.strSumFloor + "层"
                    }
                    "详细地址" -> {
                        addressAdapter.data[i].valueName = propertyDetailBean.houseNum
                    }
                    "房号" -> {
                        addressAdapter.data[i].valueName = propertyDetailBean.houseNum
                    }

                }
            }
        }

        addressAdapter.notifyDataSetChanged()
        // Cleared after every rebuild of the address rows.
        isRefresh = false
    }

    /**
     * Collects the edited form into activePropertyRequestBean, checks the required inputs and
     * posts it. Fields are written before the checks, so a failed check leaves the bean partly
     * updated, and the next attempt writes over it.
     */
    override fun RightAction() {
        activePropertyRequestBean.buildingName = propertyDetailBean.buildingName

        // Takes the area from the fourth base row, so that row must stay the area row in the
        // layout the base class builds.
        activePropertyRequestBean.MJ = baseAdapter.data[3].valueName.toDoubleNum()
        activePropertyRequestBean.countF = htResultBean.htSId
        activePropertyRequestBean.countT = htResultBean.htTId
        activePropertyRequestBean.countW = htResultBean.htWId
        activePropertyRequestBean.countY = htResultBean.htYTId
        activePropertyRequestBean.lookHouse = orientationResultBean.lookHouseId
        activePropertyRequestBean.orientation = orientationResultBean.orientationId
        activePropertyRequestBean.decorate = orientationResultBean.zhuangXiuId
        activePropertyRequestBean.title = resultHouseTittle
        val list = ArrayList<Any>()
        contactWayJson.isContact =
            if (proprietorView.findViewById<SwitchCompat>(R.id.switchPolicymaker).isChecked) 1 else 0
        contactWayJson.name = proprietorView.findViewById<EditText>(R.id.etName).text.toString()

        // An unchanged phone field sends the stored encryptTel and contactWayCode instead of the
        // number; any edited text is sent as tel.
        if (proprietorView.findViewById<EditText>(R.id.etPhoneNun).text.toString() == tempPhoneNum) {
            contactWayJson.encryptTel = encryptTel
            contactWayJson.contactWayCode = contactWayCode
        } else {
            contactWayJson.tel =
                proprietorView.findViewById<EditText>(R.id.etPhoneNun).text.toString()
        }
        list.add(contactWayJson)
        // The owner contact is sent as a JSON array holding the single contactWayJson.
        activePropertyRequestBean.contactWayListJson = GsonUtils.toJson(list)
        // A maintainer hint of "商机池" sends the fixed pool code with depart code 0 and an empty
        // depart name; otherwise the maintainer chosen in whrBean is sent.
        if (weiHuRenView.findViewById<TextView>(R.id.tvName).hint == "商机池") {
            activePropertyRequestBean.WHEmpCode = 100003
            activePropertyRequestBean.WHEmpName = "商机池"
            activePropertyRequestBean.WHDepartCode = 0
            activePropertyRequestBean.WHDepartName = ""

        } else {
            activePropertyRequestBean.WHEmpCode = whrBean.WHEmpCode
            activePropertyRequestBean.WHEmpName = whrBean.WHEmpName
            activePropertyRequestBean.WHDepartCode = whrBean.WHDepartCode
            activePropertyRequestBean.WHDepartName = whrBean.WHDepartName
        }

        activePropertyRequestBean.sumFloor = propertyDetailBean.sumFloor
        activePropertyRequestBean.private = private
        // The start date is always today, formatted yyyy-MM-dd, while the end date comes from the
        // value the base class keeps.
        activePropertyRequestBean.proStartApplyDate =
            AndTimeUtils.getFormatTime(Date(), "yyyy-MM-dd")
        activePropertyRequestBean.proEndApplyDate = proEndApplyDate
        activePropertyRequestBean.systemTag = propertyDetailBean.systemTag
        activePropertyRequestBean.featureLabel = featureLabel
        activePropertyRequestBean.grade = grade
        activePropertyRequestBean.location = propertyDetailBean.location
        // The shop measurements are copied from the detail as they are, converted to Int, not read
        // from the form.
        activePropertyRequestBean.depth = propertyDetailBean.depth.toIntNum()
        activePropertyRequestBean.doorWidth = propertyDetailBean.doorWidth.toIntNum()
        activePropertyRequestBean.floorHeight = propertyDetailBean.floorHeight.toIntNum()
        activePropertyRequestBean.floorNum = propertyDetailBean.floorNum.toIntNum()
        activePropertyRequestBean.useMJ = propertyDetailBean.useMJ.toIntNum()
        // For trade 2 the price is read from the third base row, replacing any value from setPrice
        // or the detail.
        if (trade == 2) {
            activePropertyRequestBean.price = baseAdapter.data[2].valueName.toDoubleNum()
        }
        // The first row marked required (tagType 1) that is empty stops the submit with a toast
        // naming its label.
        if (baseAdapter.data.size > 0) {
            for (i in 0 until baseAdapter.data.size) {
                val keyName = baseAdapter.data[i].keyName
                if (baseAdapter.data[i].valueName.isEmpty() && baseAdapter.data[i].tagType == 1) {
                    if (keyName == "标题") {
                        if (RegularUtil.isMobileOrTel(baseAdapter.data[i].valueName)) {
                            showGraToast(this, "标题不可为电话号码")
                            return
                        }
                    }
                    showGraToast(this, "请填写${keyName}")
                    return
                }
            }
        }
        dealInfoView?.dealAdapter?.data?.forEach {
            val keyName = it.keyName
            val value = it.valueName
            val tagType = it.tagType
            if (value.isEmpty() && tagType == 1) {
                showGraToast(this, "请填写${keyName}")
                return
            }
            // The start-rent and rent-free periods must parse into 0..999, so "0" and "999" pass
            // and "1000" is rejected.
            if (keyName == "起租期" || keyName == "免租期") {
                val toIntNum = it.valueName.toIntNum()
                if (!(toIntNum in 0..999)) {
                    toastCenter("租期范围为0-999")
                    return
                }
            }
        }
        //跟进内容
        customFollowView?.mAdapter?.data?.forEach {
            // Follow-up items with n "1" are required; an item whose v is null passes, because
            // null?.isBlank() is not true.
            if (it.n == "1") {
                if (it.v?.isBlank() == true) {
                    toastCenter("请输入" + it.c)
                    return
                }
            }
        }

        if (proprietorView.findViewById<EditText>(R.id.etName).text.trim().isEmpty()) {
            ToastUtils.showShort("请填写业主姓名")
            return
        }
        if (proprietorView.findViewById<EditText>(R.id.etPhoneNun).text.trim().isEmpty()) {
            ToastUtils.showShort("请填写业主电话")
            return
        }
        // The maintainer is required only while the hint is "请选择"; the pool hint skips this check.
        if (weiHuRenView.findViewById<TextView>(R.id.tvName).hint == "请选择") {
            if (weiHuRenView.findViewById<TextView>(R.id.tvName).text.trim().isEmpty()) {
                ToastUtils.showShort("请选择维护人")
                return
            }
        }
        //判断为座机不能收信息通知
        if (RegularUtil.isTel(proprietorView.findViewById<EditText>(R.id.etPhoneNun).text.toString())) {
            ToastUtils.showShort("当号码为座机时，无法接收系统短信通知")
        }
        //判断申请封盘结束时间不为空
        if (private == 3) {
            if (fBuildingTime.findViewById<TextView>(R.id.textEndTime).text.toString().isEmpty()) {
                ToastUtils.showShort("请选择申请封盘结束时间")
                return
            }
        }
        // updateDeal runs first, so the loop below overwrites its values for fee, rent periods,
        // charges and down payment.
        dealInfoView?.addHouseRequestBean?.let {
            activePropertyRequestBean.updateDeal(it)
        }
        activePropertyRequestBean.furniture = addHouseRequestBean.furniture
        activePropertyRequestBean.homeAppliances = addHouseRequestBean.homeAppliances
        dealInfoView?.dealAdapter?.data?.forEach {
            val keyName = it.keyName
            if (keyName == "物业费") {
                activePropertyRequestBean.propertyFee = it.valueName
            }
            if (keyName == "起租期") {
                activePropertyRequestBean.startHireLong = it.valueName.toIntNum()
            }
            if (keyName == "免租期") {
                activePropertyRequestBean.freeHireLong = it.valueName.toIntNum()
            }
            if (keyName == "电费") {
                activePropertyRequestBean.electricCharge = it.valueName
            }
            if (keyName == "水费") {
                activePropertyRequestBean.waterRate = it.valueName
            }
            if (keyName == "首付") {
                activePropertyRequestBean.paymentRate = it.valueName.toIntNum()
            }
        }

        // WHFollowJson is set only when there are follow-up items; otherwise whatever value it
        // already has is left in place.
        if ((customFollowView?.mAdapter?.data?.size ?: 0) > 0) {
            activePropertyRequestBean.WHFollowJson =
                GsonUtils.toJson(customFollowView?.mAdapter?.data)
        }
        requestActiveProperty()

    }

    /**
     * These setter overrides send picker callbacks into activePropertyRequestBean, the bean that
     * RightAction posts.
     */
    override fun setPrice(price: Double, rentType: Int) {
        activePropertyRequestBean.price = price
        activePropertyRequestBean.rentType = rentType
    }

    override fun setPropertyType(propertyType: Int) {
        activePropertyRequestBean.propertyType = propertyType
    }

    override fun setsource(source: Int) {
        activePropertyRequestBean.houseSource = source
    }

    override fun setCurrentSituation(currentSituation: Int) {
        activePropertyRequestBean.currentSituation = currentSituation
    }

    override fun setOfficeFeature(officeFeature: Int) {
        activePropertyRequestBean.officeFeature = officeFeature
    }

    override fun setAuditEmp(auditEmpCode: Int, auditEmpName: String) {
        activePropertyRequestBean.setAuditEmpCode = auditEmpCode
        activePropertyRequestBean.setAuditEmpName = auditEmpName
    }

    /**
     * Posts activePropertyRequestBean. On a success result the screen returns RESULT_OK, closes
     * and opens the success page with the parsed result. Code 3001 means an approver must be
     * chosen first, any code other than 2000 is shown as a toast, and 2000 on this path shows
     * nothing.
     */
    override fun requestActiveProperty() {

        HttpSProperty.httpPostActiveProperty(object :
            BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val activePropertyResultBean=GsonUtils.toBean(result, com.quatalio.agentport.network.sproperty.resultbean.ActivePropertyResultBean::class.java)
                // The result is set before finish so that the caller's onActivityResult gets
                // RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
                jumpAddSuccessActivity(this@ExamineHouseActivity, activePropertyResultBean,true)
            }

            override fun onSuccessNotTwo(result: String) {
                val bse = GsonUtils.toBean(result, com.quatalio.agentport.network.sproperty.resultbean.ActivePropertyResultBean::class.java)
                if (bse.code == 3001) {
                    TipTwoButtonDialogFragment(this@ExamineHouseActivity).setTitle("温馨提示")

                        .setOkText("去选择")//设置确定按钮文本
                        .setCancelText("取消")
                        .setContent("需要选择审批人")
                        .setOkextListener(object : TipTwoButtonDialogFragment.OnDialogClickListener {
                            override fun onClick(dialog: Dialog) {
                                // Reparses the same response as AddHouseSuccess to read its
                                // flowData, and copies the step, department, range and auditor
                                // fields into the bean passed to the approver selector.
                                val addHouseSuccess = GsonUtils.toBean(result, AddHouseSuccess::class.java)
                                val nextStepID = addHouseSuccess.data.flowData.nextStepID
                                val addFlowApplyResultBean = AddFlowApplyResultBean()
                                addFlowApplyResultBean.data.cityID =
                                    addHouseSuccess.data.flowData.cityID
                                addFlowApplyResultBean.data.departCode =
                                    addHouseSuccess.data.flowData.departCode
                                addFlowApplyResultBean.data.departType =
                                    addHouseSuccess.data.flowData.departType
                                addFlowApplyResultBean.data.nextSelectRange =
                                    addHouseSuccess.data.flowData.nextSelectRange
                                addFlowApplyResultBean.data.nextStepID =
                                    addHouseSuccess.data.flowData.nextStepID
                                addFlowApplyResultBean.data.systemTag =
                                    addHouseSuccess.data.flowData.systemTag
                                addFlowApplyResultBean.data.setAuditEmpCode =
                                    addHouseSuccess.data.flowData.setAuditEmpCode
                                addFlowApplyResultBean.data.setAuditEmpName =
                                    addHouseSuccess.data.flowData.setAuditEmpName

                                // Stores nextStepID on the request, so that a resubmit after
                                // picking an approver carries the step.
                                activePropertyRequestBean.nextStepID = nextStepID
                                // Opens the approver flow with request code 100; the chosen
                                // auditor comes back through setAuditEmp.
                                newHouseSearchFlowDeptInstance(
                                    this@ExamineHouseActivity,
                                    addFlowApplyResultBean,
                                    100,
                                    false
                                )
                                dialog.dismiss()
                            }
                        }).show()

                } else if (bse.code != 2000) {
                    ToastUtils.showShort(bse.msg)
                }
            }

        },
            activePropertyRequestBean
        )
    }

    /**
     * The title bar back button takes the same confirm path as the system back key.
     */
    override fun BackAction(v: View?) {

        onBackPressed()
    }

    /**
     * The first back press asks for confirmation; confirming sets isBack and calls onBackPressed
     * again, which then takes the default handling, while cancelling leaves isBack false.
     */
    override fun onBackPressed() {
        if (isBack) {
            super.onBackPressed()
        } else {
            //弹出提示框，dialog
            TipTwoButtonDialogFragment(this).setTitle("提示")
                .setOkText("确认")
                .setCancelText("取消")
                .setContent("是否放弃房源核盘？")
                .setOkextListener(object : TipTwoButtonDialogFragment.OnDialogClickListener {
                    override fun onClick(dialog: Dialog) {
                        isBack = true
                        onBackPressed()
                    }
                }).show()
        }

    }

    /**
     * Tells the shared AddHouseActivity code that this screen is the check flow.
     */
    override fun isExamineHouse() = true

}

/**
 * Extra keys; their values match the literal keys read in initTittleBar and initHeadView, so
 * changing one side alone breaks the lookup.
 */
const val PropertyDetailBean = "PropertyDetailBean"
const val ActiveEntranceType = "ActiveEntranceType"
const val IsOwnerList = "IsOwnerList"
const val IsLookAddress = "IsLookAddress"
const val EMP_CIRCL_EHOUSE_COUNTRESULT_BEAN = "empCircleHouseCountResultBean"

/**
 * Starts the check screen for a result with the listing and options as extras.
 * empCircleHouseCountResultBean may be null, in which case the trade quota label is not rewritten,
 * and the requestCode defaults to 0.
 */
fun jumpExamineHouseActivity(
    baseActivity: BaseAndActivity,
    empCircleHouseCountResultBean: EmpCircleHouseCountResultBean?,
    propertyBean: PropertyDetailResultBean.Data, activeEntranceType: Int,
    requestCode: Int = 0, isOwnerList: Boolean = true, isLookAddress: Boolean = true
) {
    val intent = Intent(baseActivity, ExamineHouseActivity::class.java)
    intent.putExtra(EMP_CIRCL_EHOUSE_COUNTRESULT_BEAN, empCircleHouseCountResultBean)
    intent.putExtra(PropertyDetailBean, propertyBean)
    intent.putExtra(ActiveEntranceType, activeEntranceType)
    intent.putExtra(IsOwnerList, isOwnerList)
    intent.putExtra(IsLookAddress, isLookAddress)

    baseActivity.startActivityForResult(intent, requestCode)
}
