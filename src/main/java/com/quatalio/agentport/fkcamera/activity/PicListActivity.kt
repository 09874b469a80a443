/*
 * Shows a list of image addresses in a horizontally paging DiscreteScrollView, starting at a
 * chosen index. newPicListInstance writes the list as JSON under PicList and the index under
 * PicListPosition. initVariables reads both back, fills PicListAdapter through an
 * InfiniteScrollAdapter wrapper, scrolls to the start, and refreshes the title with a counter
 * whenever the centred item changes.
 */
package com.quatalio.agentport.fkcamera.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fkcamera.adapter.PicListAdapter
import com.quatalio.baselibrary.utils.BaseAndUtils
import com.quatalio.baselibrary.utils.GsonUtils
import io.dcloud.uniplugin.fk.DiscreteScrollView
import io.dcloud.uniplugin.fk.InfiniteScrollAdapter

/**
 * The writer (newPicListInstance) and the reader (initVariables) share these extra keys, so
 * renaming one side breaks the hand-off.
 */
const val PicList="PicList"
const val PicListPosition="PicListPosition"
//查看图片的列表页
class PicListActivity: BaseAndActivity() {
    private val picListAdapter = PicListAdapter()
    private lateinit var infiniteScrollAdapter:InfiniteScrollAdapter<BaseViewHolder>
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("查看图片")

        infiniteScrollAdapter = InfiniteScrollAdapter<BaseViewHolder>(picListAdapter)
        findViewById<DiscreteScrollView>(R.id.discreteScrollView).setHasFixedSize(true)
        findViewById<DiscreteScrollView>(R.id.discreteScrollView).setSlideOnFling(false)

        findViewById<DiscreteScrollView>(R.id.discreteScrollView).adapter = infiniteScrollAdapter
        //获取数据
        var sortList = GsonUtils.toBean(intent.getStringExtra(PicList), Array<String>::class.java).toList()
        var position = intent.getIntExtra(PicListPosition,0)
        picListAdapter.setNewData(sortList)

        // The start index is added to the view's current item rather than used as a raw adapter
        // position, so it counts from wherever the view stands once the infinite wrapper is
        // attached.
        findViewById<DiscreteScrollView>(R.id.discreteScrollView).scrollToPosition(position+findViewById<DiscreteScrollView>(R.id.discreteScrollView).currentItem)

        findViewById<DiscreteScrollView>(R.id.discreteScrollView).addOnItemChangedListener { viewHolder, adapterPosition ->
            setTittile("查看图片(${infiniteScrollAdapter.realCurrentPosition+1}/${sortList.size})")
        }



    }
    override fun getLayoutId(): Int {
        return R.layout.recycleview_list
    }

}

//打开图片列表页，从position处开始查看
fun newPicListInstance(activity: Activity, list:List<String>, position:Int) {
    Intent(activity, PicListActivity::class.java).apply {
        putExtra(PicList, GsonUtils.toJson(list))
        putExtra(PicListPosition, position)

        BaseAndUtils.JumpActivity(activity, this)
    }

}
