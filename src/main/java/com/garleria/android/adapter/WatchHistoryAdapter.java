/*
 * Lists watch-history entries in a RecyclerView with a thumbnail, a read-only progress bar and a
 * selection checkbox. It also drives a Select All / Unselect All label and a delete icon that
 * belong to the host screen. Selection state lives in each WatchHistoryModel, so every
 * notifyDataSetChanged rebind redraws the checkboxes from the models. Tapping a row opens movie or
 * series details, or for songs stores the saved resume time and starts SongApiCall, which fetches
 * the song and then opens the subscription plans or the player. The preferences and editor used by
 * SongApiCall are set in onCreateViewHolder, so at least one holder must exist before a song
 * request runs.
 */
package com.garleria.android.adapter;

import static com.garleria.android.utilites.Constants.activeSubscription;
import static com.garleria.android.utilites.Constants.baseUrl;
import static com.garleria.android.utilites.Constants.cardImage;
import static com.garleria.android.utilites.Constants.currentTime;
import static com.garleria.android.utilites.Constants.model;
import static com.garleria.android.utilites.Constants.playbackUrl;
import static com.garleria.android.utilites.Constants.skipIntroEnd;
import static com.garleria.android.utilites.Constants.skipIntroStart;
import static com.garleria.android.utilites.Constants.slugUrl;
import static com.garleria.android.utilites.Constants.title;
import static com.garleria.android.utilites.Constants.trailerImage;
import static com.garleria.android.utilites.Constants.urlId;
import static com.garleria.android.utilites.Constants.urlSongs;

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

import androidx.annotation.NonNull;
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

public class WatchHistoryAdapter extends RecyclerView.Adapter<WatchHistoryAdapter.ViewHolder> {
    Context context;
    /**
     * The caller's list, not a copy; selection flags are written straight into its models.
     */
    private List<WatchHistoryModel> pressModels;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor mEditorObj;
    /**
     * The label doubles as the toggle's state and is compared literally with "Select All".
     */
    TextView select;
    /**
     * Shown when any selection is made, hidden when entries are unselected.
     */
    ImageView deleteItem;
    /**
     * Resume time of the most recently tapped song. Each SongApiCall copies it when created, so a
     * second tap does not replace the value used for the first.
     */
    long currentPostion=0;


    public WatchHistoryAdapter(Context context, List<WatchHistoryModel> watchHistoryList, TextView select, ImageView deleteItem) {
        this.context = context;
        this.pressModels = watchHistoryList;
        this.select = select;
        this.deleteItem = deleteItem;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Re-reads the default preferences and editor each time a holder is created; SongApiCall
        // uses these fields.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mEditorObj = sharedPreferences.edit();
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_watch_history, viewGroup, false);
        // The label text is the state. "Select All" marks every model selected and shows the
        // delete icon; any other text clears every model and hides it. With an empty or null list,
        // only the label flips and the icon is left as it was.
        select.setOnClickListener((vv) -> {
            if (select.getText().toString().equals("Select All")) {
                if (null != pressModels && pressModels.size() > 0) {
                    for (int position = 0; position < pressModels.size(); position++) {
                        pressModels.get(position).setSelected(true);
                        deleteItem.setVisibility(View.VISIBLE);

                    }

                }
                select.setText("Unselect All");

            } else {
                if (null != pressModels && pressModels.size() > 0) {
                    for (int position = 0; position < pressModels.size(); position++) {
                        pressModels.get(position).setSelected(false);
                        deleteItem.setVisibility(View.INVISIBLE);
                    }

                }
                select.setText("Select All");
            }
            // Rebinding all rows makes each checkbox show its model's new flag.
            notifyDataSetChanged();
        });
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (pressModels != null) {
            // Removes the old listener first, because a recycled holder still carries the listener
            // of its previous row, and setChecked would fire it and change that row's model.
            viewHolder.checkbox.setOnCheckedChangeListener(null);
            viewHolder.checkbox.setChecked(pressModels.get(position).getSelected());
            viewHolder.checkbox.setTag(pressModels.get(position));
            // Ticking or unticking writes the flag to the model, sets the delete icon's
            // visibility, then rebinds all rows.
            viewHolder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    pressModels.get(position).setSelected(true);
                    deleteItem.setVisibility(View.VISIBLE);

                } else {
                    pressModels.get(position).setSelected(false);
                    deleteItem.setVisibility(View.INVISIBLE);
                }
                notifyDataSetChanged();
            });

            // A selected row shows the delete icon when bound; an unselected row leaves the icon
            // as it is.
            if (pressModels.get(position).getSelected()) {
                deleteItem.setVisibility(View.VISIBLE);
            }
            }

            // The type picks the action: "songs"/"song" fetch and play, "movie"/"movies" and
            // "series" open detail screens, and any other type does nothing.
            viewHolder.itemView.setOnClickListener((vv) -> {

                switch (pressModels.get(position).getType()) {
                    case "songs":
                    case "song":
                        if (CheckNetworkConnection.isNetWorkConnectionAvailable(context)) {
                            // Stores the resume time before the task is created, because
                            // SongApiCall copies currentPostion when it is constructed.
                            currentPostion=pressModels.get(position).getCurrentTime();
                            new SongApiCall().execute(pressModels.get(position).getId());
                        } else {
                            CheckNetworkConnection.onCheckNetworkRefresh(context);
                        }
                        break;
                    case "movie":
                    case "movies":
                        Intent iMovie = new Intent(context, MovieDetailsActivity.class);
                        iMovie.putExtra(urlId,pressModels.get(position).getId());
                        context.startActivity(iMovie);
                        break;

                    case "series":
                        Intent iTv = new Intent(context, TVSeriesDetailsActivity.class);
                        iTv.putExtra(urlId,pressModels.get(position).getId());
                        context.startActivity(iTv);
                        break;
                }
            });
            // Progress is read on the 0 to 100 scale set in ViewHolder.
            viewHolder.simpleSeekBar.setProgress(pressModels.get(position).getProgress());
            // The card image URL is the stored image URL with the path segment "/desktopCard"
            // appended.
            String imageUrl = pressModels.get(position).getImage()+"/desktopCard";
            Glide
                    .with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.logo_home_gray)
                    .error(R.drawable.logo_home)
                    .into(viewHolder.image);


    }

    @Override
    public int getItemCount() {
        return pressModels.size();
    }

    /**
     * Looks up the row's views once, so binding only sets values and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        SeekBar simpleSeekBar;
        CheckBox checkbox;
        RelativeLayout ll1;



        public ViewHolder(@NonNull View view) {
            super(view);
            simpleSeekBar = view.findViewById(R.id.simpleSeekBar);
            // Fixes the bar's scale so a model progress of 50 fills half the bar.
            simpleSeekBar.setMax(100);
            // Consume touches so the progress bar cannot be dragged
            simpleSeekBar.setOnTouchListener((v, event) -> {
                return true;
            });
            image = view.findViewById(R.id.image);
            checkbox = view.findViewById(R.id.checkbox);
            ll1 = view.findViewById(R.id.ll1);

        }
    }
    /**
     * Fetches one song by id on a background thread, then picks the next screen on the main thread
     * using the resume time captured at creation.
     */
    public class SongApiCall extends AsyncTask<String, String, String>
    {
        String response = null;
        long resumeTime = currentPostion;

        @Override
        protected void onPreExecute()
        {

        }

        @Override
        protected String doInBackground(String... params) {
            JSONObject jsonObject=new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            // The song request is sent with an empty token string.
            String token="";
            try {
                // An IOException is only logged, leaving response null, so onPostExecute shows a
                // plain "Error" toast.
                response = serviceHandler.callToServer(baseUrl+ urlSongs + params[0], 1, jsonObject, token);
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result!=null)
            {
                try{
                    // The response starts with the three-digit status code, followed by the body
                    String statusCode = result.substring(0, 3);
                    // For "404 {...}", statusCode is "404" and the body starts after the separator
                    // at index 3, then goes to the error branch. A result shorter than four
                    // characters is caught below and shown as a toast.
                    String responseBody = result.substring(4);
                    if (statusCode.equals("200")) {
                        try {
                            JSONObject jsonObj = new JSONObject(responseBody);

                            // A subscription-only song goes to the plan screen unless
                            // activeSubscription is stored as true. Constants.watch is committed
                            // under lastPageFrom before that screen opens.
                            if(jsonObj.optString(model).equals("subscription") && !(sharedPreferences.getBoolean(activeSubscription,false))){
                                Intent iSub = new Intent(context, SubcriptionPlanActivity.class);
                                mEditorObj.putString("lastPageFrom", Constants.watch).commit();

                                context.startActivity(iSub);
                            }
                            else{
                                // Without a playback URL in the response, nothing happens.
                                if(jsonObj.has(playbackUrl)) {
                                    Intent i = new Intent(context, SampleCastingPlayerActivity.class);
                                    i.putExtra("Url", jsonObj.optString(playbackUrl));
                                    i.putExtra("urlFrom", "");
                                    i.putExtra(skipIntroEnd, -1);
                                    i.putExtra(skipIntroStart, -1);
                                    i.putExtra("itemType", "song");
                                    i.putExtra("itemId", jsonObj.optString("_id"));
                                    i.putExtra(title, jsonObj.optString(title));
                                    i.putExtra(model, jsonObj.optString(model));
                                    // Passes the copied resume time, so the player starts where
                                    // the user last stopped rather than at 0. Skip-intro markers
                                    // stay at -1.
                                    i.putExtra(currentTime,resumeTime);
                                    i.putExtra(cardImage, jsonObj.optString(cardImage));
                                    if (jsonObj.has(trailerImage)) {
                                        i.putExtra(trailerImage, jsonObj.optString(trailerImage));
                                    }
                                    if(jsonObj.has(slugUrl)){
                                        i.putExtra(slugUrl, jsonObj.optString(slugUrl));
                                    }
                                    i.putExtra("producers","N/A");
                                    i.putExtra("language","N/A");
                                    context.startActivity(i);
                                }}

                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }
                    } else {
                        // Any status other than 200 is passed with the stored token, unique id and
                        // user id to Constants.errorCase, which decides how to respond.
                        String accessToken = sharedPreferences.getString(Constants.accessToken, "");
                        String uniqueid = sharedPreferences.getString("uniqueID", "");
                        String userid = sharedPreferences.getString("id", "");
                        Constants.errorCase(context, statusCode, responseBody,accessToken,uniqueid,userid);
                    }
                }catch(Exception e){
                    // Catches failures while handling the result, logs them and shows the
                    // exception text in a toast.
                    Log.e(Constants.stCatch, e.toString());
                    ShowToast.toastMessage(context, "Error " + e);
                }
            } else {
                ShowToast.toastMessage(context, "Error");
            }
        }
    }

}
