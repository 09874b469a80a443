/*
 * Loads the property list filter options and prepends a "全部" entry with id "-1" to the area and
 * metro lists and to every sub list under them. It then hands the edited Data to the listener. The
 * lists are changed in place inside the parsed bean. onSuccessFive, onSuccessNotTwo and onError
 * all give the listener null.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyListOptionsResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

import java.util.ArrayList

/**房源列表条件**/
class PropertyListOptionsCallBack(private val onlistener: (PropertyListOptionsResultBean.Data?) -> Unit) : BaseCallBack<String>() {

    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        // A null parse returns without calling the listener at all, unlike the other failure
        // paths.
        val bean = GsonUtils.toBean(result, PropertyListOptionsResultBean::class.java) ?: return

        //如果 区域，轨道交通条件数据存在，则在初始位置添加 “全部”

        //区域
        val areaListForAdd = bean.data.area

        // The new top entry is inserted before the loop, so it too gets a "全部" sub entry. Example:
        // three districts become four top entries, each existing sub list grows by one, and the
        // new entry's empty list ends with one item.
        areaListForAdd.add(0, BaseOptionBean(ArrayList(), "全部", "-1"))
        val areaForAddSize = areaListForAdd.size
        if (areaForAddSize > 0) {
            for (j in 0 until areaForAddSize) {
                if (areaListForAdd[j].subParam == null) {
                    areaListForAdd[j].subParam = ArrayList()
                }
                areaListForAdd[j].subParam.add(0, BaseOptionBean(ArrayList(), "全部", "-1"))
            }
        }

        //轨道交通
        val metroListForAdd = bean.data.metro

        // The same steps as for the area list, applied to the metro list.
        metroListForAdd.add(0, BaseOptionBean(ArrayList(), "全部", "-1"))
        val metroForAddSize = metroListForAdd.size
        if (metroForAddSize > 0) {
            for (j in 0 until metroForAddSize) {
                if (metroListForAdd[j].subParam == null) {
                    metroListForAdd[j].subParam = ArrayList()
                }
                metroListForAdd[j].subParam.add(0, BaseOptionBean(ArrayList(), "全部", "-1"))
            }
        }

        onlistener.invoke(bean.data)
    }

    override fun onSuccessFive(result: String) {
        super.onSuccessFive(result)
        onlistener.invoke(null)
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        onlistener.invoke(null)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        onlistener.invoke(null)
    }
}
