/*
 * Builds the home screen: a promo banner carousel, an ads carousel, a horizontal watch-history row
 * and a vertical list of playlist rows. onCreateView sizes the pagers and, when a connection is
 * available, starts up to four AsyncTasks whose onPostExecute callbacks fill the adapters from the
 * server's JSON. Each response string is split into a three-character status code and a body, and
 * in three of the tasks a non-200 code goes to callToErrorHandel. Watch history is shared through
 * SharedPreferences: parseData2 stores the fetched array and onResume rebuilds the row from that
 * cached copy. A Timer started in onResume and cancelled in onPause advances both carousels every
 * five seconds through the Update runnable.
 */
package com.garleria.android.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garleria.android.R;
import com.garleria.android.activity.HomeActivity;
import com.garleria.android.activity.WishListActivity;
import com.garleria.android.adapter.AdsViewPagerAdapter;
import com.garleria.android.adapter.ManageProfilesAdapter;
import com.garleria.android.adapter.RootRecyclerAdapter;
import com.garleria.android.adapter.ViewPagerAdapter;
import com.garleria.android.adapter.WatchHistoryHomeAdapter;
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia;
import com.garleria.android.models.ManageProfilesModel;
import com.garleria.android.models.RootRecyclerModel;
import com.garleria.android.models.SubItem;
import com.garleria.android.models.WatchHistoryModel;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
    RecyclerView rcy_home_list, rcy_watch_list;
    private RootRecyclerAdapter rootRecyclerAdapter;
    private WatchHistoryHomeAdapter watchHistoryHomeAdapter;
    /**
     * Rebuilt as a new list by both onResume and parseData2, so whichever runs last decides what
     * the watch-history adapter shows.
     */
    private List<WatchHistoryModel> watchHistoryModels = new ArrayList<>();
    private List<ManageProfilesModel> manageProfilesModels = new ArrayList<>();
    ViewPager viewPager, adsViewPager;
    ViewPagerAdapter viewPagerAdapter;
    AdsViewPagerAdapter adsViewPagerAdapter;
    /**
     * Index of the next page the auto-swipe moves to in each carousel; Update wraps each back to 0
     * once it reaches the size of its image list.
     */
    int currentPage = 0, currentPageAds = 0;
    /**
     * Promo banner URLs; kept index-aligned with promotype, imaid and cardImageMovie, because all
     * four lists are handed together to ViewPagerAdapter.
     */
    ArrayList<String> images = new ArrayList<>();
    /**
     * Ad banner URLs, index-aligned with adsimagmesModel and adsimagmesRedirectLink;
     * callToHomeAdsApi fills all three and passes them to AdsViewPagerAdapter.
     */
    ArrayList<String> adsimages = new ArrayList<>();
    ArrayList<String> adsimagmesModel = new ArrayList<>();
    ArrayList<String> adsimagmesRedirectLink = new ArrayList<>();
    ArrayList<String> promotype = new ArrayList<>();
    ArrayList<String> cardImageMovie = new ArrayList<>();

    ArrayList<String> imaid = new ArrayList<>();
    ImageView search_view;
    ShimmerFrameLayout shimmerFrameLayoutBanner;
    public ProgressDialog mProgressDialog;
    private ManageProfilesAdapter manageProfilesAdapter;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor mEditorObj;
    TextView subcribe, titile_name;
    NestedScrollView nsv;
    ImageView fav;
    ProgressBar progress_bar;
    RelativeLayout layout_ads_banner;
    /**
     * Counts view creations on this fragment instance: the first onCreateView only raises it to 1,
     * and any later one for the same instance calls updateTitelBar instead.
     */
    int i = 0;
    ShimmerFrameLayout shimmerFrameLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // When the view is rebuilt on an instance that already created one, the hosting
        // HomeActivity is told to update its title bar; on the first creation only the counter
        // changes.
        if (i > 0) {
            ((HomeActivity) requireActivity()).updateTitelBar("yes");
        } else {
            i = i + 1;
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mEditorObj = sharedPreferences.edit();

        shimmerFrameLayout = view.findViewById(R.id.shimmerLayout);
        shimmerFrameLayoutBanner = view.findViewById(R.id.shimmerLayoutBanner);
        // The list shimmer runs until callToHomeApi finishes; the banner shimmer is started
        // separately by callToHomePromosApi.
        shimmerFrameLayout.startShimmer();

        rcy_home_list = view.findViewById(R.id.rcy_home_list);
        rcy_watch_list = view.findViewById(R.id.rcy_watch_list);
        nsv = view.findViewById(R.id.nsv);
        search_view = view.findViewById(R.id.search_view);
        titile_name = view.findViewById(R.id.titile_name);

        progress_bar = view.findViewById(R.id.progress_bar);
        subcribe = view.findViewById(R.id.subcribe);
        fav = view.findViewById(R.id.fav);
        viewPager = view.findViewById(R.id.viewPager);
        adsViewPager = view.findViewById(R.id.adsViewPager);
        layout_ads_banner = view.findViewById(R.id.layout_ads_banner);
        TabLayout tabLayout = view.findViewById(R.id.tabDots);
        // Linking each dot TabLayout to its pager makes the dots follow both manual swipes and the
        // timer-driven page changes.
        tabLayout.setupWithViewPager(viewPager, true);
        TabLayout adstabLayout = view.findViewById(R.id.adsTabDots);
        adstabLayout.setupWithViewPager(adsViewPager, true);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The promo pager gets a 16:9 box from the screen width using integer division before
        // multiplying; for a 1080-pixel width, 1080 / 16 = 67 and 67 * 9 = 603 pixels high.
        int height = (displayMetrics.widthPixels / 16) * 9;
        // The LayoutParams objects are changed in place; the new width and height apply when the
        // view is laid out for the first time.
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.height = height;
        // Ad banners are one third of the screen width in height, e.g. 1080 / 3 = 360 pixels.
        int heightAds = (displayMetrics.widthPixels / 3);
        layoutParams = adsViewPager.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.height = heightAds;
        // Makes sure the notification flag exists: an existing value is written back as it is, and
        // a missing key is set to true, so later reads always find a stored value.
        if (sharedPreferences.contains("ENABLE_NOTIFICATION")) {
            Log.e("test", "" + sharedPreferences.getBoolean("ENABLE_NOTIFICATION", true));
            mEditorObj.putBoolean("ENABLE_NOTIFICATION", sharedPreferences.getBoolean("ENABLE_NOTIFICATION", true)).commit();
        } else {
            mEditorObj.putBoolean("ENABLE_NOTIFICATION", true).commit();
        }

        // The subscribe prompt shows only while the stored active-subscription flag is false or
        // absent.
        if (sharedPreferences.getBoolean(Constants.activeSubscription, false)) {
            subcribe.setVisibility(View.GONE);

        } else {
            subcribe.setVisibility(View.VISIBLE);

        }
        // All four tasks start in parallel and each fills its own views, so their order of
        // completion does not matter; without a connection no request is made and
        // CheckNetworkConnection handles the offline case.
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
            new callToHomePromosApi().execute("home");
            new callToHomeAdsApi().execute();
            // Guest users have no profile to fetch, so their watch history is not loaded from the
            // server here; onResume can still show whatever cached history exists.
            if (!sharedPreferences.getString("id", "").equals("Guest_User"))
                new LoginApiCall2().execute(sharedPreferences.getString("id", ""));

            new callToHomeApi().execute("home");
        } else {
            CheckNetworkConnection.onCheckNetworkFinishReOpen(getActivity());
        }

        fav.setOnClickListener(View -> {
            startActivity(new Intent(getActivity(), WishListActivity.class));
        });
        // Runs on the fragment's handler, posted by the swipe timer, so page changes happen on
        // that handler's thread rather than on the Timer's background thread. With three promo
        // images the promo pager goes 0, 1, 2, 0, and so on; with an empty list the index is reset
        // to 0 on every tick.
        Update = () -> {
            if (currentPage >= images.size()) {
                currentPage = 0;
            }
            viewPager.setCurrentItem(currentPage++, true);
            if (currentPageAds >= adsimages.size()) {
                currentPageAds = 0;
            }
            adsViewPager.setCurrentItem(currentPageAds++, true);
        };

        FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(getActivity(), sharedPreferences.getString("id", ""), "HOME", "home", "home");

        return view;
    }

    /**
     * Created together with the fragment, so it posts to the looper of the thread that constructs
     * the fragment; the swipe timer uses it to reach the views.
     */
    Handler handler = new Handler();

    Runnable Update;
    /**
     * Replaced in every onResume because a cancelled Timer cannot schedule new tasks.
     */
    Timer swipeTimer = new Timer();

    @Override
    public void onResume() {
        super.onResume();
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
            // After a one-second delay the watch-history row is rebuilt from the JSON array cached
            // in SharedPreferences by parseData2, not from the server. A missing key or empty
            // string hides the row and its title, while a stored array of length zero leaves the
            // row as it was.
            new Handler().postDelayed(() -> {
                try {
                    if (sharedPreferences.contains(Constants.watchHistoryJsonArray) && !sharedPreferences.getString(Constants.watchHistoryJsonArray, "").equals("")) {
                        JSONArray jsonArray = new JSONArray(sharedPreferences.getString(Constants.watchHistoryJsonArray, ""));
                        if (jsonArray.length() > 0) {
                            watchHistoryModels = new ArrayList<>();
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(j);
                                // Numeric fields are read as doubles and truncated to int, and a
                                // missing field becomes 0, so for example a time of 125.9 becomes
                                // 125.
                                int time = jsonObject.has("time") ? (int) (jsonObject.getDouble("time")) : 0;
                                int episode = jsonObject.has("episode") ? (int) (jsonObject.getDouble("episode")) : 0;
                                int season = jsonObject.has("season") ? (int) (jsonObject.getDouble("season")) : 0;
                                int progress = jsonObject.has("progress") ? (int) (jsonObject.getDouble("progress")) : 0;
                                String card_image = jsonObject.has(Constants.cardImage) ? jsonObject.optString(Constants.cardImage) : "";
                                WatchHistoryModel rootRecyclerModel = new WatchHistoryModel(jsonObject.optString("id"), card_image, jsonObject.optString("type"), false, time, progress, "", episode, season);
                                watchHistoryModels.add(rootRecyclerModel);
                            }
                            rcy_watch_list.setVisibility(View.VISIBLE);
                            titile_name.setVisibility(View.VISIBLE);
                            // Once the history row is visible the playlist list is switched to
                            // wrap its content so both lists fit inside the scroll view.
                            ViewGroup.LayoutParams params = rcy_home_list.getLayoutParams();
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            rcy_home_list.setLayoutParams(params);

                            // Reversed so the last entry in the stored array is shown first in the
                            // row.
                            Collections.reverse(watchHistoryModels);

                            watchHistoryHomeAdapter = new WatchHistoryHomeAdapter(getActivity(), watchHistoryModels);

                            rcy_watch_list.setAdapter(watchHistoryHomeAdapter);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

                            rcy_watch_list.setLayoutManager(mLayoutManager);
                        }
                    } else {
                        rcy_watch_list.setVisibility(View.GONE);
                        titile_name.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    Log.e(Constants.stCatch, e.toString());
                }
            }, 1000);
            // Cancelling the old timer before creating a new one keeps repeated resumes from
            // stacking several timers that would each advance the pagers.
            swipeTimer.cancel();
            swipeTimer = new Timer();
            // The first swipe comes 5 seconds after resuming and then one every 5 seconds until
            // onPause cancels the timer.
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, 5000, 5000);

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops posting Update while the fragment is not in the foreground; onResume creates a new
        // timer.
        swipeTimer.cancel();

    }

    /**
     * Fetches the promo banners for the page named by the first argument, sending the stored
     * profile access token, and fills the main carousel while the banner shimmer is shown.
     */
    public class callToHomePromosApi extends AsyncTask<String, String, String> {
        String response = null;

        @Override
        protected void onPreExecute() {
            shimmerFrameLayoutBanner.setVisibility(View.VISIBLE);
            shimmerFrameLayoutBanner.startShimmer();
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject jsonObject = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            String authorisation = sharedPreferences.getString("profile_access_token", "");
            try {
                // callToServer's result is read by onPostExecute as a three-character status code,
                // one separator character and the response body; an IOException leaves the result
                // null, which the UI reports as a weak connection.
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlPromos + strings[0], 1, jsonObject, authorisation);
            } catch (IOException e) {
                Log.e(Constants.stCatch, "" + e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                if (s != null) {
                    // For a result such as "200 {...}" the code is "200" and the body is
                    // everything from index 4; a result shorter than four characters throws and is
                    // caught by the outer catch, which shows an error toast.
                    String errorCode = s.substring(0, 3);
                    String responseMessage = s.substring(4);

                    if (errorCode.equals("200")) {
                        try {
                            JSONObject jsonObject2 = new JSONObject(responseMessage);

                            // The four lists are reset only when the body contains promos, so a
                            // reply without that key keeps the previous banners, although the
                            // shimmer below is still hidden.
                            if (jsonObject2.has("promos")) {
                                JSONArray jsonArray = jsonObject2.getJSONArray("promos");
                                images = new ArrayList<>();
                                promotype = new ArrayList<>();
                                imaid = new ArrayList<>();
                                cardImageMovie = new ArrayList<>();
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        images.add(jsonArray.getJSONObject(i).optString("mobileImage") + "/mobileBanner");
                                        promotype.add(jsonArray.getJSONObject(i).optString("promoType"));
                                        // The promo type decides which JSON key holds the target
                                        // id: movie promos read Constants.movie, bundles read the
                                        // bundle key and also carry a card image, and any other
                                        // type reads the key named by its own promoType value.
                                        // Every branch adds one entry to imaid and cardImageMovie,
                                        // so all four lists stay the same length.
                                        if (jsonArray.getJSONObject(i).optString("promoType").equalsIgnoreCase(Constants.movies)) {
                                            imaid.add(jsonArray.getJSONObject(i).optString(Constants.movie));
                                            cardImageMovie.add("");
                                        } else if (jsonArray.getJSONObject(i).optString("promoType").equalsIgnoreCase("bundle")) {
                                            imaid.add(jsonArray.getJSONObject(i).optString(jsonArray.getJSONObject(i).optString("promoType")));
                                            cardImageMovie.add(jsonArray.getJSONObject(i).optString("cardImageMovie") + "/mobileBanner");

                                        } else {
                                            cardImageMovie.add("");
                                            imaid.add(jsonArray.getJSONObject(i).optString(jsonArray.getJSONObject(i).optString("promoType")));
                                        }
                                    }
                                    viewPagerAdapter = new ViewPagerAdapter(getActivity(), images, imaid, promotype, cardImageMovie, "home");
                                    viewPager.setAdapter(viewPagerAdapter);
                                } else {
                                    // An empty promos array still gets one entry of empty strings
                                    // in each list, so the adapter has a single page instead of
                                    // none.
                                    images.add("");
                                    imaid.add("");
                                    promotype.add("");
                                    cardImageMovie.add("");
                                    viewPagerAdapter = new ViewPagerAdapter(getActivity(), images, imaid, promotype, cardImageMovie, "home");
                                    viewPager.setAdapter(viewPagerAdapter);
                                }
                            }
                            shimmerFrameLayoutBanner.stopShimmer();
                            shimmerFrameLayoutBanner.setVisibility(View.GONE);
                            viewPager.setVisibility(View.VISIBLE);
                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }
                    } else {
                        // Non-200 replies go to the shared error handler together with the stored
                        // token, device id and user id.
                        callToErrorHandel(errorCode, responseMessage);
                    }
                } else {
                    ShowToast.toastMessage(getActivity(), "You have low internet connection! Try again with high internet connection");
                }
            } catch (Exception e) {
                Log.e(Constants.stCatch, e.toString());

                ShowToast.toastMessage(getActivity(), "Error " + e);

            }
        }
    }

    /**
     * Loads the advertisement banners with an empty authorization value and shows the ad carousel
     * only when at least one ad is returned; otherwise the ad section stays in whatever state the
     * layout gives it.
     */
    public class callToHomeAdsApi extends AsyncTask<String, String, String> {
        String response = null;

        @Override
        protected String doInBackground(String... strings) {
            JSONObject jsonObject = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            String authorisation = "";
            try {
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlAdvertisements, 1, jsonObject, authorisation);
            } catch (IOException e) {
                Log.e(Constants.stCatch, "" + e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                if (s != null) {
                    String errorCode = s.substring(0, 3);
                    String responseMessage = s.substring(4);

                    // Unlike the other tasks, a non-200 status here is ignored without calling the
                    // error handler.
                    if (errorCode.equals("200")) {
                        try {
                            JSONObject jsonObject2 = new JSONObject(responseMessage);

                            if (jsonObject2.has("Advertisements")) {
                                JSONArray jsonArray = jsonObject2.getJSONArray("Advertisements");
                                adsimages = new ArrayList<>();
                                adsimagmesModel = new ArrayList<>();
                                adsimagmesRedirectLink = new ArrayList<>();
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // getString throws when mobileBannerAd or mobileModalAd is
                                        // missing; that JSONException is caught below, so the
                                        // adapter is never set and the ad banner is not made
                                        // visible.
                                        adsimages.add(jsonArray.getJSONObject(i).getString("mobileBannerAd") + "/mobileBanner");
                                        adsimagmesModel.add(jsonArray.getJSONObject(i).getString("mobileModalAd") + "/mobileBanner");
                                        // A missing redirect link is stored as an empty string so
                                        // the three ad lists keep the same index for each ad.
                                        if (jsonArray.getJSONObject(i).has("redirectLink")) {
                                            adsimagmesRedirectLink.add(jsonArray.getJSONObject(i).getString("redirectLink"));
                                        } else {
                                            adsimagmesRedirectLink.add("");
                                        }
                                    }
                                    adsViewPagerAdapter = new AdsViewPagerAdapter(getActivity(), adsimages, adsimagmesModel, adsimagmesRedirectLink);
                                    adsViewPager.setAdapter(adsViewPagerAdapter);
                                    adsViewPager.setVisibility(View.VISIBLE);
                                    layout_ads_banner.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }
                    }
                } else {
                    ShowToast.toastMessage(getActivity(), "You have low internet connection! Try again with high internet connection");
                }
            } catch (Exception e) {
                Log.e(Constants.stCatch, e.toString());

                ShowToast.toastMessage(getActivity(), "Error " + e);

            }
        }
    }

    /**
     * Fetches the current user's default profile, or the profile "me" when none is stored, using
     * the account access token, and hands the reply to parseData2; any exception during parsing is
     * only logged.
     */
    private class LoginApiCall2 extends AsyncTask<String, String, String> {

        String response = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject jsonObject = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            String authorisation = sharedPreferences.getString(Constants.accessToken, "");
            try {
                // The URL is built as base URL, login path, user id, profiles path and then the
                // profile name, in that order.
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlLogin2 + strings[0] + Constants.profiles + sharedPreferences.getString("default_profile", "me"), 1, jsonObject, authorisation);
            } catch (IOException e) {
                Log.e(Constants.stCatch, "" + e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            if (s != null) {

                try {
                    parseData2(s);
                } catch (Exception e) {
                    Log.e(Constants.stCatch, e.toString());

                }

            }
        }
    }

    /**
     * Splits the reply into status and body in the same way as the other tasks, then reads the
     * watch history from the profile object. A non-empty history is cached in SharedPreferences
     * and shown at once; an empty or missing history is cached as an empty string so the next
     * onResume hides the row. A body without a profile object throws a JSONException, which is
     * logged and leaves the cache unchanged.
     */
    private void parseData2(String result) {
        if (result != null) {
            String errorCode = result.substring(0, 3);
            String responseMessage = result.substring(4);
            if (errorCode.equals("200")) {
                try {
                    JSONObject jsonObject = new JSONObject(responseMessage);
                    JSONObject jsonObjectSocial = jsonObject.getJSONObject("profile");

                    if (jsonObjectSocial.has(Constants.watchHistory)) {

                        JSONArray jsonArray = jsonObjectSocial.getJSONArray(Constants.watchHistory);
                        if (jsonArray.length() > 0) {
                            // commit writes synchronously, so the cached array is already stored
                            // when onResume's delayed read next runs.
                            mEditorObj.putString(Constants.watchHistoryJsonArray, jsonArray.toString()).commit();
                            watchHistoryModels = new ArrayList<>();
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                int time = jsonObject1.has("time") ? (int) (jsonObject1.getDouble("time")) : 0;
                                int episode = jsonObject1.has("episode") ? (int) (jsonObject1.getDouble("episode")) : 0;
                                int season = jsonObject1.has("season") ? (int) (jsonObject1.getDouble("season")) : 0;
                                int progress = jsonObject1.has("progress") ? (int) (jsonObject1.getDouble("progress")) : 0;
                                String card_image = jsonObject1.has(Constants.cardImage) ? jsonObject1.optString(Constants.cardImage) : "";
                                WatchHistoryModel rootRecyclerModel = new WatchHistoryModel(jsonObject1.optString("id"), card_image, jsonObject1.optString("type"), false, time, progress, "", episode, season);
                                watchHistoryModels.add(rootRecyclerModel);
                            }

                            rcy_watch_list.setVisibility(View.VISIBLE);
                            titile_name.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams params = rcy_home_list.getLayoutParams();
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            rcy_home_list.setLayoutParams(params);

                            // Reversed so the order matches the one onResume builds from the same
                            // cached array.
                            Collections.reverse(watchHistoryModels);
                            watchHistoryHomeAdapter = new WatchHistoryHomeAdapter(getActivity(), watchHistoryModels);
                            rcy_watch_list.setAdapter(watchHistoryHomeAdapter);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

                            rcy_watch_list.setLayoutManager(mLayoutManager);
                        } else {
                            mEditorObj.putString(Constants.watchHistoryJsonArray, "").commit();

                        }

                    } else {
                        mEditorObj.putString(Constants.watchHistoryJsonArray, "").commit();

                    }

                } catch (JSONException e) {
                    Log.e(Constants.stCatch, e.toString());
                }
            } else {
                callToErrorHandel(errorCode, responseMessage);
            }
        } else {
            ShowToast.toastMessage(getActivity(), "You have low internet connection! Try again with high internet connection");
        }
    }

    /**
     * Any dialog still showing is dismissed first, so at most one progress dialog is held in
     * mProgressDialog; it cannot be closed by a touch outside it.
     */
    protected void showProgress(String msg) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            dismissProgress();
        }
        mProgressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * Clearing the field after dismissing makes a second call do nothing.
     */
    protected void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }


    /**
     * Loads the home playlists for the page named by the first argument and builds one row per
     * playlist in the vertical list; the list shimmer is hidden after any reply that does not
     * throw outside the JSON parsing.
     */
    public class callToHomeApi extends AsyncTask<String, String, String> {
        String response = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject jsonObject = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            String authorisation = sharedPreferences.getString("profile_access_token", "");
            try {
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlSearch + strings[0], 1, jsonObject, authorisation);
            } catch (IOException e) {
                Log.e(Constants.stCatch, "" + e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                if (s != null) {
                    String errorCode = s.substring(0, 3);
                    String responseMessage = s.substring(4);

                    if (errorCode.equals("200")) {
                        try {
                            JSONObject jsonObject2 = new JSONObject(responseMessage);
                            // An empty top-level object shows a No Data toast and sets no adapter,
                            // while a non-empty object without playlists sets an adapter with no
                            // rows.
                            if (jsonObject2.length() > 0) {
                                List<RootRecyclerModel> rootRecyclerModelList = new ArrayList<>();
                                if (jsonObject2.has("playlists")) {
                                    JSONObject jsonObject = jsonObject2.getJSONObject("playlists");

                                    if (jsonObject.length() > 0) {
                                        // Each key of the playlists object becomes a row title and
                                        // its array becomes that row's items; names() is non-null
                                        // here because the object was checked to be non-empty.
                                        JSONArray jsonNames = jsonObject.names();

                                        for (int i = 0; i < Objects.requireNonNull(jsonNames).length(); i++) {
                                            JSONArray jsonArray = jsonObject.getJSONArray(jsonNames.get(i).toString());
                                            ArrayList<SubItem> subItemList = new ArrayList<>();
                                            // The Trending playlist, matched without regard to
                                            // case, is also saved raw under the Trending key in
                                            // SharedPreferences for use outside this fragment.
                                            if (jsonNames.get(i).toString().equalsIgnoreCase("Trending")) {
                                                mEditorObj.putString("Trending", jsonArray.toString()).commit();
                                            }
                                            for (int j = 0; j < jsonArray.length(); j++) {
                                                // A missing progress value becomes 0, and each
                                                // SubItem also receives the whole playlist's JSON
                                                // text along with its own fields.
                                                int progress = jsonArray.getJSONObject(j).has("progress") ? (int) (jsonArray.getJSONObject(j).getDouble("progress")) : 0;
                                                subItemList.add(new SubItem(jsonArray.getJSONObject(j).optString("_id"),
                                                        jsonArray.getJSONObject(j).optString(Constants.cardImage), "", jsonArray.getJSONObject(j).optString("type"), progress, jsonArray.getJSONObject(j).optString(Constants.model),
                                                        jsonArray.toString()));
                                            }
                                            rootRecyclerModelList.add(new RootRecyclerModel(jsonNames.get(i).toString(), subItemList, jsonArray.toString()));
                                        }
                                    }
                                }
                                rootRecyclerAdapter = new RootRecyclerAdapter(getActivity(), rootRecyclerModelList, "home");
                                rcy_home_list.setAdapter(rootRecyclerAdapter);
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                rcy_home_list.setLayoutManager(mLayoutManager);
                            } else {
                                ShowToast.toastMessage(getActivity(), "No Data");

                            }
                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }
                    } else {
                        callToErrorHandel(errorCode, responseMessage);
                    }
                } else {
                    ShowToast.toastMessage(getActivity(), "You have low internet connection! Try again with high internet connection");

                }

                // Reached after a successful parse, a JSON error, a non-200 code or a null reply
                // alike, so the shimmer stops in each of those cases; only an exception outside
                // the inner try skips it.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                rcy_home_list.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e(Constants.stCatch, e.toString());
                ShowToast.toastMessage(getActivity(), "Error " + e);

            }
        }
    }

    /**
     * Gathers the stored access token, device unique ID and user id and passes them with the
     * status code and body to Constants.errorCase, which decides how the error is handled.
     */
    private void callToErrorHandel(String errorCode, String responseMessage) {
        String access_token = sharedPreferences.getString(Constants.accessToken, "");
        String unique_id = sharedPreferences.getString("uniqueID", "");
        String user_id = sharedPreferences.getString("id", "");

        Constants.errorCase(getActivity(), errorCode, responseMessage,access_token, unique_id, user_id);
    }
}
