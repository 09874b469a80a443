/*
 * Declares a screen on BaseAndActivity that overrides its layout-id and variable-initialization
 * hooks and has no other members.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import com.quatalio.agentport.base.BaseAndActivity

class HouseSurveyDetailActivity : BaseAndActivity() {
    override fun getLayoutId(): Int {
        TODO("not implemented")
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        TODO("not implemented")
    }


}
