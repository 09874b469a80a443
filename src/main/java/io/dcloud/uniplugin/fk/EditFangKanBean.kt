/*
 * Holds one serializable entry of an editable picture or video list, with its image URLs, photo
 * details, encryption and check status, and converts it to a FangKanImageBean.
 */
package io.dcloud.uniplugin.fk

import java.io.Serializable

/**
 * Each property has a default, so the no-argument constructor works, and all properties are Int,
 * String or Boolean, so Java serialization covers the whole object.
 */
data class EditFangKanBean constructor(
    var viewType: Int = 0, //类型：0图片，1样例图/小更新,2重置图
    var subType: Int = -1, //0 普通，1房间
    var subTypeName: String = "",
    var isCover: Int = 0,//0非封面，1封面，2房间(房间的subtype为1)
    var picNum: Int = 0,//类型为房间时，图片数
    var miniMun: Int = 0,//类型为房间时，户型图数
    var largeImageUrl: String = "",
    var imageUrl: String = "",
    var originalImageUrl: String = "",
    var imageName: String = "",
    var isTitle: Int = 0,
    var type: Int = -1, //0室，1厅，2沉室，3多功能室，4卫，5阳台，10户型图,20效果图,100其它
    var photoDate: String = "",
    var photoAddress: String = "",
    var photographer: String = "",
    var photoDevice: String = "",
    var isAddButton: Boolean = false,
    var explorationImageCode: Int = 0, //0：未加密，1：原始图未加密，截图加密，2：都加密
    var isUpdateFailed: Boolean = false,
    var isLocation: Boolean = false,//是否定位
    var videoTips: String = "",
    var duration: String = "",
    var isVideo: Boolean = false,
    var videoPath: String= "",//视频路径
    var checkStatus : Int = -1, //-1:未知  0：未检查， 1：检查通过，2：检测不通过
    var videoSign: String = "",//视频签名
    var picOrientation: Int = 0, //0:default 1:正向 2:左转 3:右转
) : Serializable {

    /**
     * Only imageUrl and isTitle are copied into the new bean; the other URLs, type, name and photo
     * details are not carried over.
     */
    fun toFangKanImageBean(): FangKanImageBean {
        val bean = FangKanImageBean()
        bean.imageUrl = imageUrl
        bean.isTitle = isTitle
        return bean
    }
}
