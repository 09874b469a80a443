/*
 * Builds the agent home screen: a grid of tool tiles keyed by integer codes, a three-tab pager of
 * child fragments, and many click handlers that hand the tap to small handler objects built with
 * this fragment. Network callbacks fill the workload report, the monthly achievement figures and
 * two red-dot counters. The date label in tvSelectDate and departCode are shared state that each
 * workload collect request reads. The period popup and the department picker result change that
 * state and then rerun the request. onResume and onHiddenChanged refresh the red dots and the
 * system config, which is throttled by a timestamp kept in SPUtils.
 */
package com.quatalio.agentport.index.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.base.MessageReceiver
import com.quatalio.agentport.base.NotifactionShowcallBack
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.index.activity.ChoosingDepartmentCode
import com.quatalio.agentport.index.bean.TravelDataBean
import com.quatalio.agentport.ldt.toMInt
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.network.presenter.GetEmpNavMenuListPresenter
import com.quatalio.agentport.network.presenter.MarketPresenter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.AndUtils.singleClick
import com.quatalio.agentport.utils.takePicOrVideoPermission
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.RecyclePopup
import com.quatalio.agentport.view.xtab.XTabLayout
import com.quatalio.baselibrary.base.BaseFragment
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class IndexFragment : BaseFragment(), NotifactionShowcallBack {
    /**
     * This fragment is passed to a new MessageReceiver as its callback in initChildView. Each
     * notification then refetches both red-dot counts.
     */
    override fun notifactionShow() {
        httpGetMsgRecordListByType()
    }

    /**
     * Request code 0: a matching OK result with non-null data is forwarded to the host's send
     * when the host implements sendDataToActivity.
     */
    private var JumpSearchCode = 0

    /**
     * The host activity implements this interface, not this fragment. onActivityResult reaches it
     * with as?, so a host without it ignores the search result.
     */
    interface sendDataToActivity {
        fun send(data: Intent)
    }

    /**
     * This is null until initVariables assigns it. The ?. calls in the tile click listener skip
     * the permission flow while it is unset.
     */
    var mainActivity: BaseAndActivity? = null
    /**
     * initLocation creates this client, and myListener stops it after the first location arrives.
     */
    var mLocationClient: LocationClient? = null
    override fun getLayoutId(): Int {
        return R.layout.frist_page_layout
    }

    override fun initVariables(
        rootView: View?,
        savedInstanceState: Bundle?
    ) {
        // This cast throws if the host activity is not a BaseAndActivity. Every later mainActivity
        // use and the permission calls depend on it.
        mainActivity = this.lifecycleActivity as BaseAndActivity


        // requireView throws if the view does not exist yet, so this setup needs the inflated
        // layout.
        requireView().findViewById<RecyclerView>(R.id.recycleViewBox).apply {
            setHasFixedSize(true)
            // Three columns with six tile codes give two full rows.
            layoutManager = GridLayoutManager(mainActivity, 3)
            adapter = boxAdapter
        }
        // 2 survey camera, 5 watermark camera, 3 video tour, 4 calculator, 1 marketing material, 0 e-card
        val list = mutableListOf(2, 5, 3, 4, 1, 0)
        // The list order sets the tile positions. The click listener maps a position back to its
        // code through boxAdapter.data, so reordering the list moves the tiles without breaking
        // their actions.
        boxAdapter.setNewData(list)
        httpGetMarketVersion()
        // The first load passes false, so no progress indicator is requested. Its period is
        // whatever text tvSelectDate holds from the layout.
        httpWorkloadCheckCollects(false)
        httpWorkloadCheckAchievement()
        // The refresh listener checks the same "sy-workload" flag before it reloads the workload
        // report.
        if (PermissionConsts.isFlag("sy-workload")) {
            rootView?.findViewById<ConstraintLayout>(R.id.clTodayJourney)?.visibility = View.VISIBLE
        } else {
            rootView?.findViewById<ConstraintLayout>(R.id.clTodayJourney)?.visibility = View.GONE
        }
    }




    /**
     * Picking an item writes its label into tvSelectDate. Each collect request sends that text as
     * its period, so the label text is the request value itself.
     */
    var recyclePopup: RecyclePopup? = null
    private val popList = mutableListOf("今日", "昨日", "本周", "本月")
    override fun initChildView(
        view: View,
        savedInstanceState: Bundle?
    ) {
        recyclePopup = RecyclePopup(ActivityUtils.getTopActivity()).apply {
            // The listener is attached only when setData returns non-null, because of the ?. call.
            setData(popList)?.setItemClickListener { text ->
                this@IndexFragment.view?.findViewById<TextView>(R.id.tvSelectDate)?.text = text
                // The default isShowProgress is true, so a period change requests a progress
                // indicator.
                httpWorkloadCheckCollects()
            }
        }
        // Fragments and titles are index-aligned lists: 0 is houses, 1 is customers, 2 is calls.
        // The three fragments are fields, so the pager always receives the same instances.
        val fragmentLists: MutableList<Fragment> = ArrayList()
        val titleLists: MutableList<String> = ArrayList()
        fragmentLists.add(houseFragment)
        fragmentLists.add(customerFragment)
        fragmentLists.add(callFragment)
        titleLists.add("房源")
        titleLists.add("客源")
        titleLists.add("通话")
        val myFragmentPagerAdapter = MyFragmentPagerAdapter(
            childFragmentManager,
            fragmentLists,
            titleLists
        )
        view.findViewById<QMUIViewPager>(R.id.viewPage).adapter = myFragmentPagerAdapter
        // With three pages, a limit of 2 keeps every page alive from any selected tab.
        view.findViewById<QMUIViewPager>(R.id.viewPage).offscreenPageLimit = 2
        // The tab titles come from the adapter's titleLists.
        view.findViewById<XTabLayout>(R.id.xTabLayout).setupWithViewPager(
            view.findViewById<QMUIViewPager>(
                R.id.viewPage
            )
        )
        view.findViewById<QMUIViewPager>(R.id.viewPage)
            .setCurrentItem(0, true)
        MessageReceiver().setMessageShowCallBack(this)
        // The "fy-pro-query-tel" flag adds full phone numbers to the searchable fields listed in
        // the hint.
        if (PermissionConsts.isFlag("fy-pro-query-tel")){
            view.findViewById<QMUIRoundButton>(R.id.buttonSearch).setHint("输入楼盘名称/街道号/完整房源编号/完整手机号");
        }else{
            view.findViewById<QMUIRoundButton>(R.id.buttonSearch).setHint("输入楼盘名称/街道号/完整房源编号");
        }

        // Most listeners here first call singleClick and drop the tap when it returns false. Each
        // accepted tap builds a fresh handler object and invokes it with the clicked view.
        addClickListener(
            view.findViewById<QMUIRoundButton>(R.id.buttonSearch)
        ) {
            if (!singleClick()) return@addClickListener
            IndexSearchHouseClick(it)
        }
        addClickListener(
            view.findViewById<LinearLayout>(R.id.llCollege)
        ) {
            if (!singleClick()) return@addClickListener
            IndexCollegeClick(this)(it)
        }
        addClickListener(
            view.findViewById<LinearLayout>(R.id.llNewHouse)
        ) {
            if (!singleClick()) return@addClickListener
            IndexNewHouseListClick(this)(it)
        }
        addClickListener(
            view.findViewById<LinearLayout>(R.id.llExamine)
        ) {
            if (!singleClick()) return@addClickListener

            IndexApprovalClick(this)(it)
        }

        addClickListener(
            view.findViewById<LinearLayout>(R.id.llForms)
        ) {
            if (!singleClick()) return@addClickListener

            IndexReportFormsClick(this)(it)
        }
        addClickListener(
            view.findViewById<LinearLayout>(R.id.llOnlineStore)
        ) {
            if (!singleClick()) return@addClickListener

            IndexOnlineStoreClick(this)(it)
        }
        addClickListener(
            view.findViewById<LinearLayout>(R.id.llFangKanOrder)
        ) {
            if (!singleClick()) return@addClickListener
            IndexFangKanOrderListClick(this)(it)
        }
        addClickListener(view.findViewById<LinearLayout>(R.id.llLaiDianTong)) {
            if (!singleClick()) return@addClickListener
            IndexLaiDianTongClick(it)
        }
        addClickListener(view.findViewById<LinearLayout>(R.id.llMapFindHouse)) {
            if (!singleClick()) return@addClickListener
            IndexMapFindHouseClick(this)(it)
        }

        // The item argument is not read. The tile code comes from boxAdapter.data[position].
        boxAdapter.setOnItemClickListener { _, item, position ->
            if (!singleClick(1000)) return@setOnItemClickListener
            // Codes 3 and 5 go through the host's takePicOrVideoPermission. Codes 0, 1, 2 and 4
            // are gated by a permission flag through isFlagNextToast. Any other code matches no
            // branch and does nothing.
            when (boxAdapter.data[position]) {
                3 -> {
                    mainActivity?.takePicOrVideoPermission(IndexBoxVideoFlagCheck(this))
                }
                2 -> {
                    PermissionConsts.isFlagNextToast("sy-camera", IndexBoxCameraAction(this))
                }

                1 -> {
                    // Clearing the new-content flag and rebinding this item lets convert hide the
                    // red dot.
                    PermissionConsts.isFlagNextToast("sy-market", IndexBoxMarketAction(this, position))

                }
                0 -> {
                    PermissionConsts.isFlagNextToast("sy-card", IndexBoxVCardAction(this))

                }
                5 -> {
                    mainActivity?.takePicOrVideoPermission(IndexBoxWatermarkCameraAction(this))

                }
                4 -> {
                    PermissionConsts.isFlagNextToast("sy-calc", IndexBoxCalculatorAction(this))

                }
            }
        }
        addClickListener(
            view.findViewById<QMUIRoundButton>(R.id.buttonCustomer)
        ) {
            if (!singleClick()) return@addClickListener

            IndexAddCustomerClick(this)(it)
        }
        addClickListener(
            view.findViewById<QMUIRoundButton>(R.id.buttonHouse)
        ) {
            if (!singleClick()) return@addClickListener

            IndexAddHouseClick(this)(it)
        }
        // this.view may be null here, so addClickListener can receive a null view.
        addClickListener(this.view?.findViewById<View>(R.id.ivTag)) {
            if (!singleClick()) return@addClickListener

            IndexTodayDialogClick(this)(it)
        }
        addClickListener(this.view?.findViewById<TextView>(R.id.tvSelectDate)) {
            if (!singleClick()) return@addClickListener

            IndexSelectDateClick(this)(it)
        }
        addClickListener(this.view?.findViewById<TextView>(R.id.tvSelectDep)) {
            if (!singleClick()) return@addClickListener

            // The result goes through request code ChoosingDepartmentCode, which onActivityResult handles.
            IndexSelectDepartmentClick(it)
        }
        // With the workload flag set, the collect callbacks end the refresh animation. Without it,
        // the refresh ends at once. The other three calls never end it.
        view.findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setOnRefreshListener {
                if (PermissionConsts.isFlag("sy-workload")) {
                    httpWorkloadCheckCollects(false)
                } else {
                    view.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                }
                httpGetMarketVersion()
                httpWorkloadCheckAchievement()
                updateSysConfig()
            }
        // This listener and the next two have no singleClick check, so every tap invokes its
        // handler.
        addClickListener(
            view.findViewById<LinearLayout>(R.id.llJG)
        ) {
            IndexSupervisionClick(this)(it)
        }

        addClickListener(
            view.findViewById<LinearLayout>(R.id.llFangKan)
        ) {
            IndexPropertyExplorationListClick(this)(it)
        }
        addClickListener(
            view.findViewById<LinearLayout>(R.id.llSeeHouse)
        ) {
            IndexAboutAndBeltListClick(this)(it)
        }
        addClickListener(
            view.findViewById<ImageView>(R.id.scanLogin)
        ) {
            if (!singleClick()) return@addClickListener
            IndexScanLoginClick(this)(it)

        }

    }

    /**
     * Binds each tile code to its label and icon in the index_image layout. Only code 1 has a red
     * dot, driven by a stored flag.
     */
    class BoxAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.index_image) {
        /**
         * A code outside 0 to 5 sets nothing, so a recycled row would keep its previous text and
         * icon.
         */
        override fun convert(helper: BaseViewHolder?, item: Int) {
            when (item) {
                0 -> {
                    helper?.setText(R.id.textView, "电子名片")
                    helper?.setImageResource(R.id.imageView, R.mipmap.index_card)
                }
                3 -> {
                    helper?.setText(R.id.textView, "视频带看")
                    helper?.setImageResource(R.id.imageView, R.mipmap.index_video)
                }
                2 -> {
                    helper?.setText(R.id.textView, "房勘相机")
                    helper?.setImageResource(R.id.imageView, R.mipmap.index_camera1)
                }
                4 -> {
                    helper?.setText(R.id.textView, "计算器")
                    helper?.setImageResource(R.id.imageView, R.mipmap.index_calputer1)
                }
                1 -> {
                    helper?.setText(R.id.textView, "营销素材")
                    // The dot shows while the new-content flag is set; opening the marketing tile
                    // clears it.
                    if (SPUtils.getInstance().getBoolean(AndUtils.getMaterial(), false)) {
                        helper?.setGone(R.id.dot, true)
                    } else {
                        helper?.setGone(R.id.dot, false)
                    }
                    helper?.setImageResource(R.id.imageView, R.mipmap.index_market)
                }
                5 -> {
                    helper?.setText(R.id.textView, "水印相机")
                    helper?.setImageResource(R.id.imageView, R.mipmap.index_camera1)
                }

            }
        }

    }

    /**
     * Only RESULT_OK results are handled. Because JumpSearchCode is 0, any request started with
     * code 0 reaches the search branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == JumpSearchCode){
                // This return leaves the whole method, so the department branch is skipped too
                // when both request codes are equal.
                if (data == null) return
                (mainActivity as? sendDataToActivity)?.send(data)
            }
            // ChoosingDepartmentCode is the request code ChoosingDepartmentActivity is started with.
            if (requestCode == ChoosingDepartmentCode) {
                // The label switches to "更换", the word for "change", once a department has been
                // picked.
                view?.findViewById<TextView>(R.id.tvSelectDep)?.text = "更换"
                // data may be null, so toMInt receives a nullable Int. A missing extra yields 0.
                // The reload after it requests a progress indicator.
                departCode = data?.getIntExtra("DepartCode", 0).toMInt()
                httpWorkloadCheckCollects()
            }
        }
    }

    /**
     * These are created together with the fragment and reused by initChildView and initVariables.
     */
    private val houseFragment = IndexHouseFragment()
    private val customerFragment = IndexCustomerFragment()
    private val callFragment = IndexCallFragment()
    val boxAdapter = BoxAdapter()
    /**
     * Sets up a one-shot location request with address and region details. Two listeners are
     * registered, and the client starts only after its options are set.
     */
    private fun initLocation() {
        mLocationClient = LocationClient(Utils.getApp())
        val option = LocationClientOption()
        option.isOnceLocation = true // 定位一次

        option.isIsNeedAddress = true // 返回地址信息

        option.isNeedNewVersionRgc = true // 返回省市区信息

        option.isOpenGps = true // gps

        mLocationClient?.registerLocationListener(myListener)
        // This is a second listener, separate from myListener. Both receive the same location
        // callbacks.
        mLocationClient?.registerLocationListener(IndexFragmentMyListener())
        mLocationClient?.locOption = option
        mLocationClient?.start()
    }

    /**
     * After the first location callback, this stops the client. The client object is kept in
     * mLocationClient.
     */
    private val myListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            mLocationClient?.stop()
        }
    }

    /**
     * This starts as the logged-in employee's department and is replaced by a department picked in
     * ChoosingDepartmentActivity. Every collect request sends it.
     */
    var departCode = AndCommonUtils.getEmpInfoBean().departCode
    /**个人战报*/
    private fun httpWorkloadCheckCollects(isShowProgress: Boolean = true) {
        // Each call launches on a new MainScope, which runs on the main thread. The rental request
        // (type 3) starts only after the second-hand request (type 2) has resumed. If the view is
        // gone by then, the rental request is skipped.
        MainScope().launch {
            httpEsfWorkloadCheckCollects(isShowProgress)
            if (view == null) return@launch
            httpCzfWorkloadCheckCollects(isShowProgress)
        }
    }

    /**二手房个人战报*/
    private suspend fun httpEsfWorkloadCheckCollects(isShowProgress: Boolean = true): TravelDataBean.TravelData =
        suspendCoroutine { cont ->
            HttpSComm.httpWorkloadCheckCollects(
                2,
                view?.findViewById<TextView>(R.id.tvSelectDate)!!.text.toString(),
                isShowProgress,
                departCode
            ) { response ->
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh()
                // A suspendCoroutine continuation can be resumed only once, so the callback must
                // fire exactly once per request.
                cont.resume(response!!)
            }
        }

    /**出租房个人战报*/
    private suspend fun httpCzfWorkloadCheckCollects(isShowProgress: Boolean = true): TravelDataBean.TravelData =
        suspendCoroutine { cont ->
            HttpSComm.httpWorkloadCheckCollects(
                3,
                view?.findViewById<TextView>(R.id.tvSelectDate)!!.text.toString(),
                isShowProgress,
                departCode
            ) { response ->
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh()
                cont.resume(response!!)
            }
        }

    /**战报业绩*/
    @SuppressLint("SetTextI18n")
    private fun httpWorkloadCheckAchievement() {
        // The callback returns early if the view is gone, so requireView below only runs while
        // the view still exists.
        HttpSComm.httpWorkloadCheckAchievement { response ->
            if (view == null) return@httpWorkloadCheckAchievement
            // Amount fields pass through NumberUtils.fen2yuan and toStringByFormat("0"). Count
            // fields use plain toString.
            requireView().findViewById<TextView>(R.id.tvHouseMonth).text =
                NumberUtils.fen2yuan(response?.occursAmount).toStringByFormat("0")
            requireView().findViewById<TextView>(R.id.tvCustomerMonth).text =
                response?.occursVolume.toString()
            requireView().findViewById<TextView>(R.id.tvOntheWayMonth).text =
                NumberUtils.fen2yuan(response?.onTheAmount).toStringByFormat("0")
            requireView().findViewById<TextView>(R.id.tvOntheWayCount).text =
                response?.onTheNuber.toString()
            requireView().findViewById<TextView>(R.id.tvHouseDay).text =
                NumberUtils.fen2yuan(response?.occursPerDay).toStringByFormat("0")
            requireView().findViewById<TextView>(R.id.tvCustomerDay).text =
                (response?.occursNuberByMonth?.div(response.byMonthOfNumber))?.toString()
            requireView().findViewById<TextView>(R.id.tvHouseVolume).text =
                "${NumberUtils.fen2yuan(response?.occursYearTargetAmount).toStringByFormat("0")}/${NumberUtils.fen2yuan(response?.occursYearCompletedAmount).toStringByFormat("0")}"
            requireView().findViewById<TextView>(R.id.tvCustomerVolume).text =
                "${response?.occursYearTargetVolume}/${response?.yearOfVolume}"
        }
    }

    /**消息数量-- 红点*/
    @SuppressLint("SetTextI18n")
    private fun httpGetMsgRecordListByType() {
        // Two independent requests are made. This one checks the view in its callback before using
        // requireView.
        HttpMarket.httpGetAgentStoreRedNum { response ->
            if (view == null) return@httpGetAgentStoreRedNum
            // A null count is treated as 0, so the badge is hidden. A count of 3 shows "3".
            if ((response ?: 0) > 0) {
                requireView().findViewById<QMUIRoundButton>(R.id.redTipMall).text =
                    response.toString()
                requireView().findViewById<QMUIRoundButton>(R.id.redTipMall)
                    .visibility = View.VISIBLE
            } else {
                requireView().findViewById<QMUIRoundButton>(R.id.redTipMall)
                    .visibility = View.GONE
            }
        }
        // This view is captured when the request starts, not when the callback runs. If it is null
        // then, the callback changes nothing on screen.
        val redTipExamine =
            view?.findViewById<QMUIRoundButton>(R.id.redTipExamine)
        HttpSComm.httpGetFlowHomeWaitNum { response ->
            //显示消息
            if ((response ?: 0) > 0) {
                redTipExamine?.text = response.toString()
                redTipExamine?.visibility = View.VISIBLE
            } else {
                redTipExamine?.visibility = View.GONE
            }
        }
    }

    fun httpGetMarketVersion() {
        // Passes 0 and an empty callback, so nothing in this fragment reacts to the response.
        MarketPresenter.httpGetMarketVersion(0) { }
    }

    /**
     * onResume and onHiddenChanged(false) run the same refresh. A fragment shown again by
     * show/hide does not get onResume, so onHiddenChanged covers that case.
     */
    override fun onResume() {
        super.onResume()
        httpGetMsgRecordListByType()
        updateSysConfig()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            httpGetMsgRecordListByType()
            updateSysConfig()
        }
    }

    /**
     * Refetches the tag config and the nav menu at most about once per 60 seconds, then stamps the
     * current time. SPUtils returns -1 for a missing key, which takes the else branch.
     */
    private fun updateSysConfig() {
        val time = SPUtils.getInstance().getLong("UpdateSystemTime")
        if (time > 0) {
            // The span is measured in seconds. A stamp of 1,000,000 ms with a current time of
            // 1,059,999 ms gives 59, so nothing is refetched. At 1,060,000 ms the span is 60, so
            // it refetches.
            val span = TimeUtils.getTimeSpan(System.currentTimeMillis(), time, 1000)
            if (span >= 60) {
                GetEmpNavMenuListPresenter().httpGetSystemTagConfig()
                GetEmpNavMenuListPresenter().httpGetEmpNavMenuList()
                SPUtils.getInstance().put("UpdateSystemTime", System.currentTimeMillis())
            }
        } else {
            GetEmpNavMenuListPresenter().httpGetSystemTagConfig()
            GetEmpNavMenuListPresenter().httpGetEmpNavMenuList()
            SPUtils.getInstance().put("UpdateSystemTime", System.currentTimeMillis())
        }

    }

    /**
     * Returns without showing anything when there is no activity. The local view shadows the
     * fragment's view property inside this method.
     */
    fun showTodayDialog() {
        val todayDialog = if (lifecycleActivity == null) null else Dialog(
            lifecycleActivity!!, R.style.DialogStyle_Center
        )
        todayDialog ?: return
        //加载自定义的布局文件
        val view = LayoutInflater.from(this.lifecycleActivity)
            .inflate(R.layout.main_today_dialog, null)
        //设置布局
        todayDialog.setContentView(view)
        val window = todayDialog.window


        window?.let {
            window.setGravity(Gravity.CENTER)
            //获取属性集合
            val lp: WindowManager.LayoutParams? = window.attributes
            // The width is the screen width minus the x200 dimension, so a 1080 px screen with
            // x200 at 200 px gives 880. The height is half the screen height.
            lp?.width = (ScreenUtils.getScreenWidth() - resources.getDimension(R.dimen.x200)).toInt()
            lp?.height = (ScreenUtils.getScreenHeight() / 2)
            window.attributes = lp
        }

        view.findViewById<TextView>(R.id.textSubmit).setOnClickListener {
            todayDialog.dismiss()
        }
        // An outside touch cancels the dialog, and textSubmit dismisses it.
        todayDialog.setCanceledOnTouchOutside(true)
        todayDialog.show()
    }
}

/**
 * Returns a new fragment with no arguments bundle, since all setup happens in the lifecycle
 * callbacks.
 */
fun newIndexFragmentInstance(): IndexFragment {
    return IndexFragment()
}
