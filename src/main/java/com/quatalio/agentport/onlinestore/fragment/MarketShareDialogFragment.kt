/*
 * Shows a share dialog for one listing along the bottom of the screen. onCreateDialog inflates the
 * layout; a fetch for houseSysCode then stores a WxShare and fills the text rows, and a second
 * request turns the share's wechatUrl into the link row. The copy, mini-program and moments
 * buttons all read wxShare and mRootView. Until the fetch returns, wxShare is null and the rows
 * show the layout's own text. Either share path dismisses the dialog and saves a share record.
 */
package com.quatalio.agentport.onlinestore.fragment

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.ShareHouseInfo
import com.quatalio.agentport.base.bean.WxShare
import com.quatalio.agentport.ldt.setSpannableText
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.httpGetSHareInfo
import com.quatalio.agentport.utils.shareLinkToWechatMoments
import com.quatalio.agentport.utils.shareMiniProgramToWeChat
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The three constructor values are sent with every share record, along with the share ID. They
 * are kept in the arguments, so a dialog the system recreates still has them.
 */
class MarketShareDialogFragment() : DialogFragment() {
    constructor(houseSysCode: String, houseType: Int, buildingName: String) : this() {
        arguments = Bundle().apply { putString("houseSysCode", houseSysCode); putInt("houseType", houseType); putString("buildingName", buildingName) }
    }
    /**
     * These are read from the arguments on every access. A missing key gives an empty string here
     * and 0 for houseType, and missing arguments make requireArguments throw.
     */
    val houseSysCode: String get() = requireArguments().getString("houseSysCode", "")
    val houseType: Int get() = requireArguments().getInt("houseType")
    val buildingName: String get() = requireArguments().getString("buildingName", "")

    /**
     * This is null until requestGetSHareInfo's callback stores the fetched share, and it is passed
     * as it stands to both share helpers.
     */
    var wxShare: WxShare? = null
    /**
     * Set in onCreateDialog. While it is null, getContent returns nothing and the fetch callback
     * leaves the views alone.
     */
    var mRootView: View? = null

    fun show() {
        // The top activity must be a FragmentActivity, or this cast throws before the dialog is
        // shown.
        val activity = ActivityUtils.getTopActivity() as FragmentActivity
        show(activity.supportFragmentManager, "")
        // Load the share info once the dialog has had time to appear
        MainScope().launch {
            delay(310)
            requestGetSHareInfo(houseSysCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates is not shown through show(), so its share info loads here.
        if (savedInstanceState != null) requestGetSHareInfo(houseSysCode)
    }

    /**
     * Joins the link, title, price, layout, area, contact and phone rows in that order, one per
     * line, as the text to copy. With no root view the result is an empty string.
     */
    fun getContent(): String {
        val buffer = StringBuilder()
        mRootView?.let { rootView ->
            buffer.append(rootView.findViewById<TextView>(R.id.tvMiniUrl).text)
            buffer.append("\n")
            buffer.append(rootView.findViewById<TextView>(R.id.tvShareTittle).text)
            buffer.append("\n")
            buffer.append(rootView.findViewById<TextView>(R.id.tvSharePrice).text)
            buffer.append("\n")
            buffer.append(rootView.findViewById<TextView>(R.id.tvHouseType).text)
            buffer.append("\n")
            buffer.append(rootView.findViewById<TextView>(R.id.tvMj).text)
            buffer.append("\n")
            buffer.append(rootView.findViewById<TextView>(R.id.tvEmpName).text)
            buffer.append("\n")
            buffer.append(rootView.findViewById<TextView>(R.id.tvPhoneNum).text)
        }
        return buffer.toString()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle)

        mRootView = LayoutInflater.from(context).inflate(R.layout.fragment_dialog_market_share, null, false)

        mRootView?.findViewById<TextView>(R.id.canceAction)?.let {
            it.setOnClickListener {
                dismiss()
            }
        }

        mRootView?.findViewById<QMUIRoundButton>(R.id.oneKeyCopy)?.let {
            it.setOnClickListener {
                val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val data = ClipData.newPlainText("分享朋友圈", getContent())
                manager.setPrimaryClip(data)
                showTipDialog("文案已复制")
            }
        }

        mRootView?.findViewById<LinearLayout>(R.id.llWechat)?.let {
            it.setOnClickListener { _ ->
                shareMiniProgramToWeChat(wxShare) {
                    dismiss()
                    // Only the mini-program path resets the market time; the moments path below
                    // does not.
                    AndUtils.resetHouseMarketTime()
                    // A third argument of 0 marks a mini-program share, and the moments path sends
                    // 1 instead.
                    HttpMarket.httpSaveShareRecords(0, wxShare?.shareID.toStr(), 0, houseType, houseSysCode, buildingName)
                }
            }
        }

        mRootView?.findViewById<LinearLayout>(R.id.llWechatMoment)?.let {
            it.setOnClickListener { _ ->
                shareLinkToWechatMoments(wxShare) {
                    dismiss()
                    HttpMarket.httpSaveShareRecords(0, wxShare?.shareID.toStr(), 1, houseType, houseSysCode, buildingName)
                }
            }
        }

        // Falls back to a blank View, so the dialog still has content if mRootView is null.
        dialog.setContentView(mRootView ?: View(context))
        dialog.setCanceledOnTouchOutside(true)
        // Bottom gravity, full width and wrapped height lay the dialog out as a sheet along the
        // bottom edge of the screen.
        dialog.window!!.run {
            setGravity(Gravity.BOTTOM)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        return dialog
    }

    private fun requestGetSHareInfo(houseSysCode: String) {
        // Works in two steps. The first callback stores the share and fills the detail rows, then
        // a second request for the link fills tvMiniUrl when it returns.
        httpGetSHareInfo(null, "11", houseSysCode) { share ->
            this.wxShare = share

            mRootView?.let {
                it.findViewById<TextView>(R.id.tvShareTittle).text = share.title
                // Each row pairs a fixed label with one field of the listing. shareHouseInfo
                // parses sharObjStr again on every call, and when parsing returns null the fields
                // come from a default ShareHouseInfo.
                it.findViewById<TextView>(R.id.tvSharePrice).setSpannableText("💰售  价", share.shareHouseInfo().price)
                it.findViewById<TextView>(R.id.tvHouseType).setSpannableText("🛏户  型", share.shareHouseInfo().hX)
                it.findViewById<TextView>(R.id.tvMj).setSpannableText("🏡面  积", share.shareHouseInfo().mJ)
                it.findViewById<TextView>(R.id.tvEmpName).setSpannableText("👤联系人", share.shareHouseInfo().empName)
                it.findViewById<TextView>(R.id.tvPhoneNum).setSpannableText("📱电  话", share.shareHouseInfo().empMobile)
            }

            HttpMarket.httpGenerateUrlLink(share.wechatUrl) {
                // mRootView is read again here because this callback runs after the first one has
                // finished.
                mRootView?.findViewById<TextView>(R.id.tvMiniUrl)?.setSpannableText("点击查看→", it, R.color.blue)
            }
        }
    }
}

/**
 * 分享房源信息：SharObjStr 中的房源 JSON，SharObjStr 为空时各项为空
 */
private fun WxShare.shareHouseInfo(): ShareHouseInfo =
    GsonUtils.toBean(sharObjStr, ShareHouseInfo::class.java) ?: ShareHouseInfo()
