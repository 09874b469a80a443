/*
 * Keeps a committed multi-group filter selection and turns it into request parameters and a title.
 * The adapter inherited from HouseMoreBaseFragment holds the options the user is toggling. The
 * submit button copies its checked options, plus any typed area range, into listSelected. The
 * cancel button and resetDataStatus push a selection back onto the adapter's flags. getTitle walks
 * listSelected to rebuild httpParamsMap and areaArray and to pick the title text, so getHttpParams
 * and getHttpParamsPriceRange reflect a selection only after getTitle has run on it.
 * setFlagPrivate, clearMoreParams and clearAllMoreParams edit listSelected from outside the panel
 * and then call dismissFragment.
 */
package com.quatalio.agentport.customer.fragment

import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.fragment.HouseMoreBaseFragment
import com.quatalio.agentport.utils.AndUtils

/**
 * flagPrivateValue and flagPrivateText seed the InquiryFlagPrivate group in the initializer and
 * are overwritten by setFlagPrivate. Assigning the properties directly does not update
 * listSelected.
 */
class CustomerMoreFragment(
    var flagPrivateValue: String = "1", var flagPrivateText: String = "私客"
) : HouseMoreBaseFragment() {

    /**
     * Committed selection, with one group bean per filter key. The group's value is the key and
     * its sub-list holds the chosen options. A sub-option with value "-1" is the 全部 choice, which
     * getTitle does not count as a selection.
     */
    private val listSelected = ArrayList<BaseOptionBean>()
    /**
     * Option groups handed to the adapter. setData replaces its contents in place rather than
     * swapping the reference.
     */
    private var listBase: MutableList<BaseOptionBean> = ArrayList()

    /**
     * Minimum and maximum of a typed area range. getTitle rewrites both from the AreaRange group
     * and leaves them as empty strings when there is no typed range.
     */
    val areaArray = arrayOf("", "")

    /**
     * Request parameters keyed by filter key, with comma-joined values. Each getTitle call clears
     * and rebuilds the map.
     */
    private val httpParamsMap = HashMap<String, String>()

    /**
     * Runs after the base class is constructed, so moreValueList must already be filled; if it is
     * empty, listSelected starts empty. InquiryStatus starts on "1", InquiryFlagPrivate on the
     * constructor's private flag, and every other key on "全部"/"-1".
     */
    init {
        var i = 0
        val listSize = moreValueList.size
        // The size check keeps the do-while from reading index 0 of an empty list. Every loop in
        // this class uses the same guard.
        if (listSize > 0){
            do {
                if (moreValueList[i] == "InquiryStatus"){
                    val subParam = ArrayList<BaseOptionBean>()
                    subParam.add(BaseOptionBean(ArrayList(), "有效", "1", true))
                    listSelected.add(BaseOptionBean(subParam, "", moreValueList[i], false))
                }else if (moreValueList[i] == "InquiryFlagPrivate"){
                    val subParam = ArrayList<BaseOptionBean>()
                    subParam.add(BaseOptionBean(ArrayList(), flagPrivateText, flagPrivateValue, true))
                    listSelected.add(BaseOptionBean(subParam, "", moreValueList[i], false))
                }else{
                    val subParam = ArrayList<BaseOptionBean>()
                    subParam.add(BaseOptionBean(ArrayList(), "全部", "-1", true))
                    listSelected.add(BaseOptionBean(subParam, "", moreValueList[i], false))
                }
                i += 1
            } while (i < listSize)
        }
    }

    /**
     * Writes the new private flag into every InquiryFlagPrivate group, appending such a group if
     * listSelected has none. It then mirrors the result onto the adapter and closes the panel.
     */
    fun setFlagPrivate(value: String, text: String) {
        LogUtils.d("===setFlagPrivate2")
        this.flagPrivateValue = value
        this.flagPrivateText = text
        var num = 0

        var i = 0
        val listSize = listSelected.size
        if (listSize > 0){
            do {
                if (listSelected[i].value == "InquiryFlagPrivate"){
                    ++num
                    listSelected[i].subParam.clear()
                    listSelected[i].subParam.add(BaseOptionBean(ArrayList(), flagPrivateText, flagPrivateValue, true))
                }
                i += 1
            } while (i < listSize)
        }
        // num counts the replaced groups. Zero means no group had the key, so one is appended at
        // the end of listSelected.
        if (num == 0){
            val subParam = ArrayList<BaseOptionBean>()
            subParam.add(BaseOptionBean(ArrayList(), flagPrivateText, flagPrivateValue, true))
            listSelected.add(BaseOptionBean(subParam, "", "InquiryFlagPrivate", false))
        }

        // Keeps the adapter's flags in step with the changed listSelected.
        resetDataStatus(listSelected)

        dismissFragment(true)
    }

    /**
     * Re-applies the committed listSelected to the adapter, overwriting toggles that were not
     * submitted.
     */
    override fun resetDataStatus() {
        resetDataStatus(listSelected)
    }

    /**
     * Marks an adapter option as checked when its value appears in the matching group of list, and
     * restores the typed area range. Adapter groups whose key is missing from list keep their
     * current flags. Every sub-option in list counts as chosen, whatever its own flag.
     */
    fun resetDataStatus(list: List<BaseOptionBean>){
        val map = LinkedHashMap<String, List<String>>()
        var areaName = ""

        var i = 0
        val listSize = list.size
        if (listSize > 0){
            do {
                val listValue = ArrayList<String>()

                var j = 0
                val listSize2 = list[i].subParam.size
                if (listSize2 > 0){
                    do {
                        listValue.add(list[i].subParam[j].value)
                        // The typed range is found by the userDefined value. If several exist, the
                        // last one wins.
                        if (list[i].value == "AreaRange") {
                            if (list[i].subParam[j].value == userDefined) {
                                areaName = list[i].subParam[j].text
                            }
                        }
                        j += 1
                    } while (j < listSize2)
                }

                // A later group with the same key overwrites an earlier one.
                map[list[i].value] = listValue
                i += 1
            } while (i < listSize)
        }

        var j = 0
        val listSize3 = houseMoreAdapter.data.size
        if (listSize3 > 0){
            do {
                if (map.containsKey(houseMoreAdapter.data[j].value)){
                    var k = 0
                    val listSize4 = houseMoreAdapter.data[j].subParam.size
                    if (listSize4 > 0){
                        do {
                            // The !! cannot fail because containsKey was checked for this key just
                            // above. Example: group values ["2","3"] check options 2 and 3 and
                            // clear all others, including "-1".
                            houseMoreAdapter.data[j].subParam[k].flag =
                                map[houseMoreAdapter.data[j].value]?.contains(
                                    houseMoreAdapter.data[j].subParam[k].value
                                )!!
                            k += 1
                        } while (k < listSize4)
                    }
                }
                j += 1
            } while (j < listSize3)
        }

        // areaName comes from submit as min + '-' + max, and the split needs that '-'. "60-120"
        // gives "60" and "120"; "60-" gives "60" and an empty max.
        if (!StringUtils.isEmpty(areaName)) {
            houseMoreAdapter.textMinSquare = areaName.split("-")[0]
            houseMoreAdapter.textMaxSquare = areaName.split("-")[1]
        } else {
            // With no typed range, both area inputs are blanked.
            houseMoreAdapter.textMinSquare = ""
            houseMoreAdapter.textMaxSquare = ""
        }

        houseMoreAdapter.notifyDataSetChanged()

    }

    /**
     * Wires the cancel and submit buttons. view!! requires the fragment's view to exist when this
     * runs.
     */
    override fun initChildView() {
        view!!.findViewById<TextView>(R.id.textCancel).setOnClickListener {

            // Cancel builds a throwaway selection that sets every adapter group to "全部"/"-1" and
            // applies it. Only "-1" options stay checked and the area inputs are cleared.
            // listSelected itself is left unchanged.
            val list = ArrayList<BaseOptionBean>()

            var i = 0
            val listSize = houseMoreAdapter.data.size
            if (listSize > 0){
                do {
                    val subParam = ArrayList<BaseOptionBean>()
                    subParam.add(BaseOptionBean(ArrayList(), "全部", "-1", true))
                    list.add(BaseOptionBean(subParam, houseMoreAdapter.data[i].text, houseMoreAdapter.data[i].value, false))
                    i += 1
                } while (i < listSize)
            }

            resetDataStatus(list)
        }

        // Submit rebuilds listSelected from the adapter, one group per adapter group in adapter
        // order, then closes the panel.
        view!!.findViewById<TextView>(R.id.textSubmit).setOnClickListener {
            listSelected.clear()

            var i = 0
            val listSize = houseMoreAdapter.data.size
            if (listSize > 0){
                do {
                    val itemList = ArrayList<BaseOptionBean>()

                    var j = 0
                    val listSize2 = houseMoreAdapter.data[i].subParam.size
                    if (listSize2 > 0){
                        do {
                            // Only checked options are kept. A group with none checked is stored
                            // with an empty sub-list, for which getTitle sends no parameter;
                            // AreaRange is the exception and gets "-1".
                            if (houseMoreAdapter.data[i].subParam[j].flag){
                                itemList.add(houseMoreAdapter.data[i].subParam[j])
                            }
                            j += 1
                        } while (j < listSize2)
                    }

                    // 用户填写面积范围
                    if (houseMoreAdapter.data[i].value == "AreaRange") {
                        // A range is saved when at least one bound was typed; a single bound stays
                        // one-sided.
                        if (!StringUtils.isEmpty(houseMoreAdapter.textMinSquare) || !StringUtils.isEmpty(houseMoreAdapter.textMaxSquare)) {
                            // When both bounds are typed, they are compared as numbers and swapped
                            // if reversed. For example, 120 and 60 are stored as "60-120".
                            if (!StringUtils.isEmpty(houseMoreAdapter.textMinSquare) && !StringUtils.isEmpty(houseMoreAdapter.textMaxSquare)) {
                                val minSquare = AndUtils.getDouble(houseMoreAdapter.textMinSquare)
                                val maxSquare = AndUtils.getDouble(houseMoreAdapter.textMaxSquare)
                                if (minSquare > maxSquare) {
                                    val textMin = houseMoreAdapter.textMinSquare
                                    houseMoreAdapter.textMinSquare = houseMoreAdapter.textMaxSquare
                                    houseMoreAdapter.textMaxSquare = textMin
                                }
                            }
                            // The text keeps the '-' even when one side is empty, e.g. "60-".
                            // resetDataStatus and getTitle rely on it when splitting.
                            val subBean = BaseOptionBean(ArrayList(), (houseMoreAdapter.textMinSquare + '-' + houseMoreAdapter.textMaxSquare), userDefined, true)
                            // parentValue lets clearMoreParams find the AreaRange group this
                            // option belongs to.
                            subBean.parentValue = houseMoreAdapter.data[i].value
                            itemList.add(subBean)
                        }
                    }
                    // Committed groups take the adapter's text and a true flag, unlike the
                    // placeholders built by the initializer and clearAllMoreParams.
                    listSelected.add(BaseOptionBean(itemList, houseMoreAdapter.data[i].text, houseMoreAdapter.data[i].value, true))

                    i += 1
                } while (i < listSize)

            }

            dismissFragment(true)
        }
    }

    /**
     * Shows listBase in the adapter.
     */
    fun initChildData() {
        houseMoreAdapter.setNewData(listBase)
    }

    /**
     * Replaces the option groups and shows them at once. listSelected is not touched, so the
     * adapter's flags come from the new beans until resetDataStatus is called.
     */
    fun setData(list: List<BaseOptionBean>) {
        listBase.clear()
        listBase.addAll(list)

        initChildData()
    }

    /**
     * Returns the live committed list, not a copy, so changes made by the caller alter this
     * fragment's state.
     */
    fun getAreaAllParams(): MutableList<BaseOptionBean> {
        return listSelected
    }

    fun showBaseTitle() {
        showTitle()
    }

    /**
     * Fills the map through getTitle only while it is empty. A map that is already filled is
     * returned as it stands, even if listSelected has changed since.
     */
    fun getHttpParams(): MutableMap<String, String> {

        if (httpParamsMap.isEmpty()) {
            getTitle()
        }
        return httpParamsMap
    }

    /**
     * Returns the array itself, as filled by the last getTitle call.
     */
    fun getHttpParamsPriceRange(): Array<String> {
        return areaArray
    }

    /**
     * Removes one committed option, found by its parentValue group and its value. If it was the
     * group's only option, the group falls back to the "全部"/"-1" placeholder instead of being left
     * empty. If no group matches, nothing changes, but the panel is still dismissed.
     */
    fun clearMoreParams(baseOptionBean: BaseOptionBean) {
        var p = 0
        val listSize = listSelected.size
        if (listSize > 0){
            do {
                if (listSelected[p].value == baseOptionBean.parentValue){
                    if (listSelected[p].subParam.size == 1){
                        val listLocal = ArrayList<BaseOptionBean>()
                        listLocal.add(BaseOptionBean(ArrayList(), "全部", "-1", true))
                        listSelected[p] = BaseOptionBean(listLocal, "", listSelected[p].value, false)
                    }else{
                        var i = 0
                        val listSize2 = listSelected[p].subParam.size
                        if (listSize2 > 0){
                            do {
                                if (listSelected[p].subParam[i].value == baseOptionBean.value){
                                    // Breaking right after removeAt avoids reading past the
                                    // shortened list, since listSize2 still holds the old size.
                                    listSelected[p].subParam.removeAt(i)
                                    break
                                }
                                i += 1
                            } while (i < listSize2)
                        }
                    }
                    // Only the first group with the matching key is edited.
                    break
                }
                p += 1
            } while (p < listSize)
        }

        dismissFragment(true)
    }

    /**
     * Resets every key in moreValueList to "全部"/"-1", including InquiryStatus and
     * InquiryFlagPrivate, which the initializer seeds with other values. refresh is passed on to
     * dismissFragment.
     */
    fun clearAllMoreParams(refresh: Boolean) {
        listSelected.clear()

        var i = 0
        val listSize = moreValueList.size
        if (listSize > 0){
            do {
                val listItemSelected = ArrayList<BaseOptionBean>()
                listItemSelected.add(BaseOptionBean(ArrayList(), "全部", "-1", true))
                listSelected.add(BaseOptionBean(listItemSelected, "", moreValueList[i], false))
                i += 1
            } while (i < listSize)
        }

        dismissFragment(refresh)
    }

    /**
     * Walks listSelected to rebuild httpParamsMap and areaArray and returns the title. The title
     * is the base title when nothing but 全部 is chosen, the chosen option's text when exactly one
     * is chosen, and "多选" when more than one is counted. Keys not matched by this when are skipped
     * and add no parameter.
     */
    override fun getTitle(): String {
        var hasSelected = 0
        // The default title is the titleList entry at position.
        var showSelectTxt = titleList[position]
        httpParamsMap.clear()

        var i = 0
        val listSize = listSelected.size
        if (listSize > 0){
            do {
                when (listSelected[i].value) {
                    "InquiryStatus" -> { // 有效无效
                        val sbValue = StringBuilder()
                        var j = 0
                        val listSize2 = listSelected[i].subParam.size
                        if (listSize2 > 0){
                            do {
                                // Each of these branches works the same way. Every checked
                                // option's value is joined with commas, and only options other
                                // than "-1" count toward hasSelected. Example: checked "2" and "5"
                                // give InquiryStatus=2,5 and add two selections.
                                if (listSelected[i].subParam[j].flag) {
                                    if (listSelected[i].subParam[j].value != "-1") { // 不等于不限就增加选中
                                        hasSelected += 1
                                        showSelectTxt = listSelected[i].subParam[j].text
                                    }
                                    sbValue.append(listSelected[i].subParam[j].value).append(",")
                                }
                                j += 1
                            } while (j < listSize2)
                        }
                        if (sbValue.isNotEmpty()) {
                            // substring drops the trailing comma. A group with nothing checked
                            // adds no key.
                            httpParamsMap["InquiryStatus"] = sbValue.substring(0, sbValue.length - 1)
                        }
                    }
                    "InquiryFlagPrivate" -> { // 公客私客
                        val sbValue = StringBuilder()
                        var j = 0
                        val listSize2 = listSelected[i].subParam.size
                        if (listSize2 > 0){
                            do {
                                if (listSelected[i].subParam[j].flag) {
                                    if (listSelected[i].subParam[j].value != "-1") { // 不等于不限就增加选中
                                        hasSelected += 1
                                        showSelectTxt = listSelected[i].subParam[j].text
                                    }
                                    sbValue.append(listSelected[i].subParam[j].value).append(",")
                                }
                                j += 1
                            } while (j < listSize2)
                        }
                        if (sbValue.isNotEmpty()) {
                            httpParamsMap["InquiryFlagPrivate"] = sbValue.substring(0, sbValue.length - 1)
                        }
                    }
                    "InquiryLabel" -> { // 商机标签
                        val sbValue = StringBuilder()
                        var j = 0
                        val listSize2 = listSelected[i].subParam.size
                        if (listSize2 > 0){
                            do {
                                if (listSelected[i].subParam[j].flag) {
                                    if (listSelected[i].subParam[j].value != "-1") { // 不等于不限就增加选中
                                        hasSelected += 1
                                        showSelectTxt = listSelected[i].subParam[j].text
                                    }
                                    sbValue.append(listSelected[i].subParam[j].value).append(",")
                                }
                                j += 1
                            } while (j < listSize2)
                        }
                        if (sbValue.isNotEmpty()) {
                            httpParamsMap["InquiryLabel"] = sbValue.substring(0, sbValue.length - 1)
                        }
                    }
                    "InquiryGrade" -> { // 商机级别
                        val sbValue = StringBuilder()
                        var j = 0
                        val listSize2 = listSelected[i].subParam.size
                        if (listSize2 > 0){
                            do {
                                if (listSelected[i].subParam[j].flag) {
                                    if (listSelected[i].subParam[j].value != "-1") { // 不等于不限就增加选中
                                        hasSelected += 1
                                        showSelectTxt = listSelected[i].subParam[j].text
                                    }
                                    sbValue.append(listSelected[i].subParam[j].value).append(",")
                                }
                                j += 1
                            } while (j < listSize2)
                        }
                        if (sbValue.isNotEmpty()) {
                            httpParamsMap["InquiryGrade"] = sbValue.substring(0, sbValue.length - 1)
                        }
                    }
                    "DecorateType" -> { // 装修程度
                        val sbValue = StringBuilder()
                        var j = 0
                        val listSize2 = listSelected[i].subParam.size
                        if (listSize2 > 0){
                            do {
                                if (listSelected[i].subParam[j].flag) {
                                    if (listSelected[i].subParam[j].value != "-1") { // 不等于不限就增加选中
                                        hasSelected += 1
                                        showSelectTxt = listSelected[i].subParam[j].text
                                    }
                                    sbValue.append(listSelected[i].subParam[j].value).append(",")
                                }
                                j += 1
                            } while (j < listSize2)
                        }
                        if (sbValue.isNotEmpty()) {
                            httpParamsMap["DecorateType"] = sbValue.substring(0, sbValue.length - 1)
                        }
                    }
                    "InquirySource" -> { // 商机来源
                        val sbValue = StringBuilder()
                        var j = 0
                        val listSize2 = listSelected[i].subParam.size
                        if (listSize2 > 0){
                            do {
                                if (listSelected[i].subParam[j].flag) {
                                    if (listSelected[i].subParam[j].value != "-1") { // 不等于不限就增加选中
                                        hasSelected += 1
                                        showSelectTxt = listSelected[i].subParam[j].text
                                    }
                                    sbValue.append(listSelected[i].subParam[j].value).append(",")
                                }
                                j += 1
                            } while (j < listSize2)
                        }
                        if (sbValue.isNotEmpty()) {
                            httpParamsMap["InquirySource"] = sbValue.substring(0, sbValue.length - 1)
                        }
                    }
                    "LastBrowseDay" -> { // 最后带看
                        val sbValue = StringBuilder()
                        var j = 0
                        val listSize2 = listSelected[i].subParam.size
                        if (listSize2 > 0){
                            do {
                                if (listSelected[i].subParam[j].flag) {
                                    if (listSelected[i].subParam[j].value != "-1") { // 不等于不限就增加选中
                                        hasSelected += 1
                                        showSelectTxt = listSelected[i].subParam[j].text
                                    }
                                    sbValue.append(listSelected[i].subParam[j].value).append(",")
                                }
                                j += 1
                            } while (j < listSize2)
                        }
                        if (sbValue.isNotEmpty()) {
                            httpParamsMap["LastBrowseDay"] = sbValue.substring(0, sbValue.length - 1)
                        }
                    }
                    "HousePurpose" -> { // 房屋用途
                        val sbValue = StringBuilder()
                        var j = 0
                        val listSize2 = listSelected[i].subParam.size
                        if (listSize2 > 0){
                            do {
                                if (listSelected[i].subParam[j].flag) {
                                    if (listSelected[i].subParam[j].value != "-1") { // 不等于不限就增加选中
                                        hasSelected += 1
                                        showSelectTxt = listSelected[i].subParam[j].text
                                    }
                                    sbValue.append(listSelected[i].subParam[j].value).append(",")
                                }
                                j += 1
                            } while (j < listSize2)
                        }
                        if (sbValue.isNotEmpty()) {
                            httpParamsMap["HousePurpose"] = sbValue.substring(0, sbValue.length - 1)
                        }
                    }
                    "AreaRange" -> { // 面积区间
                        // 没选择就清空
                        areaArray[0] = ""
                        // Both bounds are cleared first, so a removed typed range does not linger
                        // from an earlier call.
                        areaArray[1] = ""
                        val sbValue = StringBuilder()
                        var j = 0
                        val listSize2 = listSelected[i].subParam.size
                        if (listSize2 > 0){
                            do {
                                // The typed range counts as a selection whatever its flag, and its
                                // value is never added to the parameter string. Its bounds travel
                                // only through areaArray.
                                if (listSelected[i].subParam[j].value == userDefined) {
                                    hasSelected += 1
                                    // Splitting "60-120" gives "60" and "120". The text always
                                    // carries the '-' written by submit.
                                    val textMinSquare = listSelected[i].subParam[j].text.split("-")[0]
                                    val textMaxSquare = listSelected[i].subParam[j].text.split("-")[1]
                                    areaArray[0] = textMinSquare
                                    areaArray[1] = textMaxSquare
                                    // For example, "50-" shows as "50" + getAreaUnit() + "以上", and
                                    // "-80" shows as "80" + getAreaUnit() + "以下".
                                    showSelectTxt = if (!StringUtils.isEmpty(textMinSquare) && !StringUtils.isEmpty(textMaxSquare)) {
                                        // With both bounds present, the title is the full text,
                                        // e.g. "60-120", followed by the area unit.
                                        listSelected[i].subParam[j].text + getAreaUnit()
                                    } else if (!StringUtils.isEmpty(textMinSquare)) {
                                        "$textMinSquare${getAreaUnit()}以上"
                                    } else if (!StringUtils.isEmpty(textMaxSquare)) {
                                        "$textMaxSquare${getAreaUnit()}以下"
                                    } else {
                                        "无数据"
                                    }
                                } else {
                                    if (listSelected[i].subParam[j].flag) {
                                        if (listSelected[i].subParam[j].value != "-1") { // 不等于不限就增加选中
                                            hasSelected += 1
                                            showSelectTxt = listSelected[i].subParam[j].text
                                        }
                                        sbValue.append(listSelected[i].subParam[j].value).append(",")
                                    }
                                }
                                j += 1
                            } while (j < listSize2)
                        }
                        if (sbValue.isNotEmpty()) {
                            httpParamsMap["AreaRange"] = sbValue.substring(0, sbValue.length - 1)
                        } else {
                            // AreaRange is always sent, as "-1" when no preset option is checked,
                            // even if a typed range exists.
                            httpParamsMap["AreaRange"] = "-1"
                        }
                    }
                }
                i += 1
            } while (i < listSize)
        }

        // Counts add up across groups, so one choice in each of two groups also yields "多选".
        if (hasSelected > 1) {
            showSelectTxt = "多选"
        }
        return showSelectTxt
    }

}

/**
 * Builds the fragment with the same defaults as the constructor.
 */
fun newCustomerMoreFragmentInstance(flagPrivateValue: String = "1", flagPrivateText: String = "私客"): CustomerMoreFragment {
    return CustomerMoreFragment(flagPrivateValue, flagPrivateText)
}
