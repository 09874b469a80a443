/*
 * Builds the Intents that open DragEditFangKanActivity in three ways: by exploration code, from a
 * property detail, or for an ordered survey. All three share the extra keys declared as constants
 * here. Both jumpDragEditFangKanActivity overloads start the page for a result with
 * FangKangRequestCode (2019), so the caller's onActivityResult has to match that value.
 * jumpOrderFangKanActivity goes through BaseAndUtils with request code 0 instead. Property data
 * never travels as the full Data object; it is reduced to an FkHouseInfo and sent as a JSON string
 * under "detailBean".
 */
package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils
import com.quatalio.baselibrary.utils.GsonUtils
import io.dcloud.uniplugin.fk.DragEditFangKanActivity
import io.dcloud.uniplugin.fk.FkHouseInfo

/**
 * @Description:     编辑房勘图片拖动controller层扩展
 */

const val FANGKANG_CODE = 2
const val FANGKANG_ALL_CODE = 1
const val FANGKANG_HOUSETYPE_CODE = 3
const val BigImageRequestCode = 4
/**
 * This is the request code the two jumpDragEditFangKanActivity overloads pass to
 * startActivityForResult.
 */
const val FangKangRequestCode = 2019
const val ExplorationCode = "ExplorationCode"
const val IsModification = "isModification"
const val IsPicPhoto = "IsPicPhoto"
const val IsOrder = "IsOrder"

/**
 * 按房勘编号跳转编辑房勘图片
 */
fun jumpDragEditFangKanActivity(
    activity: BaseAndActivity,
    explorationCode: Int,
    isModification: Boolean = false,
    isPic: Boolean = true
) {
    val intent = Intent(activity, DragEditFangKanActivity::class.java)
    intent.putExtra(ExplorationCode, explorationCode)
    intent.putExtra(IsModification, isModification)
    intent.putExtra(IsPicPhoto, isPic)
    activity.startActivityForResult(intent, FangKangRequestCode)
}

/**
 * 按房源详情跳转编辑房勘图片
 */
fun jumpDragEditFangKanActivity(activity: BaseAndActivity, detailBean: PropertyDetailResultBean.Data, isPic: Boolean = true) {
    val intent = Intent(activity, DragEditFangKanActivity::class.java)
    // Only the eleven fields copied in toFkHouseInfoJson reach the page, and they arrive as a
    // String extra, not as a parcelable.
    intent.putExtra("detailBean", detailBean.toFkHouseInfoJson())
    intent.putExtra(IsPicPhoto, isPic)
    activity.startActivityForResult(intent, FangKangRequestCode)
}

/**
 * 预约房勘跳转进入
 */
fun jumpOrderFangKanActivity(
    activity: Activity, explorationOrderCode: Int, empCode: Int,
    departCode: Int,
    detailBean: PropertyDetailResultBean.Data,
    isOrder: Boolean = true,
    uploadLibrary: Boolean = true,
    isReUpload:Int =0
) {
    val intent = Intent(activity, DragEditFangKanActivity::class.java)
    intent.putExtra(ExplorationCode, explorationOrderCode)
    intent.putExtra("detailBean", detailBean.toFkHouseInfoJson())
    // The order extras "FKEmpCode" and "FKDepartCode" are plain string keys, not shared constants,
    // so the receiver must read exactly these spellings.
    intent.putExtra("FKEmpCode", empCode)
    intent.putExtra("FKDepartCode", departCode)
    // 2 re-uploads (modifies) the order's existing survey; the gallery opens when uploadLibrary is
    // true, the camera otherwise.
    intent.putExtra("FKOrderImageType", isReUpload)
    intent.putExtra(IsOrder, isOrder)
    intent.putExtra(IsPicPhoto, uploadLibrary)
    // The request code is 0, not FangKangRequestCode, so a result handler that checks for 2019
    // will not see this launch. Here activity is a plain Activity, not a BaseAndActivity.
    BaseAndUtils.startActivityForResult(activity, intent, 0)
}

/**
 * 编辑房勘页按 FkHouseInfo 读取传入的房源（"detailBean" 为其 JSON）：房源介绍、房勘类型和楼盘都取自这里
 */
internal fun PropertyDetailResultBean.Data.toFkHouseInfoJson(): String = GsonUtils.toJson(
    FkHouseInfo(
        buildingName = buildingName, purposeName = purposeName, countF = countF, countT = countT,
        countW = countW, mJ = mJ, mJUnit = mJUnit, purpose = purpose, trade = trade,
        propertyCode = propertyCode, buildingCode = buildingCode
    )
)
