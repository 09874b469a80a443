/*
 * Handles the survey-detail response. It stores the detail on the activity, fills the head and
 * foot views, and copies buildingCode and propertyCode. It then branches on status. Status 0
 * builds the editable list directly from imageList plus an attachment group. Statuses 1 and 2 set
 * appeal or re-upload state and call getFangKanType, which leaves list building to
 * GetFangKanTypeCallback. Any other status changes neither the title nor the list.
 */
package com.quatalio.agentport.fangkan.activity

import io.dcloud.uniplugin.fk.DragEditFangKanActivity
import com.quatalio.agentport.house.bean.FangKangBean
import com.quatalio.agentport.house.bean.FangKanImageBean
import io.dcloud.uniplugin.fk.FangKangDetailBean
import io.dcloud.uniplugin.fk.FkHouseInfo
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.modifierNetFileName
import com.quatalio.agentport.utils.transition
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * @Description:     房勘详情接口回调
 */
class HttpFangKanDetailCallback(val activity: DragEditFangKanActivity, dialog: BaseIProgressDialog) :
    BaseProgressCallBack<String>(dialog) {
    override fun onSuccessTwo(result: String) {
        var bean: FangKangDetailBean = GsonUtils.toBean(result, FangKangDetailBean::class.java)
        activity.fangKanDetails = bean.data
        // The arguments are positional and stop at propertyCode, so buildingCode is left at
        // FkHouseInfo's default; the activity gets it separately two lines below.
        activity.initHeadView(activity.fangKanDetails.run {
            FkHouseInfo(buildingName, purposeName, countF, countT, countW, mJ, mJUnit, purpose, trade, propertyCode)
        })
        activity.initFootView()
        // buildingCode is stored before any branch runs, because the floor-plan option in the
        // image dialog reads it.
        activity.buildingCode = activity.fangKanDetails.buildingCode
        activity.propertyCode = activity.fangKanDetails.propertyCode
        when (activity.fangKanDetails.status) {
            //已提交
            0 -> {
                activity.binding.tvTittle.text = "修改图片房勘"
                activity.fangKanList = ArrayList()
                //记录房勘类型图片总量
                activity.fangKanDetails.imageList.forEach {
                    it.addButtonData()
                    for (bean in it.fangKangImages) {
                        if (bean.imageUrl.isNotEmpty()) {
                            activity.total++
                            bean.isEdit = true;//是否为编辑模式
                            bean.imageName = bean.imageUrl.modifierNetFileName()
                        }
                    }
                }
                activity.fangKanList.addAll(activity.fangKanDetails.imageList)

                //存在申诉附件
                var accessoryList = activity.fangKanDetails.accessoryList
                // Unlike GetFangKanTypeCallback, this group is added only when attachments exist
                // and has no miniMun set.
                if (accessoryList.size > 0) {
                    val fangkan =
                        FangKangBean().apply {
                            subTypeName = "申诉附件"
                            activity.restrictInputLength()
                            picNum = accessoryList.size
                            accessoryList.forEach {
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
                //添加房勘图片
                activity.dragAdapter.setNewData(activity.fangKanList.transition())
                // The saved remark is loaded into the input only after the list is in place.
                activity.etInput.setText(activity.fangKanDetails.remark)
            }
            //图片房勘
            1 -> {
                activity.binding.tvTittle.text = "图片房勘申诉"
                activity.restrictInputLength()
                // Status 1 records the appeal type and source exploration code before the type
                // list is requested.
                activity.appealType = 1
                activity.appealExplorationCode = activity.fangKanDetails.explorationCode
                activity.getFangKanType(
                    activity.fangKanDetails.purpose,
                    activity.fangKanDetails.trade,
                    activity.fangKanDetails.propertyCode
                )
            }
            //已更新
            2 -> {
                activity.binding.tvTittle.text = "重新上传图片房勘"
                // accessoryLists must be set before getFangKanType, because GetFangKanTypeCallback
                // builds the attachment group from it. Status 1 does not set it, so that path uses
                // whatever list the activity already holds.
                activity.accessoryLists = activity.fangKanDetails.accessoryList
                activity.etInput.setText(activity.fangKanDetails.remark)
                activity.getFangKanType(
                    activity.fangKanDetails.purpose,
                    activity.fangKanDetails.trade,
                    activity.fangKanDetails.propertyCode
                )
            }
        }
    }
}
