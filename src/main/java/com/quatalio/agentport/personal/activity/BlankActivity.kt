/*
 * Routes and closes at once: when BaseModuleApplication.exit is set it only finishes, otherwise it
 * opens StartActivity first and then finishes.
 */
package com.quatalio.agentport.personal.activity

import android.os.Bundle
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseModuleApplication
import com.quatalio.baselibrary.base.BaseActivity

class BlankActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_blank_a

    override fun isTranslucent() = true

    override fun initVariables(savedInstanceState: Bundle?) {
        if (BaseModuleApplication.exit) {
            finish()
        } else {
            JumpActivity(StartActivity::class.java)
            finish()
        }
    }
}
