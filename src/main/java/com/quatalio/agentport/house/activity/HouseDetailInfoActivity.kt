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

class HouseDetailInfoActivity:BaseAndActivity() {
    /**
     * 交易信息相关
     */
    private var keyTransactionList: List<String> = ArrayList()
    private  val zzTransactionSaleKeyList = Constans.HouseTransactionInfo.ZZ_Transaction_Sale_Type.asList()
    private  val zzTransactionRentKeyList = Constans.HouseTransactionInfo.ZZ_Transaction_Rent_Type.asList()
    private  val spTransactionKeyList = Constans.HouseTransactionInfo.SP_Transaction_Type.asList()
    private  val spTransactionRentKeyList = Constans.HouseTransactionInfo.SP_Transaction_Rent_Type.asList()
    private  val bsTransactionKeyList = Constans.HouseTransactionInfo.BS_Transaction_Type.asList()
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
    private  val zzKeyList = Constans.BasicHouseInfo.ZZ_Type.asList()
    private  val spKeyList = Constans.BasicHouseInfo.SP_Type.asList()
    private  val bsKeyList = Constans.BasicHouseInfo.BS_Type.asList()
    private  val xzlKeyList = Constans.BasicHouseInfo.XZL_Type.asList()
    private  val cfKeyList = Constans.BasicHouseInfo.CF_Type.asList()

    /**
     * 房源卖点
     */
    private var keyLabelList: List<String> = ArrayList()
    private  val zzLabelKeyList = Constans.HouseLabelInfo.ZZLabel.asList()
    private  val spLabelKeyList = Constans.HouseLabelInfo.SPLabel.asList()
    private  val ckLabelKeyList = Constans.HouseLabelInfo.CKLabel.asList()
    private  val qtLabelKeyList = Constans.HouseLabelInfo.QTLabel.asList()

    /**
     * 基本信息数值
     */
    private var transactionValueList = ArrayList<String>()
    private var basicHouseValueList: ArrayList<String> = ArrayList()
    private var tableValueList: ArrayList<HouseInfoLabeBean> = ArrayList()

    private lateinit var headerView: View
    private lateinit var footerView: View

    private lateinit var transactionInfoAdapter:BasicHouseInfoAdapter
    private lateinit var basicHouseInfoAdapter: BasicHouseInfoAdapter
    private lateinit var houseInfoLabelAdapter: HouseInfoLabelAdapter

    var basicHouseInfoBeanList: MutableList<BasicHouseInfoBean> = ArrayList()
    var transactionBeanList: MutableList<BasicHouseInfoBean> = ArrayList()
    var houseLabelBeanList: MutableList<HouseInfoLabeBean> = ArrayList()

    /**
     * 标签
     */
    private var storeLabelBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    private var featureLabelBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    private var transLabelBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    private var runLabelBeanList: List<AddHouseOptionsBean.Data.SubParam> = listOf()
    /**
     * 房源数据
     */
    private lateinit var dataBean: PropertyDetailResultBean.Data

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("更多信息")
        if(intent.getSerializableExtra("PropertyDetailResultBean") != null){
            // The extra is read twice, once to test it and once to cast it. A non-null value of
            // any other type throws ClassCastException.
            dataBean = intent.getSerializableExtra("PropertyDetailResultBean") as PropertyDetailResultBean.Data
        }
        initView()
    }

    private fun initView() {
        //初始化交易列表
        findViewById<RecyclerView>(R.id.infoRV).layoutManager = LinearLayoutManager(this)
        transactionInfoAdapter = BasicHouseInfoAdapter()
        findViewById<RecyclerView>(R.id.infoRV).adapter = transactionInfoAdapter

        //初始化基本列表
        headerView = LayoutInflater.from(this).inflate(R.layout.house_detail_info_header,null)
        headerView.findViewById<RecyclerView>(R.id.BasicInfoRV).layoutManager = LinearLayoutManager(this)
        basicHouseInfoAdapter = BasicHouseInfoAdapter()
        headerView.findViewById<RecyclerView>(R.id.BasicInfoRV).adapter = basicHouseInfoAdapter
        // The basic list lives in a header and the label list lives in a footer of the transaction
        // adapter, so all three sections scroll in the one outer infoRV.
        transactionInfoAdapter.addHeaderView(headerView)

        //初始化标签列表
        footerView = LayoutInflater.from(this).inflate(R.layout.house_detail_info_footer,null)
        footerView.findViewById<RecyclerView>(R.id.footerRv).layoutManager = LinearLayoutManager(this)
        houseInfoLabelAdapter = HouseInfoLabelAdapter(R.layout.house_info_labe_item)
        footerView.findViewById<RecyclerView>(R.id.footerRv).adapter = houseInfoLabelAdapter
        transactionInfoAdapter.addFooterView(footerView)
        setData()
    }

    private fun setData() {
        // dataBean is assigned only when the intent carries the extra. Without it, the screen
        // keeps the empty adapters and the header stays at its inflated visibility.
        if(::dataBean.isInitialized){
            // A trade value of 2 goes through getkeyList; every other value, including an unset 0,
            // uses the rent key lists.
            if(dataBean.trade == 2){
                getkeyList()
            }else{
                getList(zzTransactionRentKeyList, bsTransactionRentKeyList, spTransactionRentKeyList, xzlTransactionRentKeyList, cfTransactionRentKeyList, ckTransactionRentKeyList, otherTransactionKeyList)
            }
            getHouseInfoValue()
            // Both lists must be non-empty before pairing, so a missing value list yields no
            // transaction rows rather than a crash.
            if(transactionValueList.size > 0 && keyTransactionList.size > 0){
                for (i in 0 until keyTransactionList.size){
                    val transactionBean = BasicHouseInfoBean()
                    transactionBean.type = keyTransactionList[i]
                    // Values are paired with keys by index, so transactionValueList must hold at
                    // least keyTransactionList.size entries or this throws
                    // IndexOutOfBoundsException. A longer value list has its extra entries
                    // dropped.
                    transactionBean.value = transactionValueList[i]
                    // Rows are appended to the existing lists, so a second setData call would
                    // duplicate every row.
                    transactionBeanList.add(transactionBean)
                }
            }
            if(keyBasicHouseList.size > 0){
                for (i in 0 until keyBasicHouseList.size){
                    val basicBean = BasicHouseInfoBean()
                    basicBean.type = keyBasicHouseList[i]
                    // There is no size check on basicHouseValueList, so it must hold at least
                    // keyBasicHouseList.size entries.
                    basicBean.value = basicHouseValueList[i]
                    basicHouseInfoBeanList.add(basicBean)
                }
            }
            //有交易类型
            if(transactionBeanList.isNotEmpty()){
                transactionInfoAdapter.setNewData(transactionBeanList)
            }

            //有房源基本信息
            if(basicHouseInfoBeanList.isNotEmpty()){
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
     * The parameter positions map to purpose codes 1, 2, 3, 4, 7, 9 and 13 in order. The call in
     * setData passes zz, bs, sp, xzl, cf, ck and other, so changing that argument order changes
     * which list each purpose gets.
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
            // A purpose code with no branch here leaves all three key lists empty, so no rows are
            // built. Purpose 5 reuses the purpose 1 lists, and purpose 2 reuses the zz labels.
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
                // Purposes 9 and 13 leave keyBasicHouseList empty, so the basic-info header title
                // and divider are hidden.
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

}
