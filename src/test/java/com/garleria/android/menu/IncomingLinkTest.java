/*
 * Robolectric tests that hand MainActivity view intents for links and check which screen starts
 * next. open builds MainActivity with the path appended to a fixed link host and returns the first
 * started intent. For a signed-in user, target follows one extra hop: MainActivity starts
 * LoginActivity, which is launched to reach the final screen. The cases cover title links with
 * query parameters, subscribe links with and without an asset, links with no target, and a guest.
 */
package com.garleria.android.menu;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;

import com.garleria.android.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** MainActivity routes incoming links in calledMethod's order. */
@RunWith(RobolectricTestRunner.class)
public class IncomingLinkTest {

    private static Intent open(String link) {
        // Callers pass only the path and query, or an empty string for the bare host.
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://garleria.page.link" + link))).setup();
        return nextStarted();
    }

    private static String screen(Intent i) {
        return i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** The signed-in user's link: MainActivity hands it to LoginActivity, which opens the target. */
    private static Intent target(String link) throws Exception {
        Intent login = open(link);
        assertEquals("LoginActivity", screen(login));
        launch(login);
        return nextStarted();
    }

    @Test
    public void contentLinksOpenTheirDetails() throws Exception {
        SignedIn.u1();
        // The slug ends in the title id, which must arrive as urlId m1, and the utm_source query
        // value must be stored in prefs.
        Intent movie = target("/movie/the-silent-river-m1?utm_source=mail");
        assertEquals("MovieDetailsActivity", screen(movie));
        assertEquals("m1", movie.getStringExtra("urlId"));
        assertEquals("mail", prefs().getString("utm_source", ""));
        Intent series = target("/series/harbour-tales-s1");
        assertEquals("TVSeriesDetailsActivity", screen(series));
        assertEquals("s1", series.getStringExtra("urlId"));
    }

    @Test
    public void subscribeLinksOpenTheTitleOrThePlans() throws Exception {
        SignedIn.u1();
        // With asset_id and asset_type set, a subscribe link opens that title's details. Without
        // them, MainActivity opens the plans directly with no login hop, which is why open is used
        // instead of target.
        Intent ticket = target("/subscribe?asset_id=m4&asset_type=movie");
        assertEquals("MovieDetailsActivity", screen(ticket));
        assertEquals("m4", ticket.getStringExtra("urlId"));
        assertEquals("SubcriptionPlanActivity", screen(open("/subscribe")));
    }

    @Test
    public void linksWithoutATargetLeaveTheEntryScreen() throws Exception {
        SignedIn.u1();
        // An empty path opens home. A sign-in link on another host carrying mode and oobCode
        // parameters goes to login.
        assertEquals("HomeActivity", screen(open("")));
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://signin.example/?mode=signIn&oobCode=c1"))).setup();
        assertEquals("LoginActivity", screen(nextStarted()));
    }

    @Test
    public void aGuestIsSentToLogin() {
        prefs().edit().putString("id", "Guest_User").commit();
        Intent login = open("/movie/the-silent-river-m1");
        assertEquals("LoginActivity", screen(login));
        // The login intent carries no fromDeeplink extra, so the link's target is not passed on to
        // the guest's login.
        assertNull(login.getStringExtra("fromDeeplink"));
        assertEquals("Please LogIn/Signup for getting your profile access!!", ShadowToast.getTextOfLatestToast());
    }
}
