package com.garleria.android.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garleria.android.R;
import com.garleria.android.utilites.ShowToast;

public class CheckNetworkConnection {

    public static boolean isNetWorkConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Offline on a screen: a dialog offers Retry, which reopens the screen once the network is
     * back (and shows the dialog again while it is not). Without an Activity only a toast shows.
     */
    public static void onCheckNetworkRefresh(Context context) {
        if (context instanceof Activity) {
            showNetworkDialog((Activity) context, false);
        } else if (context != null) {
            ShowToast.toastMsgNetworkConeection(context);
        }
    }

    /**
     * Offline in a fragment: like onCheckNetworkRefresh, and Cancel closes the host screen.
     */
    public static void onCheckNetworkFinishReOpen(Activity activity) {
        if (activity != null) {
            showNetworkDialog(activity, true);
        }
    }

    private static void showNetworkDialog(Activity activity, boolean finishOnCancel) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Network Error")
                .setMessage(R.string.no_network)
                .setCancelable(false)
                .setPositiveButton("Retry", (dialog, which) -> {
                    if (isNetWorkConnectionAvailable(activity)) {
                        activity.startActivity(activity.getIntent());
                        activity.finish();
                    } else {
                        showNetworkDialog(activity, finishOnCancel);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    if (finishOnCancel) {
                        activity.finish();
                    }
                })
                .show();
    }
}
