/*
 * Hosts the "more" filter panel: a list of rows, each with selectable chips and, for some rows, a
 * min/max range. ButtonOK turns the current selection into shared request parameters on
 * CommonUtil.INSTANCE and records each row's selected chip positions in its more-bean. It also
 * saves the rows into the stored screen JSON for the house type and broadcasts an update intent
 * with a summary title. setMoreData works the other way, restoring chip selections from those
 * position strings by the same row order. The adapter is created both in setSource and in
 * onCreate, so rows given earlier are kept in moreBean and re-applied in onCreateView.
 */
package com.quatalio.agentport.map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quatalio.agentport.R;
import com.quatalio.baselibrary.utils.GsonUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class MoreFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Rows last passed to setMoreBean, kept so onCreateView can hand them to whichever adapter
     * exists by then.
     */
    List<HouseScreenBean.DataBean.MoreBean> moreBean;
    private MoreScreenAdapter moreScreenAdapter;
    private int housType;
    private int source;

    ScreenOkCallBack screenOkCallBack;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    public MoreFragment setScreenOkCallBack(ScreenOkCallBack screenOkCallBack) {
        this.screenOkCallBack = screenOkCallBack;
        return this;
    }

    /**
     * Needs the adapter to exist; an empty list leaves the current rows untouched.
     */
    public void updateSelecte(List<HouseScreenBean.DataBean.MoreBean> data) {
        if (data.size() > 0)
            moreScreenAdapter.setNewData(data);
    }

    public MoreFragment setSource(int source) {
        this.source = source;
        // If this runs before onCreate, onCreate replaces this adapter with a new one built from
        // the same source.
        moreScreenAdapter = new MoreScreenAdapter(source);
        return this;
    }

    public void setHousType(int housType) {
        this.housType = housType;
        // Type 0 is treated as 2, so ButtonOK and setMoreData use the type 2 row order and storage
        // key.
        if (housType == 0)
            this.housType = 2;
    }

    public void setMoreBean(List<HouseScreenBean.DataBean.MoreBean> moreBean) {
        this.moreBean = moreBean;
        if (moreScreenAdapter != null)
            moreScreenAdapter.setNewData(moreBean);
        // Runs ButtonOK right away, so assigning rows also publishes their selection.
        ButtonOK();
    }

    public void ButtonOK() {
        // With no adapter or no rows nothing is published, not even the broadcast.
        if (moreScreenAdapter == null) return;
        if (moreScreenAdapter.getData().size() == 0) return;

        StringBuilder stringBuilder = new StringBuilder();
        String spName = "";

        if (screenOkCallBack != null) {
            // The callback is told before anything is written to the shared parameters or to
            // storage.
            screenOkCallBack.getSelectMoreData(moreScreenAdapter.getData());
        }
        if (housType == 2) {
            spName = "esfhouseScreen";
        } else if (housType == 3) {
            spName = "czfhouseScreen";
        }


        // The stored screen is rewritten only when it parses and was saved for the same house
        // type; otherwise the rows are not persisted.
        HouseScreenBean houseScreenBean = GsonUtils.toBean(SPUtils.getInstance().getString(spName), HouseScreenBean.class);
        if (houseScreenBean != null && houseScreenBean.getHouseType() == housType) {
            houseScreenBean.getData().setMore(moreScreenAdapter.getData());
            String json = GsonUtils.toJson(houseScreenBean);
            SPUtils.getInstance().put(spName, json);
        }

        for (int i = 0; i < moreScreenAdapter.getData().size(); i++) {
            HouseScreenBean.DataBean.MoreBean listData = moreScreenAdapter.getItem(i);
            List<HouseScreenBean.DataBean.BaseDataBean> data = moreScreenAdapter.getData().get(i).getData();
            int minValue = listData.getMinValue();
            int maxValue = listData.getMaxValue();
            //判断是否有区间价格
            if (minValue > 0 || maxValue > 0) {
                String[] split = data.get(data.size() - 1).getParamID().split(",");
                if (split.length >= 2) {
                    CommonUtil.INSTANCE.getMapHouseHttpParams().put(split[0], String.valueOf(minValue));
                    CommonUtil.INSTANCE.getMapHouseHttpParams().put(split[1], String.valueOf(maxValue));
                    stringBuilder.append(minValue).append("-").append(maxValue).append(",");
                }
            } else {
                // Chip path: p collects the selected ParamIDs and id their positions. For example,
                // chips 0 and 2 with ParamIDs 5 and 7 give p "5,7" and id "0,2" once the trailing
                // comma is cut.
                StringBuilder p = new StringBuilder();
                StringBuilder id = new StringBuilder();
                for (int j = 0; j < data.size(); j++) {
                    if (data.get(j).isSelecte()) {
                        p.append(data.get(j).getParamID());
                        p.append(",");
                        stringBuilder.append(data.get(j).getParamName()).append(",");
                        id.append(j);
                        id.append(",");
                    }
                }
                if (p.length() > 1) {
                    p = new StringBuilder(p.substring(0, p.length() - 1));
                    id = new StringBuilder(id.substring(0, id.length() - 1));
                }
                // The row key is written even when no chip is selected, and removeRangeKeys then
                // drops any bounds an earlier range run left behind.
                CommonUtil.INSTANCE.getMapHouseHttpParams().put(listData.getParamID(), p.toString());
                removeRangeKeys(data);
                // Row position decides which more-bean field gets the position string. Type 2 rows
                // run purpose, mark, completion, decoration, floor, orientation; other types have
                // area range in place of completion and mark one row later. Any position past 4
                // goes to orientation, and setMoreData must keep the same order.
                if (housType == 2) {
                    if (i == 0) {
                        CommonUtil.INSTANCE.getMoreBean().setPurposeType(id.toString().trim());
                    } else if (i == 1) {
                        CommonUtil.INSTANCE.getMoreBean().setMarkName(id.toString().trim());
                    } else if (i == 2) {
                        CommonUtil.INSTANCE.getMoreBean().setCompletionValue(id.toString().trim());
                    } else if (i == 3) {
                        CommonUtil.INSTANCE.getMoreBean().setDecorateTypeID(id.toString().trim());
                    } else if (i == 4) {
                        CommonUtil.INSTANCE.getMoreBean().setFloorNum(id.toString().trim());
                    } else {
                        CommonUtil.INSTANCE.getMoreBean().setOrientation(id.toString().trim());
                    }
                } else {
                    if (i == 0) {
                        CommonUtil.INSTANCE.getMoreBean().setPurposeType(id.toString().trim());
                    } else if (i == 1) {
                        CommonUtil.INSTANCE.getMoreBean().setAreaRangeID(id.toString().trim());
                    } else if (i == 2) {
                        CommonUtil.INSTANCE.getMoreBean().setMarkName(id.toString().trim());
                    } else if (i == 3) {
                        CommonUtil.INSTANCE.getMoreBean().setDecorateTypeID(id.toString().trim());
                    } else if (i == 4) {
                        CommonUtil.INSTANCE.getMoreBean().setFloorNum(id.toString().trim());
                    } else {
                        CommonUtil.INSTANCE.getMoreBean().setOrientation(id.toString().trim());
                    }
                }
            }
        }

        // Drops the trailing comma of the summary.
        if (stringBuilder.length() > 1) {
            stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
        }
        Intent intent = new Intent("com.zfw.quatalio.updateList");
        intent.putExtra("SourceType", source);
        intent.putExtra("ScreenType", "SortOrMore");
        intent.putExtra("isMore", true);
        // Two or more summary parts give the multi-select title, and one non-blank part such as
        // "50-100" is shown as it is. An empty summary splits to a single blank part and gives the
        // plain title.
        String[] split = stringBuilder.toString().split(",");
        if (split.length > 1) {
            intent.putExtra("tittle", "更多筛选(多选)");
        } else {
            if (!StringUtils.isTrimEmpty(split[0])) {
                intent.putExtra("tittle", stringBuilder.toString());
                stringBuilder.toString();
            } else {
                intent.putExtra("tittle", "更多筛选");
            }
        }
        getMyActivity().sendBroadcast(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moreScreenAdapter = new MoreScreenAdapter(source);
    }

    /**
     * Expects each field to be a comma-separated list of chip positions, as ButtonOK writes them;
     * a null bean is ignored.
     */
    public void setMoreData(ScreenMoreBean moreBean) {
        if (moreBean == null) return;
        String areaRangeID = moreBean.getAreaRangeID();
        String completionValue = moreBean.getCompletionValue();
        String decorateTypeID = moreBean.getDecorateTypeID();
        String floorNum = moreBean.getFloorNum();
        String markName = moreBean.getMarkName();
        String orientation = moreBean.getOrientation();
        String purposeType = moreBean.getPurposeType();

        // Rows 0 to 2 differ by house type and mirror ButtonOK's mapping; rows 3 to 5 are the same
        // for both types.
        if (housType == 2) {
            UpdateSelecte(purposeType, 0);
            UpdateSelecte(markName, 1);
            UpdateSelecte(completionValue, 2);
        } else {
            UpdateSelecte(purposeType, 0);
            UpdateSelecte(areaRangeID, 1);
            UpdateSelecte(markName, 2);
        }
        UpdateSelecte(decorateTypeID, 3);
        UpdateSelecte(floorNum, 4);
        UpdateSelecte(orientation, 5);

        if (moreScreenAdapter != null)
            moreScreenAdapter.notifyDataSetChanged();
        // Republishes the restored selection to the parameters, storage and listeners.
        ButtonOK();

    }

    /**
     * Selects exactly the chip positions listed in str for row index and deselects the rest; a
     * blank str clears the row. Each part must parse as an int, and index must be below the row
     * count.
     */
    public void UpdateSelecte(String str, int index) {
        if (moreScreenAdapter == null) return;
        if (moreScreenAdapter.getData().size() <= 0) return;
        List<HouseScreenBean.DataBean.BaseDataBean> data = moreScreenAdapter.getData().get(index).getData();
        if (!StringUtils.isTrimEmpty(str)) {
            if (str.contains(",")) {
                String[] split = str.split(",");
                // For each chip, non-matching parts write false until a matching part writes true
                // and breaks. With "0,2", chip 2 ends selected and chip 1 does not, and positions
                // past the row's end are ignored.
                for (int i = 0; i < data.size(); i++) {
                    for (String s : split) {
                        int itemindex = Integer.parseInt(s);
                        if (i == itemindex) {
                            moreScreenAdapter.getData().get(index).getData().set(itemindex, data.get(itemindex).setSelecte(true));
                            break;
                        } else {
                            moreScreenAdapter.getData().get(index).getData().set(i, data.get(i).setSelecte(false));
                        }
                    }
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    // A single position outside the row leaves every chip deselected.
                    int itemindex = Integer.parseInt(str);
                    if (i == itemindex) {
                        moreScreenAdapter.getData().get(index).getData().set(itemindex, data.get(itemindex).setSelecte(true));
                    } else {
                        moreScreenAdapter.getData().get(index).getData().set(i, data.get(i).setSelecte(false));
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
     * Each incoming ParamID has the form row&chip: "12&3" sets or clears chip 3 in the row whose
     * ParamID is 12, and a ParamID without & throws. Matching rows are redrawn, and ButtonOK then
     * republishes.
     */
    public void UpdateDataSelect(List<HouseScreenBean.DataBean.BaseDataBean> listData) {

        for (int i = 0; i < listData.size(); i++) {
            for (int i1 = 0; i1 < moreScreenAdapter.getData().size(); i1++) {
                HouseScreenBean.DataBean.BaseDataBean dataBean = listData.get(i);
                String mainId = dataBean.getParamID().split("&")[0];
                String mId = dataBean.getParamID().split("&")[1];
                HouseScreenBean.DataBean.MoreBean moreBean = moreScreenAdapter.getData().get(i1);
                if (mainId.equals(moreBean.getParamID())) {
                    for (int i2 = 0; i2 < moreBean.getData().size(); i2++) {
                        if (moreBean.getData().get(i2).getParamID().equals(mId)) {
                            moreScreenAdapter.getData().get(i1).getData().get(i2).setSelecte(dataBean.isSelecte());
                        }
                    }
                    moreScreenAdapter.notifyItemChanged(i1);
                }
            }
        }
        ButtonOK();
    }

    /**
     * Only the last row is touched: chips whose ParamID equals paramID are selected and all others
     * cleared, so a null paramID clears the whole row.
     */
    public void updateFeatureTag(String paramID) {
        if (moreScreenAdapter.getData().size() > 0) {
            List<HouseScreenBean.DataBean.BaseDataBean> data = moreScreenAdapter.getData().get(moreScreenAdapter.getData().size() - 1).getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelecte(data.get(i).getParamID().equals(paramID) ? true : false);
            }
            moreScreenAdapter.notifyItemChanged(moreScreenAdapter.getData().size() - 1);
            ButtonOK();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View inflate = inflater.inflate(R.layout.wihte_recylerview_layout, container, false);
        QMUIRoundButton button_clear = inflate.findViewById(R.id.button_clear);
        QMUIRoundButton button_ok = inflate.findViewById(R.id.button_ok);
        button_clear.setOnClickListener(this);
        button_ok.setOnClickListener(this);
        RecyclerView recyclerView = inflate.findViewById(R.id.rv_white);
        recyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        recyclerView.setAdapter(moreScreenAdapter);
        // Applies rows stored by setMoreBean before the view existed.
        moreScreenAdapter.setNewData(moreBean);
        return inflate;
    }

    /** Removes the two range keys that a row's last item names ("min,max"), as ButtonOK puts them. */
    private void removeRangeKeys(List<HouseScreenBean.DataBean.BaseDataBean> data) {
        // Empty rows, or a last ParamID without a comma, leave the parameters as they are.
        if (data.size() > 0) {
            String[] rangeKeys = data.get(data.size() - 1).getParamID().split(",");
            if (rangeKeys.length >= 2) {
                CommonUtil.INSTANCE.getMapHouseHttpParams().remove(rangeKeys[0]);
                CommonUtil.INSTANCE.getMapHouseHttpParams().remove(rangeKeys[1]);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_clear:
                // Clear resets chips and ranges and removes each row's ParamID key and range keys,
                // but sends no broadcast. Listeners only see the change after OK.
                for (int i = 0; i < moreScreenAdapter.getData().size(); i++) {
                    List<HouseScreenBean.DataBean.BaseDataBean> data = moreScreenAdapter.getData().get(i).getData();
                    for (int i1 = 0; i1 < data.size(); i1++) {
                        data.get(i1).setSelecte(false);
                    }
                    moreScreenAdapter.getData().get(i).setMinValue(0).setMaxValue(0);
                }
                moreScreenAdapter.notifyDataSetChanged();
                // Keys are removed after the chips are reset; a later OK writes the row keys back
                // with no selection.
                for (int i = 0; i < moreScreenAdapter.getData().size(); i++) {
                    CommonUtil.INSTANCE.getMapHouseHttpParams().remove(moreScreenAdapter.getData().get(i).getParamID());
                    removeRangeKeys(moreScreenAdapter.getData().get(i).getData());
                }
                break;
            case R.id.button_ok:
                ButtonOK();
                break;
            default:
                break;
        }

    }
}
