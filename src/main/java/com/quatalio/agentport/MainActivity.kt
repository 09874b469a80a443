/*
 * Asks for READ_PHONE_STATE on creation when it is not yet granted, showing a toast on denial, and
 * passes every touch event to registered listeners before normal dispatch. Listeners stay in the
 * list until they are unregistered.
 */
package com.quatalio.agentport

import android.Manifest
import android.os.Bundle
import android.view.MotionEvent

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.userinterface.MyTouchListener

import io.dcloud.PandoraEntry

class MainActivity : PandoraEntry() {
    private val myTouchListeners = ArrayList<MyTouchListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openPhoneStatePermission()
    }

    /**
     * callBack runs only when the permission is held, either already or after a grant; any denial,
     * permanent or not, only shows the toast.
     */
    private fun openPhoneStatePermission(callBack: () -> Unit = {}) {
        if (!PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE)
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        callBack()
                    }

                    override fun onDenied(
                        permissionsDeniedForever: List<String>,
                        permissionsDenied: List<String>
                    ) {
                        ToastUtils.showShort("在设置-应用-居头条-权限中开启电话状态权限，以保证消息推送和异设备登录正常使用")
                    }
                }).request()
        } else {
            callBack()
        }
    }

    /** 页面上的触摸事件先转给注册的监听（如点空白处收起键盘） */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Listeners are called in registration order, once for each time they were added, and
        // cannot stop the event; they must not register or unregister during this loop.
        myTouchListeners.forEach { it.onTouch(ev) }
        return super.dispatchTouchEvent(ev)
    }

    fun registerMyOnTouchListener(listener: MyTouchListener) {
        myTouchListeners.add(listener)
    }

    fun unregisterMyOnTouchListener(listener: MyTouchListener) {
        myTouchListeners.remove(listener)
    }
}
