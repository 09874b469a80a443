/*
 * Lets the user either revoke a field record or change its date, place, outing type and times,
 * chosen with two toggle buttons. On start it loads the record, fills the form and backing fields,
 * and reads the outing types from the same system config used for sign-in. Each picker writes both
 * the visible label and the value that submit uses. The building comes back through
 * onActivityResult. Submit either revokes or sends the change, depending on selectTabIndex, and
 * either success finishes this screen and any open FieldSignActivity.
 */
package io.dcloud.uniplugin.field.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.quatalio.agentport.field.bean.FieldSystemConfig
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import io.dcloud.uniplugin.AndTimeUtils
import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.TimePickerCallBack
import io.dcloud.uniplugin.field.bean.BuildByNameResultBean
import io.dcloud.uniplugin.field.bean.Matters
import io.dcloud.uniplugin.field.view.MonopolyDialog
import io.dcloud.uniplugin.http.HttpSComm
import io.dcloud.uniplugin.getSystemTagConfigStr
import io.dcloud.uniplugin.showWatermark
import io.dcloud.uniplugin.toMInt
import io.dcloud.uniplugin.toStr
import io.dcloud.uniplugin.toastSystemCenter
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.ActivityRevokedFieldBinding
import java.util.Date

/**
 * recordID is the only extra and is read back with a default of 0.
 */
fun startRevokedFieldActivity(
    recordID: Int
) {
    val intent = Intent(ActivityUtils.getTopActivity(), RevokedFieldActivity::class.java)
    intent.putExtra("recordID", recordID)
    ActivityUtils.startActivity(intent)
}

/**
 * 撤销外勤
 */
class RevokedFieldActivity: AppCompatActivity() {
    lateinit var binding: ActivityRevokedFieldBinding

    /**
     * Only the day part is sent, formatted as yyyy-MM-dd.
     */
    var fieldDate: Date? = null
    /**
     * The building code of the outing place. A value of 0 counts as not chosen and blocks the
     * change.
     */
    private var buildingId = 0
    /**
     * 0 selects revoke and 1 selects change. Both updateSelectBtn and submit read it.
     */
    private var selectTabIndex = 0
    private var recordID = 0
    /**
     * Only HH:mm is sent for start and end, but the end-after-start check compares the whole Date
     * values in milliseconds.
     */
    var startData: Date? = null
    var endData: Date? = null
    /**
     * mattersValue only preselects the type dialog, while mattersText is what gets submitted.
     */
    var mattersValue = 1
    var mattersText = ""

    /**
     * Outing types built from the config's workItem entries as v and c pairs.
     */
    private val matters: MutableList<Matters> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRevokedFieldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showWatermark()
        initVariables()

        binding.topBarLayout.relativeLayoutBack.setOnClickListener { onBackPressed() }
    }

    fun initVariables() {
        binding.topBarLayout.textBar.text = "撤销外勤"
        // Styles the toggles for the default revoke tab, which keeps the change form hidden.
        updateSelectBtn()

        recordID = intent.getIntExtra("recordID", 0)

        httpGetFieldRecordsInfo(recordID)

        // A null parse result, or a null workItem, leaves the type list empty.
        GsonUtils.toBean(getSystemTagConfigStr("sys-P-FieldClockin"), FieldSystemConfig::class.java)?.let {
            it.workItem?.forEach { wi ->
                matters.add(Matters(wi.v, wi.c))
            }
        }

        binding.btnCancel.setOnClickListener {
            selectTabIndex = 0
            updateSelectBtn()
        }

        binding.btnUpdate.setOnClickListener {
            selectTabIndex = 1
            updateSelectBtn()

        }

        // The picker opens on the current fieldDate and writes the chosen date back, with its
        // label in yyyy-MM-dd.
        binding.changeDate.setOnClickListener {
            AndTimeUtils.showTimePickerDialog(
                this,
                booleanArrayOf(true, true, true, false, false, false),
                fieldDate,
                Date(),
                null,
                "外出日期",
                object : TimePickerCallBack {
                    override fun onSelected(date: Date) {
                        fieldDate = date
                        binding.changeDate.text = AndTimeUtils.getFormatTime(date, "yyyy-MM-dd")
                    }
                }
            )
        }

        // The chosen building arrives in onActivityResult under BUILDING_REQUEST_CODE.
        binding.changeAddress.setOnClickListener {
            startSelectBuildingActivity()
        }

        // The dialog preselects mattersValue. Its callback updates the label, the value for the
        // next opening and the text sent on change.
        binding.changeMatters.setOnClickListener {
            MonopolyDialog.create(supportFragmentManager)
                .setTitle("外出事项")
                .setDialogMatters(matters)
                .setCancelOutSide(true)
                .setSelecteValue(mattersValue)
                .show()
                .setMonopolyCallBack(object :MonopolyDialog.MonopolyCallBack {
                    override fun resultData(monopolyText: String, monopolyValue: Int) {
                        binding.changeMatters.text = monopolyText
                        mattersValue = monopolyValue // 记录选中的事项值
                        mattersText = monopolyText
                    }
                })
        }

        // The start and end pickers use the same flags. Each writes an HH:mm label and keeps the
        // Date that submit compares.
        binding.changeStartTime.setOnClickListener {
            AndTimeUtils.showTimePickerDialog(
                this,
                booleanArrayOf(false, false, false, true, true, false),
                startData,
                Date(),
                null,
                "开始时间",
                object : TimePickerCallBack {
                    override fun onSelected(date: Date) {
                        startData = date
                        binding.changeStartTime.text = AndTimeUtils.getFormatTime(date, "HH:mm")
                    }
                }
            )
        }

        binding.changeEndTime.setOnClickListener {
            AndTimeUtils.showTimePickerDialog(
                this,
                booleanArrayOf(false, false, false, true, true, false),
                endData,
                Date(),
                null,
                "结束时间",
                object : TimePickerCallBack {
                    override fun onSelected(date: Date) {
                        endData = date
                        binding.changeEndTime.text = AndTimeUtils.getFormatTime(date, "HH:mm")
                    }
                }
            )
        }

        // Tab 0 revokes the record. Any other tab validates the form and sends the change.
        binding.btnSubmitAppointment.setOnClickListener {
            if (selectTabIndex == 0) {
                httpPostRevokeFieldRecords()
            } else {
                httpGetChangeFieldRecords()
            }

        }

    }

    /**
     * 获取外勤记录信息
     */
    private fun httpGetFieldRecordsInfo(recordId: Int) {
        // Labels are filled straight from the record. The backing values are parsed from it:
        // createTime as yyyy/MM/dd, and createTime plus a space plus sTime or eTime as yyyy/MM/dd
        // HH:mm. mattersText comes from the record, while mattersValue keeps its initial 1.
        HttpSComm.getFieldRecordsInfo(recordId) {
            binding.changeDate.text = it.goingout.createTime
            binding.changeAddress.text = it.goingout.address
            binding.changeMatters.text = it.goingout.goingoutType
            binding.changeStartTime.text = it.goingout.sTime
            binding.changeEndTime.text = it.goingout.eTime
            binding.changeRemark.text = it.goingout.remark
            fieldDate = TimeUtils.millis2Date(
                TimeUtils.string2Millis(it.goingout.createTime, TimeUtils.getSafeDateFormat("yyyy/MM/dd"))
            )
            buildingId = it.goingout.buildingCode
            mattersText = it.goingout.goingoutType
            startData = TimeUtils.millis2Date(
               TimeUtils.string2Millis(it.goingout.createTime + " " + it.goingout.sTime, TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm"))
            )
            endData = TimeUtils.millis2Date(
                TimeUtils.string2Millis(it.goingout.createTime + " " + it.goingout.eTime, TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm"))
            )
        }
    }

    /**
     * 提交撤销外勤记录
     */
    private fun httpPostRevokeFieldRecords() {
        // On success this screen finishes together with any FieldSignActivity, returning past the
        // sign-in screen.
        HttpSComm.postRevokeFieldRecords(recordID) {
            finish()
            ActivityUtils.finishActivity(FieldSignActivity::class.java)
        }
    }

    /**
     * 提交改变外勤记录
     */
    private fun httpGetChangeFieldRecords() {
        // Checks run in form order and stop at the first missing field with a centred toast. The
        // !! uses below rely on these null checks.
        if (fieldDate == null) {
            toastSystemCenter("请选择外出日期")
            return
        }

        if (buildingId == 0) {
            toastSystemCenter("请选择外出地点")
            return
        }

        if (mattersText.isBlank()) {
            toastSystemCenter("请选择外出事项")
            return
        }

        if (startData == null) {
            toastSystemCenter("请选择开始时间")
            return
        }
        if (endData == null) {
            toastSystemCenter("请选择结束时间")
            return
        }

        // Equal times are rejected as well, so a start of 09:00 with an end of 09:00 fails.
        if (endData!!.time <= startData!!.time) {
            toastSystemCenter("结束时间必须大于开始时间")
            return
        }

        // Only formatted strings are sent: the date as yyyy-MM-dd, the times as HH:mm, the
        // building code as a string, and the remark taken from the form.
        val date = AndTimeUtils.getFormatTime(fieldDate!!, "yyyy-MM-dd")
        val startTime = AndTimeUtils.getFormatTime(startData!!, "HH:mm")
        val endTime = AndTimeUtils.getFormatTime(endData!!, "HH:mm")

        HttpSComm.getChangeFieldRecords(recordID, date, mattersText, buildingId.toString(), startTime, endTime, binding.changeRemark.etText.toStr()) {
            finish()
            ActivityUtils.finishActivity(FieldSignActivity::class.java)
        }
    }

    /**
     * Moves the blue background and white text to the active button, and shows the change form
     * only on tab 1. Both buttons must have a QMUIRoundButtonDrawable background for the casts.
     */
    private fun updateSelectBtn(){
        val btnCancelBg = binding.btnCancel.background as QMUIRoundButtonDrawable
        val btnUpdateBg = binding.btnUpdate.background as QMUIRoundButtonDrawable
        if (selectTabIndex == 0) {
            btnCancelBg.setBgData(ContextCompat.getColorStateList(this, R.color.mainBlue))
            binding.btnCancel.setTextColor(ContextCompat.getColor(this, R.color.white))

            btnUpdateBg.setBgData(ContextCompat.getColorStateList(this, R.color.mainGray))
            binding.btnUpdate.setTextColor(ContextCompat.getColorStateList(this, R.color.mainback))

            binding.svContent.visibility = View.GONE
        } else {
            btnUpdateBg.setBgData(ContextCompat.getColorStateList(this, R.color.mainBlue))
            binding.btnUpdate.setTextColor(ContextCompat.getColor(this, R.color.white))

            btnCancelBg.setBgData(ContextCompat.getColorStateList(this, R.color.mainGray))
            binding.btnCancel.setTextColor(ContextCompat.getColorStateList(this, R.color.mainback))

            binding.svContent.visibility = View.VISIBLE
        }
    }

    /**
     * Activity返回值
     * @param requestCode Int 返回Code
     * @param resultCode Int 返回结果
     * @param data Intent? 返回数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when(requestCode) {
            // The result of choosing a building. The buildingId set here is what the submit
            // check tests against zero.
            BUILDING_REQUEST_CODE -> { // 选择建筑物
                // as? turns a missing or differently typed extra into null instead of throwing.
                val resultBuild = data?.getSerializableExtra("ResultBuild") as? BuildByNameResultBean.Data
                buildingId = resultBuild?.buildingID.toMInt()
                binding.changeAddress.text = resultBuild?.buildingName.toStr()
            }
        }
    }

}
