/*
 * Books a property exploration (房勘) shoot for one property. The caller's
 * PropertyDetailResultBean.Data arrives as an intent extra. The user toggles which media to
 * capture, picks a photographer, a shoot date and a start and end clock time, adds a remark, and
 * submits. initVariables runs initData before initListener, so system-tag config has already
 * hidden disabled media buttons, and may have preset the photographer, before any click handler
 * exists. All handlers share the activity's toggle flags, type codes, photographer code and three
 * Date fields; the submit handler checks them in a fixed order and posts an
 * InsertPropertyExplorationOrderRequestBean, and a success callback returns RESULT_OK and closes
 * the screen.
 */
package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.userinterface.TimePickerCallBack
import com.quatalio.agentport.network.spersonnel.resultbean.SystemTagConfigCameraSolid
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.requestbean.InsertPropertyExplorationOrderRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PhotoGrapherListResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.constants.ConfigConsts.SystemTagConfig
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.zhouyou.http.model.HttpParams
import java.util.Date
import com.quatalio.agentport.base.bean.BaseBean
import kotlinx.android.synthetic.main.activity_order_fangkan.*
import com.quatalio.baselibrary.utils.BaseAndUtils
import java.io.Serializable

/**
 * Describe 摄影师预约
 */
class FangKanOrderActivity : BaseAndActivity() {

    //图片
    private var flagImage = false
    /**
     * Sent in the request as the image choice: 1 while the image button is toggled on, 0
     * otherwise, kept in step with flagImage by its click handler. The video and VR pairs below
     * follow the same rule.
     */
    private var ImageType = 0

    //视频
    private var flagVideo = false
    private var VideoType = 0

    //vr
    private var flagVR = false
    private var VRType = 0

    //摄影师
    private var PhotoGrapherEmpCode = 0

    /**
     * Set from the intent extra in initData. Being lateinit, it must not be read before
     * initVariables has run; its propertyCode is what the order is placed against.
     */
    private lateinit var propertyBean: PropertyDetailResultBean.Data
    /**
     * Only the date part of selectTimeDay and only the clock parts of selectTimeStart and
     * selectTimeEnd reach the request. Null means not chosen yet, and the submit handler refuses
     * to send until all three are set.
     */
    var selectTimeDay: Date? = null
    var selectTimeStart: Date? = null
    var selectTimeEnd: Date? = null

    /**
     * Sets the title, then fills the screen from the intent and config before wiring the listeners
     * that depend on that state.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("房勘预约")

        initData()
        initListener()
    }


    fun initData() {
        // The key must match the one newFangKanOrderInstance writes at the bottom of this file.
        propertyBean =
                intent.getSerializableExtra("HouseDetailJumpBean") as PropertyDetailResultBean.Data
        textEstateName.text = propertyBean.buildingName
        textPropertyNo.text = propertyBean.propertyNo

        //是否开启摄影师
        if (AndCommonUtils.getSystemTagConfig(
                        SystemTagConfig.StartPhotoer.key
                ) != "1"
        ) {
            // When the photographer flag is anything other than "1", no choice is offered. The
            // signed-in employee becomes the photographer, so PhotoGrapherEmpCode is non-zero and
            // the photographer check on submit passes without user input.
            ivPersonTag.visibility = View.GONE
            PhotoGrapherEmpCode = AndCommonUtils.getEmpInfoBean().empCode
            textPerson.text =
                    AndCommonUtils.getEmpInfoBean().name + "  " + AndCommonUtils.getEmpInfoBean().mobile
        }
        //房勘类型
        val fangkanType =
                AndCommonUtils.getSystemTagConfig(SystemTagConfig.StartExplorationType.key) as MutableList<SystemTagConfigCameraSolid>
        // Each config entry's code selects one media button, and its value shows that button only
        // when it is "1". A button whose code never appears keeps the visibility set in the
        // layout.
        with(fangkanType) {
            forEach {
                if (it.code == "Picture") {
                    qmuiImage.visibility = if (it.value == "1") View.VISIBLE else View.GONE
                }

                if (it.code == "Video") {
                    qmuiVideo.visibility = if (it.value == "1") View.VISIBLE else View.GONE
                }

                if (it.code == "VR") {
                    qmuiVR.visibility = if (it.value == "1") View.VISIBLE else View.GONE
                }
            }
        }
    }


    /**
     * Registers every handler. Handlers only change the shared fields and views; nothing is sent
     * until the submit button passes its checks.
     */
    fun initListener() {
        //图片
        qmuiImage.setOnClickListener {
            // setBgData needs the button background to be a QMUIRoundButtonDrawable, hence the
            // cast.
            val drawable = qmuiImage.background as QMUIRoundButtonDrawable
            // A tap toggles the button. When it is already on, the colours revert to the
            // unselected pair and the type returns to 0, and the early return skips the selecting
            // branch below.
            if (flagImage) {
                flagImage = false

                qmuiImage.setTextColor(
                        mContext.resources.getColor(
                                R.color.color_font_six
                        )
                )
                drawable.setBgData(mContext.resources.getColorStateList(R.color.f7f7f7))
                ImageType = 0
                return@setOnClickListener
            }

            qmuiImage.setTextColor(
                    mContext.resources.getColor(
                            R.color.color_main
                    )
            )
            drawable.setBgData(mContext.resources.getColorStateList(R.color.color_house_bg))
            flagImage = true
            ImageType = 1
        }

        //视频
        qmuiVideo.setOnClickListener {
            // Same toggle as the image button, driving flagVideo and VideoType.
            val drawable = qmuiVideo.background as QMUIRoundButtonDrawable
            if (flagVideo) {
                flagVideo = false
                qmuiVideo.setTextColor(
                        mContext.resources.getColor(
                                R.color.color_font_six
                        )
                )
                drawable.setBgData(mContext.resources.getColorStateList(R.color.f7f7f7))
                VideoType = 0
                return@setOnClickListener
            }

            qmuiVideo.setTextColor(
                    mContext.resources.getColor(
                            R.color.color_main
                    )
            )
            drawable.setBgData(mContext.resources.getColorStateList(R.color.color_house_bg))
            flagVideo = true
            VideoType = 1
        }

        //VR
        qmuiVR.setOnClickListener {
            // Same toggle again, driving flagVR and VRType.
            val drawable = qmuiVR.background as QMUIRoundButtonDrawable
            if (flagVR) {
                flagVR = false
                qmuiVR.setTextColor(
                        mContext.resources.getColor(
                                R.color.color_font_six
                        )
                )
                drawable.setBgData(mContext.resources.getColorStateList(R.color.f7f7f7))
                VRType = 0
                return@setOnClickListener
            }

            qmuiVR.setTextColor(
                    mContext.resources.getColor(
                            R.color.color_main
                    )
            )
            drawable.setBgData(mContext.resources.getColorStateList(R.color.color_house_bg))
            flagVR = true
            VRType = 1
        }


        //摄影师
        addClickListener(layoutPerson) {

            if (AndCommonUtils.getSystemTagConfig(
                            SystemTagConfig.StartPhotoer.key
                    ) == "1"
            ) {
                // Opens the photographer list only when the flag is "1"; a choice returned with
                // request code 0 is applied in onActivityResult.
                newFangKanPhotoGrapherListInstance(this)
            }
        }


        //拍摄开始时间
        addClickListener(textTimeStart, 500) {
            //所选日期是否有时间
            if (selectTimeDay == null) {
                // Start and end times are both refused until a day is chosen, because the start
                // check needs the day to tell whether a clock time is already past.
                ToastUtils.showShort("请选择拍摄日期")
                return@addClickListener
            }

            //默认时间
            val date = if (selectTimeStart == null) {
                // With no earlier choice the picker opens one hour ahead: 60 * 60 * 1000 =
                // 3,600,000 ms added to the current time. Reopening it starts from the last chosen
                // start.
                Date(System.currentTimeMillis() + 60 * 60 * 1000)
            } else {
                selectTimeStart
            }
            with(this) {
                //显示的时间格式
                val type = booleanArrayOf(false, false, false, true, true, false)
                //回调
                val back = object : TimePickerCallBack {
                    override fun onSelected(date: Date) {
                        //如果所选时间早于系统时间，提示不可选择
                        if (selectTimeDay != null) {
                            // A start is rejected only when the chosen day's instant is not after
                            // now and that day's date joined with the picked clock time is not
                            // after now either. Example: now is 10:30 on the chosen day; picking
                            // 09:00 gives that date at 09:00:00, which is before now, so the toast
                            // shows and the start is cleared.
                            if (TimeUtils.date2Millis(selectTimeDay)
                                    <= TimeUtils.date2Millis(
                                            Date()
                                    ) && TimeUtils.string2Millis(
                                            AndTimeUtils.getFormatTime(
                                                    selectTimeDay,
                                                    "yyyy-MM-dd"
                                            ) + " " + AndTimeUtils.getFormatTime(
                                                    date,
                                                    "HH:mm:ss"
                                            )
                                    ) <= TimeUtils.date2Millis(Date())
                            ) {
                                ToastUtils.showShort("预约时间不能早于当前时间")
                                selectTimeStart = null
                                textTimeStart.text = ""
                                return
                            }
                        }

                        selectTimeStart = date
                        // Only hours and minutes are shown, matching what the request later sends.
                        textTimeStart.setText(AndTimeUtils.getFormatTime(date, "HH:mm"))

                        //如果开始时间不早于已选的结束时间，清空结束时间
                        if (selectTimeEnd != null) {
                            // A start at or after the current end clears the end, so the pair
                            // never stays inverted. For example, a start of 15:00 against an end
                            // of 14:00 empties the end field.
                            if (TimeUtils.date2Millis(selectTimeStart) >= TimeUtils.date2Millis(
                                            selectTimeEnd
                                    )
                            ) {
                                selectTimeEnd = null
                                textTimeEnd.text = ""
                            }
                        }
                    }
                }
                // The flag array matches the date picker's pattern but sets only the fourth and
                // fifth entries. The trailing lambda holds the cancel handling.
                AndTimeUtils.showCustomerTimePicker(
                        this, type, date, null, null,
                        "拍摄开始时间", back
                ) {
                    //点击取消，文字为空，选择时间情况
                    if (textTimeStart.text.toString().isEmpty()) {
                        // After a cancel, an empty field, as left by a rejected pick, clears the
                        // stored start so the field and value agree.
                        selectTimeStart = null
                    }
                }
            }
        }


        //拍摄结束时间
        addClickListener(textTimeEnd, 500) {
            //所选日期是否有时间
            if (selectTimeDay == null) {
                ToastUtils.showShort("请选择拍摄日期")
                return@addClickListener
            }

            // The end needs a start both for its default and for the comparison in onSelected.
            if (selectTimeStart == null) {
                ToastUtils.showShort("请选择拍摄开始时间")
                return@addClickListener
            }

            //默认时间
            val date = if (selectTimeEnd == null) {
                // Defaults to one hour after the chosen start; for example, a start of 14:00 opens
                // the picker at 15:00.
                Date(TimeUtils.date2Millis(selectTimeStart) + 60 * 60 * 1000)
            } else {
                selectTimeEnd
            }
            with(this) {
                //显示的时间格式
                val type = booleanArrayOf(false, false, false, true, true, false)
                //回调
                val back = object : TimePickerCallBack {
                    // Only an end strictly earlier than the start is refused. An end equal to the
                    // start passes, since the comparison is greater-than.
                    override fun onSelected(date: Date) {
                        //如果结束时间早于开始时间，提示不可选择
                        if (selectTimeDay != null && selectTimeStart != null) {
                            // The end check runs on every chosen day: the start's and the end's
                            // clock times are compared (zero-padded HH:mm:ss sorts as time does).
                            if (AndTimeUtils.getFormatTime(selectTimeStart, "HH:mm:ss")
                                    > AndTimeUtils.getFormatTime(date, "HH:mm:ss")
                            ) {
                                ToastUtils.showShort("预约结束时间不能早于开始时间")
                                selectTimeEnd = null
                                textTimeEnd.text = ""
                                return
                            }
                        }

                        selectTimeEnd = date
                        textTimeEnd.setText(AndTimeUtils.getFormatTime(date, "HH:mm"))
                    }
                }
                AndTimeUtils.showCustomerTimePicker(
                        this, type, date, null, null,
                        "拍摄结束时间", back
                ) {
                    //点击取消，文字为空，选择时间情况
                    if (textTimeEnd.text.toString().isEmpty()) {
                        selectTimeEnd = null
                    }
                }
            }
        }


        //拍摄日期
        addClickListener(textTimeDay, 500) {

            //默认时间
            val date = if (selectTimeDay == null) {
                // The date picker opens on today when nothing is chosen yet, otherwise on the last
                // chosen day; Date() is also passed as its fourth argument.
                Date()
            } else {
                selectTimeDay
            }
            with(this) {
                //显示的时间格式
                val type = booleanArrayOf(true, true, true, false, false, false)
                //回调
                val back = object : TimePickerCallBack {
                    override fun onSelected(date: Date) {
                        selectTimeDay = date
                        // Storing a new day does not recheck times already chosen, so a start
                        // accepted against an earlier day is kept.
                        textTimeDay.setText(AndTimeUtils.getFormatTime(date, "yyyy-MM-dd"))
                    }
                }
                AndTimeUtils.showTimePickerDialog(
                        this, type, date, Date(), null,
                        "拍摄日期", back
                ) {
                    //点击取消，文字为空，选择时间情况
                    if (textTimeDay.text.toString().isEmpty()) {
                        selectTimeDay = null
                    }
                }
            }
        }

        //备注
        editText.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(edt: Editable?) {
                super.afterTextChanged(edt)

                // Recounts the whole remark on every change, so the counter includes spaces that
                // the submit's trim later removes.
                textNowSize.text = editText.text.toString().length.toString()
            }

        })


        //提交
        addClickListener(qmuiSubmit) {

            // Checks run in this order and stop at the first failure: at least one media type, a
            // photographer, the day, the start, then the end. Each failure shows a toast and
            // returns without sending.
            if (ImageType == 0 && VideoType == 0 && VRType == 0) {
                ToastUtils.showShort("请完善预约房勘类型")
                return@addClickListener
            }

            if (PhotoGrapherEmpCode == 0) {
                ToastUtils.showShort("请完善摄影师")
                return@addClickListener
            }

            if (selectTimeDay == null) {
                ToastUtils.showShort("请完善拍摄日期")
                return@addClickListener
            }

            if (selectTimeStart == null) {
                ToastUtils.showShort("请完善拍摄时间")
                return@addClickListener
            }

            if (selectTimeEnd == null) {
                ToastUtils.showShort("请完善拍摄时间")
                return@addClickListener
            }

            // The day is sent as yyyy-MM-dd and the times as HH:mm, so seconds are dropped, and
            // the remark is trimmed. The argument order must match the bean's constructor.
            val request = InsertPropertyExplorationOrderRequestBean(
                    propertyBean.propertyCode,
                    PhotoGrapherEmpCode,
                    AndTimeUtils.getFormatTime(selectTimeDay, "yyyy-MM-dd"),
                    AndTimeUtils.getFormatTime(selectTimeStart, "HH:mm"),
                    AndTimeUtils.getFormatTime(selectTimeEnd, "HH:mm"),
                    ImageType, VideoType, VRType, editText.text.toString().trim()
            )

            // Each formatted field is also checked for an empty string before sending.
            if (request.ShootDate.isEmpty()) {
                ToastUtils.showShort("请完善拍摄日期")
                return@addClickListener
            }

            if (request.ShootStartDate.isEmpty()) {
                ToastUtils.showShort("请完善拍摄时间")
                return@addClickListener
            }

            if (request.ShootEndDate.isEmpty()) {
                ToastUtils.showShort("请完善拍摄时间")
                return@addClickListener
            }

            // toHttpParams turns the bean into the parameters posted by
            // httpInsertPropertyExplorationOrder.
            httpInsertPropertyExplorationOrder(request.toHttpParams())
        }

    }


    /**
     * Posts the order through HttpSProperty with a progress dialog bound to this activity.
     */
    fun httpInsertPropertyExplorationOrder(httpParams: HttpParams) {
        HttpSProperty.httpInsertPropertyExplorationOrder(
                object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
                    // Shows the msg field of the raw response parsed as BaseBean.
                    override fun onSuccessNew(result: String) {
                        super.onSuccessNew(result)

                        ToastUtils.showShort(
                                GsonUtils.toBean(
                                        result,
                                        BaseBean::class.java
                                ).msg
                        )
                    }

                    // Reports RESULT_OK to the activity that started this one, then closes.
                    override fun onSuccessTwo(result: String) {
                        super.onSuccessTwo(result)

                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                },
                httpParams
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 0 with RESULT_OK is handled. The returned photographer replaces any
        // preset or earlier one, both its empCode and the name and mobile shown.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                // The chosen photographer is read from the "info" extra.
                val bean = data?.getSerializableExtra("info") as PhotoGrapherListResultBean.Data
                PhotoGrapherEmpCode = bean.empCode
                textPerson.text = bean.name + "  " + bean.mobile
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_order_fangkan
    }

}

/**
 * Starts the booking screen for a result. The bean travels as a Serializable under the key
 * initData reads, and resultCode is passed on as the request code.
 */
fun newFangKanOrderInstance(activity: Activity, bean: PropertyDetailResultBean.Data, resultCode: Int) {
    val intent = Intent(activity, FangKanOrderActivity::class.java)
    intent.putExtra("HouseDetailJumpBean", bean as Serializable)
    BaseAndUtils.startActivityForResult(activity, intent, resultCode)
}
