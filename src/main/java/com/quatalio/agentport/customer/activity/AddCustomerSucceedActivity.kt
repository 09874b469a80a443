/*
 * Success screen shown after a customer record is entered. jumpAddCustomerSucceedActivity packs
 * the customer code, trade, city, system tag and inquiry details into extras, starts this activity
 * and finishes the caller. initVariables reads those extras back, shows the inquiry number,
 * toggles the reuse notice from IsMerge, broadcasts the code, and wires buttons to the follow-up,
 * viewing and edit screens. Both viewing actions run only when the system tag from the extras
 * equals the logged-in employee's oSystemTag.
 */
package com.quatalio.agentport.customer.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class AddCustomerSucceedActivity : BaseAndActivity() {
    override fun getLayoutId(): Int = R.layout.add_customer_succeed
    var code: Int = 0
    var trade: Int = 0
    var systemTag: Int = 0
    var inquiryNo: String = ""
    var inquiryName: String = ""
    var encryptTel: String = ""
    var isMerge: Boolean = false


    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("录入客源")
        setLeftCloseImageGone(false)
        setRightTextGone(true)
        setRightText("完成")
        code = intent.getIntExtra("code", 0)
        trade = intent.getIntExtra("trade", 0)
        systemTag = intent.getIntExtra("DeptEmployeeListSystemTag", 0)
        // getStringExtra can return null, and toString then yields the text "null", so a missing
        // extra is shown as that word.
        inquiryNo = intent.getStringExtra("InquiryNo").toString()
        inquiryName = intent.getStringExtra("InquiryName").toString()
        encryptTel = intent.getStringExtra("EncryptTel").toString()

        isMerge = intent.getBooleanExtra("IsMerge",false)

        findViewById<TextView>(R.id.inquiry_no).setText("客源编号: $inquiryNo")
        if (isMerge){
            findViewById<TextView>(R.id.tvReuseCustomer)?.visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tvReuseCustomer)?.visibility = View.GONE
        }

        // Receivers must register this exact action string and read CustomerCode as an Int.
        val broadcastIntent = Intent("新增客户成功")
        broadcastIntent.putExtra("CustomerCode", code)
        sendBroadcast(broadcastIntent)

        findViewById<ImageView>(R.id.ivEditFollow).setOnClickListener {
            // Gated by PermissionConsts.isFlagNextToast with the follow-write key, and the follow
            // screen gets the code as a String.
            PermissionConsts.isFlagNextToast("ky-inq-writefollow") {
                newCustomerAddFollowInstance(this, 0, "$code", 0, trade = trade)
            }
        }
        findViewById<ImageView>(R.id.ivAddLook).setOnClickListener {
            PermissionConsts.isFlagNextToast("ky-inq-addaboutbelt") {
                // Customers from another system get a toast instead, and a missing tag extra reads
                // as 0.
                if (systemTag == AndCommonUtils.getEmpInfoBean().oSystemTag) {
                    // The city ID defaults to -1 when absent, and the system tag extra is read
                    // again here instead of reusing systemTag.
                    newCustomerAddBeltSeeInstance(this, "$code",
                        trade, 0, intent.getIntExtra("DeptEmployeeListCityID", -1), intent.getIntExtra("DeptEmployeeListSystemTag", 0), inquiryNo, inquiryName, encryptTel)
                } else {
                    ToastUtils.showShort("非本体系客源不允许录带看")
                }
            }
        }
        findViewById<ImageView>(R.id.ivSee).setOnClickListener {
            // Unlike the belt-see button, this path has no permission-flag check, only the system
            // tag comparison.
            if (systemTag == AndCommonUtils.getEmpInfoBean().oSystemTag) {
                //客源
                newCustomerRecordSeeInstance(this, "$code", trade, systemTag, 0,inquiryNo, inquiryName, encryptTel)
            } else {
                ToastUtils.showShort("非本体系客源不允许录约看")
            }
        }
        findViewById<QMUIRoundButton>(R.id.btnEditCustomerInfo).setOnClickListener {
            newEditCustomerSourceActivity(this, "$code")
        }
    }

    /**
     * The right-side "完成" text closes this screen.
     */
    override fun RightAction() {
        finish()
    }
}

/**
 * The string parameters default to empty, so callers that omit them pass empty values rather than
 * null.
 */
fun jumpAddCustomerSucceedActivity(
    activity: BaseAndActivity,
    customerId: Int,
    trade: Int,
    cityID: Int,
    systemTag: Int,
    inquiryNo:String="",
    inquiryName: String="",
    encryptTel: String="",
    isMerge: Boolean=false
) {
    val createIntent = Intent(activity, AddCustomerSucceedActivity::class.java)
    createIntent.putExtra("code", customerId)
    createIntent.putExtra("trade", trade)
    createIntent.putExtra("DeptEmployeeListCityID", cityID)
    createIntent.putExtra("DeptEmployeeListSystemTag", systemTag)
    createIntent.putExtra("InquiryNo", inquiryNo)
    createIntent.putExtra("InquiryName", inquiryName)
    createIntent.putExtra("EncryptTel", encryptTel)
    createIntent.putExtra("IsMerge",isMerge)
    activity.JumpActivity(createIntent)
    // Finishing the caller means Back from the success screen does not return to the calling
    // activity.
    activity.finish()
}
