/*
 * Handles clicks on the address header of the house detail screen, switching on the tag stored on
 * the address icon. With a tag other than 1 it asks for the look-address permission through a
 * local flag check and then PermissionConsts.isContainsToast, and LookAddressPermissionCallback
 * carries on from there. With tag 1 it rebuilds the list data, shows the address from the loaded
 * detail and resets the icon.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.network.presenter.PropertyPermission
import com.quatalio.agentport.utils.AndNewUtils
import com.quatalio.agentport.utils.constants.PermissionConsts

internal class AddressClickListener(private val activity: HouseDetailActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.run {
            // propertyDetailBean is lateinit; ignore clicks until the detail has loaded
            if (runCatching { propertyDetailBean }.isSuccess) {
                // An unset tag is null, so it also takes this permission branch.
                if (headerAddress.findViewById<ImageView>(R.id.imageAddress).tag != 1) {  //点击查看
                    // The local "fy-pro-lookaddress" flag is checked first, and the SeeAdd check
                    // runs only after it passes.
                    if (PermissionConsts.isFlag("fy-pro-lookaddress")) {
                        PermissionConsts.isContainsToast(PropertyPermission.SeeAdd.name, LookAddressPermissionCallback(activity))
                    } else {
                        ToastUtils.showShort("无权限操作")
                    }

                } else {
                    // The false flag is passed to AndNewUtils.setHouseDetailData together with the
                    // trade header.
                    houseDetailBaseAdapter.setNewData(AndNewUtils.setHouseDetailData(propertyDetailBean.data, headerTrade, false))
                    headerAddress.findViewById<TextView>(R.id.textAddress).text = propertyDetailBean.data.address
                    headerAddress.findViewById<ImageView>(R.id.imageAddress).setImageResource(R.mipmap.house_address_show)
                    // Resetting the tag to 0 sends the next click back into the permission branch.
                    headerAddress.findViewById<ImageView>(R.id.imageAddress).tag = 0
                }
            }
        }
    }

}
