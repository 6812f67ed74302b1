/*
 * Shows the user's watch history as a row of cards, each with a cover image and a read-only
 * progress bar, and opens the matching screen when a card is tapped. Series and movie taps go
 * straight to their details screens with the saved resume time. Song taps first fetch the song
 * from the server in SongApiCall. The click handler writes the tapped song's resume time into
 * currentPostion before it creates the task, and the task copies it when constructed, so a later
 * tap cannot change a request already in flight. onCreateViewHolder loads the shared preferences
 * that SongApiCall reads when the response arrives.
 */
package com.garleria.android.adapter;

import android.annotation.SuppressLint;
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.MovieDetailsActivity;
import com.garleria.android.activity.SampleCastingPlayerActivity;
import com.garleria.android.activity.SubcriptionPlanActivity;
import com.garleria.android.activity.TVSeriesDetailsActivity;
import com.garleria.android.models.WatchHistoryModel;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchHistoryHomeAdapter extends RecyclerView.Adapter<WatchHistoryHomeAdapter.ViewHolder> {
    /**
     * Resume time of the most recently tapped song. It is set just before SongApiCall is created,
     * and each task keeps its own copy for the player.
     */
    long currentPostion = 0;
    //Context
    Context context;

    TextView select;

    /**
     * Default preferences, assigned in onCreateViewHolder. A tap can only come from a bound
     * holder, so this is set before any SongApiCall reads the subscription flag or credentials
     * from it.
     */
    private SharedPreferences sharedPreferences;

    //List
    private List<WatchHistoryModel> pressModels;

    public WatchHistoryHomeAdapter(Context context, List<WatchHistoryModel> pressModels) {
        this.context = context;
        this.pressModels = pressModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        view = layoutInflater.inflate(R.layout.list_item_home_watch_history, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.itemView.setOnClickListener(view -> {

            // Dispatches on the item's type string. Any type other than song, series, movie or
            // movies does nothing on tap.
            switch (pressModels.get(position).getType()) {
                case "song":
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(context)) {


                        // Must be stored before the task is created, because the task copies the
                        // field when it is constructed.
                        currentPostion = pressModels.get(position).getCurrentTime();
                        // The task appends the song id to the songs URL. With no network, the
                        // connection refresh prompt is shown instead and nothing is fetched.
                        new SongApiCall().execute(pressModels.get(position).getId());
                    } else
                        CheckNetworkConnection.onCheckNetworkRefresh(context);

                    break;
                case "series": {
                    Intent intent = new Intent(context, TVSeriesDetailsActivity.class);
                    intent.putExtra(Constants.urlId, pressModels.get(position).getId());
                    intent.putExtra("currentTime", pressModels.get(position).getCurrentTime());
                    // Series also pass episode and season numbers alongside the resume time, while
                    // movies below pass only the id and the time.
                    intent.putExtra("epNumber", pressModels.get(position).getEpnumber());
                    intent.putExtra("seNumber", pressModels.get(position).getSenumber());
                    context.startActivity(intent);
                    break;
                }

                case "movie":
                case "movies": {
                    Intent intent = new Intent(context, MovieDetailsActivity.class);
                    intent.putExtra(Constants.urlId, pressModels.get(position).getId());
                    intent.putExtra("currentTime", pressModels.get(position).getCurrentTime());
                    context.startActivity(intent);
                    break;
                }
            }
        });

        // Progress is read on the 0 to 100 scale set in ViewHolder, so a value of 45 fills 45
        // percent of the bar.
        holder.simpleSeekBar.setProgress(pressModels.get(position).getProgress());


        // Builds the card URL by appending the desktopCard suffix to the stored image path. The
        // gray logo shows while the image loads and the plain logo shows if the load fails.
        final String imageUrl = pressModels.get(position).getImage() + "/desktopCard";

        Glide.with(context).load(imageUrl).placeholder(R.drawable.logo_home_gray).error(R.drawable.logo_home).into(holder.image);


    }

    @Override
    public int getItemCount() {

        return pressModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //View
        ImageView tag_premiem;
        SeekBar simpleSeekBar;
        ImageView image;
        CheckBox checkbox;
        RelativeLayout ll1;

        //Constructor
        public ViewHolder(View itemView) {
            super(itemView);

            //findViews
            simpleSeekBar = itemView.findViewById(R.id.simpleSeekBar);
            // Fixes the scale at 0 to 100, so the progress value set in onBindViewHolder acts as a
            // percentage.
            simpleSeekBar.setMax(100);
            // Progress is display-only; swallow touches
            simpleSeekBar.setOnTouchListener((v, event) -> true);
            image = itemView.findViewById(R.id.image);
            checkbox = itemView.findViewById(R.id.checkbox);
            // History rows use the same layout as selectable lists, but their selection checkbox
            // is hidden.
            checkbox.setVisibility(View.GONE);
            tag_premiem = itemView.findViewById(R.id.tag_premiem);
            ll1 = itemView.findViewById(R.id.ll1);
        }
    }

    /**
     * Fetches one song by id off the main thread. On success it either redirects to the
     * subscription plans or opens the player at resumeTime.
     */
    public class SongApiCall extends AsyncTask<String, String, String> {
        private String finalUrl = Constants.baseUrl + Constants.urlSongs;

        String response = null;
        long resumeTime = currentPostion;


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {


            JSONObject jsonObject = new JSONObject();


            ServiceHandler serviceHandler = new ServiceHandler();
            try {
                // Sends request-type argument 1 with an empty body and no access token. On
                // IOException the response stays null, which onPostExecute reports as a plain
                // Error toast.
                response = serviceHandler.callToServer(finalUrl + params[0], 1, jsonObject, "");
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            // A null result means the request threw IOException; "Error" is shown in that case.
            if (result != null) {

                try {

                    // The response string begins with a three-character status code, then one
                    // separator, then the body: for "200 {...}" status is "200" and message is
                    // "{...}". A result shorter than four characters makes substring throw, and
                    // the outer catch turns that into an error toast.
                    String status = result.substring(0, 3);
                    String message = result.substring(4);
                    if (status.equals("200")) {
                        try {


                            JSONObject mainJsonObj = new JSONObject(message);

                            // Songs whose model is subscription open the plans screen unless the
                            // stored activeSubscription flag is true. A missing flag counts as not
                            // subscribed.
                            if (mainJsonObj.optString(Constants.model).equals("subscription") && !sharedPreferences.getBoolean(Constants.activeSubscription, false)) {
                                Intent i = new Intent(context, SubcriptionPlanActivity.class);

                                context.startActivity(i);
                            } else {
                                // If the body has no playback URL, nothing is opened and no
                                // message is shown.
                                if (mainJsonObj.has(Constants.playbackUrl)) {
                                    final Intent intent = new Intent(context, SampleCastingPlayerActivity.class);
                                    intent.putExtra("Url", mainJsonObj.optString(Constants.playbackUrl));
                                    intent.putExtra("urlFrom", "");
                                    intent.putExtra(Constants.skipIntroEnd, -1);
                                    intent.putExtra(Constants.skipIntroStart, -1);
                                    intent.putExtra("itemType", "song");
                                    intent.putExtra("itemId", mainJsonObj.optString("_id"));
                                    intent.putExtra(Constants.title, mainJsonObj.optString(Constants.title));
                                    intent.putExtra(Constants.model, mainJsonObj.optString(Constants.model));
                                    // Carries the resume time copied when this task was created,
                                    // not the field's current value.
                                    intent.putExtra(Constants.currentTime, resumeTime);
                                    intent.putExtra(Constants.cardImage, mainJsonObj.optString(Constants.cardImage));
                                    // Trailer image and slug are added only when present in the
                                    // body, so absent keys produce no extra.
                                    if (mainJsonObj.has(Constants.trailerImage))
                                        intent.putExtra(Constants.trailerImage, mainJsonObj.optString(Constants.trailerImage));
                                    if (mainJsonObj.has(Constants.slugUrl))
                                        intent.putExtra(Constants.slugUrl, mainJsonObj.optString(Constants.slugUrl));

                                    intent.putExtra("producers", "N/A");
                                    intent.putExtra("language", "N/A");
                                    context.startActivity(intent);
                                }
                            }


                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }
                    } else {
                        // Non-200 statuses go to the shared error handler with the stored token,
                        // unique ID and user id, each defaulting to an empty string.
                        String AccessToken = sharedPreferences.getString(Constants.accessToken, "");
                        String uniqueID = sharedPreferences.getString("uniqueID", "");
                        String id = sharedPreferences.getString("id", "");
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


}
