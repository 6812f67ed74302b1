/*
 * Shows a list of profiles, each as a circle-cropped avatar with its name and a lock badge, in one
 * of three modes chosen by the from string passed at construction. In "manage" mode every avatar
 * is dimmed and overlaid with an edit icon, and taps go to onItemClickProfileUpdate. In
 * "whosprofile" mode only the avatar, name and lock are shown. Any other value also outlines the
 * entry whose model reports getSeleted() true. Taps are handed back through the ItemListener, so
 * the owning screen decides what choosing a profile or the "Add" entry does.
 */
package com.garleria.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.models.ManageProfilesModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class ManageProfilesAdapter extends RecyclerView.Adapter<ManageProfilesAdapter.ViewHolder> {
    private List<ManageProfilesModel> pressModels;
    Context context;
    /**
     * Mode string compared with equals in both binding and click handling, so it must be non-null;
     * "manage" and "whosprofile" have their own branches, and any other value falls through to
     * selection highlighting.
     */
    String  from;
    protected ItemListener mListener;
    private  int previousPosition;
    public ManageProfilesAdapter(Context context, List<ManageProfilesModel> pressModels, ManageProfilesAdapter.ItemListener mListener,int previousPosition,String from) {
        this.context = context;
        this.pressModels = pressModels;
        this.mListener = mListener;
        this.previousPosition = previousPosition;
        this.from = from;
    }

    @NonNull
    @Override
    public ManageProfilesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_manage, parent, false);
        // Return a new holder instance
        ManageProfilesAdapter.ViewHolder viewHolder = new ManageProfilesAdapter.ViewHolder(contactView);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(@NonNull ManageProfilesAdapter.ViewHolder holder, int position) {
        // The string concatenation turns a null name into the text "null" rather than throwing.
        holder.titel.setText(""+pressModels.get(position).getName());
        // If the image fails to load, Glide shows the add-circle drawable instead, so an entry
        // with no usable image still shows an icon.
        Glide.with(context)
                .load(pressModels.get(position).getImage())
                .error(R.drawable.ic_baseline_add_circle_outline_24)
                .circleCrop()
                .into(holder.iv_manage);

        if(from.equals("manage")) {
            holder.iv_edit.setVisibility(View.VISIBLE);
            // Alpha 0.5 dims the avatar so the edit icon drawn over it stands out.
            holder.iv_manage.setAlpha(0.5f);
            Glide.with(context)
                    .load(R.drawable.ic_baseline_mode_edit_24)
                    .into(holder.iv_edit);
        }else{
            holder.iv_edit.setVisibility(View.GONE);
            // Selected entries get the rounded rectangle background; unselected ones are cleared
            // to null because a recycled holder may still carry the outline from an earlier
            // position.
            if(!from.equals("whosprofile")) {
                if (pressModels.get(position).getSeleted()) {
                    holder.iv_manage.setBackground(context.getResources().getDrawable(R.drawable.retangle_shape_corner));
                     } else {
                    holder.iv_manage.setBackground(null);
                }
            }
        }

        if(pressModels.get(position).getLock()){
            holder.lock_profile.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE rather than GONE keeps the badge's space, so locked and unlocked rows keep
            // the same layout.
            holder.lock_profile.setVisibility(View.INVISIBLE);
        }
        holder.iv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(from.equals("manage")) {
                    mListener.onItemClickProfileUpdate(pressModels.get(position), position);
                }else{
                    // Outside manage mode an entry named exactly "Add" goes to the update callback
                    // instead of the selection callback, so adding a profile takes the same path
                    // as editing one in manage mode.
                    if(pressModels.get(position).getName().equals("Add")){

                        mListener.onItemClickProfileUpdate(pressModels.get(position), position);
                    }else {
                        if (mListener != null) {
                            mListener.onItemClickProfile(pressModels.get(position), position);
                        }
                    }
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return pressModels.size();
    }

    private void resetItem(int position) {
        pressModels.get(position).setSeleted(false);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView lock_profile;
        ImageView iv_edit,iv_manage;
        CardView cardview;
        LinearLayout ll1;
        TextView titel,first_letter;

        public ViewHolder(View itemView) {
            super(itemView);
            this.lock_profile = itemView.findViewById(R.id.lock_profile);
            this.iv_edit = itemView.findViewById(R.id.iv_edit);
            this.iv_manage = itemView.findViewById(R.id.iv_manage);
            this.cardview = itemView.findViewById(R.id.cardview);
            this.ll1 = itemView.findViewById(R.id.ll1);
            this.titel = itemView.findViewById(R.id.titel);
            this.first_letter = itemView.findViewById(R.id.first_letter);
        }
    }
    /**
     * Callbacks the host implements: onItemClickProfile for choosing a profile,
     * onItemClickProfileUpdate for editing in manage mode and for the "Add" entry; both receive
     * the model and its adapter position.
     */
    public interface ItemListener {
        void onItemClickProfile(ManageProfilesModel pressModel, int position);
        void onItemClickProfileUpdate(ManageProfilesModel pressModel, int position);
    }

}
