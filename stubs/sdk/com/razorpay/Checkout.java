// Stand-in for Razorpay's Checkout: validates the options and answers unpaid (payment cancelled) to the opening activity.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.nio.charset.StandardCharsets;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONException;
import org.json.JSONObject;

public class Checkout {
    // Test-only switch: only test code in this package can set it. While false, every checkout is cancelled.
    static boolean paid;
    private static final int PAYMENT_CANCELED = 0;
    private static final int INVALID_OPTIONS = 3;
    private static int payments;

    private String keyId;

    public static void preload(Context context) {}

    public void setKeyID(String keyId) { this.keyId = keyId; }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) throw new IllegalArgumentException("Activity must implement PaymentResultWithDataListener");
        PaymentResultWithDataListener l = (PaymentResultWithDataListener) activity;
        String orderId = options.optString("order_id", null);
        Handler main = new Handler(Looper.getMainLooper());
        // No checkout screen is shown: the result is posted straight to the activity, while
        // Razorpay shows its payment form first.
        if (keyId == null || keyId.isEmpty() || orderId == null || orderId.isEmpty()) {
            String msg = error("BAD_REQUEST_ERROR", keyId == null || keyId.isEmpty() ? "No key passed" : "No order id passed", orderId);
            main.post(() -> l.onPaymentError(INVALID_OPTIONS, msg, new PaymentData(orderId, null, null)));
        } else if (!paid) {
            String msg = error("BAD_REQUEST_ERROR", "Payment processing cancelled by user", orderId);
            main.post(() -> l.onPaymentError(PAYMENT_CANCELED, msg, new PaymentData(orderId, null, null)));
        } else {
            // Razorpay's servers issue this id, but here it is derived from the order id and a
            // count kept for the process.
            String paymentId = "pay_" + hmac(orderId + "|" + (++payments), keyId).substring(0, 14);
            PaymentData data = new PaymentData(orderId, paymentId, hmac(orderId + "|" + paymentId, keyId));
            main.post(() -> l.onPaymentSuccess(paymentId, data));
        }
    }

    private static String error(String code, String description, String orderId) {
        try {
            return new JSONObject().put("error", new JSONObject().put("code", code).put("description", description)
                    .put("metadata", new JSONObject().put("order_id", orderId))).toString();
        } catch (JSONException e) {
            return description;
        }
    }

    // Hex HMAC-SHA256 of text keyed by the key id (the stand-in holds no key secret).
    private static String hmac(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
