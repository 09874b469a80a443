package com.quatalio.agentport.onlinestore.activity

import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.index.bean.RelationshipUserInfo
import com.quatalio.agentport.onlinestore.bean.VisitorCustomer
import android.content.Intent

/**
 * Extra keys must match those read in VisitorRelationActivity; the screen is launched from
 * whichever activity is on top.
 */
fun startVisitorRelationActivity(visitorRelation: RelationshipUserInfo,centerInfo: VisitorCustomer) {
    var intent = Intent(ActivityUtils.getTopActivity(), VisitorRelationActivity::class.java)
    intent.putExtra("RelationshipUserInfo",visitorRelation)
    intent.putExtra("CenterInfo",centerInfo)
    ActivityUtils.startActivity(intent)
}
