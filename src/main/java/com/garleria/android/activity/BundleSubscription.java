/*
 * Shows one bundle passed in through the intent extras "cardImage", "itemId" and "title", and runs
 * its purchase flow. On creation the saved bundle-id list decides whether the bundle is already
 * owned. If it is, the button opens the tickets list. If not, the plan is fetched to show a price.
 * Buying chains four steps: an order request, the payment checkout, a capture request with the
 * payment id and signature, then a user-data refresh that saves the new bundle and ticket lists
 * before opening the tickets screen. The price field that parseData fills is shared by the
 * analytics calls made later in the flow.
 */
package com.garleria.android.activity;

import android.app.AlertDialog;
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

import com.garleria.android.R;
import com.garleria.android.databinding.ActivityBundleSubscriptionBinding;
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.network.ConnectionReceiver;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BundleSubscription extends BaseActivity implements PaymentResultWithDataListener {
    ActivityBundleSubscriptionBinding binding;
    /**
     * Set to true only by the onCreate loop, when the intent's itemId matches a saved bundle id;
     * it picks the button label and decides whether the plan is fetched.
     */
    Boolean purchesDone = false;
    private SharedPreferences sharedPreferences;
    private BroadcastReceiver mNetworkReceiver;
    /**
     * Boxed and null until parseData reads a plan; the checkout and purchase analytics read it
     * afterwards.
     */
    private Double price;
    private AppEventsLogger logger;
    /**
     * Shared editor used by parseData2; it writes with commit, which saves synchronously before
     * the next screen starts.
     */
    private SharedPreferences.Editor mEditorObj;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preloads the checkout library's resources so that opening the payment screen later is
        // faster.
        Checkout.preload(getApplicationContext());
        binding = ActivityBundleSubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        mNetworkReceiver = new ConnectionReceiver();
        registerNetworkBroadcastForNougat();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mEditorObj = sharedPreferences.edit();
        Glide.with(this).load(getIntent().getExtras().getString("cardImage"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.posterImage);

        if (getIntent().getExtras() != null) {
            JSONArray jsonObject=null;
            if (sharedPreferences.contains("bundleIdsJsonArray")) {

                // The saved value is a JSON array of objects, each with an "id". An empty string
                // or malformed text makes the parse throw, so jsonObject stays null and the bundle
                // is treated as not bought.
                String jObj= sharedPreferences.getString("bundleIdsJsonArray","");
                if(jObj!=null||!jObj.equals("")) {
                    try {
                        Log.e("jsonarraySting",""+jObj);
                        jsonObject = new JSONArray(jObj);
                    } catch (JSONException ignored) {

                    }
                }
            }
            // the bundle counts as purchased when its id is among the saved bundle ids
            if (jsonObject!=null && jsonObject.length()>0){
                // For example, with the saved value [{"id":"a1"},{"id":"b2"}] and itemId "b2", the
                // match happens at i = 1 and the loop stops. An element without "id" throws and is
                // skipped.
                for (int i=0;i<jsonObject.length();i++){
                    try {
                        JSONObject obj=jsonObject.getJSONObject(i);
                        String strid=obj.getString("id");
                        if (strid.equals(getIntent().getExtras().getString("itemId"))){
                            purchesDone = true;
                            break;
                        }
                    } catch (JSONException ignored) {

                    }
                }
            }
                // When the bundle is not owned, the plan is fetched only while online; otherwise
                // the network-refresh prompt is shown and the price stays unset.
                if (!purchesDone) {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                        new BundlePlanGet().execute(getIntent().getExtras().getString("itemId"));
                    } else {
                        CheckNetworkConnection.onCheckNetworkRefresh(BundleSubscription.this);
                    }
                } else {
                    // This exact label also acts as the purchased-state marker that the click
                    // handler compares against, so the two strings must change together.
                    binding.rentPrice.setText("View your purchased tickets");
                    binding.benefitsLl.setVisibility(View.GONE);

                }

        }

        binding.backBt.setOnClickListener(view -> finish());

        binding.rentPrice.setOnClickListener(view -> {
            // Chooses between opening the owned tickets and starting a new order, based on the
            // label that onCreate or parseData set.
            if (binding.rentPrice.getText().equals("View your purchased tickets")){
                FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(BundleSubscription.this,
                        sharedPreferences.getString("id", "Guest_User"),
                        "TICKETS",
                        "tickets",
                        sharedPreferences.getString("id", "Guest_User"));
                startActivity(new Intent(this, TicketsLsitActivty.class));
                finish();
            }else if (CheckNetworkConnection.isNetWorkConnectionAvailable(BundleSubscription.this)) {
                // Starts the purchase chain, which continues in CallToCreateInvoice.onPostExecute.
                new CallToCreateInvoice().execute(getIntent().getExtras().getString("itemId"));
            } else {
                CheckNetworkConnection.onCheckNetworkRefresh(BundleSubscription.this);
            }
        });

        // Logs the screen view on every creation, whether or not the bundle is owned.
        FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(this,
                sharedPreferences.getString("id", ""),
                "SUBSCRIBE_RENT",
                getIntent().getExtras().getString("itemId") ,
                getIntent().getExtras().getString("title"));
    }

    /**
     * Fetches the plan for the item id passed as params[0], which is appended to the bundle URL.
     * The progress dialog opens in onPreExecute and closes in onPostExecute.
     */
    private class BundlePlanGet extends AsyncTask<String, String, String> {
        String response = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress("Loading...");
        }
        @Override
        protected String doInBackground(String... params) {

            JSONObject obj = new JSONObject();
            ServiceHandler sh = new ServiceHandler();
            try {
                response=sh.callToServer(Constants.baseUrl+ Constants.urlBundle+params[0], 1,obj,"");
            } catch (IOException e) {
                dismissProgress();
            }
            // Stays null when the request threw; onPostExecute then skips parsing.
            return response;
        }
        @Override
        protected void onPostExecute(String result) {
            dismissProgress();
            if (result != null) {
                try {
                    parseData(result);
                } catch (Exception stCatch) {
                    Log.e(Constants.stCatch, String.valueOf(stCatch));
                }
            }
        }
    }

    private void parseData(String result){
        if (result != null){
            // The server result carries a three-character status code, then one separator
            // character, then the body from index 4. For example, "200 {...}" splits into "200"
            // and "{...}".
            String st = result.substring(0, 3);
            String result1 = result.substring(4);
            
            // Only a 200 carrying "_id" fills the screen. A 200 without it shows "No Plans", and
            // any other code goes to the shared error handler.
            if (st.equals("200")){
                try {
                    JSONObject jsonObject=new JSONObject(result1);
                    if (jsonObject.has("_id")){
                        price = jsonObject.getDouble("price");
                        // The label uses the string form of price, so a symbol "₹" and price "99"
                        // give "Rent for ₹99", while the numeric value is kept in price.
                        binding.rentPrice.setText("Rent for "+ jsonObject.getString("currency_symbol")+""+jsonObject.getString("price"));
                        binding.title.setText(jsonObject.getString("planName"));
                        // Fixed text, not taken from the response.
                        binding.watchIn.setText("Bundle include 30 Days to start watching this video and 72 hours to finish once started.");

                    }else {
                        ShowToast.toastMessage(BundleSubscription.this,"No Plans");
                    }
                }catch (JSONException stCatch) {
                    Log.e(Constants.stCatch, String.valueOf(stCatch));
                }

            }else {
                callToErrorHandel(st,result1);
            }

        }else {
            ShowToast.toastMessage(BundleSubscription.this,"You have low internet connection! Try again with high internet connection");
            finish();
        }
    }

    /**
     * Passes the code and body to the shared error routine together with the stored access token
     * alone (without the token type), the unique id and the user id.
     */
    private void callToErrorHandel(String code, String responce ){
        String token = sharedPreferences.getString(Constants.accessToken,"");
        String unique = sharedPreferences.getString("uniqueID","");
        String email = sharedPreferences.getString("id","");
        Constants.errorCase(this,code, responce, token, unique, email);
    }

    private void registerNetworkBroadcastForNougat() {
        // CONNECTIVITY_ACTION has to be registered at runtime, because manifest-declared receivers
        // for it are not delivered on Android 7 and later.
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void unregisterNetworkChanges() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; that exception is caught and printed.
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
     * Creates a server order for the item id in params[0], posted with an empty JSON body and the
     * stored authorization.
     */
    public class CallToCreateInvoice extends AsyncTask<String, String, String> {
        String response = null;

        @Override
        protected void onPreExecute() {
            showProgress("Payment Details...");
        }

        @Override
        protected String doInBackground(String... params) {

            JSONObject obj = new JSONObject();
            ServiceHandler sh = new ServiceHandler();

            // The authorization value is the token type and the access token joined by one space,
            // for example "Bearer abc".
            String authToken = sharedPreferences.getString(Constants.tokenType, "") + " " + sharedPreferences.getString(Constants.accessToken, "");

            try {
                response = sh.callToServer(Constants.baseUrl + Constants.urlTicketsBundle + "" + params[0],
                        2, obj, authToken);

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

                    String st = result.substring(0, 3);
                    String result1 = result.substring(4);

                    if (st.equals("200")) {

                        JSONObject jsonObject = new JSONObject(result1);
                        // The response's "id" is the order id the checkout needs. A 200 without it
                        // ends with only the dialog dismissed.
                        if (jsonObject.has("id")) {
                            String orderId = jsonObject.optString("id");

                            logger = AppEventsLogger.newLogger(BundleSubscription.this);
                            String productId = getIntent().getExtras().getString("itemId");
                            Bundle bundle = new Bundle();
                            // Reports the start of checkout as one item, valued at the plan price
                            // in INR.
                            bundle.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, 1);
                            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "");
                            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, productId);
                            bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR");
                            bundle.putDouble(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, price);
                            logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, bundle);

                            FirebaseAnalyticsGarleRia nxt = new FirebaseAnalyticsGarleRia();
                            nxt.FirebaseAnalyticsBeginCheckout(BundleSubscription.this,
                                    sharedPreferences.getString("id", ""),
                                    productId,
                                    "",
                                    "Bundle",
                                    price,
                                    "",
                                    "INR",
                                    orderId,
                                    false);

                            // Opens the payment UI; the outcome comes back through
                            // onPaymentSuccess or onPaymentError.
                            calltoPamentActivtiy(orderId);
                        }
                    } else if (st.equals("401")) {

                        String token = sharedPreferences.getString(Constants.tokenType, "") + " " + sharedPreferences.getString(Constants.accessToken, "");
                        String unique = sharedPreferences.getString("uniqueID", "");
                        String email = sharedPreferences.getString("id", "");
                        Constants.errorCase(BundleSubscription.this,st, result1, token, unique, email);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }

    private void calltoPamentActivtiy(String orderId){
        // Configures the checkout with the app key, the intent's title as description, the stored
        // email and mobile as prefill, and the server order id. It then opens the checkout over
        // this activity, which receives the result because it implements
        // PaymentResultWithDataListener.
        final Checkout co = new Checkout();

        co.setKeyID(Constants.razorPaykey);
        try {
            JSONObject options = new JSONObject();
            JSONObject preFill = new JSONObject();

            String title = getIntent().getExtras().getString("title");
            options.put("description", title);
            preFill.put("email", sharedPreferences.getString("email", ""));
            preFill.put("contact", sharedPreferences.getString("mobile", ""));

            // Links the payment to the server order, whose id the capture step uses in its URL.
            options.put("order_id", orderId);
            options.put("prefill", preFill);

            // Any exception while building the options or opening the checkout is swallowed, so no
            // payment screen appears.
            co.open(BundleSubscription.this, options);

        } catch (Exception e) {

        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {

        // Hands the order id, payment id and signature, in that order, to CallToCreateInveoc2 as
        // params[0..2]. When offline, only the refresh prompt is shown and the capture request is
        // not sent.
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
            new CallToCreateInveoc2().execute(paymentData.getOrderId(), paymentData.getPaymentId(),
                    paymentData.getSignature());
        } else {
            CheckNetworkConnection.onCheckNetworkRefresh(this);
        }

    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // Shows a failure dialog at the top of the screen, dims what is behind it and ignores
        // outside taps. A Handler closes it after 2000 ms, and the activity stays open so the user
        // can try again.
        AlertDialog dialog = new AlertDialog.Builder(BundleSubscription.this, R.style.CustomDialogWhite).setMessage("Sorry ! It seems we weren’t able to give you TICKET. Please try again after sometime.").create();
// get the Dialog window and set the top gravity
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
// dim behind the dialog
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);
// now display the dialog
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread in this callback.
        final Handler handler = new Handler();
        handler.postDelayed(dialog::dismiss, 2000);
    }

    /**
     * Captures the payment by posting the payment id and signature to the tickets URL built from
     * the order id. It keeps the order id for the purchase analytics.
     */
    public class CallToCreateInveoc2 extends AsyncTask<String, String, String> {
        String response = null;
        String orderid = "";

        @Override
        protected void onPreExecute() {
            showProgress("Capture Order...");
        }

        @Override
        protected String doInBackground(String... params) {

            // Saved in a field because onPostExecute, which runs on the main thread, needs it
            // after the background work ends.
            orderid = params[0];
            JSONObject obj = new JSONObject();
            try {

                obj.put("paymentId", params[1]);
                obj.put("signature", params[2]);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            ServiceHandler sh = new ServiceHandler();

            String authToken = sharedPreferences.getString(Constants.tokenType, "") + " " + sharedPreferences.getString(Constants.accessToken, "");

            try {

                // For example, with order id "o1", the URL becomes base + tickets path + "/o1" +
                // the charge suffix.
                response = sh.callToServer(Constants.baseUrl + Constants.urlTickets + "/"
                        + params[0] + Constants.urlChargeBundle, 2, obj, authToken);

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
                    String st = result.substring(0, 3);

                    // On 200, purchase events go to both analytics helpers, and their failures are
                    // ignored so they cannot block the refresh. On 401 the error routine runs with
                    // an empty body. Any other code closes the screen.
                    if (st.equals("200")) {

                        try {

                            FirebaseAnalyticsGarleRia nxt = new FirebaseAnalyticsGarleRia();
                            logger = AppEventsLogger.newLogger(BundleSubscription.this);
                            String itemId = getIntent().getExtras().getString("itemId");
                            nxt.FirebaseAnalyticsPurchases(BundleSubscription.this, itemId,
                                    "",
                                    "Bundle",
                                    price,
                                    price,
                                    sharedPreferences.getString("id", ""),
                                    orderid,
                                    "Bundle",
                                    "INR",
                                    "",
                                    "",
                                    false);

                            logger = AppEventsLogger.newLogger(BundleSubscription.this);
                            Bundle bundle = new Bundle();
                            bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "INR");
                            //sumvalue of product
                            bundle.putDouble(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, price);
                            //content
                            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "");
                            bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, itemId);
                            //count of product
                            bundle.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, 1);
                            //order id
                            bundle.putString("fb_order_id", orderid);

                            logger.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, bundle);

                        } catch (Exception ignored) {
                        }

                        try {
                            // Refreshes the user's data with the stored id, so the new bundle and
                            // tickets are saved before the tickets screen opens.
                            new LoginApiCall2().execute(sharedPreferences.getString("id",""));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (st.equals("401")) {
                        String token = sharedPreferences.getString(Constants.tokenType, "") + " " + sharedPreferences.getString(Constants.accessToken, "");
                        String unique = sharedPreferences.getString("uniqueID", "");
                        String email = sharedPreferences.getString("id", "");
                        Constants.errorCase(BundleSubscription.this,st, "", token, unique, email);

                    } else {
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
    }
    /**
     * Loads the user's record for the id in params[0] with the stored authorization, without a
     * progress dialog, and passes the result to parseData2.
     */
    public class LoginApiCall2 extends AsyncTask<String, String, String> {

        String response = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            JSONObject obj = new JSONObject();
            JSONObject paramObject = new JSONObject();
            ServiceHandler sh = new ServiceHandler();

            try {

                String authToken = sharedPreferences.getString(Constants.tokenType, "") + " " + sharedPreferences.getString(Constants.accessToken, "");
                response = sh.callToServer(Constants.baseUrl + Constants.urlLogin2 + "" + params[0], 1, obj, authToken);

            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                try {
                    parseData2(result);
                } catch (Exception stCatch) {
                    stCatch.printStackTrace();
                }
            }
        }
    }

    /**
     * On a 200 result, stores the "bundle_ids" and "tickets" arrays as JSON strings, writing ""
     * for an empty array. It then opens the tickets list and finishes, even when neither key was
     * present. A stored "" later fails to parse in onCreate, so the bundle counts as not bought.
     */
    private void parseData2(String result) {

        if (result != null) {

            String st = result.substring(0, 3);
            String result1 = result.substring(4);

            if (st.equals("200")) {
                try {
                    JSONObject jsonObject = new JSONObject(result1);

                    if (jsonObject.has("bundle_ids")){
                        JSONArray arr = jsonObject.getJSONArray("bundle_ids");
                        if (arr.length()>0){
                            // Saving the bundle ids is what makes onCreate show this bundle as
                            // bought on its next visit.
                            mEditorObj.putString("bundleIdsJsonArray", arr.toString()).commit();
                        }else {
                            mEditorObj.putString("bundleIdsJsonArray", "").commit();
                        }
                    }

                    if (jsonObject.has("tickets")){
                       JSONArray arr = jsonObject.getJSONArray("tickets");
                       if (arr.length() > 0){
                           mEditorObj.putString(Constants.ticketsJsonArray,arr.toString()).commit();
                       }else {
                           mEditorObj.putString(Constants.ticketsJsonArray,"").commit();
                       }
                        Log.e("ticketsListJsonarray",""+arr);
                    }
                    Intent intent = new Intent(BundleSubscription.this, TicketsLsitActivty.class);
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                String token = sharedPreferences.getString(Constants.tokenType,"") + " "+ sharedPreferences.getString(Constants.accessToken,"");
                String unique = sharedPreferences.getString("uniqueID","");
                String email = sharedPreferences.getString("id","");
                // Non-200 codes go to the error routine with the body and the full
                // token-type-plus-token authorization value.
                Constants.errorCase(BundleSubscription.this,st, result1, token, unique, email);
            }
        }else {
            finish();
        }
    }
}
