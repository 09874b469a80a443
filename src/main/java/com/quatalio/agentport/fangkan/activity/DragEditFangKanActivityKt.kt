package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils
import java.io.Serializable

/**
 * @Description:     编辑房勘图片拖动controller层扩展
 */

const val FANGKANG_CODE = 2
/**
 * The picture menu passes 1, 2 and 3 as literals, so these values must stay in step with it.
 */
const val FANGKANG_ALL_CODE = 1
const val FANGKANG_HOUSETYPE_CODE = 3
const val BigImageRequestCode = 4
const val FangKangRequestCode = 2019
/**
 * Extra keys; the receiving activity must read them with the same strings.
 */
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
    // The result returns under FangKangRequestCode, 2019.
    activity.startActivityForResult(intent, FangKangRequestCode)
}

/**
 * 按房源详情跳转编辑房勘图片
 */
fun jumpDragEditFangKanActivity(activity: BaseAndActivity, detailBean: PropertyDetailResultBean.Data, isPic: Boolean = true) {
    val intent = Intent(activity, DragEditFangKanActivity::class.java)
    // The cast selects the Serializable overload of putExtra.
    intent.putExtra("detailBean", detailBean as Serializable)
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
    isPic: Boolean = true,
    imageType:Int =0
) {
    val intent = Intent(activity, DragEditFangKanActivity::class.java)
    intent.putExtra(ExplorationCode, explorationOrderCode)
    intent.putExtra("detailBean", detailBean as Serializable)
    intent.putExtra("FKEmpCode", empCode)
    intent.putExtra("FKDepartCode", departCode)
    intent.putExtra("FKOrderImageType", imageType)
    intent.putExtra(IsOrder, isOrder)
    intent.putExtra(IsPicPhoto, isPic)
    // This entry uses request code 0, not FangKangRequestCode, so the caller must handle the
    // result under 0.
    BaseAndUtils.startActivityForResult(activity, intent, 0)
}
