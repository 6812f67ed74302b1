/*
 * Lists languages as rows, each with a card image, a type line and a native-name line. The image
 * address gets "/desktopCard" appended before Glide loads it. Either text line is hidden when its
 * value is empty. A tap on the row container is sent to the ItemListener along with the model and
 * its position. Creating a view holder also marks every model in the list as selected.
 */
package com.garleria.android.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.models.LanguagesListModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class LanguagesListAdapter extends RecyclerView.Adapter<LanguagesListAdapter.ViewHolder> {
    Context context;
    TextView select;

    ImageView deleteItem;
    public ProgressDialog mProgressDialog;
    String stFrom = "";
    int count = 0;

    Boolean isSelectedAll = false;
    protected ItemListener mListener;
    private List<LanguagesListModel> pressModels;

    public LanguagesListAdapter(Context context, List<LanguagesListModel> promotionList, TextView select, ImageView deleteItem, ItemListener itemListener) {
        this.context = context;
        this.pressModels = promotionList;
        this.select = select;
        this.mListener = itemListener;
        this.deleteItem = deleteItem;
    }

    @Override
    public LanguagesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_languages_list, parent, false);
        // This runs on each view-holder creation, not once, so the selected flag of every model is
        // set to true again whenever the list creates a row view.
        if (pressModels != null && !pressModels.isEmpty()) {
            for (int i = 0; i < pressModels.size(); i++) {
                pressModels.get(i).setSelected(true);
            }
        }
        LanguagesListAdapter.ViewHolder viewHolder = new LanguagesListAdapter.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LanguagesListAdapter.ViewHolder holder, int position) {
        if (pressModels != null) {
            // Base address X is loaded as X/desktopCard; the placeholder colour shows while it
            // loads.
            String imageUrl = pressModels.get(position).getImage() + "/desktopCard";
            Glide.with(context).load(imageUrl).placeholder(R.color.textcolor_bg_lang).into(holder.image);

            // Each branch sets visibility explicitly. A recycled row hidden for one language must
            // be made visible again for the next.
            if (!pressModels.get(position).getType().equals("")) {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(pressModels.get(position).getType());
            } else {
                holder.title.setVisibility(View.GONE);
            }

            if (!pressModels.get(position).getNativeName().equals("")) {
                holder.title2.setVisibility(View.VISIBLE);
                holder.title2.setText(pressModels.get(position).getNativeName());
            } else {
                holder.title2.setVisibility(View.GONE);
            }
            // Taps anywhere on the row container reach the listener with the model at this bound
            // position.
            holder.ll1.setOnClickListener(v -> mListener.onItemClickUpdate(pressModels.get(position), position));
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, which matches the null check in onBindViewHolder.
        return pressModels == null ? 0 : pressModels.size();
    }

    public interface ItemListener {
        void onItemClickUpdate(LanguagesListModel item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView title2;

        RelativeLayout ll1;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            title2 = view.findViewById(R.id.title2);
            ll1 = view.findViewById(R.id.ll1);
        }
    }
}
