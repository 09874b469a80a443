/*
 * Shows a bottom-anchored dialog with a title, one text field capped at maxLength characters, a
 * live character counter and cancel/OK buttons. The caller builds it with the activity
 * constructor, chains setters and calls show(). onCreateDialog then adds a text watcher, applies
 * the length filter, fills in the initial content and chooses what OK does. The watcher shares the
 * count field with setToastMsg, and that field keeps the over-length toast from firing on the
 * prefill. OK passes the text and its length to the listener without dismissing, or simply
 * dismisses when no listener is set.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.baselibrary.base.lifecycleActivity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.utils.toastTop

//带有编辑框的弹窗
/**
 * The activity and the OK listener are held only in fields, so a dialog the system recreates is
 * dismissed.
 */
class EditDialogFragment() : DialogFragment() {
    lateinit var baseActivity: FragmentActivity

    constructor(baseActivity: FragmentActivity) : this() {
        this.baseActivity = baseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }


    /**
     * tag is this fragment's own tag, which is null until the fragment is first added.
     */
    fun show() = show(baseActivity.supportFragmentManager, tag)
    /**
     * When true, onCreateDialog hides both the counter and the "/max" label.
     */
    var isMaxTextGone = false;
    var edittext: EditText? = null

    private var mRootView: View? = null
    private var mdialog: Dialog? = null

    //数据
    private var title: String = "提示"
    private var content: String = ""
    /**
     * Used as the InputFilter.LengthFilter limit, the "/max" label and the length at which the
     * toast can appear.
     */
    private var maxLength = 200
    private var toastMsg = ""
    /**
     * When non-empty, pressing OK with an empty field shows this message at the top and does not
     * call the listener.
     */
    private var notAllowEmptyMsg = ""
    private var editTextHint = ""

    //点击事件暴露借口
    private var okListener: OnDialogClickListener? = null


    fun setEditTextHint(editTextHint: String): EditDialogFragment {
        this.editTextHint = editTextHint
        return this
    }

    fun setNotAllowEmptyMsg(notAllowEmptyMsg: String): EditDialogFragment {
        this.notAllowEmptyMsg = notAllowEmptyMsg
        return this
    }

    fun setTextLength(maxLength: Int): EditDialogFragment {
        this.maxLength = maxLength
        return this
    }

    /**
     * Stored on the fragment, so it also applies when called before the dialog is created.
     */
    fun setDialogCancelable(isCancel: Boolean): EditDialogFragment {
        isCancelable = isCancel
        dialog?.setCancelable(isCancel)
        dialog?.setCanceledOnTouchOutside(isCancel)
        return this
    }

    private var count = 0
    /**
     * count goes up with every text change, while initialCount keeps the starting value so each
     * onCreateDialog can reset count before the prefill.
     */
    private var initialCount = 0

    /**
     * count sets how many text changes are treated as already seen. With the default 0, the
     * prefill raises it to 1 and cannot toast; with 1, even a prefill at the limit shows the
     * toast.
     */
    fun setToastMsg(toastMsg: String, count: Int = 0): EditDialogFragment {
        this.toastMsg = toastMsg
        this.count = count
        initialCount = count
        return this
    }

    fun setTitle(title: String): EditDialogFragment {
        this.title = title
        return this
    }

    fun setContent(content: String): EditDialogFragment {
        this.content = content
        return this
    }

    fun setOkextListener(listener: OnDialogClickListener): EditDialogFragment {
        this.okListener = listener
        return this
    }



    fun setMaxTextNumToast(isGone: Boolean): EditDialogFragment {
        isMaxTextGone = isGone
        return this
    }


    interface OnDialogClickListener {
        fun onClick(dialog: Dialog, content: String, wordNum: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mdialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle)
        val mLayoutInflater: LayoutInflater = LayoutInflater.from(lifecycleActivity)
        mRootView = mLayoutInflater.inflate(R.layout.edit_dialog, null, false)
        // Every lookup uses !!, so the layout must contain all six ids or building the dialog
        // throws.
        val text: EditText = mRootView?.findViewById<EditText>(R.id.edittext)!!
        val textNum: TextView = mRootView?.findViewById<TextView>(R.id.tv_num)!!
        val textcancel: TextView = mRootView?.findViewById<TextView>(R.id.tv_cancel)!!
        val textOk: TextView = mRootView?.findViewById(com.quatalio.baselibrary.R.id.tv_ok)!!
        val textTitle: TextView = mRootView?.findViewById(com.quatalio.baselibrary.R.id.tv_title)!!
        val caText: TextView = mRootView?.findViewById(R.id.tv_canNum)!!
        if (isMaxTextGone) {
            caText.visibility = View.GONE
            textNum.visibility = View.GONE
        }

        if (editTextHint.isNotEmpty()) {
            text.hint = editTextHint
        }
        text.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // A field that holds only a single space is cleared, so input cannot begin with a
                // space. That setText runs this watcher again, which counts once more and shows
                // length 0.
                if (text.text.toString() == " ") {
                    text.setText("")
                }
                textNum.text = text.text.toString().length.toString()
                // Example with maxLength 200 and initialCount 0: a 200-character prefill makes
                // count 1, so no toast appears. The next change makes count 2, and if the text is
                // still 200 characters long, toastMsg is shown.
                this@EditDialogFragment.count++
                if (text.text.toString().length >= maxLength
                    && this@EditDialogFragment.count > 1
                    && toastMsg.isNotEmpty()
                ) {
                    ToastUtils.showShort(toastMsg)
                }

            }
        })

        textTitle.text = title
        // The filter is set before the prefill, so content longer than maxLength is cut to that
        // length.
        text.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        // Resetting count here makes a rebuilt dialog start from the same count as the first one.
        count = initialCount
        text.setText(content)

        caText.text = "/$maxLength"

        // Cancel always dismisses, and no listener is told.
        textcancel.setOnClickListener {
            dismiss()
        }



        if (okListener != null) {
            textOk?.setOnClickListener {
                //下面的没内容
                if (notAllowEmptyMsg.isNotEmpty() && text.text.toString().isEmpty()) {
                    toastTop(notAllowEmptyMsg)
                    return@setOnClickListener
                }

                // The listener gets the dialog, the text and its length, and it decides whether to
                // dismiss.
                okListener?.onClick(dialog!!, text.text.toString(), text.text.toString().length)

            }
        } else {
            textOk?.setOnClickListener {
                dismiss()
            }
        }

        mdialog?.setContentView(mRootView ?: View(context))
        // Unlike DialogListFragment, a tap outside closes this dialog unless it is set not cancelable.
        mdialog?.setCanceledOnTouchOutside(isCancelable)

        val window = mdialog?.window
        // The dialog sits at the bottom at full width, with its height fitted to the content.
        window!!.setGravity(Gravity.BOTTOM)

        //设置宽高
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        return mdialog!!
    }


}
