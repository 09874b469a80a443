/*
 * Callback contract for map house requests: three success stages, an empty result, an API error,
 * and two house-list results that each carry a boolean flag.
 */
package com.quatalio.agentport.map;

import com.zhouyou.http.exception.ApiException;

public interface MapHouseCallBack {

    void MapHouseOneSucess(MapHouseBean response);

    void MapHouseTwoSucess(MapHouseBean response);

    void MapHouseThreeSucess(MapHouseBean response);

    void onEmpty();

    void onError(ApiException e);

    void MapSecondHouseSuess(HouseListBean houseListBean, boolean isFlging);

    void MapRentHouseSuess(HouseListBean houseListBean, boolean isFlging);
}
