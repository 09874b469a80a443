/*
 * Lets the user fill in follow-up fields for a property and submits them. initVariables reads the
 * ids from the intent and shows textTips only in QF mode. It then adds a right text button and
 * asks customFollowView to load the fields. RightAction checks required items, sends the whole
 * adapter list as JSON together with the ids, and on success returns RESULT_OK carrying IsQF.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.requestbean.UpdateWHPropertyRequestBean
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils
import kotlinx.android.synthetic.main.activity_custom_follow.*
import com.blankj.utilcode.util.ActivityUtils

class CustomFollowActivity : BaseAndActivity() {
    var propertyCode:Int = 0
    var systemTag = ""
    var wHEmpCode  = 0
    var wHDepartCode = 0
    var trade:Int = 0
    var isQF = false

    override fun initVariables(savedInstanceState: Bundle?) {
        // Trade falls back to 2 here even though the field starts at 0. A missing id falls back to
        // 0.
        trade = intent.getIntExtra("Trade", 2)
        systemTag = intent.getStringExtra("SystemTag").toStr()

        propertyCode = intent.getIntExtra("PropertyCode",0)
        wHEmpCode = intent.getIntExtra("WHEmpCode",0)
        wHDepartCode = intent.getIntExtra("WHDepartCode",0)

        isQF = intent.getBooleanExtra("IsQF",false)
        if(isQF){
            textTips.visibility = View.VISIBLE
        }else{
            textTips.visibility = View.GONE
        }

        setTittile("维护跟进")
        setRightTextGone(true)
        setRightText("确认")

        customFollowView.hindiTittle()
        customFollowView.requestCustomFollow(trade,propertyCode,wHEmpCode,isQF)
    }

    /**
     * Items with n equal to "1" are required. The first one in list order whose v is null or blank
     * stops the submit. QF mode shows a dialog; otherwise a toast names that item's c. Nothing is
     * sent in either case.
     */
    override fun RightAction() {
        val list = customFollowView.mAdapter.data
        for(item in list){
            if(item.n == "1"){
                if(item.v.isNullOrBlank()){
                    if(isQF){
                        showTipDialog("请完善必填项，再发起抢房操作")
                    }else{
                        toastCenter("请输入${item.c}")
                    }
                    return
                }
            }
        }
        // The full field list is serialized, not only the edited items.
        val params =  UpdateWHPropertyRequestBean(propertyCode,systemTag,wHEmpCode,wHDepartCode, GsonUtils.toJson(customFollowView.mAdapter.data)).toHttpParams()
        // The callback receives a success flag. On false the screen stays open and no result is
        // set.
        GetPropertyListPresenter().httpUpdateWHPropertyFollow(this,params){
            if(it){
                val intent = Intent();
                intent.putExtra("IsQF",isQF)
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

    }

    override fun getLayoutId() = R.layout.activity_custom_follow

}

/**
 * Uses startActivityForResult on the top activity, so the result reaches that activity with
 * request code HouseDetailActivity.JumpCustomFollowCode.
 */
fun startCustomFollowActivity(propertyCode:Int,trade:Int, systemTag:String, wHEmpCode:Int,wHDepartCode:Int ,isQF:Boolean = false) {
    var intent = Intent(ActivityUtils.getTopActivity(), CustomFollowActivity::class.java)
    intent.putExtra("PropertyCode",propertyCode)
    intent.putExtra("Trade",trade)
    intent.putExtra("SystemTag",systemTag)

    intent.putExtra("WHEmpCode", wHEmpCode)
    intent.putExtra("WHDepartCode",wHDepartCode)
    intent.putExtra("IsQF",isQF)
    ActivityUtils.getTopActivity().startActivityForResult(intent, HouseDetailActivity.JumpCustomFollowCode)
}
