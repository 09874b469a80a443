/*
 * Offers a single-choice list of shortcut options, starting from an all-options entry with value
 * "-1". A clicked row becomes the only entry at index 0 of listSelected. setData loads the rows
 * and, through initChildData, attaches the click handler. resetDataStatus re-highlights the
 * matching row, getTitle and requestParams read the choice back, and clearQuickParams restores the
 * default.
 */
package com.quatalio.agentport.customer.fragment

import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.fragment.HouseQuickBaseFragment

//捷径
class CustomerQuickFragment() : HouseQuickBaseFragment() {
    //存储选中的参数
    private val listSelected: MutableList<BaseOptionBean> = ArrayList()


    init {
        listSelected.add(BaseOptionBean(ArrayList(), "全部", "-1", false))
    }

    /**
     * If several rows share the stored value, the last one stays highlighted; with no match, none
     * is highlighted.
     */
    override fun resetDataStatus() {
        houseQuickAdapter.setPosition(-1)
        houseQuickAdapter.notifyDataSetChanged()

        if (houseQuickAdapter.data.size > 0) {
            for (i in houseQuickAdapter.data.indices) {
                val baseOptionBean = houseQuickAdapter.data[i]
                if (baseOptionBean.value == listSelected[0].value) {
                    houseQuickAdapter.setPosition(i)
                    houseQuickAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private var listBase: MutableList<BaseOptionBean> = ArrayList()
    fun setData(list: List<BaseOptionBean>) {
        listBase.clear()
        listBase.addAll(list)
        initChildData()
    }

    fun initChildData(){
        houseQuickAdapter.setNewData(listBase)

        // Each click stores the row and closes the panel with a refresh.
        houseQuickAdapter.setOnItemClickListener { _, _, position ->
            houseQuickAdapter.setPosition(position)
            houseQuickAdapter.notifyDataSetChanged()
            val item = houseQuickAdapter.data[position]
            listSelected[0] = item
            dismissFragment(true)
        }
    }

    fun getAreaAllParams(): List<BaseOptionBean> {
        return listSelected
    }

    override fun initChildView() {

    }

    override fun getTitle(): String {
        var text = titleList[position]
        if (listSelected[0].value == "-1") {
            //全部
        } else {
            text = listSelected[0].text
        }
        return text
    }

    /**
     * Value sent with requests; it is "-1" until a row is picked.
     */
    val requestParams: String
        get() = listSelected[0].value

    fun clearQuickParams(refresh: Boolean) {
        listSelected.clear()
        listSelected.add(BaseOptionBean(ArrayList(), "全部", "-1", false))
        dismissFragment(refresh)
    }
}

fun newCustomerQuickFragmentInstance() : CustomerQuickFragment{
    return CustomerQuickFragment()
}
