/*
 * Response envelope for a loan calculation, holding a message, an integer code, an untyped PM
 * value and a DataBean with two LoansResultBaseBean results under Interest and Money. Either
 * result stays null if it is not supplied, so callers must check it before reading its schedule.
 */
package io.dcloud.uniplugin.calculator;

public class LoansResultBean {

    private String Message;
    /**
     * Primitive int, so an unset code reads as 0.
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

    public static class DataBean {

        private LoansResultBaseBean Interest;
        private LoansResultBaseBean Money;

        public LoansResultBaseBean getInterest() {
            return Interest;
        }

        public void setInterest(LoansResultBaseBean Interest) {
            this.Interest = Interest;
        }

        public LoansResultBaseBean getMoney() {
            return Money;
        }

        public void setMoney(LoansResultBaseBean Money) {
            this.Money = Money;
        }
    }
}
