/*
 * Collects a field-work record (place, matter, start and end time, remark) and posts it.
 * initVariables loads the matter options from the sys-P-FieldClockin system config and wires each
 * input to a picker. The building pick returns through onActivityResult, and the other picks
 * return through callbacks; each stores its value in a field that the submit step reads.
 * httpPostAddFieldRecords checks those fields in order and sends the times as HH:mm. When the
 * request calls back, it closes this screen and FieldRecordActivity.
 */
package io.dcloud.uniplugin.field.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.field.bean.FieldSystemConfig
import io.dcloud.uniplugin.AndTimeUtils
import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.TimePickerCallBack
import io.dcloud.uniplugin.field.bean.BuildByNameResultBean
import io.dcloud.uniplugin.field.bean.Matters
import io.dcloud.uniplugin.field.view.MonopolyDialog
import io.dcloud.uniplugin.getEmpInfoBean
import io.dcloud.uniplugin.getSystemTagConfigStr
import io.dcloud.uniplugin.http.HttpSComm
import io.dcloud.uniplugin.showWatermark
import io.dcloud.uniplugin.toMInt
import io.dcloud.uniplugin.toStr
import java.util.Date
import uni.dcloud.io.uniplugin_module.databinding.ActivityAddFieldBinding

/**
 * 外勤录入页面
 */
class AddFieldActivity : AppCompatActivity() {

    lateinit var binding: ActivityAddFieldBinding
    /**
     * 0 means no location has been chosen yet, and submitting rejects it. It is set only from a
     * successful BUILDING_REQUEST_CODE result.
     */
    private var buildingId = 0

    var startData: Date? = null
    var endData: Date? = null

    /**
     * The value starts at 1 but mattersText starts blank, so submitting still requires a choice
     * made through the dialog; the dialog opens with this value preselected.
     */
    var mattersValue = 1//外出事项
    var mattersText = ""//外出事项文案

    /**
     * Filled once in initVariables from the config's workItem list, and left empty when the parsed
     * config or its workItem is null, which gives the dialog no options.
     */
    private var matters: MutableList<Matters> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFieldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showWatermark()

        initVariables()
        binding.barLayout.relativeLayoutBack.setOnClickListener { onBackPressed() }
    }

    fun initVariables() {
        binding.barLayout.textBar.text = "外勤录入"

        val empInfoBean = getEmpInfoBean()

        //事项选项
        val dataStr = GsonUtils.toBean(
            getSystemTagConfigStr("sys-P-FieldClockin"),
            FieldSystemConfig::class.java
        )
        dataStr?.workItem?.forEach {
            matters.add(
                Matters(it.v, it.c)
            )
        }

        binding.tvOutMan.text = empInfoBean.departName + "-" + empInfoBean.name

        // Only today's date is shown here; the start and end pickers below set the times that are
        // submitted.
        binding.tvOutTime.text =
            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        binding.outAddress.setOnClickListener {
            // onActivityResult reads the chosen building when the result carries
            // BUILDING_REQUEST_CODE.
            startSelectBuildingActivity()
        }
        binding.outMatters.setOnClickListener {
            MonopolyDialog.create(supportFragmentManager)
                .setTitle("外出事项")
                .setDialogMatters(matters)
                .setCancelOutSide(true)
                .setSelecteValue(mattersValue)
                .show().setMonopolyCallBack(object : MonopolyDialog.MonopolyCallBack {
                    // The text and the value are both kept: the text is what gets checked and
                    // submitted, and the value preselects this choice the next time the dialog
                    // opens.
                    override fun resultData(monopolyText: String, monopolyValue: Int) {
                        binding.outMatters.setText(monopolyText)
                        mattersValue = monopolyValue
                        mattersText = monopolyText
                    }
                })
        }

        binding.outStartTime.setOnClickListener {
            AndTimeUtils.showTimePickerDialog(
                this@AddFieldActivity,
                booleanArrayOf(false, false, false, true, true, false),
                startData, TimeUtils.getNowDate(), null,
                "开始时间", object : TimePickerCallBack {
                    override fun onSelected(date: Date) {
                        startData = date
                        binding.outStartTime.setText(AndTimeUtils.getFormatTime(date, "HH:mm"))
                    }
                })
        }

        binding.outEndTime.setOnClickListener {
            AndTimeUtils.showTimePickerDialog(
                this@AddFieldActivity,
                booleanArrayOf(false, false, false, true, true, false),
                startData, TimeUtils.getNowDate(), null,
                "结束时间", object : TimePickerCallBack {
                    override fun onSelected(date: Date) {
                        endData = date
                        binding.outEndTime.setText(AndTimeUtils.getFormatTime(date, "HH:mm"))
                    }
                })
        }

        binding.btnSubmitAppointment.setOnClickListener {
            httpPostAddFieldRecords()
        }

    }

    //添加外勤记录
    private fun httpPostAddFieldRecords() {
        // The checks run in on-screen order and stop at the first failure, so each tap shows at
        // most one toast.
        if (buildingId == 0) {
            ToastUtils.showShort("请选择外出地点")
            return
        }
        if (mattersText.isBlank()) {
            ToastUtils.showShort("请选择外出事项")
            return
        }
        if (startData == null) {
            ToastUtils.showShort("请选择开始时间")
            return
        }
        if (endData == null) {
            ToastUtils.showShort("请选择结束时间")
            return
        }

        // Equal times are rejected as well as earlier ones. For example, start 09:00 with end
        // 09:00 gives equal millis and fails with this toast.
        if (TimeUtils.date2Millis(endData) <= TimeUtils.date2Millis(startData)) {
            ToastUtils.showShort("结束时间必须大于开始时间")
            return
        }

        // Only hours and minutes are sent; any date part of the picked values is dropped by the
        // HH:mm format.
        val startTime = AndTimeUtils.getFormatTime(startData, "HH:mm")
        val endTime = AndTimeUtils.getFormatTime(endData, "HH:mm")
        val remark = binding.outRemark.etText
        // buildingId is sent as a string, and the remark goes through toStr before sending.
        HttpSComm.postAddFieldRecords(
            mattersText, buildingId.toString(), startTime, endTime, remark.toStr()
        ) {
            // On callback this screen finishes first, and then ActivityUtils finishes any
            // FieldRecordActivity instance, so both screens close together.
            finish()
            // 关闭界面
            ActivityUtils.finishActivity(FieldRecordActivity::class.java)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick returns here and leaves the previous building and address
        // text unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            BUILDING_REQUEST_CODE -> {
                // The safe cast makes a missing extra, or one of another type, yield null instead
                // of throwing; that null id still goes through toMInt and the null name through
                // toStr.
                val resultData = data?.getSerializableExtra("ResultBuild") as? BuildByNameResultBean.Data
                buildingId = toMInt(resultData?.buildingID)
                binding.outAddress.setText(resultData?.buildingName.toStr())
            }
        }
    }
}

/**
 * Uses the current top activity as the launch context, so it can be called from code that holds no
 * activity.
 */
fun startAddFieldActivity() {
    ActivityUtils.startActivity(
        Intent(
            ActivityUtils.getTopActivity(),
            AddFieldActivity::class.java
        )
    )
}
