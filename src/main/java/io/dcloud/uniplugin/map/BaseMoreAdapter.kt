/*
 * Renders filter option groups, each with a title, a nested flexbox list of selectable chips and,
 * for some group values, a min/max input pair or a start/end date row. The adapter's own fields
 * keep typed range text and chosen dates. convert writes them back into the views on each bind,
 * and the text watchers and date callbacks write them back into the fields. Chip clicks change the
 * flag of each sub-option, and the entry whose value is "-1" is flagged whenever nothing else in
 * its group is. A click in the "Purpose" group replaces the chip list of the "CurrentSituation"
 * group and rebinds that row.
 */
package io.dcloud.uniplugin.map

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager

import io.dcloud.uniplugin.bean.BaseOptionBean
import io.dcloud.uniplugin.fkcamera.utils.BaseTextWatcher

import uni.dcloud.io.uniplugin_module.R

/**
 * Each row uses house_more_item, and its bean's subParam list feeds the nested chip adapter.
 */
class BaseMoreAdapter : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.house_more_item) {
    var view: View? = null
    /**
     * Shown beside both price inputs, so the labels stay blank until the caller sets it.
     */
    var priceUnit = ""//价格单位
    var floorUnit = "层"//楼层单位
    /**
     * Chosen start and end dates are applied to the date row on every bind, so a rebound or
     * recycled row still shows them.
     */
    var startDate = ""
    var endDate = ""
    /**
     * The area pair serves both AreaRange and MJ, and the price pair serves both RentPrice and
     * SalePrice. Only the watchers write these fields, and initEdit reads them back.
     */
    var textMinSquare = ""
    var textMaxSquare = ""
    var textMinPrice = ""
    var textMaxPrice = ""
    var textMinFloor = ""
    var textMaxFloor = ""

    fun setRe(recyclerView: ViewGroup) {
        view = recyclerView
    }

    /**
     * Only the fields are reset, so the visible dates change on the next bind.
     */
    fun clearDate() {
        startDate = ""
        endDate = ""
    }

    /**
     * Each bind builds a new chip adapter and layout manager for the row. Its flags are read and
     * changed through adapter.data, and the click listener below closes over this item and this
     * adapter.
     */
    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        helper?.setText(R.id.textNameParent, item?.text)
        val recyclerViewItem = helper?.getView<RecyclerView>(R.id.recyclerViewItem)
        recyclerViewItem?.setHasFixedSize(true)
        recyclerViewItem?.layoutManager = FlexboxLayoutManager(mContext)
        val adapter = BaseMoreItemAdapter()
        recyclerViewItem?.adapter = adapter
        adapter.setNewData(item?.subParam)
        // Runs before the click listener is set, and shares this chip adapter so that typing in
        // the inputs can change chip flags.
        initEdit(helper, item, adapter)
        // The same two inputs hold area, price or floor bounds, depending on the group.
        val editMinFloor = helper?.getView<EditText>(R.id.editMinFloor)
        val editMaxFloor = helper?.getView<EditText>(R.id.editMaxFloor)
        // BaseViewHolder.setGone shows the view when passed true, so the date row appears only for
        // LeaseExpiration.
        if (item?.value == "LeaseExpiration") {
            helper?.setGone(R.id.llCustomRentDate, true)
        } else {
            helper?.setGone(R.id.llCustomRentDate, false)
        }
        val tvStartTime = helper?.getView<TextView>(R.id.tvStartTime)
        tvStartTime?.text = startDate
        // Checked once here so that the click listener can use helper without safe calls.
        if (helper != null) {
            val llStartDate = helper.getView<LinearLayout>(R.id.llStartDate)
            llStartDate?.setOnClickListener {
                val dateBottomSheetDialogFragment = DateBottomSheetDialogFragment()
                // The picker opens on the date currently shown.
                dateBottomSheetDialogFragment.setDate(tvStartTime?.text.toString())
                dateBottomSheetDialogFragment.setCallBack(object : OnDateCallBack {
                    override fun dateCallBack(
                        date: String,
                        dialog: DateBottomSheetDialogFragment
                    ) {
                        helper.setText(R.id.tvStartTime, date)
                        // Stored as well as shown so that the next bind restores it.
                        startDate = date
                        dialog.dismiss()
                    }
                })
                dateBottomSheetDialogFragment.show()
            }
        }

        val tvEndTime = helper?.getView<TextView>(R.id.tvEndTime)
        tvEndTime?.text = endDate
        if (helper != null) {
            val llEndDate = helper.getView<LinearLayout>(R.id.llEndDate)
            llEndDate?.setOnClickListener {
                val dateBottomSheetDialogFragment = DateBottomSheetDialogFragment()
                dateBottomSheetDialogFragment.setCallBack(object : OnDateCallBack {
                    override fun dateCallBack(
                        date: String,
                        dialog: DateBottomSheetDialogFragment
                    ) {
                        helper.setText(R.id.tvEndTime, date)
                        endDate = date
                        dialog.dismiss()
                    }
                })
                dateBottomSheetDialogFragment.show()
            }
        }
        // "-1" selects only itself and clears the inputs, LastBrowseDay and LeaseExpiration are
        // single choice, and other groups toggle with "-1" as the fallback. For example, with [-1,
        // A, B] and only A flagged, clicking A unflags it, the count is 0, and "-1" is flagged
        // again.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position].value == "-1") {
                // Clicking "-1" while it is already flagged changes nothing.
                if (!adapter.data[position].flag) {
                    for (i in 0 until adapter.data.size) {
                        adapter.data[i].flag = false
                    }
                    adapter.data[position].flag = true
                    adapter.notifyDataSetChanged()
                    if (item?.value == "AreaRange") {
                        // setText fires the watchers, so setEdit runs and the stored range text
                        // becomes empty too.
                        editMinFloor?.setText("")
                        editMaxFloor?.setText("")
                    } else if (item?.value == "SalePrice" || item?.value == "RentPrice") {
                        editMinFloor?.setText("")
                        editMaxFloor?.setText("")
                    } else if (item?.value == "MJ") {
                        editMinFloor?.setText("")
                        editMaxFloor?.setText("")
                    }
                }
            } else {
                // Single choice, so only the clicked index stays flagged.
                if (item?.value == "LastBrowseDay" || item?.value == "LeaseExpiration") {
                    adapter.data.forEachIndexed { index, _ ->
                        adapter.data[index].flag = index == position
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    if (adapter.data[position].flag) {
                        adapter.data[position].flag = false
                        adapter.notifyItemChanged(position)
                        var positionFlag = 0
                        for (index in adapter.data.indices) {
                            if (adapter.data[index].flag)
                                positionFlag += 1
                        }
                        // When the last real choice is removed, the group falls back to "-1".
                        if (positionFlag == 0) {
                            for (index in adapter.data.indices) {
                                if (adapter.data[index].value == "-1") {
                                    adapter.data[index].flag = true
                                }
                            }
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        if (item?.value == "AreaRange") {
                            editMinFloor?.setText("")
                            editMaxFloor?.setText("")
                        } else if (item?.value == "SalePrice" || item?.value == "RentPrice") {
                            editMinFloor?.setText("")
                            editMaxFloor?.setText("")
                        } else if (item?.value == "MJ") {
                            editMinFloor?.setText("")
                            editMaxFloor?.setText("")
                        }
                        adapter.data[position].flag = true
                        for (index in adapter.data.indices) {
                            if (adapter.data[index].value == "-1") {
                                adapter.data[index].flag = false
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            // The last flagged entry decides s. If it is "-1", s is 1. If its subParam is null or
            // empty, s is 0, and otherwise s is its index. With [-1, X, Y] and only Y (index 2)
            // flagged with sub-options, CurrentSituation gets Y's list. With two or more flagged,
            // index 0's list is used.
            if (item?.value == "Purpose") {
                var positionx = 0
                var s = 0
                for (index in adapter.data.indices) {
                    if (adapter.data[index].flag) {
                        positionx += 1
                        if (adapter.data[index].value == "-1") {
                            s = 1
                        } else {
                            // A null subParam makes the ?. chain null, and null != false is true,
                            // so that case also gives 0.
                            s = if (adapter.data[index].subParam?.isNullOrEmpty() != false) 0 else index
                        }
                    }
                }
                if (positionx > 1) {
                    for (index in this@BaseMoreAdapter.data.indices) {
                        if (this@BaseMoreAdapter.data[index].value == "CurrentSituation") {
                            // This assigns a reference, so CurrentSituation and the source Purpose
                            // option now hold the same list object, and flag changes made through
                            // one are seen by the other.
                            this@BaseMoreAdapter.data[index].subParam = adapter.data[0].subParam
                            // Resets the shared list so that only its "-1" entries are flagged.
                            for (j in this@BaseMoreAdapter.data[index].subParam.indices) {
                                this@BaseMoreAdapter.data[index].subParam[j].flag =
                                    this@BaseMoreAdapter.data[index].subParam[j].value == "-1"
                            }
                            // Rebinding that row builds a fresh chip adapter over the swapped
                            // list.
                            notifyItemChanged(index)
                            break
                        }
                    }
                } else {
                    for (index in this@BaseMoreAdapter.data.indices) {
                        if (this@BaseMoreAdapter.data[index].value == "CurrentSituation") {
                            this@BaseMoreAdapter.data[index].subParam = adapter.data[s].subParam
                            for (j in this@BaseMoreAdapter.data[index].subParam.indices) {
                                this@BaseMoreAdapter.data[index].subParam[j].flag =
                                    this@BaseMoreAdapter.data[index].subParam[j].value == "-1"
                            }
                            notifyItemChanged(index)
                            break
                        }
                    }
                }
            }
        }

    }

    /**
     * Resets only the stored text, so the inputs show it after the next bind.
     */
    fun clearEditView() {
        textMinSquare = ""
        textMaxSquare = ""
        textMinPrice = ""
        textMaxPrice = ""
        textMinFloor = ""
        textMaxFloor = ""
    }

    /**
     * Shows the min/max row for AreaRange, SalePrice, RentPrice, MJ and Floor. A recycled holder
     * keeps the watchers from its last bind, so those watchers are found through the view tags and
     * removed first. Without that, old watchers would keep writing into a previous item and chip
     * adapter.
     */
    fun initEdit(
        helper: BaseViewHolder?,
        item: BaseOptionBean?,
        itemAdapter: BaseMoreItemAdapter
    ) {
        if (item?.value == "AreaRange" || item?.value == "SalePrice" || item?.value == "RentPrice" || item?.value == "MJ" || item?.value == "Floor") {
            helper?.setGone(R.id.layoutBottom, true)
            val editMinFloor = helper?.getView<EditText>(R.id.editMinFloor)
            val editMaxFloor = helper?.getView<EditText>(R.id.editMaxFloor)
            val textLeftUnit = helper?.getView<TextView>(R.id.textLeftUnit)
            val textRightUnit = helper?.getView<TextView>(R.id.textRightUnit)
            // Only Floor sets its own input type here, and the other groups keep the type from the
            // layout.
            if (item.value == "Floor") {
                editMinFloor?.inputType = 0x0001002
                editMaxFloor?.inputType = 0x0001002
            }
            (editMinFloor?.getTag(R.id.editMinFloor) as? BaseTextWatcher)?.let { editMinFloor?.removeTextChangedListener(it) }
            (editMaxFloor?.getTag(R.id.editMaxFloor) as? BaseTextWatcher)?.let { editMaxFloor?.removeTextChangedListener(it) }
            //最小值输入
            if (editMinFloor != null) {
                // The edited field is passed to setEdit first and the other field second, and the
                // text is stored in the field pair that matches the group.
                val minWatcher = object : BaseTextWatcher() {
                    override fun afterTextChanged(editable: Editable?) {
                        super.afterTextChanged(editable)
                        setEdit(editable, editMinFloor, editMaxFloor!!, itemAdapter, item)
                        when (item.value) {
                            "AreaRange", "MJ" -> textMinSquare = editable?.toString()!!
                            "RentPrice", "SalePrice" -> textMinPrice = editable?.toString()!!
                            "Floor" -> textMinFloor = editable?.toString()!!
                        }
                    }
                }
                // The tag keeps a reference to this watcher so that the next bind can remove it.
                editMinFloor.addTextChangedListener(minWatcher)
                editMinFloor.setTag(R.id.editMinFloor, minWatcher)
            }
            //最大值输入
            if (editMaxFloor != null) {
                val maxWatcher = object : BaseTextWatcher() {
                    override fun afterTextChanged(editable: Editable?) {
                        super.afterTextChanged(editable)
                        setEdit(editable, editMaxFloor, editMinFloor!!, itemAdapter, item)
                        when (item.value) {
                            "AreaRange", "MJ" -> textMaxSquare = editable?.toString()!!
                            "RentPrice", "SalePrice" -> textMaxPrice = editable?.toString()!!
                            "Floor" -> textMaxFloor = editable?.toString()!!
                        }
                    }
                }
                editMaxFloor.addTextChangedListener(maxWatcher)
                editMaxFloor.setTag(R.id.editMaxFloor, maxWatcher)
            }
            // The watchers are already attached, so these setText calls fire them. Restoring
            // stored text therefore also runs setEdit and can change chip flags at bind time.
            when (item.value) {
                "AreaRange", "MJ" -> {
                    editMinFloor?.setText(textMinSquare)
                    editMaxFloor?.setText(textMaxSquare)
                    editMinFloor?.hint = "最小面积"
                    editMaxFloor?.hint = "最大面积"
                    textLeftUnit?.text = "㎡"
                    textRightUnit?.text = "㎡"
                }
                "RentPrice", "SalePrice" -> {
                    editMinFloor?.setText(textMinPrice)
                    editMaxFloor?.setText(textMaxPrice)
                    editMinFloor?.hint = "最小价格"
                    editMaxFloor?.hint = "最大价格"
                    textLeftUnit?.text = priceUnit
                    textRightUnit?.text = priceUnit
                }
                "Floor" -> {
                    editMinFloor?.setText(textMinFloor)
                    editMaxFloor?.setText(textMaxFloor)
                    editMinFloor?.hint = "最低楼层"
                    editMaxFloor?.hint = "最高楼层"
                    textLeftUnit?.text = floorUnit
                    textRightUnit?.text = floorUnit
                }
            }
        } else {
            // Groups without a range get no input row.
            helper?.setGone(R.id.layoutBottom, false)
        }
    }

    /**
     * Syncs chip flags with the range inputs. With both inputs empty and no real chip flagged,
     * "-1" is flagged. If either input has text, AreaRange, price and MJ groups unflag every chip,
     * while other groups (Floor here) unflag only "-1". For example, in a Floor group with "-1"
     * flagged, typing "3" unflags it, and deleting the "3" flags it again.
     */
    fun setEdit(
        editable: Editable?,
        editText: EditText,
        editTextOther: EditText,
        adapter: BaseMoreItemAdapter,
        item: BaseOptionBean?
    ) {
        // A leading zero empties the edited field, so "0" or "05" is cleared while "10" is kept.
        if (editable.toString().startsWith("0"))
            // This setText re-enters the same watcher with empty text before the code below runs,
            // and that code then reads the emptied field.
            editText.setText("")
        if (StringUtils.isEmpty(editText.text.toString()) && StringUtils.isEmpty(
                editTextOther.text.toString()
            )
        ) {
            var positionFlag = 0
            for (i in 0 until adapter.data.size) {
                if (adapter.data[i].value != "-1" && adapter.data[i].flag) {
                    positionFlag += 1
                }
            }
            if (positionFlag == 0) {
                for (i in 0 until adapter.data.size) {
                    if (adapter.data[i].value == "-1") {
                        adapter.data[i].flag = true
                    }
                }
            }
        } else {
            for (i in 0 until adapter.data.size) {
                if (item?.value == "AreaRange") {
                    adapter.data[i].flag = false
                } else if (item?.value == "SalePrice" || item?.value == "RentPrice") {
                    adapter.data[i].flag = false
                } else if (item?.value == "MJ") {
                    adapter.data[i].flag = false
                } else {
                    if (adapter.data[i].value == "-1") {
                        adapter.data[i].flag = false
                    }
                }
            }
        }
        // Redraws all chips, even when no flag changed.
        adapter.notifyDataSetChanged()
    }
}
