/*
 * View holder that also carries a nullable list of any element type.
 */
package com.quatalio.agentport.base.bean

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder

class BasePartViewHolder(view: View) : BaseViewHolder(view) {
    var otherList: List<*>? = null
}
