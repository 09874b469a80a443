/*
 * Base fragment for list screens. It inflates a shared shell layout, and onViewCreated then places
 * the subclass layout from getLayoutId into the shell's content container before calling initView
 * and initListener. initParentFragmentUI stores a parent and a position, and showTitle and
 * dismissFragment send requests to that parent keyed by the position. The click helpers throttle
 * repeat clicks per view id and call BaseAndUtils.closeAllKeybord before running the handler.
 */
package com.quatalio.agentport.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.quatalio.agentport.R
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 *  列表对应的Fragment的基类
 */
abstract class ListBaseFragment : Fragment() {
    /**
     * 所在的 activity，未 attach 时为 null
     */
    val lifecycleActivity: FragmentActivity?
        get() = activity

    /**
     * Stays -1 until initParentFragmentUI sets it, and every parent callback receives this value
     * as the fragment's slot.
     */
    var position = -1
    private var parentFragmentUI: ParentFragmentUI? = null
    /**
     * Call this before showTitle or dismissFragment, because until then parentFragmentUI is null
     * and those calls silently do nothing.
     */
    fun initParentFragmentUI(position: Int, parentFragmentUI: ParentFragmentUI) {
        this.position = position
        this.parentFragmentUI = parentFragmentUI
    }

    //消失
    fun dismissFragment() = dismissFragment(false)
    fun showTitle() {
        parentFragmentUI?.showTitle(position, getTitle())
    }

    /**
     * Asks the parent to dismiss this slot and re-sends the title for the same position. It calls
     * onRefresh only when refresh is true.
     */
    fun dismissFragment(refresh: Boolean) {
        parentFragmentUI?.dismissFragment(position)
        parentFragmentUI?.showTitle(position, getTitle())
        if (refresh) {
            parentFragmentUI?.onRefresh()
        }
    }

    abstract fun getTitle(): String
    fun returnData() {}

    /**
     * 重置数据状态 , 清空之前数据
     */
    abstract fun resetDataStatus()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the shell view exists because setContentLayout looks up R.id.content on
        // view, and that lookup throws if the shell has no such RelativeLayout.
        setContentLayout(getLayoutId())
        initView(view, savedInstanceState)
        initListener()
    }

    private fun setContentLayout(layoutId: Int) {
        // The layout is inflated without a parent, so its root layout attributes are dropped. The
        // params below set width to MATCH_PARENT and pick the height from contentFull.
        val layout = LayoutInflater.from(this.lifecycleActivity).inflate(layoutId, null)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                if (contentFull()) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                })
        view?.findViewById<RelativeLayout>(R.id.content)!!.addView(layout, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * !是否充满
     */
    open fun contentFull(): Boolean = false

    /**
     * !可见与隐藏时的回调
     */
    val onResumeOrPause: ChildFragmentUI = object : ChildFragmentUI {
        // Each time the fragment is reported visible, resetDataStatus clears earlier data, while
        // the hidden callback only logs.
        override fun onResume() {
            LogUtils.d("可见")
            resetDataStatus()
        }

        override fun onPause() {
            LogUtils.d("隐藏")
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View, saveInstanceState: Bundle?)

    private fun initListener() {

    }


    /**
     * Maps a view id to the time of its last accepted click. Views that share an id, including
     * views with no id, share one throttle entry.
     */
    private val hashMap = mutableMapOf<Int, Long>()
    fun addClickListener(view1: View, onclick: (View) -> Unit) {
        view1.setOnClickListener { view2 ->
            val currentTimeMillis = System.currentTimeMillis()
            // Example: a click accepted at 10000 ms followed by one at 11500 ms gives 1500 < 2000,
            // so the second is dropped and 10000 stays stored. A click at 12100 ms passes and
            // stores 12100.
            if (hashMap.containsKey(view1.id)) {
                val three = hashMap.get(view1.id)!!
                /** 如果两次触发时间间隔小于2秒，就不执行 */
                if (currentTimeMillis - three < 2000) {
                    return@setOnClickListener
                }
            }
            hashMap.put(view1.id, currentTimeMillis)
            lifecycleActivity?.let { BaseAndUtils.closeAllKeybord(it) }
            onclick(view2)
        }
    }

    fun addClickListener(id: Int, view1: View, onclick: (View) -> Unit) {
        // The id must resolve inside view1, and the view found gets the same throttled listener.
        val view = view1.findViewById<View>(id)
        addClickListener(view, onclick)
    }

    /**
     * Replaces each view's click listener with one that only calls closeAllKeybord, with no
     * throttling and no other action.
     */
    fun addClickListener(vararg id: View) {
        id.forEach {
            it.setOnClickListener {
                lifecycleActivity?.let { activity -> BaseAndUtils.closeAllKeybord(activity) }
            }
        }
    }

    fun addTouchListener(vararg id: View) {
        // Each touch hides the soft input through the touched view and returns false, so the view
        // still handles the event itself.
        id.forEachIndexed { index, _ ->
            id[index].setOnTouchListener { _, _ ->
                KeyboardUtils.hideSoftInput(id[index])
                false
            }
        }
    }
}
