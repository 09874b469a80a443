/*
 * Keyword search version of the property exploration list, with list type 1 and no filter panel.
 * Each edit of the search box trims the text. Blank text clears the list and hides the empty view,
 * and any other text becomes the keyword of a page-1 request. Load-more and refresh reuse the same
 * request bean and change only its page number, so the last keyword stays in force.
 * jumpSearchFangKanActivity opens the screen with a shared-element transition on API 21 and above.
 */
package com.quatalio.agentport.fangkan.activity

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fangkan.bean.PropertyExplorationListRequestBean

class SearchFangKanActivity: BaseFangKanListActivity() {
    override fun getListType(): Int {
        return 1
    }

    var propertyExplorationListRequestBean=PropertyExplorationListRequestBean()
    override fun OnLoadMoreData() {
        // The page number is raised directly in the bean, and the keyword from the last edit is
        // kept.
        propertyExplorationListRequestBean.pageIndex+=1
        getListData(propertyExplorationListRequestBean)
    }

    override fun onRefreshData() {
        propertyExplorationListRequestBean.pageIndex=1
        getListData(propertyExplorationListRequestBean)
    }

    /**
     * Left empty because this screen has no filter panel to toggle.
     */
    override fun screenDialogShow() {
    }

    override fun initChildContent() {
        findViewById<EditText>(R.id.searchET).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimming means text made only of whitespace counts as empty.
                val searchText = findViewById<EditText>(R.id.searchET).text.toString().trim()
                if (StringUtils.isEmpty(searchText)) {
                    // Clearing the data and turning off the empty view leaves a blank list instead
                    // of a no-data view while nothing is typed.
                    fangKanListAdapter.setNewData(null)
                    fangKanListAdapter.isUseEmpty(false)
                    return
                }

                // Each new keyword restarts paging at page 1, so results from an older keyword are
                // replaced, not added to.
                propertyExplorationListRequestBean.pageIndex=1
                propertyExplorationListRequestBean.keyWord=searchText
                getListData(propertyExplorationListRequestBean)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

}

fun jumpSearchFangKanActivity(activity: BaseAndActivity, view: View) {
    val intent = Intent(activity, SearchFangKanActivity::class.java)
    // Scene transition animations need API 21, and the given view is paired with the transition
    // name "Search".
    if (Build.VERSION.SDK_INT >= 21) {
        val options: ActivityOptions = ActivityOptions.makeSceneTransitionAnimation(
            activity ,view,"Search"
        )
        activity.startActivity(intent,options.toBundle())
    } else {
        // Older devices open the screen through JumpActivity without the shared-element animation.
        activity.JumpActivity(intent)
    }
}
