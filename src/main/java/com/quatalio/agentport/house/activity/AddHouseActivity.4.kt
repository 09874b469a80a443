package com.quatalio.agentport.house.activity

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caojing.cameralibrary.util.showGraToast
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseCVBean
import com.quatalio.agentport.customer.adapter.OwnerInfoAdapter
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.customer.bean.OwnerInfoBean
import com.quatalio.agentport.house.adapter.HouseFeatureAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.house.bean.ResultHouseTypeBean
import com.quatalio.agentport.house.bean.ResultOrientationBean
import com.quatalio.agentport.house.bean.WeiHuRenBean
import com.quatalio.agentport.house.fragment.SelectNumDialog
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.requestbean.AddHouseRequestBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
import com.quatalio.agentport.view.CustomFollowView
import com.quatalio.agentport.view.DealInfoView

/**
 * @desc 新增房源Activity 用于新增房源 编辑房源信息
 */
open class AddHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {

    private var currentTypeS = 0
    private var currentTypeT = 0
    private var currentTypeW = 0
    private var currentTypeYT = 0

    var trade = 2

    private var orientationResultBean = ResultOrientationBean()

    private var htResultBean = ResultHouseTypeBean()

    private var resultHouseTittle = ""

    /**
     * 重置房源基础信息
     */
    fun reSetBaseMessage() {
        // Resets the selection state. addHouseRequestBean becomes a new instance, while
        // htResultBean keeps its instance with only its two ids zeroed.
        resultHouseTittle = ""
        currentTypeS = 0
        currentTypeT = 0
        currentTypeW = 0
        currentTypeYT = 0
        orientationResultBean = ResultOrientationBean()
        addHouseRequestBean.propertyType = 0
        addHouseRequestBean.currentSituation = 0
        addHouseRequestBean = AddHouseRequestBean()
        htResultBean.htSId = 0
        htResultBean.htTId = 0
    }

    /**
     * 房源特色视图
     */
    lateinit var houseFeatureView: View

    /**
     * 根据用途显示或隐藏房源特色，并清空已选特色
     */
    open fun isHouseFeatureGone(purposeId: Int) {
        // Only purposes 1, 2 and 5 can show the feature footer; every other purpose hides it.
        if (purposeId == 1 || purposeId == 2 || purposeId == 5) {
            if (!::houseFeatureView.isInitialized) {
                houseFeatureView.visibility = View.GONE
            } else {
                houseFeatureView.visibility = View.VISIBLE
            }

        } else {
            houseFeatureView.visibility = View.GONE
        }
        // Changing the purpose clears every selection and zeroes featureLabel in the same step, so
        // the sum always matches the selected flags.
        for (item in houseFeatureList) {
            item.isSelecte = false
        }
        houseFeatureAdapter.notifyDataSetChanged()
        featureLabel = 0
    }

    var whrBean = WeiHuRenBean()

    lateinit var weiHuRenView: View

    lateinit var deptEmployeeListFragment: DeptEmployeeListFragment

    /**
     * 临时保存联系人电话输入框中内容值
     */
    var tempPhoneNum = ""

    /**
     * 底部成交信息视图
     */
    var dealInfoView: DealInfoView? = null

    /**
     * 跟进视图
     */
    var customFollowView: CustomFollowView? = null

    /**
     * 添加跟进视图并请求跟进数据
     */
    private fun addFollowView() {
        // Drops the previous follow footer before a new view replaces the reference, so repeated
        // calls don't leave a stale copy in the list.
        baseAdapter.removeFooterView(customFollowView)
        customFollowView = CustomFollowView(this)
        GetPropertyListPresenter().httpGetWHFollowUpdateModel(
            this, trade,
            "", AndCommonUtils.getEmpInfoBean().oSystemTag.toString()
        ) { z: Boolean, list: MutableList<BaseCVBean>? ->
            if (z) {
                // In examine mode the follow data is requested by property code and the list from
                // the response is not used.
                if (isExamineHouse()) {
                    val propertyDetailBean = getPropertyDetailBean()
                    // A property code of zero or less falls back to dataPropertyCode.
                    if (propertyDetailBean.propertyCode > 0) {
                        customFollowView?.requestCustomFollow(
                            propertyDetailBean.trade, propertyDetailBean.propertyCode, whrBean.WHEmpCode
                        )
                    } else {
                        customFollowView?.requestCustomFollow(
                            propertyDetailBean.trade, propertyDetailBean.dataPropertyCode, whrBean.WHEmpCode
                        )
                    }
                } else {
                    // A null list skips the update, but the footer is still re-added.
                    list?.let {
                        customFollowView?.updateCustomFollow(list, whrBean.WHEmpCode)
                    }
                }
                // Removing before adding keeps the same view from being attached twice when the
                // callback fires again.
                baseAdapter.removeFooterView(customFollowView)
                baseAdapter.addFooterView(customFollowView, baseAdapter.footerLayoutCount + 1)
            }
        }
    }

    /**
     * 添加底部内容
     * 房源特色
     * 成交信息
     * 业主或联系人信息
     * 维护人
     */
    override fun initFootView() {
        // Footers appear in the order they are added here: house features, deal info, owner or
        // contact info, maintainer, then building time. Reordering these calls reorders the
        // screen.
        houseFeatureView = LayoutInflater.from(this).inflate(R.layout.house_feature, null)
        houseFeatureView.let {
            baseAdapter.addFooterView(houseFeatureView)
            houseFeatureView.findViewById<RecyclerView>(R.id.house_feature).layoutManager =
                FlexboxLayoutManager(this)
            houseFeatureView.findViewById<RecyclerView>(R.id.house_feature).adapter = houseFeatureAdapter
            // Starts hidden; isHouseFeatureGone decides visibility once the purpose is known.
            houseFeatureView.visibility = View.GONE
            // featureLabel is the running sum of the values of the selected items. For example,
            // selecting items valued 2 and 8 gives 10, and deselecting the 8 brings it back to 2.
            // Each click must flip isSelecte and adjust the sum together, or the two drift apart.
            houseFeatureAdapter.setOnItemClickListener { _, _, position ->
                val item: AddHouseOptionsBean.Data.SubParam = houseFeatureAdapter.data[position]
                if (item.isSelecte) {
                    item.isSelecte = false
                    featureLabel -= item.value
                } else {
                    item.isSelecte = true
                    featureLabel += item.value
                }
                houseFeatureAdapter.notifyItemChanged(position)
            }

        }
        dealInfoView = DealInfoView(this)
        baseAdapter.addFooterView(dealInfoView)
        dealInfoView?.let {
            it.getOptionData()
        }
        //业主情况
        if (isOwnerList) {
            proprietorView =
                LayoutInflater.from(this).inflate(R.layout.foot_edit_customer_info, null)
            proprietorView.let {
                baseAdapter.addFooterView(proprietorView)
                ownerAdapter = OwnerInfoAdapter()
                ownerAdapter.setSwipDeleteClick(this)
                proprietorView.findViewById<RecyclerView>(R.id.rvLinkman).layoutManager =
                    LinearLayoutManager(this)
                proprietorView.findViewById<RecyclerView>(R.id.rvLinkman).adapter = ownerAdapter
                if (::ownerAdapter.isInitialized) {
                    ownerAdapter.setNewData(ownerInfoBeanList)
                }
                proprietorView.findViewById<LinearLayout>(R.id.llAddCustomer)
                    .setOnClickListener {
                        showOwnerDialog(-1, null)
                    }
                ownerAdapter.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.tvEditCustomer) {
                        showOwnerDialog(position, ownerAdapter.data[position])
                    }
                }
            }

        } else {
            // 联系人信息
            proprietorView =
                LayoutInflater.from(this).inflate(R.layout.foot_proprietor_info, null)
            proprietorView.let {
                baseAdapter.addFooterView(proprietorView)
                proprietorView.findViewById<ImageView>(R.id.ivPhoneBook).setOnClickListener {
                    // Caps the phone field at 11 characters before a contact is picked, so an
                    // imported number longer than that is cut to fit.
                    proprietorView.findViewById<EditText>(R.id.etPhoneNun).filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(11))
                    selectContact()
                }
                proprietorView.findViewById<ConstraintLayout>(R.id.clRelation)
                    .setOnClickListener {
                        showMonpolyDialog(-1, "关系", getRelationList(),getContactWayJson().relation)
                    }
                proprietorView.findViewById<TextView>(R.id.select_num_btn).setOnClickListener {
                    // With no numbers available, show a toast and return, so the dialog is never
                    // opened with empty data.
                    if (getPropertyDetailBean().contactWayList.isEmpty()) {
                        showGraToast("无核盘号码可选")
                        return@setOnClickListener
                    }
                    SelectNumDialog(this)
                        .setData(getPropertyDetailBean().contactWayList)
                        .setCallBack(InitFootViewCallBack(this))
                        .show()
                }

            }

        }

        //维护人信息
        weiHuRenView =
            LayoutInflater.from(this).inflate(R.layout.foot_weihuren_layout, null)
        weiHuRenView.let {
            baseAdapter.addFooterView(weiHuRenView)
            weiHuRenView.setOnClickListener {
                if (getWhr() == null) {
                    showGraToast("无维护人可选")
                    return@setOnClickListener
                }
                // A null departList counts as zero departments and leads to the "no maintainer"
                // toast.
                if ((getWhr()?.departList?.size ?: 0) > 0) {
                    // If the fragment isn't initialized yet or getFlag() is false, the click does
                    // nothing and shows no message.
                    if (::deptEmployeeListFragment.isInitialized && getFlag()) {
                        deptEmployeeListFragment.showDialog(
                            "维护人",
                            supportFragmentManager,
                            DefaultDeptEmpBean(whrBean.WHDepartCode, whrBean.WHDepartName
                                , whrBean.WHEmpCode, whrBean.WHEmpName)
                        )
                    }
                } else {
                    showGraToast("当前楼盘没有维护人员，请前往PC新增资料盘")
                }
            }
            weiHuRenView.findViewById<com.google.android.material.checkbox.MaterialCheckBox>(R.id.checkRhr).setOnCheckedChangeListener { buttonView, isChecked ->
                weiHuRenView.findViewById<TextView>(R.id.rhrtv).let {
                    // The checkbox switches the label text and the visibility of rhdLayout
                    // together.
                    it.text = if (isChecked) "委托人（当前）" else "委托人（上级）"
                    weiHuRenView.findViewById<LinearLayout>(R.id.rhdLayout).visibility =
                        if (isChecked) View.VISIBLE else View.GONE
                }

            }
        }

        fBuildingTime = LayoutInflater.from(this).inflate(R.layout.foot_fbuilding_time, null)
        fBuildingTime.let {
            baseAdapter.addFooterView(fBuildingTime)
        }

    }


    /////////////////////////////////////////////////////业主信息///////////////////////////////////////////////////////////////////////

    /**
     * 业主列表适配器
     */
    private lateinit var ownerAdapter: OwnerInfoAdapter

    /**
     * 是业主列表(True)还是联系人列表(False)
     */
    private var isOwnerList = true

    /**
     * 业主列表
     */
    private var ownerInfoBeanList: MutableList<OwnerInfoBean> = ArrayList()

    /////////////////////////////////////////////////////房源特色 start///////////////////////////////////////////////////////////////////////
    /**
     * 房源特色
     */
    private var houseFeatureList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()

    /**
     * 房源特色适配器
     */
    var houseFeatureAdapter: HouseFeatureAdapter = HouseFeatureAdapter()

    /**
     * 特色标签总和
     */
    var featureLabel: Int = 0
    /////////////////////////////////////////////////////房源特色 End///////////////////////////////////////////////////////////////////////
}
