/*
 * Builds a screen with a two-tab ViewPager holding a CustomerAboutFragment and a
 * CustomerBeltFragment, both created in initVariables from the intent extras that the two
 * newCustomerAboutAndBeltListInstance launchers below write. The type extra picks the title, and
 * in MainAboutBelt mode a right-side search icon is shown. Tapping that icon starts a search for
 * request code 0, and its result pushes an inquiryNo into both fragments as a keyword and shows
 * one chip in a horizontal list. Tapping the chip clears the keyword in both fragments and hides
 * the list once it is empty.
 */
package com.quatalio.agentport.customer.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.HouseTopAdapter
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.customer.fragment.CustomerAboutFragment
import com.quatalio.agentport.customer.fragment.CustomerBeltFragment
import com.quatalio.agentport.customer.fragment.newCustomerAboutFragmentInstance
import com.quatalio.agentport.customer.fragment.newCustomerBeltFragmentInstance
import com.quatalio.agentport.network.sinquiry.resultbean.SearchInquiryInfoBean
import kotlinx.android.synthetic.main.activity_take_record_list.*
import com.quatalio.baselibrary.base.BaseActivity
import com.quatalio.baselibrary.base.BaseFragment

class CustomerAboutAndBeltListActivity : BaseAndActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_take_record_list
    }


    override fun initVariables(savedInstanceState: Bundle?) {
        setTopLineGone(false)
        // A missing extra falls back to 0, which is CustomerDetail.
        type = intent.getIntExtra(AboutBeltJumpType, 0)
        if (type == Type.CustomerDetail.type) {
            setTittile("带看记录")
        } else {
            setTittile("带看管理")
        }
        var fragments: ArrayList<Fragment> = ArrayList()
        var aboutListTitles: ArrayList<String> = ArrayList()
        aboutListTitles.add("约看")
        aboutListTitles.add("带看")
        // Both fragments get the same KeyWord and FromCoerce extras, but only the belt fragment
        // also gets whEmpCode, which defaults to 0. KeyWord is null when the first launcher, which
        // never puts it, started this screen.
        aboutFragment = newCustomerAboutFragmentInstance(
            type,
            intent.getStringExtra(KeyWord),
            intent.getBooleanExtra("FromCoerce", false),
            this
        )
        beltFragment = newCustomerBeltFragmentInstance(
            type,
            intent.getStringExtra(KeyWord),
            intent.getIntExtra("whEmpCode", 0),
            intent.getBooleanExtra("FromCoerce", false),
            this
        )
        // The fragments are added in the same order as the titles, so the first tab is the about
        // fragment.
        fragments.add(aboutFragment)
        fragments.add(beltFragment)
        var adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments, aboutListTitles);
        // With just two pages, a limit of 2 keeps the unselected page alive while the user
        // switches tabs.
        view_pager.offscreenPageLimit = 2
        view_pager.adapter = adapter;
        view_pager.setCurrentItem(0)
        xTabLayout.setupWithViewPager(view_pager)

        if (type == Type.MainAboutBelt.type) {
            setRightImageGone(true)
            setRightImage(R.mipmap.main_search_icon)
        } else {
            setRightImageGone(false)
        }

        recycleView.setHasFixedSize(true)
        recycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycleView.adapter = baseAdapter
        // Tapping the chip clears both fragments' keywords. The list never holds more than one
        // item, because onActivityResult always replaces it with a one-element list.
        baseAdapter.setOnItemClickListener { adapter, view, position ->
            baseAdapter.data.removeAt(position)
            aboutFragment.setKeyWordNew("")
            beltFragment.setKeyWordNew("")
            if(baseAdapter.data.isEmpty()){
                recycleView.visibility = View.GONE
            }
        }
    }


    private lateinit var aboutFragment: CustomerAboutFragment
    private lateinit var beltFragment: CustomerBeltFragment
    /**
     * Stays CustomerDetail until initVariables reads the extra.
     */
    private var type = Type.CustomerDetail.type


    private val baseAdapter = HouseTopAdapter()

    enum class Type(val type: Int) {
        CustomerDetail(0),
        MainAboutBelt(1)
    }

    override fun RightImageAction(view: View?) {
        super.RightImageAction(view)
        // Request code 0 matches the only case handled in onActivityResult.
        newCustomerSearchInstance(this, CustomerSearchActivity.Type.AboutBeltSearch.type, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for request 0 is handled, and data is then assumed non-null.
        if (resultCode == RESULT_OK && requestCode == 0) {
            var searchResultBean =
                data!!.getSerializableExtra("CustomerSearchResult") as SearchInquiryInfoBean.Data
            // Both fragments always filter by inquiryNo, even when the chip shows the name.
            var key = searchResultBean.inquiryNo
            aboutFragment.setKeyWordNew(key)
            beltFragment.setKeyWordNew(key)
            var list: ArrayList<BaseOptionBean> = ArrayList()
            // isName defaults to true, so a result without that flag labels the chip with the
            // name.
            if (data.getBooleanExtra("isName", true)) {
                var bean = BaseOptionBean(ArrayList(), searchResultBean.name, searchResultBean.name, false)
                list.add(bean)
            } else {
                var bean = BaseOptionBean(ArrayList(), searchResultBean.inquiryNo, searchResultBean.inquiryNo, false)
                list.add(bean)
            }
            // setNewData replaces the previous chip instead of appending, so only the latest
            // search is shown.
            baseAdapter.setNewData(list)
            recycleView.visibility = View.VISIBLE
        }

    }
}

/**
 * Starts the screen without KeyWord, whEmpCode or FromCoerce and without a request code, so the
 * fragments get the default values.
 */
fun newCustomerAboutAndBeltListInstance(baseFragment: BaseFragment, type: Int) {
    var intent = Intent(baseFragment.context, CustomerAboutAndBeltListActivity::class.java);
    intent.putExtra(AboutBeltJumpType, type)
    baseFragment.JumpActivity(intent)
}

const val AboutBeltJumpType = "AboutBeltJumpType"
const val KeyWord = "KeyWord"
/**
 * Starts for a result using the caller's request code. The defaults here, 0 for whEmpCode and
 * false for flag, match the defaults initVariables uses when reading them.
 */
fun newCustomerAboutAndBeltListInstance(baseFragment: BaseActivity, type: Int, code: String, requestcode: Int, whEmpCode: Int = 0, flag: Boolean = false) {
    var intent = Intent(baseFragment, CustomerAboutAndBeltListActivity::class.java);
    intent.putExtra(KeyWord, code)
    intent.putExtra(AboutBeltJumpType, type)
    intent.putExtra("whEmpCode", whEmpCode)
    intent.putExtra("FromCoerce", flag)
    baseFragment.startActivityForResult(intent, requestcode)
}
