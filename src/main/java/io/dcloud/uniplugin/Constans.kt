/*
 * Builds the plugin's image, video and download directories under the app-specific external files
 * folder, or under internal files when external storage is unavailable.
 */
package io.dcloud.uniplugin

import com.blankj.utilcode.util.Utils
import java.io.File as JFile

/**
 * 插件的常量：文件保存目录（应用专属外部目录，无需存储权限）
 */
object Constans {
    object File {
        private val root: String by lazy {
            (Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir).absolutePath
        }

        /** 拍照、截图保存目录 */
        @JvmField
        val imagePath: String = dir("image")

        /** 视频下载目录 */
        @JvmField
        val videoPath: String = dir("video")

        /** 图片下载目录 */
        @JvmField
        val downloadPath: String = dir("download")

        private fun dir(name: String): String {
            val dir = JFile(root, name)
            if (!dir.exists()) dir.mkdirs()
            // The trailing separator lets callers append a file name directly, e.g. root/image/
            // plus a.jpg.
            return dir.absolutePath + JFile.separator
        }
    }
}
