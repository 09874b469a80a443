/*
 * Hosts a four-tab loan and tax calculator, and provides a helper that launches it with a price
 * and an area. On creation, the activity checks for an interest-rate list cached in
 * SharedPreferences. If none is cached, it fetches the list for the employee's city and caches it
 * as JSON. The tabs are built only once a cached or fetched list exists.
 */
package io.dcloud.uniplugin.calculator

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.index.fragment.TaxCalculateFragmentK
import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.getEmpInfoBean
import io.dcloud.uniplugin.map.MyFragmentPagerAdapter
import uni.dcloud.io.uniplugin_module.databinding.ActivityMortgageCalculatorBinding
import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

class MortgageCalculatorActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMortgageCalculatorBinding
    /**
     * Holds the tab titles, kept index-aligned with mFragments so title i labels fragment i.
     */
    private val mTitleList = ArrayList<String>()
    private val mFragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMortgageCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.textBar.text = "计算器"
        // Runs after the top bar is set up, so the back button and title work even while the rate
        // request is pending.
        initVariables()

        binding.topBar.relativeLayoutBack.setOnClickListener { finish() }
    }

    fun initVariables() {
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("InterestRateRange"))) {
            httpGeInterestRate()
        } else {
            initData()
        }
    }

    fun initData() {
        mTitleList.add("商业贷款")
        mTitleList.add("公积金贷款")
        mTitleList.add("组合贷款")
        mTitleList.add("税费计算")
        mFragments.add(SYLoansFragmentK())
        mFragments.add(GJJLoansFragmentK())
        mFragments.add(ZHLoansFragmentK())
        mFragments.add(TaxCalculateFragmentK())
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, mFragments, mTitleList)
        binding.vpGank.adapter = adapter
        // With four pages, a limit of 3 keeps every other page alive from any tab, so no
        // calculator fragment is destroyed on swipe.
        binding.vpGank.offscreenPageLimit = 3
        adapter.notifyDataSetChanged()
        // fixed tab mode
        binding.tabGank.setTabMode(1)
        binding.tabGank.setupWithViewPager(binding.vpGank)
    }

    fun httpGeInterestRate() {
        CalCPresenter.httpGetInterestRateList(
            this,
            getEmpInfoBean().oCityID.toString()
        ) {
            // A null response leaves nothing cached and no tabs built.
            if (it != null) {
                SPUtils.getInstance().put("InterestRateRange", GsonUtils.toJson(it))
                initData()
            }
        }
    }
}

/**
 * These keys name the extras that carry the price and area into the activity.
 */
const val CalculatorPrice = "CalculatorPrice"
const val CalculatorSquare = "CalculatorSquare"
fun newMortgageCalculatorInstance(
    activity: Activity,
    price: String,
    square: String
) {
    // The activity argument serves only as the Intent's context, and ActivityUtils performs the
    // launch.
    val intent = Intent(
        activity,
        MortgageCalculatorActivity::class.java
    )
    intent.putExtra(CalculatorPrice, price)
    intent.putExtra(CalculatorSquare, square)
    ActivityUtils.startActivity(intent)
}
