/*
 * Computes repayment figures for two repayment methods when the object is constructed and keeps
 * them in plain fields. The first constructor handles one loan. The second runs the same formulas
 * separately on a totalMoney part at rate and an extractedMoney part at accumulationFundRate,
 * which share one term, then adds the two results field by field. Equal-installment results go to
 * allLoans, allRange, allMoney and monthMoney, and equal-principal results go to the fields ending
 * in capital. Totals are divided by 10000, while monthly amounts stay in the unit of the input.
 */
package com.quatalio.agentport.index.bean;

import java.text.DecimalFormat;

public class LoansResult {
    /**
     * 贷款总额（万元）
     */
    private double allLoans;
    /**
     * 等额本息 总利息（万元）
     */
    private double allRange;
    /**
     * 等额本息 总还款（万元）
     */
    private double allMoney;

    /**
     * 等额本息 月还款
     */
    private double monthMoney;
    /**
     * 贷款总额（万元）
     */
    private double allLoanscapital;
    /**
     * 等额本金 总利息（万元）
     */
    private double allRangecapital;
    /**
     * 等额本金 总还款（万元）
     */
    private double allMoneycapital;

    /**
     * 首次月还
     */
    private double monthMoneycapital;

    /**
     * 每月递减金额
     */
    private double monthDelinecapital;

    /**
     * 单一贷款 等额本息与等额本金
     *
     * @param monetary     贷款总额
     * @param rate         年利率
     * @param commerceYear 贷款年限
     */
    public LoansResult(double monetary, double rate, int commerceYear) {
        // rate must be a yearly fraction such as 0.06, because the monthly rate is rate / 12 and
        // the growth factor is that value plus 1, and commerceYear * 12 gives the month count. A
        // rate of 0 turns the installment formula into 0 / 0, so monthMoney and every total built
        // on it become NaN.
        DecimalFormat decimalFormat = new DecimalFormat("#########0.0000");
        DecimalFormat integerFormat = new DecimalFormat("#########0");
        //总额
        double monBusinessDebt = monetary;
        //首月利息
        double accBusinessO = monBusinessDebt * rate / 12;
        //1 + 月利率
        double yearMonthCBusinessO = rate / 12 + 1;
        //x个月
        double yearMonthCBusiness = commerceYear * 12;
        //等额本息月还款
        double rangeBusiness = (Math.pow(yearMonthCBusinessO, yearMonthCBusiness) * accBusinessO) / (Math.pow(yearMonthCBusinessO, yearMonthCBusiness) - 1);
        //等额本息总还款
        double all = rangeBusiness * yearMonthCBusiness;


        // The installment is P·r·(1+r)^n / ((1+r)^n − 1), where r is the monthly rate. Example:
        // 120000 at 0.06 over 10 years gives 1.005^120 ≈ 1.8194. That makes monthMoney ≈ 1332.25
        // and the total paid ≈ 159869, so allMoney ≈ 15.99 and allRange ≈ 3.99 in units of 10000.
        this.allLoans = (monetary) / 10000;
        this.monthMoney = rangeBusiness;
        this.allRange = ((all) - monetary) / 10000;
        this.allMoney = (all) / 10000;


        //等额本金计算规则
        //每月还款本金
        double monBusinessDebtZ = monBusinessDebt / yearMonthCBusiness;
        //末月还款（本金加利息）
        double monBusinessDebtF = monBusinessDebtZ * yearMonthCBusinessO;
        //首月剩余本金
        double monBusinessDebtZL = monBusinessDebt - 0;
        //首月利息
        double monBusinessDebtYZ = rate * monBusinessDebtZL / 12;

        // Equal-principal payments fall by a fixed step each month. The total is therefore the
        // average of the first payment (monthly principal plus first interest) and the last
        // payment (monthly principal times 1 + r), multiplied by the month count. In the example
        // the monthly principal is 1000, the first interest is 600 and the last payment is 1005,
        // so money = (600 + 1000 + 1005) / 2 × 120 = 156300.
        double money = ((monBusinessDebtYZ + monBusinessDebtZ + monBusinessDebtF) / 2) * yearMonthCBusiness;
        this.allLoanscapital = (monetary) / 10000;
        this.allRangecapital = ((money) - monetary) / 10000;
        // Subtracting and re-adding monetary / 10000 leaves money / 10000, which is 15.63 in the
        // example, with allRangecapital at 3.63. The first payment below is 1600 and each later
        // payment drops by 1000 × 0.005 = 5, which reaches 1005 after 119 steps.
        this.allMoneycapital = ((money) - monetary) / 10000 + monetary / 10000;
        //首次月还款
        this.monthMoneycapital = monBusinessDebtYZ + monBusinessDebtZ;
        //每月还款递减
        this.monthDelinecapital = monBusinessDebtZ * rate / 12;

    }


    /**
     * 组合贷款 等额本息与等额本金
     */
    public LoansResult(double totalMoney, double rate, double extractedMoney, double accumulationFundRate,
                       int commerceYear) {
        // Both halves take their month count from commerceYear, and each half applies the
        // single-loan formulas with its own amount and yearly rate. If either rate is 0, that
        // half's installment is NaN, and so is every installment total it is added into.
        DecimalFormat decimalFormat = new DecimalFormat("#########0.0");
        DecimalFormat integerFormat = new DecimalFormat("#########0");

        //以下为商业贷款/等额本息
        //总额
        double monBusinessDebt = totalMoney;
        //首月利息
        double accBusinessO = monBusinessDebt * rate / 12;
        //1 + 月利率
        double yearMonthCBusinessO = rate / 12 + 1;
        //x个月
        double yearMonthCBusiness = commerceYear * 12;
        //月还款(等额本息)
        double rangeBusiness = (Math.pow(yearMonthCBusinessO, yearMonthCBusiness) * accBusinessO) / (Math.pow(yearMonthCBusinessO, yearMonthCBusiness) - 1);

        //本金及其以下为商业贷款/等额本金
        //每月还款本金
        double monBusinessDebtZ = totalMoney / yearMonthCBusiness;
        //末月还款（本金加利息）
        double monBusinessDebtF = monBusinessDebtZ * yearMonthCBusinessO;
        //首月剩余本金
        double monBusinessDebtZL = totalMoney - 0;
        //首月利息
        double monBusinessDebtYZ = rate * monBusinessDebtZL / 12;

        //以下为公积金贷款/等额本息
        //总额
        double monBusinessDebtProvidentFund = extractedMoney;
        //首月利息
        double accBusinessOProvidentFund = monBusinessDebtProvidentFund * accumulationFundRate / 12;
        //1 + 月利率
        double yearMonthCBusinessOProvidentFund = accumulationFundRate / 12 + 1;
        //x个月
        double yearMonthCBusinessProvidentFund = commerceYear * 12;
        //月还款(等额本息)
        double rangeBusinessProvidentFund = (Math.pow(yearMonthCBusinessOProvidentFund, yearMonthCBusinessProvidentFund) * accBusinessOProvidentFund) / (Math.pow(yearMonthCBusinessOProvidentFund, yearMonthCBusinessProvidentFund) - 1);

        //本金及其以下为公积金贷款/等额本金
        //每月还款本金
        double monBusinessDebtZProvidentFund = extractedMoney / yearMonthCBusinessProvidentFund;
        //末月还款（本金加利息）
        double monBusinessDebtFProvidentFund = monBusinessDebtZProvidentFund * yearMonthCBusinessOProvidentFund;
        //首月剩余本金
        double monBusinessDebtZLProvidentFund = extractedMoney - 0;
        //首月利息
        double monBusinessDebtYZProvidentFund = accumulationFundRate * monBusinessDebtZLProvidentFund / 12;

        //这里为组合贷款的总计算结果
        this.allLoans = totalMoney / 10000 + extractedMoney / 10000;
        // Adds the two halves' monthly installments. Each total below adds the two halves'
        // separate totals instead of applying one formula to the combined amount.
        this.monthMoney = rangeBusiness + rangeBusinessProvidentFund;
        this.allRange = (rangeBusiness * yearMonthCBusiness - totalMoney) / 10000 + (rangeBusinessProvidentFund * yearMonthCBusinessProvidentFund - extractedMoney) / 10000;
        this.allMoney = rangeBusiness * yearMonthCBusiness / 10000 + rangeBusinessProvidentFund * yearMonthCBusinessProvidentFund / 10000;

        //这里为组合贷款/等额本金的总计算结果
        double money = ((monBusinessDebtYZ + monBusinessDebtZ + monBusinessDebtF) / 2) * yearMonthCBusiness;
        double moneyProvidentFund = ((monBusinessDebtYZProvidentFund + monBusinessDebtZProvidentFund + monBusinessDebtFProvidentFund) / 2) * yearMonthCBusinessProvidentFund;
        this.allLoanscapital = totalMoney / 10000 + extractedMoney / 10000;
        this.allRangecapital = ((money) - totalMoney) / 10000 + (moneyProvidentFund - extractedMoney) / 10000;
        this.allMoneycapital = ((money) - totalMoney) / 10000 + totalMoney / 10000 + (((moneyProvidentFund) - extractedMoney) / 10000 + extractedMoney / 10000);

        // The first payment is each half's monthly principal plus its first-month interest. The
        // monthly decrease below adds each half's own step, which is its principal share times its
        // monthly rate.
        this.monthMoneycapital = monBusinessDebtYZ + monBusinessDebtZ + (monBusinessDebtYZProvidentFund + monBusinessDebtZProvidentFund);
        this.monthDelinecapital = monBusinessDebtZ * rate / 12 + monBusinessDebtZProvidentFund * accumulationFundRate / 12;


    }

    /**
     * Setters replace one stored figure without recomputing the related ones, so values set after
     * construction may stop agreeing with each other.
     */
    public double getAllLoans() {
        return allLoans;
    }

    public void setAllLoans(double allLoans) {
        this.allLoans = allLoans;
    }

    public double getAllRange() {
        return allRange;
    }

    public void setAllRange(double allRange) {
        this.allRange = allRange;
    }

    public double getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(double allMoney) {
        this.allMoney = allMoney;
    }

    public double getMonthMoney() {
        return monthMoney;
    }

    public void setMonthMoney(double monthMoney) {
        this.monthMoney = monthMoney;
    }

    public double getAllLoanscapital() {
        return allLoanscapital;
    }

    public void setAllLoanscapital(double allLoanscapital) {
        this.allLoanscapital = allLoanscapital;
    }

    public double getAllRangecapital() {
        return allRangecapital;
    }

    public void setAllRangecapital(double allRangecapital) {
        this.allRangecapital = allRangecapital;
    }

    public double getAllMoneycapital() {
        return allMoneycapital;
    }

    public void setAllMoneycapital(double allMoneycapital) {
        this.allMoneycapital = allMoneycapital;
    }

    public double getMonthMoneycapital() {
        return monthMoneycapital;
    }

    public void setMonthMoneycapital(double monthMoneycapital) {
        this.monthMoneycapital = monthMoneycapital;
    }

    public double getMonthDelinecapital() {
        return monthDelinecapital;
    }

    public void setMonthDelinecapital(double monthDelinecapital) {
        this.monthDelinecapital = monthDelinecapital;
    }
}
