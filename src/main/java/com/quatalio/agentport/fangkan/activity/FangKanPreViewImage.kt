/*
 * Shows a full-screen, endlessly scrolling preview of a property's images, with a horizontal strip
 * of image groups below it, and lets the user save the current image or all images to the device.
 * Images come either as JSON in the launching intent or, when the houseDetail extra is true, from
 * a detail request keyed by the code extra. Both paths fill fangKanImages and fangKanBeans, pick a
 * start index, feed the pager and then prune empty groups. Swiping and tapping a group both go
 * through setUpdateImageInfo and selectBottomTittle, so the caption and the highlighted group
 * follow the real list position. A bulk save shares three counters with the download callbacks,
 * which tally results until one summary toast is shown.
 */
package com.quatalio.agentport.fangkan.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fangkan.adapter.FangKanBotoomAdapter
import com.quatalio.agentport.fangkan.adapter.FangKanPreViewAdapter
import com.quatalio.agentport.house.bean.FangKanImageBean
import com.quatalio.agentport.house.bean.FangKangBean
import com.quatalio.agentport.utils.toStr
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.sproperty.HttpSProperty
import io.dcloud.uniplugin.fk.FangKangDetailBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.Constans
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.baselibrary.utils.GsonUtils
import io.dcloud.uniplugin.fk.InfiniteScrollAdapter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.DownloadProgressCallBack
import com.zhouyou.http.exception.ApiException
import java.io.File
import kotlinx.android.synthetic.main.activity_fangkan_preview.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.app.Activity
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * The code reads getRealCurrentPosition as an index into fangKanImages, and it passes a list index
 * to getClosestPosition before scrolling, because pager positions are wrapped and do not equal
 * list indices.
 */
open class FangKanPreViewImage : BaseAndActivity() {
    var imageUrl: String? = null
    /**
     * Start index taken from the intent. It is reset to 0 when it is not below the image count,
     * and in detail mode it is replaced by the index of the first image whose URL contains
     * imageUrl.
     */
    var potion = 0
    /**
     * Flat image list behind the pager; every position used elsewhere in this class is an index
     * into it.
     */
    var fangKanImages: MutableList<FangKanImageBean> = ArrayList()
    /**
     * Image groups shown in the bottom strip. Groups with picNum of 0 or less are removed after
     * loading, and isSelect marks the groups matching the current image.
     */
    var fangKanBeans: MutableList<FangKangBean> = ArrayList()
    private val bottomAdapter = FangKanBotoomAdapter()
    /**
     * Counters for one bulk save: allPending starts at the list size, and each finished download
     * moves one count into allSaved or allFailed.
     */
    private var allPending = 0
    private var allSaved = 0
    private var allFailed = 0
    val preViewAdapter = FangKanPreViewAdapter()
    val infiniteScrollAdapter: InfiniteScrollAdapter<BaseViewHolder> =
        InfiniteScrollAdapter.wrap(preViewAdapter)
    override fun getLayoutId(): Int {
        return R.layout.activity_fangkan_preview
    }

    fun initNoMenTouData() {}

    /**
     * Sent with each download log request; filled from the PropertyCode extra or from the detail
     * response.
     */
    var propertyCode = ""
    /**
     * Layout managers and adapters are attached before initData, so the data it loads can be set
     * on them and scrolled to straight away.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        setTitleGone()
        rlBottomType.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        rlBottomType.setAdapter(bottomAdapter)
        // potion and imageUrl are read before initData, which uses both.
        potion = intent.getIntExtra("potion", 0)
        imageUrl = intent.getStringExtra("imageUrl")
        dslFangKanImage.setAdapter(infiniteScrollAdapter)
        initData()
        // On each page change the image at the real list index updates the caption and the
        // highlighted group; swiping updates the selection only through this listener.
        dslFangKanImage.addOnItemChangedListener { holder: RecyclerView.ViewHolder?, integer: Int? ->
            setUpdateImageInfo(fangKanImages[infiniteScrollAdapter.getRealCurrentPosition()])
            selectBottomTittle(fangKanImages[infiniteScrollAdapter.getRealCurrentPosition()].subType)
        }
        addClickListener(ivBack) { view: View? -> finish() }
        // Tapping a group shows its first image's info and moves the pager to the first image in
        // fangKanImages with the same subType. Groups with an empty image list ignore the tap.
        bottomAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (bottomAdapter.getData()[position].fangKangImages.size <= 0) return@setOnItemClickListener
            val fangKangImages = bottomAdapter.getData()[position].fangKangImages
            setUpdateImageInfo(fangKangImages!![0])
            selectBottomTittle(bottomAdapter.getData()[position].subTypeId)
            LogUtils.d("图片json集合= ${GsonUtils.toJson(fangKanImages)} ")
            // Example: if the tapped group's subTypeId first appears at list index 4, the pager
            // scrolls to getClosestPosition(4) and the loop stops.
            for (i in fangKanImages.indices) {
                if (fangKanImages[i].subType == bottomAdapter.getData()[position].subTypeId) {
                    dslFangKanImage.scrollToPosition(infiniteScrollAdapter.getClosestPosition(i))
                    break
                }
            }
        }
        // Long press and the download button both open the save sheet for the pager's current real
        // position. Returning true marks the long press as handled.
        preViewAdapter.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            showBottomSheetDownLoad(infiniteScrollAdapter.getRealCurrentPosition())
            true
        }
        ivDownload.setOnClickListener { view: View? ->
            showBottomSheetDownLoad(
                infiniteScrollAdapter.getRealCurrentPosition()
            )
        }
    }

    /**
     * 底部选择
     */
    private fun showBottomSheetDownLoad(position: Int) {
        // The sheet is built only when this permission flag check returns true; otherwise the call
        // does nothing.
        if (PermissionConsts.isFlagToast("fy-explor-mutilload")) {
            val builder = QMUIBottomSheet.BottomListSheetBuilder(this)
            builder.addItem("保存当前图片", getString(R.string.save))
            builder.addItem("下载全部图片", getString(R.string.saveAll))
            builder.addItem("取消")
            // Items are told apart by the tag strings given to addItem. Any item that matches
            // neither save tag only dismisses the sheet.
            builder.setOnSheetItemClickListener { dialog, itemView, itemPosition, tag ->
                if (tag == getString(R.string.save)) {
                    dialog.dismiss()
                    // The callback's Boolean decides the outcome: when true the image is
                    // downloaded, and when false a tip dialog is shown instead.
                    ApplyForPermission(
                        { aBoolean ->
                            if (aBoolean) {
                                downloadImage(
                                    fangKanImages[position].largeImageUrl,
                                    fangKanImages[position].imageName
                                )
                                // The download log with propertyCode is sent as soon as the
                                // download has been requested, without waiting for its result.
                                HttpSComm.httpDownloadLog(propertyCode, "1");
                            } else {
                                showTipDialog("请在权限管理中开启必要权限")
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                } else if (tag == getString(R.string.saveAll)) {
                    dialog.dismiss()
                    ApplyForPermission(
                        { aBoolean ->
                            if (aBoolean) {
                                downloadAllImage(fangKanImages)
                                HttpSComm.httpDownloadLog(propertyCode, "1");
                            } else {
                                showTipDialog("请在权限管理中开启必要权限")
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                } else {
                    dialog.dismiss()
                }
            }.build().show()
        }
    }

    /**
     * 获取文件名
     */
    fun getImageFileName(imageUrl: String): String {
        // Strips the query string before taking the file name, so "a/b/c.jpg?x=1" yields "c.jpg".
        return FileUtils.getFileName(imageUrl.split("?")[0])
    }

    /**
     * 下载全部图片
     */
    fun downloadAllImage(fangKanImages: List<FangKanImageBean>) {
        // Counters are reset before any request is made, so callbacks from this batch count
        // against the new total. Results are tallied as callbacks arrive, not in this loop.
        MainScope().launch {
            allPending = fangKanImages.size
            allSaved = 0
            allFailed = 0
            if (fangKanImages.size - 1 >= 0)
                for (i in 0..fangKanImages.size - 1) {
                    // isAll suppresses the per-image toasts, so only the summary toast is shown
                    // once every download has finished.
                    withContext(Dispatchers.Default) {
                        downloadImage(
                            fangKanImages[i].imageUrl,
                            getImageFileName(fangKanImages[i].imageUrl), true
                        )
                    }
                }
            // An empty list starts no download, so no callback would ever reach onAllImageDone;
            // the success toast is shown here instead.
            if (fangKanImages.isEmpty()) ToastUtils.showLong("已保存所有图片到相册")
        }
    }

    /**
     * Called once for each finished bulk download. It returns early when no batch is pending.
     * Example: with 3 images, one success and two failures, the third call drops allPending to 0
     * and shows the mixed toast with 1 saved and 2 failed.
     */
    private fun onAllImageDone(saved: Boolean) {
        if (allPending <= 0) return
        if (saved) allSaved++ else allFailed++
        allPending--
        if (allPending > 0) return
        // The branch depends on whether the batch was all successes, all failures, or mixed, and
        // each case has its own toast.
        if (allFailed == 0) {
            ToastUtils.showLong("已保存所有图片到相册")
        } else if (allSaved == 0) {
            ToastUtils.showLong("图片下载失败")
        } else {
            ToastUtils.showLong("已保存${allSaved}张图片，${allFailed}张下载失败")
        }
    }

    /**
     * Saves under Constans.File.imagePath, using the name taken from the URL. isAll decides
     * whether the result goes to a toast or to the bulk counter.
     */
    fun downloadImage(imageUrl: String, imageName: String, isAll: Boolean = false) {
        EasyHttp.downLoad(imageUrl)
            .saveName(getImageFileName(imageUrl))
            .savePath(Constans.File.imagePath)
            .execute(object : DownloadProgressCallBack<String?>() {
                override fun update(bytesRead: Long, contentLength: Long, isDone: Boolean) {
                    val progress = bytesRead * 100 / contentLength
                }

                override fun onStart() {}
                override fun onComplete(path: String?) {
                    if (!isAll) {
                        ToastUtils.showShort("已保存到手机相册")
                    } else {
                        onAllImageDone(true)
                    }
                    //手机相册中显示图片
                    val uri = Uri.fromFile(File(path))
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                    sendBroadcast(intent)
                }

                // Failures are counted as well, so a batch still finishes and shows its summary
                // when some images fail.
                override fun onError(e: ApiException) {
                    if (!isAll) {
                        ToastUtils.showShort("图片下载失败")
                    } else {
                        onAllImageDone(false)
                    }
                }
            })
    }

    /**
     * Detail mode loads asynchronously through getHttp; otherwise both lists are parsed from the
     * intent JSON and shown at once.
     */
    fun initData() {
        if (intent.getBooleanExtra("houseDetail", false)) {
            getHttp()
        } else {
            val FangKanImagesJson = toStr(intent.getStringExtra("FangKanImagesJson"))
            val FangKanTypeImageJson = toStr(intent.getStringExtra("FangKanTypeImageJson"))
            propertyCode = toStr(intent.getStringExtra("PropertyCode"))
            fangKanImages =
                GsonUtils.parseJsonArrayWithGson(FangKanImagesJson, Array<FangKanImageBean>::class.java)
            fangKanBeans = ArrayList(
                GsonUtils.parseJsonArrayWithGson(
                    FangKanTypeImageJson,
                    Array<FangKangBean>::class.java
                )
            )
            // An out-of-range start index falls back to the first image; for example, potion 7
            // with 5 images becomes 0.
            if (potion >= fangKanImages.size) {
                potion = 0
            }
            // With no images, the pager, caption and group strip are left unset.
            if (fangKanImages.size == 0) return
            setUpdateImageInfo(fangKanImages[potion])
            preViewAdapter.setNewData(fangKanImages)
            // Scrolls through getClosestPosition because the pager works with wrapped positions,
            // not raw list indices.
            dslFangKanImage.scrollToPosition(infiniteScrollAdapter.getClosestPosition(potion))
            removeEmptyImage()
        }
    }

    /**
     * Walks backwards so that removing an entry does not shift indices that are still to be
     * checked; the pruned list then goes to the bottom adapter.
     */
    fun removeEmptyImage() {
        for (i in fangKanBeans.indices.reversed()) {
            if (fangKanBeans[i].picNum <= 0) {
                //当前图片数量为0
                fangKanBeans.removeAt(i)
                continue
            }
        }
        bottomAdapter.setNewData(fangKanBeans)
    }

    /**
     * 根据图片分组类型，选中对应底部分组
     */
    private fun selectBottomTittle(type: Int) {
        // Each group whose subTypeId equals type is selected and the strip scrolls to it; every
        // other group is cleared. A full refresh then redraws the highlight.
        for (index in 0..fangKanBeans.size - 1) {
            if (fangKanBeans[index].subTypeId == type) {
                fangKanBeans[index].isSelect = true
                rlBottomType.scrollToPosition(index)
            } else {
                fangKanBeans[index].isSelect = false
            }
        }
        bottomAdapter.notifyDataSetChanged()
    }

    /**
     * 设置 当前图片信息
     */
    fun setUpdateImageInfo(imageBean: FangKanImageBean) {
        // Caption fields are copied straight from the bean.
        shootName.text = imageBean.photographer
        shootTime.text = imageBean.photoDate
        shootLocation.text = imageBean.photoAddress
        shootFacility.text = imageBean.photoDevice
        // checkStatus 0, 1 and 2 each set a label and show the check panel. Status -1 with an
        // empty remark hides the panel, and in detail mode it is hidden whatever the status.
        if (imageBean.checkStatus == 0) {
            checkResult.text = "未检查"
            checkLayout.visibility = View.VISIBLE
        } else if (imageBean.checkStatus == 1) {
            checkResult.text = "合规"
            checkLayout.visibility = View.VISIBLE
        } else if (imageBean.checkStatus == 2) {
            checkResult.text = "不合规"
            checkLayout.visibility = View.VISIBLE
        }
        checkRemark.text = imageBean.checkRemark
        if (imageBean.checkStatus == -1 && imageBean.checkRemark!!.isEmpty()) {
            checkLayout.visibility = View.GONE
        }
        if (intent.getBooleanExtra("houseDetail", false)) {
            checkLayout.visibility = View.GONE
        }
    }

    /**
     * Requests details for the code extra through a callback with a progress dialog. The response
     * is flattened into fangKanImages in group order, skipping the group whose subTypeId is 10.
     */
    private fun getHttp() {
        HttpSProperty.httpFangKangDeatil(object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val fangKanDetailBean: FangKangDetailBean =
                    GsonUtils.toBean(result, FangKangDetailBean::class.java)
                propertyCode = "${fangKanDetailBean.data.propertyCode}"
                for (fangkangDetailImage in fangKanDetailBean.data.imageList) {
                    if (fangkangDetailImage.subTypeId == 10) continue
                    for (fangKanImage in fangkangDetailImage.fangKangImages) {
                        // Images are appended, so the flat list follows the order of the groups.
                        fangKanImages.add(fangKanImage!!)
                    }
                    fangKanBeans.add(fangkangDetailImage)
                }
                // The range reset runs before the URL search, which overrides it on a match; for
                // example, imageUrl "/p/3.jpg" matching the URL at index 2 sets potion to 2.
                if (potion >= fangKanImages.size) {
                    potion = 0
                }
                if (fangKanImages.size == 0) return
                for (i in fangKanImages.indices) {
                    if (fangKanImages[i].imageUrl.contains("$imageUrl")) {
                        potion = i
                        LogUtils.d("预览页面：${fangKanImages[i].imageUrl}，详情页面${imageUrl}")
                        break
                    }
                }
                setUpdateImageInfo(fangKanImages[potion])
                preViewAdapter.setNewData(fangKanImages)
                dslFangKanImage.scrollToPosition(infiniteScrollAdapter.getClosestPosition(potion))
                removeEmptyImage()
            }
        }, intent.getIntExtra("code", 0))
    }
}

/**
 * 图片预览
 */
fun jumpFangKanPreViewImage(
    activity: BaseAndActivity,
    fangKanImages: List<FangKanImageBean>,
    fangKanDetail: List<FangKangBean>,
    potion: Int,
    propertyCode: String
) {
    // Local-list mode: both lists travel as JSON extras, and houseDetail false makes initData
    // parse them instead of making a request.
    val intent = Intent(activity, FangKanPreViewImage::class.java)
    intent.putExtra("FangKanImagesJson", GsonUtils.toJson(fangKanImages))
    intent.putExtra("FangKanTypeImageJson", GsonUtils.toJson(fangKanDetail))
    intent.putExtra("potion", potion)
    intent.putExtra("houseDetail", false)
    intent.putExtra("PropertyCode",propertyCode)
    activity.JumpActivity(intent)
}

/**
 * Detail mode passes only the request code, a fallback index and the URL of the image to start on.
 * houseDetail true makes the screen fetch its own data and hide the check panel.
 */
fun jumpFangKanPreViewImage(activity: Activity, code: Int, position: Int,imageUrl:String) {
    val intent = Intent(activity, FangKanPreViewImage::class.java)
    intent.putExtra("code", code)
    intent.putExtra("potion", position)
    intent.putExtra("imageUrl", imageUrl)
    intent.putExtra("houseDetail", true)
    BaseAndUtils.JumpActivity(activity, intent)
}
