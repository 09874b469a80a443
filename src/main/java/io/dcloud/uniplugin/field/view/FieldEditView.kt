/*
 * Compound view that inflates the remark editor and keeps a character counter in step with the
 * text box. setText and the text setter write to the EditText, and text and etText read it back.
 */
package io.dcloud.uniplugin.field.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import io.dcloud.uniplugin.afterTextChanged

import uni.dcloud.io.uniplugin_module.R

class FieldEditView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_field_edit, this, true)
        findViewById<EditText>(R.id.etRemark)?.afterTextChanged {
            // Shows the current length against 200, so 37 typed characters read "37/200".
            findViewById<TextView>(R.id.tvTextNum)?.text = "${it?.length}/200"
        }
    }

    fun setText(text: String) {
        findViewById<EditText>(R.id.etRemark)?.setText(text)
    }

    /** 输入框内容（与 setText 相同） */
    var text: String
        get() = etText
        /**
         * JvmName keeps this setter's JVM name apart from the setText(String) function, which has
         * the same signature.
         */
        @JvmName("setValueText") set(value) = setText(value)

    val etText: String
        get() = findViewById<EditText>(R.id.etRemark)?.text.toString()
}
