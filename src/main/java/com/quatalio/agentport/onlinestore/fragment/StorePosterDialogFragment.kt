/*
 * Shows a bottom dialog with a poster for sharing. The poster holds `miniPicBitmap` and the head
 * image, name, phone and department of the current employee. The user can send an image taken from
 * the `clView` area to a WeChat friend or to Moments, or save it to the device through
 * `OpenStoragePermission`. `miniPicBitmap` is read once, while `onCreateDialog` builds the view,
 * so it must be set before the dialog is created. `shareId` is stored by `show` and sent with each
 * share record.
 */
package com.quatalio.agentport.onlinestore.fragment

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndImageUtils
import com.quatalio.agentport.utils.AndShareUtils
import com.quatalio.agentport.utils.OpenStoragePermission

class StorePosterDialogFragment : DialogFragment() {

    var mRootView: View? = null
    /**
     * Read only in `onCreateDialog`, so a value set after the dialog is built does not reach the
     * poster.
     */
    var miniPicBitmap: Bitmap? = null
    /**
     * Sent with each share record; stays empty unless set through `show`.
     */
    var shareId: String = ""

    fun show(shareId: String) {
        // The top activity must be a FragmentActivity, or the cast throws a ClassCastException.
        show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager, "")
        this.shareId = shareId
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //获取LayoutInflater
        val inflater = LayoutInflater.from(context)
        //利用inflater 获取rootView
        mRootView = inflater.inflate(R.layout.fragment_dialog_store_poster, null)
        val miniPic = mRootView?.findViewById<ImageView>(R.id.ivMiniPic)
        val headImg = mRootView?.findViewById<ImageView>(R.id.ivHeadImg)
        val nameView = mRootView?.findViewById<TextView>(R.id.tvName)
        val mobileView = mRootView?.findViewById<TextView>(R.id.tvMobile)
        val departView = mRootView?.findViewById<TextView>(R.id.tvDepName)
        val wechatLayout = mRootView?.findViewById<LinearLayout>(R.id.llWeiXin)
        val momentsLayout = mRootView?.findViewById<LinearLayout>(R.id.llPYQ)
        val saveLayout = mRootView?.findViewById<LinearLayout>(R.id.llSavePic)
        // The poster area that is turned into an image when the user shares or saves.
        val clView = mRootView!!.findViewById<ConstraintLayout>(R.id.clView)
        mRootView?.findViewById<ImageView>(R.id.shareClose)
            ?.setOnClickListener { dismiss() }


        // 唤醒微信
        wechatLayout?.setOnClickListener {
            dismiss()
            // The image is taken from `clView` at the moment of the tap, so it matches what the
            // dialog shows.
            AndShareUtils.shareImageToWeChatOne(
                AndImageUtils.saveLayoutToImage(clView),
                Wechat.NAME
            )
            // The record calls for friend and Moments sharing differ only in the last argument: 0
            // here, 1 for Moments.
            HttpMarket.httpSaveShareRecords(1, shareId, 0)

        }


        // 唤醒朋友圈
        momentsLayout?.setOnClickListener {
            dismiss()
            AndShareUtils.shareImageToWeChatOne(
                AndImageUtils.saveLayoutToImage(clView),
                WechatMoments.NAME
            )
            HttpMarket.httpSaveShareRecords(1, shareId, 1)

        }

        // 保存
        saveLayout?.setOnClickListener {
            // The dismiss-and-save block is passed to `OpenStoragePermission` rather than run
            // directly.
            OpenStoragePermission {
                dismiss()
                AndImageUtils.saveLayoutToMobile(ActivityUtils.getTopActivity(), clView)
            }
        }

        miniPic?.setImageBitmap(miniPicBitmap)
        // `R.mipmap.agent_default_icon` is passed as the image to use when the head image is
        // missing.
        GlideUtils.showNormalCircleImage(AndCommonUtils.getEmpInfoBean().headImg, headImg, R.mipmap.agent_default_icon)
        // Each label is a fixed Chinese prefix followed by one employee field, and
        // `getEmpInfoBean` is called once for each field.
        nameView?.text = "姓名：" + AndCommonUtils.getEmpInfoBean().name
        mobileView?.text = "电话：" + AndCommonUtils.getEmpInfoBean().mobile
        departView?.text = "部门：" + AndCommonUtils.getEmpInfoBean().departName

        return initDialog(mRootView)
    }

    /**
     * 初始化 Dialog
     */
    private fun initDialog(rootView: View?): Dialog {
        // The dialog is built on the top activity with `DialogStyle`, not on the fragment's own
        // context.
        val dialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle)
        rootView?.run {
            dialog.setContentView(rootView)
        }
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window!!
        // Bottom gravity, full width and content height together make a sheet across the bottom of
        // the screen.
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        return dialog
    }
}
