/*
 * Keeps only property roles whose isRole is 1 and shows them in houseDetailRoleAdapter. The
 * divider, role list and role layout in headerPerson are toggled together. They are visible only
 * when at least one role remains, and hidden when none remain or the result is null.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.PropertyRoleResultBean

internal class HouseDetailRoleCallback(
    private val activity: HouseDetailActivity
) : Function1<PropertyRoleResultBean?, Unit> {
    override fun invoke(bean: PropertyRoleResultBean?) {
        if (bean != null) {
            var list = ArrayList<PropertyRoleResultBean.Data>()
            // An empty data list gives the range 0..-1, so the loop runs zero times.
            for (i in 0..bean.data.size - 1) {
                // For example, isRole values [1, 0, 1] keep the first and third entries.
                if (bean.data[i].isRole == 1) {
                    list.add(bean.data[i])
                }
            }

            // Set even when the filtered list is empty, so roles from an earlier result are
            // replaced.
            activity.houseDetailRoleAdapter.setNewData(list)
            if (list.isEmpty()) {
                activity.headerPerson.findViewById<View>(R.id.line4).visibility = View.GONE
                activity.headerPerson.findViewById<RecyclerView>(R.id.recycleViewRole).visibility =
                    View.GONE
                activity.headerPerson.findViewById<LinearLayout>(R.id.llHouseRole).visibility =
                    View.GONE
            } else {
                activity.headerPerson.findViewById<View>(R.id.line4).visibility = View.VISIBLE
                activity.headerPerson.findViewById<RecyclerView>(R.id.recycleViewRole).visibility =
                    View.VISIBLE
                activity.headerPerson.findViewById<LinearLayout>(R.id.llHouseRole).visibility =
                    View.VISIBLE
            }

        } else {
            // On a null result the adapter is left untouched and only the three views are hidden.
            activity.headerPerson.findViewById<View>(R.id.line4).visibility = View.GONE
            activity.headerPerson.findViewById<RecyclerView>(R.id.recycleViewRole).visibility =
                View.GONE
            activity.headerPerson.findViewById<LinearLayout>(R.id.llHouseRole).visibility =
                View.GONE
        }
    }

}
