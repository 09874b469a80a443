/*
 * Handles the detail response for an existing record. It stores the data in
 * activity.fangKanDetails, builds the header and footer, then picks a mode by status. Status 0
 * edits the saved images directly. Status 1 (appeal) and status 2 (re-upload) fetch the category
 * list through getFangKanType, whose callback reads the appeal fields and attachments set here.
 * Any other status gets only the header and footer.
 */
package io.dcloud.uniplugin.fk

import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.http.BaseIProgressDialog
import io.dcloud.uniplugin.http.BaseProgressCallBack
import io.dcloud.uniplugin.modifierNetFileName
import io.dcloud.uniplugin.transition

/**
 * 房勘详情返回
 * */
class HttpFangKanDetailCallback(private val activity: DragEditFangKanActivity, dialog: BaseIProgressDialog) :
    BaseProgressCallBack<String>(dialog) {
    override fun onSuccessTwo(result: String) {
        val bean = GsonUtils.toBean(
            result,
            FangKangDetailBean::class.java
        )

        // Stored first, because GetFangKanTypeCallback, setDefaultTittlePic and submitFangKan all
        // branch on its status.
        activity.fangKanDetails = bean.data

        //添加表头
        val houseInfo = FkHouseInfo(activity.fangKanDetails!!.buildingName,
            activity.fangKanDetails!!.purposeName,
            activity.fangKanDetails!!.countF,
            activity.fangKanDetails!!.countT,
            activity.fangKanDetails!!.countW,
            activity.fangKanDetails!!.mJ,
            activity.fangKanDetails!!.mJUnit,
            activity.fangKanDetails!!.purpose,
            activity.fangKanDetails!!.trade,
            activity.fangKanDetails!!.propertyCode)
        // Must come before the status branches, because the footer's etInput is written below and
        // by the later callback.
        activity.initHeadView(houseInfo)
        activity.initFootView()
        activity.buildingCode = activity.fangKanDetails!!.buildingCode
        activity.propertyCode = activity.fangKanDetails!!.propertyCode
        //0修改
        if (activity.fangKanDetails!!.status == 0) {
            activity.binding.tvTittle.text = "修改图片房勘"
            activity.fangKanList = ArrayList()
            // Images with a URL are counted into total and marked editable. setDefaultTittlePic
            // never picks a title for this status.
            for (fangKangBean in activity.fangKanDetails!!.imageList) {
                fangKangBean.addButtonData()
                for (explorationImageBean in fangKangBean.fangKangImages) {
                    if (explorationImageBean.imageUrl.length > 0) {
                        activity.total++
                        explorationImageBean.isEdit = true
                        explorationImageBean.imageName =
                            modifierNetFileName(explorationImageBean.imageUrl)
                    }
                }
            }
            activity.fangKanList!!.addAll(activity.fangKanDetails!!.imageList)
            //前端补充房勘数据，数据显示中需要添加申诉附件
            val fangKanImageList = activity.fangKanDetails!!.accessoryList
            // Attachments form their own category only if any exist. Unlike
            // GetFangKanTypeCallback, no miniMun of 1 is set here.
            if (fangKanImageList.size > 0) {
                val appealBean = FangKangBean()
                appealBean.subTypeName = "申诉附件"
                //限制申诉描述
                activity.restrictInputLength()
                appealBean.picNum = fangKanImageList.size
                for (accessoryBean in fangKanImageList) {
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
            activity.dragAdapter!!.setNewData(
                transition(activity.fangKanList!!)
            )
            // The saved remark is restored so it is sent again on submit.
            activity.etInput!!.setText(activity.fangKanDetails!!.remark)
        } else if (activity.fangKanDetails!!.status == 1) {
            activity.binding.tvTittle.text = "图片房勘申诉"
            //限制申诉描述
            activity.restrictInputLength()
            // appealType 1 makes every submitted image type 2, and the record's code is sent as
            // the appealed exploration.
            activity.appealType = 1
            activity.appealExplorationCode =
                activity.fangKanDetails!!.explorationCode
            activity.getFangKanType(
                activity.fangKanDetails!!.purpose, activity.fangKanDetails!!.trade,
                activity.fangKanDetails!!.propertyCode
            )
        } else if (activity.fangKanDetails!!.status == 2) {
            activity.binding.tvTittle.text = "重新上传图片房勘"
            // Handed over so GetFangKanTypeCallback can rebuild the attachment category from them.
            activity.accessoryLists = activity.fangKanDetails!!.accessoryList
            activity.etInput!!.setText(activity.fangKanDetails!!.remark)
            activity.getFangKanType(
                activity.fangKanDetails!!.purpose, activity.fangKanDetails!!.trade,
                activity.fangKanDetails!!.propertyCode
            )
        }
    }
}
