package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Intent

import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * 客户足迹
 */
fun newCustomerFootprintAnalysisInstance(activity:Activity,telStr: String,trade:Int) {
    // These extra keys must match what CustomerFootprintAnalysisActivity reads. Trade 3 opens the
    // rental page.
    val home_2_footprint_analysis_Intent = Intent(activity, CustomerFootprintAnalysisActivity::class.java)
    home_2_footprint_analysis_Intent.putExtra("telStr", telStr)
    home_2_footprint_analysis_Intent.putExtra("trade", trade)
    BaseAndUtils.JumpActivity(activity, home_2_footprint_analysis_Intent)
}
