/*
 * Shows the movies tab: a promo banner carousel above a vertical list of playlist rows, with a
 * genre picker that swaps the list for a single filtered row. onCreateView sizes the banner and
 * starts two AsyncTasks, one for promos and one for the full playlist set. Each task reads the
 * profile access token from shared preferences, calls the server on a background thread and
 * rebuilds an adapter in onPostExecute. The full-list task also rebuilds spinneritemList, which
 * the genre dialog shows; picking a genre goes through updateFilter or the spinner listener to the
 * filter task. onResume starts a timer that advances the carousel every five seconds and onPause
 * cancels it, so the two calls must stay paired.
 */
package com.garleria.android.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.garleria.android.models.SpinnerModel;
import com.garleria.android.models.SubItem;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoviesFragment extends Fragment {
    SharedPreferences sharedPreferences;
    Spinner genres_sp;
    TextView title_of_list;
    RelativeLayout rr_tv_spinner;
    RecyclerView rcy_home_list, rcy_spinner_list;
    private RootRecyclerAdapter rootRecyclerAdapter;
    private SpinnerAdapter spinnerAdapter;
    ShimmerFrameLayout shimmerFrameLayout, shimmerFrameLayoutBanner;
    AlertDialog dialog;
    ImageView cancleDialog;
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    public ProgressDialog mProgressDialog;
    /**
     * Index of the next banner page the auto-swipe will show; Update wraps it back to 0 once it
     * reaches the number of banner images.
     */
    int currentPage = 0;

    /**
     * Rows of the genre dialog, rebuilt by each successful full-list load; when any genre was
     * found, index 0 is "All Genres" and the rest are distinct genres in first-seen order.
     */
    List<SpinnerModel> spinneritemList = new ArrayList<>();
    /**
     * images, promotype, imaid and cardImageMovie are parallel lists filled by the promo task, so
     * index i of each describes the same banner page.
     */
    ArrayList<String> images = new ArrayList<>();
    ArrayList<String> promotype = new ArrayList<>();
    ArrayList<String> imaid = new ArrayList<>();
    ArrayList<String> cardImageMovie = new ArrayList<>();
    /**
     * Position last chosen in the genre dialog, passed to SpinnerAdapter on the next open; 0 means
     * the unfiltered list.
     */
    int localSpinnerPotion = 0;
    Handler handler = new Handler();
    /**
     * Assigned in onCreateView and posted by the timer from onResume, so onCreateView must run
     * first or the handler receives null.
     */
    Runnable Update;
    Timer swipeTimer;


    public MoviesFragment() {
        // Required empty public constructor
    }

    /**
     * stringsList is a field that the full-list task appends every genre to, and removedDuplicates
     * is rebuilt from it with duplicates dropped.
     */
    ArrayList<String> removedDuplicates = new ArrayList<>();
    List<String> stringsList = new ArrayList<>();

    /**
     * Genre of the latest filter request, set in the filter task's background step and read in its
     * onPostExecute as the row title.
     */
    String StingFilter = "";


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_movies, container, false);
        ((HomeActivity) requireActivity()).updateTitelBar("yes");
        // The network tasks below read the access token from these preferences, so this must be
        // set before either is started.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        rcy_home_list = view.findViewById(R.id.rcy_home_list);
        shimmerFrameLayout = view.findViewById(R.id.shimmerLayout);
        shimmerFrameLayoutBanner = view.findViewById(R.id.shimmerLayoutBanner);
        genres_sp = view.findViewById(R.id.genres_sp);
        rr_tv_spinner = view.findViewById(R.id.rr_tv_spinner);
        title_of_list = view.findViewById(R.id.title_of_list);
        viewPager = view.findViewById(R.id.viewPager);

        // banner takes the full screen width with a 16:9 aspect ratio
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division trims the width to a multiple of 16 before scaling, e.g. 1080 px wide
        // gives 1080 / 16 = 67 and a height of 67 * 9 = 603 px.
        final int width = displayMetrics.widthPixels / 16;
        viewPager.getLayoutParams().width = displayMetrics.widthPixels;
        viewPager.getLayoutParams().height = width * 9;
        TabLayout tabDots = view.findViewById(R.id.tabDots);
        // The dots follow the pager's adapter, so they update when the promo task later sets a new
        // ViewPagerAdapter.
        tabDots.setupWithViewPager(viewPager, true);

        // Both requests run in parallel with the same content type; the banner and the list each
        // hide their own shimmer when their response is handled.
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
            new MoviesFragment.callToHomePromosApi().execute(Constants.movies);
            new MoviesFragment.callToHomeApi().execute(Constants.movies);
        } else {
            CheckNetworkConnection.onCheckNetworkFinishReOpen(getActivity());
        }


        // Position 0 reloads the full list; any other position sends the selected item's text as
        // the genre to the filter task.
        genres_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
                        new MoviesFragment.callToHomeApi().execute(Constants.movies);
                    } else {
                        CheckNetworkConnection.onCheckNetworkFinishReOpen(getActivity());
                    }


                } else {

                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
                        new MoviesFragment.callToHomeApiFilter().execute(parent.getSelectedItem().toString());
                    } else {
                        CheckNetworkConnection.onCheckNetworkFinishReOpen(getActivity());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Tapping the row opens the custom genre dialog built from spinneritemList.
        rr_tv_spinner.setOnClickListener(view1 -> callltoDialogSpinner());

        title_of_list.setText(R.string.all_genres);

        // Uses currentPage and then increments it, so with three images the pages go 0, 1, 2 and
        // on the fourth tick 3 >= 3 resets to 0; with no images it stays on 0.
        Update = () -> {
            if (currentPage >= images.size()) {
                currentPage = 0;
            }
            viewPager.setCurrentItem(currentPage++, true);
        };

        // firebase events
        FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(getActivity(),sharedPreferences.getString("id", ""),
                "MOVIES",Constants.movies,Constants.movies);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // A new Timer is made on every resume because a cancelled Timer cannot be scheduled again;
        // onPause cancels this one.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the page change is posted to the
                // handler rather than touching the ViewPager directly.
                handler.post(Update);
            }
        }, 5000, 5000);

        // Calls updateSubscription only when the saved active subscription flag is true and the
        // enableSubscription flag is false or absent.
        if (sharedPreferences.getBoolean(Constants.activeSubscription, false)) {
            if (!sharedPreferences.getBoolean("enableSubscription", false)) {
                ((HomeActivity) requireContext()).updateSubscription();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        swipeTimer.cancel();
    }


    /**
     * Builds and shows a new dialog on every call, listing spinneritemList; the current
     * localSpinnerPotion is handed to SpinnerAdapter along with this fragment.
     */
    private void callltoDialogSpinner() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        View v = LayoutInflater.from(builder.getContext()).inflate(R.layout.layout_custom_dialog, null);
        rcy_spinner_list = v.findViewById(R.id.rcy_spinner_list);
        cancleDialog = v.findViewById(R.id.cancleDialog);
        // The dialog field passed here still holds the previously created dialog, or null on first
        // open, because the new one is assigned below.
        spinnerAdapter = new SpinnerAdapter(getActivity(), spinneritemList, MoviesFragment.this, dialog, localSpinnerPotion);
        rcy_spinner_list.setAdapter(spinnerAdapter);
        LinearLayoutManager VerticalLayout = new LinearLayoutManager(getActivity());
        rcy_spinner_list.setLayoutManager(VerticalLayout);

        builder.setView(v);
        // updateFilter dismisses this field, so it expects a dialog to have been created here
        // first.
        dialog = builder.create();
        dialog.show();

        cancleDialog.setOnClickListener(v1 -> {
            dialog.dismiss();
        });
    }

    /**
     * Position 0 reloads every playlist and resets the title; any other position requests that
     * genre, remembers the position for the next dialog and shows the genre as the list title.
     */
    public void updateFilter(int localSpinnerPotion, String genre) {
        if (localSpinnerPotion == 0) {
            this.localSpinnerPotion = 0;

            if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
                new MoviesFragment.callToHomeApi().execute(Constants.movies);
            } else {
                CheckNetworkConnection.onCheckNetworkFinishReOpen(getActivity());

            }
            title_of_list.setText(R.string.all_genres);
            dialog.dismiss();
        } else {
            if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
                new MoviesFragment.callToHomeApiFilter().execute(genre);
            } else {
                CheckNetworkConnection.onCheckNetworkFinishReOpen(getActivity());
            }
            this.localSpinnerPotion = localSpinnerPotion;
            title_of_list.setText(genre);
            dialog.dismiss();
        }

    }

    /**
     * Any dialog still showing is dismissed first so only one progress dialog is tracked in
     * mProgressDialog at a time.
     */
    protected void showProgress(String value) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            dismissProgress();
        }
        mProgressDialog = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        mProgressDialog.setMessage(value);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * Clearing the field after dismissing makes repeated calls do nothing.
     */
    protected void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }


    @SuppressLint("StaticFieldLeak")
    public class callToHomeApi extends AsyncTask<String, String, String> {

        /**
         * Stays null if the request throws IOException, which onPostExecute reports as a weak
         * connection.
         */
        String response = null;

        @Override
        protected void onPreExecute() {
            shimmerFrameLayout.startShimmer();
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject jsonObjectstart = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            String access_token = sharedPreferences.getString("profile_access_token", "");
            try {
                // The URL ends with the content type passed to execute, with an empty JSON object
                // as body and the profile access token.
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlSearch + strings[0], 1, jsonObjectstart, access_token);
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }

            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                if (s != null) {

                    // The response string is read as a three-character status, one separator
                    // character, then the body; a string shorter than four characters throws, and
                    // the outer catch shows an error toast.
                    String status = s.substring(0, 3);
                    String result = s.substring(4);

                    if (status.equals("200")) {
                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.length() > 0) {

                                List<RootRecyclerModel> rootRecyclerModelList = new ArrayList<>();

                                // Replaced before parsing, so the dialog shows only the genres
                                // kept from this response, even if no playlists are found.
                                spinneritemList = new ArrayList<>();

                                if (jsonObject.has("playlists")) {

                                    // Each key of "playlists" becomes one row titled by the key,
                                    // whose array holds that row's items.
                                    JSONObject jsonObjectPlaylists = jsonObject.getJSONObject("playlists");

                                    if (jsonObjectPlaylists.length() > 0) {
                                        JSONArray names = jsonObjectPlaylists.names();
                                        // names() returns null for an empty object, but the length
                                        // check above already skips that case.
                                        for (int i = 0; i < Objects.requireNonNull(names).length(); i++) {
                                            JSONArray jsonArray1 = jsonObjectPlaylists.getJSONArray(names.get(i).toString());
                                            List<SubItem> subItems = new ArrayList<>();

                                            for (int k = 0; k < jsonArray1.length(); k++) {
                                                JSONArray genres = jsonArray1.getJSONObject(k).getJSONArray("genre");

                                                // Genres are appended to a field that is not cleared
                                                // here, so duplicates are removed by the
                                                // LinkedHashSet below while keeping first-seen
                                                // order.
                                                for (int s2 = 0; s2 < genres.length(); s2++)
                                                {
                                                    stringsList.add(genres.optString(s2));
                                                }

                                                // collect the genres seen so far without duplicates
                                                LinkedHashSet<String> hashSet = new LinkedHashSet<>(stringsList);
                                                // Recomputed after each item so that after the loops
                                                // it holds every distinct genre seen, e.g. [Drama,
                                                // Comedy, Drama] becomes [Drama, Comedy].
                                                removedDuplicates = new ArrayList<>(hashSet);


                                                int progress;
                                                if (jsonArray1.getJSONObject(k).has("progress")) {
                                                    // The cast truncates toward zero, so a progress of
                                                    // 42.7 becomes 42; a missing value counts as 0.
                                                    progress = (int) jsonArray1.getJSONObject(k).getDouble("progress");
                                                } else {
                                                    progress = 0;
                                                }


                                                // Each item carries its id, card image, the raw
                                                // genre array as text, the movie type, its progress
                                                // and its model field.
                                                subItems.add(new SubItem(jsonArray1.getJSONObject(k).optString("_id"), jsonArray1.getJSONObject(k).optString(Constants.cardImage),
                                                        genres.toString(), Constants.movie, progress, jsonArray1.getJSONObject(k).optString(Constants.model), ""));

                                            }

                                            // The row keeps the raw JSON of its items next to the
                                            // parsed SubItems.
                                            rootRecyclerModelList.add(new RootRecyclerModel(names.get(i).toString(),
                                                    subItems, jsonArray1.toString()));

                                        }

                                        // here i need to ad the spinner list
                                        for (int l = 0; l < removedDuplicates.size(); l++) {
                                            // "All Genres" is only added when there is at least
                                            // one genre, so with none the dialog list stays empty;
                                            // e.g. [Drama, Comedy] gives All Genres, Drama,
                                            // Comedy.
                                            if (l == 0) {
                                                spinneritemList.add(new SpinnerModel("All Genres"));
                                            }
                                            spinneritemList.add(new SpinnerModel(removedDuplicates.get(l)));
                                        }
                                    }
                                }

                                // Created even when there were no playlists, so the list is
                                // cleared rather than left showing old rows.
                                rootRecyclerAdapter = new RootRecyclerAdapter(getActivity(), rootRecyclerModelList, Constants.movies);
                                rcy_home_list.setAdapter(rootRecyclerAdapter);
                                LinearLayoutManager VerticalLayout = new LinearLayoutManager(getActivity());
                                rcy_home_list.setLayoutManager(VerticalLayout);

                            } else {

                                // Shown only when the body is an empty JSON object.
                                ShowToast.toastMessage(getActivity(), "No Plans");

                            }
                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }
                    } else {
                        // Non-200 statuses and their bodies go to the shared error handler instead
                        // of being parsed.
                        callToErrorHandel(status, result);
                    }
                } else {
                    ShowToast.toastMessage(getActivity(), "You have low internet connection! Try again with high internet connection");

                }

                // Reached after any handled outcome, including a logged JSONException, so the
                // skeleton is replaced by the list; an exception caught below skips this.
                shimmerFrameLayout.stopShimmer();

                shimmerFrameLayout.setVisibility(View.GONE);
                rcy_home_list.setVisibility(View.VISIBLE);


            } catch (Exception e) {
                Log.e(Constants.stCatch, e.toString());
                ShowToast.toastMessage(getActivity(), "Error " + e);
            }

        }
    }


    @SuppressLint("StaticFieldLeak")
    public class callToHomeApiFilter extends AsyncTask<String, String, String> {

        String response = null;

        @Override
        protected void onPreExecute() {
            shimmerFrameLayout.startShimmer();

        }

        @Override
        protected String doInBackground(String... strings) {
            // Stored on the fragment so onPostExecute can title the result row with the requested
            // genre.
            StingFilter = strings[0];
            JSONObject jsonObjectstart = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            String access_token = sharedPreferences.getString("profile_access_token", "");
            try {
                // The genre is percent-encoded for the URL, e.g. "Sci Fi" becomes "Sci%20Fi".
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlSearchGenres + Uri.encode(strings[0]), 1, jsonObjectstart, access_token);

            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }

            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                if (s != null) {

                    String status = s.substring(0, 3);
                    String result = s.substring(4);
                    if (status.equals("200")) {
                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.length() > 0) {
                                List<RootRecyclerModel> rootRecyclerModelList = new ArrayList<>();
                                if (jsonObject.has("results")) {

                                    JSONArray results = jsonObject.getJSONArray("results");


                                    // All matching results go into one list, which becomes the
                                    // single row shown while filtering.
                                    List<SubItem> subItems = new ArrayList<>();
                                    for (int k = 0; k < results.length(); k++) {

                                        JSONArray genres = results.getJSONObject(k).getJSONArray("genre");
                                        int progress;
                                        if (results.getJSONObject(k).has("progress")) {
                                            progress = (int) results.getJSONObject(k).getDouble("progress");
                                        } else {
                                            progress = 0;
                                        }

                                        // Only results whose type equals the movie constant become
                                        // items, while the row's raw JSON still holds every
                                        // result.
                                        if (results.getJSONObject(k).optString("type").equals(Constants.movie)) {
                                            subItems.add(new SubItem(results.getJSONObject(k).optString("_id"), results.getJSONObject(k).optString(Constants.cardImage),
                                                    genres.toString(), Constants.movie, progress, results.getJSONObject(k).optString(Constants.model), ""));

                                        }

                                    }

                                    // If the body lacks "results", the list stays empty and the
                                    // adapter below shows no rows.
                                    rootRecyclerModelList.add(new RootRecyclerModel(StingFilter,
                                            subItems, results.toString()));

                                }

                                // Uses "genres" as the adapter's source in place of the movies
                                // constant used by the full list.
                                rootRecyclerAdapter = new RootRecyclerAdapter(getActivity(), rootRecyclerModelList, "genres");
                                rcy_home_list.setAdapter(rootRecyclerAdapter);
                                LinearLayoutManager VerticalLayout = new LinearLayoutManager(getActivity());
                                rcy_home_list.setLayoutManager(VerticalLayout);

                            } else {

                                // Same empty-object handling as the full-list task.
                                ShowToast.toastMessage(getActivity(), "No Plans");

                            }
                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }
                    } else {
                        callToErrorHandel(status, result);
                    }
                } else {
                    ShowToast.toastMessage(getActivity(), "You have low internet connection! Try again with high internet connection");

                }

                // The same skeleton is shared with the full-list task, so whichever finishes last
                // leaves it hidden.
                shimmerFrameLayout.stopShimmer();

                shimmerFrameLayout.setVisibility(View.GONE);
                rcy_home_list.setVisibility(View.VISIBLE);


            } catch (Exception e) {
                Log.e(Constants.stCatch, e.toString());
                ShowToast.toastMessage(getActivity(), "Error " + e);
            }

        }
    }


    @SuppressLint("StaticFieldLeak")
    public class callToHomePromosApi extends AsyncTask<String, String, String> {

        String response = null;

        @Override
        protected void onPreExecute() {
            // Made visible again before loading, since a previous promo load hides it.
            shimmerFrameLayoutBanner.setVisibility(View.VISIBLE);
            shimmerFrameLayoutBanner.startShimmer();
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject jsonObjectstart = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            String access_token = sharedPreferences.getString("profile_access_token", "");
            try {
                // Promos are requested with the same content type as the list, e.g. the movies
                // constant.
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlPromos + strings[0], 1, jsonObjectstart, access_token);
            } catch (IOException e) {
                Log.e(Constants.stCatch, "" + e.toString());
            }

            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                if (s != null) {

                    String status = s.substring(0, 3);
                    String result = s.substring(4);
                    // The banner skeleton is hidden only on a 200 response with a parsable body;
                    // on other outcomes it stays visible.
                    if (status.equals("200")) {
                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("promos")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("promos");
                                if (jsonArray.length() > 0) {
                                    // Fresh lists replace the old ones instead of clearing them,
                                    // and Update reads images.size() on each tick so wrapping
                                    // follows the new count.
                                    images = new ArrayList<>();
                                    promotype = new ArrayList<>();
                                    imaid = new ArrayList<>();
                                    cardImageMovie = new ArrayList<>();

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Each promo's mobile image path gets "/mobileBanner"
                                        // appended; card images stay blank and every page is typed
                                        // as a movie.
                                        images.add(jsonArray.getJSONObject(i).optString("mobileImage") + "/mobileBanner");
                                        cardImageMovie.add("");
                                        promotype.add(Constants.movie);
                                        // The page id comes from the promo's field named by the
                                        // movie constant.
                                        imaid.add(jsonArray.getJSONObject(i).optString(Constants.movie));
                                    }
                                    viewPagerAdapter = new ViewPagerAdapter(getActivity(), images, imaid, promotype, cardImageMovie, Constants.movie);
                                    viewPager.setAdapter(viewPagerAdapter);
                                } else {
                                    // An empty promos array adds one blank entry to each fresh list,
                                    // keeping them the same length and giving the pager one page.
                                    images = new ArrayList<>();
                                    promotype = new ArrayList<>();
                                    imaid = new ArrayList<>();
                                    cardImageMovie = new ArrayList<>();
                                    images.add("");
                                    imaid.add("");
                                    promotype.add("");
                                    cardImageMovie.add("");
                                    viewPagerAdapter = new ViewPagerAdapter(getActivity(), images, imaid, promotype, cardImageMovie, Constants.movie);
                                    viewPager.setAdapter(viewPagerAdapter);
                                }

                            }

                            // Runs even when the body has no "promos" key, in which case the pager
                            // keeps whatever adapter it had.
                            shimmerFrameLayoutBanner.stopShimmer();
                            shimmerFrameLayoutBanner.setVisibility(View.GONE);
                            viewPager.setVisibility(View.VISIBLE);

                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }

                    } else {
                        // Same error path as the list tasks; the banner skeleton keeps running in
                        // this case.
                        callToErrorHandel(status, result);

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
     * Reads the token under Constants.accessToken, a different key from the "profile_access_token"
     * used for the requests, plus the unique id and profile id, and passes them with the status
     * and body to Constants.errorCase.
     */
    private void callToErrorHandel(String status, String result) {
        String access_token = sharedPreferences.getString(Constants.accessToken, "");
        String unique_id = sharedPreferences.getString("uniqueID", "");
        String profileID = sharedPreferences.getString("id", "");
        Constants.errorCase(getActivity(), status, result, access_token, unique_id, profileID);
    }


}
