/*
 * Binds house list entries into map cards, showing at most ten rows. Each card gets a title, a
 * type/area line, a price and an image, and the right-hand spacer is hidden on the last visible
 * card.
 */
package com.quatalio.agentport.map;

import android.widget.RelativeLayout;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import com.quatalio.agentport.fkcamera.utils.GlideUtils;
import com.quatalio.agentport.utils.AndUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MapHouseAdapter extends BaseQuickAdapter<HouseListBean.DataBean.ListDataBean, BaseViewHolder> {

    public MapHouseAdapter() {
        super(R.layout.item_map_house);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at 10, whatever the data holds.
        if (getData().size() > 10) {
            return 10;
        }
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseListBean.DataBean.ListDataBean item) {
        // Falls back to the building name when the title is blank.
        if (StringUtils.isTrimEmpty(item.getTitle())) {
            helper.setText(R.id.tv_map_budname, item.getBuildingName());
        } else {
            helper.setText(R.id.tv_map_budname, item.getTitle());
        }
        helper.setText(R.id.tv_map_house_type, item.getCountF() + "室" + item.getCountT() + "厅/" + AndUtils.formatNum(item.getProducingArea()) + "m²");
        helper.setText(R.id.tv_map_price, AndUtils.formatNum(item.getPrice()) + item.getPriceUnit());
        QMUIRadiusImageView houseImage = helper.getView(R.id.iv_map_image);
        GlideUtils.showNormalCenterCropImage(item.getImageUrl(), houseImage, R.mipmap.house_bg);
        RelativeLayout llItem = helper.getView(R.id.ll_map_item);
        llItem.setOnClickListener(v -> {

        });

        // The last visible position is the data size minus one, capped at 9. With 15 items,
        // position 9 loses its spacer. A single item leaves the spacer as the layout sets it.
        if (getData().size() > 1) {
            // 最多显示10条，最后一条隐藏右侧留白
            int size = getData().size() - 1;
            if (size > 9) {
                size = 9;
            }
            if (helper.getAdapterPosition() == size) {
                helper.setGone(R.id.rightEmptyView, true);
            } else {
                helper.setGone(R.id.rightEmptyView, false);
            }
        }
    }


}
