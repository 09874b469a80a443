// Stand-in for Tencent's SuperPlayerKit demo module com.tencent.liteav.demo.superplayer.SuperPlayerModel (not obtainable here): what to play.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public int appId;
    public String url;
    public SuperPlayerVideoId videoId;
}
