package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.OptionBean
import java.io.Serializable

/**
 * Nested classes here are not inner, so each can be serialized on its own. Java serialization
 * fails with NotSerializableException if any field's type is not Serializable.
 */
class ProDetailResultBean : Serializable {

    /**
     * 数据集
     */
    class Data : Serializable {

        /**
         * 详情信息
         */
        class ProInfoView : Serializable {
            /**
             * 图片集
             */
            data class ExpInfoView(
                @SerializedName("DetailExplorationCode")
                val detailExplorationCode: Int = 0,
                @SerializedName("DetailVideoExplorationCode")
                val detailVideoExplorationCode: Int = 0,
                @SerializedName("DetailVrExplorationCode")
                val detailVrExplorationCode: Int = 0,
                @SerializedName("ImageList")
                val imageList: List<String> = arrayListOf(),
                @SerializedName("ImageStatus")
                val imageStatus: BaseOptionBean = BaseOptionBean(),
                @SerializedName("ImageUrlList")
                val imageUrlList: List<BaseOptionBean> = arrayListOf(),
                @SerializedName("VRImageList")
                val vRImageList: List<BaseOptionBean> = arrayListOf(),
                @SerializedName("VrStatus")
                val vRStatus: BaseOptionBean = BaseOptionBean(),
                @SerializedName("VRImageShareUrl")
                val vRImageShareUrl: String = "",
                @SerializedName("VideoImageList")
                val videoImageList: List<OptionBean> = arrayListOf(),
                @SerializedName("VideoStatus")
                val videoStatus: BaseOptionBean = BaseOptionBean()
            ) : Serializable {

                data class BaseBean(
                    @SerializedName("Text")
                    val text: String = "",
                    @SerializedName("Value")
                    val value: Int = 0
                ) : Serializable
            }


            /**
             * Every parameter has a default, so Kotlin also generates a no-arg constructor. Gson
             * uses it, which means JSON keys that are missing keep these defaults. An explicit
             * JSON null still overwrites them despite the non-null types.
             */
            data class FloorBase(
                @SerializedName("Encrypt")
                val encrypt: String = "",
                @SerializedName("Show")
                val show: String = ""
            ) : Serializable

            data class IsVerifyTruth(
                @SerializedName("Text")
                val text: String = "",
                @SerializedName("Value")
                val value: Int = 0
            ) : Serializable

            /**
             * show is var, unlike the rest, so it can be changed after parsing. Changing it also
             * changes equals and hashCode.
             */
            data class HouseNumBase(
                @SerializedName("Encrypt")
                val encrypt: String = "",
                @SerializedName("Show")
                var show: String = ""
            ) : Serializable

            /**
             * The Kotlin names can be renamed freely. The SerializedName keys must match the JSON
             * exactly, including case.
             */
            data class RentSellPropertyMark(
                @SerializedName("C")
                val c: String = "",
                @SerializedName("V")
                val v: String = ""
            ) : Serializable
        }
    }
}
