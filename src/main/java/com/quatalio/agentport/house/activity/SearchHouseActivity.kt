/*
 * Runs a house search screen: text typed in etSearch fetches matching buildings into a checkable
 * suggestion list, and tvSearch sends either the checked building codes or the raw text to a sale
 * fragment and a rent fragment in a pager, then refreshes the one for the current trade.
 * showContent keeps exactly one of five content views visible. When a search resolves to a single
 * building, its ridgepole and unit data are loaded into buildingList, which the etBuilding and
 * etUnit fields filter so a pick can narrow both fragments' search. Chosen buildings are kept as a
 * newest-first JSON history in SPUtils. The fragments are lateinit and are created in
 * bindViewPage, so any path that calls them must run after that.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseOptionBeanListResultBean
import com.quatalio.agentport.house.adapter.BuildHistoryAdapter
import com.quatalio.agentport.house.adapter.BuildSearchMultipleAdapter
import com.quatalio.agentport.house.adapter.BuildingUnitAdapter
import com.quatalio.agentport.house.adapter.SearchUnitAdapter
import com.quatalio.agentport.house.fragment.HouseRentFragment
import com.quatalio.agentport.house.fragment.HouseSaleFragment
import com.quatalio.agentport.house.fragment.newHouseRentFragmentInstance
import com.quatalio.agentport.house.fragment.newHouseSaleFragmentInstance
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.network.sproperty.requestbean.PropertyListRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyListOptionsResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.afterTextChanged
import com.quatalio.agentport.utils.onPageSelected
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.agentport.view.xtab.XTabLayout
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.EasyHttp
import kotlinx.android.synthetic.main.activity_search_house.*
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

class SearchHouseActivity : BaseAndActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_search_house
    }

    private lateinit var houseSaleFragment: HouseSaleFragment
    private lateinit var houseRentFragment: HouseRentFragment
    /**
     * Filter options read from the SPUtils cache under "PropertyListOptions", or else requested.
     * It may still be null when the fragments are built, so showContent later hands them this
     * value or an empty Data.
     */
    private var optionsData: PropertyListOptionsResultBean.Data? = null

    /**
     * The five views that showContent toggles; every view it is asked to show must be in this
     * list, or all five end up hidden.
     */
    private var contentList: MutableList<View> = mutableListOf()
    /**
     * Buildings behind the last search; the building and unit fields only narrow results when this
     * holds exactly one entry.
     */
    var selectBuildingNameList = mutableListOf<BaseOptionBean>()
    private val buildSearchAdapter = BuildSearchMultipleAdapter()
    private var dongAdapter = BuildingUnitAdapter()
    var unitAdapter = SearchUnitAdapter()
    private val historyAdapter = BuildHistoryAdapter()
    /**
     * 0 means no ridgepole or unit was picked from the lists; updateHouseList then sends the typed
     * field text as a keyword instead of a code.
     */
    var ridgepoleCode = 0
    var unitCode = 0
    /**
     * Ridgepoles of the single selected building, filled by httpGetRidgepoleAndUnitByBuildingCode;
     * unitList holds the units of the ridgepole picked in rvBuildingUnit.
     */
    var buildingList: MutableList<RidgepoleAndUnitResultBean.Data> = mutableListOf()
    var unitList: MutableList<RidgepoleAndUnitResultBean.Data.Unit> = mutableListOf()

    /**
     * 2 for the sale tab and 3 for the rent tab; it picks which fragment refreshList reloads and
     * is sent as Trade in the suggestion request.
     */
    var trade = 2

    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()
        optionsData = GsonUtils.toBean(SPUtils.getInstance().getString("PropertyListOptions"), PropertyListOptionsResultBean.Data::class.java)
        // The fetched value only updates this field; fragments built before the reply arrives get
        // it through showContent's delayed setData.
        if (null == optionsData) GetPropertyListPresenter().httpGetPropertyListOptions {
            if (it != null) optionsData = it
        }

        contentList.add(rvHistorySearch)
        contentList.add(searchViewPager)
        contentList.add(rvSearchList)
        contentList.add(rvBuildingUnit)
        contentList.add(rvUnit)

        bindHistoryList()
        bindBuildingUnitList()
        bindUnitList()
        bindViewPage()
        bindSearchList()
        showContent(rvHistorySearch)

        ivHouseSearchBack.setOnClickListener { onBackPressed() }
        ivClose.setOnClickListener { etSearch.setText("") }

        // Checked suggestions win over typed text. For example, with rows valued "12" and "15"
        // checked, buildingCode becomes "12,15", both are saved to history and the building panel
        // shows; with none checked, a keyword search runs and isKeyWord true hides that panel.
        tvSearch.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            clearBuildingAndUnit()
            var list = mutableListOf<BaseOptionBean>()
            for (bean: BaseOptionBean in buildSearchAdapter.data) {
                if (bean.flag) list.add(bean)
            }
            if (list.size > 0) {
                val builder = StringBuilder()
                for ((dex, bean) in list.withIndex()) {
                    builder.append(bean.value)
                    if (dex < list.size - 1) builder.append(",")
                    saveHouseToHistory(bean)
                }
                showContent(searchViewPager, false)
                updateHouseList(buildingCode = builder.toString(), buildingNameList = list)
            } else {
                showContent(searchViewPager, true)
                updateHouseList(etSearch.text.toString())
            }
        }

        // Returning false lets the EditText still take the touch for focus and cursor placement.
        etSearch.setOnTouchListener { _, _ ->
            if (etSearch.text.isEmpty()) {
                showContent(rvHistorySearch)
            } else {
                showContent(rvSearchList)
            }
            false
        }

        // Each non-empty change sends a request; replies for text that has since changed are
        // dropped in the callback.
        etSearch.afterTextChanged { editable ->
            if (editable != null && editable.isNotEmpty()) {
                ivClose.visibility = View.VISIBLE
                showContent(rvSearchList)
                httpGetBuildingOrPropertyList(editable.toString())
            } else {
                ivClose.visibility = View.GONE
                showContent(rvHistorySearch)
            }
        }

        etBuilding.setOnTouchListener { _, _ ->
            showContent(rvBuildingUnit)
            // The list is re-filtered by the current text only when one building is selected;
            // otherwise dongAdapter keeps its old data.
            if (selectBuildingNameList.size == 1) {
                val list = mutableListOf<RidgepoleAndUnitResultBean.Data>()
                for (data: RidgepoleAndUnitResultBean.Data in buildingList) {
                    if (data.ridgepoleName.contains(etBuilding.text)) {
                        list.add(data)
                    }
                }
                dongAdapter.setNewData(list)
            }
            false
        }
        // Any change clears etUnit and unitList, because units belong to the ridgepole being
        // replaced; clearing the text also resets ridgepoleCode so typed text is used again.
        etBuilding.afterTextChanged { editable ->
            val keyWord = "$editable"
            if (keyWord.isEmpty()) ridgepoleCode = 0
            dongAdapter.setKeyWord(keyWord)
            val list = mutableListOf<RidgepoleAndUnitResultBean.Data>()
            for (data: RidgepoleAndUnitResultBean.Data in buildingList) {
                if (data.ridgepoleName.contains(keyWord)) {
                    list.add(data)
                }
            }
            dongAdapter.setNewData(list)
            etUnit.setText("")
            unitList = mutableListOf()
        }

        // On touch, the full unitList is shown, not a list filtered by etUnit's current text.
        etUnit.setOnTouchListener { _, _ ->
            showContent(rvUnit)
            unitAdapter.setNewData(unitList)
            false
        }
        etUnit.afterTextChanged { editable ->
            val keyWord = "$editable"
            if (keyWord.isEmpty()) unitCode = 0
            unitAdapter.setKeyWord(keyWord)
            val list = mutableListOf<RidgepoleAndUnitResultBean.Data.Unit>()
            for (data: RidgepoleAndUnitResultBean.Data.Unit in unitList) {
                if (data.ridgepoleUnitName.contains(keyWord)) {
                    list.add(data)
                }
            }
            unitAdapter.setNewData(list)
        }

        searchViewPager.onPageSelected {
            // Page swipes reload only while the result pager is on screen.
            if (searchViewPager.visibility == View.VISIBLE) refreshList()
        }
    }

    //内容显示控制
    private fun showContent(view: View, isKeyWord: Boolean = false) {
        for (v: View in contentList) {
            v.visibility = if (v == view) View.VISIBLE else View.GONE
        }

        // The pager and the building and unit lists keep the buildingSearch panel unless isKeyWord
        // is set, so rvBuildingUnit and rvUnit, which use the default false, always show it. After
        // 300 ms both fragments receive the current options.
        when (view) {
            searchViewPager, rvBuildingUnit, rvUnit -> {
                if (isKeyWord) {
                    buildingSearch.visibility = View.GONE
                } else {
                    buildingSearch.visibility = View.VISIBLE
                }
                Handler().postDelayed({
                    houseSaleFragment.setData(optionsData ?: PropertyListOptionsResultBean.Data())
                    houseRentFragment.setData(optionsData ?: PropertyListOptionsResultBean.Data())
                }, 300)
            }
            else -> buildingSearch.visibility = View.GONE
        }
    }

    //历史列表
    private fun bindHistoryList() {
        rvHistorySearch.layoutManager = LinearLayoutManager(this)
        val headView = LayoutInflater.from(this).inflate(R.layout.item_history_search_tittle, null)
        // The header holds llEmpty, which clears both the list and the stored history key.
        historyAdapter.addHeaderView(headView)
        rvHistorySearch.adapter = historyAdapter
        historyAdapter.emptyView = EmptyViewUtils.getNoDataView(mContext as Activity, "暂无历史搜索")
        historyAdapter.setNewData(getHistoryList())
        // Re-running a history entry passes it as a one-item list, so selectBuildingNameList
        // becomes that building and the building and unit fields are enabled.
        historyAdapter.setOnItemClickListener { _, _, position ->
            val bean = historyAdapter.data[position]
            saveHouseToHistory(bean)
            clearBuildingAndUnit()
            showHouseList(etSearch, bean.text, bean.value, mutableListOf(bean))
        }
        headView.findViewById<LinearLayout>(R.id.llEmpty).setOnClickListener {
            historyAdapter.setNewData(null)
            SPUtils.getInstance().remove("SearchBuildingHistoryList")
        }
    }

    //楼栋单元列表
    private fun bindBuildingUnitList() {
        rvBuildingUnit.layoutManager = LinearLayoutManager(this)
        rvBuildingUnit.adapter = dongAdapter
        dongAdapter.emptyView = EmptyViewUtils.getNoDataView(mContext as Activity, "暂无数据")
        dongAdapter.setOnItemClickListener { _, _, position ->
            val bean = dongAdapter.data[position] as RidgepoleAndUnitResultBean.Data
            ridgepoleCode = bean.ridgepoleCode
            showHouseList(etBuilding, bean.ridgepoleName, bean.ridgepoleCode.toString())
            // Assigned after showHouseList because its setText fires etBuilding's
            // afterTextChanged, which empties unitList; set any earlier, the units would be lost.
            unitList = bean.unit as MutableList<RidgepoleAndUnitResultBean.Data.Unit>
        }
    }

    //单元列表
    private fun bindUnitList() {
        rvUnit.layoutManager = LinearLayoutManager(this)
        rvUnit.adapter = unitAdapter
        unitAdapter.emptyView = EmptyViewUtils.getNoDataView(mContext as Activity, "暂无数据")
        unitAdapter.setOnItemClickListener { _, _, position ->
            val bean = unitAdapter.data[position] as RidgepoleAndUnitResultBean.Data.Unit
            unitCode = bean.ridgepoleUnitCode
            showHouseList(etUnit, bean.ridgepoleUnitName, unitCode.toString())
        }
    }

    //搜索列表
    private fun bindSearchList() {
        rvSearchList.layoutManager = LinearLayoutManager(this)
        rvSearchList.adapter = buildSearchAdapter
        buildSearchAdapter.emptyView = EmptyViewUtils.getNoDataView(mContext as Activity, "暂无数据")
        // The empty view is turned off for suggestions, so an empty reply shows a blank list
        // instead of the placeholder.
        buildSearchAdapter.isUseEmpty(false)
        // A tap toggles flag, the checked state that tvSearch and clearSearchParams read, and
        // redraws only that row.
        buildSearchAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = buildSearchAdapter.data[position]
            bean.flag = !bean.flag
            buildSearchAdapter.data[position] = bean
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Which field is passed decides the action. A building or unit pick only changes the search
     * when one building is selected; otherwise only the text is set.
     */
    private fun showHouseList(editText: EditText, keyWords: String, code: String = "0", buildingNameList: MutableList<BaseOptionBean> = mutableListOf()) {
        editText.setText(keyWords)
        editText.setSelection(editText.text.length)
        // This must follow setText: for etSearch, setText fires afterTextChanged, which switches
        // to rvSearchList, and this call brings the pager back.
        showContent(searchViewPager)
        if (editText == etSearch) {
            updateHouseList(buildingCode = code, buildingNameList = buildingNameList)
        } else if (editText == etBuilding) {
            if (selectBuildingNameList.size == 1) dongToUpdateHouseList(selectBuildingNameList[0].value, code)
        } else if (editText == etUnit) {
            // code came from unitCode as a string and is turned back into an Int; ridgepoleCode is
            // the field set by the earlier building pick.
            if (selectBuildingNameList.size == 1) unitToUpdateHouseList(selectBuildingNameList[0].value, ridgepoleCode, code.toIntNum())
        }
    }

    private fun updateHouseList(keyWords: String = "", buildingCode: String = "0", buildingNameList: MutableList<BaseOptionBean> = mutableListOf()) {
        // With no keyword, codes are sent. A ridgepole or unit with code 0 falls back to its typed
        // text. For example, ridgepoleCode 0, etBuilding "3" and unitCode 5 give ridgepole "3" and
        // unitID "".
        if (keyWords.isEmpty()) {
            houseSaleFragment.setSearchValue(BuildingCode = buildingCode, RidgepoleCode = ridgepoleCode.toString(), RidgepoleUnitCode = unitCode.toString())
            houseRentFragment.setSearchValue(BuildingCode = buildingCode, RidgepoleCode = ridgepoleCode.toString(), RidgepoleUnitCode = unitCode.toString())

            //楼栋、单元未选中时按输入文字搜索
            val ridgepole = if (ridgepoleCode == 0) {
                if (etBuilding.text.isNotEmpty()) etBuilding.text.toString() else ""
            } else {
                ""
            }

            val unitID = if (unitCode == 0) {
                if (etUnit.text.isNotEmpty()) etUnit.text.toString() else ""
            } else {
                ""
            }

            houseSaleFragment.setRidgepoleKeyword(ridgepole, unitID)
            houseRentFragment.setRidgepoleKeyword(ridgepole, unitID)

            houseSaleFragment.houseNum = etHouseNum.text.toString()
            houseRentFragment.houseNum = etHouseNum.text.toString()
        } else {
            houseSaleFragment.setSearchValue(keyWords)
            houseRentFragment.setSearchValue(keyWords)
        }

        // An empty list, as in a keyword search, keeps the previous selection.
        if (buildingNameList.size > 0) {
            selectBuildingNameList = buildingNameList
        }
        // One building enables the fields and loads its ridgepoles. Several buildings clear and
        // lock the fields, since ridgepole and unit codes belong to one building; the setText("")
        // calls also reset both codes through the text listeners.
        if (buildingNameList.size == 1) {
            etBuilding.isEnabled = true
            etUnit.isEnabled = true
            etBuilding.setBackgroundResource(R.drawable.search_white_bg)
            etUnit.setBackgroundResource(R.drawable.search_white_bg)
            httpGetRidgepoleAndUnitByBuildingCode(selectBuildingNameList[0].value)
        } else if (buildingNameList.size > 1) {
            etBuilding.setText("")
            etUnit.setText("")
            etBuilding.isEnabled = false
            etUnit.isEnabled = false
            etBuilding.setBackgroundResource(R.drawable.search_gray_bg)
            etUnit.setBackgroundResource(R.drawable.search_gray_bg)
        }
        refreshList()
    }

    /**
     * Sends the building and ridgepole codes only; unlike unitToUpdateHouseList, it passes no unit
     * code.
     */
    private fun dongToUpdateHouseList(buildingCode: String = "0", ridgepoleCode: String = "0") {
        houseSaleFragment.setSearchValue(BuildingCode = buildingCode, RidgepoleCode = ridgepoleCode)
        houseRentFragment.setSearchValue(BuildingCode = buildingCode, RidgepoleCode = ridgepoleCode)
        refreshList()
    }

    private fun unitToUpdateHouseList(buildingCode: String = "0", ridgepoleCode: Int = 0, unitCode: Int = 0) {
        houseSaleFragment.setSearchValue(BuildingCode = buildingCode, RidgepoleCode = ridgepoleCode.toString(), RidgepoleUnitCode = unitCode.toString())
        houseRentFragment.setSearchValue(BuildingCode = buildingCode, RidgepoleCode = ridgepoleCode.toString(), RidgepoleUnitCode = unitCode.toString())
        refreshList()
    }

    private fun refreshList() {
        // Reloads only the fragment matching trade after 300 ms; the other fragment already holds
        // its parameters and reloads when its page is selected.
        Handler().postDelayed({
            if (trade == 2) houseSaleFragment.parentFragmentUI.onRefresh() else houseRentFragment.parentFragmentUI.onRefresh()
        }, 300)
    }

    /**
     * Drops one building from the selection and resends the rest as a comma list; for example,
     * "12","15","20" minus "15" gives "12,20", and an empty selection gives "". It unchecks
     * matching suggestion rows but does not call refreshList.
     */
    fun clearSearchParams(baseOptionBean: BaseOptionBean) {
        selectBuildingNameList.remove(baseOptionBean)
        val builder = StringBuilder()
        for ((dex, bean) in selectBuildingNameList.withIndex()) {
            builder.append(bean.value)
            if (dex < selectBuildingNameList.size - 1) builder.append(",")
        }
        val buildingCode = builder.toString()
        houseSaleFragment.setSearchValue(BuildingCode = buildingCode)
        houseRentFragment.setSearchValue(BuildingCode = buildingCode)

        for ((dex, bean) in buildSearchAdapter.data.withIndex()) {
            if (baseOptionBean == bean) {
                bean.flag = false
                buildSearchAdapter.notifyItemChanged(dex)
            }
        }
    }

    private fun clearBuildingAndUnit() {
        // Clears only when the search starts from the history or suggestion list, which is a new
        // building search; from the result pager, the building and unit filters are kept. Clearing
        // resets both codes through the text listeners.
        if (rvHistorySearch.visibility == View.VISIBLE || rvSearchList.visibility == View.VISIBLE) {
            etBuilding.text.clear()
            etUnit.text.clear()
        }
    }

    //-------------------------------------------功能模块-------------------------------------------------------------------------------------------------------
    //初始化数据
    private fun bindViewPage() {
        val current = this@SearchHouseActivity.intent.getIntExtra("currentItem", 0)
        // The "currentItem" extra 0 opens the sale tab with trade 2; any other value gives rent,
        // trade 3.
        trade = if (current == 0) 2 else 3

        //二手房
        houseSaleFragment = newHouseSaleFragmentInstance(optionsData)

        //出租房
        houseRentFragment = newHouseRentFragmentInstance(optionsData)

        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(houseSaleFragment)
        fragmentList.add(houseRentFragment)

        val tittleList = mutableListOf<String>()
        tittleList.add("二手房")
        tittleList.add("出租房")

        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragmentList, tittleList)
        searchViewPager.adapter = adapter
        searchViewPager.currentItem = current

        xSearchTabLayout.setupWithViewPager(searchViewPager)
        xSearchTabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Trade is mapped from the tab title, so this text must stay equal to the first
                // entry of tittleList.
                trade = if (tab?.text == "二手房") 2 else 3
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {}

            override fun onTabUnselected(tab: XTabLayout.Tab?) {}
        })
    }

    private fun saveHouseToHistory(data: BaseOptionBean) {
        // Moves the entry to the front, deduplicating by equals; for example, saving B into [A, B,
        // C] gives [B, A, C]. The list is not capped here.
        val houseList = getHistoryList()
        if (houseList != null && houseList.contains(data)) houseList.remove(data)
        houseList?.add(0, data)
        historyAdapter.setNewData(houseList)
        SPUtils.getInstance().put("SearchBuildingHistoryList", GsonUtils.toJson(houseList))
    }

    private fun getHistoryList(): MutableList<BaseOptionBean>? {
        return GsonUtils.parseJsonArrayWithGson(SPUtils.getInstance().getString("SearchBuildingHistoryList"), Array<BaseOptionBean>::class.java)
    }

    //-------------------------------------------网络请求-------------------------------------------------------------------------------------------------------

    private fun httpGetBuildingOrPropertyList(keyword: String) {
        val eaHttp = GetPropertyListPresenter()
        // The typed text is sent as BuildingCode; see buildHouseRequestBean.
        eaHttp.httpGetBuildingOrPropertyList(buildHouseRequestBean(keyword).toHttpParams()) reply@{
            // A reply for text that is no longer in the field is ignored.
            if (keyword != etSearch.text.toString()) return@reply
            val resultBean = GsonUtils.toBean(it, BaseOptionBeanListResultBean::class.java)
            buildSearchAdapter.setKeyWord(keyword)
            buildSearchAdapter.setNewData(resultBean?.data)

            //之前搜索中点击的状态匹配
            if (selectBuildingNameList.size > 0) {
                val pos = buildSearchAdapter.data.indexOfFirst { it.value == selectBuildingNameList[0].value }
                if (pos >= 0) buildSearchAdapter.data[pos].flag = true
            }
        }
    }

    /**
     * 楼栋
     */
    private fun httpGetRidgepoleAndUnitByBuildingCode(buildingCode: String) {
        // The previous request is cancelled so a reply for an earlier building cannot overwrite
        // buildingList. The result is not pushed to dongAdapter; it shows on the next touch or
        // edit of etBuilding.
        EasyHttp.cancelSubscription(baseDisposableTwo)
        baseDisposableTwo = HttpSComm.httpGetRidgepoleAndUnitByBuildingCode(object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            override fun onSuccessTwo(result: String) {
                val resultBean = GsonUtils.toBean(result, RidgepoleAndUnitResultBean::class.java)
                buildingList = resultBean.data as MutableList<RidgepoleAndUnitResultBean.Data>
            }
        }, buildingCode)
    }

    /**
     * Asks for the first page of 20. Only Trade and BuildingCode vary; every other filter holds
     * its neutral value.
     */
    private fun buildHouseRequestBean(keyword: String): PropertyListRequestBean {
        return PropertyListRequestBean(EntranceType = PropertyListRequestBean.Type.HouseList.type,
                Trade = trade.toString(),
                EmpCode = "",
                Price = "",
                Decorate = "0",
                BuildingCode = keyword,
                RidgepoleCode = "0",
                RidgepoleUnitCode = "0",
                Keyword = "",
                MinFloor = "0",
                MaxFloor = "0",
                MJ = "",
                SortMethod = 1,
                PageIndex = 1,
                PageSize = 20,
                // 以下为新接口的其余筛选项，均取"不限"值
                AreaID = "", ShangQuanID = "", Floor = "", HouseNumCode = "0", HouseNum = "", CountF = "0", CountT = "0", CountW = "0",
                MinPrice = "", MaxPrice = "", QuickSearch = "0", MySearch = "0", OnlyImage = "0", OnlyPrivilege = "0", Grade = "",
                MinMJ = "0", MaxMJ = "0", Orientation = "", DateType = "0", DateStart = "", DateEnd = "", LastDateType = "0",
                LastDateStart = "", LastDateEnd = "", TimeOutType = "0", TimeOutDays = "0", EntrustTypeOld = "", Purpose = "",
                Status = "", Private = "", CheckTimes = "", BeltWatchTimes = "", IsLock = "", RetainedState = "0", TransLabel = "0",
                RunLabel = "0", FeatureLabel = "0", TelStr = "", WHDepartCode = "0", WHEmpCode = "0", SortType = "0", SortRule = "0"
        )
    }
}

/**
 * Must equal the extra name that bindViewPage reads.
 */
const val CurrentItem = "currentItem"

/**
 * Started from the top activity; currentItem 0 opens the sale tab and any other value opens the
 * rent tab.
 */
fun startSearchHouseActivity(currentItem: Int) {
    val intent = Intent(ActivityUtils.getTopActivity(), SearchHouseActivity::class.java)
    intent.putExtra(CurrentItem,currentItem)

    ActivityUtils.startActivity(intent)
}

/**
 * These equal the SPUtils keys the activity uses as literals, so the two must be changed together.
 */
const val PropertyListOptions = "PropertyListOptions"
const val SearchBuildingHistoryList = "SearchBuildingHistoryList"
