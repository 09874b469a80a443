/*
 * Inflates view_travel_data into itself and reads a title and a line-visibility flag from the
 * TravelDataView styleable. Callers then fill a left and right text pair through setData, whose
 * overloads take a String, Int or Double left value.
 */
package com.quatalio.agentport.index.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatalio.agentport.R
import kotlinx.android.synthetic.main.view_travel_data.view.*

class TravelDataView @JvmOverloads constructor(context: android.content.Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    init {

        LayoutInflater.from(context).inflate(R.layout.view_travel_data, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TravelDataView)

        // index 1: title text, index 0: whether the line is shown
        val tittle = typedArray.getString(1)
        // Defaults to true, so the line stays visible when the attribute is omitted. False uses
        // GONE, which also removes the line's space.
        val showLine = typedArray.getBoolean(0, true)

        tvTittleText.text = tittle
        viewTravelLine.visibility = if (showLine) View.VISIBLE else View.GONE

        // Recycled only after both values are read, because a recycled TypedArray must not be read
        // again.
        typedArray.recycle()

    }

    /**
     * 设置左右两边内容
     */
    fun setData(leftText: String, rightText: String) {
        tvLeftText.text = leftText
        tvRightText.text = rightText
    }

    fun setData(leftText: Int, rightText: String) {
        // The Int overload renders 5 as "5", and the Double overload renders 2.0 as "2.0".
        tvLeftText.text = leftText.toString()
        tvRightText.text = rightText
    }

    fun setData(leftText: Double, rightText: String) {
        tvLeftText.text = leftText.toString()
        tvRightText.text = rightText
    }
}
