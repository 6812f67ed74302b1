package com.razorpay;

/** Test-only: flips the Razorpay stand-in's paid switch. */
public final class TestCheckout {
    private TestCheckout() {}

    public static void setPaid(boolean paid) { Checkout.paid = paid; }
}
