/*
 * Binds a list of songs to rows showing title, duration, cast and cover art. wherFrom picks either
 * the player layout or the regular album layout. Rows are read from the constructor list by
 * position, so the list must not change size without the adapter being notified.
 */
package com.garleria.android.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.models.SongsModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class SongsAdapter extends RecyclerView.Adapter<SongsAdapter.ViewHolder> {

    private List<SongsModel> pressModels;

    Context context;

    String wherFrom;
    String rootTitel;
    String songsjsonArray;
    String modelFrom;
    String albumId;

    SharedPreferences sharedPreferences;

    /**
     * Of the string arguments, only wherFrom is read while building rows. equals is called on it,
     * so it must not be null.
     */
    public SongsAdapter(Context context, List<SongsModel> pressModels,String modelFrom,String albumId,String songsjsonArray,String wherFrom,String rootTitel) {
        this.context = context;
        this.pressModels = pressModels;
        this.modelFrom = modelFrom;
        this.albumId = albumId;
        this.wherFrom = wherFrom;
        this.rootTitel = rootTitel;
        this.songsjsonArray = songsjsonArray;
    }


    @NonNull
    @Override
    public SongsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View itemView;

        // The layout is chosen for each new holder. Both layouts must contain every id the
        // ViewHolder looks up, or the setText and Glide calls during binding would get null views.
        if(wherFrom.equals("player")) {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_item_list_player, viewGroup, false);
        }else {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_item_list, viewGroup, false);
        }

        // Preferences are fetched again for each new holder. The result is the app's default
        // preferences file.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        return new SongsAdapter.ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull SongsAdapter.ViewHolder viewHolder, int i) {

        final SongsModel pressModel = pressModels.get(i);

        viewHolder.name_of_the_song.setText(pressModel.getTitle_name());

        viewHolder.durations_of_song.setText(pressModel.getDurestion());

        viewHolder.cast_of_song.setText(pressModel.getCast());

        // The song image value is loaded as given, with a gray logo shown while it loads.
        String url = pressModel.getSong_image();

        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.logo_home_gray)
                .into(viewHolder.music_image);


        viewHolder.music_image.setOnClickListener(v -> {
        });

        viewHolder.play_bt_song.setOnClickListener(v -> {
        });


    }

    @Override
    public int getItemCount() {
        return pressModels.size();
    }


    /**
     * Looks up the row views once per holder, so binding reuses them instead of searching the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView music_image, play_bt_song;

        TextView name_of_the_song, cast_of_song, durations_of_song;

        LinearLayout ll1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            music_image = itemView.findViewById(R.id.music_image);
            play_bt_song = itemView.findViewById(R.id.play_bt_song);
            name_of_the_song = itemView.findViewById(R.id.name_of_the_song);
            cast_of_song = itemView.findViewById(R.id.cast_of_song);
            durations_of_song = itemView.findViewById(R.id.durations_of_song);

            ll1 = itemView.findViewById(R.id.ll1);


        }
    }

}
