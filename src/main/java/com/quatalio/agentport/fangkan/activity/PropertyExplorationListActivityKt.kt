@file:JvmName("PropertyExplorationListActivityKt")

package com.quatalio.agentport.fangkan.activity

import android.content.Intent
import com.quatalio.baselibrary.base.BaseFragment

/**
 * The intent is built from the fragment's context and started through BaseFragment.JumpActivity.
 */
fun jumpPropertyExplorationListActivity(baseFragment: BaseFragment){
    baseFragment.JumpActivity(Intent(baseFragment.context,PropertyExplorationListActivity::class.java))
}
