/*
 * Shows a paged, filterable list of call records with inline audio playback of a record.
 * setOptionData fills four filter tabs; onRefreshList copies each tab's selection into the shared
 * request and triggers a refresh. refreshAction and loadMoreAction both go through
 * httpCallRecordList, which sends pageIndex with the stored filters. Playback state lives in the
 * adapter's position, progress and audioPlayState fields; updateUI is where they change and the
 * active row is redrawn, while a Handler re-posts a progress tick every 500 ms as long as the
 * player reports playing.
 */
package com.quatalio.agentport.ldt

import android.os.Handler
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.fragment.BaseFragmentBean
import com.quatalio.agentport.base.fragment.ListParentFragment
import com.quatalio.agentport.ldt.bean.CallRecord
import com.quatalio.agentport.ldt.bean.CallRecordResponse
import com.quatalio.agentport.ldt.bean.LdtFiltrateBean
import com.quatalio.agentport.network.ldt.HttpLdt
import com.quatalio.agentport.network.ldt.requestBean.CallRecordRequestBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.audio.MediaPlayerManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.exception.ApiException
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils

class CallLogFragment : ListParentFragment() {
    /**
     * One filter tab per title; initFirst adds them in callLogTitleList order, indexes 0 to 3.
     */
    private var sourceFragment = SourceFragment()
    private var purposeFragment = PurposeFragment()
    private var callTypeFragment = CallTypeFragment()
    private var onStateFragment = OnStateFragment()
    /**
     * Page sent with the next request; loadMoreAction rolls it back when a load fails.
     */
    var pageIndex = 1  //默认是1
    val callLogAdapter = CallLogListAdapter()
    /**
     * Shared by every page load: only PageIndex is overwritten per call, so filters set in
     * onRefreshList carry over to later pages.
     */
    private var callRecordRequest=CallRecordRequestBean()

    override fun initTopData() {

    }

    override fun initFirst() {
        // Tab order here must match the titles and the four setData calls in setOptionData.
        listTitleFragment.add(BaseFragmentBean(callLogTitleList[0],sourceFragment))
        listTitleFragment.add(BaseFragmentBean(callLogTitleList[1],purposeFragment))
        listTitleFragment.add(BaseFragmentBean(callLogTitleList[2],callTypeFragment))
        listTitleFragment.add(BaseFragmentBean(callLogTitleList[3],onStateFragment))
        view?.findViewById<RecyclerView>(R.id.recycleViewParent)!!.adapter=callLogAdapter
        callLogAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            PermissionConsts.isFlagNextToast("yx-net-sound"){
                val record: CallRecord = callLogAdapter.data[position] as CallRecord
                when (view.id) {
                    R.id.ll_play -> {
                        clickPlay(position,"${record.callUrl}")
                    }
                }
            }
        })

    }

    fun setOptionData(ldtFiltrate: LdtFiltrateBean.LdtFiltrate){
        sourceFragment.setData(getSelectList(ldtFiltrate.callPlat))
        purposeFragment.setData(getSelectList(ldtFiltrate.businessTypeList))
        callTypeFragment.setData(getSelectList(ldtFiltrate.callTypeList))
        onStateFragment.setData(getSelectList(ldtFiltrate.callStatusList))
    }


    /**
     * Marks the item at selectPosition (default 0, the first) as selected by setting its flag on
     * the passed list itself, then returns that same list; the list must hold more than
     * selectPosition items.
     */
    private fun getSelectList(list: List<BaseOptionBean>,selectPosition:Int=0):List<BaseOptionBean>{
        list[selectPosition].flag=true
        return list
    }


    override fun initEnd() {
        view?.findViewById<ConstraintLayout>(R.id.layoutFive)!!.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.imageSort)!!.visibility = View.GONE

        // The first lambda starts a refresh; the second turns off pull-to-refresh and load-more
        // and shows the no-permission empty view instead.
        PermissionConsts.isFlagNext("yx-netcall",{
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.autoRefresh()
        },{
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.apply {
                setEnableRefresh(false)
                setEnableLoadMore(false)
            }
            callLogAdapter.setEmptyView(
                EmptyViewUtils.getNoPermissionView(
                    ActivityUtils.getTopActivity()
                )
            )

        })

        view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.setOnRefreshListener {
            refreshAction()
        }
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.setOnLoadMoreListener {
            loadMoreAction()
        }

    }


    private fun refreshAction(){
        // A refresh always asks for the first page again.
        pageIndex = 1
        httpCallRecordList { success, callRecord ->
            if (success) {
                // setNewData replaces all rows; an empty result then shows the no-data view, a
                // failure shows the error view.
                callLogAdapter.setNewData(callRecord)
                if (callRecord.isEmpty()) {
                    callLogAdapter.setEmptyView(
                        EmptyViewUtils.getNoDataView(
                            ActivityUtils.getTopActivity(),"暂无数据"
                        )
                    )
                }
            } else {
                callLogAdapter.setEmptyView(
                    EmptyViewUtils.getErrorView(
                        ActivityUtils.getTopActivity()
                    )
                )
            }
            // Passing success lets the header report a failed refresh.
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh(success)
            // Rows were replaced, so the progress tick is cancelled and no row stays active.
            pauseAudio()
            callLogAdapter.apply {
                // Position -1 means no active row, so the next clickPlay treats any tapped row as
                // new.
                position=(-1)
                progress=(0)
            }

        }
    }


    private fun loadMoreAction(){
        // Incremented before the request so it asks for the next page; on failure it is
        // decremented again, e.g. page 3 loaded, load-more asks for 4, fails, back to 3 so a retry
        // asks for 4 again.
        pageIndex++
        httpCallRecordList { success, callRecord ->
            if (success) {
                if (callRecord.isNotEmpty()) {
                    callLogAdapter.addData(callRecord)
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishLoadMore(true)
                }else{
                    // An empty page ends paging until the next refresh.
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishLoadMoreWithNoMoreData()
                }
            } else {
                pageIndex--
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishLoadMore(false)
            }
        }
    }

    private fun httpCallRecordList(callback: ((success: Boolean, callRecord:MutableList<CallRecord>) -> Unit)){
        // Copied into the request just before sending, so the request holds whatever page the
        // caller set.
        callRecordRequest.PageIndex=pageIndex
        HttpLdt.httpCallRecordList(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                val data = GsonUtils.fromJson(result, CallRecordResponse::class.java)
                callback(true, data.data)
            }
            // Both this outcome and onError report false with an empty list, so callers handle one
            // failure path.
            override fun onSuccessNotTwo(result: String) {
                callback(false,ArrayList())
            }
            override fun onError(e: ApiException) {
                super.onError(e)
                callback(false,ArrayList())
            }

            override fun onCompleted() {
                // Runs when a list request completes, stopping any playback.
                MediaPlayerManager.stop()
            }
        }, callRecordRequest)
    }



    override fun clearAllParams() {

    }

    override fun onRefreshList() {
        // Each tab's selected value becomes an Int filter via toIntNum.
        callRecordRequest.CallPlat=sourceFragment.selectBean.value.toIntNum()
        callRecordRequest.BusinessID=purposeFragment.selectBean.value.toIntNum()
        callRecordRequest.CallType=callTypeFragment.selectBean.value.toIntNum()
        callRecordRequest.CallStatus=onStateFragment.selectBean.value.toIntNum()
        // Triggers the refresh listener, so a filter change also resets to page 1.
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Remove any pending tick before releasing the player so the runnable does not fire
        // against a released player.
        handler.removeCallbacks(runnable)
        MediaPlayerManager.release()
    }

    //播放音频
    lateinit var handler: Handler
    lateinit var runnable: Runnable
    /**
     * Status codes: 0 finished, 1 playing, 2 paused, 3 progress tick; each path redraws a row with
     * the "更新进度" payload so the row can update partially.
     */
    fun updateUI(status: Int) {
        when (status) {
            0 -> {//结束
                LogUtils.d("结束")
                // Captured before position is reset to -1 so the finished row still gets redrawn.
                val oldPosition = callLogAdapter.position
                callLogAdapter.apply {
                    position=(-1)
                    progress=(0)
                    audioPlayState=(false)
                }
                MediaPlayerManager.pause()
                handler.removeCallbacks(runnable)
                callLogAdapter.notifyItemChanged(oldPosition, "更新进度")
            }
            1 -> {//播放
                LogUtils.d("播放")
                callLogAdapter.apply {
                    audioPlayState=(true)
                    // Progress is read from the player so a resumed row shows where playback is.
                    progress=(MediaPlayerManager.getProgress())
                }
                callLogAdapter.notifyItemChanged(callLogAdapter.position, "更新进度")
            }
            2 -> {//暂停
                LogUtils.d("暂停")
                callLogAdapter.audioPlayState=(false)
                callLogAdapter.notifyItemChanged(callLogAdapter.position, "更新进度")
            }
            3 -> {
                LogUtils.d("进度====" + MediaPlayerManager.getProgress())
                callLogAdapter.progress=(MediaPlayerManager.getProgress())
                callLogAdapter.notifyItemChanged(callLogAdapter.position, "更新进度")
            }
        }
    }


    fun clickPlay(position: Int,audioUrl:String){
        // Tapping the active row toggles pause and resume; tapping another row redraws the old
        // row, makes the new one active and starts its audio.
        if (callLogAdapter.position==position){  //点同一个position
            if (callLogAdapter.audioPlayState){
                pauseAudio()
            }else{
                resumeAudio()
            }
        }else{
            val oldPosition=callLogAdapter.position
            callLogAdapter.notifyItemChanged(oldPosition, "更新进度")
            callLogAdapter.position=(position)
            playAudio(audioUrl)
        }
    }

    private fun playAudio(audioUrl:String) {
        // The first lambda receives the player, starts it and begins the tick; the second marks
        // the player not playing and resets the row via updateUI(0).
        MediaPlayerManager.playSoundPre(audioUrl, { mp ->
            mp.apply {
                start()
                updateUI(1)
                handler.apply {
                    // Removing before posting keeps a single tick chain even after repeated plays
                    // or resumes.
                    removeCallbacks(runnable)
                    postDelayed(runnable, 500)
                }
            }
        }, {
            MediaPlayerManager.setIsPlaying(false)
            updateUI(0)
        })
    }
    private fun resumeAudio() {
        MediaPlayerManager.resume(true)
        updateUI(1)
        handler.apply {
            removeCallbacks(runnable)
            postDelayed(runnable, 500)
        }

    }
    private fun pauseAudio() {
        // The tick is removed first so no progress update lands after the pause.
        handler.removeCallbacks(runnable)
        MediaPlayerManager.pause()
        updateUI(2)
    }

    init {
        // A no-argument Handler uses the Looper of the thread that creates the fragment.
        handler = Handler()
        runnable = object : Runnable {
            override fun run() {
                updateUI(3)
                // The tick re-posts itself only while the player reports playing, so the chain
                // ends on its own once playback stops.
                if (MediaPlayerManager.isIsPlaying()) {
                    handler.postDelayed(this, 500) //循环遍历，等待延迟
                }
            }
        }
    }



}

/**
 * Tab titles, in the order initFirst pairs them with the filter fragments.
 */
val callLogTitleList=arrayOf("来源","意向","呼叫类型","接通状态")

// 设置带有文字颜色的文本
fun TextView.setSpannableText(key: String, value: String,valueColorId:Int=R.color.mainback) {
    // The full-width colon is one character, so the key span covers [0, key.length+1) and the
    // value span the rest; e.g. key "来源" (2) and value "A" give text length 4, key span 0 to 3,
    // value span 3 to 4.
    val text = "$key：$value"
    // The key and colon take R.color.textColor; the value takes valueColorId, R.color.mainback by
    // default.
    val spannable = SpannableStringBuilder(text).apply {
        setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.textColor)), 0, key.length + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        setSpan(
            ForegroundColorSpan(ColorUtils.getColor(valueColorId)), key.length + 1, key.length + value.length + 1,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }
    this.text = spannable
}
