/*
 * Holds one recorded clip: its path, its start time in epoch milliseconds, its address, the device
 * model and a play-only flag. It is Serializable so it can travel as an Intent extra, and Gson
 * converts it to and from the JSON list kept in preferences. The string fields start empty, so
 * screens can call ifBlank without null checks unless a setter stores null. isOnlyPlay and
 * getOnlyPlay read the same flag.
 */
package com.caojing.cameralibrary.bean;

import java.io.Serializable;

/**
 * 一条录制的视频：本地路径（或地址）、拍摄时间、拍摄地点、设备型号，onlyPlay 为只播放不可选择
 */
public class VideoBean implements Serializable {
    private String videoPath = "";
    /**
     * 0 means unknown, and the player shows it as "未知".
     */
    private long videoTimestamp;
    private String videoAddress = "";
    private String deviceType = "";
    private boolean onlyPlay;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public long getVideoTimestamp() {
        return videoTimestamp;
    }

    public void setVideoTimestamp(long videoTimestamp) {
        this.videoTimestamp = videoTimestamp;
    }

    public String getVideoAddress() {
        return videoAddress;
    }

    public void setVideoAddress(String videoAddress) {
        this.videoAddress = videoAddress;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isOnlyPlay() {
        return onlyPlay;
    }

    public boolean getOnlyPlay() {
        return onlyPlay;
    }

    public void setOnlyPlay(boolean onlyPlay) {
        this.onlyPlay = onlyPlay;
    }
}
