/*
 * EventBus calls handle for every dispatched event and calls flush on demand; handle filters,
 * merges and queues, and flush sends. Entities are merged in order through QueryDataEntity.update,
 * so a key present in both customer and playback data takes the playback value, and each merge
 * syncs its source first. Queued objects are copies made by toJSON, so later changes to the shared
 * video or view entities don't reach them. A failed post is only logged, and its batch is not
 * queued again.
 */
package io.dalritia.data.events;

import android.util.Log;

import io.dalritia.data.Interfaces.EventContract;
import io.dalritia.data.Interfaces.EventObserver;
import io.dalritia.data.Interfaces.PlaybackEventContract;
import io.dalritia.data.Interfaces.RequestHandler;
import io.dalritia.data.entity.BasicQueryData;
import io.dalritia.data.entity.CustomerDataEntity;
import io.dalritia.data.entity.MonitoringURL;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns each trackable, unsuppressed event into one flat JSON object (customer data, then player,
 * video, view and bandwidth data, then event_name) at the moment it arrives, and posts them in
 * batches as {"workspace_id": ..., "events": [...]}. A batch leaves when it holds BATCH_SIZE
 * events, on play, pause, ended, error and viewend, and on flush.
 */
public class BeaconObserver implements EventObserver {

    private static final String TAG = "DalriTiaBeacon";
    public static final int BATCH_SIZE = 10;
    private static final Map<String, String> HEADERS = Collections.singletonMap("Content-Type", "application/json");

    private final CustomerDataEntity customerData;
    private final String workspaceKey;
    private final String hostName;
    private final String property;
    private final RequestHandler requestHandler;
    private JSONArray queue = new JSONArray();
    private int id;

    public BeaconObserver(CustomerDataEntity customerData, String workspaceKey, MonitoringURL monitoringURL, RequestHandler requestHandler) {
        this.customerData = customerData;
        this.workspaceKey = workspaceKey;
        this.hostName = monitoringURL.protocol + "://" + monitoringURL.host;
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : monitoringURL.query.entrySet()) {
            // Pairs are joined with & and each part is URL-encoded, so {workspace: "a b"} becomes
            // workspace=a+b; the order follows the map's iteration order.
            query.append(query.length() == 0 ? "" : "&").append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        this.property = query.toString();
        this.requestHandler = requestHandler;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void handle(EventContract event) throws JSONException {
        if (!event.isTrackable()) {
            return;
        }
        // A fresh object for each event, so keys from one event never carry into the next.
        BasicQueryData data = new BasicQueryData();
        data.update(customerData);
        if (event.isPlayback()) {
            PlaybackEventContract playback = (PlaybackEventContract) event;
            // Checked after customer data is merged, but a suppressed event returns before
            // anything is queued.
            if (playback.isSuppressed()) {
                return;
            }
            data.update(playback.getPlayerData());
            data.update(playback.getVideoData());
            data.update(playback.getViewData());
            data.update(playback.getBandwidthMetricData());
        }
        // Written last, so no entity key can replace the event name.
        data.put("event_name", event.getType());
        queue.put(data.toJSON());
        String type = event.getType();
        if (queue.length() >= BATCH_SIZE || event.isError() || PlaybackEvent.PLAY.equals(type) || PlaybackEvent.PAUSE.equals(type)
                || PlaybackEvent.ENDED.equals(type) || PlaybackEvent.VIEW_END.equals(type)) {
            flush();
        }
    }

    @Override
    public void flush() throws JSONException {
        if (queue.length() == 0) {
            return;
        }
        JSONObject body = new JSONObject();
        body.put("workspace_id", workspaceKey);
        body.put("events", queue);
        // The queue is replaced before the post, so the next batch starts empty whether the
        // request fails or its callback arrives later.
        queue = new JSONArray();
        int count = body.getJSONArray("events").length();
        requestHandler.postWithCompletion(hostName, property, body.toString(), HEADERS, error -> {
            if (error) {
                Log.w(TAG, count + " events not delivered to " + hostName);
            }
        });
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not reached
            // in practice.
            throw new AssertionError(e);
        }
    }
}
