@file:JvmName("CallLogFragmentKt")

package com.quatalio.agentport.ldt

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.quatalio.agentport.R

/**
 * Tab titles, indexed 0–3 by the filter fragments.
 */
val callLogTitleList=arrayOf("来源","意向","呼叫类型","接通状态")

// 设置带有文字颜色的文本
fun TextView.setSpannableText(key: String, value: String,valueColorId:Int=R.color.mainback) {
    // The separator is a full-width colon. For key "来源", value "PC", text is "来源：PC", key span
    // 0–3, value span 3–5.
    val text = "$key：$value"
    val spannable = SpannableStringBuilder(text).apply {
        setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.textColor)), 0, key.length + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        setSpan(
            ForegroundColorSpan(ColorUtils.getColor(valueColorId)), key.length + 1, key.length + value.length + 1,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }
    this.text = spannable
}
