package io.dcloud.uniplugin.fk

import android.app.Activity
import android.content.Intent

const val IsPicPhoto = "IsPicPhoto"
const val IsOrder = "IsOrder"
/**
 * The key string is "isModification" in lower case, unlike the constant's name. Readers must use
 * the constant, not a literal.
 */
const val IsModification = "isModification"
//fangKanDetails!!.status=-1（可以有修改修改图片、。。）0修改1申诉2重传打回
const val ExplorationCode = "ExplorationCode"


const val FANGKANG_CODE = 2
const val FANGKANG_HOUSETYPE_CODE = 3
const val FANGKANG_ALL_CODE = 1
/**
 * Callers match results with this code. AddFangKanRequestCallback sets RESULT_OK after a
 * successful submit.
 */
const val FangKangRequestCode=2019
const val BigImageRequestCode=4

/**
 * 包含图片房勘的修改和图片房勘的申诉
 * @isPic=true是能否拍照
 * */
fun jumpDragEditFangKanActivity(activity: Activity, explorationCode: Int,isModification:Boolean=false,isPic:Boolean=true) {
    val intent = Intent(activity, DragEditFangKanActivity::class.java)
    intent.putExtra(ExplorationCode, explorationCode)
    intent.putExtra(IsModification,isModification)
    intent.putExtra(IsPicPhoto,isPic)
    activity.startActivityForResult(intent, FangKangRequestCode)
}

/**
 * This overload sends no ExplorationCode. It passes the house info as a JSON string under
 * "detailBean".
 */
fun jumpDragEditFangKanActivity(activity: Activity, detailBeanStr: String,isPic:Boolean=true) {
    val intent = Intent(activity, DragEditFangKanActivity::class.java)
    //房屋信息
    intent.putExtra("detailBean", detailBeanStr)
    intent.putExtra("IsPicPhoto",isPic)
    activity.startActivityForResult(intent, FangKangRequestCode)
}


/**
 * 待实地
 * @empCode 主拍员工code
 * @department 主拍部门id
 * @isOrder 是否可以修改预约单
 * @isPic 是否可以拍摄房勘
 *@imageType 部分资产防砍用，如果传了不为空，externalImageType=9的资产防砍必传
 *
 * */
fun jumpOrderFangKanActivity(
    activity: Activity, explorationOrderCode: Int,
    empCode: Int,
    department: Int,
    detailBeanStr: String,
    isOrder: Boolean = true,
    isPic: Boolean = true,
    imageType:Int=0
) {
    val intent = Intent(activity, DragEditFangKanActivity::class.java)
    //防砍预约单编号
    intent.putExtra(ExplorationCode, explorationOrderCode)
    //房屋信息
    intent.putExtra("detailBean", detailBeanStr)
    //主拍员工id
    intent.putExtra("FKEmpCode",empCode)
    //主拍部门id
    intent.putExtra("FKDepartCode", department)
    //如果传了不为空，externalImageType=9的资产防砍必传
    intent.putExtra("FKOrderImageType", imageType)

    //是否可以修改预约单，添加自定义防砍,可修改true
    intent.putExtra(IsOrder, isOrder)
    //是否可以拍摄房勘
    intent.putExtra(IsPicPhoto,isPic)
    // The request code here is 0, not FangKangRequestCode, so the caller must check for 0 in its
    // result handling.
    activity.startActivityForResult(intent, 0)
}
