/*
 * Shows intention conditions as text chips, one per IntentionConditionBean, styled from each
 * item's selected flag. The adapter only reads the flag. Callers toggle it and refresh the rows
 * for the new look to appear.
 */
package com.quatalio.agentport.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import com.quatalio.agentport.customer.bean.IntentionConditionBean;

public class CustomerIntentionAdapter extends BaseQuickAdapter<IntentionConditionBean, BaseViewHolder> {

    public CustomerIntentionAdapter() {
        super(R.layout.rv_intention_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntentionConditionBean item) {
        holder.setText(R.id.tv_inention_condition, item.getName());

        // Background and text color are both set in each branch, so a recycled view never keeps
        // the other state's styling.
        if (item.isSelect()) {
            holder.setBackgroundRes(R.id.tv_inention_condition, R.drawable.cicle_rect_dcfff4);
            holder.setTextColor(R.id.tv_inention_condition, this.mContext.getResources().getColor(R.color.select_color));
        } else {
            holder.setBackgroundRes(R.id.tv_inention_condition, R.drawable.cicle_rect_f2f2f2);
            holder.setTextColor(R.id.tv_inention_condition, this.mContext.getResources().getColor(R.color.color_font_six));
        }
    }

}
