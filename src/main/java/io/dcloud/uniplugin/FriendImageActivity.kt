/*
 * Shows poster items in a three-column grid inside a pull-to-refresh layout, loading them page by
 * page. The top bar action copies share text and opens a share dialog. Refresh and load-more both
 * call HttpGetFriendImageByPage, which reads the shared PageIndex. Its callback hands the matching
 * poster list to setData, which fills the adapter, closes the refresh or load-more state and
 * advances PageIndex.
 */
package io.dcloud.uniplugin

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ToastUtils

import io.dcloud.uniplugin.bean.GetMarketMatterResultBean
import io.dcloud.uniplugin.bean.ShareModel
import io.dcloud.uniplugin.http.HttpSComm

import uni.dcloud.io.uniplugin_module.databinding.SmartRefreshLayoutBinding

class FriendImageActivity : AppCompatActivity() {
    private lateinit var binding: SmartRefreshLayoutBinding
    var marketMatterResultBean: GetMarketMatterResultBean? = null
    private lateinit var friendImageAdapter: FriendImageAdapter

    /**
     * Next page to request, starting at 1. Refresh resets it, and setData advances it after every
     * response, empty or not.
     */
    private var PageIndex = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SmartRefreshLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initVariables()
    }

    fun initVariables() {
        friendImageAdapter = FriendImageAdapter()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = friendImageAdapter

        binding.smartRefresh.setOnRefreshListener {
            PageIndex = 1
            HttpGetFriendImageByPage()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            HttpGetFriendImageByPage()
        }
        friendImageAdapter.setOnItemClickListener { adapter, view, position ->

        }
        // Starts the first load through the refresh listener, so the adapter and listeners must
        // already be set above.
        binding.smartRefresh.autoRefresh()

        binding.topBarLayout.textBar.text="朋友圈发什么"
        binding.topBarLayout.textTopRight.text="跳过"
        binding.topBarLayout.textTopRight.visibility = View.VISIBLE
        binding.topBarLayout.textTopRight.setOnClickListener {
            rightAction()
        }
    }

    fun rightAction() {
        // The share model is parsed from the JSON in the "info" extra. A missing or unparsable
        // value, or an isShare other than 1, stops here with a toast.
        val model = GsonUtils.toBean(intent.getStringExtra("info"), ShareModel::class.java)
        if (model==null || model.isShare != 1) {
            ToastUtils.showShort("无权限操作")
            return
        }
        // The text goes to the clipboard first, then the platform chosen in the dialog is passed
        // to shareTextToWeChat with the same text.
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("示例", model.text)
        clipboardManager.setPrimaryClip(clipData)
        ToastUtils.showShort("文案已复制到剪贴板")
        showShareDialog("分享文案") { platform ->
            shareTextToWeChat(model.text.toStr(), platform)
        }
    }

    fun HttpGetFriendImageByPage() {

        // Only the first entry whose value is "3" supplies the posters shown. A null bean, a null
        // data list or no such entry passes null to setData, which ends paging as no more data.
        HttpSComm.httpGetMarketingMatterByPage(PageIndex) {
            marketMatterResultBean = it

            //朋友圈海报
            if (marketMatterResultBean != null) {
                for (index in marketMatterResultBean!!.data.orEmpty().indices) {
                    if (marketMatterResultBean?.data?.get(index)?.value == "3") {
                        // PageIndex still holds the requested page at this point, so page 1 marks
                        // the response as a refresh.
                        setData(PageIndex == 1, marketMatterResultBean?.data?.get(index)?.subParam?.toMutableList())
                        return@httpGetMarketingMatterByPage
                    }
                }


            }

            setData(PageIndex == 1, null)
        }
    }

    /**
     * Example: refresh sets PageIndex to 1, the response arrives, refresh is true, the list is
     * replaced and PageIndex becomes 2; a following load-more requests page 2 and appends. An
     * empty response closes its mode with no more data. A later non-empty refresh calls
     * resetNoMoreData so that load-more works again.
     */
    fun setData(refresh: Boolean, data: MutableList<GetMarketMatterResultBean.Data.SubParam>?) {

        friendImageAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this, "暂无数据"))
        PageIndex++
        val size = data?.size ?: 0
        if (refresh) {
            friendImageAdapter.setNewData(data)
            if (size > 0) {
                binding.smartRefresh.finishRefresh(true)
                binding.smartRefresh.resetNoMoreData()
            } else {
                binding.smartRefresh.finishRefreshWithNoMoreData()
            }
        } else {
            if (!data.isNullOrEmpty()) {
                friendImageAdapter.addData(data)
            }
            if (size > 0) {
                binding.smartRefresh.finishLoadMore()
            } else {
                binding.smartRefresh.finishLoadMoreWithNoMoreData()
            }
        }
    }

}
