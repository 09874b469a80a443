/*
 * Shows a finished owner visit on the visit layout, filled from five Intent extras. initVariables
 * hides the current time, the rules and the sign-in address row. It shows both sign-in state
 * icons, each next to the time passed in for it. It then turns the close button into a return
 * button: this finishes open HouseDetailActivity instances, opens a new detail page for the
 * property code and closes this screen. startOwnerVisitFinishActivity writes the extras under the
 * same keys that initVariables reads.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import android.content.Intent

class OwnerVisitFinishActivity : BaseAndActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_owner_visit
    }
    override fun initVariables(savedInstanceState: Bundle?) {
        // The string extras may be null; string concatenation then writes the literal text "null"
        // into the labels below.
        val propertyNo = intent.getStringExtra("PropertyNo")
        val buildingName = intent.getStringExtra("BuildingName")
        val startTime = intent.getStringExtra("StartTime")
        val endTime = intent.getStringExtra("EndTime")
        // A missing PropertyCode falls back to 0, and that 0 is what the return button later
        // passes to newHouseDetailInstance.
        val propertyCode = intent.getIntExtra("PropertyCode",0)

        setTittile("业主面访")
        findViewById<TextView>(R.id.tvCurrentTime)?.visibility = View.GONE
        findViewById<TextView>(R.id.tvVisitRules)?.visibility = View.GONE
        // This same button is relabelled and recoloured below, so here it becomes a return action
        // rather than a close action.
        findViewById<QMUIRoundButton>(R.id.btnCloseVisit)?.visibility = View.VISIBLE

        findViewById<TextView>(R.id.tvVisitState)?.text = "已完成"
        (findViewById<QMUIRoundButton>(R.id.btnCloseVisit)?.getBackground() as QMUIRoundButtonDrawable).setBgData(
            ContextCompat.getColorStateList(
                this,
                R.color.maincolor
            )
        )
        findViewById<QMUIRoundButton>(R.id.btnCloseVisit)?.text = "返回至房源详情页"
        findViewById<QMUIRoundButton>(R.id.btnCloseVisit)?.setTextColor(resources.getColor(R.color.white))
        findViewById<LinearLayout>(R.id.llSiginAddress)?.visibility = View.GONE
        findViewById<TextView>(R.id.tvPropertyNo)?.text = "房源编号：" + propertyNo
        findViewById<TextView>(R.id.tvBuildingName)?.text = "楼盘名称：" + buildingName

        findViewById<ImageView>(R.id.ivStartSignInState)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvStartSignInState)?.text = startTime + "  " + "已签到"
        findViewById<ImageView>(R.id.ivEndSignInState)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvEndSignInState)?.text = endTime + "  " + "已结束"
        findViewById<QMUIRoundButton>(R.id.btnCloseVisit)?.setOnClickListener {
            // Finishing the existing detail activities before starting a new one leaves a single
            // fresh detail page for propertyCode, opened with null as its second argument.
            ActivityUtils.finishActivity(HouseDetailActivity::class.java)
            newHouseDetailInstance(this, null, propertyCode)
            finish()
        }
    }
}

/**
 * 业主面访完成
 */
fun startOwnerVisitFinishActivity(
    propertyNo: String,
    buildingName: String,
    startTime: String,
    endTime: String,
    propertyCode: Int
) {
    // The top activity is used as the Intent context, so callers need no Context of their own.
    val intent = Intent(ActivityUtils.getTopActivity(), OwnerVisitFinishActivity::class.java)
    intent.putExtra("PropertyCode",propertyCode)
    intent.putExtra("PropertyNo",propertyNo)
    intent.putExtra("BuildingName",buildingName)
    intent.putExtra("StartTime",startTime)
    intent.putExtra("EndTime",endTime)
    ActivityUtils.startActivity(intent)
}
