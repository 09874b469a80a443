/*
 * Binds a date-grouped photo grid: header rows show the text ModifyExif.getHead builds from the
 * entry's header, plus a quick-select icon, and photo cells load the image at path t and mark it
 * from isSelecte. Every tap target is registered as a child click, so the owning screen reacts to
 * it; the adapter never changes selection itself.
 */
package io.dcloud.uniplugin.fkcamera.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import io.dcloud.uniplugin.GlideUtils;
import io.dcloud.uniplugin.fkcamera.bean.PicExifInfo;
import io.dcloud.uniplugin.fkcamera.utils.ModifyExif;
import uni.dcloud.io.uniplugin_module.R;

/**
 * 房勘相册：按拍摄日期分组（标题行可点“快速选择”），照片格子显示选中标记
 */
public class PicAdapter extends BaseSectionQuickAdapter<PicExifInfo, BaseViewHolder> {

    public PicAdapter(int layoutResId, int sectionHeadResId, List<PicExifInfo> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicExifInfo item) {
        GlideUtils.showNormalImage(item.t, (ImageView) helper.getView(R.id.content), R.drawable.defaltimg);
        // The image and the overlay are child clicks, handled by the album screen.
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.layoutClick);
        // The mark is set on every bind, so a changed flag shows only after the item is rebound,
        // for example through notifyItemChanged.
        helper.setImageResource(R.id.iv_selecte, item.isSelecte() ? R.drawable.pic_checked : R.drawable.pic_uncheck);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PicExifInfo item) {
        helper.setText(R.id.header, ModifyExif.getHead(item.header));
        helper.addOnClickListener(R.id.imageQuick);
    }
}
