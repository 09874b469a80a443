/*
 * Shows field-work records as a paged list loaded through HttpSComm.getFieldList, using the filter
 * values held in this activity's fields. Pull-to-refresh reloads from page 1, and load-more asks
 * for the next page. The set methods change one filter and call autoRefresh, which starts a new
 * refresh. The button at the top right opens the filter dialog with the current department and
 * employee codes.
 */
package io.dcloud.uniplugin.field.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.field.bean.FieldRecord
import io.dcloud.uniplugin.EmptyViewUtils
import io.dcloud.uniplugin.field.adapter.FieldRecordAdapter
import io.dcloud.uniplugin.http.HttpSComm
import io.dcloud.uniplugin.showWatermark
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.ActivityFieldRecordBinding

/**
 * 外勤记录 页面
 */
class FieldRecordActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFieldRecordBinding
    var totalCount = 0
    val mAdapter = FieldRecordAdapter()
    var pageIndex = 1
    private var fieldState = "0"
    private var fieldType = ""
    private var departCode = -1 // 部门ID
    private var empCode = -1 // 员工ID

    private val screenDialog = FieldRecordBottomDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFieldRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showWatermark()
        initVariables()

        // 返回按钮
        binding.topBarLayout.relativeLayoutBack.setOnClickListener {
            onBackPressed()
        }
    }

    fun initVariables() {
        binding.topBarLayout.textBar.text = "外勤记录"
        binding.topBarLayout.relativeLayoutRight.visibility = View.VISIBLE
        binding.topBarLayout.imageRight.setImageResource(R.drawable.icon_field_screen)

        binding.rvField.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
        }

        binding.smartRefresh.also {
            it.autoRefresh()
            it.setOnRefreshListener {
                // Resetting to 1 makes the response replace the list rather than append to it.
                pageIndex = 1
                httpGetFieldList()
            }
            it.setOnLoadMoreListener {
                // The page is advanced before the request is sent, so the callback reads the page
                // it asked for.
                pageIndex++
                httpGetFieldList()
            }
        }
        binding.btnAddField.setOnClickListener {
            startAddFieldActivity()
        }
        mAdapter.setOnItemClickListener{ _, _, position ->
            startFieldDetailsActivity(mAdapter.data[position].iD)
        }
        binding.topBarLayout.relativeLayoutRight.setOnClickListener {
            // The dialog gets the current codes, which start at -1 until setDepMan stores others.
            screenDialog.show(departCode, empCode)
        }
    }

    fun setFieldState(fieldState: String) {
        this.fieldState = fieldState
        binding.smartRefresh.autoRefresh()
    }

    fun setFieldType(fieldType: String) {
        this.fieldType = fieldType
        binding.smartRefresh.autoRefresh()
    }

    fun setDepMan(departCode: Int, empCode: Int) {
        this.departCode = departCode
        this.empCode = empCode
        binding.smartRefresh.autoRefresh()
        // The dialog is closed only after the new codes are stored and a refresh has been started.
        screenDialog.dismiss()
    }

    private fun httpGetFieldList() {
        HttpSComm.getFieldList(pageIndex, fieldState, fieldType, departCode, empCode) { fieldRecords: List<FieldRecord>?, count: Int ->
            totalCount = count
            // For example, a refresh sets page 1, so the list is replaced. A later load-more sets
            // page 2, so the new records are appended.
            if (pageIndex == 1) {
                mAdapter.setNewData(fieldRecords)
                binding.smartRefresh.finishRefresh()
                if (fieldRecords == null || fieldRecords.isEmpty()) {
                    // The empty view is set only when the first page comes back null or empty.
                    mAdapter.emptyView = EmptyViewUtils.getNoDataView(this, "暂无数据")
                }
            } else {
                // An empty later page stops further load-more. The adapter keeps the rows it
                // already has.
                if (fieldRecords == null || fieldRecords.isEmpty()) {
                    binding.smartRefresh.finishLoadMoreWithNoMoreData()
                } else {
                    mAdapter.addData(fieldRecords)
                    binding.smartRefresh.finishLoadMore()
                }
            }
        }
    }
}

/**
 * The activity starts without extras, so the filters begin at their default values.
 */
fun startFieldRecordActivity() {
    ActivityUtils.startActivity(FieldRecordActivity::class.java)
}
