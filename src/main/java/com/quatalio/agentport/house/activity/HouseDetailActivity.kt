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
import com.quatalio.baselibrary.view.discretescrollview.InfiniteScrollAdapter
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import io.reactivex.disposables.Disposable

class HouseDetailActivity : BaseAndActivity() {

    private lateinit var propertyDetailBean: PropertyDetailResultBean
    private lateinit var headerDynamic: View
    private lateinit var headerPrice: View
    private lateinit var headerBottom: View
    private lateinit var headerPerson: View
    private lateinit var headerTrade: View
    private lateinit var headerAddress: View

    private lateinit var infiniteScrollAdapter: InfiniteScrollAdapter<BaseViewHolder>
    lateinit var popupWindow: QMUIPopup

    //--------------------------分享数据---------start
    lateinit var popupWindowFK: QMUIPopup
    var wxShare: WxShare? = null
    var openShare = false
    //--------------------------分享数据---------end

    private var IsSharePool = 0
    private var JumpAddFollowCode = 0
    private var loadingBtn = false

    /**
     * -1 means no code has been taken from a link yet.
     */
    private var PropertyCode = -1
    private var PropertyID = ""
    private var Private = -1

    private val arrayPopFK = listOf("录图片房勘", "录全景房勘", "录视频房勘")
    /**
     * Parallel to arrayPopFK by index, so each 房勘 label maps to the value at the same position.
     */
    private val arrayPopValueFK = listOf("0", "1", "2")
    private val arrayPop = mutableListOf(
        "业主面访", "房源举报", "设为优选房源", "核盘", "转资料盘", "转资料中申诉", "转新房",
        "变更维护人", "抢房", "私特封盘申请", "加入网店", "预约房勘", "录钥匙", "释放维护人"
    )
    /**
     * Parallel to arrayPop by index: the label at position i sends the value at position i. Both
     * lists hold 14 entries and must stay the same length and order. The codes are not the
     * positions, so "抢房" at index 8 sends "12".
     */
    private val arrayPopValue = listOf("15", "11", "0", "1", "2", "3", "4", "5", "12", "6", "7", "9", "13", "14")

    private val JumpAddFollowCodeF = 13
    private val JumpOptimizeCode = 1
    private val JumpDataCode = 2
    private val JumpChangeCode = 3
    private val JumpPrivateCode = 4
    private val JumpCancelOptimizeCode = 5
    private val JumpEditCode = 6
    private val JumpExamineCode = 7
    private val JumpSituationCode = 8
    private val JumpRobCode = 9
    private val JumpTaoCode = 10
    private val JumpVideoCode = 11
    private val JumpHouseFocus = 12
    private val JumpFangKanOrder = 13
    private val JumpHouseReportCode = 14

    var propertyTrendsResultBean: PropertyTrendsResultBean? = null
    var currentSizeSuccess = 0//成功个数
    var currentSizeFailed = 0//失败个数
    var updateBean = listOf<BaseCVBean>()
    private val houseListTagAdapter = HouseListTagAdapter()
    val houseDetailBaseAdapter = HouseDetailBaseAdapter()
    val houseDetailRoleAdapter = HouseDetailRoleAdapter()
    private val houseImageAdapter = HouseImageAdapter()
    private val listImage: MutableList<BaseOptionBean> = ArrayList()

    private var popAdapter = BaseAreaAdapter()
    var popAdapterFK = BaseAreaAdapter()

    private val likeAdapter = CustomerAboutFragmentItemAdapter()
    val customerListAdapter = CustomerListAdapter()
    val houseLikeTopAdapter = HouseLikeTopAdapter()

    val customerListTopAdapter = HouseLikeTopAdapter()
    val imageArraysList: MutableList<String> = ArrayList()
    var isAddDialog = false
    private var PageIndexHouse = 1
    var selectType = 2

    //相关标点
    private val listTopHouse = listOf("同小区", "同户型", "同面积", "同价格")
    private val listTopCustomer = listOf("同区域", "同商圈", "同小区", "同价格", "同面积", "同户型")

    private val listener: HouseDetailListener = HouseDetailListener(this)

    private var progressDialog: Dialog? = null

    var baseDisposableCustomer: Disposable? = null// 客源列表网络请求

    var baseDisposableHouse: Disposable? = null// 房源列表网络请求

    private var animation: TranslateAnimation? = null
    private var historyFangKan: HistoryFangKanBean = HistoryFangKanBean()
    private var isHasHistoryFangKan = false
    var applyRobRoomRequestBean: ApplyRobRoomRequestBean? = null
    private var optimizeCommentBean: OptimizeCommentBean? = null

    private val houseModifyFollowTipsAdapter = HouseModifyFollowTipsAdapter()
    private val houseModifyFollowAdapter = HouseModifyFollowAdapter()

    override fun showBaseFinish(): Boolean {
        // The nullable cast makes a missing extra yield null instead of throwing, so this is true
        // only when the extra was passed.
        return (intent.getSerializableExtra("AboutBeltListHouseResultBean") as AboutBeltListHouseResultBean?) != null
    }

    override fun isShowFloating(): Boolean {
        // 从IM跳转进来时不显示悬浮按钮
        val stringExtra = intent.getStringExtra("JumpPath")
        // A missing JumpPath extra gives null, which is not "IM", so the floating button still
        // shows.
        return "IM" != stringExtra
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()
        initView()
        initData()
        //获取跳转过来的链接
        val uri = intent.data
        if (uri != null) {
            val uriPath = uri.toString()
            if (uriPath.contains(MessageToLandPageUtil.houseDetailUrl)) {
                //具体跳的房源详情
                val houseID = uri.getQueryParameter("PropertyCode")
                if (houseID != null && !StringUtils.isEmpty(houseID)) {
                    // toInt() throws NumberFormatException on a non-numeric query value. If the
                    // parameter is missing or empty, PropertyCode keeps its -1 default.
                    PropertyCode = houseID.toInt()
                }
                // The login check runs before initListener and before the detail request. The code
                // is handed to LoginActivity so the same house can be opened after login.
                if (!AndCommonUtils.IsLogin()) {
                    //未登录，去登录
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("toActivity", 7)
                    intent.putExtra("HouseDetailJumpCode", PropertyCode)
                    startActivity(intent)
                    // finish plus return skips the listeners, the title, the delayed getDetail and
                    // the PK observer for this instance.
                    finish()
                    return
                }
            }
        }
        initListener()
        (findViewById<View>(R.id.textBar) as TextView).text = "房源详情"
        val relativeLayoutBack = findViewById<RelativeLayout>(R.id.relativeLayoutBack)
        addClickListener(relativeLayoutBack, InitVariablesClickListener(this))

        // The detail request runs 200 ms after initView and initData have run. Handler() binds to
        // the current thread's looper, which is the main thread here.
        Handler().postDelayed({ getDetail(false) }, 200)

        //监听房源详情PK的刷新
        UpdatePKLiveData.getInstance.value.observe(this, { httpDetailUpdatePK() })
    }

    fun getRole() {
        val getPropertyListPresenter = GetPropertyListPresenter()
        // Reads propertyDetailBean, so calling this before the detail has loaded throws
        // UninitializedPropertyAccessException. The returned disposable is kept in
        // baseDisposableThree.
        baseDisposableThree = getPropertyListPresenter.httpGetPropertyRoleList(
            propertyDetailBean.data.propertyCode,
            RoleClickListener(this)
        )
    }

    companion object {
        val JumpCustomFollowCode = 15
        val JumpHouseContrast = 21

    }
}
