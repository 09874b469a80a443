/*
 * Reuses the add-key screen to edit an existing key. updateKeyInfo reads the KeyDetails and
 * building code from the intent, copies them into the inherited addKeyRequest, and fills the form
 * views and option lists from them. httpAddKeyRequest sends that same request to the edit endpoint
 * instead. startEditHouseKeyActivity writes the two extras under the keys that updateKeyInfo
 * reads.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.house.bean.KeyDetails
import com.quatalio.agentport.house.view.EditItemView
import com.quatalio.agentport.house.view.EditLengthView
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.view.UploadPicView
import com.blankj.utilcode.util.ActivityUtils
import android.content.Intent

/**
 * 编辑钥匙信息
 */
class EditHouseKeyActivity : AddHouseKeyActivity() {
    override fun updateKeyInfo() {
        // The cast is to a non-null type, so it throws if the "KeyDetails" extra is missing.
        val keyDetails: KeyDetails = intent.getSerializableExtra("KeyDetails") as KeyDetails
        val buildingCode = intent.getIntExtra("BuildingCode", 0)
        // The existing key's code goes into the request, so the update targets that key.
        addKeyRequest.KeyCode = keyDetails.keyCode

        addKeyRequest.PropertyCode = keyDetails.propertyCode
        addKeyRequest.BuildingName = keyDetails.buildingName
        addKeyRequest.BuildingCode = buildingCode

        findViewById<EditItemView>(R.id.evHouseNum).setValue(keyDetails.propertyNo)
        findViewById<EditItemView>(R.id.evHouseName).setValue(keyDetails.buildingName)

        defaultDeptEmpBean = DefaultDeptEmpBean(keyDetails.keyDepartCode, keyDetails.keyStoreName)
        keyDefaultDeptEmpBean = DefaultDeptEmpBean(keyDetails.departCode, keyDetails.departName, keyDetails.empCode, keyDetails.empName)
        // Only state entries with code 0 are kept; for codes [0, 1, 2] the list becomes [0].
        stateList.removeAll { it.code != 0 }
        // Each entry is re-checked, so only entries whose code equals the stored value end up
        // checked; if none match, nothing is checked.
        typeList.forEach { it.isCheck = it.code == keyDetails.keyType }
        sourceList.forEach { it.isCheck = it.code == keyDetails.keySource }
        findViewById<EditItemView>(R.id.evKeyMan).updateType(0)
        updateKeyTypeUI(keyDetails.keyType)

        findViewById<EditItemView>(R.id.evKeyNum).setValue(keyDetails.keyNo)
        findViewById<EditItemView>(R.id.evPassWord).setValue(keyDetails.keyCabinet)

        // Only the first image group's sub-list is shown; the check avoids indexing into an empty
        // list.
        if (keyDetails.imageList.isNotEmpty()) {
            val imageList = keyDetails.imageList[0].imageSubList
            findViewById<UploadPicView>(R.id.uvKeyPic).updatePicUIFormEdit(imageList)
        }
        addKeyRequest.Trade = keyDetails.trade
        findViewById<EditLengthView>(R.id.evRemark).setText(keyDetails.remark)
    }

    override fun httpAddKeyRequest() {

        // The callback sets RESULT_OK and closes the screen, so the launcher sees it through its
        // result.
        HttpSProperty.httpEditPropertyKey(addKeyRequest) {
            setResult(Activity.RESULT_OK)
            finish()
        }

    }

    override fun getTittle(): String {
        return "编辑钥匙信息"
    }

    override fun isEdit(): Boolean {
        return true
    }

}

/**
 *  跳转编辑钥匙
 */
fun startEditHouseKeyActivity(keyDetails: KeyDetails, buildingCode: Int) {
    // The top activity serves as both the intent context and the launcher, with request code 1000.
    val intent = Intent(ActivityUtils.getTopActivity(), EditHouseKeyActivity::class.java)
    intent.putExtra("KeyDetails", keyDetails)
    intent.putExtra("BuildingCode", buildingCode)
    ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, 1000)

}
