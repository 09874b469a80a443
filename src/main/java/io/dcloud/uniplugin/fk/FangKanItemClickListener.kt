/*
 * Turns the option picked in the image-source dialog into a picker launch for the editing screen.
 * The option's label text picks the branch, and the results come back to that screen's
 * onActivityResult under codes 1, 2, 3 or 188. The clicked button row is kept so the camera can
 * start on its subType.
 */
package io.dcloud.uniplugin.fk

import com.blankj.utilcode.util.ActivityUtils
import com.huantansheng.easyphotos.EasyPhotos
import io.dcloud.uniplugin.GlideEngine

class FangKanItemClickListener(
    private val activity: DragEditFangKanActivity,
    fangKanBean2: EditFangKanBean
) : OnSingleItemClick {
    private val dataBean: EditFangKanBean
    override fun OkClick(keyName: String) {
        when (keyName) {
            "拍摄房勘" -> {
                // Camera results use request 1, so each picture is placed by its EXIF type, not by
                // the clicked button.
                activity.jumpFangKanCameraActivity(1, dataBean.subType)
            }
            "房勘图库" -> {
                activity.jumpFangKanImageActivity(FANGKANG_CODE)
            }
            "楼盘字典户型图" -> {
                jumpHouseTypeImageActivity(
                    activity,
                    activity.buildingCode,
                    FANGKANG_HOUSETYPE_CODE
                )
            }
            "系统相册" -> {
                // Passes true where the activity's appeal album passes false, and also hides the
                // puzzle menu.
                EasyPhotos.createAlbum(
                    ActivityUtils.getTopActivity(), false, true,
                    GlideEngine.instance
                )
                    .setCount(9) //参数说明：最大可选九张图片
                    .setPuzzleMenu(false)
                    .start(188)
            }
        }
    }

    init {
        dataBean = fangKanBean2
    }
}
