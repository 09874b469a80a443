/*
 * Shows the details of one field-work record. The launcher passes recordId to the screen, and
 * onCreate uses it to request the record through HttpSComm. The response callback stores the
 * record in fieldDetails and fills three areas: the general trip data from goingout, and two
 * check-in sections from workCheck and storeCheck. Each check-in section is hidden when its object
 * is null. Tapping either thumbnail reads the large image URL from the stored record and opens
 * PictureBigActivity.
 */
package io.dcloud.uniplugin.field.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import io.dcloud.uniplugin.GlideUtils
import io.dcloud.uniplugin.field.bean.FieldDetails
import io.dcloud.uniplugin.http.HttpSComm
import io.dcloud.uniplugin.showWatermark
import io.dcloud.uniplugin.toStr
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.ActivityFieldDetailsBinding
import com.blankj.utilcode.util.ActivityUtils

class FieldDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFieldDetailsBinding
    /**
     * Null until the request callback assigns it; the two image click handlers read their
     * large-image URLs from here.
     */
    var fieldDetails: FieldDetails? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFieldDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showWatermark()
        initVariables()
        binding.topBarLayout.relativeLayoutBack.setOnClickListener {
            onBackPressed()
        }
    }

    fun initVariables() {
        binding.topBarLayout.textBar.text = "外勤详情"
        // A missing extra gives 0, and that value is still sent in the request.
        val id = intent.getIntExtra("recordId", 0)
        httpGetFieldRecordsInfo(id)
        binding.ivSignPic.setOnClickListener {
            // Uses the large image URL, not the accessoryUrl shown in the thumbnail; a blank URL
            // opens nothing.
            val url = fieldDetails?.workCheck?.largeAccessoryUrl.toStr()
            if (url.isNotBlank()) {
                val intent = Intent(this, PictureBigActivity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)
            }
        }
        binding.ivBackSignPic.setOnClickListener {
            // Same as the sign-in picture, but for the storeCheck image.
            val url = fieldDetails?.storeCheck?.largeAccessoryUrl.toStr()
            if (url.isNotBlank()) {
                val intent = Intent(this, PictureBigActivity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)
            }
        }
    }


    /**
     * 外勤记录信息
     */
    private fun httpGetFieldRecordsInfo(recordId: Int) {
        // Stores the record before filling the view so that later thumbnail taps can find the
        // large URLs.
        HttpSComm.getFieldRecordsInfo(recordId) { it: FieldDetails ->
            fieldDetails = it
            //外勤信息
            val goingout = it.goingout
            binding.btnFieldState.text = goingout.stateName
            // Joins department and name with a hyphen, so departName "A" and name "B" show as
            // "A-B".
            binding.tvFieldName.text = goingout.departName + "-" + goingout.name
            binding.tvFieldTime.text = goingout.createTime
            binding.tvFieldAddress.text = goingout.address
            binding.tvFieldJob.text = goingout.goingoutType
            binding.tvFieldStartTime.text = goingout.sTime
            binding.tvFieldEndTime.text = goingout.eTime
            binding.tvFieldRemark.text = goingout.remark
            // A null workCheck means no sign-in: the status shows in red and the detail block is
            // hidden; otherwise the status shows in green with the details.
            if (it.workCheck == null) {
                //未签到
                binding.tvSignState.text = "未签到"
                binding.tvSignState.setTextColor(Color.parseColor("#F64444"))
                binding.llFieldSign.visibility = View.GONE
            } else {
                //已签到
                binding.llFieldSign.visibility = View.VISIBLE
                val work = it.workCheck
                binding.tvSignState.text = "已签到"
                binding.tvSignState.setTextColor(Color.parseColor("#15B860"))
                binding.tvSignTime.text = work.createTime
                // Only 0 shows "否"; any other value, such as 1 or 2, shows "是".
                binding.tvIsTimeIn.text = if (work.isInTimeRange == 0) "否" else "是"
                // Appends the metre unit, so a linearDistance of 120 shows as "120米".
                binding.tvSignDistance.text = work.linearDistance.toString() + "米"
                GlideUtils.showNormalImage(
                    work.accessoryUrl,
                    binding.ivSignPic,
                    R.drawable.defaltimg
                )
                binding.tvRemark.text = work.remark
            }
            // Mirrors the sign-in branch above, driven by storeCheck for the back sign-in section.
            if (it.storeCheck == null) {
                //未签到
                binding.tvBackSignState.text = "未签到"
                binding.tvBackSignState.setTextColor(Color.parseColor("#F64444"))
                binding.llBackSign.visibility = View.GONE
            } else {
                //已签到
                binding.llBackSign.visibility = View.VISIBLE
                val storeCheck = it.storeCheck
                binding.tvBackSignState.text = "已签到"
                binding.tvBackSignState.setTextColor(Color.parseColor("#15B860"))
                binding.tvBackSignTime.text = storeCheck.createTime
                binding.tvBackIsTimeIn.text = if (storeCheck.isInTimeRange == 0) "否" else "是"
                binding.tvBackSignDistance.text = storeCheck.linearDistance.toString() + "米"
                GlideUtils.showNormalImage(
                    storeCheck.accessoryUrl,
                    binding.ivBackSignPic,
                    R.drawable.defaltimg
                )
                binding.tvBackRemark.text = storeCheck.remark
            }
        }
    }

}

//开始外勤详情页
fun startFieldDetailsActivity(recordId: Int) {
    // Uses the activity currently on top as the context, so callers need not pass one.
    val intent =
        Intent(ActivityUtils.getTopActivity(), FieldDetailsActivity::class.java)
    // This key must match the one read in initVariables, or the screen receives the default 0.
    intent.putExtra("recordId", recordId)
    ActivityUtils.startActivity(intent)
}
