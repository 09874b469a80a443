/*
 * Renders one marketing poster: the signed-in employee's name, mobile and avatar over the poster
 * background, with a QR code built from a marketing URL that is fetched when the screen opens. Its
 * extras come from FriendImageActivity: the serialized page response, the chosen SubParam, and the
 * "title" and "info" strings. The right-hand action copies the ShareModel text to the clipboard.
 * When a platform is picked, it screenshots the scroll view to a file and shares that image to
 * WeChat. Only after a successful share does it send two share records, one for the incoming
 * ShareModel and one built from the displayed poster.
 */
package com.quatalio.agentport.index.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle

import cn.sharesdk.wechat.friends.Wechat

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.index.bean.ShareModel
import com.quatalio.agentport.network.presenter.MarketPresenter
import com.quatalio.agentport.network.scomm.requestbean.AddSharedMaterialRequestBean
import com.quatalio.agentport.network.scomm.resultbean.GetMarketMatterResultBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndFileUtils
import com.quatalio.agentport.utils.AndImageUtils
import com.quatalio.agentport.utils.AndShareUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.baselibrary.utils.GsonUtils
import com.quatalio.baselibrary.view.zxing.activity.CodeUtils
import kotlinx.android.synthetic.main.activity_friend_imagebig.*

class FriendImageBigActivity : BaseAndActivity() {

    lateinit var marketMatterResultBean: GetMarketMatterResultBean

    lateinit var imageData: GetMarketMatterResultBean.Data.SubParam

    override fun getLayoutId(): Int {
        return R.layout.activity_friend_imagebig
    }

    override

    fun initVariables(savedInstanceState: Bundle?) {

        // Both casts are to non-null types, so a missing extra throws instead of leaving the
        // fields unset.
        marketMatterResultBean = intent.getSerializableExtra("marketMatterResultBean") as GetMarketMatterResultBean
        imageData = intent.getSerializableExtra("marketMatterResultBeanImage") as GetMarketMatterResultBean.Data.SubParam
        // posterTheme is force-unwrapped, so a poster without a theme throws NullPointerException
        // here.
        setTittile(imageData.posterTheme!!)
        textName.text = AndCommonUtils.getEmployeeDetailBean().name
        textMobile.text = AndCommonUtils.getEmployeeDetailBean().mobile
        GlideUtils.showNormalCircleImage(AndCommonUtils.getEmployeeDetailBean().headImg, imageHead, R.mipmap.friend_head)
        GlideUtils.showNormalHeightImage(imageData.posterBgImg, imageTheme, R.mipmap.scan_image)
        setRightTextGone(true)
        setRightText("保存/分享")
        MarketPresenter.httpGetMarketingUrl(this, ConfigConsts.ShareType.FriendSend.type) {
            // The x140 dimension, converted to pixels and truncated, is used for both width and
            // height, so the QR bitmap is square; it is drawn only once the URL callback arrives.
            val widthAndHeight = resources.getDimension(R.dimen.x140).toInt()
            imageScan.setImageBitmap(CodeUtils.createImage(it, widthAndHeight, widthAndHeight, null))
        }
    }

    override fun RightAction() {
        super.RightAction()

        val shareModel = GsonUtils.toBean(intent.getStringExtra("info"), ShareModel::class.java)

        // A null parse result stops the action with a toast before isShare is read.
        if (shareModel == null) {
            ToastUtils.showShort("获取信息失败")
            return
        }
        if (shareModel.isShare == 1) {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("吉家", shareModel.text)
            clipboard.setPrimaryClip(clip)

            ToastUtils.showShort("文案已复制到剪贴板")

            DialogUtils.showShareDialog(mContext as Activity, "分享文案") {

                // The screenshot is taken when the platform is chosen. It must be saved to path
                // before shareImageToWeChatOne reads that path.
                val s = AndImageUtils.shotScrollView(scrollView)
                val path = AndFileUtils.GetFilePath()
                AndImageUtils.saveImageToMobile(this, s, path)
                if (AndShareUtils.shareImageToWeChatOne(path, it)) {
                    // The second record describes the poster itself. Its numeric fields go through
                    // toString to fit ShareModel's string fields.
                    val newShareModel = ShareModel()
                    newShareModel.ID = imageData.iD.toString()
                    newShareModel.posterType = imageData.posterType.toString()
                    newShareModel.title = imageData.posterTheme
                    newShareModel.type = imageData.type.toString()

                    // Both requests are sent one after the other without waiting on each other's
                    // results.
                    HttpAddSharedMaterial(shareModel, it)
                    HttpAddSharedMaterial(newShareModel, it)
                }
            }
        } else {
            ToastUtils.showShort("无权限操作")
        }
    }

    // Sends 1 as channel for Wechat.NAME and 2 otherwise. type and title are force-unwrapped, so a
    // null in either throws before the request is sent.
    private fun HttpAddSharedMaterial(shareModel: ShareModel, type: String) {

        MarketPresenter.httpAddSharedMaterial(AddSharedMaterialRequestBean(AndCommonUtils.getEmployeeDetailBean().id,"",2, shareModel.type!!,
                shareModel.posterType.toIntNumNull(), if (type == Wechat.NAME) 1 else 2, shareModel.ID.toIntNumNull(), shareModel.title!!).toHttpParams())

    }

}
