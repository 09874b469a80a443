/*
 * Bottom sheet that shares a look-house item to a WeChat mini program or to WeChat Moments.
 * onCreate fetches share info for lookHouseId and stores it in wxShare. Each share button
 * dismisses the sheet and, if wxShare has arrived, shares it and then saves a share record. The
 * record's last argument is 0 for the mini program and 1 for Moments.
 */
package com.quatalio.agentport.onlinestore.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.WxShare
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.utils.httpGetSHareInfo
import com.quatalio.agentport.utils.shareLinkToWechatMoments
import com.quatalio.agentport.utils.shareMiniProgramToWeChat

/**
 * The look-house id is kept in the arguments, so a sheet the system recreates still shares it.
 */
class LookHouseShareDialogFragment() :
    BottomSheetDialogFragment() {
    constructor(lookHouseId: Int) : this() {
        arguments = Bundle().apply { putInt("lookHouseId", lookHouseId) }
    }
    /**
     * requireArguments throws if the sheet was built with the no-arg constructor and no arguments
     * were set. onCreate reads this value, so that would crash it.
     */
    private val lookHouseId: Int get() = requireArguments().getInt("lookHouseId")

    /**
     * Stays null until the httpGetSHareInfo callback runs. A tap before then only dismisses the
     * sheet.
     */
    private var wxShare: WxShare? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestGetSHareInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.fragment_dialog_look_house_share, null);

        view.findViewById<LinearLayout>(R.id.llMiniProgram).setOnClickListener {
            dismiss()
            // The share record is saved only in the share helper's callback, not when the button
            // is tapped.
            wxShare?.let {
                shareMiniProgramToWeChat(it) {
                    HttpMarket.httpSaveShareRecords(3,it.shareID,0)
                }
            }
        }

        view.findViewById<LinearLayout>(R.id.llWechatMoment).setOnClickListener {
            dismiss()
            wxShare?.let {
                shareLinkToWechatMoments(it){
                    HttpMarket.httpSaveShareRecords(3,it.shareID,1)
                }
            }
        }
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        return view
    }

    fun show() {
        // The cast throws ClassCastException if the top activity is not a FragmentActivity.
        show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager, tag)
    }

    private fun requestGetSHareInfo() {
        httpGetSHareInfo(lookHouseId.toString(), "13") { wxShare = it }
    }
}
