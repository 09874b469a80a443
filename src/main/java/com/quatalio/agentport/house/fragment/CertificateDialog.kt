/*
 * A bottom-sheet dialog lets the user pick one of three options: the purchase contract, which also
 * needs a fee-bearer choice from a horizontal list; the two certificates, which need a
 * year-month-day date from an embedded wheel picker; or an optional third item. The caller builds
 * it with create(), chains the setters for data, preselection and callback, then calls show().
 * bindView reads those settings once, labels and reveals rows from dataList, restores the
 * preselection and wires the click listeners. The listeners and the picker all write the same
 * fields: value, text, regCertificateDate, bearFeesValue and pickerDate. The OK button reads these
 * fields and hands them to CertificateCallBack.
 */
package com.quatalio.agentport.house.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.fragment.BaseBottomDialog
import com.quatalio.agentport.house.adapter.BearFeesAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 两证弹窗
 */
class CertificateDialog : BaseBottomDialog() {

    /**
     * Kept so that the picker's change listener and the click handlers can reach views after
     * bindView returns; it is assigned before selectDate runs.
     */
    private lateinit var layoutView: View
    /**
     * Must be set through setCertificateCallBack before OK is tapped, or reading this lateinit
     * property throws.
     */
    private lateinit var certificateCallBack: CertificateCallBack
    private lateinit var mFragmentManager: FragmentManager
    /**
     * Only entries whose value is "Certificate" or "BearFees" have any effect in bindView.
     */
    private var dataList: List<AddHouseOptionsBean.Data> = emptyList()
    /**
     * May carry a "两证，" prefix, which selectDate strips before it shows and parses the date.
     */
    private var selectDateStr = "" // 已选日期,年月日
    /**
     * This is the date sent on OK. It is emptied whenever the contract or the third item is
     * chosen.
     */
    private var regCertificateDate = "" // 传出去的日期
    /**
     * Compared with each BearFees subParam value in bindView to preselect one fee item.
     */
    private var bearFees = 0 // 已选的用户费用承担
    private var value = 0 // 1-购房合同 2-两证 3-第三项
    /**
     * 0 means no fee bearer is chosen, and OK refuses to continue with option 1 while it is 0.
     */
    private var bearFeesValue = 0
    /**
     * This is the label passed to the callback, built as "购房合同，" plus the fee text, or "两证，" plus
     * the date.
     */
    private var text = ""
    /**
     * Holds the date the wheels currently show, so that tapping the certificate row can reuse it.
     */
    private var pickerDate = "" // 选择器显示的日期
    /**
     * Holds only the nonzero BearFees subParams. These are the same objects as in dataList, so the
     * isSelecte flags are set on the caller's data.
     */
    private var bearFeesList = mutableListOf<AddHouseOptionsBean.Data.SubParam>()

    override fun getLayoutRes(): Int = R.layout.dialog_certificate

    /**
     * Sets layoutView first, then labels the rows from dataList and fills bearFeesList before the
     * adapter gets it. It builds the picker only after all listeners are wired.
     */
    override fun bindView(v: View) {
        layoutView = v
        if (dataList.size > 0){
            for (j in 0 until  dataList.size){
                if (dataList[j].value == "Certificate"){//两证
                    v.findViewById<LinearLayout>(R.id.certificateLayout).visibility = View.VISIBLE
                    // Subparams of the Certificate entry are matched by value: 2 labels the
                    // certificate row, 1 labels the contract row, and 3 reveals and labels the
                    // third row.
                    if (dataList[j].subParam.size > 0){
                        for (i in 0 until dataList[j].subParam.size){
                            if (dataList[j].subParam[i].value == 2){
                                v.findViewById<TextView>(R.id.certificateTv).text = dataList[j].subParam[i].text
                            }else if (dataList[j].subParam[i].value == 1){
                                v.findViewById<TextView>(R.id.contractTv).text = dataList[j].subParam[i].text
                            }else if (dataList[j].subParam[i].value == 3){
                                v.findViewById<LinearLayout>(R.id.layoutThree).visibility = View.VISIBLE
                                v.findViewById<TextView>(R.id.threeText).text = dataList[j].subParam[i].text
                            }
                        }
                    }
                }else if (dataList[j].value == "BearFees"){//用户费用承担
                    v.findViewById<LinearLayout>(R.id.contractLayout).visibility = View.VISIBLE

                    if (dataList[j].subParam.size > 0){
                        for (i in 0 until dataList[j].subParam.size){
                            // Subparams with value 0 are skipped, so 0 stays free to mean "no fee
                            // bearer".
                            if (dataList[j].subParam[i].value != 0) {
                                // For example, if bearFees is 2 and this subParam has value 2 and
                                // text "X", it is flagged selected, text becomes "购房合同，X",
                                // bearFeesValue becomes 2, and contractTv takes the BearFees
                                // entry's own text.
                                if (dataList[j].subParam[i].value == bearFees){//默认选中
                                    dataList[j].subParam[i].isSelecte = true
                                    text = "购房合同，${dataList[j].subParam[i].text}"
                                    bearFeesValue = bearFees
                                    v.findViewById<TextView>(R.id.contractTv).text  = dataList[j].text
                                }
                                bearFeesList.add(dataList[j].subParam[i])
                            }
                        }
                    }
                }
            }
        }

        // Restores the selection icons for the preselected option; any other value leaves the
        // icons as the layout sets them.
        if (value == 1){//购房合同
            v.findViewById<ImageView>(R.id.img_contract).setImageResource(R.mipmap.image_select)
            v.findViewById<ImageView>(R.id.img_Certificate).setImageResource(R.mipmap.image_unselect)
            v.findViewById<ImageView>(R.id.img_three).setImageResource(R.mipmap.image_unselect)
        }else if (value == 2){//两证
            v.findViewById<ImageView>(R.id.img_Certificate).setImageResource(R.mipmap.image_select)
            v.findViewById<ImageView>(R.id.img_contract).setImageResource(R.mipmap.image_unselect)
            v.findViewById<ImageView>(R.id.img_three).setImageResource(R.mipmap.image_unselect)
        }else if (value == 3){//第三项
            v.findViewById<ImageView>(R.id.img_three).setImageResource(R.mipmap.image_select)
            v.findViewById<ImageView>(R.id.img_Certificate).setImageResource(R.mipmap.image_unselect)
            v.findViewById<ImageView>(R.id.img_contract).setImageResource(R.mipmap.image_unselect)
        }
        v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {  dismiss() }

        v.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            // With the contract option the date is dropped, and OK stops with a toast if no fee
            // bearer is chosen.
            if (value == 1){//购房合同
                regCertificateDate = ""
                if (bearFeesValue == 0){
                    ToastUtils.showShort("请选择费用承担类型")
                    return@setOnClickListener
                }
            }else if (value == 2){//两证
                // With the certificates option the fee choice is dropped, both the value and the
                // list flags, and the date is kept.
                bearFeesValue = 0
                if (bearFeesList.size > 0){
                    for (i in 0 until bearFeesList.size){
                        bearFeesList[i].isSelecte = false
                    }
                }
            }else {//其他
                // Any other value, including the initial 0, sends an empty date and a fee value of
                // 0.
                regCertificateDate = ""
                bearFeesValue = 0
                if (bearFeesList.size > 0){
                    for (i in 0 until bearFeesList.size){
                        bearFeesList[i].isSelecte = false
                    }
                }
            }

            certificateCallBack.resultData(text, value, regCertificateDate, bearFeesValue)
            dismiss()
        }

        // The fee items scroll horizontally.
        v.findViewById<RecyclerView>(R.id.contractRV).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val bearFeesAdapter = BearFeesAdapter()
        v.findViewById<RecyclerView>(R.id.contractRV).adapter = bearFeesAdapter
        bearFeesAdapter.setNewData(bearFeesList)
        // A tap toggles the tapped item and clears all the others, so at most one stays selected.
        // Any tap also switches the option to the contract and hides the date picker.
        bearFeesAdapter.setOnItemClickListener { adapter, view, position ->
            if (bearFeesList.size > 0){
                for (i in 0 until bearFeesList.size){
                    if (i == position){
                        // Tapping an already selected item deselects it and sets bearFeesValue to
                        // 0, so a later OK shows the toast.
                        bearFeesList[i].isSelecte = !bearFeesList[i].isSelecte
                        if (bearFeesList[i].isSelecte){
                            bearFeesValue = bearFeesList[i].value
                            text = "购房合同，${bearFeesList[i].text}"
                        }else{
                            bearFeesValue = 0
                            text = "购房合同"
                        }
                    }else{
                        bearFeesList[i].isSelecte = false
                    }
                }
            }

            bearFeesAdapter.notifyDataSetChanged()
            v.findViewById<ImageView>(R.id.img_contract).setImageResource(R.mipmap.image_select)
            v.findViewById<ImageView>(R.id.img_Certificate).setImageResource(R.mipmap.image_unselect)
            v.findViewById<ImageView>(R.id.img_three).setImageResource(R.mipmap.image_unselect)
            v.findViewById<FrameLayout>(R.id.dateLayout).visibility = View.GONE
            regCertificateDate = ""
            layoutView.findViewById<TextView>(R.id.tv_year).text = ""
            value = 1
        }

        // Must run after layoutView is set, because selectDate writes to tv_year through it.
        selectDate(selectDateStr)

        // 选择两证
        v.findViewById<LinearLayout>(R.id.certificateLayout).setOnClickListener {
            // Takes the date the picker shows, so OK without moving the wheels returns that date.
            layoutView.findViewById<TextView>(R.id.tv_year).text = pickerDate
            regCertificateDate = pickerDate
            text = "两证，$pickerDate"
            v.findViewById<ImageView>(R.id.img_Certificate).setImageResource(R.mipmap.image_select)
            v.findViewById<ImageView>(R.id.img_contract).setImageResource(R.mipmap.image_unselect)
            v.findViewById<ImageView>(R.id.img_three).setImageResource(R.mipmap.image_unselect)
            v.findViewById<FrameLayout>(R.id.dateLayout).visibility = View.VISIBLE
            // Switching to certificates clears the fee flags on screen. bearFeesValue itself is
            // kept until OK sets it to 0.
            value = 2

            if (bearFeesList.size > 0){
                for (i in 0 until bearFeesList.size){
                    bearFeesList[i].isSelecte = false
                }
            }
            bearFeesAdapter.notifyDataSetChanged()
        }

        // 选择购房合同
        v.findViewById<LinearLayout>(R.id.contractLayout).setOnClickListener {
            // Text becomes plain "购房合同" even if a fee item is still selected; bearFeesValue is
            // left unchanged.
            v.findViewById<ImageView>(R.id.img_contract).setImageResource(R.mipmap.image_select)
            v.findViewById<ImageView>(R.id.img_Certificate).setImageResource(R.mipmap.image_unselect)
            v.findViewById<ImageView>(R.id.img_three).setImageResource(R.mipmap.image_unselect)
            v.findViewById<FrameLayout>(R.id.dateLayout).visibility = View.GONE
            regCertificateDate = ""
            text = "购房合同"
            layoutView.findViewById<TextView>(R.id.tv_year).text = ""
            value = 1
        }

        // 选择第三项
        v.findViewById<LinearLayout>(R.id.layoutThree).setOnClickListener {
            v.findViewById<ImageView>(R.id.img_three).setImageResource(R.mipmap.image_select)
            v.findViewById<ImageView>(R.id.img_contract).setImageResource(R.mipmap.image_unselect)
            v.findViewById<ImageView>(R.id.img_Certificate).setImageResource(R.mipmap.image_unselect)
            v.findViewById<FrameLayout>(R.id.dateLayout).visibility = View.GONE
            regCertificateDate = ""
            // Uses the third row's label, which bindView filled from the subParam with value 3.
            text = v.findViewById<TextView>(R.id.threeText).text.toString()
            layoutView.findViewById<TextView>(R.id.tv_year).text = ""
            value = 3
        }
    }

    /**
     * 选择日期
     */
    private fun selectDate(selectDateStr: String){
        // 时间选择器 ，自定义布局
        var pvCustomTime: TimePickerView? = null
        // Defaults to now. It becomes the wheels' initial position and is replaced only if
        // selectDateStr parses.
        val startDate = Calendar.getInstance()
        if (selectDateStr.isNotEmpty()){
            //设置系统时间字符串
            val s = selectDateStr.replace("两证，", "")
            regCertificateDate = s
            // This sets the certificate label whatever the current value is.
            text = "两证，$regCertificateDate"
            layoutView.findViewById<TextView>(R.id.tv_year).text = regCertificateDate

            // If parsing fails, the stack trace is printed and the wheels start at today, while
            // tv_year still shows the unparsed string.
            try {
                val formatter = SimpleDateFormat("yyyy/MM/dd")
                startDate.time = formatter.parse(s)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }else{
            // Builds today's date as year/month/day with no zero padding. Calendar.MONTH counts
            // from 0, hence the +1; March becomes "3", whereas the picker listener writes "03".
            regCertificateDate = "${startDate[Calendar.YEAR]}/${(startDate[Calendar.MONTH] + 1)}/${startDate[Calendar.DAY_OF_MONTH]}"
            // The label is updated only when the certificates option is already selected.
            if (value == 2) text = "两证，$regCertificateDate"
        }
        // Seeds pickerDate so that tapping the certificate row before moving the wheels still
        // returns a date.
        pickerDate = regCertificateDate

        val startYear = 1900
        // Month 0 is January, so the range starts on 1 January 1900.
        val startMonth = 0
        val startDay = 1
        val rangeStart = Calendar.getInstance()
        rangeStart.set(startYear, startMonth, startDay)

        //结束时间
        val endDate = Calendar.getInstance()
        // The range ends today; set() leaves the current time-of-day fields as they are.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH))

        // The picker is built only when a context is available. Otherwise pvCustomTime stays null
        // and the safe calls below skip showing it.
        pvCustomTime = context?.resources?.let {
            context?.let { it1 ->
                context?.resources?.getColor(R.color.lineColor)
                    ?.let { it2 ->
                        TimePickerBuilder(context, null)//
                            .setDate(startDate)//设置当前时间
                            .setRangDate(rangeStart, endDate)
                            .setLayoutRes(R.layout.pickerview_custom_time) { view -> }
                            .setTimeSelectChangeListener { date -> //切换选择的时间后，更新显示的日期
                                val formatter = SimpleDateFormat("yyyy/MM/dd")
                                // Every wheel change writes the zero-padded date into the view,
                                // regCertificateDate, pickerDate and text, but does not change
                                // value.
                                layoutView.findViewById<TextView>(R.id.tv_year).text = formatter.format(date)
                                regCertificateDate = formatter.format(date)
                                pickerDate = regCertificateDate
                                text = "两证，${formatter.format(date)}"
                            }
                            .setType(booleanArrayOf(true, true, true, false, false, false))// 只显示年月日
                            .setLabel("年", "月", "日", "", "", "")
                            .setDividerColor(it2)
                            .setTitleBgColor(0xFFF9F9F9.toInt())
                            .setBgColor(0xFFF9F9F9.toInt())
                            .setContentTextSize(20)
                            .setDecorView(layoutView.findViewById(R.id.dateLayout))
                            .setOutSideColor(0x00000000) //设置外部遮罩颜色
                            .setOutSideCancelable(false)
                            .isDialog(false) //是否显示为对话框样式
                            .build()
                    }
            }
        }

        // The back key does not dismiss the embedded picker.
        pvCustomTime?.setKeyBackCancelable(false) //系统返回键监听屏蔽掉
        pvCustomTime?.show(false)
    }

    /**
     * 设置 FragmentManager
     */
    fun setFragmentManager(manager: FragmentManager): CertificateDialog {
        // Every setter returns this, so calls can be chained after create().
        this.mFragmentManager = manager
        return this
    }

    /**
     * 点击外部可消失
     */
    fun setCancelOutSide(cancelOutside: Boolean): CertificateDialog {
        // Sets the outside-tap flag on the base dialog.
        isCancelOutside = cancelOutside
        return this
    }

    fun show(): CertificateDialog {
        // Needs mFragmentManager, which create() or setFragmentManager supplies; otherwise the
        // lateinit read throws.
        show(mFragmentManager)
        return this
    }

    companion object {
        /**
         * Setting the manager here is what lets the parameterless show() work.
         */
        fun create(manager: FragmentManager): CertificateDialog {
            val dialog = CertificateDialog()
            dialog.setFragmentManager(manager)
            return dialog
        }
    }

    //获取选择结果
    fun setCertificateCallBack(certificateCallBack: CertificateCallBack): CertificateDialog {
        this.certificateCallBack = certificateCallBack
        return this
    }

    /**
     * resultData receives the label, the chosen option, a date that is nonempty only for option 2,
     * and a fee value that is nonzero only for option 1.
     */
    interface CertificateCallBack {
        fun resultData(text: String, value: Int, dateStr: String, bearFeesValue: Int)
    }

    fun setDialogData(dataList: List<AddHouseOptionsBean.Data>): CertificateDialog {
        // Read only in bindView, so it must be set before the dialog is shown.
        this.dataList = dataList
        return this
    }

    fun setSelectDateStr(selectDateStr: String): CertificateDialog {
        // Also read only when the view is bound, and it is passed to selectDate as the initial
        // date.
        this.selectDateStr = selectDateStr
        return this
    }

    fun setBearFees(bearFees: Int): CertificateDialog {
        // A value of 0 preselects nothing, since subParams with value 0 are skipped.
        this.bearFees = bearFees
        return this
    }

    fun setValue(value: Int): CertificateDialog {
        // Sets the option the icons show on open, and it is also the option OK reports if the user
        // changes nothing.
        this.value = value
        return this
    }
}
