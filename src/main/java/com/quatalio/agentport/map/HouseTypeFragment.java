/*
 * Drives a filter panel whose list shows option groups, each with selectable items, where the last
 * group can also carry a min/max range. Option data comes in through setRoomPriceBean or
 * updateSelecte, and setHouseTypeData restores earlier selections from saved index strings.
 * ButtonOK then reads the adapter's state and hands it to ScreenOkCallBack. It also writes the
 * state back into the JSON cached in SPUtils, fills CommonUtil's shared request-parameter map and
 * type bean, and broadcasts a title. housType decides the group order and the cache key, so set it
 * before restoring or confirming.
 */
package com.quatalio.agentport.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quatalio.agentport.R;
import com.quatalio.baselibrary.utils.GsonUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

public class HouseTypeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Groups shown by the adapter; onCreateView loads this list into it, so data set before the
     * view exists still appears.
     */
    List<HouseScreenBean.DataBean.RoomPriceBean> roomPriceBean = new ArrayList<>();
    /**
     * Told about the confirmed groups and priceType on each ButtonOK; it may be left null.
     */
    ScreenOkCallBack screenOkCallBack;
    private int source;
    private RoomTypeAdapter roomTypeAdapter;

    public static HouseTypeFragment newInstance() {
        return new HouseTypeFragment();
    }

    /**
     * Ignores an empty list, so the current groups stay. roomTypeAdapter must already exist, made
     * by setSource or onCreate.
     */
    public void updateSelecte(List<HouseScreenBean.DataBean.RoomPriceBean> oldData) {
        if (oldData.size() > 0) {
            roomPriceBean = oldData;
            roomTypeAdapter.setNewData(oldData);
        }
    }

    public void setScreenOkCallBack(ScreenOkCallBack screenOkCallBack) {
        this.screenOkCallBack = screenOkCallBack;
    }

    private int housType;

    /**
     * A value of 0 is stored as 2, so it follows the same group order and cache key as 2.
     */
    public void setHousType(int housType) {
        this.housType = housType;
        if (housType == 0) {
            this.housType = 2;
        }
    }

    /**
     * Creates the adapter early so setters called before onCreate have something to work on.
     * onCreate later replaces it with a new one.
     */
    public HouseTypeFragment setSource(int source) {
        this.source = source;
        if (roomTypeAdapter == null) {
            roomTypeAdapter = new RoomTypeAdapter();
        }
        return this;
    }

    private int priceType;

    /**
     * Stored only so that it can be passed on to screenOkCallBack in ButtonOK.
     */
    public void PriceOrType(int priceType) {
        this.priceType = priceType;
    }

    /**
     * Restores selections from comma-separated index strings, then reapplies the last group's
     * price range and confirms through ButtonOK. Non-numeric text in any field throws
     * NumberFormatException.
     */
    public void setHouseTypeData(ScreenHouseTypeBean data) {
        if (data == null) return;
        String rentalMode = data.getRentalMode();
        String countF = data.getCountF();
        String priceRangeID = data.getPriceRangeID();
        String areaRangeID = data.getAreaRangeID();
        String minPrice = data.getMinPrice();
        String maxPrice = data.getMaxPrice();
        // Group positions differ by mode. With 2 they are count, area and price; otherwise they
        // are rental mode, count and price.
        if (housType == 2) {
            UpdateSelecte(countF, 0);
            UpdateSelecte(areaRangeID, 1);
            UpdateSelecte(priceRangeID, 2);
        } else {
            UpdateSelecte(rentalMode, 0);
            UpdateSelecte(countF, 1);
            UpdateSelecte(priceRangeID, 2);
        }

        if (roomTypeAdapter != null) {
            if (roomTypeAdapter.getData().size() <= 0) {
                return;
            }
            // Blank min or max becomes 0. With both at 0, ButtonOK treats the last group as list
            // selection rather than a range.
            roomTypeAdapter.getItem(roomTypeAdapter.getData().size() - 1).setMinValue(Integer.parseInt(StringUtils.isTrimEmpty(minPrice) == true ? "0" : minPrice)).setMaxValue(Integer.parseInt(StringUtils.isTrimEmpty(maxPrice) == true ? "0" : maxPrice));
            roomTypeAdapter.notifyDataSetChanged();
        }
        ButtonOK();
    }

    /**
     * Marks the items of group oldIndex whose positions appear in type, and unmarks the rest. For
     * example, "0,2" on four items selects items 0 and 2. A blank type clears the group.
     */
    public void UpdateSelecte(String type, int oldIndex) {
        if (roomTypeAdapter == null) {
            return;
        }

        if (roomTypeAdapter.getData().size() <= 0) {
            return;
        }
        // These are the same item objects held by the adapter, so setSelecte changes them in
        // place.
        List<HouseScreenBean.DataBean.BaseDataBean> data = roomTypeAdapter.getData().get(oldIndex).getData();

        if (!StringUtils.isTrimEmpty(type)) {
            // For each item, any listed index that does not match unmarks it and a match marks it
            // and stops. An item matching a later index therefore ends up selected.
            if (type.contains(",")) {
                String[] data1 = type.split(",");
                for (int i = 0; i < data.size(); i++) {
                    for (String s : data1) {
                        int i1 = Integer.parseInt(s);
                        if (i == i1) {
                            roomTypeAdapter.getData().get(oldIndex).getData().set(i1, data.get(i1).setSelecte(true));
                            break;
                        } else {
                            roomTypeAdapter.getData().get(oldIndex).getData().set(i, data.get(i).setSelecte(false));
                        }
                    }
                }


            } else {
                // A single index selects exactly one item. An index past the end selects none.
                for (int i = 0; i < data.size(); i++) {
                    int i1 = Integer.parseInt(type);
                    if (i == i1) {
                        roomTypeAdapter.getData().get(oldIndex).getData().set(i1, data.get(i1).setSelecte(true));
                    } else {
                        roomTypeAdapter.getData().get(oldIndex).getData().set(i, data.get(i).setSelecte(false));
                    }
                }
            }

        } else {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelecte(false);
            }
        }


    }

    /**
     * Confirms the current state. The callback runs first, then the cache is updated, then each
     * group fills the request parameters and the title, and finally a broadcast carries the title.
     */
    public void ButtonOK() {
        if (roomTypeAdapter == null) {
            return;
        }
        if (roomTypeAdapter.getData().size() == 0) return;
        StringBuilder tittle = new StringBuilder();

        // Passes the adapter's own list, not a copy.
        if (screenOkCallBack != null) {
            //修改选择的结果
            screenOkCallBack.getSelectHouseTypeData(roomTypeAdapter.getData(), priceType);
        }


        //修改缓存结果
        String souceKey = "";
        // Only modes 2 and 3 have a cache key.
        if (housType == 2) {
            souceKey = "esfhouseScreen";
        } else if (housType == 3) {
            souceKey = "czfhouseScreen";
        }
        // The cached groups are replaced only if a cached bean parses. Nothing new is created when
        // the cache is missing.
        HouseScreenBean screenBean1 = GsonUtils.toBean(SPUtils.getInstance().getString(souceKey), HouseScreenBean.class);
        if (screenBean1 != null) {
            screenBean1.getData().setRoomPrice(roomTypeAdapter.getData());
            String toJson = GsonUtils.toJson(screenBean1);
            SPUtils.getInstance().put(souceKey, toJson);
        }

        // Each group is either a set of picked items or, when it has a positive min or max, a
        // numeric range.
        for (int i1 = 0; i1 < roomTypeAdapter.getData().size(); i1++) {
            HouseScreenBean.DataBean.RoomPriceBean item = roomTypeAdapter.getItem(i1);
            List<HouseScreenBean.DataBean.BaseDataBean> data = roomTypeAdapter.getData().get(i1).getData();
            int mMin = item.getMinValue();
            int mMax = item.getMaxValue();
            // Builds two lists at once: the param IDs of picked items for the request and their
            // positions for setHouseTypeData. Picking items 0 and 2 with IDs a and c gives "a,c"
            // and "0,2".
            if (mMin <= 0 && mMax <= 0) {
                StringBuilder selecte = new StringBuilder();
                StringBuilder index = new StringBuilder();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelecte()) {
                        selecte.append(data.get(i).getParamID()).append(",");
                        tittle.append(data.get(i).getParamName()).append(",");
                        index.append(i).append(",");
                    }
                }


                // Removes the trailing comma. With nothing picked, both strings stay empty.
                if (selecte.length() > 1) {
                    selecte = new StringBuilder(selecte.substring(0, selecte.length() - 1));
                    index = new StringBuilder(index.substring(0, index.length() - 1));
                }
                // A group with no selection still writes its key, with an empty value.
                CommonUtil.INSTANCE.getMapHouseHttpParams().put(item.getParamID(), selecte.toString().trim());
                // The index strings are stored by group position in the same order
                // setHouseTypeData reads them back.
                if (housType == 2) {
                    if (i1 == 0) {
                        CommonUtil.INSTANCE.getTypeBean().setCountF(index.toString().trim());
                    } else if (i1 == 1) {
                        CommonUtil.INSTANCE.getTypeBean().setAreaRangeID(index.toString().trim());
                    } else if (i1 == 2) {
                        CommonUtil.INSTANCE.getTypeBean().setPriceRangeID(index.toString().trim());
                    }
                } else {
                    if (i1 == 0) {
                        CommonUtil.INSTANCE.getTypeBean().setRentalMode(index.toString().trim());
                    } else if (i1 == 1) {
                        CommonUtil.INSTANCE.getTypeBean().setCountF(index.toString().trim());
                    } else if (i1 == 2) {
                        CommonUtil.INSTANCE.getTypeBean().setPriceRangeID(index.toString().trim());
                    }
                }
                // Every list-type group clears the stored min and max. A range group processed
                // afterwards sets them again.
                CommonUtil.INSTANCE.getTypeBean().setMaxPrice("");
                CommonUtil.INSTANCE.getTypeBean().setMinPrice("");

            } else {
                // The raw values are stored in entry order, before any swap below.
                CommonUtil.INSTANCE.getTypeBean().setMaxPrice(String.valueOf(mMax));
                CommonUtil.INSTANCE.getTypeBean().setMinPrice(String.valueOf(mMin));
                StringBuilder selecte = new StringBuilder();
                // The last item's param ID holds two comma-separated keys, for the lower and upper
                // bound. With fewer than two keys, no range parameter or title text is produced.
                String[] id = data.get(data.size() - 1).getParamID().split(",");
                if (id.length >= 2) {
                    if (mMin > 0 && mMax <= 0) {
                        selecte.append(mMin).append(item.getUnit()).append("以上").append(",");
                        CommonUtil.INSTANCE.getMapHouseHttpParams().put(id[0], String.valueOf(mMin));
                        CommonUtil.INSTANCE.getMapHouseHttpParams().put(id[1], "0");

                    }
                    if (mMax > 0 && mMin <= 0) {
                        selecte.append(mMax).append(item.getUnit()).append("以下").append(",");
                        CommonUtil.INSTANCE.getMapHouseHttpParams().put(id[0], "0");
                        CommonUtil.INSTANCE.getMapHouseHttpParams().put(id[1], String.valueOf(mMax));
                    }
                    if (mMax > 0 && mMin > 0) {
                        // Reversed bounds are swapped. For example, min 300 and max 200 send 200
                        // and 300 and show "200-300" followed by the unit.
                        if (mMin > mMax) {
                            selecte.append(mMax).append("-").append(mMin).append(item.getUnit()).append(",");
                            CommonUtil.INSTANCE.getMapHouseHttpParams().put(id[0], String.valueOf(mMax));
                            CommonUtil.INSTANCE.getMapHouseHttpParams().put(id[1], String.valueOf(mMin));

                        } else {
                            selecte.append(mMin).append("-").append(mMax).append(item.getUnit()).append(",");
                            CommonUtil.INSTANCE.getMapHouseHttpParams().put(id[0], String.valueOf(mMin));
                            CommonUtil.INSTANCE.getMapHouseHttpParams().put(id[1], String.valueOf(mMax));

                        }
                    }

                }
                tittle.append(selecte);
            }
        }

        // Drops the trailing comma left by the last appended entry.
        if (tittle.length() > 1) {
            tittle = new StringBuilder(tittle.substring(0, tittle.length() - 1));
        }
        //通知更新标题
        Intent intent = new Intent("com.zfw.quatalio.updateList");
        String[] name = tittle.toString().split(",");
        // More than one comma-separated entry means several choices, so a fixed multi-select title
        // is used. No entry falls back to the default title, and one entry is shown as it is.
        if (name.length > 1) {
            intent.putExtra("tittle", "户型报价(多选)");

        } else {
            if (StringUtils.isTrimEmpty(name[0])) {
                intent.putExtra("tittle", "户型报价");
            } else {
                intent.putExtra("tittle", tittle.toString());
            }
        }
        getMyActivity().sendBroadcast(intent);
    }

    /**
     * Replaces the groups and confirms right away, so the callback, cache, parameters and title
     * all follow the new data.
     */
    public void setRoomPriceBean(List<HouseScreenBean.DataBean.RoomPriceBean> roomPriceBean) {
        this.roomPriceBean = roomPriceBean;
        if (roomTypeAdapter != null) {
            roomTypeAdapter.setNewData(roomPriceBean);
        }
        ButtonOK();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The click listener set next is empty, so item taps only change state inside the adapter.
        roomTypeAdapter = new RoomTypeAdapter();
        roomTypeAdapter.setItemClickLenter(() -> {

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wihte_recylerview_layout, container, false);
        QMUIRoundButton btnClear = view.findViewById(R.id.button_clear);
        QMUIRoundButton btnOk = view.findViewById(R.id.button_ok);
        btnClear.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.rv_white);
        recyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        recyclerView.setAdapter(roomTypeAdapter);
        // Binds whatever list the fields hold at this point, which may come from earlier setters.
        roomTypeAdapter.setNewData(roomPriceBean);
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_clear:
                // Unmarks every item and zeroes every range, then refreshes the list.
                for (int i1 = 0; i1 < roomTypeAdapter.getData().size(); i1++) {
                    List<HouseScreenBean.DataBean.BaseDataBean> data = roomTypeAdapter.getData().get(i1).getData();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelecte(false);
                    }
                    roomTypeAdapter.getData().get(i1).setMinValue(0).setMaxValue(0);
                }
                roomTypeAdapter.notifyDataSetChanged();
                // Removes each group's request key plus the fixed MinPrice and MaxPrice keys.
                // Range keys taken from item param IDs are not removed here.
                for (int i = 0; i < roomTypeAdapter.getData().size(); i++) {
                    CommonUtil.INSTANCE.getMapHouseHttpParams().remove(roomTypeAdapter.getData().get(i).getParamID());
                }
                CommonUtil.INSTANCE.getMapHouseHttpParams().remove("MinPrice");
                CommonUtil.INSTANCE.getMapHouseHttpParams().remove("MaxPrice");
                // Clears every stored index and range, so a later setHouseTypeData restores
                // nothing. Unlike OK, this sends no callback, cache write or title broadcast.
                CommonUtil.INSTANCE.getTypeBean().setPriceRangeID("").setMinPrice("").setMaxPrice("").setCountF("").setCountF("").setRentalMode("").setAreaRangeID("");
                break;
            case R.id.button_ok:
                ButtonOK();
                break;
        }
    }


}
