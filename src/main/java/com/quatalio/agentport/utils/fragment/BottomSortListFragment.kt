/*
 * Shows a dialog pinned to the bottom of the screen that lists rows from an adapter the caller
 * supplies, and passes taps on those rows to a listener. The caller builds it with the secondary
 * constructor, may chain setOnSortListener, then calls show(). onCreateDialog creates the Dialog
 * itself and inflates the layout. It then wires the RecyclerView, its divider and the cancel text,
 * and sizes the window to full width and content height.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.agentport.base.bean.BaseOptionBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.baselibrary.base.lifecycleActivity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.view.DividerDecoration

/**
 * Both arguments are held only in fields and never written to the fragment's arguments, so a
 * sheet the system recreates has no rows to show and is dismissed.
 */
class BottomSortListFragment() : DialogFragment() {
    /**
     * This field hides Fragment's own context, and getContext returns it, so any call before the
     * secondary constructor has run throws UninitializedPropertyAccessException.
     */
    private lateinit var context: FragmentActivity
    private lateinit var baseAreaAdapter: BaseQuickAdapter<BaseOptionBean, BaseViewHolder>

    constructor(context: FragmentActivity, baseAreaAdapter: BaseQuickAdapter<BaseOptionBean, BaseViewHolder>) : this() {
        this.context = context
        this.baseAreaAdapter = baseAreaAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops the fragment from building a dialog on recreation, because onCreateDialog would
        // read baseAreaAdapter before anything set it.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    private var mRootView: View? = null
    private var recycleView: RecyclerView? = null
    private var textCancel: TextView? = null
    private var mdialog: Dialog? = null

    private var onSortSelectListener: OnSortSelectListener? = null

    interface OnSortSelectListener {
        fun onSelect(dialog: Dialog, position: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The Dialog is built on the top activity from ActivityUtils rather than on the context
        // field.
        mdialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle)

        val mInflater = LayoutInflater.from(lifecycleActivity)
        mRootView = mInflater.inflate(R.layout.house_sort_dialog, null, false)

        textCancel = mRootView?.findViewById(R.id.tv_select_cancel)
        recycleView = mRootView?.findViewById<RecyclerView>(R.id.recyclerView)!!


        recycleView?.setHasFixedSize(true)
        recycleView?.layoutManager = LinearLayoutManager(lifecycleActivity)
        val dividerDecoration = DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(1f))
        recycleView?.addItemDecoration(dividerDecoration)


        recycleView?.adapter = baseAreaAdapter
        textCancel?.setOnClickListener { dismiss() }
        // This replaces any item click listener already on the caller's adapter.
        baseAreaAdapter.setOnItemClickListener { _, _, position ->
            if (onSortSelectListener != null) {
                // The fragment never dismisses itself on a selection; the listener gets the dialog
                // and decides.
                onSortSelectListener?.onSelect(dialog!!, position)
            }
        }


        // Falls back to an empty View if inflation gave nothing.
        mdialog?.setContentView(mRootView ?: View(context))
        mdialog?.setCanceledOnTouchOutside(true)
        // Assigning the attributes back is what applies the bottom gravity, the full width and the
        // wrap-content height.
        mdialog?.window!!.let {
            it.setGravity(Gravity.BOTTOM)
            val lp = it.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        return mdialog!!
    }


    fun show() {
        // Commits with an empty tag through the activity passed to the secondary constructor.
        show(context.supportFragmentManager, "")
    }


    /**
     * Returns this so calls chain, as in BottomSortListFragment(activity,
     * adapter).setOnSortListener(listener).show().
     */
    fun setOnSortListener(onSortSelectListener: OnSortSelectListener): BottomSortListFragment {
        this.onSortSelectListener = onSortSelectListener
        return this
    }

    override fun getContext(): FragmentActivity {
        return context
    }
}
