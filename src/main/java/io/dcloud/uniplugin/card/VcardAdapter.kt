/*
 * Binds one employee business card into each of three card layouts in a multi-type list. All text,
 * the code image and the head picture come from the shared top-level values empInfoBean and
 * employeeDetailBean, plus departTradingShangQuanList, which must be set before binding; the
 * VcardBean item itself is not read. Each bound card's outer layout view is stored in map so other
 * code can reach it.
 */
package io.dcloud.uniplugin.card

import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.dcloud.uniplugin.GlideUtils
import io.dcloud.uniplugin.empInfoBean
import io.dcloud.uniplugin.employeeDetailBean

import uni.dcloud.io.uniplugin_module.R

/**
 * Vcard的适配器
 */

class VcardAdapter : BaseMultiItemQuickAdapter<VcardBean, BaseViewHolder>(null) {
    /**
     * BaseMultiItemQuickAdapter picks one of these three layouts by each VcardBean's item type.
     */
    init {
        addItemType(1, R.layout.card_layout_one)
        addItemType(2, R.layout.card_layout_two)
        addItemType(3, R.layout.card_layout_three)
    }

    var departTradingShangQuanList = ""
    /**
     * Keeps the latest layoutOut view per slot 0 to 2, keyed by layoutPosition % 3; for example,
     * position 4 gives 4 % 3 = 1 and replaces whatever view slot 1 held.
     */
    var map = HashMap<Int, View>()
    override fun convert(helper: BaseViewHolder?, item: VcardBean?) {
        helper!!.let {
            if (it.layoutPosition % 3 == 0) {
                map[0] = it.getView<View>(R.id.layoutOut)!!
            } else if (it.layoutPosition % 3 == 1) {
                map[1] = it.getView<View>(R.id.layoutOut)!!
            } else {
                map[2] = it.getView<View>(R.id.layoutOut)!!
            }
            it.setText(R.id.textName, empInfoBean.name)
            it.setText(R.id.textDept, empInfoBean.departName)
                .setText(R.id.textMobile, empInfoBean.mobile)
                .setText(R.id.textEmpContent, "${empInfoBean.departBrandName}${empInfoBean.name} 期待为您服务")
                .setText(R.id.textArea, departTradingShangQuanList)
                .setText(R.id.textCode, "推广码: ${employeeDetailBean.promoCode}")
                .setText(R.id.textPosition, empInfoBean.positionName)
            // 73 dp converted to pixels, used for both the width and the height of the generated
            // image.
            val size = SizeUtils.dp2px(73f)
            // Builds the image from quickResponseUrl and sets it into imageContent inside apply,
            // so the local bitmap only holds that same result.
            val bitmap = CodeUtils.createImage(employeeDetailBean.quickResponseUrl, size, size, null)
                .apply {
                    it.setImageBitmap(R.id.imageContent, this)
                }
            val imageHead = it.getView<ImageView>(R.id.imageHead)
            val headImg = empInfoBean.headImg
            // All three item types load the same head picture, with empty_head_pic as the
            // placeholder.
            when (helper.itemViewType) {
                1, 2, 3 -> {
                    GlideUtils.showNormalImage(headImg, imageHead, R.drawable.empty_head_pic)
                }
            }

        }
    }
}
