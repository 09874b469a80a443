/*
 * Subclass of StandardGSYVideoPlayer that adds only the two view constructors. It behaves as the
 * library player, can be inflated from a layout and serves as the player type for
 * VideoPlayerActivity.
 */
package com.caojing.cameralibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放器（录像模块的播放页、房勘视频页使用）
 */
public class QuataLioStandardGSYVideoPlayer extends StandardGSYVideoPlayer {

    public QuataLioStandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public QuataLioStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
