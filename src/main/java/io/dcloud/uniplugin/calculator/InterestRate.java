/*
 * Response envelope for loan-rate options, made of a message, an integer code, a DataBean payload
 * and an untyped PM value. DataBean groups eight lists of BaseLoanRateBean, one per field, from
 * TenementType and CalculatorWay through YearLoanEnumList to the commercial and accumulation
 * interest-rate lists. Each accessor returns or stores the list instance itself with no copying,
 * so changes made to a list taken from a getter are seen by the bean. Any list that is not
 * supplied stays null.
 */
package io.dcloud.uniplugin.calculator;

import java.util.List;

public class InterestRate {

    private String Message;
    /**
     * Primitive int, so an unset code reads as 0, not null.
     */
    private int Code;
    private DataBean Data;
    /**
     * Untyped; callers must check its runtime type before use.
     */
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
     * Static nested class, so the payload can be instantiated without an enclosing InterestRate.
     */
    public static class DataBean {
        private List<BaseLoanRateBean> TenementType;
        private List<BaseLoanRateBean> CalculatorWay;
        private List<BaseLoanRateBean> CertificateAgeLimit;
        private List<BaseLoanRateBean> First;
        private List<BaseLoanRateBean> Unique;
        private List<BaseLoanRateBean> YearLoanEnumList;
        /**
         * Each entry carries a Value, display Text and optional SubParam; LoansAdapter shows such
         * entries by their Text.
         */
        private List<BaseLoanRateBean> CommercialInterestRateList;
        private List<BaseLoanRateBean> AccumulationInterestRateList;

        public List<BaseLoanRateBean> getTenementType() {
            return TenementType;
        }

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
