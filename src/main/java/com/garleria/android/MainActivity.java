/*
 * Entry screen that turns an incoming link into a destination. In onCreate it fetches deferred app
 * link data in the background to store UTM values, then hands the launch intent to calledMethod,
 * which picks exactly one route. The routes are: finishing a Firebase email-link sign-in, sending
 * guests to login, opening TV activation, opening a ticket or subscription flow, or saving a
 * content deep link before login. All routes share the default SharedPreferences through one
 * editor, so staged removals are written by whichever commit comes next. Most routes start another
 * activity and finish this one.
 */
package com.garleria.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garleria.android.activity.ActivateTvActivity;
import com.garleria.android.activity.HomeActivity;
import com.garleria.android.activity.LoginActivity;
import com.garleria.android.activity.SubcriptionPlanActivity;
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;
import com.facebook.applinks.AppLinkData;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class MainActivity extends AppCompatActivity {

    /**
     * A missing "id" key reads as "Guest_User", which the routing below treats as a guest.
     */
    SharedPreferences sharedPreferences;
    /**
     * One editor is reused by every method here; remove calls on it are only staged, and they
     * reach storage when a later commit on this same editor runs.
     */
    private SharedPreferences.Editor mEditorObj;
    /*firebase auth */
    FirebaseAuth auth;
    FirebaseUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mEditorObj = sharedPreferences.edit();

        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();

        // The callback runs after onCreate returns, so the UTM values it stores may be written
        // after calledMethod has already routed and finished the activity.
        AppLinkData.fetchDeferredAppLinkData(this, appLinkData -> {
            if (appLinkData != null) {
                // Get the deep link URL
                Log.d("AppLinkData", "Deep Link URL: " + appLinkData.getTargetUri());

                // Get UTM parameters
                Bundle args = appLinkData.getArgumentBundle();
                if (args != null) {
                    // The tracked flags are staged for removal whenever link arguments arrive;
                    // they reach storage only with a later commit on this editor, such as the UTM
                    // commits below, so arguments without any UTM key leave them set.
                    if (sharedPreferences.contains("isTVODTracked")) {
                        mEditorObj.remove("isTVODTracked");
                    }
                    if (sharedPreferences.contains("isAVODTracked")) {
                        mEditorObj.remove("isAVODTracked");
                    }
                    if (args.containsKey(Constants.utmSource)) {
                        String utmSourceValue = args.getString(Constants.utmSource);
                        mEditorObj.putString(Constants.utmSource, utmSourceValue).commit();
                    }
                    if (args.containsKey(Constants.utmMedium)) {
                        String utmMediumValue = args.getString(Constants.utmMedium);
                        mEditorObj.putString(Constants.utmMedium, utmMediumValue).commit();
                    }
                    if (args.containsKey(Constants.utmCampaign)) {
                        String utmCampaignValue = args.getString(Constants.utmCampaign);
                        mEditorObj.putString(Constants.utmCampaign, utmCampaignValue).commit();
                    }
                }
            } else {
                Log.d("AppLinkData", "No deep link data found.");
            }
        });

        Intent intent = getIntent();
        Log.e("intentget","MainActivety");
        if (intent != null){
            Log.e("intentget", String.valueOf(intent.getData().getHost()));

            calledMethod(intent);

        }


    }
    /**
     * Order matters. The email sign-in host is checked before the guest test, so a guest can still
     * finish email sign-in. The guest test comes before every path-based route, so guests reach
     * login for all other links. An "id" of "" is not a guest, but it fails the account and
     * subscribe tests and falls to the generic path branch.
     */
    private void calledMethod(Intent intent) {
        if (!intent.getData().toString().equals("") && intent.getData().getHost().equals(getString(R.string.project_aaonext_firebase))) {
            String dataStringLink = intent.getData().toString();
            if (!dataStringLink.equals("")) {
                checkEmailLink(dataStringLink);
            }

        } else if (sharedPreferences.getString("id", "Guest_User").equals("Guest_User")){
            Toast.makeText(this, "Please LogIn/Signup for getting your profile access!!", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            finish();

        } else if (intent.getData().getPath().contains("account") && !sharedPreferences.getString("id", "Guest_User").equals("")) {
            Intent openApp = new Intent(MainActivity.this, ActivateTvActivity.class);
            // The last four characters of the whole link become the activation code; a link ending
            // in "/account/7Q2K" passes "7Q2K".
            openApp.putExtra(Constants.token, intent.getData().toString().substring(intent.getData().toString().length() - 4));
            startActivity(openApp);
            finish();

        } else if (intent.getData().getPath().contains("subscribe") && !sharedPreferences.getString("id", "Guest_User").equals("")) {

            Set<String> queryParameterIds2 = intent.getData().getQueryParameterNames();

            // Both query keys must be present, and only their first values are used. Without them,
            // the user goes to plans when no active subscription is stored, and home otherwise.
            if (queryParameterIds2.contains("asset_id") && queryParameterIds2.contains("asset_type")) {
                callToDeeplinkForTickets(intent.getData().getQueryParameters("asset_id"), intent.getData().getQueryParameters("asset_type"));
            } else if (!sharedPreferences.getBoolean(Constants.activeSubscription, false)) {
                startActivity(new Intent(MainActivity.this, SubcriptionPlanActivity.class));
                finish();

            } else {
                startActivity(new Intent(MainActivity.this, HomeActivity.class));
                finish();
            }
        } else if (intent.getData().getPath() != null){

            // "/movie/abc-123" splits into "", "movie" and "abc-123"; the leading slash yields the
            // empty first segment, so three segments means exactly two path levels. A trailing
            // slash adds nothing, since split drops trailing empty strings.
            List<String> segList = Arrays.asList(intent.getData().getPath().split("/"));
            Set<String> queryParameterIds = intent.getData().getQueryParameterNames();
            // UTM values are stored for any path link. A path that doesn't split into three parts
            // goes home.
            callToItems(queryParameterIds, intent);
            if (segList.size() == 3) {
                // The last dash-separated piece is taken as the id: "abc-123" gives "123", and a
                // segment without dashes is used whole.
                String[] fromIdArray = segList.get(2).split("-");
                List<String> fromId = Arrays.asList(fromIdArray);
                callToDeeplink(segList, fromId);
            } else {
                startActivity(new Intent(MainActivity.this, HomeActivity.class));
                finish();
            }
        }else {
            startActivity(new Intent(MainActivity.this, HomeActivity.class));
            finish();
        }
    }

    /**
     * Query-parameter counterpart of the deferred-link handling in onCreate: the tracked flags are
     * staged for removal, and each UTM key present is committed with its first value.
     */
    private void callToItems(Set<String> queryParameterIds, Intent intent) {
        if (sharedPreferences.contains("isTVODTracked")) {
            mEditorObj.remove("isTVODTracked");
        }
        if (sharedPreferences.contains("isAVODTracked")) {
            mEditorObj.remove("isAVODTracked");
        }
        if (queryParameterIds.contains(Constants.utmSource)) {
            mEditorObj.putString(Constants.utmSource, intent.getData().getQueryParameter(Constants.utmSource)).commit();
        }
        if (queryParameterIds.contains(Constants.utmMedium)) {
            mEditorObj.putString(Constants.utmMedium, intent.getData().getQueryParameter(Constants.utmMedium)).commit();
        }
        if (queryParameterIds.contains(Constants.utmCampaign)) {
            mEditorObj.putString(Constants.utmCampaign, intent.getData().getQueryParameter(Constants.utmCampaign)).commit();
        }

    }


    /**
     * Stores the content type and id both in preferences and as login extras. When the type
     * segment is empty, as for the path "//abc", nothing is saved and login opens without extras.
     */
    private void callToDeeplink(List<String> segList, List<String> fromId) {
        Intent itLogin = new Intent(MainActivity.this, LoginActivity.class);
        if (!segList.get(1).equals("")) {
            mEditorObj.putString("fromDeeplink", segList.get(1)).commit();
            mEditorObj.putString("fromId", fromId.get(fromId.size() - 1)).commit();
            mEditorObj.putBoolean("isFromDeepLink", true).commit();
            itLogin.putExtra("fromDeeplink", segList.get(1));
            itLogin.putExtra("fromId", fromId.get(fromId.size() - 1));
        }

        startActivity(itLogin);
        finish();

    }

    /**
     * Same hand-off as callToDeeplink, taking the type and id from the first asset_type and
     * asset_id values; any repeated values are ignored.
     */
    private void callToDeeplinkForTickets(List<String> asset_id2, List<String> asset_type2) {
        Intent itLogin = new Intent(MainActivity.this, LoginActivity.class);
        mEditorObj.putString("fromDeeplink", asset_type2.get(0)).commit();
        mEditorObj.putString("fromId", asset_id2.get(0)).commit();
        mEditorObj.putBoolean("isFromDeepLink", true).commit();
        itLogin.putExtra("fromDeeplink", asset_type2.get(0));
        itLogin.putExtra("fromId", asset_id2.get(0));
        startActivity(itLogin);
        finish();
    }


    /**
     * Completes passwordless email sign-in using the address stored earlier under "LocalEmail". If
     * that is empty, login opens; if the link isn't a sign-in link, nothing happens.
     */
    private void checkEmailLink(String editable) {
        if (auth.isSignInWithEmailLink(editable)) {

            String stLocalEmail = sharedPreferences.getString("LocalEmail", "");
            if (!stLocalEmail.isEmpty()) {
                // Sign-in completes asynchronously; on failure a login-failure analytics event is
                // logged and the login screen opens.
                auth.signInWithEmailLink(stLocalEmail, editable).addOnCompleteListener(task -> {

                    if (task.isSuccessful()) {
                        FirebaseUser user1 = FirebaseAuth.getInstance().getCurrentUser();
                        isItSuccessful(user1);

                    } else {
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginFail(MainActivity.this, Constants.email, "fail");
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        finish();
                    }
                });
            } else {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finish();
            }
        }
    }

    /**
     * Copies the signed-in user's name, email and phone into preferences, logs the login, then
     * fetches an ID token to hand to LoginActivity.
     */
    private void isItSuccessful(FirebaseUser user) {
        if (user != null && user.getDisplayName() == null) {
            String userName = "User_";
            // nextInt(10000) gives 0 to 9999 without padding, so names look like "User_7" or
            // "User_4821"; the profile update is started but not awaited.
            String randomNumber = String.valueOf(new SecureRandom().nextInt(10000));
            user.updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(userName + randomNumber).build()).addOnCompleteListener(task -> {
            });
        }
        if (user != null && user.getDisplayName() != null) {
            mEditorObj.putString("name", user.getDisplayName()).commit();
        }
        if (user != null && user.getEmail() != null) {
            mEditorObj.putString(Constants.email,user.getEmail()).commit();
        }
        if (user != null && user.getPhoneNumber() != null) {
            mEditorObj.putString(Constants.mobile,user.getPhoneNumber()).commit();
        }
        FirebaseAnalyticsGarleRia.FirebaseAnalyticsLogin(MainActivity.this, Constants.email);

        // Passing true forces a fresh token rather than a cached one. The new-task and clear-task
        // flags drop the current task, so back does not return here.
        user.getIdToken(true).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                FirebaseAnalyticsGarleRia.FirebaseAnalyticsLoginSuccessGA4(MainActivity.this, "ManualEmail");

                String idToken = task.getResult().getToken();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                intent.putExtra("idToken", idToken);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                ShowToast.toastMessage(MainActivity.this, "error -> " + task.getException());
            }
        });


    }

}
