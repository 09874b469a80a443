/*
 * Binds a photographer row with the name and the mobile number in full-width brackets; no
 * selection state or click ids are set here.
 */
package com.quatalio.agentport.fangkan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.PhotoGrapherListResultBean

class FangKanPhotoGrapherAdapter :BaseQuickAdapter<PhotoGrapherListResultBean.Data,BaseViewHolder>(R.layout.item_photo_grapher){
    override fun convert(helper: BaseViewHolder, item: PhotoGrapherListResultBean.Data) {
        helper.setText(R.id.textNname,item.name)
        helper.setText(R.id.textPhone,"（${item.mobile}）")
    }
}
