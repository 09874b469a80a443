/*
 * Builds a combined commercial and housing-fund loan calculator screen: it reads the rate and term
 * options cached as JSON in SPUtils, takes both loan amounts through BoardUtils keyboards, lets
 * the user pick the term and two rates from bottom dialogs, sends the inputs through CalCPresenter
 * and draws the returned totals as a pie chart plus text. onCreateView fixes the call order: views
 * are bound, listeners attached and the three dialogs built, which creates the adapters, and only
 * then does initData fill the adapters and choose defaults. Committed choices live in year, range,
 * publicrange and the three position fields, while each adapter's position is only a pick in
 * progress until that dialog's submit button copies it over. The last server result stays in
 * loansResultBean so the two repayment-mode buttons can redraw it through setData without another
 * request.
 */
package io.dcloud.uniplugin.calculator

import io.dcloud.uniplugin.lifecycleActivity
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
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.MPPointF

import io.dcloud.uniplugin.getDouble
import io.dcloud.uniplugin.getEmpInfoBean
import io.dcloud.uniplugin.getInteger
import io.dcloud.uniplugin.roundForString
import io.dcloud.uniplugin.GsonUtils

import uni.dcloud.io.uniplugin_module.R

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

class ZHLoansFragmentK : Fragment() {
    /**
     * Latest calculation result from the server; null until the first successful response, so the
     * mode buttons draw nothing before that.
     */
    var loansResultBean: LoansResultBean.DataBean? = null

    lateinit var editPublicLoansPrice: TextView
    lateinit var layoutPublicLoansRate: LinearLayout
    lateinit var textPublicLoansRate: TextView
    lateinit var editLoansPrice: TextView
    lateinit var layoutLoansRate: LinearLayout
    lateinit var textLoansRate: TextView
    lateinit var layoutLoansYear: LinearLayout
    lateinit var textLoansYear: TextView
    lateinit var layoutValue: LinearLayout
    lateinit var textValue: TextView
    lateinit var textCalculate: TextView

    lateinit var layoutResult: LinearLayout
    lateinit var textLeftButton: TextView
    lateinit var textRightButton: TextView
    lateinit var chart: PieChart
    lateinit var textLoansPrice: TextView
    lateinit var textInterest: TextView
    lateinit var textRefundPrice: TextView
    lateinit var textMonthPrice: TextView
    lateinit var layoutMonthDecline: LinearLayout
    lateinit var textMonthDecline: TextView
    lateinit var textMonthMemo: TextView
    lateinit var nestedScrollView: NestedScrollView


    /**
     * Host activity, assigned in onCreateView; dialogs, keyboards and initData's intent lookup all
     * depend on it.
     */
    lateinit var context: Activity

    lateinit var rangeDialog: Dialog
    lateinit var publicrangeDialog: Dialog
    lateinit var yearDialog: Dialog
    lateinit var yearAdapter: LoansAdapter
    lateinit var yearRecycleView: RecyclerView
    /**
     * These first adapter instances are replaced in showRangeDialog and showPublicRangeDialog, so
     * data must be set only after those calls, which initData does.
     */
    var rangeAdapter = LoansAdapter()
    var publicrangeAdapter = LoansAdapter()

    /**
     * Committed rates are stored as fractions, not percentages: the dialogs display range * 100,
     * so 0.049 is shown as 4.9, and the request sends 0.049 unchanged.
     */
    var range = 0.0
    var publicrange = 0.0
    var year = 0.0
    /**
     * Committed list indexes that the rate and term dialogs restore on reopening; a rate position
     * of -1 means a custom rate typed on the keyboard, with no list item selected.
     */
    var rangePosition = 0
    var publicrangePosition = 0
    var yearPosition = 0

    /**
     * Both patterns format rate percentages; the first drops trailing zeros (4.9 stays "4.9") and
     * the second always keeps two decimals (4.9 becomes "4.90").
     */
    internal var decimalFormat = DecimalFormat("########0.##")
    internal var decimalFormat1 = DecimalFormat("#########0.00")

    var interestRate: InterestRate? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 获取Fragment中承载的视图对象
        val root = inflater.inflate(R.layout.zhloans_fragment, null)

        // 获取当前Fragment的上下文绑定的原生页面对象
        context = lifecycleActivity!!

        // The rate and term options come only from this cached JSON string; without it the screen
        // cannot offer any choices.
        val strResult = SPUtils.getInstance().getString("InterestRateRange","")
        interestRate = GsonUtils.toBean(strResult,InterestRate::class.java)
        // Both an empty string and a failed parse skip all setup, so the inflated layout is
        // returned with no views bound and no listeners attached, and only the toast appears.
        if ("" != strResult && interestRate != null){
            // Order matters: initListener needs the bound views, and initData needs yearAdapter,
            // which is lateinit and created in ShowYearDialog, as well as the rate adapters that
            // the two range dialogs install.
            initView(root)
            initListener()
            ShowYearDialog()
            showRangeDialog()
            showPublicRangeDialog()
            initData()
        }else{
            ToastUtils.showShort("获取参数失败")
        }

        return root
    }

    fun initListener() {
        // 输入商业贷款价格
        editLoansPrice.setOnClickListener {
            // The lambda receives the text typed on the custom keyboard and writes it straight
            // into the field; the amount is checked only when the calculate button is pressed.
            BoardUtils.ShowKeyBoard(context, "商业贷款", 0, 9999.0) {
                BoardUtils.dismiss()
                editLoansPrice.text = it
            }
        }

        // 输入公积金贷款价格
        editPublicLoansPrice.setOnClickListener {
            BoardUtils.ShowKeyBoard(context, "公积金贷款", 0, 9999.0) {
                BoardUtils.dismiss()
                editPublicLoansPrice.text = it
            }
        }

        // 计算按钮
        textCalculate.setOnClickListener {
            // Both amounts are required; the housing-fund one is checked first, so with both empty
            // only its toast appears.
            if (TextUtils.isEmpty(editPublicLoansPrice.text.toString())) {
                ToastUtils.showShort("请输入公积金贷款总额")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(editLoansPrice.text.toString())) {
                ToastUtils.showShort("请输入商业贷款总额")
                return@setOnClickListener
            }
            // Amounts are rounded to two decimals before the positive check, so an input that
            // rounds to 0, such as 0.001, is rejected as not greater than 0.
            val publicPrice = editPublicLoansPrice.text.toString().roundForString(2)
            val loansPrice = editLoansPrice.text.toString().roundForString(2)
            if (loansPrice <= 0 || publicPrice <= 0) {
                ToastUtils.showShort("贷款总额必须大于0")
                return@setOnClickListener
            }
            // The committed rates are read here, not the adapters' positions, so a pick in an open
            // or cancelled dialog never reaches the request.
            val newRange = range
            val newPublicRange = publicrange
            // The term is stored as a Double; formatting with no decimals and parsing back gives
            // an Int, for example 30.0 becomes "30" and then 30.
            val newYear = DecimalFormat("#####0").format(year)

            HttpBusinessCombinationFund(
                loansPrice,
                newRange,
                publicPrice,
                newPublicRange,
                newYear.getInteger()
            )
        }

        // 等额本息
        textLeftButton.setOnClickListener {
            // Each mode button's selected state is what setData checks to choose the
            // equal-installment or equal-principal figures; the two states are always set as a
            // pair.
            textLeftButton.isSelected = true
            textRightButton.isSelected = false
            // The monthly decrease row is only meaningful for equal-principal repayment; INVISIBLE
            // keeps its space so the layout does not jump when modes switch.
            layoutMonthDecline.visibility = View.INVISIBLE
            textMonthMemo.text = "月均还款: "
            // Redraws the stored result in the new mode without a request; before any calculation
            // setData returns at once.
            setData(loansResultBean)
        }

        // 等额本金
        textRightButton.setOnClickListener {
            textRightButton.isSelected = true
            textLeftButton.isSelected = false
            layoutMonthDecline.visibility = View.VISIBLE
            textMonthMemo.text = "首月还款: "
            setData(loansResultBean)
        }

        layoutLoansYear.setOnClickListener {
            // Reopening resets the list to the committed term, which discards any item tapped
            // before a previous cancel.
            yearRecycleView.scrollToPosition(yearPosition)
            yearAdapter.setpos(yearPosition)
            yearAdapter.notifyDataSetChanged()
            yearDialog!!.show()
        }

        layoutLoansRate.setOnClickListener {
            // rangePosition may be -1 after a custom rate, which leaves no list item highlighted.
            rangeAdapter.setpos(rangePosition)
            rangeAdapter.notifyDataSetChanged()

            // The committed fraction is shown as a percentage with two decimals, for example
            // 0.0325 becomes "3.25".
            textRange.text = decimalFormat1.format(range * 100)

            rangeDialog!!.show()
        }
        layoutPublicLoansRate.setOnClickListener {
            publicrangeAdapter.setpos(publicrangePosition)
            publicrangeAdapter.notifyDataSetChanged()

            // Same restore as the commercial dialog, using the housing-fund rate and position.
            publictextRange.text = decimalFormat1.format(publicrange * 100)
            publicrangeDialog!!.show()
        }
    }


    fun initData() {
        val intent = context.intent
        // An optional price passed by the launching activity is shown with the 万 suffix; the row
        // stays in its layout default state when the extra is missing or empty.
        val calculatorPrice = intent.getStringExtra("CalculatorPrice")
        if (!TextUtils.isEmpty(calculatorPrice)){
            textValue.text = "${calculatorPrice}万"
            layoutValue.visibility = View.VISIBLE
        }
        textLeftButton.isSelected = true
        textRightButton.isSelected = false

        // All three lists must be non-empty, because the defaults below index the last term item
        // and the first item of each rate list.
        rangeAdapter.setNewData(interestRate!!.data.commercialInterestRateList)
        publicrangeAdapter.setNewData(interestRate!!.data.accumulationInterestRateList)
        yearAdapter.setNewData(interestRate!!.data.yearLoanEnumList)

        // The default term is the last entry of the term list, and it is committed to yearPosition
        // right away so the dialog opens on it.
        yearPosition = yearAdapter.data.size - 1
        yearAdapter.setpos(yearAdapter.data.size - 1)
        yearAdapter.notifyDataSetChanged()
        textLoansYear.text = yearAdapter.data[yearAdapter.position].text
        year = yearAdapter.data[yearAdapter.position].value.toDouble()

        // Both rate defaults are the first list entries; their position fields keep their initial
        // value of 0, which matches.
        rangeAdapter.setpos(0)
        rangeAdapter.notifyDataSetChanged()
        textLoansRate.text = rangeAdapter.data[rangeAdapter.position].text
        range = rangeAdapter.data[rangeAdapter.position].value.toDouble()

        publicrangeAdapter.setpos(0)
        publicrangeAdapter.notifyDataSetChanged()
        textPublicLoansRate.text = publicrangeAdapter.data[publicrangeAdapter.position].text
        publicrange = publicrangeAdapter.data[publicrangeAdapter.position].value.toDouble()

        // Shows raw values rather than percentages, a centre hole that holds the monthly payment
        // text, and no rotation, tap highlight or legend.
        chart.setUsePercentValues(false)
        chart.description.isEnabled = false
        chart.setDrawCenterText(true)

        chart.isDrawHoleEnabled = true
        chart.setHoleColor(Color.WHITE)

        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)

        chart.holeRadius = 60f
        chart.transparentCircleRadius = 40f

        chart.isRotationEnabled = false
        chart.isHighlightPerTapEnabled = false

        setData(null)

        val l = chart.legend
        l.isEnabled = false
    }

    fun ShowYearDialog() {
        // Bottom sheet covering the full screen width and half the screen height; the two rate
        // dialogs use the same window setup.
        yearDialog = Dialog(context, R.style.DialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_list, null, false)
        yearDialog!!.setContentView(view)
        yearDialog!!.setCanceledOnTouchOutside(true)
        val dialogWindow = yearDialog!!.window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ScreenUtils.getScreenHeight() / 2
        dialogWindow.attributes = lp

        yearRecycleView =
                view.findViewById<View>(R.id.factor_recyclerview) as RecyclerView
        val cancel = view.findViewById<View>(R.id.textCancel) as TextView
        val parametername = view.findViewById<View>(R.id.tv_parametername) as TextView
        val submit = view.findViewById<View>(R.id.textSubmit) as TextView
        yearRecycleView.setHasFixedSize(true)
        yearRecycleView.layoutManager = LinearLayoutManager(context)

        parametername.text = "贷款年限"
        yearAdapter = LoansAdapter()
        yearRecycleView.adapter = yearAdapter
        // Tapping an item only moves the adapter's selection; nothing is committed until submit.
        yearAdapter.setOnItemClickListener { _, _, position ->
            yearAdapter.setpos(position)
            yearAdapter.notifyDataSetChanged()
        }
        cancel.visibility = View.VISIBLE
        submit.visibility = View.VISIBLE

        // Cancel leaves year and yearPosition unchanged; the layout's click handler resets the
        // adapter the next time the dialog opens.
        cancel.setOnClickListener { yearDialog!!.dismiss() }

        // Submit copies the tapped item into the committed term text, value and index that the
        // calculate button reads.
        submit.setOnClickListener {
            yearDialog!!.dismiss()
            yearPosition = yearAdapter.position
            textLoansYear.text = yearAdapter.data[yearAdapter.position].text
            year = yearAdapter.data[yearAdapter.position].value.toDouble()
        }
    }

    /**
     * Custom-rate field inside the commercial rate dialog, assigned in showRangeDialog; the
     * layout's click handler writes the committed rate into it before showing the dialog.
     */
    internal lateinit var textRange: TextView
    fun showRangeDialog() {
        rangeDialog = Dialog(context, R.style.DialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_list_make, null, false)
        rangeDialog!!.setContentView(view)
        rangeDialog!!.setCanceledOnTouchOutside(true)
        val dialogWindow = rangeDialog!!.window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ScreenUtils.getScreenHeight() / 2
        dialogWindow.attributes = lp

        val recyclerView = view.findViewById<View>(R.id.factor_recyclerview) as RecyclerView
        val cancel = view.findViewById<View>(R.id.textCancel) as TextView
        val parametername = view.findViewById<View>(R.id.tv_parametername) as TextView
        val submit = view.findViewById<View>(R.id.textSubmit) as TextView

        textRange = view.findViewById(R.id.textRange)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)

        parametername.text = "商贷利率"
        rangeAdapter = LoansAdapter()
        recyclerView.adapter = rangeAdapter
        // Tapping a listed rate also fills the custom field with that rate in percent, without
        // trailing zeros, so 0.049 shows "4.9".
        rangeAdapter.setOnItemClickListener { _, _, position ->
            rangeAdapter.setpos(position)
            rangeAdapter.notifyDataSetChanged()

            val range = rangeAdapter.data[position].value
            textRange!!.text = decimalFormat.format(range * 100)
        }
        cancel.visibility = View.VISIBLE
        submit.visibility = View.VISIBLE

        cancel.setOnClickListener { rangeDialog!!.dismiss() }

        submit.setOnClickListener {
            // A non-negative position commits the listed rate; -1 is set only by the keyboard
            // callback below and means the typed value is used instead.
            if (rangeAdapter.position >= 0) {
                //等于-1表示选中自定义
                textLoansRate.text = rangeAdapter.data[rangeAdapter.position].text
                range = rangeAdapter.data[rangeAdapter.position].value.toDouble()
                rangePosition = rangeAdapter.position
            } else {
                // The typed text is a percentage and is divided by 100, so "5.2" becomes 0.052; a
                // value of 0 or less is rejected with a toast and the dialog stays open.
                val customRange = textRange!!.text.toString().getDouble() / 100
                if (customRange > 0.0){
                    range = customRange
                    // The rate label shows the typed text as entered, for example "自定义利率(5.2%)".
                    textLoansRate.text = "自定义利率(" + textRange!!.text.toString() + "%)"
                    rangePosition = -1
                }else{
                    ToastUtils.showShort("自定义利率必须大于0")
                    return@setOnClickListener
                }
            }
            rangeDialog!!.dismiss()
        }

        // Typing a rate sets the adapter position to -1, clearing the list highlight so submit
        // takes the custom branch.
        textRange!!.setOnClickListener {
            BoardUtils.ShowKeyBoard(context, "自定义利率", 2, 100.0) {
                BoardUtils.dismiss()
                textRange!!.text = it
                rangeAdapter.setpos(-1)
                rangeAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Custom-rate field of the housing-fund dialog, working the same way as textRange but feeding
     * publicrange.
     */
    internal lateinit var publictextRange: TextView
    fun showPublicRangeDialog() {
        publicrangeDialog = Dialog(context, R.style.DialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_list_make, null, false)
        publicrangeDialog!!.setContentView(view)
        publicrangeDialog!!.setCanceledOnTouchOutside(true)
        val dialogWindow = publicrangeDialog!!.window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ScreenUtils.getScreenHeight() / 2
        dialogWindow.attributes = lp

        val recyclerView = view.findViewById<View>(R.id.factor_recyclerview) as RecyclerView
        val cancel = view.findViewById<View>(R.id.textCancel) as TextView
        val parametername = view.findViewById<View>(R.id.tv_parametername) as TextView
        val submit = view.findViewById<View>(R.id.textSubmit) as TextView

        publictextRange = view.findViewById(R.id.textRange)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)

        parametername.text = "公积金利率"
        publicrangeAdapter = LoansAdapter()
        recyclerView.adapter = publicrangeAdapter
        // Mirrors the commercial dialog: a tapped item shows its rate in percent in the custom
        // field.
        publicrangeAdapter.setOnItemClickListener { _, _, position ->
            publicrangeAdapter.setpos(position)
            publicrangeAdapter.notifyDataSetChanged()

            val range = publicrangeAdapter.data[position].value
            publictextRange!!.text = decimalFormat.format(range * 100)
        }
        cancel.visibility = View.VISIBLE
        submit.visibility = View.VISIBLE

        cancel.setOnClickListener { publicrangeDialog!!.dismiss() }

        // Same commit rules as the commercial dialog: a listed item when the position is 0 or
        // more, otherwise the typed percentage, which must be above 0, divided by 100.
        submit.setOnClickListener {
            if (publicrangeAdapter.position >= 0) {
                //等于-1表示选中自定义
                textPublicLoansRate.text = publicrangeAdapter.data[publicrangeAdapter.position].text
                publicrange = publicrangeAdapter.data[publicrangeAdapter.position].value.toDouble()
                publicrangePosition = publicrangeAdapter.position
            } else {
                val customRange = publictextRange!!.text.toString().getDouble() / 100
                if (customRange > 0.0){
                    publicrange = customRange
                    textPublicLoansRate.text = "自定义利率(" + publictextRange!!.text.toString() + "%)"
                    publicrangePosition = -1
                }else{
                    ToastUtils.showShort("自定义利率必须大于0")
                    return@setOnClickListener
                }
            }
            publicrangeDialog!!.dismiss()
        }

        // Entering a custom housing-fund rate clears the list selection by setting the position to
        // -1.
        publictextRange!!.setOnClickListener {
            BoardUtils.ShowKeyBoard(context, "自定义利率", 2, 100.0) {
                BoardUtils.dismiss()
                publictextRange!!.text = it
                publicrangeAdapter.setpos(-1)
                publicrangeAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Styles the chart's centre text in two parts: characters 0 to 2 are the label, and everything
     * from index 2, meaning the newline, currency sign and amount, gets the larger main colour;
     * with money "5300.5" the second span covers indexes 2 to 10.
     */
    fun generateCenterSpannableText(money: String): SpannableString {
        val s = SpannableString("月供\n¥$money")
        // The final 0 passes no span flags; false means the size is in pixels, which is why sp2px
        // converts first.
        s.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(11f), false), 0, 2, 0)
        s.setSpan(StyleSpan(Typeface.NORMAL), 0, 2, 0)
        s.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_font_nine)), 0, 2, 0)

        s.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(13f), false), 2, s.length, 0)
        s.setSpan(StyleSpan(Typeface.NORMAL), 2, s.length, 0)
        s.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_main)), 2, s.length, 0)
        return s
    }

    /**
     * Binds every lateinit view from the fragment layout; it must run before initListener and
     * initData, which use them.
     */
    fun initView(root: View) {
        nestedScrollView = root.findViewById(R.id.nestedScrollView)
        editPublicLoansPrice = root.findViewById(R.id.editPublicLoansPrice)
        layoutPublicLoansRate = root.findViewById(R.id.layoutPublicLoansRate)
        textPublicLoansRate = root.findViewById(R.id.textPublicLoansRate)
        editLoansPrice = root.findViewById(R.id.editLoansPrice)
        layoutLoansRate = root.findViewById(R.id.layoutLoansRate)
        textLoansRate = root.findViewById(R.id.textLoansRate)
        layoutLoansYear = root.findViewById(R.id.layoutLoansYear)
        textLoansYear = root.findViewById(R.id.textLoansYear)
        layoutValue = root.findViewById(R.id.layoutValue)
        textValue = root.findViewById(R.id.textValue)
        textCalculate = root.findViewById(R.id.textCalculate)
        layoutResult = root.findViewById(R.id.layoutResult)
        textLeftButton = root.findViewById(R.id.textLeftButton)
        textRightButton = root.findViewById(R.id.textRightButton)
        chart = root.findViewById(R.id.chart)
        textLoansPrice = root.findViewById(R.id.textLoansPrice)
        textInterest = root.findViewById(R.id.textInterest)
        textRefundPrice = root.findViewById(R.id.textRefundPrice)
        textMonthPrice = root.findViewById(R.id.textMonthPrice)
        layoutMonthDecline = root.findViewById(R.id.layoutMonthDecline)
        textMonthDecline = root.findViewById(R.id.textMonthDecline)
        textMonthMemo = root.findViewById(R.id.textMonthMemo)
    }

    fun HttpBusinessCombinationFund(
        loanPrice: Double,
        loanRate: Double,
        publicLoanPrice: Double,
        publicLoanRate: Double,
        yearCount: Int
    ) {
        // The city ID comes from the employee info, and every numeric value is sent as its Kotlin
        // string form, so a rate of 0.049 is sent as "0.049" and the term 30 as "30".
        val requestBean = BusinessCombinationFundRequestBean(
                getEmpInfoBean().oCityID.toString(),
                loanPrice.toString(), loanRate.toString(), publicLoanPrice.toString(), publicLoanRate.toString(),
                yearCount.toString()
        )

        CalCPresenter.httpBusinessCombinationFund(requestBean.toHttpParams()) {
            // The result is ignored when the response is null or the fragment is no longer added,
            // so views are not updated after the fragment has left its activity.
            if (null != it && isAdded) {
                // Storing the result lets the two mode buttons redraw it later without another
                // request.
                loansResultBean = it.data
                setData(loansResultBean)

                layoutResult.visibility = View.VISIBLE

                val handler = Handler()
                // Posting the scroll lets the newly visible result layout be measured first, so
                // fullScroll reaches the real bottom.
                handler.post {
                    nestedScrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
    }

    fun setData(loansResult: LoansResultBean.DataBean?) {
        // Called with null before any calculation and from initData, so it does nothing until a
        // result exists.
        if (loansResult == null) {
            return
        }

        val decimalFormat = DecimalFormat("#########0.0")
        // Locale.US fixes the decimal separator as '.', which toFloat needs; four decimals turn
        // 12.34567 into "12.3457" and then 12.3457f.
        val decimal1Format = DecimalFormat("#########0.0000", DecimalFormatSymbols(Locale.US))
        val decimal2Format = DecimalFormat("#########0")

        val entries = ArrayList<PieEntry>()

        // The left button selects the interest block (equal installments), and otherwise the money
        // block (equal principal) is used; both fill the same two slices and text fields.
        if (textLeftButton.isSelected) {
            //等额本息
            entries.add(PieEntry(decimal1Format.format(loansResult.interest.interestTotal).toFloat(), "", 0))
            entries.add(PieEntry(decimal1Format.format(loansResult.interest.loanMoneyTotal).toFloat(), "", 0))

            val centerText = decimalFormat.format(loansResult.interest.monthlyMortgagePayment)
            chart.centerText = generateCenterSpannableText(centerText)

            // The loan total is shown with no decimals, while interest and total repayment keep
            // one decimal and use the 万 suffix; the monthly payment uses 元.
            textLoansPrice.text = "${decimal2Format.format(loansResult.interest.loanMoneyTotal)}万"
            textInterest.text = "${decimalFormat.format(loansResult.interest.interestTotal)}万"
            textRefundPrice.text = "${decimalFormat.format(loansResult.interest.payMentTotalMoney)}万"
            textMonthPrice.text = "${decimalFormat.format(loansResult.interest.monthlyMortgagePayment)}元"
        } else {
            // 等额本金
            entries.add(PieEntry(decimal1Format.format(loansResult.money.interestTotal).toFloat(), "", 0))
            entries.add(PieEntry(decimal1Format.format(loansResult.money.loanMoneyTotal).toFloat(), "", 0))

            val centerText = decimalFormat.format(loansResult.money.monthlyMortgagePayment)
            chart.centerText = generateCenterSpannableText(centerText)

            textLoansPrice.text = "${decimal2Format.format(loansResult.money.loanMoneyTotal)}万"
            textInterest.text = "${decimalFormat.format(loansResult.money.interestTotal)}万"
            textRefundPrice.text = "${decimalFormat.format(loansResult.money.payMentTotalMoney)}万"
            textMonthPrice.text = "${decimalFormat.format(loansResult.money.monthlyMortgagePayment)}元"
            // Only the equal-principal branch updates the monthly decrease; in the other mode the
            // old text stays but its row is hidden.
            textMonthDecline.text = "${decimalFormat.format(loansResult.money.mothlyDegression)}元"
        }

        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false)

        dataSet.sliceSpace = 0f
        // Icons are switched off just above, so this offset has no visible effect.
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f

        // Colours apply to entries by index: the first colour goes to interest and the second to
        // the loan total.
        val colors = ArrayList<Int>()
        colors.add(resources.getColor(R.color.corner_yellow))
        colors.add(resources.getColor(R.color.corner_blue))

        dataSet.colors = colors

        val data = PieData(dataSet)
        data.setDrawValues(false)
        chart.data = data
        // undo all highlights
        chart.highlightValues(null)
        chart.invalidate()
    }
}
