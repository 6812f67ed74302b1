/*
 * Robolectric tests of the profile screen reached from the account menu. Each field is changed
 * through a dialog or a control, then checked both on screen and in u1's record in the backend
 * state. The before method signs in, keeps a copy of u1's record as JSON text and opens the
 * profile. The after method puts that copy back, so one test's edits do not carry over into the
 * next. field reads a value from the record under the state lock. edit fills the text box of the
 * latest dialog and submits it.
 */
package com.garleria.android.menu;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.MyAccountActivity;
import com.garleria.android.activity.ProfileActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Personal details, each field saved with one PATCH and shown back; the code's own checks refuse bad input. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsTest {
    /**
     * u1's record as JSON text, taken before each test; because it is a string, later edits to the
     * live record cannot change it.
     */
    private String saved;
    private ProfileActivity screen;

    @Before
    public void signIn() throws Exception {
        SignedIn.u1();
        JSONObject st = backend().state();
        // The record is read under the state lock, like every access to the state in these tests.
        synchronized (st) { saved = SignedIn.user().toString(); }
        MyAccountActivity menu = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        menu.findViewById(R.id.layout_profile).performClick();
        // The profile is launched from the intent the menu row started, not built directly.
        screen = launch(nextStarted());
    }

    @After
    public void restoreU1() throws Exception {
        JSONObject st = backend().state();
        // A new JSONObject replaces u1 in the users map instead of writing back only the changed
        // fields.
        synchronized (st) { st.optJSONObject("users").put("u1", new JSONObject(saved)); }
    }

    private static String field(String name) {
        JSONObject st = backend().state();
        // toString turns strings and arrays alike into text, e.g. interests become
        // ["Drama","Action"]. opt returns null for a missing key, so the field must exist in the
        // record.
        synchronized (st) { return SignedIn.user().opt(name).toString(); }
    }

    private String shown(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clicks an update button, types the value into the latest dialog's et_filed1 box and presses
     * submit1.
     */
    private Dialog edit(int button, String value) {
        screen.findViewById(button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_filed1)).setText(value);
        d.findViewById(R.id.submit1).performClick();
        return d;
    }

    @Test
    public void eachDetailIsSavedAndShown() throws Exception {
        // The whole profile window's text, in the order texts returns it, must match this list
        // exactly, starting with the five interest labels.
        assertEquals(java.util.List.of("Drama", "Action", "Comedy", "Thriller", "Romance", "07-03-1994", "My Account", "Female", "Male", "Others",
                "demo@example.com", "+919876543210", "Demo Viewer"), texts(screen.getWindow().getDecorView()));
        // The first interest box starts checked; checkbox2 is ticked later to add a second
        // interest.
        assertTrue(((CheckBox) screen.findViewById(R.id.checkbox1)).isChecked());

        edit(R.id.tv_username_update, "Asha Rao");
        waitFor("name", () -> shown(R.id.tv_username).equals("Asha Rao"));
        assertEquals("Asha Rao", field("name"));

        edit(R.id.tv_email_update, "asha.rao@example.com");
        waitFor("email", () -> shown(R.id.tv_email).equals("asha.rao@example.com"));
        assertEquals("asha.rao@example.com", field("email"));

        screen.findViewById(R.id.tv_mobile_update).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The mobile dialog opens with IN +91 shown. Picking a country changes the dial code the
        // number is saved with.
        assertEquals("IN +91", ((TextView) d.findViewById(R.id.country_spinner)).getText().toString());
        d.findViewById(R.id.country_spinner).performClick();
        Dialog countries = ShadowDialog.getLatestDialog();
        ((EditText) countries.findViewById(R.id.tv_search_edit)).setText("United Kingdom");
        RecyclerView list = countries.findViewById(R.id.recyclerView);
        // Measuring and laying out the list lets findViewHolderForAdapterPosition return its first
        // row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("GB +44", ((TextView) d.findViewById(R.id.country_spinner)).getText().toString());
        ((EditText) d.findViewById(R.id.et_filed1)).setText("7700900123");
        d.findViewById(R.id.submit1).performClick();
        // The dial code and the typed digits are joined without a space: +44 and 7700900123 give
        // +447700900123.
        waitFor("mobile", () -> shown(R.id.tv_mobile).equals("+447700900123"));
        assertEquals("+447700900123", field("mobile"));

        screen.findViewById(R.id.male).performClick();
        // Gender is saved on the radio click alone, so the wait is on the gender value in prefs.
        waitFor("gender", () -> "Male".equals(prefs().getString("gender", "")));
        assertEquals("Male", field("gender"));

        screen.findViewById(R.id.et_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate counts months from zero, so 0 is January. The date is stored as 1990-01-15
        // and shown as 15-01-1990.
        picker.updateDate(1990, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("dob", () -> "1990-01-15".equals(prefs().getString("dob", "")));
        assertEquals("15-01-1990", shown(R.id.et_dob));
        assertEquals("1990-01-15", field("dob"));

        // Ticking the second box, then saving interests, stores both checked labels in the order
        // of the boxes.
        screen.findViewById(R.id.checkbox2).performClick();
        screen.findViewById(R.id.tv_interests_update).performClick();
        waitFor("interests", () -> "Successfully updated Interests".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[\"Drama\",\"Action\"]", field("interests"));
    }

    @Test
    public void anAccountWithNoEmailShowsNA() {
        // With an empty stored email the field stays blank, so its N/A hint shows instead.
        prefs().edit().putString("email", "").commit();
        TextView email = Robolectric.buildActivity(ProfileActivity.class).setup().get().findViewById(R.id.tv_email);
        assertEquals("", email.getText().toString());
        assertEquals("N/A", email.getHint().toString());
    }

    @Test
    public void validEmailsAndNumbersOfOtherLengthsAreSaved() throws Exception {
        // An address with a digit in the domain and a two-part suffix must pass the email check.
        edit(R.id.tv_email_update, "asha@mail2.example.co.uk");
        waitFor("email", () -> shown(R.id.tv_email).equals("asha@mail2.example.co.uk"));
        assertEquals("asha@mail2.example.co.uk", field("email"));
        screen.findViewById(R.id.tv_mobile_update).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.country_spinner).performClick();
        Dialog countries = ShadowDialog.getLatestDialog();
        ((EditText) countries.findViewById(R.id.tv_search_edit)).setText("Germany");
        RecyclerView list = countries.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) d.findViewById(R.id.et_filed1)).setText("17612345678");
        d.findViewById(R.id.submit1).performClick();
        // Germany's +49 joined to eleven typed digits gives +4917612345678, one digit longer than
        // the numbers saved above.
        waitFor("mobile", () -> shown(R.id.tv_mobile).equals("+4917612345678"));
        assertEquals("+4917612345678", field("mobile"));
    }

    @Test
    public void aBadEmailOrMobileIsRefused() throws Exception {
        // A domain with no dot and a five-digit number with no country chosen each get a refusal
        // toast, and the record keeps its starting email and mobile.
        edit(R.id.tv_email_update, "asha@example");
        assertEquals("Please Enter Valid Email", ShadowToast.getTextOfLatestToast());
        edit(R.id.tv_mobile_update, "98765");
        assertEquals("Please Enter Valid Mobile Number with country code", ShadowToast.getTextOfLatestToast());
        assertEquals("demo@example.com", field("email"));
        assertEquals("+919876543210", field("mobile"));
    }
}
