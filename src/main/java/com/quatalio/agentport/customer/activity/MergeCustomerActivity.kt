/*
 * Screen that merges a customer's name, phone number, WeChat id and relation into an existing
 * inquiry chosen by search. The launch data arrives as intent extras written by
 * startMergeCustomerActivity. The relation options load from the property-options request into
 * baseAdapter, which backs a bottom-sheet picker. A keyword search fills mAdapter, and tapping a
 * row's select icon records that row's inquiryCode as the single merge target. Saving checks that
 * a target and a name exist, posts one contact entry as a JSON array, and on success returns
 * RESULT_OK to the caller.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.customer.adapter.MergeCustomerAdapter
import com.quatalio.agentport.customer.bean.InquiryContactWayResponse
import com.quatalio.agentport.house.view.EditItemView
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.hide3Mobile
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.agentport.utils.toIntNum
import com.zhouyou.http.model.HttpParams
import com.blankj.utilcode.util.ActivityUtils

class MergeCustomerActivity : BaseAndActivity() {

    /**
     * Holds the search results; each item's isSelect flag drives a single-choice selection that is
     * kept in step with inquiryCode.
     */
    val mAdapter = MergeCustomerAdapter()
    private val baseAdapter = BaseAreaAdapter()

    /**
     * Relation id sent with the merged contact; it is set to the default once the options load and
     * replaced whenever the picker reports a choice.
     */
    private var customerRelationId = 0

    /**
     * Inquiry chosen as the merge target; 0 means nothing is chosen, which blocks saving.
     */
    var inquiryCode = 0
    var relationID = 0
    /**
     * Kept unmasked for the merge request, while the phone field only displays the hide3Mobile
     * form of it.
     */
    var phoneNum: String = ""

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("合并录客")

        val userName = intent.getStringExtra("UserName").toStr()
        phoneNum = intent.getStringExtra("PhoneNum").toStr()

        relationID = intent.getIntExtra("RelationID", 0)

        findViewById<EditItemView>(R.id.evMergeName)?.setValue(userName)
        findViewById<EditItemView>(R.id.evMergeName)?.setEditLength(10)
        findViewById<EditItemView>(R.id.evMergePhoneNum)?.setValue(phoneNum.hide3Mobile())
        findViewById<EditItemView>(R.id.evWeChatNum)?.setEditLength(16)
        httpGetEditPropertyOptions()

        findViewById<RecyclerView>(R.id.rvMerge)?.let { rv ->
            rv.layoutManager = LinearLayoutManager(this)
            rv.adapter = mAdapter
        }

        findViewById<TextView>(R.id.tvMergeSearch).setOnClickListener {
            val text = findViewById<EditText>(R.id.etMergeSearch).text.toStr()
            if (text.isBlank()) {
                showTipDialog("请输入手机号或者客源编号进行搜索")
                return@setOnClickListener
            }

            httpGetInquiryList(text)
        }

        findViewById<EditItemView>(R.id.evMergeRelation).setOnClickListener {
            DialogUtils.showBottomDailog(this, "关系", baseAdapter,
                    object : DialogUtils.OnItemClickListener {
                        override fun getSelectItem(selectData: BaseOptionBean) {
                            findViewById<EditItemView>(R.id.evMergeRelation).setValue(selectData.text)
                            customerRelationId = selectData.value.toIntNum(5)
                        }
                    })
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivMergeSelect -> {
                    // Sets the flag on the tapped row and clears it on every other row, so only
                    // one row stays selected; for example, tapping position 2 of 4 leaves rows 0,
                    // 1 and 3 unselected. The whole list is redrawn because several rows can
                    // change at once.
                    mAdapter.data.forEachIndexed { index, data ->
                        data.isSelect = (position == index)

                        if (position == index)
                            inquiryCode = data.inquiryCode
                    }
                    mAdapter.notifyDataSetChanged()
                }
                else -> {
                }
            }
        }

        findViewById<Button>(R.id.btnMergeCancel).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btnMergeSave).setOnClickListener {
            // Stops a save before any result is picked, since each new search resets inquiryCode
            // to 0 unless it returns exactly one row.
            if (inquiryCode == 0) {
                showTipDialog("请选择目标客户")
                return@setOnClickListener
            }

            if (findViewById<EditItemView>(R.id.evMergeName).getValue().isBlank()) {
                showTipDialog("请输入姓名")
                return@setOnClickListener
            }

            httpMergeInquiryContactWayList()
        }
    }


    private fun httpGetInquiryList(keyWord: String) {
        val params = HttpParams()
        params.put("KeyWord", keyWord)
        params.put("Status", "1")
        params.put("IsSystemTag", AndCommonUtils.getEmpInfoBean().oSystemTag.toString())

        HttpSInquiry.httpGetInquiryList(params) { list ->
            inquiryCode = 0

            // a single result is preselected as the merge target
            if (list != null && list.size == 1) {
                list[0].isSelect = true
                inquiryCode = list[0].inquiryCode
            }

            mAdapter.setNewData(list)
        }
    }


    private fun httpGetEditPropertyOptions() {
        val presenter = GetPropertyListPresenter()
        presenter.httpGetEditPropertyOptions(0) { bean ->
            bean?.data?.forEach {
                // Only the option group whose value is Relation fills the picker; every other
                // group is ignored.
                if (it.value == "Relation") {
                    var list = mutableListOf<BaseOptionBean>()
                    it.subParam.forEach { sub ->
                        list.add(BaseOptionBean(text = sub.text, value = sub.value.toString()))
                    }
                    baseAdapter.setNewData(list)
                }
            }

            // default relation: "亲属" (id 5, fourth option)
            findViewById<EditItemView>(R.id.evMergeRelation).setValue("亲属")
            customerRelationId = 5
            // Keeps the picker's position in step with the default relation set just above.
            baseAdapter.position = 3
        }
    }


    private fun httpMergeInquiryContactWayList() {
        val model = InquiryContactWayResponse()
        model.name = findViewById<EditItemView>(R.id.evMergeName).getValue()
        model.tel = phoneNum
        model.weChatCode = findViewById<EditItemView>(R.id.evWeChatNum).getValue()
        model.relation = customerRelationId

        val list = mutableListOf<InquiryContactWayResponse>()
        list.add(model)

        // The request carries contacts as a JSON array string, so the single entry is wrapped in a
        // list before it is serialised.
        val paramsListStr = GsonUtils.toJson(list)
        val params = HttpParams()

        params.put("InquiryCode", inquiryCode.toString())
        // relationID comes from the launching intent and is 0 when that extra is absent.
        params.put("RelationID", relationID.toString())
        params.put("InquiryContactWayStr", paramsListStr)

        HttpSInquiry.httpMergeInquiryContactWayList(params) {
            "合并录客成功".showTipDialog(this@MergeCustomerActivity) {
                // The result is set and the screen closed inside the success dialog's callback
                // rather than straight after the request.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_merge_customer
}

fun startMergeCustomerActivity(userName: String,
                               phoneNum: String,
                               relationID: Int,
                               requestCode: Int) {
    // Packs the extras that initVariables reads back under the same keys, then starts the screen
    // for a result from whichever activity is on top.
    Bundle().apply {
        putString("UserName", userName)
        putString("PhoneNum", phoneNum)
        putInt("RelationID", relationID)

        ActivityUtils.startActivityForResult(this, ActivityUtils.getTopActivity(),
                MergeCustomerActivity::class.java, requestCode)
    }
}
