/*
 * Holds a marker callback, a list callback and a request bean set through chainable setters, plus
 * a Disposable field, and offers two RequestMapHouse overloads: one taking an int type and one
 * taking a title string.
 */
package com.quatalio.agentport.map;

import io.reactivex.disposables.Disposable;

public class MapHousePresenter {

    private MapMarkerCallBack markerCallBack;
    private HouseRequestBean houseRequstBean;
    private MapHouseListCallBack mapHouseListCallBack;
    /**
     * Returns this so the setters can be chained on one presenter.
     */
    public MapHousePresenter setMapHouseListCallBack(MapHouseListCallBack mapHouseCallBack) {
        this.mapHouseListCallBack = mapHouseCallBack;
        return this;
    }
    public MapHousePresenter setMarkerCallBack(MapMarkerCallBack markerCallBack) {
        this.markerCallBack = markerCallBack;
        return this;
    }

    public MapHousePresenter setHouseRequstBean(HouseRequestBean houseRequstBean) {
        this.houseRequstBean = houseRequstBean;
        return this;
    }

    Disposable disposableMap;
    public void RequestMapHouse(int type){

    }
    public void RequestMapHouse(String tittle){
    }
}
