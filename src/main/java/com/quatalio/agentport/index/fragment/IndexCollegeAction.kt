/*
 * Opens the app whose package name is checked below if it is installed; otherwise it asks the
 * system to view the URI held in SApproval.kMDownloadPath, started from the fragment.
 */
package com.quatalio.agentport.index.fragment

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.quatalio.agentport.network.approval.SApproval

class IndexCollegeAction(private val fragment: IndexFragment) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isAppInstalled("com.jjw.km")) {
            AppUtils.launchApp("com.jjw.km")
        } else {
            var uri: Uri = Uri.parse(SApproval.kMDownloadPath)
            var intent = Intent(Intent.ACTION_VIEW, uri)
            fragment.startActivity(intent)
        }
    }
}
