/*
 * Shows ticket items as poster cards. A tap opens the movie or series details screen according to
 * the item's type. The host passes a select label and a delete icon, which the adapter keeps for
 * later use. Each time a holder is created, shared preferences are loaded and every model in the
 * list is marked selected. A null list is treated as empty for counting and binding.
 */
package com.garleria.android.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.MovieDetailsActivity;
import com.garleria.android.activity.TVSeriesDetailsActivity;
import com.garleria.android.models.TicketsListModel;
import com.garleria.android.utilites.Constants;
import com.bumptech.glide.Glide;

import java.util.List;

public class TicketsListAdapter extends RecyclerView.Adapter<TicketsListAdapter.ViewHolder> {

    private List<TicketsListModel> pressModels;

    Context context;
    public ProgressDialog mProgressDialog;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor mEditorObj;
    Boolean isSelectedAll = false;
    String stFrom = "";
    int count =0;
    TextView select;
    ImageView deleteItem;



    /**
     * select and deleteItem are views owned by the host screen; the adapter only keeps references
     * to them.
     */
    public TicketsListAdapter(Context context, List<TicketsListModel> pressModels,TextView select,ImageView deleteItem) {
        this.context = context;
        this.pressModels = pressModels;
        this.select = select;
        this.deleteItem = deleteItem;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tickets_list, parent, false);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mEditorObj = sharedPreferences.edit();
        // Every time the RecyclerView inflates a new holder, all models are reset to selected, so
        // earlier selection changes are overwritten. A null or empty list skips the loop.
        if(pressModels!=null && pressModels.size()>0){
            for (int i=0;i<pressModels.size();i++){
                pressModels.get(i).setSelected(true);
            }
        }
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // getItemCount reports 0 for a null list, so this guard matches it and binding does
        // nothing in that case.
        if(pressModels!=null){

                    // The image value gets "/desktopCard" appended; "abc" loads "abc/desktopCard",
                    // and the gray logo placeholder shows while it loads.
                    String poster_img = pressModels.get(position).getImage() + "/desktopCard";

                    Glide.with(context).load(poster_img).placeholder( R.drawable.logo_home_gray).into(holder.image);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item is read again from the list at tap time using the position
                        // bound earlier. Movie and movies types open movie details, the series
                        // type opens series details, and any other type ignores the tap.
                        if(pressModels.get(position).getType().equals(Constants.movie) || pressModels.get(position).getType().equals(Constants.movies)) {
                                Intent intent = new Intent(context, MovieDetailsActivity.class);
                                intent.putExtra(Constants.urlId, pressModels.get(position).getId());
                                context.startActivity(intent);
                            }else if(pressModels.get(position).getType().equals(Constants.series)) {
                                Intent intent = new Intent(context, TVSeriesDetailsActivity.class);
                                intent.putExtra(Constants.urlId, pressModels.get(position).getId());
                                context.startActivity(intent);
                            }
                    }
                });
            }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return pressModels == null ? 0 : pressModels.size();

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        RelativeLayout ll1;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image =  itemView.findViewById(R.id.image);
            ll1 =  itemView.findViewById(R.id.ll1);


            }
    }


}
