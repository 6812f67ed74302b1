// Stand-in for Firebase Analytics: events are recorded in memory, nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private final List<Pair<String, Bundle>> events = new ArrayList<>();
    private String userId;

    public static FirebaseAnalytics getInstance(Context context) { return INSTANCE; }

    public synchronized void setUserId(String id) { userId = id; }

    public synchronized void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        if (userId != null) copy.putString("user_id", userId);
        events.add(Pair.create(name, copy));
    }

    // For tests: the events logged so far, each with its parameters and the user id set at the time.
    public synchronized List<Pair<String, Bundle>> getLoggedEvents() { return new ArrayList<>(events); }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static class Param {
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
    }
}
