/*
 * Shows price-change records that arrive as one JSON string extra. The launcher passes the raw
 * JSON together with a trade int. initVariables gives the adapter the trade value, then parses the
 * JSON into an array of PropertyRecordPriceChange. That array becomes the adapter's data.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.ReadjustPricesAdapter
import com.quatalio.agentport.network.sproperty.resultbean.ProDetailResultBean
import com.quatalio.baselibrary.utils.GsonUtils
import kotlinx.android.synthetic.main.activity_readjust_prices.*
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * 调价记录
 */
class ReadjustPricesActivity : BaseAndActivity() {
    override fun getLayoutId(): Int = R.layout.activity_readjust_prices
    var mAdapter = ReadjustPricesAdapter()
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("调价记录")

        rvReadjustPrices.layoutManager = LinearLayoutManager(this)
        rvReadjustPrices.adapter = mAdapter
        // Trade falls back to 2 when the extra is absent, and it is set on the adapter before
        // setNewData supplies the rows.
        var trade = intent.getIntExtra("Trade",2)
        mAdapter.trade = trade
        val PropertyRecordPriceChangeList = GsonUtils.parseJsonArrayWithGson(intent.getStringExtra("PropertyRecordPriceChange"),
                                                    Array<ProDetailResultBean.Data.PropertyRecordPriceChange>::class.java)
        mAdapter.setNewData(PropertyRecordPriceChangeList)
    }
}

/**
 * 调价记录
 */
fun startReadjustPricesActivity(listStr: String, trade: Int) {
    val intent = Intent(ActivityUtils.getTopActivity(), ReadjustPricesActivity::class.java)
    intent.putExtra("PropertyRecordPriceChange",listStr)
    intent.putExtra("Trade",trade)
    // The activity is started through the top activity itself rather than through
    // ActivityUtils.startActivity.
    ActivityUtils.getTopActivity().startActivity(intent)
}
