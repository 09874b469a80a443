/*
 * Renders business cards in three layouts chosen by item type 1, 2 or 3. Every card is filled from
 * the current employee data in AndCommonUtils: name, department, phone, position, promo code and a
 * QR code generated on the spot. While binding, it records each card's layoutOut view in map, and
 * the caller-set departTradingShangQuanList fills the area line.
 */
package com.quatalio.agentport.index.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.index.bean.VcardBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.baselibrary.view.zxing.activity.CodeUtils

class VcardAdapter :
        BaseMultiItemQuickAdapter<VcardBean,BaseViewHolder>(null) {

    /**
     * Keys are layoutPosition mod 3, so positions 0, 3 and 6 all land on key 0 and a later bind
     * replaces the earlier view; position 4 is stored under key 1.
     */
    var map = HashMap<Int, View>()
    /**
     * Set by the caller before binding; it starts empty and is shown unchanged in textArea.
     */
    var departTradingShangQuanList = ""

    init {
        addItemType(1, R.layout.card_layout_one)
        addItemType(2, R.layout.card_layout_two)
        addItemType(3, R.layout.card_layout_three)
    }

    override fun convert(helper: BaseViewHolder?, item: VcardBean?) {
        when {
            helper != null ->
                when {
                    helper.layoutPosition %3 ==0 -> map[0] = helper.getView<View>(R.id.layoutOut)!!
                    helper.layoutPosition %3 ==1 -> map[1] = helper.getView<View>(R.id.layoutOut)!!
                    else -> map[2] = helper.getView<View>(R.id.layoutOut)!!
                }
            else ->map[2] =(helper?.getView<View>(R.id.layoutOut))!!
        }
        helper?.setText(R.id.textName,AndCommonUtils.getEmpInfoBean().name)//姓名
        helper?.setText(R.id.textDept, AndCommonUtils.getEmpInfoBean().departName)//部门
        helper?.setText(R.id.textMobile, AndCommonUtils.getEmpInfoBean().mobile)//电话
        helper?.setText(R.id.textEmpContent, "${AndCommonUtils.getEmpInfoBean().departBrandName}${AndCommonUtils.getEmpInfoBean().name} 期待为您服务")
        helper?.setText(R.id.textArea, departTradingShangQuanList)//商圈
        helper?.setText(R.id.textCode, "推广码: ${AndCommonUtils.getEmployeeDetailBean().promoCode}")//推广码
        helper?.setText(R.id.textPosition, AndCommonUtils.getEmpInfoBean().positionName)//职位

        // The QR bitmap is 73dp square, converted to pixels, and is regenerated from
        // quickResponseUrl on every bind.
        val widthHeight = SizeUtils.dp2px(73f)
        val bitmap = CodeUtils.createImage(AndCommonUtils.getEmployeeDetailBean().quickResponseUrl,
            widthHeight, widthHeight, null)
        helper?.setImageBitmap(R.id.imageContent,bitmap)//二维码
        val mHead = helper?.getView<ImageView>(R.id.imageHead)
        val headImg = AndCommonUtils.getEmpInfoBean().headImg
        // Layout types 1 and 2 load the head image as a circle and type 3 as a plain image, all
        // passing empty_head_pic; any other type loads nothing.
        when(helper?.itemViewType){
            1,2 -> GlideUtils.showNormalCircleImage(headImg,mHead,R.mipmap.empty_head_pic)
            3 -> GlideUtils.showNormalImage(headImg,mHead,R.mipmap.empty_head_pic)
        }
    }
}
