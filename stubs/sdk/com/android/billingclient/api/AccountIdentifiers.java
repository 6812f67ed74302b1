// Stand-in for Google Play Billing's AccountIdentifiers: the account id given when the purchase was launched.
package com.android.billingclient.api;

public final class AccountIdentifiers {
    private final String obfuscatedAccountId;

    AccountIdentifiers(String obfuscatedAccountId) { this.obfuscatedAccountId = obfuscatedAccountId; }

    public String getObfuscatedAccountId() { return obfuscatedAccountId; }
}
