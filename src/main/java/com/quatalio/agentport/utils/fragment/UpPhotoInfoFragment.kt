/*
 * Builds the head-photo upload prompt in onCreateDialog from its own layout, using baseActivity as
 * context. Only the one-argument constructor sets baseActivity. Creating the dialog or calling
 * show() without it throws UninitializedPropertyAccessException. Callers chain
 * setUpHeadImgListener and then call show(). The listener must be in place before the dialog is
 * created, because the buttons are wired only at that moment.
 */
package com.quatalio.agentport.utils.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.quatalio.agentport.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * Upload prompt for a head photo. Unlike the tip dialogs, tapping outside cancels it. A prompt the
 * system recreates has no activity or listener and is dismissed.
 */
class UpPhotoInfoFragment() : DialogFragment() {
    lateinit var baseActivity: FragmentActivity

    constructor(baseActivity: FragmentActivity) : this() {
        this.baseActivity = baseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance has neither baseActivity nor a listener. Clearing showsDialog first
        // stops the fragment from building a dialog, which would otherwise touch the unset
        // baseActivity.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }


    private var mDialog: Dialog? = null
    private var mRootView: View? = null


    private var upButton: QMUIRoundButton? = null
    private var cancel: TextView? = null
    private var mUpHeadImgListener: UpHeadImgListener? = null



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mDialog = Dialog(baseActivity, R.style.DialogStyle_Center)
        val inflater = LayoutInflater.from(baseActivity)
        mRootView = inflater.inflate(R.layout.up_headphoto_info, null, false)
        // If inflation gave no view, an empty View is used as content. The findViewById calls
        // below would then throw on the null root.
        mDialog?.setContentView(mRootView ?: View(context))
        mDialog?.setCanceledOnTouchOutside(true)
        val window = mDialog?.window
        window?.setGravity(Gravity.CENTER)

        upButton = mRootView!!.findViewById(R.id.up_headimg)
        cancel = mRootView!!.findViewById(R.id.cancel_btn)
        // Without a listener, neither button gets a click handler. The prompt can then be closed
        // only by an outside tap or the back key.
        if (mUpHeadImgListener!=null){
            // The callback runs before the dismiss, so upImg starts while the prompt is still
            // showing.
            upButton!!.setOnClickListener { 
                mUpHeadImgListener!!.upImg()
                dismiss()
            }
            cancel!!.setOnClickListener { dismiss() }
        }
        return mDialog!!
    }



    /**
     * Uses baseActivity, so it throws for an instance made with the no-argument constructor.
     */
    fun show() {
        show(baseActivity.supportFragmentManager, "")
    }

    fun setUpHeadImgListener(mUpHeadImgListener: UpHeadImgListener):UpPhotoInfoFragment {
        this.mUpHeadImgListener = mUpHeadImgListener
        return this
    }


    interface UpHeadImgListener {
        fun upImg()
    }


}
