/*
 * Binds BeltWatchListResultBean.Data entries to item_customer_about_see rows: customer name and
 * number, a sale or rent icon, status text, property count, time, the accompanying and escorting
 * staff, and a five-slot rating drawn by a nested horizontal list. Clicks on layoutEnter are
 * registered as child clicks of this adapter. setOnItemClick only stores the given lambda, wrapped
 * as an OnChildItemClick, in the lateinit field.
 */
package com.quatalio.agentport.customer.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.userinterface.OnChildItemClick
import com.quatalio.agentport.network.sinquiry.resultbean.BeltWatchListResultBean

class CustomerBeltFragmentAdapter : BaseQuickAdapter<BeltWatchListResultBean.Data, BaseViewHolder>(R.layout.item_customer_about_see) {

    private lateinit var onChildItemClick: OnChildItemClick

    fun setOnItemClick(onclick: (View, Int, Int) -> Unit) {
        onChildItemClick = object : OnChildItemClick {
            override fun onChildClick(view: View, parent: Int, child: Int) {
                onclick(view, parent, child)
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: BeltWatchListResultBean.Data) {
        // 客户名称
        helper?.setText(R.id.textName, item.inquiryName)
        // 客户编号
        helper?.setText(R.id.textNumTV, item.strInquiryNo)
        // 租售图标
        if (item.trade == 2) {
            // 出售
            helper?.setImageResource(R.id.iv_status, R.mipmap.icon_customer_item_sales)
        } else {
            // 租赁
            helper?.setImageResource(R.id.iv_status, R.mipmap.icon_customer_item_rent)
        }
        // 带看状态
        helper?.setText(R.id.tv_status, item.strBeltWatchTwoTimes)
        helper?.setText(R.id.textAllTips, "带看房源")
        // A null propertyList makes the safe call yield null, so the text reads "(null)" rather
        // than a count.
        helper?.setText(R.id.textAllSize, "(" + item.propertyList?.size + ")")

        helper?.setText(R.id.textAllTime, "带看时间")
        // 带看时间
        helper?.setText(R.id.textTimeTV, item.beltWatchDate)
        // 带看人
        helper?.setText(R.id.takeLookTV, item.beltWatchDepartName + "-" + item.beltWatchPerson)
        // 带看人
        helper?.setText(R.id.takeLookTV, item.beltWatchDepartName + "-" + item.beltWatchPerson)
        // 陪看人
        helper?.setText(R.id.accompanyTV, item.escortDepartName + " - " + item.escortEmpName)

        helper?.addOnClickListener(R.id.layoutEnter)

        // 评分
        with(helper?.getView<RecyclerView>(R.id.evaluateRV)!!) {
            //设置布局管理器

            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            //设置适配器
            var adapter = EvaluateAdapter()
            // A new EvaluateAdapter and layout manager are created on every bind, so a recycled
            // row starts from fresh rating data.
            this.adapter = adapter
            var listBoolean: MutableList<Any> = ArrayList()
            // Produces exactly five flags, true for each index below watchOverAllStar. A score of
            // 3 gives true, true, true, false, false, and a score of 0 or less gives all false.
            for (x in 0 until 5) {
                listBoolean.add(x < item.watchOverAllStar)
            }
            adapter.setNewData(listBoolean)
        }
    }


}
