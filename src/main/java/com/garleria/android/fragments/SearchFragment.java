/*
 * Runs a search screen whose SearchView text is cut to 20 characters and sent to a search
 * endpoint, or which loads a top-searches list when the text is empty. Each request is a
 * callToSearhApi task: it calls the server off the main thread, then on the main thread rebuilds
 * the RecyclerView adapter from the JSON reply and hides the loading shimmer. The reply string
 * starts with a three-character status code, and that code picks between parsing the results and
 * passing the reply to Constants.errorCase. A global-layout listener added in onCreateView detects
 * the soft keyboard and is removed in onDestroyView.
 */
package com.garleria.android.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.HomeActivity;
import com.garleria.android.adapter.SearchAdapter;
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia;
import com.garleria.android.models.SearchModel;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.GridAutofitLayoutManager;
import com.garleria.android.utilites.ShowToast;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is the query listener for both the framework and the AppCompat SearchView interfaces.
 * One pair of onQueryTextSubmit and onQueryTextChange methods serves both, because their
 * signatures match.
 */
public class SearchFragment extends Fragment implements SearchView.OnQueryTextListener, androidx.appcompat.widget.SearchView.OnQueryTextListener {

    private SharedPreferences sharedPreferences;
    RelativeLayout rl_ll2;
    ShimmerFrameLayout shimmerFrameLayout;
    RecyclerView rcy_home_search_list;
    SearchView search_view;

    TextView search_results_tv;

    private SearchAdapter searchAdapter;
    /**
     * Holds the last keyboard state the layout listener saw, so onKeyboardVisibilityChanged runs
     * only when the state flips and not on every layout pass.
     */
    boolean isKeyboardShowing = false;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The views are bound before setupSearchView and loadTopSearches run, because both of
        // those touch search_view, search_results_tv and the shimmer.
        View rootView = inflater.inflate(R.layout.activity_sreah_screen, container, false);
        ((HomeActivity) requireActivity()).updateTitelBar("no");
        rcy_home_search_list = rootView.findViewById(R.id.rcy_home_search_list);
        shimmerFrameLayout = rootView.findViewById(R.id.shimmerLayout);
        /*Show shimmer for loading effect*/
        shimmerFrameLayout.startShimmer();
        search_results_tv = rootView.findViewById(R.id.search_results_tv);
        rl_ll2 = rootView.findViewById(R.id.rl_ll2);
        search_view = rootView.findViewById(R.id.search_view);

        GridAutofitLayoutManager layoutManager
                = new GridAutofitLayoutManager(requireActivity(), 0, LinearLayoutManager.VERTICAL, false);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        rcy_home_search_list.setLayoutManager(layoutManager);
        setupSearchView();
        loadTopSearches();
        // Runs on every layout pass of the view tree. It compares the visible window frame with
        // the full root height to infer whether the keyboard is open.
        keyboardLayoutListener = () -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - r.bottom;

            // For example, screenHeight 2000 and r.bottom 1200 give keypadHeight 800, which is
            // more than 300, so the keyboard counts as shown. An r.bottom of 1900 gives 100, which
            // counts as hidden.
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true;
                    onKeyboardVisibilityChanged(true);
                }
            } else {
                if (isKeyboardShowing) {
                    isKeyboardShowing = false;
                    onKeyboardVisibilityChanged(false);
                }
            }
        };
        // The listener captures rootView and this fragment, so it has to be removed again in
        // onDestroyView.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // getView still returns the root here because super.onDestroyView has not yet run.
        // Removing the listener first stops it from firing for a destroyed view.
        View view = getView();
        if (view != null && keyboardLayoutListener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        super.onDestroyView();
    }

    /**
     * Only the closing edge matters: when the keyboard goes away, the search box loses focus.
     * Opening needs no action.
     */
    void onKeyboardVisibilityChanged(boolean opened) {
        if (!opened) {
            search_view.clearFocus();
        }
    }

    /**
     * The literal "Top Searches" is both the task parameter and the marker that callToSearhApi
     * uses to pick the playlists URL and the "data" array. A typed query with exactly that text
     * therefore takes the same route.
     */
    private void loadTopSearches() {
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
            search_results_tv.setText(R.string.top_searches);

            new callToSearhApi().execute("Top Searches");
        } else {
            // With no connection, no task starts and the label stays unchanged.
            // CheckNetworkConnection handles the offline case.
            CheckNetworkConnection.onCheckNetworkFinishReOpen(getActivity());
        }
    }

    private void setupSearchView() {
        search_view.setIconifiedByDefault(false);
        search_view.setOnQueryTextListener(this);


        // Finds the framework SearchView's close button by its resource name, so that its click
        // can be replaced with the custom behaviour below.
        Integer searchCloseButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButton = search_view.findViewById(searchCloseButtonId);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear the query and hide the keyboard when close button is tapped
                search_view.clearFocus();
                search_view.setQuery("", false);
                hideInputMethod();
            }
        });
        search_view.setQueryHint("Search ");
    }

    /**
     * The null check guards the system-service lookup. The window token of search_view tells the
     * input manager which window's keyboard to hide.
     */
    private void hideInputMethod() {

        InputMethodManager inputManager = (InputMethodManager) requireActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            search_view.clearFocus();
            inputManager.hideSoftInputFromWindow(search_view.getWindowToken(),
                    0);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // when user enter something
        if (query.length() >= 20) {
            // Queries of 20 characters or more are cut to their first 20, so a 25-character entry
            // sends only characters 0 to 19. Exactly 20 is left as it is.
            query = query.substring(0, 20);
        }
        if (query.length() != 0) {
            if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
                String ShowResult = "Search : " + query;
                search_results_tv.setText(ShowResult);

                new callToSearhApi().execute(query);
            } else {
                CheckNetworkConnection.onCheckNetworkFinishReOpen(getActivity());
            }
        } else {
            // On an empty submit, a task runs with empty text and loadTopSearches then queues a
            // second task. AsyncTask.execute runs tasks one after another, so the top-searches
            // result is applied last.
            if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
                String ShowResult = "Search : " + query;
                search_results_tv.setText(ShowResult);

                new callToSearhApi().execute(query);
            } else {
                CheckNetworkConnection.onCheckNetworkFinishReOpen(getActivity());
            }
            loadTopSearches();
        }
        // Returning false lets the SearchView carry on with its default submit handling after this
        // listener runs.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // when user enter something
        if (query.length() >= 20) {
            // The text is cut the same way as on submit, so each keystroke past 20 characters
            // sends the same 20-character query again.
            query = query.substring(0, 20);
        }
        if (query.length() != 0) {
            if (CheckNetworkConnection.isNetWorkConnectionAvailable(requireActivity())) {
                String ShowResult = "Search : " + query;
                search_results_tv.setText(ShowResult);

                // A task starts on every text change. Because execute runs the tasks serially, the
                // adapter ends up showing the reply for the latest text.
                new callToSearhApi().execute(query);
            } else {
                CheckNetworkConnection.onCheckNetworkFinishReOpen(getActivity());
            }
        } else {
            loadTopSearches();
        }
        // A screen-view event is logged on every text change, empty text included, using the
        // stored "id" preference or an empty string.
        FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(getActivity(),
                sharedPreferences.getString("id", ""),
                "SEARCH", "search", "");
        return false;
    }

    /**
     * Each instance handles one request. params[0] is either the user's query or the top-searches
     * label, and the reply string goes from doInBackground to onPostExecute.
     */
    public class callToSearhApi extends AsyncTask<String, String, String> {
        String response = null;
        String apiFrom = "";

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            // apiFrom lives on the task, so onPostExecute reads the value stored by this task.
            apiFrom = params[0];

            JSONObject jsonParams = new JSONObject();
            ServiceHandler sh = new ServiceHandler();
            String accToken = sharedPreferences.getString("profile_access_token", "");
            // A search analytics event is logged for every request, top-searches loads included,
            // with the raw parameter as the term.
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsSearch(getActivity(),
                    sharedPreferences.getString("id", "")
                    , params[0]);
            try {
                // Top searches use the playlists path with the "?page=search" suffix; any other
                // text uses the second search URL. In both cases the parameter is Uri-encoded so
                // spaces and symbols survive in the path.
                if(apiFrom.equals("Top Searches")){
                    response = sh.callToServer(Constants.baseUrl + Constants.urlPlaylists + Uri.encode(params[0]) + "?page=search", 1, jsonParams, accToken);
                }else{
                    response = sh.callToServer(Constants.baseUrl + Constants.urlSearch2 + Uri.encode(params[0]), 1, jsonParams, accToken);
                }
            } catch (IOException ioe) {
                // On an IOException, response stays null, and onPostExecute treats that as a bad
                // connection.
                Log.e(Constants.stCatch, ioe.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                if (result != null) {
                    // The first three characters are the status code and the JSON starts at index
                    // 4, so one separator character is skipped. A reply shorter than four
                    // characters throws here and is handled by the outer catch, which logs it and
                    // shows a toast.
                    String response_code = result.substring(0, 3);
                    String raw_json = result.substring(4);

                    if (response_code.equals("200")) {
                        try {
                            JSONObject jo = new JSONObject(raw_json);

                            // An empty JSON object shows a toast and leaves the current adapter
                            // and empty-state view unchanged.
                            if (jo.length() > 0) {
                                List<SearchModel> searchModels = new ArrayList<>();

                                JSONArray jsonArray;
                                // The "data" array is used for top searches or whenever the reply
                                // has it; otherwise the reply must have "results", or getJSONArray
                                // throws a JSONException that is logged.
                                if(apiFrom.equals("Top Searches")
                                        || jo.has("data")){
                                    jsonArray = jo.getJSONArray("data");
                                }else{
                                    jsonArray = jo.getJSONArray("results");
                                }
                                // rl_ll2 is shown only when the array is empty and hidden as soon
                                // as there is at least one result.
                                if (jsonArray.length() > 0) {
                                    rl_ll2.setVisibility(View.GONE);
                                } else {
                                    rl_ll2.setVisibility(View.VISIBLE);
                                }
                                // optString returns an empty string for any missing key, so a
                                // partial item still becomes a SearchModel and does not stop the
                                // loop.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    searchModels.add(new SearchModel(
                                            jsonArray.getJSONObject(i).optString("_id"),
                                            jsonArray.getJSONObject(i).optString(Constants.title),
                                            jsonArray.getJSONObject(i).optString(Constants.cardImage),
                                            jsonArray.getJSONObject(i).optString("type"),
                                            jsonArray.getJSONObject(i).optString("model")));
                                }
                                // A new adapter replaces the old one on each reply, so results
                                // from earlier requests are dropped, not merged.
                                searchAdapter = new SearchAdapter(getActivity(), searchModels);
                                rcy_home_search_list.setAdapter(searchAdapter);
                            } else {
                                ShowToast.toastMessage(getActivity(), "No result found");
                            }
                        } catch (JSONException je) {
                            Log.e(Constants.stCatch, je.toString());
                        }
                    } else {
                        // Any status other than 200 passes the code, body and stored identifiers
                        // to Constants.errorCase.
                        String token = sharedPreferences.getString(Constants.accessToken, "");
                        String uniqueId = sharedPreferences.getString("uniqueID", "");
                        String prodId = sharedPreferences.getString("id", "");
                        Constants.errorCase(getActivity(),
                                response_code, raw_json, token, uniqueId, prodId);
                    }
                } else {
                    ShowToast.toastMessage(getActivity(), "You have low internet connection! Try again with high internet connection");
                    // A null reply closes the hosting activity, not just this fragment.
                    requireActivity().finish();
                }
                /*After the api call stop shimmer and set visibility to gone*/
                shimmerFrameLayout.stopShimmer();
                // These run after every branch that does not throw, including the error and empty
                // cases, so the shimmer is removed once any reply arrives.
                shimmerFrameLayout.setVisibility(View.GONE);
                rcy_home_search_list.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e(Constants.stCatch, e.toString());
                ShowToast.toastMessage(getActivity(), "Error " + e);
            }
        }
    }
}
