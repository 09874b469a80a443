/*
 * Shows a looping full-screen preview of images passed in as JSON and lets the user toggle the
 * title flag of the image on screen. jumpFangKangBigTittleActivity puts the list, the starting
 * bean and the house-type flag into the intent, then starts the activity with a shared-element
 * transition and request code 4. onCreate reads the flag, initVariables wires the button, and
 * initData parses, filters and scrolls to the starting image. Each item change re-reads the
 * current bean and refreshes the button, which returns the toggled bean with RESULT_OK.
 */
package io.dcloud.uniplugin.fk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseViewHolder
import io.dcloud.uniplugin.GsonUtils
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.ActivityFangkanBigTittleBinding
import androidx.core.app.ActivityOptionsCompat

class FangKangBigTittleActivity : FragmentActivity() {
    private lateinit var binding: ActivityFangkanBigTittleBinding

    var falgPicIndex = 0
    var isHouseTypePic = false
    val mFangKanPreBigImgViewAdapter = FangKanPreBigImgViewAdapter()
    lateinit var mEditFangKanBeans: List<EditFangKanBean>
    /**
     * Holds only the entries with a non-empty imageUrl, and every realCurrentPosition indexes into
     * this list, not into mEditFangKanBeans.
     */
    lateinit var mutableList: List<EditFangKanBean>
    var mEditFangKanBean = EditFangKanBean()
    /**
     * Wraps the preview adapter so the list scrolls endlessly, while realCurrentPosition maps back
     * to an index in the wrapped data.
     */
    val infiniteScrollAdapter: InfiniteScrollAdapter<BaseViewHolder> = InfiniteScrollAdapter.wrap(mFangKanPreBigImgViewAdapter)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isHouseTypePic = intent.getBooleanExtra("isHouseTypePic", false)
        binding = ActivityFangkanBigTittleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVariables()
        binding.layoutTopBack?.setOnClickListener { finish() }
    }

    fun initVariables() {
        binding.tvTittle?.text = "预览"
        falgPicIndex = 0
        // This bean is used to find the starting image by imageName, and it is replaced once the
        // list reports an item change.
        mEditFangKanBean = intent.getSerializableExtra(EDITFANGKANBEAN) as EditFangKanBean

        binding.buttonTittle.setOnClickListener {
            // Reads the bean shown now, so the flag is toggled on the visible image: 0 becomes 1
            // and any other value becomes 0.
            mEditFangKanBean = mutableList[infiniteScrollAdapter.realCurrentPosition]
            // toggle the title flag of the currently shown image and hand it back
            mEditFangKanBean.isTitle = if (mEditFangKanBean.isTitle == 0) 1 else 0

            setResult(Activity.RESULT_OK, Intent().putExtra(FKIMAGEBEAN, mEditFangKanBean))
            finish()
        }
        binding.fangkanimgList.adapter = infiniteScrollAdapter


        initData()
    }

    /**
     * The button is gray and disabled when the image is already the title, shown only when isCover
     * is 1, and always hidden for house-type pictures.
     */
    private fun updateButton() {     
        if(mEditFangKanBean.isTitle == 1)
        {
            binding.buttonTittle.isEnabled = false
            binding.buttonTittle.setBackgroundColor(resources.getColor(R.color.gray_line))
        }
        else
        {
            binding.buttonTittle.isEnabled = true
            binding.buttonTittle.setBackgroundColor(resources.getColor(R.color.mainColor))
            
        } 
        if(mEditFangKanBean.isCover == 1)
        {
            binding.buttonTittle.visibility = View.VISIBLE
        }
        else
        {
            binding.buttonTittle.visibility = View.GONE
        }
        if(isHouseTypePic)
        {
            binding.buttonTittle.visibility = View.GONE
        }  
    }

    fun initData() {
        mEditFangKanBeans = GsonUtils.parseJsonArrayWithGson(intent.getStringExtra(FANGKANLIST), Array<EditFangKanBean>::class.java)
        mutableList = mEditFangKanBeans.filter { it.imageUrl.isNotEmpty() }
        mFangKanPreBigImgViewAdapter.setNewData(mutableList)
        // Keeps mEditFangKanBean in step with the visible item and updates the button after each
        // scroll.
        binding.fangkanimgList.addOnItemChangedListener { _, _ ->
            mEditFangKanBean = mutableList[infiniteScrollAdapter.realCurrentPosition]
            updateButton()

        }
        // start at the first image matching the passed bean
        var i = 0

        // If no imageName matches, i stays 0 and the preview starts at the first image.
        for ((index, editFangKanBean) in mutableList.withIndex()) {
            if (editFangKanBean.imageName == mEditFangKanBean.imageName) {
                i = index

                break
            }
        }
       if(isHouseTypePic)
        {
            binding.buttonTittle.visibility = View.GONE
        } 
        // getClosestPosition turns real index i into a position inside the wrapped endless range.
        binding.fangkanimgList.scrollToPosition(infiniteScrollAdapter.getClosestPosition(i))

    }


}

/**
 * Intent extra keys, and FKIMAGEBEAN also keys the bean returned to the caller.
 */
const val FANGKANLIST = "fangKangList"
const val EDITFANGKANBEAN = "editFangKanBean"
const val ISCOVER = "isCover"
const val FKIMAGEBEAN = "mEditFangKanBean"


fun jumpFangKangBigTittleActivity(
    activity: Activity,
    view: View,
    data: List<EditFangKanBean>,
    editFangKanBean: EditFangKanBean,
    isHouseTypePic: Boolean = false
) {
    val startIntent = Intent(activity, FangKangBigTittleActivity::class.java).apply {
        putExtra(FANGKANLIST, GsonUtils.toJson(data))
        putExtra(EDITFANGKANBEAN, editFangKanBean)
        putExtra("isHouseTypePic", isHouseTypePic)
    }
    // Animates view as the shared element named ImageBig.
    val mActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view,"ImageBig");
    activity.startActivityForResult(startIntent,4, mActivityOptions.toBundle());
}
