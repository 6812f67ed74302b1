/*
 * Builds the home screen: it inflates the layout, points the header buttons at the language,
 * genre, account, profile and subscription screens, and binds the bottom navigation to the
 * navigation host. A stored "id" equal to its "Guest_User" default counts as signed out, and that
 * choice picks both the click targets and the avatar. Shared preferences also hold a count of home
 * screen opens that triggers one in-app review request, and the editor made in onCreate is shared
 * by the click handlers and that counter. A flexible Play update starts at the end of onCreate,
 * and its install listener is registered there and in onRestart and removed in onStop. When the
 * download finishes, the listener shows a restart snackbar.
 */
package com.garleria.android.activity;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.garleria.android.R;
import com.garleria.android.databinding.ActivityHomeBinding;
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.utilites.Constants;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Implementing OnUpdateNeededListener lets ForceUpdateChecker report a required update through
 * onUpdateNeeded.
 */
public class HomeActivity extends MainActivityForGooglePlay implements ForceUpdateChecker.OnUpdateNeededListener {
    private SharedPreferences sharedPreferences;
    private BroadcastReceiver mNetworkReceiver;
    private SharedPreferences.Editor mEditorObj;
    /**
     * Set by the first back press and cleared by a Runnable posted 2000 ms later, so only a second
     * press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    ActivityHomeBinding binding;
    ReviewManager manager;
    private ReviewInfo reviewInfo;
    AppUpdateManager appUpdateManager;
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult, so the update result can
     * be told apart from other results.
     */
    int myRequestCode = 555;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup shares one try block: if any step throws, the steps after it do not run and
        // only the message is logged under the tag "exc".
        try {
            FirebaseAnalytics.getInstance(this).logEvent("home_screen_view", null);
            Constants.inAppMessagingInitialization(this, false, "home_screen_view");
            binding = ActivityHomeBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            mEditorObj = sharedPreferences.edit();
            // A missing activeSubscription key reads as false, so the subscribe button shows until
            // a subscription is recorded.
            if (sharedPreferences.getBoolean(Constants.activeSubscription, false)) {
                binding.subcribe.setVisibility(View.GONE);
            } else {
                binding.subcribe.setVisibility(View.VISIBLE);
            }

            binding.languageChange.setOnClickListener(view1 -> {
                Intent intent = new Intent(HomeActivity.this, LanguagesListActivity.class);
                intent.putExtra("from", Constants.languages);
                startActivity(intent);
            });
            binding.menuAccount.setOnClickListener(view1 -> {
                // The "Guest_User" default stands for no signed-in user, so those users go to
                // login and the rest go to their account.
                if (sharedPreferences.getString("id", "Guest_User").equals("Guest_User")) {
                    Intent intent3 = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent3);
                } else {
                    Intent intent3 = new Intent(HomeActivity.this, MyAccountActivity.class);
                    startActivity(intent3);
                }
            });
            binding.genersChange.setOnClickListener(view1 -> {
                Intent intent = new Intent(HomeActivity.this, LanguagesListActivity.class);
                intent.putExtra("from", "genres");
                startActivity(intent);
            });
            binding.subcribe.setOnClickListener(v -> {
                Intent intent = new Intent(HomeActivity.this, SubcriptionPlanActivity.class);
                // commit writes "lastPageFrom" synchronously, so the value is stored before the
                // subscription screen starts.
                mEditorObj.putString("lastPageFrom", "home").commit();
                startActivity(intent);
            });
            // The token result is only logged, and the token value is not used here.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Log.d(TAG, "FCM registration token fetched");
                } else {
                    Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                }
            });
            // Guests get the bundled user icon. Signed-in users get the stored
            // selectedProfilePosition string as the image source, or baseIconURl when that string
            // is empty.
            if (sharedPreferences.getString("id", "Guest_User").equals("Guest_User")) {
                Glide.with(HomeActivity.this)
                        .load(R.drawable.ic_user_new).circleCrop()
                        .into(binding.seletedProfile);
            } else {
                if (sharedPreferences.getString(Constants.selectedProfilePosition, "").equals("")) {
                    Glide.with(this).load(Constants.baseIconURl).circleCrop().into(binding.seletedProfile);
                } else {
                    Glide.with(this).load(sharedPreferences.getString(Constants.selectedProfilePosition, "")).circleCrop().into(binding.seletedProfile);
                }
            }
            binding.seletedProfile.setOnClickListener(v -> {
                if (sharedPreferences.getString("id", "Guest_User").equals("Guest_User")) {
                    Intent intent3 = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent3);
                } else {
                    FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(this, sharedPreferences.getString("id", "Guest_User"), "MANAGE_PROFILES", "profiles", sharedPreferences.getString("id", "Guest_User"));
                    Intent i = new Intent(HomeActivity.this, ManageProfileActivate.class);
                    startActivity(i);
                }
            });
            // Counts home opens: the first open stores 1, and each later open stores the old value
            // plus 1. Only the open that reaches 6 requests a review, so opens 1 to 5 store 1 to
            // 5, the sixth launches the flow, and later values 7, 8 and so on never match again.
            if (!sharedPreferences.contains(Constants.reviewOpen)) {
                mEditorObj.putInt(Constants.reviewOpen, 1).commit();
            } else {
                int size = sharedPreferences.getInt(Constants.reviewOpen, 1) + 1;
                if (size == 6) {
                    manager = ReviewManagerFactory.create(HomeActivity.this);
                    Task<ReviewInfo> request = manager.requestReviewFlow();
                    request.addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            // Getting the ReviewInfo object
                            reviewInfo = task.getResult();
                            // The review flow launches only after the ReviewInfo request succeeds,
                            // and the flow's result is not acted on.
                            Task<Void> flow = manager.launchReviewFlow(HomeActivity.this, reviewInfo);
                            flow.addOnCompleteListener(task1 -> {

                            });
                        }
                    });
                }
                mEditorObj.putInt(Constants.reviewOpen, size).commit();
            }
            // Registers this activity as the callback, so a required update arrives through
            // onUpdateNeeded.
            ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
            BottomNavigationView navView = findViewById(R.id.nav_view);
            NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
            // Binding the bottom bar to the host's controller makes each menu item navigate to its
            // destination.
            NavigationUI.setupWithNavController(navView, navController);
            // This call creates appUpdateManager, which onRestart and onStop use later, so it must
            // run during onCreate.
            checkforappupdate();
        } catch (Exception e) {
            Log.e("exc", "" + e.getMessage());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the in-app update request is handled, and its result code is printed but not acted
        // on.
        if (requestCode == myRequestCode) {
            System.out.println("App Update = " + resultCode);
            if (resultCode != RESULT_OK) {
                System.out.println("Update flow failed! Result code: " + resultCode);
            }
        }
    }

    /**
     * Listens for the platform connectivity broadcast through mNetworkReceiver.
     */
    private void registerNetworkBroadcastForNougat() {
        Log.e("register", "true");
        this.registerReceiver
                (mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    protected void unregisterNetworkChanges() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, and the catch absorbs that case.
            unregisterReceiver(mNetworkReceiver);
            Log.e("unregister", "true");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts only to the DOWNLOADED status, so download progress and other states are ignored.
     */
    InstallStateUpdatedListener listener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            popupSnackbarForCompleteUpdate();
        }
    };

    /**
     * Asks Play for update info, and starts the flexible flow only when an update is available and
     * that type is allowed. The install listener is registered straight away, whether or not an
     * update exists.
     */
    private void checkforappupdate() {
        appUpdateManager = AppUpdateManagerFactory.create(HomeActivity.this);

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(result -> {
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // Request the update.
                try {
                    appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, HomeActivity.this, myRequestCode);
                } catch (IntentSender.SendIntentException e) {
                }

            }
        });
        appUpdateManager.registerListener(listener);
    }

    private void popupSnackbarForCompleteUpdate() {

        // LENGTH_INDEFINITE keeps the prompt on screen until the user acts. RESTART calls
        // completeUpdate to install the downloaded update.
        Snackbar snackbar =
                Snackbar.make(
                        findViewById(android.R.id.content),
                        "An update has just been downloaded.",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.red_orange_lable));
        snackbar.show();
    }


    /**
     * Called with "yes" to show the action bar, and any other string hides it. The binding check
     * skips calls made before onCreate inflated the layout.
     */
    public void updateTitelBar(String vi) {
        if (binding != null) {
            if (vi.equals("yes")) {
                binding.layoutActionBar.setVisibility(View.VISIBLE);
            } else {
                binding.layoutActionBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUpdateNeeded(final String updateUrl) {
        // Update opens the store URL and "No, thanks" finishes the activity, so the screen cannot
        // be used without updating.
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("New version available")
                .setMessage("Please, update app to new version and watch content.")
                .setPositiveButton("Update",
                        (dialog, which) -> redirectStore(updateUrl))
                .setNegativeButton("No, thanks",
                        (dialog, which) -> finish()).create();
        alertDialog.show();
        // Touches outside the dialog do not dismiss it. The key listener finishes on Back and
        // returns true for every key, so no key reaches the dialog's default handling.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                finish();
                alertDialog.dismiss();
            }
            return true;
        });
    }

    /**
     * Retry checks the network again. If still offline, it shows a fresh copy of this dialog. If
     * online, it starts a new HomeActivity and finishes this one so setup reruns.
     */
    public void onCheckNetwork() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("Network Error")
                .setMessage("Failed to connect to GarleRia. Please check your device's network connection.")
                .setPositiveButton("Retry",
                        (dialog, which) -> {
                            if (!CheckNetworkConnection.isNetWorkConnectionAvailable(HomeActivity.this)) {
                                onCheckNetwork();
                            } else {
                                Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                .setNegativeButton("Cancel",
                        (dialog, which) -> finish()).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                finish();
                alertDialog.dismiss();
            }
            return true;
        });
    }


    private void redirectStore(String updateUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        // FLAG_ACTIVITY_NEW_TASK opens the store link in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    public void updateSubscription() {
        // Stores "enableSubscription" and hides the button at once. onRestart sets the button's
        // visibility again from the activeSubscription key.
        mEditorObj.putBoolean("enableSubscription", true).commit();
        binding.subcribe.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back to the screen while offline shows the network
        // dialog again.
        if (!CheckNetworkConnection.isNetWorkConnectionAvailable(HomeActivity.this)) {
            onCheckNetwork();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Registers the listener again after onStop removed it. It also queries the install
        // status, so an update that finished downloading while the activity was stopped still gets
        // its restart prompt.
        appUpdateManager.registerListener(listener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(result -> {
            if (result.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate();
            }
        });
        // Subscription state and the avatar are read again here because other screens can change
        // those preferences while this one is stopped.
        if (sharedPreferences.getBoolean(Constants.activeSubscription, false)) {
            binding.subcribe.setVisibility(View.GONE);
        } else {
            binding.subcribe.setVisibility(View.VISIBLE);
        }
        if (sharedPreferences.getString("id", "Guest_User").equals("Guest_User")) {
            Glide.with(HomeActivity.this)
                    .load(R.drawable.ic_user_new).circleCrop()
                    .into(binding.seletedProfile);
        } else {
            if (sharedPreferences.getString(Constants.selectedProfilePosition, "").equals("")) {
                Glide.with(this).load(Constants.baseIconURl).circleCrop().into(binding.seletedProfile);
            } else {
                Glide.with(this).load(sharedPreferences.getString(Constants.selectedProfilePosition, "")).circleCrop().into(binding.seletedProfile);
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in checkforappupdate and onRestart, so no install updates
        // reach a stopped activity.
        appUpdateManager.unregisterListener(listener);
    }


    // double back press to exit
    @Override
    public void onBackPressed() {
        // The second press within 2000 ms runs the default back behaviour. The first press only
        // arms the flag and shows a hint.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Tap again to exit", Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
