/*
 * Result of one loan calculation: total loaned, total paid, total interest, monthly payment, a
 * monthly decrease figure, unit labels and a year value, plus a two-level schedule of
 * YearlyDetailBean blocks holding MonthlyDetailBean rows. LoansResultBean holds two of these, one
 * under Interest and one under Money. Every accessor is plain, and the amounts are primitive
 * doubles, so an amount never set reads as 0.0 while the unit strings, year and lists stay null.
 * Nothing here computes or checks one figure against another; the values are held as delivered.
 */
package io.dcloud.uniplugin.calculator;

import java.util.List;

public class LoansResultBaseBean {

    private double LoanMoneyTotal;
    private double PayMentTotalMoney;
    private String TotalMoneyUnit;
    private double InterestTotal;
    private double MonthlyMortgagePayment;
    private String MonthlyMortgageUnit;
    /**
     * The field and accessor names keep this spelling; a serialiser that maps by field name would
     * stop filling the field if it were renamed.
     */
    private double MothlyDegression;
    /**
     * Typed Object, unlike the String unit fields, so it needs a type check before being shown as
     * text.
     */
    private Object MothlyDegressionUnit;
    /**
     * Stored as a String rather than a number, so callers parse it themselves if they need
     * arithmetic.
     */
    private String Year;
    private List<YearlyDetailBean> YearlyDetail;

    public double getLoanMoneyTotal() {
        return LoanMoneyTotal;
    }

    public void setLoanMoneyTotal(double LoanMoneyTotal) {
        this.LoanMoneyTotal = LoanMoneyTotal;
    }

    public double getPayMentTotalMoney() {
        return PayMentTotalMoney;
    }

    public void setPayMentTotalMoney(double PayMentTotalMoney) {
        this.PayMentTotalMoney = PayMentTotalMoney;
    }

    public String getTotalMoneyUnit() {
        return TotalMoneyUnit;
    }

    public void setTotalMoneyUnit(String TotalMoneyUnit) {
        this.TotalMoneyUnit = TotalMoneyUnit;
    }

    public double getInterestTotal() {
        return InterestTotal;
    }

    public void setInterestTotal(double InterestTotal) {
        this.InterestTotal = InterestTotal;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String Year) {
        this.Year = Year;
    }

    public double getMonthlyMortgagePayment() {
        return MonthlyMortgagePayment;
    }

    public void setMonthlyMortgagePayment(double MonthlyMortgagePayment) {
        this.MonthlyMortgagePayment = MonthlyMortgagePayment;
    }

    public String getMonthlyMortgageUnit() {
        return MonthlyMortgageUnit;
    }

    public void setMonthlyMortgageUnit(String MonthlyMortgageUnit) {
        this.MonthlyMortgageUnit = MonthlyMortgageUnit;
    }

    public double getMothlyDegression() {
        return MothlyDegression;
    }

    public void setMothlyDegression(double MothlyDegression) {
        this.MothlyDegression = MothlyDegression;
    }

    public Object getMothlyDegressionUnit() {
        return MothlyDegressionUnit;
    }

    public void setMothlyDegressionUnit(Object MothlyDegressionUnit) {
        this.MothlyDegressionUnit = MothlyDegressionUnit;
    }

    public List<YearlyDetailBean> getYearlyDetail() {
        return YearlyDetail;
    }

    public void setYearlyDetail(List<YearlyDetailBean> YearlyDetail) {
        this.YearlyDetail = YearlyDetail;
    }

    /**
     * One year's block, made of a label string and that year's MonthlyDetailBean rows; static
     * nesting lets it be created on its own.
     */
    public static class YearlyDetailBean {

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
             * Each row carries the month number, that month's payment, its principal and interest
             * parts and the remaining balance, all as doubles with no rounding applied here.
             */
            private int Month;
            private double MonthlyMortgage;
            private double MonthCapital;
            private double MonthInterest;
            private double Residue;

            public int getMonth() {
                return Month;
            }

            public void setMonth(int Month) {
                this.Month = Month;
            }

            public double getMonthlyMortgage() {
                return MonthlyMortgage;
            }

            public void setMonthlyMortgage(double MonthlyMortgage) {
                this.MonthlyMortgage = MonthlyMortgage;
            }

            public double getMonthCapital() {
                return MonthCapital;
            }

            public void setMonthCapital(double MonthCapital) {
                this.MonthCapital = MonthCapital;
            }

            public double getMonthInterest() {
                return MonthInterest;
            }

            public void setMonthInterest(double MonthInterest) {
                this.MonthInterest = MonthInterest;
            }

            public double getResidue() {
                return Residue;
            }

            public void setResidue(double Residue) {
                this.Residue = Residue;
            }
        }
    }
}
