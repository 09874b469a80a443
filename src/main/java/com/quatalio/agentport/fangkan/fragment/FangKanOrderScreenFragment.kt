/*
 * Builds an order filter panel with a category list on one side and a shared options list that
 * swaps its adapter according to the chosen category. The hosting FangKanOrderListActivity fills
 * each option adapter through setType, setExplorationCheckStatu, setTrade or setGrade, and gets
 * option taps back through notifyAdapter with a category index. initChildView must store the
 * activity before anything else runs. initOptionsView must create the four adapters before
 * initListener attaches listeners to them. Tapping the shadow hands control back to the activity
 * through screenDialogShow.
 */
package com.quatalio.agentport.fangkan.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.activity.FangKanOrderListActivity
import com.quatalio.agentport.fangkan.adapter.FangKanOptionsTypeAdapter
import com.quatalio.agentport.fangkan.adapter.OrderFangKanChildOptionsAdapter
import com.quatalio.agentport.fangkan.bean.OptionsTypeBean
import com.quatalio.baselibrary.base.BaseFragment

/**
 * 订单筛选
 */

class FangKanOrderScreenFragment : BaseFragment() {

    /**
     * Set in initChildView from the fragment's context; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var propertyExplorationListActivity: FangKanOrderListActivity

    /**
     * The four option adapters are public so the activity can fill them; each one reports taps to
     * notifyAdapter with its own index: type 0, check status 1, trade 2, grade 3.
     */
    var typeAdapter: OrderFangKanChildOptionsAdapter? = null

    var tradeAdapter: OrderFangKanChildOptionsAdapter? = null

    var checkStatusAdapter: OrderFangKanChildOptionsAdapter? = null

    var gradeAdapter: OrderFangKanChildOptionsAdapter? = null

    /**
     * Category rows built by initScreenType; the isSelecte flag on each row marks the category
     * currently shown.
     */
    var optionsTypeList: ArrayList<OptionsTypeBean> = arrayListOf()

    /**
     * Root view kept so that showOptions can find the options list and the date and store layouts
     * later.
     */
    private lateinit var childContentView: View

    override fun getLayoutId(): Int {
        return R.layout.frag_property_exploration_screen;
    }

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
    }

    override fun initChildView(view: View, savedInstanceState: Bundle?) {
        // The cast throws a ClassCastException if the fragment is hosted by any other context.
        propertyExplorationListActivity = context as FangKanOrderListActivity

        // 阴影
        view.findViewById<View>(R.id.shadow).setOnClickListener {
            propertyExplorationListActivity.screenDialogShow()
        }
        // 展示筛选内容区域
        view.findViewById<ConstraintLayout>(R.id.layoutOption).setOnClickListener { }

        initScreenType(view)

        initOptionsView(view)
    }

    private fun initOptionsView(view: View) {
        this.childContentView = view

        view.findViewById<RecyclerView>(R.id.optionsRV).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.optionsRV)
            .setLayoutManager(LinearLayoutManager(this.context))
        tradeAdapter = OrderFangKanChildOptionsAdapter()
        checkStatusAdapter = OrderFangKanChildOptionsAdapter()
        typeAdapter = OrderFangKanChildOptionsAdapter()
        gradeAdapter = OrderFangKanChildOptionsAdapter()
        // Type options are shown first, matching row 0, which initScreenType marks as selected.
        view.findViewById<RecyclerView>(R.id.optionsRV).adapter = typeAdapter
        // Asks the activity to load data into typeAdapter, which is now attached.
        propertyExplorationListActivity.setType()

        // Runs after all four adapters exist; with the safe calls, a null adapter would just get
        // no listener.
        initListener()
    }

    private fun initListener() {
        typeAdapter?.setOnItemClickListener { adapter, view, position ->
            propertyExplorationListActivity?.notifyAdapter(0, position)
        }

        checkStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            propertyExplorationListActivity?.notifyAdapter(1, position)
        }

        tradeAdapter?.setOnItemClickListener { adapter, view, position ->
            propertyExplorationListActivity?.notifyAdapter(2, position)
        }

        gradeAdapter?.setOnItemClickListener { adapter, view, position ->
            propertyExplorationListActivity?.notifyAdapter(3, position)
        }

    }

    // 初始化筛选类型
    private fun initScreenType(view: View) {
        // The loop body runs twice: i becomes 1 and then 2, so i-1 selects case 0 and then case 1,
        // giving the "类型" row (preselected) and the "订单状态" row.
        var i = 0
        do {
            i++
            val bean = OptionsTypeBean()
            when (i-1) {
                0 -> {
                    bean.nameText = "类型"
                    bean.isSelecte = true
                }
                1 -> {
                    bean.nameText = "订单状态"
                }
            }
            optionsTypeList.add(bean)
        } while ( i < 2)


        // 列表
        view.findViewById<RecyclerView>(R.id.rv_options_parent)
            .setLayoutManager(LinearLayoutManager(this.context))
        val fangKanOptionsTypeAdapter = FangKanOptionsTypeAdapter()
        view.findViewById<RecyclerView>(R.id.rv_options_parent).adapter = fangKanOptionsTypeAdapter
        fangKanOptionsTypeAdapter.setNewData(optionsTypeList)
        // On a tap, only the tapped row is marked selected and all others are cleared, then the
        // whole list is redrawn. For example, tapping position 1 sets row 0 to false, sets row 1
        // to true and calls showOptions(1).
        fangKanOptionsTypeAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val size = optionsTypeList.size
            // An empty list skips the loop, since the do-while would otherwise index row 0.
            if (size > 0) {
                var i = 0
                do {
                    // temp takes the value of i before the increment, so it covers indexes 0
                    // through size-1.
                    val temp = i++
                    if (temp == position) {
                        optionsTypeList[temp].isSelecte = true
                        showOptions(position)
                    } else {
                        optionsTypeList[temp].isSelecte = false
                    }
                } while (i < size)
            }
            fangKanOptionsTypeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 显示不同筛选内容
     */
    fun showOptions(position: Int) {
        // Each branch shows the options list, hides the date and store layouts, attaches the
        // matching adapter and asks the activity to fill it; any other position changes nothing.
        when (position) {
            0 -> {
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).visibility = View.VISIBLE
                childContentView.findViewById<View>(R.id.screenDateLayout).visibility = View.GONE
                childContentView.findViewById<FrameLayout>(R.id.storeLayout).visibility = View.GONE
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).adapter = typeAdapter
                propertyExplorationListActivity?.setType()
            }
            1 -> {
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).visibility = View.VISIBLE
                childContentView.findViewById<View>(R.id.screenDateLayout).visibility = View.GONE
                childContentView.findViewById<FrameLayout>(R.id.storeLayout).visibility = View.GONE
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).adapter =
                    checkStatusAdapter
                propertyExplorationListActivity?.setExplorationCheckStatu()
            }
            2 -> {
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).visibility = View.VISIBLE
                childContentView.findViewById<View>(R.id.screenDateLayout).visibility = View.GONE
                childContentView.findViewById<FrameLayout>(R.id.storeLayout).visibility = View.GONE
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).adapter = tradeAdapter
                propertyExplorationListActivity?.setTrade()
            }
            3 -> {
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).visibility = View.VISIBLE
                childContentView.findViewById<View>(R.id.screenDateLayout).visibility = View.GONE
                childContentView.findViewById<FrameLayout>(R.id.storeLayout).visibility = View.GONE
                childContentView.findViewById<RecyclerView>(R.id.optionsRV).adapter = gradeAdapter
                propertyExplorationListActivity?.setGrade()
            }
        }
    }
}

/**
 * Factory with no arguments that returns a new fragment each time it is called.
 */
fun newFangKanOrderScreenFragmentInstance(): FangKanOrderScreenFragment {
    return FangKanOrderScreenFragment()
}
