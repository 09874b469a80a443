/*
 * Lets the user pick a store and then a name under it from two linked lists, and reports each
 * choice to the hosting PropertyExplorationListActivity through setStoreRequest. A text box
 * filters the store list. setData fills the store list and highlights its first row. Tapping a
 * store loads its subParam options into the second list, and tapping one of those sends both
 * codes. Both adapters track the highlighted row in their position field, with -1 meaning none.
 * Typing in the search box clears both highlights before the store list is refiltered.
 */
package com.quatalio.agentport.fangkan.fragment

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.fangkan.activity.PropertyExplorationListActivity
import com.quatalio.agentport.fangkan.adapter.FangKanStoreAdapter
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.baselibrary.base.BaseFragment

class StoreScreenFragment : BaseFragment() {

    private var propertyExplorationListActivity: PropertyExplorationListActivity? = null
    /**
     * Both codes start at -1 and keep their last value. nameCode is not reset when a different
     * store is chosen; it is only replaced on the next name tap.
     */
    private var nameCode = -1
    private var storeCode = -1
    private val fangKanStoreAdapter = FangKanStoreAdapter()
    private val fangKanNameAdapter = FangKanStoreAdapter()
    /**
     * The full, unfiltered store list, used as the source for every search. It is held by
     * reference, not copied.
     */
    private var storeList: MutableList<BaseOptionBean> = mutableListOf()
    private lateinit var nameRV: RecyclerView

    override fun getLayoutId(): Int {
        return R.layout.store_layout
    }

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {

    }

    override fun initChildView(view: View, savedInstanceState: Bundle?) {
        nameRV = view.findViewById(R.id.nameRV)
        // Because of this cast, the fragment can only be attached to a
        // PropertyExplorationListActivity; any other host throws ClassCastException.
        propertyExplorationListActivity = context as PropertyExplorationListActivity
        view.findViewById<RecyclerView>(R.id.storeRV).layoutManager =
            LinearLayoutManager(lifecycleActivity)
        view.findViewById<RecyclerView>(R.id.storeRV).adapter = fangKanStoreAdapter
        nameRV.setHasFixedSize(true)
        nameRV.layoutManager = LinearLayoutManager(lifecycleActivity)
        nameRV.adapter = fangKanNameAdapter

        fangKanStoreAdapter.setOnItemClickListener { adapter, view, position ->
            if (fangKanStoreAdapter.position == position) return@setOnItemClickListener
            if ((fangKanStoreAdapter.data[position] as BaseOptionBean).value != "-1") {
                nameRV.visibility = View.VISIBLE
            }else{
                nameRV.visibility = View.GONE
            }
            fangKanStoreAdapter.position = position
            fangKanStoreAdapter.notifyDataSetChanged()
            // A store whose value is "-1" sends (-1, -1) right away and has no second step. Any
            // other store only loads its names, and no request is sent until a name is tapped. For
            // example, a store with value "12" puts its toIntNum result into storeCode and shows
            // its subParam list with nothing highlighted.
            if ((fangKanStoreAdapter.data[position] as BaseOptionBean).value == "-1") {
                propertyExplorationListActivity?.setStoreRequest(-1, -1)
            } else {
                storeCode = (fangKanStoreAdapter.data[position] as BaseOptionBean).value.toIntNum()
                fangKanNameAdapter.position = -1
                fangKanNameAdapter.setNewData((fangKanStoreAdapter.data[position] as BaseOptionBean).subParam)
            }
        }
        fangKanNameAdapter.setOnItemClickListener { adapter, view, position ->
            if (fangKanNameAdapter.position == position) return@setOnItemClickListener
            fangKanNameAdapter.position = position
            fangKanNameAdapter.notifyDataSetChanged()
            nameCode = (fangKanNameAdapter.data[position] as BaseOptionBean).value.toIntNum()
            // Sends the store code chosen earlier together with this name's code.
            propertyExplorationListActivity?.setStoreRequest(storeCode, nameCode)
        }

        view.findViewById<EditText>(R.id.storeET).addTextChangedListener(object :
            BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                // Any edit drops both highlights and empties the name list without calling
                // setStoreRequest, so the host keeps the last request it received.
                fangKanStoreAdapter.position = -1
                fangKanStoreAdapter.notifyDataSetChanged()
                nameRV.visibility = View.GONE
                fangKanNameAdapter.position = -1
                fangKanNameAdapter.setNewData(null)
                val searchText = view.findViewById<EditText>(R.id.storeET).text.toString()
                // Blank or whitespace-only input restores the full list.
                if (StringUtils.isEmpty(searchText.trim())) {
                    fangKanStoreAdapter.setNewData(storeList)
                } else {
                    val temp = mutableListOf<BaseOptionBean>()
                    val count = storeList.size
                    var i = 0

                    if (count > 0) {
                        // Keeps the stores whose text contains the trimmed input, matched
                        // case-sensitively. The count > 0 guard stops storeList[0] from being read
                        // when the list is empty.
                        while (true) {
                            if (storeList[i].text.contains(view.findViewById<EditText>(R.id.storeET).text.toString()
                                    .trim())
                            ) {
                                temp.add(storeList[i])

                            }
                            i++
                            if (i >= count) {
                                break
                            }
                        }
                    }
                    fangKanStoreAdapter.setNewData(temp)
                }
            }
        })
    }

    fun setData(storeList: MutableList<BaseOptionBean>) {
        this.storeList = storeList
        // An empty list leaves the adapter and its highlight untouched. Otherwise the first store
        // is highlighted, but no request is sent and no names are loaded for it.
        if (storeList.size > 0) {
            fangKanStoreAdapter.position = 0
            fangKanStoreAdapter.setNewData(this.storeList)
        }

    }

}

/**
 * Plain factory, since the fragment takes no arguments.
 */
fun newStoreScreenFragmentInstance() = StoreScreenFragment()
