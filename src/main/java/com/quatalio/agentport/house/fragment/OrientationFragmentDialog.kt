/*
 * Bottom sheet that lets the user pick one option in each group of house options and reports the
 * picks as a ResultOrientationBean. A caller builds it with create and the chained setters, which
 * must all run before show, because bindView reads the beans, the three preset values and the
 * callback only when the view is bound. bindView loads the beans into OrientationAdapter and marks
 * the option in each of the "朝向", "看房" and "装修" groups whose value matches that group's preset.
 * Row taps go to onItemClick, which keeps at most one selection per group. On submit, the
 * selection flags are scanned back into a result, handed to the callback, and the sheet is
 * dismissed.
 */
package com.quatalio.agentport.house.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.fragment.BaseBottomDialog
import com.quatalio.agentport.house.adapter.OrientationAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.ResultOrientationBean

/**
 * @description 选择房源信息的底部Diolog
 */
class OrientationFragmentDialog : BaseBottomDialog(),
    OrientationAdapter.OnOrientationItemClickListener {

    /**
     * Preset values for the three named groups. bindView selects the sub-option whose value equals
     * each preset, so with the default 0 an option starts selected only if its value is 0.
     */
    private var orientationValue = 0 //朝向
    private var lookHouseValue = 0 //看房
    private var decorateValue = 0 //装修

    /**
     * Set through setResultCallBack; submitting before it is set throws, as any unset lateinit
     * access does.
     */
    private lateinit var resultCallBack: ResultOrientationCallBack
    /**
     * Must be set by create or setFragmentManager before show(), which passes it to the base show.
     */
    lateinit var mFragmentManager: FragmentManager //FragmentManager

    var orientationAdapter: OrientationAdapter = OrientationAdapter()
    /**
     * Option groups shown in the sheet; read only in bindView, so calling setBeans after the view
     * is bound does not change the shown rows.
     */
    var orientationBeans: List<AddHouseOptionsBean.Data> = ArrayList()


    /**
     * 初始化fragmentManager
     */
    fun setFragmentManager(manager: FragmentManager): OrientationFragmentDialog {
        this.mFragmentManager = manager
        return this
    }

    /**
     * 点击外部是否允许关闭
     */
    fun setCancelOutSide(cancelOutside: Boolean): OrientationFragmentDialog {
        setCancelOutside(cancelOutside)
        return this
    }

    fun setBeans(dataBeans: List<AddHouseOptionsBean.Data>): OrientationFragmentDialog {
        this.orientationBeans = dataBeans
        return this
    }


    /**
     * 展示dialog
     */
    fun show(): OrientationFragmentDialog {
        // Uses the stored manager; calling this before create or setFragmentManager throws because
        // mFragmentManager is lateinit.
        show(mFragmentManager)
        return this
    }


    override fun getLayoutRes(): Int {
        return R.layout.orientation_dialog
    }

    /**
     * Reads orientationBeans and the three presets once, at bind time.
     */
    override fun bindView(v: View) {
        v.findViewById<RecyclerView>(R.id.rlContent).layoutManager =
            LinearLayoutManager(lifecycleActivity)
        v.findViewById<RecyclerView>(R.id.rlContent).adapter = orientationAdapter
        orientationAdapter.setNewData(orientationBeans)
        orientationAdapter.onOrientationItemClickListener = this



        var resultOrientationBean = ResultOrientationBean()
        // Groups are matched by their text label; a group with any other label keeps its flags
        // unchanged.
        for (i in 0 until orientationAdapter.data.size) {
            when (orientationAdapter.data[i].text) {
                "朝向" ->
                    for (j in 0 until orientationAdapter.data[i].subParam.size) {
                        // Flags every sub-option whose value equals the preset. For example,
                        // preset 2 over values 1, 2, 3 selects only the second; a preset with no
                        // match leaves the whole group unselected.
                        orientationAdapter.data[i].subParam[j].isSelecte =
                            orientationAdapter.data[i].subParam[j].value == orientationValue
                    }
                "看房" ->
                    for (j in 0 until orientationAdapter.data[i].subParam.size) {
                        orientationAdapter.data[i].subParam[j].isSelecte =
                            orientationAdapter.data[i].subParam[j].value == lookHouseValue
                    }
                "装修" ->
                    for (j in 0 until orientationAdapter.data[i].subParam.size) {
                        orientationAdapter.data[i].subParam[j].isSelecte =
                            orientationAdapter.data[i].subParam[j].value == decorateValue
                    }
            }
        }

        v.findViewById<TextView>(R.id.tvCancel)
            .setOnClickListener { dismiss() }
        // Builds the result from the current flags rather than from the presets, so the user's
        // taps handled in onItemClick are what get reported.
        v.findViewById<TextView>(R.id.tvSubmit).setOnClickListener {

            var resultOrientationBean = ResultOrientationBean()
            for (i in 0 until orientationAdapter.data.size) {
                when (orientationAdapter.data[i].text) {
                    "朝向" -> for (j in 0 until orientationAdapter.data[i].subParam.size) {
                        // Takes the first selected sub-option in each group; a group with none
                        // selected leaves its id and name fields at ResultOrientationBean's
                        // defaults.
                        if (orientationAdapter.data[i].subParam[j].isSelecte){
                            resultOrientationBean.orientationId =
                                orientationAdapter.data[i].subParam[j].value
                            resultOrientationBean.orientationName =
                                orientationAdapter.data[i].subParam[j].text
                            break
                        }
                    }
                    "看房" -> for (j in 0 until orientationAdapter.data[i].subParam.size) {
                        if (orientationAdapter.data[i].subParam[j].isSelecte){
                            resultOrientationBean.lookHouseId =
                                orientationAdapter.data[i].subParam[j].value
                            resultOrientationBean.lookHouseName =
                                orientationAdapter.data[i].subParam[j].text
                            break
                        }
                    }
                    "装修" -> for (j in 0 until orientationAdapter.data[i].subParam.size) {
                        if (orientationAdapter.data[i].subParam[j].isSelecte){
                            resultOrientationBean.zhuangXiuId =
                                orientationAdapter.data[i].subParam[j].value
                            resultOrientationBean.zhuangXiuName =
                                orientationAdapter.data[i].subParam[j].text
                            break
                        }
                    }
                }
            }
            // The callback runs before dismiss.
            resultCallBack.resultData(resultOrientationBean)
            dismiss()
        }
    }

    /**
     * position picks the group and sunPosition the tapped sub-option; every other sub-option in
     * that group is cleared. For example, tapping index 1 in a group of three gives the flags
     * false, true, false.
     */
    override fun onItemClick(position: Int, sunPosition: Int) {
        for (i in 0 until orientationAdapter.data[position].subParam.size) {
            orientationAdapter.data[position].subParam[i].isSelecte = i == sunPosition
        }

        // Refreshes the whole list, since any flag in the tapped group may have changed.
        orientationAdapter.notifyDataSetChanged()
    }


    /**
     * Receives the picks when the user submits.
     */
    interface ResultOrientationCallBack {
        /**
         * 回调结果
         */
        fun resultData(resultBean: ResultOrientationBean)
    }


    fun setResultCallBack(resultCallBack: ResultOrientationCallBack): OrientationFragmentDialog {
        this.resultCallBack = resultCallBack
        return this
    }

    fun setLookHouseValue(lookHouseValue: Int): OrientationFragmentDialog {
        this.lookHouseValue = lookHouseValue
        return this
    }

    fun setOrientationValue(orientationValue: Int): OrientationFragmentDialog {
        this.orientationValue = orientationValue
        return this
    }

    fun setDecorateValue(decorateValue: Int): OrientationFragmentDialog {
        this.decorateValue = decorateValue
        return this
    }


    companion object {
        /**
         * 设置FragmentManager
         */
        fun create(manager: FragmentManager): OrientationFragmentDialog {
            // Sets only the manager; the beans, presets and callback still come from the chained
            // setters.
            val orientationFragmentDialog = OrientationFragmentDialog()
            orientationFragmentDialog.setFragmentManager(manager)
            return orientationFragmentDialog
        }
    }


}
