/*
 * Screen for pairing a TV by entering a four-character code in four single-character boxes. A code
 * passed in the "token" extra prefills the boxes, and text watchers and key listeners move focus
 * forward on entry and back on delete. The activate button joins the boxes. When the result is
 * four characters and a connection exists, CallToApi posts it to the TV login endpoint with the
 * stored credentials. The outcome is reported by toast, and the screen closes on success.
 */
package com.garleria.android.activity;

import android.content.BroadcastReceiver;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleria.android.R;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivateTvActivity extends BaseActivity {
    EditText otp1, otp2, otp3, otp4;
    ImageView backBt;
    private BroadcastReceiver mNetworkReceiver;
    TextView tvActive;
    String stOTP = "";
    SharedPreferences sharedPreferences;
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Handler handler = new Handler(Looper.getMainLooper());
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_tv);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        backBt = findViewById(R.id.back_bt);
        tvActive = findViewById(R.id.tv_activet);

        otp1 = findViewById(R.id.et_otp1);
        otp2 = findViewById(R.id.et_otp2);

        otp3 = findViewById(R.id.et_otp3);
        otp4 = findViewById(R.id.et_otp4);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if(bundle.containsKey("token")){
                stOTP =bundle. getString("token");
                // Only a code of exactly four characters is spread across the boxes. The prefill
                // runs before the watchers are attached below, so it does not move focus.
                if (stOTP != null && stOTP.length() == 4) {
                    otp1.setText(String.valueOf(stOTP.charAt(0)));
                    otp2.setText(String.valueOf(stOTP.charAt(1)));
                    otp3.setText(String.valueOf(stOTP.charAt(2)));
                    otp4.setText(String.valueOf(stOTP.charAt(3)));
                }
            }
        }

        otp1.requestFocus();
        otp1.setFocusable(true);

        // Each watcher is built as (next, previous). otp4's next is itself, so filling the last
        // box keeps focus there, and otp1's previous is itself.
        otp1.addTextChangedListener(new GenericTextWatcher(otp2, otp1));
        otp2.addTextChangedListener(new GenericTextWatcher(otp3 , otp1));
        otp3.addTextChangedListener(new GenericTextWatcher(otp4 , otp2));
        otp4.addTextChangedListener(new GenericTextWatcher(otp4 , otp3));

        // Each key listener is built as (current, previous); otp1 passes itself twice, so delete
        // there only clears that box.
        otp1.setOnKeyListener(new PinOnKeyListener( otp1, otp1));
        otp2.setOnKeyListener(new PinOnKeyListener( otp2, otp1));
        otp3.setOnKeyListener(new PinOnKeyListener( otp3, otp2));
        otp4.setOnKeyListener(new PinOnKeyListener( otp4, otp3));

        backBt.setOnClickListener(view -> {
            finish();
        });

        tvActive.setOnClickListener(view -> {
            if (CheckNetworkConnection.isNetWorkConnectionAvailable(ActivateTvActivity.this)) {
                // Only the joined length is checked, not whether each box holds a digit; the
                // joined code is kept in stOTP for the request body.
                stOTP = otp1.getText().toString()+otp2.getText().toString()+otp3.getText().toString()+otp4.getText().toString();
                if(Objects.requireNonNull(stOTP).length()==4)
                {
                    new CallToApi().execute();
                }else {
                    ShowToast.toastMessage(this,"Please Enter 4 digit valid code");
                }

            } else {
                CheckNetworkConnection.onCheckNetworkRefresh(this);
            }
        });
    }


    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * that case is caught and printed.
     */
    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the activation request off the main thread and handles the result on it, with a
     * progress dialog shown in between.
     */
    public class CallToApi extends AsyncTask<String, String, String> {

        String response = null;

        @Override
        protected void onPreExecute() {
            showProgress("Login into Tv...");

        }

        @Override
        protected String doInBackground(String... args) {
            JSONObject obLogin = new JSONObject();
            // The header value is the token type, a space and the access token, later prefixed
            // with "TV": type "Bearer" and token "abc" give "TVBearer abc".
            String stTokenAll = sharedPreferences.getString("token_type", "") + " " + sharedPreferences.getString("access_token", "");
            try {
                obLogin.put("token", stOTP);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ServiceHandler serviceHandler = new ServiceHandler();
            try {
                // On IOException the response stays null, and onPostExecute shows the re-login
                // toast.
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.tvLogin, 2, obLogin, "TV" + stTokenAll);
            } catch (IOException e) {
                e.printStackTrace();
                dismissProgress();

            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                dismissProgress();
                if (result != null) {
                    // Same response format as the other requests: a three-character status, one
                    // separator, then the body.
                    String isSuccess = result.substring(0, 3);
                    String stResponse = result.substring(4);
                    if (isSuccess.equals("200")) {
                        JSONObject objLogin = new JSONObject(stResponse);
                        // A 200 whose "success" is false is treated as an expired code; a body
                        // without "success" throws and lands in the catch below.
                        if (objLogin.getBoolean("success")) {
                            ShowToast.toastMessage(ActivateTvActivity.this, "You have successfully activated GARLERIA TV. Please wait few seconds! ");
                            finish();

                        } else {
                            ShowToast.toastMessage(ActivateTvActivity.this, "Code is expired please Re-generate new code, and Try again!");
                        }

                    } else {
                        String stTokenAll = sharedPreferences.getString("token_type", "") + " " + sharedPreferences.getString("access_token", "");
                        String astUniqueId = sharedPreferences.getString("uniqueID", "");
                        String stId = sharedPreferences.getString("id", "Guest_User");
                        // Non-200 statuses go to the shared error handler, along with the
                        // credentials used for the request.
                        Constants.errorCase(ActivateTvActivity.this, isSuccess,stResponse,stTokenAll,astUniqueId,stId);
                    }


                } else {
                    ShowToast.toastMessage(ActivateTvActivity.this, "something is happened! Re-login and try again");
                }

            } catch (Exception e) {
                dismissProgress();
                e.printStackTrace();
            }

        }
    }

    public class PinOnKeyListener implements View.OnKeyListener {

        private EditText etCurrent;
        private EditText etPrevious;

        PinOnKeyListener( EditText currentView, EditText previousView) {
            etCurrent = currentView;
            etPrevious = previousView;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of delete acts; returning false still lets the field handle the
            // key in its usual way.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    // Deleting in a box also clears the box before it, then focus moves back to
                    // that previous box.
                    etCurrent.setText("");
                    etPrevious.setText("");
                    etPrevious.requestFocus();

                }
            }
            return false;
        }
    }

    public class GenericTextWatcher implements TextWatcher {

        private EditText etPrev;
        private EditText etNext;

        public GenericTextWatcher ( EditText etNext,EditText etPrev)
        {
            this.etPrev=etPrev;
            this.etNext=etNext;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            int textLength = text.length();

            // One character moves focus forward and an emptied box moves it back; longer text,
            // such as a paste, moves focus nowhere.
            if(textLength==1)
                etNext.requestFocus();
            else if (textLength==0)
                etPrev.requestFocus();
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.e("before","");
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.e("ontext","");
        }
    }
}
