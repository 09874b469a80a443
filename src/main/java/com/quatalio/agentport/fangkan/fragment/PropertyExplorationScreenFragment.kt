/*
 * Builds the filter panel of the property exploration list: a left column of five categories and a
 * right area. Depending on the chosen category, the right area shows a list of options, the
 * store/employee picker fragment, or a start/end date range. The host must be
 * PropertyExplorationListActivity. This fragment creates the three option adapters and calls the
 * activity's setType, setTrade or setExplorationCheckStatu when that category is shown. It reports
 * choices back through notifyAdapter and setDate. The store list is fetched once and handed to
 * StoreScreenFragment. Dates go through three stages: picked in a dialog, held as edited values,
 * then copied to confirmed values by the confirm button.
 */
package com.quatalio.agentport.fangkan.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.fangkan.activity.PropertyExplorationListActivity
import com.quatalio.agentport.fangkan.adapter.FangKanChildOptionsAdapter
import com.quatalio.agentport.fangkan.adapter.FangKanOptionsTypeAdapter
import com.quatalio.agentport.fangkan.adapter.FangKanStoreAdapter
import com.quatalio.agentport.fangkan.bean.OptionsTypeBean
import com.quatalio.agentport.network.presenter.GetDeptEmployeeListPresenter
import com.quatalio.baselibrary.base.BaseFragment
import java.util.Date

/**
 * desc: 看房筛选页面
 */
class PropertyExplorationScreenFragment() : BaseFragment(){

    /**
     * Set from context in initChildView, so the fragment works only when attached to that
     * activity; the cast throws otherwise.
     */
    private lateinit var propertyExplorationListActivity: PropertyExplorationListActivity
    private lateinit var storeScreenFragment: StoreScreenFragment
    /**
     * These are public and nullable. This class only creates them in initOptionsView, attaches
     * click listeners and swaps them into optionsRV; it never gives them data itself.
     */
    public var fangKanNameAdapter: FangKanStoreAdapter? = null
    public var fangKanStoreAdapter: FangKanStoreAdapter? = null
    public var checkStatusAdapter: FangKanChildOptionsAdapter? = null
    public var tradeAdapter: FangKanChildOptionsAdapter? = null
    public var typeAdapter: FangKanChildOptionsAdapter? = null
    lateinit var childContentView: View
    private var storeList: ArrayList<BaseOptionBean> = ArrayList()
    public var optionsTypeList: ArrayList<OptionsTypeBean> = ArrayList()
    /**
     * startDate, endDate and their texts are the values being edited. selectStartDate and
     * selectEndDate are what the dialogs open on. The confirmed fields together with
     * selectStartText and selectEndText keep the last confirmed range, which showOptions(4) copies
     * back over the edited values.
     */
    var startDate: Date = Date()
    var endDate: Date = Date()
    var selectStartDate: Date = Date()
    var selectEndDate: Date = Date()
    public var endDateText: String = ""
    public var startDateText: String = ""
    /**
     * Becomes true on the first successful confirm and is never reset in this class; after that,
     * switching categories no longer resets the dialogs' initial dates.
     */
    private var timeSelect: Boolean = false
    private var selectStartText = ""
    private var selectEndText = ""
    private var confirmedStartDate: Date = Date()
    private var confirmedEndDate: Date = Date()

    override fun getLayoutId(): Int {
        return R.layout.frag_property_exploration_screen
    }

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
    }

    override fun initChildView(view: View, savedInstanceState: Bundle?) {
        storeScreenFragment = newStoreScreenFragmentInstance()
        propertyExplorationListActivity = context as PropertyExplorationListActivity
        // A tap on the shadow area is handed to the activity's screenDialogShow.
        view.findViewById<View>(R.id.shadow).setOnClickListener(View.OnClickListener { propertyExplorationListActivity!!.screenDialogShow() })
        // 消费点击事件
        view.findViewById<ConstraintLayout>(R.id.layoutOption).setOnClickListener(View.OnClickListener { })
        // initScreenType builds the category column first. initOptionsView then creates the
        // adapters before initListener runs, because initListener's safe calls would attach
        // nothing to null adapters.
        initScreenType(view)
        initOptionsView(view)
        val fragmentManager = childFragmentManager // 获取 Fragment管理器
        val transaction = fragmentManager.beginTransaction() // 定义 Fragment 事务
        // The store picker lives in storeLayout through the child fragment manager; showOptions
        // only changes that container's visibility.
        transaction.add(R.id.storeLayout, storeScreenFragment)
        transaction.commit()
    }

    private fun initOptionsView(view: View){
        childContentView = view
        view.findViewById<RecyclerView>(R.id.optionsRV).apply {
            // 设置列表项固定大小，提高布局性能
            setHasFixedSize(true)
            // optionsRV starts on typeAdapter, matching category 0 being preselected in
            // initScreenType.
            layoutManager = LinearLayoutManager(this@PropertyExplorationScreenFragment.context)
            tradeAdapter = FangKanChildOptionsAdapter()
            checkStatusAdapter = FangKanChildOptionsAdapter()
            typeAdapter = FangKanChildOptionsAdapter()
            adapter = typeAdapter
        }
        propertyExplorationListActivity.setType()
        initListener()
        //获取门店列表
        GetDeptEmployeeListPresenter().httpGetDeptEmployeeList(
            -1,
            "-1",
        ) { usrList ->
            if (usrList != null) {
                storeList.addAll(usrList)
                val baseOptionBean = BaseOptionBean()
                baseOptionBean.value = "-1"
                baseOptionBean.text = "全部"
                // A 全部 entry with value "-1" is put first. Example: a reply of [A with children
                // x,y; B without children] becomes [全部, A(全部, x, y), B].
                storeList.add(0, baseOptionBean)

                if(storeList.size > 1){
                    // Starts at 1 to skip the 全部 entry just added; stores whose subParam is null
                    // or empty get no 全部 child.
                    for(i in 1 until storeList.size){
                        if(storeList[i].subParam != null && storeList[i].subParam!!.size > 0){
                            val baseChildOptionBean = BaseOptionBean()
                            baseChildOptionBean.value = "-1"
                            baseChildOptionBean.text = "全部"
                            storeList[i].subParam!!.add(0, baseChildOptionBean)
                        }
                    }
                }
                storeScreenFragment.setData(storeList)
            }
        }
    }
    private fun initListener(){
        typeAdapter?.setOnItemClickListener { adapter, view, position ->
            //房勘类型切换
            if(propertyExplorationListActivity != null){
                // The first argument is the category index, the same 0/1/2 that showOptions uses
                // for these lists; position is the option tapped.
                propertyExplorationListActivity.notifyAdapter(0, position)
            }
        }
        tradeAdapter?.setOnItemClickListener { adapter, view, position ->
            //房源类型切换
            if(propertyExplorationListActivity != null){
                propertyExplorationListActivity.notifyAdapter(1, position)
            }
        }
        checkStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            //检查结果切换
            if(propertyExplorationListActivity != null){
                propertyExplorationListActivity.notifyAdapter(2, position)
            }
        }
        childContentView.findViewById<RelativeLayout>(R.id.startDateLayout).setOnClickListener {
            // The dialog opens on selectStartDate. A pick updates the edited start and
            // selectStartDate, so reopening shows that pick, but nothing reaches the activity
            // until confirm.
            SelectDateDialog.create(childFragmentManager).setCancelOutSide(true).setTitle("开始时间").setSelectDate(selectStartDate).show().setSelectDateDialogCallBack(object : SelectDateDialog.SelectDateDialogCallBack{
                override fun resultData(text: String, date: Date) {
                    startDate = date
                    startDateText = text
                    selectStartDate =startDate
                    childContentView.findViewById<TextView>(R.id.startDateTV).text = text
                }
            })
        }
        childContentView.findViewById<RelativeLayout>(R.id.endDateLayout).setOnClickListener {
            // Works like the start picker, for the end of the range.
            SelectDateDialog.create(childFragmentManager).setCancelOutSide(true).setTitle("结束时间").setSelectDate(selectEndDate).show().setSelectDateDialogCallBack(object : SelectDateDialog.SelectDateDialogCallBack{
                override fun resultData(text: String, date: Date) {
                    endDate = date
                    endDateText = text
                    childContentView.findViewById<TextView>(R.id.endDateTV).text = text
                    selectEndDate =endDate
                }
            })
        }
        childContentView.findViewById<TextView>(R.id.confirmDateTv).setOnClickListener {
            //设置完成按钮
            if(startDateText.isNotEmpty() && endDateText.isNotEmpty() && startDate.time > endDate.time){
                ToastUtils.showShort("起始时间不得大于结束时间")
            }else{
                if(propertyExplorationListActivity != null){
                    timeSelect = true
                    selectEndDate = endDate
                    selectStartDate = startDate
                    selectStartText = startDateText
                    selectEndText = endDateText
                    // showOptions(4) restores these confirmed copies, so picks made later without
                    // confirming are dropped when the date category is reopened.
                    confirmedStartDate = startDate
                    confirmedEndDate = endDate
                    propertyExplorationListActivity.setDate(selectStartText, selectEndText)
                }
            }
        }
    }
    private fun initScreenType(view: View){
        // Positions matter: showOptions and the notifyAdapter calls both key on them, and the 录入时间
        // category must stay at 4.
        for(i in 0..4){
            val optionsTypeBean = OptionsTypeBean()
            when(i){
                0->{
                    optionsTypeBean.nameText = "房勘类型"
                    optionsTypeBean.isSelecte = true
                }
                1->{
                    optionsTypeBean.nameText = "房源类型"
                }
                2->{
                    optionsTypeBean.nameText = "检查结果"
                }
                3->{
                    optionsTypeBean.nameText = "录入人"
                }
                4->{
                    optionsTypeBean.nameText = "录入时间"
                }
            }
            optionsTypeList.add(optionsTypeBean)
        }
        view.findViewById<RecyclerView>(R.id.rv_options_parent).apply {
            layoutManager = LinearLayoutManager(this@PropertyExplorationScreenFragment.context)
        }
        val fangKanOptionsTypeAdapter = FangKanOptionsTypeAdapter()
        view.findViewById<RecyclerView>(R.id.rv_options_parent).adapter = fangKanOptionsTypeAdapter
        fangKanOptionsTypeAdapter.setNewData(optionsTypeList)
        fangKanOptionsTypeAdapter.setOnItemClickListener { adapter, view, position ->
            //选择类型
            if(optionsTypeList.size > 0){
                // Only the tapped category ends up selected, and its content is shown; every other
                // category is cleared.
                for(i in 0 until optionsTypeList.size){
                    if(i == position){
                        optionsTypeList.get(i).isSelecte = true
                        showOptions(position)
                        // Before any confirm, choosing any category other than 录入时间 resets both
                        // dialogs' initial dates to now.
                        if(!(fangKanOptionsTypeAdapter.data.get(position).nameText == "录入时间") && !timeSelect){
                            selectStartDate = Date()
                            selectEndDate = Date()
                        }
                    }else{
                        optionsTypeList.get(i).isSelecte = false
                    }
                }
            }
            fangKanOptionsTypeAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Switches the right-hand area. Positions 0–2 reuse optionsRV with a different adapter, 3
     * shows the store picker and 4 the date range; any other value changes nothing.
     */
    public fun showOptions(position: Int){
        when(position){
            0 -> {
                //房勘类型
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).visibility = View.VISIBLE
                childContentView.findViewById<View>(R.id.screenDateLayout).visibility = View.GONE
                childContentView.findViewById<FrameLayout>(R.id.storeLayout).visibility = View.GONE
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).adapter = typeAdapter
                if(propertyExplorationListActivity != null){
                    propertyExplorationListActivity.setType()
                }
            }
            1->{
                //房源类型
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).visibility = View.VISIBLE
                childContentView.findViewById<View>(R.id.screenDateLayout).visibility = View.GONE
                childContentView.findViewById<FrameLayout>(R.id.storeLayout).visibility = View.GONE
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).adapter = tradeAdapter
                if(propertyExplorationListActivity != null){
                    propertyExplorationListActivity.setTrade()
                }
            }
            2->{
                //检查结果
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).visibility = View.VISIBLE
                childContentView.findViewById<View>(R.id.screenDateLayout).visibility = View.GONE
                childContentView.findViewById<FrameLayout>(R.id.storeLayout).visibility = View.GONE
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).adapter = checkStatusAdapter
                if(propertyExplorationListActivity != null){
                    propertyExplorationListActivity.setExplorationCheckStatu()
                }
            }
            3->{
                //录入人
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).visibility = View.GONE
                childContentView.findViewById<View>(R.id.screenDateLayout).visibility = View.GONE
                childContentView.findViewById<FrameLayout>(R.id.storeLayout).visibility = View.VISIBLE
            }
            4->{
                //录入时间
                childContentView.findViewById<View>(R.id.screenDateLayout).visibility = View.VISIBLE
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).visibility = View.GONE
                childContentView.findViewById<FrameLayout>(R.id.storeLayout).visibility = View.GONE
                childContentView.findViewById<TextView>(R.id.endDateTV).text = selectEndText
                childContentView.findViewById<TextView>(R.id.startDateTV).text = selectStartText
                // Edits made since the last confirm are discarded by resetting the edited values
                // to the confirmed range.
                startDate = confirmedStartDate
                endDate = confirmedEndDate
                startDateText = selectStartText
                endDateText = selectEndText
            }
        }
    }
}

/**
 * Returns a new fragment with no arguments.
 */
fun newPropertyExplorationScreenFragmentInstance() = PropertyExplorationScreenFragment()
