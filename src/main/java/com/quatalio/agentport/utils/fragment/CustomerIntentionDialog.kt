/*
 * A bottom-sheet dialog fragment that lets the user pick one of three intention codes, type a
 * price for the priced one, and report the result through CallBack.onBack. Callers build it with
 * the activity constructor, chain setCallBack, setTrade and setIntention, and then call show().
 * setTrade has to come before the view exists, because onViewCreated reads trade once to pick the
 * unit and the digit limit. checkIndex is the only method that changes the selection: it writes
 * intention, shows or hides the price row and repaints all three buttons. The OK handler reads
 * intention and the price field, checks them, and calls back.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.baselibrary.base.lifecycleActivity
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.utils.MoneyTextWatcher
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

/**
 * Bottom sheet for picking a customer's intention. Codes: 1 means an intention with a price, 2
 * means none, 0 means uncertain. The default 3 matches no branch, so no button starts selected.
 * A sheet the system recreates has no activity or callback and is dismissed.
 */
class CustomerIntentionDialog() : DialogFragment() {
    /**
     * Set only by the secondary constructor and read by show(), so a sheet built with the
     * no-argument constructor throws UninitializedPropertyAccessException in show().
     */
    private lateinit var actvity: FragmentActivity

    constructor(actvity: FragmentActivity) : this() {
        this.actvity = actvity
    }

    private lateinit var tv_cancel: TextView
    private lateinit var tv_ok: TextView
    private lateinit var layout2: LinearLayout
    private lateinit var qmuiButton1: QMUIRoundButton
    private lateinit var qmuiButton2: QMUIRoundButton
    private lateinit var qmuiButton3: QMUIRoundButton
    private lateinit var textPriceUnit: TextView
    private lateinit var editTextPrice: EditText

    /**
     * 2 selects the unit "万" with two decimal places; every other value selects "元/月" with whole
     * numbers.
     */
    private var trade: Int = 2
    private var intention: Int = 3
    /**
     * Price as text, where "0" stands for no price: checkIndex(1) shows it as an empty field, and
     * OK writes "0" for every code other than 1.
     */
    private var intentionPrice = "0"

    /**
     * While this is null, OK does nothing and the sheet stays open.
     */
    private var callBack: CallBack? = null

    /**
     * 设置回调
     * @param callBack CallBack
     * @return CustomerIntentionDialog
     */
    fun setCallBack(callBack: CallBack): CustomerIntentionDialog {
        // Each setter returns this so calls can be chained before show().
        this.callBack = callBack
        return this
    }

    /**
     * 设置交易类型
     * @param trade Int
     * @return CustomerIntentionDialog
     */
    fun setTrade(trade: Int): CustomerIntentionDialog {
        // Read only in onViewCreated, so a call after the view exists changes neither the unit nor
        // the digits.
        this.trade = trade
        return this
    }

    /**
     * 设置意向
     * @param intention Int
     * @param intentionPrice String
     * @return CustomerIntentionDialog
     */
    fun setIntention(intention: Int, intentionPrice: String): CustomerIntentionDialog {
        // Only stored here; the buttons follow it after show() posts checkIndex. For example,
        // setIntention(1, "120") then show() selects button 1 and fills the field with 120.
        this.intention = intention
        this.intentionPrice = intentionPrice
        return this
    }

    fun show() {
        // The fragment transaction is committed asynchronously, so the views are not bound yet
        // when this returns.
        show(actvity.supportFragmentManager, "")
        // The posted block runs later on the main thread; if onViewCreated still has not run, the
        // isInitialized check skips the preselection rather than touching unbound views.
        Handler().post {
            if(this::layout2.isInitialized){
                checkIndex(intention)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance has no activity or callback; turning off showsDialog keeps its
        // dialog from being shown before dismiss removes it.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
        // setStyle has effect only before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null container, as for a fragment shown as a dialog, this returns the layout's
        // own root view.
        return LayoutInflater.from(lifecycleActivity).inflate(
            R.layout.customer_intention_dialog,
            container
        )
    }

    override fun onResume() {
        // The dialog window exists by onResume; bottom gravity plus full width makes the dialog a
        // bottom sheet.
        dialog!!.window!!.setGravity(Gravity.BOTTOM) //设置内容显示到底部
        //设置宽度
        val params = dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = params
        // Cancelling by back or outside touch dismisses without calling callBack.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // checkIndex uses all of these views, so it must not run before this binding.
        layout2 = view.findViewById(R.id.layout2)
        qmuiButton1 = view.findViewById(R.id.qmuiButton1)
        qmuiButton2 = view.findViewById(R.id.qmuiButton2)
        qmuiButton3 = view.findViewById(R.id.qmuiButton3)
        editTextPrice = view.findViewById(R.id.editTextPrice)
        textPriceUnit = view.findViewById(R.id.textPriceUnit)
        tv_cancel = view.findViewById(R.id.tv_cancel)
        tv_ok = view.findViewById(com.quatalio.baselibrary.R.id.tv_ok)

        tv_cancel.setOnClickListener {
            dismiss()
        }
        tv_ok.setOnClickListener {
            if(callBack!=null) {
                // Only code 1 needs a price. An empty field shows a toast and keeps the sheet
                // open. A code never chosen, such as the default 3, passes with label "" and price
                // "0".
                if (intention == 1) {
                    intentionPrice = editTextPrice.text.toString()
                    if (StringUtils.isEmpty(intentionPrice)) {
                       ToastUtils.showShort("请填写意向价格")
                       return@setOnClickListener
                    }
                } else {
                    intentionPrice = "0"
                }
                // Sends the code, a label derived from it, and the price text.
                callBack!!.onBack(intention,
                    when (intention) {
                        1 -> {//有意向
                            "有意向"
                        }
                        2 -> {
                            "无意向"
                        }
                        0 -> {
                            "不确定"
                        }
                        else -> {
                            ""
                        }
                    }, intentionPrice)
                // The sheet closes only after the callback has returned.
                dismiss()
            }
        }

        qmuiButton1.setOnClickListener {
            checkIndex(1)
        }
        qmuiButton2.setOnClickListener {
            checkIndex(2)
        }
        qmuiButton3.setOnClickListener {
            // The third button maps to code 0, not 3.
            checkIndex(0)
        }

        //输入金额
        object : MoneyTextWatcher(editTextPrice) {

        }.apply {
            // The watcher is set up before it is attached, so the digit limit holds from the first
            // keystroke. For example, trade 1 gives "元/月" and setDigits(0).
            if (trade == 2) {//二手 万元，小数定点精确到两位
                textPriceUnit.text = "万"
                setDigits(2)
            } else {//租赁----月
                textPriceUnit.text = "元/月"
                setDigits(0) //0精确到元  2精确到分
            }
            editTextPrice.addTextChangedListener(this)
        }
    }

    /**
     * Each branch stores the code and highlights the chosen button with the color_house_bg fill,
     * no stroke and color_main text. The other two get a white fill, a 0.5dp stroke and
     * color_font_three text. The casts require the button backgrounds to be
     * QMUIRoundButtonDrawable. A code outside 0 to 2 changes nothing.
     */
    fun checkIndex(intentionTip: Int) {
        when (intentionTip) {
            0 -> {//不确定
                intention = 0
                layout2.visibility = View.INVISIBLE
                // Only the field is cleared, not intentionPrice, and typed text is saved only on
                // OK. So choosing 1, typing 50, choosing 0 and then 1 again shows the stored
                // price, not 50.
                editTextPrice.setText("")
                KeyboardUtils.hideSoftInput(editTextPrice)
                val buttonDrawable1: QMUIRoundButtonDrawable = qmuiButton1.background as QMUIRoundButtonDrawable
                val buttonDrawable2: QMUIRoundButtonDrawable = qmuiButton2.background as QMUIRoundButtonDrawable
                val buttonDrawable3: QMUIRoundButtonDrawable = qmuiButton3.background as QMUIRoundButtonDrawable
                buttonDrawable3.setBgData(resources.getColorStateList(R.color.color_house_bg))
                buttonDrawable3.setStrokeData(SizeUtils.dp2px(0f),resources.getColorStateList(R.color.qmui_broder))
                qmuiButton3.setTextColor(resources.getColor(R.color.color_main))
                buttonDrawable1.setStrokeData(SizeUtils.dp2px(0.5f),resources.getColorStateList(R.color.qmui_broder))
                buttonDrawable2.setStrokeData(SizeUtils.dp2px(0.5f),resources.getColorStateList(R.color.qmui_broder))
                buttonDrawable1.setBgData(resources.getColorStateList(R.color.color_white))
                buttonDrawable2.setBgData(resources.getColorStateList(R.color.color_white))
                qmuiButton1.setTextColor(resources.getColor(R.color.color_font_three))
                qmuiButton2.setTextColor(resources.getColor(R.color.color_font_three))
            }
            1 -> {//有意向
                intention = 1
                layout2.visibility = View.VISIBLE
                KeyboardUtils.showSoftInput(editTextPrice)
                // Turns the stored "0" placeholder into an empty field, so the user does not have
                // to erase it.
                if (intentionPrice == "0") {
                    intentionPrice = ""
                }
                editTextPrice.setText(intentionPrice)
                //将光标移到最后
                editTextPrice.setSelection(editTextPrice.text.toString().length)
                val buttonDrawable1: QMUIRoundButtonDrawable = qmuiButton1.background as QMUIRoundButtonDrawable
                val buttonDrawable2: QMUIRoundButtonDrawable = qmuiButton2.background as QMUIRoundButtonDrawable
                val buttonDrawable3: QMUIRoundButtonDrawable = qmuiButton3.background as QMUIRoundButtonDrawable
                buttonDrawable1.setBgData(resources.getColorStateList(R.color.color_house_bg))
                buttonDrawable1.setStrokeData(SizeUtils.dp2px(0f),resources.getColorStateList(R.color.qmui_broder))
                qmuiButton1.setTextColor(resources.getColor(R.color.color_main))
                buttonDrawable2.setStrokeData(SizeUtils.dp2px(0.5f),resources.getColorStateList(R.color.qmui_broder))
                buttonDrawable3.setStrokeData(SizeUtils.dp2px(0.5f),resources.getColorStateList(R.color.qmui_broder))
                buttonDrawable2.setBgData(resources.getColorStateList(R.color.color_white))
                buttonDrawable3.setBgData(resources.getColorStateList(R.color.color_white))
                qmuiButton2.setTextColor(resources.getColor(R.color.color_font_three))
                qmuiButton3.setTextColor(resources.getColor(R.color.color_font_three))
            }
            2 -> {//无意向
                intention = 2
                layout2.visibility = View.INVISIBLE
                editTextPrice.setText("")
                KeyboardUtils.hideSoftInput(editTextPrice)
                val buttonDrawable1: QMUIRoundButtonDrawable = qmuiButton1.background as QMUIRoundButtonDrawable
                val buttonDrawable2: QMUIRoundButtonDrawable = qmuiButton2.background as QMUIRoundButtonDrawable
                val buttonDrawable3: QMUIRoundButtonDrawable = qmuiButton3.background as QMUIRoundButtonDrawable
                buttonDrawable2.setBgData(resources.getColorStateList(R.color.color_house_bg))
                buttonDrawable2.setStrokeData(SizeUtils.dp2px(0f),resources.getColorStateList(R.color.qmui_broder))
                qmuiButton2.setTextColor(resources.getColor(R.color.color_main))
                buttonDrawable1.setStrokeData(SizeUtils.dp2px(0.5f),resources.getColorStateList(R.color.qmui_broder))
                buttonDrawable3.setStrokeData(SizeUtils.dp2px(0.5f),resources.getColorStateList(R.color.qmui_broder))
                buttonDrawable1.setBgData(resources.getColorStateList(R.color.color_white))
                buttonDrawable3.setBgData(resources.getColorStateList(R.color.color_white))
                qmuiButton1.setTextColor(resources.getColor(R.color.color_font_three))
                qmuiButton3.setTextColor(resources.getColor(R.color.color_font_three))
            }
        }
    }

    /**
     * Receives the intention code, its display label and the price text, which is "0" unless the
     * code is 1.
     */
    interface CallBack {
        fun onBack(intention: Int, intentionName: String, price: String)
    }
}
