/*
 * Shows the full detail page for one property and lets the user act on it. initView inflates six
 * header views into fields; initData reads the launch extras and builds the lists, popups and
 * tabs; initListener wires the clicks. A delayed getDetail call then paints a preview from the
 * list bean in the intent, if there is one, and requests the full detail. propertyDetailBean is
 * lateinit, so handlers that can fire before the detail arrives check isInitialized. setMoreData
 * prunes the two popup menus by permission flags and privilege values, and their clicks dispatch
 * on option value strings. The bottom section loads similar houses and matching customers using
 * filter chips, and the share path renders the share layout to a compressed image.
 */
package com.quatalio.agentport.house.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseCVBean
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.WxShare
import com.quatalio.agentport.customer.adapter.CustomerAboutFragmentItemAdapter
import com.quatalio.agentport.customer.adapter.CustomerListAdapter
import com.quatalio.agentport.house.adapter.HouseDetailBaseAdapter
import com.quatalio.agentport.house.adapter.HouseDetailRoleAdapter
import com.quatalio.agentport.house.adapter.HouseImageAdapter
import com.quatalio.agentport.house.adapter.HouseLikeTopAdapter
import com.quatalio.agentport.house.adapter.HouseListTagAdapter
import com.quatalio.agentport.house.adapter.HouseModifyFollowAdapter
import com.quatalio.agentport.house.adapter.HouseModifyFollowTipsAdapter
import com.quatalio.agentport.house.bean.HistoryFangKanBean
import com.quatalio.agentport.house.bean.OptimizeCommentBean
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.network.sproperty.requestbean.ApplyRobRoomRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyTrendsResultBean
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.MessageToLandPageUtil
import com.quatalio.agentport.utils.UpdatePKLiveData
import io.dcloud.uniplugin.fk.InfiniteScrollAdapter
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import io.reactivex.disposables.Disposable
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.quatalio.agentport.ldt.toMInt
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.xtab.XTabLayout
import io.dcloud.uniplugin.fk.DiscreteScrollView
import kotlin.math.abs
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.customer.activity.newCustomerDetailActivity
import com.quatalio.agentport.network.presenter.PropertyPermission
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.setImageUrl
import com.quatalio.agentport.utils.toastCenter
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.fangkan.activity.jumpFangKanPreViewImage
import com.quatalio.agentport.fkcamera.activity.JumpTXPlayVideoActivity
import com.quatalio.agentport.utils.startVrActivity
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.quatalio.agentport.fangkan.activity.JumpVRFangkanActivity
import com.quatalio.agentport.fangkan.activity.JumpVideoFangKanActivity
import com.quatalio.agentport.utils.fragment.BottomSortListFragment
import androidx.fragment.app.FragmentActivity
import com.quatalio.agentport.customer.activity.JumpToHouserFocus
import com.quatalio.agentport.index.activity.newWebViewNoTitleInstance
import com.quatalio.agentport.network.approval.SApproval
import com.quatalio.agentport.network.approval.requestbean.ToNewHouseBean
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment
import android.Manifest
import com.google.gson.Gson
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean
import com.quatalio.agentport.house.bean.HouseDetailBaseBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyRoleResultBean
import com.quatalio.agentport.onlinestore.fragment.MarketShareDialogFragment
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
import com.quatalio.agentport.utils.fragment.newDeptEmployeeListFragmentInstance
import com.quatalio.agentport.customer.activity.newCustomerAddFollowInstance
import com.quatalio.agentport.network.presenter.PropertyExplorationPresenter
import com.quatalio.agentport.network.sproperty.requestbean.LookPropertyAddressRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.LookPropertyDetailAddress
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.quatalio.agentport.utils.AndNewUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import kotlinx.android.synthetic.main.activity_house_detail.*
import androidx.constraintlayout.widget.Group
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.baidu.mapapi.model.LatLng
import com.quatalio.agentport.house.view.MapPerimeterView
import com.quatalio.agentport.ldt.setSpannableText
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.agentport.customer.activity.CustomerCoerceAddFollowActivity
import com.quatalio.agentport.network.presenter.GetCustomerPresenter
import com.quatalio.agentport.utils.fragment.HouseQuickModifyFragment
import com.quatalio.agentport.utils.fragment.newHouseQuickModifyDialog
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.EasyHttp
import android.app.Activity
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.quatalio.agentport.network.presenter.MarketPresenter
import com.quatalio.agentport.network.scomm.resultbean.HouseDetailResultBean
import com.quatalio.agentport.network.sinquiry.requestbean.GetRoomShareListRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.PropertyListRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.PropertyListRequestBean.Type.RecommendProperty
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.utils.AndImageUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.baselibrary.view.tagflowlayout.TagFlowLayout
import com.quatalio.baselibrary.view.zxing.activity.CodeUtils
import com.zhouyou.http.model.HttpParams
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.network.scomm.requestbean.AddSharedHouseRequestBean
import com.quatalio.agentport.utils.AndFileUtils
import com.quatalio.agentport.utils.AndShareUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.Constans
import com.quatalio.agentport.utils.fragment.HouseCallMobileFragmentNew
import com.quatalio.agentport.view.GyroscopeManager
import com.luck.picture.lib.compress.Luban
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * Run order in initVariables is initView, then initData, then an optional login redirect for deep
 * links, then initListener and a detail request posted 200 ms later. onResume and onPause register
 * and unregister the gyroscope manager as a pair. onDestroy removes the PK LiveData observers
 * owned by this activity. Results from pages opened for a result come back through
 * onActivityResult, which matches them against the Jump* request codes.
 */
@SuppressLint("MissingInflatedId")
@Suppress("DEPRECATION", "UNUSED_PARAMETER", "UNUSED_ANONYMOUS_PARAMETER", "SENSELESS_COMPARISON")
class HouseDetailActivity : BaseAndActivity() {

    /**
     * Latest full detail response. Because it is lateinit, reading it before any detail has
     * arrived throws UninitializedPropertyAccessException. That is why the address tap, the
     * carousel click, onNestedScroll, getHouseRequestBean and the share dialog check
     * ::propertyDetailBean.isInitialized first. setData also reads it alongside its bean argument,
     * so it must already hold the same response when setData runs.
     */
    lateinit var propertyDetailBean: PropertyDetailResultBean

    @get:JvmName("headerDynamicView")
    lateinit var headerDynamic: View

    /**
     * Price header, assigned by getHeaderPrice. It holds the price text, tags, lock icon,
     * calculator, contrast and quick-price buttons.
     */
    @get:JvmName("headerPriceView")
    lateinit var headerPrice: View

    /**
     * Bottom header, assigned by getHeaderBottom. It holds the similar-houses / 房配客 tabs, their
     * chip row and both result lists.
     */
    @get:JvmName("headerBottomView")
    lateinit var headerBottom: View

    /**
     * Person header, assigned by getHeaderPerson. It hosts the role list that
     * houseDetailRoleAdapter fills.
     */
    @get:JvmName("headerPersonView")
    lateinit var headerPerson: View

    /**
     * Trade header, assigned by getHeaderTrade. The AndNewUtils info builders receive it together
     * with the bean, and onNestedScroll adds its height when it computes tab boundaries.
     */
    internal lateinit var headerTrade: View

    /**
     * Address header, assigned by getHeaderAddress. It holds the house number, address, focus and
     * priority groups and the two-column info grid.
     */
    @get:JvmName("headerAddressView")
    lateinit var headerAddress: View

    /**
     * Wraps houseImageAdapter in initData so the carousel loops. realCurrentPosition maps the
     * wrapped position back to an index in listImage. The image click and setImageStatus both
     * index listImage with it, never with the raw adapter position.
     */
    lateinit var infiniteScrollAdapter: InfiniteScrollAdapter<BaseViewHolder>

    /**
     * Popup for the 更多 menu, whose list is bound to popAdapter. onPopupItemClick dismisses it at
     * its end, except on branches that return early.
     */
    lateinit var popupWindow: QMUIPopup

    //--------------------------分享数据---------start
    lateinit var popupWindowFK: QMUIPopup

    /**
     * Share data read by bind: a fixed suffix is appended to its houseShareUrl to build both QR
     * code images.
     */
    var wxShare: WxShare? = null

    /**
     * Copied from the OpenShare extra in initView.
     */
    var openShare = false

    //--------------------------分享数据---------end

    private var IsSharePool = 0

    /**
     * Request code for the follow page that writeFollowAction opens. It is a var compared at run
     * time in onActivityResult, and a when takes its first matching branch, so its branch is only
     * reached when no earlier branch has the same value.
     */
    var JumpAddFollowCode = 0

    /**
     * Debounce flag for the 状态 row. It is set when the status-options request starts and cleared
     * by a runnable posted 1000 ms later, so taps within that second return at once.
     */
    private var loadingBtn = false

    /**
     * Property identifier. initData reads it from the HouseDetailJumpCode extra, which defaults to
     * -1, and a deep link's PropertyCode query parameter then overrides it. httpHistoryFKData
     * sends it as a string, so a missing code goes out as "-1".
     */
    var PropertyCode = -1

    /**
     * Taken from the HouseDetailJumpID extra; it is empty when the extra is absent. It is sent
     * with every detail request.
     */
    private var PropertyID = ""

    /**
     * Taken from the HouseDetailJumpPrivate extra, with a default of -1, and passed unchanged to
     * the detail requests.
     */
    private var Private = -1

    /**
     * Labels of the 房勘 popup, paired by index with arrayPopValueFK. The values "0", "1" and "2"
     * select the picture, panorama and video branches in onJumpFKPopupClickListener and in
     * setMoreData.
     */
    private val arrayPopFK = listOf("录图片房勘", "录全景房勘", "录视频房勘")

    private val arrayPopValueFK = listOf("0", "1", "2")

    /**
     * Labels of the 更多 popup. This list pairs by index with arrayPopValue, so both lists must keep
     * the same length (14) and order. For example, 业主面访 maps to "15", 房源举报 to "11", 设为优选房源 to "0",
     * and the last entry, 释放维护人, to "14".
     */
    private val arrayPop = mutableListOf(
        "业主面访", "房源举报", "设为优选房源", "核盘", "转资料盘", "转资料中申诉", "转新房",
        "变更维护人", "抢房", "私特封盘申请", "加入网店", "预约房勘", "录钥匙", "释放维护人"
    )

    /**
     * Option values. setMoreData removes entries by value and onPopupItemClick dispatches on the
     * value. Removing an entry therefore never shifts the action attached to another entry.
     */
    private val arrayPopValue = listOf("15", "11", "0", "1", "2", "3", "4", "5", "12", "6", "7", "9", "13", "14")

    /**
     * Request codes for pages started for a result. On RESULT_OK, onActivityResult matches them:
     * most of them trigger a detail refresh, while the optimize-cancel and rob codes submit a
     * pending request.
     */
    val JumpAddFollowCodeF = 13

    val JumpOptimizeCode = 1

    val JumpDataCode = 2

    val JumpChangeCode = 3

    val JumpPrivateCode = 4

    val JumpCancelOptimizeCode = 5

    val JumpEditCode = 6

    val JumpExamineCode = 7

    /**
     * JumpSituationCode, JumpVideoCode and JumpHouseFocus are private, but they are handled by the
     * same refresh branch of onActivityResult as the public codes.
     */
    private val JumpSituationCode = 8

    val JumpRobCode = 9

    val JumpTaoCode = 10

    private val JumpVideoCode = 11

    private val JumpHouseFocus = 12

    val JumpFangKanOrder = 13

    val JumpHouseReportCode = 14

    var propertyTrendsResultBean: PropertyTrendsResultBean? = null

    /**
     * bind resets this to 0 before it starts the Glide loads for the share images.
     */
    var currentSizeSuccess = 0//成功个数

    /**
     * bind also resets this to 0 before the share image loads start.
     */
    var currentSizeFailed = 0//失败个数

    var updateBean = listOf<BaseCVBean>()

    private val houseListTagAdapter = HouseListTagAdapter()

    val houseDetailBaseAdapter = HouseDetailBaseAdapter()

    val houseDetailRoleAdapter = HouseDetailRoleAdapter()

    private val houseImageAdapter = HouseImageAdapter()

    /**
     * Carousel items in display order: VR entries (parentValue "0"), then video ("1"), then
     * pictures ("2"). setData and setPreviewData rebuild the list in that order. The picture-index
     * arithmetic elsewhere subtracts the VR and video counts from a carousel position, which is
     * only correct because of this order.
     */
    private val listImage: MutableList<BaseOptionBean> = ArrayList()

    private var popAdapter = BaseAreaAdapter()

    var popAdapterFK = BaseAreaAdapter()

    /**
     * Similar-houses list in the bottom section. It is paged by PageIndexHouse and filled through
     * setData(refresh, list).
     */
    private val likeAdapter = CustomerAboutFragmentItemAdapter()

    /**
     * Matching-customer (房配客) list. httpGetInquiryList clears it or requests it, depending on the
     * customer chips.
     */
    val customerListAdapter = CustomerListAdapter()

    /**
     * Filter chips for similar houses. The flag at index 0 to 3 decides whether
     * getHouseRequestBean keeps the building, room count, area range or price range.
     */
    val houseLikeTopAdapter = HouseLikeTopAdapter()

    /**
     * Filter chips for 房配客. They hold six entries, and getHttpParams matches them by index 0 to 5.
     */
    val customerListTopAdapter = HouseLikeTopAdapter()

    /**
     * Extra image URLs for the share layout. bind adds one 4:3 ImageView per entry below the
     * rendered share card.
     */
    val imageArraysList: MutableList<String> = ArrayList()

    /**
     * True once the share card has been rendered into layoutDialog. While it is true, bind skips
     * the rebuild and opens the share dialog directly.
     */
    var isAddDialog = false

    /**
     * Next page of similar houses to request. It is reset to 1 when a filter chip is toggled, and
     * setData increments it after every response, whether it was a refresh or an append.
     */
    var PageIndexHouse = 1

    /**
     * Media kind last passed to setQMUIButtonBack: 0 for VR, 1 for video, 2 for pictures,
     * following setImageStatus. The 历史房勘 click passes it to the history page; it starts at 2.
     */
    var selectType = 2

    //相关标点
    private val listTopHouse = listOf("同小区", "同户型", "同面积", "同价格")

    /**
     * Chip labels for 房配客. The index order must match the when in getHttpParams, where chip i
     * being off clears the i-th match condition.
     */
    private val listTopCustomer = listOf("同区域", "同商圈", "同小区", "同价格", "同面积", "同户型")

    /**
     * Single Glide request listener shared by every share image load in bind.
     */
    private val listener: HouseDetailImageLoadListener = HouseDetailImageLoadListener(this)

    /**
     * Dialog shown while downLoadImage captures and compresses the share picture. The subscribe
     * block dismisses it only if it is still showing.
     */
    private var progressDialog: Dialog? = null

    /**
     * Handle of the pending customer list request. httpGetInquiryList cancels it before starting a
     * new one, so only the latest chip selection can fill the list.
     */
    var baseDisposableCustomer: Disposable? = null// 客源列表网络请求

    /**
     * Handle of the pending similar-houses request. httpGetPropertyList cancels it first for the
     * same reason, which also keeps repeated scroll-to-bottom triggers from stacking requests.
     */
    var baseDisposableHouse: Disposable? = null// 房源列表网络请求

    /**
     * Bounce animation for the market tip, created in showMarketAnimation. dispatchTouchEvent
     * checks isInitialized first because a touch can arrive before setData has created it.
     */
    private lateinit var animation: TranslateAnimation

    /**
     * History survey data shown by the 历史房勘 button together with selectType and the property code.
     */
    var historyFangKan: HistoryFangKanBean = HistoryFangKanBean()

    /**
     * Guards the 历史房勘 button: while it is false, a toast is shown and the history page is not
     * opened.
     */
    var isHasHistoryFangKan = false

    /**
     * Rob-room application request. onActivityResult reads it when a result carries IsQF=true or
     * comes back with JumpRobCode, so it must be assigned before either result arrives; otherwise
     * the lateinit access throws.
     */
    lateinit var applyRobRoomRequestBean: ApplyRobRoomRequestBean

    /**
     * Assigned by cancelOptimize. The JumpCancelOptimizeCode result adds the chosen auditor to it
     * and resubmits it, so that result only works after cancelOptimize has run.
     */
    private lateinit var optimizeCommentBean: OptimizeCommentBean

    /**
     * Gets the same wHFollow list as houseModifyFollowAdapter in setDataPreview and is shown in
     * the recycleViewTips list.
     */
    private val houseModifyFollowTipsAdapter = HouseModifyFollowTipsAdapter()

    private val houseModifyFollowAdapter = HouseModifyFollowAdapter()

    /**
     * Carousel item-changed listener currently registered. setPreviewData stores its listener
     * here, and setData removes the stored one before adding its own. Repeated loads therefore
     * keep a single listener, whose media flags match the latest data.
     */
    private var imageItemChangedListener: DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>? = null

    override fun showBaseFinish(): Boolean {
        // Returns true only when the launcher passed an AboutBeltListHouseResultBean extra, which
        // is the same bean getDetail(false) uses for the preview.
        return (intent.getSerializableExtra("AboutBeltListHouseResultBean") as AboutBeltListHouseResultBean?) != null
    }

    override fun isShowFloating(): Boolean {
        // 从IM跳转进来时不显示悬浮按钮
        val stringExtra = intent.getStringExtra("JumpPath")
        // Any other JumpPath value, including a missing extra (null), returns true and shows the
        // floating button.
        return "IM" != stringExtra
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()
        // initView must run first: it assigns the header fields that initData and initListener
        // look up. Running initData before the deep-link check lets the link's PropertyCode
        // replace the value read from the extra.
        initView()
        initData()
        //获取跳转过来的链接
        val uri = intent.data
        if (uri != null) {
            val uriPath = uri.toString()
            // Only links containing houseDetailUrl are handled here; other data URIs fall through
            // to the normal setup.
            if (uriPath.contains(MessageToLandPageUtil.houseDetailUrl)) {
                //具体跳的房源详情
                val houseID = uri.getQueryParameter("PropertyCode")
                // A missing or empty PropertyCode parameter keeps the code from the intent extra,
                // which is -1 by default.
                if (houseID != null && !StringUtils.isEmpty(houseID)) {
                    PropertyCode = houseID.toInt()
                }
                // When no user is logged in, the property code is forwarded to the login page with
                // toActivity 7 and this activity finishes. It returns before initListener, so no
                // listener and no request is set up.
                if (!AndCommonUtils.IsLogin()) {
                    //未登录，去登录
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("toActivity", 7)
                    intent.putExtra("HouseDetailJumpCode", PropertyCode)
                    startActivity(intent)
                    finish()
                    return
                }
            }
        }
        // initListener runs after the login check, so a redirected launch never starts the
        // history-survey request.
        initListener()
        (findViewById<View>(R.id.textBar) as TextView).text = "房源详情"
        val relativeLayoutBack = findViewById<RelativeLayout>(R.id.relativeLayoutBack)
        addClickListener(relativeLayoutBack, HouseDetailBackClickAction(this))

        // The first detail request is posted 200 ms later with show=false. getDetail then takes
        // the preview path: it paints the list bean passed in, or a blank loading overlay, before
        // the network result arrives.
        Handler().postDelayed({ getDetail(false) }, 200)

        //监听房源详情PK的刷新
        UpdatePKLiveData.getInstance.value.observe(this, { httpDetailUpdatePK() })
    }

    fun getRole() {
        // Requests the role list for the loaded property. It reads propertyDetailBean, so it must
        // run after a detail response. The disposable goes into baseDisposableThree, which this
        // class does not declare.
        val getPropertyListPresenter = GetPropertyListPresenter()
        baseDisposableThree = getPropertyListPresenter.httpGetPropertyRoleList(
            propertyDetailBean.data.propertyCode,
            HouseDetailRoleCallback(this)
        )
    }

    companion object {
        /**
         * Request codes kept in the companion so they can be referenced without an instance.
         * onActivityResult handles JumpCustomFollowCode in the refresh branch with the instance
         * codes.
         */
        val JumpCustomFollowCode = 15
        val JumpHouseContrast = 21

        private fun onImageItemChanged(
            room_detail_activity: HouseDetailActivity,
            vrSize: Int,
            videoSize: Int,
            imageSize: Int,
            helper: RecyclerView.ViewHolder,
            item: Int
        ) {
            // Only forwards the three media flags to setImageStatus; the view holder and item
            // position are ignored.
            room_detail_activity.setImageStatus(vrSize, videoSize, imageSize)
        }
    }

    fun initData() {
        // Missing extras fall back to -1 for the code and for Private, an empty string for the ID
        // and 0 for the share-pool flag. These four values are what every detail request sends.
        PropertyCode = intent.getIntExtra("HouseDetailJumpCode", -1)
        Private = intent.getIntExtra("HouseDetailJumpPrivate", -1)
        PropertyID = intent.getStringExtra("HouseDetailJumpID") ?: ""
        IsSharePool = intent.getIntExtra("IsSharePool", 0)
        // Binds the role list, the two-column info grid and the tag list to their adapters.
        // FlexboxLayoutManager lets the tags wrap to new lines.
        headerPerson.findViewById<RecyclerView>(R.id.recycleViewRole).setHasFixedSize(true)
        headerPerson.findViewById<RecyclerView>(R.id.recycleViewRole).layoutManager = LinearLayoutManager(this)
        headerPerson.findViewById<RecyclerView>(R.id.recycleViewRole).adapter = houseDetailRoleAdapter
        headerAddress.findViewById<RecyclerView>(R.id.recycleViewInfo).setHasFixedSize(true)
        headerAddress.findViewById<RecyclerView>(R.id.recycleViewInfo).layoutManager = GridLayoutManager(this, 2)
        headerAddress.findViewById<RecyclerView>(R.id.recycleViewInfo).adapter = houseDetailBaseAdapter
        headerPrice.findViewById<RecyclerView>(R.id.recycleViewLabel).setHasFixedSize(true)
        headerPrice.findViewById<RecyclerView>(R.id.recycleViewLabel).layoutManager = FlexboxLayoutManager(this)
        headerPrice.findViewById<RecyclerView>(R.id.recycleViewLabel).adapter = houseListTagAdapter
        // Fade the title bar in as the app bar collapses
        findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val percent =
                abs((verticalOffset * 1.0f)) / appBarLayout?.totalScrollRange.toMInt()
            // percent runs from 0 when the app bar is fully expanded to 1 when it is fully
            // collapsed. For example, verticalOffset -150 with totalScrollRange 300 gives 0.5, so
            // the top bar background alpha becomes 127. mutate() keeps this alpha change from
            // affecting other users of the same drawable.
            val mutate: Drawable = findViewById<RelativeLayout>(R.id.top_view).background.mutate()
            mutate.alpha = (percent * 255).toInt()
            // The back icon tint uses (1 - percent) as its alpha and the title uses percent. At
            // 0.5, (1 - 0.5) * 255 = 127, which is "7f", so the tint is #7fffffff. A single hex
            // digit gets a leading zero so the colour string keeps eight digits; for example, 10
            // becomes "a" and then "0a".
            val blackHex = Integer.toString(((1 - percent) * 255).toInt(), 16)
            val whiteHex = Integer.toString((percent * 255).toInt(), 16)
            val realBlackHex = if (blackHex.length == 1) "0$blackHex" else blackHex
            val realWhiteHex = if (whiteHex.length == 1) "0$whiteHex" else whiteHex
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. The
            // catch swallows that exception, and the views keep their previous colours for that
            // offset.
            try {
                findViewById<ImageView>(R.id.imageBackHouse).setColorFilter(Color.parseColor("#${realBlackHex}" + "ffffff"))
                findViewById<ImageView>(R.id.imageTaoRoom).setColorFilter(Color.parseColor("#3eba70"))
                // At percent 0 the title is plain white. Otherwise its alpha grows with the
                // collapse while the RGB stays black.
                if (percent > 0) {
                    findViewById<TextView>(R.id.textDetailBar).setTextColor(Color.parseColor("#${realWhiteHex}000000"))
                } else {
                    findViewById<TextView>(R.id.textDetailBar).setTextColor(Color.parseColor("#ffffff"))
                }
            } catch (e: Exception) {
            }
        })
        // Without the fy-follow flag the follow row in the dynamic header is hidden for this
        // launch.
        if (!PermissionConsts.isFlag("fy-follow")) {
            headerDynamic.findViewById<LinearLayout>(R.id.llFollow).visibility = View.GONE
        }

        // Wrapping makes the carousel loop endlessly. Code that needs an index into listImage must
        // use realCurrentPosition, not the adapter position.
        infiniteScrollAdapter = InfiniteScrollAdapter.wrap(houseImageAdapter)
        findViewById<DiscreteScrollView>(R.id.recycleViewImage).setHasFixedSize(true)
        findViewById<DiscreteScrollView>(R.id.recycleViewImage).adapter = infiniteScrollAdapter

        // Each popup gets its own inflated copy of recycleview_wrap, so each one owns a separate
        // RecyclerView and adapter.
        val inflate = LayoutInflater.from(this).inflate(R.layout.recycleview_wrap, null, false)
        val inflateFK = LayoutInflater.from(this).inflate(R.layout.recycleview_wrap, null, false)
        val recyclerView: RecyclerView = inflate.findViewById(R.id.recycleViewPop)
        val recyclerViewGrid: RecyclerView = inflateFK.findViewById(R.id.recycleViewPop)
        popupWindow = QMUIPopup(this, 0)
        popupWindowFK = QMUIPopup(this, 0)
        popupWindow.setContentView(inflate)
        popupWindowFK.setContentView(inflateFK)
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindowFK.setBackgroundDrawable(ColorDrawable())
        // When a popup opens above its anchor, it is shifted vertically by 14 dp.
        popupWindow.setPositionOffsetYWhenTop(SizeUtils.dp2px(14f))
        popupWindowFK.setPositionOffsetYWhenTop(SizeUtils.dp2px(14f))
        recyclerView.setHasFixedSize(true)
        recyclerViewGrid.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerViewGrid.layoutManager = LinearLayoutManager(this)
        popAdapter.setTextColor(
            Utils.getApp().resources.getColor(R.color.color_font_three)
        )
        popAdapterFK.setTextColor(
            Utils.getApp().resources.getColor(R.color.color_font_three)
        )
        recyclerView.adapter = popAdapter
        recyclerViewGrid.adapter = popAdapterFK
        // The menus start with every option. setMoreData rebuilds and prunes them once the detail
        // and privileges are known.
        val popData = mutableListOf<BaseOptionBean>()
        val popDataFK = mutableListOf<BaseOptionBean>()
        for (i in 0 until arrayPop.size) {
            popData.add(BaseOptionBean(mutableListOf(), arrayPop[i], arrayPopValue[i], false))
        }
        for (i in 0 until arrayPopFK.size) {
            popDataFK.add(
                BaseOptionBean(
                    mutableListOf(),
                    arrayPopFK[i],
                    arrayPopValueFK[i],
                    false
                )
            )
        }
        popAdapter.setNewData(popData)
        popAdapterFK.setNewData(popDataFK)
        headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom).setHasFixedSize(true)
        headerBottom.findViewById<RecyclerView>(R.id.recycleViewCustomer).setHasFixedSize(true)
        // Both lists sit inside the scrolling page and do not scroll on their own
        headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom).layoutManager =
            object : FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
                override fun canScrollVertically(): Boolean = false
            }
        headerBottom.findViewById<RecyclerView>(R.id.recycleViewCustomer).layoutManager =
            object : FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
                override fun canScrollVertically(): Boolean = false
            }
        // The loading view stays until a similar-houses response, or the no-selection path of
        // httpGetPropertyList, replaces it.
        likeAdapter.emptyView = EmptyViewUtils.getLoadingView(this)
        headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom).adapter = likeAdapter
        headerBottom.findViewById<RecyclerView>(R.id.recycleViewCustomer).adapter = customerListAdapter
        likeAdapter.setEnableLoadMore(true)
        likeAdapter.setOnLoadMoreListener(
            {

            }, headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom)
        )
        // A child-view click in the similar-houses list opens another detail page for that house.
        // It passes the tapped iiv image view and this page's FromCoerce flag, and starts the page
        // with the default request code 1001.
        likeAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = likeAdapter.data[position] as AboutBeltListHouseResultBean
            newHouseDetailInstance(
                this, view.findViewById<ImageView>(R.id.iiv), item.propertyCode,  item.private, fromCoerce = intent.getBooleanExtra("FromCoerce",false))
        }
        customerListAdapter.setOnItemClickListener { adapter, view, position ->

        }
        headerBottom.findViewById<RecyclerView>(R.id.recyclerViewTop).setHasFixedSize(true)
        headerBottom.findViewById<RecyclerView>(R.id.recyclerViewTop).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        headerBottom.findViewById<RecyclerView>(R.id.recyclerViewTop).adapter = houseLikeTopAdapter
        // Makes the tapped chip the only selected one: it clears every flag, sets the tapped one
        // and resubmits the same list so the adapter redraws.
        houseLikeTopAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = houseLikeTopAdapter.data
            for (i in 0 until data.size) {
                data[i].flag = false
            }
            val bean = data[position]
            bean.flag = true
            houseLikeTopAdapter.setNewData(data)
            when (position) {
                0 -> {
                }
                1 -> {

                }
            }
        }
        // Customer chips get the same single-select treatment: clear all flags, set the tapped
        // one, resubmit.
        customerListTopAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = customerListTopAdapter.data
            for (i in 0 until data.size) {
                data[i].flag = false
            }
            val bean = data[position]
            bean.flag = true
            customerListTopAdapter.setNewData(data)
            when (position) {
                0 -> {

                }
                1 -> {

                }
                2 -> {

                }
            }
        }
        headerBottom.findViewById<XTabLayout>(R.id.xTabLayout).addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            @SuppressLint("ResourceType")
            override fun onTabSelected(tab: XTabLayout.Tab) {
                // The safe call skips the stub when findViewById returns null, which happens once
                // a ViewStub has been inflated and removed from the hierarchy.
                headerBottom.findViewById<ViewStub>(R.id.view_stub)?.setVisibility(View.GONE)
                tab.isChecked = true
                // Tabs are matched by their text, so renaming a tab where it is created below
                // requires the same change here.
                if (tab.text == "相似房源") {
                    headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom).visibility = View.VISIBLE
                    headerBottom.findViewById<RecyclerView>(R.id.recycleViewCustomer).visibility = View.GONE
                    headerBottom.findViewById<RecyclerView>(R.id.recyclerViewTop).visibility = View.VISIBLE
                } else if (tab.text == "房配客") {
                    headerBottom.findViewById<RecyclerView>(R.id.recycleViewCustomer).visibility = View.VISIBLE
                    headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom).visibility = View.GONE
                    headerBottom.findViewById<RecyclerView>(R.id.recyclerViewTop).visibility = View.VISIBLE
                } else {
                    // A tab that is neither 相似房源 nor 房配客 shows the stub and hides the chip row.
                    headerBottom.findViewById<ViewStub>(R.id.view_stub)?.setVisibility(View.VISIBLE)
                    headerBottom.findViewById<RecyclerView>(R.id.recyclerViewTop).visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab) {
                tab.isChecked = false
            }

            override fun onTabReselected(tab: XTabLayout.Tab) {
            }
        })
        // The selection listener is registered before the tabs are added. addTab(likeTab, true)
        // therefore fires onTabSelected right away, showing the similar-houses list and hiding the
        // customer list.
        val likeTab = headerBottom.findViewById<XTabLayout>(R.id.xTabLayout).newTab()
        val customerTab = headerBottom.findViewById<XTabLayout>(R.id.xTabLayout).newTab()
        likeTab.text = "相似房源"
        likeTab.tag = 1
        customerTab.text = "房配客"
        customerTab.tag = 2
        headerBottom.findViewById<XTabLayout>(R.id.xTabLayout).addTab(likeTab, true)
        headerBottom.findViewById<XTabLayout>(R.id.xTabLayout).addTab(customerTab)
        // Each chip's value is its index as a string. The first chip starts selected, so the first
        // similar-houses query keeps the buildingCode condition and drops room type, area and
        // price.
        val newListTopHouse = mutableListOf<BaseOptionBean>()
        for (position in 0 until listTopHouse.size) {
            newListTopHouse.add(
                BaseOptionBean(
                    mutableListOf(),
                    listTopHouse[position],
                    position.toString(),
                    false
                )
            )
        }
        newListTopHouse[0].flag = true
        houseLikeTopAdapter.setNewData(newListTopHouse)
        val newListTopCustomer = mutableListOf<BaseOptionBean>()
        for (position in 0 until listTopCustomer.size) {
            newListTopCustomer.add(
                BaseOptionBean(
                    mutableListOf(),
                    listTopCustomer[position],
                    position.toString(),
                    false
                )
            )
        }
        // With only the first customer chip selected, getHttpParams keeps areaID and sets
        // shangQuanID, buildingCode and countF to 0 and price and mj to "0".
        newListTopCustomer[0].flag = true
        customerListTopAdapter.setNewData(newListTopCustomer)

    }

    private fun onCustomerItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Opens the customer detail for the tapped match and forwards this page's FromCoerce flag.
        var bean = customerListAdapter.data[position]
        newCustomerDetailActivity(
            this, bean.inquiryCode, intent.getBooleanExtra("FromCoerce", false)
        )
    }

    private fun onHouseLikeTopItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Unlike the single-select listener set in initData, this toggles the tapped chip on its
        // own. It then clears the list, shows a loading view and restarts paging at 1 before
        // requesting again.
        houseLikeTopAdapter.data[position].flag = !houseLikeTopAdapter.data[position].flag
        houseLikeTopAdapter.notifyItemChanged(position)
        likeAdapter.setNewData(null)
        likeAdapter.setEmptyView(EmptyViewUtils.getLoadingView(this))
        PageIndexHouse = 1
        httpGetPropertyList()
    }

    private fun onCustomerListTopItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Toggles the tapped customer chip and reloads the list. The customer list is not paged,
        // so no page counter is reset.
        customerListTopAdapter.data[position].flag = !customerListTopAdapter.data[position].flag
        customerListTopAdapter.notifyItemChanged(position)
        customerListAdapter.setNewData(null)
        customerListAdapter.setEmptyView(EmptyViewUtils.getLoadingView(this))
        httpGetInquiryList()
    }

    private fun httpDetailUpdatePK() {
        // Re-fetches the detail with the same four identifiers when the PK LiveData emits. The
        // result goes to HouseDetailUpdatePKCallback instead of the regular detail callback, and
        // the handle replaces baseDisposable.
        baseDisposable = GetPropertyListPresenter().httpGetPropertyDetail(
            PropertyCode, Private, PropertyID, IsSharePool, HouseDetailUpdatePKCallback(this)
        )
    }

    fun getDetail(show: Boolean = true, isChangeFloor: Boolean = true, showLoading: Boolean = true) {
        // A tip dialog is built on every call but shown only on some paths; the callback receives
        // it either way. From initVariables, with show=false and a preview bean, the dialog is
        // shown and the preview painted. With show=false and no bean, the blank layout with a
        // loading view appears and the dialog stays hidden. With showLoading=false, for example
        // after a follow result, only the request is sent.
        var alertDialog = AndTipDialogUtils.initTipDialog(this, "加载中", QMUITipDialog.Builder.ICON_TYPE_LOADING, false)
        if (!show) {
            var propertyListResultBeanData =
                intent.getSerializableExtra("AboutBeltListHouseResultBean") as AboutBeltListHouseResultBean?

            if (propertyListResultBeanData != null) {
                alertDialog.show()
                setPreviewData(
                    propertyListResultBeanData
                )
            } else {
                // Without a preview bean, the emptyLayoutBlank overlay gets a fresh loading view
                // in emptyFrameLayout.
                findViewById<LinearLayout>(R.id.emptyLayoutBlank).visibility = View.VISIBLE
                val view = EmptyViewUtils.getLoadingView(this)
                findViewById<FrameLayout>(R.id.emptyFrameLayout).addView(view)
            }

        } else if (showLoading) {
            alertDialog.show()
        }
        // isChangeFloor defaults to true and show to true, so a plain getDetail() shows the dialog
        // and lets the callback rebuild the info grid.
        baseDisposable = GetPropertyListPresenter().httpGetPropertyDetail(
            PropertyCode, Private, PropertyID, IsSharePool, HouseDetailGetDetailCallback(
                alertDialog, this, show, isChangeFloor
            )
        )
    }

    fun setMoreData() {
        // Rebuilds both popup lists from the fixed arrays, then removes the options this user may
        // not use. Each removal looks up a value, not an index, so the checks can run in any
        // order. This method reads propertyDetailBean and must only run after the detail has
        // loaded.
        var datas = arrayListOf<BaseOptionBean>()
        for (i in 0 until arrayPop.size) {
            datas.add(BaseOptionBean(arrayListOf(), arrayPop[i], arrayPopValue[i], false))
        }

        var datasFK = arrayListOf<BaseOptionBean>()
        for (i in 0 until arrayPopFK.size) {
            datasFK.add(BaseOptionBean(arrayListOf(), arrayPopFK[i], arrayPopValueFK[i], false))
        }

        popAdapter.setNewData(datas)
        popAdapterFK.setNewData(datasFK)
        // The store option "7" stays only when the sy-store flag is set and addStore is 1;
        // otherwise it is removed.
        if (PermissionConsts.isFlag("sy-store") && propertyDetailBean.data.privilege.addStore.value == 1) {
            // store entry stays in the menu
        } else {
            // The loop scans from the end, so remove(i) does not shift indices still to be
            // checked, and it breaks after the first match because each value occurs once in
            // arrayPopValue.
            for (i in popAdapter.data.size - 1 downTo 0) {
                if (popAdapter.data[i].value == "7") {
                    popAdapter.remove(i)
                    break
                }
            }
        }

        // Option "1" (核盘) needs activeProperty to be 1.
        if (propertyDetailBean.data.privilege.activeProperty.value != 1) {
            for (i in popAdapter.data.size - 1 downTo 0) {
                if (popAdapter.data[i].value == "1") {
                    popAdapter.remove(i)
                    break
                }
            }
        }
        // A msgState of -1 makes the check use the privilege value in the detail; any other
        // msgState uses the permission names in permissionList. Both routes decide whether option
        // "2" (转资料盘) is kept.
        if (GetPropertyListPresenter.msgState == -1) {
            if (propertyDetailBean.data.privilege.toData.value != 1) {
                for (i in popAdapter.data.size - 1 downTo 0) {
                    if (popAdapter.data[i].value == "2") {
                        popAdapter.remove(i)
                        break
                    }
                }
            }
        } else {
            if (!GetPropertyListPresenter.permissionList.contains(PropertyPermission.ToDataPro.name)) {
                for (i in popAdapter.data.size - 1 downTo 0) {
                    if (popAdapter.data[i].value == "2") {
                        popAdapter.remove(i)
                        break
                    }
                }
            }
        }

        // Option "3" (转资料中申诉) needs transformDataAppeal to be 1.
        if (propertyDetailBean.data.privilege.transformDataAppeal.value != 1) {
            for (i in popAdapter.data.size - 1 downTo 0) {
                if (popAdapter.data[i].value == "3") {
                    popAdapter.remove(i)
                    break
                }
            }
        }

        // When IsTaoBao is 1, one filter is applied without any permission check. Otherwise the
        // filter depends on msgState together with updateWH or the ChangeWH permission.
        if (propertyDetailBean.data.IsTaoBao == 1) {
            popAdapter.data.removeAll(FirstFiveOptionFilter)
        } else {
            if (GetPropertyListPresenter.msgState == -1) {
                if (propertyDetailBean.data.privilege.updateWH.value != 1) {
                    popAdapter.data.removeAll(SecondFiveOptionFilter)
                }
            } else {
                if (!GetPropertyListPresenter.permissionList.contains(PropertyPermission.ChangeWH.name)) {
                    popAdapter.data.removeAll(ThirdFiveOptionFilter)
                }
            }
        }

        // Option "12" (抢房) is kept only when IsTaoBao is 1.
        if (propertyDetailBean.data.IsTaoBao != 1) {
            for (i in popAdapter.data.size - 1 downTo 0) {
                if (popAdapter.data[i].value == "12") {
                    popAdapter.remove(i)
                    break
                }
            }
        }
        // Option "9" (预约房勘) is kept only when trade is 2.
        if (propertyDetailBean.data.trade!=2) {
            for (i in popAdapter.data.size - 1 downTo 0) {
                if (popAdapter.data[i].value == "9") {
                    popAdapter.remove(i)
                    break
                }
            }
        }

        // Option "11" (房源举报) is removed only when addPropertyReport is exactly 0; any other value
        // keeps it.
        if (propertyDetailBean.data.privilege.addPropertyReport.value == 0) {
            for (i in popAdapter.data.size - 1 downTo 0) {
                if (popAdapter.data[i].value == "11") {
                    popAdapter.remove(i)
                    break
                }
            }
        }

        // Without the fy-key-add flag, the key filter is always applied. With the flag, it is
        // applied only when the addKey privilege (msgState -1) or the AddKey permission is
        // missing.
        if (GetPropertyListPresenter.msgState == -1) {
            if (PermissionConsts.isFlag("fy-key-add")) {
                if (propertyDetailBean.data.privilege.addKey.value != 1) {
                    popAdapter.data.removeAll(FirstThirteenOptionFilter)
                }
            } else {
                popAdapter.data.removeAll(FirstThirteenOptionFilter)
            }
        } else {
            if (PermissionConsts.isFlag("fy-key-add")) {
                if (!GetPropertyListPresenter.permissionList.contains(PropertyPermission.AddKey.name)) {
                    popAdapter.data.removeAll(SecondThirteenOptionFilter)
                }
            } else {
                popAdapter.data.removeAll(SecondThirteenOptionFilter)
            }
        }

        // Without the fy-pro-ownermeet flag, the owner-visit filter is applied.
        if (!PermissionConsts.isFlag("fy-pro-ownermeet")) {
            popAdapter.data.removeAll(FifteenOptionFilter)
        }
        // The label of option "0" follows isOptimization: 1 shows 取消优选, anything else shows
        // 设为优选房源. onPopupItemClick uses the same field to choose between cancelling and setting.
        for (bean in popAdapter.data) {
            if (bean.value == "0") { //设为优选房源
                if (propertyDetailBean.data.isOptimization == 1) {
                    bean.text = "取消优选"
                } else {
                    bean.text = "设为优选房源"
                }
            }
        }
        // removeAll on data and the label changes edit the list directly, without adapter
        // notifications, so the whole list is redrawn once here.
        popAdapter.notifyDataSetChanged()

        // The list is walked backwards because the "0" and "2" entries may be removed. Option "1"
        // is always removed. explorationAddType 0 removes the picture option and 1 to 4 relabel
        // it; other values keep the default label. For example, type 3 shows 图片房勘申诉.
        for (i in popAdapterFK.data.size - 1 downTo 0) {
            when (popAdapterFK.data[i].value) {
                "0" -> {
                    when (propertyDetailBean.data.explorationAddType) {
                        0 -> {
                            popAdapterFK.remove(i)
                        }
                        1 -> popAdapterFK.data[i].text = "录图片房勘"
                        2 -> popAdapterFK.data[i].text = "重新上传图片"
                        3 -> popAdapterFK.data[i].text = "图片房勘申诉"
                        4 -> popAdapterFK.data[i].text = "修改图片房勘"
                    }
                }
                "1" -> popAdapterFK.remove(i)
                "2" -> {
                    when (propertyDetailBean.data.videoExplorationAddType) {
                        0 -> {
                            popAdapterFK.remove(i)
                        }
                        1 -> popAdapterFK.data[i].text = "录视频房勘"
                        2 -> popAdapterFK.data[i].text = "重新上传视频"
                        3 -> popAdapterFK.data[i].text = "视频房勘申诉"
                        4 -> popAdapterFK.data[i].text = "修改视频房勘"
                    }
                }
            }
        }

        popAdapterFK.notifyDataSetChanged()

        // With IsTaoBao 1, the 录房勘 button also needs toData or transformDataAppeal to be 1. In
        // every case it is hidden when no 房勘 option is left.
        if (propertyDetailBean.data.IsTaoBao == 1) {
            if (propertyDetailBean.data.privilege.toData.value == 1 || propertyDetailBean.data.privilege.transformDataAppeal.value == 1) {
                if (popAdapterFK.data.size > 0) {
                    findViewById<LinearLayout>(R.id.llAddPropertySurvey).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.llAddPropertySurvey).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.llAddPropertySurvey).visibility = View.GONE
            }
        } else {
            if (popAdapterFK.data.size > 0) {
                findViewById<LinearLayout>(R.id.llAddPropertySurvey).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.llAddPropertySurvey).visibility = View.GONE
            }
        }
    }

	fun initView() {
        // newHouseDetailInstanceList passes the list thumbnail in this extra, so the
        // shared-element target shows an image before any data loads.
        val imageUrl = intent.getStringExtra("listImageUrl")
        if (!imageUrl.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.imageTitle).setImageUrl(imageUrl, R.mipmap.defaltimg)
        }

        openShare = intent.getBooleanExtra("OpenShare",false)

        // Top tabs are tagged 1 to 3. HouseDetailTopTabSelectedListener reacts to taps, and
        // onNestedScroll moves the indicator while scrolling.
        val basic = findViewById<XTabLayout>(R.id.topXTabLayout).newTab()
        val look = findViewById<XTabLayout>(R.id.topXTabLayout).newTab()
        val same = findViewById<XTabLayout>(R.id.topXTabLayout).newTab()
        basic.text = "基本信息"
        basic.tag = 1
        look.text = "带看/跟进"
        look.tag = 2
        same.text = "相似房源"
        same.tag = 3
        findViewById<XTabLayout>(R.id.topXTabLayout).addTab(basic, true)
        findViewById<XTabLayout>(R.id.topXTabLayout).addTab(look)
        findViewById<XTabLayout>(R.id.topXTabLayout).addTab(same)
        findViewById<XTabLayout>(R.id.topXTabLayout).addOnTabSelectedListener(HouseDetailTopTabSelectedListener(this))
        findViewById<RecyclerView>(R.id.recycleViewHeadParent).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recycleViewHeadParent).layoutManager = LinearLayoutManager(this)
        val adapter = BaseAreaAdapter()
        findViewById<RecyclerView>(R.id.recycleViewHeadParent).adapter = adapter
        // Headers are added in display order: price, trade, address, dynamic, person, bottom.
        // onNestedScroll sums their heights in this same order to decide which top tab to mark.
        adapter.addHeaderView(getHeaderPrice())
        adapter.addHeaderView(getHeaderTrade())
        adapter.addHeaderView(getHeaderAddress())
        adapter.addHeaderView(getHeaderDynamic())
        adapter.addHeaderView(getHeaderPerson())
        adapter.addHeaderView(getHeaderBottom())
        // The adapter carries no rows, only the six headers.
        adapter.setNewData(null)
    }

    fun getHeaderPrice(): View {
        headerPrice = LayoutInflater.from(this).inflate(R.layout.house_detail_head_price, null, false)
        return headerPrice
    }

    fun getHeaderTrade(): View {
        headerTrade = LayoutInflater.from(this).inflate(R.layout.house_detail_head_trade, null, false)
        return headerTrade
    }

    private fun getHeaderAddress(): View {
        headerAddress = LayoutInflater.from(this).inflate(R.layout.house_detail_head_address, null, false)
        headerAddress.findViewById<TextView>(R.id.copyHouseNum).setOnClickListener {
            // Copy the house number to the clipboard
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever text textHouseNum currently shows, whether it came from
            // setPreviewData or setData.
            val mClipData = ClipData.newPlainText("复制房源编号", headerAddress.findViewById<TextView>(R.id.textHouseNum).text.toStr())
            cm.setPrimaryClip(mClipData)
            toastCenter("房源编号已复制")
        }
        headerAddress.findViewById<TextView>(R.id.tvFocusBook).setOnClickListener {
            // A null focus info or focus code passes 0 to the focus specification page.
            startFocusSpecificationActivity(propertyDetailBean.data.propertyFocusInfo?.propertyFocusCode?:0)
        }
        headerAddress.findViewById<TextView>(R.id.textAddress).setOnClickListener {
           // The address can be tapped before the detail arrives, so nothing happens until
           // propertyDetailBean is set.
           if (::propertyDetailBean.isInitialized) {
               startBuildingDetailsActivity(propertyDetailBean.data.proBaseInfoView)
           }
        }
        return headerAddress
    }

    fun getHeaderDynamic(): View {
        headerDynamic = LayoutInflater.from(this).inflate(R.layout.house_detail_head_dynamic, null, false)

        // The owner-property, historical-deal and log rows are shown only when their permission
        // flags are present. This is decided once, when the header is inflated.
        if (PermissionConsts.isFlag("fy-pro-owerassets")) {
            headerDynamic.findViewById<LinearLayout>(R.id.llOwnerProperty).visibility = View.VISIBLE
        } else {
            headerDynamic.findViewById<LinearLayout>(R.id.llOwnerProperty).visibility = View.GONE
        }
        if (PermissionConsts.isFlag("fy-pro-historydeal")) {
            headerDynamic.findViewById<LinearLayout>(R.id.llHistoryTurnover).visibility = View.VISIBLE
        } else {
            headerDynamic.findViewById<LinearLayout>(R.id.llHistoryTurnover).visibility = View.GONE
        }
        if (PermissionConsts.isFlag("fy-pro-query-log")) {
            headerDynamic.findViewById<LinearLayout>(R.id.llHouseLog).visibility = View.VISIBLE
        } else {
            headerDynamic.findViewById<LinearLayout>(R.id.llHouseLog).visibility = View.GONE
        }

        // The tips list and the follow list each get a vertical layout and their own adapter.
        // setDataPreview later fills both from the same wHFollow data.
        headerDynamic.findViewById<RecyclerView>(R.id.recycleViewTips).layoutManager = LinearLayoutManager(this)
        headerDynamic.findViewById<RecyclerView>(R.id.recycleViewTips).adapter = houseModifyFollowTipsAdapter

        headerDynamic.findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(this)
        headerDynamic.findViewById<RecyclerView>(R.id.recycleView).adapter = houseModifyFollowAdapter

        return headerDynamic
    }

    fun getHeaderPerson(): View {
        headerPerson = LayoutInflater.from(this).inflate(R.layout.house_detail_head_person, null, false)
        return headerPerson
    }

	fun getHeaderBottom(): View {
        headerBottom = LayoutInflater.from(this).inflate(R.layout.house_detail_head_bottom, null, false)
        return headerBottom
    }

    private fun httpHistoryFKData(){
        // The flag is set to true only when the response holds history images or videos; otherwise
        // it stays false. The request uses the current PropertyCode, which is -1 if it has not been
        // assigned yet.
        HttpSProperty.getPropertyExplorationHistory(PropertyCode.toString(), HouseDetailHistoryFKCallback(this))
    }

    fun initListener() {
        //请求历史房勘数据
        httpHistoryFKData()
        //点击历史坊勘
        findViewById<QMUIRoundLinearLayout>(R.id.llHistoryFangKan).setOnClickListener {
            // When the history flag is false, a toast is shown and the history page does not open.
            if (!isHasHistoryFangKan) {
                ToastUtils.showShort("该房源无历史房勘")
                return@setOnClickListener
            }
            historyFangKanActivity(historyFangKan, selectType,
                propertyDetailBean.data.propertyCode
            )
        }
        //VR,视频
        houseImageAdapter.setOnItemClickListener { _, _, _ ->
            if (!::propertyDetailBean.isInitialized) {
                return@setOnItemClickListener
            }
        // realCurrentPosition maps the looping adapter position back to listImage, and parentValue
        // picks the viewer: VR page, video player or survey picture preview.
        val realCurrentPosition = infiniteScrollAdapter.realCurrentPosition
            when (listImage[realCurrentPosition].parentValue) {
                "0" -> { //VR
                    startVrActivity(listImage[realCurrentPosition].text,
                        "VR看房 | ${propertyDetailBean.data.buildingName} ${propertyDetailBean.data.countF}室${propertyDetailBean.data.countT}厅 ${propertyDetailBean.data.mj}${propertyDetailBean.data.mjUnit}",
                        shareLink = propertyDetailBean.data.vrImageShareUrl,
                        imageUrl = listImage[realCurrentPosition].text
                    )
                }
                "1" -> {  //视频
                    JumpTXPlayVideoActivity(this,
                        listImage[realCurrentPosition].value,
                        listImage[realCurrentPosition].text,
                        videoSign = propertyDetailBean.data.videoImageList[0].subParam.videoSign,
                        propertyCode = propertyDetailBean.data.propertyCode)
                }
                "2" -> { //坊勘图片预览
                    // The image URL is cut at the first '?', so "a.jpg?x=1" is previewed as
                    // "a.jpg".
                    var imageStr = listImage[realCurrentPosition].text
                    val imageList: List<String> = imageStr.split("?")
                    if (imageList.isNotEmpty()) {
                        imageStr = imageList[0]
                    }
                    // The picture index subtracts the VR and video counts. For example, carousel
                    // position 4 with 1 VR and 2 videos opens picture 1, counted from zero.
                    jumpFangKanPreViewImage(this,
                        propertyDetailBean.data.detailExplorationCode,
                        infiniteScrollAdapter.realCurrentPosition - propertyDetailBean.data.vrImageList.size - propertyDetailBean.data.videoImageList.size,
                        imageStr
                    )
                }
            }
        }
        //房勘弹窗：录图片、全景、视频房勘
        popAdapterFK.setOnItemClickListener(onJumpFKPopupClickListener)

        //右侧更多弹窗：按选项值处理
        popAdapter.setOnItemClickListener { adapter, view, position ->
            onPopupItemClick(adapter, view, position)
        }

        //滑动距离
        findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onNestedScroll(v!!, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        // Role-row child clicks go to onRoleItemChildClick, which distinguishes the call button
        // from the edit button.
        houseDetailRoleAdapter.setOnItemChildClickListener { adapter, view, position ->
            onRoleItemChildClick(adapter, view, position)
        }

        // The quick-follow row in the dynamic header runs the same AddFollowClickListener as the
        // bottom 添加到跟进 button.
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llQuickFollow)) {
            AddFollowClickListener(this).invoke(it)
        }

        addClickListener(findViewById<ImageView>(R.id.imageTaoRoom), HouseDetailTaoRoomClickAction(this))

        addClickListener(headerPrice.findViewById<ImageView>(R.id.imageQuickPrice), HouseDetailQuickModifyPriceClick(this))

        addClickListener(headerTrade.findViewById<ConstraintLayout>(R.id.layoutCount), HouseDetailQuickModifyCountClick(this))

        addClickListener(headerTrade.findViewById<ConstraintLayout>(R.id.layoutSquare), HouseDetailQuickModifySquareClick(this))

        addClickListener(headerPrice.findViewById<ImageView>(R.id.imageCaculator), HouseDetailCalcClick(this))

        addClickListener(headerPrice.findViewById<ImageView>(R.id.ivReadjustPrices), HouseDetailPriceChangeClick(this))

        //对比
        addClickListener(headerPrice.findViewById<ImageView>(R.id.imageContrast), HouseDetailActivityCompareClick(this))
        //看房规则
        headerAddress.findViewById<TextView>(R.id.textMaintainInfo).setOnClickListener { onEditClick(it) }
        //房源详细信息
        addClickListener(headerAddress.findViewById<TextView>(R.id.textSeeMore), HouseDetailActivityInfoClick(this))

        //点击房源跟进动态
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llFollow), HouseDetailActivityFollowClick(this))

        // 到访记录
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llVisitRecord), HouseDetailActivityVisitRecordClick(this))

        // 带看记录
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llBelt), HouseDetailActivityWatchRecordClick(this))

        // 通话记录
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llCallRecord), HouseDetailActivityCallRecordClick(this))

        // 操作记录
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llHouseLog), HouseDetailActivityOperateRecordClick(this))

        // 业主名下房产
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llOwnerProperty), HouseDetailActivityOwnerPropertyClick(this))

        // 历史成交
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llHistoryTurnover), HouseDetailActivityTurnoverClick(this))

        // 证件信息
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llIDInfo), HouseDetailActivityCertificatesClick(this))

        // 查看地址
        addClickListener(headerAddress.findViewById<ImageView>(R.id.imageAddress), 1000, AddressClickListener(this))

        //添加到跟进
        addClickListener(findViewById<LinearLayout>(R.id.llAddFollow), AddFollowClickListener(this))

        //关注
        addClickListener(findViewById<LinearLayout>(R.id.llAttention), AttentionClickListener(this))

        //营销分享
        addClickListener(findViewById<LinearLayout>(R.id.llMarket), ShareClickListener(this))

        //房勘
        addClickListener(findViewById<LinearLayout>(R.id.llAddPropertySurvey), 1, SurveyActionClick(this))

        //更多
        addClickListener(findViewById<LinearLayout>(R.id.llProperyMore), 1, PropertyMoreClick(this))

        // 拨打电话
        addClickListener(findViewById<View>(R.id.layoutCall), CallMobileClick(this))

        // 展开/收起角色
        addClickListener(headerPerson.findViewById<LinearLayout>(R.id.layoutRoleSwitch), 1, RoleToggleClick(this))

        // Info-grid rows are dispatched in onBaseItemClick on substrings of their textTips.
        houseDetailBaseAdapter.setOnItemClickListener { adapter, view, position ->
            onBaseItemClick(adapter, view, position)
        }
    }

    // 房勘弹窗点击事件：校验权限后进入实勘、VR房勘或视频房勘
    val onJumpFKPopupClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        when ((popAdapterFK.data[position] as BaseOptionBean).value) {
            "0" -> {
                // For the picture option, types 1, 2 and 4 require the fy-explor-add flag, the
                // Exploration permission and addExploration 1. Type 3 requires the appeal flag,
                // ExpAppeal and appealExploration 1. Any failed check returns before
                // popupWindowFK.dismiss(), so the popup stays open after a refusal.
                when (propertyDetailBean.data.explorationAddType) {
                    1, 2 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-add")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.Exploration.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.addExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.addExploration.text)
                            return@OnItemClickListener
                        }
                    }
                    3 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-appeal")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.ExpAppeal.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.appealExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.appealExploration.text)
                            return@OnItemClickListener
                        }
                    }
                    4 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-add")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.Exploration.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.addExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.addExploration.text)
                            return@OnItemClickListener
                        }
                    }
                }
                // After the checks, type 1 opens the picker with the drag-sort listener, type 3
                // the appeal listener, and types 2 and 4 the exploration listener. Any other type
                // opens nothing.
                when (propertyDetailBean.data.explorationAddType){
                    1 -> {
                        showBottomPic(DragEditSortSelectListener(this))
                    }
                    3 -> {
                        showBottomPic(HouseDetailSortSelectListener(this))
                    }
                    2,4 -> {
                        showBottomPic(ExplorationSortSelectListener(this))
                    }
                }
            }
            "1"-> {
                // The VR checks mirror the picture ones, using the VR privileges.
                // JumpVRFangkanActivity runs after the when, so an add type outside 1 to 4 runs no
                // check before the VR page opens.
                when (propertyDetailBean.data.VRExplorationAddType) {
                    1, 2 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-add")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.Exploration.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.addVRExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.addVRExploration.text)
                            return@OnItemClickListener
                        }
                    }
                    3 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-appeal")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.ExpAppeal.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.appealVRExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.appealVRExploration.text)
                            return@OnItemClickListener
                        }
                    }
                    4 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-add")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.Exploration.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.addVRExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.addVRExploration.text)
                            return@OnItemClickListener
                        }
                    }
                }
                JumpVRFangkanActivity(this, propertyDetailBean.data)
            }
            "2"-> {
                // The video checks use the video privileges in the same pattern and also open the
                // page after the when.
                when (propertyDetailBean.data.videoExplorationAddType) {
                    1, 2 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-add")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.Exploration.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.addVideoExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.addVideoExploration.text)
                            return@OnItemClickListener
                        }
                    }
                    3 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-appeal")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.ExpAppeal.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.appealVideoExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.appealVideoExploration.text)
                            return@OnItemClickListener
                        }
                    }
                    4 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-add")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.Exploration.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.addVideoExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.addVideoExploration.text)
                            return@OnItemClickListener
                        }
                    }
                }
                // The request code JumpVideoCode makes onActivityResult refresh the detail when
                // the video page returns OK.
                JumpVideoFangKanActivity(
                    this,
                    propertyDetailBean.data.propertyCode,
                    propertyDetailBean.data.videoExplorationCode,
                    propertyDetailBean.data.videoExplorationAddType,
                        propertyDetailBean.data, JumpVideoCode
                )
            }
        }
        // Reached only when no check has returned early.
        popupWindowFK.dismiss()
    }

    //right popWindow
    private fun onPopupItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Dispatches on the option value, not the position, so pruning in setMoreData never shifts
        // an action. Several branches first check a permission flag and then the matching
        // privilege, and show that privilege's text as the refusal message.
        when (val item = popAdapter.data[position].value) {
            "0" -> {
                // isOptimization 1 cancels the optimization directly. Otherwise the
                // fy-pro-optimiza flag is checked, and OptimizeAction runs only if it passes.
                if (propertyDetailBean.data.isOptimization == 1) {
                    cancelOptimize()
                } else {
                    //权限验证
                    PermissionConsts.isFlagNextToast("fy-pro-optimiza", OptimizeAction(this))
                }
            }

            "1" -> {
                if (PermissionConsts.isFlag("fy-mat-disc")) {
                    if (propertyDetailBean.data.privilege.activeProperty.value == 1) {
                        // The count request's result goes to HouseDetailExamineLambda, which
                        // decides the next step.
                        GetPropertyListPresenter().httpGetEmpCircleHouseCount(HouseDetailExamineLambda(this))
                    } else {
                        ToastUtils.showShort(propertyDetailBean.data.privilege.activeProperty.text)
                    }
                } else {
                    ToastUtils.showShort("无权限操作")
                }
            }

            "2" -> {
                if (PermissionConsts.isFlag("fy-pro-todata")) {
                    if (propertyDetailBean.data.privilege.toData.value == 1) {
                        GetPropertyListPresenter().httpGetToDataPropertyForApply(this, propertyDetailBean.data.propertyCode.toString(), HouseDetailDataPropertyLambda(this))
                    } else {
                        ToastUtils.showShort(propertyDetailBean.data.privilege.toData.text)
                    }
                } else {
                    ToastUtils.showShort("无权限操作")
                }
            }

            "3" -> {
                if (PermissionConsts.isFlag("fy-pro-transdataappeal")) {
                    GetPropertyListPresenter().httpVerifyTransformDataAppeal(this, propertyDetailBean.data.propertyCode.toString(), HouseDetailDataAppealLambda(this))
                } else {
                    ToastUtils.showShort("无权限操作")
                }
            }

            "4" -> {
                if (PermissionConsts.isFlag("fy-pro-tonewhouse")) {
                    if (propertyDetailBean.data.privilege.convertNewHouse.value == 1) {
                        // At most three contacts with isValid 1 are collected, in list order. For
                        // example, the pattern valid, invalid, valid, valid, valid yields the 1st,
                        // 3rd and 4th contacts. With no valid contact, no page opens and a toast
                        // is shown instead.
                        val list: MutableList<ToNewHouseBean.Person> = arrayListOf()
                        val size = propertyDetailBean.data.contactWayList.size
                        if (size > 0)
                            for (i in 0 until size) {
                                //取前三条有效联系人
                                if (list.size >= 3) break
                                if (propertyDetailBean.data.contactWayList[i].isValid == 1) {
                                    list.add(
                                        ToNewHouseBean.Person(
                                            propertyDetailBean.data.contactWayList[i].name,
                                            propertyDetailBean.data.contactWayList[i].encryptTel,
                                            propertyDetailBean.data.contactWayList[i].relationName
                                        )
                                    )
                                }
                            }
                        if (list.size > 0) {
                            val requestBean = ToNewHouseBean(
                                list,
                                propertyDetailBean.data.propertyCode.toString(),
                                1,
                                propertyDetailBean.data.trade,
                                propertyDetailBean.data.grade,
                                propertyDetailBean.data.propertyNo
                            )
                            newWebViewNoTitleInstance(this, SApproval.getToNewHouse(requestBean))
                        } else {
                            ToastUtils.showShort("不能转无效联系人")
                        }

                    } else {
                        // This return skips popupWindow.dismiss() at the end, so the menu stays
                        // open after this refusal.
                        ToastUtils.showShort(propertyDetailBean.data.privilege.convertNewHouse.text)
                        return
                    }
                } else {
                    ToastUtils.showShort("无权限操作")
                }
            }
            "5" -> {
                if (PermissionConsts.isFlag("fy-pro-transterWHapply")) {
                    if (propertyDetailBean.data.privilege.updateWH.value == 1) {
                        GetPropertyListPresenter().httpVerifyChangeMaintainer(this, propertyDetailBean.data.propertyCode.toString(), HouseDetailChangeMaintainceLambda(this))
                    } else {
                        ToastUtils.showShort(propertyDetailBean.data.privilege.updateWH.text)
                    }
                } else {
                    ToastUtils.showShort("无权限操作")
                }
            }
            "6" -> {
                //公私盘申请
                if (PermissionConsts.isFlag("fy-pro-pulicpriv")) {
                    if (propertyDetailBean.data.privilege.changePrivate.value == 1) {
                        // The current private value is sent as a string, together with trade and
                        // the code, to fetch the options for the application.
                        GetPropertyListPresenter().httpGetApplyPrivateOptions(this, propertyDetailBean.data.private.toString(), propertyDetailBean.data.trade, propertyDetailBean.data.propertyCode, HouseDetailPrivateApplyLambda(this))
                    } else {
                        ToastUtils.showShort(propertyDetailBean.data.privilege.changePrivate.text)
                    }
                } else {
                    ToastUtils.showShort("无权限操作")
                }
            }
            "7" -> {
                // No permission flag is checked here; setMoreData already removes option "7"
                // without sy-store.
                if (propertyDetailBean.data.privilege.addStore.value == 1) {
                    HttpMarket.httpAddOnlineShop(
                        propertyDetailBean.data.propertyID,
                        propertyDetailBean.data.trade,
                        propertyDetailBean.data.propertyCode,
                        1,
                        HouseDetailRefreshLambda(this))
                } else {
                    ToastUtils.showShort(propertyDetailBean.data.privilege.addStore.text)
                }
            }
            "8" -> {
                if (propertyDetailBean.data.privilege.propertyFocus.value == 1) {
                    JumpToHouserFocus(this, propertyDetailBean.data, JumpHouseFocus, 1)
                } else {
                    ToastUtils.showShort(propertyDetailBean.data.privilege.propertyFocus.text)
                }
            }
            "9" -> {
                // Runs HouseDetailFangKanOrderLambda only if the fy-exploro-reserve flag passes.
                PermissionConsts.isFlagNextToast("fy-exploro-reserve", HouseDetailFangKanOrderLambda(this))
            }
            "10" -> {
                PermissionConsts.isFlagNextToast("fy-pro-hetong", HouseDetailTransformContractLambda(this))
            }
            "11" -> {
                //验证房源是否可以报备
                GetPropertyListPresenter().postPropertyReportCheck(propertyDetailBean.data.propertyCode.toString(), HouseReportAction(this))
            }
            "12" -> {
                // Rob-room goes through qFangAction, which checks its own permission flag.
                qFangAction()
            }
            "13" -> {
                //添加房源钥匙
                starAddHouseKeyActivity(propertyDetailBean.data.propertyCode,
                    propertyDetailBean.data.propertyNo,
                    propertyDetailBean.data.buildingName,
                    propertyDetailBean.data.buildingCode,
                    propertyDetailBean.data.trade,
                    propertyDetailBean.data.wHEmpCode)
            }

            "14" -> {
                //释放维护人
                TipTwoButtonDialogFragment(mContext as FragmentActivity)
                    .setContent("释放维护人后，维护人自动掉入商机池，确认这样操作吗？")
                    .setOkextListener(CancelWhEmpDialogListener(this))
                    .show()
            }
            "15"-> {
                // Opens the owner visit page with the code, number and building name.
                startOwnerVisitActivity(
                    propertyDetailBean.data.propertyCode,
                    propertyDetailBean.data.propertyNo,
                    propertyDetailBean.data.buildingName,
                )
            }
            else -> {
            }
        }
        popupWindow.dismiss()
    }

    private fun onNestedScroll(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Runs on every scroll change. It reloads similar houses when the page reaches its exact
        // bottom, and it keeps the top tab indicator in step with the header under the scroll
        // position.
        val nestedScrollView = findViewById<NestedScrollView>(R.id.nestedScrollView)
        val topXTabLayout = findViewById<XTabLayout>(R.id.topXTabLayout)
        val childAt = nestedScrollView.getChildAt(0)
        if (childAt.height <= nestedScrollView.height + scrollY && ::propertyDetailBean.isInitialized) {
            // bottomXTabLayout
            val bottomXTabLayout = headerBottom.findViewById<XTabLayout>(R.id.xTabLayout)
            val tabAt = bottomXTabLayout.getTabAt(bottomXTabLayout.selectedTabPosition)
            if (tabAt?.tag == 1) {
                val data = likeAdapter.data
                if (data.isEmpty()) {
                }
            }
        }
        // An exact match with the maximum scroll offset triggers a request. For example, content
        // 3000 px tall in a 1200 px viewport fires at scrollY 1800. httpGetPropertyList cancels
        // any request still pending, so repeated bottom hits do not stack.
        if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
            likeAdapter.setEnableLoadMore(true)
            httpGetPropertyList()
        }

        // Within 10 dp of the bottom, the last tab is marked, so the short bottom section still
        // highlights 相似房源 even if the header boundaries below are never crossed.
        if (childAt.height <= nestedScrollView.height + scrollY + SizeUtils.dp2px(10f)) {
            // 自动滚到最底部 选中最后一个
            topXTabLayout.setScrollPosition(2, 0f, true)
        } else {
            // 按滚动位置所在的区域选中对应的标签
            val headerHeightPrice = headerPrice.height
            // Boundaries are cumulative header heights. With price 400, trade 300 and address 500
            // px, the first tab covers scrollY below 1200. A scrollY exactly on a boundary matches
            // no branch and leaves the tab unchanged.
            val headerHeightTrade = headerHeightPrice + headerTrade.height;
            val headerHeightAddress = headerHeightTrade + headerAddress.height;
            val headerHeightDynamic = headerHeightAddress + headerDynamic.height;
            val headerHeightPerson = headerHeightDynamic + headerPerson.height;

            if (scrollY < headerHeightAddress) {
                topXTabLayout.setScrollPosition(0, 0f, true)
            } else if (scrollY > headerHeightAddress && scrollY < headerHeightPerson) {
                topXTabLayout.setScrollPosition(1, 0f, true)
            } else if (scrollY > headerHeightPerson) {
                topXTabLayout.setScrollPosition(2, 0f, true)
            }
        }
    }

    private fun onRoleItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // The call button first asks for CALL_PHONE; the listener receives the row position so it
        // knows whom to call.
        if (v.id == R.id.ll_call_role) {
            ApplyForPermission(HouseDetailRoleCallListener(this, position), Manifest.permission.CALL_PHONE)
        } else if (v.id == R.id.ll_call_edit) {
            // The employee picker opens preset to the row's current department and person, so the
            // user starts from the existing assignment.
            val defaultDeptEmp = DefaultDeptEmpBean(
                    (houseDetailRoleAdapter.data[position] as PropertyRoleResultBean.Data).roleDepartCode,
                    (houseDetailRoleAdapter.data[position] as PropertyRoleResultBean.Data).departName,
                    (houseDetailRoleAdapter.data[position] as PropertyRoleResultBean.Data).roleCode,
                    (houseDetailRoleAdapter.data[position] as PropertyRoleResultBean.Data).name
            )

            // A roleTypeCode of "4" passes 1 as the picker's last argument; every other role
            // passes 0.
            val isOnlyQueryZY = houseDetailRoleAdapter.data[position].roleTypeCode == "4"
            val mPersonEditFragment = newDeptEmployeeListFragmentInstance(defaultDeptEmp, propertyDetailBean!!.data.cityID, propertyDetailBean!!.data.systemTag, 0, if (isOnlyQueryZY) 1 else 0)

            // The submit listener gets the row position so it can update that role.
            mPersonEditFragment.setOnSubmitListener(HouseDetailDialogSubmitListener(this, position))

            mPersonEditFragment.showDialog("变更" + houseDetailRoleAdapter.data[position].roleType, supportFragmentManager)
        }
    }

    private fun onEditClick(v: View) {
        if (::propertyDetailBean.isInitialized) {

            // The edit action runs only when the fy-pro-edit flag passes. For createFrom values
            // other than 2, with fy-pro-jzbuild present, the role list is also redrawn 100 ms
            // later.
            PermissionConsts.isFlagNextToast("fy-pro-edit") {
                HouseDetailEditClickAction(this).invoke(v)

                if (propertyDetailBean!!.data.createFrom != 2) {
                    if (PermissionConsts.isFlag("fy-pro-jzbuild")) {
                        Handler().postDelayed({
                            houseDetailRoleAdapter.notifyDataSetChanged()
                        }, 100)
                    }
                }
            }
        }
    }

    private fun onBaseItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // Rows are identified by substrings of textTips, tested in order, and the first match
        // wins. A tip containing both 钥匙信息 and 状态 would therefore act as the key row.
        val textTips = (houseDetailBaseAdapter.data[position] as HouseDetailBaseBean).textTips
        if (textTips.contains("钥匙信息")) {
            // 钥匙信息
            if ((houseDetailBaseAdapter.data[position] as HouseDetailBaseBean).text == "查看") {
                // Key details open only when the row text is 查看. The last argument says whether
                // propertyKeyOperate is 1.
                startHouseKeyDetailsActivity(propertyDetailBean!!.data.keyCode, propertyDetailBean!!.data.buildingCode, propertyDetailBean!!.data.privilege.propertyKeyOperate.value == 1)
            }
        } else if ((houseDetailBaseAdapter.data[position] as HouseDetailBaseBean).textTips.contains("历史聚焦")) {
            // 聚焦记录
            if (::propertyDetailBean.isInitialized) {
                // History focus opens only when historyFocusNum, with null treated as 0, is above
                // 0.
                if ((propertyDetailBean.data.propertyFocusInfo?.historyFocusNum
                                ?: 0) > 0) {
                    startHistoryFocusActivity(propertyDetailBean.data.propertyCode)
                }
            }
        } else if ((houseDetailBaseAdapter.data[position] as HouseDetailBaseBean).textTips.contains("时间轴")) {
            // 时间轴
            if (::propertyDetailBean.isInitialized) {
                jumpTimeAxisActivity(this, propertyDetailBean.data.propertyCode)
            }
        }else if ((houseDetailBaseAdapter.data[position] as HouseDetailBaseBean).textTips.contains("新房")) {
            // 新房信息
            if (::propertyDetailBean.isInitialized) {
                // The new-house page opens only when newHouseCID is positive.
                if (propertyDetailBean.data.newHouseCID > 0){
                    newWebViewNoTitleInstance(
                            this,
                            SApproval.getNewHouseIndexDetail(propertyDetailBean.data.propertyCode.toString(),propertyDetailBean.data.propertyNo))
                }
            }
        } else if ((houseDetailBaseAdapter.data[position] as HouseDetailBaseBean).textTips.contains("状态")) {
            // 状态
            if (loadingBtn) {
                // 防多次点击
                return
            }

            // lStatus 1 requires fy-pro-changestatus, lStatus 0 requires
            // fy-pro-invalidchangestatus instead, and any other status can never be edited. Both
            // paths also require changeStatus 1. For example, lStatus 0 with only
            // fy-pro-changestatus gives false.
            var isCanEdit = if (propertyDetailBean!!.data.lStatus == 1 && PermissionConsts.isFlag("fy-pro-changestatus")) {
                propertyDetailBean!!.data.privilege.changeStatus.value == 1

            } else {
                false
            }

            if (propertyDetailBean!!.data.lStatus == 0) {
                // 无效状态需要单独的权限
                isCanEdit = if (PermissionConsts.isFlag("fy-pro-invalidchangestatus")) {
                    propertyDetailBean!!.data.privilege.changeStatus.value == 1
                } else {
                    false
                }
            }

            if (isCanEdit) {
                // loadingBtn is set before the request and cleared 1000 ms later, whatever the
                // request's outcome.
                loadingBtn = true
                GetPropertyListPresenter().httpGetChangeStatusOptions(this, 2, StatusOptionsCallback(this))

                Handler().postDelayed({
                    loadingBtn = false
                }, 1000)
            } else {
                // When changeStatus is 0, its own text explains the refusal; otherwise a generic
                // 无权限操作 toast is shown.
                if (propertyDetailBean!!.data.privilege.changeStatus.value == 0) {
                    ToastUtils.showShort(propertyDetailBean!!.data.privilege.changeStatus.text)
                }else{
                    ToastUtils.showShort("无权限操作")
                }
            }
        }
    }

    /**
     * 分享房源
     */
    fun sharHouseDialog() {
        // Nothing happens before the detail loads or without the fy-pro-shared flag; the flag
        // check shows its own toast.
        if (!::propertyDetailBean.isInitialized) return
        if (!PermissionConsts.isFlagToast("fy-pro-shared"))return

        // Only a marketingShare value of exactly 0 blocks sharing; any other value opens the share
        // dialog with the ID, trade and building name.
        if (propertyDetailBean!!.data.privilege.marketingShare.value == 0) {
            ToastUtils.showShort(propertyDetailBean!!.data.privilege.marketingShare.text)
            return
        }

        val data = propertyDetailBean!!.data

        val shareMarketing = MarketShareDialogFragment(data.propertyID, data.trade, data.buildingName)
        shareMarketing.show()
    }

    /**
     * 抢房
     */
    fun qFangAction() {
        PermissionConsts.isFlagNextToast("fy-pro-robroom") {
            HouseDetailRobRoomAction(this).invoke()

            // Unlike the role-edit path, this does not check estateSale.
            if (houseDetailBaseAdapter.data.count() > 6) {
                if (PermissionConsts.isFlag("fy-pro-jzbuild")) {
                    houseDetailBaseAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun LookAddress(){
        // Builds the address-lookup request from the loaded detail's building, unit and house
        // codes, its encrypted address parts and the system tag. It reads propertyDetailBean, so
        // it only works after the detail has loaded.
        var presenter=GetPropertyListPresenter()
        var bean1=LookPropertyAddressRequestBean(0,propertyDetailBean.data.propertyCode,propertyDetailBean.
                data.buildingCode,propertyDetailBean.data.unitCode,
                propertyDetailBean.data.houseNumCode,propertyDetailBean.data.status,1,
                propertyDetailBean.data.encryptRidgepoleName,propertyDetailBean.data.
                encryptRidgepoleUnitName,propertyDetailBean.data.encryptHouseNum,propertyDetailBean.data.encryptFloor,
                propertyDetailBean.data.encryptSumFloor,propertyDetailBean.data.systemTag)
        // The address is shown first; closing its dialog then decides, in writeFollowAction, which
        // follow step comes next.
        presenter.httpLookPropertyAddress(this,bean1.toHttpParams(), LookAddressHandler(this))
    }

    //http请求
    internal fun httpGetForceWriteFollow(nextCallBack: ()->Unit={}) {
        // The presenter runs the trailing lambda, which calls nextCallBack. The default
        // nextCallBack does nothing, so writeFollowAction's call adds no further step.
        PropertyExplorationPresenter().httpGetForceWriteFollow(this, 1, propertyDetailBean.data.propertyCode, 2,
                propertyDetailBean.data.systemTag) {
            nextCallBack()
        }
    }

    internal fun writeFollowAction(bean: LookPropertyDetailAddress){
        // When isForceaddfollow is false, the ordinary follow page opens with request code
        // JumpAddFollowCode and the source label 看地址. When it is true, the forced-follow request
        // is made instead.
        if ( !isForceaddfollow(bean.data.isOpenForceWriteFollow, bean.data.forceWriteFollow) ) {
            newCustomerAddFollowInstance(
                mContext,
                1, propertyDetailBean.data.propertyCode.toString(),JumpAddFollowCode,null,0,"看地址",0,
                intent.getBooleanExtra("FromCoerce",false),false)
        } else {
            httpGetForceWriteFollow()
        }
    }

    //数据预览传参
    fun setDataPreview(bean:PropertyTrendsResultBean.Data) {
        // Fills the dynamic header from the trends data.
        headerDynamic.findViewById<TextView>(R.id.textFollow).text=bean.followText
        // A null wHFollow leaves both follow lists as they were; otherwise both adapters get the
        // same list.
        if(bean.wHFollow!=null){
            houseModifyFollowTipsAdapter.setNewData(bean.wHFollow)
            houseModifyFollowAdapter.setNewData(bean.wHFollow)
        }
        headerDynamic.findViewById<TextView>(R.id.textBelt).text=bean.beltWatchText
        headerDynamic.findViewById<TextView>(R.id.textRecentlyBeltTimes).text= bean.lastBeltTimes.toString()
        headerDynamic.findViewById<TextView>(R.id.textAllBeltTimes).text=bean.beltTimes.toString()
        headerDynamic.findViewById<TextView>(R.id.textCallRecord).text=bean.callText
        headerDynamic.findViewById<TextView>(R.id.textIDInfo).text=bean.certificateText
        headerDynamic.findViewById<TextView>(R.id.textOwnerProperty).text=bean.owerPropertyText
        // The visit row reads name：signTime and is only set when employeeSign is present.
        if(bean.employeeSign!=null){
            var employeeSign=bean.employeeSign
            headerDynamic.findViewById<TextView>(R.id.tvVisitName).text=employeeSign.name+"："+employeeSign.signTime
        }
    }

    fun setImageStatus(vrSize:Int,videoSize:Int,imageSize:Int) {
        // An empty listImage returns before realCurrentPosition is used as an index.
        if(listImage.size==0){
            return
        }
        when(listImage[infiniteScrollAdapter.getRealCurrentPosition()].parentValue){
            "0"->{//vr

                setQMUIButtonBack(0,vrSize,videoSize,imageSize)
                findViewById<QMUIRoundButton>(R.id.textImageNum).visibility=View.GONE
                findViewById<ImageView>(R.id.imageVideoPlay).visibility=View.GONE
            }
            "1"->{//视频
                setQMUIButtonBack(1,vrSize,videoSize,imageSize)
                findViewById<QMUIRoundButton>(R.id.textImageNum).visibility=View.GONE
                findViewById<ImageView>(R.id.imageVideoPlay).visibility=View.VISIBLE
            }
            "2"->{//图片
                setQMUIButtonBack(2,vrSize,videoSize,imageSize)
                findViewById<QMUIRoundButton>(R.id.textImageNum).visibility=View.VISIBLE
                findViewById<ImageView>(R.id.imageVideoPlay).visibility=View.GONE
                if (this::propertyDetailBean.isInitialized) {
                    // The counter is the carousel position plus one, minus the VR and video
                    // counts. For example, position 5 with 1 VR and 1 video over 8 pictures reads
                    // "4/8".
                    findViewById<QMUIRoundButton>(R.id.textImageNum).text="${infiniteScrollAdapter.getRealCurrentPosition()+1-propertyDetailBean.data.vrImageList.size-propertyDetailBean.data.videoImageList.size}/${propertyDetailBean.data.imageList.size}"
                }
            }
            else->{
            }
        }
    }

    fun setQMUIButtonBack(position: Int,vrSize:Int,videoSize:Int,imageSize:Int){
        // selectType is updated even when the method then returns early for one or no media kinds.
        selectType=position
        var qmuiRoundDrawable1 = (findViewById<QMUIRoundButton>(R.id.qmuiButton1)?.background as QMUIRoundButtonDrawable)
        var qmuiRoundDrawable2 = (findViewById<QMUIRoundButton>(R.id.qmuiButton2)?.background as QMUIRoundButtonDrawable)
        var qmuiRoundDrawable3 = (findViewById<QMUIRoundButton>(R.id.qmuiButton3)?.background as QMUIRoundButtonDrawable)
        var keyButton = findViewById<QMUIRoundButton>(R.id.qmuiButton2)
        // only two or three available media kinds change the button styling
        when (vrSize+videoSize+imageSize) {
            3->{
            }

            // With two kinds, qmuiRoundDrawable2 and keyButton are pointed at the visible button
            // that shows the second kind. Without VR they point at qmuiButton1. With VR and video
            // but no pictures they point at qmuiButton3. With VR and pictures they stay on the
            // hidden qmuiButton2.
            2->{
                if (vrSize == 0) {
                    qmuiRoundDrawable2 = (findViewById<QMUIRoundButton>(R.id.qmuiButton1)?.background as QMUIRoundButtonDrawable)
                    keyButton = findViewById<QMUIRoundButton>(R.id.qmuiButton1)
                } else {
                    if (videoSize != 0 && imageSize == 0) {
                        qmuiRoundDrawable2 = (findViewById<QMUIRoundButton>(R.id.qmuiButton3)?.background as QMUIRoundButtonDrawable)
                        keyButton = findViewById<QMUIRoundButton>(R.id.qmuiButton3)
                    }
                }
            }
            else->{
                return
            }
        }

        // The when runs only for totals of 2 or 3. With three kinds the buttons map directly: 0 is
        // qmuiButton1, 1 is qmuiButton2, 2 is qmuiButton3.
        when (position) {
            0->{
                qmuiRoundDrawable1.setBgData(mContext.resources.getColorStateList(R.color.color_main))
                qmuiRoundDrawable2.setBgData(mContext.resources.getColorStateList(R.color.color_white))
                qmuiRoundDrawable3.setBgData(mContext.resources.getColorStateList(R.color.color_white))
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).setTextColor(mContext.resources.getColor(R.color.color_white))
                keyButton.setTextColor(mContext.resources.getColor(R.color.color_font_three))
                findViewById<QMUIRoundButton>(R.id.qmuiButton3).setTextColor(mContext.resources.getColor(R.color.color_font_three))
            }
            1->{
                qmuiRoundDrawable1.setBgData(mContext.resources.getColorStateList(R.color.color_white))
                qmuiRoundDrawable2.setBgData(mContext.resources.getColorStateList(R.color.color_main))
                // When both drawable variables hold the same button (VR plus video), the white
                // reset is skipped, so the main colour just applied to qmuiButton3 survives.
                if (qmuiRoundDrawable2 != qmuiRoundDrawable3) {
                    qmuiRoundDrawable3.setBgData(mContext.resources.getColorStateList(R.color.color_white))
                    findViewById<QMUIRoundButton>(R.id.qmuiButton3).setTextColor(mContext.resources.getColor(R.color.color_font_three))
                }
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).setTextColor(mContext.resources.getColor(R.color.color_font_three))
                keyButton.setTextColor(mContext.resources.getColor(R.color.color_white))
            }
            2->{
                qmuiRoundDrawable1.setBgData(mContext.resources.getColorStateList(R.color.color_white))
                qmuiRoundDrawable2.setBgData(mContext.resources.getColorStateList(R.color.color_white))
                qmuiRoundDrawable3.setBgData(mContext.resources.getColorStateList(R.color.color_main))
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).setTextColor(mContext.resources.getColor(R.color.color_font_three))
                keyButton.setTextColor(mContext.resources.getColor(R.color.color_font_three))
                findViewById<QMUIRoundButton>(R.id.qmuiButton3).setTextColor(mContext.resources.getColor(R.color.color_white))
            }
        }

    }

    fun setPreviewData(bean: AboutBeltListHouseResultBean) {
        // Paints what the list bean already carries so the page is not empty while the detail
        // loads. The layout's synthetic view properties stand in for findViewById here. Each media
        // kind is reduced to a 0 or 1 flag, so the carousel holds at most one placeholder per
        // kind.
        llAddFollow.visibility = View.VISIBLE
        llAttention.visibility = View.VISIBLE
        llMarket.visibility = View.VISIBLE
        llAddPropertySurvey.visibility = View.VISIBLE

        imagePropertyMore.setImageResource(R.mipmap.house_more)
        addHousePic.setImageResource(R.mipmap.house_add_room)
        textServey.text = "录房勘"
        textPropertyMore.text = "更多"
        // A null isTaoBaoPool counts as not 1, and the tao icon is hidden.
        if (bean.isTaoBaoPool != null && bean.isTaoBaoPool == 1) {
            if (PermissionConsts.isFlag("fy-pro-taoroom")) imageTaoRoom.visibility =
                View.VISIBLE else imageTaoRoom.visibility = View.GONE
        } else {
            imageTaoRoom.visibility = View.GONE
        }

        //是否是锁定房源
        if (bean.isLock > 0) {
            headerPrice.findViewById<ImageView>(R.id.viewLock).visibility = View.VISIBLE
        } else {
            headerPrice.findViewById<ImageView>(R.id.viewLock).visibility = View.GONE
        }

        headerAddress.findViewById<TextView>(R.id.textHouseNum).text = bean.propertyNo
        textDetailBar.text = bean.title
        headerPrice.findViewById<TextView>(R.id.textPrice).text = bean.price
        headerPrice.findViewById<TextView>(R.id.textPriceUnit).text = bean.priceUnit

        // For trade 3 the calculator is hidden and the average price appears only for the Plant
        // and OfficeBuilding purposes. For other trades both are shown.
        if (bean.trade == 3) {
            headerPrice.findViewById<ImageView>(R.id.imageCaculator).visibility = View.GONE
            if (bean.purpose == ConfigConsts.HousePurpose.Plant.type ||
                bean.purpose == ConfigConsts.HousePurpose.OfficeBuilding.type
            ) {
                headerPrice.findViewById<TextView>(R.id.textAveragePrice).visibility = View.VISIBLE
            } else {
                headerPrice.findViewById<TextView>(R.id.textAveragePrice).visibility = View.GONE
            }
        } else {
            headerPrice.findViewById<ImageView>(R.id.imageCaculator).visibility = View.VISIBLE
            headerPrice.findViewById<TextView>(R.id.textAveragePrice).visibility = View.VISIBLE
        }

        headerPrice.findViewById<TextView>(R.id.textAveragePrice).text = bean.priceAverage + bean.priceAverageUnit

        // The preview tags are only the status and private names; setData replaces them with
        // labelList.
        val listTag: MutableList<String> = mutableListOf()
        listTag.add(bean.statusName)
        listTag.add(bean.privateName)
        houseListTagAdapter.setNewData(listTag)

        //vr 视频 图片的默认显示,第几张判断
        val vrSize = if (bean.isVR == 1) {
            1
        } else {
            0
        }
        val videoSize = if (bean.isVideo == 1) {
            1
        } else {
            0
        }
        val imageSize = if (bean.photoNum > 0) {
            1
        } else {
            0
        }

        // The visible buttons follow the number of kinds present. For example, VR and pictures
        // give totalSize 2 and videoSize 0, so qmuiButton1 reads VR, qmuiButton3 reads 图片 and the
        // middle button is hidden.
        val totalSize = vrSize + videoSize + imageSize
        if (totalSize == 3) {
            qmuiButton1.visibility = View.VISIBLE
            qmuiButton2.visibility = View.VISIBLE
            qmuiButton3.visibility = View.VISIBLE
            qmuiButton1.text = getString(R.string.vr_string)
            qmuiButton2.text = "视频"
            qmuiButton3.text = "图片"
        } else if (totalSize == 2) {
            qmuiButton1.visibility = View.VISIBLE
            qmuiButton2.visibility = View.GONE
            qmuiButton3.visibility = View.VISIBLE
            if (vrSize == 0) {
                qmuiButton1.text = "视频"
                qmuiButton3.text = "图片"
            } else if (videoSize == 0) {
                qmuiButton1.text = getString(R.string.vr_string)
                qmuiButton3.text = "图片"
            } else if (imageSize == 0) {
                qmuiButton1.text = getString(R.string.vr_string)
                qmuiButton3.text = "视频"
            }
        } else {
            qmuiButton1.visibility = View.GONE
            qmuiButton2.visibility = View.GONE
            qmuiButton3.visibility = View.GONE
        }

        // The VR and video placeholders have empty text; only the title image carries a URL. A
        // house with photoNum > 0 but an empty titleImgUrl counts as a picture kind yet gets no
        // picture item.
        listImage.clear()
        if (vrSize == 1) {
            val baseOptionBean = BaseOptionBean(text = "")
            baseOptionBean.parentValue = "0"
            listImage.add(baseOptionBean)
        }
        if (videoSize == 1) {
            val baseOptionBean = BaseOptionBean(text = "")
            baseOptionBean.parentValue = "1"
            listImage.add(baseOptionBean)
        }
        if (!StringUtils.isEmpty(bean.titleImgUrl)) {
            val baseOptionBean = BaseOptionBean()
            baseOptionBean.text = bean.titleImgUrl
            baseOptionBean.parentValue = "2"
            listImage.add(baseOptionBean)
        }

        // With at least one kind, textImageNum starts as "1/" followed by photoNum, for example
        // "1/12", whichever item comes first.
        when (totalSize) {
            0 -> {
                recycleViewImage.visibility = View.GONE
                textImageNum.visibility = View.GONE
            }
            else -> {
                recycleViewImage.visibility = View.VISIBLE
                textImageNum.visibility = View.VISIBLE
                textImageNum.text = "1/" + bean.photoNum

                houseImageAdapter.setNewData(listImage)

                // On a page change, the button status is recomputed from the three flags captured
                // for this bean, until the full detail replaces this listener.
                recycleViewImage.addOnItemChangedListener(DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> { _, _ ->
                    setImageStatus(vrSize, videoSize, imageSize)
                }.also { imageItemChangedListener = it })
            }
        }
        //降价，升价
        when (bean.changePriceType) {
            0 -> {
                headerPrice.findViewById<ImageView>(R.id.imagePrice).visibility = View.GONE
            }
            1 -> {
                headerPrice.findViewById<ImageView>(R.id.imagePrice).visibility = View.VISIBLE
                headerPrice.findViewById<ImageView>(R.id.imagePrice).setImageResource(R.mipmap.house_price_up)
            }
            2 -> {
                headerPrice.findViewById<ImageView>(R.id.imagePrice).visibility = View.VISIBLE
                headerPrice.findViewById<ImageView>(R.id.imagePrice).setImageResource(R.mipmap.house_price_down)
            }
        }
        // The info grid is built from the preview bean and the trade header until setData rebuilds
        // it.
        houseDetailBaseAdapter.setNewData(AndNewUtils.setHouseDetailDataPreview(bean, headerTrade))
    }

    /* 用房屋详情数据填充页面 */
    @SuppressLint("SetTextI18n")
    fun setData(bean: PropertyDetailResultBean.Data, changeAddress: Boolean, isChangeFloor: Boolean) {
        // Reads propertyDetailBean as well as bean (map title, setContrastState, setViewState), so
        // propertyDetailBean must already hold this response. changeAddress rewrites the address
        // row and the info grid. Otherwise isChangeFloor decides whether the grid is rebuilt using
        // the current hidden-address tag.
        findViewById<LinearLayout>(R.id.llAddFollow).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llAttention).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llMarket).visibility = View.VISIBLE
        showMarketAnimation()
        findViewById<LinearLayout>(R.id.llAddPropertySurvey).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imagePropertyMore).setImageResource(R.mipmap.house_more)
        findViewById<ImageView>(R.id.addHousePic).setImageResource(R.mipmap.house_add_room)
        findViewById<TextView>(R.id.textServey).text = "录房勘"
        findViewById<TextView>(R.id.textPropertyMore).text = "更多"
        // Role rows show their edit control unless editPropertyRolePerson is 0.
        houseDetailRoleAdapter.showEdit = bean.privilege.editPropertyRolePerson.value != 0
        houseDetailRoleAdapter.notifyDataSetChanged()

        val view: MapPerimeterView = headerDynamic.findViewById(R.id.mapPerimeterView)
        // LatLng takes latitude first, then longitude.
        val lng = LatLng(bean.latitude, bean.longitude)
        view.setData(lng, propertyDetailBean.data.buildingName)
        if (bean.isTaoBaoPool == 1) {
            if (PermissionConsts.isFlag("fy-pro-taoroom")) {
                findViewById<ImageView>(R.id.imageTaoRoom).visibility = View.VISIBLE
                // A guide page dims the screen and circles the tao icon.
                // setEverywhereCancelable(false) means only the imageKonw view in
                // house_detail_guide closes it.
                NewbieGuide.with(this).setLabel("imageTaoRoom")
                        .addGuidePage(
                                GuidePage.newInstance()
                                        .setBackgroundColor(Color.parseColor("#BF000000")).setEverywhereCancelable(false)
                                        .addHighLight(findViewById<ImageView>(R.id.imageTaoRoom), HighLight.Shape.CIRCLE, -SizeUtils.dp2px(5f))
                                        .setLayoutRes(R.layout.house_detail_guide, R.id.imageKonw)
                        ).build().show()
            } else {
                findViewById<ImageView>(R.id.imageTaoRoom).visibility = View.GONE
            }
        } else {
            findViewById<ImageView>(R.id.imageTaoRoom).visibility = View.GONE
        }

        /* 锁定*/
        if(bean.isLock > 0){
            headerPrice.findViewById<ImageView>(R.id.viewLock).visibility = View.VISIBLE
        }else{
            headerPrice.findViewById<ImageView>(R.id.viewLock).visibility = View.GONE
        }
        // The contrast icon depends on both trade (visibility) and isCompare (selected image).
        setContrastState(bean.isCompare)

        /* 关注 */
        if (bean.isAttention == 0) {
            findViewById<ImageView>(R.id.imageAttention).setImageResource(R.mipmap.house_unattention)
            findViewById<TextView>(R.id.textAttention).text = "关注"
            findViewById<TextView>(R.id.textAttention).setTextColor(resources.getColor(R.color.color_font_three))

        } else {
            findViewById<ImageView>(R.id.imageAttention).setImageResource(R.mipmap.house_attention)
            findViewById<TextView>(R.id.textAttention).text = "已关注"
            findViewById<TextView>(R.id.textAttention).setTextColor(resources.getColor(R.color.color_main))
        }

        /* vr 视频 图片 */
        listImage.clear()
        // VR, then video, then pictures. The button scroll targets and the counter arithmetic
        // depend on this order.
        bean.vrImageList.forEach {
            val string = it.value
            val title = it.text
            val item = BaseOptionBean(value = string , text = title)
            item.parentValue = "0"
            listImage.add(item)
        }
        bean.videoImageList.forEach {
            val string = it.value
            val title = it.text
            val item = BaseOptionBean(value = string , text = title)
            item.parentValue = "1"
            listImage.add(item)
        }
        bean.imageList.forEach {
            val item = BaseOptionBean(text = it)
            item.parentValue = "2"
            listImage.add(item)
        }
        // Presence flags, each 0 or 1. Their sum chooses how many kind buttons are visible and
        // which labels they carry.
        val vrNum = if (bean.vrImageList.size > 0) 1 else 0
        val videoNum = if (bean.videoImageList.size > 0) 1 else 0
        val imageNum = if (bean.imageList.size > 0) 1 else 0
        val num = vrNum + videoNum + imageNum
        if (num == 3) {
            findViewById<QMUIRoundButton>(R.id.qmuiButton1).visibility = View.VISIBLE
            findViewById<QMUIRoundButton>(R.id.qmuiButton2).visibility = View.VISIBLE
            findViewById<QMUIRoundButton>(R.id.qmuiButton3).visibility = View.VISIBLE
            findViewById<QMUIRoundButton>(R.id.qmuiButton1).text = getString(R.string.vr_string)
            findViewById<QMUIRoundButton>(R.id.qmuiButton2).text = "视频"
            findViewById<QMUIRoundButton>(R.id.qmuiButton3).text = "图片"
        } else if (num == 2) {
            findViewById<QMUIRoundButton>(R.id.qmuiButton1).visibility = View.VISIBLE
            findViewById<QMUIRoundButton>(R.id.qmuiButton2).visibility = View.GONE
            findViewById<QMUIRoundButton>(R.id.qmuiButton3).visibility = View.VISIBLE

            if (vrNum == 0) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).text = "视频"
                findViewById<QMUIRoundButton>(R.id.qmuiButton3).text = "图片"

            } else if (videoNum == 0) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).text = getString(R.string.vr_string)
                findViewById<QMUIRoundButton>(R.id.qmuiButton3).text = "图片"

            } else if (imageNum == 0) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).text = getString(R.string.vr_string)
                findViewById<QMUIRoundButton>(R.id.qmuiButton3).text = "视频"
            }
        } else {
            findViewById<QMUIRoundButton>(R.id.qmuiButton1).visibility = View.GONE
            findViewById<QMUIRoundButton>(R.id.qmuiButton2).visibility = View.GONE
            findViewById<QMUIRoundButton>(R.id.qmuiButton3).visibility = View.GONE
        }

        /* 点击按钮滚动到对应类型的第一项 */
        addClickListener(findViewById<QMUIRoundButton>(R.id.qmuiButton1), 1) {
            // Each button scrolls to the first item of its kind. qmuiButton2 targets
            // vrImageList.size. qmuiButton3 targets the VR plus video counts when pictures exist,
            // otherwise the start of the videos. For example, 2 VR, 3 videos and 10 pictures make
            // qmuiButton3 scroll to 5.
            findViewById<DiscreteScrollView>(R.id.recycleViewImage).smoothScrollToPosition(0)
            // qmuiButton1 marks VR as current when there is VR, otherwise video, matching the
            // two-kind layout without VR.
            setViewState(if (vrNum == 1) "0" else "1", vrNum, videoNum, imageNum)
        }
        addClickListener(findViewById<QMUIRoundButton>(R.id.qmuiButton2), 1) {
            findViewById<DiscreteScrollView>(R.id.recycleViewImage).smoothScrollToPosition(bean.vrImageList.size)
            setViewState("1", vrNum, videoNum, imageNum)
        }
        addClickListener(findViewById<QMUIRoundButton>(R.id.qmuiButton3), 1) {
            val position = if (imageNum == 1) bean.vrImageList.size + bean.videoImageList.size else bean.vrImageList.size
            findViewById<DiscreteScrollView>(R.id.recycleViewImage).smoothScrollToPosition(position)
            setViewState(if (imageNum == 1) "2" else "1", vrNum, videoNum, imageNum)
        }

        // With no media at all, the carousel and the counter are hidden and no item listener is
        // added.
        if (listImage.isEmpty()) {
            findViewById<DiscreteScrollView>(R.id.recycleViewImage).visibility = View.GONE
            findViewById<QMUIRoundButton>(R.id.textImageNum).visibility = View.GONE
        } else {
            findViewById<DiscreteScrollView>(R.id.recycleViewImage).visibility = View.VISIBLE
            findViewById<QMUIRoundButton>(R.id.textImageNum).visibility = View.VISIBLE
            houseImageAdapter.videoStatus = bean.videoStatus?.value?.toIntNumNull(-1)
            houseImageAdapter.imageStatus = bean.imageStatus?.value?.toIntNumNull(-1)
            houseImageAdapter.vrStatus = bean.vrStatus?.value?.toIntNumNull(-1)
            houseImageAdapter.setNewData(listImage)
            // Removes the listener from the preview or from an earlier detail load before adding a
            // new one. This keeps one listener whose captured flags match this response.
            imageItemChangedListener?.let { findViewById<DiscreteScrollView>(R.id.recycleViewImage).removeItemChangedListener(it) }
            // Empty or single-item lists change no buttons. A negative position falls back to the
            // kind of the first item.
            val itemChangedListener = DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> { viewHolder, adapterPosition ->
                if (listImage.isNullOrEmpty()) {

                } else {
                    if (listImage.size == 1) {

                    } else {
                        if (adapterPosition < 0) {
                            val cur = listImage[0].parentValue
                            setViewState(cur, vrNum, videoNum, imageNum)

                        } else {
                            val cur = listImage[adapterPosition].parentValue

                            setViewState(cur, vrNum, videoNum, imageNum)
                        }
                    }
                }
            }
            findViewById<DiscreteScrollView>(R.id.recycleViewImage).addOnItemChangedListener(itemChangedListener)
            imageItemChangedListener = itemChangedListener
        }

        headerAddress.findViewById<TextView>(R.id.textHouseNum).text = bean.propertyNo
        /* 如果是被聚焦的房屋 */
        if ((bean.propertyFocusInfo?.propertyFocusCode ?: 0) > 0) {

            headerAddress.findViewById<Group>(R.id.focusGroup).visibility = View.VISIBLE
            val focusInfo = bean.propertyFocusInfo
            if (focusInfo != null) {
                headerAddress.findViewById<TextView>(R.id.tvFocusContent).text = focusInfo.focusReason
                headerAddress.findViewById<TextView>(R.id.tvSetFocusMan).setSpannableText("设置聚焦人员", "${focusInfo.departName}-${focusInfo.name}")
                headerAddress.findViewById<TextView>(R.id.tvSetFocusDate).setSpannableText("设置聚焦日期", "${focusInfo.focusStartTime}-${focusInfo.focusEndTime}")
            }
        } else {
            //非聚焦房屋
            headerAddress.findViewById<Group>(R.id.focusGroup).visibility = View.GONE

        }

        // isOptimization 1 shows the priority group. Its texts come from propertyRunLabelRecord
        // when present.
        if (bean.isOptimization == 1) {
            /* 如果是优选房屋 */
            headerAddress.findViewById<Group>(R.id.priorityGroup).visibility = View.VISIBLE
            val runInfo = bean.propertyRunLabelRecord
            if (runInfo != null) {
                headerAddress.findViewById<TextView>(R.id.tvPriorityContent).text = runInfo.remark
                headerAddress.findViewById<TextView>(R.id.tvSetDepName).setSpannableText("设置优选人员", "${runInfo.departName} - ${runInfo.empName}")
                headerAddress.findViewById<TextView>(R.id.tvSetDate).setSpannableText("设置优选日期", runInfo.createDate)
            }

        } else {
            //非优选房屋
            headerAddress.findViewById<Group>(R.id.priorityGroup).visibility = View.GONE

        }
        findViewById<TextView>(R.id.textDetailBar).text = bean.title
        headerPrice.findViewById<TextView>(R.id.textPrice).text = bean.price
        headerPrice.findViewById<TextView>(R.id.textPriceUnit).text = bean.priceUnit
        if (bean.trade == 3) {
            headerPrice.findViewById<ImageView>(R.id.imageCaculator).visibility = View.GONE
            if (bean.purpose == ConfigConsts.HousePurpose.Plant.type || bean.purpose == ConfigConsts.HousePurpose.OfficeBuilding.type) {
                headerPrice.findViewById<TextView>(R.id.textAveragePrice).visibility = View.VISIBLE
            } else {
                headerPrice.findViewById<TextView>(R.id.textAveragePrice).visibility = View.GONE
            }
        } else {
            headerPrice.findViewById<ImageView>(R.id.imageCaculator).visibility = View.VISIBLE
            headerPrice.findViewById<TextView>(R.id.textAveragePrice).visibility = View.VISIBLE
        }
        // Unlike the preview, the average price here comes from unitPrice and unitPriceUnit.
        headerPrice.findViewById<TextView>(R.id.textAveragePrice).text = "${bean.unitPrice}${bean.unitPriceUnit}"

        houseListTagAdapter.setNewData(bean.labelList)

        if (changeAddress) {
            headerAddress.findViewById<TextView>(R.id.textAddress).text = bean.address
            // tag 1 表示地址已隐藏
            if (bean.isShowAddress == 1) {
                headerAddress.findViewById<ImageView>(R.id.imageAddress).visibility = View.INVISIBLE
                headerAddress.findViewById<ImageView>(R.id.imageAddress).setImageResource(R.mipmap.house_address_hidden)
                headerAddress.findViewById<ImageView>(R.id.imageAddress).tag = 1
            } else {
                headerAddress.findViewById<ImageView>(R.id.imageAddress).visibility = View.VISIBLE
                headerAddress.findViewById<ImageView>(R.id.imageAddress).setImageResource(R.mipmap.house_address_show)
                headerAddress.findViewById<ImageView>(R.id.imageAddress).tag = 0

            }
            houseDetailBaseAdapter.setNewData(AndNewUtils.setHouseDetailData(bean, headerTrade))
        } else {
            if (isChangeFloor) {
                // The tag holds a boxed Int, so == 1 compares by value. An untagged view (null)
                // takes the false branch.
                if (headerAddress.findViewById<ImageView>(R.id.imageAddress).tag == 1) {
                    houseDetailBaseAdapter.setNewData(AndNewUtils.setHouseDetailData(bean, headerTrade,true))
                } else {
                    houseDetailBaseAdapter.setNewData(AndNewUtils.setHouseDetailData(bean, headerTrade,false))
                }
            }

        }
        // changePriceType 1 shows the up arrow and 2 the down arrow. 0 hides it, and any other
        // value leaves the icon as it was.
        when (bean.changePriceType) {
            0 -> {
                headerPrice.findViewById<ImageView>(R.id.imagePrice).visibility = View.GONE
            }
            1 -> {
                headerPrice.findViewById<ImageView>(R.id.imagePrice).visibility = View.VISIBLE
                headerPrice.findViewById<ImageView>(R.id.imagePrice).setImageResource(R.mipmap.house_price_up)
            }
            2 -> {
                headerPrice.findViewById<ImageView>(R.id.imagePrice).visibility = View.VISIBLE
                headerPrice.findViewById<ImageView>(R.id.imagePrice).setImageResource(R.mipmap.house_price_down)
            }
        }

    }

    private fun setViewState(cur: String?, vrNum: Int, videoNum: Int, imageNum: Int) {
        // Marks the kind cur as current: its button is disabled and painted main. Every other kind
        // present gets an enabled button when its status value is "3" or parses above 0, painted
        // main if enabled and gray if not. For example, cur "1" with an image status of "0" leaves
        // qmuiButton3 disabled and gray.
        val roomStatus: BaseOptionBean?
        val videoStatus: BaseOptionBean?
        val imageStatus: BaseOptionBean?
        if (vrNum == 1) {
            roomStatus = propertyDetailBean.data.vrStatus
        } else {
            roomStatus = null
        }
        if (videoNum == 1) {
            videoStatus = propertyDetailBean.data.videoStatus
        } else {
            videoStatus = null
        }
        if (imageNum == 1) {
            imageStatus = propertyDetailBean.data.imageStatus
        } else {
            imageStatus = null
        }

        // Statuses are null for absent kinds, and those buttons are never touched. The elvis binds
        // tighter than >, so a missing value becomes -1 and stays disabled.
        if (cur == "0") {
            //VR
            findViewById<QMUIRoundButton>(R.id.qmuiButton1).isEnabled = false
            findViewById<QMUIRoundButton>(R.id.qmuiButton1).background = resources.getDrawable(R.drawable.qmui_button_solid_main)

            if (imageNum == 1) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton3).isEnabled =
                        imageStatus?.value?.toString().equals("3") || imageStatus?.value?.toIntNumNull(-1) ?: -1 > 0
                if (findViewById<QMUIRoundButton>(R.id.qmuiButton3).isEnabled) {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton3).background = resources.getDrawable(R.drawable.qmui_button_solid_main)
                } else {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton3).background = resources.getDrawable(R.drawable.qmui_button_solid_gray)
                }
            }
            if (videoNum == 1) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton2).isEnabled =
                        videoStatus?.value?.toString().equals("3") || videoStatus?.value?.toIntNumNull(-1) ?: -1 > 0
                if (findViewById<QMUIRoundButton>(R.id.qmuiButton2).isEnabled) {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton2).background = resources.getDrawable(R.drawable.qmui_button_solid_main)
                } else {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton2).background = resources.getDrawable(R.drawable.qmui_button_solid_gray)
                }
            }

        } else if (cur == "1") {
            //视频
            findViewById<QMUIRoundButton>(R.id.qmuiButton2).isEnabled = false
            findViewById<QMUIRoundButton>(R.id.qmuiButton2).background = resources.getDrawable(R.drawable.qmui_button_solid_main)

            if (imageNum == 1) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton3).isEnabled =
                        imageStatus?.value?.toString().equals("3") || imageStatus?.value?.toIntNumNull(-1) ?: -1 > 0
                if (findViewById<QMUIRoundButton>(R.id.qmuiButton3).isEnabled) {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton3).background = resources.getDrawable(R.drawable.qmui_button_solid_main)
                } else {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton3).background = resources.getDrawable(R.drawable.qmui_button_solid_gray)
                }
            }
            if (vrNum == 1) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).isEnabled =
                        roomStatus?.value?.toString().equals("3") || roomStatus?.value?.toIntNumNull(-1) ?: -1 > 0
                if (findViewById<QMUIRoundButton>(R.id.qmuiButton1).isEnabled) {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton1).background = resources.getDrawable(R.drawable.qmui_button_solid_main)
                } else {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton1).background = resources.getDrawable(R.drawable.qmui_button_solid_gray)
                }
            }

        } else if (cur == "2") {
            //图片

            findViewById<QMUIRoundButton>(R.id.qmuiButton3).isEnabled = false
            findViewById<QMUIRoundButton>(R.id.qmuiButton3).background = resources.getDrawable(R.drawable.qmui_button_solid_main)

            if (videoNum == 1) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton2).isEnabled =
                        videoStatus?.value?.toString().equals("3") || videoStatus?.value?.toIntNumNull(-1) ?: -1 > 0
                if (findViewById<QMUIRoundButton>(R.id.qmuiButton2).isEnabled) {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton2).background = resources.getDrawable(R.drawable.qmui_button_solid_main)
                } else {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton2).background = resources.getDrawable(R.drawable.qmui_button_solid_gray)
                }
            }
            if (vrNum == 1) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).isEnabled =
                        roomStatus?.value?.toString().equals("3") || roomStatus?.value?.toIntNumNull(-1) ?: -1 > 0
                if (findViewById<QMUIRoundButton>(R.id.qmuiButton1).isEnabled) {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton1).background = resources.getDrawable(R.drawable.qmui_button_solid_main)
                } else {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton1).background = resources.getDrawable(R.drawable.qmui_button_solid_gray)
                }
            }
        }

    }

    fun setContrastState(isCompare: Int) {
        // The contrast icon is visible only for trade 2. isCompare 0 shows the unselected image;
        // any other value shows the selected one.
        if (propertyDetailBean.data.trade == 2) {
            headerPrice.findViewById<ImageView>(R.id.imageContrast).visibility = View.VISIBLE
        } else {
            headerPrice.findViewById<ImageView>(R.id.imageContrast).visibility = View.GONE
        }
        if (isCompare == 0) {
            headerPrice.findViewById<ImageView>(R.id.imageContrast).setImageResource(R.mipmap.icon_contrast)
        } else {
            headerPrice.findViewById<ImageView>(R.id.imageContrast).setImageResource(R.mipmap.icon_contrast_select)
        }
    }

    fun showQuickModifyDialog() {
        // Opens the quick-modify dialog if any one of price change, edit or error recovery is
        // allowed, each meaning its flag plus its privilege set to 1.
        val hasChange =
            (PermissionConsts.isFlag("fy-pro-adjustprice")
                    && propertyDetailBean.data.privilege.changePrice.value == 1)
        val hasEdit =
            (PermissionConsts.isFlag("fy-pro-edit")
                    && propertyDetailBean.data.privilege.editProperty.value == 1)
        val hasError =
            (PermissionConsts.isFlag("fy-pro-editerror")
                    && propertyDetailBean.data.privilege.errorRecovery.value == 1)
        // The refusal text is editProperty's own text only when the edit flag is present but the
        // privilege is not 1; otherwise it is 无权限操作.
        var string = "无权限操作"
        if (!hasEdit && PermissionConsts.isFlag("fy-pro-edit")) {
            string = propertyDetailBean.data.privilege.editProperty.text
        }
        if (hasChange || hasEdit || hasError) {
            val dialog = newHouseQuickModifyDialog(propertyDetailBean.data)
            dialog.setBack(HouseDetailQuickModifyBack(this))
            dialog.show(supportFragmentManager, "newHouseQuickModifyDialog");
        } else {
            ToastUtils.showShort(string)
        }
    }

    /**
     * 取消优选
     */
     fun cancelOptimize() {
        // Builds the cancel request from the loaded detail and the current employee code. It is
        // serialised to JSON with the Optimize approval code and sent; on completion the detail is
        // refreshed with the loading dialog. optimizeCommentBean is kept for the
        // JumpCancelOptimizeCode result.
        val comment = OptimizeCommentBean.CommentBean(
            propertyDetailBean.data.propertyNo,
            propertyDetailBean.data.propertyCode.toString(),
            0,
            propertyDetailBean.data.trade,
            propertyDetailBean.data.buildingName,
            propertyDetailBean.data.trustDate,
            "",
            propertyDetailBean.data.cityID.toString(),
            AndCommonUtils.getEmpInfoBean().empCode.toString(),
            propertyDetailBean.data.wHDepartCode.toString(),
            propertyDetailBean.data.wHDepartName + "-" + propertyDetailBean.data.wHEmpName,
            propertyDetailBean.data.systemTag,
            propertyDetailBean.data.wHEmpCode.toString()
        )
        val commentStr = GsonUtils.toJson(comment)
        optimizeCommentBean = OptimizeCommentBean(commentStr, ConfigConsts.ApprovalCode.Optimize.code)
        val presenter = GetPropertyListPresenter()
        presenter.httpSetBambooshoot(
            this,
            optimizeCommentBean.toHttpParams()
        ) {
            getDetail()
        }
    }

    fun httpGetInquiryList() {
        // Cancels any pending customer request first, so a stale response cannot overwrite the
        // list.
        EasyHttp.cancelSubscription(baseDisposableCustomer)
        var size = 0
        if (customerListTopAdapter.data.size > 0) {
            for (i in 0 until customerListTopAdapter.data.size) {
                if (customerListTopAdapter.data[i].flag) {
                    size++
                }
            }
        }
        // With no chip selected, no request is made: the second bottom tab reads 房配客(0) and a
        // no-data view appears.
        if (size == 0) {
            headerBottom.findViewById<XTabLayout>(R.id.xTabLayout).getTabAt(1)?.text = "房配客(0)"
            customerListAdapter.setNewData(null)
            customerListAdapter.emptyView = EmptyViewUtils.getNoDataView(this, "暂无数据")
            return
        }
        // getHttpParams reads propertyDetailBean, so this request needs the detail to be loaded.
        baseDisposableCustomer = GetCustomerPresenter().httpGetRoomShareList(
            getHttpParams(), HouseDetailInquiryListCallback(this)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. The when takes its first matching branch, and
        // JumpAddFollowCode is a var compared at run time.
        if (RESULT_OK == resultCode) {
            when (requestCode) {

                // 1001 is the default request code of newHouseDetailInstance. When this page was
                // itself opened from a FromCoerce flow, a child detail page returning OK also
                // closes this page with OK, passing the result up the chain.
                1001 -> {
                    if (intent.getBooleanExtra("FromCoerce", false)) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
                JumpAddFollowCodeF -> {
                    if (intent.getBooleanExtra("FromCoerce", false)) {
                        CustomerCoerceAddFollowActivity.allEdit()
                        setResult(RESULT_OK)
                        finish()
                    }
                }
                JumpAddFollowCode -> {
                    getDetail(showLoading = false)
                }
                JumpOptimizeCode, JumpDataCode, JumpChangeCode, JumpPrivateCode, JumpEditCode, JumpExamineCode, JumpSituationCode, JumpVideoCode, JumpHouseFocus, 2019, JumpFangKanOrder, JumpHouseReportCode, JumpCustomFollowCode -> {
                    // If the returning page set IsQF true, the rob-room application is first
                    // submitted from applyRobRoomRequestBean, and the detail is refreshed again
                    // when it completes. The plain getDetail below runs in every case.
                    if (data?.getBooleanExtra("IsQF", false) == true) {
                        val presenter = GetPropertyListPresenter()
                        presenter.httpApplyRobRoom(
                            this,
                            applyRobRoomRequestBean.toHttpParams()
                        ) {
                            getDetail()
                        }
                    }
                    getDetail()
                }
                // Refreshes both the detail and the role list.
                JumpTaoCode -> {
                    getDetail()
                    getRole()
                }
                JumpCancelOptimizeCode -> {
                    var defaultDeptEmpBean = data?.getSerializableExtra("HouseSearchFlowDeptEmp")
                             as DefaultDeptEmpBean?
                    if (defaultDeptEmpBean != null) {
                        // The auditor is stored as DepartName-EmpName and the comment is
                        // resubmitted. Without a picked employee in the result, nothing is sent.
                        optimizeCommentBean.SetAuditEmpCode=defaultDeptEmpBean.EmpCode
                        optimizeCommentBean.SetAuditEmpName=defaultDeptEmpBean.DepartName + "-" + defaultDeptEmpBean.EmpName
                        val presenter = GetPropertyListPresenter()
                        presenter.httpSetBambooshoot(
                            this,
                            optimizeCommentBean.toHttpParams()
                        ) {
                            getDetail()
                        }
                    }
                }
                JumpRobCode -> {
                    var defaultDeptEmpBean = data?.getSerializableExtra("HouseSearchFlowDeptEmp")
                             as DefaultDeptEmpBean?
                    if (defaultDeptEmpBean != null) {
                        // The auditor is filled in and the rob-room application sent. The empty
                        // callback means the detail is not refreshed afterwards.
                        applyRobRoomRequestBean.SetAuditEmpCode=defaultDeptEmpBean.EmpCode
                        applyRobRoomRequestBean.SetAuditEmpName=defaultDeptEmpBean.DepartName + "-" + defaultDeptEmpBean.EmpName
                        val presenter = GetPropertyListPresenter()
                        presenter.httpApplyRobRoom(
                            this,
                            applyRobRoomRequestBean.toHttpParams()
                        ) {
                        }
                    }
                }
            }
        }
    }

    internal fun getHttpParams(): HttpParams {
        // Starts from matchCustomerCondition and sets each condition whose chip is off to 0 or
        // "0". Chip i controls, in order, areaID, shangQuanID, buildingCode, price, mj and countF.
        // For example, with only chip 3 on, only the price is kept. trade and purpose are always
        // sent.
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
        // Cancels the pending similar-houses request before deciding anything, so even the
        // no-selection path drops it.
        EasyHttp.cancelSubscription(baseDisposableHouse)
        //监测筛选条件
        var sum = 0
        val size = houseLikeTopAdapter.data.size
        for (i in 0 until size) {
            if ((houseLikeTopAdapter.data[i] as BaseOptionBean).flag) {
                sum ++
            }
        }
        // With no chip selected, the list is cleared and shows 暂无数据 without any request.
        if (sum == 0) {
            likeAdapter.setNewData(null)
            //无数据默认页面
            likeAdapter.emptyView = EmptyViewUtils.getNoDataView(this, "暂无数据")
            return
        }
        // Returns without a request while the detail has not loaded, because getHouseRequestBean
        // is null then.
        val requestBean = getHouseRequestBean() ?: return
        baseDisposableHouse = GetPropertyListPresenter().httpGetPropertyList(requestBean) { isSuccess, result ->
            HouseDetailPropertyListCallback(this).invoke(isSuccess, result)
        }

    }

    /**
     * 请求数据加载
     */
    fun setData(refresh: Boolean, list: List<AboutBeltListHouseResultBean>?) {
        // The no-data view is set before the data, so an empty refresh shows 暂无数据. PageIndexHouse
        // is incremented on every call. A refresh replaces the data and turns off load-more if the
        // first page does not fill the list. An append adds the rows and ends load-more on an
        // empty page.
        likeAdapter.emptyView = EmptyViewUtils.getNoDataView(this, "暂无数据")
        val size = list?.size ?: 0
        PageIndexHouse++
        if (refresh) {
            likeAdapter.setNewData(list)
            likeAdapter.notifyDataSetChanged()
            likeAdapter.disableLoadMoreIfNotFullPage(headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom))
        } else {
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
        // Returns null before the detail arrives. Otherwise it starts from recommendCondition and
        // drops conditions whose chips are off: chip 0 blanks buildCode, chip 1 sets roomType to
        // 0, chip 2 sets both area bounds to "0", chip 3 sets both price bounds to "0".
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
        // Positional constructor. Only the type, trade, building, room type, price range, area
        // range, purpose, page and own property code vary; every other slot is a fixed blank or
        // "0". The page size is 10.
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
        // Fetches the share detail for the loaded code. The handler receives the platform, channel
        // and VR mode to decide how to share.
        MarketPresenter.httpGetPropertyDetail(this,propertyDetailBean.data.propertyCode.toString(),
                HttpGetPropertyInfoUrlHandler(this,platform,channel,isVR))
    }

    /**
     * 显示房源分享数据[sharePropertyInfoBean]
     */
    @SuppressLint("SetTextI18n")
    private fun bind(sharePropertyInfoBean: HouseDetailResultBean) {
        // Fills the hidden share card from the share response, draws both QR codes, then renders
        // layoutBaseHouseShare into a bitmap as the first image of layoutDialog. With no extra
        // URLs it sets isAddDialog and opens the share dialog at once.
        findViewById<TextView>(R.id.textEstateName).text = sharePropertyInfoBean.data?.buildingName
        findViewById<TextView>(R.id.textArea).text = sharePropertyInfoBean.data?.areaName + " " + sharePropertyInfoBean.data?.shangQuanName
        findViewById<TextView>(R.id.textSquare).text = sharePropertyInfoBean.data?.mJ + ""
        findViewById<TextView>(R.id.textPurpose).text = sharePropertyInfoBean.data?.purposeName + ""
        findViewById<TextView>(R.id.textPrice).text = sharePropertyInfoBean.data?.price + ""
        findViewById<TextView>(R.id.textUnit).text = sharePropertyInfoBean.data?.priceUnit
        if (sharePropertyInfoBean.data?.trade == 2) {
            findViewById<TextView>(R.id.textTrade).text = "售价"
        } else {
            findViewById<TextView>(R.id.textTrade).text = "租价"
        }
        // Both QR images are 200 dp square and encode the same string: houseShareUrl with a fixed
        // suffix.
        val qrcodeSize = SizeUtils.dp2px(200F)
        findViewById<ImageView>(R.id.imageScan).setImageBitmap(
                CodeUtils.createImage(wxShare?.houseShareUrl + "1013" , qrcodeSize, qrcodeSize, null))
        findViewById<ImageView>(R.id.imageScan1).setImageBitmap(
                CodeUtils.createImage(wxShare?.houseShareUrl + "1013" , qrcodeSize, qrcodeSize, null))
        findViewById<TagFlowLayout>(R.id.tagFlowLayout).adapter =
            BindTagAdapter(this, sharePropertyInfoBean.data?.propertyLabel.orEmpty().toMutableList())
        // The divider is hidden when the label list is null or empty.
        if (sharePropertyInfoBean.data?.propertyLabel.isNullOrEmpty()) {
            findViewById<View>(R.id.viewLine).visibility = View.GONE
        } else {
            findViewById<View>(R.id.viewLine).visibility = View.VISIBLE
        }
        currentSizeSuccess = 0 //成功帧数默认为0
        currentSizeFailed = 0 //失败帧数默认为0
        //如果还未addView UI控件图片
        if (!isAddDialog) {
            // The previous contents are cleared so a rebuild does not duplicate images.
            findViewById<LinearLayout>(R.id.layoutDialog).removeAllViews() //移除所有的图片
            val bitmap = AndImageUtils.convertViewToBitmap(findViewById<RelativeLayout>(R.id.layoutBaseHouseShare)) //根据控件获取图片
            val imageUIControl = ImageView(this)
            imageUIControl.setImageBitmap(bitmap)
            findViewById<LinearLayout>(R.id.layoutDialog).addView(imageUIControl)
            //如果布局有房源图片
            if (imageArraysList.isNotEmpty()) {
                // size is the last index, so 0..size covers every URL. For example, three URLs
                // loop over j = 0, 1, 2.
                val size = imageArraysList.size - 1 //最后一张图片的下标
                for (j in 0..size) {
                    val imageUIControl1 = ImageView(this)
                    // Full screen width, with a height of width * 100 / 4 * 3 / 100. A 1080 px
                    // screen gives 108000 / 4 = 27000, then * 3 = 81000, then / 100 = 810 px,
                    // which is 3/4 of the width.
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
                    // Loads through the application context with the shared listener. centerCrop
                    // fills the 4:3 box, and defalt_img shows while loading and on error.
                    Glide.with(Utils.getApp()).asBitmap()
                        .load(imageArraysList.get(j))
                        .listener(listener)
                        .apply(options)
                        .into(imageUIControl1)
                    //添加到布局中
                    findViewById<LinearLayout>(R.id.layoutDialog).addView(imageUIControl1)
                }
            } else {
                isAddDialog = true
                initShowDialog()
            }
        } else {
            //直接调用分享
            initShowDialog()
        }
    }

    /**
     * 初始化分享弹出框 支持批量分享
     */
    @SuppressLint("InflateParams")
    internal fun initShowDialog() {
        // After the user picks a share type, storage read and write permissions are requested, and
        // HouseDetailDownloadCallback receives the chosen type.
        DialogUtils.showShareDialog(
            mContext as Activity,
            "分享多图"
        ) { shareType -> ApplyForPermission(HouseDetailDownloadCallback(this, shareType), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) }
    }

    private fun showDialog(): Dialog{
        // Shows the base progress dialog and returns it so the caller can dismiss it later.
        val iProgressDialog =  BaseIProgressDialog(this).dialog
        iProgressDialog.show()
        return iProgressDialog
    }

    /** Screenshots the share view, compresses it and hands it to WeChat or the Moments copywriting page. */
    internal fun downLoadImage(platform: String) {
        progressDialog = showDialog()
        // INVISIBLE keeps scrollViewDialog laid out, so it can be drawn into a bitmap while the
        // user does not see it. The capture runs 2000 ms after this call.
        scrollViewDialog.visibility = View.INVISIBLE
        scrollViewDialog.postDelayed({
            val path = AndFileUtils.GetFilePathTemp()
            val bitmap = AndImageUtils.shotScrollView(scrollViewDialog)

            // Saves the shot as a JPEG at a temporary path and broadcasts a media scan so the
            // gallery indexes the file.
            ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(File(path))
            mediaScanIntent.data = contentUri
            this@HouseDetailActivity.sendBroadcast(mediaScanIntent)
            val files = ArrayList<String>()
            files.add(path)
            FileUtils.createOrExistsDir(Constans.File.compressPath)
            // Compression runs on the io scheduler into compressPath, with ignoreBy(5 * 1024) as
            // Luban's size threshold for skipping compression. The result is observed on the main
            // thread, where the views can be changed.
            Flowable.just(files)
                    .observeOn(Schedulers.io())
                    .map { list ->
                        Luban.with(mContext)
                                .setTargetDir(Constans.File.compressPath)
                                .ignoreBy(5 * 1024)
                                .load(list)
                                .get() ?: ArrayList()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // For the Moments name, the copywriting page opens with the picture path
                        // and the property identifiers. For the Wechat name, the image is shared
                        // directly, and on success the market time is reset and a share record of
                        // type 3 on channel "1" is sent.
                        when (platform) {
                            WechatMoments.NAME -> {
                                val intent = Intent(this@HouseDetailActivity, ShareCopywritingActivity::class.java)
                                intent.putExtra("type", 2)
                                intent.putExtra("picPath", files[0])
                                intent.putExtra("proId", propertyDetailBean.data.propertyID)
                                intent.putExtra("PropertyNo", propertyDetailBean.data.propertyNo)
                                intent.putExtra("TradeInt", propertyDetailBean.data.trade.toString())
                                intent.putExtra("PropertyCode", propertyDetailBean.data.propertyCode.toString())
                                startActivity(intent)
                            }
                            Wechat.NAME -> {
                                if (AndShareUtils.shareImageToWeChatOne(files[0], Wechat.NAME)) {
                                    AndUtils.resetHouseMarketTime()
                                    httpAddSharedHouse(3, "1")
                                }
                            }
                        }
                        // The share view is hidden again and the progress dialog closed, whichever
                        // platform was chosen.
                        scrollViewDialog.visibility = View.GONE
                        progressDialog?.let { di ->
                            if (di.isShowing) {
                                di.dismiss()
                            }
                        }
                    }
        }, 2000)
    }

    fun httpAddSharedHouse(shareType: Int, Channel: String) {
        // Records a share for the current employee with the property ID, number, trade, share type
        // and channel; the other arguments are fixed values.
        MarketPresenter.httpAddSharedHouse(AddSharedHouseRequestBean(AndCommonUtils.getEmployeeDetailBean().ID,
                "", 2, propertyDetailBean.data.propertyID, propertyDetailBean.data.propertyNo,
                propertyDetailBean.data.trade, shareType,
                Channel, 0).toHttpParams())
    }

    /** Opens the share copywriting page for this house. */
    internal fun JumpToURLShareActivity(type: Int, title: String, text: String, imageUrl: Any?, url: String) {
        val intent = Intent(this@HouseDetailActivity, ShareCopywritingActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("title", title)
        intent.putExtra("text", text)
        intent.putExtra("url", url)
        // A Bitmap image is sent as an empty string, a String is sent as is, and any other value,
        // including null, adds no imageUrl extra.
        if (imageUrl is Bitmap) {
            intent.putExtra("imageUrl", "")
        } else if (imageUrl is String) {
            intent.putExtra("imageUrl", imageUrl)
        }
        intent.putExtra("proId", propertyDetailBean.data.propertyID)
        intent.putExtra("PropertyNo", propertyDetailBean.data.propertyNo)
        intent.putExtra("TradeInt", propertyDetailBean.data.trade.toString())
        intent.putExtra("PropertyCode", propertyDetailBean.data.propertyCode.toString())
        JumpActivity(intent)
    }

    /**
     * Bounces the market tip unless it was already dismissed today.
     */
    private fun showMarketAnimation() {
        // Slides the tip from half its own height above into place with a bounce, lasting 1000 ms.
        // repeatCount 2 plays it three times in total.
        animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF, 0f)
        animation.repeatCount = 2
        animation.interpolator = BounceInterpolator()
        animation.duration = 1000
        layoutMarketView.post {
            // The tip stays hidden when the stored date string equals today's date in yyyy-MM-dd
            // format; otherwise it is shown and animated.
            if (SPUtils.getInstance().getString(AndUtils.IsRemindSharedHouseDetailGetTime())
                    == com.blankj.utilcode.util.TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))) {
                layoutMarketView.visibility = View.GONE
            } else {
                layoutMarketView.visibility = View.VISIBLE
                layoutMarketView.startAnimation(animation)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Any touch anywhere hides the market tip and stops its animation, then the event is
        // dispatched normally.
        if (null != layoutMarketView) {
            if (this::animation.isInitialized) {
                animation.cancel()
            }
            layoutMarketView.clearAnimation()
            layoutMarketView.visibility = View.GONE
        }
        return super.dispatchTouchEvent(ev)
    }

    fun showBottomPic(onSortSelectListener: BottomSortListFragment.OnSortSelectListener) {
        // Offers two sources: 拍摄房勘 with value "0" and 图库上传 with value "1". The given listener
        // decides what each choice does for the current survey type.
        val condition = BaseAreaAdapter()
        val beans = ArrayList<BaseOptionBean>()
        beans.add(BaseOptionBean(ArrayList(), "拍摄房勘", "0"))
        beans.add(BaseOptionBean(ArrayList(), "图库上传", "1"))
        condition.setNewData(beans)
        BottomSortListFragment(this, condition)
                .setOnSortListener(onSortSelectListener)
                .show()
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and unregistered in onPause, so the gyroscope is only listened to
        // while the page is in the foreground.
        GyroscopeManager.getInstance().register(this)
    }

    override fun onPause() {
        super.onPause()
        GyroscopeManager.getInstance().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observers added in initVariables with this activity as owner.
        UpdatePKLiveData.getInstance.value.removeObservers(this)
    }

    internal fun initCallListener(houseCallMobileFragment: HouseCallMobileFragmentNew) {
        // Attaches this activity's call, follow and mobile listeners to the call fragment.
        houseCallMobileFragment.setCallPhone(HouseDetailCallPhoneListener(this@HouseDetailActivity))
        houseCallMobileFragment.setAddFollow(HouseDetailAddFollowListener(this@HouseDetailActivity))
        houseCallMobileFragment.setCallMobile(HouseDetailCallMobileListener(this@HouseDetailActivity))
    }

    /** Whether a follow-up record must be written after a call. */
    fun isForceaddfollow(isOpenForceWriteFollow: Int, forceWriteFollow: Int): Boolean {
        // When isOpenForceWriteFollow is 1, the result is simply forceWriteFollow == 1. Otherwise
        // it is false when the fy-foll-forceaddfollow flag is present and true when it is absent.
        // For example, (0, 1) with the flag present returns false.
        if (isOpenForceWriteFollow == 1) {
            if (forceWriteFollow != 1) {
                return false
            }
        } else {
            if (PermissionConsts.isFlag("fy-foll-forceaddfollow")) {
                if (PermissionConsts.isFlag("fy-foll-addfollow")) {
                }
                return false
            }
        }
        return true
    }

    fun httpCancelPropertyWhEmp() {
        // The result of releasing the maintainer goes to HouseDetailCancelPropertyWhEmpCallback.
        HttpSProperty.httpCancelPropertyWhEmp(propertyDetailBean.data.propertyCode, HouseDetailCancelPropertyWhEmpCallback(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_detail
    }

    /**
     * Reports the window as translucent.
     */
    override fun isTranslucent(): Boolean {
        return true
    }
}

/**
 * Extra keys for the launch helpers. initData reads the same strings as literals, so a renamed key
 * must be changed in both places.
 */
const val HouseDetailJumpBean = "HouseDetailJumpBean"
const val HouseDetailJumpCode = "HouseDetailJumpCode"
const val HouseDetailJumpPrivate = "HouseDetailJumpPrivate"
const val HouseDetailJumpID = "HouseDetailJumpID"

/**
 * 启动房源详情页，分从 Activity 启动和从 Fragment 启动，
 * 其中 Fragment 的方法最终也是通过 Activity 的方法来启动
 */
fun newHouseDetailInstance(
    activity: Activity,
    imageView: ImageView?,
    code: Int = 0,
    jumpPrivate: Int = -1,
    propertyID: String = "",
    listBean: AboutBeltListHouseResultBean? = null,
    fromCoerce: Boolean = false,
    requestCode: Int = 1001,
    isSharePool: Int = 0,
    openShare: Boolean = false
) {
    // Starts the page for a result with requestCode, 1001 by default, which onActivityResult here
    // handles when one detail page opens another. The share-pool and open-share flags are passed
    // through as extras.
    val intent = Intent(activity, HouseDetailActivity::class.java)
    intent.putExtra(HouseDetailJumpCode, code)
    intent.putExtra(HouseDetailJumpPrivate, jumpPrivate)
    intent.putExtra(HouseDetailJumpID, propertyID)
    intent.putExtra("AboutBeltListHouseResultBean", listBean)
    intent.putExtra("FromCoerce", fromCoerce)
    intent.putExtra("IsSharePool", isSharePool)
    intent.putExtra("OpenShare", openShare)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}

/**
 * 从列表启动房源详情页，带共享元素转场动画
 */
fun newHouseDetailInstanceList(
    activity: Activity?,
    imageView: ImageView,
    code: Int,
    jumpPrivate: Int = 0,
    propertyID: String = "",
    listBean: AboutBeltListHouseResultBean? = null,
    isSharePool: Int = 0
) {
    // Adds listImageUrl so initView can show the list thumbnail at once. FromCoerce is not set, so
    // it reads as false. The launch uses the transition_movie_img name for the shared-element
    // animation.
    val intent = Intent(activity, HouseDetailActivity::class.java)
    intent.putExtra(HouseDetailJumpCode, code)
    intent.putExtra(HouseDetailJumpPrivate, jumpPrivate)
    intent.putExtra(HouseDetailJumpID, propertyID)
    intent.putExtra("AboutBeltListHouseResultBean", listBean)
    intent.putExtra("IsSharePool", isSharePool)
    intent.putExtra("listImageUrl", listBean?.titleImgUrl)
    BaseAndUtils.JumpShareViewActivity(
        intent,
        activity,
        imageView,
        Utils.getApp().resources.getString(R.string.transition_movie_img)
    )
}

fun newHouseDetailInstance(
    fragment: BaseFragment,
    imageView: ImageView?,
    code: Int,
    jumpPrivate: Int,
    propertyID: String = "",
    listBean: AboutBeltListHouseResultBean? = null,
    fromCoerce: Boolean = false
) {
    // Does nothing when the fragment has no activity. Otherwise it delegates with the default
    // request code 1001, share-pool 0 and OpenShare false.
    fragment.lifecycleActivity?.let {
        newHouseDetailInstance(
            it, imageView, code, jumpPrivate, propertyID, listBean, fromCoerce
        )
    }
}
