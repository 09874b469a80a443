/*
 * Shows photos in a preview list, each with the person name, time, address and phone name read
 * from the image's EXIF data through ModifyExif.
 */
package com.quatalio.agentport.fkcamera.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatalio.agentport.R;
import io.dcloud.uniplugin.fkcamera.bean.PicExifInfo;
import io.dcloud.uniplugin.fkcamera.bean.PicExifMessage;
import com.quatalio.agentport.fkcamera.utils.GlideUtils;
import com.quatalio.agentport.fkcamera.utils.ModifyExif;

public class PreviewPicAdapter extends BaseQuickAdapter<PicExifInfo, BaseViewHolder> {
    public PreviewPicAdapter() {
        super(R.layout.preview_pic_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicExifInfo item) {
        // EXIF is read from the file at item.t on every bind, so rebinding a row reads the file
        // again.
        PicExifMessage picExifMessage = ModifyExif.getPicExifMessage(item.t);
        helper.setText(R.id.tv_name,picExifMessage.getPersonName());
        helper.setText(R.id.textData,picExifMessage.getTime());
        helper.setText(R.id.tv_address,picExifMessage.getAddress());
        helper.setText(R.id.textPhone, picExifMessage.getPhoneName());
        // The image comes from the same path, with the placeholder shown until it loads.
        GlideUtils.showNormalImageNoCache(item.t, (ImageView) helper.getView(R.id.iv_pic), R.mipmap.defaltimg);
    }
}
