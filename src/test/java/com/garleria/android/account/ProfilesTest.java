/*
 * Robolectric tests of the profile chooser and manage mode against a fresh account created in the
 * test backend before each test, with prefs set as a signed-in user. Tests reach the screen from
 * the splash screen, or from the home screen's profile button followed by Edit. They tap tiles by
 * title, type PINs into four boxes and fill the add/edit form. Results are checked in the laid-out
 * grid, in prefs, and in the profiles object the backend holds for the account.
 */
package com.garleria.android.account;

import static com.garleria.android.TestApp.*;
import static com.garleria.android.account.LoginTest.started;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.HomeActivity;
import com.garleria.android.activity.ManageProfileActivate;
import com.garleria.android.activity.SplashScreen;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Choose, add, edit/lock/unlock and delete a profile on ManageProfileActivate. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    /**
     * A new id each test keeps accounts apart in the shared backend.
     */
    private String id;

    /** A signed-in account of its own (profiles "me" and the locked "kids", PIN 1234), as login leaves it. */
    @Before
    public void setUp() throws Exception {
        backend();
        id = "acct" + System.nanoTime();
        String base = backend().baseUrl();
        // "me" is unlocked and "kids" is locked with PIN 1234; the icons point at the backend's
        // image paths.
        JSONObject profiles = new JSONObject()
                .put("me", profile("Me", base + "/images/icon-1").put("locked", false))
                .put("kids", profile("Kids", base + "/images/icon-2").put("locked", true).put("pin", "1234"));
        // The other account fields start as empty strings and empty arrays.
        JSONObject user = new JSONObject().put("_id", id).put("name", "Pat").put("email", id + "@example.org").put("mobile", "")
                .put("gender", "").put("dob", "").put("interests", new JSONArray()).put("subscriptions", new JSONArray())
                .put("tickets", new JSONArray()).put("bundle_ids", new JSONArray()).put("profiles", profiles);
        // The user and its token are inserted under the state's lock, the same one the other
        // helpers take.
        synchronized (backend().state()) {
            backend().state().getJSONObject("users").put(id, user);
            // Maps the token "at_" + id to the account, matching the "Bearer at_" + id kept in
            // prefs, as login leaves them.
            backend().state().getJSONObject("tokens").put("at_" + id, new JSONObject().put("user", id));
        }
        prefs().edit().putString("id", id).putString("access_token", "Bearer at_" + id)
                .putString("default_profile", "me").putString("first_default_profile", "me").commit();
    }

    /**
     * A profile with the given name and icon and four empty lists.
     */
    private static JSONObject profile(String name, String icon) throws Exception {
        return new JSONObject().put("name", name).put("iconPath", icon).put("wishList", new JSONArray())
                .put("watchHistory", new JSONArray()).put("likes", new JSONArray()).put("dislikes", new JSONArray());
    }

    private JSONObject profiles() {
        synchronized (backend().state()) {
            // Returns the backend's live object, not a copy, so later reads see new changes. The
            // opt calls give null instead of throwing when a key is missing.
            return backend().state().optJSONObject("users").optJSONObject(id).optJSONObject("profiles");
        }
    }

    /** Start of the app for a signed-in user: the splash screen opens "Who's Watching?". */
    private ManageProfileActivate chooserFromSplash() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // A signed-in id makes the splash screen open the chooser once three simulated seconds
        // pass.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return grid(launch(started(ManageProfileActivate.class)));
    }

    /** The home screen's profile button opens the chooser with its Edit button; Edit turns on manage mode. */
    private ManageProfileActivate manageFromHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.seleted_profile).performClick();
        ManageProfileActivate screen = grid(launch(started(ManageProfileActivate.class)));
        // The Edit button switches the same screen into manage mode, which the title then
        // confirms.
        screen.findViewById(R.id.manage_profiles).performClick();
        assertEquals("Manage Profile", ((TextView) screen.findViewById(R.id.manage_profile_titel)).getText().toString());
        return screen;
    }

    private static ManageProfileActivate grid(ManageProfileActivate screen) {
        // The "Me" tile marks the grid as loaded.
        waitFor("profile grid", () -> texts(screen.findViewById(R.id.recyclerview)).contains("Me"));
        return screen;
    }

    private static List<String> names(ManageProfileActivate screen) {
        return texts(laidOut(screen.findViewById(R.id.recyclerview)));
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(0, 0);
        // A measure and layout at 1080 by 2400 make the RecyclerView create its tile views;
        // without them getChildCount is zero.
        rv.layout(0, 0, 1080, 2400);
        return rv;
    }

    private static void tap(ManageProfileActivate screen, String name) {
        // Finds the tile whose titel text equals name and clicks its iv_manage view. When none
        // matches, it fails and lists the names shown.
        RecyclerView rv = laidOut(screen.findViewById(R.id.recyclerview));
        for (int i = 0; i < rv.getChildCount(); i++) {
            View tile = rv.getChildAt(i);
            if (name.equals(((TextView) tile.findViewById(R.id.titel)).getText().toString())) {
                tile.findViewById(R.id.iv_manage).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + name + " in " + names(screen));
    }

    /** Types four digits into the PIN boxes of a dialog (the latest one if null). */
    private static Dialog pin(Dialog d, String digits) {
        if (d == null) d = ShadowDialog.getLatestDialog();
        // Four boxes, one digit each; digits must have at least four characters.
        int[] ids = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4};
        for (int i = 0; i < 4; i++) ((EditText) d.findViewById(ids[i])).setText(digits.substring(i, i + 1));
        return d;
    }

    /** Waits until the latest dialog is the add/edit form. */
    private static Dialog form() {
        // Requiring a showing dialog with textViewAddProifle tells the form apart from the PIN and
        // icon dialogs.
        waitFor("profile form", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.textViewAddProifle) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void lockedProfileOpensHomeAfterItsPin() throws Exception {
        ManageProfileActivate chooser = chooserFromSplash();
        // Tiles appear in the backend's profile order, with "Add" last.
        assertEquals("[Me, Kids, Add]", names(chooser).toString());
        tap(chooser, "Kids");
        pin(null, "1234").findViewById(R.id.ok_action).performClick();
        waitFor("home", chooser::isFinishing);
        assertNotNull(started(HomeActivity.class));
        // The profile token saved in prefs must be the one the backend ties to "kids".
        String token = prefs().getString("profile_access_token", "");
        assertEquals("kids", prefs().getString("default_profile", ""));
        synchronized (backend().state()) {
            assertEquals("kids", backend().state().getJSONObject("tokens").getJSONObject(token).getString("profile"));
        }
    }

    @Test
    public void wrongPinShowsTheMessageAndStays() throws Exception {
        ManageProfileActivate chooser = chooserFromSplash();
        tap(chooser, "Kids");
        // A wrong PIN leaves default_profile as "me" and saves no profile token.
        pin(null, "4321").findViewById(R.id.ok_action).performClick();
        waitFor("message", () -> "Incorrect PIN".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(chooser.isFinishing());
        assertEquals("me", prefs().getString("default_profile", ""));
        assertFalse(prefs().contains("profile_access_token"));
    }

    @Test
    public void addProfileWithIconAndPin() throws Exception {
        ManageProfileActivate screen = chooserFromSplash();
        tap(screen, "Add");
        Dialog form = form();
        form.findViewById(R.id.tv_change_icon).performClick();
        RecyclerView icons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_change_icon);
        // The icon chooser must lay out six tiles before one can be tapped.
        waitFor("icons", () -> laidOut(icons).getChildCount() == 6);
        // Index 4 is the fifth tile, which ends up saved as icon-5 with "/public" appended (see
        // the assertion below).
        icons.getChildAt(4).findViewById(R.id.iv_manage).performClick();
        ((EditText) form.findViewById(R.id.profile_name)).setText("Teen");
        // Turning the switch on locks the new profile, so the form's PIN boxes take 2468.
        form.findViewById(R.id.switch_pin).performClick();
        pin(form, "2468");
        form.findViewById(R.id.textViewAddProifle).performClick();
        waitFor("new tile", () -> names(screen).contains("Teen"));
        assertEquals("[Me, Kids, Teen, Add]", names(screen).toString());
        JSONObject teen = null;
        JSONObject all = profiles();
        // The new profile's key is chosen elsewhere, so it is found by name.
        for (java.util.Iterator<String> k = all.keys(); k.hasNext(); ) {
            JSONObject p = all.getJSONObject(k.next());
            if (p.getString("name").equals("Teen")) teen = p;
        }
        assertEquals(backend().baseUrl() + "/images/icon-5/public", teen.getString("iconPath"));
        assertTrue(teen.getBoolean("locked"));
        assertEquals("2468", teen.getString("pin"));
    }

    @Test
    public void emptyOrTakenNamesAreRefused() throws Exception {
        ManageProfileActivate screen = chooserFromSplash();
        tap(screen, "Add");
        Dialog form = form();
        ((EditText) form.findViewById(R.id.profile_name)).setText("   ");
        form.findViewById(R.id.textViewAddProifle).performClick();
        // A name of only spaces counts as empty.
        assertEquals("Without Profile Name you cannot Add/Update Profile", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.profile_name)).setText("KIDS ");
        form.findViewById(R.id.textViewAddProifle).performClick();
        // "KIDS " matches "Kids" despite case and the trailing space; the message repeats the
        // untrimmed text, hence two spaces.
        assertEquals("KIDS  this profile name already exists", ShadowToast.getTextOfLatestToast());
        // Neither refusal added a profile: "me" and "kids" remain.
        assertEquals(2, profiles().length());
    }

    @Test
    public void editRenamesAndUnlocksThenLocksAgain() throws Exception {
        ManageProfileActivate screen = manageFromHome();
        tap(screen, "Kids");
        // In manage mode a locked profile asks for its PIN before the form opens.
        pin(null, "1234").findViewById(R.id.ok_action).performClick();
        Dialog form = form();
        assertEquals("Kids", ((EditText) form.findViewById(R.id.profile_name)).getText().toString());
        ((EditText) form.findViewById(R.id.profile_name)).setText("Little");
        // Turning the switch off unlocks the profile; the backend then drops its pin field.
        form.findViewById(R.id.switch_pin).performClick();
        form.findViewById(R.id.textViewAddProifle).performClick();
        waitFor("renamed tile", () -> names(screen).contains("Little"));
        JSONObject p = profiles().getJSONObject("kids");
        assertEquals("Little", p.getString("name"));
        assertFalse(p.getBoolean("locked"));
        assertFalse(p.has("pin"));

        screen.findViewById(R.id.manage_profiles).performClick();
        // The profile is unlocked now, so tapping it opens the form without a PIN.
        tap(screen, "Little");
        form = form();
        form.findViewById(R.id.switch_pin).performClick();
        pin(form, "5555");
        form.findViewById(R.id.textViewAddProifle).performClick();
        // Waits until the backend shows the profile locked again.
        waitFor("locked again", () -> profiles().optJSONObject("kids").optBoolean("locked"));
        assertEquals("5555", profiles().getJSONObject("kids").getString("pin"));
    }

    @Test
    public void deleteProfileAfterItsPin() throws Exception {
        ManageProfileActivate screen = manageFromHome();
        tap(screen, "Kids");
        pin(null, "1234").findViewById(R.id.ok_action).performClick();
        form().findViewById(R.id.textViewDeleteProifle).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Requiring "Add" as well makes sure the grid has reloaded rather than being caught empty
        // mid-load.
        waitFor("tile gone", () -> !names(screen).contains("Kids") && names(screen).contains("Add"));
        assertEquals("[Me, Add]", names(screen).toString());
        assertFalse(profiles().has("kids"));
        // Deleting another profile leaves the default profile as "me".
        assertEquals("me", prefs().getString("default_profile", ""));
    }
}
