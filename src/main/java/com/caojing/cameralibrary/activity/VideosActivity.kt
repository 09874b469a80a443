/*
 * Lists the stored videos in a three-column grid through an inline adapter, either for playback or
 * for picking one clip. onCreate copies a snapshot of videoInfoList into videos once. selected
 * indexes into that list and is shared by the adapter's click handler, which moves the check mark,
 * and the confirm button, which returns the chosen bean as JSON. In browse mode a tap opens the
 * player instead.
 */
package com.caojing.cameralibrary.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.caojing.cameralibrary.bean.VideoBean
import com.caojing.cameralibrary.util.loadVideoImage
import com.caojing.cameralibrary.util.showGraToast
import com.caojing.cameralibrary.util.startVideoPlayer
import com.caojing.cameralibrary.util.videoInfoList
import com.google.gson.Gson
import uni.dcloud.io.uniplugin_module.databinding.ActivityVideosBinding

/**
 * 视频库：列出本机录制的视频。isSelect 为 true 时点选一个后按“确定”，以 JSON 放在 "videoBean" 返回；
 * 否则点视频即播放。
 */
class VideosActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVideosBinding
    private val videos = mutableListOf<VideoBean>()
    private var isSelect = false
    private var selected = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // isSelect controls both the bottom bar and what a tap on a cell does.
        isSelect = intent.getBooleanExtra("isSelect", false)
        val selectPath = intent.getStringExtra("selectPath").orEmpty()

        videos.addAll(videoInfoList)
        // Gives -1, meaning nothing is preselected, when selectPath is empty or matches no clip.
        // The empty check keeps a bean with an empty path from matching.
        selected = videos.indexOfFirst { selectPath.isNotEmpty() && it.videoPath == selectPath }
        binding.pbVideos.visibility = View.GONE
        binding.tvBottom.text = if (videos.isEmpty()) "视频库内无视频，请先拍摄视频" else "共${videos.size}个视频"
        binding.llBottom.visibility = if (isSelect) View.VISIBLE else View.GONE
        binding.rlVideos.layoutManager = GridLayoutManager(this, 3)
        binding.rlVideos.adapter = adapter

        binding.ivBack.setOnClickListener { finish() }
        binding.btnUpdate.setOnClickListener {
            // With nothing selected, no result is set and the screen stays open.
            if (selected < 0) {
                showGraToast(this, "请选择一个视频")
                return@setOnClickListener
            }
            setResult(RESULT_OK, Intent().putExtra("videoBean", Gson().toJson(videos[selected])))
            finish()
        }
    }

    /**
     * Each cell is built in code with the ImageView as child 0 and the caption TextView as child
     * 1. onBindViewHolder reads them back by those indexes.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Cells are square at a third of the grid's width, for example 360 px for a 1080 px
            // grid. Before layout the width is 0, so a 120 dp height is used.
            val size = parent.width / 3
            val frame = FrameLayout(parent.context)
            frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else SizeUtils.dp2px(120f))
            val image = ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            frame.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val text = TextView(parent.context)
            text.setTextColor(Color.WHITE)
            // Translucent black behind the white caption keeps it readable over the thumbnail.
            text.setBackgroundColor(0x66000000)
            frame.addView(text, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
            return object : RecyclerView.ViewHolder(frame) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val frame = holder.itemView as FrameLayout
            val bean = videos[position]
            (frame.getChildAt(0) as ImageView).loadVideoImage(bean.videoPath)
            (frame.getChildAt(1) as TextView).text =
                (if (position == selected) "✓ " else "") + TimeUtils.millis2String(bean.videoTimestamp, "MM-dd HH:mm")
            frame.setOnClickListener {
                if (isSelect) {
                    val old = selected
                    // The position is read at click time from the holder. Both the old and the new
                    // cell are redrawn, so only one check mark shows, and a repeated tap just
                    // redraws the same cell.
                    selected = holder.adapterPosition
                    if (old >= 0) notifyItemChanged(old)
                    notifyItemChanged(selected)
                } else {
                    // Opens the player with the bean captured when this cell was bound.
                    startVideoPlayer(this@VideosActivity, bean)
                }
            }
        }

        override fun getItemCount() = videos.size
    }
}
