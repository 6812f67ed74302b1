package com.android.billingclient.api;

/** Test-only: fills the billing stand-in's catalogue and flips its paid switch. */
public final class TestStore {
    private TestStore() {}

    public static void reset() {
        BillingClient.paid = false;
        synchronized (BillingClient.owned) { BillingClient.owned.clear(); }
        BillingClient.products.clear();
    }

    public static void setPaid(boolean paid) { BillingClient.paid = paid; }

    public static void sell(String productId, int price, String period) {
        BillingClient.products.put(productId, ProductDetails.subscription(productId, price, period));
    }

    /** A bought, unacknowledged subscription the store holds for the account, as a renewal leaves it. */
    public static void own(String productId, String accountId) {
        synchronized (BillingClient.owned) {
            BillingClient.owned.add(new Purchase("GPA.0000-0000-0000-0000" + BillingClient.owned.size(), "com.garleria.android", productId,
                    BillingClient.ProductType.SUBS, System.currentTimeMillis(), "tok" + productId + accountId, accountId));
        }
    }

    public static int owned() {
        synchronized (BillingClient.owned) { return BillingClient.owned.size(); }
    }
}
