/*
 * A three-column grid that refuses vertical scrolling, leaving all vertical scrolling to the outer
 * list.
 */
package com.quatalio.agentport.house.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 *权证adapter布局
 */
class CertificatesLayoutManager(context: Context) : GridLayoutManager(context,3) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
