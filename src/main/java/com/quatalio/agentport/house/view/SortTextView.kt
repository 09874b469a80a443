/*
 * Draws a bordered, padded label with up and down sort icons. The label text is read once from the
 * SortTextView styleable attribute when the view is inflated. setCheckColor tints the two icons to
 * show the current sort direction, leaving the label itself unchanged.
 */
package com.quatalio.agentport.house.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils
import com.quatalio.agentport.R
import kotlinx.android.synthetic.main.view_sort_text.view.*

/**
 * @classname SortTextView
 * 排序
 */
class SortTextView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sort_text, this, true)
        val padding = SizeUtils.dp2px(8f)
        val v_padding = SizeUtils.dp2px(3f)
        setPadding(padding, v_padding, padding, v_padding)
        setBackgroundResource(R.drawable.border_line_gray)

        // Index 0 is the first attribute declared in the SortTextView styleable. The TypedArray is
        // recycled right after reading so it is released.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SortTextView)
        tvSortText.text = a.getString(0)
        a.recycle()
    }


    private var sortOrder = -1

    // 0 highlights the down icon and 1 highlights the up icon. Any other value, such as -1, greys
    // out both icons.
    fun setCheckColor(sortOrder: Int) {
        when (sortOrder) {
            0 -> {
                ivSortUp.setColorFilter(resources.getColor(R.color.grayColor))
                ivSortDown.setColorFilter(resources.getColor(R.color.mainColor))
            }
            1 -> {
                ivSortUp.setColorFilter(resources.getColor(R.color.mainColor))
                ivSortDown.setColorFilter(resources.getColor(R.color.grayColor))
            }
            else -> {
                ivSortUp.setColorFilter(resources.getColor(R.color.grayColor))
                ivSortDown.setColorFilter(resources.getColor(R.color.grayColor))
            }
        }
    }


}
