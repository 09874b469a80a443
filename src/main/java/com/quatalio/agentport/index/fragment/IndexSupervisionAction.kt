/*
 * Opens a title-less web view at GetEmpNavMenuListPresenter.QYURL from the fragment's
 * mainActivity, reading that URL at tap time; nothing opens while mainActivity is null.
 */
package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.index.activity.newWebViewNoTitleInstance
import com.quatalio.agentport.network.presenter.GetEmpNavMenuListPresenter

class IndexSupervisionAction(private val fragment: IndexFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainActivity?.apply {
            newWebViewNoTitleInstance(this, GetEmpNavMenuListPresenter.QYURL)
        }
    }
}
