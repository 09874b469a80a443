/*
 * Shows one property key's details and lets the user reveal its password, lend or recall it,
 * return it to the owner, edit it or mark it invalid. startHouseKeyDetailsActivity passes three
 * extras, and initVariables reads them and fetches the details. The fetch callback stores
 * keyDetails and lays out the screen from keyStatus, keyType, permission flags and isKeyOperate.
 * Status changes go through a confirmation dialog and then httpSaveKeyOperate, which closes the
 * screen on success. A RESULT_OK under request code 1000 reloads the details.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.bean.KeyDetails
import com.quatalio.agentport.house.bean.KeyLendRequest
import com.quatalio.agentport.ldt.setSpannableText
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.agentport.utils.constants.PermissionConsts
import kotlinx.android.synthetic.main.activity_house_key_details.*
import com.blankj.utilcode.util.ActivityUtils

//钥匙详情
class HouseKeyDetailsActivity : BaseAndActivity() {

    var keyCode: Int = 0//钥匙Code
    var buildingCode: Int = 0 //楼盘编码
    /**
     * When false, every permission check in the fetch callback hides the edit, invalid, return and
     * lend/recall actions.
     */
    var isKeyOperate: Boolean = false
    /**
     * Stays null until the first fetch returns, so the lend and password taps do nothing before
     * then.
     */
    var keyDetails: KeyDetails? = null

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("钥匙信息")
        setRightTextGone(true)

        keyCode = intent.getIntExtra("KeyCode", 0)
        buildingCode = intent.getIntExtra("BuildingCode", 0)
        isKeyOperate = intent.getBooleanExtra("IsKeyOperate", false)

        // The click listeners below are set right away and rely on keyDetails being filled in
        // later by this call.
        httpGetPropertyKeyDetail(keyCode)

        //显示密码
        ivShowPwd.setOnClickListener {
            val value = tvKeyPwd.text
            // The masked text means the password is hidden, so a tap fetches it; any other text
            // means it is shown, so a tap masks it again.
            if (value.contains("******")) {
                //显示密码
                httpLookPropertyKeySecret()
            } else {
                //隐藏密码
                tvKeyPwd.setSpannableText("密码", "******")
                ivShowPwd.setImageResource(R.mipmap.house_address_show)
            }
        }

        //还业主
        tvReturnOwner.setOnClickListener {
            showUpdateKeyStateDialog(3)
        }

        //借出(收回)
        tvLend.setOnClickListener {
            // Status 1 (lent) labels this button as recall and sends operation 7; any other status
            // opens the lend screen instead.
            if (keyDetails?.keyStatus == 1) {//收回(按钮名称)
                showUpdateKeyStateDialog(7)
            } else {//借出
                keyDetails?.let { startHouseKeyLendActivity(it, buildingCode) }
            }
        }
    }

    //获取钥匙详情
    private fun httpGetPropertyKeyDetail(keyCode: Int) {
        HttpSProperty.httpGetPropertyKeyDetail(keyCode) {

            keyDetails = it

            tvKeyHouse.text = it.buildingName
            // Invalid (4) and damaged (5) keys get the "标记无效" action and no detail group or bottom
            // buttons.
            if (it.keyStatus == 4 || it.keyStatus == 5) {//已失效、已损坏
                setRightText("标记无效")
                setRightTextGone(true)
                groupView.visibility = View.GONE
                llBottomBtn.visibility = View.GONE
            } else {
                groupView.visibility = View.VISIBLE
                // Status 0 shows both bottom buttons labelled for lending, status 1 shows only
                // recall, and other statuses clear the right text and hide the bottom bar.
                when (it.keyStatus) {
                    0 -> {//在库
                        setRightText("编辑")
                        setRightTextGone(true)
                        llBottomBtn.visibility = View.VISIBLE
                        tvReturnOwner.visibility = View.VISIBLE
                        tvLend.text = "借出"

                    }
                    1 -> {//借出
                        setRightText("编辑")
                        setRightTextGone(true)
                        llBottomBtn.visibility = View.VISIBLE
                        tvReturnOwner.visibility = View.GONE
                        tvLend.text = "收回"
                    }
                    else -> {
                        setRightText("")
                        setRightTextGone(false)
                        llBottomBtn.visibility = View.GONE
                    }
                }
                // A digital key (type 3) shows the password row in place of the cabinet row.
                if (it.keyType == 3) {//数字钥匙
                    tvKeyCupboard.visibility = View.GONE
                    llPwd.visibility = View.VISIBLE
                } else {
                    tvKeyCupboard.visibility = View.VISIBLE
                    llPwd.visibility = View.GONE
                }
            }

            tvKeyState.setSpannableText("钥匙状态", it.keyStatusName)
            tvKeyStore.setSpannableText("钥匙存放门店", it.keyStoreName)

            // The number appears only when the "fy-key-nolookkeynum" flag is off and keyNo is not
            // blank; otherwise "-" is shown, so with the flag on the result is "-".
            val keyNum = if (!PermissionConsts.isFlag("fy-key-nolookkeynum") && it.keyNo.isNotBlank()){
                it.keyNo
            }else{
                "-"
            }
            tvKeyNum.setSpannableText("钥匙编号", keyNum)
            tvKeyCupboard.setSpannableText("钥匙柜", it.keyCabinet.ifBlank { "-" })
            // Every load masks the password again, so a reload hides a password that was revealed.
            tvKeyPwd.setSpannableText("密码", "******")

            //进/出/盘（在库/借出）----编辑、标记无效
            if ((it.keyStatus == 0 || it.keyStatus == 1) && (!PermissionConsts.isFlag("fy-key-edit") || !isKeyOperate)
            ) {
                setRightText("")
                setRightTextGone(false)
            }

            if ((it.keyStatus == 4 || it.keyStatus == 5) && (!PermissionConsts.isFlag(
                    "fy-key-invalid"
                ) || !isKeyOperate)
            ) {
                setRightText("")
                setRightTextGone(false)
            }

            //在库显示还业主按钮
            if (it.keyStatus == 0 && (!PermissionConsts.isFlag("fy-key-giveback") || !isKeyOperate)
            ) {
                tvReturnOwner.visibility = View.GONE
            }
            // 在库显示借出按钮
            if (it.keyStatus == 0 && (!PermissionConsts.isFlag("fy-key-loan") || !isKeyOperate)
            ) {
                tvLend.visibility = View.GONE
            }

            //借出显示收回按钮
            if (it.keyStatus == 1 && (!PermissionConsts.isFlag("fy-key-recycle") || !isKeyOperate)
            ) {
                tvLend.visibility = View.GONE
            }

        }
    }

    //查看密码
    private fun httpLookPropertyKeySecret() {
        keyDetails?.let {
            // The callback's it is the returned password string, which replaces the mask. The icon
            // then switches to the hide state.
            HttpSProperty.httpLookPropertyKeySecret(it.keyCode, it.keySecret, it.empCode.toString(), it.departCode.toString()) {
                tvKeyPwd.setSpannableText("密码", it)
                ivShowPwd.setImageResource(R.mipmap.house_address_hidden)
            }
        }
    }

    //操作钥匙
    private fun httpSaveKeyOperate(type: Int) {
        // The type comes from the dialog: 3 returns the key to the owner, 7 recalls it and 6 marks
        // it invalid. The codes fall back to 0 if details are absent.
        val info = KeyLendRequest().apply {
            KeyCode = keyDetails?.keyCode ?: 0
            KeyStatus = type//状态（还业主、收回、无效）
            PropertyCode = keyDetails?.propertyCode ?: 0
            BuildingCode = this@HouseKeyDetailsActivity.buildingCode
        }
        HttpSProperty.httpSaveKeyOperate(info) {
            // On success the server message is shown and the screen closes, so it is not refreshed
            // in place.
            toastCenter(it)
            finish()
        }
    }

    override fun RightAction() {
        // The action is chosen from the current label: "编辑" opens the edit screen and any other
        // text asks to mark the key invalid (6).
        if (getRightText() == "编辑") {
            keyDetails?.let { startEditHouseKeyActivity(it, buildingCode) }//编辑
        } else {//标记无效
            showUpdateKeyStateDialog(6)
        }
    }

    //还业主、收回、无效
    private fun showUpdateKeyStateDialog(type: Int) {
        // Type 6 and any other unlisted type share the invalid message.
        val msg = when (type) {
            3 -> "确定已将钥匙归还业主吗？"
            7 -> "确定将钥匙操作回收吗？"
            else -> "确定将钥匙操作无效吗？"
        }

        DialogUtils.showNormalDialog(
            this@HouseKeyDetailsActivity,
            "提示", msg, "取消", "确定", { _, dialog ->
                dialog.dismiss()
            }, { _, dialog ->
                dialog.dismiss()
                // Only the confirm button sends the operation; cancel just closes the dialog.
                httpSaveKeyOperate(type)
            })
    }

    override fun getLayoutId(): Int = R.layout.activity_house_key_details

    //编辑、还业主、借出、收回、标记无效
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Other request codes and cancelled results are ignored.
            if (requestCode == 1000) {
                httpGetPropertyKeyDetail(keyCode)
            }
        }
    }
}

fun startHouseKeyDetailsActivity(keyCode: Int, buildingCode: Int, isKeyOperate: Boolean) {
    // The extra keys must match the names read in initVariables, or the screen falls back to 0 and
    // false.
    val intent = Intent(ActivityUtils.getTopActivity(), HouseKeyDetailsActivity::class.java)
    intent.putExtra("KeyCode", keyCode)
    intent.putExtra("BuildingCode", buildingCode)
    intent.putExtra("IsKeyOperate", isKeyOperate)
    ActivityUtils.startActivity(intent)
}
