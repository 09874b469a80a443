/*
 * Maps the check-app response held in CheckAppBean straight onto an UpdateEntity. The update flag,
 * forced flag, version and download link all come from the server, with no comparison against the
 * installed version. Only the synchronous parse is used.
 */
package io.dcloud.uniplugin.http

import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.listener.IUpdateParseCallback
import com.xuexiang.xupdate.proxy.IUpdateParser
import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.bean.CheckAppBean
import io.dcloud.uniplugin.toIntNum

class PGYUpdateParser : IUpdateParser {
    override fun parseJson(json: String?): UpdateEntity {
        val checkAppBean = GsonUtils.toBean(json, CheckAppBean::class.java)
        val data = checkAppBean.data
        // The file size is integer-divided by 1024, so 2,560,100 bytes gives 2500 KB.
        return UpdateEntity()
            .setHasUpdate(data.buildHaveNewVersion) //有新版本
            .setForce(data.needForceUpdate)
            .setVersionCode(data.buildVersionNo.toIntNum()) //版本号
            .setVersionName(data.buildVersion) //版本名称
            .setUpdateContent(data.buildUpdateDescription) //更新内容
            .setDownloadUrl(data.downloadURL) //下载链接
            .setSize(data.buildFileSize.toLong() / 1024) //文件大小，单位kb
    }

    override fun parseJson(json: String?, callback: IUpdateParseCallback?) //这里不处理
    {
    }

    override fun isAsyncParser(): Boolean {
        return false
    }
}
