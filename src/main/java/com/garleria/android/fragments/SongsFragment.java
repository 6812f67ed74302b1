/*
 * Builds the songs home screen: a 16:9 banner pager filled by a promos request, and a vertical
 * list of playlist sections filled by a second request. onCreateView starts both requests with the
 * path segment "songs". Each request is an AsyncTask whose onPostExecute splits off the status
 * code, parses the JSON and sets a new adapter; non-200 codes go through callToErrorHandel. The
 * promos task replaces four parallel lists that the Update runnable reads. A Timer started in
 * onResume and cancelled in onPause posts Update to the handler every five seconds to move the
 * banner forward.
 */
package com.garleria.android.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garleria.android.R;
import com.garleria.android.activity.HomeActivity;
import com.garleria.android.adapter.RootRecyclerAdapter;
import com.garleria.android.adapter.SpinnerAdapter;
import com.garleria.android.adapter.ViewPagerAdapter;
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia;
import com.garleria.android.models.RootRecyclerModel;
import com.garleria.android.models.SubItem;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SongsFragment extends Fragment {

    private SharedPreferences sharedPreferences;
    private RootRecyclerAdapter rootRecyclerAdapter;
    private SpinnerAdapter spinnerAdapter;
    RecyclerView rcy_home_list;
    RecyclerView rcy_spinner_list;
    ViewPager viewPager;
    RelativeLayout rr_tv_spinner;
    TextView title_of_list;
    AlertDialog dialog;
    ImageView cancleDialog;
    Spinner genres_sp;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * This is the index of the next banner page to show. Update advances it and wraps it back to
     * 0.
     */
    int currentPage = 0;
    Runnable Update;
    /**
     * images, promotype, imaid and cardImageMovie are parallel: index i in each describes banner
     * page i. The promos task replaces all four together before building the ViewPagerAdapter.
     */
    ArrayList<String> images = new ArrayList<>();
    ArrayList<String> promotype = new ArrayList<>();
    ArrayList<String> imaid = new ArrayList<>();
    ArrayList<String> cardImageMovie = new ArrayList<>();
    int localSpinnerPotion = 0;
    ShimmerFrameLayout shimmerFrameLayout;
    ShimmerFrameLayout shimmerFrameLayoutBanner;
    /**
     * Created with the fragment, so Update is posted to the thread that built the fragment, not to
     * the Timer's own thread.
     */
    Handler handler = new Handler();
    Timer swipeTimer;
    /**
     * Collects every genre string from every playlist item, and it keeps growing with each home
     * reply.
     */
    List<String> stringsList = new ArrayList<>();
    String StingFilter = "";

    public ProgressDialog mProgressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_songs, container, false);
        ((HomeActivity) requireActivity()).updateTitelBar("yes");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        rcy_home_list = rootView.findViewById(R.id.rcy_home_list);
        shimmerFrameLayout = rootView.findViewById(R.id.shimmerLayout);
        shimmerFrameLayoutBanner = rootView.findViewById(R.id.shimmerLayoutBanner);
        /*Show shimmer for loading effect*/
        shimmerFrameLayout.startShimmer();
        genres_sp = rootView.findViewById(R.id.genres_sp);
        rr_tv_spinner = rootView.findViewById(R.id.rr_tv_spinner);
        title_of_list = rootView.findViewById(R.id.title_of_list);
        viewPager = rootView.findViewById(R.id.viewPager);
        /*Set height and width of view pager in ratio of 16:9*/
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The height is (widthPixels / 16) * 9 using integer division. A 1080-pixel width gives 67
        // * 9 = 603, slightly under the exact 607.5.
        int width = displayMetrics.widthPixels / 16;
        viewPager.getLayoutParams().width = displayMetrics.widthPixels;
        viewPager.getLayoutParams().height = width * 9;
        TabLayout indicator = rootView.findViewById(R.id.tabDots);
        // The tab dots follow the pager's adapter, so they update whenever a promos reply installs
        // a new adapter.
        indicator.setupWithViewPager(viewPager, true);
        // Both tasks go to AsyncTask's serial executor, so the promos request finishes before the
        // home request starts.
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
            new callToHomePromosApi().execute("songs");
            new callToHomeApi().execute("songs");

        } else {
            CheckNetworkConnection.onCheckNetworkFinishReOpen(getActivity());
        }
        // The genre spinner row and the list title start hidden.
        rr_tv_spinner.setVisibility(View.GONE);
        title_of_list.setVisibility(View.GONE);

        /*Banner change handler*/
        Update = () -> {
            if (currentPage >= images.size()) {
                currentPage = 0;
            }
            viewPager.setCurrentItem(currentPage++, true);
        };
        FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(getActivity(),
                sharedPreferences.getString("id", ""),
                "SONGS", "songs", "songs");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new Timer is needed on each resume because a cancelled Timer cannot take new tasks.
        // The first tick comes after 5000 ms and then every 5000 ms.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // TimerTask.run executes on the Timer's background thread, so the pager change is
                // posted to the handler and not made here.
                handler.post(Update);
            }
        }, 5000, 5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner ticks while the fragment is not in the foreground. onResume then
        // creates a fresh Timer.
        swipeTimer.cancel();
    }

    /**
     * Any dialog already showing is dismissed first, so only one progress dialog is on screen. A
     * touch outside does not close the new dialog.
     */
    protected void showProgress(String message) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            dismissProgress();
        }
        mProgressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * Clearing the field after dismissing lets showProgress and later dismissProgress calls tell
     * that no dialog is active.
     */
    protected void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Reads the access token, unique ID and "id" from preferences and gives them to
     * Constants.errorCase together with the failing code and body.
     */
    private void callToErrorHandel(String response_code, String raw_json) {
        String token = sharedPreferences.getString(Constants.accessToken, "");
        String uniqueId = sharedPreferences.getString("uniqueID", "");
        String prodId = sharedPreferences.getString("id", "");
        Constants.errorCase(getActivity(),
                response_code, raw_json, token, uniqueId, prodId);
    }

    /*async task for fill banner images*/
    public class callToHomePromosApi extends AsyncTask<String, String, String> {
        String response = null;

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the request, so the banner shimmer is visible while
            // the request is in flight.
            shimmerFrameLayoutBanner.setVisibility(View.VISIBLE);
            shimmerFrameLayoutBanner.startShimmer();
        }

        @Override
        protected String doInBackground(String... params) {

            JSONObject jsonParams = new JSONObject();
            ServiceHandler sh = new ServiceHandler();
            String accToken = sharedPreferences.getString("profile_access_token", "");
            try {
                // The path segment is appended to the promos URL as it is; here it is always
                // "songs".
                response = sh.callToServer(Constants.baseUrl + Constants.urlPromos + params[0], 1, jsonParams, accToken);
            } catch (IOException ioe) {
                Log.e(Constants.stCatch, ioe.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                if (result != null) {
                    String response_code = result.substring(0, 3);
                    String raw_json = result.substring(4);

                    if (response_code.equals("200")) {
                        try {
                            JSONObject jo = new JSONObject(raw_json);
                            // If the reply has no "promos" key, the lists and the pager keep
                            // whatever they held before, but the shimmer is still stopped.
                            if (jo.has("promos")) {
                                JSONArray jsonArray = jo.getJSONArray("promos");
                                if (jsonArray.length() > 0) {
                                    images = new ArrayList<>();
                                    promotype = new ArrayList<>();
                                    imaid = new ArrayList<>();
                                    cardImageMovie = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // "/mobileBanner" is appended to every mobileImage value.
                                        // cardImageMovie gets an empty entry and promotype gets
                                        // "song", so all four lists stay the same length.
                                        images.add(jsonArray.getJSONObject(i).optString("mobileImage") + "/mobileBanner");
                                        cardImageMovie.add("");
                                        promotype.add("song");
                                        imaid.add(jsonArray.getJSONObject(i).optString("song"));
                                    }

                                    // A new adapter is built over the freshly filled lists, and
                                    // the Update runnable now wraps at this new size.
                                    viewPagerAdapter = new ViewPagerAdapter(getActivity(), images, imaid, promotype, cardImageMovie, "song");
                                    viewPager.setAdapter(viewPagerAdapter);
                                } else {
                                    // An empty promo array leaves one blank entry in each list so
                                    // the pager still has a page. The lists are reset first.
                                    images = new ArrayList<>();
                                    promotype = new ArrayList<>();
                                    imaid = new ArrayList<>();
                                    cardImageMovie = new ArrayList<>();
                                    images.add("");
                                    imaid.add("");
                                    promotype.add("");
                                    cardImageMovie.add("");
                                    viewPagerAdapter = new ViewPagerAdapter(getActivity(), images, imaid, promotype, cardImageMovie, "song");
                                    viewPager.setAdapter(viewPagerAdapter);
                                }
                            }
                            // The banner shimmer stops only after a 200 reply that parses. On a
                            // null reply, a non-200 code or a JSON error, it keeps running and the
                            // pager stays as it was.
                            shimmerFrameLayoutBanner.stopShimmer();
                            shimmerFrameLayoutBanner.setVisibility(View.GONE);
                            viewPager.setVisibility(View.VISIBLE);
                        } catch (JSONException je) {
                            Log.e(Constants.stCatch, je.toString());
                        }
                    } else {
                        callToErrorHandel(response_code, raw_json);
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

    public class callToHomeApi extends AsyncTask<String, String, String> {
        String response = null;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {

            JSONObject jsonParams = new JSONObject();
            ServiceHandler sh = new ServiceHandler();

            String accToken = sharedPreferences.getString("profile_access_token", "");
            try {
                // The home sections come from the search URL with "songs" appended as the path
                // segment.
                response = sh.callToServer(Constants.baseUrl + Constants.urlSearch + params[0], 1, jsonParams, accToken);
            } catch (IOException ioe) {
                Log.e(Constants.stCatch, ioe.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result != null) {
                        String response_code = result.substring(0, 3);
                        String raw_json = result.substring(4);

                        if (response_code.equals("200")) {
                            try {
                                JSONObject jo = new JSONObject(raw_json);

                                // An empty JSON object shows the "No Plans" toast, and no adapter
                                // is set.
                                if (jo.length() > 0) {
                                    List<RootRecyclerModel> rootRecyclerModels = new ArrayList<>();
                                    // "playlists" maps each section name to an array of items.
                                    // names() returns the keys, which become the section titles in
                                    // that order.
                                    if (jo.has("playlists")) {
                                        JSONObject jsonObject = jo.getJSONObject("playlists");
                                        if (jsonObject.length() > 0) {
                                            JSONArray jsonArray = jsonObject.names();

                                            // requireNonNull only guards the null that names()
                                            // returns for an object with no keys, which the length
                                            // check above already rules out.
                                            for (int i = 0; i < Objects.requireNonNull(jsonArray).length(); i++) {
                                                JSONArray jsonArray1 = jsonObject.getJSONArray(jsonArray.get(i).toString());
                                                List<SubItem> subItems = new ArrayList<>();
                                                for(int j = 0;j<jsonArray1.length();j++){
                                                    // Every item must have a "genre" array. A missing
                                                    // one throws a JSONException that abandons the whole
                                                    // list, though the shimmer below still stops.
                                                    JSONArray array = jsonArray1.getJSONObject(j).getJSONArray("genre");
                                                    for(int k = 0;k<array.length();k++){
                                                        stringsList.add(array.optString(k));
                                                    }
                                                    int progress = 0;
                                                    if(jsonArray1.getJSONObject(j).has("progress")){
                                                        // progress is read as a double and cut toward zero,
                                                        // so 42.9 becomes 42. It stays 0 when the key is
                                                        // missing.
                                                        progress = (int) jsonArray1.getJSONObject(j).getDouble("progress");
                                                    }
                                                    // Each SubItem carries its genre array as text, a
                                                    // fixed "song" type, and the JSON of its whole
                                                    // section alongside its own id, image and model.
                                                    subItems.add(new SubItem(
                                                            jsonArray1.getJSONObject(j).optString("_id"),
                                                            jsonArray1.getJSONObject(j).optString(Constants.cardImage),
                                                            array.toString(), "song", progress,
                                                            jsonArray1.getJSONObject(j).optString(Constants.model),
                                                            jsonArray1.toString()));
                                                }
                                                    // One RootRecyclerModel per section name. It holds
                                                    // the built SubItems and the section's raw JSON
                                                    // array.
                                                    rootRecyclerModels.add(new RootRecyclerModel(jsonArray.get(i).toString(), subItems,
                                                            jsonArray1.toString()));

                                            }
                                        }
                                    }
                                    // The adapter and a vertical LinearLayoutManager are set again
                                    // on each reply, even when no "playlists" key produced any
                                    // sections.
                                    rootRecyclerAdapter = new RootRecyclerAdapter(getActivity(), rootRecyclerModels, "songs");
                                    rcy_home_list.setAdapter(rootRecyclerAdapter);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                    rcy_home_list.setLayoutManager(layoutManager);
                                } else {
                                    ShowToast.toastMessage(getActivity(), "No Plans");
                                }
                            } catch (JSONException je) {
                                Log.e(Constants.stCatch, je.toString());
                            }
                        } else {
                            callToErrorHandel(response_code, raw_json);
                        }
                } else {
                    ShowToast.toastMessage(getActivity(), "You have low internet connection! Try again with high internet connection");
                }
                /*After the api call stop shimmer and set visibility to gone*/
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                rcy_home_list.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e(Constants.stCatch, e.toString());
                ShowToast.toastMessage(getActivity(), "Error " + e);
            }
        }

    }
}
