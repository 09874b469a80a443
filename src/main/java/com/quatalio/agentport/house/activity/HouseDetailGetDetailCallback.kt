/*
 * Applies a loaded property detail to the house detail activity. The tip dialog is dismissed
 * first. A non-null result is stored on the activity and rendered through setData. It then drives
 * follow-up calls: share info, the page-1 property list, the inquiry list, the call fragment,
 * permissions and trends. A null result instead shows a no-data view in the empty frame.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.FragmentUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.fragment.HouseCallMobileFragmentNew
import com.quatalio.agentport.utils.httpGetSHareInfo
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

internal class HouseDetailGetDetailCallback(
    private val tipDialog: QMUITipDialog?,
    private val activity: HouseDetailActivity,
    private val show: Boolean,
    private val isChangeFloor: Boolean
) : Function1<PropertyDetailResultBean?, Unit> {
    override fun invoke(bean: PropertyDetailResultBean?) {
        // Dismissing before the branch clears the dialog whether or not data arrived.
        if (tipDialog != null) {
            if (tipDialog.isShowing) {
                tipDialog.dismiss()
            }
        }
        if (bean != null) {
            activity.findViewById<FrameLayout>(R.id.emptyFrameLayout).removeAllViews()
            activity.findViewById<LinearLayout>(R.id.emptyLayoutBlank).visibility = View.GONE
            // Stored before the later steps because the permission and trends requests below read
            // it back through activity.propertyDetailBean.data.
            activity.propertyDetailBean = bean
            // setData gets !show, so show = false passes true; show = false is also the only case
            // in which getRole runs below.
            activity.setData(bean.data, !show, isChangeFloor)

            activity.PropertyCode = bean.data.propertyCode
            // For example, a transaction total of 3 is shown as "3套".
            activity.headerDynamic.findViewById<TextView>(R.id.textHistoryTurnover).text =
                bean.data.propertyTransactionTotal.toString() + "套"
            httpGetSHareInfo(activity.PropertyCode.toString(), "11", callBack = GetDetailWxShareHandler(activity))
            // Reset to 1 before httpGetPropertyList because HouseDetailPropertyListCallback passes
            // PageIndexHouse == 1 to setData.
            activity.PageIndexHouse = 1
            activity.httpGetPropertyList()
            activity.httpGetInquiryList()

            val fragmentCall =
                FragmentUtils.findFragment(activity.supportFragmentManager, "houseCallMobileFragment")

            // The fragment is updated only if one is already registered under the tag
            // houseCallMobileFragment; the contact list is copied into a new ArrayList.
            if (fragmentCall != null) {
                (fragmentCall as HouseCallMobileFragmentNew).updateFragment(ArrayList(bean.data.contactWayList))
            }

            // The permission request takes the property code, building code and trade, and its
            // result is handled by GetDetailSetMoreDataAction.
            val getPropertyListPresenter = GetPropertyListPresenter()
            getPropertyListPresenter.httpGetPermission(
                activity.PropertyCode,
                bean.data.buildingCode,
                activity.propertyDetailBean.data.trade,
                GetDetailSetMoreDataAction(activity)
            )

            activity.findViewById<ConstraintLayout>(R.id.layoutBaseBottom).visibility = View.VISIBLE
            val getPropertyListPresenterTwo = GetPropertyListPresenter()
            // The trends request's returned handle is kept on the activity in baseDisposableTwo.
            activity.baseDisposableTwo = getPropertyListPresenterTwo.httpGetPropertyTrends(
                activity.propertyDetailBean.data.propertyCode,
                GetDetailTrendsHandler(activity)
            )
            if (!show)
                activity.getRole()

            // openShare is cleared right after the dialog opens, so later detail loads do not open
            // it again.
            if (activity.openShare) {
                activity.sharHouseDialog()
                activity.openShare = false
            }
        } else {
            // Old empty views are removed first so repeated failures do not stack no-data views.
            activity.findViewById<FrameLayout>(R.id.emptyFrameLayout).removeAllViews()
            activity.findViewById<LinearLayout>(R.id.emptyLayoutBlank).visibility = View.VISIBLE
            activity.findViewById<FrameLayout>(R.id.emptyFrameLayout)
                .addView(EmptyViewUtils.getNoDataView(activity, "暂无数据"))
        }
    }

}
