/*
 * Hosts a web page in an AgentWeb WebView and treats page navigations with particular URL hosts as
 * commands, such as opening the camera, the photo album or the system file picker, playing a
 * video, starting a share flow or closing the screen. Photos come back under request code 188 and
 * documents under REQUEST_CODE_FILE through onActivityResult. A document URI is turned into a
 * local path by direct conversion, by copying into cache/temp_files, or from the raw URI path, and
 * each path is uploaded with BaseAppRepository.UpdateOSS. The fields scene, urls, allSize and
 * currentSize are shared by one upload batch: they are set before the uploads start, and the
 * upload callbacks count completions until the page is told the result through JavaScript
 * functions. onCreate must run first because it builds the binding and agentWebView that every
 * later step uses, and onDestroy deletes cached copies older than an hour.
 */
package io.dcloud.uniplugin

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebViewClient
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import io.dcloud.uniplugin.bean.BaseAreaAdapter
import io.dcloud.uniplugin.bean.BaseDataStringBean
import io.dcloud.uniplugin.bean.BaseOptionBean
import io.dcloud.uniplugin.bean.PostBean
import io.dcloud.uniplugin.bean.ShareModel
import io.dcloud.uniplugin.fk.BottomSortListFragment
import io.dcloud.uniplugin.fkcamera.activity.JumpTXPlayVideoActivity
import io.dcloud.uniplugin.oss.BaseAppRepository
import io.dcloud.uniplugin.oss.OSSUpdateCallback

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.ActivityMainWebviewBinding

class MainWebViewActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate. Every use goes through safe calls, so JavaScript calls made before
     * creation or after a failed build do nothing.
     */
    var agentWebView: AgentWeb? = null
    /**
     * Inflated in onCreate. onPageFinished and the setRight* methods touch it, so they must not
     * run before onCreate.
     */
    lateinit var binding : ActivityMainWebviewBinding

    /**
     * Navigations whose host matches a branch below are handled as native commands. Any other host
     * loads normally through the superclass.
     */
    private val webViewClient =  object : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Copies the loaded page's title into the native title bar after each page finishes. A
            // null view gives null text.
            binding.textBar.text = view?.title
        }

        override fun shouldOverrideUrlLoading(
            webview: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // For a URL such as …://takeAlbum?scene=5&maxNum=9, the host "takeAlbum" picks the
            // branch and the query supplies scene 5 and maxNum 9.
            val url: Uri? = request?.url

            val action: String? = url?.host
            LogUtils.d(action)
            // close, the two jump branches, newhousebackaction, playVideo and CloseH5Window return
            // true. takePhoto, takeAlbum and takeFiles start their work and then fall through to
            // the superclass call. getShareText returns true only when the permission check fails.
            when (action) {
                "takePhoto" -> {
                    val sceneParam = url?.getQueryParameter("scene")
                    // The scene is kept in the field because HttpUploadImage later passes it to
                    // UpdateOSS. A missing scene parameter gives 10.
                    scene = if (sceneParam!=null) toIntNumNull(sceneParam, 10) else 10
                    initCamera()
                }
                "takeAlbum" -> {
                    val sceneParam = url?.getQueryParameter("scene")
                    scene = if (sceneParam!=null) toIntNumNull(sceneParam, 10) else 10
                    var maxNum = url?.getQueryParameter("maxNum")
                    // When maxNum is absent, 1 is used, so the album allows a single pick.
                    val maxNums = if (maxNum!=null) toIntNumNull(maxNum, 1) else 1
                    initPhoto(maxNums)
                }
                "takeFiles" -> {
                    val sceneParam = url?.getQueryParameter("scene")
                    scene = if (sceneParam != null) toIntNumNull(sceneParam) else 10
                    var type = url?.getQueryParameter("type")
                    val maxNums = if (type!=null) toIntNumNull(type, 3) else 3
                    takeFiles(scene,maxNums)

                }
                "close" -> {
                    finish()
                    return true
                }

                "jumpToPropertyDetail" -> {
                    // Forwards the action name and the "Code" query value. Returning true stops
                    // the WebView from loading the command URL.
                    TestModule.jumpToUniPage(action, url?.getQueryParameter("Code"))
                    return true
                }
                "getShareText" -> {
                    // Uses the same permission key as the title-bar share button set up in
                    // onCreate.
                    if (!hasLoginEmpPermission(action = "fy-pro-shared")){
                        ToastUtils.showShort("暂无权限")
                        return true
                    }
                    // The share data arrives asynchronously from the page's GetPosterType().
                    // isShare 0 only shows a toast, and any other value opens the share options.
                    getShareInfo {
                        if (it.isShare == 0) ToastUtils.showShort("无权限操作")
                        else shareWx(it)
                    }

                }

                "jumpToInquiryDetail" -> {
                    TestModule.jumpToUniPage(action, url?.getQueryParameter("Code"))
                    return true
                }
                "newhousebackaction" -> {
                    finish()
                    return true
                }

                "playVideo" -> {
                    val pullUrl = url?.getQueryParameter("FileID")
                    if (pullUrl != null) {
                        // Runs only when FileID is present, but the branch returns true either
                        // way, so the command URL is never loaded.
                        JumpTXPlayVideoActivity(this@MainWebViewActivity,
                            fileId = pullUrl, isWeb = true)
                    }
                    return true
                }

                "CloseH5Window" ->{
                    finish()
                    return true
                }
            }
            // Lets the WebView decide on hosts that are not commands and on the command branches
            // that do not return early.
            return super.shouldOverrideUrlLoading(webview, request)
        }
    }

    /**
     *  初始化相机
     */
    private fun initCamera() {
        // The camera result uses request code 188, the same code as the album, so onActivityResult
        // uploads both through the same Photo-list branch.
        applyForPermission(
            permissionArrays = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            requestCode = { isOK ->
                if (isOK) {
                    EasyPhotos.createCamera(this, true)
                        .start(188)
                } else {
                    ToastUtils.showShort("请在权限管理中开启存储权限")
                }
            }
        )
    }


    /**
     *  初始化图库
     */
    private fun initPhoto(maxNums:Int) {
        // Requests the same three permissions as initCamera, including CAMERA, even though only
        // the album is opened.
        applyForPermission(
            permissionArrays = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            requestCode = { isOK ->
                if (isOK) {
                    // setCount caps the selection at maxNums. Request code 188 routes the picked
                    // photos to the batch upload in onActivityResult.
                    EasyPhotos.createAlbum(
                        this, false, true,
                        GlideEngine.instance
                    )
                        .setCount(maxNums)
                        .start(188)

                } else {
                    ToastUtils.showShort("请在权限管理中开启存储权限")
                }
            }
        )
    }

    /**
     * Holds the most recently shown loading dialog. showLoadingDialog replaces this reference, and
     * dismissLoadingDialog closes only the dialog it currently points to.
     */
    private var qmuiTipDialog: QMUITipDialog? = null
    /**
     * Sent as the second argument of UpdateOSS. Every takePhoto, takeAlbum and takeFiles command
     * overwrites it, with 10 as the default.
     */
    var scene = 10
    /**
     * Remote paths of the current batch's successful uploads. It is cleared when a batch starts
     * and sent to the page as a JSON array.
     */
    var urls: MutableList<String> = arrayListOf()
    companion object {
        // Kept distinct from 188, which onActivityResult reserves for EasyPhotos results.
        const val REQUEST_CODE_FILE = 1000
    }

    /**
     *  统计上传完成数量
     */
    private var allSize = 0
    /**
     * allSize is the number of uploads expected and currentSize the number finished, counting both
     * successes and failures. A batch ends when currentSize reaches allSize; for example, with
     * three photos the loading dialog closes on the third callback.
     */
    private var currentSize = 0

    /**
     *  统一封装选择文件功能
     * @param scene 业务场景
     * @param type 文件类型 4-视频, 5-PDF, 6-Excel, 7-Word, 其他-所有文件
     */
    fun takeFiles(scene: Int , type: Int = 3) {
        LogUtils.d("=== takeFiles 被调用 ===")
        LogUtils.d("scene: $scene, type: $type")
        
        // Stores the scene so that the upload started after the picker returns sends this value.
        this.scene = scene


        // 显示开始选择文件的提示
        ToastUtils.showShort("开始文件选择流程...")

        // 申请存储权限
        LogUtils.d("开始申请存储权限...")
        // Only storage permissions are requested here. openFileSelector runs only if the callback
        // reports success.
        applyForPermission(
            permissionArrays = arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            requestCode = { isOK ->
                LogUtils.d("权限申请结果: $isOK")
                if (isOK) {
                    LogUtils.d("✅ 权限获取成功，打开文件选择器")
                    openFileSelector(type)
                } else {
                    LogUtils.e("❌ 权限被拒绝")
                    ToastUtils.showShort("请在权限管理中开启存储权限")
                }
            }
        )
    }

    /**
     * 打开系统文件选择器
     */
    private fun openFileSelector(type: Int) {
        try {
            LogUtils.d("=== 准备打开文件选择器 ===")
            LogUtils.d("type: $type")
            
            val mimeType = when (type) {
                4 -> "video/*"                  // 视频
                5 -> "application/pdf"          // PDF
                6 -> "application/vnd.ms-excel" // Excel
                7 -> "application/msword"       // Word
                else -> "*/*"                   // 默认所有文件
            }
            
            // Types 6 and 7 also accept the newer OOXML format, so both legacy and .xlsx/.docx
            // files can be picked.
            val mimeTypes = when (type) {
                6 -> arrayOf(mimeType, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                7 -> arrayOf(mimeType, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                else -> arrayOf(mimeType)
            }
            
            LogUtils.d("MIME类型: $mimeType")

            // 尝试多种文件选择器方案
            val intents = mutableListOf<Intent>()
            
            // 方案1：标准文件选择器
            val primaryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                this.type = if (mimeTypes.size > 1) "*/*" else mimeType
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                addCategory(Intent.CATEGORY_OPENABLE)
                // Asks providers to offer only data already on the device.
                putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            }
            intents.add(primaryIntent)
            
            // 方案2：更通用的文件选择器
            val fallbackIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                this.type = if (mimeTypes.size > 1) "*/*" else mimeType
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            intents.add(fallbackIntent)
            
            // 方案3：创建选择器
            val chooser = Intent.createChooser(primaryIntent, "选择文件").apply {
                // drop(1) removes the primary intent, so only the ACTION_OPEN_DOCUMENT intent is
                // added as an extra choice next to the chooser's own target.
                putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.drop(1).toTypedArray())
            }

            LogUtils.d("Intent: $chooser")
            LogUtils.d("REQUEST_CODE_FILE: $REQUEST_CODE_FILE")
            
            ToastUtils.showShort("正在打开文件选择器...")
            // The selection returns to onActivityResult under REQUEST_CODE_FILE.
            startActivityForResult(chooser, REQUEST_CODE_FILE)
            LogUtils.d("✅ 文件选择器启动成功")
        } catch (e: Exception) {
            // Any exception while building or starting the chooser, such as
            // ActivityNotFoundException when nothing can handle it, leads to the plain fallback
            // picker.
            LogUtils.e("❌ 文件选择器启动失败", e)
            ToastUtils.showShort("无法打开文件选择器: ${e.message}")
            
            // 尝试回退方案
            tryFallbackFileSelector(type)
        }
    }
    
    /**
     * 尝试回退的文件选择方案
     */
    private fun tryFallbackFileSelector(type: Int) {
        // The fallback ignores the requested type and accepts any openable file. It uses the same
        // request code, so its result is handled identically.
        try {
            LogUtils.d("尝试回退方案...")
            
            // 最简单的文件选择方式
            val fallbackIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                this.type = "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            
            startActivityForResult(fallbackIntent, REQUEST_CODE_FILE)
            LogUtils.d("✅ 回退方案启动成功")
        } catch (e: Exception) {
            LogUtils.e("❌ 回退方案也失败了", e)
            // If this start also throws, only a toast is shown and no result will arrive.
            ToastUtils.showShort("您的设备不支持文件选择功能")
        }
    }

    /**
     * Dispatches on requestCode. REQUEST_CODE_FILE handles one document URI, and 188 uploads every
     * photo returned by EasyPhotos.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        LogUtils.d("=== onActivityResult 被调用 ===")
        LogUtils.d("requestCode: $requestCode, resultCode: $resultCode")
        LogUtils.d("RESULT_OK = ${Activity.RESULT_OK}, RESULT_CANCELED = ${Activity.RESULT_CANCELED}")
        LogUtils.d("REQUEST_CODE_FILE = $REQUEST_CODE_FILE")

        when (requestCode) {
            REQUEST_CODE_FILE -> {
                LogUtils.d("=== 处理文件选择结果 ===")
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        LogUtils.d("✅ 用户选择了文件")
                        // Only the single URI in data.data is read; a ClipData with several items
                        // is not consulted.
                        val uri = data?.data
                        LogUtils.d("提取的 URI: $uri")
                        if (uri != null) {
                            LogUtils.d("✅ URI 不为空，开始处理文件")
                            handleSelectedFile(uri)
                        } else {
                            LogUtils.e("❌ URI 为空，虽然返回成功但没有数据")
                            ToastUtils.showShort("文件选择成功但未获取到文件信息")
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        LogUtils.d("⚠️ 文件选择被取消")
                        
                        // 检查是否有数据
                        val uri = data?.data
                        // A result reported as cancelled but carrying a URI is still processed as
                        // a normal selection.
                        if (uri != null) {
                            LogUtils.d("🔄 虽然显示取消，但检测到URI数据: $uri")
                            ToastUtils.showShort("检测到文件信息，尝试处理...")
                            handleSelectedFile(uri)
                        } else {
                            LogUtils.d("确认无文件数据")
                            // 显示友好提示
                            ToastUtils.showShort("文件选择已取消")
                        }
                    }
                    else -> {
                        LogUtils.d("❓ 未知的结果码: $resultCode")
                        
                        // 即使结果码异常，也尝试检查是否有文件数据
                        val uri = data?.data
                        if (uri != null) {
                            LogUtils.d("🔄 虽然结果码异常，但检测到URI数据: $uri")
                            ToastUtils.showShort("检测到文件信息，尝试处理...")
                            handleSelectedFile(uri)
                        } else {
                            LogUtils.d("未知结果且无数据")
                            ToastUtils.showShort("文件选择异常，请重试或尝试其他文件管理器")
                            // The tips dialog appears only when the result code is unknown and no
                            // URI came back.
                            showFileSelectionTips()
                        }
                    }
                }
            }
            // Covers both the camera and the album, since both start with request code 188.
            188 -> { // 图片选择结果处理
                if (resultCode == Activity.RESULT_OK) {
                    urls.clear()
                    // EasyPhotos returns the chosen items as a Photo list under this extra key.
                    val value = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")

                    allSize = 0
                    currentSize = 0
                    // allSize is fixed before any upload starts, so each callback compares against
                    // the full count. A missing or empty list leaves allSize at 0, and no dialog
                    // or upload starts.
                    allSize = value?.size ?: 0
                    if (allSize > 0) {
                        showLoadingDialog()
                        // Starts one upload per photo. urls receives paths in the order the
                        // success callbacks run.
                        value?.forEach { photo: Photo ->
                            val path = photo.path
                            HttpUploadImage(path)
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理选择的文件
     */
    private fun handleSelectedFile(uri: Uri) {
        // Tries three ways to get a readable local path in turn. The first one that works uploads
        // the file and returns.
        try {
            LogUtils.d("开始处理文件 URI: $uri")
            ToastUtils.showShort("正在处理文件...")

            // 🎯 方式1：直接尝试使用原始URI
            LogUtils.d("尝试方法1：直接转换URI")
            // uri2File can return null, or a File that does not exist; both cases move on to the
            // copy step.
            val directFile = UriUtils.uri2File(uri)
            LogUtils.d("UriUtils.uri2File 结果: $directFile")
            
            if (directFile != null) {
                LogUtils.d("文件对象不为空，检查是否存在: ${directFile.absolutePath}")
                if (directFile.exists()) {
                    LogUtils.d("✅ 方法1成功 - 文件存在: ${directFile.absolutePath}, 大小: ${directFile.length()} bytes")
                    ToastUtils.showShort("文件获取成功，开始上传...")
                    uploadFile(directFile.absolutePath)
                    return
                } else {
                    LogUtils.d("❌ 方法1失败 - 文件不存在: ${directFile.absolutePath}")
                }
            } else {
                LogUtils.d("❌ 方法1失败 - UriUtils.uri2File 返回 null")
            }

            // 🎯 方式2：使用复制到临时文件的方法
            LogUtils.d("尝试方法2：ContentResolver复制文件")
            // The display name becomes the name of the cached copy.
            val fileName = getFileName(uri)
            LogUtils.d("获取到文件名: $fileName")
            
            val tempFile = copyUriToTempFile(uri, fileName)
            if (tempFile != null) {
                LogUtils.d("✅ 方法2成功 - 文件复制成功: ${tempFile.absolutePath}")
                ToastUtils.showShort("文件处理成功，开始上传...")
                uploadFile(tempFile.absolutePath)
                return
            } else {
                LogUtils.d("❌ 方法2失败 - 文件复制失败")
            }
            
            // 🎯 方式3：获取URI的更多信息进行调试
            LogUtils.d("尝试方法3：获取URI详细信息")
            // The scheme, authority and path are only logged. The raw path is then tried as a file
            // path.
            val scheme = uri.scheme
            val authority = uri.authority
            val path = uri.path
            LogUtils.d("URI详情 - scheme: $scheme, authority: $authority, path: $path")
            
            // 如果path存在，尝试直接使用
            if (path != null) {
                // For content URIs the path is usually a provider path, not a file on disk, so the
                // exists() check decides whether it can be uploaded.
                val file = File(path)
                if (file.exists()) {
                    LogUtils.d("✅ 方法3成功 - 直接路径文件存在: $path")
                    uploadFile(path)
                    return
                }
            }
            
            LogUtils.e("❌ 所有方法都失败了")
            ToastUtils.showShort("文件处理失败，请检查文件是否可访问")
            
        } catch (e: Exception) {
            // Any unexpected exception ends the attempt with a toast, and no upload starts.
            LogUtils.e("文件处理异常", e)
            ToastUtils.showShort("文件处理异常: ${e.message}")
        }
    }

    /**
     * 获取文件名
     */
    private fun getFileName(uri: Uri): String {
        // Fallback name, for example temp_file_<current millis>. It is used when the query throws,
        // returns no row or no DISPLAY_NAME column, or gives a blank name.
        var fileName = "temp_file_${System.currentTimeMillis()}"
        try {
            LogUtils.d("开始获取文件名 from URI: $uri")

            // 通过 ContentResolver 查询
            val cursor = contentResolver.query(uri, null, null, null, null)
            LogUtils.d("Cursor 查询结果: $cursor")
            
            // use closes the cursor even if reading throws.
            cursor?.use {
                LogUtils.d("Cursor 可用，移动到第一行: ${it.moveToFirst()}")
                if (it.moveToFirst()) {
                    val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    LogUtils.d("DISPLAY_NAME 列索引: $nameIndex")
                    
                    // getColumnIndex returns -1 when the provider does not supply DISPLAY_NAME.
                    if (nameIndex != -1) {
                        val name = it.getString(nameIndex)
                        LogUtils.d("从cursor获取的文件名: '$name'")
                        if (!name.isNullOrBlank()) {
                            fileName = name
                        }
                    }
                }
            }

        } catch (e: Exception) {
            LogUtils.e("获取文件名异常", e)
        }
        
        LogUtils.d("最终文件名: $fileName")
        return fileName
    }

    /**
     * 复制 URI 到临时文件
     */
    private fun copyUriToTempFile(uri: Uri, fileName: String): File? {
        return try {
            LogUtils.d("开始复制URI到临时文件: $uri -> $fileName")
            
            // 创建临时目录
            val tempDir = File(cacheDir, "temp_files")
            LogUtils.d("临时目录: ${tempDir.absolutePath}")
            
            // This is the same cacheDir/temp_files directory that cleanupTempFiles scans. mkdirs
            // creates any missing parent directories.
            if (!tempDir.exists()) {
                val created = tempDir.mkdirs()
                LogUtils.d("创建临时目录: $created")
            } else {
                LogUtils.d("临时目录已存在")
            }

            // 创建临时文件，只取名称部分，防止路径穿越
            val tempFile = File(tempDir, File(fileName).name)
            LogUtils.d("目标临时文件: ${tempFile.absolutePath}")
            
            // A file with the same name is deleted first, so two picks with the same display name
            // reuse one cache path and the later copy replaces the earlier one.
            if (tempFile.exists()) {
                tempFile.delete()
                LogUtils.d("删除已存在的临时文件")
            }

            // 复制文件
            LogUtils.d("尝试打开输入流...")
            val inputStream = contentResolver.openInputStream(uri)
            LogUtils.d("输入流: $inputStream")
            
            // openInputStream can return null for some providers; a null stream counts as a failed
            // copy.
            if (inputStream == null) {
                LogUtils.e("❌ 无法打开输入流")
                ToastUtils.showShort("无法读取选择的文件")
                return null
            }
            
            LogUtils.d("开始复制数据...")
            // use closes both streams even when copyTo throws. The exception then reaches the
            // catch below, which returns null.
            inputStream.use { input ->
                FileOutputStream(tempFile).use { output ->
                    val bytesCopied = input.copyTo(output)
                    LogUtils.d("复制了 $bytesCopied 字节")
                }
            }

            LogUtils.d("检查复制结果...")
            if (tempFile.exists()) {
                val fileSize = tempFile.length()
                LogUtils.d("文件存在，大小: $fileSize bytes")
                
                // A zero-byte copy is treated as a failure, so handleSelectedFile moves on to the
                // raw-path attempt.
                if (fileSize > 0) {
                    LogUtils.d("✅ 文件复制成功: ${tempFile.absolutePath}")
                    tempFile
                } else {
                    LogUtils.e("❌ 文件大小为0")
                    ToastUtils.showShort("选择的文件为空")
                    null
                }
            } else {
                LogUtils.e("❌ 复制后文件不存在")
                ToastUtils.showShort("文件复制失败")
                null
            }
        } catch (e: Exception) {
            LogUtils.e("文件复制异常", e)
            ToastUtils.showShort("文件复制异常: ${e.message}")
            null
        }
    }

    /**
     * 上传文件
     */
    private fun uploadFile(filePath: String) {
        // Starts a batch of one. With allSize 1, the first success or failure callback closes the
        // loading dialog.
        urls.clear()
        allSize = 1
        currentSize = 0
        showLoadingDialog()
        HttpUploadImage(filePath)
    }

    /**
     * 清理临时文件
     */
    private fun cleanupTempFiles() {
        try {
            val tempDir = File(cacheDir, "temp_files")
            if (tempDir.exists()) {
                // listFiles returns null when the directory cannot be read. Only direct entries
                // are checked, and those modified within the last hour (3600000 ms) are kept.
                tempDir.listFiles()?.forEach { file ->
                    // 删除超过1小时的临时文件
                    if (System.currentTimeMillis() - file.lastModified() > 3600000) {
                        file.delete()
                        LogUtils.d("清理临时文件: ${file.name}")
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e("清理临时文件失败", e)
        }
    }

    /**
     * 显示文件选择相关的提示和帮助信息
     */
    private fun showFileSelectionTips() {
        LogUtils.d("显示文件选择提示")
        
        // 延迟500毫秒后在主线程显示
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            try {
                // Runs 500 ms after the call on the main looper, and the dialog is dismissed 3000
                // ms after it is shown. Exceptions from building or showing it are only logged.
                val tipDialog = QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                    .setTipWord("文件选择提示：\n\n" +
                            "1. 请确保选择了具体文件\n" +
                            "2. 避免选择云存储文件\n" +
                            "3. 可尝试使用其他文件管理器\n" +
                            "4. 确保文件不超过100MB")
                    .create()
                
                tipDialog.show()
                
                // 3秒后自动关闭
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                    tipDialog.dismiss()
                }, 3000)
                
            } catch (e: Exception) {
                LogUtils.e("显示提示失败", e)
            }
        }, 500)
    }

    /**
     * Only copies older than an hour are removed, so files copied during a recent session stay in
     * the cache.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清理临时文件
        cleanupTempFiles()
    }

    /**
     * 显示加载中提示框
     */
    private fun showLoadingDialog() {
        // Each call builds a new dialog and overwrites the stored reference.
        qmuiTipDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()
        qmuiTipDialog?.show()
    }

    /**
     * 隐藏加载中提示框
     */
    private fun dismissLoadingDialog() {
        qmuiTipDialog?.dismiss()
    }

    /**
     *  获取上传地址
     */
    private fun HttpUploadImage(localPath: String): String {

        // The returned String is always empty; results reach the page only through the callbacks
        // below, which pass the local path, the current scene and an empty third argument to
        // UpdateOSS.
        BaseAppRepository.getInstance()
            .UpdateOSS(localPath, scene, "", object : OSSUpdateCallback {
                override fun UpdateSucess(path: String, msgid: String?) {
                    LogUtils.d("==" + path)
                    // Records the remote path before counting the completion, so the final JSON
                    // includes this upload.
                    urls.add(path)

                    currentSize = currentSize + 1

                    // Runs only on the callback that completes the batch. successPhone and
                    // successFiles get that callback's path, while pickImageSuccess gets all
                    // collected paths; for example, two successful uploads "a" and "b" send
                    // pickImageSuccess('["a","b"]').
                    if (currentSize >= allSize) {
                        dismissLoadingDialog()
                        agentWebView?.jsAccessEntrace?.callJs("successPhone('${path}')")
                        agentWebView?.jsAccessEntrace?.callJs("successFiles('${path}')")
                        agentWebView?.jsAccessEntrace?.callJs("pickImageSuccess('${GsonUtils.toJson(urls)}')")

                    }

                }

                override fun UpdateFailed(msgid: String?) {
                    // A failure still counts toward completion, so the batch ends and the dialog
                    // closes. The error functions run on every failure, and if the last callback
                    // is a failure, the success functions are not called for that batch.
                    currentSize = currentSize + 1
                    agentWebView?.jsAccessEntrace?.callJs("errPhone()")
                    agentWebView?.jsAccessEntrace?.callJs("errFiles()")
                    agentWebView?.jsAccessEntrace?.callJs("pickImageFailure()")
                    if (currentSize >= allSize) {
                        dismissLoadingDialog()
                    }
                }

            })
        return ""
    }


    /**
     * Option value "0" opens FriendImageActivity with the model as JSON and the page title. Any
     * other value copies the text and then offers WeChat targets.
     */
    fun shareWx(shareModel: ShareModel) {
        showBottomDialog { _, baseOptionBean ->
            if ("0" == baseOptionBean.value) {
                var intent = Intent(this, FriendImageActivity::class.java)
                intent.putExtra("info", GsonUtils.toJson(shareModel))
                intent.putExtra("title", agentWebView?.webCreator?.webView?.title)
                startActivity(intent)
            } else {
                val clipboardManager = getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                val textCd =
                    ClipData.newPlainText(
                        "居头条",
                        shareModel.text
                    )
                // The text is on the clipboard before the platform dialog appears, so it is
                // available even if no platform is chosen.
                clipboardManager.setPrimaryClip(textCd)
                ToastUtils.showShort("文案已复制到剪贴板")
                // Only the two labels matched below trigger a share; any other platform string
                // does nothing.
                showShareDialog("分享文案") { platform ->
                    when (platform) {
                        "微信好友" -> shareTextToWeChat(
                            shareModel.text.toStr(),
                            "微信好友"
                        )
                        "微信朋友圈" -> shareTextToWeChat(
                            shareModel.text.toStr(),
                            "微信朋友圈"
                        )

                    }
                }
            }

        }
    }

    /**
     * Builds two fixed options whose values "0" and "1" match the check in shareWx. The callback
     * runs after the sheet is dismissed.
     */
    fun showBottomDialog(callBack: (Int, BaseOptionBean) -> Unit) {
        var mListData = ArrayList<BaseOptionBean>()
        val object1 = BaseOptionBean()
        object1.text = "为文案配图片分享"
        object1.value = "0"
        val object2 = BaseOptionBean()
        object2.text = "文案直接分享"
        object2.value = "1"
        mListData.add(object1)
        mListData.add(object2)
        var adapter = BaseAreaAdapter()
        adapter.setNewData(mListData)
        val bottomSortListFragment = BottomSortListFragment(this, adapter)
            .setOnSortListener(
                object : BottomSortListFragment.OnSortSelectListener {


                    override fun onSelect(dialog: Dialog, position: Int) {
                        // The tapped item is read from the adapter's data, so the callback
                        // receives the BaseOptionBean shown at that position.
                        val item = adapter.data[position]

                        dialog.dismiss()

                        callBack(position, item)

                    }

                })
        bottomSortListFragment.show()
    }

    fun getShareInfo(callBack: (ShareModel) -> Unit) {
        // The page's return value is URL-decoded and then parsed as JSON. If parsing yields null,
        // the callback is never invoked and nothing happens.
        agentWebView?.jsAccessEntrace?.callJs("GetPosterType()") {
            var bean = GsonUtils.fromJson(
                EncodeUtils.urlDecode(it),
                ShareModel::class.java
            )
            if (bean != null) {
                callBack(bean)
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // The URL comes from the launching intent, and the token is read from the "Cookie" key in
        // SPUtils.
        var url = intent.getStringExtra("url").toStr()
        var token = SPUtils.getInstance().getString("Cookie")
        // The noTittleBar extra hides the native title bar, which defaults to visible.
        if (intent.getBooleanExtra("noTittleBar", false)) {
            binding.layoutBaseTitleTop.visibility = View.GONE
        } else {
            binding.layoutBaseTitleTop.visibility = View.VISIBLE
        }
        // The AgentWeb view fills parentLayout and uses webViewClient, so command URLs are
        // intercepted from the first navigation onward.
        agentWebView = AgentWeb.with(this)//传入Activity or Fragment
            .setAgentWebParent(
                binding.parentLayout,
                LinearLayout.LayoutParams(-1, -1)
            ) //传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
            .useDefaultIndicator()// 使用默认进度条
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
            .go(url)
        // Passes the stored token to AgentWebConfig.syncCookie for this URL.
        setCookies(url, token)

        agentWebView?.webCreator?.webView?.let { setCustomUserAgent(it) }
        //允许进行下载
        agentWebView?.webCreator?.webView?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            try {
                // Downloads are handed to an external viewer through ACTION_VIEW. A failure to
                // start it is only logged.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (ex: java.lang.Exception) {
                LogUtils.e(ex)
            }
        }

        // 指定js鉴权对象
        agentWebView?.jsInterfaceHolder?.addJavaObject(
            "Android",
            AndroidMainWebInterface(this)
        )

        // Routes the native back button through onBackPressed, so it steps back in web history
        // before leaving the screen.
        binding.relativeLayoutBack.setOnClickListener {
            onBackPressed()
        }
        binding.layoutClose.setOnClickListener {
            finish()
        }
        // The help icon calls the page's GoHelpPage() JavaScript function.
        binding.imgRight.setOnClickListener {
            agentWebView?.jsAccessEntrace?.callJs("GoHelpPage()")
        }

        // Checks permission, then asks the page for ShareToast(). If that returns a non-blank data
        // field, it is shown as a toast and the flow stops; otherwise GetPosterType() is queried
        // and getWidthHeight() is called only when isShare equals 1.
        binding.tvRight.setOnClickListener{
            if (!hasLoginEmpPermission(action = "fy-pro-shared")){
                ToastUtils.showShort("暂无权限")
                return@setOnClickListener
            }
            agentWebView?.webCreator?.webView

            agentWebView?.jsAccessEntrace?.callJs("ShareToast()") {
                var bean = GsonUtils.fromJson(
                    it,
                    BaseDataStringBean::class.java
                )
                if (bean != null && !bean.data.isNullOrBlank()) {
                    ToastUtils.showShort(bean.data)

                } else {
                    agentWebView?.jsAccessEntrace?.callJs("GetPosterType()") {
                        var bean = GsonUtils.fromJson(
                            EncodeUtils.urlDecode(it),
                            ShareModel::class.java
                        )
                        // Only an isShare of exactly 1 continues here, whereas the getShareText
                        // command treats any value other than 0 as allowed.
                        if (bean?.isShare == 1) {
                            agentWebView?.jsAccessEntrace?.callJs("getWidthHeight()") {
                                val postBean = GsonUtils.fromJson(
                                    it,
                                    PostBean::class.java
                                )
                                if (postBean != null && postBean.w > 0) {
                                    postBean.h
                                }
                            }
                        }else{
                            ToastUtils.showShort("无权限操作")
                        }
                    }
                }
            }
        }

    }

    /**
     * 设置自定义 UserAgent
     */
    private fun setCustomUserAgent(webView: WebView) {
        // Replaces the whole user agent string rather than appending to it. It also enables pinch
        // zoom without on-screen zoom buttons.
        val settings = webView.settings
        settings.userAgentString = "JJW,jjw-uplus"
        settings.setSupportZoom(true) //支持缩放
        settings.builtInZoomControls = true //启用内置缩放装置
        settings.displayZoomControls = false //禁用放大缩小按钮
    }

    /**
     *  同步webview token
     */
    private fun setCookies(url: String?, cookies: String?) {
        LogUtils.d("网页cookie")
        // Passes the URL and cookie string to AgentWebConfig.syncCookie.
        AgentWebConfig.syncCookie(
            url,
            cookies
        )

    }

    /**
     * Steps back in the WebView's history while it has entries; otherwise it leaves the activity
     * normally.
     */
    override fun onBackPressed() {
        val webView = agentWebView?.webCreator?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * MainScope runs on Dispatchers.Main, so the view changes happen on the UI thread whatever
     * thread calls this. Type 1 shows the help icon and any other value hides it.
     */
    fun setRightBtnState(type: Int) {
        MainScope().launch {
            if (type == 1) {
                binding.imgRight.visibility = View.VISIBLE
                binding.ivRight.setImageResource(R.drawable.icon_tips)
            } else {
                binding.imgRight.visibility = View.GONE
            }

        }
    }

    /**
     * Also switches to the main thread through MainScope. Type 1 shows the share text button, and
     * any other value hides it.
     */
    fun setRightTextState(type: Int) {
        MainScope().launch {
            if (type == 1) {
                binding.tvRight.visibility = View.VISIBLE
            } else {
                binding.tvRight.visibility = View.GONE
            }

        }
    }

}
