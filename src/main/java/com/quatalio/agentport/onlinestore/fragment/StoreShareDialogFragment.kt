/*
 * Bottom sheet that offers two ways to share the online store: sending a mini program card to
 * WeChat or opening a poster dialog. Share info is requested as soon as the fragment is created.
 * The buttons use that wxShare result, and a follow-up request hands a code image path to the
 * poster fragment. Taps that come before wxShare is set only close the sheet.
 */
package com.quatalio.agentport.onlinestore.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.WxShare
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.httpGetSHareInfo
import com.quatalio.agentport.utils.shareMiniProgramToWeChat
import kotlinx.android.synthetic.main.fragment_dialog_store_share.view.*

/**
 * 线上门店 - 小程序码 海报分享弹窗
 */
class StoreShareDialogFragment : DialogFragment() {
    // Created once with this fragment, so the image path set by the request is still there when
    // the poster is shown.
    private val posterDialogFragment = StorePosterDialogFragment()
    private lateinit var wxShare: WxShare

    // The top activity must be a FragmentActivity, otherwise the cast throws.
    fun show() {
        show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestGetSHareInfo()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mRootView =
            LayoutInflater.from(context).inflate(R.layout.fragment_dialog_store_share, null, false)

        mRootView.ivClose.setOnClickListener { dismiss() }

        mRootView.llMiniProgram.setOnClickListener {  //小程序分享
            dismiss()

            // wxShare is lateinit and set only in the share-info callback; this check avoids an
            // UninitializedPropertyAccessException.
            if (!::wxShare.isInitialized) return@setOnClickListener
            shareMiniProgramToWeChat(wxShare) { //分享小程序到微信
                HttpMarket.httpSaveShareRecords(1, wxShare.shareID, 0)
            }
        }

        mRootView.llStorePoster.setOnClickListener {  //门店海报
            dismiss()
            if (!::wxShare.isInitialized) return@setOnClickListener
            posterDialogFragment.show(wxShare.shareID)
        }
        return initDialog(mRootView)
    }

    private fun initDialog(mRootView: View): Dialog {
        //创建dialog
        val dialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle)
        dialog.setContentView(mRootView)
        dialog.setCanceledOnTouchOutside(true) //设置点击Dialog外部任意区域关闭Dialog
        val dialogWindow = dialog.window!!
        // Bottom gravity with match-parent width and wrap-content height makes the dialog span the
        // screen width along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM) //设置Dialog从窗体底部弹出

        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialogWindow.attributes = lp
        return dialog
    }

    /**
     * 1.获取分享信息 httpGetSHareInfo
     * 2.httpGetWxaCode
     */
    private fun requestGetSHareInfo() {
        httpGetSHareInfo(
            AndCommonUtils.getEmpInfoBean().empCode.toString(),
            "7"
        ) { it ->
            wxShare = it

            //获取二维海报码Url
            HttpMarket.httpGetWxaCode(it.wechatUrl) { path ->
                posterDialogFragment.miniPicBitmap = path
            }
        }
    }

}
