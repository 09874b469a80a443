/*
 * Hosts two dropdown filter panels, price and "more", inside a FilterGroupView, each filled by its
 * own BaseMoreAdapter. setData loads both adapters from the "listPrice" and "listMore" entries of
 * a map. On submit, a panel gathers its flagged options plus any typed range into a committed
 * list, passes it to the registered callback, closes the panels and writes a short summary into
 * the panel's header. When a panel expands, its option flags are restored from its last committed
 * list. Any changes made without submitting are dropped that way.
 */
package com.quatalio.agentport.house.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseMoreAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.customer.fragment.userDefined
import com.quatalio.agentport.house.activity.MapFindHouseActivity
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.utils.deepCope
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.agentport.view.DividerDecoration
import io.dcloud.uniplugin.map.FilterGroupView
import io.dcloud.uniplugin.map.FilterView
import com.quatalio.baselibrary.base.BaseFragment

/**
 * 发现房源 筛选表(租，售)
 */
class FilterFragment(private val tread: Int = 2) : BaseFragment() {
    /**
     * Receives each committed list on submit. Stays null until a setter below is called, so
     * submitting then only updates local state and the title.
     */
    private var mMoreCallBack: ((List<BaseOptionBean>) -> Unit)? = null
    private var mPriceCallBack: ((List<BaseOptionBean>) -> Unit)? = null

    /**
     * Last committed price selection, with one entry per adapter row in the same order; onExpanded
     * reads it by index. While it is empty, expanding the panel leaves the adapter flags as they
     * are.
     */
    private var priceSelected: List<BaseOptionBean>? = mutableListOf()
    private var moreSelected: List<BaseOptionBean>? = mutableListOf()
    private val housePriceAdapter = BaseMoreAdapter()
    private val houseMoreAdapter = BaseMoreAdapter()

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        // A tread of 2 gives 万 and any other value gives 元. The price submit handler picks its
        // unit by the same rule.
        if (tread == 2) housePriceAdapter.priceUnit = "万" else housePriceAdapter.priceUnit = "元"

        // Both panels look up their FilterViews in the fragment's view, so they are built here,
        // after the view exists and before the listener is attached.
        initPricePop()
        initMorePop()
        requireView().findViewById<FilterGroupView>(R.id.fvFindScreen).setOnFilterViewListener(object :
            FilterGroupView.OnFilterViewListener {
            override fun onExpanded(groupView: FilterGroupView, filterView: FilterView?) {
                (lifecycleActivity as? MapFindHouseActivity)?.bottomFragment?.hideBottomSheet()

                // Any expanded view other than llPrice is handled as the "more" panel.
                val isPrice = (filterView == this@FilterFragment.view?.findViewById<FilterView>(R.id.llPrice))
                if (isPrice) {
                    if (priceSelected?.size == 0) return
                    housePriceAdapter.data.forEachIndexed { index, bean ->
                        // 获取选中选项value值
                        val beanSelect = priceSelected?.get(index)!!
                        val strIds = mutableListOf<String>()
                        // Matching is by value. If the committed entry holds values "1" and "3",
                        // only options with those values end up flagged in this row.
                        beanSelect.subParam.forEach { strIds.add(it.value) }
                        // 如果当前选项中包含选中项，选中
                        bean.subParam.forEach { cBean ->
                            cBean.flag = strIds.contains(cBean.value)
                        }
                    }
                    housePriceAdapter.notifyDataSetChanged()
                } else {
                    if (moreSelected?.size == 0) return
                    houseMoreAdapter.data.forEachIndexed { index, bean ->
                        // 获取选中选项value值
                        val beanSelect = moreSelected?.get(index)!!
                        val strIds = mutableListOf<String>()
                        beanSelect.subParam.forEach { strIds.add(it.value) }
                        // 如果当前选项中包含选中项，选中
                        bean.subParam.forEach { cBean ->
                            cBean.flag = strIds.contains(cBean.value)
                        }
                    }
                    houseMoreAdapter.notifyDataSetChanged()
                }
            }

            override fun onClose(groupView: FilterGroupView, filterView: FilterView?) {
            }
        })
    }

    /**
     * Map from the latest setData call. Both reset buttons hand it back to setData to rebuild the
     * adapters.
     */
    private var originalHasMap = HashMap<String, MutableList<BaseOptionBean>>()

    /**
     * 更多筛选
     */
    private fun initMorePop() {
        val view: View = LayoutInflater.from(lifecycleActivity).inflate(R.layout.item_filter_more, null)
        this.view?.findViewById<FilterView>(R.id.llMore)?.setExpandedView(view)

        view.findViewById<RecyclerView>(R.id.rvMore)?.apply {
            addItemDecoration(DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(1f)))
            layoutManager = LinearLayoutManager(lifecycleActivity)
            adapter = houseMoreAdapter
        }
        // 重置
        view.findViewById<TextView>(R.id.tvMoreReset)?.setOnClickListener {
            // setData rebuilds both adapters, so this also resets the price panel's flags. Only
            // this panel's typed range is cleared, and the committed list and title stay as they
            // are until the next submit.
            setData(originalHasMap)
            houseMoreAdapter.clearEditView()
        }
        // 提交
        view.findViewById<TextView>(R.id.tvMoreSubmit)?.setOnClickListener { view ->
            val listSelect = mutableListOf<BaseOptionBean>()
            val listAll = houseMoreAdapter.data
            val str = StringBuilder("")
            listAll.forEach { bean ->
                val subParam = mutableListOf<BaseOptionBean>()
                bean.subParam.forEach { sBean ->
                    if (sBean.flag) {
                        subParam.add(sBean)
                        // Options with value "-1" stay in the selection but are left out of the
                        // title text.
                        if (sBean.value != "-1") str.append(sBean.text).append(",")
                    }
                }
                // A typed floor range becomes an extra sub-option with value userDefined, text
                // "min-max" and parentText 层. Traced: min "3", max "" gives "3层以上,"; min "", max
                // "10" gives "10层以内,"; "3" and "10" give "3-10层,".
                if (bean.value == "Floor" && (houseMoreAdapter.textMinFloor.isNotBlank()
                        || houseMoreAdapter.textMaxFloor.isNotBlank())
                ) {
                    val textSquare = houseMoreAdapter.textMinFloor + "-" + houseMoreAdapter.textMaxFloor
                    val bSquare = BaseOptionBean(mutableListOf(), textSquare, userDefined, true)
                    bSquare.parentText = "层"
                    bSquare.parentValue = bean.value
                    subParam.add(bSquare)
                    val minFloor = houseMoreAdapter.textMinFloor.toIntNum(0)
                    val maxFloor = houseMoreAdapter.textMaxFloor.toIntNum(0)
                    if (minFloor > 0 && maxFloor == 0) str.append(minFloor).append("层")
                        .append("以上,")
                    else if (minFloor == 0 && maxFloor > 0) str.append(maxFloor).append("层")
                        .append("以内,")
                    else str.append(textSquare).append("层").append(",")
                }
                // Shadows the row bean. A row is added even when nothing in it is selected, which
                // keeps the list index-aligned with the adapter rows for onExpanded.
                val bean = BaseOptionBean(subParam, bean.text, bean.value, true)
                listSelect.add(bean)
            }
            // The selection is stored before the callback runs, then the panels close and the
            // title is updated last.
            moreSelected = listSelect
            mMoreCallBack?.invoke(listSelect)
            dismiss()
            setMoreTittle(str.toStr())
        }
    }

    private fun setMoreTittle(str: String) {
        val beanMore = view?.findViewById<FilterView>(R.id.llMore)
        if (beanMore != null) setStrToTittle(str, beanMore)
    }

    private fun setPriceTittle(str: String) {
        // 价格选项
        val beanPrice = view?.findViewById<FilterView>(R.id.llPrice)
        if (beanPrice != null) setStrToTittle(str, beanPrice)
    }

    /**
     * Drops one trailing comma and splits on commas. Two or more pieces show 多选, one non-blank
     * piece shows itself, and an empty string shows the panel's default label and clears its
     * selected state. For example, "3-10层," shows "3-10层", while "A,B," shows 多选.
     */
    private fun setStrToTittle(srt: String, bean: FilterView) {
        // 处理字符串
        var str = srt
        val name: String
        if (str.endsWith(",")) str = str.substring(0, str.length - 1)
        val strings = str.split(",")
        if (strings.size > 1) {
            bean.isSelected = true
            name = "多选"
        } else if (strings[0].isNotBlank()) {
            bean.isSelected = true
            name = strings[0]
        } else {
            bean.isSelected = false
            name = if (bean.id == R.id.llMore) {
                "更多筛选"
            } else "户型报价"
        }
        bean.txtName?.text = name
    }

    /**
     * 价格筛选
     */
    private fun initPricePop() {
        val view: View = LayoutInflater.from(lifecycleActivity).inflate(R.layout.item_filter_price, null)
        this.view?.findViewById<FilterView>(R.id.llPrice)?.setExpandedView(view)

        view.findViewById<RecyclerView>(R.id.rvPrice)?.apply {
            addItemDecoration(DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(1f)))
            layoutManager = LinearLayoutManager(lifecycleActivity)
            adapter = housePriceAdapter
        }
        // 重置
        view.findViewById<TextView>(R.id.tvPriceReset)?.setOnClickListener { view ->
            setData(originalHasMap)
            housePriceAdapter.clearEditView()
        }
        // 提交
        view.findViewById<TextView>(R.id.tvPriceSubmit)?.setOnClickListener { view ->
            val listSelect = mutableListOf<BaseOptionBean>()
            val listAll = housePriceAdapter.data
            val str = StringBuilder("")
            listAll.forEach { bean -> // 遍历，输入了自定义范围时追加自定义选项
                val subParam = mutableListOf<BaseOptionBean>()
                bean.subParam.forEach { sBean ->
                    if (sBean.flag) {
                        subParam.add(sBean)
                        if (sBean.value != "-1") str.append(sBean.text).append(",")
                    }
                }
                // Only the SalePrice and RentPrice rows take the typed price range, using the same
                // unit rule as initVariables. With tread 2, min "100" and max "" yield "100万以上,".
                if (bean.value == "SalePrice" || bean.value == "RentPrice") {
                    if (housePriceAdapter.textMinPrice.isNotBlank() || housePriceAdapter.textMaxPrice.isNotBlank()) {
                        val textPrice = housePriceAdapter.textMinPrice + "-" + housePriceAdapter.textMaxPrice
                        val beanOption = BaseOptionBean(mutableListOf(), textPrice, userDefined, true)
                        val unit = if (tread == 2) "万" else "元"
                        beanOption.parentText = unit
                        beanOption.parentValue = bean.value
                        subParam.add(beanOption)
                        val minPrice = housePriceAdapter.textMinPrice.toIntNum(0)
                        val maxPrice = housePriceAdapter.textMaxPrice.toIntNum(0)
                        when {
                            minPrice > 0 && maxPrice == 0 -> str.append(minPrice).append(unit).append("以上,")
                            // With only a maximum, the price summary uses 以下, whereas the area and
                            // floor summaries use 以内.
                            minPrice == 0 && maxPrice > 0 -> str.append(maxPrice).append(unit).append("以下,")
                            else -> str.append(textPrice).append(unit).append(",")
                        }
                    }
                }
                // The MJ row takes the typed area range, with unit m² both in the extra option and
                // in the title.
                if (bean.value == "MJ") {
                    if (housePriceAdapter.textMinSquare.isNotBlank() || housePriceAdapter.textMaxSquare.isNotBlank()) {
                        val textSquare = housePriceAdapter.textMinSquare + "-" + housePriceAdapter.textMaxSquare
                        val bSquare = BaseOptionBean(mutableListOf(), textSquare, userDefined, true)
                        bSquare.parentText = "m²"
                        bSquare.parentValue = bean.value
                        subParam.add(bSquare)
                        val minPrice = housePriceAdapter.textMinSquare.toIntNum(0)
                        val maxPrice = housePriceAdapter.textMaxSquare.toIntNum(0)
                        when {
                            minPrice > 0 && maxPrice == 0 -> str.append(minPrice).append("m²").append("以上,")
                            minPrice == 0 && maxPrice > 0 -> str.append(maxPrice).append("m²").append("以内,")
                            else -> str.append(textSquare).append("m²").append(",")
                        }
                    }
                }
                val bean = BaseOptionBean(subParam, bean.text, bean.value, true)
                listSelect.add(bean)
            }
            priceSelected = listSelect
            mPriceCallBack?.invoke(listSelect)
            dismiss()
            setPriceTittle(str.toStr()) // 价格
        }
    }

    /**
     * Each call replaces the previous price callback.
     */
    fun setSelectPriceCallBack(callBack: (List<BaseOptionBean>) -> Unit) {
        mPriceCallBack = callBack
    }

    fun setSelectMoreCallBack(callBack: (List<BaseOptionBean>) -> Unit) {
        mMoreCallBack = callBack
    }


    /**
     * 设置筛选所有类型
     */
    fun setData(hashMap: HashMap<String, MutableList<BaseOptionBean>>) {
        // The map is kept as given so that reset can reload it.
        originalHasMap = hashMap
        // Each panel gets deepCope of its list with only "-1" options flagged. A missing key
        // passes null to setNewData.
        housePriceAdapter.setNewData(hashMap["listPrice"]?.deepCope()?.onEach {
            it.subParam.forEach { option -> option.flag = (option.value == "-1") }
        })
        houseMoreAdapter.setNewData(hashMap["listMore"]?.deepCope()?.onEach {
            it.subParam.forEach { option -> option.flag = (option.value == "-1") }
        })
    }

    /**
     * Commits the current "more" flags as the selection, with the 房源状态 row limited to 有效, and sets
     * the title to 有效. mMoreCallBack is not invoked.
     */
    fun setDefSelect() {
        setMoreTittle("有效")
        val listAll = houseMoreAdapter.data
        val listSelect = mutableListOf<BaseOptionBean>()
        listAll.forEach { bean ->
            val subParam = mutableListOf<BaseOptionBean>()
            bean.subParam.forEach { sBean ->
                // 房源状态默认只选中"有效"
                if (bean.text == "房源状态") {
                    // Sets the flag on the adapter's own option objects, so the 有效 choice also
                    // shows the next time the panel is expanded.
                    sBean.flag = sBean.text == "有效"
                }
                if (sBean.flag) {
                    subParam.add(sBean)
                }
            }
            val bean = BaseOptionBean(subParam, bean.text, bean.value, true)
            listSelect.add(bean)
        }
        moreSelected = listSelect
    }

    /**
     * Closes whichever panels are expanded; when the view is gone, both lookups yield null and
     * nothing happens.
     */
    fun dismiss() {
        val priceView = view?.findViewById<FilterView>(R.id.llPrice)
        if (priceView?.isExpanded == true) priceView.close()
        val moreView = view?.findViewById<FilterView>(R.id.llMore)
        if (moreView?.isExpanded == true) moreView.close()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_filter
    }
}
