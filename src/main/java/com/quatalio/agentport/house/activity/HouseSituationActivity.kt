/*
 * Shows a property's viewing situation and saves edits back to the server. The screen shows
 * viewing statistics, key location and key number, the viewing-time choice and a free-text detail.
 * A caller passes the property detail through jumpHouseSituationActivity and gets RESULT_OK after
 * a successful update. initVariables reads the detail into dataBean, then runs initTitle, setData,
 * getOptins and setListener in that order; setData and the listeners all read dataBean, and the
 * viewing-time dialog reads the option list that getOptins fills from its response. The chosen
 * viewing time stays in lookHouseValue until RightAction copies it, with the trimmed detail text,
 * into a full property update request.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.baselibrary.utils.BaseAndUtils
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseDataStringBean
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.house.fragment.MonopolyDialog
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.requestbean.UpdatePropertyRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyOptionsResultBean
import com.quatalio.agentport.network.sproperty.resultbean.UpdatePropertyResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * Passes only the nested data object of the detail, as a serializable extra under the key that
 * initVariables reads back. It then starts the screen for a result with code, so the caller can
 * react to RESULT_OK after a save.
 */
fun jumpHouseSituationActivity(activity: Activity, propertyDetailResultBean: PropertyDetailResultBean, code: Int) {

    val intent = Intent(activity, HouseSituationActivity::class.java)
    intent.putExtra("PropertyDetailResultBean", propertyDetailResultBean.data)
    BaseAndUtils.startActivityForResult(activity, intent, code)

}

/**
 * 看房情况
 */
class HouseSituationActivity : BaseAndActivity() {

    /**
     * Property shown and edited here; it stays uninitialized when the launching intent has no
     * detail extra, which setData checks with isInitialized.
     */
    private lateinit var dataBean: PropertyDetailResultBean.Data
    /**
     * Viewing-time options for the selection dialog; empty until the options response supplies the
     * matching group.
     */
    private var beanList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()
    /**
     * Selected viewing-time value, sent as lookHouse on save; it starts from dataBean.lookHouse
     * and changes when the dialog reports a choice.
     */
    private var lookHouseValue = 0

    override fun initVariables(savedInstanceState: Bundle?) {
        if (intent.getSerializableExtra("PropertyDetailResultBean") != null) {
            dataBean = intent
                    .getSerializableExtra("PropertyDetailResultBean") as PropertyDetailResultBean.Data
        }
        // initTitle attaches the character counter before setData may prefill the detail, so the
        // prefilled text is counted when setText fires the watcher.
        initTitle()
        setData()
        getOptins()
        setListener()
    }

    private fun setListener() {
        // Re-reads the stored value, so a save without opening the dialog sends the property's
        // existing viewing time.
        lookHouseValue = dataBean.lookHouse
        // The dialog is built on each click, so it lists whatever beanList holds at that moment
        // and preselects the current lookHouseValue.
        findViewById<RelativeLayout>(R.id.timeLayout).setOnClickListener { v: View? ->
            MonopolyDialog.create(supportFragmentManager)
                    .setTitle("看房时间")
                    .setDialogData(beanList)
                    .setCancelOutSide(true)
                    .setSelecteValue(lookHouseValue)
                    .show()
                    .setMonopolyCallBack(object : MonopolyDialog.MonopolyCallBack {
                        // Shows the chosen label and keeps its value for RightAction; nothing is
                        // sent until the confirm button is pressed.
                        override fun resultData(text: String, value: Int) {
                            findViewById<TextView>(R.id.lookHouseTimeTv).text = text
                            lookHouseValue = value
                        }

                    })
        }
        findViewById<ImageView>(R.id.see_key).tag = 0
        // tag 0: key cabinet shown, tag 1: key secret shown
        addClickListener(findViewById<ImageView>(R.id.see_key), 50) {
            // Tag 0 asks the server for the key secret using the key code and stored secret; the
            // display switches only once the response is parsed.
            if (findViewById<ImageView>(R.id.see_key).tag == 0) {
                HttpSProperty.postLookPropertyKeySecret(object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
                    override fun onSuccessTwo(response: String) {
                        val beanString = GsonUtils.toBean(response, BaseDataStringBean::class.java)
                        // Re-checks the tag, so a response that arrives after the view has already
                        // switched does not switch it again.
                        if (findViewById<ImageView>(R.id.see_key).tag == 0) {
                            findViewById<ImageView>(R.id.see_key).tag = 1
                            findViewById<TextView>(R.id.key_value).text = beanString.data
                            findViewById<ImageView>(R.id.see_key).setImageResource(R.mipmap.house_address_hidden)

                        }
                    }

                }, dataBean.keyCode, dataBean.keySecret)
            }
            // A separate check rather than else: when the tag was 1 at the click, the secret is
            // hidden and the cabinet text comes back with the show icon.
            if (findViewById<ImageView>(R.id.see_key).tag == 1) {
                findViewById<ImageView>(R.id.see_key).tag = 0
                findViewById<TextView>(R.id.key_value).text = dataBean.keyCabinet
                findViewById<ImageView>(R.id.see_key).setImageResource(R.mipmap.house_address_show)

            }
        }
    }

    private fun initTitle() {
        setTittile("看房情况")
        setRightText("确定")
        setLeftTextGone(true)
        setRightTextColor(R.color.maincolor)
        setLeftText("取消")
        setLeftImageGone(false)
        setRightTextGone(true)

        // After every edit the length of the whole text is written to textNowSize, e.g. 37 for a
        // 37-character note.
        findViewById<EditText>(R.id.editText).addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                findViewById<TextView>(R.id.textNowSize).text = findViewById<EditText>(R.id.editText).text.toString().length.toString()
            }
        })

    }

    private fun setData() {
        // Without a detail extra nothing on the screen is filled in.
        if (this::dataBean.isInitialized) {
            // Html.fromHtml renders the four counts in the given dark colour between fixed labels;
            // e.g. recentlyBeltTimes 3 and totalBeltTimes 12 appear as 3 and 12 in that colour.
            findViewById<TextView>(R.id.numTV).text = Html.fromHtml("近7天带看<font color='#333333'>" +
                    dataBean.recentlyBeltTimes + "</font>次·总带看<font color='#333333'>" + dataBean.totalBeltTimes + "</font>次·" +
                    "<font color='#333333'>" + dataBean.agentAttentionCount + "</font>位经纪人关注·" +
                    "<font color='#333333'>" + dataBean.customerAttentionCount + "</font>位客户关注")
            findViewById<TextView>(R.id.buildingNameTv).text = dataBean.buildingName
            findViewById<TextView>(R.id.brandTV).text = dataBean.keyDepartBrand
            findViewById<TextView>(R.id.textKeyDepart).text = if (dataBean.keyStoreName.isEmpty()) "-" else dataBean.keyStoreName
            // An empty keyNo shows a dash; otherwise the number is shown unless the
            // fy-key-nolookkeynum flag is set, which replaces it with a dash. E.g. keyNo A12 with
            // the flag unset shows A12 after the label.
            findViewById<TextView>(R.id.keyNoTitleTv).text = if (dataBean.keyNo.isEmpty()) "钥匙编号：-" else "钥匙编号：" + if (PermissionConsts.isFlag("fy-key-nolookkeynum")) "-" else dataBean.keyNo

            // The same flag hides the cabinet value and its eye toggle, and an empty keyCabinet
            // also shows a dash with the toggle hidden, so the toggle stays only with a cabinet
            // value and no flag.
            if (!PermissionConsts.isFlag("fy-key-nolookkeynum")) {
                if (dataBean.keyCabinet.isEmpty()) {
                    findViewById<TextView>(R.id.key_value).text = "-"
                    findViewById<ImageView>(R.id.see_key).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.key_value).text = dataBean.keyCabinet
                }
            } else {
                findViewById<TextView>(R.id.key_value).text = "-"
                findViewById<ImageView>(R.id.see_key).visibility = View.GONE
            }

            // keyStatus 4 and 5 both hide the key row, the cabinet title and the key-number title.
            if (dataBean.keyStatus == 4){
                findViewById<LinearLayout>(R.id.key_ll).visibility = View.GONE
                findViewById<TextView>(R.id.keyGuiTitleTv).visibility = View.GONE
                findViewById<TextView>(R.id.keyNoTitleTv).visibility = View.GONE
            } else if (dataBean.keyStatus == 5){
                findViewById<LinearLayout>(R.id.key_ll).visibility = View.GONE
                findViewById<TextView>(R.id.keyGuiTitleTv).visibility = View.GONE
                findViewById<TextView>(R.id.keyNoTitleTv).visibility = View.GONE
            } else {
                // keyCode 0 hides the key row and the cabinet title but leaves the key-number
                // title.
                if (dataBean.keyCode == 0){
                    findViewById<LinearLayout>(R.id.key_ll).visibility = View.GONE
                    findViewById<TextView>(R.id.keyGuiTitleTv).visibility = View.GONE
                } else {
                    // With a key code, only one of the two cabinet views is hidden:
                    // keyCabinetIsShow 1 hides the key row and keeps the cabinet title, and any
                    // other value hides the title and keeps the row.
                    if (dataBean.keyCabinetIsShow == 1){
                        findViewById<LinearLayout>(R.id.key_ll).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.keyGuiTitleTv).visibility = View.GONE
                    }
                }

            }
            // The title uses the first 20 characters of the cabinet text, e.g. a 25-character
            // value loses its last 5; shorter values are used whole.
            val keyGui = if (dataBean.keyCabinet.length > 20) dataBean.keyCabinet.substring(0,20) else dataBean.keyCabinet
            findViewById<TextView>(R.id.keyGuiTitleTv).text = if (dataBean.keyCabinet.isEmpty()) "钥匙柜：-" else "钥匙柜：$keyGui"

            if (!StringUtils.isEmpty(dataBean.detail)) {
                // Only a non-empty stored detail replaces the layout's text, and setText also
                // triggers the counter watcher.
                findViewById<EditText>(R.id.editText).setText(dataBean.detail)
            }
            // Values 1 to 4 map to fixed labels and any other positive value to an empty label;
            // zero or below leaves both the label and lookHouseValue untouched.
            if (dataBean.lookHouse > 0) {
                findViewById<TextView>(R.id.lookHouseTimeTv).text =
                        when (dataBean.lookHouse) {
                            1 -> {
                                "预约"
                            }
                            2 -> {
                                "有匙"
                            }
                            3 -> {
                                "借匙"
                            }
                            4 -> {
                                "直接"
                            }
                            else -> ""
                        }
                lookHouseValue = dataBean.lookHouse
            }
        }
    }

    /**
     * Saves only when the fy-pro-edit flag is set and the editProperty privilege value is 1;
     * otherwise a toast shows either the privilege's own text or a fixed message.
     */
    override fun RightAction() {
        super.RightAction()

        if (PermissionConsts.isFlag("fy-pro-edit")) {
            if (dataBean.privilege.editProperty.value == 1) {
                // Every current field is resent, so the update leaves unedited fields as they
                // were. An empty floorNum is sent as 0 (none); any other floorNum must parse as an
                // integer, otherwise nothing is sent.
                val floorNum = if (dataBean.floorNum.isBlank()) 0 else dataBean.floorNum.toIntOrNull()
                if (floorNum == null) {
                    ToastUtils.showShort("楼层数有误")
                    return
                }
                // contactWayList is sent as a JSON string rather than as a list.
                val dataBeanAdd = UpdatePropertyRequestBean(
                        4,
                        dataBean.propertyCode,
                        dataBean.trade,
                        dataBean.purpose,
                        dataBean.grade,
                        dataBean.countF,
                        dataBean.countT,
                        dataBean.countW,
                        dataBean.countY,
                        dataBean.price,
                        dataBean.rentType,
                        dataBean.rentWay,
                        dataBean.mj,
                        dataBean.useMJ,
                        dataBean.gardenMJ,
                        dataBean.floor,
                        dataBean.orientation,
                        dataBean.decorate,
                        dataBean.title,
                        dataBean.homeAppliances,
                        dataBean.furniture,
                        dataBean.runLabel,
                        dataBean.transLabel,
                        dataBean.featureLabel,
                        dataBean.lookHouse,
                        dataBean.currentSituation,
                        dataBean.rentEndTime,
                        dataBean.houseSource,
                        dataBean.propertyType,
                        dataBean.location,
                        dataBean.depth,
                        dataBean.doorWidth,
                        dataBean.floorHeight,
                        floorNum,
                        dataBean.district,
                        dataBean.crowdSource,
                        dataBean.basement,
                        dataBean.basementMJ,
                        dataBean.truckSpace,
                        dataBean.officeFloorType,
                        dataBean.officeFeature,
                        dataBean.officeStartFloor,
                        dataBean.officeNum,
                        dataBean.workStation,
                        dataBean.airCondition,
                        dataBean.spaceLand,
                        dataBean.isWC,
                        dataBean.isDorm,
                        dataBean.isCanteen,
                        dataBean.certificate,
                        dataBean.regCertificateDate,
                        dataBean.isOnlyHouse,
                        dataBean.bearFees,
                        dataBean.isLoan,
                        dataBean.loanMoney,
                        dataBean.payWay,
                        dataBean.oriBuyPrice,
                        dataBean.propertyFee,
                        dataBean.expenses,
                        dataBean.nature,
                        dataBean.transferFee,
                        dataBean.paymentRate,
                        dataBean.electricPower,
                        dataBean.detail,
                        dataBean.houseRate,
                        dataBean.startHireLong,
                        dataBean.freeHireLong,
                        dataBean.waterRate,
                        dataBean.electricCharge,
                        GsonUtils.toJson(dataBean.contactWayList),
                        dataBean.status)

                val value = findViewById<EditText>(R.id.editText).text.toString()
                val con = value.trim()
                if (this::dataBean.isInitialized) {
                    dataBeanAdd.editBranchType = 4
                    dataBeanAdd.propertyCode = dataBean.propertyCode
                    dataBeanAdd.trade = dataBean.trade
                    dataBeanAdd.purpose = dataBean.purpose
                    // Replaces the stored viewing time with the value chosen on this screen.
                    dataBeanAdd.lookHouse = lookHouseValue
                    // A blank or whitespace-only text keeps the stored detail in the request
                    // instead of clearing it; any other text is sent trimmed.
                    if (!StringUtils.isEmpty(con)) {
                        dataBeanAdd.detail = con
                    }
                    // On success the server's message is toasted, RESULT_OK is set for the caller
                    // that used the request code, and the screen closes.
                    GetPropertyListPresenter().httpPostUpdateProperty(this, dataBeanAdd) { updatePropertyResultBean: UpdatePropertyResultBean? ->
                        ToastUtils.showLong(updatePropertyResultBean?.msg)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

            } else {
                ToastUtils.showShort(dataBean.privilege.editProperty.text)
            }
        } else {
            ToastUtils.showShort("无权限操作")
        }

    }

    private fun getOptins() {
        // Requests the edit options with the same type number that the update uses, then keeps the
        // sub-options of the group whose text equals 看房. A missing response or data list leaves
        // beanList empty, so the dialog opens without options.
        GetPropertyListPresenter().httpGetEditPropertyOptions(4) { data: EditPropertyOptionsResultBean? ->
            if (data?.data == null) return@httpGetEditPropertyOptions
            // Every group is scanned without stopping, so if several share the label, the last one
            // wins.
            for (i in 0 until data.data.size) {
                if ("看房" == data.data[i].text) {
                    beanList = data.data[i].subParam
                }
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_situation
    }
}
