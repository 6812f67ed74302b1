package com.garleria.android.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garleria.android.utilites.ShowToast;

/**
 * Registered for CONNECTIVITY_ACTION: tells the user when the connection is lost.
 */
public class ConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!isInitialStickyBroadcast() && !CheckNetworkConnection.isNetWorkConnectionAvailable(context)) {
            ShowToast.toastMsgNetworkConeection(context);
        }
    }
}
