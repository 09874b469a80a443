/*
 * Binds each saved building entry to a history row and shows only its buildingName, leaving every
 * other field of the entry unused.
 */
package io.dcloud.uniplugin.field.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.dcloud.uniplugin.field.bean.BuildByNameResultBean
import uni.dcloud.io.uniplugin_module.R

class HouseHistoryAdapter : BaseQuickAdapter<BuildByNameResultBean.Data, BaseViewHolder>(R.layout.search_record_item) {
    override fun convert(helper: BaseViewHolder?, item: BuildByNameResultBean.Data?) {
        helper?.setText(R.id.itemRecordCode, item?.buildingName)
    }
}
