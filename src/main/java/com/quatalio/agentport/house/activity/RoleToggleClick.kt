/*
 * Click handler that toggles the role list inside headerPerson, switching the label and arrow icon
 * together with the list's visibility.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R

class RoleToggleClick(private val activity: HouseDetailActivity): Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.apply {
            // The recycler's visibility is the only state read, so INVISIBLE counts the same as
            // GONE and leads to expanding.
            if (headerPerson.findViewById<RecyclerView>(R.id.recycleViewRole).visibility == View.VISIBLE) {
                headerPerson.findViewById<RecyclerView>(R.id.recycleViewRole).visibility = View.GONE
                // While collapsed, the label offers to expand with a down arrow, and the other
                // branch shows collapse with an up arrow.
                headerPerson.findViewById<TextView>(R.id.textArrow).text = "展开"
                headerPerson.findViewById<ImageView>(R.id.imageRole).setImageResource(R.mipmap.arrowdown)

            } else {
                headerPerson.findViewById<RecyclerView>(R.id.recycleViewRole).visibility = View.VISIBLE
                headerPerson.findViewById<TextView>(R.id.textArrow).text = "收起"
                headerPerson.findViewById<ImageView>(R.id.imageRole).setImageResource(R.mipmap.arrowup)
            }
        }
    }
}
