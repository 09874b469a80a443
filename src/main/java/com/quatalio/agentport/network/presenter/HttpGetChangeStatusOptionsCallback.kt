/*
 * Picks one option group out of a list response by matching the constructor's type against each
 * item's value. Type 1 selects EditStatus, 2 selects ChangeStatus and 3 selects
 * EditAndChangeStatus.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseOptionBeanListResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class HttpGetChangeStatusOptionsCallback(private val type : Int,
                                         private val onlistener : ((data: List<BaseOptionBean>) -> Unit),
                                         dialog: BaseIProgressDialog) : BaseProgressCallBack<String>(dialog) {
    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        val bean =  GsonUtils.toBean(result, BaseOptionBeanListResultBean::class.java)
        // Every item is scanned. The listener fires zero times if nothing matches or type is
        // outside 1 to 3, and more than once if a value repeats.
        for(item in bean.data){
            when(item.value){
                "EditStatus" ->{
                    if(type == 1){
                        // For example, type 1 with an item valued EditStatus delivers that item's
                        // subParam list.
                        onlistener.invoke(item.subParam)
                    }
                }
                "ChangeStatus" ->{
                    if(type == 2){
                        onlistener.invoke(item.subParam)
                    }
                }
                "EditAndChangeStatus" ->{
                    if(type == 3){
                        onlistener.invoke(item.subParam)
                    }
                }
            }
        }
    }

}
