/*
 * Screen where an agent records a viewing appointment for a customer: picking houses, a viewing
 * time, a note and an optional follow-up reminder, then submitting them. Houses come back from the
 * house search screen through onActivityResult, are merged without duplicates into houseAdapter,
 * and can be reordered by drag or removed by swipe. The save action checks the inputs in a fixed
 * order, builds an AddAboutToSeeRequestBean, keeps it in a field and posts it through
 * HttpSInquiry. A later OK result for request code 100 adds audit employee fields to that same
 * stored bean and submits it again.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.customer.adapter.CustomerAboutHouseAdapter
import com.quatalio.agentport.house.activity.HouseSearchActivity
import com.quatalio.agentport.house.activity.newHouseDetailInstance
import com.quatalio.agentport.house.activity.newHouseSearchInstance
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.utils.toStr
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.requestbean.AddAboutToSeeRequestBean
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.network.spersonnel.resultbean.SystemTagConfigBeltHouseNum
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.baselibrary.utils.GsonUtils
import kotlinx.android.synthetic.main.activity_customer_record_see.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.base.BaseActivity

/**
 * 客户 新增带看
 */
class CustomerAddAboutSeeActivity : BaseAndActivity() {
    /**
     * Holds the selected houses; its data order after dragging decides each house's Sort value
     * when saving.
     */
    private val houseAdapter: CustomerAboutHouseAdapter = CustomerAboutHouseAdapter()
    /**
     * Never reassigned here, so house search is started with request code 0, and onActivityResult
     * matches its result by this same value.
     */
    private var HouseSearchCode: Int = 0
    var newAboutDate: Date? = null//约看时间
    var newNextDate: Date? = null//下次提醒时间

    /**
     * Kept after the first save attempt so that the request-code-100 branch can complete and
     * resend it without rebuilding it from the form.
     */
    var addAboutToSeeRequestBean: AddAboutToSeeRequestBean? =
        null

    override fun initVariables(savedInstanceState: Bundle?) {

        setTittile("录约看")
        setRightTextGone(true)
        setRightText("保存")
        setLeftImageGone(false)
        setLeftTextGone(true)

        initListener()


        // The row count changes as houses are added, swiped away or removed.
        rv_aboutsee_house.setHasFixedSize(false);
        rv_aboutsee_house.layoutManager = LinearLayoutManager(this)
        rv_aboutsee_house.addItemDecoration(DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(1f)))
        houseAdapter.canSort = true
        houseAdapter.canLeftSwipe = true
        rv_aboutsee_house.adapter = houseAdapter
        // Remove buttons and row taps share one child-click listener, told apart by view id.
        houseAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.rightRemove) {
                houseAdapter.remove(position)

                // After a removal the label and tips are refreshed from the remaining count; with
                // no houses left the label resets and the tips hide.
                if (houseAdapter.data.size > 0) {
                    tv_aboutsee_house.text = "已选择(${houseAdapter.data.size})"
                } else {
                    tv_aboutsee_house.text = "请选择"
                }

                if (houseAdapter.data.size > 0) {
                    ll_tips.visibility = View.VISIBLE
                } else {
                    ll_tips.visibility = View.GONE
                }
            } else if (view.id == com.arialyy.aria.R.id.content) {
                // Opens the detail screen using the tapped row's code, private flag and share-pool
                // flag, passing the row image view along with them.
                newHouseDetailInstance(
                    this,
                    (view.findViewById(R.id.itemImg) as ImageView),
                    houseAdapter.data[position].propertyCode,
                    houseAdapter.data[position].private,
                    isSharePool = houseAdapter.data[position].isSharePool
                )
            }

        }

        // The drag-and-swipe callback, attached through ItemTouchHelper, makes the drag handle and
        // left swipe on rows work.
        val callback = ItemDragAndSwipeCallback(houseAdapter)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(rv_aboutsee_house)
        // 开启拖拽
        houseAdapter.enableDragItem(helper, R.id.tv_dragHandle, true)
        // 监听拖拽事件
        houseAdapter.setOnItemDragListener(ItemDragListener())


    }

    fun initListener() {
        // 房源选择
        tv_aboutsee_house.addClickListener{
            // The per-trade cap on houses comes from system tag config, and the result is cast to
            // SystemTagConfigBeltHouseNum.
            val num =AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.BeltMaxHouseNum.key)as SystemTagConfigBeltHouseNum
            var maxNum=0

            // Trade 2 uses sellNum, any other trade uses rentNum. The search is blocked once the
            // count reaches the cap: with sellNum 5 and five houses already chosen, 5 <= 5 shows a
            // toast and returns.
            if(intent.getIntExtra("InquiryTrade", 0)==2){
                maxNum=num.sellNum
                if(num.sellNum<=houseAdapter.data.size){
                    ToastUtils.showShort("最多选择${num.sellNum}套房源")
                    return@addClickListener
                }
            }else{
                maxNum=num.rentNum
                if(num.rentNum<=houseAdapter.data.size){
                    ToastUtils.showShort("最多选择${num.rentNum}套房源")
                    return@addClickListener
                }
            }


            //传入已选择的房源propertyCode
            var codeList: ArrayList<Int> = ArrayList<Int>()
            if (houseAdapter.data.size > 0) {
                for (posi in 0..houseAdapter.data.size - 1) {
                    codeList.add(houseAdapter.data[posi].propertyCode)
                }
            }


            // Started for a result, so the chosen houses arrive in onActivityResult as a JSON
            // string under "PropertyResultBean".
            newHouseSearchInstance(
                mContext as Activity,
                HouseSearchActivity.SearchType.AddAboutSee.type,
                HouseSearchCode,
                intent.getIntExtra("InquiryTrade", 0),
                codeList,intent.getIntExtra("InquirySystemTag", 0) ,maxNum//传入系统标签
            )
        }



        // 纯开关
        addClickListener(layoutSwitch, 1) {
            // The tag holds the switch state: 1 shows the reminder section and 0 hides it.
            // RightAction reads the same tag to decide whether reminder fields are required.
            if (layoutSwitch.tag == 1) {
                layoutNext.visibility = View.GONE
                layoutNextContent.visibility = View.GONE
                imageSwitch.setImageResource(R.mipmap.swich_off)
                layoutSwitch.setTag(0)
            } else {
                layoutNext.visibility = View.VISIBLE
                layoutNextContent.visibility = View.VISIBLE
                imageSwitch.setImageResource(R.mipmap.swich_on)
                layoutSwitch.setTag(1)
            }
        }

        // 约看时间
        tv_aboutsee_time.addClickListener{
                // The current newAboutDate and the present time are passed to the picker; the
                // chosen value is handled by NewAboutTimePickerCallBack.
                AndTimeUtils.showTimePickerDialog(
                    this,
                    newAboutDate,
                    Date(),
                    null,
                    "约看时间",
                    NewAboutTimePickerCallBack(this)
                )
        }

        // 下次提醒时间
        textTimeNext.addClickListener{
            // Same pattern for the reminder time, through a different picker helper and
            // NewNextTimePickerCallBack.
            AndTimeUtils.showCustomerTimePicker(
                this,
                newNextDate,
                Date(),
                null,
                "下次提醒时间",
                NewNextTimePickerCallBack(this)
            )
        }

        // =================================文字输入====================================
        editText.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                // Shows the current character count of the viewing note.
                textNowSize.text = editText.text.toString().length.toString()
            }
        })
        editTextNext.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                // Same live count for the reminder text.
                textSizeNextNow.text =
                    editTextNext.text.toString().length.toString()
            }
        })

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_customer_record_see
    }


    /**
     * Validation runs in order, and the first failure shows a toast and stops: viewing time, then
     * at least one house, then a non-empty note, then, only if the switch tag is 1, the reminder
     * time and reminder text.
     */
    override fun RightAction() {
        super.RightAction()
        var inquiryCode =intent.getStringExtra("InquiryCode")

        var AboutTime = ""
        if(newAboutDate!=null){
            // Times are sent at minute precision in the device locale's formatting of "yyyy-MM-dd
            // HH:mm".
            AboutTime =TimeUtils.date2String(
                newAboutDate,
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            )
        }else{
            ToastUtils.showShort("请选择约看时间")
            return
        }

        if(houseAdapter.data.size==0){
            ToastUtils.showShort("请选择约看房源")
            return
        }


        var AboutContent =editText.text.toString()
        if(StringUtils.isEmpty(AboutContent)){
            ToastUtils.showShort("请完善约看说明")
            return
        }


        // With the reminder switched off, both reminder fields are sent as empty strings.
        var NextTime = ""
        var NextContent =""
        if(layoutSwitch.tag==1){//提醒
            if(newNextDate!=null){
                NextTime =TimeUtils.date2String(
                    newNextDate,
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                )
            }else{
                ToastUtils.showShort("请选择提醒时间")
                return
            }
            NextContent =editTextNext.text.toString()
            if(StringUtils.isEmpty(NextContent)){
                ToastUtils.showShort("请输入提醒内容")
                return
            }
        }


        //添加带看列表
        var  propertyList =ArrayList<AddAboutToSeeRequestBean.Property>()
        if(houseAdapter.data.size>0){
            for(posi in 0..houseAdapter.data.size -1){
                // Each flag is 1 when the house's label list contains the matching label text and
                // 0 otherwise; the two flags are independent.
                var isBelt =0
                var isClust =0

                //isMyClub 是否是俱乐部房源
                if(houseAdapter.data[posi].listLabel.contains("优选"))
                    isBelt =1
                if(houseAdapter.data[posi].listLabel.contains("聚"))
                    isClust=1

                propertyList.add(
                    AddAboutToSeeRequestBean.Property(
                    houseAdapter.data[posi].propertyCode,//houseCode
                        houseAdapter.data[posi].buildingName,
                        houseAdapter.data[posi].price,//价格
                    Sort =  posi+1,
                        IsSharePool = houseAdapter.data[posi].isSharePool,
                        IsOptimizationHouse = isBelt,
                        IsFocusHouse =isClust
                    )
                )
            }

        }


        // Stored in the field before sending so that later flows can reuse it. Intent extras that
        // are missing become nulls here, except InquirySystemTag, which defaults to 0 before being
        // turned into a string.
        this.addAboutToSeeRequestBean =AddAboutToSeeRequestBean(
            property = propertyList,//属性集合
            InquiryCode = toStr(
                inquiryCode
            ),//客户编号
            AbouyTime = AboutTime,//约看时间
            AboutContent = AboutContent,//约看备注
            RemindTime = NextTime ,//下次时间
            Context =NextContent ,//下次内容（提醒内容）
            InquiryName = intent.getStringExtra("InquiryName"),
            InquiryNo =intent.getStringExtra("InquiryNo"),
            EncryptTel =intent.getStringExtra("EncryptTel"),
            InquirySystemTag =intent.getIntExtra("InquirySystemTag", 0).toString()
        )


        httpAddAboutToSee(this.addAboutToSeeRequestBean)

    }


    /**
     * 保存提交
     */
    fun httpAddAboutToSee(addAboutBean: AddAboutToSeeRequestBean?) {
        // Does nothing when no bean has been built yet, for example if request code 100 returns
        // before any save attempt.
        if (addAboutBean == null) return

        // The progress dialog is passed along with the callback; the request body comes from
        // toHttpParams.
        HttpSInquiry.httpAddAboutToSee(
            HttpAddAboutToSeeCallBack(this, BaseIProgressDialog(this)),
            addAboutBean.toHttpParams()
        )
    }


    /**
     * activity返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode==Activity.RESULT_OK->{
                when{
                    //房源选择返回
                    requestCode==HouseSearchCode->{
                        // On this branch, both the result Intent and its "PropertyResultBean"
                        // extra are required, because the !! throws when either is missing.
                        val searchHouse=data?.getStringExtra("PropertyResultBean")!!
                        val list = GsonUtils.parseJsonArrayWithGson(searchHouse,
                            Array<AboutBeltListHouseResultBean>::class.java)
                        var newList =list.toMutableList()



                        var someList = ArrayList<AboutBeltListHouseResultBean>()
                        // Existing houses keep their positions and order, and only new codes are
                        // appended. For example, existing codes [11, 12] and returned codes [12,
                        // 13] give [11, 12, 13], and the label shows 3.
                        someList.addAll(houseAdapter.data)//先加入已有的

                        if (newList.size > 0) {
                            for (posi in 0..newList.size - 1) {
                                var isRepeat  =false
                                if (someList.size > 0) {
                                    for (posi2 in 0..someList.size - 1) {
                                        if(newList[posi].propertyCode==someList[posi2].propertyCode){
                                            isRepeat=true
                                            break;
                                        }
                                    }
                                }

                                // Only the merged list is checked for duplicates, so a code
                                // returned twice in one result is still added once, since the
                                // first copy is already in someList.
                                if(!isRepeat){// 不重复的加入 somelist
                                    someList.add(newList[posi])
                                }

                            }
                        }

                        houseAdapter.setNewData(someList)
                        tv_aboutsee_house.text = "已选择(${someList.size})"


                        if (houseAdapter.data.size > 0) {
                            ll_tips.visibility = View.VISIBLE
                        } else {
                            ll_tips.visibility = View.GONE
                        }
                    }
                    //流程人返回
                    requestCode==100->{

                        val userBean=data?.getSerializableExtra("HouseSearchFlowDeptEmp")as DefaultDeptEmpBean?
                        if (userBean != null) {
                            addAboutToSeeRequestBean?.SetAuditEmpCode = userBean.EmpCode.toString()
                            addAboutToSeeRequestBean?.SetAuditEmpName = userBean.DepartName+"-"+userBean.EmpName
                        }
                        httpAddAboutToSee(addAboutToSeeRequestBean)//流程人返回之后继续操作保存


                    }

                }
            }
        }
    }
}

/**
 * 添加约看
 * path:ky-inq-addaboutbelt
 */
fun newCustomerRecordSeeInstance(baseActivity: BaseActivity, inquiryCode: String, trade: Int, systemTag: Int, requestCode: Int,
    inquiryNo: String = "", inquiryName: String = "", encryptTel: String = "") {
    // The screen is launched only through the permission check's onPermission callback for the
    // given permission key; the caller's requestCode is used for the result.
    PermissionConsts.isFlagNextToast("ky-inq-addaboutbelt", onPermission = {
        val nIntent = Intent(baseActivity, CustomerAddAboutSeeActivity::class.java)
        nIntent.putExtra("InquiryCode", inquiryCode)
        nIntent.putExtra("InquiryTrade", trade)
        nIntent.putExtra("InquirySystemTag", systemTag)
        nIntent.putExtra(InquiryNo, inquiryNo)
        nIntent.putExtra(InquiryName, inquiryName)
        nIntent.putExtra(EncryptTel, encryptTel)
        baseActivity.startActivityForResult(nIntent, requestCode)
    })
}

/**
 * Equals the request code handled in onActivityResult's audit-employee branch.
 */
const val AddAboustSeeCode = 100

/**
 * These key strings are identical to the literal keys that RightAction reads, so the launcher and
 * the screen stay in step only while the two match.
 */
const val EncryptTel = "EncryptTel"
const val InquiryName = "InquiryName"
const val InquiryNo = "InquiryNo"
