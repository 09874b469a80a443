package com.quatalio.agentport.index.activity

import android.content.Intent

import com.quatalio.baselibrary.base.BaseFragment

/**
 * Opens CaptureActivity from any BaseFragment through its JumpActivity helper.
 */
fun BaseFragment.newCaptureInstance() {
    JumpActivity(Intent(context, CaptureActivity::class.java))
}
