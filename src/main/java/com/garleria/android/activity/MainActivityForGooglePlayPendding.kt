/*
 * Runs a Google Play subscription checkout for one plan chosen by the caller, then reports each
 * completed purchase to a backend server. onCreate reads the plan and renewal mode from the intent
 * extras, builds the auth header and calls goToGooglePlayPayments. That method connects a
 * BillingClient, looks up a single subscription product and launches the purchase flow with its
 * first offer. New purchases arrive through purchasesUpdatedListener, and existing subscriptions
 * come from queryPurchasesAsync; both go through handlePurchase, which consumes the purchase and
 * then runs CallToCreateInveoc2 to post an invoice. The invoice body reads the shared fields
 * price, currency, selectedPlanId, tailExtention, purchaseType and purcheseUserId, so it carries
 * whatever values the checkout and handlePurchase have written by that time.
 */
package com.garleria.android.activity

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
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

import java.io.IOException
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

@Suppress(
    "RedundantOverride",
    "ReplaceIsEmptyWithIfEmpty",
    "RedundantOverride",
    "UndocumentedPublicFunction",
    "ImplicitSignedToUnsignedIntegerTypeConversion",
    "UNUSED_ANONYMOUS_PARAMETER",
    "CAST_NEVER_SUCCEEDS",
    "DEPRECATION",
    "UNNECESSARY_SAFE_CALL"
)
class MainActivityForGooglePlayPendding : BaseActivity() {

    /**
     * Holds the priceCurrencyCode of the first pricing phase. It is set only after the billing
     * flow launches successfully and is sent both to analytics and in the invoice body.
     */
    var currency: String? = null
    var priceInt: Float? = null
    /**
     * Holds the auth header built from the stored token_type and access_token joined by one space.
     * If neither is stored, it is a single space. It is passed to the server call as params[2].
     */
    var token: String? = null
    lateinit var sharedPreferences: SharedPreferences


    /**
     * Is created once in onCreate and used in onPostExecute to store the subscription flag.
     */
    lateinit var mEditorObj: SharedPreferences.Editor

    var isitFirst = 0

    var price: String? = "0"

    /**
     * Only the exact value "Auto Renewal" selects the "_sub" suffix.
     */
    var isItAutoOrPre: String? = null
    var selectedPlanId: String? = null
    /**
     * Stays null until goToGooglePlayPayments builds it. Later calls use !!, so they require that
     * method to have run first.
     */
    private var billingClient: BillingClient? = null
    var tailExtention: String = "" // "_sub" or "_pre"
    var purchaseType: String =
        "purchase" // "purchase" or "renewal"

    /**
     * handlePurchase chooses the value depending on whether selectedPlanId is set.
     */
    var purcheseUserId: String =
        ""   // local id for a new purchase, obfuscated account id for a renewal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        if (bundle != null) {
            // These are the exact extra keys the caller must supply.
            selectedPlanId = bundle.getString("seletedPlan")
            isItAutoOrPre = bundle.getString("isitAutoOrPre")

            // Any other value, including a missing extra, gives "_pre". Without a bundle,
            // tailExtention stays "".
            if (isItAutoOrPre == "Auto Renewal") {

                tailExtention = "_sub"

            } else {
                tailExtention = "_pre"
            }
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        token = sharedPreferences.getString(
            "token_type",
            ""
        ) + " " + sharedPreferences.getString("access_token", "")
        mEditorObj = sharedPreferences.edit()


        // Billing starts as soon as the activity is created. Each onCreate builds a new
        // BillingClient.
        goToGooglePlayPayments()


        Log.e(
            "isitFirstOpen",
            "" + sharedPreferences.getString("id", "")
        )

    }


    /**
     * call to google play purchase
     **/

    fun goToGooglePlayPayments() {
        isitFirst = 1


        // enablePendingPurchases lets PENDING purchases be delivered, and handlePurchase answers
        // them with a dialog.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        // Connection is asynchronous. The product query and the purchase query run only inside
        // this callback, and only when setup returns OK; any other setup result does nothing.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    // The product id is the lowercased plan plus the suffix, for example plan
                    // "Gold" with "Auto Renewal" gives "gold_sub". A null plan gives "null_sub"
                    // through toString.
                    val productList: List<QueryProductDetailsParams.Product> = listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("" + selectedPlanId.toString().lowercase(Locale.ROOT) + tailExtention)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )

                    Log.e("list", productList.size.toString())

                    val queyParam =
                        QueryProductDetailsParams.newBuilder().setProductList(productList)

                    // The callback uses the first product and its first offer. An empty product
                    // list throws at productInfoList[0], and a product without offers fails at
                    // offerId!!.
                    billingClient!!.queryProductDetailsAsync(
                        queyParam.build()
                    ) { billingResult, productInfoList ->

                        val offerId =
                            productInfoList[0].subscriptionOfferDetails?.get(0)?.offerToken

                        val productsDetailsPrams =
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productInfoList[0])
                                .setOfferToken(offerId!!)
                                .build()


                        val use = sharedPreferences.getString("id", "")
                        Log.e("use", "$use")

                        val getPurchaseParam = BillingFlowParams.newBuilder()
                            .setObfuscatedAccountId(use!!)
                            .setProductDetailsParamsList(listOf(productsDetailsPrams))
                            .build()

                        Log.e("getob", "$getPurchaseParam")
                        // Launch the payment billing flow
                        if (billingClient!!.launchBillingFlow(
                                this@MainActivityForGooglePlayPendding,
                                getPurchaseParam
                            ).responseCode ==
                            BillingClient.BillingResponseCode.OK
                        ) {
                            // Price, currency and the begin-checkout event are recorded only when
                            // the launch returns OK. Any parse error here is caught and logged,
                            // and the flow itself is not affected.
                            try {

                                price = productInfoList[0]
                                    .subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                                    .substring(
                                        1,
                                        productInfoList[0]
                                            .subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice.length
                                    )

                                currency =
                                    productInfoList[0].subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].priceCurrencyCode

                                Log.e(
                                    "price&currency",
                                    "${
                                        productInfoList[0]
                                            .subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                                    } ${price!!.toFloat()} $currency ${price!!.toDouble()}"
                                )

                                // The transaction id is "TRA" plus the product id plus "5", for
                                // example "TRAgold_sub5".
                                FirebaseAnalyticsGarleRia().FirebaseAnalyticsBeginCheckout(
                                    this@MainActivityForGooglePlayPendding,
                                    sharedPreferences.getString("id", ""),
                                    "" + selectedPlanId.toString()
                                        .lowercase(Locale.ROOT) + tailExtention,
                                    "" + selectedPlanId.toString().lowercase(Locale.ROOT),
                                    sharedPreferences.getString(
                                        "IsRenewal",
                                        "subscription"
                                    ),
                                    price!!.toDouble(),
                                    "TRA" + productInfoList[0].productId + "5",
                                    currency,
                                    productInfoList[0].productId + "5", false
                                )
                            } catch (e: Exception) {
                                Log.e("exe", e.message.toString())
                            }

                            Log.e("Launch flow", "Okay")
                        } else {
                            ShowToast.toastMessage(
                                this@MainActivityForGooglePlayPendding,
                                "Error initiating payment"
                            )
                        }
                    }

                    // handle existing subscription purchases
                    billingClient!!.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(
                            BillingClient.ProductType.SUBS
                        ).build()
                    ) { result, allPurchases ->

                        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                            Log.e(
                                "billprobel",
                                "Problem getting purchases: " + result.debugMessage
                            )
                        } else {
                            // Each existing subscription goes through handlePurchase with the auth
                            // header. This query runs alongside the product details callback and
                            // may finish before or after it.
                            for (purchase in allPurchases) {
                                Log.e(
                                    "purchase list11",
                                    "${purchase.originalJson}\n"
                                )
                                handlePurchase(purchase, token!!)
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconnecting reuses this same listener, so a successful reconnect runs the
                // product query, the purchase flow and the existing-purchase query again.
                billingClient!!.startConnection(this) // Try to restart the connection
            }
        })
    }


    /**
     * Receives the result of the launched flow. Non-OK codes, such as a user cancel, are ignored
     * and the activity stays open.
     */
    val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        Log.e("purchasesUL", "175")

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            Log.e("purchasesUL", "ok")
            for (purchase in purchases!!) {
                Log.e("purchasesUL", "forPurchase")
                handlePurchase(purchase, token!!)

            }

        }
    }


    /**
     * consume the purchase and report it to the server
     * **/
    fun handlePurchase(
        purchase: Purchase,
        token: String
    ) {

        Log.e("handlePurchase", "open " + purchase?.purchaseState + " $selectedPlanId")

        // A non-empty plan means a new purchase started from this screen. Otherwise the purchase
        // is treated as a renewal, and the plan is taken from the purchase's first product id.
        if (selectedPlanId != null && selectedPlanId != "") {
            purcheseUserId = sharedPreferences.getString("id", "").toString()
        } else {
            selectedPlanId = purchase.products[0].toString()
            purchaseType = "renewal"
            purcheseUserId = purchase.accountIdentifiers!!.obfuscatedAccountId.toString()
        }


        // Only PURCHASED items are consumed and reported to the server.
        if (purchase?.purchaseState == Purchase.PurchaseState.PURCHASED) {
            Log.e("handlePurchase", "PURCHASED")

            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()

            // The listener runs once consume completes and ignores its billingResult. Analytics
            // and the invoice call therefore happen whatever the consume outcome is.
            val listener =
                ConsumeResponseListener { billingResult, outToken ->

                    try {
                        FirebaseAnalyticsGarleRia().FirebaseAnalyticsPurchases(
                            this,
                            "" + selectedPlanId.toString().lowercase(Locale.ROOT) + tailExtention,
                            "" + selectedPlanId.toString().lowercase(Locale.ROOT),
                            sharedPreferences.getString("IsRenewal", "subscription"),
                            price!!.toDouble(),
                            price!!.toDouble(),
                            sharedPreferences.getString("id", ""),
                            purchase.orderId,
                            "subscription",
                            currency,
                            "",
                            purchase.purchaseToken, false
                        )


                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsSubscriptionSuccessGA4(
                            this,
                            "GooglePlayBilling",
                        )
                    } catch (e: Exception) {
                        Log.e("exe1", e.message.toString())
                    }
                    // doInBackground reads the arguments by position: 0 is the purchase token, 1
                    // the order id, 2 the auth header and 3 the user id.
                    CallToCreateInveoc2().execute(
                        purchase.purchaseToken,
                        purchase.orderId,
                        token,
                        purcheseUserId
                    )


                }

            billingClient!!.consumeAsync(consumeParams, listener)



        } else if (purchase?.purchaseState == Purchase.PurchaseState.PENDING || purchase?.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            // The activity stays open behind the dialog, so the user can wait and retry.
            callToDailog("The transaction is pending, please re-check after 2-5 Minits")

        } else {
            // Any other state shows a toast and closes the activity.
            ShowToast.toastMessage(this, "Purchase pending!")
            finish()
        }
    }

    /**
     * call for dialogue to inform about pending payment
     */
    private fun callToDailog(mes: String) {
        // The dialog can be cancelled, and Ok only dismisses it without retrying.
        val d = AlertDialog.Builder(this)
        d.setMessage(mes)
        d.setTitle("Try again later!")
        d.setCancelable(true)
        d.setPositiveButton(
            "Ok"
        ) { dialog, id -> dialog.dismiss() }
        d.create().show()
    }


    /**
     * process call for Creation of Invoice
     */

    private inner class CallToCreateInveoc2 : AsyncTask<String?, String?, String?>() {
        /**
         * Stays null when callToServer throws IOException, and onPostExecute then does nothing.
         */
        var response: String? = null
        override fun onPreExecute() {
            Log.e("handlePurchase", "APICAll")

        }

        /**
         * Builds the invoice JSON off the main thread and posts it with the auth header.
         */
        override fun doInBackground(vararg params: String?): String? {

            var nxtInvocJsonObj = JSONObject()
            try {
                nxtInvocJsonObj.put(
                    "purchaseToken",
                    params[0]
                )
                nxtInvocJsonObj.put("orderId", params[1])
                nxtInvocJsonObj.put("packageName", "com.garleria.android")
                nxtInvocJsonObj.put("purchaseType", purchaseType) // "purchase" or "renewal"
                // Before checkout has parsed a price, the default "0" is sent as 0.0.
                nxtInvocJsonObj.put("price", price!!.toDouble())
                nxtInvocJsonObj.put("currency", currency)
                // Uses the same lowercased plan plus suffix as the product id queried in
                // goToGooglePlayPayments.
                nxtInvocJsonObj.put(
                    "subscriptionId",
                    "${selectedPlanId.toString().lowercase(Locale.ROOT)}$tailExtention"
                )

                nxtInvocJsonObj.put("purchaseUserId", purcheseUserId)

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val sh: ServiceHandler = ServiceHandler()
            try {
                // params[2] is the auth header built in onCreate, passed in by handlePurchase.
                response =
                    sh.callToServer(
                        Constants.baseUrl + Constants.urlGoogleSubscription, 2, nxtInvocJsonObj, params[2] as String)


            } catch (e: IOException) {
                e.printStackTrace()
            }
            Log.e("logData", "$response\n $nxtInvocJsonObj")




            return response
        }

        /**
         * Runs on the main thread, so it can update preferences and start the next activity.
         */
        override fun onPostExecute(responseStrVal: String?) {

            if (responseStrVal != null) {
                try {
                    // Only a response whose first three characters are "200" counts as success.
                    // Any other response leaves the activity open with no message.
                    val subStrVal = responseStrVal.substring(0, 3)

                    if (subStrVal == "200") {

                        // commit writes the flag synchronously before the activity switches to
                        // HomeActivity.
                        mEditorObj.putBoolean("activeSubscription", true).commit()

                        val intent = Intent(this@MainActivityForGooglePlayPendding, HomeActivity::class.java)
                        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
                        // HomeActivity instance when it is brought forward.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        this@MainActivityForGooglePlayPendding.startActivity(intent)
                            this@MainActivityForGooglePlayPendding.finish()

                    }

                } catch (e: Exception) {
                    // Catches the exception from a response shorter than three characters, or from
                    // navigation, and shows it in a toast.
                    e.printStackTrace()

                    ShowToast.toastMessage(
                        this@MainActivityForGooglePlayPendding,
                        "Error " + e.toString()
                    )

                }

            }


        }
    }
}
