/*
 * Lets the user pick a price filter, either a preset row from the adapter or a custom min-max
 * range typed into two fields, and turns that pick into a title and request values. The single
 * current choice lives at index 0 of listSelected. A preset click stores the adapter's item, while
 * the custom button stores a new option whose text is "min-max" and whose value is userDefined.
 * resetDataStatus rebuilds the panel from that stored choice, and getTitle and the getHttpParams
 * methods read it back by splitting the text on "-". setData must run before any presets appear.
 */
package com.quatalio.agentport.customer.fragment

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.fragment.HousePriceBaseFragment
import com.quatalio.agentport.utils.AndUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.io.Serializable

//租售
class CustomerPriceFragment() : HousePriceBaseFragment() {



    //存储选中的参数
    private val listSelected: MutableList<BaseOptionBean> = ArrayList()


    /**
     * Read from the "PriceType" argument in onCreate: "2" gives 万 units, "3" gives 元, and any
     * other value leaves the units blank.
     */
    private var priceType: String? = "" // 2买 3租

    /**
     * Seeds the one slot that every reader indexes at 0, so listSelected is never empty; the value
     * "-1" marks the all-prices choice.
     */
    init {
        listSelected.add(BaseOptionBean(ArrayList(), "全部", "-1", false))
    }

    /**
     * Restores the panel from the stored choice: it clears the highlight and both fields, then
     * re-highlights any preset whose value matches, and refills the fields only for a custom
     * choice.
     */
    override fun resetDataStatus() {
        priceAdapter.setPosition(-1)
        priceAdapter.notifyDataSetChanged()
        // Guards the first clearing against a fragment with no view yet; the later lookups use
        // requireView and would throw in that case.
        if (view?.findViewById<View>(R.id.priceMin) != null) {
            (requireView().findViewById<View>(R.id.priceMin) as EditText).setText("")
            (requireView().findViewById<View>(R.id.priceMax) as EditText).setText("")
        }

        // Counts the preset rows that match the stored value, and zero means the choice came from
        // the custom fields. The fields are then refilled from the stored text: "100-200" gives
        // "100" and "200", and "100-" leaves the max field empty.
        var userDefinedFlag = 0
        if (priceAdapter.data.size > 0) {
            for (i in priceAdapter.data.indices) {
                val baseOptionBean = priceAdapter.data[i]
                if (baseOptionBean.value == listSelected[0].value) {
                    userDefinedFlag++
                    priceAdapter.setPosition(i)
                    priceAdapter.notifyDataSetChanged()

                    (requireView().findViewById<View>(R.id.priceMin) as TextView).setText("")
                    (requireView().findViewById<View>(R.id.priceMax) as TextView).setText("")

                }
            }
        }

        //自定义情况
        if (userDefinedFlag == 0 && listSelected[0].value == userDefined) {
            (requireView().findViewById<View>(R.id.priceMin) as TextView)
                .setText(listSelected[0].text.split("-")[0])
            (requireView().findViewById<View>(R.id.priceMax) as TextView)
                .setText(listSelected[0].text.split("-")[1])
        }


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        priceType = arguments?.getString("PriceType", "")
    }

    /**
     * Suffix that getTitle appends, for example "万" when priceType is "2"; it is empty for any
     * other type.
     */
    val unit: String
        get() {
            var unit = ""
            if (priceType == "2") {
                unit = "万"
            } else if (priceType == "3") {
                unit = "元"
            }
            return unit
        }

    override fun initChildView() {
        if (priceType == "2") {
            (requireView().findViewById<View>(R.id.priceMinUnit) as TextView).text = "万"
            (requireView().findViewById<View>(R.id.priceMaxUnit) as TextView).text = "万"
        } else if (priceType == "3") {
            (requireView().findViewById<View>(R.id.priceMinUnit) as TextView).text = "元"
            (requireView().findViewById<View>(R.id.priceMaxUnit) as TextView).text = "元"
        }

        //监听输入框最小值
        requireView().findViewById<EditText>(R.id.priceMin).addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Any value starting with 0 clears the field, so neither "0" nor "05" can be
                // entered; the max field below follows the same rule.
                if (s.toString().startsWith("0")) {
                    (requireView().findViewById<View>(R.id.priceMin) as TextView).text = ""
                }
            }
        }
        )

        //监听输入框最大值
        requireView().findViewById<EditText>(R.id.priceMax).addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (s.toString().startsWith("0")) {
                    (requireView().findViewById<View>(R.id.priceMax) as TextView).text = ""
                }
            }
        }
        )



        //点击自定义按钮
        (requireView().findViewById<View>(R.id.priceButton) as QMUIRoundButton).setOnClickListener {
            // At least one bound is required, and one side may stay empty to give an open-ended
            // range.
            if (StringUtils.isEmpty((requireView().findViewById<View>(R.id.priceMin) as EditText).text.toString())
                &&
                StringUtils.isEmpty((requireView().findViewById<View>(R.id.priceMax) as EditText).text.toString())
            ) {
                ToastUtils.showShort("至少填一项")
                return@setOnClickListener
            }
            if (!StringUtils.isEmpty((requireView().findViewById<View>(R.id.priceMin) as EditText).text.toString())
                && !StringUtils.isEmpty((requireView().findViewById<View>(R.id.priceMax) as EditText).text.toString())
            ) {
                //内部数据检查
                val priceMinInt =
                    AndUtils.getInteger((requireView().findViewById<View>(R.id.priceMin) as EditText).text.toString())
                val priceMaxInt =
                    AndUtils.getInteger((requireView().findViewById<View>(R.id.priceMax) as EditText).text.toString())
                // Swaps reversed bounds in the fields before they are read again below, so
                // entering 500 and 100 stores "100-500".
                if (priceMinInt > priceMaxInt) {
                    requireView().findViewById<EditText>(R.id.priceMin)
                        .setText(priceMaxInt.toString())
                    requireView().findViewById<EditText>(R.id.priceMax)
                        .setText(priceMinInt.toString())
                }
            }
            // A custom range replaces any preset, so the preset highlight is cleared.
            priceAdapter.setPosition(-1)
            priceAdapter.notifyDataSetChanged()
            var userDefinedText =
                (requireView().findViewById<View>(R.id.priceMin) as EditText).text.toString() + "-"
            userDefinedText += (requireView().findViewById<View>(R.id.priceMax) as EditText).text.toString()
            // The "-" separator is what getTitle, resetDataStatus and getHttpParamsPriceRange
            // split on. An empty side still keeps the dash, as in "-300".
            listSelected[0] = BaseOptionBean(ArrayList(),
                userDefinedText,
                userDefined, false)

            dismissFragment(true) //刷新
        }


        // Picking a preset empties the typed range, so a preset and a custom range never coexist.
        priceAdapter.setOnItemClickListener { _, _, position ->
            priceAdapter.setPosition(position)
            priceAdapter.notifyDataSetChanged()
            val item = priceAdapter.data[position]
            listSelected[0] = item

            (requireView().findViewById<View>(R.id.priceMin) as EditText).setText("")
            (requireView().findViewById<View>(R.id.priceMax) as EditText).setText("")

            dismissFragment(true) //刷新

        }



    }

    fun initChildData() {
        priceAdapter.setNewData(listBase)
    }

    private var listBase: MutableList<BaseOptionBean> = ArrayList()
    /**
     * Copies the rows into listBase, then pushes them to the adapter through initChildData.
     */
    fun setData(list: List<BaseOptionBean>) {
        listBase.clear()
        listBase.addAll(list)
        initChildData()

    }



    /**
     * Resets to the all-prices choice and passes refresh on to dismissFragment.
     */
    fun clearPriceParams(refresh: Boolean) {
        listSelected.clear()
        listSelected.add(BaseOptionBean(ArrayList(), "全部", "-1", false))
        dismissFragment(refresh)

    }

    fun getAreaAllParams(): MutableList<BaseOptionBean> {
        return listSelected
    }

    /**
     * A custom range sends "0" here and carries its bounds through getHttpParamsPriceRange
     * instead.
     */
    fun getHttpParamsPrice(): String {
        if (listSelected[0].value == userDefined)
            return "0"
        return listSelected[0].value
    }

    /**
     * Returns [min, max] for a custom choice, so "100-" gives ["100", ""]; for a preset, both
     * entries are empty.
     */
    fun getHttpParamsPriceRange(): Array<String> {
        val budgetMinMax = arrayOf("","")

        if (listSelected[0].value == userDefined) {
            budgetMinMax[0] = listSelected[0].text.split("-")[0]
            budgetMinMax[1] = listSelected[0].text.split("-")[1]
        }else{
            budgetMinMax[0] = ""
            budgetMinMax[1] = ""
        }
        return budgetMinMax
    }

    /**
     * Keeps the default title for all prices and shows a preset's own text. A custom range shows
     * as "100-200万", "100万以上" when only the min is set, or "200万以下" when only the max is set.
     */
    override fun getTitle():String {
        var text = titleList[position]
        if (listSelected[0].value == "-1") {
            //全部
        } else if (listSelected[0].value == userDefined) {//自定义
            val minPrice = listSelected[0].text.split("-")[0]
            val maxPrice = listSelected[0].text.split("-")[1]
            text = if (!StringUtils.isEmpty(minPrice) && !StringUtils.isEmpty(maxPrice)) {
                listSelected[0].text + unit
            } else if (!StringUtils.isEmpty(minPrice)) {
                minPrice + unit +"以上"
            } else if (!StringUtils.isEmpty(maxPrice)) {
                maxPrice + unit +"以下"
            } else {
                "无数据"
            }
        } else {
            text = listSelected[0].text
        }
        return text
    }

}

private const val PriceType = "PriceType"

/**
 * Stores the type under the "PriceType" key that onCreate reads back.
 */
fun newCustomerPriceFragmentInstance(type: String) :CustomerPriceFragment{
    val fragment = CustomerPriceFragment()
    val bundle = Bundle()
    bundle.putSerializable(PriceType, type as Serializable)
    fragment.arguments = bundle
    return fragment
}
