/*
 * Shows the agent header of the online store: avatar, name, daily and monthly visitor and follow
 * counts, two badges and a rotating notification strip. setAgentInfo fills the header from a
 * StoreAgentInfo. setNotificationData feeds the VerticalViewFlipper, and clicking one of its items
 * can open a house detail screen. The two text links at the top open the visitor log and the
 * delegated-call screens.
 */
package com.quatalio.agentport.onlinestore.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.index.activity.TellCustomerActivity
import com.quatalio.agentport.onlinestore.activity.VisitorLogActivity
import com.quatalio.agentport.onlinestore.bean.NotificationBean
import com.quatalio.agentport.onlinestore.bean.StoreAgentInfo
import com.quatalio.agentport.utils.showViewRed
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class OnLineHomeTopView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_online_home_top, this, true)

        findViewById<TextView>(R.id.tvVisitRecord).setOnClickListener {
            ActivityUtils.startActivity(VisitorLogActivity::class.java)
        }
        findViewById<TextView>(R.id.tvDelegatedCall).setOnClickListener {
            ActivityUtils.startActivity(TellCustomerActivity::class.java)
        }
    }

    fun setAgentInfo(data: StoreAgentInfo) {
        // Loads headImg into the round avatar, passing agent_default_icon as the default image
        // resource.
        GlideUtils.showNormalImage(
            data.headImg,
            findViewById<QMUIRadiusImageView>(R.id.ivOnLineHead),
            R.mipmap.agent_default_icon
        )
        // The label is the department and the name joined by a hyphen; for example, departName A
        // and name B give "A-B".
        findViewById<TextView>(R.id.tvAgentName).text = "${data.departName}-${data.name}"
        findViewById<TextView>(R.id.tvOnLineVisitorNum).text = data.dayLockNum.toString()
        findViewById<TextView>(R.id.tvOnLineAttentionNum).text = data.dayFollowsNum.toString()
        findViewById<TextView>(R.id.tvMonthVisitorNum).text = data.monthLockNum.toString()
        findViewById<TextView>(R.id.tvMonthAttentionNum).text = data.monthFollowsNum.toString()

        // lookCount and mobileCount drive the visitor and call badges through showViewRed.
        findViewById<QMUIRoundButton>(R.id.redVisitorFlag).showViewRed(data.lookCount)
        findViewById<QMUIRoundButton>(R.id.redCallFlag).showViewRed(data.mobileCount)
    }

    fun setNotificationData(list: MutableList<NotificationBean>) {
        // An empty list hides the whole notification container. A non-empty list shows it and
        // rebuilds the flipper's items.
        if (list.isNotEmpty()) {
            findViewById<QMUIRoundLinearLayout>(R.id.llNotification).visibility = VISIBLE
            findViewById<VerticalViewFlipper>(R.id.ctsNotification).bindData(list) {
                // Only shareType 0 items open HouseDetailActivity, passing houseSysCode under the
                // HouseDetailJumpID extra. Clicks on other items do nothing, which matches the
                // flipper hiding their arrow.
                if (it.shareType == 0) {
                    val intent = Intent(context, HouseDetailActivity::class.java)
                    intent.putExtra("HouseDetailJumpID", it.houseSysCode)
                    ActivityUtils.startActivity(intent)
                }
            }
        } else
            findViewById<QMUIRoundLinearLayout>(R.id.llNotification).visibility = GONE
    }

}
