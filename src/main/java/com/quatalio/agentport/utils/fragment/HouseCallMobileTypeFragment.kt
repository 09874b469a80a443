/*
 * Shows a centred dialog where the user picks a call purpose before a property phone number is
 * viewed or dialled. The factory function at the bottom stores two request beans in the arguments,
 * and onCreateView reads them back, so the fragment must be built through that factory before show
 * is called. The option list is loaded by httpGetAddFollowType. Tapping an option writes its value
 * into both beans and calls httpLookPropertyTel, which may open the skill fragment with a phone
 * number. The callPhone and addFollow callbacks are only stored here and handed on to that child
 * fragment.
 */
package com.quatalio.agentport.utils.fragment

import com.quatalio.baselibrary.base.getLifecycleActivity
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseDataStringBean
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.network.presenter.CallUpPresenter
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.scomm.requestbean.CallUpRequestBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.requestbean.LookPropertyTelRequestBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils

/**
 *  选择拨打电话类型 页面
 */
class HouseCallMobileTypeFragment: DialogFragment() {
    private lateinit var iv_cancel:ImageView
    private lateinit var tv_title:TextView
    private lateinit var tv_tips:TextView
    /**
     * The option list is filled asynchronously by httpGetAddFollowType and read by the item click
     * listener, so it is empty until that response arrives.
     */
    private val baseAdapter = BaseAreaAdapter()
    private lateinit var recycleView:RecyclerView
    fun show(){
        // Attaches to the top activity's support fragment manager with an empty tag; the cast
        // throws if the top activity is not a FragmentActivity.
        show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager,"")
    }
    /**
     * These two callbacks are never invoked here; they are forwarded unchanged to each skill
     * fragment this dialog opens.
     */
    internal var callPhone:CustomerCallMobileFragment.CallPhone? = null
    internal var addFollow:HouseCallMobileFragment.AddFollow? = null
    /**
     * Returns this so the setters can be chained after the factory call.
     */
    fun setAddFollow(addFollow:HouseCallMobileFragment.AddFollow?): HouseCallMobileTypeFragment {
        this.addFollow = addFollow
        return this
    }
    fun setCallPhone(callPhone: CustomerCallMobileFragment.CallPhone?): HouseCallMobileTypeFragment {
        this.callPhone = callPhone
        return this
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment is created without a layout id, so super normally returns null and the
        // layout is inflated below.
        var view = super.onCreateView(inflater, container, savedInstanceState)
        if(view == null){
            view = inflater.inflate(R.layout.dialog_call_type,null)
        }
        recycleView = view!!.findViewById(R.id.recycleView)
        iv_cancel = view.findViewById(R.id.iv_cancel)
        // The title view id comes from the base library's R class, not this module's.
        tv_title = view.findViewById(com.quatalio.baselibrary.R.id.tv_title)
        iv_cancel.setOnClickListener { dismiss() }

        tv_tips = view.findViewById(R.id.tv_tips)
        tv_tips.text = "选择去电目的"

        // The cast throws if the arguments are missing. The click listener captures this same
        // instance, so a FollowPurpose set by one click is still there on the next.
        val bean = arguments?.getSerializable(LookPropertyTelRequestBean) as LookPropertyTelRequestBean
        // Type "1" is the view-number path; any other value takes the call path, matching the
        // branch in httpLookPropertyTel.
        if(bean.Type == "1") tv_title.text = "看电话" else tv_title.text = "打电话"

        recycleView.setHasFixedSize(true)
        recycleView.layoutManager = LinearLayoutManager(getLifecycleActivity())
        baseAdapter.setTextColor(Utils.getApp().resources.getColor(R.color.color_main))
        recycleView.adapter = baseAdapter

        baseAdapter.setOnItemClickListener { adapter, view, position ->
            val callUpBean = arguments?.getSerializable("CallUpJumpBean") as CallUpRequestBean
            // The option value is parsed with toInt, which throws on non-numeric text; for example
            // "3" gives CallType 3 and FollowPurpose "3".
            val parseInt = (baseAdapter.data[position] as BaseOptionBean).value.toInt()
            //去电类型
            callUpBean.CallType = parseInt
            bean.FollowPurpose = parseInt.toString()
            httpLookPropertyTel(bean,callUpBean)
        }
        // Runs after the adapter is attached, so the rows appear whenever the options response
        // arrives.
        httpGetAddFollowType()

        return view
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle_Center)
        // With cancelable off, back and outside taps do not close the dialog; only iv_cancel
        // dismisses it.
        setCancelable(false)
    }
    override fun onResume() {
        super.onResume()
        val dialogWindow = dialog!!.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        // Width is 75% of the screen width, for example 1080 px gives 810; height follows the
        // content.
        lp.width = (ScreenUtils.getScreenWidth() *0.75).toInt()//宽高可设置具体大小
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
    }
    fun httpLookPropertyTel(bean:LookPropertyTelRequestBean,callUpRequestBean: CallUpRequestBean){
        // Sends the bean's params under a progress dialog; the two overrides below handle the two
        // kinds of success response.
        HttpSProperty.httpCallORLookPropertyTel(
            object: BaseProgressCallBack<String>(
                BaseIProgressDialog(getLifecycleActivity() as Activity)){
                override fun onSuccessTwo(mData: String) {
                    super.onSuccessTwo(mData)
                    val baseDataStringBean: BaseDataStringBean = GsonUtils.toBean(mData, BaseDataStringBean::class.java)

                    // For Type "1" the response's data field is passed on as the number; otherwise
                    // a second request goes through CallUpPresenter.
                    if(bean.Type == "1")
                        newHouseMobileSkillFragment(callUpRequestBean, bean, baseDataStringBean.data)
                            .setCallPhone(callPhone)
                            .setAddFollow(addFollow)
                            .show(childFragmentManager,"")
                    else{
                        val presenter = CallUpPresenter()
                        // Types 1 and 3 need a non-empty tel and return without opening anything
                        // when it is empty; type 2 opens with an empty number; any other type does
                        // nothing.
                        presenter.httpCallUp(getLifecycleActivity()!! as Activity,callUpRequestBean.toHttpParams()){
                            tel,type ->
                            when(type){
                                1->{
                                    if(StringUtils.isEmpty(tel)){
                                        return@httpCallUp
                                    }
                                    newHouseMobileSkillFragment(callUpRequestBean, bean, tel)
                                        .setCallPhone(callPhone)
                                        .setAddFollow(addFollow)
                                        .show(childFragmentManager,"")
                                }
                                3->{
                                    if(StringUtils.isEmpty(tel)){
                                        return@httpCallUp
                                    }
                                    newHouseMobileSkillFragment(callUpRequestBean, bean, tel)
                                        .setCallPhone(callPhone)
                                        .setAddFollow(addFollow)
                                        .show(childFragmentManager,"")
                                }
                                2->{
                                    newHouseMobileSkillFragment(callUpRequestBean, bean, "")
                                        .setCallPhone(callPhone)
                                        .setAddFollow(addFollow)
                                        .show(childFragmentManager,"")
                                }
                            }
                        }
                    }
                }

                override fun onSuccessNotTwo(mData: String) {
                    super.onSuccessNotTwo(mData)
                    // This local bean shadows the parameter; its msg is shown as a tip for 2000
                    // ms.
                    val bean = GsonUtils.toBean(mData,BaseBean::class.java)
                    AndTipDialogUtils.showTipDialogHandler(getLifecycleActivity()!! as Context,bean.msg,0,false,2000)
                }
            },
            bean.toHttpParams()
        )
    }
    /**
     * 去电类型
     */
    fun httpGetAddFollowType() {
        // Uses the subParam of the group whose value is 1; if several groups match, the last one
        // wins, and an empty result leaves the adapter unchanged.
        GetPropertyListPresenter().httpAddProFollowListOptions {
            if (it.size > 0) {
                for (index in it.indices) {
                    if(it[index].value == 1){
                        baseAdapter.setNewData(it[index].subParam)
                    }
                }
            }
        }
    }


}

/**
 * This bundle key has the same name as the request bean class and is shared by the factory and
 * onCreateView.
 */
const val LookPropertyTelRequestBean = "LookPropertyTelRequestBean"

/**
 * Both beans go into the bundle with putSerializable, so they must be Serializable to survive the
 * fragment being recreated.
 */
fun newHouseCallMobileTypeFragment(
    callUpRequestBean: CallUpRequestBean,
    bean: LookPropertyTelRequestBean
): HouseCallMobileTypeFragment {
    val houseCallMobileTypeFragment = HouseCallMobileTypeFragment()
    val bundle = Bundle()
    // The "CallUpJumpBean" key must match the one read in the item click listener.
    bundle.putSerializable("CallUpJumpBean",callUpRequestBean)
    bundle.putSerializable(LookPropertyTelRequestBean,bean)
    houseCallMobileTypeFragment.arguments = bundle
    return houseCallMobileTypeFragment
}
