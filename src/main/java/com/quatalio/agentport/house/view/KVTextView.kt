/*
 * Builds one spanned string from the key and the value and colors each part with its own span.
 */
package com.quatalio.agentport.house.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 键值文本：一行里先显示灰色的键（如“建筑年代：”），再接深色的值；楼盘详情的一格。
 */
class KVTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setData(key: String, value: String) {
        val builder = SpannableStringBuilder(key)
        // For example, key "建筑年代：" (5 chars) with value "2005" gives gray over 0–5 and dark over
        // 5–9.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(value)
        // When value is empty this span has zero length, so nothing shows dark.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), key.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
    }
}
