/*
 * Shows a three-column grid of poster images taken from a paged marketing-material request,
 * keeping only the sub-entries of the first data item whose value is "3". Pull-to-refresh resets
 * PageIndex to 1 and load-more requests whatever page setData left in it. Every response goes
 * through HttpGetFriendImageByPage into setData, which advances the page and sets the footer
 * state. Tapping an image opens FriendImageBigActivity with the last response, the tapped entry
 * and the incoming "title" and "info" extras. The right-hand action shares the "info" text to
 * WeChat and records the share.
 */
package com.quatalio.agentport.index.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import cn.sharesdk.wechat.friends.Wechat

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.index.adapter.FriendImageAdapter
import com.quatalio.agentport.index.bean.ShareModel
import com.quatalio.agentport.network.presenter.MarketPresenter
import com.quatalio.agentport.network.scomm.requestbean.AddSharedMaterialRequestBean
import com.quatalio.agentport.network.scomm.resultbean.GetMarketMatterResultBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndShareUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.baselibrary.utils.GsonUtils
import kotlinx.android.synthetic.main.smart_refresh_layout.*

import java.io.Serializable

class FriendImageActivity : BaseAndActivity() {

    /**
     * Created in initVariables before any listener can fire, because the refresh callbacks and
     * setData dereference it.
     */
    private lateinit var friendImageAdapter: FriendImageAdapter

    /**
     * Overwritten by every page response, including a null one, so the detail screen always
     * receives the most recent page rather than the page the tapped item came from.
     */
    var marketMatterResultBean: GetMarketMatterResultBean? = null

    /**
     * Next page to request. setData increments it after every response, even an empty one: a
     * refresh loads page 1 and leaves 2, so the next load-more asks for page 2.
     */
    private var PageIndex = 1

    override

    fun initVariables(savedInstanceState: Bundle?) {

        friendImageAdapter = FriendImageAdapter()
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        recyclerView.adapter = friendImageAdapter
        //Refresh
        smartRefresh.setOnRefreshListener { refreshlayout ->
            PageIndex = 1
            // PageIndex is 1 when the callback runs, so setData treats this response as a refresh.
            HttpGetFriendImageByPage()
        }
        //Load
        smartRefresh.setOnLoadMoreListener { refreshlayout ->
            HttpGetFriendImageByPage()
        }

        // The cast to Serializable throws ClassCastException if the adapter's item type does not
        // implement it.
        friendImageAdapter.setOnItemClickListener { adapter, view, position ->

            val intent = Intent(this, FriendImageBigActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("marketMatterResultBean", marketMatterResultBean)
            bundle.putSerializable("marketMatterResultBeanImage", friendImageAdapter.data[position] as Serializable)
            intent.putExtra("title", getIntent().getStringExtra("title"))
            intent.putExtra("info", getIntent().getStringExtra("info"))
            intent.putExtras(bundle)
            JumpActivity(intent)

        }

        // autoRefresh fires the refresh listener registered above, which performs the first page
        // load, so the listeners must be set before this call.
        smartRefresh.autoRefresh()

        setTittile("朋友圈发什么")
        setRightText("跳过")
        setRightTextGone(true)

    }

    override fun getLayoutId(): Int {

        return R.layout.smart_refresh_layout
    }

    /**
     * Only a ShareModel with isShare == 1 gets the copy-and-share flow; any other value shows a
     * no-permission toast.
     */
    override fun RightAction() {

        val shareModel = GsonUtils.toBean(intent.getStringExtra("info"), ShareModel::class.java)

        if (shareModel.isShare == 1) {

            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("吉家", shareModel.text)
            clipboard.setPrimaryClip(clip)

            ToastUtils.showShort("文案已复制到剪贴板")

            DialogUtils.showShareDialog(mContext as Activity, "分享文案") {

                // The dialog passes the chosen platform name, and the share is recorded only when
                // shareTextToWeChat reports success.
                if (AndShareUtils.shareTextToWeChat(intent.getStringExtra("title"), shareModel.text, it)) {
                    HttpAddSharedMaterial(shareModel, it)
                }
            }
        } else {
            ToastUtils.showShort("无权限操作")
        }
    }

    fun HttpGetFriendImageByPage() {

        // The callback receives null when the request yields no result, and that case still
        // reaches setData.
        MarketPresenter.httpGetMarketingMatterByPage(PageIndex) {

            marketMatterResultBean = it

            if (it != null) {
                // Items are scanned in order. The first item whose value is "3" supplies the list,
                // and the labelled return ends the lambda so that later matches are ignored.
                for (i in marketMatterResultBean?.data.orEmpty().indices) {
                    if (marketMatterResultBean?.data?.get(i)?.value == "3") {
                        // PageIndex == 1 is evaluated before setData increments it.
                        setData(PageIndex == 1, marketMatterResultBean?.data?.get(i)?.subParam)
                        return@httpGetMarketingMatterByPage

                    }
                }
                // No matching item counts as an empty page: a refresh clears the grid and a
                // load-more ends with no more data.
                setData(PageIndex == 1, null)
            } else {
                setData(PageIndex == 1, null)
            }

        }

    }

    fun setData(Refresh: Boolean, data: List<GetMarketMatterResultBean.Data.SubParam>?) {

        // Sets the empty view on every response, so an empty refresh shows the no-data view.
        friendImageAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this, "暂无数据"))
        // Incremented before any branch, so even an empty load-more moves the counter on.
        PageIndex++
        val size = data?.size ?: 0

        if (Refresh) {   //刷新
            // setNewData with null or an empty list clears the grid.
            friendImageAdapter.setNewData(data)
            //设置上拉或者刷新样式
            if (size > 0) { //还有数据
                smartRefresh.finishRefresh(true)
                smartRefresh.resetNoMoreData()
            } else {//最后一页,已经没数据了
                // An empty refresh also blocks load-more until a later non-empty refresh calls
                // resetNoMoreData.
                smartRefresh.finishRefreshWithNoMoreData()//没有数据||完成刷新，且不会再触发刷新事件
            }
        } else { //加载
            if (data != null) {
                // Only non-empty pages are appended; the footer decision below uses size, which is
                // 0 for null data.
                if (data.isNotEmpty()) {
                    friendImageAdapter.addData(data)
                }
            }
            if (size > 0) { //还有数据
                smartRefresh.finishLoadMore()
            } else {//最后一页,已经没数据了
                smartRefresh.finishLoadMoreWithNoMoreData()
            }
        }

    }

    /**
     * The sixth argument is 1 when the platform equals Wechat.NAME and 2 for any other platform.
     * type and title are force-unwrapped, so a ShareModel missing either throws
     * NullPointerException before any request is built.
     */
    private fun HttpAddSharedMaterial(shareModel: ShareModel, type: String) {

        MarketPresenter.httpAddSharedMaterial(AddSharedMaterialRequestBean(AndCommonUtils.getEmployeeDetailBean().id,"",2, shareModel.type!!,
                shareModel.posterType.toIntNumNull(), if (type == Wechat.NAME) 1 else 2, shareModel.ID.toIntNumNull(), shareModel.title!!).toHttpParams())

    }
}
