/*
 * Lists the call records of one customer inquiry or one property, pages through them with
 * pull-to-refresh and load-more, plays each row's recording and submits a written review of a
 * call. The adapter's position, progress and status fields hold the shared playback state. A row
 * tap goes through playMedia, which either toggles the current row or caches the audio file and
 * hands it to PlayVoiceNext. updateUI, called back by the base voice activity, copies player
 * states into those fields and redraws the selected row. PageIndex is shared by refresh and
 * load-more, and newCustomerCallRecordsInstance builds the intent whose extras initVariables and
 * httpSearchCallRecordList read.
 */
package com.quatalio.agentport.customer.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseVoiceActivity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.userinterface.HttpRequest
import com.quatalio.agentport.customer.adapter.CustomerCallRecordAdapter
import com.quatalio.agentport.network.presenter.CallUpPresenter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.requestbean.SearchCallRecordListRequestBean
import com.quatalio.agentport.network.sinquiry.resultbean.CustomerCallRecordResultBean
import com.quatalio.agentport.network.sproperty.requestbean.GetCallRecordListRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndFileUtils
import com.quatalio.agentport.utils.Constans
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.RegularUtil
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.baselibrary.audio.MediaPlayerManager
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.luck.picture.lib.permissions.RxPermissions
import com.zhouyou.http.model.HttpParams
import kotlinx.android.synthetic.main.smart_refresh_layout.*

class CustomerCallRecordsActivity: BaseVoiceActivity() {

    // Created in initVariables before any other method touches it. Its position (-1 means no row
    // selected), progress and status (true while playing, as playMedia reads it) fields are the
    // playback state that every handler below reads and writes.
    lateinit var customerCallRecordAdapter: CustomerCallRecordAdapter
    // Next page to request. A refresh sets it to 1 and only setData advances it, so a failed
    // request leaves it unchanged and a retry asks for the same page.
    private var PageIndex = 1

    private var CallModule =0//0客户页面 1房源页面
    override fun initVariables(savedInstanceState: Bundle?) {

        // Defaults to 0, the customer page, when the extra is missing.
        CallModule=getIntent().getIntExtra("CallModule", 0)
        customerCallRecordAdapter = CustomerCallRecordAdapter(CallModule)
        // Seek bar callbacks from the rows. Dragging the selected row seeks the player and
        // resumes. Dragging any other row does not seek; it only redraws the selected row with
        // progress 0.
        customerCallRecordAdapter.setCustomSeekBarTouchLisenter(object : CustomerCallRecordAdapter.CustomSeekBarTouchLisenter {
            override fun backProgress(progresss: Int, position: Int) {

                if (customerCallRecordAdapter.position==position)
                {
                    customerCallRecordAdapter.progress = progresss
                    customerCallRecordAdapter.position = position
                    customerCallRecordAdapter.notifyItemChanged(position)
                    // The completion listener clears the manager's playing flag once the seeked
                    // track ends.
                    MediaPlayerManager.playProgress(
                        progresss,MediaPlayer.OnCompletionListener {MediaPlayerManager.setIsPlaying(false) })
                    ResumeMedia()
                    LogUtils.iTag("播放", "-------继续")
                }
                else{
                    if (customerCallRecordAdapter.position!=-1) {
                        customerCallRecordAdapter.progress = 0
                        customerCallRecordAdapter.notifyItemChanged(customerCallRecordAdapter.position!!)
                    }
                }
            }

            // Touching the seek bar pauses playback until backProgress seeks and resumes.
            override fun backClickPoint() {
                PauseMedia()
            }
        })
        setTittile("通话记录")
        initData()
        initListener()
        // Listeners are attached by initListener above, so this triggers the refresh handler and
        // loads page 1.
        smartRefresh.autoRefresh()
    }

    fun initData() {
        //列表内容变化不影响RecyclerView自身尺寸
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(
            DividerDecoration(
                Color.parseColor("#EAEAEA"),
                SizeUtils.dp2px((10f))
            )
        )
        recyclerView.adapter = customerCallRecordAdapter
        customerCallRecordAdapter.showBottom = true
        customerCallRecordAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id ==R.id.imageStatus) {
                // A duration of "0", an empty duration and an empty url all mean there is no
                // recording, so the tap stops here with the same toast.
                if (customerCallRecordAdapter.getData().get(position).duration == "0") {
                    ToastUtils.showShort("未获取到录音文件")
                    return@setOnItemChildClickListener
                }
                if (StringUtils.isEmpty(customerCallRecordAdapter.getData().get(position).duration)) {
                    ToastUtils.showShort("未获取到录音文件")
                    return@setOnItemChildClickListener
                }
                if (StringUtils.isEmpty(customerCallRecordAdapter.getData().get(position).url)) {
                    ToastUtils.showShort("未获取到录音文件")
                    return@setOnItemChildClickListener
                }
                // The permission request is asynchronous, so playMedia runs later and only if both
                // storage permissions are granted. The isClick change below runs at once, whatever
                // the answer.
                val rxPermissions = RxPermissions(this)
                rxPermissions.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                    .subscribe { granted ->
                        if (granted) {
                            playMedia(position)
                        } else {
                            ToastUtils.showShort("无权限")
                        }
                    }
                // The flip runs only from false, so isClick ends true and is never reset here.
                if (customerCallRecordAdapter.getData().get(position).isClick == false) {
                    customerCallRecordAdapter.getData().get(position).isClick = !customerCallRecordAdapter.getData().get(position)
                        .isClick
                }
            }
            else if(view.id==R.id.layoutEdit)
            {
                // Only the customer page checks isReview; in the property page every row can be
                // reviewed.
                if(CallModule==ConfigConsts.CallModule.Customer.callModule) {
                    if (customerCallRecordAdapter.getData().get(position).isReview != 1) {
                        ToastUtils.showShort("不能评价")
                        return@setOnItemChildClickListener
                    }
                }
                // The review dialog stays open on blank input. StringUtils.isEmpty treats null as
                // empty, so content is non-null in the submit branch. The dialog is passed on so
                // it is dismissed only after a successful submit.
                DialogUtils.showCustomerCancelAboutSeeDialog(
                    this, 2, null,
                    object : DialogUtils.OnClickListener {
                        override fun onClick(content: String?, dialog: Dialog?) {
                            if (!StringUtils.isEmpty(content?.trim())) {
                                val callRecordCode =
                                    customerCallRecordAdapter.getData()
                                        .get(position).callRecordCode.toString()
                                httpAddCallEvaluate(callRecordCode, content!!, dialog!!)
                            } else {
                                ToastUtils.showShort("请完善点评内容")
                            }
                        }
                    })
            }
        }
    }

    // The same row toggles pause and resume by status. A new row has its audio looked up in
    // Constans.File.AudioPath first and downloaded only on a cache miss.
    fun playMedia(position: Int){

        var url=customerCallRecordAdapter.getData().get(position).url
        var newUrl=RegularUtil.numFilter(url)
        if (customerCallRecordAdapter.position==position) {
            if (customerCallRecordAdapter.status) {
                PauseMedia()
            } else {
                ResumeMedia()
            }
        } else {
             // The suffix is taken from the raw url, e.g. a url ending in "b.mp3" gives ".mp3",
             // and is appended to the cache name whether or not newUrl's extension was stripped.
             var  suffix= url.substring(url.lastIndexOf('.'))
            Log.i("播放路径后缀",   suffix + " ")
             var fileName = newUrl
             if (!StringUtils.isEmpty(
                     AndFileUtils.getStringMIMEType(
                         newUrl
                     )
                 )
             ) {
                 // When newUrl has a recognised MIME type, its extension is cut off so the suffix
                 // is not added twice.
                 fileName = newUrl.substring(0, newUrl.lastIndexOf('.'))
             }
            val cachePath = Constans.File.AudioPath + fileName + suffix
            if (FileUtils.isFileExists(cachePath)) {
                PlayVoiceNext(position, cachePath)
            } else {
                // The download writes to the same name and folder as cachePath, so a second tap
                // finds the file. onError does nothing, so after a failed download no row becomes
                // selected.
                HttpDownLoad(url, fileName + suffix, Constans.File.AudioPath, true, object : HttpRequest {
                    override fun onComplete(content: String) {
                        PlayVoiceNext(position, cachePath)
                    }
                    override fun onError() {}
                })
            }
        }
    }

    // Pauses the current track and moves the selection to the new row before playing. The previous
    // row is redrawn with the "更新进度" payload so it drops its progress display.
    fun PlayVoiceNext(position: Int,path:String){
        PauseMedia()
        // Captured before the reassignment below; afterwards the old index is lost.
        var nowP:Int=customerCallRecordAdapter.position

        customerCallRecordAdapter.position = position
        customerCallRecordAdapter.progress = 0
        customerCallRecordAdapter.notifyItemChanged(nowP,"更新进度")
        Log.i("播放路径",   path + " ")
        // A missing or empty file means the recording has not synced yet. The selection is
        // cleared so another tap on this row loads its file again.
        if(FileUtils.getFileLength(path)<=0){
            customerCallRecordAdapter.position = -1
            ToastUtils.showShort("当前通话录音未同步，  请稍后重试")
            return
        }
        PlayMedia(path)
    }

    fun initListener() {
        // A refresh always restarts at page 1, while load-more requests whatever PageIndex setData
        // left behind.
        smartRefresh.setOnRefreshListener { refreshLayout -> //刷新操作
            PageIndex = 1
            httpSearchCallRecordList()
        }
        smartRefresh.setOnLoadMoreListener { refreshLayout -> //加载更多操作
            httpSearchCallRecordList()
        }
    }

    /**
     * 客户通话记录
     */
    fun httpSearchCallRecordList() {
        // A first-page load replaces every row, so any playback tied to the old rows is finished
        // first.
        if(PageIndex==1){
            finishMedia()
        }
        customerCallRecordAdapter.notifyDataSetChanged()

        // The property page (1) queries by the property bean from the intent; every other value
        // uses the customer InquiryCode, which defaults to -1 when missing.
        if(CallModule==1) {
            val bean = intent.getSerializableExtra("HouseDetailJumpBean") as PropertyDetailResultBean.Data
            val httpParams: HttpParams = GetCallRecordListRequestBean(
                bean.propertyCode,
                bean.systemTag, bean.wHEmpCode, bean.wHDepartCode, PageIndex
            ).toHttpParams()
            val callUpPresenter = CallUpPresenter()
            // A null result ends the refresh or load-more as failed and does not call setData, so
            // PageIndex stays put.
            callUpPresenter.httpPropertyGetCallRecordList(httpParams) { bean ->
                if (bean != null) {
                    // Only this branch passes isHouse as true; the customer branch relies on the
                    // default false.
                    setData(
                        PageIndex == 1,
                        bean.data,
                        true
                    )
                } else {
                    if (PageIndex == 1) smartRefresh.finishRefresh(false) else smartRefresh.finishLoadMore(
                        false
                    )
                }
            }
        }
        else {
            val bean = SearchCallRecordListRequestBean(getIntent().getIntExtra("InquiryCode", -1), PageIndex)
            val callUpPresenter = CallUpPresenter()
            callUpPresenter.httpCustomerSearchCallRecordList(bean) { bean ->
                if (bean != null) {
                    setData(
                        PageIndex == 1,
                        bean.data
                    )
                } else {
                    if (PageIndex == 1) smartRefresh.finishRefresh(false) else smartRefresh.finishLoadMore(
                        false
                    )
                }
            }
        }
    }

    // Shared by both request branches. PageIndex grows on every successful response, even an empty
    // one. Example: a refresh with 10 rows moves it from 1 to 2; a load-more on page 2 that
    // returns 0 rows moves it to 3 and marks that no more data is left.
    fun setData(
        refresh: Boolean,
        list: List<CustomerCallRecordResultBean?>?,
        isHouse: Boolean = false
    ) {
        // Set on every call so an empty first page shows the "暂无数据" view.
        customerCallRecordAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this, "暂无数据"))
        customerCallRecordAdapter.isHouse = isHouse
        var size = 0
        if (list != null) {
            size = list.size
        }
        PageIndex++
        if (refresh) {
            customerCallRecordAdapter.setNewData(list)
            if (size > 0) smartRefresh.finishRefresh() else smartRefresh.finishRefreshWithNoMoreData()
            // Runs after either refresh outcome, so load-more is enabled again after every
            // refresh.
            smartRefresh.resetNoMoreData()
        } else {
            // A null page adds nothing but still counts as size 0 and ends load-more.
            if (list != null) {
                customerCallRecordAdapter.addData(list)
            }
            if (size > 0) smartRefresh.finishLoadMore() else smartRefresh.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * 提交通话点评
     */
    fun httpAddCallEvaluate(code: String, content: String, dialog: Dialog) {
        // dialog1 is the progress indicator handed to the callback; dialog is the review input
        // dialog.
        val dialog1 =
            BaseIProgressDialog(this)
        HttpSComm.httpAddCallEvaluate(object : BaseProgressCallBack<String>(dialog1) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                // Only this path closes the input dialog and reloads the list from page 1, so a
                // new review shows up. The other path below keeps the dialog open and shows the
                // server's msg with tip type 3 instead of 2.
                dialog.dismiss()
                val baseBean: BaseBean = GsonUtils.toBean(result,BaseBean::class.java)
                AndTipDialogUtils.showTipDialogHandler(
                    mContext,
                    baseBean.msg, 2,false,2000
                )
                smartRefresh.autoRefresh()
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                val baseBean: BaseBean = GsonUtils.toBean(result,BaseBean::class.java)
                AndTipDialogUtils.showTipDialogHandler(
                    mContext,
                    baseBean.msg, 3,false,2000
                )
            }
        }, code, content)
    }

    override fun getLayoutId(): Int {
        // This layout provides the smartRefresh and recyclerView views that the synthetic import
        // binds.
        return R.layout.smart_refresh_layout
    }

    // Receives player states from the base voice activity. Every branch redraws the row through
    // the "更新进度" payload so only that row's progress part is rebound.
    override fun updateUI(status: Int) {
        when (status) {
            0 -> {
                // Saved before position is reset to -1, so the row that was playing can still be
                // redrawn.
                var nowP=customerCallRecordAdapter.position
                customerCallRecordAdapter.position = -1
                customerCallRecordAdapter.progress = 0
                customerCallRecordAdapter.status = false
                MediaPlayerManager.pause()
                // Removes any pending post of the base class's runnable from handler once playback
                // is cleared.
                handler.removeCallbacks(runnable)

                customerCallRecordAdapter.notifyItemChanged(nowP,"更新进度")
            }
            1 -> {
                customerCallRecordAdapter.status = true
                // 1 marks the selected row as playing and 2 as paused; playMedia reads this flag
                // to choose between pause and resume.
                customerCallRecordAdapter.notifyItemChanged(customerCallRecordAdapter.position!!,"更新进度")
            }
            2 -> {
                customerCallRecordAdapter.status = false
                customerCallRecordAdapter.notifyItemChanged(customerCallRecordAdapter.position!!,"更新进度")
            }
            3->{
                //更新的进度
                customerCallRecordAdapter.progress = MediaPlayerManager.getProgress()
                customerCallRecordAdapter.notifyItemChanged(customerCallRecordAdapter.position!!,"更新进度")
            }
        }

    }
}

/**
 * 通话记录. callModule is ConfigConsts.CallModule: the house page (1) also hands over its property
 * under "HouseDetailJumpBean"; the customer page's code goes under "InquiryCode".
 */
fun newCustomerCallRecordsInstance(context: Context, code: Int, callModule: Int, data: PropertyDetailResultBean.Data? = null) {
    // InquiryCode is written in both modes, but only the customer branch reads it;
    // HouseDetailJumpBean is added only when data is non-null.
    val intent = Intent(context, CustomerCallRecordsActivity::class.java)
    intent.putExtra("CallModule", callModule)
    intent.putExtra("InquiryCode", code)
    data?.let { intent.putExtra("HouseDetailJumpBean", it) }
    context.startActivity(intent)
}
