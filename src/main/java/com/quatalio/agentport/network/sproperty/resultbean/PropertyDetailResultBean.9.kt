package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.OptionBean
import java.io.Serializable

/**
 * Java-serializable so a parsed detail can be passed whole, for example in an Intent extra. Every
 * field type reached from here must be Serializable too, or writing the object fails with
 * NotSerializableException.
 */
class PropertyDetailResultBean : Serializable {

    class Data : Serializable {

        /**
         * The JSON keys are PascalCase and are matched exactly, so a Kotlin field can be renamed
         * freely but the annotation string cannot. If a key is missing from the response, its
         * lateinit field stays unset, and reading it throws UninitializedPropertyAccessException
         * rather than returning null or an empty list.
         */
        @SerializedName("ContactWayList")
        private lateinit var contactWayList: List<ContactWayResultBean>
        @SerializedName("FeatureLabelList")
        private lateinit var featureLabelList: List<FeatureLabelBean>
        @SerializedName("FurnitureList")
        private lateinit var furnitureList: List<FurnitureBean>
        @SerializedName("HomeAppliancesList")
        private lateinit var homeAppliancesList: List<HomeAppliancesBean>
        @SerializedName("CrowdSourceList")
        private lateinit var crowdSourceList: List<CrowdSourceBean>
        @SerializedName("ImageList")
        private lateinit var imageList: List<String>
        @SerializedName("ImageUrlList")
        private lateinit var imageUrlList: List<BaseOptionBean>
        @SerializedName("VrImageList")
        private lateinit var vrImageList: List<BaseOptionBean>

        @SerializedName("VideoImageList")
        private lateinit var videoImageList: List<OptionBean>
        @SerializedName("LabelList")
        private lateinit var labelList: List<String>
        @SerializedName("OfficeFeatureList")
        private lateinit var officeFeatureList: List<EditPropertyResultBean.Data.TagBean>
        @SerializedName("PriceChangeInfo")
        private val priceChangeInfo: List<PriceChangeInfo> = emptyList()
        @SerializedName("RunLabelList")
        private lateinit var runLabelList: List<RunLabel>

        @SerializedName("TransLabelList")
        private lateinit var transLabelList: List<TransLabel>

        @SerializedName("PropertyRecordPriceChange")
        private lateinit var propertyRecordPriceChange: List<ProDetailResultBean.Data.PropertyRecordPriceChange>

        /**
         * Builds a new Data entirely from the arguments and reads nothing from this instance. Any
         * field not passed here, including the private lists above, is not carried over unless the
         * caller supplies it. The parameters are positional and many share a type, so a swapped
         * Int or String still compiles.
         */
        fun copy(
            value1: Int, value2: Int, value3: Int, value4: Int, value5: Int, value6: Int, value7: Int,
            value8: Int, value9: Int, value10: Int, value11: Int, value12: Int, value13: Int,
            showFloor: String, strFloor: String, strSumFloor: String, focusType: String,
            keyStatus: Int, value14: Int, encryptRidgepoleName: String, encryptRidgepoleUnitName: String,
            encryptHouseNum: String, encryptFloor: String, encryptSumFloor: String, ridgepoleCode: Int,
            isCustomHouseNum: Int, changePriceType: Int, address: String, agentAttentionCount: Int, airCondition: Int,
            airConditionName: String, areaID: Int, areaName: String, unitPriceUnit: String, unitPrice: String,
            basement: Int, basementMJ: String, basementName: String, bearFees: Int, bearFeesName: String, beltTimes: Int,
            beltWatchDate: String, buildingAge: String, buildingCode: Int, buildingName: String, keyEmpName: String,
            keyDepartName: String, keyDepartBrand: String, keyStoreName: String, callDate: String, certificate: Int,
            certificateName: String, checkTimes: Int, cityID: Int, contactWayList: List<ContactWayResultBean>,
            countF: Int, countT: Int, countW: Int, countY: Int, createDate: String, creator: Int, crowdSource: Int,
            crowdSourceName: String, currentSituation: Int, currentSituationName: String, rentEndTime: String,
            dataPropertyCode: Int, decorate: Int, decorateName: String, depositInfo: DepositInfo, depth: String,
            detail: String, district: Int, districtName: String, doorWidth: String, electricCharge: String,
            electricPower: String, encryptAddress: String, encryptTel: String, entrustType: Int, expenses: Int,
            expensesName: String, featureLabel: Int, featureLabelList: List<FeatureLabelBean>, floor: Int,
            floorHeight: String, floorNum: String, followDate: String, freeHireLong: Int, furniture: Int,
            furnitureList: List<FurnitureBean>, gardenMJ: String, grade: Int, gradeName: String, homeAppliances: Int,
            homeAppliancesList: List<HomeAppliancesBean>, crowdSourceList: List<CrowdSourceBean>, houseNum: String,
            houseNumCode: Int, houseRate: Int, houseSource: Int, houseSourceName: String, houseTradeStatus: String,
            imageList: List<String>, imageUrlList: List<BaseOptionBean>, vrImageList: List<BaseOptionBean>,
            vrImageShareUrl: String, videoImageList: List<OptionBean>, isAttention: Int, isCompare: Int,
            isOptimization: Int, isCanteen: Int, isCanteenName: String, isDel: Int, isDorm: Int, isDormName: String,
            isLoan: Int, isLoanName: String, isLock: Int, isOnlyHouse: Int, isOnlyHouseName: String, isWC: Int,
            isWCName: String, kPDate: String, kPDepartCode: Int, kPEmpCode: Int, keyDapartName: String, keyNo: String,
            lStatus: Int, labelList: List<String>, loanMoney: String, location: String, lookHouse: Int,
            lookHouseTime: String, lookHouseName: String, lookTime: String, mJ: String, mJUnit: String,
            modifyDate: String, name: String, nature: Int, natureName: String, newHouseCID: Int, officeFeature: Int,
            officeFeatureName: String, officeFeatureList: List<EditPropertyResultBean.Data.TagBean>,
            officeFloorType: Int, officeFloorTypeName: String, officeNum: Int, officeStartFloor: Int,
            oriBuyPrice: String, orientation: Int, orientationName: String, payWay: Int, payWayName: String,
            paymentRate: Int, photoNum: Int, price: String, priceChangeInfo: List<PriceChangeInfo>, priceUnit: String,
            privateName: String, privilege: Privilege, propertyCode: Int, propertyFee: String, propertyFeeUnit: String,
            propertyID: String, propertyNo: String, propertyType: Int, propertyTypeName: String, purpose: Int,
            purposeName: String, recentlyBeltTimes: Int, customerAttentionCount: Int, regCertificateDate: String,
            rentType: Int, rentWay: Int, rentWayName: String, retainedState: Int, retainedStateStr: String,
            ridgepoleName: String, ridgepoleUnitName: String, runLabel: Int, runLabelList: List<RunLabel>,
            runningStatus: Int, shangQuanID: Int, shangQuanName: String, spaceLand: Int, startHireLong: Int, status: Int,
            statusName: String, sumFloor: Int, systemTag: String, tel: String, timeAxis: String, title: String,
            titleImgUrl: String, toDataTime: String, totalBeltTimes: Int, trade: Int, tradeName: String, transLabel: Int,
            transLabelList: List<TransLabel>, transferFee: String, truckSpace: Int, trustDate: String,
            listedTime: String, unitCode: Int, useMJ: String, wHDepartCode: Int, wHDepartName: String, wHEmpCode: Int,
            wHEmpName: String, wHEmpTel: String, waterRate: String, isElevatorName: String, keyCabinetIsShow: Int,
            keyCode: Int, keyCabinet: String, keySecret: String, workStation: Int,
            recommendCondition: RecommendCondition, matchCustomerCondition: MatchCustomerCondition,
            imageStatus: BaseOptionBean?, videoStatus: BaseOptionBean?, vrStatus: BaseOptionBean?, isShowFloor: Int,
            propertyFocusInfo: PropertyFocusInfoView?, propertyRunLabelRecord: PropertyRunLabelRecord?,
            propertyTransactionTotal: Int, proBaseInfoView: ProDetailResultBean.Data.ProBaseInfoView,
            propertyRecordPriceChange: List<ProDetailResultBean.Data.PropertyRecordPriceChange>, longitude: Double,
            latitude: Double
        ): Data {
            // The argument order must match the Data constructor's parameter order exactly. For
            // example, swapping strFloor and strSumFloor (both String) or countF and countT (both
            // Int) compiles without error and silently puts each value in the other field. Adding
            // a parameter means inserting it at the same position in both lists.
            return Data(value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11,
                value12, value13, showFloor, strFloor, strSumFloor,
                focusType, keyStatus, value14, encryptRidgepoleName, encryptRidgepoleUnitName, encryptHouseNum,
                encryptFloor, encryptSumFloor, ridgepoleCode, isCustomHouseNum, changePriceType, address,
                agentAttentionCount, airCondition, airConditionName, areaID, areaName, unitPriceUnit, unitPrice,
                basement, basementMJ, basementName, bearFees, bearFeesName, beltTimes, beltWatchDate, buildingAge,
                buildingCode, buildingName, keyEmpName, keyDepartName, keyDepartBrand, keyStoreName, callDate,
                certificate, certificateName, checkTimes, cityID, contactWayList, countF, countT, countW, countY,
                createDate, creator, crowdSource, crowdSourceName, currentSituation, currentSituationName,
                rentEndTime, dataPropertyCode, decorate, decorateName, depositInfo, depth, detail, district,
                districtName, doorWidth, electricCharge, electricPower, encryptAddress, encryptTel, entrustType,
                expenses, expensesName, featureLabel, featureLabelList, floor, floorHeight, floorNum, followDate,
                freeHireLong, furniture, furnitureList, gardenMJ, grade, gradeName, homeAppliances,
                homeAppliancesList, crowdSourceList, houseNum, houseNumCode, houseRate, houseSource,
                houseSourceName, houseTradeStatus, imageList, imageUrlList, vrImageList, vrImageShareUrl,
                videoImageList, isAttention, isCompare, isOptimization, isCanteen, isCanteenName, isDel, isDorm,
                isDormName, isLoan, isLoanName, isLock, isOnlyHouse, isOnlyHouseName, isWC, isWCName, kPDate,
                kPDepartCode, kPEmpCode, keyDapartName, keyNo, lStatus, labelList, loanMoney, location, lookHouse,
                lookHouseTime, lookHouseName, lookTime, mJ, mJUnit, modifyDate, name, nature, natureName,
                newHouseCID, officeFeature, officeFeatureName, officeFeatureList, officeFloorType,
                officeFloorTypeName, officeNum, officeStartFloor, oriBuyPrice, orientation, orientationName, payWay,
                payWayName, paymentRate, photoNum, price, priceChangeInfo, priceUnit, privateName, privilege,
                propertyCode, propertyFee, propertyFeeUnit, propertyID, propertyNo, propertyType, propertyTypeName,
                purpose, purposeName, recentlyBeltTimes, customerAttentionCount, regCertificateDate, rentType,
                rentWay, rentWayName, retainedState, retainedStateStr, ridgepoleName, ridgepoleUnitName, runLabel,
                runLabelList, runningStatus, shangQuanID, shangQuanName, spaceLand, startHireLong, status,
                statusName, sumFloor, systemTag, tel, timeAxis, title, titleImgUrl, toDataTime, totalBeltTimes,
                trade, tradeName, transLabel, transLabelList, transferFee, truckSpace, trustDate, listedTime,
                unitCode, useMJ, wHDepartCode, wHDepartName, wHEmpCode, wHEmpName, wHEmpTel, waterRate,
                isElevatorName, keyCabinetIsShow, keyCode, keyCabinet, keySecret, workStation, recommendCondition,
                matchCustomerCondition, imageStatus, videoStatus, vrStatus, isShowFloor, propertyFocusInfo,
                propertyRunLabelRecord, propertyTransactionTotal, proBaseInfoView, propertyRecordPriceChange,
                longitude, latitude)
        }

    }

}
