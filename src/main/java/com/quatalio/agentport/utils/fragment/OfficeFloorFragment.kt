/*
 * A bottom-anchored floor editor that shows up to two floor modes, taken from the bean's option
 * list, and lets the user pick one and type floor numbers. Tapping a mode row switches the bean's
 * contentValue at once and clears the other mode's fields. OK copies the fields into the bean,
 * checks them, and passes the bean to DialogBack. Build it with the bean constructor and call
 * setDialogBack before showing it. OK never dismisses the dialog itself.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.baselibrary.base.getLifecycleActivity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.customer.bean.HouseQuickModifyBean
import com.quatalio.agentport.utils.toIntNum

/**
 * Edits the given bean in place and hands the same instance back through DialogBack. contentValue
 * "1" uses editTextStart/editTextNum (unit/unitValue); "2" uses editTextSum (unitValue only). A
 * dialog the system recreates has no bean or DialogBack and is dismissed.
 */
class OfficeFloorFragment() : DialogFragment() {

    /**
     * When this is null, OK still writes and checks the bean, but nothing is notified.
     */
    private var dialogBack: DialogBack? = null
    /**
     * Both lateinit fields are set only by the bean constructor, and onCreateDialog reads them. A
     * fragment made with the no-arg constructor throws when they are read.
     */
    private lateinit var listParams: List<BaseOptionBean>
    private lateinit var houseQuickModifyBean: HouseQuickModifyBean

    constructor(bean: HouseQuickModifyBean) : this() {
        listParams = bean.list
        houseQuickModifyBean = bean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting showsDialog to false before dismissing stops the restored fragment from building
        // a dialog. Building one would read lateinit fields that a restored instance never
        // receives.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    fun setDialogBack(dialogBack: DialogBack) {
        this.dialogBack = dialogBack
    }

    interface DialogBack {
        fun onSumbit(houseQuickModifyBean: HouseQuickModifyBean)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var mdialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle)


        var inflater: LayoutInflater = LayoutInflater.from(getLifecycleActivity())
        var mRootView = inflater.inflate(R.layout.office_floor_dialog, null, false)

        // Each id must exist in office_floor_dialog, or the !! throws while the dialog is being
        // built.
        var tvSumFloor = mRootView?.findViewById<TextView>(R.id.tvSumFloor)!!
        var tvOnly = mRootView?.findViewById<TextView>(R.id.tvOnly)!!
        var tvOk = mRootView?.findViewById<TextView>(R.id.tv_ok)!!
        var tvTitle = mRootView.findViewById<TextView>(R.id.tv_title)!!
        var tvCancel = mRootView.findViewById<TextView>(R.id.tv_cancel)!!
        var layoutSumFloor = mRootView.findViewById<LinearLayout>(R.id.layoutSumFloor)!!
        var layoutOnly = mRootView.findViewById<LinearLayout>(R.id.layoutOnly)!!
        var imageOne = mRootView.findViewById<ImageView>(R.id.imageOne)!!
        var imageTwo = mRootView.findViewById<ImageView>(R.id.imageTwo)!!
        var editTextStart = mRootView.findViewById<EditText>(R.id.editTextStart)!!
        var editTextNum = mRootView.findViewById<EditText>(R.id.editTextNum)!!
        var editTextSum = mRootView.findViewById<EditText>(R.id.editTextSum)!!

        tvTitle.text = "楼层"

        // An option with value "1" labels and shows the first row, and value "2" labels and shows
        // the second. Other values are ignored, and a repeated value keeps the last text. For
        // example, a list holding only {value "2"} makes only layoutOnly visible. A row with no
        // option keeps the layout's own visibility.
        var size: Int = listParams.size
        if (size > 0) {
            for (i in 0 until size) {
                if (listParams[i].value == "1") {
                    tvSumFloor.text = listParams[i].text
                    layoutSumFloor.visibility = View.VISIBLE
                } else if (listParams[i].value == "2") {
                    tvOnly.text = listParams[i].text
                    layoutOnly.visibility = View.VISIBLE
                }
            }
        }
        // This prefills only the current mode. A contentValue other than "1" or "2" leaves both
        // icons and all fields as the layout sets them.
        if (houseQuickModifyBean.contentValue == "1") {
            imageOne.setImageResource(R.mipmap.image_select)
            editTextStart.setText(houseQuickModifyBean.unit)
            editTextNum.setText(houseQuickModifyBean.unitValue)
        } else if (houseQuickModifyBean.contentValue == "2") {
            imageTwo.setImageResource(R.mipmap.image_select)
            editTextSum.setText(houseQuickModifyBean.unitValue)
        }
        mdialog.setContentView(mRootView)
        mdialog.setCanceledOnTouchOutside(false)
        // A window exists for a shown Dialog. This one sits at the bottom at full width.
        val dialogWindow = mdialog.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT//宽高可设置具体大小
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        // The bean is changed on tap, not on OK, so Cancel leaves the new contentValue in place.
        // The other mode's field is cleared so a stale value can't be read later.
        layoutSumFloor.setOnClickListener {
            imageOne.setImageResource(R.mipmap.image_select)
            imageTwo.setImageResource(R.mipmap.image_unselect)
            editTextSum.setText("")
            houseQuickModifyBean.contentValue = "1"
        }
        layoutOnly.setOnClickListener {
            imageOne.setImageResource(R.mipmap.image_unselect)
            imageTwo.setImageResource(R.mipmap.image_select)
            editTextStart.setText("")
            editTextNum.setText("")
            houseQuickModifyBean.contentValue = "2"
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
        // Mode 1 writes both fields into the bean before checking them, so a rejected entry still
        // stays in the bean. For example, unit "12" with unitValue "10" gives 10 < 12, which shows
        // the toast and returns without a callback.
        tvOk.setOnClickListener {
            if (houseQuickModifyBean.contentValue == "1") {
                houseQuickModifyBean.unit = editTextStart.text.toString()
                houseQuickModifyBean.unitValue = editTextNum.text.toString()
                if (houseQuickModifyBean.unit.isEmpty() || houseQuickModifyBean.unitValue.isEmpty()) {
                    ToastUtils.showLong("请填写楼层")
                    return@setOnClickListener
                } else if(houseQuickModifyBean.unitValue.toIntNum()<houseQuickModifyBean.unit.toIntNum()){
                    ToastUtils.showLong("总楼层不得小于所选楼层")
                    return@setOnClickListener
                }
            } else if (houseQuickModifyBean.contentValue == "2") {
                // Mode 2 keeps only unitValue and blanks unit, so a mode-1 value can't survive the
                // switch.
                houseQuickModifyBean.unit = ""
                houseQuickModifyBean.unitValue = editTextSum.text.toString()
                if (houseQuickModifyBean.unitValue.isEmpty()) {
                    ToastUtils.showLong("请填写楼层")
                    return@setOnClickListener
                }
            }
            // When contentValue is neither "1" nor "2", no check runs and the bean is passed back
            // unchanged.
            dialogBack?.onSumbit(houseQuickModifyBean)
        }
        return mdialog
    }

}
