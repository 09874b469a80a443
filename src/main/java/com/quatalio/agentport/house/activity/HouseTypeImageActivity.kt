/*
 * Shows the floor-plan images for one building, lets the user tick images and returns the ticked
 * ones to the caller as JSON. initVariables reads the building code from the intent, attaches the
 * adapter and then requests the image groups. The network callback parses the reply and replaces
 * the adapter's groups. The OK button collects every image whose isSelecte flag is set, across all
 * groups, and finishes with RESULT_OK. jumpHouseTypeImageActivity is the entry point and starts
 * this screen for a result.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.HouseTypeImageAdapter
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.resultbean.HouseTypeImageBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**选择楼盘字典户型图*/
class HouseTypeImageActivity : BaseAndActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_fangkan
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("楼盘字典户型图")
        // The layout is shared with another screen, so its top section is hidden and groupView is
        // shown for this use.
        findViewById<View>(R.id.content).findViewById<View>(R.id.layoutTop).visibility = View.GONE
        findViewById<Group>(R.id.groupView).visibility = View.VISIBLE
        // This must be assigned before httpGetBuildingImageList runs below, because the request
        // reads buildingCode; without the extra it is 0 and the request is still sent.
        buildingCode = intent.getIntExtra("BuildingCode", 0)

        findViewById<RecyclerView>(R.id.rlFangKang).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rlFangKang).adapter = houseTypeImageAdapter

        httpGetBuildingImageList()

        addClickListener(findViewById<QMUIRoundButton>(R.id.buttonOK)) {
            // Images are gathered group by group, in the order the adapter holds them; if none are
            // ticked, an empty list is still returned with RESULT_OK.
            val data = ArrayList<HouseTypeImageBean.Data.Image>()
            houseTypeImageAdapter.data.forEach {
                it.imageList.forEach { image ->
                    if (image.isSelecte) {
                        data.add(image)
                    }
                }
            }
            val intent = Intent()
            intent.putExtra("HouseTypeImage", GsonUtils.toJson(data))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    var buildingCode = 0
    var houseTypeImageAdapter = HouseTypeImageAdapter()

    private fun httpGetBuildingImageList() {
        HttpSProperty.httpGetBuildingImageList(object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            override fun onSuccessTwo(result: String) {
                // If parsing yields null, the adapter keeps whatever it showed before.
                GsonUtils.toBean(result, HouseTypeImageBean::class.java)
                        ?.let {
                    houseTypeImageAdapter.setNewData(it.data)

                }
            }
        }, buildingCode)
    }
}

/**
 * The caller gets the JSON under "HouseTypeImage" in its onActivityResult, matched by requestCode.
 */
fun jumpHouseTypeImageActivity(activity: BaseAndActivity, buildingCode: Int, requestCode: Int) {
    val intent = Intent(activity, HouseTypeImageActivity::class.java)
    intent.putExtra("BuildingCode", buildingCode)
    activity.startActivityForResult(intent, requestCode)
}
