/*
 * Builds the settings screen, showing the cache size, version name and two preference switches,
 * and wires the actions: password reset, gesture setup, toggling the switches, update check, cache
 * clearing, agreement pages and logout. Both switches live in SPUtils under keys from AndUtils;
 * each handler reads the stored flag, flips it and swaps the icon in the same step, so the icon
 * and the stored value stay together. The views are filled by initData before initListener
 * attaches handlers. A confirmed logout and a successful password reset both end the app session
 * and open LoginActivity.
 */
package com.quatalio.agentport.personal.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.BaseModuleApplication
import com.quatalio.agentport.index.activity.newWebViewInstance
import com.quatalio.agentport.network.presenter.GetEmpNavMenuListPresenter
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.DataCleanManager
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment
import com.quatalio.agentport.utils.fragment.UpdateFragment
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.agentport.view.floatingcontroller.FloatActionController
import com.quatalio.agentport.view.gesture.GestureSettingActivity
import kotlinx.android.synthetic.main.activity_person_setting.*
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * 设置
 */
class PersonSettingActivity : BaseAndActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_person_setting
    }

    /**
     * The base class calls this for setup; the title is set first, then the current state is read
     * into the views, then the click handlers are attached.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("设置")
        initData()
        initListener()
    }

    fun initData() {
        // Shows the size of the app's internal cache directory as formatted text, and is refreshed
        // after clearing.
        textCache.text = (DataCleanManager.FileSize(cacheDir))
        textVersionName.text = "v" + (AppUtils.getAppVersionName())
        // The IM switch counts as on when no value is stored yet; the handler at 72 uses the same
        // default, so a fresh install shows on and the first tap turns it off.
        if (SPUtils.getInstance().getBoolean(AndUtils.getIMSwitch(), true)) {
            imageIMSwitch.setImageResource(R.mipmap.switch_on)
        } else {
            imageIMSwitch.setImageResource(R.mipmap.switch_off)
        }
        // The trash switch defaults to off, unlike the IM switch, and its handler at 85 reads it
        // with the same false default.
        if (SPUtils.getInstance().getBoolean(AndUtils.getIMTrash(), false)) {
            imageIMTrash.setImageResource(R.mipmap.switch_on)
        } else {
            imageIMTrash.setImageResource(R.mipmap.switch_off)
        }
    }

    fun initListener() {
        layoutResetPassword.addClickListener {
            val empNo = SPUtils.getInstance().getString("cache_consts_login_emp_no")
            // 1000: request code checked in onActivityResult
            newVerifyMobileInstance(
                this@PersonSettingActivity,
                empNo,
                1000
            )
        }
        layoutGesture.addClickListener {
            JumpActivity(GestureSettingActivity::class.java)
        }

        // Turning the switch off also stops the floating controller service at once, so nothing
        // keeps running after the flag is cleared.
        addClickListener(imageIMSwitch, 1) {
            if (SPUtils.getInstance().getBoolean(AndUtils.getIMSwitch(), true)) {
                imageIMSwitch.setImageResource(R.mipmap.switch_off)
                SPUtils.getInstance().put(AndUtils.getIMSwitch(), false)
                FloatActionController.getInstance().stopMonkServer(mContext)
            } else {
                imageIMSwitch.setImageResource(R.mipmap.switch_on)
                SPUtils.getInstance().put(AndUtils.getIMSwitch(), true)
                // Turning the IM switch on also resets the getTrashISTrue flag to false before the
                // overlay permission step runs.
                SPUtils.getInstance().put(AndUtils.getTrashISTrue(), false)
                setOverlayPermission()
            }
        }

        addClickListener(imageIMTrash, 1) {
            if (SPUtils.getInstance().getBoolean(AndUtils.getIMTrash(), false)) {
                imageIMTrash.setImageResource(R.mipmap.switch_off)
                SPUtils.getInstance().put(AndUtils.getIMTrash(), false)
            } else {
                imageIMTrash.setImageResource(R.mipmap.switch_on)
                SPUtils.getInstance().put(AndUtils.getIMTrash(), true)
            }
        }


        layoutVersion.addClickListener {
            checkVersion(true)
        }
        layoutClearCache.addClickListener {
            // The cache directory is cleaned and its size label redrawn only when it is not empty;
            // the application data clear and the toast run either way.
            if (DataCleanManager.getFolderSize(mContext.cacheDir) != 0L) {
                DataCleanManager.cleanInternalCache(mContext)
                textCache.text = DataCleanManager.FileSize(mContext.cacheDir)
            }
            BaseModuleApplication.getBaseModuleApplication().clearData()
            ToastUtils.showShort("清除成功")
        }
        textExit.addClickListener {
            // Logout needs confirmation; only the OK button ends the session through exitAPP and
            // then opens the login screen.
            TipTwoButtonDialogFragment(this)
                .setCancelText("取消")
                .setOkText("确定")
                .setTitle("退出登录")
                .setContent("退出登录后需重新登录后才可使用APP")
                .setCancelTextColor(R.color.item_house_bg_f)
                .setOkTextColor(R.color.item_house_bg_f)
                .setOkextListener(object : TipTwoButtonDialogFragment.OnDialogClickListener {
                    override fun onClick(dialog: Dialog) {
                        BaseModuleApplication.getBaseModuleApplication().exitAPP()
                        JumpActivity(LoginActivity::class.java)
                    }
                })
                .show()
        }
        // 平台用户协议
        tvUserXy.setOnClickListener {
            newWebViewInstance(this, "https://m.agency-portal.example/Common/XiYiU/")
        }

        // 平台隐私协议
        tvUserPrivacyXy.setOnClickListener {
            newWebViewInstance(this, "https://m.agency-portal.example/Common/PrivacyXiYiU/")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must match: a cancelled or failed verification started with request code
        // 1000 leaves the user logged in.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            BaseModuleApplication.getBaseModuleApplication().exitAPP()
            JumpActivity(LoginActivity::class.java)
        }
    }

    /**
     * 检查版本
     */
    private fun checkVersion(isShowToast: Boolean) {
        // Compares the server version with the installed version code; a newer version opens the
        // update dialog, an equal or older one shows an up-to-date toast, and a null bean shows a
        // failure toast.
        GetEmpNavMenuListPresenter().httpGetAppUpdateByType(this@PersonSettingActivity) { bean ->
            if (bean != null && bean.version.toIntNumNull() > AppUtils.getAppVersionCode()) {
                if (isShowToast) {
                    UpdateFragment(this).setBean(bean).show()
                } else {
                    // With isShowToast false nothing pops up; a newer version only shows the
                    // version badge.
                    imageVersion.visibility = View.VISIBLE
                }
            } else if (bean != null && bean.version.toIntNumNull() <= AppUtils.getAppVersionCode()) {
                if (isShowToast) {
                    ToastUtils.showShort("当前已经是最新版本了")
                }
            } else {
                if (isShowToast) {
                    ToastUtils.showShort("版本检查失败")
                }
            }
        }
    }
}

/**
 * Entry point for other screens to open the settings activity through the shared jump helper.
 */
fun newPersonSettingInstance(activity: Activity) {
    val intent = Intent(activity, PersonSettingActivity::class.java)
    BaseAndUtils.JumpActivity(activity, intent)
}
