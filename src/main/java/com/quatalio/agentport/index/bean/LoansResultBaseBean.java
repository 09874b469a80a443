/*
 * Holds one loan result: totals with their unit strings, the term as a string, the monthly payment
 * and the monthly decrease. It also holds a YearlyDetail list in which each YearlyDetailBean names
 * a year and carries MonthlyDetailBean rows. Nothing here computes or checks the figures, and
 * every getter returns what was stored. The nested lists are held by reference, so a change made
 * to a list after setYearlyDetail or setMonthlyDetail shows through the getter.
 */
package com.quatalio.agentport.index.bean;

import java.util.List;

public class LoansResultBaseBean {

    /**
     * Amount fields are primitive doubles, so an unset amount reads as 0.0 and cannot be told
     * apart from a real zero.
     */
    private double LoanMoneyTotal;
    private double PayMentTotalMoney;
    private String TotalMoneyUnit;
    private double InterestTotal;
    /**
     * Year is a String, not a number, so any arithmetic on the term needs parsing first.
     */
    private String Year;
    private double MonthlyMortgagePayment;
    private String MonthlyMortgageUnit;
    /**
     * MothlyDegression is a primitive double, but its unit MothlyDegressionUnit is an untyped
     * Object. The unit may arrive as any type, so a caller must check it before casting.
     */
    private double MothlyDegression;
    private Object MothlyDegressionUnit;
    private List<YearlyDetailBean> YearlyDetail;

    public double getLoanMoneyTotal() {
        return LoanMoneyTotal;
    }

    public void setLoanMoneyTotal(double loanMoneyTotal) {
        LoanMoneyTotal = loanMoneyTotal;

    }

    public double getPayMentTotalMoney() {
        return PayMentTotalMoney;
    }

    public void setPayMentTotalMoney(double payMentTotalMoney) {
        PayMentTotalMoney = payMentTotalMoney;
    }

    public String getTotalMoneyUnit() {
        return TotalMoneyUnit;
    }

    public void setTotalMoneyUnit(String totalMoneyUnit) {
        TotalMoneyUnit = totalMoneyUnit;
    }

    public double getInterestTotal() {
        return InterestTotal;
    }

    public void setInterestTotal(double interestTotal) {
        InterestTotal = interestTotal;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public double getMonthlyMortgagePayment() {
        return MonthlyMortgagePayment;
    }

    public void setMonthlyMortgagePayment(double monthlyMortgagePayment) {
        MonthlyMortgagePayment = monthlyMortgagePayment;
    }

    public String getMonthlyMortgageUnit() {
        return MonthlyMortgageUnit;
    }

    public void setMonthlyMortgageUnit(String monthlyMortgageUnit) {
        MonthlyMortgageUnit = monthlyMortgageUnit;
    }

    public double getMothlyDegression() {
        return MothlyDegression;
    }

    public void setMothlyDegression(double mothlyDegression) {
        MothlyDegression = mothlyDegression;
    }

    public Object getMothlyDegressionUnit() {
        return MothlyDegressionUnit;
    }

    public void setMothlyDegressionUnit(Object mothlyDegressionUnit) {
        MothlyDegressionUnit = mothlyDegressionUnit;
    }

    public List<YearlyDetailBean> getYearlyDetail() {
        return YearlyDetail;
    }

    public void setYearlyDetail(List<YearlyDetailBean> yearlyDetail) {
        YearlyDetail = yearlyDetail;
    }

    public static class YearlyDetailBean {

        /**
         * Yearly is a free-form String label, and the bean does not tie it to the Month numbers of
         * its rows.
         */
        private String Yearly;
        private List<MonthlyDetailBean> MonthlyDetail;

        public String getYearly() {
            return Yearly;
        }

        public void setYearly(String yearly) {
            Yearly = yearly;
        }

        public List<MonthlyDetailBean> getMonthlyDetail() {
            return MonthlyDetail;
        }

        public void setMonthlyDetail(List<MonthlyDetailBean> monthlyDetail) {
            MonthlyDetail = monthlyDetail;
        }

        public static class MonthlyDetailBean {

            /**
             * Month is a primitive int, and the bean checks neither its range nor whether the rows
             * are in order.
             */
            private int Month;
            /**
             * MonthlyMortgage, MonthCapital, MonthInterest and Residue are independent doubles.
             * The bean enforces no sum between them, so any such relation must come from whoever
             * fills the row.
             */
            private double MonthlyMortgage;
            private double MonthCapital;
            private double MonthInterest;
            private double Residue;

            public int getMonth() {
                return Month;
            }

            public void setMonth(int month) {
                Month = month;
            }

            public double getMonthlyMortgage() {
                return MonthlyMortgage;
            }

            public void setMonthlyMortgage(double monthlyMortgage) {
                MonthlyMortgage = monthlyMortgage;
            }

            public double getMonthCapital() {
                return MonthCapital;
            }

            public void setMonthCapital(double monthCapital) {
                MonthCapital = monthCapital;
            }

            public double getMonthInterest() {
                return MonthInterest;
            }

            public void setMonthInterest(double monthInterest) {
                MonthInterest = monthInterest;
            }

            public double getResidue() {
                return Residue;
            }

            public void setResidue(double residue) {
                Residue = residue;
            }
        }
    }
}
