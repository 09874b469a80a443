/*
 * List adapter for loan option entries that shows each item's text, colours the row at the stored
 * position in the main colour and the rest in the secondary font colour, and hides the divider on
 * the last data row.
 */
package io.dcloud.uniplugin.calculator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import uni.dcloud.io.uniplugin_module.R;

public class LoansAdapter extends BaseQuickAdapter<BaseLoanRateBean, BaseViewHolder> {

    public LoansAdapter() {
        super(R.layout.loans_item);
    }
    /**
     * Layout position of the highlighted row, header rows included; -1 means none. setpos only
     * stores it, so the list must be rebound before the colour changes.
     */
    int position=-1;
    @Override
    protected void convert(BaseViewHolder helper, BaseLoanRateBean item) {
        helper.setText(R.id.tv_selection,item.getText());
        if (position==helper.getLayoutPosition()){
            helper.setTextColor(R.id.tv_selection,mContext.getResources().getColor(R.color.color_main));
        }else {
            helper.setTextColor(R.id.tv_selection,mContext.getResources().getColor(R.color.color_font_six));
        }

        // The last data row sits at header count plus data size minus one; for example, one header
        // and four items give position 4, and that row hides lineBg.
        if (helper.getLayoutPosition()==getHeaderLayoutCount()+getData().size()-1){
            helper.setGone(R.id.lineBg,false);
        }else {
            helper.setGone(R.id.lineBg,true);
        }
    }

    public int getPosition(){
        return position;
    }

    public void setpos(int position){
        this.position=position;
    }
}
