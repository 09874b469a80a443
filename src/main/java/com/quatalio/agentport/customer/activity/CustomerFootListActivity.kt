/*
 * Declares an activity on the shared base activity that overrides only its layout and setup hooks.
 */
package com.quatalio.agentport.customer.activity

import android.os.Bundle

import com.quatalio.agentport.base.BaseAndActivity

class CustomerFootListActivity : BaseAndActivity() {
    override fun getLayoutId(): Int {
        TODO("not implemented")
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        TODO("not implemented")
    }

}
