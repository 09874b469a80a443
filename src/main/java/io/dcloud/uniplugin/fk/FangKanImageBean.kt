/*
 * Describes one inspection photo as parsed by Gson. Each server key in PascalCase is mapped onto a
 * camelCase property through @SerializedName, and the object is Serializable so it can be passed
 * between components.
 */
package io.dcloud.uniplugin.fk

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FangKanImageBean(
    var isEdit: Boolean = false,
    var isAddButton: Boolean = false,
    @SerializedName("CheckDate")
    var checkDate: String = "",
    @SerializedName("CheckDepartCode")
    var checkDepartCode: Int = 0,
    @SerializedName("CheckEmpCode")
    var checkEmpCode: Int = 0,
    @SerializedName("CheckRemark")
    var checkRemark: String = "",
    @SerializedName("CheckStatus")
    var checkStatus: Int = -1,
    @SerializedName("CreateDate")
    var createDate: String = "",
    @SerializedName("Creator")
    var creator: Int = 0,
    @SerializedName("ExplorationCode")
    var explorationCode: Int = 0,
    @SerializedName("ExplorationImageCode")
    var explorationImageCode: Int = 0,
    @SerializedName("ImageName")
    var imageName: String = "",

    @SerializedName("VideoSign")
    var videoSign: String = "",
    @SerializedName("ImageUrl")
    var imageUrl: String = "",
    @SerializedName("LargeImageUrl")

    var largeImageUrl: String = "",
    @SerializedName("IsDel")
    var isDel: Int = 0,
    @SerializedName("IsTitle")
    var isTitle: Int = 0,
    @SerializedName("SubType")
    var subType: Int = 0,
    @SerializedName("Type")
    var type: Int = 0,
    @SerializedName("PhotoDate")
    var photoDate: String = "",
    @SerializedName("PhotoAddress")
    var photoAddress: String = "",
    @SerializedName("Photographer")
    var photographer: String = "",
    @SerializedName("PhotoDevice")
    var photoDevice: String = ""
) : Serializable
