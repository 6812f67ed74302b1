/*
 * Shows the signed-in user's subscription: an active-plan card, a subscribe prompt, a history list
 * and a retry button for a pending payment. onCreate binds the views and, when online, starts
 * LoginApiCall2 with the stored user id. Its reply goes to parseData2, which commits profile
 * fields to the default SharedPreferences and then calls updateSubcriptionData, which reads those
 * preferences back to fill the card and list. The parse methods set plansjsonArray, activeOrderId
 * and pendingOderId, which the click handlers later read. Server replies are a three-digit status
 * code, one separator character, then a JSON body.
 */
package com.garleria.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.adapter.OldSubAdapter;
import com.garleria.android.models.OldSubModel;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubcriptionDetails extends BaseActivity {
    ImageView back_bt,retry;
    TextView next_billing,subscribe_id,next_billing_titel,packname_sub,active_title,my_sub_titel,subcriptionTitel,upgrade,statin_from;
    LinearLayout full_layout,activeSubLL,sub_ll1;
    RecyclerView rcy_plans_list;
    private OldSubAdapter oldSubAdapter;
    /**
     * History rows for the adapter. The list is only appended to, and updateSubcriptionData walks
     * the stored array from its end, so rows appear in reverse array order.
     */
    private List<OldSubModel> oldSubModels = new ArrayList<>();

    private SharedPreferences.Editor mEditorObj;
    private SharedPreferences sharedPreferences;
    /**
     * Starts empty and is replaced only by parseData when an upgrade-options reply has "plans".
     * The upgrade click sends it to the plan screen as a string extra.
     */
    JSONArray plansjsonArray = new JSONArray();
    /**
     * isAnyPendingOder holds the profile's "status" field. pendingOderId holds its "order_id".
     * While pendingOderId is empty, the retry click does nothing.
     */
    String jsonarraySting = "", isAnyPendingOder = "", pendingOderId = "";
    /**
     * dateformat parses the server's year-month-day dates and newFormate renders them
     * day-month-year. A missing date reaches parse as "" and throws ParseException.
     */
    SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat newFormate = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Set only when the profile reply has "activeOrderId" and the device is online at parse time.
     * Otherwise it stays "" and is sent as "" with the upgrade intent.
     */
    String activeOrderId = "";
    String isScreenFrom = "";

    private BroadcastReceiver mNetworkReceiver;


    /**
     * Registered in a field initializer, so it exists before the activity starts, which AndroidX
     * requires of registerForActivityResult. On RESULT_OK the screen finishes and relaunches
     * itself with the same intent, which refetches the profile. Any other result code leaves the
     * screen as it is.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher2 = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        finish();
                        startActivity(getIntent());
                    }
                }
            });


    /**
     * The preferences and editor are set up before any listener or network task, because every
     * handler and AsyncTask below reads sharedPreferences or writes through mEditorObj.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcription_details);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mEditorObj = sharedPreferences.edit();
        back_bt = findViewById(R.id.back_bt);
        retry = findViewById(R.id.retry);

        subscribe_id = findViewById(R.id.subscribe_id);
        next_billing = findViewById(R.id.next_billing);
        my_sub_titel = findViewById(R.id.my_sub_titel);
        upgrade = findViewById(R.id.upgrade);
        next_billing_titel = findViewById(R.id.next_billing_titel);
        active_title = findViewById(R.id.active_title);
        packname_sub = findViewById(R.id.packname_sub);
        statin_from = findViewById(R.id.statin_from);
        subcriptionTitel = findViewById(R.id.subcriptionTitel);
        sub_ll1 = findViewById(R.id.sub_ll1);
        full_layout = findViewById(R.id.full_layout);
        activeSubLL = findViewById(R.id.activeSubLL);
        rcy_plans_list = findViewById(R.id.rcy_plans_list);


        // Writes lastPageFrom synchronously with commit before launching the plan screen. The
        // intent also carries the current plans array, serialized, and the active order id.
        upgrade.setOnClickListener(view -> {
            isScreenFrom = "upgrade";
            Intent m = new Intent(SubcriptionDetails.this, SubcriptionPlanActivity.class);
            mEditorObj.putString("lastPageFrom","subcription").commit();
            m.putExtra("jsonArray", plansjsonArray.toString());
            m.putExtra("activeOrderId", activeOrderId);

            someActivityResultLauncher2.launch(m);

        });

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        rcy_plans_list.setLayoutManager(mLayoutManager);

        // The profile is fetched only when a connection is available. Otherwise
        // CheckNetworkConnection handles the refresh, and nothing here calls
        // updateSubcriptionData, so full_layout is not made visible by this screen.
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
            // The stored user id, or "" if none is stored, is appended to the request URL by
            // LoginApiCall2.
            new LoginApiCall2().execute(sharedPreferences.getString("id", ""));
        } else {
            CheckNetworkConnection.onCheckNetworkRefresh(this);
        }

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an order id received in the profile reply triggers a status query. The
                // button itself is visible only for a PENDING_VBV status.
                if (!pendingOderId.equals("")) {
                    new GetOrderStatus().execute(pendingOderId);
                }

            }
        });

        // The subscribe prompt opens the plan screen without the plans or order-id extras that the
        // upgrade button sends.
        sub_ll1.setOnClickListener(view -> {
            Intent m = new Intent(SubcriptionDetails.this, SubcriptionPlanActivity.class);
            mEditorObj.putString("lastPageFrom","subcription").commit();
            someActivityResultLauncher2.launch(m);
        });

        back_bt.setOnClickListener(view -> finish());

    }


    private void registerNetworkBroadcastForNougat() {
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * That case is caught and logged, so calling this twice does not crash.
     */
    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }



    /**
     * Fetches the user's profile, including the subscription fields, by user id. On IOException
     * the response stays null, so onPostExecute reports the failure.
     */
    private class LoginApiCall2 extends AsyncTask<String, String, String> {
        String response = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(Constants.loading);

        }

        @Override
        protected String doInBackground(String... params) {
            JSONObject jsonObject = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            String accessToken = sharedPreferences.getString(Constants.accessToken, "");
            try {
                // The URL is base URL + profile path + user id, sent with an empty JSON object and
                // the stored access token. The first argument is the format parseData2 expects:
                // status code, separator, body.
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlLogin2 + params[0], 1, jsonObject, accessToken);

            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
                dismissProgress();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            dismissProgress();
            // Any exception from parsing, such as a reply shorter than four characters failing
            // substring, is logged and swallowed. A null result is forwarded so parseData2 can
            // toast and close the screen.
            if (result != null) {
                try {
                    parseData2(result);
                } catch (Exception e) {
                    Log.e(Constants.stCatch, e.toString());
                }
            } else {
                parseData2(null);
            }
        }
    }

    /**
     * Each profile field is committed to preferences before updateSubcriptionData runs, because
     * that method reads the preferences, not the JSON. A missing "bundle_ids" or "subscriptions"
     * key leaves the previously stored value in place, so earlier history would still be shown.
     */
    private void parseData2(String result) {
        if (result != null) {
            // The response starts with a three-digit status code followed by a separator and the body
            String code = result.substring(0, 3);
            // Index 3 is the separator and is skipped. A reply of 200, one separator character and
            // {"_id":"a"} gives code "200" and finalResult {"_id":"a"}.
            String finalResult = result.substring(4);
            if (code.equals("200")) {
                try {
                    JSONObject jsonObject = new JSONObject(finalResult);
                    // optString stores "" when "_id" is absent. That overwrites the id used by
                    // later requests and by callToErrorHandel.
                    mEditorObj.putString("id", jsonObject.optString("_id")).commit();

                    if (jsonObject.has(Constants.activeSubscription)) {
                        mEditorObj.putBoolean(Constants.activeSubscription, jsonObject.getBoolean(Constants.activeSubscription)).commit();
                    } else {
                        // An absent flag is stored as false, so updateSubcriptionData treats the
                        // user as unsubscribed and shows the prompt instead of the active card.
                        mEditorObj.putBoolean(Constants.activeSubscription, false).commit();
                    }
                    if (jsonObject.has("bundle_ids")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("bundle_ids");
                        if (jsonArray.length() > 0) {
                            mEditorObj.putString("bundleIdsJsonArray", jsonArray.toString()).commit();
                        } else {
                            mEditorObj.putString("bundleIdsJsonArray", "").commit();
                        }
                    }
                    if (jsonObject.has("subscriptions")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("subscriptions");
                        if (jsonArray.length() > 0) {
                            mEditorObj.putString(Constants.subscriptionJsonArray, jsonArray.toString()).commit();
                        } else {
                            // An empty array is stored as "", which updateSubcriptionData reads as
                            // "no history" and skips the list.
                            mEditorObj.putString(Constants.subscriptionJsonArray, "").commit();
                        }
                    }
                    if (jsonObject.has("activeOrderId")) {
                        if (CheckNetworkConnection.isNetWorkConnectionAvailable(SubcriptionDetails.this)) {
                            activeOrderId = jsonObject.optString("activeOrderId");
                        } else {
                            CheckNetworkConnection.onCheckNetworkRefresh(SubcriptionDetails.this);
                        }

                    }
                    if (jsonObject.has("order_id")) {
                        pendingOderId = jsonObject.getString("order_id");
                    }
                    // Retry is visible only for status PENDING_VBV. Any other status, or no status
                    // field, hides it.
                    if (jsonObject.has("status")) {
                        isAnyPendingOder = jsonObject.getString("status");
                        if (isAnyPendingOder.equals("PENDING_VBV")) {
                            retry.setVisibility(View.VISIBLE);
                        } else {
                            retry.setVisibility(View.GONE);
                        }
                    } else {
                        retry.setVisibility(View.GONE);
                    }

                    updateSubcriptionData();

                } catch (JSONException e) {
                    Log.e(Constants.stCatch, e.toString());
                }
            } else {
                // Any non-200 code goes to Constants.errorCase, together with the stored access
                // token, uniqueID and user id.
                callToErrorHandel(code, finalResult);
            }
        } else {
            // A null reply means the request threw IOException. The user is told and the screen
            // closes instead of showing stale data.
            ShowToast.toastMessage(SubcriptionDetails.this, "You have low internet connection! Try again with high internet connection");
            finish();
        }
    }

    private void callToErrorHandel(String code, String finalResult) {
        Constants.errorCase(SubcriptionDetails.this, code, finalResult, sharedPreferences.getString(Constants.accessToken, ""), sharedPreferences.getString("uniqueID", ""), sharedPreferences.getString("id", ""));
    }

    private void updateSubcriptionData() {
         jsonarraySting = sharedPreferences.getString(Constants.subscriptionJsonArray,"");

        // An inactive subscription hides the active card and the list and shows the prompt. The
        // list is made visible again just below if any history is stored.
        if (!sharedPreferences.getBoolean(Constants.activeSubscription, false)){
            activeSubLL.setVisibility(View.GONE);
            sub_ll1.setVisibility(View.VISIBLE);
            rcy_plans_list.setVisibility(View.GONE);
        }

        else {
            sub_ll1.setVisibility(View.GONE);
            activeSubLL.setVisibility(View.VISIBLE);
        }


        if (!jsonarraySting.equals("")) {
            rcy_plans_list.setVisibility(View.VISIBLE);
            // The label switches to the renew text whenever stored history exists, whether or not
            // a subscription is active.
            subscribe_id.setText(R.string.renew_subcription);

            try {
                JSONArray jsonArray = new JSONArray(jsonarraySting);
                if (jsonArray.length() > 0) {
                    // The loop runs from the last element down to index 0, so the last array
                    // element is treated as the current subscription. With three records, indexes
                    // 2, 1 and 0 are added in that order.
                    for (int i = jsonArray.length() - 1; i >= 0; i--) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Only the last record, and only while the active flag is true, fills the
                        // active card. The card shows "name", or "plan" when there is no name,
                        // plus the start and end dates.
                        if (i == jsonArray.length() - 1 && sharedPreferences.getBoolean(Constants.activeSubscription, false)) {
                            if (jsonObject.has("name")) {
                                packname_sub.setText(jsonObject.optString("name"));
                            } else if (jsonObject.has("plan")) {
                                packname_sub.setText(jsonObject.optString("plan"));
                            }


                            try {
                                // If endDate fails to parse, the exception also skips the
                                // start-date line, so both text views keep their previous text.
                                next_billing.setText(newFormate.format(Objects.requireNonNull(dateformat.parse(jsonObject.optString("endDate")))));
                                statin_from.setText(newFormate.format(Objects.requireNonNull(dateformat.parse(jsonObject.optString("startDate")))));
                            } catch (ParseException e) {
                                Log.e(Constants.stCatch,e.toString());
                            }
                            // Defaults for each row: amount "0", order id "N/A" when absent, and
                            // an empty pack name when neither "name" nor "plan" exists.
                            String packName = "", orderId = "";
                            String amount = "0";
                            if (jsonObject.has("amount")) {
                                amount = jsonObject.optString("amount");
                            }
                            if (jsonObject.has("order_id")) {
                                orderId = jsonObject.optString("order_id");
                            } else {
                                orderId = "N/A";
                            }
                            if (jsonObject.has("name")) {
                                packName = jsonObject.optString("name");
                            } else if (jsonObject.has("plan")) {
                                packName = jsonObject.optString("plan");
                            }
                            // The fallback symbol is read from preferences under a key equal to
                            // the record's currency value. A "currencySymbol" field in the record
                            // overrides it.
                            String amountcs = sharedPreferences.getString(jsonObject.optString(Constants.currency), "");
                            if (jsonObject.has(Constants.currencySymbol)) {
                                amountcs = jsonObject.optString(Constants.currencySymbol);
                            }
                            // The model stays null when either date fails to parse, so that record
                            // is left out of the list rather than added with blank dates.
                            OldSubModel oldSubModel = null;
                            try {
                                oldSubModel = new OldSubModel(newFormate.format(Objects.requireNonNull(dateformat.parse(jsonObject.optString("startDate")))), packName, amount, newFormate.format(Objects.requireNonNull(dateformat.parse(jsonObject.optString("endDate")))), orderId,amountcs);
                            } catch (ParseException e) {
                                Log.e(Constants.stCatch,e.toString());
                            }
                            if (oldSubModel != null) {
                                oldSubModels.add(oldSubModel);
                            }

                        } else {
                            // When the last record is reached without an active subscription, the
                            // active card is hidden and the prompt shown, while the record still
                            // becomes a history row.
                            if (i == jsonArray.length() - 1){
                                activeSubLL.setVisibility(View.GONE);
                                sub_ll1.setVisibility(View.VISIBLE);
                            }

                            String packName = "", orderId = "";
                            String amount = "0";
                            if (jsonObject.has("amount")) {
                                amount = jsonObject.optString("amount");
                            }
                            if (jsonObject.has("order_id")) {
                                orderId = jsonObject.optString("order_id");
                            } else {
                                orderId = "N/A";
                            }
                            if (jsonObject.has("name")) {
                                packName = jsonObject.optString("name");
                            } else if (jsonObject.has("plan")) {
                                packName = jsonObject.optString("plan");
                            }
                            String amountcs = sharedPreferences.getString(jsonObject.optString(Constants.currency), "");
                            if (jsonObject.has(Constants.currencySymbol)) {
                                amountcs = jsonObject.optString(Constants.currencySymbol);
                            }
                            OldSubModel oldSubModel = null;
                            try {
                                oldSubModel = new OldSubModel(newFormate.format(Objects.requireNonNull(dateformat.parse(jsonObject.optString("startDate")))), packName, amount, newFormate.format(Objects.requireNonNull(dateformat.parse(jsonObject.optString("endDate")))), orderId,amountcs);
                            } catch (ParseException e) {
                                Log.e(Constants.stCatch,e.toString());
                            }
                            if (oldSubModel != null) {
                                oldSubModels.add(oldSubModel);
                            }
                        }
                        // A new adapter is built and attached after every record, each over the
                        // same growing list. After the final pass it shows every row that was
                        // added.
                        oldSubAdapter = new OldSubAdapter(this, oldSubModels);
                        rcy_plans_list.setAdapter(oldSubAdapter);

                    }
                }
            } catch (JSONException e) {
                Log.e(Constants.stCatch, e.toString());
            }
        }
        // Shown once the method finishes, including after a JSON failure or when no history is
        // stored.
        full_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the upgrade options for an order id from base URL + orders path + "/" + id +
     * "/upgrade_options". Unlike LoginApiCall2, a null reply is dropped silently, leaving the
     * upgrade button as it was.
     */
    private class PlansGet extends AsyncTask<String, String, String> {
        String response = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress("Plans Loading...");

        }

        @Override
        protected String doInBackground(String... params) {
            JSONObject jsonObject = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            try {
                String accessToken = sharedPreferences.getString(Constants.accessToken, "");
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlOrders + "/" + params[0] + "/upgrade_options", 1, jsonObject, accessToken);

            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
                dismissProgress();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            dismissProgress();
            if (result != null) {
                try {
                    parseData(result);
                } catch (Exception e) {
                    Log.e(Constants.stCatch, e.toString());
                }
            }
        }
    }


    private void parseData(String result) {
        if (result != null) {
            String code = result.substring(0, 3);
            String finalResult = result.substring(4);
            if (code.equals("200")) {
                try {
                    JSONObject jsonObject = new JSONObject(finalResult);

                    // plansjsonArray is replaced whenever "plans" is present. Upgrade is shown
                    // only for a non-empty array and is never hidden here.
                    if (jsonObject.has("plans")) {
                        plansjsonArray = jsonObject.getJSONArray("plans");
                        if (plansjsonArray.length() > 0) {
                            upgrade.setVisibility(View.VISIBLE);
                        }

                    }


                } catch (JSONException e) {
                    Log.e(Constants.stCatch, e.toString());
                }
            } else {
                callToErrorHandel(code, finalResult);
            }
        }
    }

    /**
     * Asks the order-status endpoint about pendingOderId, passing "" as the token. "CHARGED" sends
     * the user to HomeActivity; "PENDING_VBV" and every other status only show a toast and keep
     * the screen open.
     */
    private class GetOrderStatus extends AsyncTask<String, String, String> {
        String response = null;

        @Override

        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(Constants.loading);

        }

        @Override
        protected String doInBackground(String... params) {
            JSONObject jsonObject = new JSONObject();
            JSONObject finJsonObject = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            String accessToken = sharedPreferences.getString(Constants.accessToken, "");
            try {
                // The order id is appended directly to the status path. The reply uses the same
                // code, separator and body format as the other requests.
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.juspayGetOrderStatus + params[0], 1, jsonObject, "");

            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
                dismissProgress();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            dismissProgress();
            if (result != null) {
                if (result != null) {
                    try {
                        String code = result.substring(0, 3);
                        String finalResult = result.substring(4);
                        if (code.equals("200")) {
                            JSONObject jsonObject = new JSONObject(finalResult);
                            // Nothing happens when "message" or its "status" is missing, because a
                            // toast is shown only once a status is found.
                            if (jsonObject.has("message")) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("message");
                                if (jsonObject1.has("status")) {
                                    if (jsonObject1.getString("status").equals("CHARGED")) {
                                        Toast.makeText(SubcriptionDetails.this, "Your Subscription is activated", Toast.LENGTH_SHORT).show();
                                        Intent mm = new Intent(SubcriptionDetails.this, HomeActivity.class);
                                        // CLEAR_TOP removes any activities above an existing
                                        // HomeActivity in the task. finish also closes this
                                        // screen, so Back cannot return to the paid order.
                                        mm.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(mm);
                                        finish();

                                    } else if (jsonObject1.getString("status").equals("PENDING_VBV")) {
                                        Toast.makeText(SubcriptionDetails.this, "Your Transaction still it is  in pending, Please try again later!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(SubcriptionDetails.this, "Your Transaction failed, Please try new order", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                        } else {
                            // A non-200 reply goes through the shared error handler, just as the
                            // profile and plans requests do.
                            callToErrorHandel(code, finalResult);
                        }

                    } catch (Exception e) {
                        Log.e(Constants.stCatch, e.toString());
                    }
                }

            }
        }
    }
}
