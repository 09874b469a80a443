/*
 * Listener used for the initial load; it ignores the completion flag.
 */
package com.quatalio.agentport.index.fragment

internal object IndexSellFragmentNoOpListener : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
    }

}
