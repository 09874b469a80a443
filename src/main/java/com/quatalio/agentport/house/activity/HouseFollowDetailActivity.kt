/*
 * Shows one follow-up record, either a customer inquiry follow-up (type 0) or a property follow-up
 * (type 1), with its author, type, dates, remark and a three-column grid of attached images. The
 * launcher function puts both record beans and the type into the Intent. initVariables reads back
 * only the bean that matches the type, fills the text views in initData, then fetches the images
 * over the network. Property images arrive as accessory entries that are mapped into
 * BaseImageAdapter items, while inquiry images go straight into CustomerOnlyShowPic. Tapping an
 * image opens a picture viewer over the whole list, starting at the tapped position.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.customer.adapter.CustomerOnlyShowPic
import com.quatalio.agentport.customer.bean.InqueryFollowFileBean
import com.quatalio.agentport.fkcamera.activity.newPicListInstance
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.resultbean.BeltWatchInfoBookResultBean
import com.quatalio.agentport.network.sinquiry.resultbean.FollowListResultBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.resultbean.GetPropertyFollowDetailResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyFollowQueryListResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import kotlinx.android.synthetic.main.activity_house_follow_detail.*
import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

class HouseFollowDetailActivity : BaseAndActivity() {

    /**
     * 0 为客源跟进 1 为房源跟进
     */
    private var type = 0
    /**
     * Only one of these two beans is assigned, chosen by type; reading the other throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var followBean: PropertyFollowQueryListResultBean.Data
    private lateinit var customerBean: FollowListResultBean.Data

    lateinit var imageAdapter: BaseImageAdapter
    private lateinit var picShowAdapter: CustomerOnlyShowPic
    override fun initVariables(savedInstanceState: Bundle?) {
        // A missing extra falls back to 0, so the customer path runs.
        type = intent.getIntExtra(Type, 0)
        if (type == 0) {
            customerBean =
                intent.getSerializableExtra("customerBean") as FollowListResultBean.Data
        } else {
            followBean = intent.getSerializableExtra("bean") as PropertyFollowQueryListResultBean.Data
        }

        // initData must run before the requests, because it creates the adapters that the network
        // callbacks write into.
        initData()
        if (type == 1){
            httpGetPropertyFollowDetail()
        }else{
            httphttpGetInqueryFollowFile()
        }
    }

    fun initData() {
        setTittile("跟进详情")

        recyclerViewImage.setHasFixedSize(true)
        // Three columns, matching the span count of 3 passed to the spacing decoration below.
        recyclerViewImage.layoutManager = GridLayoutManager(this, 3)
        imageAdapter = BaseImageAdapter()
        picShowAdapter = CustomerOnlyShowPic()

        recyclerViewImage.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                SizeUtils.dp2px(10f),
                false
            )
        )
        // This adapter is kept for type 1; for type 0 it is replaced by picShowAdapter further
        // down.
        recyclerViewImage.adapter = imageAdapter

        if (type == 1){
            textName.text = followBean.followDepartName + '-' + followBean.followEmpName

            textType.text = followBean.followTypeStr +followBean.followPurposeStr
            textFollowTime.text = "跟进时间: ${followBean.followDate}"
            textRemindTime.text = "提醒时间: ${followBean.reminderTime}"
            textContent.text = followBean.remark

            // Overrides the line above when the reminder is empty, so a null value shows "无"
            // instead of "提醒时间: null".
            if (StringUtils.isEmpty(followBean.reminderTime))
                textRemindTime.text = "提醒时间: 无"
            recyclerViewImage.adapter = imageAdapter
        }else{
            // A creator value of 0 is shown as "系统" instead of a department and employee name.
            if (customerBean.creator == 0){
                textName.text = "系统"
            } else{
                textName.text = customerBean.deptName + '-' + customerBean.empName
            }
            textType.text = customerBean.followTypeName  +  customerBean.followPurposeName
            textFollowTime.text = "跟进时间: ${customerBean.createDate}"
            textRemindTime.text = "提醒时间: ${customerBean.reminderTime}"
            textContent.text = customerBean.remark

            if (StringUtils.isEmpty(customerBean.reminderTime))
                textRemindTime.text = "提醒时间: 无"
            recyclerViewImage.adapter = picShowAdapter
        }

        // Starts imageAdapter empty until the property detail response fills it.
        imageAdapter.setNewData(null)
        // Collects every item's imageUrl in adapter order, so the tapped index i points at the
        // same image in the viewer list.
        imageAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
            val list = ArrayList<String>()
            for ((j, bean) in imageAdapter.data.withIndex()) {
                list.add(bean.imageUrl)
            }

            newPicListInstance(this, list, i)
        })

    }

    fun httpGetPropertyFollowDetail() {
        val loadingDialog = BaseIProgressDialog(this)
        val back = object : BaseProgressCallBack<String>(loadingDialog) {

            // Calls the base handler first, and only then parses the body.
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val list = ArrayList<BeltWatchInfoBookResultBean>()
                val bean = GsonUtils.toBean(result, GetPropertyFollowDetailResultBean::class.java)

                // Each accessory becomes one item with its name and large image URL; the !!
                // assertions mean a null list, entry, name or URL throws inside the callback.
                for (i in 0 until bean.data!!.propertyAccessoryList!!.size) {
                    list.add(
                        BeltWatchInfoBookResultBean(
                            bean.data!!.propertyAccessoryList!![i]!!.accessoryName!!,
                            bean.data!!.propertyAccessoryList!![i]!!.largeAccessoryUrl!!
                        )
                    )
                }
                // Replaces the empty list set in initData, so the grid shows the accessories in
                // response order.
                imageAdapter.setNewData(list)
            }
        }
        // Keeps the request's subscription in the base class field.
        baseDisposable =
            HttpSProperty.httpGetPropertyFollowDetail(back, followBean.followCode)
    }

    /**
     * Unlike the property request, this one shows no progress dialog.
     */
    fun httphttpGetInqueryFollowFile() {
        val back = object : BaseCallBack<String>() {

            override fun onSuccess(result: String) {
                super.onSuccess(result)

                val bean = GsonUtils.toBean(result, InqueryFollowFileBean::class.java)
                picShowAdapter.setNewData(bean.data)
                // The click listener is attached only after the data arrives, because it captures
                // bean.data to build the viewer's URL list.
                picShowAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
                    val list = ArrayList<String>()
                    for ((j, bean) in bean.data.withIndex()) {
                        list.add(bean.imageUrl)
                    }

                    newPicListInstance(
                        this@HouseFollowDetailActivity,
                        list,
                        i
                    )
                })

            }

        }
        // The inquiry follow code is sent as a string.
        HttpSInquiry.httpGetInqueryFollowFile(back, customerBean.inquiryFollowCode.toString())
    }

    override fun getLayoutId() = R.layout.activity_house_follow_detail

    /**
     * Binds each item's imageUrl into base_image's imageView and uses defaltimg as the
     * placeholder; because helper is nullable, the view passed to Glide may be null.
     */
    class BaseImageAdapter : BaseQuickAdapter<BeltWatchInfoBookResultBean, BaseViewHolder>(R.layout.base_image) {
        override fun convert(helper: BaseViewHolder?, item: BeltWatchInfoBookResultBean) {
            GlideUtils.showNormalImage(
                item.imageUrl,
                helper?.getView<ImageView>(R.id.imageView),
                R.mipmap.defaltimg
            )
        }

    }
}

const val Type = "type"
/**
 * The default arguments build fresh empty Data objects, so both extras are always present; callers
 * pass the bean that matches type.
 */
fun newHouseFollowDetailInstance(activity: Activity, bean: PropertyFollowQueryListResultBean.Data = PropertyFollowQueryListResultBean.Data(),
                                 customerBean: FollowListResultBean.Data = FollowListResultBean.Data(),
                                 type: Int = 0) {
    val intent = Intent(activity, HouseFollowDetailActivity::class.java)
    val bundle : Bundle = Bundle()
    bundle.putSerializable("bean", bean)
    bundle.putSerializable("customerBean", customerBean)
    intent.putExtras(bundle)
    // The type goes in as its own extra alongside the bundle, and initVariables reads it under the
    // same Type key.
    intent.putExtra(Type, type)
    BaseAndUtils.JumpActivity(activity, intent)
}
