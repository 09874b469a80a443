// Stand-in for the Douyin open SDK's com.bytedance.sdk.open.aweme.base.IMediaObject (not obtainable here): what a MediaContent carries.
package com.bytedance.sdk.open.aweme.base;

public interface IMediaObject {
}
