/*
 * Shows a house from a belt viewing and lets the user type an evaluation for it. The companion
 * launcher puts the edit flag and the house bean into the Intent under the two key constants.
 * initData reads them back and fills the header and the evaluation box. Tapping the evaluation
 * text opens a dialog, and the text entered there is copied back into the screen.
 */
package com.quatalio.agentport.customer.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import io.dcloud.uniplugin.GlideUtils
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.KeywordUtil
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout
import android.content.Intent
import com.quatalio.baselibrary.base.BaseFragment

class CustomerBeltSeeHouseEvaluateActivity : BaseAndActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_customer_add_beltpropertycomment
    }

    /**
     * Set in initData from the Intent extra and read only there, so it must not be touched before
     * initVariables runs.
     */
    private lateinit var aboutBeltListHouseResultBean: AboutBeltListHouseResultBean
    /**
     * Selects edit mode. False when the extra is absent.
     */
    private var isEdit: Boolean = false

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("带看房评")
        initData()
        // The click handler and the text it writes both use textPinJia, so the dialog result
        // replaces the text that was tapped.
        findViewById<TextView>(R.id.textPinJia).addClickListener {
            DialogUtils.showCustomerCancelAboutSeeDialog(this, 1, null, DialogUtils.OnClickListener { content, dialog ->
                if (KeywordUtil.isMatcherSearch(content)) {
                    ToastUtils.showShort("文本框存在敏感词")
                    return@OnClickListener
                }
                dialog?.dismiss()
                findViewById<TextView>(R.id.textPinJia).text = content
            })
        }
    }

    override fun RightAction() {
        super.RightAction()
    }

    fun initData() {
        isEdit = intent.getBooleanExtra(BeltSeeHouseEvaluateIsEdit, false)
        aboutBeltListHouseResultBean = intent.getSerializableExtra(BeltSeeHouseEvaluateHouseBean) as AboutBeltListHouseResultBean

        // In edit mode the title bar switches to a submit action. The evaluation box is restyled
        // as an editable field: hint-coloured text, no tips icon and a white background.
        if (isEdit) {//编辑
            setLeftImageGone(false)
            setLeftTextGone(true)
            setRightTextGone(true)
            setRightText("提交")

            findViewById<TextView>(R.id.textPinJia).setTextColor(resources.getColor(R.color.color_edit_text_hint))
            findViewById<ImageView>(R.id.imageTips).visibility = View.GONE
            (findViewById<QMUIRoundRelativeLayout>(R.id.layoutPinJia).background as QMUIRoundButtonDrawable).setBgData(resources.getColorStateList(R.color.color_white))
        }

        findViewById<TextView>(R.id.textName).text = aboutBeltListHouseResultBean.buildingName
        findViewById<TextView>(R.id.textPrice).text = aboutBeltListHouseResultBean.price
        findViewById<TextView>(R.id.textPriceUnit).text = aboutBeltListHouseResultBean.priceUnit
        findViewById<TextView>(R.id.textAveragePrice).text = "${aboutBeltListHouseResultBean.priceAverage}${aboutBeltListHouseResultBean.priceAverageUnit}"
        // Joins rooms, halls, area, decoration and orientation with " · ". For example, countF 3,
        // countT 2, mJ 89 with unit ㎡, decoration and orientation give "3室2厅 · 89㎡ · decoration ·
        // orientation".
        findViewById<TextView>(R.id.textContent).text =
            StringBuilder().append(StringBuilder().append("${aboutBeltListHouseResultBean.countF}室${aboutBeltListHouseResultBean.countT}厅 · ").toString())
                .append("${aboutBeltListHouseResultBean.mJ}${aboutBeltListHouseResultBean.mJUnit} · ")
                .append("${aboutBeltListHouseResultBean.decorateName} · ")
                .append(aboutBeltListHouseResultBean.orientationName).toString()
        // When the title image is missing or fails to load, the defaltimg placeholder is shown.
        GlideUtils.showNormalCenterCropImage(aboutBeltListHouseResultBean.titleImgUrl, findViewById(R.id.imageHouse), R.mipmap.defaltimg)
    }
}

/**
 * Starts the screen from a fragment with the given requestCode. The bean must be Serializable,
 * because initData reads it back with getSerializableExtra.
 */
fun newCustomerBeltSeeHouseEvaluateInstance(baseActivity: BaseFragment, isEdit: Boolean, aboutBeltListHouseResultBean: AboutBeltListHouseResultBean, requestCode: Int) {
    val intent = Intent(baseActivity.context, CustomerBeltSeeHouseEvaluateActivity::class.java)
    intent.putExtra(BeltSeeHouseEvaluateIsEdit, isEdit)
    intent.putExtra(BeltSeeHouseEvaluateHouseBean, aboutBeltListHouseResultBean)
    baseActivity.startActivityForResult(intent, requestCode)
}

/**
 * These keys are shared by the launcher and initData. Changing one without the other breaks the
 * hand-off.
 */
const val BeltSeeHouseEvaluateIsEdit = "BeltSeeHouseEvaluateIsEdit"
const val BeltSeeHouseEvaluateHouseBean = "BeltSeeHouseEvaluateHouseBean"
