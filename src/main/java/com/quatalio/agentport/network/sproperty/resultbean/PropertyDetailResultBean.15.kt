package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization walks the whole object graph, so every nested type reachable from here must
 * also implement Serializable or writing fails.
 */
data class PropertyDetailResultBean(
        var data: Data? = null
):Serializable{




    /**
     * The Int flags default to 0 when the response leaves them out; the nested objects stay null
     * instead.
     */
    data class Data(
            var propertyHouseInfo: PropertyHouseInfo? = null,
            val propertyRoomInfo: PropertyRoomInfo? = null,
            val userPrivilege: Privilege? = null,
            /**
             * IsGzy : 0
             */
            var isGzy: Int = 0,
            /**
             * IsExclusive : 0
             */
            val isExclusive: Int = 0,
            val isCollect: Int = 0,
            var influencingFactors: InfluencingFactor? = null
    ):Serializable {
        /**
         * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson uses
         * it, so a key missing from the JSON leaves that permission as BaseBean() with status 0
         * and a null value.
         */
        data class Privilege(
                /**
                 * ExplorationOrder : {"Value":null,"Status":1}
                 */
                @SerializedName("ExplorationOrder") var explorationOrder: BaseBean = BaseBean(),
                @SerializedName("TransformContract") var transformContract: BaseBean = BaseBean(),
                @SerializedName("AddStore") var addStore: BaseBean = BaseBean(),
                @SerializedName("ActiveProperty") var activeProperty: BaseBean = BaseBean(),
                @SerializedName("SetOptimization") var setOptimization: BaseBean = BaseBean(),
                @SerializedName("AddEntrust") var addEntrust: BaseBean = BaseBean(),
                @SerializedName("AddExclusive") var addExclusive: BaseBean = BaseBean(),
                @SerializedName("AddExploration") var addExploration: BaseBean = BaseBean(),
                @SerializedName("AddVRExploration") var addVRExploration: BaseBean = BaseBean(),
                @SerializedName("AppealVRExploration") var appealVRExploration: BaseBean = BaseBean(),
                @SerializedName("AddVideoExploration") var addVideoExploration: BaseBean = BaseBean(),
                @SerializedName("AppealVideoExploration") var appealVideoExploration: BaseBean = BaseBean(),
                @SerializedName("AddKey") var addKey: BaseBean = BaseBean(),
                @SerializedName("AppealExploration") var appealExploration: BaseBean = BaseBean(),
                @SerializedName("ChangePrice") var changePrice: BaseBean = BaseBean(),
                @SerializedName("ChangePrivate") var changePrivate: BaseBean = BaseBean(),
                @SerializedName("ChangeStatus") var changeStatus: BaseBean = BaseBean(),
                @SerializedName("ConvertNewHouse") var convertNewHouse: BaseBean = BaseBean(),
                @SerializedName("DeleteProperty") var deleteProperty: BaseBean = BaseBean(),
                @SerializedName("EditProperty") var editProperty: BaseBean = BaseBean(),
                @SerializedName("EditPropertyBase") var editPropertyBase: BaseBean = BaseBean(),
                @SerializedName("ErrorRecovery") var errorRecovery: BaseBean = BaseBean(),
                @SerializedName("LookAddress") var lookAddress: BaseBean = BaseBean(),
                @SerializedName("LookAddressBase") var lookAddressBase: BaseBean = BaseBean(),
                @SerializedName("ModifyFollow") var modifyFollow: BaseBean = BaseBean(),
                @SerializedName("OwnerProperty") var ownerProperty: BaseBean = BaseBean(),
                @SerializedName("QuickEdit") val quickEdit: BaseBean = BaseBean(),
                @SerializedName("ToData") var toData: BaseBean = BaseBean(),
                @SerializedName("UpdateWH") var updateWH: BaseBean = BaseBean(),
                @SerializedName("updateWHBase") var updateWHBase: BaseBean = BaseBean(),
                @SerializedName("LookTel") var lookTel: BaseBean = BaseBean(),
                @SerializedName("LookTelBase") var lookTelBase: BaseBean = BaseBean(),
                @SerializedName("CallTel") var callTel: BaseBean = BaseBean(),
                @SerializedName("CallTelBase") var callTelBase: BaseBean = BaseBean(),
                @SerializedName("AddTel") var addTel: BaseBean = BaseBean(),
                @SerializedName("AddTelBase") var addTelBase: BaseBean = BaseBean(),
                @SerializedName("EditPropertyRolePerson") var editPropertyRolePerson: BaseBean = BaseBean(),
                @SerializedName("TransformDataAppeal") var transformDataAppeal: BaseBean = BaseBean(),
                @SerializedName("RobRoom") var robRoom: BaseBean = BaseBean(),
                @SerializedName("TaoRoom") var taoRoom: BaseBean = BaseBean(),
                @SerializedName("MarketingShare") var marketingShare: BaseBean = BaseBean(),
                @SerializedName("PropertyFocus") var propertyFocus: BaseBean = BaseBean(),
                @SerializedName("WriteFollow") var writeFollow: BaseBean = BaseBean(),
                @SerializedName("PropertyAttention") var propertyAttention: BaseBean = BaseBean(),
                @SerializedName("SignTel") var signTel: BaseBean = BaseBean(),
                @SerializedName("AddPropertyReport") var addPropertyReport: BaseBean = BaseBean(),
                @SerializedName("PropertyKeyOperate") var propertyKeyOperate: BaseBean = BaseBean()
        ):Serializable
        {
            // One permission entry. status defaults to 0 when the JSON omits it, and value may
            // stay null, as the sample shows.
            data class BaseBean(
                    /**
                     * Value : null
                     * Status : 1
                     */
                    var value: String? = null,
                    var status:Int = 0
            ):Serializable
        }

        /**
         * The string fields start as "" rather than null when built directly, but their types
         * still allow null.
         */
        data class InfluencingFactor(
                var tagDesc: String? = "",
                var value: String? = "",
                var property: String? = "",
                var hasSchool: String? = "",
                var city: String? = "",
                var liveYear: String? = ""
        ):Serializable
        {
            // 取第一个非数字字符之前的部分，加上“年”
            fun getLiveYearShow():String?{
                // Keeps the digits before the first non-digit character and appends "年", so
                // "2015-06" gives "2015年". A null liveYear gives null, and an empty or
                // non-digit-first value gives just "年". With limit = 2 the split always returns at
                // least one element, so get(0) cannot go out of range.
                return liveYear?.split(Regex("\\D"),limit = 2)?.get(0)?.plus("年")
            }
        }
    }
}
