/*
 * Holds video-level values that the app supplies in the inherited JSON store, one string entry per
 * key constant. Each getter returns the stored value or null. Each setter writes only non-null
 * input, so null leaves an earlier value in place, and no key can be cleared through these
 * setters. sync is empty because nothing is derived from the stored values.
 */
package io.dalritia.data.entity;

import org.json.JSONException;

/**
 * Video details the app supplies. Setters ignore null.
 */
public class CustomerVideoDataEntity extends QueryDataEntity {

    public static final String VIDEO_ID = "video_id";
    public static final String VIDEO_TITLE = "video_title";
    public static final String VIDEO_SERIES = "video_series";
    public static final String VIDEO_PRODUCER = "video_producer";
    public static final String VIDEO_CONTENT_TYPE = "video_content_type";
    /**
     * Stored exactly as the caller passes it; no format check is made on the language code.
     */
    public static final String VIDEO_LANGUAGE_CODE = "video_language_code";
    public static final String VIDEO_STREAM_TYPE = "video_stream_type";
    public static final String VIDEO_ENCODING_VARIANT = "video_encoding_variant";
    /**
     * Same key string as VideoDataEntity.VIDEO_SOURCE_URL; when both are merged into one object by
     * QueryDataEntity.update, whichever is merged later supplies the value, and BeaconObserver
     * merges player-reported video data after customer data.
     */
    public static final String VIDEO_SOURCE_URL = "video_source_url";

    @Override
    public void sync() {
    }

    public String getVideoId() {
        return get(VIDEO_ID);
    }

    /**
     * Values are stored as given, with no trimming or emptiness check, so an empty id is kept.
     */
    public void setVideoId(String videoId) throws JSONException {
        if (videoId != null) {
            put(VIDEO_ID, videoId);
        }
    }

    public String getVideoTitle() {
        return get(VIDEO_TITLE);
    }

    public void setVideoTitle(String videoTitle) throws JSONException {
        if (videoTitle != null) {
            put(VIDEO_TITLE, videoTitle);
        }
    }

    public String getVideoSeries() {
        return get(VIDEO_SERIES);
    }

    public void setVideoSeries(String videoSeries) throws JSONException {
        if (videoSeries != null) {
            put(VIDEO_SERIES, videoSeries);
        }
    }

    public String getVideoProducer() {
        return get(VIDEO_PRODUCER);
    }

    public void setVideoProducer(String videoProducer) throws JSONException {
        if (videoProducer != null) {
            put(VIDEO_PRODUCER, videoProducer);
        }
    }

    public String getVideoContentType() {
        return get(VIDEO_CONTENT_TYPE);
    }

    public void setVideoContentType(String videoContentType) throws JSONException {
        if (videoContentType != null) {
            put(VIDEO_CONTENT_TYPE, videoContentType);
        }
    }

    public String getVideoLanguageCode() {
        return get(VIDEO_LANGUAGE_CODE);
    }

    public void setVideoLanguageCode(String videoLanguageCode) throws JSONException {
        if (videoLanguageCode != null) {
            put(VIDEO_LANGUAGE_CODE, videoLanguageCode);
        }
    }

    public String getVideoStreamType() {
        return get(VIDEO_STREAM_TYPE);
    }

    public void setVideoStreamType(String videoStreamType) throws JSONException {
        if (videoStreamType != null) {
            put(VIDEO_STREAM_TYPE, videoStreamType);
        }
    }

    public String getVideoEncodingVariant() {
        return get(VIDEO_ENCODING_VARIANT);
    }

    public void setVideoEncodingVariant(String videoEncodingVariant) throws JSONException {
        if (videoEncodingVariant != null) {
            put(VIDEO_ENCODING_VARIANT, videoEncodingVariant);
        }
    }

    public String getVideoSourceUrl() {
        return get(VIDEO_SOURCE_URL);
    }

    /**
     * Example: setVideoSourceUrl("a") followed by setVideoSourceUrl(null) leaves
     * get(VIDEO_SOURCE_URL) returning "a".
     */
    public void setVideoSourceUrl(String videoSourceUrl) throws JSONException {
        if (videoSourceUrl != null) {
            put(VIDEO_SOURCE_URL, videoSourceUrl);
        }
    }
}
