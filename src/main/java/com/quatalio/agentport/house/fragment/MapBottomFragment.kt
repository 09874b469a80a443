/*
 * A fragment hosts a bottom sheet listing the properties of the building picked on the map, and it
 * works with its host activity, MapFindHouseActivity, which it casts to directly. showBottomSheet
 * fills the header from a MapFindHouse, resets paging to 1, stores the building code and trade in
 * the shared request, and calls httpGetPropertyList. The adapter's load-more listener raises
 * pageIndex and calls the same method for later pages. Each request also merges the activity's
 * requestMap, and a response is dropped if the page, building or trade has changed since it was
 * sent. While the sheet is dragged open, onSlide scales the title size, header heights and alphas
 * with the slide offset. When the sheet becomes hidden, the activity is told to reset its marker
 * state.
 */
package com.quatalio.agentport.house.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quatalio.agentport.R
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.house.activity.MapFindHouseActivity
import com.quatalio.agentport.house.adapter.HouseListAdapter
import com.quatalio.agentport.house.bean.MapFindHouse
import com.quatalio.agentport.house.bean.RequestHouseList
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.base.BaseFragment
import kotlin.math.roundToInt

class MapBottomFragment : BaseFragment() {

    /**
     * Stays null if llContent is missing, and then every state change below does nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Captured in a post so they hold the laid-out header params; onSlide mutates and reassigns
     * them.
     */
    var layoutParams: ViewGroup.LayoutParams? = null
    var topLayoutParams: ViewGroup.LayoutParams? = null
    var mAdapter: HouseListAdapter = HouseListAdapter()
    val request: RequestHouseList = RequestHouseList()
    /**
     * One-based page counter shared by showBottomSheet, which resets it, and load-more, which
     * increments it.
     */
    var pageIndex = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_map_bottom
    }

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        val llBottomSheet : LinearLayout? = view?.findViewById(R.id.llContent)
        val rvHouseList : RecyclerView? = view?.findViewById(R.id.rlMapHouseList)
        llBottomSheet?.let { bottomSheetBehavior = BottomSheetBehavior.from(it) }
        // Starts hidden so that nothing shows until showBottomSheet collapses it into view.
        hideBottomSheet()
        rvHouseList?.layoutManager = LinearLayoutManager(lifecycleActivity)
        rvHouseList?.adapter = mAdapter
        // Posted so the params are read after layout; until then the height changes in onSlide are
        // skipped because the params are null.
        getView()?.findViewById<TextView>(R.id.tvPrice)?.post {
            layoutParams = getView()?.findViewById<ConstraintLayout>(R.id.clTopTittle)?.layoutParams
            topLayoutParams = getView()?.findViewById<ConstraintLayout>(R.id.llTopLayout)?.layoutParams
        }
        mAdapter.run {
            setEnableLoadMore(true)
            // pageIndex is raised before the request, so page 2 is fetched after page 1's data is
            // on screen.
            setOnLoadMoreListener({
                pageIndex++
                httpGetPropertyList()
            },rvHouseList)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            lifecycleActivity?.let {
                var intent = Intent(context,HouseDetailActivity::class.java).apply {
                    // position indexes adapter data, and its propertyID goes to the detail screen
                    // under the HouseDetailJumpID extra.
                    putExtra("HouseDetailJumpID",(mAdapter.data[position] as AboutBeltListHouseResultBean)?.propertyID)
                }
                ActivityUtils.startActivity(intent)
            }
        }
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Fires both for a drag to hidden and for hideBottomSheet, including the
                // back-arrow tap.
                if (newState == BottomSheetBehavior.STATE_HIDDEN){
                    (lifecycleActivity as MapFindHouseActivity).restMarkerState()
                }
            }

            override fun onSlide(bottomSheet: View, offset: Float) {
                // Negative offsets come between the collapsed and hidden states, and they are
                // ignored so the header keeps its collapsed look.
                if (offset < 0){
                    return
                }
                // 滑动过程中控制底部背景显示
                getView()?.findViewById<View>(R.id.viewBg)?.visibility = View.VISIBLE
                //更改真实比例
                val trueOffset = (offset * 10000).roundToInt() /10000f
                //更改顶部标题大小  偏移量0-1  18-23.86
                getView()?.findViewById<TextView>(R.id.tvName)?.textSize = 18 + 4.86f * offset
                //更改顶部标题高度  偏移量0-1  100-108
                layoutParams?.height = ConvertUtils.dp2px(100 + 8f * trueOffset)
                // Reassigning the params makes the view lay out again with the new height; at
                // offset 0.5 the title is 104 dp tall, the top layout 40 dp.
                getView()?.findViewById<ConstraintLayout>(R.id.clTopTittle)?.layoutParams = layoutParams
                //更改布局高度30-50
                topLayoutParams?.height = ConvertUtils.dp2px(30 + 20f * trueOffset)
                getView()?.findViewById<ConstraintLayout>(R.id.llTopLayout)?.layoutParams = topLayoutParams
                //切换线状态
                getView()?.findViewById<View>(R.id.viewLine)?.alpha = 1 - 2 * trueOffset
                //返回键透明效果
                getView()?.findViewById<ImageView>(R.id.ivDownBack)?.alpha = trueOffset
                // The background stays invisible for the first fifth of the slide and then follows
                // the offset: 0.15 gives 0, 0.6 gives 0.6.
                if (trueOffset <= 0.2){
                    getView()?.findViewById<View>(R.id.viewBg)?.alpha = 0f
                }else{
                    //背景透明度 0-1
                    getView()?.findViewById<View>(R.id.viewBg)?.alpha = trueOffset
                }

            }

        })

        getView()?.findViewById<ImageView>(R.id.ivDownBack)?.setOnClickListener {
           hideBottomSheet()
        }
    }

    fun httpGetPropertyList(){
        // Without the fy-property flag, no request is sent; the list is cleared and shows a
        // no-permission empty view.
        if (!PermissionConsts.isFlag("fy-property")){
            mAdapter.setEmptyView(EmptyViewUtils.getNoPermissionView(ActivityUtils.getTopActivity()))
            mAdapter.setNewData(null)
            return
        }
        request.run {
            // Copies the current page into the request and merges the activity's requestMap on
            // every call.
            this.pageIndex = this@MapBottomFragment.pageIndex
            this.setListRequest((lifecycleActivity as MapFindHouseActivity).requestMap)
        }
        // Snapshot of what this request was for, compared when the response arrives.
        val page = pageIndex
        val code = request.buildingCode
        val trade = request.trade
        GetPropertyListPresenter().httpGetPropertyListForMap(request) {
            // A response for a page or building that is no longer current is dropped.
            if (page != pageIndex || code != request.buildingCode || trade != request.trade){
                return@httpGetPropertyListForMap
            }
            // Page 1 replaces the data and toggles the empty placeholder; later pages append or
            // end load-more.
            if (pageIndex == 1){
                if (it == null || it.isEmpty()){
                    getView()?.findViewById<LinearLayout>(R.id.llMapEmpView)?.visibility = View.VISIBLE
                }else{
                    getView()?.findViewById<LinearLayout>(R.id.llMapEmpView)?.visibility = View.GONE
                }
                mAdapter.setNewData(it)
            }else{
                if (it == null || it.isEmpty()){
                    // An empty later page ends load-more, so the adapter stops asking for more
                    // pages.
                    mAdapter.loadMoreEnd()
                }else{
                    mAdapter.loadMoreComplete()
                    mAdapter.addData(it)
                }
            }
        }
    }

    /**
     * 隐藏底部布局
     */
    fun hideBottomSheet(){
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * 显示底部布局
     */
    fun showBottomSheet(data: MapFindHouse, houseType: Int){
        // Collapses only from hidden, so an already expanded sheet keeps its position when another
        // building is shown.
        if (isHideBottomSheet()){
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        getView()?.findViewById<TextView>(R.id.tvName)?.text = data.name
        getView()?.findViewById<TextView>(R.id.tvPrice)?.text = data.avgPriceStr
        getView()?.findViewById<TextView>(R.id.tvArea)?.run {
            text = StringBuilder().apply {
                append(data.areaName)
                append(" ")
                append(data.shangQuanName)
                append(" ")
                if (houseType == 2){
                    append(data.esfNum)
                    append("套在售房源")
                }else{
                    append(data.czfNum)
                    append("套在租房源")
                }
            }.toString()
            
        }
        // Resetting the page and overwriting buildingCode and trade makes any pending response for
        // the earlier building fail the staleness check.
        pageIndex = 1
        request.run {
            this.pageIndex = this@MapBottomFragment.pageIndex
            this.buildingCode = data.buildingCode
            this.trade = houseType
        }
        httpGetPropertyList()
    }

    /**
     * 判断底部弹框种是否隐藏
     */
    private fun isHideBottomSheet(): Boolean {
        return bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN
    }

}
