/*
 * Receives the storage permission result: when it is granted it downloads the share image for the
 * given platform, and otherwise it shows a failure toast.
 */
package com.quatalio.agentport.house.activity

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.BaseAndActivity

/**
 * 图片下载权限回调
 * 从 HouseDetailActivity.initShowDialog() 抽出的 OnNextBase 回调
 */
class HouseDetailDownloadCallback(
    private val activity: HouseDetailActivity,
    private val platform: String?
) : BaseAndActivity.OnNextBase {
    override fun OnNextBase(aBoolean: Boolean) {
        if (aBoolean) {
            // A granted result needs a non-null platform, because the !! throws otherwise.
            activity.downLoadImage(platform!!)
        } else {
            ToastUtils.showShort("获取存储权限失败")
        }
    }
}
