package com.quatalio.agentport.customer.activity

import android.content.Intent
import android.os.Bundle
import com.quatalio.agentport.network.sinquiry.resultbean.AboutToSeeInfoResultBean
import com.quatalio.baselibrary.base.BaseActivity

/**
 * Opens the reschedule screen for a result. The caller receives RESULT_OK under `code` once the
 * change is saved.
 */
fun newCustomerAboutSeeModifyInstance(activity: BaseActivity, aboutToSeeInfoResultBean: AboutToSeeInfoResultBean.Data,
    code: Int) {
    val nIntent = Intent(activity, CustomerAboutSeeModifyActivity::class.java)
    nIntent.putExtras(Bundle().apply {
        putSerializable(AboutToSeeInfoResultBeanRequestBean, aboutToSeeInfoResultBean)
    })
    activity.startActivityForResult(nIntent, code)
}

/**
 * Must match the key used with getSerializableExtra in CustomerAboutSeeModifyActivity.
 */
const val AboutToSeeInfoResultBeanRequestBean = "aboutToSeeInfoResultBean"
