/*
 * Shows the role-change records for one creation date, either for properties or for customers, and
 * lets the user open the detail screen of a listed item. The date and business type come from
 * intent extras, and a deep link containing one of two landing-page URLs can replace them.
 * initVariables resolves these values, sends a link-opened screen to login when no one is logged
 * in, then sets up the list and title and requests the records. The response callbacks fill the
 * shared adapter or set an empty or error view.
 */
package com.quatalio.agentport.message.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.customer.activity.newCustomerDetailActivity
import com.quatalio.agentport.house.activity.newHouseDetailInstance
import com.quatalio.agentport.message.adapter.HouseRoleAdapter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.resultbean.GetRoleChangeResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.MessageToLandPageUtil
import com.quatalio.baselibrary.utils.BaseAndUtils
import com.quatalio.baselibrary.utils.GsonUtils
import kotlinx.android.synthetic.main.activity_house_role.*

const val HouseRoleCreateDate = "CreateDate"
const val HouseRoleBusinessType = "BusinessType" //1房源 2客户

/**
 * 历史变更详情
 */
open class HouseRoleDetailActivity : BaseAndActivity() {

    /**
     * Shared by the click listener, which reads the clicked row from its data, and by the request
     * callbacks, which replace that data.
     */
    val houseRoleAdapter = HouseRoleAdapter()

    /**
     * Both start empty but are overwritten by the extras in initVariables, so each becomes null
     * when its extra is absent.
     */
    private var CreateDate: String? = ""
    private var BusinessType: String? = "" //1房源 2客户

    override fun getLayoutId(): Int {
        return R.layout.activity_house_role
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        CreateDate = intent.getStringExtra(HouseRoleCreateDate)
        BusinessType = intent.getStringExtra(HouseRoleBusinessType)

        // Link values replace the extras only when the link carries a non-empty CreateDate. For
        // example, a link with a CreateDate value but no BusinessType parameter sets BusinessType
        // to null, so the generic title is shown and row taps do nothing.
        intent.data?.let {
            if (it.toString().contains(MessageToLandPageUtil.houseRoleUrl) ||
                it.toString().contains(MessageToLandPageUtil.customerRoleUrl)
            ) {
                val createDate = it.getQueryParameter("CreateDate")
                val businesstype = it.getQueryParameter("BusinessType")
                if (createDate != null && !StringUtils.isEmpty(createDate)) {
                    CreateDate = createDate
                    BusinessType = businesstype
                }
                // The login check runs only for a matching link. The resolved values go to
                // LoginActivity with toActivity 14, and the return skips the list setup and the
                // request for this instance.
                if (!AndCommonUtils.IsLogin()) {
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("toActivity", 14)
                    intent.putExtra(HouseRoleCreateDate, CreateDate)
                    intent.putExtra(HouseRoleBusinessType, BusinessType)
                    startActivity(intent)
                    finish()
                    return
                }
            }
        }

        recycleView.setHasFixedSize(true)
        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView.adapter = houseRoleAdapter
        // Only taps on the name view react. Type "1" opens the property detail with the row's
        // propertyCode, "2" opens the customer detail with its inquiryCode, and any other type
        // ignores the tap.
        houseRoleAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == com.quatalio.agentport.R.id.nameTextView) {
                if(BusinessType == "1") {
                    newHouseDetailInstance(
                        this,
                        null,
                        code = houseRoleAdapter.data.get(position).propertyCode
                    )
                }else if(BusinessType == "2") {
                    newCustomerDetailActivity(
                        this,
                        code = houseRoleAdapter.data.get(position).inquiryCode
                    )
                }
            }
        }

        // The same type picks the title, and for customers it also changes the column header text.
        if(BusinessType == "1") {
            setTittile("房源角色变更")
        }else if(BusinessType == "2") {
            setTittile("客源角色变更")
            textType.text = "客户姓名"
        }else{
            setTittile("角色变更")
        }

        httpGetRoleChangeByCreateDate(CreateDate, BusinessType)
    }

    /**
     * The request needs a non-null BusinessType. A screen opened without that extra or link
     * parameter sends it as an empty string.
     */
    fun httpGetRoleChangeByCreateDate(CreateDate: String?, BusinessType: String?) {
        HttpSComm.httpGetRoleChangeByCreateDate(object :
            BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            // Parses the body into GetRoleChangeResultBean, replaces the list with its data, then
            // sets the no-data view.
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bean = GsonUtils.toBean(result, GetRoleChangeResultBean::class.java)
                houseRoleAdapter.setNewData(bean.data)
                houseRoleAdapter.setEmptyView(
                    EmptyViewUtils.getNoDataView(
                        this@HouseRoleDetailActivity
                    )
                )
            }

            // Leaves the current rows untouched and only sets the no-data view.
            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                houseRoleAdapter.setEmptyView(
                    EmptyViewUtils.getNoDataView(
                        this@HouseRoleDetailActivity
                    )
                )
            }

            // Sets the error view instead of the no-data view and keeps any rows already shown.
            override fun onSuccessFive(result: String) {
                super.onSuccessFive(result)
                houseRoleAdapter.setEmptyView(
                    EmptyViewUtils.getErrorView(
                        this@HouseRoleDetailActivity
                    )
                )
            }
        }, CreateDate = CreateDate, BusinessType = BusinessType ?: "")
    }
}

/**
 * Both values go into the extras that initVariables reads, and the screen is started through
 * BaseAndUtils.JumpActivity rather than startActivity.
 */
fun newHouseRoleDetailInstance(
    activity: Activity,
    createDate: String,
    businessType: String
) {
    val intent = Intent(activity, HouseRoleDetailActivity::class.java)
    intent.putExtra(HouseRoleCreateDate, createDate)
    intent.putExtra(HouseRoleBusinessType, businessType)
    BaseAndUtils.JumpActivity(activity, intent)
}
