/*
 * Shows a customer's browsing footprint: summary figures, a most-interested-regions line and two
 * view-count rankings, one for communities and one for listings. The factory at the bottom stores
 * the house type and phone string as arguments. On start the fragment reads them back, sets period
 * labels, wires the lists, sends two requests keyed by those same values, and then binds click
 * handlers. The count response fills the summary views. The rank response fills the two adapters
 * and hides each ranking's empty-list placeholder once data arrives.
 */
package com.quatalio.agentport.customer.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quatalio.agentport.R
import com.quatalio.agentport.customer.activity.JumptoCustomerHouseVisitActivity
import com.quatalio.agentport.customer.adapter.FootprintRankingAdapter
import com.quatalio.agentport.customer.bean.FootPrintBrowseRankBean
import com.quatalio.agentport.customer.bean.FootPrintCountBean
import com.quatalio.agentport.house.activity.newHouseDetailInstance
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.GsonUtils

class CustomerFootprintAnalysisFragment : BaseFragment() {
    /**
     * Header rows for the two ranking lists, created in initView; the rank callback checks
     * isInitialized before touching them.
     */
    private lateinit var houseRankingViewHeader: View
    private lateinit var communityRankingViewHeader: View
    /**
     * Shows listing ranks (adapterType 2); it is the only list with an item click handler, which
     * opens a house detail page by propertyCode.
     */
    var houseRankingAdapter = FootprintRankingAdapter()

    /**
     * Shows community/building ranks (adapterType 1).
     */
    var communityRankingAdapter = FootprintRankingAdapter()
    override fun getLayoutId(): Int = R.layout.frag_customer_footprint_analysis

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        // Both values are null only when no arguments were set, and then footPrintHttp sends
        // nothing.
        val houseType = arguments?.getInt(FootprintHouseType, 0)
        val telStr = arguments?.getString(FootprintTelStr)

        // Types 2 and 4 get 90-day sale labels and type 3 gets 30-day rent labels; any other type
        // keeps the layout's own text until the count response arrives.
        when (houseType) {
            2, 4 -> {
                requireView().findViewById<TextView>(R.id.browseNumInfoTv).text = "近90日浏览房源数量"
                requireView().findViewById<TextView>(R.id.browseInfoTv).text = "近90日浏览房源平均面积"
                requireView().findViewById<TextView>(R.id.browsePriceInfoTv).text = "近90日浏览房源平均售价"
                requireView().findViewById<TextView>(R.id.browseHouseTypeInfoTv).text = "近90日浏览最多的户型"
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.browseNumInfoTv).text = "近30日浏览房源数量"
                requireView().findViewById<TextView>(R.id.browseInfoTv).text = "近30日浏览房源平均面积"
                requireView().findViewById<TextView>(R.id.browsePriceInfoTv).text = "近30日浏览房源平均租价"
                requireView().findViewById<TextView>(R.id.browseHouseTypeInfoTv).text = "近30日浏览最多的户型"
            }
        }
        // Type 4 hides the listing ranking entirely, though its request is still sent.
        if (houseType == 4) {
            requireView().findViewById<RecyclerView>(R.id.house_ranking_rv).visibility = View.GONE
        }
        // initView must run before footPrintHttp so the adapters have headers and RecyclerViews
        // before any response can call setNewData.
        initView()
        footPrintHttp(telStr, houseType)
        bindListener()
    }

    /**
     * Both requests start together and may return in either order; each callback touches only its
     * own views.
     */
    private fun footPrintHttp(telStr: String?, houseType: Int?) {
        if (telStr != null && houseType != null) {
            HttpSInquiry.httpGetInquiryFootPrintCountByTrade(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    super.onSuccessTwo(result)
                    val bean = GsonUtils.toBean(result, FootPrintCountBean::class.java)
                    // Stops if the fragment is no longer attached, since setTopText relies on
                    // requireView.
                    lifecycleActivity?:return
                    if (bean != null && bean.data != null) setTopText(bean,houseType)
                }
            }, houseType, telStr)

            HttpSInquiry.httpGetInquiryFootPrintBrowseRankByTrade(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    super.onSuccessTwo(result)
                    val bean = GsonUtils.toBean(result, FootPrintBrowseRankBean::class.java)
                    if (bean != null && bean.data != null) {
                        // A null or empty rank list leaves the adapter unchanged and the header's
                        // empty-list placeholder visible.
                        if (bean.data.buildingRank != null && bean.data.buildingRank.size > 0) {
                            if (this@CustomerFootprintAnalysisFragment::communityRankingViewHeader.isInitialized) {
                                communityRankingViewHeader.findViewById<ConstraintLayout>(R.id.emptyListLayout).visibility=View.GONE
                            }
                            communityRankingAdapter.setNewData(bean.data.buildingRank)
                        }

                        if (bean.data.houseRank != null && bean.data.houseRank.size > 0) {
                            if (this@CustomerFootprintAnalysisFragment::houseRankingViewHeader.isInitialized) {
                                houseRankingViewHeader.findViewById<ConstraintLayout>(R.id.emptyListLayout).visibility=View.GONE
                            }
                            houseRankingAdapter.setNewData(bean.data.houseRank)
                        }
                    }
                }
            }, houseType, telStr)
        }
    }

    /**
     * Rebuilds the labels with the server's calDays, replacing the fixed 90/30-day text set in
     * initVariables. For example, calDays 60 gives labels for 60 days.
     */
    private fun setTopText(
        footPrintCountBean: FootPrintCountBean,
        houseType: Int?
    ) {
        requireView().findViewById<TextView>(R.id.browseNumInfoTv).text =
            "近${footPrintCountBean.data.calDays}日浏览房源数量"
        requireView().findViewById<TextView>(R.id.browseInfoTv).text =
            "近${footPrintCountBean.data.calDays}日浏览房源平均面积"
        requireView().findViewById<TextView>(R.id.browseHouseTypeInfoTv).text =
            "近${footPrintCountBean.data.calDays}日浏览最多的户型"
        // Only type 3 gets the rent-price label; null and every other type get the sale-price
        // label.
        if (houseType == null || houseType != 3) {
            requireView().findViewById<TextView>(R.id.browsePriceInfoTv).text =
                "近${footPrintCountBean.data.calDays}日浏览房源平均售价"
        } else {
            requireView().findViewById<TextView>(R.id.browsePriceInfoTv).text =
                "近${footPrintCountBean.data.calDays}日浏览房源平均租价"
        }

        requireView().findViewById<TextView>(R.id.browseNumTV).text =
            footPrintCountBean.data.browseCount.toString()
        requireView().findViewById<TextView>(R.id.browseAreaTv).text =
            footPrintCountBean.data.browseAvgArea
        requireView().findViewById<TextView>(R.id.browsePriceTv).text =
            footPrintCountBean.data.browseAvgPrice
        requireView().findViewById<TextView>(R.id.browseHouseTypeTv).text =
            footPrintCountBean.data.browseMostHouseType
        // Builds "area-district;" for each region. For example, two regions A/X and B/Y give
        // "A-X;B-Y;", which becomes "A-X;B-Y" after the last character is cut. A null or empty
        // list shows the placeholder text instead.
        var interestedStr = ""
        if (footPrintCountBean.data.mostInterestRegions != null && footPrintCountBean.data.mostInterestRegions.size > 0) {
            for (i in 0 until footPrintCountBean.data.mostInterestRegions.size) {
                interestedStr += footPrintCountBean.data.mostInterestRegions[i].areaName + "-" + footPrintCountBean.data.mostInterestRegions[i].districtName + ";"
            }
            // drop the trailing separator
            interestedStr = interestedStr.substring(0, interestedStr.length - 1)
        } else {
            interestedStr = "暂无"
        }
        requireView().findViewById<TextView>(R.id.interestedTV).text =
            "客户最感兴趣的区域商圈:$interestedStr"
    }

    /**
     * Both lists get a vertical LinearLayoutManager, and nested scrolling is turned off so they
     * scroll with the surrounding layout instead of on their own.
     */
    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.community_ranking_rv).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.house_ranking_rv).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.community_ranking_rv).isNestedScrollingEnabled =
            false
        requireView().findViewById<RecyclerView>(R.id.house_ranking_rv).isNestedScrollingEnabled =
            false

        requireView().findViewById<RecyclerView>(R.id.community_ranking_rv).adapter =
            communityRankingAdapter
        requireView().findViewById<RecyclerView>(R.id.house_ranking_rv).adapter = houseRankingAdapter

        // Both headers come from one layout file with no parent; the titles set below are what
        // tell them apart.
        this.houseRankingViewHeader = LayoutInflater.from(context)
            .inflate(R.layout.layout_ranking_title_header, null, false)
        this.communityRankingViewHeader = LayoutInflater.from(context)
            .inflate(R.layout.layout_ranking_title_header, null, false)
        houseRankingViewHeader.findViewById<TextView>(R.id.titleTV).text = "房源浏览量排行"
        houseRankingViewHeader.findViewById<TextView>(R.id.nameTitleTv).text = "房源标题"
        communityRankingViewHeader.findViewById<TextView>(R.id.titleTV).text = "小区浏览量排行"
        communityRankingViewHeader.findViewById<TextView>(R.id.nameTitleTv).text = "楼盘名称"
        communityRankingAdapter.addHeaderView(communityRankingViewHeader)
        houseRankingAdapter.addHeaderView(houseRankingViewHeader)
        // adapterType tells the shared adapter class which kind of row it is binding.
        communityRankingAdapter.adapterType = 1
        houseRankingAdapter.adapterType = 2
    }

    /**
     * The two record rows open the same visit activity, with 0 for browse records and 1 for
     * collection records. Here a missing house type defaults to 2, while initVariables defaults to
     * 0.
     */
    private fun bindListener() {
        requireView().findViewById<RelativeLayout>(R.id.browseRecordLayout).setOnClickListener {
            (context as Activity).JumptoCustomerHouseVisitActivity(
                0,
                telStr = arguments?.getString(FootprintTelStr).toString(),
                houseType = arguments?.getInt(FootprintHouseType, 2)
            )
        }
        requireView().findViewById<RelativeLayout>(R.id.collectionRecordsLayout)
            .setOnClickListener {
                (context as Activity).JumptoCustomerHouseVisitActivity(
                    1,
                    telStr = arguments?.getString(FootprintTelStr).toString(),
                    houseType = arguments?.getInt(FootprintHouseType, 2)
                )
            }
        // position indexes houseRankingAdapter.data, which setNewData replaced with the latest
        // houseRank list.
        this.houseRankingAdapter.setOnItemClickListener { _, _, position ->
            newHouseDetailInstance(
                context as Activity,
                null,
                houseRankingAdapter.data[position].propertyCode
            )
        }
    }
}

/**
 * Bundle keys shared by the factory below and the fragment's reads in initVariables and
 * bindListener.
 */
const val FootprintHouseType = "FootprintHouseType"
const val FootprintTelStr = "FootprintTelStr"
/**
 * Builds the fragment and its arguments together, so the house type and phone string are in place
 * before initVariables reads them.
 */
fun newCustomerFootprintAnalysisFragmentInstance(houseType:Int,telStr:String): CustomerFootprintAnalysisFragment {
    val fragment = CustomerFootprintAnalysisFragment()
    val bundle = Bundle()
    bundle.putInt(FootprintHouseType,houseType)
    bundle.putString(FootprintTelStr,telStr)
    fragment.arguments=bundle
    return fragment
}
