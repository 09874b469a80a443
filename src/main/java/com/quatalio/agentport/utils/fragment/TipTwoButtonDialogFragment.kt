/*
 * Shows a two-button confirmation dialog through the normal fragment view lifecycle. Chained
 * setters store the title, message, button texts, colours, content gravity, title visibility and
 * listeners. onCreate applies a no-title style and onCreateView inflates the layout. onViewCreated
 * copies the stored values into the views and wires the clicks. onResume makes the window full
 * width, wraps its height, centers it and turns off cancel on outside touch. The stored values are
 * read only in onViewCreated, so setters called after the view exists have no effect until the
 * view is created again.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.baselibrary.base.lifecycleActivity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.quatalio.agentport.R

class TipTwoButtonDialogFragment(var baseActivity: FragmentActivity)  : DialogFragment() {

    /**
     * The no-argument form uses the top activity. The cast throws if that activity is not a
     * FragmentActivity.
     */
    @JvmOverloads
    constructor() : this(ActivityUtils.getTopActivity() as FragmentActivity)

    fun show() {
        val supportFragmentManager = baseActivity.supportFragmentManager
        show(supportFragmentManager, "")
    }


    /**
     * Any IllegalStateException from the fragment manager is caught and ignored, and show returns
     * normally. This covers the case where state has already been saved.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
        }

    }

    /**
     * Applied to the message view only, not to the title.
     */
    private var gravityContent = Gravity.CENTER

    fun setContentGravity(gravityContent: Int): TipTwoButtonDialogFragment {
        this.gravityContent = gravityContent
        return this
    }

    private var title = "提示"
    private var content = ""
    private var cancel = "取消"
    private var ok = "确定"
    /**
     * These hold colour resource ids, not colour values. They are resolved through the
     * application's resources in onViewCreated.
     */
    @ColorRes
    private var cancelColor = R.color.color_font_nine

    @ColorRes
    private var okColor = R.color.item_house_bg_f


    fun setTitle(title: String): TipTwoButtonDialogFragment {
        this.title = title
        return this
    }

    fun setContent(content: String): TipTwoButtonDialogFragment {
        this.content = content
        return this
    }

    fun setCancelText(cancel: String): TipTwoButtonDialogFragment {
        this.cancel = cancel
        return this
    }

    fun setOkText(ok: String): TipTwoButtonDialogFragment {
        this.ok = ok
        return this
    }

    fun setCancelTextColor(@ColorRes color: Int): TipTwoButtonDialogFragment {
        cancelColor = color
        return this
    }

    fun setOkTextColor(@ColorRes color: Int): TipTwoButtonDialogFragment {
        okColor = color
        return this
    }

    private var cancelListener: OnDialogClickListener? = null

    fun setCancelTextListener(listener: OnDialogClickListener): TipTwoButtonDialogFragment {
        cancelListener = listener
        return this
    }

    private var okListener: OnDialogClickListener? = null

    fun setOkextListener(listener: OnDialogClickListener): TipTwoButtonDialogFragment {

        okListener = listener
        return this
    }


    private var textCancel: TextView? = null
    private var textOK: TextView? = null

    private var textTitle: TextView? = null
    private var textContent: TextView? = null

    /**
     * Holds a View visibility constant and is set on the title view as-is. Passing View.GONE hides
     * the title and View.VISIBLE, the default, shows it.
     */
    private var textTitleGone = View.VISIBLE

    fun setTextTitleGone(textTitleGone: Int): TipTwoButtonDialogFragment {
        this.textTitleGone = textTitleGone
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textCancel = view.findViewById(R.id.textCancel)
        textOK = view.findViewById(R.id.textOK)
        textTitle = view.findViewById(R.id.textTitle)
        textContent = view.findViewById(R.id.textContent)

        textTitle?.visibility = textTitleGone
        textCancel?.text = cancel
        textOK?.text = ok
        textTitle?.text = title
        textContent?.text = content
        textCancel?.setTextColor(Utils.getApp().resources.getColor(cancelColor))
        textOK?.setTextColor(Utils.getApp().resources.getColor(okColor))
        textContent?.gravity = gravityContent


        // A listener replaces the default dismiss, so the listener is responsible for closing the
        // dialog. Without one, the button simply dismisses.
        if (cancelListener != null) {
            textCancel?.setOnClickListener {
                cancelListener?.onClick(dialog!!)
            }
        } else {
            textCancel?.setOnClickListener { dismiss() }
        }
        if (okListener != null) {
            textOK?.setOnClickListener {
                okListener?.onClick(dialog!!)
            }
        } else {
            textOK?.setOnClickListener { dismiss() }
        }

    }



    /**
     * The given inflater and container are ignored and the layout is inflated with no parent.
     * Sizing therefore comes from the window attributes set in onResume.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutInflater = LayoutInflater.from(lifecycleActivity)
        return layoutInflater.inflate(R.layout.dialog_back_all, null, false)
    }

    override fun onResume() {
        val window = dialog?.window
        // By resume the fragment's dialog exists in the normal dialog flow. The !! throws if it
        // has no window.
        window!!.setGravity(Gravity.CENTER)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        // This is reapplied on every resume, so outside taps never cancel. Back-key cancelling is
        // still controlled separately by setCancel.
        dialog?.setCanceledOnTouchOutside(false)
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why it is set in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle_Center)
    }

    /**
     * Wraps setCancelable for chaining. Passing false also stops the back key from cancelling.
     */
    fun setCancel(isCancelable: Boolean): TipTwoButtonDialogFragment {
        setCancelable(isCancelable)
        return this
    }

    interface OnDialogClickListener {
        fun onClick(dialog: Dialog)
    }


}
