/*
 * Shows the user's watch history as a grid and lets selected entries be removed from the server.
 * When the network is available, onCreate starts LoginApiCall2, which fetches the profile in the
 * background. parseData2 then turns the profile's watch-history array into WatchHistoryModel items
 * for WatchHistoryAdapter. A tap on the delete icon gathers the ids of selected models into
 * jsArray, and callToUpdateWishList sends them under "remove_watched" before starting
 * LoginApiCall2 again to reload the grid. The UI code and both tasks share the model list, jsArray
 * and the default SharedPreferences, where the raw history array is also cached.
 */
package com.garleria.android.activity;

import android.annotation.SuppressLint;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.adapter.WatchHistoryAdapter;
import com.garleria.android.models.WatchHistoryModel;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.GridAutofitLayoutManager;
import com.garleria.android.utilites.ShowToast;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WatchHistory extends BaseActivity {

    RecyclerView recyclerview;
    /**
     * Replaced by a new list on each successful load; this same list is handed to the adapter, and
     * the delete handler reads each model's getSelected flag from it.
     */
    private List<WatchHistoryModel> watchHistoryModels = new ArrayList<>();
    /**
     * Rebuilt from scratch on every delete tap, so ids from an earlier deletion never carry over.
     */
    List<String> deletedItems = new ArrayList<>();
    private WatchHistoryAdapter watchHistoryAdapter;

    ImageView back_bt, deleteItem;
    RelativeLayout rl_ll1;
    TextView select, watch_titel;
    ProgressBar progress_bar;
    RelativeLayout rl_ll2;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor mEditorObj;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Written on the UI thread in the delete handler before callToUpdateWishList is started, then
     * read in that task's doInBackground; execute() orders the write before the read.
     */
    JSONArray jsArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_history);


        shimmerFrameLayout = findViewById(R.id.shimmerLayout);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mEditorObj = sharedPreferences.edit();
        recyclerview = findViewById(R.id.recyclerview);
        rl_ll1 = findViewById(R.id.rl_ll1);
        back_bt = findViewById(R.id.back_bt);
        deleteItem = findViewById(R.id.deleteItem);
        select = findViewById(R.id.select);
        watch_titel = findViewById(R.id.watch_titel);
        progress_bar = findViewById(R.id.progress_bar);
        rl_ll2 = findViewById(R.id.rl_ll2);

        GridAutofitLayoutManager llm = new GridAutofitLayoutManager(this, 0,
                GridLayoutManager.VERTICAL, false);


        recyclerview.setLayoutManager(llm);

        back_bt.setOnClickListener(view -> {
            finish();
        });

        // Without a connection no request is made, so the grid is not filled;
        // onCheckNetworkRefresh handles the offline case.
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {

            // A missing id gives an empty string, which still goes into the request path.
            String user_id = sharedPreferences.getString("id", "");
            new LoginApiCall2().execute(user_id);
        } else {
            CheckNetworkConnection.onCheckNetworkRefresh(this);
        }
        // The icon starts hidden; the adapter receives this view along with the select label.
        deleteItem.setVisibility(View.INVISIBLE);
        deleteItem.setOnClickListener(view -> {
            // Hidden before the connectivity check, so it stays hidden even when the deletion is
            // not sent.
            deleteItem.setVisibility(View.INVISIBLE);

            if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                showProgress("Deleting...");
                deletedItems = new ArrayList<>();
                // Example: with three models where only the second is selected, deletedItems
                // becomes [id2] and jsArray prints as ["id2"]; with none selected the array is
                // empty and the request is still sent.
                for (int i = 0; i < watchHistoryModels.size(); i++) {
                    if (watchHistoryModels.get(i).getSelected()) {
                        deletedItems.add(watchHistoryModels.get(i).getId());
                    }
                }
                jsArray = new JSONArray(deletedItems);
                Log.e("deleted", jsArray + "");
                // The "Deleting..." dialog shown above is not closed by this task; it is dismissed
                // in the LoginApiCall2 reload that this task starts when it finishes.
                new callToUpdateWishList().execute();


            } else {
                CheckNetworkConnection.onCheckNetworkRefresh(this);
            }
        });
    }

    private BroadcastReceiver mNetworkReceiver;

    private void registerNetworkBroadcastForNougat() {
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));


    }

    protected void unregisterNetworkChanges() {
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
     * Expects a reply shaped as a three-character status, one separator character, then the JSON
     * body. For example, "200 {...}" gives resp "200" and body "{...}". A string shorter than four
     * characters throws StringIndexOutOfBoundsException here, and the caller's catch logs it.
     */
    private void parseData2(String resultData) {
        if (resultData != null) {

            // Response starts with a three-digit status code, followed by the body
            String resp = resultData.substring(0, 3);
            // Index 3 is the separator, so the body starts at index 4.
            String body = resultData.substring(4);


            // Any status other than 200 is passed to Constants.errorCase with the stored access
            // token, unique id and user id.
            if (resp.equals("200")) {

                try {
                    JSONObject jsonResp = new JSONObject(body);
                    JSONObject js = jsonResp.getJSONObject("profile");
                    // A profile with no history key is shown the same way as an empty history.
                    if (js.has(Constants.watchHistory)) {

                        JSONArray jsonArray = js.getJSONArray(Constants.watchHistory);
                        if (jsonArray.length() > 0) {
                            rl_ll1.setVisibility(View.VISIBLE);
                            rl_ll2.setVisibility(View.GONE);
                            select.setVisibility(View.VISIBLE);

                            // Caches the raw array with a synchronous commit on the UI thread; the
                            // empty branches write "" so a stale cache is cleared.
                            mEditorObj.putString(Constants.watchHistoryJsonArray, jsonArray.toString()).commit();
                            watchHistoryModels = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject entry = jsonArray.getJSONObject(i);
                                int time = 0;
                                if (entry.has("time")) {
                                    // The cast truncates the double: 12.9 becomes 12. Each numeric
                                    // field defaults to 0 when its key is absent.
                                    time = (int) entry.getDouble("time");
                                }
                                int progress = 0;
                                if (entry.has("progress")) {
                                    progress = (int) entry.getDouble("progress");
                                }
                                int episode = 0;
                                if (entry.has("episode")) {
                                    episode = (int) entry.getDouble("episode");
                                }
                                int season = 0;
                                if (entry.has("season")) {
                                    season = (int) entry.getDouble("season");
                                }
                                String cardImage = "";
                                if (entry.has(Constants.cardImage)) {
                                    cardImage = entry.optString(Constants.cardImage);
                                }
                                // Every model starts unselected; id and type use optString, so a
                                // missing key gives "" instead of throwing.
                                WatchHistoryModel watchHistoryModel = new WatchHistoryModel(entry.optString("id"), cardImage, entry.optString("type"), false, time, progress, "", episode, season);
                                watchHistoryModels.add(watchHistoryModel);
                            }
                            // Reversed so the last array entry shows first: [A, B, C] is displayed
                            // as C, B, A.
                            Collections.reverse(watchHistoryModels);
                            // The adapter receives the select label and the delete icon so it can
                            // change them.
                            watchHistoryAdapter = new WatchHistoryAdapter(this, watchHistoryModels, select, deleteItem);
                            recyclerview.setAdapter(watchHistoryAdapter);

                        } else {
                            rl_ll1.setVisibility(View.GONE);
                            select.setVisibility(View.GONE);
                            rl_ll2.setVisibility(View.VISIBLE);
                            mEditorObj.putString(Constants.watchHistoryJsonArray, "").commit();
                            watchHistoryModels.clear();


                        }
                    } else {
                        select.setVisibility(View.GONE);
                        rl_ll1.setVisibility(View.GONE);
                        rl_ll2.setVisibility(View.VISIBLE);
                        mEditorObj.putString(Constants.watchHistoryJsonArray, "").commit();
                    }

                    // Closes the "Deleting..." dialog when this parse was started by a deletion.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        dismissProgress();

                    }
                } catch (JSONException e) {
                    // Only logged; any visibility changes made before the failure stay in place.
                    Log.e(Constants.stCatch, e.toString());

                }

            } else {
                String accessTokenStr = sharedPreferences.getString(Constants.accessToken, "");

                Constants.errorCase(this, resp, body, accessTokenStr, sharedPreferences.getString("uniqueID", ""), sharedPreferences.getString("id", ""));


            }
        } else {
            // A null result comes from an IOException in doInBackground; the user sees a toast and
            // the screen closes.
            ShowToast.toastMessage(WatchHistory.this, "You have low internet connection! Try again with high internet connection");
            WatchHistory.this.finish();
        }
    }

    /**
     * Fetches the whole profile for the user id passed to execute(). The path is base URL +
     * urlLogin2 + id + profiles + the stored default profile, or "me" if none is stored.
     */
    private class LoginApiCall2 extends AsyncTask<String, String, String> {
        String response = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            shimmerFrameLayout.startShimmer();

        }

        @Override
        protected String doInBackground(String... arg0) {

            JSONObject param2 = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            // Only the access token is sent here, while callToUpdateWishList puts the token type
            // and a space in front of it.
            String accessToken = sharedPreferences.getString(Constants.accessToken, "");

            try {
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlLogin2 + arg0[0] + Constants.profiles + sharedPreferences.getString("default_profile", "me"), 1, param2, accessToken);
            } catch (IOException e) {
                // On IOException the response stays null, so onPostExecute reports the failure.
                Log.e(Constants.stCatch, e.toString());
            }

            return response;
        }

        @SuppressWarnings("Deprecation")
        @Override
        protected void onPostExecute(String resultData) {

            // parseData2 handles JSONException itself, so this catch only gets other failures,
            // such as a reply that is too short; those skip the shimmer stop below.
            try {

                parseData2(resultData);

                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e(Constants.stCatch, e.toString());
            }
            // Closes the dialog on the paths where parseData2 did not, such as a non-200 status or
            // a JSON failure.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                dismissProgress();
            }

        }


    }

    /**
     * Sends the removal request to the current profile's "/watchHistory" path, with jsArray placed
     * under "remove_watched" in the request body.
     */
    private class callToUpdateWishList extends AsyncTask<String, String, String> {
        String response = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected String doInBackground(String... arg0) {

            JSONObject param2 = new JSONObject();
            try {
                param2.put("remove_watched", jsArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ServiceHandler serviceHandler = new ServiceHandler();
            // Built as token type, a space and access token; if nothing is stored, it is just " ".
            String authString = sharedPreferences.getString(Constants.tokenType, "") + " " + sharedPreferences.getString(Constants.accessToken, "");
            try {
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlLogin2 + sharedPreferences.getString("id", "") + Constants.profiles + sharedPreferences.getString("default_profile", "me") + "/watchHistory", 6, param2, authString);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Null on IOException; onPostExecute ignores the result in any case.
            return response;
        }

        @SuppressLint("SetTextI18n")
        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(String resultData) {
            // Runs whatever the outcome: it resets the label and reloads the profile, and that
            // reload decides what the grid shows. The reload uses THREAD_POOL_EXECUTOR, not the
            // default serial executor.
            select.setText("Select All");
            new LoginApiCall2().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sharedPreferences.getString("id", ""));

            Log.e("Forloop", "onPostExecute");
        }


    }


}
