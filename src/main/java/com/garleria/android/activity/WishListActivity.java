/*
 * Shows the current profile's wish list as a grid. When online, onCreate starts LoginApiCall2, and
 * its reply goes to parseData2, which branches on the three-character status prefix. For a 200
 * reply, the "wishList" array becomes WishListModel items for WishListAdapter, and the raw array
 * is cached in SharedPreferences. The 401, 503, 422, 403 and 404 replies lead to logout, the
 * maintenance screen, or a toast with the server's message. The adapter receives the select label
 * and the delete icon.
 */
package com.garleria.android.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.adapter.WishListAdapter;
import com.garleria.android.models.WishListModel;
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

public class WishListActivity extends BaseActivity {
    RecyclerView recyclerview;

    ImageView back_bt, deleteItem;
    TextView select, wishlist_titel;
    /**
     * Visible only when the list has entries; rl_ll2 is shown in its place when the list is empty
     * or missing.
     */
    public RelativeLayout rl_ll1;
    public RelativeLayout rl_ll2;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor mEditorObj;
    private WishListAdapter wishListAdapter;
    private List<WishListModel> wishListModels = new ArrayList<>();
    String tpyeis = "";
    String newtpyeis = "";
    ShimmerFrameLayout shimmerFrameLayout;
    int count = 0;
    /**
     * Set to the entry count on each load that builds the list.
     */
    int totallangth = 0;
    Boolean isDelete = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_list);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mEditorObj = sharedPreferences.edit();
        shimmerFrameLayout = findViewById(R.id.shimmerLayout);
        recyclerview = findViewById(R.id.recyclerview);
        back_bt = findViewById(R.id.back_bt);
        rl_ll1 = findViewById(R.id.rl_ll1);
        select = findViewById(R.id.select);

        wishlist_titel = findViewById(R.id.wishlist_titel);
        deleteItem = findViewById(R.id.deleteItem);
        rl_ll2 = findViewById(R.id.rl_ll2);

        GridAutofitLayoutManager llm = new GridAutofitLayoutManager(this, 0,
                GridLayoutManager.VERTICAL, false);


        recyclerview.setLayoutManager(llm);

        back_bt.setOnClickListener(view -> {
            finish();
        });

        // Offline, only a toast appears and no request is made.
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {

            String user_id = sharedPreferences.getString("id", "");
            new LoginApiCall2().execute(user_id);
        } else {
            ShowToast.toastMsgNetworkConeection(this);
        }


    }

    private void parseData2(String resultData) {
        if (resultData != null) {

            // Response starts with a three-digit status code, followed by the body
            String resp = resultData.substring(0, 3);
            // Same framing as the watch-history reply: status in characters 0 to 2, separator at
            // 3, body from 4.
            String body = resultData.substring(4);


            // Statuses not listed here, such as 500, do nothing in this method.
            switch (resp) {
                case "200":
                    try {
                        JSONObject jsonResp = new JSONObject(body);
                        JSONObject js = jsonResp.getJSONObject("profile");
                        if (js.has("wishList")) {

                            JSONArray jsonArray = js.getJSONArray("wishList");
                            if (jsonArray.length() > 0) {
                                rl_ll1.setVisibility(View.VISIBLE);
                                rl_ll2.setVisibility(View.GONE);

                                // The cache is written before the second connectivity check, so it
                                // is updated even when the grid is not rebuilt.
                                mEditorObj.putString(Constants.wishListJsonArray, jsonArray.toString()).commit();
                                // Connectivity is checked again after the reply; if offline now,
                                // only a toast is shown and the previous grid stays.
                                if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                                    wishListModels = new ArrayList<>();
                                    totallangth = jsonArray.length();

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject entry = jsonArray.getJSONObject(i);
                                        WishListModel wishListModel = null;
                                        // getString throws when "_id" or "type" is missing, which
                                        // drops the whole list into the catch below; only
                                        // cardImage falls back to "".
                                        if (entry.has("cardImage")) {
                                            wishListModel = new WishListModel(entry.getString("_id"), entry.getString("cardImage"), entry.getString("type"), false);
                                        } else {
                                            wishListModel = new WishListModel(entry.getString("_id"), "", entry.getString("type"), false);
                                        }

                                        wishListModels.add(wishListModel);

                                    }

                                    // Reversed so the last entry shows first, as in the
                                    // watch-history screen.
                                    Collections.reverse(wishListModels);

                                    wishListAdapter = new WishListAdapter(this, wishListModels, select, deleteItem);
                                    recyclerview.setAdapter(wishListAdapter);
                                } else {
                                    ShowToast.toastMsgNetworkConeection(this);
                                }
                            } else {
                                rl_ll1.setVisibility(View.GONE);
                                rl_ll2.setVisibility(View.VISIBLE);
                                mEditorObj.putString(Constants.wishListJsonArray, "").commit();
                                wishListModels.clear();
                                // When isDelete is true, an empty list relaunches this activity
                                // with its original intent.
                                if (isDelete) {
                                    finish();
                                    startActivity(getIntent());
                                }
                            }
                        } else {
                            rl_ll1.setVisibility(View.GONE);
                            rl_ll2.setVisibility(View.VISIBLE);
                            mEditorObj.putString(Constants.wishListJsonArray, "").commit();
                        }


                    } catch (JSONException e) {
                        Log.e(Constants.stCatch, e.toString());
                    }
                    break;
                case "401": {
                    String accessTokenStr = sharedPreferences.getString(Constants.accessToken, "");
                    // Passes the user id, the unique id, the literal "true" and the access token
                    // to Constants.logoutAll.
                    Constants.logoutAll(this, sharedPreferences.getString("id", ""), sharedPreferences.getString("uniqueID", ""), "true", accessTokenStr);
                    break;
                }
                case "503":
                    // Opens the maintenance screen and closes this one.
                    startActivity(new Intent(this, MaintenanceModeActivity.class));
                    finish();
                    break;
                case "422":
                    // Expected shape: {"detail":[{"msg":"..."}]}; only the first element's msg is
                    // shown. Replies without "detail" or "msg" show nothing.
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        if (jsonObject.has("detail")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("detail");
                            jsonObject = jsonArray.getJSONObject(0);
                            if (jsonObject.has("msg")) {
                                String msg = jsonObject.getString("msg");
                                ShowToast.toastMessage(this, msg);
                            }
                        }
                    } catch (JSONException e) {
                        Log.e(Constants.stCatch, e.toString());
                    }


                    break;

                // In these replies "detail" is a single string, not an array, and it is shown as
                // is.
                case "403":
                case "404":
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        if (jsonObject.has("detail")) {
                            String msg = jsonObject.getString("detail");
                            ShowToast.toastMessage(this, msg);
                        }
                    } catch (JSONException e) {
                        Log.e(Constants.stCatch, e.toString());
                    }


                    break;
            }

        } else {
            // A null result comes from an IOException in doInBackground; the user sees a toast and
            // the screen closes.
            ShowToast.toastMessage(WishListActivity.this, "You have low internet connection! Try again with high internet connection");
            WishListActivity.this.finish();
        }
    }

    /**
     * Fetches the profile for the user id passed to execute(), using the same path scheme as the
     * watch-history screen.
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
            // Reads the literal keys "token_type" and "access_token" and joins them with a space;
            // missing values give " ".
            String authString = sharedPreferences.getString("token_type", "") + " " + sharedPreferences.getString("access_token", "");
            try {
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlLogin2 + arg0[0] + Constants.profiles + sharedPreferences.getString("default_profile", "me"), 1, param2, authString);
            } catch (IOException e) {
                // On IOException the response stays null; onPostExecute then reports the failure.
                Log.e(Constants.stCatch, e.toString());
            }

            return response;
        }


        @SuppressWarnings("Deprecation")
        @Override
        protected void onPostExecute(String resultData) {


            // Unlike the watch-history screen, no progress dialog is dismissed here. A failure
            // other than JSONException skips the shimmer stop and is only logged.
            try {
                parseData2(resultData);

                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e(Constants.stCatch, e.toString());
            }

        }


    }


}
