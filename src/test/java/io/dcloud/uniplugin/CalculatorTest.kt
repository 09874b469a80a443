/*
 * Tests the plug-in's mortgage calculator, opened through the module's jumpToCalculator with and
 * without a price and area, against the host rule's server. open checks the intent the module
 * opened and launches it. It then waits until the loans page shows a rate, because the rate lists
 * arrive from the server. Each test then types, taps and reads TextViews through the text
 * extension. The expected figures follow the screen's rounding to one decimal of 元 or 万.
 */
package io.dcloud.uniplugin

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import io.dcloud.uniplugin.calculator.MortgageCalculatorActivity
import io.dcloud.uniplugin.calculator.SYLoansFragmentK
import com.quatalio.agentport.index.fragment.TaxCalculateFragmentK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.dcloud.io.uniplugin_module.R

@RunWith(RobolectricTestRunner::class)
class CalculatorTest {
    @get:Rule val plugin = PluginHost()

    private fun open(vararg args: String): SYLoansFragmentK {
        // With no arguments the parameterless overload is called; otherwise the first two strings
        // are passed, and "300", "89" shows as 300万.
        if (args.isEmpty()) plugin.module.jumpToCalculator() else plugin.module.jumpToCalculator(args[0], args[1])
        val intent = plugin.opened()!!
        assertEquals(MortgageCalculatorActivity::class.java.name, intent.component!!.className)
        val screen = plugin.launch<FragmentActivity>(intent)
        var page: SYLoansFragmentK? = null
        // the rate lists come from the server before the pages are built
        assertTrue(plugin.await {
            // The page is looked up again on each poll, since the fragment may not exist yet; the
            // wait ends once its rate text is non-empty.
            page = screen.supportFragmentManager.fragments.filterIsInstance<SYLoansFragmentK>().firstOrNull()
            page?.view?.findViewById<TextView>(R.id.textLoansRate)?.text?.isNotEmpty() == true
        })
        return page!!
    }

    private fun SYLoansFragmentK.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun opensWithThePriceAndComputesBothMonthlyPayments() {
        val page = open("300", "89")
        assertEquals("300万", page.text(R.id.textValue))
        // defaults from the server's lists: the first commercial rate (4.9%) and the longest term (30 years)
        assertEquals("基准利率(4.9%)", page.text(R.id.textLoansRate))
        assertEquals("30年", page.text(R.id.textLoansYear))
        // The amount is in 万, so 100 means 1,000,000元.
        page.requireView().findViewById<TextView>(R.id.editLoansPrice).text = "100"
        page.requireView().findViewById<TextView>(R.id.textCalculate).performClick()
        // equal payments: 100万 at 4.9% over 30 years
        assertTrue(plugin.await { page.text(R.id.textMonthPrice) == "5307.3元" })
        // Interest is 360 payments of 5307.27 minus the 100万 principal: 1,910,617 − 1,000,000 ≈
        // 91.1万. The refund total is the two added together, 191.1万.
        assertEquals("91.1万", page.text(R.id.textInterest))
        assertEquals("191.1万", page.text(R.id.textRefundPrice))
        // equal principal: first month 2777.78 + 4083.33, then 11.34 less each month
        page.requireView().findViewById<TextView>(R.id.textRightButton).performClick()
        // 2777.78 is 1,000,000 / 360, and 4083.33 is one month's 4.9% / 12 on the full sum;
        // 6861.11 is shown as 6861.1.
        assertEquals("6861.1元", page.text(R.id.textMonthPrice))
        assertEquals("11.3元", page.text(R.id.textMonthDecline))
        // Interest falls linearly, so the total is the first month's 4083.33 × (360 + 1) / 2 ≈
        // 737,042元, shown as 73.7万.
        assertEquals("73.7万", page.text(R.id.textInterest))
    }

    @Test
    fun withoutPriceOrAmountNothingIsShownOrAsked() {
        val page = open()
        assertEquals("", page.text(R.id.textValue))
        page.requireView().findViewById<TextView>(R.id.textCalculate).performClick()
        // The condition never holds, so this only waits; the empty result afterwards shows no
        // calculation took place.
        plugin.await(10) { false }
        assertEquals("", page.text(R.id.textMonthPrice))
    }

    @Test
    fun theTaxTabComputesTheSecondHandTaxesOfThePriceAndArea() {
        val screen = open("260", "89").requireActivity()
        // Switching to page 3 brings in the tax fragment that single() then looks up.
        screen.findViewById<ViewPager>(R.id.vp_gank).currentItem = 3
        val tax = screen.supportFragmentManager.fragments.filterIsInstance<TaxCalculateFragmentK>().single()
        val view = tax.requireView()
        assertEquals("260", view.findViewById<TextView>(R.id.editPrice).text.toString())
        // defaults: on the total price, an ordinary house held 5 years, the buyer's first and the seller's only home
        view.findViewById<TextView>(R.id.textCalculate).performClick()
        assertTrue(plugin.await { view.findViewById<TextView>(R.id.textTaxAll).text.isNotEmpty() })
        assertEquals("26000元", view.findViewById<TextView>(R.id.textTaxDeed).text.toString()) // 1% up to 90㎡
        assertEquals("0元", view.findViewById<TextView>(R.id.textTaxBusiness).text.toString())
        assertEquals("0元", view.findViewById<TextView>(R.id.textTaxIndivIncome).text.toString())
        // Stamp duty 1300 is 0.05% of 2,600,000. The total 27305 is 26000 + 1300 plus 5元 more than
        // the fields checked here.
        assertEquals("1300元", view.findViewById<TextView>(R.id.textTaxStamp).text.toString())
        assertEquals("27305元", view.findViewById<TextView>(R.id.textTaxAll).text.toString())
    }
}
