/*
 * Response envelope for a tax calculation, holding a message, an integer code, an untyped PM value
 * and a DataBean of tax figures. The payload holds a total with its unit label, separate amounts
 * for business tax, contract, individuals tax, stamp duty and its cost, and land tax, plus a
 * combined TotalTaxes and one more unit label. All amounts are primitive doubles held as
 * delivered, so an unset amount reads as 0.0. Nothing here sums the parts or checks TotalTaxes
 * against them.
 */
package io.dcloud.uniplugin.calculator;

public class LoansResultTaxBean {

    private String Message;
    private int Code;
    private DataBean Data;
    private Object PM;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getPM() {
        return PM;
    }

    public void setPM(Object PM) {
        this.PM = PM;
    }

    /**
     * Static nested class, so it can be instantiated without an enclosing LoansResultTaxBean.
     */
    public static class DataBean {

        private double TotalMoney;
        private String TotalMoneyUnit;
        private double BusinessTax;
        private double Contract;
        /**
         * A second unit label kept apart from TotalMoneyUnit; nothing here ties it to particular
         * amounts.
         */
        private String Unit;
        private double IndividualsTax;
        private double StampDuty;
        private double StampDutyCost;
        private double LandTax;
        /**
         * Read as given and never recomputed, so changing one of the amounts above does not update
         * it.
         */
        private double TotalTaxes;

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public String getTotalMoneyUnit() {
            return TotalMoneyUnit;
        }

        public void setTotalMoneyUnit(String TotalMoneyUnit) {
            this.TotalMoneyUnit = TotalMoneyUnit;
        }

        public double getBusinessTax() {
            return BusinessTax;
        }

        public void setBusinessTax(double BusinessTax) {
            this.BusinessTax = BusinessTax;
        }

        public double getContract() {
            return Contract;
        }

        public void setContract(double Contract) {
            this.Contract = Contract;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public double getIndividualsTax() {
            return IndividualsTax;
        }

        public void setIndividualsTax(double IndividualsTax) {
            this.IndividualsTax = IndividualsTax;
        }

        public double getStampDuty() {
            return StampDuty;
        }

        public void setStampDuty(double StampDuty) {
            this.StampDuty = StampDuty;
        }

        public double getStampDutyCost() {
            return StampDutyCost;
        }

        public void setStampDutyCost(double StampDutyCost) {
            this.StampDutyCost = StampDutyCost;
        }

        public double getLandTax() {
            return LandTax;
        }

        public void setLandTax(double LandTax) {
            this.LandTax = LandTax;
        }

        public double getTotalTaxes() {
            return TotalTaxes;
        }

        public void setTotalTaxes(double TotalTaxes) {
            this.TotalTaxes = TotalTaxes;
        }
    }
}
