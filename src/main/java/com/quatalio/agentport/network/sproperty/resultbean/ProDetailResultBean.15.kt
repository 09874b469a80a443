package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProDetailResultBean : Serializable {

    /**
     * Nested classes here are not marked inner, so they hold no reference to the outer object and
     * can be built and serialized on their own. Every PropertyPrivilegeView constructor parameter
     * has a default, so Kotlin also generates a no-argument constructor on the JVM. Gson uses that
     * constructor, which means any permission key missing from the JSON keeps its BaseBean()
     * default instead of being left null. If a new parameter is added without a default, that
     * constructor disappears and keys missing from the JSON are no longer filled with a default.
     * Only addTelBase, editPropertyBase and lookTelBase are var, so only those three can be
     * swapped after parsing; the rest are fixed once Gson has built the object. The comments list
     * what each flag allows, written as "true: allowed", but the true/false value itself lives
     * inside BaseBean.
     */
    class Data : Serializable {

        /**
         * 权限实体类
         */
        class PropertyPrivilegeView(
            /**
             * 管理房源  true:可管理
             */
           @SerializedName("ActiveProperty")
           val activeProperty: BaseBean = BaseBean(),

            /**
             * 增加委托 true:可添加委托
             */
           @SerializedName("AddEntrust")
           val addEntrust: BaseBean = BaseBean(),

            /**
             * 添加独家 true:可添加独家
             */
           @SerializedName("AddExclusive")
           val addExclusive: BaseBean = BaseBean(),

            /**
             * 增加勘察  true:可添加勘察
             */
           @SerializedName("AddExploration")
           val addExploration: BaseBean = BaseBean(),

            /**
             * 新增钥匙 true:可新增钥匙
             */
           @SerializedName("AddKey")
           val addKey: BaseBean = BaseBean(),

            /**
             * 录入录音 true:可录入录音
             */
           @SerializedName("AddStore")
           val addStore: BaseBean = BaseBean(),

            /**
             * 新增沟通     true:可新增电话沟通
             */
           @SerializedName("AddTel")
           val addTel: BaseBean = BaseBean(),

            /**
             * 新增沟通求购联系人电话, true:可新增电话沟通
             */
           @SerializedName("AddTelBase")
           var addTelBase: BaseBean = BaseBean(),

            /**
             * 添加勘察VR true:可添加勘察VR
             */
           @SerializedName("AddVRExploration")
           val addVRExploration: BaseBean = BaseBean(),

            /**
             * 添加勘察视频 true:可添加勘察视频
             */
           @SerializedName("AddVideoExploration")
           val addVideoExploration: BaseBean = BaseBean(),

            /**
             * 申请勘察 true:可申请勘察
             */
           @SerializedName("AppealExploration")
           val appealExploration: BaseBean = BaseBean(),

            /**
             * 申请勘察VR true:可申请勘察VR
             */
           @SerializedName("AppealVRExploration")
           val appealVRExploration: BaseBean = BaseBean(),

            /**
             * 申请勘察视频 true:可申请勘察视频
             */
           @SerializedName("AppealVideoExploration")
           val appealVideoExploration: BaseBean = BaseBean(),

            /**
             * 拨打电话 true:可拨打电话
             */
           @SerializedName("CallTel")
           val callTel: BaseBean = BaseBean(),
            /**
             * 添加求购联系人电话 true:可拨打或查看
             */
           @SerializedName("CallTelBase")
           val callTelBase: BaseBean = BaseBean(),
            /**
             * 变更价格 true:可变更
             */
           @SerializedName("ChangePrice")
           val changePrice: BaseBean = BaseBean(),

            /**
             * 放盘或私有房源 true:可改为放盘或私有房源
             */
           @SerializedName("ChangePrivate")
           val changePrivate: BaseBean = BaseBean(),

            /**
             * 转私有编辑 true:可转私有编辑
             */
           @SerializedName("ChangeProPrivate")
           val changeProPrivate: BaseBean = BaseBean(),

            /**
             * 变更状态 true:可变更房源状态
             */
           @SerializedName("ChangeStatus")
           val changeStatus: BaseBean = BaseBean(),
            /**
             * convertNewHouse 转新房
             */
           @SerializedName("ConvertNewHouse")
           val convertNewHouse: BaseBean = BaseBean(),
            /**
             * 删除房源 true:可删除
             */
           @SerializedName("DeleteProperty")
           val deleteProperty: BaseBean = BaseBean(),

            /**
             * 编辑 true:可编辑房间信息
             */
           @SerializedName("EditProperty")
           val editProperty: BaseBean = BaseBean(),
            /**
             * 编辑求购信息 true:可编辑求购信息
             */
           @SerializedName("EditPropertyBase")
           var editPropertyBase: BaseBean = BaseBean(),
            /**
             * 编辑求购联系人 true:可编辑求购联系人
             */
           @SerializedName("EditPropertyRolePerson")
           val editPropertyRolePerson: BaseBean = BaseBean(),
            /**
             * 纠错   true:可纠错
             */
           @SerializedName("ErrorRecovery")
           val errorRecovery: BaseBean = BaseBean(),

            /**
             * 跟进提醒      true:可跟进提醒
             */
           @SerializedName("ExplorationOrder")
           val explorationOrder: BaseBean = BaseBean(),

            /**
             * 查看地址     true:可查看地址
             */
           @SerializedName("LookAddress")
           val lookAddress: BaseBean = BaseBean(),
            /**
             * 查看地址 求购联系人电话 true:可查看地址
             */
           @SerializedName("LookAddressBase")
           val lookAddressBase: BaseBean = BaseBean(),
            /**
             * 查看电话 true:可查看电话
             */
           @SerializedName("LookTel")
           val lookTel: BaseBean = BaseBean(),
            /**
             * 查看电话 求购联系人 true:可查看电话
             */
           @SerializedName("LookTelBase")
           var lookTelBase: BaseBean = BaseBean(),

            /**
             * 查看分享     true:可查看分享
             */
           @SerializedName("MarketingShare")
           val marketingShare: BaseBean = BaseBean(),

            /**
             * 修改跟进      true:可修改跟进提醒
             */
           @SerializedName("ModifyFollow")
           val modifyFollow: BaseBean = BaseBean(),

            /**
             * 委托房源 true:可委托房源
             */
           @SerializedName("OwnerProperty")
           val ownerProperty: BaseBean = BaseBean(),

            /**
             * 我是维护人 true:可添加关注
             */
           @SerializedName("PropertyAttention")
           val propertyAttention: BaseBean = BaseBean(),

            /**
             * 添加关注     true:可添加关注
             */
           @SerializedName("PropertyFocus")
           val propertyFocus: BaseBean = BaseBean(),
            /**
             * PropertyLawVerify 交易鉴证
             */
           @SerializedName("PropertyLawVerify")
           val propertyLawVerify: BaseBean = BaseBean(),

            /**
             * 抢盘       true:可抢盘
             */
           @SerializedName("RobRoom")
           val robRoom: BaseBean = BaseBean(),

            /**
             * 设置优化     true:可设置优化
             */
           @SerializedName("SetOptimization")
           val setOptimization: BaseBean = BaseBean(),

            /**
             * 签约电话 true:可拨打签约电话
             */
           @SerializedName("SignTel")
           val signTel: BaseBean = BaseBean(),

            /**
             * VR费用申述 true:可申述
             */
           @SerializedName("StoresTheAppeal")
           val storesTheAppeal: BaseBean = BaseBean(),

            /**
             * 设置私有或放盘 true:可设置私有或放盘
             */
           @SerializedName("TaoRoom")
           val taoRoom: BaseBean = BaseBean(),

            /**
             * 查看对接 true:可查看对接
             */
           @SerializedName("ToData")
           val toData: BaseBean = BaseBean(),

            /**
             * 变更合同 true:可变更合同
             */
           @SerializedName("TransformContract")
           val transformContract: BaseBean = BaseBean(),

            /**
             * 申诉  true:可申诉
             */
           @SerializedName("TransformDataAppeal")
           val transformDataAppeal: BaseBean = BaseBean(),

            /**
             * 修改地址     true:可修改地址
             */
           @SerializedName("UpdateProAddress")
           val updateProAddress: BaseBean = BaseBean(),

            /**
             * 转接 true:可转接房源
             */
           @SerializedName("UpdateWH")
           val updateWH: BaseBean = BaseBean(),

            /**
             * 转接 求购联系人  true:可转接房源
             */
           @SerializedName("UpdateWHBase")
           val updateWHBase: BaseBean = BaseBean(),

            /**
             * 添加跟进 true:可添加跟进提醒
             */
           @SerializedName("WriteFollow")
           val writeFollow: BaseBean = BaseBean(),

            /**
             * 新增报备
             */
           @SerializedName("AddPropertyReport")
           val addPropertyReport: BaseBean = BaseBean(),

            /**
             * 钥匙预约
             */
           @SerializedName("PropertyKeyOperate")
           val propertyKeyOperate: BaseBean = BaseBean()
        ) : Serializable


    }
}
