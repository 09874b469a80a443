/*
 * Loads the share copy for a property and lets the user copy it to the clipboard or share to
 * WeChat Moments, then records the share and closes. initVariables sets up the list and calls
 * initData. initData's MarketPresenter.httpGetShareTheCopy callback fills the title, clipboard
 * text and list, and only then shows the two buttons. Both buttons go through
 * goShareWechatMoments, which picks the share form from the "type" extra, and flag blocks repeat
 * taps while a share runs. A successful share calls marketSharedAddSharedHouse, which posts the
 * record with a type-specific marketType and channel "2" and then finishes the activity.
 */
package com.quatalio.agentport.house.activity

import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.ShareCopyAdapter
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.presenter.MarketPresenter
import com.quatalio.agentport.network.scomm.requestbean.AddSharedHouseRequestBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndShareUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.httpGetSHareInfo
import com.quatalio.agentport.utils.shareLinkToWechatMoments
import com.quatalio.agentport.utils.toIntNum
import kotlinx.android.synthetic.main.activity_share_copywriting.*

/**
 * @activity 用途 ：文案（分享）
 */
class ShareCopywritingActivity : BaseAndActivity() {

    //复制文案
    private var mClipboardManager: ClipboardManager? = null
    // Set only by initData's callback, so a copy tap before the content arrives shows the failure
    // toast.
    private var mClipboardContent: String? = null
    // Parsed to Int when the share is recorded; only type 0 replaces the default "0" with the
    // PosterID extra.
    private var PosterID: String = "0"
    private var PosterName: String = ""

    private val baseAdapter = ShareCopyAdapter()
    var PropertyCode = "";
    // True from the start of a share until a share call reports failure or the link share's
    // callback runs; while true, both buttons ignore taps.
    var flag = false

    override fun getLayoutId(): Int {
        return R.layout.activity_share_copywriting;
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("选择文案")
        mClipboardManager =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = baseAdapter
        initData()
        initListener()
    }

    fun initData() {
        PropertyCode = intent.getStringExtra("PropertyCode").toStr()
        // PropertyCode must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException otherwise.
        MarketPresenter.httpGetShareTheCopy(Integer.parseInt(PropertyCode)) {
            tv_marketing_title.text = it.title
            mClipboardContent = it.strContent
            tv_share_copywriting.visibility = View.VISIBLE
            tv_share.visibility = View.VISIBLE
            baseAdapter.setNewData(it.content)
        }
    }

    fun initListener() {
        addClickListener(tv_share_copywriting) {
            if (flag) return@addClickListener
            if (mClipboardContent.isNullOrEmpty()) {
                ToastUtils.showShort("复制文案失败")
                return@addClickListener
            }
            flag = true
            goShareWechatMoments()
            // The copy button both starts the share and puts the whole strContent on the
            // clipboard.
            mClipboardManager?.text = mClipboardContent
        }
        //分享页面
        addClickListener(tv_share) {
            if (flag) return@addClickListener
            flag = true
            goShareWechatMoments()
        }
    }


    fun goShareWechatMoments() {
        val type = intent.getIntExtra("type", -1)
        val picPath = intent.getStringExtra("picPath")
        val title = intent.getStringExtra("title").toStr()
        val text = intent.getStringExtra("text").toStr()
        // Falls back to the bundled house_bg bitmap when the imageUrl extra is empty, so imageUrl
        // is either a Bitmap or a String URL.
        val imageUrl =
            if (StringUtils.isEmpty(intent.getStringExtra("imageUrl").toStr())) ImageUtils.getBitmap(
                R.mipmap.house_bg
            ) else intent.getStringExtra("imageUrl").toStr()
        val url = intent.getStringExtra("url").toStr()

        // Reset on each share so that types other than 0 record poster ID 0 and an empty name.
        PosterID = "0"
        PosterName = ""

        // Share type maps to the recorded marketType as 0→"1", 1→"2", 2→"3", 3→"4"; any other type
        // shares nothing.
        when (type) {
            0 -> {
                PosterID = intent.getStringExtra("PosterID").toStr()
                PosterName = intent.getStringExtra("PosterName").toStr()
                if (AndShareUtils.shareImageToWeChatOne(
                        picPath,
                        WechatMoments.NAME
                    )
                ) {
                    marketSharedAddSharedHouse("1", "2")
                } else {
                    flag = false
                }
            }
            1 -> {
                // The link form first fetches share info for PropertyCode with code "11", then
                // shares it; its callback clears flag before recording.
                httpGetSHareInfo(
                    PropertyCode,
                    "11"
                ) {
                    shareLinkToWechatMoments(it) {
                        flag = false
                        marketSharedAddSharedHouse("2", "2")
                    }
                }
            }
            2 -> {
                if (AndShareUtils.shareImageToWeChatOne(picPath, WechatMoments.NAME)) {
                    marketSharedAddSharedHouse("3", "2")
                } else {
                    flag = false
                }
            }
            3 -> {
                if (AndShareUtils.shareURLToWeChat(
                        title,
                        text,
                        imageUrl,
                        url,
                        WechatMoments.NAME
                    )
                ) {
                    marketSharedAddSharedHouse("4", "2")
                } else {
                    flag = false
                }
            }
        }
    }

    /**
     * 营销中心分享添加
     */
    private fun marketSharedAddSharedHouse(marketType: String, channel: String) {
        AndUtils.resetHouseMarketTime()
        // The record combines the employee ID with the proId, PropertyNo and TradeInt extras, the
        // parsed marketType and PosterID, and PosterName.
        MarketPresenter.httpAddSharedHouse(
            AddSharedHouseRequestBean(
                AndCommonUtils.getEmployeeDetailBean().ID,
                "",
                1,
                intent.getStringExtra("proId").toStr(),
                intent.getStringExtra("PropertyNo").toStr(),
                intent.getStringExtra("TradeInt").toStr().toIntNum(0),
                Integer.parseInt(marketType),
                channel,
                Integer.parseInt(PosterID),
                PosterName
            ).toHttpParams()
        )
        // Finishes right after issuing the request, without waiting for its response.
        finish()
    }
}
