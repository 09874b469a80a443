/*
 * Holds eight public String request fields, all null until assigned, with no accessors or other
 * methods.
 */
package com.quatalio.agentport.index.bean;

public class RequestMarketAddSharedStoreBean {
    public String EmpID;
    public String DepartOnlyCode;
    public String DeptID;
    public String EmpCode;
    public String CityID;
    public String PlatForm;
    public String Channel;
    public String Role;
}
