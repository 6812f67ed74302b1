/*
 * Shows the subscription plans and hands the chosen one to a Google Play Billing checkout screen.
 * Plan records arrive in jsonArray, either from an intent extra (upgrade mode) or from the server
 * through PlansGet. loadData then opens a BillingClient, whose setup callback asks Play for one
 * subscription per plan and merges the replies with the server ids into PlanSubModel rows shown by
 * PlansSubAdapter. An optional promo code is checked by the server, and the accepted code goes
 * forward with the selected plan when Continue is tapped. The Razorpay result callbacks post a
 * captured payment to the server and, on success, mark the subscription active and finish with
 * RESULT_OK.
 */
package com.garleria.android.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.adapter.PlansSubAdapter;
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia;
import com.garleria.android.models.PlanSubModel;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is spread over plain fields that the UI callbacks and the AsyncTask and billing
 * callbacks read and write, so they all run against the same instance.
 */
public class SubcriptionPlanActivity extends BaseActivity implements  PaymentResultWithDataListener{
    TextView skip,plane_name,discount_amount;
    ImageView remove;
    Button apply;
    CheckBox checkboxHavepromo;
    JSONObject  jsonObj ;
    public TextView proceed;
    TextView plan_price,total_pay_amount;
    ImageView  back_bt;
    LinearLayout promoll , ll_seleted_item,discountPromoll;
    /**
     * Holds the code only after the server accepted it, and is the value passed on as "promoCode";
     * updateDiscountCode empties it again.
     */
    String AppledPromocode = "";
    RecyclerView rcy_plans_list;
    EditText promocode_ed;
    private SharedPreferences.Editor mEditorObj;
    private SharedPreferences sharedPreferences;
    private PlansSubAdapter plansSubAdapter;
    private List<PlanSubModel> planSubModels = new ArrayList<>();
    /**
     * Holds whatever was typed when Apply was last tapped, whether or not the server accepted it;
     * it is the code sent for checking and reported to analytics.
     */
    String st_promocode = "";
    private BroadcastReceiver mNetworkReceiver;
    TextView titel_of_subcription;
    String discountChecked = "false";
    /**
     * Plan objects in the order they are shown; row i of the adapter is built from entry i here,
     * so this order decides the list order.
     */
    JSONArray jsonArray  =new JSONArray();
     Bundle intentExtras;
    /**
     * Set to 1 when the plans came through the "jsonArray" extra; it switches the title, the
     * selected-plan panel and the promo reset behaviour into upgrade mode.
     */
    int isFromIntent =0;
    String activeOrderId = "";
    /**
     * Created in loadData before any plan row exists, so checkSelectedPayment, which needs a
     * non-null adapter, always finds it built.
     */
    private BillingClient billingClient;
    String isitGooglePayments = "yes";
    int isitback = 0;
    int isseletedpayment = 0;
    /**
     * Wires every view and listener, then picks the data source: an intent carrying "jsonArray"
     * skips the server and goes straight to billing, otherwise plans are fetched when a network is
     * available.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcription_plan);
        discountPromoll = findViewById(R.id.discountPromoll);
        plane_name = findViewById(R.id.plane_name);
        titel_of_subcription  =findViewById(R.id.titel_of_subcription);
        discount_amount = findViewById(R.id.discount_amount);
        plan_price = findViewById(R.id.plan_price);
        total_pay_amount = findViewById(R.id.total_pay_amount);
        ll_seleted_item =  findViewById(R.id.ll_seleted_item);
        promoll = findViewById(R.id.promoll);
        checkboxHavepromo = findViewById(R.id.checkboxHavepromo);
        remove = findViewById(R.id.remove);
        back_bt = findViewById(R.id.back_bt);
        proceed = findViewById(R.id.proceed);
        promocode_ed = findViewById(R.id.promocode_ed);
        apply = findViewById(R.id.apply);
        skip = findViewById(R.id.skip);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mEditorObj = sharedPreferences.edit();
        rcy_plans_list =findViewById(R.id.rcy_plans_list);
        // A one-column grid, so each plan takes a full row.
        GridLayoutManager mAnnonceManager = new GridLayoutManager(this, 1);
        rcy_plans_list.setLayoutManager(mAnnonceManager);

       promocode_ed.setOnClickListener(view ->promocode_ed.requestFocus());

       back_bt.setOnClickListener(view -> finish());

       // Only shows or hides the discount entry section to match the checkbox; the promo code
       // itself is checked by the Apply button.
       checkboxHavepromo.setOnClickListener(view -> {
           if (checkboxHavepromo.isChecked()){
               checkboxHavepromo.setChecked(true);
               discountPromoll.setVisibility(View.VISIBLE);
           }else {
               checkboxHavepromo.setChecked(false);
               discountPromoll.setVisibility(View.GONE);
           }
         });

        Log.e("local",""+ getResources().getConfiguration().locale.getCountry());

        intentExtras = getIntent().getExtras();
        // Upgrade mode needs both the "jsonArray" string and "activeOrderId"; if the string is not
        // valid JSON the catch only logs it and the screen stays without plans.
        if (intentExtras != null && intentExtras.containsKey("jsonArray")) {
            try {
                jsonArray= new JSONArray(intentExtras.getString("jsonArray"));
                activeOrderId = intentExtras.getString("activeOrderId");
                loadData();
                isFromIntent =1;
                titel_of_subcription.setText("Upgrade");
                FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(this, sharedPreferences.getString("id","Guest_User"),"SUBSCRIBE_UPGRADE","","");
            } catch (JSONException e) {
                Log.e(Constants.stCatch, e.toString());
            }
        } else {
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(this, sharedPreferences.getString("id","Guest_User"),"SUBSCRIBE_PLAN","","");
            // ---------------- internet check---------------------

            if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
              // The fetch runs off the main thread; parseData fills jsonArray and then starts
              // billing through loadData.
              new PlansGet().execute();
            } else {
               CheckNetworkConnection.onCheckNetworkRefresh(SubcriptionPlanActivity.this);
            }
        }


        skip.setOnClickListener(v -> {

                Intent intent = new Intent(this, HomeActivity.class);
                // CLEAR_TOP drops any screens above an existing HomeActivity, and finish() removes
                // this one too.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
         });

        apply.setOnClickListener(view -> {
            st_promocode = promocode_ed.getText().toString();
            // An empty field only raises a toast; no request is sent.
            if(st_promocode.equals("")){
                ShowToast.toastMessage(this,"Promo code not entered or applied!");
            }else{

                // ---------------- internet check---------------------

                if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                // Passes the raw code; checkprocode URL-encodes it and adds the currently selected
                // plan id.
                new  checkprocode().execute(st_promocode);
                } else {
                    CheckNetworkConnection.onCheckNetworkRefresh(SubcriptionPlanActivity.this);
                }
            }

        });

        // Clears any applied promo and restores the price display for the selected plan.
        remove.setOnClickListener(view -> updateDiscountCode());
        proceed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // "Guest_User" is the default when no "id" is stored, and it means the user is not
                // logged in, so login comes first.
                String loggedUser = sharedPreferences.getString("id", "Guest_User");
                if (loggedUser.equals("Guest_User")) {

                    Intent loggedInIntent = new Intent(SubcriptionPlanActivity.this, LoginActivity.class);
                    startActivity(loggedInIntent);

                } else {
                    // The adapter exists only once the Play product details have been displayed,
                    // so a tap before that does nothing.
                    if (plansSubAdapter != null) {
                        checkSelectedPayment("Pre paid");
                    }
                }
            }
        });

        FirebaseAnalyticsGarleRia.FirebaseAnalyticsSubscribePageVisitedGA4(SubcriptionPlanActivity.this,sharedPreferences.getString("lastPageFrom",""));
    }

    /**
     * Sends the selected plan to the Play checkout screen; the isPayment label is stored under
     * "isitAutoOrPre" for that screen to read.
     */
    private void checkSelectedPayment(String isPayment) {
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsClickedContiuneSubscriptionPageGA4(SubcriptionPlanActivity.this,""+  plansSubAdapter.getSeletDuration() );
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsVisitedPaymentPageGA4(SubcriptionPlanActivity.this,"GooglePlayBilling");
            /*-------------------Firebase Payment type selected---------------------*/

            FirebaseAnalyticsGarleRia.FirebaseAnalyticsPaymentTypeSelectedGA4(SubcriptionPlanActivity.this,"GooglePlayBilling");


              // Closes this screen's billing connection before the checkout screen starts its own.
              billingClient.endConnection();

              Intent intent = new Intent(SubcriptionPlanActivity.this, MainActivityForGooglePlay.class);
              intent.putExtra("seletedPlan",plansSubAdapter.getSeletName() );
              intent.putExtra("selectedId",plansSubAdapter.getSeletId());
              // Empty unless a code was accepted, so an unvalidated typed code is never forwarded.
              intent.putExtra("promoCode",AppledPromocode);
              // commit() writes synchronously, so both values are stored before the next activity
              // starts.
              mEditorObj.putString("lastPageFrom","home").commit();
              mEditorObj.putString("isitAutoOrPre",isPayment).commit();
              startActivity(intent);


        } else {
            CheckNetworkConnection.onCheckNetworkRefresh(SubcriptionPlanActivity.this);
        }
    }

    /**
     * Fetches the plan list with an empty JSON body and no access token; a null response from an
     * IOException makes onPostExecute do nothing.
     */
    @SuppressLint("StaticFieldLeak")
    private class PlansGet extends AsyncTask<String, String, String> {

        String response = null;

        /**
         * Before starting background thread Show Progress Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress("Plans Loading...");
        }

        protected String doInBackground(String... args) {
            JSONObject obj = new JSONObject();
            ServiceHandler sh = new ServiceHandler();
            try {
                response = sh.callToServer(Constants.baseUrl + Constants.urlPlans, 1, obj, "");
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
                dismissProgress();
            }
            return response;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(String result) {
            // Parse errors are only logged, leaving the screen with an empty list.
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

    /**
     * Runs after a Razorpay success: uri[0] is the order id, uri[1] the payment id and uri[2] the
     * signature, and the last two go in the body.
     */
    @SuppressLint("StaticFieldLeak")
    public class callToCreateInveoc2 extends AsyncTask<String, String, String> {

        String response = null;

        @Override
        protected void onPreExecute() {
            showProgress("Capture Order...");
        }

        @Override
        protected String doInBackground(String... uri) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("paymentId", uri[1]);
                obj.put("signature", uri[2]);

            } catch (JSONException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            ServiceHandler sh = new ServiceHandler();

            String accessToken = sharedPreferences.getString(Constants.accessToken, "");

            try {
                // The order id is part of the path, for example order "abc" gives baseUrl +
                // urlOrders + "/abc" + urlCharge, and the stored access token is sent.
                response = sh.callToServer(Constants.baseUrl +Constants.urlOrders + "/" + uri[0] + Constants.urlCharge, 2, obj, accessToken);
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
                dismissProgress();
            }
            return response;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(String result) {
            dismissProgress();
            if (result != null) {
                try {
                    // Responses start with a three-character status, so "200" here means the
                    // charge was recorded on the server.
                    String errorcode = result.substring(0, 3);
                    if (errorcode.equals("200")) {
                     // Reports the purchase using amounts and ids stored earlier under the "rza_"
                     // keys and the currency of the selected adapter row.
                     new FirebaseAnalyticsGarleRia().FirebaseAnalyticsPurchases(SubcriptionPlanActivity.this,
                             plansSubAdapter.getSeletId(),plansSubAdapter.getSeletName(),
                             sharedPreferences.getString("IsRenewal","subscription"),
                             sharedPreferences.getInt( "rza_amount",0),
                             sharedPreferences.getInt( "rza_member_amout",0),
                             sharedPreferences.getString( "id","Guest_User"),
                             sharedPreferences.getString( "rza_orderId",""),
                             "subscription",
                                 planSubModels.get(plansSubAdapter.getposion()).getCurrencyCode(),AppledPromocode,sharedPreferences.getString("rza_transactionId",""),false);

                        // Storing the active flag before finishing lets other screens see the
                        // subscription at once.
                        mEditorObj.putBoolean(Constants.activeSubscription,true).commit();
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsSubscriptionSuccessGA4(SubcriptionPlanActivity.this,"Razorpay");

                        // Returns RESULT_OK with an empty intent to whichever activity started
                        // this one for a result.
                        Intent resultIntent = new Intent();
                        setResult(RESULT_OK, resultIntent);
                        finish();

                    }else {
                        // Any non-200 status, such as "401", is passed on to the shared error
                        // handling.
                        callToErrorHandel(errorcode,result);
                    }
                } catch (Exception e) {
                    Log.e(Constants.stCatch, e.toString());
                    ShowToast.toastMessage(SubcriptionPlanActivity.this, "Error " + e);
                }

            }


        }


    }

    /**
     * Collects the stored token, unique id and user id so Constants.errorCase can act on the
     * status code with the current session.
     */
    private void callToErrorHandel(String errorcode, String result) {
        String accessToken = sharedPreferences.getString(Constants.accessToken,"");
        String uniqueId = sharedPreferences.getString("uniqueID","");
        String uuid = sharedPreferences.getString("id","Guest_User");
        Constants.errorCase(SubcriptionPlanActivity.this,errorcode,result,accessToken,uniqueId,uuid);
    }
    /**
     * Validates a promo code against the currently selected plan; it reads plansSubAdapter in the
     * background, so it depends on the list already being shown.
     */
    @SuppressLint("StaticFieldLeak")
    private class checkprocode extends AsyncTask<String, String, String> {

        String response = null;

        /**
         * Before starting background thread Show Progress Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress("Applying code...");
        }

        protected String doInBackground(String... args) {
            JSONObject obj = new JSONObject();
            ServiceHandler sh = new ServiceHandler();
            try {

                // URLEncoder turns spaces into '+' and escapes other reserved characters, so "SAVE
                // 10" is sent as "SAVE+10" before "&planId=" is appended.
                response = sh.callToServer(Constants.baseUrl + Constants.urlDiscounts + URLEncoder.encode(args[0], "UTF-8") + "&planId=" +  plansSubAdapter.getSeletId(), 2, obj, "");
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
                dismissProgress();
            }
            return response;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(String result) {
            dismissProgress();
            if (result != null) {
                try {
                    parseDataPromo(result);

                } catch (Exception e) {
                    Log.e(Constants.stCatch, e.toString());
                }

            }
        }

    }

    /**
     * Splits the response into a three-character status and a body that starts after one separator
     * character; for a "200" response with "success": true it swaps Apply for Remove and shows the
     * server's discount and final price.
     */
    private void parseDataPromo(String result) {
        if (result != null) {
            String errorcode = result.substring(0, 3);
            String responseMessage = result.substring(4);
            if (errorcode.equals("200")) {

                try {
                    JSONObject obj = new JSONObject(responseMessage);
                    // A 200 response can still reject the code; only a true "success" counts as
                    // applied.
                    if (obj.has("success") && obj.getBoolean("success")) {
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsAppliedPromoCodeGA4(SubcriptionPlanActivity.this,st_promocode,"Valid");

                        apply.setVisibility(View.GONE);
                        remove.setVisibility(View.VISIBLE);
                        ll_seleted_item.setVisibility(View.VISIBLE);
                        plane_name.setText("" + plansSubAdapter.getSeletName());
                        // The symbol comes from the first plan row, since all rows come from the
                        // same Play price list.
                        discount_amount.setText(planSubModels.get(0).getCurrencySymbol()+" -" + obj.getDouble("discountAmount"));
                        total_pay_amount.setText(planSubModels.get(0).getCurrencySymbol()+" " +  obj.getDouble("price"));
                        promocode_ed.setEnabled(false);
                        ShowToast.toastMessage(SubcriptionPlanActivity.this, "Promo code applied");
                        // Saved only here, after the server accepted it, so it is the code
                        // forwarded at checkout.
                        AppledPromocode = st_promocode;
                    } else {
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsAppliedPromoCodeGA4(SubcriptionPlanActivity.this,st_promocode,"InValid");
                        ShowToast.toastMessage(SubcriptionPlanActivity.this, "Invalid Promo code!");
                    }

                } catch (JSONException e) {
                    Log.e(Constants.stCatch, e.toString());
                }

            } else {
                // A non-200 status counts as an invalid code for analytics and then goes through
                // the shared error handling.
                FirebaseAnalyticsGarleRia.FirebaseAnalyticsAppliedPromoCodeGA4(SubcriptionPlanActivity.this,st_promocode,"InValid");
                callToErrorHandel(errorcode,responseMessage);
             }
        } else {
            ShowToast.toastMessage(SubcriptionPlanActivity.this, "You have low internet connection! Try again with high internet connection");
            finish();

        }
    }

    /**
     * Reads the "plans" array from a 200 response and appends it to jsonArray; a body without
     * "plans" only shows a toast.
     */
    private void parseData(String result) {
        if (result != null) {
            String errorcode = result.substring(0, 3);
            String responseMessage = result.substring(4);
            if (errorcode.equals("200")) {
                try {
                     jsonObj = new JSONObject(responseMessage);

                    if (jsonObj.has("plans")) {
                        JSONArray tempArray = jsonObj.getJSONArray("plans");
                        // Walks backwards, so server order [A, B, C] is stored as [C, B, A];
                        // entries are appended, not replacing what jsonArray already holds.
                        for (int i = tempArray.length() - 1; i >= 0; i--) {
                            jsonArray.put(tempArray.get(i));
                        }
                        // Billing starts only after jsonArray is filled, because the product query
                        // is built from it.
                        loadData();


                    } else {
                        ShowToast.toastMessage(this, "No Plans");
                    }
                } catch (JSONException e) {
                    Log.e(Constants.stCatch, e.toString());
                }

            } else {
               callToErrorHandel(errorcode,responseMessage);
            }
        } else {
            ShowToast.toastMessage(this, "You have low internet connection! Try again with high internet connection");
            finish();
        }
    }

    /**
     * Builds the billing client and starts its connection; nothing further happens until the setup
     * callback reports OK.
     */
    private void loadData() {

        billingClient = BillingClient.newBuilder(this)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult,
                                                   List<Purchase> list) {

                        // Purchases are made on the checkout screen, so here an update is only
                        // logged as an analytics event.
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsErrorElse(SubcriptionPlanActivity.this,"SubcriptionPlanAct453");
                    }
                }).enablePendingPurchases().build();

        startBillingConnection();

    }

    /**
     * Starts the server capture with the order id, payment id and signature in the order
     * callToCreateInveoc2 expects.
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // ---------------- internet check---------------------

        if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
            new callToCreateInveoc2().execute(paymentData.getOrderId(), paymentData.getPaymentId(), paymentData.getSignature());
        } else {
            CheckNetworkConnection.onCheckNetworkRefresh(SubcriptionPlanActivity.this);
        }
    }

    /**
     * Sets both flags to 1 and shows a failure notice pinned to the top of the screen.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        isitback = 1;
        isseletedpayment = 1;
        AlertDialog alertDialog = new AlertDialog.Builder(SubcriptionPlanActivity.this,R.style.CustomDialogWhite)
                .setMessage("Sorry ! We weren’t able to Subscribe your plan. Please try again after sometime.")
                .create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Replacing the flags with FLAG_DIM_BEHIND alone keeps the dim behind the dialog.
        wlp.gravity = Gravity.TOP;
        wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        Handler handler = new Handler();
        // The notice closes itself after 2000 ms.
        handler.postDelayed(alertDialog::dismiss, 2000);


    }

    /**
     * Resets the promo controls to their empty state; in upgrade mode the selected plan panel
     * stays visible with the plan's undiscounted price.
     */
    public void updateDiscountCode(){
        apply.setVisibility(View.VISIBLE);
        remove.setVisibility(View.GONE);
        promocode_ed.setEnabled(true);
        AppledPromocode = "";
        ll_seleted_item.setVisibility(View.GONE);
        promocode_ed.setText("");
        if (isFromIntent ==1){
            proceed.setText("Upgrade to "+plansSubAdapter.getSeletName());
            ll_seleted_item.setVisibility(View.VISIBLE);
            checkboxHavepromo.setVisibility(View.GONE);
            plane_name.setText(""+plansSubAdapter.getSeletName());
            // Symbol from the first row, price from the row at the adapter's current position.
            total_pay_amount.setText(planSubModels.get(0).getCurrencySymbol()+" " + planSubModels.get(plansSubAdapter.getposion()).getActualPrice() );
        }else {
            checkboxHavepromo.setVisibility(View.VISIBLE);
            proceed.setText("Continue to "+plansSubAdapter.getSeletName());
        }
    }

    /**
     * Only an OK setup result leads to the product query; any other result leaves the plan list
     * empty.
     */
    private void startBillingConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                   querySubscriptionPlans();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Builds one SUBS product id per plan from its lower-cased "name" plus "_pre", so "Gold" asks
     * Play for "gold_pre"; a plan without a name is logged and skipped.
     */
    private void querySubscriptionPlans() {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        if (jsonArray.length()>0) {

            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    productList.add(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(jsonObject.getString("name").toLowerCase()
                                            + "_" + "pre")
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build()
                    );
                } catch (JSONException e) {
                    Log.e("JSONException", e.toString());
                }
            }
        }

        // If jsonArray is empty the query goes out with an empty product list.
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(
                    @NonNull BillingResult billingResult,
                    List<ProductDetails> productDetailsList) {
                // Only an OK result with a non-null list reaches the display step.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (productDetailsList != null) {
                        // Display the subscription plans in the RecyclerView
                        displaySubscriptionPlans(productDetailsList);
                    }
                }
             }
        });
    }

    /**
     * Pairs entry i of jsonArray with entry i of the Play reply, taking the server "_id" and the
     * Play name, description and first pricing phase, so both lists must match in order and
     * length.
     */
    private void displaySubscriptionPlans(List<ProductDetails> productDetailsList) {
        planSubModels = new ArrayList<>();
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The first character of the formatted price is taken as the symbol, so
                    // "$4.99" gives "$".
                    String symbol = productDetailsList.get(i)
                            .getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0)
                            .getFormattedPrice().substring(0, 1);
                    String priceCurrencyCode = productDetailsList.get(i)
                            .getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0)
                            .getPriceCurrencyCode();
                    String formattedPrice = productDetailsList.get(i)
                            .getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0)
                            .getFormattedPrice();
                    String billingPeriod = productDetailsList.get(i)
                            .getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0)
                            .getBillingPeriod();
                    Log.d("Billing", "Subscription duration (ISO 8601): " + billingPeriod);
                    int durationInDays = 0;
                    // Maps the ISO 8601 period to days: "P3M" gives 90 and "P1Y" gives 365; any
                    // other period, such as "P1W", leaves 0.
                    if (billingPeriod.equals("P3M")) {
                        durationInDays = 90; // 3 months approx.
                    } else if (billingPeriod.equals("P1M")) {
                        durationInDays = 30; // 1 month approx.
                    } else if (billingPeriod.equals("P6M")) {
                        durationInDays = 180; // 6 months approx.
                    } else if (billingPeriod.equals("P1Y")) {
                        durationInDays = 365; // 1 year
                    }

                    String description = productDetailsList.get(i).getDescription();
                    // Drops that one-character symbol, so "$4.99" becomes "4.99".
                    String formattedPrice2 = formattedPrice.substring(1, formattedPrice.length());

                    // A row that throws JSONException is skipped, which shifts later adapter
                    // positions against jsonArray.
                    PlanSubModel planSubModel = new PlanSubModel(
                            jsonObject.getString("_id"), productDetailsList.get(i).getName(),
                            formattedPrice2, durationInDays, description,
                            0, symbol,priceCurrencyCode);
                    planSubModels.add(planSubModel);
                } catch (JSONException e) {
                    Log.e(Constants.stCatch, e.toString());
                }

            }
            // Update adapter data
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Posted to the main looper with a 100 ms delay so the adapter and views are
                    // set on the UI thread; planSubModels must hold at least one row for the
                    // "Continue to" label.
                    plansSubAdapter = new PlansSubAdapter(SubcriptionPlanActivity.this, planSubModels);
                    rcy_plans_list.setAdapter(plansSubAdapter);
                    proceed.setText("Continue to "+planSubModels.get(0).getName());
                    // Upgrade mode shows the selected plan panel as soon as the list appears.
                    if (isFromIntent ==1){
                        ll_seleted_item.setVisibility(View.VISIBLE);
                    }
                }
            }, 100);
        } else {
            // With no plan records there is nothing to choose, so the screen closes after the
            // toast.
            ShowToast.toastMessage(this, "No Plans");
            finish();
           }
    }


}
