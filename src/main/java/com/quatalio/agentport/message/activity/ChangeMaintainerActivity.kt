/*
 * Declares an activity built on BaseAndActivity that overrides the base class's getLayoutId and
 * initVariables hooks.
 */
package com.quatalio.agentport.message.activity

import android.os.Bundle

import com.quatalio.agentport.base.BaseAndActivity

/**
 * 更改维护人
 */
class ChangeMaintainerActivity : BaseAndActivity() {

    override fun getLayoutId(): Int = TODO("not implemented")

    override fun initVariables(savedInstanceState: Bundle?) {
        TODO("not implemented")
    }
}
