/*
 * Shows the header of a customer's details: name, state, avatar, masked phone number and labelled
 * dates and sources. setData fills the views, and the eye icon toggles the phone number between
 * masked and full text. Revealing it runs inside PermissionConsts.isFlagNextToast under the
 * "ky-market-tel" key. The invalid button only acts once btnInvalidAction has set its handler.
 * hideMobile, defined here, masks numbers of 11 or more characters.
 */
package com.quatalio.agentport.ldt.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.ldt.setSpannableText
import com.quatalio.agentport.ldt.bean.CallCustomerDetails
import com.quatalio.agentport.utils.constants.PermissionConsts
import kotlinx.android.synthetic.main.view_top_customer_details.view.*

class CustomerDetailsTopView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    // Full number kept so it can be shown again after masking.
    var mobile: String = "" //手机号码

    init {
        LayoutInflater.from(context).inflate(R.layout.view_top_customer_details, this, true)
        //是否显示手机号
        ivPhoneNum.setOnClickListener {
            // An asterisk in the shown text means it is masked, so this branch reveals the full
            // number.
            if (tvPhoneNum.text.toString().contains("*")) {
                PermissionConsts.isFlagNextToast("ky-market-tel") {
                    tvPhoneNum.text = mobile
                    ivPhoneNum.setImageResource(R.mipmap.house_address_hidden)
                }
            } else {
                tvPhoneNum.text = mobile.emptyStr().hideMobile()
                ivPhoneNum.setImageResource(R.mipmap.house_address_show)

            }


        }
    }


    /**
     * 失效操作
     */
    fun btnInvalidAction(onclick:()->Unit){
        btnInvalid.setOnClickListener{
            onclick()
        }
    }

    /**
     * 设置数据
     */
    fun setData(data: CallCustomerDetails) {
        mobile = data.mobile.emptyStr()
        tvCustomerName.text = data.inquiryName.emptyStr()//客户姓名
        tvState.text = data.entryName.emptyStr()//状态

        GlideUtils.showNormalImage(
           data.markUserDetails?.userInfo?.avatarUrl,
          ivHeadPic,
          R.mipmap.agent_image
        )

        // Only the "未录客" state gets the highlight colour; other states keep the layout's colour.
        if (tvState.text == "未录客") tvState?.setTextColor(resources.getColor(R.color.FF793E))

        tvPhoneNum.text = data.mobile.emptyStr().hideMobile()
        tvGetCustomerDate.setSpannableText("获客时间", data.createDateStr.emptyStr())
        tvPurpose.setSpannableText("客户意向", data.intentionName.emptyStr())
        tvSource.setSpannableText("客户来源", "" + data.platName)
        tvBelongMan.text = data.empName.emptyStr()


        // State 1 shows the label and remark and hides the invalid button; any other state shows
        // the button instead.
        if (data.state == 1) {//是否显示
            typeLabel.visibility = View.VISIBLE
            llInvalidRemark.visibility = View.VISIBLE
            tvInvalidRemark.text = data.stateRemark.emptyStr()
            btnInvalid.visibility = View.GONE
        } else {
            typeLabel.visibility = View.GONE
            llInvalidRemark.visibility = View.GONE
            btnInvalid.visibility = View.VISIBLE
        }





    }
}

/**
 * 手机号加密
 */
fun String.hideMobile(): String {
    var mobile = this
    // Strings shorter than 11 characters are returned unchanged.
    if (this.length >= 11) {
        val midString = this.substring(3, this.length)
        // Example: an 11-character number keeps its first 3 characters, and its last 8 become 9
        // asterisks, giving 12 characters.
        mobile = this.replace(midString, "*********")
    }
    return mobile
}
