/*
 * Runs the start screen and decides where the user goes next. When isFirstApp() is true it shows a
 * three-page guide and the showXieYiDialog prompt. Otherwise it hides the pager and goes straight
 * to the update check. getConfigAndUpdate either shows an update dialog or fetches config and
 * calls httpConfig, which then calls loginAction. loginAction uses the cookie state to pick login,
 * face authentication or the main screen. A separate path (onActivityResult → HttpLoginForMobile →
 * getPermission) logs in again with the stored employee number and password, then loads config,
 * tag config and nav menus in sequence before navigating.
 */
package com.quatalio.agentport.personal.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.BaseModuleApplication
import com.quatalio.agentport.network.presenter.GetEmpNavMenuListPresenter
import com.quatalio.agentport.network.spersonnel.HttpSPersonnel
import com.quatalio.agentport.network.spersonnel.requestbean.LoginForMobileRequestBean
import com.quatalio.agentport.network.spersonnel.resultbean.LoginForMobileBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.network.utils.HttpBaseUtils
import com.quatalio.agentport.personal.adapter.MyViewPagerAdapter
import com.quatalio.agentport.personal.presenter.MyPageListener
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.CookieStats
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.contrastCookieTime
import com.quatalio.agentport.utils.initOtherSDK
import com.quatalio.agentport.utils.isFirstApp
import com.quatalio.agentport.utils.showXieYiDialog
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.agentport.utils.fragment.UpdateFragment
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.activity_start.*

class StartActivity : BaseAndActivity() {

    private var myViewPagerAdapter: MyViewPagerAdapter? = null
    // Filled by initView from the three indicator dots, so initView must run before the page
    // listener fires; the listener uses safe calls in case a slot is null.
    private var drawableOne: QMUIRoundButtonDrawable? = null
    private var drawableTwo: QMUIRoundButtonDrawable? = null
    private var drawableThree: QMUIRoundButtonDrawable? = null

    // Request codes checked in onActivityResult: gestureCode (0) leads to a credential login,
    // gestureEditCode (1) opens the main screen. Neither equals 103, the code used for the
    // first-password flow.
    private val gestureEditCode = 1
    private var gestureCode = 0

    // initView runs first on both branches because the guide listener depends on the cached
    // drawables.
    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()
        setTopLineGone(false)
        initView()
        if (isFirstApp()) {
            initGuidePage()
            // On first launch the guide stays up after config loads, because httpConfig only
            // routes when isFirstApp() is false; the user leaves through the done button on page
            // three.
            showXieYiDialog(this) {
                initOtherSDK()
                getConfigAndUpdate()
            }
        } else {
            // On later launches the agreement flag is stored directly and the guide pager is
            // hidden, so the update check starts at once.
            SPUtils.getInstance().put("AgreeXieYi", true)
            viewPager.visibility = View.GONE
            getConfigAndUpdate()
        }
    }

    private fun initGuidePage() {
        val arrayListView = arrayListOf<View>()
        arrayListView.add(getViewOne())
        arrayListView.add(getViewTwo())
        arrayListView.add(getViewThree())
        //创建适配器
        myViewPagerAdapter = MyViewPagerAdapter(arrayListView)
        //设置适配器
        viewPager.adapter = myViewPagerAdapter
        layoutTips.visibility = View.VISIBLE
        // Highlights the dot for the selected page by giving it color_start_bg and the other two
        // color_line; the tips layout shows on pages 0 and 1.
        viewPager.addOnPageChangeListener(object : MyPageListener() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        drawableOne?.setBgData(resources.getColorStateList(R.color.color_start_bg))
                        drawableTwo?.setBgData(resources.getColorStateList(R.color.color_line))
                        drawableThree?.setBgData(resources.getColorStateList(R.color.color_line))
                        layoutTips.visibility = View.VISIBLE
                    }
                    1 -> {
                        drawableOne?.setBgData(resources.getColorStateList(R.color.color_line))
                        drawableTwo?.setBgData(resources.getColorStateList(R.color.color_start_bg))
                        drawableThree?.setBgData(resources.getColorStateList(R.color.color_line))
                        layoutTips.visibility = View.VISIBLE
                    }
                    2 -> {
                        drawableOne?.setBgData(resources.getColorStateList(R.color.color_line))
                        drawableTwo?.setBgData(resources.getColorStateList(R.color.color_line))
                        drawableThree?.setBgData(resources.getColorStateList(R.color.color_start_bg))
                        // Tips are hidden on the last page so they do not sit over that page's
                        // done button.
                        layoutTips.visibility = View.GONE
                    }
                }
            }
        })
    }

    // Each cast throws if the layout gives these dots a background that is not a
    // QMUIRoundButtonDrawable.
    private fun initView() {
        drawableOne = icon_one.background as QMUIRoundButtonDrawable
        drawableTwo = icon_two.background as QMUIRoundButtonDrawable
        drawableThree = icon_three.background as QMUIRoundButtonDrawable
    }

    //第一页
    private fun getViewOne(): View {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.imageview_layout, null, false)
        view.findViewById<ImageView>(R.id.imageView)
            .setImageResource(R.mipmap.start_view_one)
        return view
    }

    //第二页
    private fun getViewTwo(): View {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.imageview_layout, null, false)
        view.findViewById<ImageView>(R.id.imageView)
            .setImageResource(R.mipmap.start_view_two)
        return view
    }

    //第三页
    private fun getViewThree(): View {
        // Builds the third page from the same shared item layout as the other two, but also shows
        // the done button and wires it up.
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.imageview_layout, null, false)
        view.findViewById<ImageView>(R.id.imageView)
            .setImageResource(R.mipmap.start_view_three)
        val layoutDone = view.findViewById<QMUIRoundLinearLayout>(R.id.layoutDone)
        layoutDone.visibility = View.VISIBLE
        layoutDone.setOnClickListener {
            // Clears the first-launch key before routing, then hands control to loginAction just
            // as httpConfig does on later launches.
            SPUtils.getInstance()
                .put("cache_consts_login_first_launch", false)
            loginAction()
        }
        return view
    }

    /**
     * 获取Config，显示升级弹窗
     */
    private fun getConfigAndUpdate() {
        GetEmpNavMenuListPresenter().httpGetAppUpdateByType(null) {
            // Example: a server version of "12" against an installed code of 11 opens the update
            // dialog, and nothing else in this class continues from that branch. A server version
            // of "11" goes to the else branch instead.
            if (null != it && toIntNumNull(it.version) > AppUtils.getAppVersionCode()) {
                UpdateFragment(this).setBean(it).show()
            } else {
                // With no update, both stored update-task keys are reset to -1L before the config
                // request is made.
                SPUtils.getInstance().put("cache_consts_update_task_id", -1L)
                SPUtils.getInstance()
                    .put("cache_consts_update_task_id_version", -1L)
                // When the config call finishes, httpConfig runs and makes the routing decision.
                GetEmpNavMenuListPresenter().httpGetConfig(this) {
                    httpConfig()
                }
            }
        }
    }

    /**
     * 根据登录状态判断跳转
     */
    private fun loginAction() {
        // contrastCookieTime reports a CookieStats value. Either deadline state triggers a
        // face-status check, while NotExpiration relies on the current login state.
        contrastCookieTime {
            when (it) {
                CookieStats.DeadlineForUse, CookieStats.DeadlineDay -> {
                    // If status is false the user goes to plain login. If status is true, b picks
                    // face authentication when true and login with quick type 21 when false.
                    HttpSPersonnel.getFaceStatus { status, b ->
                        if (!status) {
                            ToLoginActivity()
                            finish()
                        } else {
                            if (b) {
                                startFaceAuthenticationActivity()
                                finish()
                            } else {
                                ToLoginActivity(21)
                                finish()
                            }
                        }
                    }
                }
                CookieStats.NotExpiration -> {
                    // For a logged-in user, tag config and nav menus are requested without waiting
                    // for them, and the main screen opens right away; ToMainActivity also finishes
                    // this activity.
                    if (AndCommonUtils.IsLogin()) {
                        GetEmpNavMenuListPresenter().httpGetSystemTagConfig()
                        GetEmpNavMenuListPresenter().httpGetEmpNavMenuList()
                        ToMainActivity()
                    } else {
                        ToLoginActivity()
                        finish()
                    }
                }
            }
        }
    }

    /**
     * 获取完Config，判断跳转
     */
    internal fun httpConfig() {
        // Async callbacks can arrive after the activity has started closing, so routing stops here
        // to avoid opening another screen.
        if (isFinishing) {
            return
        }
        // On first launch, routing waits for the guide's done button instead of happening here.
        if (!isFirstApp()) {
            loginAction()
        }
    }

    /**
     * 加载失败弹窗
     */
    internal fun showRetryDialog(content: String) {
        if (isFinishing) {
            return
        }
        // "Exit" closes the activity and resets DialogUtils state. "Retry" dismisses the dialog
        // and runs httpConfig again.
        DialogUtils.showNormalDialog(
            this, "提示", content, "退出", "重试", { s, dialog ->
                dialog?.dismiss()
                finish()
                DialogUtils.resetVal()
            }) { s, dialog ->
            dialog?.dismiss()
            httpConfig()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //手势密码相关
        if (resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK result is routed by request code; gestureCode is checked before
            // gestureEditCode.
            if (requestCode == gestureCode) {
                HttpLoginForMobile()
            } else if (requestCode == gestureEditCode) {
                ToMainActivity()
            } else if (requestCode == 103) {
                // Request 103 comes from the verify-mobile screen opened in getPermission. The app
                // is exited, the first-password flag is cleared, and login opens with this
                // activity's own "toActivity" extra, or -1 if that extra is missing.
                BaseModuleApplication.getBaseModuleApplication().exitAPP()
                SPUtils.getInstance()
                    .put("isUpDateFirstPwd", false)
                ToLoginActivity(intent.getIntExtra("toActivity", -1))

            }
        } else if (requestCode == gestureEditCode) {
            // A non-OK result from the gesture edit screen still goes to the main screen.
            ToMainActivity()
        }
    }

    // Credentials come from the stored employee number and password, sent with "0" as the third
    // request field. Any error callback sends the user to login.
    private fun HttpLoginForMobile() {
        HttpSPersonnel.httpLoginForMobile(object :
            BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            override fun onSuccess(result: String) {
                val lfmb: LoginForMobileBean? =
                    GsonUtils.toBean(result, LoginForMobileBean::class.java)
                if (lfmb != null) {
                    when (lfmb.code) {
                        // Code 2000 stores the raw response JSON as the employee info, then starts
                        // the permission chain with the returned isFirstPwd.
                        2000 -> {
                            //储存员工信息
                            SPUtils.getInstance()
                                .put("cache_consts_login_emp_info_bean", result)
                            getPermission(lfmb.data.isFirstPwd)
                        }
                        // Codes 4001 to 4003 are handed to the shared network error display and do
                        // not navigate.
                        4001, 4002, 4003 -> {
                            HttpBaseUtils.showNetErrorStatus(result)
                        }
                        else -> {
                            ToastUtils.showShort(lfmb.msg)
                            ToLoginActivity()
                        }
                    }
                } else {
                    ToastUtils.showShort("数据解析异常")
                    ToLoginActivity()
                }
            }

            override fun onError(e: ApiException) {
                ToLoginActivity()
            }
        }, LoginForMobileRequestBean(
            SPUtils.getInstance()
                .getString("cache_consts_login_emp_no"), SPUtils.getInstance().getString(
                "cache_consts_login_password"
            ), "0"
        ).toHttpParams())
    }

    private fun ToMainActivity() {
        JumpActivity(MainActivity::class.java)
        finish()
    }

    // Clears the login status, employee info and personal info before opening login. toQuickType
    // is passed through as the "toActivity" extra and defaults to -1.
    internal fun ToLoginActivity(toQuickType: Int = -1) {
        SPUtils.getInstance()
            .put("cache_consts_login_status", false)
        SPUtils.getInstance().put("cache_consts_login_emp_info_bean", "")
        SPUtils.getInstance().put("cache_consts_personal_info", "")
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("toActivity", toQuickType)
        JumpActivity(intent)
        finish()
    }

    // Runs three requests one after another, and each step starts only if the previous one
    // reported true. A failure in config or tag config shows the retry dialog, while a nav menu
    // failure returns to login.
    internal fun getPermission(isFirstPwd: Int = 0) {
        GetEmpNavMenuListPresenter().httpGetConfig(this) {
            if (it) {
                GetEmpNavMenuListPresenter().httpGetSystemTagConfig(this) {
                    if (it) {
                        GetEmpNavMenuListPresenter().httpGetEmpNavMenuList(this) {
                            if (it) {
                                // When isFirstPwd is 1, the flag is stored and the verify-mobile
                                // screen opens with request code 103. Its result is handled in
                                // onActivityResult.
                                if (isFirstPwd == 1) { //是否首次登陆需要修改密码，1是
                                    SPUtils.getInstance().put("isUpDateFirstPwd", true)
                                    newVerifyMobileInstance(
                                        this,
                                        SPUtils.getInstance().getString("cache_consts_login_emp_no"),
                                        103, isUpDateFirstPwd = true
                                    )
                                } else {
                                    toSetGesture()
                                }
                            } else {
                                ToLoginActivity()
                            }
                        }
                    } else {
                        showRetryDialog("获取体系配置信息失败,请重试")
                    }
                }
            } else {
                showRetryDialog("获取配置信息失败,请重试")
            }
        }
    }

    // Sets the stored login status to true before leaving for the main screen. Without it, the
    // user would not count as logged in.
    internal fun toSetGesture() {
        //标记登录状态 可进入APP
        SPUtils.getInstance().put("cache_consts_login_status", true)
        ToMainActivity()
    }

    override fun getLayoutId() = R.layout.activity_start

    // The gesture and floating overlays are turned off on this screen.
    override fun isGestureVisible() = false

    override fun isShowFloating() = false
}
