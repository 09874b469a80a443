/*
 * Wraps a remark text field on a white background with a live character counter shown as
 * count/200. setText and getEtText write and read the field's content.
 */
package com.quatalio.agentport.house.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatalio.agentport.R
import com.quatalio.agentport.utils.afterTextChanged

class EditLengthView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {


    init {
        LayoutInflater.from(context).inflate(R.layout.view_edit_length, this, true)

        setBackgroundResource(R.color.white)

        // 200 is only shown in the counter; nothing here limits input to it.
        val maxNum = 200
        findViewById<EditText>(R.id.etRemark).afterTextChanged {
            findViewById<TextView>(R.id.tvTextNum).text = "${it?.length}/$maxNum"
        }
    }


    fun setText(text: String) {
        findViewById<EditText>(R.id.etRemark).setText(text)
    }

    fun getEtText() = findViewById<EditText>(R.id.etRemark).text.toString()
}
