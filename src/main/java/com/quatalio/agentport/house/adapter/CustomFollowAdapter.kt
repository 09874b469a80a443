/*
 * Binds each follow-up item to a row whose EditText writes back into that item through a watcher
 * kept in the view's tag.
 */
package com.quatalio.agentport.house.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseCVBean
import com.quatalio.agentport.base.bean.BaseTextWatcher

/**
 * 维护跟进项：每行一个跟进项，c 为名称，v 为填写的内容，d 为说明，n 为 "1" 时必填且可编辑（维护人本人），
 * 其它值只读。输入直接写回 item.v，提交时整表转成 JSON。
 */
class CustomFollowAdapter : BaseQuickAdapter<BaseCVBean, BaseViewHolder>(R.layout.item_custom_follow) {

    override fun convert(helper: BaseViewHolder, item: BaseCVBean) {
        helper.setText(R.id.tvFollowName, item.c)
        // setGone takes a visibility flag, so the required mark shows only when n is "1".
        helper.setGone(R.id.tvFollowNeed, item.n == "1")
        val etValue = helper.getView<EditText>(R.id.etFollowValue)
        // 复用的行先摘掉上一项的监听，免得写到别的项里
        (etValue.tag as? TextWatcher)?.let { etValue.removeTextChangedListener(it) }
        // setText runs after the old watcher is removed and before the new one is added, so
        // filling a reused row changes no item.
        etValue.setText(item.v)
        // A null or blank d gives a hint built from the name; for example, c "面积" gives "请输入面积".
        etValue.hint = if (item.d.isNullOrBlank()) "请输入${item.c}" else item.d
        etValue.isEnabled = item.n == "1"
        val watcher = object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                item.v = s.toString()
            }
        }
        etValue.addTextChangedListener(watcher)
        etValue.tag = watcher
    }
}
