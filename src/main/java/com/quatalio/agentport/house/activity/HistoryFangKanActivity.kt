/*
 * Shows a property's past survey media on two tabs: images and videos. historyFangKan takes the
 * bean, the tab to select and the property code, and passes them through a Bundle. initVariables
 * reads them back under the same keys. The two fragments are created once, given the property
 * code, and served by position from a fixed array. That array lines up index for index with the
 * tab titles. After the pager is wired up, the requested tab is selected, with 0 for images and 1
 * for videos.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.SizeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.bean.HistoryFangKanBean
import com.quatalio.agentport.house.fragment.HistoryFKImageFragment
import com.quatalio.agentport.house.fragment.HistoryFKVideoFragment
import com.quatalio.baselibrary.base.BaseFragment
import com.qmuiteam.qmui.widget.QMUITabSegment
import kotlinx.android.synthetic.main.activity_history_fangkan.*
import com.blankj.utilcode.util.ActivityUtils

class HistoryFangKanActivity : BaseAndActivity() {
    var tittles = arrayOf("图片", "视频")
    var historyFangKanBean: HistoryFangKanBean = HistoryFangKanBean()
    /**
     * Index of the tab to open. A value of 2 is read as no choice and replaced by 0 before use.
     */
    var selectType = 2
    var propertyCode = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_history_fangkan
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("历史房勘")
        historyFangKanBean = intent.getSerializableExtra("HistoryFangKanBean") as HistoryFangKanBean
        selectType = intent.getIntExtra("SelectType", 2)
        propertyCode = intent.getIntExtra("PropertyCode", 0)
        // The order must match tittles, because tab i shows fragments[i]. The image fragment gets
        // the code as a String and the video fragment gets it as an Int.
        val fragments = arrayOf<BaseFragment>(
            HistoryFKImageFragment(propertyCode.toString()),
            HistoryFKVideoFragment(propertyCode)
        )
        tittles.forEach {
            tabSegment.addTab(tabStyle(it))
        }
        // 2 means no explicit choice; fall back to the first tab
        if (selectType == 2)
            selectType = 0
        // Tabs were added by hand above, so false keeps those labels instead of taking titles from
        // the pager adapter.
        tabSegment.setupWithViewPager(vpContent, false)
        vpContent.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        // For example, a selectType of 1 opens the video tab, and a missing extra opens the image
        // tab through the 2 → 0 fallback.
        tabSegment.selectTab(selectType, true, false)
    }

    /**
     * Builds a tab with 14sp text, shown in textColor2 normally and mainColor when selected.
     */
    private fun tabStyle(text: String): QMUITabSegment.Tab {
        var tab = QMUITabSegment.Tab(text)
        tab.setTextSize(SizeUtils.sp2px(14f))
        tab.setTextColor(resources.getColor(R.color.textColor2), resources.getColor(R.color.mainColor))
        return tab
    }
}

fun historyFangKanActivity(
    historyFangKanBean: HistoryFangKanBean,
    selectType: Int,
    propertyCode: Int
) {
    val bundle = Bundle()
    bundle.putSerializable("HistoryFangKanBean", historyFangKanBean)
    bundle.putInt("SelectType", selectType)
    bundle.putInt("PropertyCode", propertyCode)
    ActivityUtils.startActivity(bundle, HistoryFangKanActivity::class.java)
}
