/*
 * Runs a combined loan calculator screen. The user enters a provident-fund amount and a commercial
 * amount, picks a rate for each, and picks a term from three bottom dialogs; the calculate button
 * then sends these values to CalCPresenter. onCreateView reads the cached rate lists as JSON, then
 * binds views, sets listeners, builds the three dialogs and runs initData, and each step relies on
 * the ones before it. The dialogs write the chosen rates, term and list positions into fields that
 * the calculate handler reads. The returned result is kept in loansResultBean, and setData redraws
 * the pie chart and summary texts whenever the user switches between the two repayment modes.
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
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.MPPointF
import com.quatalio.agentport.R
import com.quatalio.agentport.index.adapter.LoansAdapter
import com.quatalio.agentport.index.bean.BaseLoanRateBean
import com.quatalio.agentport.index.bean.InterestRate
import com.quatalio.agentport.index.bean.LoansResultBean
import com.quatalio.agentport.network.presenter.CalCPresenter
import com.quatalio.agentport.network.scomm.requestbean.BusinessCombinationFundRequestBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.view.BoardUtils
import com.quatalio.baselibrary.base.lifecycleActivity
import com.quatalio.baselibrary.utils.GsonUtils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

/**
 * 贷款计算
 *
 */
class ZHLoansFragmentK : Fragment() {

    /**
     * Host activity taken from lifecycleActivity in onCreateView; it builds every dialog and
     * keyboard, and initData reads the launching intent from it.
     */
    lateinit var activityContext : Activity

    /**
     * Scrolled to the bottom after a result arrives so the result block comes into view.
     */
    lateinit var nestedScrollView : NestedScrollView
    //公积金贷款
    lateinit var editPublicLoansPrice : TextView
    /**
     * Tapping this row opens publicrangeDialog.
     */
    lateinit var layoutPublicLoansRate : LinearLayout
    /**
     * Shows the confirmed provident rate, either a list item's text or the custom-rate label built
     * on confirm.
     */
    lateinit var textPublicLoansRate : TextView

    //商业贷款
    lateinit var editLoansPrice : TextView
    /**
     * Tapping this row opens rangeDialog.
     */
    lateinit var layoutLoansRate : LinearLayout
    /**
     * Shows the confirmed commercial rate, either a list item's text or the custom-rate label
     * built on confirm.
     */
    lateinit var textLoansRate : TextView

    //贷款年限
    lateinit var layoutLoansYear : LinearLayout
    /**
     * Shows the text of the confirmed term entry.
     */
    lateinit var textLoansYear : TextView
    /**
     * Shows the "CalculatorPrice" intent extra with the 万 suffix; layoutValue is made visible only
     * when that extra is non-empty.
     */
    lateinit var textValue : TextView
    lateinit var layoutValue : LinearLayout

    /**
     * Its click validates both amounts and starts the request.
     */
    lateinit var textCalculate : TextView
    /**
     * Made visible only after a non-null result arrives.
     */
    lateinit var layoutResult : LinearLayout

    //结果
    lateinit var textLeftButton : TextView
    /**
     * The selected state of the left or right button decides which half of the result setData
     * shows: left for equal installment, right for equal principal.
     */
    lateinit var textRightButton : TextView
    lateinit var chart : PieChart

    lateinit var textLoansPrice : TextView
    lateinit var textInterest : TextView
    lateinit var textRefundPrice : TextView
    lateinit var textMonthPrice : TextView
    /**
     * Shown only in equal-principal mode. INVISIBLE in the other mode keeps its space in the
     * layout.
     */
    lateinit var layoutMonthDecline : LinearLayout
    lateinit var textMonthDecline : TextView
    /**
     * Label switches between the average monthly payment and the first month's payment, following
     * the mode buttons.
     */
    lateinit var textMonthMemo : TextView

    /**
     * Rate and term lists parsed from the cache. While this is null, onCreateView stops after
     * inflating the layout.
     */
    var interestRate : InterestRate? = null

    /**
     * Each dialog is built once in onCreateView and then shown again on every row tap.
     */
    lateinit var rangeDialog : Dialog
    lateinit var publicrangeDialog : Dialog
    lateinit var yearDialog : Dialog

    /**
     * Kept as a field so the term row's click handler can scroll back to the confirmed position.
     */
    lateinit var yearRecycleView : RecyclerView
    lateinit var yearAdapter : LoansAdapter

    /**
     * These first instances are replaced inside showRangeDialog and showPublicRangeDialog. Because
     * onCreateView calls those builders before initData, the data is loaded into the adapters that
     * the dialogs display.
     */
    var rangeAdapter : LoansAdapter = LoansAdapter()
    var publicrangeAdapter : LoansAdapter = LoansAdapter()

    /**
     * Confirmed list positions, used to reset each dialog's highlight when it reopens, so a tap
     * that was never confirmed does not carry over. -1 in a rate position means a custom rate was
     * confirmed.
     */
    var rangePosition = 0
    var publicrangePosition = 0
    var yearPosition = 0

    /**
     * Rates are stored as fractions and shown in the dialogs multiplied by 100. year holds the
     * term entry's value and is rounded to a whole number when sent.
     */
    var range = 0.0
    var publicrange = 0.0
    var year = 0.0

    /**
     * Last successful server result; null until the first calculation. The mode buttons redraw
     * from it without a new request.
     */
    var loansResultBean : LoansResultBean.DataBean? = null
    internal lateinit var textRange: TextView
    internal lateinit var publictextRange: TextView
    /**
     * Up to two decimals with trailing zeros dropped, so 0.049 * 100 shows as "4.9".
     * decimalFormat1 always shows two decimals, so the same value shows as "4.90".
     */
    internal var decimalFormat = DecimalFormat("########0.##")
    internal var decimalFormat1 = DecimalFormat("#########0.00")


    /**
     * Inflates the layout without a parent and loads the cached rate ranges. An empty cache string
     * or a failed parse shows a toast and returns the bare view, with no binding, listeners or
     * dialogs. Otherwise the order matters: initView binds the fields that the listeners use, the
     * dialog builders create the adapters and the textRange fields, and initData then fills those
     * adapters and picks the defaults.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.zhloans_fragment, null)
        // The !! throws if the fragment has no activity at this point.
        activityContext = lifecycleActivity!!

        val json = SPUtils.getInstance().getString("cache_consts_InterestRateRange","")
        interestRate = GsonUtils.toBean(json, InterestRate::class.java)
        if("" == json || interestRate == null){
            ToastUtils.showShort("获取参数失败")
            return view
        }

        initView(view)
        initListener()
        ShowYearDialog()
        showRangeDialog()
        showPublicRangeDialog()
        initData()

        return view
    }

    /**
     * Must run after initView because every handler touches lateinit views bound there. The rate
     * and term handlers also use the dialogs and adapters, which exist only once onCreateView has
     * finished.
     */
    fun initListener(){
        //商业贷款金额输入
        editLoansPrice.setOnClickListener {
            // The callback closes the keyboard and writes the entered text into the field; the
            // calculate handler reads the amount back from that field's text.
            BoardUtils.ShowKeyBoard(activityContext, "商业贷款", 0, 9999.0) { s ->
                BoardUtils.dismiss()
                editLoansPrice.text = s
            }
        }

        //公积金贷款金额输入
        editPublicLoansPrice.setOnClickListener {
            BoardUtils.ShowKeyBoard(activityContext, "公积金贷款", 0, 9999.0) { s ->
                BoardUtils.dismiss()
                editPublicLoansPrice.text = s
            }
        }

        //计算
        textCalculate.setOnClickListener{
            // The provident amount is checked first, so when both fields are empty only the
            // provident toast appears.
            if(TextUtils.isEmpty(editPublicLoansPrice.text.toString())){
                ToastUtils.showShort("请输入公积金贷款总额")
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(editLoansPrice.text.toString())){
                ToastUtils.showShort("请输入商业贷款总额")
                return@setOnClickListener
            }

            // Both amounts go through AndUtils.roundForString. If either result is zero or
            // negative, a single toast is shown and no request is sent.
            val loans = AndUtils.roundForString(editPublicLoansPrice.text.toString() ,2)
            val commercialLoan = AndUtils.roundForString(editLoansPrice.text.toString() ,2)
            if(commercialLoan<=0 || loans<=0){
                ToastUtils.showShort("贷款总额必须大于0")
                return@setOnClickListener
            }


            // Arguments follow the parameter order of HttpBusinessCombinationFund: commercial
            // amount and rate, then provident amount and rate. The term is first formatted with no
            // decimals and parsed back, so a value of 29.6 becomes "30" and then 30.
            HttpBusinessCombinationFund(
                commercialLoan,
                range,
                loans,
                publicrange,
                AndUtils.getInteger(
                    DecimalFormat("#####0").format(year)
                )
            )
        }

        //等额本息
        textLeftButton.setOnClickListener{
            // Switches to equal installment and redraws from the cached result. Before the first
            // calculation setData returns at once, so only the labels change.
            textLeftButton.isSelected = true
            textRightButton.isSelected = false
            layoutMonthDecline.visibility = View.INVISIBLE
            textMonthMemo.text = "月均还款: "

            setData(loansResultBean)
        }

        //等额本金
        textRightButton.setOnClickListener{
            // Switches to equal principal, which also shows the monthly decline row. It redraws
            // from the cached result in the same way.
            textRightButton.isSelected = true
            textLeftButton.isSelected = false
            layoutMonthDecline.visibility = View.VISIBLE
            textMonthMemo.text = "首月还款: "

            setData(loansResultBean)
        }

        //贷款年限
        layoutLoansYear.setOnClickListener{
            // Restores the confirmed term before showing the dialog, which drops any highlight the
            // user left unconfirmed last time.
            yearRecycleView.scrollToPosition(yearPosition)
            yearAdapter.setpos(yearPosition)
            yearAdapter.notifyDataSetChanged()
            yearDialog.show()
        }

        //商业贷款利率
        layoutLoansRate.setOnClickListener{
            // Restores the confirmed highlight and shows the confirmed rate as a percent with two
            // decimals, e.g. 0.049 gives "4.90". After a custom rate, position -1 highlights no
            // item.
            rangeAdapter.setpos(rangePosition)
            rangeAdapter.notifyDataSetChanged()
            textRange.text = decimalFormat1.format(range*100)
            rangeDialog.show()
        }

        //公积金贷款利率
        layoutPublicLoansRate.setOnClickListener{
            // Same restore step as the commercial rate, using the provident fields.
            publicrangeAdapter.setpos(publicrangePosition)
            publicrangeAdapter.notifyDataSetChanged()
            publictextRange.text = decimalFormat1.format(publicrange*100)
            publicrangeDialog.show()
        }

    }


    /**
     * Loads the three lists from interestRate into the adapters and selects the defaults: the last
     * term, the first commercial rate and the first provident rate. It then configures the empty
     * chart. It needs interestRate to be non-null and each list to have at least one entry.
     */
    fun initData(){
        // The price passed by the launching activity is only displayed here; it is not used in the
        // calculation.
        val price = activityContext.intent.getStringExtra("CalculatorPrice")
        if(!TextUtils.isEmpty(price)){
            textValue.text = "$price" +"万"
            layoutValue.visibility = View.VISIBLE
        }


        // Equal installment is the starting mode, matching the label layout before any switch.
        textLeftButton.isSelected = true
        textRightButton.isSelected = false
        rangeAdapter.setNewData(interestRate!!.data.commercialInterestRateList)
        publicrangeAdapter.setNewData(interestRate!!.data.accumulationInterestRateList)
        yearAdapter.setNewData(interestRate!!.data.yearLoanEnumList)

        //默认选择最后一项年限
        yearPosition = yearAdapter.data.size-1
        // With 30 term entries this selects index 29. yearPosition gets the same index so that
        // reopening the dialog highlights it.
        yearAdapter.setpos(yearAdapter.data.size-1)
        yearAdapter.notifyDataSetChanged()
        // The label and value are read from the entry at the adapter's position, so the text and
        // the value stay in step.
        textLoansYear.text = (yearAdapter.data[yearAdapter.position] as BaseLoanRateBean).text
        year = (yearAdapter.data[yearAdapter.position] as BaseLoanRateBean).value

        //默认选择第一项商贷利率
        rangeAdapter.setpos(0)
        // rangePosition keeps its initial 0, which matches this default.
        rangeAdapter.notifyDataSetChanged()
        // Copies the first commercial entry's text to the row and its fractional value into range.
        textLoansRate.text = (rangeAdapter.data[rangeAdapter.position] as BaseLoanRateBean).text
        range = (rangeAdapter.data[rangeAdapter.position] as BaseLoanRateBean).value

        //默认选择第一项公积金利率
        publicrangeAdapter.setpos(0)
        publicrangeAdapter.notifyDataSetChanged()
        // Copies the first provident entry's text to the row and its fractional value into
        // publicrange.
        textPublicLoansRate.text = (publicrangeAdapter.data[publicrangeAdapter.position] as BaseLoanRateBean).text
        publicrange = (publicrangeAdapter.data[publicrangeAdapter.position] as BaseLoanRateBean).value


        chart.setUsePercentValues(false)       //不使用百分比模式
        chart.description.isEnabled = false//设置pieChart图表的描述
        chart.setDrawCenterText(true) //在饼状图的中间位置添加文字描述
        chart.setDrawHoleEnabled(true) //饼状图是否是空心
        chart.setHoleColor(Color.WHITE) //设置饼状图中间的颜色
        chart.setTransparentCircleColor(Color.WHITE) //设置圆环的颜色
        chart.setTransparentCircleAlpha(110) //设置圆环的透明度[0,255]

        chart.holeRadius = 60f //设置饼状图中间空心的半径
        chart.transparentCircleRadius = 40f //设置饼状图中间圆环的半径
        chart.isRotationEnabled = false //设置饼状图是否可以旋转
        chart.isHighlightPerTapEnabled = false //设置点击时是否高亮
        // With null, setData returns at once, so the chart holds no data until a result arrives.
        setData(null)

        val l = chart.legend //设置比例图（就是pieChart特有的样式）的标签
        // The legend is hidden; the slices are identified only by the summary texts.
        l.isEnabled = false


    }

    /**
     * Builds the term picker as a bottom dialog. A list tap only moves the highlight. Confirm
     * copies the position, text and value into yearPosition, textLoansYear and year. Cancel or a
     * touch outside closes the dialog and keeps the old values.
     */
    fun ShowYearDialog(){
        yearDialog = Dialog(activityContext, R.style.DialogStyle)
        val inflate = LayoutInflater.from(activityContext).inflate(R.layout.dialog_choose_list, null,false)
        yearDialog.setContentView(inflate)
        yearDialog.setCanceledOnTouchOutside(true)
        //获取当前Activity所在的窗体
        val dialogWindow = yearDialog.window!!
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM)
        //获得窗体的属性
        val lp = dialogWindow.attributes
        // Full screen width and half its height, e.g. 960 px on a 1920 px tall screen.
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ScreenUtils.getScreenHeight()/2
        dialogWindow.attributes = lp

        yearRecycleView = inflate.findViewById(R.id.factor_recyclerview)
        val textLeft = inflate.findViewById<TextView>(R.id.textCancel)
        val tv_parametername = inflate.findViewById<TextView>(R.id.tv_parametername)
        val textRight = inflate.findViewById<TextView>(R.id.textSubmit)

        yearRecycleView.setHasFixedSize(true)
        val llm = LinearLayoutManager(activityContext)
        yearRecycleView.setLayoutManager(llm)

        tv_parametername.text = "贷款年限"

        yearAdapter = LoansAdapter()
        yearRecycleView.setAdapter(yearAdapter)

        // Nothing is committed here; only the confirm button writes the fields.
        yearAdapter.setOnItemClickListener { adapter, view, position ->
            yearAdapter.setpos(position)
            yearAdapter.notifyDataSetChanged()
        }

        textLeft.visibility = View.VISIBLE
        textRight.visibility = View.VISIBLE

        textLeft.setOnClickListener{
            yearDialog.dismiss()
        }
        // Closes the dialog first, then commits the highlighted entry as the confirmed term.
        textRight.setOnClickListener{
            yearDialog.dismiss()

            yearPosition = yearAdapter.position
            textLoansYear.text = (yearAdapter.data[yearAdapter.position] as BaseLoanRateBean).text
            year = (yearAdapter.data[yearAdapter.position] as BaseLoanRateBean).value
        }
    }

    /**
     * Builds the commercial rate picker. textRange shows the highlighted item's rate as a percent
     * or a custom value typed in. Confirm takes the list item when one is highlighted; otherwise
     * it takes the typed percent. A custom value of zero or less leaves the dialog open.
     */
    fun showRangeDialog(){
        rangeDialog = Dialog(activityContext, R.style.DialogStyle)
        val inflate = LayoutInflater.from(activityContext).inflate(R.layout.dialog_choose_list_make, null,false)
        rangeDialog.setContentView(inflate)
        rangeDialog.setCanceledOnTouchOutside(true)
        //获取当前Activity所在的窗体
        val dialogWindow = rangeDialog.window!!
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM)
        //获得窗体的属性
        val lp = dialogWindow.attributes
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ScreenUtils.getScreenHeight()/2
        dialogWindow.attributes = lp

        val  recyclerView = inflate.findViewById<RecyclerView>(R.id.factor_recyclerview)
        val textLeft = inflate.findViewById<TextView>(R.id.textCancel)
        val tv_parametername = inflate.findViewById<TextView>(R.id.tv_parametername)
        val textRight = inflate.findViewById<TextView>(R.id.textSubmit)

        textRange = inflate.findViewById(R.id.textRange)

        recyclerView.setHasFixedSize(true)
        val llm = LinearLayoutManager(activityContext)
        recyclerView.setLayoutManager(llm)

        tv_parametername.text = "商贷利率"

        // Replaces the adapter in the field. initData later fills this instance, the one attached
        // to the dialog's list.
        rangeAdapter = LoansAdapter()
        recyclerView.setAdapter(rangeAdapter)

        rangeAdapter.setOnItemClickListener { adapter, view, position ->
            rangeAdapter.setpos(position)
            rangeAdapter.notifyDataSetChanged()
            // A list tap previews the item's rate without trailing zeros, e.g. 0.0465 shows as
            // "4.65" and 0.049 as "4.9".
            val bean = (rangeAdapter.data[position] as BaseLoanRateBean).value
            textRange.text = decimalFormat.format(bean*100)
        }

        textLeft.visibility = View.VISIBLE
        textRight.visibility = View.VISIBLE

        textLeft.setOnClickListener{
            rangeDialog.dismiss()
        }
        textRight.setOnClickListener{

            // A position of 0 or more means a list item is highlighted. -1 is set only by the
            // custom-rate keyboard.
            if(rangeAdapter.position>=0){
                textLoansRate.text = (rangeAdapter.data[rangeAdapter.position] as BaseLoanRateBean).text
                range = (rangeAdapter.data[rangeAdapter.position] as BaseLoanRateBean).value
                rangePosition = rangeAdapter.position
            }else{
                // The typed percent is divided by 100, so "4.5" becomes 0.045. A result of zero or
                // less returns before dismiss, so the dialog stays open.
                val customRange = AndUtils.getDouble(textRange.text.toString())/100
                if(customRange>0){
                    range = customRange
                    // The row label embeds the typed text as it stands, followed by a percent
                    // sign.
                    textLoansRate.text = "自定义利率(" + "${textRange.text}" + "%)"
                }else{
                    ToastUtils.showShort("自定义利率必须大于0")
                    return@setOnClickListener
                }
                // Recording -1 means reopening the dialog highlights no list item and textRange
                // shows the custom rate.
                rangePosition = -1
            }

            rangeDialog.dismiss()
        }

        // A typed value replaces the preview and clears the list highlight with -1, which sends
        // the next confirm to the custom branch.
        textRange.setOnClickListener{
            BoardUtils.ShowKeyBoard(activityContext, "自定义利率", 2, 100.0) { s ->
                BoardUtils.dismiss()
                textRange.text = s
                rangeAdapter.setpos(-1)
                rangeAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds the provident rate picker; it mirrors showRangeDialog but writes publicrange,
     * publicrangePosition and textPublicLoansRate.
     */
    fun showPublicRangeDialog(){
        publicrangeDialog = Dialog(activityContext, R.style.DialogStyle)
        val inflate = LayoutInflater.from(activityContext).inflate(R.layout.dialog_choose_list_make, null,false)
        publicrangeDialog.setContentView(inflate)
        publicrangeDialog.setCanceledOnTouchOutside(true)
        //获取当前Activity所在的窗体
        val dialogWindow = publicrangeDialog.window!!
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM)
        //获得窗体的属性
        val lp = dialogWindow.attributes
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ScreenUtils.getScreenHeight()/2
        dialogWindow.attributes = lp

        val  recyclerView = inflate.findViewById<RecyclerView>(R.id.factor_recyclerview)
        val textLeft = inflate.findViewById<TextView>(R.id.textCancel)
        val tv_parametername = inflate.findViewById<TextView>(R.id.tv_parametername)
        val textRight = inflate.findViewById<TextView>(R.id.textSubmit)

        publictextRange = inflate.findViewById(R.id.textRange)

        recyclerView.setHasFixedSize(true)
        val llm = LinearLayoutManager(activityContext)
        recyclerView.setLayoutManager(llm)

        tv_parametername.text = "公积金利率"

        publicrangeAdapter = LoansAdapter()
        recyclerView.setAdapter(publicrangeAdapter)

        publicrangeAdapter.setOnItemClickListener { adapter, view, position ->
            publicrangeAdapter.setpos(position)
            publicrangeAdapter.notifyDataSetChanged()
            val bean = (publicrangeAdapter.data[position] as BaseLoanRateBean).value
            publictextRange.text = decimalFormat.format(bean*100)
        }

        textLeft.visibility = View.VISIBLE
        textRight.visibility = View.VISIBLE

        textLeft.setOnClickListener{
            publicrangeDialog.dismiss()
        }
        textRight.setOnClickListener{

            // Same branch rule as the commercial dialog: 0 or more means a list item, -1 means the
            // custom value.
            if(publicrangeAdapter.position>=0){
                textPublicLoansRate.text = (publicrangeAdapter.data[publicrangeAdapter.position] as BaseLoanRateBean).text
                publicrange = (publicrangeAdapter.data[publicrangeAdapter.position] as BaseLoanRateBean).value
                publicrangePosition = publicrangeAdapter.position
            }else{
                // Same conversion: the typed percent divided by 100 must be above 0, or the dialog
                // stays open.
                val customPublicrange = AndUtils.getDouble(publictextRange.text.toString())/100
                if(customPublicrange>0){
                    publicrange = customPublicrange
                    textPublicLoansRate.text = "自定义利率(" + "${publictextRange.text}" + "%)"
                }else{
                    ToastUtils.showShort("自定义利率必须大于0")
                    return@setOnClickListener
                }
                publicrangePosition = -1
            }

            publicrangeDialog.dismiss()
        }

        // Typing a custom provident rate clears the list highlight so that confirm uses the typed
        // value.
        publictextRange.setOnClickListener{
            BoardUtils.ShowKeyBoard(activityContext, "自定义利率", 2, 100.0) { s ->
                BoardUtils.dismiss()
                publictextRange.text = s
                publicrangeAdapter.setpos(-1)
                publicrangeAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds the two-line centre label of the pie chart. The first two characters use the x24 size
     * and color_font_nine; everything after them uses the x28 size and color_main.
     */
    fun generateCenterSpannableText(money: String): SpannableString {
        //绘制饼状图中间的文字，这里要注意换行符使用\n，而不是使用<br/>
        val spa = SpannableString("月供\n¥$money")
        // Indices 0 to 2 cover "月供". Indices 2 to the end cover the newline, "¥" and the amount.
        // The false flag makes the sizes pixel values.
        spa.setSpan(
            AbsoluteSizeSpan(
                resources.getDimension(R.dimen.x24).toInt(),
                false
            ), 0, 2, 0
        ) //字体大小
        spa.setSpan(
            StyleSpan(Typeface.NORMAL),
            0,
            2,
            0
        ) //字体格式，正常，粗体，斜体
        spa.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_font_nine)),
            0,
            2,
            0
        ) //字体颜色
        spa.setSpan(
            AbsoluteSizeSpan(
                resources.getDimension(R.dimen.x28).toInt(),
                false
            ), 2, spa.length, 0
        ) //字体大小
        spa.setSpan(
            StyleSpan(Typeface.NORMAL),
            2,
            spa.length,
            0
        ) //字体格式，正常，粗体，斜体
        spa.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_main)),
            2,
            spa.length,
            0
        ) //字体颜色
        return spa
    }


    /**
     * Binds every view field from zhloans_fragment. It must run before initListener and initData,
     * which read these lateinit fields.
     */
    fun initView(view : View){
        nestedScrollView = view.findViewById(R.id.nestedScrollView)
        editPublicLoansPrice = view.findViewById(R.id.editPublicLoansPrice)
        layoutPublicLoansRate = view.findViewById(R.id.layoutPublicLoansRate)
        textPublicLoansRate = view.findViewById(R.id.textPublicLoansRate)

        editLoansPrice = view.findViewById(R.id.editLoansPrice)
        layoutLoansRate = view.findViewById(R.id.layoutLoansRate)
        textLoansRate = view.findViewById(R.id.textLoansRate)

        layoutLoansYear = view.findViewById(R.id.layoutLoansYear)
        textLoansYear = view.findViewById(R.id.textLoansYear)
        layoutValue = view.findViewById(R.id.layoutValue)
        textValue = view.findViewById(R.id.textValue)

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

    /**
     * Sends the five values as strings built by string templates, so 100.0 is sent as "100.0" and
     * a rate of 0.049 as "0.049". The callback ignores a null result and any result that arrives
     * once the fragment is no longer added. Otherwise it caches the data, redraws in the current
     * mode and reveals the result block.
     */
    fun HttpBusinessCombinationFund(
        commercialLoan: Double,
        commercialRate: Double,
        publicLoan: Double,
        publicRate: Double,
        years: Int
    ) {
        // The city id from the employee info is the first request value, ahead of the loan
        // figures.
        val requestbean =  BusinessCombinationFundRequestBean(
            AndCommonUtils.getEmpInfoBean().oCityID.toString(),
            "$commercialLoan",
            "$commercialRate",
            "$publicLoan",
            "$publicRate",
            "$years"
        )
        CalCPresenter.httpBusinessCombinationFund(requestbean.toHttpParams()){resultBean ->
            if (resultBean != null && isAdded) {
                loansResultBean = resultBean.data
                setData(loansResultBean)
                layoutResult.visibility = View.VISIBLE

                //滚动到底部显示结果
                val handler = Handler()
                // Posting the scroll makes it run after this callback returns, by which point the
                // result block has been made visible.
                handler.post { nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN) }

            }
        }
    }

    /**
     * Draws one result in the current mode. The left button uses the interest part of the result
     * and the right button the money part. Each mode adds two slices, interest total then loan
     * total, and fills the summary texts; only the right mode writes textMonthDecline. A null
     * result leaves the chart and texts unchanged.
     */
    fun setData(loansResult : LoansResultBean.DataBean?) {
        if (null == loansResult) {
            return
        }
        val decimalFormat  = DecimalFormat("#########0.0")
        // US symbols always produce a dot as the decimal separator, so toFloat can parse the text,
        // e.g. 12.34567 gives "12.3457" and then 12.3457f.
        val decimalFormat1 = DecimalFormat("#########0.0000", DecimalFormatSymbols(Locale.US))
        val decimalFormat2 = DecimalFormat("#########0")

        val entries: ArrayList<PieEntry> = ArrayList()

        // The left button's selected state picks the branch, so the mode buttons must set it
        // before calling setData.
        if(textLeftButton.isSelected){
            entries.add(
                PieEntry(
                    decimalFormat1.format(loansResult.interest.interestTotal).toFloat(),
                    "",
                    0
                )
            )
            entries.add(
                PieEntry(
                    decimalFormat1.format(loansResult.interest.loanMoneyTotal).toFloat(),
                    "",
                    0
                )
            )
            val s = decimalFormat.format(loansResult.interest.monthlyMortgagePayment)
            chart.centerText = generateCenterSpannableText(s)

            // The loan total is shown with no decimals (100.4 gives "100"); the other figures keep
            // one decimal (35.67 gives "35.7"). Totals carry the 万 suffix and the monthly payment
            // carries 元.
            textLoansPrice.text = "${decimalFormat2.format(loansResult.interest.loanMoneyTotal)}万"
            textInterest.text = "${decimalFormat.format(loansResult.interest.interestTotal)}万"
            textRefundPrice.text = "${decimalFormat.format(loansResult.interest.payMentTotalMoney)}万"
            textMonthPrice.text = "${decimalFormat.format(loansResult.interest.monthlyMortgagePayment)}元"
        }else{
            entries.add(
                PieEntry(
                    decimalFormat1.format(loansResult.money.interestTotal).toFloat(),
                    "",
                    0
                )
            )
            entries.add(
                PieEntry(
                    decimalFormat1.format(loansResult.money.loanMoneyTotal).toFloat(),
                    "",
                    0
                )
            )
            val s = decimalFormat.format(loansResult.money.monthlyMortgagePayment)
            chart.centerText = generateCenterSpannableText(s)

            textLoansPrice.text = "${decimalFormat2.format(loansResult.money.loanMoneyTotal)}万"
            textInterest.text = "${decimalFormat.format(loansResult.money.interestTotal)}万"
            textRefundPrice.text = "${decimalFormat.format(loansResult.money.payMentTotalMoney)}万"
            textMonthPrice.text = "${decimalFormat.format(loansResult.money.monthlyMortgagePayment)}元"
            // Written only in this mode; in the other mode the row is invisible and keeps its last
            // text.
            textMonthDecline.text = "${decimalFormat.format(loansResult.money.mothlyDegression)}元"
        }


        // The empty label is never seen because the legend is disabled.
        val dataSet = PieDataSet(entries, "") //数据集合
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 0f //设置个饼状图之间的距离
        dataSet.iconsOffset = MPPointF(
            0f,
            40f
        )

        dataSet.selectionShift = 5f
        val colors = ArrayList<Int>()
        // Colors are applied in entry order, so the interest slice is yellow and the loan total
        // slice is blue.
        colors.add(resources.getColor(R.color.corner_yellow))
        colors.add(resources.getColor(R.color.corner_blue))

        dataSet.colors = colors

        val data = PieData(dataSet)
        // Slice values are hidden; the numbers appear only in the summary texts and the centre
        // label.
        data.setDrawValues(false) //不显示数据值

        chart.data = data

        // undo all highlights
        chart.highlightValues(null)
        // Forces a redraw so that the new data and centre text appear at once.
        chart.invalidate()

    }
}
