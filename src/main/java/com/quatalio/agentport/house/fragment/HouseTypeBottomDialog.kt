/*
 * Shows a bottom dialog with four wheel pickers filled from the option groups passed to
 * setHouseTypes, and reports the chosen combination through HouseTypeCallBack. bindView sorts the
 * groups into the four lists by label and fills each wheel in the same subParam order, so a wheel
 * position indexes directly into its list. Initial wheel positions come from setSelectItem. On
 * submit the four selected entries are merged into one ResultHouseTypeBean, and their indices are
 * returned alongside it so a caller can reopen the dialog at the same positions.
 */
package com.quatalio.agentport.house.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.contrarywind.view.WheelView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.fragment.BaseBottomDialog
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.bean.ResultHouseTypeBean

class HouseTypeBottomDialog : BaseBottomDialog() {

    lateinit var mFragmentManager: FragmentManager
    fun setFragmentManager(manager: FragmentManager): HouseTypeBottomDialog {
        mFragmentManager = manager
        return this
    }

    fun setCancelOutSide(cancelOutside: Boolean): HouseTypeBottomDialog {
        super.setCancelOutside(cancelOutside)
        return this
    }

    fun show(): HouseTypeBottomDialog {
        show(mFragmentManager)
        return this
    }

    /**
     * Read only when bindView runs, so setHouseTypes must be called before the dialog is shown.
     */
    private var houseTypes = mutableListOf<AddHouseOptionsBean.Data>()

    fun setHouseTypes(houseTypes: MutableList<AddHouseOptionsBean.Data>): HouseTypeBottomDialog {
        this.houseTypes = houseTypes
        return this
    }

    /**
     * Each list holds the items of one wheel in the same order, copied in by updateHouseTypeList.
     * Submit indexes these lists with each wheel's currentItem.
     */
    var listFang = mutableListOf<AddHouseOptionsBean.Data.SubParam>()
    var listTing = mutableListOf<AddHouseOptionsBean.Data.SubParam>()
    var listWei = mutableListOf<AddHouseOptionsBean.Data.SubParam>()
    var listYangTai = mutableListOf<AddHouseOptionsBean.Data.SubParam>()

    override fun bindView(v: View) {
        // Must be assigned before updateHouseTypeList runs, because that method looks up the
        // wheels through layoutView.
        layoutView = v
        updateHouseTypeList()
        layoutView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            this@HouseTypeBottomDialog.dismiss()
        }
        layoutView.findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            // A list stays empty when its group label is missing from houseTypes. The click then
            // returns without a callback and the dialog stays open, which also keeps the index
            // lookups below off empty lists.
            if (listFang.size < 1) {
                return@setOnClickListener
            }
            if (listTing.size < 1) {
                return@setOnClickListener
            }
            if (listWei.size < 1) {
                return@setOnClickListener
            }
            if (listYangTai.size < 1) {
                return@setOnClickListener
            }

            var htBean = ResultHouseTypeBean()

            // htName joins the four selected texts in wheel order, e.g. texts "A", "B", "C", "D"
            // give "ABCD". Each value is stored in its own id field.
            htBean.htName = listFang[layoutView.findViewById<WheelView>(R.id.rvHouseTypeS).currentItem].text +
                    listTing[layoutView.findViewById<WheelView>(R.id.rvHouseTypeT).currentItem].text +
                    listWei[layoutView.findViewById<WheelView>(R.id.rvHouseTypeW).currentItem].text +
                    listYangTai[layoutView.findViewById<WheelView>(R.id.rvHouseTypeYT).currentItem].text
            htBean.htSId = listFang[layoutView.findViewById<WheelView>(R.id.rvHouseTypeS).currentItem].value
            htBean.htTId = listTing[layoutView.findViewById<WheelView>(R.id.rvHouseTypeT).currentItem].value
            htBean.htWId = listWei[layoutView.findViewById<WheelView>(R.id.rvHouseTypeW).currentItem].value
            htBean.htYTId = listYangTai[layoutView.findViewById<WheelView>(R.id.rvHouseTypeYT).currentItem].value

            // houseTypeCallBack is lateinit, so setHtBeanCallBack must have been called or this
            // throws. The four indices passed are the raw wheel positions.
            houseTypeCallBack.HouseTypeOK(
                htBean,
                layoutView.findViewById<WheelView>(R.id.rvHouseTypeS).currentItem,
                layoutView.findViewById<WheelView>(R.id.rvHouseTypeT).currentItem,
                layoutView.findViewById<WheelView>(R.id.rvHouseTypeW).currentItem,
                layoutView.findViewById<WheelView>(R.id.rvHouseTypeYT).currentItem
            )
            this@HouseTypeBottomDialog.dismiss()
        }
    }

    lateinit var layoutView: View
    private fun updateHouseTypeList() {
        for (i in houseTypes.indices) {
            // Groups are matched on their exact text label, and any group with another label is
            // skipped.
            when (houseTypes[i].text) {
                "室" -> {
                    listFang.addAll(houseTypes[i].subParam)
                    setHouseTypeList(houseTypes[i], layoutView.findViewById<WheelView>(R.id.rvHouseTypeS))
                }
                "厅" -> {
                    listTing.addAll(houseTypes[i].subParam)
                    setHouseTypeList(houseTypes[i], layoutView.findViewById<WheelView>(R.id.rvHouseTypeT))
                }
                "卫" -> {
                    listWei.addAll(houseTypes[i].subParam)
                    setHouseTypeList(houseTypes[i], layoutView.findViewById<WheelView>(R.id.rvHouseTypeW))
                }
                "阳台" -> {
                    listYangTai.addAll(houseTypes[i].subParam)
                    setHouseTypeList(houseTypes[i], layoutView.findViewById<WheelView>(R.id.rvHouseTypeYT))
                }
            }
        }

        // Positions are applied only after the adapters are set, since a wheel's items come from
        // its adapter. Each position defaults to 0, the first item.
        layoutView.findViewById<WheelView>(R.id.rvHouseTypeS).currentItem = currentTypeS
        layoutView.findViewById<WheelView>(R.id.rvHouseTypeT).currentItem = currentTypeT
        layoutView.findViewById<WheelView>(R.id.rvHouseTypeW).currentItem = currentTypeW
        layoutView.findViewById<WheelView>(R.id.rvHouseTypeYT).currentItem = currentTypeYT
    }

    private fun setHouseTypeList(
        houseTypes: AddHouseOptionsBean.Data,
        userIdWheelview: WheelView
    ) {
        var mOptionsItems1 = mutableListOf<String>()
        // Labels are taken from subParam in list order, the same order addAll copied, which keeps
        // wheel position and list index aligned.
        houseTypes.subParam.forEach {
            mOptionsItems1.add(it.text)
        }
        userIdWheelview.adapter = ArrayWheelAdapter(mOptionsItems1)//设置显示数据
        userIdWheelview.lineSpacingMultiplier = 2.5f
        userIdWheelview.setTextSize(18f)
    }

    /**
     * Start positions for the four wheels, applied at the end of updateHouseTypeList.
     */
    private var currentTypeS = 0
    private var currentTypeT = 0
    private var currentTypeW = 0
    private var currentTypeYT = 0

    /**
     * Values are stored as given. Passing back the indices from HouseTypeOK restores an earlier
     * choice.
     */
    fun setSelectItem(ps: Int, pt: Int, pw: Int, pyt: Int): HouseTypeBottomDialog {
        this.currentTypeS = ps
        this.currentTypeT = pt
        this.currentTypeW = pw
        this.currentTypeYT = pyt
        return this
    }

    lateinit var htBean: ResultHouseTypeBean

    /**
     * Returns Unit rather than the dialog, so it cannot sit inside the setter chain and must be
     * called on its own.
     */
    fun setHtBeanCallBack(houseTypeCallBack: HouseTypeCallBack) {
        this.houseTypeCallBack = houseTypeCallBack
    }

    lateinit var houseTypeCallBack: HouseTypeCallBack

    override fun getLayoutRes() = R.layout.house_type_bottom_dialog

    /**
     * Integer arithmetic multiplies before dividing: a 2000-pixel screen gives 4000 / 5 = 800.
     */
    override fun getHeight(): Int = ScreenUtils.getScreenHeight() * 2 / 5

    interface HouseTypeCallBack {
        /**
         * Called once per submit that passes the empty-list checks, just before the dialog
         * dismisses.
         */
        fun HouseTypeOK(
            htBean: ResultHouseTypeBean,
            ps: Int, pt: Int, pw: Int, pyt: Int
        )
    }

    companion object {
        /**
         * Stores the manager that show() later uses.
         */
        fun create(manager: FragmentManager): HouseTypeBottomDialog {
            return HouseTypeBottomDialog().setFragmentManager(manager)
        }
    }
}
