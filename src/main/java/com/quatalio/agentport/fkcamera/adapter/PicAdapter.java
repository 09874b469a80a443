/*
 * Binds a sectioned photo grid: headers show a title from ModifyExif.getHead plus a quick-action
 * button, and items show the photo with a selection marker. Payloads captured by the base class
 * let a selection change redraw only the marker.
 */
package com.quatalio.agentport.fkcamera.adapter;

import android.widget.ImageView;

import com.quatalio.agentport.R;
import com.quatalio.agentport.base.bean.ExtendBaseViewHolder;
import io.dcloud.uniplugin.fkcamera.bean.PicExifInfo;
import com.quatalio.agentport.fkcamera.utils.GlideUtils;
import com.quatalio.agentport.fkcamera.utils.ModifyExif;

import java.util.List;

public class PicAdapter extends BaseImageSectionAdapter<PicExifInfo, ExtendBaseViewHolder> {

    public PicAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(ExtendBaseViewHolder helper, PicExifInfo item) {

        // Payload-only refresh: update just the selection marker
        if (helper.payloads != null && !helper.payloads.isEmpty()) {
            if (item.isSelecte()) {
                helper.setImageResource(R.id.iv_selecte, R.mipmap.pic_checked);
            } else {
                helper.setImageResource(R.id.iv_selecte, R.mipmap.pic_uncheck);
            }
            // Returning here skips reloading the image and re-registering click targets, which the
            // full bind below has already done for this holder.
            return;
        }


        // Loads from the file path in item.t without caching and shows the placeholder until the
        // image loads.
        GlideUtils.showNormalImageNoCache(item.t, (ImageView) helper.getView(R.id.content), R.mipmap.defaltimg);
        // The image and the overlay area both report through the adapter's child-click listener,
        // so the handler must tell them apart by view id.
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.layoutClick);
        if (item.isSelecte()) {
            helper.setImageResource(R.id.iv_selecte, R.mipmap.pic_checked);
        } else {
            helper.setImageResource(R.id.iv_selecte, R.mipmap.pic_uncheck);
        }

    }

    @Override
    protected void convertHead(ExtendBaseViewHolder helper, PicExifInfo item) {
        helper.setText(R.id.header, ModifyExif.getHead(item.header));
        helper.addOnClickListener(R.id.imageQuick);
    }
}
