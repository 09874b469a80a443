package com.quatalio.agentport.fangkan.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.bean.OrderPropertyExplorationListRequestBean

/**
 * @Description: 订单搜索页面
 */
class FangKanOrderSearchActivity : BaseFangKanOrderListActivity() {

    /**
     * Returns 1 for the search screen.
     */
    override fun getListType(): Int = 1

    override fun screenDialogShow() {

    }

    override fun OnLoadMoreData() {
        // This screen keeps the page in the request bean itself. The keyword stays whatever was
        // last typed.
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
                // Reads the field again and trims it, so a query of only spaces counts as empty.
                val keyWord = findViewById<EditText>(R.id.searchET).text.toString().trim()
                if (!StringUtils.isEmpty(keyWord)) {
                    // Each non-blank edit sends a request and starts again from page 1.
                    propertyExplorationListRequestBean.pageIndex = 1
                    propertyExplorationListRequestBean.keyWord = keyWord
                    getListData(propertyExplorationListRequestBean)
                } else {
                    // A blank field clears the list and turns off the empty view, so no "no data"
                    // view appears.
                    fangKanOrderSearchAdapter.setNewData(null)
                    fangKanOrderSearchAdapter.isUseEmpty(false)
                }
            }
        })
    }

}
