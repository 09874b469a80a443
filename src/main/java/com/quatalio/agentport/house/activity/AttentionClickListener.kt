/*
 * Sends the follow or unfollow request for the current property when its propertyAttention
 * privilege allows it, and uses AttentionCallback to update the screen.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter

internal class AttentionClickListener(private val activity: HouseDetailActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.run {
            // propertyDetailBean is lateinit; ignore clicks until the detail has loaded
            if (runCatching { propertyDetailBean }.isSuccess) {
                // Any privilege value other than 1 shows the text sent with the privilege.
                if (propertyDetailBean.data.privilege.propertyAttention.value == 1) {
                    // The action code is 1 when isAttention is 0 and 2 otherwise, which matches
                    // the flip that AttentionCallback makes.
                    GetPropertyListPresenter().httpSetPropertyAttention(this, propertyDetailBean.data.propertyCode,
                            if (propertyDetailBean.data.isAttention != 0) 2 else 1, AttentionCallback(activity))
                } else {
                    ToastUtils.showShort(propertyDetailBean.data.privilege.propertyAttention.text)
                }

            }
        }
    }

}
