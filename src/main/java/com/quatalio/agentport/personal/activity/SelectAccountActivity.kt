/*
 * Lets the user choose one of several employee accounts linked to a verified mobile number, then
 * opens ResetPasswordActivity for that account. The account list arrives as a serialized
 * EmpNoForMobile extra. Its empInfo list is shown by the adapter and also holds the selection
 * state in each entry's isDefaultSelect flag. updateBtnState derives selectPosition from those
 * flags and enables the Next button. A RESULT_OK from the reset screen is passed back up, so this
 * screen and its caller close together.
 */
package com.quatalio.agentport.personal.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.personal.adapter.SelectAccountAdapter
import com.quatalio.agentport.personal.bean.EmpNoForMobile
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import kotlinx.android.synthetic.main.activity_select_account.*

const val EmpNoForMobileStr = "EmpNoForMobile"
/**
 * Request code used to open this screen and also for this screen's own launch of
 * ResetPasswordActivity; VerifyMobileActivity accepts it in onActivityResult too.
 */
const val FinishRequestCode = 1001

/**
 * Launches the screen for a result, so that a finished reset can propagate back to the calling
 * activity.
 */
fun selectAccountActivity(activity: Activity, empNoForMobile: EmpNoForMobile) {
    val intent = Intent(activity, SelectAccountActivity::class.java)
    intent.putExtra(EmpNoForMobileStr, empNoForMobile)
    activity.startActivityForResult(intent, FinishRequestCode)
}

class SelectAccountActivity : BaseAndActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_select_account
    }

    lateinit var empInfoList : MutableList<EmpNoForMobile.Data.EmpInfo>
    var accountAdapter: SelectAccountAdapter = SelectAccountAdapter()

    /**
     * Index of the first entry flagged isDefaultSelect, set by updateBtnState; it stays -1 until
     * some entry is flagged.
     */
    var selectPosition = -1

    override fun initVariables(savedInstanceState: Bundle?) {

        val  empNoForMobile = intent.getSerializableExtra(EmpNoForMobileStr) as EmpNoForMobile
        // The adapter receives this list through setNewData, so flags changed on its entries are
        // redrawn after notifyDataSetChanged.
        empInfoList = empNoForMobile.data.empInfo;

        rvAccountList.layoutManager = LinearLayoutManager(this)
        rvAccountList.adapter = accountAdapter
        accountAdapter.setNewData(empInfoList)
        // Entries may already be pre-flagged by VerifyMobileActivity, so Next can start out
        // enabled.
        updateBtnState()
        // Makes the tapped row the only selected one. With 3 entries and a tap at position 2, the
        // flags become false, false, true, and updateBtnState then sets selectPosition to 2.
        accountAdapter.setOnItemClickListener { adapter, view, position ->
            for (index in empInfoList.indices){
                empInfoList.get(index).isDefaultSelect = position == index
            }
            accountAdapter.notifyDataSetChanged()
            updateBtnState()
        }
       btnAccountNext.setOnClickListener {
           // Guard for the case where no entry has been flagged yet.
           if (selectPosition < 0){
               return@setOnClickListener
           }
           val intent = Intent(this, ResetPasswordActivity::class.java)
           intent.putExtra(ResetPasswordActivity.StrEmpCode,empInfoList.get(selectPosition).strEmpCode)
           intent.putExtra(ResetPasswordActivity.empNoCode,empInfoList.get(selectPosition).empNo)
           startActivityForResult(intent, FinishRequestCode)
       }
    }


    /**
     * Stops at the first flagged entry, so selectNum is at most 1. With none flagged,
     * selectPosition keeps its previous value and the button is disabled.
     */
    private fun updateBtnState(){
        var selectNum = 0 ;
        for (index in empInfoList.indices){
            if (empInfoList.get(index).isDefaultSelect){
                selectPosition = index;
                selectNum ++
                break
            }
        }
        if (selectNum > 0){
            btnAccountNext.isEnabled = true
            val background = btnAccountNext.getBackground();
            (background as QMUIRoundButtonDrawable).setBgData(getResources().getColorStateList(R.color.color_main));
            btnAccountNext.setTextColor(resources.getColor(R.color.color_white))

        }else{
            btnAccountNext.isEnabled = false
            val background = btnAccountNext.getBackground();
            (background as QMUIRoundButtonDrawable).setBgData(getResources().getColorStateList(R.color.color_not_click));
            btnAccountNext.setTextColor(resources.getColor(R.color.color_font_nine))
        }
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards a successful reset to the caller and closes this screen.
        if (resultCode == RESULT_OK && requestCode == FinishRequestCode) {
            setResult(RESULT_OK)
            finish();
        }
    }
}
