package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every class here implements Serializable because Java serialization fails with
 * NotSerializableException on any reachable field whose type does not. None of them declares
 * serialVersionUID, so the JVM derives one from the class shape. Adding, removing or retyping a
 * field makes bytes written earlier fail to read back with InvalidClassException.
 */
class ProDetailResultBean : Serializable {

	/**
	 * A Kotlin nested class without inner holds no reference to an enclosing instance, so Gson can
	 * create Data and the classes below on their own.
	 */
	class Data : Serializable {

		/**
		 * The property initializers give this class a no-arg constructor, which Gson calls. A key
		 * missing from the JSON therefore keeps its empty BaseBean. A key sent as JSON null is
		 * written by reflection and replaces that default despite the non-null type.
		 */
		class PropertyPrivilegeView : Serializable {
			@SerializedName("ActiveProperty")
			private val activeProperty: BaseBean = BaseBean()

			@SerializedName("AddEntrust")
			private val addEntrust: BaseBean = BaseBean()

			@SerializedName("AddExclusive")
			private val addExclusive: BaseBean = BaseBean()

			@SerializedName("AddExploration")
			private val addExploration: BaseBean = BaseBean()

			@SerializedName("AddKey")
			private val addKey: BaseBean = BaseBean()

			@SerializedName("AddStore")
			private val addStore: BaseBean = BaseBean()

			@SerializedName("AddTel")
			private val addTel: BaseBean = BaseBean()

			@SerializedName("AddTelBase")
			private var addTelBase: BaseBean = BaseBean()

			@SerializedName("AddVRExploration")
			private val addVRExploration: BaseBean = BaseBean()

			@SerializedName("AddVideoExploration")
			private val addVideoExploration: BaseBean = BaseBean()

			@SerializedName("AppealExploration")
			private val appealExploration: BaseBean = BaseBean()

			@SerializedName("AppealVRExploration")
			private val appealVRExploration: BaseBean = BaseBean()

			@SerializedName("AppealVideoExploration")
			private val appealVideoExploration: BaseBean = BaseBean()

			@SerializedName("CallTel")
			private val callTel: BaseBean = BaseBean()

			@SerializedName("CallTelBase")
			private val callTelBase: BaseBean = BaseBean()

			@SerializedName("ChangePrice")
			private val changePrice: BaseBean = BaseBean()

			@SerializedName("ChangePrivate")
			private val changePrivate: BaseBean = BaseBean()

			@SerializedName("ChangeProPrivate")
			private val changeProPrivate: BaseBean = BaseBean()

			@SerializedName("ChangeStatus")
			private val changeStatus: BaseBean = BaseBean()

			@SerializedName("ConvertNewHouse")
			private val convertNewHouse: BaseBean = BaseBean()

			@SerializedName("DeleteProperty")
			private val deleteProperty: BaseBean = BaseBean()

			@SerializedName("EditProperty")
			private val editProperty: BaseBean = BaseBean()

			@SerializedName("EditPropertyBase")
			private var editPropertyBase: BaseBean = BaseBean()

			@SerializedName("EditPropertyRolePerson")
			private val editPropertyRolePerson: BaseBean = BaseBean()

			@SerializedName("ErrorRecovery")
			private val errorRecovery: BaseBean = BaseBean()

			@SerializedName("ExplorationOrder")
			private val explorationOrder: BaseBean = BaseBean()

			@SerializedName("LookAddress")
			private val lookAddress: BaseBean = BaseBean()

			@SerializedName("LookAddressBase")
			private val lookAddressBase: BaseBean = BaseBean()

			@SerializedName("LookTel")
			private val lookTel: BaseBean = BaseBean()

			@SerializedName("LookTelBase")
			private var lookTelBase: BaseBean = BaseBean()

			@SerializedName("MarketingShare")
			private val marketingShare: BaseBean = BaseBean()

			@SerializedName("ModifyFollow")
			private val modifyFollow: BaseBean = BaseBean()

			@SerializedName("OwnerProperty")
			private val ownerProperty: BaseBean = BaseBean()

			@SerializedName("PropertyAttention")
			private val propertyAttention: BaseBean = BaseBean()

			@SerializedName("PropertyFocus")
			private val propertyFocus: BaseBean = BaseBean()

			@SerializedName("PropertyLawVerify")
			private val propertyLawVerify: BaseBean = BaseBean()

			@SerializedName("RobRoom")
			private val robRoom: BaseBean = BaseBean()

			@SerializedName("SetOptimization")
			private val setOptimization: BaseBean = BaseBean()

			@SerializedName("SignTel")
			private val signTel: BaseBean = BaseBean()

			@SerializedName("StoresTheAppeal")
			private val storesTheAppeal: BaseBean = BaseBean()

			@SerializedName("TaoRoom")
			private val taoRoom: BaseBean = BaseBean()

			@SerializedName("ToData")
			private val toData: BaseBean = BaseBean()

			@SerializedName("TransformContract")
			private val transformContract: BaseBean = BaseBean()

			@SerializedName("TransformDataAppeal")
			private val transformDataAppeal: BaseBean = BaseBean()

			@SerializedName("UpdateProAddress")
			private val updateProAddress: BaseBean = BaseBean()

			@SerializedName("UpdateWH")
			private val updateWH: BaseBean = BaseBean()

			@SerializedName("UpdateWHBase")
			private val updateWHBase: BaseBean = BaseBean()

			@SerializedName("WriteFollow")
			private val writeFollow: BaseBean = BaseBean()

			@SerializedName("AddPropertyReport")
			private val addPropertyReport: BaseBean = BaseBean()

			@SerializedName("PropertyKeyOperate")
			private val propertyKeyOperate: BaseBean = BaseBean()

			/**
			 * equals, hashCode and toString each list every field by hand. A field added to the
			 * class must be added to all three, or two views that differ only in it will compare
			 * equal.
			 */
			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is PropertyPrivilegeView) return false

				if (activeProperty != other.activeProperty) return false
				if (addEntrust != other.addEntrust) return false
				if (addExclusive != other.addExclusive) return false
				if (addExploration != other.addExploration) return false
				if (addKey != other.addKey) return false
				if (addStore != other.addStore) return false
				if (addTel != other.addTel) return false
				if (addTelBase != other.addTelBase) return false
				if (addVRExploration != other.addVRExploration) return false
				if (addVideoExploration != other.addVideoExploration) return false
				if (appealExploration != other.appealExploration) return false
				if (appealVRExploration != other.appealVRExploration) return false
				if (appealVideoExploration != other.appealVideoExploration) return false
				if (callTel != other.callTel) return false
				if (callTelBase != other.callTelBase) return false
				if (changePrice != other.changePrice) return false
				if (changePrivate != other.changePrivate) return false
				if (changeProPrivate != other.changeProPrivate) return false
				if (changeStatus != other.changeStatus) return false
				if (convertNewHouse != other.convertNewHouse) return false
				if (deleteProperty != other.deleteProperty) return false
				if (editProperty != other.editProperty) return false
				if (editPropertyBase != other.editPropertyBase) return false
				if (editPropertyRolePerson != other.editPropertyRolePerson) return false
				if (errorRecovery != other.errorRecovery) return false
				if (explorationOrder != other.explorationOrder) return false
				if (lookAddress != other.lookAddress) return false
				if (lookAddressBase != other.lookAddressBase) return false
				if (lookTel != other.lookTel) return false
				if (lookTelBase != other.lookTelBase) return false
				if (marketingShare != other.marketingShare) return false
				if (modifyFollow != other.modifyFollow) return false
				if (ownerProperty != other.ownerProperty) return false
				if (propertyAttention != other.propertyAttention) return false
				if (propertyFocus != other.propertyFocus) return false
				if (propertyLawVerify != other.propertyLawVerify) return false
				if (robRoom != other.robRoom) return false
				if (setOptimization != other.setOptimization) return false
				if (signTel != other.signTel) return false
				if (storesTheAppeal != other.storesTheAppeal) return false
				if (taoRoom != other.taoRoom) return false
				if (toData != other.toData) return false
				if (transformContract != other.transformContract) return false
				if (transformDataAppeal != other.transformDataAppeal) return false
				if (updateProAddress != other.updateProAddress) return false
				if (updateWH != other.updateWH) return false
				if (updateWHBase != other.updateWHBase) return false
				if (writeFollow != other.writeFollow) return false
				if (addPropertyReport != other.addPropertyReport) return false
				if (propertyKeyOperate != other.propertyKeyOperate) return false

				return true
			}

			/**
			 * This hashes the same fields as equals, so equal views always hash equally. Int
			 * multiplication wraps silently on overflow, which is normal for this 31-based scheme.
			 */
			override fun hashCode(): Int {
				var result = activeProperty.hashCode()
				result = 31 * result + addEntrust.hashCode()
				result = 31 * result + addExclusive.hashCode()
				result = 31 * result + addExploration.hashCode()
				result = 31 * result + addKey.hashCode()
				result = 31 * result + addStore.hashCode()
				result = 31 * result + addTel.hashCode()
				result = 31 * result + addTelBase.hashCode()
				result = 31 * result + addVRExploration.hashCode()
				result = 31 * result + addVideoExploration.hashCode()
				result = 31 * result + appealExploration.hashCode()
				result = 31 * result + appealVRExploration.hashCode()
				result = 31 * result + appealVideoExploration.hashCode()
				result = 31 * result + callTel.hashCode()
				result = 31 * result + callTelBase.hashCode()
				result = 31 * result + changePrice.hashCode()
				result = 31 * result + changePrivate.hashCode()
				result = 31 * result + changeProPrivate.hashCode()
				result = 31 * result + changeStatus.hashCode()
				result = 31 * result + convertNewHouse.hashCode()
				result = 31 * result + deleteProperty.hashCode()
				result = 31 * result + editProperty.hashCode()
				result = 31 * result + editPropertyBase.hashCode()
				result = 31 * result + editPropertyRolePerson.hashCode()
				result = 31 * result + errorRecovery.hashCode()
				result = 31 * result + explorationOrder.hashCode()
				result = 31 * result + lookAddress.hashCode()
				result = 31 * result + lookAddressBase.hashCode()
				result = 31 * result + lookTel.hashCode()
				result = 31 * result + lookTelBase.hashCode()
				result = 31 * result + marketingShare.hashCode()
				result = 31 * result + modifyFollow.hashCode()
				result = 31 * result + ownerProperty.hashCode()
				result = 31 * result + propertyAttention.hashCode()
				result = 31 * result + propertyFocus.hashCode()
				result = 31 * result + propertyLawVerify.hashCode()
				result = 31 * result + robRoom.hashCode()
				result = 31 * result + setOptimization.hashCode()
				result = 31 * result + signTel.hashCode()
				result = 31 * result + storesTheAppeal.hashCode()
				result = 31 * result + taoRoom.hashCode()
				result = 31 * result + toData.hashCode()
				result = 31 * result + transformContract.hashCode()
				result = 31 * result + transformDataAppeal.hashCode()
				result = 31 * result + updateProAddress.hashCode()
				result = 31 * result + updateWH.hashCode()
				result = 31 * result + updateWHBase.hashCode()
				result = 31 * result + writeFollow.hashCode()
				result = 31 * result + addPropertyReport.hashCode()
				result = 31 * result + propertyKeyOperate.hashCode()
				return result
			}

			override fun toString(): String {
				return "PropertyPrivilegeView(activeProperty=$activeProperty, addEntrust=$addEntrust, addExclusive=$addExclusive, addExploration=$addExploration, addKey=$addKey, addStore=$addStore, addTel=$addTel, addTelBase=$addTelBase, addVRExploration=$addVRExploration, addVideoExploration=$addVideoExploration, appealExploration=$appealExploration, appealVRExploration=$appealVRExploration, appealVideoExploration=$appealVideoExploration, callTel=$callTel, callTelBase=$callTelBase, changePrice=$changePrice, changePrivate=$changePrivate, changeProPrivate=$changeProPrivate, changeStatus=$changeStatus, convertNewHouse=$convertNewHouse, deleteProperty=$deleteProperty, editProperty=$editProperty, editPropertyBase=$editPropertyBase, editPropertyRolePerson=$editPropertyRolePerson, errorRecovery=$errorRecovery, explorationOrder=$explorationOrder, lookAddress=$lookAddress, lookAddressBase=$lookAddressBase, lookTel=$lookTel, lookTelBase=$lookTelBase, marketingShare=$marketingShare, modifyFollow=$modifyFollow, ownerProperty=$ownerProperty, propertyAttention=$propertyAttention, propertyFocus=$propertyFocus, propertyLawVerify=$propertyLawVerify, robRoom=$robRoom, setOptimization=$setOptimization, signTel=$signTel, storesTheAppeal=$storesTheAppeal, taoRoom=$taoRoom, toData=$toData, transformContract=$transformContract, transformDataAppeal=$transformDataAppeal, updateProAddress=$updateProAddress, updateWH=$updateWH, updateWHBase=$updateWHBase, writeFollow=$writeFollow, addPropertyReport=$addPropertyReport, propertyKeyOperate=$propertyKeyOperate)"
			}
			/**
			 * Because every parameter has a default, Kotlin also emits a no-arg constructor, which
			 * Gson uses. A missing "Text" or "Value" key therefore keeps its default.
			 */
			data class BaseBean(
				@SerializedName("Text")
				val text: String = "",
				@SerializedName("Value")
				val value: Int = 0
			) : Serializable {
				override fun toString(): String {
					return "BaseBean(text=$text, value=$value)"
				}

				/**
				 * These overrides replace the ones the data class would generate and compare the
				 * same two properties. A new constructor parameter must be added here, in hashCode
				 * and in toString by hand, while copy() and componentN() pick it up automatically.
				 */
				override fun equals(other: Any?): Boolean {
					if (this === other) return true
					if (other !is BaseBean) return false

					if (text != other.text) return false
					if (value != other.value) return false

					return true
				}

				/**
				 * Example: text "A" (hash 65) with value 2 gives 31 * 65 + 2 = 2017.
				 */
				override fun hashCode(): Int {
					var result = text.hashCode()
					result = 31 * result + value
					return result
				}

				// Copies text and value into the privilege bean type used by PropertyDetailResultBean.
				fun toBaseBean(): PropertyDetailResultBean.Data.Privilege.BaseBean {
					// A new instance is built on every call. String and Int are immutable, so
					// later changes to the returned bean never reach this one.
					val baseBean = PropertyDetailResultBean.Data.Privilege.BaseBean()
					baseBean.text = text
					baseBean.value = value
					return baseBean
				}
			}


		}

		/**
		 * MaxMJ, MaxPrice, MinMJ and MinPrice are kept as the strings received. They are compared
		 * and hashed as text, so "100" and "100.0" are unequal here.
		 */
		data class RecommendConditionView(
			@SerializedName("BuildingCode")
			val buildingCode: Int = 0,
			@SerializedName("CountF")
			val countF: Int = 0,
			@SerializedName("MaxMJ")
			val maxMJ: String = "",
			@SerializedName("MaxPrice")
			val maxPrice: String = "",
			@SerializedName("MinMJ")
			val minMJ: String = "",
			@SerializedName("MinPrice")
			val minPrice: String = "",
			@SerializedName("Purpose")
			val purpose: Int = 0,
			@SerializedName("Trade")
			val trade: Int = 0
		) : Serializable {
			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is RecommendConditionView) return false

				if (buildingCode != other.buildingCode) return false
				if (countF != other.countF) return false
				if (maxMJ != other.maxMJ) return false
				if (maxPrice != other.maxPrice) return false
				if (minMJ != other.minMJ) return false
				if (minPrice != other.minPrice) return false
				if (purpose != other.purpose) return false
				if (trade != other.trade) return false

				return true
			}

			/**
			 * Field order fixes the hash value. Reordering these lines changes the numbers
			 * produced but not which objects are equal.
			 */
			override fun hashCode(): Int {
				var result = buildingCode
				result = 31 * result + countF
				result = 31 * result + maxMJ.hashCode()
				result = 31 * result + maxPrice.hashCode()
				result = 31 * result + minMJ.hashCode()
				result = 31 * result + minPrice.hashCode()
				result = 31 * result + purpose
				result = 31 * result + trade
				return result
			}

			override fun toString(): String {
				return "RecommendConditionView(buildingCode=$buildingCode, countF=$countF, maxMJ=$maxMJ, maxPrice=$maxPrice, minMJ=$minMJ, minPrice=$minPrice, purpose=$purpose, trade=$trade)"
			}

		}



	}


}
