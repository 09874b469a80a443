/*
 * Shows a bottom dialog for editing an amount and its unit on a HouseQuickModifyBean. The factory
 * passes title, hint and bean straight into the constructor. onCreateDialog fills the input from
 * bean.content, lists bean.list as horizontal unit choices, and preselects the unit whose value
 * equals bean.unitValue. Confirming writes the text and the chosen unit back into that same bean
 * object and hands it to the DialogBack given to setCallBack. Cancelling leaves the bean as it
 * was.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.baselibrary.base.getLifecycleActivity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.HouseQuickModifyBean
import com.quatalio.agentport.house.adapter.HouseWrapAdapter
import com.quatalio.agentport.utils.MoneyTextWatcher

/**
 * 编辑金额对话框
 */
fun newEditPriceDialog(title: String, hint: String, bean:HouseQuickModifyBean): EditPriceFragment {
    return EditPriceFragment(title, hint, bean)
}

/**
 * Arguments go straight to the constructor, and no Bundle is used, so a dialog the system recreates
 * is dismissed.
 */
class EditPriceFragment() : DialogFragment() {
    /**
     * Only the three-argument constructor sets these; an instance built with the no-argument
     * constructor has them uninitialised, and reading them throws.
     */
    private lateinit var title: String
    private lateinit var hint: String
    private lateinit var bean: HouseQuickModifyBean

    constructor(title: String, hint: String, bean: HouseQuickModifyBean) : this() {
        this.title = title
        this.hint = hint
        this.bean = bean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning showsDialog off before dismissing stops onCreateDialog from running on a
        // recreated instance, which would read the lateinit fields it never received.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    private var mdialog: Dialog? = null
    private var mRootView: View? = null
    var edittext: EditText? = null
    /**
     * Receives the edited bean on confirm. If setCallBack is never called it stays null, and
     * confirming only updates the bean.
     */
    private var dialogBack: DialogBack? = null
    /**
     * Holds the unit options. Its position field marks the selected option and is read back when
     * Ok is pressed.
     */
    private var baseAdapter = HouseWrapAdapter()

    interface DialogBack {
        fun onSubmit(bean: HouseQuickModifyBean)
    }

    fun setCallBack(dialogBack: DialogBack) {
        this.dialogBack = dialogBack
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built on the top activity with DialogStyle; the window is sized and placed at the end of
        // this method.
        mdialog = Dialog(ActivityUtils.getTopActivity() as Context, R.style.DialogStyle)
        mRootView = LayoutInflater.from(getLifecycleActivity() as Context)
                .inflate(R.layout.edit_dialog, null, false)

        val mTvEditText = mRootView?.findViewById<EditText>(R.id.edittext)!!
        val mTvOk = mRootView?.findViewById<TextView>(R.id.tv_ok)!!
        val mTvTitle = mRootView?.findViewById<TextView>(R.id.tv_title)!!
        val mTvCancel = mRootView?.findViewById<TextView>(R.id.tv_cancel)!!
        val mRecyclerView = mRootView?.findViewById<RecyclerView>(R.id.recyclerView)!!

        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = LinearLayoutManager(getLifecycleActivity() as Context, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.adapter = baseAdapter
        baseAdapter.setNewData(bean.list)
        // A tap only records the index and redraws all rows; nothing reaches the bean until Ok is
        // pressed.
        baseAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            baseAdapter.position = position
            baseAdapter.notifyDataSetChanged()
        }

        mTvTitle.text = title

        mTvEditText.addTextChangedListener(object : MoneyTextWatcher(mTvEditText){
            override fun afterTextChanged(p0: Editable?) {
                super.afterTextChanged(p0)
            }
        })
        mTvEditText.hint = hint
        mTvEditText.setText(bean.content)
        // Moves the cursor to the end of the prefilled text so typing appends to it.
        mTvEditText.setSelection(mTvEditText.text.toString().length)
        // preselect the unit matching the bean's current unit value
        val size = baseAdapter.data.size
        // With unit values [1, 2, 3] and bean.unitValue 2, the scan stops at i = 1 and selects
        // that row. With no match it stops once i passes size - 1 and leaves the adapter's
        // position as it was. An empty list skips the scan.
        if (size > 0) {
            var i = 0
            while (true) {
                if (bean.unitValue == baseAdapter.data[i].value) {
                    baseAdapter.position = i
                    baseAdapter.notifyDataSetChanged()
                    break
                } else {
                    i += 1
                    if (i > size - 1) {
                        break
                    }
                }
            }
        }


        mTvCancel.setOnClickListener {
            dialog?.dismiss()
        }

        // Dismisses first and then changes the caller's bean in place, so the caller's object
        // already holds the new values when onSubmit runs.
        mTvOk.setOnClickListener {
            dialog?.dismiss()
            bean.content = mTvEditText.text.toString()
            // A negative position means no unit is selected, so the bean keeps its previous unit
            // and unitValue.
            if(baseAdapter.position >= 0) {
                bean.unit = baseAdapter.data[baseAdapter.position].text
                bean.unitValue = baseAdapter.data[baseAdapter.position].value
            }
            dialogBack?.onSubmit(bean)
        }

        mdialog?.setContentView(mRootView ?: View(context))
        mdialog?.setCanceledOnTouchOutside(false)
        var mWindow = mdialog?.window
        // Pins the dialog to the bottom of the screen at full width, with the height following the
        // content.
        mWindow!!.setGravity(Gravity.BOTTOM)
        var lp = mWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        mWindow.attributes = lp

        return mdialog!!
    }

    fun setDefault() {
    }
}
