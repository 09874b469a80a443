/*
 * Hosts the screen where a property's inspection photos are grouped by category, reordered by
 * dragging, added from the camera, the library, the house-type page or the album, and then
 * submitted. The top-level jump functions pack intent extras, and initVariables reads them back to
 * choose how categories are loaded: from order details or the type list for orders, from the type
 * list for a new record, or through the detail callback for an existing record. All rows live in
 * dragAdapter.data. Category rows are viewType 1 and hold picNum, image rows are viewType 2, and
 * total tracks how many images must be uploaded. Submitting checks the counts and the cover,
 * uploads local files on an IO coroutine, collects the answers in addImageList, then sorts the
 * images and sends a create or a modify request.
 */
package io.dcloud.uniplugin.fk

import android.app.Activity
import android.content.Intent
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zhouyou.http.exception.ApiException
import io.dcloud.uniplugin.GlideEngine
import io.dcloud.uniplugin.DialogUtils
import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.getSystemTagConfigStr
import io.dcloud.uniplugin.modifierFileName
import io.dcloud.uniplugin.modifierNetFileName
import io.dcloud.uniplugin.isNetWorkImage
import io.dcloud.uniplugin.transition
import io.dcloud.uniplugin.bean.BaseAreaAdapter
import io.dcloud.uniplugin.bean.BaseOptionBean
import io.dcloud.uniplugin.bean.VrImage
import io.dcloud.uniplugin.fkcamera.activity.CameraActivity
import io.dcloud.uniplugin.fkcamera.activity.PicActivity
import io.dcloud.uniplugin.fkcamera.bean.PicExifInfo
import io.dcloud.uniplugin.fkcamera.bean.PicExifMessage
import io.dcloud.uniplugin.fkcamera.utils.BaseTextWatcher
import io.dcloud.uniplugin.fkcamera.utils.ModifyExif
import io.dcloud.uniplugin.http.BaseBean
import io.dcloud.uniplugin.http.BaseCallBack
import io.dcloud.uniplugin.http.BaseIProgressDialog
import io.dcloud.uniplugin.http.HttpSComm
import io.dcloud.uniplugin.oss.BaseAppRepository
import io.dcloud.uniplugin.oss.OSSUpdateCallback
import io.dcloud.uniplugin.oss.UIProgressCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.ActivityDragEditFangkanBinding
import uni.dcloud.io.uniplugin_module.databinding.FootFangkangRemarkBinding
import uni.dcloud.io.uniplugin_module.databinding.HeadEditFangkanBinding

/**
 * Intent extra keys. initVariables and initCameraPic read the same keys back as string literals,
 * so renaming a constant also means changing those literals.
 */
const val IsPicPhoto = "IsPicPhoto"
const val IsOrder = "IsOrder"
const val IsModification = "isModification"
//fangKanDetails!!.status=-1（可以有修改修改图片、。。）0修改1申诉2重传打回
const val ExplorationCode = "ExplorationCode"


/**
 * Request codes for this screen's child pages. onActivityResult switches on the same numbers
 * written as literals 1, 2, 3 and 4.
 */
const val FANGKANG_CODE = 2
const val FANGKANG_HOUSETYPE_CODE = 3
const val FANGKANG_ALL_CODE = 1
/**
 * Used by both jumpDragEditFangKanActivity overloads; jumpOrderFangKanActivity starts the screen
 * with request code 0 instead.
 */
const val FangKangRequestCode=2019
const val BigImageRequestCode=4

/**
 * 包含图片房勘的修改和图片房勘的申诉
 * @isPic=true是能否拍照
 * */
fun jumpDragEditFangKanActivity(activity: Activity, explorationCode: Int,isModification:Boolean=false,isPic:Boolean=true) {
    // A non-zero explorationCode sends initVariables into the branch that requests the record's
    // details. isModification then stops initCameraPic from opening the library on entry.
    val intent = Intent(activity, DragEditFangKanActivity::class.java)
    intent.putExtra(ExplorationCode, explorationCode)
    intent.putExtra(IsModification,isModification)
    intent.putExtra(IsPicPhoto,isPic)
    activity.startActivityForResult(intent, FangKangRequestCode)
}

fun jumpDragEditFangKanActivity(activity: Activity, detailBeanStr: String,isPic:Boolean=true) {
    // Neither ExplorationCode nor IsOrder is set, so initVariables reads 0 and false and builds a
    // new record from the detailBean JSON.
    val intent = Intent(activity, DragEditFangKanActivity::class.java)
    //房屋信息
    intent.putExtra("detailBean", detailBeanStr)
    intent.putExtra("IsPicPhoto",isPic)
    activity.startActivityForResult(intent, FangKangRequestCode)
}


/**
 * 待实地
 * @empCode 主拍员工code
 * @department 主拍部门id
 * @isOrder 是否可以修改预约单
 * @isPic 是否可以拍摄房勘
 *@imageType 部分资产防砍用，如果传了不为空，externalImageType=9的资产防砍必传
 *
 * */
fun jumpOrderFangKanActivity(
    activity: Activity, explorationOrderCode: Int,
    empCode: Int,
    department: Int,
    detailBeanStr: String,
    isOrder: Boolean = true,
    isPic: Boolean = true,
    imageType:Int=0
) {
    // Here ExplorationCode carries the order code, and with IsOrder true addFangKanRequest sends
    // it as explorationOrderCode. An imageType of 2 makes initVariables load the order's saved
    // images instead of the empty type list.
    val intent = Intent(activity, DragEditFangKanActivity::class.java)
    //防砍预约单编号
    intent.putExtra(ExplorationCode, explorationOrderCode)
    //房屋信息
    intent.putExtra("detailBean", detailBeanStr)
    //主拍员工id
    intent.putExtra("FKEmpCode",empCode)
    //主拍部门id
    intent.putExtra("FKDepartCode", department)
    //如果传了不为空，externalImageType=9的资产防砍必传
    intent.putExtra("FKOrderImageType", imageType)

    //是否可以修改预约单，添加自定义防砍,可修改true
    intent.putExtra(IsOrder, isOrder)
    //是否可以拍摄房勘
    intent.putExtra(IsPicPhoto,isPic)
    // Request code 0 differs from FangKangRequestCode, so the caller must match on 0 when it reads
    // the result.
    activity.startActivityForResult(intent, 0)
}

/**
 * The callback classes write fangKanList, total, fangKanDetails, the appeal fields and
 * accessoryLists directly, so this screen's state is shared with them.
 */
class DragEditFangKanActivity : FragmentActivity() {
    lateinit var binding: ActivityDragEditFangkanBinding
    private lateinit var headBinding: HeadEditFangkanBinding
    private lateinit var footBinding: FootFangkangRemarkBinding
    /**
     * Exploration code taken from the order detail response; it becomes the record code when an
     * order in modify mode is submitted.
     */
    private var eCodeFangKan = 0
    private var fKOrderImageType = 0 //从订单进来时的图片类型，2为修改房勘
    /**
     * appealExplorationCode and appealType stay 0 unless HttpFangKanDetailCallback sees status 1.
     * addFangKanRequest sends both, and addImageList sets each image's type to appealType + 1.
     */
    var appealExplorationCode = 0
    var propertyCode = 0
    var appealType = 0//申诉类型
    var buildingCode = 0 //楼盘code
    var isOrder = false
    lateinit var footView: View
    lateinit var etInput: EditText
    lateinit var imageDialog: UpdateImageDialog
    /**
     * The drag callback needs this activity and the adapter, and the helper needs the callback, so
     * these three fields must be initialised in this order.
     */
    var dragAdapter = DragEditFangKanAdapter()
    private val itemDragAndSwipeCallback = DragAndSwipeCallback(this, dragAdapter)
    private val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
    /**
     * Category list built by the response callbacks before it is flattened into adapter rows. It
     * is lateinit, so httpGetPropertyVrImage works only after a callback has assigned it.
     */
    lateinit var fangKanList: MutableList<FangKangBean>
    var fangKanDetails = FangKangDetailBean.Data()
    /**
     * Number of image rows the upload must account for. It rises for every loaded, picked or VR
     * image and falls on delete, and upload completion compares the success and failure counts
     * against it.
     */
    var total = 0
    var updateNum = 0//已上传的数量
    var updateFailedNum = 0//上传失败数量
    /**
     * Rebuilt on every upload pass: appeal attachment images go to accessoryList and all other
     * images go here.
     */
    var imageList: MutableList<FangKanImage> = ArrayList()
    var accessoryList: MutableList<Accessory> = ArrayList()
    /**
     * Read from the system config in initVariables. When it equals "1", an add button opens the
     * two-option sheet instead of the option dialog, except on house-type rows.
     */
    var sysPic = ""//为1时可选择拍照上传
    /**
     * Created with the activity on the main thread, so runnables posted from the upload coroutine
     * run on that thread.
     */
    private val handler = Handler()
    /**
     * Attachments carried over from a re-upload record; GetFangKanTypeCallback turns them into the
     * appeal attachment category.
     */
    var accessoryLists: MutableList<FangKangDetailBean.Data.Accessory> =
        ArrayList() //申诉附件
    /**
     * Limit applied by the remark watcher in initFootView.
     */
    var maxLength = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDragEditFangkanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Needs binding, so it runs only after setContentView.
        initVariables()
        binding.layoutTopBack.setOnClickListener {
            // The back arrow goes through onBackPressed, so it asks for confirmation too.
            onBackPressed()
        }
        binding.btnSubmit.setOnClickListener {
            RightAction()
        }
    }

    private fun initVariables() {
        binding.tvTittle.text = "录图片房勘"
        binding.btnSubmit.text = "提交审核"
        sysPic = getSystemTagConfigStr("sys-StartCamera")

        //启用拖拽排序
        binding.rlFangKan.layoutManager = GridLayoutManager(this, 3)
        binding.rlFangKan.adapter = dragAdapter
        // The adapter and the list share the same helper, so long-press drags reach
        // DragAndSwipeCallback.
        dragAdapter.enableDragItem(itemTouchHelper)
        itemTouchHelper.attachToRecyclerView(binding.rlFangKan)
        dragAdapter.setOnItemDragListener(object : OnItemDragListener {
            // Saved at drag start so the end handler can lower the count of the category the image
            // came from.
            var startPos: Int = 0
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                startPos = pos
                LogUtils.d("拖拽开始之前==" + GsonUtils.toJson(dragAdapter.data[pos]))
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                //拖动中
            }

            // The dropped image copies subType, subTypeName, isCover, picNum and miniMun from the
            // row just before it, so it joins whichever category it landed under. For example,
            // dropped just below a category B row or a B image, it becomes a B image. The counts
            // of the categories found from startPos and from pos are then lowered and raised by
            // one.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                val editFangKanBean = (dragAdapter.data[pos]) as EditFangKanBean
                editFangKanBean.subType = dragAdapter.data[pos - 1].subType
                editFangKanBean.subTypeName = dragAdapter.data[pos - 1].subTypeName
                editFangKanBean.isCover = dragAdapter.data[pos - 1].isCover
                editFangKanBean.picNum = dragAdapter.data[pos - 1].picNum
                editFangKanBean.miniMun = dragAdapter.data[pos - 1].miniMun
                LogUtils.d("拖拽结束之后==" + GsonUtils.toJson(dragAdapter.data[pos]))
                //变更选中的可取消按钮中的图片数量
                var subPos = getSubPosition(startPos)
                (dragAdapter.data[subPos] as EditFangKanBean).picNum =
                    (dragAdapter.data[subPos] as EditFangKanBean).picNum - 1
                subPos = getSubPosition(pos)
                (dragAdapter.data[subPos] as EditFangKanBean).picNum =
                    (dragAdapter.data[subPos] as EditFangKanBean).picNum + 1
                // A full refresh, because category rows elsewhere in the list show changed counts.
                dragAdapter.notifyDataSetChanged()
            }
        })
        //设置每行的跨度
        dragAdapter.setSpanSizeLookup { _, position ->
            val editFangKanBean = dragAdapter.data[position] as EditFangKanBean
            // Category rows and viewType 3 rows span all three columns; every other row spans one.
            when (editFangKanBean.viewType) {
                1, 3 -> {
                    3
                }
                else -> {
                    1
                }
            }
        }
        // Created up front so the upload paths and AddFangKanRequestCallback can show, update and
        // dismiss it.
        imageDialog = UpdateImageDialog(this)
        imageDialog.create()
        // Requested here, before any upload that updateImage starts.
        BaseAppRepository.getInstance().RequestSecurityToken(2, null)
        //从房款列表/详情进来 传入bean，根据bean来获取房款类型（房源类型和房屋性质）
        var eCode = intent!!.getIntExtra("ExplorationCode", 0)
        isOrder = intent.getBooleanExtra("IsOrder", false)//是否从订单过来
        fKOrderImageType = intent.getIntExtra("FKOrderImageType", 0)
        if (isOrder) {
            val detail =
                GsonUtils.toBean(intent.getStringExtra("detailBean"), FkHouseInfo::class.java)
            initHeadView(detail)//房源介绍
            initFootView()//申诉理由
            // Type 2 loads the order's saved images for editing. Any other value starts from the
            // empty category list for the house's purpose and trade.
            if (fKOrderImageType == 2) {
                //修改房勘
                getPropertyExplorationOrderDetails(eCode, detail.propertyCode)
            } else getFangKanType(detail.purpose, detail.trade, detail.propertyCode)
            buildingCode = detail.buildingCode
            propertyCode = detail.propertyCode
            // Opens a picker at once with request code 1; onActivityResult spreads its pictures
            // across categories by EXIF type.
            initCameraPic()
        } else if (eCode == 0) {
            val detail =
                GsonUtils.toBean(intent.getStringExtra("detailBean"), FkHouseInfo::class.java)
            initHeadView(detail)//房源介绍
            initFootView()//申诉理由
            getFangKanType(detail.purpose, detail.trade, detail.propertyCode)
            buildingCode = detail.buildingCode
            propertyCode = detail.propertyCode
            initCameraPic()
        } else {
            val isModification = intent!!.getBooleanExtra("isModification", false)
            // With IsPicPhoto true, isModification skips opening the library; with IsPicPhoto
            // false the camera opens anyway.
            initCameraPic(isModification)
            //走详情接口
            httpFangKanDetail(eCode)
        }
        // Only add buttons and image rows (viewType 2) react. resultPosition is stored before any
        // picker opens, because the picker's result inserts new images at that index.
        dragAdapter.setOnItemClickListener { _, view, resultPosition ->
            val data = dragAdapter.data[resultPosition]
            if (data.isAddButton) {
                val isHouseTypeImg =
                    (dragAdapter.data[resultPosition] as EditFangKanBean).subTypeName == "户型图"
                //申诉附件 打开相册选择
                val isComplaintAdditional =
                    (dragAdapter.data[resultPosition] as EditFangKanBean).subTypeName == "申诉附件"
                this.resultPosition = resultPosition
                // Appeal attachments always use the album with request 188 and skip both the sheet
                // and the option dialog.
                if (isComplaintAdditional) {
                    EasyPhotos.createAlbum(
                        ActivityUtils.getTopActivity(),
                        false,
                        false,
                        GlideEngine.instance
                    ).setCount(9).start(188)
                    return@setOnItemClickListener
                }
                if (sysPic == "1" && !isHouseTypeImg) {//非户型图时弹出拍摄/图库选择
                    showBottomPic(data.subType)
                } else {
                    val manager = supportFragmentManager
                    // FangKanItemClickListener maps the chosen option to a picker. It receives the
                    // clicked button row so the camera can preselect that row's subType.
                    FangKangImageDialog.create(manager).setHouseTypeImage(isHouseTypeImg)
                        .setCancelOutSide(true).show()
                        .setOnSingleItemClick(FangKanItemClickListener(this, data))
                }
            } else if (data.viewType == 2) {
                // Opens the full-size page with the whole row list and the clicked row.
                this.resultPosition = resultPosition
                //查看大图、编辑
                jumpFangKangBigTittleActivity(
                    this,
                    view,
                    dragAdapter.data,
                    dragAdapter.data[resultPosition]
                )
                LogUtils.d("EditFangKanBean" + dragAdapter.data[resultPosition])
            }
        }
        dragAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivDelete -> {
                    // The row is removed first, and the category is then looked up from whichever
                    // row slid into that position. total drops by one so the upload accounting
                    // still adds up.
                    total--
                    dragAdapter.remove(position)
                    (dragAdapter.data[getSubPosition(position)] as EditFangKanBean).picNum =
                        (dragAdapter.data[getSubPosition(position)] as EditFangKanBean).picNum - 1
                    dragAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 找到顶部按钮的下标
     * position为传入的子项的下标
     */
    private fun getSubPosition(position: Int): Int {
        // Returns the index of the first category row (viewType 1) whose subType matches the row
        // at position, or 0 if none matches. Example: for rows [A category, A image, B category, B
        // image], position 3 gives 2.
        for (editFangKanBean in dragAdapter.data) {
            if (editFangKanBean.subType == (dragAdapter.data[position] as EditFangKanBean).subType
                && editFangKanBean.viewType == 1
            ) {
                return dragAdapter.data.indexOf(editFangKanBean)
            }
        }
        return 0
    }

    /**
     * Data index of the last clicked add button or image; set by the click listener and read when
     * a picker returns.
     */
    var resultPosition = 0

    /**
     * A non-OK result skips every branch but still refreshes the list. Request codes: 1 is
     * pictures sorted by EXIF type, 2 is library pictures for the clicked category, 3 is
     * house-type images, 4 is the cover choice, 188 is album attachments.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    val selectPic = data?.getSerializableExtra("selectPic") as MutableList<PicExifInfo>
                    for (picExifInfo in selectPic) {
                        val picExifMessage = ModifyExif.getPicExifMessage(picExifInfo.t)
                        // Each picture is inserted just after the first row whose subType equals
                        // the type read from its EXIF. A picture whose type matches no row is not
                        // added and does not change total.
                        for ((index, bean) in dragAdapter.data.withIndex()) {
                            if (picExifMessage.type == bean.subType) {
                                val path = picExifInfo.t as String
                                setAllFangKanImages(path, picExifMessage, index + 1)
                                total++
                                (dragAdapter.data[getSubPosition(index)] as EditFangKanBean).picNum =
                                    (dragAdapter.data[getSubPosition(index)] as EditFangKanBean).picNum + 1
                                break
                            }
                        }
                    }
                    // Passes true only from the camera path; the other paths pass false.
                    setDefaultTittlePic(true)
                }
                2 -> {
                    //从图库返回
                    val selectPic = data?.getSerializableExtra("selectPic")
                                as MutableList<PicExifInfo>
                    // Every library picture is inserted at resultPosition. With the button at
                    // index 5, each picture lands at 5 in turn, so they end up before the button
                    // in reverse pick order.
                    val subPosition = getSubPosition(resultPosition)
                    for (picExifInfo in selectPic) {
                        val path = picExifInfo.t as String
                        val picExifMessage = ModifyExif.getPicExifMessage(picExifInfo.t)
                        setFangKanImages(path, subPosition, picExifMessage)
                        total++
                        (dragAdapter.data[subPosition] as EditFangKanBean).picNum =
                            (dragAdapter.data[subPosition] as EditFangKanBean).picNum + 1
                    }
                    setDefaultTittlePic(false)
                }
                //替换标题图
                4 -> {
                    // Only the returned row, matched by imageName and only if it has an image URL,
                    // keeps isTitle 1; every other row is cleared, so this path leaves at most one
                    // title.
                    val editFangKanBean =
                        data!!.getSerializableExtra("mEditFangKanBean") as EditFangKanBean
                    //处理选中 标题图
                    dragAdapter.data.forEachIndexed { index, bean ->
                        if (editFangKanBean.imageUrl.isNotEmpty() && editFangKanBean.imageName == bean.imageName)
                            (dragAdapter.data[index]).isTitle = 1
                        else (dragAdapter.data[index]).isTitle = 0
                    }
                }
                3 -> {
                    //返回户型图的图片
                    val houseTypeImage = data?.getStringExtra("HouseTypeImage")
                    // House-type images display the enlarged URL, keep the original URL for
                    // submission and take their name from that original URL. They carry no EXIF
                    // data.
                    val houseTypeImageBean = GsonUtils.parseJsonArrayWithGson<HouseTypeImageBean.Data.Image>(
                        houseTypeImage,
                        Array<HouseTypeImageBean.Data.Image>::class.java
                    )
                    val subPosition = getSubPosition(resultPosition)
                    for (image in houseTypeImageBean) {
                        val path = image.enlargeImageUrl
                        val picExifMessage = PicExifMessage()
                        setFangKanImages(
                            path, subPosition, picExifMessage,
                            image.OriginalImageUrl,
                            modifierNetFileName(image.OriginalImageUrl)
                        )
                        total++
                        (dragAdapter.data[subPosition] as EditFangKanBean).picNum =
                            (dragAdapter.data[subPosition] as EditFangKanBean).picNum + 1
                    }
                }

                188 -> {
                    // Album results carry only a path, so the EXIF fields take setFangKanImages'
                    // defaults.
                    val selectedPics = data?.getParcelableArrayListExtra<Photo>(
                        EasyPhotos.RESULT_PHOTOS
                    )
                    val subPosition = getSubPosition(resultPosition)
                    selectedPics?.let {
                        for (photo in selectedPics) {
                            val path = photo.path
                            setFangKanImages(path, subPosition)
                            total++
                            (dragAdapter.data[subPosition] as EditFangKanBean).picNum =
                                (dragAdapter.data[subPosition] as EditFangKanBean).picNum + 1
                        }
                    }
                    //如果没有图片
                    setDefaultTittlePic(false)
                }
            }
        }
        // Runs for every result, including cancelled ones.
        dragAdapter.notifyDataSetChanged()
    }

    /**
     * 上传后需要处理排序，所以是从index+1开始，找到position下标
     */
    private fun setAllFangKanImages(
        path: String, picExifMessage: PicExifMessage, position: Int
    ) {
        // Builds an image row from a local path and its EXIF data. It copies the category fields
        // from the row currently at position, then inserts the new row in front of it.
        val editFangKanBean = EditFangKanBean()
        editFangKanBean.imageUrl = path
        editFangKanBean.largeImageUrl = path
        val fileName = FileUtils.getFileName(path)
        editFangKanBean.imageName = modifierFileName(fileName)
        editFangKanBean.photoAddress = picExifMessage.address
        editFangKanBean.photoDate = picExifMessage.time
        editFangKanBean.photoDevice = picExifMessage.phoneName
        editFangKanBean.photographer = picExifMessage.personName
        editFangKanBean.viewType = 2
        editFangKanBean.subType =
            (dragAdapter.data[position] as EditFangKanBean).subType
        editFangKanBean.subTypeName =
            (dragAdapter.data[position] as EditFangKanBean).subTypeName
        editFangKanBean.isCover =
            (dragAdapter.data[position] as EditFangKanBean).isCover
        dragAdapter.addData(position, editFangKanBean)
    }

    /**
     * 上传后需要处理排序，所以是从index+1开始
     */
    private fun setFangKanImages(
        path: String, subPosition: Int, picExifData: PicExifMessage = PicExifMessage(),
        s: String = "", imageName: String = "", picOrientation: Int = 0
    ) {
        // Unlike setAllFangKanImages, the category fields come from the category row at
        // subPosition, while the insert index is resultPosition. The name comes from the local
        // file name unless one is passed in, as for house-type images.
        val editFangKanBean = EditFangKanBean()
        editFangKanBean.imageUrl = path
        // When non-empty, updateImages submits this original URL instead of the displayed one.
        editFangKanBean.originalImageUrl = s
        editFangKanBean.largeImageUrl = path
        editFangKanBean.picOrientation = picOrientation
        editFangKanBean.imageName = if (imageName.isEmpty()) {
            val fileName = FileUtils.getFileName(path)
            modifierFileName(fileName)
        } else imageName
        LogUtils.d("==" + editFangKanBean.imageName)
        editFangKanBean.photoAddress = picExifData.address
        editFangKanBean.photoDate = picExifData.time
        editFangKanBean.photoDevice = picExifData.phoneName
        editFangKanBean.photographer = picExifData.personName
        editFangKanBean.viewType = 2
        editFangKanBean.subType =
            (dragAdapter.data[subPosition] as EditFangKanBean).subType
        editFangKanBean.subTypeName =
            (dragAdapter.data[subPosition] as EditFangKanBean).subTypeName
        editFangKanBean.isCover =
            (dragAdapter.data[subPosition] as EditFangKanBean).isCover
        dragAdapter.addData(resultPosition, editFangKanBean)
    }

    /**
     * Marks the first image row with isCover 1 as the title, but only if no image is a title yet.
     * Records with status 0 never get a title chosen automatically.
     */
    private fun setDefaultTittlePic(isAll: Boolean) {
        //状态为0时不处理
        if (fangKanDetails.status == 0) return
        for (editFangKanBean in dragAdapter.data) {
            if (editFangKanBean.viewType == 2
                && !editFangKanBean.isAddButton && editFangKanBean.isCover == 1
            ) {
                if (hasTittlePic()) return
                LogUtils.d("==设置标题图")
                editFangKanBean.isTitle = 1
                dragAdapter.notifyItemChanged(dragAdapter.data.indexOf(editFangKanBean))
                return
            }
        }
    }

    /**
     * 判断有没有标题图
     */
    private fun hasTittlePic(): Boolean {
        // Any image row with isTitle 1 counts, whatever its category.
        for (editFangKanBean in dragAdapter.data) {
            if (editFangKanBean.viewType == 2) {
                if (editFangKanBean.isTitle == 1) {
                    LogUtils.d("==存在标题图")
                    return true
                }
            }
        }
        LogUtils.d("==不存在标题图")
        return false
    }

    /**
     * 根据传入的IsPicPhoto判断打开图库还是相机
     */
    fun initCameraPic(isModification: Boolean = false) {
        // True opens the library and false opens the camera, both with request code 1.
        val isPicPhoto = intent.getBooleanExtra("IsPicPhoto", true)
        if (isPicPhoto) {
            if (!isModification) jumpFangKanImageActivity(1)
        } else jumpFangKanCameraActivity(1)
    }

    /**
     * 获取planVr请求
     */
    fun httpGetPropertyVrImage(callBack: () -> Unit) {
        // Every outcome ends in callBack, so the caller's rendering runs whether or not a VR image
        // arrives.
        HttpSComm.httpGetPropertyVrImage(propertyCode,
            object : BaseCallBack<String>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccessTwo(result: String) {
                    super.onSuccessTwo(result)
                    val vrImage = GsonUtils.toBean(result, VrImage::class.java)
                    if (vrImage.data != null) {
                        // Only a category with subTypeId 9 and at most one entry gets the VR image
                        // at the front. picNum becomes the new size minus one: a size of 1 becomes
                        // 2, so picNum is 1.
                        fangKanList.forEachIndexed { index, fangKangBean ->
                            if (fangKangBean.subTypeId == 9 && fangKangBean.fangKangImages.size <= 1) {
                                total++
                                fangKangBean.fangKangImages.add(
                                    0, FangKanImageBean(
                                        imageUrl = vrImage.data.imageUrl,
                                        largeImageUrl = vrImage.data.largeImageUrl,
                                        subType = fangKangBean.subTypeId
                                    )
                                )
                                fangKangBean.picNum = fangKangBean.fangKangImages.size - 1
                            }
                        }
                        LogUtils.d("fangKanList:" + GsonUtils.toJson(fangKanList))
                    }
                    callBack()
                }

                override fun onSuccessNotTwo(result: String) {
                    callBack()
                }
                override fun onError(e: ApiException) {
                    callBack()
                }
            }
        )
    }

    /**
     * 打开需求图片类型弹层
     */
    fun showBottomPic(selectNum: Int = 0) {
        // Option position 0 opens the camera for selectNum with request 1; position 1 opens the
        // library with request 2. The "0" and "1" values are not read here.
        val adapter = BaseAreaAdapter()
        val list = ArrayList<BaseOptionBean>()
        list.add(BaseOptionBean(ArrayList(), "拍摄房勘", "0"))
        list.add(BaseOptionBean(ArrayList(), "图库上传", "1"))
        adapter.setNewData(list)
        val sortListFragment = BottomSortListFragment(this, adapter)
        sortListFragment.setOnSortListener { dialog, position ->
            when (position) {
                0 -> jumpFangKanCameraActivity(1, selectNum)
                1 -> jumpFangKanImageActivity(2)
            }
            dialog.dismiss()
        }.show()
    }

    /**
     * 打开图库
     */
    fun jumpFangKanImageActivity(requestCode: Int) {
        // The result arrives in onActivityResult as the "selectPic" list under the given request
        // code.
        val intent = Intent(this, PicActivity::class.java)
        intent.putExtra("isCamera", false)
        intent.putExtra("isJump", false)
        startActivityForResult(intent, requestCode)
    }

    /**
     * 新相机
     */
    fun jumpFangKanCameraActivity(requestCode: Int, selectNum: Int = 0) {
        // SelectNum passes the category's subType, or 0 when none is given.
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("isSelect", true)
        intent.putExtra("SelectNum", selectNum)
        startActivityForResult(intent, requestCode)
    }

    /**
     * 获取楼盘房勘详情
     */
    private fun getPropertyExplorationOrderDetails(eCode: Int, pCode: Int) {
        // Turns each of the order's image lists into a category, adds its button entry and counts
        // every image with a URL into total, marking it editable and naming it from its URL.
        HttpSComm.getPropertyExplorationOrderDetails(object : BaseCallBack<String>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                fangKanList = ArrayList()
                val fangKanOrderDetailBean =
                    GsonUtils.toBean(result, PropertyExplorationOrderDetails::class.java)
                val imageLists =
                    fangKanOrderDetailBean.data.statuses.imageStatus.imageLists
                val fangKangBean: MutableList<FangKangBean> = ArrayList()
                for (imageList in imageLists) {
                    val fangKang = imageList.changToFangKangBean(imageList)
                    fangKang.addButtonData()
                    //遍历原本已经有的图片
                    for (fangKangImages in fangKang.fangKangImages) {
                        if (fangKangImages.imageUrl.isNotEmpty()) {
                            total++
                            fangKangImages.isEdit = true
                            fangKangImages.imageName = modifierNetFileName(fangKangImages.imageUrl)
                        }
                    }
                    fangKangBean.add(fangKang)
                }
                // Saved for modificationFangKanRequest when this order is submitted.
                eCodeFangKan =
                    fangKanOrderDetailBean.data.statuses.imageStatus.explorationCode
                fangKanList.addAll(fangKangBean)
                dragAdapter.setNewData(fangKanList.transition())
                // etInput must already exist; the order branch of initVariables ensures this by
                // calling initFootView first.
                etInput.setText(fangKanOrderDetailBean.data.statuses.imageStatus.remark)
            }
        }, eCode, pCode)
    }

    /**
     * 获取房勘图片分类
     */
    fun getFangKanType(purpose: Int, trade: Int, propertyCode: Int) {
        // Reset because GetFangKanTypeCallback recounts every image it loads.
        total = 0
        val dialog = BaseIProgressDialog(this)
        HttpSComm.httpGetPropertyExplorationImageTypeList(
            GetFangKanTypeCallback(this, dialog), purpose, trade, propertyCode
        )
    }

    /**
     * 房勘详情
     */
    private fun httpFangKanDetail(explorationCode: Int) {
        val dialog = BaseIProgressDialog(this)
        HttpSComm.httpFangKangDeatil(HttpFangKanDetailCallback(this, dialog), explorationCode)
    }

    /**
     * Touches footBinding, so initFootView must have run first.
     */
    fun restrictInputLength() {
        footBinding.tvRemarkTittle.text = "申诉理由"
        maxLength = 200
        footBinding.tvTotal.text = "/$maxLength"
    }

    /**
     * 初始化头部房源信息
     */
    internal fun initHeadView(fangKanDetails: FkHouseInfo) {
        // Each call inflates and adds another header view. Every load path calls it once, which
        // keeps the single-header offset that DragAndSwipeCallback relies on.
        headBinding = HeadEditFangkanBinding.inflate(LayoutInflater.from(this))
        dragAdapter.addHeaderView(headBinding.root)
        headBinding.tvHouseName.text = fangKanDetails.buildingName
        headBinding.tvHouseTrade.text = fangKanDetails.purposeName
        // Counts 3, 2 and 1 show "3室2厅1卫"; all three zero shows "-".
        if (fangKanDetails.countF == 0 && fangKanDetails.countT == 0 && fangKanDetails.countW == 0) {
            headBinding.tvHouseType.text = "-"
        } else {
            headBinding.tvHouseType.text =
                "${fangKanDetails.countF}室${fangKanDetails.countT}厅${fangKanDetails.countW}卫"
        }
        headBinding.tvHouseMj.text = fangKanDetails.mJ + fangKanDetails.mJUnit
    }

    /**
     * 批注申请理由
     */
    internal fun initFootView() {
        // etInput and footView are assigned here; later remark reads and writes depend on that.
        footBinding = FootFangkangRemarkBinding.inflate(LayoutInflater.from(this))
        footView = footBinding.root
        etInput = footBinding.etInput
        dragAdapter.addFooterView(footView)
        etInput.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Cutting the text calls setText, which runs this watcher again; on that second
                // pass the length fits and the counter is updated. Example: pasting 205 characters
                // keeps the first 200 and puts the cursor at the end.
                if (etInput.text.length <= maxLength) {
                    footBinding.tvNum.text = etInput.text.length.toString()
                } else {
                    etInput.setText(etInput.text.subSequence(0, maxLength))
                    etInput.setSelection(maxLength)
                }
            }
        })
    }

    /**
     * 提交审核，检查图片后开始上传
     */
    fun RightAction() {
        // Checks run in order: at least one image, each category's minimum, a cover, then the
        // appeal rules. The first failure shows a toast and stops.
        if (total <= 0) {
            ToastUtils.showShort("请上传房勘图片")
            return
        }
        LogUtils.dTag("提交的imageList", GsonUtils.toJson(imageList))
        //检查每个分类的图片数量和封面图
        var hasTittle = false
        var addAppealPos = -1
        // The loop stops at the appeal attachment row, so rows after it are not checked for
        // minimums or a title.
        for (editFangKanBean in dragAdapter.data) {
            if (editFangKanBean.viewType == 1) {
                if (getPicNum(dragAdapter.data.indexOf(editFangKanBean)) < editFangKanBean.miniMun) {
                    ToastUtils.showShort("${editFangKanBean.subTypeName}照片至少上传${editFangKanBean.miniMun}张")
                    return
                }
            }
            if (editFangKanBean.isTitle == 1) {
                hasTittle = true
            }
            if (editFangKanBean.subTypeName == "申诉附件") {
                addAppealPos = dragAdapter.data.indexOf(editFangKanBean)
                //找到申诉附件后退出
                break
            }
        }
        if (!hasTittle) {
            ToastUtils.showShort("请设置封面图")
            return
        }
        //有申诉附件时检查附件数量和申诉理由
        if (addAppealPos > 0) {
            if (getPicNum(addAppealPos) < 1) {
                ToastUtils.showShort("申诉附件至少上传一张")
                return
            }
            if (etInput.text.isNullOrEmpty()) {
                ToastUtils.showShort("请填写申诉理由")
                return
            }
        }
        updateImages()
    }

    /**
     * 统计同一分类下已添加的图片数量
     */
    private fun getPicNum(position: Int): Int {
        // Counts the non-button image rows that share the subType of the row at position; callers
        // pass category row indices.
        var num = 0
        for (editFangKanBean in dragAdapter.data) {
            if (editFangKanBean.subType == (dragAdapter.data[position] as EditFangKanBean).subType
                && editFangKanBean.viewType == 2 && !editFangKanBean.isAddButton
            ) {
                num++
            }
        }
        return num
    }

    /**
     * 上传全部图片，网络图片直接加入提交列表
     */
    internal fun updateImages() {
        // Counters and result lists are cleared so a retry starts over. Every row is walked again,
        // and rows already uploaded hold their returned address by then.
        updateNum = 0
        updateFailedNum = 0
        accessoryList.clear()
        imageList.clear()
        imageDialog.setProgress(updateNum, total)
        imageDialog.show()
        // The walk runs on an IO thread. Network images go to addImageList on the main thread
        // through handler, and local files start an upload. Each row's data index serves as its
        // id, so rows must not move until every answer has arrived.
        GlobalScope.launch(Dispatchers.IO) {
            val data = dragAdapter.data
            for ((pos, editFangKanBean) in data.withIndex()) {
                if (editFangKanBean.viewType == 2 && !editFangKanBean.isAddButton) {
                    if (editFangKanBean.imageUrl.isNotEmpty()) {
                        if (isNetWorkImage(editFangKanBean.imageUrl)) {
                            val originalImageUrl = editFangKanBean.originalImageUrl
                            handler.post {
                                if (originalImageUrl.isNotEmpty()) {
                                    addImageList(pos.toString(), originalImageUrl)
                                } else {
                                    addImageList(pos.toString(), editFangKanBean.imageUrl)
                                }
                            }
                        } else {
                            updateImage(editFangKanBean.imageUrl, pos)
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传图片到阿里云服务器
     */
    private fun updateImage(path: String, position: Int) {
        // The row index is passed as the id that comes back in UpdateSucess.
        BaseAppRepository.getInstance()
            .UpdateOSS(path, 0, position.toString(), object : UIProgressCallBack,
                OSSUpdateCallback {
                override fun UpdateSucess(path: String?, updateId: String) {
                    // Answers that arrive while the screen is finishing are ignored.
                    if (isFinishing) return
                    addImageList(updateId, path)
                }

                override fun progress(currentBytes: Long, totalBytes: Long, done: Boolean) {}
                override fun UpdateFailed(updateId: String?) {
                    if (isFinishing) return
                    updateFailedNum++
                    (dragAdapter.data[position] as EditFangKanBean).isUpdateFailed = true
                    dragAdapter.notifyDataSetChanged()
                    // Once every image has answered and some failed, the counts are shown with a
                    // retry offer.
                    if (updateNum + updateFailedNum == total) offerUploadRetry()
                }
            })
    }

    /**
     * 处理上传图片成功之后
     */
    private fun addImageList(updateId: String, path: String?) {
        // Counts one success and writes the final address into the row; submitFangKan later sorts
        // by that address. updateId is the row index that updateImages handed out.
        updateNum++
        imageDialog.setProgress(updateNum, total)
        val editFangKanBean =
            dragAdapter.data[updateId.toInt()] as EditFangKanBean
        editFangKanBean.imageUrl = path.toString()
        if (editFangKanBean.subTypeName == "申诉附件") {
            val accessory = Accessory()
            accessory.accessoryName = editFangKanBean.imageName
            accessory.accessoryUrl = editFangKanBean.imageUrl
            accessory.accessoryCode = editFangKanBean.explorationImageCode
            accessoryList.add(accessory)
        } else {
            val fangKanImage = FangKanImage()
            fangKanImage.imageName = editFangKanBean.imageName
            fangKanImage.imageUrl = editFangKanBean.imageUrl
            fangKanImage.isTitle = editFangKanBean.isTitle
            fangKanImage.subType = editFangKanBean.subType
            // For example, appealType 1 in appeal mode sends type 2; otherwise each image is sent
            // as type 1.
            fangKanImage.type = appealType + 1
            fangKanImage.explorationImageCode = editFangKanBean.explorationImageCode
            fangKanImage.photoAddress = editFangKanBean.photoAddress
            fangKanImage.photoDate = editFangKanBean.photoDate
            fangKanImage.photoDevice = editFangKanBean.photoDevice
            fangKanImage.photographer = editFangKanBean.photographer
            imageList.add(fangKanImage)
        }
        // Submits only when every counted image succeeded. If some failed and all have answered,
        // it offers a retry instead.
        if (updateNum == total) {
            imageDialog.setMessage("图片上传成功，正在提交数据...")
            submitFangKan()
        } else if (updateNum + updateFailedNum == total) {
            offerUploadRetry()
        }
    }

    /** Every image has answered and some failed: tells the counts and offers to upload again. */
    private fun offerUploadRetry() {
        // The counters reset right after the dialog shows. Confirming calls updateImages, which
        // resets them again and processes every row.
        imageDialog.dismiss()
        val message = "已成功上传$updateNum 张，$updateFailedNum 张上传失败"
        DialogUtils.showNormalBackDialog(
            this@DragEditFangKanActivity,
            "提示",
            message,
            "取消",
            "确定",
            null,
            { _, dialog ->
                updateImages()
                dialog.dismiss()
            })
        updateNum = 0
        updateFailedNum = 0
    }

    /**
     * 发起提交房款请求
     */
    private fun submitFangKan() {
        //图片按上传完成的先后加入，提交前按拖拽排序后的位置排列
        imageList.sortBy { image -> dragAdapter.data.indexOfFirst { it.imageUrl == image.imageUrl } }
        // An order with image type 2 modifies the order's record with explorationType 1, and a
        // non-order record with status 0 modifies itself. Every other case creates a new record.
        if (isOrder) {
            if (fKOrderImageType == 2)
                modificationFangKanRequest(eCodeFangKan, 1, propertyCode)
            else
                addFangKanRequest()
        } else {
            if (fangKanDetails.status == 0)//待提交
                modificationFangKanRequest(
                    fangKanDetails.explorationCode,
                    fangKanDetails.explorationType,
                    fangKanDetails.propertyCode
                )
            else
                addFangKanRequest()
        }
    }

    /**
     * 编辑房勘图片
     */
    private fun modificationFangKanRequest(eCode: Int, eType: Int, pCode: Int) {
        val requestBean = ModificationFKRequestBean()
        requestBean.explorationCode = eCode
        requestBean.explorationType = eType
        requestBean.propertyCode = pCode
        // The remark is trimmed before sending; the same list objects filled by addImageList are
        // sent as they are.
        requestBean.remark = etInput.text.toString().trim()
        LogUtils.d(requestBean.remark)
        requestBean.imageList = imageList
        requestBean.accessoryList = accessoryList
        LogUtils.d("上传的图片json=" + GsonUtils.toJson(requestBean))
        HttpSComm.httpAlterPropertyExploration(object : BaseCallBack<String>() {
            // On this outcome the dialog closes and updateNum resets, so the screen stays open for
            // another submit.
            override fun onSuccessNotTwo(result: String) {
                imageDialog.dismiss()
                val msg = GsonUtils.toBean(result, BaseBean::class.java).msg
                ToastUtils.showShort(msg)
                updateNum = 0
            }

            // Finishes with RESULT_OK, which the opener receives under the request code it used.
            override fun onSuccessTwo(result: String) {
                imageDialog.dismiss()
                val msg = GsonUtils.toBean(result, BaseBean::class.java).msg
                ToastUtils.showShort(msg)
                setResult(RESULT_OK)
                finish()
            }
        }, requestBean)
    }

    /**
     * 发起提交房款请求
     */
    private fun addFangKanRequest() {
        val requestBean = SubmitFKRequestBean()
        requestBean.propertyCode = propertyCode
        requestBean.appealType = appealType
        requestBean.appealExplorationCode = appealExplorationCode
        requestBean.remark = etInput.text.toString().trim()
        requestBean.imageList = imageList
        requestBean.accessoryList = accessoryList
        // In the order flow, the order code, employee and department come from the extras that
        // jumpOrderFangKanActivity put.
        if (isOrder) {
            requestBean.explorationOrderCode = intent.getIntExtra("ExplorationCode", 0)
            requestBean.fKEmpCode = intent.getIntExtra("FKEmpCode", 0)
            requestBean.fKDepartCode = intent.getIntExtra("FKDepartCode", 0)
        }
        LogUtils.d("上传的图片json=" + GsonUtils.toJson(requestBean))
        // A separate progress dialog goes to AddFangKanRequestCallback, which also closes the
        // upload dialog.
        val dialog = BaseIProgressDialog(this)
        HttpSComm.httpInsertPropertyExploration(
            AddFangKanRequestCallback(this, dialog), requestBean
        )
    }

    /**
     * Back never closes the screen directly; confirming finishes it without setting a result.
     */
    override fun onBackPressed() {
        DialogUtils.showNormalBackDialog(
            this, "提示", "是否放弃房勘编辑", "取消", "确定", null
        ) { v: String?, dialog: Dialog ->
            dialog.dismiss()
            finish()
        }
    }
}
