/*
 * Shows a grid of either languages or genres, chosen by the "from" extra, which serves as the API
 * path segment, the JSON key of the list and the value passed on when an item is tapped. The list
 * is fetched on a single background thread and the result is posted to the main thread. There the
 * status prefix is split off, the array is turned into models, and the adapter is filled while a
 * shimmer stands in during loading. onDestroy stops the executor and drops pending posts.
 */
package com.garleria.android.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.adapter.LanguagesListAdapter;
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia;
import com.garleria.android.models.LanguagesListModel;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguagesListActivity extends BaseActivity implements LanguagesListAdapter.ItemListener {
    RelativeLayout rlLl1, rlLl2;
    SharedPreferences sharedPreferences;
    TextView select,wishlistTitel;
    ImageView backBt,deleteItem;
    private BroadcastReceiver mNetworkReceiver;
    /**
     * Holds the number of entries in the last parsed array.
     */
    int totalling = 0;
    /**
     * Used as the request path, the key of the response array and the "from" extra for the next
     * screen.
     */
    String whereFrom = "";

    ShimmerFrameLayout shimmerFrameLayout;
    RecyclerView recyclerview;

    /**
     * A single-thread executor runs the network call off the main thread, and the main-looper
     * handler brings the result back to the UI.
     */
    ExecutorService executor;
    Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_list);
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        shimmerFrameLayout = findViewById(R.id.shimmerLayout);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LanguagesListActivity.this);
        recyclerview = findViewById(R.id.recyclerview);
        backBt = findViewById(R.id.back_bt);
        rlLl1 = findViewById(R.id.rl_ll1);
        rlLl2 = findViewById(R.id.rl_ll2);
        select = findViewById(R.id.select);
        wishlistTitel = findViewById(R.id.wishlist_titel);
        deleteItem = findViewById(R.id.deleteItem);
        Bundle extras = getIntent().getExtras();
        // The activity must be started with a "from" extra. Without extras, getExtras returns null
        // and this line throws.
        whereFrom = extras.getString("from");
        // Languages get a "CONTENT " prefix before the upper-cased source; other sources show
        // upper-cased alone, so "genres" becomes "GENRES".
        if (whereFrom.equalsIgnoreCase(Constants.languages)){
            String titel = "CONTENT "+whereFrom.toUpperCase();
            wishlistTitel.setText(titel);
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(LanguagesListActivity.this,sharedPreferences.getString("id","Guest_User"),"LANGUAGES",Constants.languages,Constants.languages);
        }else {
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(LanguagesListActivity.this,sharedPreferences.getString("id","Guest_User"),"GENRES","genres","genres");
            wishlistTitel.setText(whereFrom.toUpperCase());
        }

        // Tablets get three columns and other devices two.
        if (sharedPreferences.getBoolean("isTablet",false)) {
            recyclerview.setLayoutManager(new GridLayoutManager(LanguagesListActivity.this,3));
        } else {
            recyclerview.setLayoutManager(new GridLayoutManager(LanguagesListActivity.this,2));
        }

        backBt.setOnClickListener(view -> finish());
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(LanguagesListActivity.this)) {
            callApiActivity();
        } else {
            CheckNetworkConnection.onCheckNetworkRefresh(LanguagesListActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts a running request, and removing handler callbacks drops a queued
        // result so it never touches views of a destroyed activity.
        executor.shutdownNow();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClickUpdate(LanguagesListModel mCardList, int num) {
        // Passes the same source and the tapped item's type, so the next screen knows which list
        // and entry were picked.
        Intent intent = new Intent(LanguagesListActivity.this, SelectedLanguagesActivity.class);
                intent.putExtra("from", whereFrom);
                intent.putExtra("selected_lang", mCardList.getType());
                startActivity(intent);
    }


    private void callApiActivity() {
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(LanguagesListActivity.this)) {
            // The shimmer runs until a non-null result arrives. A null result from a failed call
            // leaves it running and the list hidden.
            shimmerFrameLayout.startShimmer();

            executor.execute(() -> {
                String apiResult = languageApiCall();

                handler.post(() -> {
                    if (apiResult != null) {
                        callToResponse(apiResult);
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    }
                });
            });

        } else {
            CheckNetworkConnection.onCheckNetworkRefresh(LanguagesListActivity.this);
        }
    }


    private void callToResponse(String res) {
        if (res != null) {
            try {
                parseData2(res);
            } catch (Exception e) {
                Log.e(Constants.stCatch, e.toString());
            }
        }

    }

    private String languageApiCall() {
        String response = null;
        JSONObject jsonObject = new JSONObject();
        ServiceHandler serviceHandler = new ServiceHandler();
        try {

            // Sends an empty JSON object to baseUrl plus "/" plus the source. An IOException is
            // logged and leaves the response null.
            response = serviceHandler.callToServer(Constants.baseUrl + "/" + whereFrom, 1, jsonObject, "");

        } catch (IOException e) {
            Log.e(Constants.stCatch, e.toString());
        }
        return response;
    }


    /*Parse ALl data  from json*/
    private void parseData2(String res) throws JSONException {
        // The response starts with a three-character status code and one separator, followed by
        // JSON. For example, "200" plus a separator plus {"genres":[...]} gives res2 "200" and the
        // JSON body. A string shorter than four characters throws, and callToResponse logs it.
        if (res != null) {
            String res2 = res.substring(0, 3);
            res = res.substring(4);
            JSONObject dataObject = new JSONObject(res);
            callToSwitchMethod(res2, res, dataObject);
        } else {
            ShowToast.toastMessage(LanguagesListActivity.this, "You have low internet connection! Try again with high internet connection");
            finish();
        }
    }


    private void callToSwitchMethod(String res2, String res, JSONObject dataObject) throws JSONException {
        // Status "200" with a non-empty array under the source key fills the list. A missing or
        // empty array shows the rlLl2 layout instead. Any other status goes to Constants.errorCase
        // with the stored token, uniqueID and user id.
        switch (res2) {
            case "200":
                if (dataObject.has(whereFrom)) {
                if(dataObject.getJSONArray(whereFrom).length() > 0 ){
                    callToListModel(dataObject.getJSONArray(whereFrom));
                }else{
                    rlLl1.setVisibility(View.GONE);
                    rlLl2.setVisibility(View.VISIBLE);
                }
                }else {
                    rlLl1.setVisibility(View.GONE);
                    rlLl2.setVisibility(View.VISIBLE);
                }
                break;

            default:
                /*common method for error cases*/
                String accessToken = sharedPreferences.getString(Constants.accessToken, "");
                String uniqueID = sharedPreferences.getString("uniqueID", "");
                String userId = sharedPreferences.getString("id", "Guest_User");
                Constants.errorCase(LanguagesListActivity.this, res2, res, accessToken, uniqueID, userId);
                break;
        }
    }


    /**
     * Each object becomes a model with its _id, card image, name, an unselected flag and
     * nativeName. The card image and nativeName become empty strings when absent. The select and
     * deleteItem views go to the adapter along with the list.
     */
    private void callToListModel(JSONArray results) throws JSONException {
        rlLl1.setVisibility(View.VISIBLE);
        rlLl2.setVisibility(View.GONE);
        Boolean selected=false;
        List<LanguagesListModel> lists = new ArrayList<LanguagesListModel>();
        totalling = results.length();
        for (int i = 0; i < results.length(); i++) {
            JSONObject obj = results.getJSONObject(i);
            String langTitel = "";
            if(obj.has("nativeName")){
                langTitel = obj.optString("nativeName");
            }
            LanguagesListModel cardList;
            if (obj.has(Constants.cardImage)) {
                cardList = new LanguagesListModel(obj.optString("_id"), obj.optString(Constants.cardImage), obj.optString("name"),selected,langTitel);
            } else {
                cardList = new LanguagesListModel(obj.optString("_id"), "", obj.optString("name"),selected,langTitel);
            }
            lists.add(cardList);
        }
        LanguagesListAdapter adapter = new LanguagesListAdapter(LanguagesListActivity.this,lists,select,deleteItem,this);
        recyclerview.setAdapter(adapter);
    }
}
