/*
 * Keeps in static fields one system WindowManager and two overlay windows, the floating ball and
 * the trash target, with their layout params and "shown" flags. createFloatWindow adds the ball
 * and wires two callbacks that forward the ball's drag events to the trash view.
 * createFloatTrashWindow adds the trash window. The show, hide, removal and avatar methods check
 * the flags so that no view is added or removed twice. The callbacks and the removal method
 * dereference both views, so both create methods must run first.
 */
package com.quatalio.agentport.view.floatingcontroller;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quatalio.agentport.R;
import com.quatalio.agentport.base.BaseModuleApplication;
import com.quatalio.agentport.utils.AndUtils;

/**
 * Description:辅助悬浮球管理类
 * 1,创建
 * 2，销毁
 * 5，删除作为另一个处理类
 */
public class FloatWindowManager {

    private static FloatLayout mFloatLayout;
    private static FloatLayoutTrash mFloatLayoutTrash;
    private static WindowManager.LayoutParams wmParams;
    private static WindowManager.LayoutParams wmParamsTrash;
    private static WindowManager mWindowManager;
    private static boolean mHasShown = false;
    private static boolean mHasShownTrash = false;

    /**
     * Computed once at class load: screen width minus the x100 dimension; for example 1080 px
     * minus 100 px gives 980. Only show() uses this, while createFloatWindow uses AndUtils'
     * values.
     */
    public static int defaultWidth = (int)(ScreenUtils.getScreenWidth()-BaseModuleApplication.Companion.getBaseModuleApplication().getResources().getDimension(R.dimen.x100));
    /**
     * Half the screen height, for example 960 on a 1920 px screen; show() uses it as the ball's y
     * on re-adding.
     */
    public static int defaultHeight = ScreenUtils.getScreenHeight()/2;
    /**
     * Description:创建一个浮窗视图
     */
    public static void createFloatWindow(Context context) {

        // Returns early once a ball exists, so repeated calls keep a single ball and a single set
        // of callbacks.
        if (mFloatLayout!=null){
            return;
        }
        //窗体参数
        wmParams = new WindowManager.LayoutParams();
        // This also caches the service in mWindowManager, which the getDefaultDisplay call below
        // reads.
        WindowManager windowManager = getWindowManager(context);
        //加载自定义的视图
        mFloatLayout = new FloatLayout(context);
        //版本判断
        if (Build.VERSION.SDK_INT >= 26) {   // android 8.0 以上
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= 24) {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else {
            // Below API 24 the overlay permission is checked at runtime; without it the window
            // falls back to TYPE_TOAST.
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            boolean permission = (PackageManager.PERMISSION_GRANTED ==
                    pm.checkPermission("android.permission.SYSTEM_ALERT_WINDOW", packageName));
            if (permission) {
                wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else {
                wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }
        //设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        // WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL 要实现事件穿透到下一个窗口且该窗口也要被聚焦 ，这两个FLAG要一起使用
        // WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE 要实现只有当自己的窗口获得点击事件才消费事件且下一个窗口也要被聚焦
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE  | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |  WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        //调整悬浮窗口至左上角
        wmParams.gravity = Gravity.START | Gravity.TOP;

        // 以屏幕左上角为原点，设置x、y初始值
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        //设置悬浮窗口长宽数据
        wmParams.x = AndUtils.defaultWidth;
        wmParams.y = AndUtils.defaultHeight;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置浮动窗口参数
        mFloatLayout.setParams(wmParams);


        windowManager.addView(mFloatLayout, wmParams);
        // Marks the ball as attached; hide, show and removeFloatWindowManager branch on this flag.
        mHasShown = true;
        mFloatLayout.setShowTrash(new FloatLayout.setShowTrash() {
            @Override
            public void showTrash(boolean isShow) {
                // The hint is toggled only when the stored boolean under AndUtils.getIMTrash() is
                // true; if that value is false or absent, drag events leave the hint as it is.
                if (SPUtils.getInstance().getBoolean(AndUtils.getIMTrash(), false)) {
                    if (isShow) {
                        mFloatLayoutTrash.setDragFlagViewVisibility(View.VISIBLE);
                    } else {
                        mFloatLayoutTrash.setDragFlagViewVisibility(View.GONE);
                    }
                }
            }
        });
        // Unlike the hint, the highlight and vibration are not gated by the preference: true shows
        // the outer frame and vibrates, false hides the frame.
        mFloatLayout.setShowTrashAnimation(new FloatLayout.setShowTrashAnimation() {
            @Override
            public void showAnimation(boolean isShow) {
                if (isShow) {
                    mFloatLayoutTrash.setAnimationTrash();
                }else {
                    mFloatLayoutTrash.clearAnimationTrash();
                }
            }
        });


    }

    // 获取WindowManager
    private static WindowManager getWindowManager(Context context) {
        // Fetched on the first call and reused afterwards, even when a later call passes a
        // different context.
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }

    /**
     * There is no existence check here, so each call builds a new trash view, adds another window
     * and replaces the static reference.
     */
    public static void createFloatTrashWindow(Context context) {
        wmParamsTrash = new WindowManager.LayoutParams();
        WindowManager windowManager = getWindowManager(context);
        mFloatLayoutTrash = new FloatLayoutTrash(context);
        //版本判断
        if (Build.VERSION.SDK_INT >= 26) {   // android 8.0 以上
            wmParamsTrash.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= 24) {
            wmParamsTrash.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            boolean permission = (PackageManager.PERMISSION_GRANTED ==
                    pm.checkPermission("android.permission.SYSTEM_ALERT_WINDOW", packageName));
            if (permission) {
                wmParamsTrash.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else {
                wmParamsTrash.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }
        //设置图片格式，效果为背景透明
        wmParamsTrash.format = PixelFormat.RGBA_8888;
        //设置浮动窗口不可聚焦且不接收触摸事件
        wmParamsTrash.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        //调整悬浮窗口至左上角
        wmParamsTrash.gravity = Gravity.START | Gravity.TOP;

        // 以屏幕左上角为原点，设置x、y初始值
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        //设置悬浮窗口长宽数据
        wmParamsTrash.x = ScreenUtils.getScreenWidth();
        wmParamsTrash.y = ScreenUtils.getScreenHeight();
        // The trash window is a square whose side is the x300 dimension.
        wmParamsTrash.width = (int)context.getResources().getDimension(R.dimen.x300);
        wmParamsTrash.height = (int)context.getResources().getDimension(R.dimen.x300);

        windowManager.addView(mFloatLayoutTrash, wmParamsTrash);
        mHasShownTrash = true;
    }

    public static void removeFloatWindowManager(){
        // isAttachedToWindow 需要 API 19 及以上
        boolean hasAttachedToWindow = true;
        boolean hasAttachedToWindowTW = true;
        // Below API 19 attachment is taken as true, so only the shown flags decide whether
        // removeView is called.
        if (Build.VERSION.SDK_INT >= 19) {
            hasAttachedToWindow = mFloatLayout.isAttachedToWindow();
            hasAttachedToWindowTW = mFloatLayoutTrash.isAttachedToWindow();
        }
        if (mHasShown && hasAttachedToWindow) {
            if (mWindowManager != null) {
                // The flag is cleared before the view is removed, and only when a WindowManager
                // has been obtained.
                mHasShown = false;
                mWindowManager.removeView(mFloatLayout);
            }
        }
        if (mHasShownTrash && hasAttachedToWindowTW) {
            if (mWindowManager != null) {
                mHasShownTrash = false;
                mWindowManager.removeView(mFloatLayoutTrash);
            }
        }
    }

    public static void hide() {
        if (mHasShown) {
            mFloatLayout.setFloatVisibility(View.GONE);
            // removeViewImmediate detaches the window before returning; the ball's content is set
            // GONE first.
            mWindowManager.removeViewImmediate(mFloatLayout);
            mHasShown = false;
        }
    }

    public static void show() {
        if (!mHasShown) {
            // On re-adding, the ball is reset to the default position, for example (980, 960) on a
            // 1080x1920 screen, and any drag position is discarded.
            wmParams.x = defaultWidth;
            wmParams.y = defaultHeight;
            // The content is re-added hidden; setHeadURL is what makes it visible again.
            mFloatLayout.setFloatVisibility(View.GONE);
            mWindowManager.addView(mFloatLayout, wmParams);
            mHasShown = true;
        }
    }

    public static void showTrashNow() {
        if (!mHasShownTrash) {
            // Reuses the params built by createFloatTrashWindow, so that method must have run
            // first.
            mWindowManager.addView(mFloatLayoutTrash, wmParamsTrash);
            mHasShownTrash = true;
        }
    }
    public static void hideTrash() {
        if (mHasShownTrash) {
            mWindowManager.removeViewImmediate(mFloatLayoutTrash);
            mHasShownTrash = false;
        }
    }

    public static void setHeadURL(String url){
        // Requires createFloatWindow to have run; it reveals the ball content and then loads the
        // avatar from url.
        mFloatLayout.setFloatVisibility(View.VISIBLE);
        mFloatLayout.setHeadURL(url);
    }
}
