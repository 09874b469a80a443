/*
 * Shows a centred call-script tip before an outbound call, with the customer name, the phone
 * number and the configured script for the call type. The factory packs two serializable request
 * beans and the real number into the arguments. onCreateView reads them back, finds the script
 * whose code matches CallType, and wires the cancel and call buttons to whichever callbacks the
 * chained setters supplied. onCreate makes the dialog untitled and not cancelable, and onResume
 * sizes its window to 75% of the screen width.
 */
package com.quatalio.agentport.utils.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.network.scomm.requestbean.CallUpRequestBean
import com.quatalio.agentport.network.spersonnel.resultbean.SystemTagConfigCameraSolid
import com.quatalio.agentport.network.sproperty.requestbean.LookPropertyTelRequestBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.toIntNum
import com.qmuiteam.qmui.widget.QMUIWrapContentScrollView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * Arguments key for the real phone number; onCreateView reads it back through the same constant.
 */
const val HouseMobileReal = "HouseMobileReal"

/**
 * 拨打电话前的提示Fragment
 */
fun newHouseMobileSkillFragment(callUpRequestBean: CallUpRequestBean, bean: LookPropertyTelRequestBean, mobile: String = ""): HouseMobileSkillFragment {
    // The callbacks are set afterwards on the returned instance, e.g.
    // newHouseMobileSkillFragment(...).setAddFollow(a).setCallPhone(c).show().
    val dialog = HouseMobileSkillFragment()
    val bundle = Bundle()
    //入参
    bundle.putSerializable("CallUpJumpBean", callUpRequestBean)
    // These keys must match the strings in onCreateView, whose casts to non-null types throw when
    // an argument is missing.
    bundle.putSerializable("LookPropertyTelRequestBean", bean)
    //真实号码
    bundle.putString(HouseMobileReal, mobile)
    dialog.arguments = bundle
    return dialog
}

//外呼标准话术查看
class HouseMobileSkillFragment : DialogFragment() {

    private val baseAdapter: BaseAreaAdapter = BaseAreaAdapter()

    private lateinit var qmuiCall: QMUIRoundButton
    private lateinit var imageEmpty: ImageView

    /**
     * Cancel reports to addFollow when the request Type is "1" and to callPhone otherwise; the
     * call button always reports to callPhone.
     */
    private var addFollow: HouseCallMobileFragment.AddFollow? = null
    private var callPhone: CustomerCallMobileFragment.CallPhone? = null

    private lateinit var iv_cancel: ImageView
    private lateinit var textPhone: TextView
    private lateinit var textName: TextView
    private lateinit var textTitle: TextView
    private lateinit var textMemo: TextView//话术内容
    private lateinit var qmuiScrollView: QMUIWrapContentScrollView//话术内容
    private lateinit var textTips: TextView
    private lateinit var groups: Group

    /**
     * Uses the top activity's fragment manager with an empty tag; the cast throws if that activity
     * is null or not a FragmentActivity.
     */
    fun show() {
        show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager, "")
    }

    /**
     * Returns this so the setters chain after the factory call.
     */
    fun setAddFollow(addFollow: HouseCallMobileFragment.AddFollow?): HouseMobileSkillFragment {
        this.addFollow = addFollow
        return this
    }

    fun setCallPhone(callPhone: CustomerCallMobileFragment.CallPhone?): HouseMobileSkillFragment {
        this.callPhone = callPhone
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base DialogFragment has no layout of its own, so the view comes from
        // dialog_house_skill.
        val rootView: View = super.onCreateView(inflater, container, savedInstanceState) ?: inflater.inflate(R.layout.dialog_house_skill, null)
        qmuiCall = rootView.findViewById(R.id.qmuiCall)
        imageEmpty = rootView.findViewById(R.id.imageEmpty)
        iv_cancel = rootView.findViewById(R.id.iv_cancel)
        textPhone = rootView.findViewById(R.id.textPhone)
        textName = rootView.findViewById(R.id.textName)
        textTitle = rootView.findViewById(R.id.textTitle)
        textMemo = rootView.findViewById(R.id.textMemo)
        qmuiScrollView = rootView.findViewById(R.id.qmuiScrollView)
        textTips = rootView.findViewById(R.id.textTips)
        groups = rootView.findViewById(R.id.groups)
        val requestBean = arguments?.getSerializable("LookPropertyTelRequestBean") as LookPropertyTelRequestBean
        val mobile: String? = arguments?.getString(HouseMobileReal)

        val callJumpBean = arguments?.getSerializable("CallUpJumpBean") as CallUpRequestBean
        // The tag config is cast to a list of script entries, each holding a code, a name (value)
        // and a script (text).
        val skillList =
            AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.CallSkill.key) as List<SystemTagConfigCameraSolid>
        if (skillList.size > 0) {
            // Takes the first entry whose code, read through toIntNum, equals the call type. The
            // title becomes its name plus a fixed suffix, and each "<br>" in the script becomes a
            // line break. An empty script shows the empty image and a centred placeholder. With no
            // match the layout keeps its defaults.
            for (i in skillList.indices) {
                if (toIntNum(skillList[i].code) == callJumpBean.CallType) {
                    textTitle.text = "${skillList[i].value}话术技巧提示"
                    textMemo.text = skillList[i].text.replace("<br>", "\n")
                    if (skillList[i].text.isEmpty()) {
                        imageEmpty.visibility = View.VISIBLE
                        textMemo.gravity = Gravity.CENTER
                        textMemo.text = "暂无话术"
                    }
                    break
                }
            }
        }
        // Caps the script area at 240dp, so a long script scrolls inside it instead of growing the
        // dialog.
        qmuiScrollView.setMaxHeight(SizeUtils.dp2px(240f))
        textName.text = callJumpBean.CustomerName
        // Type "1" always shows the number, even when it is empty.
        if (requestBean.Type == "1") {
            //直播外呼
            textPhone.text = mobile
        } else {
            //普通外呼
            if (StringUtils.isEmpty(mobile)) {
                groups.visibility = View.GONE
                textTips.visibility = View.VISIBLE
            } else {
                textPhone.text = mobile
            }
        }
        // Cancel closes the dialog and reports an empty number together with the call type.
        iv_cancel.setOnClickListener {
            //取消
            dismiss()
            if (requestBean.Type == "1") {
                //直播外呼
                addFollow?.lookPhone("", callJumpBean.CallType)
            } else {
                //普通外呼
                callPhone?.onCall("", callJumpBean.CallType)
            }
        }
        // Both branches hand the number and call type to callPhone, then close the dialog.
        qmuiCall.setOnClickListener {
            //拨打电话
            if (requestBean.Type == "1") {
                callPhone?.onCall(mobile!!, callJumpBean.CallType)
                dismiss()
            } else {
                callPhone?.onCall(mobile!!, callJumpBean.CallType)
                dismiss()
            }

        }
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle_Center)
        // With isCancelable false, neither back nor outside taps close the dialog; only the two
        // buttons do.
        isCancelable = false
    }

    /**
     * The window exists only once the dialog is shown, so sizing happens here, e.g. a 1080px-wide
     * screen gives an 810px dialog.
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        val window = dialog!!.window
        window!!.setGravity(Gravity.CENTER)
        val layoutParams = window.attributes
        layoutParams.width = (ScreenUtils.getScreenWidth() * 0.75).toInt()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("===哈哈 返回了")
    }
}
