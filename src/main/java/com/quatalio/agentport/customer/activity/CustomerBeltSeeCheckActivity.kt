/*
 * Shows one viewing record's details, lets the user pick one of three check results and type a
 * remark, then submits them through HttpSInquiry.httpEditBeltWatch.
 * newCustomerBeltSeeCheckInstance starts the screen for a result and passes in a
 * BeltWatchInfoResultBean and a call time. initVariables runs initData and then initListener, then
 * settles callTime. The chosen option lives in the tag of layoutRealParent. RightAction reads that
 * tag, checks the remark and sends both with the record's beltWatchCode and callTime.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.requestbean.EditBeltWatchRequestBean
import com.quatalio.agentport.network.sinquiry.resultbean.BeltWatchInfoResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog
import java.util.Date
import android.content.Intent
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.base.BaseActivity

class CustomerBeltSeeCheckActivity : BaseAndActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_customer_belt_see_check
    }
    /**
     * Set only in initData; reading it earlier throws because it is lateinit.
     */
    private lateinit var beltWatchInfoResultBean:BeltWatchInfoResultBean
    /**
     * Sent with the edit request as its last field.
     */
    private var callTime=""
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("带看核实")
        setLeftImageGone(false)
        setLeftTextGone(true)
        setRightTextGone(true)
        setRightText("确定")
        initData()
        initListener()
        // If the extra is missing or comes out empty, the current time is used instead, formatted
        // as yyyy-MM-dd HH:mm:ss.
        callTime = intent.getStringExtra("callTime").toStr()
        if (StringUtils.isEmpty(callTime)){
            callTime = AndTimeUtils.getFormatTime(Date(),"yyyy-MM-dd HH:mm:ss")
        }
    }

    fun initData() {
        // The cast to a nullable type followed by !! throws if the extra is absent, so the screen
        // can only start with the bean stored under the BeltSeeCheckJumpBean key.
        beltWatchInfoResultBean = (intent.getSerializableExtra(BeltSeeCheckJumpBean) as BeltWatchInfoResultBean?)!!
        findViewById<TextView>(R.id.textName).text = beltWatchInfoResultBean.data.inquiryName
        findViewById<TextView>(R.id.textNo).text = beltWatchInfoResultBean.data.inquiryNo
        findViewById<TextView>(R.id.textPerson).text = beltWatchInfoResultBean.data.beltWatchDepartName + "-" + beltWatchInfoResultBean.data.beltWatchPerson
        // The tag holds the selected option number and starts at 1. If the user confirms without
        // tapping a row, status "1" is submitted.
        findViewById<ConstraintLayout>(R.id.layoutRealParent).tag = 1
    }

    fun initListener() {
        // Each row first clears all three icons, then marks its own and stores its number in the
        // tag, so only one option shows as selected.
        addClickListener(findViewById<ConstraintLayout>(R.id.layoutOne)) {
            resetStatus()
            findViewById<ImageView>(R.id.imageOne).setImageResource(R.mipmap.select)
            findViewById<ConstraintLayout>(R.id.layoutRealParent).tag = 1
        }
        addClickListener(findViewById<ConstraintLayout>(R.id.layoutTwo)) {
            resetStatus()
            findViewById<ImageView>(R.id.imageTwo).setImageResource(R.mipmap.select)
            findViewById<ConstraintLayout>(R.id.layoutRealParent).tag = 2
        }
        addClickListener(findViewById<ConstraintLayout>(R.id.layoutThree)) {
            resetStatus()
            findViewById<ImageView>(R.id.imageThree).setImageResource(R.mipmap.select)
            findViewById<ConstraintLayout>(R.id.layoutRealParent).tag = 3
        }
        // After every edit, the counter text is set to the remark's current length.
        findViewById<EditText>(R.id.editText).addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                findViewById<TextView>(R.id.textNowSize).text =
                    findViewById<EditText>(R.id.editText).text.toString().length.toString()
            }
        })

    }
    fun resetStatus(){
        findViewById<ImageView>(R.id.imageOne).setImageResource(R.mipmap.unselect)
        findViewById<ImageView>(R.id.imageTwo).setImageResource(R.mipmap.unselect)
        findViewById<ImageView>(R.id.imageThree).setImageResource(R.mipmap.unselect)
    }


    /**
     * 确认按钮
     */
    override fun RightAction() {
        super.RightAction()
        val checkRemark=findViewById<EditText>(R.id.editText).text.toString()
        // An empty remark stops submission with a toast, before any request is made.
        if(StringUtils.isEmpty(checkRemark)){
            ToastUtils.showShort("请填写核实备注")
            return
        }
        // The tag is an untyped object holding a boxed Int, and each number maps to its string
        // form. For example, tapping layoutThree stores 3, which gives "3". Any other value gives
        // an empty status.
        val checkStatus=when(findViewById<ConstraintLayout>(R.id.layoutRealParent).tag){
            1->"1"
            2->"2"
            3->"3"
            else->""
        }
        httpEditBeltWatch(checkStatus,checkRemark)

    }

    fun httpEditBeltWatch(checkStatus:String,checkRemark:String) {
        // The dialog is handed to the callback for the duration of the request.
        val iProgressDialog: IProgressDialog = BaseIProgressDialog(this)
        // The request carries beltWatchCode, checkStatus, checkRemark and callTime, in that
        // constructor order.
        HttpSInquiry.httpEditBeltWatch(object : BaseProgressCallBack<String>(iProgressDialog) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                // On the success path, the response is parsed as BaseBean and its msg is shown in
                // a tip dialog.
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)

                AndTipDialogUtils.showTipDialogHandler(
                    mContext as Activity,
                    baseBean.msg, 2, 2000, -1
                )
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)

                // The other branch parses the same way but calls a different showTipDialogHandler
                // overload with other arguments.
                val baseBean1 = GsonUtils.toBean(result, BaseBean::class.java)
                AndTipDialogUtils.showTipDialogHandler(
                    mContext as Context,
                    baseBean1.msg, 3, false, 2000
                )
            }
        }, EditBeltWatchRequestBean(beltWatchInfoResultBean.data.beltWatchCode.toString(),checkStatus,checkRemark,callTime).toHttpParams())
    }




}

fun newCustomerBeltSeeCheckInstance(
    activity: BaseActivity,
    beltWatchInfoResultBean: BeltWatchInfoResultBean,
    callTime: String,
    requestCode: Int

) {
    // The intent is only launched if PermissionConsts.isFlagNextToast runs this block for the
    // "ky-look-beltcheck" flag. The result comes back to the caller under requestCode.
    PermissionConsts.isFlagNextToast("ky-look-beltcheck") {
        activity.startActivityForResult(
            Intent(activity, CustomerBeltSeeCheckActivity::class.java).apply {
                val bundle = Bundle()
                // This is the same key that initData reads, and "callTime" matches the extra read
                // in initVariables.
                bundle.putSerializable(BeltSeeCheckJumpBean,beltWatchInfoResultBean)
                putExtras(bundle)
                putExtra("callTime",callTime)
            },requestCode)
    }
}

const val BeltSeeCheckJumpBean = "BeltSeeCheckJumpBean"
