/*
 * Binds one preview page per photo entry from preview_pic_item: the large image loads from the
 * path t, and the photographer, time, place and phone model come from the PicExifMessage that
 * ModifyExif builds for that file.
 */
package io.dcloud.uniplugin.fkcamera.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.uniplugin.GlideUtils;
import io.dcloud.uniplugin.fkcamera.bean.PicExifInfo;
import io.dcloud.uniplugin.fkcamera.bean.PicExifMessage;
import io.dcloud.uniplugin.fkcamera.utils.ModifyExif;
import uni.dcloud.io.uniplugin_module.R;

/**
 * 照片预览：大图和 EXIF 中的拍摄人、时间、地点、机型
 */
public class PreviewPicAdapter extends BaseQuickAdapter<PicExifInfo, BaseViewHolder> {
    public PreviewPicAdapter() {
        super(R.layout.preview_pic_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicExifInfo item) {
        // EXIF is read again on every bind and nothing is cached, so returning to a page repeats
        // the file read.
        PicExifMessage picExifMessage = ModifyExif.getPicExifMessage(item.t);
        helper.setText(R.id.textPerson, picExifMessage.getPersonName());
        helper.setText(R.id.textTime, picExifMessage.getTime());
        helper.setText(R.id.textAddress, picExifMessage.getAddress());
        helper.setText(R.id.textPhone, picExifMessage.getPhoneName());
        GlideUtils.showNormalImage(item.t, (ImageView) helper.getView(R.id.imageHouse), R.drawable.defaltimg);
    }
}
