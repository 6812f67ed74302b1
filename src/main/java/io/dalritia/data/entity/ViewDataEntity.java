/*
 * Tracks one view's identity, its per-view event numbering, its seek count and its accumulated
 * playing time. setPlaying opens and closes playing intervals against the monitor clock. sync runs
 * from toJSON or from another entity's update, and it writes the closed total plus any open
 * interval as the watch time.
 */
package io.dalritia.data.entity;

import io.dalritia.data.Interfaces.TimeMonitor;

import org.json.JSONException;

/**
 * One view: from the first play of a source to its release. sync adds the time spent playing so
 * far, measured by the monitor given.
 */
public class ViewDataEntity extends QueryDataEntity {

    public static final String VIEW_ID = "view_id";
    public static final String VIEW_START = "view_start";
    public static final String VIEW_SEQUENCE_NUMBER = "view_sequence_number";
    public static final String VIEW_WATCH_TIME = "view_watch_time";
    public static final String VIEW_SEEK_COUNT = "view_seek_count";

    private final TimeMonitor monitor;
    private long watchTime;
    /**
     * -1 while not playing; otherwise the monitor time at which the current interval began.
     */
    private long playingSince = -1;
    private int sequenceNumber;
    private int seekCount;

    public ViewDataEntity(TimeMonitor monitor, String viewId, long viewStart) throws JSONException {
        this.monitor = monitor;
        put(VIEW_ID, viewId);
        put(VIEW_START, viewStart);
        put(VIEW_SEEK_COUNT, 0);
    }

    @Override
    public void sync() {
        try {
            // Example: playing from 1000 to 4000 gives a watchTime of 3000; if playing resumes at
            // 5000, a sync at 6500 writes 4500.
            put(VIEW_WATCH_TIME, watchTime + (playingSince < 0 ? 0 : monitor.now() - playingSince));
        } catch (JSONException ignored) {
            // a long is always valid JSON
        }
    }

    public void setPlaying(boolean playing) throws JSONException {
        long now = monitor.now();
        // Repeated true calls or repeated false calls are ignored, so an interval is never opened
        // twice or closed twice.
        if (playing && playingSince < 0) {
            playingSince = now;
        } else if (!playing && playingSince >= 0) {
            watchTime += now - playingSince;
            playingSince = -1;
        }
    }

    public int nextSequenceNumber() throws JSONException {
        // The pre-increment makes the first event of a view number 1.
        put(VIEW_SEQUENCE_NUMBER, ++sequenceNumber);
        return sequenceNumber;
    }

    public void countSeek() throws JSONException {
        put(VIEW_SEEK_COUNT, ++seekCount);
    }
}
