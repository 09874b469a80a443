/*
 * Shows a bottom dialog where a property's key fields are edited in place and submitted as one
 * full update request. The fields include price, area, orientation, decoration, layout, type and
 * rate. onCreateDialog builds the dialog and list, then httpGetAddPropertyOptions loads option
 * groups from the SharedPreferences cache or the network. initData() then turns purpose, trade and
 * three lazy permission flags into rows. Pickers and typing write back into the adapter's row
 * beans, and typing also recomputes the unit price row. OK lays the rows over the saved property
 * values, posts the update and reports success through DialogBack.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.baselibrary.base.lifecycleActivity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseOptionBeanListResultBean
import com.quatalio.agentport.customer.bean.HouseQuickModifyBean
import com.quatalio.agentport.house.adapter.HouseQuickModifyAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.ResultHouseTypeBean
import com.quatalio.agentport.house.fragment.HouseTypeBottomDialog
import com.quatalio.agentport.house.fragment.PriceDialog
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.requestbean.UpdatePropertyRequestBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.toDoubleNum
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * Keys naming each row type. initData, both listeners and the OK handler compare the same words as
 * string literals, so a renamed key must change in every one of those places.
 */
const val QuickType = "QuickType"
const val QuickStatus = "QuickStatus"
const val QuickCount = "QuickCount"
const val QuickRate = "QuickRate"
const val QuickSquare = "QuickSquare"
const val QuickFloor = "QuickFloor"
const val QuickDecoration = "QuickDecoration"
const val QuickOrientation = "QuickOrientation"
const val QuickPriceUnit = "QuickPriceUnit"
const val QuickPrice = "QuickPrice"
/**
 * 房源快速修改
 */
fun newHouseQuickModifyDialog(propertyBean: PropertyDetailResultBean.Data): HouseQuickModifyFragment {
    // The property data goes through the constructor rather than arguments, so a dialog the system
    // recreates is dismissed.
    return HouseQuickModifyFragment(propertyBean)
}

/**
 * Edits a list of HouseQuickModifyBean rows held by houseQuickModifyAdapter. The adapter's data is
 * the only place edited values live until OK builds the request.
 */
class HouseQuickModifyFragment() : DialogFragment() {
    private lateinit var propertyBean: PropertyDetailResultBean.Data

    /**
     * Only this constructor sets propertyBean; the no-argument primary constructor leaves it
     * unset. The lazy flags, initData, the text listener and the OK handler all read it.
     */
    constructor(propertyBean: PropertyDetailResultBean.Data) : this() {
        this.propertyBean = propertyBean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning showsDialog off before dismissing keeps the framework from building a dialog for
        // the recreated instance, so onCreateDialog, which reads propertyBean, is not reached.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    /**
     * Owns the row list. Positions in its data are the positions every listener below indexes by.
     */
    private val houseQuickModifyAdapter = HouseQuickModifyAdapter()
    private var flagC = false
    private var mRootView: View? = null
    private var mdialog: Dialog? = null
    /**
     * Kept as a field so the price row click can look up its EditText through getViewByPosition.
     */
    private lateinit var rvParameterLeft: RecyclerView
    /**
     * Option groups parsed from the add-property options JSON, searched by getList.
     * initData(result) fills it before the no-argument initData builds rows; if it were empty,
     * every picker row would get an empty option list.
     */
    private val listParams = mutableListOf<BaseOptionBean>()
    /**
     * A single option group labelled 万元 with no sub-options. It is attached only as the layout
     * row's option list, which the layout branch of onItemClick never reads.
     */
    private val listPrice = listOf(BaseOptionBean(mutableListOf(), "万元", "", false)) as MutableList<BaseOptionBean>

    /**
     * Each flag needs both the app-wide permission code and the property's own privilege value
     * equal to 1. They are lazy, so they are first computed after the constructor has set
     * propertyBean and then stay fixed. Price rows need edit or price rights; the other rows need
     * edit or error-recovery rights. With only priceBoolean true, just the price rows appear.
     */
    val priceBoolean by lazy { PermissionConsts.isFlag("fy-pro-adjustprice") && propertyBean.privilege.changePrice.value == 1 } // 调价
    val editBoolean by lazy { PermissionConsts.isFlag("fy-pro-edit") && propertyBean.privilege.editProperty.value == 1 } // 编辑
    val editErrorBoolean by lazy { PermissionConsts.isFlag("fy-pro-editerror") && propertyBean.privilege.errorRecovery.value == 1 } // 从错误状态恢复


    /**
     * 根据房源用途和权限生成可快速修改的项
     */
    fun initData() {
        // Rows go in a fixed order: price rows first, then area, then the purpose's pickers. The
        // text listener relies on this, expecting the price at index 0, a unit price at index 1
        // and, when present, the area at index 2.
        val list = mutableListOf<HouseQuickModifyBean>()
        // A purpose matching no branch leaves the list empty, so the sheet shows no rows and OK
        // resends the saved values.
        when (propertyBean.purpose) {
            ConfigConsts.HousePurpose.Residence.type,
            ConfigConsts.HousePurpose.Villa.type,
            ConfigConsts.HousePurpose.BusinessHouse.type -> {
                // 住宅
                if (editBoolean || priceBoolean) {
                    // Trade 2 pairs the price row with a derived unit price row and gives the
                    // price row no unit options. Any other trade instead attaches rent-type
                    // options, which become the price picker's unit choices. For residences that
                    // adds no unit price row, so index 1 is the area row and the listener skips
                    // recalculation.
                    if (propertyBean.trade == 2) {
                        list.add(
                                HouseQuickModifyBean(
                                        true,
                                        "QuickPrice",
                                        "价格",
                                        "",
                                        "${propertyBean.price}",
                                        "${propertyBean.priceUnit}",
                                        "${propertyBean.rentType}",
                                        false,
                                        true,
                                        mutableListOf()
                                )
                        )
                        // Unit price row: the text listener fills it from price and area, and the
                        // OK handler ignores it, so it is never sent.
                        list.add(
                                HouseQuickModifyBean(
                                        false,
                                        "QuickPriceUnit",
                                        "单价",
                                        "",
                                        "${propertyBean.unitPrice}",
                                        "元/㎡",
                                        "0",
                                        false,
                                        true,
                                        mutableListOf()
                                )
                        )
                    } else {
                        // Rent price row: its options become the unit choices in the price picker,
                        // and the chosen unitValue is sent as rentType.
                        list.add(
                                HouseQuickModifyBean(
                                        true,
                                        "QuickPrice",
                                        "价格",
                                        "",
                                        "${propertyBean.price}",
                                        "${propertyBean.priceUnit}",
                                        "${propertyBean.rentType}",
                                        false,
                                        true,
                                        getList(ConfigConsts.AddHouseParams.RentType.value)
                                )
                        )
                    }
                }
                // Area and picker rows need edit or error-recovery rights, independent of the
                // price permission.
                if (editBoolean || editErrorBoolean)
                {
                    list.add(
                            HouseQuickModifyBean(
                                    true,
                                    "QuickSquare",
                                    "面积",
                                    "",
                                    "${propertyBean.mj}",
                                    "${propertyBean.mjUnit}",
                                    "0",
                                    false,
                                    true,
                                    mutableListOf()
                            )
                    )
                    // Picker rows hold the code in contentValue and the label in content; OK
                    // parses contentValue as an Int.
                    list.add(
                            HouseQuickModifyBean(
                                    true,
                                    "QuickOrientation",
                                    "朝向",
                                    "${propertyBean.orientation}",
                                    propertyBean.orientationName,
                                    "",
                                    "0",
                                    true,
                                    false,
                                    getList(ConfigConsts.AddHouseParams.Orientation.value)
                            )
                    )
                    list.add(
                            HouseQuickModifyBean(
                                    true,
                                    "QuickDecoration",
                                    "装修",
                                    "${propertyBean.decorate}",
                                    propertyBean.decorateName,
                                    "",
                                    "0",
                                    true,
                                    false,
                                    getList(ConfigConsts.AddHouseParams.Decorate.value)
                            )
                    )
                    // The layout value packs room, hall, bathroom and balcony counts in that
                    // order. OK and the layout picker split it by index, e.g. counts 3, 2, 1 and 1
                    // give "3,2,1,1" here and "3室2厅1卫1阳台" below.
                    val contentValue =
                            "${propertyBean.countF},${propertyBean.countT},${propertyBean.countW},${propertyBean.countY}"
                    val content = "${propertyBean.countF}室${propertyBean.countT}厅${propertyBean.countW}卫${propertyBean.countY}阳台"
                    // The layout picker builds its own option groups through getBeanCount rather
                    // than using this row's list.
                    list.add(
                            HouseQuickModifyBean(
                                    true,
                                    "QuickCount",
                                    "户型",
                                    contentValue,
                                    content,
                                    "",
                                    "0",
                                    true,
                                    false,
                                    listPrice
                            )
                    )
                }
            }
            // Shop rows: the same price rows as residences, then area and a shop-type picker;
            // renting adds no unit price row.
            ConfigConsts.HousePurpose.Shop.type -> {
                // 商铺
                if (editBoolean || priceBoolean) {
                    if (propertyBean.trade == 2) {
                        list.add(
                                HouseQuickModifyBean(
                                        true,
                                        "QuickPrice",
                                        "价格",
                                        "",
                                        "${propertyBean.price}",
                                        "${propertyBean.priceUnit}",
                                        "${propertyBean.rentType}",
                                        false,
                                        true,
                                        mutableListOf()
                                )
                        )
                        // The sale unit price row, the same as for residences, in 元/㎡.
                        list.add(
                                HouseQuickModifyBean(
                                        false,
                                        "QuickPriceUnit",
                                        "单价",
                                        "",
                                        "${propertyBean.unitPrice}",
                                        "元/㎡",
                                        "0",
                                        false,
                                        true,
                                        mutableListOf()
                                )
                        )
                    } else {
                        list.add(
                                HouseQuickModifyBean(
                                        true,
                                        "QuickPrice",
                                        "价格",
                                        "",
                                        "${propertyBean.price}",
                                        "${propertyBean.priceUnit}",
                                        "${propertyBean.rentType}",
                                        false,
                                        true,
                                        getList(ConfigConsts.AddHouseParams.RentType.value)
                                )
                        )
                    }
                }
                if (editBoolean || editErrorBoolean)
                {
                    list.add(
                            HouseQuickModifyBean(
                                    true,
                                    "QuickSquare",
                                    "面积",
                                    "",
                                    "${propertyBean.mj}",
                                    "${propertyBean.mjUnit}",
                                    "0",
                                    false,
                                    true,
                                    mutableListOf()
                            )
                    )
                    // QuickType picker. onItemClick titles its sheet with this row's own label, so
                    // one branch serves shop, office and carport types.
                    list.add(
                            HouseQuickModifyBean(
                                    true,
                                    "QuickType",
                                    "类型",
                                    "${propertyBean.propertyType}",
                                    propertyBean.propertyTypeName,
                                    "",
                                    "0",
                                    true,
                                    false,
                                    getList(ConfigConsts.AddHouseParams.PropertyStoreType.value)
                            )
                    )
                }
            }
            // Office rows differ when renting: a second unit price row in 元/月 follows the price,
            // and the rent options come from OfficeRentType.
            ConfigConsts.HousePurpose.OfficeBuilding.type -> {
                // 写字楼
                if (editBoolean || priceBoolean) {
                    if (propertyBean.trade == 2) {
                        list.add(
                                HouseQuickModifyBean(
                                        true,
                                        "QuickPrice",
                                        "价格",
                                        "",
                                        "${propertyBean.price}",
                                        "${propertyBean.priceUnit}",
                                        "${propertyBean.rentType}",
                                        false,
                                        true,
                                        mutableListOf()
                                )
                        )
                        list.add(
                                HouseQuickModifyBean(
                                        false,
                                        "QuickPriceUnit",
                                        "单价",
                                        "",
                                        "${propertyBean.unitPrice}",
                                        "元/㎡",
                                        "0",
                                        false,
                                        true,
                                        mutableListOf()
                                )
                        )
                    } else {
                        list.add(
                                HouseQuickModifyBean(
                                        true,
                                        "QuickPrice",
                                        "价格",
                                        "",
                                        "${propertyBean.price}",
                                        "${propertyBean.priceUnit}",
                                        "${propertyBean.rentType}",
                                        false,
                                        true,
                                        getList(ConfigConsts.AddHouseParams.OfficeRentType.value)
                                )
                        )
                        // With this row at index 1 the text listener takes its office branch and
                        // converts the rent according to the price row's unitValue.
                        list.add(
                                HouseQuickModifyBean(
                                        false,
                                        "QuickPriceUnit",
                                        "单价",
                                        "",
                                        "${propertyBean.unitPrice}",
                                        "元/月",
                                        "0",
                                        false,
                                        true,
                                        mutableListOf()
                                )
                        )
                    }
                }
                if (editBoolean || editErrorBoolean)
                {
                    list.add(
                            HouseQuickModifyBean(
                                    true,
                                    "QuickSquare",
                                    "面积",
                                    "",
                                    "${propertyBean.mj}",
                                    "${propertyBean.mjUnit}",
                                    "0",
                                    false,
                                    true,
                                    mutableListOf()
                            )
                    )
                    // A zero rate is shown empty, so OK refuses to submit until a rate from 1 to
                    // 100 is typed.
                    list.add(
                            HouseQuickModifyBean(
                                    true,
                                    "QuickRate",
                                    "得房率",
                                    "",
                                    if (propertyBean.houseRate == 0) "" else "${propertyBean.houseRate}",
                                    "%",
                                    "0",
                                    false,
                                    true,
                                    mutableListOf()
                            )
                    )
                    list.add(
                            HouseQuickModifyBean(
                                    true,
                                    "QuickDecoration",
                                    "装修",
                                    "${propertyBean.decorate}",
                                    propertyBean.decorateName,
                                    "",
                                    "0",
                                    true,
                                    false,
                                    getList(ConfigConsts.AddHouseParams.Decorate.value)
                            )
                    )
                    // Office types come from PropertyOfficeType.
                    list.add(
                            HouseQuickModifyBean(
                                    true,
                                    "QuickType",
                                    "类型",
                                    "${propertyBean.propertyType}",
                                    propertyBean.propertyTypeName,
                                    "",
                                    "0",
                                    true,
                                    false,
                                    getList(ConfigConsts.AddHouseParams.PropertyOfficeType.value)
                            )
                    )
                }
            }
            // Plant rows: renting also adds a unit price row, in 元/㎡/天, filled by the plant branch
            // of the text listener; only area follows the price rows.
            ConfigConsts.HousePurpose.Plant.type -> {
                // 厂房
                if (editBoolean || priceBoolean) {
                    if (propertyBean.trade == 2) {
                        list.add(
                                HouseQuickModifyBean(
                                        true,
                                        "QuickPrice",
                                        "价格",
                                        "",
                                        "${propertyBean.price}",
                                        "${propertyBean.priceUnit}",
                                        "${propertyBean.rentType}",
                                        false,
                                        true,
                                        mutableListOf()
                                )
                        )
                        list.add(
                                HouseQuickModifyBean(
                                        false,
                                        "QuickPriceUnit",
                                        "单价",
                                        "",
                                        "${propertyBean.unitPrice}",
                                        "元/㎡",
                                        "0",
                                        false,
                                        true,
                                        mutableListOf()
                                )
                        )
                    } else {
                        list.add(
                                HouseQuickModifyBean(
                                        true,
                                        "QuickPrice",
                                        "价格",
                                        "",
                                        "${propertyBean.price}",
                                        "${propertyBean.priceUnit}",
                                        "${propertyBean.rentType}",
                                        false,
                                        true,
                                        getList(ConfigConsts.AddHouseParams.RentType.value)
                                )
                        )
                        // Per-day unit price: the listener divides the price by area times the day
                        // count of the chosen rent unit.
                        list.add(
                                HouseQuickModifyBean(
                                        false,
                                        "QuickPriceUnit",
                                        "单价",
                                        "",
                                        "${propertyBean.unitPrice}",
                                        "元/㎡/天",
                                        "0",
                                        false,
                                        true,
                                        mutableListOf()
                                )
                        )
                    }
                }
                if (editBoolean || editErrorBoolean)
                {
                    list.add(
                            HouseQuickModifyBean(
                                    true,
                                    "QuickSquare",
                                    "面积",
                                    "",
                                    "${propertyBean.mj}",
                                    "${propertyBean.mjUnit}",
                                    "0",
                                    false,
                                    true,
                                    mutableListOf()
                            )
                    )
                }
            }
            // Carport rows: rent options come from TruckRentType, and renting adds no unit price
            // row.
            ConfigConsts.HousePurpose.Carport.type -> {
                // 车位
                if (editBoolean || priceBoolean) {
                    if (propertyBean.trade == 2) {
                        list.add(
                                HouseQuickModifyBean(
                                        true,
                                        "QuickPrice",
                                        "价格",
                                        "",
                                        "${propertyBean.price}",
                                        "${propertyBean.priceUnit}",
                                        "${propertyBean.rentType}",
                                        false,
                                        true,
                                        mutableListOf()
                                )
                        )
                        list.add(
                                HouseQuickModifyBean(
                                        false,
                                        "QuickPriceUnit",
                                        "单价",
                                        "",
                                        "${propertyBean.unitPrice}",
                                        "元/㎡",
                                        "0",
                                        false,
                                        true,
                                        mutableListOf()
                                )
                        )
                    } else {
                        list.add(
                                HouseQuickModifyBean(
                                        true,
                                        "QuickPrice",
                                        "价格",
                                        "",
                                        "${propertyBean.price}",
                                        "${propertyBean.priceUnit}",
                                        "${propertyBean.rentType}",
                                        false,
                                        true,
                                        getList(ConfigConsts.AddHouseParams.TruckRentType.value)
                                )
                        )
                    }
                }
                if (editBoolean || editErrorBoolean)
                {
                    list.add(
                            HouseQuickModifyBean(
                                    true,
                                    "QuickSquare",
                                    "面积",
                                    "",
                                    "${propertyBean.mj}",
                                    "${propertyBean.mjUnit}",
                                    "0",
                                    false,
                                    true,
                                    mutableListOf()
                            )
                    )
                    // Uses the same QuickType key as shops and offices, labelled 车位类型 and filled
                    // from PropertyTruckSpace.
                    list.add(
                            HouseQuickModifyBean(
                                    true,
                                    "QuickType",
                                    "车位类型",
                                    "${propertyBean.propertyType}",
                                    propertyBean.propertyTypeName,
                                    "",
                                    "0",
                                    true,
                                    false,
                                    getList(ConfigConsts.AddHouseParams.PropertyTruckSpace.value)
                            )
                    )
                }
            }
            // Other purposes get only the price rows and area.
            ConfigConsts.HousePurpose.Other.type -> {
                // 其他
                if (editBoolean || priceBoolean) {
                    if (propertyBean.trade == 2) {
                        list.add(
                                HouseQuickModifyBean(
                                        true,
                                        "QuickPrice",
                                        "价格",
                                        "",
                                        "${propertyBean.price}",
                                        "${propertyBean.priceUnit}",
                                        "${propertyBean.rentType}",
                                        false,
                                        true,
                                        mutableListOf()
                                )
                        )
                        list.add(
                                HouseQuickModifyBean(
                                        false,
                                        "QuickPriceUnit",
                                        "单价",
                                        "",
                                        "${propertyBean.unitPrice}",
                                        "元/㎡",
                                        "0",
                                        false,
                                        true,
                                        mutableListOf()
                                )
                        )
                    } else {
                        list.add(
                                HouseQuickModifyBean(
                                        true,
                                        "QuickPrice",
                                        "价格",
                                        "",
                                        "${propertyBean.price}",
                                        "${propertyBean.priceUnit}",
                                        "${propertyBean.rentType}",
                                        false,
                                        true,
                                        getList(ConfigConsts.AddHouseParams.RentType.value)
                                )
                        )
                    }
                }
                if (editBoolean || editErrorBoolean)
                {
                    list.add(
                            HouseQuickModifyBean(
                                    true,
                                    "QuickSquare",
                                    "面积",
                                    "",
                                    "${propertyBean.mj}",
                                    "${propertyBean.mjUnit}",
                                    "0",
                                    false,
                                    true,
                                    mutableListOf()
                            )
                    )
                }
            }
        }
        // Replaces the whole row list. Each call rebuilds the rows from propertyBean, so any edits
        // made before it are lost.
        houseQuickModifyAdapter.setNewData(list)
    }

    /**
     * Builds the sheet itself instead of using onCreateView, attaches the adapter and listeners,
     * then starts loading options. Rows appear only once that load calls initData.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The Dialog is themed on the top activity, while its content is inflated through
        // lifecycleActivity.
        mdialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle)
        mRootView = LayoutInflater.from(lifecycleActivity).inflate(R.layout.dailog_view, null, false)
        // Each lookup uses !!, so dailog_view must contain these ids for onCreateDialog to finish.
        rvParameterLeft = mRootView?.findViewById<RecyclerView>(R.id.rv_parameter_left)!!
        val tvCancelLeft = mRootView?.findViewById<TextView>(R.id.tv_cancel)!!
        val tvOk = mRootView?.findViewById<TextView>(com.quatalio.baselibrary.R.id.tv_ok)!!
        val tvTitle = mRootView?.findViewById<TextView>(com.quatalio.baselibrary.R.id.tv_title)!!
        mdialog?.setContentView(mRootView ?: View(context))

        // Only the cancel and OK buttons close the sheet; taps outside are ignored.
        mdialog?.setCanceledOnTouchOutside(false)
        val window = mdialog?.window!!
        window.setGravity(Gravity.BOTTOM)

        // Full width, content height, pinned to the bottom edge.
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        tvTitle.text = "房源基本信息"
        rvParameterLeft.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(lifecycleActivity)
            addItemDecoration(DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(1f)))
            adapter = houseQuickModifyAdapter
        }

        // A child click in any row opens the editor for that row's type.
        houseQuickModifyAdapter.setOnItemChildClickListener { adapter, view, position -> onItemClick(position) }


        houseQuickModifyAdapter.setListener(object : HouseQuickModifyAdapter.OnItemEditTextChangedListener {
            // Typed text goes straight into the row bean; nothing else holds it.
            override fun onEditTextAfterTextChanged(editable: String, position: Int) {
                LogUtils.d("===更新了text")
                // Price and area edits also recalculate the unit price, rate edits only store the
                // text, and other row types ignore typing.
                when (houseQuickModifyAdapter.data[position].typeValue) {
                    "QuickPrice", "QuickSquare" -> {
                        houseQuickModifyAdapter.data[position].content = editable
                        // Recalculation runs only when index 1 is a unit price row, which initData
                        // creates for sales and for office and plant rentals.
                        if (houseQuickModifyAdapter.data.size > 1 && houseQuickModifyAdapter.data[1].typeValue == "QuickPriceUnit") {
                            val currentPrice = houseQuickModifyAdapter.data[0].content
                            // Area comes from the area row at index 2 when there is one, else from
                            // the saved area. So a user without edit rights still gets a unit
                            // price from the price alone.
                            val squire = if (houseQuickModifyAdapter.data.size >= 3 && houseQuickModifyAdapter.data[2].typeValue == "QuickSquare") {
                                houseQuickModifyAdapter.data[2].content
                            } else propertyBean.mj // 没有面积项时，取原面积
                            // An empty or zero area is skipped to avoid dividing by zero; the unit
                            // price row then keeps its last value.
                            if (!StringUtils.isEmpty(squire) && squire.toDoubleNum() != 0.0) {
                                if (propertyBean.trade == 2) {
                                    // A sale price is in 万元, so it is scaled by 10000 before
                                    // dividing, e.g. price 150 on 120 ㎡ gives 1500000 / 120 =
                                    // 12500.
                                    val unitPrice = (currentPrice.toDoubleNum() * 10000) / squire.toDoubleNum()
                                    houseQuickModifyAdapter.data[1].content = AndUtils.roundForString(unitPrice.toString(), 0).toInt().toString()
                                } else {
                                    var unitPrice = 0.0
                                    // Only plant and office rentals reach here; any other purpose
                                    // would leave unitPrice at 0.
                                    when (propertyBean.purpose) {
                                        // Converts the rent to a daily price per square metre.
                                        // Unit "1" counts 30 days, "2" counts 90 and "3" counts
                                        // 365, anything else 1; e.g. 9000 at unit "1" on 100 ㎡
                                        // gives 9000 / 3000 = 3.
                                        ConfigConsts.HousePurpose.Plant.type -> {
                                            //厂房
                                            val day = when (houseQuickModifyAdapter.data[0].unitValue) {
                                                "1" -> 30
                                                "2" -> 30 * 3
                                                "3" -> 365
                                                else -> 1
                                            }
                                            unitPrice = currentPrice.toDoubleNum() / (squire.toDoubleNum() * day)
                                        }
                                        // Each unit code picks a formula. "2" passes the price
                                        // through, "3" divides by 3 and "4" by 12, so 6000 at unit
                                        // "3" gives 2000; an unlisted code leaves 0.
                                        ConfigConsts.HousePurpose.OfficeBuilding.type -> {
                                            // 写字楼单价按月计
                                            when (houseQuickModifyAdapter.data[0].unitValue) {
                                                "1" -> unitPrice = currentPrice.toDoubleNum() * 30 * squire.toDoubleNum()
                                                "2" -> unitPrice = currentPrice.toDoubleNum()
                                                "3" -> unitPrice = currentPrice.toDoubleNum() / 3
                                                "4" -> unitPrice = currentPrice.toDoubleNum() / 12
                                            }
                                            LogUtils.d("==" + houseQuickModifyAdapter.data[0].unitValue + "=" + unitPrice)
                                        }
                                    }
                                    // Rounded to 0 places through roundForString, then kept as
                                    // whole-number text.
                                    houseQuickModifyAdapter.data[1].content = AndUtils.roundForString(unitPrice.toString(), 0).toInt().toString()
                                }
                                // The refresh of row 1 is posted to this thread's looper instead
                                // of run here, so the RecyclerView is not rebound while it is
                                // still dispatching this text change.
                                Handler().post {
                                    houseQuickModifyAdapter.notifyItemChanged(1)
                                }
                            }
                        }
                    }
                    "QuickRate" -> houseQuickModifyAdapter.data[position].content = editable
                }
            }
        })

        // Closes the sheet without calling DialogBack or sending anything.
        tvCancelLeft.setOnClickListener {
            dialog?.dismiss()
        }
        // Starts from the property's saved values and overwrites only those that have a row, so
        // fields without a row are resent unchanged.
        tvOk.setOnClickListener {
            var price = propertyBean.price // 价格
            var rentType = propertyBean.rentType
            var squire = propertyBean.mj // 面积
            var FCount = propertyBean.countF // 室
            var TCount = propertyBean.countT // 厅
            var WCount = propertyBean.countW // 卫
            var YCount = propertyBean.countY // 阳台

            var decorate = propertyBean.decorate
            var orientation = propertyBean.orientation
            val status = propertyBean.status

            var propertyType = propertyBean.propertyType
            var housRate = propertyBean.houseRate

            var officeFloorType = propertyBean.officeFloorType
            var officeStartFloor = propertyBean.officeStartFloor
            var officeEndFloor = propertyBean.floorNum




            // Walks every row once. A failed rate check returns from the click handler, so no
            // request is sent and the sheet stays open.
            houseQuickModifyAdapter.data.indices.forEach { i ->
                when (houseQuickModifyAdapter.data[i].typeValue) {
                    "QuickPrice" -> {
                        // rentType is the price row's unitValue, which the price picker sets.
                        price = houseQuickModifyAdapter.data[i].content
                        rentType = houseQuickModifyAdapter.data[i].unitValue.toInt()
                    }
                    "QuickPriceUnit" -> {

                    }
                    "QuickSquare" -> {
                        squire = houseQuickModifyAdapter.data[i].content
                    }
                    "QuickOrientation" -> {
                        orientation = houseQuickModifyAdapter.data[i].contentValue.toInt()
                    }
                    "QuickDecoration" -> {
                        decorate = houseQuickModifyAdapter.data[i].contentValue.toInt()
                    }
                    "QuickCount" -> {
                        // Splits the packed layout value into room, hall, bathroom and balcony
                        // counts.
                        FCount = houseQuickModifyAdapter.data[i].contentValue.split(",")[0].toInt()
                        TCount = houseQuickModifyAdapter.data[i].contentValue.split(",")[1].toInt()
                        WCount =houseQuickModifyAdapter.data[i].contentValue.split(",")[2].toInt()
                        YCount =houseQuickModifyAdapter.data[i].contentValue.split(",")[3].toInt()
                    }
                    "QuickType" -> {
                        propertyType = houseQuickModifyAdapter.data[i].contentValue.toInt()
                    }
                    "QuickRate" -> {
                        // The rate is required and must lie from 1 to 100, e.g. 0 or 101 is
                        // rejected with a toast.
                        if (StringUtils.isEmpty(houseQuickModifyAdapter.data[i].content)){
                            ToastUtils.showShort("得房率为必填项")
                            return@setOnClickListener
                        }
                        housRate = houseQuickModifyAdapter.data[i].content.toInt()
                        if (housRate>100||housRate<1){
                            ToastUtils.showShort("得房率范围1-100")
                            return@setOnClickListener
                        }
                    }
                    "QuickFloor" -> {
                        // A floor row holds the floor type in contentValue, the start floor in
                        // unit and the end floor in unitValue; the end floor becomes floorNum
                        // below.
                        officeFloorType = houseQuickModifyAdapter.data[i].contentValue.toInt()
                        officeStartFloor = houseQuickModifyAdapter.data[i].unit.toInt()
                        officeEndFloor = houseQuickModifyAdapter.data[i].unitValue
                    }
                }
            }

            // Edit rights give 6. Otherwise error-recovery without price gives 7, price without
            // error-recovery gives 8, and both or neither give 9; e.g. editError and price both
            // true give 9.
            val updateType = (if (editBoolean) {
                "6"
            } else if (editErrorBoolean && !priceBoolean) "7"
            else if (!editErrorBoolean && priceBoolean) "8"
            else "9").toInt()

            val propertyCode = propertyBean.propertyCode
            val trade = propertyBean.trade
            val purpose = propertyBean.purpose
            val grade = propertyBean.grade
            val rentWay = propertyBean.rentWay
            val useMJ = propertyBean.useMJ
            val gardenMJ = propertyBean.gardenMJ
            val floor = propertyBean.floor
            val title = propertyBean.title
            val homeAppliances = propertyBean.homeAppliances
            val furniture = propertyBean.furniture
            val runLabel = propertyBean.runLabel
            val transLabel = propertyBean.transLabel
            val featureLabel = propertyBean.featureLabel
            val lookHouse = propertyBean.lookHouse
            val currentSituation = propertyBean.currentSituation
            val rentEndTime = propertyBean.rentEndTime
            val houseSource = propertyBean.houseSource
            val chooseArea = propertyBean.location
            val depth = propertyBean.depth
            val doorWidth = propertyBean.doorWidth
            val floorHeight = propertyBean.floorHeight
            // floorNum is parsed from the end floor, which stays the saved floorNum unless a floor
            // row replaced it.
            val floorNum = officeEndFloor.toInt()
            val district = propertyBean.district
            val crowdSource = propertyBean.crowdSource
            val basement = propertyBean.basement
            val basementMJ = propertyBean.basementMJ
            val truckSpace = propertyBean.truckSpace
            val officeFeature = propertyBean.officeFeature
            val officeNum = propertyBean.officeNum
            val workStation = propertyBean.workStation
            val airCondition = propertyBean.airCondition
            val spaceLand = propertyBean.spaceLand
            val WC = propertyBean.isWC
            val dorm = propertyBean.isDorm
            val canteen = propertyBean.isCanteen
            val certificate = propertyBean.certificate
            val regCertificateDate = propertyBean.regCertificateDate
            val onlyHouse = propertyBean.isOnlyHouse
            val bearFees = propertyBean.bearFees
            val loan = propertyBean.isLoan
            val loanMoney = propertyBean.loanMoney
            val payWay = propertyBean.payWay
            val oriBuyPrice = propertyBean.oriBuyPrice
            val propertyFee = propertyBean.propertyFee
            val expenses = propertyBean.expenses
            val nature = propertyBean.nature
            val transferFee = propertyBean.transferFee
            val paymentRate = propertyBean.paymentRate
            val electricPower = propertyBean.electricPower
            val detail = propertyBean.detail
        
            val startHireLong = propertyBean.startHireLong
            val freeHireLong = propertyBean.freeHireLong
            val waterRate = propertyBean.waterRate
            val electricCharge = propertyBean.electricCharge
            // Contacts are sent as a JSON string.
            val contactWayList = GsonUtils.toJson(propertyBean.contactWayList)

            // Arguments are positional, so this order must match UpdatePropertyRequestBean's
            // constructor exactly.
            val request = UpdatePropertyRequestBean(
                    updateType,
                    propertyCode,
                    trade,
                    purpose,
                    grade,

                    FCount,
                    TCount,
                    WCount,
                    YCount,
                    price,
                    rentType ,

                    rentWay,
                    squire,
                    useMJ,
                    gardenMJ,
                    floor,
                    orientation,
                    decorate,
                    title,
                    homeAppliances,
                    furniture,
                    runLabel,
                    transLabel,
                    featureLabel,
                    lookHouse,
                    currentSituation,
                    rentEndTime,
                    houseSource,
                    propertyType,
                    chooseArea,
                    depth,
                    doorWidth,
                    floorHeight,
                    floorNum,
                    district,
                    crowdSource,
                    basement,
                    basementMJ,
                    truckSpace,
                    officeFloorType,
                    officeFeature,
                    officeStartFloor,
                    officeNum,
                    workStation,
                    airCondition,
                    spaceLand,
                    WC,
                    dorm,
                    canteen,

                    certificate,
                    regCertificateDate,
                    onlyHouse,
                    bearFees,
                    loan,
                    loanMoney,
                    payWay,
                    oriBuyPrice,
                    propertyFee,
                    expenses,
                    nature,
                    transferFee,
                    paymentRate,
                    electricPower,

                    detail,
                    housRate,
                    startHireLong,
                    freeHireLong,
                    waterRate,
                    electricCharge,
                    contactWayList,
                    status,
            )
            GetPropertyListPresenter().run {
                // On true the caller is told through DialogBack before the sheet closes. On false
                // the sheet stays open with the edits intact.
                httpQuickUpdateProperty(lifecycleActivity!!, request.toHttpParams()) {
                    if (it) {
                        dialogBack?.onBack(true)
                        dismiss()
                    }
                }
            }
        }
        // Loading starts after the adapter is attached. With a filled cache initData runs at once;
        // otherwise it runs when the network answers.
        httpGetAddPropertyOptions()

        return mdialog!!
    }


    /**
     * Set by the caller through setBack; if unset, a successful update only closes the sheet.
     */
    private var dialogBack: DialogBack? = null
    fun setBack(dialogBack: DialogBack) {
        this.dialogBack = dialogBack
    }

    interface DialogBack {
        fun onBack(flag: Boolean)
    }

    /**
     * Wheel positions for the layout picker. The room count is shifted down by one and floored at
     * 0, while the other three counts pass as they are. After a confirm they hold the indices the
     * picker returned.
     */
    private var currentTypeS = 0
    private var currentTypeT = 0
    private var currentTypeW = 0
    private var currentTypeYT = 0
    fun onItemClick(position: Int) {
        // Picks the editor by row type; unit price and area rows open nothing here and are typed
        // into directly.
        when (houseQuickModifyAdapter.data[position].typeValue) {
            "QuickType" -> { // 房源类型
                // Builds a single-choice list from the row's options and preselects the one whose
                // value equals the row's code; with no match nothing is preselected.
                val areaAdapter = BaseAreaAdapter()
                    areaAdapter.setNewData(houseQuickModifyAdapter.data[position].list)
                    val size = areaAdapter.data.size
                    if (size > 0)
                        for (i in 0 until size) {
                            if (houseQuickModifyAdapter.data[position].contentValue == areaAdapter.data[i].value) {
                                areaAdapter.setPosition(i)
                                break
                            }
                        }
                // The sheet is titled with the row's label. The chosen option's text and value
                // replace the row's label and code.
                DialogUtils.showBottomDailog(lifecycleActivity, houseQuickModifyAdapter.data[position].typeName, areaAdapter) {
                    houseQuickModifyAdapter.data[position].content = it.text
                    houseQuickModifyAdapter.data[position].contentValue = it.value
                    houseQuickModifyAdapter.notifyItemChanged(position)
                }
            }
            "QuickOrientation" -> { // 朝向
                // Same flow as the type picker, with a fixed title.
                val areaAdapter = BaseAreaAdapter()
                    areaAdapter.setNewData(houseQuickModifyAdapter.data[position].list)
                    val size = areaAdapter.data.size
                    if (size > 0)
                        for (i in 0 until size) {
                            if (houseQuickModifyAdapter.data[position].contentValue == areaAdapter.data[i].value) {
                                areaAdapter.setPosition(i)
                                break
                            }
                        }
                DialogUtils.showBottomDailog(lifecycleActivity, "朝向", areaAdapter) {
                    houseQuickModifyAdapter.data[position].content = it.text
                    houseQuickModifyAdapter.data[position].contentValue = it.value
                    houseQuickModifyAdapter.notifyItemChanged(position)
                }
            }
            "QuickDecoration" -> { // 装修
                val areaAdapter = BaseAreaAdapter()
                    areaAdapter.setNewData(houseQuickModifyAdapter.data[position].list)
                    val size = areaAdapter.data.size
                    if (size > 0)
                        for (i in 0 until size) {
                            if (houseQuickModifyAdapter.data[position].contentValue == areaAdapter.data[i].value) {
                                areaAdapter.setPosition(i)
                                break
                            }
                        }
                // The chosen decoration code goes into contentValue, which OK sends as decorate.
                DialogUtils.showBottomDailog(lifecycleActivity, "装修", areaAdapter) {
                    houseQuickModifyAdapter.data[position].content = it.text
                    houseQuickModifyAdapter.data[position].contentValue = it.value
                    houseQuickModifyAdapter.notifyItemChanged(position)
                }
            }
            "QuickPriceUnit", "QuickSquare" -> {
            }
            "QuickCount" -> { // 户型
                // Reads the four packed counts, e.g. "3,2,1,1" gives positions 2, 2, 1 and 1.
                currentTypeS = houseQuickModifyAdapter.data[position].contentValue.split(",")[0].toInt() - 1
                if (currentTypeS < 0) currentTypeS = 0
                currentTypeT = houseQuickModifyAdapter.data[position].contentValue.split(",")[1].toInt()
                currentTypeW = houseQuickModifyAdapter.data[position].contentValue.split(",")[2].toInt()
                currentTypeYT = houseQuickModifyAdapter.data[position].contentValue.split(",")[3].toInt()
                val listParams = mutableListOf<AddHouseOptionsBean.Data>()
                // Option groups come from the cached options JSON through getBeanCount. They go in
                // room, hall, bathroom, balcony order, matching the four positions.
                listParams.add(getBeanCount(ConfigConsts.AddHouseParams.CountF.value))
                listParams.add(getBeanCount(ConfigConsts.AddHouseParams.CountT.value))
                listParams.add(getBeanCount(ConfigConsts.AddHouseParams.CountW.value))
                listParams.add(getBeanCount(ConfigConsts.AddHouseParams.CountY.value))
                // The picker is shown in this dialog's child fragment manager. Its callback writes
                // the display name and the four returned ids back in the packed order OK expects.
                HouseTypeBottomDialog.create(childFragmentManager)
                        .setHouseTypes(listParams)
                        .setSelectItem(currentTypeS, currentTypeT, currentTypeW, currentTypeYT)
                        .setCancelOutSide(false)
                        .show().setHtBeanCallBack(object : HouseTypeBottomDialog.HouseTypeCallBack {
                            override fun HouseTypeOK(
                                    htBean: ResultHouseTypeBean,
                                    currentItem: Int,
                                    currentItem1: Int,
                                    currentItem2: Int,
                                    currentItem3: Int
                            ) {
                                houseQuickModifyAdapter.data[position].content = htBean.htName
                                // Stored as the picker's ids, which OK then sends as the four
                                // counts.
                                houseQuickModifyAdapter.data[position].contentValue = "${htBean.htSId},${htBean.htTId},${htBean.htWId},${htBean.htYTId}"
                                houseQuickModifyAdapter.notifyItemChanged(position)
                                currentTypeS = currentItem
                                currentTypeT = currentItem1
                                currentTypeW = currentItem2
                                currentTypeYT = currentItem3
                            }
                        })
            }
            "QuickPrice" -> { // 价格
                // Focuses the price EditText of this row, found on screen through rvParameterLeft.
                val viewByPosition = houseQuickModifyAdapter.getViewByPosition(rvParameterLeft, position, R.id.textContentPrice) as EditText
                viewByPosition.requestFocus()

                // Turns the row's options into price-dialog options with integer values. A sale
                // price row has none, so the dialog gets an empty list.
                val listPrice = mutableListOf<AddHouseOptionsBean.Data.SubParam>()
                val size = houseQuickModifyAdapter.data[position].list.size
                if (size > 0)
                    for (i in 0 until size) {
                        listPrice.add(AddHouseOptionsBean.Data.SubParam(houseQuickModifyAdapter.data[position].list[i].text, houseQuickModifyAdapter.data[position].list[i].value.toInt(), false))
                    }
                // The dialog opens with the current price text and the current unit value
                // preselected.
                PriceDialog.create(childFragmentManager)
                        .setCancelOutSide(true)
                        .setDialogData(listPrice)
                        .setSelectText(houseQuickModifyAdapter.data[position].content)
                        .setSelectValue(houseQuickModifyAdapter.data[position].unitValue.toIntNumNull())
                        .show()
                        .setPriceCallBack(object : PriceDialog.PriceCallBack {
                            override fun resultData(multipleText: String, multipleValue: Int, price: String) {
                                // Writes price, unit text and unit value back; OK later sends the
                                // unit value as rentType.
                                houseQuickModifyAdapter.data[position].content = price
                                houseQuickModifyAdapter.data[position].unit = multipleText
                                houseQuickModifyAdapter.data[position].unitValue = multipleValue.toString()
                                houseQuickModifyAdapter.notifyItemChanged(position)

                                houseQuickModifyAdapter.notifyData(price, position)
                            }
                        })
            }
            "QuickFloor" -> { // 楼层
                // The floor editor gets the row bean, and the bean it returns replaces the row
                // wholesale.
                val officeFloorFragment = OfficeFloorFragment(houseQuickModifyAdapter.data[position])
                officeFloorFragment.setDialogBack(object : OfficeFloorFragment.DialogBack {
                    override fun onSumbit(houseQuickModifyBean: HouseQuickModifyBean) {
                        houseQuickModifyAdapter.data[position] = houseQuickModifyBean
                        houseQuickModifyAdapter.notifyItemChanged(position)
                    }
                })
                // Shown in the child fragment manager, so it belongs to this dialog.
                officeFloorFragment.show(childFragmentManager, "dialog")
            }
        }
    }


    /**
     * 获取房源选项参数，优先读取缓存
     */
    private fun httpGetAddPropertyOptions() {
        // The options JSON is cached under this key. Once stored it is reused by every later
        // dialog and also read by getBeanCount.
        val string = SPUtils.getInstance().getString("cache_consts_house_add_params")
        if (StringUtils.isEmpty(string)) {
            HttpSProperty.httpGetAddPropertyOptions(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    // The raw response is stored before parsing, so getBeanCount can read it when
                    // the layout picker opens.
                    SPUtils.getInstance().put("cache_consts_house_add_params", result)
                    initData(result)
                }
            })
        } else {
            initData(string)
        }
    }

    /**
     * Parses the options JSON, replaces listParams and rebuilds the rows, so getList resolves
     * against the newly loaded groups.
     */
    fun initData(result: String) {
        val bean = GsonUtils.toBean(result, BaseOptionBeanListResultBean::class.java)
        listParams.clear()
        listParams.addAll(bean.data)
        initData()
    }

    /**
     * Returns the sub-options of the first group whose value equals key.
     */
    fun getList(key: String): MutableList<BaseOptionBean> {
        val size = listParams.size
        if (size > 0)
            for (i in 0 until size) {
                if (listParams[i].value == key) {
                    return listParams[i].subParam
                }
            }
        // When no group matches, a new empty list is returned, so the row gets no options.
        return mutableListOf()
    }

    /**
     * Parses the cached JSON again on every call, here as AddHouseOptionsBean. Returns the first
     * group whose value equals key, or an empty Data when none does.
     */
    fun getBeanCount(key: String): AddHouseOptionsBean.Data {
        val bean = GsonUtils.toBean(SPUtils.getInstance().getString("cache_consts_house_add_params"), AddHouseOptionsBean::class.java)
        val size = bean.data.size
        if (size > 0)
            for (i in 0 until size) {
                if (bean.data[i].value == key) {
                    return bean.data[i]
                }
            }
        return AddHouseOptionsBean.Data()
    }

}
