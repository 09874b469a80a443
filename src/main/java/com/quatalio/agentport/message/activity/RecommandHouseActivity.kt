/*
 * Shows a recommended-property list in either a sale or a rent fragment, chosen by the "trade"
 * extra. Startup runs initVariables, then initData, which fetches the list options. On success,
 * initView creates the matching fragment and wires the filter chips, and the options are then
 * handed to that fragment. The search screen returns a keyword or a building/ridgepole/unit filter
 * through onActivityResult. That filter is shown as chips, and setRefresh pushes it into the
 * fragment. setRefresh and the chip listeners need initView to have run first.
 */
package com.quatalio.agentport.message.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.activity.HouseSearchActivity
import com.quatalio.agentport.house.activity.newHouseSearchInstance
import com.quatalio.agentport.house.fragment.HouseRentFragment
import com.quatalio.agentport.house.fragment.HouseSaleFragment
import com.quatalio.agentport.house.fragment.newHouseRentFragmentInstance
import com.quatalio.agentport.house.fragment.newHouseSaleFragmentInstance
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.network.spersonnel.resultbean.BuildByNameResultBean
import com.quatalio.agentport.network.sproperty.requestbean.PropertyListRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyListOptionsResultBean
import com.quatalio.agentport.utils.EmptyViewUtils
import kotlinx.android.synthetic.main.activity_message_recommend.*
import com.quatalio.baselibrary.utils.BaseAndUtils

class RecommandHouseActivity : BaseAndActivity() {

    /**
     * Request code passed to the search screen and matched in onActivityResult; only results
     * carrying this code update the filters.
     */
    private var JumpSearchCode: Int = 0

    /**
     * Selects the list: 2 uses the sale fragment, any other value the rent fragment; setRefresh
     * and the options callback branch on it the same way.
     */
    private var trade: Int = 2

    /**
     * Nested filters from the search screen: building, then a ridgepole within it, then a unit
     * within that; clearing a level also clears the levels below it.
     */
    private var build: BuildByNameResultBean.Data? = null
    private var ridgepole: RidgepoleAndUnitResultBean.Data? = null
    private var ridgepoleUnit: RidgepoleAndUnitResultBean.Data.Unit? = null
    private var keyWord: String = ""

    /**
     * Only the fragment matching trade is created in initView, so reading the other one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment1: HouseSaleFragment
    private lateinit var fragment2: HouseRentFragment

    private var dataIntent: Intent? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_message_recommend
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("推荐房源")

        // Defaults to the sale list when the launcher passes no extra.
        trade = intent.getIntExtra("trade", 2)

        initData()
    }

    /**
     * Runs only once the options arrive, because both fragments take the options bean when they
     * are created.
     */
    fun initView(bean: PropertyListOptionsResultBean.Data) {

        if (trade == 2) {
            fragment1 = newHouseSaleFragmentInstance(bean, PropertyListRequestBean.Type.RecommandProperty.type)
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.add(R.id.frameLayout, fragment1).commit()
        } else {
            fragment2 = newHouseRentFragmentInstance(bean, PropertyListRequestBean.Type.RecommandProperty.type)
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.add(R.id.frameLayout, fragment2).commit()
        }

        // Opens search with the current trade; its result comes back through onActivityResult.
        addClickListener(layoutBaseTop) {
            newHouseSearchInstance(this@RecommandHouseActivity, HouseSearchActivity.SearchType.HouseSearchIM.type, JumpSearchCode, trade)
        }

        addClickListener(layoutSearchContent) {
            layoutSearchResult.visibility = View.GONE
            layoutSearchContent.visibility = View.GONE
            keyWord = ""
            setRefresh()
        }

        // The estate chip is the top level, so removing it drops the building, ridgepole and unit
        // filters together and hides the whole result bar.
        addClickListener(layoutEstateName) {
            layoutSearchResult.visibility = View.GONE
            layoutEstateName.visibility = View.GONE
            layoutBuildName.visibility = View.GONE
            layoutUnitName.visibility = View.GONE
            build = null
            ridgepole = null
            ridgepoleUnit = null
            setRefresh()
        }

        // Drops ridgepole and unit but keeps the building filter, so the result bar stays visible.
        addClickListener(layoutBuildName) {
            layoutBuildName.visibility = View.GONE
            layoutUnitName.visibility = View.GONE
            ridgepole = null
            ridgepoleUnit = null
            setRefresh()
        }

        addClickListener(layoutUnitName) {
            layoutUnitName.visibility = View.GONE
            ridgepoleUnit = null
            setRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == JumpSearchCode) {
            switchTradeAndSearch(data)
        }
    }

    fun switchTradeAndSearch(data: Intent?) {
        // Stored before the null check, so it always holds the latest search result, even an empty
        // one.
        this.dataIntent = data
        if (data == null) {
            return
        }
        // The list only switches trade when the fragment for the returned trade exists.
        val resultTrade = data.getIntExtra("ResultTrade", 2)
        if (if (resultTrade == 2) ::fragment1.isInitialized else ::fragment2.isInitialized) trade = resultTrade
        keyWord = data.getStringExtra("ResultKeyWord").toStr()
        build = data.getSerializableExtra("ResultBuild") as? BuildByNameResultBean.Data
        ridgepole = data.getSerializableExtra("ResultRidgepole") as? RidgepoleAndUnitResultBean.Data
        ridgepoleUnit = data.getSerializableExtra("ResultRidgepoleUnit") as? RidgepoleAndUnitResultBean.Data.Unit

        layoutSearchResult.visibility = View.GONE
        layoutSearchContent.visibility = View.GONE

        layoutEstateName.visibility = View.GONE
        layoutBuildName.visibility = View.GONE
        layoutUnitName.visibility = View.GONE
        // A keyword takes precedence: the building values are still stored and sent by setRefresh,
        // but their chips stay hidden. When neither a keyword nor a building came back, all chips
        // stay hidden and no refresh runs.
        if (!StringUtils.isEmpty(keyWord)) {
            layoutSearchResult.visibility = View.VISIBLE
            layoutSearchContent.visibility = View.VISIBLE
            textSearchContent.text = keyWord
            setRefresh()
        } else if (build != null) {
            layoutSearchResult.visibility = View.VISIBLE
            layoutEstateName.visibility = View.VISIBLE
            textEstateName.text = build?.buildingName
            if (ridgepole != null) {
                layoutBuildName.visibility = View.VISIBLE
                textBuildName.text = ridgepole?.ridgepoleName
                if (ridgepoleUnit != null) {
                    layoutUnitName.visibility = View.VISIBLE
                    textUnitName.text = ridgepoleUnit?.ridgepoleUnitName

                }
            }
            setRefresh()
        }

    }

    /**
     * Sends the current filters to the visible fragment and reloads it. A missing building becomes
     * an empty string, and a missing ridgepole or unit becomes "0". For example, with only
     * building 12 chosen the call is setSearchValue(keyWord, "12", "0", "0").
     */
    fun setRefresh() {
        val build = build?.buildingID?.toString() ?: ""
        val ridgepole = ridgepole?.ridgepoleCode?.toString() ?: "0"
        val unit = ridgepoleUnit?.ridgepoleUnitCode?.toString() ?: "0"

        if (trade == 2) {
            fragment1.setSearchValue(keyWord, build, ridgepole, unit)
            fragment1.onRefreshList()
        } else {
            fragment2.setSearchValue(keyWord, build, ridgepole, unit)
            fragment2.onRefreshList()
        }

    }

    /**
     * Shows a loading view in the empty frame while the options are fetched. On success the frame
     * is cleared and hidden; on failure it holds a tap-to-retry view instead.
     */
    fun initData() {
        frameLayoutEmpty.visibility = View.VISIBLE
        frameLayoutEmpty.addView(EmptyViewUtils.getLoadingView(this))

        val addressPresenter = GetPropertyListPresenter()
        addressPresenter.httpGetPropertyListOptions { data ->
            if (data != null) {
                initView(data)

                // The fragment transaction in initView is committed asynchronously. setData is
                // therefore posted to run after this callback returns, once the queued transaction
                // has had a chance to add the fragment.
                val handle = Handler()
                handle.post {
                    if (trade == 2) {
                        fragment1.setData(data)
                    } else {
                        fragment2.setData(data)
                    }
                }
                frameLayoutEmpty.removeAllViews()
                frameLayoutEmpty.visibility = View.GONE
            } else {
                frameLayoutEmpty.removeAllViews()
                // Retry view: reloads the options when tapped
                frameLayoutEmpty.addView(
                    EmptyViewUtils.getTextFooterView(this) {
                        frameLayoutEmpty.removeAllViews()
                        initData()
                    }
                )
            }
        }


    }


}

/**
 * Launch helper; trade is the value initVariables reads back, with 2 meaning the sale list.
 */
fun newRecommandHouseInstance(activity: Activity, trade: Int) {
    val intent = Intent(activity, RecommandHouseActivity::class.java)
    intent.putExtra("trade", trade)
    BaseAndUtils.JumpActivity(activity, intent)
}
