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

class EditHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {
    private var dataBean: PropertyDetailResultBean.Data? = null
    private var propertyCode: Int = 0
    private var buildingName: String = ""
    private var tagInfoAdapter: HouseInfoLabelAdapter? = null
    private var tagInfoView: View? = null
    private var houseTypes: MutableList<AddHouseOptionsBean.Data> = mutableListOf()
    private var status: Int = 0
    private var cityId: Int = 0
    private var trade: Int = 2
    private var purpose: Int = 1

    private var certificateBeanList: MutableList<Data> = ArrayList()
    /**
     * Option lists start empty rather than null, so code that reads them before any options arrive
     * sees no choices instead of failing.
     */
    private var officeFeatureBeanList: List<SubParam> = emptyList()
    private var loanTypeBeanList: List<SubParam> = emptyList()
    private var storeLabelBeanList: List<SubParam> = emptyList()
    private var featureLabelBeanList: List<SubParam> = emptyList()
    private var transLabelBeanList: List<SubParam> = emptyList()
    private var rentWayBeanList: List<SubParam> = emptyList()
    private var rentTypeBeanList: List<SubParam> = emptyList()
    private var paymentBeanList: List<SubParam> = emptyList()
    private var orientationBeanList: MutableList<Data> = ArrayList()
    private var villaBasementBeanList: List<SubParam> = emptyList()
    private var gradeBeanList: List<SubParam> = emptyList()
    private var crowdSourceBeanList: List<SubParam> = emptyList()
    /**
     * Internal so other classes in this module can read and change the selection. It starts empty.
     */
    internal var selectCrowdSource: MutableList<EditPropertyResultBean.Data.TagBean> = ArrayList()
    private var furniture:Int = 0
    private var homeAppliances:Int = 0
    private var currentTypeT = 0
    private var currentTypeW = 0
    private var currentTypeS = 0
    private var currentTypeYT = 0

    private var statusBeanList: List<SubParam> = emptyList()
    private var runLabelBeanList: List<SubParam> = emptyList()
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
    private var systemTag: String =""
    /**
     * Selected tag lists start empty and are internal, so other classes in the module can fill
     * them.
     */
    internal var selectOfficeFeature: MutableList<EditPropertyResultBean.Data.TagBean> = ArrayList()
    internal var selectHomeAppliances: MutableList<EditPropertyResultBean.Data.TagBean> = ArrayList()
    internal var selectFurniture: MutableList<EditPropertyResultBean.Data.TagBean> = ArrayList()
    internal var selectDealList:MutableList<EditPropertyResultBean.Data.TagBean>  = ArrayList()
    internal var ownerInfoBeanList = mutableListOf<OwnerInfoBean>()
    /**
     * Assigned after construction. Every access, including DeleteClic, must come after that
     * assignment.
     */
    internal lateinit var ownerAdapter: OwnerInfoAdapter

    /**
     * Title bar for editing: save on the right, cancel on the left.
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
     * Called by the swipe-delete row with that row's position. It uses ownerAdapter, which throws
     * UninitializedPropertyAccessException if this runs before that property is assigned. The full
     * refresh afterwards also rebinds the rows below the removed one, since their positions have
     * shifted.
     */
    override fun DeleteClic(postion: Int) {
        ownerAdapter.remove(postion)
        ownerAdapter.notifyDataSetChanged()
    }

    /**
     * Created with the activity, so it is never null. It is internal so other classes in the
     * module can fill it.
     */
    internal var updatePropertyRequestBean = UpdatePropertyRequestBean()

    private var editPropertyResultBean = EditPropertyResultBean()
}
