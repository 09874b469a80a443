/*
 * Shows a swipeable, endlessly looping preview of survey images and lets the user mark the shown
 * one as the title image. The caller sends the full list as a JSON string and the starting image
 * as a Serializable extra. Only images with a non-empty URL are kept, and the view opens at the
 * first one whose imageName matches the passed-in image. Every swipe replaces mEditFangKanBean
 * with the image now shown and refreshes the button. Pressing the button flips that image's
 * isTitle flag and returns the image to the caller as the result before closing.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fangkan.adapter.FangKanPreBigImgViewAdapter
import com.quatalio.agentport.house.bean.EditFangKanBean
import com.quatalio.baselibrary.utils.GsonUtils
import io.dcloud.uniplugin.fk.InfiniteScrollAdapter
import kotlinx.android.synthetic.main.activity_fangkan_big_tittle.*
import androidx.core.app.ActivityOptionsCompat

class FangKangBigTittleActivity : BaseAndActivity() {
    var falgPicIndex: Int = 0
    lateinit var mEditFangKanBeans: List<EditFangKanBean>
    /**
     * Inner adapter that holds the kept images; it is only shown through infiniteScrollAdapter,
     * which wraps it so the list loops.
     */
    val mFangKanPreBigImgViewAdapter = FangKanPreBigImgViewAdapter()
    /**
     * The images with a non-empty URL, in their original order. Positions from
     * infiniteScrollAdapter.realCurrentPosition index into this list, so it must match the inner
     * adapter's data.
     */
    lateinit var mutableList: MutableList<EditFangKanBean>
    /**
     * The image now shown. It starts as the image from the intent and is later replaced by the
     * actual element of mutableList, so changes to it also change that list entry.
     */
    var mEditFangKanBean: EditFangKanBean = EditFangKanBean()
    val infiniteScrollAdapter = InfiniteScrollAdapter.wrap(
            mFangKanPreBigImgViewAdapter
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_fangkan_big_tittle
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("预览")
        // Hides the layoutTop view inside the content view for this screen.
        findViewById<View>(R.id.content).findViewById<View>(R.id.layoutTop).visibility = View.GONE
        falgPicIndex = 0
        mEditFangKanBean = intent.getSerializableExtra(EDITFANGKANBEAN) as EditFangKanBean
        // Toggle the title flag of the shown image and hand it back to the caller
        buttonTittle.setOnClickListener {
            // mutableList is lateinit, but it is filled by initData further down before any click
            // can happen.
            mEditFangKanBean = mutableList[infiniteScrollAdapter.realCurrentPosition]
            // A value of 0 becomes 1, and any other value becomes 0. In practice the button is
            // disabled when the value is 1, so a click normally turns 0 into 1.
            mEditFangKanBean.isTitle = if (mEditFangKanBean.isTitle == 0) 1 else 0
            setResult(Activity.RESULT_OK, Intent().putExtra(FKIMAGEBEAN, mEditFangKanBean))
            finish()
        }
        fangkanimgList.adapter = infiniteScrollAdapter
        initData()

    }

    /**
     * Disables and greys out the button when the shown image is already the title, and shows the
     * button only for images with isCover equal to 1.
     */
    private fun updateButton() {
        if (mEditFangKanBean.isTitle == 1) {
            buttonTittle.isEnabled = false
            buttonTittle.setBackgroundColor(resources.getColor(R.color.gray_line))
        } else {
            buttonTittle.isEnabled = true
            buttonTittle.setBackgroundColor(resources.getColor(R.color.maincolor))
        }
        if (mEditFangKanBean.isCover == 1) {
            buttonTittle.visibility = View.VISIBLE
        } else {
            buttonTittle.visibility = View.GONE
        }
    }

    fun initData() {
        mEditFangKanBeans = GsonUtils.parseJsonArrayWithGson(intent.getStringExtra(FANGKANLIST), Array<EditFangKanBean>::class.java)
        mutableList = mutableListOf()
        mEditFangKanBeans.forEach {
            if (it.imageUrl.isNotEmpty())
                mutableList.add(it)
        }
        mFangKanPreBigImgViewAdapter.setNewData(mutableList)
        fangkanimgList.addOnItemChangedListener { viewHolder, adapterPosition ->
            mEditFangKanBean = mutableList[infiniteScrollAdapter.realCurrentPosition]
            updateButton()
        }
        // Start at the first image matching the one passed in
        var index = 0
        // If nothing matches, index stays 0, so the preview opens at the first kept image.
        for ((i, editFangKanBean) in mutableList.withIndex()) {
            if (editFangKanBean.imageName == mEditFangKanBean.imageName) {
                index = i
                break
            }
        }
        // The list view holds the wrapper adapter, whose positions differ from indices into
        // mutableList, so the index is converted through getClosestPosition before scrolling.
        fangkanimgList.scrollToPosition(infiniteScrollAdapter.getClosestPosition(index))
    }

    override fun showBaseFinish(): Boolean {
        return true
    }
}

const val EDITFANGKANBEAN = "editFangKanBean"
const val FANGKANLIST = "fangKangList"
const val FKIMAGEBEAN = "mEditFangKanBean"
const val ISCOVER = "isCover"

/**
 * Sends the list as JSON and the tapped image as a Serializable, and starts a shared-element
 * transition from view. The result comes back to the caller with request code 4.
 */
fun jumpFangKangBigTittleActivity(
    activity: BaseAndActivity, view: View, data: List<EditFangKanBean>,
    editFangKanBean: EditFangKanBean
) {
    val intent = Intent(activity, FangKangBigTittleActivity::class.java)
    intent.putExtra(FANGKANLIST, GsonUtils.toJson(data))
    intent.putExtra(EDITFANGKANBEAN, editFangKanBean)
    val options =
        ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            view,
            activity.resources.getString(R.string.imageBig)
        );
    activity.startActivityForResult(intent, 4, options.toBundle())
}
