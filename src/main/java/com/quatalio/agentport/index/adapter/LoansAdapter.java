/*
 * Shows loan rate choices as a one-layout list, each row labelled with its bean's text. A caller
 * picks a row by layout position with setpos, and convert colours that row's label with the main
 * colour and every other row's with a neutral one. setpos only stores the index, so colours change
 * when rows are next bound.
 */
package com.quatalio.agentport.index.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import com.quatalio.agentport.index.bean.BaseLoanRateBean;

public class LoansAdapter extends BaseQuickAdapter<BaseLoanRateBean, BaseViewHolder> {
    int position = -1;

    public LoansAdapter() {
        super(R.layout.loans_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseLoanRateBean item) {

        helper.setText(R.id.tv_selection, item.getText());

        if(position==helper.getLayoutPosition()){
            helper.setTextColor(R.id.tv_selection, mContext.getResources().getColor(R.color.color_main));
        }else {
            helper.setTextColor(R.id.tv_selection, mContext.getResources().getColor(R.color.color_font_six));
        }
        // Layout positions count headers, so with one header and three items the last row sits at
        // 1+3-1=3 and hides its divider.
        if(helper.getLayoutPosition()==getHeaderLayoutCount()+getData().size()-1){
            helper.setGone(R.id.lineBg,false);
        }else {
            helper.setGone(R.id.lineBg,true);
        }
    }

    public int getPosition() {
        return position;
    }

    public void setpos(int position) {
        this.position = position;
    }
}
