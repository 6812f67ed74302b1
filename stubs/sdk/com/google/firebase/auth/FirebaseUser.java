// Stand-in for Firebase Auth FirebaseUser: an account of this process, keyed by email or phone number.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {
    String email;
    String phoneNumber;
    volatile String displayName;

    FirebaseUser(String email, String phoneNumber, String displayName) {
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.displayName = displayName;
    }

    public String getDisplayName() { return displayName; }
    public String getEmail() { return email; }
    public String getPhoneNumber() { return phoneNumber; }

    // Applied on the main looper, before the task's listeners run, as the change lands later for real.
    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (request.displayName != null) displayName = request.displayName;
        });
        return Tasks.forResult(null);
    }

    // The backend stand-in takes "fb:" and the URL-safe Base64 of the JSON claims (email or
    // phone_number, and name) as a Firebase ID token.
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        JSONObject claims = new JSONObject();
        try {
            claims.put(email != null ? "email" : "phone_number", email != null ? email : phoneNumber).putOpt("name", displayName);
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new GetTokenResult("fb:" + Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)));
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }
}
