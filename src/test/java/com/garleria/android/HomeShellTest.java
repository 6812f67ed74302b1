/*
 * Tests the home screen's version check against the appVersion entry in the test backend's state.
 * A required version of 1.1 brings up a dialog whose positive button opens the store URL as an
 * ACTION_VIEW intent. The default entry, or no entry at all, shows no dialog. The backend is
 * shared for the whole JVM, so each test puts the entry back afterwards.
 */
package com.garleria.android;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import android.app.AlertDialog;

import com.garleria.android.activity.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home's update check, which asks for an update when the installed version is older than the required one. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    /**
     * Field names inside the backend's appVersion object.
     */
    private static final String KEY = "force_update_required_version";
    private static final String STORE = "force_update_store_url";

    @Before
    public void setUp() {
        backend();
        // commit writes synchronously, so HomeActivity reads the guest id as it starts.
        prefs().edit().putString("id", "Guest_User").commit();
    }

    @After
    public void tearDown() throws Exception {
        // The backend state outlives each test, so the default values are restored even after a
        // failing test.
        appVersion().put(KEY, "1.0").put(STORE, "https://play.google.com/store/apps/details?id=com.garleria.android");
    }

    private static JSONObject appVersion() throws Exception {
        return backend().state().getJSONObject("appVersion");
    }

    @Test
    public void anOlderVersionIsAskedToUpdateThroughTheStore() throws Exception {
        // The test expects 1.1 to be above the installed version and the market URL to be the
        // store link used.
        appVersion().put(KEY, "1.1").put(STORE, "market://details?id=com.garleria.android");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click handler's queued work so the started intent is recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.garleria.android", store.getDataString());
    }

    @Test
    public void theCurrentVersionOrNoAnswerIsNotAsked() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // A missing dialog can't be waited for, so settle lets the queued background calls answer
        // first; otherwise the assertion could pass before the version answer arrives.
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        // Removing the entry stands for the backend giving no version. The finally block puts it
        // back even when the assertion fails.
        Object saved = backend().state().remove("appVersion");
        try {
            Robolectric.buildActivity(HomeActivity.class).setup();
            settle();
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            backend().state().put("appVersion", saved);
        }
    }
}
