/*
 * Shows the profile icons a user can pick from. Each icon is loaded with Glide and cropped to a
 * circle. A tap on the icon is passed to the ItemListener given in the constructor, along with its
 * model and position. The adapter itself keeps no selection state; the listener decides what a
 * pick means.
 */
package com.garleria.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.models.IconChangeProfilesModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class IconChangeProfilesAdapter extends RecyclerView.Adapter<IconChangeProfilesAdapter.ViewHolder> {
    Context context;
    protected ItemListener mListener;
    private List<IconChangeProfilesModel> pressModels;

    public IconChangeProfilesAdapter(Context context, List<IconChangeProfilesModel> promotionList, ItemListener  listener) {
        this.context = context;
        this.pressModels = promotionList;
        this.mListener = listener;
    }

    @Override
    public IconChangeProfilesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_change_icon, parent, false);

        IconChangeProfilesAdapter.ViewHolder viewHolder = new IconChangeProfilesAdapter.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(IconChangeProfilesAdapter.ViewHolder holder, int position) {
        // circleCrop trims each picture to a circle before it is shown in iv_manage.
        Glide.with(context).load(pressModels.get(position).getImagelink())
                .circleCrop()
                .into(holder.iv_manage);
        holder.iv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the item and position captured at bind time. mListener must be non-null,
                // or any tap throws.
                mListener.onItemClickIcon(pressModels.get(position), position);
            }
        });
    }
    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, which the adapter neither copies
        // nor changes.
        return pressModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_manage;

        public ViewHolder(View view) {
            super(view);
            iv_manage = view.findViewById(R.id.iv_manage);
        }
    }

    /**
     * Implemented by the hosting screen to react when an icon is chosen.
     */
    public interface ItemListener {
        void onItemClickIcon(IconChangeProfilesModel item, int position);
    }
}
