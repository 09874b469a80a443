// Stand-in for the Douyin open SDK's com.bytedance.sdk.open.aweme.common.model.BaseReq (not obtainable here).
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    public abstract int getType();
}
