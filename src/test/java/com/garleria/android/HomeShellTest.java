package com.garleria.android;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import android.app.AlertDialog;

import com.garleria.android.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: Home's update check, which asks for an update when the installed version is older than the required one. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    @Before
    public void setUp() {
        backend();
        prefs().edit().putString("id", "Guest_User").commit();
    }

    @Test
    public void anOlderVersionIsAskedToUpdateThroughTheStore() {
        prefs().edit().putString("force_update_required_version", "1.1").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.garleria.android", store.getDataString());
    }

    @Test
    public void theCurrentVersionIsNotAsked() {
        prefs().edit().putString("force_update_required_version", "1.0").commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
