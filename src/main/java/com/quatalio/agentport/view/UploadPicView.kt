/*
 * Provides a titled block with a three-column grid of picked images followed by an add
 * placeholder. New entries go into picList at index 0 before the adapter is refreshed, which keeps
 * the placeholder last. Tapping the placeholder opens the EasyPhotos album for only the free
 * slots, up to five images. Tapping an image opens a preview of all images that starts at that
 * image. Editing screens can preload saved images, and a required-marker tag can be shown, hidden
 * and queried.
 */
package com.quatalio.agentport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.quatalio.agentport.R
import com.quatalio.agentport.base.GlideEngine
import com.quatalio.agentport.fkcamera.activity.newPicListInstance
import com.quatalio.agentport.house.bean.ImageSub
import com.quatalio.agentport.utils.getFileName
import com.quatalio.agentport.utils.showTipDialog

class UploadPicView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Starts with only the placeholder entry, which stays at the end because every addition is
     * inserted at index 0.
     */
    var picList = mutableListOf(UploadPic(false))
    private val maxPicCount = 5
    val mAdapter = UploadPicAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_update_pic,this,true)

        val padding = SizeUtils.dp2px(15f)
        setPadding(padding,0,padding,padding)

        setBackgroundResource(R.color.white)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UploadPicView)
        // Index 0 of the fetched attributes supplies the title text; getString returns null if the
        // attribute is not set.
        findViewById<TextView>(R.id.tvItemTittle).text = typedArray.getString(0)

        typedArray.recycle()

        findViewById<RecyclerView>(R.id.rvPic).layoutManager = GridLayoutManager(context,3)
        findViewById<RecyclerView>(R.id.rvPic).adapter = mAdapter

        mAdapter.setNewData(picList)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!mAdapter.data[position].isPic){
                // The data size includes the placeholder, so with maxPicCount 5 picking is blocked
                // once there are 6 entries, that is 5 images.
                if (mAdapter.data.size >= maxPicCount + 1) {
                    showTipDialog("最多只能选择${maxPicCount}张图片")
                    return@setOnItemClickListener
                }

                // The album allows only the free slots: with 2 images there are 3 entries, so 5 +
                // 1 - 3 = 3 more images may be picked.
                EasyPhotos.createAlbum(
                    ActivityUtils.getTopActivity(),
                    false,
                    false,
                    GlideEngine.getInstance()
                ).setCount(maxPicCount + 1 - mAdapter.data.size).start(object : SelectCallback() {
                    override fun onResult(data: ArrayList<Photo>?, isOriginal: Boolean) {
                        data?.forEach {
                            val picUrl = it.path
                            val name = it.path.getFileName()
                            // Inserting at 0 keeps the placeholder last, and picCode keeps its
                            // default of 0 for newly picked images.
                            picList.add(
                                0,
                                UploadPic(true, picUrl, picName = name)
                            )
                        }

                        mAdapter.notifyDataSetChanged()
                    }

                    override fun onCancel() {

                    }
                })
            }else{
                //预览界面
                val mediaData = mutableListOf<String>()
                mAdapter.data.forEach {
                    // Only real images go into the preview, and they all sit before the
                    // placeholder, so the tapped position also indexes this list.
                    if (it.isPic) mediaData.add(it.picUrl)
                }
                newPicListInstance(ActivityUtils.getTopActivity(), mediaData, position)
            }
        }
    }

    fun updatePicUIFormEdit(uploadPic:List<ImageSub>){

        uploadPic.forEach {
            // Each saved image is inserted at the front, so the images appear in reverse input
            // order, and maxPicCount is not checked here.
            picList.add(
                0,
                UploadPic(true, it.accessoryUrl,it.accessoryCode,it.accessoryName)
            )
        }

        mAdapter.notifyDataSetChanged()
    }

    fun setNeedTag(isNeed:Boolean){
        findViewById<TextView>(R.id.tvNeedTag).visibility = if (isNeed) View.VISIBLE else View.GONE
    }

    /**
     * Reads the tag's current visibility instead of a stored flag, so it matches the last
     * setNeedTag call or else the layout's initial state.
     */
    fun isNeed() = findViewById<TextView>(R.id.tvNeedTag).visibility == View.VISIBLE

}
