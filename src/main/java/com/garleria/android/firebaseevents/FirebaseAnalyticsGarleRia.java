/*
 * Sends app analytics events to Firebase Analytics. Each method stores the app-wide
 * FirebaseAnalytics instance for the given Context in the static field, packs its arguments into a
 * Bundle under fixed keys, sometimes sets the Firebase user ID, and logs the event. Any Exception
 * raised while building or logging is caught and written to Log.e or printed as a stack trace, so
 * a failed event does not reach the caller. The play, watch-frequency, login-begin, checkout,
 * purchase and view-item methods are instance methods; all others are static.
 */
package com.garleria.android.firebaseevents;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.garleria.android.utilites.Constants;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Calls need no set order; the one effect that lasts between calls is the user ID passed to
 * setUserId, which Firebase attaches to events logged after it.
 */
public class FirebaseAnalyticsGarleRia {


    /**
     * Every method reassigns this from getInstance, which returns the same app-wide instance, so
     * the field needs no setup before the first call.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    /*Firebase screen event*/

    public static void FirebaseAnalyticsScreenView(Context context, String user_id, String screen_class, String screen_name, String item_name) {
        try {
            // setUserId runs before logEvent, so this screen_view and later events are tied to
            // user_id; the bundle also carries the ID and a fixed app_type of android.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.setUserId(user_id);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen_name);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screen_class);
            bundle.putString("item_name",item_name);
            bundle.putString("app_type","android");
            bundle.putString("user_id",user_id);

            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
            Log.e(Constants.stCatch, e.toString());
        }
    }


    /*Firebase Share Event*/
    public static void FirebaseAnalyticsShare(Context context, String item_id, String item_title, String item_type
            , JSONArray item_genre,JSONArray item_language, int item_duration, int item_episode_number, int item_season_number, String item_share_option, String user_id) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

            Bundle bundle = new Bundle();
            bundle.putString("item_id", item_id);
            bundle.putString("item_title", item_title);
            bundle.putString("item_type",item_type);
            // Genre and language arrays are sent as their JSON text; a genre array holding Drama
            // and Comedy becomes the string ["Drama","Comedy"]. A null array throws here, the
            // catch below logs it, and no share event is sent.
            bundle.putString("item_genre",item_genre.toString());
            bundle.putString("item_language",item_language.toString());
            bundle.putInt("item_duration",item_duration);
            bundle.putInt("item_episode_number",item_episode_number);
            bundle.putInt("item_season_number",item_season_number);
            bundle.putString("item_share_option",item_share_option);
            bundle.putString("user_id",user_id);
            mFirebaseAnalytics.setUserId(user_id);
            mFirebaseAnalytics.logEvent("share", bundle);
        } catch (Exception e) {
            Log.e(Constants.stCatch, e.toString());
        }
    }

    /*Firebase Search Event*/

    public static void FirebaseAnalyticsSearch(Context context, String user_id, String search_term) {
        // Logs under the name search, and the user ID is set before logEvent so the event carries
        // this user.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("search_term", search_term);
            bundle.putString("user_id",user_id);
            mFirebaseAnalytics.setUserId(user_id);
            mFirebaseAnalytics.logEvent("search", bundle);
        } catch (Exception e) {
            Log.e(Constants.stCatch, e.toString());
        }
    }

    /*Firebase Action Event*/

    public static void FirebaseAnalyticsActionEvent(Context context, String user_id, String action_name, String item_id
            , String item_name, String item_type, String item_genre,String item_model,String item_language) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
          // All eight values go in as strings under keys that match their parameter names, and the
          // event is logged as user_custom_actions.
          mFirebaseAnalytics.setUserId(user_id);
          bundle.putString("user_id", user_id);
          bundle.putString("action_name",action_name);
          bundle.putString("item_id",item_id);
          bundle.putString("item_name",item_name);
          bundle.putString("item_type",item_type);
          bundle.putString("item_genre",item_genre);
          bundle.putString("item_model",item_model);
          bundle.putString("item_language",item_language);
            mFirebaseAnalytics.logEvent("user_custom_actions", bundle);
        } catch (Exception e) {
            Log.e(Constants.stCatch, e.toString());
        }
    }

    /*Firebase play started*/
    public  void FirebaseAnalyticsPlayStarted(Context context, String user_id, String item_id, String item_name, String item_model, String item_type
            , int item_progress, int item_watch_time, int item_duration, int item_episode_number, int item_season_number, int item_playback_type) {

        // Unlike the screen and search events, this never calls setUserId and stores the user
        // under the key UserID, so the Firebase user on the event is whichever one was set last.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("UserID", user_id);
            bundle.putString("item_id", item_id);
            bundle.putString("item_name",item_name);
            bundle.putString("item_model",item_model);
            bundle.putString("item_type",item_type);
            bundle.putInt("item_progress",item_progress);
            bundle.putInt("item_watch_time",item_watch_time);
            bundle.putInt("item_duration",item_duration);
            bundle.putInt("item_episode_number",item_episode_number);
            bundle.putInt("item_season_number",item_season_number);
            bundle.putInt("item_playback_type",item_playback_type);


            mFirebaseAnalytics.logEvent("play_started", bundle);
        } catch (Exception e) {
            Log.e(Constants.stCatch, e.toString());
        }
    }

    /*Firebase watch frequency*/
    public  void FirebaseAnalyticsWatchFrequency(Context context, String user_id, String item_id, String item_name, String item_model, String item_type
            , int item_progress, int item_watch_time, int item_duration, int item_episode_number, int item_season_number, int item_playback_type) {

        try {
            // Carries the same payload as play_started, plus a fixed client_device of ANDROID, and
            // is logged as watchFrequency.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("UserID", user_id);
            bundle.putString("item_id", item_id);
            bundle.putString("item_name",item_name);
            bundle.putString("item_model",item_model);
            bundle.putString("item_type",item_type);
            bundle.putInt("item_progress",item_progress);
            bundle.putInt("item_watch_time",item_watch_time);
            bundle.putInt("item_duration",item_duration);
            bundle.putInt("item_episode_number",item_episode_number);
            bundle.putInt("item_season_number",item_season_number);
            bundle.putInt("item_playback_type",item_playback_type);
            bundle.putString("client_device","ANDROID");

            mFirebaseAnalytics.logEvent("watchFrequency", bundle);
        } catch (Exception e) {
            Log.e(Constants.stCatch, e.toString());
        }
    }


    /*Firebase play watched*/

    public static void FirebaseAnalyticsPlayWatched(Context context, String user_id, String item_id, String item_name, String item_model, String item_type
            , int item_progress, int item_watch_time, int item_duration, int item_episode_number, int item_season_number, int item_watched_time) {

        try {
            // Follows play_started but puts item_watched_time in place of item_playback_type and
            // logs as watched; the Firebase user ID is left as it was last set.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("UserID", user_id);
            bundle.putString("item_id", item_id);
            bundle.putString("item_name",item_name);
            bundle.putString("item_model",item_model);
            bundle.putString("item_type",item_type);
            bundle.putInt("item_progress",item_progress);
            bundle.putInt("item_watch_time",item_watch_time);
            bundle.putInt("item_duration",item_duration);
            bundle.putInt("item_episode_number",item_episode_number);
            bundle.putInt("item_season_number",item_season_number);
            bundle.putInt("item_watched_time",item_watched_time);

            mFirebaseAnalytics.logEvent("watched", bundle);
        } catch (Exception e) {
            Log.e(Constants.stCatch, e.toString());
        }
    }


    /*Firebase Login Begin*/
    public  void FirebaseAnalyticsLoginBegin(Context context, String method) {

        try {
            // The single method argument is stored under both method and type;
            // FirebaseAnalyticsLogin does the same, while FirebaseAnalyticsLoginFail takes a
            // separate type.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("method", method);
            bundle.putString("type", method);


            mFirebaseAnalytics.logEvent("login_begin", bundle);
        } catch (Exception e) {
            Log.e(Constants.stCatch, e.toString());
        }
    }


    /*Firebase Login Fail*/
    public static void FirebaseAnalyticsLoginFail(Context context, String method, String type) {

        try {
            // Logs login_fail with the method and the failure type kept as separate values.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("method", method);
            bundle.putString("type", type);

            mFirebaseAnalytics.logEvent("login_fail", bundle);
        } catch (Exception e) {
            Log.e(Constants.stCatch, e.toString());
        }
    }


    /*Firebase Login*/
    public static void FirebaseAnalyticsLogin(Context context, String method) {

        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("method", method);
            bundle.putString("type", method);

            mFirebaseAnalytics.logEvent("login", bundle);
        } catch (Exception e) {
            Log.e(Constants.stCatch, e.toString());
        }
    }


    /*Payment Info*/

    public static void FirebaseAnalyticsPaymentInfo(Context context, String gaEventName, String user_id, String planCode
            , float conversionValue, float totalAmount, String coupon, String itemId, String itemName, String itemCategory) {
        try {
            // Builds a GA4-style payload: the top-level bundle holds user_id, order_id taken from
            // planCode, plan_price and discount, and one item Bundle goes under items as a
            // Parcelable array. The event name comes from gaEventName, so one method serves
            // several payment steps.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleGA4 = new Bundle();
            Bundle item = new Bundle();
            mFirebaseAnalytics.setUserId(user_id);
            bundleGA4.putString("user_id", user_id);
            bundleGA4.putString("order_id", planCode);
            // The int casts drop the fraction: totalAmount 499.99 with conversionValue 399.0 gives
            // plan_price 499 and a discount of (int)100.99, which is 100.
            bundleGA4.putInt("plan_price", (int)totalAmount );
            bundleGA4.putInt("discount", (int)(totalAmount - conversionValue));
            // The item keeps the exact float amounts: item_revenue is the full total and price is
            // conversionValue, the figure the discount is measured against. Quantity is fixed at
            // 1, and variant and brand are empty.
            item.putFloat("item_revenue", totalAmount);
            item.putFloat("price", conversionValue);
            item.putString("item_id", itemId);
            item.putString("item_name", itemName);
            item.putString("coupon", coupon);
            item.putString("item_category", itemCategory);
            item.putString("item_variant", "");
            item.putString("item_brand", "");
            item.putInt("quantity", 1);
           bundleGA4.putParcelableArray("items", new Parcelable[]{item});
           mFirebaseAnalytics.logEvent(gaEventName, bundleGA4);



        } catch (Exception e) {
            Log.e(Constants.stCatch, e.toString());
        }
    }



    /*Player Error */

    public static void FirebaseAnalyticsPlayerError(Context context, String exception_type, String exception_message) {

        try {
            // The exception type and message are passed through as given and logged as
            // exo_player_error.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("exception_type", exception_type);
            bundle.putString("exception_message", exception_message);
            mFirebaseAnalytics.logEvent("exo_player_error", bundle);
        } catch (Exception e) {
            Log.e(Constants.stCatch, e.toString());
        }
    }

    /*Begin Checkout*/
    public  void FirebaseAnalyticsBeginCheckout(Context context, String user_id, String item_id, String item_name,
                                               String itemCategory, double conversionValue, String extraInfo,
                                               String currency, String order_id, Boolean isPlanSelected) {
        try {
            // Logs two events in order: begin_checkout with one item under items plus user_id and
            // order_id, then add_to_cart. An exception while building or logging the first skips
            // the second.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleGA4 = new Bundle();
            bundleGA4.putString("item_id", item_id);
            bundleGA4.putString("item_name", item_name);
            bundleGA4.putString("item_category", itemCategory);
            bundleGA4.putString("item_variant", "");
            bundleGA4.putString("item_brand", "");
            bundleGA4.putDouble("price", conversionValue);
            bundleGA4.putString("currency", currency);
            // Here quantity is stored as a long, whereas FirebaseAnalyticsPaymentInfo stores it as
            // an int.
            bundleGA4.putLong("quantity",  1);
            ArrayList<Bundle> items = new ArrayList<>();
            items.add(bundleGA4);
            Bundle beginCheckout = new Bundle();
            beginCheckout.putParcelableArrayList("items", items);

            // setUserId runs before the first logEvent so begin_checkout is tied to this user.
            mFirebaseAnalytics.setUserId(user_id);
            beginCheckout.putString("user_id", user_id);
            beginCheckout.putString("order_id", order_id);


            mFirebaseAnalytics.logEvent("begin_checkout", beginCheckout);


            // The cart item repeats id, name, category and price but has no currency, variant,
            // brand or quantity. Currency and value sit on the add_to_cart event itself, and value
            // equals the item price.
            Bundle bundle_item = new Bundle();
            ArrayList<Bundle> cart_items = new ArrayList<>();
            bundle_item.putString("item_id", item_id);
            bundle_item.putString("item_name", item_name);
            bundle_item.putString("item_category", itemCategory);
            bundle_item.putDouble("price", conversionValue);

            cart_items.add(bundle_item);

            Bundle add_to_cart = new Bundle();

            mFirebaseAnalytics.setUserId(user_id);

            add_to_cart.putString("currency", currency);
            add_to_cart.putDouble("value", conversionValue);
            add_to_cart.putParcelableArrayList("items", cart_items);

            mFirebaseAnalytics.logEvent("add_to_cart", add_to_cart);

        } catch (Exception e) {
            // The exception text gets the suffix BeginCheckout318, which marks the log line as
            // coming from this method.
            Log.e(Constants.stCatch, e.toString()+"BeginCheckout318");
        }



    }

    /*purchases event*/
    public  void FirebaseAnalyticsPurchases(Context context, String item_id, String item_name, String itemCategory,
                                                 double totalPrice,
                                                 double conversionValue, String user_id, String order_id, String AppliedPromoCode
            , String paymentType, String isPlanupgrade, String sourceId,  Boolean isPlanSelected) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            // Builds the same item layout as begin_checkout and logs a single purchase event with
            // items, user_id and order_id at the top level.
            Bundle bundleGA4 = new Bundle();
            bundleGA4.putString("item_id", item_id);
            bundleGA4.putString("item_name", item_name);
            bundleGA4.putString("item_category", itemCategory);
            bundleGA4.putString("item_variant", "");
            bundleGA4.putString("item_brand", "");
            bundleGA4.putDouble("price", conversionValue);
            bundleGA4.putString("currency", paymentType);
            bundleGA4.putLong("quantity",  1);
            ArrayList<Bundle> items = new ArrayList<>();
            items.add(bundleGA4);
            Bundle purchaseEvent = new Bundle();
            purchaseEvent.putParcelableArrayList("items", items);

            mFirebaseAnalytics.setUserId(user_id);
            purchaseEvent.putString("user_id", user_id);
            purchaseEvent.putString("order_id", order_id);



            mFirebaseAnalytics.logEvent("purchase", purchaseEvent);

        } catch (Exception e) {
            // The suffix 369 marks this catch's log line apart from the others that share
            // Constants.stCatch.
            Log.e(Constants.stCatch, e.toString()+"369");
        }
    }
    /*end purchases event*/

    /*View item event*/
    public  void FirebaseAnalyticsViewItem(Context context, String item_id, String item_name, String itemCategory,
                                            double conversionValue,
                                            String currency, String conformedItemType) {
        try {
            // The item also carries item_type, and the event's value is set from the same
            // conversionValue as the item price, so value always equals that one item's price.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle_item = new Bundle();
            ArrayList<Bundle> view_items = new ArrayList<>();
            bundle_item.putString("item_id", item_id);
            bundle_item.putString("item_name", item_name);
            bundle_item.putString("item_category", itemCategory);
            bundle_item.putString("item_type", conformedItemType);
            bundle_item.putDouble("price", conversionValue);

            view_items.add(bundle_item);

            Bundle view_item = new Bundle();


            view_item.putString("currency", currency);
            view_item.putDouble("value", conversionValue);
            view_item.putParcelableArrayList("items", view_items);
            mFirebaseAnalytics.logEvent("view_item", view_item);

        } catch (Exception e) {
            Log.e(Constants.stCatch, e.toString());
        }
    }

    /*end  View item event*/

    public static void FirebaseAnalyticsAppliedPromoCodeGA4(Context mContext, String PromoCodeName, String PromocodeStatus) {
        try {
            // This method and the GA4 helpers below report failures with printStackTrace instead
            // of Log.e.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();

            bundle.putString("PromoCodeName", PromoCodeName);
            bundle.putString("PromocodeStatus", PromocodeStatus);
            mFirebaseAnalytics.logEvent("AppliedPromoCode", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Logs PaymentTypeSelected with the chosen type as its only parameter.
     */
    public static void FirebaseAnalyticsPaymentTypeSelectedGA4(Context mContext, String PaymentType) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            bundle.putString("PaymentType", PaymentType);
            mFirebaseAnalytics.logEvent("PaymentTypeSelected", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same VisitedFrom key as FirebaseAnalyticsSubscribePageVisitedGA4, so reports tell
     * the two apart only by the event names LoginPageVisited and SubscribePageVisited.
     */
    public static void FirebaseAnalyticsLoginPageVisitedGA4(Context mContext, String VisitedFrom) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            bundle.putString("VisitedFrom", VisitedFrom);
            mFirebaseAnalytics.logEvent("LoginPageVisited", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The caller chooses the parameter key as well as its value, so each LoginBegin event carries
     * exactly one parameter named by the caller.
     */
    public static void FirebaseAnalyticsLoginBeginGA4(Context mContext, String value, String key) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            bundle.putString(key, value);
            mFirebaseAnalytics.logEvent("LoginBegin", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The event name is the caller's key, and every call sends the same PageResponse value,
     * PageAppeared.
     */
    public static void FirebaseAnalyticsLoginClickedGA4(Context mContext, String key) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            bundle.putString("PageResponse", "PageAppeared");
            mFirebaseAnalytics.logEvent(key, bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Logs an event named by key with an empty bundle, so only the name carries information.
     */
    public static void FirebaseAnalyticsOtpGA4(Context mContext, String key) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();

            mFirebaseAnalytics.logEvent(key, bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Logs LandedOnManageProfile, with the entry point stored as LandedVia.
     */
    public static void FirebaseAnalyticsLandedOnManageProfileGA4(Context mContext, String LandedVia) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            bundle.putString("LandedVia", LandedVia);
            mFirebaseAnalytics.logEvent("LandedOnManageProfile", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Logs LoginSuccess, with the login route stored as LoginSuccessVia.
     */
    public static void FirebaseAnalyticsLoginSuccessGA4(Context mContext, String LoginSuccessVia) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            bundle.putString("LoginSuccessVia", LoginSuccessVia);
            mFirebaseAnalytics.logEvent("LoginSuccess", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs EmailSent with no parameters.
     */
    public static void FirebaseAnalyticsEmailSentGA4(Context mContext, String key) {

        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();


            mFirebaseAnalytics.logEvent("EmailSent", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Logs ClickedContinueLoginPage, with the page the click came from stored as ClickedPageFrom.
     */
    public static void FirebaseAnalyticsClickedContinueGA4(Context mContext, String ClickedPageFrom) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            bundle.putString("ClickedPageFrom", ClickedPageFrom);
            mFirebaseAnalytics.logEvent("ClickedContinueLoginPage", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void FirebaseAnalyticsSubscribePageVisitedGA4(Context mContext, String VisitedFrom) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            bundle.putString("VisitedFrom", VisitedFrom);
            mFirebaseAnalytics.logEvent("SubscribePageVisited", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Logs SelectedPlan, with the plan name as its only parameter.
     */
    public static void FirebaseAnalyticsSelectedPlanGA4(Context mContext, String PlanName) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            bundle.putString("PlanName", PlanName);
            mFirebaseAnalytics.logEvent("SelectedPlan", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Logs ClickedContinueSubscriptionPage, with the chosen plan duration as PlanDuration.
     */
    public static void FirebaseAnalyticsClickedContiuneSubscriptionPageGA4(Context mContext, String PlanDuration) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            bundle.putString("PlanDuration", PlanDuration);
            mFirebaseAnalytics.logEvent("ClickedContinueSubscriptionPage", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Logs VisitedPaymentPage, with the gateway stored as PaymentGateway.
     */
    public static void FirebaseAnalyticsVisitedPaymentPageGA4(Context mContext, String PaymentGateway) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            bundle.putString("PaymentGateway", PaymentGateway);
            mFirebaseAnalytics.logEvent("VisitedPaymentPage", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Logs SubscriptionSuccess, with the route stored as SubscriptionSuccessVia.
     */
    public static void FirebaseAnalyticsSubscriptionSuccessGA4(Context mContext, String SubscriptionSuccessVia) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            bundle.putString("SubscriptionSuccessVia", SubscriptionSuccessVia);
            mFirebaseAnalytics.logEvent("SubscriptionSuccess", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The response string is both the event name and its GoogleResponse parameter, so each
     * distinct response is counted as a separate event.
     */
    public static void FirebaseAnalyticsErrorElse(Context mContext, String GoogleResponse) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            bundle.putString("GoogleResponse", GoogleResponse);
            mFirebaseAnalytics.logEvent(GoogleResponse, bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike FirebaseAnalyticsErrorElse, the event name is fixed at GoogleResponseTryCatch and the
     * response travels only as a parameter, so all responses fall under one event.
     */
    public static void FirebaseAnalyticsTryCatch(Context mContext, String GoogleResponse) {
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            Bundle bundle = new Bundle();
            bundle.putString("GoogleResponse", GoogleResponse);
            mFirebaseAnalytics.logEvent("GoogleResponseTryCatch", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
