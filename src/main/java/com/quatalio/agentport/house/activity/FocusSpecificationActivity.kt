/*
 * Shows one focus specification for a property. The property focus code passed in the intent is
 * sent to HttpSProperty.getPropertyFocusInstructions. In the callback, the reply's
 * focusTemplateJson is parsed into CustomFocusBook items for the list, and its time, creator,
 * create date and reason fill four value fields. startFocusSpecificationActivity is the entry
 * point and starts the screen from the activity currently on top.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.CustomFocusBookAdapter
import com.quatalio.agentport.house.bean.CustomFocusBook
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.baselibrary.utils.GsonUtils
import kotlinx.android.synthetic.main.activity_focus_specification.*
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

class FocusSpecificationActivity : BaseAndActivity() {
    val mAdapter = CustomFocusBookAdapter()
    override fun getLayoutId(): Int {
        return R.layout.activity_focus_specification
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        // If the extra is missing, the code is 0, and that 0 is still sent in the request.
        val propertyFocusCode = intent.getIntExtra(PropertyFocusCode, 0)
        setTittile("聚焦说明书")
        fvFocusBook.layoutManager = LinearLayoutManager(this)
        fvFocusBook.adapter = mAdapter
        requestFocusInstructions(propertyFocusCode)
    }

    private fun requestFocusInstructions(propertyFocusCode: Int) {
        HttpSProperty.getPropertyFocusInstructions(propertyFocusCode) {
            // Replaces the adapter's whole data with the parsed array each time the request
            // returns.
            mAdapter.setNewData(
                GsonUtils.parseJsonArrayWithGson(
                    it.focusTemplateJson,
                    Array<CustomFocusBook>::class.java
                )
            )
            fvFocusDate.setValueText(it.focusTime)
            fvFocusMan.setValueText(it.creatorName)
            fvFocusSetDate.setValueText(it.createDate)
            fvFocusRemark.setValueText(it.focusReason)
        }
    }
}

const val PropertyFocusCode = "PropertyFocusCode"

/**
 * Puts the code under the PropertyFocusCode key that initVariables reads. The code defaults to 0
 * when the caller passes none.
 */
fun startFocusSpecificationActivity(propertyFocusCode: Int = 0) {
    val intent = Intent(ActivityUtils.getTopActivity(), FocusSpecificationActivity::class.java)
    intent.putExtra(PropertyFocusCode, propertyFocusCode)
    ActivityUtils.startActivity(intent)
}
