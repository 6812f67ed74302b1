/*
 * Shows series rows loaded from the server, a promo banner pager above them and a genre filter.
 * onCreateView sizes the pager, wires the spinner and the genre dialog, and, when a network is
 * available, starts the promo and full-list AsyncTasks. Each task makes its HTTP call in
 * doInBackground and rebuilds the adapters in onPostExecute. The full-list task also gathers the
 * distinct genres offered in the dialog; picking one through updateFilter runs the genre search
 * task, which replaces the list with one row. A Timer started in onResume and cancelled in onPause
 * advances the banner every five seconds through a Handler.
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
import com.garleria.android.adapter.SpinnerTVseriesAdapter;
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

public class TVSeriesFragment extends Fragment {

    RecyclerView rcy_home_list, rcy_spinner_list;
    private SharedPreferences sharedPreferences;
    private RootRecyclerAdapter rootRecyclerAdapter;
    private SpinnerTVseriesAdapter spinnerAdapter;
    public ProgressDialog mProgressDialog;
    AlertDialog dialog;
    Spinner genres_sp;
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    TextView title_of_list;
    /**
     * The next banner page the timer moves to; Update post-increments it and wraps it to 0 once it
     * reaches images.size().
     */
    int currentPage = 0;
    /**
     * The four promo lists are parallel: index i of each describes the same banner page, and the
     * promo task always replaces all four together with equal lengths.
     */
    ArrayList<String> images = new ArrayList<>();
    ArrayList<String> promotype = new ArrayList<>();
    ArrayList<String> imaid = new ArrayList<>();
    ArrayList<String> cardImageMovie = new ArrayList<>();
    ImageView cancleDialog;
    RelativeLayout rr_tv_spinner;
    /**
     * Genre choices for the dialog, rebuilt by callToHomeApi; the dialog adapter gets whichever
     * list instance is current when the dialog is built.
     */
    List<SpinnerModel> spinneritemList = new ArrayList<>();
    ShimmerFrameLayout shimmerFrameLayout, shimmerFrameLayoutBanner;
    /**
     * Index of the genre last picked through updateFilter, 0 meaning all genres; it is passed to
     * the dialog adapter each time the dialog is built.
     */
    int localSpinnerPotion = 0;
    /**
     * A no-argument Handler runs posted work on the thread that constructs the fragment, so Timer
     * ticks reach the ViewPager through it rather than from the timer thread.
     */
    Handler handler = new Handler();
    Timer swipeTimer;
    /**
     * stringsList gathers every genre seen by callToHomeApi and is only ever appended to, so
     * genres from earlier loads of this instance remain; this field holds its distinct values in
     * first-seen order.
     */
    ArrayList<String> removedDuplicates = new ArrayList<>();
    Runnable Update;
    List<String> stringsList = new ArrayList<>();
    /**
     * Genre name of the most recently started filter task, written in doInBackground and read as
     * the row title in onPostExecute.
     */
    String StingFilter = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_series, container, false);
        rcy_home_list = view.findViewById(R.id.rcy_home_list);
        ((HomeActivity)requireActivity()).updateTitelBar("yes");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        shimmerFrameLayout = view.findViewById(R.id.shimmerLayout);
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayoutBanner = view.findViewById(R.id.shimmerLayoutBanner);
        genres_sp = view.findViewById(R.id.genres_sp);
        viewPager = view.findViewById(R.id.viewPager);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // Banner height keeps a 16:9 ratio using integer division: a 1080 px wide screen gives
        // 1080/16 = 67, so the height is 67*9 = 603 px rather than 607.5.
        int hight = width/16;
        viewPager.getLayoutParams().width = width;
        viewPager.getLayoutParams().height = hight*9;
        rr_tv_spinner = view.findViewById(R.id.rr_tv_spinner);
        title_of_list = view.findViewById(R.id.title_of_list);
        TabLayout tabLayout = view.findViewById(R.id.tabDots);
        // With autoRefresh set to true, the dot tabs are rebuilt whenever the pager gets a new
        // adapter, which the promo task does on every successful load.
        tabLayout.setupWithViewPager(viewPager,true);

        genres_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the unfiltered choice and reloads all series playlists; any other
                // position sends the selected item's text as the genre to the filter endpoint.
                if (i == 0) {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
                        new callToHomeApi().execute(Constants.series);
                        shimmerFrameLayout.startShimmer();
                    } else {
                        CheckNetworkConnection.onCheckNetworkRefresh(getActivity());
                    }
                } else {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
                        new callToHomeApiFilter().execute(adapterView.getSelectedItem().toString());
                        shimmerFrameLayout.startShimmer();
                    } else {
                        CheckNetworkConnection.onCheckNetworkRefresh(getActivity());
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Promos and the full list load as two independent tasks in parallel; without a network
        // neither task runs and the offline handler is called instead.
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(getActivity())) {
            new callToHomePromosApi().execute(Constants.series);
            new callToHomeApi().execute(Constants.series);
        } else {
            CheckNetworkConnection.onCheckNetworkFinishReOpen(getActivity());
        }

        rr_tv_spinner.setOnClickListener(v -> {
            callltoDialogSpinner();
        });

        title_of_list.setText(R.string.all_genres);

        // With three banners, currentPage steps through 0, 1 and 2, then reaches 3, is reset to 0
        // and the pager scrolls back to the first page. With no banners it resets to 0 on every
        // tick.
        Update = () -> {
            if (currentPage >= images.size()) {
                currentPage = 0;
            }
            viewPager.setCurrentItem(currentPage++, true);
        };

        // Logs a screen view with the stored user id, or an empty string if none is saved.
        FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(getActivity(),sharedPreferences.getString("id", ""),"SERIES", Constants.series, Constants.series);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A cancelled Timer cannot schedule again, so a new one is made on every resume; the first
        // tick comes 5 s after resuming and then every 5 s, each posting Update to the handler.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 5000, 5000);
        // The subscription refresh on HomeActivity runs only when a subscription is marked active
        // and the enableSubscription flag is false or absent.
        if(sharedPreferences.getBoolean(Constants.activeSubscription,false)) {
            if (!sharedPreferences.getBoolean("enableSubscription",false)){
                ((HomeActivity)requireContext()).updateSubscription();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the timer created in onResume, so no page changes are posted while the
        // fragment is paused.
        swipeTimer.cancel();
    }

    private void callltoDialogSpinner() {
        // Builds a new dialog on each click, listing spinneritemList with localSpinnerPotion as
        // the current choice; the created dialog is stored in the dialog field that updateFilter
        // later dismisses.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        LayoutInflater inflater = LayoutInflater.from(alertDialog.getContext());
        View view = inflater.inflate(R.layout.layout_custom_dialog, null);
        rcy_spinner_list = view.findViewById(R.id.rcy_spinner_list);
        cancleDialog = view.findViewById(R.id.cancleDialog);
        spinnerAdapter = new SpinnerTVseriesAdapter(getActivity(), spinneritemList, TVSeriesFragment.this, dialog, localSpinnerPotion);
        rcy_spinner_list.setAdapter(spinnerAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcy_spinner_list.setLayoutManager(layoutManager);
        alertDialog.setView(view);
        dialog = alertDialog.create();
        dialog.show();

        cancleDialog.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
    }

    /**
     * Position 0 restores the full list and the all-genres title; any other position stores the
     * index, shows the genre name as the title and runs the filter task. Both branches dismiss the
     * dialog field, so it must already hold a dialog, as it does once callltoDialogSpinner has
     * run. Only the position 0 branch restarts the list shimmer.
     */
    public void updateFilter(int position, String s) {
        if (position == 0) {
            localSpinnerPotion = 0;
            if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
                new callToHomeApi().execute(Constants.series);
                shimmerFrameLayout.startShimmer();
            } else {
                CheckNetworkConnection.onCheckNetworkFinishReOpen(getActivity());
            }
            title_of_list.setText(R.string.all_genres);
            dialog.dismiss();
        } else {
            localSpinnerPotion = position;
            title_of_list.setText(s);
            if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
                new callToHomeApiFilter().execute(s);
            } else {
                CheckNetworkConnection.onCheckNetworkFinishReOpen(getActivity());
            }
            dialog.dismiss();
        }
    }

    /**
     * Any progress dialog that is already showing is dismissed and dropped first, so only one is
     * ever visible; the new one cannot be cancelled by touching outside it.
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
     * Nulling the field lets showProgress tell that no dialog is open.
     */
    protected void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Loads the promo banners for the type passed as params[0] and rebuilds the banner pager; the
     * banner shimmer is shown before the request and hidden after a 200 reply.
     */
    public class callToHomePromosApi extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            shimmerFrameLayoutBanner.setVisibility(View.VISIBLE);
            shimmerFrameLayoutBanner.startShimmer();
        }

        String response = null;

        @Override
        protected String doInBackground(String... params) {
            // The request carries an empty JSON object and the stored profile access token, or an
            // empty token when none is saved.
            JSONObject profile_id = new JSONObject();
            String profileAccessToken = sharedPreferences.getString("profile_access_token","");
            ServiceHandler serviceHandler = new ServiceHandler();

            try {
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlPromos + params[0],
                        1, profile_id, profileAccessToken);

            } catch (IOException e) {
                // An IOException leaves response null, which onPostExecute reports with the
                // low-connection toast.
                Log.e(Constants.stCatch, e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result!=null){
                    // The response starts with a three-digit status code, followed by a separator and the body
                    String code = result.substring(0, 3);
                    // A reply shorter than four characters makes substring throw; the outer catch
                    // turns that into an "Error" toast.
                    String data = result.substring(4);

                    if (code.equals("200")){
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.has("promos")){
                                JSONArray promosArray = jsonObject.getJSONArray("promos");
                                if (promosArray.length()>0){
                                    // New lists are made rather than clearing the old ones, and
                                    // Update reads images.size(), so its wrap point follows the
                                    // new banner count. Each image URL gets "/mobileBanner"
                                    // appended, the card image is blank and the id comes from the
                                    // promo's field named by Constants.series.
                                    images = new ArrayList<>();
                                    promotype = new ArrayList<>();
                                    imaid = new ArrayList<>();
                                    cardImageMovie = new ArrayList<>();
                                    for (int i = 0; i < promosArray.length(); i++) {
                                        images.add(promosArray.getJSONObject(i).optString("mobileImage")+"/mobileBanner");
                                        cardImageMovie.add("");
                                        promotype.add(Constants.series);
                                        imaid.add(promosArray.getJSONObject(i).optString(Constants.series));
                                    }
                                    viewPagerAdapter = new ViewPagerAdapter(getActivity(), images, imaid, promotype, cardImageMovie, Constants.series);
                                    viewPager.setAdapter(viewPagerAdapter);
                                }else {
                                    // With an empty promos array one blank page is added, so the
                                    // pager and its dots still show one entry. The lists are reset
                                    // first.
                                    images = new ArrayList<>();
                                    promotype = new ArrayList<>();
                                    imaid = new ArrayList<>();
                                    cardImageMovie = new ArrayList<>();
                                    images.add("");
                                    imaid.add("");
                                    promotype.add("");
                                    cardImageMovie.add("");
                                    viewPagerAdapter = new ViewPagerAdapter(getActivity(), images, imaid, promotype, cardImageMovie, Constants.series);
                                    viewPager.setAdapter(viewPagerAdapter);
                                }
                            }
                            // Reached for any 200 reply that parses, even without a "promos" key;
                            // in that case the old lists and adapter stay, but the banner is still
                            // revealed. A JSONException skips this, so the shimmer keeps running.
                            shimmerFrameLayoutBanner.stopShimmer();
                            shimmerFrameLayoutBanner.setVisibility(View.GONE);
                            viewPager.setVisibility(View.VISIBLE);
                        } catch (JSONException e) {
                            Log.e(Constants.stCatch,e.toString());
                        }
                    }else {
                        // Non-200 codes go to callToErrorHandel with the body, and the banner
                        // shimmer is left running.
                        callToErrorHandel(code,data);
                    }
                }else {
                    ShowToast.toastMessage(getActivity(), "You have low internet connection! Try again with high internet connection");
                }
            } catch (Exception e) {
                Log.e(Constants.stCatch,e.toString());
                ShowToast.toastMessage(getActivity(), "Error "+e);
            }
        }
    }

    /**
     * Loads all series playlists: each key of the "playlists" object becomes one row, and the
     * genres of every item feed the genre dialog's choices.
     */
    public class callToHomeApi extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
        }

        String response = null;

        @Override
        protected String doInBackground(String... params) {
            JSONObject profile_id = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            // Same request shape as the promo task, but against the urlSearch endpoint.
            String profileAccessToken = sharedPreferences.getString("profile_access_token","");
            try {
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlSearch + params[0],
                        1, profile_id, profileAccessToken);

            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result!=null){
                    String code = result.substring(0, 3);
                    String  data = result.substring(4);

                    if (code.equals("200")){
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // An empty top-level object shows "No Data here" and keeps the current
                            // list. A non-empty one always replaces the adapter, even when
                            // "playlists" is missing, which leaves the list with no rows.
                            if (jsonObject.length()>0){
                            // The dialog list is swapped for an empty one here and refilled only
                            // when playlists is non-empty, so a reply without playlists leaves the
                            // dialog with no choices.
                            spinneritemList = new ArrayList<>();
                                List<RootRecyclerModel> rootListModel = new ArrayList<>();
                                if (jsonObject.has("playlists")){
                                JSONObject jsonObjectPlaylists = jsonObject.getJSONObject("playlists");
                                    if (jsonObjectPlaylists.length()>0){
                                       // names() returns null only for an empty object, which the
                                       // length check above rules out; row order follows the order
                                       // names() reports.
                                       JSONArray namesArray = jsonObjectPlaylists.names();
                                    for (int i = 0; i < Objects.requireNonNull(namesArray).length(); i++) {
                                       JSONArray jsonArray = jsonObjectPlaylists.getJSONArray(namesArray.get(i).toString());
                                       List<SubItem> subItemList = new ArrayList<>();
                                        for (int k = 0; k < jsonArray.length(); k++) {
                                            // Every item must have a "genre" array; without one,
                                            // getJSONArray throws, and the JSONException abandons
                                            // the whole reply and keeps the previous adapter.
                                            JSONArray genres = jsonArray.getJSONObject(k).getJSONArray("genre");
                                            for (int i2 = 0; i2 < genres.length(); i2++) {
                                                stringsList.add(genres.optString(i2));
                                            }
                                            // Deduplication keeps first-seen order: items with
                                            // ["Drama","Comedy"] then ["Comedy","Crime"] give
                                            // Drama, Comedy, Crime. It is recomputed after each
                                            // item, and only the final result is used.
                                            LinkedHashSet<String> listToSet = new LinkedHashSet<>(stringsList);
                                            removedDuplicates = new ArrayList<>(listToSet);

                                            int progressInt = 0;
                                            if (jsonArray.getJSONObject(k).has("progress")){
                                                // Progress is truncated toward zero, so 42.9 becomes
                                                // 42; items without "progress" get 0.
                                                progressInt = (int) jsonArray.getJSONObject(k).getDouble("progress");
                                            }

                                            // The genres go into SubItem as the array's JSON text,
                                            // such as ["Drama","Comedy"], not as a joined list.
                                            subItemList.add(new SubItem(jsonArray.getJSONObject(k).optString("_id"),
                                                    jsonArray.getJSONObject(k).optString(Constants.cardImage),
                                                    genres.toString(),
                                                    Constants.series,
                                                    progressInt,
                                                    jsonArray.getJSONObject(k).optString(Constants.model),""));
                                        }
                                        // Each row holds the playlist's key as its title, the
                                        // items built from it and the raw playlist array as JSON
                                        // text.
                                        rootListModel.add(new RootRecyclerModel(
                                                namesArray.get(i).toString(),
                                                subItemList,
                                                jsonArray.toString()
                                        ));
                                    }
                                        // "All Genres" is added only when at least one genre was
                                        // found, and always at index 0, so the dialog's index 0
                                        // matches updateFilter's unfiltered case and genre k sits
                                        // at index k+1.
                                        for (int i = 0; i < removedDuplicates.size(); i++) {
                                            if (i==0){
                                                spinneritemList.add(new SpinnerModel("All Genres"));
                                            }
                                            spinneritemList.add(new SpinnerModel(removedDuplicates.get(i)));
                                        }
                                    }
                                }
                                rootRecyclerAdapter = new RootRecyclerAdapter(getActivity(), rootListModel, Constants.series);
                                rcy_home_list.setAdapter(rootRecyclerAdapter);
                                LinearLayoutManager lm = new LinearLayoutManager(getActivity());
                                rcy_home_list.setLayoutManager(lm);
                            }else {
                                ShowToast.toastMessage(getActivity(), "No Data here");
                            }
                        } catch (JSONException e) {
                            Log.e(Constants.stCatch,e.toString());
                        }
                    }else {
                        callToErrorHandel(code,data);
                    }
                }else {
                    ShowToast.toastMessage(getActivity(), "You have low internet connection! Try again with high internet connection");
                }
                // Hides the list shimmer for every outcome that gets here: success, empty data, an
                // error code, a null result or a caught JSONException. Only an exception that
                // reaches the outer catch skips it.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                rcy_home_list.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e(Constants.stCatch,e.toString());
                ShowToast.toastMessage(getActivity(), "Error "+e);
            }
        }
    }

    /**
     * Searches by one genre name and shows the matches as a single row titled with that genre.
     */
    public class callToHomeApiFilter extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
        }

        String response = null;


        @Override
        protected String doInBackground(String... params) {
            // Written on the background thread, so the row title reflects whichever filter task
            // last started.
            StingFilter = params[0];
            JSONObject profile_id = new JSONObject();
            String profileAccessToken = sharedPreferences.getString("profile_access_token","");
            ServiceHandler serviceHandler = new ServiceHandler();
            try {
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlSearchGenres + params[0],
                        1, profile_id, profileAccessToken);

            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result!=null){
                    String code = result.substring(0, 3);
                    String data = result.substring(4);

                    if (code.equals("200")){
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.length()>0){
                                List<RootRecyclerModel> rootListModel = new ArrayList<>();
                                // If "results" is missing, the adapter is still replaced with an
                                // empty row list, which clears the list.
                                if (jsonObject.has("results")){
                                    JSONArray results = jsonObject.getJSONArray("results");
                                    List<SubItem> subItemList = new ArrayList<>();
                                    for (int k = 0; k < results.length(); k++) {
                                        JSONArray genres = results.getJSONObject(k).getJSONArray("genre");

                                        int progressInt = 0;
                                        if (results.getJSONObject(k).has("progress")){
                                            progressInt = (int) results.getJSONObject(k).getDouble("progress");
                                        }

                                        // Only results whose "type" equals Constants.series become
                                        // items, but the raw results string passed to the row
                                        // still holds them all. Genre and progress are read before
                                        // this check, so every result, kept or not, needs a
                                        // "genre" array.
                                        if (results.getJSONObject(k).optString("type").equals(Constants.series)){
                                        subItemList.add(new SubItem(results.getJSONObject(k).optString("_id"),
                                                results.getJSONObject(k).optString(Constants.cardImage),
                                                genres.toString(),
                                                Constants.series,
                                                progressInt,
                                                results.getJSONObject(k).optString(Constants.model),""));
                                        }
                                    }
                                    rootListModel.add(new RootRecyclerModel(
                                            StingFilter,
                                            subItemList,
                                            results.toString()
                                    ));
                                }
                                // "genres" is passed as the adapter's mode string here, where the
                                // full-list task passes Constants.series.
                                rootRecyclerAdapter = new RootRecyclerAdapter(getActivity(), rootListModel, "genres");
                                rcy_home_list.setAdapter(rootRecyclerAdapter);
                                LinearLayoutManager lm = new LinearLayoutManager(getActivity());
                                rcy_home_list.setLayoutManager(lm);
                            }else {
                                ShowToast.toastMessage(getActivity(), "No Data here");
                            }
                        } catch (JSONException e) {
                            Log.e(Constants.stCatch,e.toString());
                        }
                    }else {
                        callToErrorHandel(code,data);
                    }
                }else {
                    ShowToast.toastMessage(getActivity(), "You have low internet connection! Try again with high internet connection");
                }
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                rcy_home_list.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e(Constants.stCatch,e.toString());
                ShowToast.toastMessage(getActivity(), "Error "+e);
            }
        }
    }

    /**
     * Forwards a non-200 status and its body to Constants.errorCase with the saved access token,
     * unique ID and user id, each empty if not stored.
     */
    private void callToErrorHandel(String code, String data) {
        String accessToken = sharedPreferences.getString(Constants.accessToken,"");
        String uniqueIDPref = sharedPreferences.getString("uniqueID","");
        String id = sharedPreferences.getString("id","");
        Constants.errorCase(getActivity(),code,data,accessToken,uniqueIDPref,id);
    }
}
