/*
 * Gathers a property report's code, type, remark and attached files, then flattens them into
 * HttpParams fields for a request.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.model.HttpParams

import java.util.ArrayList

class AddPropertyReport(
    var PropertyCode: Int = 0,
    var ReportType: Int = 0,
    var Remark: String = "",
    var FileModel: ArrayList<FileModelItem> = arrayListOf()
) {

    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("PropertyCode", PropertyCode.toString())
        params.put("ReportType", ReportType.toString())
        params.put("Remark", Remark)
        // The whole file list goes out as one JSON string in a single field, not as separate
        // parameters.
        params.put("FileModel", GsonUtils.toJson(FileModel))
        return params
    }

    class FileModelItem(
        var AccessoryName: String = "",
        var AccessoryUrl: String = ""
    )

}
