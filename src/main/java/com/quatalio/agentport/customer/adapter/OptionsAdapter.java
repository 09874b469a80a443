/*
 * Lists ParameterBean options as text rows and highlights at most one row, chosen by an index the
 * caller sets.
 */
package com.quatalio.agentport.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import com.quatalio.agentport.customer.bean.ParameterBean;

public class OptionsAdapter extends BaseQuickAdapter<ParameterBean, BaseViewHolder> {
    /**
     * A layout position, not a data index; -1 matches no row, so nothing is highlighted until
     * setIndex is called.
     */
    private int index = -1;

    public OptionsAdapter() {
        super(R.layout.option_item);
    }

    /**
     * Only stores the index; the caller must notify the adapter for the highlight to move.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder holder, ParameterBean item) {
        holder.setText(R.id.tv_option, item.getText());
        // With index 2, only the row at layout position 2 gets the main color; every other row
        // gets the plain font color.
        if (index == holder.getLayoutPosition()) {
            holder.setTextColor(R.id.tv_option, this.mContext.getResources().getColor(R.color.color_main));
        } else {
            holder.setTextColor(R.id.tv_option, this.mContext.getResources().getColor(R.color.color_font_three));
        }
    }
}
