/*
 * Binds the houses of a viewing list to draggable, swipeable rows. When a viewing is being
 * produced, the agent can also record an intention for each house, written straight back into the
 * bound item. Four public flags, read on every bind, pick the mode: sort handle, left swipe,
 * read-only intention display and editable intention area. convert fills in price, image, badges
 * and mode views, then initBottom wires three radio buttons and a price field whose listeners
 * change item.intention and item.intentionPrice. Because rows are recycled, initBottom detaches
 * the previous item's listeners before it writes the new state.
 */
package com.quatalio.agentport.customer.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import io.dcloud.uniplugin.GlideUtils
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.utils.AndNewUtils
import com.quatalio.agentport.utils.MoneyTextWatcher
import com.quatalio.agentport.utils.vrAnimationBottom
import com.quatalio.agentport.utils.vrAnimationTop
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.view.EasySwipeMenuLayout

class CustomerAboutFragmentItemAdapter : BaseItemDraggableAdapter<AboutBeltListHouseResultBean, BaseViewHolder>(R.layout.item_customer_about_see_item,null) {

    var canSort: Boolean = false
    var canLeftSwipe: Boolean = false
    var showBeltDetail: Boolean = false//带看详情
    var addBeltSee: Boolean = false//生成约带看

    override fun convert(
        helper: BaseViewHolder,
        item: AboutBeltListHouseResultBean?
    ) {
        // The average price is shown only for trade 3 houses whose purpose is plant or office
        // building. Trade 3 with any other purpose, and any other trade, hide it. The boolean
        // passed to setGone means visible.
        if (item != null && item.trade == 3) {
            if (item.purpose == ConfigConsts.HousePurpose.Plant.type || item.purpose == ConfigConsts.HousePurpose.OfficeBuilding.type) {
                helper.setGone(R.id.textPriceAvr, true)
            } else {
                helper.setGone(R.id.textPriceAvr, false)
            }
        } else {
            helper.setGone(R.id.textPriceAvr, true)
        }

        helper.setText(R.id.textTag, item?.buildingName)
        helper.setText(R.id.textDes, AndNewUtils.getPurposeContent(item!!))
        helper.setText(R.id.textPrice, item.price)
        helper.setText(R.id.priceUnitTV, item.priceUnit)
        helper.setText(R.id.textPriceAvr, "${item.priceAverage}${item.priceAverageUnit}")
        val image = helper.getView<ImageView>(R.id.imageView)
        GlideUtils.showNormalCenterCropImage(item.titleImgUrl, image, R.mipmap.defaltimg)
        // VR takes precedence over video: a VR house shows the VR layout with both halves animated
        // and never the video logo. Otherwise the video logo follows isVideo.
        if (item.isVR == 1) {
            helper.setGone(R.id.vrLayout, true)
            helper.setGone(R.id.imageVideoLogo, false)
            var object1 = helper.getView<ImageView>(R.id.vr_top)
            if(object1!=null){
                object1!!.vrAnimationTop()
            }
            var object2 = helper.getView<ImageView>(R.id.vr_bottom)
            if(object2!=null){
                object2!!.vrAnimationBottom()
            }
        } else {
            helper.setGone(R.id.vrLayout, false)
            if(item.isVideo == 1){
                helper.setGone(R.id.imageVideoLogo, true)
            } else{
                helper.setGone(R.id.imageVideoLogo, false)
            }
        }

        var swipeMenuLayout = helper.getView<EasySwipeMenuLayout>(R.id.easySwipeMenuLayout)
        if (canSort) {
            helper.setGone(R.id.imageSort, true)

        } else {
            helper.setGone(R.id.imageSort, false)
        }

        swipeMenuLayout?.setCanLeftSwipe(canLeftSwipe)
        helper.addOnClickListener(R.id.content)
        helper.addOnClickListener(R.id.rightRemove)

        //底部意向区域
        initBottom(helper, item)

        if (showBeltDetail) {
            // Any intention up to 2, including 0, shows the read-only block with its name. The
            // price tips, value and unit appear only for intention 1, and values above 2 hide the
            // whole block.
            if (item.intention <= 2) {
                helper.setGone(R.id.layoutIntention,true)
                helper.setText(R.id.textIntention,item.intentionName)
                helper.setText(R.id.textIntentionPrice,item.intentionPrice)
                helper.setText(R.id.textIntentionPriceUnit,item.intentionPriceUnit)
                if(item.intention == 1){
                    helper.setGone(R.id.textIntentionPriceTips,true)
                    helper.setGone(R.id.textIntentionPrice,true)
                    helper.setGone(R.id.textIntentionPriceUnit,true)
                }else{
                    helper.setGone(R.id.textIntentionPriceTips,false)
                    helper.setGone(R.id.textIntentionPrice,false)
                    helper.setGone(R.id.textIntentionPriceUnit,false)
                }
            } else {

                helper.setGone(R.id.layoutIntention, false)
            }
        } else {
            helper.setGone(R.id.layoutIntention, false)
        }
    }

    fun initBottom(helper: BaseViewHolder?, item: AboutBeltListHouseResultBean?) {
        // Both branches hide the price group here; its final visibility is decided further down
        // from radioOne's checked state.
        if (addBeltSee) {
            helper?.setGone(R.id.layoutEditIntention, true)
            helper?.setGone(R.id.layoutPriceGroup, false)
        } else {
            helper?.setGone(R.id.layoutEditIntention, false)
            helper?.setGone(R.id.layoutPriceGroup, false)
        }

        val radioOne = helper?.getView<RadioButton>(R.id.radioOne)
        val radioTwo = helper?.getView<RadioButton>(R.id.radioTwo)
        val radioThree = helper?.getView<RadioButton>(R.id.radioThree)
        val layoutPriceGroup = helper?.getView<Group>(R.id.layoutPriceGroup)
        val editPrice = helper?.getView<EditText>(R.id.editPrice)

        // Trade 2 prices are entered in 万; every other trade is entered as 元 per month.
        if (item != null && item.trade == 2) {
            helper?.setText(R.id.textEditPriceUnit, "万")
        } else {
            helper?.setText(R.id.textEditPriceUnit, "元/月")
        }

        // Listeners are cleared before the checked states are set. Otherwise, restoring this
        // item's state in a recycled row would fire the previous item's listeners and overwrite
        // that item's intention or clear the price field.
        radioOne?.setOnCheckedChangeListener(null)
        radioTwo?.setOnCheckedChangeListener(null)
        radioThree?.setOnCheckedChangeListener(null)
        // radioOne stands for intention 1, radioTwo for 2 and radioThree for 0; any other
        // intention leaves all three unchecked.
        radioOne?.isChecked = item?.intention == 1
        radioTwo?.isChecked = item?.intention == 2
        radioThree?.isChecked = item?.intention == 0
        (editPrice?.getTag(R.id.editPrice) as? TextWatcher)?.let { editPrice?.removeTextChangedListener(it) }
        // The field starts with the saved price only when the intention is 1, and is empty
        // otherwise. The last bind's watcher, kept in the editPrice tag, has just been removed, so
        // this setText reaches no item.
        editPrice?.setText(if (item?.intention == 1) item?.intentionPrice else "")

        if (radioOne?.isChecked!!) {
            layoutPriceGroup?.visibility = View.VISIBLE
        } else {
            layoutPriceGroup?.visibility = View.GONE
        }

        // Checking radioOne sets intention 1 and shows the price field. Unchecking hides the field
        // and clears its text, and the new watcher then stores "0" as intentionPrice.
        radioOne.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                layoutPriceGroup?.visibility = View.VISIBLE
                item?.intention = 1
            } else {
                layoutPriceGroup?.visibility = View.GONE
                editPrice?.setText("")
            }
        }

        radioTwo?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                item?.intention = 2
            }
        }

        radioThree?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                item?.intention = 0
            }
        }

        // After the base watcher handles the text, this copies the field into intentionPrice and
        // stores "0" for empty input.
        val priceWatcher = object : MoneyTextWatcher(editPrice!!) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                item?.intentionPrice = editPrice?.text.toString()
                if (StringUtils.isEmpty(item?.intentionPrice)) {
                    item?.intentionPrice = "0"
                }
            }
        }
        editPrice?.addTextChangedListener(priceWatcher)
        // The tag is what lets the next bind of this row find this watcher and detach it.
        editPrice?.setTag(R.id.editPrice, priceWatcher)
    }

}
