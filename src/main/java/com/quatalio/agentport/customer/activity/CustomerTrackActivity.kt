/*
 * Shows a customer's browsing footprint inside an embedded fragment. Setup looks up the
 * FindHouseTrackFragment declared in the layout and then requests the inquiry's time axis with the
 * code taken from the intent. A progress dialog is shown while the request runs. The reply is
 * parsed into TellCustomerDetailsDto, and its track list goes to the fragment.
 * startCustomerTrackActivity opens the screen from the current top activity and passes the code
 * along.
 */
package com.quatalio.agentport.customer.activity

import android.os.Bundle

import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.index.bean.TellCustomerDetailsDto
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.onlinestore.fragment.FindHouseTrackFragment
import com.quatalio.baselibrary.utils.GsonUtils
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

class CustomerTrackActivity : BaseAndActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_customer_track
    }

    var findHouseTrackFragment:FindHouseTrackFragment? = null

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("客户足迹")
        // The fragment must be found before the request starts so the callback has a target; the
        // cast throws if this id holds a different type.
        findHouseTrackFragment = supportFragmentManager.findFragmentById(R.id.findHouseTrackFragment) as FindHouseTrackFragment
        // The extra key here is lowercase "inquiryCode", which differs from the key used by
        // CustomerScheduleActivity.
        httpFindHouseTrack(intent.getStringExtra("inquiryCode").toStr())
    }

    private fun httpFindHouseTrack(inquiryCode: String) {
        // Only the success path is overridden, and the progress callback ties its dialog to this
        // activity for the length of the call.
        HttpMarket.httpGetJustCodeBrowsTimeAxis(inquiryCode,1000,object : BaseProgressCallBack<String>(BaseIProgressDialog(this@CustomerTrackActivity)){
            override fun onSuccessTwo(result: String) {
                val data = GsonUtils.toBean(result, TellCustomerDetailsDto::class.java).data
                val finHouseTrackList = data.finHouseTrackList
                // The safe call drops the list if the fragment reference is null.
                findHouseTrackFragment?.setListData(finHouseTrackList)
            }
        })
    }
}

fun startCustomerTrackActivity(inquiryCode: String) {
    // Using the top activity as the context lets callers start this screen without holding an
    // activity reference.
    val intent = Intent(ActivityUtils.getTopActivity(), CustomerTrackActivity::class.java)
    intent.putExtra("inquiryCode", inquiryCode)
    ActivityUtils.startActivity(intent)
}
