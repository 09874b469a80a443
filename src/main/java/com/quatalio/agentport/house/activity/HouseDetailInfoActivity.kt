/*
 * Shows a read-only "更多信息" screen for one property record passed in through the launching Intent.
 * The screen is one RecyclerView of transaction rows, with a header list of basic attributes and a
 * footer list of label groups. The activity picks caption lists from Constans by the record's
 * trade and purpose values, builds value strings from the record, and pairs captions with values
 * by index into BasicHouseInfoBean rows. Label rows come from an option request through
 * GetPropertyListPresenter, whose callback marks the options the record already holds.
 * jumpHouseDetailInfoActivity starts the screen with the record stored under
 * PROPERTY_DETAIL_RESULT_BEAN.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.BasicHouseInfoAdapter
import com.quatalio.agentport.house.adapter.HouseInfoLabelAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.BasicHouseInfoBean
import com.quatalio.agentport.house.bean.HouseInfoLabeBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.Constans
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Set-up runs from initVariables through initView to setData. The value lists below are only
 * appended to and never cleared, so each one is read as parallel to the caption list chosen for
 * it.
 */
class HouseDetailInfoActivity:BaseAndActivity() {
    /**
     * 交易信息相关
     */
    private var keyTransactionList: List<String> = ArrayList()

    /**
     * This is a var, unlike most caption lists, because the sale branch for purposes 1 and 5 in
     * getHouseInfoValue replaces it with an edited copy whose second caption depends on
     * dataBean.certificate.
     */
    private  var zzTransactionSaleKeyList = Constans.HouseTransactionInfo.ZZ_Transaction_Sale_Type.asList()

    private  val zzTransactionRentKeyList = Constans.HouseTransactionInfo.ZZ_Transaction_Rent_Type.asList()

    private  val spTransactionKeyList = Constans.HouseTransactionInfo.SP_Transaction_Type.asList()

    private  val spTransactionRentKeyList = Constans.HouseTransactionInfo.SP_Transaction_Rent_Type.asList()

    /**
     * This is a var for the same reason as zzTransactionSaleKeyList, but the edit is made by the
     * purpose 2 sale branch.
     */
    private  var bsTransactionKeyList = Constans.HouseTransactionInfo.BS_Transaction_Type.asList()

    private  val bsTransactionRentKeyList = Constans.HouseTransactionInfo.BS_Transaction_Rent_Type.asList()

    private  val xzlTransactionKeyList = Constans.HouseTransactionInfo.XZL_Transaction_Type.asList()

    private  val xzlTransactionRentKeyList = Constans.HouseTransactionInfo.XZL_Transaction_Rent_Type.asList()

    private  val cfTransactionRentKeyList = Constans.HouseTransactionInfo.CF_Transaction_Rent_Type.asList()

    private  val cfTransactionKeyList = Constans.HouseTransactionInfo.CF_Transaction_Type.asList()

    private  val ckTransactionKeyList = Constans.HouseTransactionInfo.CK_Transaction_Type.asList()

    private  val ckTransactionRentKeyList = Constans.HouseTransactionInfo.CK_Transaction_Rent_Type.asList()

    private  val otherTransactionKeyList = Constans.HouseTransactionInfo.Other_Transaction_Type.asList()

    /**
     * 房源基本信息
     */
    private var keyBasicHouseList: List<String> = ArrayList()

    /**
     * Basic-info caption lists. getList assigns one of them to keyBasicHouseList, and the matching
     * branch of getHouseInfoValue must append one value per caption, in the same order.
     */
    private  val zzKeyList = Constans.BasicHouseInfo.ZZ_Type.asList()

    private  val spKeyList = Constans.BasicHouseInfo.SP_Type.asList()

    private  val bsKeyList = Constans.BasicHouseInfo.BS_Type.asList()

    private  val xzlKeyList = Constans.BasicHouseInfo.XZL_Type.asList()

    private  val cfKeyList = Constans.BasicHouseInfo.CF_Type.asList()

    /**
     * 房源卖点
     */
    private var keyLabelList: List<String> = ArrayList()

    /**
     * Label caption lists. The setLabelData callback pairs the i-th caption with the i-th row of
     * tableValueList.
     */
    private  val zzLabelKeyList = Constans.HouseLabelInfo.ZZLabel.asList()

    private  val spLabelKeyList = Constans.HouseLabelInfo.SPLabel.asList()

    private  val ckLabelKeyList = Constans.HouseLabelInfo.CKLabel.asList()

    private  val qtLabelKeyList = Constans.HouseLabelInfo.QTLabel.asList()

    /**
     * 基本信息数值
     */
    private var transactionValueList = ArrayList<String>()

    /**
     * Values for the header list. getHouseInfoValue appends them in caption order, and setData
     * reads them by the caption index.
     */
    private var basicHouseValueList: ArrayList<String> = ArrayList()

    /**
     * Label rows built in the setLabelData callback. Index 0 holds the record title, followed by
     * the label groups that the purpose selects.
     */
    private var tableValueList: ArrayList<HouseInfoLabeBean> = ArrayList()

    /**
     * Inflated in initView and attached as the header of transactionInfoAdapter. setData reaches
     * its title layout and divider through this reference.
     */
    private lateinit var headerView: View

    /**
     * Inflated in initView and attached as the footer. It holds the label list fed by
     * houseInfoLabelAdapter.
     */
    private lateinit var footerView: View

    private lateinit var transactionInfoAdapter:BasicHouseInfoAdapter

    private lateinit var basicHouseInfoAdapter: BasicHouseInfoAdapter

    private lateinit var houseInfoLabelAdapter: HouseInfoLabelAdapter

    /**
     * Rows handed to the adapters. They are appended to and never cleared, so setData assumes it
     * runs once per instance.
     */
    var basicHouseInfoBeanList: MutableList<BasicHouseInfoBean> = ArrayList()

    var transactionBeanList: MutableList<BasicHouseInfoBean> = ArrayList()

    var houseLabelBeanList: MutableList<HouseInfoLabeBean> = ArrayList()

    /**
     * 标签
     */
    private var storeLabelBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()

    /**
     * Option groups copied from the option response. storeLabelBeanList can be written by several
     * response entries, but each entry writes it only for its own purpose.
     */
    private var featureLabelBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()

    private var transLabelBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()

    private var runLabelBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()

    /**
     * 房源数据
     */
    private lateinit var dataBean: PropertyDetailResultBean.Data

    /**
     * Reads the record from the Intent. When the extra is missing, dataBean stays uninitialised
     * and setData builds nothing, so only the empty header and footer layouts show.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("更多信息")
        // The literal key equals PROPERTY_DETAIL_RESULT_BEAN at the bottom of the file. The cast
        // expects the Serializable extra that jumpHouseDetailInfoActivity stores.
        if(intent.getSerializableExtra("PropertyDetailResultBean") != null){
            dataBean = intent.getSerializableExtra("PropertyDetailResultBean") as PropertyDetailResultBean.Data
        }
        // initView must come after dataBean is read, because it ends by calling setData.
        initView()
    }

    private fun initView() {
        //初始化交易列表
        findViewById<RecyclerView>(R.id.infoRV).layoutManager = LinearLayoutManager(this)
        // One adapter class serves both the outer transaction rows and the header's basic rows.
        // The header and footer become the first and last items of this outer list.
        transactionInfoAdapter = BasicHouseInfoAdapter()
        findViewById<RecyclerView>(R.id.infoRV).adapter = transactionInfoAdapter

        //初始化基本列表
        headerView = LayoutInflater.from(this).inflate(R.layout.house_detail_info_header,null)
        headerView.findViewById<RecyclerView>(R.id.BasicInfoRV).layoutManager = LinearLayoutManager(this)
        basicHouseInfoAdapter = BasicHouseInfoAdapter()
        headerView.findViewById<RecyclerView>(R.id.BasicInfoRV).adapter = basicHouseInfoAdapter
        transactionInfoAdapter.addHeaderView(headerView)

        //初始化标签列表
        footerView = LayoutInflater.from(this).inflate(R.layout.house_detail_info_footer,null)
        footerView.findViewById<RecyclerView>(R.id.footerRv).layoutManager = LinearLayoutManager(this)
        houseInfoLabelAdapter = HouseInfoLabelAdapter(R.layout.house_info_labe_item)
        footerView.findViewById<RecyclerView>(R.id.footerRv).adapter = houseInfoLabelAdapter
        transactionInfoAdapter.addFooterView(footerView)
        // setData runs only after all three adapters exist, because it feeds rows to each of them.
        setData()
    }

    /**
     * The steps are: choose captions, compute values, then zip captions with values by index. Each
     * zip loop reads values[i] for every caption, so a value list must hold at least as many
     * entries as its caption list.
     */
    private fun setData() {
        if(::dataBean.isInitialized){
            // trade 2 selects the sale caption lists through getkeyList; any other trade selects
            // the rent lists. Both paths end in getList, which chooses by purpose.
            if(dataBean.trade == 2){
                getkeyList()
            }else{
                getList(zzTransactionRentKeyList, bsTransactionRentKeyList, spTransactionRentKeyList, xzlTransactionRentKeyList, cfTransactionRentKeyList, ckTransactionRentKeyList, otherTransactionKeyList)
            }
            // This must run after the captions are chosen. For trade 2 with purpose 1, 2 or 5, it
            // edits a sale caption list and calls getkeyList again, so keyTransactionList is
            // re-read from the edited list.
            getHouseInfoValue()
            // Rows are built only when both lists have entries. For example, purpose 13 appends
            // two values, and with two captions that gives two rows.
            if(transactionValueList.size > 0 && keyTransactionList.size > 0){
                for (i in 0 until keyTransactionList.size){
                    val transactionBean = BasicHouseInfoBean()
                    transactionBean.type = keyTransactionList[i]
                    transactionBean.value = transactionValueList[i]
                    transactionBeanList.add(transactionBean)
                }
            }
            // For purposes 9 and 13, getList never sets keyBasicHouseList, so it stays empty, no
            // header rows are built, and the header title and divider are hidden below.
            if(keyBasicHouseList.size > 0){
                for (i in 0 until keyBasicHouseList.size){
                    val basicBean = BasicHouseInfoBean()
                    basicBean.type = keyBasicHouseList[i]
                    basicBean.value = basicHouseValueList[i]
                    basicHouseInfoBeanList.add(basicBean)
                }
            }
            //有交易类型
            if(transactionBeanList.isNotEmpty()){
                // When there are no transaction rows, the adapter keeps its empty data and only
                // the header and footer show.
                transactionInfoAdapter.setNewData(transactionBeanList)
            }

            //有房源基本信息
            if(basicHouseInfoBeanList.isNotEmpty()){
                // The header title and divider are shown only when basic rows exist, and hidden
                // otherwise.
                headerView.findViewById<ConstraintLayout>(R.id.titleLayout).visibility = View.VISIBLE
                headerView.findViewById<View>(R.id.emptyLine).visibility = View.VISIBLE
                basicHouseInfoAdapter.setNewData(basicHouseInfoBeanList)
            }else{
                headerView.findViewById<ConstraintLayout>(R.id.titleLayout).visibility = View.GONE
                headerView.findViewById<View>(R.id.emptyLine).visibility = View.GONE
            }

        }
    }

    /**
     * Picks caption lists by dataBean.purpose, so dataBean must already be set. list1 to list7 are
     * the transaction captions in the order callers pass them: sale lists from getkeyList, rent
     * lists from setData. Purposes 1 and 5 share list1 and the same basic and label captions.
     * Purposes 9 and 13 set no basic captions. A purpose not listed here leaves all three caption
     * lists unchanged, which on first use means empty.
     */
    fun getList(
        list1: List<String>,
        list2: List<String>,
        list3: List<String>,
        list4: List<String>,
        list5: List<String>,
        list6: List<String>,
        list7: List<String>
    ) {
            when (dataBean.purpose) {
                1 -> {
                    keyTransactionList = list1
                    keyBasicHouseList = zzKeyList
                    keyLabelList = zzLabelKeyList
                }
                2 -> {
                    keyTransactionList = list2
                    keyBasicHouseList = bsKeyList
                    keyLabelList = zzLabelKeyList
                }
                3 -> {
                    keyTransactionList = list3
                    keyBasicHouseList = spKeyList
                    keyLabelList = spLabelKeyList
                }
                4 -> {
                    keyTransactionList = list4
                    keyBasicHouseList = xzlKeyList
                    keyLabelList = spLabelKeyList
                }
                5-> {
                    keyTransactionList = list1
                    keyBasicHouseList = zzKeyList
                    keyLabelList = zzLabelKeyList
                }
                7 -> {
                    keyTransactionList = list5
                    keyBasicHouseList = cfKeyList
                    keyLabelList = spLabelKeyList
                }
                9 -> {
                    keyTransactionList = list6
                    keyLabelList = ckLabelKeyList
                }
                13 -> {
                    keyTransactionList = list7
                    keyLabelList = qtLabelKeyList
                }
            }
    }

    /**
     * Appends display strings to transactionValueList and basicHouseValueList in the order the
     * chosen captions expect, and starts label loading. Most blank, "0" or non-positive fields are
     * shown as "-". A purpose with no branch here adds no values.
     */
    private fun getHouseInfoValue() {
        /** 家具 */
        var furnitureString: StringBuilder = StringBuilder()
        /** 配置家电 */
        var homeAppliancsList: StringBuilder = StringBuilder()
        var crowdSourceList: StringBuilder = StringBuilder()
        // Joins item texts with single spaces and no trailing space; texts A and B give "A B". The
        // next two loops do the same for appliances and crowd sources.
        for (i in dataBean.furnitureList.indices) {
            val data: PropertyDetailResultBean.Data.FurnitureBean = dataBean.furnitureList[i]
            val name = data.text
            if (i == dataBean.furnitureList.size - 1) {
                furnitureString.append(name)
            } else {
                furnitureString.append(name + " ")
            }
        }

        /** 配置家电 */
        for (i in dataBean.homeAppliancesList.indices) {
            val text: PropertyDetailResultBean.Data.HomeAppliancesBean = dataBean.homeAppliancesList[i]
            val name = text.text
            if (i == dataBean.homeAppliancesList.size - 1) {
                homeAppliancsList.append(name)
            } else {
                homeAppliancsList.append(name + " ")
            }
        }

        for (i in dataBean.crowdSourceList.indices) {
            val bean: PropertyDetailResultBean.Data.CrowdSourceBean = dataBean.crowdSourceList[i]
            val name = bean.text
            if (i == dataBean.crowdSourceList.size - 1) {
                crowdSourceList.append(name)
            } else {
                crowdSourceList.append(name + " ")
            }
        }

        // Label loading starts before any value is appended. Its callback reads keyLabelList,
        // which getList has already set, and tableValueList rather than the value lists filled
        // below.
        setLabelData(dataBean.purpose)

        when (dataBean.purpose) {
            2 -> {
                // isLoan 1 joins the loan name, loanMoney and 万元, so loanMoney 50 gives the name
                // followed by "50万元". isLoan 2 shows the name alone, and any other value shows
                // "-".
                var isLonaString = when (dataBean.isLoan) {
                    1-> {
                        "${dataBean.isLoanName}${dataBean.loanMoney}万元"
                    }
                    2->{
                        dataBean.isLoanName
                    }
                    else->{
                        "-"
                    }
                }

                // Sale values are appended as: certificate name, the optional certificate detail,
                // loan, pay way, nature, property fee, then expenses. The edited bs caption list
                // has to follow the same order.
                if (dataBean.trade == 2) {
                    transactionValueList.add(dataBean.certificateName.ifEmpty {"-"})

                    // A copy is needed because lists from Array.asList are fixed-size. removeAt on
                    // the Constans-backed list would throw, and set would write through to the
                    // shared array.
                    var transactionSaleKeyListNew = ArrayList<String>()
                    transactionSaleKeyListNew.addAll(bsTransactionKeyList)

                    // certificate 1 or 2 replaces the second key, any other value drops it
                    when (dataBean.certificate) {
                        in 1..2 -> {
                            // certificate 2 puts the registration date (or "-") as the value for
                            // caption index 1. certificate 1 puts bearFeesName there. For any
                            // other value, such as 3, index 1 is removed and no value is added, so
                            // the later values move up one place along with their captions.
                            if (dataBean.certificate == 2) {
                                transactionSaleKeyListNew[1] = "办证日期"
                                transactionValueList.add(dataBean.regCertificateDate.ifEmpty {"-"})
                            } else if (dataBean.certificate == 1) {
                                transactionSaleKeyListNew[1] = "费用承担"
                                transactionValueList.add(dataBean.bearFeesName.ifEmpty {"-"})
                            }
                        }
                        else -> {
                            transactionSaleKeyListNew.removeAt(1)
                        }
                    }

                    // Stores the edited copy, then getkeyList re-reads it into keyTransactionList
                    // through getList.
                    bsTransactionKeyList = transactionSaleKeyListNew
                    getkeyList()

                    transactionValueList.add(isLonaString)
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    // A propertyFee of "0" or empty shows "-". Otherwise the amount and the unit
                    // are joined with no space, so fee 3 with unit U gives "3U".
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else "-")
                    transactionValueList.add(if (dataBean.expensesName != "0" && dataBean.expensesName.isNotEmpty()) "${dataBean.expensesName}" else  "-")
                } else {
                    // Rent values are pay way, property fee and rent way. There are three values,
                    // and the rent caption list chosen by getList must have the same count.
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else "-")
                    transactionValueList.add(dataBean.rentWayName.ifEmpty {"-"})
                }

                // Area text: both names empty gives "-", one name present gives that name, and
                // both give them joined by a space, so "A" and "B" give "A B".
                var area = when {
                    dataBean.areaName.isEmpty() && dataBean.shangQuanName.isEmpty() -> {"-"}
                    dataBean.areaName.isNotEmpty() && dataBean.shangQuanName.isEmpty() -> {dataBean.areaName}
                    dataBean.areaName.isEmpty() && dataBean.shangQuanName.isNotEmpty() -> {
                        dataBean.shangQuanName
                    }
                    else -> {
                        dataBean.areaName + " " + dataBean.shangQuanName
                    }
                }

                basicHouseValueList.add(area)

                basicHouseValueList.add(if (dataBean.propertyTypeName.isEmpty()) "-" else dataBean.propertyTypeName)
                // Areas of "0" or empty show "-". Any other text gets m² appended.
                basicHouseValueList.add(if (dataBean.useMJ != "0" && dataBean.useMJ.isNotEmpty()) "${dataBean.useMJ}m²" else "-")
                basicHouseValueList.add(if (dataBean.gardenMJ != "0" && dataBean.gardenMJ.isNotEmpty()) "${dataBean.gardenMJ}m²" else "-")
                basicHouseValueList.add(if (dataBean.basementMJ != "0" && dataBean.basementMJ.isNotEmpty()) "${dataBean.basementMJ}m²" else "-")
                basicHouseValueList.add(if (dataBean.basementName.isEmpty()) "-" else dataBean.basementName)
                // The truck space count gets 个 appended; 0 or less shows "-".
                basicHouseValueList.add(if (dataBean.truckSpace > 0) "${dataBean.truckSpace}个" else "-")
                // Uses the joined furniture string built above, or "-" when the list is empty.
                basicHouseValueList.add(if (!dataBean.furnitureList.isNullOrEmpty()) furnitureString.toString() else "-")
                basicHouseValueList.add(if (!dataBean.homeAppliancesList.isNullOrEmpty()) homeAppliancsList.toString() else "-")
                basicHouseValueList.add(if(dataBean.houseSourceName.isEmpty()) "-" else dataBean.houseSourceName)
                // Situation text comes from getCurrentSituationValue, which adds the rent end for
                // "租客住".
                basicHouseValueList.add(getCurrentSituationValue(dataBean.currentSituationName, dataBean.rentEndTime))
            }

            // Purpose 4 appends three transaction values for a sale and five for a rent, where the
            // rent lengths are given in 月. It then appends eight basic values.
            4 -> {
                if (dataBean.trade == 2) {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else "-")
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                } else {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else "-")
                    transactionValueList.add(if (dataBean.startHireLong > 0) "${dataBean.startHireLong}月" else "-")
                    transactionValueList.add(if (dataBean.freeHireLong > 0) "${dataBean.freeHireLong}月" else "-")
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                }

                // Same area rule as in the purpose 2 branch, written with isNullOrEmpty checks.
                var area = when {
                    dataBean.areaName .isNullOrEmpty() && dataBean.shangQuanName.isNullOrEmpty() -> {
                        "-"
                    }
                    !dataBean.areaName.isNullOrEmpty() && dataBean.shangQuanName.isNullOrEmpty() -> {
                        dataBean.areaName
                    }
                    dataBean.areaName.isNullOrEmpty() && !dataBean.shangQuanName.isNullOrEmpty() -> {
                        dataBean.shangQuanName
                    }
                    else -> {
                        dataBean.areaName + " " + dataBean.shangQuanName
                    }
                }

                basicHouseValueList.add(area)

                basicHouseValueList.add(if (dataBean.gardenMJ != "0" && dataBean.gardenMJ.isNotEmpty()) "${dataBean.gardenMJ}m²" else "-")
                // houseRate is shown with %, so 80 gives "80%". Zero or less shows "-".
                basicHouseValueList.add(if (dataBean.houseRate > 0) "${dataBean.houseRate}%" else "-")

                // Builds a comma list with a trailing comma, which the next step trims: texts A
                // and B give "A,B," and then "A,B".
                var featurePose = ""
                for (i in dataBean.officeFeatureList.indices) {
                    val bean: EditPropertyResultBean.Data.TagBean = dataBean.officeFeatureList[i]
                    featurePose = featurePose +bean.text+","
                }

                if (featurePose.isNotEmpty()){
                    featurePose = featurePose.substring(0, featurePose.length -1)
                }
                basicHouseValueList.add(if (featurePose.isEmpty()) "-" else featurePose)
                basicHouseValueList.add(if (dataBean.houseSourceName.isEmpty()) "-" else dataBean.houseSourceName)
                basicHouseValueList.add(if (dataBean.workStation > 0) "${dataBean.workStation}个" else "-")
                basicHouseValueList.add(if (dataBean.isWCName.isEmpty()) "-" else dataBean.isWCName)

                // officeFloorType 1 with start floor 3 and floorNum 10 gives "单层，第3层共10层". Type 2
                // gives "独栋,共10层". Any other type gives "-".
                when (dataBean.officeFloorType) {
                    1 -> {
                        basicHouseValueList.add("单层" + ("，第${dataBean.officeStartFloor}层") +("共${dataBean.floorNum}层"))
                    }
                    2 -> {
                        basicHouseValueList.add("独栋,共${dataBean.floorNum}层")
                    }
                    else -> {
                        basicHouseValueList.add("-")
                    }
                }
            }
            // Purposes 1 and 5 share this branch, just as getList gives them the same captions.
            1,
            5 -> {
                var isLonaString = when (dataBean.isLoan) {
                    1 -> {
                        "${dataBean.isLoanName}${dataBean.loanMoney}万元"
                    }
                    2 -> {
                        dataBean.isLoanName
                    }
                    else -> {
                        "-"
                    }
                }
                // This follows the purpose 2 sale pattern but edits zzTransactionSaleKeyList.
                // After the certificate values it appends nature, property fee, expenses, loan and
                // pay way.
                if (dataBean.trade == 2) {

                    transactionValueList.add(dataBean.certificateName.ifEmpty {"-"})

                    var transactionSaleKeyListNew = ArrayList<String>()
                    transactionSaleKeyListNew.addAll(zzTransactionSaleKeyList)

                    // certificate 1 or 2 replaces the second key, any other value drops it
                    when (dataBean.certificate) {
                        in 1..2 -> {
                            if (dataBean.certificate == 2) {
                                transactionSaleKeyListNew[1] = "办证日期"
                                transactionValueList.add(dataBean.regCertificateDate.ifEmpty {"-"})
                            } else if (dataBean.certificate == 1) {
                                transactionSaleKeyListNew[1] = "费用承担"
                                transactionValueList.add(dataBean.bearFeesName.ifEmpty {"-"})
                            }
                        }
                        else -> {
                            transactionSaleKeyListNew.removeAt(1)
                        }
                    }

                    // Keeps the edited copy so that getkeyList hands it to getList as list1.
                    zzTransactionSaleKeyList = transactionSaleKeyListNew
                    getkeyList()

                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else "-")
                    transactionValueList.add(if (dataBean.expensesName != "0" && dataBean.expensesName.isNotEmpty()) "${dataBean.expensesName}" else  "-")
                    transactionValueList.add(isLonaString)
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                } else {
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else "-")
                    transactionValueList.add(dataBean.rentWayName.ifEmpty {"-"})
                }

                var area = when {
                    dataBean.areaName.isEmpty() && dataBean.shangQuanName.isEmpty() -> {"-"}
                    dataBean.areaName.isNotEmpty() && dataBean.shangQuanName.isEmpty() -> {dataBean.areaName}
                    dataBean.areaName.isEmpty() && dataBean.shangQuanName.isNotEmpty() -> {
                        dataBean.shangQuanName
                    }
                    else -> {
                        dataBean.areaName + " " + dataBean.shangQuanName
                    }
                }

                // Seven basic values, appended in the order of zzKeyList.
                basicHouseValueList.add(area)
                basicHouseValueList.add(if (dataBean.useMJ != "0" && dataBean.useMJ.isNotEmpty()) "${dataBean.useMJ}m²" else "-")
                basicHouseValueList.add(if (!dataBean.furnitureList.isNullOrEmpty()) furnitureString.toString() else "-")
                basicHouseValueList.add(if (!dataBean.homeAppliancesList.isNullOrEmpty()) homeAppliancsList.toString() else "-")
                basicHouseValueList.add(getCurrentSituationValue(dataBean.currentSituationName, dataBean.rentEndTime))
                basicHouseValueList.add(if (dataBean.houseSourceName.isEmpty()) "-" else dataBean.houseSourceName)
                basicHouseValueList.add(dataBean.isElevatorName.ifEmpty {"-"})

            }
            // Purpose 3 sale values include the transfer fee. Rent values add lease lengths and
            // utility rates instead.
            3 -> {
                if (dataBean.trade == 2) {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else {"-"})
                    // transferFee "0" shows "-", "-1" shows 面议, and any other text gets 元
                    // appended, so "8000" gives "8000元".
                    if (dataBean.transferFee == "0") {
                        transactionValueList.add("-")
                    } else {
                        if (dataBean.transferFee == "-1") {
                            transactionValueList.add("面议")
                        } else {
                            transactionValueList.add(dataBean.transferFee + "元")
                        }
                    }
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                } else {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else {"-"})
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.startHireLong > 0) "${dataBean.startHireLong}月" else "-")
                    transactionValueList.add(if (dataBean.freeHireLong > 0) "${dataBean.freeHireLong}月" else "-")
                    // The electricity charge gets 元/度 and the water rate gets 元/吨; "0" or empty
                    // shows "-".
                    transactionValueList.add(if (dataBean.electricCharge != "0" && dataBean.electricCharge.isNotEmpty()) "${dataBean.electricCharge}元/度" else "-")
                    transactionValueList.add(if (dataBean.waterRate != "0" && dataBean.waterRate.isNotEmpty()) "${dataBean.waterRate}元/吨" else "-")
                }

                // Six basic values for purpose 3, ending with the joined crowd source list and the
                // house source.
                basicHouseValueList.add(if (dataBean.location.isEmpty()) "-" else dataBean.location)
                basicHouseValueList.add(if (dataBean.depth != "0" && dataBean.depth.isNotEmpty()) "${dataBean.depth}m" else "-")
                basicHouseValueList.add(if (dataBean.doorWidth != "0" && dataBean.doorWidth.isNotEmpty()) "${dataBean.doorWidth}m" else "-")
                basicHouseValueList.add(if (dataBean.floorHeight != "0" && dataBean.floorHeight.isNotEmpty()) "${dataBean.floorHeight}m" else "-")
                basicHouseValueList.add(if (dataBean.isWCName.isEmpty()) "-" else dataBean.isWCName)
                basicHouseValueList.add(if (!dataBean.crowdSourceList.isNullOrEmpty()) crowdSourceList.toString() else "-")
                basicHouseValueList.add(if(dataBean.houseSourceName.isEmpty()) "-" else dataBean.houseSourceName)
            }
            // Purpose 9 appends transaction values only, which matches getList leaving its basic
            // captions empty. paymentRate 3 gives "3成".
            9->{
                if (dataBean.trade == 2) {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else {"-"})
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.paymentRate > 0) "${dataBean.paymentRate}成" else "-")
                } else {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else {"-"})
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                }
            }
            // Purpose 7 appends five transaction values in both trades, then ten basic values in
            // the order of cfKeyList.
            7->{
                if (dataBean.trade == 2) {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else {"-"})
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.paymentRate > 0) "${dataBean.paymentRate}成" else "-")
                    // electricPower is shown with 瓦; "0" or empty shows "-".
                    transactionValueList.add(if (dataBean.electricPower != "0" && dataBean.electricPower.isNotEmpty()) "${dataBean.electricPower}瓦" else "-")
                } else {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else {"-"})
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.electricPower != "0" && dataBean.electricPower.isNotEmpty()) "${dataBean.electricPower}瓦" else "-")
                    transactionValueList.add(if (dataBean.startHireLong > 0) "${dataBean.startHireLong}月" else "-")
                }

                basicHouseValueList.add(if (dataBean.gardenMJ != "0" && dataBean.gardenMJ.isNotEmpty()) "${dataBean.gardenMJ}m²" else "-")
                basicHouseValueList.add(if (dataBean.spaceLand > 0) "${dataBean.spaceLand}块" else "-")
                basicHouseValueList.add(if (dataBean.depth != "0" && dataBean.depth.isNotEmpty()) "${dataBean.depth}m" else "-")
                basicHouseValueList.add(if (dataBean.doorWidth != "0" && dataBean.doorWidth.isNotEmpty()) "${dataBean.doorWidth}m" else "-")
                basicHouseValueList.add(if (dataBean.floorHeight != "0" && dataBean.floorHeight.isNotEmpty()) "${dataBean.floorHeight}m" else "-")
                basicHouseValueList.add(if (dataBean.officeNum > 0) "${dataBean.officeNum}间" else "-")
                basicHouseValueList.add(dataBean.propertyTypeName.ifEmpty {"-"})
                basicHouseValueList.add(dataBean.isDormName.ifEmpty {"-"})
                basicHouseValueList.add(dataBean.isCanteenName.ifEmpty {"-"})
                basicHouseValueList.add(if(dataBean.houseSourceName.isEmpty()) "-" else dataBean.houseSourceName)
            }
            // Purpose 13 appends the same two values for every trade, and adds no basic values.
            13->{
                transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else {"-"})
            }
        }
    }

    /**
     * 获取当前情况：租客住-xxxx到期，无到期时间时为 租客住-未知
     */
    private fun getCurrentSituationValue(currentSituationName: String?, rentEndTime: String?): String {
        // A null or empty name, as judged by blankj StringUtils.isEmpty, returns "-". Any name
        // other than "租客住" is returned unchanged. For "租客住" with rentEndTime "T", the result is
        // "租客住-T到期".
        val thisResult = StringBuilder()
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

    /**
     *获取上部分key值
     */
    private fun getkeyList() {
        // This is the sale counterpart of the rent call in setData. It reads the current var
        // fields, so it picks up a sale list that getHouseInfoValue has just edited.
        getList(zzTransactionSaleKeyList, bsTransactionKeyList, spTransactionKeyList, xzlTransactionKeyList,
                cfTransactionKeyList, ckTransactionKeyList, otherTransactionKeyList)

    }

    /**
     *设置标签
     */
    private fun setLabelData(purpose: Int) {
        // A new presenter is made on each call. All label work happens in the callback, whose
        // timing relative to the rest of set-up is decided by the presenter.
        val getPropertyListPresenter = GetPropertyListPresenter()
        getPropertyListPresenter.httpGetEditPropertyOptions(0) { result ->
            run {
                // A null result or null data skips copying the option groups, but the rows below
                // are still built, so the title row can still show.
                if (result != null) {
                    if (result.data != null) {
                        val length = result.data?.size ?: 0
                        if (length > 0) {
                            for (opi in 0 until length) {
                                // Option groups are matched by value. StoreLabel, PlantLabel,
                                // TruckLabel and OfficeLabel all write storeLabelBeanList, each
                                // only for purpose 3, 7, 9 or 4, so at most one of them applies to
                                // a record. The trans, run and feature groups are copied for every
                                // purpose. A matched group with a null subParam throws at the !!
                                // step.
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
                // Row 0 of tableValueList carries the record title as plain text, with no labels.
                val baseinfo = HouseInfoLabeBean()
                baseinfo.valueText = dataBean.title

                val transinfo = HouseInfoLabeBean()
                //合同标签
                var transLabellength = transLabelBeanList.size
                // Every option becomes a label. isSelecte is set when the record's transLabelList
                // has an entry with the same value, so options a, b and c with a record holding a
                // give three labels, with only a selected.
                if (transLabellength > 0) {
                    for (opi in 0 until transLabellength) {
                        var transLabel = HouseInfoLabeBean.Label()
                        var length = dataBean.transLabelList.size
                        if (length > 0) {
                            for (i in 0 until length) {
                                if (dataBean.transLabelList[i].value == transLabelBeanList[opi].value) {
                                    transLabel.isSelecte = true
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
                                    runLabel.isSelecte = true
                                }
                            }
                        }
                        runLabel.labelText = runLabelBeanList[opi].text
                        runLabel.labeValue = runLabelBeanList[opi].value
                        // Run labels go into the transLabelList field as well, because every group
                        // row keeps its labels in that one field.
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
                                    featureLabel.isSelecte = true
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
                        // Store options are marked selected by matching against the record's
                        // featureLabelList.
                        var length = dataBean.featureLabelList.size
                        if (length > 0) {
                            for (i in 0 until length) {
                                if (dataBean.featureLabelList[i].value == storeLabelBeanList[opi].value) {
                                    shopLabel.isSelecte = true
                                }
                            }
                        }
                        shopLabel.labelText = storeLabelBeanList[opi].text
                        shopLabel.labeValue = storeLabelBeanList[opi].value
                        shopinfo.transLabelList.add(shopLabel)
                    }
                }

                // The row order decides which caption each row gets. Purposes 1, 2 and 5 give the
                // title, trans, run and feature rows. Purposes 3, 4, 7 and 9 give the title and
                // store rows. Any other purpose gives only the title row.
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
                            // For the 交易属性 caption, a non-sale record skips that caption. i still
                            // advances, so the table row at the same index is skipped too.
                            if (dataBean.trade != 2) {
                                continue
                            }
                        }
                        val keyvalue = HouseInfoLabeBean()
                        keyvalue.keyText = keyLabelList[i]
                        // The caption at i takes its text and labels from tableValueList[i].
                        // tableValueList must therefore have a row for every caption index that is
                        // reached.
                        keyvalue.valueText = tableValueList[i].valueText
                        keyvalue.transLabelList = tableValueList[i].transLabelList
                        houseLabelBeanList.add(keyvalue)
                    }
                }

                // The footer list keeps its empty data when no label rows were built.
                if (houseLabelBeanList.size > 0) {
                    houseInfoLabelAdapter.setNewData(houseLabelBeanList)
                }

            }

        }

    }

    /**
     * The layout must contain the infoRV list that initView looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_house_detail_info
    }
}

/**
 * The Intent extra key. initVariables reads the same literal.
 */
const val PROPERTY_DETAIL_RESULT_BEAN = "PropertyDetailResultBean"

/**
 * Starts the screen with the data part of a detail response. The data is stored as a Serializable
 * extra, which initVariables reads back and casts.
 */
fun jumpHouseDetailInfoActivity(
    activity: Activity,
    propertyDetailResultBean: PropertyDetailResultBean
) {
    val intent = Intent(activity, HouseDetailInfoActivity::class.java)
    intent.putExtra(PROPERTY_DETAIL_RESULT_BEAN, propertyDetailResultBean.data)
    // The start itself is delegated to BaseAndUtils.JumpActivity with the prepared Intent.
    BaseAndUtils.JumpActivity(activity, intent)
}
