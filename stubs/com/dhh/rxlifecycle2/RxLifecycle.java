// Stands in for com.dhh.rxlifecycle2.RxLifecycle of RxLifecycle 2.x (not served): ties the web sockets to the app's life: once its last activity is destroyed, RxWebSocket's open sockets are closed.
package com.dhh.rxlifecycle2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dhh.websocket.RxWebSocket;

public final class RxLifecycle {

    private static boolean injected;

    private RxLifecycle() {
    }

    public static synchronized void injectRxLifecycle(Application application) {
        if (injected) return;
        injected = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int alive;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                alive++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                alive--;
                if (alive == 0 && !activity.isChangingConfigurations()) {
                    // Closing every open socket once the last activity goes is this stub's own
                    // step; the library's RxLifecycle binds streams to activity lifecycles through
                    // with(...).bindToLifecycle() and does not close sockets.
                    RxWebSocket.closeAll();
                }
            }
        });
    }
}
