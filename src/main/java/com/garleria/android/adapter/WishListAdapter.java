/*
 * Lists wish-list items as cards with a checkbox: unchecking a card removes it, and tapping it
 * opens the item. A removal updates the local list at once and sends the change to the server in
 * callToUpdateWishList without reading the reply. Song taps check the stored subscription flag
 * first, then fetch the song in SongApiCall and open the player from the start. Series and movie
 * taps open their details screens. onCreateViewHolder sets the preferences and editor that the
 * click handlers and both tasks use, and the context must be a WishListActivity for the empty-list
 * case to switch its panels.
 */
package com.garleria.android.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.MovieDetailsActivity;
import com.garleria.android.activity.SampleCastingPlayerActivity;
import com.garleria.android.activity.SubcriptionPlanActivity;
import com.garleria.android.activity.TVSeriesDetailsActivity;
import com.garleria.android.activity.WishListActivity;
import com.garleria.android.models.WishListModel;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.ViewHolder> {
    /**
     * Created by showProgress and cleared by dismissProgress, so at most one dialog is referenced
     * at a time.
     */
    public ProgressDialog mProgressDialog;
    TextView select;
    ImageView deleteItem;
    private SharedPreferences.Editor mEditorObj;
    private SharedPreferences sharedPreferences;
    //Context
    Context context;
    //List
    private List<WishListModel> pressModels;

    /**
     * The caller supplies the select and deleteItem views, and they are stored as given.
     */
    public WishListAdapter(Context context, List<WishListModel> pressModels, TextView select, ImageView deleteItem) {
        this.context = context;
        this.pressModels = pressModels;
        this.select = select;
        this.deleteItem = deleteItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        view = layoutInflater.inflate(R.layout.list_item_wish_list, parent, false);
        // The preferences and editor are assigned here, before any holder is bound, so the click
        // handlers and tasks find them set.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mEditorObj = sharedPreferences.edit();

        // Marks every item selected, so each checkbox starts checked and unchecking acts as the
        // remove gesture. This runs on each holder creation, so all items are set selected again
        // whenever a new holder is made.
        if (pressModels != null && pressModels.size() > 0) {
            for (int i = 0; i < pressModels.size(); i++) {
                pressModels.get(i).setSelected(true);
            }
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (pressModels != null) {
            final String imageUrl = pressModels.get(position).getImage() + "/desktopCard";
            Log.e("newconverted", "" + imageUrl);
            Glide.with(context).load(imageUrl).placeholder(R.drawable.logo_home_gray).into(holder.image);
            // Detaching the old listener first stops setChecked on a recycled holder from firing
            // the listener left from the item it showed before, which would remove that item.
            holder.checkbox.setOnCheckedChangeListener(null);

            holder.checkbox.setChecked(pressModels.get(position).getSelected());

            holder.checkbox.setTag(pressModels.get(position));
            // Unchecking an item removes it from the wish list
            holder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isChecked) {
                    // Runs on the thread pool executor, so removals are sent in parallel rather
                    // than queued behind other tasks. The id and type are read here, before the
                    // item is removed below.
                    new callToUpdateWishList().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pressModels.get(position).getId(),
                            pressModels.get(position).getType());

                    // Removing the last remaining item hides the list panel and shows the empty
                    // panel. This cast needs the context to be a WishListActivity.
                    if (position == 0 && pressModels.size() == 1) {
                        ((WishListActivity) context).rl_ll1.setVisibility(View.GONE);
                        ((WishListActivity) context).rl_ll2.setVisibility(View.VISIBLE);
                    }
                    // The item leaves the local list at once, whatever the server replies.
                    // notifyDataSetChanged rebinds every row, so the positions captured by the
                    // listeners match the shortened list.
                    pressModels.remove(position);
                    notifyDataSetChanged();

                }
            });

            holder.itemView.setOnClickListener(view -> {

                switch (pressModels.get(position).getType()) {
                    case "songs":
                    case "song":
                        // Without an active subscription (a missing flag counts as none), songs go
                        // to the plans screen. lastPageFrom is committed synchronously so it is
                        // written before that screen starts.
                        if (!sharedPreferences.getBoolean(Constants.activeSubscription, false)) {
                            Intent i = new Intent(context, SubcriptionPlanActivity.class);
                            mEditorObj.putString("lastPageFrom", "wishlist").commit();
                            context.startActivity(i);
                        } else {
                            if (CheckNetworkConnection.isNetWorkConnectionAvailable(context)) {
                                // This branch runs only with an active subscription, so
                                // SongApiCall does not check the model again.
                                new SongApiCall().execute(pressModels.get(position).getId());
                            } else
                                CheckNetworkConnection.onCheckNetworkRefresh(context);
                        }
                        break;
                    // Series and movies pass only the id, and no resume time is sent from the wish
                    // list.
                    case "series": {
                        Intent intent = new Intent(context, TVSeriesDetailsActivity.class);
                        intent.putExtra(Constants.urlId, pressModels.get(position).getId());
                        context.startActivity(intent);
                        break;
                    }

                    case "movies":
                    case "movie": {
                        Intent intent = new Intent(context, MovieDetailsActivity.class);
                        intent.putExtra(Constants.urlId, pressModels.get(position).getId());
                        context.startActivity(intent);
                        break;
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows. onBindViewHolder guards the same case.
        if (pressModels == null) {
            return 0;
        }
        return pressModels.size();
    }

    /**
     * Dismisses any dialog still showing before creating a new one, so only the latest is
     * referenced. A touch outside the dialog does not cancel it.
     */
    protected void showProgress(String message) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) dismissProgress();
        mProgressDialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * Does nothing when no dialog is held. Clearing the field lets showProgress tell that none is
     * open.
     */
    protected void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //View
        CheckBox checkbox;
        ImageView image;
        RelativeLayout ll1;

        //Constructor
        public ViewHolder(View itemView) {
            super(itemView);

            //findViews
            image = itemView.findViewById(R.id.image);
            checkbox = itemView.findViewById(R.id.checkbox);
            ll1 = itemView.findViewById(R.id.ll1);
        }
    }

    /**
     * Fetches a song by id and opens the player from the beginning. Unlike the history adapter's
     * task it has no subscription redirect, because the tap handler checks the subscription before
     * starting it.
     */
    public class SongApiCall extends AsyncTask<String, String, String> {
        private String finalUrl = Constants.baseUrl + Constants.urlSongs;

        String response = null;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            JSONObject jsonObject = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            try {
                // Appends the song id to the songs URL and sends an empty body with no token.
                // IOException leaves response null, which ends in a plain Error toast.
                response = serviceHandler.callToServer(finalUrl + params[0], 1, jsonObject, "");
            } catch (IOException e) {
                Log.e(Constants.stCatch, "" + e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {

                try {

                    // Splits "200 {...}" into status "200" and the body from index 4. Results
                    // under four characters throw here and reach the catch below as an error
                    // toast.
                    String status = result.substring(0, 3);
                    String message = result.substring(4);
                    if (status.equals("200")) {
                        try {
                            JSONObject json = new JSONObject(message);

                            // If there is no playback URL, nothing opens and no message is shown.
                            if (json.has(Constants.playbackUrl)) {
                                final Intent intent = new Intent(context, SampleCastingPlayerActivity.class);
                                intent.putExtra("Url", json.optString(Constants.playbackUrl));
                                intent.putExtra("urlFrom", "");
                                intent.putExtra(Constants.skipIntroEnd, -1);
                                intent.putExtra(Constants.skipIntroStart, -1);
                                intent.putExtra("itemType", "song");
                                intent.putExtra("itemId", json.optString("_id"));
                                intent.putExtra(Constants.title, json.optString(Constants.title));
                                intent.putExtra(Constants.model, json.optString(Constants.model));
                                // The resume time is always 0, so wish-list songs start from the
                                // beginning.
                                intent.putExtra(Constants.currentTime, 0);
                                intent.putExtra(Constants.cardImage, json.optString(Constants.cardImage));
                                if (json.has(Constants.trailerImage))
                                    intent.putExtra(Constants.trailerImage, json.optString(Constants.trailerImage));
                                if (json.has(Constants.slugUrl))
                                    intent.putExtra(Constants.slugUrl, json.optString(Constants.slugUrl));
                                intent.putExtra("producers", "N/A");
                                intent.putExtra("language", "N/A");
                                context.startActivity(intent);

                            }


                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }
                    } else {
                        String AccessToken = sharedPreferences.getString(Constants.accessToken, "");
                        String uniqueID = sharedPreferences.getString("uniqueID", "");
                        // Unlike the token and unique ID, a missing user id falls back to
                        // Guest_User here.
                        String id = sharedPreferences.getString("id", "Guest_User");
                        Constants.errorCase(context, status, message, AccessToken, uniqueID, id);
                    }
                } catch (Exception e) {
                    Log.e(Constants.stCatch, e.toString());
                    ShowToast.toastMessage(context, "Error " + e);
                }


            } else {
                ShowToast.toastMessage(context, "Error");
            }
        }
    }


    /**
     * Sends the removal of one wish-list item, given as id then type, for the current user's
     * default profile.
     */
    private class callToUpdateWishList extends AsyncTask<String, String, String> {
        String response = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... postParameters) {
            // The body has the shape {"removeWishToWatch": {"_id": id, "type": type}}. If building
            // it fails, the error is logged and the request is still sent with whatever was put.
            JSONObject params = new JSONObject();
            JSONObject watchToWish = new JSONObject();
            try {
                /*Passing Paramers here*/
                watchToWish.put("_id", postParameters[0]);
                watchToWish.put("type", postParameters[1]);

                params.put("removeWishToWatch", watchToWish);
            } catch (JSONException e) {
                Log.e(Constants.stCatch, e.toString());
            }

            ServiceHandler sh = new ServiceHandler();
            String accessToken = sharedPreferences.getString(Constants.accessToken, "");
            try {
                // Builds the URL from the stored user id (default Guest_User) and default_profile
                // (default me) around the profiles path part. Sends request-type argument 5 with
                // the stored access token.
                response = sh.callToServer(Constants.baseUrl + Constants.urlLogin2 + sharedPreferences.getString("id", "Guest_User") +
                        Constants.profiles + sharedPreferences.getString("default_profile", "me"), 5, params, accessToken);
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }

            return response;
        }

        /**
         * The reply is not read, because the list was already updated when the box was unchecked.
         */
        @Override
        protected void onPostExecute(String result) {
        }
    }
}
