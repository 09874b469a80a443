/*
 * Renders the personal-info list, where each item is a row label and the label decides which
 * widgets show and where the value comes from. Callers pass two beans to setBean, and rows bound
 * after that read the mobile number and city from one bean and the employee fields from the other.
 * The avatar row is taller than the others. Because row holders are recycled, every bind first
 * restores the layout height cached from the first bind and then sets the visibility of all four
 * optional views.
 */
package com.quatalio.agentport.personal.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BasePartViewHolder
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.network.spersonnel.resultbean.LoginForMobileBean
import com.quatalio.agentport.personal.bean.EmployeeDetailBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.baselibrary.base.BaseLibraryApplication
import com.quatalio.baselibrary.view.zxing.ZApplication

class PersionalRecAdapter(): BaseQuickAdapter<String, BasePartViewHolder>(R.layout.personal_item) {

    /**
     * Starts as an empty bean so rows bound before setBean read default values rather than
     * failing.
     */
    private var bean: LoginForMobileBean.Data = LoginForMobileBean.Data()

    private var loginBean = EmployeeDetailBean()

    /**
     * Only swaps the references; rows already on screen keep their old text until they are bound
     * again.
     */
    fun setBean(bean: LoginForMobileBean.Data, loginBean: EmployeeDetailBean) {
        this.bean = bean
        this.loginBean = loginBean
    }

    /**
     * Items are matched to branches by string equality with these entries, so the index of a label
     * picks its row type. A label not listed here only gets its text set and keeps the visibility
     * and height settings left by the holder's previous bind.
     */
    var listKeys: MutableList<String> = mutableListOf(
        "我的头像","微信二维码", "手机号", "城市", "登录账号",
        "员工工号", "推广码", "业务范围","虚拟小号"
    )

    override fun convert(helper: BasePartViewHolder, item: String) {
        helper.setText(R.id.atrr, item)
        val itemLayout = helper.getView<LinearLayout>(R.id.item_layout)
        // The first bind saves the layout's original height in a tag. Every later bind restores
        // it, which undoes the 69dp height the avatar row leaves on a recycled holder.
        if (itemLayout.getTag(R.id.item_layout) == null) itemLayout.setTag(R.id.item_layout, itemLayout.layoutParams.height)
        itemLayout.layoutParams.height = itemLayout.getTag(R.id.item_layout) as Int
        when (item) {
            listKeys[0] -> {
                helper.setGone(R.id.arrow, false)
                helper.setGone(R.id.zx, false)
                helper.setGone(R.id.me_photo, true)
                helper.setGone(R.id.value, false)
                val me_photo=helper.getView<ImageView>(R.id.me_photo)
                val layoutInflater=helper.getView<LinearLayout>(R.id.item_layout).layoutParams
                // Converts 69dp to pixels for the current display before it is set as the avatar
                // row's height.
                layoutInflater.height = ZApplication.dip2px(BaseLibraryApplication.baseApplication, 69f)
                // The avatar URL comes from the employee info in AndCommonUtils, not from either
                // bean passed to setBean.
                GlideUtils.showNormalCircleImage(
                    AndCommonUtils.getEmpInfoBean().headImg,
                    me_photo,
                    R.mipmap.empty_head_pic
                )
            }

            // This row shows only the arrow and the zx view, with no value text.
            listKeys[1] -> {
                helper.setGone(R.id.arrow, true)
                helper.setGone(R.id.zx, true)
                helper.setGone(R.id.me_photo, false)
                helper.setGone(R.id.value, false)
            }

            listKeys[2] -> {
                helper.setGone(R.id.arrow, true)
                helper.setGone(R.id.zx, false)
                helper.setGone(R.id.me_photo, false)
                helper.setGone(R.id.value, true)
                helper.setText(R.id.value, bean.mobile)
            }

            listKeys[3] -> {
                helper.setGone(R.id.arrow, true)
                helper.setGone(R.id.zx, false)
                helper.setGone(R.id.me_photo, false)
                helper.setGone(R.id.value, true)
                // The city is found by comparing oCityID as a string with each entry's value. The
                // first match wins, and if none match the value text is left empty.
                helper.setText(R.id.value, "")
                // For example, an oCityID of 12 becomes "12" and matches only an entry whose value
                // is exactly "12".
                if (bean.cityInfo.isNotEmpty()) {
                    for (index in bean.cityInfo.indices) {
                        if (bean.oCityID.toString() == bean.cityInfo[index].value) {
                            helper.setText(R.id.value, bean.cityInfo[index].text)
                            break
                        }
                    }
                }
            }

            listKeys[4] -> {
                helper.setGone(R.id.arrow, false)
                helper.setGone(R.id.zx, false)
                helper.setGone(R.id.me_photo, false)
                helper.setGone(R.id.value, true)
                // Rows 4 to 8 read from loginBean.data, and when data is null the text set is
                // null.
                helper.setText(R.id.value, loginBean.data?.empNo)
            }

            listKeys[5] -> {
                helper.setGone(R.id.arrow, false)
                helper.setGone(R.id.zx, false)
                helper.setGone(R.id.me_photo, false)
                helper.setGone(R.id.value, true)
                helper.setText(R.id.value, loginBean.data?.customEmpNo)
            }

            listKeys[6] -> {
                helper.setGone(R.id.arrow, false)
                helper.setGone(R.id.zx, false)
                helper.setGone(R.id.me_photo, false)
                helper.setGone(R.id.value, true)
                // promoCode is converted to text here, and a null code stays null.
                helper.setText(R.id.value, loginBean.data?.promoCode?.toString())
            }

            listKeys[7] -> {
                helper.setGone(R.id.arrow, false)
                helper.setGone(R.id.zx, false)
                helper.setGone(R.id.me_photo, false)
                helper.setGone(R.id.value, true)
                helper.setText(R.id.value, loginBean.data?.businessTypeName)
            }
            listKeys[8] -> {
                helper.setGone(R.id.arrow, false)
                helper.setGone(R.id.zx, false)
                helper.setGone(R.id.me_photo, false)
                helper.setGone(R.id.value, true)
                helper.setText(R.id.value, loginBean.data?.virtualTel)
            }
        }

    }
}
