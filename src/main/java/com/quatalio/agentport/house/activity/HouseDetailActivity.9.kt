package com.quatalio.agentport.house.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.customer.activity.newCustomerAddFollowInstance
import com.quatalio.agentport.house.adapter.HouseModifyFollowAdapter
import com.quatalio.agentport.house.adapter.HouseModifyFollowTipsAdapter
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.presenter.PropertyExplorationPresenter
import com.quatalio.agentport.network.sproperty.requestbean.LookPropertyAddressRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.LookPropertyDetailAddress
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyTrendsResultBean
import io.dcloud.uniplugin.fk.InfiniteScrollAdapter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class HouseDetailActivity : BaseAndActivity()  {

    lateinit var propertyDetailBean : PropertyDetailResultBean
    /**
     * Must be assigned before setImageStatus runs with a non-empty listImage.
     */
    lateinit var infiniteScrollAdapter : InfiniteScrollAdapter<BaseViewHolder>
    /**
     * Must be assigned before setDataPreview runs.
     */
    lateinit var headerDynamic:View//页头view动态
    private val listImage = ArrayList<BaseOptionBean>()
    private val houseModifyFollowTipsAdapter = HouseModifyFollowTipsAdapter()
    private val houseModifyFollowAdapter = HouseModifyFollowAdapter()
    /**
     * Passed as-is to newCustomerAddFollowInstance; stays 0 unless set elsewhere.
     */
    var JumpAddFollowCode=0

    fun LookAddress(){
        var presenter=GetPropertyListPresenter()
        var bean1=LookPropertyAddressRequestBean(0,propertyDetailBean.data.propertyCode,propertyDetailBean.
                data.buildingCode,propertyDetailBean.data.unitCode,
                propertyDetailBean.data.houseNumCode,propertyDetailBean.data.status,1,
                propertyDetailBean.data.encryptRidgepoleName,propertyDetailBean.data.
                encryptRidgepoleUnitName,propertyDetailBean.data.encryptHouseNum,propertyDetailBean.data.encryptFloor,
                propertyDetailBean.data.encryptSumFloor,propertyDetailBean.data.systemTag)
        // The address lookup always ends by deciding, in writeFollowAction, which follow step
        // comes next.
        presenter.httpLookPropertyAddress(this,bean1.toHttpParams()) { response: LookPropertyDetailAddress ->
            writeFollowAction(response)
        }
    }

    //http请求
    internal fun httpGetForceWriteFollow(nextCallBack: ()->Unit={}) {
        PropertyExplorationPresenter().httpGetForceWriteFollow(this, 1, propertyDetailBean.data.propertyCode, 2,
                propertyDetailBean.data.systemTag) {
            nextCallBack()
        }
    }
    var selectType=0
    internal fun writeFollowAction(bean: LookPropertyDetailAddress){
        // When isForceaddfollow is false, this opens the follow entry screen with the "看地址" label
        // and the "FromCoerce" extra (default false); otherwise it only sends the force-follow
        // request.
        if ( !isForceaddfollow(bean.data.isOpenForceWriteFollow, bean.data.forceWriteFollow) ) {
            newCustomerAddFollowInstance(
                mContext,
                1, propertyDetailBean.data.propertyCode.toString(),JumpAddFollowCode,null,0,"看地址",0,
                intent.getBooleanExtra("FromCoerce",false),false)
        } else {
            // This uses the default no-op callback, so nothing further happens after the request.
            httpGetForceWriteFollow()
        }
    }

    //数据预览传参
    fun setDataPreview(bean:PropertyTrendsResultBean.Data) {
        headerDynamic.findViewById<TextView>(R.id.textFollow).text=bean.followText
        // A null wHFollow leaves both follow adapters showing their previous data; both adapters
        // receive the same list.
        if(bean.wHFollow!=null){
            houseModifyFollowTipsAdapter.setNewData(bean.wHFollow)
            houseModifyFollowAdapter.setNewData(bean.wHFollow)
        }
        headerDynamic.findViewById<TextView>(R.id.textBelt).text=bean.beltWatchText
        headerDynamic.findViewById<TextView>(R.id.textRecentlyBeltTimes).text= bean.lastBeltTimes.toString()
        headerDynamic.findViewById<TextView>(R.id.textAllBeltTimes).text=bean.beltTimes.toString()
        headerDynamic.findViewById<TextView>(R.id.textCallRecord).text=bean.callText
        headerDynamic.findViewById<TextView>(R.id.textIDInfo).text=bean.certificateText
        headerDynamic.findViewById<TextView>(R.id.textOwnerProperty).text=bean.owerPropertyText
        // A null employeeSign leaves tvVisitName with its previous text.
        if(bean.employeeSign!=null){
            var employeeSign=bean.employeeSign
            headerDynamic.findViewById<TextView>(R.id.tvVisitName).text=employeeSign.name+"："+employeeSign.signTime
        }
    }


    fun setImageStatus(vrSize:Int,videoSize:Int,imageSize:Int) {
        // listImage is indexed by the scroller position below, so an empty list would throw.
        if(listImage.size==0){
            return
        }
        // parentValue "0", "1" and "2" pick the VR, video or image button styling and decide
        // whether the page counter and play icon are shown.
        when(listImage[infiniteScrollAdapter.getRealCurrentPosition()].parentValue){
            "0"->{//vr

                setQMUIButtonBack(0,vrSize,videoSize,imageSize)
                findViewById<QMUIRoundButton>(R.id.textImageNum).visibility=View.GONE
                findViewById<ImageView>(R.id.imageVideoPlay).visibility=View.GONE
            }
            "1"->{//视频
                setQMUIButtonBack(1,vrSize,videoSize,imageSize)
                findViewById<QMUIRoundButton>(R.id.textImageNum).visibility=View.GONE
                findViewById<ImageView>(R.id.imageVideoPlay).visibility=View.VISIBLE
            }
            "2"->{//图片
                setQMUIButtonBack(2,vrSize,videoSize,imageSize)
                findViewById<QMUIRoundButton>(R.id.textImageNum).visibility=View.VISIBLE
                findViewById<ImageView>(R.id.imageVideoPlay).visibility=View.GONE
                // propertyDetailBean is lateinit, and reading it before assignment throws, so the
                // counter text is left as is until it is set.
                if (this::propertyDetailBean.isInitialized) {
                    // The image counter skips the VR and video items ahead of the images. For
                    // example, 2 VR, 1 video and real position 4 give 4+1-2-1 = "2/" plus
                    // imageList.size.
                    findViewById<QMUIRoundButton>(R.id.textImageNum).text="${infiniteScrollAdapter.getRealCurrentPosition()+1-propertyDetailBean.data.vrImageList.size-propertyDetailBean.data.videoImageList.size}/${propertyDetailBean.data.imageList.size}"
                }
            }
            else->{
            }
        }
    }

    fun setQMUIButtonBack(position: Int,vrSize:Int,videoSize:Int,imageSize:Int){
        // Recorded before the early return below, so selectType follows the current item even when
        // no button styling is applied.
        selectType=position
        var qmuiRoundDrawable1 = (findViewById<QMUIRoundButton>(R.id.qmuiButton1)?.background as QMUIRoundButtonDrawable)
        var qmuiRoundDrawable2 = (findViewById<QMUIRoundButton>(R.id.qmuiButton2)?.background as QMUIRoundButtonDrawable)
        var qmuiRoundDrawable3 = (findViewById<QMUIRoundButton>(R.id.qmuiButton3)?.background as QMUIRoundButtonDrawable)
        var keyButton = findViewById<QMUIRoundButton>(R.id.qmuiButton2)
        // only two or three available media kinds change the button styling
        when (vrSize+videoSize+imageSize) {
            3->{
            }

            2->{
                if (vrSize == 0) {
                    qmuiRoundDrawable2 = (findViewById<QMUIRoundButton>(R.id.qmuiButton1)?.background as QMUIRoundButtonDrawable)
                    keyButton = findViewById<QMUIRoundButton>(R.id.qmuiButton1)
                } else {
                    if (videoSize != 0 && imageSize == 0) {
                        qmuiRoundDrawable2 = (findViewById<QMUIRoundButton>(R.id.qmuiButton3)?.background as QMUIRoundButtonDrawable)
                        keyButton = findViewById<QMUIRoundButton>(R.id.qmuiButton3)
                    }
                }
            }
            else->{
                return
            }
        }

        when (position) {
            0->{
                qmuiRoundDrawable1.setBgData(mContext.resources.getColorStateList(R.color.color_main))
                qmuiRoundDrawable2.setBgData(mContext.resources.getColorStateList(R.color.color_white))
                qmuiRoundDrawable3.setBgData(mContext.resources.getColorStateList(R.color.color_white))
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).setTextColor(mContext.resources.getColor(R.color.color_white))
                keyButton.setTextColor(mContext.resources.getColor(R.color.color_font_three))
                findViewById<QMUIRoundButton>(R.id.qmuiButton3).setTextColor(mContext.resources.getColor(R.color.color_font_three))
            }
            1->{
                qmuiRoundDrawable1.setBgData(mContext.resources.getColorStateList(R.color.color_white))
                qmuiRoundDrawable2.setBgData(mContext.resources.getColorStateList(R.color.color_main))
                // When the video slot was moved onto qmuiButton3, both names point at one
                // drawable, so resetting button3 to white here would wipe the main colour just
                // set.
                if (qmuiRoundDrawable2 != qmuiRoundDrawable3) {
                    qmuiRoundDrawable3.setBgData(mContext.resources.getColorStateList(R.color.color_white))
                    findViewById<QMUIRoundButton>(R.id.qmuiButton3).setTextColor(mContext.resources.getColor(R.color.color_font_three))
                }
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).setTextColor(mContext.resources.getColor(R.color.color_font_three))
                keyButton.setTextColor(mContext.resources.getColor(R.color.color_white))
            }
            2->{
                qmuiRoundDrawable1.setBgData(mContext.resources.getColorStateList(R.color.color_white))
                qmuiRoundDrawable2.setBgData(mContext.resources.getColorStateList(R.color.color_white))
                qmuiRoundDrawable3.setBgData(mContext.resources.getColorStateList(R.color.color_main))
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).setTextColor(mContext.resources.getColor(R.color.color_font_three))
                keyButton.setTextColor(mContext.resources.getColor(R.color.color_font_three))
                findViewById<QMUIRoundButton>(R.id.qmuiButton3).setTextColor(mContext.resources.getColor(R.color.color_white))
            }
        }

    }

}
