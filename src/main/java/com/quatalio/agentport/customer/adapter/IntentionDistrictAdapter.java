/*
 * Renders ParameterBean options as rows with a selection icon and label, in either checkbox or
 * radio-button style. The style is fixed at construction. Selection state comes only from each
 * item's selecte flag, so single-choice behaviour must be enforced by whoever updates the flags.
 */
package com.quatalio.agentport.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import com.quatalio.agentport.customer.bean.ParameterBean;

public class IntentionDistrictAdapter extends BaseQuickAdapter<ParameterBean, BaseViewHolder> {
    /**
     * Chooses the icon pair only; it does not limit how many items may be selected.
     */
    boolean isRadioButton = false;

    public IntentionDistrictAdapter() {
        super(R.layout.district_option_item);
    }

    /**
     * Pass true to draw select/unselect icons instead of check_on/check_off.
     */
    public IntentionDistrictAdapter(boolean isRadioButton) {
        super(R.layout.district_option_item);
        this.isRadioButton = isRadioButton;
    }

    @Override
    protected void convert(BaseViewHolder holder, ParameterBean item) {
        holder.setText(R.id.tv_option, item.getText());
        // setGone(id, true) keeps the icon visible, so it appears in both states and only its
        // image changes.
        if (item.isSelecte()) {
            holder.setGone(R.id.img_select, true);
            if (isRadioButton) {
                holder.setImageResource(R.id.img_select, R.mipmap.select);
            } else {
                holder.setImageResource(R.id.img_select, R.mipmap.check_on);
            }
            holder.setTextColor(R.id.tv_option, this.mContext.getResources().getColor(R.color.color_main));
        } else {
            // The unselected branch also keeps the icon visible so the empty box or circle is
            // drawn.
            holder.setGone(R.id.img_select, true);
            if (isRadioButton) {
                holder.setImageResource(R.id.img_select, R.mipmap.unselect);
            } else {
                holder.setImageResource(R.id.img_select, R.mipmap.check_off);
            }
            holder.setTextColor(R.id.tv_option, this.mContext.getResources().getColor(R.color.color_font_three));
        }
    }
}
