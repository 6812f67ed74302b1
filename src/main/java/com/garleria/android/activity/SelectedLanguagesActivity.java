/*
 * Shows a grid of titles for one genre, language or playlist page chosen on the previous screen.
 * onCreate reads the "from" and "selected_lang" extras, sets the title and a grid layout, and,
 * when the network is available, runs SelectedLanguageApiCall. Its background step picks the
 * endpoint from whereFrom and fetches the response. onPostExecute checks the status prefix, stores
 * the JSON array in title2 and calls updateResponce. updateResponce turns each item into a
 * SearchModel and installs a new SearchAdapter. whereFrom and selectedItem are set once in
 * onCreate and read by every later step.
 */
package com.garleria.android.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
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

public class SelectedLanguagesActivity extends BaseActivity {
    ImageView backBt;
    ShimmerFrameLayout shimmerFrameLayout;
    RelativeLayout rlLl1, rlLl2;
    RecyclerView recyclerview;
    private SearchAdapter searchAdapter;
    List<SearchModel> itemList;
    /**
     * Chooses the endpoint and the JSON key: "genres", Constants.languages, or anything else,
     * which is treated as a playlist and is also sent as the page query value.
     */
    String whereFrom = "";
    private BroadcastReceiver mNetworkReceiver;
    /**
     * Shown as the screen title and appended to the request URL.
     */
    String selectedItem = "";
    TextView wishlistTitel;
    ImageView deleteItem;
    /**
     * Array parsed by onPostExecute and read by updateResponce; it stays null until a 200 response
     * with a non-empty body has been parsed.
     */
    JSONArray title2 = null;
    private SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_from_lang_list);

        shimmerFrameLayout = findViewById(R.id.shimmerLayout);
        itemList = new ArrayList<>();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        recyclerview = findViewById(R.id.recyclerview);
        backBt = findViewById(R.id.back_bt);
        rlLl1 = findViewById(R.id.rl_ll1);
        rlLl2 = findViewById(R.id.rl_ll2);
        wishlistTitel = findViewById(R.id.wishlist_titel);
        deleteItem = findViewById(R.id.deleteItem);

        // getExtras() is used without a null check, so this screen must be started with extras or
        // it throws here.
        whereFrom = getIntent().getExtras().getString("from");
        selectedItem = getIntent().getExtras().getString("selected_lang");
        wishlistTitel.setText(selectedItem);

        GridAutofitLayoutManager mLayoutManager = new GridAutofitLayoutManager(SelectedLanguagesActivity.this, 0, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);

        /**
         * Back press
         */
        backBt.setOnClickListener(view -> {
            finish();
        });
        // Without a connection no request is made and CheckNetworkConnection.onCheckNetworkRefresh
        // takes over, so the list stays empty.
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(SelectedLanguagesActivity.this)) {
            SelectedLanguageApiCall mApiCall = new SelectedLanguageApiCall();
            mApiCall.execute();
        } else {
            CheckNetworkConnection.onCheckNetworkRefresh(SelectedLanguagesActivity.this);
        }
    }

    /*
     * Check network connection
     * */
    private void registerNetworkBroadcastForNougat() {
        // Delivers connectivity change broadcasts to mNetworkReceiver; unregisterNetworkChanges
        // undoes it.
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }


    protected void unregisterNetworkChanges() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // so calling this without a prior registration only prints the stack trace.
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Loads the list off the main thread: doInBackground only reads activity fields and
     * preferences, while views are changed in onPreExecute and onPostExecute, which run on the
     * main thread.
     */
    public class SelectedLanguageApiCall extends AsyncTask<String, String, String> {
        /**
         * Stays null when the request throws IOException; onPostExecute treats null as a weak
         * connection.
         */
        String response = null;

        @Override
        protected void onPreExecute() {
            shimmerFrameLayout.startShimmer();
        }

        @Override
        protected String doInBackground(String... arg0) {
            JSONObject jsonObject = new JSONObject();
            ServiceHandler sh = new ServiceHandler();
            String accessToken = sharedPreferences.getString("profile_access_token", "");
            try {
                // Each branch logs a screen view and then builds the URL. With whereFrom "genres"
                // and selectedItem "Drama" the URL is baseUrl + urlSearchGenres + "Drama"; an
                // unmatched whereFrom such as "2" gives baseUrl + urlPlaylists + selectedItem +
                // "?page=2".
                if (whereFrom.equalsIgnoreCase("genres")) {
                    FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(SelectedLanguagesActivity.this, sharedPreferences.getString("id", ""), "GENRE_DETAIL", whereFrom, selectedItem);
                    response = sh.callToServer(Constants.baseUrl + Constants.urlSearchGenres + selectedItem, 1, jsonObject, accessToken);
                } else if (whereFrom.equalsIgnoreCase(Constants.languages)) {
                    FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(SelectedLanguagesActivity.this, sharedPreferences.getString("id", ""), "LANGUAGE_DETAIL", whereFrom, selectedItem);
                    response = sh.callToServer(Constants.baseUrl + Constants.urlSearchLang + selectedItem, 1, jsonObject, accessToken);
                } else {
                    FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(SelectedLanguagesActivity.this, sharedPreferences.getString("id", ""), "PLAYLIST", whereFrom, selectedItem);
                    response = sh.callToServer(Constants.baseUrl + Constants.urlPlaylists + selectedItem + "?page=" + whereFrom, 1, jsonObject, accessToken);
                }
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            try {
                if (response != null) {
                    // The first three characters hold the HTTP status and the body starts at index
                    // 4, so one separator character at index 3 is skipped. A response shorter than
                    // four characters throws here and is only logged by the outer catch.
                    String responseStatus = response.substring(0, 3);
                    String removedFirstTwoDigits = response.substring(4);
                    // Condition to pass status 200 to get the response
                    if (responseStatus.equals("200")) {
                        try {
                            JSONObject jSon = new JSONObject(removedFirstTwoDigits);
                            // An empty JSON object shows "No result found" and leaves the list
                            // untouched. A missing "results" or "data" key throws JSONException,
                            // which is logged, and updateResponce is skipped.
                            if (jSon.length() > 0) {
                                if (whereFrom.equalsIgnoreCase("genres")) {
                                    title2 = jSon.getJSONArray("results");
                                } else {
                                    title2 = jSon.getJSONArray("data");
                                }
                                updateResponce();
                            } else {
                                ShowToast.toastMessage(SelectedLanguagesActivity.this, "No result found");
                            }
                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }
                    } else {
                        // Any status other than "200" is passed, with the stored token, device id
                        // and user id, to Constants.errorCase.
                        String accessToken = sharedPreferences.getString(Constants.accessToken, "");
                        String deviceID = sharedPreferences.getString("uniqueID", "");
                        String userID = sharedPreferences.getString("id", "");
                        Constants.errorCase(SelectedLanguagesActivity.this, responseStatus, removedFirstTwoDigits, accessToken, deviceID, userID);
                    }
                } else {
                    ShowToast.toastMessage(SelectedLanguagesActivity.this, "You have low internet connection! Try again with high internet connection");
                    // Closes the screen after the toast because there is nothing to show.
                    finish();
                }
                // Reached after every branch that does not throw, so the shimmer placeholder is
                // replaced by the list even when the list is empty or an error was handled.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e(Constants.stCatch, e.toString());
            }
        }
    }

    /*
     * Update Response
     * */
    private void updateResponce() {
        // A fresh list on each call, so a repeated load replaces the items instead of appending to
        // them.
        itemList = new ArrayList<>();
        // rlLl1 is shown for a non-empty result and rlLl2 for an empty one.
        if (title2.length() > 0) {
            rlLl2.setVisibility(View.GONE);
            rlLl1.setVisibility(View.VISIBLE);
        } else {
            rlLl2.setVisibility(View.VISIBLE);
            rlLl1.setVisibility(View.GONE);
        }
        for (int i = 0; i < title2.length(); i++) {
            SearchModel itemModelObject = null;
            try {
                // The item's own "type" is used when present. Otherwise whereFrom decides: if it
                // contains Constants.movies the type is Constants.movie, and anything else gives
                // Constants.series.
                if (title2.getJSONObject(i).has("type")) {
                    itemModelObject = new SearchModel(
                            title2.getJSONObject(i).optString("_id"),
                            title2.getJSONObject(i).optString(Constants.title),
                            title2.getJSONObject(i).optString(Constants.cardImage),
                            title2.getJSONObject(i).optString("type"),
                            title2.getJSONObject(i).optString("model")
                    );
                } else {
                    if (whereFrom.contains(Constants.movies)) {
                        itemModelObject = new SearchModel(
                                title2.getJSONObject(i).optString("_id"),
                                title2.getJSONObject(i).optString(Constants.title),
                                title2.getJSONObject(i).optString(Constants.cardImage),
                                Constants.movie,
                                title2.getJSONObject(i).optString("model")
                        );
                    } else {
                        itemModelObject = new SearchModel(
                                title2.getJSONObject(i).optString("_id"),
                                title2.getJSONObject(i).optString(Constants.title),
                                title2.getJSONObject(i).optString(Constants.cardImage),
                                Constants.series,
                                title2.getJSONObject(i).optString("model")
                        );
                    }
                }
            } catch (JSONException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            // Added even when reading the item threw; in that case the entry is null.
            itemList.add(itemModelObject);
        }
        // A new adapter is set on each call instead of the existing one being updated.
        searchAdapter = new SearchAdapter(SelectedLanguagesActivity.this, itemList);
        recyclerview.setAdapter(searchAdapter);
    }
}
