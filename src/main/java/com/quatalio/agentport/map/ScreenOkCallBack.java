/*
 * Lets the filter panels report their picked options back to ScreenFragment.
 */
package com.quatalio.agentport.map;

import java.util.List;

public interface ScreenOkCallBack {

  void getSelectHouseTypeData(List<HouseScreenBean.DataBean.RoomPriceBean> data, int type);

  void getSelectMoreData(List<HouseScreenBean.DataBean.MoreBean> data);
}
