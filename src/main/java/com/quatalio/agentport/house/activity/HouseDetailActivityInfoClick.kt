/*
 * Opens the detailed house info screen with the whole propertyDetailBean, ignoring clicks when
 * reading that bean throws.
 */
package com.quatalio.agentport.house.activity

import android.view.View

class HouseDetailActivityInfoClick(private val activity: HouseDetailActivity) : Function1<View, Unit> {

    override fun invoke(v: View) {
        if (runCatching { activity.propertyDetailBean }.isSuccess) {
            jumpHouseDetailInfoActivity(activity, activity.propertyDetailBean)
        }
    }
}
