/*
 * Drives a form for entering or editing a property listing as an abstract activity whose abstract
 * hooks subclasses fill in. initVariables wires rvKernelDemand to baseAdapter, runs the subclass
 * setup hooks, then requests trade options; the callback stores role lists and isStart flags and
 * calls initDealInfo. setHousingPurposes and setEditBaseInfo choose Constans arrays by purpose and
 * house type, and switchBaseInfo turns them into rows through mergeListData and seeds the grade,
 * sync and elevator values in addHouseRequestBean. addDealView hangs a second list, fed by
 * getDealInfoData, under the base rows as a footer. isExamineHouse switches some of this off.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.HouseBaseInfoAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.house.bean.Role
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.requestbean.ActivePropertyRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.AddHouseRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.Constans

/**
 * Subclasses supply the title bar, views, header, footer, deal-info setup and row click handling.
 * The state below is declared var and open to them.
 */
abstract class EditHouseSourceActivity:BaseAndActivity() {


    /**
     * Request body being filled in. switchBaseInfo writes grade, noShelves and elevator into it
     * each time the base rows are rebuilt.
     */
    var addHouseRequestBean = AddHouseRequestBean() //新增房源

    /**
     * Source of the grade name and grade that switchBaseInfo copies into the "等级" row. Until it is
     * replaced it is a default Data() instance, so those copies take its default values.
     */
    var propertyDetailBean= PropertyDetailResultBean.Data()//房源详情
    var activePropertyRequestBean = ActivePropertyRequestBean()//编辑房源

    /**
     * Starts at 2 and is overwritten with propertyDetailBean.grade whenever a rebuilt base list
     * contains a "等级" row.
     */
    var grade = 2 //房源等级

    var baseAdapter = HouseBaseInfoAdapter()

    /**
     * Assigned in initVariables before any subclass hook runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    var isRefresh = true
    /**
     * Backs the nested rvDeal list inside dealView. Its row clicks reach ItemClick with
     * isBaseAdapter false.
     */
    var dealAdapter = HouseBaseInfoAdapter()
    /**
     * Null until the first addDealView call inflates it and adds it as baseAdapter's footer. Later
     * calls reuse the same view.
     */
    var dealView : View? = null
    /**
     * These hold data.isStart for the matching option code and stay 0 until the trade options
     * arrive.
     */
    var esfOpen = 0
    var czfOpen = 0
    var baseOpen = 0

    /**
     * Two choices for the "同步外网" row, each carrying a code. "是" carries 0, the same value
     * switchBaseInfo puts in addHouseRequestBean.noShelves when it resets that row to "是".
     */
    var outerNetList = mutableListOf<AddHouseOptionsBean.Data.SubParam>().apply {
        add(AddHouseOptionsBean.Data.SubParam("是", 0))
        add(AddHouseOptionsBean.Data.SubParam("否", 1))
    }
    /**
     * Choices for the "是否有电梯" row, with codes 2 and 1. The reset in switchBaseInfo stores elevator
     * 0 and a blank value, which matches neither entry, so the row starts with no choice shown.
     */
    var elevatorList = mutableListOf<AddHouseOptionsBean.Data.SubParam>().apply {
        add(AddHouseOptionsBean.Data.SubParam("无", 2))
        add(AddHouseOptionsBean.Data.SubParam("有", 1))
    }

    /**
     * Filled from the trade-option response by option code. Each list stays empty if the response
     * is null, has no data, or lacks that code.
     */
    var esfRoleList= mutableListOf<Role>()
    var czfRoleList= mutableListOf<Role>()
    var baseRoleList= mutableListOf<Role>()

    /**
     * The layout is expected to hold a RecyclerView with id rvKernelDemand, since initVariables
     * looks it up and sets its manager and adapter.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_edit_customer
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        // Manager and adapter are attached before initView, initHeadView and initFootView run, so
        // those hooks work with a list that already has baseAdapter.
        initTittleBar()
        linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvKernelDemand).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rvKernelDemand).adapter =baseAdapter
        initView()
        initHeadView()
        initFootView()

        // Both lists route clicks to the one ItemClick hook. The boolean tells the subclass which
        // adapter's data the position refers to.
        baseAdapter.setOnItemClickListener { adapter, view, position ->
            ItemClick(position, true)
        }

        dealAdapter.setOnItemClickListener { adapter, view, position ->
            ItemClick(position, false)
        }
        // Sent last, after the listeners exist. initDealInfo runs from its callback whether or not
        // the response carried data.
        httpGetHouseTradeOptions()
    }

    abstract fun initTittleBar()
    abstract fun initView()

    abstract fun initHeadView()

    abstract fun initFootView()


    /**
     * Shows the deal-info rows for a purpose and house type below the base list. The footer is
     * built once, while each call re-sets dealAdapter.purpose and re-attaches dealAdapter. Rows
     * are rebuilt only when both arguments are positive. A non-empty list from getDealInfoData
     * becomes the adapter data and shows dealLayout. An empty one hides dealLayout and leaves the
     * old rows in dealAdapter. With either argument at 0 or below, visibility and rows stay as
     * they were.
     */
    fun addDealView(purpose: Int, houseType: Int) {
        if (dealView == null) {
            dealView = LayoutInflater.from(this).inflate(R.layout.head_house_deal, null)
            // Added as a footer, the deal section scrolls with the base rows in rvKernelDemand.
            baseAdapter.addFooterView(dealView)
            dealView?.findViewById<RecyclerView>(R.id.rvDeal)?.layoutManager =
                LinearLayoutManager(this)
        }
        dealAdapter.purpose = purpose
        dealView?.findViewById<RecyclerView>(R.id.rvDeal)?.adapter = dealAdapter
        if (houseType > 0 && purpose > 0) {
            val dealInfoData = getDealInfoData(purpose, houseType)
            if (dealInfoData.size > 0) {
                dealView?.findViewById<LinearLayout>(R.id.dealLayout)?.visibility =
                    View.VISIBLE
                dealAdapter!!.setNewData(dealInfoData)
            } else {
                dealView?.findViewById<LinearLayout>(R.id.dealLayout)?.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Called after the trade options arrive and, outside examine mode, after each
     * setHousingPurposes call, so it can run more than once.
     */
    abstract fun initDealInfo()


    /**
     * 获取成交信息的当前状态
     */
    private fun httpGetHouseTradeOptions() {
        // The callback overwrites the role list and isStart flag for each of the three known
        // codes. Other codes are skipped, and a code that appears twice keeps its last entry.
        // toMutableList gives each field its own list, separate from the response's roleList.
        GetPropertyListPresenter().httpGetHouseTradeOptions {
            if (null !=it){
                it.data?.let {
                    for (data in it){
                        when(data.code){
                            "SaleProTradeInfo"->{
                                esfRoleList = data.roleList.toMutableList()
                                esfOpen = data.isStart
                            }
                            "RentProTradeInfo"->{
                                czfRoleList = data.roleList.toMutableList()
                                czfOpen = data.isStart
                            }
                            "RentProBaseInfo"->{
                                baseRoleList = data.roleList.toMutableList()
                                baseOpen = data.isStart
                            }
                        }
                    }
                }
            }
            // Sits outside the null checks, so deal info is set up even when the request yields
            // nothing. The flags then stay 0 and the role lists stay as they were.
            initDealInfo()
        }
    }

    /**
     * 设置不同用途的基础信息
     *
     */
    fun setHousingPurposes(purposes: Int, houseType: Int) {
        // Each purpose code picks one Constans group: houseType 2 takes its SELL key and type
        // arrays, and 3 takes its RENT ones. Other purposes, or other house types, leave
        // baseAdapter's rows untouched. For example, purpose 9 with houseType 3 builds rows from
        // Constans.GARAGE.STRINGS_GARAGE_RENT_KEY and INTEGERS_GARAGE_RENT_TYPE.
        when (purposes) {
            7 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.PLANT.STRINGS_PLANT_SELL_KEY,
                        Constans.PLANT.INTEGERS_PLANT_SELL_TYPE,
                        Constans.PLANT.ESSENTIAL_PLANT_RENT_TYPE
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.PLANT.STRINGS_PLANT_RENT_KEY,
                        Constans.PLANT.INTEGERS_PLANT_RENT_TYPE,
                        Constans.PLANT.ESSENTIAL_PLANT_RENT_TYPE
                    )
                }
            }
            9 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.GARAGE.STRINGS_GARAGE_SELL_KEY,
                        Constans.GARAGE.INTEGERS_GARAGE_SELL_TYPE,
                        Constans.GARAGE.ESSENTIAL_GARAGE_RENT_TYPE
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.GARAGE.STRINGS_GARAGE_RENT_KEY,
                        Constans.GARAGE.INTEGERS_GARAGE_RENT_TYPE,
                        Constans.GARAGE.ESSENTIAL_GARAGE_RENT_TYPE
                    )
                }
            }
            1 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.RESIDENCE.STRINGS_RESIDENCE_SELL_KEY,
                        Constans.RESIDENCE.INTEGERS_RESIDENCE_SELL_TYPE,
                        Constans.RESIDENCE.ESSENTIAL_RESIDENCE_SELL_TYPE
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.RESIDENCE.STRINGS_RESIDENCE_RENT_KEY,
                        Constans.RESIDENCE.INTEGERS_RESIDENCE_RENT_TYPE,
                        Constans.RESIDENCE.ESSENTIAL_RESIDENCE_RENT_TYPE
                    )
                }
            }
            2 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.VILLA_RESIDENCE.STRINGS_RESIDENCE_SELL_KEY,
                        Constans.VILLA_RESIDENCE.INTEGERS_RESIDENCE_SELL_TYPE,
                        Constans.VILLA_RESIDENCE.ESSENTIAL_RESIDENCE_SELL_TYPE
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.VILLA_RESIDENCE.STRINGS_RESIDENCE_RENT_KEY,
                        Constans.VILLA_RESIDENCE.INTEGERS_RESIDENCE_RENT_TYPE,
                        Constans.VILLA_RESIDENCE.ESSENTIAL_RESIDENCE_RENT_TYPE
                    )
                }
            }
            3 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.STORE.STRINGS_STORE_SELL_KEY,
                        Constans.STORE.INTEGERS_STORE_SELL_TYPE,
                        Constans.STORE.ESSENTIAL_STORE_RENT_TYPE
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.STORE.STRINGS_STORE_RENT_KEY,
                        Constans.STORE.INTEGERS_STORE_RENT_TYPE,
                        Constans.STORE.ESSENTIAL_STORE_RENT_TYPE
                    )
                }
            }
            4 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.OFFICE.STRINGS_OFFICE_SELL_KEY,
                        Constans.OFFICE.INTEGERS_OFFICE_TYPE,
                        Constans.OFFICE.ESSENTIAL_OFFICE_RENT_TYPE
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.OFFICE.STRINGS_OFFICE_RENT_KEY,
                        Constans.OFFICE.INTEGERS_OFFICE_RENT_TYPE,
                        Constans.OFFICE.ESSENTIAL_OFFICE_RENT_TYPE
                    )
                }
            }
            5 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.COMMERCIAL_RESIDENCE.STRINGS_RESIDENCE_SELL_KEY,
                        Constans.COMMERCIAL_RESIDENCE.INTEGERS_RESIDENCE_SELL_TYPE,
                        Constans.COMMERCIAL_RESIDENCE.ESSENTIAL_RESIDENCE_SELL_TYPE
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.COMMERCIAL_RESIDENCE.STRINGS_RESIDENCE_RENT_KEY,
                        Constans.COMMERCIAL_RESIDENCE.INTEGERS_RESIDENCE_RENT_TYPE,
                        Constans.COMMERCIAL_RESIDENCE.ESSENTIAL_RESIDENCE_RENT_TYPE
                    )
                }
            }
            // Purpose 13 takes the same Constans.PLANT arrays as purpose 7.
            13 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.PLANT.STRINGS_PLANT_SELL_KEY,
                        Constans.PLANT.INTEGERS_PLANT_SELL_TYPE,
                        Constans.PLANT.ESSENTIAL_PLANT_RENT_TYPE
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.PLANT.STRINGS_PLANT_RENT_KEY,
                        Constans.PLANT.INTEGERS_PLANT_RENT_TYPE,
                        Constans.PLANT.ESSENTIAL_PLANT_RENT_TYPE
                    )
                }
            }
        }
        // Skipped in examine mode, so deal info is not set up from here. It still runs from the
        // trade-options callback.
        if (!isExamineHouse()){
            initDealInfo()
        }
    }


    /**
     * 设置不同用途的基础信息字段数组
     *
     */
    fun setEditBaseInfo(purposes: Int, houseType: Int) {
        // Uses the Constans.EditHouseBaseInfo arrays and, unlike setHousingPurposes, never calls
        // initDealInfo. For purposes 4, 3, 7, 9 and 13, both house types share the key and
        // essential arrays and differ only in the type array. For example, purpose 4 uses OFFICE
        // with OFFICE_TYPE for 2 and OFFICE_RENT_TYPE for 3.
        when (purposes) {
            1 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.RESIDENCE_SELL,
                        Constans.EditHouseBaseInfo.RESIDENCE_SELL_TYPE,
                        Constans.EditHouseBaseInfo.RESIDENCE_ESSENTIAL_SELL
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.RESIDENCE,
                        Constans.EditHouseBaseInfo.RESIDENCE_RENT_TYPE,
                        Constans.EditHouseBaseInfo.RESIDENCE_ESSENTIAL_RENT
                    )
                }
            }

            5 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.RESIDENCE2_SELL,
                        Constans.EditHouseBaseInfo.RESIDENCE_TYPE2_SELL,
                        Constans.EditHouseBaseInfo.RESIDENCE_ESSENTIAL2_SELL
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.RESIDENCE2,
                        Constans.EditHouseBaseInfo.RESIDENCE_RENT_TYPE2,
                        Constans.EditHouseBaseInfo.RESIDENCE_ESSENTIAL2_RENT
                    )
                }
            }

            2 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.VILLA_SELL,
                        Constans.EditHouseBaseInfo.VILLA_TYPE_SELL,
                        Constans.EditHouseBaseInfo.VILLA_ESSENTIAL_SELL
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.VILLA,
                        Constans.EditHouseBaseInfo.VILLA_RENT_TYPE,
                        Constans.EditHouseBaseInfo.VILLA_ESSENTIAL_RENT
                    )
                }
            }
            4 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.OFFICE,
                        Constans.EditHouseBaseInfo.OFFICE_TYPE,
                        Constans.EditHouseBaseInfo.OFFICE_ESSENTIAL
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.OFFICE,
                        Constans.EditHouseBaseInfo.OFFICE_RENT_TYPE,
                        Constans.EditHouseBaseInfo.OFFICE_ESSENTIAL
                    )
                }
            }
            3 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.STORE,
                        Constans.EditHouseBaseInfo.STORE_TYPE,
                        Constans.EditHouseBaseInfo.STORE_ESSENTIAL
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.STORE,
                        Constans.EditHouseBaseInfo.STORE_RENT_TYPE,
                        Constans.EditHouseBaseInfo.STORE_ESSENTIAL
                    )
                }
            }
            7 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.WORKSHOP,
                        Constans.EditHouseBaseInfo.WORKSHOP_TYPE,
                        Constans.EditHouseBaseInfo.WORKSHOP_ESSENTIAL
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.WORKSHOP,
                        Constans.EditHouseBaseInfo.WORKSHOP_RENT_TYPE,
                        Constans.EditHouseBaseInfo.WORKSHOP_ESSENTIAL
                    )
                }
            }
            9 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.GARAGE,
                        Constans.EditHouseBaseInfo.GARAGE_TYPE,
                        Constans.EditHouseBaseInfo.GARAGE_ESSENTIAL
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.GARAGE,
                        Constans.EditHouseBaseInfo.GARAGE_RENT_TYPE,
                        Constans.EditHouseBaseInfo.GARAGE_ESSENTIAL
                    )
                }
            }
            13 -> {
                if (houseType == 2) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.OTHER,
                        Constans.EditHouseBaseInfo.OTHER_TYPE,
                        Constans.EditHouseBaseInfo.OTHERE_ESSENTIAL
                    )
                } else if (houseType == 3) {
                    switchBaseInfo(
                        Constans.EditHouseBaseInfo.OTHER,
                        Constans.EditHouseBaseInfo.OTHER_RENT_TYPE,
                        Constans.EditHouseBaseInfo.OTHERE_ESSENTIAL
                    )
                }
            }
        }
    }

    /**
     * 填入等级，重置同步外网、是否有电梯
     * 审核房源时移除同步外网、是否有电梯
     */
    private fun switchBaseInfo(
        strings: Array<String>,
        integers: Array<Int>,
        ints: Array<Int>?
    ) {
        // setNewData replaces every row, so values held in the previous rows are dropped. The loop
        // then fills in the rows that carry defaults.
        baseAdapter.setNewData(mergeListData(strings, integers, ints))
        // Indexes are gathered during the loop and removed afterwards, since removing inside the
        // loop would shift later rows while i still counts over the full list.
        var removeIndex = arrayListOf<Int>()
        for (i in 0 until baseAdapter.data.size) {
            // The grade row shows propertyDetailBean.gradeName, and the same grade goes to both
            // the request bean and the grade field, so all three agree.
            if (baseAdapter.data[i].keyName == "等级") {
                baseAdapter.data[i].valueName = propertyDetailBean.gradeName
                addHouseRequestBean.grade = propertyDetailBean.grade
                grade = propertyDetailBean.grade
                baseAdapter.notifyItemChanged(i)
            }
            // The sync row is reset to "是" with noShelves 0 on every rebuild, before any
            // examine-mode removal, so the request bean holds 0 even when the row is removed.
            if (baseAdapter.data[i].keyName == "同步外网") {
                baseAdapter.data[i].valueName = "是"
                addHouseRequestBean.noShelves = 0
                baseAdapter.notifyItemChanged(i)
                if (isExamineHouse()) {
                    removeIndex.add(i)
                }
            }
            // Elevator resets to a blank value and code 0 on every rebuild. In examine mode the
            // row is also queued for removal.
            if (baseAdapter.data[i].keyName == "是否有电梯") {
                baseAdapter.data[i].valueName = ""
                addHouseRequestBean.elevator = 0

                baseAdapter.notifyItemChanged(i)
                if (isExamineHouse()) {
                    removeIndex.add(i)
                }
            }
        }
        if (isExamineHouse()) {
            // Removing from the highest index down keeps lower indexes valid. With rows queued at
            // 3 and 7, removing 7 then 3 hits both rows, while removing 3 first would shift the
            // second row to 6.
            removeIndex.reverse()
            for (index in removeIndex) {
                baseAdapter.remove(index)
            }
        }
    }

    /**
     * 省略了必填项
     */
    private fun switchBaseInfo(
        strings: Array<String>,
        integers: Array<Int>
    ) {
        // With null tags, mergeListData does not assign any row's tagType.
        switchBaseInfo(strings, integers, null)
    }

    /**
     * Starts from an empty list, which is returned for purposes not listed and, except for 13, for
     * house types other than 2 and 3; addDealView then hides dealLayout. Purposes 1 and 5 share
     * the residence arrays, and 13 ignores the house type. No tags are passed, so deal rows get no
     * tagType.
     */
    private fun getDealInfoData(purposes: Int, hosuType: Int): List<HouseBaseBean> {
        var dealInfoData: List<HouseBaseBean> = mutableListOf<HouseBaseBean>()
        when (purposes) {
            1,
            5 -> {
                if (hosuType == 2) {
                    dealInfoData = mergeListData(
                            Constans.EditDealInfo.DealInfo_RESIDENCE_SELL,
                            Constans.EditDealInfo.DealInfo_RESIDENCE_SELL_TYPE
                    )
                } else if (hosuType == 3) {
                    dealInfoData = mergeListData(
                            Constans.EditDealInfo.DealInfo_RESIDENCE_RENT,
                            Constans.EditDealInfo.DealInfo_RESIDENCE_RENT_TYPE
                    )
                }
            }
            2 -> {
                if (hosuType == 2) {
                    dealInfoData = mergeListData(
                            Constans.EditDealInfo.DealInfo_VILLA_SELL,
                            Constans.EditDealInfo.DealInfo_VILLA_SELL_TYPE
                    )
                } else if (hosuType == 3) {
                    dealInfoData = mergeListData(
                            Constans.EditDealInfo.DealInfo_VILLA_RENT,
                            Constans.EditDealInfo.DealInfo_VILLA_RENT_TYPE
                    )
                }
            }
            3 -> {
                if (hosuType == 2) {
                    dealInfoData = mergeListData(
                            Constans.EditDealInfo.DealInfo_STORE_SELL,
                            Constans.EditDealInfo.DealInfo_STORE_SELL_TYPE
                    )
                } else if (hosuType == 3) {
                    dealInfoData = mergeListData(
                            Constans.EditDealInfo.DealInfo_STORE_RENT,
                            Constans.EditDealInfo.DealInfo_STORE_RENT_TYPE
                    )
                }
            }
            4 -> {
                if (hosuType == 2) {
                    dealInfoData = mergeListData(
                            Constans.EditDealInfo.DealInfo_OFFICE_SELL,
                            Constans.EditDealInfo.DealInfo_OFFICE_SELL_TYPE
                    )
                } else if (hosuType == 3) {
                    dealInfoData = mergeListData(
                            Constans.EditDealInfo.DealInfo_OFFICE_RENT,
                            Constans.EditDealInfo.DealInfo_OFFICE_RENT_TYPE
                    )
                }
            }
            7 -> {
                if (hosuType == 2) {
                    dealInfoData = mergeListData(
                            Constans.EditDealInfo.DealInfo_WORKSHOP_SELL,
                            Constans.EditDealInfo.DealInfo_WORKSHOP_SELL_TYPE
                    )
                } else if (hosuType == 3) {
                    dealInfoData = mergeListData(
                            Constans.EditDealInfo.DealInfo_WORKSHOP_RENT,
                            Constans.EditDealInfo.DealInfo_WORKSHOP_RENT_TYPE
                    )
                }
            }
            9 -> {
                if (hosuType == 2) {
                    dealInfoData = mergeListData(
                            Constans.EditDealInfo.DealInfo_GARAGE_SELL,
                            Constans.EditDealInfo.DealInfo_GARAGE_SELL_TYPE
                    )
                } else if (hosuType == 3) {
                    dealInfoData = mergeListData(
                            Constans.EditDealInfo.DealInfo_GARAGE_RENT,
                            Constans.EditDealInfo.DealInfo_GARAGE_RENT_TYPE
                    )
                }
            }
            13 -> dealInfoData =
                    mergeListData(
                            Constans.EditDealInfo.DealInfo_OTHER,
                            Constans.EditDealInfo.DealInfo_OTHER_TYPE
                    )
        }
        return dealInfoData
    }

    /**
     * 重组列表
     *
     */

    fun mergeListData(keys: Array<String>, types: Array<Int>): List<HouseBaseBean>  {
        return mergeListData(keys, types,null)
    }


    /**
     * Builds one row per key with an empty value, pairing keys[i] with types[i] and, if given,
     * tag[i]. types and tag must be at least as long as keys, or indexing throws
     * ArrayIndexOutOfBoundsException. Extra entries are ignored, and empty keys give an empty
     * list. Example: keys ["A","B"], types [1,3] and tag [0,1] yield A with modelType 1 and
     * tagType 0, then B with modelType 3 and tagType 1.
     */
    fun mergeListData(
            keys: Array<String>,
            types: Array<Int>,
            tag: Array<Int>?
    ): List<HouseBaseBean> {
        val houseBaseBeens = mutableListOf<HouseBaseBean>()
        for (i in keys.indices) {
            val t = HouseBaseBean()
            t.keyName = keys[i]
            t.valueName = ""
            t.modelType = types[i]
            if (tag != null) {
                t.tagType = tag[i]
            }
            houseBaseBeens.add(t)
        }
        return houseBaseBeens
    }

    /**
     * 是否审核房源
     *
     */
    open fun isExamineHouse(): Boolean {
        // A subclass returning true drops the sync and elevator rows in switchBaseInfo and skips
        // the initDealInfo call in setHousingPurposes.
        return false
    }

    /**
     * Receives row clicks from both adapters. isBaseAdapter is true for baseAdapter and false for
     * dealAdapter, and position is the value the adapter's click listener passed.
     */
    abstract fun ItemClick(position: Int, isBaseAdapter: Boolean)

}
