package com.quatalio.agentport.house.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.WxShare
import com.quatalio.agentport.customer.adapter.CustomerAboutFragmentItemAdapter
import com.quatalio.agentport.house.adapter.HouseLikeTopAdapter
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.presenter.MarketPresenter
import com.quatalio.agentport.network.scomm.resultbean.HouseDetailResultBean
import com.quatalio.agentport.network.sinquiry.requestbean.GetRoomShareListRequestBean
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.network.sproperty.requestbean.PropertyListRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.PropertyListRequestBean.Type.RecommendProperty
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.utils.AndImageUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.baselibrary.view.tagflowlayout.TagFlowLayout
import com.quatalio.baselibrary.view.zxing.activity.CodeUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.model.HttpParams
import io.reactivex.disposables.Disposable

@SuppressLint("MissingInflatedId")
@Suppress("SENSELESS_COMPARISON")
class HouseDetailActivity: BaseAndActivity() {

    internal val customerListTopAdapter = HouseLikeTopAdapter()//客源列表头部适配器
    private val likeAdapter = CustomerAboutFragmentItemAdapter()
    internal val houseLikeTopAdapter = HouseLikeTopAdapter()//房源列表头部适配器
    internal var isAddDialog = false
    internal var currentSizeSuccess = 0
    internal var currentSizeFailed = 0
    internal lateinit var headerBottom: View
    private var wxShare: WxShare? = null//微信分享
    private var baseDisposableHouse: Disposable? = null
    var PageIndexHouse = 0
    //详情
    internal lateinit var propertyDetailBean:PropertyDetailResultBean
    //图片地址数组
    internal val imageArraysList: MutableList<String> = ArrayList()

    internal fun getHttpParams(): HttpParams {
        var trade = propertyDetailBean.data.matchCustomerCondition.trade
        val purpose = propertyDetailBean.data.matchCustomerCondition.purpose
        var buildArea = propertyDetailBean.data.matchCustomerCondition.areaID
        var belt = propertyDetailBean.data.matchCustomerCondition.shangQuanID
        var buildName = propertyDetailBean.data.matchCustomerCondition.buildingCode
        var matchPrice = propertyDetailBean.data.matchCustomerCondition.price
        var matchMJ = propertyDetailBean.data.matchCustomerCondition.mj
        var buildRoomType = propertyDetailBean.data.matchCustomerCondition.countF
        //筛选列表的选择
        val size = customerListTopAdapter.data.size
        for (i in 0 until size) {
            // Each header chip switches one match condition by its position: 0 area, 1 business
            // district, 2 building, 3 price, 4 floor area, 5 room count. An unselected chip sends
            // that condition as zero. Trade and purpose are always sent as given.
            if (!(customerListTopAdapter.data[i] as BaseOptionBean).flag) {
                when (i) {
                    0 -> buildArea = 0
                    1 -> belt = 0
                    2 -> buildName = 0
                    3 -> matchPrice = "0"
                    4 -> matchMJ = "0"
                    5 -> buildRoomType = 0
                }
            }
        }
        return GetRoomShareListRequestBean(trade, purpose, buildArea, belt,
                buildName, buildRoomType, matchPrice, matchMJ, 1).toHttpParams()
    }

    /**
     * 获取房源列表
     */
    fun httpGetPropertyList() {
        // Dropping the previous request stops a slower, older response from writing into the list
        // after the filters changed.
        EasyHttp.cancelSubscription(baseDisposableHouse)
        //监测筛选条件
        var sum = 0
        val size = houseLikeTopAdapter.data.size
        for (i in 0 until size) {
            if ((houseLikeTopAdapter.data[i] as BaseOptionBean).flag) {
                sum ++
            }
        }
        // With no chip selected the list is emptied locally and no request is made.
        if (sum == 0) {
            likeAdapter.setNewData(null)
            //无数据默认页面
            likeAdapter.emptyView = EmptyViewUtils.getNoDataView(this, "暂无数据")
            return
        }
        // Nothing is requested until the property detail has loaded.
        val requestBean = getHouseRequestBean() ?: return
        baseDisposableHouse = GetPropertyListPresenter().httpGetPropertyList(requestBean) { isSuccess, result ->
            HttpGetPropertyListCallback(this).invoke(isSuccess, result)
        }

    }

    /**
     * 请求数据加载
     */
    fun setData(refresh: Boolean, list: List<AboutBeltListHouseResultBean>?) {
        likeAdapter.emptyView = EmptyViewUtils.getNoDataView(this, "暂无数据")
        val size = list?.size ?: 0
        // The page counter advances after every response, refresh included, so the next request
        // asks for the page after the one just shown.
        PageIndexHouse++
        if (refresh) {
            likeAdapter.setNewData(list)
            likeAdapter.notifyDataSetChanged()
            likeAdapter.disableLoadMoreIfNotFullPage(headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom))
        } else {
            // A null page appends nothing and ends load-more, the same as an empty page.
            if (list != null) {
                likeAdapter.addData(list)
            }
            if (size > 0) {
                likeAdapter.loadMoreComplete()
            } else {
                likeAdapter.loadMoreEnd()
            }
            likeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 房源查询的默认条件
     */
    fun getHouseRequestBean(): PropertyListRequestBean? {
        // Callers may run before the detail arrives, so this returns null instead of throwing on
        // the lateinit field.
        if (!::propertyDetailBean.isInitialized) {
            return null
        }
        var trade = propertyDetailBean.data.recommendCondition.trade
        var buildCode = propertyDetailBean.data.recommendCondition.buildingCode.toString()
        var roomType = propertyDetailBean.data.recommendCondition.countF
        var matchPrice1 = propertyDetailBean.data.recommendCondition.minPrice
        var matchPrice2 = propertyDetailBean.data.recommendCondition.maxPrice
        var matchMJ1 = propertyDetailBean.data.recommendCondition.minMJ
        var matchMJ2 = propertyDetailBean.data.recommendCondition.maxMJ
        //筛选
        val size = houseLikeTopAdapter.data.size
        for (i in 0 until size) {
            if (!(houseLikeTopAdapter.data[i] as BaseOptionBean).flag) {
                // Positions differ from the customer header: 0 building, 1 room count, 2
                // floor-area range, 3 price range. An unselected chip clears both ends of its
                // range.
                when (i) {
                    0 -> buildCode = ""
                    1 -> roomType = 0
                    2 -> {
                        matchMJ1 = "0"
                        matchMJ2 = "0"
                    }
                    3 -> {
                        matchPrice1 = "0"
                        matchPrice2 = "0"
                    }
                }
            }
        }
        // Positional arguments: the request is the recommend type with trade, building, room
        // count, price range, area range and purpose filled. Every other field is sent as "" or
        // "0". The page is PageIndexHouse with a page size of 10, and propertyCode is passed as
        // well.
        return PropertyListRequestBean(
            RecommendProperty.type,//类别
            trade.toString(),
            "",
            "",
            buildCode,
            "0",
            "0",
            "",
            "0",
            "0",
            "0",
            "",
            roomType.toString(),
            "0",
            "0",
            "0",
            matchPrice1,
            matchPrice2,
            "",
            "0",
            "0",
            "0",
            "0",
            "",
            "",
            matchMJ1,
            matchMJ2,
            "",
            "",
            "0",
            "",
            "",
            "0",
            "",
            "",
            "0",
            "0",
            "",
            propertyDetailBean.data.purpose.toString()
            , "", "", "","","","0","0","0","0","",
            "0","0","0","0",
            PageIndexHouse, 10, propertyDetailBean.data.propertyCode.toString()
        )
    }

    /**
     * 获取房源详情的Url
     */
    fun HttpGetPropertyInfoURL(
        platform: String,
        channel: String,
        isVR: Boolean = false//是否为VR模式
    ) {
        // propertyDetailBean must already be set; reading it before then throws
        // UninitializedPropertyAccessException.
        MarketPresenter.httpGetPropertyDetail(this,propertyDetailBean.data.propertyCode.toString(),
                HttpGetPropertyInfoUrlCallback(this,platform,channel,isVR))
    }

    /**
     * 显示房源分享数据[sharePropertyInfoBean]
     */
    @SuppressLint("SetTextI18n")
    private fun bind(sharePropertyInfoBean: HouseDetailResultBean) {
        findViewById<TextView>(R.id.textEstateName).text = sharePropertyInfoBean.data?.buildingName
        findViewById<TextView>(R.id.textArea).text = sharePropertyInfoBean.data?.areaName + " " + sharePropertyInfoBean.data?.shangQuanName
        findViewById<TextView>(R.id.textSquare).text = sharePropertyInfoBean.data?.mj + ""
        findViewById<TextView>(R.id.textPurpose).text = sharePropertyInfoBean.data?.purposeName + ""
        findViewById<TextView>(R.id.textPrice).text = sharePropertyInfoBean.data?.price + ""
        findViewById<TextView>(R.id.textUnit).text = sharePropertyInfoBean.data?.priceUnit
        // Trade 2 is labelled as a sale price. Any other value, null included, is labelled as
        // rent.
        if (sharePropertyInfoBean.data?.trade == 2) {
            findViewById<TextView>(R.id.textTrade).text = "售价"
        } else {
            findViewById<TextView>(R.id.textTrade).text = "租价"
        }
        val qrcodeSize = SizeUtils.dp2px(200F)
        findViewById<ImageView>(R.id.imageScan).setImageBitmap(
                CodeUtils.createImage(wxShare?.houseShareUrl + "1013" , qrcodeSize, qrcodeSize, null))
        findViewById<ImageView>(R.id.imageScan1).setImageBitmap(
                CodeUtils.createImage(wxShare?.houseShareUrl + "1013" , qrcodeSize, qrcodeSize, null))
        findViewById<TagFlowLayout>(R.id.tagFlowLayout).adapter =
            HouseDetailTagAdapter(this, sharePropertyInfoBean.data?.propertyLabel)
        // The divider is shown only when there are labels.
        if (sharePropertyInfoBean.data?.propertyLabel.isNullOrEmpty()) {
            findViewById<View>(R.id.viewLine).visibility = View.GONE
        } else {
            findViewById<View>(R.id.viewLine).visibility = View.VISIBLE
        }
        // Both counters restart at zero before a new round of image loads begins.
        currentSizeSuccess = 0 //成功帧数默认为0
        currentSizeFailed = 0 //失败帧数默认为0
        //如果还未addView UI控件图片
        if (!isAddDialog) {
            findViewById<LinearLayout>(R.id.layoutDialog).removeAllViews() //移除所有的图片
            // The first child is a snapshot of the share card, so the card must be fully bound
            // above before this line.
            val bitmap = AndImageUtils.convertViewToBitmap(findViewById<RelativeLayout>(R.id.layoutBaseHouseShare)) //根据控件获取图片
            val imageUIControl = ImageView(this)
            imageUIControl.setImageBitmap(bitmap)
            findViewById<LinearLayout>(R.id.layoutDialog).addView(imageUIControl)
            //如果布局有房源图片
            if (imageArraysList.isNotEmpty()) {
                // Because this is the last index, the inclusive range 0..size visits every image.
                val size = imageArraysList.size - 1 //最后一张图片的下标
                for (j in 0..size) {
                    val imageUIControl1 = ImageView(this)
                    // Full screen width with a 4:3 height in integer maths. For example, a width
                    // of 1080 gives 1080*100/4*3/100 = 810.
                    val params1 = LinearLayout.LayoutParams(
                        ScreenUtils.getScreenWidth(),
                        ScreenUtils.getScreenWidth() * 100 / 4 * 3 / 100
                    )
                    params1.setMargins(
                        0,
                        0,
                        0,
                        resources.getDimension(R.dimen.x20).toInt()
                    )
                    imageUIControl1.layoutParams = params1
                    val options = RequestOptions()
                        .error(R.mipmap.defalt_img)
                        .placeholder(R.mipmap.defalt_img)
                        .centerCrop()//强制居中裁剪
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                    // Using the application context keeps the load from being tied to this
                    // activity's lifecycle.
                    Glide.with(Utils.getApp()).asBitmap()
                        .load(imageArraysList.get(j))
                        .listener(listener)
                        .apply(options)
                        .into(imageUIControl1)
                    //添加到布局中
                    findViewById<LinearLayout>(R.id.layoutDialog).addView(imageUIControl1)
                }
            } else {
                // With no images to load, the snapshot is the only content, so the dialog can open
                // at once. When images exist, it is not opened here.
                isAddDialog = true
                initShowDialog()
            }
        } else {
            //直接调用分享
            initShowDialog()
        }
    }

    //监听器
    private val listener = HouseDetailListener()

    /**
     * 初始化分享弹出框 支持批量分享
     */
    @SuppressLint("InflateParams")
    internal fun initShowDialog() {
        DialogUtils.showShareDialog(
            mContext as Activity,
            "分享多图"
        ) { shareType -> ApplyForPermission(ShareDialogOnNext(shareType), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) }
    }

    /**
     * Returns the dialog already showing, so the caller owns dismissing it.
     */
    private fun showDialog(): Dialog{
        val iProgressDialog =  BaseIProgressDialog(this).dialog
        iProgressDialog.show()
        return iProgressDialog
    }
}
