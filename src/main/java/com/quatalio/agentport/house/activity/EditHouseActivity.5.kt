package com.quatalio.agentport.house.activity

import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.house.adapter.HouseInfoLabelAdapter
import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.house.bean.HouseInfoLabeBean
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean

class EditHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {

    private lateinit var tagInfoAdapter: HouseInfoLabelAdapter
    /** 编辑详情回调数据 */
    private var editPropertyResultBean = EditPropertyResultBean();

    /** 基础数据中的 房源特色 和 配套设施 按钮选中状态*/
    private fun getBaseTag() {
        // Only labels under the "房源特色" and "配套设施" groups are matched. A label is set to selected
        // when its labeValue equals the value of some featureLabel entry. Selection is never
        // cleared here, so labels that are already selected stay selected.
        if ((tagInfoAdapter.data.size) > 0) {
            // 房源特色和配套设施内的button
            for (i in 0 until (tagInfoAdapter.data.size)) {
                // 选中status标志 看给后台传的标签名字 "房源特色" ："配套设施"
                if ((tagInfoAdapter.data[i] as HouseInfoLabeBean).keyText == "房源特色"
                    || (tagInfoAdapter.data[i] as HouseInfoLabeBean).keyText == "配套设施"
                ) {
                    // 便利接口数据FeatureLabel
                    if ((editPropertyResultBean.data.featureLabel.size) > 0) {
                        // tagInfoAdapter内的标签
                        for (k in 0 until (tagInfoAdapter.data[i] as HouseInfoLabeBean).transLabelList.size) {
                            // 接口数据FeatureLabel内的 每一组button
                            for (j in 0 until (editPropertyResultBean.data.featureLabel.size)) {
                                // 对比值 value -> value
                                if (((tagInfoAdapter.data[i] as HouseInfoLabeBean).transLabelList[k] as HouseInfoLabeBean.Label).labeValue == (editPropertyResultBean.data.featureLabel[j] as EditPropertyResultBean.Data.FeatureLabel).value) {
                                    // 修改选中状态
                                    ((tagInfoAdapter.data[i] as HouseInfoLabeBean).transLabelList[k] as HouseInfoLabeBean.Label).selecte = true
                                }
                            }
                        }
                    }
                }
            }
            // The list is refreshed once, after all labels are marked.
            tagInfoAdapter.notifyDataSetChanged()
        }
    }

    /** 往 参数实体类添加数据 */
    private fun setBaseData(beanList: List<EditPropertyResultBean.Data.TagBean>, position: Int, isDeal: Boolean = false) {
        // The texts are joined with commas, so texts "A" and "B" give "A,B". An empty list leaves
        // an empty string.
        var valueNameS = ""
       if((beanList.size)>0){
           for(i in 0 until (beanList.size)){
               valueNameS += (beanList[i].text ) + ","
           }
       }
        if(valueNameS.isNotEmpty()){
            // This drops the trailing comma left by the loop.
            valueNameS = valueNameS.substring(0, valueNameS.length - 1)
        }
        // The position must be valid for whichever adapter isDeal selects.
        if (isDeal) {
            (getDealAdapter().data[position] as HouseBaseBean).valueName = valueNameS
        }else{
            (getBaseAdapter().data[position] as HouseBaseBean).valueName = valueNameS
        }
    }
}
