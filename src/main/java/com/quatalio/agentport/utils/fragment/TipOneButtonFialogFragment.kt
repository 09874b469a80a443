/*
 * Shows a centered notice with one OK button and a preset default message. The whole dialog is
 * built in onCreateDialog, not through a fragment view. Callers chain setContent and
 * setCancelTextListener, then call show(), which adds the fragment to baseActivity's fragment
 * manager with an empty tag. The message and listener are read only when the dialog is created, so
 * they must be set before show().
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.baselibrary.base.getLifecycleActivity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R

class TipOneButtonFialogFragment(var baseActivity: FragmentActivity)  : DialogFragment() {

    /**
     * The no-argument form takes the current top activity. The cast throws if that activity is not
     * a FragmentActivity.
     */
    @JvmOverloads
    constructor() : this(ActivityUtils.getTopActivity() as FragmentActivity)

    fun show() {
        show(baseActivity.supportFragmentManager, "")
    }

    private var content = "电话回拨中，请注意接听..."

    fun setContent(content: String): TipOneButtonFialogFragment {
        this.content = content
        return this
    }

    private var cancelListener: OnDialogClickListener? = null

    fun setCancelTextListener(listener: OnDialogClickListener): TipOneButtonFialogFragment {
        cancelListener = listener
        return this
    }

    private var mRootView: View? = null
    private var mdialog: Dialog? = null


    private var textOK: TextView? = null
    private var textContent: TextView? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The Dialog is tied to the top activity at creation time, not to baseActivity.
        mdialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle_NoAnimation_NoBackground)
        val inflater = LayoutInflater.from(getLifecycleActivity())
        mRootView = inflater.inflate(R.layout.one_button_dialog, null, false)
        textOK = mRootView?.findViewById(R.id.textOK)
        textContent = mRootView?.findViewById(R.id.textContent)
        // If inflation gave no view, an empty View is used so setContentView still gets a non-null
        // argument.
        mdialog?.setContentView(mRootView ?: View(context))
        mdialog?.setCanceledOnTouchOutside(false)
        val window = mdialog?.window
        // The !! throws if the dialog has no window.
        window!!.setGravity(Gravity.CENTER)

        textContent?.text=content

        // With a listener set, tapping OK does not dismiss anything. The listener gets the
        // fragment's dialog and must close it itself.
        if (cancelListener != null) {
            textOK?.setOnClickListener {
                cancelListener?.onClick(dialog!!)
            }
        } else {
            textOK?.setOnClickListener { dismiss() }
        }

        return mdialog!!
    }


    interface OnDialogClickListener {
        fun onClick(dialog: Dialog)
    }


}
