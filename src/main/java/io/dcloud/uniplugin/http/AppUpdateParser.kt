/*
 * Turns the JSON body of the update-check request into an UpdateEntity for the update library. It
 * reports an update only when the parsed version number is greater than the installed app's
 * version code, and every update it reports is forced. Only the synchronous parse does work, since
 * isAsyncParser returns false.
 */
package io.dcloud.uniplugin.http

import com.blankj.utilcode.util.AppUtils
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.listener.IUpdateParseCallback
import com.xuexiang.xupdate.proxy.IUpdateParser
import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.bean.AppUpdateByTypeResultBean
import io.dcloud.uniplugin.toIntNumNull

//自定义IUpdateParser
class AppUpdateParser : IUpdateParser {
    override fun parseJson(json: String?): UpdateEntity {
        val bean = GsonUtils.toBean(json, AppUpdateByTypeResultBean::class.java)
        val data = bean.data
        return UpdateEntity()
            .setHasUpdate((data?.version.toIntNumNull()) > AppUtils.getAppVersionCode())
            .setForce(true)
            .setVersionCode((data?.version.toIntNumNull()))
            .setVersionName("最新")
            .setUpdateContent(data?.document)
            .setDownloadUrl(data?.packageX)
    }

    override fun parseJson(json: String?, callback: IUpdateParseCallback?) {
    }

    override fun isAsyncParser(): Boolean {
        return false
    }
}
