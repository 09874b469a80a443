/*
 * Keeps the video library as one JSON array of VideoBean in SharedPreferences through SPUtils,
 * with helpers to open the library and the player, show toasts and load thumbnails. Every read
 * parses the whole array and leaves out entries whose file no longer exists. saveVideoInfo and
 * removeVideoInfo read, change and write back the full list, so entries for missing files are also
 * dropped from storage on the next write.
 */
package com.caojing.cameralibrary.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caojing.cameralibrary.activity.VideoPlayerActivity
import com.caojing.cameralibrary.activity.VideosActivity
import com.caojing.cameralibrary.bean.VideoBean
import com.google.gson.Gson
import java.io.File

/** 选择视频的请求码，结果以 JSON 放在 "videoBean" */
const val SelectVideoRequestCode = 1000

private const val VideoInfoListKey = "VideoInfoList"

/**
 * 本机录制的视频（最新的在前），文件已删除的不再列出
 */
val videoInfoList: MutableList<VideoBean>
    get() {
        val json = SPUtils.getInstance().getString(VideoInfoListKey)
        // No stored value gives an empty list.
        if (json.isNullOrBlank()) return mutableListOf()
        // Unparsable JSON gives an empty list instead of an exception. The elvis also covers a
        // null result from Gson.
        val array = try {
            Gson().fromJson(json, Array<VideoBean>::class.java)
        } catch (e: Exception) {
            null
        } ?: return mutableListOf()
        // Because the filter runs here, deleted files disappear from every caller's view.
        return array.filter { File(it.videoPath).exists() }.toMutableList()
    }

/** 记录一条新录制的视频 */
fun saveVideoInfo(videoBean: VideoBean) {
    val list = videoInfoList
    // Inserting at index 0 keeps the list newest first.
    list.add(0, videoBean)
    SPUtils.getInstance().put(VideoInfoListKey, Gson().toJson(list))
}

/** 从视频库删除（同时删除文件） */
fun removeVideoInfo(videoBean: VideoBean) {
    val list = videoInfoList
    list.removeAll { it.videoPath == videoBean.videoPath }
    // The file is deleted even when no list entry matched its path.
    File(videoBean.videoPath).delete()
    SPUtils.getInstance().put(VideoInfoListKey, Gson().toJson(list))
}

/** 居中显示的灰底提示 */
fun showGraToast(context: Context, message: String) {
    // Using the application context keeps the toast from holding on to the activity.
    val toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}

/**
 * Without JvmName, this extension would compile to the same static showGraToast(Context, String)
 * signature as the function above.
 */
@JvmName("showGraToastHere")
fun Context.showGraToast(message: String) = showGraToast(this, message)

/**
 * 打开视频库选择一个视频（当前选中的为 localPath），结果以 SelectVideoRequestCode 返回
 */
fun selectLookVideo(activity: Activity, localPath: String) {
    val intent = Intent(activity, VideosActivity::class.java)
    intent.putExtra("isSelect", true)
    intent.putExtra("selectPath", localPath)
    // The result arrives in the caller's onActivityResult under code 1000.
    activity.startActivityForResult(intent, SelectVideoRequestCode)
}

fun Activity.selectLookVideo() = selectLookVideo(this, "")

/** 播放一条视频 */
fun startVideoPlayer(activity: Activity, videoBean: VideoBean) {
    val intent = Intent(activity, VideoPlayerActivity::class.java)
    // The bean goes as a Serializable extra, which VideoPlayerActivity reads back with
    // getSerializableExtra.
    intent.putExtra("videoBean", videoBean)
    activity.startActivity(intent)
}

/** 以视频第一帧作为封面 */
fun ImageView.loadVideoImage(path: String) {
    // Glide's frame option is in microseconds, so 1000000 takes the frame at one second into the
    // video.
    Glide.with(context)
        .setDefaultRequestOptions(RequestOptions().frame(1000000).centerCrop())
        .load(path)
        .into(this)
}
