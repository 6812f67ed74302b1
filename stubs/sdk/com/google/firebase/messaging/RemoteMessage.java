// Stand-in for Firebase Cloud Messaging RemoteMessage: a message's data and notification payloads, read from its Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) { this.bundle = bundle; }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (!key.startsWith("gcm.") && !key.startsWith("google.") && !key.equals("from")
                    && !key.equals("message_type") && !key.equals("collapse_key") && bundle.getString(key) != null) {
                data.put(key, bundle.getString(key));
            }
        }
        return data;
    }

    public Notification getNotification() {
        return bundle.containsKey("gcm.notification.body") || bundle.containsKey("gcm.notification.title")
                ? new Notification(bundle.getString("gcm.notification.body")) : null;
    }

    /**
     * Only the body is kept here, while Firebase's Notification also gives the title and other
     * fields.
     */
    public static class Notification {
        private final String body;

        Notification(String body) { this.body = body; }

        public String getBody() { return body; }
    }
}
