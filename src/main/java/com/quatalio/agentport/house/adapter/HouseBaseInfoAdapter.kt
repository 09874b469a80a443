/*
 * Binds each HouseBaseBean row of a house's basic-info form and writes the user's edits back into
 * that bean's valueName. The unit label comes from keyName, and for "物业费" and "租价" also from the
 * adapter-wide purpose and rentType. The caller sets those before binding, and only rows bound
 * afterwards pick them up. modelType picks the select or edit layout. Keys "位置", "详细地址" and "总层"
 * edit through etLocationName and the rest through etValueName. Each bind detaches the watcher
 * stored in the view's tag, sets the text, then attaches a new watcher bound to the current item.
 */
package com.quatalio.agentport.house.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.HouseBaseBean
import com.quatalio.agentport.utils.MoneyTextWatcher
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.agentport.utils.toastCenter

/*
    基本信息四种状态的adapter
    */
class HouseBaseInfoAdapter : BaseQuickAdapter<HouseBaseBean, BaseViewHolder>(R.layout.item_house_base) {
    /**
     * Read by setEditTextEnable: while it is 0 that method returns early, leaving etLocationName's
     * focus and long-press settings as they were.
     */
    var sumFloor = 0
    /**
     * Read only for the "物业费" and "租价" unit labels; purpose values not matched in convert leave
     * tvUnit untouched.
     */
    var purpose=0

    /**
     * Only consulted for "租价" when purpose is 1, 2, 5, 7, 13 or 9.
     */
    var rentType=0//租金类型
    override fun convert(helper: BaseViewHolder?, item: HouseBaseBean) {

        helper?.setText(R.id.tvKernelName, item.keyName)
        //赋予value
        helper?.setText(R.id.tvValueName, item.valueName)
        val tvUnit = helper?.getView<TextView>(R.id.tvUnit)
        // Both views are force-unwrapped, so item_house_base must contain them and a null helper
        // throws here.
        var etValueName = helper?.getView<EditText>(R.id.etValueName)!!
        var etLocationName = helper?.getView<EditText>(R.id.etLocationName)!!

        //赋予unit
        when (item.keyName) {
            "物业费" -> {
                // For example, purpose 3 gives "元/㎡/月" and purpose 1 gives "元/月".
                if (purpose == 3 || purpose == 4) {
                    helper.setText(R.id.tvUnit, "元/㎡/月")
                } else {
                    helper.setText(R.id.tvUnit, "元/月")
                }
            }

            "位置" -> helper.setText(R.id.tvUnit, "")
            "详细地址" -> helper.setText(R.id.tvUnit, "")
            "总楼层" -> helper.setText(R.id.tvUnit, "层")
            "车位数量" -> helper.setText(R.id.tvUnit, "个")
            "可参考工位" -> helper.setText(R.id.tvUnit, "个")


            "售价" -> helper.setText(R.id.tvUnit, "万")
            "面积" -> helper.setText(R.id.tvUnit, "㎡")
            "套内" -> helper.setText(R.id.tvUnit, "㎡")
            "花园面积" -> helper.setText(R.id.tvUnit, "㎡")
            "建筑面积" -> helper.setText(R.id.tvUnit, "㎡")
            "地下室面积" -> helper.setText(R.id.tvUnit, "㎡")
            "空地总计" -> helper.setText(R.id.tvUnit, "㎡")
            "价格" -> helper.setText(R.id.tvUnit, "万")
            "首付" -> helper.setText(R.id.tvUnit, "成")

            "水费" -> helper.setText(R.id.tvUnit, "元/吨")
            "电费" -> helper.setText(R.id.tvUnit, "元/度")
            "层数" -> helper.setText(R.id.tvUnit, "层")
            "层高" -> helper.setText(R.id.tvUnit, "m")
            "进深" -> helper.setText(R.id.tvUnit, "m")
            "宽" -> helper.setText(R.id.tvUnit, "m")
            "长" -> helper.setText(R.id.tvUnit, "m")
            "高" -> helper.setText(R.id.tvUnit, "m")
            "门宽" -> helper.setText(R.id.tvUnit, "m")
            "厂房" -> helper.setText(R.id.tvUnit, "间")
            "办公室" -> helper.setText(R.id.tvUnit, "间")
            "总层" -> helper.setText(R.id.tvUnit, "层")
            "得房率" -> helper.setText(R.id.tvUnit, "%")
            "空地" -> helper.setText(R.id.tvUnit, "块")
            "租价" -> {
                // A purpose outside 1, 2, 3, 4, 5, 7, 9 and 13 sets no text, so tvUnit keeps
                // whatever text it already has.
                when (purpose) {
                    1, 2, 5, 7, 13 -> {
                        if (tvUnit == null) {
                        } else {
                            // For example, rentType 2 gives "元/季度", 3 gives "元/年", and 0, 1 or any
                            // other value falls to "元/月".
                            when (rentType) {
                                2 -> {
                                    tvUnit.text="元/季度"

                                }
                                3 -> {
                                    tvUnit.text="元/年"

                                }
                                else -> {
                                    tvUnit.text="元/月"

                                }
                            }
                        }

                    }
                    4 -> {
                        if (tvUnit == null) {
                        } else {
                            tvUnit.text="元/㎡/天"

                        }
                    }
                    3 -> {
                        if (tvUnit == null) {
                        } else {
                            tvUnit.text="元/㎡/月"

                        }
                    }
                    9 -> {
                        if (tvUnit == null) {
                        } else {
                            // For purpose 9 only rentType 1 is per square metre per day; every
                            // other rentType is per month.
                            when (rentType) {
                                1 -> {
                                    tvUnit.text="元/㎡/天"

                                }
                                else -> {
                                    tvUnit.text="元/月"

                                }
                            }
                        }
                    }



                }
            }
            "电功率" -> helper.setText(R.id.tvUnit, "瓦")
            "起租期" -> helper.setText(R.id.tvUnit, "月")
            "免租期" -> helper.setText(R.id.tvUnit, "月")


        }

        //vip
        if (item.tagType == 1) {
            // setGone with true makes the view visible, so only tagType 1 shows the VIP icon.
            helper.setGone(R.id.ivVipTip, true)
        } else {
            helper.setGone(R.id.ivVipTip, false)
        }

        //判断选择和编辑
        when (item.modelType) {
            // Types 1, 2 and 4 show the select row and differ only in arrow. Type 3 shows the edit
            // row. Any other modelType leaves both rows as they were.
            1 -> {
                helper.setGone(R.id.llSelecte, true)
                helper.setGone(R.id.llEdit, false)
                //下箭头
                helper.setImageResource(R.id.iv_right, R.mipmap.arrowdown)
                helper.setGone(R.id.iv_right, true)
            }
            2 -> {
                helper.setGone(R.id.llSelecte, true)
                helper.setGone(R.id.llEdit, false)
                //向右箭头
                helper.setImageResource(R.id.iv_right, R.mipmap.arrow_right)
                helper.setGone(R.id.iv_right, true)
            }
            3 -> {
                helper.setGone(R.id.llSelecte, false)
                helper.setGone(R.id.llEdit, true)

            }
            4 -> {
                helper.setGone(R.id.llSelecte, true)
                helper.setGone(R.id.llEdit, false)
                //不显示任何箭头
                helper.setGone(R.id.iv_right, false)
                helper.getView<TextView>(R.id.tvValueName).hint = ""

            }
        }

        // The else branch gives every key a hint, so this block decides the final tvValueName hint
        // after the modelType block.
        when (item.keyName) {
            "户型" -> {
                helper.getView<TextView>(R.id.tvValueName).hint = "几室几厅几卫几阳台"
            }
            "详细地址" -> {
                helper.getView<TextView>(R.id.tvValueName).hint = "请输入详细地址"
            }
            "产权性质" -> {
                helper.getView<TextView>(R.id.tvValueName).hint = ""
            }
            else -> {
                helper.getView<TextView>(R.id.tvValueName).hint = "请选择"
            }
        }


        //解决屏幕错乱
        var textWatcher: MoneyTextWatcher? = null
        // The old watcher belongs to whichever item this recycled view showed before. Without
        // removing it, the setText calls below would fire it and write this row's text into that
        // other item.
        if (etValueName.tag != null && etValueName.tag is MoneyTextWatcher) {
            etValueName.removeTextChangedListener(etValueName.tag as MoneyTextWatcher)
        }
        if (etLocationName.tag != null && etLocationName.tag is TextWatcher) {
            etLocationName.removeTextChangedListener(etLocationName.tag as TextWatcher)
        }


        // Exactly these three keys edit through etLocationName; every other key uses etValueName.
        if (item.keyName != "位置" && item.keyName != "详细地址" && item.keyName != "总层") {
            etValueName.visibility = View.VISIBLE
            etLocationName.visibility = View.GONE
            // Text is set while no watcher is attached, so binding alone never writes back into
            // item.
            etValueName.setText(item.valueName)
        } else {

            if (item.keyName == "详细地址") {

                setEditTextEnable(etLocationName,true)
                etLocationName.setInputType(InputType.TYPE_CLASS_TEXT)
                // Length caps are 50 characters for the detailed address, 20 for the location and
                // 4 digits for total floors.
                etLocationName.setFilters(arrayOf(InputFilter.LengthFilter(50)))
            } else if (item.keyName == "位置") {
                setEditTextEnable(etLocationName,true)
                etLocationName.setInputType(InputType.TYPE_CLASS_TEXT)
                etLocationName.setFilters(arrayOf(InputFilter.LengthFilter(20)))
            }else if (item.keyName == "总层") {
                // "总层" takes numbers only and is made non-focusable here, unless sumFloor is 0, in
                // which case setEditTextEnable changes nothing.
                etLocationName.setHint("请输入")
                setEditTextEnable(etLocationName,false)
                etLocationName.setInputType(InputType.TYPE_CLASS_NUMBER)
                etLocationName.setFilters(arrayOf(InputFilter.LengthFilter(4)))

            }
            etValueName.visibility = View.GONE
            etLocationName.visibility = View.VISIBLE
            etLocationName.setText(item.valueName)

        }

        //编辑
        textWatcher = object : MoneyTextWatcher(etValueName) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Trimmed text is stored straight into the bean from the adapter's data list, so
                // the caller reads edits from that list.
                item.valueName = etValueName.text.toString().trim()

                // Only warns: "1000" or a negative value still stays stored in item.valueName.
                if ((item.keyName == "起租期" || item.keyName == "免租期") && (item.valueName.toIntNum() > 999 || item.valueName.toIntNum() < 0)) {
                    toastCenter("租期范围为0-999")
                }

                // Whole-number "首付" only; any input containing "." skips this. "0" is cleared.
                // "12" becomes "10" with the cursor moved to the end, and that setText re-runs
                // this method, where "10" passes unchanged.
                if (item.keyName == "首付" && s.toString().isNotEmpty() && !s.toString().contains(".")) {
                    if (s.toString() == "0") {
                        etValueName.setText("")
                    } else if (s.toString().toInt() > 10) {
                        etValueName.setText("10")
                        etValueName.setSelection(etValueName.text.length)
                    }
                }
            }
        }

        // Per the existing comments, 0 restricts these count-like keys to integers and 2 allows
        // two decimal places for all others.
        when (item.keyName) {
            "可参考工位", "厂房", "层数", "空地", "首付", "办公室", "免租期", "起租期", "得房率", "车位数量", "总楼层" -> {
                //0是整数
                textWatcher.setDigits(0)
            }
            else -> {
                //2是保留两位小数点
                textWatcher.setDigits(2)
            }
        }
        // setNum is called only for these four keys, with 3 or 4; other keys never call it.
        when (item.keyName) {
            "水费", "电费", "得房率" -> {
                textWatcher.setNum(3)
            }
            "物业费" -> {
                textWatcher.setNum(4)
            }
        }
        etValueName.addTextChangedListener(textWatcher)
        // Stored so the next bind of this view can find and remove it.
        etValueName.tag = textWatcher

        val textWatcherLocation: TextWatcher
        textWatcherLocation = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                item.valueName = etLocationName.text.toString().trim()
                if (item.keyName == "总层" ) {
                    // A lone "0" in total floors is cleared. Clearing re-enters this method, which
                    // then stores the empty string.
                    if(etLocationName.text.toString()=="0"){
                        etLocationName.setText("")
                    }

                }

            }

            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int) {

            }

            override fun onTextChanged(s: CharSequence?,
                                       start: Int,
                                       before: Int,
                                       count: Int) {

            }

        }

        etLocationName.addTextChangedListener(textWatcherLocation)
        etLocationName.tag = textWatcherLocation
    }

    /**
     * Toggles focus, touch focus and long-press together, so a disabled field cannot be typed into
     * or get the long-press menu. It is skipped entirely while sumFloor is 0.
     */
    private fun setEditTextEnable(editText: EditText, isEnable: Boolean) {
        //楼层数为0时不改变输入框状态
        if(sumFloor==0){

            return
        }
        editText.isFocusable = isEnable;//设置输入框可聚集
        editText.isFocusableInTouchMode = isEnable;//设置触摸聚焦
        editText.isLongClickable = isEnable;//设置长按功能
    }


}
