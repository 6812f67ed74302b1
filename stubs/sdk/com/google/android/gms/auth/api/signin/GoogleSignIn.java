// Stand-in for Google Sign-In GoogleSignIn: clients, and the account carried back in the sign-in result intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class GoogleSignIn {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_CLIENT_ID = "serverClientId";
    private static final String EXTRA_EMAIL = "email", EXTRA_NAME = "displayName", EXTRA_ID_TOKEN = "idToken";

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_EMAIL) == null) {
            return Tasks.forException(new ApiException(12501, "Sign in cancelled"));
        }
        // The account carries only the ID token; email and display name are not exposed.
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN)));
    }

    // For tests, in the account chooser's place: the result intent for the account typed.
    public static Intent resultFor(Intent signInIntent, String email, String displayName) {
        Intent result = new Intent().putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_NAME, displayName);
        String clientId = signInIntent.getStringExtra(EXTRA_CLIENT_ID);
        if (clientId != null) {
            try {
                String claims = new JSONObject().put("aud", clientId).put("email", email).put("name", displayName).toString();
                // This token is unsigned base64 JSON behind a prefix, not a signed JWT as Google
                // issues.
                result.putExtra(EXTRA_ID_TOKEN, "gid." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return result;
    }
}
