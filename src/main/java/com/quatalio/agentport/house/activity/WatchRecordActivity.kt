/*
 * Displays the watch records of one property. jumpWatchRecordActivity passes the property code as
 * an Intent extra, and initVariables reads it back. When the code is positive, initVariables
 * requests the records through GetPropertyListPresenter. The callback then fills the two count
 * labels and the list adapter.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.WatchRecordAdapter
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.resultbean.ProBeltWatchResultBean
import com.quatalio.agentport.utils.EmptyViewUtils
import kotlinx.android.synthetic.main.activity_watch_record.*
import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

class WatchRecordActivity : BaseAndActivity() {
    private var propertyCode : Int= 0

    override fun getLayoutId(): Int {
        return R.layout.activity_watch_record
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTopLineGone(false)
        setTittile("带看记录")
        watchRecordRV.layoutManager = LinearLayoutManager(this)
        var adapter : WatchRecordAdapter  =  WatchRecordAdapter()
        watchRecordRV.adapter = adapter
        // A missing extra yields 0, which skips the request entirely. The counts then keep
        // whatever the layout shows, and no empty view is set.
        propertyCode = intent.getIntExtra("PropertyCode", 0)
        if (propertyCode>0){
            GetPropertyListPresenter().httpGetProBeltWatchList(propertyCode, { bean : ProBeltWatchResultBean ->
                if (bean.data?.sumBeltWatchNum !=null&&bean.data.sumBeltWatchNum>0){
                    sumNumTv.text = ""+bean.data.sumBeltWatchNum
                    weekNumTV.text = ""+bean.data.hebdomadBeltWatchNum
                }else{
                    sumNumTv.text = "0"
                    weekNumTV.text = "0"
                }
                var proBeltWatche: ArrayList<ProBeltWatchResultBean.Data.ProBeltWatche>? = null
                if (bean.data != null) {
                    proBeltWatche = bean.data.proBeltWatche
                }
                // A null list and an empty list both show the no-data view. Only a non-empty list
                // replaces the adapter's data.
                if (proBeltWatche !=null){
                    if (bean.data.proBeltWatche.isNotEmpty()){
                        adapter.setNewData(bean.data.proBeltWatche)
                    }else{
                        adapter.setEmptyView(EmptyViewUtils.getNoDataView(this))
                    }
                }else{
                    adapter.setEmptyView(EmptyViewUtils.getNoDataView(this))
                }

            })
        }

    }
}

/**
 * Opens WatchRecordActivity with the code stored under the same "PropertyCode" key that
 * initVariables reads. A code of 0 or less opens the screen without loading anything.
 */
fun jumpWatchRecordActivity(activity : Activity,propertyCode : Int){
    var intent = Intent(activity, WatchRecordActivity::class.java)
    intent.putExtra("PropertyCode",propertyCode)
    BaseAndUtils.JumpActivity(activity, intent)
}
