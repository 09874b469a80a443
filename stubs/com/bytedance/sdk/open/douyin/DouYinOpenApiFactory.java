// Stand-in for the Douyin open SDK's com.bytedance.sdk.open.douyin.DouYinOpenApiFactory (not obtainable here).
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {
    private static DouYinOpenConfig config;

    public static boolean init(DouYinOpenConfig openConfig) {
        config = openConfig;
        return openConfig != null;
    }

    /** Null before init, as there is no client key to act for. */
    public static DouYinOpenApi create(Activity activity) {
        if (config == null || activity == null) return null;
        return new DouYinShareApi(activity, config.clientKey);
    }
}
