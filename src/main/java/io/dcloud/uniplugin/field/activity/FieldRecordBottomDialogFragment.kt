/*
 * Shows a bottom sheet for filtering field records, with three tabs on the left: a department and
 * employee picker hosted in a child StoreScreenFragment, a list of field states and a list of
 * outing types. The left tab decides which right-hand panel is visible. selectLeftLabel matches on
 * the label text, so the labels in leftList and its branches must stay identical. States and types
 * come from one options request split by value, while departments come from a separate request
 * with an "all" entry prepended at both levels. Picking a state or type passes its value to a
 * hosting FieldRecordActivity and closes the sheet.
 */
package io.dcloud.uniplugin.field.activity

import io.dcloud.uniplugin.lifecycleActivity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import io.dcloud.uniplugin.bean.BaseOptionBean
import io.dcloud.uniplugin.empInfoBean
import io.dcloud.uniplugin.http.HttpSComm
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.DialogFieldRecordBinding

class FieldRecordBottomDialogFragment : DialogFragment() {
    /**
     * Set by show and kept at -1 until then. The codes reach the store fragment only on a reopen,
     * when the department list is already loaded.
     */
    var departCode = -1
    var empCode = -1
    /**
     * The label text must match the branches in selectLeftLabel exactly. isSelect marks the
     * highlighted tab, and the first tab starts selected.
     */
    private val leftList = arrayListOf<ItemBean>(
        ItemBean("部门人员", isSelect = true),
        ItemBean("外勤状态", isSelect = false),
        ItemBean("外出事项", isSelect = false)
    )
    private val leftAdapter = LeftAdapter()
    /**
     * The state and type lists use separate adapters, so each keeps its own selection and item
     * click handler.
     */
    private val rightStateAdapter = RightAdapter()
    private val rightTypeAdapter = RightAdapter()
    private var binding: DialogFieldRecordBinding? = null
    /**
     * Kept on the fragment so that reopening the same instance restores the last tab in
     * onViewCreated.
     */
    private var leftPosition = 0
    /**
     * Filled by httpGetFieldListOption. An empty list is what triggers the request, so a reply
     * without states asks again on the next view creation.
     */
    private var fieldStates: List<ItemBean> = arrayListOf()
    private var fieldTypes: List<ItemBean> = arrayListOf()
    /**
     * Created once with the dialog and added to storeLayout on every onViewCreated.
     */
    private var storeScreenFragment: StoreScreenFragment = newStoreScreenFragmentInstance()
    /**
     * Holds department options with an "all" entry at index 0. Once it is non-empty, a reopen only
     * pushes the saved codes to the store fragment instead of reloading.
     */
    private var storeList = ArrayList<BaseOptionBean>()
    /**
     * Window attributes are set in onStart, once the dialog window exists. They dock the sheet to
     * the bottom at full width, with height following content and no margins.
     */
    override fun onStart() {
        super.onStart()
        // 设置对话框的窗口属性
        if (dialog != null) {
            dialog?.window?.let {
                it.setGravity(Gravity.BOTTOM)  // 底部弹出
                it.setBackgroundDrawableResource(R.drawable.rounded_top_corners)

                val params = it.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT  // 宽度为全屏
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT  // 高度自适应
                params.horizontalMargin = 0f  // 去掉左右的边距
                params.verticalMargin = 0f  // 去掉上下的边距

                it.attributes = params
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Options are fetched only while the state list is empty, so a reopened instance reuses
        // both lists with their selections.
        if(fieldStates.isEmpty()){
            httpGetFieldListOption()
        }
        if(storeList.isEmpty()){
            httpGetDeptEmployeeList()
        }else{
            storeScreenFragment.updateSelect(departCode, empCode)
        }
        // Runs on every view creation. The storeLayout container comes from the binding inflated
        // in onCreateView.
        childFragmentManager.beginTransaction()
            .add(R.id.storeLayout, storeScreenFragment)
            .commit()
        // Restores the panel for the remembered tab. For example, leftPosition 1 shows only
        // rlRightState.
        selectLeftLabel(leftList[leftPosition].text)
    }

    /**
     * Shows exactly one of the three right-hand panels. A text that matches no branch leaves
     * visibility unchanged.
     */
    private fun selectLeftLabel(selectText: String) {
        when(selectText){
            "部门人员" -> {
                binding?.storeLayout?.visibility = View.VISIBLE
                binding?.rlRightState?.visibility = View.GONE
                binding?.rlRightType?.visibility = View.GONE
            }
            "外勤状态" -> {
                binding?.storeLayout?.visibility = View.GONE
                binding?.rlRightState?.visibility = View.VISIBLE
                binding?.rlRightType?.visibility = View.GONE
            }
            "外出事项" -> {
                binding?.storeLayout?.visibility = View.GONE
                binding?.rlRightState?.visibility = View.GONE
                binding?.rlRightType?.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // The binding stays nullable, and every view access below uses safe calls.
        binding = DialogFieldRecordBinding.inflate(inflater, container, false)
        binding?.rlLeft?.apply {
            layoutManager = LinearLayoutManager(lifecycleActivity)
        }
        binding?.rlRightState?.layoutManager = LinearLayoutManager(lifecycleActivity)
        binding?.rlRightType?.layoutManager = LinearLayoutManager(lifecycleActivity)
        binding?.rlLeft?.adapter = leftAdapter
        leftAdapter.setNewData(leftList)
        // A tab click marks only that item selected, redraws the list and swaps the right panel.
        // The position is saved for the next reopen.
        leftAdapter.setOnItemClickListener { _, _, position ->
            leftPosition = position
            leftList.forEachIndexed { index, fieldScreenTextBean ->
                fieldScreenTextBean.isSelect = position == index
            }
            leftAdapter.notifyDataSetChanged()
            selectLeftLabel(leftList[position].text)
        }
        binding?.rlRightState?.adapter = rightStateAdapter
        // The clicked state becomes the only selected one. Its value is sent, and the sheet
        // closed, only when the lifecycle activity is a FieldRecordActivity.
        rightStateAdapter.setOnItemClickListener { adapter, view, position ->
            fieldStates.forEachIndexed { index, fieldScreenTextBean ->
                fieldScreenTextBean.isSelect = position == index
            }
            adapter.notifyDataSetChanged()
            val activity = lifecycleActivity
            if(activity is FieldRecordActivity){
                activity.setFieldState(fieldStates[position].value)
                dismiss()
            }
        }
        binding?.rlRightType?.adapter = rightTypeAdapter
        // Same flow as the state list, but on fieldTypes, with setFieldType as the target.
        rightTypeAdapter.setOnItemClickListener { adapter, view, position ->
            fieldTypes.forEachIndexed { index, fieldScreenTextBean ->
                fieldScreenTextBean.isSelect = position == index
            }
            adapter.notifyDataSetChanged()
            val activity = lifecycleActivity
            if(activity is FieldRecordActivity){
                activity.setFieldType(fieldTypes[position].value)
                dismiss()
            }
        }
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }
        return binding?.root
    }

    /**
     * GroupsGoingoutState fills the state list and GoingoutType fills the type list, each with its
     * first entry preselected; other groups are ignored. Both adapters are refreshed after the
     * loop, even if a group was missing from the reply.
     */
    private fun httpGetFieldListOption() {
        HttpSComm.getGoingoutListOption {
            it.forEach {optionItemBean->
                if(optionItemBean.value == "GoingoutState"){
                    fieldStates = optionItemBean.subParam
                    if(fieldStates.size>0)
                        fieldStates[0].isSelect = true
                }else if(optionItemBean.value == "GoingoutType"){
                    fieldTypes = optionItemBean.subParam
                    if(fieldTypes.size>0)
                        fieldTypes[0].isSelect = true
                }
            }
            rightStateAdapter.setNewData(fieldStates)
            rightTypeAdapter.setNewData(fieldTypes)
        }
    }

    /**
     * 调取部门列表
     */
    fun httpGetDeptEmployeeList() {
        // Departments are requested for the city id and system tag held in empInfoBean.
        HttpSComm.httpGetDeptEmployeeList(
            empInfoBean.oCityID,
            empInfoBean.oSystemTag.toString()
        ) {
            // A null reply leaves storeList empty, so the next onViewCreated requests again.
            if (it != null) {
                storeList.addAll(it)
                // An "all" option with value -1 goes to index 0, matching the -1 default of
                // departCode.
                storeList.add(
                    0, BaseOptionBean(
                        arrayListOf(),
                        "全部", "-1", false, 0, 0.0, 0.0
                    )
                )
                // Starts at 1 to skip the inserted top-level entry. Each department with employees
                // gets its own "all" entry first: a department with 3 employees ends up with 4
                // sub-options, and one with none stays empty.
                for (i in 1 until storeList.size) {
                    if (storeList[i].subParam.size > 0) {
                        storeList[i].subParam = listOf(
                            BaseOptionBean(
                                arrayListOf(),
                                "全部", "-1", false, 0, 0.0, 0.0
                            )
                        ) + storeList[i].subParam
                    }
                }
                storeScreenFragment.setData(storeList, true)
            }
        }
    }

    /**
     * The codes are stored before showing so onViewCreated can hand them to the store fragment.
     * The top activity must be a FragmentActivity for the cast to succeed.
     */
    fun show(departCode: Int, empCode: Int) {
        this.departCode = departCode
        this.empCode = empCode
        val activity = ActivityUtils.getTopActivity() as FragmentActivity
        show(activity.supportFragmentManager, tag)
    }
}
