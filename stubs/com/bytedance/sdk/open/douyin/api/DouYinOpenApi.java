// Stand-in for the Douyin open SDK's com.bytedance.sdk.open.douyin.api.DouYinOpenApi (not obtainable here).
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

public interface DouYinOpenApi {
    boolean handleIntent(Intent intent, IApiEventHandler handler);

    boolean isShareSupportFileProvider();

    boolean isAppSupportShareToPublish();

    boolean share(Share.Request request);
}
