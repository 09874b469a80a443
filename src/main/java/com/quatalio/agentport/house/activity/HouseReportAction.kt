/*
 * Action that opens the house report screen for the current property, passing JumpHouseReportCode.
 */
package com.quatalio.agentport.house.activity

class HouseReportAction(private val activity: HouseDetailActivity): Function0<Unit> {
    override fun invoke() {
        activity.apply {
            JumpToHouseReportActivity(this, propertyDetailBean.data.propertyCode,JumpHouseReportCode)
        }
    }
}
