// Stand-in for the Facebook SDK FacebookSdk: initialisation, which needs nothing here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {}

    public static void sdkInitialize(Context context) {}
}
