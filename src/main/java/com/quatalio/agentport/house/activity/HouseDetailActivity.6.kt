package com.quatalio.agentport.house.activity

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.fangkan.activity.JumpVRFangkanActivity
import com.quatalio.agentport.fangkan.activity.JumpVideoFangKanActivity
import com.quatalio.agentport.network.presenter.PropertyPermission
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.BottomSortListFragment

class HouseDetailActivity : BaseAndActivity() {
   /**
    * Must be assigned before the house-option popup can be clicked, because every branch of the
    * listener reads it.
    */
   lateinit var propertyDetailBean: PropertyDetailResultBean
   private val JumpVideoCode = 0x10001
   /**
    * Its items must be BaseOptionBean, since the listener casts each clicked item to one.
    */
   lateinit var popAdapterFK: BaseAreaAdapter

    // 房勘弹窗点击事件：校验权限后进入实勘、VR房勘或视频房勘
    val onJumpFKPopupClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        when ((popAdapterFK.data[position] as BaseOptionBean).value) {
            "0" -> {
                // Types 1, 2 and 4 are gated by the add flag, permission and privilege, and type 3
                // by the appeal ones. Any other type skips all checks.
                when (propertyDetailBean.data.explorationAddType) {
                    1, 2 -> {
                        // The three checks run in order: feature flag, then permission name, then
                        // the server privilege. The first one that fails ends the click, so later
                        // checks never run.
                        if (!PermissionConsts.isFlagToast("fy-explor-add")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.Exploration.name)) {
                            return@OnItemClickListener
                        }
                        // A privilege value other than 1 blocks the action, and its text is shown
                        // as the reason.
                        if (propertyDetailBean.data.privilege.addExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.addExploration.text)
                            return@OnItemClickListener
                        }
                    }
                    3 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-appeal")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.ExpAppeal.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.appealExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.appealExploration.text)
                            return@OnItemClickListener
                        }
                    }
                    4 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-add")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.Exploration.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.addExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.addExploration.text)
                            return@OnItemClickListener
                        }
                    }
                }
                // This second switch picks which sheet opens only after the checks above pass. A
                // type outside 1 to 4 opens nothing.
                when (propertyDetailBean.data.explorationAddType){
                    1 -> {
                        showBottomPic(object : BottomSortListFragment.OnSortSelectListener {
                            override fun onSortSelect(position: Int) {
                            }
                        })
                    }
                    3 -> {
                        showBottomPic(object : BottomSortListFragment.OnSortSelectListener {
                            override fun onSortSelect(position: Int) {
                            }
                        })
                    }
                    2,4 -> {
                        showBottomPic(object : BottomSortListFragment.OnSortSelectListener {
                            override fun onSortSelect(position: Int) {
                            }
                        })
                    }
                }
            }
            "1"-> {
                // This is the same gate as the site option, but it reads the VR-specific add and
                // appeal privileges.
                when (propertyDetailBean.data.VRExplorationAddType) {
                    1, 2 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-add")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.Exploration.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.addVRExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.addVRExploration.text)
                            return@OnItemClickListener
                        }
                    }
                    3 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-appeal")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.ExpAppeal.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.appealVRExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.appealVRExploration.text)
                            return@OnItemClickListener
                        }
                    }
                    4 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-add")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.Exploration.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.addVRExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.addVRExploration.text)
                            return@OnItemClickListener
                        }
                    }
                }
                // Inside this SAM lambda, this refers to the activity, not the adapter or the
                // listener.
                JumpVRFangkanActivity(this, propertyDetailBean.data)
            }
            "2"-> {
                // This is the same gate again, but it reads the video-specific add and appeal
                // privileges.
                when (propertyDetailBean.data.videoExplorationAddType) {
                    1, 2 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-add")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.Exploration.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.addVideoExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.addVideoExploration.text)
                            return@OnItemClickListener
                        }
                    }
                    3 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-appeal")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.ExpAppeal.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.appealVideoExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.appealVideoExploration.text)
                            return@OnItemClickListener
                        }
                    }
                    4 -> {
                        if (!PermissionConsts.isFlagToast("fy-explor-add")) {
                            return@OnItemClickListener
                        }
                        if (!PermissionConsts.isContainsToast(PropertyPermission.Exploration.name)) {
                            return@OnItemClickListener
                        }
                        if (propertyDetailBean.data.privilege.addVideoExploration.value != 1) {
                            ToastUtils.showShort(propertyDetailBean.data.privilege.addVideoExploration.text)
                            return@OnItemClickListener
                        }
                    }
                }
                // The add type is passed along so the next screen gets the same value that chose
                // the gate above. JumpVideoCode (0x10001, which is 65537) is also passed.
                JumpVideoFangKanActivity(
                    this,
                    propertyDetailBean.data.propertyCode,
                    propertyDetailBean.data.videoExplorationCode,
                    propertyDetailBean.data.videoExplorationAddType,
                        propertyDetailBean.data, JumpVideoCode
                )
            }
        }
        // The popup closes only when no check returned early, so on a denial it stays open with
        // the toast. An unrecognised option value does nothing but close it.
        popupWindowFK.dismiss()
    }

}
