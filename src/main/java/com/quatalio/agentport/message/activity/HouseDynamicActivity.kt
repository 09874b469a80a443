package com.quatalio.agentport.message.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.userinterface.NotificateCallBack
import com.quatalio.agentport.message.adapter.HouseDynamicAdapter
import com.quatalio.agentport.network.presenter.MessagePresenter
import com.quatalio.agentport.network.scomm.resultbean.GetMsgRecordListByTypeResultBean
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.MessageToLandPageUtil
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.baselibrary.utils.ViewHelper
import com.zhouyou.http.EasyHttp
import kotlinx.android.synthetic.main.activity_house_dynamic.*
import android.app.Activity
import com.quatalio.baselibrary.utils.BaseAndUtils

class HouseDynamicActivity : BaseAndActivity() {
    private var type = 0
    private var typeName: String? = null
    private var isRead = -1
    override fun getLayoutId() = R.layout.activity_house_dynamic
    lateinit var layoutRightNew: LinearLayout
    private var popAdapter = BaseAreaAdapter()
    // Next page to request. Reset to 1 on refresh or filter change; setData advances it after each
    // successful response.
    private var PageIndex = 1
    val houseDynamicAdapter = HouseDynamicAdapter()
    private val arrayPopFK =
        listOf(
            "全部",
            "已读",
            "未读"
        )
    // Filter values parallel arrayPopFK by index and are parsed into isRead: -1 for all, 1 for
    // read, 0 for unread.
    private val arrayPopFKValue =
        listOf(
            "-1",
            "1",
            "0"
        )




    override fun initVariables(savedInstanceState: Bundle?) {
        // Defaults to type 1 when the extra is absent.
        type = intent.getIntExtra(DynamicType, 1)
        typeName = intent.getStringExtra(
            DynamicTypeName
        ) ?: ""

        intent.data?.apply {
            var uri2 = this.toString()

            // A deep link's "type" query parameter overrides the extra. Only types 1 and 4 get a
            // title here; other types keep the extra's name or "".
            if (uri2.contains(MessageToLandPageUtil.messageDynamicUrl)) {
                val paramType = getQueryParameter("type")
                if (paramType != null && !StringUtils.isEmpty(paramType)) {
                    type = paramType.toIntNumNull()
                    if (type == 1) {
                        typeName = "房源动态"
                    }
                    if (type == 4) {
                        typeName = "交管消息"
                    }
                }
                // When not logged in, the type and name are forwarded to LoginActivity so it can
                // reopen this screen. Because apply is inline, return exits initVariables and
                // skips all setup below.
                if (!AndCommonUtils.IsLogin()) {
                    startActivity(Intent(this@HouseDynamicActivity, LoginActivity::class.java).apply {
                        putExtra("toActivity", 16)
                        putExtra(DynamicType, this@HouseDynamicActivity.type)
                        putExtra(DynamicTypeName, typeName)
                    })
                    finish()
                    return
                }
            }
        }




        setTittile("$typeName")
        setRightImageNewGone(true)
        setRightImageNew(R.mipmap.arrow_down_black)
        setRightTextNewGone(true)
        setRightTextNew("全部")
        layoutRightNew = findViewById<LinearLayout>(R.id.layoutRightNew)
        addClickListener(layoutRightNew, 1) {
            if (layoutBack.visibility == View.VISIBLE) {
                layoutBack.visibility = View.GONE
            } else {
                ViewHelper.createAlphaAnim(layoutBack, 0f, 1f, 300)
                ViewHelper.createTranslateAtY(bubbleLayout, -1f, 0f, 300)
                layoutBack.visibility = View.VISIBLE
            }
        }

        addClickListener(layoutBack, 1) {
            layoutBack.visibility = View.GONE
        }

        // Posted so layoutRightNew has been measured. The arrow sits at 90dp minus half its width,
        // e.g. 270px - 120/2 = 210px.
        layoutRightNew.post {
            bubbleLayout.setArrowPosition(SizeUtils.dp2px(90f) - layoutRightNew.width / 2)
        }

        recycleViewPop.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@HouseDynamicActivity)
            adapter = popAdapter
        }
        val bridges = ArrayList<BaseOptionBean>()
        for (i in 0 until arrayPopFK.size) {
            bridges.add(BaseOptionBean(ArrayList(), arrayPopFK[i], arrayPopFKValue[i], false))
        }
        popAdapter.textColor = Utils.getApp().resources.getColor(R.color.color_font_three)
        // Index 0 is "全部", which matches the initial isRead of -1.
        popAdapter.position = 0
        popAdapter.setNewData(bridges)
        popAdapter.setOnItemClickListener { adapter, view, position ->
            isRead = popAdapter.data.get(position).value.toInt()
            popAdapter.position = position
            popAdapter.notifyDataSetChanged()
            // Shows the refresh animation without firing the refresh listener, so only the
            // explicit call below sends a request.
            smartRefresh.finishRefresh().autoRefreshAnimationOnly()
            PageIndex = 1
            httpGetMsgRecordListByType()
            layoutBack.visibility = View.GONE
            setRightTextNew(popAdapter.data.get(position).text)
        }
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@HouseDynamicActivity)
            addItemDecoration(DividerDecoration(Color.parseColor("#F0F0F0"), SizeUtils.dp2px(10f))
                .apply {
                    setDrawFirstDividerTop(true)
                })
            adapter = houseDynamicAdapter
        }
        houseDynamicAdapter.setOnItemChildClickListener { adapter, view, pos ->
            if (view.id == R.id.layoutContent) {
                // Only items with isShowDetail 2 or 3 react to taps. The local read flag changes
                // only if the server update succeeds, but navigation happens either way.
                if (houseDynamicAdapter.data.get(pos).isShowDetail == 2 || houseDynamicAdapter.data.get(pos).isShowDetail == 3) {
                    if (houseDynamicAdapter.data.get(pos).isRead == 0) {
                        MessagePresenter().httpUpdateMsgIsRead(houseDynamicAdapter.data.get(pos).msgCode) {
                            if (it) {
                                houseDynamicAdapter.data.get(pos).isRead =1
                                houseDynamicAdapter.notifyItemChanged(pos)
                                notificateCallBack?.notifyNum()
                            }
                        }
                    }
                    MessageToLandPageUtil.JumpToPage(this,houseDynamicAdapter.data.get(pos).params)
                }
            }

        }
        smartRefresh.setOnRefreshListener {
            PageIndex = 1
            httpGetMsgRecordListByType()

        }

        // Uses the PageIndex that setData already advanced.
        smartRefresh.setOnLoadMoreListener {
            httpGetMsgRecordListByType()
        }
        smartRefresh.autoRefresh()

    }

    fun httpGetMsgRecordListByType() {

        // Cancels any in-flight request so an older page cannot land after a filter change or
        // refresh.
        EasyHttp.cancelSubscription(baseDisposable)
        baseDisposable = MessagePresenter().httpGetMsgRecordListByType(type, PageIndex, isRead) { data ->
            if (data == null) {
                // PageIndex is not advanced on failure, so a retry asks for the same page.
                if (PageIndex == 1) {
                    smartRefresh.finishRefresh(false)
                } else {
                    smartRefresh.finishLoadMore(false)
                }
                houseDynamicAdapter.setEmptyView(EmptyViewUtils.getErrorView(this))
            } else {
                setData(PageIndex == 1,data)
            }
        }
        // Sent on every fetch, including load-more; the badge callback runs only on success.
        MessagePresenter().httpMuitUpdateMsgIsRead(type) {
            if (it) {
                notificateCallBack?.notifyNum()
            }
        }
    }


    fun setData(isRefresh: Boolean, data: List<GetMsgRecordListByTypeResultBean.Data>?) {
        // Replaces any error view left by an earlier failure.
        houseDynamicAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this, "暂无数据"))
        val dataCount = data?.size ?: 0
        // Advances even when the page is empty.
        PageIndex++
        if (isRefresh) {
            houseDynamicAdapter.setNewData(data)
            if (dataCount > 0) {
                smartRefresh.finishRefresh()
                smartRefresh.resetNoMoreData()
            } else {
                // An empty first page also stops further load-more.
                smartRefresh.finishRefreshWithNoMoreData()
                smartRefresh.finishLoadMoreWithNoMoreData()
            }
        } else {
            if (data?.isNotEmpty() == true) {
                houseDynamicAdapter.addData(data)
            }
            if (dataCount > 0) {
                smartRefresh.finishLoadMore()
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData()
            }
        }
    }

    // Shared by all instances and replaced on each launch through newHouseDynamicInstance. A
    // deep-link launch keeps whatever value was last set.
    companion object {
        var notificateCallBack: NotificateCallBack? = null
        fun setCallBack(callBack: NotificateCallBack?) {
            notificateCallBack = callBack
        }
    }



}

/**
 * 房源动态
 */
const val DynamicType = "DynamicType"
/**
 * Intent extra keys, also forwarded through LoginActivity after a deep link.
 */
const val DynamicTypeName = "DynamicTypeName"

/**
 * 房源动态
 */
fun newHouseDynamicInstance(
    activity: Activity,
    type: Int,
    name: String,
    notificateCallBack: NotificateCallBack?
) {
    // Stored statically before starting, because a callback object cannot travel in the Intent.
    HouseDynamicActivity.setCallBack(notificateCallBack)
    val intent = Intent(activity, HouseDynamicActivity::class.java).apply {
        putExtra(DynamicType, type)
        putExtra(DynamicTypeName, name)
    }
    BaseAndUtils.JumpActivity(activity, intent)
}
