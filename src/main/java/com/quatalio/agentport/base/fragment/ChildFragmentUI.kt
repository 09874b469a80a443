/*
 * Contract for objects that receive onResume and onPause calls.
 */
package com.quatalio.agentport.base.fragment

interface ChildFragmentUI {

    fun onResume()
    fun onPause()
}
