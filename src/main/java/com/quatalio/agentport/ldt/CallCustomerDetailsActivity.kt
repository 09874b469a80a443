/*
 * Shows the details of one inbound-call customer, loaded by the relation id passed in the intent.
 * initVariables reads that id, registers a receiver for the add-customer broadcast, loads the data
 * and wires the buttons. httpInquiryInFo replaces callCustomerInfo and rebinds every view. The
 * call and edit buttons read callCustomerInfo when clicked, so they use whatever the last load
 * stored, or an empty default bean before the first load finishes. A reload happens after the
 * invalid-mark screen returns RESULT_OK, or after the broadcast's customer entry is saved.
 * onDestroy unregisters the receiver and stops media playback.
 */
package com.quatalio.agentport.ldt

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PhoneUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.customer.activity.newEditCustomerSourceActivity
import com.quatalio.agentport.ldt.bean.CallCustomerDetails
import com.quatalio.agentport.network.ldt.HttpLdt
import com.quatalio.agentport.network.ldt.requestBean.AddCustomerSuccessRequest
import com.quatalio.agentport.network.presenter.CallUpPresenter
import com.quatalio.agentport.network.scomm.requestbean.CallUpRequestBean
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.baselibrary.audio.MediaPlayerManager
import kotlinx.android.synthetic.main.activity_call_customer_details.*
import com.quatalio.agentport.onlinestore.activity.startMarketCustomerDetailsActivity

@Deprecated(message = "v3.6.5版本废弃")
class CallCustomerDetailsActivity : BaseAndActivity(){

    var relationId = 0
    var callCustomerInfo = CallCustomerDetails()
    /**
     * Request code used to start the invalid-mark screen; onActivityResult matches results against
     * it to decide whether to reload.
     */
    val invalidRequestCode = 102

    private val broadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if(intent?.action== AddCustomerSuccessAction){
                // A missing CustomerCode extra yields 0, and that 0 is sent on as the userCode.
                addInquirySuccess(intent?.getIntExtra(CustomerCode, 0)?: 0)
            }
        }
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("来电客户详情")
        relationId = intent.getIntExtra(RelationID, 0)
        val filter = IntentFilter(AddCustomerSuccessAction)
        // Not exported, so only this app's own broadcasts reach the receiver; it must stay paired
        // with unregisterReceiver in onDestroy.
        ContextCompat.registerReceiver(this, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        httpInquiryInFo()
        topView.btnInvalidAction {
            PermissionConsts.isFlagNextToast("ky-market-del") {
                startInvalidMarkActivity(relationId, invalidRequestCode)
            }
        }
        PermissionConsts.isFlagNext("ky-market-calltel") {
            btnCallPhone.visibility = View.VISIBLE
        }
        btnCallPhone.setOnClickListener {
            val request = CallUpRequestBean(
                    AndCommonUtils.getEmpInfoBean().mobile, callCustomerInfo.mobileEncrypt
                    , ConfigConsts.CallModule.CallTel.callModule,
                    ObjCode = callCustomerInfo.inquiryCode.toString(),
                    CustomerName = callCustomerInfo.inquiryName)
            // The server returns the number to dial and a call state; a null or blank number ends
            // the handler without any action.
            CallUpPresenter().httpCallUp(this, request.toHttpParams()) { realPhone, callState ->
                if(realPhone.isNullOrBlank()) return@httpCallUp
                // States 1 and 3 dial realPhone from this device once CALL_PHONE is granted; any
                // other state means the server is calling back, so only a tip is shown.
                when(callState) {
                    1, 3 -> ApplyForPermission(BaseAndActivity.OnNextBase {
                        if (it) {
                            PhoneUtils.call(realPhone)
                        }
                    }, Manifest.permission.CALL_PHONE)
                    else ->showTipDialog("电话回拨中，请注意接听...")
                }
            }
        }
        btnEditCustomer.setOnClickListener {
            // 编辑
            val bundle = Bundle().apply {
                putString("mobile", callCustomerInfo.mobile)
                putString("mobileEncrypt", callCustomerInfo.mobileEncrypt)
                putString("source", callCustomerInfo.platName)
                putString("intentionName", callCustomerInfo.intentionName)
                putString("InquiryName", callCustomerInfo.inquiryName)
                putBoolean("isLDT", true)
            }
            // Passes the loaded customer's fields, and the isLDT marker, to the edit screen.
            newEditCustomerSourceActivity(bundle)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_call_customer_details
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK)
            return
        when(requestCode) {
            invalidRequestCode -> httpInquiryInFo()
        }
    }

    fun addInquirySuccess(customerCode : Int) {
        // Links the customer code from the broadcast to this screen's relation and inquiry, then
        // reloads so the entry state and button visibility update.
        val request = AddCustomerSuccessRequest(relationId = relationId,
                inquiryCode = callCustomerInfo.inquiryCode, userCode = customerCode)
        HttpSInquiry.httpSetInquiryEntry(request) {
            // 刷新页面
            httpInquiryInFo()
        }
    }

    private fun httpInquiryInFo() {
        HttpLdt.httpInquiryInFo(relationId.toString()) {
            callCustomerInfo = it
            PermissionConsts.isFlagNext("ky-market-input") {
                // Runs only when the flag check passes; otherwise the button keeps its current
                // visibility. When it runs, an already-entered record (isEntry == 1) hides the
                // edit button.
                btnEditCustomer.visibility = if(callCustomerInfo.isEntry != 1) View.VISIBLE else View.GONE
            }
            topView.setData(it)
            demandInfo.setDemandInfoData(it)
            sellHouseLike.setSellHouseData(it.userIntentionInfoByAPP)
            // A null record list is shown as an empty list.
            callRecordView.setData(it.recordList ?: arrayListOf())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerManager.stop()
        unregisterReceiver(broadcastReceiver)
    }
}

const val AddCustomerSuccessAction = "新增客户成功"
const val RelationID = "relationID"
const val CustomerCode = "CustomerCode"

/**
 * Opens the market customer details screen rather than this activity.
 */
fun startCallCustomerDetailsActivity(id :Int) {
    startMarketCustomerDetailsActivity(id)
}
