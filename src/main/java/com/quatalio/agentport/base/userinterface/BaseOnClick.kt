/*
 * Click listener with an empty onClick that subclasses can override.
 */
package com.quatalio.agentport.base.userinterface

import android.view.View

open class BaseOnClick : View.OnClickListener {

    override fun onClick(v: View?) {
    }
}
