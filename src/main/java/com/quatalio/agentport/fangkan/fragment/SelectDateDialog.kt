/*
 * Shows a bottom dialog with a year-month-day wheel picker that starts at a preset date, and
 * returns the chosen date to a callback as a yyyy-MM-dd string along with the Date itself. Callers
 * chain create, the setters and show. bindView then builds the picker inside the frameLayout view,
 * and the change listener keeps selectDate current as the wheels turn. The submit button formats
 * that value and passes it on.
 */
package com.quatalio.agentport.fangkan.fragment

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.fragment.BaseBottomDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SelectDateDialog : BaseBottomDialog() {

    private var dialogTitle = ""
    private lateinit var mFragmentManager: FragmentManager
    private lateinit var selectDateDialogCallBack: SelectDateDialogCallBack
    /**
     * Defaults to the moment the dialog is constructed. Both setSelectDate and each wheel change
     * overwrite it, so it holds whatever submit will report.
     */
    private var selectDate = Date()
    private var text = ""

    public override fun bindView(v: View) {
        val selectCalendar = Calendar.getInstance()
        selectCalendar.time = selectDate
        val lineColor: Int? = context?.resources?.getColor(R.color.lineColor)
        // The picker is built only when the fragment has a context. Otherwise pvTime is null and
        // no picker appears, but the cancel and submit buttons are still wired.
        val pvTime = context?.let {
            TimePickerBuilder(context, null)
                .setDate(selectCalendar)
                .setLayoutRes(R.layout.pickerview_custom_time) {

                }.setTimeSelectChangeListener {
                    // Submit reads selectDate rather than asking the picker, so each wheel change
                    // must be copied here.
                    selectDate = it
                }.setTitleText(dialogTitle).setTitleColor(Color.TRANSPARENT)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "").setDividerColor(lineColor!!)
                .setTitleBgColor(0xffffff).setBgColor(0xffffff).setContentTextSize(20)
                .setDecorView(v.findViewById(R.id.frameLayout))
                .setOutSideColor(0xffffff).setOutSideCancelable(false).isDialog(false).build()
        }
        pvTime?.show(false)
        v.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        v.findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            // Month and day are zero-padded to two digits. The callback is lateinit, so it has to
            // be set before submit is tapped.
            text = SimpleDateFormat("yyyy-MM-dd").format(selectDate)
            selectDateDialogCallBack.resultData(text, selectDate)
            dismiss()
        }
    }

    public override fun getLayoutRes(): Int {
        return R.layout.dialog_select
    }

    interface SelectDateDialogCallBack {
        fun resultData(text: String, date: Date)
    }


    companion object {
        fun create(manager: FragmentManager): SelectDateDialog {
            val selectDateDialog = SelectDateDialog()
            selectDateDialog.setFragmentManager(manager)
            return selectDateDialog
        }
    }

    fun setFragmentManager(manager: FragmentManager): SelectDateDialog {
        mFragmentManager = manager
        return this
    }

    fun setCancelOutSide(cancelOutside: Boolean): SelectDateDialog {
        setCancelOutside(cancelOutside)
        return this
    }

    fun show(): SelectDateDialog {
        // mFragmentManager is lateinit, so create or setFragmentManager must run before this.
        show(mFragmentManager)
        return this
    }

    fun setTitle(title: String): SelectDateDialog {
        dialogTitle = title
        return this
    }

    fun setSelectDate(selectDate: Date): SelectDateDialog {
        this.selectDate = selectDate
        return this
    }

    fun setSelectDateDialogCallBack(selectDateDialogCallBack: SelectDateDialogCallBack): BaseBottomDialog {
        this.selectDateDialogCallBack = selectDateDialogCallBack
        return this
    }
}
