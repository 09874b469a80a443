package com.quatalio.agentport.house.bean

/**
 * 扫码上传的房勘图片：the key from the scanned upload code and the uploaded pictures, sent together
 * to AddPropertyEmptyUploadImage.
 */
data class FangKanPicBean(
    var uploadKey: String = "",
    var propertyAccessoryList: MutableList<PropertyAccessory> = mutableListOf()
)
