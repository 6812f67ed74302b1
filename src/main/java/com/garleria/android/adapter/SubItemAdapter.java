/*
 * Shows content cards from a SubItem list, each with a poster, a premium tag for ticket items and
 * a watch-progress bar, using the live TV layout when from is "livetv". A tap branches on the
 * item's type. Movies and series open their details screens. Songs either go to the subscription
 * plan screen or, after the song's entry is found in a JSON array carried by the item, to the
 * player or to the login screen. When the list comes from one of the similar-content sources, the
 * hosting Activity finishes after starting the details screen. Shared preferences are loaded when
 * holders are created and then read inside the click handlers.
 */
package com.garleria.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.garleria.android.models.SubItem;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SubItemAdapter extends RecyclerView.Adapter<SubItemAdapter.SubItemViewHolder> {

    private Context context;
    private List<SubItem> subItemList;
    String from;
    int row_index=0;
    /**
     * Set in onCreateViewHolder rather than in the constructor. A row must be created before it
     * can be tapped, so the click handlers always see it initialised.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor mEditorObj;

    SubItemAdapter(Context context, List<SubItem> subItemList,String from){
        this.context = context;
        this.subItemList = subItemList;
        this.from = from;
    }

    @NonNull
    @Override
    public SubItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mEditorObj = sharedPreferences.edit();

        View view;
        // from must be non-null here; any value other than "livetv" gets the default card layout.
        if(from.equals("livetv")){
            view=  LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sub_item_livetv,parent,false);
        }else{
            view=  LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sub_item,parent,false);
        }
        return new SubItemAdapter.SubItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubItemViewHolder holder, @SuppressLint("RecyclerView") int position) {

        SubItem subItem =  subItemList.get(position);

        // The stored image value gets "/desktopCard" appended before it is loaded; an image value
        // "abc" becomes "abc/desktopCard".
        String poster_imag=subItem.getItemImage()+"/desktopCard";

        Glide.with(context).load(poster_imag).into(holder.posterImage);

        // The tag is shown only for model type "ticket". The GONE branch stops a recycled view
        // from keeping a tag that belonged to another item.
        if(subItem.getModelType().equals("ticket")){

            holder.tag_premiem.setVisibility(View.VISIBLE);
        }else{

            holder.tag_premiem .setVisibility(View.GONE);
        }

        // A progress of 0 hides the bar. Because the holder fixes the maximum at 100, other values
        // read as percentages, so 40 fills 40% of the bar.
        if(subItem.getProgress()==0){
            holder.simpleSeekBar.setVisibility(View.GONE);
        }else{
            holder.simpleSeekBar.setVisibility(View.VISIBLE);
            holder.simpleSeekBar.setProgress(subItem.getProgress());
        }


        holder.itemView.setOnClickListener(view -> {
            // Types other than the listed movie, series and song spellings leave the tap with no
            // effect. A null type makes the string switch throw NullPointerException.
            switch (subItem.getType_of()) {
                case "movie":
                case "movies": {
                    Intent intent = new Intent(context, MovieDetailsActivity.class);
                    intent.putExtra(Constants.urlId, subItem.getItemId());
                    context.startActivity(intent);
                    // When opened from a similar-movies, similar-albums or similar-series list,
                    // the current screen finishes so the new details screen replaces it. This cast
                    // requires context to be an Activity.
                    if (from.equals(Constants.similarMovies) || from.equals(Constants.similarAlbums) || from.equals(Constants.similarSeries)) {
                        ((Activity) context).finish();
                    }
                    break;
                }
                case "series": {
                    Intent intent1 = new Intent(context, TVSeriesDetailsActivity.class);
                    intent1.putExtra(Constants.urlId, subItem.getItemId());
                    context.startActivity(intent1);
                    if (from.equals(Constants.similarMovies) || from.equals(Constants.similarAlbums) || from.equals(Constants.similarSeries)) {
                        ((Activity) context).finish();
                    }
                    break;
                }
                case "song":
                case "songs": {

                    // A missing activeSubscription preference counts as false. The page origin
                    // "song" is committed synchronously before the plan screen starts.
                    if(subItem.getModelType().equals("subscription") && !sharedPreferences.getBoolean(Constants.activeSubscription, false)) {
                        Intent subcriptionIntent = new Intent(context, SubcriptionPlanActivity.class);
                        mEditorObj.putString("lastPageFrom","song").commit();
                        context.startActivity(subcriptionIntent);
                    }else {

                        try {
                            // The item's JSON string is parsed as an array. A parse failure is
                            // logged under Constants.stCatch, and the tap then does nothing.
                            JSONArray jsonArray = new JSONArray(subItem.getStJsonObj());
                            // An empty array skips everything below, so no toast or screen
                            // appears.
                            if (jsonArray.length() > 0) {
                                boolean isLiveUrlFound = false;
                                int selectedIndx = 0;
                                // Stops at the first entry whose "_id" equals the item id and
                                // records whether it has a non-empty playbackUrl. With ids a, b, c
                                // and item b lacking a URL, k stops at 1 with isLiveUrlFound
                                // false, and the coming-soon toast follows. With no matching id,
                                // selectedIndx stays 0 and the flag stays false.
                                for (int k = 0; k < jsonArray.length(); k++) {
                                    if (subItem.getItemId().equals(jsonArray.getJSONObject(k).optString("_id"))) {
                                        if (jsonArray.getJSONObject(k).has(Constants.playbackUrl) && !jsonArray.getJSONObject(k).optString(Constants.playbackUrl).equals("")) {
                                            isLiveUrlFound = true;
                                            selectedIndx = k;
                                            break;
                                        } else {
                                            isLiveUrlFound = false;
                                            selectedIndx = k;
                                            break;
                                        }
                                    }
                                }

                                if (isLiveUrlFound) {
                                    // A stored id of "Guest_User" sends the user to login instead
                                    // of the player; a missing id defaults to "" and proceeds to
                                    // the player.
                                    if (sharedPreferences.getString("id", "").equals("Guest_User")) {
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        context.startActivity(intent);
                                    } else {
                                        // The player gets the matched entry's URL, title, model
                                        // and card image, skip-intro markers of -1, a start time
                                        // of 0, and "N/A" for producers and language.
                                        Intent intent = new Intent(context, SampleCastingPlayerActivity.class);
                                        intent.putExtra("Url", jsonArray.getJSONObject(selectedIndx).optString(Constants.playbackUrl));
                                        intent.putExtra("urlFrom", "");
                                        intent.putExtra(Constants.skipIntroEnd, -1);
                                        intent.putExtra(Constants.skipIntroStart, -1);
                                        intent.putExtra("itemType", "song");
                                        intent.putExtra("itemId", subItem.getItemId());
                                        intent.putExtra(Constants.title, jsonArray.getJSONObject(selectedIndx).optString(Constants.title));
                                        intent.putExtra(Constants.model, jsonArray.getJSONObject(selectedIndx).optString(Constants.model));
                                        intent.putExtra(Constants.currentTime, 0);
                                        intent.putExtra(Constants.cardImage, jsonArray.getJSONObject(selectedIndx).optString(Constants.cardImage));
                                        // The trailer image and slug are passed only when the
                                        // entry has those keys, so the player may receive neither.
                                        if (jsonArray.getJSONObject(selectedIndx).has(Constants.trailerImage)) {
                                            intent.putExtra(Constants.trailerImage, jsonArray.getJSONObject(selectedIndx).optString(Constants.trailerImage));
                                        }
                                        if (jsonArray.getJSONObject(selectedIndx).has(Constants.slugUrl)) {
                                            intent.putExtra(Constants.slugUrl, jsonArray.getJSONObject(selectedIndx).optString(Constants.slugUrl));
                                        }

                                            intent.putExtra("producers", "N/A");
                                        intent.putExtra("language", "N/A");
                                        context.startActivity(intent);
                                    }

                                } else {
                                    ShowToast.toastMessage(context, Constants.comingSoon);

                                }


                            }
                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }
                    }
                    break;
                }

            }
            });
        }

    @Override
    public int getItemCount() {
        return (subItemList.size());
    }

    class SubItemViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout selectorCard;
        ImageView posterImage;
        ImageView tag_premiem;
        SeekBar simpleSeekBar;

        SubItemViewHolder(@NonNull View itemView) {
            super(itemView);
            selectorCard = itemView.findViewById(R.id.selector_card);
            simpleSeekBar = itemView.findViewById(R.id.simpleSeekBar);
            // Progress values bound later are measured against this fixed maximum of 100.
            simpleSeekBar.setMax(100);
            posterImage = itemView.findViewById(R.id.imageView);
            // Clips the poster to the view's outline, so it follows the shape of its background.
            posterImage.setClipToOutline(true);
            tag_premiem=itemView.findViewById(R.id.tag_premiem);

        }
    }
}
