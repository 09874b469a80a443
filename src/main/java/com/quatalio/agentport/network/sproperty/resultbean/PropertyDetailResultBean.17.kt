package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Outer holder for the property-detail response. Java serialization needs every non-transient
 * field type in the tree to implement Serializable, which is why each nested class here does too.
 */
class PropertyDetailResultBean:Serializable{

    /**
     * The privilege key is nullable, so a response without it gives null rather than failing to
     * parse. Callers must null-check before reading any permission.
     */
    data class Data(
        /** 	页面登陆后展示的操作权限*/
        @SerializedName("Privilege")
        val privilege: Privilege?,
    ):Serializable{

        /**
         * Every entry is typed non-null but has no default. Gson fills fields by reflection, so a
         * key missing from the JSON can leave that field null at runtime. Keys match
         * case-sensitively: "updateWHBase" starts lowercase, unlike the rest. quickEdit is a val,
         * so it cannot be reassigned after parsing, while the others can.
         */
        data class Privilege(
            /** 	发起勘察审核*/
            @SerializedName("ExplorationOrder")
            var explorationOrder: BaseBean,
            /** 	已带看转签*/
            @SerializedName("TransformContract")
            var transformContract: BaseBean,
            /** 	共享到店*/
            @SerializedName("AddStore")
            var addStore: BaseBean,
            /** 	撞房任务（库存）*/
            @SerializedName("ActiveProperty")
            var activeProperty: BaseBean,
            /** 	调价*/
            @SerializedName("SetOptimization")
            var setOptimization: BaseBean,
            /** 	执行完毕*/
            @SerializedName("AddEntrust")
            var addEntrust: BaseBean,
            /** 	完成上传*/
            @SerializedName("AddExclusive")
            var addExclusive: BaseBean,
            /** 	执行实勘*/
            @SerializedName("AddExploration")
            var addExploration: BaseBean,
            /** 	执行VR实勘*/
            @SerializedName("AddVRExploration")
            var addVRExploration: BaseBean,
            /** 	报备VR实勘*/
            @SerializedName("AppealVRExploration")
            var appealVRExploration: BaseBean,
            /** 	执行视频实勘*/
            @SerializedName("AddVideoExploration")
            var addVideoExploration: BaseBean,
            /** 	报备视频实勘*/
            @SerializedName("AppealVideoExploration")
            var appealVideoExploration: BaseBean,
            /** 	已上钥匙*/
            @SerializedName("AddKey")
            var addKey: BaseBean,
            /** 	报备实勘*/
            @SerializedName("AppealExploration")
            var appealExploration: BaseBean,
            /** 	修改价格*/
            @SerializedName("ChangePrice")
            var changePrice: BaseBean,
            /** 	设置配盘人*/
            @SerializedName("ChangePrivate")
            var changePrivate: BaseBean,
            /** 	操作*/
            @SerializedName("ChangeStatus")
            var changeStatus: BaseBean,
            /** 	装修中转新*/
            @SerializedName("ConvertNewHouse")
            var convertNewHouse: BaseBean,
            /** 	删除房源/修改房源状态*/
            @SerializedName("DeleteProperty")
            var deleteProperty: BaseBean,
            /** 	编辑*/
            @SerializedName("EditProperty")
            var editProperty: BaseBean,
            /** 	编辑*/
            @SerializedName("EditPropertyBase")
            var editPropertyBase: BaseBean,
            /** 	纠错*/
            @SerializedName("ErrorRecovery")
            var errorRecovery: BaseBean,
            /** 	查看详情*/
            @SerializedName("LookAddress")
            var lookAddress: BaseBean,
            /** 	标准版查看详情*/
            @SerializedName("LookAddressBase")
            var lookAddressBase: BaseBean,
            /** 	修改经纪人跟进*/
            @SerializedName("ModifyFollow")
            var modifyFollow: BaseBean,
            /** 	(打开关闭当前经纪人权限项)*/
            @SerializedName("OwnerProperty")
            var ownerProperty: BaseBean,
            /** 	快速编辑房源*/
            @SerializedName("QuickEdit")
            val quickEdit: BaseBean,
            /** 	放入资料库*/
            @SerializedName("ToData")
            var toData: BaseBean,
            /** 	更新文本描述*/
            @SerializedName("UpdateWH")
            var updateWH: BaseBean,
            /** 	标准版更新文本描述*/
            @SerializedName("updateWHBase")
            var updateWHBase: BaseBean,
            /** 	查看电话号码*/
            @SerializedName("LookTel")
            var lookTel: BaseBean,
            /** 	标准版查看电话号码*/
            @SerializedName("LookTelBase")
            var lookTelBase: BaseBean,
            /** 	呼叫电话号码*/
            @SerializedName("CallTel")
            var callTel: BaseBean,
            /** 	标准版呼叫电话号码*/
            @SerializedName("CallTelBase")
            var callTelBase: BaseBean,
            /** 	添加客户电话*/
            @SerializedName("AddTel")
            var addTel: BaseBean,
            /** 	标准版添加电话*/
            @SerializedName("AddTelBase")
            var addTelBase: BaseBean,
            /** 	编辑放盘人，收盘人*/
            @SerializedName("EditPropertyRolePerson")
            var editPropertyRolePerson: BaseBean,
            /** 	申诉转新*/
            @SerializedName("TransformDataAppeal")
            var transformDataAppeal: BaseBean,
            /** 	抢房源*/
            @SerializedName("RobRoom")
            var robRoom: BaseBean,
            /** 	淘房源*/
            @SerializedName("TaoRoom")
            var taoRoom: BaseBean,
            /** 	营销共享*/
            @SerializedName("MarketingShare")
            var marketingShare: BaseBean,
            /** 	添加关注*/
            @SerializedName("PropertyFocus")
            var propertyFocus: BaseBean,
            /** 	更新房客跟进*/
            @SerializedName("WriteFollow")
            var writeFollow: BaseBean,
            /** 	备注*/
            @SerializedName("PropertyAttention")
            var propertyAttention: BaseBean,
            /** 	签约电话*/
            @SerializedName("SignTel")
            var signTel: BaseBean,
            /** 	实勘报告*/
            @SerializedName("AddPropertyReport")
            var addPropertyReport: BaseBean,
            /** 	报备钥匙*/
            @SerializedName("PropertyKeyOperate")
            var propertyKeyOperate: BaseBean
        ):Serializable{
            // Every parameter has a default, so Kotlin generates a no-argument constructor. Gson
            // uses it, so an object missing "Text" or "Value" keeps "" and 0. A permission counts
            // as open only when value is 1. For example, 0 (the default), 2 or -1 all mean closed,
            // so a missing value never opens anything.
            data class BaseBean(
                /** 	标记权限名称*/
                @SerializedName("Text")
                var text: String="",
                /** 	权限是否开放（值类型为1时开放）*/
                @SerializedName("Value")
                var value: Int=0
            ):Serializable

        }
    }
}
