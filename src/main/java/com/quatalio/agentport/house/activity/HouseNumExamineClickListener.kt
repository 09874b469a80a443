/*
 * When the dialog button is pressed, it builds a PropertyDetailResultBean.Data for the entered
 * house number and hands it to jumpExamineHouseActivity. It then clears the number on the activity
 * and closes the dialog. Location codes and names come from housesBean and unitFloorResultBean.
 * Floors, area, price, contacts and descriptive fields come from the looked-up
 * HouseInfoFromNumBean, which is read through a Ref.ObjectRef at click time. Trade is taken from
 * the activity's radio group and private from the constructor.
 */
package com.quatalio.agentport.house.activity

import android.app.Dialog
import android.widget.RadioGroup
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.HouseInfoFromNumBean
import com.quatalio.agentport.house.bean.HousesBean
import com.quatalio.agentport.house.bean.UntiFloorResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment
import kotlin.jvm.internal.Ref

class HouseNumExamineClickListener(
    private val activity: AddHouseActivity,
    private val housesBean: HousesBean,
    private val dataBean: Ref.ObjectRef<HouseInfoFromNumBean>,
    private val unitFloorResultBean: UntiFloorResultBean,
    private val private: Int
) : TipTwoButtonDialogFragment.OnDialogClickListener {

    override fun onClick(dialog: Dialog) {
        // Trade is 3 only when the rent button is checked. Any other selection
        // gives 2, including none checked (-1).
        val trade: Int = when (activity.selecteType.findViewById<RadioGroup>(R.id.rgSellType).checkedRadioButtonId) {
            R.id.rbRent -> 3
            else -> 2
        }
        // A fresh Data object is built, so any field not set below keeps the Data defaults.
        val jumpData = PropertyDetailResultBean.Data()
        // Custom-number flag, property codes, area, shangQuan and building come from housesBean.
        jumpData.customHouseNum = housesBean.isCustomHouseNum
        jumpData.dataPropertyCode = housesBean.DataPropertyCode
        jumpData.propertyCode = housesBean.PropertyCode
        jumpData.trade = trade
        jumpData.purpose = dataBean.element.data.purpose
        jumpData.areaID = housesBean.areaID
        jumpData.areaName = housesBean.areaName
        jumpData.shangQuanID = housesBean.shangQuanID
        jumpData.shangQuanName = housesBean.shangQuanName
        jumpData.buildingCode = housesBean.buildingID
        jumpData.buildingName = housesBean.buildingName
        // Ridgepole, unit and house number codes and names come from the unit-floor selection, not
        // from the looked-up data.
        jumpData.ridgepoleCode = unitFloorResultBean.donZuoId
        jumpData.ridgepoleName = unitFloorResultBean.donZuoName
        jumpData.unitCode = unitFloorResultBean.unitId
        jumpData.ridgepoleUnitName = unitFloorResultBean.unitName
        jumpData.houseNumCode = unitFloorResultBean.houseNumId
        jumpData.houseNum = unitFloorResultBean.houseNumName
        // The contact list is assigned as the same list reference held by the looked-up data.
        jumpData.contactWayList = dataBean.element.data.contactWayList
        jumpData.floor = dataBean.element.data.floor
        // floor and sumFloor are also kept as text via toString, so floor 5 gives strFloor "5" and
        // sumFloor 18 gives strSumFloor "18".
        jumpData.strFloor = dataBean.element.data.floor.toString()
        jumpData.floorNum = dataBean.element.data.floorNum
        jumpData.sumFloor = dataBean.element.data.sumFloor
        jumpData.strSumFloor = dataBean.element.data.sumFloor.toString()
        jumpData.mj = dataBean.element.data.mJ
        jumpData.countF = dataBean.element.data.countF
        jumpData.countT = dataBean.element.data.countT
        jumpData.countW = dataBean.element.data.countW
        jumpData.countY = dataBean.element.data.countY
        jumpData.lookHouse = dataBean.element.data.lookHouse
        jumpData.lookHouseName = dataBean.element.data.lookHouseName
        jumpData.currentSituation = dataBean.element.data.currentSituation
        jumpData.currentSituationName = dataBean.element.data.currentSituationName
        jumpData.propertyType = dataBean.element.data.propertyType
        jumpData.propertyTypeName = dataBean.element.data.propertyTypeName
        jumpData.location = dataBean.element.data.location
        jumpData.rentType = dataBean.element.data.rentType
        jumpData.orientation = dataBean.element.data.orientation
        jumpData.orientationName = dataBean.element.data.orientationName
        jumpData.decorate = dataBean.element.data.decorate
        jumpData.decorateName = dataBean.element.data.decorateName
        jumpData.title = dataBean.element.data.title
        jumpData.officeFeature = dataBean.element.data.officeFeature
        jumpData.officeFeatureList = dataBean.element.data.officeFeatureList
        jumpData.price = dataBean.element.data.price
        // private is the constructor argument, not a value from the looked-up data.
        jumpData.private = private
        jumpData.location = dataBean.element.data.location
        jumpData.depth = dataBean.element.data.depth
        jumpData.doorWidth = dataBean.element.data.doorWidth
        jumpData.floorHeight = dataBean.element.data.floorHeight
        jumpData.floorNum = dataBean.element.data.floorNum
        jumpData.useMJ = dataBean.element.data.useMJ
        // A grade of 0 is replaced by grade 2 named "B". For example, grade 0 becomes 2 and "B",
        // while grade 3 keeps 3 and its own gradeName.
        if (dataBean.element.data.grade == 0) {
            jumpData.grade = 2
            jumpData.gradeName = "B"
        } else {
            jumpData.grade = dataBean.element.data.grade
            jumpData.gradeName = dataBean.element.data.gradeName
        }
        // The activity's empCircleHouseCountResultBean is passed along with the built data and the
        // fixed arguments 1, 0 and false.
        jumpExamineHouseActivity(activity, activity.empCircleHouseCountResultBean, jumpData, 1, 0, false)
        // Clearing runs only after jumpData is fully built and passed on, so nothing read above is
        // affected by it.
        activity.clearHouseNum()
        dialog.dismiss()
    }
}
