/*
 * Bottom-anchored dialog base: subclasses supply a layout and bind its views, and this class
 * styles the window. onCreate applies the no-title BottomDialog style, onCreateView inflates
 * getLayoutRes() and hands the view to bindView, and onStart makes the window full-width,
 * transparent and aligned to the bottom.
 */
package com.quatalio.agentport.base.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.quatalio.agentport.R

abstract class BaseBottomDialog : DialogFragment() {
    /**
     * 点击背景是否取消；子类可直接赋值，也可调 setCancelOutside
     */
    @set:JvmName("setCancelOutsideValue")
    var isCancelOutside = false

    fun setCancelOutside(cancelOutside: Boolean) {
        isCancelOutside = cancelOutside
    }

    /**
     * 所在的 activity，未 attach 时为 null
     */
    val lifecycleActivity: FragmentActivity?
        get() = activity

    private val TAG: String = "base_bottom_dialog"

    private val DEFAULT_DIM = 0.2f

    val dimAmount: Float
        get() = DEFAULT_DIM

    abstract fun getLayoutRes(): Int

    /**
     * Any value above zero is used as the window height in pixels, so 600 gives a 600px window;
     * the default -1, or 0, falls back to WRAP_CONTENT in onStart.
     */
    open fun getHeight(): Int = -1

    val fragmentTag: String
        get() = TAG

    abstract fun bindView(v: View)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // isCancelOutside is read here, so it must be set before the view is created, in practice
        // before show.
        dialog?.setCanceledOnTouchOutside(isCancelOutside)
        val view = inflater.inflate(getLayoutRes(), container, false)
        bindView(view)

        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window!!.attributes
        window.setBackgroundDrawable(ColorDrawable(resources.getColor(com.quatalio.agentport.R.color.transparent)))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        if (getHeight() > 0) {
            params.height = getHeight()
        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        params.gravity = Gravity.BOTTOM
        window.attributes = params
    }

    fun show(fragmentManager: FragmentManager) {
        this.show(fragmentManager, fragmentTag)
    }

    /**
     * An IllegalStateException from the base show, for example after the activity has saved its
     * state, is swallowed, so the call returns with no dialog shown and the caller is not told.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ignore: IllegalStateException) {
        }
    }

}
