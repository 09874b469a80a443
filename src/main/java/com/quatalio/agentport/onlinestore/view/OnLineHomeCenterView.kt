/*
 * Inflates the store home's shortcut row and opens each entry's screen on click. The card and
 * poster entries hand their launch as a block to PermissionConsts.isFlagNextToast with a string
 * key, so whether they open depends on that check; the other entries start directly.
 * setRedMarketTaskFlag drives the badge on the marketing-task entry.
 */
package com.quatalio.agentport.onlinestore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.house.activity.startLookHouseActivity
import com.quatalio.agentport.index.activity.VCardActivity
import com.quatalio.agentport.index.activity.newMarketWebViewInstance
import com.quatalio.agentport.network.approval.SApproval
import com.quatalio.agentport.onlinestore.activity.MarketDataActivity
import com.quatalio.agentport.onlinestore.activity.MarketTaskActivity
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class OnLineHomeCenterView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_online_home_center, this, true)
        findViewById<LinearLayout>(R.id.llLookHouse).setOnClickListener {
            startLookHouseActivity()
        }
        findViewById<ConstraintLayout>(R.id.llMarketingTask).setOnClickListener {
            ActivityUtils.startActivity(MarketTaskActivity::class.java)
        }
        findViewById<LinearLayout>(R.id.llMarketingData).setOnClickListener {
            ActivityUtils.startActivity(MarketDataActivity::class.java)
        }
        findViewById<LinearLayout>(R.id.llMarketingCard).setOnClickListener {
            PermissionConsts.isFlagNextToast("sy-card") {
                ActivityUtils.startActivity(VCardActivity::class.java)
            }
        }
        findViewById<LinearLayout>(R.id.llMarketingPoster).setOnClickListener {
            PermissionConsts.isFlagNextToast("sy-market") {
                // Launched from the top activity rather than from this view's context, with the
                // value returned by SApproval.getMarkrtIndex().
                newMarketWebViewInstance(ActivityUtils.getTopActivity(), SApproval.getMarkrtIndex())
            }
        }
    }

    fun setRedMarketTaskFlag(taskFlag: Int) {
        // A count above zero shows the badge with the number, for example 4 shows "4". Zero or a
        // negative count hides the badge with GONE, so it takes up no space.
        if (taskFlag > 0) {
            findViewById<QMUIRoundButton>(R.id.redMarketTaskFlag).visibility = VISIBLE
            findViewById<QMUIRoundButton>(R.id.redMarketTaskFlag).text = taskFlag.toString()
        } else
            findViewById<QMUIRoundButton>(R.id.redMarketTaskFlag).visibility = GONE
    }

}
