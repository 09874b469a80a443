/*
 * Holds the request body for adding a house listing as one mutable Gson-serialized bean whose
 * fields map to the JSON keys named in the SerializedName annotations. Every constructor parameter
 * has a default, so callers can build an empty bean and fill fields one at a time. Four computed
 * properties give alternate names for fields without adding state. updateDeal copies only the
 * deal-related fields from a second bean into this one, leaving all other fields as they were.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.google.gson.annotations.SerializedName

/**
 * Gson writes backing fields, so only the constructor properties reach the JSON; the computed
 * alias properties in the body have no backing field and are skipped. RentEndTime and WHFollowJson
 * have no SerializedName, so under Gson's default naming their keys are the field names as
 * written. Defaults are zero or empty except grade, which starts at 2, and houseSource, which
 * starts at -1. As a data class, equals, hashCode and copy cover only these constructor
 * parameters.
 */
data class AddHouseRequestBean(
	@SerializedName("Private") var private: Int=0,
	@SerializedName("ProStartApplyDate") var proStartApplyDate: String = "",
	@SerializedName("ProEndApplyDate") var proEndApplyDate: String = "",
	@SerializedName("SumFloor") var sumFloor: Int = 0,
	@SerializedName("AreaID") var areaID: Int = 0,
	@SerializedName("AreaName") var areaName: String = "",
	@SerializedName("BuildingCode") var buildingCode: Int= 0,
	@SerializedName("BuildingName") var buildingName: String = "",
	@SerializedName("ContactWayListJson") var contactWayListJson: String = "",
	@SerializedName("CountF") var countF: Int = 0,
	@SerializedName("CountT") var countT: Int = 0,
	@SerializedName("CountW") var countW: Int = 0,
	@SerializedName("CountY") var countY: Int = 0,
	@SerializedName("CurrentSituation") var currentSituation: Int = 0,
	var RentEndTime: String = "",
	@SerializedName("Decorate") var decorate: Int = 0,
	@SerializedName("Depth") var depth: Int = 0,
	@SerializedName("DoorWidth") var doorWidth: Int = 0,
	@SerializedName("Floor") var floor: Int = 0,
	@SerializedName("FloorHeight") var floorHeight: Int = 0,
	@SerializedName("FloorNum") var floorNum: Int = 0,
	@SerializedName("HouseNum") var houseNum: String = "",
	@SerializedName("HouseNumCode") var houseNumCode: Int = 0,
	@SerializedName("IsCustomHouseNum") var isCustomHouseNum: Int = 0,
	@SerializedName("Location") var location: String = "",
	@SerializedName("LookHouse") var lookHouse: Int = 0,
	@SerializedName("MJ") var mJ: Double= 0.0,
	@SerializedName("OfficeFeature") var officeFeature: Int = 0,
	@SerializedName("Orientation") var orientation: Int = 0,
	@SerializedName("Price") var price: Double= 0.0,
	@SerializedName("PropertyType") var propertyType: Int = 0,
	@SerializedName("Purpose") var purpose: Int = 0,
	@SerializedName("RentType") var rentType: Int = 0,
	@SerializedName("RidgepoleCode") var ridgepoleCode: Int = 0,
	@SerializedName("RidgepoleName") var ridgepoleName: String = "",
	@SerializedName("RidgepoleUnitName") var ridgepoleUnitName: String = "",
	@SerializedName("ShangQuanID") var shangQuanID: Int = 0,
	@SerializedName("ShangQuanName") var shangQuanName: String = "",
	/**
	 * 物业名称
	 */
	@SerializedName("Title") var title: String = "",
	@SerializedName("Trade") var trade: Int = 0,
	@SerializedName("UnitCode") var unitCode: Int = 0,
	@SerializedName("UseMJ") var useMJ: Int = 0,
	@SerializedName("WHDepartCode") var wHDepartCode: Int = 0,
	@SerializedName("WHDepartName") var wHDepartName: String = "",
	@SerializedName("WHEmpCode") var wHEmpCode: Int = 0,
	@SerializedName("WHEmpName") var wHEmpName: String = "",
	@SerializedName("UnitPrice") var unitPrice: Int = 0,
	@SerializedName("SetAuditEmpCode") var setAuditEmpCode: Int = 0,
	@SerializedName("SetAuditEmpName") var setAuditEmpName: String = "",
	@SerializedName("NextStepID") var nextStepID: Int = 0,
	/**
	 * 编号
	 */
	@SerializedName("Code") var code: Int = 0,
	@SerializedName("Grade") var grade: Int = 2,
	@SerializedName("FeatureLabel") var featureLabel: Int = 0,
	@SerializedName("HouseSource") var houseSource: Int = -1,
	@SerializedName("PayWay") var payWay: Int = 0,
	@SerializedName("Expenses") var expenses: Int = 0,
	@SerializedName("IsLoan") var isLoan: Int = 0,
	@SerializedName("LoanMoney") var loanMoney: String = "",
	@SerializedName("RentWay") var rentWay: Int = 0,
	@SerializedName("Certificate") var certificate: Int = 0,
	@SerializedName("RegCertificateDate") var regCertificateDate: String = "",
	@SerializedName("BearFees") var bearFees: Int = 0,
	@SerializedName("TransferFee") var transferFee: String = "",
	@SerializedName("TransLabel") var transLabel: Int = 0,
	@SerializedName("Furniture") var furniture: Int = 0,
	@SerializedName("HomeAppliances") var homeAppliances: Int = 0,
	@SerializedName("NoShelves") var noShelves: Int = 0,
	@SerializedName("IsElevator") var isElevator: Int = 0,
	@SerializedName("StartHireLong") var startHireLong: Int = 0,
	@SerializedName("FreeHireLong") var freeHireLong: Int = 0,
	@SerializedName("WaterRate") var waterRate: String = "",
	@SerializedName("ElectricCharge") var electricCharge: String = "",
	@SerializedName("PropertyFee") var propertyFee: String = "",
	@SerializedName("PaymentRate") var paymentRate: Int = 0,
	var WHFollowJson: String = ""
) {
    // Both WHFollowJson and wHFollowJson would compile to a JVM getter named getWHFollowJson, and
    // their setters would also share a name. The JvmName annotations give this alias distinct
    // accessor names so the two signatures do not clash.
    @get:JvmName("getwHFollowJsonAlias") @set:JvmName("setwHFollowJsonAlias")
    var wHFollowJson: String
        get() = WHFollowJson
        set(value) { WHFollowJson = value }

    // Same clash as the alias above: RentEndTime and rentEndTime would both produce getRentEndTime
    // and setRentEndTime, so JvmName renames this alias's accessors. Reads and writes go straight
    // through to RentEndTime, so the value serialized is always the one set here.
    @get:JvmName("getrentEndTimeAlias") @set:JvmName("setrentEndTimeAlias")
    var rentEndTime: String
        get() = RentEndTime
        set(value) { RentEndTime = value }

    // Lower-case alias over mJ with no storage of its own, so the value Gson writes under the MJ
    // key changes when this is set.
    @get:JvmName("getmjAlias") @set:JvmName("setmjAlias")
    var mj: Double
        get() = mJ
        set(value) { mJ = value }

    // Alias without the is prefix over isElevator, which is serialized under IsElevator.
    @get:JvmName("getelevatorAlias") @set:JvmName("setelevatorAlias")
    var elevator: Int
        get() = isElevator
        set(value) { isElevator = value }

	// Assigns twelve deal fields (payment, expenses, loan, rent way, certificate, fees, transfer,
	// current situation and rent end time) from dealRequest onto this bean. Every other field,
	// including ids, price and area, keeps its current value. Passing this bean itself leaves it
	// unchanged.
	fun updateDeal(dealRequest: AddHouseRequestBean) {
		this.payWay = dealRequest.payWay
		this.expenses = dealRequest.expenses
		this.isLoan = dealRequest.isLoan
		this.loanMoney = dealRequest.loanMoney
		this.rentWay = dealRequest.rentWay
		this.certificate = dealRequest.certificate
		this.regCertificateDate = dealRequest.regCertificateDate
		this.bearFees = dealRequest.bearFees
		this.transferFee = dealRequest.transferFee
		this.transLabel = dealRequest.transLabel
		this.currentSituation = dealRequest.currentSituation
		// Uses the raw RentEndTime field rather than the rentEndTime alias; both read and write
		// the same value.
		this.RentEndTime = dealRequest.RentEndTime
	}
}
