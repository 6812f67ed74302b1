/*
 * Robolectric tests of the account menu and the screens it reaches, each starting from a user
 * signed in through SignedIn.u1. openMenu goes from a home screen to the menu. click drains
 * pending started intents before tapping a row, so the intent it returns belongs to that tap. The
 * logout tests read live tokens from the backend state, always under its lock, to tell a
 * single-session logout from one that ends every session. The TV tests type a four-character code
 * into four boxes and then check the code's record in the backend state. Other tests set a
 * maintenance flag or remove a token to force the error paths.
 */
package com.garleria.android.menu;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.garleria.android.MainActivity;
import com.garleria.android.R;
import com.garleria.android.activity.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The account menu, log out, TV activation and the static pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuTest {

    /**
     * Signs in, builds a home screen and taps its account button. It then skips started intents
     * until it reaches the one for MyAccountActivity, and launches that. The assertNotNull fails
     * if the queue runs out first.
     */
    private MyAccountActivity openMenu() throws Exception {
        SignedIn.u1();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(); // Home's own calls land before a test ends the session they use
        home.findViewById(R.id.menu_account).performClick();
        Intent next = nextStarted();
        while (next != null && !next.getComponent().getClassName().equals(MyAccountActivity.class.getName())) next = nextStarted();
        assertNotNull(next);
        return launch(next);
    }

    /**
     * Empties the started-intent queue first, so the returned intent is the first one this tap
     * started, or null if it started none.
     */
    private Intent click(MyAccountActivity menu, int row) {
        while (nextStarted() != null) { }
        menu.findViewById(row).performClick();
        return nextStarted();
    }

    private static String screen(Intent i) {
        // Removes everything up to the last dot, so a name ending in .activity.WishListActivity
        // gives WishListActivity.
        return i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        MyAccountActivity menu = openMenu();
        assertEquals("ProfileActivity", screen(click(menu, R.id.layout_profile)));
        assertEquals("SubcriptionDetails", screen(click(menu, R.id.layout_subcription)));
        assertEquals("WatchHistory", screen(click(menu, R.id.layout_watch_history)));
        assertEquals("WishListActivity", screen(click(menu, R.id.layout_wishlist)));
        assertEquals("TicketsLsitActivty", screen(click(menu, R.id.layout_tickets)));
        Intent downloads = click(menu, R.id.layout_my_downloads);
        assertEquals("DownloadScreenActivity", screen(downloads));
        // The downloads screen is launched too, and its whole window must show only the no-data
        // string; any other text fails the test.
        assertEquals(java.util.List.of(menu.getString(R.string.no_data_availble)), texts(launch(downloads).getWindow().getDecorView()));
        assertEquals("ActivateTvActivity", screen(click(menu, R.id.layout_tv_activation)));
        assertEquals("ContactUsViewActivity", screen(click(menu, R.id.layout_contact_us)));
        // The three static pages share one screen and differ only in the URL extra: terms, privacy
        // or refund.
        assertEquals("terms", click(menu, R.id.layout_terms_conditions).getStringExtra("URL"));
        assertEquals("privacy", click(menu, R.id.layout_privacy_policy).getStringExtra("URL"));
        assertEquals("refund", click(menu, R.id.layout_refund_polacy).getStringExtra("URL"));
        // This row opens the system's app notification settings, so only the intent action is
        // checked.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", click(menu, R.id.layout_push_notication).getAction());
    }

    @Test
    public void staticPagesShowTheirTexts() throws Exception {
        MyAccountActivity menu = openMenu();
        assertTrue(texts(launch(click(menu, R.id.layout_terms_conditions)).getWindow().getDecorView()).contains("Terms & Conditions"));
        assertTrue(texts(launch(click(menu, R.id.layout_privacy_policy)).getWindow().getDecorView()).contains("Privacy Policy"));
        // The refund page is expected to show the Terms & Conditions heading.
        assertTrue(texts(launch(click(menu, R.id.layout_refund_polacy)).getWindow().getDecorView()).contains("Terms & Conditions"));
        String contact = String.join("\n", texts(launch(click(menu, R.id.layout_contact_us)).getWindow().getDecorView()));
        // The joined text doubles as the assertion message, so a failure prints what the contact
        // screen showed.
        assertTrue(contact, contact.contains("Contact us") && contact.contains("info@company.example"));
    }

    @Test
    public void aServerIn503OpensTheMaintenanceScreen() throws Exception {
        JSONObject st = backend().state();
        synchronized (st) { st.put("maintenance", true); }
        try {
            // The genres list starts while the backend is in maintenance. Its failing call must
            // start MaintenanceModeActivity, and the wait loop discards any other started intents
            // along the way.
            Robolectric.buildActivity(LanguagesListActivity.class, new Intent().putExtra("from", "genres")).setup();
            waitFor("maintenance screen", () -> {
                Intent i = nextStarted();
                return i != null && screen(i).equals("MaintenanceModeActivity");
            });
        } finally {
            synchronized (st) { st.remove("maintenance"); }
        }
        // The maintenance screen is built on its own after the flag is cleared, only to check its
        // message.
        MaintenanceModeActivity m = Robolectric.buildActivity(MaintenanceModeActivity.class).setup().get();
        assertTrue(texts(m.getWindow().getDecorView()).contains("App is under maintenance mode"));
    }

    private void confirm(MyAccountActivity menu, int row) {
        menu.findViewById(row).performClick();
        // The latest alert dialog is the confirmation this row just opened; its positive button
        // confirms it.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static boolean tokenLive(String bearer) {
        JSONObject st = backend().state();
        // The first seven characters are dropped to turn the stored bearer value into the key used
        // in the tokens map.
        synchronized (st) { return st.optJSONObject("tokens").has(bearer.substring(7)); }
    }

    @Test
    public void logOutEndsTheSessionAndShowsTheLoginForm() throws Exception {
        MyAccountActivity menu = openMenu();
        String token = prefs().getString("access_token", "");
        // A second sign-in issues another token and overwrites the stored one, so the first token
        // is written back. The menu then logs out that session while the second one must stay
        // live.
        String other = SignedIn.u1();
        prefs().edit().putString("access_token", token).commit();
        // Drains earlier intents so that the next one read is the one logout starts.
        while (nextStarted() != null) { }
        confirm(menu, R.id.layout_logout);
        waitFor("session revoked", () -> !tokenLive(token));
        assertTrue(tokenLive(other));
        assertEquals("Guest_User", prefs().getString("id", ""));
        // Logout must both set the guest id and remove the access_token key itself, not leave it
        // blank.
        assertFalse(prefs().contains("access_token"));
        Intent login = nextStarted();
        assertEquals("LoginActivity", screen(login));
        LoginActivity form = launch(login);
        // One second of main-looper time shows that the login form stays open rather than moving
        // on to another screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(nextStarted());
        assertTrue(form.findViewById(R.id.email_or_mobile).isShown());
        // After logout, a new splash screen given three seconds of looper time must still lead to
        // home.
        Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("HomeActivity", screen(nextStarted()));
    }

    @Test
    public void logOutOfAllDevicesEndsEverySession() throws Exception {
        MyAccountActivity menu = openMenu();
        String token = prefs().getString("access_token", "");
        String other = SignedIn.u1();
        confirm(menu, R.id.layout_logoutAll);
        // Both tokens must be revoked: the one from openMenu and the one from the second sign-in.
        waitFor("all sessions revoked", () -> !tokenLive(token) && !tokenLive(other));
        assertEquals("Guest_User", prefs().getString("id", ""));
    }

    private void type(ActivateTvActivity tv, String code) {
        int[] boxes = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4};
        // Puts character i of the code into box i, so the code must be at least four characters
        // long.
        for (int i = 0; i < 4; i++) ((EditText) tv.findViewById(boxes[i])).setText(code.substring(i, i + 1));
    }

    @Test
    public void aTvIsActivatedWithItsCode() throws Exception {
        MyAccountActivity menu = openMenu();
        ActivateTvActivity tv = launch(click(menu, R.id.layout_tv_activation));
        String code = backend().issueTvCode();
        type(tv, code);
        tv.findViewById(R.id.tv_activet).performClick();
        // A successful activation finishes the screen. The code's record must then be marked used
        // and tied to u1.
        waitFor("activated", tv::isFinishing);
        assertEquals("You have successfully activated GARLERIA TV. Please wait few seconds! ", ShadowToast.getTextOfLatestToast());
        JSONObject st = backend().state();
        synchronized (st) {
            JSONObject c = st.optJSONObject("tvCodes").optJSONObject(code);
            assertTrue(c.optBoolean("used"));
            assertEquals("u1", c.optString("user"));
        }
    }

    @Test
    public void anUnknownTvCodeIsRefused() throws Exception {
        SignedIn.u1();
        ActivateTvActivity tv = Robolectric.buildActivity(ActivateTvActivity.class).setup().get();
        // The backend never issued this code, so the refusal toast must appear and the screen must
        // stay open.
        type(tv, "ZZ1Z");
        tv.findViewById(R.id.tv_activet).performClick();
        waitFor("refusal", () -> "Code is expired please Re-generate new code, and Try again!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tv.isFinishing());
    }

    @Test
    public void aTvLinkPrefillsTheCode() throws Exception {
        SignedIn.u1();
        String code = backend().issueTvCode();
        // A link ending in a freshly issued code, handed to MainActivity, must open the activation
        // screen with the code already typed.
        Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://garleria.page.link/account/" + code))).setup();
        ActivateTvActivity tv = launch(nextStarted());
        // Only the fourth box is checked, against code.substring(3), which is the last character
        // of a four-character code.
        assertEquals(code.substring(3), ((EditText) tv.findViewById(R.id.et_otp4)).getText().toString());
        tv.findViewById(R.id.tv_activet).performClick();
        waitFor("activated", tv::isFinishing);
        JSONObject st = backend().state();
        synchronized (st) { assertTrue(st.optJSONObject("tvCodes").optJSONObject(code).optBoolean("used")); }
    }

    @Test
    public void aRevokedSessionIsLoggedOut() throws Exception {
        String token = SignedIn.u1();
        JSONObject st = backend().state();
        // The token is removed from the backend state but left in prefs, so the app still holds a
        // session the server no longer knows. The activation request must then log the user out
        // and open login.
        synchronized (st) { st.optJSONObject("tokens").remove(token.substring(7)); }
        ActivateTvActivity tv = Robolectric.buildActivity(ActivateTvActivity.class).setup().get();
        type(tv, backend().issueTvCode());
        tv.findViewById(R.id.tv_activet).performClick();
        waitFor("logged out", () -> "Guest_User".equals(prefs().getString("id", "")));
        assertEquals("LoginActivity", screen(nextStarted()));
    }
}
