// Stand-in for Firebase Auth FirebaseAuth: accounts and the signed-in user kept in memory for this process.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /**
     * Accounts live only in this map for the life of the process, unlike Firebase, which keeps
     * them on its servers.
     */
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> linkCodes = new HashMap<>();
    private final Map<String, String> sentLinks = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public synchronized FirebaseUser getCurrentUser() { return currentUser; }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            return signIn(identify(credential));
        } catch (FirebaseException e) {
            return Tasks.forException(e);
        }
    }

    public synchronized Task<Void> sendSignInLinkToEmail(String email, ActionCodeSettings settings) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // Failures in this stub are plain FirebaseException, while Firebase raises its auth
            // subclasses, such as FirebaseAuthInvalidCredentialsException.
            return Tasks.forException(new FirebaseException("The email address is badly formatted."));
        }
        String oobCode = new BigInteger(128, random).toString(36);
        String link = Uri.parse(settings.url).buildUpon().appendQueryParameter("mode", "signIn")
                .appendQueryParameter("oobCode", oobCode).appendQueryParameter("email", email).build().toString();
        linkCodes.put(oobCode, email);
        // Nothing is emailed here: the link is only stored for getSignInLinkSentTo, while Firebase
        // sends it to the address.
        sentLinks.put(email.toLowerCase(Locale.ROOT), link);
        return Tasks.forResult(null);
    }

    // For tests, in the mailbox's place: the last sign-in link sent to this address, or null.
    public synchronized String getSignInLinkSentTo(String email) { return sentLinks.get(email.toLowerCase(Locale.ROOT)); }

    public boolean isSignInWithEmailLink(String link) {
        Uri uri = Uri.parse(link);
        return uri.isHierarchical() && "signIn".equals(uri.getQueryParameter("mode"))
                && uri.getQueryParameter("oobCode") != null && !uri.getQueryParameter("oobCode").isEmpty();
    }

    public synchronized Task<AuthResult> signInWithEmailLink(String email, String link) {
        String oobCode = isSignInWithEmailLink(link) ? Uri.parse(link).getQueryParameter("oobCode") : null;
        String sentTo = oobCode == null ? null : linkCodes.get(oobCode);
        if (sentTo == null || !sentTo.equalsIgnoreCase(email)) {
            return Tasks.forException(new FirebaseException("The action code is invalid, expired or already used."));
        }
        linkCodes.remove(oobCode);
        return signIn(new FirebaseUser(sentTo, null, null));
    }

    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        try {
            FirebaseUser identity = identify(credential);
            FirebaseUser owner = users.get(key(identity));
            if (owner != null && owner != user) {
                return Tasks.forException(new FirebaseException("This credential is already associated with a different user account."));
            }
            if (identity.email != null) user.email = identity.email; else user.phoneNumber = identity.phoneNumber;
            users.put(key(identity), user);
            return Tasks.forResult(() -> user);
        } catch (FirebaseException e) {
            return Tasks.forException(e);
        }
    }

    private Task<AuthResult> signIn(FirebaseUser identity) {
        FirebaseUser user = users.get(key(identity));
        if (user == null) users.put(key(identity), user = identity);
        currentUser = user;
        FirebaseUser signedIn = user;
        return Tasks.forResult(() -> signedIn);
    }

    private static String key(FirebaseUser u) { return u.email != null ? u.email.toLowerCase(Locale.ROOT) : u.phoneNumber; }

    // The identity a credential proves, as a not yet stored user.
    private static FirebaseUser identify(AuthCredential credential) throws FirebaseException {
        if (credential instanceof PhoneAuthCredential) {
            return new FirebaseUser(null, PhoneAuthProvider.numberFor((PhoneAuthCredential) credential), null);
        }
        try {
            // A Google credential is accepted only as "gid." plus URL-safe Base64 JSON claims, and
            // is read locally, unlike Firebase, which verifies the ID token with Google.
            if (!credential.token.startsWith("gid.")) throw new IllegalArgumentException();
            JSONObject claims = new JSONObject(new String(Base64.decode(credential.token.substring(4), Base64.URL_SAFE), StandardCharsets.UTF_8));
            return new FirebaseUser(claims.getString("email"), null, claims.optString("name", null));
        } catch (RuntimeException | JSONException e) {
            throw new FirebaseException("The supplied auth credential is malformed or has expired.");
        }
    }
}
