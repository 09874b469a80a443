/*
 * Binds house entries from a browsing-history response into rows, choosing a layout by each item's
 * type: type 5 gets the new-house layout and the others share one. The Type field, set through
 * setType, decides the extras. Modes 0 and 1 show a collect icon and a date shown once per run of
 * equal dates, 2 shows a visit count and 3 a forward count. New-house rows fill name, price,
 * district and a tag list, the other rows build one joined info line, and both then load the cover
 * image and a video badge.
 */
package com.quatalio.agentport.index.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.quatalio.agentport.R;
import com.quatalio.agentport.fkcamera.utils.GlideUtils;
import com.quatalio.agentport.house.adapter.HouseListTagAdapter;
import com.quatalio.agentport.network.scomm.resultbean.GetHouseBrowsingHistoryPageBean;
import com.quatalio.agentport.utils.UnitsKt;

import java.util.List;

public class OnlineHouseAdapter extends BaseMultiItemQuickAdapter<GetHouseBrowsingHistoryPageBean.Data.PropertyInfo, BaseViewHolder> {

    /**
     * Display mode read by convert on every bind; 0 to 3 each add their own extras, any other
     * value adds none of them, and it starts at 0.
     */
    private int Type;

    /**
     * Registers item types 0 to 8; only type 5 uses the new-house layout, and convert splits its
     * two branches on that same value.
     */
    public OnlineHouseAdapter(List<GetHouseBrowsingHistoryPageBean.Data.PropertyInfo> data) {
        super(data);
        addItemType(0, R.layout.online_house_item);
        addItemType(1, R.layout.online_house_item);
        addItemType(2, R.layout.online_house_item);
        addItemType(3, R.layout.online_house_item);
        addItemType(4, R.layout.online_house_item);
        addItemType(5, R.layout.online_house_item_nh);
        addItemType(6, R.layout.online_house_item);
        addItemType(7, R.layout.online_house_item);
        addItemType(8, R.layout.online_house_item);
    }


    /**
     * Only stores the mode; rows already on screen keep their old look until they are bound again.
     */
    public void setType(int Type) {
        this.Type = Type;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetHouseBrowsingHistoryPageBean.Data.PropertyInfo item) {
        if (item == null) {
            return;
        }
        if (helper.getItemViewType() == 5) {//新房

            switch (Type) {

                case 0:
                    // A focus flag of 0 shows the collect icon; any other value hides it.
                    if (item.isFocus()==0) {
                        helper.setVisible(R.id.imageCollect, true);
                    } else {
                        helper.setVisible(R.id.imageCollect, false);
                    }
                    // The date is shown first and hidden again below only if the previous item has
                    // the same create time, so a reused row that had its date hidden gets it back.
                    helper.setGone(R.id.textOnlineDate, true);
                    helper.setText(R.id.textOnlineDate, item.getCreateTime());
                    helper.setGone(R.id.imageHouseMore, true);
                    // Layout position minus one indexes the data list directly; for dates A, A, B
                    // the date shows on the first and third rows only. equals is called on
                    // getCreateTime, so it must not be null here.
                    if (helper.getLayoutPosition() > 0 && item.getCreateTime().equals(((GetHouseBrowsingHistoryPageBean.Data.PropertyInfo) getData().get(helper.getLayoutPosition() - 1)).getCreateTime())) {
                        helper.setGone(R.id.textOnlineDate, false);
                    }
                    break;
                case 1:
                    if (item.isFocus()==0) {
                        helper.setVisible(R.id.imageCollect, true);
                    } else {
                        helper.setVisible(R.id.imageCollect, false);
                    }
                    helper.setGone(R.id.textOnlineDate, true);
                    helper.setText(R.id.textOnlineDate, item.getCreateTime());
                    if (helper.getLayoutPosition() > 0 && item.getCreateTime().equals(((GetHouseBrowsingHistoryPageBean.Data.PropertyInfo) getData().get(helper.getLayoutPosition() - 1)).getCreateTime())) {
                        helper.setGone(R.id.textOnlineDate, false);
                    }
                    break;
                // Modes 2 and 3 fill the same text view, one with the visit count and one with the
                // forward count; 12 visits reads 12次访问.
                case 2://访问

                    helper.setGone(R.id.textTranspondTimes, true);
                    helper.setText(R.id.textTranspondTimes, item.getVisitsNum() + "次访问");

                    break;
                case 3://转发
                    helper.setGone(R.id.textTranspondTimes, true);
                    helper.setText(R.id.textTranspondTimes, item.getForwardNum() + "次转发");


                    break;
            }
            // A deleted flag of 1 wins: the overlay reads 已删除 and the extra background shows. Only
            // when not deleted does a show flag of 1 put 未上架 on the overlay, and otherwise the
            // overlay is hidden.
            if (item.isDel() == 1) {
                helper.setText(R.id.textUnJJW, "已删除");
                helper.setVisible(R.id.layoutUnJJW, true);
                helper.setGone(R.id.bj_lh_bg,true);
            } else {
                helper.setGone(R.id.bj_lh_bg,false);
                if (item.isShow()==1) {
                    helper.setText(R.id.textUnJJW, "未上架");
                    helper.setVisible(R.id.layoutUnJJW, true);
                } else {
                    helper.setVisible(R.id.layoutUnJJW, false);
                }
            }
            // VR houses start both VR animations and show the VR layer; other rows hide it, which
            // matters because holders are reused.
            if (item.isVrHouse() == 1) {
                UnitsKt.vrAnimationTop(helper.getView(R.id.vr_top));
                UnitsKt.vrAnimationBottom(helper.getView(R.id.vr_bg));

                helper.setVisible(R.id.vrLayout, true);
            } else {
                helper.setVisible(R.id.vrLayout, false);
            }
            helper.setText(R.id.tv_lp_name, item.getBuildingName());
            helper.setText(R.id.textHousePrice, item.getUnitPrice());
            helper.setText(R.id.tv_danjia_tag, item.getAvgPriceUnit());
            helper.setText(R.id.textDistrict, item.getAreaName());
            helper.setText(R.id.textBusinessCircle, item.getShangQuanName());
            // Taps on these two children go to the adapter's child click listener rather than the
            // item click listener.
            helper.addOnClickListener(R.id.right_menu_2);
            helper.addOnClickListener(R.id.content);
            //标签
            RecyclerView textShowTag = helper.getView(R.id.tagshow);
            // A new flexbox manager and tag adapter are made on every bind, so tags wrap across
            // lines and none carry over from a reused row; the colours are passed to the tag
            // adapter as resource ids.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
            textShowTag.setLayoutManager(flexboxLayoutManager);
            textShowTag.setHasFixedSize(true);
            HouseListTagAdapter houseListTagAdapter = new HouseListTagAdapter();
            houseListTagAdapter.setTextColor(R.color.color_font_nine);
            houseListTagAdapter.setBgColor(R.color.color_f_four);
            textShowTag.setAdapter(houseListTagAdapter);
            houseListTagAdapter.setNewData(item.getNewHouseTagName());

        } else {//二手房和写字楼

            // For modes 0 to 3 the share layout is hidden yet still registered for child clicks;
            // other modes leave it as the layout inflated it.
            switch (Type) {
                case 0:
                case 1:
                case 3:
                case 2:
                    helper.setVisible(R.id.layoutShare, false);
                    helper.addOnClickListener(R.id.layoutShare);
                    break;

            }

            // Deleted rows show the delete flag image, rows not deleted with an L status of 0 show
            // the other flag, and every other row hides the flag.
            if (item.isDel() == 1) {
                helper.setVisible(R.id.imageFlag, true);
                helper.setImageResource(R.id.imageFlag, R.mipmap.online_delete);

            } else if (item.getLStatus() == 0) {
                helper.setVisible(R.id.imageFlag, true);
                helper.setImageResource(R.id.imageFlag, R.mipmap.online_is_delete);

            } else {
                helper.setVisible(R.id.imageFlag, false);

            }
            helper.setText(R.id.textHouseName, item.getBuildingName());


            switch (Type) {

                case 0:
                    if (item.isFocus()==0) {
                        helper.setVisible(R.id.imageCollect, true);
                    } else {
                        helper.setVisible(R.id.imageCollect, false);
                    }
                    helper.setGone(R.id.textOnlineDate, true);
                    helper.setGone(R.id.imageHouseMore, true);
                    helper.setText(R.id.textOnlineDate, item.getCreateTime());
                    if (helper.getLayoutPosition() > 0 && item.getCreateTime().equals(((GetHouseBrowsingHistoryPageBean.Data.PropertyInfo) getData().get(helper.getLayoutPosition() - 1)).getCreateTime())) {
                        helper.setGone(R.id.textOnlineDate, false);
                    }
                    break;
                case 1:
                    if (item.isFocus()==0) {
                        helper.setVisible(R.id.imageCollect, true);
                    } else {
                        helper.setVisible(R.id.imageCollect, false);
                    }
                    helper.setGone(R.id.textOnlineDate, true);
                    helper.setText(R.id.textOnlineDate, item.getCreateTime());
                    if (helper.getLayoutPosition() > 0 && item.getCreateTime().equals(((GetHouseBrowsingHistoryPageBean.Data.PropertyInfo) getData().get(helper.getLayoutPosition() - 1)).getCreateTime())) {
                        helper.setGone(R.id.textOnlineDate, false);
                    }
                    break;
                case 2://访问
                    helper.setGone(R.id.textTranspondTimes, true);
                    helper.setText(R.id.textTranspondTimes, item.getVisitsNum() + "次访问");
                    break;
                case 3://转发
                    helper.setGone(R.id.textTranspondTimes, true);
                    helper.setText(R.id.textTranspondTimes, item.getForwardNum() + "次转发");
                    break;
            }

            // Joins the info parts with ·; type 住宅, counts 3, 2 and 1, area 89, decoration 精装 and
            // the rest empty give 住宅·3室2厅1卫·89㎡·精装. isEmpty is called on each name, so they must
            // be non-null.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(item.getPropertyTypeName());
            if (!item.getPropertyTypeName().isEmpty()) {
                stringBuilder.append("·");
            }
            // Room counts are left out only when bedrooms, halls and bathrooms are all zero; this
            // block ends with its own separator ahead of the area.
            if (!(item.getCountF() == 0 && item.getCountT() == 0 && item.getCountW() == 0)) {
                stringBuilder.append(item.getCountF()).append("室").append(item.getCountT())
                        .append("厅").append(item.getCountW()).append("卫").append("·");
            }
            // Area is added only when positive, with no separator of its own.
            if (item.getMJ() > 0) {
                stringBuilder.append(item.getMJ()).append("㎡");
            }

            if (!item.getDecorateName().isEmpty()) {
                stringBuilder.append("·" + item.getDecorateName());
            }
            if (!item.getOrientationName().isEmpty()) {
                stringBuilder.append("·" + item.getOrientationName());
            }
            // Current situation and office feature add a separator only when non-empty, then
            // append the name, which adds nothing when empty.
            if (!item.getCurrentSituationName().isEmpty()) {
                stringBuilder.append("·");
            }
            stringBuilder.append(item.getCurrentSituationName());

            if (!item.getOfficeFeatureName().isEmpty()) {
                stringBuilder.append("·");
            }
            stringBuilder.append(item.getOfficeFeatureName());
            helper.setText(R.id.textHouseInfo, stringBuilder.toString());
            // Price and unit name are joined with no space, so 300 and 万 give 300万.
            helper.setText(R.id.textHousePrice, item.getPrice() + item.getUnitName());
            helper.setText(R.id.textUnitPrice, item.getUnitPrice() + item.getAvgPriceUnit());

            // Unit price is shown only when trade is 2 (sale); setGone(id, true) shows the view.
            if (item.getTrade() == 2) {
                helper.setGone(R.id.textUnitPrice, true);
            } else {
                helper.setGone(R.id.textUnitPrice, false);
            }
            if (item.isVrHouse() == 1) {
                UnitsKt.vrAnimationTop(helper.getView(R.id.vr_top));
                UnitsKt.vrAnimationBottom(helper.getView(R.id.vr_bg));

                helper.setVisible(R.id.vrLayout, true);
            } else {
                helper.setVisible(R.id.vrLayout, false);
            }
        }
        //公共
        ImageView imageHouse = helper.getView(R.id.imageHouse);
        // Both branches end here: video houses get the video placeholder, others the plain one,
        // and Glide loads the cover URL into the image view with it.
        ImageView mIvVideolab = helper.getView(R.id.videologo);
        int defaultimg;
        if (item.isVideoHouse() == 1) {
            defaultimg = R.mipmap.house_list_video_default;
        } else {
            defaultimg = R.mipmap.defaltimg;
        }
        GlideUtils.showNormalImage(item.getImageUrl(), imageHouse, defaultimg);
        //如果是视频房源还要显示logo角标
        if (!StringUtils.isEmpty(item.getImageUrl()) && item.isVideoHouse() == 1) {
            // The badge needs a non-empty cover URL as well as the video flag, so a video house
            // with no image shows only the placeholder.
            mIvVideolab.setVisibility(View.VISIBLE);
        } else {
            mIvVideolab.setVisibility(View.GONE);
        }
    }


}
