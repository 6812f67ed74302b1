/*
 * Shows the user's tickets in a grid and, on request, a dialog that lists past transactions.
 * onCreate starts TicketsApiCall2 with the stored user id. Its raw response goes to parseData2,
 * which fills the grid, shows the empty view, passes other status codes to Constants.errorCase, or
 * closes the screen when no response arrived. The transactions dialog makes no network call:
 * updateSubcriptionData rebuilds its list from a JSON array kept in default SharedPreferences.
 * Both model lists are replaced, not appended, each time they are built.
 */
package com.garleria.android.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.adapter.OldSubAdapter;
import com.garleria.android.adapter.TicketsListAdapter;
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia;
import com.garleria.android.models.OldSubModel;
import com.garleria.android.models.TicketsListModel;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.GridAutofitLayoutManager;
import com.garleria.android.utilites.ShowToast;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketsLsitActivty extends BaseActivity {
    RecyclerView rcy_plans_list, recyclerview;
    ImageView back_bt, deleteItem;
    AlertDialog dialog;
    TextView select, wishlist_titel, nodata;
    RelativeLayout rl_ll1, rl_ll2;
    private SharedPreferences sharedPreferences;
    /**
     * Ticket models shown by recyclerview. A successful parse replaces the list with a fresh one,
     * and a response with no tickets clears it.
     */
    private List<TicketsListModel> ticketsListModels = new ArrayList<>();
    /**
     * Transaction rows for the dialog, rebuilt from preferences each time the dialog opens.
     */
    private List<OldSubModel> oldSubModels = new ArrayList<>();
    private TicketsListAdapter ticketsListAdapter;
    private OldSubAdapter oldSubAdapter;
    private SharedPreferences.Editor mEditorObj;

    String tpyeis = "", newtpyeis = "";
    int count = 0, totallangth = 0;
    /**
     * When true, an empty ticket response relaunches this screen instead of only showing the empty
     * view.
     */
    Boolean isDelete = false;
    private BroadcastReceiver mNetworkReceiver;

    /**
     * dateformat reads the first ten characters of start and end values, and newFormate writes
     * them day first, so a value beginning yyyy-MM-dd is shown as dd-MM-yyyy.
     */
    SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat newFormate = new SimpleDateFormat("dd-MM-yyyy");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_list);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mEditorObj = sharedPreferences.edit();

        recyclerview = findViewById(R.id.recyclerview);
        back_bt = findViewById(R.id.back_bt);
        rl_ll1 = findViewById(R.id.rl_ll1);
        select = findViewById(R.id.select);
        wishlist_titel = findViewById(R.id.wishlist_titel);
        nodata = findViewById(R.id.nodata);
        deleteItem = findViewById(R.id.deleteItem);
        rl_ll2 = findViewById(R.id.rl_ll2);

        // The screen reuses the wish list layout, so the title, the empty-state text and the
        // select button are relabelled for tickets and transactions.
        wishlist_titel.setText(R.string.tickets);
        nodata.setText(R.string.no_active_tickets_on_garleria);
        select.setVisibility(View.VISIBLE);
        select.setText(R.string.transaction);

        GridAutofitLayoutManager gridLayoutManager = new GridAutofitLayoutManager(this, 0, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(gridLayoutManager);

        back_bt.setOnClickListener(v -> finish());

        if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
            // The stored user id becomes strings[0] and is placed between urlLogin2 and urlTickets
            // in the request path.
            new TicketsApiCall2().execute(sharedPreferences.getString("id", ""));
        } else {
            CheckNetworkConnection.onCheckNetworkRefresh(this);
        }

        // Each tap logs a TICKETS screen view, passing the user id twice, and then builds a new
        // transactions dialog.
        select.setOnClickListener(view -> {
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(TicketsLsitActivty.this, sharedPreferences.getString("id", ""),
                    "TICKETS", "transactions", sharedPreferences.getString("id", ""));
            callltoDialog();

        });
    }

    private void registerNetworkBroadcastForNougat() {
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void unregisterNetworkChanges() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the exception is caught to keep a repeated call from crashing.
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
     * Fetches the ticket list off the main thread. onPreExecute shows the progress indicator, and
     * onPostExecute dismisses it before passing the raw response to parseData2.
     */
    private class TicketsApiCall2 extends AsyncTask<String, String, String> {
        String res = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(Constants.loading);
        }

        @Override
        protected String doInBackground(String... strings) {
            // An empty JSON object is sent as the body, together with the stored access token and
            // the profile_access_token value.
            JSONObject object = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            String uniqueId = sharedPreferences.getString("profile_access_token", "");
            String tokenAccess = sharedPreferences.getString(Constants.accessToken, "");
            try {
                String uri = Constants.baseUrl + Constants.urlLogin2 + strings[0] + Constants.urlTickets;
                // On IOException res stays null, and onPostExecute turns that into the
                // low-connection message followed by finish().
                res = serviceHandler.callToServerProfile(uri, 1, object, tokenAccess, uniqueId);
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
                dismissProgress();
            }
            return res;
        }

        @Override
        protected void onPostExecute(String res) {
            // The dialog is closed before parsing. A null result goes to the low-connection
            // branch of parseData2.
            dismissProgress();
            // A non-null response that fails while parsing is only logged. For example, a
            // three-character response throws in substring(4) and is caught here.
            if (res != null) {
                try {
                    parseData2(res);
                } catch (Exception e) {
                    Log.e(Constants.stCatch, e.toString());
                }
            } else {
                parseData2(null);
            }
        }
    }

    /**
     * A new dialog is built on every tap. rcy_plans_list is pointed at the new dialog's list and
     * filled before the view is attached, and the dialog field lets the back button dismiss this
     * instance.
     */
    private void callltoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog2);
        View view = LayoutInflater.from(builder.getContext()).inflate(R.layout.layout_transations, null);
        rcy_plans_list = view.findViewById(R.id.rcy_plans_list);
        ImageView back_bt = view.findViewById(R.id.back_bt);

        GridLayoutManager grid = new GridLayoutManager(this, 1);
        rcy_plans_list.setLayoutManager(grid);
        updateSubcriptionData();
        builder.setView(view);
        dialog = builder.create();
        dialog.show();

        back_bt.setOnClickListener(view1 -> dialog.dismiss());

    }

    private void updateSubcriptionData() {
        // Reads the JSON array cached under Constants.ticketsJsonArray. An empty string skips the
        // rebuild and leaves the list as inflated.
        String jsData = sharedPreferences.getString(Constants.ticketsJsonArray, "");

        if (!jsData.equals("")) {
            rcy_plans_list.setVisibility(View.VISIBLE);
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(jsData);

                if (jsonArray.length() > 0) {
                    OldSubModel oldSubModel;
                    oldSubModels = new ArrayList<>();
                    // Walks the array from its last element to its first, so the last stored entry
                    // appears at the top.
                    for (int i = jsonArray.length() - 1; i >= 0; i--) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Missing fields fall back to defaults: amount to 0, order_id to N/A and
                        // name to an empty string.
                        String price = "0";
                        if (jsonObject.has("amount")) {
                            price = jsonObject.optString("amount");
                        }

                        String orderId = "N/A";
                        if (jsonObject.has("order_id")) {
                            orderId = jsonObject.optString("order_id");
                        }

                        String itemType = "";
                        if (jsonObject.has("name")) {
                            itemType = jsonObject.optString("name");
                        }

                        String currency = "";
                        // The currency field is used as a preference key to look up a stored
                        // value. A currencySymbol field, when present, overrides that lookup.
                        if (jsonObject.has(Constants.currency)) {
                            currency = sharedPreferences.getString(jsonObject.optString(Constants.currency), "");
                        }
                        if (jsonObject.has(Constants.currencySymbol)) {
                            currency = jsonObject.optString(Constants.currencySymbol);
                        }

                        // Only the date part is kept: the first ten characters of start and end
                        // are parsed as yyyy-MM-dd and reformatted day first.
                        try {
                            oldSubModel = new OldSubModel(
                                    newFormate.format(Objects.requireNonNull(dateformat.parse(jsonObject.optString("start").substring(0, 10)))),
                                    itemType,
                                    price,
                                    newFormate.format(Objects.requireNonNull(dateformat.parse(jsonObject.optString("end").substring(0, 10)))),
                                    orderId, currency);
                        } catch (ParseException e) {
                            // On a ParseException the entry is still added to the list, as null.
                            oldSubModel = null;
                            Log.e(Constants.stCatch, e.toString());
                        }

                        oldSubModels.add(oldSubModel);
                        // A new adapter is set after every entry, so the adapter left in place
                        // holds the full list.
                        oldSubAdapter = new OldSubAdapter(this, oldSubModels);
                        rcy_plans_list.setAdapter(oldSubAdapter);
                    }
                }
            } catch (JSONException e) {
                Log.e(Constants.stCatch, e.toString());
            }

        }

    }

    private void parseData2(String res) {
        if (res != null) {
            String resCodes;
            String result;

            // response is "<status code> <body>"
            resCodes = res.substring(0, 3);
            result = res.substring(4);

            // Only 200 is parsed. Any other code goes to Constants.errorCase with its body and the
            // stored token, uniqueID and id.
            if (resCodes.equals("200")) {
                try {
                    JSONObject jsonObject2 = new JSONObject(result);

                    if (jsonObject2.has(Constants.tickets)) {
                        JSONArray jsonArray = jsonObject2.getJSONArray(Constants.tickets);

                        if (jsonArray.length() > 0) {
                            // rl_ll1 holds the ticket grid and rl_ll2 the empty-state view. Each
                            // of these branches shows one and hides the other.
                            rl_ll1.setVisibility(View.VISIBLE);
                            rl_ll2.setVisibility(View.GONE);
                            // Connectivity is checked again before the list is built. If the
                            // connection is lost, no models are built and the refresh handler runs
                            // instead.
                            if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                                TicketsListModel ticketsListModel;
                                ticketsListModels = new ArrayList<>();
                                totallangth = jsonArray.length();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // A ticket without a card image gets an empty image string,
                                    // and every model starts with its flag set to false.
                                    if (jsonObject.has(Constants.cardImage)) {
                                        ticketsListModel = new TicketsListModel(jsonObject.optString("_id"), jsonObject.optString(Constants.cardImage), jsonObject.optString("type"), false);
                                    } else {
                                        ticketsListModel = new TicketsListModel(jsonObject.optString("_id"), "", jsonObject.optString("type"), false);
                                    }
                                    ticketsListModels.add(ticketsListModel);
                                }

                                // Besides the models, the adapter receives the select and
                                // deleteItem views.
                                ticketsListAdapter = new TicketsListAdapter(this, ticketsListModels, select, deleteItem);
                                recyclerview.setAdapter(ticketsListAdapter);
                            } else {
                                CheckNetworkConnection.onCheckNetworkRefresh(this);
                            }
                        } else {
                            rl_ll1.setVisibility(View.GONE);
                            rl_ll2.setVisibility(View.VISIBLE);
                            ticketsListModels.clear();

                            if (isDelete) {
                                // finish followed by startActivity(getIntent()) relaunches this
                                // same screen with its original intent.
                                finish();
                                startActivity(getIntent());
                            }
                        }
                    } else {
                        // A 200 body with no tickets key is shown like an empty list, but the
                        // model list is left as it was.
                        rl_ll1.setVisibility(View.GONE);
                        rl_ll2.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    Log.e(Constants.stCatch, e.toString());
                }
            } else {
                Constants.errorCase(this,resCodes,result,sharedPreferences.getString(Constants.accessToken,""),sharedPreferences.getString("uniqueID",""),sharedPreferences.getString("id",""));
            }
        } else {
            // A null response means the request failed, so the user is told and the screen closes.
            ShowToast.toastMessage(this, "You have low internet connection! Try again with high internet connection");
            finish();
        }
    }

}
