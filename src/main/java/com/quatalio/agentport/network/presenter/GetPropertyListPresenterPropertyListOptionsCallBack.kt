/*
 * Adds a “全部” option with value "-1" to the property list filter options. It goes at the head of
 * both the area and metro lists, and at the head of every entry's sub-list. The changed Data goes
 * to the caller, while the other result path, the onSuccessFive path and network errors all pass
 * null instead.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyListOptionsResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

/**
 * 在区域和地铁及其各子项的开头插入“全部”选项
 */
class GetPropertyListPresenterPropertyListOptionsCallBack(
    private val callBack: (data: PropertyListOptionsResultBean.Data?) -> Unit,
    dialog: BaseIProgressDialog
) : BaseProgressCallBack<String>(dialog) {
    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        var resultBean = GsonUtils.toBean(result, PropertyListOptionsResultBean::class.java)

        // 区域
        resultBean.data.area.add(0, BaseOptionBean(ArrayList(), "全部", "-1"))
        // Example: two areas from the server make len1 3, and each of the three entries ends with
        // “全部” at index 0 of its subParam.
        var len1 = resultBean.data.area.size
        for (index1 in 0 until len1) {
            // A missing sub-list is replaced with an empty one so the insert below does not hit
            // null.
            if (resultBean.data.area[index1].subParam == null) {
                resultBean.data.area[index1].subParam = ArrayList()
            }
            resultBean.data.area[index1].subParam.add(0, BaseOptionBean(ArrayList(), "全部", "-1"))
        }

        // 地铁
        resultBean.data.metro.add(0, BaseOptionBean(ArrayList(), "全部", "-1"))
        var len2 = resultBean.data.metro.size
        for (index2 in 0 until len2) {
            if (resultBean.data.metro[index2].subParam == null) {
                resultBean.data.metro[index2].subParam = ArrayList()
            }
            resultBean.data.metro[index2].subParam.add(0, BaseOptionBean(ArrayList(), "全部", "-1"))
        }

        callBack(resultBean.data)
    }

    override fun onSuccessFive(result: String) {
        super.onSuccessFive(result)
        callBack(null)
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        callBack(null)
    }
    override fun onError(e: ApiException) {
        super.onError(e)
        callBack(null)
    }
}
