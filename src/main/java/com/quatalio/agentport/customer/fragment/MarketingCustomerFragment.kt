/*
 * Shows a CustomerFragment page and a CallingCustomerFragment page in a tabbed pager, with the
 * search icon visible only when the first page is selected. initVariables builds the pages and
 * binds the tab layout to the pager. It then wires the add and search icons and requests filter
 * options, which are pushed into the CallingCustomerFragment page when the reply arrives.
 */
package com.quatalio.agentport.customer.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.GsonUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.customer.activity.CustomerSearchActivity
import com.quatalio.agentport.customer.activity.newCustomerSearchInstance
import com.quatalio.agentport.customer.activity.newEditCustomerSourceActivity
import com.quatalio.agentport.ldt.CallingCustomerFragment
import com.quatalio.agentport.ldt.bean.LdtFiltrateBean
import com.quatalio.agentport.network.ldt.HttpLdt
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.xtab.XTabLayout
import com.quatalio.baselibrary.base.BaseFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class MarketingCustomerFragment : BaseFragment() {
    /**
     * This page is created together with the fragment, so the options reply can be delivered to it
     * even before the pager shows it.
     */
    private val callingCustomerFragment = CallingCustomerFragment()
    /**
     * If this is set before initVariables runs, that instance becomes the first page; otherwise
     * newCustomerFragmentInstance() supplies one.
     */
    var customerFragment: CustomerFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_marking_customer
    }

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        // The top padding equals the status bar height and keeps the content below the bar.
        view?.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(context), 0, 0)
        val fragments = ArrayList<Fragment>()
        customerFragment?.let {
            fragments.add(it)
        } ?: run {
            fragments.add(newCustomerFragmentInstance())
        }
        fragments.add(callingCustomerFragment)
        // Titles pair with fragments by index, so both lists must stay the same length and order.
        val titles = ArrayList<String>()
        titles.add("公客/私客")
        titles.add("营销客")
        // The child fragment manager ties the pages to this fragment's lifecycle.
        val myfragmentpageadapter = MyFragmentPagerAdapter(
            childFragmentManager,
            fragments,
            titles
        )
        this.view?.findViewById<ViewPager>(R.id.markingViewPager)!!.adapter = myfragmentpageadapter
        val arrays: Array<View> = arrayOf(this.view?.findViewById(R.id.markingTabLayout)!!)
        addTouchListener(*arrays)

        this.view?.findViewById<XTabLayout>(R.id.markingTabLayout)!!.setupWithViewPager(this.view?.findViewById(R.id.markingViewPager))
        this.view?.findViewById<XTabLayout>(R.id.markingTabLayout)!!
            .addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: XTabLayout.Tab?) {
                    // This check depends on the tab text matching the second title above. If that
                    // title is renamed and this string is not, the search icon stays visible on
                    // the CallingCustomerFragment page.
                    if (tab?.text == "营销客")
                        this@MarketingCustomerFragment.view?.findViewById<ImageView>(R.id.ivSearchCustomer)!!.visibility = View.GONE
                    else
                        this@MarketingCustomerFragment.view?.findViewById<ImageView>(R.id.ivSearchCustomer)!!.visibility = View.VISIBLE

                }

                override fun onTabReselected(tab: XTabLayout.Tab?) {}
                override fun onTabUnselected(tab: XTabLayout.Tab?) {

                }


            })

        httpTreePartOption()
        addClickListener(this.view?.findViewById(R.id.ivAddCustomer)) {
            newEditCustomerSourceActivity(this)
        }

        addClickListener(this.view?.findViewById(R.id.ivSearchCustomer)) {
            // The search screen opens only when PermissionConsts lets this block run for the given
            // key.
            PermissionConsts.isFlagNextToast("ky-inquiry") {
                newCustomerSearchInstance(baseFragment,
                    CustomerSearchActivity.Type.CustomerSearch.type,
                    101
                )
            }
        }
    }

    private fun httpTreePartOption() {
        HttpLdt.httpTreePartOption(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                // The parsed option data goes straight to the CallingCustomerFragment page.
                val model = GsonUtils.fromJson(result, LdtFiltrateBean::class.java)
                callingCustomerFragment?.setOptionData(model.data)


            }

        })
    }

}
