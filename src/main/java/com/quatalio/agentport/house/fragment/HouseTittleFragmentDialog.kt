/*
 * Shows a bottom dialog where the user picks a suggested title from a single-choice list or types
 * one, then returns the text through HouseTittleResultCallBack. Callers chain the setters after
 * create(). setPurpose has to come before setHouseTittleRequest, because setHouseTittleRequest
 * reads purpose to decide whether to fetch suggestions. Fetched suggestions go straight into
 * radioSelecteAdapter, and submit checks the field's length before handing its text back.
 */
package com.quatalio.agentport.house.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.fragment.BaseBottomDialog
import com.quatalio.agentport.house.adapter.RadioSelecteAdapter
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.requestbean.HouseTittleRequest
import com.quatalio.agentport.network.sproperty.resultbean.HouseTittleBean
import com.quatalio.agentport.network.sproperty.resultbean.RadioSelecteBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class HouseTittleFragmentDialog : BaseBottomDialog() {

    /**
     * Created eagerly so httpGetHouseTitle can fill it even when the response arrives before
     * bindView attaches it to the RecyclerView.
     */
    var radioSelecteAdapter = RadioSelecteAdapter()

    lateinit var mFragmentManager: FragmentManager
    /**
     * create() calls this; show() reads the lateinit field, so showing without a manager throws.
     */
    fun setFragmentManager(manager: FragmentManager): HouseTittleFragmentDialog {
        mFragmentManager = manager
        return this
    }

    fun setCancelOutSide(cancelOutside: Boolean): HouseTittleFragmentDialog {
        super.setCancelOutside(cancelOutside)
        return this
    }

    fun show(): HouseTittleFragmentDialog {
        show(mFragmentManager)
        return this
    }

    private lateinit var houseTittleResultCallBack: HouseTittleResultCallBack

    fun setHouseTittleResultCallBack(houseTittleResultCallBack: HouseTittleResultCallBack): HouseTittleFragmentDialog {
        this.houseTittleResultCallBack = houseTittleResultCallBack
        return this
    }

    /**
     * Stays 0 unless set, and 0 skips the suggestion fetch in setHouseTittleRequest.
     */
    private var purpose: Int = 0
    fun setPurpose(purpose: Int): HouseTittleFragmentDialog {
        this.purpose = purpose
        return this
    }

    private lateinit var houseTittleRequest: HouseTittleRequest
    /**
     * The fetch starts here using whatever purpose is set at this moment. With any other purpose
     * the list stays empty and only free text can be entered.
     */
    fun setHouseTittleRequest(houseTittleRequest: HouseTittleRequest): HouseTittleFragmentDialog {
        this.houseTittleRequest = houseTittleRequest
        // Only these purposes load the suggested titles
        when (purpose) {
            1, 2, 5 -> {
                httpGetHouseTitle()
            }
        }
        return this
    }

    private fun httpGetHouseTitle() {
        HttpSProperty.httpGetHouseTitle(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                // The JSON string is parsed into HouseTittleBean, and its data replaces the
                // adapter's list.
                var htBean = GsonUtils.toBean(result, HouseTittleBean::class.java)
                radioSelecteAdapter?.setNewData(htBean.data)
            }
        }, houseTittleRequest)
    }

    private var etCustomStr = ""
    /**
     * Only read in bindView, so it must be set before the dialog view is created.
     */
    fun setEdText(s: String): HouseTittleFragmentDialog {
        etCustomStr = s
        return this
    }

    override fun bindView(v: View) {
        v.findViewById<EditText>(R.id.etCustom).setText(etCustomStr)
        v.findViewById<RecyclerView>(R.id.rlHouseTittle).layoutManager = LinearLayoutManager(lifecycleActivity)
        v.findViewById<RecyclerView>(R.id.rlHouseTittle).adapter = radioSelecteAdapter

        // Single choice: every item's isSelect is rewritten so only the tapped index is true, e.g.
        // tapping position 2 of 4 leaves 0, 1 and 3 false. The tapped text then overwrites
        // anything typed in the field.
        radioSelecteAdapter.setOnItemClickListener { adapter, view, position ->
            radioSelecteAdapter.data.forEachIndexed { i, item -> (item as RadioSelecteBean).isSelect = i == position }
            radioSelecteAdapter.notifyDataSetChanged()
            v.findViewById<EditText>(R.id.etCustom).setText((radioSelecteAdapter.data[position] as RadioSelecteBean).text)
        }

        v.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            this@HouseTittleFragmentDialog.dismiss()
        }

        v.findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            // The limit is the titleLength integer resource. With a limit of 30, a 31-character
            // text shows the toast and keeps the dialog open, while 30 characters pass.
            if (v.findViewById<EditText>(R.id.etCustom).text.toString().length > resources.getInteger(R.integer.titleLength)) {
                ToastUtils.showShort("标题最多输入${resources.getInteger(R.integer.titleLength)}个字")
                return@setOnClickListener
            }
            // houseTittleResultCallBack is lateinit, so submitting without calling
            // setHouseTittleResultCallBack throws.
            houseTittleResultCallBack.resultData(v.findViewById<EditText>(R.id.etCustom).text.toString())
            this@HouseTittleFragmentDialog.dismiss()
        }
    }

    override fun getLayoutRes() = R.layout.house_tittle_dialog

    /**
     * Receives the final title text once, on a submit that passes the length check.
     */
    interface HouseTittleResultCallBack {
        fun resultData(resultHouseTittle: String)
    }


    companion object {
        fun create(manager: FragmentManager): HouseTittleFragmentDialog {
            return HouseTittleFragmentDialog().setFragmentManager(manager)
        }
    }
}
