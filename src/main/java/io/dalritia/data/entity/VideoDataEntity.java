package io.dalritia.data.entity;

import org.json.JSONException;

/**
 * What the player reports about the current source. Values stay until replaced.
 */
public class VideoDataEntity extends QueryDataEntity {

    public static final String VIDEO_SOURCE_URL = "video_source_url";
    public static final String VIDEO_SOURCE_DURATION = "video_source_duration";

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
}
