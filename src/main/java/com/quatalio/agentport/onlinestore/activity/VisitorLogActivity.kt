/*
 * Shows the visitor log as two tabs. The guest list and visit record fragments are created once as
 * fields when the activity is constructed. The standard title bar is hidden and replaced by a
 * custom back layout. After binding the adapter and tab layout, the pager selects the second page,
 * so the screen opens on the visit records rather than the guest list.
 */
package com.quatalio.agentport.onlinestore.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.onlinestore.fragment.GuestListFragment
import com.quatalio.agentport.onlinestore.fragment.VisitorLogFragment
import com.quatalio.agentport.view.xtab.XTabLayout

class VisitorLogActivity : BaseAndActivity() {

    private val visitorLogFragment = VisitorLogFragment()
    private val guestListFragment = GuestListFragment()

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_log
    }

    override fun initVariables(savedInstanceState: Bundle?) {

        setTitleGone()

        bindViewPage()

        // The hidden title bar removes the usual back control, so this layout's click runs
        // `BackAction` instead.
        addClickListener(findViewById<LinearLayout>(R.id.backLayout)) { v -> BackAction(v) }

    }


    private fun bindViewPage() {

        // Index 0 is the guest list and index 1 the visit records. The titles below follow the
        // same order.
        var fragments = ArrayList<Fragment>()
        fragments.add(
            guestListFragment
        )
        fragments.add(
            visitorLogFragment
        )

        var titles = ArrayList<String>()
        titles.add("访客列表")
        titles.add("来访记录")

        var adapter = MyFragmentPagerAdapter(
            supportFragmentManager,
            fragments,
            titles
        )

        this.findViewById<ViewPager>(R.id.vpVisitorLog).adapter = adapter
        this.findViewById<XTabLayout>(R.id.tabVisitorLog)
            .setupWithViewPager(
                this.findViewById<ViewPager>(R.id.vpVisitorLog)
            )

        // Selecting index 1 after the adapter and tabs are bound makes the screen open on the
        // visit records tab.
        this.findViewById<ViewPager>(R.id.vpVisitorLog).currentItem = 1
    }
}
