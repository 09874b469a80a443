/*
 * Fragment that shows house statistics in travel_house_data_layout, putting each esf figure next
 * to its czf counterpart in a single TravelDataView row. The data arrives through setData, which
 * fills every row in one pass. Each czf value goes through addSprit before it is shown. Rows found
 * by id through view?. are skipped without error when the fragment has no view.
 */
package com.quatalio.agentport.index.fragment

import android.os.Bundle
import android.view.View
import com.quatalio.agentport.R
import com.quatalio.agentport.index.bean.TravelDataBean
import com.quatalio.agentport.index.view.TravelDataView
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.agentport.utils.addSprit
import com.quatalio.baselibrary.base.BaseFragment
import java.util.Date

class IndexHouseFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.travel_house_data_layout
    }

    override fun initVariables(parent: View?, bundle: Bundle?) {
        updateTime()
    }

    /**
     * Both beans must be non-null; if either is null the method returns and every row keeps its
     * earlier content. Each row is looked up again on every call, so a call made before the view
     * exists, or after it is destroyed, updates nothing.
     */
    fun setData(esfData: TravelDataBean.TravelData?, czfData: TravelDataBean.TravelData?) {
        if (null == esfData || null == czfData) {
            return
        }
        updateTime()
        //房源新增
        view?.findViewById<TravelDataView>(R.id.tvAddHouseNum)
            ?.setData(esfData.houseAddNum, czfData.houseAddNum.addSprit())
        view?.findViewById<TravelDataView>(R.id.tvActHouseNum)
            ?.setData(esfData.houseActAddNum, czfData.houseActAddNum.addSprit())
        //钥匙新增
        view?.findViewById<TravelDataView>(R.id.tvHouseKeyNum)
            ?.setData(esfData.houseKeyNum, czfData.houseKeyNum.addSprit())
        view?.findViewById<TravelDataView>(R.id.tvHouseEntrustedPNum)
            ?.setData(esfData.houseEntrustedPNum, czfData.houseEntrustedPNum.addSprit())
        // This row, the next one and the VR row below have no czf value, so they get an empty
        // string as the second value instead of an addSprit result.
        view?.findViewById<TravelDataView>(R.id.tvHouseEntrustedXNum)
            ?.setData(esfData.houseEntrustedXNum, "")
        view?.findViewById<TravelDataView>(R.id.tvHouseEntrustedDNum)
            ?.setData(esfData.houseEntrustedDNum, "")
        //勘察图片
        view?.findViewById<TravelDataView>(R.id.tvHouseCollatePicNum)
            ?.setData(esfData.houseProspectingImageNum, czfData.houseProspectingImageNum.addSprit())
        //勘察视频
        view?.findViewById<TravelDataView>(R.id.tvHouseCollateVideoNum)
            ?.setData(esfData.houseProspectingVideoNum, czfData.houseProspectingVideoNum.addSprit())
        //勘察VR
        view?.findViewById<TravelDataView>(R.id.tvHouseCollateVRNum)
            ?.setData(esfData.houseProspectingVRNum, "")
        view?.findViewById<TravelDataView>(R.id.tvHouseFollowUpNum)
            ?.setData(esfData.houseFollowUpNum, czfData.houseFollowUpNum.addSprit())
        view?.findViewById<TravelDataView>(R.id.tvHouseTelNum)
            ?.setData(esfData.houseTelNum, czfData.houseTelNum.addSprit())
        // This row shows the preformatted houseTelTimeStr fields rather than a count.
        view?.findViewById<TravelDataView>(R.id.tvHouseTelTime)
            ?.setData(esfData.houseTelTimeStr, czfData.houseTelTimeStr.addSprit())
    }

    private fun updateTime() {
        AndTimeUtils.getFormatTime(Date())
    }

}
