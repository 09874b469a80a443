/*
 * Runs a loan calculator screen. The user enters a loan total, picks a term and a rate from two
 * bottom dialogs built once in onCreateView, and taps calculate, which sends these values to
 * CalCPresenter.httpInterestDetail. Each dialog keeps a tentative mark in its LoansAdapter and
 * copies it into yearPosition/year or rangePosition/range only on submit, so cancelling leaves the
 * committed values alone. The returned data is kept in loansResultBean and drawn by setData into a
 * pie chart and text fields. The two toggle buttons redraw that same result from a different part
 * of it without another request.
 */
package io.dcloud.uniplugin.calculator

import io.dcloud.uniplugin.lifecycleActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.MPPointF

import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.getDouble
import io.dcloud.uniplugin.getEmpInfoBean
import io.dcloud.uniplugin.getInteger
import io.dcloud.uniplugin.roundForString

import uni.dcloud.io.uniplugin_module.R

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

/**
 * Open, with initDiff and getStringType open, so a subclass can supply another rate list and title
 * while reusing the rest of the screen.
 */
open class SYLoansFragmentK : Fragment() {

    /**
     * Renamed on the JVM because a Kotlin property named context would generate getContext(),
     * clashing with Fragment.getContext(). Holds the host Activity set in onCreateView, used for
     * dialogs, the keyboard and the intent.
     */
    @get:JvmName("getContext_2")
    lateinit var context: Activity
    lateinit var nestedScrollView: NestedScrollView
    lateinit var textLoansPrice: TextView
    lateinit var textInterest: TextView
    lateinit var textRefundPrice: TextView
    lateinit var textMonthPrice: TextView

    /**
     * 月均 首月
     */
    lateinit var textLeftButton: TextView
    lateinit var textRightButton: TextView
    /**
     * Last server result; both toggle buttons pass it back to setData, so they rely on a
     * calculation having completed.
     */
    lateinit var loansResultBean: LoansResultBean.DataBean

    lateinit var editLoansPrice: TextView
    lateinit var layoutValue: LinearLayout
    lateinit var layoutLoansYear: LinearLayout
    lateinit var textName: TextView
    lateinit var textValue: TextView
    lateinit var textLoansYear: TextView
    lateinit var chart: PieChart
    lateinit var layoutLoansRate: LinearLayout
    lateinit var textLoansRate: TextView
    lateinit var textCalculate: TextView
    lateinit var layoutResult: LinearLayout

    /**
     * Shown only in the right-button mode, where setData fills textMonthDecline from
     * mothlyDegression; INVISIBLE rather than GONE keeps its space in the row.
     */
    lateinit var layoutMonthDecline: LinearLayout
    lateinit var textMonthDecline: TextView
    lateinit var textMonthMemo: TextView

    //年份
    var year: Double = 0.toDouble()
    var rangeDialog: Dialog? = null
    var yearDialog: Dialog? = null
    lateinit var yearRecycleView: RecyclerView
    var yearAdapter: LoansAdapter? = null
    /**
     * Created with the fragment, unlike yearAdapter which ShowYearDialog creates; initDiff loads
     * its rows and initData marks the first one.
     */
    val rangeAdapter: LoansAdapter = LoansAdapter()
    lateinit var textRange: TextView
    /**
     * Committed rate as a fraction: dialogs show range * 100 as a percent, and a custom entry of
     * 4.9 is stored as 0.049.
     */
    var range = 0.0

    /**
     * Committed dialog rows; rangePosition is -1 when the rate came from the custom field, so the
     * rate dialog reopens with no list row marked.
     */
    var yearPosition: Int = 0
    var rangePosition: Int = 0

    /**
     * Percent formats for the rate dialog: the first drops trailing zeros (4.9 stays "4.9"), the
     * second always keeps two decimals (4.9 becomes "4.90").
     */
    internal var decimalFormat = DecimalFormat("########0.##")
    internal var decimalFormat1 = DecimalFormat("#########0.00")

    var interestRate: InterestRate? = null

    override
    /**
     * Parses the stored rate parameters first; if the string is empty or maps to null it shows a
     * toast and returns the bare layout, leaving every lateinit view unassigned and no listener
     * set. Otherwise order matters: ShowYearDialog creates yearAdapter and yearRecycleView and
     * showRangeDialog assigns textRange before initData uses them, and initDiff must fill
     * rangeAdapter before initData reads its first row.
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so the inflater does not apply the root's XML layout
        // params.
        val view = inflater.inflate(R.layout.syloans_fragment, null)
        context = lifecycleActivity!!
        val str = SPUtils.getInstance().getString("InterestRateRange", "")
        interestRate = GsonUtils.toBean(str, InterestRate::class.java)
        if (StringUtils.isEmpty(str) || interestRate == null) {
            ToastUtils.showShort("获取参数失败")
            return view
        }
        initView(view)
        initListener()
        ShowYearDialog()
        showRangeDialog()
        initDiff()
        initData()
        return view
    }

    private fun initView(view: View) {
        nestedScrollView = view.findViewById<NestedScrollView>(R.id.nestedScrollView)
        editLoansPrice = view.findViewById<TextView>(R.id.editLoansPrice)
        layoutValue = view.findViewById<LinearLayout>(R.id.layoutValue)
        layoutLoansYear = view.findViewById<LinearLayout>(R.id.layoutLoansYear)
        textValue = view.findViewById<TextView>(R.id.textValue)
        textLoansYear = view.findViewById<TextView>(R.id.textLoansYear)
        textName = view.findViewById<TextView>(R.id.textName)
        layoutLoansRate = view.findViewById<LinearLayout>(R.id.layoutLoansRate)
        textLoansRate = view.findViewById<TextView>(R.id.textLoansRate)
        textCalculate = view.findViewById<TextView>(R.id.textCalculate)
        layoutResult = view.findViewById<LinearLayout>(R.id.layoutResult)
        textLeftButton = view.findViewById<TextView>(R.id.textLeftButton)
        textRightButton = view.findViewById<TextView>(R.id.textRightButton)
        chart = view.findViewById<PieChart>(R.id.chart)
        textLoansPrice = view.findViewById<TextView>(R.id.textLoansPrice)
        textInterest = view.findViewById<TextView>(R.id.textInterest)
        textRefundPrice = view.findViewById<TextView>(R.id.textRefundPrice)
        textMonthPrice = view.findViewById<TextView>(R.id.textMonthPrice)

        layoutMonthDecline = view.findViewById<LinearLayout>(R.id.layoutMonthDecline)
        textMonthDecline = view.findViewById<TextView>(R.id.textMonthDecline)
        textMonthMemo = view.findViewById<TextView>(R.id.textMonthMemo)
    }


    /**
     * Uses the view fields, so it must run after initView.
     */
    fun initListener() {
        // Input comes from BoardUtils' keyboard rather than the system IME; the returned string is
        // copied as is and checked only when calculate is tapped.
        editLoansPrice.setOnClickListener {
            BoardUtils.ShowKeyBoard(context, "贷款总额", 0, 9999.0) {
                BoardUtils.dismiss()
                editLoansPrice.text = it
            }
        }
        textCalculate.setOnClickListener {
            if (TextUtils.isEmpty(editLoansPrice.text.toString())) {
                ToastUtils.showShort("请输入贷款总额")
                return@setOnClickListener
            }
            // Zero or negative totals stop here with a toast; the value sent is this rounded
            // result, not the raw text.
            val i = editLoansPrice.text.toString().roundForString(2)
            if (i <= 0) {
                ToastUtils.showShort("贷款总额必须大于0")
                return@setOnClickListener
            }
            // The term is sent as a whole number: a DecimalFormat with no fraction digits rounds
            // half-even, so 30.0 becomes "30" and getInteger yields 30.
            val y = DecimalFormat("#####0")
            val s = y.format(year)
            // Uses the committed range and year, never a row left highlighted in a cancelled
            // dialog.
            HttpInterestDetail(i.toDouble(), range, s.getInteger())
        }
        // The buttons' selection state is what setData reads to choose between the interest and
        // money parts of the result, so it is set before redrawing.
        textLeftButton.setOnClickListener {
            textLeftButton.isSelected = true
            textRightButton.isSelected = false
            layoutMonthDecline.visibility = View.INVISIBLE
            textMonthMemo.text = "月均还款: "
            setData(loansResultBean)
        }
        textRightButton.setOnClickListener {
            textRightButton.isSelected = true
            textLeftButton.isSelected = false
            layoutMonthDecline.visibility = View.VISIBLE
            textMonthMemo.text = "首月还款: "
            setData(loansResultBean)
        }
        // Resets the adapter to the committed yearPosition before showing, so a row tapped and
        // then cancelled last time is not shown as chosen; the scroll keeps that row in view.
        layoutLoansYear.setOnClickListener {
            yearAdapter?.setpos(yearPosition)
            yearAdapter?.notifyDataSetChanged()
            yearRecycleView.scrollToPosition(yearPosition)
            yearDialog?.show()
        }
        // Same reset for rates, and the custom field is refilled from the committed rate, e.g.
        // range 0.049 shows "4.90".
        layoutLoansRate.setOnClickListener {
            rangeAdapter.setpos(rangePosition)
            rangeAdapter.notifyDataSetChanged()
            textRange.text = decimalFormat1.format(range * 100)
            rangeDialog?.show()
        }
    }


    /**
     * Supplies the rows of the rate dialog; here the commercial list from the stored parameters.
     */
    open fun initDiff() {
        var dataBeanList: List<BaseLoanRateBean>?
        dataBeanList = interestRate?.data?.commercialInterestRateList
        rangeAdapter.setNewData(dataBeanList)
    }

    /**
     * Sets defaults: left mode, the last entry of yearLoanEnumList (five terms select index 4) and
     * the first rate row, copying each into its label and into year and range. It then shows the
     * price from the host intent when CalculatorPrice is present, and configures the chart.
     */
    private fun initData() {
        textLeftButton.isSelected = true
        textRightButton.isSelected = false
        textName.text = getStringType()
        yearAdapter?.setNewData(interestRate?.data?.yearLoanEnumList)
        yearPosition = (yearAdapter?.data?.size ?: 0) - 1
        yearAdapter?.setpos(yearPosition)
        yearAdapter?.notifyDataSetChanged()
        // Reads the row back through the adapter's position so the label matches the row the
        // adapter marks.
        val baseLoanRateBean = yearAdapter?.data?.get(yearAdapter?.position ?: 0)
        textLoansYear.text = baseLoanRateBean?.text
        year = baseLoanRateBean?.value ?: 0.0
        rangeAdapter.setpos(0)
        rangeAdapter.notifyDataSetChanged()
        textLoansRate.text = rangeAdapter.data[rangeAdapter.position].text
        range = rangeAdapter.data[rangeAdapter.position].value

        val str = context.intent.getStringExtra("CalculatorPrice")
        if (!TextUtils.isEmpty(str)) {
            textValue.text = "${str}万"
            layoutValue.visibility = View.VISIBLE
        }

        // Absolute values, no description, legend, rotation or tap highlight; the white hole of
        // radius 60 leaves room for the centre text set by setData.
        chart.setUsePercentValues(false)
        chart.getDescription().setEnabled(false)
        chart.setDrawCenterText(true)
        chart.setDrawHoleEnabled(true)
        chart.setHoleColor(Color.WHITE)
        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)
        chart.setHoleRadius(60f)
        chart.setTransparentCircleRadius(40f)
        chart.setRotationEnabled(false)
        chart.setHighlightPerTapEnabled(false)
        // Returns at once on null, so the chart stays empty until the first result.
        setData(null)
        val l: com.github.mikephil.charting.components.Legend = chart.getLegend()
        l.setEnabled(false)

    }


    /**
     * Builds the term dialog once as a bottom window of full screen width and half screen height
     * holding a list. Tapping a row only moves the adapter's mark; submit copies that mark into
     * yearPosition, the label and year.
     */
    private fun ShowYearDialog() {
        yearDialog = Dialog(context, R.style.DialogStyle)
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.dialog_choose_list, null, false)
        yearDialog?.setContentView(v)
        yearDialog?.setCanceledOnTouchOutside(true)
        val dialogWindow = yearDialog?.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ScreenUtils.getScreenHeight() / 2
        dialogWindow.attributes = lp

        yearRecycleView = v.findViewById(R.id.factor_recyclerview)
        val cancelBtn = v.findViewById<TextView>(R.id.textCancel)
        val tvTitle = v.findViewById<TextView>(R.id.tv_parametername)
        val tvSubmit = v.findViewById<TextView>(R.id.textSubmit)
        yearRecycleView.setHasFixedSize(true)
        yearRecycleView.setLayoutManager(LinearLayoutManager(context))
        tvTitle.text = "贷款年限"

        yearAdapter = LoansAdapter()
        yearRecycleView.setAdapter(yearAdapter)
        yearAdapter?.setOnItemClickListener { adapter, view, position ->
            yearAdapter?.setpos(position)
            yearAdapter?.notifyDataSetChanged()
        }
        cancelBtn.visibility = View.VISIBLE
        tvSubmit.visibility = View.VISIBLE

        cancelBtn.setOnClickListener { yearDialog?.dismiss() }

        // Cancel and outside taps dismiss without touching yearPosition or year.
        tvSubmit.setOnClickListener {
            yearDialog?.dismiss()
            yearPosition = yearAdapter?.position ?: 0
            val baseLoanRateBean = yearAdapter?.data?.get(yearPosition)
            textLoansYear.text = baseLoanRateBean?.text
            year = yearAdapter?.data?.get(yearPosition)?.value ?: 0.0
        }
    }

    /**
     * Builds the rate dialog on the same pattern plus a custom percent field, textRange: choosing
     * a list row fills that field, and typing a custom value clears the list mark to -1.
     */
    private fun showRangeDialog() {
        rangeDialog = Dialog(context, R.style.DialogStyle)
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.dialog_choose_list_make, null, false)
        rangeDialog?.setContentView(v)
        rangeDialog?.setCanceledOnTouchOutside(true)
        val dialogWindow = rangeDialog?.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)

        val lp = dialogWindow.attributes
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ScreenUtils.getScreenHeight() / 2
        dialogWindow.attributes = lp
        val rangeRecycleView = v.findViewById<RecyclerView>(R.id.factor_recyclerview)
        val cancelBtn = v.findViewById<TextView>(R.id.textCancel)
        val tvTitle = v.findViewById<TextView>(R.id.tv_parametername)
        val tvSubmit = v.findViewById<TextView>(R.id.textSubmit)
        textRange = v.findViewById(R.id.textRange)
        rangeRecycleView!!.setHasFixedSize(true)
        rangeRecycleView!!.setLayoutManager(LinearLayoutManager(context))
        tvTitle.text = getStringType()
        rangeRecycleView.setAdapter(rangeAdapter)
        rangeAdapter.setOnItemClickListener { adapter, view, position ->
            rangeAdapter.setpos(position)
            rangeAdapter.notifyDataSetChanged()
            // Shows the row's fraction as a percent without trailing zeros, e.g. 0.0435 becomes
            // "4.35".
            textRange.text = decimalFormat.format(rangeAdapter.data[position].value!! * 100)
        }
        cancelBtn.visibility = View.VISIBLE
        tvSubmit.visibility = View.VISIBLE

        cancelBtn.setOnClickListener { rangeDialog?.dismiss() }

        // A mark of -1 means the custom field wins: its text is read as a percent and divided by
        // 100, so "4.9" stores 0.049 and labels the rate with 4.9%. A result of zero or below
        // shows a toast and returns before dismiss, leaving the dialog open for correction.
        tvSubmit.setOnClickListener {
            if (rangeAdapter.position >= 0) {
                range = rangeAdapter.data[rangeAdapter.position].value
                textLoansRate.text = rangeAdapter.data[rangeAdapter.position].text
                rangePosition = rangeAdapter.position
            } else {
                val customRange = textRange.text.toString().getDouble() / 100
                if (customRange <= 0) {
                    ToastUtils.showShort("自定义利率必须大于0")
                    return@setOnClickListener
                }
                range = customRange
                textLoansRate.text = "自定义利率(" + textRange.text + "%)"
                rangePosition = -1
            }
            rangeDialog?.dismiss()
        }
        // After the keyboard returns a value the list mark is cleared, so submit takes the custom
        // branch.
        textRange.setOnClickListener {
            BoardUtils.ShowKeyBoard(context, "自定义利率", 2, 100.0) {
                BoardUtils.dismiss()
                textRange.text = it
                rangeAdapter.setpos(-1)
                rangeAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * Title for the rate dialog and for textName; this class returns the commercial rate label.
     */
    open fun getStringType(): String {
        return "商贷利率"
    }


    /**
     * Two-line centre text for the chart: spans over 0..2 style the two-character label at 11sp in
     * color_font_nine, and the rest (newline, ¥ and amount) at 13sp in color_main. With money
     * "5000.0" the text is the label, a newline and ¥5000.0.
     */
    private fun generateCenterSpannableText(money: String): SpannableString {
        val s = SpannableString("月供\n¥$money")
        s.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(11f), false), 0, 2, 0)
        s.setSpan(StyleSpan(Typeface.NORMAL), 0, 2, 0)
        s.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_font_nine)), 0, 2, 0)
        s.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(13f), false), 2, s.length, 0)
        s.setSpan(StyleSpan(Typeface.NORMAL), 2, s.length, 0)
        s.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_main)), 2, s.length, 0)
        return s
    }

    /**
     * Sends city id, amount, rate and years as strings, e.g. 100.0, 0.049 and 30 go as "100.0",
     * "0.049" and "30". The callback stores and draws the result only when it is non-null and the
     * fragment is still added, since setData reads resources, which needs an attached fragment.
     */
    @SuppressLint("CheckResult")
    private fun HttpInterestDetail(money: Double, range: Double, time: Int) {
        val mHttpParams =
            InterestDetailRequestBean(
                getEmpInfoBean().oCityID.toString(),
                money.toString(),
                range.toString(),
                time.toString()
            )
        CalCPresenter.httpInterestDetail(mHttpParams.toHttpParams()) {
            if (it != null && isAdded) {
                loansResultBean = it.data
                setData(loansResultBean)
                layoutResult.visibility = View.VISIBLE
                // Posting defers the scroll until the newly visible layoutResult has been laid
                // out, so FOCUS_DOWN reaches the real bottom.
                val handler = Handler()
                handler.post { nestedScrollView.fullScroll(View.FOCUS_DOWN) }
            }
        }
    }

    /**
     * Draws one result for the mode chosen by textLeftButton's selection: the left mode reads
     * loansResult.interest, the other reads loansResult.money and also fills the monthly decline.
     * Interest and repayment totals get one decimal and 万, the loan total none, and the monthly
     * figure one decimal and 元. A null result returns without touching any view.
     */
    private fun setData(loansResult: LoansResultBean.DataBean?) {
        loansResult ?: return

        val decimalFormat = DecimalFormat("#########0.0")
        // Locale.US keeps '.' as the decimal separator so toFloat can parse the string on devices
        // whose locale uses a comma.
        val decimalFormat1 = DecimalFormat("#########0.0000", DecimalFormatSymbols(Locale.US))
        val decimalFormat2 = DecimalFormat("#########0")
        val values = ArrayList<PieEntry>()
        if (textLeftButton.isSelected) {
            // Slice order is interest then loan total, matching the yellow then blue colours added
            // below.
            values.add(PieEntry(decimalFormat1.format(loansResult.interest.interestTotal).toFloat(), "", 0))
            values.add(PieEntry(decimalFormat1.format(loansResult.interest.loanMoneyTotal).toFloat(), "", 0))
            val s = decimalFormat.format(loansResult.interest.monthlyMortgagePayment)
            chart.centerText = generateCenterSpannableText(s)
            textLoansPrice.text = decimalFormat2.format(loansResult.interest.loanMoneyTotal) + "万"
            textInterest.text = decimalFormat.format(loansResult.interest.interestTotal) + "万"
            textRefundPrice.text = decimalFormat.format(loansResult.interest.payMentTotalMoney) + "万"
            textMonthPrice.text = decimalFormat.format(loansResult.interest.monthlyMortgagePayment) + "元"
        } else {
            values.add(PieEntry(decimalFormat1.format(loansResult.money.interestTotal).toFloat(), "", 0))
            values.add(PieEntry(decimalFormat1.format(loansResult.money.loanMoneyTotal).toFloat(), "", 0))
            val s = decimalFormat.format(loansResult.money.monthlyMortgagePayment)
            chart.centerText = generateCenterSpannableText(s)
            textLoansPrice.text = decimalFormat2.format(loansResult.money.loanMoneyTotal) + "万"
            textInterest.text = decimalFormat.format(loansResult.money.interestTotal) + "万"
            textRefundPrice.text = decimalFormat.format(loansResult.money.payMentTotalMoney) + "万"
            textMonthPrice.text = decimalFormat.format(loansResult.money.monthlyMortgagePayment) + "元"
            textMonthDecline.text = decimalFormat.format(loansResult.money.mothlyDegression) + "元"
        }
        val dataSet = PieDataSet(values, "")

        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 0f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f

        val colors = ArrayList<Int>()
        colors.add(resources.getColor(R.color.corner_yellow))
        colors.add(resources.getColor(R.color.corner_blue))
        dataSet.colors = colors
        val data = PieData(dataSet)
        // No labels on slices; the figures appear in the text fields and centre text instead.
        data.setDrawValues(false)
        chart.data = data

        // undo all highlights

        chart.highlightValues(null)
        // Forces a redraw so the new data and centre text show at once.
        chart.invalidate()
    }


}
