/*
 * Compound row that inflates a label/value layout and fills the label from the XML tittle
 * attribute. The right-hand value is written through setText or the text setter and is read back
 * through text.
 */
package io.dcloud.uniplugin.field.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils

import uni.dcloud.io.uniplugin_module.R

class FieldItemView(context: Context, attrs: AttributeSet) :
        ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_field_item, this, true)

        // Values are converted from dp, giving 12dp on each side and 10dp on top with no bottom
        // padding at any screen density.
        setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(10f), SizeUtils.dp2px(12f), 0)

        val array = context.obtainStyledAttributes(attrs, R.styleable.FieldItemView)
        val tittle = array.getString(R.styleable.FieldItemView_tittle)

        findViewById<TextView>(R.id.tvAddressKey)?.text = tittle

        // The TypedArray must be recycled after use, so the title string is read and applied
        // before this call.
        array.recycle()
    }

    fun setText(text:String){
        findViewById<TextView>(R.id.tvValue)?.text = text
    }

    /** 右侧显示的值（与 setText 相同） */
    var text: String
        get() = findViewById<TextView>(R.id.tvValue)?.text.toString()
        /**
         * JvmName keeps this setter's JVM name apart from the setText(String) function, which has
         * the same signature.
         */
        @JvmName("setValueText") set(value) = setText(value)
}
