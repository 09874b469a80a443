/*
 * Shows a caller-supplied list adapter in a full-width sheet pinned to the bottom of the screen,
 * and forwards row taps to an optional listener. The caller builds it with the activity and
 * adapter, may chain setOnSortListener, then calls show().
 */
package io.dcloud.uniplugin.fk

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils

import io.dcloud.uniplugin.bean.BaseAreaAdapter
import com.quatalio.agentport.view.DividerDecoration

import uni.dcloud.io.uniplugin_module.R

/**
 * Bottom dialog that shows baseAreaAdapter's rows in a divided list and reports the tapped
 * position. A sheet the system recreates has no adapter to show and is dismissed.
 */
class BottomSortListFragment() : DialogFragment() {
    private lateinit var context: FragmentActivity
    private lateinit var baseAreaAdapter: BaseAreaAdapter

    /**
     * Use only this constructor to show the sheet. The no-argument one leaves both lateinit fields
     * unset, and any later access to them throws.
     */
    constructor(context: FragmentActivity, baseAreaAdapter: BaseAreaAdapter) : this() {
        this.context = context
        this.baseAreaAdapter = baseAreaAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off showsDialog before dismissing stops a recreated instance from building its
        // dialog. That build would read baseAreaAdapter, which is never set after recreation.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }
    private var mRootView: View? = null
    private var mdialog: Dialog? = null
    private var onSortSelectListener: OnSortSelectListener? = null
    private var recycleView: RecyclerView? = null
    private var textCancel: TextView? = null

    // Host activity passed in at construction time
    fun getHostActivity(): FragmentActivity = context

    fun show() {
        // Uses an empty tag, so this instance cannot later be looked up by tag.
        show(context.supportFragmentManager, "")
    }

    /**
     * Returns this so the call can be chained before show(). The field is read at tap time, so
     * setting it late still takes effect.
     */
    fun setOnSortListener(onSortSelectListener: OnSortSelectListener): BottomSortListFragment {
        this.onSortSelectListener = onSortSelectListener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mdialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle)

        mRootView = LayoutInflater.from(activity).inflate(R.layout.house_sort_dialog, null, false)
        textCancel = mRootView?.findViewById(R.id.textCancel)
        recycleView = mRootView?.findViewById<RecyclerView>(R.id.recyclerView)!!
        if (recycleView != null) {
            recycleView?.setHasFixedSize(true)
            recycleView?.layoutManager = LinearLayoutManager(activity)
            //添加RecyclerView条目分割线
            val decoration = DividerDecoration(
                Color.parseColor("#EAEAEA"),
                SizeUtils.dp2px(1F)
            )
            recycleView?.addItemDecoration(decoration)
            recycleView?.adapter = baseAreaAdapter
        }

        // 取消按钮
        textCancel?.setOnClickListener {
            dismiss()
        }
        // Row taps do not dismiss the sheet; the listener receives the dialog and the adapter
        // position and decides whether to close it.
        baseAreaAdapter.setOnItemClickListener { _, _, position ->
            onSortSelectListener?.onSelect(dialog!!, position)
        }
        if (mdialog != null) {
            mdialog?.setContentView(mRootView
                ?: View(context))
        }
        mdialog?.setCanceledOnTouchOutside(true)
        // The window is adjusted after setContentView. The sheet is anchored to the bottom and
        // spans the full width, with its height following the list content.
        val window = mdialog?.window!!
        window.setGravity(Gravity.BOTTOM)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        return mdialog!!
    }
    /**
     * As a fun interface it can be passed as a Kotlin lambda.
     */
    fun interface OnSortSelectListener {
        fun onSelect(dialog: Dialog, position: Int)
    }
}
