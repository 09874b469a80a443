/*
 * Runs a house search screen in one of the five SearchType modes, chosen by the HouseSearchType
 * extra and returned to the caller through setResult. Each edit of the keyword calls
 * httpGetBuilding. In AddHouse mode that fills houseSearchBuildAdapter; otherwise it fills
 * houseSearchBuildAndHouseAdapter. Picking a build loads its ridgepoles, and picking a ridgepole
 * shows its units, with every level recorded in the nested selectBean. In AddHouse and HouseSearch
 * modes, searchAction packs the chosen levels or the raw keyword into the result Intent. In
 * AddAboutSee and AddBeltSee modes it pages properties into houseListAdapter instead, where picked
 * rows collect in listSelect, shown as a header block, until qmuiButton returns them as JSON.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseOptionBeanListResultBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.customer.adapter.CustomerAboutHouseAdapter
import com.quatalio.agentport.house.adapter.HouseSearchBuildAdapter
import com.quatalio.agentport.house.adapter.HouseSearchBuildAndHouseAdapter
import com.quatalio.agentport.house.adapter.HouseSearchRecordAdapter
import com.quatalio.agentport.house.adapter.HouseSearchRidgepoleAdapter
import com.quatalio.agentport.house.adapter.HouseSearchRidgepoleUnitAdapter
import com.quatalio.agentport.house.bean.HouseRecordBean
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.network.spersonnel.resultbean.BuildByNameResultBean
import com.quatalio.agentport.network.sproperty.requestbean.PropertyListRequestBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.RegularUtil
import com.quatalio.agentport.utils.SoftHideKeyBoardUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.utils.GsonUtils
import com.quatalio.baselibrary.utils.ViewHelper
import com.zhouyou.http.EasyHttp
import kotlinx.android.synthetic.main.activity_main_search.*
import java.io.Serializable
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * @Description:通用房源检索界面,主要用于模糊检索房源信息
 */
class HouseSearchActivity : BaseAndActivity() {

    private val houseSearchBuildAdapter: HouseSearchBuildAdapter = HouseSearchBuildAdapter()																//楼盘adapter
    private val houseSearchBuildAndHouseAdapter: HouseSearchBuildAndHouseAdapter = HouseSearchBuildAndHouseAdapter()						//楼盘和房源列表adapter
    private val houseSearchRidgepoleAdapter: HouseSearchRidgepoleAdapter = HouseSearchRidgepoleAdapter()													//楼栋adapter
    private val houseSearchRidgepoleUnitAdapter: HouseSearchRidgepoleUnitAdapter = HouseSearchRidgepoleUnitAdapter()										//单元adapter
    private val houseListAdapter: CustomerAboutHouseAdapter = CustomerAboutHouseAdapter()																	//个人信息居间/带看列表adapter
    private val houseSearchRecordAdapter: HouseSearchRecordAdapter = HouseSearchRecordAdapter()															//历史搜索记录adapter
    private var trade: Int = 2																																		//2:出售，3:出租,全局变量标识当前状态
    /**
     * Compared only against SearchType.type values 0 to 4, so the default of -1 matches no branch:
     * no hint is set and searchAction does nothing after the empty-keyword check.
     */
    private var type: Int = -1                                                                                                         			 	//通过跳转时intent传递进来的状态判断当前是居间/带看状态还是房源检索页面
    /**
     * Property codes the caller has already chosen, parsed from the HouseSearchReadyHouse JSON;
     * used only by the duplicate and capacity checks in judgeSameCodeAndSize and the qmuiButton
     * listener.
     */
    private var listHouse: MutableList<Int> = ArrayList()                                                                                                               //已选房源  已选房源集合
    /**
     * Holds the rows picked in the property list; its size drives the header count and the
     * qmuiButton label, and its contents are the activity result in the list modes.
     */
    private val listSelect: MutableList<AboutBeltListHouseResultBean> = ArrayList()                                                        		//选取的房源集合
    private val listSelectHeadAndFoot: MutableList<AboutBeltListHouseResultBean> = java.util.ArrayList()                                                //头尾接口数据集合
    /**
     * Either "0" or ConfigConsts.HouseCode.SharePull.code, switched by the share tabs and sent by
     * both request builders.
     */
    private var isShare: String = "0"																																//是否显示公共池房源,搜索时使用
    //楼盘-楼栋-单元三级选中数据
    private var selectBean: BaseOptionBean = let {
        // The innermost unit-level bean is built first and then wrapped twice, so
        // selectBean.subParam[0] (ridgepole level) and subParam[0].subParam[0] (unit level) always
        // exist; the click handlers and reset methods index [0] without checks and rely on this.
        var bean: BaseOptionBean = BaseOptionBean(ArrayList<BaseOptionBean>(), "", "", false)
        bean = BaseOptionBean(listOf(bean).toMutableList(), "", "", false)
        bean = BaseOptionBean(listOf(bean).toMutableList(), "", "", false)
        bean
    }
    /**
     * One-based page of the property list; set to 1 on refresh and incremented in setData after
     * every non-null response, including empty pages.
     */
    private var PageIndex: Int = 1
    /**
     * Upper bound on distinct codes across listHouse and listSelect; with the default 0 every pick
     * is refused, because judgeSameCodeAndSize tests 0 + 1 > 0.
     */
    private var maxSize: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_main_search
    }

    /**
     * The extras are read before initView because initView chooses the adapter for
     * recyclerViewHouse from type, and initData runs last so hints and tabs reflect the mode
     * already set.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        trade = intent.getIntExtra("HouseSearchHouseType", 2)
        type = intent.getIntExtra("HouseSearchType", -1)
        maxSize = intent.getIntExtra("HouseSearchMaxSize", 0)
        setTopLineGone(false)
        editSearch.requestFocus()
        setTitleGone()
        initView()
        initAdapter()
        initListener()
        initData()
    }

    /**
     * Loads the caller's codes and the stored history, then sets up the top tabs and the hint for
     * the current mode; the two tab blocks need different type values, so at most one set of tab
     * listeners is registered.
     */
    fun initData() {
        val listString: String? = intent.getStringExtra("HouseSearchReadyHouse")
        val list: MutableList<Int> = GsonUtils.parseJsonArrayWithGson(listString, Array<Int>::class.java)
        listHouse.addAll(list)
        val searchHistory: String = SPUtils.getInstance().getString(AndUtils.getHouseSearchHistory())
        if (!StringUtils.isEmpty(searchHistory)) {
            val recordList: MutableList<HouseRecordBean> = GsonUtils.parseJsonArrayWithGson(searchHistory, Array<HouseRecordBean>::class.java)
            houseSearchRecordAdapter.setNewData(recordList)
        }
        // In HouseSearch mode the tabs only flip trade between 2 and 3; nothing is reloaded, and
        // the new value applies to the next request and to ResultTrade.
        if (type == SearchType.HouseSearch.type) {
            if (trade == 2) {
                textSecond.setTextColor(resources.getColor(R.color.color_font_three))
                textRent.setTextColor(resources.getColor(R.color.color_font_nine))
                viewSecond.visibility = View.VISIBLE
                viewRent.visibility = View.INVISIBLE
            } else {
                textSecond.setTextColor(resources.getColor(R.color.color_font_nine))
                textRent.setTextColor(resources.getColor(R.color.color_font_three))
                viewSecond.visibility = View.INVISIBLE
                viewRent.visibility = View.VISIBLE
            }
            layoutHouseTop.visibility = View.VISIBLE
            layoutSecondHouse.addClickListener {
                textSecond.setTextColor(resources.getColor(R.color.color_font_three))
                textRent.setTextColor(resources.getColor(R.color.color_font_nine))
                viewSecond.visibility = View.VISIBLE
                viewRent.visibility = View.INVISIBLE
                trade = 2
            }
            layoutRentHouse.addClickListener {
                textSecond.setTextColor(resources.getColor(R.color.color_font_nine))
                textRent.setTextColor(resources.getColor(R.color.color_font_three))
                viewSecond.visibility = View.INVISIBLE
                viewRent.visibility = View.VISIBLE
                trade = 3
            }
        }
        // In the list modes with the share permission, the same two tabs become the current trade
        // label versus the shared pool; they toggle isShare and search again through
        // doSearchAboutAndBelt.
        if ((type == SearchType.AddAboutSee.type || type == SearchType.AddBeltSee.type) && PermissionConsts.isFlag("fy-pro-kc-share")) {
            layoutHouseTop.visibility = View.VISIBLE
            if (trade == 2) {
                textSecond.text = "出售"
            } else {
                textSecond.text = "出租"
            }
            textRent.text = "共享池"
            layoutSecondHouse.addClickListener {
                // Tapping the tab that is already active returns early, so the same search is not
                // repeated.
                if(viewSecond.visibility == View.VISIBLE)return@addClickListener
                textSecond.setTextColor(resources.getColor(R.color.color_font_three))
                textRent.setTextColor(resources.getColor(R.color.color_font_nine))
                viewSecond.visibility = View.VISIBLE
                viewRent.visibility = View.INVISIBLE
                isShare = "0"
                doSearchAboutAndBelt()
            }
            layoutRentHouse.addClickListener {
                if(viewRent.visibility == View.VISIBLE)return@addClickListener
                textSecond.setTextColor(resources.getColor(R.color.color_font_nine))
                textRent.setTextColor(resources.getColor(R.color.color_font_three))
                viewSecond.visibility = View.INVISIBLE
                viewRent.visibility = View.VISIBLE
                isShare = ConfigConsts.HouseCode.SharePull.code
                doSearchAboutAndBelt()
            }
        }
        // HouseSearchIM matches no branch here and keeps whatever hint the layout defines.
        when (type) {
            SearchType.AddHouse.type -> {
                editSearch.hint = "输入楼盘名称以查找"
            }
            SearchType.HouseSearch.type -> {
                if (PermissionConsts.isFlag("fy-pro-query-tel")) {
                    editSearch.hint = "输入楼盘名称/街道号/房源编号/业主手机号"
                } else {
                    editSearch.hint = "输入楼盘名称/街道号/房源编号"
                }
            }
            SearchType.AddAboutSee.type, SearchType.AddBeltSee.type -> {
                if (PermissionConsts.isFlag("fy-pro-query-tel")) {
                    editSearch.hint = "输入楼盘名称/街道号/房源编号/业主手机号"
                } else {
                    editSearch.hint = "输入楼盘名称/街道号/房源编号"
                }
            }
        }
    }

    /**
     * Every list gets a vertical LinearLayoutManager; recyclerViewHouse is bound to the build-only
     * adapter in AddHouse mode and to the build-and-house adapter in all other modes, matching the
     * routing in httpGetBuilding.
     */
    fun initView() {
        recyclerViewRecords.setHasFixedSize(true)
        recyclerViewHouse.setHasFixedSize(true)
        recyclerViewBuild.setHasFixedSize(true)
        recyclerViewUnit.setHasFixedSize(true)
        recyclerViewRecords.layoutManager = LinearLayoutManager(this)
        recyclerViewHouse.layoutManager = LinearLayoutManager(this)
        recyclerViewBuild.layoutManager = LinearLayoutManager(this)
        recyclerViewUnit.layoutManager = LinearLayoutManager(this)
        recyclerViewHouseList.setHasFixedSize(true)
        recyclerViewHouseList.layoutManager = LinearLayoutManager(this)
        recyclerViewHouseList.adapter = houseListAdapter
        if (type == SearchType.AddHouse.type) {
            recyclerViewHouse.adapter = houseSearchBuildAdapter
        } else {
            recyclerViewHouse.adapter = houseSearchBuildAndHouseAdapter
        }
        recyclerViewBuild.adapter = houseSearchRidgepoleAdapter
        recyclerViewUnit.adapter = houseSearchRidgepoleUnitAdapter
        // Enables the selection rows that the content-click handler in initAdapter toggles.
        houseListAdapter.canSelect = true
        recyclerViewRecords.adapter = houseSearchRecordAdapter
        houseSearchRecordAdapter.emptyView = EmptyViewUtils.getNoDataView(mContext as Activity?, "暂无历史记录")
    }

    /**
     * Wires the cascading build, ridgepole and unit lists, and the row actions of the property
     * list.
     */
    fun initAdapter() {
        // Only fills the edit text; the text watcher in initListener then runs the building lookup
        // for the restored keyword.
        houseSearchRecordAdapter.setOnItemClickListener { adapter, view, position ->
            editSearch.setText((houseSearchRecordAdapter.data[position] as HouseRecordBean).text)
            editSearch.setSelection(editSearch.text.toString().length)
        }
        houseSearchBuildAdapter.setOnItemClickListener { adapter, view, position ->
            SoftHideKeyBoardUtils.closeAllKeybord(mContext as Activity?)
            // Re-tapping the selected build is ignored, so its ridgepole request is not sent
            // again.
            if (houseSearchBuildAdapter.position == position) return@setOnItemClickListener
            houseSearchBuildAdapter.position = position
            houseSearchBuildAdapter.notifyDataSetChanged()
            selectBean.text = (houseSearchBuildAdapter.data[position] as BuildByNameResultBean.Data).buildingName
            selectBean.value = (houseSearchBuildAdapter.data[position] as BuildByNameResultBean.Data).buildingID.toString()
            recyclerViewBuild.visibility = View.VISIBLE
            // The old ridgepole choice and unit list are cleared before the new request fills the
            // ridgepole list, so no stale lower level survives a change of build.
            houseSearchRidgepoleAdapter.position = -1
            resetRidgepoleUnit()
            layoutSearchResult.visibility = View.VISIBLE
            layoutEstateName.visibility = View.VISIBLE
            layoutBuildName.visibility = View.GONE
            layoutUnitName.visibility = View.GONE
            textEstateName.text = (houseSearchBuildAdapter.data[position] as BuildByNameResultBean.Data).buildingName
            httpGetRidgepoleAndUnitByBuildingCode((houseSearchBuildAdapter.data[position] as BuildByNameResultBean.Data).buildingID.toString())
        }
        houseSearchBuildAndHouseAdapter.setOnItemClickListener { adapter, view, position ->
            SoftHideKeyBoardUtils.closeAllKeybord(mContext as Activity?)
            // Type 1 is set when the lookup answers with code 2001. The list modes then put the
            // row's text into the edit box and run searchAction. The other modes pass the row's
            // value, parsed as Int, to newHouseDetailInstance, which throws if the value is not
            // numeric.
            if (houseSearchBuildAndHouseAdapter.type == 1) {
                if (type == SearchType.AddAboutSee.type || type == SearchType.AddBeltSee.type) {
                    editSearch.setText((houseSearchBuildAndHouseAdapter.data[position] as BaseOptionBean).text)
                    editSearch.setSelection(editSearch.text.toString().length)
                    searchAction()
                } else {
                    newHouseDetailInstance(this, null, (houseSearchBuildAndHouseAdapter.data[position] as BaseOptionBean).value.toInt())
                }
            } else {
                // Type 0, set for code 2000, mirrors the build-only handler but takes the build
                // name and code from the BaseOptionBean text and value.
                if (houseSearchBuildAndHouseAdapter.position == position) return@setOnItemClickListener
                houseSearchBuildAndHouseAdapter.position = position
                houseSearchBuildAndHouseAdapter.notifyDataSetChanged()
                selectBean.text = (houseSearchBuildAndHouseAdapter.data[position] as BaseOptionBean).text
                selectBean.value = (houseSearchBuildAndHouseAdapter.data[position] as BaseOptionBean).value
                recyclerViewBuild.visibility = View.VISIBLE
                houseSearchRidgepoleAdapter.position = -1
                resetRidgepoleUnit()
                layoutSearchResult.visibility = View.VISIBLE
                layoutEstateName.visibility = View.VISIBLE
                layoutBuildName.visibility = View.GONE
                layoutUnitName.visibility = View.GONE
                textEstateName.text = (houseSearchBuildAndHouseAdapter.data[position] as BaseOptionBean).text
                httpGetRidgepoleAndUnitByBuildingCode((houseSearchBuildAndHouseAdapter.data[position] as BaseOptionBean).value)
            }
        }
        // Units come inside each ridgepole of the earlier response, so choosing a ridgepole fills
        // the unit list locally without a network call; the chosen index is also stored on the
        // bean as louZuoPosition.
        houseSearchRidgepoleAdapter.setOnItemClickListener { adapter, view, position ->
            if (houseSearchRidgepoleAdapter.position == position) return@setOnItemClickListener
            (houseSearchRidgepoleAdapter.data[position] as RidgepoleAndUnitResultBean.Data).louZuoPosition = position
            houseSearchRidgepoleAdapter.position = position
            houseSearchRidgepoleAdapter.notifyDataSetChanged()
            selectBean.subParam[0].text = (houseSearchRidgepoleAdapter.data[position] as RidgepoleAndUnitResultBean.Data).ridgepoleName
            selectBean.subParam[0].value = (houseSearchRidgepoleAdapter.data[position] as RidgepoleAndUnitResultBean.Data).ridgepoleCode.toString()
            resetRidgepoleUnit()
            houseSearchRidgepoleUnitAdapter.setNewData((houseSearchRidgepoleAdapter.data[position] as RidgepoleAndUnitResultBean.Data).unit)
            recyclerViewUnit.visibility = View.VISIBLE
            recyclerViewBuild.scrollToPosition(position)
            layoutBuildName.visibility = View.VISIBLE
            layoutUnitName.visibility = View.GONE
            textBuildName.text = (houseSearchRidgepoleAdapter.data[position] as RidgepoleAndUnitResultBean.Data).ridgepoleName
            // The no-data view is attached only when the chosen ridgepole has no units.
            if ((houseSearchRidgepoleAdapter.data[position] as RidgepoleAndUnitResultBean.Data).unit.isEmpty()) {
                houseSearchRidgepoleUnitAdapter.emptyView = EmptyViewUtils.getNoDataView(this, "暂无数据", false)
            }
        }
        // Fills the innermost level of selectBean; re-tapping the same unit is ignored like the
        // levels above.
        houseSearchRidgepoleUnitAdapter.setOnItemClickListener { adapter, view, position ->
            if (houseSearchRidgepoleUnitAdapter.position == position) return@setOnItemClickListener
            (houseSearchRidgepoleUnitAdapter.data[position] as RidgepoleAndUnitResultBean.Data.Unit).unitPosition = position
            layoutUnitName.visibility = View.VISIBLE
            textUnitName.text = (houseSearchRidgepoleUnitAdapter.data[position] as RidgepoleAndUnitResultBean.Data.Unit).ridgepoleUnitName
            houseSearchRidgepoleUnitAdapter.position = position
            houseSearchRidgepoleUnitAdapter.notifyDataSetChanged()
            selectBean.subParam[0].subParam[0].text = (houseSearchRidgepoleUnitAdapter.data[position] as RidgepoleAndUnitResultBean.Data.Unit).ridgepoleUnitName
            selectBean.subParam[0].subParam[0].value = (houseSearchRidgepoleUnitAdapter.data[position] as RidgepoleAndUnitResultBean.Data.Unit).ridgepoleUnitCode.toString()
        }
        // imageDelete drops a picked row. content toggles select, and a pick succeeds only if
        // judgeSameCodeAndSize allows it. imageExpand flips the header block between collapsed and
        // expanded.
        houseListAdapter.setOnItemChildClickListener { adapter, view, position ->
            LogUtils.d("==$position")
            when (view.id) {
                R.id.imageDelete -> {
                    deleteSelectData(houseListAdapter.data[position] as AboutBeltListHouseResultBean)
                }
                R.id.content -> {
                    if ((houseListAdapter.data[position] as AboutBeltListHouseResultBean).select == 0) {
                        if (judgeSameCodeAndSize((houseListAdapter.data[position] as AboutBeltListHouseResultBean).propertyCode)) {
                            (houseListAdapter.data[position] as AboutBeltListHouseResultBean).select = 1
                            houseListAdapter.notifyItemChanged(position)
                            addSelectData(houseListAdapter.data[position] as AboutBeltListHouseResultBean)
                        }
                    } else {
                        (houseListAdapter.data[position] as AboutBeltListHouseResultBean).select = 0
                        houseListAdapter.notifyItemChanged(position)
                        deleteSelectData(houseListAdapter.data[position] as AboutBeltListHouseResultBean)
                    }
                }
                R.id.imageExpand -> {
                    // Math.abs(expand - 1) maps 0 to 1 and 1 to 0.
                    val expand: Int = Math.abs(houseListAdapter.expand - 1)
                    // When the header (viewType 2) is at index 0, rows 1 to listSelect.size are
                    // the picked copies, so only those rows take the new viewType; the separator
                    // after them is left alone.
                    if ((houseListAdapter.data[0] as AboutBeltListHouseResultBean).viewType == 2) {
                        for (i in 1..listSelect.size) {
                            (houseListAdapter.data[i] as AboutBeltListHouseResultBean).viewType = expand
                        }
                    }
                    houseListAdapter.expand = expand
                    houseListAdapter.notifyDataSetChanged()
                }
            }
        }
        houseListAdapter.setOnItemClickListener { adapter, view, position ->

        }
    }

    /**
     * Inserting at index 0 in reverse order builds the header block in order. With picks A and B:
     * the separator gives [S], then B gives [B,S], A gives [A,B,S], and the header gives
     * [H,A,B,S].
     */
    fun addHeadData() {
        if (listSelect.size > 0) {
            houseListAdapter.addData(0, AboutBeltListHouseResultBean(viewType = 3))
            for (i in listSelect.size - 1 downTo 0) {
                houseListAdapter.addData(0, listSelect[i])
            }
            houseListAdapter.addData(0, AboutBeltListHouseResultBean(selectNum = listSelect.size, viewType = 2))
        }
    }

    /**
     * Sets select = 1 on every incoming row whose propertyCode matches a picked row, so picks stay
     * marked across refreshes and later pages; a null list is returned unchanged.
     */
    fun initSelectData(list: MutableList<AboutBeltListHouseResultBean>?): MutableList<AboutBeltListHouseResultBean>? {
        if (listSelect.size > 0 && list != null) {
            listSelect.let {
                for (i in 0..(it.size - 1)) {
                    list?.let {
                        for (j in 0..(it.size - 1)) {
                            if (listSelect[i].propertyCode == it[j].propertyCode) {
                                it[j].select = 1
                            }
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * The first pick slides qmuiButton in. The stored entry is a JSON round trip of item, with
     * viewType set to the current expand state so it renders like the other header rows.
     */
    fun addSelectData(item: AboutBeltListHouseResultBean) {
        if (listSelect.size == 0) {
            ViewHelper.createTranslateAtY(qmuiButton, 1F, 0F, 300)
            qmuiButton.visibility = View.VISIBLE
        }
        listSelect.add(GsonUtils.toBean(GsonUtils.toJson(item), AboutBeltListHouseResultBean::class.java))
        listSelect[listSelect.size - 1].viewType = houseListAdapter.expand
        qmuiButton.text = "确定(${listSelect.size})"
        // With a header present, the count is updated and the new entry is inserted at the
        // separator's index, which places it last in the header block; otherwise the whole block
        // is built in front of the results.
        if ((houseListAdapter.data[0] as AboutBeltListHouseResultBean).viewType == 2) {
            (houseListAdapter.data[0] as AboutBeltListHouseResultBean).selectNum = listSelect.size
            houseListAdapter.notifyItemChanged(0)
            for (i in 0..(houseListAdapter.data.size - 1)) {
                if ((houseListAdapter.data[i] as AboutBeltListHouseResultBean).viewType == 3) {
                    houseListAdapter.addData(i, listSelect.get((listSelect.size - 1)))
                    break
                }
            }
        } else {
            houseListAdapter.addData(0, AboutBeltListHouseResultBean(viewType = 3))
            for (i in listSelect.size - 1 downTo 0) {
                houseListAdapter.addData(0, listSelect[i])
            }
            houseListAdapter.addData(0, AboutBeltListHouseResultBean(selectNum = listSelect.size, viewType = 2))
        }
    }

    /**
     * Removes the first picked row with the item's code, then fixes the list. Scanning from the
     * end, matching result rows after the separator are unmarked and kept, and the first match at
     * or before the separator is the header copy, which is removed. With [H,A,S,...] and A
     * deleted, searchPosition is 2 and A is removed. listSelect is now empty, so indices 1 and 0
     * are removed, which takes out S and H.
     */
    fun deleteSelectData(item: AboutBeltListHouseResultBean) {
        for (i in 0..(listSelect.size - 1)) {
            if (item.propertyCode == listSelect[i].propertyCode) {
                listSelect.removeAt(i)
                break
            }
        }
        (houseListAdapter.data[0] as AboutBeltListHouseResultBean).selectNum = listSelect.size
        houseListAdapter.notifyItemChanged(0)
        qmuiButton.text = "确定(${listSelect.size})"
        var searchPosition: Int = 0
        var isSearch: Boolean = false
        for (i in 0..(houseListAdapter.data.size - 1)) {
            if ((houseListAdapter.data[i] as AboutBeltListHouseResultBean).viewType == 3) {
                searchPosition = i
                isSearch = true
                break
            }
        }
        // With no separator, searchPosition stays 0: rows after index 0 are unmarked, and only a
        // match at index 0 is removed.
        if (!isSearch) {
            searchPosition = 0
        }
        for (i in (houseListAdapter.data.size - 1) downTo 0) {
            if ((houseListAdapter.data[i] as AboutBeltListHouseResultBean).propertyCode == item.propertyCode) {
                if (i > searchPosition) {
                    (houseListAdapter.data[i] as AboutBeltListHouseResultBean).select = 0
                    houseListAdapter.notifyItemChanged(i)
                } else {
                    houseListAdapter.remove(i)
                    break
                }
            }
        }
        if (listSelect.size == 0) {
            for (i in searchPosition - 1 downTo 0) {
                houseListAdapter.remove(i)
            }
            ViewHelper.createTranslateAtY(qmuiButton, 0F, 1F, 300)
            qmuiButton.visibility = View.GONE
        }
    }

    /**
     * An empty keyword only shows a toast. Otherwise each mode saves the keyword to history before
     * it returns a result or starts the list search.
     */
    fun searchAction() {
        if (StringUtils.isEmpty(editSearch.text.toString())) {
            ToastUtils.showShort("请输入关键字")
        } else {
            // AddHouse needs a chosen build. It then checks the ridgepole and unit levels against
            // the build's isCustomHouseNum and the ridgepole's isHadNoUnit flags before returning.
            if (type == SearchType.AddHouse.type) {//发布房源
                if (houseSearchBuildAdapter.data!!.isEmpty()) {
                    ToastUtils.showShort("未找到楼盘地址,可在PC端进行“楼盘报备”,请核对录入地址是否真实准确")
                } else {
                    val intent: Intent = Intent()
                    val bundle: Bundle = Bundle()
                    if (houseSearchBuildAdapter.position < 0) {
                        ToastUtils.showShort("请选择楼盘")
                        return
                    } else {
                        intent.putExtra("ResultKeyWord", "")
                        bundle.putSerializable("ResultBuild", houseSearchBuildAdapter.data[houseSearchBuildAdapter.position] as Serializable)
                        if (houseSearchRidgepoleAdapter.position >= 0) {
                            val ridgepoleResultBean: RidgepoleAndUnitResultBean.Data = houseSearchRidgepoleAdapter.data[houseSearchRidgepoleAdapter.position] as RidgepoleAndUnitResultBean.Data
                            bundle.putSerializable("ResultRidgepole", ridgepoleResultBean as Serializable)
                            if (houseSearchRidgepoleUnitAdapter.position >= 0) {
                                bundle.putSerializable("ResultRidgepoleUnit", houseSearchRidgepoleUnitAdapter.data[houseSearchRidgepoleUnitAdapter.position] as Serializable)
                            }
                            // For a ridgepole with isHadNoUnit == 1 that still has units, its
                            // first unit is returned and replaces any unit the user tapped.
                            if (ridgepoleResultBean.isHadNoUnit == 1 && !ridgepoleResultBean.unit.isEmpty()) {
                                bundle.putSerializable("ResultRidgepoleUnit", ridgepoleResultBean.unit[0] as Serializable)
                            }
                        }
                    }
                    intent.putExtras(bundle)
                    // When isCustomHouseNum is 0, a ridgepole must be chosen whenever ridgepoles
                    // exist, and so must a unit unless isHadNoUnit is 1. Empty ridgepole or unit
                    // data is refused outright.
                    if ((houseSearchBuildAdapter.data[houseSearchBuildAdapter.position] as BuildByNameResultBean.Data).isCustomHouseNum == 0) {
                        if (houseSearchRidgepoleAdapter.data.size > 0) {
                            if (bundle.getSerializable("ResultRidgepole") == null) {
                                ToastUtils.showShort("请选择楼栋")
                                return
                            } else {
                                if ((houseSearchRidgepoleAdapter.data[houseSearchRidgepoleAdapter.position] as RidgepoleAndUnitResultBean.Data).isHadNoUnit != 1) {
                                    if (houseSearchRidgepoleUnitAdapter.data.size > 0) {
                                        if (bundle.getSerializable("ResultRidgepoleUnit") == null) {
                                            ToastUtils.showShort("请选择单元")
                                            return
                                        }
                                    } else {
                                        ToastUtils.showShort("楼盘信息不完善，请在PC端进行报备")
                                        return
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShort("楼盘信息不完善，请在PC端进行报备")
                            return
                        }
                    } else {
                        // For other isCustomHouseNum values, only a chosen ridgepole that has no
                        // units and no isHadNoUnit == 1 is refused.
                        if (houseSearchRidgepoleAdapter.data.size > 0) {
                            if (bundle.getSerializable("ResultRidgepole") != null) {
                                if ((houseSearchRidgepoleAdapter.data[houseSearchRidgepoleAdapter.position] as RidgepoleAndUnitResultBean.Data).isHadNoUnit != 1 && houseSearchRidgepoleUnitAdapter.data.size <= 0) {
                                    ToastUtils.showShort("楼盘信息不完善，请在PC端进行报备")
                                    return
                                }
                            }
                        }
                    }
                    joinOneRecord(HouseRecordBean(editSearch.text.toString()))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            } else if (type == SearchType.HouseSearch.type || type == SearchType.HouseSearchIM.type) {//房源检索
                joinOneRecord(HouseRecordBean(editSearch.text.toString()))
                val intent: Intent = Intent()
                val bundle: Bundle = Bundle()
                intent.putExtra("ResultTrade", trade)
                // With a build chosen, ResultBuild is a new BuildByNameResultBean.Data made from
                // the option's value and text with the other fields zero or empty, and
                // ResultKeyWord is empty. Without one, the raw keyword is returned and the three
                // location extras are empty strings.
                if (houseSearchBuildAndHouseAdapter.position >= 0) {
                    intent.putExtra("ResultKeyWord", "")
                    bundle.putSerializable("ResultBuild", BuildByNameResultBean.Data(0, "", (houseSearchBuildAndHouseAdapter.data[houseSearchBuildAndHouseAdapter.position] as BaseOptionBean).value.toInt(), (houseSearchBuildAndHouseAdapter.data[houseSearchBuildAndHouseAdapter.position] as BaseOptionBean).text, 0, "", 0) as Serializable)
                    if (houseSearchRidgepoleAdapter.position >= 0) {
                        bundle.putSerializable("ResultRidgepole", houseSearchRidgepoleAdapter.data[houseSearchRidgepoleAdapter.position] as Serializable)
                        if (houseSearchRidgepoleUnitAdapter.position >= 0) {
                            bundle.putSerializable("ResultRidgepoleUnit", houseSearchRidgepoleUnitAdapter.data[houseSearchRidgepoleUnitAdapter.position] as Serializable)
                        }
                    }
                    intent.putExtras(bundle)
                } else {
                    intent.putExtra("ResultKeyWord", editSearch.text.toString())
                    intent.putExtra("ResultBuild", "")
                    intent.putExtra("ResultRidgepole", "")
                    intent.putExtra("ResultRidgepoleUnit", "")
                }
                setResult(RESULT_OK, intent)
                finish()
            } else if (type == SearchType.AddBeltSee.type || type == SearchType.AddAboutSee.type) {
                joinOneRecord(HouseRecordBean(editSearch.text.toString()))
                if (houseSearchBuildAndHouseAdapter.position < 0) {
                    layoutSearchResult.visibility = View.VISIBLE
                    layoutSearchContent.visibility = View.VISIBLE
                    textSearchContent.text = editSearch.text.toString()
                    SoftHideKeyBoardUtils.closeAllKeybord(this)
                }
                selectLayout.visibility = View.VISIBLE
                swipeRefreshLayout.autoRefresh()
            }
        }
    }

    /**
     * Called from the share tabs. If the list is already showing, the list search runs again with
     * the new isShare value. Otherwise all chosen levels are cleared and the building lookup runs
     * again for the current text.
     */
    fun doSearchAboutAndBelt() {
        if (selectLayout.visibility == View.VISIBLE) {
            joinOneRecord(HouseRecordBean(editSearch.text.toString()))
            if (houseSearchBuildAndHouseAdapter.position < 0) {
                layoutSearchResult.visibility = View.VISIBLE
                layoutSearchContent.visibility = View.VISIBLE
                textSearchContent.text = editSearch.text.toString()
                SoftHideKeyBoardUtils.closeAllKeybord(this)
            }
            selectLayout.visibility = View.VISIBLE
            swipeRefreshLayout.autoRefresh()
        } else {
            layoutSearchResult.visibility = View.GONE
            layoutEstateName.visibility = View.GONE
            layoutBuildName.visibility = View.GONE
            layoutUnitName.visibility = View.GONE
            houseSearchBuildAdapter.position = -1
            houseSearchBuildAndHouseAdapter.position = -1
            houseSearchBuildAdapter.notifyDataSetChanged()
            houseSearchBuildAndHouseAdapter.notifyDataSetChanged()
            selectBean.text = ""
            selectBean.value = ""
            resetRidgepole()
            resetRidgepoleUnit()
            if (!StringUtils.isEmpty(editSearch.text.toString())) {
                // Skipped when RegularUtil.isAllChinese accepts the first character and the text
                // is a single character; the same guard appears in the text watcher.
                if (RegularUtil.isAllChinese(editSearch.text.toString()[0].toString()) && editSearch.text.toString().length < 2) {
                    return
                }
                houseSearchBuildAdapter.position = -1
                houseSearchBuildAndHouseAdapter.position = -1
                httpGetBuilding(editSearch.text.toString())
            }
        }
    }

    /**
     * Refuses a code the caller already holds. It then counts the distinct codes: listHouse plus
     * listSelect, minus each pick already in listHouse. With listHouse [7,8], picks [8,9] and
     * maxSize 3, size is 4 - 1 = 3, and 3 + 1 > 3 refuses the pick.
     */
    fun judgeSameCodeAndSize(code: Int): Boolean {
        for (i in 0..(listHouse.size - 1)) {
            if (listHouse[i] == code) {
                ToastUtils.showShort("请勿选择重复房源")
                return false
            }
        }
        var size: Int = listHouse.size + listSelect.size
        for (i in 0..(listSelect.size - 1)) {
            for (j in 0..(listHouse.size - 1)) {
                if (listHouse[j] == listSelect[i].propertyCode) {
                    size--
                    break
                }
            }
        }
        if ((size + 1) > maxSize) {
            ToastUtils.showShort("最多选择${maxSize}套房源")
            return false
        } else {
            return true
        }
    }

    /**
     * Registers the confirm button, list paging, keyword input and the chips that step the build,
     * ridgepole and unit selection back.
     */
    fun initListener() {
        qmuiButton.addClickListener {
            // Same distinct count as judgeSameCodeAndSize, but without the + 1 because no new row
            // is being added.
            var size: Int = listHouse.size + listSelect.size
            for (i in 0..(listSelect.size - 1)) {
                for (j in 0..(listHouse.size - 1)) {
                    if (listHouse[j] == listSelect[i].propertyCode) {
                        size--
                        break
                    }
                }
            }
            if (size > maxSize) {
                ToastUtils.showShort("最多选择${maxSize}套房源")
                return@addClickListener
            }
            // The returned picks have viewType reset to 0, so the caller gets plain rows rather
            // than header-block rows.
            for (i in 0..(listSelect.size - 1)) {
                listSelect[i].viewType = 0
            }
            val intent = Intent()
            intent.putExtra("PropertyResultBean", GsonUtils.toJson(listSelect))
            setResult(RESULT_OK, intent)
            finish()
        }
        // A refresh empties the list, shows a loading view, puts the header block back, and asks
        // for page 1.
        swipeRefreshLayout.setOnRefreshListener {
            houseListAdapter.setNewData(null)
            houseListAdapter.emptyView = EmptyViewUtils.getLoadingView(this)
            addHeadData()
            PageIndex = 1
            httpGetPropertyList()
        }
        // Loading more requests the page in PageIndex, which setData has already advanced.
        swipeRefreshLayout.setOnLoadMoreListener {
            httpGetPropertyList()
        }
        editSearch.addClickListener {
        }
        // Returning false leaves the editor action unconsumed after the search has run.
        editSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SoftHideKeyBoardUtils.closeAllKeybord(mContext as Activity?)
                searchAction()
            }
            false
        }
        editSearch.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // setText inside afterTextChanged runs this watcher again with the cleaned text,
                // so the lookup below then runs on text without '%'.
                if (editSearch.text.toString().contains("%")) {
                    editSearch.setText(editSearch.text.toString().replace("%", ""))
                    editSearch.setSelection(editSearch.text.toString().length)
                }
                // Non-empty text clears any chosen build and asks for matches. Empty text hides
                // the results and resets all three levels.
                if (!StringUtils.isEmpty(editSearch.text.toString())) {
                    if (RegularUtil.isAllChinese(editSearch.text.toString()[0].toString()) && editSearch.text.toString().length < 2) {
                        return
                    }
                    layoutDeleteEdit.visibility = View.VISIBLE
                    layoutResult.visibility = View.VISIBLE
                    recyclerViewHouse.visibility = View.VISIBLE
                    houseSearchBuildAdapter.position = -1
                    houseSearchBuildAndHouseAdapter.position = -1
                    httpGetBuilding(editSearch.text.toString())
                } else {
                    layoutDeleteEdit.visibility = View.GONE
                    layoutResult.visibility = View.GONE
                    resetBuild()
                    resetRidgepole()
                    resetRidgepoleUnit()
                }
            }
        })
        // Removes the stored history and empties the list; the empty view set in initView then
        // shows.
        layoutDeleteRecords.addClickListener {
            SPUtils.getInstance().remove(AndUtils.getHouseSearchHistory())
            houseSearchRecordAdapter.setNewData(null)
        }
        layoutDeleteEdit.addClickListener {
            editSearch.setText("")
        }
        textSearch.addClickListener {
            searchAction()
        }
        // Clearing the text also fires the watcher, which resets the build, ridgepole and unit
        // lists before the refresh reloads properties without a keyword.
        layoutSearchContent.addClickListener {
            layoutSearchResult.visibility = View.GONE
            layoutSearchContent.visibility = View.GONE
            editSearch.setText("")
            swipeRefreshLayout.autoRefresh()
        }
        // Drops the build and every lower level from the selection and the request, then clears
        // the text and reloads properties.
        layoutEstateName.addClickListener {
            layoutSearchResult.visibility = View.GONE
            layoutEstateName.visibility = View.GONE
            layoutBuildName.visibility = View.GONE
            layoutUnitName.visibility = View.GONE
            houseSearchBuildAdapter.position = -1
            houseSearchBuildAndHouseAdapter.position = -1
            houseSearchBuildAdapter.notifyDataSetChanged()
            houseSearchBuildAndHouseAdapter.notifyDataSetChanged()
            selectBean.text = ""
            selectBean.value = ""
            resetRidgepole()
            resetRidgepoleUnit()
            editSearch.setText("")
            swipeRefreshLayout.autoRefresh()
        }
        // Keeps the build and its ridgepole list, and clears only the chosen ridgepole and unit
        // before reloading.
        layoutBuildName.addClickListener {
            layoutBuildName.visibility = View.GONE
            layoutUnitName.visibility = View.GONE
            houseSearchRidgepoleAdapter.position = -1
            houseSearchRidgepoleAdapter.notifyDataSetChanged()
            resetRidgepoleUnit()
            selectBean.subParam[0].text = ""
            selectBean.subParam[0].value = ""
            swipeRefreshLayout.autoRefresh()
        }
        // Clears only the unit level, so the reload filters by build and ridgepole alone.
        layoutUnitName.addClickListener {
            layoutUnitName.visibility = View.GONE
            houseSearchRidgepoleUnitAdapter.position = -1
            houseSearchRidgepoleUnitAdapter.notifyDataSetChanged()
            selectBean.subParam[0].subParam[0].text = ""
            selectBean.subParam[0].subParam[0].value = ""
            swipeRefreshLayout.autoRefresh()
        }
    }

    /**
     * Empties houseSearchBuildAdapter and clears both build positions;
     * houseSearchBuildAndHouseAdapter keeps its rows while recyclerViewHouse is hidden.
     */
    fun resetBuild() {
        recyclerViewHouse.visibility = View.GONE
        houseSearchBuildAdapter.position = -1
        houseSearchBuildAndHouseAdapter.position = -1
        houseSearchBuildAdapter.setNewData(null)
        houseSearchBuildAdapter.notifyDataSetChanged()
    }

    /**
     * Clears the ridgepole list together with its level in selectBean, so getHouseRequestBean
     * sends "0" for it.
     */
    fun resetRidgepole() {
        recyclerViewBuild.visibility = View.GONE
        houseSearchRidgepoleAdapter.position = -1
        houseSearchRidgepoleAdapter.setNewData(null)
        selectBean.subParam[0].text = ""
        selectBean.subParam[0].value = ""
    }

    /**
     * Same for the unit list and the innermost level of selectBean.
     */
    fun resetRidgepoleUnit() {
        recyclerViewUnit.visibility = View.GONE
        houseSearchRidgepoleUnitAdapter.position = -1
        houseSearchRidgepoleUnitAdapter.setNewData(null)
        selectBean.subParam[0].subParam[0].text = ""
        selectBean.subParam[0].subParam[0].value = ""
    }

    /**
     * 添加搜索关键字
     * @param houseRecordBean
     */
    private fun joinOneRecord(houseRecordBean: HouseRecordBean) {
        // Removes every stored record equal to the new one, puts the new one first and keeps five.
        // [a,b,c,d,e] plus c gives [c,a,b,d,e]; [a,b,c,d,e] plus f gives [f,a,b,c,d].
        val searchHistory: String = SPUtils.getInstance().getString(AndUtils.getHouseSearchHistory())
        val recordList: MutableList<HouseRecordBean> = java.util.ArrayList()
        if (!StringUtils.isEmpty(searchHistory)) {
            recordList.addAll(GsonUtils.parseJsonArrayWithGson(searchHistory, Array<HouseRecordBean>::class.java))
            for (i in (recordList.size - 1) downTo 0) {
                if (recordList[i] == houseRecordBean) {
                    recordList.removeAt(i)
                }
            }
            recordList.add(0, houseRecordBean)
        } else {
            recordList.add(houseRecordBean)
        }
        var json = ""
        if (recordList.size > 5) {
            val tempRecordList = ArrayList<HouseRecordBean>(recordList)
            recordList.clear()
            for (i in (0..4)) {
                recordList.add(tempRecordList[i])
            }
            json = GsonUtils.toJson(recordList)
        } else {
            json = GsonUtils.toJson(recordList)
        }
        SPUtils.getInstance().put(AndUtils.getHouseSearchHistory(), json)
        houseSearchRecordAdapter.setNewData(recordList)
    }

    /**
     * 查找关键字楼盘
     * @param KeyWord
     */
    fun httpGetBuilding(KeyWord: String) {
        // Routes by mode to the same adapter that initView bound to recyclerViewHouse.
        if (type == SearchType.AddHouse.type) {
            httpGetBuildingByName(KeyWord)
        } else {
            httpGetBuildingOrPropertyList(KeyWord)
        }

    }

    fun httpGetBuildingByName(BuildingName: String) {
        // Cancelling the previous request means only the lookup for the latest keyword fills the
        // list; reached through httpGetBuilding, the flag sent is always 1.
        EasyHttp.cancelSubscription(baseDisposable)
        baseDisposable = HttpSComm.httpGetBuildingByName(object :
                BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val buildByNameResultBean: BuildByNameResultBean = GsonUtils.toBean(result, BuildByNameResultBean::class.java)
                houseSearchBuildAdapter.setNewData(buildByNameResultBean.data)
                houseSearchBuildAdapter.emptyView = EmptyViewUtils.getNoDataView(mContext as Activity?, "暂无数据")
            }
        }, BuildingName, if (type == SearchType.AddHouse.type) 1 else 0)
    }

    /**
     * 请求本地匹配楼盘和房源接口
     * @param KeyWord
     */
    fun httpGetBuildingOrPropertyList(KeyWord: String) {
        // Each call uses a new presenter and nothing is cancelled. The response code picks how
        // rows are clicked, and the keyword is handed to the adapter along with the data.
        val homePresenter: GetPropertyListPresenter = GetPropertyListPresenter()
        homePresenter.httpGetBuildingOrPropertyList(getHouseRequestBeanList(KeyWord).toHttpParams()) { json ->
            val baseOptionBeanResultBean: BaseOptionBeanListResultBean = GsonUtils.toBean(json, BaseOptionBeanListResultBean::class.java)
            if (baseOptionBeanResultBean.code == 2000) {
                houseSearchBuildAndHouseAdapter.type = 0
            } else if (baseOptionBeanResultBean.code == 2001) {
                houseSearchBuildAndHouseAdapter.type = 1
            }
            houseSearchBuildAndHouseAdapter.setkeyWord(KeyWord)
            houseSearchBuildAndHouseAdapter.setNewData(baseOptionBeanResultBean.data)
            houseSearchBuildAndHouseAdapter.emptyView = EmptyViewUtils.getNoDataView(mContext as Activity?, "暂无数据")
        }
    }

    /**
     * The local type shadows the field, hence this.type. AddAboutSee and AddBeltSee send
     * HouseSearch, HouseSearchIM sends RecommandProperty, and all others send HouseList, always
     * page 1 with size 20.
     */
    fun getHouseRequestBeanList(KeyWord: String): PropertyListRequestBean {
        val tradeLocal: String = trade.toString()
        var type: Int = PropertyListRequestBean.Type.HouseList.type
        if (this.type == SearchType.AddAboutSee.type || this.type == SearchType.AddBeltSee.type) {
            type = PropertyListRequestBean.Type.HouseSearch.type
        } else if (this.type == SearchType.HouseSearchIM.type) {
            type = PropertyListRequestBean.Type.RecommandProperty.type
        }
        return PropertyListRequestBean(type, tradeLocal, "", "", "", "0", "0", "", "0", "0", "0", "", 0.toString(), "0", "0", "0", "", "", KeyWord, isShare, "0", "0", "0", "", "", "0", "0", "", "", "0", "", "", "0", "", "", "0", "0", "", "", "", "", "", "", "", "0", "0", "0", "0", "", "0", "0", "0", "0", 1, 20, "", 0, 0)
    }

    /**
     * 请求接口，获取楼栋，单元
     * @param BuildingCode  楼盘id
     */
    fun httpGetRidgepoleAndUnitByBuildingCode(BuildingCode: String) {
        // Cancels the previous ridgepole request so switching builds quickly cannot fill the list
        // from an older build.
        EasyHttp.cancelSubscription(baseDisposableTwo)
        baseDisposableTwo = HttpSComm.httpGetRidgepoleAndUnitByBuildingCode(object :
                BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val ridgepoleAndUnitResultBean: RidgepoleAndUnitResultBean = GsonUtils.toBean(result, RidgepoleAndUnitResultBean::class.java)
                houseSearchRidgepoleAdapter.setNewData(ridgepoleAndUnitResultBean.data)
                houseSearchRidgepoleAdapter.emptyView = EmptyViewUtils.getNoDataView(mContext as Activity?, "暂无数据", false)
            }
        }, BuildingCode)
    }

    /**
     * Cancels the previous page request. A null result ends the refresh or load-more as failed,
     * depending on whether page 1 was asked for, and shows the error view.
     */
    fun httpGetPropertyList() {
        EasyHttp.cancelSubscription(baseDisposableThree)
        val homePresenter: GetPropertyListPresenter = GetPropertyListPresenter()
        val listRequest: PropertyListRequestBean = getHouseRequestBean()
        // In the list modes this replaces the permission-derived total from getHouseRequestBean
        // with 1.
        if (type == SearchType.AddAboutSee.type || type == SearchType.AddBeltSee.type) {
            listRequest.total = 1
        }
        baseDisposableThree = homePresenter.httpGetPropertyList(listRequest) { objects, type ->
            if (objects != null) {
                setData(PageIndex == 1, objects)
            } else {
                if (PageIndex == 1) {
                    swipeRefreshLayout.finishRefresh(false)
                } else {
                    swipeRefreshLayout.finishLoadMore(false)
                }
                houseListAdapter.emptyView = EmptyViewUtils.getErrorView(mContext as Activity?)
            }
        }
    }

    /**
     * Empty ridgepole or unit codes become "0". A chosen build drops the keyword, and the page
     * size is 10.
     */
    fun getHouseRequestBean(): PropertyListRequestBean {
        val keyWord = editSearch.text.toString()
        val buildingCode: String = selectBean.value
        val ridgepoleCode: String = selectBean.subParam[0].value
        val unitCode: String = selectBean.subParam[0].subParam[0].value
        val ridgepole: String = if (ridgepoleCode.length == 0) "0" else ridgepoleCode
        val unit: String = if (unitCode.length == 0) "0" else unitCode
        //已选楼盘时不再按关键字检索
        val searchKeyWord: String = if (!StringUtils.isEmpty(buildingCode)) "" else keyWord
        var total: Int = 0
        // total comes from the two permissions: both give 0, tel only gives 1, num only gives 2,
        // neither gives 3; other modes keep 0.
        if ((type == SearchType.AddAboutSee.type || type == SearchType.AddBeltSee.type)){
            if (PermissionConsts.isFlag("fy-pro-query-tel") && PermissionConsts.isFlag("fy-pro-query-num")){
                total = 0
            }else if (PermissionConsts.isFlag("fy-pro-query-tel") && !PermissionConsts.isFlag("fy-pro-query-num")){
                total = 1
            }else if (!PermissionConsts.isFlag("fy-pro-query-tel") && PermissionConsts.isFlag("fy-pro-query-num")){
                total = 2
            }else{
                total = 3
            }
        }
        return PropertyListRequestBean(PropertyListRequestBean.Type.HouseSearch.type, trade.toString(), "", "", buildingCode, ridgepole, unit, "", "0", "0", "0", "", "0", "0", "0", "0", "0", "0", searchKeyWord, isShare, "0", "0", "0", "", "", "0", "0", "", "", "0", "", "", "0", "", "", "0", "0", "", "", "", "", "", "", "", "0", "0", "0", "0", "", "0", "0", "0", "0", PageIndex, 10, "", 0, 0, total)
    }

    /**
     * PageIndex advances before the branch, so the next load-more asks for the following page.
     * Page 1 replaces the data and rebuilds the header block; later pages are appended, with their
     * picked rows marked.
     */
    fun setData(refresh: Boolean, list: MutableList<AboutBeltListHouseResultBean>?) {
        houseListAdapter.emptyView = EmptyViewUtils.getNoDataView(this)
        val size: Int = list?.size ?: 0
        PageIndex++
        if (refresh) {
            houseListAdapter.setNewData(initSelectData(list))
            addHeadData()
            if (size > 0) {
                swipeRefreshLayout.finishRefresh()
            } else {
                swipeRefreshLayout.finishRefreshWithNoMoreData()
            }
            swipeRefreshLayout.resetNoMoreData()
        } else {
            initSelectData(list)?.let {
                houseListAdapter.addData(it)
            }
            if (size > 0) {
                swipeRefreshLayout.finishLoadMore()
            } else {
                swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * The int values are what callers put in the HouseSearchType extra.
     */
    enum class SearchType(val type: Int) {
        AddAboutSee(0), AddBeltSee(1), HouseSearch(2), AddHouse(3), HouseSearchIM(4)
    }

}

/**
 * Serializes listHouse to JSON so initData can parse it back, and passes maxSize for the selection
 * cap.
 */
fun newHouseSearchInstance(
    activity: Activity,
    type: Int,
    requestCode: Int,
    searchType: Int = 2,
    listHouse: List<Int> = ArrayList(),
    systemTag: Int = 0,
    maxSize: Int = 0
) {
    val intent = Intent(activity, HouseSearchActivity::class.java)
    intent.putExtra(HouseSearchType, type)
    intent.putExtra(HouseSearchHouseType, searchType)
    intent.putExtra(HouseSearchSystemTag, systemTag)
    intent.putExtra(HouseSearchReadyHouse, GsonUtils.toJson(listHouse))
    intent.putExtra(HouseSearchMaxSize, maxSize)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}

/**
 * Sets only the mode and trade, so maxSize falls back to 0 and no ready codes are passed.
 */
fun newHouseSearchInstance(
    activity: BaseFragment,
    type: Int,
    requestCode: Int,
    searchType: Int = 2
) {
    val intent = Intent(activity.context, HouseSearchActivity::class.java)
    intent.putExtra(HouseSearchType, type)
    intent.putExtra(HouseSearchHouseType, searchType)
    activity.startActivityForResult(intent, requestCode)
}

/**
 * Extra keys for launching the screen; the Result and PropertyResultBean keys match the string
 * literals the activity writes into its result Intent.
 */
const val HouseSearchType = "HouseSearchType"
const val HouseSearchMaxSize = "HouseSearchMaxSize"
const val HouseSearchHouseType = "HouseSearchHouseType"
const val HouseSearchSystemTag = "HouseSearchSystemTag"
const val HouseSearchReadyHouse = "HouseSearchReadyHouse"
const val PropertyResultBean = "PropertyResultBean"
const val ResultKeyWord = "ResultKeyWord"
const val ResultBuild = "ResultBuild"
const val ResultTrade = "ResultTrade"
const val ResultRidgepole = "ResultRidgepole"
const val ResultRidgepoleUnit = "ResultRidgepoleUnit"
