package com.quatalio.agentport.house.activity

import android.Manifest
import android.os.Handler
import android.view.View
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.house.bean.HouseDetailBaseBean
import com.quatalio.agentport.index.activity.newWebViewNoTitleInstance
import com.quatalio.agentport.network.approval.SApproval
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.resultbean.PropertyRoleResultBean
import com.quatalio.agentport.onlinestore.fragment.MarketShareDialogFragment
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
import com.quatalio.agentport.utils.fragment.newDeptEmployeeListFragmentInstance
import com.quatalio.agentport.view.xtab.XTabLayout

class HouseDetailActivity : BaseAndActivity() {

    private fun onNestedScroll(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val nestedScrollView = findViewById<NestedScrollView>(R.id.nestedScrollView)
        val topXTabLayout = findViewById<XTabLayout>(R.id.topXTabLayout)
        val childAt = nestedScrollView.getChildAt(0)
        // True once the content's bottom edge is inside the viewport and the detail has loaded.
        if (childAt.height <= nestedScrollView.height + scrollY && ::propertyDetailBean.isInitialized) {
            // bottomXTabLayout
            val bottomXTabLayout = headerBottom.findViewById<XTabLayout>(R.id.xTabLayout)
            val tabAt = bottomXTabLayout.getTabAt(bottomXTabLayout.selectedTabPosition)
            if (tabAt?.tag == 1) {
                val data = likeAdapter.data
                if (data.isEmpty()) {
                }
            }
        }
        // Exact equality with the maximum scroll offset. Each time the view lands on the bottom,
        // load-more is enabled and another page request is sent.
        if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
            likeAdapter.setEnableLoadMore(true)
            httpGetPropertyList()
        }

        // The 10 dp slack selects the last tab up to 10 dp before the exact bottom, overriding the
        // header ranges below.
        if (childAt.height <= nestedScrollView.height + scrollY + SizeUtils.dp2px(10f)) {
            // 自动滚到最底部 选中最后一个
            topXTabLayout.setScrollPosition(2, 0f, true)
        } else {
            // 按滚动位置所在的区域选中对应的标签
            val headerHeightPrice = headerPrice.height
            // Running bottom offsets of the stacked headers. With price 300, trade 200 and address
            // 400 px, headerHeightAddress is 900, so scrollY 899 still selects tab 0.
            val headerHeightTrade = headerHeightPrice + headerTrade.height;
            val headerHeightAddress = headerHeightTrade + headerAddress.height;
            val headerHeightDynamic = headerHeightAddress + headerDynamic.height;
            val headerHeightPerson = headerHeightDynamic + headerPerson.height;

            // Tab 0 covers the price and trade headers, tab 1 runs from the address header through
            // the person header, and tab 2 covers everything below. A scrollY exactly equal to
            // either boundary matches no branch, so the selected tab stays as it was.
            if (scrollY < headerHeightAddress) {
                topXTabLayout.setScrollPosition(0, 0f, true)
            } else if (scrollY > headerHeightAddress && scrollY < headerHeightPerson) {
                topXTabLayout.setScrollPosition(1, 0f, true)
            } else if (scrollY > headerHeightPerson) {
                topXTabLayout.setScrollPosition(2, 0f, true)
            }
        }
    }

    private fun onRoleItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        if (v.id == R.id.ll_call_role) {
            ApplyForPermission(object : BaseAndActivity.OnNextBase {
                override fun onGranted() {
                    // The number is read from the adapter row only after CALL_PHONE is granted.
                    callTelephone((houseDetailRoleAdapter.data[position] as PropertyRoleResultBean.Data).roleTel)
                }

                override fun onDenied() {

                }
            }, Manifest.permission.CALL_PHONE)
        } else if (v.id == R.id.ll_call_edit) {
            val defaultDeptEmp = DefaultDeptEmpBean(
                    (houseDetailRoleAdapter.data[position] as PropertyRoleResultBean.Data).roleDepartCode,
                    (houseDetailRoleAdapter.data[position] as PropertyRoleResultBean.Data).departName,
                    (houseDetailRoleAdapter.data[position] as PropertyRoleResultBean.Data).roleCode,
                    (houseDetailRoleAdapter.data[position] as PropertyRoleResultBean.Data).name
            )

            // isOnlyQueryZY is true only for role type code "4".
            val isOnlyQueryZY = houseDetailRoleAdapter.data[position].roleTypeCode == "4"
            val mPersonEditFragment = newDeptEmployeeListFragmentInstance(defaultDeptEmp, propertyDetailBean!!.data.cityID, propertyDetailBean!!.data.systemTag, 0, isOnlyQueryZY)

            mPersonEditFragment.setOnSubmitListener(object : DeptEmployeeListFragment.DialogSubmitListener {
                override fun onSubmit(position0: Int) {
                    Handler().postDelayed({
                        // Falls back to property code 0 if the detail or its data is null.
                        httpGetPropertyRoleList(propertyDetailBean?.data?.propertyCode
                                ?: 0)

                        // point() and the delayed redraw run only when the base list has more than
                        // six rows, the rob-room flag is set, and estateSale value is 1.
                        if (houseDetailBaseAdapter.data.count() > 6) {
                            if (PermissionConsts.isFlag("fy-pro-robroom") && propertyDetailBean?.data?.estateSale?.value == 1) {
                                point()
                                Handler().postDelayed({ houseDetailBaseAdapter.notifyDataSetChanged() }, 1000)
                            }
                        }
                    }, 100)
                }
            })

            mPersonEditFragment.showDialog("变更" + houseDetailRoleAdapter.data[position].roleType, supportFragmentManager)
        }
    }


    private fun onEditClick(v: View) {
        // propertyDetailBean is lateinit, and reading it before the detail has loaded throws.
        // Until then, edit taps do nothing.
        if (::propertyDetailBean.isInitialized) {

            PermissionConsts.isFlagNextToast("fy-pro-edit") {
                addPushDialog(houseEdit())

                // When createFrom is not 2 and the jzbuild flag is set, the role list is redrawn
                // 100 ms after the edit dialog is added.
                if (propertyDetailBean!!.data.createFrom != 2) {
                    if (PermissionConsts.isFlag("fy-pro-jzbuild")) {
                        Handler().postDelayed({
                            houseDetailRoleAdapter.notifyDataSetChanged()
                        }, 100)
                    }
                }
            }
        }
    }


    private fun onBaseItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        val textTips = (houseDetailBaseAdapter.data[position] as HouseDetailBaseBean).textTips
        // Rows are dispatched by a substring of textTips, checked in this order, and the first
        // match wins.
        if (textTips.contains("钥匙信息")) {
            // 钥匙信息
            if ((houseDetailBaseAdapter.data[position] as HouseDetailBaseBean).text == "查看") {
                startHouseKeyDetailsActivity(propertyDetailBean!!.data.keyCode, propertyDetailBean!!.data.buildingCode, propertyDetailBean!!.data.privilege.propertyKeyOperate.value == 1)
            }
        } else if ((houseDetailBaseAdapter.data[position] as HouseDetailBaseBean).textTips.contains("历史聚焦")) {
            // 聚焦记录
            if (::propertyDetailBean.isInitialized) {
                // Missing focus info counts as zero, so nothing opens.
                if ((propertyDetailBean.data.propertyFocusInfo?.historyFocusNum
                                ?: 0) > 0) {
                    startHistoryFocusActivity(propertyDetailBean.data.propertyCode)
                }
            }
        } else if ((houseDetailBaseAdapter.data[position] as HouseDetailBaseBean).textTips.contains("时间轴")) {
            // 时间轴
            if (::propertyDetailBean.isInitialized) {
                jumpTimeAxisActivity(this, propertyDetailBean.data.propertyCode)
            }
        }else if ((houseDetailBaseAdapter.data[position] as HouseDetailBaseBean).textTips.contains("新房")) {
            // 新房信息
            if (::propertyDetailBean.isInitialized) {
                if (propertyDetailBean.data.newHouseCID > 0){
                    newWebViewNoTitleInstance(
                            this,
                            SApproval.getNewHouseIndexDetail(propertyDetailBean.data.propertyCode.toString(),propertyDetailBean.data.propertyNo))
                }
            }
        } else if ((houseDetailBaseAdapter.data[position] as HouseDetailBaseBean).textTips.contains("状态")) {
            // 状态
            if (loadingBtn) {
                // 防多次点击
                return
            }

            var isCanEdit = if (propertyDetailBean!!.data.lStatus == 1 && PermissionConsts.isFlag("fy-pro-changestatus")) {
                propertyDetailBean!!.data.privilege.changeStatus.value == 1

            } else {
                false
            }

            // An invalid listing (lStatus 0) is checked against its own flag, and that result
            // replaces the one above. Any lStatus other than 0 or 1 stays not editable. Both paths
            // also require privilege changeStatus value 1.
            if (propertyDetailBean!!.data.lStatus == 0) {
                // 无效状态需要单独的权限
                isCanEdit = if (PermissionConsts.isFlag("fy-pro-invalidchangestatus")) {
                    propertyDetailBean!!.data.privilege.changeStatus.value == 1
                } else {
                    false
                }
            }

            if (isCanEdit) {
                // Set before the request and cleared 1 s later by the timer below, whether or not
                // the request has returned. Taps on the status row within that second are ignored.
                loadingBtn = true
                GetPropertyListPresenter().httpGetChangeStatusOptions(this, 2) { result ->
                    val propertyStatusResultBean = Gson().fromJson(result, PropertyStatusResultBean::class.java)
                    val customStatusDialogFragment = CustomStatusDialogFragment1(propertyStatusResultBean, propertyDetailBean!!, object : CustomStatusDialogFragment1.OnCallBackListener {
                        override fun callBack(id: Int, value: String?) {
                            // Only callback id 1 reloads the detail, and the base list is redrawn
                            // 500 ms later.
                            if (id == 1) {
                                httpGetPropertyDetail()

                                Handler().postDelayed({
                                    houseDetailBaseAdapter.notifyDataSetChanged()
                                }, 500)
                            }
                        }
                    })
                    customStatusDialogFragment.show(supportFragmentManager, null)
                }

                Handler().postDelayed({
                    loadingBtn = false
                }, 1000)
            } else {
                // Value 0 shows the server-supplied reason. Any other value means the flag or
                // lStatus blocked the change.
                if (propertyDetailBean!!.data.privilege.changeStatus.value == 0) {
                    ToastUtils.showShort(propertyDetailBean!!.data.privilege.changeStatus.text)
                }else{
                    ToastUtils.showShort("无权限操作")
                }
            }
        }
    }

    private var loadingBtn = false

    /**
     * 分享房源
     */
    fun sharHouseDialog() {
        // Nothing happens until the detail has loaded. After that, the flag check and then the
        // privilege check can each stop sharing; the privilege check toasts the server's text.
        if (!::propertyDetailBean.isInitialized) return
        if (!PermissionConsts.isFlagToast("fy-pro-shared"))return

        if (propertyDetailBean!!.data.privilege.marketingShare.value == 0) {
            ToastUtils.showShort(propertyDetailBean!!.data.privilege.marketingShare.text)
            return
        }

        val data = propertyDetailBean!!.data

        val shareMarketing = MarketShareDialogFragment(data.propertyID, data.trade, data.buildingName)
        shareMarketing.show()
    }

    /**
     * 抢房
     */
    fun qFangAction() {
        PermissionConsts.isFlagNextToast("fy-pro-robroom") {
            addPushDialog(robRoomAction(this))

            // Unlike the role-edit path, this uses hasPermission and does not check estateSale.
            if (houseDetailBaseAdapter.data.count() > 6) {
                if (PermissionConsts.hasPermission("fy-pro-jzbuild")) {
                    point()
                    houseDetailBaseAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
