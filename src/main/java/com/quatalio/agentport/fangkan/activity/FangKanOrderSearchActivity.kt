/*
 * Provides order search on the shared list base with list type 1. Every edit to searchET with a
 * non-blank trimmed keyword resets the request bean to page 1 and queries again. A blank box
 * clears the results and suppresses the empty view. Load-more and refresh only change the bean's
 * page, so the last keyword stays in effect. The filter panel toggle does nothing here.
 */
package com.quatalio.agentport.fangkan.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.bean.OrderPropertyExplorationListRequestBean
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.view.View
import com.quatalio.agentport.base.BaseAndActivity

/**
 * @Description: 订单搜索页面
 */
class FangKanOrderSearchActivity : BaseFangKanOrderListActivity() {

    override fun getListType(): Int = 1

    override fun screenDialogShow() {

    }

    override fun OnLoadMoreData() {
        // The page lives on the bean itself rather than in a separate counter.
        propertyExplorationListRequestBean.pageIndex++
        getListData(propertyExplorationListRequestBean)
    }

    override fun onRefreshData() {
        propertyExplorationListRequestBean.pageIndex = 1
        getListData(propertyExplorationListRequestBean)
    }

    var propertyExplorationListRequestBean = OrderPropertyExplorationListRequestBean()

    override fun initChildContent() {
        findViewById<EditText>(R.id.searchET).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so input of only spaces counts as empty and clears the
                // list.
                val keyWord = findViewById<EditText>(R.id.searchET).text.toString().trim()
                if (!StringUtils.isEmpty(keyWord)) {
                    propertyExplorationListRequestBean.pageIndex = 1
                    propertyExplorationListRequestBean.keyWord = keyWord
                    getListData(propertyExplorationListRequestBean)
                } else {
                    fangKanOrderSearchAdapter.setNewData(null)
                    // Disables the empty view so a cleared box shows a blank list rather than a
                    // no-data message.
                    fangKanOrderSearchAdapter.isUseEmpty(false)
                }
            }
        })
    }

}

/**
 * @Description: 打开订单搜索
 */
fun jumpFangKanOrderSearchActivity(activity: BaseAndActivity, view: View) {
    val intent = Intent(activity, FangKanOrderSearchActivity::class.java)
    val sdkInt = Build.VERSION.SDK_INT
    // Scene transitions need API 21 or later. Older devices get a plain launch.
    if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
        // The target layout needs the same transition name, "Search", for the shared-element
        // animation to connect.
        val compat = ActivityOptions.makeSceneTransitionAnimation(activity, view, "Search")
        activity.startActivity(intent, compat.toBundle())
    } else {
        activity.JumpActivity(intent)
    }
}
