/*
 * Shows a centred dialog that lists follow-up call types loaded from the server; tapping one sends
 * a call-up request and passes the result to a CallPhone callback. It has to be built with
 * newCustomerCallMobileTypeFragmentInstance, because httpCallUp reads the CallUpRequestBean from
 * the arguments. onCreateView wires the list and starts the type fetch. The response then fills
 * the shared adapter with the subParam list of the entry whose value is 1. onResume sizes the
 * window once it exists.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.baselibrary.base.lifecycleActivity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.network.presenter.CallUpPresenter
import com.quatalio.agentport.network.scomm.requestbean.CallUpRequestBean
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.resultbean.AddFollowTypeResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 客户跟进弹出
 * 意向
 * */
class CustomerCallMobileTypeFragment : DialogFragment() {
    /**
     * When this is null, call results are dropped without notice.
     */
    private var callPhone: CustomerCallMobileFragment.CallPhone? = null
    private lateinit var recycleView: RecyclerView
    private lateinit var iv_cancel: ImageView
    /**
     * Created with the fragment, so the data the async fetch sets lands in the same adapter the
     * list shows.
     */
    private val baseAdapter: BaseAreaAdapter = BaseAreaAdapter()
    fun setCallPhone(callPhone: CustomerCallMobileFragment.CallPhone?) {
        this.callPhone = callPhone
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the superclass view when there is one; otherwise it inflates the layout with no
        // parent.
        val mRootView = super.onCreateView(inflater, container, savedInstanceState)
            ?: inflater.inflate(R.layout.dialog_call_type, null)
        recycleView = mRootView.findViewById(R.id.recyclerView)
        iv_cancel = mRootView.findViewById(R.id.iv_cancel)
        iv_cancel.setOnClickListener { dismiss() }
        recycleView.setHasFixedSize(true)
        recycleView.layoutManager = LinearLayoutManager(lifecycleActivity)

        baseAdapter.setTextColor(Utils.getApp().resources.getColor(R.color.color_main))
        recycleView.adapter = baseAdapter
        // The row's value must be numeric text, since toInt throws on anything else.
        baseAdapter.setOnItemClickListener { adapter, view, position ->
            val baseAreaResultBean = baseAdapter.data[position] as BaseOptionBean
            httpCallUp(
                baseAreaResultBean.value.toInt()
            )
        }

        // A fetch starts each time the view is created, and the list stays empty until the
        // response arrives.
        httpGetAddFollowType()

        return mRootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it must be in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle_Center)

    }

    override fun onResume() {
        super.onResume()

        // The window exists by onResume; for example, a 1080 px wide screen gives a width of 810
        // px.
        dialog?.window!!.let {
            it.setGravity(Gravity.CENTER)
            val lp = it.attributes
            lp?.width = (ScreenUtils.getScreenWidth() * 0.75).toInt()
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }


    }

    fun httpCallUp(type: Int) {
        // With no arguments the cast throws; the CallType read from the Bundle is overwritten with
        // the tapped type.
        val callUpRequestBean = arguments?.getSerializable(CallUpJumpBean) as CallUpRequestBean
        callUpRequestBean.CallType = type
        CallUpPresenter().httpCallUp(
            lifecycleActivity!!,
            callUpRequestBean.toHttpParams()
        ) { phone, state ->
            when (state) {
                // State 2 reports "-1" as the phone number; states 1 and 3 report the phone only
                // when it is non-empty; any other state reports nothing.
                2 -> {
                    callPhone?.onCall("-1", type)
                    return@httpCallUp
                }
                1, 3 -> if (!StringUtils.isEmpty(phone)) {
                    callPhone?.onCall(phone, type)
                }
            }
        }
    }

    fun httpGetAddFollowType() {
        HttpSInquiry.httpGetAddFollowType(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val applyTypeListResultBean: AddFollowTypeResultBean =
                    GsonUtils.toBean(result, AddFollowTypeResultBean::class.java)
                // Every entry with value 1 replaces the adapter data, so the last match wins; with
                // no match the list stays as it was.
                if (applyTypeListResultBean.data.isNotEmpty()) {
                    for (i in applyTypeListResultBean.data.indices) {
                        if (applyTypeListResultBean.data[i].value == 1) {
                            baseAdapter.setNewData(applyTypeListResultBean.data[i].subParam)
                        }
                    }
                }
            }
        })

    }
}

/**
 * Bundle key that the factory writes and httpCallUp reads.
 */
const val CallUpJumpBean = "CallUpJumpBean"

/**
 * Stores the request in the arguments so the fragment can read it back in httpCallUp.
 */
fun newCustomerCallMobileTypeFragmentInstance(callUpRequestBean: CallUpRequestBean):CustomerCallMobileTypeFragment{
    return CustomerCallMobileTypeFragment().apply {
        arguments = Bundle().apply {
            putSerializable(CallUpJumpBean, callUpRequestBean)
        }
    }
}
