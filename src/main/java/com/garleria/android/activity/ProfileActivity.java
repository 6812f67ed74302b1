/*
 * Shows and edits the user's profile. It reads the stored name, email, mobile, DOB, gender and
 * interests from the default SharedPreferences into the views, and lets the user change each one
 * through an edit dialog, a date picker, radio buttons or checkboxes. Each change is sent as a
 * one-key JSON update by an UpdateUserData task, and preferences are rewritten only in its
 * parseData after a 200 reply whose body has a "success" key. Several fields are shared along the
 * way: list carries interests from the update click to the task, selectedDailCode carries the dial
 * code from the country picker to submit, and dialog lets parseData close the edit dialog.
 */
package com.garleria.android.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.adapter.SearchCountryAdapter;
import com.garleria.android.models.CountryCodeModel;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity {
    ImageView backBt;
    EditText etDob, etFiled1;
    TextView tvUsername, tvMobile, tvEmail, profileTitel, tvSpinner, tvInterestsUpdate;
    ImageView tvMobileUpdate, tvEmailUpdate, tvDobUpdate, tvUsernameUpdate;
    /**
     * Starts at the current time, so the picker opens on today when no DOB is known; the date
     * listener writes the chosen day into it before updateLabel reads it.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * serverDOB holds the yyyy-MM-dd form that is sent and stored; localDOB holds the dd-MM-yyyy
     * form that the etDob click splits to seed the picker, and an empty localDOB means no known
     * date.
     */
    String serverDOB = "", localDOB = "";
    /**
     * Only cList is created here; getCountries replaces cList with a new list and returns it, so
     * after openDialog(String) itemList and cList refer to the same list.
     */
    ArrayList<CountryCodeModel> itemList, cList = new ArrayList<>();
    SearchCountryAdapter searchCountryAdapter;
    /**
     * Set by the mobile case of openDialog(String) and by callToCode; submit puts selectedDailCode
     * in front of the typed digits.
     */
    String selectedISOCode = "", selectedDailCode = "";
    /**
     * Holds the latest edit dialog so parseData can dismiss it after a confirmed name, mobile or
     * email change.
     */
    Dialog dialog;
    CheckBox checkbox1, checkbox2, checkbox3, checkbox4, checkbox5;
    /**
     * Interests shared between the update click, which fills it, doInBackground, which sends it,
     * and parseData, which stores its string form.
     */
    JSONArray list;
    String myFormat1 = "dd-MM-yyyy";
    String myFormat2 = "yyyy-MM-dd";
    /**
     * dateFormat1 (dd-MM-yyyy) renders a picked date for etDob and localDOB; dateFormat2
     * (yyyy-MM-dd) renders the value sent under "dob".
     */
    SimpleDateFormat dateFormat1 = new SimpleDateFormat(myFormat1, Locale.US);
    SimpleDateFormat dateFormat2 = new SimpleDateFormat(myFormat2, Locale.US);
    /**
     * Parses the stored "dob" preference, which parseData saves in the yyyy-MM-dd form sent to the
     * server; displayDateFormat then renders it as dd-MM-yyyy.
     */
    DateFormat inputFormat = new SimpleDateFormat(myFormat2);
    SimpleDateFormat displayDateFormat = new SimpleDateFormat(myFormat1);
    private SharedPreferences sharedPreferences;
    /**
     * One editor is reused for every commit in parseData, the only place preferences are written.
     */
    private SharedPreferences.Editor mEditorObj;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // To Initializing SharedPreferences!
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mEditorObj = sharedPreferences.edit();
        backBt = findViewById(R.id.back_bt);
        etDob = findViewById(R.id.et_dob);
        tvUsername = findViewById(R.id.tv_username);
        tvMobile = findViewById(R.id.tv_mobile);
        tvEmail = findViewById(R.id.tv_email);
        profileTitel = findViewById(R.id.profile_titel);
        tvInterestsUpdate = findViewById(R.id.tv_interests_update);
        checkbox1 = findViewById(R.id.checkbox1);
        checkbox2 = findViewById(R.id.checkbox2);
        checkbox3 = findViewById(R.id.checkbox3);
        checkbox4 = findViewById(R.id.checkbox4);
        checkbox5 = findViewById(R.id.checkbox5);
        tvMobileUpdate = findViewById(R.id.tv_mobile_update);
        tvEmailUpdate = findViewById(R.id.tv_email_update);
        tvDobUpdate = findViewById(R.id.tv_dob_update);
        tvUsernameUpdate = findViewById(R.id.tv_username_update);
        RadioButton rbMale = findViewById(R.id.male);
        RadioButton rbFemale = findViewById(R.id.female);
        RadioButton rbOthers = findViewById(R.id.others);

        // Gender is sent as soon as a radio button is clicked, with no network check; the stored
        // value changes only when the server confirms.
        rbMale.setOnClickListener(v -> {
            new UpdateUserData().execute(Constants.gender, "Male");
        });
        rbFemale.setOnClickListener(v -> {
            new UpdateUserData().execute(Constants.gender, "Female");
        });
        rbOthers.setOnClickListener(v -> {
            new UpdateUserData().execute(Constants.gender, "Others");
        });
        // The DOB edit icon forwards to etDob's click listener, so both open the same picker.
        tvDobUpdate.setOnClickListener(v -> etDob.performClick());
        tvUsername.setText(sharedPreferences.getString("name", ""));
        // An empty stored email or mobile shows an "N/A" hint and swaps the edit icon for an add
        // icon; DOB is handled the same way below.
        if (!(sharedPreferences.getString(Constants.email, ""))
                .equals("")) {
            tvEmail.setText(sharedPreferences.getString(Constants.email, ""));
        } else {
            tvEmail.setHint("N/A");
            tvEmailUpdate.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_baseline_add_circle_outline_36));
        }
        if (!(sharedPreferences.getString(Constants.mobile, ""))
                .equals("")) {
            tvMobile.setText(sharedPreferences.getString(Constants.mobile, ""));
        } else {
            tvMobile.setHint("N/A");
            tvMobileUpdate.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_baseline_add_circle_outline_36));
        }
        if (!sharedPreferences.contains("dob") || sharedPreferences.getString("dob", "")
                .equals("")) {
            etDob.setHint("N/A");
            tvDobUpdate.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_baseline_add_circle_outline_36));
        } else {
            // Example: a stored "1995-03-07" shows "07-03-1995". If parsing fails, the empty catch
            // leaves etDob blank and localDOB empty, so the picker opens on today.
            try {
                Date date = inputFormat
                        .parse(sharedPreferences.getString("dob", ""));
                String outputDateStr = displayDateFormat
                        .format(Objects.requireNonNull(date));
                etDob.setText(outputDateStr);
                localDOB = outputDateStr;
            } catch (ParseException e) {
            }
        }
        if (sharedPreferences.contains(Constants.allInterests)
                && !sharedPreferences.getString(Constants.allInterests, "")
                .equals("")) {
            try {
                JSONArray allInterests = new JSONArray(sharedPreferences.getString(
                        Constants.allInterests, ""));
                // Labels come from the stored allInterests array, read by fixed index 0 to 4; with
                // fewer than five entries get throws JSONException for the first missing index,
                // the catch logs it, and the remaining boxes keep their layout text.
                if (allInterests.length() > 0) {
                    checkbox1.setText(allInterests.get(0).toString());
                    checkbox2.setText(allInterests.get(1).toString());
                    checkbox3.setText(allInterests.get(2).toString());
                    checkbox4.setText(allInterests.get(3).toString());
                    checkbox5.setText(allInterests.get(4).toString());
                }
            } catch (JSONException e) {
                Log.e(Constants.stCatch, e.toString());
            }
        }
        // Must run after the labels are set, because matching compares stored interests with
        // checkbox texts; a box is checked if its label equals any entry in the stored list, and
        // each loop stops at its first match.
        if (sharedPreferences.contains(Constants.interests) && !sharedPreferences
                .getString(Constants.interests, "").equals("")) {
            try {
                list = new JSONArray(sharedPreferences.getString(
                        Constants.interests, ""));
                if (list.length() > 0) {
                    for (int i = 0; i < list.length(); i++) {
                        if (list.get(i).toString().equals(checkbox1.getText().toString())) {
                            checkbox1.setChecked(true);
                            break;
                        }
                    }
                    for (int i = 0; i < list.length(); i++) {
                        if (list.get(i).toString().equals(checkbox2.getText().toString())) {
                            checkbox2.setChecked(true);
                            break;
                        }
                    }
                    for (int i = 0; i < list.length(); i++) {
                        if (list.get(i).toString().equals(checkbox3.getText().toString())) {
                            checkbox3.setChecked(true);
                            break;
                        }
                    }
                    for (int i = 0; i < list.length(); i++) {
                        if (list.get(i).toString().equals(checkbox4.getText().toString())) {
                            checkbox4.setChecked(true);
                            break;
                        }
                    }
                    for (int i = 0; i < list.length(); i++) {
                        if (list.get(i).toString().equals(checkbox5.getText().toString())) {
                            checkbox5.setChecked(true);
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                Log.e(Constants.stCatch, e.toString());
            }
        }
        if (sharedPreferences.contains(Constants.gender) && !sharedPreferences
                .getString(Constants.gender, "").equals("")) {
            // Any non-empty value other than "Male" or "Female" checks Others.
            if (sharedPreferences.getString(Constants.gender, "").equals("Male")) {
                rbMale.setChecked(true);
            } else if (sharedPreferences.getString(Constants.gender, "").equals("Female")) {
                rbFemale.setChecked(true);
            } else {
                rbOthers.setChecked(true);
            }
        }
        tvUsernameUpdate.setOnClickListener(v -> {
            openDialog("name");
        });
        tvMobileUpdate.setOnClickListener(v -> {
            openDialog(Constants.mobile);
        });
        tvEmailUpdate.setOnClickListener(v -> {
            openDialog(Constants.email);
        });
        // Builds list from the checked boxes in order 1 to 5, so no box checked sends an empty
        // array. It hides the update button until a checkbox is clicked again, and passes "list"
        // so doInBackground sends the list field instead of a string.
        tvInterestsUpdate.setOnClickListener(v -> {
            if (CheckNetworkConnection.isNetWorkConnectionAvailable(ProfileActivity.this)) {
                list = new JSONArray();
                if (checkbox1.isChecked())
                    list.put(checkbox1.getText().toString());
                if (checkbox2.isChecked())
                    list.put(checkbox2.getText().toString());
                if (checkbox3.isChecked())
                    list.put(checkbox3.getText().toString());
                if (checkbox4.isChecked())
                    list.put(checkbox4.getText().toString());
                if (checkbox5.isChecked())
                    list.put(checkbox5.getText().toString());
                tvInterestsUpdate.setVisibility(View.GONE);
                new UpdateUserData().execute(Constants.interests, "list");
            } else {
                CheckNetworkConnection.onCheckNetworkRefresh(ProfileActivity.this);
            }
        });
        backBt.setOnClickListener(v -> {
            finish();
        });

        // Runs when the user confirms a date; it writes the date into myCalendar, then updateLabel
        // shows it, updates both DOB strings and sends it.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        };
        etDob.setOnClickListener(v -> {
            DatePickerDialog dia;
            if (localDOB.equals("")) {
                dia = new DatePickerDialog(ProfileActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                // localDOB is dd-MM-yyyy, so the parts are day, month, year, and the month is
                // lowered by one because the picker counts months from zero: "07-03-1995" opens on
                // year 1995, month 2, day 7.
                String dob = localDOB;
                List<String> dobParts = Arrays
                        .asList(dob.split("-"));
                int year = Integer.parseInt(dobParts.get(2));
                int month = Integer.parseInt(dobParts.get(1));
                int day = Integer.parseInt(dobParts.get(0));
                dia = new DatePickerDialog(ProfileActivity.this, date, year,
                        month - 1, day);
            }
            // A max date of now keeps future birth dates out of the picker.
            dia.getDatePicker().setMaxDate(new Date().getTime());
            dia.show();
        });
        // Any checkbox click reveals the update button, even when it toggles a box back to its
        // saved state.
        checkbox1.setOnClickListener(v -> tvInterestsUpdate.setVisibility(View.VISIBLE));
        checkbox2.setOnClickListener(v -> tvInterestsUpdate.setVisibility(View.VISIBLE));
        checkbox3.setOnClickListener(v -> tvInterestsUpdate.setVisibility(View.VISIBLE));
        checkbox4.setOnClickListener(v -> tvInterestsUpdate.setVisibility(View.VISIBLE));
        checkbox5.setOnClickListener(v -> tvInterestsUpdate.setVisibility(View.VISIBLE));
    }

    /**
     * Loads countries.json from assets into CountryCodeModel entries from the name, dialCode and
     * isoCode keys, and optString turns missing keys into empty strings. On IOException or
     * JSONException it logs and returns the entries parsed so far, possibly none. Each call
     * rereads the file and replaces cList.
     */
    private ArrayList<CountryCodeModel> getCountries() {
        cList = new ArrayList<>();
        try {
            InputStream is = getResources().getAssets().open("countries.json");
            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String countriesFilejson = new String(buffer, StandardCharsets.UTF_8);
            JSONArray countryArray = new JSONArray(countriesFilejson);

            for (int i = 0; i < countryArray.length(); i++) {
                CountryCodeModel countryCodeModel = new CountryCodeModel(countryArray.getJSONObject(i).optString(
                        "name"), countryArray.getJSONObject(i).optString("dialCode"), countryArray
                        .getJSONObject(i).optString("isoCode"));
                cList.add(countryCodeModel);
            }
        } catch (IOException | JSONException e) {
            Log.e(Constants.stCatch, e.toString());
        }
        return cList;
    }

    /**
     * Records the chosen dial code and limits typed digits to 10 for "+91" and 15 for any other
     * code; the limit counts only typed digits, because the code is prepended at submit. Clearing
     * the field drops digits typed under the old limit.
     */
    public void callToCode(String dialCode) {
        selectedDailCode = dialCode;
        int length = 15;
        if (dialCode.equals("+91")) {
            length = 10;
        }
        InputFilter[] fArray = {new InputFilter.LengthFilter(length)};
        etFiled1.setFilters(fArray);
        etFiled1.setText("");
    }

    private void updateLabel() {
        etDob.setText(dateFormat1.format(myCalendar.getTime()));
        serverDOB = dateFormat2.format(myCalendar.getTime());
        localDOB = dateFormat1.format(myCalendar.getTime());
        new UpdateUserData().execute("dob", serverDOB);
    }

    /**
     * Builds the edit dialog for "name", "mobile" or "email"; the same key picks the input setup,
     * the checks on submit, and the JSON key sent by UpdateUserData. The dialog is kept in the
     * field for parseData.
     */
    private void openDialog(String isFiledFrom) {
        dialog = new Dialog(ProfileActivity.this, R.style.CustomDialogWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_profile_data);
        ImageView closeBt = dialog.findViewById(R.id.close_bt1);
        TextView submitBt = dialog.findViewById(R.id.submit1);
        tvSpinner = dialog.findViewById(R.id.country_spinner);
        etFiled1 = dialog.findViewById(R.id.et_filed1);
        itemList = getCountries();
        // The 75-character limit applies by default; the mobile case replaces it with the
        // dial-code limit.
        InputFilter[] fArray = {new InputFilter.LengthFilter(75)};
        etFiled1.setFilters(fArray);
        switch (isFiledFrom) {
            case "name":
                etFiled1.setHint("Enter Name");
                etFiled1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                break;
            case "mobile":
                // Preselects the country whose isoCode is "IN" and applies its length limit; with
                // no such entry the 75 limit stays and selectedDailCode keeps its earlier value.
                for (int i = 0; i < itemList.size(); i++) {
                    if ("IN".equals(itemList.get(i).getIsoCode())) {
                        selectedDailCode = itemList.get(i).getDialCode();
                        selectedISOCode = itemList.get(i).getIsoCode();
                        tvSpinner.setText(selectedISOCode + " " + selectedDailCode);
                        int length = 15;
                        if (selectedDailCode.equals("+91")) {
                            length = 10;
                        }
                        fArray = new
                                InputFilter[]{new InputFilter.LengthFilter(length)};
                        etFiled1.setFilters(fArray);
                    }
                }
                etFiled1.setHint("Enter Mobile No");
                etFiled1.setInputType(InputType.TYPE_CLASS_PHONE);
                tvSpinner.setVisibility(View.VISIBLE);
                break;
            case "email":
                etFiled1.setHint("Enter Email ID");
                etFiled1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        // Tapping the country label opens the full-screen picker from the no-argument overload.
        tvSpinner.setOnClickListener(v -> openDialog());
        submitBt.setOnClickListener(v -> {
            String content = etFiled1.getText().toString();
            if (isFiledFrom.equals(Constants.mobile)) {
                // The mobile value is dial code plus digits, so "+91" and "9876543210" give
                // "+919876543210"; that is what tvMobile shows after success and what the
                // same-number check compares.
                content = selectedDailCode + etFiled1.getText().toString();
            }
            // Checks run in order and only the first failure shows a toast; the empty message
            // upper-cases the key, so a blank name gives "NAME cannot be empty."
            if (isFiledFrom.equals(Constants.mobile) && content.equals(tvMobile.getText().toString())) {
                ShowToast.toastMessage(ProfileActivity.this, "You can't update same mobile number");
            } else if (content.equals("")) {
                ShowToast.toastMessage(ProfileActivity.this, isFiledFrom.toUpperCase(Locale.ROOT) + " cannot be empty.");
            } else if (isFiledFrom.equals(Constants.email) && !(content.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+"))) {
                ShowToast.toastMessage(ProfileActivity.this, "Please Enter Valid Email");
            } else if (isFiledFrom.equals(Constants.mobile) && !(content.matches(selectedDailCode.equals("+91") ? "[+][0-9]{12}" : "[+][0-9]+"))) {
                ShowToast.toastMessage(ProfileActivity.this, "Please Enter Valid Mobile Number with country code");
            } else if (isFiledFrom.equals(Constants.email) && content.equals(tvEmail.getText()
                    .toString())) {
                ShowToast.toastMessage(ProfileActivity.this, "You can't update same Email ID");
            } else if (isFiledFrom.equals("name") && content.equals(tvUsername.getText()
                    .toString())) {
                ShowToast.toastMessage(ProfileActivity.this, "You can't update same Name");
            } else {
                if (CheckNetworkConnection.isNetWorkConnectionAvailable(
                        ProfileActivity.this)) {
                    // The dialog stays open until parseData dismisses it on success, so a failed
                    // check or a non-200 reply leaves the input in place for another try.
                    new UpdateUserData().execute(isFiledFrom, content);
                } else {
                    CheckNetworkConnection.onCheckNetworkRefresh(ProfileActivity.this);
                }
            }
        });
        closeBt.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void openDialog() {
        // The picker's dialog is a local that shadows the field, so the field still points to the
        // edit dialog that parseData closes. The adapter receives the shared itemList, the spinner
        // label, this dialog and "profile".
        final Dialog dialog = new Dialog(ProfileActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_countries);
        EditText etSearchEdit;
        ImageView cancelBt;
        etSearchEdit = dialog.findViewById(R.id.tv_search_edit);
        cancelBt = dialog.findViewById(R.id.iv_cancel);
        RecyclerView recyclerView;
        recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(ProfileActivity.this,
                LinearLayoutManager.VERTICAL, false));
        searchCountryAdapter = new SearchCountryAdapter(ProfileActivity.this, itemList,
                tvSpinner, dialog, "profile");
        recyclerView.setAdapter(searchCountryAdapter);
        etSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The whole current query is passed to the adapter's filter after each edit.
                searchCountryAdapter.filter(text);
            }
        });
        cancelBt.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Sends one field per task instance: arg[0] is the key and arg[1] is the value or the marker
     * "list". The progress indicator is shown in onPreExecute and dismissed in onPostExecute.
     */
    private class UpdateUserData extends AsyncTask<String, String, String> {
        String response = null;
        String isFrom = "", contentValue = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress("Updating ...");
        }

        @Override
        protected String doInBackground(String... arg) {
            // parseData reads this task's own fields, so each task saves its own values on
            // success.
            contentValue = arg[1];
            isFrom = arg[0];
            // The body holds one key, for example {"gender":"Male"}, or for interests the list
            // array under the interests key.
            JSONObject jsonObject = new JSONObject();
            try {
                if (arg[1].equals("list")) {
                    jsonObject.putOpt(isFrom, list);
                } else {
                    jsonObject.put(isFrom, arg[1]);
                }
            } catch (JSONException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            ServiceHandler sh = new ServiceHandler();
            String token = sharedPreferences.getString(Constants.accessToken, "");
            try {
                // The URL ends with the stored user id, and the stored access token goes with the
                // request.
                response = sh.callToServer(Constants.baseUrl + Constants.urlLogin2 + sharedPreferences
                                .getString("id", ""), 5,
                        jsonObject, token);
            } catch (IOException ex) {
                Log.e(Constants.stCatch, ex.toString());
                // On an I/O failure response stays null, so onPostExecute reports the failure.
                dismissProgress();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String str) {
            dismissProgress();
            // Exceptions while handling a non-null reply are logged and dropped; a null reply goes
            // to parseData's last branch, which shows a toast and closes the activity.
            if (str != null) {
                try {
                    parseData(str);
                } catch (Exception e) {
                    Log.e(Constants.stCatch, e.toString());
                }
            } else {
                parseData(null);
            }
        }

        private void parseData(String result) {
            if (result != null) {
                // The reply is read as a three-character status, one separator character and a
                // JSON body: "200 {\"success\":true}" gives sub "200" and a jsonStr holding the
                // JSON object. A reply shorter than three characters throws here, and
                // onPostExecute catches it.
                String sub = result.substring(0,
                        3);
                String jsonStr = result.substring(4);
                if (sub.equals("200")) {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        // A body without "success" changes nothing and shows no message. For dob,
                        // contentValue is the yyyy-MM-dd string that onCreate parses back.
                        if (jsonObj.has("success")) {
                            switch (isFrom) {
                                case "mobile":
                                    tvMobile.setText(contentValue);
                                    mEditorObj.putString(Constants.mobile, contentValue)
                                            .commit();
                                    ShowToast.toastMessage(ProfileActivity.this, "Successfully updated Mobile No");
                                    dialog.dismiss();
                                    break;
                                case "name":
                                    mEditorObj.putString("name", contentValue).commit();
                                    tvUsername.setText(contentValue);
                                    ShowToast.toastMessage(ProfileActivity.this, "Successfully updated Name");
                                    dialog.dismiss();
                                    break;
                                case "email":
                                    mEditorObj.putString(Constants.email, contentValue).commit();
                                    tvEmail.setText(contentValue);
                                    ShowToast.toastMessage(ProfileActivity.this, "Successfully updated Email ID");
                                    dialog.dismiss();
                                    break;
                                case "interests":
                                    // Saves list as a JSON string, the form onCreate reads back to
                                    // check the boxes.
                                    mEditorObj.putString(Constants.interests, list.toString()).commit();
                                    ShowToast.toastMessage(ProfileActivity.this, "Successfully updated Interests");
                                    break;
                                // Gender and dob are saved without a toast; the radio button and
                                // etDob already show the new value.
                                case "gender":
                                    mEditorObj.putString(Constants.gender, contentValue).commit();
                                    break;
                                case "dob":
                                    mEditorObj.putString("dob", contentValue).commit();
                                    break;
                            }
                        }
                    } catch (JSONException e) {
                        Log.e(Constants.stCatch, e.toString());
                    }
                } else {
                    // Any other status goes to Constants.errorCase together with the body and the
                    // stored token, uniqueID and id.
                    String token = sharedPreferences.getString(Constants.accessToken, "");
                    String uniqueID = sharedPreferences.getString("uniqueID", "");
                    String id = sharedPreferences.getString("id", "");
                    Constants.errorCase(ProfileActivity.this, sub, jsonStr, token, uniqueID, id);
                }
            } else {
                // A null response, which doInBackground returns after an IOException, ends the
                // activity after the toast.
                ShowToast.toastMessage(ProfileActivity.this, "You have low internet connection! Try again with high internet connection");
                finish();
            }
        }
    }
}
