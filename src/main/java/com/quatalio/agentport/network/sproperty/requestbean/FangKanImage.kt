/*
 * Holds one survey image or video entry, with a default for every field; Type starts at 1 and
 * SubType at 0 unless set.
 */
package com.quatalio.agentport.network.sproperty.requestbean

/**
 * The secondary constructor fills only ImageName, ImageUrl and SubType, so IsTitle stays 0 and
 * Type stays 1.
 */
data class FangKanImage(
    var ExplorationImageCode: Int = 0,
    var ImageName: String = "",
    var ImageUrl: String = "",
    var IsTitle: Int = 0,
    var PhotoAddress: String = "",
    var PhotoDate: String = "",
    var PhotoDevice: String = "",
    var Photographer: String = "",
    var SubType: Int = 0,
    var Type: Int = 1
) {
    //视频房勘：视频id记在ImageName，地址记在ImageUrl
    constructor(videoId: String, imageUrl: String, subTypeId: Int) :
            this(ImageName = videoId, ImageUrl = imageUrl, SubType = subTypeId)
}
