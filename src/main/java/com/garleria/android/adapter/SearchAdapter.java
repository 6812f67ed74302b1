/*
 * Shows search results as image cards and turns a tap into navigation. Movies and series open
 * their detail screens directly. Songs first go through SongApiCall, which fetches the song on a
 * background thread and then opens the login screen, the subscription plan screen or the player.
 * onCreateViewHolder loads the shared preferences and editor into fields that SongApiCall reads
 * later, so a song tap always comes after at least one holder has been created. Rows are read
 * straight from the list given to the constructor, so the adapter shows whatever that list holds
 * when the RecyclerView binds.
 */
package com.garleria.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.LoginActivity;
import com.garleria.android.activity.MovieDetailsActivity;
import com.garleria.android.activity.SampleCastingPlayerActivity;
import com.garleria.android.activity.SubcriptionPlanActivity;
import com.garleria.android.activity.TVSeriesDetailsActivity;
import com.garleria.android.models.SearchModel;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {


    Context context;
    private List<SearchModel> pressModels;
    /**
     * Set in onCreateViewHolder, not in the constructor. SongApiCall.onPostExecute reads it for
     * the user id, the subscription flag, the access token and the unique id.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Used only to record which page the subscription screen was opened from.
     */
    private SharedPreferences.Editor mEditorObj;

    public SearchAdapter(Context context, List<SearchModel> pressModels) {
        this.context = context;
        this.pressModels = pressModels;
    }



    @NonNull
    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mEditorObj = sharedPreferences.edit();

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_sub_item_search, viewGroup, false);

        return new SearchAdapter.ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull SearchAdapter.ViewHolder viewHolder, int i) {

        final SearchModel pressModel = pressModels.get(i);


        // The image value gets a fixed suffix, so a value "abc" loads "abc/desktopCard". The
        // placeholder logo shows until the image arrives.
        String url = pressModel.getSearch_image() + "/desktopCard";

        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.logo_home3by4)
                .into(viewHolder.ep_image);

        // Only the model value "ticket" shows the premium tag. The else branch hides it again
        // because holders are reused and may still show it from an earlier row. equals is called
        // on the model value, so it must not be null.
        if (pressModel.getSerarch_model().equals("ticket")) {
            viewHolder.tag_premiem.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tag_premiem.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(view -> {

            // "movies" and "movie" both open the movie screen. A type other than these, "series"
            // or "song" makes the tap do nothing.
            switch (pressModel.getSerarch_type()) {
                case "movies":
                case "movie":

                    Intent intent = new Intent(context, MovieDetailsActivity.class);
                    intent.putExtra(Constants.urlId, pressModel.getSearch_id());

                    context.startActivity(intent);
                    break;

                case "series":

                    Intent intentSeries = new Intent(context, TVSeriesDetailsActivity.class);
                    intentSeries.putExtra(Constants.urlId, pressModel.getSearch_id());
                    context.startActivity(intentSeries);
                    break;

                // Songs need a server call before anything opens. Without a connection, the shared
                // network refresh handler runs instead.
                case "song":
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(context)) {

                        new SongApiCall().execute(pressModel.getSearch_id());

                    } else {

                        CheckNetworkConnection.onCheckNetworkRefresh(context);
                    }
                    break;

            }


        });
    }

    @Override
    public int getItemCount() {
        return pressModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView tag_premiem;
        SeekBar simpleSeekBar;
        ImageView ep_image;
        RelativeLayout ll1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tag_premiem = itemView.findViewById(R.id.tag_premiem);
            ep_image = itemView.findViewById(R.id.imageView);
            simpleSeekBar = itemView.findViewById(R.id.simpleSeekBar);
            // The progress bar in the shared row layout is hidden on every search card.
            simpleSeekBar.setVisibility(View.GONE);
            ll1 = itemView.findViewById(R.id.ll1);


        }
    }

    /**
     * The request runs on a background thread and the result is handled on the main thread. Each
     * song tap creates a new instance, as an AsyncTask can execute only once.
     */
    public class SongApiCall extends AsyncTask<String, String, String> {
        String response = null;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... arg0) {

            // An empty JSON object is passed to the server call along with the song id appended to
            // the songs URL.
            JSONObject jsonLoginObj = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            try {

                // An IOException leaves response null, and onPostExecute then shows "Error".
                response = serviceHandler.callToServer(Constants.baseUrl + Constants.urlSongs + arg0[0], 1, jsonLoginObj, "");

            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            return response;
        }


        @Override
        protected void onPostExecute(String json) {
            try {
                if (json != null) {
                    // The reply carries a three-character status code, one separator character and
                    // then the JSON body, so "200 {...}" gives code "200" and body "{...}". A
                    // reply shorter than four characters throws and lands in the outer catch.
                    String respoce_code = json.substring(0, 3); // this is the app response code
                    String res = json.substring(4); // this is the response in JSON formate
                    if (respoce_code.equals("200")) {
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            // Checks run in a fixed order. A missing or "Guest_User" id sends the
                            // user to login first. Next, a "subscription" song without an active
                            // subscription sends them to the plan screen. Only after both checks
                            // does a playback URL open the player. A reply matching none of these
                            // opens nothing.
                            if (sharedPreferences.getString("id", "Guest_User").equals("Guest_User")) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            } else if (jsonObject.optString(Constants.model).equals("subscription") && !sharedPreferences.getBoolean(Constants.activeSubscription, false)) {
                                Intent intent = new Intent(context, SubcriptionPlanActivity.class);
                                // Stores "search" as the origin page before the plan screen
                                // starts.
                                mEditorObj.putString("lastPageFrom", "search").commit();
                                context.startActivity(intent);
                            } else if (jsonObject.has(Constants.playbackUrl)) {
                                Intent intent = new Intent(context, SampleCastingPlayerActivity.class);
                                intent.putExtra("Url", jsonObject.optString(Constants.playbackUrl));
                                intent.putExtra("urlFrom", "");
                                // Playback starts at time zero, with -1 passed for both skip-intro
                                // markers. Fixed "N/A" values are sent for producers and language.
                                intent.putExtra(Constants.skipIntroEnd, -1);
                                intent.putExtra(Constants.skipIntroStart, -1);
                                intent.putExtra("itemType", "song");
                                intent.putExtra("itemId", jsonObject.optString("_id"));
                                intent.putExtra(Constants.title, jsonObject.optString(Constants.title));
                                intent.putExtra(Constants.model, jsonObject.optString(Constants.model));
                                intent.putExtra(Constants.currentTime, 0);
                                intent.putExtra(Constants.cardImage, jsonObject.optString(Constants.cardImage));
                                // Trailer image and slug are added only when the reply has them,
                                // so the player sees them as absent rather than empty.
                                if (jsonObject.has(Constants.trailerImage))
                                    intent.putExtra(Constants.trailerImage, jsonObject.optString(Constants.trailerImage));

                                if (jsonObject.has(Constants.slugUrl))
                                    intent.putExtra(Constants.slugUrl, jsonObject.optString(Constants.slugUrl));
                                intent.putExtra("producers", "N/A");
                                intent.putExtra("language", "N/A");
                                context.startActivity(intent);
                            }
                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }
                    } else {

                        // Any status other than "200" goes to the shared error handler with the
                        // stored token, device id and user id. Missing values are passed as empty
                        // strings, or as "Guest_User" for the id.
                        String accessToken = sharedPreferences.getString(Constants.accessToken, "");
                        String uniqueId = sharedPreferences.getString("uniqueID", "");
                        String iduser = sharedPreferences.getString("id", "Guest_User");
                        // its common error handle
                        Constants.errorCase(context,respoce_code,res,accessToken,uniqueId,iduser);
                    }
                } else {
                    ShowToast.toastMessage(context, "Error");
                }

            } catch (Exception e) {
                // Reached when the status prefix cannot be cut out, or when something throws while
                // screens are started. The exception text is shown in a toast.
                Log.e(Constants.stCatch, e.toString());
                ShowToast.toastMessage(context, "Error " + e);
            }
        }

    }


}
