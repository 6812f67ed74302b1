/*
 * Signs seeded user u1 in by calling the backend's login endpoints in turn, then copies what they
 * return into prefs. u1() gets the account token from the login reply and uses it to fetch u1's
 * record and a profile token for profile "me". It then writes all three into prefs in one commit.
 * user() reads the backend's shared state directly, so callers must lock on state() themselves.
 */
package com.garleria.android.menu;

import static com.garleria.android.TestApp.backend;
import static com.garleria.android.TestApp.prefs;

import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;

import org.json.JSONObject;

/** Signs the seeded user u1 in through the backend's own calls and leaves the prefs as the sign-in and profile choice do. */
final class SignedIn {
    private SignedIn() {}

    /** Returns the stored access token ("Bearer ..."). */
    static String u1() throws Exception {
        backend();
        ServiceHandler sh = new ServiceHandler();
        // The login body's access_token is "fb:" followed by URL-safe base64 of a small JSON
        // object naming the demo email. Its device_id matches the uniqueID stored in prefs below.
        JSONObject login = new JSONObject().put("access_token", "fb:" + java.util.Base64.getUrlEncoder()
                .encodeToString("{\"email\":\"demo@example.com\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8))).put("device_info", "robolectric")
                .put("device_id", "dev-i3b").put("client_id", "android");
        String reply = sh.callToServer(Constants.baseUrl + Constants.urlLoginFirebase, 2, login, "xwww");
        // Each reply has its first four characters dropped before it is parsed. The "Bearer
        // "-prefixed token is both stored in prefs and passed as the auth argument to the two
        // calls that follow.
        String token = "Bearer " + new JSONObject(reply.substring(4)).getString(Constants.accessToken);
        JSONObject u = new JSONObject(sh.callToServer(Constants.baseUrl + Constants.urlLogin2 + "u1", 1, new JSONObject(), token).substring(4));
        // The profile token for "me" is requested with the account token and kept separately as
        // profile_access_token.
        String profileToken = new JSONObject(sh.callToServer(Constants.baseUrl + Constants.urlLogin2 + "u1" + Constants.profiles + "me"
                + Constants.urlValidation + "0000", 2, new JSONObject(), token).substring(4)).getString(Constants.accessToken);
        // The getString, getJSONArray and getJSONObject reads throw if _id, interests,
        // allInterests or profiles are missing, while the optString fields fall back to empty.
        // commit() writes synchronously, so the prefs are in place when u1() returns.
        prefs().edit().putString("uniqueID", "dev-i3b").putString(Constants.accessToken, token).putString("id", u.getString("_id"))
                .putBoolean("IsLoginWithPin", true).putString("name", u.optString("name")).putString(Constants.email, u.optString("email"))
                .putString(Constants.mobile, u.optString("mobile")).putString(Constants.gender, u.optString("gender"))
                .putString(Constants.interests, u.getJSONArray("interests").toString())
                .putString(Constants.allInterests, u.getJSONArray("allInterests").toString()).putString("dob", u.optString("dob"))
                .putBoolean(Constants.activeSubscription, u.optBoolean("activeSubscription"))
                .putString("ProfilesList", u.getJSONObject("profiles").toString()).putString("default_profile", "me")
                .putString("first_default_profile", "me").putString("profile_access_token", profileToken).commit();
        return token;
    }

    /** The backend's live record of u1 (read it under a lock on state()). */
    static JSONObject user() {
        // The chained optJSONObject calls yield null rather than throwing when users or u1 is
        // absent.
        return backend().state().optJSONObject("users").optJSONObject("u1");
    }
}
