/*
 * Models a template list response: a message, a numeric code, an untyped PM value and a list of
 * DataBean entries, each holding one template. The two template adapters bind DataBean directly,
 * showing and editing its Template text.
 */
package com.quatalio.agentport.message.bean;

import java.util.List;

public class MessageTemplateBean {

    private String Message;
    private int Code;
    private Object PM;
    /**
     * Null until setData is called; getData returns this same list, not a copy, so changes made
     * through it affect the bean.
     */
    private List<DataBean> Data;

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

    public Object getPM() {
        return PM;
    }

    public void setPM(Object PM) {
        this.PM = PM;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One template entry; Template is the text shown in the list rows and blanked by the template
     * adapter's clear action, while the other fields are only stored here.
     */
    public static class DataBean {

        private int EmpCode;
        private int CityID;
        /**
         * Typed as Object, so the runtime type depends on whatever sets it and callers must check
         * it before casting.
         */
        private Object MultipleTemplate;
        private Object MultipleTemplateStr;
        private String Template;
        private int ID;
        private int Sort;

        public int getEmpCode() {
            return EmpCode;
        }

        public void setEmpCode(int EmpCode) {
            this.EmpCode = EmpCode;
        }

        public int getCityID() {
            return CityID;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public Object getMultipleTemplate() {
            return MultipleTemplate;
        }

        public void setMultipleTemplate(Object MultipleTemplate) {
            this.MultipleTemplate = MultipleTemplate;
        }

        public Object getMultipleTemplateStr() {
            return MultipleTemplateStr;
        }

        public void setMultipleTemplateStr(Object MultipleTemplateStr) {
            this.MultipleTemplateStr = MultipleTemplateStr;
        }

        public String getTemplate() {
            return Template;
        }

        public void setTemplate(String Template) {
            this.Template = Template;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }
    }
}
