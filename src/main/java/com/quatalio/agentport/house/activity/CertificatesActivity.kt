/*
 * Shows the certificate documents attached to one property. jumpCertificatesActivity packs the
 * property code, system tag, property number and building name into the intent under the keys
 * declared below. The activity puts the number and name in its header views and asks
 * GetPropertyListPresenter for the attachment list by code and tag. A non-empty result fills
 * CertificatesAdapter, and anything else shows the no-data view.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.CertificatesAdapter
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.resultbean.CertificatesResultBean
import com.quatalio.agentport.utils.EmptyViewUtils
import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * 证件信息界面
 */
class CertificatesActivity : BaseAndActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_certificates
    }

    private lateinit var certificatesResultBean: CertificatesResultBean
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("证件信息")
        // A missing code falls back to 0 and is still sent in the request.
        val propertyCode = intent.getIntExtra(PROPERTY_CODE, 0)
        // Falls back to "0" when the tag extra is absent.
        val systemTag = intent.getStringExtra(SYSTEM_TAG)?:"0"
        findViewById<TextView>(R.id.propertyCodeTv).text = intent.getStringExtra(PROPERTY_NO)
        findViewById<TextView>(R.id.buildingNameTV).text = intent.getStringExtra(BUILDING_NAME)
        // The list never scrolls vertically on its own.
        findViewById<RecyclerView>(R.id.certificatesRV).layoutManager = object : LinearLayoutManager(this@CertificatesActivity){
            override fun canScrollVertically(): Boolean {
                return false
            }

        }
        val certificatesAdapter = CertificatesAdapter()
        findViewById<RecyclerView>(R.id.certificatesRV).adapter = certificatesAdapter

        GetPropertyListPresenter().httpGetPropertyAccessoryList(propertyCode, systemTag){

            // A null response, null data and an empty list all fall through to the empty view.
            if (it?.data != null && !it.data.isEmpty()){
                // The response is kept in the field only when it carries data, so the field stays
                // uninitialised after an empty result.
                certificatesResultBean = it
                certificatesAdapter.setNewData(certificatesResultBean.data)
            } else{
                certificatesAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this))
            }

        }
    }
}

/**
 * Intent keys shared by jumpCertificatesActivity and initVariables.
 */
const val PROPERTY_CODE = "PROPERTY_CODE"
const val SYSTEM_TAG = "SYSTEM_TAG"
const val PROPERTY_NO = "PROPERTY_NO"
const val BUILDING_NAME = "BUILDING_NAME"

/**
 * 跳转证件信息界面
 * activity 当前界面
 * propertyCode 房源唯一标识
 * systemTag 房源类型
 * propertyNo 房源编号
 * buildingName 楼盘名称
 * **/
fun jumpCertificatesActivity(activity: Activity, propertyCode: Int, systemTag: String, propertyNo: String, buildingName: String) {
    val intent = Intent(activity, CertificatesActivity::class.java)
    intent.putExtra(PROPERTY_CODE, propertyCode)
    intent.putExtra(SYSTEM_TAG, systemTag)
    intent.putExtra(PROPERTY_NO, propertyNo)
    intent.putExtra(BUILDING_NAME, buildingName)
    // The navigation is delegated to BaseAndUtils.JumpActivity rather than calling startActivity
    // directly.
    BaseAndUtils.JumpActivity(activity,intent)
}
