/*
 * Lists property exploration orders and filters them by type, trade, check status, date range and
 * store/creator. The current filter values are kept in private fields. setRequestBean copies them
 * into one shared request bean before each getListData call, so refresh and load-more always send
 * the latest filters. The screen fragment placed in screenLayout shows the filter choices, and
 * notifyAdapter, setDate and setStoreRequest record a choice, call autoRefresh on the refresh
 * layout and toggle the panel. Filter options come from one presenter request, and a leading
 * option with value -1 is added in front of each non-empty list.
 */
package com.quatalio.agentport.fangkan.activity

import android.view.View
import android.widget.FrameLayout
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.bean.InquiryOptionResultBean
import com.quatalio.agentport.fangkan.bean.PropertyExplorationListRequestBean
import com.quatalio.agentport.fangkan.fragment.PropertyExplorationScreenFragment
import com.quatalio.agentport.fangkan.fragment.newPropertyExplorationScreenFragmentInstance
import com.quatalio.agentport.network.presenter.PropertyExplorationPresenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import android.content.Intent
import com.quatalio.baselibrary.base.BaseFragment

class PropertyExplorationListActivity:BaseFangKanListActivity(){

    /**
     * Returns 0 here, while SearchFangKanActivity returns 1 to the same base method.
     */
    override fun getListType(): Int {
        return 0
    }

    private lateinit var propertyExplorationScreenFragment:PropertyExplorationScreenFragment
    /**
     * Flipped on every screenDialogShow call, so it only matches the panel's visibility if all
     * show and hide requests go through that method.
     */
    private var isScreenShow:Boolean=false
    /**
     * Every numeric filter starts at -1, the same value the added leading options carry, so
     * choosing that option puts a filter back to its starting value.
     */
    private var storeCode=-1
    private var nameCode=-1
    private var inquiryOptionResultBean=InquiryOptionResultBean()
    /**
     * Pages are 1-based and reset to 1 on refresh.
     */
    private var pageIndex=1
    private var explorationStatus=-1
    private var trade=-1
    private var type=-1
    private var typeName=""
    var endDateText=""
    var startDateText=""
    var propertyExplorationListRequestBean=PropertyExplorationListRequestBean()

    /**
     * The page number goes up before the bean is rebuilt, so the first load-more after a refresh
     * asks for page 2 with the same filters.
     */
    override fun OnLoadMoreData() {
        pageIndex+=1
        setRequestBean()
        getListData(propertyExplorationListRequestBean)
    }

    override fun onRefreshData() {
        pageIndex=1
        setRequestBean()
        getListData(propertyExplorationListRequestBean)
    }

    /**
     * The bean is reused for every request, so this must run before each getListData call or the
     * request carries stale page or filter values.
     */
    private fun setRequestBean(){
        propertyExplorationListRequestBean.pageIndex=pageIndex
        propertyExplorationListRequestBean.explorationCheckStatus=explorationStatus
        propertyExplorationListRequestBean.trade=trade
        propertyExplorationListRequestBean.startDate=startDateText
        propertyExplorationListRequestBean.endDate=endDateText
        propertyExplorationListRequestBean.creatorDepartCode=storeCode
        propertyExplorationListRequestBean.creator=nameCode

        propertyExplorationListRequestBean.explorationType=type
        propertyExplorationListRequestBean.explorationTypeName=typeName
    }

    /**
     * Example: with the panel hidden, the first call shows it and the next call hides it. On
     * showing, if the fragment exists, has option types and its entry at index 4 is selected,
     * showOptions(4) is called again.
     */
    override fun screenDialogShow() {
        isScreenShow = !isScreenShow
        if (isScreenShow){
            if (::propertyExplorationScreenFragment.isInitialized) {
                if (propertyExplorationScreenFragment.optionsTypeList.size > 0) {
                    if (propertyExplorationScreenFragment.optionsTypeList[4].isSelecte) {
                        propertyExplorationScreenFragment.showOptions(4)
                    }
                }
            }
            findViewById<FrameLayout>(R.id.screenLayout).visibility = View.VISIBLE
        }else{
            findViewById<FrameLayout>(R.id.screenLayout).visibility = View.GONE
        }
    }

    override fun initChildContent() {
        // The fragment must be assigned before the presenter callback runs setType, which reads
        // this lateinit field.
        propertyExplorationScreenFragment= newPropertyExplorationScreenFragmentInstance()
        val transaction=supportFragmentManager.beginTransaction()
        transaction.add(R.id.screenLayout,propertyExplorationScreenFragment).commit()
        // The first fetch uses page 1, every filter at -1 and empty date strings.
        setRequestBean()
        getListData(propertyExplorationListRequestBean)

        val propertyExplorationPresenter=PropertyExplorationPresenter()
        propertyExplorationPresenter.httpGetInquiryOption {
            inquiryOptionResultBean=it
            // The leading option is added as already selected and only to non-empty lists, so an
            // empty list stays empty.
            if (inquiryOptionResultBean.data.trade.size>0){
                inquiryOptionResultBean.data.trade.add(0,InquiryOptionResultBean.Data.OptionBean("全部",-1,true))
            }
            if (inquiryOptionResultBean.data.explorationCheckStatus.size>0){
                inquiryOptionResultBean.data.explorationCheckStatus.add(0,InquiryOptionResultBean.Data.OptionBean("全部",-1,true))
            }

            if (inquiryOptionResultBean.data.explorationType.size>0){
                inquiryOptionResultBean.data.explorationType.add(0,InquiryOptionResultBean.Data.OptionBean("全部",-1,true))
                // Only the type list is handed to the fragment here, and the trade and
                // check-status lists are handed over through setTrade and
                // setExplorationCheckStatu.
                setType()
            }
        }
    }

    fun setType(){
        // The adapter is nullable, so this does nothing while the fragment has no type adapter.
        propertyExplorationScreenFragment.typeAdapter?.setNewData(inquiryOptionResultBean.data.explorationType)
    }
    fun setTrade(){
        propertyExplorationScreenFragment.tradeAdapter?.setNewData(inquiryOptionResultBean.data.trade)
    }
    fun setExplorationCheckStatu(){
        propertyExplorationScreenFragment.checkStatusAdapter?.setNewData(inquiryOptionResultBean.data.explorationCheckStatus)
    }
    /**
     * Stores the dates, asks for a refresh and toggles the filter panel, which closes it when it
     * was open.
     */
    fun setDate(startDateText:String,endDateText:String){
        this.startDateText=startDateText
        this.endDateText=endDateText
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        screenDialogShow()
    }
    /**
     * Both codes are stored together, so the store and the creator filter always change in the
     * same call.
     */
    fun setStoreRequest(storeCode:Int,nameCode:Int){
        this.storeCode=storeCode
        this.nameCode=nameCode
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        screenDialogShow()
    }
    /**
     * Tag 0 is type, 1 is trade and 2 is check status. Example: tag 0 with position 2 in a
     * four-item list marks item 2 selected, clears items 0, 1 and 3, and copies item 2's value and
     * text into type and typeName. A position outside the list clears every item and starts no
     * refresh.
     */
    fun notifyAdapter(tag:Int,position:Int){
        when(tag){
            0->{
                var i=0
                val size = inquiryOptionResultBean.data.explorationType.size
                if (size>0){
                    do {
                        if (i==position){
                            inquiryOptionResultBean.data.explorationType[i].isSelecte=true
                            type=inquiryOptionResultBean.data.explorationType[i].value
                            typeName=inquiryOptionResultBean.data.explorationType[i].text
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                            screenDialogShow()
                        }else{
                            inquiryOptionResultBean.data.explorationType[i].isSelecte=false
                        }
                        i++
                    }while (i<size)
                }
                // The adapter is notified even when the list was empty, so the fragment always
                // redraws the current selection flags.
                propertyExplorationScreenFragment.typeAdapter?.notifyDataSetChanged()
            }
            1->{
                var i=0
                val size = inquiryOptionResultBean.data.trade.size
                if (size>0){
                    do {
                        if (i==position){
                            inquiryOptionResultBean.data.trade[i].isSelecte=true
                            trade=inquiryOptionResultBean.data.trade[i].value
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                            screenDialogShow()
                        }else{
                            inquiryOptionResultBean.data.trade[i].isSelecte=false
                        }
                        i++
                    }while (i<size)
                }
                propertyExplorationScreenFragment.tradeAdapter?.notifyDataSetChanged()
            }
            2->{
                var i=0
                val size = inquiryOptionResultBean.data.explorationCheckStatus.size
                if (size>0){
                    do {
                        if (i==position){
                            inquiryOptionResultBean.data.explorationCheckStatus[i].isSelecte=true
                            explorationStatus=inquiryOptionResultBean.data.explorationCheckStatus[i].value
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                            screenDialogShow()
                        }else{
                            inquiryOptionResultBean.data.explorationCheckStatus[i].isSelecte=false
                        }
                        i++
                    }while (i<size)
                }
                propertyExplorationScreenFragment.checkStatusAdapter?.notifyDataSetChanged()
            }
        }
    }
}

/**
 * Starts the list screen through the fragment's JumpActivity, using the fragment's context for the
 * intent.
 */
fun jumpPropertyExplorationListActivity(baseFragment: BaseFragment){
    baseFragment.JumpActivity(Intent(baseFragment.context,PropertyExplorationListActivity::class.java))
}
