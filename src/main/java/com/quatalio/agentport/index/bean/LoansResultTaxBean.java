/*
 * Wraps a response envelope whose Data carries several tax and cost figures as doubles, along with
 * two unit strings. Callers reach Data through getData and read it field by field. Nothing here
 * derives TotalTaxes or TotalMoney from the other figures, so those totals are only as consistent
 * as the values stored.
 */
package com.quatalio.agentport.index.bean;

public class LoansResultTaxBean {

    private String Message;
    /**
     * Code is a primitive int and reads 0 when never set.
     */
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
     * The class is static nested, so a DataBean can be built on its own and attached with setData.
     */
    public static class DataBean {
        /**
         * All figures are primitive doubles that default to 0.0 when never set, so a missing
         * figure cannot be told apart from a zero.
         */
        private double BusinessTax;
        private double Contract;
        private double IndividualsTax;
        private double StampDuty;
        private double StampDutyCost;
        private double LandTax;
        private double TotalTaxes;
        /**
         * Unit and TotalMoneyUnit are independent strings that no code here reads or compares, so
         * a caller must pick the right one for each figure.
         */
        private String Unit;
        private double TotalMoney;
        private String TotalMoneyUnit;

        /**
         * The accessors are ordered differently from the fields, but each one reads or writes only
         * its own field.
         */
        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            TotalMoney = totalMoney;
        }

        public String getTotalMoneyUnit() {
            return TotalMoneyUnit;
        }

        public void setTotalMoneyUnit(String totalMoneyUnit) {
            TotalMoneyUnit = totalMoneyUnit;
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

        public void setUnit(String unit) {
            Unit = unit;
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
