package com.quatalio.agentport.fangkan.bean

/**
 *  更新勘察视频信息
 */

data class UpdateVideoBean (
    var isAddButton: Boolean = false,
    var imageUrl: String = "",
    var isLocation: Boolean = false,
) {
}
