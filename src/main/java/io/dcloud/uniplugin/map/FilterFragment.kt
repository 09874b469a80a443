/*
 * Runs two drop-down filter panels, price/area and "more", each a RecyclerView backed by its own
 * BaseMoreAdapter inside a FilterView of the FilterGroupView. setData keeps the caller's option
 * map and loads deep copies into both adapters, with only the "-1" options flagged. When a panel
 * expands, its flags are rebuilt from the last submitted selection, so toggles that were never
 * submitted are dropped. Submit collects the flagged options plus any typed min/max range into one
 * bean per group. It then passes that list to the registered callback, closes the panels and
 * rewrites the panel title.
 */
package io.dcloud.uniplugin.map

import com.quatalio.agentport.view.DividerDecoration
import io.dcloud.uniplugin.lifecycleActivity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import io.dcloud.uniplugin.bean.BaseOptionBean
import io.dcloud.uniplugin.deepCope
import io.dcloud.uniplugin.toIntNum
import io.dcloud.uniplugin.toStr
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.FragmentFilterBinding
import uni.dcloud.io.uniplugin_module.databinding.ItemFilterMoreBinding
import uni.dcloud.io.uniplugin_module.databinding.ItemFilterPriceBinding

/**
 * tread 2 makes "万" the price unit for both the adapter and custom price entries; any other value
 * uses "元".
 */
class FilterFragment(private val tread: Int = 2) : Fragment() {

    private var mPriceCallBack: ((List<BaseOptionBean>) -> Unit)? = null
    private var mMoreCallBack: ((List<BaseOptionBean>) -> Unit)? = null
    private lateinit var binding: FragmentFilterBinding
    private lateinit var priceViewBinding: ItemFilterPriceBinding
    private lateinit var moreViewBinding: ItemFilterMoreBinding
    private val housePriceAdapter = BaseMoreAdapter()
    private val houseMoreAdapter = BaseMoreAdapter()
    /**
     * The map last passed to setData, held by reference; either reset button reloads both adapters
     * from it.
     */
    private var originalHasMap = hashMapOf<String, List<BaseOptionBean>>()
    /**
     * The last submitted selections, one group bean per adapter group in the same order;
     * onExpanded looks them up by adapter position, so each adapter position needs an entry here.
     */
    private var priceSelected: List<BaseOptionBean> = mutableListOf()
    private var moreSelected: List<BaseOptionBean> = mutableListOf()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVariables()
    }

    private fun initVariables() {
        if (tread == 2) {
            housePriceAdapter.priceUnit = "万"
        } else {
            housePriceAdapter.priceUnit = "元"
        }
        initPricePop()
        initMorePop()
        // setDefSelect may fill moreSelected before the view exists, so its title is applied here
        // instead.
        if (moreSelected.isNotEmpty()) setMoreTittle("有效")
        binding.fvFindScreen.setOnFilterViewListener(object :
            FilterGroupView.OnFilterViewListener {
            override fun onExpanded(groupView: FilterGroupView, filterView: FilterView?) {
                (lifecycleActivity as? MapFindHouseActivity)?.bottomFragment?.hideBottomSheet()
                // Any other filterView, null included, is treated as the "more" panel.
                if (filterView == binding.llPrice) {
                    // Nothing has been submitted yet, so the adapter keeps the flags setData
                    // loaded.
                    if (priceSelected.size == 0) return
                    // Each option is flagged only if its value is among the submitted ones at the
                    // same group index. For example, submitted values ["1","3"] leave only those
                    // two options checked in that group.
                    housePriceAdapter.data.forEachIndexed { index, bean ->
                        val selected = priceSelected[index]
                        val selectValue = selected.subParam.map { it.value }
                        bean.subParam.forEach {
                            it.flag = selectValue.contains(it.value)
                        }
                    }
                    housePriceAdapter.notifyDataSetChanged()
                } else {
                    if (moreSelected.size == 0) return
                    houseMoreAdapter.data.forEachIndexed { index, bean ->
                        val selected = moreSelected[index]
                        val selectValue = selected.subParam.map { it.value }
                        bean.subParam.forEach {
                            it.flag = selectValue.contains(it.value)
                        }
                    }
                    houseMoreAdapter.notifyDataSetChanged()
                }

            }

            override fun onClose(groupView: FilterGroupView, filterView: FilterView?) {
            }
        })

    }

    private fun initMorePop() {
        moreViewBinding =
            ItemFilterMoreBinding.bind(LayoutInflater.from(lifecycleActivity).inflate(R.layout.item_filter_more, null))
        binding.llMore.setExpandedView(moreViewBinding.root)
        moreViewBinding.rvMore.addItemDecoration(
            DividerDecoration(
                Color.parseColor("#EAEAEA"),
                SizeUtils.dp2px(1f)
            )
        )
        moreViewBinding.rvMore.layoutManager = LinearLayoutManager(lifecycleActivity)
        moreViewBinding.rvMore.adapter = houseMoreAdapter
        moreViewBinding.tvMoreReset.setOnClickListener {
            // setData refills both adapters, so resetting here also discards unsubmitted flags in
            // the price panel; clearEditView then empties the typed range fields.
            setData(originalHasMap)
            houseMoreAdapter.clearEditView()
        }
        moreViewBinding.tvMoreSubmit.setOnClickListener {
            val data = houseMoreAdapter.data
            var builder = StringBuilder("")
            // The builder gathers title text from every flagged option except those with value
            // "-1", the ones setData flags by default.
            moreSelected = data.map {
                val selects = it.subParam.filter { it1 -> it1.flag }.map { it1 ->
                    if (it1.value != "-1") builder.append(it1.text).append(",")
                    it1
                }.toMutableList()
                // A typed floor range becomes an extra flagged option with value "自定义" and text
                // "min-max", tagged with "层" and the group's value, so the callback can tell it
                // from listed options.
                if (it.value == "Floor" && (houseMoreAdapter.textMinFloor.isNotBlank() || houseMoreAdapter.textMaxFloor.isNotBlank())) {
                    val selected = "${houseMoreAdapter.textMinFloor}-${houseMoreAdapter.textMaxFloor}"
                    selects.add(
                        BaseOptionBean(
                            subParam = mutableListOf(),
                            text = selected, value = "自定义", flag = true
                        ).apply {
                            parentText = "层"
                            parentValue = it.value
                        })
                    val min = houseMoreAdapter.textMinFloor.toIntNum(0)
                    val max = houseMoreAdapter.textMaxFloor.toIntNum(0)
                    // With min 5 and max 0 the title reads "5层以上". With min 0 and max 10 it reads
                    // "10层以内". Any other pair, such as 3 and 8, appends the raw text "3-8层".
                    if (min > 0 && max == 0) {
                        builder.append(min).append("层以上").append(",")
                    } else if (min == 0 && max > 0) {
                        builder.append(max).append("层以内").append(",")
                    } else {
                        builder.append(selected).append("层").append(",")
                    }
                }
                // Every group yields a bean, even one with no selections, so positions stay
                // aligned with the adapter for onExpanded.
                BaseOptionBean(selects, it.text, it.value, true)
            }
            // The callback runs first; the panel then closes and the title is set from the
            // collected text.
            mMoreCallBack?.invoke(moreSelected)
            dismiss()
            setMoreTittle(builder.toStr())
        }
    }

    private fun setMoreTittle(str: String) {
        binding.llMore.setStrToTittle(str)
    }

    private fun setPriceTittle(str: String) {
        binding.llPrice.setStrToTittle(str)
    }

    /**
     * A trailing comma is removed before splitting. "a,b," gives two parts, so the title is "多选"
     * and the view is selected. "3-8层," gives the single title "3-8层". An empty string clears the
     * selection and restores the default label for the panel.
     */
    private fun FilterView.setStrToTittle(str: String) {
        var txt = str
        if (txt.endsWith(",")) {
            txt = txt.substring(0, txt.length - 1)
        }
        val split = txt.split(",")
        val title = if (split.size > 1) {
            this.isSelected = true
            "多选"
        } else if (split[0].isNotBlank()) {
            this.isSelected = true
            split[0]
        } else {
            this.isSelected = false
            if (this.id == R.id.llMore) "更多筛选" else "户型报价"
        }
        this.txtName?.text = title
    }

    private fun initPricePop() {
        priceViewBinding = ItemFilterPriceBinding.bind(LayoutInflater.from(lifecycleActivity).inflate(R.layout.item_filter_price, null))
        binding.llPrice.setExpandedView(priceViewBinding.root)
        priceViewBinding.rvPrice.addItemDecoration(
            DividerDecoration(
                Color.parseColor("#EAEAEA"),
                SizeUtils.dp2px(1f)
            )
        )
        priceViewBinding.rvPrice.layoutManager = LinearLayoutManager(lifecycleActivity)
        priceViewBinding.rvPrice.adapter = housePriceAdapter
        priceViewBinding.tvPriceReset.setOnClickListener {
            setData(originalHasMap)
            housePriceAdapter.clearEditView()
        }
        priceViewBinding.tvPriceSubmit.setOnClickListener {
            val data = housePriceAdapter.data
            var builder = StringBuilder("")
            // Builds the selection the same way as the more panel, but with separate custom ranges
            // for price and area.
            priceSelected = data.map {
                val selects = it.subParam.filter { it1 -> it1.flag }.map { it1 ->
                    if (it1.value != "-1") builder.append(it1.text).append(",")
                    it1
                }.toMutableList()
                // A typed price range applies only to the SalePrice or RentPrice group, with the
                // unit chosen by tread.
                if ((it.value == "SalePrice" || it.value == "RentPrice") && (housePriceAdapter.textMinPrice.isNotBlank() || housePriceAdapter.textMaxPrice.isNotBlank())) {
                    val selected = "${housePriceAdapter.textMinPrice}-${housePriceAdapter.textMaxPrice}"
                    val unit = if (tread == 2) "万" else "元"
                    selects.add(
                        BaseOptionBean(
                            subParam = mutableListOf(),
                            text = selected, value = "自定义", flag = true
                        ).apply {
                            parentText = unit
                            parentValue = it.value
                        })
                    val min = housePriceAdapter.textMinPrice.toIntNum(0)
                    val max = housePriceAdapter.textMaxPrice.toIntNum(0)
                    // With min 200, max 0 and unit 万, the title reads "200万以上". With min 0 and max
                    // 300 it reads "300万以下". Any other pair appends the raw text plus the unit.
                    if (min > 0 && max == 0) {
                        builder.append(min).append(unit).append("以上").append(",")
                    } else if (min == 0 && max > 0) {
                        builder.append(max).append(unit).append("以下").append(",")
                    } else {
                        builder.append(selected).append(unit).append(",")
                    }
                }
                // A typed area range applies only to the MJ group. A maximum alone is phrased
                // "以内", unlike the "以下" used for price.
                if (it.value == "MJ" && (housePriceAdapter.textMinSquare.isNotBlank() || housePriceAdapter.textMaxSquare.isNotBlank())) {
                    val selected = "${housePriceAdapter.textMinSquare}-${housePriceAdapter.textMaxSquare}"
                    val unit = "m²"
                    selects.add(
                        BaseOptionBean(
                            subParam = mutableListOf(),
                            text = selected, value = "自定义", flag = true
                        ).apply {
                            parentText = "$unit"
                            parentValue = it.value
                        })
                    val min = housePriceAdapter.textMinSquare.toIntNum(0)
                    val max = housePriceAdapter.textMaxSquare.toIntNum(0)
                    if (min > 0 && max == 0) {
                        builder.append(min).append(unit).append("以上").append(",")
                    } else if (min == 0 && max > 0) {
                        builder.append(max).append(unit).append("以内").append(",")
                    } else {
                        builder.append(selected).append(unit).append(",")
                    }
                }
                BaseOptionBean(selects, it.text, it.value, true)
            }
            mPriceCallBack?.invoke(priceSelected)
            dismiss()
            setPriceTittle(builder.toStr())
        }
    }

    fun setSelectPriceCallBack(callBack: (List<BaseOptionBean>) -> Unit) {
        mPriceCallBack = callBack
    }

    fun setSelectMoreCallBack(callBack: (List<BaseOptionBean>) -> Unit) {
        mMoreCallBack = callBack
    }

    /**
     * Each group list is deep-copied before flags are changed, so the stored map keeps its own
     * flags and stays usable for resets. In each copy only options with value "-1" start flagged.
     */
    fun setData(hashMap: HashMap<String, List<BaseOptionBean>>) {
        originalHasMap = hashMap
        housePriceAdapter.setNewData(hashMap["listPrice"]?.deepCope()?.onEach { it ->
            it.subParam.forEach {
                it.flag = (it.value == "-1")
            }
        })
        houseMoreAdapter.setNewData(hashMap["listMore"]?.deepCope()?.onEach { it ->
            it.subParam.forEach {
                it.flag = (it.value == "-1")
            }
        })
    }

    /**
     * Marks the "有效" option as the default for the "more" panel. It reads houseMoreAdapter.data,
     * so it needs setData to run first to have any groups.
     */
    fun setDefSelect() {
        // 筛选项可能在本页视图建好前返回，标题等 initVariables 时再设
        if (::binding.isInitialized) setMoreTittle("有效")
        moreSelected = houseMoreAdapter.data.map {
            var selects = mutableListOf<BaseOptionBean>()
            it.subParam.forEach { it1 ->
                if (it.text == "房源状态") {
                    it1.flag = it1.text == "有效"
                }
                if (it1.flag) selects.add(it1)
            }
            // The result becomes the saved selection, so the next expand of the "more" panel
            // reapplies these flags.
            BaseOptionBean(selects, it.text, it.value, true)
        }
    }

    fun dismiss() {
        // binding is lateinit, so this must only be called after onCreateView has run.
        if (binding.llPrice.isExpanded) {
            binding.llPrice?.close()
        }
        if (binding.llMore?.isExpanded == true) {
            binding.llMore?.close()
        }
    }


}
