package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProDetailResultBean : Serializable{

    class Data : Serializable {

        /**
         * Every parameter has a default, so Kotlin makes a no-arg constructor. Gson then keeps
         * these defaults for any key missing from the JSON. The label list types are shared with
         * PropertyDetailResultBean, so changing them affects both beans.
         */
        data class ProOuterNetInfoView(
            @SerializedName("FeatureLabel")
            val featureLabel: Int = 0,
            @SerializedName("FeatureLabelList")
            val featureLabelList: List<PropertyDetailResultBean.Data.FeatureLabelBean> = mutableListOf(),
            @SerializedName("RunLabel")
            val runLabel: Int = 0,
            @SerializedName("RunLabelList")
            val runLabelList: List<PropertyDetailResultBean.Data.RunLabel> = mutableListOf(),
            @SerializedName("ShowJjwInfo")
            val showJjwInfo: ShowJjwInfo = ShowJjwInfo(),
            @SerializedName("Title")
            var title: String = ""
        ) : Serializable {
            /**
             * Defaults let a missing ShowJjwInfo object still deserialize, with IsShow as 0 and
             * empty strings.
             */
            data class ShowJjwInfo(
                @SerializedName("IsShow")
                val isShow: Int = 0,
                @SerializedName("JjwNo")
                val jjwNo: String = "",
                @SerializedName("JjwUrlForPC")
                val jjwUrlForPC: String = "",
                @SerializedName("JjwXiaoquUrlForPC")
                val jjwXiaoquUrlForPC: String = ""
            )
        }

        /**
         * All parameters have defaults, so absent numbers read as 0, absent strings as "", and the
         * list as empty. RegCertificateDate and TransferFee are kept as raw strings with no
         * parsing.
         */
        data class ProTradeInfoView(
            @SerializedName("BearFees")
            val bearFees: Int = 0,
            @SerializedName("BearFeesName")
            val bearFeesName: String = "",
            @SerializedName("Certificate")
            val certificate: Int = 0,
            @SerializedName("CertificateName")
            val certificateName: String = "",
            @SerializedName("FreeHireLong")
            val freeHireLong: Int = 0,
            @SerializedName("PaymentRate")
            val paymentRate: Int = 0,
            @SerializedName("RegCertificateDate")
            val regCertificateDate: String = "",
            @SerializedName("RentWayModel")
            val rentWayModel: RentWayModel = RentWayModel(),
            @SerializedName("StartHireLong")
            val startHireLong: Int = 0,
            @SerializedName("TransLabelList")
            val transLabelList: List<PropertyDetailResultBean.Data.TransLabel> = mutableListOf(),
            @SerializedName("TransferFee")
            val transferFee: String = ""
        ) : Serializable {
            /**
             * Text and Value come as a pair; a missing object yields "" and 0.
             */
            data class RentWayModel(
                @SerializedName("Text")
                val text: String = "",
                @SerializedName("Value")
                val value: Int = 0
            )
        }

        /**
         * No property has a default, so Kotlin makes no no-arg constructor and Gson cannot fall
         * back on constructor values. Each key is expected in the response. addTelBase and
         * editPropertyBase are var, so they can be replaced after parsing.
         */
        data class PropertyPrivilegeView(
            @SerializedName("ActiveProperty")
            val activeProperty: BaseBean,
            @SerializedName("AddEntrust")
            val addEntrust: BaseBean,
            @SerializedName("AddExclusive")
            val addExclusive: BaseBean,
            @SerializedName("AddExploration")
            val addExploration: BaseBean,
            @SerializedName("AddKey")
            val addKey: BaseBean,
            @SerializedName("AddStore")
            val addStore: BaseBean,
            @SerializedName("AddTel")
            val addTel: BaseBean,
            @SerializedName("AddTelBase")
            var addTelBase: BaseBean,
            @SerializedName("AddVRExploration")
            val addVRExploration: BaseBean,
            @SerializedName("AddVideoExploration")
            val addVideoExploration: BaseBean,
            @SerializedName("AppealExploration")
            val appealExploration: BaseBean,
            @SerializedName("AppealVRExploration")
            val appealVRExploration: BaseBean,
            @SerializedName("AppealVideoExploration")
            val appealVideoExploration: BaseBean,
            @SerializedName("CallTel")
            val callTel: BaseBean,
            @SerializedName("CallTelBase")
            val callTelBase: BaseBean,
            @SerializedName("ChangePrice")
            val changePrice: BaseBean,
            @SerializedName("ChangePrivate")
            val changePrivate: BaseBean,
            @SerializedName("ChangeProPrivate")
            val changeProPrivate: BaseBean,
            @SerializedName("ChangeStatus")
            val changeStatus: BaseBean,
            @SerializedName("ConvertNewHouse")
            val convertNewHouse: BaseBean,
            @SerializedName("DeleteProperty")
            val deleteProperty: BaseBean,
            @SerializedName("EditProperty")
            val editProperty: BaseBean,
            @SerializedName("EditPropertyBase")
            var editPropertyBase: BaseBean,
            @SerializedName("EditPropertyRolePerson")
            val editPropertyRolePerson: BaseBean,
            @SerializedName("ErrorRecovery")
            val errorRecovery: BaseBean,
            @SerializedName("ExplorationOrder")
            val explorationOrder: BaseBean
        ) : Serializable
    }
}
