/*
 * Lets the user reschedule a customer viewing appointment and optionally set a follow-up reminder.
 * The appointment record arrives as a serializable intent extra, fills the name and old-time
 * labels, and supplies the identifiers for the edit request. The reminder section's open or closed
 * state is kept only in the tag of layoutSwitch, which both the toggle handler and the save check
 * read. Saving validates the inputs in order, sends the request through HttpSInquiry, and on
 * success returns RESULT_OK to the caller that started this screen through
 * newCustomerAboutSeeModifyInstance.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.userinterface.TimePickerCallBack
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.requestbean.EditAboutToSeeRequestBean
import com.quatalio.agentport.network.sinquiry.resultbean.AboutToSeeInfoResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.baselibrary.utils.GsonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.content.Intent
import com.quatalio.baselibrary.base.BaseActivity

class CustomerAboutSeeModifyActivity : BaseAndActivity() {
    /**
     * Stays null if the extra is missing; the save request then fails on the inquiryNo non-null
     * assertion.
     */
    private var aboutToSeeInfoResultBean: AboutToSeeInfoResultBean.Data? = null
    /**
     * Null until a time is picked, and saving is refused while it is null.
     */
    var newAboutDate: Date? = null
    /**
     * Checked only when the reminder section is switched on.
     */
    var newNextDate: Date? = null
    override fun initVariables(savedInstanceState: Bundle?) {
        // The key must match the constant that the launcher function uses to store the record.
        aboutToSeeInfoResultBean = intent.getSerializableExtra(AboutToSeeInfoResultBeanRequestBean) as AboutToSeeInfoResultBean.Data?
        setTittile("约看改期")
        setRightTextGone(true)
        setRightText("保存")
        setRightTextColor(R.color.color_main)
        setLeftImageGone(false)
        setLeftTextGone(true)
        initListener()
        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_see_modify
    }

    fun initData() {
        // Through the safe calls, a missing record leaves both labels showing no text.
        findViewById<TextView>(R.id.textName).text = aboutToSeeInfoResultBean?.inquiryName
        findViewById<TextView>(R.id.textTimeOld).text = aboutToSeeInfoResultBean?.aboutToSeeDate
    }

    fun initListener() {
        addClickListener(findViewById<LinearLayout>(R.id.layoutSwitch)) {
            // The tag is compared with the Int 1, so any other value falls to the else branch and
            // opens the section. That includes an unset tag, so the first tap opens it unless the
            // layout sets a tag.
            if (findViewById<LinearLayout>(R.id.layoutSwitch).tag == 1) {
                findViewById<LinearLayout>(R.id.layoutNext).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layoutNextContent).visibility = View.GONE
                findViewById<ImageView>(R.id.imageSwitch).setImageResource(R.mipmap.swich_off)
                findViewById<LinearLayout>(R.id.layoutSwitch).tag = 0
            } else {
                findViewById<LinearLayout>(R.id.layoutNext).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.layoutNextContent).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imageSwitch).setImageResource(R.mipmap.swich_on)
                findViewById<LinearLayout>(R.id.layoutSwitch).tag = 1
            }
        }

        addClickListener(findViewById<TextView>(R.id.textTimeNow)) {
            // The current choice is passed in, so reopening the picker starts from the last
            // selected time.
            AndTimeUtils.showTimePickerDialog(this, newAboutDate, Date(), null, "约看时间", object : TimePickerCallBack {
                override fun onSelected(date: Date) {
                    newAboutDate = date
                    // The text shown here is for display only; the request text is built later
                    // from newAboutDate with its own pattern.
                    findViewById<TextView>(R.id.textTimeNow).text = AndTimeUtils.getFormatTime(date)
                }
            })
        }
        addClickListener(findViewById<TextView>(R.id.textTimeNext)) {
            AndTimeUtils.showCustomerTimePicker(this, newNextDate, Date(), null, "下次提醒时间", object : TimePickerCallBack {
                override fun onSelected(date: Date) {
                    newNextDate = date
                    findViewById<TextView>(R.id.textTimeNext).text = AndTimeUtils.getFormatTime(date)
                }
            })
        }
        findViewById<EditText>(R.id.editText).addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Shows the reason's live character count after every edit.
                findViewById<TextView>(R.id.textNowSize).text = findViewById<EditText>(R.id.editText).text.toString().length.toString()
            }

        })
        findViewById<EditText>(R.id.editTextNext).addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Same counter logic for the reminder content field.
                findViewById<TextView>(R.id.textSizeNextNow).text = findViewById<EditText>(R.id.editTextNext).text.toString().length.toString()
            }

        })
    }

    override fun RightAction() {
        super.RightAction()
        // Checks run in a fixed order: new time, then reason, then reminder time and content only
        // when the switch is on. The first failure shows a toast and returns without sending.
        if (newAboutDate == null) {
            ToastUtils.showShort("请选择现约看时间")
            return
        }
        // The pattern gives year-month-day with a 24-hour hour and minutes and no seconds, so a
        // 9:05 pm pick becomes 21:05.
        val aboutToSeeDateNew = TimeUtils.date2String(newAboutDate, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))
        val remark = findViewById<EditText>(R.id.editText).text.toString()
        if (StringUtils.isEmpty(remark)) {
            ToastUtils.showShort("请完善改期原因")
            return
        }
        // When the reminder section is off, both reminder fields go to the request as empty
        // strings.
        var aboutToSeeRemindDate = ""
        var aboutToSeeRemindContent = ""
        // Reads the same tag state that the toggle handler writes.
        if (findViewById<LinearLayout>(R.id.layoutSwitch).tag == 1) {
            if (newNextDate == null) {
                ToastUtils.showShort("请选择提醒时间")
                return
            }
            aboutToSeeRemindDate = TimeUtils.date2String(newNextDate, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))
            aboutToSeeRemindContent = findViewById<EditText>(R.id.editTextNext).text.toString()
            if (StringUtils.isEmpty(aboutToSeeRemindContent)) {
                ToastUtils.showShort("请输入提醒内容")
                return
            }
        }
        // The progress dialog is tied to this activity. Both outcome callbacks parse the response
        // into BaseBean and toast its msg, but only onSuccessTwo sets RESULT_OK and closes the
        // screen. In the other case the user stays on the form and can retry.
        HttpSInquiry.httpEditAboutToSee(object : BaseProgressCallBack<String>(BaseIProgressDialog(this@CustomerAboutSeeModifyActivity)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
            }
        }, EditAboutToSeeRequestBean(aboutToSeeInfoResultBean?.inquiryNo!!, aboutToSeeDateNew, remark, aboutToSeeRemindDate, aboutToSeeRemindContent, "${aboutToSeeInfoResultBean?.aboutToSeeCode}").toHttpParams())
    }
}

/**
 * Starts the screen for a result, so the caller learns of a successful save in onActivityResult
 * under the given code.
 */
fun newCustomerAboutSeeModifyInstance(activity: BaseActivity, aboutToSeeInfoResultBean: AboutToSeeInfoResultBean.Data,
    code: Int) {
    val nIntent = Intent(activity, CustomerAboutSeeModifyActivity::class.java)
    nIntent.putExtras(Bundle().apply {
        // Stores the record under the shared key that initVariables reads back.
        putSerializable(AboutToSeeInfoResultBeanRequestBean, aboutToSeeInfoResultBean)
    })
    activity.startActivityForResult(nIntent, code)
}

/**
 * Shared extra key that links the launcher and the activity.
 */
const val AboutToSeeInfoResultBeanRequestBean = "aboutToSeeInfoResultBean"
