/*
 * Runs a screen for recording a property survey: it shows the listing passed in the intent, lets
 * the user add, drag and delete photos grouped under room sections, and uploads them. The
 * adapter's data list is the shared state and is made of section title rows, image rows,
 * add-button rows and line rows. Each title row keeps a picNum count of its section's images, and
 * the class-wide total counts every added image. The photo picker returns results to
 * onActivityResult, which inserts image rows. RightAction checks the counts and then hands the
 * list to updateImages for upload.
 */
package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fangkan.adapter.DragEditFangKanAdapter
import com.quatalio.agentport.fangkan.adapter.ItemImageView
import com.quatalio.agentport.fangkan.adapter.ItemLineView
import com.quatalio.agentport.fangkan.adapter.ItemTittleView
import com.quatalio.agentport.fkcamera.bean.PicExifMessage
import com.quatalio.agentport.house.bean.EditFangKanBean
import com.quatalio.agentport.house.bean.FangKangBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.modifierFileName
import com.quatalio.agentport.utils.setTexts
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.agentport.utils.transition
import com.quatalio.agentport.view.UpdateImageDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.zhouyou.http.body.UIProgressResponseCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.request.PostRequest
import kotlinx.android.synthetic.main.activity_vr_fangkan.*
import java.io.File
import java.io.Serializable

/**
 * The screen reads the listing from the "HouseDetailJumpBean" extra, so it has to be started
 * through JumpVRFangkanActivity.
 */
class VRFangKanActivity : BaseAndActivity() {
    //个数判断
    var total=0
    //初始化UpdateImageDialog
    lateinit var imageDialog: UpdateImageDialog
    //房源详情
    private lateinit var houseDetail: PropertyDetailResultBean.Data
    // 被选中的位置
    var resultPosition=0
    /**
     * The adapter gets a header view in initHeadView, so RecyclerView adapter positions are one
     * higher than indexes into data.
     */
    var vrFangkanEditAdapter= DragEditFangKanAdapter()
    //item事件回调
    private val itemDragAndSwipeCallback=object : ItemDragAndSwipeCallback(vrFangkanEditAdapter) {
        // Returning makeMovementFlags(0,0) turns dragging off for a row; only the image rows that
        // pass every check below can be dragged.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            when(viewHolder.itemViewType){
                // Rows with view types 1 and 3 are never draggable, whatever their position.
                1,3 ->
                    return makeMovementFlags(0,0)
            }
            // Position 0 is the header and position 1 is the first data row, and position
            // data.size+1 lies past the last data row, so none of these can be dragged.
            if(viewHolder.adapterPosition<2||viewHolder.adapterPosition==vrFangkanEditAdapter.data.size+1){
                return makeMovementFlags(0,0)
            }
            // Subtracting 1 removes the header offset; an add-button row stays in place.
            if((vrFangkanEditAdapter.data[viewHolder.adapterPosition-1] as EditFangKanBean).isAddButton)
                return makeMovementFlags(0,0)
            return super.getMovementFlags(recyclerView, viewHolder)
        }

        // Rejects any drop target that is the header, the first data row, a position past the
        // data, an add button or a section title, so images stay inside the section body.
        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            if(target.adapterPosition<2) return false
            if((target.adapterPosition-1)==vrFangkanEditAdapter.data.size) return false
            if((vrFangkanEditAdapter.data[target.adapterPosition-1] as EditFangKanBean).isAddButton)
                return false
            if((vrFangkanEditAdapter.data[target.adapterPosition-1] as EditFangKanBean).viewType==ItemTittleView)
                return false
            return super.onMove(recyclerView, source, target)
        }
    }
    /**
     * A single helper is shared by the adapter's drag support and the RecyclerView it is attached
     * to.
     */
    private val itemTouchHelper= ItemTouchHelper(itemDragAndSwipeCallback)
    override fun getLayoutId(): Int = R.layout.activity_vr_fangkan

    override fun initVariables(savedInstanceState: Bundle?) {
        //VR房勘
        setTittile("录vr房勘")
        //提交
        setRightText("提交")
        setRightTextGone(true)
        //初始化UpdateImageDialog
        imageDialog= UpdateImageDialog(this@VRFangKanActivity)
        imageDialog.create()
        // When the extra is missing, setup stops here and the list, adapter and header are never
        // set up.
        if(intent.getSerializableExtra("HouseDetailJumpBean")==null) return
        houseDetail=
            intent.getSerializableExtra("HouseDetailJumpBean")as PropertyDetailResultBean.Data

        // Three columns; the spanSizeLookup set further down makes title and line rows fill a
        // whole row.
        rlVRFangKan.layoutManager=GridLayoutManager(this@VRFangKanActivity,3)
        rlVRFangKan.adapter=vrFangkanEditAdapter
        //长按拖动
        vrFangkanEditAdapter.enableDragItem(itemTouchHelper)
        // Long-press drag only works once the helper is attached to this RecyclerView as well as
        // given to the adapter.
        itemTouchHelper.attachToRecyclerView(rlVRFangKan)

        //拖动事件回调
        vrFangkanEditAdapter.onItemDragListener=
            object : OnItemDragListener {
                // Holds the index where the current drag began, so that onItemDragEnd can take one
                // image off that section's count.
                var startPos=0
                override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
                }
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    startPos=pos
                }
                // The dropped image copies section fields from the row just before it, which is
                // its section title or another image in that section, so it joins whichever
                // section it lands in.
                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    (vrFangkanEditAdapter.data[pos] as EditFangKanBean).run {
                        subType=(vrFangkanEditAdapter.data[pos-1] as EditFangKanBean).subType
                        subTypeName=(vrFangkanEditAdapter.data[pos-1] as EditFangKanBean).subTypeName
                        isCover=(vrFangkanEditAdapter.data[pos-1] as EditFangKanBean).isCover
                        picNum=(vrFangkanEditAdapter.data[pos-1] as EditFangKanBean).picNum
                        miniMun=(vrFangkanEditAdapter.data[pos-1] as EditFangKanBean).miniMun
                    }
                    (vrFangkanEditAdapter.data[getSubPosition(startPos)] as EditFangKanBean).run {
                        // Takes one from the count on the title found for the row that now sits at
                        // the start index, then adds one to the count on the title of the drop
                        // section.
                        picNum=picNum-1
                    }
                    (vrFangkanEditAdapter.data[getSubPosition(pos)] as EditFangKanBean).run {
                        picNum=picNum+1
                    }
                    // A full refresh redraws the changed picNum values shown on the title rows.
                    vrFangkanEditAdapter.notifyDataSetChanged()
                }

            }

        //数据设置
        val listData=ArrayList<FangKangBean>()
        // Each entry gives a section subType code, its name and 1 as the third argument;
        // transition() expands the list into adapter rows.
        listData.add(FangKangBean(1,"客厅",1))
        listData.add(FangKangBean(6,"卧室",1))
        listData.add(FangKangBean(3,"卫生间",1))
        listData.add(FangKangBean(2,"厨房",1))
        listData.add(FangKangBean(7,"餐厅",1))
        // Each section starts with no images and gets an add-button entry, so the user has a row
        // to tap to add photos.
        listData.forEach {
            it.fangKangImages= arrayListOf()
            it.addButtonData()
            }
        vrFangkanEditAdapter.setNewData(listData.transition())
         //初始化头部
         initHeadView(houseDetail)

        //item点击事件
        vrFangkanEditAdapter.setOnItemClickListener { adapter, view, position ->
                if((vrFangkanEditAdapter.data[position] as EditFangKanBean).isAddButton){
                    // The "申诉附件" section opens the gallery with the camera allowed, while every
                    // other section opens it without the camera.
                    val isApplication= (vrFangkanEditAdapter.data[position] as EditFangKanBean).subTypeName=="申诉附件"
                    resultPosition=position
                    // Request code 188 sends the picker's result to onActivityResult.
                    if(isApplication){
                      //拍照的界面
                      PictureSelector
                          .create(this@VRFangKanActivity)
                          .openGallery(PictureMimeType.ofImage())
                          .selectionMode(PictureConfig.MULTIPLE)
                          .previewImage(true)
                          .isCamera(true)
                          .forResult(188)
                    }
                    else{
                           ToastUtils.showLong("这里要跳转到VR房勘页面，该页面暂时没有，先跳转到系统相册测试")
                           PictureSelector
                               .create(this@VRFangKanActivity)
                               .openGallery(PictureMimeType.ofImage())
                               .selectionMode(PictureConfig.MULTIPLE)
                               .previewImage(true)
                               .isCamera(false)
                               .forResult(188)
                            }
                }
        }

        //item删除事件
        vrFangkanEditAdapter.setOnItemChildClickListener { adapter, view, position ->
                if(view.id== R.id.ivDelete){
                    // The row is removed first, so data[position] now holds the next row, and its
                    // section title is found from that row.
                    total--
                    vrFangkanEditAdapter.remove(position)
                    (vrFangkanEditAdapter.data[getSubPosition(position)] as EditFangKanBean).run {
                        picNum=picNum-1
                    }
                    vrFangkanEditAdapter.notifyDataSetChanged()

                }
        }

        // Title and line rows span all 3 columns; every other row takes 1, which gives three
        // images per grid row.
        vrFangkanEditAdapter.spanSizeLookup= BaseQuickAdapter.SpanSizeLookup { _, position ->
            when((vrFangkanEditAdapter.data[position] as EditFangKanBean).viewType){
                ItemTittleView,ItemLineView ->
                    3
                else ->
                    1
            }
        }
    }


    //获取同类标题所在的位置
    private fun getSubPosition(position: Int):Int {
        // Returns the index of the first title row whose subType matches the row at position, or 0
        // when there is no such row.
        vrFangkanEditAdapter.data.forEach {
            if((it.subType==(vrFangkanEditAdapter.data[position] as EditFangKanBean).subType)&&
                it.viewType==ItemTittleView){
                return vrFangkanEditAdapter.data.indexOf(it)
            }
        }
        return 0
    }

    //初始化头部
    private fun initHeadView(detailBean: PropertyDetailResultBean.Data){
        // Inflated with no parent and added as the adapter header, which is why the drag code
        // subtracts 1 from adapter positions.
        val headView=LayoutInflater.from(this@VRFangKanActivity).inflate(R.layout.head_edit_fangkan,null)
        vrFangkanEditAdapter.addHeaderView(headView)
        headView.findViewById<TextView>(R.id.tvHouseName).
        text=detailBean.buildingName
        headView.findViewById<TextView>(R.id.tvHouseTrade).
        text=detailBean.purposeName
        headView.findViewById<TextView>(R.id.tvHouseType).setTexts(
            "${detailBean.countF}",
            "室",
            "${detailBean.countT}", "厅",
            "${detailBean.countW}",
            "卫"
        )
        headView.findViewById<TextView>(R.id.tvHouseMj).setTexts(detailBean.mJ,detailBean.mJUnit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
            // Only a successful result adds rows, but the refresh at the end runs whatever the
            // result code is.
            if (resultCode==RESULT_OK) {
                when (requestCode) {
                    188 -> {
                        val selectList = PictureSelector.obtainMultipleResult(data)
                        // Found once, before any row is inserted; every insertion happens after
                        // the title, so its index does not change during the loop.
                        val firstPosition = getSubPosition(resultPosition)
                        selectList.forEach {
                            val filePath = it.path
                            // Each image goes in after the previous one, so the batch keeps
                            // the picked order.
                            setFangKanImages(filePath, firstPosition)
                            // Example: title at 4 and add button at 5 with two images picked gives
                            // the first image at 5, the second at 6 and the add button at 7, while
                            // picNum and total each rise by 2.
                            resultPosition++
                            total++
                            //提交box对应的图片数量计数加1
                            (vrFangkanEditAdapter.data[firstPosition] as EditFangKanBean).run {
                                picNum=picNum+1
                            }
                        }
                    }
                }
            }
            vrFangkanEditAdapter.notifyDataSetChanged()
    }

    /**
     * Builds one image row and inserts it at resultPosition; the EXIF data, original URL and name
     * take their default values when not passed.
     */
    private fun setFangKanImages(path: String,
                                 subPosition: Int,
                         picExifData: PicExifMessage=PicExifMessage(),
                         s:String="",
                         imageName:String="")
    {
            val bean= EditFangKanBean()
                       bean.run {
                           bean.imageUrl=path
                           bean.originalImageUrl=s
                           bean.largeImageUrl=path
                           if(imageName.isEmpty()){
                               // Without a given name, the name comes from the file's name through
                               // modifierFileName.
                               bean.imageName=FileUtils.getFileName(path).modifierFileName()
                           } else {
                               bean.imageName=imageName
                           }
                           LogUtils.d("==${bean.imageName}")
                           bean.photoAddress=picExifData.address
                           bean.photoDate=picExifData.time
                           bean.photoDevice=picExifData.phoneName
                           bean.photographer=picExifData.personName
                           viewType=ItemImageView
                           // Section fields come from the title row at subPosition, so the new
                           // image belongs to the section whose add button was tapped.
                           bean.subType= (vrFangkanEditAdapter.data[subPosition] as EditFangKanBean).subType
                           bean.subTypeName= (vrFangkanEditAdapter.data[subPosition] as EditFangKanBean).subTypeName
                           bean.isCover= (vrFangkanEditAdapter.data[subPosition] as EditFangKanBean).isCover
                       }
        vrFangkanEditAdapter.addData(resultPosition,bean)
    }

    override fun RightAction() {
        // Checks run in this order: an overall image count, then the per-section minimums, then
        // the appeal attachment; the first check that fails shows a message and stops submission.
        if(total<=0){
            toastCenter("请上传房勘图片")
            return
        }
            var position=-1
            // Walks rows in order; each title with fewer images than its miniMun stops submission,
            // and the loop ends at the "申诉附件" row, so titles after it are not checked here.
            for (it in vrFangkanEditAdapter.data) {
                if(it.viewType==ItemTittleView&&getPicNum(vrFangkanEditAdapter.data.indexOf(it))<it.miniMun){
                    ToastUtils.showShort("${it.subTypeName}照片至少上传${it.miniMun}张")
                    return
                }
                if(it.subTypeName=="申诉附件"){
                    position=vrFangkanEditAdapter.data.indexOf(it)
                    break
                }
            }
        // Position stays -1 if there is no "申诉附件" row, and then this check is skipped.
        if(position>0&&getPicNum(position)<1){
            toastCenter("申诉附件至少上传一张")
            return
        }
        updateImages(vrFangkanEditAdapter.data,houseDetail)
    }

    private fun updateImages( data: MutableList<EditFangKanBean>,houseDetail: PropertyDetailResultBean.Data) {
          // Starts a request for this listing; each image is added to it as a file parameter
          // before execute is called.
          val request=HttpSProperty.httpUpdateVRImages(houseDetail)
          var bedroom=0//卧室数量
          var cookroom=0//厨房数量
          var parlour=0//客厅数量
          var toilet=0//卫生间数量
          var exterior=0//外景图片数量
          // Only real image rows with a non-empty path are sent; add-button rows and rows without
          // a path are skipped.
          data.forEach {
               if(!it.isAddButton&&it.imageUrl.isNotEmpty()){
                   val file=File(it.imageUrl)
                   // Each room name has its own index counter, so the keys run 0, 1, 2… for each
                   // name. Example: two bedroom images become filename['bedroom'][0] and
                   // filename['bedroom'][1]. "餐厅" images and names not listed are not sent.
                   when(it.subTypeName){
                       "卧室"->{
                           request.addImageParams(bedroom,"bedroom",file)
                           bedroom++
                       }
                       "厨房"->{
                           request.addImageParams(cookroom,"cookroom",file)
                           cookroom++
                       }
                       "客厅"->{
                           request.addImageParams(parlour,"parlour",file)
                           parlour++
                       }
                       "餐厅"->{
                           //餐厅图片不上传
                       }
                       "卫生间"->{
                           request.addImageParams(toilet,"toilet",file)
                           toilet++
                       }
                       "外景图"->{
                           request.addImageParams(exterior,"exterior",file)
                           exterior++
                       }
                   }
               }
          }
        request.execute(object :BaseCallBack<String>(){
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                ToastUtils.showShort(result)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
            }

        })

    }

    private fun PostRequest.addImageParams(imageNum:Int, key:String, file: File){
        // The key has the form filename['<key>'][<index>], and the file's own name is sent as the
        // file name.
        this.params("filename['$key']"+"[$imageNum]",
            file, file.name,object :UIProgressResponseCallBack(){
                override fun onUIResponseProgress(bytesWrite: Long, contentLength: Long, done: Boolean) {
                    //进度
                }
            })
    }

    //获取改变位置的图片个数
    private fun getPicNum(position: Int):Int {
        // Counts image rows, leaving out add buttons, that share the subType of the row at
        // position; RightAction passes a title index and compares the result with that title's
        // miniMun.
        var count=0
        vrFangkanEditAdapter.data.forEach {
            if(it.subType==(vrFangkanEditAdapter.data[position] as EditFangKanBean).subType&&
                it.viewType==ItemImageView&&!it.isAddButton){
                count++
            }
        }
        return count
    }
 }

/**
 * 录VR房勘：房源详情随 "HouseDetailJumpBean" 传入，VRFangKanActivity 据此显示房源并提交VR图片
 */
fun JumpVRFangkanActivity(activity: Activity, bean: PropertyDetailResultBean.Data) {
    val intent = Intent(activity, VRFangKanActivity::class.java)
    // Cast to Serializable so that putExtra stores the bean under the same key that initVariables
    // reads.
    intent.putExtra("HouseDetailJumpBean", bean as Serializable)
    activity.startActivity(intent)
}
