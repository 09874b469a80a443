/*
 * Fetches property list options and, when the response is not null, writes a default filter bean
 * as JSON into shared preferences. The key is chosen by HType, and nothing is written if that key
 * already holds a value. The setters return this so a caller can chain them before calling
 * getHttpData.
 */
package com.quatalio.agentport.map;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter;
import com.quatalio.agentport.network.sproperty.resultbean.PropertyListOptionsResultBean;
import com.quatalio.baselibrary.utils.GsonUtils;

public class ParameterPresenter {
    private int CityID = 0;
    private int HType, source;

    public ParameterPresenter(int HType) {
        this.HType = HType;
    }

    HouseScreenCallBack houseScreenCallBack;

    public ParameterPresenter setCityID(int cityID) {
        CityID = cityID;
        return this;
    }

    public ParameterPresenter setHType(int HType) {
        this.HType = HType;
        return this;
    }

    public ParameterPresenter setSource(int source) {
        this.source = source;
        return this;
    }

    public void setHouseCallBack(HouseScreenCallBack houseScreenCallBack) {
        this.houseScreenCallBack = houseScreenCallBack;
    }

    public void getHttpData() {
        new GetPropertyListPresenter().httpGetPropertyListOptions((PropertyListOptionsResultBean.Data propertyListOptionsResultBean) -> {

            if (propertyListOptionsResultBean == null)
                return null;
            HouseScreenBean houseScreenBean = GsonUtils.toBean("", HouseScreenBean.class);

            String KeyHouse;
            // HType 2 selects the esfhouseScreen key, and any other value, for example 3, selects
            // czfhouseScreen.
            if (HType == 2)
                KeyHouse = "esfhouseScreen";
            else
                KeyHouse = "czfhouseScreen";

            // Set before serializing, so the cached JSON records the type that chose the key.
            houseScreenBean.setHouseType(HType);
            // Only store the default screen settings when none are cached yet
            if (StringUtils.isEmpty(SPUtils.getInstance().getString(KeyHouse))) {
                SPUtils.getInstance().put(KeyHouse, GsonUtils.toJson(houseScreenBean));
                // Written along with the first key whatever HType is, so this entry holds the bean
                // of the last type whose key was empty.
                SPUtils.getInstance().put("esfhouseScreenLn", GsonUtils.toJson(houseScreenBean));
            }
            // The callback must return a value; null is returned on both paths.
            return null;
        });
    }
}
