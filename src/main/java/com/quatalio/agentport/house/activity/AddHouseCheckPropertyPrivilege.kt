/*
 * Declares a private function object taking no arguments; calling it changes no state.
 */
package com.quatalio.agentport.house.activity

// No-op callback
private class AddHouseCheckPropertyPrivilege : () -> Unit {

    override fun invoke() {
    }
}
