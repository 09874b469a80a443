/*
 * Shows a bottom sheet of sort options, each with an ascending choice on the left and a descending
 * one on the right. The chosen option value and sub-option value are kept in type and value and
 * copied into the adapter for highlighting. A new choice is reported through OnSortSelectListener
 * with refresh true and closes the sheet. clearAllPriceParams resets both to "0" and reports with
 * refresh false. Options arrive through setData, and onResume stretches the window across the
 * bottom of the screen.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.baselibrary.base.lifecycleActivity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.house.adapter.HouseSortAdapter
import com.quatalio.agentport.view.DividerDecoration

//房源排序
class HouseSortListFragment : DialogFragment() {
    private var recycleView: RecyclerView? = null
    private var textCancel: TextView? = null

    private var mRootView: View? = null  // 总布局

    private var houseSortAdapter: HouseSortAdapter = HouseSortAdapter()

    /**
     * The current selection; "0" and "0" are what clearAllPriceParams restores.
     */
    private var type: String = "0"
    private var value: String = "0"


    interface OnSortSelectListener {
        /**
         * type is the option's value and rule its sub-option's value. refresh is true for a user's
         * choice and false for a reset.
         */
        fun onSelect(type: String, rule: String, refresh: Boolean)
    }

    private var onSortSelectListener: OnSortSelectListener? = null

    fun setOnSortListener(onSortSelectListener: OnSortSelectListener) {
        this.onSortSelectListener = onSortSelectListener
    }

    /**
     * Touches only the adapter and listener, so it works before the view exists, and it still
     * calls onSelect with refresh false.
     */
    fun clearAllPriceParams() {
        type = "0"
        value = "0"
        houseSortAdapter.setTypeAndValue(type, value)
        houseSortAdapter.notifyDataSetChanged()
        onSortSelectListener?.onSelect(type, value, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the window size is set in onResume instead.
        val rootView: View = inflater.inflate(R.layout.house_sort_dialog, null)
        val recycleView: RecyclerView? = rootView.findViewById<RecyclerView>(R.id.recyclerView)!!
        val textCancel: TextView? = rootView.findViewById<TextView>(R.id.textCancel)!!
        recycleView?.setHasFixedSize(true)
        recycleView?.layoutManager = LinearLayoutManager(lifecycleActivity)
        recycleView?.addItemDecoration(DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(1f)))
        recycleView?.adapter = houseSortAdapter
        textCancel?.setOnClickListener {
            dismiss()
        }
        // Taps outside close this sheet, alongside the cancel text.
        dialog?.setCanceledOnTouchOutside(true)
        houseSortAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The left cell uses the option's first sub-option as the rule, and the right cell
                // its second. So each option needs at least two sub-options.
                R.id.textLeft -> {
                    //正序
                    type=(houseSortAdapter.data[position] as BaseOptionBean).value
                    value=(houseSortAdapter.data[position] as BaseOptionBean).subParam[0].value
                    // Picking the selection already shown does nothing: the sheet stays open and
                    // the listener is not called.
                    if (houseSortAdapter.type == type && houseSortAdapter.value == value) {
                        return@OnItemChildClickListener
                    }

                    houseSortAdapter.setTypeAndValue(type, value)
                    houseSortAdapter.notifyDataSetChanged()
                    // Reported with refresh true before the sheet closes.
                    onSortSelectListener?.onSelect(type, value, true)
                    dismiss()
                }

                R.id.textRight -> {
                    //倒序
                    type=(houseSortAdapter.data[position] as BaseOptionBean).value
                    // The right cell takes the second sub-option as the rule.
                    value=(houseSortAdapter.data[position] as BaseOptionBean).subParam[1].value
                    if (houseSortAdapter.type == type && houseSortAdapter.value == value) {
                        return@OnItemChildClickListener
                    }

                    houseSortAdapter.setTypeAndValue(type, value)
                    houseSortAdapter.notifyDataSetChanged()
                    onSortSelectListener?.onSelect(type, value, true)
                    dismiss()
                }
            }
        })
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    /**
     * The window is sized here, after the dialog exists: full screen width, content height, pinned
     * to the bottom edge.
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        val window = dialog!!.window
        window!!.setGravity(Gravity.BOTTOM)
        val layoutParams = window.attributes
        layoutParams.width = ScreenUtils.getScreenWidth()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
    }

    /**
     * Replaces the options; the highlighted pair stays whatever type and value currently hold.
     */
    fun setData(list: List<BaseOptionBean>){
        houseSortAdapter.setNewData(list)
    }

}
