/*
 * Holds one image record whose properties Gson reads from and writes to the capitalised JSON keys
 * given in each SerializedName annotation.
 */
package io.dcloud.uniplugin.fk

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; keys missing
 * from the JSON keep these defaults, so type starts at 1 while the other numbers start at 0.
 */
data class FangKanImage(
    @SerializedName("ExplorationImageCode") var explorationImageCode: Int=0,

    @SerializedName("ImageName") var imageName: String="",

    @SerializedName("ImageUrl") var imageUrl: String="",

    @SerializedName("IsTitle") var isTitle: Int=0,

    @SerializedName("PhotoAddress") var photoAddress: String="",

    @SerializedName("PhotoDate") var photoDate: String="",

    @SerializedName("PhotoDevice") var photoDevice: String="",

    @SerializedName("Photographer") var photographer: String="",

    @SerializedName("SubType") var subType: Int=0,

    @SerializedName("Type") var type: Int=1
)
