// Stand-in for Razorpay's PaymentData: order id, payment id and signature of a checkout.
package com.razorpay;

public final class PaymentData {
    private final String orderId;
    private final String paymentId;
    private final String signature;

    PaymentData(String orderId, String paymentId, String signature) {
        this.orderId = orderId;
        this.paymentId = paymentId;
        this.signature = signature;
    }

    public String getOrderId() { return orderId; }

    public String getPaymentId() { return paymentId; }

    public String getSignature() { return signature; }
}
