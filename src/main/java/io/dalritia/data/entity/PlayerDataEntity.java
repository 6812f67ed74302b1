/*
 * Holds one event's player snapshot. The constructor records the OS family, OS release and device
 * model from android.os.Build, and DalriTiaBaseExoPlayer then fills in sequence, time, playhead,
 * pause, software, application, size and error before dispatch. Unlike the customer entities, most
 * setters here handle null by removing the key, because JSONObject.put drops a key whose value is
 * null. sync is empty because every value is set directly.
 */
package io.dalritia.data.entity;

import android.os.Build;

import org.json.JSONException;

/**
 * One snapshot of the player, built by the SDK for a single event.
 */
public class PlayerDataEntity extends QueryDataEntity {

    public static final String PLAYER_SEQUENCE_NUMBER = "player_sequence_number";
    public static final String VIEWER_TIMESTAMP = "viewer_timestamp";
    public static final String PLAYER_PLAYHEAD_TIME = "player_playhead_time";
    public static final String PLAYER_IS_PAUSED = "player_is_paused";
    public static final String PLAYER_WIDTH = "player_width";
    public static final String PLAYER_HEIGHT = "player_height";
    public static final String PLAYER_SOFTWARE_NAME = "player_software_name";
    public static final String PLAYER_SOFTWARE_VERSION = "player_software_version";
    public static final String PLAYER_ERROR_CODE = "player_error_code";
    public static final String PLAYER_ERROR_CONTEXT = "player_error_context";
    public static final String PLAYER_ERROR_MESSAGE = "player_error_message";
    public static final String VIEWER_APPLICATION_NAME = "viewer_application_name";
    public static final String VIEWER_OS_FAMILY = "viewer_os_family";
    public static final String VIEWER_OS_VERSION = "viewer_os_version";
    public static final String VIEWER_DEVICE_MODEL = "viewer_device_model";

    /**
     * Runs for every event, so the device fields appear in each snapshot.
     */
    public PlayerDataEntity() throws JSONException {
        put(VIEWER_OS_FAMILY, "Android");
        put(VIEWER_OS_VERSION, Build.VERSION.RELEASE);
        put(VIEWER_DEVICE_MODEL, Build.MODEL);
    }

    @Override
    public void sync() {
    }

    public void setSequenceNumber(long sequenceNumber) throws JSONException {
        put(PLAYER_SEQUENCE_NUMBER, sequenceNumber);
    }

    public void setTimestamp(long timestamp) throws JSONException {
        put(VIEWER_TIMESTAMP, timestamp);
    }

    public void setPlayheadTime(long playheadTime) throws JSONException {
        put(PLAYER_PLAYHEAD_TIME, playheadTime);
    }

    public void setPaused(boolean paused) throws JSONException {
        put(PLAYER_IS_PAUSED, paused);
    }

    /**
     * Sizes of 0 mean no view was set; they are left out.
     */
    public void setSize(int width, int height) throws JSONException {
        // Both sides must be positive: a view not yet laid out reports 0, and a width of 0 with a
        // height of 400 stores neither key.
        if (width > 0 && height > 0) {
            put(PLAYER_WIDTH, width);
            put(PLAYER_HEIGHT, height);
        }
    }

    /**
     * A null name or version removes that key instead of storing a null.
     */
    public void setSoftware(String name, String version) throws JSONException {
        put(PLAYER_SOFTWARE_NAME, name);
        put(PLAYER_SOFTWARE_VERSION, version);
    }

    public void setApplicationName(String applicationName) throws JSONException {
        put(VIEWER_APPLICATION_NAME, applicationName);
    }

    /**
     * context is the error code's name; a null message leaves the key out.
     */
    public void setError(int code, String context, String message) throws JSONException {
        // The numeric code is always stored; a null context or message removes its key, as put
        // does for any null.
        put(PLAYER_ERROR_CODE, code);
        put(PLAYER_ERROR_CONTEXT, context);
        put(PLAYER_ERROR_MESSAGE, message);
    }
}
