/*
 * A bottom dialog, half the screen tall, that lets the user search communities by name and build a
 * selection of at most five. Typing fires a network lookup whose results fill the upper list,
 * minus entries already chosen. Tapping a result moves it into the lower selection list, and
 * tapping a selected entry drops it and re-runs the search. A custom button adds the typed text as
 * an entry with ID 0. Callers must build the dialog through create() and set the callback before
 * submit, because both fields are lateinit; submit hands the selection to the callback and closes.
 */
package com.quatalio.agentport.customer.fragment

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.base.fragment.BaseBottomDialog
import com.quatalio.agentport.customer.adapter.IntentionBuildAdapter
import com.quatalio.agentport.customer.bean.ParameterBean
import com.quatalio.agentport.customer.bean.SearchBuildingBean
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.zhouyou.http.EasyHttp
import io.reactivex.disposables.Disposable

/**
 * @Description (意向小区)
 */
class IntentionbuildDialogFragment : BaseBottomDialog() {

    lateinit var etEarch: EditText
    /**
     * The upper list holds the current search results and is replaced on each lookup.
     */
    var searchBuildAadapter = IntentionBuildAdapter()
    /**
     * The lower list holds the chosen communities, capped at five by the click handlers; submit
     * reports this list.
     */
    var historySelecteAadapter = IntentionBuildAdapter()
    /**
     * This is the handle to the lookup in flight, and it is cancelled before each new lookup.
     */
    var disposable: Disposable? = null
    lateinit var mFragmentManager: FragmentManager
    lateinit var dialogFragmentClickLener: DialogFragmentClickLener

    companion object {

        /**
         * This is the only place that sets mFragmentManager, so a dialog built any other way fails
         * in show() on the uninitialized lateinit field.
         */
        fun create(manager: FragmentManager) = IntentionbuildDialogFragment().setFragmentManager(manager)

    }

    /**
     * Returns this so it can be chained after create(); submit reads the field unchecked and
     * throws if it was never set.
     */
    fun setDialogFragmentCallBack(dialogFragmentClickLener: DialogFragmentClickLener): IntentionbuildDialogFragment {
        this.dialogFragmentClickLener = dialogFragmentClickLener
        return this
    }

    private fun setFragmentManager(manager: FragmentManager): IntentionbuildDialogFragment {
        mFragmentManager = manager
        return this
    }

    override fun getLayoutRes(): Int {
        return R.layout.intentio_build_dialog
    }

    override fun getHeight(): Int {
        // Half the screen height, for example 1200 px on a 2400 px screen.
        return ScreenUtils.getScreenHeight() / 2
    }

    fun setCancelOutSide(cancelOutside: Boolean): IntentionbuildDialogFragment {
        setCancelOutside(cancelOutside)
        return this
    }

    override fun bindView(v: View) {
        etEarch = v.findViewById(R.id.etEarchBuid)
        etEarch.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Each edit with non-empty text fires a lookup and enables the custom button.
                // Clearing the text empties the results and disables the button, so the button
                // cannot add a blank name.
                if (!StringUtils.isEmpty(etEarch.text.toString())) {
                    httpGetBuildingByName(etEarch.text.toString())
                    v.findViewById<QMUIRoundButton>(R.id.btnCustom).isEnabled = true
                } else {
                    searchBuildAadapter.setKeyWord("")
                    searchBuildAadapter.setNewData(null)
                    v.findViewById<QMUIRoundButton>(R.id.btnCustom).isEnabled = false

                }
            }

        })
        v.findViewById<QMUIRoundButton>(R.id.btnCustom).setOnClickListener {
            // The same five-entry cap as for result taps, checked before the entry is built.
            if (historySelecteAadapter.data.size >= 5) {
                ToastUtils.showShort("最多只能选择5个小区")
                return@setOnClickListener
            }
            val data = SearchBuildingBean.Data()
            // ID 0 marks a typed-in name with no backing record, and it reaches the submit
            // callback as value 0.
            data.buildingID = 0
            data.isSelecte = true
            data.buildingName = etEarch.text.toString().trim()
            if (data.buildingName.isEmpty()) {
                toastCenter("请填写意向小区")
            }
            // The toast above does not stop the handler, so this guard is what skips blank names
            // and duplicates, as judged by the bean's equals.
            if (data.buildingName.isNotEmpty() && !historySelecteAadapter.data.contains(data))
                historySelecteAadapter.addData(data)
        }
        v.findViewById<RecyclerView>(R.id.rvIntentionBuild).layoutManager = LinearLayoutManager(lifecycleActivity)
        v.findViewById<RecyclerView>(R.id.rvIntentionBuild).setHasFixedSize(true)
        v.findViewById<RecyclerView>(R.id.rvIntentionBuild).adapter = searchBuildAadapter
        v.findViewById<RecyclerView>(R.id.rvHistorySelecte).layoutManager =
            object : LinearLayoutManager(lifecycleActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        v.findViewById<RecyclerView>(R.id.rvHistorySelecte).adapter = historySelecteAadapter

        searchBuildAadapter.setOnItemClickListener { _, _, i ->
            if (historySelecteAadapter.data.size >= 5) {
                ToastUtils.showShort("最多只能选择5个小区")
                return@setOnItemClickListener
            }
            // Tapping a result that is already selected does nothing. Otherwise its flag is
            // flipped, and it is added to the selection and removed from the results.
            if (!historySelecteAadapter.data.contains(searchBuildAadapter.data[i])) {
                searchBuildAadapter.data[i].isSelecte = !searchBuildAadapter.data[i].isSelecte
                historySelecteAadapter.addData(searchBuildAadapter.data[i])
                searchBuildAadapter.remove(i)
                searchBuildAadapter.notifyDataSetChanged()
            }
        }
        historySelecteAadapter.setOnItemClickListener { _, _, i ->
            if (historySelecteAadapter.data[i].isSelecte) {
                historySelecteAadapter.remove(i)
                historySelecteAadapter.notifyDataSetChanged()
                httpGetBuildingByName(etEarch.text.toString())
            }
        }
        v.findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            val buildIdlist = ArrayList<ParameterBean>()
            // Each selected entry becomes a ParameterBean holding its ID and name, in selection
            // order.
            historySelecteAadapter.data.forEach {
                val bean = ParameterBean()
                bean.value = it.buildingID
                bean.text = it.buildingName
                buildIdlist.add(bean)
            }
            // The callback also receives the selection adapter, so the caller can pass it back to
            // show(adapter) next time.
            dialogFragmentClickLener.submitClick(buildIdlist, historySelecteAadapter)
            dismiss()
        }
        v.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
    }

    /*
   show   @param  historySelecteAadapter 为了保留已经选择的小区
     */
    fun show(historySelecteAadapter: IntentionBuildAdapter): BaseBottomDialog {
        // Entries are rebuilt as new beans, flag included, so taps here do not change the caller's
        // items. They are appended to whatever this adapter already holds.
        historySelecteAadapter.data.forEach {
            // must remember value isSelecte
            val data = SearchBuildingBean.Data(it.areaID, it.areaName, it.buildingID, it.buildingName, it.shangQuanID, it.shangQuanName,it.isSelecte)
            this.historySelecteAadapter.addData(data)
        }
        show(mFragmentManager)
        return this
    }

    interface DialogFragmentClickLener {
        fun submitClick(
            list: MutableList<ParameterBean>,
            historySelecteAadapter: IntentionBuildAdapter
        )
    }


    fun show(): BaseBottomDialog {
        show(mFragmentManager)
        return this
    }

    fun httpGetBuildingByName(BuildingName: String) {
        // Cancelling the previous request first means a slower earlier reply cannot overwrite the
        // results of a newer query.
        EasyHttp.cancelSubscription(disposable)
        disposable = HttpSComm.httpGetBuildingByName(object :
            BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bean = GsonUtils.toBean(result, SearchBuildingBean::class.java)
                // A reply that arrives after the box was cleared is ignored, so the emptied list
                // stays empty.
                if (!StringUtils.isEmpty(etEarch.text.toString())) {
                    searchBuildAadapter.setKeyWord(etEarch.text.toString())
                    val arrayList = bean.data
                    // Removes entries already selected, matched by the bean's equals, so a
                    // community never appears in both lists at once.
                    arrayList.removeAll(historySelecteAadapter.data)
                    searchBuildAadapter.setNewData(arrayList)

                }
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                // Any reply that does not take the success path clears the results.
                searchBuildAadapter.setNewData(null)
            }

        }, BuildingName)
    }

}
