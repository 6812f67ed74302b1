/*
 * Builds a vertical list of titled sections, each holding its own horizontal RecyclerView filled
 * by a SubItemAdapter with that section's items. Behaviour depends on the from string: genre
 * screens drop the title drawables and ignore title taps, "similar" screens ignore title taps, and
 * elsewhere tapping a title opens SelectedLanguagesActivity for that section. All nested lists
 * share one view pool so item views scrolled out of one section can be reused by another.
 * Progress-dialog helpers keep at most one dialog in mProgressDialog.
 */
package com.garleria.android.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.SelectedLanguagesActivity;
import com.garleria.android.models.RootRecyclerModel;
import com.garleria.android.utilites.Constants;

import java.util.List;

public class RootRecyclerAdapter extends RecyclerView.Adapter<RootRecyclerAdapter.ViewHolder> {
    Context context;
    /**
     * Replaced on every bind, so it refers only to the adapter of the most recently bound section.
     */
    SubItemAdapter subItemAdapter;
    /**
     * One pool shared by every nested SubItemAdapter list, so views recycled in one section can be
     * rebound in another instead of being inflated again.
     */
    private final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    private final List<RootRecyclerModel> pressModels;
    public ProgressDialog mProgressDialog;

    String from;


    public RootRecyclerAdapter(Context context, List<RootRecyclerModel> pressModels, String from) {
        this.context = context;
        this.pressModels = pressModels;
        this.from = from;
    }

    @NonNull
    @Override
    public RootRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.root_rcy_items, parent, false);
        // Return a new holder instance
        RootRecyclerAdapter.ViewHolder viewHolder = new RootRecyclerAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RootRecyclerAdapter.ViewHolder holder, int position) {
        RootRecyclerModel data = pressModels.get(position);
        holder.titile_name.setText(data.getTitle_name());
        {
            // A fresh horizontal layout manager per bind, because a recycled holder receives a new
            // section's items and a layout manager cannot be shared between RecyclerViews.
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(
                    holder.rcy_home_sub_list.getContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false);
            if(from.contains("genres")){
                holder.titile_name.setCompoundDrawables(null, null, null, null);
            }
            holder.titile_name.setOnClickListener(v -> {
                // Title taps only navigate when from contains neither "similar" nor "genres"; the
                // extras pass the mode, the section title and the section's raw item data to the
                // next screen.
                if(!from.contains("similar") && !from.contains("genres")) {
                    Intent n = new Intent(context, SelectedLanguagesActivity.class);
                    n.putExtra("from", from);
                    n.putExtra("selected_lang", data.getTitle_name());
                    n.putExtra("dataSring",data.getDatasubItem());
                    context.startActivity(n);
                }
            });
            // Prefetch as many items as the section holds, so when the row scrolls into view its
            // horizontal items can be laid out ahead of time.
            layoutManager.setInitialPrefetchItemCount(data.getSubItemList().size());
            // Create sub item view adapter
            subItemAdapter = new SubItemAdapter(context, data.getSubItemList(),from);
            holder.rcy_home_sub_list.setLayoutManager(layoutManager);
            holder.rcy_home_sub_list.setAdapter(subItemAdapter);
            holder.rcy_home_sub_list.setRecycledViewPool(viewPool);
        }
    }

    @Override
    public int getItemCount() {
        return pressModels.size();
    }

    /**
     * Dismisses a dialog that is already showing before creating the new one; touches outside the
     * dialog do not close it.
     */
    protected void showProgress(String message) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            dismissProgress();
        }
        mProgressDialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    protected void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rcy_home_sub_list;
        TextView titile_name;
        LinearLayout rl_layou;

        public ViewHolder(View itemView) {
            super(itemView);
            rcy_home_sub_list = itemView.findViewById(R.id.rcy_home_sub_list);
            titile_name = itemView.findViewById(R.id.titile_name);
            rl_layou = itemView.findViewById(R.id.rl_layou);
            // Padding is set once per holder at creation, in pixels: similar-content lists get
            // (0,15,0,5) with no title icon, others (20,15,15,5). These checks use equals against
            // Constants values, while binding uses contains on literal substrings.
            if (from.equals(Constants.similarAlbums) || from.equals(Constants.similarSeries) || from.equals(Constants.similarMovies)) {
                rl_layou.setPadding(0, 15, 0, 5);
                titile_name.setCompoundDrawables(null, null, null, null);
            } else {
                rl_layou.setPadding(20, 15, 15, 5);
               }
        }
    }
}
