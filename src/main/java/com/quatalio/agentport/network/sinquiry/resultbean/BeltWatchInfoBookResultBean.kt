/*
 * Holds one image's name and URL as Gson reads them from the ImageName and ImageUrl keys.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeltWatchInfoBookResultBean(
        @SerializedName("ImageName")
        var imageName: String,
        @SerializedName("ImageUrl")
        var imageUrl: String
) : Serializable {
        /**
         * Declared outside the constructor, so the data-class equals, hashCode, copy and toString
         * ignore it.
         */
        var imagePath: String? = ""
}
