/*
 * Drives the screen that enters a new property listing. Header rows choose sale or rent, the
 * private type, the purpose and the address (building, ridgepole and unit, floor, house number);
 * footers hold feature tags, deal information, owners or one contact, the maintainer and a closing
 * end date. Launch extras and the option groups loaded from the server fill shared state such as
 * housesBean, purposeId, trade and the option lists, while address choices arrive through
 * UnitFloorNumDialog, activity results and the "UpdateDongUnit" broadcast and collect in
 * unitFloorResultBean. Choosing a house number triggers a lookup that pre-fills base rows or
 * offers to examine or open an existing property. RightAction validates each section in turn,
 * copies the collected state into addHouseRequestBean and posts it; the empty open hooks let a
 * subclass reuse the flow with isAddHouse set to false.
 */
package com.quatalio.agentport.house.activity

import kotlin.jvm.internal.Ref
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.customer.adapter.OwnerInfoAdapter
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.customer.bean.OwnerInfoBean
import com.quatalio.agentport.house.adapter.HouseBaseInfoAdapter
import com.quatalio.agentport.house.adapter.HouseFeatureAdapter
import com.quatalio.agentport.house.adapter.HousePurposeAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.house.bean.HouseInfoFromNumBean
import com.quatalio.agentport.house.bean.HousesBean
import com.quatalio.agentport.house.bean.ResultHouseTypeBean
import com.quatalio.agentport.house.bean.ResultOrientationBean
import com.quatalio.agentport.house.bean.UntiFloorResultBean
import com.quatalio.agentport.house.bean.WeiHuRenBean
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.network.spersonnel.resultbean.EditShangQuanDeptEmpListResultBean
import com.quatalio.agentport.network.sproperty.requestbean.ContactWayJson
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.EmpCircleHouseCountResultBean
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
import com.quatalio.agentport.view.CustomFollowView
import com.quatalio.agentport.view.DealInfoView
import java.util.Date
import android.content.IntentFilter
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.network.spersonnel.resultbean.BuildByNameResultBean
import android.widget.LinearLayout
import com.caojing.cameralibrary.util.showGraToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.house.bean.HousePurposeBean
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.Constans
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils
import android.text.InputFilter
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatalio.agentport.base.bean.BaseCVBean
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.house.fragment.SelectNumDialog
import com.quatalio.agentport.network.sproperty.requestbean.AddHouseRequestBean
import com.quatalio.agentport.utils.AndCommonUtils
import android.Manifest
import android.annotation.SuppressLint
import android.provider.ContactsContract
import android.widget.CompoundButton
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.house.fragment.HouseAddContactFragment
import com.quatalio.agentport.house.fragment.newHouseAddContactFragment
import com.quatalio.agentport.network.presenter.GetDeptEmployeeListPresenter
import com.quatalio.agentport.network.spersonnel.requestbean.EditShangQuanDeptEmpListRequestBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndPhoneUtils
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.agentport.utils.fragment.newDeptEmployeeListFragmentInstance
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.house.fragment.HouseTittleFragmentDialog
import com.quatalio.agentport.house.fragment.HouseTypeBottomDialog
import com.quatalio.agentport.house.fragment.MonopolyDialog
import com.quatalio.agentport.house.fragment.MultipleDialog
import com.quatalio.agentport.house.fragment.OrientationFragmentDialog
import com.quatalio.agentport.house.fragment.PriceDialog
import com.quatalio.agentport.network.sproperty.requestbean.HouseTittleRequest
import com.quatalio.agentport.utils.toDoubleNum
import com.quatalio.agentport.utils.RegularUtil
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.google.android.material.checkbox.MaterialCheckBox
import com.quatalio.agentport.base.bean.BaseDataStringBean
import com.quatalio.agentport.house.fragment.UnitFloorNumDialog
import com.quatalio.agentport.network.scomm.HttpSComm
import com.zhouyou.http.EasyHttp
import androidx.fragment.app.FragmentActivity
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment
import android.app.Activity
import android.os.Bundle
import com.quatalio.baselibrary.utils.BaseAndUtils
import java.io.Serializable

open class AddHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {

    /**
     * Selected wheel indices of the house type dialog, handed back to
     * HouseTypeBottomDialog.setSelectItem so it reopens on the last choice. They are reset to 0 by
     * reSetBaseMessage and clearHouseNum, and the house number lookup derives them from the
     * returned counts: countF 3 gives currentTypeS 2, while T, W and YT take the counts unchanged.
     */
    var currentTypeS = 0

    var currentTypeT = 0

    var currentTypeW = 0

    var currentTypeYT = 0

    /**
     * Replaced by a new view on every addFollowView call; RightAction reads its adapter rows both
     * for the required-field check and for wHFollowJson.
     */
    lateinit var customFollowView: CustomFollowView

    // built in initFootView; initView reaches initDealInfo (via setHousingPurposes) before that
    var dealInfoView: DealInfoView? = null

    /**
     * Built in updateShangQuanDeptEmpList from the server's default employee and department list;
     * the maintainer row opens it only when it is initialized and flag is true.
     */
    lateinit var deptEmployeeListFragment: DeptEmployeeListFragment

    /**
     * Assigned only in the isOwnerList branch of initFootView; RightAction and DeleteClic read its
     * rows as the owner list.
     */
    lateinit var ownerAdapter: OwnerInfoAdapter

    /**
     * Unit passed in the "ResultRidgepoleUnit" extra; when present, initView copies its
     * ridgepoleUnitCode into unitCode.
     */
    var ridgepoleUnit: RidgepoleAndUnitResultBean.Data.Unit? = null

    /**
     * Tab index from the "TradePos" extra; 1 starts the screen in rent mode (trade 3) in both
     * initView and initHeadView, any other value keeps sale.
     */
    private var tradePos = 0

    /**
     * Maintainer candidates from the server. Null makes the maintainer row show "无维护人可选";
     * requestDeptEmp sets an empty Data before its request, and a new building picked through
     * request 1002 resets it to null.
     */
    var whr: EditShangQuanDeptEmpListResultBean.Data? = null

    private var timeClick: Long = 0

    /**
     * Chooses the footer layout: true shows an editable owner list, false a single contact form
     * with a relation picker and number selection; it also decides whether the "Relation" option
     * group is used.
     */
    protected var isOwnerList = true

    /**
     * Initial rows handed to ownerAdapter when the owner footer is built.
     */
    var ownerInfoBeanList = mutableListOf<OwnerInfoBean>()

    /**
     * Set in initDataSearch when the searched unit has both a start and an end floor other than 0.
     */
    var isHadFloor = false

    /**
     * Rebuilt from the owner rows on each RightAction and serialized into contactWayListJson.
     */
    var lists = mutableListOf<ContactWayJson>()

    /**
     * Result of the latest successful house number lookup.
     */
    private var houseInfoFromNumBean = HouseInfoFromNumBean()

    /**
     * Running sum of the values of the selected feature tags: selecting tags with values 1 and 4
     * gives 5, unselecting the 4 returns it to 1. isHouseFeatureGone resets it to 0 and
     * RightAction submits it as featureLabel.
     */
    var featureLabel = 0

    /**
     * Current selections for the "特色", "家具" and "家电" rows; passed to MultipleDialog to preselect
     * and replaced by the list the dialog returns.
     */
    var featureSelectList = mutableListOf<EditPropertyResultBean.Data.TagBean>()

    var furnitureSelectList = mutableListOf<EditPropertyResultBean.Data.TagBean>()

    var selectHomeAppliances = mutableListOf<EditPropertyResultBean.Data.TagBean>()

    /**
     * True on this screen; when false, selection callbacks also forward values to the open hooks
     * and the source choice is stored in activePropertyRequestBean instead of addHouseRequestBean.
     */
    var isAddHouse = true

    /**
     * Selected purpose value, 1 until changed. The values 1, 2 and 5 decide whether the title is
     * cleared, whether the feature footer is shown and whether orientation, viewing and decoration
     * share one dialog.
     */
    var purposeId = 1

    /**
     * Trade code: 2 for sale, 3 for rent, matching the rbSell and rbRent buttons; sent with the
     * privilege, maintainer, follow-model and house number requests.
     */
    var trade = 2

    /**
     * Private code taken from maps for the checked private-type button; copied into privateType
     * and sent with house number lookups.
     */
    var `private` = 0

    /**
     * True only after updateShangQuanDeptEmpList has built deptEmployeeListFragment; cleared when
     * a maintainer request starts and when it fails, so the row ignores clicks meanwhile.
     */
    var flag = false

    var encryptTel = ""

    /**
     * Building, area and shangquan of the listing; setHouseBean replaces it and its buildingID
     * drives the ridgepole, privilege and maintainer requests.
     */
    var housesBean = HousesBean()

    /**
     * Unit currently chosen; its ridgepoleUnitCode is used for the floor and house number list
     * requests.
     */
    var unitBean = RidgepoleAndUnitResultBean.Data.Unit()

    /**
     * Maps a character found in a private-type button label to the private code; the button
     * listener takes the value of the key the label contains, so a label containing "私" yields 1.
     */
    var maps : MutableMap<String,Int> = mutableMapOf("公" to 0 ,"私" to 1,"特" to 2,"封" to 3)

    /**
     * Filled by httpGetAddPropertyOptions: this list and houseTypes gain groups with add, one per
     * matching group, while the SubParam lists below are replaced by assignment.
     */
    var orientationBeans = mutableListOf<AddHouseOptionsBean.Data>() //朝向数据

    var houseTypes = mutableListOf<AddHouseOptionsBean.Data>() //户型数据

    var officTypeList = mutableListOf<AddHouseOptionsBean.Data.SubParam>()// 写字楼类型

    var storeActualityList = mutableListOf<AddHouseOptionsBean.Data.SubParam>()// 商铺格局

    var storeTypeList = mutableListOf<AddHouseOptionsBean.Data.SubParam>()// 商铺类型

    var officeFeatureList = mutableListOf<AddHouseOptionsBean.Data.SubParam>() // 商铺写字楼特征

    var carTypeList = mutableListOf<AddHouseOptionsBean.Data.SubParam>()// 车库类型

    var rentTypeList = mutableListOf<AddHouseOptionsBean.Data.SubParam>()// 住宅出租类型

    var officeRentTypeList = mutableListOf<AddHouseOptionsBean.Data.SubParam>()// 商铺写字楼出租类型

    var truckRentTypeList = mutableListOf<AddHouseOptionsBean.Data.SubParam>()// 车库出租类型

    var relationList = mutableListOf<AddHouseOptionsBean.Data.SubParam>()// 业主关系

    var propertyPrivateList = mutableListOf<AddHouseOptionsBean.Data.SubParam>()// 房源私客特征

    /**
     * Chosen ridgepole, unit, floor and house number with their names. The broadcast,
     * setBuildingData and the unit dialog overwrite it, clearHouseNum blanks its house number
     * part, and RightAction copies its ids into the request.
     */
    var unitFloorResultBean = UntiFloorResultBean()

    /**
     * Header and footer views inflated in initHeadView and initFootView and reached by
     * findViewById wherever their widgets are updated.
     */
    lateinit var selecteBuilding: View

    lateinit var selecteType: View

    lateinit var proprietorView: View

    lateinit var purposeView: View

    lateinit var houseFeatureView: View

    lateinit var weiHuRenView: View

    lateinit var propertyAddressView: View

    lateinit var fBuildingTime: View

    lateinit var empCircleHouseCountResultBean: EmpCircleHouseCountResultBean

    /**
     * Ids for orientation, viewing and decoration; replaced by the combined dialog's result,
     * filled by the house number lookup, reset by reSetBaseMessage and clearHouseNum, and copied
     * to orientation, lookHouse and decorate on submit.
     */
    var orientationResultBean = ResultOrientationBean()

    /**
     * House type ids; htSId, htTId, htWId and htYTId become countF, countT, countW and countY in
     * the request and also feed the title request.
     */
    var htResultBean = ResultHouseTypeBean()

    /**
     * Title text from HouseTittleFragmentDialog; cleared whenever an input the title depends on
     * changes, and submitted as title.
     */
    var resultHouseTittle = ""

    /**
     * Grade, feature and source options; they stay empty until the options load, and ItemClick
     * opens no grade or source dialog while its list is empty.
     */
    var gradeList: List<AddHouseOptionsBean.Data.SubParam> = emptyList() //房源等级

    var houseFeatureList: List<AddHouseOptionsBean.Data.SubParam> = emptyList() //房源特征

    var sourceList: List<AddHouseOptionsBean.Data.SubParam> = emptyList() //房源来源

    /**
     * Initial date of the closing end-time picker.
     */
    var endDate = Date()

    /**
     * Sent unchanged as proEndApplyDate by RightAction.
     */
    var proEndApplyDate = ""

    /**
     * Ridgepoles and units of the current building. Empty data blocks the ridgepole row for
     * buildings with isCustomHouseNum 0, and for custom-number buildings it picks the address row
     * template.
     */
    var ridgepoleAndUnitResultBean = RidgepoleAndUnitResultBean()

    /**
     * -1 until a unit is known; passed as unitCode by requestDeptEmp callers.
     */
    var unitCode = -1

    /**
     * Address rows (building, area and shangquan, ridgepole, floor, house number, total floors);
     * each row is found by its keyName, and RightAction requires every row to have a value.
     */
    var addressAdapter = HouseBaseInfoAdapter()

    var houseFeatureAdapter = HouseFeatureAdapter()

    // 栋座单元变更后刷新地址信息
    var broadcastReceiver = object : BroadcastReceiver() {

        // On "UpdateDongUnit" it takes the new unit and floor result, stores the unit code, then
        // rewrites the address rows: the ridgepole row shows ridgepole plus unit name, the floor,
        // house number and detailed address rows are blanked because they belonged to the previous
        // unit, and total floors shows sumFloor, blank when it is 0.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "UpdateDongUnit") {
                unitFloorResultBean =
                    intent.getSerializableExtra("UnitFloorResultBean") as UntiFloorResultBean
                unitBean = intent.getSerializableExtra("UnitBean") as RidgepoleAndUnitResultBean.Data.Unit
                unitCode = unitBean.ridgepoleUnitCode

                SPUtils.getInstance().remove("floorResult")
                for (i in 0..addressAdapter.data.size - 1) {
                    val houseBaseBean = addressAdapter.data[i] as HouseBaseBean
                    when {
                        houseBaseBean.keyName.contains("栋座") -> {
                            houseBaseBean.valueName = unitFloorResultBean.donZuoName + unitFloorResultBean.unitName
                        }
                        houseBaseBean.keyName == "楼层" -> {
                            houseBaseBean.valueName = ""
                        }
                        houseBaseBean.keyName == "房号" -> {
                            houseBaseBean.valueName = ""
                        }
                        houseBaseBean.keyName == "详细地址" -> {
                            houseBaseBean.valueName = ""
                        }
                        houseBaseBean.keyName == "总层" -> {
                            houseBaseBean.valueName =
                                if (unitFloorResultBean.sumFloor == 0) "" else unitFloorResultBean.sumFloor.toString()
                        }
                    }
                }
                // Kept in step with the total-floors row so the adapter sees the same value.
                addressAdapter.sumFloor = unitFloorResultBean.sumFloor
                addressAdapter.notifyDataSetChanged()
            }
        }
    }

    var purposeAdapter = HousePurposeAdapter()

    /**
     * Maintainer chosen for submission: department and employee code and name. Filled from the
     * server default and from the fragment's submit, and submitted unless the row hint is "商机池".
     */
    var whrBean = WeiHuRenBean()

    /**
     * Data of the last successful house number lookup, set while its rows are filled.
     */
    lateinit var resultData: HouseInfoFromNumBean.Data

    var tempPhoneNum = ""

    /**
     * Contact record whose relation gets the default relation option; RightAction reuses this
     * field for each owner row it serializes.
     */
    var contactWayJson = ContactWayJson()

    /**
     * Copy of the default maintainer name from the last maintainer response.
     */
    var EmpName = ""

    var contactWayCode = 0

    /**
     * Besides setting the bar texts, it removes the "floorResult", "numResult" and "allHouseNum"
     * entries from SPUtils so the screen starts without cached floor and house number values.
     */
    override fun initTittleBar() {
        setTittile("录入房源")
        setRightText("确认录入")
        setLeftText("取消")
        setLeftImageGone(false)
        setRightImageGone(false)
        setLeftTextGone(true)
        setRightTextGone(true)
        SPUtils.getInstance().remove("floorResult")
        SPUtils.getInstance().remove("numResult")
        SPUtils.getInstance().remove("allHouseNum")
    }

    /**
     * Registers the receiver as not exported, so only broadcasts from this app reach it; onDestroy
     * unregisters it. The building extra "ResultBuild" overrides "HousesBean", option loading
     * starts, sale purposes are set unless an existing house is being examined, and ridgepoles of
     * the building are requested with the launch intent.
     */
    override fun initView() {
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            IntentFilter("UpdateDongUnit"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        tradePos = intent.getIntExtra("TradePos", 0)
        //接收房源信息
        housesBean = intent.getSerializableExtra("HousesBean") as? HousesBean ?: HousesBean()
        val resultBuild: BuildByNameResultBean.Data? =
            intent?.getSerializableExtra("ResultBuild") as? BuildByNameResultBean.Data
        ridgepoleUnit = intent.getSerializableExtra("ResultRidgepoleUnit") as? RidgepoleAndUnitResultBean.Data.Unit
        // Same rule as initHeadView, which also checks the rent button.
        if (tradePos == 1) {
            trade = 3
        }
        if (ridgepoleUnit != null) {
            unitCode = ridgepoleUnit!!.ridgepoleUnitCode
        }

        //根据楼盘传值赋值
        if (resultBuild != null) {
            housesBean = setHouseBean(resultBuild)
        }

        httpGetAddPropertyOptions()

        if (!isExamineHouse()) {
            setHousingPurposes(purposeId, 2)
        }
        val buildingID = housesBean.buildingID
        // The launch intent goes to the ridgepole callback together with the request; a building
        // ID of 0 from a default HousesBean is still sent.
        httpGetRidgepoleAndUnitByBuildingCode(buildingID, intent)
    }

    /**
     * Copies the sale and rent role lists and switches into the deal view (which may still be
     * null), refreshes it for the current purpose and trade, and applies the base role settings
     * for the "家电" and "家具" rows. With baseOpen 0 those rows are removed; otherwise their tagType
     * takes the isRequired flag, and RightAction treats tagType 1 as mandatory.
     */
    override fun initDealInfo() {
        dealInfoView?.esfRoleList = esfRoleList
        dealInfoView?.czfRoleList = czfRoleList
        dealInfoView?.esfOpen = esfOpen
        dealInfoView?.czfOpen = czfOpen
        val positions = ArrayList<Int>()

        //未审核的录入房源客户带出 公盘意向、类型、标签
        dealInfoView?.updateDealInfo(purposeId, trade, if (isExamineHouse()) propertyDetailBean else null)

        var furnitureRequired = 0
        var homeAppliancesRequired = 0
        // Only the "HomeAppliances" and "Furniture" entries matter; with several entries of the
        // same value the last one wins.
        for (bean in baseRoleList) {
            when (bean.value) {
                "HomeAppliances" -> homeAppliancesRequired = bean.isRequired
                "Furniture" -> furnitureRequired = bean.isRequired
                else -> {}
            }
        }

        for ((index, `object`) in baseAdapter.data.withIndex()) {
            if (`object`.keyName == "家电") {
                if (baseOpen == 0) positions.add(index) else {
                    `object`.tagType = homeAppliancesRequired
                    baseAdapter.notifyItemChanged(index)
                }
            }
            if (`object`.keyName == "家具") {
                if (baseOpen == 0) positions.add(index) else {
                    `object`.tagType = furnitureRequired
                    baseAdapter.notifyItemChanged(index)
                }
            }
        }

        // Indices are collected in ascending order and removed from the highest down so each
        // removal leaves the remaining indices valid: positions [3, 7] are removed as 7, then 3.
        if (baseOpen == 0) {
            positions.reverse()
            for (position in positions) {
                baseAdapter.remove(position)
            }
        }
    }

    /**
     * Adds four headers at indices 0 to 3: trade type, private type, purpose list and address
     * list, each wired to its listener, then loads the employee's house counts into the trade
     * labels.
     */
    override fun initHeadView() {
        //类型选择
        selecteType = LayoutInflater.from(this).inflate(
            com.quatalio.agentport.R.layout.head_edit_customer_type,
            null
        )
        selecteType.findViewById<CheckBox>(com.quatalio.agentport.R.id.cbIntention).visibility =
            View.GONE
        selecteType.findViewById<RadioButton>(com.quatalio.agentport.R.id.rbSell).text = "出售"
        selecteType.findViewById<RadioButton>(com.quatalio.agentport.R.id.rbRent).text = "出租"
        selecteType.findViewById<TextView>(com.quatalio.agentport.R.id.dealTypeName).text = "选择类型"
        // Rent is checked before the listener is attached, so the listener does not run for it and
        // the purposes are set here directly.
        if (tradePos == 1) {
            trade = 3
            selecteType.findViewById<RadioGroup>(com.quatalio.agentport.R.id.rgSellType).check(R.id.rbRent)
            setHousingPurposes(purposeId, 3)
        }
        baseAdapter.addHeaderView(selecteType, 0)
        // Each switch sets trade and reloads the purpose rows. A house number already chosen is
        // looked up again because the result depends on trade. The follow view, deal info and base
        // values are then rebuilt, and a privilege check for the new trade rebuilds the follow
        // view once more on success.
        selecteType.findViewById<RadioGroup>(com.quatalio.agentport.R.id.rgSellType)
            .setOnCheckedChangeListener { _, radioId ->
                when (radioId) {
                    R.id.rbSell -> {
                        trade = 2
                        setHousingPurposes(purposeId, 2)

                        if (unitFloorResultBean.houseNumName.length > 0) {
                            httpGetHouseNumByHouseNumCode(unitFloorResultBean, trade, housesBean, this.private)
                        }
                    }
                    R.id.rbRent -> {
                        trade = 3
                        setHousingPurposes(purposeId, 3)

                        if (unitFloorResultBean.houseNumName.length > 0) {
                            httpGetHouseNumByHouseNumCode(unitFloorResultBean, trade, housesBean, this.private)
                        }
                    }
                }
                //确认私盘跟随人
                addFollowView()
                dealInfoView?.updateDealInfo(purposeId, trade)
                reSetBaseMessage()

                //切换出售出租检查私客权限
                httpCheckPropertyPrivilege(housesBean.buildingID) {
                    addFollowView()
                }
            }

        //选择楼栋类型列表
        selecteBuilding = LayoutInflater.from(this)
            .inflate(com.quatalio.agentport.R.layout.head_select_building, null)
        baseAdapter.addHeaderView(selecteBuilding, 1)
        // Takes the private code from the text of the checked button through maps. Code 3 shows
        // the closing end-time footer and wires its picker; any other code hides it and clears the
        // chosen time. The privilege check runs again for the new code.
        selecteBuilding.findViewById<RadioGroup>(com.quatalio.agentport.R.id.select_building_type)
            .setOnCheckedChangeListener { radioGroup, i ->
                // the header is not in the window yet when the initial check below fires: look in the group
                val text =
                    radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId).text
                maps.keys.forEach {
                    if (text.contains(it)) {
                        this.private = maps.getValue(it)
                    }
                }
                privateType = this.private

                if (this.private == 3) {
                    fBulidingAddClick()
                } else {
                    // fBuildingTime is built in initFootView, after this header's initial check
                    if (this::fBuildingTime.isInitialized) {
                        fBuildingTime.visibility = View.GONE
                        fBuildingTime.findViewById<TextView>(R.id.textEndTime).text = ""
                    }
                }
                httpCheckPropertyPrivilege(housesBean.buildingID)
            }

        // Checking the default button fires the listener at once, so private and privateType are
        // set before any option or submit code reads them.
        selecteBuilding.findViewById<RadioGroup>(com.quatalio.agentport.R.id.select_building_type)
            .check(R.id.gBulding)

        //用途
        purposeView = LayoutInflater.from(this).inflate(
            com.quatalio.agentport.R.layout.head_house_purpose,
            null
        )
        baseAdapter.addHeaderView(purposeView, 2)
        purposeView.findViewById<RecyclerView>(com.quatalio.agentport.R.id.rvPurpose).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        purposeView.findViewById<RecyclerView>(com.quatalio.agentport.R.id.rvPurpose).adapter =
            purposeAdapter

        //基本信息
        propertyAddressView = LayoutInflater.from(this).inflate(
            com.quatalio.agentport.R.layout.head_house_address,
            null
        )
        baseAdapter.addHeaderView(propertyAddressView, 3)
        propertyAddressView.findViewById<RecyclerView>(com.quatalio.agentport.R.id.rvAddress)
            .layoutManager = LinearLayoutManager(this)
        propertyAddressView.findViewById<RecyclerView>(com.quatalio.agentport.R.id.rvAddress).adapter =
            addressAdapter

        // Address rows are handled by handleHeadViewClick.
        addressAdapter.setOnItemClickListener { adapter, view, position ->
            handleHeadViewClick(adapter, view, position)
        }
        // Rewrites the sale and rent labels with the employee's counts once they arrive.
        getEmpHouseCount()
    }

    /**
     * Success callback of the floor-and-unit house number request; the result string is not read
     * here and the dialog opens in house number mode (2).
     */
    private fun HouseNumCallBack(activity: AddHouseActivity): BaseCallBack<String> {
        return object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                activity.showUnitFloorNumDialog(2)
            }
        }
    }

    /**
     * Same pattern for the floor list: on success the dialog opens in floor mode (1).
     */
    private fun FloorNumCallBack(activity: AddHouseActivity): BaseCallBack<String> {
        return object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                activity.showUnitFloorNumDialog(1)
            }
        }
    }

    /**
     * Shows the closing end-time footer and sets a click handler on its layout that opens a picker
     * seeded with endDate and today; the chosen date is handled by AddHouseEndDateCallBack.
     * fBuildingTime must already be inflated when this runs.
     */
    fun fBulidingAddClick() {
        fBuildingTime.visibility = View.VISIBLE
        val view = fBuildingTime.findViewById<LinearLayout>(R.id.layout)
        view.addClickListener {
            AndTimeUtils.showTimePickerDialog(this, booleanArrayOf(true, true, true, false, false, false), endDate, Date(), null, "封盘结束时间", AddHouseEndDateCallBack(this))
        }
    }

    // 地址列表条目点击
    private fun handleHeadViewClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!AndUtils.singleClick(1000L)) return
        val keyName = addressAdapter.data[position].keyName
        if (isAddHouse) {
            when (keyName) {
                "楼盘" -> {
                    startSelectBuildingActivity()//选择楼盘
                }
                "详细地址" -> {
                    showUnitFloorNumDialog(3)
                }
                "栋座单元", "栋座" -> {
                    //栋座单元
                    if (housesBean.buildingName.isEmpty()) {
                        toastCenter("请先选择楼盘")
                        return
                    }
                    // A standard-numbering building with no ridgepole data cannot be selected
                    // further; custom-number buildings pass.
                    if (ridgepoleAndUnitResultBean.data.isEmpty() && housesBean.isCustomHouseNum == 0) {
                        toastCenter("楼盘信息不完善，请在PC端进行报备")
                        return
                    }

                    // Stores the ridgepole list as JSON in SPUtils under "RidgepoleAndUnitResult"
                    // before the ridgepole selection screen starts.
                    SPUtils.getInstance().put("RidgepoleAndUnitResult", GsonUtils.toJson(ridgepoleAndUnitResultBean.data))
                    startSelectDongActivity()//选择栋
                }
                "楼层" -> {
                    if (unitFloorResultBean.unitName.isEmpty()) {
                        toastCenter("请先选择单元")
                        return
                    }
                    if (housesBean.isCustomHouseNum == 0) {
                        // Floor 0 is sent because only the unit matters for the floor list.
                        HttpSProperty.httpGetHouseNumByUnitAndFloor(FloorNumCallBack(this), unitBean.ridgepoleUnitCode, 0, unitBean)
                    } else {
                        showUnitFloorNumDialog(1)
                    }

                }
                "房号" -> {
                    if (unitFloorResultBean.donZuoName.isEmpty() || getRigePpoleValue().isEmpty()) {
                        toastCenter("请先选择栋座单元")
                        return
                    }
                    if (housesBean.isCustomHouseNum == 0) {
                        if (unitFloorResultBean.floorName.isEmpty()) {
                            toastCenter("请先选择楼层")
                            return
                        }
                        HttpSProperty.httpGetHouseNumByUnitAndFloor(HouseNumCallBack(this), unitBean.ridgepoleUnitCode, unitFloorResultBean.floorId, unitBean)
                    } else {
                        if (unitFloorResultBean.unitName.isEmpty()) {
                            showGraToast(this, "请先选择单元")
                            return
                        } else {
                            showUnitFloorNumDialog(2)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the value of the last address row whose key contains "栋座", or an empty string when
     * no such row exists.
     */
    fun getRigePpoleValue(): String {
        var value = ""
        addressAdapter.data.forEach {
            if (it.keyName.contains("栋座")) {
                value = it.valueName
            }
        }
        return value
    }

    /**
     * Reads three optional extras; an extra of the wrong type counts as absent, and missing
     * ridgepole or unit data become empty default objects. A unit with start floor 1 and end floor
     * 30 sets isHadFloor, while start floor 0 leaves it unchanged. The result is applied by
     * setBuildingData.
     */
    fun initDataSearch(intent: Intent) {
        /**
         * 搜索楼盘
         * */
        val data = intent.getSerializableExtra("ResultBuild")
        val build = if (data is BuildByNameResultBean.Data) data else null
        /**
         * 搜索栋座
         * */
        val nullResult = intent.getSerializableExtra("ResultRidgepole")
        val nullRidgepole = if (nullResult is RidgepoleAndUnitResultBean.Data) nullResult else null
        val ridgepole = nullRidgepole ?: RidgepoleAndUnitResultBean.Data()
        /**
         * 搜索单元
         * */
        val nullResultUnit = intent.getSerializableExtra("ResultRidgepoleUnit")
        val unit = if (nullResultUnit is RidgepoleAndUnitResultBean.Data.Unit) {
            nullResultUnit
        } else null
        val ridgepoleUnit = unit ?: RidgepoleAndUnitResultBean.Data.Unit()
        if (ridgepoleUnit.endFloor != 0 && ridgepoleUnit.startFloor != 0) {
            isHadFloor = true
        }
        setBuildingData(build, ridgepole, ridgepoleUnit)
    }

    /**
     * 获取剩余房源
     * */
    private fun getEmpHouseCount() {
        // Writes each trade's entry into its radio label; limit -1 means no limit. With count 3
        // and limit 10 the sale label becomes "出售(3/10)", with limit -1 it becomes "出售(3/不限)".
        // Trades other than 2 and 3 are ignored, and a null response changes nothing.
        GetPropertyListPresenter().httpGetEmpCircleHouseCount {
            if (it?.data == null) return@httpGetEmpCircleHouseCount
            empCircleHouseCountResultBean = it
            for (index in 0 until it.data.size) {
                when (it.data[index].trade) {
                    2 -> {
                        if (it.data[index].limit == -1) {
                            selecteType.findViewById<RadioButton>(R.id.rbSell).text = "出售(" + it.data[index].count + "/不限)"
                        } else {
                            selecteType.findViewById<RadioButton>(R.id.rbSell).text = "出售(" + it.data[index].count + "/" + it.data[index].limit + ")"
                        }
                    }
                    3 -> {
                        if (it.data[index].limit == -1) {
                            selecteType.findViewById<RadioButton>(R.id.rbRent).text = "出租(" + it.data[index].count + "/不限)"
                        } else {
                            selecteType.findViewById<RadioButton>(R.id.rbRent).text = "出租(" + it.data[index].count + "/" + it.data[index].limit + ")"
                        }
                    }

                }
            }
        }
    }

    /**
     * 清空标题
     * */
    fun clearTitle() {
        //物业类型为1、2、5时将标题置空
        when (purposeId) {
            // Only the first row keyed "标题" is cleared, together with resultHouseTittle; other
            // purposes keep their title.
            1, 2, 5 -> {
                val max = baseAdapter.data.size
                for (i in 0 until max) {
                    val tittle = baseAdapter.data[i].keyName
                    if (tittle == "标题") {
                        resultHouseTittle = ""
                        baseAdapter.data[i].valueName = ""
                        baseAdapter.notifyItemChanged(i + 1)
                        break
                    }
                }
            }
        }
    }

    /**
     * Chooses the address row template: the standard template when the building uses standard
     * numbering, or uses custom numbers but has ridgepole data; the custom template otherwise.
     * Only the standard template gets row 1 set to "area - shangquan", e.g. "A - B"; row 0 always
     * gets the building name. The title is cleared afterwards.
     */
    open fun updatePropertyAddress() {
        if (housesBean.isCustomHouseNum == 0) {
            addressAdapter.setNewData(mergeListData(Constans.PropertyAddress.PROPERTY_ADDRESS, Constans.PropertyAddress.INTEGERS_PROPERTY_ADDRESS_TYPE, Constans.PropertyAddress.ESSENTIAL_PROPERTY_ADDRESS_TYPE))
            addressAdapter.getData()[1].valueName = housesBean.areaName + " - " + housesBean.shangQuanName//地址
        } else {
            if (ridgepoleAndUnitResultBean.data.isEmpty()) {
                addressAdapter.setNewData(mergeListData(Constans.PropertyAddress.PROPERTY_ADDRESS_CUSTOM, Constans.PropertyAddress.PROPERTY_ADDRESS_CUSTOM_TYPE, Constans.PropertyAddress.ESSENTIAL_ADDRESS_CUSTOM_TYPE))//地址
            } else {
                addressAdapter.setNewData(mergeListData(Constans.PropertyAddress.PROPERTY_ADDRESS, Constans.PropertyAddress.INTEGERS_PROPERTY_ADDRESS_TYPE, Constans.PropertyAddress.ESSENTIAL_PROPERTY_ADDRESS_TYPE))//地址
                addressAdapter.getData()[1].valueName = housesBean.areaName + " - " + housesBean.shangQuanName
            }
        }
        clearTitle()
        addressAdapter.getData()[0].valueName = housesBean.buildingName
        addressAdapter.notifyDataSetChanged()
    }

    /**
     * 物业用途
     * */
    private fun purposeInit(purposeData: MutableList<AddHouseOptionsBean.Data.SubParam>) {
        // Builds one purpose entry per option; the entry whose value equals housesBean.Purpose is
        // selected, becomes purposeId and reloads features, purpose rows and base values. Adding
        // screens show the list in purposeAdapter, other screens pass it to setPurposeData.
        val purposeList = mutableListOf<HousePurposeBean>()
        var selectPos = 0
        for (index in purposeData.indices) {
            HousePurposeBean().apply {
                purposeName = purposeData[index].text
                purposeId = purposeData[index].value
                if (purposeData[index].value == housesBean.Purpose) {
                    isSelecte = true
                    selectPos = index
                    this@AddHouseActivity.purposeId = purposeId
                    isHouseFeatureGone(purposeId)
                    setHousingPurposes(purposeId, trade)
                    reSetBaseMessage()
                }
                purposeList.add(this)
            }
        }
        if (isAddHouse) {
            purposeAdapter.setNewData(purposeList)
        } else {
            setPurposeData(purposeList)
        }
        // Scrolls so neighbours of the selection stay in view: with 6 entries and selectPos 3 it
        // scrolls to 4 first, with selectPos 2 to 1, and the final call then scrolls to selectPos
        // itself.
        if (selectPos < purposeAdapter.getData().size - 1 && selectPos > 2) {
            purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(selectPos + 1)
        } else if (selectPos in 1..2) {
            purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(selectPos - 1)
        }
        purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(selectPos)
        // selectPos stays 0 when no entry matched housesBean.Purpose, so the first item is flagged
        // as selected. Only the flag and that row are updated here; the activity's purposeId is
        // left as it was.
        if (purposeAdapter.getData().isNotEmpty() && selectPos == 0) {
            purposeAdapter.getData()[selectPos].isSelecte = true
            purposeAdapter.notifyItemChanged(selectPos)
        }
        // Clicking the selected entry does nothing; any other click moves the selection, updates
        // purposeId, deal info and features, and reloads the purpose rows for the trade of the
        // checked radio button before clearing the base values.
        purposeAdapter.setOnItemClickListener { _, _, position ->
            if (position < purposeAdapter.getData().size - 1 && position > 2) {
                purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(position + 1)
            } else if (position in 1..2) {
                purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(position - 1)
            } else if (position == 0) {
                purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(position)
            }
            val data = purposeAdapter.getData()
            if (data[position].isSelecte) return@setOnItemClickListener
            for (i in data.indices) {
                data[i].isSelecte = i == position
            }
            purposeAdapter.notifyDataSetChanged()
            purposeId = purposeAdapter.getData()[position].purposeId
            dealInfoView?.updateDealInfo(purposeId, trade)
            isHouseFeatureGone(purposeId)
            when (selecteType.findViewById<RadioGroup>(R.id.rgSellType).checkedRadioButtonId) {
                R.id.rbRent -> setHousingPurposes(purposeAdapter.getData()[position].purposeId, 3)
                R.id.rbSell -> setHousingPurposes(purposeAdapter.getData()[position].purposeId, 2)
            }
            reSetBaseMessage()
        }
    }

    /**
     * 重置房源基础信息
     */
    fun reSetBaseMessage() {
        resultHouseTittle = ""
        currentTypeS = 0
        currentTypeT = 0
        currentTypeW = 0
        currentTypeYT = 0
        orientationResultBean = ResultOrientationBean()
        addHouseRequestBean.propertyType = 0
        addHouseRequestBean.currentSituation = 0
        addHouseRequestBean = AddHouseRequestBean()
        htResultBean.htSId = 0
        htResultBean.htTId = 0
    }

    /**
     * 根据用途显示或隐藏房源特色，并清空已选特色
     */
    open fun isHouseFeatureGone(purposeId: Int) {
        if (purposeId == 1 || purposeId == 2 || purposeId == 5) {
            if (!::houseFeatureView.isInitialized) {
                houseFeatureView.visibility = View.GONE
            } else {
                houseFeatureView.visibility = View.VISIBLE
            }

        } else {
            houseFeatureView.visibility = View.GONE
        }
        for (item in houseFeatureList) {
            item.isSelecte = false
        }
        houseFeatureAdapter.notifyDataSetChanged()
        featureLabel = 0
    }

    /**
     * 添加跟进视图并请求跟进数据
     */
    private fun addFollowView() {
        // Drops the previous follow footer before a new view replaces the reference, so repeated
        // calls don't leave a stale copy in the list; the first call has none yet.
        if (::customFollowView.isInitialized) baseAdapter.removeFooterView(customFollowView)
        customFollowView = CustomFollowView(this)
        // Asks for the follow model of the current trade and the employee's oSystemTag. On success
        // an examined house loads its follow data by propertyCode when it is above 0, otherwise by
        // dataPropertyCode; a new house shows the returned rows. The view is then placed after the
        // existing footers.
        GetPropertyListPresenter().httpGetWHFollowUpdateModel(
            this, trade,
            "", AndCommonUtils.getEmpInfoBean().oSystemTag.toString()
        ) { z: Boolean, list: List<BaseCVBean>? ->
            if (z) {
                if (isExamineHouse()) {
                    val propertyDetailBean = propertyDetailBean
                    if (propertyDetailBean.propertyCode > 0) {
                        customFollowView?.requestCustomFollow(
                            propertyDetailBean.trade, propertyDetailBean.propertyCode, whrBean.WHEmpCode
                        )
                    } else {
                        customFollowView?.requestCustomFollow(
                            propertyDetailBean.trade, propertyDetailBean.dataPropertyCode, whrBean.WHEmpCode
                        )
                    }
                } else {
                    list?.let {
                        customFollowView?.updateCustomFollow(list.toMutableList(), whrBean.WHEmpCode)
                    }
                }
                baseAdapter.removeFooterView(customFollowView)
                baseAdapter.addFooterView(customFollowView, baseAdapter.footerLayoutCount + 1)
            }
        }
    }

    /**
     * 添加底部内容
     * 房源特色
     * 成交信息
     * 业主或联系人信息
     * 维护人
     */
    override fun initFootView() {
        houseFeatureView = LayoutInflater.from(this).inflate(R.layout.house_feature, null)
        houseFeatureView.let {
            baseAdapter.addFooterView(houseFeatureView)
            houseFeatureView.findViewById<RecyclerView>(R.id.house_feature).layoutManager =
                FlexboxLayoutManager(this)
            houseFeatureView.findViewById<RecyclerView>(R.id.house_feature).adapter = houseFeatureAdapter
            houseFeatureView.visibility = View.GONE
            // Toggles one tag and keeps featureLabel equal to the sum of the selected values.
            houseFeatureAdapter.setOnItemClickListener { _, _, position ->
                val item: AddHouseOptionsBean.Data.SubParam = houseFeatureAdapter.data[position]
                if (item.isSelecte) {
                    item.isSelecte = false
                    featureLabel -= item.value
                } else {
                    item.isSelecte = true
                    featureLabel += item.value
                }
                houseFeatureAdapter.notifyItemChanged(position)
            }

        }
        // The deal view exists only from here on; earlier calls through dealInfoView?. do nothing.
        dealInfoView = DealInfoView(this)
        baseAdapter.addFooterView(dealInfoView)
        dealInfoView?.let {
            it.getOptionData()
        }
        //业主情况
        if (isOwnerList) {
            proprietorView =
                LayoutInflater.from(this).inflate(R.layout.foot_edit_customer_info, null)
            proprietorView.let {
                baseAdapter.addFooterView(proprietorView)
                ownerAdapter = OwnerInfoAdapter()
                ownerAdapter.swipDeleteClick = this
                proprietorView.findViewById<RecyclerView>(R.id.rvLinkman).layoutManager =
                    LinearLayoutManager(this)
                proprietorView.findViewById<RecyclerView>(R.id.rvLinkman).adapter = ownerAdapter
                if (::ownerAdapter.isInitialized) {
                    ownerAdapter.setNewData(ownerInfoBeanList)
                }
                proprietorView.findViewById<LinearLayout>(R.id.llAddCustomer)
                    .setOnClickListener {
                        // -1 tells the owner dialog to add a new owner; an edit passes the row
                        // index and its bean.
                        showOwnerDialog(-1, null)
                    }
                ownerAdapter.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.tvEditCustomer) {
                        showOwnerDialog(position, ownerAdapter.data[position])
                    }
                }
            }

        } else {
            // 联系人信息
            proprietorView =
                LayoutInflater.from(this).inflate(R.layout.foot_proprietor_info, null)
            proprietorView.let {
                baseAdapter.addFooterView(proprietorView)
                // Limits the phone field to 11 characters, then picks a contact; the result comes
                // back as request 1000 in onActivityResult.
                proprietorView.findViewById<ImageView>(R.id.ivPhoneBook).setOnClickListener {
                    proprietorView.findViewById<EditText>(R.id.etPhoneNun).filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(11))
                    selectContact()
                }
                proprietorView.findViewById<ConstraintLayout>(R.id.clRelation)
                    .setOnClickListener {
                        showMonpolyDialog(-1, "关系", relationList,contactWayJson.relation)
                    }
                // Offers only the numbers in propertyDetailBean.contactWayList; the chosen one is
                // handled by AddHouseContactWayCallBack.
                proprietorView.findViewById<TextView>(R.id.select_num_btn).setOnClickListener {
                    if (propertyDetailBean.contactWayList.isEmpty()) {
                        showGraToast("无核盘号码可选")
                        return@setOnClickListener
                    }
                    SelectNumDialog(this)
                        .setData(propertyDetailBean.contactWayList)
                        .setCallBack(AddHouseContactWayCallBack(this))
                        .show()
                }

            }

        }

        //维护人信息
        weiHuRenView =
            LayoutInflater.from(this).inflate(R.layout.foot_weihuren_layout, null)
        weiHuRenView.let {
            baseAdapter.addFooterView(weiHuRenView)
            // Without a candidate list a toast is shown; with an empty department list a different
            // toast is shown.
            weiHuRenView.setOnClickListener {
                if (whr == null) {
                    showGraToast("无维护人可选")
                    return@setOnClickListener
                }
                if ((whr?.departList?.size ?: 0) > 0) {
                    // If the fragment isn't initialized yet or flag is false, the click does
                    // nothing and shows no message.
                    if (::deptEmployeeListFragment.isInitialized && flag) {
                        deptEmployeeListFragment.showDialog(
                            "维护人",
                            supportFragmentManager,
                            DefaultDeptEmpBean(whrBean.WHDepartCode, whrBean.WHDepartName
                                , whrBean.WHEmpCode, whrBean.WHEmpName)
                        )
                    }
                } else {
                    showGraToast("当前楼盘没有维护人员，请前往PC新增资料盘")
                }
            }
            // Switches the label between the current and the superior delegator and shows
            // rhdLayout only while checked.
            weiHuRenView.findViewById<com.google.android.material.checkbox.MaterialCheckBox>(R.id.checkRhr).setOnCheckedChangeListener { buttonView, isChecked ->
                weiHuRenView.findViewById<TextView>(R.id.rhrtv).let {
                    it.text = if (isChecked) "委托人（当前）" else "委托人（上级）"
                    weiHuRenView.findViewById<LinearLayout>(R.id.rhdLayout).visibility =
                        if (isChecked) View.VISIBLE else View.GONE
                }

            }
        }

        // Inflated last, so the private-type listener that runs earlier while the headers are
        // built checks isInitialized before touching it.
        fBuildingTime = LayoutInflater.from(this).inflate(R.layout.foot_fbuilding_time, null)
        fBuildingTime.let {
            baseAdapter.addFooterView(fBuildingTime)
        }

    }

    /**
     * 勾选商机池时清空并锁定维护人，取消勾选时恢复可选
     */
    private fun onBusinessPoolCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            weiHuRenView.findViewById<ImageView>(R.id.ivArrow).visibility = View.GONE
            weiHuRenView.findViewById<TextView>(R.id.tvName).hint = "商机池"
            weiHuRenView.findViewById<TextView>(R.id.tvName).text = ""
            weiHuRenView.findViewById<TextView>(R.id.tvName)
                .setTextColor(resources.getColor(R.color.textColor3))
            weiHuRenView.isClickable = false
        } else {
            weiHuRenView.findViewById<ImageView>(R.id.ivArrow).visibility = View.VISIBLE
            weiHuRenView.findViewById<TextView>(R.id.tvName).hint = "请选择"
            weiHuRenView.findViewById<TextView>(R.id.tvName)
                .setTextColor(resources.getColor(R.color.contents_text))
            weiHuRenView.isClickable = true
            val name = buildString {
                append(whrBean.WHDepartName)
                append("-")
                append(whrBean.WHEmpName)
            }
            if (whrBean.WHEmpName.isNotBlank()) {
                weiHuRenView.findViewById<TextView>(R.id.tvName).text = name
            }
        }
    }

    /**
     * 业主信息弹框
     */
    private fun showOwnerDialog(addTag: Int, custInfoBean: OwnerInfoBean?) {
        val dialog = newHouseAddContactFragment("看房联系人", custInfoBean, true)
        dialog.setBack(OwnerDialogCallBack(this, addTag))
        dialog.show(supportFragmentManager, "newHouseAddContactFragment")
    }

    /**
     * The maintainer list is requested only inside the privilege check's success path for non-pool
     * results. State is cleared first so a stale maintainer cannot be chosen while the new list
     * loads; success goes to updateShangQuanDeptEmpList, failure leaves flag false. The request is
     * stored in baseDisposable.
     */
    open fun requestDeptEmp(unitCode: Int = 0) {

        httpCheckPropertyPrivilege(housesBean.buildingID) {

            whr = EditShangQuanDeptEmpListResultBean.Data()
            flag = false
            if (::weiHuRenView.isInitialized) {
                weiHuRenView.findViewById<TextView>(R.id.tvName).text = ""
            }
            val requestBean = EditShangQuanDeptEmpListRequestBean(
                housesBean.areaID,
                housesBean.shangQuanID,
                housesBean.buildingID,
                trade,
                0,
                unitCode
            )

            baseDisposable = GetDeptEmployeeListPresenter().httpGetEditShangQuanDeptEmpList(
                this,
                requestBean.toHttpParams(),
                { updateShangQuanDeptEmpList(it) },
                { flag = false }
            )
        }
    }

    /**
     * Null data changes nothing. Otherwise the server default becomes whrBean, and the row shows
     * "department - employee" only when both names are non-empty and the row is not locked to
     * "商机池". The follow view is rebuilt and the department fragment is created; flag is set last
     * so the row opens the picker only after the fragment is ready.
     */
    fun updateShangQuanDeptEmpList(data: EditShangQuanDeptEmpListResultBean.Data?) {

        if (data == null) {
            return
        }

        whr = data
        whrBean.WHDepartCode = data.default.DepartCode
        whrBean.WHDepartName = data.default.DepartName
        whrBean.WHEmpCode = data.default.EmpCode
        whrBean.WHEmpName = data.default.EmpName
        EmpName = data.default.EmpName
        if (weiHuRenView.findViewById<TextView>(R.id.tvName).hint != "商机池") {
            if (data.default.DepartName.isNotEmpty() && data.default.EmpName.isNotEmpty()) {
                weiHuRenView.findViewById<TextView>(R.id.tvName).text =
                    data.default.DepartName + " - " + data.default.EmpName
            } else {
                weiHuRenView.findViewById<TextView>(R.id.tvName).text = ""
            }
        }

        addFollowView()
        deptEmployeeListFragment = newDeptEmployeeListFragmentInstance(
            data.default,
            data.departList
        )
        deptEmployeeListFragment.setOnSubmitListener(object :
            DeptEmployeeListFragment.DialogSubmitListener {
            @SuppressLint("SetTextI18n")
            override fun onSubmit(baseOptionBean: BaseOptionBean) {
                // The submitted option carries the department in value and the chosen employee as
                // its first subParam.
                whrBean.WHDepartCode = baseOptionBean.value.toInt()
                whrBean.WHDepartName = baseOptionBean.text
                whrBean.WHEmpCode = baseOptionBean.subParam[0].value.toIntNum()
                whrBean.WHEmpName = baseOptionBean.subParam[0].text
                weiHuRenView.findViewById<TextView>(R.id.tvName).text =
                    baseOptionBean.text + " - " + baseOptionBean.subParam[0].text

                // Lets the follow view recompute its required fields for the new maintainer.
                customFollowView?.updateRequired(whrBean.WHEmpCode)

            }
        })
        flag = true
    }

    /**
     * Drops the cached "ShangQuanDeptEmpList" and unregisters the receiver registered in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        SPUtils.getInstance().remove("ShangQuanDeptEmpList")
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * After READ_CONTACTS is granted, opens a picker for contacts with phone numbers and starts it
     * only when some activity can handle the intent; a refusal shows a toast.
     */
    private fun selectContact() {
        ApplyForPermission(object : BaseAndActivity.OnNextBase {
            override fun OnNextBase(aBoolean: Boolean) {
                if (aBoolean) {
                    val intent = Intent(Intent.ACTION_PICK).apply {
                        // Show user only contacts w/ phone numbers.
                        type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                    }

                    if (intent.resolveActivity(packageManager) != null) {
                        startActivityForResult(intent, 1000)
                    }
                } else {
                    showGraToast(this@AddHouseActivity, "未获取到权限")
                }
            }
        }, Manifest.permission.READ_CONTACTS)

    }

    /**
     * 启动另一个Activity回传返回值
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == -1) {
            when (requestCode) {
                100 -> {
                    val houseSearchFlowDeptEmp =
                        data?.getSerializableExtra("HouseSearchFlowDeptEmp") as DefaultDeptEmpBean?
                    houseSearchFlowDeptEmp?.let {
                        addHouseRequestBean.setAuditEmpCode = it.EmpCode
                        addHouseRequestBean.setAuditEmpName = it.DepartName + "-" + it.EmpName
                        if (isAddHouse) {
                            HttpSProperty.httpPostAddPropert(
                                object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
                                    override fun onSuccess(result: String) {
                                        finish()
                                    }
                                },
                                addHouseRequestBean
                            )
                        } else {
                            setAuditEmp(
                                addHouseRequestBean.setAuditEmpCode,
                                addHouseRequestBean.setAuditEmpName
                            )
                            requestActiveProperty()
                        }

                    }
                }
                1000 -> {
                    proprietorView.findViewById<EditText>(R.id.etName)
                        .setText(AndPhoneUtils.getContacts(data?.data)[0].replace(" ", ""))
                    proprietorView.findViewById<EditText>(R.id.etPhoneNun)
                        .setText(AndPhoneUtils.getContacts(data?.data)[1].replace(" ", ""))
                }
                // Cached floor and house number results are cleared because they belong to the
                // previous building; the new building's purpose is selected the same way
                // purposeInit does it.
                1002 -> {
                    SPUtils.getInstance().remove("floorResult")
                    SPUtils.getInstance().remove("numResult")
                    val buildByNameResultBean =
                        data?.getSerializableExtra("ResultBuild") as? BuildByNameResultBean.Data
                    buildByNameResultBean?.let {
                        housesBean = setHouseBean(it)
                        val listPurposeBean = purposeAdapter.data
                        for (index in 0..listPurposeBean.size - 1) {
                            if (listPurposeBean[index].purposeId == housesBean.Purpose) {
                                listPurposeBean[index].isSelecte = true
                                if (index < listPurposeBean.size - 1 && index > 2) {
                                    purposeView.findViewById<RecyclerView>(R.id.rvPurpose)
                                        .scrollToPosition(index + 1)
                                } else if (index in 1..2) {
                                    purposeView.findViewById<RecyclerView>(R.id.rvPurpose)
                                        .scrollToPosition(index - 1)
                                } else if (index == 0) {
                                    purposeView.findViewById<RecyclerView>(R.id.rvPurpose)
                                        .scrollToPosition(index)
                                }
                                purposeId = listPurposeBean[index].purposeId
                                isHouseFeatureGone(purposeId)
                                setHousingPurposes(listPurposeBean[index].purposeId, trade)
                                reSetBaseMessage()
                            } else {
                                listPurposeBean[index].isSelecte = false
                            }
                        }
                        purposeAdapter.notifyDataSetChanged()
                    }
                    // The maintainer list is reset and ridgepoles are loaded for the new building,
                    // passing the result intent to the callback.
                    if (data != null) {
                        whr = null
                        httpGetRidgepoleAndUnitByBuildingCode(housesBean.buildingID, data)
                    }
                }
            }
        }
    }

    /**
     * Builds a new HousesBean from the search result, stores it in housesBean and returns the same
     * object, so callers that assign the result get the same instance.
     */
    fun setHouseBean(build: BuildByNameResultBean.Data): HousesBean {
        housesBean = HousesBean(
            build.buildingID, build.buildingName, build.areaID
            , build.areaName, build.shangQuanID, build.shangQuanName
            , build.isCustomHouseNum, Purpose = build.purpose, PurposeName = build.purposeName
        )
        return housesBean
    }

    /**
     * Applies a searched building, ridgepole and unit. Rows are matched with contains, so "栋座单元"
     * also matches "栋座". Floor and house number rows are blanked, and the total-floors row is set
     * only when sumFloor is not 0; with 0 it keeps its previous text.
     */
    private fun setBuildingData(
        bean: BuildByNameResultBean.Data?,
        data: RidgepoleAndUnitResultBean.Data,
        datum: RidgepoleAndUnitResultBean.Data.Unit
    ) {
        if (bean != null) {
            housesBean = setHouseBean(bean)
        }

        unitBean = datum
        unitFloorResultBean = UntiFloorResultBean(
            data.ridgepoleName,
            data.ridgepoleCode,
            datum.ridgepoleUnitName,
            datum.ridgepoleUnitCode
        )
        unitFloorResultBean.sumFloor = unitBean.sumFloor

        //添加地址栏位的数据显示
        for (index in 0..(addressAdapter.data.size - 1)) {
            (addressAdapter.data[index] as HouseBaseBean).apply {
                if (keyName.contains("楼盘")) {
                    valueName = housesBean.buildingName
                } else if (keyName.contains("区域商圈")) {
                    valueName = housesBean.areaName + " - " + housesBean.shangQuanName
                } else if (keyName.contains("栋座")) {
                    valueName = unitFloorResultBean.donZuoName + unitFloorResultBean.unitName
                } else if (keyName.contains("楼层")) {
                    valueName = ""
                } else if (keyName.contains("房号")) {
                    valueName = ""
                } else if (keyName.contains("总层") && unitFloorResultBean.sumFloor != 0) {
                    valueName = unitFloorResultBean.sumFloor.toString()
                }
            }
            addressAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Opens the picker for the clicked base row by its key; isBaseAdapter is not read. Each picker
     * writes the chosen text back to the row and the value to addHouseRequestBean or to a
     * selection field.
     */
    override fun ItemClick(position: Int, isBaseAdapter: Boolean) {
        when ((baseAdapter.data.get(position) as HouseBaseBean).keyName) {
            "是否有电梯" -> {
                showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, elevatorList, addHouseRequestBean.isElevator)
            }
            "家具" -> {
                // Furniture and appliance options come from the deal view; when it has none, no
                // dialog opens.
                val beanList: MutableList<AddHouseOptionsBean.Data.SubParam> = dealInfoView?.furnitureBeanList?.toMutableList() ?: ArrayList()
                if (beanList.isNotEmpty()) {
                    multipleDialogShow(position, "家具", beanList, furnitureSelectList)
                }
            }
            "家电" -> {
                val beanList: MutableList<AddHouseOptionsBean.Data.SubParam> = dealInfoView?.homeAppliancesBeanList?.toMutableList() ?: ArrayList()
                if (beanList.isNotEmpty()) {
                    multipleDialogShow(position, "家电", beanList, selectHomeAppliances)
                }
            }
            "户型" -> {
                // On confirmation stores the type ids and wheel indices and clears the title,
                // since the title depends on the house type.
                HouseTypeBottomDialog.create(supportFragmentManager).setHouseTypes(houseTypes).setSelectItem(currentTypeS, currentTypeT, currentTypeW, currentTypeYT).setCancelOutSide(true).show().setHtBeanCallBack(object : HouseTypeBottomDialog.HouseTypeCallBack {
                    override fun HouseTypeOK(htBean: ResultHouseTypeBean, currentItemS_AddHouse: Int, currentItemT_AddHouse: Int, currentItemW_AddHouse: Int, currentItemYT_AddHouse: Int) {
                        htResultBean = htBean
                        (baseAdapter.data.get(position) as HouseBaseBean).valueName = htBean.htName
                        baseAdapter.notifyItemChanged(position + 1)
                        currentTypeS = currentItemS_AddHouse
                        currentTypeT = currentItemT_AddHouse
                        currentTypeW = currentItemW_AddHouse
                        currentTypeYT = currentItemYT_AddHouse
                        clearTitle()
                    }
                })
            }
            "朝向", "看房", "装修" -> {
                when {
                    // No dialog opens before the orientation groups have loaded.
                    orientationBeans.size <= 0 -> return
                    // Purposes other than 1, 2 and 5 pick each of these values in its own dialog
                    purposeId != 1 && purposeId != 2 && purposeId != 5 -> {
                        when ((baseAdapter.data.get(position) as HouseBaseBean).keyName) {
                            "朝向" -> {
                                showOrientationSingleDialog((baseAdapter.data.get(position) as HouseBaseBean).keyName, orientationResultBean.orientationId)
                            }
                            "看房" -> {
                                showOrientationSingleDialog((baseAdapter.data.get(position) as HouseBaseBean).keyName, orientationResultBean.lookHouseId)
                            }
                            "装修" -> {
                                showOrientationSingleDialog((baseAdapter.data.get(position) as HouseBaseBean).keyName, orientationResultBean.zhuangXiuId)
                            }
                            else -> return
                        }
                    }
                    else -> {
                        // The combined dialog returns all three values at once; the callback
                        // updates the three rows with names and ids and blanks the title row,
                        // because the title is built from these values.
                        OrientationFragmentDialog.create(supportFragmentManager).setBeans(orientationBeans).setCancelOutSide(true)
                                .setOrientationValue(orientationResultBean.orientationId)
                                .setLookHouseValue(orientationResultBean.lookHouseId)
                                .setDecorateValue(orientationResultBean.zhuangXiuId).show().setResultCallBack(object : OrientationFragmentDialog.ResultOrientationCallBack {
                                    override fun resultData(resultBean: ResultOrientationBean) {
                                        orientationResultBean = resultBean
                                        var i = 0
                                        val length = baseAdapter.data.size - 1
                                        while (i <= length) {
                                            val bean = baseAdapter.data[i] as HouseBaseBean
                                            when (bean.keyName) {
                                                "朝向" -> {
                                                    bean.valueName = resultBean.orientationName
                                                    bean.valueId = resultBean.orientationId
                                                }
                                                "标题" -> {
                                                    resultHouseTittle = ""
                                                    (baseAdapter.data.get(i) as HouseBaseBean).valueName = ""
                                                }
                                                "看房" -> {
                                                    bean.valueName = resultBean.lookHouseName
                                                    bean.valueId = resultBean.lookHouseId
                                                }
                                                "装修" -> {
                                                    bean.valueName = resultBean.zhuangXiuName
                                                    bean.valueId = resultBean.zhuangXiuId
                                                }
                                            }
                                            baseAdapter.notifyItemChanged(i + 1)
                                            i++
                                        }
                                    }
                                })
                    }
                }
            }
            "标题" -> {
                // Builds the title request from the building name, house type ids, decoration,
                // viewing, the "面积" row parsed as a number, and orientation; the last "面积" row
                // wins if several exist.
                var square = ""
                for (bean in baseAdapter.data) {
                    if (bean.keyName == "面积")
                        square = bean.valueName
                }
                val houseTittleRequest = HouseTittleRequest(housesBean.buildingName,
                        htResultBean.htSId, htResultBean.htTId, orientationResultBean.zhuangXiuId,
                        orientationResultBean.lookHouseId, square.toDoubleNum(), orientationResultBean.orientationId)

                HouseTittleFragmentDialog.create(supportFragmentManager).setPurpose(purposeId).setEdText(resultHouseTittle).setHouseTittleRequest(houseTittleRequest).setCancelOutSide(true).show().setHouseTittleResultCallBack(object : HouseTittleFragmentDialog.HouseTittleResultCallBack {
                    override fun resultData(resultHouseTittle: String) {
                        this@AddHouseActivity.resultHouseTittle = resultHouseTittle
                        (baseAdapter.data.get(position) as HouseBaseBean).valueName = resultHouseTittle
                        baseAdapter.notifyItemChanged(position + 1)
                    }
                })
            }
            "车位类型" -> {
                showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, carTypeList, addHouseRequestBean.propertyType)
            }
            "租价" -> {
                // Chooses the rent type options by purpose: 1, 2, 3, 5, 7 and 13 use the
                // residential list, 4 the office list, 9 the truck list; other purposes open no
                // dialog.
                when (purposeId) {
                    1, 2, 3, 5, 7, 13 -> {
                        priceDialogShow(position, rentTypeList)
                    }
                    4 -> {
                        priceDialogShow(position, officeRentTypeList)
                    }
                    9 -> {
                        priceDialogShow(position, truckRentTypeList)
                    }
                }

            }
            "类型" -> {
                // Only purposes 3 and 4 have a type list; other purposes open nothing.
                when (purposeId) {
                    3 -> {
                        showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, storeTypeList, addHouseRequestBean.propertyType)
                    }
                    4 -> {
                        showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, officTypeList, addHouseRequestBean.propertyType)
                    }
                }
            }
            "特色" -> {
                multipleDialogShow(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, officeFeatureList, featureSelectList)
            }
            "商铺现状" -> {
                showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, storeActualityList, addHouseRequestBean.currentSituation)
            }
            "等级" -> {
                if (gradeList.isEmpty())
                    return
                // The grade and source lists are declared as List, so they are cast to MutableList
                // for the dialog.
                showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, gradeList as MutableList<AddHouseOptionsBean.Data.SubParam>, addHouseRequestBean.grade)
            }
            "来源" -> {
                if (sourceList.isEmpty())
                    return
                showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, sourceList as MutableList<AddHouseOptionsBean.Data.SubParam>, if (isAddHouse) addHouseRequestBean.houseSource else activePropertyRequestBean.houseSource)
            }
            "同步外网" -> {
                showMonpolyDialog(position, (baseAdapter.data.get(position) as HouseBaseBean).keyName, outerNetList, addHouseRequestBean.noShelves)
            }
        }
    }

    /**
     * Shows the multi-choice dialog preselected from selectList. On confirmation the row gets the
     * joined text, and the title decides which request field and selection list receive the value
     * and selections; "特色" is also forwarded to setOfficeFeature when editing.
     */
    private fun multipleDialogShow(position: Int, title: String,
                                   beanList: MutableList<AddHouseOptionsBean.Data.SubParam>,
                                   selectList: MutableList<EditPropertyResultBean.Data.TagBean>) {
        MultipleDialog.create(supportFragmentManager).setTitle(title).setDialogData(beanList).setCancelOutSide(true).setSelectValue(selectList).show().setMultipleCallBack(object : MultipleDialog.MultipleCallBack {
            override fun resultData(multipleText: String, multipleValue: Int, selectValue: MutableList<EditPropertyResultBean.Data.TagBean>) {
                (baseAdapter.data.get(position) as HouseBaseBean).valueName = multipleText
                baseAdapter.notifyItemChanged(position + 1)
                when (title) {
                    "特色" -> {
                        addHouseRequestBean.officeFeature = multipleValue
                        featureSelectList = selectValue
                        if (!isAddHouse) {
                            setOfficeFeature(addHouseRequestBean.officeFeature)
                        }
                    }
                    "家电" -> {
                        addHouseRequestBean.homeAppliances = multipleValue
                        selectHomeAppliances = selectValue

                    }
                    "家具" -> {
                        addHouseRequestBean.furniture = multipleValue
                        furnitureSelectList = selectValue
                    }
                }

            }
        })
    }

    /**
     * Prefills the dialog with the current price only when it is above 0, formatted by
     * AndUtils.formatNum. On confirmation a price "120" with unit text "X" shows "120X", an empty
     * price blanks the row, and price and rent type go into the request and, when editing, to
     * setPrice.
     */
    private fun priceDialogShow(position: Int, datas: MutableList<AddHouseOptionsBean.Data.SubParam>) {
        var price = ""
        if (addHouseRequestBean.price > 0) {
            price = AndUtils.formatNum(addHouseRequestBean.price)
        }
        PriceDialog.create(supportFragmentManager)
                .setCancelOutSide(true)
                .setDialogData(datas)
                .setSelectText(price)
                .setSelectValue(addHouseRequestBean.rentType)
                .show()
                .setPriceCallBack(object : PriceDialog.PriceCallBack {
                    override fun resultData(multipleText: String, multipleValue: Int, price: String) {
                        if (!StringUtils.isEmpty(price)) {
                            (baseAdapter.data.get(position) as HouseBaseBean).valueName = price + multipleText
                        } else {
                            (baseAdapter.data.get(position) as HouseBaseBean).valueName = ""
                        }
                        baseAdapter.notifyItemChanged(position + 1)
                        addHouseRequestBean.price = price.toDoubleNum()
                        addHouseRequestBean.rentType = multipleValue
                        if (!isAddHouse) {
                            setPrice(addHouseRequestBean.price, addHouseRequestBean.rentType)
                        }
                    }
                })
    }

    /**
     * With a row position the preselected value is found by matching the row's text to an option
     * text, falling back to 0 when nothing matches; position -1 uses selectValue unchanged. On
     * confirmation the title decides which request field receives the value.
     */
    private fun showMonpolyDialog(position: Int, tittle: String, datas: MutableList<AddHouseOptionsBean.Data.SubParam>, selectValue: Int) {
        var value: Int = selectValue
        if (position != -1) {
            value = 0
            for (param in datas) {
                if ((baseAdapter.data.get(position) as HouseBaseBean).valueName == param.text) {
                    value = param.value
                }
            }
        }

        MonopolyDialog.create(supportFragmentManager).setTitle(tittle).setDialogData(datas).setCancelOutSide(true).setSelecteValue(value).show().setMonopolyCallBack(object : MonopolyDialog.MonopolyCallBack {
            override fun resultData(monopolyText: String, monopolyValue: Int) {
                (baseAdapter.data.get(position) as HouseBaseBean).valueName = monopolyText
                baseAdapter.notifyItemChanged(position + 1)
                when (tittle) {
                    "是否有电梯" -> addHouseRequestBean.isElevator = monopolyValue
                    "类型", "车位类型" -> addHouseRequestBean.propertyType = monopolyValue
                    "商铺现状" -> addHouseRequestBean.currentSituation = monopolyValue
                    "等级" -> addHouseRequestBean.grade = monopolyValue
                    "同步外网" -> addHouseRequestBean.noShelves = monopolyValue
                    "来源" -> {
                        if (isAddHouse) {
                            addHouseRequestBean.houseSource = monopolyValue
                        } else {
                            activePropertyRequestBean.houseSource = monopolyValue
                        }
                    }
                }
            }
        })
    }

    /**
     * Validates in order and stops at the first failure with a toast: address rows, base rows,
     * deal rows, required follow fields, owners, maintainer, closing end time. Then copies all
     * collected state into addHouseRequestBean and posts it with a progress dialog.
     */
    override fun RightAction() {
        if (addressAdapter.data.size > 0) {
            for (i in addressAdapter.data.indices) {
                val item = addressAdapter.data[i]
                val keyName = item.keyName
                val valueName = item.valueName
                if (valueName.isEmpty()) {
                    showGraToast(this@AddHouseActivity, "请填写" + keyName)
                    return
                }
            }
        }

        if (baseAdapter.data.size > 0) {
            for (i in baseAdapter.data.indices) {
                val item = baseAdapter.data[i]
                val keyName = item.keyName
                val valueName = item.valueName
                val tagType = item.tagType
                // 标题不允许填写电话号码
                if (keyName == "标题" && RegularUtil.isMobileOrTel(valueName)) {
                    showGraToast(this@AddHouseActivity, "标题不可为电话号码")
                    return
                }
                if (valueName.isEmpty() && tagType == 1) {
                    showGraToast(this@AddHouseActivity, "请填写" + keyName)
                    return
                }
            }
        }

        dealInfoView?.dealAdapter?.data?.apply {
            for (bean in this) {
                val keyName = bean.keyName
                val valueName = bean.valueName
                val tagType = bean.tagType
                if (valueName.isEmpty() && tagType == 1) {
                    showGraToast(this@AddHouseActivity, "请填写" + keyName)
                    return
                } else if (keyName == "起租期" || keyName == "免租期") {
                    val intNum = bean.valueName.toIntNum()
                    if (intNum in 0..999) {
                        continue
                    } else {
                        toastCenter("租期范围为0-999")
                        return
                    }
                }
            }
        }
        customFollowView?.apply {
            mAdapter?.data?.forEach { bean ->
                if (bean.n == "1" && bean.v?.isBlank() == true) {
                    toastCenter("请输入${bean.c}")
                    return
                }
            }
        }
        if (ownerAdapter.data.size <= 0) {
            showGraToast(this@AddHouseActivity, "请填写联系人信息")
            return
        }

        // The maintainer is required only while the row is selectable; the "商机池" hint skips the
        // check.
        if (weiHuRenView.findViewById<TextView>(R.id.tvName).hint == "请选择") {
            val hint_name = weiHuRenView.findViewById<TextView>(R.id.tvName).text
            if (hint_name.trim().isEmpty()) {
                showGraToast(this@AddHouseActivity, "请选择维护人")
                return
            }
        }
        if (::fBuildingTime.isInitialized) {
            if (privateType == 3) {
                val time = fBuildingTime.findViewById<TextView>(R.id.textEndTime).text.toString()
                if (time.isEmpty()) {
                    showGraToast(this@AddHouseActivity, "请选择申请封盘结束时间")
                    return
                }
            }
        }
        val checkedRadioButtonId = selecteType.findViewById<RadioGroup>(R.id.rgSellType).checkedRadioButtonId
        // Trade comes from the checked button rather than the trade field; with neither checked it
        // defaults to sale.
        val type = when (checkedRadioButtonId) {
            R.id.rbSell -> 2
            R.id.rbRent -> 3
            else -> 2
        }

        var totalFloors = 0
        addressAdapter.data.forEach { bean ->
            if (bean.keyName == "总层") {
                // Every address row already passed the non-empty check, so the total-floors row
                // holds text when it exists.
                totalFloors = bean.valueName.toInt()
            }
        }

        addHouseRequestBean.code = ConfigConsts.ApprovalCode.AddHouse.code
        addHouseRequestBean.trade = type
        addHouseRequestBean.sumFloor = totalFloors
        addHouseRequestBean.private = privateType
        // The purpose sent is the last selected entry in the purpose list.
        purposeAdapter.data.forEach { bean ->
            if (bean.isSelecte) {
                addHouseRequestBean.purpose = bean.purposeId
            }
        }
        addHouseRequestBean.featureLabel = featureLabel
        addHouseRequestBean.buildingCode = housesBean.buildingID
        addHouseRequestBean.buildingName = housesBean.buildingName
        addHouseRequestBean.areaName = housesBean.areaName
        addHouseRequestBean.areaID = housesBean.areaID
        addHouseRequestBean.shangQuanName = housesBean.shangQuanName
        addHouseRequestBean.shangQuanID = housesBean.shangQuanID
        addHouseRequestBean.isCustomHouseNum = housesBean.isCustomHouseNum
        // Standard numbering, or custom numbering with ridgepole data, sends the ridgepole, unit,
        // floor and house number from unitFloorResultBean; custom numbering without ridgepole data
        // sends address row 1 as the house number.
        if (addHouseRequestBean.isCustomHouseNum == 0) {
            addHouseRequestBean.ridgepoleCode = unitFloorResultBean.donZuoId
            addHouseRequestBean.ridgepoleName = unitFloorResultBean.donZuoName
            addHouseRequestBean.ridgepoleUnitName = unitFloorResultBean.unitName
            addHouseRequestBean.unitCode = unitFloorResultBean.unitId
            addHouseRequestBean.floor = unitFloorResultBean.floorId
            addHouseRequestBean.houseNumCode = unitFloorResultBean.houseNumId
            addHouseRequestBean.houseNum = unitFloorResultBean.houseNumName
        } else {
            if (ridgepoleAndUnitResultBean.data.isEmpty()) {
                addHouseRequestBean.houseNum = addressAdapter.data[1].valueName
            } else {
                addHouseRequestBean.ridgepoleCode = unitFloorResultBean.donZuoId
                addHouseRequestBean.ridgepoleName = unitFloorResultBean.donZuoName
                addHouseRequestBean.ridgepoleUnitName = unitFloorResultBean.unitName
                addHouseRequestBean.unitCode = unitFloorResultBean.unitId
                addHouseRequestBean.floor = unitFloorResultBean.floorId
                addHouseRequestBean.houseNumCode = unitFloorResultBean.houseNumId
                addHouseRequestBean.houseNum = unitFloorResultBean.houseNumName
            }
        }

        addHouseRequestBean.countF = htResultBean.htSId
        addHouseRequestBean.countT = htResultBean.htTId
        addHouseRequestBean.countW = htResultBean.htWId
        addHouseRequestBean.countY = htResultBean.htYTId
        addHouseRequestBean.orientation = orientationResultBean.orientationId
        addHouseRequestBean.decorate = orientationResultBean.zhuangXiuId
        addHouseRequestBean.lookHouse = orientationResultBean.lookHouseId
        addHouseRequestBean.title = resultHouseTittle
        // The price comes from whichever of "价格", "售价" or "租价" appears; with several, the last row
        // wins and overrides any price set by the price dialog.
        baseAdapter.data.forEach { bean ->
            if (bean.keyName == "价格" || bean.keyName == "售价" || bean.keyName == "租价") {
                addHouseRequestBean.price = bean.valueName.toDoubleNum()
            }
            if (bean.keyName == "面积") {
                addHouseRequestBean.mJ = bean.valueName.toDoubleNum()
            }
        }
        dealInfoView?.apply {
            addHouseRequestBean?.let { dealBean ->
                this@AddHouseActivity.addHouseRequestBean.updateDeal(dealBean)
            }
        }
        dealInfoView?.dealAdapter?.data?.forEach { bean ->
            if (bean.keyName == "物业费") {
                addHouseRequestBean.propertyFee = bean.valueName

            }
            if (bean.keyName == "起租期") {
                addHouseRequestBean.startHireLong = bean.valueName.toIntNum()
            }
            if (bean.keyName == "免租期") {
                addHouseRequestBean.freeHireLong = bean.valueName.toIntNum()
            }
            if (bean.keyName == "电费") {
                addHouseRequestBean.electricCharge = bean.valueName
            }
            if (bean.keyName == "水费") {
                addHouseRequestBean.waterRate = bean.valueName
            }
            if (bean.keyName == "首付") {
                addHouseRequestBean.paymentRate = bean.valueName.toIntNum()
            }
        }
        // The follow JSON is sent only when the follow view has rows.
        val followCount = customFollowView?.mAdapter?.data?.size ?: 0
        if (followCount > 0) {
            addHouseRequestBean.wHFollowJson = GsonUtils.toJson(customFollowView?.mAdapter?.data)
        }
        lists = mutableListOf()
        // Each owner becomes one contact entry; a policymaker is marked with isContact 1.
        ownerAdapter.data.forEach { bean ->
            contactWayJson = ContactWayJson()
            contactWayJson.name = bean.customerName
            contactWayJson.tel = bean.customerPhoneNum
            contactWayJson.relation = bean.customerRelation.value
            contactWayJson.isContact = if (bean.policymaker) 1 else 0
            lists.add(contactWayJson)
        }
        addHouseRequestBean.contactWayListJson = GsonUtils.toJson(lists)
        // A row locked to "商机池" submits employee code 100003, the same value the privilege check
        // compares against, with no department; otherwise whrBean is sent.
        if (weiHuRenView.findViewById<TextView>(R.id.tvName).hint == "商机池") {
            addHouseRequestBean.wHEmpCode = 100003
            addHouseRequestBean.wHEmpName = "商机池"
            addHouseRequestBean.wHDepartCode = 0
            addHouseRequestBean.wHDepartName = ""
        } else {
            addHouseRequestBean.wHEmpCode = whrBean.WHEmpCode
            addHouseRequestBean.wHEmpName = whrBean.WHEmpName
            addHouseRequestBean.wHDepartCode = whrBean.WHDepartCode
            addHouseRequestBean.wHDepartName = whrBean.WHDepartName
        }

        // The start date is today formatted as "yyyy-MM-dd".
        addHouseRequestBean.proStartApplyDate = AndTimeUtils.getFormatTime(Date(), "yyyy-MM-dd")
        addHouseRequestBean.proEndApplyDate = proEndApplyDate

        val mIDialog = BaseIProgressDialog(this)
        HttpSProperty.httpPostAddPropert(AddHouseRightActionCallBack(this, mIDialog), addHouseRequestBean)
    }

    /**
     * Finds the first base row whose key equals dialogName (index 0 if none) and the option group
     * whose text equals the same name, then opens a single-choice dialog for that row; with no
     * matching group nothing opens.
     */
    private fun showOrientationSingleDialog(dialogName: String, selectValue: Int) {
        var position = 0
        for (index in 0 until baseAdapter.data.size) {
            val keyName = baseAdapter.data[index].keyName
            if (keyName == dialogName) {
                position = index
                break
            }
        }
        for (data in orientationBeans) {
            if (data.text == dialogName) {
                showMonpolyDialog(
                    position,
                    data.text,
                    data.subParam,
                    selectValue
                )
                break
            }
        }
    }

    /**
     * Private code last chosen in the header; submitted as private and sent to the private count
     * check.
     */
    private var privateType = 0

    /**
     * 新增房源获取所有选项
     */
    private fun httpGetAddPropertyOptions() {

        // Dispatches each option group by its value string into the matching list or adapter.
        // "Purpose" runs purposeInit, which also reloads the purpose rows, and "PropertyPrivate"
        // sets up the private-type buttons. Unknown groups are ignored.
        HttpSProperty.httpGetAddPropertyOptions(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {

                val options: AddHouseOptionsBean = GsonUtils.toBean<AddHouseOptionsBean>(
                    result,
                    AddHouseOptionsBean::class.java
                )

                (options.data as MutableList<AddHouseOptionsBean.Data>).forEachIndexed { index, data ->
                    when (options.data[index].value) {
                        "Source" -> {
                            sourceList = options.data[index].subParam

                        }
                        "OfficeRentType" -> {
                            officeRentTypeList = options.data[index].subParam

                        }
                        "TruckRentType" -> {
                            truckRentTypeList = options.data[index].subParam

                        }
                        "RentType" -> {
                            rentTypeList = options.data[index].subParam

                        }
                        "PropertyStoreType" -> {
                            storeTypeList = options.data[index].subParam

                        }
                        "StoreCurrentSituation" -> {
                            storeActualityList = options.data[index].subParam

                        }
                        "PropertyOfficeType" -> {
                            officTypeList = options.data[index].subParam
                        }
                        "PropertyOfficeFeature" -> {
                            officeFeatureList = options.data[index].subParam

                        }
                        "PropertyTruckSpace" -> {
                            carTypeList = options.data[index].subParam

                        }
                        "Relation" -> {
                            // The relation list is filled only when isOwnerList is false. Its
                            // default is the entry whose text is "本人". If several entries match,
                            // the last one sets the label and the contact relation.
                            if (!isOwnerList) {
                                relationList = options.data[index].subParam

                                //设置关系默认值
                                for (i in relationList.indices) {
                                    if (relationList[i].text == "本人") {
                                        relationList[i].isSelecte = true
                                        proprietorView.findViewById<TextView>(R.id.tvRelation)
                                            .setText(relationList[i].text)
                                        contactWayJson.relation = relationList[i].value
                                    }
                                }
                            }

                        }
                        "PropertyPrivate" -> {
                            propertyPrivateList = options.data[index].subParam
                            setPrivateID(propertyPrivateList)

                        }
                        "LookHouse", "Orientation", "Decorate" -> {
                            // Orientation, viewing and decoration groups are kept whole, because
                            // the dialogs look them up by group text.
                            orientationBeans.add(options.data[index])

                        }
                        "FeatureLabel" -> {
                            houseFeatureList = options.data[index].subParam
                            houseFeatureAdapter.setNewData(houseFeatureList)

                        }
                        "CountF", "CountT", "CountW", "CountY" -> {
                            houseTypes.add(options.data[index])

                        }
                        "Purpose" -> {
                            purposeInit(options.data[index].subParam)
                        }
                        "Grade" -> {
                            gradeList = options.data[index].subParam
                            // Grade options whose text equals the examined property's grade name
                            // are marked selected.
                            gradeList.forEach {
                                if (it.text == propertyDetailBean.gradeName) {
                                    it.isSelecte = true
                                }
                            }

                        }
                        else -> {}
                    }
                }
            }
        })
    }

    @get:JvmName("getKeyEmpName")
    @set:JvmName("setKeyEmpName")
    var empName = ""

    /**
     * 根据楼盘code获取栋座及单元
     */
    private fun httpGetRidgepoleAndUnitByBuildingCode(buildCode: Int, intentData: Intent) {
        EasyHttp.cancelSubscription(baseDisposableTwo)
        val dialog = BaseIProgressDialog(this)
        baseDisposableTwo = HttpSComm.httpGetRidgepoleAndUnitByBuildingCode(
            RidgepoleAndUnitCallBack(this, intentData, dialog), buildCode.toString()
        )
    }

    /**
     * 查询房源具有的权限
     */
    private fun httpCheckPropertyPrivilege(
        buildingCode: Int, codeZero: () -> Unit = {}
    ) {
        HttpSProperty.httpCheckPropertyPrivilege(
            object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    val checkProPrivilege =
                        GsonUtils.toBean(result, BaseDataStringBean::class.java)

                    if (checkProPrivilege.data == "100003") {
                        with(weiHuRenView) {
                            findViewById<ImageView>(R.id.ivArrow).visibility = View.GONE
                            findViewById<TextView>(R.id.tvName).hint = "商机池"
                            findViewById<TextView>(R.id.tvName).text = ""
                            findViewById<TextView>(R.id.tvName)
                                .setTextColor(this@AddHouseActivity.resources.getColor(R.color.textColor3))
                            weiHuRenView.isClickable = false
                            findViewById<MaterialCheckBox>(R.id.checkRhr).visibility = View.GONE
                            findViewById<MaterialCheckBox>(R.id.checkRhr).isChecked = false
                        }
                    } else {
                        //维护人部门及姓名
                        val whDN =
                            whrBean.WHDepartName + "-" + whrBean.WHEmpName

                        if (!whrBean.WHEmpName.isBlank()) {
                            weiHuRenView.findViewById<TextView>(R.id.tvName).text = whDN
                        }
                        with(weiHuRenView) {
                            findViewById<ImageView>(R.id.ivArrow).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvName).hint = "请选择"
                            findViewById<TextView>(R.id.tvName)
                                .setTextColor(this@AddHouseActivity.resources.getColor(R.color.contents_text))
                        }

                        weiHuRenView.isClickable = true
                        codeZero()
                        httpVerifyPropertyPrivateCount()
                    }
                }
            }, buildingCode, trade
        )
    }

    /**
     * 查询维护人是否还能录房源
     */
    private fun httpVerifyPropertyPrivateCount() {
        // A locked maintainer row skips the count check.
        if(weiHuRenView.isClickable.not()){
            return
        }
        HttpSProperty.httpVerifyPropertyPrivateCount(privateType, trade) {
            // Result 2000 shows the delegator box unchecked; any other result locks the row to
            // "商机池" and hides the box.
            if (it == 2000) {
                weiHuRenView.findViewById<MaterialCheckBox>(R.id.checkRhr).visibility =
                    View.VISIBLE
                weiHuRenView.findViewById<MaterialCheckBox>(R.id.checkRhr).isChecked = false
            } else {//维护人不能录房源

                weiHuRenView.findViewById<MaterialCheckBox>(R.id.checkRhr).visibility =
                    View.GONE
                weiHuRenView.findViewById<ImageView>(R.id.ivArrow).visibility = View.GONE
                weiHuRenView.findViewById<TextView>(R.id.tvName).hint = "商机池"
                weiHuRenView.findViewById<TextView>(R.id.tvName).text = ""
                weiHuRenView.findViewById<TextView>(R.id.tvName)
                    .setTextColor(resources.getColor(R.color.textColor3))
                weiHuRenView.isClickable = false

            }
        }
    }

    /**
     * 选择单元及楼栋弹出框
     */
    fun showUnitFloorNumDialog(typeId: Int) {

        UnitFloorNumDialog.create(supportFragmentManager).setTypeId(typeId)
            .setUntiFloorResultBean(unitFloorResultBean)
            .setRidgepoleAndUnitResultBean(ridgepoleAndUnitResultBean)
            .setisCustomHouseNum(housesBean.isCustomHouseNum).setCancelOutSide(true).show()
            .setOkCallBackListener(object :
                UnitFloorNumDialog.OkCallBackListener {
                override fun okCallBack(
                    dialogUntiFloorResultBean: UntiFloorResultBean,
                    onlyBackValue: Boolean
                ) {
                    // The dialog result is stored before the rows are rewritten, so the lookup
                    // below reads it back through unitFloorResultBean.
                    unitFloorResultBean = dialogUntiFloorResultBean
                    // The ridgepole row is matched with contains, others by exact key; the
                    // detailed address row takes the house number name too.
                    for (i in 0..addressAdapter.data.lastIndex) {
                        val houseBaseBean = addressAdapter.data[i]
                        if (houseBaseBean.keyName.contains("栋座")) {
                            houseBaseBean.valueName =
                                dialogUntiFloorResultBean.donZuoName + dialogUntiFloorResultBean.unitName
                        } else if (houseBaseBean.keyName == "楼层") {
                            houseBaseBean.valueName = dialogUntiFloorResultBean.floorName
                        } else if (houseBaseBean.keyName == "房号") {
                            houseBaseBean.valueName = dialogUntiFloorResultBean.houseNumName
                        } else if (houseBaseBean.keyName == "详细地址") {
                            houseBaseBean.valueName = dialogUntiFloorResultBean.houseNumName
                        }
                    }
                    addressAdapter.notifyDataSetChanged()
                    //楼层修改,重置该	预填充信息
                    addHouseRequestBean.setAuditEmpCode = 0
                    addHouseRequestBean.setAuditEmpName = ""
                    addHouseRequestBean.nextStepID = 0

                    // A dialog that only returns values stops here without a house number lookup.
                    if (onlyBackValue) {
                        return
                    }
                    httpGetHouseNumByHouseNumCode(
                        unitFloorResultBean, trade, housesBean, private
                    )
                }

                override fun unitBack(unit: RidgepoleAndUnitResultBean.Data.Unit) {

                    // A new unit updates total floors (blank for 0), unitBean, unitCode and the
                    // adapter's sumFloor together.
                    for (i in 0..addressAdapter.data.lastIndex) {
                        val houseBaseBean = addressAdapter.data[i]
                        if (houseBaseBean.keyName == "总层") {
                            houseBaseBean.valueName =
                                if (unit.sumFloor == 0) "" else unit.sumFloor.toString()
                        }
                    }
                    unitBean = unit
                    unitCode = unit.ridgepoleUnitCode
                    addressAdapter.sumFloor = unit.sumFloor
                    addressAdapter.notifyDataSetChanged()
                }

                // isHadNoUnit 1 renames the ridgepole row to "栋座", any other value to "栋座单元"; both
                // names are handled by the click handler.
                override fun backKeyName(isHadNoUnit: Int) {
                    for (i in 0..addressAdapter.data.lastIndex) {
                        val houseBaseBean = addressAdapter.data[i]
                        if (houseBaseBean.keyName.contains("栋座")) {
                            if (isHadNoUnit == 1) {
                                houseBaseBean.keyName = "栋座"
                            } else {
                                houseBaseBean.keyName = "栋座单元"
                            }
                            addressAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

    /**
     * Value of the first private-type option, set by setPrivateID.
     */
    private var private_ = 0;

    /**
     * Looks up the chosen house number for the given trade and building, sending 0 and the private
     * code. Success pre-fills purpose and base rows from the returned data; other codes go to
     * onSuccessNotTwo. Its trade and housesBean parameters shadow the fields of the same name
     * inside the callback.
     */
    fun httpGetHouseNumByHouseNumCode(unitFloorResultBean: UntiFloorResultBean, trade: Int, housesBean: HousesBean, `private`: Int = 0) {
        HttpSProperty.httpGetHouseNumByHouseNumCode(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                houseInfoFromNumBean = GsonUtils.toBean(result, HouseInfoFromNumBean::class.java)
                //标题 用途
                var data: HouseInfoFromNumBean.Data = houseInfoFromNumBean.data ?: return
                if (data.purposeName.isNotEmpty()) {
                    var purposes = purposeAdapter.getData()
                    for (index in 0..purposes.size - 1) {
                        if (purposes[index].purposeId == data.purpose) {
                            purposes[index].isSelecte = true
                            isHouseFeatureGone(data.purpose)
                            // keep the selected purpose visible in the list
                            if (index < purposes.size - 1 && index > 2) {
                                purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(index + 1)
                            } else if (index in 1..2) {
                                purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(index - 1)
                            } else if (index == 0) {
                                purposeView.findViewById<RecyclerView>(R.id.rvPurpose).scrollToPosition(index)
                            }
                            purposeId = purposes[index].purposeId;//用途选择值
                            setHousingPurposes(purposes[index].purposeId, trade)
                            reSetBaseMessage();
                        } else {
                            purposes[index].isSelecte = false
                        }
                    }
                    purposeAdapter.notifyDataSetChanged();
                }
                for (index in 0..baseAdapter.getData().size - 1) {
                    val bean: HouseBaseBean = baseAdapter.getData()[index] as HouseBaseBean
                    resultData = data;
                    when (bean.keyName) {
                        "售价" -> {
                            bean.valueName = resultData.price
                            addHouseRequestBean.price = toDoubleNum(resultData.price)
                        }
                        "租价" -> {
                            bean.valueName = resultData.price
                            addHouseRequestBean.price = toDoubleNum(resultData.price)
                        }
                        "户型" -> {
                            // With every count 0 or below the house type row is blank; otherwise
                            // it joins the four count names.
                            if (resultData.countF <= 0 && resultData.countT <= 0 && resultData.countW <= 0 && resultData.countY <= 0) {
                                bean.valueName = ""
                            } else {
                                bean.valueName = resultData.countFName + resultData.countTName + resultData.countWName + resultData.countYName
                            }
                            bean.countF = resultData.countF
                            bean.countT = resultData.countT
                            bean.countW = resultData.countW
                            bean.countYT = resultData.countY;
                            htResultBean.htSId = resultData.countF
                            htResultBean.htTId = resultData.countT
                            htResultBean.htWId = resultData.countW
                            htResultBean.htYTId = resultData.countY
                            // The wheel index for rooms is countF minus 1 (countF 2 gives 1),
                            // while the other indices take the counts directly.
                            currentTypeS = if (resultData.countF > 0) resultData.countF - 1 else 0
                            currentTypeT = resultData.countT
                            currentTypeW = resultData.countW
                            currentTypeYT = resultData.countY
                        }
                        "朝向" -> {
                            bean.valueName = resultData.orientationName
                            bean.valueId = resultData.orientation
                            orientationResultBean.orientationId = resultData.orientation
                        }
                        "看房" -> {
                            bean.valueName = resultData.lookHouseName
                            bean.valueId = resultData.lookHouse
                            orientationResultBean.lookHouseId = resultData.lookHouse
                        }
                        "面积" -> {
                            bean.valueName = resultData.mJ
                            addHouseRequestBean.mj = toDoubleNum(resultData.mJ)
                        }
                        "等级" -> {
                            // Grade comes from propertyDetailBean, not from the lookup result.
                            bean.valueName = propertyDetailBean.gradeName
                            addHouseRequestBean.grade = propertyDetailBean.grade
                        }
                        "装修" -> {
                            bean.valueName = resultData.decorateName
                            bean.valueId = resultData.decorate
                            orientationResultBean.zhuangXiuId = resultData.decorate
                        }
                        "标题" -> {
                            if (purposeId == 1 || purposeId == 2 || purposeId == 5) {
                                resultHouseTittle = "";
                                bean.valueName = resultHouseTittle
                            }
                        }
                    }
                    baseAdapter.notifyDataSetChanged();
                }
            }

            // Code 2004 with custom numbering and propertyCode -1 shows the message and clears the
            // house number; other 2004 results store the codes and offer to examine the house.
            // Code 2005 clears the number and shows the existing property number with a link to
            // its details. Any other code clears the number and shows the message.
            override fun onSuccessNotTwo(result: String) {
                var houseInfoFromNumBean = GsonUtils.toBean(result, HouseInfoFromNumBean::class.java)
                if (houseInfoFromNumBean.code == 2004) {
                    if (housesBean.isCustomHouseNum== 1 && houseInfoFromNumBean.data.propertyCode ==-1){
                        showGraToast(this@AddHouseActivity, houseInfoFromNumBean.msg)
                        clearHouseNum()
                    }else {
                        housesBean.DataPropertyCode = houseInfoFromNumBean.data.dataPropertyCode;
                        housesBean.PropertyCode = houseInfoFromNumBean.data.propertyCode;
                        // The response is handed to the listeners wrapped in a Ref.ObjectRef
                        // holder, the type their constructors take.
                        TipTwoButtonDialogFragment(this@AddHouseActivity).setTitle("是否对该房源进行核盘？").setOkText("确定核盘").setCancelText("暂不考虑")
                                .setContent(houseInfoFromNumBean.msg)
                                .setCancel(false)
                                .setOkextListener(HouseNumExamineClickListener(this@AddHouseActivity, housesBean,
                                        Ref.ObjectRef<HouseInfoFromNumBean>().apply { element = houseInfoFromNumBean }, unitFloorResultBean, `private`))
                                .setCancelTextListener(HouseNumClearClickListener(this@AddHouseActivity)).show()
                    }
                } else if (houseInfoFromNumBean.code == 2005) {
                    clearHouseNum()
                    val sb = StringBuffer()
                            .append(houseInfoFromNumBean.msg)
                            .append("【")
                            .append(houseInfoFromNumBean.data.existsPropertyInfo.propertyNo)
                            .append("】")
                    TipTwoButtonDialogFragment(mContext as FragmentActivity)
                            .setContent(sb.toString()).setTextTitleGone(View.GONE)
                            .setCancelText("确认取消").setOkText("进入详情")
                            .setOkextListener(HouseNumDetailClickListener(
                                    Ref.ObjectRef<HouseInfoFromNumBean>().apply { element = houseInfoFromNumBean }, this@AddHouseActivity)).show()
                } else {
                    clearHouseNum()
                    showGraToast(this@AddHouseActivity,houseInfoFromNumBean.msg)
                }
            }
        }, unitFloorResultBean, trade, housesBean, 0, `private`)
    }

    /**
     * Clears the first address row keyed "房号" or "详细地址" together with the house number fields of
     * unitFloorResultBean, blanks every base row except "等级", resets house type and orientation
     * selections, and clears the title for purposes 1, 2 and 5.
     */
    internal fun clearHouseNum() {
        for (index in 0..addressAdapter.getData().size - 1) {
            var bean: HouseBaseBean = addressAdapter.getData()[index]
            if (bean.keyName == "房号" || bean.keyName == "详细地址") {
                bean.valueName = ""
                unitFloorResultBean.houseNumName = ""
                unitFloorResultBean.customHouseNum = ""
                unitFloorResultBean.houseNumId = 0
                addressAdapter.notifyItemChanged(index)
                break;
            }
        }
        for (index in 0..baseAdapter.getData().size - 1) {
            if ((baseAdapter.getData()[index] as HouseBaseBean).keyName != "等级") {
                (baseAdapter.getData()[index] as HouseBaseBean).valueName = ""
            }
        }
        orientationResultBean = ResultOrientationBean()
        currentTypeS = 0
        currentTypeT = 0
        currentTypeW = 0
        currentTypeYT = 0
        htResultBean.htSId = 0;
        htResultBean.htTId = 0;
        orientationResultBean.zhuangXiuId = 0;
        orientationResultBean.lookHouseId = 0;
        orientationResultBean.orientationId = 0;
        baseAdapter.notifyDataSetChanged();
        clearTitle();

    }

    /**
     * An empty list hides the private-type section. Otherwise the first option's value decides
     * whether the closing end-time footer is shown (3) or hidden, and each option's text is
     * written to the radio child at the same index, which is made visible. Two options show
     * children 0 and 1, so the group needs at least as many RadioButton children as options.
     */
    open fun setPrivateID(propertyPrivateList: MutableList<AddHouseOptionsBean.Data.SubParam>) {
        if (propertyPrivateList.size <= 0) {
            selecteBuilding.findViewById<ConstraintLayout>(R.id.privateCL).visibility = View.GONE;
        } else {
            private_ = propertyPrivateList[0].value;
            if (private_ == 3) {
                fBulidingAddClick()
            } else {
                fBuildingTime.visibility = View.GONE
            }
        }
        var size = propertyPrivateList.size;
        if (size > 0) {
            for (index in 0..(size - 1)) {
                var childAt = selecteBuilding.findViewById<RadioGroup>(R.id.select_building_type).getChildAt(index) as RadioButton
                childAt.visibility = View.VISIBLE;
                childAt.setText(propertyPrivateList[index].text)
            }
        }
    }

    /**
     * Swipe-delete callback from OwnerInfoAdapter; removes the owner at that index.
     */
    override fun DeleteClic(postion: Int) {
        ownerAdapter.remove(postion);
        ownerAdapter.notifyDataSetChanged();
    }

    /**
     * Empty here; purposeInit passes the purpose list to it instead of the adapter when isAddHouse
     * is false.
     */
    open fun setPurposeData(housePurposeList: MutableList<HousePurposeBean>) {

    }

    open fun setCurrentSituation(currentSituation: Int) {

    }

    open fun setPropertyType(propertyType: Int) {

    }

    open fun setsource(source: Int) {

    }

    /**
     * Empty here; priceDialogShow calls it with the new price and rent type when isAddHouse is
     * false.
     */
    open fun setPrice(price: Double, rentType: Int) {

    }

    /**
     * Empty here; the "特色" dialog calls it with the new value when isAddHouse is false.
     */
    open fun setOfficeFeature(officeFeature: Int) {

    }

    /**
     * Empty here; request 100 calls it with the chosen auditor when isAddHouse is false, followed
     * by requestActiveProperty.
     */
    open fun setAuditEmp(auditEmpCode: Int, auditEmpName: String) {

    }

    open fun requestActiveProperty() {

    }
}

/**
 * Extra key under which the launch HousesBean is read in initView.
 */
const val HOUSESBEAN = "HousesBean"
/**
 * Equal to the request code 100 that onActivityResult handles for the auditor choice.
 */
const val addHouseCode = 100

/**
 * Opens the screen with the building and tab index; tradePos 1 starts in rent mode, and a null
 * housesBean makes initView use a default HousesBean.
 */
fun jumpAddHouseActivity(baseActivity: BaseAndActivity, housesBean: HousesBean?, tradePos: Int) {
    val intent = Intent(baseActivity, AddHouseActivity::class.java)
    intent.putExtra(HOUSESBEAN, housesBean as Serializable?)
    intent.putExtra("TradePos",tradePos)
    baseActivity.JumpActivity(intent)
}
/**
 * Opens the screen with all bundle entries copied into the intent extras.
 */
fun jumpAddHouseActivity(activity: Activity, bundle: Bundle) {
    BaseAndUtils.JumpActivity(activity, Intent(activity, AddHouseActivity::class.java).putExtras(bundle))
}
