/*
 * Shows a visitor's relationship chain. startVisitorRelationActivity puts a RelationshipUserInfo
 * and a center VisitorCustomer into an Intent under fixed keys. The activity reads them back under
 * the same keys and hands them to an ArcViewGroup, so the two sets of keys must stay identical.
 */
package com.quatalio.agentport.onlinestore.activity

import android.os.Bundle
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.view.ArcViewGroup
import com.quatalio.agentport.index.bean.RelationshipUserInfo
import com.quatalio.agentport.onlinestore.bean.VisitorCustomer
import com.blankj.utilcode.util.ActivityUtils
import android.content.Intent

class VisitorRelationActivity : BaseAndActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_relation
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("访客关系链")
        // Both unchecked casts throw if the extra is missing or has another type, so open this
        // screen through startVisitorRelationActivity, which supplies both extras.
        val visitorRelation=intent.getSerializableExtra("RelationshipUserInfo") as RelationshipUserInfo
        val centerInfo=intent.getSerializableExtra("CenterInfo") as VisitorCustomer
        // The arguments go in the order forwardToHim, center, forwardByHim.
        findViewById<ArcViewGroup>(R.id.arcImageLayout).setData(visitorRelation.forwardToHim, centerInfo,visitorRelation.forwardByHim)
    }

}

fun startVisitorRelationActivity(visitorRelation: RelationshipUserInfo,centerInfo: VisitorCustomer) {
    // The Intent is built from the current top activity, so some activity must be on screen when
    // this is called.
    var intent = Intent(ActivityUtils.getTopActivity(), VisitorRelationActivity::class.java)
    intent.putExtra("RelationshipUserInfo",visitorRelation)
    intent.putExtra("CenterInfo",centerInfo)
    ActivityUtils.startActivity(intent)
}
