/*
 * Shows every house type of one building with its images and returns the images the user ticked. A
 * caller starts it for a result with a building code. onCreate inflates the layout, and
 * initVariables reads that code, wires the list to HouseTypeImageAdapter and fetches the image
 * list, whose parsed Data replaces the adapter's items. Tick state is stored on each Image object,
 * so the OK button walks every house type's images to collect it.
 */
package io.dcloud.uniplugin.fk

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.http.BaseIProgressDialog
import io.dcloud.uniplugin.http.BaseProgressCallBack
import io.dcloud.uniplugin.http.HttpSComm
import uni.dcloud.io.uniplugin_module.databinding.ActivityEditFangkanBinding

/**
 * Starts the screen with startActivityForResult, so the caller gets the chosen images as JSON
 * under the HouseTypeImage extra in onActivityResult with requestCod.
 */
fun jumpHouseTypeImageActivity(
    activity: FragmentActivity,
    buildingCode: Int,
    requestCod: Int
) {
    val intent = Intent(activity, HouseTypeImageActivity::class.java)
    intent.putExtra("BuildingCode", buildingCode)
    activity.startActivityForResult(intent, requestCod)
}

class HouseTypeImageActivity : FragmentActivity() {

    private lateinit var binding: ActivityEditFangkanBinding
    var houseTypeImageAdapter: HouseTypeImageAdapter = HouseTypeImageAdapter()
    var buildingCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditFangkanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVariables()
    }

    fun initVariables() {
        binding.tvTittle.text = "楼盘字典户型图"
        binding.groupView.visibility = View.VISIBLE
        // A missing extra yields 0, which is still sent to the server.
        buildingCode = intent.getIntExtra("BuildingCode", 0)
        binding.rlFangKang.layoutManager = LinearLayoutManager(this)
        binding.rlFangKang.adapter = houseTypeImageAdapter
        // Must run after buildingCode is read, because the request takes it as an argument.
        httpGetBuildingImageList()
        // Returns every selected image of all house types as JSON
        binding.buttonOK.setOnClickListener {
            var listImage = ArrayList<HouseTypeImageBean.Data.Image>()
            houseTypeImageAdapter.data.forEach {
                it.imageList.forEach {
                    if (it.isSelecte) {
                        listImage.add(it)
                    }
                }
            }
            val intent = Intent()
            intent.putExtra("HouseTypeImage", GsonUtils.toJson(listImage))
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.layoutTopBack.setOnClickListener {
            finish()
        }
    }

    private fun httpGetBuildingImageList() {
        val baseIProgressDialog = BaseIProgressDialog(this)
        HttpSComm.httpGetBuildingImageList(
            object : BaseProgressCallBack<String>(baseIProgressDialog) {
                override fun onSuccessTwo(result: String) {
                    val houseTypeImageBean = GsonUtils.toBean(result,
                        HouseTypeImageBean::class.java)
                    // A null parse result leaves the list empty, and the Code and Msg fields are
                    // not checked.
                    houseTypeImageBean?.apply {
                        houseTypeImageAdapter.setNewData(data)
                    }
                }
            }, buildingCode
        )
    }
}
