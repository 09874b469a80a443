/*
 * Sums file sizes recursively for display, and empties the app's internal and external cache
 * folders while keeping the folders themselves.
 */
package com.quatalio.agentport.utils

import android.content.Context
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import java.io.File

/**
 * 缓存清理：计算缓存大小、清除应用缓存
 */
object DataCleanManager {

    /**
     * 文件夹总大小（字节）
     */
    @JvmStatic
    fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) {
            return 0L
        }
        if (file.isFile) {
            return file.length()
        }
        // listFiles returns null for an unreadable directory, which counts as 0.
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0L
    }

    /**
     * 文件夹大小的文字（如 "1.25MB"）
     */
    @JvmStatic
    fun FileSize(file: File?): String {
        // Two decimals; e.g. 1,536 bytes gives "1.50KB".
        return ConvertUtils.byte2FitMemorySize(getFolderSize(file), 2)
    }

    /**
     * 清除内部缓存和外部缓存目录里的内容
     */
    @JvmStatic
    fun cleanInternalCache(context: Context) {
        FileUtils.deleteAllInDir(context.cacheDir)
        // externalCacheDir is null when shared storage is unavailable, so that case is skipped.
        context.externalCacheDir?.let { FileUtils.deleteAllInDir(it) }
    }
}
