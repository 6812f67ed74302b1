package com.garleria.android.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Asks for an update when the installed version is older than the one the backend requires
 * (GET urlAppVersion: "force_update_required_version", empty or missing: no update needed). The
 * store link comes from its "force_update_store_url", or defaults to the app's Play Store page.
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

    /**
     * Asks the backend off the main thread; the listener hears on the main thread, and only when
     * an update is needed. A backend that doesn't answer asks for none.
     */
    public void check() {
        if (onUpdateNeededListener == null) {
            return;
        }
        new AppVersionCall().execute();
    }

    private class AppVersionCall extends AsyncTask<String, String, String> {
        String response = null;

        @Override
        protected String doInBackground(String... arg0) {
            ServiceHandler serviceHandler = new ServiceHandler();
            try {
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlAppVersion, 1, new JSONObject(), "");
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String resultData) {
            String updateUrl = updateUrl(resultData);
            if (updateUrl != null) {
                onUpdateNeededListener.onUpdateNeeded(updateUrl);
            }
        }
    }

    /** The store link when the backend requires a newer version than the installed one, else null. */
    private String updateUrl(String data) {
        if (data == null || !data.startsWith("200")) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(data.substring(4));
            String requiredVersion = jsonObject.optString(KEY_REQUIRED_VERSION, "");
            String appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (!requiredVersion.isEmpty() && compareVersions(appVersion, requiredVersion) < 0) {
                return jsonObject.optString(KEY_STORE_URL,
                        "https://play.google.com/store/apps/details?id=" + context.getPackageName());
            }
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            Log.e(Constants.stCatch, e.toString());
        }
        return null;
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
