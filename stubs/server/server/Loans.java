// Stands in for the app's backend HTTP servers (which can't be had here): the mortgage calculator's loan schedules.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Loan schedules as the calculator reads them (LoansResultBaseBean): "Interest" is the equal-payment
 * schedule (等额本息), "Money" the equal-principal one (等额本金). Loans come in 万 yuan with a yearly
 * rate as a fraction (0.049) and a term in years; totals answer in 万, monthly amounts in 元.
 */
final class Loans {
    private Loans() {}

    /** Data of InterestDetail (one loan) and BusinessCombinationFund (a commercial plus a fund loan). */
    static JsonObject detail(double[] wan, double[] rates, int years) {
        JsonObject d = new JsonObject();
        d.add("Interest", schedule(wan, rates, years, true));
        d.add("Money", schedule(wan, rates, years, false));
        return d;
    }

    private static JsonObject schedule(double[] wan, double[] rates, int years, boolean equalPayment) {
        int n = years * 12;
        double[] pay = new double[n], capital = new double[n], interest = new double[n];
        double principal = 0;
        for (int l = 0; l < wan.length; l++) {
            double p = wan[l] * 10000, r = rates[l] / 12, residue = p;
            principal += p;
            double m = r == 0 ? p / n : p * r * Math.pow(1 + r, n) / (Math.pow(1 + r, n) - 1);
            for (int k = 0; k < n; k++) {
                double i = residue * r, c = equalPayment ? m - i : p / n;
                interest[k] += i;
                capital[k] += c;
                pay[k] += c + i;
                residue -= c;
            }
        }
        double total = 0, residue = principal;
        JsonArray yearly = new JsonArray();
        JsonArray months = null;
        for (int k = 0; k < n; k++) {
            if (k % 12 == 0) {
                JsonObject year = new JsonObject();
                year.addProperty("Yearly", "第" + (k / 12 + 1) + "年");
                year.add("MonthlyDetail", months = new JsonArray());
                yearly.add(year);
            }
            total += pay[k];
            residue -= capital[k];
            JsonObject month = new JsonObject();
            month.addProperty("Month", k + 1);
            month.addProperty("MonthlyMortgage", round(pay[k]));
            month.addProperty("MonthCapital", round(capital[k]));
            month.addProperty("MonthInterest", round(interest[k]));
            month.addProperty("Residue", round(Math.max(0, residue)));
            months.add(month);
        }
        JsonObject o = new JsonObject();
        o.addProperty("LoanMoneyTotal", round(principal / 10000));
        o.addProperty("PayMentTotalMoney", round(total / 10000));
        o.addProperty("TotalMoneyUnit", "万");
        o.addProperty("InterestTotal", round((total - principal) / 10000));
        o.addProperty("MonthlyMortgagePayment", round(n == 0 ? 0 : pay[0]));
        o.addProperty("MonthlyMortgageUnit", "元");
        o.addProperty("MothlyDegression", round(n < 2 ? 0 : pay[0] - pay[1]));
        o.addProperty("MothlyDegressionUnit", "元");
        o.addProperty("Year", String.valueOf(years));
        o.add("YearlyDetail", yearly);
        return o;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
