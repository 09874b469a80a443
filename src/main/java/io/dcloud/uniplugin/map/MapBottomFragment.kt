/*
 * Drives a bottom sheet that lists the properties of one building picked on the map. The hosting
 * MapFindHouseActivity calls showBottomSheet with the building and trade type. That resets paging
 * and fetches page 1, and scrolling to the end of the list fetches later pages through the
 * adapter's load-more hook. Dragging the sheet rescales the header from the slide offset, and when
 * the sheet becomes hidden the activity is told to reset its marker icons. Every fetch casts the
 * host to MapFindHouseActivity to read its filter request, so the fragment only works inside that
 * activity.
 */
package io.dcloud.uniplugin.map

import io.dcloud.uniplugin.lifecycleActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.dcloud.uniplugin.TestModule
import io.dcloud.uniplugin.bean.AboutBeltListHouseResultBean
import io.dcloud.uniplugin.bean.MapFindHouse
import io.dcloud.uniplugin.bean.RequestHouseList
import io.dcloud.uniplugin.http.HttpSComm
import uni.dcloud.io.uniplugin_module.databinding.FragmentMapBottomBinding
import kotlin.math.roundToInt

class MapBottomFragment : Fragment() {
    private lateinit var binding: FragmentMapBottomBinding

    /**
     * Set in initVariables once the view exists; every use goes through a safe call, so hide and
     * show calls made before that do nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null

    /**
     * This and topLayoutParams stay null until the posted block in initVariables runs after
     * layout, and onSlide resizes the header through them.
     */
    var layoutParams: ViewGroup.LayoutParams? = null

    var topLayoutParams: ViewGroup.LayoutParams? = null

    var mAdapter: HouseListAdapter = HouseListAdapter()

    /**
     * One request object reused across fetches; its pageIndex, buildingCode and trade are the
     * fields the stale-response check compares against.
     */
    val request = RequestHouseList()

    /**
     * One-based page counter: showBottomSheet resets it to 1 and each load-more raises it by one.
     */
    var pageIndex = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMapBottomBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVariables()
    }

    private fun initVariables(){
        bottomSheetBehavior = BottomSheetBehavior.from(binding.llContent)

        // The sheet starts hidden so it only appears after a building marker is chosen.
        hideBottomSheet()

        binding.rlMapHouseList.layoutManager = LinearLayoutManager(lifecycleActivity)
        binding.rlMapHouseList.adapter = mAdapter

        // Capture the header layout params once the views have been laid out
        binding.tvPrice.post {
            layoutParams = binding.clTopTittle.layoutParams
            topLayoutParams = binding.llTopLayout.layoutParams
        }

        mAdapter.setEnableLoadMore(true)
        // The page is raised before the request, so the response takes the append branch rather
        // than replacing the list.
        mAdapter.setOnLoadMoreListener({
            pageIndex ++
            httpGetPropertyList()
        }, binding.rlMapHouseList)


        // Each row is cast to AboutBeltListHouseResultBean, and its property code opens the detail
        // page.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            TestModule.jumpToHouseDetails((mAdapter.data[position] as AboutBeltListHouseResultBean).propertyCode.toString())
        }

        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the hidden state matters here; the activity then redraws the on-screen
                // building markers in their unselected style.
                if (newState == BottomSheetBehavior.STATE_HIDDEN){
                    (lifecycleActivity as MapFindHouseActivity).restMarkerState()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Negative offsets occur between hidden and collapsed, so the header keeps its
                // collapsed look while the sheet is sliding in or out.
                if (slideOffset < 0){
                    return
                }
                // Rounds to four decimals, for example 0.123456 becomes 0.1235.
                var thisSlideOffset = ((slideOffset * 10000).roundToInt() / 10000f)
                binding.viewBg.visibility = View.VISIBLE
                // Worked at offset 0.5: name text 20.43 sp, title area 104 dp, top bar 40 dp,
                // divider alpha 0, back arrow alpha 0.5. The divider is fully faded from 0.5
                // upward.
                binding.tvName.textSize = 18 + (4.86f * slideOffset)
                layoutParams?.height = ConvertUtils.dp2px(100 + (8 * thisSlideOffset).toFloat())
                binding.clTopTittle.layoutParams = layoutParams
                topLayoutParams?.height = ConvertUtils.dp2px(30 + (20 * thisSlideOffset).toFloat())
                binding.llTopLayout.layoutParams = topLayoutParams
                binding.viewLine.alpha = 1 - (2 * thisSlideOffset)

                binding.ivDownBack.alpha = thisSlideOffset
                // Up to 0.2 the backdrop stays fully transparent, so a small drag does not tint
                // it.
                if (thisSlideOffset <= 0.2){
                    binding.viewBg.alpha = 0f
                } else{
                    binding.viewBg.alpha = thisSlideOffset
                }

            }

        })

        binding.ivDownBack.setOnClickListener {
            hideBottomSheet()
        }
    }

    /**
     * 请求弹窗数据
     */
    private fun httpGetPropertyList(){
        request.pageIndex = pageIndex
        request.setListRequest((lifecycleActivity as MapFindHouseActivity).getRequestMap())
        // Captured before the call so the callback can compare them with the fields as they stand
        // when the response arrives.
        val page = pageIndex
        val code = request.buildingCode
        val trade = request.trade
        HttpSComm.httpGetPropertyListForMap(request){
            // A response for a page or building that is no longer current is dropped.
            if (page != pageIndex || code != request.buildingCode || trade != request.trade){
                return@httpGetPropertyListForMap
            }
            // Page 1 replaces the list and shows the empty view when the result is null or empty.
            // Later pages either append or, on an empty result, end load-more.
            if (pageIndex == 1){
                if (it.isNullOrEmpty()){
                    binding.llMapEmpView.visibility = View.VISIBLE
                } else{
                    binding.llMapEmpView.visibility = View.GONE
                }
                mAdapter.setNewData(it)
            } else {
                if (it.isNullOrEmpty()){
                    mAdapter.loadMoreEnd()
                }else{
                    mAdapter.loadMoreComplete()
                    mAdapter.addData(it)
                }
            }
        }
    }

    /**
     * 隐藏BottomSheet
     */
    fun hideBottomSheet(){
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * 显示BottomSheet
     */
    fun showBottomSheet(data: MapFindHouse,houseType: Int){
        // Only a hidden sheet is moved to collapsed; a sheet that is already collapsed or expanded
        // keeps its state while its contents change.
        if (isHideBottomSheet()){
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        binding.tvName.text = data.name

        binding.tvPrice.text = data.avgPriceStr

        binding.tvArea.text = StringBuilder().apply {
            append(data.areaName)
            append(" ")
            append(data.shangQuanName)
            append(" ")
            // House type 2 shows the for-sale count esfNum with a for-sale suffix; any other value
            // shows the rental count czfNum.
            if (houseType == 2){
                append(data.esfNum)
                append("套在售房源")
            } else{
                append(data.czfNum)
                append("套在租房源")
            }
        }.toString()

        // Reset before the fetch so the response is treated as page 1. Responses still in flight
        // for the previous building or page fail the staleness check.
        pageIndex = 1
        request.pageIndex = pageIndex
        request.buildingCode = data.buildingCode
        request.trade = houseType
        httpGetPropertyList()

    }

    /**
     * 判断弹窗是否隐藏
     */
    private fun isHideBottomSheet(): Boolean {
        return bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN
    }

}
