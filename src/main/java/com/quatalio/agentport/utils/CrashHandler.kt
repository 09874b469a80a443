/*
 * Installs itself once as the process-wide default uncaught exception handler and keeps the
 * handler it replaced. On a crash it writes a report with the time, version, device, thread and
 * stack trace to a timestamped file and logs it. It then passes the exception on to the kept
 * handler, so normal termination still happens.
 */
package com.quatalio.agentport.utils

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * 崩溃记录：未捕获的异常写入应用目录下 crash/ 的日志文件（含版本、机型），
 * 再交给系统默认处理
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private var crashDir: File? = null

    companion object {
        private val crashHandler by lazy { CrashHandler() }

        @JvmStatic
        fun getInstance(): CrashHandler = crashHandler
    }

    fun init(context: Context) {
        // Without this guard a second init would store this object as its own defaultHandler, and
        // the crash would loop back into itself.
        if (Thread.getDefaultUncaughtExceptionHandler() === this) {
            return
        }
        crashDir = File(context.getExternalFilesDir(null) ?: context.filesDir, "crash")
        // Captured before installing, so the previous handler is kept.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val writer = StringWriter()
            throwable.printStackTrace(PrintWriter(writer))
            val log = "时间：${TimeUtils.getNowString()}\n" +
                    "版本：${AppUtils.getAppVersionName()}(${AppUtils.getAppVersionCode()})\n" +
                    "机型：${DeviceUtils.getManufacturer()} ${DeviceUtils.getModel()} Android ${DeviceUtils.getSDKVersionName()}\n" +
                    "线程：${thread.name}\n" +
                    writer.toString()
            crashDir?.let {
                FileIOUtils.writeFileFromString(File(it, "crash_${System.currentTimeMillis()}.log"), log)
            }
            LogUtils.e(log)
        } catch (e: Exception) {
            // 记录失败时打印出来，仍交给系统处理
            e.printStackTrace()
        }
        // Runs even when recording fails; if there was no previous handler, nothing further
        // handles the crash.
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
