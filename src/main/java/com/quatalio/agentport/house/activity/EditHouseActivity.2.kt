package com.quatalio.agentport.house.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.caojing.cameralibrary.util.showGraToast
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.adapter.OwnerInfoAdapter
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.house.adapter.HouseInfoLabelAdapter
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.requestbean.OwnerInfo
import com.quatalio.agentport.utils.toIntNum

/**
 * Edit screen for an existing listing; saving validates the form, copies it into
 * updatePropertyRequestBean and posts the update.
 */
class EditHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {

    /**
     * Stays 0 until a listing is known; RightAction refuses to save while it is 0 or less.
     */
    private var propertyCode = 0
    private lateinit var tagInfoView: View
    lateinit var ownerAdapter: OwnerInfoAdapter
    /**
     * Copied into the request on every save; a value of 2 is also the only case in which the
     * base-field "价格" is sent.
     */
    private var trade = 2
    private var purpose = 1

    // Reads the form fields into the update request and posts it.
    override fun RightAction() {
        super.RightAction()
        // A code of 0 or below means no listing to update, so nothing is validated or posted.
        if (propertyCode > 0) {
            updatePropertyRequestBean.propertyCode = propertyCode
            updatePropertyRequestBean.trade = trade
            updatePropertyRequestBean.purpose = purpose

            // A true result stops the save before the title, tag or period checks run.
            if (mustFillCheck()) return

            val tvTittle = tagInfoView.findViewById<TextView>(R.id.tvTittle)
            // Whitespace-only titles count as empty.
            if (tvTittle.text.toString().trim().isEmpty()) {
                showGraToast("请填写外网标题")
                return
            }

            // Only tags with tagType 1 are required; the first empty one stops the save with its
            // own key name in the message.
            for (tagInfo in dealAdapter.data) {
                val keyName = tagInfo.keyName
                val valueName = tagInfo.valueName
                val tagType = tagInfo.tagType
                if (valueName.isEmpty() && tagType == 1) {
                    showGraToast("请填写$keyName")
                    return
                }
            }

            // Dots are stripped before parsing, so "12.5" is read as 125 and passes, while "100.5"
            // becomes 1005 and is rejected. Empty periods are skipped here and still sent below.
            for (dealPos in 0 until dealAdapter.data.size) {
                val keyName = dealAdapter.data[dealPos].keyName
                if (keyName == "起租期" || keyName == "免租期") {
                    if (dealAdapter.data[dealPos].valueName.isNotEmpty()) {
                        val trim = dealAdapter.data[dealPos].valueName.replace(".", "")
                        val toIntNum = trim.toIntNum()
                        if (toIntNum < 0 || toIntNum > 999) {
                            showGraToast("租期范围为0-999")
                            return
                        }
                    }
                }
            }

            // Several keys write the same field ("宽"/"门宽", "长"/"进深", "高"/"层高", "层数"/"总楼层",
            // "可参考工位"/"厂房", and three gardenMJ keys), so the later row in the list wins. Unlisted
            // keys are ignored.
            for (i in 0 until baseAdapter.data.size) {
                val tagInfo = baseAdapter.data[i]
                val keyName = tagInfo.keyName
                when (keyName) {
                    "可参考工位" -> {
                        updatePropertyRequestBean.workStation =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "地下室面积" -> {
                        updatePropertyRequestBean.basementMJ = baseAdapter.data[i].valueName
                    }
                    "宽" -> {
                        updatePropertyRequestBean.doorWidth = baseAdapter.data[i].valueName
                    }
                    "长" -> {
                        updatePropertyRequestBean.depth = baseAdapter.data[i].valueName
                    }
                    "高" -> {
                        updatePropertyRequestBean.floorHeight = baseAdapter.data[i].valueName
                    }
                    "价格" -> {
                        // With any other trade value the price row is skipped and the request
                        // keeps whatever price it already held.
                        if (trade == 2) {
                            updatePropertyRequestBean.price = baseAdapter.data[i].valueName
                        }
                    }
                    "位置" -> {
                        updatePropertyRequestBean.location = baseAdapter.data[i].valueName
                    }
                    "厂房" -> {
                        updatePropertyRequestBean.workStation =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "套内" -> {
                        updatePropertyRequestBean.useMJ = baseAdapter.data[i].valueName
                    }
                    "层数" -> {
                        updatePropertyRequestBean.floorNum =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "层高" -> {
                        updatePropertyRequestBean.floorHeight = baseAdapter.data[i].valueName
                    }
                    "空地" -> {
                        updatePropertyRequestBean.spaceLand =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "进深" -> {
                        updatePropertyRequestBean.depth = baseAdapter.data[i].valueName
                    }
                    "门宽" -> {
                        updatePropertyRequestBean.doorWidth = baseAdapter.data[i].valueName
                    }
                    "面积" -> {
                        updatePropertyRequestBean.mj = baseAdapter.data[i].valueName
                    }
                    "办公室" -> {
                        updatePropertyRequestBean.officeNum =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "得房率" -> {
                        updatePropertyRequestBean.houseRate =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "总楼层" -> {
                        updatePropertyRequestBean.floorNum =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "建筑面积" -> {
                        updatePropertyRequestBean.gardenMJ = baseAdapter.data[i].valueName
                    }
                    "空地总计" -> {
                        updatePropertyRequestBean.gardenMJ = baseAdapter.data[i].valueName
                    }
                    "花园面积" -> {
                        updatePropertyRequestBean.gardenMJ = baseAdapter.data[i].valueName
                    }
                    "车位数量" -> {
                        updatePropertyRequestBean.truckSpace =
                            baseAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                }
            }

            // "起租期" and "免租期" were range-checked above with the same dot-stripping parse.
            for (i in 0 until dealAdapter.data.size) {
                val tagInfo = dealAdapter.data[i]
                val keyName = tagInfo.keyName
                when (keyName) {
                    "水费" -> {
                        updatePropertyRequestBean.waterRate = dealAdapter.data[i].valueName
                    }
                    "电费" -> {
                        updatePropertyRequestBean.electricCharge =
                            dealAdapter.data[i].valueName
                    }
                    "首付" -> {
                        updatePropertyRequestBean.paymentRate =
                            dealAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "免租期" -> {
                        updatePropertyRequestBean.freeHireLong =
                            dealAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                    "原购价" -> {
                        updatePropertyRequestBean.oriBuyPrice =
                            dealAdapter.data[i].valueName
                    }
                    "物业费" -> {
                        updatePropertyRequestBean.propertyFee =
                            dealAdapter.data[i].valueName
                    }
                    "电功率" -> {
                        updatePropertyRequestBean.electricPower =
                            dealAdapter.data[i].valueName
                    }
                    "起租期" -> {
                        updatePropertyRequestBean.startHireLong =
                            dealAdapter.data[i].valueName.replace(".", "").toIntNum()
                    }
                }
            }

            // Sum of the values of all selected feature and facility labels
            var featureLabel = 0
            // Only the "房源特色" and "配套设施" groups count; selecting labels worth 1 and 4 sends 5.
            // Nothing selected sends 0.
            for (i in 0 until tagInfoAdapter.data.size) {
                val groupInfo = tagInfoAdapter.data[i]
                when (groupInfo.keyText) {
                    "房源特色", "配套设施" -> {
                        for (j in 0 until tagInfoAdapter.data[i].transLabelList.size) {
                            val labelBean = tagInfoAdapter.data[i].transLabelList[j]
                            if (labelBean.isSelecte) {
                                featureLabel += tagInfoAdapter.data[i].transLabelList[j].labeValue
                            }
                        }
                    }
                }
            }
            updatePropertyRequestBean.featureLabel = featureLabel

            // Rebuilt from the adapter on each save, so removed owners are dropped; an empty
            // adapter serialises to "[]".
            val list = ArrayList<OwnerInfo>()
            for (i in 0 until ownerAdapter.data.size) {
                val ownerInfo = OwnerInfo().apply {
                    contactWayCode = ownerAdapter.data[i].contactWayCode
                    tel = ownerAdapter.data[i].customerPhoneNum
                    // policymaker is sent as 1 or 0.
                    contact = if (ownerAdapter.data[i].policymaker) 1 else 0
                    name = ownerAdapter.data[i].customerName
                    relation = ownerAdapter.data[i].customerRelation.value
                    encryptTel = ownerAdapter.data[i].encryptTel
                }
                list.add(ownerInfo)
            }
            updatePropertyRequestBean.contactWayListJson = GsonUtils.toJson(list)

            // The result is set and the screen closed only inside the callback; the message may be
            // null.
            GetPropertyListPresenter().httpPostUpdateProperty(this, updatePropertyRequestBean) { item ->
                ToastUtils.showShort(item?.msg)
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            ToastUtils.showShort("获取房源信息错误，请稍后再试")
        }
    }

    private lateinit var tagInfoAdapter: HouseInfoLabelAdapter

}
