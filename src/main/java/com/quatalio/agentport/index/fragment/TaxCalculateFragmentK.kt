/*
 * Lets the user enter a resale home's price, area and an optional original price, pick a
 * calculation method, housing type and years held, and set two yes/no choices; it then shows the
 * taxes returned by a remote calculation. onCreateView reads the option lists from cached JSON
 * parsed as InterestRate. Only when that parse succeeds does it bind the views, wire the
 * listeners, build the shared picker dialog and fill in defaults, in that order. The three picker
 * rows share one bottom dialog and one LoansAdapter, and the flag field records which row opened
 * it so submit knows which text and position field to update. The calculate button validates the
 * input and maps the stored positions to each option's value; HttpEsfTaxes sends these through
 * CalCPresenter, and setData formats the reply.
 */
package com.quatalio.agentport.index.fragment

import io.dcloud.uniplugin.lifecycleActivity
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.index.activity.MortgageCalculatorActivity
import com.quatalio.agentport.utils.constants.CacheConsts

import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.getEmpInfoBean
import io.dcloud.uniplugin.getInt
import io.dcloud.uniplugin.roundForString
import io.dcloud.uniplugin.calculator.BaseLoanRateBean
import io.dcloud.uniplugin.calculator.BoardUtils
import io.dcloud.uniplugin.calculator.CalCPresenter
import io.dcloud.uniplugin.calculator.EsfTaxesRequestBean
import io.dcloud.uniplugin.calculator.InterestRate
import io.dcloud.uniplugin.calculator.LoansAdapter
import io.dcloud.uniplugin.calculator.LoansResultTaxBean

import uni.dcloud.io.uniplugin_module.R

import java.text.DecimalFormat

/**
 * Keeps the form's selections in fields: three list positions plus the isSelected state of two
 * image pairs. The calculate handler reads these fields and views rather than taking arguments.
 */
class TaxCalculateFragmentK : Fragment() {
    // 宿主Activity，getter改名以避开Fragment.getContext()
    @get:JvmName("getContext_2")
    lateinit var context: Activity
    // 按总价、按差价
    val wayArray = arrayOf("按总价计算", "按差价计算")
    // 普通住宅、非普通住宅、经济适用
    val houseArray = arrayOf("普通住宅", "非普通住宅", "经济适用房")
    // 满5年、满2年、不满2年
    val yearArray = arrayOf("满5年", "满2年", "不满2年")

    /**
     * Scrolled to the bottom after a result arrives, so the newly shown result block is in view.
     */
    lateinit var nestedScrollView: NestedScrollView
    // 房屋总价
    lateinit var editPrice: TextView
    // 房屋面积
    lateinit var editSquare: TextView
    // 计算方式
    lateinit var layoutWay: LinearLayout
    /**
     * Shows the chosen method's text. The submit handler also reads this text back to decide
     * whether the original-price row is shown.
     */
    lateinit var textWay: TextView
    // 房屋原价
    lateinit var layoutBasePrice: LinearLayout
    /**
     * Its value is only required and checked when wayPosition is 1, but it is parsed on every
     * calculation and always sent as PurchasePrice.
     */
    lateinit var editBasePrice: TextView
    // 住宅属性
    lateinit var layoutHouse: LinearLayout
    lateinit var textHouse: TextView
    // 房产满年
    lateinit var layoutYear: LinearLayout
    lateinit var textYear: TextView
    // 购房及首次购房
    lateinit var layoutBuyLeft: LinearLayout
    /**
     * The calculate handler reads imageBuyLeft.isSelected, not the drawable: selected gives 1,
     * otherwise 0. The right image only holds the opposite state.
     */
    lateinit var imageBuyLeft: ImageView
    lateinit var layoutBuyRight: LinearLayout
    lateinit var imageBuyRight: ImageView
    // 卖房，唯一住房
    lateinit var layoutSoldLeft: LinearLayout
    /**
     * Same pattern as the buy pair: imageSoldLeft.isSelected becomes the 1/0 sent as the seller
     * argument.
     */
    lateinit var imageSoldLeft: ImageView
    lateinit var layoutSoldRight: LinearLayout
    lateinit var imageSoldRight: ImageView
    // 立即计算
    lateinit var textCalculate: TextView
    // 计算结果
    lateinit var layoutResult: LinearLayout
    // 综合总税费
    lateinit var textTaxAll: TextView
    // 契税，买方
    lateinit var textTaxDeed: TextView
    // 增值税，卖方
    lateinit var textTaxBusiness: TextView
    // 印花税，按次
    lateinit var textTaxStamp: TextView
    // 个人所得税
    lateinit var textTaxIndivIncome: TextView
    // 印花费
    lateinit var textTaxStampBook: TextView
    // 综合地价款
    lateinit var textTaxComprehensivePrice: TextView


    /**
     * One dialog serves all three pickers. It is created in initDialog, so the picker rows must
     * not be clicked before that runs.
     */
    lateinit var dialog : Dialog
    // 0：计算方式，1：住宅属性，2：房产满年
    var flag : Int = 0
    /**
     * Keeps at most one decimal digit and at least one integer digit, using DecimalFormat's
     * default HALF_EVEN rounding; e.g. 1234.56 formats as "1234.6" and 1500.0 as "1500".
     */
    internal var decimalFormat: DecimalFormat =  DecimalFormat("########0.#")
    //弹窗布局中的title名称
    lateinit var  cusFactorName: TextView
    /**
     * Reused by the three pickers. Each opening replaces its data and its preset position, and
     * submit reads its position.
     */
    lateinit var loansAdapter : LoansAdapter
    /**
     * Null until onCreateView parses the cached JSON. The later `!!` uses rely on the init methods
     * running only when parsing succeeded.
     */
    var interestRate: InterestRate? = null
    /**
     * Indices into calculatorWay, tenementType and certificateAgeLimit respectively. They change
     * only on dialog submit or in initData, and the calculate handler uses them to index those
     * lists.
     */
    var wayPosition = 0
    var housePosition = 0
    var yearPosition = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root =
            inflater.inflate(R.layout.taxcalculate_fragment, null)

        // Set before anything else because every init method and the choice of cache key use this
        // Activity; lifecycleActivity!! throws if it is null.
        context = lifecycleActivity!!
        // 原生计算器把利率区间存在 CacheConsts.InterestRateRange，插件的计算器存在 "InterestRateRange"
        val json = SPUtils.getInstance().getString(if (context is MortgageCalculatorActivity) CacheConsts.InterestRateRange else "InterestRateRange", "")
        // The host type picks the SharedPreferences key. The default "" makes a missing entry take
        // the failure branch below.
        interestRate = GsonUtils.toBean(json, InterestRate::class.java)

        // On failure none of the init methods run, so the lateinit views stay unbound and the
        // fragment only shows the inflated layout.
        if ("" == json || interestRate == null) {
            ToastUtils.showShort("获取参数失败")
        } else {
            // Order matters: initListener and initDialog need the views bound by initView, and
            // initData needs both the views and interestRate.
            initView(root)
            initListener()
            initDialog()
            initData()
        }

        return root
    }

    fun initView(rootView: View){
        nestedScrollView = rootView.findViewById(R.id.nestedScrollView)
        editPrice = rootView.findViewById(R.id.editPrice)
        editSquare = rootView.findViewById(R.id.editSquare)
        layoutWay = rootView.findViewById(R.id.layoutWay)
        textWay = rootView.findViewById(R.id.textWay)
        layoutBasePrice = rootView.findViewById(R.id.layoutBasePrice)
        editBasePrice = rootView.findViewById(R.id.editBasePrice)
        layoutHouse = rootView.findViewById(R.id.layoutHouse)
        textHouse = rootView.findViewById(R.id.textHouse)
        layoutYear = rootView.findViewById(R.id.layoutYear)
        textYear = rootView.findViewById(R.id.textYear)
        layoutBuyLeft = rootView.findViewById(R.id.layoutBuyLeft)
        layoutBuyRight = rootView.findViewById(R.id.layoutBuyRight)
        layoutSoldLeft = rootView.findViewById(R.id.layoutSoldLeft)
        layoutSoldRight = rootView.findViewById(R.id.layoutSoldRight)
        textCalculate = rootView.findViewById(R.id.textCalculate)
        layoutResult = rootView.findViewById(R.id.layoutResult)
        textTaxAll = rootView.findViewById(R.id.textTaxAll)
        textTaxDeed = rootView.findViewById(R.id.textTaxDeed)
        textTaxBusiness = rootView.findViewById(R.id.textTaxBusiness)
        textTaxStamp = rootView.findViewById(R.id.textTaxStamp)
        textTaxIndivIncome = rootView.findViewById(R.id.textTaxIndivIncome)
        textTaxStampBook = rootView.findViewById(R.id.textTaxStampBook)
        textTaxComprehensivePrice = rootView.findViewById(R.id.textTaxComprehensivePrice)
        imageBuyLeft = rootView.findViewById(R.id.imageBuyLeft)
        imageBuyRight = rootView.findViewById(R.id.imageBuyRight)
        imageSoldLeft = rootView.findViewById(R.id.imageSoldLeft)
        imageSoldRight = rootView.findViewById(R.id.imageSoldRight)
    }

    /**
     * 设置控件交互监听事件
     */
    fun initListener(){
        // 总价弹窗
        editPrice.setOnClickListener {
            // Each number field opens the BoardUtils keyboard with its own title and limit. The
            // callback closes the keyboard and writes the entered string into the field, which the
            // calculate handler parses later.
            BoardUtils.ShowKeyBoard(context, "房屋总价", 0, 9999.0){
                BoardUtils.dismiss()
                editPrice.text = it
            }
        }
        // 面积弹窗
        editSquare.setOnClickListener {
            BoardUtils.ShowKeyBoard(context, "房屋面积", 0, 999999.0){
                BoardUtils.dismiss()
                editSquare.text = it
            }
        }
        // 原价弹窗
        editBasePrice.setOnClickListener {
            BoardUtils.ShowKeyBoard(context, "房屋原价", 0, 9999.0){
                BoardUtils.dismiss()
                editBasePrice.text = it
            }
        }
        // 计算方式弹窗
        layoutWay.setOnClickListener {
            // flag must be set before the user can press submit, since submit switches on it.
            // setpos runs before setNewData so the new list appears with the previously chosen row
            // marked.
            flag = 0
            dialog.show()
            loansAdapter.setpos(wayPosition)
            loansAdapter.setNewData(interestRate!!.data.calculatorWay)

        }
        // 住宅属性弹窗
        layoutHouse.setOnClickListener {
            flag = 1
            dialog.show()
            loansAdapter.setpos(housePosition)
            loansAdapter.setNewData(interestRate!!.data.tenementType)
        }
        // 房产满年弹窗
        layoutYear.setOnClickListener {
            flag = 2
            dialog.show()
            loansAdapter.setpos(yearPosition)
            loansAdapter.setNewData(interestRate!!.data.certificateAgeLimit)
        }
        // 购房是
        layoutBuyLeft.setOnClickListener {
            // Setting isSelected and swapping the drawable together keeps the visible mark in step
            // with the value read at calculation time.
            imageBuyLeft.isSelected = true
            imageBuyRight.isSelected = false
            imageBuyLeft.setImageResource(R.drawable.image_select)
            imageBuyRight.setImageResource(R.drawable.image_unselect)
        }
        // 购房否
        layoutBuyRight.setOnClickListener {
            imageBuyLeft.isSelected = false
            imageBuyRight.isSelected = true
            imageBuyLeft.setImageResource(R.drawable.image_unselect)
            imageBuyRight.setImageResource(R.drawable.image_select)
        }
        // 卖方是唯一住房
        layoutSoldLeft.setOnClickListener {
            imageSoldLeft.isSelected = true
            imageSoldRight.isSelected = false
            imageSoldLeft.setImageResource(R.drawable.image_select)
            imageSoldRight.setImageResource(R.drawable.image_unselect)
        }
        // 卖方否
        layoutSoldRight.setOnClickListener {
            imageSoldLeft.isSelected = false
            imageSoldRight.isSelected = true
            imageSoldLeft.setImageResource(R.drawable.image_unselect)
            imageSoldRight.setImageResource(R.drawable.image_select)
        }
        // 立即计算
        textCalculate.setOnClickListener {
            // Empty checks come first, so a blank field gets its own message before the numeric
            // checks below run.
            if("" == editPrice.text.toString()) {
                ToastUtils.showShort("请输入房屋总价")
                return@setOnClickListener
            }
            if("" == editSquare.text.toString()) {
                ToastUtils.showShort("请输入房屋面积")
                return@setOnClickListener
            }
            // The original price is required only for the method at index 1. The submit handler
            // shows that row by comparing the text with "按差价计算", so the two agree only when that
            // is the text of calculatorWay's second entry.
            if(wayPosition == 1) {
                if("" == editBasePrice.text.toString()) {
                    ToastUtils.showShort("请输入房屋原价")
                    return@setOnClickListener
                }
            }

            // All three values are parsed even when the original price is not needed. Only the
            // price and area, plus the original price for method 1, must be above zero.
            val Calculator_Prise: Double = editPrice.text.toString().roundForString(0)
            val Calculator_Square: Double = editSquare.text.toString().roundForString(0)
            val PurchasePrice: Double = editBasePrice.text.toString().roundForString(0)
            if (Calculator_Prise <= 0) {
                ToastUtils.showShort("房屋总价必须大于0")
                return@setOnClickListener
            } else if (Calculator_Square <= 0) {
                ToastUtils.showShort("房屋面积必须大于0")
                return@setOnClickListener
            } else if (wayPosition == 1) {
                if (PurchasePrice <= 0) {
                    ToastUtils.showShort("房屋原价必须大于0")
                    return@setOnClickListener
                }
            }

            // 购房是：1，否：0
            val styleType: Int = if (imageBuyLeft.isSelected()) {
                1
            } else {
                0
            }
            // 卖方是唯一住房：1，否：0
            val unique: Int = if (imageSoldLeft.isSelected()) {
                1
            } else {
                0
            }
            // 房产满年
            val Calculator_BuyDate = (interestRate!!.data.certificateAgeLimit[yearPosition] as BaseLoanRateBean).value.toDouble().toInt()
            // 计算方式
            val Decision_Type = (interestRate!!.data.calculatorWay[wayPosition] as BaseLoanRateBean).value.toDouble().toInt()

            // 房屋类型
            val property_Type = (interestRate!!.data.tenementType[housePosition] as BaseLoanRateBean).value.toDouble().toInt()

            // Each option's value string is converted through Double to Int, so "2" and "2.0" both
            // become 2. Argument order: styleType from the buy toggle fills Calculator_IsOnly, and
            // unique from the seller toggle fills Calculator_Seller.
            HttpEsfTaxes(Calculator_Square,Decision_Type,Calculator_BuyDate,styleType,PurchasePrice,property_Type,Calculator_Prise,unique)
        }
    }
    /**
     * 生成dialog
     */
    fun initDialog() {
        // Shown as a bottom sheet at full screen width and one third of the screen height, e.g. a
        // 1080×1920 screen gives 1080×640.
        dialog =  Dialog(context, R.style.DialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_list, null, false)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true) // 外部点击取消
        // 设置宽度为屏宽、靠近屏幕底部。
        val window = dialog.window
        window!!.setGravity(Gravity.BOTTOM) // 靠近底部
        val lp = window.attributes
        lp.width = ScreenUtils.getScreenWidth() // 宽度
        lp.height = ScreenUtils.getScreenHeight()/3 // 高度
        window.attributes = lp
        val recyclerView: RecyclerView = view.findViewById(R.id.factor_recyclerview)
        val cancel: TextView = view.findViewById(R.id.textCancel)
        cusFactorName = view.findViewById(R.id.tv_parametername)
        val submit: TextView = view.findViewById(R.id.textSubmit)
        //固定recyclerView大小改变，但是宽高不变，内部子view改变，便于性能优化
        recyclerView.setHasFixedSize(true)
        //设置RecyclerView管理器
        recyclerView.layoutManager = LinearLayoutManager(context)
        loansAdapter = LoansAdapter()
        recyclerView.adapter = loansAdapter

        // Clicking a row only moves the highlighted position. Nothing is applied until submit, so
        // cancel or an outside tap leaves the fields unchanged.
        loansAdapter.setOnItemClickListener { helper, view, position ->
            loansAdapter.setpos(position)
            loansAdapter.notifyDataSetChanged()
        }

        cancel.setVisibility(View.VISIBLE)
        submit.setVisibility(View.VISIBLE)
        cancel.setOnClickListener {
            dialog.dismiss()
        }

        submit.setOnClickListener {
            dialog.dismiss()
            if (flag == 0) {
                // Reads the adapter's current data, which is the list loaded by whichever row
                // opened the dialog, so flag and the loaded list must match.
                textWay.setText((loansAdapter.data[loansAdapter.position] as BaseLoanRateBean).text)
                wayPosition = loansAdapter.position
                // 按总价、按差价
                if("按差价计算" == textWay.text.toString()) {
                    layoutBasePrice.setVisibility(View.VISIBLE)
                } else {
                    layoutBasePrice.setVisibility(View.GONE)
                }
            } else if (flag == 1) {
                textHouse.setText((loansAdapter.data[loansAdapter.position] as BaseLoanRateBean).text)
                housePosition = loansAdapter.position
            } else if (flag == 2) {
                textYear.setText((loansAdapter.data[loansAdapter.position] as BaseLoanRateBean).text)
                yearPosition = loansAdapter.position
            }
        }
    }

    /**
     * 设置默认数据
     */
    fun initData(){
        // 卖方
        imageSoldLeft.setSelected(true)
        // Defaults are both "yes" options and the first entry of each option list. Only isSelected
        // is set here; the drawables are not changed.
        imageSoldRight.setSelected(false)
        // 买方
        imageBuyLeft.setSelected(true)
        imageBuyRight.setSelected(false)
        // 计算方式
        textWay.setText((interestRate!!.data.calculatorWay[0] as BaseLoanRateBean).text)
        wayPosition = 0
        // 住宅属性
        textHouse.setText((interestRate!!.data.tenementType[0] as BaseLoanRateBean).text)
        housePosition = 0
        // 房产满年
        textYear.setText((interestRate!!.data.certificateAgeLimit[0] as BaseLoanRateBean).text)
        yearPosition = 0

        // 携带了房屋参数
        val intent = context.intent
        // Prefills from the launching intent. Both fields are set only when the price extra is
        // non-empty, and the area is then set even if its own extra is missing.
        val stringExtra = intent.getStringExtra("CalculatorPrice")
        val stringExtra2 = intent.getStringExtra("CalculatorSquare")
        if (!TextUtils.isEmpty(stringExtra)) {
            editPrice.setText(getInt(stringExtra))
            editSquare.setText(getInt(stringExtra2))
        }
    }


    /**
     * 二手房纳税计算
     * @param Calculator_Square    房屋面积
     * @param Decision_Type    计算方式
     * @param Calculator_BuyDate    房产满年
     * @param Calculator_IsOnly    是否唯一住所 0：否    1：是
     * @param PurchasePrice    房屋原价
     * @param property_Type  房屋类型
     * @param Calculator_Prise    房屋总价
     * @param Calculator_Seller    是否卖方是唯一住房： 1:唯一住房
     */
    fun HttpEsfTaxes(
        Calculator_Square: Double, Decision_Type: Int, Calculator_BuyDate: Int, Calculator_IsOnly: Int, PurchasePrice: Double, property_Type : Int, Calculator_Prise: Double, Calculator_Seller: Int) {

        // Every argument is passed as a string, with Doubles in Kotlin's form such as "120.0". The
        // constructor is positional, so this order decides which value lands in which request
        // field. The city id comes from getEmpInfoBean().
        val building = EsfTaxesRequestBean(
            getEmpInfoBean().oCityID.toString(),
            Calculator_Square.toString(),
            Decision_Type.toString(),
            Calculator_BuyDate.toString(),
            Calculator_IsOnly.toString(),
            PurchasePrice.toString(),
            property_Type.toString(),
            Calculator_Prise.toString(),
            Calculator_Seller.toString()
        )

        // A null response does nothing, leaving any earlier result shown or the block hidden.
        // Posting the scroll lets the visibility change be laid out first, so fullScroll reaches
        // the new bottom.
        CalCPresenter.httpEsfTaxes(building.toHttpParams()) {
            it?.let {
                setData(it.data)

                layoutResult.setVisibility(View.VISIBLE)
                val handler = Handler()
                handler.post {
                    nestedScrollView.fullScroll(View.FOCUS_DOWN)
                }
            }

        }
    }

    /**
     * Writes each value from the reply into its result row, formatted with decimalFormat and
     * followed by "元"; e.g. a contract of 15000.0 shows "15000元".
     */
    fun setData(data:LoansResultTaxBean.DataBean) {
        // 综合总税费
        textTaxAll.setText(decimalFormat.format(data.totalTaxes).toString()+"元")
        // 契税，买方
        textTaxDeed.setText(decimalFormat.format(data.contract).toString()+"元")
        // 增值税，卖方
        textTaxBusiness.setText(decimalFormat.format(data.businessTax).toString()+"元")
        // 印花税，按次
        textTaxStamp.setText(decimalFormat.format(data.stampDuty).toString()+"元")
        // 个人所得税
        textTaxIndivIncome.setText(decimalFormat.format(data.individualsTax).toString()+"元")
        // 印花费
        textTaxStampBook.setText(decimalFormat.format(data.stampDutyCost).toString()+"元")
        // 综合地价款
        textTaxComprehensivePrice.setText(decimalFormat.format(data.landTax).toString()+"元")

    }

}
