/*
 * Renders each ParameterBean as an option row with a checkbox icon and label. Both take their
 * state from the item's selecte flag, which callers change before refreshing.
 */
package com.quatalio.agentport.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import com.quatalio.agentport.customer.bean.ParameterBean;

public class IntentionAreaAdapter extends BaseQuickAdapter<ParameterBean, BaseViewHolder> {

    public IntentionAreaAdapter() {
        super(R.layout.area_option_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ParameterBean item) {
        holder.setText(R.id.tv_option, item.getText());
        // Both branches set the icon and the color, so recycled rows always match the current
        // item's selection.
        if (item.isSelecte()) {
            holder.setImageResource(R.id.img_select, R.mipmap.check_on);
            holder.setTextColor(R.id.tv_option, this.mContext.getResources().getColor(R.color.color_main));
        } else {
            holder.setImageResource(R.id.img_select, R.mipmap.check_off);
            holder.setTextColor(R.id.tv_option, this.mContext.getResources().getColor(R.color.color_font_three));
        }
    }
}
