/*
 * Shows one customer's details and browsing log. The id comes from the UserId extra or, for a push
 * link, from the UserID query parameter of the intent's data URI. HttpSComm returns JSON that
 * fills both the header fields and the list adapter. initVariables and onNewIntent follow the same
 * order: read the extra, let notificationJump override the id or redirect to login, then send the
 * request. The list header is the inflated head_find_house_layout, whose synthetic views
 * setBaseInfo writes.
 */
package com.quatalio.agentport.index.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.index.bean.MarkUserDetails
import com.quatalio.agentport.index.bean.TellCustomerDetailsDto
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.MessageToLandPageUtil
import com.quatalio.baselibrary.utils.GsonUtils
import kotlinx.android.synthetic.main.activity_tell_customer_details.*
import kotlinx.android.synthetic.main.head_find_house_layout.*
import com.blankj.utilcode.util.ActivityUtils

class TellCustomerDetailsActivity : BaseAndActivity() {

    private val mAdapter = TellCustomerDetailsAdapter()

    var userId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_tell_customer_details
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("留电客户详情")

        // A missing extra becomes an empty string, so the request always gets a non-null id.
        userId = intent.getStringExtra(UserId) ?: ""
        // Must run before the request, since it may replace userId with the id from the URI.
        notificationJump()

        rlvBrowLog.run {
            layoutManager = LinearLayoutManager(this@TellCustomerDetailsActivity)
            adapter = mAdapter

            // The header is added before any data arrives, so adapter positions of log rows start
            // at 1.
            val header = LayoutInflater.from(context).inflate(R.layout.head_find_house_layout, null)
            mAdapter.addHeaderView(header)
        }

        tellCustomerDetailsRequest(userId)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps the new intent and loads its customer, as the first start does.
        setIntent(intent)
        userId = intent?.getStringExtra(UserId) ?: ""
        notificationJump()
        tellCustomerDetailsRequest(userId)
    }

    private fun notificationJump() {
        //推送进来处理跳转逻辑
        val uri = intent.data
        if (null != uri) {
            val uriStr = uri.toString()
            if (uriStr.contains(MessageToLandPageUtil.tellCustomerUrl)) {
                ToastUtils.showShort(uri.path)
                // A link without a UserID parameter yields an empty id.
                userId = uri.getQueryParameter("UserID") ?: ""
                // Without a login, the id is handed to LoginActivity and this screen closes.
                if (!AndCommonUtils.IsLogin()) {
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("toActivity", 19)//登录成功跳转到留电客户详情
                    intent.putExtra("UserID", userId)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    private fun tellCustomerDetailsRequest(userId: String?) {
        HttpSComm.tellCustomerDetailsRequest(userId
                ?: "", object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            // The parsed logs replace the list data, and the user info fills the header.
            override fun onSuccessTwo(result: String) {
                val bean = GsonUtils.toBean(result, TellCustomerDetailsDto::class.java)
                mAdapter.setNewData(bean.data.browsLogs)
                setBaseInfo(bean.data.userInfo)
            }
        })
    }

    /**
     * A null userInfo leaves the header fields as they were.
     */
    fun setBaseInfo(userInfo: MarkUserDetails.UserInfo?) {
        userInfo?.let {
            GlideUtils.showNormalCircleImage(it.avatarUrl, ivHeadImage, R.mipmap.mystical_visit_pic)
            tvName.text = it.nickName
            tvType.text = it.shareSourceStr
            tvPhone.text = "手机号：${it.mobile}"
            tvGender.text = it.genderStr
        }
    }
}

/**
 * Key for the id extra. It has the same text as the query parameter read from push links.
 */
const val UserId = "UserID"

/**
 * Starts the details screen from the current top activity, with the id in the UserId extra.
 */
fun startTellCustomerDetails(userId: String) {
    val intent = Intent(ActivityUtils.getTopActivity(), TellCustomerDetailsActivity::class.java)
    intent.putExtra(UserId, userId)
    ActivityUtils.startActivity(intent)
}
