/*
 * Callback that receives a loaded HouseScreenBean of map filter options.
 */
package com.quatalio.agentport.map;

public interface HouseScreenCallBack {
    void onParameterSuccess(HouseScreenBean bean);
}
