/*
 * An abstract fragment that shows up to five filter tabs above a list, and opens each tab's child
 * fragment as a drop-down panel over the list. Tapping a tab opens its panel, switches to it from
 * another panel, or closes it if it is already open. Tapping the backdrop also closes the open
 * panel. The child fragments call back through parentFragmentUI to show or hide panels, change tab
 * titles and refresh the list. Open-panel state lives in currentFragment, lastPosition and isShow.
 * listTitleFragment must be filled before initData runs, because initData builds listTitle and
 * listTitleText from it, index by index.
 */
package com.quatalio.agentport.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.HouseTopAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.ViewHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

abstract class ListParentFragment:BaseFragment() {
    /**
     * Receives the vertical scroll delta of recycleViewParent; it is set through setScollListener.
     */
    interface ScrollListener{
        fun onScroll(dy: Int)
    }
    /**
     * Assigned in onCreateView, so reading it before the view exists throws, because the property
     * is lateinit.
     */
    lateinit var fragmentView:View

    /**
     * True from showFragment until dismissFragment runs; dismissFragmentUI only acts while it is
     * true.
     */
    private var isShow = false
    private var scrollListener: ScrollListener? = null
    /**
     * One adapter instance is attached in initView to both recycleViewOneKeyParams and
     * recycleViewParams, so both views render the same data.
     */
    val houseParamsTopAdapter = HouseTopAdapter()
    var listAllParams = mutableListOf<BaseOptionBean>()
    /**
     * -1 means no tab has been opened yet; resetStatus ignores negative positions, so the first
     * switch resets nothing.
     */
    private var lastPosition = -1
    /**
     * Null whenever no panel is open; dismissFragment clears it and replaceFragments sets it.
     */
    private var currentFragment: ListBaseFragment? = null
    /**
     * Index i of listTitleFragment, listTitle and listTitleText all describe tab i.
     * listTitleFragment[i].title is the default title, and listTitle[i] is the title currently
     * shown.
     */
    var listTitleFragment = mutableListOf<BaseFragmentBean>()
    var listTitle = mutableListOf<String>()
    var listTitleText = mutableListOf<TextView>()
    // Suffix that keeps child fragment tags unique per instance
    private val OnlyOneCode = TimeUtils.getNowMills().toString()+AndUtils.getRandom(5)
    /**
     * Handed to every child fragment with its index in initData; the children drive the tabs
     * through these callbacks.
     */
    var parentFragmentUI: ParentFragmentUI =object : ParentFragmentUI {
        override fun onRefresh() {
            // Rebuilds the chip row first, then lets the subclass reload the list.
            initTopParams()
            onRefreshList()
        }

        // A title that differs from the default marks an active filter. For example, with a
        // default "Price", showing "100-200" colours the tab color_main, and showing "Price" again
        // restores color_font_three.
        override fun showTitle(position: Int, title: String) {
            listTitleText[position].text = title
            listTitle[position] = title
            if (listTitleFragment[position].title!=title)
                listTitleText[position].setTextColor(resources.getColor(R.color.color_main))
            else
                listTitleText[position].setTextColor(resources.getColor(R.color.color_font_three))
        }

        // Marks the tab as open (main colour, arrow up) and tells its child it is resumed. Any
        // position outside 0–4 only makes the panel container visible.
        override fun showFragment(position: Int) {
            when(position) {
                0 -> {
                    requireView().findViewById<TextView>(R.id.textOne)
                        .setTextColor(resources.getColor(R.color.color_main))
                    requireView().findViewById<ImageView>(R.id.imageOne)
                        .setImageResource(R.mipmap.arrow_up)
                    listTitleFragment[position].fragment.onResumeOrPause.onResume()
                }
                1 -> {
                    requireView().findViewById<TextView>(R.id.textTwo)
                        .setTextColor(resources.getColor(R.color.color_main))
                    requireView().findViewById<ImageView>(R.id.imageTwo)
                        .setImageResource(R.mipmap.arrow_up)
                    listTitleFragment[position].fragment.onResumeOrPause.onResume()
                }
                2 ->{
                    requireView().findViewById<TextView>(R.id.textThree)
                        .setTextColor(resources.getColor(R.color.color_main))
                    requireView().findViewById<ImageView>(R.id.imageThree)
                        .setImageResource(R.mipmap.arrow_up)
                    listTitleFragment[position].fragment.onResumeOrPause.onResume()
                }
                3 ->{
                    requireView().findViewById<TextView>(R.id.textFour)
                        .setTextColor(resources.getColor(R.color.color_main))
                    requireView().findViewById<ImageView>(R.id.imageFour)
                        .setImageResource(R.mipmap.arrow_up)
                    listTitleFragment[position].fragment.onResumeOrPause.onResume()
                }
                4 ->{
                    requireView().findViewById<TextView>(R.id.textFive)
                        .setTextColor(resources.getColor(R.color.color_main))
                    requireView().findViewById<ImageView>(R.id.imageFive)
                        .setImageResource(R.mipmap.arrow_up)
                    listTitleFragment[position].fragment.onResumeOrPause.onResume()
                }
            }
            fragmentView.findViewById<ConstraintLayout>(R.id.layoutParentContent).visibility = View.VISIBLE
            isShow = true
        }

        // Resets the tab first, which pauses the child, and then hides the panel.
        override fun dismissFragment(position: Int) {
            resetStatus(position)
            dismissFragment()
        }

    }

    /**
     * Puts tab `position` back to its closed look (arrow down), pauses its child and recolours its
     * title.
     */
    fun resetStatus(position: Int) {
        if (position<0)
            return
        when(position) {
           0 -> {
               requireView().findViewById<ImageView>(R.id.imageOne).setImageResource(R.mipmap.arrow_down)
               listTitleFragment[position].fragment.onResumeOrPause.onPause()
           }
            1 ->{
                requireView().findViewById<ImageView>(R.id.imageTwo).setImageResource(R.mipmap.arrow_down)
                listTitleFragment[position].fragment.onResumeOrPause.onPause()
            }
            2 ->{
                requireView().findViewById<ImageView>(R.id.imageThree).setImageResource(R.mipmap.arrow_down)
                listTitleFragment[position].fragment.onResumeOrPause.onPause()
            }
            3 ->{
                requireView().findViewById<ImageView>(R.id.imageFour).setImageResource(R.mipmap.arrow_down)
                listTitleFragment[position].fragment.onResumeOrPause.onPause()
            }
            4 ->{
                requireView().findViewById<ImageView>(R.id.imageFive).setImageResource(R.mipmap.arrow_down)
                listTitleFragment[position].fragment.onResumeOrPause.onPause()
            }
        }
        // After closing, the tab keeps the main colour only when its shown title differs from the
        // default, which is the same rule showTitle uses.
        if (listTitleFragment[position].title!=listTitle[position])
            listTitleText[position].setTextColor(resources.getColor(R.color.color_main))
        else
            listTitleText[position].setTextColor(resources.getColor(R.color.color_font_three))
    }

    /**
     * The same layout that onCreateView inflates directly.
     */
    override fun getLayoutId(): Int = R.layout.fragment_base_list

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
    }
    /**
     * Called in onViewCreated after initView and before initData, so the subclass can fill
     * listTitleFragment here.
     */
    abstract fun initFirst()
    /**
     * Called last in onViewCreated, after all views and listeners are wired.
     */
    abstract fun initEnd()
    /**
     * Called from initTopParams; it is expected to fill houseParamsTopAdapter before that method
     * checks whether the adapter is empty.
     */
    abstract fun initTopData()
    /**
     * Called from parentFragmentUI.onRefresh after the chip row is rebuilt.
     */
    abstract fun onRefreshList()
    /**
     * Called when textOneKeyDelete is tapped.
     */
    abstract fun clearAllParams()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated view is kept in fragmentView so the code can use it through a field as well
        // as through requireView().
        val view = inflater.inflate(R.layout.fragment_base_list, container, false)
        fragmentView = view
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the RecyclerViews are set up, then the subclass supplies its tabs,
        // then the tabs are bound, then the listeners are added, and finally the subclass
        // finishes.
        initView()
        initFirst()
        initData()
        intListener()
        initEnd()
    }



    fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recycleViewParent).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycleViewParent).layoutManager = LinearLayoutManager(lifecycleActivity)
        requireView().findViewById<RecyclerView>(R.id.recycleViewOneKeyParams).setHasFixedSize(true)

        // The flexbox manager lets the chips in the expanded one-key area wrap onto several lines.
        val flexboxLayoutManager1 = FlexboxLayoutManager(lifecycleActivity)

        requireView().findViewById<RecyclerView>(R.id.recycleViewOneKeyParams).layoutManager = flexboxLayoutManager1
        requireView().findViewById<RecyclerView>(R.id.recycleViewOneKeyParams).adapter = houseParamsTopAdapter


        requireView().findViewById<RecyclerView>(R.id.recycleViewParams).setHasFixedSize(true)
        // The collapsed chip strip scrolls horizontally in a single row.
        requireView().findViewById<RecyclerView>(R.id.recycleViewParams).layoutManager = LinearLayoutManager(lifecycleActivity,LinearLayout.HORIZONTAL,false)
        requireView().findViewById<RecyclerView>(R.id.recycleViewParams).adapter = houseParamsTopAdapter
    }

    /**
     * Shows the chip area only when initTopData left chips in the adapter. When there are none, it
     * also hides the expanded one-key overlay so an empty overlay cannot stay open.
     */
    fun initTopParams() {
        initTopData()
        if (houseParamsTopAdapter.data.isNotEmpty()) {
            view?.findViewById<ConstraintLayout>(R.id.layoutParamsTop)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<ConstraintLayout>(R.id.layoutParamsTop)?.visibility =
                View.GONE
            view?.findViewById<ConstraintLayout>(R.id.layoutOneKeyBase)?.visibility =
                View.GONE
        }
    }

    /**
     * Gives each child its index and the shared callbacks, records its default title as the
     * current one, and binds the title text. Only indices 0–4 have a TextView to bind.
     */
    fun initData() {
        listTitleFragment.forEachIndexed(action = {i,f->
            f.fragment.initParentFragmentUI(i,parentFragmentUI)
            listTitle.add(f.title)
            when(i) {
                0->{
                    listTitleText.add(requireView().findViewById(R.id.textOne))
                    requireView().findViewById<TextView>(R.id.textOne).text = f.title
                }
                1->{
                    listTitleText.add(requireView().findViewById(R.id.textTwo))
                    requireView().findViewById<TextView>(R.id.textTwo).text = f.title
                }
                2->{
                    listTitleText.add(requireView().findViewById(R.id.textThree))
                    requireView().findViewById<TextView>(R.id.textThree).text = f.title
                }
                3->{
                    listTitleText.add(requireView().findViewById(R.id.textFour))
                    requireView().findViewById<TextView>(R.id.textFour).text = f.title
                }
                4->{
                    listTitleText.add(requireView().findViewById(R.id.textFive))
                    requireView().findViewById<TextView>(R.id.textFive).text = f.title
                }
            }
        })
    }


    fun intListener() {
        // Each of the five tab layouts routes its click to updateFragment with its index.
        requireView().findViewById<ConstraintLayout>(R.id.layoutOne).setOnClickListener { updateFragment(0) }
        requireView().findViewById<ConstraintLayout>(R.id.layoutTwo).setOnClickListener { updateFragment(1) }
        requireView().findViewById<ConstraintLayout>(R.id.layoutThree).setOnClickListener { updateFragment(2) }
        requireView().findViewById<ConstraintLayout>(R.id.layoutFour).setOnClickListener { updateFragment(3) }
        requireView().findViewById<ConstraintLayout>(R.id.layoutFive).setOnClickListener { updateFragment(4) }
        // The backdrop below an open panel closes that panel.
        requireView().findViewById<TextView>(R.id.emptyView).setOnClickListener {
            dismissFragmentUI()
        }
        // Expands the one-key overlay, fading it in from 0 to 1 and sliding its content with
        // ViewHelper, both with a duration argument of 500.
        requireView().findViewById<LinearLayout>(R.id.layoutDown).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.layoutOneKeyBase).visibility = View.VISIBLE
            ViewHelper.createAlphaAnim(requireView().findViewById(R.id.layoutOneKeyBase),0F,1F,500)
            ViewHelper.createTranslateAtY(requireView().findViewById(R.id.layoutOneKey),-1F,0F,500)
        }
        requireView().findViewById<LinearLayout>(R.id.layoutUp).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.layoutOneKeyBase).visibility =
                View.GONE
        }
        requireView().findViewById<QMUIRoundButton>(R.id.textOneKeyDelete).setOnClickListener {
            clearAllParams()
        }
        // Tapping the overlay's own background collapses it, just as layoutUp does.
        requireView().findViewById<ConstraintLayout>(R.id.layoutOneKeyBase).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.layoutOneKeyBase).visibility =
                View.GONE
        }
        requireView().findViewById<RecyclerView>(R.id.recycleViewParent).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Forwards each scroll delta unchanged; nothing is sent when no listener is set.
                scrollListener?.onScroll(dy)
                val touchSlop= ViewConfiguration.get(lifecycleActivity).scaledTouchSlop
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }
        })
    }

    fun setScollListener(scrollListener: ScrollListener){
        this.scrollListener = scrollListener
    }

    /**
     * Toggles tab `position`. If the panel is visible and this tab's child is already current, the
     * panel closes. Otherwise it switches to this tab. For example, with tab 0 open, tapping 1
     * resets tab 0, shows child 1 and sets lastPosition to 1, and tapping 1 again closes the
     * panel.
     */
    fun updateFragment(position: Int) {
        // The one-key overlay is hidden first so it never covers a panel being opened or switched.
        requireView().findViewById<ConstraintLayout>(R.id.layoutOneKeyBase).visibility = View.GONE
        if (fragmentView.findViewById<ConstraintLayout>(R.id.layoutParentContent).visibility == View.VISIBLE) {
            if (currentFragment!=null) {
                if (currentFragment == listTitleFragment[position].fragment) {
                    parentFragmentUI.dismissFragment(position)
                }else {
                    replaceFragments(position)
                    parentFragmentUI.showFragment(position)
                    lastPosition = position
                }
            }else {
                replaceFragments(position)
                parentFragmentUI.showFragment(position)
                lastPosition = position
            }
        }else {
            // The panel was closed, so besides switching, the backdrop fades in and the container
            // slides in.
            replaceFragments(position)
            parentFragmentUI.showFragment(position)
            lastPosition = position
            ViewHelper.createAlphaAnim(requireView().findViewById(R.id.emptyView),0F,1F,500)
            ViewHelper.createTranslateAtY(requireView().findViewById(R.id.container_fragment),-1F,0F,500)
        }

    }

        /**
         * Resets the previously open tab, then makes the child for `position` the only visible
         * child. It adds the child on first use and only shows it afterwards.
         */
        private fun replaceFragments(
            position: Int
            ) {
            resetStatus(lastPosition)
                val fragment = listTitleFragment[position].fragment
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()

            // The tag joins this instance's OnlyOneCode with the position, so each tab has its own
            // tag. A child already found under its tag is shown rather than added a second time.
            if (!fragment.isAdded&&fragmentManager.findFragmentByTag("ListParentFragment$OnlyOneCode$position")==null) {
                if (currentFragment!=null) {
                    transaction.hide(currentFragment!!).add(
                        R.id.container_fragment,
                        fragment,
                        "ListParentFragment$OnlyOneCode$position"
                    )
                    // The hidden child is told it is paused, which matches the onResume call in
                    // showFragment.
                    currentFragment?.onResumeOrPause?.onPause()
                }else {
                    transaction.add(
                        R.id.container_fragment,
                        fragment,
                        "ListParentFragment$OnlyOneCode$position"
                    )
                }
            } else {
                if (currentFragment!=null) {
                    transaction.hide(currentFragment!!).show(fragment)
                    currentFragment?.onResumeOrPause?.onPause()
                }else {
                    transaction.show(fragment)
                }
            }
            // The new child becomes current before the commit, so later toggles compare against
            // it.
            currentFragment = fragment
            transaction.commit()
            // Runs the transaction at once, so the child is added or shown before showFragment
            // highlights the tab.
            fragmentManager.executePendingTransactions()
        }


    /**
     * Closes whichever tab was opened last, and only while a panel is showing.
     */
    fun dismissFragmentUI() {
        if (isShow)
            parentFragmentUI.dismissFragment(lastPosition)
    }

    private fun dismissFragment() {

        // The container is hidden even when no child is current.
        fragmentView.findViewById<ConstraintLayout>(R.id.layoutParentContent).visibility = View.GONE
        if (currentFragment!=null) {
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.hide(currentFragment!!)
            currentFragment = null
            // commitAllowingStateLoss does not throw when the state is already saved, which covers
            // closes triggered late in the lifecycle. The pending transaction is then run at once.
            transaction.commitAllowingStateLoss()

            fragmentManager.executePendingTransactions()}
        isShow = false
    }

    /**
     * Tells callers whether a drop-down panel is currently open.
     */
    fun getIsShow(): Boolean = isShow

}
