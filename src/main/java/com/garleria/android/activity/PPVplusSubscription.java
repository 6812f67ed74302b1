/*
 * Sells a single title as a rental ticket. The screen shows the poster, price and watch window
 * taken from the intent extras, and lets the user apply a promo code. It then creates a ticket
 * order on the server, collects payment through Razorpay Checkout, asks the server to charge that
 * order, and finally refreshes the user's ticket list and finishes with RESULT_OK. Each network
 * step is an AsyncTask whose onPostExecute starts the next: CallToCreateInvoice, then
 * calltoPamentActivtiy, then onPaymentSuccess, then CallToCreateInveoc2, then LoginApiCall2. A
 * second route creates a Juspay session and hands it to the HyperSDK, whose process_result events
 * also lead to LoginApiCall2. The steps share state through the apply button's text (promo applied
 * or not), SharedPreferences keys prefixed rza_ (order id, amount, transaction id) and the utm_
 * attribution keys.
 */
package com.garleria.android.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.garleria.android.R;
import com.garleria.android.databinding.ActivityPpvplusSubscriptionBinding;
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.network.ConnectionReceiver;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.appevents.AppEventsLogger;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import in.juspay.hyperinteg.HyperServiceHolder;
import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PPVplusSubscription extends BaseActivity implements PaymentResultWithDataListener {
    /**
     * View binding inflated in onCreate; every view access in the activity and its tasks goes
     * through it.
     */
    ActivityPpvplusSubscriptionBinding binding;
    private SharedPreferences sharedPreferences;
    /**
     * Single editor shared by all tasks; each put is followed by commit(), so every value is
     * written synchronously before the next line runs.
     */
    private SharedPreferences.Editor mEditorObj;
    /**
     * Plan, category and currency feed the Facebook and Firebase purchase events; selectedId and
     * selectedName are filled from the extras just before those events are logged.
     */
    String selectedPlane = "rent", itemCategory = "ticket", isCurrency = "INR", selectedId = "", selectedName = "";
    private ProgressDialog dialog;
    private BroadcastReceiver mNetworkReceiver;
    /**
     * Set to true by CallToCreateInvoice when a non-empty utm_source is stored, and passed to the
     * Firebase checkout and purchase events as an attribution flag.
     */
    private boolean isitUtm = false;
    /**
     * Created in onCreate; it is initiated at most once by initiatePaymentsSDK and receives
     * session payloads through startPayments.
     */
    private HyperServiceHolder hyperServicesHolder;
    private JSONObject initiatePayload;
    private AppEventsLogger logger;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preloads Razorpay Checkout resources before the user taps the price, so the checkout
        // screen opens faster later.
        Checkout.preload(getApplicationContext());
        binding = ActivityPpvplusSubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hyperServicesHolder = new HyperServiceHolder(this);
        // The receiver registered here is unregistered in onDestroy; both steps are needed so the
        // broadcast registration does not outlive the activity.
        mNetworkReceiver=new ConnectionReceiver();
        registerNetworkBroadcastForNougat();
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(PPVplusSubscription.this);
        mEditorObj = sharedPreferences.edit();
        // Builds the poster URL by appending "/desktopCard" to the cardImage extra, and caches it
        // on disk at every stage through DiskCacheStrategy.ALL.
        Glide.with(this).load(getIntent().getExtras().getString("cardImage")+"/desktopCard").diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.posterImage);
        if (getIntent().getExtras() != null) {
            binding.rentPrice.setText(getIntent().getExtras().getString("rentPrice"));
            binding.title.setText(getIntent().getExtras().getString("title"));
            // The watch window is 24 times the "watchIn" extra; for example, "2" gives 48 hours. A
            // missing or non-numeric value makes Integer.parseInt throw NumberFormatException.
            int days = 24;
            int hoursInMonth = days * Integer.parseInt(getIntent().getExtras().getString("watchIn"));
            binding.watchIn.setText("Rentals include 30 Days to start watching this video and " + hoursInMonth + " hours to finish once started.");
            // The promo banner is fetched only when a connection is available; otherwise the
            // shared refresh handler in CheckNetworkConnection takes over.
            if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                new getDiscounts().execute();
            } else {
                CheckNetworkConnection.onCheckNetworkRefresh(this);
            }
        }

        binding.backBt.setOnClickListener(view -> {
            finish();
        });
        // Tapping the price is what starts a purchase: it creates the server-side ticket order,
        // and that order then opens checkout.
        binding.rentPrice.setOnClickListener(view -> {
            if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                new CallToCreateInvoice().execute();
            } else {
                CheckNetworkConnection.onCheckNetworkRefresh(this);
            }
        });
        binding.applyButton.setOnClickListener(view -> {
            if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                // The button text doubles as the promo state: once it reads "Applied", further
                // taps do nothing, and the invoice tasks add discountCode only in that state.
                if (!binding.applyButton.getText().equals("Applied")) {
                    new CallToValidate().execute();
                }
            } else {
                CheckNetworkConnection.onCheckNetworkRefresh(this);
            }
        });
        // Undoes an applied promo by restoring the original price text and re-enabling the code
        // field. Because the button text leaves "Applied", the next invoice is sent without
        // discountCode.
        binding.cancel.setOnClickListener(view -> {
            binding.applyButton.setText("Apply Code");
            binding.promoCode.setEnabled(true);
            binding.promoCode.setText("");
            binding.cancel.setVisibility(View.GONE);
            binding.rentPrice.setText(getIntent().getExtras().getString("rentPrice"));
            Toast.makeText(PPVplusSubscription.this, "Promo code removed", Toast.LENGTH_SHORT).show();
        });
        // Logs a screen view under the stored user id, or "Guest_User" if none is stored, tagged
        // with the item id and title from the extras.
        FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(PPVplusSubscription.this,
                sharedPreferences.getString("id", "Guest_User"),
                "SUBSCRIBE_RENT",getIntent().getExtras().getString("itemId"),getIntent().getExtras().getString("title"));

    }

    /**
     * Handles HyperSDK events. "hide_loader" hides the progress dialog. For "process_result", a
     * result without an error and with status "cod_initiated" or "charged" refreshes tickets
     * through LoginApiCall2, which finishes the screen with RESULT_OK; any other status is
     * ignored, and an error result closes the screen. A missing "event" key or payload throws, and
     * the exception is only logged.
     */
    private HyperPaymentsCallbackAdapter createHyperPaymentsCallbackAdapter() {
        return new HyperPaymentsCallbackAdapter() {
            @Override
            public void onEvent(JSONObject jsonObject, JuspayResponseHandler juspayResponseHandler) {

                System.out.println("jsonObject>>> " + jsonObject);
                try {
                    String event = jsonObject.getString("event");
                    if (event.equals("hide_loader")) {
                        dialog.hide();
                    } else if (event.equals("process_result")) {
                        boolean error = jsonObject.optBoolean("error");
                        String status = jsonObject.optJSONObject("payload").optString("status");
                        if (!error) {
                            switch (status) {
                                case "cod_initiated":
                                    new LoginApiCall2().execute(sharedPreferences.getString("id","Guest_User"));
                                    break;
                                case "charged":
                                    new LoginApiCall2().execute(sharedPreferences.getString("id","Guest_User"));
                                    break;
                            }
                        } else {
                            finish();
                        }

                    }
                } catch (Exception e) {
                    Log.e("Exception", "" + e.toString());
                }
            }
        };
    }
    /**
     * The payload is built and sent only when the holder reports it is not yet initialised, so
     * repeated calls do not start the SDK again.
     */
    private void initiatePaymentsSDK() {
        if (!hyperServicesHolder.isInitialised()) {
            initiatePayload = createInitiatePayload();
            hyperServicesHolder.initiate(initiatePayload);
        }
    }

    /**
     * Builds a two-level JSON: the outer object holds a fresh random UUID as requestId plus the
     * service name, and the inner "payload" holds the initiate action, the merchant and client ids
     * and the environment. If a put throws, the exception is printed and the object built so far
     * is returned.
     */
    private JSONObject createInitiatePayload(){
        JSONObject initPayload = new JSONObject();
        JSONObject initPayloadPayload = new JSONObject();
        try {
            initPayloadPayload.put("action", "initiate");
            initPayloadPayload.put("merchantId", "MERCHANT_ID_PLACEHOLDER");
            initPayloadPayload.put("clientId", "CLIENT_ID_PLACEHOLDER");
            initPayloadPayload.put("environment", "Sandbox");
            initPayload.put("requestId", UUID.randomUUID()+"");
            initPayload.put("service", "in.juspay.hyperpay");
            initPayload.put("payload", initPayloadPayload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return initPayload;
    }
    /**
     * Passes the session payload returned by the server (data.sdk_payload in CallToCreateJuspay)
     * straight to the SDK; results come back as events like those handled in
     * createHyperPaymentsCallbackAdapter.
     */
    private void startPayments(JSONObject sdk_payload) {
        hyperServicesHolder.process(sdk_payload);
    }

    /**
     * Listens for the system connectivity-change broadcast with the shared ConnectionReceiver.
     */
    private void registerNetworkBroadcastForNougat() {
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }


    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not currently
     * registered; catching it keeps onDestroy from crashing in that case.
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
        unregisterNetworkChanges();
    }

    /**
     * Opens Razorpay Checkout for the server order id, with the title as description and the
     * stored email and mobile as prefill (empty strings if they are absent). Because the activity
     * implements PaymentResultWithDataListener, the outcome arrives in onPaymentSuccess or
     * onPaymentError. Any exception while building the options or opening checkout is swallowed,
     * and the flow stops there.
     */
    private void calltoPamentActivtiy(String orderId) {

        Checkout checkout = new Checkout();
        checkout.setKeyID(Constants.razorPaykey);
        try {
            JSONObject options = new JSONObject();
            JSONObject prefill = new JSONObject();
            options.put("description", getIntent().getExtras().getString("title"));
            prefill.put("email", sharedPreferences.getString("email", ""));
            prefill.put("contact", sharedPreferences.getString("mobile", ""));
            options.put("order_id", orderId);
            options.put("prefill",prefill);
            checkout.open(PPVplusSubscription.this, options);
        }

        catch(Exception e){

        }

    }
    /**
     * Reads the order id from paymentData rather than from the first parameter, and passes order
     * id, payment id and signature in that order, because CallToCreateInveoc2 reads them as
     * indexes 0, 1 and 2.
     */
    @Override
    public void onPaymentSuccess(String orderId, PaymentData paymentData) {

        if (CheckNetworkConnection.isNetWorkConnectionAvailable(PPVplusSubscription.this)) {
            new CallToCreateInveoc2().execute(paymentData.getOrderId(),paymentData.getPaymentId(),paymentData.getSignature());
        } else {
            CheckNetworkConnection.onCheckNetworkRefresh(PPVplusSubscription.this);
        }
    }
    /**
     * Shows a message at the top of the screen that cannot be dismissed by an outside touch and
     * closes itself after 2000 ms through a Handler. The activity stays open, so the user can tap
     * the price again to create a new order.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.CustomDialogWhite).setMessage("Sorry ! It seems we weren’t able to give you TICKET. Please try again after sometime.").create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP;
        wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        Handler handler = new Handler();
        handler.postDelayed(alertDialog::dismiss, 2000);
    }
    /**
     * Asks the server to charge a paid order: it posts the payment id and signature to the tickets
     * URL with the order id in the path, then on success logs purchase analytics and refreshes the
     * ticket list.
     */
    public class CallToCreateInveoc2 extends AsyncTask<String, String, String> {
        String response=null,orderid="";
        /**
         * Keeps the original arguments so the Retry button can start a new task with the same
         * order, payment and signature.
         */
        String[] args;


        @Override
        protected void onPreExecute() {
            showProgress("Capture Order...");

        }

        @Override
        protected String doInBackground(String... strings) {

            // strings must hold at least three values (order id, payment id, signature); fewer
            // throws ArrayIndexOutOfBoundsException on the background thread.
            orderid=strings[0];
            args=strings;

            JSONObject paramObject = new JSONObject();
            try {
                paramObject.put("paymentId",strings[1]);
                paramObject.put("signature",strings[2]);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            ServiceHandler serviceHandler = new ServiceHandler();

            // The authorization header is the stored token type and access token joined by a
            // space; the other authenticated tasks build it the same way, except
            // CallToCreateJuspay.
            String authHeader = sharedPreferences.getString(Constants.tokenType, "") + " " + sharedPreferences.getString(Constants.accessToken, "");

            try {
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlTickets+"/"+strings[0]+Constants.urlCharge, 2, paramObject, authHeader);

            } catch (IOException e) {
                e.printStackTrace();
                dismissProgress();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            dismissProgress();

            if (result != null) {
                try {

                    // Responses are expected as a three-digit status code, one separator
                    // character, then the body; for example, "200 {...}" yields "200". A result
                    // shorter than three characters throws and lands in the catch below.
                    String server_response = result.substring(0, 3);

                    if (server_response.equals("200")) {


                        FirebaseAnalyticsGarleRia firebaseAnalytics = new FirebaseAnalyticsGarleRia();

                        // The amount, order id and transaction id in these events come from the
                        // rza_ preferences written by CallToCreateInvoice, so that task's 200 path
                        // must have run first.
                        selectedId = getIntent().getExtras().getString("itemId");
                        selectedName = getIntent().getExtras().getString("title");
                        firebaseAnalytics.FirebaseAnalyticsPurchases(PPVplusSubscription.this, selectedId, selectedName, itemCategory, sharedPreferences.getInt("rza_amount_ppv",0), sharedPreferences.getInt("rza_member_ppv",0), sharedPreferences.getString("id", ""),sharedPreferences.getString("rza_orderId_ppv",""),itemCategory, isCurrency,"",sharedPreferences.getString("rza_transactionId_ppv",""),isitUtm);

                        ////FaceBook Analytics Event

                        logger = AppEventsLogger.newLogger(PPVplusSubscription.this);
                        Bundle parameters = new Bundle();
                        parameters.putString("fb_currency",isCurrency);
                        parameters.putDouble("_valueToSum",sharedPreferences.getInt("rza_amount_ppv",0));
                        parameters.putString("fb_content_type",selectedName);
                        parameters.putString("fb_content",selectedId);
                        parameters.putInt("fb_num_items",1);
                        parameters.putString("fb_order_id",sharedPreferences.getString("rza_orderId_ppv",""));
                        logger.logEvent("fb_mobile_purchase",parameters);

                        // Refreshing tickets is what closes the screen: LoginApiCall2 finishes it
                        // with RESULT_OK once its own request succeeds.
                        new LoginApiCall2().execute(sharedPreferences.getString("id",""));

                        // Clears the attribution keys after a charged purchase so a later purchase
                        // is not credited to the same campaign. These commits run before
                        // LoginApiCall2 completes, because that task is asynchronous.
                        mEditorObj.putString("utm_source", "").commit();
                        mEditorObj.putString("utm_medium", "").commit();
                        mEditorObj.putString("utm_campaign", "").commit();
                        mEditorObj.putString("lastPageFrom","").commit();
                    } else if (server_response.equals("401")) {

                        // A 401 goes to the shared Constants.errorCase handler with an empty
                        // request body; any other non-200 status simply closes the screen.
                        String authHeader = sharedPreferences.getString(Constants.tokenType, "") + " " + sharedPreferences.getString(Constants.accessToken, "");

                        String reqBody = "";

                        String uniqueID = sharedPreferences.getString("uniqueID", "");
                        String uID = sharedPreferences.getString("id", "");

                        Constants.errorCase(PPVplusSubscription.this, server_response, reqBody, authHeader, uniqueID, uID);
                    } else {
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A null result means the request failed before a response arrived. Retry starts a
                // new task instance, because an AsyncTask can execute only once; Cancel leaves the
                // screen open.
                new AlertDialog.Builder(PPVplusSubscription.this, R.style.CustomDialogWhite)
                        .setMessage("We could not confirm your ticket. Please check your connection and try again.")
                        .setCancelable(false)
                        .setPositiveButton("Retry", (d, w) -> new CallToCreateInveoc2().execute(args))
                        .setNegativeButton("Cancel", null)
                        .show();
            }
        }
    }

    /**
     * Fetches the promo banner text for the item, sent without an authorization header and with
     * the item id appended to the discounts URL.
     */
    private class getDiscounts extends AsyncTask<String, String, String> {
        String response = null;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject paramObject = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();

            try {

                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlDiscountsMessage + getIntent().getExtras().getString("itemId"), 1, paramObject, "");
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
                dismissProgress();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            dismissProgress();

            // With a null result nothing changes, so the promo section keeps whatever visibility
            // the layout gives it.
            if (result != null) {

                try {
                    // The body is parsed before the status is checked, so a non-JSON body throws,
                    // is only logged, and leaves the banner untouched.
                    String server_response = result.substring(0, 3);
                    String resBody = result.substring(4);
                    JSONObject jsonObject = new JSONObject(resBody);
                    if (server_response.equals("200")) {
                        // The banner is shown only on a 200 whose body has success true; a false
                        // success or any other status hides it.
                        if (jsonObject.getBoolean("success")) {
                            binding.promoMessage.setText(jsonObject.getString("message"));
                            binding.promoll.setVisibility(View.VISIBLE);
                        }else{
                            binding.promoll.setVisibility(View.GONE);
                        }
                    } else {
                        binding.promoll.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e(Constants.stCatch, e.toString());
                }
            }
        }
    }
    /**
     * Checks the typed promo code against the server for this item and ticket discount type; on
     * success it switches the screen into the applied state, which later invoices read.
     */
    public class CallToValidate extends AsyncTask<String, String, String> {
        String response=null;

        @Override
        protected void onPreExecute() {
            showProgress("Validating ...");

        }

        @Override
        protected String doInBackground(String... strings) {

            JSONObject paramObject = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            try {

                // The code is URL-encoded as UTF-8 (for example, "SAVE 10" becomes "SAVE+10")
                // before being joined with the content id, the content type and
                // discountType=ticket as query parameters.
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlDiscountsValidate + URLEncoder.encode(binding.promoCode.getText().toString(), "UTF-8")+"&content_id="+getIntent().getExtras().getString("itemId")+"&content_type="+getIntent().getExtras().getString("type")+"&discountType=ticket", 2, paramObject, "");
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
                    String server_response = result.substring(0, 3);
                    String resBody =result. substring(4);
                    // The body is parsed before the status check, so a non-JSON error body throws
                    // into the catch and no toast is shown.
                    JSONObject jsonObject = new JSONObject(resBody);
                    if (server_response.equals("200") && jsonObject.getBoolean("success")) {
                        Toast.makeText(PPVplusSubscription.this, "Promo code applied", Toast.LENGTH_SHORT).show();
                        binding.applyButton.setText("Applied");
                        binding.promoCode.setEnabled(false);
                        binding.cancel.setVisibility(View.VISIBLE);
                        // Shows the discounted price from the response as a double; for example,
                        // currency "INR" and price 99 display as "Ticket for INR 99.0". Cancel
                        // later restores the original rentPrice text.
                        binding.rentPrice.setText("Ticket for " + getIntent().getExtras().getString("currency") + " "
                                + jsonObject.getDouble("price"));
                    } else {
                        Toast.makeText(PPVplusSubscription.this, "Invalid Promo code", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the ticket order on the server, stores its id, amount and transaction id for the
     * later capture and analytics, logs begin-checkout events, and then opens Razorpay Checkout.
     */
    public  class CallToCreateInvoice extends AsyncTask<String, String, String> {
        String response=null;


        @Override
        protected void onPreExecute() {
            showProgress("Payment Details...");

        }

        @Override
        protected String doInBackground(String... strings) {

            JSONObject paramObject = new JSONObject();
            JSONObject trackingObj = new JSONObject();
            try {
                paramObject.put("id",getIntent().getExtras().getString("itemId"));
                paramObject.put("type",getIntent().getExtras().getString("type"));
                // The discount code is sent only while the button reads "Applied", meaning the
                // code passed CallToValidate and was not cancelled.
                if(binding.applyButton.getText().equals("Applied")) {
                    paramObject.put("discountCode",binding.promoCode.getText().toString());
                }
                // A tracking object is always sent. It carries the stored utm values only when
                // utm_source exists and is non-empty; otherwise the three utm fields are empty
                // strings, while last_page and platform are still filled.
                if(sharedPreferences.contains("utm_source") &&!sharedPreferences.getString("utm_source","").equals("")) {
                    isitUtm=true;
                    trackingObj.put("source",sharedPreferences.getString("utm_source",""));
                    trackingObj.put("medium",sharedPreferences.getString("utm_medium",""));
                    trackingObj.put("campaign",sharedPreferences.getString("utm_campaign",""));
                    trackingObj.put("last_page",sharedPreferences.getString("lastPageFrom",""));
                    trackingObj.put("platform","Android");
                    paramObject.put("tracking",trackingObj);
                }else{
                    trackingObj.put("source","");
                    trackingObj.put("medium","");
                    trackingObj.put("campaign","");
                    trackingObj.put("last_page",sharedPreferences.getString("lastPageFrom",""));
                    trackingObj.put("platform","Android");
                    paramObject.put("tracking",trackingObj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ServiceHandler serviceHandler = new ServiceHandler();

            String authHeader = sharedPreferences.getString(Constants.tokenType, "") + " " + sharedPreferences.getString(Constants.accessToken, "");

            try {
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlTickets, 2, paramObject, authHeader);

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

                    String server_response = result.substring(0, 3);
                    String resBody =result. substring(4);
                    if (server_response.equals("200")) {
                        JSONObject jsonObject = new JSONObject(resBody);
                        // A 200 without an "id" key does nothing: no preferences are written and
                        // checkout is not opened.
                        if(jsonObject.has("id")){

                            String newOrderId=jsonObject.optString("id");
                            mEditorObj.putString("rza_orderId_ppv",jsonObject.optString("id")).commit();
                            // optInt yields 0 when "amount" is missing or not a number, and that 0
                            // becomes the purchase value logged after capture.
                            mEditorObj.putInt("rza_amount_ppv",jsonObject.optInt("amount")).commit();

                            // When the server omits transactionId, the order id is stored in its
                            // place, so the purchase event always has a transaction value.
                            if(jsonObject.has("transactionId")) {
                                mEditorObj.putString("rza_transactionId_ppv",jsonObject.optString("transactionId")).commit();
                            }else{
                                mEditorObj.putString("rza_transactionId_ppv",jsonObject.optString("id")).commit();
                            }

                            FirebaseAnalyticsGarleRia firebaseAnalytics = new FirebaseAnalyticsGarleRia();

                            // With selectedPlane at its initial "rent", the id and name are taken
                            // from the extras before they are used in the events below.
                            if (selectedPlane.equalsIgnoreCase("rent")) {
                                selectedId = getIntent().getExtras().getString("itemId");
                                selectedName = getIntent().getExtras().getString("title");
                            }

                            logger = AppEventsLogger.newLogger(PPVplusSubscription.this);
                            Bundle parameters = new Bundle();
                            parameters.putInt("fb_num_items",1);
                            parameters.putString("fb_content_type",selectedName);
                            parameters.putString("fb_content",selectedId);
                            parameters.putString("fb_currency", "INR");
                            // getDouble throws if "amount" is missing; the catch then swallows the
                            // error and checkout never opens, even though the order preferences
                            // were already written.
                            parameters.putDouble("_valueToSum", jsonObject.getDouble("amount"));
                            logger.logEvent("fb_mobile_initiated_checkout",parameters);

                            firebaseAnalytics.FirebaseAnalyticsBeginCheckout(PPVplusSubscription.this,sharedPreferences.getString("id",""),selectedId,
                                    selectedName,itemCategory,jsonObject.getDouble("amount"),sharedPreferences.getString("rza_transactionId_ppv",""),"INR",newOrderId,isitUtm);

                            // Handing off to Razorpay is the last step here; the purchase
                            // continues in onPaymentSuccess or onPaymentError.
                            calltoPamentActivtiy(newOrderId);
                        }
                    } else if (server_response.equals("401")) {
                        String authHeader = sharedPreferences.getString(Constants.tokenType, "") + " " + sharedPreferences.getString(Constants.accessToken, "");

                        String reqBody = resBody;

                        String uniqueID = sharedPreferences.getString("uniqueID", "");
                        String uID = sharedPreferences.getString("id", "");

                        // A 401 passes the response body to the shared error handler; other
                        // non-200 statuses only dismiss the progress dialog.
                        Constants.errorCase(PPVplusSubscription.this, server_response, reqBody, authHeader, uniqueID, uID);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Creates a Juspay payment session for the same ticket body as CallToCreateInvoice and passes
     * the returned SDK payload to the HyperSDK.
     */
    public class CallToCreateJuspay extends AsyncTask<String, String, String> {
        String response=null;


        @Override
        protected void onPreExecute() {
            showProgress("Payment Details...");

        }

        @Override
        protected String doInBackground(String... strings) {

            JSONObject paramObject = new JSONObject();
            JSONObject trackingObj = new JSONObject();
            // Unlike the other authenticated tasks, this header holds only the access token,
            // without the token type in front.
            String authHeader = sharedPreferences.getString(Constants.accessToken,"").toString();
            try {
                paramObject.put("id",getIntent().getExtras().getString("itemId"));
                paramObject.put("type",getIntent().getExtras().getString("type"));
                if(binding.applyButton.getText().equals("Applied")) {
                    paramObject.put("discountCode",binding.promoCode.getText().toString());
                }
                // Builds the same tracking object as CallToCreateInvoice but does not set isitUtm.
                if(sharedPreferences.contains("utm_source") &&!sharedPreferences.getString("utm_source","").equals("")) {
                    trackingObj.put("source",sharedPreferences.getString("utm_source",""));
                    trackingObj.put("medium",sharedPreferences.getString("utm_medium",""));
                    trackingObj.put("campaign",sharedPreferences.getString("utm_campaign",""));
                    trackingObj.put("last_page",sharedPreferences.getString("lastPageFrom",""));
                    trackingObj.put("platform","Android");
                    paramObject.put("tracking",trackingObj);
                }else{
                    trackingObj.put("source","");
                    trackingObj.put("medium","");
                    trackingObj.put("campaign","");
                    trackingObj.put("last_page",sharedPreferences.getString("lastPageFrom",""));
                    trackingObj.put("platform","Android");
                    paramObject.put("tracking",trackingObj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ServiceHandler serviceHandler = new ServiceHandler();

            try {
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.juspaySessionUrlTickets, 2, paramObject, authHeader);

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

                    String server_response = result.substring(0, 3);
                    String resBody =result. substring(4);
                    if (server_response.equals("200")) {
                        // Clears the attribution keys as soon as the session is created, which is
                        // before payment completes, unlike the Razorpay route, which clears them
                        // after capture.
                        mEditorObj.putString("utm_source", "").commit();
                        mEditorObj.putString("utm_medium", "").commit();
                        mEditorObj.putString("utm_campaign", "").commit();
                        mEditorObj.putString("lastPageFrom","").commit();
                        JSONObject jsonObject = new JSONObject(resBody);
                        // The SDK payload is read from data.sdk_payload; if either key is missing,
                        // getJSONObject throws and the payment does not start.
                        JSONObject payload=jsonObject.getJSONObject("data").getJSONObject("sdk_payload");
                        Log.e("jsonObj",""+jsonObject.toString());
                        // onPostExecute already runs on the main thread, so runOnUiThread runs
                        // startPayments immediately rather than queuing it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startPayments(payload);
                            }
                        });

                    } else if (server_response.equals("401")) {
                        String authHeader = sharedPreferences.getString(Constants.tokenType, "") + " " + sharedPreferences.getString(Constants.accessToken, "");

                        String reqBody = resBody;

                        String uniqueID = sharedPreferences.getString("uniqueID", "");
                        // The user id falls back to "Guest_User" here, where the other error paths
                        // use an empty string.
                        String uID = sharedPreferences.getString("id", "Guest_User");

                        Constants.errorCase(PPVplusSubscription.this, server_response, reqBody, authHeader, uniqueID, uID);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Reloads the user's account data for the given user id and stores the returned ticket list.
     * When the request succeeds, it ends the purchase screen with RESULT_OK so the caller can
     * react to the new ticket.
     */
    public class LoginApiCall2 extends AsyncTask<String, String, String>
    {
        String response=null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {
            JSONObject paramObject = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();

            String authHeader = sharedPreferences.getString(Constants.tokenType, "") + " "
                    + sharedPreferences.getString(Constants.accessToken, "");

            try {
                // The user id is appended directly to the login URL, and the request uses mode 1
                // with the usual token-type-plus-token header.
                response = serviceHandler.callToServer(Constants.baseUrl +Constants.urlLogin2+ strings[0], 1, paramObject, authHeader);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(String response)
        {
            // A null response, meaning the request failed, leaves the screen open with no message.
            if (response != null )
            {
                try
                {
                    parseData2(response);

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        private void parseData2(String s)
        {
            if (s != null)
            {
                // Splits the response in the usual way: three status characters, then the body
                // after the separator at index 3.
                String server_response = s.substring(0, 3);
                s = s.substring(4);
                if (server_response.equals("200"))
                {
                    try
                    {
                        JSONObject jsonObject = new JSONObject(s);
                        // A non-empty ticket array is stored as its JSON text and an empty one as
                        // ""; if the "tickets" key is absent, the stored value is left unchanged.
                        if(jsonObject.has("tickets")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("tickets");
                            if(jsonArray.length()>0) {
                                mEditorObj.putString(Constants.ticketsJsonArray, jsonArray.toString()).commit();
                            }else{
                                mEditorObj.putString(Constants.ticketsJsonArray, "").commit();
                            }

                            Log.e("ticketsListJsonarray", "" + jsonArray);
                        }
                        // Returns RESULT_OK with an empty intent and closes the screen; it is
                        // reached whenever the body parses, whether or not "tickets" was present.
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();

                    } catch (JSONException e)
                    {
                        // A body that is not valid JSON is only printed, and the screen stays
                        // open.
                        e.printStackTrace();
                    }

                } else {

                    // Every non-200 status, not only 401, goes to the shared error handler with
                    // the response body.
                    String authHeader = sharedPreferences.getString(Constants.tokenType, "") + " "
                            + sharedPreferences.getString(Constants.accessToken, "");

                    String reqBody = s;

                    String uniqueID = sharedPreferences.getString("uniqueID", "");
                    String uID = sharedPreferences.getString("id", "");

                    Constants.errorCase(PPVplusSubscription.this, server_response, reqBody, authHeader, uniqueID, uID);
                }

            }else {
                finish();
            }
        }

    }

}
