/*
 * Robolectric tests of signing in from a guest's home screen. Indian mobile numbers use the
 * backend's OTP, other countries use Firebase phone auth, email goes through a link opened via
 * MainActivity, and Google returns a chosen account. Each success is checked by landing on "Who's
 * Watching?" with a loaded profile grid, then by reading the account the backend holds and the
 * saved preferences. Helpers consume the application's record of started activities and type codes
 * into dialog boxes.
 */
package com.garleria.android.account;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garleria.android.R;
import com.garleria.android.activity.LoginActivity;
import com.garleria.android.activity.ManageProfileActivate;
import com.garleria.android.activity.HomeActivity;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.MainActivity;
import com.garleria.android.utilites.Constants;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Sign in from the login screen, then the account load and "Who's Watching?". */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        backend();
    }

    /** A guest taps the profile button on the home screen and gets the login form. */
    private LoginActivity loginFromHome() throws Exception {
        // Committed before HomeActivity starts, so its profile button leads to login rather than
        // the chooser.
        prefs().edit().putString("id", "Guest_User").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.seleted_profile).performClick();
        return launch(started(LoginActivity.class));
    }

    /** The first activity the app started since the last look, of this class. */
    static Intent started(Class<?> type) {
        // Consumes the record up to the match, so intents before it are discarded. For example,
        // from [Home, Login], asking for Login drops Home and returns Login.
        for (Intent i = nextStarted(); i != null; i = nextStarted())
            if (i.getComponent().getClassName().equals(type.getName())) return i;
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    private static void typeOtp(Dialog d, String otp) {
        int[] ids = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4, R.id.et_otp5, R.id.et_otp6};
        // One digit per box; otp must have at least six characters or substring throws.
        for (int i = 0; i < 6; i++) ((EditText) d.findViewById(ids[i])).setText(otp.substring(i, i + 1));
        d.findViewById(R.id.verify).performClick();
    }

    private static Dialog otpDialog() {
        // Any latest dialog is not enough: only one holding the verify button is the OTP dialog.
        waitFor("OTP dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.verify) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The account the backend stand-in holds under the signed-in id. */
    static JSONObject account() throws Exception {
        synchronized (backend().state()) {
            // The account is copied through its JSON text under the state's lock, so the result
            // doesn't change when the backend later updates the account.
            return new JSONObject(backend().state().getJSONObject("users").getJSONObject(prefs().getString("id", "")).toString());
        }
    }

    /** Login ends on "Who's Watching?": the chooser the app started, with its grid loaded from the backend. */
    private static List<String> whoIsWatching(LoginActivity login) throws Exception {
        // LoginActivity finishing marks the hand-off to the chooser.
        waitFor("profile chooser", login::isFinishing);
        ManageProfileActivate who = launch(started(ManageProfileActivate.class));
        assertTrue(texts(who.findViewById(android.R.id.content)).contains("Who's Watching?"));
        // The "Add" tile shows up once the grid has loaded from the backend.
        waitFor("profile grid", () -> texts(who.findViewById(R.id.recyclerview)).contains("Add"));
        return texts(who.findViewById(R.id.recyclerview));
    }

    @Test
    public void newIndianNumberSignsInWithTheServersOtp() throws Exception {
        LoginActivity login = loginFromHome();
        ((EditText) login.findViewById(R.id.email_or_mobile)).setText("9123456780");
        login.findViewById(R.id.login_bt).performClick();
        Dialog d = otpDialog();
        // A ten-digit number gets the +91 prefix: "9123456780" becomes "+919123456780".
        assertEquals("+919123456780", ((TextView) d.findViewById(R.id.text_mobile)).getText().toString());
        // The backend records the OTP it generated for each number, so the test types the real
        // code.
        typeOtp(d, backend().lastOtp("+919123456780"));
        assertEquals("[Me, Add]", whoIsWatching(login).toString());
        JSONObject user = account();
        assertEquals("+919123456780", user.getString("mobile"));
        // A new account's "me" profile takes Constants.baseIconURl as its icon.
        assertEquals(Constants.baseIconURl, user.getJSONObject("profiles").getJSONObject("me").getString("iconPath"));
        assertEquals("me", prefs().getString("default_profile", ""));
        // The token is stored with "Bearer " in front of the backend's "at_" token.
        assertTrue(prefs().getString("access_token", "").startsWith("Bearer at_"));
    }

    @Test
    public void wrongOtpShowsTheServersMessage() throws Exception {
        LoginActivity login = loginFromHome();
        ((EditText) login.findViewById(R.id.email_or_mobile)).setText("9000011111");
        login.findViewById(R.id.login_bt).performClick();
        Dialog d = otpDialog();
        String otp = backend().lastOtp("+919000011111");
        // Any six digits other than the real code will do: 222222 if the code is 111111, else
        // 111111.
        typeOtp(d, otp.equals("111111") ? "222222" : "111111");
        waitFor("error message", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Guest_User", prefs().getString("id", ""));
        // A wrong attempt leaves the issued OTP in place.
        assertEquals(otp, backend().lastOtp("+919000011111"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void tooShortNumberIsRefusedBeforeAnyCall() throws Exception {
        LoginActivity login = loginFromHome();
        ((EditText) login.findViewById(R.id.email_or_mobile)).setText("98765");
        login.findViewById(R.id.login_bt).performClick();
        // Five digits are refused by the app itself.
        assertEquals("Please Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());
        // No OTP was recorded for the number, so no request reached the backend.
        assertNull(backend().lastOtp("+9198765"));
    }

    @Test
    public void foreignNumberSignsInWithFirebasePhoneAuth() throws Exception {
        LoginActivity login = loginFromHome();
        login.findViewById(R.id.country_spinner).performClick();
        Dialog countries = ShadowDialog.getLatestDialog();
        ((EditText) countries.findViewById(R.id.tv_search_edit)).setText("Germany");
        RecyclerView list = countries.findViewById(R.id.recyclerView);
        waitFor("country list", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Picking the row puts the country code and dial prefix on the spinner.
        assertEquals("DE +49", ((TextView) login.findViewById(R.id.country_spinner)).getText().toString());
        ((EditText) login.findViewById(R.id.email_or_mobile)).setText("15112345678");
        login.findViewById(R.id.login_bt).performClick();
        // The dial prefix and the typed number join as "+49" + "15112345678".
        typeOtp(otpDialog(), PhoneAuthProvider.getSentCode("+4915112345678"));
        assertEquals("[Me, Add]", whoIsWatching(login).toString());
        assertEquals("+4915112345678", account().getString("mobile"));
        assertEquals("+4915112345678", prefs().getString("mobile", ""));
    }

    @Test
    public void emailLinkOpenedThroughTheAppCompletesSignIn() throws Exception {
        LoginActivity login = loginFromHome();
        login.findViewById(R.id.login_email).performClick();
        ((EditText) login.findViewById(R.id.email_or_mobile)).setText("reader@example.org");
        login.findViewById(R.id.login_bt).performClick();
        // LocalEmail is written once the link has been sent, which marks the end of that call.
        waitFor("link sent", () -> !prefs().getString("LocalEmail", "").isEmpty());
        assertEquals("reader@example.org", prefs().getString("LocalEmail", ""));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Verification link is successfully sent"));
        String link = FirebaseAuth.getInstance().getSignInLinkSentTo("reader@example.org");
        // The link is opened as a browser would, so resolveActivity matches it against the
        // manifest's browsable filters.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(MainActivity.class.getName(), app.activityInfo.name);
        // setClassName makes the intent explicit to the resolved activity before MainActivity is
        // built.
        Robolectric.buildActivity(MainActivity.class, view.setClassName(app.activityInfo.packageName, app.activityInfo.name)).setup();
        // MainActivity passes the link on to a fresh LoginActivity, which completes the sign-in.
        LoginActivity finish = launch(started(LoginActivity.class));
        assertEquals("[Me, Add]", whoIsWatching(finish).toString());
        assertEquals("reader@example.org", account().getString("email"));
    }

    /** Google's sign-in: the chooser returns the account picked, as the stand-in's picker would. */
    private LoginActivity google(String email, String name) throws Exception {
        LoginActivity login = loginFromHome();
        login.findViewById(R.id.ll_google).performClick();
        // The Google button starts an activity for a result; the test answers it with RESULT_OK
        // and the chosen account.
        ShadowActivity.IntentForResult chooser = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(chooser.intent, Activity.RESULT_OK, GoogleSignIn.resultFor(chooser.intent, email, name));
        return login;
    }

    @Test
    public void googleAccountSignsInToItsExistingAccountUnderItsOwnName() throws Exception {
        // The email belongs to an existing backend account, so its profiles and stored name win
        // over the Google display name.
        List<String> grid = whoIsWatching(google("demo@example.com", "Demo on Google"));
        assertTrue(grid.toString(), grid.containsAll(Arrays.asList("Demo Viewer", "Kids", "Add")));
        // Signing in switches id to that existing account's id.
        assertEquals("u1", prefs().getString("id", ""));
        assertEquals("Demo Viewer", prefs().getString("name", ""));
    }

    @Test
    public void newGoogleAccountTakesTheGoogleName() throws Exception {
        whoIsWatching(google("new.viewer@example.org", "New Viewer"));
        // A new account takes its name from Google.
        assertEquals("New Viewer", account().getString("name"));
        assertEquals("New Viewer", prefs().getString("name", ""));
    }
}
