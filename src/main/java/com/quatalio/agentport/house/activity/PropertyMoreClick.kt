/*
 * Click handler that shows the activity's popupWindow anchored at the llProperyMore layout, but
 * only once the property detail has loaded.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import android.widget.LinearLayout
import com.quatalio.agentport.R

class PropertyMoreClick(private val activity: HouseDetailActivity): Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.apply {
            // nothing to do before the detail is loaded
            runCatching { propertyDetailBean }.getOrNull() ?: return@apply
            popupWindow.show(findViewById<LinearLayout>(R.id.llProperyMore))
        }
    }
}
