package io.dalritia.data.entity;

import org.json.JSONException;

/**
 * What the player reports about the current source. Values stay until replaced.
 */
public class VideoDataEntity extends QueryDataEntity {

    public static final String VIDEO_SOURCE_URL = "video_source_url";
    public static final String VIDEO_SOURCE_DURATION = "video_source_duration";
    public static final String VIDEO_SOURCE_WIDTH = "video_source_width";
    public static final String VIDEO_SOURCE_HEIGHT = "video_source_height";
    public static final String VIDEO_SOURCE_BITRATE = "video_source_bitrate";
    public static final String VIDEO_SOURCE_FPS = "video_source_fps";
    public static final String VIDEO_SOURCE_MIME_TYPE = "video_source_mime_type";
    public static final String VIDEO_DROPPED_FRAMECOUNT = "video_dropped_framecount";

    private long droppedFrames;

    @Override
    public void sync() {
    }

    public void setSourceUrl(String sourceUrl) throws JSONException {
        put(VIDEO_SOURCE_URL, sourceUrl);
    }

    /**
     * Negative means unknown and is left out.
     */
    public void setSourceDuration(long duration) throws JSONException {
        put(VIDEO_SOURCE_DURATION, duration < 0 ? null : duration);
    }

    public void setSourceSize(int width, int height) throws JSONException {
        put(VIDEO_SOURCE_WIDTH, width);
        put(VIDEO_SOURCE_HEIGHT, height);
    }

    /**
     * Unknown values (Format.NO_VALUE, -1) are left out.
     */
    public void setSourceFormat(int bitrate, float fps, String mimeType) throws JSONException {
        put(VIDEO_SOURCE_BITRATE, bitrate < 0 ? null : bitrate);
        put(VIDEO_SOURCE_FPS, fps < 0 ? null : (double) fps);
        put(VIDEO_SOURCE_MIME_TYPE, mimeType);
    }

    public void addDroppedFrames(int count) throws JSONException {
        droppedFrames += count;
        put(VIDEO_DROPPED_FRAMECOUNT, droppedFrames);
    }
}
