package com.quatalio.agentport.house.activity

import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.house.bean.HouseInfoLabeBean
import com.quatalio.agentport.house.fragment.MonopolyDialog
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean

/**
 * 编辑房源
 */
class EditHouseActivity : EditHouseSourceActivity(),SwipDeleteClick{

    /**
     * 交易属性数据
     */
    private var transLabelBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    /**
     * 营销标签数据
     */
    private var runLabelBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    /**
     * 房源特色数据
     */
    private var featureLabelBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()

    /**
     * 房源特色数据（用途 9）
     */
    private var truckLabelBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    /**
     * 配套设施数据
     */
    private var storeLabelBeanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()



    //修改数据返回结构
    private  var  editPropertyResultBean = EditPropertyResultBean()

    /**
     *  添加或删除 租约到期时间
     */
    fun addRentDate(monopolyText: String,position:Int,isIndex:Boolean){
        if (monopolyText == "租客住"){
            // Needs a row at position + 1, or this indexing throws. Checking it first keeps a
            // second lease-end row from being added when the tenant option is picked again.
            if (dealAdapter.data[position + 1].keyName!="租约到期时间"){
                // When isIndex is true, the saved rentEndTime from the loaded result is restored;
                // otherwise the new row starts empty.
                dealAdapter.addData(position + 1,HouseBaseBean("租约到期时间",if (isIndex) editPropertyResultBean.data.rentEndTime else ""))
                // Keeps the request field in step with the row just shown.
                updatePropertyRequestBean.rentEndTime = if (isIndex) editPropertyResultBean.data.rentEndTime else ""
            }
        }else{
            if (dealAdapter.data[position + 1].keyName == "租约到期时间"){
                dealAdapter.remove(position + 1)
            }
            // Cleared for every option except "租客住", even if there was no row to remove, so a
            // stale lease end date is never sent.
            updatePropertyRequestBean.rentEndTime = ""
        }
    }






    /**
     * 弹框数据 单选框
     */
    private fun monopolyDialogShow(position: Int,title:String,beanList:List<AddHouseOptionsBean.Data.SubParam>,isBaseAdapter:Boolean,selectValue:Int){
        MonopolyDialog.create(supportFragmentManager)
            .setTitle(title)
            .setDialogData(beanList)
            .setCancelOutSide(true)
            .setSelecteValue(selectValue)
            .show()
            .setMonopolyCallBack(object : MonopolyDialog.MonopolyCallBack {
                override fun monopolyCallBack(text: String, value: Int) {
                    // 交易信息列表中的选择可能影响租约到期时间一栏
                    if (!isBaseAdapter) {
                        // Only trade-info choices can add or remove the lease row. The selected
                        // value is not used here.
                        addRentDate(text, position, false)
                    }
                }
            })
    }

    /**
     * 获取标签底部
     */
    fun getTagInfoData(purposes:Int):MutableList<HouseInfoLabeBean>{
        val houseInfoDatas = mutableListOf<HouseInfoLabeBean>()
        val transLableMonopolyBean = houseInfoLabeBean("交易属性",transLabelBeanList)
        val runLabelBean = houseInfoLabeBean("营销标签",runLabelBeanList)
        val featureLabelBean = houseInfoLabeBean("房源特色",featureLabelBeanList)
        val storeLabelBean = houseInfoLabeBean("配套设施",storeLabelBeanList)
        val truckLabelBean = houseInfoLabeBean("房源特色",truckLabelBeanList)
        // Purposes not listed, such as 6 or 8, return an empty list.
        when(purposes){
            1,2->houseInfoDatas.add(featureLabelBean)
            3,4->houseInfoDatas.add(storeLabelBean)
            5->houseInfoDatas.add(featureLabelBean)
            7->houseInfoDatas.add(storeLabelBean)
            9->houseInfoDatas.add(truckLabelBean)
        }
        return houseInfoDatas
    }



    /**
     * 标签列表数据
     */
    private fun houseInfoLabeBean(keyText:String,labelBeanList:List<AddHouseOptionsBean.Data.SubParam>):HouseInfoLabeBean{
        val houseInfoLabeBean = HouseInfoLabeBean()
        houseInfoLabeBean.keyText = keyText
        val houseInfoList = labelBeanList.size
        // An empty source list still yields a bean with its heading and no labels.
        if (houseInfoList > 0){
            for (index in 0 until houseInfoList){
                val transLabel = HouseInfoLabeBean.Label()
                transLabel.labelText = labelBeanList[index].text
                transLabel.labeValue = labelBeanList[index].value
                houseInfoLabeBean.transLabelList.add(transLabel)
            }
        }
        return houseInfoLabeBean
    }


}
