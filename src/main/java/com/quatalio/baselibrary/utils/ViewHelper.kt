/*
 * Runs short view animations: a vertical slide measured in fractions of the view's own height, and
 * a linear alpha fade. Both take an optional AnimationAdapter listener, and the overloads without
 * one pass null. It also centres a Toolbar's title. To do that it sets placeholder text to find
 * the title TextView among the toolbar's children, restyles that view, and then restores the
 * original title.
 */
package com.quatalio.baselibrary.utils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.quatalio.baselibrary.utils.module.AnimationAdapter

object ViewHelper {
    fun createTranslateAtY(view: View, fromYValue: Float, toYValue: Float, duration: Int) {
        createTranslateAtY(view, fromYValue, toYValue, duration, null)
    }

    fun createTranslateAtY(view: View, fromYValue: Float, toYValue: Float,
                           duration: Int, adapter: AnimationAdapter?) {
        // X stays at 0. The Y values are fractions of the view's own height, so a fromYValue of 1f
        // starts one full height below and 0f ends in place.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                fromYValue, Animation.RELATIVE_TO_SELF, toYValue)
        animation.duration = duration.toLong()
        if (adapter != null) {
            animation.setAnimationListener(adapter)
        }
        // With fillAfter false the view snaps back to its laid-out position when the animation
        // ends.
        animation.fillAfter = false
        view.startAnimation(animation)
    }

    /**
     * 透明度从 startAlphaValue 变化到 endAlphaValue
     *
     * @param duration :时间
     */
    fun createAlphaAnim(view: View, startAlphaValue: Float,
                        endAlphaValue: Float, duration: Int, adapter: AnimationAdapter?) {
        // A linear interpolator keeps the alpha changing at a constant rate. The animation does
        // not keep its end value, so the view goes back to its own alpha afterwards.
        val animation = AlphaAnimation(startAlphaValue, endAlphaValue)
        val lin = LinearInterpolator()
        animation.interpolator = lin
        animation.duration = duration.toLong()
        if (adapter != null) {
            animation.setAnimationListener(adapter)
        }
        view.startAnimation(animation)
    }

    fun createAlphaAnim(view: View, startAlphaValue: Float,
                        endAlphaValue: Float, duration: Int) {
        createAlphaAnim(view, startAlphaValue, endAlphaValue, duration, null)
    }

    fun setTitleCenter(toolbar: Toolbar) {
        val title = toolbar.title
        // A placeholder text is set so that the title TextView can be recognised among the
        // toolbar's children. The real title is written back after the loop.
        toolbar.title = "title"
        // The child count is read after the placeholder title is set, so it includes a title view
        // created by that call.
        val count = toolbar.childCount
        if (count > 0) {
            var i = 0
            do {
                val child = toolbar.getChildAt(i)
                if (child is TextView) {
                    val textView = child
                    // Every TextView child whose text is exactly "title" is centred, including any
                    // other child that happens to show that text.
                    if ("title" == textView.text) {
                        textView.gravity = Gravity.CENTER
                        // Wrap-content width with centre gravity places the title in the middle of
                        // the toolbar's full height.
                        val params = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        params.gravity = Gravity.CENTER
                        textView.layoutParams = params
                        //通过这句话 实现居中显示
                    }
                }
            } while (++i < count)
        }
        // Restores the saved title, which may be null, so the placeholder never stays visible.
        toolbar.title = title
    }
}
