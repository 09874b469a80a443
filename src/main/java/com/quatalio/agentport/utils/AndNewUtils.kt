/*
 * Builds display text for house listings: one-line summaries for list cells and building rows,
 * header fields plus label/value rows for detail screens, and a share line. It also requests
 * runtime permissions and filters quick-search options by permission flags. Every formatter
 * branches on the bean's purpose code against ConfigConsts.HousePurpose, so a new purpose needs a
 * branch in each method, or it gets little or no output. The two detail builders write into a
 * caller-supplied header view by resource id and return a fresh row list. Apart from constants,
 * outside state is read only through AndCommonUtils.getHNewListFields and PermissionConsts.isFlag.
 */
package com.quatalio.agentport.utils

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseObserver
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.house.bean.HouseDetailBaseBean
import com.quatalio.agentport.network.scomm.resultbean.HouseDetailResultBean
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.luck.picture.lib.permissions.RxPermissions

/**
 * A Kotlin object, so there is one shared instance and no per-call state. Every method works only
 * on its arguments plus the two outside lookups named above, so calls can be made in any order.
 */
object AndNewUtils {

    /**
     * 获取权限
     */
    fun GetPermission(activity: Activity, permission: Array<String>, onlistener: (Boolean) -> Unit) {
        // The permission array is spread into a single request. RxPermissions then emits one
        // combined Boolean for the whole set, not one result per permission.
        RxPermissions(activity)
            .request(*permission)
            .subscribe(object : BaseObserver<Boolean>() {
                // Only onNext is overridden, so the listener runs only when a Boolean is emitted.
                // Errors and completion are left to BaseObserver, and nothing in this method calls
                // the listener on those paths.
                override fun onNext(aBoolean: Boolean) {
                    // The listener gets the combined result as is. A caller that needs to know
                    // which permission was refused cannot learn it from this value.
                    onlistener.invoke(aBoolean)
                }
            })
    }

    /**
     * 返回组件内容
     */
    fun getPurposeContent(
        item: AboutBeltListHouseResultBean,
        isHouseList: Boolean = false
    ): String {
        //根据用途拼接组件二行的字符串
        val content = StringBuilder()
        // Residence, villa and business-house purposes share the room-count layout, and a purpose
        // of 0 is grouped with them here. getBeltContent does the same, but the detail builders
        // and getShareContent do not include 0 in this group.
        if (item.purpose == ConfigConsts.HousePurpose.Residence.type || item.purpose == 0 || item.purpose == ConfigConsts.HousePurpose.Villa.type || item.purpose == ConfigConsts.HousePurpose.BusinessHouse.type) {
            // The four counts are always written, even when zero. For example, countF 3, countT 2,
            // countW 1 and countY 0 give "3室2厅1卫0阳台".
            content.append("${item.countF}室")
            content.append("${item.countT}厅")
            content.append("${item.countW}卫")
            content.append("${item.countY}阳台")
            // The area is joined to its unit with no space and follows a spaced separator. For
            // example, mJ "89" and mJUnit "㎡" add " · 89㎡", so this branch never starts with a
            // separator.
            content.append(" · ${item.mJ + item.mJUnit}")
            // Decoration and orientation are optional. Each adds " · value" only when it is
            // non-empty, so a missing one leaves no doubled separator in the middle of the line.
            if (!StringUtils.isEmpty(item.decorateName)) {
                content.append(" · ${item.decorateName}")
            }
            if (!StringUtils.isEmpty(item.orientationName)) {
                content.append(" · ${item.orientationName}")
            }
        } else if (item.purpose == ConfigConsts.HousePurpose.Shop.type) {
            //商铺
            content.append(item.propertyTypeName)
            // The separator after the property type is added only when the type is non-empty. An
            // empty type therefore does not leave the line starting with " · ".
            if (!StringUtils.isEmpty(item.propertyTypeName)) {
                content.append(" · ")
            }

            // The area text is built once for the append and again for the emptiness check. The
            // separator is skipped only when both mJ and mJUnit are empty.
            content.append("${item.mJ}${item.mJUnit}")
            if (!StringUtils.isEmpty("${item.mJ}${item.mJUnit}")) {
                content.append(" · ")
            }

            // The shop situation closes this branch with no separator after it. If the situation
            // is empty, the text ends in " · " and the houseType segment appended below follows it
            // directly.
            content.append(item.currentSituationName)
        } else if (item.purpose == ConfigConsts.HousePurpose.OfficeBuilding.type) {
            //办公楼
            content.append(item.propertyTypeName)
            // The office line follows the same pattern as the shop line: a separator is added only
            // after a non-empty part. It lists type, area, decoration and office feature, in that
            // order.
            if (!StringUtils.isEmpty(item.propertyTypeName)) {
                content.append(" · ")
            }

            content.append("${item.mJ}${item.mJUnit}")
            if (!StringUtils.isEmpty("${item.mJ}${item.mJUnit}")) {
                content.append(" · ")
            }

            content.append(item.decorateName)
            if (!StringUtils.isEmpty(item.decorateName)) {
                content.append(" · ")
            }

            // The office feature is the last office part and gets no separator. An empty feature
            // leaves the previous " · " at the end for the houseType segment to follow.
            content.append(item.officeFeatureName)
        } else if (item.purpose == ConfigConsts.HousePurpose.Carport.type) {
            //车位/库
            content.append(item.propertyTypeName)
            // For car spaces only the property type and the area are written. The area ends the
            // branch without a separator.
            if (!StringUtils.isEmpty(item.propertyTypeName)) {
                content.append(" · ")
            }

            content.append("${item.mJ}${item.mJUnit}")
        } else if (item.purpose == ConfigConsts.HousePurpose.Plant.type) {
            //厂房
            content.append(item.mJ + item.mJUnit)
        } else if (item.purpose == ConfigConsts.HousePurpose.Other.type) {
            //其他
            content.append("${item.mJ}${item.mJUnit}")
        }

        //楼栋楼层信息
        if (item.isShowFloor == 1 && (item.floor != 0 || item.sumFloor != 0)) {
            // This runs only when isShowFloor is 1 and at least one of floor and sumFloor is
            // non-zero. A zero side prints "-", and with isHouseList a non-zero floor is replaced
            // by floorShowStr. For example, 5 and 0 give "·5/-层", and 0 and 18 give "·-/18层".
            // Unlike the spaced separators above, this one has no spaces.
            content.append("·" + (if (item.floor == 0) "-" else if (isHouseList) item.floorShowStr else item.floor.toString()) + "/" +
                    "${if (item.sumFloor == 0) "-" else item.sumFloor.toString()}层")
        }

        // The building and unit names are written only when at least one of them is non-empty, and
        // houseNum always comes last. For example, "3栋", "2单元" and "1201" give "·3栋2单元·1201",
        // while two empty names give just "·1201".
        val houseType = if (item.RidgepoleName.isEmpty() && item.RidgepoleUnitName.isEmpty()) {
            "·${item.houseNum}"
        } else {
            "·${item.RidgepoleName}${item.RidgepoleUnitName}·${item.houseNum}"
        }
        // This segment is appended for every purpose. For a purpose that matched no branch, the
        // text holds only the optional floor part and this segment, so it starts with "·".
        content.append(houseType)
        // The trimmed copy is used only to detect a trailing dot. An empty houseNum leaves the
        // text ending in "·", for example "3室2厅1卫1阳台 · 89㎡·", which is cut back to the part before
        // that dot.
        val str = content.toString().trim()
        val length: Int = str.lastIndexOf("·")
        // Only the last dot is removed, and the result is taken from the trimmed copy. A line
        // ending "x · ·" therefore returns "x · " with one separator still in place.
        if (str.isNotEmpty() && length == str.length - 1) {
            //如果最后一位是· 则去除
            return str.substring(0, length)
        }

        // When no dot trails, the untrimmed builder text is returned, so any leading or trailing
        // spaces coming from the bean fields stay in the output.
        return content.toString()
    }


    /**
     * 返回楼栋号内容
     */
    fun getBeltContent(item: AboutBeltListHouseResultBean, showFloor: Boolean): String {
        //根据用途拼接楼栋号第一行的字符串
        val content = StringBuilder()
        // The purpose grouping matches getPurposeContent, including 0. The two branches below
        // differ only in that this one also writes the dash-joined room counts.
        if (item.purpose == ConfigConsts.HousePurpose.Residence.type || item.purpose == 0 || item.purpose == ConfigConsts.HousePurpose.Villa.type || item.purpose == ConfigConsts.HousePurpose.BusinessHouse.type) {
            // Status and purpose each add a " · " after themselves only when non-empty. An empty
            // one leaves no gap at the start of the line.
            content.append(item.statusName)
            if (!StringUtils.isEmpty(item.statusName)) {
                content.append(" · ")
            }

            content.append(item.purposeName)
            if (!StringUtils.isEmpty(item.purposeName)) {
                content.append(" · ")
            }

            // showFloor enables the floor and house-number parts. Even then, each part appears
            // only when the config returned by AndCommonUtils.getHNewListFields(1) has isShow
            // equal to 1 for that field. A null config or field hides the part.
            if (showFloor) {
                //楼栋楼层信息
                var floorStr = ""
                if (AndCommonUtils.getHNewListFields(1)?.floor?.isShow == 1 &&
                    (item.floor != 0 || item.sumFloor != 0)
                ) {
                    // Unlike getPurposeContent, zeros print as digits, not "-". For example, floor
                    // 0 and sumFloor 18 give "0/18层", and the part is skipped only when both are
                    // zero.
                    floorStr = "${item.floor}/${item.sumFloor}层"
                }
                content.append(floorStr)
                if (!StringUtils.isEmpty(floorStr)) {
                    content.append(" · ")
                }

                var houseStr = ""
                // The house number is gated by the config flag alone. An empty houseNum still adds
                // nothing, because the separator after it depends on emptiness.
                if (AndCommonUtils.getHNewListFields(1)?.houseNum?.isShow == 1) {
                    houseStr = item.houseNum
                }
                content.append(houseStr)
                if (!StringUtils.isEmpty(houseStr)) {
                    content.append(" · ")
                }
            }

            // The counts are written as dash-joined digits only when at least one is non-zero. For
            // example, 3, 2, 1, 1 gives "3-2-1-1 · ", and all zeros omit both the part and its
            // separator.
            if (item.countF != 0 || item.countT != 0 || item.countW != 0 || item.countY != 0) {
                content.append("${item.countF}-")
                content.append("${item.countT}-")
                content.append("${item.countW}-")
                content.append("${item.countY}")
                content.append(" · ")
            }

            // The area closes the line. For example, status "A", purpose "B", floor 5/18 enabled,
            // houseNum "1201", counts 3, 2, 1, 1 and area "89㎡" give "A · B · 5/18层 · 1201 ·
            // 3-2-1-1 · 89㎡".
            content.append("${item.mJ}${item.mJUnit}")
        } else {
            // Every other purpose uses the same line without room counts. That includes codes not
            // named in ConfigConsts, so this method always writes status, purpose and area.
            content.append(item.statusName)
            if (!StringUtils.isEmpty(item.statusName)) {
                content.append(" · ")
            }

            content.append(item.purposeName)
            if (!StringUtils.isEmpty(item.purposeName)) {
                content.append(" · ")
            }

            if (showFloor) {
                //楼栋楼层信息
                var floorStr = ""
                // This uses the same config gate and the same zero handling as the dwelling branch
                // above.
                if (AndCommonUtils.getHNewListFields(1)?.floor?.isShow == 1 &&
                    (item.floor != 0 || item.sumFloor != 0)
                ) {
                    floorStr = "${item.floor}/${item.sumFloor}层"
                }
                content.append(floorStr)
                if (!StringUtils.isEmpty(floorStr)) {
                    content.append(" · ")
                }

                var houseStr = ""
                if (AndCommonUtils.getHNewListFields(1)?.houseNum?.isShow == 1) {
                    houseStr = item.houseNum
                }
                content.append(houseStr)
                if (!StringUtils.isEmpty(houseStr)) {
                    content.append(" · ")
                }
            }

            // The area is the only part not followed by a separator. If both mJ and mJUnit are
            // empty, the line ends in " · " and the check below removes it.
            content.append("${item.mJ}${item.mJUnit}")
        }

        // Every earlier part ends with " · ", so an empty area leaves a trailing dot. For example,
        // "A · B · " trims to "A · B ·", lastIndexOf finds index 6, and "A · B " is returned with
        // its space kept.
        val str = content.toString().trim()
        val length: Int = str.lastIndexOf("·")
        if (str.isNotEmpty() && length == str.length - 1) {
            //如果最后一位是· 则去除
            return str.substring(0, length)
        }

        // When the line does not end in a dot, the untrimmed builder text is returned unchanged.
        return content.toString()
    }

    /**
     * 设置房源详情赋值（预览时）
     */
    fun setHouseDetailDataPreview(bean: AboutBeltListHouseResultBean, headerTrade: View): MutableList<HouseDetailBaseBean> {
        // A new list is made on each call, and rows are added in display order. A purpose matching
        // no branch, including 0, returns it empty and leaves the header untouched.
        val infoItemList: MutableList<HouseDetailBaseBean> = ArrayList()
        // This preview group leaves out purpose 0, which getPurposeContent and getBeltContent
        // treat as a dwelling. A bean with purpose 0 gets no header values and no rows here.
        if (bean.purpose == ConfigConsts.HousePurpose.Residence.type || bean.purpose == ConfigConsts.HousePurpose.Villa.type || bean.purpose == ConfigConsts.HousePurpose.BusinessHouse.type) {
            // The counts are shown even when zero. Shop, office and car-space branches put the
            // property type into textCountF and "类型" into textCount. The header's meaning
            // therefore depends on which branch last wrote to it.
            headerTrade.findViewById<TextView>(R.id.textCountF).text = bean.countF.toString()
            headerTrade.findViewById<TextView>(R.id.textCountT).text = bean.countT.toString()
            headerTrade.findViewById<TextView>(R.id.textCountW).text = bean.countW.toString()
            headerTrade.findViewById<TextView>(R.id.textCountY).text = bean.countY.toString()
            headerTrade.findViewById<TextView>(R.id.textCountFUnit).text = "室"
            headerTrade.findViewById<TextView>(R.id.textCountTUnit).text = "厅"
            headerTrade.findViewById<TextView>(R.id.textCountWUnit).text = "卫"
            headerTrade.findViewById<TextView>(R.id.textCountYUnit).text = "阳台"
            headerTrade.findViewById<TextView>(R.id.textCount).text = "户型"
            // bean.mJ is assigned directly as TextView text, so it is a string value. The same
            // string is concatenated with mJUnit in the summary methods above.
            headerTrade.findViewById<TextView>(R.id.textSquare).text = bean.mJ
            headerTrade.findViewById<TextView>(R.id.textSquareUnit).text = bean.mJUnit
            headerTrade.findViewById<TextView>(R.id.textSquareTips).text = "面积"
            // The trade slot holds the trade name for dwellings, plants, car spaces and "other".
            // Shops use it for the situation, and offices for the feature text.
            headerTrade.findViewById<TextView>(R.id.textTrade).text = bean.tradeName
            headerTrade.findViewById<TextView>(R.id.textTradeTips).text = "交易类型"
            // isShowFloor 0 masks the floor as "**". Any other value shows "--" when both numbers
            // are zero, or else "floor/sumFloor层" with "-" for a zero side, for example "-/18层".
            if (bean.isShowFloor == 0) {
                infoItemList.add(HouseDetailBaseBean("楼层: ", "**", false))
            } else {
                if (bean.floor == 0 && bean.sumFloor == 0) {
                    infoItemList.add(HouseDetailBaseBean("楼层: ", "--", false))
                } else {
                    infoItemList.add(
                        HouseDetailBaseBean(
                            "楼层: ",
                            "${if (bean.floor == 0) "-" else bean.floor.toString()}/${if (bean.sumFloor == 0) "-" else bean.sumFloor.toString()}层",
                            false
                        )
                    )
                }

            }

            // Text rows fall back to "-" when the field is empty. isEmpty is called directly, so
            // these fields are non-null strings.
            infoItemList.add(
                HouseDetailBaseBean(
                    "用途: ",
                    if (bean.purposeName.isEmpty()) "-" else bean.purposeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "朝向: ",
                    if (bean.orientationName.isEmpty()) "-" else bean.orientationName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "装修: ",
                    if (bean.decorateName.isEmpty()) "-" else bean.decorateName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "等级: ",
                    if (bean.gradeName.isEmpty()) "-" else bean.gradeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "公私: ",
                    if (bean.privateName.isEmpty()) "-" else bean.privateName,
                    false
                )
            )
            // The entrust row shows listedTime, with the same "-" fallback as the other text rows.
            infoItemList.add(
                HouseDetailBaseBean(
                    "委托: ",
                    if (bean.listedTime.isEmpty()) "-" else bean.listedTime,
                    false
                )
            )
            // From the timeline row on, the third constructor argument is true, and every earlier
            // row in the branch passes false. The same split holds in all six branches of this
            // method.
            infoItemList.add(
                HouseDetailBaseBean(
                    "时间轴: ",
                    if (bean.timeAxis.isEmpty()) "-" else bean.timeAxis,
                    true
                )
            )

            // The preview reads lookHouseTime for the viewing row, while setHouseDetailData reads
            // lookHouseName on its own data type.
            infoItemList.add(
                HouseDetailBaseBean(
                    "看房: ",
                    if (bean.lookHouseTime.isEmpty()) "-" else bean.lookHouseTime,
                    true
                )
            )

            // newHouseCID above zero shows "查看状态", and zero or negative shows "暂无". The ID itself
            // never appears in the row.
            infoItemList.add(
                HouseDetailBaseBean(
                    "新房: ",
                    if (bean.newHouseCID > 0) "查看状态" else "暂无",
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "状态: ",
                    if (bean.statusName.isEmpty()) "-" else bean.statusName,
                    true
                )
            )
        } else if (bean.purpose == ConfigConsts.HousePurpose.Shop.type) {
            // Shops reuse the count slot for the property type and put the shop situation in the
            // trade slot. The four room-count unit labels are not written in this branch.
            headerTrade.findViewById<TextView>(R.id.textCountF).text = bean.propertyTypeName
            headerTrade.findViewById<TextView>(R.id.textCount).text = "类型"
            headerTrade.findViewById<TextView>(R.id.textSquare).text = bean.mJ
            headerTrade.findViewById<TextView>(R.id.textSquareUnit).text = bean.mJUnit
            headerTrade.findViewById<TextView>(R.id.textSquareTips).text = "面积"
            headerTrade.findViewById<TextView>(R.id.textTrade).text = bean.currentSituationName
            headerTrade.findViewById<TextView>(R.id.textTradeTips).text = "商铺现状"
            // floorNum is a string, and both "0" and "" show "-". Any other value gets "层"
            // appended, for example "3" becomes "3层"; the value is not parsed as a number.
            infoItemList.add(
                HouseDetailBaseBean(
                    "层数: ",
                    if (bean.floorNum != "0" && bean.floorNum.isNotEmpty()) "${bean.floorNum}层" else "-",
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "用途: ",
                    if (bean.purposeName.isEmpty()) "-" else bean.purposeName,
                    false
                )
            )
            // The district row replaces the orientation row that dwellings show. It uses the same
            // empty-to-"-" fallback.
            infoItemList.add(
                HouseDetailBaseBean(
                    "地段: ",
                    if (bean.districtName.isEmpty()) "-" else bean.districtName,
                    false
                )
            )
            // floorHeight follows the same rule with an "m" suffix. For example, "4.5" gives
            // "4.5m", and "0" or "" gives "-".
            infoItemList.add(
                HouseDetailBaseBean(
                    "层高: ",
                    if (bean.floorHeight != "0" && bean.floorHeight.isNotEmpty()) "${bean.floorHeight}m" else "-",
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "等级: ",
                    if (bean.gradeName.isEmpty()) "-" else bean.gradeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "公私: ",
                    if (bean.privateName.isEmpty()) "-" else bean.privateName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "委托: ",
                    if (bean.listedTime.isEmpty()) "-" else bean.listedTime,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "时间轴: ",
                    if (bean.timeAxis.isEmpty()) "-" else bean.timeAxis,
                    true
                )
            )

            infoItemList.add(
                HouseDetailBaseBean(
                    "看房: ",
                    if (bean.lookHouseTime.isEmpty()) "-" else bean.lookHouseTime,
                    true
                )
            )

            infoItemList.add(
                HouseDetailBaseBean(
                    "新房: ",
                    if (bean.newHouseCID > 0) "查看状态" else "暂无",
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "状态: ",
                    if (bean.statusName.isEmpty()) "-" else bean.statusName,
                    true
                )
            )
        } else if (bean.purpose == ConfigConsts.HousePurpose.OfficeBuilding.type) {
            // In the preview, the office feature text is taken as a single prepared string.
            // setHouseDetailData instead joins it from a list.
            val featureStr = bean.officeFeatureName

            headerTrade.findViewById<TextView>(R.id.textCountF).text = bean.propertyTypeName
            headerTrade.findViewById<TextView>(R.id.textCount).text = "类型"
            headerTrade.findViewById<TextView>(R.id.textSquare).text = bean.mJ
            headerTrade.findViewById<TextView>(R.id.textSquareUnit).text = bean.mJUnit
            headerTrade.findViewById<TextView>(R.id.textSquareTips).text = "面积"
            headerTrade.findViewById<TextView>(R.id.textTrade).text = featureStr
            headerTrade.findViewById<TextView>(R.id.textTradeTips).text = "特色"
            // The office floor row follows the same masking and zero rules as the dwelling floor
            // row.
            if (bean.isShowFloor == 0) {
                infoItemList.add(HouseDetailBaseBean("楼层: ", "**", false))
            } else {
                if (bean.floor == 0 && bean.sumFloor == 0) {
                    infoItemList.add(HouseDetailBaseBean("楼层: ", "--", false))
                } else {
                    infoItemList.add(
                        HouseDetailBaseBean(
                            "楼层: ",
                            "${if (bean.floor == 0) "-" else bean.floor.toString()}/${if (bean.sumFloor == 0) "-" else bean.sumFloor.toString()}层",
                            false
                        )
                    )
                }
            }

            infoItemList.add(
                HouseDetailBaseBean(
                    "用途: ",
                    if (bean.purposeName.isEmpty()) "-" else bean.purposeName,
                    false
                )
            )
            // The air-conditioning row takes the place of the dwelling orientation row, with the
            // same "-" fallback.
            infoItemList.add(
                HouseDetailBaseBean(
                    "空调: ",
                    if (bean.airConditionName.isEmpty()) "-" else bean.airConditionName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "装修: ",
                    if (bean.decorateName.isEmpty()) "-" else bean.decorateName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "等级: ",
                    if (bean.gradeName.isEmpty()) "-" else bean.gradeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "公私: ",
                    if (bean.privateName.isEmpty()) "-" else bean.privateName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "委托: ",
                    if (bean.listedTime.isEmpty()) "-" else bean.listedTime,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "时间轴: ",
                    if (bean.timeAxis.isEmpty()) "-" else bean.timeAxis,
                    true
                )
            )

            infoItemList.add(
                HouseDetailBaseBean(
                    "看房: ",
                    if (bean.lookHouseTime.isEmpty()) "-" else bean.lookHouseTime,
                    true
                )
            )

            infoItemList.add(
                HouseDetailBaseBean(
                    "新房: ",
                    if (bean.newHouseCID > 0) "查看状态" else "暂无",
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "状态: ",
                    if (bean.statusName.isEmpty()) "-" else bean.statusName,
                    true
                )
            )
        } else if (bean.purpose == ConfigConsts.HousePurpose.Plant.type) {
            // Plants have no count slot, so layoutCount is set GONE, and textCountF and textCount
            // are not written. Nothing in this object sets layoutCount back to VISIBLE.
            headerTrade.findViewById<ConstraintLayout>(R.id.layoutCount).visibility = View.GONE
            headerTrade.findViewById<TextView>(R.id.textSquare).text = bean.mJ
            headerTrade.findViewById<TextView>(R.id.textSquareUnit).text = bean.mJUnit
            headerTrade.findViewById<TextView>(R.id.textSquareTips).text = "面积"
            headerTrade.findViewById<TextView>(R.id.textTrade).text = bean.tradeName
            headerTrade.findViewById<TextView>(R.id.textTradeTips).text = "交易类型"
            // A positive workStation shows as rooms, for example 2 gives "2间", and zero or less
            // shows "-".
            infoItemList.add(
                HouseDetailBaseBean(
                    "厂房: ",
                    if (bean.workStation > 0) "${bean.workStation}间" else "-",
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "用途: ",
                    if (bean.purposeName.isEmpty()) "-" else bean.purposeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "等级: ",
                    if (bean.gradeName.isEmpty()) "-" else bean.gradeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "公私: ",
                    if (bean.privateName.isEmpty()) "-" else bean.privateName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "委托: ",
                    if (bean.listedTime.isEmpty()) "-" else bean.listedTime,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "时间轴: ",
                    if (bean.timeAxis.isEmpty()) "-" else bean.timeAxis,
                    true
                )
            )

            infoItemList.add(
                HouseDetailBaseBean(
                    "看房: ",
                    if (bean.lookHouseTime.isEmpty()) "-" else bean.lookHouseTime,
                    true
                )
            )

            infoItemList.add(
                HouseDetailBaseBean(
                    "新房: ",
                    if (bean.newHouseCID > 0) "查看状态" else "暂无",
                    true
                )
            )

            infoItemList.add(
                HouseDetailBaseBean(
                    "状态: ",
                    if (bean.statusName.isEmpty()) "-" else bean.statusName,
                    true
                )
            )
        } else if (bean.purpose == ConfigConsts.HousePurpose.Carport.type) {
            // Car spaces fill the count slot with the property type, like shops and offices, but
            // keep the trade name in the trade slot.
            headerTrade.findViewById<TextView>(R.id.textCountF).text = bean.propertyTypeName
            headerTrade.findViewById<TextView>(R.id.textCount).text = "类型"
            headerTrade.findViewById<TextView>(R.id.textSquare).text = bean.mJ
            headerTrade.findViewById<TextView>(R.id.textSquareUnit).text = bean.mJUnit
            headerTrade.findViewById<TextView>(R.id.textSquareTips).text = "面积"
            headerTrade.findViewById<TextView>(R.id.textTrade).text = bean.tradeName
            headerTrade.findViewById<TextView>(R.id.textTradeTips).text = "交易类型"
            // The source row is the first row for car spaces and "other", in place of a floor row.
            infoItemList.add(
                HouseDetailBaseBean(
                    "来源: ",
                    if (bean.houseSourceName.isEmpty()) "-" else bean.houseSourceName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "用途: ",
                    if (bean.purposeName.isEmpty()) "-" else bean.purposeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "等级: ",
                    if (bean.gradeName.isEmpty()) "-" else bean.gradeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "公私: ",
                    if (bean.privateName.isEmpty()) "-" else bean.privateName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "委托: ",
                    if (bean.listedTime.isEmpty()) "-" else bean.listedTime,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "时间轴: ",
                    if (bean.timeAxis.isEmpty()) "-" else bean.timeAxis,
                    true
                )
            )

            infoItemList.add(
                HouseDetailBaseBean(
                    "看房: ",
                    if (bean.lookHouseTime.isEmpty()) "-" else bean.lookHouseTime,
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "新房: ",
                    if (bean.newHouseCID > 0) "查看状态" else "暂无",
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "状态: ",
                    if (bean.statusName.isEmpty()) "-" else bean.statusName,
                    true
                )
            )
        } else if (bean.purpose == ConfigConsts.HousePurpose.Other.type) {
            // The "other" purpose uses the plant header layout, with the count slot hidden. Its
            // rows match the car-space rows.
            headerTrade.findViewById<ConstraintLayout>(R.id.layoutCount).visibility = View.GONE
            headerTrade.findViewById<TextView>(R.id.textSquare).text = bean.mJ
            headerTrade.findViewById<TextView>(R.id.textSquareUnit).text = bean.mJUnit
            headerTrade.findViewById<TextView>(R.id.textSquareTips).text = "面积"
            headerTrade.findViewById<TextView>(R.id.textTrade).text = bean.tradeName
            headerTrade.findViewById<TextView>(R.id.textTradeTips).text = "交易类型"
            infoItemList.add(
                HouseDetailBaseBean(
                    "来源: ",
                    if (bean.houseSourceName.isEmpty()) "-" else bean.houseSourceName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "用途: ",
                    if (bean.purposeName.isEmpty()) "-" else bean.purposeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "等级: ",
                    if (bean.gradeName.isEmpty()) "-" else bean.gradeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "公私: ",
                    if (bean.privateName.isEmpty()) "-" else bean.privateName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "委托: ",
                    if (bean.listedTime.isEmpty()) "-" else bean.listedTime,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "时间轴: ",
                    if (bean.timeAxis.isEmpty()) "-" else bean.timeAxis,
                    true
                )
            )

            infoItemList.add(
                HouseDetailBaseBean(
                    "看房: ",
                    if (bean.lookHouseTime.isEmpty()) "-" else bean.lookHouseTime,
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "新房: ",
                    if (bean.newHouseCID > 0) "查看状态" else "暂无",
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "状态: ",
                    if (bean.statusName.isEmpty()) "-" else bean.statusName,
                    true
                )
            )
        }

        // The list is returned for the caller to display. The header has already been changed in
        // place as a side effect.
        return infoItemList
    }

    /**
     * 设置房源详情赋值
     */
    fun setHouseDetailData(
        bean: PropertyDetailResultBean.Data,
        headerTrade: View,
        isLookAddress: Boolean=false,
        showFloor: String = ""
    ): MutableList<HouseDetailBaseBean> {
        // A fresh list is built on each call. Unlike the preview, the two rows appended after the
        // branches mean the result is never empty.
        val infoItemList: MutableList<HouseDetailBaseBean> = ArrayList()
        // As in the preview, purpose 0 is not part of this dwelling group.
        if (bean.purpose == ConfigConsts.HousePurpose.Residence.type || bean.purpose == ConfigConsts.HousePurpose.Villa.type || bean.purpose == ConfigConsts.HousePurpose.BusinessHouse.type) {
            headerTrade.findViewById<TextView>(R.id.textCountF).text = bean.countF.toString()
            headerTrade.findViewById<TextView>(R.id.textCountT).text = bean.countT.toString()
            headerTrade.findViewById<TextView>(R.id.textCountW).text = bean.countW.toString()
            headerTrade.findViewById<TextView>(R.id.textCountY).text = bean.countY.toString()
            headerTrade.findViewById<TextView>(R.id.textCountFUnit).text = "室"
            headerTrade.findViewById<TextView>(R.id.textCountTUnit).text = "厅"
            headerTrade.findViewById<TextView>(R.id.textCountWUnit).text = "卫"
            headerTrade.findViewById<TextView>(R.id.textCountYUnit).text = "阳台"
            headerTrade.findViewById<TextView>(R.id.textCount).text = "户型"
            // This data type names the area fields mj and mjUnit, in lower case. Otherwise the
            // header slots are filled as in the preview.
            headerTrade.findViewById<TextView>(R.id.textSquare).text = bean.mj
            headerTrade.findViewById<TextView>(R.id.textSquareUnit).text = bean.mjUnit
            headerTrade.findViewById<TextView>(R.id.textSquareTips).text = "面积"
            headerTrade.findViewById<TextView>(R.id.textTrade).text = bean.tradeName
            headerTrade.findViewById<TextView>(R.id.textTradeTips).text = "交易类型"
            // A non-empty showFloor argument wins over the bean and always gets "层", so "5/18"
            // shows as "5/18层". With the default "", bean.showFloor is used. A value containing
            // "*" is shown unchanged, and anything else gets "层". Only the dwelling and office
            // branches read this argument.
            if (showFloor.isEmpty()){
                infoItemList.add(
                    HouseDetailBaseBean(
                        "楼层: ",
                        if (bean.showFloor.contains("*")) bean.showFloor else "${bean.showFloor}层",
                        false
                    )
                )
            }else{
                infoItemList.add(
                    HouseDetailBaseBean(
                        "楼层: ",
                        "$showFloor"+"层",
                        false
                    )
                )
            }

            infoItemList.add(
                HouseDetailBaseBean(
                    "用途: ",
                    if (bean.purposeName.isEmpty()) "-" else bean.purposeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "朝向: ",
                    if (bean.orientationName.isEmpty()) "-" else bean.orientationName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "装修: ",
                    if (bean.decorateName.isEmpty()) "-" else bean.decorateName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "等级: ",
                    if (bean.gradeName.isEmpty()) "-" else bean.gradeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "公私: ",
                    if (bean.privateName.isEmpty()) "-" else bean.privateName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "委托: ",
                    if (bean.listedTime.isEmpty()) "-" else bean.listedTime,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "时间轴: ",
                    if (bean.timeAxis.isEmpty()) "-" else bean.timeAxis,
                    true
                )
            )

            // The viewing row here reads lookHouseName, with the usual "-" fallback.
            infoItemList.add(
                HouseDetailBaseBean(
                    "看房: ",
                    if (bean.lookHouseName.isEmpty()) "-" else bean.lookHouseName,
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "新房: ",
                    if (bean.newHouseCID > 0) "查看状态" else "暂无",
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "状态: ",
                    if (bean.statusName.isEmpty()) "-" else bean.statusName,
                    true
                )
            )
        } else if (bean.purpose == ConfigConsts.HousePurpose.Shop.type) {
            headerTrade.findViewById<TextView>(R.id.textCountF).text = bean.propertyTypeName
            headerTrade.findViewById<TextView>(R.id.textCount).text = "类型"
            headerTrade.findViewById<TextView>(R.id.textSquare).text = bean.mj
            headerTrade.findViewById<TextView>(R.id.textSquareUnit).text = bean.mjUnit
            headerTrade.findViewById<TextView>(R.id.textSquareTips).text = "面积"
            headerTrade.findViewById<TextView>(R.id.textTrade).text = bean.currentSituationName
            headerTrade.findViewById<TextView>(R.id.textTradeTips).text = "商铺现状"
            infoItemList.add(
                HouseDetailBaseBean(
                    "层数: ",
                    if (bean.floorNum != "0" && bean.floorNum.isNotEmpty()) "${bean.floorNum}层" else "-",
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "用途: ",
                    if (bean.purposeName.isEmpty()) "-" else bean.purposeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "地段: ",
                    if (bean.districtName.isEmpty()) "-" else bean.districtName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "层高: ",
                    if (bean.floorHeight != "0" && bean.floorHeight.isNotEmpty()) "${bean.floorHeight}m" else "-",
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "等级: ",
                    if (bean.gradeName.isEmpty()) "-" else bean.gradeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "公私: ",
                    if (bean.privateName.isEmpty()) "-" else bean.privateName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "委托: ",
                    if (bean.listedTime.isEmpty()) "-" else bean.listedTime,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "时间轴: ",
                    if (bean.timeAxis.isEmpty()) "-" else bean.timeAxis,
                    true
                )
            )

            infoItemList.add(
                HouseDetailBaseBean(
                    "看房: ",
                    if (bean.lookHouseName.isEmpty()) "-" else bean.lookHouseName,
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "新房: ",
                    if (bean.newHouseCID > 0) "查看状态" else "暂无",
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "状态: ",
                    if (bean.statusName.isEmpty()) "-" else bean.statusName,
                    true
                )
            )
        } else if (bean.purpose == ConfigConsts.HousePurpose.OfficeBuilding.type) {
            // Each feature's text is added with a trailing comma, and the final comma is then
            // dropped. For example, ["X", "Y"] gives "X,Y,", which becomes "X,Y".
            var featureStr = ""

            for (x in 0 until bean.officeFeatureList.size) {
                //拼接特色标签文字，逗号分隔
                featureStr += bean.officeFeatureList[x].text + ","
            }

            // This guard skips the trim when the list is empty. substring(0, -1) on an empty
            // string would throw.
            if (featureStr.isNotEmpty()) {
                featureStr = featureStr.substring(0, featureStr.length - 1)
            }

            headerTrade.findViewById<TextView>(R.id.textCountF).text = bean.propertyTypeName
            headerTrade.findViewById<TextView>(R.id.textCount).text = "类型"
            headerTrade.findViewById<TextView>(R.id.textSquare).text = bean.mj
            headerTrade.findViewById<TextView>(R.id.textSquareUnit).text = bean.mjUnit
            headerTrade.findViewById<TextView>(R.id.textSquareTips).text = "面积"
            headerTrade.findViewById<TextView>(R.id.textTrade).text = featureStr
            headerTrade.findViewById<TextView>(R.id.textTradeTips).text = "特色"
            // The floor row uses the same override rules for offices as for dwellings.
            if (showFloor.isEmpty()){
                infoItemList.add(
                    HouseDetailBaseBean(
                        "楼层: ",
                        if (bean.showFloor.contains("*")) bean.showFloor else "${bean.showFloor}层",
                        false
                    )
                )
            }else{
                infoItemList.add(
                    HouseDetailBaseBean(
                        "楼层: ",
                        "$showFloor"+"层",
                        false
                    )
                )
            }

            infoItemList.add(
                HouseDetailBaseBean(
                    "用途: ",
                    if (bean.purposeName.isEmpty()) "-" else bean.purposeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "空调: ",
                    if (bean.airConditionName.isEmpty()) "-" else bean.airConditionName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "装修: ",
                    if (bean.decorateName.isEmpty()) "-" else bean.decorateName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "等级: ",
                    if (bean.gradeName.isEmpty()) "-" else bean.gradeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "公私: ",
                    if (bean.privateName.isEmpty()) "-" else bean.privateName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "委托: ",
                    if (bean.listedTime.isEmpty()) "-" else bean.listedTime,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "时间轴: ",
                    if (bean.timeAxis.isEmpty()) "-" else bean.timeAxis,
                    true
                )
            )

            infoItemList.add(
                HouseDetailBaseBean(
                    "看房: ",
                    if (bean.lookHouseName.isEmpty()) "-" else bean.lookHouseName,
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "新房: ",
                    if (bean.newHouseCID > 0) "查看状态" else "暂无",
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "状态: ",
                    if (bean.statusName.isEmpty()) "-" else bean.statusName,
                    true
                )
            )
        } else if (bean.purpose == ConfigConsts.HousePurpose.Plant.type) {
            // The plant header is handled as in the preview: the count slot is hidden and the area
            // and trade slots are filled.
            headerTrade.findViewById<ConstraintLayout>(R.id.layoutCount).visibility = View.GONE
            headerTrade.findViewById<TextView>(R.id.textSquare).text = bean.mj
            headerTrade.findViewById<TextView>(R.id.textSquareUnit).text = bean.mjUnit
            headerTrade.findViewById<TextView>(R.id.textSquareTips).text = "面积"
            headerTrade.findViewById<TextView>(R.id.textTrade).text = bean.tradeName
            headerTrade.findViewById<TextView>(R.id.textTradeTips).text = "交易类型"
            infoItemList.add(
                HouseDetailBaseBean(
                    "厂房: ",
                    if (bean.workStation > 0) "${bean.workStation}间" else "-",
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "用途: ",
                    if (bean.purposeName.isEmpty()) "-" else bean.purposeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "等级: ",
                    if (bean.gradeName.isEmpty()) "-" else bean.gradeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "公私: ",
                    if (bean.privateName.isEmpty()) "-" else bean.privateName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "委托: ",
                    if (bean.listedTime.isEmpty()) "-" else bean.listedTime,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "时间轴: ",
                    if (bean.timeAxis.isEmpty()) "-" else bean.timeAxis,
                    true
                )
            )

            infoItemList.add(
                HouseDetailBaseBean(
                    "看房: ",
                    if (bean.lookHouseName.isEmpty()) "-" else bean.lookHouseName,
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "新房: ",
                    if (bean.newHouseCID > 0) "查看状态" else "暂无",
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "状态: ",
                    if (bean.statusName.isEmpty()) "-" else bean.statusName,
                    true
                )
            )
        } else if (bean.purpose == ConfigConsts.HousePurpose.Carport.type) {
            // Car spaces follow the preview layout, with the detail data's mj, mjUnit and
            // lookHouseName fields.
            headerTrade.findViewById<TextView>(R.id.textCountF).text = bean.propertyTypeName
            headerTrade.findViewById<TextView>(R.id.textCount).text = "类型"
            headerTrade.findViewById<TextView>(R.id.textSquare).text = bean.mj
            headerTrade.findViewById<TextView>(R.id.textSquareUnit).text = bean.mjUnit
            headerTrade.findViewById<TextView>(R.id.textSquareTips).text = "面积"
            headerTrade.findViewById<TextView>(R.id.textTrade).text = bean.tradeName
            headerTrade.findViewById<TextView>(R.id.textTradeTips).text = "交易类型"
            infoItemList.add(
                HouseDetailBaseBean(
                    "来源: ",
                    if (bean.houseSourceName.isEmpty()) "-" else bean.houseSourceName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "用途: ",
                    if (bean.purposeName.isEmpty()) "-" else bean.purposeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "等级: ",
                    if (bean.gradeName.isEmpty()) "-" else bean.gradeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "公私: ",
                    if (bean.privateName.isEmpty()) "-" else bean.privateName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "委托: ",
                    if (bean.listedTime.isEmpty()) "-" else bean.listedTime,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "时间轴: ",
                    if (bean.timeAxis.isEmpty()) "-" else bean.timeAxis,
                    true
                )
            )

            infoItemList.add(
                HouseDetailBaseBean(
                    "看房: ",
                    if (bean.lookHouseName.isEmpty()) "-" else bean.lookHouseName,
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "新房: ",
                    if (bean.newHouseCID > 0) "查看状态" else "暂无",
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "状态: ",
                    if (bean.statusName.isEmpty()) "-" else bean.statusName,
                    true
                )
            )
        } else if (bean.purpose == ConfigConsts.HousePurpose.Other.type) {
            // The "other" purpose mirrors the plant header, and its rows mirror the car-space
            // rows.
            headerTrade.findViewById<ConstraintLayout>(R.id.layoutCount).visibility = View.GONE
            headerTrade.findViewById<TextView>(R.id.textSquare).text = bean.mj
            headerTrade.findViewById<TextView>(R.id.textSquareUnit).text = bean.mjUnit
            headerTrade.findViewById<TextView>(R.id.textSquareTips).text = "面积"
            headerTrade.findViewById<TextView>(R.id.textTrade).text = bean.tradeName
            headerTrade.findViewById<TextView>(R.id.textTradeTips).text = "交易类型"
            infoItemList.add(
                HouseDetailBaseBean(
                    "来源: ",
                    if (bean.houseSourceName.isEmpty()) "-" else bean.houseSourceName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "用途: ",
                    if (bean.purposeName.isEmpty()) "-" else bean.purposeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "等级: ",
                    if (bean.gradeName.isEmpty()) "-" else bean.gradeName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "公私: ",
                    if (bean.privateName.isEmpty()) "-" else bean.privateName,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "委托: ",
                    if (bean.listedTime.isEmpty()) "-" else bean.listedTime,
                    false
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "时间轴: ",
                    if (bean.timeAxis.isEmpty()) "-" else bean.timeAxis,
                    true
                )
            )

            infoItemList.add(
                HouseDetailBaseBean(
                    "看房: ",
                    if (bean.lookHouseName.isEmpty()) "-" else bean.lookHouseName,
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "新房: ",
                    if (bean.newHouseCID > 0) "查看状态" else "暂无",
                    true
                )
            )
            infoItemList.add(
                HouseDetailBaseBean(
                    "状态: ",
                    if (bean.statusName.isEmpty()) "-" else bean.statusName,
                    true
                )
            )
        }

        // These two rows are added for every purpose, so an unmatched purpose returns just these
        // two. A null propertyFocusInfo counts as 0, giving "--" and false, and any count above 0
        // gives "查看" and true.
        infoItemList.add(
            HouseDetailBaseBean(
                "历史聚焦: ",
                if ((bean.propertyFocusInfo?.historyFocusNum ?: 0) > 0) "查看" else "--",
                (bean.propertyFocusInfo?.historyFocusNum ?: 0) > 0
            )
        )

        // Key info follows the same rule: keyCode above 0 gives "查看" with a true flag. Zero or
        // less gives "--" with false.
        infoItemList.add(
            HouseDetailBaseBean(
                "钥匙信息: ",
                if (bean.keyCode > 0) "查看" else "--",
                bean.keyCode > 0
            )
        )

        // The list is returned after the header view has been written.
        return infoItemList
    }

    /**
     * 获取分享内容
     */
    fun getShareContent(bean: HouseDetailResultBean.Data): String {
        // Every share line starts with the area name and the business-district name, separated by
        // a space, then slash-separated parts. Shops, offices and plants add a type word and then
        // put area before price.
        if (bean.purpose == ConfigConsts.HousePurpose.Shop.type) {
            //商铺
            return "${bean.areaName} ${bean.shangQuanName}/商铺/${bean.mJ}${bean.mJUnit}/${bean.price}${bean.priceUnit}"
        } else if (bean.purpose == ConfigConsts.HousePurpose.OfficeBuilding.type) {
            //办公楼
            return "${bean.areaName} ${bean.shangQuanName}/写字楼/${bean.mJ}${bean.mJUnit}/${bean.price}${bean.priceUnit}"
        } else if (bean.purpose == ConfigConsts.HousePurpose.Plant.type) {
            //工厂
            return "${bean.areaName} ${bean.shangQuanName}/厂房/${bean.mJ}${bean.mJUnit}/${bean.price}${bean.priceUnit}"
        } else if (bean.purpose == ConfigConsts.HousePurpose.Residence.type || bean.purpose == ConfigConsts.HousePurpose.Villa.type || bean.purpose == ConfigConsts.HousePurpose.BusinessHouse.type) {
            // Only the first three counts are used, and countY is ignored. The counts segment is
            // dropped only when all three are zero, so 0, 1, 0 still gives "/0室1厅0卫".
            val house = if (bean.countF == 0 && bean.countT == 0 && bean.countW == 0) {
                ""
            } else {
                "/${bean.countF}室${bean.countT}厅${bean.countW}卫"
            }

            // For dwellings, price comes before area. For example, names "N1" and "N2", price
            // "300万", area "89㎡" and counts 3, 2, 1 give "N1 N2/300万/89㎡/3室2厅1卫".
            return "${bean.areaName} ${bean.shangQuanName}/${bean.price}${bean.priceUnit}/${bean.mJ}${bean.mJUnit}$house"
        } else {
            // Car spaces, "other", purpose 0 and any unknown code share this shape, with no type
            // word and no counts.
            return "${bean.areaName} ${bean.shangQuanName}/${bean.price}${bean.priceUnit}/${bean.mJ}${bean.mJUnit}"
        }
    }

    /**
     * 按权限过滤快捷条件
     */
    fun initHouseQuickParams(bean: BaseOptionBean):BaseOptionBean{
        // Indices are walked from last to first, so removeAt(i) shifts only items already visited.
        // With three items, removing index 2 leaves indices 1 and 0 valid, whereas a forward loop
        // that removed index 0 would move the next item into 0 and skip it.
        for (i in bean.subParam.indices.reversed()) {
            val item = bean.subParam.get(i)
            // Each known quick-filter code maps to one permission key. An item whose value matches
            // none of the codes listed here is always kept.
            when (item.value) {
                ConfigConsts.HouseCode.TaoBao.code -> {
                    // The item is removed when isFlag returns false for its key. Each removal
                    // affects only the current index, since earlier indices have not been visited
                    // yet.
                    if (!PermissionConsts.isFlag("fy-pro-taobao")) {
                        bean.subParam.removeAt(i)
                    }
                }

                ConfigConsts.HouseCode.TaoPull.code -> {
                    if (!PermissionConsts.isFlag("fy-pro-taopull")) {
                        bean.subParam.removeAt(i)
                    }
                }

                ConfigConsts.HouseCode.Best.code -> {
                    if (!PermissionConsts.isFlag("fy-pro-best")) {
                        bean.subParam.removeAt(i)
                    }
                }

                ConfigConsts.HouseCode.FastFocus.code -> {
                    if (!PermissionConsts.isFlag("fy-pro-fastfocus")) {
                        bean.subParam.removeAt(i)
                    }
                }

                // The history-focus, unique, public, key, explore, exclusive, low-price, share and
                // new-today options are checked against keys in the same family. Each option keeps
                // its own key, so they are granted separately.
                ConfigConsts.HouseCode.HistoryFocus.code -> {
                    if (!PermissionConsts.isFlag("fy-pro-kc-focus")) {
                        bean.subParam.removeAt(i)
                    }
                }

                ConfigConsts.HouseCode.Unique.code -> {
                    if (!PermissionConsts.isFlag("fy-pro-kc-unique")) {
                        bean.subParam.removeAt(i)
                    }
                }

                ConfigConsts.HouseCode.Storepublic.code -> {
                    if (!PermissionConsts.isFlag("fy-pro-kc-storepublic")) {
                        bean.subParam.removeAt(i)
                    }
                }

                ConfigConsts.HouseCode.Areapublic.code -> {
                    if (!PermissionConsts.isFlag("fy-pro-kc-areapublic")) {
                        bean.subParam.removeAt(i)
                    }
                }

                ConfigConsts.HouseCode.Key.code -> {
                    if (!PermissionConsts.isFlag("fy-pro-kc-key")) {
                        bean.subParam.removeAt(i)
                    }
                }

                ConfigConsts.HouseCode.Explor.code -> {
                    if (!PermissionConsts.isFlag("fy-pro-kc-explor")) {
                        bean.subParam.removeAt(i)
                    }
                }

                ConfigConsts.HouseCode.Exclu.code -> {
                    if (!PermissionConsts.isFlag("fy-pro-kc-exclu")) {
                        bean.subParam.removeAt(i)
                    }
                }

                ConfigConsts.HouseCode.Lowprice.code -> {
                    if (!PermissionConsts.isFlag("fy-pro-kc-lowprice")) {
                        bean.subParam.removeAt(i)
                    }
                }

                ConfigConsts.HouseCode.SharePull.code -> {
                    if (!PermissionConsts.isFlag("fy-pro-kc-share")) {
                        bean.subParam.removeAt(i)
                    }
                }

                ConfigConsts.HouseCode.NewToday.code -> {
                    if (!PermissionConsts.isFlag("fy-pro-kc-newtoday")) {
                        bean.subParam.removeAt(i)
                    }
                }
            }
        }

        // The same bean is returned after being changed in place. Callers holding the original
        // reference see the filtered subParam list too.
        return bean
    }
}
