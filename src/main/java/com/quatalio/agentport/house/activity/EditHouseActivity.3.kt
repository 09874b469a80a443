package com.quatalio.agentport.house.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caojing.cameralibrary.util.showGraToast
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.adapter.OwnerInfoAdapter
import com.quatalio.agentport.customer.adapter.SwipDeleteClick
import com.quatalio.agentport.customer.bean.OwnerInfoBean
import com.quatalio.agentport.house.adapter.HouseInfoLabelAdapter
import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.house.fragment.HouseAddContactFragment
import com.quatalio.agentport.house.fragment.newHouseAddContactFragment
import com.quatalio.agentport.network.sproperty.resultbean.AddHouseSuccess
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.toIntNum
import java.util.ArrayList

class EditHouseActivity : EditHouseSourceActivity(), SwipDeleteClick {

    private lateinit var tagInfoView: View

    private lateinit var tagInfoAdapter: HouseInfoLabelAdapter
    private lateinit var ownerAdapter: OwnerInfoAdapter

    var ownerInfoBeanList: MutableList<OwnerInfoBean> = ArrayList()

    //提交参数
    private var propertyCode: Int = 0
    private var trade: Int = 2//交易类型

    private var purpose = 1 //物业用途
    private var buildingName: String = "" //楼盘名
    var cityId: Int = 0 //城市id


    var systemTag = ""

    private var homeAppliances = 0 //家电
    private var furniture = 0 //家具


    //必填项校验，有未填项时提示并返回true
    private fun mustFillCheck(): Boolean {
        val mCount = getBaseAdapter().data.size
        for (i in 0 until mCount) {
            when ((getBaseAdapter().data[i] as HouseBaseBean).keyName) {
                "看房" -> {
                    // 看房, 面积 and 价格 share the same purpose set (1, 2, 3, 4, 5, 7, 9, 13); keep
                    // those three lists in step when a purpose is added.
                    if ((getBaseAdapter().data[i] as HouseBaseBean).valueName.isEmpty() &&
                        (purpose == 1 || purpose == 5 || purpose == 3 || purpose == 2 || purpose == 4 || purpose == 7 || purpose == 9 || purpose == 13)
                    ) {
                        showGraToast(this, "请填写看房")
                        return true
                    }
                }

                "朝向" -> {
                    if ((getBaseAdapter().data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 1 || purpose == 5 || purpose == 2)
                    ) {
                        showGraToast(this, "请填写朝向")
                        return true
                    }
                }
                "装修" -> {
                    if ((getBaseAdapter().data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 1 || purpose == 5 || purpose == 2 || purpose == 4)
                    ) {
                        showGraToast(this, "请填写装修")
                        return true
                    }
                }
                "面积" -> {
                    if ((getBaseAdapter().data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 1 || purpose == 5 || purpose == 3 || purpose == 2 || purpose == 4 || purpose == 7 || purpose == 9 || purpose == 13)
                    ) {
                        showGraToast(this, "请填写面积")
                        return true
                    }
                }

                "户型" -> {
                    if ((getBaseAdapter().data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 1 || purpose == 5 || purpose == 2)
                    ) {
                        showGraToast(this, "请填写户型")
                        return true
                    }
                }
                "价格" -> {
                    if ((getBaseAdapter().data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 1 || purpose == 5 || purpose == 3 || purpose == 2 || purpose == 4 || purpose == 7 || purpose == 9 || purpose == 13)
                    ) {
                        showGraToast(this, "请填写价格")
                        return true
                    }
                }

                "楼层" -> {
                    if ((getBaseAdapter().data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 4)
                    ) {
                        showGraToast(this, "请填写楼层")
                        return true
                    }
                }

              "特色"->{
                  if ((getBaseAdapter().data[i] as HouseBaseBean).valueName.length == 0 &&
                      ( purpose == 4)
                  ) {
                      showGraToast(this, "请填写特色")
                      return true
                  }
              }

                "是否有电梯"->{
                    if ((getBaseAdapter().data[i] as HouseBaseBean).valueName.length == 0 &&
                        ( purpose == 1)
                    ) {
                        showGraToast(this, "请选择是否有电梯")
                        return true
                    }
                }

                "得房率"->{
                    // 得房率 is only checked for purpose 4, where it is both required and
                    // range-limited.
                    if (purpose == 4) {
                        if((getBaseAdapter().data[i] as HouseBaseBean).valueName.isEmpty()) {
                            showGraToast(this, "请填写得房率")
                            return true
                        }
                        // Dots are stripped before parsing, so "85" gives 85 and passes, "85.5"
                        // gives 855 and is rejected, and "0.5" gives 5 and passes.
                        val rate = (getBaseAdapter().data[i] as HouseBaseBean).valueName.replace(".","").toIntNum()
                        // The accepted range is 1 to 100 inclusive after the dots are removed.
                        if (rate <= 0 || rate > 100){
                            showGraToast(this, "得房率范围1-100")
                            return true
                        }
                    }

                }

                "等级"->{
                    if ((getBaseAdapter().data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 2 || purpose == 4 || purpose == 7 || purpose == 9)
                    ) {
                        showGraToast(this, "请填写等级")
                        return true
                    }
                }

                "车位类型"->{
                    if ((getBaseAdapter().data[i] as HouseBaseBean).valueName.length == 0 &&
                        ( purpose == 9)
                    ) {
                        showGraToast(this, "请填写车位类型")
                        return true
                    }
                }

                "类型"->{
                    if ((getBaseAdapter().data[i] as HouseBaseBean).valueName.length == 0 &&
                        (purpose == 3 || purpose == 4)
                    ) {
                        showGraToast(this, "请填写类型")
                        return true
                    }
                }

                "家具" -> {
                    if (trade == 3) {
                        if (furniture == 0) {
                            return false
                        }
                        if ((getBaseAdapter().data[i] as HouseBaseBean).valueName.length == 0) {
                            showGraToast(this, "请选择家具")
                            return true
                        }
                    }
                }
                "家电" -> {
                    if (trade == 3) {
                        if (homeAppliances == 0) {
                            return false
                        }
                        if ((getBaseAdapter().data[i] as HouseBaseBean).valueName.length == 0) {
                            showGraToast(this, "请选择家电")
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    override fun initView() {
        // The extra may be either a PropertyDetailResultBean or an AddHouseSuccess; any other type
        // leaves the defaults in place.
        if (intent.getSerializableExtra("PropertyDetailResultBean") != null) {
            val anyBean = intent.getSerializableExtra("PropertyDetailResultBean")
            if (anyBean is PropertyDetailResultBean) {
                purpose = anyBean.data.purpose
                trade = anyBean.data.trade
                propertyCode = anyBean.data.propertyCode
                buildingName = anyBean.data.buildingName
                cityId = anyBean.data.cityID
                systemTag = anyBean.data.systemTag
            } else if (anyBean is AddHouseSuccess) {
                purpose = anyBean.data.purpose
                trade = anyBean.data.trade
                propertyCode = anyBean.data.propertyCode
                buildingName = anyBean.data.buildingName
            }
        }
        // With no usable extra, purpose 1 and trade 2 are still positive, so the form is built
        // from those defaults.
        if (purpose > 0 && trade > 0) {
            // The adapter gets purpose before setEditBaseInfo and getOptionData run.
            getBaseAdapter().purpose = purpose
            setEditBaseInfo(purpose, trade)
            getOptionData()
        }
    }


    override fun initHeadView() {
        //添加头部
        val headView = LayoutInflater.from(this).inflate(R.layout.head_edit_house, null)
        getBaseAdapter().addHeaderView(headView)
    }

    //初始化底部基础信息
    override fun initFootView() {

        // Footers are shown in the order they are added: tag info first, then the owner block.
        tagInfoView = LayoutInflater.from(this).inflate(R.layout.tag_info, null)
        //特征标签
        getBaseAdapter().addFooterView(tagInfoView)
        tagInfoView.findViewById<RecyclerView>(R.id.rvTagInfo).layoutManager =
            LinearLayoutManager(this)
        tagInfoAdapter = HouseInfoLabelAdapter(R.layout.item_house_tag)
        tagInfoView.findViewById<RecyclerView>(R.id.rvTagInfo).adapter = tagInfoAdapter


        val ownerView = LayoutInflater.from(this).inflate(R.layout.foot_edit_customer_info, null)
        getBaseAdapter().addFooterView(ownerView)
        ownerView.findViewById<LinearLayout>(R.id.llShrink).setOnClickListener {
            if (ownerView.findViewById<RecyclerView>(R.id.rvLinkman).visibility == View.VISIBLE) {
                ownerView.findViewById<RecyclerView>(R.id.rvLinkman).visibility = View.GONE
                ownerView.findViewById<LinearLayout>(R.id.llAddCustomer).visibility = View.GONE
                ownerView.findViewById<TextView>(R.id.tvShrinkName).text = "展开"
                ownerView.findViewById<ImageView>(R.id.ivShrink)
                    .setImageResource(R.mipmap.arrowdown)
            } else {
                ownerView.findViewById<RecyclerView>(R.id.rvLinkman).visibility = View.VISIBLE
                ownerView.findViewById<LinearLayout>(R.id.llAddCustomer).visibility = View.VISIBLE
                ownerView.findViewById<TextView>(R.id.tvShrinkName).text = "收起"
                ownerView.findViewById<ImageView>(R.id.ivShrink)
                    .setImageResource(R.mipmap.arrowup)
            }
        }
//linkman
        ownerView.findViewById<RecyclerView>(R.id.rvLinkman).layoutManager =
            LinearLayoutManager(this)
        ownerAdapter = OwnerInfoAdapter()
        ownerAdapter.setSwipDeleteClick(this)
        ownerView.findViewById<RecyclerView>(R.id.rvLinkman).adapter = ownerAdapter
        // The list is only handed to the adapter when it already has entries.
        if (ownerInfoBeanList.size > 0) {
            ownerAdapter.setNewData(ownerInfoBeanList)
        }

        // Without the add-owner permission, the add row starts hidden.
        if (!PermissionConsts.isFlag("fy-pro-addownertel")) {
            ownerView.findViewById<LinearLayout>(R.id.llAddCustomer).visibility = View.GONE
        }

        ownerView.findViewById<LinearLayout>(R.id.llAddCustomer).setOnClickListener {
            // The click re-checks the same permission and shows a toast when it is missing.
            PermissionConsts.isFlagNextToast("fy-pro-addownertel") {
                showOwnerDialog(
                    0,
                    newOwnerInfoBean(
                        "",
                        "",
                        "",
                        "",
                        0,
                        "收货地址",
                        "",
                        0,
                        "",
                        0,
                        "",
                        "",
                        "",
                        0,
                        0,
                        "",
                        "",
                        "",
                        ""
                    )
                )
            }
        }

        ownerAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvEditCustomer -> {
                    showOwnerDialog(
                        position,
                        ownerAdapter.data[position] as OwnerInfoBean
                    )
                }
            }
        }

        // This uses the purpose and trade values held at this point.
        addDealView(purpose, trade)


        tagInfoView.findViewById<ConstraintLayout>(R.id.titleLayout).setOnClickListener {

            PermissionConsts.isFlagNextToast("fy-pro-edittitle") {
                // The dialog is prefilled with the trimmed current title. Only a confirmed value
                // is written back to et_title.
                openCustomAlert(this@EditHouseActivity,
                    "标题", et_title.text.toString().trim(), "请输入标题", positiveButtonText = "确定",
                    positiveButtonClick = {
                        et_title.setText(it)
                    })
            }
        }

        // This runs after both footers and their adapters have been set up.
        getEditHouseData()
    }


    /**
     * addTag 0 appends the returned contact. Any other value replaces the entry at that index in
     * ownerInfoBeanList.
     */
    private fun showOwnerDialog(addTag: Int, custInfoBean: OwnerInfoBean) {
        val fragment = newHouseAddContactFragment(
            "看房联系人",
            custInfoBean,
            false,
            cityId,
            systemTag,
            true
        )
        fragment.setBack(object : HouseAddContactFragment.DialogBack {

                override fun onSuccess(bean: OwnerInfoBean) {
                    // A returned phone longer than 4 characters that matches an existing contact
                    // drops the whole result with a toast. The return leaves onSuccess, not just
                    // the forEach. Phones of 4 characters or fewer skip the duplicate check.
                    ownerInfoBeanList.disCopy().forEach {
                        if (bean.ownerTel.length > 4 && it.ownerTel == bean.ownerTel) {
                            spToast("联系人已存在")
                            return
                        }
                    }


                    when (addTag) {
                        0 -> {
                            ownerInfoBeanList.add(bean)
                        }
                        else -> {
                            ownerInfoBeanList[addTag] = bean
                        }
                    }
                    // The adapter is given the same list instance, then redrawn in full.
                    ownerAdapter.setNewData(ownerInfoBeanList)


                    ownerAdapter.notifyDataSetChanged()
                }
            })
        // cityId and systemTag are passed as they stand, so they hold whatever initView set.
        fragment.show(supportFragmentManager, "newHouseAddContactFragment")
    }


}
