package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Message has no default, so there is no no-argument constructor either. When Success is absent it
 * stays false from the JVM field default, not from the Kotlin default.
 */
class PropertyDetailResultBean(
    var Message: String?,
    var Success: Boolean = false
):Serializable {
    /**
     * Data has no defaults and so no no-argument constructor. Gson builds it without running the
     * constructor, so Privilege can be null despite its non-null type when the key is absent.
     */
    class Data(val Privilege:Privilege):Serializable{

        data class Privilege(@SerializedName(value = "ExplorationOrder")
                             var explorationOrder: BaseBean = BaseBean(),@SerializedName(value = "TransformContract")
                             var transformContract: BaseBean = BaseBean(),@SerializedName(value = "AddStore")
                             var addStore: BaseBean = BaseBean(),@SerializedName(value = "ActiveProperty")
                             var activeProperty: BaseBean = BaseBean(),@SerializedName(value = "SetOptimization")
                             var setOptimization: BaseBean = BaseBean(),@SerializedName(value = "AddEntrust")
                             var addEntrust: BaseBean = BaseBean(),@SerializedName(value = "AddExclusive")
                             var addExclusive: BaseBean = BaseBean(),@SerializedName(value = "AddExploration")
                             var addExploration: BaseBean = BaseBean(),@SerializedName(value = "AddVRExploration")
                             var addVRExploration: BaseBean = BaseBean(),@SerializedName(value = "AppealVRExploration")
                             var appealVRExploration: BaseBean = BaseBean(),@SerializedName(value = "AddVideoExploration")
                             var addVideoExploration: BaseBean = BaseBean(),@SerializedName(value = "AppealVideoExploration")
                             var appealVideoExploration: BaseBean = BaseBean(),@SerializedName(value = "AddKey")
                             var addKey: BaseBean = BaseBean(),@SerializedName(value = "AppealExploration")
                             var appealExploration: BaseBean = BaseBean(),@SerializedName(value = "ChangePrice")
                             var changePrice: BaseBean = BaseBean(),@SerializedName(value = "ChangePrivate")
                             var changePrivate: BaseBean = BaseBean(),@SerializedName(value = "ChangeStatus")
                             var changeStatus: BaseBean = BaseBean(),@SerializedName(value = "ConvertNewHouse")
                             var convertNewHouse: BaseBean = BaseBean(),@SerializedName(value = "DeleteProperty")
                             var deleteProperty: BaseBean = BaseBean(),@SerializedName(value = "EditProperty")
                             var editProperty: BaseBean = BaseBean(),@SerializedName(value = "EditPropertyBase")
                             var editPropertyBase: BaseBean = BaseBean(),@SerializedName(value = "ErrorRecovery")
                             var errorRecovery: BaseBean = BaseBean(),@SerializedName(value = "LookAddress")
                             var lookAddress: BaseBean = BaseBean(),@SerializedName(value = "LookAddressBase")
                             var lookAddressBase: BaseBean = BaseBean(),@SerializedName(value = "ModifyFollow")
                             var modifyFollow: BaseBean = BaseBean(),@SerializedName(value = "OwnerProperty")
                             var ownerProperty: BaseBean = BaseBean(),@SerializedName(value = "QuickEdit")
                             val quickEdit: BaseBean = BaseBean(),@SerializedName(value = "ToData")
                             var toData: BaseBean = BaseBean(),@SerializedName(value = "UpdateWH")
                             var updateWH: BaseBean = BaseBean(),@SerializedName(value = "updateWHBase")
                             var updateWHBase: BaseBean = BaseBean(),@SerializedName(value = "LookTel")
                             var lookTel: BaseBean = BaseBean(),@SerializedName(value = "LookTelBase")
                             var lookTelBase: BaseBean = BaseBean(),@SerializedName(value = "CallTel")
                             var callTel: BaseBean = BaseBean(),@SerializedName(value = "CallTelBase")
                             var callTelBase: BaseBean = BaseBean(),@SerializedName(value = "AddTel")
                             var addTel: BaseBean = BaseBean(),@SerializedName(value = "AddTelBase")
                             var addTelBase: BaseBean = BaseBean(),@SerializedName(value = "EditPropertyRolePerson")
                             var editPropertyRolePerson: BaseBean = BaseBean(),@SerializedName(value = "TransformDataAppeal")
                             var transformDataAppeal: BaseBean = BaseBean(),@SerializedName(value = "RobRoom")
                             var robRoom: BaseBean = BaseBean(),@SerializedName(value = "TaoRoom")
                             var taoRoom: BaseBean = BaseBean(),@SerializedName(value = "MarketingShare")
                             var marketingShare: BaseBean = BaseBean(),@SerializedName(value = "PropertyFocus")
                             var propertyFocus: BaseBean = BaseBean(),@SerializedName(value = "WriteFollow")
                             var writeFollow: BaseBean = BaseBean(),@SerializedName(value = "PropertyAttention")
                             var propertyAttention: BaseBean = BaseBean(),@SerializedName(value = "SignTel")
                             var signTel: BaseBean = BaseBean(),@SerializedName(value = "AddPropertyReport")
                             var addPropertyReport: BaseBean = BaseBean(),@SerializedName(value = "PropertyKeyOperate")
                             var propertyKeyOperate: BaseBean = BaseBean()):Serializable
    }

}
