/*
 * Handles the category list response. It rebuilds activity.fangKanList, counts existing images
 * into activity.total, may append an appeal attachment category and renders the flattened rows. It
 * relies on getFangKanType having reset total, and on initFootView having run, since
 * restrictInputLength touches the footer.
 */
package io.dcloud.uniplugin.fk

import com.zhouyou.http.subsciber.IProgressDialog
import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.http.BaseIProgressDialog
import io.dcloud.uniplugin.http.BaseProgressCallBack
import io.dcloud.uniplugin.modifierNetFileName
import io.dcloud.uniplugin.transition

class GetFangKanTypeCallback(
    private val activity: DragEditFangKanActivity,
    dialog: BaseIProgressDialog
) :
    BaseProgressCallBack<String>(dialog as IProgressDialog?) {
    //异步请求成功
    override fun onSuccessTwo(result: String) {
        activity.fangKanList = ArrayList()
        val bean = GsonUtils.toBean(
            result,
            FangKangTypeBean::class.java
        )

        for (fangKangBean in bean.data) {
            // In the order flow, categories start empty: saved images and counts are dropped
            // before counting.
            if (activity.isOrder) {
                fangKangBean.picNum = 0
                fangKangBean.fangKangImages.clear()
            }
            //添加按钮
            fangKangBean.addButtonData()
            for (explorationImageBean in fangKangBean.fangKangImages) {
                // Only images with a URL are counted and marked editable; their names come from
                // the URL.
                if (explorationImageBean.imageUrl.length > 0) {
                    activity.total++
                    explorationImageBean.isEdit = true
                    explorationImageBean.imageName =
                        modifierNetFileName(explorationImageBean.imageUrl)
                }
            }
        }
        activity.fangKanList!!.addAll(bean.data)
        //打回才允许添加申诉附件
        if (activity.fangKanDetails!!.status == 1 || activity.fangKanDetails!!.status == 2) {
            if (activity.accessoryLists!!.size > 0 || activity.fangKanDetails!!.status == 1) {
                val appealBean = FangKangBean()
                appealBean.subTypeName = "申诉附件"
                appealBean.miniMun = 1
                //限制申诉描述
                activity.restrictInputLength()
                // Each carried-over attachment becomes an editable image with its code and name,
                // and also raises total.
                appealBean.picNum = activity.accessoryLists!!.size
                for (accessoryBean in activity.accessoryLists!!) {
                    activity.total++
                    val explorationImageBean = FangKanImageBean()
                    explorationImageBean.isEdit = true
                    explorationImageBean.explorationImageCode =
                        accessoryBean.accessoryCode
                    explorationImageBean.imageName = accessoryBean.accessoryName
                    explorationImageBean.imageUrl =
                        accessoryBean.accessoryUrl
                    appealBean.fangKangImages.add(explorationImageBean)
                }
                //添加按钮
                appealBean.addButtonData()
                activity.fangKanList!!.add(appealBean)
            }
        }


        // Statuses -1, 1 and 2 wait for the VR image request, which may add an image to the
        // subTypeId 9 category before rendering. Any other status renders at once.
        if (activity.fangKanDetails!!.status == -1 || activity.fangKanDetails!!.status == 1 || activity.fangKanDetails!!.status == 2) {
            activity.httpGetPropertyVrImage {
                activity.dragAdapter!!.setNewData(
                    transition(activity.fangKanList!!)
                )
            }
        } else {
            activity.dragAdapter!!.setNewData(
                transition(activity.fangKanList!!)
            )
        }
    }

}
