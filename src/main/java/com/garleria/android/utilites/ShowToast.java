/*
 * Static helpers that show a short Android toast, either with the caller's text or with a fixed
 * no-internet notice; both need a Context that can show UI.
 */
package com.garleria.android.utilites;

import android.content.Context;
import android.widget.Toast;

public class ShowToast {

    public static void toastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastMsgNetworkConeection(Context context) {
        Toast.makeText(context, "No internet connection. Please check your network and try again.", Toast.LENGTH_SHORT).show();
    }
}
