// Stand-in for Mux Data's CustomerVideoData: video title, id and duration.
package com.mux.stats.sdk.core.model;

/**
 * Keeps only title, id and duration, where the Mux class offers many more video fields.
 */
public class CustomerVideoData {
    private String videoTitle;
    private String videoId;
    private Long videoDuration;

    public String getVideoTitle() { return videoTitle; }

    public void setVideoTitle(String videoTitle) { this.videoTitle = videoTitle; }

    public String getVideoId() { return videoId; }

    public void setVideoId(String videoId) { this.videoId = videoId; }

    public Long getVideoDuration() { return videoDuration; }

    public void setVideoDuration(Long videoDuration) { this.videoDuration = videoDuration; }
}
