/*
 * Builds a titled row that holds a horizontal, single-choice list of CheckItemBean options. The
 * title and the visibility of the required tag come from XML attributes. The caller supplies the
 * options with setNewData. Each click leaves only the clicked bean checked and reports it to the
 * callback, and getCheckCode reads the checked bean's code back.
 */
package com.quatalio.agentport.house.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.house.adapter.CheckItemAdapter
import com.quatalio.agentport.house.bean.CheckItemBean

class CheckItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    var mAdapter: CheckItemAdapter? = null

    private var callBack: SelectOnClickCallBack? = null

    fun setCallBack(callBack: SelectOnClickCallBack?) {
        this.callBack = callBack
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_check_item, this, true)

        val padding = SizeUtils.dp2px(15f)
        setPadding(padding, 0, padding, 0)
        setBackgroundResource(R.drawable.qmui_s_list_item_bg_with_border_bottom)

        // Index 1 is read as the title text and index 0 as the flag that shows the required tag,
        // which is hidden by default.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CheckItemView)
        findViewById<TextView>(R.id.tvItemTittle).text = array.getString(1)

        findViewById<TextView>(R.id.tvNeedTag).visibility = if(array.getBoolean(0,false)){
            View.VISIBLE
        }else{
            View.GONE
        }
        array.recycle()

        findViewById<RecyclerView>(R.id.rvCheck).layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        mAdapter = CheckItemAdapter()
        findViewById<RecyclerView>(R.id.rvCheck).adapter = mAdapter

        // Clears isCheck on every bean except the clicked one, then hands the clicked bean to the
        // callback if one is set.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mAdapter?.data?.forEachIndexed { index, bean ->
                bean.isCheck = index == position
                adapter.notifyDataSetChanged()
            }

            callBack?.onItemClick(mAdapter?.data?.get(position))
        }
    }

    private fun getCheckData(): CheckItemBean? = mAdapter?.data?.firstOrNull { it.isCheck }

    /**
     * Falls back to 0 when no bean is checked or no data has been set.
     */
    fun getCheckCode(): Int = getCheckData()?.code ?: 0

    /**
     * Only shows the tag; nothing here hides it again.
     */
    fun showNeedTag(){
        findViewById<TextView>(R.id.tvNeedTag).visibility = View.VISIBLE
    }

    fun setNewData(checkList: List<CheckItemBean>){
        mAdapter?.setNewData(checkList)
    }
}
