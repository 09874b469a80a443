package com.quatalio.agentport.house.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.customer.activity.CustomerCoerceAddFollowActivity
import com.quatalio.agentport.customer.adapter.CustomerListAdapter
import com.quatalio.agentport.house.adapter.HouseLikeTopAdapter
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.house.bean.OptimizeCommentBean
import com.quatalio.agentport.network.presenter.GetCustomerPresenter
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.requestbean.ApplyRobRoomRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.HouseQuickModifyFragment
import com.quatalio.agentport.utils.fragment.newHouseQuickModifyDialog
import com.quatalio.agentport.view.xtab.XTabLayout
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.EasyHttp
import io.reactivex.disposables.Disposable

class HouseDetailActivity : BaseAndActivity() {
    lateinit var propertyDetailBean: PropertyDetailResultBean
    var JumpAddFollowCode = 0
    val JumpAddFollowCodeF = 0
    lateinit var applyRobRoomRequestBean: ApplyRobRoomRequestBean
    private lateinit var optimizeCommentBean: OptimizeCommentBean

    val JumpOptimizeCode = 0
    val JumpDataCode = 0
    val JumpChangeCode = 0
    val JumpPrivateCode = 0
    val JumpCancelOptimizeCode = 0
    val JumpEditCode = 0
    val JumpExamineCode = 0

    private val JumpSituationCode = 0
    val JumpRobCode = 0
    val JumpTaoCode = 0
    lateinit var headerPrice:View
    lateinit var headerBottom:View
    private val JumpVideoCode = 0
    private val JumpHouseFocus = 0
    val JumpFangKanOrder = 0
    val JumpHouseReportCode = 0
    val customerListTopAdapter = HouseLikeTopAdapter()
    private var baseDisposableCustomer: Disposable? = null
    val customerListAdapter = CustomerListAdapter()

    companion object{
        private val JumpCustomFollowCode = 0

        private fun setDataLambda23(
            room_detail_activity: HouseDetailActivity,
            vrSize: Int,
            videoSize: Int,
            imageSize: Int,
            helper: RecyclerView.ViewHolder,
            item: Int
        ) {
            room_detail_activity.setImageStatus(vrSize, videoSize, imageSize)
        }
    }


    fun setContrastState(isCompare: Int) {
        // The contrast icon is shown only when trade is 2. Its image is still set on every call,
        // so the selected state is correct if it is shown later.
        if (propertyDetailBean.data.trade == 2) {
            headerPrice.findViewById<ImageView>(R.id.imageContrast).visibility = View.VISIBLE
        } else {
            headerPrice.findViewById<ImageView>(R.id.imageContrast).visibility = View.GONE
        }
        // An isCompare of 0 gives the unselected icon. Any other value gives the selected one.
        if (isCompare == 0) {
            headerPrice.findViewById<ImageView>(R.id.imageContrast).setImageResource(R.mipmap.icon_contrast)
        } else {
            headerPrice.findViewById<ImageView>(R.id.imageContrast).setImageResource(R.mipmap.icon_contrast_select)
        }
    }

    fun showQuickModifyDialog() {
        // Each action needs both the global permission flag and this house's privilege value of 1.
        val hasChange =
            (PermissionConsts.isFlag("fy-pro-adjustprice")
                    && propertyDetailBean.data.privilege.changePrice.value == 1)
        val hasEdit =
            (PermissionConsts.isFlag("fy-pro-edit")
                    && propertyDetailBean.data.privilege.editProperty.value == 1)
        val hasError =
            (PermissionConsts.isFlag("fy-pro-editerror")
                    && propertyDetailBean.data.privilege.errorRecovery.value == 1)
        var string = "无权限操作"
        // If the user has the edit flag but this house denies editing, the toast shows the
        // server's editProperty text instead of the default message.
        if (!hasEdit && PermissionConsts.isFlag("fy-pro-edit")) {
            string = propertyDetailBean.data.privilege.editProperty.text
        }
        // The dialog opens if any one of the three actions is allowed.
        if (hasChange || hasEdit || hasError) {
            val dialog = newHouseQuickModifyDialog(propertyDetailBean.data)
            dialog.back = object : HouseQuickModifyFragment.DialogBack {
                override fun back() {
                    // Reloads the detail after the dialog reports back, so the header shows the
                    // changed values.
                    getDetail()
                }
            }
            dialog.show(supportFragmentManager, "newHouseQuickModifyDialog");
        } else {
            ToastUtils.showShort(string)
        }
    }

    /**
     * 取消优选
     */
     fun cancelOptimize() {
        val comment = OptimizeCommentBean.CommentBean(
            propertyDetailBean.data.propertyNo,
            propertyDetailBean.data.propertyCode.toString(),
            0,
            propertyDetailBean.data.trade,
            propertyDetailBean.data.buildingName,
            propertyDetailBean.data.trustDate,
            "",
            propertyDetailBean.data.cityID.toString(),
            AndCommonUtils.getEmpInfoBean().empCode.toString(),
            propertyDetailBean.data.wHDepartCode.toString(),
            propertyDetailBean.data.wHDepartName + "-" + propertyDetailBean.data.wHEmpName,
            propertyDetailBean.data.systemTag,
            propertyDetailBean.data.wHEmpCode.toString()
        )
        val commentStr = GsonUtils.toJson(comment)
        // Kept in a field because the JumpCancelOptimizeCode result adds the auditor to this same
        // bean and submits it again. cancelOptimize must run before that result arrives, or the
        // lateinit access throws.
        optimizeCommentBean = OptimizeCommentBean(commentStr, ConfigConsts.ApprovalCode.Optimize.code)
        val presenter = GetPropertyListPresenter()
        presenter.httpSetBambooshoot(
            this,
            optimizeCommentBean.toHttpParams()
        ) {
            getDetail()
        }
    }


    fun httpGetInquiryList() {
        // Cancels the previous customer request so only the latest one updates the list.
        EasyHttp.cancelSubscription(baseDisposableCustomer)
        // Counts flagged top items. For example, 3 items with 2 flagged gives a size of 2.
        var size = 0
        if (customerListTopAdapter.data.size > 0) {
            for (i in 0 until customerListTopAdapter.data.size) {
                if (customerListTopAdapter.data[i].flag) {
                    size++
                }
            }
        }
        // With nothing flagged, no request is made. Tab 1 shows a count of 0 and the list is
        // cleared to the empty view.
        if (size == 0) {
            headerBottom.findViewById<XTabLayout>(R.id.xTabLayout).getTabAt(1)?.text = "房配客(0)"
            customerListAdapter.setNewData(null)
            customerListAdapter.emptyView = EmptyViewUtils.getNoDataView(this, "暂无数据")
            return
        }
        // The disposable is kept so the next call can cancel this request.
        baseDisposableCustomer = GetCustomerPresenter().httpGetRoomShareList(
            getHttpParams()
        ) {
            customerListAdapter.notifyDataSetChanged()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK returns are handled. Any other result code leaves the screen unchanged.
        if (RESULT_OK == resultCode) {
            // Branches are tested top to bottom and only the first match runs, so branch order
            // decides which handler gets a shared code.
            when (requestCode) {

                1001 -> {
                    // Reads the intent that started this screen, not the returned data. When
                    // opened from the coerce flow, it passes OK back and closes.
                    if (intent.getBooleanExtra("FromCoerce", false)) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
                JumpAddFollowCodeF -> {
                    if (intent.getBooleanExtra("FromCoerce", false)) {
                        CustomerCoerceAddFollowActivity.allEdit()
                        setResult(RESULT_OK)
                        finish()
                    }
                }
                JumpAddFollowCode -> {
                    getDetail(isShowLoading = false)
                }
                JumpOptimizeCode, JumpDataCode, JumpChangeCode, JumpPrivateCode, JumpEditCode, JumpExamineCode, JumpSituationCode, JumpVideoCode, JumpHouseFocus, 2019, JumpFangKanOrder, JumpHouseReportCode, JumpCustomFollowCode -> {
                    // When IsQF is true, the rob-room request is sent too, so
                    // applyRobRoomRequestBean must be initialized by then. The detail is reloaded
                    // at once and again when that request completes.
                    if (data?.getBooleanExtra("IsQF", false) == true) {
                        val presenter = GetPropertyListPresenter()
                        presenter.httpApplyRobRoom(
                            this,
                            applyRobRoomRequestBean.toHttpParams()
                        ) {
                            getDetail()
                        }
                    }
                    getDetail()
                }
                JumpTaoCode -> {
                    getDetail()
                    getRole()
                }
                JumpCancelOptimizeCode -> {
                    // A missing extra casts to null, and then nothing is submitted.
                    var defaultDeptEmpBean = data?.getSerializableExtra("HouseSearchFlowDeptEmp")
                             as DefaultDeptEmpBean?
                    if (defaultDeptEmpBean != null) {
                        optimizeCommentBean.setAuditEmpCode=defaultDeptEmpBean.empCode
                        // The auditor name is joined as department-employee, the same format
                        // cancelOptimize uses for the owner.
                        optimizeCommentBean.setAuditEmpName=defaultDeptEmpBean.departName + "-" + defaultDeptEmpBean.empName
                        val presenter = GetPropertyListPresenter()
                        presenter.httpSetBambooshoot(
                            this,
                            optimizeCommentBean.toHttpParams()
                        ) {
                            getDetail()
                        }
                    }
                }
                JumpRobCode -> {
                    var defaultDeptEmpBean = data?.getSerializableExtra("HouseSearchFlowDeptEmp")
                             as DefaultDeptEmpBean?
                    if (defaultDeptEmpBean != null) {
                        applyRobRoomRequestBean.setAuditEmpCode=defaultDeptEmpBean.empCode
                        applyRobRoomRequestBean.setAuditEmpName=defaultDeptEmpBean.departName + "-" + defaultDeptEmpBean.empName
                        val presenter = GetPropertyListPresenter()
                        // The callback is empty, so the detail is not reloaded after this request.
                        presenter.httpApplyRobRoom(
                            this,
                            applyRobRoomRequestBean.toHttpParams()
                        ) {
                        }
                    }
                }
            }
        }
    }


}
