/*
 * Hosts a map screen's filter panel. Two child fragments share one container and are swapped in as
 * menu items are tapped: one shows room type and price, the other shows further criteria. Options
 * arrive through onParameterSuccess, which also reports metro data to MetroDataCallBack, keeps
 * working copies of the options and reapplies any saved selection. The panels report picks back
 * through ScreenOkCallBack, and the next showing of a panel is seeded from those picks.
 * initVariables must run before any setter that reaches the child fragments, since it creates
 * them.
 */
package com.quatalio.agentport.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.StringUtils;
import com.quatalio.agentport.R;

import java.util.ArrayList;
import java.util.List;

public class ScreenFragment extends AbsMenuFragment implements
        HouseScreenCallBack, ScreenOkCallBack {

    private HouseTypeFragment houseTypeFragment;
    private MoreFragment moreFragment;
    /**
     * Caller-supplied screen code. loadMenuQueryFactorById uses it to decide which panel may open:
     * 1, 3, 5 and 10 open house type, and only 3 opens more.
     */
    private int source;
    /**
     * Working copy of the room and price options. It is filled from each response and replaced by
     * the house-type panel's reports, then used to rebuild roomPriceBean whenever that panel is
     * shown.
     */
    List<HouseScreenBean.DataBean.RoomPriceBean> roomPriceBeans = new ArrayList<>();
    /**
     * Rebuilt from nHPrice after each response, and replaced by type 1 reports from the house-type
     * panel.
     */
    List<HouseScreenBean.DataBean.RoomPriceBean> PriceBeans = new ArrayList<>();
    /**
     * Working copy of the more options, filled like roomPriceBeans and replaced by
     * getSelectMoreData.
     */
    List<HouseScreenBean.DataBean.MoreBean> moreBeans = new ArrayList<>();
    /**
     * After a response this is the response's own list, the same object given to setRoomPriceBean;
     * showHouseType later clears and refills it.
     */
    private List<HouseScreenBean.DataBean.RoomPriceBean> roomPriceBean = new ArrayList<>();
    private List<HouseScreenBean.DataBean.MoreBean> moreBean = new ArrayList<>();
    private MetroDataCallBack onMetroData;
    /**
     * Entries built from the last type 1 pick. onParameterSuccess copies them back into
     * PriceBeans, so that pick survives a reload.
     */
    private List<HouseScreenBean.DataBean.RoomPriceBean> nHPrice = new ArrayList<>();


    public ScreenFragment() {

    }

    public void setMetroCallBack(MetroDataCallBack onMetroData) {
        this.onMetroData = onMetroData;
    }

    /**
     * Returns this for chaining. Both child fragments are still null until initVariables runs, so
     * calling this earlier throws.
     */
    public ScreenFragment setHouseType(int houseType) {
        houseTypeFragment.setHousType(houseType);
        moreFragment.setHousType(houseType);
        return this;
    }


    /**
     * Keeps the code for menu gating and passes it to both panels, with the same ordering need as
     * setHouseType.
     */
    public void setSource(int source) {
        this.source = source;
        houseTypeFragment.setSource(source);
        moreFragment.setSource(source);
    }

    /**
     * This fragment is registered as the presenter's callback before the fetch starts, so the
     * result reaches onParameterSuccess.
     */
    public void setParameterPresenter(ParameterPresenter parameterPresenter, int cityID) {
        parameterPresenter.setHouseCallBack(this);
        parameterPresenter.setCityID(cityID);
        parameterPresenter.getHttpData();
    }

    public void UpdateDataSelect(List<HouseScreenBean.DataBean.BaseDataBean> data) {

        moreFragment.UpdateDataSelect(data);
    }

    @Override
    public void initVariables(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        houseTypeFragment = HouseTypeFragment.newInstance();
        moreFragment = MoreFragment.newInstance();

        // Both panels are added to one container in a single transaction. Which one is visible is
        // set later by show and hide in showHouseType and showMore.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.flContainer, houseTypeFragment);
        transaction.add(R.id.flContainer, moreFragment);
        transaction.commit();
        // The panels report their picks to getSelectHouseTypeData and getSelectMoreData.
        houseTypeFragment.setScreenOkCallBack(this);
        moreFragment.setScreenOkCallBack(this);
    }


    ScreenHouseTypeBean houseTypeBean;
    ScreenMoreBean screenMoreBean;


    private List<HouseScreenBean.DataBean.LocationBean> locationBean;

    @Override
    protected void loadMenuQueryFactorById(int menuId) {
        // The menu id picks the panel and source gates it. For example, source 5 opens house type
        // on ll_hosetype but does nothing on ll_more.
        switch (menuId) {
            case R.id.ll_hosetype:
                if (source == 1 || source == 3 || source == 5) {
                    showHouseType();
                }
                if (source == 10) {
                    showHouseType();
                }
                break;
            case R.id.ll_more:

                if (source == 3) {
                    showMore();
                }
                break;
        }
    }

    private void showHouseType() {

        // Nothing can be shown before initVariables has run.
        if (houseTypeFragment == null) {
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // If the panel is not attached yet, the transaction is never committed and no reseeding
        // happens.
        if (houseTypeFragment.isAdded()) {

            transaction.show(houseTypeFragment);

            transaction.hide(moreFragment);

            transaction.commit();
            // Each entry is rebuilt as a new object from the stored one in roomPriceBeans, then
            // the list is handed to the panel.
            if (roomPriceBean == null) {
                roomPriceBean = new ArrayList<>();
            } else {
                roomPriceBean.clear();
            }
            for (int i = 0; i < roomPriceBeans.size(); i++) {
                roomPriceBean.add(i, new HouseScreenBean.DataBean.RoomPriceBean(roomPriceBeans.get(i)));
            }
            houseTypeFragment.updateSelecte(roomPriceBean);
        }
    }

    private void showMore() {
        if (moreFragment == null) {
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (moreFragment.isAdded()) {
            transaction.show(moreFragment);
            transaction.hide(houseTypeFragment);
            transaction.commit();
            // Same reseeding as showHouseType, here from moreBeans.
            if (moreBean != null) {
                moreBean.clear();
            } else {
                moreBean = new ArrayList<>();
            }
            for (int i = 0; i < moreBeans.size(); i++) {
                moreBean.add(i, new HouseScreenBean.DataBean.MoreBean(moreBeans.get(i)));
            }
            moreFragment.updateSelecte(moreBean);

        }

    }

    @Override
    public void onParameterSuccess(HouseScreenBean houseScreenBean) {
        try {
            // Everything below sits in one try. A NullPointerException at any step, such as a
            // response without data, silently skips the remaining steps and keeps the earlier
            // ones.
            locationBean = houseScreenBean.getData().getLocation();
            if (onMetroData != null) {
                // Only the first location entry whose param name equals the literal below is sent
                // as metro data. If none matches, NoMetro is called instead.
                boolean isF = false;

                for (int i = 0; i < locationBean.size(); i++) {
                    if (locationBean.get(i).getParamName().equals("地铁")) {
                        onMetroData.getMetroData((ArrayList) locationBean.get(i).getData());
                        isF = true;
                        break;
                    }
                }
                if (!isF) {
                    onMetroData.NoMetro();
                }
            }
            // The response lists go to the panels as they are, while the working copies get a new
            // object per entry.
            roomPriceBean = houseScreenBean.getData().getRoomPrice();
            moreBean = houseScreenBean.getData().getMore();
            roomPriceBeans.clear();
            for (int i = 0; i < roomPriceBean.size(); i++) {
                roomPriceBeans.add(i, new HouseScreenBean.DataBean.RoomPriceBean(roomPriceBean.get(i)));
            }
            // PriceBeans is rebuilt from nHPrice, not from the response, so a type 1 pick made
            // before the reload is kept.
            PriceBeans.clear();
            for (int i = 0; i < nHPrice.size(); i++) {
                PriceBeans.add(i, new HouseScreenBean.DataBean.RoomPriceBean(nHPrice.get(i)));
            }
            moreBeans.clear();
            for (int i = 0; i < moreBean.size(); i++) {
                moreBeans.add(i, new HouseScreenBean.DataBean.MoreBean(moreBean.get(i)));
            }

            houseTypeFragment.setRoomPriceBean(roomPriceBean);
            moreFragment.setMoreBean(moreBean);

            // Reapply a previous selection if any of its fields is set
            if (houseTypeBean != null) {
                // isTrimEmpty counts null, empty and blank values as unset, so a saved selection
                // with all six fields unset is skipped.
                if (!StringUtils.isTrimEmpty(houseTypeBean.getPriceRangeID()) || !StringUtils.isTrimEmpty(houseTypeBean.getCountF()) || !StringUtils.isTrimEmpty(houseTypeBean.getRentalMode()) || !StringUtils.isTrimEmpty(houseTypeBean.getAreaRangeID()) || !StringUtils.isTrimEmpty(houseTypeBean.getMinPrice()) || !StringUtils.isTrimEmpty(houseTypeBean.getMaxPrice())) {
                    setHouseTypeData(houseTypeBean);
                }
            }
            // The saved more selection is reapplied the same way, after the new options have
            // reached that panel.
            if (screenMoreBean != null) {
                if (!StringUtils.isTrimEmpty(screenMoreBean.getAreaRangeID()) || !StringUtils.isTrimEmpty(screenMoreBean.getCompletionValue()) || !StringUtils.isTrimEmpty(screenMoreBean.getDecorateTypeID()) || !StringUtils.isTrimEmpty(screenMoreBean.getAreaRangeID()) || !StringUtils.isTrimEmpty(screenMoreBean.getFloorNum()) || !StringUtils.isTrimEmpty(screenMoreBean.getMarkName()) || !StringUtils.isTrimEmpty(screenMoreBean.getOrientation()) || !StringUtils.isTrimEmpty(screenMoreBean.getPurposeType())) {
                    setMoreData(screenMoreBean);
                }
            }


        } catch (NullPointerException e) {
        }
    }


    /**
     * The selection is kept so onParameterSuccess can reapply it after the next load.
     */
    public void setHouseTypeData(ScreenHouseTypeBean houseTypeData) {

        houseTypeFragment.setHouseTypeData(houseTypeData);
        houseTypeBean = houseTypeData;
    }


    /**
     * The selection is kept for reapplying after the next load, as in setHouseTypeData.
     */
    public void setMoreData(ScreenMoreBean more) {
        moreFragment.setMoreData(more);
        screenMoreBean = more;
    }

    /**
     * A type 1 report fills PriceBeans and rebuilds nHPrice; any other type replaces
     * roomPriceBeans, which showHouseType reseeds from. A null list counts as empty, so null with
     * type 2 clears roomPriceBeans.
     */
    @Override
    public void getSelectHouseTypeData(List<HouseScreenBean.DataBean.RoomPriceBean> data, int type) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (type == 1) {
            PriceBeans.clear();
            PriceBeans.addAll(data);
            if (nHPrice == null) {
                nHPrice = new ArrayList<>();
            } else {
                nHPrice.clear();
            }
            // nHPrice gets a new object per entry, while PriceBeans holds the reported objects
            // themselves.
            for (int i = 0; i < PriceBeans.size(); i++) {
                nHPrice.add(i, new HouseScreenBean.DataBean.RoomPriceBean(PriceBeans.get(i)));
            }
        } else {
                roomPriceBeans.clear();
                 roomPriceBeans.addAll(data);
        }
    }

    @Override
    public void getSelectMoreData(List<HouseScreenBean.DataBean.MoreBean> data) {
        // A null report counts as empty, so it clears the more working copy.
        if (data == null) {
            data = new ArrayList<>();
        }
        moreBeans.clear();
        moreBeans.addAll(data);
    }
}
