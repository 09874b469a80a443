package com.quatalio.agentport.house.activity

import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.HouseInfoLabelAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.HouseInfoLabeBean
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean

class HouseDetailInfoActivity : BaseAndActivity() {

    private lateinit var dataBean: PropertyDetailResultBean.Data
    private lateinit var houseInfoLabelAdapter: HouseInfoLabelAdapter


    /**
     * 获取当前情况：租客住-xxxx到期，无到期时间时为 租客住-未知
     */
    private fun getCurrentSituationValue(currentSituationName: String?, rentEndTime: String?): String {
        val thisResult = StringBuilder()
        // An empty or null situation name gives "-". Otherwise the name is returned as is, and
        // only "租客住" gets a suffix, e.g. ("租客住", null) gives "租客住-未知" and ("自住", anything) gives
        // "自住".
        return if (!StringUtils.isEmpty(currentSituationName)) {
            thisResult.append(currentSituationName)
            if (currentSituationName == "租客住") {
                thisResult.append("-")
                if (StringUtils.isEmpty(rentEndTime)) {
                    thisResult.append("未知")
                } else {
                    thisResult.append(rentEndTime).append("到期")
                }
            }
            thisResult.toString()
        } else {
            "-"
        }
    }


    private var keyLabelList: MutableList<String> = ArrayList()
    private var zzTransactionSaleKeyList: MutableList<String> = mutableListOf()
    private var spTransactionKeyList: MutableList<String> = mutableListOf()//商铺
    private var bsTransactionKeyList: MutableList<String> = mutableListOf()
    private var xzlTransactionKeyList: MutableList<String> = mutableListOf()
    private var cfTransactionKeyList: MutableList<String> = mutableListOf()//厂房
    private var ckTransactionKeyList: MutableList<String> = mutableListOf()
    private var otherTransactionKeyList: MutableList<String> = mutableListOf()//其它

    private var tableValueList = ArrayList<HouseInfoLabeBean>()

    /**
     *获取上部分key值
     */
    private fun getkeyList() {
        getList(zzTransactionSaleKeyList, bsTransactionKeyList, spTransactionKeyList, xzlTransactionKeyList,
                cfTransactionKeyList, ckTransactionKeyList, otherTransactionKeyList)

    }

    private var storeLabelBeanList = mutableListOf<AddHouseOptionsBean.Data.SubParam>()//门店标签
    private var featureLabelBeanList = mutableListOf<AddHouseOptionsBean.Data.SubParam>()//特色标签
    private var transLabelBeanList = mutableListOf<AddHouseOptionsBean.Data.SubParam>()//合同标签
    private var runLabelBeanList = mutableListOf<AddHouseOptionsBean.Data.SubParam>()//流程标签

    /**
     *设置标签
     */
    private fun setLabelData(purpose: Int) {
        val getPropertyListPresenter = GetPropertyListPresenter()
        getPropertyListPresenter.httpGetEditPropertyOptions(0) { result ->
            run {
                // When the result or its data is null or empty, no label list is reassigned, so
                // the table below is still built from the lists as they already stand.
                if (result != null) {
                    if (result.data != null) {
                        val length = result.data?.size ?: 0
                        if (length > 0) {
                            for (opi in 0 until length) {
                                // StoreLabel, PlantLabel, TruckLabel and OfficeLabel all write
                                // into storeLabelBeanList, each only for its own purpose (3, 7, 9,
                                // 4). So that one list holds the label set for the current
                                // purpose, and the later groups need no per-type branch.
                                when (result.data?.get(opi)?.value) {
                                    "StoreLabel" -> {
                                        //门店
                                        if (purpose == 3) {
                                            storeLabelBeanList = result.data?.get(opi)?.subParam!!
                                        }

                                    }
                                    "PlantLabel" -> {
                                        //厂房
                                        if (purpose == 7) {
                                            storeLabelBeanList = result.data?.get(opi)?.subParam!!
                                        }

                                    }
                                    "TruckLabel" -> {
                                        //仓库
                                        if (purpose == 9) {
                                            storeLabelBeanList = result.data?.get(opi)?.subParam!!
                                        }

                                    }
                                    "TransLabel" -> {
                                        // Contract, process and feature labels are taken whatever
                                        // the purpose. Only purposes 1, 2 and 5 later put them in
                                        // the table.
                                        transLabelBeanList = result.data?.get(opi)?.subParam!!
                                    }
                                    "OfficeLabel" -> {
                                        if (purpose == 4) {
                                            storeLabelBeanList = result.data?.get(opi)?.subParam!!
                                        }
                                    }
                                    "RunLabel" -> {
                                        runLabelBeanList = result.data?.get(opi)?.subParam!!
                                    }
                                    "FeatureLabel" -> {
                                        featureLabelBeanList = result.data?.get(opi)?.subParam!!
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }

                    }
                }
                val baseinfo = HouseInfoLabeBean()
                // dataBean is lateinit and must be assigned before this callback runs, or reading
                // it throws.
                baseinfo.valueText = dataBean.title

                val transinfo = HouseInfoLabeBean()
                //合同标签
                var transLabellength = transLabelBeanList.size
                if (transLabellength > 0) {
                    for (opi in 0 until transLabellength) {
                        var transLabel = HouseInfoLabeBean.Label()
                        var length = dataBean.transLabelList.size
                        if (length > 0) {
                            for (i in 0 until length) {
                                // A label is marked selected when its value occurs anywhere in the
                                // property's own list. Repeated matches just set it true again,
                                // and labels with no match stay at the default.
                                if (dataBean.transLabelList[i].value == transLabelBeanList[opi].value) {
                                    transLabel.selecte = true
                                }
                            }
                        }
                        transLabel.labelText = transLabelBeanList[opi].text
                        transLabel.labeValue = transLabelBeanList[opi].value
                        transinfo.transLabelList.add(transLabel)
                    }
                }

                //流程标签
                val runinfo = HouseInfoLabeBean()
               var runLabellength = runLabelBeanList.size
                if (runLabellength > 0) {
                    for (opi in 0 until runLabellength) {
                        var runLabel = HouseInfoLabeBean.Label()
                        var length = dataBean.runLabelList.size
                        if (length > 0) {
                            for (i in 0 until length) {
                                if (dataBean.runLabelList[i].value == runLabelBeanList[opi].value) {
                                    runLabel.selecte = true
                                }
                            }
                        }
                        runLabel.labelText = runLabelBeanList[opi].text
                        runLabel.labeValue = runLabelBeanList[opi].value
                        runinfo.transLabelList.add(runLabel)
                    }
                }

                //特色标签
                val featureinfo = HouseInfoLabeBean()
                var featureLabellength = featureLabelBeanList.size
                if (featureLabellength > 0) {
                    for (opi in 0 until featureLabellength) {
                        var featureLabel = HouseInfoLabeBean.Label()
                        var length = dataBean.featureLabelList.size
                        if (length > 0) {
                            for (i in 0 until length) {
                                if (dataBean.featureLabelList[i].value == featureLabelBeanList[opi].value) {
                                    featureLabel.selecte = true
                                }
                            }
                        }
                        featureLabel.labelText = featureLabelBeanList[opi].text
                        featureLabel.labeValue = featureLabelBeanList[opi].value
                        featureinfo.transLabelList.add(featureLabel)
                    }
                }

                //门店标签
                val shopinfo = HouseInfoLabeBean()
                var shopLabellength = storeLabelBeanList.size
                if (shopLabellength > 0) {
                    for (opi in 0 until shopLabellength) {
                        var shopLabel = HouseInfoLabeBean.Label()
                        var length = dataBean.featureLabelList.size
                        if (length > 0) {
                            for (i in 0 until length) {
                                if (dataBean.featureLabelList[i].value == storeLabelBeanList[opi].value) {
                                    shopLabel.selecte = true
                                }
                            }
                        }
                        shopLabel.labelText = storeLabelBeanList[opi].text
                        shopLabel.labeValue = storeLabelBeanList[opi].value
                        shopinfo.transLabelList.add(shopLabel)
                    }
                }

                // The order of tableValueList is the row order. The base info always comes first,
                // then contract, process and feature for purposes 1, 2 and 5, or the single shop
                // row for 3, 4, 7 and 9. Any other purpose gets only the base row.
                tableValueList.add(baseinfo)
                //需要特殊处理 有的表格 没有特色、合同、流程 的属性
                when (purpose) {
                    1, 2, 5 -> {
                        tableValueList.add(transinfo)
                        tableValueList.add(runinfo)
                        tableValueList.add(featureinfo)
                    }
                    else -> {
                        if (purpose == 3 || purpose == 4 || purpose == 7 || purpose == 9) {
                            tableValueList.add(shopinfo)
                        }
                    }
                }


                // 获取key和值
                val keylength = keyLabelList.size
                if (keylength > 0) {
                    for (i in 0 until keylength) {
                        //交易属性是可选的
                        if (keyLabelList[i] == "交易属性") {
                            // The "交易属性" row is kept only when trade is 2. Skipping it drops that
                            // key and its value at the same index, so the other pairs stay
                            // aligned.
                            if (dataBean.trade != 2) {
                                continue
                            }
                        }
                        val keyvalue = HouseInfoLabeBean()
                        keyvalue.keyText = keyLabelList[i]
                        keyvalue.valueText = tableValueList[i].valueText
                        keyvalue.transLabelList = tableValueList[i].transLabelList
                        houseLabelBeanList.add(keyvalue)
                    }
                }

                // With no rows built, the adapter keeps whatever data it already shows.
                if (houseLabelBeanList.size > 0) {
                    houseInfoLabelAdapter.setNewData(houseLabelBeanList)
                }

            }


        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_detail_info
    }


}
