/*
 * Receives the status options and shows them in a bottom dialog with the current status
 * preselected. After the user confirms a choice in a two-button tip dialog, it sends the status
 * change and reloads the detail on success.
 */
package com.quatalio.agentport.house.activity

import android.app.Dialog
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment

class StatusOptionsCallback(private val activity: HouseDetailActivity): Function1<List<BaseOptionBean>, Unit> {
    override fun invoke(it: List<BaseOptionBean>) {
        activity.apply {
            val adapter = BaseAreaAdapter().apply { setNewData(it) }
            // preselect the first option matching the current status
            for (index in 0 until adapter.data.size) {
                // Option values are strings, so the numeric status is compared through toString;
                // for example, status 2 matches value "2". If nothing matches, adapter.position
                // keeps its default.
                if ((adapter.data[index] as BaseOptionBean).value == propertyDetailBean.data.status.toString()) {
                    adapter.position = index
                    break
                }
            }
            // Inside this callback, it is the chosen option and shadows the list parameter.
            DialogUtils.showBottomDailog(activity, "改状态", adapter) {
                TipTwoButtonDialogFragment(activity)
                    .setContent("是否将房源状态修改为${it.text}?")
                    .setOkextListener(object : TipTwoButtonDialogFragment.OnDialogClickListener {
                        override fun onClick(dialog: Dialog) {
                            GetPropertyListPresenter().httpChangeStatus(
                                activity,
                                propertyDetailBean.data.propertyCode,
                                it.value
                            ) {
                                dialog.dismiss()
                                // Here it is the request's Boolean result, so the dialog closes
                                // either way, but only success calls getDetail to refresh the
                                // screen.
                                if (it) {
                                    getDetail()
                                }
                            }
                        }
                    })
                    .show()
            }
        }
    }

}
