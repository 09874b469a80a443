/*
 * Drives a paged property list with five filter tabs, a sort dialog and a row of removable filter
 * chips; `HouseRentFragment` reuses it for rentals through `trade`. `initFirst` creates the area,
 * price, type, quick and more filter fragments, and `setData` gives each its share of the server's
 * option groups by key. `initTopData` gathers their current picks into chips tagged with the
 * owning group in `parentValue`, so a chip click can ask that fragment to clear it.
 * `onRefreshList` debounces a reload; `httpGetPropertyList` builds one request from every filter
 * via `getHttpParams` and `setDataList` pages the results. `initFirst` and `initEnd` must run
 * before `setData`, since both set lateinit fields it uses.
 */
package com.quatalio.agentport.house.fragment

import com.quatalio.agentport.network.sproperty.requestbean.PropertyListRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyListOptionsResultBean
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BasePartViewHolder
import com.quatalio.agentport.base.fragment.BaseFragmentBean
import com.quatalio.agentport.base.fragment.ListBaseFragment
import com.quatalio.agentport.base.fragment.ListParentFragment
import com.quatalio.agentport.base.userinterface.BaseCallBack
import com.quatalio.agentport.customer.fragment.userDefined
import com.quatalio.agentport.house.activity.SearchHouseActivity
import com.quatalio.agentport.house.activity.newHouseDetailInstanceList
import com.quatalio.agentport.house.adapter.HouseListAdapter
import com.quatalio.agentport.house.adapter.HouseSortAdapter
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.utils.AndNewUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.HouseSortListFragment
import com.quatalio.baselibrary.entity.IMHouseBean
import com.quatalio.baselibrary.utils.GsonUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.EasyHttp
import java.io.Serializable

/**
 * Sale list factory; `type` selects between the normal house list and the recommend-property list,
 * which changes what a row click does.
 */
fun newHouseSaleFragmentInstance(bean: PropertyListOptionsResultBean.Data?, type: Int = PropertyListRequestBean.Type.HouseList.type) = HouseSaleFragment(bean, type)


/**
 * `beanBaseData` is only read by `getMoreList` to choose the groups for the "more" filter tab; the
 * full option data arrives later through `setData`.
 */
open class HouseSaleFragment(val beanBaseData: PropertyListOptionsResultBean.Data?,
                             val type: Int = PropertyListRequestBean.Type.HouseList.type) : ListParentFragment() {

    // No-argument constructor for fragment recreation: no option data and the normal house list
    // type.
    constructor() : this(null)

    // Time of the last accepted row click in ms, used to ignore a repeated tap within 1000 ms.
    private var timeClick: Long = 0
    var baseAdapter: BaseQuickAdapter<AboutBeltListHouseResultBean, BasePartViewHolder> = HouseListAdapter()
    // Sent as the request's trade field and used to choose sale or rent option groups;
    // `HouseRentFragment` overrides it to 3.
    open val trade: Int get() = 2 //2售卖，3租赁

    // Next page to request; reset to 1 on refresh and advanced by `setDataList` after each
    // successful response.
    private var PageIndex = 1
    val houseOptionSortAdapter = HouseSortAdapter()
    // Holds one entry: its `value` is the sort type and its only child's `value` is the sort rule,
    // both starting at "0".
    val listSort: MutableList<BaseOptionBean> = ArrayList()

    // Handler on the thread that creates the fragment, used to debounce reloads.
    private val handler = Handler()
    // Runs one reload: clears the list, restarts at page 1 and requests data.
    private val runnable = Runnable {
        baseAdapter.setNewData(null)
        PageIndex = 1
        // Tips are turned off only for the rent list hosted in `MainActivity`; every other case
        // shows them.
        httpGetPropertyList(if (lifecycleActivity is MainActivity){
            this !is HouseRentFragment
        } else{
            true
        })
    }


    init {
        val child = BaseOptionBean(ArrayList(),"最新","0",false)
        // Seeds the sort slot that `getHttpParamsSort` reads, so requests have a sort type and
        // rule before the sort dialog is used.
        listSort.add(0,BaseOptionBean(listOf(child) as MutableList<BaseOptionBean>,"全部","0",false))
    }


    // Always the single seeded entry; the sort listener changes its values in place.
    fun getHttpParamsSort() = listSort[0]

    // Removing the pending reload stops it from running after the fragment is gone.
    override fun onDestroy() {
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    // Keeps only the option groups shown in the "more" tab, in the server's order, and returns an
    // empty list when no option data was given.
    fun getMoreList(): List<BaseOptionBean> {
        val moreList = ArrayList< BaseOptionBean>()
        beanBaseData?.let { data ->
            val size = data.options.size
            if (size > 0) {
                for (i in 0 until size) {
                    when (data.options[i].value) {
                        "EntrustType",  //委托类型
                        "Status",  //房源状态
                        "LeaseExpiration",  //租约到期
                        "ExplorationType",  //查勘情况
                        "Grade",   //等级
                        "CurrentSituation",//现状
                        "TransLabel",   //交易标签
                        "KeyType",
                        "RunLabel",
                        "Private",
                        "FeatureLabel",
                        "Purpose" -> {
                            // The same bean is added, not a copy, so the "more" fragment shares it
                            // with `beanBaseData`.
                            moreList.add(data.options[i])
                        }
                    }
                }
            }
        }
        return moreList
    }

    // Set in `initFirst`; `initTopData` and `setData` check `isInitialized` on this field to skip
    // work before the tabs exist.
    lateinit var houseAreaFragment: HouseAreaFragment
    private lateinit var housePriceFragment: HousePriceFragment
    private lateinit var houseTypeFragment: HouseTypeFragment
    // Nullable unlike the other tabs, so every use goes through `?.`; `initFirst` assigns it.
    private var houseQuickFragment: HouseQuickFragment? =null
     private lateinit var houseMoreFragment: HouseMoreFragment
     lateinit var houseSortListFragment: HouseSortListFragment

    // Starts the first load and sets the "more" tab title; `houseMoreFragment` must already be
    // assigned here, and in this class that happens in `initFirst`.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentFragmentUI.onRefresh()
        houseMoreFragment.showBaseTitle()
    }


    // Resets sort and every filter tab; all but the last clear with refresh off, so the final call
    // on `houseMoreFragment` causes the only reload.
    override fun clearAllParams() {
        setSortMethod(1)
        houseSortListFragment.clearAllPriceParams()
        houseAreaFragment.clearAreaParams(false)
        housePriceFragment.clearAllPriceParams(false)
        houseTypeFragment.clearAllPriceParams(false)
        houseQuickFragment?.clearQuickParams(false)
        houseMoreFragment.clearAllPriceParams(true)
    }

    // Wires the sort dialog, pull-to-refresh and load-more, and locks the list when the user lacks
    // the "fy-property" permission.
    override fun initEnd() {
        houseSortListFragment = HouseSortListFragment()
        // A sort pick writes the type and rule into `listSort[0]`; the list reloads only when the
        // dialog asks for it.
        houseSortListFragment.setOnSortListener(object : HouseSortListFragment.OnSortSelectListener {
            override fun onSelect(type: String, rule: String, refresh: Boolean) {
                listSort[0].value = type
                listSort[0].subParam[0].value = rule
                if (refresh)  onRefreshList()
            }
        })

        // Debounced so that a fast double tap does not open the sort dialog twice.
        ClickUtils.applySingleDebouncing(view?.findViewById<View>(R.id.imageSort)) {
            fragmentManager?.let { houseSortListFragment.show(it,"houseSortListFragment") }
        }

        // Pull-to-refresh restarts at page 1; load-more keeps `PageIndex`, which `setDataList` has
        // already moved to the next page.
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.setOnRefreshListener {
            PageIndex = 1
            httpGetPropertyList()
        }
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.setOnLoadMoreListener {
            httpGetPropertyList()
        }
        // Without the permission, both gestures stay off and the empty view explains why;
        // `httpGetPropertyList` also refuses to load.
        if (!PermissionConsts.isFlag("fy-property")){
            baseAdapter.setEmptyView(EmptyViewUtils.getNoPermissionView(lifecycleActivity))
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.setEnableRefresh(false)
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.setEnableLoadMore(false)
        }
    }


    // Rebuilds the chip row from every tab's current picks, tagging each chip's `parentValue` with
    // the group key that the chip click handler routes on.
    override fun initTopData() {

        // Returns early when `initFirst` has not run, since the other tabs would also be unset.
        if (!this::houseAreaFragment.isInitialized) return

        val area = houseAreaFragment.getAreaAllParams()
        val price = housePriceFragment.getPriceAllParams()
        val type = houseTypeFragment.getPriceAllParams()
        // A missing quick tab gives empty picks and an empty department, so both are simply left
        // out.
        val quick = houseQuickFragment?.getAreaAllParams()?: ArrayList()
        val quickWhr = houseQuickFragment?.selectDept?:BaseOptionBean()
        val more = houseMoreFragment.getMoreAllParams()
        var buildingListValue:MutableList<BaseOptionBean> = ArrayList()
        (lifecycleActivity as? SearchHouseActivity)?.let {
          // The selected building names are shown as chips only when hosted by
          // `SearchHouseActivity`.
          buildingListValue =   it.selectBuildingNameList
        }
        val list = ArrayList<BaseOptionBean>()
        // Area chips appear only when the first area group has a real pick (not "-1"); all its
        // picks are tagged "HouseAreaValue" and changed in place.
        if (area.size > 0 && area[0].subParam.size > 0 && area[0].subParam[0].value != "-1") {
            area[0].subParam.forEach {
                it.parentValue = "HouseAreaValue"
                list.add(it)
            }
            // Business-district chips are the children of the first area pick, and also need a
            // first child that is not "-1".
            if  (area[0].subParam[0].subParam.size > 0 && area[0].subParam[0].subParam[0].value != "-1"){
                area[0].subParam[0].subParam.forEach {
                    it.parentValue = "HouseShangQuanValue"
                    list.add(it)
                }
            }

        }

        // For price groups, a custom range becomes a new chip and any other flagged pick not equal
        // to "-1" is tagged and added as is.
        val size = price.size
        if (size > 0) {
            for (i in 0 until size) {
                if (price[i].subParam.size > 0) {
                    val sizeSub = price[i].subParam.size
                    for (j in 0 until sizeSub) {
                        if (price[i].subParam[j].value == userDefined) {
                            // Custom price text is "min-max" with either side possibly empty, e.g.
                            // "80-" gives left "80" and right "".
                            val left = price[i].subParam[j].text.split("-")[0]
                            val right = price[i].subParam[j].text.split("-")[1]
                            // With parentText "m²": "80-120" gives "80-120m²", "80-" gives
                            // "80m²以上", "-120" gives "120m²以下", and "-" gives "无数据".
                            val subText = if (!StringUtils.isEmpty(left) && !StringUtils.isEmpty(right)) {
                                price[i].subParam[j].text + price[i].subParam[j].parentText
                            } else {
                                when {
                                    !StringUtils.isEmpty(left) -> {
                                      "${left}${price[i].subParam[j].parentText}以上"
                                    }
                                    !StringUtils.isEmpty(right) -> {
                                        "${right}${price[i].subParam[j].parentText}以下"
                                    }
                                    else -> {
                                        "无数据"
                                    }
                                }
                            }
                            // A fresh flagged bean is used so the chip text does not overwrite the
                            // range stored in the price tab; its `parentValue` is the group key.
                            val value = BaseOptionBean(ArrayList(), subText, userDefined, true)
                            value.parentValue = price[i].value
                            value.parentText = price[i].text
                            list.add(value)
                        } else if (price[i].subParam[j].value != "-1") {
                            if (price[i].subParam[j].flag) {
                                // Tagging is done on the price tab's own bean, which is why chip
                                // clicks can pass it straight back to `clearPriceParams`.
                                price[i].subParam[j].parentValue = price[i].value
                                price[i].subParam[j].parentText = price[i].text
                                list.add(price[i].subParam[j])
                            }
                        }
                    }
                }
            }
        }
        val sizeType = type.size
        if (sizeType > 0) {
            for (i in 0 until sizeType) {
                if (type[i].subParam.size > 0) {
                    val sizeSub = type[i].subParam.size
                    for (j in 0 until sizeSub) {
                        // Type groups work the same way as price, except that custom ranges are
                        // stored as "min:max".
                        if (type[i].subParam[j].value == userDefined) {
                            val left = type[i].subParam[j].text.split(":")[0]
                            val right = type[i].subParam[j].text.split(":")[1]
                            // For example, "3:10" with parentText "F" becomes "3-10F"; one-sided
                            // values use the same suffixes as price.
                            val subText = if (!StringUtils.isEmpty(left) && !StringUtils.isEmpty(right)) {
                                type[i].subParam[j].text.replace(":", "-") + type[i].subParam[j].parentText
                            } else {
                                when {
                                    !StringUtils.isEmpty(left) -> {
                                        "${left}${type[i].subParam[j].parentText}以上"
                                    }
                                    !StringUtils.isEmpty(right) -> {
                                        "${right}${type[i].subParam[j].parentText}以下"
                                    }
                                    else -> {
                                        "无数据"
                                    }
                                }
                            }
                            val value = BaseOptionBean(ArrayList(), subText, userDefined, true)
                            value.parentValue = type[i].value
                            value.parentText = type[i].text
                            list.add(value)
                        } else if (type[i].subParam[j].value != "-1") {
                            if (type[i].subParam[j].flag) {
                                type[i].subParam[j].parentValue = type[i].value
                                type[i].subParam[j].parentText = type[i].text
                                list.add(type[i].subParam[j])
                            }
                        }
                    }
                }
            }
        }
        val sizeQuick = quick.size
        if (sizeQuick > 0){
            for (i in 0 until sizeQuick) {
              // Each quick group has one pick in `subParam[0]`; only real picks become chips,
              // tagged with the group key so a chip click resets that group.
              if (quick[i].subParam[0].value != "-1")
               {
                   quick[i].subParam[0].parentValue = quick[i].value
                    list.add(quick[i].subParam[0])
               }
            }
        }
        // A maintainer chip needs both a department text and a first employee with a non-blank
        // text.
        if (!quickWhr.text.isBlank()) {
            val priceText = quickWhr.text
            if (quickWhr.subParam.size > 0){
                if (!quickWhr.subParam[0].text.isBlank()){
                    val secondText = quickWhr.subParam[0].text
                 // A Gson round trip yields a separate bean, so the chip text
                 // "department-employee" does not replace `selectDept.text`; the "HouseDeptValue"
                 // tag is carried over.
                 val  valueText = GsonUtils.toBean(GsonUtils.toJson(quickWhr), BaseOptionBean::class.java)
                    valueText.text ="$priceText-$secondText"
                    list.add(valueText)
              }

            }
        }

        // The "only image" and "only privilege" chips come before the "more" picks.
        list.addAll(houseMoreFragment.getHeadParam())
        val sizeMore = more.size
        if (sizeMore > 0) {
            for (i in 0 until sizeMore) {
                if (more[i].subParam.size > 0) {
                    val sizeSub = more[i].subParam.size
                    for (j in 0 until sizeSub) {
                        if (more[i].subParam[j].value != "-1") {
                            if (more[i].subParam[j].flag) {
                                more[i].subParam[j].parentValue = more[i].value
                                more[i].subParam[j].parentText = more[i].text
                                list.add(more[i].subParam[j])
                            }
                        }
                    }
                }
            }
        }

        // Building chips go last.
        list.addAll(buildingListValue)

        // Replaces the whole chip row on each call, so picks that were cleared vanish.
        houseParamsTopAdapter.setNewData(list)
    }

    // Search state kept for the next request; the two codes default to "0".
    private var Keyword = ""
    private var BuildingCode = ""
    private var RidgepoleCode = "0"
    private var RidgepoleUnitCode = "0"
    /**
     * 设置搜索
     */
    fun setSearchValue(Keyword: String = "", BuildingCode: String = "", RidgepoleCode: String = "0", RidgepoleUnitCode: String = "0") {
        this.Keyword = Keyword
        this.BuildingCode = BuildingCode
        this.RidgepoleCode = RidgepoleCode
        this.RidgepoleUnitCode = RidgepoleUnitCode
    }


    /**
     * 设置楼栋查询
     */
    var ridgepoleKeyKeyword = ""

    /**
     * 设置楼栋查询
     */
    var ridgepoleUnitKeyword = ""


    // Building and unit keywords sent as-is with every request.
    fun setRidgepoleKeyword(ridgepoleKeyKeyword: String = "", ridgepoleUnitKeyword: String = "") {
        this.ridgepoleKeyKeyword = ridgepoleKeyKeyword
        this.ridgepoleUnitKeyword = ridgepoleUnitKeyword
    }

    // Sent in the request as given; "" when unset.
    var houseNum = ""

    // Starts at 1; `getHttpParams` sets it to 0 once a non-default sort is set, and only
    // `setSortMethod` (e.g. via `clearAllParams`) brings it back.
    private var SortMethod = 1

    fun setSortMethod(sortMethod: Int) {
        SortMethod = sortMethod
    }

    // Ends any running refresh or load-more and locks both gestures; the response callback in
    // `httpGetPropertyList` unlocks them.
    override fun onRefreshList() {
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishLoadMore()
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.setEnableRefresh(false)
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.setEnableLoadMore(false)
        // Calls within 10 ms collapse into one reload, since each call drops the pending runnable
        // before posting a new one.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 10)
    }

    // Builds the five filter tabs and wires the chip row and list row clicks; it needs the view,
    // as `!!` throws when the view is absent.
    override fun initFirst() {
        view?.findViewById<RecyclerView>(R.id.recycleViewParent)!!.adapter = baseAdapter
        houseAreaFragment = newAreaFragmentInstance()
        housePriceFragment = newPriceFragmentInstance(trade)
        houseTypeFragment = newHouseTypeFragmentInstance()
        // Created with `trade` so the quick tab uses the sale or rent key list that matches this
        // screen.
        houseQuickFragment = newHouseQuickFragmentInstance(trade)
        houseMoreFragment = newHouseMoreFragmentInstance(getMoreList())
        // `onNext` clears the head params, rebuilds the chips and closes the quick panel;
        // `startUpdateUI` only rebuilds the chips.
        houseQuickFragment?.setCallBack(object :BaseCallBack{
            override fun onNext() {
                houseMoreFragment.clearHeadParamsP()
                initTopData()
                houseQuickFragment?.dismissFragment(true)
            }
            override fun startUpdateUI() {
                initTopData()
            }
        })

        // The fast-screen button exists only for sale; its image is loaded from a remote URL.
        if (trade == 2) {
            view?.findViewById<ImageView>(R.id.ivFastScreen)!!.visibility = View.VISIBLE
            Glide.with(this).load("https://cdn.example/Image/youxuan.png").addListener(object : RequestListener<Drawable> {
                // Returning true tells Glide the failure is handled, and the button is hidden
                // instead of showing a broken image.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    view?.findViewById<ImageView>(R.id.ivFastScreen)!!.visibility = View.GONE
                    return true
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    view?.findViewById<ImageView>(R.id.ivFastScreen)!!.visibility = View.VISIBLE
                    // Returning false lets Glide put the drawable into the view itself.
                    return false
                }
            }).into(view?.findViewById<ImageView>(R.id.ivFastScreen)!!)

        } else {
            view?.findViewById<ImageView>(R.id.ivFastScreen)!!.visibility = View.GONE
        }
        // The tap applies the quick tab's preferred pick, which reloads when the panel closes.
        view?.findViewById<ImageView>(R.id.ivFastScreen)!!.setOnClickListener {
            houseQuickFragment?.setFastPreferredSelection()
        }
        // Tab order must match `titleList` indexes 0 to 4.
        listTitleFragment.add(BaseFragmentBean(titleList[0], houseAreaFragment as ListBaseFragment))
        listTitleFragment.add(BaseFragmentBean(titleList[1], housePriceFragment as ListBaseFragment))
        listTitleFragment.add(BaseFragmentBean(titleList[2], houseTypeFragment as ListBaseFragment))
        // A fresh instance is used as a fallback only if the quick field is null; that instance is
        // not wired to the callbacks.
        listTitleFragment.add(BaseFragmentBean(titleList[3], (houseQuickFragment?: newHouseQuickFragmentInstance(trade)) as ListBaseFragment))
        listTitleFragment.add(BaseFragmentBean(titleList[4], houseMoreFragment as ListBaseFragment))

        houseParamsTopAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = (houseParamsTopAdapter.data[position] as BaseOptionBean)
            // Routes a chip removal to the tab that owns its group key; tags set in `initTopData`,
            // in the quick picker and in the head params decide the branch.
            when (bean.parentValue) {
                "EntrustType",  //委托类型
                "Status",  //房源状态
                "LeaseExpiration",  //租约到期
                "ExplorationType",  //查勘情况
                "Grade",  //等级
                "CurrentSituation",//现状
                "TransLabel",  //交易标签
                "KeyType",
                "RunLabel",
                "Private",
                "FeatureLabel",
                "Purpose" -> {
                    houseMoreFragment.clearMoreParams(bean)
                }
                "SellQuickSearch", "MySearch", "RentQuickSearch","DepartBuildingPrivi" -> {
                    // Resets that quick group to "全部"/"-1" and refreshes.
                    houseQuickFragment?.clearQuickParams(bean)
                }
                "OnlyImage", "OnlyPrivilege" -> {
                    houseMoreFragment.clearHeadParams(bean)
                }
                "SalePrice", "MJ", "CountF", "RentPrice" -> {
                    housePriceFragment.clearPriceParams(bean)
                }
                "Floor", "Orientation", "Decorate" -> {
                    houseTypeFragment.clearPriceParams(bean)
                }
                "HouseAreaValue" -> {
                    // Area chips are matched by their own value, so only that area is cleared.
                    houseAreaFragment.clearAreaParams(true, value = bean.value)
                }
                "HouseShangQuanValue" -> {
                    houseAreaFragment.clearShangQuanParams( bean.value)
                }
                "HouseDeptValue" -> {
                    // Clears department and employee together; both were shown as one chip.
                    houseQuickFragment?.clearWhrDep(true)
                }else -> {
                (lifecycleActivity as? SearchHouseActivity)?.let {
                    // Any other tag, such as a building chip, is a search-screen parameter; it is
                    // cleared there and the list reloads.
                    it.clearSearchParams(bean)
                    parentFragmentUI.onRefresh()
                }
            }
            }


          }

        // House-list rows open details, and recommend-list rows offer to send the property in a
        // chat dialog.
        baseAdapter.setOnItemClickListener { adapter, view, position ->
            val itemdata = baseAdapter.data[position]
            if (type == PropertyListRequestBean.Type.HouseList.type) {
                //房源列表
                val timeClick1 = TimeUtils.getNowMills()
                // Taps within 1000 ms of the last accepted one are ignored, so a double tap opens
                // one detail page.
                if (timeClick1 - timeClick > 1000) {
                    timeClick = timeClick1
                    newHouseDetailInstanceList(lifecycleActivity,
                            view.findViewById<ImageView>(R.id.imageHouse),
                            itemdata.propertyCode, itemdata.private, listBean = itemdata, isSharePool = itemdata.isSharePool)
                }
            } else if (type == PropertyListRequestBean.Type.RecommandProperty.type) {
                //推荐房源列表
                val bean = IMHouseBean().apply {
                    // Copies the display fields of the row into the chat house card; layout,
                    // price, area and average price are joined from value and unit.
                    buildingname = itemdata.buildingName
                    houseid = itemdata.propertyID
                    housetype = itemdata.trade
                    imgurl = itemdata.titleImgUrl
                    layout = "${itemdata.countF}房${itemdata.countT}厅"
                    price = "${itemdata.price}${itemdata.priceUnit}"
                    siteurl = itemdata.shareUrl
                    square = "${itemdata.mJ}${itemdata.mJUnit}"
                    syscode = itemdata.propertyID
                    orientation = itemdata.orientationName//房源朝向
                    renovation = itemdata.decorateName//装修
                    avgprice = "${itemdata.priceAverage}${itemdata.priceAverageUnit}"
                    housepurpose = itemdata.purpose//房源用途
                    areaname = itemdata.areaName
                    shangquanname = itemdata.shangQuanName
                }

                // The card is handed to the send dialog as a Serializable bundle entry under
                // "imHouseBean".
                val bundle = Bundle()
                bundle.putSerializable("imHouseBean", bean as Serializable)
                DialogUtils.showSendHouseDialog(lifecycleActivity, true, bundle, null)
            }
        }
    }

    // Splits the server's option groups among the filter tabs by key, honouring `trade` for
    // sale-only or rent-only groups, then pushes each tab its list.
    fun setData(bean: PropertyListOptionsResultBean.Data) {
        // Skips everything before `initFirst` has created the tabs.
        if (!this::houseAreaFragment.isInitialized) return
        houseAreaFragment.setData(bean.area, bean.metro)

        val listPrice = ArrayList<BaseOptionBean>()
        val listType = ArrayList<BaseOptionBean>()

        val listQuick = ArrayList<BaseOptionBean>()//快速筛选

        val listMore = ArrayList<BaseOptionBean>()
        val size = bean.options.size
        if (size > 0) {
            val sizeIndex = size
            for (i in 0 until sizeIndex) {
                // Unknown keys are ignored; the same bean objects go to the tabs, so their picks
                // and tags are shared with `bean`.
                when (bean.options[i].value) {
                    "SalePrice" -> if (trade == 2) listPrice.add(bean.options[i])
                    "RentPrice" ->{
                        // Rent price goes to the price tab only on the rent screen.
                        if (trade == 3)  {
                            val value = bean.options[i]
                            value.value = "RentPrice"
                            listPrice.add(value)
                        }
                    }
                    "MySearch" -> listQuick.add(bean.options[i])
                    "SellQuickSearch" -> if (trade == 2) listQuick.add(AndNewUtils.initHouseQuickParams(bean.options[i]))
                    "RentQuickSearch" -> if (trade == 3) listQuick.add(AndNewUtils.initHouseQuickParams(bean.options[i]))
                    "MJ" -> listPrice.add(bean.options[i])
                    "CountF" -> listPrice.add(bean.options[i])
                    "Floor" -> listType.add(bean.options[i])
                    "Orientation" -> listType.add(bean.options[i])
                    "Purpose" -> {
                        //房源用途，记下值为"1"的用途
                        var selectPurposeIndex = 0
                        // Tags every purpose child with "Purpose" and remembers the last child
                        // whose value is "1", or index 0 if none is.
                        bean.options[i].subParam.let {
                            val sizeSub = bean.options[i].subParam.size
                            if (sizeSub > 0){
                                for (k in 0 until sizeSub){
                                    bean.options[i].subParam[k].parentValue = bean.options[i].value
                                    // For example, children valued "2", "1", "3" give index 1.
                                    if (bean.options[i].subParam[k].value == "1") {
                                        selectPurposeIndex = k
                                    }
                                }
                            }
                        }
                        // Besides purpose, a synthetic "CurrentSituation" group is added whose
                        // choices are the children of the remembered purpose, or empty when there
                        // are none.
                        listMore.add(bean.options[i])
                        //房源现状
                       listMore.add(
                           BaseOptionBean(
                               bean.options[i].subParam.getOrNull(selectPurposeIndex)?.subParam ?: ArrayList(),
                            "现状",
                            "CurrentSituation")
                       )
                    }
                    "Decorate" -> listType.add(bean.options[i])
                    "EntrustType" -> listMore.add(bean.options[i])
                    "Status" -> listMore.add(bean.options[i])// 房源可售租赁都有
                    "LeaseExpiration" -> if (trade == 3) listMore.add(bean.options[i])
                    "ExplorationType" -> listMore.add(bean.options[i])
                    "Grade" -> listMore.add(bean.options[i])
                    "TransLabel" -> listMore.add(bean.options[i])
                    "KeyType" -> listMore.add(bean.options[i])
                    "RunLabel" -> listMore.add(bean.options[i])
                    "Private" -> listMore.add(bean.options[i])
                    "FeatureLabel" -> listMore.add(bean.options[i])
                    "DepartBuildingPrivi" -> {
                        // Server-marked children (`isSelected` == 1) start flagged, so the quick
                        // tab shows them as picked.
                        val quickBean = bean.options[i]
                        val listRE = quickBean.subParam
                        for (subParam in listRE){
                            // Only marks are added; children already flagged stay flagged.
                            if (subParam.isSelected == 1){
                                subParam.flag = true
                            }
                        }
                        quickBean.subParam = listRE
                        listQuick.add(quickBean)
                    }
                }
            }
        }
         // Sale or rent sort choices go to the sort dialog; `houseSortListFragment` is lateinit
         // and set in `initEnd`.
         bean.sortOptions.let {sort->
            val sizeSort = sort.size
            if (sizeSort > 0){
                for (i in 0 until sizeSort){
                    when(sort[i].value){
                        "SaleSortType" ->{
                            if (trade == 2) houseSortListFragment.setData(sort[i].subParam)
                        }
                        "RentSortType" ->{
                            if (trade == 3) houseSortListFragment.setData(sort[i].subParam)
                        }
                    }
                }
            }
        }

        // The tabs receive their lists last; the quick tab's `setData` calls back `startUpdateUI`,
        // which rebuilds the chips.
        housePriceFragment.setData(listPrice)
        houseTypeFragment.setData(listType)

        // Skipped when the quick tab is null.
        houseQuickFragment?.setData(listQuick)
        houseMoreFragment.setData(listMore)
    }


    // Total item count from the last successful response; -1 until one arrives.
    var totalCount = -1

    // Loads the page in `PageIndex` with all current filters; `showTips` is passed to the
    // presenter.
    fun httpGetPropertyList(showTips: Boolean = true) {
        // Without "fy-property" the list is emptied and the refresh ends as failed, with no
        // request sent.
        if (!PermissionConsts.isFlag("fy-property")){
            baseAdapter.setEmptyView(EmptyViewUtils.getNoPermissionView(ActivityUtils.getTopActivity()))
            baseAdapter.setNewData(null)
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh(false)
            return
        }
        // Cancelling the previous request keeps a slower, older response from writing into the
        // list.
        EasyHttp.cancelSubscription(baseDisposable)
        // The loading view shows only while the adapter is empty.
        baseAdapter.setEmptyView(EmptyViewUtils.getLoadingView(ActivityUtils.getTopActivity()))
        // The returned disposable is kept so the next call can cancel this request.
        baseDisposable = GetPropertyListPresenter().httpGetPropertyList(getHttpParams(),showTips) { it, total ->
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.setEnableRefresh(true)
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.setEnableLoadMore(true)
            // A null list means the load failed: page 1 ends the refresh as failed with no more
            // data, later pages end only the load-more, and `PageIndex` is not advanced.
            if (it == null) {
                if (PageIndex == 1) {
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh(false)
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefreshWithNoMoreData()
                } else
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishLoadMore(false)
                // Shown only while the adapter has no rows.
                baseAdapter.setEmptyView(EmptyViewUtils.getNoDataView(lifecycleActivity, "暂无数据"))
            } else {
                // An empty but non-null list still counts as success and goes to `setDataList`.
                totalCount = total
                setDataList(PageIndex == 1, it.toMutableList())
            }
        }
    }

    // Sets or appends a page and tells the refresh layout whether more pages can follow.
    fun setDataList(refresh: Boolean, list: MutableList<AboutBeltListHouseResultBean>?) {
        baseAdapter.setEmptyView(EmptyViewUtils.getNoDataView(lifecycleActivity, "暂无数据"))
        val size = list?.size?:0

        // Advanced on every call, so after a page-1 refresh the next load-more asks for page 2.
        PageIndex += 1
        // A refresh replaces the rows; an empty first page marks both refresh and load-more as "no
        // more data".
        if (refresh) {
            baseAdapter.setNewData(list)
            if (size > 0) {
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh(true)
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.resetNoMoreData()
            } else {
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefreshWithNoMoreData()
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishLoadMoreWithNoMoreData()
            }
        } else {
            // An empty later page adds nothing and stops further load-more.
            if (!list.isNullOrEmpty()) baseAdapter.addData(list)
            if (size > 0) view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishLoadMore()
            else view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishLoadMoreWithNoMoreData()
        }
    }

    // Builds the request from every tab, the search state and the sort; most "-1" values from the
    // tabs become "" and a quick-search "-1" becomes "0".
    fun getHttpParams(): PropertyListRequestBean {
        LogUtils.d("-===$Keyword")
        /**快速筛选*/
        val SellQuickSearch = if (trade == 2) {
            // The sale screen sends the sale quick search, and the rent screen sends the rent one
            // under the same field.
            if (houseQuickFragment?.getHttpParams("SellQuickSearch") != "-1") houseQuickFragment?.getHttpParams("SellQuickSearch") else "0"
        } else {
            if (houseQuickFragment?.getHttpParams("RentQuickSearch") != "-1") houseQuickFragment?.getHttpParams("RentQuickSearch") else "0"
        }
        val MySearch = if (houseQuickFragment?.getHttpParams("MySearch") == "-1") "0" else houseQuickFragment?.getHttpParams("MySearch")
        val DepartBuildingPrivi = if (houseQuickFragment?.getHttpParams("DepartBuildingPrivi") == "-1") "0" else houseQuickFragment?.getHttpParams("DepartBuildingPrivi")

        // The first element picks the mode: area mode uses elements 1 and 2 as area and district
        // codes, metro mode uses them as line and station, and any other value sends no location.
        val listArea = houseAreaFragment.getHttpParams()
        val AreaCode: String
        val ShangQuanCode: String
        val MetroLineCode: String
        val MetroStationCode: String
        // Every branch assigns all four codes, which Kotlin requires because they are vals.
        when (listArea[0]) {
            houseOptionAreaValue -> {
                AreaCode = listArea[1]
                ShangQuanCode = listArea[2]
                MetroStationCode = "0"
                MetroLineCode = "0"
            }
            houseOptionMetroValue -> {
                MetroLineCode = listArea[1]
                MetroStationCode = listArea[2]
                ShangQuanCode = ""
                AreaCode = ""
            }
            else -> {
                listArea[1]
                listArea[2]
                MetroLineCode = "0"
                MetroStationCode = "0"
                AreaCode = ""
                ShangQuanCode = ""
            }
        }


        // The price tab's map is read by group key; sale and rent price ranges go out in the same
        // field.
        val PriceRangeCode = if (trade == 2) housePriceFragment.getHttpParams()["SalePrice"].toString() else housePriceFragment.getHttpParams()["RentPrice"].toString()//价格区间
        val RoomCountCode = housePriceFragment.getHttpParams()["MJ"].toString()
        val HeadCountTypeCode = housePriceFragment.getHttpParams()["CountF"].toString()

        // The area and price ranges come as two-element lists of min and max.
        val MinArea = housePriceFragment.getHttpParamsAreaRange()[0]
        val MaxArea = housePriceFragment.getHttpParamsAreaRange()[1]

        val MinPrice = housePriceFragment.getHttpParamsPriceRange()[0]
        val MaxPrice = housePriceFragment.getHttpParamsPriceRange()[1]

        val HeadCode = houseMoreFragment.getHttpParams()["Grade"].toString()
        val HeadLabelCode = houseMoreFragment.getHttpParams()["Purpose"].toString() //用途类型代码
        // A missing or non-numeric lease-expiry value is sent as -1.
        val LeaseExpiration = houseMoreFragment.getHttpParams()["LeaseExpiration"]?.toIntOrNull() ?: -1 //租约到期,-1：不限
        val EntrustCode = houseMoreFragment.getHttpParams()["EntrustType"].toString()//委托类型
        val StatusCode = houseMoreFragment.getHttpParams()["Status"].toString()

        val PrivateCode = houseMoreFragment.getHttpParams()["Private"].toString()
        val TransLabelCode = houseMoreFragment.getHttpParams()["TransLabel"].toString() //交易标签
        //多选时把各项代码相加
        val TransLabelCodeInt = if (!StringUtils.isEmpty(TransLabelCode) && !TransLabelCode.contains(",")) TransLabelCode.toInt() else if (!StringUtils.isEmpty(TransLabelCode)){
            // Several picks come comma-separated and their codes are added, e.g. "1,4" gives 5, a
            // single "2" gives 2, and an empty string gives 0.
            var codeNum = 0
           val split  = TransLabelCode.split(",")
            val splitSize = split.size
            if (splitSize>0){
                for (i in 0 until splitSize){
                    codeNum  += split[i].toInt()
                }
            }
            codeNum
        } else 0
        // Run labels and feature labels use the same rule.
        val RunLabelCode = houseMoreFragment.getHttpParams()["RunLabel"].toString()
        val RunLabelCodeInt = if (!StringUtils.isEmpty(RunLabelCode) && !RunLabelCode.contains(",")) RunLabelCode.toInt() else if (!StringUtils.isEmpty(RunLabelCode)){
            var codeNum = 0
            val split  = RunLabelCode.split(",")
            val splitSize = split.size
            if (splitSize>0){
                for (i in 0 until splitSize){
                    codeNum  += split[i].toInt()
                }
            }
            codeNum
        } else 0
        val FeatureLabelCode = houseMoreFragment.getHttpParams()["FeatureLabel"].toString()
        val FeatureLabelCodeInt = if (!StringUtils.isEmpty(FeatureLabelCode) && !FeatureLabelCode.contains(",")) FeatureLabelCode.toInt() else if (!StringUtils.isEmpty(FeatureLabelCode)){
            var codeNum = 0
            val split  = FeatureLabelCode.split(",")
            val splitSize = split.size
            if (splitSize>0){
                for (i in 0 until splitSize){
                    codeNum  += split[i].toInt()
                }
            }
            codeNum
        } else 0
        val CurrentSituation = houseMoreFragment.getHttpParams()["CurrentSituation"].toString()
        val KeyTypeCode = houseMoreFragment.getHttpParams()["KeyType"].toString()
        val ExplorationTypeCode = houseMoreFragment.getHttpParams()["ExplorationType"].toString()

        val FloorLabelCode = houseTypeFragment.getHttpParams()["Floor"].toString() //楼层
        val MinFloorNum = houseTypeFragment.getHttpParamsFloorRange()[0]  //低
        val MaxFloorNum = houseTypeFragment.getHttpParamsFloorRange()[1] //高
        val BuildingYearCode = "0"
        val BuildingYear = ""
        val BuildingYearE = ""
        val PropertyFeeCode = "0"
        val MinPropertyFee = ""
        val MaxPropertyFee = ""
        val DecorateCode = houseTypeFragment.getHttpParams()["Decorate"].toString()//装修
        val OrientationCode = houseTypeFragment.getHttpParams()["Orientation"].toString()//房屋朝向
        val BuildingTypeCode = "0"
        val RidgepoleNo = ""
        val RoomNo = ""
        // The sort comes from `listSort[0]`, which the sort dialog writes.
        val sortValue = getHttpParamsSort().value
        val sortRule = getHttpParamsSort().subParam[0].value
        // A non-default sort type or rule switches `SortMethod` to 0; the field keeps that value
        // for later requests.
        if (sortValue != "0" || sortRule != "0")
            SortMethod = 0

        val onlyImage = houseMoreFragment.OnlyImage
        val onlyPrivilege = houseMoreFragment.OnlyPrivilege
        // Flag from the two query permissions: both gives 0, only "tel" gives 1, only "num" gives
        // 2, and neither gives 3.
        val CounselorNumFlag = if (PermissionConsts.isFlag("fy-pro-query-tel") && PermissionConsts.isFlag("fy-pro-query-num")) 0 else if (PermissionConsts.isFlag("fy-pro-query-tel") && !PermissionConsts.isFlag("fy-pro-query-num")) 1 else if (!PermissionConsts.isFlag("fy-pro-query-tel") && PermissionConsts.isFlag("fy-pro-query-num")) 2 else 3
        val loadPage  = PageIndex
        // Arguments are positional up to `CurrentSituation`, so their order must match the bean's
        // constructor; the page size is 10, and `listArea[3]` is sent as the metro distance in
        // every mode.
        return PropertyListRequestBean(type, trade.toString(), if (AreaCode == "-1") "" else AreaCode, if (ShangQuanCode == "-1") "" else ShangQuanCode, BuildingCode, RidgepoleCode, RidgepoleUnitCode, if (FloorLabelCode == "-1") "" else FloorLabelCode, MinFloorNum, MaxFloorNum, "0", houseNum, if (HeadCountTypeCode == "-1") "" else HeadCountTypeCode, "0", "0",
                if (PriceRangeCode == "-1") "" else PriceRangeCode, MinPrice, MaxPrice, Keyword, SellQuickSearch.toStr(), MySearch.toStr(), onlyImage.toString(), onlyPrivilege.toString(), if (HeadCode == "-1") "" else HeadCode, if (RoomCountCode == "-1") "" else RoomCountCode,
                MinArea, MaxArea, if (DecorateCode == "-1") "" else DecorateCode, if (OrientationCode == "-1") "" else OrientationCode, BuildingYearCode, BuildingYear, BuildingYearE, PropertyFeeCode, MinPropertyFee, MaxPropertyFee, BuildingTypeCode, "0",
                if (EntrustCode == "-1") "" else EntrustCode, if (HeadLabelCode == "-1") "" else HeadLabelCode, if (StatusCode == "-1") "" else StatusCode, if (PrivateCode == "-1") "" else PrivateCode, RidgepoleNo, RoomNo, "", "0",
                if (TransLabelCodeInt.toString() == "-1") "" else TransLabelCodeInt.toString(), if (RunLabelCodeInt.toString() == "-1") "" else RunLabelCodeInt.toString(), if (FeatureLabelCodeInt.toString() == "-1") "" else FeatureLabelCodeInt.toString(),
                "", "", "", sortValue, sortRule, loadPage, 10, "", SortMethod, 0, CounselorNumFlag, CurrentSituation,
                EntrustType = EntrustCode,
                EmpCode = houseQuickFragment?.getEmpCode().toStr(), DepartCode = houseQuickFragment?.getDepCode().toStr(),
                KeyType = KeyTypeCode, ExplorationType = ExplorationTypeCode, DepartBuildingPrivi = DepartBuildingPrivi.toStr(),
                MetroID = if (MetroLineCode == "-1") "" else MetroLineCode, MetroSiteID = if (MetroStationCode == "-1") "" else MetroStationCode,
                MetroSiteDistance = listArea[3],
                LeaseExpiration = LeaseExpiration,
                LeaseExpirationDateStart = houseMoreFragment.startDate(), LeaseExpirationDateEnd = houseMoreFragment.endDate(),
                RidgepoleKeyKeyword = ridgepoleKeyKeyword, RidgepoleUnitKeyword = ridgepoleUnitKeyword)
    }
}
