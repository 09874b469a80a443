/*
 * Acts on the option picked in the image-action dialog by its exact label. The options are the
 * camera (request 1, with the item's subType), the EasyPhotos album for up to nine pictures
 * (request 188), the survey gallery (request 2) and the building's floor-plan list (request 3).
 * Any other label does nothing.
 */
package com.quatalio.agentport.fangkan.activity

import io.dcloud.uniplugin.fk.DragEditFangKanActivity
import com.blankj.utilcode.util.ActivityUtils
import com.huantansheng.easyphotos.EasyPhotos
import com.quatalio.agentport.base.GlideEngine
import io.dcloud.uniplugin.fk.jumpHouseTypeImageActivity
import com.quatalio.agentport.house.bean.EditFangKanBean
import com.quatalio.agentport.house.fragment.OnSingleItemClick

/**
 * @Description:     房勘图片操作弹窗
 */
class InitVariablesItemClickListener(val activity: DragEditFangKanActivity,val dataBean:EditFangKanBean) :
    OnSingleItemClick {
    override fun OkClick(keyName: String) {
        when (keyName) {
            "拍摄房勘" -> {
                activity.jumpFangKanCameraActivity(1, dataBean.subType);
            }
            "系统相册" -> {
                // The album opens from ActivityUtils.getTopActivity(), not from activity, so code
                // 188 returns to whichever activity is on top.
                EasyPhotos.createAlbum(ActivityUtils.getTopActivity(), false, true, GlideEngine.getInstance())
                    .setCount(9)//参数说明：最大可选数
                    .setPuzzleMenu(false)
                    .start(188)
            }
            "房勘图库" -> activity.jumpFangKanImageActivity(2)

            "楼盘字典户型图" -> {
                //跳转楼盘字典户型图列表
                jumpHouseTypeImageActivity(activity, activity.buildingCode, 3)
            }
        }
    }
}
