/*
 * Edits an existing property listing and saves it back to the server. The listing's identity comes
 * from the launching intent, then two independent requests load the option catalogue and the saved
 * listing. Their results fill two row lists (baseAdapter and dealAdapter, from
 * EditHouseSourceActivity), a label footer and an owner-contact footer. updatePropertyRequestBean
 * is the state shared by every step: getEditHouseData seeds it, picker callbacks started from
 * ItemClick replace single fields, and RightAction adds the typed values, validates and posts it.
 * Saved labels are marked by getBaseTag once both responses are present, whichever arrives second.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import com.quatalio.agentport.customer.adapter.OwnerInfoAdapter
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.customer.bean.OwnerInfoBean
import com.quatalio.agentport.house.adapter.HouseInfoLabelAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.AddHouseOptionsBean.Data
import com.quatalio.agentport.house.bean.AddHouseOptionsBean.Data.SubParam
import com.quatalio.agentport.network.sproperty.requestbean.UpdatePropertyRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import android.app.Activity
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.caojing.cameralibrary.util.showGraToast
import com.quatalio.agentport.R
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.requestbean.OwnerInfo
import com.quatalio.agentport.utils.toIntNum
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.house.fragment.HouseAddContactFragment
import com.quatalio.agentport.house.fragment.newHouseAddContactFragment
import com.quatalio.agentport.network.sproperty.resultbean.AddHouseSuccess
import com.quatalio.agentport.utils.constants.PermissionConsts
import java.util.ArrayList
import com.quatalio.agentport.customer.bean.ParameterBean
import com.quatalio.agentport.house.bean.HouseInfoLabeBean
import java.util.Collections
import com.quatalio.agentport.house.bean.ResultHouseTypeBean
import com.quatalio.agentport.house.fragment.HouseTypeBottomDialog
import com.quatalio.agentport.house.fragment.LoanTypeDialog
import com.quatalio.agentport.view.DateBottomSheetDialogFragment
import com.quatalio.agentport.view.OnDateCallBack
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.customer.bean.HouseQuickModifyBean
import com.quatalio.agentport.house.bean.ResultOrientationBean
import com.quatalio.agentport.house.fragment.CertificateDialog
import com.quatalio.agentport.house.fragment.HouseTittleFragmentDialog
import com.quatalio.agentport.house.fragment.MultipleDialog
import com.quatalio.agentport.house.fragment.OrientationFragmentDialog
import com.quatalio.agentport.house.fragment.PriceDialog
import com.quatalio.agentport.house.fragment.TransferFeeDialog
import com.quatalio.agentport.network.sproperty.requestbean.HouseTittleRequest
import com.quatalio.agentport.utils.fragment.OfficeFloorFragment
import com.quatalio.agentport.utils.toDoubleNum
import com.quatalio.agentport.house.fragment.MonopolyDialog
import android.content.Intent
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * The base class supplies baseAdapter, dealAdapter, dealView, the role lists and the elevator and
 * outer-net option lists used here. Implementing SwipDeleteClick lets OwnerInfoAdapter report
 * swipe deletions back through DeleteClic.
 */
class EditHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {
    private var dataBean: PropertyDetailResultBean.Data? = null

    /**
     * Server id of the listing. It stays 0 unless the intent carries a bean, and both loading in
     * getEditHouseData and saving in RightAction only proceed while it is positive.
     */
    private var propertyCode: Int = 0

    /**
     * Taken from the intent bean and used only as the first argument of HouseTittleRequest when
     * the title dialog opens.
     */
    private var buildingName: String = ""

    private lateinit var tagInfoAdapter: HouseInfoLabelAdapter

    private lateinit var tagInfoView: View

    /**
     * Collects the whole CountW, CountY, CountT and CountF option groups in the order the options
     * response lists them. The house-type picker receives this list and only opens while it is
     * non-empty.
     */
    private var houseTypes: MutableList<AddHouseOptionsBean.Data> = mutableListOf()

    private var status: Int = 0

    /**
     * Set only from a PropertyDetailResultBean, so an AddHouseSuccess launch leaves it at 0. It is
     * passed unchanged to the contact dialog.
     */
    var cityId: Int = 0

    /**
     * Defaults to 2 and is replaced from the intent bean. Value 3 enables the price dialog, the
     * furniture and appliance required flags, the RentPaymentWay options and a price row shown
     * with its unit text. Value 2 lets RightAction copy the price row text and selects
     * SalePaymentWay and esfRoleList.
     */
    private var trade: Int = 2

    /**
     * Defaults to 1 and is replaced from the intent bean. Its numeric value decides which base
     * rows mustFillCheck treats as mandatory, which option groups fill the shared lists in
     * getOptionData, and which label group getTagInfoData returns.
     */
    private var purpose: Int = 1

    /**
     * Holds the full BearFees and Certificate option groups rather than only their sub-options, so
     * CertificateDialog receives both groups. certificateDialogShow returns at once while this
     * list is empty.
     */
    private var certificateBeanList: MutableList<Data> = ArrayList()

    private var officeFeatureBeanList: List<SubParam> = emptyList()

    private var loanTypeBeanList: List<SubParam> = emptyList()

    private var storeLabelBeanList: List<SubParam> = emptyList()

    private var featureLabelBeanList: List<SubParam> = emptyList()

    private var transLabelBeanList: List<SubParam> = emptyList()

    private var rentWayBeanList: List<SubParam> = emptyList()

    private var rentTypeBeanList: List<SubParam> = emptyList()

    private var paymentBeanList: List<SubParam> = emptyList()

    /**
     * Holds the whole Orientation, Decorate and LookHouse groups. showOrientationSingleDialog
     * picks a group by comparing its text with a row key, so a group opens only if its text equals
     * the tapped key "朝向", "看房" or "装修".
     */
    private var orientationBeanList: MutableList<Data> = ArrayList()

    private var villaBasementBeanList: List<SubParam> = emptyList()

    private var gradeBeanList: List<SubParam> = emptyList()

    private var crowdSourceBeanList: List<SubParam> = emptyList()

    /**
     * Starts with the tags saved on the listing, added in getEditHouseData, and is handed to
     * MultipleDialog as the current selection for "客流人群". selectOfficeFeature,
     * selectHomeAppliances, selectFurniture and selectDealList below follow the same pattern for
     * their rows.
     */
    var selectCrowdSource: MutableList<EditPropertyResultBean.Data.TagBean> = ArrayList()

    /**
     * Required flag copied in initDealInfo from the base-role entry whose value is "Furniture".
     * While it is 0, mustFillCheck skips the "家具" row for trade 3. homeAppliances below plays the
     * same role for "家电".
     */
    var furniture:Int = 0

    var homeAppliances:Int = 0

    /**
     * The four currentType fields hold the wheel positions of the house-type picker.
     * getEditHouseData seeds them from the saved counts, with S shifted down by one (countF 3
     * gives 2, countF 0 or less gives 0). Each confirmed pick replaces all four.
     */
    private var currentTypeT = 0

    private var currentTypeW = 0

    private var currentTypeS = 0

    private var currentTypeYT = 0

    private var statusBeanList: List<SubParam> = emptyList()

    private var runLabelBeanList: List<SubParam> = emptyList()

    /**
     * Last transfer-fee string, from the saved listing or the fee dialog. "-1" is shown as "面议",
     * and the string is passed back to TransferFeeDialog as its starting value.
     */
    private var transferFee: String =""

    private var officeFloorType: String =""

    private var homeAppliancesBeanList: List<SubParam> = emptyList()

    private var furnitureBeanList: List<SubParam> = emptyList()

    private var expensesBeanList: List<SubParam> = emptyList()

    private var sourceBeanList: List<SubParam> = emptyList()

    private var isOnlyHouseBeanList: List<SubParam> = emptyList()

    private var  storeCurrentSituationBeanList: List<SubParam> = emptyList()

    private var  officeFloorTypeBeanList: List<SubParam> = emptyList()

    private var  relationBeanList: List<SubParam> = emptyList()

    private var  isDormBeanList: List<SubParam> = emptyList()

    private var  isCanteenBeanList: List<SubParam> = emptyList()

    private var  airConditionBeanList: List<SubParam> = emptyList()

    private var  districtBeanList: List<SubParam> = emptyList()

    private var  isWCBeanList: List<SubParam> = emptyList()

    private var  storeBeanList: List<SubParam> = emptyList()

    private var truckLabelBeanList: List<SubParam> = emptyList()

    /**
     * Copied only from a PropertyDetailResultBean and forwarded to the contact dialog.
     */
    var systemTag: String =""

    var selectOfficeFeature: MutableList<EditPropertyResultBean.Data.TagBean> = ArrayList()

    var selectHomeAppliances: MutableList<EditPropertyResultBean.Data.TagBean> = ArrayList()

    var selectFurniture: MutableList<EditPropertyResultBean.Data.TagBean> = ArrayList()

    var selectDealList:MutableList<EditPropertyResultBean.Data.TagBean>  = ArrayList()

    /**
     * Owner contacts built from the saved listing and handed to ownerAdapter through setNewData.
     * RightAction reads the contacts back from ownerAdapter.data rather than from this field.
     */
    var ownerInfoBeanList = mutableListOf<OwnerInfoBean>()

    /**
     * Created in initFootView. getEditHouseData checks isInitialized before using it because the
     * saved contacts are filled inside an asynchronous callback.
     */
    lateinit var ownerAdapter: OwnerInfoAdapter

    /**
     * Sets the title, the right text and the left text, then applies the visibility flags for the
     * side images and texts.
     */
    override fun initTittleBar() {
        setTittile("房源维护")
        setRightText("保存")
        setLeftText("取消")
        setLeftImageGone(false)
        setRightImageGone(false)
        setLeftTextGone(true)
        setRightTextGone(true)
    }

    /**
     * Called by OwnerInfoAdapter through SwipDeleteClick when a contact row is swiped away.
     * Removing it from the adapter's data also drops it from the contact JSON built in
     * RightAction. The full refresh rebinds every row, so positions used by later edit clicks
     * match the shortened list.
     */
    override fun DeleteClic(postion: Int) {
        ownerAdapter.remove(postion)
        ownerAdapter.notifyDataSetChanged()
    }

    /**
     * Single request object shared by all steps. getEditHouseData fills it from the saved listing,
     * dialog callbacks replace individual fields, and RightAction adds the typed values before
     * posting. Fields no step touches keep the bean's defaults.
     */
    internal var updatePropertyRequestBean = UpdatePropertyRequestBean()

    /**
     * Replaced by the server response in getEditHouseData. getBaseTag, getOptionData and
     * addRentDate read saved values from it, so before that response arrives they see a freshly
     * constructed bean.
     */
    private var editPropertyResultBean = EditPropertyResultBean()

    // Reads the form fields into the update request and posts it.
    override fun RightAction() {
        // The base class's action runs first. Identity fields are written before any check, so a
        // failed validation still leaves propertyCode, trade and purpose set in the request.
        super.RightAction()
        if (propertyCode > 0) {
            updatePropertyRequestBean.propertyCode = propertyCode
            updatePropertyRequestBean.trade = trade
            updatePropertyRequestBean.purpose = purpose

            // mustFillCheck shows its own toast and returns true for the first missing mandatory
            // base row. The save then stops here with no further message.
            if (mustFillCheck()) return

            // The title lives in the tag footer view, not in a row. It was filled from the saved
            // listing or by the title dialog, and an empty or all-blank title blocks saving.
            val tvTittle = tagInfoView.findViewById<TextView>(R.id.tvTittle)
            if (tvTittle.text.toString().trim().isEmpty()) {
                showGraToast("请填写外网标题")
                return
            }

            // Deal rows whose tagType is 1 are mandatory, and initDealInfo sets tagType from the
            // role lists' isRequired values. The first empty mandatory row stops the save with a
            // toast that names its key.
            for (tagInfo in dealAdapter.data) {
                val keyName = tagInfo.keyName
                val valueName = tagInfo.valueName
                val tagType = tagInfo.tagType
                if (valueName.isEmpty() && tagType == 1) {
                    showGraToast("请填写$keyName")
                    return
                }
            }

            // Both lease-length rows must lie in 0 to 999 once dots are stripped, so "12.5" is
            // checked as "125" and "1000" is rejected. Empty rows are skipped here, and toIntNum
            // does the conversion.
            for (dealPos in 0 until dealAdapter.data.size) {
                val keyName = dealAdapter.data[dealPos].keyName
                if (keyName == "起租期" || keyName == "免租期") {
                    if (dealAdapter.data[dealPos].valueName.isNotEmpty()) {
                        val trim = dealAdapter.data[dealPos].valueName.replace(".", "")
                        val toIntNum = trim.toIntNum()
                        if (toIntNum < 0 || toIntNum > 999) {
                            showGraToast("租期范围为0-999")
                            return
                        }
                    }
                }
            }

            // Copies the free-text base rows into the request; picker-chosen keys such as "朝向" are
            // absent because their callbacks already wrote the request. Several keys share one
            // field: "宽"/"门宽" doorWidth, "长"/"进深" depth, "高"/"层高" floorHeight, "层数"/"总楼层"
            // floorNum, "可参考工位"/"厂房" workStation, and three area keys gardenMJ. When both rows of
            // a pair exist, the later row wins.
            for (i in 0 until baseAdapter.data.size) {
                val tagInfo = baseAdapter.data[i]
                val keyName = tagInfo.keyName
                when (keyName) {
                    "可参考工位" -> {
                        updatePropertyRequestBean.workStation =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "地下室面积" -> {
                        updatePropertyRequestBean.basementMJ = baseAdapter.data[i].valueName
                    }
                    "宽" -> {
                        updatePropertyRequestBean.doorWidth = baseAdapter.data[i].valueName
                    }
                    "长" -> {
                        updatePropertyRequestBean.depth = baseAdapter.data[i].valueName
                    }
                    "高" -> {
                        updatePropertyRequestBean.floorHeight = baseAdapter.data[i].valueName
                    }
                    "价格" -> {
                        // Only trade 2 copies the row text. For trade 3 the row shows the price
                        // followed by the rent-type text (see getEditHouseData and
                        // priceDialogShow), so the bare price already stored in the request is
                        // kept instead.
                        if (trade == 2) {
                            updatePropertyRequestBean.price = baseAdapter.data[i].valueName
                        }
                    }
                    "位置" -> {
                        updatePropertyRequestBean.location = baseAdapter.data[i].valueName
                    }
                    "厂房" -> {
                        updatePropertyRequestBean.workStation =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "套内" -> {
                        updatePropertyRequestBean.useMJ = baseAdapter.data[i].valueName
                    }
                    "层数" -> {
                        updatePropertyRequestBean.floorNum =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "层高" -> {
                        updatePropertyRequestBean.floorHeight = baseAdapter.data[i].valueName
                    }
                    "空地" -> {
                        updatePropertyRequestBean.spaceLand =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "进深" -> {
                        updatePropertyRequestBean.depth = baseAdapter.data[i].valueName
                    }
                    "门宽" -> {
                        updatePropertyRequestBean.doorWidth = baseAdapter.data[i].valueName
                    }
                    "面积" -> {
                        updatePropertyRequestBean.mj = baseAdapter.data[i].valueName
                    }
                    "办公室" -> {
                        updatePropertyRequestBean.officeNum =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "得房率" -> {
                        updatePropertyRequestBean.houseRate =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "总楼层" -> {
                        updatePropertyRequestBean.floorNum =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "建筑面积" -> {
                        updatePropertyRequestBean.gardenMJ = baseAdapter.data[i].valueName
                    }
                    "空地总计" -> {
                        updatePropertyRequestBean.gardenMJ = baseAdapter.data[i].valueName
                    }
                    "花园面积" -> {
                        updatePropertyRequestBean.gardenMJ = baseAdapter.data[i].valueName
                    }
                    "车位数量" -> {
                        updatePropertyRequestBean.truckSpace =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                }
            }

            // Same copy step for the deal rows. Lease lengths and the down-payment rate become
            // integers with dots removed; the other keys are stored exactly as typed.
            for (i in 0 until dealAdapter.data.size) {
                val tagInfo = dealAdapter.data[i]
                val keyName = tagInfo.keyName
                when (keyName) {
                    "水费" -> {
                        updatePropertyRequestBean.waterRate = dealAdapter.data[i].valueName
                    }
                    "电费" -> {
                        updatePropertyRequestBean.electricCharge =
                            dealAdapter.data[i].valueName
                    }
                    "首付" -> {
                        updatePropertyRequestBean.paymentRate =
                            dealAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "免租期" -> {
                        updatePropertyRequestBean.freeHireLong =
                            dealAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "原购价" -> {
                        updatePropertyRequestBean.oriBuyPrice =
                            dealAdapter.data[i].valueName
                    }
                    "物业费" -> {
                        updatePropertyRequestBean.propertyFee =
                            dealAdapter.data[i].valueName
                    }
                    "电功率" -> {
                        updatePropertyRequestBean.electricPower =
                            dealAdapter.data[i].valueName
                    }
                    "起租期" -> {
                        updatePropertyRequestBean.startHireLong =
                            dealAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                }
            }

            // Sum of the values of all selected feature and facility labels
            var featureLabel = 0
            // Walks the label footer; only groups titled "房源特色" or "配套设施" count. For example,
            // selected labels with values 1, 4 and 16 give featureLabel 21, and no selection gives
            // 0.
            for (i in 0 until tagInfoAdapter.data.size) {
                val groupInfo = tagInfoAdapter.data[i]
                when (groupInfo.keyText) {
                    "房源特色", "配套设施" -> {
                        for (j in 0 until tagInfoAdapter.data[i].transLabelList.size) {
                            val labelBean = tagInfoAdapter.data[i].transLabelList[j]
                            if (labelBean.isSelecte) {
                                featureLabel += tagInfoAdapter.data[i].transLabelList[j].labeValue
                            }
                        }
                    }
                }
            }
            updatePropertyRequestBean.featureLabel = featureLabel

            // Rebuilds the contact list from the adapter's current rows, so swipe deletions and
            // dialog edits are included. policymaker true becomes isContact 1, otherwise 0.
            val list = ArrayList<OwnerInfo>()
            for (i in 0 until ownerAdapter.data.size) {
                val ownerInfo = OwnerInfo().apply {
                    ContactWayCode = ownerAdapter.data[i].contactWayCode
                    Tel = ownerAdapter.data[i].customerPhoneNum
                    isContact = if (ownerAdapter.data[i].policymaker) 1 else 0
                    name = ownerAdapter.data[i].customerName
                    relation = ownerAdapter.data[i].customerRelation.value
                    EncryptTel = ownerAdapter.data[i].encryptTel
                }
                list.add(ownerInfo)
            }
            // The contacts travel as one JSON string field of the request, produced by Gson from
            // the OwnerInfo list.
            updatePropertyRequestBean.contactWayListJson = GsonUtils.toJson(list)

            // When the response arrives, its message is toasted and RESULT_OK is set for a caller
            // that started this screen for a result. The screen then closes. Nothing else in this
            // method runs after the post.
            GetPropertyListPresenter().httpPostUpdateProperty(this, updatePropertyRequestBean) { item ->
                ToastUtils.showShort(item?.msg)
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            // Reached when no positive propertyCode came from the intent; nothing is sent.
            ToastUtils.showShort("获取房源信息错误，请稍后再试")
        }
    }

    //必填项校验，有未填项时提示并返回true
    private fun mustFillCheck(): Boolean {
        // Stops at the first failing row in list order and returns true after its toast. It
        // returns false only when every row passes. Each key is mandatory only for the purpose
        // values listed with it; for example "朝向" is checked for purpose 1, 2 and 5, and "楼层" only
        // for 4.
        val mCount = baseAdapter.data.size
        for (i in 0 until mCount) {
            when ((baseAdapter.data[i] as HouseBaseBean).keyName) {
                "看房" -> {
                    if ((baseAdapter.data[i] as HouseBaseBean).valueName.isEmpty() &&
                        (purpose == 1 || purpose == 5 || purpose == 3 || purpose == 2 || purpose == 4 || purpose == 7 || purpose == 9 || purpose == 13)
                    ) {
                        showGraToast(this, "请填写看房")
                        return true
                    }
                }

                "朝向" -> {
                    if ((baseAdapter.data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 1 || purpose == 5 || purpose == 2)
                    ) {
                        showGraToast(this, "请填写朝向")
                        return true
                    }
                }
                "装修" -> {
                    if ((baseAdapter.data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 1 || purpose == 5 || purpose == 2 || purpose == 4)
                    ) {
                        showGraToast(this, "请填写装修")
                        return true
                    }
                }
                "面积" -> {
                    if ((baseAdapter.data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 1 || purpose == 5 || purpose == 3 || purpose == 2 || purpose == 4 || purpose == 7 || purpose == 9 || purpose == 13)
                    ) {
                        showGraToast(this, "请填写面积")
                        return true
                    }
                }

                "户型" -> {
                    if ((baseAdapter.data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 1 || purpose == 5 || purpose == 2)
                    ) {
                        showGraToast(this, "请填写户型")
                        return true
                    }
                }
                "价格" -> {
                    // "价格" is required for the same purpose values as "看房" and "面积", so any
                    // listing with purpose 6, 8, 10 or higher (other than 13) can save with these
                    // rows empty.
                    if ((baseAdapter.data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 1 || purpose == 5 || purpose == 3 || purpose == 2 || purpose == 4 || purpose == 7 || purpose == 9 || purpose == 13)
                    ) {
                        showGraToast(this, "请填写价格")
                        return true
                    }
                }

                "楼层" -> {
                    if ((baseAdapter.data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 4)
                    ) {
                        showGraToast(this, "请填写楼层")
                        return true
                    }
                }

              "特色"->{
                  if ((baseAdapter.data[i] as HouseBaseBean).valueName.length == 0 &&
                      ( purpose == 4)
                  ) {
                      showGraToast(this, "请填写特色")
                      return true
                  }
              }

                "是否有电梯"->{
                    if ((baseAdapter.data[i] as HouseBaseBean).valueName.length == 0 &&
                        ( purpose == 1)
                    ) {
                        showGraToast(this, "请选择是否有电梯")
                        return true
                    }
                }

                "得房率"->{
                    // For purpose 4 this row is both mandatory and range-checked. After dots are
                    // removed the number must be 1 to 100, so "0" and "120" fail.
                    if (purpose == 4) {
                        if((baseAdapter.data[i] as HouseBaseBean).valueName.isEmpty()) {
                            showGraToast(this, "请填写得房率")
                            return true
                        }
                        val rate = (baseAdapter.data[i] as HouseBaseBean).valueName.replace(".","").toIntNum()
                        if (rate <= 0 || rate > 100){
                            showGraToast(this, "得房率范围1-100")
                            return true
                        }
                    }

                }

                "等级"->{
                    if ((baseAdapter.data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 2 || purpose == 4 || purpose == 7 || purpose == 9)
                    ) {
                        showGraToast(this, "请填写等级")
                        return true
                    }
                }

                "车位类型"->{
                    if ((baseAdapter.data[i] as HouseBaseBean).valueName.length == 0 &&
                        ( purpose == 9)
                    ) {
                        showGraToast(this, "请填写车位类型")
                        return true
                    }
                }

                "类型"->{
                    // "类型" is mandatory only for purposes 3 and 4, although the same row key is
                    // filled for other purposes by the picker that shares storeBeanList.
                    if ((baseAdapter.data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 3 || purpose == 4)
                    ) {
                        showGraToast(this, "请填写类型")
                        return true
                    }
                }

                "家具" -> {
                    // For trade 3 the row is checked only when the furniture flag from
                    // initDealInfo is non-zero. continue moves on to the next row rather than
                    // leaving the method.
                    if (trade == 3) {
                        if (furniture == 0) {
                            continue
                        }
                        if ((baseAdapter.data[i] as HouseBaseBean).valueName.length == 0) {
                            showGraToast(this, "请选择家具")
                            return true
                        }
                    }
                }
                "家电" -> {
                    if (trade == 3) {
                        if (homeAppliances == 0) {
                            continue
                        }
                        if ((baseAdapter.data[i] as HouseBaseBean).valueName.length == 0) {
                            showGraToast(this, "请选择家电")
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    override fun initView() {
        // The launcher stores either a PropertyDetailResultBean or an AddHouseSuccess under the
        // same extra key, so the type check decides which bean to read. Only the first kind
        // supplies cityId and systemTag.
        if (intent.getSerializableExtra("PropertyDetailResultBean") != null) {
            val anyBean = intent.getSerializableExtra("PropertyDetailResultBean")
            if (anyBean is PropertyDetailResultBean) {
                purpose = anyBean.data.purpose
                trade = anyBean.data.trade
                propertyCode = anyBean.data.propertyCode
                buildingName = anyBean.data.buildingName
                cityId = anyBean.data.cityID
                systemTag = anyBean.data.systemTag
            } else if (anyBean is AddHouseSuccess) {
                purpose = anyBean.data.purpose
                trade = anyBean.data.trade
                propertyCode = anyBean.data.propertyCode
                buildingName = anyBean.data.buildingName
            }
        }
        // With no usable extra the defaults (purpose 1, trade 2) are still positive, so this block
        // still runs. The base adapter gets the purpose, setEditBaseInfo receives purpose and
        // trade, and the options request starts.
        if (purpose > 0 && trade > 0) {
            baseAdapter.purpose = purpose
            setEditBaseInfo(purpose, trade)
            getOptionData()
        }
    }

    /**
     * Adding a header places base row i at adapter position i + 1, which matches the
     * notifyItemChanged(position + 1) calls in the base-row dialog callbacks.
     */
    override fun initHeadView() {
        //添加头部
        val headView = LayoutInflater.from(this).inflate(R.layout.head_edit_house, null)
        baseAdapter.addHeaderView(headView)
    }

    //初始化底部基础信息
    override fun initFootView() {

        // tagInfoView is kept in a field because RightAction, getEditHouseData and
        // houseTitleDialog later read or write its title text.
        tagInfoView = LayoutInflater.from(this).inflate(R.layout.tag_info, null)
        //特征标签
        baseAdapter.addFooterView(tagInfoView)
        tagInfoView.findViewById<RecyclerView>(R.id.rvTagInfo).layoutManager =
            LinearLayoutManager(this)
        tagInfoAdapter = HouseInfoLabelAdapter(R.layout.item_house_tag)
        tagInfoView.findViewById<RecyclerView>(R.id.rvTagInfo).adapter = tagInfoAdapter

        // Owner-contact footer: a collapsible contact list plus an add button.
        val ownerView = LayoutInflater.from(this).inflate(R.layout.foot_edit_customer_info, null)
        baseAdapter.addFooterView(ownerView)
        // Toggles the contact list and the add button together. When the list is visible, both are
        // hidden and the label and arrow switch to the collapsed form; when hidden, both are shown
        // and the expanded form returns.
        ownerView.findViewById<LinearLayout>(R.id.llShrink).setOnClickListener {
            if (ownerView.findViewById<RecyclerView>(R.id.rvLinkman).visibility == View.VISIBLE) {
                ownerView.findViewById<RecyclerView>(R.id.rvLinkman).visibility = View.GONE
                ownerView.findViewById<LinearLayout>(R.id.llAddCustomer).visibility = View.GONE
                ownerView.findViewById<TextView>(R.id.tvShrinkName).text = "展开"
                ownerView.findViewById<ImageView>(R.id.ivShrink)
                    .setImageResource(R.mipmap.arrowdown)
            } else {
                ownerView.findViewById<RecyclerView>(R.id.rvLinkman).visibility = View.VISIBLE
                ownerView.findViewById<LinearLayout>(R.id.llAddCustomer).visibility = View.VISIBLE
                ownerView.findViewById<TextView>(R.id.tvShrinkName).text = "收起"
                ownerView.findViewById<ImageView>(R.id.ivShrink)
                    .setImageResource(R.mipmap.arrowup)
            }
        }
//linkman
        ownerView.findViewById<RecyclerView>(R.id.rvLinkman).layoutManager =
            LinearLayoutManager(this)
        ownerAdapter = OwnerInfoAdapter()
        ownerAdapter.swipDeleteClick = this
        ownerView.findViewById<RecyclerView>(R.id.rvLinkman).adapter = ownerAdapter
        // Any contacts already present are shown now. getEditHouseData also pushes the list to the
        // adapter when it fills it later.
        if (ownerInfoBeanList.size > 0) {
            ownerAdapter.setNewData(ownerInfoBeanList)
        }

        // Without the "fy-pro-addownertel" flag the add button is hidden. The click handler below
        // still checks the same flag through isFlagNextToast before running the add action.
        if (!PermissionConsts.isFlag("fy-pro-addownertel")) {
            ownerView.findViewById<LinearLayout>(R.id.llAddCustomer).visibility = View.GONE
        }

        ownerView.findViewById<LinearLayout>(R.id.llAddCustomer).setOnClickListener {
            PermissionConsts.isFlagNextToast("fy-pro-addownertel", InitFootViewOwnerDialogAction(this))
        }

        // Editing a contact reopens the contact dialog with that row's position and bean, so the
        // result replaces the entry at that index (see showOwnerDialog).
        ownerAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvEditCustomer -> {
                    showOwnerDialog(
                        position,
                        ownerAdapter.data[position] as OwnerInfoBean
                    )
                }
            }
        }

        // addDealView receives purpose and trade as they stand at this point. After that the title
        // click is wired and the saved listing is requested.
        addDealView(purpose, trade)

        // Opening the title dialog is gated by the "fy-pro-edittitle" flag, checked on each click.
        tagInfoView.findViewById<ConstraintLayout>(R.id.titleLayout).setOnClickListener {

            PermissionConsts.isFlagNextToast("fy-pro-edittitle", InitFootViewHouseTitleAction(this))
        }

        // Requesting the saved listing last means both footers and ownerAdapter already exist when
        // its callback writes into them.
        getEditHouseData()
    }

    /**
     * addTag -1 appends the returned contact. Any other value replaces the entry at that index in
     * ownerInfoBeanList.
     */
    internal fun showOwnerDialog(addTag: Int, custInfoBean: OwnerInfoBean?) {
        // The contact dialog receives the existing bean, which may be null, plus the cityId and
        // systemTag taken from the intent and fixed flags. Its result is handed to
        // EditHouseOwnerDialogCallback together with addTag.
        val fragment = newHouseAddContactFragment(
            "看房联系人",
            custInfoBean,
            false,
            cityId,
            systemTag,
            true
        )
        fragment.setBack(EditHouseOwnerDialogCallback(addTag, this))
        fragment.show(supportFragmentManager, "newHouseAddContactFragment")
    }

    private fun getEditHouseData() {
        // Runs only for a positive propertyCode, and the callback does nothing when the response
        // or its data is null. A valid response replaces editPropertyResultBean and seeds
        // updatePropertyRequestBean with the saved values. It also fills the footer title, the
        // maintainer line, the contacts, the base rows and the deal rows, then refreshes both
        // adapters.
        if (propertyCode > 0) {
            GetPropertyListPresenter().httpGetEditPropertyData(propertyCode){
                if (it != null && it.data != null) {
                    editPropertyResultBean = it
                    // grade is copied before the row walk, so the request carries it even when
                    // this purpose has no "等级" row.
                    updatePropertyRequestBean.grade = editPropertyResultBean.data.grade.value
                    val baseListSize = baseAdapter.data.size

                    status = editPropertyResultBean.data.status.value

                    //房源标题
                    tagInfoView.findViewById<TextView>(R.id.tvTittle).text =
                        editPropertyResultBean.data.title
                    updatePropertyRequestBean.title = editPropertyResultBean.data.title
                    //维护人
                    val maintainName = dealView?.findViewById<TextView>(R.id.maintainName)
                    // The text has the form "department - employee". If dealView returns
                    // null, nothing is set.
                    maintainName?.text =
                        "${editPropertyResultBean.data.whDepartName} - ${editPropertyResultBean.data.whEmpName}"
                    //房源业主
                    val contactWayList: List<EditPropertyResultBean.Data.ContactWay> =
                        editPropertyResultBean.data.contactWayList
                    // Each saved contact becomes an OwnerInfoBean. isContact 1 maps to policymaker
                    // true, and the relation value and text are copied into a ParameterBean.
                    // Contacts are appended to whatever ownerInfoBeanList already holds.
                    val size = contactWayList.size
                    if (size > 0) {
                        var i = 0
                        do {
                            val ownerInfoBean = OwnerInfoBean()
                            ownerInfoBean.contactWayCode = contactWayList[i].contactWayCode
                            ownerInfoBean.policymaker = contactWayList[i].isContact == 1
                            ownerInfoBean.customerPhoneNum = contactWayList[i].tel
                            ownerInfoBean.customerName = contactWayList[i].name
                            ownerInfoBean.encryptTel = contactWayList[i].encryptTel

                            val parameterBean = ParameterBean()
                            parameterBean.value = contactWayList[i].relationModel.value
                            parameterBean.text = contactWayList[i].relationModel.text
                            ownerInfoBean.customerRelation = parameterBean
                            ownerInfoBeanList.add(ownerInfoBean)
                            i++
                        } while (i < size)
                    }
                    // Guarded because ownerAdapter is lateinit. Passing the same list object means
                    // later adapter removals act on the rows shown.
                    if (::ownerAdapter.isInitialized) {
                        ownerAdapter.setNewData(ownerInfoBeanList)
                    }

                    // Marks saved feature labels in the footer. If the options response has not
                    // arrived yet, the footer has no groups and this does nothing; getOptionData
                    // repeats the marking later.
                    getBaseTag()
                    //房源信息
                    if (baseListSize > 0) { //房源信息赋值
                        // The base-row walk uses the size read before any change. Numeric fields
                        // are shown only when the saved value is not "0" or is positive, so a zero
                        // leaves the row empty, yet the request always receives the saved value,
                        // zero included.
                        var i = 0
                        do {
                            val text = baseAdapter.data[i].keyName
                            when (text) {
                                "来源" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.houseSource.text
                                    updatePropertyRequestBean.houseSource =
                                        editPropertyResultBean.data.houseSource.value
                                }
                                "状态" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.status.text
                                    updatePropertyRequestBean.status =
                                        editPropertyResultBean.data.status.value
                                }
                                "价格" -> {
                                    // baseAdapter.rentType takes the saved rent type. For trade 3
                                    // the row shows the price joined to the rent-type text, so
                                    // price "3000" with text "T" shows "3000T". Other trades show
                                    // the bare price.
                                    baseAdapter.rentType =
                                        editPropertyResultBean.data.rentType.value
                                    if (trade == 3) {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.price}${editPropertyResultBean.data.rentType.text}"
                                    } else {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.price
                                    }
                                    updatePropertyRequestBean.price =
                                        editPropertyResultBean.data.price
                                    updatePropertyRequestBean.rentType =
                                        editPropertyResultBean.data.rentType.value
                                }
                                "朝向" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.orientation.text
                                    updatePropertyRequestBean.orientation =
                                        editPropertyResultBean.data.orientation.value
                                }
                                "看房" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.lookHouse.text
                                    updatePropertyRequestBean.lookHouse =
                                        editPropertyResultBean.data.lookHouse.value
                                }
                                "是否有电梯" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        if (editPropertyResultBean.data.isElevator == 2) "无"
                                        else if (editPropertyResultBean.data.isElevator == 1) "有" else ""
                                    // isElevator 2 is shown as "无" and 1 as "有"; any other value
                                    // leaves the row empty, which makes mustFillCheck ask for it
                                    // when purpose is 1.
                                    updatePropertyRequestBean.elevator =
                                        editPropertyResultBean.data.isElevator
                                }
                                "类型" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.propertyType.text
                                    updatePropertyRequestBean.propertyType =
                                        editPropertyResultBean.data.propertyType.value
                                }
                                "空地总计" -> {
                                    // "空地总计", "花园面积" and "建筑面积" all display and send the same
                                    // gardenMJ value.
                                    if (editPropertyResultBean.data.gardenMJ != "0") {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.gardenMJ
                                    }
                                    updatePropertyRequestBean.gardenMJ =
                                        editPropertyResultBean.data.gardenMJ
                                }
                                "花园面积" -> {
                                    if (editPropertyResultBean.data.gardenMJ != "0") {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.gardenMJ
                                    }
                                    updatePropertyRequestBean.gardenMJ =
                                        editPropertyResultBean.data.gardenMJ
                                }
                                "建筑面积" -> {
                                    if (editPropertyResultBean.data.gardenMJ != "0") {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.gardenMJ
                                    }
                                    updatePropertyRequestBean.gardenMJ =
                                        editPropertyResultBean.data.gardenMJ
                                }
                                "空地" -> {
                                    if (editPropertyResultBean.data.spaceLand > 0) {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.spaceLand}"
                                    }
                                    updatePropertyRequestBean.spaceLand =
                                        editPropertyResultBean.data.spaceLand
                                }
                                "门宽" -> {
                                    if (editPropertyResultBean.data.doorWidth != "0") {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.doorWidth

                                    }
                                    updatePropertyRequestBean.doorWidth =
                                        editPropertyResultBean.data.doorWidth
                                }
                                "宽" -> {
                                    if (editPropertyResultBean.data.doorWidth != "0") {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.doorWidth

                                    }
                                    updatePropertyRequestBean.doorWidth =
                                        editPropertyResultBean.data.doorWidth
                                }
                                "进深" -> {
                                    if (editPropertyResultBean.data.depth != "0") {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.depth

                                    }
                                    updatePropertyRequestBean.depth =
                                        editPropertyResultBean.data.depth
                                }
                                "长" -> {
                                    if (editPropertyResultBean.data.depth != "0") {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.depth

                                    }
                                    updatePropertyRequestBean.depth =
                                        editPropertyResultBean.data.depth
                                }
                                "层数", "总楼层" -> {
                                    if (purpose == 4 && text == "层数") { //楼层
                                        when (editPropertyResultBean.data.officeFloorType.value) {
                                            1 -> {
                                                (baseAdapter.data[i] as HouseBaseBean).valueName =
                                                    "单层，第${editPropertyResultBean.data.officeStartFloor}层" + "共${editPropertyResultBean.data.floorNum}层"
                                            }
                                            2 -> {
                                                (baseAdapter.data[i] as HouseBaseBean).valueName =
                                                    "独栋,共${editPropertyResultBean.data.floorNum}层"
                                            }
                                        }
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.officeStartFloor.toString()
                                        updatePropertyRequestBean.officeStartFloor =
                                            editPropertyResultBean.data.officeStartFloor

                                    } else {
                                        // For other purposes, or for the "总楼层" key, the row shows
                                        // floorNum when positive and the request receives
                                        // floorNum.
                                        if (editPropertyResultBean.data.floorNum > 0) {
                                            (baseAdapter.data[i] as HouseBaseBean).valueName =
                                                "${editPropertyResultBean.data.floorNum}"
                                        }
                                        updatePropertyRequestBean.floorNum =
                                            editPropertyResultBean.data.floorNum
                                    }
                                }
                                "层高" -> {
                                    if (editPropertyResultBean.data.floorHeight != "0") {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.floorHeight

                                    }
                                    updatePropertyRequestBean.floorHeight =
                                        editPropertyResultBean.data.floorHeight
                                }
                                "高" -> {
                                    if (editPropertyResultBean.data.floorHeight != "0") {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.floorHeight

                                    }
                                    updatePropertyRequestBean.floorHeight =
                                        editPropertyResultBean.data.floorHeight
                                }
                                "面积" -> {
                                    if (editPropertyResultBean.data.MJ != "0") {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.MJ

                                    }
                                    updatePropertyRequestBean.mj =
                                        editPropertyResultBean.data.MJ
                                }
                                "食堂" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.isCanteen.text
                                    updatePropertyRequestBean.canteen =
                                        editPropertyResultBean.data.isCanteen.value
                                }
                                "别墅类型" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.propertyType.text
                                    updatePropertyRequestBean.propertyType =
                                        editPropertyResultBean.data.propertyType.value
                                }
                                "办公室" -> {
                                    if (editPropertyResultBean.data.officeNum > 0) {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.officeNum}"
                                    }
                                    updatePropertyRequestBean.officeNum =
                                        editPropertyResultBean.data.officeNum
                                }
                                "户型" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        "${editPropertyResultBean.data.countF.text}${editPropertyResultBean.data.countT.text}${editPropertyResultBean.data.countW.text}${editPropertyResultBean.data.countY.text}"
                                    // The row text joins the four count texts with no separator,
                                    // so texts "3A", "2B", "1C" and "" give "3A2B1C". The four
                                    // values go to countF, countT, countW and countY.
                                    updatePropertyRequestBean.countF =
                                        editPropertyResultBean.data.countF.value
                                    updatePropertyRequestBean.countT =
                                        editPropertyResultBean.data.countT.value
                                    updatePropertyRequestBean.countW =
                                        editPropertyResultBean.data.countW.value
                                    updatePropertyRequestBean.countY =
                                        editPropertyResultBean.data.countY.value

                                    if (editPropertyResultBean.data.countF.value <= 0) {
                                        currentTypeS = 0
                                    } else {
                                        currentTypeS =
                                            editPropertyResultBean.data.countF.value - 1
                                    }

                                    currentTypeT = editPropertyResultBean.data.countT.value
                                    currentTypeW = editPropertyResultBean.data.countW.value
                                    currentTypeYT = editPropertyResultBean.data.countY.value
                                }
                                "楼层" -> {
                                    // officeFloorType 1 shows the start floor and total, so start
                                    // 3 and total 20 give "单层，第3层共20层", and sends
                                    // officeStartFloor. Type 2 shows "独栋，共20层". Any other type
                                    // leaves the row text unchanged. The type and floorNum are
                                    // sent in every case.
                                    when (editPropertyResultBean.data.officeFloorType.value) {
                                        1 -> {
                                            (baseAdapter.data[i] as HouseBaseBean).valueName =
                                                "单层，第${editPropertyResultBean.data.officeStartFloor}层" + "共${editPropertyResultBean.data.floorNum}层"
                                            updatePropertyRequestBean.officeStartFloor =
                                                editPropertyResultBean.data.officeStartFloor

                                        }
                                        2 -> {
                                            (baseAdapter.data[i] as HouseBaseBean).valueName =
                                                "独栋，共${editPropertyResultBean.data.floorNum}层"
                                        }
                                    }
                                    updatePropertyRequestBean.officeFloorType =
                                        editPropertyResultBean.data.officeFloorType.value
                                    updatePropertyRequestBean.floorNum =
                                        editPropertyResultBean.data.floorNum
                                }
                                "车位数量" -> {
                                    if (editPropertyResultBean.data.truckSpace > 0) {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.truckSpace}"
                                    }
                                    updatePropertyRequestBean.truckSpace =
                                        editPropertyResultBean.data.truckSpace
                                }
                                "车位类型" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.propertyType.text
                                    updatePropertyRequestBean.propertyType =
                                        editPropertyResultBean.data.propertyType.value
                                }
                                "位置" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.location
                                    updatePropertyRequestBean.location =
                                        editPropertyResultBean.data.location
                                }
                                "地段" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.district.text
                                    updatePropertyRequestBean.district =
                                        editPropertyResultBean.data.district.value
                                }
                                "套内" -> {
                                    if (editPropertyResultBean.data.useMJ != "0") {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.useMJ
                                    }
                                    updatePropertyRequestBean.useMJ =
                                        editPropertyResultBean.data.useMJ

                                }
                                "厕所" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.isWC.text
                                    updatePropertyRequestBean.WC =
                                        editPropertyResultBean.data.isWC.value
                                }
                                "装修" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.decorate.text
                                    updatePropertyRequestBean.decorate =
                                        editPropertyResultBean.data.decorate.value
                                }
                                "空调" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.airCondition.text
                                    updatePropertyRequestBean.airCondition =
                                        editPropertyResultBean.data.airCondition.value

                                }
                                "等级" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.grade.text
                                    updatePropertyRequestBean.grade =
                                        editPropertyResultBean.data.grade.value

                                }
                                "同步外网" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        if (editPropertyResultBean.data.isOuterNet == 0) "是" else "否"
                                    // isOuterNet 0 was shown as "是" and any other value as "否";
                                    // the raw value is sent unchanged.
                                    updatePropertyRequestBean.outerNet = editPropertyResultBean.data.isOuterNet

                                }
                                "可参考工位" -> {
                                    if (editPropertyResultBean.data.workStation > 0) {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.workStation}"
                                    }
                                    updatePropertyRequestBean.workStation =
                                        editPropertyResultBean.data.workStation
                                }
                                "厂房" -> {
                                    if (editPropertyResultBean.data.workStation > 0) {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.workStation}"
                                    }
                                    updatePropertyRequestBean.workStation =
                                        editPropertyResultBean.data.workStation
                                }
                                "客流人群" -> {
                                    // Multi-select rows add the saved tags' values into one
                                    // integer for the request, so tags with values 2 and 8 send
                                    // crowdSource 10. Each tag also joins the matching selection
                                    // list that preselects MultipleDialog, and setBaseData writes
                                    // the comma-joined texts into the row.
                                    val size = editPropertyResultBean.data.crowdSource.size
                                    var crowdSource = 0
                                    if (size > 0) {
                                        var i1 = 0
                                        do {
                                            crowdSource += editPropertyResultBean.data.crowdSource[i1].value
                                            selectCrowdSource.add(editPropertyResultBean.data.crowdSource[i1])
                                            i1++
                                        } while (i1 < size)
                                    }
                                    updatePropertyRequestBean.crowdSource = crowdSource
                                    setBaseData(
                                        editPropertyResultBean.data.crowdSource,
                                        i
                                    )
                                }
                                "商铺现状" -> {
                                    // The saved currentSituation reaches this row and the request
                                    // only for purpose 3.
                                    if (purpose == 3) {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.currentSituation.text
                                        updatePropertyRequestBean.currentSituation =
                                            editPropertyResultBean.data.currentSituation.value
                                    }
                                }
                                "特色" -> {
                                    val size = editPropertyResultBean.data.officeFeature.size
                                    var officeFeature = 0
                                    if (size > 0) {
                                        var i1 = 0
                                        do {
                                            officeFeature += editPropertyResultBean.data.officeFeature[i1].value
                                            selectOfficeFeature.add(editPropertyResultBean.data.officeFeature[i1])
                                            i1++
                                        } while (i1 < size)
                                    }
                                    updatePropertyRequestBean.officeFeature = officeFeature
                                    setBaseData(
                                        editPropertyResultBean.data.officeFeature,
                                        i
                                    )
                                }

                                "家电" -> {
                                    val size = editPropertyResultBean.data.homeAppliances.size
                                    // This local sum shadows the homeAppliances field, so the
                                    // field keeps the required flag from initDealInfo that
                                    // mustFillCheck reads.
                                    var homeAppliances = 0
                                    if (size > 0) {
                                        var i1 = 0
                                        do {
                                            homeAppliances += editPropertyResultBean.data.homeAppliances[i1].value
                                            selectHomeAppliances.add(editPropertyResultBean.data.homeAppliances[i1])
                                            i1++
                                        } while (i1 < size)
                                    }
                                    updatePropertyRequestBean.homeAppliances = homeAppliances
                                    setBaseData(
                                        editPropertyResultBean.data.homeAppliances,
                                        i
                                    )
                                }
                                "家具" -> {
                                    val size = editPropertyResultBean.data.furniture.size
                                    // Likewise this local sum shadows the furniture field, which
                                    // keeps its required flag.
                                    var furniture = 0
                                    if (size > 0) {
                                        var i1 = 0
                                        do {
                                            furniture += editPropertyResultBean.data.furniture[i1].value
                                            selectFurniture.add(editPropertyResultBean.data.furniture[i1])
                                            i1++
                                        } while (i1 < size)
                                    }
                                    updatePropertyRequestBean.furniture = furniture
                                    setBaseData(
                                        editPropertyResultBean.data.furniture,
                                        i
                                    )
                                }
                                "宿舍" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.isDorm.text
                                    updatePropertyRequestBean.dorm =
                                        editPropertyResultBean.data.isDorm.value
                                }

                                "地下室" -> {
                                    (baseAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.basement.text
                                    updatePropertyRequestBean.basement =
                                        editPropertyResultBean.data.basement.value
                                }
                                "地下室面积" -> {
                                    if (editPropertyResultBean.data.basementMJ != "0") {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.basementMJ
                                    }
                                    updatePropertyRequestBean.basementMJ =
                                        editPropertyResultBean.data.basementMJ
                                }
                                "得房率" -> {
                                    if (editPropertyResultBean.data.houseRate > 0) {
                                        (baseAdapter.data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.houseRate}"
                                    }
                                    updatePropertyRequestBean.houseRate =
                                        editPropertyResultBean.data.houseRate
                                }
                            }
                            i++
                        } while (i < baseListSize)
                    }
                    // The deal list is walked the same way as the base list, but its size is
                    // re-read on each pass because a lease-end row may be inserted.
                    val dealListSize = dealAdapter.data.size
                    if (dealListSize > 0) {
                        var i = 0
                        do {
                            val text = dealAdapter.data[i].keyName
                            when (text) {
                                "产权性质" -> {
                                    (dealAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.nature.text
                                    updatePropertyRequestBean.nature =
                                        editPropertyResultBean.data.nature.value
                                }
                                "电功率" -> {
                                    if (editPropertyResultBean.data.electricPower != "0") {
                                        (dealAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.electricPower
                                    }
                                    updatePropertyRequestBean.electricPower =
                                        editPropertyResultBean.data.electricPower
                                }
                                "付款" -> {
                                    (dealAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.payWay.text
                                    updatePropertyRequestBean.payWay =
                                        editPropertyResultBean.data.payWay.value
                                }
                                "转让费" -> {
                                    // transferFee "-1" shows "面议", "0" leaves the row empty, and
                                    // any other value shows with "元" appended, so "5000" shows
                                    // "5000元". The field keeps the raw string for
                                    // TransferFeeDialog.
                                    transferFee = editPropertyResultBean.data.transferFee
                                    if (transferFee == "-1") {
                                        (dealAdapter.data[i] as HouseBaseBean).valueName = "面议"
                                    } else {
                                        if (editPropertyResultBean.data.transferFee != "0") {
                                            (dealAdapter.data[i] as HouseBaseBean).valueName =
                                                "${editPropertyResultBean.data.transferFee}元"
                                        }
                                    }
                                    updatePropertyRequestBean.transferFee =
                                        editPropertyResultBean.data.transferFee
                                }
                                "水费" -> {
                                    if (editPropertyResultBean.data.waterRate != "0") {
                                        (dealAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.waterRate
                                    }
                                    updatePropertyRequestBean.waterRate =
                                        editPropertyResultBean.data.waterRate
                                }
                                "电费" -> {
                                    if (editPropertyResultBean.data.electricCharge != "0") {
                                        (dealAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.electricCharge
                                    }
                                    updatePropertyRequestBean.electricCharge =
                                        editPropertyResultBean.data.electricCharge
                                }
                                "税费" -> {
                                    (dealAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.expenses.text
                                    updatePropertyRequestBean.expenses =
                                        editPropertyResultBean.data.expenses.value
                                }
                                "交易属性" -> {
                                    val size = editPropertyResultBean.data.transLabel.size
                                    var transLabel = 0
                                    if (size > 0) {
                                        var i1 = 0
                                        do {
                                            transLabel += editPropertyResultBean.data.transLabel[i1].value
                                            selectDealList.add(editPropertyResultBean.data.transLabel[i1])
                                            i1++
                                        } while (i1 < size)
                                    }
                                    updatePropertyRequestBean.transLabel = transLabel
                                    // isDeal true makes setBaseData write into the deal row at i
                                    // instead of a base row.
                                    setBaseData(
                                        editPropertyResultBean.data.transLabel,
                                        i,
                                        true
                                    )
                                }
                                "原购价" -> {
                                    if (editPropertyResultBean.data.oriBuyPrice != "0") {
                                        (dealAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.oriBuyPrice
                                    }
                                    updatePropertyRequestBean.oriBuyPrice =
                                        editPropertyResultBean.data.oriBuyPrice
                                }
                                "免租期" -> {
                                    if (editPropertyResultBean.data.freeHireLong > 0) {
                                        (dealAdapter.data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.freeHireLong}"
                                    }
                                    updatePropertyRequestBean.freeHireLong =
                                        editPropertyResultBean.data.freeHireLong
                                }
                                "起租期" -> {
                                    if (editPropertyResultBean.data.startHireLong > 0) {
                                        (dealAdapter.data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.startHireLong}"
                                    }
                                    updatePropertyRequestBean.startHireLong =
                                        editPropertyResultBean.data.startHireLong
                                }
                                "物业费" -> {
                                    if (editPropertyResultBean.data.propertyFee != "0") {
                                        (dealAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.propertyFee
                                    }
                                    updatePropertyRequestBean.propertyFee =
                                        editPropertyResultBean.data.propertyFee
                                }
                                "是否唯一住房" -> {
                                    (dealAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.isOnlyHouse.text
                                    updatePropertyRequestBean.onlyHouse =
                                        editPropertyResultBean.data.isOnlyHouse.value
                                }
                                "贷款" -> {
                                    // isLoan 1 shows "有贷款，" followed by loanMoney and "万", so
                                    // loanMoney "50" gives "有贷款，50万". Value 2 shows the loan
                                    // option text, and other values leave the row unchanged. The
                                    // loan flag and loanMoney are sent either way.
                                    if (editPropertyResultBean.data.isLoan.value == 1) {
                                        (dealAdapter.data[i] as HouseBaseBean).valueName =
                                            "有贷款，${editPropertyResultBean.data.loanMoney}万"
                                    } else if (editPropertyResultBean.data.isLoan.value == 2) {
                                        (dealAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.isLoan.text
                                    }
                                    updatePropertyRequestBean.loan =
                                        editPropertyResultBean.data.isLoan.value
                                    updatePropertyRequestBean.loanMoney =
                                        editPropertyResultBean.data.loanMoney
                                }
                                "首付" -> {
                                    if (editPropertyResultBean.data.paymentRate > 0) {
                                        (dealAdapter.data[i] as HouseBaseBean).valueName =
                                            "${editPropertyResultBean.data.paymentRate}"
                                    }
                                    updatePropertyRequestBean.paymentRate =
                                        editPropertyResultBean.data.paymentRate
                                }
                                "产证信息" -> {
                                    // certificate 1 shows "购房合同", followed by the bear-fees text
                                    // after a comma when the bearFees value is positive, and sends
                                    // bearFees. Type 2 shows "两证", followed by the registration
                                    // date when present, and sends the date. Type 3 shows the
                                    // certificate text.
                                    updatePropertyRequestBean.certificate =
                                        editPropertyResultBean.data.certificate.value
                                    if (editPropertyResultBean.data.certificate.value == 1) {
                                        if (editPropertyResultBean.data.bearFees.value > 0) {
                                            (dealAdapter.data[i] as HouseBaseBean).valueName =
                                                "购房合同，${editPropertyResultBean.data.bearFees.text}"
                                        } else {
                                            (dealAdapter.data[i] as HouseBaseBean).valueName =
                                                "购房合同"
                                        }
                                        updatePropertyRequestBean.bearFees =
                                            editPropertyResultBean.data.bearFees.value
                                    } else if (editPropertyResultBean.data.certificate.value == 2) {
                                        if (editPropertyResultBean.data.regCertificateDate.isNotEmpty()) {
                                            (dealAdapter.data[i] as HouseBaseBean).valueName =
                                                "两证，${editPropertyResultBean.data.regCertificateDate}"
                                        } else {
                                            (dealAdapter.data[i] as HouseBaseBean).valueName =
                                                "两证"
                                        }
                                        updatePropertyRequestBean.regCertificateDate =
                                            editPropertyResultBean.data.regCertificateDate
                                    } else if (editPropertyResultBean.data.certificate.value == 3) {
                                        (dealAdapter.data[i] as HouseBaseBean).valueName =
                                            editPropertyResultBean.data.certificate.text
                                    }
                                }
                                "租赁方式" -> {
                                    (dealAdapter.data[i] as HouseBaseBean).valueName =
                                        editPropertyResultBean.data.rentWay.text
                                    updatePropertyRequestBean.rentWay =
                                        editPropertyResultBean.data.rentWay.value
                                }
                                "现状" -> {
                                    // With isIndex true, addRentDate fills the inserted "租约到期时间"
                                    // row from the saved rentEndTime. The next pass visits that
                                    // row, where no case matches its key.
                                    val text = editPropertyResultBean.data.currentSituation.text
                                    (dealAdapter.data[i] as HouseBaseBean).valueName = text
                                    updatePropertyRequestBean.currentSituation =
                                        editPropertyResultBean.data.currentSituation.value
                                    if (text == "租客住") {
                                        addRentDate(text, i, true)
                                    }
                                }
                            }
                            i++
                        } while (i < dealAdapter.data.size)
                    }
                    // Values were written straight into the row beans, so each adapter gets one
                    // full refresh at the end.
                    baseAdapter.notifyDataSetChanged()
                    dealAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    /** 基础数据中的 房源特色 和 配套设施 按钮选中状态*/
    private fun getBaseTag() {
        // In each footer group titled "房源特色" or "配套设施", a label is marked selected when its value
        // equals any saved featureLabel value; saved values 4 and 16 select the labels carrying 4
        // and 16. Labels are only ever set to selected here, never cleared, and the footer
        // refreshes once at the end.
        if ((tagInfoAdapter.data.size) > 0) {
            // 房源特色和配套设施内的button
            for (i in 0 until (tagInfoAdapter.data.size)) {
                // 选中status标志 看给后台传的标签名字 "房源特色" ："配套设施"
                if ((tagInfoAdapter.data[i] as HouseInfoLabeBean).keyText == "房源特色"
                    || (tagInfoAdapter.data[i] as HouseInfoLabeBean).keyText == "配套设施"
                ) {
                    // 便利接口数据FeatureLabel
                    if ((editPropertyResultBean.data.featureLabel.size) > 0) {
                        // tagInfoAdapter内的标签
                        for (k in 0 until (tagInfoAdapter.data[i] as HouseInfoLabeBean).transLabelList.size) {
                            // 接口数据FeatureLabel内的 每一组button
                            for (j in 0 until (editPropertyResultBean.data.featureLabel.size)) {
                                // 对比值 value -> value
                                if ((tagInfoAdapter.data[i] as HouseInfoLabeBean).transLabelList[k].labeValue == editPropertyResultBean.data.featureLabel[j].value) {
                                    // 修改选中状态
                                    (tagInfoAdapter.data[i] as HouseInfoLabeBean).transLabelList[k].isSelecte = true
                                }
                            }
                        }
                    }
                }
            }
            tagInfoAdapter.notifyDataSetChanged()
        }
    }

    /** 往 参数实体类添加数据 */
    private fun setBaseData(beanList: List<EditPropertyResultBean.Data.TagBean>, position: Int, isDeal: Boolean = false) {
        // Joins the tag texts with commas and drops the trailing comma, so "A" and "B" give "A,B".
        // An empty list gives an empty string, which clears the row. The text goes to the deal row
        // when isDeal is true, otherwise to the base row at position.
        var valueNameS = ""
       if((beanList.size)>0){
           for(i in 0 until (beanList.size)){
               valueNameS += (beanList[i].text ) + ","
           }
       }
        if(valueNameS.isNotEmpty()){
            valueNameS = valueNameS.substring(0, valueNameS.length - 1)
        }
        if (isDeal) {
            (dealAdapter.data[position] as HouseBaseBean).valueName = valueNameS
        }else{
            (baseAdapter.data[position] as HouseBaseBean).valueName = valueNameS
        }
    }

    /**
     * 获取基础配置数据
     */
    private fun getOptionData() {

        // Fetches the option catalogue and sorts each group, by its value key, into the list its
        // pickers use. A null response or null data ends the callback without changing anything.
        GetPropertyListPresenter().httpGetEditPropertyOptions(0) { addHouseOptionsBean ->
            if (addHouseOptionsBean == null || addHouseOptionsBean.data == null) {
                return@httpGetEditPropertyOptions
            }
            val dataArray = addHouseOptionsBean.data
            val length = dataArray.size
            if (length > 0) {//获取数据
                for (i in 0 until length) {
                    val data = dataArray[i]
                    val value = data.value
                    when (value) {
                        "FeatureLabel" -> {
                            featureLabelBeanList = dataArray[i].subParam
                        }
                        "Expenses" -> {
                            expensesBeanList = dataArray[i].subParam
                        }
                        "IsOnlyHouse" -> {
                            isOnlyHouseBeanList = dataArray[i].subParam
                        }

                        "Relation" -> {
                            relationBeanList = dataArray[i].subParam
                        }
                        "RentPaymentWay" -> {
                            // Payment options come from one of two groups depending on trade, so
                            // paymentBeanList holds either the rental or the sale choices, never
                            // both.
                            if (trade == 3) {//租金付款方式
                                paymentBeanList = dataArray[i].subParam
                            }
                        }
                        "SalePaymentWay" -> {
                            if (trade == 2) {//售房付款方式
                                paymentBeanList = dataArray[i].subParam
                            }
                        }
                        "HomeAppliances" -> {
                            homeAppliancesBeanList = dataArray[i].subParam
                        }
                        "Furniture" -> {
                            furnitureBeanList = dataArray[i].subParam
                        }
                        "OfficeFeature" -> {
                            officeFeatureBeanList = dataArray[i].subParam

                        }
                        "IsDorm" -> {
                            isDormBeanList = dataArray[i].subParam

                        }
                        "PlantLabel" -> {
                            // storeLabelBeanList, storeBeanList, rentTypeBeanList and
                            // storeCurrentSituationBeanList are shared slots, each filled from
                            // whichever group matches the current purpose. For the label slot,
                            // purpose 3 takes StoreLabel, 4 OfficeLabel and 7 PlantLabel.
                            if (purpose == 7) {//工厂标签
                                storeLabelBeanList = dataArray[i].subParam
                            }
                        }
                        "StoreLabel" -> {
                            //  不动产
                            if (purpose == 3) {//商铺标签

                                storeLabelBeanList = dataArray[i].subParam
                            }

                        }
                        "OfficeLabel" -> {
                            if (purpose == 4) {//写字楼标签
                                storeLabelBeanList = dataArray[i].subParam
                            }
                        }
                        "StoreCurrentSituation" -> {//商铺现状
                            if (purpose == 3) {//商铺现状
                                storeCurrentSituationBeanList = dataArray[i].subParam
                            }
                        }
                        "CurrentSituation" -> {
                            //当前状态
                            if (purpose == 1 || purpose == 2 || purpose == 5) {//出售/出租/公寓/住宅/别墅当前状态
                                storeCurrentSituationBeanList = dataArray[i].subParam
                            }
                        }
                        "RentType" -> {
                            //商铺/公寓/住宅/别墅/工厂/可租赁
                            if (purpose == 1 || purpose == 2 || purpose == 3 || purpose == 5 || purpose == 7 || purpose == 13
                            ) {
                                rentTypeBeanList = dataArray[i].subParam
                            }

                        }
                        "Status" -> {//现状
                            statusBeanList = dataArray[i].subParam
                        }
                        "Orientation" -> {//商铺朝向

                            // The Orientation, Decorate and LookHouse groups are kept whole, texts
                            // included, because the single and combined pickers choose a group by
                            // its text.
                            orientationBeanList.add(data)

                        }
                        "Decorate" -> {//装修程度

                            orientationBeanList.add(data)

                        }
                        "LookHouse" -> {//看房方式
                            orientationBeanList.add(data)

                        }

                        "Grade" -> {//物业等级
                            gradeBeanList = dataArray[i].subParam
                        }
                        "Source" -> {//业主渠道
                            sourceBeanList = dataArray[i].subParam
                        }
                        "CountW" -> {
                            // The four count groups are appended in response order and handed
                            // together to HouseTypeBottomDialog.
                            houseTypes.add(data)
                        }
                        "CountY" -> {
                            houseTypes.add(data)
                        }
                        "CountT" -> {
                            houseTypes.add(data)
                        }
                        "CountF" -> {
                            houseTypes.add(data)
                        }
                        "BearFees" -> {//承担费用
                            certificateBeanList.add(data)
                        }
                        "Certificate" -> {//证件类型
                            certificateBeanList.add(data)
                        }
                        "LoanType" -> {//贷款方式
                            loanTypeBeanList = dataArray[i].subParam
                            Collections.reverse(loanTypeBeanList)
                        }
                        "District" -> {//区县
                            districtBeanList = dataArray[i].subParam
                        }
                        "OfficeType" -> {//写字楼类型
                            if (purpose == 4) {//写字楼类型
                                storeBeanList = dataArray[i].subParam
                            }
                        }

                        "OfficeRentType" -> {//写字楼租售类型

                            if (purpose == 4) {//写字楼租售类型
                                rentTypeBeanList = dataArray[i].subParam
                            }
                        }

                        "IsWC" -> {//是否有独立卫生间
                            isWCBeanList = dataArray[i].subParam
                        }

                        "AirCondition" -> {//仓库空调
                            airConditionBeanList = dataArray[i].subParam
                        }
                        "VillaBasement" -> {//别墅地下室
                            villaBasementBeanList = dataArray[i].subParam
                        }
                        "OfficeFloorType" -> {//写字楼楼层类型
                            officeFloorTypeBeanList = dataArray[i].subParam
                        }
                        "CrowdType" -> {//人群来源
                            crowdSourceBeanList = dataArray[i].subParam
                        }

                        "RentWay" -> {//租金方式
                            rentWayBeanList = dataArray[i].subParam
                        }
                        "StoreType" -> {//商铺类型
                            if (purpose == 3) {//商铺类型
                                storeBeanList = dataArray[i].subParam
                            }
                        }
                        "IsCanteen" -> {//食堂
                            isCanteenBeanList = dataArray[i].subParam
                        }
                        "TruckSpace" -> {//场地区库
                            if (purpose == 9) {//仓库类型
                                storeBeanList = dataArray[i].subParam
                            }
                        }
                        "TruckRentType" -> {//仓库购租类型
                            if (purpose == 9) {//仓库类型
                                rentTypeBeanList = dataArray[i].subParam
                            }
                        }

                        "PlantType" -> {//工业厂房类型
                            if (purpose == 7) {//工业厂房类型
                                storeBeanList =  dataArray[i].subParam
                            }
                        }

                        "RunLabel" -> {//可经营行业
                            runLabelBeanList = dataArray[i].subParam
                        }
                        "TransLabel" -> {//交易标签 二手房
                            transLabelBeanList = dataArray[i].subParam
                        }
                        "TruckLabel" -> {//仓库可经行业
                            truckLabelBeanList = dataArray[i].subParam
                        }
                        "VillaType" -> {

                            if (purpose == 2) {//别墅类型
                                storeBeanList = dataArray[i].subParam

                            }

                        }

                        else -> {
                        }
                    }

                }
            }
            // With the lists in place, the footer groups are built for the purpose. Saved labels
            // are marked again if the listing data already holds any, which covers the case where
            // the listing response came first.
            if (purpose > 0) {

                tagInfoAdapter.setNewData(getTagInfoData(purpose))

                if (editPropertyResultBean.data.transLabel.isNotEmpty() || editPropertyResultBean.data.featureLabel.isNotEmpty()) {
                    getBaseTag()
                }

            }
        }
    }

    //按点击项的名称打开对应的选择框，并把选择结果写回请求参数和列表
    override fun ItemClick(position: Int, isBaseAdapter: Boolean) {
        // Routes a tap by the row's key, with separate cases for deal rows and base rows. Most
        // cases open a picker only when its option list is non-empty, so a tap before the options
        // arrive does nothing. Each picker's callback writes its result into the row and the
        // request.
        if(!isBaseAdapter){
            when ((dealAdapter.data[position] as HouseBaseBean).keyName) {
                "租赁方式" ->{
                    if(rentWayBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, "租赁方式", rentWayBeanList, false, updatePropertyRequestBean.rentWay)
                    }
                }
                "租约到期时间" -> {

                    // The picked date becomes both the row text and rentEndTime, and the dialog is
                    // dismissed from the callback.
                    val dateFragment = DateBottomSheetDialogFragment()
                    dateFragment.setCallBack(object : OnDateCallBack {
                        override fun dateCallBack(date: String,fragment:DateBottomSheetDialogFragment) {
                            (dealAdapter.data[position] as HouseBaseBean).valueName = date
                            dealAdapter.notifyItemChanged(position)
                            updatePropertyRequestBean.rentEndTime = date
                            fragment.dismiss()
                        }

                    })
                    dateFragment.show()
                }
                "转让费" -> {
                    //转让费
                    transferFeeDialogShow(position)
                }
                "贷款" -> {
                    // The loan dialog starts from the current isLoan and loanMoney. For the
                    // matching loan type, value 1 keeps the amount, so type text "L" and amount
                    // "50" give "L，50万". Any other matching value clears loanMoney and shows the
                    // returned text. A value matching no type changes only isLoan.
                    LoanTypeDialog().setFragmentManager(supportFragmentManager)
                            .setCancelOutSide(true).setLoanData(loanTypeBeanList).setSelectText(updatePropertyRequestBean.loanMoney)
                            .setSelectValue(updatePropertyRequestBean.isLoan).show().setLoanTypeCallBack(object : LoanTypeDialog.LoanTypeCallBack {
                                override fun resultData(text: String, value: Int) {
                                    updatePropertyRequestBean.isLoan = value
                                    for (i in loanTypeBeanList.indices) {
                                        if (value == loanTypeBeanList[i].value) {
                                            if (value == 1) {
                                                updatePropertyRequestBean.loanMoney = text
                                                (dealAdapter.data[position] as HouseBaseBean).valueName = "${loanTypeBeanList[i].text}，$text"+"万"
                                            } else {
                                                updatePropertyRequestBean.loanMoney = ""
                                                (dealAdapter.data[position] as HouseBaseBean).valueName ="$text"
                                            }
                                        }
                                    }
                                    dealAdapter.notifyItemChanged(position)
                                }
                            })
                }
                "交易属性" -> {
                    // Unlike most pickers this one opens without an emptiness check, preset with
                    // the tags currently in selectDealList.
                    multipleDialogShow(position, "交易属性", transLabelBeanList, false, selectDealList)
                }
                "是否唯一住房" -> {
                    if(isOnlyHouseBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, "是否唯一住房", isOnlyHouseBeanList, false, updatePropertyRequestBean.isOnlyHouse)
                    }
                }

                "付款" ->{
                     if (paymentBeanList.isNotEmpty()) {
                         monopolyDialogShow(position, "付款方式选择", paymentBeanList, false, updatePropertyRequestBean.payWay)
                     }
                }

                "现状" -> {
                     // Also opens even when the situation list is empty. The row key becomes the
                     // dialog title.
                     monopolyDialogShow(position, (dealAdapter.data[position] as HouseBaseBean).keyName, storeCurrentSituationBeanList, false, updatePropertyRequestBean.currentSituation)
                }

                "税费" -> {
                    if (expensesBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, "税费", expensesBeanList, false, updatePropertyRequestBean.expenses)
                    }
                }

                "产证信息" -> {
                    certificateDialogShow(position)
                }
            }
        }else{
            when ((baseAdapter.data[position] as HouseBaseBean).keyName) {
                "户型" ->{
                     // The picker is preset with the remembered wheel positions. On confirm, the
                     // four ids go into the count fields and the positions are stored for the next
                     // opening; the + 1 accounts for the header.
                     if (houseTypes.size > 0) {
                          HouseTypeBottomDialog.create(supportFragmentManager)
                                  .setHouseTypes(houseTypes)
                                  .setSelectItem(currentTypeS, currentTypeT, currentTypeW, currentTypeYT)
                                  .setCancelOutSide(true)
                                  .show()
                                  .setHtBeanCallBack(object : HouseTypeBottomDialog.HouseTypeCallBack {
                                      override fun HouseTypeOK(htBean: ResultHouseTypeBean, currentItem: Int, currentItem1: Int, currentItem2: Int, currentItem3: Int) {
                                          (baseAdapter.data[position] as HouseBaseBean).valueName = htBean.htName
                                          updatePropertyRequestBean.countF = htBean.htSId
                                          updatePropertyRequestBean.countT = htBean.htTId
                                          updatePropertyRequestBean.countW = htBean.htWId
                                          updatePropertyRequestBean.countY = htBean.htYTId
                                          baseAdapter.notifyItemChanged(position + 1)
                                          currentTypeS = currentItem
                                          currentTypeT = currentItem1
                                          currentTypeW = currentItem2
                                          currentTypeYT = currentItem3
                                      }

                                 })
                     }
                }

                "是否有电梯" -> {
                    // The elevator and outer-net choices come from base-class lists and open
                    // without an emptiness check.
                    monopolyDialogShow(position, (baseAdapter.data[position] as HouseBaseBean).keyName, elevatorList, true, updatePropertyRequestBean.isElevator)
                }

                "价格" -> {
                    priceDialogShow(position)
                }

                "家电" -> {
                    if(homeAppliancesBeanList.isNotEmpty()) {
                        multipleDialogShow(position, "家电", homeAppliancesBeanList, isBaseAdapter = true, selectValue = selectHomeAppliances)
                    }
                }

                "家具" -> {
                    if(furnitureBeanList.isNotEmpty()) {
                        multipleDialogShow(position, "家具", furnitureBeanList, isBaseAdapter = true, selectValue = selectFurniture)
                    }
                }

                "同步外网" -> {
                    monopolyDialogShow(position, (baseAdapter.data[position] as HouseBaseBean).keyName, outerNetList, true, updatePropertyRequestBean.isOuterNet)
                }

                "现状", "商铺现状" -> {
                    if(storeCurrentSituationBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, (baseAdapter.data[position] as HouseBaseBean).keyName, storeCurrentSituationBeanList, true, updatePropertyRequestBean.currentSituation)
                    }
                }

                "空调" -> {
                    if(airConditionBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, "空调", airConditionBeanList, true, updatePropertyRequestBean.airCondition)
                    }
                }

                "厕所" -> {
                    if(isWCBeanList.isNotEmpty()){
                        monopolyDialogShow(position, "是否有厕所", isWCBeanList, true, updatePropertyRequestBean.isWC)
                    }
                }

                "朝向", "看房", "装修" -> {

                     //朝向、看房和装修
                    if(orientationBeanList?.isNotEmpty()!!) {
                        // Purposes 1, 2 and 5 use one dialog for all three values. Other purposes
                        // open a single-choice dialog for the tapped key only.
                        when (purpose) {
                             1,2,5 -> {
                                 orientationDialogShow()
                             }
                             else -> {
                                 //朝向
                                 showOrientationSingleDialog((baseAdapter.data[position] as HouseBaseBean).keyName)
                             }
                        }
                    }
                }

                "楼层" -> {
                    // The floor dialog opens even when no floor-type options have loaded.
                    officeFloorDialog(position)
                }

                "等级" -> {
                    if(gradeBeanList.isNotEmpty()){
                        monopolyDialogShow(position, "等级", gradeBeanList, true, updatePropertyRequestBean.grade)
                    }
                }

                "状态" -> {
                    if(statusBeanList.isNotEmpty()){
                        // Only listings whose request status is 1 or 10 may change status. Any
                        // other value gets a toast and no dialog.
                        if(updatePropertyRequestBean.status == 1 || updatePropertyRequestBean.status == 10)
                        {
                            monopolyDialogShow(position, "状态", statusBeanList, true, updatePropertyRequestBean.status)
                        }else{
                            showGraToast(this,"非有效状态不允许修改")
                        }
                    }
                }

                "食堂" -> {
                    if(isCanteenBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, "是否有食堂", isCanteenBeanList, true, updatePropertyRequestBean.isCanteen)
                    }
                }

                "地段" -> {
                    if(districtBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, "地段", districtBeanList, true, updatePropertyRequestBean.district)
                    }
                }

                "来源" -> {
                    if(sourceBeanList.isNotEmpty()){
                        monopolyDialogShow(position, "来源", sourceBeanList, true, updatePropertyRequestBean.houseSource)
                    }

                }

                "客流人群" -> {
                    if(crowdSourceBeanList.isNotEmpty()){
                        multipleDialogShow(position, "客流人群", crowdSourceBeanList, true, selectCrowdSource)
                    }
                }
                "类型", "别墅类型", "车位类型" -> {
                    // All three keys share storeBeanList and write propertyType, because
                    // getOptionData fills that list from the group for the current purpose.
                    if(storeBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, (baseAdapter.data[position] as HouseBaseBean).keyName, storeBeanList, true, updatePropertyRequestBean.propertyType)
                    }
                }

                "特色" -> {
                    if(officeFeatureBeanList.isNotEmpty()){
                        multipleDialogShow(position, "特色", officeFeatureBeanList, true, selectOfficeFeature)
                    }
                }

                "地下室" ->{
                    if(villaBasementBeanList.isNotEmpty()){
                        monopolyDialogShow(position, "地下室类型", villaBasementBeanList, true, updatePropertyRequestBean.basement)
                    }
                }

                "宿舍" -> {
                    if(isDormBeanList.isNotEmpty()) {
                        monopolyDialogShow(position, "是否有宿舍", isDormBeanList, true, updatePropertyRequestBean.isDorm)
                    }
                }

            }
        }
    }

    override fun initDealInfo() {
        // Reads the furniture and appliance required flags from baseRoleList, then sets tagType on
        // rows. RightAction treats tagType 1 on a deal row as mandatory, and mustFillCheck uses
        // the two flags.
        baseRoleList.forEach {
            if (it.value == "HomeAppliances") {
                homeAppliances = it.isRequired
            }
            if (it.value == "Furniture") {
                furniture = it.isRequired
            }
        }
        // For trade 3, and any purpose except 5, the "家具" and "家电" rows take the flags as their
        // tagType.
        if (trade == 3) {//租房
            //出租 -> 家具,家电
            baseAdapter.data.forEachIndexed { index, houseBaseBean: HouseBaseBean ->
                if (purpose != 5) {
                    if (houseBaseBean.keyName == "家具") {
                        houseBaseBean.tagType = this.furniture
                        baseAdapter.notifyItemChanged(index)
                    }
                    if (houseBaseBean.keyName == "家电") {
                        houseBaseBean.tagType = this.homeAppliances
                        baseAdapter.notifyItemChanged(index)
                    }
                }

            }
        }
        // Deal rows take tagType from esfRoleList for trade 2 and from czfRoleList otherwise. A
        // rule matches when its text contains the row key, so one rule can cover several keys. The
        // "物业费" rule applies only for purposes other than 1, 2 and 5, and return@forEach then
        // moves to the next rule.
        dealAdapter.data.forEachIndexed { index, houseBaseBean ->
            if (trade == 2) {//二手房
                esfRoleList.forEach {
                    if (it.text.contains(houseBaseBean.keyName)) {
                        //物业费不要的逻辑,1.2.5
                        if (it.text == "物业费") {
                            if (purpose != 1 && purpose != 2 && purpose != 5) {
                                houseBaseBean.tagType = it.isRequired
                                dealAdapter.notifyItemChanged(index)
                            }
                            return@forEach
                        }
                        houseBaseBean.tagType = it.isRequired
                        dealAdapter.notifyItemChanged(index)
                    }
                }
            } else {//出租
                czfRoleList.forEach {
                    if (it.text.contains(houseBaseBean.keyName)) {
                        //物业费不要的逻辑,1.2.5
                        if (it.text == "物业费") {
                            if (purpose != 1 && purpose != 2 && purpose != 5) {
                                houseBaseBean.tagType = it.isRequired
                                dealAdapter.notifyItemChanged(index)
                            }
                            return@forEach
                        }
                        houseBaseBean.tagType = it.isRequired
                        dealAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /*********
     * 交易信息弹框
     ********/

    /**********
     * 过户费
     ***********/
    private fun transferFeeDialogShow(position: Int) {
        // Starts from the current transferFee string. Result "-1" shows "面议", "0" clears the row,
        // and anything else shows with "元", so "8000" becomes "8000元". The raw text is stored in
        // both the field and the request.
        TransferFeeDialog.create(supportFragmentManager).setCancelOutSide(true)
            .setTransferFee(transferFee)
            .setTransferFeeCallBack(object : TransferFeeDialog.TransferFeeCallBack {
                override fun resultData(text: String) {
                    transferFee = text
                    if (text == "-1") {
                        dealAdapter.data[position].valueName = "面议"
                    } else if (text == "0") {
                        dealAdapter.data[position].valueName = ""
                    } else {
                        dealAdapter.data[position].valueName = "${text}元"
                    }
                    updatePropertyRequestBean.transferFee = text
                    dealAdapter.notifyItemChanged(position)
                }
            }).show()
    }

    /**********
     * 房证日期
     ***********/
    private fun certificateDialogShow(position: Int) {
        // Nothing opens while the certificate options are missing. The result always replaces the
        // date and the certificate type. bearFees is kept only for type 1 and reset to 0
        // otherwise, and the row shows the dialog's text.
        if (certificateBeanList.isEmpty()) return
        CertificateDialog.create(supportFragmentManager)
            .setCancelOutSide(true)
            .setDialogData(certificateBeanList)
            .setValue(updatePropertyRequestBean.certificate)
            .setSelectDateStr(updatePropertyRequestBean.regCertificateDate)
            .setBearFees(updatePropertyRequestBean.bearFees)
            .show()
            .setCertificateCallBack(object : CertificateDialog.CertificateCallBack {
                override fun resultData(certificateStr: String, certificateValue: Int, dateStr: String, bearFeesValue: Int) {
                    updatePropertyRequestBean.regCertificateDate = dateStr
                    updatePropertyRequestBean.certificate = certificateValue
                    if (certificateValue == 1) {
                        updatePropertyRequestBean.bearFees = bearFeesValue
                    } else {
                        updatePropertyRequestBean.bearFees = 0
                    }
                    dealAdapter.data[position].valueName = certificateStr
                    dealAdapter.notifyItemChanged(position)
                }

            })
    }

    /***********
     * 楼层性质
     ***********/
    private fun officeFloorDialog(position: Int) {
        // Turns the floor-type options into BaseOptionBean entries with string values, and passes
        // the current type, total floors and start floor as strings. On submit, type "2" shows
        // "独栋，共N层". Type "1" shows, for unit "3" and unitValue "20", "单层，第3层共20层" and stores the
        // start floor. floorNum is stored for any type.
        val listBean = HouseQuickModifyBean()
        //楼层类型数据集合
        officeFloorTypeBeanList.let {
            repeat(it.size) { index ->
                listBean.list.add(BaseOptionBean().apply {
                    text = it[index].text
                    value = "" + it[index].value
                })
            }
        }
        listBean.contentValue = "${updatePropertyRequestBean.officeFloorType}"//类型
        listBean.unitValue = "${updatePropertyRequestBean.floorNum}"//共几层
        listBean.unit = "${updatePropertyRequestBean.officeStartFloor}"//第几层
        val officeFloorFragment = OfficeFloorFragment(listBean)
        officeFloorFragment.setDialogBack(object : OfficeFloorFragment.DialogBack {
            override fun onSumbit(houseQuickModifyBean: HouseQuickModifyBean) {
                // valueId holds the chosen floor type as an integer; the row text below depends on
                // that same type string.
                baseAdapter.data[position].valueId = houseQuickModifyBean.contentValue.toIntNum()
                updatePropertyRequestBean.officeFloorType = houseQuickModifyBean.contentValue.toIntNum()
                if (houseQuickModifyBean.contentValue == "2") {//独栋
                    baseAdapter.data[position].valueName = "独栋，共${houseQuickModifyBean.unitValue}层"
                } else if (houseQuickModifyBean.contentValue == "1") {//单层
                    baseAdapter.data[position].valueName = "单层，第${houseQuickModifyBean.unit}层共${houseQuickModifyBean.unitValue}层"
                    updatePropertyRequestBean.officeStartFloor = houseQuickModifyBean.unit.toIntNum()
                }
                updatePropertyRequestBean.floorNum = houseQuickModifyBean.unitValue.toIntNum()
                baseAdapter.notifyItemChanged(position + 1)
                officeFloorFragment.dismiss()
            }
        })
        officeFloorFragment.show(supportFragmentManager, "dialog")
    }

    /***********
     * 朝向，装修，看房的二级插器
     ***********/
    private fun showOrientationSingleDialog(text: String) {
        // Finds the first base row with this key; if none matches, position stays 0. It then opens
        // a single-choice dialog for the group whose text equals the key, preset with the matching
        // request value, and stops after the first matching group.
        var position = 0
        for (index in 0..baseAdapter.data.size - 1) {
            val beanData = baseAdapter.data[index]
            if (beanData.keyName == text) {
                position = index
                break
            }
        }
        orientationBeanList.forEach {
            if (it.text == text) {
                val value: Int
                when (it.text) {
                    "朝向" -> {
                        value = updatePropertyRequestBean.orientation
                    }
                    "看房" -> {
                        value = updatePropertyRequestBean.lookHouse
                    }
                    "装修" -> {
                        value = updatePropertyRequestBean.decorate
                    }
                    else -> {
                        value = 0
                    }
                }
                EditHouseActivity@ monopolyDialogShow(position, it.text, it.subParam, true, value)
                return
            }
        }
    }

    /***********
     * 价格
     ***********/
    private fun priceDialogShow(position: Int) {
        // Works only for trade 3 with rent types loaded. A non-empty price shows the price plus
        // the chosen type text and stores both values. An empty price clears the row and resets
        // price to "" and rentType to 0.
        if (trade != 3 || rentTypeBeanList.isEmpty()) return
        PriceDialog.create(supportFragmentManager)
            .setCancelOutSide(true)
            .setDialogData(rentTypeBeanList)
            .setSelectValue(updatePropertyRequestBean.rentType)
            .setSelectText(updatePropertyRequestBean.price)
            .show().setPriceCallBack(object : PriceDialog.PriceCallBack {
                override fun resultData(multipleText: String, multipleValue: Int, price: String) {
                    if (!StringUtils.isEmpty(price)) {
                        baseAdapter.data[position].valueName = price + multipleText
                        updatePropertyRequestBean.price = price
                        updatePropertyRequestBean.rentType = multipleValue
                    } else {
                        baseAdapter.data[position].valueName = ""
                        updatePropertyRequestBean.price = ""
                        updatePropertyRequestBean.rentType = 0
                    }
                    baseAdapter.notifyItemChanged(position + 1)
                }

            })
    }

    /*************
     * 房源标题弹窗
     **************/
    fun houseTitleDialog() {
        var houseTittleRequest = HouseTittleRequest(buildingName,updatePropertyRequestBean.countF,updatePropertyRequestBean.countT,updatePropertyRequestBean.decorate,updatePropertyRequestBean.lookHouse,updatePropertyRequestBean.mj.toDoubleNum(),updatePropertyRequestBean.orientation)
        HouseTittleFragmentDialog.create(supportFragmentManager).setPurpose(purpose).setEdText(updatePropertyRequestBean.title).setHouseTittleRequest(houseTittleRequest).
            setCancelOutSide(true).show().setHouseTittleResultCallBack(object : HouseTittleFragmentDialog.HouseTittleResultCallBack{
                override fun resultData(resultHouseTittle: String) {
                    tagInfoView.findViewById<TextView>(R.id.tvTittle).text=resultHouseTittle
                    updatePropertyRequestBean.title=resultHouseTittle
                }
            })
    }

    /*********
     * 多选弹窗
     *********/
    private fun multipleDialogShow(position: Int, title: String, beanList: List<AddHouseOptionsBean.Data.SubParam>, isBaseAdapter: Boolean, selectValue: MutableList<EditPropertyResultBean.Data.TagBean>) {
        // Opens a multi-choice dialog preset with the given selection list. MultipleCallback
        // receives this activity, the row position, the adapter flag and the title.
        MultipleDialog.create(supportFragmentManager)
            .setTitle(title)
            .setDialogData(beanList.toMutableList())
            .setCancelOutSide(true)
            .setSelectValue(selectValue)
            .show()
            .setMultipleCallBack(MultipleCallback(isBaseAdapter, this, position, title))
    }

    /*********
     * 朝向 装修 看房集合弹窗
     ********/
    private fun orientationDialogShow() {
        // One dialog edits all three values, starting from the request's orientation, lookHouse
        // and decorate. The result updates the text and valueId of every row keyed "朝向", "看房" or
        // "装修", plus the request, and notifies i + 1 because of the header.
        OrientationFragmentDialog.create(supportFragmentManager)
            .setBeans(orientationBeanList)
            .setCancelOutSide(true)
            .setOrientationValue(updatePropertyRequestBean.orientation)
            .setLookHouseValue(updatePropertyRequestBean.lookHouse)
            .setDecorateValue(updatePropertyRequestBean.decorate)
            .show().setResultCallBack(object : OrientationFragmentDialog.ResultOrientationCallBack {
                override fun resultData(resultBean: ResultOrientationBean) {
                    baseAdapter.data.forEachIndexed { i, text ->
                        when (text.keyName) {
                            "朝向" -> {
                                text.valueName = resultBean.orientationName
                                text.valueId = resultBean.orientationId
                                updatePropertyRequestBean.orientation = resultBean.orientationId
                                baseAdapter.notifyItemChanged(i + 1)
                            }
                            "看房" -> {
                                text.valueName = resultBean.lookHouseName
                                text.valueId = resultBean.lookHouseId
                                updatePropertyRequestBean.lookHouse = resultBean.lookHouseId
                                baseAdapter.notifyItemChanged(i + 1)
                            }
                            "装修" -> {
                                text.valueName = resultBean.zhuangXiuName
                                text.valueId = resultBean.zhuangXiuId
                                updatePropertyRequestBean.decorate = resultBean.zhuangXiuId
                                baseAdapter.notifyItemChanged(i + 1)
                            }
                        }
                    }
                }
            })
    }

    /**
     *  添加或删除 租约到期时间
     */
    fun addRentDate(monopolyText: String,position:Int,isIndex:Boolean){
        // For "租客住", a "租约到期时间" row is inserted just after position unless already there. isIndex
        // true fills it and rentEndTime from the saved listing; false leaves both empty. Any other
        // text removes that row if present and always clears rentEndTime. Both paths read the row
        // at position + 1, so a row must exist after position.
        if (monopolyText == "租客住"){
            if (dealAdapter.data[position + 1].keyName!="租约到期时间"){
                dealAdapter.addData(position + 1,HouseBaseBean("租约到期时间",if (isIndex) editPropertyResultBean.data.rentEndTime else ""))
                updatePropertyRequestBean.rentEndTime = if (isIndex) editPropertyResultBean.data.rentEndTime else ""
            }
        }else{
            if (dealAdapter.data[position + 1].keyName == "租约到期时间"){
                dealAdapter.remove(position + 1)
            }
            updatePropertyRequestBean.rentEndTime = ""
        }
    }

    /**
     * 弹框数据 单选框
     */
    private fun monopolyDialogShow(position: Int,title:String,beanList:List<AddHouseOptionsBean.Data.SubParam>,isBaseAdapter:Boolean,selectValue:Int){
        // Single-choice dialog preset with selectValue. MonopolyCallback receives the adapter
        // flag, this activity, the row position and the title.
        MonopolyDialog.create(supportFragmentManager)
            .setTitle(title)
            .setDialogData(beanList)
            .setCancelOutSide(true)
            .setSelecteValue(selectValue)
            .show()
            .setMonopolyCallBack(MonopolyCallback(isBaseAdapter, this, position, title))
    }

    /**
     * 获取标签底部
     */
    fun getTagInfoData(purposes:Int):MutableList<HouseInfoLabeBean>{
        // Returns at most one label group: "房源特色" from featureLabelBeanList for purposes 1, 2 and
        // 5, "配套设施" from storeLabelBeanList for 3, 4 and 7, and "房源特色" from truckLabelBeanList for
        // 9. Any other purpose gets an empty list. Both titles are the ones RightAction and
        // getBaseTag look for.
        val houseInfoDatas = mutableListOf<HouseInfoLabeBean>()
        val transLableMonopolyBean = houseInfoLabeBean("交易属性",transLabelBeanList)
        val runLabelBean = houseInfoLabeBean("营销标签",runLabelBeanList)
        val featureLabelBean = houseInfoLabeBean("房源特色",featureLabelBeanList)
        val storeLabelBean = houseInfoLabeBean("配套设施",storeLabelBeanList)
        val truckLabelBean = houseInfoLabeBean("房源特色",truckLabelBeanList)
        when(purposes){
            1,2->houseInfoDatas.add(featureLabelBean)
            3,4->houseInfoDatas.add(storeLabelBean)
            5->houseInfoDatas.add(featureLabelBean)
            7->houseInfoDatas.add(storeLabelBean)
            9->houseInfoDatas.add(truckLabelBean)
        }
        return houseInfoDatas
    }

    /**
     * 标签列表数据
     */
    private fun houseInfoLabeBean(keyText:String,labelBeanList:List<AddHouseOptionsBean.Data.SubParam>):HouseInfoLabeBean{
        // Builds one group with the given title and one label per option, copying text and value
        // in list order. An empty option list yields a group with no labels.
        val houseInfoLabeBean = HouseInfoLabeBean()
        houseInfoLabeBean.keyText = keyText
        val houseInfoList = labelBeanList.size
        if (houseInfoList > 0){
            for (index in 0 until houseInfoList){
                val transLabel = HouseInfoLabeBean.Label()
                transLabel.labelText = labelBeanList[index].text
                transLabel.labeValue = labelBeanList[index].value
                houseInfoLabeBean.transLabelList.add(transLabel)
            }
        }
        return houseInfoLabeBean
    }
}

/**
 * 跳转编辑房源界面
 */
fun jumpEditHouseActivity(baseActivity: BaseAndActivity, propertyDetailBean: PropertyDetailResultBean, code: Int) {
    // Puts the detail bean under the key initView reads and starts the screen for a result with
    // code. RightAction sets RESULT_OK after a save.
    val intent = Intent(baseActivity, EditHouseActivity::class.java)
    intent.putExtra("PropertyDetailResultBean", propertyDetailBean)
    BaseAndUtils.startActivityForResult(baseActivity, intent, code)

}

fun jumpEditHouseActivity(baseActivity: BaseAndActivity, addHouseSuccess: AddHouseSuccess) {
    // Uses the same extra key for an AddHouseSuccess, and initView tells the two kinds apart by
    // type. This launch requests no result, and cityId and systemTag stay at their defaults.
    val intent = Intent(baseActivity, EditHouseActivity::class.java)
    intent.putExtra("PropertyDetailResultBean", addHouseSuccess)
    baseActivity.JumpActivity(intent)

}
