/*
 * Shows a bottom dialog listing contact-way entries and passes the row the user picks back to the
 * caller through CallBack. setData must run before the view is bound, because bindView reads the
 * lateinit contactWayList to fill the adapter. Tapping a row stores that bean and its index on the
 * adapter. Submit hands the stored bean to mCallBack only if a row was tapped, then dismisses;
 * cancel just dismisses.
 */
package com.quatalio.agentport.house.fragment

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quatalio.agentport.R
import com.quatalio.agentport.base.fragment.BaseBottomDialog
import com.quatalio.agentport.house.adapter.SelectNumAdapter
import com.quatalio.agentport.network.sproperty.resultbean.ContactWayResultBean

class SelectNumDialog(val baaseActivity: FragmentActivity) : BaseBottomDialog(), View.OnClickListener {

    lateinit var mCallBack: CallBack
    lateinit var contactWayList: List<ContactWayResultBean>
    /**
     * Assigned only by a row tap and left uninitialized until then, which onClick checks before
     * calling back.
     */
    lateinit var contactWayResultBean: ContactWayResultBean

    override fun bindView(v: View) {
        //设置标题
        v.findViewById<TextView>(R.id.tv_title).text = "选择核盘号码"
        val loanTypeList = v.findViewById<RecyclerView>(R.id.loanRV)
        // When the fragment has no host activity, the layout manager is set to null.
        loanTypeList.layoutManager = lifecycleActivity?.let { LinearLayoutManager(it) }
        val selectNumAdapter = SelectNumAdapter()
        // Same view id as loanTypeList, so this is the same RecyclerView, now given its adapter.
        val rvOrder = v.findViewById<RecyclerView>(R.id.loanRV)
        rvOrder.adapter = selectNumAdapter
        selectNumAdapter.setNewData(contactWayList)
        v.findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        v.findViewById<TextView>(R.id.tvSubmit).setOnClickListener(this)
        selectNumAdapter.setOnItemClickListener { adapter, view, position ->
            contactWayResultBean = selectNumAdapter.data[position]
            selectNumAdapter.position = position
            // A full refresh rebinds every row against the new position, including the row that
            // was selected before.
            selectNumAdapter.notifyDataSetChanged()
        }
    }

    fun setData(contactWayList: List<ContactWayResultBean>): SelectNumDialog {
        this.contactWayList = contactWayList
        return this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCancel -> {
                dismiss()
            }
            R.id.tvSubmit -> {
                // With no row tapped, submit dismisses without invoking the callback.
                if (::contactWayResultBean.isInitialized) {
                    mCallBack.resultData(contactWayResultBean)
                }

                dismiss()
            }
        }
    }


    interface CallBack {
        fun resultData(contactWayResultBean: ContactWayResultBean)
    }

    fun setCallBack(callBack: CallBack): SelectNumDialog {
        this.mCallBack = callBack
        return this
    }

    fun show() {
        show(baaseActivity.supportFragmentManager, "")
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_loan_type
    }

}
