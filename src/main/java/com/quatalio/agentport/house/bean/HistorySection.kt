/*
 * Lets a sectioned list mix header rows, built from a title string, with item rows that each wrap
 * one Classify.
 */
package com.quatalio.agentport.house.bean

import com.chad.library.adapter.base.entity.SectionEntity

class HistorySection : SectionEntity<HistoryFangKanBean.Data.HistoryView.Video.Classify> {

    var number: Int = 0
    var subType: Int = 0

    constructor(isHeader: Boolean, header: String) : super(isHeader, header)

    constructor(classify: HistoryFangKanBean.Data.HistoryView.Video.Classify) : super(classify)
}
