/*
 * Wraps a response envelope of Message, Code, Data and PM, where Data carries eight separate lists
 * of BaseLoanRateBean entries. A caller reads getData() and then one of the list getters. Each
 * getter returns the stored reference unchanged, so any of them is null when it was never set. The
 * outer and inner types share nothing except the Data reference held by the envelope.
 */
package com.quatalio.agentport.index.bean;

import java.util.List;

public class InterestRate {

    private String Message;
    /**
     * Code is a primitive int, so an envelope whose Code was never set reports 0 rather than null.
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
     * The class is static nested, so it can be built without an InterestRate instance and attached
     * through setData.
     */
    public static class DataBean {
        /**
         * All eight lists use BaseLoanRateBean as their element type. Its Value is a boxed Double,
         * so unboxing an entry that has no Value into a double throws NullPointerException.
         */
        private List<BaseLoanRateBean> TenementType;
        private List<BaseLoanRateBean> CalculatorWay;
        private List<BaseLoanRateBean> CertificateAgeLimit;
        private List<BaseLoanRateBean> First;
        private List<BaseLoanRateBean> Unique;
        private List<BaseLoanRateBean> YearLoanEnumList;
        private List<BaseLoanRateBean> CommercialInterestRateList;
        private List<BaseLoanRateBean> AccumulationInterestRateList;

        public List<BaseLoanRateBean> getTenementType() {
            return TenementType;
        }

        /**
         * Each setter stores the caller's list reference without copying it, so later changes to
         * that list show through the matching getter.
         */
        public void setTenementType(List<BaseLoanRateBean> TenementType) {
            this.TenementType = TenementType;
        }

        public List<BaseLoanRateBean> getCalculatorWay() {
            return CalculatorWay;
        }

        public void setCalculatorWay(List<BaseLoanRateBean> CalculatorWay) {
            this.CalculatorWay = CalculatorWay;
        }

        public List<BaseLoanRateBean> getCertificateAgeLimit() {
            return CertificateAgeLimit;
        }

        public void setCertificateAgeLimit(List<BaseLoanRateBean> CertificateAgeLimit) {
            this.CertificateAgeLimit = CertificateAgeLimit;
        }

        public List<BaseLoanRateBean> getFirst() {
            return First;
        }

        public void setFirst(List<BaseLoanRateBean> First) {
            this.First = First;
        }

        public List<BaseLoanRateBean> getUnique() {
            return Unique;
        }

        public void setUnique(List<BaseLoanRateBean> Unique) {
            this.Unique = Unique;
        }

        public List<BaseLoanRateBean> getYearLoanEnumList() {
            return YearLoanEnumList;
        }

        public void setYearLoanEnumList(List<BaseLoanRateBean> YearLoanEnumList) {
            this.YearLoanEnumList = YearLoanEnumList;
        }

        public List<BaseLoanRateBean> getCommercialInterestRateList() {
            return CommercialInterestRateList;
        }

        public void setCommercialInterestRateList(List<BaseLoanRateBean> CommercialInterestRateList) {
            this.CommercialInterestRateList = CommercialInterestRateList;
        }

        public List<BaseLoanRateBean> getAccumulationInterestRateList() {
            return AccumulationInterestRateList;
        }

        public void setAccumulationInterestRateList(List<BaseLoanRateBean> AccumulationInterestRateList) {
            this.AccumulationInterestRateList = AccumulationInterestRateList;
        }
    }
}
