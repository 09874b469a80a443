/*
 * PagerAdapter over a fixed list of views built in advance. A page's view is added to the
 * container when the pager requests it and removed when the pager releases it. The view object
 * itself serves as the page key.
 */
package com.quatalio.agentport.personal.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * 每页是一个已创建好的 View 的适配器（引导页、带标签的列表页）。
 * titleList 按页序给出标签，读取时取当前内容，所以修改后 notifyDataSetChanged 即可刷新标签；没有标签时为 null。
 */
class MyViewPagerAdapter(
    private val viewList: List<View>,
    private val titleList: List<String> = emptyList()
) : PagerAdapter() {

    override fun getCount(): Int = viewList.size

    /**
     * The pager passes back exactly what instantiateItem returned, which is the view itself, so an
     * identity check is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = viewList[position]
        // A view can have only one parent at a time. The same view can be added again only after
        // destroyItem has removed it; adding it twice throws IllegalStateException.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getPageTitle(position: Int): CharSequence? = titleList.getOrNull(position)
}
