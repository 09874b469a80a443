/*
 * Helpers that name new JPEG files by the current time in milliseconds, read a file name's
 * extension, map that extension to a MIME type through Android's MimeTypeMap, and measure a file
 * or folder in a chosen unit. getStringMIMEType builds on getLastName.
 */
package com.quatalio.agentport.utils

import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 文件工具：生成保存路径、取后缀、MIME 类型、文件大小
 */
object AndFileUtils {

    /**
     * 新图片的保存路径（图片目录下，以当前时间命名）
     */
    @JvmStatic
    fun GetFilePath(): String {
        return Constans.File.imagePath + "IMG_" + System.currentTimeMillis() + ".jpg"
    }

    /**
     * 临时图片路径（缓存目录，分享等一次性用途）
     */
    @JvmStatic
    fun GetFilePathTemp(): String {
        // externalCacheDir is null when external storage is unavailable. The internal cache
        // directory is used in that case.
        val dir = Utils.getApp().externalCacheDir ?: Utils.getApp().cacheDir
        return File(dir, "temp_" + System.currentTimeMillis() + ".jpg").absolutePath
    }

    /**
     * 文件名的后缀（带点，如 ".jpg"）；没有后缀时为空串
     */
    @JvmStatic
    fun getLastName(fileName: String?): String {
        if (fileName.isNullOrEmpty()) {
            return ""
        }
        val index = fileName.lastIndexOf('.')
        // lastIndexOf picks the final dot, so "a.tar.gz" gives ".gz". A name that starts with its
        // only dot, such as ".hidden", comes back whole.
        return if (index >= 0) fileName.substring(index) else ""
    }

    /**
     * 按后缀取 MIME 类型；认不出时为空串
     */
    @JvmStatic
    fun getStringMIMEType(fileName: String?): String {
        // The extension is lowercased before lookup, so "IMG.JPG" is looked up as "jpg". A name
        // without a dot returns "" without querying MimeTypeMap.
        val extension = getLastName(fileName).removePrefix(".").lowercase()
        if (extension.isEmpty()) {
            return ""
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
    }

    /**
     * 文件或文件夹大小，sizeType：1 B、2 KB、3 MB、4 GB（两位小数）
     */
    @JvmStatic
    fun getFileOrFilesSize(filePath: String?, sizeType: Int): Double {
        // A null path returns 0.0 before any File is created. A path that does not exist gives a
        // length of 0.
        val file = File(filePath ?: return 0.0)
        val size = if (file.isDirectory) FileUtils.getLength(file) else file.length()
        val unit = when (sizeType) {
            2 -> 1024.0
            3 -> 1024.0 * 1024
            4 -> 1024.0 * 1024 * 1024
            else -> 1.0
        }
        // The quotient is rounded half-up to two places. For example, 1536 bytes with sizeType 2
        // gives 1.5, 1000 bytes with sizeType 2 gives 0.98, and any sizeType other than 2, 3 or 4
        // returns plain bytes.
        return BigDecimal(size / unit).setScale(2, RoundingMode.HALF_UP).toDouble()
    }
}
