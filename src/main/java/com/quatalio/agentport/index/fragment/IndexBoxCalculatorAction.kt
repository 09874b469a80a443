package com.quatalio.agentport.index.fragment

import com.quatalio.agentport.index.activity.newMortgageCalculatorInstance
import kotlin.jvm.internal.Lambda

class IndexBoxCalculatorAction(private val fragment: IndexFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.mainActivity?.apply {
            // Passes two empty strings; nothing happens when mainActivity is null.
            newMortgageCalculatorInstance(this, "", "")
        }
    }
}
