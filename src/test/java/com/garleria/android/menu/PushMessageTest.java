/*
 * Robolectric tests that pass data messages to the app's messaging service and inspect the
 * notification it posts. receive builds the message from key/value pairs, calls onMessageReceived
 * on a newly created service and returns the tap intent of the notification with id 0. The tests
 * change the stored user id and the notification switch in prefs to pick the outcome: the profile
 * chooser, login, the splash screen, or no notification at all.
 */
package com.garleria.android.menu;

import static com.garleria.android.TestApp.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garleria.android.firebaseevents.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message posts a notification whose tap opens the right screen. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Hands the service a data message of key/value pairs; returns the tap's intent, or null when nothing was posted. */
    private static Intent receive(String... kv) {
        Bundle data = new Bundle();
        // Pairs are read two at a time, so kv needs an even length. Every call here starts with
        // the message pair, which is why kv[1] is compared with the notification text.
        for (int i = 0; i < kv.length; i += 2) data.putString(kv[i], kv[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // Only the notification posted under id 0 is read; null means none was posted under that
        // id.
        Notification n = shadowOf(manager()).getNotification(0);
        if (n == null) return null;
        assertEquals(kv[1], shadowOf(n).getContentText().toString());
        // The saved intent is the one the pending intent was created with, which is what a tap
        // starts.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private static String screen(Intent i) {
        return i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void aMessageForATitleOpensTheProfileChooserWithIt() {
        prefs().edit().putString("id", "u1").commit();
        Intent tap = receive("message", "New: Mountain Echo", "id", "m2", "type", "movie");
        // With a user id stored, a title message opens ManageProfileActivate, carrying the type as
        // fromDeeplink and the id as fromId; the id is also saved in prefs.
        assertEquals("ManageProfileActivate", screen(tap));
        assertEquals("movie", tap.getStringExtra("fromDeeplink"));
        assertEquals("m2", tap.getStringExtra("fromId"));
        assertEquals("m2", prefs().getString("fromId", ""));
    }

    @Test
    public void withoutAnAccountTheTapOpensLogin() {
        // This test stores no user id, so the tap goes to login but still carries fromId.
        Intent tap = receive("message", "New: Harbour Tales", "id", "s1", "type", "series");
        assertEquals("LoginActivity", screen(tap));
        assertEquals("s1", tap.getStringExtra("fromId"));
    }

    @Test
    public void aPlainMessageOpensTheSplashScreen() {
        // A message with no id and no type opens the splash screen.
        assertEquals("SplashScreen", screen(receive("message", "Weekend offers are on")));
    }

    @Test
    public void switchedOffNotificationsPostNothing() {
        prefs().edit().putBoolean("ENABLE_NOTIFICATION", false).commit();
        assertNull(receive("message", "New: Mountain Echo", "id", "m2", "type", "movie"));
        // With ENABLE_NOTIFICATION false, the manager must hold no notifications at all, not just
        // none under id 0.
        assertEquals(0, shadowOf(manager()).size());
    }
}
