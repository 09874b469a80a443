package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response envelope for the property detail call. Every constructor parameter has a default, so
 * Kotlin also generates a no-argument constructor. Fields absent from the JSON therefore keep
 * these defaults: code 0, msg empty, and data holding empty sub-views.
 */
data class ProDetailResultBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val data: Data = Data(),
    @SerializedName("Msg")
    val msg: String = ""
): Serializable {
    /**
     * The four view types borrowed from PropertyDetailResultBean.Data let those values pass
     * straight into the converted bean without any mapping. The last three are var, so they can be
     * replaced after parsing.
     */
    data class Data(
        @SerializedName("ProAccessoryCategoryList")
        val proAccessoryCategoryList: List<Any>? = null,
        @SerializedName("ProBaseInfoView")
        val proBaseInfoView: ProBaseInfoView = ProBaseInfoView(),
        @SerializedName("ProInfoView")
        val proInfoView: ProInfoView = ProInfoView(),
        @SerializedName("ProLookInfoView")
        val proLookInfoView: ProLookInfoView = ProLookInfoView(),
        @SerializedName("ProOuterNetInfoView")
        val proOuterNetInfoView: ProOuterNetInfoView = ProOuterNetInfoView(),
        @SerializedName("ProTradeInfoView")
        val proTradeInfoView: ProTradeInfoView = ProTradeInfoView(),
        @SerializedName("PropertyPrivilegeView")
        val propertyPrivilegeView: PropertyPrivilegeView = PropertyPrivilegeView(),
        @SerializedName("RecommendConditionView")
        val recommendConditionView: PropertyDetailResultBean.Data.RecommendCondition? = null,
        @SerializedName("MatchCustomerConditionView")
        val matchCustomerConditionView: PropertyDetailResultBean.Data.MatchCustomerCondition? = null,
        @SerializedName("PropertyFocusInfoView")
        var propertyFocusInfo: PropertyDetailResultBean.Data.PropertyFocusInfoView? = null,
        @SerializedName("PropertyRunLabelRecord")
        var propertyRunLabelRecord: PropertyDetailResultBean.Data.PropertyRunLabelRecord? = null,
        @SerializedName("PropertyRecordPriceChange")
        var propertyRecordPriceChange: List<PropertyRecordPriceChange>? = null
    ): Serializable {

    }

    /**
     * Flattens the nested views into the single Data shape that PropertyDetailResultBean uses.
     * Objects and lists are assigned by reference, not copied, so the result shares them with this
     * bean. A mutation made through either one is visible in the other.
     */
    fun toPropertyDetailResultBean(): PropertyDetailResultBean {
        val propertyDetailResultBean = PropertyDetailResultBean()
        propertyDetailResultBean.code = code
        propertyDetailResultBean.msg = msg

        val dataOther = PropertyDetailResultBean.Data()
        // proInfo below is the same object as data.proInfoView. Both spellings read identical
        // values.
        dataOther.apply {
            proBaseInfoView = data.proBaseInfoView
            propertyRecordPriceChange = data.propertyRecordPriceChange

            val proInfo = data.proInfoView
            focusType = proInfo.focusType
            propertyTransactionTotal = proInfo.propertyTransactionTotal
            longitude = proInfo.longitude
            latitude = proInfo.latitude
            isTaoBaoPool = proInfo.isTaoBaoPool
            // isTaoBao is filled from isBusinessPool, while isTaoBaoPool is filled from
            // isTaoBaoPool on the line above. The two flags are kept apart.
            isTaoBao = proInfo.isBusinessPool
            detailExplorationCode = proInfo.expInfoView.detailExplorationCode
            detailVrExplorationCode = proInfo.expInfoView.detailVrExplorationCode
            detailVideoExplorationCode = proInfo.expInfoView.detailVideoExplorationCode
            explorationCode = proInfo.explorationCode
            vrExplorationCode = proInfo.VRExplorationCode
            videoExplorationCode = proInfo.videoExplorationCode
            explorationAddType = proInfo.explorationAddType
            VRExplorationAddType = proInfo.VRExplorationAddType
            videoExplorationAddType = proInfo.videoExplorationAddType
            isShowAddress = proInfo.isShowAddress
            `private` = proInfo.`private`
            encryptRidgepoleName = data.proInfoView.ridgepoleBase.encrypt
            encryptRidgepoleUnitName = data.proInfoView.ridgepoleUnitBase.encrypt
            encryptHouseNum = data.proInfoView.houseNumBase.encrypt
            encryptFloor = data.proInfoView.floorBase.encrypt
            encryptSumFloor = data.proInfoView.sumFloorBase.encrypt
            // Joins the shown floor and the shown total floors with a slash. For example, floor
            // "5" and total "18" give "5/18".
            showFloor = "${data.proInfoView.floorBase.show}/${data.proInfoView.sumFloorBase.show}"
            ridgepoleCode = proInfo.ridgepoleCode
            customHouseNum = proInfo.isCustomHouseNum
            changePriceType = proInfo.changePriceType
            // Joins the building name and the shown ridgepole, unit and house number with no
            // separator. For example, "Park", "3", "2" and "101" give "Park32101". An empty part
            // simply drops out.
            address = "${proInfo.buildingName}${proInfo.ridgepoleBase.show}${proInfo.ridgepoleUnitBase.show}${proInfo.houseNumBase.show}"
            agentAttentionCount = data.proLookInfoView.agentAttentionCount
            airCondition = data.proBaseInfoView.airCondition //空调
            airConditionName = data.proBaseInfoView.airConditionName
            areaID = proInfo.areaID
            areaName = proInfo.areaName
            unitPriceUnit = proInfo.unitPriceUnit  //单位
            unitPrice = proInfo.unitPrice  //单价
            basement = data.proBaseInfoView.basement
            basementMJ = data.proBaseInfoView.basementMJ
            basementName = data.proBaseInfoView.basementName
            bearFees = data.proTradeInfoView.bearFees
            bearFeesName = data.proTradeInfoView.bearFeesName
            buildingAge = data.proBaseInfoView.buildingAge
            buildingCode = proInfo.buildingCode
            buildingName = proInfo.buildingName
            keyEmpName = data.proLookInfoView.keyEmpName // 钥匙负责人姓名
            keyDepartName = data.proLookInfoView.keyDepartName // 钥匙负责人门店名
            keyDepartBrand = data.proLookInfoView.keyDepartBrandName
            keyStoreName = data.proLookInfoView.keyStoreName // 钥匙门店
            keyStatus = data.proLookInfoView.keyStatus // 钥匙状态
            certificate = data.proTradeInfoView.certificate
            certificateName = data.proTradeInfoView.certificateName
            cityID = proInfo.cityID
            contactWayList = proInfo.contactWayViewList
            countF = proInfo.countF
            countT = proInfo.countT
            countW = proInfo.countW
            countY = proInfo.countY
            currentSituation = proInfo.currentSituation
            currentSituationName = data.proBaseInfoView.currentSituationName
            rentEndTime = data.proBaseInfoView.rentEndTime
            dataPropertyCode = proInfo.dataPropertyCode
            decorate = proInfo.decorate
            decorateName = proInfo.decorateName
            depth = data.proBaseInfoView.depth
            district = data.proBaseInfoView.district
            districtName = data.proBaseInfoView.districtName
            doorWidth = data.proBaseInfoView.doorWidth
            electricCharge = data.proBaseInfoView.electricCharge
            electricPower = data.proBaseInfoView.electricPower
            // Same joining order as address. The building name stays as shown, and the other three
            // parts use their encrypt values.
            encryptAddress = "${proInfo.buildingName}${proInfo.ridgepoleBase.encrypt}${proInfo.ridgepoleUnitBase.encrypt}${proInfo.houseNumBase.encrypt}"
            entrustType = proInfo.entrustType
            expenses = data.proBaseInfoView.expenses
            expensesName = data.proBaseInfoView.expensesName
            featureLabel = data.proOuterNetInfoView.featureLabel // 房源特色
            featureLabelList = data.proOuterNetInfoView.featureLabelList // 房源特色
            strFloor = proInfo.floorBase.show
            strSumFloor = proInfo.sumFloorBase.show
            floorHeight = data.proBaseInfoView.floorHeight
            floorNum = data.proBaseInfoView.floorNum
            freeHireLong = data.proTradeInfoView.freeHireLong
            furnitureList = data.proBaseInfoView.furnitureList
            gardenMJ = data.proBaseInfoView.gardenMJ
            grade = proInfo.grade
            gradeName = proInfo.gradeName
            homeAppliancesList = data.proBaseInfoView.homeAppliancesList
            crowdSourceList = data.proBaseInfoView.crowdSourceList
            houseNum = data.proInfoView.houseNumBase.show
            houseNumCode = proInfo.houseNumCode
            houseRate = data.proBaseInfoView.houseRate
            houseSource = proInfo.houseSource
            houseSourceName = proInfo.houseSourceName
            imageList = proInfo.expInfoView.imageList
            imageUrlList = proInfo.expInfoView.imageUrlList
            vrImageList = proInfo.expInfoView.VRImageList
            vrImageShareUrl = proInfo.expInfoView.VRImageShareUrl
            videoImageList = proInfo.expInfoView.videoImageList
            attention = proInfo.isAttention
            compare = proInfo.isCompare
            optimization = proInfo.isOptimization
            canteen = data.proBaseInfoView.isCanteen
            canteenName = data.proBaseInfoView.isCanteenName
            dorm = data.proBaseInfoView.isDorm //宿舍
            dormName = data.proBaseInfoView.isDormName
            loan = data.proBaseInfoView.isLoan
            loanName = data.proBaseInfoView.isLoanName //贷款
            lock = proInfo.isLock
            isOnlyHouse
            isOnlyHouseName
            WC = data.proBaseInfoView.isWC
            WCName = data.proBaseInfoView.isWCName
            KPDate
            KPDepartCode
            KPEmpCode
            keyDapartName
            keyNo = data.proLookInfoView.keyNo
            LStatus = proInfo.LStatus
            labelList = proInfo.labelList
            loanMoney = data.proBaseInfoView.loanMoney //贷款金额
            location = data.proBaseInfoView.location
            lookHouse = data.proLookInfoView.lookHouse
            lookHouseTime = data.proLookInfoView.lookHouseTime //带看时间
            lookHouseName = data.proLookInfoView.lookHouseName
            // lookTime and lookHouseTime both take proLookInfoView.lookHouseTime.
            lookTime = data.proLookInfoView.lookHouseTime
            MJ = proInfo.MJ
            MJUnit = proInfo.MJUnit
            modifyDate
            name
            nature = data.proBaseInfoView.nature
            natureName = data.proBaseInfoView.natureName
            newHouseCID = proInfo.NewHouseCID
            officeFeature = proInfo.officeFeature
            officeFeatureName
            officeFeatureList = proInfo.officeFeatureList
            officeFloorType = data.proBaseInfoView.officeFloorType
            officeFloorTypeName = data.proBaseInfoView.officeFloorTypeName
            officeNum = data.proBaseInfoView.officeNum
            officeStartFloor = data.proBaseInfoView.officeStartFloor
            oriBuyPrice
            orientation = proInfo.orientation
            orientationName = proInfo.orientationName
            payWay = data.proBaseInfoView.payWay
            payWayName = data.proBaseInfoView.payWayName
            paymentRate = data.proTradeInfoView.paymentRate
            photoNum
            price = proInfo.price
            priceChangeInfo
            priceUnit = proInfo.priceUnit
            privateName = proInfo.privateName
            // Privilege flags are converted by toPrivilege() instead of being passed through as
            // the view object.
            privilege = data.propertyPrivilegeView.toPrivilege()
            propertyCode = proInfo.propertyCode
            propertyFee = data.proBaseInfoView.propertyFee
            propertyFeeUnit = data.proBaseInfoView.propertyFeeUnit
            propertyID = proInfo.propertyID
            propertyNo = proInfo.propertyNo
            propertyType = proInfo.propertyType
            propertyTypeName = proInfo.propertyTypeName
            purpose = proInfo.purpose
            purposeName = proInfo.purposeName
            recentlyBeltTimes = data.proLookInfoView.recentlyBeltTimes
            customerAttentionCount = data.proLookInfoView.customerAttentionCount
            regCertificateDate = data.proTradeInfoView.regCertificateDate
            rentType = proInfo.rentType
            // rentWay takes the model's value and rentWayName takes its text, so the pair stays in
            // step with one model.
            rentWay = data.proTradeInfoView.rentWayModel.value
            rentWayName = data.proTradeInfoView.rentWayModel.text
            retainedState = proInfo.retainedState
            retainedStateStr = proInfo.retainedStateName
            encryptRidgepoleName = data.proInfoView.ridgepoleBase.encrypt
            encryptRidgepoleUnitName = data.proInfoView.ridgepoleUnitBase.encrypt
            ridgepoleName = data.proInfoView.ridgepoleBase.show
            ridgepoleUnitName = data.proInfoView.ridgepoleUnitBase.show
            runLabel = data.proOuterNetInfoView.runLabel
            runLabelList = data.proOuterNetInfoView.runLabelList
            runningStatus = proInfo.runningStatus
            shangQuanID = proInfo.shangQuanID
            shangQuanName = proInfo.shangQuanName
            spaceLand = data.proBaseInfoView.spaceLand
            startHireLong = data.proTradeInfoView.startHireLong
            status = proInfo.status
            statusName = proInfo.statusName
            // systemTag is stored as its string form.
            systemTag = proInfo.systemTag.toString()
            tel
            timeAxis = proInfo.timeAxis
            title = data.proOuterNetInfoView.title
            titleImgUrl = proInfo.titleImgUrl
            toDataTime
            totalBeltTimes = data.proLookInfoView.totalBeltTimes // 总带客
            trade = proInfo.trade
            tradeName = proInfo.tradeName
            transLabel
            transLabelList = data.proTradeInfoView.transLabelList
            transferFee = data.proTradeInfoView.transferFee
            truckSpace = data.proBaseInfoView.truckSpace //车位
            trustDate = proInfo.trustDate
            // listedTime takes showTrustDate, while trustDate above takes trustDate.
            listedTime = proInfo.showTrustDate
            unitCode = proInfo.unitCode
            useMJ = data.proBaseInfoView.useMJ
            WHDepartCode = proInfo.WHDepartCode //维护部门id
            WHDepartName = proInfo.WHDepartName //维护部门名称
            WHEmpCode = proInfo.WHEmpCode //维护经纪人id
            WHEmpName = proInfo.WHEmpName //维护经纪人姓名
            WHEmpTel = proInfo.WHEmpTel //维护经纪人电话
            waterRate = data.proBaseInfoView.waterRate
            elevatorName = data.proBaseInfoView.isElevatorName
            keyCabinetIsShow = data.proLookInfoView.keyCabinetIsShow
            keyCode = data.proLookInfoView.keyCode
            keySecret = data.proLookInfoView.keySecret
            keyCabinet = data.proLookInfoView.keyCabinet
            workStation = data.proBaseInfoView.workStation

            // These four views already have the target types, so they are passed through as is.
            // Null stays null.
            recommendCondition = data.recommendConditionView
            matchCustomerCondition = data.matchCustomerConditionView
            // Media status fields come from expInfoView, like the image, VR and video lists above.
            imageStatus = data.proInfoView.expInfoView.imageStatus
            videoStatus = data.proInfoView.expInfoView.videoStatus
            vrStatus = data.proInfoView.expInfoView.VRStatus

            // Called after every field above has been assigned. Anything it reads on this Data
            // therefore sees the converted values, not the defaults.
            isShowFloor()
            propertyFocusInfo = data.propertyFocusInfo
            propertyRunLabelRecord = data.propertyRunLabelRecord
        }
        // The filled Data replaces the default data only after the apply block has finished.
        propertyDetailResultBean.data = dataOther
        return propertyDetailResultBean
    }
}
