/*
 * Gson request body for creating an exploration record. addFangKanRequest always fills the
 * property, remark, image and accessory lists. Appeal fields keep 0 except in appeal state 3. The
 * order code and the employee and department codes are copied from the launching intent only in
 * order mode. All other fields keep their defaults.
 */
package io.dcloud.uniplugin.fk

import com.google.gson.annotations.SerializedName

data class SubmitFKRequestBean(
    @SerializedName("AccessoryList") var accessoryList: List<Accessory> = listOf(),
    @SerializedName("AppealExplorationCode") var appealExplorationCode: Int = 0,
    @SerializedName("AppealType") var appealType: Int = 0,
    @SerializedName("ImageList") var imageList: List<FangKanImage> = listOf(),
    @SerializedName("PropertyCode") var propertyCode: Int = 0,
    @SerializedName("Remark") var remark: String = "",//备注
    @SerializedName("ExplorationType") var explorationType: Int = 1,
    @SerializedName("ExplorationOrderCode") var explorationOrderCode: Int = 0,//订单编号
    @SerializedName("PlatForm") var platForm: Int = 1,
    @SerializedName("FKEmpCode") var fKEmpCode: Int = 0,//房勘任看员编号
    @SerializedName("FKDepartCode") var fKDepartCode: Int = 0//房勘任看员部门编号
)
