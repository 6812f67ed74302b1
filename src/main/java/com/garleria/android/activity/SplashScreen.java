/*
 * Splash screen that records deep-link data and the device type in default SharedPreferences and
 * then routes the user. onCreate resets "isFromDeepLink", copies the "id" and "type" extras and
 * then any app-link path into "fromId" and "fromDeeplink". It also starts an install-referrer
 * connection and shows the logo through Glide. MoveToScreen runs after 3000 ms, or at once when
 * MyApplication.isActivityVisible() is true, and uses the stored "id" to open home, profile
 * selection or login. Each preference write uses commit(), which writes synchronously.
 */
package com.garleria.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garleria.android.R;
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.utilites.ShowToast;
import com.garleria.android.utilites.Constants;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

/**
 * This is for Splash screen
 */
public class SplashScreen extends BaseActivity {
    RelativeLayout relativeLayout;
    ImageView image_view;
    InstallReferrerClient referrerClient;
    FirebaseAnalyticsGarleRia firebaseAnalyticsGarleRia;
    private static final String TAG = "SplashScreen";
    /**
     * Shared editor for every preference write on this screen; each write is followed by commit().
     */
    private SharedPreferences.Editor mEditorObj;
    private SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        relativeLayout = findViewById(R.id.rl);
        image_view = findViewById(R.id.image_view);
        FirebaseAnalytics.getInstance(SplashScreen.this);

        /*
         * Check user login and profile activate
         * */
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mEditorObj = sharedPreferences.edit();

        /*
          Store isFromDeepLink value
         */
        mEditorObj.putBoolean("isFromDeepLink", false).commit();

        /*
         * From deeplink
         */
        if (getIntent().getExtras() != null) {
            // An "id" extra also marks the launch as a deep link; a "type" extra alone does not.
            if (getIntent().getExtras().keySet().contains("id")) {
                mEditorObj.putString("fromId", getIntent().getExtras().getString("id")).commit();
                mEditorObj.putBoolean("isFromDeepLink", true).commit();
            }
            if (getIntent().getExtras().keySet().contains("type")) {
                mEditorObj.putString("fromDeeplink", getIntent().getExtras().getString("type")).commit();
            }
        }

        /*
          For initalization of firebase Event
         */
        Constants.inAppMessagingInitialization(this, true, "");

        /*
         * Deep link detect and set the id and type
         */
        Intent intent = getIntent();
        // Parses an app-link path of the form /type/slug. "/movie/some-title-42" splits on "/"
        // into "", "movie" and "some-title-42", which is three parts. That gives fromDeeplink
        // "movie" and fromId "42", the last "-" piece of the slug. Paths with any other part count
        // are ignored. These writes come after the extras, so they replace the extras' values, but
        // isFromDeepLink is not set here.
        if (intent != null && intent.getData() != null && intent.getData().getPath() != null) {
            List<String> appLinkComponent = Arrays.asList(intent.getData().getPath().split("/"));
            if (appLinkComponent.size() == 3) {
                List<String> appLinkComponent2 = Arrays.asList(appLinkComponent.get(2).split("-"));
                // An empty type segment, as in the path "//x", stores nothing.
                if (!appLinkComponent.get(1).equals("")) {
                    mEditorObj.putString("fromDeeplink", appLinkComponent.get(1)).commit();
                    mEditorObj.putString("fromId", appLinkComponent2.get(appLinkComponent2.size() - 1)).commit();
                }
            }
        }

        try {
            // Any exception while building or connecting is caught and logged with an empty
            // message, so the splash flow continues.
            referrerClient = InstallReferrerClient.newBuilder(this).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerResponse.OK:
                            // Connection established.
                            try {
                                // Runs on the listener callback after the connection is set up; a
                                // RemoteException while reading the details is only logged.
                                ReferrerDetails response = referrerClient.getInstallReferrer();
                                response.getInstallReferrer();
                                response.getReferrerClickTimestampSeconds();
                                response.getInstallBeginTimestampSeconds();
                            } catch (RemoteException e) {
                                Log.e(Constants.stCatch, e.toString());
                            }
                            break;
                        case InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            // API not available on the current Play Store app.
                            Log.e("ReferrerRes", "API not available on the current Play Store app");
                            break;
                        case InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            // Connection couldn't be established.
                            Log.e("ReferrerRes", "Connection couldn't be established");
                            break;
                    }
                    // Closed after any response code, including codes the switch does not list.
                    referrerClient.endConnection();
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    Log.e("ReferrerRes", "ServiceDisconnected");

                }
            });
        } catch (Exception e) {
            Log.e("exc", "");
        }

        firebaseAnalyticsGarleRia = new FirebaseAnalyticsGarleRia();
        Glide.with(this)
                .load(R.raw.garleria_logo)
                .into(image_view);
        // With no activity visible, routing waits 3000 ms on a main-thread Handler; otherwise it
        // runs immediately.
        if (!MyApplication.isActivityVisible()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MoveToScreen();
                }
            }, 3000);
        } else {
            MoveToScreen();
        }
        // In the immediate case these writes happen after MoveToScreen has called startActivity,
        // but still before onCreate returns.
        mEditorObj.putBoolean("veryFirstMyApp", false).commit();
        FirebaseApp.initializeApp(this);

        /*
         * To get value of Tablet
         */
        mEditorObj.putBoolean("isTablet", isTablet(this)).commit();

    }


    /**
     * Routes by the stored "id". With no "id" key, "Guest_User" is stored and HomeActivity opens.
     * An empty id opens LoginActivity, with the view logged as "Guest_User". "Guest_User" opens
     * HomeActivity, and any other id opens ManageProfileActivate with the "whois" extra. The
     * splash screen finishes after each route.
     */
    private void MoveToScreen() {
        // Without a connection nothing is started: the user is told, and the splash screen stays
        // open.
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
            /*
             * Check user login and profile activate
             * */

            // Check the user loggedin
            if (sharedPreferences.contains("id")) {
                if (sharedPreferences.getString("id", "") != null && !sharedPreferences.getString("id", "").equals("")) {
                    FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(SplashScreen.this, sharedPreferences.getString("id", ""), "SPLASH_SCREEN", "splashscreen", "splashscreen");
                    // Check user profile activated
                    // for guest user
                    if (sharedPreferences.getString("id", "").equals("Guest_User")) {
                        Intent intent = new Intent(SplashScreen.this, HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                    // for subscriber user
                    else {
                        Intent intent = new Intent(SplashScreen.this, ManageProfileActivate.class);
                        // On the profile and login routes CLEAR_TOP is added only for deep-link
                        // launches; both home routes always add it.
                        if (sharedPreferences.getBoolean("isFromDeepLink", false)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }
                        intent.putExtra("whois", "Who's Watching?");
                        startActivity(intent);
                        finish();
                    }
                } else {
                    FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(SplashScreen.this, "Guest_User", "SPLASH_SCREEN", "splashscreen", "splashscreen");
                    Intent intent = new Intent(SplashScreen.this, LoginActivity.class);
                    if (sharedPreferences.getBoolean("isFromDeepLink", false)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    startActivity(intent);
                    finish();
                }
            } else {
                // A first launch with no stored id becomes a guest, so later launches take the
                // "Guest_User" branch.
                mEditorObj.putString("id", "Guest_User").commit();
                Intent intent = new Intent(SplashScreen.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } else {
            ShowToast.toastMsgNetworkConeection(this);
        }
    }

    /**
     * Logs a Base64 SHA-1 digest of each signing certificate; with Base64.DEFAULT each logged
     * string ends with a newline.
     */
    public static void printHashKey(Context pContext) {
        // A missing package or digest algorithm only prints the stack trace; nothing is returned
        // either way.
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new MessageDigest for each certificate, so each logged hash covers only that
                // certificate's bytes.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);
                md.update(signature.toByteArray());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /*
     * For check device is Tablet or mobile
     * */
    public boolean isTablet(Context context) {
        // Large and xlarge screens both count as tablets.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        // Masking with SCREENLAYOUT_SIZE_MASK keeps only the size bits of screenLayout, so other
        // layout flags do not affect the comparisons.
        boolean large = ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }
}
