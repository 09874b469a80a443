/*
 * Builds a titled form row that either takes typed text or shows a value, switched by an inputType
 * mode. The mode starts from an XML attribute, defaulting to 0, and can be changed with
 * updateType. setHint, setValue and getValue all go to etInput when the mode is 1 and to
 * tvValueName otherwise, so the mode must be set before a value is written or read.
 */
package com.quatalio.agentport.house.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.utils.limitLength

class EditItemView(context: Context,attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Modes handled by updateType: 0 is a value without an arrow, 1 is text input, 2 is a value
     * with the right-arrow image, 3 is a value with the arrow, and 4 is a value without an arrow.
     */
    var inputType = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_edit_item,this,true)

        val padding = SizeUtils.dp2px(15f)
        setPadding(padding,0,padding,0)
        setBackgroundResource(R.drawable.qmui_s_list_item_bg_with_border_bottom)

        // Index 0 gives the mode, index 1 the required-tag flag and index 2 the title.
        val array = context.obtainStyledAttributes(attrs, R.styleable.EditItemView)
        inputType = array.getInteger(0, inputType)
        findViewById<TextView>(R.id.tvItemTittle).text = array.getString(2)
        val needTag = array.getBoolean(1, false)
        findViewById<TextView>(R.id.tvNeedTag).visibility = if(needTag){
            View.VISIBLE
        }else {
            View.GONE
        }
        array.recycle()
        updateType(inputType)
    }

    fun setHint(hint:String){
        if (inputType == 1){
            findViewById<EditText>(R.id.etInput).hint = hint
        }else{
            findViewById<TextView>(R.id.tvValueName).hint = hint
        }
    }

    fun setValue(value:String){
        if (inputType == 1){
            findViewById<EditText>(R.id.etInput).setText(value)
        }else{
            findViewById<TextView>(R.id.tvValueName).text = value
        }
    }

    /**
     * Reads from the view the current mode uses, so after updateType(1) a value set earlier in
     * mode 0 is not returned.
     */
    fun getValue():String = if (inputType == 1) {
        findViewById<EditText>(R.id.etInput).text.toStr()
    }else {
        findViewById<TextView>(R.id.tvValueName).text.toStr()
    }

    /**
     * Applies to etInput in every mode, even while it is hidden.
     */
    fun setEditLength(length: Int){
        findViewById<EditText>(R.id.etInput).limitLength(length)
    }

    fun updateType(inputType:Int){
        this.inputType = inputType
        // Any other value stores the mode but leaves every visibility and the enabled state as
        // they were.
        when (inputType){
            0 -> {
                findViewById<LinearLayout>(R.id.llSelect).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivArrows).visibility = View.GONE
                findViewById<EditText>(R.id.etInput).visibility = View.GONE
                // setEnabled acts on this row container: modes 0 and 1 disable it, and modes 2 to
                // 4 enable it.
                setEnabled(false)
            }
            1 -> {
                // ivArrows is left untouched in this mode.
                findViewById<EditText>(R.id.etInput).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llSelect).visibility = View.GONE
                setEnabled(false)
            }
            2 -> {
                findViewById<LinearLayout>(R.id.llSelect).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivArrows).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivArrows).setImageResource(R.mipmap.arrow_right)
                findViewById<EditText>(R.id.etInput).visibility = View.GONE
                setEnabled(true)
            }
            3 -> {
                findViewById<LinearLayout>(R.id.llSelect).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivArrows).visibility = View.VISIBLE
                // Unlike mode 2, the arrow keeps whatever image it already has.
                findViewById<EditText>(R.id.etInput).visibility = View.GONE
                setEnabled(true)
            }
            4 -> {
                findViewById<LinearLayout>(R.id.llSelect).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivArrows).visibility = View.GONE
                findViewById<EditText>(R.id.etInput).visibility = View.GONE
                setEnabled(true)
            }
        }
    }

    fun showNeedTag(needTag: Boolean){
        findViewById<TextView>(R.id.tvNeedTag).visibility = if (needTag){
            View.VISIBLE
        }else View.GONE
    }

    fun setTextTittle(title:String){
        findViewById<TextView>(R.id.tvItemTittle).text = title
    }

    fun setValueTextSize(textSizeDp: Float){
        // Converts dp to pixels and sets the size in px, so the value text does not follow the
        // system font scale; etInput keeps its own size.
        findViewById<TextView>(R.id.tvValueName).setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(textSizeDp).toFloat())
    }

}
