package io.dcloud.uniplugin.fk

import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils

const val VRSubType = 11//VR直播看房任务
const val VideoSubType = 12//自拍实景视频看房任务
/**
 * These key names are repeated as literals in the putExtra calls below; a rename must change both.
 */
const val StateType = "StateType"
const val HouseDetailStr = "HouseDetailStr"
const val PropertyCode = "PropertyCode"
/**
 * Starts from the current top activity, which gets the result under request code `code`.
 */
fun JumpVideoFangKanActivity(
    propertyCode: Int = 0,
    explorationCode: Int = 0,
    stateType: Int = 1,
    houseDetailStr: String,
    code: Int = 1
) {
    ActivityUtils.getTopActivity().startActivityForResult(Intent(
        ActivityUtils.getTopActivity(),
        VideoFangKanActivity::class.java
    ).apply {
        putExtra("ExplorationCode", explorationCode)
        putExtra("PropertyCode", propertyCode)
        putExtra("StateType", stateType)
        putExtra("HouseDetailStr", houseDetailStr)
    }, code)
}

fun jumpVideoOrderFangKanActivity(
    explorationOrderCode: Int,
    fkEmpCode: Int,
    fkDepartCode: Int,
    propertyCode: Int,
    houseDetailStr: String,
    isOrder: Boolean = true,
    isModify: Boolean = false
) {
    ActivityUtils.getTopActivity()
        .startActivityForResult(Intent(
            ActivityUtils.getTopActivity(),
            VideoFangKanActivity::class.java
        ).apply {
            // The order code travels under the "ExplorationCode" key, no StateType is sent, and
            // the request code is always 0.
            putExtra("ExplorationCode", explorationOrderCode)
            putExtra("PropertyCode", propertyCode)
            putExtra("HouseDetailStr", houseDetailStr)
            putExtra("FKEmpCode", fkEmpCode)
            putExtra("FKDepartCode", fkDepartCode)
            putExtra("IsOrder", isOrder)
            putExtra("isModify", isModify)
        }, 0)
}
