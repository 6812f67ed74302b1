package com.garleria.android.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.garleria.android.utilites.Constants;

/**
 * Asks for an update when the installed version is older than the one required by the
 * preference "force_update_required_version" (none stored: no update needed). The store link
 * comes from "force_update_store_url", or defaults to the app's Play Store page.
 */
public class ForceUpdateChecker {
    private static final String KEY_REQUIRED_VERSION = "force_update_required_version";
    private static final String KEY_STORE_URL = "force_update_store_url";

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
    }

    private final Context context;
    private OnUpdateNeededListener onUpdateNeededListener;

    private ForceUpdateChecker(Context context) {
        this.context = context;
    }

    public static ForceUpdateChecker with(Context context) {
        return new ForceUpdateChecker(context);
    }

    public ForceUpdateChecker onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
        this.onUpdateNeededListener = onUpdateNeededListener;
        return this;
    }

    public void check() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String requiredVersion = sharedPreferences.getString(KEY_REQUIRED_VERSION, "");
        if (requiredVersion.isEmpty() || onUpdateNeededListener == null) {
            return;
        }
        try {
            String appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (compareVersions(appVersion, requiredVersion) < 0) {
                onUpdateNeededListener.onUpdateNeeded(sharedPreferences.getString(KEY_STORE_URL,
                        "https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(Constants.stCatch, e.toString());
        }
    }

    /** Compares dotted versions part by part as numbers: "1.9" < "1.10". */
    private static int compareVersions(String first, String second) {
        String[] a = (first == null ? "" : first).split("\\."), b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parsePart(a[i]) : 0, y = i < b.length ? parsePart(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
