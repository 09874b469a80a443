/*
 * Reports a click on a child view by parent and child index.
 */
package com.quatalio.agentport.base.userinterface

import android.view.View

interface OnChildItemClick {
    fun onChildClick(view: View, parent: Int, child: Int)
}
