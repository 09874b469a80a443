/*
 * A bottom sheet that lists the cities from getEmpInfoBean().cityInfo and marks the entry whose
 * value matches oCityID. Tapping any other row passes that option and this fragment to okListener,
 * and tapping the marked row does nothing. The list tap is the only way to choose, because the OK
 * button is hidden. The dialog stays open after a choice, and the callback receives the fragment
 * it can close.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.baselibrary.base.getLifecycleActivity
import android.app.Dialog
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
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.utils.AndCommonUtils

/**
 * @describe 切换城市dialog
 */
class PersonChangeCityFragment() : DialogFragment() {

    /**
     * This is set only by the activity constructor, and show() reads it, so a fragment built with
     * the no-arg constructor fails in show().
     */
    lateinit var baaseActivity: FragmentActivity

    constructor(baaseActivity: FragmentActivity) : this() {
        this.baaseActivity = baaseActivity
    }

    private var mdialog: Dialog? = null
    private var mRootView: View? = null
    private var textCancel: TextView? = null
    private var textOK: TextView? = null
    private var textTitle: TextView? = null
    private var rvParameterLeft: RecyclerView? = null


    private var cancelListener: OnDialogClickListener? = null
    private var okListener: OnDialogClickListener? = null

    //确认点击事件
    fun setOkextListener(listener: OnDialogClickListener): PersonChangeCityFragment {
        this.okListener = listener
        return this
    }

    fun show() {
        // The fragment is added with an empty tag.
        show(baaseActivity.supportFragmentManager, "")
    }

    interface OnDialogClickListener {
        fun onClick(baseOptionBean: BaseOptionBean, dialog: PersonChangeCityFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mdialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle)

        val inflater: LayoutInflater = LayoutInflater.from(getLifecycleActivity())
        mRootView = inflater.inflate(R.layout.dailog_view, null, false)


        textCancel = mRootView?.findViewById<TextView>(R.id.tv_cancel)
        textOK = mRootView?.findViewById<TextView>(R.id.tv_ok)
        textTitle = mRootView?.findViewById<TextView>(R.id.tv_title)
        rvParameterLeft = mRootView?.findViewById<RecyclerView>(R.id.rvParameterLeft)
        rvParameterLeft?.setHasFixedSize(true)
        rvParameterLeft?.layoutManager = LinearLayoutManager(getLifecycleActivity())
        var mAdapter = BaseAreaAdapter()

        rvParameterLeft?.adapter = mAdapter
        mAdapter?.setNewData(AndCommonUtils.getEmpInfoBean().cityInfo)
        // The first row whose value equals oCityID as a string becomes the marked position, and
        // the loop stops there. With no match, setPosition is never called.
        var size = mAdapter.data.size
        if (size > 0) {
            for (i in 0 until size) {
                if (mAdapter.data[i].value == AndCommonUtils.getEmpInfoBean().oCityID.toString()) {
                    mAdapter.setPosition(i)
                    break
                }
            }
        }

        // For example, if the current city is at position 2, tapping row 2 returns early and
        // tapping row 0 sends data[0].
        mAdapter.setOnItemClickListener (OnItemClickListener { adapter, view, position ->
            if (mAdapter.getPosition() == position) {
                return@OnItemClickListener
            }
            okListener?.onClick(mAdapter.data[position], this@PersonChangeCityFragment)
        })

        // 设置布局
        mdialog?.setContentView(mRootView ?: View(context))
        mdialog?.setCanceledOnTouchOutside(true)
        // The !! assumes the dialog has a window. Tapping outside the dialog cancels it.
        val dialogWindow = mdialog?.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT//宽高可设置具体大小
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp

        textTitle?.text = "切换城市"
        textOK?.visibility = View.GONE
        //有自定义取消点击事件,关闭窗口后回调
        if (cancelListener != null) {
            textCancel?.setOnClickListener {
                dismiss()
                // The dialog is dismissed first, then the listener gets an empty BaseOptionBean,
                // since no city was chosen.
                cancelListener?.onClick(BaseOptionBean(), this@PersonChangeCityFragment)
            }
        } else {
            //点击取消,直接关闭窗口
            textCancel?.setOnClickListener {
                dismiss()
            }
        }

        return mdialog!!

    }
}
