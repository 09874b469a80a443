package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//房源详情
class PropertyDetailResultBean : Serializable {
    /**
     * Everything reachable from Data must also be Serializable. Otherwise writing this object with
     * java.io serialization, for example into a Bundle, throws NotSerializableException. This
     * includes each BaseBean held by Privilege.
     */
    class Data : Serializable {

        //权限
        @SerializedName("Privilege")
        var privilege: Privilege? = null

        /**
         * Value is an Int here and in RunLabel, but a String in the other Text/Value types. A JSON
         * number read into a String field, or a non-numeric string read into an Int field, behaves
         * differently under Gson, so keep each type matched to what the server sends.
         */
        data class FeatureLabelBean(
                @SerializedName("Text")
                val text: String = "",
                @SerializedName("Value")
                val value: Int = 0
        ) : Serializable

        //定金信息
        data class DepositInfo(
                //交付日期
                @SerializedName("DeliveryDate")
                val deliveryDate: String = "",
                //收款日期
                @SerializedName("PayDate")
                val payDate: String = "",
                //收款人
                @SerializedName("PayEmpName")
                val payEmpName: String = "",
                //金额
                @SerializedName("PayMoney")
                val payMoney: String = "",
                //金额单位
                @SerializedName("PayMoneyUnit")
                val payMoneyUnit: String = "",
                //签约状态
                @SerializedName("StatusStr")
                val statusStr: String = ""
        ) : Serializable
        /**
         * The price difference arrives as text and is kept as it is, with no parsing or arithmetic
         * here.
         */
        data class PriceChangeInfo(
                //内容
                @SerializedName("Text")
                val text: String = "",
                //价格差额
                @SerializedName("Value")
                val value: String = ""

        ) : Serializable
        /**
         * Every constructor parameter has a default, so Kotlin generates a no-argument
         * constructor. Gson uses it, which keeps the defaults for keys the response leaves out.
         */
        data class HomeAppliancesBean(
                @SerializedName("Text")
                val text: String = "",
                @SerializedName("Value")
                val value: String = ""
        ) : Serializable
        /**
         * This has the same Text/Value shape as the neighbouring types but is kept as its own
         * type. Changing one of them does not change the others.
         */
        data class CrowdSourceBean(
                @SerializedName("Text")
                val text: String = "",
                @SerializedName("Value")
                val value: String = ""
        ) : Serializable
        /**
         * The Value string is stored exactly as received. An absent key leaves the empty default.
         */
        data class FurnitureBean(
                @SerializedName("Text")
                val text: String = "",
                @SerializedName("Value")
                val value: String = ""
        ) : Serializable

        /**
         * Value defaults to 0 when the key is absent, so 0 cannot be told apart from a missing
         * value.
         */
        data class RunLabel(
                @SerializedName("Text")
                val text: String = "",
                @SerializedName("Value")
                val value: Int = 0
        ) : Serializable


        /**
         * Gson sets these properties only for keys present in the response. A missing key leaves
         * the property null, so read each one with a null check.
         */
        class Privilege : Serializable {
            //探勘单授权
            @SerializedName("ExplorationOrder")
            var explorationOrder: BaseBean? = null

            //置业转租授权
            @SerializedName("TransformContract")
            var transformContract: BaseBean? = null

            @SerializedName("AddStore")
            var addStore: BaseBean? = null

            //是否显示打开房源
            @SerializedName("ActiveProperty")
            var activeProperty: BaseBean? = null

            //是否公盘转为个人
            @SerializedName("SetOptimization")
            var setOptimization: BaseBean? = null

            // 是否显示委托按钮
            @SerializedName("AddEntrust")
            var addEntrust: BaseBean? = null
            //是否显示专属按钮
            @SerializedName("AddExclusive")
            var addExclusive: BaseBean? = null

            //是否显示探勘单
            @SerializedName("AddExploration")
            var addExploration: BaseBean? = null

            //是否显示VR探盘
            @SerializedName("AddVRExploration")
            var addVRExploration: BaseBean? = null

            //是否显示VR探盘申诉
            @SerializedName("AppealVRExploration")
            var appealVRExploration: BaseBean? = null

            //是否显示视频探盘
            @SerializedName("AddVideoExploration")
            var addVideoExploration: BaseBean? = null

            //是否显示视频探盘申诉
            @SerializedName("AppealVideoExploration")
            var appealVideoExploration: BaseBean? = null

            //是否显示申请钥匙
            @SerializedName("AddKey")
            var addKey: BaseBean? = null

            //是否显示申诉探盘
            @SerializedName("AppealExploration")
            var appealExploration: BaseBean? = null

            //是否显示改价按钮
            @SerializedName("ChangePrice")
            var changePrice: BaseBean? = null

            //是否显示调配隐私
            @SerializedName("ChangePrivate")
            var changePrivate: BaseBean? = null

            //是否显示改变跟进状态
            @SerializedName("ChangeStatus")
            var changeStatus: BaseBean? = null

            //是否显示新房用的转化按钮
            @SerializedName("ConvertNewHouse")
            var convertNewHouse: BaseBean? = null

            //是否显示删除按钮
            @SerializedName("DeleteProperty")
            var deleteProperty: BaseBean? = null

            //是否显示编辑按钮
            @SerializedName("EditProperty")
            var editProperty: BaseBean? = null
            //编辑基本信息
            @SerializedName("EditPropertyBase")
            var editPropertyBase: BaseBean? = null
            //是否显示纠错按钮
            @SerializedName("ErrorRecovery")
            var errorRecovery: BaseBean? = null

            //查看地址置业用
            @SerializedName("LookAddress")
            var lookAddress: BaseBean? = null

            //查看地址
            @SerializedName("LookAddressBase")
            var lookAddressBase: BaseBean? = null

            //是否显示修改跟进按钮
            @SerializedName("ModifyFollow")
            var modifyFollow: BaseBean? = null

            //是否显示从未维护转化按钮
            @SerializedName("OwnerProperty")
            var ownerProperty: BaseBean? = null

            //是否显示快速编辑按钮
            @SerializedName("QuickEdit")
            private val quickEdit: BaseBean? = null

            //是否显示转换按钮
            @SerializedName("ToData")
            var toData: BaseBean? = null

            //是否显示更新中红按钮
            @SerializedName("UpdateWH")
            var updateWH: BaseBean? = null
            //修改房源中红
            @SerializedName("updateWHBase")
            var updateWHBase: BaseBean? = null

            //查看电话
            @SerializedName("LookTel")
            var lookTel: BaseBean? = null

            //查看电话置业用
            @SerializedName("LookTelBase")
            var lookTelBase: BaseBean? = null

            //拨打电话
            @SerializedName("CallTel")
            var callTel: BaseBean? = null
            /**
             * Key matching is case-sensitive and exact, so "CallTelBase" and "CallTel" fill
             * separate properties.
             */
            @SerializedName("CallTelBase")
            var callTelBase: BaseBean? = null
            /**
             * An AddTel key that is missing or null leaves this property null, just like every
             * other entry here.
             */
            @SerializedName("AddTel")
            var addTel: BaseBean? = null
            //录入房源中红
            @SerializedName("AddTelBase")
            var addTelBase: BaseBean? = null

            //置业经理编辑人员权限
            @SerializedName("EditPropertyRolePerson")
            var editPropertyRolePerson: BaseBean? = null
            //数据转委托申诉权限
            @SerializedName("TransformDataAppeal")
            var transformDataAppeal: BaseBean? = null
            //房间抢注权限
            @SerializedName("RobRoom")
            var robRoom: BaseBean? = null
            //房间淘注权限
            @SerializedName("TaoRoom")
            var taoRoom: BaseBean? = null
            //营销分享权限
            @SerializedName("MarketingShare")
            var marketingShare: BaseBean? = null
            //关注权限
            @SerializedName("PropertyFocus")
            var propertyFocus: BaseBean? = null
            //邀约跟进权限
            @SerializedName("WriteFollow")
            var writeFollow: BaseBean? = null
            //钉钉授权权限
            @SerializedName("PropertyAttention")
            var propertyAttention: BaseBean? = null
            //获取分机号权限
            @SerializedName("SignTel")
            var signTel: BaseBean? = null
            //房源报告权限
            @SerializedName("AddPropertyReport")
            var addPropertyReport: BaseBean? = null
            //房源保密按钮
            @SerializedName("PropertyKeyOperate")
            var propertyKeyOperate: BaseBean? = null
        }

    }
}
