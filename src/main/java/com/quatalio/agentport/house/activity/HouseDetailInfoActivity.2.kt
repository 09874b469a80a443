package com.quatalio.agentport.house.activity

import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean

class HouseDetailInfoActivity : BaseAndActivity() {

    /**
     * Must be assigned before getHouseInfoValue() runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBean: PropertyDetailResultBean.Data
    /**
     * Sale key labels for purposes 1 and 5. When trade is 2, entry 1 is overwritten or removed
     * according to certificate, so the list must then hold at least two entries, and the adjusted
     * copy replaces this field.
     */
    private var zzTransactionSaleKeyList: List<String> = ArrayList()
    /**
     * Same index-1 rule as zzTransactionSaleKeyList, applied under purpose 2.
     */
    private var bsTransactionKeyList: List<String> = ArrayList()

    /**
     * Filled by position: each value has to land at the same index as its label in the matching
     * key list, so the order of the add calls for each purpose and trade is the contract. Nothing
     * here clears it, so every call to getHouseInfoValue() appends another full set.
     */
    private var transactionValueList: ArrayList<String> = ArrayList()
    /**
     * Same positional rule for the basic house section. Purposes 9 and 13 add nothing to it, and a
     * purpose outside the when adds to neither list.
     */
    private var basicHouseValueList: ArrayList<String> = ArrayList()

    /**
     * Turns dataBean into display strings for the sections that depend on purpose and trade. A
     * missing value shows as "-": an empty string, "0" for a numeric string, or a count of 0 or
     * less.
     */
    private fun getHouseInfoValue() {
        /** 家具 */
        var furnitureString: StringBuilder = StringBuilder()
        /** 配置家电 */
        var homeAppliancsList: StringBuilder = StringBuilder()
        var crowdSourceList: StringBuilder = StringBuilder()
        // Joins names with single spaces and no trailing space, e.g. [a, b, c] gives "a b c". An
        // empty list leaves the builder empty, and the later isNullOrEmpty check shows "-"
        // instead.
        for (i in dataBean.furnitureList.indices) {
            val data: PropertyDetailResultBean.Data.FurnitureBean = dataBean.furnitureList[i]
            val name = data.text
            if (i == dataBean.furnitureList.size - 1) {
                furnitureString.append(name)
            } else {
                furnitureString.append(name + " ")
            }
        }

        /** 配置家电 */
        for (i in dataBean.homeAppliancesList.indices) {
            val text: PropertyDetailResultBean.Data.HomeAppliancesBean = dataBean.homeAppliancesList[i]
            val name = text.text
            if (i == dataBean.homeAppliancesList.size - 1) {
                homeAppliancsList.append(name)
            } else {
                homeAppliancsList.append(name + " ")
            }
        }

        // Built for every purpose but only read under purpose 3.
        for (i in dataBean.crowdSourceList.indices) {
            val bean: PropertyDetailResultBean.Data.CrowdSourceBean = dataBean.crowdSourceList[i]
            val name = bean.text
            if (i == dataBean.crowdSourceList.size - 1) {
                crowdSourceList.append(name)
            } else {
                crowdSourceList.append(name + " ")
            }
        }

        setLabelData(dataBean.purpose)

        when (dataBean.purpose) {
            2 -> {
                // isLoan 1 appends loanMoney with 万元, e.g. loanMoney 50 gives isLoanName followed
                // by "50万元"; 2 shows isLoanName alone; any other value shows "-". Built before the
                // trade check but only used when trade is 2.
                var isLonaString = when (dataBean.isLoan) {
                    1-> {
                        "${dataBean.isLoanName}${dataBean.loanMoney}万元"
                    }
                    2->{
                        dataBean.isLoanName
                    }
                    else->{
                        "-"
                    }
                }

                if (dataBean.trade == 2) {
                    transactionValueList.add(dataBean.certificateName.ifEmpty {"-"})

                    // The copy's entry 1 is edited in step with transactionValueList: a value is
                    // added for that slot only when the key is kept, so keys and values stay
                    // aligned whichever branch runs.
                    var transactionSaleKeyListNew = ArrayList<String>()
                    transactionSaleKeyListNew.addAll(bsTransactionKeyList)

                    // certificate 1 or 2 replaces the second key, any other value drops it
                    when (dataBean.certificate) {
                        in 1..2 -> {
                            if (dataBean.certificate == 2) {
                                transactionSaleKeyListNew[1] = "办证日期"
                                transactionValueList.add(dataBean.regCertificateDate.ifEmpty {"-"})
                            } else if (dataBean.certificate == 1) {
                                transactionSaleKeyListNew[1] = "费用承担"
                                transactionValueList.add(dataBean.bearFeesName.ifEmpty {"-"})
                            }
                        }
                        else -> {
                            transactionSaleKeyListNew.removeAt(1)
                        }
                    }

                    bsTransactionKeyList = transactionSaleKeyListNew
                    getkeyList()

                    // Order here is loan, payment, nature, fee, expenses, which differs from
                    // purposes 1 and 5, so it has to follow the purpose-2 key list.
                    transactionValueList.add(isLonaString)
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    // "0" and "" both mean no fee; otherwise propertyFeeUnit is appended, e.g.
                    // "2.5" followed by the unit.
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else "-")
                    transactionValueList.add(if (dataBean.expensesName != "0" && dataBean.expensesName.isNotEmpty()) "${dataBean.expensesName}" else  "-")
                } else {
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else "-")
                    transactionValueList.add(dataBean.rentWayName.ifEmpty {"-"})
                }

                // Empty parts are skipped: both empty gives "-", one alone gives that part, both
                // give areaName and shangQuanName joined by one space.
                var area = when {
                    dataBean.areaName.isEmpty() && dataBean.shangQuanName.isEmpty() -> {"-"}
                    dataBean.areaName.isNotEmpty() && dataBean.shangQuanName.isEmpty() -> {dataBean.areaName}
                    dataBean.areaName.isEmpty() && dataBean.shangQuanName.isNotEmpty() -> {
                        dataBean.shangQuanName
                    }
                    else -> {
                        dataBean.areaName + " " + dataBean.shangQuanName
                    }
                }

                basicHouseValueList.add(area)

                basicHouseValueList.add(if (dataBean.propertyTypeName.isEmpty()) "-" else dataBean.propertyTypeName)
                basicHouseValueList.add(if (dataBean.useMJ != "0" && dataBean.useMJ.isNotEmpty()) "${dataBean.useMJ}m²" else "-")
                basicHouseValueList.add(if (dataBean.gardenMJ != "0" && dataBean.gardenMJ.isNotEmpty()) "${dataBean.gardenMJ}m²" else "-")
                basicHouseValueList.add(if (dataBean.basementMJ != "0" && dataBean.basementMJ.isNotEmpty()) "${dataBean.basementMJ}m²" else "-")
                basicHouseValueList.add(if (dataBean.basementName.isEmpty()) "-" else dataBean.basementName)
                // Zero and negative counts both show "-".
                basicHouseValueList.add(if (dataBean.truckSpace > 0) "${dataBean.truckSpace}个" else "-")
                basicHouseValueList.add(if (!dataBean.furnitureList.isNullOrEmpty()) furnitureString.toString() else "-")
                basicHouseValueList.add(if (!dataBean.homeAppliancesList.isNullOrEmpty()) homeAppliancsList.toString() else "-")
                basicHouseValueList.add(if(dataBean.houseSourceName.isEmpty()) "-"else dataBean.houseSourceName)
                basicHouseValueList.add(getCurrentSituationValue(dataBean.currentSituationName, dataBean.rentEndTime))
            }

            4 -> {
                if (dataBean.trade == 2) {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else "-")
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                } else {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else "-")
                    transactionValueList.add(if (dataBean.startHireLong > 0) "${dataBean.startHireLong}月" else "-")
                    transactionValueList.add(if (dataBean.freeHireLong > 0) "${dataBean.freeHireLong}月" else "-")
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                }

                var area = when {
                    dataBean.areaName .isNullOrEmpty() && dataBean.shangQuanName.isNullOrEmpty() -> {
                        "-"
                    }
                    !dataBean.areaName.isNullOrEmpty() && dataBean.shangQuanName.isNullOrEmpty() -> {
                        dataBean.areaName
                    }
                    dataBean.areaName.isNullOrEmpty() && !dataBean.shangQuanName.isNullOrEmpty() -> {
                        dataBean.shangQuanName
                    }
                    else -> {
                        dataBean.areaName + " " + dataBean.shangQuanName
                    }
                }

                basicHouseValueList.add(area)

                basicHouseValueList.add(if (dataBean.gardenMJ != "0" && dataBean.gardenMJ.isNotEmpty()) "${dataBean.gardenMJ}m²" else "-")
                basicHouseValueList.add(if (dataBean.houseRate > 0) "${dataBean.houseRate}%" else "-")

                // Comma-joined with the trailing comma cut off, e.g. [A, B] gives "A,B"; an empty
                // list leaves "" and shows "-".
                var featurePose = ""
                for (i in dataBean.officeFeatureList.indices) {
                    val bean: EditPropertyResultBean.Data.TagBean = dataBean.officeFeatureList[i]
                    featurePose = featurePose +bean.text+","
                }

                if (featurePose.isNotEmpty()){
                    featurePose = featurePose.substring(0, featurePose.length -1)
                }
                basicHouseValueList.add(if (featurePose.isEmpty()) "-" else featurePose)
                basicHouseValueList.add(if (dataBean.houseSourceName.isEmpty()) "-" else dataBean.houseSourceName)
                basicHouseValueList.add(if (dataBean.workStation > 0) "${dataBean.workStation}个" else "-")
                basicHouseValueList.add(if (dataBean.isWCName.isEmpty()) "-" else dataBean.isWCName)

                // Type 1 with start floor 3 and floorNum 10 gives "单层，第3层共10层"; type 2 gives
                // "独栋,共10层"; any other type shows "-".
                when (dataBean.officeFloorType) {
                    1 -> {
                        basicHouseValueList.add("单层" + ("，第${dataBean.officeStartFloor}层") +("共${dataBean.floorNum}层"))
                    }
                    2 -> {
                        basicHouseValueList.add("独栋,共${dataBean.floorNum}层")
                    }
                    else -> {
                        basicHouseValueList.add("-")
                    }
                }
            }
            1,
            5 -> {
                // Same loan text rule as purpose 2.
                var isLonaString = when (dataBean.isLoan) {
                    1 -> {
                        "${dataBean.isLoanName}${dataBean.loanMoney}万元"
                    }
                    2 -> {
                        dataBean.isLoanName
                    }
                    else -> {
                        "-"
                    }
                }
                if (dataBean.trade == 2) {

                    transactionValueList.add(dataBean.certificateName.ifEmpty {"-"})

                    var transactionSaleKeyListNew = ArrayList<String>()
                    transactionSaleKeyListNew.addAll(zzTransactionSaleKeyList)

                    // certificate 1 or 2 replaces the second key, any other value drops it
                    when (dataBean.certificate) {
                        in 1..2 -> {
                            if (dataBean.certificate == 2) {
                                transactionSaleKeyListNew[1] = "办证日期"
                                transactionValueList.add(dataBean.regCertificateDate.ifEmpty {"-"})
                            } else if (dataBean.certificate == 1) {
                                transactionSaleKeyListNew[1] = "费用承担"
                                transactionValueList.add(dataBean.bearFeesName.ifEmpty {"-"})
                            }
                        }
                        else -> {
                            transactionSaleKeyListNew.removeAt(1)
                        }
                    }

                    zzTransactionSaleKeyList = transactionSaleKeyListNew
                    getkeyList()

                    // Purposes 1 and 5 add nature, fee, expenses, loan, then payment, matching
                    // zzTransactionSaleKeyList after its index-1 adjustment.
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else "-")
                    transactionValueList.add(if (dataBean.expensesName != "0" && dataBean.expensesName.isNotEmpty()) "${dataBean.expensesName}" else  "-")
                    transactionValueList.add(isLonaString)
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                } else {
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else "-")
                    transactionValueList.add(dataBean.rentWayName.ifEmpty {"-"})
                }

                var area = when {
                    dataBean.areaName.isEmpty() && dataBean.shangQuanName.isEmpty() -> {"-"}
                    dataBean.areaName.isNotEmpty() && dataBean.shangQuanName.isEmpty() -> {dataBean.areaName}
                    dataBean.areaName.isEmpty() && dataBean.shangQuanName.isNotEmpty() -> {
                        dataBean.shangQuanName
                    }
                    else -> {
                        dataBean.areaName + " " + dataBean.shangQuanName
                    }
                }

                basicHouseValueList.add(area)
                basicHouseValueList.add(if (dataBean.useMJ != "0" && dataBean.useMJ.isNotEmpty()) "${dataBean.useMJ}m²" else "-")
                basicHouseValueList.add(if (!dataBean.furnitureList.isNullOrEmpty()) furnitureString.toString() else "-")
                basicHouseValueList.add(if (!dataBean.homeAppliancesList.isNullOrEmpty()) homeAppliancsList.toString() else "-")
                basicHouseValueList.add(getCurrentSituationValue(dataBean.currentSituationName, dataBean.rentEndTime))
                basicHouseValueList.add(if (dataBean.houseSourceName.isEmpty()) "-" else dataBean.houseSourceName)
                basicHouseValueList.add(dataBean.isElevatorName.ifEmpty {"-"})

            }
            3 -> {
                if (dataBean.trade == 2) {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else {"-"})
                    // "0" shows "-", "-1" shows 面议, any other value gets 元 appended, e.g. "5000"
                    // gives "5000元".
                    if (dataBean.transferFee == "0") {
                        transactionValueList.add("-")
                    } else {
                        if (dataBean.transferFee == "-1") {
                            transactionValueList.add("面议")
                        } else {
                            transactionValueList.add(dataBean.transferFee + "元")
                        }
                    }
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                } else {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else {"-"})
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.startHireLong > 0) "${dataBean.startHireLong}月" else "-")
                    transactionValueList.add(if (dataBean.freeHireLong > 0) "${dataBean.freeHireLong}月" else "-")
                    transactionValueList.add(if (dataBean.electricCharge != "0" && dataBean.electricCharge.isNotEmpty()) "${dataBean.electricCharge}元/度" else "-")
                    transactionValueList.add(if (dataBean.electricCharge != "0" && dataBean.electricCharge.isNotEmpty()) "${dataBean.waterRate}元/吨" else "-")
                }

                basicHouseValueList.add(if (dataBean.location.isEmpty()) "-" else dataBean.location)
                basicHouseValueList.add(if (dataBean.depth != "0" && dataBean.depth.isNotEmpty()) "${dataBean.depth}m" else "-")
                basicHouseValueList.add(if (dataBean.doorWidth != "0" && dataBean.doorWidth.isNotEmpty()) "${dataBean.doorWidth}m" else "-")
                basicHouseValueList.add(if (dataBean.floorHeight != "0" && dataBean.floorHeight.isNotEmpty()) "${dataBean.floorHeight}m" else "-")
                basicHouseValueList.add(if (dataBean.isWCName.isEmpty()) "-" else dataBean.isWCName)
                basicHouseValueList.add(if (!dataBean.contactWayList.isNullOrEmpty()) crowdSourceList.toString() else "-")
                basicHouseValueList.add(if(dataBean.houseSourceName.isEmpty()) "-"else dataBean.houseSourceName)
            }
            9->{
                if (dataBean.trade == 2) {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else {"-"})
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                    // paymentRate is shown in 成, e.g. 3 gives "3成"; 0 or less shows "-".
                    transactionValueList.add(if (dataBean.paymentRate > 0) "${dataBean.paymentRate}成" else "-")
                } else {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else {"-"})
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                }
            }
            7->{
                if (dataBean.trade == 2) {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else {"-"})
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.paymentRate > 0) "${dataBean.paymentRate}成" else "-")
                    transactionValueList.add(if (dataBean.electricPower != "0" && dataBean.electricPower.isNotEmpty()) "${dataBean.electricPower}瓦" else "-")
                } else {
                    transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else {"-"})
                    transactionValueList.add(dataBean.payWayName.ifEmpty {"-"})
                    transactionValueList.add(if (dataBean.electricPower != "0" && dataBean.electricPower.isNotEmpty()) "${dataBean.electricPower}瓦" else "-")
                    transactionValueList.add(if (dataBean.startHireLong > 0) "${dataBean.startHireLong}月" else "-")
                }

                basicHouseValueList.add(if (dataBean.gardenMJ != "0" && dataBean.gardenMJ.isNotEmpty()) "${dataBean.gardenMJ}m²" else "-")
                basicHouseValueList.add(if (dataBean.spaceLand > 0) "${dataBean.spaceLand}块" else "-")
                basicHouseValueList.add(if (dataBean.depth != "0" && dataBean.depth.isNotEmpty()) "${dataBean.depth}m" else "-")
                basicHouseValueList.add(if (dataBean.doorWidth != "0" && dataBean.doorWidth.isNotEmpty()) "${dataBean.doorWidth}m" else "-")
                basicHouseValueList.add(if (dataBean.floorHeight != "0" && dataBean.floorHeight.isNotEmpty()) "${dataBean.floorHeight}m" else "-")
                basicHouseValueList.add(if (dataBean.officeNum > 0) "${dataBean.officeNum}间" else "-")
                basicHouseValueList.add(dataBean.propertyTypeName.ifEmpty {"-"})
                basicHouseValueList.add(dataBean.isDormName.ifEmpty {"-"})
                basicHouseValueList.add(dataBean.isCanteenName.ifEmpty {"-"})
                basicHouseValueList.add(if(dataBean.houseSourceName.isEmpty()) "-"else dataBean.houseSourceName)
            }
            // Purpose 13 ignores trade and adds only nature and fee.
            13->{
                transactionValueList.add(dataBean.natureName.ifEmpty {"-"})
                transactionValueList.add(if (dataBean.propertyFee != "0" && dataBean.propertyFee.isNotEmpty()) "${dataBean.propertyFee}${dataBean.propertyFeeUnit}" else {"-"})
            }
        }
    }


}
