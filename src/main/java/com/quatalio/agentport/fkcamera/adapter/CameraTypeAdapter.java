/*
 * Lists camera shooting types with the current one highlighted, and may relabel the sketch type
 * based on two stored permission flags.
 */
package com.quatalio.agentport.fkcamera.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import io.dcloud.uniplugin.fkcamera.bean.CameraTypeBean;

public class CameraTypeAdapter extends BaseQuickAdapter<CameraTypeBean, BaseViewHolder> {
    public CameraTypeAdapter() {
        super(R.layout.item_cameratype_layout);
    }

    /**
     * Starts at 0, so the first row is highlighted until setPosition is called; the setter
     * triggers no redraw by itself.
     */
    private int position = 0;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraTypeBean item) {
        // The label changes to "户型图" only when both the rent and the sale flag read exactly 1. If
        // either flag is absent or holds another value, the bean's own name is shown.
        if ("户型草图".equals(item.getTypeName())) {
            if (SPUtils.getInstance().getInt("com.quatalio.Permission.SketchEqualHouseTypePicRent") == 1
                    && SPUtils.getInstance().getInt("com.quatalio.Permission.SketchEqualHouseTypePicSale") == 1) {
                helper.setText(R.id.tv_cameratype_name, "户型图");
            } else {
                helper.setText(R.id.tv_cameratype_name, item.getTypeName());
            }
        } else
            helper.setText(R.id.tv_cameratype_name, item.getTypeName());


        if (position == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tv_cameratype_name, Color.parseColor("#3eba70"));
        } else {
            helper.setTextColor(R.id.tv_cameratype_name, Color.parseColor("#FFFFFF"));
        }

    }
}
