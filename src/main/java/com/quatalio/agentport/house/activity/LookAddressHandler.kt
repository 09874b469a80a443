/*
 * Reveals a property's full address once the address lookup returns. It rebuilds the detail list
 * with the floor shown as floor over total floors, for example "5/18". It also fills the address
 * header with the building name, ridgepole, unit and house number and switches the icon to
 * house_address_hidden. Finally it shows the address in a dialog whose close action runs
 * writeFollowAction with the lookup result.
 */
package com.quatalio.agentport.house.activity

import android.widget.ImageView
import android.widget.TextView
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.LookPropertyDetailAddress
import com.quatalio.agentport.utils.AndNewUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class LookAddressHandler(private val activity: HouseDetailActivity):(LookPropertyDetailAddress) -> Unit{

    override fun invoke(it: LookPropertyDetailAddress) {

        activity.houseDetailBaseAdapter.setNewData(AndNewUtils.setHouseDetailData(activity.propertyDetailBean.data,
            activity.headerTrade,
            true,it.data.floorBase.show+"/"+it.data.sumFloorBase.show))

        var address = activity.propertyDetailBean.data.buildingName+" "+it.data.ridgepoleBase.show+" "+it.data.ridgepoleUnitBase.show+" "+it.data.houseNumBase.show
        activity.headerAddress.findViewById<TextView>(R.id.textAddress).text = address

        activity.headerAddress.findViewById<ImageView>(R.id.imageAddress).setImageResource(R.mipmap.house_address_hidden)
        // The tag value 1 is stored on the icon so its current state can be read back from the
        // view.
        activity.headerAddress.findViewById<ImageView>(R.id.imageAddress).setTag(1)

        // Back presses and outside touches cannot dismiss the dialog, so the close action is the
        // only way out and writeFollowAction always runs once the dialog is closed.
        QMUIDialog.MessageDialogBuilder(activity)
            .setMessage(address)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addAction("关闭") { dialog, index ->
                dialog.dismiss()
                activity.writeFollowAction(it)
            }.show()
    }

}
