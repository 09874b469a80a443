/*
 * Popup that opens below its anchor and shows strings in a vertical RecyclerView through a
 * RecyclePopAdapter. Callers supply rows with setData and a handler with setItemClickListener. The
 * last tapped row stays highlighted when the popup is shown again, because the adapter keeps
 * selectPos.
 */
package com.quatalio.agentport.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.popup.QMUIPopup

class RecyclePopup(context: Context):QMUIPopup(context) {
    val mAdapter = RecyclePopAdapter()

    /**
     * Replaces the adapter's rows and returns this, so the call can be chained after construction.
     */
    fun setData(list:List<String>):RecyclePopup{
        mAdapter.setNewData(list)
        return this
    }

    init {
        setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM)
        initRecycle()
    }

    private fun initRecycle(){
        // The list is built in code with the popup's mContext and set as the content view once,
        // during init.
        val view=RecyclerView(mContext)
        view.layoutManager=LinearLayoutManager(mContext)
        view.adapter=mAdapter
        setContentView(view)
    }

    fun setItemClickListener(callBack:(str:String)->Unit){
        // A later call replaces any earlier listener. On a tap the popup closes, the tapped index
        // becomes the highlight, the list redraws, and then the handler receives the string at
        // that index.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            mAdapter.selectPos=position
            mAdapter.notifyDataSetChanged()
            callBack(mAdapter.data[position])
        }
    }
}
