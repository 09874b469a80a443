/*
 * Shows a bottom-sheet text editor with a live character counter and a maximum length. The
 * secondary constructor stores the limit, the starting text, the hint and the OK callback.
 * onCreateView wires the counter check, Cancel, and OK, which passes back the text cut to
 * maxLength. show() opens the sheet through the top activity's fragment manager.
 */
package com.quatalio.agentport.onlinestore.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quatalio.agentport.R
import com.quatalio.agentport.utils.afterTextChanged
import com.quatalio.agentport.utils.showTipDialog

/**
 * The values and the OK callback are held only in fields, so a sheet the system recreates is
 * dismissed.
 */
class EditDialogFragment() : BottomSheetDialogFragment() {
    /**
     * With the default of 0, any non-empty text goes past the limit and triggers the tip dialog.
     */
    var maxLength = 0
    private var inputText = ""
    private var hintText = ""
    /**
     * Set only by the secondary constructor; tapping OK on an instance made with the no-argument
     * constructor would read it uninitialised.
     */
    private lateinit var okCallBack: (inputText: String) -> Unit

    constructor(maxLength: Int, inputText: String, hintText: String, okCallBack: (inputText: String) -> Unit) : this() {
        this.maxLength = maxLength
        this.inputText = inputText
        this.hintText = hintText
        this.okCallBack = okCallBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // showsDialog is cleared before dismiss so the restored instance does not bring its sheet
        // back up.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mRootView =LayoutInflater.from(context).inflate(R.layout.fragment_dialog_edit, null)
        val etInput=mRootView.findViewById<EditText>(R.id.etInput)
        mRootView.findViewById<EditText>(R.id.etInput).hint=hintText
        etInput.afterTextChanged {
            // Example with maxLength 20: 5 characters show "5/20", while 21 characters show the
            // tip and leave the counter at its last value; this branch never shortens the text.
            when (it?.length) {
                null -> {
                }
                in 0..maxLength -> {
                    mRootView.findViewById<TextView>(R.id.tvTextCount).text = "${it.length}/$maxLength"
                }
                else -> {
                    showTipDialog("最多只能输入${maxLength}个字")
                }
            }
        }
        // Set after the watcher is attached, so the starting text goes through the same length
        // check.
        etInput.setText(inputText)
        mRootView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        mRootView.findViewById<TextView>(R.id.tvOk).setOnClickListener {
            // The callback still gets the typed text, cut to maxLength, because the root view is
            // kept after dismiss.
            dismiss()
            okCallBack(mRootView.findViewById<EditText>(R.id.etInput).text.toString().take(maxLength))
        }
        return mRootView
    }

    fun show(){
        val activity = ActivityUtils.getTopActivity() as FragmentActivity
        // Passes this fragment's own tag, which is null until it has been added once.
        show(activity.supportFragmentManager, tag)
    }

}
