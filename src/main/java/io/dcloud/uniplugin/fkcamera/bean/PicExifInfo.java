/*
 * Either a section header (isHeader, header text) or a photo whose SectionEntity value t is the
 * file path, plus a selection flag; header entries keep the flag false.
 */
package io.dcloud.uniplugin.fkcamera.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

/**
 * 相册列表的一项：按拍摄日期分组的标题（isHeader、header），或一张照片（t 为路径，selecte 为是否选中）
 */
public class PicExifInfo extends SectionEntity<String> implements Serializable {
    private boolean selecte;

    public PicExifInfo(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PicExifInfo(String path, boolean selecte) {
        super(path);
        this.selecte = selecte;
    }

    public boolean isSelecte() {
        return selecte;
    }

    public void setSelecte(boolean selecte) {
        this.selecte = selecte;
    }
}
