// Stand-in for the Douyin open SDK's com.bytedance.sdk.open.aweme.base.MediaContent (not obtainable here).
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public IMediaObject mMediaObject;
}
