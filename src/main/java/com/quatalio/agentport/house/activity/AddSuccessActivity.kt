/*
 * Shows the result screen after a property is either entered or submitted for verification, with
 * the mode chosen by the ISEXAMINE boolean extra. initVariables reads that flag first and then
 * repeatedly branches on it: it picks which serialized extra to read, sets the labels and hidden
 * buttons, and fills the property number and people fields. The click handlers offer writing a
 * follow-up, recording a picture or video exploration, or editing the property. Both the
 * exploration and edit actions check a permission key and a server-supplied privilege value before
 * opening anything. The right-side 完成 action closes the flow's earlier screens and broadcasts
 * "AddHouseSuccess"; the two top-level launchers build the intents this screen reads.
 */
package com.quatalio.agentport.house.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.customer.activity.newCustomerAddFollowInstance
import com.quatalio.agentport.fangkan.activity.JumpVideoFangKanActivity
import com.quatalio.agentport.fangkan.activity.jumpDragEditFangKanActivity
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.resultbean.ActivePropertyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.AddHouseSuccess
import com.quatalio.agentport.utils.setTexts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.SelectZxFragment
import kotlinx.android.synthetic.main.activity_add_success.*

class AddSuccessActivity : BaseAndActivity() {
    lateinit var activePropertyResultBean: ActivePropertyResultBean
    lateinit var addHouseSuccess: AddHouseSuccess
    lateinit var data: AddHouseSuccess.Data
    // The flag is read before anything else because it decides which lateinit field gets assigned,
    // and every later branch tests the same flag so it only reads that field. For example, the
    // two-argument jumpAddSuccessActivity puts no ISEXAMINE extra, so getBooleanExtra returns its
    // default false and the entry mode applies.
    override fun initVariables(savedInstanceState: Bundle?) {
        //判断是否为核盘成功
        val isExamine = intent.getBooleanExtra(ISEXAMINE, false)

        // Verification mode hides the edit-follow and see buttons and turns the ivAddLook slot
        // into a follow-up button. That is why ivAddLook's click handler also branches on
        // isExamine.
        if (isExamine) {
            setTittile("房源核盘")
            tvEditPerson.text = "核盘人:"
            ivEditFollow.visibility = View.GONE
            tvEditFollow.visibility = View.GONE
            ivSee.visibility = View.GONE
            tvSee.visibility = View.GONE
            ivAddLook.setImageResource(R.mipmap.icon_customer_flowup)
            tvAddLook.text = "写跟进"
            tvSuccessText.text = "房源核盘已提交审核"
            // The cast is to a non-null type, so the caller must supply this extra under the
            // ActivePropertyResultBean key whenever the flag is true.
            activePropertyResultBean =
                intent.getSerializableExtra(ActivePropertyResultBean) as ActivePropertyResultBean
            //核盘部分
        } else {
            setTittile("录入房源")

            //非核盘成功页面
            addHouseSuccess = intent.getSerializableExtra(AddHouseSuccessData) as AddHouseSuccess
            data = addHouseSuccess.data
            //录入成功页面
        }
        setLeftImageGone(false)
        setRightTextGone(true)
        setRightText("完成")

        if (isExamine) {

            if (activePropertyResultBean != null) {
                tvHouseNum.text = activePropertyResultBean.data.propertyNo
                tvEdiPersonValue.setTexts(
                    activePropertyResultBean.data.KPDepartName,
                    "-",
                    activePropertyResultBean.data.KPEmpName
                )
                // The separator passed here is empty when WHDepartName is empty, so a maintainer
                // with no department gets no dash. The entry-mode branch passes "-"
                // unconditionally.
                tvWeiHuPersonValue.setTexts(
                    activePropertyResultBean.data.WHDepartName,
                    if (StringUtils.isEmpty(activePropertyResultBean.data.WHDepartName)) "" else "-",
                    activePropertyResultBean.data.WHEmpName
                )
            }

            //核盘部分
        } else {

            if (data != null) {
                tvHouseNum.text = data.propertyNo
                tvEdiPersonValue.setTexts(data.kPDepartName, "-", data.kPEmpName)
                tvWeiHuPersonValue.setTexts(data.wHDepartName, "-", data.wHEmpName)
            }
            //非核盘成功页面
        }

        // This button is visible only in entry mode, and entry mode is the only one that assigns
        // data.
        addClickListener(ivEditFollow) {
            //写跟进
            if (data != null) {
                PermissionConsts.isFlagNextToast("fy-foll-addfollow") {
                    newCustomerAddFollowInstance(this, 1, data.propertyCode.toString(),0)
                }
            }
        }

        // One button, two meanings: in verification mode it writes a follow-up using the
        // verification bean's propertyCode, and in entry mode it opens the exploration choice
        // sheet.
        addClickListener(ivAddLook) {
            if (isExamine) {
                //核盘部分
                //写跟进
                if (activePropertyResultBean != null) {
                    //写跟进
                    PermissionConsts.isFlagNextToast("fy-foll-addfollow") {
                        newCustomerAddFollowInstance(
                            this,
                            1,
                            activePropertyResultBean.data.propertyCode.toString(),0
                        )
                    }
                }
            } else {
                //非核盘成功页面
                //录房勘
                SelectZxFragment(this).setSelectUpZxListener(object :
                    SelectZxFragment.SelectUpZxListener {
                    // Both choices fetch the property detail again by propertyCode. The checks
                    // that follow read privilege and the exploration fields from that response
                    // rather than from addHouseSuccess.
                    override fun functionOne() {
                        GetPropertyListPresenter().httpGetPropertyDetail(addHouseSuccess.data.propertyCode,0,reqResult = {
                            if(it!=null){
                                // Order of checks: a null response does nothing, then the local
                                // permission key fy-explor-add is tested, then the server
                                // privilege. Only addExploration.value == 1 opens the screen; any
                                // other value shows its text as a toast and stops.
                                if(!PermissionConsts.isFlagToast("fy-explor-add")){
                                    return@httpGetPropertyDetail
                                }
                                //是否有探勘权限
                                if(it.data.privilege.addExploration.value!=1){
                                    ToastUtils.showShort(it.data.privilege.addExploration.text)
                                    return@httpGetPropertyDetail
                                }
                                jumpDragEditFangKanActivity(this@AddSuccessActivity,it.data)
                            }
                        })
                    }

                    override fun functionTwo() {
                        GetPropertyListPresenter().httpGetPropertyDetail(addHouseSuccess.data.propertyCode,0,reqResult = {
                            if(it!=null){
                                if(!PermissionConsts.isFlagToast("fy-explor-add")){
                                return@httpGetPropertyDetail
                            }
                                //是否有探勘权限
                                if(it.data.privilege.addExploration.value!=1){
                                    ToastUtils.showShort(it.data.privilege.addExploration.text)
                                    return@httpGetPropertyDetail
                                }
                                // The video path passes the detail's videoExplorationCode and
                                // videoExplorationAddType together with JumpVideoCode.
                                JumpVideoFangKanActivity(this@AddSuccessActivity,it.data.propertyCode, it.data.videoExplorationCode, it.data.videoExplorationAddType,it.data,JumpVideoCode)
                            }
                        })
                    }
                }).setFunctionName("录图片房勘", "录视频房勘", "取消")
                    .show()

            }
        }

        // Also visible only in entry mode. Editing opens only when editPrivilege.value is exactly
        // 1; otherwise the server's text is shown.
        addClickListener(ivSee) {
            //编辑房源
            if (addHouseSuccess != null) {
                PermissionConsts.isFlagNextToast("fy-pro-edit") {
                    if (addHouseSuccess.data.editPrivilege.value == 1) {
                        jumpEditHouseActivity(this, addHouseSuccess)
                    } else {
                        ToastUtils.showShort(addHouseSuccess.data.editPrivilege.text)
                    }
                }
            }
        }

    }

    override fun onBackPressed() {
        //屏蔽返回键
    }

    // Handles the 完成 button. It finishes the four earlier activities of the entry and verification
    // flow by class, sends an Intent with action "AddHouseSuccess" to any registered receiver, and
    // then closes itself. Since the back key is ignored, this button is how the screen is left.
    override fun RightAction() {
        super.RightAction()
        ActivityUtils.finishActivity(ExamineHouseActivity::class.java)
        ActivityUtils.finishActivity(AddHouseActivity::class.java)
        ActivityUtils.finishActivity(BuildingSearchActivity::class.java)
        ActivityUtils.finishActivity(SelectPropertyActivity::class.java)
        sendBroadcast(Intent("AddHouseSuccess"))
        finish()
    }

    // This is a property initializer, so it is already 11 before initVariables registers the
    // handlers that pass it.
    val JumpVideoCode = 11

    override fun getLayoutId() = R.layout.activity_add_success

}

/**
 * Launches entry mode: only the AddHouseSuccess extra is put, and the missing ISEXAMINE extra is
 * read as false.
 */
fun jumpAddSuccessActivity(baseActivity: BaseAndActivity, addHouseSuccess: AddHouseSuccess) {
    val intent = Intent(baseActivity, AddSuccessActivity::class.java)
    intent.putExtra(AddHouseSuccessData, addHouseSuccess)
    baseActivity.JumpActivity(intent)
}

const val AddHouseSuccessData = "AddHouseSuccessData"
const val ISEXAMINE = "isExamine"
/**
 * Both the verification launcher below and initVariables use this constant as the intent key, so
 * the written and read keys match.
 */
const val ActivePropertyResultBean = "ActivePropertyRequestBean"
/**
 * Launches with an explicit flag. The bean extra is read by the screen only when isExamine is
 * true.
 */
fun jumpAddSuccessActivity(
        baseActivity: BaseAndActivity,
        activePropertyResultBean: ActivePropertyResultBean,
        isExamine: Boolean
) {
    val intent = Intent(baseActivity, AddSuccessActivity::class.java)
    intent.putExtra(ActivePropertyResultBean, activePropertyResultBean)
    intent.putExtra(ISEXAMINE, isExamine)
    baseActivity.JumpActivity(intent)
}
