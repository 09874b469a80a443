/*
 * Full-screen viewer for property inspection photos. A flat image list drives an endlessly
 * wrapping preview pager, and a horizontal strip of image types sits under it. The two launcher
 * functions choose the data source: serialized lists in extras, or a server fetch by code. Either
 * source fills fangKanImages and fangKanBeans, whose indices and subType/subTypeId values keep the
 * pager, the info panel and the strip in step. Saving goes through a server limit check, then
 * storage permission, then an EasyHttp download. A bulk save is tallied by three shared counters.
 */
package io.dcloud.uniplugin.fk

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import io.dcloud.uniplugin.GsonUtils
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.DownloadProgressCallBack
import com.zhouyou.http.exception.ApiException
import io.dcloud.uniplugin.Constans
import io.dcloud.uniplugin.fk.adapter.FangKanBotoomAdapter
import io.dcloud.uniplugin.fk.adapter.FangKanPreViewAdapter
import io.dcloud.uniplugin.http.BaseIProgressDialog
import io.dcloud.uniplugin.http.BaseProgressCallBack
import io.dcloud.uniplugin.http.HttpSComm
import io.dcloud.uniplugin.openStoragePermission
import io.dcloud.uniplugin.toStr
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.ActivityFangkanPreviewBinding

/**
 * Both lists travel as JSON string extras. houseDetail=false makes initData parse them instead of
 * fetching, and the top activity is used as the Intent context.
 */
fun jumpFangKanPreViewImage(
    fangKanImages: List<FangKanImageBean>,
    fangKanDetail: List<FangKangBean>,
    potion: Int,
    propertyCode: String,
    trade: Int
) {
    ActivityUtils.startActivity(Intent(ActivityUtils.getTopActivity(),FangKanPreViewImage::class.java).apply {
        putExtra(
            "FangKanImagesJson", GsonUtils.toJson(fangKanImages))
        putExtra(
            "FangKanTypeImageJson", GsonUtils.toJson(fangKanDetail))
        putExtra(
            "potion", potion)
        putExtra(
            "houseDetail", false)
        putExtra(
            "PropertyCode", propertyCode)
        putExtra("trade", trade)
    })

}

/**
 * Detail-page entry. Only the record code, a start index and the tapped image URL are passed.
 * houseDetail=true makes initData fetch by code and hides the check panel.
 */
fun jumpFangKanPreViewImage(activity: Activity, code: Int, position: Int, imageUrl: String) {
    ActivityUtils.startActivity(Intent(activity, FangKanPreViewImage::class.java).apply {
        putExtra("code", code)
        putExtra("potion", position)
        putExtra("imageUrl", imageUrl)
        putExtra("houseDetail", true)
    })
}

/**
 * 功能描述:房勘图片预览
 */
class FangKanPreViewImage : AppCompatActivity() {

    lateinit var binding: ActivityFangkanPreviewBinding
    /**
     * Start index into fangKanImages, reset to 0 by the loaders when it is out of range.
     */
    var potion = 0
    var imageUrl: String? = null
    /**
     * Flat image list shown by the pager. realCurrentPosition values index into this list.
     */
    var fangKanImages = mutableListOf<FangKanImageBean>()
    var fangKanBeans = mutableListOf<FangKangBean>()

    private val bottomAdapter = FangKanBotoomAdapter()
    val preViewAdapter = FangKanPreViewAdapter()
    /**
     * Wraps preViewAdapter for endless scrolling. getClosestPosition converts a real index into
     * the wrapped position to scroll to.
     */
    val infiniteScrollAdapter = InfiniteScrollAdapter.wrap(preViewAdapter)
    var propertyCode: String = "";
    /**
     * Sent with propertyCode to the download limit check. Extras mode overrides it with the
     * "trade" extra, which also defaults to 2.
     */
    var trade = 2;
    /**
     * Bulk-save counters, reset by downloadAllImage and consumed by onAllImageDone.
     */
    private var allPending = 0
    private var allSaved = 0
    private var allFailed = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFangkanPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVariables()
    }

    fun initVariables() {
        QMUIStatusBarHelper.translucent(this)
        binding.rlBottomType.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rlBottomType.adapter = bottomAdapter
        potion = intent.getIntExtra("potion", 0)
        imageUrl = intent.getStringExtra("imageUrl")
        binding.dslFangKanImage.adapter = infiniteScrollAdapter
        initData()
        // On every page change the real position selects the image whose details are shown. Its
        // subType picks the strip entry to highlight.
        binding.dslFangKanImage.addOnItemChangedListener { _, _ ->
            setUpdateImageInfo(fangKanImages[infiniteScrollAdapter.realCurrentPosition])
            selectBottomTittle(fangKanImages[infiniteScrollAdapter.realCurrentPosition].subType)
        }

        binding.ivBack?.setOnClickListener {
            finish()
        }
        // Types with no images are ignored. Otherwise the type's first image fills the panel, and
        // the pager jumps to the first flat-list image with that subType. If no image matches, the
        // pager stays where it is.
        bottomAdapter.setOnItemClickListener { _, _, position ->
            if ((bottomAdapter.data[position] as FangKangBean).fangKangImages.isEmpty()) {
                return@setOnItemClickListener
            }
            val toList = (bottomAdapter.data[position] as FangKangBean).fangKangImages

            setUpdateImageInfo(toList[0])
            selectBottomTittle((bottomAdapter.data[position] as FangKangBean).subTypeId)

            LogUtils.d("图片json集合= ${GsonUtils.toJson(fangKanImages)} ")
            // jump the preview to the first image of the selected type
            for (i in fangKanImages.indices) {
                if (fangKanImages[i].subType == (bottomAdapter.data[position] as FangKangBean).subTypeId) {
                    binding.dslFangKanImage.scrollToPosition(infiniteScrollAdapter.getClosestPosition(i))
                    break
                }
            }

        }

        // Returning true consumes the long press. The sheet opens only from the limit-check
        // callback, and the page index is read when that callback runs.
        preViewAdapter.setOnItemLongClickListener { _, _, _ ->
            HttpSComm.httpDownloadPropertyExplorationLimit(
                propertyCode,
                "1",
                trade
            ) { showBottomSheetDownLoad(infiniteScrollAdapter.realCurrentPosition) }
            true
        }
        binding.ivDownload.setOnClickListener {
            HttpSComm.httpDownloadPropertyExplorationLimit(
                propertyCode,
                "1",
                trade
            ) { showBottomSheetDownLoad(infiniteScrollAdapter.realCurrentPosition) }
        }


    }

    /**
     * The save and save-all items are tagged with string resources. Cancel has no tag, so it falls
     * through to the plain dismiss. A download log request is sent right after each download
     * starts, not when it finishes.
     */
    fun showBottomSheetDownLoad(position: Int) {
        QMUIBottomSheet.BottomListSheetBuilder(this).addItem("保存当前图片", getString(R.string.save))
            .addItem("下载全部图片", getString(R.string.saveAll))
            .addItem("取消").setOnSheetItemClickListener { dialog, _, _, tag ->
                if (tag == getString(R.string.save)) {
                    dialog.dismiss()
                    openStoragePermission {
                        // The saved file is named from the URL by getImageFileName.
                        downloadImage(fangKanImages[position].largeImageUrl, fangKanImages[position].imageName)
                        // 保存日志
                       HttpSComm.httpDownloadLog(propertyCode, "1")
                    }

                } else if (tag == getString(R.string.saveAll)) {
                    dialog.dismiss()
                    openStoragePermission {
                        downloadAllImage(fangKanImages)
                        // 保存日志
                        HttpSComm.httpDownloadLog(propertyCode, "1")

                    }
                } else {
                    dialog.dismiss()
                }
            }.build().show()

    }

    fun getImageFileName(imageUrl: String): String {

        return FileUtils.getFileName(imageUrl.split("?")[0])

    }


    /**
     * The counters are set before any download starts, so every completion or error is counted
     * against the full total.
     */
    fun downloadAllImage(fangKanImages: MutableList<FangKanImageBean>) {
        MainScope().launch {
            allPending = fangKanImages.size
            allSaved = 0
            allFailed = 0
            for (i in fangKanImages.indices) {
                withContext(Dispatchers.Default) {
                    downloadImage(
                        fangKanImages[i].largeImageUrl,
                        getImageFileName(fangKanImages[i].largeImageUrl),
                        true
                    )
                }

            }
            // An empty list triggers no download callbacks, so the success toast is shown here
            // directly.
            if (fangKanImages.isEmpty()) ToastUtils.showLong("已保存所有图片到相册")
        }

    }

    /**
     * Each bulk download callback lands here once. The guard ignores callbacks after the tally has
     * reached zero. When the last one arrives, the toast is chosen from the counts. For example, 5
     * images with 2 errors gives "saved 3, 2 failed". No failures reports all saved, and no
     * successes reports failure.
     */
    private fun onAllImageDone(saved: Boolean) {
        if (allPending <= 0) return
        if (saved) allSaved++ else allFailed++
        allPending--
        if (allPending > 0) return
        if (allFailed == 0) {
            ToastUtils.showLong("已保存所有图片到相册")
        } else if (allSaved == 0) {
            ToastUtils.showLong("图片下载失败")
        } else {
            ToastUtils.showLong("已保存${allSaved}张图片，${allFailed}张下载失败")
        }
    }


    /**
     * Files are saved under Constans.File.imagePath. isAll sends results to the bulk tally instead
     * of showing a toast per image.
     */
    fun downloadImage(imageUrl: String, imageName: String, isAll: Boolean = false) {
        EasyHttp.downLoad(imageUrl).saveName(getImageFileName(imageUrl))
            .savePath(Constans.File.imagePath)
            .execute(object : DownloadProgressCallBack<String>() {
                override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                    var p = bytesRead * 100 / contentLength
                }

                override fun onComplete(path: String) {
                    if (!isAll) ToastUtils.showShort("已保存到手机相册") else onAllImageDone(true)
                    // The media-scan broadcast makes the new file visible in the gallery.
                    val uri = Uri.fromFile(File("$path"))
                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                }

                override fun onStart() {
                }

                override fun onError(e: ApiException) {
                    if (!isAll) ToastUtils.showShort("图片下载失败") else onAllImageDone(false)
                }
            })

    }

    /**
     * In extras mode the state is loaded in this order: panel info, pager data, scroll to the
     * start image, then the type strip. An empty image list returns before any of these, so both
     * the pager and the strip stay empty.
     */
    fun initData() {
        if (intent.getBooleanExtra("houseDetail", false)) {
            getHttp()
        } else {
            val strImages = intent.getStringExtra("FangKanImagesJson").toStr()
            val strTypeImages = intent.getStringExtra("FangKanTypeImageJson").toStr()
            propertyCode = intent.getStringExtra("PropertyCode").toStr()
            trade = intent.getIntExtra("trade", 2)
            fangKanImages = GsonUtils.parseJsonArrayWithGson(
                strImages, Array<FangKanImageBean>::class.java
            )
            fangKanBeans = ArrayList(
                GsonUtils.parseJsonArrayWithGson(strTypeImages, Array<FangKangBean>::class.java)
            )
            if (potion >= fangKanImages.size) {
                potion = 0
            }
            if (fangKanImages.size == 0) return
            setUpdateImageInfo(fangKanImages[potion])
            preViewAdapter.setNewData(fangKanImages)
            binding.dslFangKanImage.scrollToPosition(infiniteScrollAdapter.getClosestPosition(potion))
            removeEmptyImage()
        }
    }

    fun removeEmptyImage() {
        // Walks backwards so that removeAt does not shift entries that have not been visited yet.
        // Types with picNum <= 0 are dropped before the list reaches the strip.
        for (i in fangKanBeans.size - 1 downTo 0) {
            if (fangKanBeans[i].picNum <= 0) {
                fangKanBeans.removeAt(i)
            }
        }
        bottomAdapter.setNewData(fangKanBeans)
    }


    fun initNoMenTouData() {
    }

    /**
     * Every entry whose subTypeId equals the type is selected and all others are cleared. The
     * strip scrolls to each match, so with duplicates it ends on the last one.
     * notifyDataSetChanged then redraws the whole strip.
     */
    private fun selectBottomTittle(type: Int) {
        for (i in fangKanBeans.indices) {
            if (fangKanBeans[i].subTypeId == type) {
                fangKanBeans[i].isSelect = true
                binding.rlBottomType.scrollToPosition(i)
            } else {
                fangKanBeans[i].isSelect = false
            }
        }
        bottomAdapter.notifyDataSetChanged()
    }

    fun setUpdateImageInfo(imageBean: FangKanImageBean) {
        binding.shootName.text = imageBean.photographer
        binding.shootTime.text = imageBean.photoDate
        binding.shootLocation.text = imageBean.photoAddress
        binding.shootFacility.text = imageBean.photoDevice
        // Only statuses 0, 1 and 2 set a label and show the panel.
        when (imageBean.checkStatus) {
            0 -> {
                binding.checkResult.text = "未检查"
                binding.checkLayout.visibility = View.VISIBLE
            }
            1 -> {
                binding.checkResult.text = "合规"
                binding.checkLayout.visibility = View.VISIBLE
            }
            2 -> {
                binding.checkResult.text = "不合规"
                binding.checkLayout.visibility = View.VISIBLE
            }
        }
        binding.checkRemark.text = imageBean.checkRemark
        // The panel is hidden when there is neither a status (-1) nor a remark. Detail mode hides
        // it in every case.
        if (imageBean.checkStatus == -1 && imageBean.checkRemark.isEmpty()) {
            binding.checkLayout.visibility = View.GONE
        }
        if (intent.getBooleanExtra("houseDetail", false)) {
            binding.checkLayout.visibility = View.GONE
        }
    }


    private fun getHttp() {
        // Results are appended to the existing lists, so this must run only once per screen.
        HttpSComm.httpFangKangDeatil(object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val data = GsonUtils.toBean(result, FangKangDetailBean::class.java)
                propertyCode = data.data.propertyCode.toString()
                trade = data.data.trade
                for (fangKangBean in data.data.imageList) {
                    // Type 10 is skipped entirely: its images never reach the pager and its entry
                    // never reaches the strip.
                    if (fangKangBean.subTypeId == 10) {
                        continue
                    }
                    for (fangKanImageBean in fangKangBean.fangKangImages) {
                        fangKanImages.add(fangKanImageBean)
                    }
                    fangKanBeans.add(fangKangBean)
                }
                if (potion >= fangKanImages.size) {
                    potion = 0
                }
                if (fangKanImages.size == 0) return

                // The start image becomes the first one whose URL contains the URL passed from the
                // detail page. If none matches, the clamped potion is kept.
                for (i in fangKanImages.indices) {
                    if (fangKanImages[i].imageUrl.contains(imageUrl.toString())) {
                        potion = i
                        LogUtils.d("预览页面：" + fangKanImages[i].imageUrl + "，详情页面" + imageUrl)
                        break
                    }
                }

                setUpdateImageInfo(fangKanImages[potion])
                preViewAdapter.setNewData(fangKanImages)
                binding.dslFangKanImage.scrollToPosition(infiniteScrollAdapter.getClosestPosition(potion))
                removeEmptyImage()
            }
        }, intent.getIntExtra("code", 0))

    }
}
