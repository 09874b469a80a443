/*
 * Provides a photographer picker. It loads the photographer list into a RecyclerView when created.
 * Tapping a row returns that item to the caller as the Serializable extra "info" with RESULT_OK
 * and then finishes. newFangKanPhotoGrapherListInstance starts it for a result under the given
 * request code, which defaults to 0.
 */
package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fangkan.adapter.FangKanPhotoGrapherAdapter
import com.quatalio.agentport.network.presenter.PropertyExplorationPresenter
import com.quatalio.agentport.utils.EmptyViewUtils
import java.io.Serializable
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * 摄影师列表
 */
class FangKanPhotoGrapherListActivity :BaseAndActivity(){

    private val fangKanPhotoGrapherAdapter=FangKanPhotoGrapherAdapter()

    override fun getLayoutId(): Int =R.layout.recycleview_list_new

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("摄影师")
        findViewById<RecyclerView>(R.id.recycleView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recycleView).layoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycleView).adapter=fangKanPhotoGrapherAdapter
        fangKanPhotoGrapherAdapter.setOnItemClickListener { _, _, position ->
            val intent= Intent()
            val bundle= Bundle()
            // The cast throws ClassCastException if the adapter's item type is not Serializable.
            bundle.putSerializable("info", fangKanPhotoGrapherAdapter.data[position] as Serializable)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
        httpGetPhotoGrapherList()
    }

    fun httpGetPhotoGrapherList(){
        PropertyExplorationPresenter().httpGetPhotoGrapherList {
            fangKanPhotoGrapherAdapter.setNewData(it.data)
            // The empty view is set after the data, so "暂无数据" appears only when the returned list
            // is empty.
            fangKanPhotoGrapherAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this,"暂无数据"))
        }
    }
}

/**
 * @Description: 打开摄影师list页面
 */
fun newFangKanPhotoGrapherListInstance(activity: Activity, code: Int = 0) {
    val intent = Intent(activity, FangKanPhotoGrapherListActivity::class.java)
    // The caller receives the chosen photographer in onActivityResult under this request code.
    BaseAndUtils.startActivityForResult(activity, intent, code)
}
