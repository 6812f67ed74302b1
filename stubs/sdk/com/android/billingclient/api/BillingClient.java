// Stand-in for Google Play Billing's BillingClient: connects at once, describes the products its catalogue lists, and answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class BillingClient {
    // Test-only switch: only test code in this package can set it. While false, every billing flow is cancelled.
    static boolean paid;
    // The purchases the store holds for this device (filled only by a paid flow or by test code in this package).
    static final List<Purchase> owned = new ArrayList<>();
    // The store's catalogue by product id, as the store console lists it: a subscription for each plan of the backend's
    // data file. Other ids are unknown to the store.
    static final java.util.Map<String, ProductDetails> products = new java.util.LinkedHashMap<>();
    static {
        for (ProductDetails d : new ProductDetails[]{ProductDetails.subscription("basic_pre", 99, "P1M"),
                ProductDetails.subscription("premium_pre", 499, "P6M"), ProductDetails.subscription("gold_pre", 899, "P1Y")}) {
            products.put(d.getProductId(), d);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) { return new Builder(context); }

    public void startConnection(BillingClientStateListener stateListener) {
        // Connection always succeeds here and is reported on the main thread, whereas Play Billing
        // binds to the Play Store service and can report a failure code or a later disconnect,
        // which this stub never sends.
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() { return ready; }

    public void endConnection() { ready = false; }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        if (!ready) {
            main.post(() -> l.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), new ArrayList<>()));
            return;
        }
        List<ProductDetails> out = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.productList) {
            ProductDetails d = products.get(p.productId);
            if (d != null && d.getProductType().equals(p.productType)) out.add(d);
        }
        main.post(() -> l.onProductDetailsResponse(result(BillingResponseCode.OK, ""), out));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        if (!ready) {
            main.post(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), new ArrayList<>()));
            return;
        }
        List<Purchase> out = new ArrayList<>();
        synchronized (owned) {
            for (Purchase p : owned) if (java.util.Objects.equals(p.productType, params.productType)) out.add(p);
        }
        main.post(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), out));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        if (params.productDetailsParamsList.isEmpty()) return result(BillingResponseCode.DEVELOPER_ERROR, "No product");
        BillingFlowParams.ProductDetailsParams item = params.productDetailsParamsList.get(0);
        boolean offerFound = false;
        for (ProductDetails.SubscriptionOfferDetails o : item.productDetails.getSubscriptionOfferDetails())
            offerFound |= o.getOfferToken().equals(item.offerToken);
        if (!offerFound) return result(BillingResponseCode.DEVELOPER_ERROR, "Unknown offer token");
        // No purchase screen is shown: unless test code has set paid, the flow is reported as
        // cancelled, whereas Play Billing shows its own purchase screen and reports what the user
        // chose.
        if (!paid) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User cancelled the purchase"), null));
            return result(BillingResponseCode.OK, "");
        }
        String productId = item.productDetails.getProductId();
        long time = System.currentTimeMillis();
        // The token and order id are made locally from the product id, account id, time and count
        // of owned purchases, whereas Play Billing issues both from its servers.
        String token = UUID.nameUUIDFromBytes((productId + "|" + params.obfuscatedAccountId + "|" + time + "|" + owned.size())
                .getBytes()).toString().replace("-", "");
        long n = Long.parseLong(token.substring(0, 15), 16);
        String orderId = String.format(Locale.US, "GPA.%04d-%04d-%04d-%05d", n % 10000, n / 10000 % 10000, n / 100000000 % 10000, n / 1000000000000L % 100000);
        Purchase purchase = new Purchase(orderId, activity.getPackageName(), productId, item.productDetails.getProductType(), time, token,
                params.obfuscatedAccountId);
        synchronized (owned) { owned.add(purchase); }
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), list));
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        boolean removed = false;
        synchronized (owned) {
            for (int i = 0; i < owned.size() && !removed; i++) {
                if (owned.get(i).getPurchaseToken().equals(params.purchaseToken)) { owned.remove(i); removed = true; }
            }
        }
        BillingResult r = removed ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Not owned");
        main.post(() -> l.onConsumeResponse(r, params.purchaseToken));
    }

    private static BillingResult result(int code, String message) { return new BillingResult(code, message); }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder(Context context) { if (context == null) throw new IllegalArgumentException("Please provide a valid Context."); }

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        /**
         * Ignored here, and build() does not require it, unlike Play Billing's builder, which
         * rejects a client built without pending purchases enabled.
         */
        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }
}
