/*
 * Reserves and paints a solid divider below each item of a vertical RecyclerView except the last,
 * and optionally one above the first item. getItemOffsets opens a gap of height pixels and onDraw
 * fills that gap, so both apply the same position rule: a bottom divider for positions 0 to
 * itemCount - 2, plus a top divider for position 0 when the flag is set. The left and right insets
 * only narrow the painted strip; the gap always spans the full width.
 */
package com.quatalio.agentport.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 纵向列表分割线：每项下方（最后一项除外）留出 height 的高度并画上颜色，
 * 左右可各缩进 paddingLeft / paddingRight；setDrawFirstDividerTop(true) 时第一项上方也画一条
 */
class DividerDecoration(
    color: Int,
    private val paddingLeft: Int,
    private val paddingRight: Int,
    private val height: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Full-width divider with no horizontal insets.
     */
    constructor(color: Int, height: Int) : this(color, 0, 0, height)

    /**
     * Read by both getItemOffsets and onDraw; offsets only pick up a change on the next layout
     * pass.
     */
    private var drawFirstDividerTop = false

    fun setDrawFirstDividerTop(draw: Boolean) {
        drawFirstDividerTop = draw
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter the count is 0, so count - 1 is -1 and no item gets a bottom gap.
        val count = parent.adapter?.itemCount ?: 0
        val top = if (drawFirstDividerTop && position == 0) height else 0
        // With 3 items, positions 0 and 1 get height pixels below them, while position 2 and views
        // being removed (NO_POSITION) get none.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.set(0, top, 0, height)
        } else {
            outRect.set(0, top, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Parent padding plus the inset: with parent padding 0, paddingLeft 16 and width 1080, the
        // strip runs from x 16 to x 1080.
        val left = parent.paddingLeft + paddingLeft
        val right = parent.width - parent.paddingRight - paddingRight
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (drawFirstDividerTop && position == 0) {
                // The top strip ends at the child's outer top edge and follows translationY, so it
                // moves with item animations.
                val bottom = child.top - params.topMargin + Math.round(child.translationY)
                c.drawRect(left.toFloat(), (bottom - height).toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }
            // Same rule as getItemOffsets, so strips are only painted into gaps that were
            // reserved.
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue
            }
            // Strip starts just below the child's bottom margin, inside the reserved gap.
            val top = child.bottom + params.bottomMargin + Math.round(child.translationY)
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + height).toFloat(), paint)
        }
    }
}
