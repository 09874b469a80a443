package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils
import io.dcloud.uniplugin.fk.VideoFangKanActivity

/**
 * These extra keys are read back by VideoFangKanActivity; renaming one breaks that lookup.
 */
const val PropertyCode = "PropertyCode"
const val StateType = "StateType"
const val VRSubType = 11;
const val VideoSubType = 12


/**
 * Both entries open the plug-in's video survey screen, which reads the property as FkHouseInfo JSON
 * under "HouseDetailStr".
 *
 * Every argument has a default, so a caller can pass only the context; the result returns under
 * request code `code`, which defaults to 1.
 */
fun JumpVideoFangKanActivity(context: Activity, propertyCode:Int = 0, explorationCode: Int = 0,
                             stateType:Int =1, detail:PropertyDetailResultBean.Data = PropertyDetailResultBean.Data(), code:Int=1) {
    val intent = Intent(context, VideoFangKanActivity::class.java)
    intent.putExtra("ExplorationCode", explorationCode)
    intent.putExtra(PropertyCode, propertyCode)
    intent.putExtra(StateType, stateType)
    intent.putExtra("HouseDetailStr", detail.toFkHouseInfoJson())
    BaseAndUtils.startActivityForResult(context, intent, code)
}

/**
 * Always starts with request code 0. Note that the "isModify" key starts in lower case, unlike the
 * other keys.
 */
fun jumpVideoOrderFangKanActivity(
activity: Activity,
explorationOrderCode: Int,
fkEmpCode: Int,
fkDepartCode: Int,
propertyCode: Int,
detailBean: PropertyDetailResultBean.Data,
isOrder: Boolean = true,
isReUpload: Boolean = false

) {
    val intent = Intent(activity, VideoFangKanActivity::class.java)
    intent.putExtra("ExplorationCode", explorationOrderCode)
    intent.putExtra(PropertyCode, propertyCode)
    intent.putExtra("HouseDetailStr", detailBean.toFkHouseInfoJson())
    intent.putExtra("FKEmpCode", fkEmpCode)
    intent.putExtra("FKDepartCode", fkDepartCode)
    intent.putExtra("IsOrder", isOrder)
    intent.putExtra("isModify", isReUpload)

    BaseAndUtils.startActivityForResult(activity, intent, 0)
}
