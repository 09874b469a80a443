/*
 * Shows a bottom sheet with two buttons; each one calls startAddLookHouseActivity with its own
 * code (2 or 3) and then dismisses the sheet. The show() overload attaches the sheet to whichever
 * activity is currently on top.
 */
package com.quatalio.agentport.house.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quatalio.agentport.R
import com.quatalio.agentport.house.activity.startAddLookHouseActivity
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class HouseTypeDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val view = LayoutInflater.from(context).inflate(R.layout.dialog_house_type, null)

        view.findViewById<QMUIRoundButton>(R.id.btnSellHouse).setOnClickListener {

            startAddLookHouseActivity(2)
            dismiss()
        }

        view.findViewById<QMUIRoundButton>(R.id.btnRentHouse).setOnClickListener {
            startAddLookHouseActivity(3)
            dismiss()
        }

        return view
    }


    fun show() {
        // Casts the top activity with as, so it throws if that activity is null or is not a
        // FragmentActivity. The fragment's own tag is passed as the transaction tag.
        show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager, tag)
    }
}
