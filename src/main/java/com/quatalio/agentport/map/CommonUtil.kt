/*
 * Holds shared filter and search state for map house hunting, and plays the show and hide
 * animations for filter panels.
 */
package com.quatalio.agentport.map

import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import com.blankj.utilcode.util.Utils
import com.quatalio.agentport.R
import com.zhouyou.http.model.HttpParams

object CommonUtil {



    //重置过滤条件的类型
    var typeBean = ScreenHouseTypeBean()
    //重置更多选项的类型
    var moreBean= ScreenMoreBean()
    //地图找房的搜索集
    var MapHouseHttpParams= HttpParams()


    /**
     *   筛选框显示和隐藏动画
     *   @param isGone true 隐藏     false 显示
     */
    fun anminVisible(view: View, isGone: Boolean) {

        // Hiding runs only when the view is visible, but showing always replays the enter
        // animation, even on a view that is already visible. The cast needs each anim resource to
        // have a set as its root.
        if (isGone) {
            if (view.visibility == View.VISIBLE) {
                val dismissAnimSet = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.anim_dialog_out) as AnimationSet
                view.startAnimation(dismissAnimSet)
                view.visibility = View.GONE
            }
        } else {
            val dismissAnimSet = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.anim_dialog_in) as AnimationSet
            view.startAnimation(dismissAnimSet)
            view.visibility = View.VISIBLE
        }

    }

}
