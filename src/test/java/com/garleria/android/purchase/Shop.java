/*
 * Purchase helpers shared by the purchase tests. reset empties u1's subscriptions, tickets and
 * bundle ids and all orders in the backend state. It also resets TestStore, sets TestCheckout
 * unpaid, lists each backend plan in the store and leaves the prefs as a guest. resetAround runs
 * reset before and after each test. signIn goes through the backend's OTP and profile calls and
 * writes the prefs, while give, u1 and orders edit or copy the backend state under its lock.
 */
package com.garleria.android.purchase;

import static com.garleria.android.TestApp.*;

import com.android.billingclient.api.TestStore;
import com.garleria.android.parserclass.ServiceHandler;
import com.razorpay.TestCheckout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import java.net.URLEncoder;

/** Purchase-test helpers: a fresh u1 with nothing bought, the store and checkout back to unpaid, sign-in prefs. */
final class Shop {
    static final String MOBILE = "+919876543210";

    private Shop() {}

    /** Resets u1's purchases, the store (catalogue = the backend's plans, at their prices) and checkout, and the prefs. */
    static void reset() throws Exception {
        JSONObject st = backend().state();
        // Every access in this class locks the state object, so edits and copies never interleave
        // with other holders of the same lock.
        synchronized (st) {
            JSONObject u1 = st.getJSONObject("users").getJSONObject("u1");
            for (String k : new String[]{"subscriptions", "tickets", "bundle_ids"}) u1.put(k, new JSONArray());
            st.put("orders", new JSONObject());
        }
        TestStore.reset();
        TestCheckout.setPaid(false);
        JSONArray plans = st.getJSONArray("plans");
        for (int i = 0; i < plans.length(); i++) {
            JSONObject p = plans.getJSONObject(i);
            int days = p.getInt("periodDays");
            // Each store product id is the lower-case plan name plus _pre. The period is P1Y for
            // 365 days or more, otherwise whole months: 180 days gives P6M and 30 gives P1M.
            TestStore.sell(p.getString("name").toLowerCase() + "_pre", p.getInt("price"), days >= 365 ? "P1Y" : "P" + days / 30 + "M");
        }
        // Clearing the prefs and setting id to Guest_User leaves the app in a signed-out state.
        prefs().edit().clear().putString("id", "Guest_User").commit();
    }

    /** Resets before and after each test. */
    static ExternalResource resetAround() {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                reset();
            }

            @Override
            protected void after() {
                try {
                    // after() cannot throw checked exceptions, so any failure becomes an
                    // AssertionError.
                    reset();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };
    }

    /** Signs u1 in through the backend's OTP calls and leaves the prefs as sign-in and "Who's Watching?" do. */
    static void signIn() throws Exception {
        ServiceHandler sh = new ServiceHandler();
        String b = backend().baseUrl();
        // Requests an OTP for MOBILE, then validates it with the code the backend last issued for
        // that number.
        sh.callToServer(b + "/auth/otp?mobile=" + URLEncoder.encode(MOBILE, "UTF-8"), 2, new JSONObject().put("token", "t").put("site_key", "k"), "");
        String r = sh.callToServer(b + "/auth/otp/validate", 2, new JSONObject().put("mobile", MOBILE).put("otp", backend().lastOtp(MOBILE)), "");
        // The first four characters of each response are skipped with substring(4) before parsing
        // the JSON, and the token gets a Bearer prefix for later calls.
        String token = "Bearer " + new JSONObject(r.substring(4)).getString("access_token");
        // Reads u1's record for its subscription flag and purchase lists, then validates profile
        // "me" to get the profile token.
        JSONObject u = new JSONObject(sh.callToServer(b + "/users/u1", 1, new JSONObject(), token).substring(4));
        r = sh.callToServer(b + "/users/u1/profiles/me/validate/0", 2, new JSONObject(), token);
        // The purchase lists are stored as JSON strings, or as empty strings when a list is empty
        // (see list).
        prefs().edit().putString("id", "u1").putString("access_token", token)
                .putString("profile_access_token", new JSONObject(r.substring(4)).getString("access_token"))
                .putString("default_profile", "me").putString("first_default_profile", "me").putString("INR", "\u20B9")
                .putString("email", "demo@example.com").putString("mobile", MOBILE).putBoolean("activeSubscription", u.getBoolean("activeSubscription"))
                .putString("bundleIdsJsonArray", list(u, "bundle_ids")).putString("ticketsJsonArray", list(u, "tickets"))
                .putString("subscriptionJsonArray", list(u, "subscriptions")).commit();
    }

    private static String list(JSONObject u, String key) throws Exception {
        // Returns the array's JSON text, or an empty string for an empty array.
        return u.getJSONArray(key).length() > 0 ? u.getJSONArray(key).toString() : "";
    }

    /** Adds to u1's record in the backend (as earlier purchases left it). */
    static void give(String list, JSONObject item) throws Exception {
        JSONObject st = backend().state();
        synchronized (st) { st.getJSONObject("users").getJSONObject("u1").getJSONArray(list).put(item); }
    }

    static JSONObject u1() throws Exception {
        JSONObject st = backend().state();
        // Returns a copy rebuilt from the JSON text, so callers can read it after the lock is
        // released without seeing later changes.
        synchronized (st) { return new JSONObject(st.getJSONObject("users").getJSONObject("u1").toString()); }
    }

    static JSONObject orders() throws Exception {
        JSONObject st = backend().state();
        synchronized (st) { return new JSONObject(st.getJSONObject("orders").toString()); }
    }
}
