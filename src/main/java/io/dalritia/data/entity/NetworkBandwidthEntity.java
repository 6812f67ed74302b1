package io.dalritia.data.entity;

import org.json.JSONException;

/**
 * One finished network request of the player, with its measured rate and the player's estimate.
 */
public class NetworkBandwidthEntity extends QueryDataEntity {

    public static final String REQUEST_URL = "request_url";
    public static final String REQUEST_TYPE = "request_type";
    public static final String REQUEST_BYTES_LOADED = "request_bytes_loaded";
    public static final String REQUEST_RESPONSE_START = "request_response_start";
    public static final String REQUEST_RESPONSE_END = "request_response_end";
    public static final String REQUEST_BANDWIDTH = "request_bandwidth";
    public static final String REQUEST_BANDWIDTH_ESTIMATE = "request_bandwidth_estimate";

    @Override
    public void sync() {
    }

    /**
     * Times in ms; the measured bandwidth is in bits per second.
     */
    public void setRequest(String url, String type, long bytesLoaded, long responseStart, long responseEnd) throws JSONException {
        put(REQUEST_URL, url);
        put(REQUEST_TYPE, type);
        put(REQUEST_BYTES_LOADED, bytesLoaded);
        put(REQUEST_RESPONSE_START, responseStart);
        put(REQUEST_RESPONSE_END, responseEnd);
        put(REQUEST_BANDWIDTH, bytesLoaded * 8000 / Math.max(1, responseEnd - responseStart));
    }

    /**
     * Zero or less means the player has no estimate yet; it is left out.
     */
    public void setBandwidthEstimate(long bitsPerSecond) throws JSONException {
        put(REQUEST_BANDWIDTH_ESTIMATE, bitsPerSecond > 0 ? bitsPerSecond : null);
    }
}
