// Stand-in for Tencent's SuperPlayerKit demo module com.tencent.liteav.demo.superplayer.SuperPlayerVideoId (not obtainable here): a cloud video's id.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerVideoId {
    public String fileId;
}
