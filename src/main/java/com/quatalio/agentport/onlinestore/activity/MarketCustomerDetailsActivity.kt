/*
 * Shows one marketing customer's details in two tabs, marketing data and house-search track, with
 * actions to mark the customer invalid, merge them into an existing customer, call them and edit
 * the customer source. initVariables wires the pager and click handlers and starts
 * httpInquiryInFo. Its callback stores the response in callCustomerInfo, pushes it into the header
 * and both fragments, and sets the visibility of the edit and call buttons. Both call paths end in
 * callPhoneSuccess. A receiver registered in initVariables and unregistered in onDestroy closes
 * the screen when a customer is added.
 */
package com.quatalio.agentport.onlinestore.activity

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PhoneUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.customer.activity.newEditCustomerSourceActivity
import com.quatalio.agentport.customer.activity.startMergeCustomerActivity
import com.quatalio.agentport.ldt.startInvalidMarkActivity
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.ldt.bean.CallCustomerDetails
import com.quatalio.agentport.ldt.bean.Platform
import com.quatalio.agentport.ldt.bean.RelationFrom
import com.quatalio.agentport.network.ldt.HttpLdt
import com.quatalio.agentport.network.presenter.CallUpPresenter
import com.quatalio.agentport.network.scomm.requestbean.CallUpRequestBean
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.onlinestore.fragment.FindHouseTrackFragment
import com.quatalio.agentport.onlinestore.fragment.MarketingDataFragment
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts.isFlagNext
import com.quatalio.agentport.utils.constants.PermissionConsts.isFlagNextToast
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.baselibrary.audio.MediaPlayerManager
import kotlinx.android.synthetic.main.activity_market_customer_details.*

//营销客户详情
class MarketCustomerDetailsActivity : BaseAndActivity() {
    // Read from the "relationID" extra and 0 if it is absent; it keys the detail request, the
    // invalid mark, the merge and the edit bundle.
    var relationId = 0 //关系ID
    private val marketingDataFragment = MarketingDataFragment() // 营销数据
    private val findHouseTrackFragment = FindHouseTrackFragment() // 找房轨迹
    var callCustomerInfo = CallCustomerDetails()// 接口返回数据

    // An OK result for this code reloads the details in onActivityResult.
    val invalidRequestCode = 102 // 标为无效请求码
    // An OK result for this code closes this screen.
    private val mergeRequestCode = 110 // 并入已存在客户
    override fun getLayoutId() = R.layout.activity_market_customer_details
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("营销客户详情")
        relationId = intent.getIntExtra("relationID", 0)
        // Later code only compares this value with "1" and "0". It replaces the "0" the field gets
        // at construction.
        isNormalReturn = AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.IsNormalReturn.key) as String//1是新回访逻辑。正常回访
        // The same action string is matched again in broadcastReceiver.onReceive, so the two must
        // stay identical.
        val intentFilter = IntentFilter("新增客户成功")
        registerReceiver(broadcastReceiver, intentFilter)


        // The request is asynchronous. Until it returns, callCustomerInfo is an empty
        // CallCustomerDetails(), so the edit button is only set once it returns.
        httpInquiryInFo()
        // mFragments and mTittles are filled in init at construction, before this lifecycle call,
        // so the adapter gets both tabs with titles in matching order.
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, mFragments, mTittles)
        // 为ViewPager设置适配器
        vpMarket.adapter = adapter
        xTabMarket.setupWithViewPager(vpMarket)
        // The invalid screen opens only when the "ky-market-del" permission key lets the block
        // run.
        topView.btnInvalidAction {
            isFlagNextToast("ky-market-del") {
                startInvalidMarkActivity(relationId, invalidRequestCode)
            }
        }
        //并入已存在客户
        isFlagNext("ky-market-merge") {
            btnMerge.visibility = View.VISIBLE
        }
        btnMerge.setOnClickListener {
            // Name and mobile are read at click time, and toStr turns them into strings.
            startMergeCustomerActivity(callCustomerInfo.inquiryName.toStr(), callCustomerInfo.mobile.toStr(), relationId, mergeRequestCode)
        }
        btnCallPhone.setOnClickListener {
            // WuBa or AnJuKe customers from CallManual or CallAuto use callPhone only when
            // isNormalReturn is "1". Otherwise wuBaCallPhone runs only if iscall is 1, and the
            // click does nothing for any other iscall value. Example: platform WuBa, relationFrom
            // CallAuto, isNormalReturn "0" and iscall 0 places no call. Every other platform or
            // relation source goes through callPhone.
            if (callCustomerInfo.platrom == Platform.WuBa.code || callCustomerInfo.platrom == Platform.AnJuKe.code) {
                if (callCustomerInfo.relationFrom == RelationFrom.CallManual.code || callCustomerInfo.relationFrom == RelationFrom.CallAuto.code) {
                    if (isNormalReturn == "1") {
                        callPhone()
                    } else {
                        if (callCustomerInfo.iscall == 1) {
                            wuBaCallPhone()
                        }
                    }
                } else {
                    callPhone()
                }
            } else {
                //其他来源正常呼叫
                callPhone()
            }
        }
        //编辑客户源
        btnEditCustomer.setOnClickListener {
            // The bundle is built and the edit screen opened only inside httpExtentInquiry's
            // callback.
            HttpSInquiry.httpExtentInquiry(callCustomerInfo.mobile, relationId.toString()) {
                val bundle = Bundle()
                //58安居客 未设置正常回访逻辑
                if (isNormalReturn == "0" &&
                    (callCustomerInfo.platrom == Platform.WuBa.code || callCustomerInfo.platrom == Platform.AnJuKe.code)
                ) {
                    //主叫或呼入
                    if (callCustomerInfo.relationFrom == RelationFrom.CallManual.code || callCustomerInfo.relationFrom == RelationFrom.CallAuto.code) {
                        bundle.putString("mobile", "")
                    } else {
                        bundle.putString("mobile", callCustomerInfo.mobile)
                    }
                } else {
                    bundle.putString("mobile", callCustomerInfo.mobile)
                }
                bundle.putString("mobileEncrypt", callCustomerInfo.mobileEncrypt)
                bundle.putString("source", callCustomerInfo.platName)
                bundle.putString("intentionName", callCustomerInfo.intentionName)
                bundle.putString("InquiryName", callCustomerInfo.inquiryName)
                bundle.putInt("RelationId", relationId)
                bundle.putBoolean("isLDT", true)
                newEditCustomerSourceActivity(bundle)
            }
        }
    }

    private fun wuBaCallPhone() {
        // The customer's mobile goes to HttpLdt, and the returned number and mode are handled by
        // callPhoneSuccess, like callPhone.
        HttpLdt.httpCallUserUp(callCustomerInfo.mobile) { mobile, i ->
            callPhoneSuccess(mobile, i)
        }
    }

    private fun callPhone() {
        // The agent's own mobile is the caller and the customer's encrypted mobile is the callee.
        val callUpRequestBean =
            CallUpRequestBean(
                FromMobile = AndCommonUtils.getEmpInfoBean().mobile,
                ToMobile = callCustomerInfo.mobileEncrypt,
                CallModule = ConfigConsts.CallModule.CallTel.callModule,
                ObjCode = callCustomerInfo.inquiryCode.toString(),
                CustomerName = callCustomerInfo.inquiryName
            )
        CallUpPresenter().httpCallUp(
            this,
            callUpRequestBean.toHttpParams()
        ) { mobile, i ->
            callPhoneSuccess(mobile, i)
        }
    }

    private fun callPhoneSuccess(mobile: String, callingMode: Int) {
        // A blank mobile ends the call attempt without any message.
        if (mobile.isBlank()) return
        // Modes 1 and 3 dial the returned number directly once CALL_PHONE is granted. Any other
        // mode only shows the tip that a callback is coming.
        if (callingMode == 1 || callingMode == 3) {
            ApplyForPermission(object : BaseAndActivity.OnNextBase {
                override fun OnNextBase(aBoolean: Boolean) {
                    if (aBoolean) {
                        PhoneUtils.call(mobile)
                    }
                }
            }, Manifest.permission.CALL_PHONE)
        } else {
            showTipDialog("电话回拨中，请注意接听...")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == invalidRequestCode) {
            httpInquiryInFo()
        } else if (requestCode == mergeRequestCode) finish()
    }

    private fun httpInquiryInFo() {
        HttpLdt.httpInquiryInFo(relationId.toString()) { callCustomerDetails ->
            callCustomerInfo = callCustomerDetails
            topView.setData(callCustomerDetails)
            marketingDataFragment.setData(callCustomerDetails)
            // The track list is only set when present, but setTittleShow runs either way.
            if (callCustomerDetails.markUserDetails?.finHouseTrackList != null)
                findHouseTrackFragment.setListData(callCustomerDetails.markUserDetails!!.finHouseTrackList!!)
            findHouseTrackFragment.setTittleShow()
            //编辑客户源
            isFlagNext("ky-market-input") {
                // 判断是否入驻 如果入住 则不能编辑客户源
                if (callCustomerInfo.isEntry != 1)
                    // An isEntry of 1 hides the edit button. Any other value shows it.
                    btnEditCustomer.visibility = View.VISIBLE
                else btnEditCustomer.visibility = View.GONE
            }
            isFlagNext("ky-market-calltel") {
                // The button is hidden exactly in the case where the click handler would place no
                // call with iscall 0. Other iscall values keep it visible.
                if (isNormalReturn == "0" && (callCustomerInfo.platrom == Platform.WuBa.code || callCustomerInfo.platrom == Platform.AnJuKe.code) && (callCustomerInfo.relationFrom == RelationFrom.CallManual.code || callCustomerInfo.relationFrom == RelationFrom.CallAuto.code) && callCustomerInfo.iscall == 0) {
                    btnCallPhone.visibility = View.GONE
                } else
                    btnCallPhone.visibility = View.VISIBLE
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerManager.stop()
        // Pairs with registerReceiver in initVariables.
        unregisterReceiver(broadcastReceiver)
    }

    private val mFragments: MutableList<Fragment> = java.util.ArrayList()
    private val mTittles = ArrayList<String>()

    // Kotlin runs initializers in textual order, so this block must stay below the two list
    // declarations above or they would still be null here.
    init {
        // 初始化 Fragment
        mFragments.add(marketingDataFragment)
        mFragments.add(findHouseTrackFragment)
        mTittles.add("营销数据")
        mTittles.add("找房轨迹")
    }

    // Set to "0" at construction, after init, and overwritten in initVariables before any click
    // handler can read it.
    var isNormalReturn = "0"

    //新增客户成功关闭
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "新增客户成功" -> {
                    // Any other action, or a null intent, is ignored.
                    finish()
                }
            }
        }
    }
}

fun startMarketCustomerDetailsActivity(relationID: Int) {
    // The activity is started from the current top activity. The "relationID" key must match the
    // one read in initVariables.
    val intent = Intent(ActivityUtils.getTopActivity(), MarketCustomerDetailsActivity::class.java)
    intent.putExtra("relationID", relationID)
    ActivityUtils.startActivity(intent)
}
