/*
 * Binds a list of filter groups, each shown as a title over a flexbox grid of selectable
 * sub-options, with optional min/max number fields and a custom lease date range. convert gives
 * each row a child BaseMoreItemAdapter and wires its click listener, which keeps each group's
 * selection rules by toggling the flag on the sub-option entries, where the value "-1" marks the
 * catch-all choice. initEdit attaches text watchers that save typed bounds into adapter-level
 * fields and call setEdit, which reconciles the chips with those fields. Typed bounds and picked
 * dates live on the adapter rather than in the rows, so clearEditView and clearDate reset them for
 * the next bind.
 */
package com.quatalio.agentport.base.adapter

import android.text.Editable
import android.text.InputType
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
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.customer.fragment.getAreaUnit
import com.quatalio.agentport.view.DateBottomSheetDialogFragment
import com.quatalio.agentport.view.OnDateCallBack

class BaseMoreAdapter :
    BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.house_more_item) {

    var view: View? = null
    /**
     * Unit label shown beside both price fields; it stays empty unless the caller sets it.
     */
    var priceUnit = ""
    var floorUnit = "层"
    /**
     * Picked custom lease dates, kept here so a rebind writes them back into textStartDate and
     * textEndDate.
     */
    var startDate: String = ""
    var endDate: String = ""

    fun setRe(recyclerView: ViewGroup) {
        view = recyclerView
    }
   /**
    * Only resets the stored values; the labels on screen change on the next bind.
    */
   fun clearDate(){
       startDate = ""
       endDate = ""
   }

    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        helper?.setText(R.id.textNameParent, item?.text);
        val recyclerView: RecyclerView? =
            helper?.getView(R.id.recyclerViewItem)
        recyclerView?.setHasFixedSize(true);
        recyclerView?.setLayoutManager(FlexboxLayoutManager(mContext))
        // A fresh child adapter is made on each bind; selection survives because it is kept as the
        // flag on the item.subParam entries, not in the adapter.
        val adapter = BaseMoreItemAdapter();
        recyclerView?.setAdapter(adapter);
        adapter.setNewData(item?.subParam);
        initEdit(helper, item, adapter)
        val minFloorEdit: EditText? = helper?.getView(R.id.editMinFloor);
        val maxFloorEdit: EditText? = helper?.getView(R.id.editMaxFloor);
        // The custom date row is visible only for the LeaseExpiration group; setGone with true
        // shows it.
        if (item?.value == "LeaseExpiration") {
            helper?.setGone(R.id.llCustomRentDate, true)
        } else {
            helper?.setGone(R.id.llCustomRentDate, false)
        }
        val textStartDate: TextView? = helper?.getView(R.id.textStartDate)
        textStartDate?.text = startDate

        val llStartDate: LinearLayout? = helper?.getView(R.id.llStartDate)
        llStartDate?.setOnClickListener {
            val dateBottomSheetDialogFragment = DateBottomSheetDialogFragment();
            // Opens the picker at the date currently shown; the callback updates both the label
            // and startDate so a later rebind keeps the choice.
            dateBottomSheetDialogFragment.setDate("${textStartDate?.text}")
            dateBottomSheetDialogFragment.setCallBack(object : OnDateCallBack {
                override fun dateCallBack(
                    date: String,
                    dateBottomSheetDialogFragment: DateBottomSheetDialogFragment
                ) {
                    helper?.setText(R.id.textStartDate, date);
                    startDate = date;
                    dateBottomSheetDialogFragment.dismiss()
                }

            })
            dateBottomSheetDialogFragment.show()
        }

        val textEndDate: TextView? = helper?.getView(R.id.textEndDate)
        textEndDate?.text = endDate
        val llEndDate: LinearLayout? = helper?.getView(R.id.llEndDate)
        llEndDate?.setOnClickListener {
            val dateBottomSheetDialogFragment = DateBottomSheetDialogFragment();
            dateBottomSheetDialogFragment.setCallBack(object : OnDateCallBack {
                override fun dateCallBack(
                    date: String,
                    dateBottomSheetDialogFragment: DateBottomSheetDialogFragment
                ) {
                    // Same as the start date: label and endDate are both written before the picker
                    // is dismissed.
                    helper?.setText(R.id.textEndDate, date);
                    endDate = date;
                    dateBottomSheetDialogFragment.dismiss()
                }

            })
            dateBottomSheetDialogFragment.show()
        }

        adapter.setOnItemClickListener { _, _, position ->
            val dataSelf = adapter.data[position]
            // Tapping the "-1" catch-all while it is off makes it the only selection and empties
            // the min/max fields; tapping it while already on does nothing, so the group never
            // ends up with nothing chosen.
            if (dataSelf.value == "-1") {
                if (adapter.data[position].flag == false) {
                    for (i in adapter.data.indices) {
                        adapter.data[i].flag = false;
                    }
                    adapter.data[position].flag = true;
                    adapter.notifyDataSetChanged();

                    if (item?.value == "AreaRange") {
                        minFloorEdit?.setText("")
                        maxFloorEdit?.setText("")
                    } else if (item?.value == "SalePrice" || item?.value == "RentPrice") {
                        minFloorEdit?.setText("")
                        maxFloorEdit?.setText("")
                    } else if (item?.value == "MJ") {
                        minFloorEdit?.setText("")
                        maxFloorEdit?.setText("")
                    }
                }
            } else {
                // These two groups are single choice: the tapped entry becomes the only flagged
                // one, even on a re-tap, and the Purpose handling below is skipped.
                if (item?.value == "LastBrowseDay" || item?.value == "LeaseExpiration") {
                    for (i in adapter.data.indices) {
                        adapter.data[i].flag = i == position
                    }
                    adapter.notifyDataSetChanged()
                    return@setOnItemClickListener;
                }
                // Toggle off in a multi-choice group; if that leaves no entry flagged, "-1" is
                // turned back on. E.g. with only B selected, tapping B unflags it, number is 0,
                // and "-1" becomes selected.
                if (adapter.data[position].flag) {
                    adapter.data[position].flag = false
                    adapter.notifyItemChanged(position)
                    var number = 0;
                    for (i in adapter.data.indices) {
                        if (adapter.data[i].flag) {
                            number++;
                        }
                    }
                    if (number == 0) {
                        for (i in adapter.data.indices) {
                            if (adapter.data[i].value == "-1") {
                                adapter.data[i].flag = true;
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // Toggle on: the fields are emptied first (their watchers run setEdit), then
                    // the chip is flagged and "-1" cleared, which overrides any "-1" flag that
                    // setEdit set.
                    if (item?.value == "AreaRange") {
                        minFloorEdit?.setText("")
                        maxFloorEdit?.setText("")
                    } else if (item?.value == "SalePrice" || item?.value == "RentPrice") {
                        minFloorEdit?.setText("")
                        maxFloorEdit?.setText("")
                    } else if (item?.value == "MJ") {
                        minFloorEdit?.setText("")
                        maxFloorEdit?.setText("")
                    }
                    adapter.data[position].flag = true;
                    for (i in adapter.data.indices) {
                        if (adapter.data[i].value == "-1") {
                            adapter.data[i].flag = false;
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }

            //点了房源类型
            if (item?.value == "Purpose") {
                // Picks which Purpose entry's subParam feeds CurrentSituation: more than one
                // selection gives index 0; a single selection gives its own index, or 0 if its
                // subParam is null or empty; a selected "-1" alone gives index 1. E.g. only index
                // 3 flagged, with sub-items, gives 3.
                var number = 0;
                var purposePosition = 0;
                for (i in adapter.data.indices) {
                    if (adapter.data[i].flag) {
                        number++;
                        if (adapter.data[i].value == "-1") {
                            purposePosition = 1
                        } else {
                            purposePosition = if (adapter.data[i].subParam.isNullOrEmpty()) 0 else i
                        }
                    }
                }
                var position = 0
                if (number > 1) {
                    position = 0
                } else {
                    position = purposePosition
                }

                // The CurrentSituation group gets the chosen list itself, not a copy, with only
                // its "-1" entry flagged; resetting those flags also changes them on the Purpose
                // entry that owns the list. Only that row is rebound.
                for (i in data.indices) {
                    if (data[i].value == "CurrentSituation") {
                        data[i].subParam = adapter.data[position].subParam
                        for (index in data[i].subParam.indices) {
                            data[i].subParam[index].flag = data[i].subParam[index].value == "-1"
                        }
                        notifyItemChanged(i)
                        return@setOnItemClickListener;
                    }
                }
            }
        }
    }

    /**
     * Saved range bounds used by initEdit to refill the fields on each bind; AreaRange and MJ
     * share the square pair, SalePrice and RentPrice share the price pair.
     */
    var textMinSquare: String = "";
    var textMaxSquare: String = "";
    var textMinPrice: String = ""
    var textMaxPrice: String = ""
    var textMinFloor: String = ""
    var textMaxFloor: String = ""
    /**
     * Resets every saved bound; rows show the change only on their next bind.
     */
    fun clearEditView() {
        textMinSquare = "";
        textMaxSquare = "";
        textMinPrice = ""
        textMaxPrice = ""
        textMinFloor = ""
        textMaxFloor = ""
    }

    fun initEdit(
        helper: BaseViewHolder?,
        item: BaseOptionBean?,
        itemAdapter: BaseMoreItemAdapter
    ) {
        // Only these five groups show the min/max row; every other group hides layoutBottom.
        if (item?.value == "AreaRange" || item?.value == "SalePrice" || item?.value == "RentPrice" || item?.value == "MJ" || item?.value == "Floor") {
            helper?.setGone(R.id.layoutBottom, true);
            val minFloorEdit: EditText? = helper?.getView(R.id.editMinFloor);
            val maxFloorEdit: EditText? = helper?.getView(R.id.editMaxFloor);
            val textLeftUnit: TextView? = helper?.getView(R.id.textLeftUnit);
            val textRightUnit: TextView? = helper?.getView(R.id.textRightUnit);
            if (item?.value == "Floor") {
                // Floor bounds accept whole numbers with an optional minus sign.
                minFloorEdit?.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
                maxFloorEdit?.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
            }
            (minFloorEdit?.getTag(R.id.editMinFloor) as? BaseTextWatcher)?.let { minFloorEdit?.removeTextChangedListener(it) }
            (maxFloorEdit?.getTag(R.id.editMaxFloor) as? BaseTextWatcher)?.let { maxFloorEdit?.removeTextChangedListener(it) }
            // Each watcher is stored as a tag under its field's id so the next bind can remove it
            // before adding its own; otherwise a recycled EditText would keep watchers from
            // earlier rows and write their text into the wrong group.
            val minWatcher = object : BaseTextWatcher() {
                override fun afterTextChanged(et: Editable?) {
                    super.afterTextChanged(et)
                    // This field is passed first so setEdit can wipe it on a leading zero; the
                    // text is then saved under the pair that matches the group.
                    setEdit(et, minFloorEdit!!, maxFloorEdit!!, itemAdapter, item)
                    when (item?.value) {
                        "AreaRange", "MJ" -> {
                            textMinSquare = et?.toString()!!
                        }
                        "SalePrice", "RentPrice" -> {
                            textMinPrice = et?.toString()!!
                        }
                        "Floor" -> {
                            textMinFloor = et?.toString()!!
                        }
                    }
                }

            }
            minFloorEdit?.addTextChangedListener(minWatcher)
            minFloorEdit?.setTag(R.id.editMinFloor, minWatcher)

            val maxWatcher = object : BaseTextWatcher() {
                override fun afterTextChanged(et: Editable?) {
                    super.afterTextChanged(et)
                    // Same as the min watcher with the roles swapped, so setEdit wipes this field
                    // and checks the min field as the other one.
                    setEdit(et, maxFloorEdit!!, minFloorEdit!!, itemAdapter, item)
                    when (item?.value) {
                        "AreaRange", "MJ" -> {
                            textMaxSquare = et?.toString()!!
                        }
                        "SalePrice", "RentPrice" -> {
                            textMaxPrice = et?.toString()!!
                        }
                        "Floor" -> {
                            textMaxFloor = et?.toString()!!
                        }
                    }
                }

            }
            maxFloorEdit?.addTextChangedListener(maxWatcher)
            maxFloorEdit?.setTag(R.id.editMaxFloor, maxWatcher)
            // Restoring the saved text after the watchers are attached fires them, so setEdit
            // re-applies its chip rules on every bind of these groups.
            when (item?.value) {
                "AreaRange", "MJ" -> {
                    minFloorEdit?.setText(textMinSquare);
                    maxFloorEdit?.setText(textMaxSquare);
                    minFloorEdit?.setHint("最小面积");
                    maxFloorEdit?.setHint("最大面积");
                    textLeftUnit?.setText(getAreaUnit());
                    textRightUnit?.setText(getAreaUnit());
                }
                "SalePrice", "RentPrice" -> {
                    minFloorEdit?.setText(textMinPrice);
                    maxFloorEdit?.setText(textMaxPrice);
                    minFloorEdit?.setHint("最小价格");
                    maxFloorEdit?.setHint("最大价格");
                    textLeftUnit?.setText(priceUnit);
                    textRightUnit?.setText(priceUnit);
                }
                "Floor" -> {
                    minFloorEdit?.setText(textMinFloor);
                    maxFloorEdit?.setText(textMaxFloor);
                    minFloorEdit?.setHint("最低楼层");
                    maxFloorEdit?.setHint("最高楼层");
                    textLeftUnit?.setText(floorUnit);
                    textRightUnit?.setText(floorUnit);
                }
            }
        } else {
            helper?.setGone(R.id.layoutBottom, false);
        }
    }

    /**
     * Brings the chip flags in line with the two range fields after either one changes.
     */
    fun setEdit(
        et: Editable?,
        editText: EditText,
        editTextOther: EditText,
        adapter: BaseMoreItemAdapter,
        item: BaseOptionBean?
    ) {
        // Any value starting with 0 is wiped, e.g. "05" or "0" becomes empty; this setText runs
        // the watcher again with the empty value.
        if ("$et".startsWith("0")) {
            editText.setText("");
        }
        // Both fields empty: if no real chip is flagged, "-1" is selected again so the group is
        // not left blank.
        if (StringUtils.isEmpty(editText.text.toString()) && StringUtils.isEmpty(
                editTextOther.text.toString()
            )
        ) {
            var number = 0;
            for (i in adapter.data.indices) {
                if (adapter.data[i].value != "-1") {
                    if (adapter.data[i].flag) {
                        number++;
                    }
                }
            }
            if (number == 0) {
                for (i in adapter.data.indices) {
                    if (adapter.data[i].value == "-1") {
                        adapter.data[i].flag = true;
                    }
                }
            }

        } else {
            // Some text present: for AreaRange, price and MJ the typed range replaces every chip
            // and all flags are cleared; for Floor only "-1" is cleared, so floor chips stay
            // alongside typed floors.
            for (i in adapter.data.indices) {
                //面积
                if (item?.value == "AreaRange") {
                    adapter.data[i].flag = false;
                } else if (item?.value == "SalePrice" || item?.value == "RentPrice") {
                    adapter.data[i].flag = false;
                } else if (item?.value == "MJ") {
                    adapter.data[i].flag = false;
                } else {
                    if (adapter.data[i].value == "-1") {
                        adapter.data[i].flag = false;
                    }
                }
            }
        }
        // A full refresh is needed because several flags may change in one pass.
        adapter.notifyDataSetChanged()
    }
}
