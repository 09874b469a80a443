package io.dcloud.uniplugin

import android.content.ComponentName
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import org.json.JSONArray
import org.json.JSONObject

// 分享到微信（系统分享给微信的好友/朋友圈页面）、链接参数、分享权限

private const val WECHAT_PACKAGE = "com.tencent.mm"
private const val WECHAT_FRIEND_UI = "com.tencent.mm.ui.tools.ShareImgUI"
private const val WECHAT_MOMENTS_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI"
const val SHARE_FRIEND = "微信好友"
const val SHARE_MOMENTS = "微信朋友圈"

/** 链接 ? 之后的参数 */
fun getUrlParam(url: String): Map<String, String> {
    val map = mutableMapOf<String, String>()
    val query = url.trim().split("?").getOrNull(1) ?: return map
    for (item in query.split("&")) {
        if (item.isBlank()) continue
        val pair = item.split("=", limit = 2)
        if (pair[0].isBlank()) continue
        map[pair[0]] = pair.getOrElse(1) { "" }
    }
    return map
}

/** 底部选择分享到微信好友或朋友圈 */
fun showShareDialog(title: String, callBack: (platform: String) -> Unit) {
    val activity = ActivityUtils.getTopActivity() ?: return
    QMUIBottomSheet.BottomListSheetBuilder(activity)
        .setTitle(title)
        .addItem(SHARE_FRIEND)
        .addItem(SHARE_MOMENTS)
        .setOnSheetItemClickListener { dialog, _, position, _ ->
            dialog.dismiss()
            callBack(if (position == 0) SHARE_FRIEND else SHARE_MOMENTS)
        }
        .build()
        .show()
}

/** 分享文字到微信好友/朋友圈 */
fun shareTextToWeChat(text: String, platform: String): Boolean {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, text)
    intent.putExtra("Kdescription", text)
    return startWeChat(intent, platform)
}

/** 分享小程序页面：以链接（标题、描述、页面地址）分享给微信好友，成功后回调 */
fun shareMiniProgramToWeChat(wxShare: WxShare?, callBack: () -> Unit) {
    if (wxShare == null) return
    val text = listOf(wxShare.title, wxShare.content, wxShare.houseShareUrl).filter { it.isNotEmpty() }.joinToString("\n")
    if (shareTextToWeChat(text, SHARE_FRIEND)) callBack()
}

private fun startWeChat(intent: Intent, platform: String): Boolean {
    if (!AppUtils.isAppInstalled(WECHAT_PACKAGE)) {
        ToastUtils.showShort("请先安装微信")
        return false
    }
    intent.component = ComponentName(WECHAT_PACKAGE, if (platform == SHARE_MOMENTS) WECHAT_MOMENTS_UI else WECHAT_FRIEND_UI)
    val context = ActivityUtils.getTopActivity() ?: Utils.getApp()
    if (context === Utils.getApp()) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        context.startActivity(intent)
        true
    } catch (e: Exception) {
        ToastUtils.showShort("分享失败")
        false
    }
}

/**
 * 当前员工是否有某项权限：uni-app 在 setUserInfo 时存入的权限（JSON 数组，元素为权限码或带权限码的对象，
 * 也可包在 Data 中）里含有 action 即有权限
 */
fun hasLoginEmpPermission(action: String): Boolean {
    val json = SPUtils.getInstance().getString("LoginEmpPermission").trim()
    if (json.isEmpty()) return false
    return try {
        val array = when {
            json.startsWith("[") -> JSONArray(json)
            json.startsWith("{") -> JSONObject(json).optJSONArray("Data") ?: return JSONObject(json).has(action)
            else -> return json.split(",").any { it.trim() == action }
        }
        (0 until array.length()).any { i ->
            when (val item = array.get(i)) {
                is JSONObject -> item.keys().asSequence().any { item.optString(it) == action }
                else -> item.toString() == action
            }
        }
    } catch (e: Exception) {
        false
    }
}
