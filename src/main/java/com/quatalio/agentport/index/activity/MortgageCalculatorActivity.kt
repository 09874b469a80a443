/*
 * Hosts the loan and tax calculator tabs behind two gates: the user must be logged in and must
 * hold the "sy-calc" permission flag. It builds the four-tab ViewPager only after the
 * interest-rate list is available. That list comes from the SPUtils cache or, when the cache is
 * empty, from CalCPresenter, and is then cached for later use. Leaving by back or by the
 * permission dialog returns through launchLastActivityBackThis.
 */
package com.quatalio.agentport.index.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.index.fragment.GJJLoansFragmentK
import com.quatalio.agentport.index.fragment.SYLoansFragmentK
import com.quatalio.agentport.index.fragment.TaxCalculateFragmentK
import com.quatalio.agentport.index.fragment.ZHLoansFragmentK
import com.quatalio.agentport.network.presenter.CalCPresenter
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.xtab.XTabLayout
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import android.app.Activity
import com.quatalio.baselibrary.utils.BaseAndUtils
import android.view.View

class MortgageCalculatorActivity : BaseAndActivity() {

    private val mTitleList = ArrayList<String>()
    private val mFragments = ArrayList<Fragment>()

    /**
     * After the default back handling finishes this screen, the previous activity is also
     * relaunched.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ToMainActivity()
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        // A user who is not logged in is sent to LoginActivity and this screen closes before any
        // UI is built.
        if (!AndCommonUtils.IsLogin()) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("toActivity", 1)
            startActivity(intent)
            finish()
            return
        }

        // The dialog cannot be dismissed by back or an outside touch, so its "退出" action is the
        // only way out, and it leaves without building the tabs.
        if (!PermissionConsts.isFlag("sy-calc")) {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setMessage("无权限操作,请联系管理员授权")
            builder.addAction(
                "退出"
            ) { dialog, index ->
                ToMainActivity()
                finish()
            }
            val qmuiDialog = builder.create()
            qmuiDialog.setCancelable(false)
            qmuiDialog.setCanceledOnTouchOutside(false)
            qmuiDialog.show()
            return
        }

        setTittile("计算器")
        findViewById<View>(R.id.topBar).visibility = View.GONE

        // An empty cached rate list triggers a network fetch, and initData then runs in its
        // callback rather than here.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("cache_consts_InterestRateRange"))) {
            httpGeInterestRate()
        } else {
            initData()
        }
    }

    fun ToMainActivity() {
        AndCommonUtils.launchLastActivityBackThis(this)
    }

    /**
     * The titles and fragments are matched by index, so each tab label must be added in the same
     * order as its fragment.
     */
    fun initData() {
        mTitleList.add("商业贷款")
        mTitleList.add("公积金贷款")
        mTitleList.add("组合贷款")
        mTitleList.add("税费计算")

        mFragments.add(SYLoansFragmentK())
        mFragments.add(GJJLoansFragmentK())
        mFragments.add(ZHLoansFragmentK())
        mFragments.add(TaxCalculateFragmentK())

        val mAdapter = MyFragmentPagerAdapter(supportFragmentManager, mFragments, mTitleList)
        findViewById<ViewPager>(R.id.vp_gank).adapter = mAdapter
        // A limit of 3 around the current page keeps all four calculator fragments alive, so input
        // entered on one tab survives switching to another.
        findViewById<ViewPager>(R.id.vp_gank).offscreenPageLimit = 3
        mAdapter.notifyDataSetChanged()
        findViewById<XTabLayout>(R.id.tab_gank).setTabMode(1)
        findViewById<XTabLayout>(R.id.tab_gank).setupWithViewPager(findViewById<ViewPager>(R.id.vp_gank))   // 将TabLayout和ViewPager关联起来。
    }

    fun httpGeInterestRate() {
        CalCPresenter.httpGetInterestRateList(
            this,
            AndCommonUtils.getEmpInfoBean().oCityID.toString()
        ) {
            // A null result skips both caching and initData, which leaves the pager without tabs.
            it?.let {
                SPUtils.getInstance()
                    .put("cache_consts_InterestRateRange", GsonUtils.toJson(it))
                initData()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mortgage_calculator
    }

}

/**
 * These are the Intent extra keys under which newMortgageCalculatorInstance passes the price and
 * area strings.
 */
const val CalculatorPrice = "CalculatorPrice"
const val CalculatorSquare = "CalculatorSquare"


fun newMortgageCalculatorInstance(
    activity: Activity,
    price: String,
    square: String
) {
    val intent = Intent(activity, MortgageCalculatorActivity::class.java)
    intent.putExtra(CalculatorPrice, price)
    intent.putExtra(CalculatorSquare, square)

    BaseAndUtils.JumpActivity(activity, intent)
}
