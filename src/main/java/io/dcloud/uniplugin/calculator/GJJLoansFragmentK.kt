/*
 * Reuses the parent loan fragment but fills its rate list from accumulationInterestRateList, which
 * is null if interestRate or its data is null.
 */
package io.dcloud.uniplugin.calculator

/**
 * 公积金计算
 * */
class GJJLoansFragmentK:SYLoansFragmentK(){


    override fun initDiff() {
        rangeAdapter.setNewData(interestRate?.data?.accumulationInterestRateList)
    }
    override fun getStringType(): String {
        return "公积金利率"
    }
}
