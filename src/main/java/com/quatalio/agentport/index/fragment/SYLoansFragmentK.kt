/*
 * Runs a loan calculator screen: it reads cached rate options, lets the user pick a loan term and
 * a rate or type a custom rate, sends amount, rate and term to the server, and shows the returned
 * totals as a two-slice pie chart plus text fields. onCreateView sets things up in a fixed order:
 * views are bound, listeners set, both picker dialogs built (the term dialog creates yearAdapter),
 * then initDiff fills the rate list and initData picks defaults and configures the chart. The
 * chosen values live in the shared fields year, range, yearPosition and rangePosition, which the
 * dialogs write on confirm and the calculate button reads. Subclasses can override initDiff and
 * getStringType to supply another rate list and label.
 */
package com.quatalio.agentport.index.fragment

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
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.MPPointF
import com.quatalio.agentport.R
import com.quatalio.agentport.index.adapter.LoansAdapter
import com.quatalio.agentport.index.bean.InterestRate
import com.quatalio.agentport.index.bean.LoansResultBean
import com.quatalio.agentport.network.presenter.CalCPresenter
import com.quatalio.agentport.network.scomm.requestbean.InterestDetailRequestBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.view.BoardUtils
import com.quatalio.baselibrary.utils.GsonUtils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

/**
 * Open so subclasses can replace the rate list (initDiff) and the label (getStringType) while
 * reusing the dialogs, the request and the chart.
 */
open class SYLoansFragmentK : Fragment() {

    lateinit var context: Activity
    lateinit var editLoansPrice: TextView
    lateinit var layoutValue: LinearLayout
    lateinit var layoutLoansYear: LinearLayout
    lateinit var textValue: TextView
    lateinit var textLoansYear: TextView
    lateinit var textName: TextView
    lateinit var layoutLoansRate: LinearLayout
    lateinit var textLoansRate: TextView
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
    lateinit var interestRate: InterestRate//利率区间
    /**
     * Created with the fragment rather than in a dialog builder, so initDiff can fill it before
     * initData reads its first entry.
     */
    val rangeAdapter = LoansAdapter()//利率区间
    lateinit var yearAdapter: LoansAdapter
    lateinit var loansResultBean: LoansResultBean.DataBean

    lateinit var textRange: TextView

    /**
     * Drops trailing zeros and keeps at most two decimals, so a rate of 0.049 times 100 shows as
     * "4.9".
     */
    internal var decimalFormat = DecimalFormat("########0.##")
    /**
     * Always shows exactly two decimals, so the same 0.049 rate shows as "4.90" when the rate
     * dialog opens.
     */
    internal var decimalFormat1 = DecimalFormat("#########0.00")
    var year: Double = 0.toDouble()
    /**
     * Rate as a fraction, not a percentage: a custom "5.2" is stored as 0.052.
     */
    var range: Double = 0.toDouble()
    /**
     * Index of the confirmed rate in rangeAdapter, or -1 once a custom rate has been confirmed.
     */
    var rangePosition: Int = 0
    var yearPosition: Int = 0
    lateinit var yearDialog: Dialog//年限
    lateinit var rangeDialog: Dialog//利率
    lateinit var yearRecycleView: RecyclerView
    lateinit var nestedScrollView: NestedScrollView
    /**
     * If the cached JSON is empty or does not parse, only a toast is shown and the inflated layout
     * is returned before any view is bound or any listener set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.syloans_fragment, null)
        // Requires the fragment to be attached when the view is created, since the activity is
        // used for intents, dialogs and the keyboard.
        context = activity!!
        val strInterestJson = SPUtils.getInstance().getString("cache_consts_InterestRateRange", "")
        val parsedRate: InterestRate? = GsonUtils.toBean(strInterestJson, InterestRate::class.java)
        if (StringUtils.isEmpty(strInterestJson) || parsedRate == null) {
            ToastUtils.showShort("获取参数失败")
            return root
        }
        interestRate = parsedRate
        initView(root)
        initListener()
        // Must run before initData, because this call creates yearAdapter, which initData fills.
        ShowYearDialog()
        showRangeDialog()
        initDiff()
        initData()
        return root
    }

    private fun initView(view: View) {
        nestedScrollView = view.findViewById(R.id.nestedScrollView)
        editLoansPrice = view.findViewById(R.id.editLoansPrice)
        layoutValue = view.findViewById(R.id.layoutValue)
        layoutLoansYear = view.findViewById(R.id.layoutLoansYear)
        textValue = view.findViewById(R.id.textValue)
        textLoansYear = view.findViewById(R.id.textLoansYear)
        textName = view.findViewById(R.id.textName)
        layoutLoansRate = view.findViewById(R.id.layoutLoansRate)
        textLoansRate = view.findViewById(R.id.textLoansRate)
        textCalculate = view.findViewById(R.id.textCalculate)
        layoutResult = view.findViewById(R.id.layoutResult)
        textLeftButton = view.findViewById(R.id.textLeftButton)
        textRightButton = view.findViewById(R.id.textRightButton)
        chart = view.findViewById(R.id.chart)
        textLoansPrice = view.findViewById(R.id.textLoansPrice)
        textInterest = view.findViewById(R.id.textInterest)
        textRefundPrice = view.findViewById(R.id.textRefundPrice)
        textMonthPrice = view.findViewById(R.id.textMonthPrice)
        layoutMonthDecline = view.findViewById(R.id.layoutMonthDecline)
        textMonthDecline = view.findViewById(R.id.textMonthDecline)
        textMonthMemo = view.findViewById(R.id.textMonthMemo)
    }

    fun initListener() {
        editLoansPrice.setOnClickListener {

            // The callback closes the custom keyboard and writes the entered text into the amount
            // field, which the calculate button reads later.
            BoardUtils.ShowKeyBoard(context, "贷款总额", 0, 9999.toDouble()) {
                BoardUtils.dismiss()
                editLoansPrice.text = it
            }
        }
        textCalculate.setOnClickListener {
            if (TextUtils.isEmpty(editLoansPrice.text.toString())) {
                ToastUtils.showShort("请输入贷款总额")
                return@setOnClickListener
            }
            // The amount is parsed from the field's text; a value of zero or less stops the
            // request with a toast.
            val bigLoans: Double = AndUtils.roundForString(editLoansPrice.text.toString(), 2)
            if (bigLoans <= 0) {
                ToastUtils.showShort("贷款总额必须大于0")
                return@setOnClickListener
            }
            // The term is a Double but the request takes an Int; "#####0" rounds it to a whole
            // number first, so 30.0 becomes "30" and then 30.
            HttpInterestDetail(bigLoans, range, AndUtils.getInteger(DecimalFormat("#####0").format(year)))//向服务器请求

        }
        // The left and right buttons act as a two-way toggle: their selected state decides which
        // half of the stored result setData shows, and the right one also reveals the
        // monthly-decline row.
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
        // Restores the dialog highlight to the last confirmed term, so choices dismissed without
        // confirming do not carry over.
        layoutLoansYear.setOnClickListener {//贷款年限
            yearAdapter.setpos(yearPosition)
            yearAdapter.notifyDataSetChanged()
            yearRecycleView.scrollToPosition(yearPosition)
            yearDialog.show()
        }
        layoutLoansRate.setOnClickListener {
            rangeAdapter.setpos(rangePosition)
            rangeAdapter.notifyDataSetChanged()
            // Shows the current rate as a percentage in the dialog's input field; after a custom
            // rate, rangePosition is -1, so no list item stays highlighted.
            textRange?.text = decimalFormat1.format((range * 100).toDouble())
            rangeDialog.show()
        }
    }

    open fun initDiff() {
        // Supplies the rate options shown in the rate dialog; must run before initData, which
        // reads entry 0.
        rangeAdapter.setNewData(interestRate.data.commercialInterestRateList)
    }

    /**
     * Expects non-empty term and rate lists: the default term is the last list entry and the
     * default rate is the first.
     */
    private fun initData() {
        textLeftButton.isSelected = true
        textRightButton.isSelected = false
        textName.text = getStringType()
        yearAdapter.setNewData(interestRate.data.yearLoanEnumList)
        yearPosition = yearAdapter.data.size - 1
        yearAdapter.setpos(yearAdapter.data.size - 1)
        yearAdapter.notifyDataSetChanged()
        textLoansYear.text = yearAdapter.data[yearAdapter.position].text
        // Term and rate values arrive as text in the list items and are parsed to Double here and
        // on each confirm.
        year = yearAdapter.data[yearAdapter.position].value?.toDouble()!!
        rangeAdapter.setpos(0)
        rangeAdapter.notifyDataSetChanged()
        textLoansRate.text = rangeAdapter.data[rangeAdapter.position].text
        range = rangeAdapter.data[rangeAdapter.position].value?.toDouble()!!

        // Shows the price passed by the launching activity, with a suffix, only when such an extra
        // is present.
        if (!TextUtils.isEmpty(context.intent.getStringExtra("CalculatorPrice"))) {
            textValue.text = context.intent.getStringExtra("CalculatorPrice") + "万"
            layoutValue.visibility = View.VISIBLE
        }

        chart.setUsePercentValues(false)
        chart.description.isEnabled = false//设置pieChart图表的描述
        chart.setDrawCenterText(true)
        chart.isDrawHoleEnabled = true
        chart.setHoleColor(Color.WHITE)
        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)
        chart.holeRadius = 60f//半径
        chart.transparentCircleRadius = 40f//半透明圈
        chart.isRotationEnabled = false//禁止手动旋转
        chart.isHighlightPerTapEnabled = false
        // Called with null so the chart only gets its centre text size; no slices are drawn until
        // a server result arrives.
        setData(null)
        val l = chart.legend
        l.isEnabled = false
    }

    //年限选择框
    private fun ShowYearDialog() {
        // Built once per view creation and only shown or hidden afterwards; it sits at the bottom
        // at full screen width and half screen height.
        yearDialog = Dialog(context, R.style.DialogStyle)
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_choose_list, null, false)
        yearDialog.setContentView(v)
        yearDialog.setCanceledOnTouchOutside(true)//点击dialog外部区域时dialog消失
        val window = yearDialog.window
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ScreenUtils.getScreenHeight() / 2
        window.attributes = lp
        yearRecycleView = v.findViewById<RecyclerView>(R.id.factor_recyclerview)
        val textview_cancel = v.findViewById<TextView>(R.id.textCancel)
        val textview_name = v.findViewById<TextView>(R.id.tv_parametername)
        val textview_confirm = v.findViewById<TextView>(R.id.textSubmit)
        yearRecycleView.setHasFixedSize(true)
        yearRecycleView.layoutManager = LinearLayoutManager(context)
        textview_name.text = "贷款年限"
        yearAdapter = LoansAdapter()
        yearRecycleView.adapter = yearAdapter
        // A tap only moves the highlight; nothing is committed until the confirm button is
        // pressed.
        yearAdapter.setOnItemClickListener { adapter, view, position ->
            yearAdapter.setpos(position)
            yearAdapter.notifyDataSetChanged()
        }
        textview_cancel.visibility = View.VISIBLE
        textview_confirm.visibility = View.VISIBLE
        textview_cancel.setOnClickListener {
            yearDialog.dismiss()
        }
        // Confirm copies the highlighted entry into yearPosition, the label and year, which the
        // calculate button uses next.
        textview_confirm.setOnClickListener {
            yearDialog.dismiss()
            yearPosition = yearAdapter.position
            textLoansYear.text = yearAdapter.data[yearAdapter.position].text
            year = yearAdapter.data[yearAdapter.position].value?.toDouble()!!
        }
    }

    //利率选择框
    private fun showRangeDialog() {
        rangeDialog = Dialog(context, R.style.DialogStyle)
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_choose_list_make, null, false)
        rangeDialog.setContentView(v)
        rangeDialog.setCanceledOnTouchOutside(true)//点击dialog外部区域时dialog消失
        val window = rangeDialog.window
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ScreenUtils.getScreenHeight() / 2
        window.attributes = lp
        val recyclerView: RecyclerView = v.findViewById<RecyclerView>(R.id.factor_recyclerview)
        val textview_cancel = v.findViewById<TextView>(R.id.textCancel)
        val textview_name = v.findViewById<TextView>(R.id.tv_parametername)
        val textview_confirm = v.findViewById<TextView>(R.id.textSubmit)
        textRange = v.findViewById(R.id.textRange)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        textview_name.text = getStringType()
        recyclerView.adapter = rangeAdapter
        // Picking a list rate also writes its percentage into the custom-rate field, so the field
        // always mirrors the highlighted choice.
        rangeAdapter.setOnItemClickListener { adapter, view, position ->
            rangeAdapter.setpos(position)
            rangeAdapter.notifyDataSetChanged()
            textRange.text = decimalFormat.format(rangeAdapter.data[position].value?.toDouble()!! * 100)
        }


        textview_cancel.visibility = View.VISIBLE
        textview_confirm.visibility = View.VISIBLE
        textview_cancel.setOnClickListener {
            rangeDialog.dismiss()
        }
        textview_confirm.setOnClickListener {
            // A position of -1 means the user typed a custom rate (the keyboard callback clears
            // the list highlight), so the typed text is used instead of a list entry.
            if (rangeAdapter.position >= 0) {//利率选择框有数据 选择了数据
                range = rangeAdapter.data[rangeAdapter.position].value?.toDouble()!!
                textLoansRate.text = rangeAdapter.data[rangeAdapter.position].text
                rangePosition = rangeAdapter.position
            } else {//利率选择框无数据或未选择数据
                // The typed text is a percentage; dividing by 100 turns "5.2" into 0.052 to match
                // the list values.
                val customRange = AndUtils.getDouble(textRange.text.toString()) / 100
                if (customRange <= 0) {
                    ToastUtils.showShort("自定义利率必须大于0")
                    return@setOnClickListener
                }
                range = customRange
                textLoansRate.text = "自定义利率(" + textRange.text + "%)"
                // Stored as -1 so reopening the dialog shows no list item as selected.
                rangePosition = -1
            }
            rangeDialog.dismiss()
        }
        textRange.setOnClickListener {
            // Entering a custom rate clears the list highlight, which sends the next confirm down
            // the custom-rate branch.
            BoardUtils.ShowKeyBoard(context, "自定义利率", 2, 100.toDouble()
            ) { str2 ->
                BoardUtils.dismiss()
                textRange.text = str2
                rangeAdapter.setpos(-1)
                rangeAdapter.notifyDataSetChanged()
            }
        }
    }

    //计算饼形控件中心月供
    private fun generateCenterSpannableText(money: String): SpannableString {
        // Indices 0 to 2 cover the two-character label; index 2 to the end covers the newline, the
        // currency sign and the amount, so "5306.7" gives a string of length 10 styled as 2 plus 8
        // characters.
        val s = SpannableString("月供\n¥$money")
        // The sizes are given in pixels, as getDimension already returns them.
        s.setSpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.x24).toInt(), false), 0, 2, 0)//月供两字大小
        s.setSpan(StyleSpan(Typeface.NORMAL), 0, 2, 0)
        s.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_font_nine)), 0, 2, 0)//月供字体颜色
        s.setSpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.x28).toInt(), false), 2, s.length, 0)//金额数值大小
        s.setSpan(StyleSpan(Typeface.NORMAL), 2, s.length, 0)
        s.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_main)), 2, s.length, 0)//金额数值颜色
        return s
    }

    /**
     * Sends the employee's city id along with amount, rate and term, all as strings.
     */
    private fun HttpInterestDetail(lonasPrice: Double, range: Double, year: Int) {
        val interestDetailRequestBean = InterestDetailRequestBean(AndCommonUtils.getEmpInfoBean().oCityID.toString(), lonasPrice.toString(), range.toString(), year.toString())
        CalCPresenter.httpInterestDetail(interestDetailRequestBean.toHttpParams()) {
            // isAdded guards against updating views after the fragment has been detached while the
            // request was running.
            if (it != null && isAdded) {
                loansResultBean = it.data
                setData(loansResultBean)
                layoutResult.visibility = View.VISIBLE
                // Posting delays the scroll until after this callback, once the newly visible
                // result block can be laid out, so scrolling to the bottom reaches it.
                val handler = Handler()
                handler.post {
                    nestedScrollView?.fullScroll(NestedScrollView.FOCUS_DOWN)
                }
            }
        }
    }

    /**
     * Fills the chart and text fields from either the interest or the money part of the result,
     * chosen by which toggle button is selected.
     */
    private fun setData(loansResult: LoansResultBean.DataBean?) {
        chart.setCenterTextSize(10f)
        if (loansResult == null) return
        val decimalFormat = DecimalFormat("#########0.0")
        // Locale.US keeps the decimal point a dot, so toFloat can parse the text on devices whose
        // locale uses a comma; 12.34567 becomes "12.3457", then 12.3457f.
        val decimalFormat1 = DecimalFormat("#########0.0000", DecimalFormatSymbols(Locale.US))
        val decimalFormat2 = DecimalFormat("#########0")
        val entries = ArrayList<PieEntry>()
        // The left button shows the "interest" figures with an average monthly payment; the right
        // shows the "money" figures with a first-month payment and a monthly decline.
        if (textLeftButton.isSelected) {
            // Interest is added first and principal second; the colour list below follows the same
            // order, so each slice gets its colour by index.
            entries.add(PieEntry(decimalFormat1.format((loansResult.interest.interestTotal)).toFloat(), "", 0))//利息
            entries.add(PieEntry(decimalFormat1.format((loansResult.interest.loanMoneyTotal)).toFloat(), "", 0))//本金
            val i = decimalFormat.format((loansResult.interest.monthlyMortgagePayment))
            chart.centerText = generateCenterSpannableText(i)
            textLoansPrice.text = decimalFormat2.format((loansResult.interest.loanMoneyTotal)) + "万"
            textInterest.text = decimalFormat.format((loansResult.interest.interestTotal)) + "万"
            textRefundPrice.text = decimalFormat.format((loansResult.interest.payMentTotalMoney)) + "万"
            textMonthPrice.text = decimalFormat.format((loansResult.interest.monthlyMortgagePayment)) + "元"
        } else {
            entries.add(PieEntry(decimalFormat1.format((loansResult.money.interestTotal)).toFloat(), "", 0))//利息
            entries.add(PieEntry(decimalFormat1.format(loansResult.money.loanMoneyTotal).toFloat(), "", 0))//本金
            val month = decimalFormat.format(loansResult.money.monthlyMortgagePayment)
            chart.centerText = generateCenterSpannableText(month)
            textLoansPrice.text = decimalFormat2.format((loansResult.money.loanMoneyTotal)) + "万"
            textInterest.text = decimalFormat.format((loansResult.money.interestTotal)) + "万"
            textRefundPrice.text = decimalFormat.format((loansResult.money.payMentTotalMoney)) + "万"
            textMonthPrice.text = decimalFormat.format((loansResult.money.monthlyMortgagePayment)) + "元"
            textMonthDecline.text = decimalFormat.format((loansResult.money.mothlyDegression)) + "元"
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 0f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f
        //饼图颜色
        val colors = ArrayList<Int>()
        colors.add(resources.getColor(R.color.corner_yellow))//利息
        colors.add(resources.getColor(R.color.corner_blue))//本金

        dataSet.colors = colors
        val data = PieData(dataSet)
        // Values are not drawn on the slices; the amounts appear in the centre text and the text
        // fields instead.
        data.setDrawValues(false)
        chart.data = data
        // undo all highlights
        chart.highlightValues(null)
        chart.invalidate()

    }

    /**
     * Label used both as the screen title and as the rate dialog heading; subclasses may return
     * another one.
     */
    open fun getStringType(): String {
        return "商贷利率"
    }
}
