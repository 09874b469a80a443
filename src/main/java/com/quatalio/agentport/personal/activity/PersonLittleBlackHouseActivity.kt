package com.quatalio.agentport.personal.activity

import android.os.Bundle
import com.quatalio.agentport.base.BaseAndActivity

class PersonLittleBlackHouseActivity : BaseAndActivity(){
    override fun getLayoutId(): Int {
        TODO("not implemented")
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        TODO("not implemented")
    }

}
