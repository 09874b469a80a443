// Stand-in for the Douyin open SDK's com.bytedance.sdk.open.aweme.base.VideoObject (not obtainable here): the videos to share.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class VideoObject implements IMediaObject {
    public ArrayList<String> mVideoPaths;
}
