// Stand-in for Google Play Billing's Purchase: one bought product with its token, order id, state and JSON.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    final String productType;
    private final String originalJson;
    private final JSONObject json;

    Purchase(String orderId, String packageName, String productId, String productType, long purchaseTime,
             String purchaseToken, String obfuscatedAccountId) {
        this.productType = productType;
        JSONObject o = new JSONObject();
        try {
            // Every purchase here starts purchased, unacknowledged and auto-renewing; the real
            // library reads these fields from Google Play's JSON.
            o.put("orderId", orderId).put("packageName", packageName).put("productId", productId)
                    .put("purchaseTime", purchaseTime).put("purchaseState", 0).put("purchaseToken", purchaseToken)
                    .put("obfuscatedAccountId", obfuscatedAccountId).put("acknowledged", false).put("autoRenewing", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.json = o;
        this.originalJson = o.toString();
    }

    public String getOrderId() { return json.optString("orderId"); }

    public String getPurchaseToken() { return json.optString("purchaseToken"); }

    public List<String> getProducts() { return Collections.singletonList(json.optString("productId")); }

    // The JSON's purchaseState 0 (purchased) maps to PurchaseState.PURCHASED, as in the real library.
    public int getPurchaseState() { return json.optInt("purchaseState") == 0 ? PurchaseState.PURCHASED : PurchaseState.PENDING; }

    public boolean isAcknowledged() { return json.optBoolean("acknowledged"); }

    public String getOriginalJson() { return originalJson; }

    public AccountIdentifiers getAccountIdentifiers() {
        String id = json.optString("obfuscatedAccountId", null);
        return id == null ? null : new AccountIdentifiers(id);
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {}
    }
}
