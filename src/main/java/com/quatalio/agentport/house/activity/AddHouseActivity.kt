package com.quatalio.agentport.house.activity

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

open class AddHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {

    private var currentTypeS = 0
    private var currentTypeT = 0
    private var currentTypeW = 0
    private var currentTypeYT = 0
    private lateinit var customFollowView: CustomFollowView
    private lateinit var dealInfoView: DealInfoView
    lateinit var deptEmployeeListFragment: DeptEmployeeListFragment
    lateinit var ownerAdapter: OwnerInfoAdapter
    private var ridgepoleUnit: RidgepoleAndUnitResultBean.Data.Unit? = null
    private var tradePos = 0
    private var whr: EditShangQuanDeptEmpListResultBean.Data? = null
    private var timeClick: Long = 0
    protected var isOwnerList = true
    var ownerInfoBeanList = mutableListOf<OwnerInfoBean>()

    var isHadFloor = false

    var lists = mutableListOf<ContactWayJson>()

    private var houseInfoFromNumBean = HouseInfoFromNumBean()

    private var featureLabel = 0
    var featureSelectList = mutableListOf<EditPropertyResultBean.Data.TagBean>()
    var furnitureSelectList = mutableListOf<EditPropertyResultBean.Data.TagBean>()
    var selectHomeAppliances = mutableListOf<EditPropertyResultBean.Data.TagBean>()


    var isAddHouse = true
    var purposeId = 1
    var trade = 2
    /**
     * Backticks are needed because private is a Kotlin keyword.
     */
    var `private` = 0
    private var flag = false
    var encryptTel = ""

    var housesBean = HousesBean()
    var unitBean = RidgepoleAndUnitResultBean.Data.Unit()
    /**
     * Maps each label character to its code: "公" 0, "私" 1, "特" 2, "封" 3.
     */
    var maps : MutableMap<String,Int> = mutableMapOf("公" to 0 ,"私" to 1,"特" to 2,"封" to 3)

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

    var unitFloorResultBean = UntiFloorResultBean()


    lateinit var selecteBuilding: View
    lateinit var selecteType: View
    lateinit var proprietorView: View
    lateinit var purposeView: View
    lateinit var houseFeatureView: View
    lateinit var weiHuRenView: View
    lateinit var propertyAddressView: View
    lateinit var fBuildingTime: View

    lateinit var empCircleHouseCountResultBean: EmpCircleHouseCountResultBean

    private var orientationResultBean = ResultOrientationBean()
    private var htResultBean = ResultHouseTypeBean()

    private var resultHouseTittle = ""
    private var gradeList: List<AddHouseOptionsBean.Data.SubParam> = emptyList() //房源等级
    private var houseFeatureList: List<AddHouseOptionsBean.Data.SubParam> = emptyList() //房源特征
    private var sourceList: List<AddHouseOptionsBean.Data.SubParam> = emptyList() //房源来源

    private var endDate = Date()
    private var proEndApplyDate = ""

    private var ridgepoleAndUnitResultBean = RidgepoleAndUnitResultBean()

    /**
     * Starts at -1 and takes the unit's ridgepoleUnitCode when an "UpdateDongUnit" broadcast
     * arrives.
     */
    var unitCode = -1

    var addressAdapter = HouseBaseInfoAdapter()
    private var houseFeatureAdapter = HouseFeatureAdapter()

    // 栋座单元变更后刷新地址信息
    var broadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the "UpdateDongUnit" action is handled, so other broadcasts delivered to this
            // receiver leave the form untouched.
            if (intent?.action == "UpdateDongUnit") {
                // Both extras must be present and of these types; a missing or mismatched extra
                // makes the cast throw instead of leaving the old values.
                unitFloorResultBean =
                    intent.getSerializableExtra("UnitFloorResultBean") as UntiFloorResultBean
                unitBean = intent.getSerializableExtra("UnitBean") as RidgepoleAndUnitResultBean.Data.Unit
                unitCode = unitBean.ridgepoleUnitCode

                // The cached "floorResult" belongs to the previous unit, so it is dropped before
                // the rows are rebuilt.
                SPUtils.getInstance().remove("floorResult")
                // On an empty adapter the range is 0..-1 and the loop body never runs. Every row
                // is cast to HouseBaseBean, so all rows in this adapter must be of that type.
                for (i in 0..addressAdapter.data.size - 1) {
                    val houseBaseBean = addressAdapter.data[i] as HouseBaseBean
                    when {
                        // A contains match, so any row whose key includes "栋座" shows the new
                        // building and unit names joined with no separator.
                        houseBaseBean.keyName.contains("栋座") -> {
                            houseBaseBean.valueName = unitFloorResultBean.donZuoName + unitFloorResultBean.unitName
                        }
                        // Floor, room number and detailed address describe the old unit, so they
                        // are cleared for the user to enter again.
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
                            // A total floor count of 0 is shown as an empty field rather than "0";
                            // for example, 18 gives "18".
                            houseBaseBean.valueName =
                                if (unitFloorResultBean.sumFloor == 0) "" else unitFloorResultBean.sumFloor.toString()
                        }
                    }
                }
                // The adapter's total floor count is updated before the refresh so the redrawn
                // rows use the new value.
                addressAdapter.sumFloor = unitFloorResultBean.sumFloor
                addressAdapter.notifyDataSetChanged()
            }
        }
    }

    private var purposeAdapter = HousePurposeAdapter()

    private var whrBean = WeiHuRenBean()
    lateinit var resultData: HouseInfoFromNumBean.Data

    private var tempPhoneNum = ""
    private var contactWayJson = ContactWayJson()
    private var EmpName = ""
    var contactWayCode = 0

}
