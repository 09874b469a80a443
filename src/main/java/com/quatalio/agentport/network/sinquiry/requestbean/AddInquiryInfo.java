/*
 * Collects the fields of an inquiry form as strings and lists of small Text/Value or contact
 * beans, then flattens them into HttpParams for sending. toParams puts each scalar field under a
 * fixed key and turns each list into a JSON array string through toJsonArray, which calls toJson
 * on every element. toJson picks the JSON shape by the element's runtime class. Nothing is sent or
 * validated here, and every other method is a plain accessor or toString.
 */
package com.quatalio.agentport.network.sinquiry.requestbean;

import com.zhouyou.http.model.HttpParams;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from toParams and toString, every public method reads or writes one field, and no method
 * checks any value.
 */
public class AddInquiryInfo implements Serializable {

    /**
     * Sent under the key InquiryContactWayList, not under the field's own name.
     */
    private List<InquiryContactWayListBean> ContactWayLists;
    private String Grade;
    private String Source;
    /**
     * Starts as "0", and Trade below starts as "2", so both are sent with those values unless a
     * setter changes them. Every other scalar field starts as null.
     */
    private String IsPsychoNewHouse = "0";
    private String Trade = "2";
    private String Purpose;
    private String BuyHousePurpose;
    private String PsychoMinPrice;
    private String PsychoMaxPrice;
    private String AreaID;
    /**
     * Pairs with AreaID above and is sent as a JSON array string under the key AreaList.
     */
    private List<AreaListBean> areaListBeans;
    private String ShangQuanID;
    private List<ShangQuanListBean> shangQuanListBeans;
    private String BuildingCode;
    private List<BuildingListBean> buildingListBeans;
    private String MinMJ;
    private String MaxMJ;
    private List<CountFListBean> countFListBeans;
    private String CountT;
    private List<CountWListBean> countWListBeans;
    private String Remark;
    private String Direction;
    private String FloorRequires;
    private String ElevatorRequires;
    private String Decoration;
    private String HousePropery;
    private String RegisteredType;
    private String PaymentWay;
    private String InitialPayment;

    public List<InquiryContactWayListBean> getContactWayLists() {
        return ContactWayLists;
    }

    public void setContactWayLists(List<InquiryContactWayListBean> contactWayLists) {
        ContactWayLists = contactWayLists;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getIsPsychoNewHouse() {
        return IsPsychoNewHouse;
    }

    public void setIsPsychoNewHouse(String isPsychoNewHouse) {
        IsPsychoNewHouse = isPsychoNewHouse;
    }

    public String getTrade() {
        return Trade;
    }

    public void setTrade(String trade) {
        Trade = trade;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getBuyHousePurpose() {
        return BuyHousePurpose;
    }

    public void setBuyHousePurpose(String buyHousePurpose) {
        BuyHousePurpose = buyHousePurpose;
    }

    public String getPsychoMinPrice() {
        return PsychoMinPrice;
    }

    public void setPsychoMinPrice(String psychoMinPrice) {
        PsychoMinPrice = psychoMinPrice;
    }

    public String getPsychoMaxPrice() {
        return PsychoMaxPrice;
    }

    public void setPsychoMaxPrice(String psychoMaxPrice) {
        PsychoMaxPrice = psychoMaxPrice;
    }

    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    public List<AreaListBean> getAreaListBeans() {
        return areaListBeans;
    }

    public void setAreaListBeans(List<AreaListBean> areaListBeans) {
        this.areaListBeans = areaListBeans;
    }

    public String getShangQuanID() {
        return ShangQuanID;
    }

    public void setShangQuanID(String shangQuanID) {
        ShangQuanID = shangQuanID;
    }

    public List<ShangQuanListBean> getShangQuanListBeans() {
        return shangQuanListBeans;
    }

    public void setShangQuanListBeans(List<ShangQuanListBean> shangQuanListBeans) {
        this.shangQuanListBeans = shangQuanListBeans;
    }

    public String getBuildingCode() {
        return BuildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        BuildingCode = buildingCode;
    }

    public List<BuildingListBean> getBuildingListBeans() {
        return buildingListBeans;
    }

    public void setBuildingListBeans(List<BuildingListBean> buildingListBeans) {
        this.buildingListBeans = buildingListBeans;
    }

    public String getMinMJ() {
        return MinMJ;
    }

    public void setMinMJ(String minMJ) {
        MinMJ = minMJ;
    }

    public String getMaxMJ() {
        return MaxMJ;
    }

    public void setMaxMJ(String maxMJ) {
        MaxMJ = maxMJ;
    }

    public List<CountFListBean> getCountFListBeans() {
        return countFListBeans;
    }

    public void setCountFListBeans(List<CountFListBean> countFListBeans) {
        this.countFListBeans = countFListBeans;
    }

    public String getCountT() {
        return CountT;
    }

    public void setCountT(String countT) {
        CountT = countT;
    }

    public List<CountWListBean> getCountWListBeans() {
        return countWListBeans;
    }

    public void setCountWListBeans(List<CountWListBean> countWListBeans) {
        this.countWListBeans = countWListBeans;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String direction) {
        Direction = direction;
    }

    public String getFloorRequires() {
        return FloorRequires;
    }

    public void setFloorRequires(String floorRequires) {
        FloorRequires = floorRequires;
    }

    public String getElevatorRequires() {
        return ElevatorRequires;
    }

    public void setElevatorRequires(String elevatorRequires) {
        ElevatorRequires = elevatorRequires;
    }

    public String getDecoration() {
        return Decoration;
    }

    public void setDecoration(String decoration) {
        Decoration = decoration;
    }

    public String getHousePropery() {
        return HousePropery;
    }

    public void setHousePropery(String housePropery) {
        HousePropery = housePropery;
    }

    public String getRegisteredType() {
        return RegisteredType;
    }

    public void setRegisteredType(String registeredType) {
        RegisteredType = registeredType;
    }

    public String getPaymentWay() {
        return PaymentWay;
    }

    public void setPaymentWay(String paymentWay) {
        PaymentWay = paymentWay;
    }

    public String getInitialPayment() {
        return InitialPayment;
    }

    public void setInitialPayment(String initialPayment) {
        InitialPayment = initialPayment;
    }

    /**
     * Builds a new HttpParams on each call, so later field changes never reach params built
     * earlier. The keys are string literals, so renaming a field does not change what is sent.
     * Scalar fields are put as they stand, null included.
     */
    public HttpParams toParams() {
        HttpParams params = new HttpParams();
        // toJsonArray treats a null list as empty, so an unset list is sent as
        // "[]". The same holds for every list below.
        params.put("InquiryContactWayList", toJsonArray(ContactWayLists));
        params.put("Grade", Grade);
        params.put("Source", Source);
        params.put("IsPsychoNewHouse", IsPsychoNewHouse);
        params.put("Trade", Trade);
        params.put("Purpose", Purpose);
        params.put("BuyHousePurpose", BuyHousePurpose);
        params.put("PsychoMinPrice", PsychoMinPrice);
        params.put("PsychoMaxPrice", PsychoMaxPrice);
        params.put("AreaID", AreaID);
        // Each list goes into the params as one JSON string, not as repeated parameters. For
        // example, one area with Text "A" and Value "1" becomes [{"Text":"A","Value":"1"}].
        params.put("AreaList", toJsonArray(areaListBeans));
        params.put("ShangQuanID", ShangQuanID);
        params.put("ShangQuanList", toJsonArray(shangQuanListBeans));
        params.put("BuildingCode", BuildingCode);
        params.put("BuildingList", toJsonArray(buildingListBeans));
        params.put("MinMJ", MinMJ);
        params.put("MaxMJ", MaxMJ);
        params.put("CountFList", toJsonArray(countFListBeans));
        params.put("CountT", CountT);
        params.put("CountWList", toJsonArray(countWListBeans));
        params.put("Remark", Remark);
        params.put("Direction", Direction);
        params.put("FloorRequires", FloorRequires);
        params.put("ElevatorRequires", ElevatorRequires);
        params.put("Decoration", Decoration);
        params.put("HousePropery", HousePropery);
        params.put("RegisteredType", RegisteredType);
        params.put("PaymentWay", PaymentWay);
        params.put("InitialPayment", InitialPayment);
        return params;
    }

    /**
     * Returns "[]" for a null list and otherwise a JSON array holding one toJson result for each
     * element, in list order.
     */
    private static String toJsonArray(List<?> beans) {
        JSONArray array = new JSONArray();
        if (beans == null) {
            return array.toString();
        }
        try {
            for (Object bean : beans) {
                array.put(toJson(bean));
            }
        } catch (JSONException e) {
            // Rethrows as an unchecked exception so that toParams does not have to declare
            // JSONException.
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    /**
     * Picks the JSON shape by runtime class: contacts get Name, Tel, IsPolicymaker and Relation,
     * and the five Text/Value classes get those two keys. Because JSONObject.put drops a key whose
     * value is null, a bean with a null Text comes out as {"Value":"1"}.
     */
    private static Object toJson(Object bean) throws JSONException {
        JSONObject object = new JSONObject();
        if (bean instanceof InquiryContactWayListBean) {
            InquiryContactWayListBean contact = (InquiryContactWayListBean) bean;
            // The outer class can read the inner class's private fields directly, so no getters
            // are needed for this.
            return object.put("Name", contact.Name).put("Tel", contact.Tel)
                    .put("IsPolicymaker", contact.IsPolicymaker).put("Relation", contact.Relation);
        } else if (bean instanceof AreaListBean) {
            return object.put("Text", ((AreaListBean) bean).Text).put("Value", ((AreaListBean) bean).Value);
        } else if (bean instanceof ShangQuanListBean) {
            return object.put("Text", ((ShangQuanListBean) bean).Text).put("Value", ((ShangQuanListBean) bean).Value);
        } else if (bean instanceof BuildingListBean) {
            return object.put("Text", ((BuildingListBean) bean).Text).put("Value", ((BuildingListBean) bean).Value);
        } else if (bean instanceof CountFListBean) {
            return object.put("Text", ((CountFListBean) bean).Text).put("Value", ((CountFListBean) bean).Value);
        } else if (bean instanceof CountWListBean) {
            return object.put("Text", ((CountWListBean) bean).Text).put("Value", ((CountWListBean) bean).Value);
        }
        // Reached for a null element, since instanceof is false for null, and for any unmatched
        // class. It appears as null in the array, so a list holding only null gives [null].
        return JSONObject.NULL;
    }

    /**
     * The lists are printed through their own toString. The element classes do not override
     * toString, so each element shows only its class name and hash.
     */
    @Override
    public String toString() {
        return "AddInquiryInfo{" +
                "ContactWayLists=" + ContactWayLists +
                ", Grade='" + Grade + '\'' +
                ", Source='" + Source + '\'' +
                ", IsPsychoNewHouse='" + IsPsychoNewHouse + '\'' +
                ", Trade='" + Trade + '\'' +
                ", Purpose='" + Purpose + '\'' +
                ", BuyHousePurpose='" + BuyHousePurpose + '\'' +
                ", PsychoMinPrice='" + PsychoMinPrice + '\'' +
                ", PsychoMaxPrice='" + PsychoMaxPrice + '\'' +
                ", AreaID='" + AreaID + '\'' +
                ", areaListBeans=" + areaListBeans +
                ", ShangQuanID='" + ShangQuanID + '\'' +
                ", shangQuanListBeans=" + shangQuanListBeans +
                ", BuildingCode='" + BuildingCode + '\'' +
                ", buildingListBeans=" + buildingListBeans +
                ", MinMJ='" + MinMJ + '\'' +
                ", MaxMJ='" + MaxMJ + '\'' +
                ", countFListBeans=" + countFListBeans +
                ", CountT='" + CountT + '\'' +
                ", countWListBeans=" + countWListBeans +
                ", Remark='" + Remark + '\'' +
                ", Direction='" + Direction + '\'' +
                ", FloorRequires='" + FloorRequires + '\'' +
                ", ElevatorRequires='" + ElevatorRequires + '\'' +
                ", Decoration='" + Decoration + '\'' +
                ", HousePropery='" + HousePropery + '\'' +
                ", RegisteredType='" + RegisteredType + '\'' +
                ", PaymentWay='" + PaymentWay + '\'' +
                ", InitialPayment='" + InitialPayment + '\'' +
                '}';
    }

    /**
     * One contact of the inquiry. It has no accessors and is read only by toJson.
     */
    private class InquiryContactWayListBean {
        private String Name;
        private String Tel;
        private String IsPolicymaker;
        private String Relation;
    }

    /**
     * A Text/Value pair sent inside AreaList. ShangQuanListBean and BuildingListBean below have
     * the same shape and, like this one, no accessors.
     */
    private class AreaListBean {
        private String Text;
        private String Value;
    }

    private class ShangQuanListBean {
        private String Text;
        private String Value;
    }

    private class BuildingListBean {
        private String Text;
        private String Value;
    }

    /**
     * The same Text/Value shape, but with getters and setters. toJson still reads the fields
     * directly, not through these.
     */
    private class CountFListBean {
        private String Text;
        private String Value;

        public String getText() {
            return Text;
        }

        public void setText(String text) {
            Text = text;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }
    }

    /**
     * Same as CountFListBean, and serialized under CountWList.
     */
    private class CountWListBean {
        private String Text;
        private String Value;

        public String getText() {
            return Text;
        }

        public void setText(String text) {
            Text = text;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }
    }
}
