// Stand-in for the uni-app host's page instance (DCloud's offline SDK, which can't be had here):
// the host hands each module the instance of the page that called it; modules read its context.
package io.dcloud.feature.uniapp;

import android.content.Context;

public class UniSDKInstance {
    private final Context context;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
