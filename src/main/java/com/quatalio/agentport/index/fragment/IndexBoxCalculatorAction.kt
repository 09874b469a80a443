/*
 * Opens the mortgage calculator from the fragment's mainActivity with two empty string arguments;
 * when mainActivity is null, nothing happens.
 */
package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.index.activity.newMortgageCalculatorInstance

class IndexBoxCalculatorAction(private val fragment: IndexFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainActivity?.apply {
            newMortgageCalculatorInstance(this, "", "")
        }
    }
}
