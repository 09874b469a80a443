/*
 * Animates a view between zero height and a fixed height by rewriting its layout params on each
 * frame of a 300 ms ValueAnimator, while an optional arrow rotates and an optional label switches
 * text. Each toggle call reads the view's current state to pick the direction.
 */
package com.quatalio.agentport.utils

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * 展开/收起动画：view 在显示时收起到 0 高度并隐藏，隐藏时展开到 height；
 * 箭头随之旋转，文字在“收起”/“展开”间切换
 */
class AnimationUtils private constructor(
    private val context: Context,
    private val view: View,
    private val arrow: ImageView?,
    private val height: Int,
    private val stateText: TextView?
) {
    companion object {
        private const val DURATION = 300L

        @JvmStatic
        fun newInstance(context: Context, view: View, arrow: ImageView?, height: Int, stateText: TextView?): AnimationUtils {
            return AnimationUtils(context, view, arrow, height, stateText)
        }
    }

    fun toggle() {
        // A view that is visible but already at height 0 also counts as collapsed, so it expands.
        val expand = view.visibility != View.VISIBLE || view.layoutParams.height == 0
        val from = if (expand) 0 else view.height
        val to = if (expand) height else 0
        view.visibility = View.VISIBLE
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = DURATION
        animator.addUpdateListener {
            val params = view.layoutParams
            params.height = it.animatedValue as Int
            view.layoutParams = params
            // Collapsing sets GONE only on the last frame, so the shrinking stays visible.
            if (!expand && it.animatedFraction >= 1f) {
                view.visibility = View.GONE
            }
        }
        animator.start()
        arrow?.animate()?.rotation(if (expand) 180f else 0f)?.setDuration(DURATION)?.start()
        stateText?.text = if (expand) "收起" else "展开"
    }
}
