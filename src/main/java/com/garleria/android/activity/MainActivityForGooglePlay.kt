/*
 * Runs a Play subscription purchase for a plan passed in the launching intent, then reports the
 * purchase to the app's server. onCreate reads the plan id and stored auth token, and
 * goToGooglePlayPayments connects a BillingClient, looks up the subscription product, logs
 * checkout analytics, launches the billing flow and also re-queries existing subscription
 * purchases. Both new purchases from purchasesUpdatedListener and those returned by
 * queryPurchasesAsync go through handlePurchase, which consumes unacknowledged purchases and then
 * starts CallToCreateInveoc2 to post token, order id, price and user id. A reply beginning with
 * 200 marks the subscription active and opens HomeActivity, while pending states and cancellations
 * show a dialog or finish with RESULT_OK. The fields price, currency, selectedPlanId, purchaseType
 * and purcheseUserId are written by the billing callbacks and read later by the background task,
 * so the order of those callbacks decides what the server receives.
 */
package com.garleria.android.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import androidx.preference.PreferenceManager
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia
import com.garleria.android.parserclass.ServiceHandler
import com.garleria.android.utilites.Constants
import com.garleria.android.utilites.ShowToast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.facebook.appevents.AppEventsLogger
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

open class MainActivityForGooglePlay : BaseActivity() {

    /**
     * Built in goToGooglePlayPayments, which onCreate always calls, so onStop's non-null assertion
     * depends on onCreate having run first.
     */
    private var billingClient: BillingClient? = null
    lateinit var sharedPreferences: SharedPreferences
    lateinit var mEditorObj : SharedPreferences.Editor
    /**
     * Set by callToDialogPayments and dismissed only on the server-success path in onPostExecute.
     */
    private var alertDialogPayment: AlertDialog? = null
    private var logger: AppEventsLogger? = null

    /**
     * Comes from the intent extra "seletedPlan"; when it is null or empty, handlePurchase fills it
     * from the purchase's first product id and treats the purchase as a renewal.
     */
    var selectedPlanId: String? = null
    var selectedIdFromSever: String? = null
    var isitFirst =0
    var promoCode:String?=""
    /**
     * Stays "0" until product details are parsed; while it is "0" the server request leaves the
     * price field out.
     */
    var price:String?="0"
    /**
     * Defaults to INR until the product's pricing phase supplies its own currency code.
     */
    var currency:String?="INR"
    /**
     * Appended to the lowercased plan id to form the Play product id, e.g. plan "Gold" becomes
     * "gold_pre".
     */
    var tailExtention = "_pre"
    /**
     * Switched to "renewal" in handlePurchase, which also makes the request send the plan id
     * without tailExtention as subscriptionId.
     */
    var purchaseType = "purchase"
    var purcheseUserId = ""
    /**
     * Built in onCreate and passed as the third argument to the server call; a local val of the
     * same name in the callbacks shadows it.
     */
    var token:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent.extras
        if (intent != null) {
            selectedPlanId = intent.getString("seletedPlan")
            selectedIdFromSever = intent.getString("selectedId")

            if(intent.containsKey("promoCode")){
               promoCode=intent.getString("promoCode")
            }
        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this@MainActivityForGooglePlay)
        // Joins the stored token type and access token with a space, e.g. "Bearer" and "abc" give
        // "Bearer abc"; when both are missing the result is a single space.
        token = sharedPreferences.getString("token_type","")+" "+sharedPreferences.getString("access_token", "")
        mEditorObj = sharedPreferences.edit()
        // Billing starts right away, so the purchase flow opens as soon as the activity is
        // created.
        goToGooglePlayPayments()
    }

    fun goToGooglePlayPayments() {
        isitFirst =1
        // The listener receives every launchBillingFlow result, and enablePendingPurchases lets
        // pending purchases arrive with the PENDING state that handlePurchase handles.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        billingClient!!.startConnection(object : BillingClientStateListener {

            override fun onBillingServiceDisconnected() {
                // Reconnects with the same listener, so each successful reconnection runs
                // onBillingSetupFinished again, repeating the product query, the flow launch and
                // the purchase query.
                billingClient!!.startConnection(this)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                // Any other setup code does nothing, leaving the activity open with no flow
                // started.
                if (responseCode == BillingResponseCode.OK) {
                    Log.e("linenumber","88")
                     // Queries a single SUBS product whose id is the lowercased plan id plus
                     // tailExtention.
                     val  productList = listOf(
                         QueryProductDetailsParams.Product.newBuilder()
                             .setProductId(selectedPlanId.toString().lowercase()+tailExtention)
                             .setProductType(ProductType.SUBS)
                             .build())
                            Log.e("linenumberlist","96 "+productList.size)

                    // The callback's result code is not checked; an empty product list skips the
                    // flow launch, but the purchase query below still runs.
                    billingClient!!.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(
                        productList).build()) { result:BillingResult, productList1:List<ProductDetails> ->

                        if (productList1.isNotEmpty()) {
                            // Takes the first offer of the first product; subscription
                            // ProductDetailsParams need an offer token, and the assertion throws
                            // when the product has no offers.
                            val offerToken = productList1[0].getSubscriptionOfferDetails()?.get(0)?.offerToken
                            val productDetailsParamsList = listOf(
                              BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productList1[0])
                             .setOfferToken(
                                offerToken!!
                                 ).build()
                            )
                         val id = sharedPreferences.getString("id","Guest_User")
                           Log.e("linenumberuse","116"+id)
                        val flowParams = BillingFlowParams.newBuilder()
                               .setObfuscatedAccountId(id!!)
                              .setProductDetailsParamsList(productDetailsParamsList)
                              .build()
                            // Only price parsing and analytics sit inside this try, so a failure
                            // here is logged and the billing flow below is still launched.
                            try {
                   val temp=       productList1.get(0).getSubscriptionOfferDetails()!!.get(0).getPricingPhases()
                                                                                     .getPricingPhaseList().get(0).getFormattedPrice()
                   price=   temp!!.substring(1, temp!!.length)
                                 // The currency code, e.g. "INR", goes into the analytics events
                                 // and the server request.
                                 currency =  productList1.get(0).getSubscriptionOfferDetails()!!.get(0).getPricingPhases()
                                                                                     .getPricingPhaseList().get(0).getPriceCurrencyCode()

                                // Parsing price here as well means a value that does not parse
                                // skips the analytics below, although price already holds the
                                // trimmed string.
                                Log.e("price&currency",temp+" " +price!!.toFloat()+" "+currency+" "+price!!.toDouble())

                                //begin-Checkout
                                FirebaseAnalyticsGarleRia().FirebaseAnalyticsBeginCheckout(this@MainActivityForGooglePlay,sharedPreferences.getString("id", "Guest_User"),"$selectedPlanId".lowercase()+tailExtention,
                                    "$selectedPlanId".lowercase(),sharedPreferences.getString("IsRenewal", "subscription"),price!!.toDouble(),
                                    "TRA"+productList1[0].productId+"5",
                                    currency,productList1[0].productId+"5",false)

                                //Facebook Analytics
                                logger = AppEventsLogger.newLogger(this@MainActivityForGooglePlay)
                                // Facebook checkout parameters: one item, the product id as
                                // content, and the parsed price as the value to sum.
                                val params = Bundle()
                                params.putInt("fb_num_items", 1)

                                params.putString("fb_content_type",
                                    sharedPreferences.getString("IsRenewal", "subscription"))
                                params.putString("fb_content", "$selectedPlanId".lowercase()+tailExtention)
                                params.putString("fb_currency",currency)
                                params.putDouble("_valueToSum", price!!.toDouble())
                                logger!!.logEvent("fb_mobile_initiated_checkout", params)

                            }catch(e:Exception){
                                Log.e("linenumberexe",
                                    "154 "+e.message)
                            }
                                Log.e("getob",""+flowParams)
                                // launchBillingFlow only reports whether the UI could start; the
                                // purchase outcome arrives later in purchasesUpdatedListener.
                                val billingResultProviderFlow = billingClient!!.launchBillingFlow(this@MainActivityForGooglePlay, flowParams)
                                val responseCodeFlow = billingResultProviderFlow.responseCode
                                if (BillingResponseCode.OK == responseCodeFlow){
                                    Log.e("Launch flow","Okay")
                                }else{
                                    ShowToast.toastMessage(this@MainActivityForGooglePlay,"Error initiating payment")
                                }
                          }

                        // Runs whether or not the product was found, so existing subscription
                        // purchases are handled even if no new flow was launched.
                        val builderQueryPurchasesParams: QueryPurchasesParams = QueryPurchasesParams
                            .newBuilder()
                            .setProductType(ProductType.SUBS)
                            .build()

                        billingClient!!.queryPurchasesAsync(
                            builderQueryPurchasesParams
                        ) { billingResult1: BillingResult, list1: List<Purchase> ->

                                if (billingResult1.responseCode != BillingResponseCode.OK) {
                                    // A failed query is only logged and reported, with no message
                                    // to the user.
                                    Log.e("billprobel", "Problem getting purchases: " + billingResult1.debugMessage)
                                    FirebaseAnalyticsGarleRia.FirebaseAnalyticsErrorElse(this@MainActivityForGooglePlay,"BillingRCNotOk438")
                                }else{
                                    // Each returned purchase, including already acknowledged ones,
                                    // goes to handlePurchase with the current auth token.
                                    for (i in 0 until list1.size) {
                                        Log.e("purchase list11",list1.get(i).originalJson+"\n"+list1.size)
                                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsErrorElse(this@MainActivityForGooglePlay,"queryPurchasesAsync445")
                                        val token = token!!
                                        handlePurchase(list1.get(i),token)
                                    }
                               }
                        }
                    }
                }
            } })
    }

    /**
     * Receives launch results: OK with a non-null list sends each purchase to handlePurchase,
     * USER_CANCELED shows a toast and finishes, and any other code finishes with no message.
     */
    val purchasesUpdatedListener: PurchasesUpdatedListener =
      PurchasesUpdatedListener{ billingResult: BillingResult, list1: List<Purchase>? ->
              Log.e("linenumber","209")
          // An OK result with a null list falls through to the final else and finishes the
          // activity.
          if (billingResult.responseCode ==  BillingResponseCode.OK && list1 != null) {
              Log.e("purchasesUL", "ok")
              FirebaseAnalyticsGarleRia.FirebaseAnalyticsErrorElse(this@MainActivityForGooglePlay,"ResponseCodeOK")
              for (i in 0 until list1.size) {
                  Log.e("purchasesUL","forPurchase "+list1.size)
                  FirebaseAnalyticsGarleRia.FirebaseAnalyticsErrorElse(this@MainActivityForGooglePlay,"PurchasesUpdatedListener")
                  val token = token!!
                  handlePurchase(list1.get(i),token)
              }
         } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
             // Handle an error caused by a user cancelling the purchase flow.
             Log.e("purchasesUL",  "canceled")
             FirebaseAnalyticsGarleRia.FirebaseAnalyticsErrorElse(this@MainActivityForGooglePlay,"USER_CANCELED")
             ShowToast.toastMessage(this@MainActivityForGooglePlay,"Payment cancelled")
             // The caller gets RESULT_OK even on cancellation, so it cannot tell the outcome from
             // the result code.
             setResult(Activity.RESULT_OK, Intent())
             finish()
         } else {
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsErrorElse(this@MainActivityForGooglePlay,"USER_CANCELED_Else")
             Log.e("purchasesUL", billingResult.responseCode.toString())
             setResult(Activity.RESULT_OK, Intent())
             finish()
            // Handle any other error codes.
        } }

    /**
     * Shows the processing dialog before looking at the state, then consumes purchased,
     * unacknowledged items and sends them to the server; pending and unspecified states get a
     * retry dialog and finish when it is dismissed.
     */
    fun handlePurchase(
        purchase: Purchase,token: String
    ) {
        Log.e("handlePurchase","open "+purchase.purchaseState+" "+selectedPlanId)
        // The dialog cannot be cancelled and is dismissed only after a 200 reply, under the same
        // extras check used in onPostExecute.
        if (intent.extras != null)
            callToDialogPayments()
        Log.e("handlePurchase", "PURCHASED278")
        when (purchase.purchaseState) {

            Purchase.PurchaseState.PURCHASED -> {
                // Acknowledged purchases are left alone, though the processing dialog shown above
                // stays up.
                if (purchase.isAcknowledged) {
                } else {
                    Log.e("handlePurchase","PURCHASED")
                    // With no plan from the intent, the purchase is treated as a renewal: plan and
                    // user come from the purchase itself, e.g. products[0] "gold_pre" and the
                    // account id set at launch.
                    if(selectedPlanId==null||selectedPlanId.equals("")){
                        selectedPlanId = purchase.products[0].toString()
                        Log.e("selectedPlanId", selectedPlanId + " len " + purchase.products.size)
                        purchaseType = "renewal"
                        purcheseUserId = purchase.accountIdentifiers!!.obfuscatedAccountId.toString()
                    }else{
                        purcheseUserId = sharedPreferences.getString("id","Guest_User").toString()
                   }

                    // The purchase is consumed rather than acknowledged, and the server call runs
                    // from the consume callback.
                    var consumeParams = ConsumeParams.newBuilder()
                         .setPurchaseToken(purchase.purchaseToken)
                         .build()

                    // The listener ignores the consume result code, so the server request is sent
                    // even when consumption fails.
                    val listener = ConsumeResponseListener { billingResult, purchaseToken ->
                        CallToCreateInveoc2().execute(
                            purchase.purchaseToken, purchase.orderId,token,purcheseUserId
                        )
                    }
                      billingClient!!.consumeAsync(consumeParams, listener)
                }
            }
                // Both non-purchased states show the same retry dialog, whose Ok button finishes
                // the activity.
                Purchase.PurchaseState.PENDING ->    {
                         callToDailog("The transaction is pending, please re-check after 2-5 Minits")
                }

            Purchase.PurchaseState.UNSPECIFIED_STATE ->   {
                         callToDailog("The transaction is pending, please re-check after 2-5 Minits")
            }

           else ->  {
            // Handle any other error codes
              }
       }}

    /**
     * Posts a purchase to the server off the main thread; it expects params in the order purchase
     * token, order id, auth token, user id.
     */
    private inner class CallToCreateInveoc2 :
        AsyncTask<String?, String?, String?>() {
        var response: String? = null
        var purchaseOrderId: String = ""
        var purchaseTokenLocal: String = ""


        override fun onPreExecute() {
            Log.e("handlePurchase","APICAll")
        }

        /**
         * Keeps the token and order id in fields so onPostExecute can pass them to the purchase
         * analytics.
         */
        override fun doInBackground(vararg params: String?): String? {
            purchaseOrderId = params[1].toString()
            purchaseTokenLocal = params[0].toString()
            val `object` = JSONObject()
            try {
                `object`.put("purchaseToken", params[0])
                `object`.put("orderId", params[1])
                `object`.put("packageName", "com.garleria.android")
                `object`.put("purchaseType",purchaseType)
                // Price is included only after product details have replaced the default "0".
                if(!price.equals("0")) {
                    `object`.put("price", price!!.toDouble());
                }
                `object`.put("currency", currency);
                // On renewals selectedPlanId already holds the full product id, e.g. "gold_pre",
                // so no suffix is added; new purchases add it to the bare plan id, so both send
                // "gold_pre".
                if(purchaseType.equals("renewal")){
                    `object`.put("subscriptionId", "$selectedPlanId".lowercase())
                    Log.e("subscriptionId","if")
                }
                else{
                    `object`.put("subscriptionId", "$selectedPlanId".lowercase()+tailExtention)
                     Log.e("subscriptionId","else")
                }
                `object`.put("purchaseUserId",purcheseUserId)
            } catch (e: JSONException) {
                // A JSON error is only printed, and the request is still sent with the fields
                // added so far.
                e.printStackTrace()
            }
            // The auth token from params[2] goes with the JSON body; an IOException leaves
            // response null, and onPostExecute then skips all handling.
            val serviceHandler = ServiceHandler()
            try {
                response =
                    serviceHandler.callToServer(
                        Constants.baseUrl + Constants.urlGoogleSubscription,
                        2, `object`,params[2]
                    )
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return response
        }

        /**
         * Runs on the main thread, so it can show toasts, start HomeActivity and finish.
         */
        override fun onPostExecute(result1: String?) {
            if (result1 != null) {
                try {
                    // Success is judged by the first three characters; a reply shorter than three
                    // characters throws, which the catch below turns into a toast.
                    val responseTemp = result1!!.substring(0,3)
                    if (responseTemp.equals("200")) {
                        // Purchase analytics run on a separate thread, and their exceptions are
                        // caught there so navigation continues.
                        Thread {
                            try {
                                FirebaseAnalyticsGarleRia().FirebaseAnalyticsPurchases(
                                    this@MainActivityForGooglePlay,"$selectedPlanId".lowercase()+tailExtention,
                                    "$selectedPlanId".lowercase(),
                                    sharedPreferences.getString("IsRenewal", "subscription"),
                                    price!!.toDouble(),
                                    price!!.toDouble(),
                                    sharedPreferences.getString("id", "Guest_User"),
                                    purchaseOrderId,
                                    "subscription",currency, "",
                                    purchaseTokenLocal,false)

                                logger = AppEventsLogger.newLogger(this@MainActivityForGooglePlay)
                                val params = Bundle()
                                params.putString(
                                    "fb_currency",
                                    currency
                                )
                                params.putDouble("_valueToSum", price!!.toDouble())
                                params.putString(
                                    "fb_content_type",
                                    sharedPreferences.getString("IsRenewal", "subscription")
                                )
                                params.putString(
                                    "fb_content",
                                    "$selectedPlanId".lowercase()+tailExtention
                                )
                                params.putInt("fb_num_items", 1)
                                params.putString(
                                    "fb_order_id",
                                    purchaseOrderId
                                )
                                logger!!.logEvent(
                                    "fb_mobile_purchase",
                                    params
                                )
                                Log.e("Purchases","Yes632")
                                FirebaseAnalyticsGarleRia.FirebaseAnalyticsSubscriptionSuccessGA4(this@MainActivityForGooglePlay,"GooglePlayBilling")
                            } catch (e: Exception) {
                                Log.e("exe1", "" + e.message+"638")
                            }
                        }.start()
                        // commit writes synchronously, so activeSubscription is saved before
                        // HomeActivity starts.
                        mEditorObj.putBoolean("activeSubscription", true).commit()
                        val intent = Intent(this@MainActivityForGooglePlay, HomeActivity::class.java)
                        // CLEAR_TOP reuses an existing HomeActivity in the task and clears the
                        // activities above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)

                            // Uses the same extras condition under which handlePurchase showed the
                            // dialog.
                            if (getIntent().extras != null)
                                if (alertDialogPayment != null)
                                    if (alertDialogPayment!!.isShowing())
                                        alertDialogPayment!!.dismiss()
                        finish()
                    } else{
                        // A non-200 reply is only reported to analytics; the activity and its
                        // processing dialog stay open.
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsErrorElse(this@MainActivityForGooglePlay,""+responseTemp)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseAnalyticsGarleRia.FirebaseAnalyticsErrorElse(this@MainActivityForGooglePlay,"Exception652")
                    ShowToast.toastMessage(this@MainActivityForGooglePlay,"Error $e")
                }
            }
        }
    } 

    //Call to show the dialog message
    private fun callToDailog(mes: String) {
        // The dialog cannot be cancelled; its Ok button returns RESULT_OK and finishes the
        // activity.
        val builder = AlertDialog.Builder(this)
        builder.setMessage(mes)
        builder.setTitle("Try again later!")
        builder.setCancelable(false)
        builder.setPositiveButton(
            "Ok"
        ) { dialog, which ->
            dialog.dismiss()
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        val alert11 = builder.create()
        alert11.show()
    }

    /**
     * The dialog has no buttons and cannot be cancelled, so only code can close it.
     */
    private fun callToDialogPayments() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Your payment is being processed. Please wait and do not press the back button or close the app.")
        builder.setCancelable(false)
        alertDialogPayment = builder.create()
        if (alertDialogPayment != null) {
            alertDialogPayment!!.show()
        }
    }

    override fun onStop() {
        super.onStop()
        // The connection is ended only when it is ready; a client that is still connecting is left
        // alone.
        if(billingClient!!.isReady()) {
            billingClient!!.endConnection()
            Log.e("onStop","yes")
        }
    }
}
