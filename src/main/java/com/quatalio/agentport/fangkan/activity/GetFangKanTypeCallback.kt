/*
 * Handles the survey-type response. It parses the response into FangKangTypeBean, rebuilds
 * activity.fangKanList from its data and adds every image with a URL to activity.total. It can
 * append an "申诉附件" group built from activity.accessoryLists. The flattened list then goes into
 * dragAdapter. The callback reads activity.fangKanDetails.status, so the detail must already be
 * stored; HttpFangKanDetailCallback does this before it calls getFangKanType.
 */
package com.quatalio.agentport.fangkan.activity

import io.dcloud.uniplugin.fk.DragEditFangKanActivity
import com.quatalio.agentport.house.bean.FangKangBean
import com.quatalio.agentport.house.bean.FangKangTypeBean
import com.quatalio.agentport.house.bean.FangKanImageBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.modifierNetFileName
import com.quatalio.agentport.utils.transition
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * @Description:     房勘相关接口回调
 */
class GetFangKanTypeCallback(private val activity: DragEditFangKanActivity, dialog: BaseIProgressDialog) :
    BaseProgressCallBack<String>(dialog) {
    override fun onSuccessTwo(result: String) {
        // The list is replaced, but total is not reset here, so the counts below add to whatever
        // total already holds.
        activity.fangKanList = ArrayList()
        val fangKanTypeBean: FangKangTypeBean = GsonUtils.toBean(result, FangKangTypeBean::class.java)
        //记录房勘类型图片总量
        fangKanTypeBean.data.forEach {
            //预约房勘时清空原有图片
            if (activity.isOrder) {
                // In order mode each type's existing images are dropped before addButtonData runs.
                it.picNum = 0
                it.fangKangImages.clear()
            }
            it.addButtonData()
            for (bean in it.fangKangImages) {
                // Entries with an empty imageUrl are neither counted nor renamed; the rest get a
                // file name taken from their URL.
                if (bean.imageUrl.isNotEmpty()) {
                    activity.total++
                    bean.isEdit = true;//是否为编辑模式
                    bean.imageName = bean.imageUrl.modifierNetFileName()
                }
            }
        }
        activity.fangKanList.addAll(fangKanTypeBean.data)

        //有图片房勘状态，显示申诉附件布局
        if (activity.fangKanDetails.status == 1 || activity.fangKanDetails.status == 2) {
            //存在申诉附件（图片房勘/已更新）
            if (activity.accessoryLists.size > 0 || activity.fangKanDetails.status == 1) {
                val fangkan =
                    FangKangBean().apply {
                        subTypeName = "申诉附件"
                        miniMun = 1
                        activity.restrictInputLength()
                        picNum = activity.accessoryLists.size
                        activity.accessoryLists.forEach {
                            // Each attachment adds one to total, just like a type image does.
                            activity.total++
                            val fangKanBean =
                                FangKanImageBean().apply {
                                    isEdit = true//是否为编辑模式
                                    explorationImageCode = it.accessoryCode
                                    imageName = it.accessoryName
                                    imageUrl = it.accessoryUrl
                                }
                            fangKangImages.add(fangKanBean)
                        }
                        //添加加号按钮
                        addButtonData()
                    }
                activity.fangKanList.add(fangkan)
            }
        }
        // The grouped list passes through transition() before the adapter gets it, and setNewData
        // replaces all current rows.
        activity.dragAdapter.setNewData(activity.fangKanList.transition())
    }
}
