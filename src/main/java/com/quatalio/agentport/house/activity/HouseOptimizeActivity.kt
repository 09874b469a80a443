/*
 * Lets an agent apply to mark the passed-in property as preferred: it shows the property, the
 * current employee and the time, collects a reason, and posts an approval request through
 * GetPropertyListPresenter. The property detail arrives as a serializable extra that
 * newHouseOptimizeInstance puts there. If the server answers 3001, the activity opens the flow
 * department picker. When a person comes back in onActivityResult, it resends the same
 * optimizeCommentBean with the auditor filled in, so the submit click must already have built that
 * bean.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.house.bean.OptimizeCommentBean
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.BaseAndUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.Date

class HouseOptimizeActivity : BaseAndActivity() {

    /**
     * Property detail taken from the launching intent; every field shown on screen and sent in the
     * request comes from it.
     */
    private lateinit var houseBean: PropertyDetailResultBean.Data
    /**
     * Built only in the submit click and reused by onActivityResult, so reading it before a submit
     * has run would throw an uninitialized-property error.
     */
    lateinit var optimizeCommentBean: OptimizeCommentBean
    private val nextBean = AddFlowApplyResultBean.Data()
    /**
     * Request code for the department picker and the value onActivityResult matches against; it
     * stays 0 here.
     */
    var JumpWebCode = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_house_optimize
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("设置优选房源")
        setLeftImageGone(false)
        setLeftTextGone(true)

        // The extra key must match the one written by newHouseOptimizeInstance; the cast is to a
        // non-null type, so a missing extra throws here.
        houseBean = (intent.getSerializableExtra("HouseDetailJumpBean") as PropertyDetailResultBean.Data)

        var textName = findViewById<TextView>(R.id.textName)
        textName.text = houseBean.buildingName

        var textNo = findViewById<TextView>(R.id.textNo)
        textNo.text = houseBean.propertyNo

        var textPerson = findViewById<TextView>(R.id.textPerson)
        // Shown as "department-name", read from the logged-in employee record.
        textPerson.text =
            AndCommonUtils.getEmpInfoBean().departName + "-" + AndCommonUtils.getEmpInfoBean().name

        var textTime = findViewById<TextView>(R.id.textTime)
        textTime.text = AndTimeUtils.getFormatTime(Date())

        var editText = findViewById<EditText>(R.id.editText)
        editText.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Keeps the character counter next to the reason box in step with the typed text,
                // for example "abc" shows 3.
                findViewById<TextView>(R.id.textNowSize).text = editText.text.toString().length.toString()
            }
        })

        var buttonSubmit = findViewById<QMUIRoundButton>(R.id.buttonSubmit)
        addClickListener(buttonSubmit){
            val reason = editText.text.toString()
            // An empty reason stops the request before anything is built or sent.
            if (StringUtils.isEmpty(reason)){
                ToastUtils.showShort("请添加申请理由")
                return@addClickListener
            }
            // Arguments are positional and must follow CommentBean's constructor order; the
            // literal 1 and the property's maintainer fields go in as they are, and the
            // maintainer's label is built as "department-name".
            val comment = OptimizeCommentBean.CommentBean(
                    houseBean.propertyNo,
                    houseBean.propertyCode.toString(),
                    1,
                    houseBean.trade,
                    houseBean.buildingName,
                    houseBean.trustDate,
                    reason,
                    houseBean.cityID.toString(),
                    AndCommonUtils.getEmpInfoBean().empCode.toString(),
                houseBean.whDepartCode.toString(),
                houseBean.whDepartName+"-"+houseBean.whEmpName,
                houseBean.systemTag,
                    houseBean.whEmpCode.toString()
            )
            // The comment is sent as a JSON string inside the outer bean, together with the
            // approval code for this request type.
            optimizeCommentBean = OptimizeCommentBean(GsonUtils.toJson(comment),ConfigConsts.ApprovalCode.Optimize.code)

            // The raw response is parsed first as BaseBean to read code and msg; only the 3001
            // branch parses it again as a richer type.
            GetPropertyListPresenter().httpSetBambooshoot(this,optimizeCommentBean.toHttpParams()){
                val base = GsonUtils.toBean(it, BaseBean::class.java)
                base?.apply {
                    // Code 2000 shows a type 2 tip dialog with the server message.
                    if (base.code ==2000){
                        AndTipDialogUtils.showTipDialogHandler(this@HouseOptimizeActivity, base.msg, 2, 2000L, -1)
                    }else if (base.code == 3001){
                        // The request needs an auditor: let the user pick one, then resubmit in onActivityResult
                        val resultdata = GsonUtils.toBean(it,AddFlowApplyResultBean::class.java)

                        // The next flow step is stored on the bean so that the resubmission after
                        // picking an auditor carries it.
                        optimizeCommentBean.NextStepID = resultdata.data.nextStepID

                        // The picker is started for a result with JumpWebCode, which is what
                        // routes its answer into onActivityResult below.
                        newHouseSearchFlowDeptInstance(this@HouseOptimizeActivity,resultdata,JumpWebCode)
                    }else{
                        // Every other code shows the server message in a type 3 tip dialog.
                        AndTipDialogUtils.showTipDialogHandler(this@HouseOptimizeActivity, base.msg, 3, false, 2000L)
                    }
                }
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker gives no OK result, so nothing is resent and the request stays
        // unsubmitted.
        if (resultCode == RESULT_OK){
            when(requestCode){
                JumpWebCode->{
                    // The cast allows null; if the picker returns no person, the let block is
                    // skipped and nothing is sent.
                    var department = data?.getSerializableExtra("HouseSearchFlowDeptEmp") as DefaultDeptEmpBean?


                    department?.let {
                        // The auditor's code and the "department-employee" label are added to the
                        // bean built at submit, which already holds NextStepID.
                        optimizeCommentBean.SetAuditEmpCode = it.EmpCode
                        optimizeCommentBean.SetAuditEmpName = department.DepartName+"-"+department.EmpName
                        // This second send only handles 2000 versus everything else, so another
                        // 3001 would not open the picker again.
                        GetPropertyListPresenter().httpSetBambooshoot(this,optimizeCommentBean.toHttpParams()){
                            val base = GsonUtils.toBean(it, BaseBean::class.java)
                            base?.apply {
                                if (base.code ==2000){
                                    AndTipDialogUtils.showTipDialogHandler(this@HouseOptimizeActivity, base.msg, 2, 2000L, -1)
                                }else{
                                    AndTipDialogUtils.showTipDialogHandler(this@HouseOptimizeActivity, base.msg, 3, false, 2000L)
                                }
                            }

                        }


                    }
                }
            }
        }
    }

}

/**
 * Launches HouseOptimizeActivity for a result under the caller's requestCode, passing the property
 * under the key that initVariables reads.
 */
fun newHouseOptimizeInstance(activity: Activity, bean: PropertyDetailResultBean.Data, requestCode: Int) {
    val intent = Intent(activity, HouseOptimizeActivity::class.java)
    val bundle = Bundle()
    bundle.putSerializable("HouseDetailJumpBean", bean)
    intent.putExtras(bundle)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}
