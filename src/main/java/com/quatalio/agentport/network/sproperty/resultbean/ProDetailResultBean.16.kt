package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
 * PropertyPrivilegeView holds the privilege flags of a property,
 * converts them into a PropertyDetailResultBean.Data.Privilege,
 * and supports copy and component access.
 */

class ProDetailResultBean : Serializable {

    /**
     * Data and the view implement Serializable so they can be written with Java serialization.
     * Every field type added here must be Serializable too, or writing fails with
     * NotSerializableException.
     */
    class Data : Serializable {
        /**
         * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson
         * then uses it, and any key missing from the JSON keeps a fresh BaseBean() rather than
         * null.
         */
        data class PropertyPrivilegeView(
            @SerializedName("ActiveProperty") val activeProperty: BaseBean = BaseBean(),
            @SerializedName("AddEntrust") val addEntrust: BaseBean = BaseBean(),
            @SerializedName("AddExclusive") val addExclusive: BaseBean = BaseBean(),
            @SerializedName("AddExploration") val addExploration: BaseBean = BaseBean(),
            @SerializedName("AddKey") val addKey: BaseBean = BaseBean(),
            @SerializedName("AddStore") val addStore: BaseBean = BaseBean(),
            @SerializedName("AddTel") val addTel: BaseBean = BaseBean(),
            @SerializedName("AddTelBase") var addTelBase: BaseBean = BaseBean(),
            @SerializedName("AddVRExploration") val addVRExploration: BaseBean = BaseBean(),
            @SerializedName("AddVideoExploration") val addVideoExploration: BaseBean = BaseBean(),
            @SerializedName("AppealExploration") val appealExploration: BaseBean = BaseBean(),
            @SerializedName("AppealVRExploration") val appealVRExploration: BaseBean = BaseBean(),
            @SerializedName("AppealVideoExploration") val appealVideoExploration: BaseBean = BaseBean(),
            @SerializedName("CallTel") val callTel: BaseBean = BaseBean(),
            @SerializedName("CallTelBase") val callTelBase: BaseBean = BaseBean(),
            @SerializedName("ChangePrice") val changePrice: BaseBean = BaseBean(),
            @SerializedName("ChangePrivate") val changePrivate: BaseBean = BaseBean(),
            @SerializedName("ChangeProPrivate") val changeProPrivate: BaseBean = BaseBean(),
            @SerializedName("ChangeStatus") val changeStatus: BaseBean = BaseBean(),
            @SerializedName("ConvertNewHouse") val convertNewHouse: BaseBean = BaseBean(),
            @SerializedName("DeleteProperty") val deleteProperty: BaseBean = BaseBean(),
            @SerializedName("EditProperty") val editProperty: BaseBean = BaseBean(),
            @SerializedName("EditPropertyBase") var editPropertyBase: BaseBean = BaseBean(),
            @SerializedName("EditPropertyRolePerson") val editPropertyRolePerson: BaseBean = BaseBean(),
            @SerializedName("ErrorRecovery") val errorRecovery: BaseBean = BaseBean(),
            @SerializedName("ExplorationOrder") val explorationOrder: BaseBean = BaseBean(),
            @SerializedName("LookAddress") val lookAddress: BaseBean = BaseBean(),
            @SerializedName("LookAddressBase") val lookAddressBase: BaseBean = BaseBean(),
            @SerializedName("LookTel") val lookTel: BaseBean = BaseBean(),
            @SerializedName("LookTelBase") var lookTelBase: BaseBean = BaseBean(),
            @SerializedName("MarketingShare") val marketingShare: BaseBean = BaseBean(),
            @SerializedName("ModifyFollow") val modifyFollow: BaseBean = BaseBean(),
            @SerializedName("OwnerProperty") val ownerProperty: BaseBean = BaseBean(),
            @SerializedName("PropertyAttention") val propertyAttention: BaseBean = BaseBean(),
            @SerializedName("PropertyFocus") val propertyFocus: BaseBean = BaseBean(),
            @SerializedName("PropertyLawVerify") val propertyLawVerify: BaseBean = BaseBean(),
            @SerializedName("RobRoom") val robRoom: BaseBean = BaseBean(),
            @SerializedName("SetOptimization") val setOptimization: BaseBean = BaseBean(),
            @SerializedName("SignTel") val signTel: BaseBean = BaseBean(),
            @SerializedName("StoresTheAppeal") val storesTheAppeal: BaseBean = BaseBean(),
            @SerializedName("TaoRoom") val taoRoom: BaseBean = BaseBean(),
            @SerializedName("ToData") val toData: BaseBean = BaseBean(),
            @SerializedName("TransformContract") val transformContract: BaseBean = BaseBean(),
            @SerializedName("TransformDataAppeal") val transformDataAppeal: BaseBean = BaseBean(),

            @SerializedName("UpdateProAddress") val updateProAddress: BaseBean = BaseBean(),


            @SerializedName("UpdateWH") val updateWH: BaseBean = BaseBean(),
            @SerializedName("UpdateWHBase") val updateWHBase: BaseBean = BaseBean(),
            @SerializedName("WriteFollow") val writeFollow: BaseBean = BaseBean(),

            @SerializedName("AddPropertyReport") val addPropertyReport: BaseBean = BaseBean(),
            @SerializedName("PropertyKeyOperate") val propertyKeyOperate: BaseBean = BaseBean(),
        ) : Serializable {
            /**
             * 转换：PropertyPrivilegeView → PropertyDetailResultBean.Data.Privilege
             */
            fun toPrivilege(): PropertyDetailResultBean.Data.Privilege {
                // A new Privilege is built on each call from the current field values. Reassigning
                // the var fields (addTelBase, editPropertyBase, lookTelBase) beforehand changes
                // the result. changeProPrivate, storesTheAppeal, propertyLawVerify and
                // updateProAddress are not carried over.
                return PropertyDetailResultBean.Data.Privilege().apply {
                    // 字段一一对应，经 toBaseBean() 转换后赋值
                    explorationOrder = this@PropertyPrivilegeView.explorationOrder.toBaseBean()
                    // The this@PropertyPrivilegeView label is required because, inside apply, an
                    // unqualified name resolves to Privilege's own property first. Without the
                    // label, the right-hand side would read the target's field instead of the
                    // view's.
                    transformContract = this@PropertyPrivilegeView.transformContract.toBaseBean()
                    addStore = this@PropertyPrivilegeView.addStore.toBaseBean()
                    activeProperty = this@PropertyPrivilegeView.activeProperty.toBaseBean()
                    setOptimization = this@PropertyPrivilegeView.setOptimization.toBaseBean()
                    addEntrust = this@PropertyPrivilegeView.addEntrust.toBaseBean()
                    addExclusive = this@PropertyPrivilegeView.addExclusive.toBaseBean()
                    addExploration = this@PropertyPrivilegeView.addExploration.toBaseBean()
                    addVRExploration = this@PropertyPrivilegeView.addVRExploration.toBaseBean()
                    appealVRExploration = this@PropertyPrivilegeView.appealVRExploration.toBaseBean()
                    addVideoExploration = this@PropertyPrivilegeView.addVideoExploration.toBaseBean()
                    appealVideoExploration = this@PropertyPrivilegeView.appealVideoExploration.toBaseBean()
                    addKey = this@PropertyPrivilegeView.addKey.toBaseBean()
                    appealExploration = this@PropertyPrivilegeView.appealExploration.toBaseBean()
                    changePrice = this@PropertyPrivilegeView.changePrice.toBaseBean()
                    changePrivate = this@PropertyPrivilegeView.changePrivate.toBaseBean()
                    changeStatus = this@PropertyPrivilegeView.changeStatus.toBaseBean()
                    convertNewHouse = this@PropertyPrivilegeView.convertNewHouse.toBaseBean()
                    deleteProperty = this@PropertyPrivilegeView.deleteProperty.toBaseBean()
                    editProperty = this@PropertyPrivilegeView.editProperty.toBaseBean()
                    editPropertyBase = this@PropertyPrivilegeView.editPropertyBase.toBaseBean()
                    errorRecovery = this@PropertyPrivilegeView.errorRecovery.toBaseBean()
                    lookAddress = this@PropertyPrivilegeView.lookAddress.toBaseBean()
                    lookAddressBase = this@PropertyPrivilegeView.lookAddressBase.toBaseBean()
                    modifyFollow = this@PropertyPrivilegeView.modifyFollow.toBaseBean()
                    ownerProperty = this@PropertyPrivilegeView.ownerProperty.toBaseBean()
                    // The view has no QuickEdit key, so Privilege.quickEdit keeps whatever value
                    // Privilege() gives it. Naming it here only reads it.
                    quickEdit // 只读取，不赋值
                    toData = this@PropertyPrivilegeView.toData.toBaseBean()
                    updateWH = this@PropertyPrivilegeView.updateWH.toBaseBean()
                    updateWHBase = this@PropertyPrivilegeView.updateWHBase.toBaseBean()
                    lookTel = this@PropertyPrivilegeView.lookTel.toBaseBean()
                    lookTelBase = this@PropertyPrivilegeView.lookTelBase.toBaseBean()
                    callTel = this@PropertyPrivilegeView.callTel.toBaseBean()
                    callTelBase = this@PropertyPrivilegeView.callTelBase.toBaseBean()
                    addTel = this@PropertyPrivilegeView.addTel.toBaseBean()
                    addTelBase = this@PropertyPrivilegeView.addTelBase.toBaseBean()
                    editPropertyRolePerson = this@PropertyPrivilegeView.editPropertyRolePerson.toBaseBean()
                    transformDataAppeal = this@PropertyPrivilegeView.transformDataAppeal.toBaseBean()
                    robRoom = this@PropertyPrivilegeView.robRoom.toBaseBean()
                    taoRoom = this@PropertyPrivilegeView.taoRoom.toBaseBean()
                    marketingShare = this@PropertyPrivilegeView.marketingShare.toBaseBean()

                    // The order of assignments carries no meaning, since each line sets a
                    // different Privilege field from the matching view field. New pairs can go
                    // anywhere in this block.
                    propertyFocus = this@PropertyPrivilegeView.propertyFocus.toBaseBean()
                    writeFollow = this@PropertyPrivilegeView.writeFollow.toBaseBean()
                    propertyAttention = this@PropertyPrivilegeView.propertyAttention.toBaseBean()

                    signTel = this@PropertyPrivilegeView.signTel.toBaseBean()


                    // A privilege added to the view also needs a line here. Otherwise toPrivilege
                    // silently drops it.
                    addPropertyReport = this@PropertyPrivilegeView.addPropertyReport.toBaseBean()
                    propertyKeyOperate = this@PropertyPrivilegeView.propertyKeyOperate.toBaseBean()

                }
            }
        }
    }
}
