/*
 * Reuses SYLoansFragmentK, feeding the accumulation-rate list to the range adapter and giving its
 * own type label.
 */
package com.quatalio.agentport.index.fragment

class GJJLoansFragmentK : SYLoansFragmentK() {

    override fun initDiff() {
        rangeAdapter.setNewData(interestRate.data.accumulationInterestRateList)
    }

    override fun getStringType(): String = "公积金利率"

}
