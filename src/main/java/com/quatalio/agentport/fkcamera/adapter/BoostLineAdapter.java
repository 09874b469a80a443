/*
 * Lists guide-line types and colours each name either with the highlight colour "#3eba70" or
 * white, depending on which row counts as selected.
 */
package com.quatalio.agentport.fkcamera.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import io.dcloud.uniplugin.fkcamera.bean.CameraTypeBean;

/**
 * 牵引线(参考线)类型
 */
public class BoostLineAdapter extends BaseQuickAdapter<CameraTypeBean, BaseViewHolder> {
    public BoostLineAdapter() {
        super(R.layout.item_boostline);
    }

    /**
     * Index of the selected row, consulted only for the first three rows; setting it does not
     * redraw, so callers must notify the adapter.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraTypeBean item) {
        helper.setText(R.id.tv_boostline_typename,item.getTypeName());
        // Rows 0 to 2 form one exclusive choice keyed by position, while later rows use each
        // bean's own selected flag, so several can be highlighted. Example: with position 1 and
        // row 4's bean selected, rows 1 and 4 are highlighted and rows 0, 2 and 3 are white.
        if (helper.getLayoutPosition()<3){
            if (position==helper.getLayoutPosition()){
                helper.setTextColor(R.id.tv_boostline_typename, Color.parseColor("#3eba70"));
            }else {
                helper.setTextColor(R.id.tv_boostline_typename, Color.parseColor("#FFFFFF"));
            }

        }else {
            if (item.getSelecte()){
                helper.setTextColor(R.id.tv_boostline_typename, Color.parseColor("#3eba70"));
            }else {
                helper.setTextColor(R.id.tv_boostline_typename, Color.parseColor("#FFFFFF"));
            }
        }
    }

}
