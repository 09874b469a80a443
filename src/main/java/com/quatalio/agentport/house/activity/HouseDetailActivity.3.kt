package com.quatalio.agentport.house.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.customer.activity.newCustomerDetailActivity
import com.quatalio.agentport.customer.adapter.CustomerAboutFragmentItemAdapter
import com.quatalio.agentport.customer.adapter.CustomerListAdapter
import com.quatalio.agentport.house.adapter.HouseLikeTopAdapter
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.presenter.PropertyPermission
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * Property detail screen. The "more" menu and the survey menu are built in setMoreData from
 * propertyDetailBean, so that field must be set before setMoreData runs.
 */
class HouseDetailActivity : BaseAndActivity() {

    @JvmField
    var PropertyCode: Int = -1
    private var PropertyID = ""
    private var Private = -1
    private var IsSharePool = 0

    private val arrayPopValue = listOf("15", "11", "0", "1", "2", "3", "4", "5", "12", "6", "7", "9", "13", "14")
    private val arrayPopFK = listOf("录图片房勘", "录全景房勘", "录视频房勘")
    private val arrayPopValueFK = listOf("0", "1", "2")
    private lateinit var popAdapter: BaseAreaAdapter
    lateinit var popAdapterFK: BaseAreaAdapter

    private lateinit var likeAdapter: CustomerAboutFragmentItemAdapter
    lateinit var customerListAdapter: CustomerListAdapter
    lateinit var houseLikeTopAdapter: HouseLikeTopAdapter
    lateinit var customerListTopAdapter: HouseLikeTopAdapter

    lateinit var propertyDetailBean: PropertyDetailResultBean

    private fun onCustomerItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The FromCoerce extra is passed on to the customer detail screen and defaults to false
        // when absent.
        var bean = customerListAdapter.data[position]
        newCustomerDetailActivity(
            this, bean.inquiryCode, intent.getBooleanExtra("FromCoerce", false)
        )
    }

    private fun onHouseLikeTopItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Toggles the filter chip, clears the list to a loading view, then refetches from page 1.
        houseLikeTopAdapter.data[position].flag = !houseLikeTopAdapter.data[position].flag
        houseLikeTopAdapter.notifyItemChanged(position)
        likeAdapter.setNewData(null)
        likeAdapter.setEmptyView(EmptyViewUtils.getLoadingView(this))
        // Reset to page 1 so the refetch does not append to results from the previous filter.
        setPageIndexHouse(1)
        httpGetPropertyList()
    }

    private fun onCustomerListTopItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        customerListTopAdapter.data[position].flag = !customerListTopAdapter.data[position].flag
        customerListTopAdapter.notifyItemChanged(position)
        customerListAdapter.setNewData(null)
        customerListAdapter.setEmptyView(EmptyViewUtils.getLoadingView(this))
        httpGetInquiryList()
    }

    private fun httpDetailUpdatePK() {
        baseDisposable = GetPropertyListPresenter().httpGetPropertyDetail(
            PropertyCode, Private, PropertyID, IsSharePool, DetailUpdatePKCallback(this)
        )
    }

    /**
     * When show is false, preview data from the intent fills the screen while the full detail
     * loads. The dialog shows only if that preview exists. With show true and showLoading false,
     * no dialog is shown.
     */
    fun getDetail(show: Boolean = true, isChangeFloor: Boolean = true, showLoading: Boolean = true) {
        var alertDialog = AndTipDialogUtils.initTipDialog(this, "加载中", QMUITipDialog.Builder.ICON_TYPE_LOADING, false)
        if (!show) {
            var propertyListResultBeanData =
                intent.getSerializableExtra("AboutBeltListHouseResultBean") as AboutBeltListHouseResultBean?

            if (propertyListResultBeanData != null) {
                alertDialog.show()
                setPreviewData(
                    propertyListResultBeanData
                )
            } else {
                // No preview was passed, so a loading placeholder fills the blank area until the
                // detail returns.
                findViewById<LinearLayout>(R.id.emptyLayoutBlank).visibility = View.VISIBLE
                val view = EmptyViewUtils.getLoadingView(this)
                findViewById<FrameLayout>(R.id.emptyFrameLayout).addView(view)
            }

        } else if (showLoading) {
            alertDialog.show()
        }
        baseDisposable = GetPropertyListPresenter().httpGetPropertyDetail(
            PropertyCode, Private, PropertyID, IsSharePool, GetDetailCallback(
                alertDialog, this, show, isChangeFloor
            )
        )
    }

    fun setMoreData() {
        var datas = arrayListOf<BaseOptionBean>()
        // arrayPop and arrayPopValue are read by the same index, so arrayPopValue must be at least
        // as long as arrayPop.
        for (i in 0 until arrayPop.size) {
            datas.add(BaseOptionBean(arrayListOf(), arrayPop[i], arrayPopValue[i], false))
        }

        var datasFK = arrayListOf<BaseOptionBean>()
        for (i in 0 until arrayPopFK.size) {
            datasFK.add(BaseOptionBean(arrayListOf(), arrayPopFK[i], arrayPopValueFK[i], false))
        }

        popAdapter.setNewData(datas)
        popAdapterFK.setNewData(datasFK)
        // Each menu entry below is found by its value code. The menu starts with every entry, then
        // entries the property or user may not use are removed.
        if (PermissionConsts.isFlag("sy-store") && propertyDetailBean.data.privilege.addStore.value == 1) {
            // store entry stays in the menu
        } else {
            // Scanning backwards keeps the indices not yet visited valid after remove(i). The
            // break removes only the first match.
            for (i in popAdapter.data.size - 1 downTo 0) {
                if (popAdapter.data[i].value == "7") {
                    popAdapter.remove(i)
                    break
                }
            }
        }

        if (propertyDetailBean.data.privilege.activeProperty.value != 1) {
            for (i in popAdapter.data.size - 1 downTo 0) {
                if (popAdapter.data[i].value == "1") {
                    popAdapter.remove(i)
                    break
                }
            }
        }
        // When msgState is -1, the property's own privilege flags decide. Otherwise the global
        // permissionList does.
        if (GetPropertyListPresenter.msgState == -1) {
            if (propertyDetailBean.data.privilege.toData.value != 1) {
                for (i in popAdapter.data.size - 1 downTo 0) {
                    if (popAdapter.data[i].value == "2") {
                        popAdapter.remove(i)
                        break
                    }
                }
            }
        } else {
            if (!GetPropertyListPresenter.permissionList.contains(PropertyPermission.ToDataPro.name)) {
                for (i in popAdapter.data.size - 1 downTo 0) {
                    if (popAdapter.data[i].value == "2") {
                        popAdapter.remove(i)
                        break
                    }
                }
            }
        }

        if (propertyDetailBean.data.privilege.transformDataAppeal.value != 1) {
            for (i in popAdapter.data.size - 1 downTo 0) {
                if (popAdapter.data[i].value == "3") {
                    popAdapter.remove(i)
                    break
                }
            }
        }

        // These removeAll calls change the list without going through the adapter. The
        // notifyDataSetChanged below refreshes the view.
        if (propertyDetailBean.data.IsTaoBao == 1) {
            popAdapter.data.removeAll(isTaoBaoFilter)
        } else {
            if (GetPropertyListPresenter.msgState == -1) {
                if (propertyDetailBean.data.privilege.updateWH.value != 1) {
                    popAdapter.data.removeAll(isUpdateWHFilter)
                }
            } else {
                if (!GetPropertyListPresenter.permissionList.contains(PropertyPermission.ChangeWH.name)) {
                    popAdapter.data.removeAll(isChangeWHFilter)
                }
            }
        }

        // Entry "12" stays only for IsTaoBao == 1.
        if (propertyDetailBean.data.IsTaoBao != 1) {
            for (i in popAdapter.data.size - 1 downTo 0) {
                if (popAdapter.data[i].value == "12") {
                    popAdapter.remove(i)
                    break
                }
            }
        }
        // Entry "9" stays only when trade is 2.
        if (propertyDetailBean.data.trade!=2) {
            for (i in popAdapter.data.size - 1 downTo 0) {
                if (popAdapter.data[i].value == "9") {
                    popAdapter.remove(i)
                    break
                }
            }
        }

        // Removed only when the privilege is exactly 0, unlike the != 1 checks above. Any other
        // value keeps entry "11".
        if (propertyDetailBean.data.privilege.addPropertyReport.value == 0) {
            for (i in popAdapter.data.size - 1 downTo 0) {
                if (popAdapter.data[i].value == "11") {
                    popAdapter.remove(i)
                    break
                }
            }
        }

        // Without the fy-key-add flag, the key entry is removed whatever the privilege says.
        if (GetPropertyListPresenter.msgState == -1) {
            if (PermissionConsts.isFlag("fy-key-add")) {
                if (propertyDetailBean.data.privilege.addKey.value != 1) {
                    popAdapter.data.removeAll(addKeyFilter)
                }
            } else {
                popAdapter.data.removeAll(addKeyFilter)
            }
        } else {
            if (PermissionConsts.isFlag("fy-key-add")) {
                if (!GetPropertyListPresenter.permissionList.contains(PropertyPermission.AddKey.name)) {
                    popAdapter.data.removeAll(addKeyPermissionFilter)
                }
            } else {
                popAdapter.data.removeAll(addKeyPermissionFilter)
            }
        }

        if (!PermissionConsts.isFlag("fy-pro-ownermeet")) {
            popAdapter.data.removeAll(ownerMeetFilter)
        }
        for (bean in popAdapter.data) {
            // The same entry shows "取消优选" for an already optimised property (isOptimization == 1).
            if (bean.value == "0") { //设为优选房源
                if (propertyDetailBean.data.isOptimization == 1) {
                    bean.text = "取消优选"
                } else {
                    bean.text = "设为优选房源"
                }
            }
        }
        popAdapter.notifyDataSetChanged()

        // Backwards for the same reason as the menu loops: removals do not shift entries still to
        // be visited.
        for (i in popAdapterFK.data.size - 1 downTo 0) {
            when (popAdapterFK.data[i].value) {
                "0" -> {
                    // 0 removes the picture survey entry. 1–4 set its label. Any other value keeps
                    // the default label.
                    when (propertyDetailBean.data.explorationAddType) {
                        0 -> {
                            popAdapterFK.remove(i)
                        }
                        1 -> popAdapterFK.data[i].text = "录图片房勘"
                        2 -> popAdapterFK.data[i].text = "重新上传图片"
                        3 -> popAdapterFK.data[i].text = "图片房勘申诉"
                        4 -> popAdapterFK.data[i].text = "修改图片房勘"
                    }
                }
                "1" -> popAdapterFK.remove(i)
                "2" -> {
                    when (propertyDetailBean.data.videoExplorationAddType) {
                        0 -> {
                            popAdapterFK.remove(i)
                        }
                        1 -> popAdapterFK.data[i].text = "录视频房勘"
                        2 -> popAdapterFK.data[i].text = "重新上传视频"
                        3 -> popAdapterFK.data[i].text = "视频房勘申诉"
                        4 -> popAdapterFK.data[i].text = "修改视频房勘"
                    }
                }
            }
        }

        popAdapterFK.notifyDataSetChanged()

        // For IsTaoBao == 1, the survey row also needs the toData or transformDataAppeal
        // privilege. Otherwise it shows whenever any survey entry is left.
        if (propertyDetailBean.data.IsTaoBao == 1) {
            if (propertyDetailBean.data.privilege.toData.value == 1 || propertyDetailBean.data.privilege.transformDataAppeal.value == 1) {
                if (popAdapterFK.data.size > 0) {
                    findViewById<LinearLayout>(R.id.llAddPropertySurvey).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.llAddPropertySurvey).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.llAddPropertySurvey).visibility = View.GONE
            }
        } else {
            if (popAdapterFK.data.size > 0) {
                findViewById<LinearLayout>(R.id.llAddPropertySurvey).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.llAddPropertySurvey).visibility = View.GONE
            }
        }
    }


}
