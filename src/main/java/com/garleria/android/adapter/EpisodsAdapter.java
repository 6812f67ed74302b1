/*
 * Shows a series' episodes, either inside the details screen or inside the player. The layout is
 * picked from wherFrom. A tap on a row runs through a chain of access checks before the player
 * launches. An episode with no playback URL only shows a toast. A guest user is sent to login.
 * After that the check depends on modelFrom: "free" plays at once, "ticket" first checks whether
 * the pay-per-view has expired, and any other value requires an active subscription. Every launch
 * reads fields from the hosting TVSeriesDetailsActivity, so the context must be that activity.
 * filter() narrows the shown rows by season number without touching the original list.
 */
package com.garleria.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.LoginActivity;
import com.garleria.android.activity.SampleCastingPlayerActivity;
import com.garleria.android.activity.SubcriptionPlanActivity;
import com.garleria.android.activity.TVSeriesDetailsActivity;
import com.garleria.android.models.EpisodsModel;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class EpisodsAdapter extends RecyclerView.Adapter<EpisodsAdapter.ViewHolder> {
    Context context;
    String modelFrom;
    String seriesId;
    String rootTitel;
    String episodesJsonArray, wherFrom;
    String stCardImage;
    String trailerImage;
    SharedPreferences sharedPreferences;
    /**
     * The full episode list as given. It is only read, and serves as the source for filter().
     */
    private List<EpisodsModel> pressModels;
    /**
     * The rows actually bound and counted. It starts as a copy of pressModels and is rebuilt by
     * filter().
     */
    private List<EpisodsModel> filterList;

    public EpisodsAdapter(Context context, List<EpisodsModel> promotionList, String modelFrom, String seriesId, String episodesJsonArray, String wherFrom, String rootTitel, String cardImage, String trailerImage) {
        this.context = context;
        this.pressModels = promotionList;
        this.modelFrom = modelFrom;
        this.seriesId = seriesId;
        this.rootTitel = rootTitel;
        this.wherFrom = wherFrom;
        this.episodesJsonArray = episodesJsonArray;
        this.stCardImage = cardImage;
        this.trailerImage = trailerImage;


        // A separate list, so clearing it during filtering cannot empty the original episodes.
        filterList = new ArrayList<>();
        filterList.addAll(pressModels);

    }

    @Override
    public EpisodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem;
        // "player" selects the compact layout used inside the player; any other value uses the
        // details-screen layout.
        if (wherFrom.equals("player")) {
            listItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_episods_player, parent, false);

        } else {
            listItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_episods, parent, false);
        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(EpisodsAdapter.ViewHolder holder, int position) {

        final EpisodsModel model = filterList.get(position);
        // The title is the episode number, a period and the name. For example, episode 3 named
        // "Arrival" shows "3. Arrival".
        holder.epTitel.setText(model.getEpsodnumber() + ". " + model.getTitle_name());
        holder.duration.setText(model.getDurestion());
        holder.description.setText(model.getDicription());
        // The card image address gets "/desktopCard" appended, so base X is loaded as
        // X/desktopCard.
        String imageUrl = model.getEp_image() + "/desktopCard";
        Glide.with(context).load(imageUrl).placeholder(R.drawable.logo_home_gray).into(holder.epImage);

        holder.itemView.setOnClickListener(v -> {
            if (!model.getPlaybackurl().equals("")) {
                // A missing "id" preference falls back to "Guest_User", so a user who never logged
                // in counts as a guest and goes to login.
                if (sharedPreferences.getString("id", "Guest_User").equals("Guest_User")) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    ((TVSeriesDetailsActivity) context).startActivity(intent);
                } else {
                    if (modelFrom.equals("free")) {
                        Intent svideoInfo = new Intent(context, SampleCastingPlayerActivity.class);
                        svideoInfo.putExtra("Url", model.getPlaybackurl());
                        svideoInfo.putExtra("SubTitelUrl", model.getSubTitleUrl());
                        svideoInfo.putExtra("edPotion", model.getEpsodnumber());
                        svideoInfo.putExtra("sePotion", model.getSesonnumber());
                        svideoInfo.putExtra("itemType", Constants.series);
                        svideoInfo.putExtra(Constants.skipIntroEnd, model.getSkipIntroEnd());
                        svideoInfo.putExtra(Constants.skipIntroStart, model.getSkipIntroStart());
                        svideoInfo.putExtra("itemId", seriesId);
                        svideoInfo.putExtra(Constants.title, rootTitel);
                        svideoInfo.putExtra(Constants.model, modelFrom);
                        // For example, title "Show", season 2, episode 5 and name "Pilot" give
                        // "Show S2:E5 - Pilot".
                        svideoInfo.putExtra(Constants.epSeTitle, rootTitel + " " + "S" + model.getSesonnumber() + ":E" + model.getEpsodnumber() + " - " + model.getTitle_name());
                        // Concatenating with an empty string always yields a String extra; a null
                        // field is sent as the text "null".
                        svideoInfo.putExtra("episodesJsonArray", "" + episodesJsonArray);
                        svideoInfo.putExtra("modelFrom", modelFrom);
                        svideoInfo.putExtra(Constants.cardImage, stCardImage);
                        svideoInfo.putExtra(Constants.trailerImage, trailerImage);
                        svideoInfo.putExtra("creditsStart", model.getCreditsStart());
                        svideoInfo.putExtra(Constants.slugUrl, ((TVSeriesDetailsActivity) context).slugUrl);
                        svideoInfo.putExtra("producers", ((TVSeriesDetailsActivity) context).stProducersResult);
                        svideoInfo.putExtra("language", ((TVSeriesDetailsActivity) context).stLanguageResult);
                        ((TVSeriesDetailsActivity) context).someActivityResultLauncher.launch(svideoInfo);
                        // When opened from the player, the current screen finishes so the new
                        // player replaces it rather than stacking on it.
                        if (wherFrom.equals("player")) {
                            ((Activity) context).finish();
                        }
                    } else if (modelFrom.equals(Constants.ticket)) {
                        // Boolean.TRUE.equals treats a null flag as not expired. An expired ticket
                        // triggers the host's rent button instead of playing.
                        if (Boolean.TRUE.equals(((TVSeriesDetailsActivity) context).ppvIsOutDated)) {
                            ((TVSeriesDetailsActivity) context).rentMovieLl.performClick();
                            return;
                        }
                        Intent svideoInfo = new Intent(context, SampleCastingPlayerActivity.class);
                        svideoInfo.putExtra("Url", model.getPlaybackurl());
                        svideoInfo.putExtra("SubTitelUrl", model.getSubTitleUrl());
                        svideoInfo.putExtra("edPotion", model.getEpsodnumber());
                        svideoInfo.putExtra("sePotion", model.getSesonnumber());
                        svideoInfo.putExtra("itemType", Constants.series);
                        svideoInfo.putExtra(Constants.skipIntroEnd, model.getSkipIntroEnd());
                        svideoInfo.putExtra(Constants.skipIntroStart, model.getSkipIntroStart());
                        svideoInfo.putExtra("itemId", seriesId);
                        svideoInfo.putExtra(Constants.title, rootTitel);
                        svideoInfo.putExtra(Constants.model, modelFrom);
                        svideoInfo.putExtra(Constants.epSeTitle, rootTitel + " " + "S" + model.getSesonnumber() + ":E" + model.getEpsodnumber() + " - " + model.getTitle_name());
                        svideoInfo.putExtra("episodesJsonArray", "" + episodesJsonArray);
                        svideoInfo.putExtra("modelFrom", modelFrom);
                        svideoInfo.putExtra(Constants.cardImage, stCardImage);
                        svideoInfo.putExtra(Constants.trailerImage, trailerImage);
                        svideoInfo.putExtra("creditsStart", model.getCreditsStart());
                        svideoInfo.putExtra(Constants.slugUrl, ((TVSeriesDetailsActivity) context).slugUrl);
                        svideoInfo.putExtra("producers", ((TVSeriesDetailsActivity) context).stProducersResult);
                        svideoInfo.putExtra("language", ((TVSeriesDetailsActivity) context).stLanguageResult);
                        ((TVSeriesDetailsActivity) context).someActivityResultLauncher.launch(svideoInfo);
                    } else {
                        // A missing subscription flag counts as no subscription. lastPageFrom is
                        // committed first so the plan screen knows the user came from a series.
                        if (!sharedPreferences.getBoolean(Constants.activeSubscription, false)) {
                            Intent intent = new Intent(context, SubcriptionPlanActivity.class);
                            ((TVSeriesDetailsActivity) context).mEditorObj.putString("lastPageFrom", Constants.series).commit();
                            ((TVSeriesDetailsActivity) context).someActivityResultLauncher2.launch(intent);
                            return;
                        }
                        Intent svideoInfo = new Intent(context, SampleCastingPlayerActivity.class);
                        svideoInfo.putExtra("Url", model.getPlaybackurl());
                        svideoInfo.putExtra("SubTitelUrl", model.getSubTitleUrl());
                        svideoInfo.putExtra("edPotion", model.getEpsodnumber());
                        svideoInfo.putExtra("sePotion", model.getSesonnumber());
                        svideoInfo.putExtra("itemType", Constants.series);
                        svideoInfo.putExtra("itemId", seriesId);
                        svideoInfo.putExtra(Constants.skipIntroEnd, model.getSkipIntroEnd());
                        svideoInfo.putExtra(Constants.skipIntroStart, model.getSkipIntroStart());
                        svideoInfo.putExtra(Constants.title, rootTitel);
                        svideoInfo.putExtra(Constants.model, modelFrom);
                        svideoInfo.putExtra(Constants.epSeTitle, rootTitel + " " + "S" + model.getSesonnumber() + ":E" + model.getEpsodnumber() + " - " + model.getTitle_name());
                        svideoInfo.putExtra("episodesJsonArray", "" + episodesJsonArray);
                        svideoInfo.putExtra("modelFrom", modelFrom);
                        svideoInfo.putExtra(Constants.cardImage, stCardImage);
                        svideoInfo.putExtra(Constants.trailerImage, trailerImage);
                        svideoInfo.putExtra("creditsStart", model.getCreditsStart());
                        svideoInfo.putExtra(Constants.slugUrl, ((TVSeriesDetailsActivity) context).slugUrl);
                        svideoInfo.putExtra("producers", ((TVSeriesDetailsActivity) context).stProducersResult);
                        svideoInfo.putExtra("language", ((TVSeriesDetailsActivity) context).stLanguageResult);
                        ((TVSeriesDetailsActivity) context).someActivityResultLauncher.launch(svideoInfo);
                        // As in the free branch, opening from the player closes the current screen
                        // after the launch.
                        if (wherFrom.equals("player")) {
                            ((Activity) context).finish();
                        }
                    }
                }
            } else {
                // An empty playback URL means there is nothing to play, so the tap only shows a
                // message.
                ShowToast.toastMessage(context, "Video is not available");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null filter list reports zero rows.
        return filterList != null ? filterList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView epImage;
        TextView epTitel;
        TextView duration;
        TextView description;
        LinearLayout ll1;

        public ViewHolder(View view) {
            super(view);
            epImage = view.findViewById(R.id.ep_image);
            epTitel = view.findViewById(R.id.ep_titel);
            duration = view.findViewById(R.id.durestion);
            description = view.findViewById(R.id.dicription);
            ll1 = view.findViewById(R.id.ll1);
        }
    }

    /**
     * Rebuilds filterList from pressModels, keeping episodes whose season number, as text,
     * contains the query. For example, "1" keeps seasons 1, 10 and 21 but not 2. A null or empty
     * query restores every episode. The refresh is posted to the UI thread, so the method may be
     * called off it, but the context must be an Activity.
     */
    public void filter(final String text) {

        // Clearing the filter list
        filterList.clear();

        // If there is no search value, then add all original list items to filter list
        if (TextUtils.isEmpty(text)) {

            filterList.addAll(pressModels);

        } else {
            // Iterate in the original List and add it to filter list...
            for (EpisodsModel item : pressModels) {

                if ((item.getSesonnumber() + "").contains(text)) {

                    filterList.add(item);
                }
            }
        }

        ((Activity) context).runOnUiThread(EpisodsAdapter.this::notifyDataSetChanged);
    }
}
