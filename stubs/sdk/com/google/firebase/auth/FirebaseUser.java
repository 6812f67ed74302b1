// Stand-in for Firebase Auth FirebaseUser: an account of this process, keyed by email or phone number.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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

    // The backend stand-in takes "fb:<email or phone number>" as a Firebase ID token.
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("fb:" + (email != null ? email : phoneNumber)));
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }
}
