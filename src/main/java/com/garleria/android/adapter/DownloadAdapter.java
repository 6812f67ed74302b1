/*
 * Lists downloaded items as a RecyclerView of images. Each row loads its picture with Glide, using
 * a gray logo while it loads and a plain logo if the load fails. Tapping a row opens
 * SampleCastingPlayerActivity and passes that row's image value as the "Url" extra. Rows are read
 * directly from the list given to the constructor, by position.
 */
package com.garleria.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.SampleCastingPlayerActivity;
import com.garleria.android.models.DownloadModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {
    Context context;
    private List<DownloadModel> pressModels;
    private SharedPreferences sharedPreferences;

    public DownloadAdapter(Context context, List<DownloadModel> promotionList) {
        this.context = context;
        this.pressModels = promotionList;
    }

    @Override
    public DownloadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_downloadlist, parent, false);
        DownloadAdapter.ViewHolder viewHolder = new DownloadAdapter.ViewHolder(listItem);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(DownloadAdapter.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {

            Intent svideoInfo = new Intent(context, SampleCastingPlayerActivity.class);
            // The row's image value is passed to the player as its playback address under the
            // "Url" key.
            svideoInfo.putExtra("Url", pressModels.get(position).getImage());
            context.startActivity(svideoInfo);

        });

        Glide.with(context)
                .load(pressModels.get(position).getImage())
                .placeholder(R.drawable.logo_home_gray)
                .error(R.drawable.logo_home)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in, so any change to that list needs a notify call
        // to be shown.
        return pressModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView);
        }
    }

}
