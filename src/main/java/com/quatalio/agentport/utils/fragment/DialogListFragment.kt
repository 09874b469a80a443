/*
 * Builds a centered confirmation dialog with a title, an optional message, a vertical option list
 * and cancel/OK buttons. Callers create it with the activity constructor, chain the setters to
 * fill the private text, color and listener fields, and then call show(). onCreateDialog reads
 * those fields once, when it builds the dialog, so values set afterwards never reach the views.
 * Each button either passes the dialog to its listener or, when no listener is set, dismisses the
 * dialog.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.baselibrary.base.lifecycleActivity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean

//普通弹框
// A dialog the system recreates has no baseActivity or listeners and is dismissed.
class DialogListFragment() : DialogFragment() {
    /**
     * Only the secondary constructor sets this field, and show() reads it, so an instance built
     * with the no-argument constructor throws UninitializedPropertyAccessException there.
     */
    lateinit var baseActivity: FragmentActivity

    constructor(baseActivity: FragmentActivity) : this() {
        this.baseActivity = baseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off showsDialog before dismiss() stops the fragment from building a dialog whose
        // builder values were lost with the old instance.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    private var mRootView: View? = null
    private var mdialog: Dialog? = null
    private var textCancel: TextView? = null
    private var textOK: TextView? = null
    private var listOption: List<BaseOptionBean> = listOf()
    private var textTitle: TextView? = null
    private var textContent: TextView? = null
    private var rvParameterLeft: RecyclerView? = null
    /**
     * Created once per fragment; onCreateDialog binds it to the option list.
     */
    private val baseAdapter = BaseAreaAdapter()


    //数据
    private var title: String = "提示"
    private var content: String = ""
    private var cancel: String = "取消"
    private var ok: String = "确定"

    //加一个设置取消和确定属性的颜色
    private var cancelColor: Int = R.color.color_font_nine
    /**
     * Both colors are color resource ids, resolved against the application's resources when the
     * dialog is built.
     */
    private var okColor: Int = R.color.item_house_bg_f


    //点击事件暴露借口
    private var cancelListener: OnDialogClickListener? = null
    private var okListener: OnDialogClickListener? = null
    /**
     * Call this only after the setters, because the views are filled in onCreateDialog.
     */
    fun show() = show(baseActivity.supportFragmentManager, "")

    /**
     * Each setter stores its value and returns this, so calls can be chained before show().
     */
    fun setTitle(title: String): DialogListFragment {
        this.title = title
        return this
    }

    fun setContent(content: String): DialogListFragment {
        this.content = content
        return this
    }

    fun setCancelText(cancel: String): DialogListFragment {
        this.cancel = cancel
        return this
    }

    fun setOkText(ok: String): DialogListFragment {
        this.ok = ok
        return this
    }

    fun setCancelTextColor(color: Int): DialogListFragment {
        this.cancelColor = color
        return this
    }

    fun setOkTextColor(color: Int): DialogListFragment {
        this.okColor = color
        return this
    }


    fun setCancelTextListener(listener: OnDialogClickListener): DialogListFragment {
        this.cancelListener = listener
        return this
    }

    fun setOkextListener(listener: OnDialogClickListener): DialogListFragment {
        this.okListener = listener
        return this
    }


    interface OnDialogClickListener {
        fun onClick(dialog: Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is attached to the activity that ActivityUtils reports as on top, not to
        // baseActivity.
        mdialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle_Center)

        val mLayoutInflater: LayoutInflater = LayoutInflater.from(lifecycleActivity)
        mRootView = mLayoutInflater.inflate(R.layout.dailog_view, null, false)

        textCancel = mRootView?.findViewById(R.id.tv_cancel)
        textOK = mRootView?.findViewById(com.quatalio.baselibrary.R.id.tv_ok)
        textTitle = mRootView?.findViewById(com.quatalio.baselibrary.R.id.tv_title)
        textContent = mRootView?.findViewById(R.id.tv_content)
        rvParameterLeft = mRootView?.findViewById(R.id.rv_parameter_left)
        // If inflation produced null, a blank view is used instead, so setContentView always
        // receives a view.
        mdialog?.setContentView(mRootView ?: View(context))
        mdialog?.setCanceledOnTouchOutside(false)
        val window = mdialog?.window
        window!!.setGravity(Gravity.CENTER)

        //设置宽高
        val lp = window.attributes
        // The dialog spans the full screen width, and its height fits the content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp

        textCancel?.text = cancel
        textOK?.text = ok
        textTitle?.text = title
        textContent?.text = content
        // With the default empty message, the content view is removed from the layout rather than
        // left as an empty gap.
        textContent?.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE

        textCancel?.setTextColor(Utils.getApp().resources.getColor(cancelColor))
        textOK?.setTextColor(Utils.getApp().resources.getColor(okColor))
        rvParameterLeft?.setHasFixedSize(true)
        rvParameterLeft?.layoutManager = LinearLayoutManager(lifecycleActivity)
        rvParameterLeft?.adapter = baseAdapter
        baseAdapter.setNewData(listOption)
        //item事件处理
        baseAdapter.setOnItemClickListener { adapter, view, position ->
        }
        //未设置监听时点击直接关闭弹框
        if (cancelListener != null) {
            // A set listener receives the dialog and must dismiss it itself. The choice between
            // listener and dismiss is made once, here, so a listener set after the dialog is built
            // is ignored.
            textCancel?.setOnClickListener {
                cancelListener?.onClick(dialog!!)
            }
        } else {
            textCancel?.setOnClickListener {
                dismiss()
            }
        }

        if (okListener != null) {
            textOK?.setOnClickListener {
                okListener?.onClick(dialog!!)
            }
        } else {
            textOK?.setOnClickListener {
                dismiss()
            }
        }

        // Returns the instance stored in mdialog, which DialogFragment then uses as its dialog.
        return mdialog!!
    }


}
