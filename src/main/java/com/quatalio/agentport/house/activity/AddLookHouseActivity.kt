/*
 * Builds or edits a property viewing list made of a theme and selected houses with highlights.
 * With a nonzero LookHouseId the activity fetches the existing list, fills the theme, and replaces
 * selectHouseList; with 0 it starts from whatever selectHouseList holds. llAddHouse opens
 * startSelectHouseActivity, and onResume rebinds the adapter to selectHouseList, so houses picked
 * there appear on return. Submitting validates the theme and house count, serializes the houses to
 * JSON, calls add or update depending on the id, and finishes with RESULT_OK.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.LookHouseAction
import com.quatalio.agentport.house.adapter.SelectHouseAdapter
import com.quatalio.agentport.house.bean.PropertyJson
import com.quatalio.agentport.house.bean.SelectHouseBean
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.utils.afterTextChanged
import com.quatalio.agentport.utils.fragment.EditDialogFragment
import com.quatalio.agentport.utils.showTipDialog
import kotlinx.android.synthetic.main.activity_add_look_house.*
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

class AddLookHouseActivity : BaseAndActivity(), BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Child clicks on these rows are routed to onItemChildClick by the listener set below.
     */
    val mAdapter = SelectHouseAdapter(LookHouseAction.Edit)
    /**
     * Falls back to 2 when the intent has no HouseType; it is passed to house selection and to the
     * add request.
     */
    var houseType = 2

    override fun initVariables(savedInstanceState: Bundle?) {
        houseType = intent.getIntExtra("HouseType", 2)

        // 0 means create mode; the fetch, the title and the submit branch all depend on this
        // value.
        val id: Int = intent.getIntExtra("LookHouseId", 0)

        httpGetLookRoomBillInfo(id)

        if (id > 0) {
            setTittile("维护看房单")
        } else {
            setTittile("创建看房单")
        }
        rvAddHouse.layoutManager = LinearLayoutManager(this)
        rvAddHouse.adapter = mAdapter
        mAdapter.onItemChildClickListener = this

        llAddHouse.setOnClickListener {
            startSelectHouseActivity(houseType)
        }

        etLookHouseTheme
            .afterTextChanged {
                // Shows the theme length out of 20, e.g. seven characters give "7/20".
                tvTextCount.text = "${it?.length}/20"
            }

        addClickListener(btnCreated) {
            val theme = etLookHouseTheme.text.toStr()
            if (theme.isBlank()) {
                showTipDialog("看房单主题必填")
                return@addClickListener
            }
            if (selectHouseList.size == 0) {
                showTipDialog("请添加房源")
                return@addClickListener
            }
            // Only each house's property code, system code and highlights go into the JSON sent to
            // the server.
            val houseList: MutableList<PropertyJson> = ArrayList()
            for (house in selectHouseList) {
                houseList.add(PropertyJson(house.propertyCode, house.houseSysCode, house.houseHighlights))
            }
            val houseListStr = GsonUtils.toJson(houseList)

            // An id of 0 creates a new list and sends houseType; any other id updates that list
            // and sends no houseType.
            if (id == 0) {
                HttpMarket.httpAddLookRoomBill(theme,houseListStr,houseType) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else {
                HttpMarket.httpUpdateLookRoomBill(theme,houseListStr,id) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first start before any fetch returns, so returning
        // from house selection shows the new picks.
        mAdapter.setNewData(selectHouseList)
        updateSelectText()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.ivDeleteHouse -> {
                // The adapter was given this same list, so notifyDataSetChanged is enough to
                // reflect the removal.
                selectHouseList.removeAt(position)
                mAdapter.notifyDataSetChanged()
                updateSelectText()
            }
            R.id.llAddLightSpot -> {
                // The current highlights prefill the dialog, and the title switches between add
                // and modify depending on whether they are blank.
                val highlights = (mAdapter.data[position] as SelectHouseBean).houseHighlights
                EditDialogFragment(this)
                    .setTitle(if (highlights.isBlank()) "添加房源亮点" else "修改房源亮点")
                    .setEditTextHint("请输入房源亮点")
                    .setTextLength(20)
                    .setDialogCancelable(true)
                    .setContent(highlights)
                    .setOkextListener(object : EditDialogFragment.OnDialogClickListener {
                        override fun onClick(dialog: Dialog, content: String, wordNum: Int) {
                            // Writes to the row at the captured position, then refreshes only that
                            // row.
                            selectHouseList[position].houseHighlights = content
                            mAdapter.notifyItemChanged(position)
                            dialog.dismiss()
                        }
                    }).show()

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_look_house
    }

    private fun updateSelectText() {
        // The denominator is fixed, e.g. three houses show as 3/20.
        tvSelectHouse.text = "已选择房源（${selectHouseList.size}/20）"
    }

    private fun httpGetLookRoomBillInfo(id: Int) {
        if (id == 0) return
        HttpMarket.httpGetLookRoomBillInfo(id) {
            etLookHouseTheme.setText(it.theme)
            // Replaces the list reference with the server's list, which is why the adapter is
            // rebound on the next line.
            selectHouseList = it.houseList
            mAdapter.setNewData(selectHouseList)
            updateSelectText()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the shared list so the next screen does not start with this screen's houses.
        selectHouseList.clear()
    }

}

/**
 * Opens create mode from the top activity with request code 888; a successful save returns
 * RESULT_OK.
 */
fun startAddLookHouseActivity(houseType: Int) {
    val intent = Intent(ActivityUtils.getTopActivity(), AddLookHouseActivity::class.java)
    intent.putExtra("HouseType", houseType)
    ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, 888)
}

/**
 * Opens edit mode for the given list id, which triggers the fetch and the update path.
 */
fun startAddLookHouseActivityFromEdit(id: Int, houseType: Int) {
    val intent = Intent(ActivityUtils.getTopActivity(), AddLookHouseActivity::class.java)
    intent.putExtra("LookHouseId", id)
    intent.putExtra("HouseType", houseType)
    ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, 888)
}
