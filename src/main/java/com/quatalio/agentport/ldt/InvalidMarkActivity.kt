/*
 * Lets the user mark a customer relation as invalid by choosing one of four reasons from a
 * two-column grid, typing free text for the last reason, and sending the result to the server. The
 * relation id comes from the intent extra set by startInvalidMarkActivity. The grid's click
 * handler stores selectPosition and updates the selection flags, and the OK button reads that
 * position to fill request.remark before calling HttpLdt. On success the activity returns a result
 * and finishes.
 */
package com.quatalio.agentport.ldt

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.ldt.bean.InvalidTypeBean
import com.quatalio.agentport.network.ldt.HttpLdt
import com.quatalio.agentport.network.ldt.requestBean.InvalidMarkRequest
import com.quatalio.agentport.utils.toastCenter
import kotlinx.android.synthetic.main.activity_invalid_mark.*
import com.blankj.utilcode.util.ActivityUtils

class InvalidMarkActivity : BaseAndActivity() {
    private val mAdapter = InvalidMarkAdapter()
    var invalidTypeList :MutableList<InvalidTypeBean> = ArrayList()
    val types = arrayOf("房产中介","广告推销","客户意向低","其他原因")
    val request = InvalidMarkRequest()
    /**
     * -1 means no reason has been picked yet, and the OK button refuses to submit in that state.
     */
    var selectPosition = -1

    override fun getLayoutId() = R.layout.activity_invalid_mark

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("标记无效客户")
        // If the extra is missing, the id falls back to 0.
        request.relationId = intent.getIntExtra("relationId",0)
        rvType.layoutManager = GridLayoutManager(this,2)
        rvType.adapter = mAdapter
        types.forEach {
            invalidTypeList.add(InvalidTypeBean(it,false))
        }
        mAdapter.setNewData(invalidTypeList)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            selectPosition = position
            // Only the tapped entry is flagged, so exactly one button is highlighted after the
            // adapter redraws every row.
            invalidTypeList.forEachIndexed{ index, invalidTypeBean ->
                invalidTypeBean.isSelect = position == index
            }
            mAdapter.notifyDataSetChanged()
            // Only the last entry, the free-text reason, shows the input field.
            if (position == invalidTypeList.size-1){
                etMarket.visibility = View.VISIBLE
            }else{
                etMarket.visibility = View.GONE
            }
        }

        btnOk.setOnClickListener {
            if (selectPosition == -1){
                toastCenter("请选择无效原因")
                return@setOnClickListener
            }
            // Index 3 is the last of the four types, the same entry that shows etMarket, so its
            // remark is the typed text and not the label.
            if (selectPosition == 3){
               request.remark = etMarket.text.toString()
            }else{
                request.remark = mAdapter.data[selectPosition].text
            }
            // Only the typed-text case can be blank here.
            if (request.remark.isBlank()){
                toastCenter("请选择无效原因")
                return@setOnClickListener
            }
            httpSetInquiryInvalid()
        }
    }

    private fun httpSetInquiryInvalid(){
        HttpLdt.httpSetInquiryInvalid(request){
            // -1 is Activity.RESULT_OK, which the caller sees under its request code.
            setResult(-1)
            finish()
        }
    }
}

/**
 * Starts the activity from whichever activity is on top, so the result is delivered there with
 * invalidRequestCode.
 */
fun startInvalidMarkActivity(relationId:Int,invalidRequestCode:Int){
    val bundle = Bundle()
    bundle.putInt("relationId",relationId)

    ActivityUtils.startActivityForResult(
        bundle,
        ActivityUtils.getTopActivity(),
        InvalidMarkActivity::class.java,
        invalidRequestCode
    )
}
