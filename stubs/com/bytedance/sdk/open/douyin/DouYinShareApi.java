// Part of the stand-in for the Douyin open SDK (not obtainable here): what DouYinOpenApiFactory.create gives.
// Nothing is ever shared: the Douyin app is looked for by its package name, and a share always answers, through
// the app's callback activity <package>.douyinapi.DouYinEntryActivity, a Share.Response that says it was not sent.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

final class DouYinShareApi implements DouYinOpenApi {
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    private static final String EXTRA_ERROR_CODE = "douyin_stub.error_code";
    private static final String EXTRA_SUB_ERROR_CODE = "douyin_stub.sub_error_code";
    private static final String EXTRA_ERROR_MSG = "douyin_stub.error_msg";
    private final Activity activity;
    private final String clientKey;

    DouYinShareApi(Activity activity, String clientKey) {
        this.activity = activity;
        this.clientKey = clientKey;
    }

    private boolean douyinInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isShareSupportFileProvider() {
        return douyinInstalled();
    }

    @Override
    public boolean isAppSupportShareToPublish() {
        return douyinInstalled();
    }

    /** Not sent: false, and a failure response goes to the callback activity when the app has one. */
    @Override
    public boolean share(Share.Request request) {
        String reason = douyinInstalled() ? "sharing to Douyin is not available here"
                : "Douyin is not installed";
        Intent intent = new Intent()
                .setComponent(new ComponentName(activity.getPackageName(),
                        activity.getPackageName() + ".douyinapi.DouYinEntryActivity"))
                .putExtra(EXTRA_ERROR_CODE, -1)
                .putExtra(EXTRA_SUB_ERROR_CODE, -1)
                .putExtra(EXTRA_ERROR_MSG, reason + " (client " + clientKey + "); nothing was shared");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("DouYinOpenApi", reason + "; no callback activity to tell", e);
        }
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (handler == null) return false;
        if (intent == null || !intent.hasExtra(EXTRA_ERROR_CODE)) {
            handler.onErrorIntent(intent);
            return false;
        }
        Share.Response response = new Share.Response();
        response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
        response.subErrorCode = intent.getIntExtra(EXTRA_SUB_ERROR_CODE, -1);
        response.errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG);
        handler.onResp(response);
        return true;
    }
}
