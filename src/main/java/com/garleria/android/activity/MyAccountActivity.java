/*
 * Shows the account menu: it wires every row and the notification switch to one click handler,
 * which picks the action by comparing the clicked view with the bound fields. Most rows log an
 * analytics screen view and then open another activity. The two logout rows ask for confirmation
 * before calling Constants.logoutAll. The notification row and switch open the system notification
 * settings through a result launcher. onResume sets the switch from the notification app op, read
 * through reflection. The user "id" (default "Guest_User"), "uniqueID" and access token all come
 * from the default shared preferences.
 */
package com.garleria.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.garleria.android.R;
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia;
import com.garleria.android.utilites.Constants;
import com.google.firebase.auth.FirebaseAuth;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Implements View.OnClickListener itself, so one onClick serves every row registered in onCreate.
 */
public class MyAccountActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView backBt;
    TextView tvProfile, tvSubscriptions, tvWatchHistory, tvWishlist, tvPushNotification, tvPrivacyPolicy, tvTermsConditions,
            tvRefundPolicy, tvLogout;
    private RelativeLayout layoutLogoutAll, layoutContactUs, mLayoutProfile, layoutSubscription, layoutPrivacyPolicy, layoutRefundPolicy,
            layoutTermsConditions, layoutWatchHistory, layoutWishlist, layoutTickets,
            layoutTvActivation, layoutLogout, layoutPushNotification, layoutMyDownloads;

    TextView version;
    String resultFrom = "";
    Switch push_notificationSwitch;
    /**
     * Name of the AppOpsManager method looked up by reflection; it must match exactly, or the
     * lookup throws and isNotificationEnabled returns false.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    /**
     * Name of the AppOpsManager static field whose int value is passed to checkOpNoThrow as the op
     * code.
     */
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private SharedPreferences sharedPreferences;
    FirebaseAuth auth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_account);
        // Must be assigned before any click arrives, because every branch of onClick reads the
        // user id from these preferences.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        auth = FirebaseAuth.getInstance();
        resultFrom = sharedPreferences.getString(Constants.keyResultfrom, "");
        backBt = findViewById(R.id.back_bt);
        mLayoutProfile = findViewById(R.id.layout_profile);
        version = findViewById(R.id.vertion);
        layoutSubscription = findViewById(R.id.layout_subcription);
        layoutWatchHistory = findViewById(R.id.layout_watch_history);
        layoutWishlist = findViewById(R.id.layout_wishlist);
        layoutTickets = findViewById(R.id.layout_tickets);
        layoutMyDownloads = findViewById(R.id.layout_my_downloads);

        layoutTvActivation = findViewById(R.id.layout_tv_activation);
        layoutLogout = findViewById(R.id.layout_logout);
        push_notificationSwitch = findViewById(R.id.pushnotification_swith);


        layoutPrivacyPolicy = findViewById(R.id.layout_privacy_policy);
        layoutTermsConditions = findViewById(R.id.layout_terms_conditions);
        layoutPushNotification = findViewById(R.id.layout_push_notication);
        layoutRefundPolicy = findViewById(R.id.layout_refund_polacy);
        layoutLogoutAll = findViewById(R.id.layout_logoutAll);
        layoutContactUs = findViewById(R.id.layout_contact_us);

        mLayoutProfile.setOnClickListener(this);
        layoutSubscription.setOnClickListener(this);
        layoutPrivacyPolicy.setOnClickListener(this);
        layoutRefundPolicy.setOnClickListener(this);
        layoutTermsConditions.setOnClickListener(this);
        layoutWatchHistory.setOnClickListener(this);
        layoutWishlist.setOnClickListener(this);
        layoutTickets.setOnClickListener(this);
        layoutMyDownloads.setOnClickListener(this);
        layoutTvActivation.setOnClickListener(this);
        layoutLogout.setOnClickListener(this);
        layoutPushNotification.setOnClickListener(this);
        layoutLogoutAll.setOnClickListener(this);
        // The switch shares the notification row's handler; its checked state is not used here and
        // is reset from the real setting in onResume.
        push_notificationSwitch.setOnClickListener(this);
        layoutContactUs.setOnClickListener(this);


        tvProfile = findViewById(R.id.tv_profile);
        tvSubscriptions = findViewById(R.id.tv_subscriptions);
        tvWatchHistory = findViewById(R.id.tv_watch_history);
        tvWishlist = findViewById(R.id.tv_wishlist);
        tvPushNotification = findViewById(R.id.tv_pushnotification);
        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        tvTermsConditions = findViewById(R.id.tv_terms_conditions);
        tvRefundPolicy = findViewById(R.id.tv_refund_policy);
        tvLogout = findViewById(R.id.tv_logout);


        // Builds the label as "Ver " plus the package versionName, e.g. "2.4.1" gives "Ver 2.4.1";
        // if the package lookup fails, the exception is logged and the label keeps its layout
        // text.
        try {
            String versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            versionName = "Ver " + versionName;
            version.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(Constants.stCatch, e.toString());

        }

        backBt.setOnClickListener(v -> finish());
        // Screen-view event for this screen; "Guest_User" is sent when no "id" is stored.
        FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(this, sharedPreferences.getString("id", "Guest_User"), "MANAGE_ACCOUNT", "account", "account");

    }

    @Override
    public void onClick(View view) {
        // Views are matched by reference, so only the exact objects bound in onCreate are
        // recognised; any other view falls through every branch and nothing happens.
        if (view == mLayoutProfile) {
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(this, sharedPreferences.getString("id", "Guest_User"), "MANAGE_ACCOUNT", "personal", sharedPreferences.getString("id", "Guest_User"));
            startActivity(new Intent(this, ProfileActivity.class));
        } else if (view == layoutSubscription) {
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(this, sharedPreferences.getString("id", "Guest_User"), "SUBSCRIPTIONS_DETAIL", "subscriptions-detail", sharedPreferences.getString("id", "Guest_User"));
            startActivity(new Intent(this, SubcriptionDetails.class));
        } else if (view == layoutWatchHistory) {
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(this, sharedPreferences.getString("id", "Guest_User"), "WATCH_HISTORY", "watch-history", sharedPreferences.getString("id", "Guest_User"));
            startActivity(new Intent(this, WatchHistory.class));
        } else if (view == layoutWishlist) {
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(this, sharedPreferences.getString("id", "Guest_User"), "WISHLIST", "wishlist", sharedPreferences.getString("id", "Guest_User"));

            startActivity(new Intent(this, WishListActivity.class));
        } else if (view == layoutTickets) {
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(this, sharedPreferences.getString("id", "Guest_User"), "TICKETS", "tickets", sharedPreferences.getString("id", "Guest_User"));

            startActivity(new Intent(this, TicketsLsitActivty.class));
        } else if (view == layoutMyDownloads) {
            // Unlike most other rows, downloads and contact us open their screen without logging a
            // screen view.
            startActivity(new Intent(this, DownloadScreenActivity.class));
        } else if (view == layoutTvActivation) {
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(this, sharedPreferences.getString("id", "Guest_User"), "TV_ACTIVATION", "tv_activation", sharedPreferences.getString("id", "Guest_User"));

            startActivity(new Intent(this, ActivateTvActivity.class));
        } else if (view == layoutPushNotification || view == push_notificationSwitch) {
            // Opens the system notification settings for this package, passing the package name in
            // the standard extra; it goes through the launcher rather than startActivity so the
            // result reaches the callback below.
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            someActivityResultLauncher.launch(intent);
        } else if (view == layoutTermsConditions) {
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(this, sharedPreferences.getString("id", "Guest_User"), "TERMS_CONDITIONS", "terms-conditions", "terms-conditions");

            Intent intent = new Intent(this, WebViewActivity.class);
            // WebViewActivity receives a short key ("terms", "privacy" or "refund") in the "URL"
            // extra rather than an address.
            intent.putExtra("URL", "terms");
            startActivity(intent);
        } else if (view == layoutPrivacyPolicy) {
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(this, sharedPreferences.getString("id", "Guest_User"), "PRIVACY_POLICY", "privacy-policy", "privacy-policy");

            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("URL", "privacy");
            startActivity(intent);
        } else if (view == layoutRefundPolicy) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("URL", "refund");
            startActivity(intent);
        } else if (view == layoutLogoutAll) {
            // Only the positive button logs out; Cancel, a back press or a tap outside
            // (setCancelable(true)) all close the dialog without any call.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to logout All?");
            builder.setCancelable(true);
            builder.setPositiveButton("Ok", (dialog, id) -> {
                // The value stored under Constants.accessToken is sent as the refresh token; an
                // empty string is sent if none is stored.
                String refreshToken = sharedPreferences.getString(Constants.accessToken, "");
                // The "true" flag is the only difference from the single logout below, which sends
                // "false".
                Constants.logoutAll(MyAccountActivity.this, sharedPreferences.getString("id", "Guest_User"), sharedPreferences.getString("uniqueID", ""), "true", refreshToken);
                dialog.dismiss();

            });

            builder.setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());
            AlertDialog alert11 = builder.create();
            alert11.show();
        } else if (view == layoutLogout) {


            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to logout?");
            builder.setCancelable(true);
            builder.setPositiveButton("Ok", (dialog, id) -> {
                String refreshToken = sharedPreferences.getString(Constants.accessToken, "");
                // Same call as logout-all but with "false"; the user id and uniqueID default to
                // "Guest_User" and "" when absent.
                Constants.logoutAll(MyAccountActivity.this, sharedPreferences.getString("id", "Guest_User"), sharedPreferences.getString("uniqueID", ""), "false", refreshToken);
                dialog.dismiss();
            });
            builder.setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());
            AlertDialog alert11 = builder.create();
            alert11.show();

        } else if (view == layoutContactUs) {
            startActivity(new Intent(MyAccountActivity.this, ContactUsViewActivity.class));
        }
    }

    /**
     * Registered in a field initializer, so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {

                // A toast appears only when the settings screen returns RESULT_OK; any other
                // result is ignored, and the switch is still updated by onResume on return.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(this, "Notification Enabled", Toast.LENGTH_SHORT).show();
                }
            });


    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume so the switch shows the current state after the user comes
        // back from the settings screen.
        boolean isEnabled = isNotificationEnabled(this);
        push_notificationSwitch.setChecked(isEnabled);


    }

    // Reads the hidden OP_POST_NOTIFICATION app op through reflection
    private static boolean isNotificationEnabled(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            // Resolves AppOpsManager's Class by name so its hidden members can be reached by
            // reflection.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // Looks up checkOpNoThrow(int op, int uid, String package).
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW,
                    Integer.TYPE,
                    Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the object passed to get is ignored and the op code is read
            // from the class itself.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // True only for MODE_ALLOWED; every other mode returned by checkOpNoThrow gives false.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException |
                 IllegalAccessException e) {
            Log.e(Constants.stCatch, e.toString());
        }
        // Reached when any reflective step throws, so the switch then shows notifications as off.
        return false;
    }

}
