/*
 * Shows a bottom dialog listing follow-up entries, where each row's c is a label and its v is
 * editable text, and lets the user edit and submit them. Tapping a row opens an EditDialogFragment
 * prefilled with that row. The edited text is written back into the adapter's own item. Submit
 * checks the combined text length, serializes the adapter data to JSON along with codes from
 * houseBean, and sends it through GetPropertyListPresenter. On success it closes the dialog and
 * notifies DialogBack. setHouseBean must be called before the submit button is tapped.
 */
package com.quatalio.agentport.house.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseCVBean
import com.quatalio.agentport.house.adapter.HouseModifyFollowAdapter
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.requestbean.UpdateWHPropertyRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.fragment.EditDialogFragment
import com.quatalio.baselibrary.base.lifecycleActivity
import com.quatalio.baselibrary.utils.GsonUtils
import com.luck.picture.lib.tools.ScreenUtils

class HouseModifyFollowFragment(private val updateBean: MutableList<BaseCVBean>? = null): DialogFragment() {
    private var dialogBack: DialogBack? =null
    private var mdialog: Dialog? = null
    private var mRootView: View? = null
    /**
     * Only read in the submit handler, so a tap before setHouseBean throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var houseBean:PropertyDetailResultBean.Data

    val houseModifyFollowAdapter = HouseModifyFollowAdapter()
    fun setHouseBean(houseBean:PropertyDetailResultBean.Data) {
        this.houseBean=houseBean
    }
    fun setDialogBack(dialogBack: DialogBack) {
        this.dialogBack=dialogBack
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built with the DialogStyle theme only when the fragment has a host
        // activity.
        mdialog = if (lifecycleActivity==null) null else Dialog(lifecycleActivity!!, R.style.DialogStyle)
        mRootView = LayoutInflater.from(lifecycleActivity).inflate(R.layout.dialog_modify_follow, null, false)
        val tvCancel = mRootView!!.findViewById<TextView>(R.id.tvCancel)
        val tvTitle = mRootView!!.findViewById<TextView>(R.id.tv_title)
        val tvSubmit = mRootView!!.findViewById<TextView>(R.id.tv_ok)
        val rcyList = mRootView!!.findViewById<RecyclerView>(R.id.rcy_list)
        rcyList!!.setHasFixedSize(true)
        rcyList.layoutManager = LinearLayoutManager(lifecycleActivity)
        rcyList.adapter = houseModifyFollowAdapter
        houseModifyFollowAdapter.setNewData(updateBean)
        // Rows are edited one at a time with no per-row length limit, because the limit is
        // enforced on the total at submit.
        houseModifyFollowAdapter.setOnItemClickListener{adapter, view, position ->
            EditDialogFragment(lifecycleActivity!!).setTitle(houseModifyFollowAdapter.data.get(position).c!!)
                .setContent(houseModifyFollowAdapter.data.get(position).v!!)
                .setTextLength(Integer.MAX_VALUE)
                .setMaxTextNumToast(true)
                .setOkextListener(object : EditDialogFragment.OnDialogClickListener {
                    override fun onClick(dialog: Dialog, content: String, workNum: Int) {
                        dialog.dismiss()
                        // Writing into the adapter's item is what makes the edit reach the JSON
                        // sent on submit; notifyItemChanged redraws only that row.
                        houseModifyFollowAdapter.data.get(position).v=content
                        houseModifyFollowAdapter.notifyItemChanged(position)
                    }
                })
                .show()
        }
        mdialog?.setContentView(mRootView!!)
        mdialog?.setCanceledOnTouchOutside(false)
        val window = mdialog?.getWindow()
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        //设置宽高
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // The dialog takes half the screen height, so a 1920-pixel screen gives 960.
        lp.height = ScreenUtils.getScreenHeight(lifecycleActivity)/2
        window.attributes = lp
        tvTitle.setText("维护跟进")
        tvCancel.setOnClickListener {
            dismiss()
        }

        tvSubmit.setOnClickListener {
            // The limit covers the sum over all rows, not each row. For example, rows of 400, 400
            // and 300 characters total 1100, which shows the toast and sends no request.
            var sum =0
            for (bean in houseModifyFollowAdapter.data){
                sum +=bean.v!!.length
            }
            if (sum >1000){
                ToastUtils.showShort("最多输入1000字")
                return@setOnClickListener
            }
            // All rows, edited or not, go out together as one JSON string in trackonList, and
            // systemTag is sent as buildingCode.
            var httpParams = UpdateWHPropertyRequestBean(propertyCode = houseBean.propertyCode!!, buildingCode = houseBean.systemTag!!,
                    WHEmpCode  = houseBean.wHEmpCode, WHDepartCode = houseBean.wHDepartCode, trackonList = GsonUtils.toJson(houseModifyFollowAdapter.data)).toHttpParams()
            // The callback receives a success flag; on false the dialog stays open with the edits
            // intact.
            GetPropertyListPresenter().httpUpdateWHPropertyFollow(lifecycleActivity!!,httpParams){
                if (it){
                    dialog?.dismiss()
                    dialogBack?.onSubmit()
                }
            }
        }
        return mdialog!!
    }

    /**
     * Lets the host react, for example by reloading, only after a successful save.
     */
    interface DialogBack{
        fun onSubmit()
    }
}
