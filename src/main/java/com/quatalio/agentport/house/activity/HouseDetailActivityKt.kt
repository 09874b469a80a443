@file:JvmName("HouseDetailActivityKt")

package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import com.blankj.utilcode.util.Utils
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * These keys must match the keys read on the receiving side, or the extras arrive missing.
 */
const val HouseDetailJumpBean = "HouseDetailJumpBean"
const val HouseDetailJumpCode = "HouseDetailJumpCode"
const val HouseDetailJumpPrivate = "HouseDetailJumpPrivate"
const val HouseDetailJumpID = "HouseDetailJumpID"

/**
 * 启动房源详情页，分从 Activity 启动和从 Fragment 启动，
 * 其中 Fragment 的方法最终也是通过 Activity 的方法来启动
 */
fun newHouseDetailInstance(
    activity: Activity,
    imageView: ImageView?,
    code: Int = 0,
    jumpPrivate: Int = -1,
    propertyID: String = "",
    listBean: AboutBeltListHouseResultBean? = null,
    flag: Boolean = false,
    requestCode: Int = 1001,
    isSharePool: Int = 0,
    openShare: Boolean = false
) {
    // requestCode defaults to 1001; callers matching results must use the same code.
    val intent = Intent(activity, HouseDetailActivity::class.java)
    intent.putExtra(HouseDetailJumpCode, code)
    intent.putExtra(HouseDetailJumpPrivate, jumpPrivate)
    intent.putExtra(HouseDetailJumpID, propertyID)
    // A null listBean is still put, under the same key.
    intent.putExtra("AboutBeltListHouseResultBean", listBean)
    intent.putExtra("FromCoerce", flag)
    intent.putExtra("IsSharePool", isSharePool)
    intent.putExtra("OpenShare", openShare)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}

/**
 * 从列表启动房源详情页，带共享元素转场动画
 */
fun newHouseDetailInstanceList(
    activity: Activity?,
    imageView: ImageView,
    code: Int,
    jumpPrivate: Int = 0,
    propertyID: String = "",
    listBean: AboutBeltListHouseResultBean? = null,
    isSharePool: Int = 0
) {
    val intent = Intent(activity, HouseDetailActivity::class.java)
    intent.putExtra(HouseDetailJumpCode, code)
    intent.putExtra(HouseDetailJumpPrivate, jumpPrivate)
    intent.putExtra(HouseDetailJumpID, propertyID)
    intent.putExtra("AboutBeltListHouseResultBean", listBean)
    intent.putExtra("IsSharePool", isSharePool)
    // Null when listBean is null, so the target gets no list image.
    intent.putExtra("listImageUrl", listBean?.titleImgUrl)
    // The shared element transition needs the target view to carry the same transition name as
    // this string resource.
    BaseAndUtils.JumpShareViewActivity(
        intent,
        activity,
        imageView,
        Utils.getApp().resources.getString(R.string.transition_movie_img)
    )
}

fun newHouseDetailInstance(
    fragment: BaseFragment,
    imageView: ImageView?,
    code: Int,
    jumpPrivate: Int,
    propertyID: String = "",
    listBean: AboutBeltListHouseResultBean? = null,
    flag: Boolean = false
) {
    // Does nothing if the fragment has no activity. isSharePool, openShare and requestCode fall
    // back to their defaults here.
    fragment.lifecycleActivity?.let {
        newHouseDetailInstance(
            it, imageView, code, jumpPrivate, propertyID, listBean, flag
        )
    }
}
