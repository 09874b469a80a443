/*
 * Plays the camera's MJPEG preview on a SurfaceView using a single background thread. setSource
 * swaps in a new stream and closes the old one. play starts the thread if none is running, and
 * stopPlay only clears the flag, so the thread exits at its next check. source and playThread
 * change only under the view's lock.
 */
package com.quatalio.agentport.vrcamera.v2.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.SurfaceView
import java.io.IOException

/**
 * 显示相机实时预览：后台线程从 MJpegInputStream 逐帧读出，按比例画到 Surface 上。
 */
class MJpegView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {

    @Volatile
    private var source: MJpegInputStream? = null

    @Volatile
    private var playing = false

    /**
     * Non-null only while a play thread runs. play sets it and the exiting thread clears it, both
     * under the lock, so at most one thread runs at a time.
     */
    private var playThread: Thread? = null

    /** 换上新的预览流（旧流关闭）并开始播放 */
    fun setSource(inputStream: MJpegInputStream) {
        val old = synchronized(this) {
            val old = source
            source = inputStream
            old
        }
        // Skipping the same stream avoids closing the one that was just installed.
        if (old != null && old !== inputStream) {
            // 关闭旧流，正阻塞在旧流上的读取随之结束，播放线程改读新流
            try {
                old.close()
            } catch (e: IOException) {
            }
        }
        play()
    }

    /** 有预览流时开始（或继续）播放 */
    fun play() {
        synchronized(this) {
            playing = true
            if (source == null || playThread != null) return
            playThread = Thread({ playLoop() }, "MJpegView").also { it.start() }
        }
    }

    /** 停止绘制；预览流保留，play() 后接着读 */
    fun stopPlay() {
        playing = false
    }

    private fun playLoop() {
        while (true) {
            val stream = synchronized(this) {
                val current = source
                // playThread is cleared under the same lock that play() checks. A play() racing
                // this exit therefore either keeps this thread running or starts a new one.
                if (!playing || current == null) {
                    playThread = null
                    return
                }
                current
            }
            try {
                // An undecodable frame is skipped and the next one is read.
                val frame = stream.readMJpegFrame() ?: continue
                // Surface 还没建好或已销毁时 lockCanvas 返回 null，这一帧不画
                val canvas = if (playing) holder.lockCanvas() else null
                if (canvas != null) {
                    try {
                        canvas.drawColor(Color.BLACK)
                        canvas.drawBitmap(frame, null, fitRect(frame.width, frame.height, canvas.width, canvas.height), null)
                    } finally {
                        holder.unlockCanvasAndPost(canvas)
                    }
                }
                // The bitmap is freed whether or not it was drawn, because every frame is decoded
                // afresh.
                frame.recycle()
            } catch (e: IOException) {
                // 流断了（拍照时相机会停掉预览）：已换上新流就接着读新的，否则结束
                synchronized(this) {
                    // An EOFException from a finished stream also lands here. Clearing source
                    // makes the next loop pass exit, unless setSource has already put in another
                    // stream.
                    if (source === stream) source = null
                }
            }
        }
    }

    // 保持画面比例、居中
    private fun fitRect(bitmapWidth: Int, bitmapHeight: Int, width: Int, height: Int): Rect {
        var drawWidth = width
        // Example: a 1920x960 frame on a 1080x400 canvas gives a height of 540, which is too tall.
        // The frame is drawn 400 high and 800 wide at left 140.
        var drawHeight = width * bitmapHeight / bitmapWidth
        if (drawHeight > height) {
            drawHeight = height
            drawWidth = height * bitmapWidth / bitmapHeight
        }
        val left = (width - drawWidth) / 2
        val top = (height - drawHeight) / 2
        return Rect(left, top, left + drawWidth, top + drawHeight)
    }

    // 全景预览画面为 2:1，高度随宽度定，布局里 wrap_content 时不挤掉下面的视图
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Example: a width of 1080 asks for a height of 540. resolveSize still honours an exact or
        // maximum height set by the parent.
        setMeasuredDimension(width, resolveSize(width / 2, heightMeasureSpec))
    }
}
