package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * 调价记录
 */
fun startReadjustPricesActivity(listStr: String, trade: Int) {
    // listStr must be a JSON array of PropertyRecordPriceChange, as ReadjustPricesActivity parses
    // it.
    val intent = Intent(ActivityUtils.getTopActivity(), ReadjustPricesActivity::class.java)
    intent.putExtra("PropertyRecordPriceChange",listStr)
    intent.putExtra("Trade",trade)
    ActivityUtils.getTopActivity().startActivity(intent)
}
