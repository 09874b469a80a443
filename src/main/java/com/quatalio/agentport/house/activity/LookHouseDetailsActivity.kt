/*
 * Shows one viewing sheet: its theme text and its houses, listed by SelectHouseAdapter in Details
 * mode. The id arrives as the "LookHouseId" extra, is used for the detail request, and is reused
 * by the share button. startLookHouseDetailsActivity builds that intent from the top activity.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.LookHouseAction
import com.quatalio.agentport.house.adapter.SelectHouseAdapter
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.onlinestore.fragment.LookHouseShareDialogFragment
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**看房单详情*/
class LookHouseDetailsActivity : BaseAndActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_look_house_details
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("看房单详情")
        findViewById<RecyclerView>(R.id.rvDetailsHouse).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvDetailsHouse).adapter = mAdapter
        // Without the extra the id is 0, and the request is still made with it.
        val lookHouseId = intent.getIntExtra("LookHouseId", 0)
        httpGetLookRoomBillInfo(lookHouseId)

        findViewById<Button>(R.id.btnShare).setOnClickListener {
            LookHouseShareDialogFragment(lookHouseId).show()
        }
    }

    val mAdapter = SelectHouseAdapter(LookHouseAction.Details)
    /**查询看房单详情*/
    private fun httpGetLookRoomBillInfo(id: Int) {
        // The callback sets the theme and replaces the adapter rows with houseList.
        HttpMarket.httpGetLookRoomBillInfo(id) {
            findViewById<TextView>(R.id.tvTheme).text = it.theme
            mAdapter.setNewData(it.houseList)
        }
    }
}

/**看房单详情*/
fun startLookHouseDetailsActivity(id: Int) {
    // The same top activity serves as the intent's context and as the starter.
    val intent = Intent(ActivityUtils.getTopActivity(), LookHouseDetailsActivity::class.java)
    intent.putExtra("LookHouseId", id)
    ActivityUtils.startActivity(ActivityUtils.getTopActivity(), intent)
}
