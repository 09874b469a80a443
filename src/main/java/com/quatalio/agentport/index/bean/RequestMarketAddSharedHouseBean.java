/*
 * Carries request inputs as public String fields with no accessors, so callers assign them
 * directly. TradeInt, an int in the response beans, is a String here. The class is Serializable,
 * and toString is its only method.
 */
package com.quatalio.agentport.index.bean;

import java.io.Serializable;

public class RequestMarketAddSharedHouseBean implements Serializable {
    public String EmpID;
    public String DepartOnlyCode;
    public String DeptID;
    public String EmpCode;
    public String CityID;
    public String PosterID;
    public String PosterName;
    public String PlatForm;
    public String Channel;
    public String PropertyNo;
    public String PropertyID;
    public String Role;
    public String MarketType;
    public String Type;
    public String TradeInt;

    /**
     * Builds ClassName{Field='value', ...} in a fixed order, and a null field prints as 'null'.
     * For example, with only Channel set to "app", the output starts
     * RequestMarketAddSharedHouseBean{Channel='app', MarketType='null', CityID='null'.
     */
    @Override
    public String toString() {
        return "RequestMarketAddSharedHouseBean{" +
                "Channel='" + Channel + '\'' +
                ", MarketType='" + MarketType + '\'' +
                ", CityID='" + CityID + '\'' +
                ", DepartOnlyCode='" + DepartOnlyCode + '\'' +
                ", DeptID='" + DeptID + '\'' +
                ", EmpCode='" + EmpCode + '\'' +
                ", EmpID='" + EmpID + '\'' +
                ", PosterID='" + PosterID + '\'' +
                ", PosterName='" + PosterName + '\'' +
                ", PropertyID='" + PropertyID + '\'' +
                ", PropertyNo='" + PropertyNo + '\'' +
                ", Role='" + Role + '\'' +
                ", TradeInt='" + TradeInt + '\'' +
                ", Type='" + Type + '\'' +
                '}';
    }
}
