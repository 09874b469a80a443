/*
 * Runs a main-thread timer that calls IMainView.showTipsView after five minutes unless it is
 * restarted or ended first; ending it also stores the current time under GESTURE_TIME_KEY in
 * SPUtils. Starting always cancels any pending run before posting a new one, so at most one tip is
 * pending.
 */
package com.quatalio.agentport.view.gesture;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;

/**
 * 手势密码提示计时：页面显示期间连续 5 分钟没有离开则提示（showTipsView），
 * 页面离开时记下时间，回到页面时由页面按这个时间判断是否超过 5 分钟
 */
public class MainPresenter {

    /** 与 BaseAndActivity.onResume 读取的键一致 */
    public static final String GESTURE_TIME_KEY = "com.quatalio.GestureTime3.0";

    /**
     * 5 minutes as 300,000 ms.
     */
    private static final long TIPS_DELAY = 5 * 60 * 1000L;

    private final IMainView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tipsRunnable = new Runnable() {
        @Override
        public void run() {
            view.showTipsView();
        }
    };

    public MainPresenter(IMainView view) {
        this.view = view;
    }

    public void startTipsTimer() {
        handler.removeCallbacks(tipsRunnable);
        handler.postDelayed(tipsRunnable, TIPS_DELAY);
    }

    /**
     * 有操作（触摸）时重新计时
     */
    public void resetTipsTimer() {
        startTipsTimer();
    }

    public void endTipsTimer() {
        handler.removeCallbacks(tipsRunnable);
        // Stored as milliseconds since the epoch.
        SPUtils.getInstance().put(GESTURE_TIME_KEY, System.currentTimeMillis());
    }
}
