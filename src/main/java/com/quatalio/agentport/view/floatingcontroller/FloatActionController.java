/*
 * Singleton implementing FloatCallBack that puts the overlay permission check and a created flag
 * in front of the FloatWindowManager calls. The first show that has permission creates the trash
 * window, hides it, then creates the floating window; later shows only unhide. hide and setHeadURL
 * do nothing until the windows exist, and stopMonkServer removes them.
 */
package com.quatalio.agentport.view.floatingcontroller;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

/**
 * IM 悬浮头像的控制：首次显示时建出悬浮球和垃圾桶两个浮窗（需要悬浮窗权限），
 * 之后显示、隐藏、换头像都交给 FloatWindowManager；stopMonkServer 移除浮窗
 */
public class FloatActionController implements FloatCallBack {

    private static FloatActionController instance;

    /** 浮窗是否已建出 */
    private boolean created;

    public static synchronized FloatActionController getInstance() {
        if (instance == null) {
            instance = new FloatActionController();
        }
        return instance;
    }

    private FloatActionController() {
    }

    private static boolean canDrawOverlays(Context context) {
        // Below API 23 there is no runtime overlay permission, so drawing is treated as allowed.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    @Override
    public void show() {
        Context context = Utils.getApp();
        // Without permission nothing happens and created stays false, so a show after the grant
        // still creates the windows.
        if (!canDrawOverlays(context)) {
            return;
        }
        if (!created) {
            FloatWindowManager.createFloatTrashWindow(context);
            FloatWindowManager.hideTrash();
            FloatWindowManager.createFloatWindow(context);
            created = true;
        } else {
            FloatWindowManager.show();
        }
    }

    @Override
    public void hide() {
        if (created) {
            FloatWindowManager.hide();
        }
    }

    @Override
    public void setHeadURL(String url) {
        if (created) {
            FloatWindowManager.setHeadURL(url);
        }
    }

    /**
     * 移除悬浮球和垃圾桶浮窗（退出登录、关闭 IM、页面不显示悬浮球时）
     */
    public void stopMonkServer(Context context) {
        // Only removes windows when show has created them.
        if (created) {
            FloatWindowManager.removeFloatWindowManager();
        }
    }

    /**
     * 应用退出时移除浮窗
     */
    public void stopMonkServerNew(Context context) {
        stopMonkServer(context);
    }
}
