/*
 * Describes the JSON reply for editing a property listing, as read with Gson: an outer envelope
 * with Code, Msg and a Data object, plus nested types for the listing's attributes. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor, and a key
 * missing from the JSON keeps its default (empty string, 0, empty list or an empty pair object).
 * Most coded attributes arrive as a small Text/Value pair, each with its own nested type, while
 * tag-style lists mostly use TagBean. Every type implements java.io.Serializable, so the whole
 * tree can be written with Java serialization; a new field whose type is not Serializable would
 * make that fail at runtime with NotSerializableException.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditPropertyResultBean(
    @SerializedName("Data")
    val `data`: Data = Data(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) : Serializable {
    /**
     * Holds the listing's fields. Most are val, so a changed listing must be built with copy();
     * only rentEndTime, isOuterNet and isElevator can be set in place. Measures such as mJ, price,
     * depth and floorHeight are kept as strings, while counts such as floorNum and officeNum are
     * Int. isOuterNet is read from the NoShelves key. isElevator defaults to -1 rather than 0, so
     * a reply without IsElevator can be told apart from one that sends 0. equals and hashCode
     * compare every constructor property, nested objects and lists included.
     */
    data class Data(
        @SerializedName("Private")
        val `private`: Private = Private(),
        @SerializedName("AirCondition")
        val airCondition: AirCondition = AirCondition(),
        @SerializedName("Basement")
        val basement: Basement = Basement(),
        @SerializedName("BasementMJ")
        val basementMJ: String = "",
        @SerializedName("BearFees")
        val bearFees: BearFees = BearFees(),
        @SerializedName("Certificate")
        val certificate: Certificate = Certificate(),
        @SerializedName("ContactWayList")
        val contactWayList: List<ContactWay> = listOf(),
        @SerializedName("CountF")
        val countF: CountF = CountF(),
        @SerializedName("CountT")
        val countT: CountT = CountT(),
        @SerializedName("CountW")
        val countW: CountW = CountW(),
        @SerializedName("CountY")
        val countY: CountY = CountY(),
        @SerializedName("CrowdSource")
        val crowdSource: List<TagBean> = listOf(),
        @SerializedName("CurrentSituation")
        val currentSituation: CurrentSituation = CurrentSituation(),
        @SerializedName("RentEndTime")
        var rentEndTime: String = "",
        @SerializedName("Decorate")
        val decorate: Decorate = Decorate(),
        @SerializedName("Depth")
        val depth: String = "",
        @SerializedName("Detail")
        val detail: String = "",
        @SerializedName("District")
        val district: District = District(),
        @SerializedName("DoorWidth")
        val doorWidth: String = "",
        @SerializedName("ElectricCharge")
        val electricCharge: String = "",
        @SerializedName("ElectricPower")
        val electricPower: String = "",
        @SerializedName("Expenses")
        val expenses: Expenses = Expenses(),
        @SerializedName("FeatureLabel")
        val featureLabel: List<FeatureLabel> = listOf(),
        @SerializedName("FloorHeight")
        val floorHeight: String = "",
        @SerializedName("FloorNum")
        val floorNum: Int = 0,
        @SerializedName("FreeHireLong")
        val freeHireLong: Int = 0,
        @SerializedName("Furniture")
        val furniture: List<TagBean> = listOf(),
        @SerializedName("GardenMJ")
        val gardenMJ: String = "",
        @SerializedName("Grade")
        val grade: Grade = Grade(),
        @SerializedName("Status")
        val status: Grade = Grade(),
        @SerializedName("HomeAppliances")
        val homeAppliances: List<TagBean> = listOf(),

        @SerializedName("HouseRate")
        val houseRate: Int = 0,
        @SerializedName("HouseSource")
        val houseSource: HouseSource = HouseSource(),

        @SerializedName("IsCanteen")
        val isCanteen: IsCanteen = IsCanteen(),
        @SerializedName("IsDorm")
        val isDorm: IsDorm = IsDorm(),
        @SerializedName("IsLoan")
        val isLoan: IsLoan = IsLoan(),
        @SerializedName("IsOnlyHouse")
        val isOnlyHouse: IsOnlyHouse = IsOnlyHouse(),


        @SerializedName("IsWC")
        val isWC: IsWC = IsWC(),
        @SerializedName("LoanMoney")
        val loanMoney: String = "",
        @SerializedName("Location")
        val location: String = "",
        @SerializedName("LookHouse")
        val lookHouse: LookHouse = LookHouse(),
        @SerializedName("MJ")
        val mJ: String = "",
        @SerializedName("OfficeFeature")
        val officeFeature: List<TagBean> = listOf(),
        @SerializedName("OfficeFloorType")
        val officeFloorType: OfficeFloorType = OfficeFloorType(),
        @SerializedName("OfficeNum")
        val officeNum: Int = 0,
        @SerializedName("OfficeStartFloor")
        val officeStartFloor: Int = 0,
        @SerializedName("OriBuyPrice")
        val oriBuyPrice: String = "",

        @SerializedName("Orientation")
        val orientation: Orientation = Orientation(),
        @SerializedName("PayWay")
        val payWay: PayWay = PayWay(),
        @SerializedName("PaymentRate")
        val paymentRate: Int = 0,
        @SerializedName("Price")
        val price: String = "",
        @SerializedName("PropertyCode")
        val propertyCode: Int = 0,
        @SerializedName("PropertyFee")
        val propertyFee: String = "",
        @SerializedName("PropertyType")
        val propertyType: PropertyType = PropertyType(),
        @SerializedName("Purpose")
        val purpose: Purpose = Purpose(),

        @SerializedName("RegCertificateDate")
        val regCertificateDate: String = "",
        @SerializedName("RentType")
        val rentType: RentType = RentType(),
        @SerializedName("RentWay")
        val rentWay: RentWay = RentWay(),
        @SerializedName("SpaceLand")
        val spaceLand: Int = 0,
        @SerializedName("StartHireLong")
        val startHireLong: Int = 0,
        @SerializedName("Title")
        val title: String = "",
        @SerializedName("Trade")
        val trade: Trade = Trade(),
        @SerializedName("TransLabel")
        val transLabel: List<TagBean> = listOf(),
        @SerializedName("TransferFee")
        val transferFee: String = "",
        @SerializedName("TruckSpace")
        val truckSpace: Int = 0,
        @SerializedName("UseMJ")
        val useMJ: String = "",
        @SerializedName("WaterRate")
        val waterRate: String = "",
        @SerializedName("WHDepartName")
        val whDepartName: String = "",
        @SerializedName("WHEmpName")
        val whEmpName: String = "",
        @SerializedName("WorkStation")
        val workStation: Int = 0,

        @SerializedName("Nature")
        val nature: Nature = Nature(),

        //是否外网房源
        @SerializedName("NoShelves")
        var isOuterNet: Int = 0,
        //是否有电梯
        @SerializedName("IsElevator")
        var isElevator: Int = -1
    ) : Serializable {
        // A getter-only alias for mJ. Both properties would compile to a JVM getter named getMJ
        // and clash, so @JvmName renames this one to getMJAlias; Java callers must use that name,
        // while Kotlin code writes MJ. It has no backing field, so Gson neither reads nor writes
        // it, and as a body property it takes no part in equals, hashCode or copy.
        @get:JvmName("getMJAlias")
        val MJ: String
            get() = mJ

        // Type of the officeFloorType field; when the OfficeFloorType key is absent it keeps empty
        // text and value 0.
        data class OfficeFloorType(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        //房源状态
        data class Status(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        //性质
        data class Nature(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // One entry of contactWayList. It carries tel and encryptTel as two plain strings from the
        // Tel and EncryptTel keys; nothing here derives one from the other. relationModel defaults
        // to an empty RelationModel when its key is missing, so its text and value can be read
        // without a null check in that case.
        data class ContactWay(
            @SerializedName("ContactWayCode")
            val contactWayCode: Int = 0,
            @SerializedName("EncryptTel")
            val encryptTel: String = "",
            @SerializedName("IsContact")
            val isContact: Int = 0,
            @SerializedName("Name")
            val name: String = "",
            @SerializedName("RelationModel")
            val relationModel: RelationModel = RelationModel(),
            @SerializedName("Tel")
            val tel: String = ""
        ) : Serializable {
            /**
             * Relation of the contact, as a Text/Value pair. Like the other pair types here, it
             * implements Serializable.
             */
            data class RelationModel(
                @SerializedName("Text")
                val text: String = "",
                @SerializedName("Value")
                val value: Int = 0
            ) : Serializable
        }

        //房屋性质
        data class PropertyType(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        //家具家电
        data class HomeAppliance(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Pair for isLoan; the loan amount itself is the separate string loanMoney.
        data class IsLoan(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Pair for payWay; paymentRate in Data is a plain Int read from its own key, not taken
        // from this pair.
        data class PayWay(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        data class BearFees(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Pair for countW. CountF, CountT and CountY have the same shape but are distinct types,
        // so one cannot be assigned to another's field.
        data class CountW(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Pair for trade. Like every pair here, data class equality compares both text and value,
        // so two Trade objects with the same value but different text are not equal.
        data class Trade(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Pair for isWC; though named like a flag it is a Text/Value pair, not a Boolean, so code
        // tests its value Int.
        data class IsWC(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Pair for the field named `private`, which is backticked because private is a Kotlin
        // modifier.
        data class Private(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Pair for countY. A value of 0 here can come either from a sent 0 or from a missing key,
        // since both give the same default.
        data class CountY(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Pair for rentWay; rentType is separate, with its own RentType class and key.
        data class RentWay(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Same Text/Value shape as TagBean; the crowdSource list in Data is typed List<TagBean>,
        // so JSON under CrowdSource decodes into TagBean objects.
        data class CrowdSource(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        data class Decorate(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Same shape as TagBean; the officeFeature list in Data is typed List<TagBean>.
        data class OfficeFeature(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Element type of crowdSource, furniture, homeAppliances, officeFeature and transLabel.
        // Unlike the other pairs its properties are var, so an element's text or value can be
        // changed in place; because it is a data class, such a change also changes its hashCode,
        // which matters if the element sits in a HashSet or serves as a map key.
        data class TagBean(
            @SerializedName("Text")
            var text: String = "",
            @SerializedName("Value")
            var value: Int = 0
        ): Serializable

        // Same shape as TagBean; the furniture list in Data holds TagBean elements.
        data class Furniture(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        data class HouseSource(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        data class LookHouse(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Pair for district; the free-text location string is a separate field and is not derived
        // from this pair.
        data class District(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        data class IsOnlyHouse(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Pair for basement; the basement area comes separately as the string basementMJ.
        data class Basement(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        data class Purpose(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        data class IsDorm(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        data class AirCondition(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        data class CountT(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Same shape as TagBean; the transLabel list in Data holds TagBean elements.
        data class TransLabel(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        data class Orientation(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        data class IsCanteen(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Pair for expenses; the fee strings electricCharge, waterRate and propertyFee are
        // separate fields, kept unparsed.
        data class Expenses(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        data class CurrentSituation(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Element type of the featureLabel list, the only tag-style list in Data not typed as
        // TagBean, so its elements are read-only.
        data class FeatureLabel(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        data class CountF(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Pair for certificate; the registration date is the separate string regCertificateDate,
        // kept as received.
        data class Certificate(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        //租售类型
        data class RentType(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable

        // Used for both grade and status in Data, so whatever arrives under the Status key is
        // decoded as a Grade.
        data class Grade(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        ): Serializable
    }
}
