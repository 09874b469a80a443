/*
 * Gathers view helpers: setting text, visibility, background and margins on child views, starting
 * alpha and vertical translate animations that keep their end state, and showing or hiding the
 * soft keyboard. Methods that take a parentView or view act on that argument. setBackgroundColor
 * and setMargins search mContentView instead and return this, so those calls can be chained.
 * builder makes a helper for a different root.
 */
package com.quatalio.agentport.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.quatalio.baselibrary.utils.module.AnimationAdapter

class ViewHelper(val mContentView: View) {

    /**
     * Returns a new helper rooted at view and leaves this one unchanged.
     */
    fun builder(view: View): ViewHelper {
        return ViewHelper(view)
    }

    /**
     * resId must resolve to a TextView under parentView, or the cast throws.
     */
    fun setText(parentView: View, resId: Int, text: CharSequence) {
        (parentView.findViewById<View>(resId) as TextView).text = text
    }


    fun setVisibility(parentView: View, resId: Int, isVisibility: Int) {
        (parentView.findViewById<View>(resId)).visibility = isVisibility
    }


    /**
     * 创建二维平移
     */


    fun createTranslateAtY(
        view: View,
        fromYValue: Float,
        toYValue: Float,
        duration: Int,
        adapter: AnimationAdapter?
    ) {
        // Type 1 is Animation.RELATIVE_TO_SELF, so X stays 0 and the Y values are fractions of the
        // view's own height: 0f to 1f slides it down one full height.
        var translateAnimation = TranslateAnimation(
            1,
            0.0f,
            1,
            0.0f,
            1,
            fromYValue,
            1,
            toYValue
        )
        translateAnimation.setDuration(duration.toLong())
        translateAnimation.setAnimationListener(adapter)
        // The end transform stays drawn, but the view's layout position does not move.
        translateAnimation.fillAfter = true
        view.startAnimation(translateAnimation)
    }

    /**
     * 创建透明度动画
     */
    fun createAlphaAnim(view: View, fromAlphaValue: Float, toAlphaValue: Float, duration: Int) {
        // Same alpha animation with no listener.
        createAlphaAnim(
            view,
            fromAlphaValue,
            toAlphaValue,
            duration,
            null
        )
    }

    /**
     * 创建透明度动画
     */
    fun createAlphaAnim(
        view: View,
        fromAlphaValue: Float,
        toAlphaValue: Float,
        duration: Int,
        adapter: AnimationAdapter?
    ) {
        val alphaAnimation =
            AlphaAnimation(fromAlphaValue, toAlphaValue)
        alphaAnimation.interpolator = LinearInterpolator()
        alphaAnimation.duration = duration.toLong()
        alphaAnimation.fillAfter = true
        // Unlike createTranslateAtY, the listener is set only when one is given.
        if (adapter != null) {
            alphaAnimation.setAnimationListener(adapter)
        }
        view.startAnimation(alphaAnimation)
    }


    /**
     * 显示软键盘
     */
    fun showInputMethod(context: Context, view: View?) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        val imm = context.getSystemService("input_method") as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    /**
     * 隐藏软件盘
     */
    fun HideKeyboard(v: View) {
        val imm = v.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Hides only when the input method is active for some view.
        if (imm.isActive) {
            // The application window token lets any view in the window close the keyboard.
            imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        }
    }

    fun setBackgroundColor(id: Int, colorRes: Int): ViewHelper {
        val view = mContentView.findViewById<View>(id)
        // colorRes must be a color or drawable resource id, not a packed color int.
        view.setBackgroundResource(colorRes)
        return this
    }

    fun setMargins(id: Int, left: Int, top: Int, right: Int, bottom: Int): ViewHelper {
        val view = mContentView.findViewById<View>(id)
        var params: ViewGroup.MarginLayoutParams?
        val layoutParams = view.layoutParams
        // Reuses existing margin params when present, otherwise wraps the plain params, keeping
        // their width and height.
        params =
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams
            } else {
                ViewGroup.MarginLayoutParams(layoutParams)
            }
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
        return this

    }




}
