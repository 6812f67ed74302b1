// Stand-in for Firebase Auth PhoneAuthProvider: issues verification ids and "sends" a code derived from the number.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {
    private static final Map<String, String> numbersById = new HashMap<>();

    private PhoneAuthProvider() {}

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        String number = options.phoneNumber;
        if (number == null || !number.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> options.callbacks.onVerificationFailed(
                    new FirebaseException("The format of the phone number provided is incorrect.")));
            return;
        }
        // No SMS is sent: the code is computed from the number by codeFor, and
        // onVerificationCompleted is never called, so the automatic verification Firebase can do
        // does not happen here.
        String verificationId = UUID.randomUUID().toString();
        synchronized (numbersById) { numbersById.put(verificationId, number); }
        main.post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    // For tests, in the handset's place: the code sent to this number, or null if none was sent.
    public static String getSentCode(String phoneNumber) {
        synchronized (numbersById) { return numbersById.containsValue(phoneNumber) ? codeFor(phoneNumber) : null; }
    }

    static String numberFor(PhoneAuthCredential credential) throws FirebaseException {
        String number;
        synchronized (numbersById) { number = numbersById.get(credential.token); }
        if (number == null) throw new FirebaseException("The verification ID used to create the phone auth credential is invalid.");
        if (!codeFor(number).equals(credential.getSmsCode())) {
            throw new FirebaseException("The sms verification code used to create the phone auth credential is invalid.");
        }
        return number;
    }

    private static String codeFor(String number) {
        return String.format(Locale.ROOT, "%06d", Math.floorMod(("sms:" + number).hashCode() * 2654435761L, 1000000L));
    }

    public static class ForceResendingToken {
        ForceResendingToken() {}
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);
        public abstract void onVerificationFailed(FirebaseException e);
        public void onCodeSent(String verificationId, ForceResendingToken token) {}
    }
}
