/*
 * Builds placeholder views for list screens. The no-data and no-permission overloads pass their
 * arguments straight to the plugin's EmptyViewUtils, so host and plugin pages look the same; the
 * error, loading and footer views inflate app layouts here. The overloads that take a nullable
 * Activity return null when none is given.
 */
package com.quatalio.agentport.utils

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.quatalio.agentport.R

/**
 * 列表空状态视图：无数据、无权限、加载中、加载失败、底部文字
 * 无数据/无权限与插件共用 io.dcloud.uniplugin.EmptyViewUtils 的同一套布局
 */
object EmptyViewUtils {

    fun getNoDataView(activity: Activity): View =
        io.dcloud.uniplugin.EmptyViewUtils.getNoDataView(activity)

    fun getNoDataView(activity: Activity?, text: String, showImage: Boolean = true): View? =
        io.dcloud.uniplugin.EmptyViewUtils.getNoDataView(activity, text, showImage)

    fun getNoDataView(activity: Activity, text: String, showImage: Boolean = true, height: Float, textSize: Float): View =
        io.dcloud.uniplugin.EmptyViewUtils.getNoDataView(activity, text, showImage, height, textSize)

    fun getNoPermissionView(activity: Activity?): View? =
        io.dcloud.uniplugin.EmptyViewUtils.getNoPermissionView(activity)

    fun getNoPermissionView(activity: Activity, tips: String): View =
        io.dcloud.uniplugin.EmptyViewUtils.getNoPermissionView(activity, tips)

    /**
     * 加载失败（网络或接口出错）
     */
    fun getErrorView(activity: Activity?): View? {
        // Inflated with no parent, so the view is detached and its root layout_ attributes are not
        // applied until a parent adds it.
        return activity?.layoutInflater?.inflate(R.layout.layout_net_error, null, false)
    }

    /**
     * 加载中
     */
    fun getLoadingView(activity: Activity?): View? {
        return activity?.layoutInflater?.inflate(R.layout.layout_net_loading, null, false)
    }

    /**
     * 加载失败时的底部文字，点击重新加载
     */
    fun getTextFooterView(activity: Activity?, onReload: () -> Unit): View? {
        val view = activity?.layoutInflater?.inflate(R.layout.layout_net_footer, null, false)
        // Only the textFooter child is clickable, and every click calls onReload again.
        view?.findViewById<TextView>(R.id.textFooter)?.setOnClickListener { onReload() }
        return view
    }
}
