// Stand-in for the Facebook SDK AppEventsLogger: events are recorded in memory, nothing is sent.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    private static final List<Pair<String, Bundle>> events = new ArrayList<>();

    private AppEventsLogger() {}

    public static void activateApp(Application application) { record("fb_mobile_activate_app", null); }

    public static AppEventsLogger newLogger(Context context) { return new AppEventsLogger(); }

    public void logEvent(String eventName, Bundle parameters) { record(eventName, parameters); }

    // For tests: the events logged so far in this process, with their parameters.
    public static List<Pair<String, Bundle>> getLoggedEvents() {
        synchronized (events) { return new ArrayList<>(events); }
    }

    private static void record(String eventName, Bundle parameters) {
        synchronized (events) { events.add(Pair.create(eventName, parameters == null ? new Bundle() : new Bundle(parameters))); }
    }
}
