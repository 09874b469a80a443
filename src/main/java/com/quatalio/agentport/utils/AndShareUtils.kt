/*
 * Shares images, text and links to WeChat by sending an ACTION_SEND intent aimed at a named WeChat
 * activity. Every public entry point ends in start. start checks that WeChat is installed, picks
 * the friend or moments activity from platform, and launches from the top activity or, failing
 * that, the application context. A Bitmap is first written to a temporary JPEG from
 * AndFileUtils.GetFilePathTemp, because the intent carries a file Uri, not pixels. Link shares
 * without a local image go out as plain text.
 */
package com.quatalio.agentport.utils

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.quatalio.agentport.base.bean.WxShare
import java.io.File

/**
 * 分享到微信：platform 为 "Wechat"（好友）或 "WechatMoments"（朋友圈）。
 * 用系统分享交给微信的分享页；微信未安装或打开失败时返回 false
 */
object AndShareUtils {

    private const val WECHAT_PACKAGE = "com.tencent.mm"
    /**
     * These are the fully qualified names of WeChat's share screens. start sets one of them as the
     * intent's component, so the system share chooser is skipped.
     */
    private const val WECHAT_FRIEND_UI = "com.tencent.mm.ui.tools.ShareImgUI"
    private const val WECHAT_MOMENTS_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI"
    private const val MOMENTS = "WechatMoments"

    /**
     * 分享一张图片（本地路径）
     */
    @JvmStatic
    fun shareImageToWeChatOne(path: String?, platform: String): Boolean {
        // A missing file is reported with a toast before any intent is built.
        if (path.isNullOrEmpty() || !File(path).exists()) {
            ToastUtils.showShort("图片不存在")
            return false
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(path)))
        // The read-permission flag lets WeChat open the Uri it receives for the image file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return start(intent, platform)
    }

    /**
     * 分享一张图片（先存成临时文件）
     */
    @JvmStatic
    fun shareImageToWeChatOne(bitmap: Bitmap?, platform: String): Boolean {
        if (bitmap == null) {
            return false
        }
        // If saving the temporary file fails, the share stops and returns false, with no toast.
        val path = AndFileUtils.GetFilePathTemp()
        if (!ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)) {
            return false
        }
        // Reuses the path overload, which checks again that the file exists and then launches the
        // share.
        return shareImageToWeChatOne(path, platform)
    }

    /**
     * 分享文字（标题 + 内容）
     */
    @JvmStatic
    fun shareTextToWeChat(title: String?, text: String?, platform: String): Boolean {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, title ?: "")
        // Null and empty parts are dropped before joining. For example, title "A" with text ""
        // gives "A", and title "A" with text "B" gives "A\nB".
        intent.putExtra(Intent.EXTRA_TEXT, listOfNotNull(title, text).filter { it.isNotEmpty() }.joinToString("\n"))
        return start(intent, platform)
    }

    /**
     * 分享链接（标题、描述、链接；封面图为网络地址时随文字一起发出）
     */
    @JvmStatic
    fun shareURLToWeChat(title: String?, text: String?, imageUrl: String?, url: String?, platform: String): Boolean {
        // text and url are joined into the text argument first. The final message is therefore
        // title, text and url on separate lines, with empty parts skipped.
        return shareTextToWeChat(title, listOfNotNull(text, url).filter { it.isNotEmpty() }.joinToString("\n"), platform)
    }

    /**
     * 分享链接，封面为本地图片：图片与文字一起发出
     */
    @JvmStatic
    fun shareURLToWeChat(title: String?, text: String?, bitmap: Bitmap?, url: String?, platform: String): Boolean {
        if (bitmap == null) {
            // Without a bitmap, or when saving it fails further down, the share falls back to a
            // text-only link share. The null cast selects the String? overload.
            return shareURLToWeChat(title, text, null as String?, url, platform)
        }
        val path = AndFileUtils.GetFilePathTemp()
        if (!ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)) {
            return shareURLToWeChat(title, text, null as String?, url, platform)
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(path)))
        intent.putExtra(Intent.EXTRA_TEXT, listOfNotNull(title, text, url).filter { it.isNotEmpty() }.joinToString("\n"))
        // The same joined text is also put under the extra key "Kdescription", next to EXTRA_TEXT.
        intent.putExtra("Kdescription", listOfNotNull(title, text, url).filter { it.isNotEmpty() }.joinToString("\n"))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return start(intent, platform)
    }

    /**
     * 封面可为网络地址或本地图片
     */
    @JvmStatic
    fun shareURLToWeChat(title: String?, text: String?, image: Any?, url: String?, platform: String): Boolean {
        // Dispatches on the runtime type. A Bitmap goes to the local-image overload, and anything
        // else is cast to String?; a value that is neither a Bitmap nor a String throws
        // ClassCastException.
        return if (image is Bitmap) shareURLToWeChat(title, text, image, url, platform)
        else shareURLToWeChat(title, text, image as String?, url, platform)
    }

    /**
     * 按接口给的分享配置分享房源链接
     */
    @JvmStatic
    fun shareURLToWeChat(wxShare: WxShare?, platform: String): Boolean {
        if (wxShare == null) {
            return false
        }
        // Maps title, content, titleImg and houseShareUrl onto the dispatching overload.
        // titleImg's runtime type therefore decides between an image share and a text share.
        return shareURLToWeChat(wxShare.title, wxShare.content, wxShare.titleImg, wxShare.houseShareUrl, platform)
    }

    /**
     * 分享小程序页面：没有微信开放平台时按链接分享给好友，path 为小程序页面
     */
    @JvmStatic
    fun shareMiniProgramToWeChat(title: String, text: String, imageUrl: String, webpageUrl: String, path: String): Boolean {
        // Always shares to a friend, because platform is fixed to "Wechat".
        return shareURLToWeChat(title, text, imageUrl, webpageUrl, "Wechat")
    }

    private fun start(intent: Intent, platform: String): Boolean {
        // When WeChat's package is absent, start fails with a toast before any component is set.
        if (!AppUtils.isAppInstalled(WECHAT_PACKAGE)) {
            ToastUtils.showShort("请先安装微信")
            return false
        }
        // Any platform other than exactly "WechatMoments" goes to the friend share activity.
        intent.component = ComponentName(WECHAT_PACKAGE, if (platform == MOMENTS) WECHAT_MOMENTS_UI else WECHAT_FRIEND_UI)
        val context = ActivityUtils.getTopActivity() ?: Utils.getApp()
        // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK. The
        // flag is added only when there is no top activity to start from.
        if (context === Utils.getApp()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // startActivity throws when the named activity cannot be resolved. That exception is
        // caught and reported as a failed share with a toast.
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            ToastUtils.showShort("分享失败")
            false
        }
    }
}
