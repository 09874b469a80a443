/*
 * Hosts the house list screen: a pager with a sale tab (HouseSaleFragment) and a rent tab
 * (HouseRentFragment), a search bar, and removable chips for the current keyword, estate, building
 * and unit. initData fetches the list options, caches them as JSON, builds both tabs through
 * initView and gives them the options; a failed fetch shows a retry view that calls initData
 * again. A search result arrives as an Intent, and switchTradeAndSearch stores it, picks the tab,
 * fills the chips and pushes the search to both tabs through setRefresh. The tabs exist only after
 * the options load, so an Intent that arrives earlier is kept in dataIntent and replayed by
 * initOtherData.
 */
package com.quatalio.agentport.house.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.house.activity.HouseSearchActivity
import com.quatalio.agentport.house.activity.jumpAddHouseActivity
import com.quatalio.agentport.house.activity.newHouseSearchInstance
import com.quatalio.agentport.house.activity.startSearchHouseActivity
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.network.spersonnel.resultbean.BuildByNameResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyListOptionsResultBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.xtab.XTabLayout
import com.quatalio.baselibrary.base.BaseFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.fragment_house_new.*

val houseAreaUnit = "㎡"              	// 房源面积单位（数字后的单位）


const val HouseAreaRange = "MJ"					// 房源面积区间
const val HouseCountF = "CountF"					// 房源区域区间
const val HouseShangQuanValue = "HouseShangQuanValue"	// 房源商圈编号
const val HouseDecorateType = "Decorate"					// 装修类型
const val HouseEntrustType = "EntrustType"				// 委托类型
const val HouseIsLock = "IsLock"						// 是否锁盘

const val HouseKeyType = "KeyType"						// 钥匙类型

const val HouseMySearchType = "MySearch"					// 我的筛选条件
const val DepartBuildingPrivet = "DepartBuildingPrivi"	// 门店楼栋筛选条件
const val HouseOnlyImage = "OnlyImage"					// 只有图片要求
const val HouseOnlyPrivilege = "OnlyPrivilege"			// 只看客源权限

const val HouseRetainedState = "RetainedState"			// 留存状态
const val HouseAreaValue = "HouseAreaValue"
const val HouseSalePriceValue = "SalePrice"			// 售价辨识
const val HouseRentPriceValue = "RentPrice"				// 租价辨识
const val HouseCurrentSituation = "CurrentSituation"		// 房屋现状
const val HouseSellQuickSearch = "SellQuickSearch"		// 售房快查
const val HouseRentQuickSearch = "RentQuickSearch"		// 租房快查
const val HouseSaleSortType = "SaleSortType"
const val HouseRentSortType = "RentSortType"
/**
 * Price panel keys; sale and rent differ only in the first key.
 */
val housePriceListS = arrayOf(HouseSalePriceValue, HouseAreaRange, HouseCountF)
val housePriceListR = arrayOf(HouseRentPriceValue, HouseAreaRange, HouseCountF)
val houseFloorList = arrayOf("Floor", HouseDecorateType, "Orientation")
/**
 * Quick-search panel keys; sale and rent differ only in the first key.
 */
val houseQuickListS = arrayOf(HouseSellQuickSearch, HouseMySearchType, DepartBuildingPrivet)
val houseQuickListR = arrayOf(HouseRentQuickSearch, HouseMySearchType, DepartBuildingPrivet)
const val HouseGrade = "Grade"							// 房源等级

const val HouseUsage = "Purpose"						// 房源用途

const val LeaseExpiration = "LeaseExpiration"			// 租约到期

const val HouseStatus = "Status"						// 房源状态
const val HouseFlagPrivate = "Private"					// 房源标识(私盘)
const val HouseTransLabel = "TransLabel"				// 交易标签
const val HouseRunLabel = "RunLabel"					// 启动：优先推荐、优先维护、高质房源、分享房源
const val HouseFeatureLabel = "FeatureLabel"				// 房源特色标签

const val HouseExplorationType = "ExplorationType"		// 带看方式
const val HouseCheckTimes = "CheckTimes"					// 已检查次数
const val HouseBeltWatchTimes = "BeltWatchTimes"			// 带看次数
/**
 * Same string as the literal in houseFloorList.
 */
const val HouseOrienteType = "Orientation"//朝向
const val HouseFloorType = "Floor"//楼层
const val HouseOwnerLabel = "OwnerLabel"//房东心态
const val HouseWHRDeptValue = "HouseDeptValue"//管理者
const val HouseWHREmpValue = "HouseWHREmpValue"//营业员
/**
 * Twelve keys. Orientation and floor are not here; they sit in houseFloorList.
 */
val houseMoreList = arrayOf(
    HouseGrade,
    HouseUsage,
    HouseCurrentSituation,
    LeaseExpiration,
    HouseEntrustType,
    HouseKeyType,
    HouseExplorationType,
    HouseStatus,
    HouseFlagPrivate,
    HouseTransLabel,
    HouseRunLabel,
    HouseFeatureLabel
)

/**
 * The first title uses the same text as houseOptionAreaText.
 */
val titleList = arrayOf("区域", "价格", "楼层", "快查", "更多")				// 搜索条件-标题

fun newHouseFragmentInstance(): HouseFragment {
    return HouseFragment()
}


class HouseFragment : BaseFragment() {

    /**
     * Passed to newHouseSearchInstance as the request code and matched in onActivityResult.
     */
    private var JumpSearchCode = 0
    override fun getLayoutId(): Int = R.layout.fragment_house_new

    /**
     * Tab shown last, used to close that tab's open panel on a page change.
     */
    private var currentPosition = 0

    /**
     * 买卖房
     */
    private lateinit var fragment1: HouseSaleFragment

    /**
     * Null until initView runs, so outside callers can ask before the options have loaded.
     */
    fun getFragment1(): HouseSaleFragment? = if (this::fragment1.isInitialized) fragment1 else null

    /**
     * 出租房
     */
    private lateinit var fragment2:HouseRentFragment

    fun getFragment2(): HouseRentFragment? = if (this::fragment2.isInitialized) fragment2 else null

    /**
     * 初始化Tablayout
     */
    fun initView(bean: PropertyListOptionsResultBean.Data){
        // Called from the options callback; each successful initData builds new tab fragments and
        // a new adapter.
        fragment1 = newHouseSaleFragmentInstance(bean)
        fragment2 = newHouseRentFragmentInstance(bean)
        //创建一个Fragmentlist集合，用来装viewpager的条目
        val list = mutableListOf<Fragment>()
        //创建需要标题的ｔｉｔｌｅ集合
        val titles = mutableListOf<String>()
        titles.add("二手房")
        titles.add("出租房")
        //将条目放到ｌｉｓｔ集合
        list.add(fragment1)
        list.add(fragment2)
        //创建一个适配器
        val adapter = MyFragmentPagerAdapter(childFragmentManager,list, titles)
        val viewPager: ViewPager? = view?.findViewById(R.id.viewPager)
        // Keeps both tabs alive while swiping.
        viewPager?.offscreenPageLimit = 2
        //使用适配器
        viewPager?.adapter = adapter

        val employeeDetailBean = AndCommonUtils.getEmployeeDetailBean()
        // Employees with businessType 3 open on the rent tab; currentPosition follows, so the
        // first page change compares against the right tab.
        if (employeeDetailBean.businessType == 3) {
            viewPager?.currentItem = 1
            currentPosition = 1
        } else {
            viewPager?.currentItem = 0
        }

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Closes the panel UI of the tab being left, then records the new tab.
                if (currentPosition != position) {
                    if (currentPosition == 0) {
                        fragment1.dismissFragmentUI()
                    } else {
                        fragment2.dismissFragmentUI()
                    }
                    currentPosition = position
                }

                val totalCount = if (position == 0) {
                    fragment1.totalCount
                } else {
                    fragment2.totalCount
                }
                // Only a count of 0 or more is toasted; a negative count shows nothing.
                if (totalCount >-1) {
                    toastCenter("共找到${totalCount}条房源")
                }
            }

        })
        //双向绑定
        view?.findViewById<XTabLayout>(R.id.xTabLayout)!!.setupWithViewPager(viewPager)//viewpager,fragment

        layoutAdd.addClickListener {
            // Opens add-house with the current tab index, or 0 when the pager is missing.
            jumpAddHouseActivity(lifecycleActivity as BaseAndActivity, null, viewPager?.currentItem ?: 0)
        }

        layoutBaseTop.addClickListener {
            // The last argument is 2 on the sale tab and 3 on the rent tab; switchTradeAndSearch
            // maps a ResultTrade of 2 back to tab 0.
            newHouseSearchInstance(baseFragment,
                HouseSearchActivity.SearchType.HouseSearch.type,
                JumpSearchCode,
                if(viewPager?.currentItem == 0) 2 else 3)
        }

        // Dropping the keyword chip clears the keyword and re-queries both tabs.
        layoutSearchContent.addClickListener {
            layoutSearchResult.visibility = View.GONE
            layoutSearchContent.visibility = View.GONE
            keyWord = ""
            setRefresh()
        }

        // Each place chip clears its own level and every level below it, then refreshes: the
        // estate chip also clears building and unit, and the building chip also clears the unit.
        layoutEstateName.addClickListener {
            layoutSearchResult.visibility = View.GONE
            layoutEstateName.visibility = View.GONE
            layoutBuildName.visibility = View.GONE
            layoutUnitName.visibility = View.GONE
            build = null
            ridgepole = null
            ridgepoleUnit = null
            setRefresh()
        }

        layoutBuildName.addClickListener {
            layoutBuildName.visibility = View.GONE
            layoutUnitName.visibility = View.GONE
            ridgepole = null
            ridgepoleUnit = null
            setRefresh()
        }

        layoutUnitName.addClickListener {
            layoutUnitName.visibility = View.GONE
            ridgepoleUnit = null
            setRefresh()
        }

        ivSearchHouse.addClickListener {
            startSearchHouseActivity(viewPager?.currentItem ?: 0)
        }

        // Runs before the tabs receive setData; initOtherData replays the same Intent again after
        // setData.
        if(dataIntent != null){
            switchTradeAndSearch(dataIntent!!,true)
        }
    }


    /**
     * Search state sent to both tabs by setRefresh; trade 2 selects the sale tab, and any other
     * value the rent tab.
     */
    private var trade=2
    private var keyWord=""
    private var build:BuildByNameResultBean.Data?=null
    private var ridgepole:RidgepoleAndUnitResultBean.Data?=null
    private var ridgepoleUnit:RidgepoleAndUnitResultBean.Data.Unit?=null

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        // Pads the top by the status bar height so the content sits below it.
        view?.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(context), 0, 0)
        initData()
    }

    fun initData() {
        // Users with the fy-pro-query-tel permission get the longer hint that also offers owner
        // phone search.
        val isInfo = PermissionConsts.isFlag("fy-pro-query-tel")
        if (isInfo) {
            textSearchHint.text = "输入楼盘名称/街道号/房源编号/业主手机号"
        } else {
            textSearchHint.text = "输入楼盘名称/街道号/房源编号"
        }

        frameLayoutEmpty.visibility = View.VISIBLE
        frameLayoutEmpty.addView(EmptyViewUtils.getLoadingView(ActivityUtils.getTopActivity()))
        // On success, the options are cached under PropertyListOptions before the tabs are built.
        // On null, the retry footer clears itself and calls initData again.
        GetPropertyListPresenter().httpGetPropertyListOptions {data ->
            if(data != null){
                SPUtils.getInstance().put("PropertyListOptions", GsonUtils.toJson(data))
                initView(data)
                fragment1.setData(data)
                fragment2.setData(data)
                frameLayoutEmpty.removeAllViews()
                frameLayoutEmpty.visibility = View.GONE
                initOtherData()
            }else{
                frameLayoutEmpty.removeAllViews()
                frameLayoutEmpty.addView(EmptyViewUtils.getTextFooterView(ActivityUtils.getTopActivity()){
                    frameLayoutEmpty.removeAllViews()
                    initData()
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with the search request code is applied, and always with a
        // refresh.
        if(resultCode == Activity.RESULT_OK) {
            /**
             * 搜索跳转
             */
            if(requestCode == JumpSearchCode){
                switchTradeAndSearch(data,true)
            }
        }
    }

    /**
     * Last search Intent and refresh flag, kept so initOtherData can replay them once the tabs
     * exist.
     */
    private var dataIntent: Intent? = null
    private var refreshThis = false

    fun initOtherData() {
        switchTradeAndSearch(dataIntent, refreshThis)
    }

    /**
     * Stores the Intent first, then returns if the tabs are not built yet or there is no Intent,
     * so only the stored copy is used later. A keyword takes precedence over the estate chips,
     * though setRefresh still sends any estate codes. Example: ResultTrade 3 with keyword 'abc'
     * selects the rent tab, shows the keyword chip and pushes 'abc' to both tabs.
     */
    fun switchTradeAndSearch(data: Intent?, isRefresh: Boolean) {
        this.dataIntent = data
        this.refreshThis = isRefresh
        if(!this::fragment1.isInitialized) return
        if(data == null) return
        trade = data.getIntExtra("ResultTrade",2)
        keyWord = data.getStringExtra("ResultKeyWord").toStr()
        // The as? casts turn a missing or mismatched extra into null.
        build = data.getSerializableExtra("ResultBuild") as? BuildByNameResultBean.Data
        ridgepole = data.getSerializableExtra("ResultRidgepole") as? RidgepoleAndUnitResultBean.Data
        ridgepoleUnit = data.getSerializableExtra("ResultRidgepoleUnit") as? RidgepoleAndUnitResultBean.Data.Unit
        if(trade == 2){
            viewPager.currentItem =0
        }else{
            viewPager.currentItem =1
        }


        layoutSearchResult.visibility = View.GONE
        layoutSearchContent.visibility = View.GONE
        layoutEstateName.visibility = View.GONE
        layoutBuildName.visibility = View.GONE
        layoutUnitName.visibility = View.GONE

        if(!keyWord.isEmpty()){
            layoutSearchResult.visibility = View.VISIBLE
            layoutSearchContent.visibility = View.VISIBLE
            textSearchContent.text = keyWord

            setRefresh(isRefresh)
        }else if(build != null){
            layoutSearchResult.visibility = View.VISIBLE
            layoutEstateName.visibility = View.VISIBLE
            textEstateName.text = build?.buildingName

            if(ridgepole != null){
                layoutBuildName.visibility = View.VISIBLE
                textBuildName.text = ridgepole?.ridgepoleName
                if(ridgepoleUnit != null){
                    layoutUnitName.visibility = View.VISIBLE
                    textUnitName.text = ridgepoleUnit?.ridgepoleUnitName
                }
            }
            setRefresh(isRefresh)
        }else{
            setRefresh(isRefresh)
        }
    }

    /**
     * JvmOverloads gives Java callers setRefresh() with the default true.
     */
    @JvmOverloads
    fun setRefresh(isRefresh: Boolean = true){

        // Both tabs get the same search. A missing building ID becomes an empty string, and
        // missing ridgepole and unit codes become '0'. fragment1 and fragment2 are lateinit, so
        // initView must have run.
        fragment1.setSearchValue(keyWord,build?.buildingID?.toString() ?: "",ridgepole?.ridgepoleCode?.toString() ?: "0",ridgepoleUnit?.ridgepoleUnitCode?.toString() ?: "0")
        fragment2.setSearchValue(keyWord,build?.buildingID?.toString() ?: "",ridgepole?.ridgepoleCode?.toString() ?: "0",ridgepoleUnit?.ridgepoleUnitCode?.toString() ?: "0")

        // With isRefresh false the values are set but the lists are not reloaded.
        if(isRefresh) {
            fragment1.onRefreshList()
            fragment2.onRefreshList()
        }
    }



}
