/*
 * Shows BaseOptionBean choices as text rows with an optional check icon, in one of two modes
 * picked by showImage. In check mode each row's own flag sets its colour and a checked or
 * unchecked icon. Otherwise one row is highlighted by matching position against the holder's
 * layout position. Mode, colours and gravity are read only in convert, so a change shows only
 * after rows are bound again.
 */
package com.quatalio.agentport.base.adapter

import android.view.Gravity
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean

class BaseAreaAdapter : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.area_item) {
    /**
     * Renaming the generated setters on the JVM keeps them from clashing with the explicit setXxx
     * functions below.
     */
    @set:JvmName("assignShowImage")
    var showImage: Boolean = false
    /**
     * The default of -1 matches no layout position, so no row is highlighted until a caller sets
     * one; setting 2 colours the third row.
     */
    @get:JvmName("positionValue")
    @set:JvmName("assignPosition")
    var position = -1
    @set:JvmName("assignTextColor")
    var textColor = Utils.getApp().resources.getColor(R.color.color_font_nine)
    var textColorSelect = Utils.getApp().resources.getColor(R.color.color_main)
    @set:JvmName("assignTextGravity")
    var textGravity = Gravity.CENTER

    /** 以下供写成 setXxx(...) 的调用处使用 */
    fun setShowImage(showImage: Boolean) {
        this.showImage = showImage
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun getPosition(): Int = position

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }

    fun setTextGravity(textGravity: Int) {
        this.textGravity = textGravity
    }

    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        helper?.setText(R.id.text, item?.text)
        if (showImage) {
            // A row whose value equals AllValue gets an invisible check icon that still keeps its
            // space, and its text colour still follows its flag.
            if (item?.value == AllValue) {
                helper?.setVisible(R.id.imageCheck, false)
            } else {
                helper?.setVisible(R.id.imageCheck, true)
            }
            if (item?.flag == true) {
                helper?.setTextColor(R.id.text, textColorSelect)
                helper?.setImageResource(R.id.imageCheck, R.mipmap.checked)
            } else {
                helper?.setTextColor(R.id.text, textColor)
                helper?.setImageResource(R.id.imageCheck, R.mipmap.unchecked)
            }
        } else {
            helper?.setVisible(R.id.imageCheck, false)
            if (position == helper?.layoutPosition) {
                helper?.setTextColor(R.id.text, textColorSelect)
            } else {
                helper?.setTextColor(R.id.text, textColor)
            }
        }
        helper?.getView<TextView>(R.id.text)?.let { it.gravity = textGravity }
    }
}

const val AllText = "全部"
const val AllValue = "-1"
