package com.quatalio.baselibrary.entity;

/**
 * Entity for table VIDEO_URL_INFO: a video id with its name and play address.
 */
public class VideoUrlInfo {
    private String videoId;
    private String videoName;
    private String videoUrl;

    /**
     * Argument order must stay in step with VideoUrlInfoDao.readEntity.
     */
    public VideoUrlInfo(String videoId, String videoName, String videoUrl) {
        this.videoId = videoId;
        this.videoName = videoName;
        this.videoUrl = videoUrl;
    }

    public VideoUrlInfo() {
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
