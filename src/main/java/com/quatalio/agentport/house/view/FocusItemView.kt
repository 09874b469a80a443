/*
 * Shows one titled row with an icon, an optional divider line and a value that sits either to the
 * right of the title or below it. The constructor reads the title, icon, divider flag and value
 * position from XML attributes and hides whichever value view is not in use. setValueText writes
 * the value into both value views. In right mode it then waits for the next layout pass and moves
 * the value below the title if it does not fit on one line beside it.
 */
package com.quatalio.agentport.house.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quatalio.agentport.R

/**
 * Integer codes that the focus_value_loc attribute must carry: 0 puts the value on the right, 1
 * puts it below the title.
 */
const val FocusValueRight=0
const val FocusValueBottom=1
/**
 * The only constructor needs an AttributeSet, so the view is built from XML layouts.
 */
class FocusItemView (context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Holds the position read in init; setValueText uses it to decide whether to run the overflow
     * check.
     */
    private var focusValueLoc=FocusValueRight
    init {
        LayoutInflater.from(context).inflate(R.layout.view_focus_item, this, true);
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FocusItemView)
        attributes?.run {
            val focusItemName = getString(R.styleable.FocusItemView_focus_item_title)
            findViewById<TextView>(R.id.tvFocusTittle).text=focusItemName
            // The resource id falls back to 0 when the attribute is absent.
            val focusItemIcon = getResourceId(R.styleable.FocusItemView_focus_item_icon,0)
            findViewById<ImageView>(R.id.ivFocusIcon).setImageResource(focusItemIcon)
            val focusItemLine = getBoolean(R.styleable.FocusItemView_focus_item_line,true)
            findViewById<View>(R.id.viewFocusLine).visibility=if (focusItemLine)VISIBLE else GONE
            // Any value other than 1 shows the right-hand view here, but setValueText runs its
            // overflow check only for exactly 0.
            focusValueLoc = getInteger(R.styleable.FocusItemView_focus_value_loc, FocusValueRight)
            if (focusValueLoc==FocusValueBottom){
                findViewById<TextView>(R.id.tvFocusValue).visibility= GONE
                findViewById<TextView>(R.id.tvFocusValueBottom).visibility= VISIBLE
            }else{
                findViewById<TextView>(R.id.tvFocusValue).visibility= VISIBLE
                findViewById<TextView>(R.id.tvFocusValueBottom).visibility= GONE
            }
            // 回收
            recycle()

        }

    }
    /**
     * Replaces the title set from the focus_item_title attribute.
     */
    fun setKeyText(key:String) {
        findViewById<TextView>(R.id.tvFocusTittle).text=key
    }
    /**
     * Both value views get the same text, so swapping their visibility later never shows stale
     * content.
     */
    fun setValueText(value:String) {
        findViewById<TextView>(R.id.tvFocusValue).text=value
        findViewById<TextView>(R.id.tvFocusValueBottom).text=value
        // In bottom mode the layout stays fixed and no measurement is made.
        if (this.focusValueLoc==FocusValueRight){
            tvOverFlowed(findViewById<TextView>(R.id.tvFocusValue),findViewById<TextView>(R.id.tvFocusValueBottom))
        }
    }
    /**
     * Defers the fit check until after layout, because the view's width and line count are only
     * known then.
     */
    private fun tvOverFlowed(textView: TextView,bottomTextView:TextView) {
        val viewTreeObserver = textView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener removes itself first, so each setValueText call triggers exactly
                // one check.
                textView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                // 获取宽度
                val width = textView.width
                // 获取content，并计算长度
                val content = textView.text.toString()
                // measureText gives the width of the whole string on a single line with the view's
                // current paint.
                val textLength = textView.paint.measureText(content)
                // 文字宽度不够或超过1行时，在下方显示文字，隐藏右侧的textView
                if (textLength >= width || textView.lineCount > 1) {
                    bottomTextView.visibility= VISIBLE
                    textView.visibility= GONE

                } else { // 没超过，下方隐藏，右侧显示文字
                    bottomTextView.visibility= GONE
                    textView.visibility= VISIBLE

                }
            }

        })
    }
}
