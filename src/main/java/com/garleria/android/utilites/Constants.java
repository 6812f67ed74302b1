/*
 * Gathers the backend address, request paths, storage and extra keys, and user-facing texts as
 * static fields, along with helpers shared across screens. errorCase turns a failed response code
 * into an action; its 401 branch hands off to logoutAll. logoutAll posts the logout on a
 * background thread, clears the stored session at once and restarts at the login screen. The
 * remaining helpers store in-app messaging settings and join a JSON array into text.
 */
package com.garleria.android.utilites;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.garleria.android.activity.LoginActivity;
import com.garleria.android.activity.MaintenanceModeActivity;
import com.garleria.android.parserclass.ServiceHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Shared keys, backend paths and helpers. The backend address comes from the system property
 * "garleria.baseUrl"; the fields built from it are filled when this class loads.
 */
public class Constants {
    /**
     * Read once when the class loads, and baseIconURl and drmBaseUrl copy it then. Assigning
     * baseUrl later changes URLs built from it at call time, but not those two.
     */
    public static String baseUrl = System.getProperty("garleria.baseUrl", "http://127.0.0.1:8080");
    // The default profile icon: a full image URL, used as is.
    public static String baseIconURl = baseUrl + "/images/profile-icon";
    // Already ends with "?": callers append "&token=..&id=..&type=..".
    public static String drmBaseUrl = baseUrl + "/drm?";
    /**
     * Private: only logoutAll posts to this path.
     */
    private static final String urlLogout = "/auth/logout";

    // Paths appended to baseUrl (see the callers for what follows each one).
    public static final String urlSendOtpMessage = "/auth/otp?mobile=";
    public static final String urlValidateOtp = "/auth/otp/validate";
    public static final String urlLoginFirebase = "/auth/firebase";
    /**
     * A path ending in "/" takes an id or slug right after it, e.g. baseUrl + "/movies/" + an id.
     * Adding another slash would double it.
     */
    public static final String urlLogin2 = "/users/";
    public static final String profiles = "/profiles/";
    public static final String urlValidation = "/validate/";
    public static final String urlTickets = "/tickets";
    public static final String tvLogin = "/auth/tv";
    public static final String urlPromos = "/promos/";
    public static final String urlAdvertisements = "/advertisements";
    public static final String urlSearch = "/pages/";
    public static final String urlPlaylists = "/playlists/";
    public static final String urlSearchGenres = "/genres/";
    public static final String urlSearchLang = "/languages/";
    /**
     * Ends with "?q=", so the search text is appended directly. ServiceHandler escapes only
     * spaces, so any other special character must be encoded by the caller.
     */
    public static final String urlSearch2 = "/search?q=";
    public static final String urlMovies = "/movies/";
    public static final String urlSeries = "/series/";
    public static final String urlSongs = "/songs/";
    public static final String urlPlans = "/plans";
    /**
     * This and urlDiscountsValidate end in "code=", so the discount code goes straight after.
     */
    public static final String urlDiscounts = "/discounts?code=";
    public static final String urlDiscountsValidate = "/discounts/validate?code=";
    public static final String urlDiscountsMessage = "/discounts/message/";
    public static final String urlGoogleSubscription = "/subscriptions/google";
    public static final String urlCharge = "/charge";
    public static final String urlChargeBundle = "/charge-bundle";
    public static final String urlTicketsBundle = "/tickets/bundle/";
    public static final String urlBundle = "/bundles/";
    public static final String urlOrders = "/orders";
    public static final String urlAppVersion = "/app-version";
    public static final String juspayGetOrderStatus = "/juspay/order-status/";
    public static final String juspaySessionUrlTickets = "/juspay/session/tickets";

    // Keys of JSON fields, preferences and intent extras.
    public static final String accessToken = "access_token";
    public static final String tokenType = "token_type";
    public static final String token = "token";
    public static final String activeSubscription = "activeSubscription";
    public static final String email = "email";
    public static final String mobile = "mobile";
    public static final String gender = "gender";
    public static final String interests = "interests";
    public static final String allInterests = "allInterests";
    public static final String tickets = "tickets";
    public static final String ticket = "ticket";
    public static final String subscription = "subscription";
    public static final String cardImage = "cardImage";
    public static final String trailerImage = "trailerImage";
    public static final String trailer = "trailer";
    public static final String title = "title";
    public static final String slugUrl = "slugUrl";
    public static final String playbackUrl = "playbackUrl";
    public static final String skipIntroStart = "skipIntroStart";
    public static final String skipIntroEnd = "skipIntroEnd";
    public static final String duration = "duration";
    public static final String model = "model";
    public static final String currency = "currency";
    public static final String currencySymbol = "currencySymbol";
    public static final String expiresInHrs = "expiresInHrs";
    public static final String currentTime = "currentTime";
    public static final String urlId = "urlId";
    public static final String epSeTitle = "epSeTitle";
    public static final String movie = "movie";
    public static final String movies = "movies";
    public static final String series = "series";
    public static final String tvShows = "tv-shows";
    public static final String languages = "languages";
    public static final String similarMovies = "similarMovies";
    public static final String similarSeries = "similarSeries";
    public static final String similarAlbums = "similarAlbums";
    public static final String wishList = "wishList";
    public static final String watchHistory = "watchHistory";
    public static final String likes = "likes";
    public static final String dislikes = "dislikes";
    public static final String wishListJsonArray = "wishListJsonArray";
    public static final String watchHistoryJsonArray = "watchHistoryJsonArray";
    public static final String likesJsonArray = "likesJsonArray";
    public static final String dislikesJsonArray = "dislikesJsonArray";
    public static final String subscriptionJsonArray = "subscriptionJsonArray";
    public static final String ticketsJsonArray = "ticketsJsonArray";
    public static final String selectedProfilePosition = "selectedProfilePosition";
    public static final String reviewOpen = "reviewOpen";
    public static final String keyResultfrom = "resultFrom";
    public static final String PosSubTitel = "PosSubTitel";
    public static final String utmSource = "utm_source";
    public static final String utmMedium = "utm_medium";
    public static final String utmCampaign = "utm_campaign";
    /**
     * Used as the log tag in every catch shown here, including errorCase, logoutAll and the
     * version check.
     */
    public static final String stCatch = "stCatch";

    // Texts shown to the user.
    public static final String comingSoon = "Coming Soon";
    public static final String resume = "Resume";
    public static final String watch = "Watch";
    public static final String expiresShortly = "Expires shortly";
    public static final String loading = "Loading...";

    // Keys handed to the analytics, payment and reCAPTCHA SDKs.
    public static final String envKey = "garleria-env-key";
    public static final String envKeyFpStaging = "garleria-workspace-key";
    public static final String razorPaykey = "rzp_test_garleria";
    public static final String siteKey = "garleria-site-key";

    // The batch of playback events the events worker posts next.
    public static JSONArray eventsArrayList = new JSONArray();

    /**
     * Handles a failed call: 401 signs out, 503 opens maintenance mode, 422 shows detail[0].msg,
     * 403 and 404 show detail. Any Context works; toasts go through the main thread.
     */
    public static void errorCase(Context context, String code, String body, String accessToken, String uniqueID, String userId) {
        // Matches the status as text, so it must be exactly "401", "503" and so on. Any other
        // code, 500 included, is only logged.
        switch (code) {
            case "401":
                // Passes "true", so a 401 ends the session on every device, not only this one.
                logoutAll(context, userId, uniqueID, "true", accessToken);
                break;
            case "503":
                Intent intent = new Intent(context, MaintenanceModeActivity.class);
                // NEW_TASK lets a non-Activity Context, such as the application, start the
                // maintenance screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "422":
            case "403":
            case "404":
                try {
                    // A body that is not JSON, or that has no detail field, throws JSONException;
                    // then only a log line is written and no toast shows.
                    JSONObject jsonObject = new JSONObject(body);
                    JSONArray details = jsonObject.optJSONArray("detail");
                    // detail may be an array or a string. For 422, {"detail":[{"msg":"Invalid
                    // code"}]} shows "Invalid code"; for 404, {"detail":"Not found"} shows "Not
                    // found". Only the first array entry is used, and an empty array throws and is
                    // only logged.
                    String msg = details != null ? details.getJSONObject(0).getString("msg") : jsonObject.getString("detail");
                    // Posted to the main looper because a caller may run on a worker thread
                    // without a Looper, where building a toast throws.
                    new Handler(Looper.getMainLooper()).post(() -> ShowToast.toastMessage(context, msg));
                } catch (JSONException e) {
                    Log.e(stCatch, e.toString());
                }
                break;
            default:
                Log.e(stCatch, "Server error " + code + ": " + body);
        }
    }

    /**
     * Ends the session on the server in the background ("true" ends it on every device) and
     * leaves the app as a guest, with the login form showing.
     */
    public static void logoutAll(Context context, String userId, String uniqueID, String all, String accessToken) {
        // The server call runs on its own thread, so this method can be called from the main
        // thread. Nothing waits for its result, and a failure is only logged.
        new Thread(() -> {
            try {
                JSONObject body = new JSONObject();
                // Sent as a JSON boolean: only the exact string "true" gives true, while "TRUE" or
                // null give false.
                body.put("all", "true".equals(all));
                body.put("device_id", uniqueID);
                // Method 2 is POST. It uses the token passed in, which is unaffected by the
                // preferences being cleared below, possibly before this thread runs.
                new ServiceHandler().callToServer(baseUrl + urlLogout, 2, body, accessToken);
            } catch (IOException | JSONException e) {
                Log.e(stCatch, e.toString());
            }
        }).start();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removes each listed session and profile key; any preference outside this list survives
        // the logout.
        for (String key : new String[]{Constants.accessToken, "profile_access_token", "default_profile", "first_default_profile",
                "ProfilesList", "IsLoginWithPin", "name", email, mobile, gender, interests, allInterests, "dob",
                "bundleIdsJsonArray", wishListJsonArray, watchHistoryJsonArray, likesJsonArray, dislikesJsonArray,
                subscriptionJsonArray, ticketsJsonArray, selectedProfilePosition, activeSubscription}) {
            editor.remove(key);
        }
        // The removals and the guest id are written together by commit(), which is synchronous, so
        // they are saved before LoginActivity starts.
        editor.putString("id", "Guest_User").commit();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every screen in the current task, so Back cannot
        // return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * No in-app messaging SDK is bundled: enabling it, and the event that would trigger a
     * message, are kept in the preferences.
     */
    public static void inAppMessagingInitialization(Context context, boolean enable, String triggerEvent) {
        // Both writes share one editor and one apply(), which saves them asynchronously.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Only true is written; with false, any value stored earlier is left as it was.
        if (enable) {
            editor.putBoolean("inAppMessagingEnabled", true);
        }
        // An empty triggerEvent keeps the stored event, and a null one throws
        // NullPointerException.
        if (!triggerEvent.isEmpty()) {
            editor.putString("inAppMessagingEvent", triggerEvent);
        }
        editor.apply();
    }

    /** ["Action","Drama"] becomes "Action, Drama". */
    public static String JsonArryToString(JSONArray jsonArray) {
        // An empty array gives "", and [1, 2] gives "1, 2".
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < jsonArray.length(); i++) {
            // The separator goes before every entry except the first, so there is no trailing
            // comma: ["Action"] gives "Action".
            if (i > 0) {
                result.append(", ");
            }
            result.append(jsonArray.optString(i));
        }
        return result.toString();
    }
}
