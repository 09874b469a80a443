/*
 * A bottom action sheet with two caller-labelled actions and a cancel button. setFunctionName and
 * setSelectUpZxListener return the fragment for chaining, and show() adds it through the stored
 * activity's fragment manager. Labels and the listener are read only in onCreateDialog, so both
 * must be set before show().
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

import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R

class SelectZxFragment() : DialogFragment() {
    /**
     * This is set only by the activity constructor, and show() depends on it.
     */
    lateinit var baseActivity: FragmentActivity

    constructor(baseActivity: FragmentActivity) : this() {
        this.baseActivity = baseActivity
    }
    private var mDialog: Dialog? = null
    /**
     * The labels start empty, so unset names give blank buttons.
     */
    private var funOneName: String = ""
    private var funTwoName: String = ""
    private var cancelName: String = ""
    private var mRootView: View? = null
    private var funOne: TextView? = null
    private var funTwo: TextView? = null
    private var mCancel: TextView? = null


    private var mSelectUpZxListener: SelectUpZxListener? = null


    fun show() {
        show(baseActivity.supportFragmentManager, "")
    }

    interface SelectUpZxListener {
        fun functionOne()
        fun functionTwo()
    }

    /**
     * The texts are copied into the views only when the dialog is built, so calling this after
     * show() has no visible effect.
     */
    fun setFunctionName(textOne: String,textTwo:String,cancel:String): SelectZxFragment {
        funOneName = textOne
        funTwoName = textTwo
        cancelName = cancel
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mDialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle)
        val inflater: LayoutInflater = LayoutInflater.from(getLifecycleActivity())
        mRootView = inflater.inflate(R.layout.uploadzx_methot, null, false)

        funOne = mRootView!!.findViewById<TextView>(R.id.tv_take_photo)
        funTwo = mRootView!!.findViewById<TextView>(R.id.tv_take_pic)
        mCancel = mRootView!!.findViewById<TextView>(R.id.tv_cancel)

        funOne?.setText(funOneName);
        funTwo?.setText(funTwoName);
        mCancel?.setText(cancelName);

        // 设置布局
        mDialog!!.setContentView(mRootView ?: View(context))
        // Tapping outside does not close the sheet.
        mDialog!!.setCanceledOnTouchOutside(false)
        val dialogWindow = mDialog!!.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT//宽高可设置具体大小
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        // Click handlers are attached only when a listener exists at build time, and that includes
        // the cancel button.
        if (mSelectUpZxListener != null) {
            // The callback runs before dismiss, while the fragment is still attached.
            funOne!!.setOnClickListener {
                mSelectUpZxListener!!.functionOne()
                dismiss()
            }

            funTwo!!.setOnClickListener {
                mSelectUpZxListener!!.functionTwo()
                dismiss()
            }

            mCancel!!.setOnClickListener {
                dismiss()
            }
        }

        return mDialog!!
    }


    /**
     * The stored value is read only in onCreateDialog, so it must be set before show().
     */
    fun setSelectUpZxListener(mSelectUpZxListener: SelectUpZxListener): SelectZxFragment {
        this.mSelectUpZxListener = mSelectUpZxListener
        return this
    }
}
