package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kotlin gives a class whose constructor parameters all have defaults a no-arg constructor, which
 * Gson uses, so missing keys keep these defaults. An explicit JSON null still writes null, even
 * into non-null types.
 */
data class ProDetailResultBean(
    @SerializedName("StatusCode")
    val statusCode: String = "",
    @SerializedName("Message")
    val message: String = "",
    @SerializedName("Data")
    val data: Data? = null
) : Serializable {

    /**
     * Detail and LookHouseInfo default to empty instances, so an absent key never leaves them
     * null.
     */
    data class Data(
        @SerializedName("BusinessType")
        val businessType: Int = 0,
        @SerializedName("CreateUserName")
        val createUserName: String = "",
        @SerializedName("CreateTime")
        val createTime: String = "",
        @SerializedName("Detail")
        val detail: Detail = Detail(),

        @SerializedName("LookHouseInfo")
        val lookHouseInfo: LookHouseInfo = LookHouseInfo(),

        ) : Serializable {

        /**
         * Holds only nested types and has no fields. Its types must stay Serializable because the
         * whole bean is.
         */
        class ProInfoView : Serializable {

            data class RidgepoleBase(
                    @SerializedName("Encrypt")
                    val encrypt: String = "",
                    @SerializedName("Show")
                    var show: String = "",
            ) : Serializable

            data class RidgepoleUnitBase(
                    @SerializedName("Encrypt")
                    val encrypt: String = "",
                    @SerializedName("Show")
                    var show: String = "",
            ) : Serializable
        }

        /**
         * Absent Int keys read as 0, so 0 cannot be told apart from a missing value.
         */
        data class ProLookInfoView(
                @SerializedName("AgentAttentionCount")
                val agentAttentionCount: Int = 0,
                @SerializedName("CustomerAttentionCount")
                val customerAttentionCount: Int = 0,
                @SerializedName("KeyCabinet")
                val keyCabinet: String = "",
                @SerializedName("KeySecret")
                val keySecret: String = "",
                @SerializedName("KeyCabinetIsShow")
                val keyCabinetIsShow: Int = 0,
                @SerializedName("KeyCode")
                val keyCode: Int = 0,
                @SerializedName("KeyDepartBrand")
                val keyDepartBrand: Int = 0,
                @SerializedName("KeyDepartBrandName")
                val keyDepartBrandName: String = "",
                @SerializedName("KeyDepartName")
                val keyDepartName: String = "",
                @SerializedName("KeyEmpName")
                val keyEmpName: String = "",
                @SerializedName("KeyNo")
                val keyNo: String = "",
                @SerializedName("KeyStatus")
                val keyStatus: Int = 0,
                @SerializedName("KeyStoreName")
                val keyStoreName: String = "",
                @SerializedName("KeyType")
                val keyType: Int = 0,
                @SerializedName("LookHouse")
                var lookHouse: Int = 0,
                @SerializedName("LookHouseName")
                var lookHouseName: String = "",
                @SerializedName("LookHouseTime")
                val lookHouseTime: String = "",
                @SerializedName("RecentlyBeltTimes")
                val recentlyBeltTimes: Int = 0,
                @SerializedName("TotalBeltTimes")
                val totalBeltTimes: Int = 0,
        ) : Serializable
    }

    data class Detail(
        @SerializedName("HouseCode")
        val houseCode: String = "",

        ) : Serializable {
    }

    data class LookHouseInfo(

        @SerializedName("LookHouse")
        val lookHouse: Int = 0,
        @SerializedName("Customer")
        val customer: Customer = Customer(),

        ) : Serializable {
    }

    /**
     * Every nested type here must also implement Serializable, or serializing the outer bean
     * throws NotSerializableException.
     */
    data class Customer(

        @SerializedName("Mobile")
        val mobile: Mobile = Mobile(),
        @SerializedName("CreatorID")
        val CreatorID: Int = 0,
        @SerializedName("Tattoo")
        val Tattoo: Tattoo = Tattoo(),

        ) : Serializable {
    }

    data class Tattoo(

        @SerializedName("Show")
        var Show: String = "",

        @SerializedName("DateShow")
        var DateShow: String = "",

        @SerializedName("GenderShow")
        var genderShow: String = "",

        ) : Serializable {
    }

    data class Mobile(

        @SerializedName("Show")
        var Show: String = "",

        @SerializedName("Encrypt")
        var Encrypt: String = "",

        @SerializedName("IsShowRecommendEmp")
        val isShowRecommendEmp: Int = 0,

        @SerializedName("CreatorRelevance")
        val creatorRelevance: Int = 0,

        ) : Serializable {
        /**
         * Declared in the body, not the constructor, so these four are left out of equals,
         * hashCode, toString and copy. Gson still fills them by reflection, even though they are
         * val.
         */
        @SerializedName("RecommendEmpRelevance")
        val recommendEmpRelevance: Int = 0
        @SerializedName("AgentTel")
        val agentTel: String = ""
        @SerializedName("AgentName")
        val agentEmpName: String = ""
        @SerializedName("AgentHeadImg")
        val agentHeadImg: String = ""
    }

}
