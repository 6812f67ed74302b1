/*
 * Builds a list of titled sections, each with a vertical nested RecyclerView that a
 * SubItemCastCrewAdapter fills with that section's entries, passing the from string down to it.
 * Unlike the other root adapter it attaches no title click and no mode-specific styling. Every
 * nested list shares one view pool, and the progress-dialog helpers work the same way as there.
 */
package com.garleria.android.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.models.RootRecyclerCastCrewModel;

import java.util.List;

public class RootRecyclerCastCrewAdapter extends RecyclerView.Adapter<RootRecyclerCastCrewAdapter.ViewHolder> {
    Context context;
    /**
     * Overwritten on each bind, so only the last bound section's adapter is kept here.
     */
    SubItemCastCrewAdapter subItemAdapter;
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    private List<RootRecyclerCastCrewModel> pressModels;
    public ProgressDialog mProgressDialog;

    String from;
    public RootRecyclerCastCrewAdapter(Context context,List<RootRecyclerCastCrewModel> pressModels,String from) {
        this.context = context;
        this.pressModels = pressModels;
        this.from = from;
    }

    @NonNull
    @Override
    public RootRecyclerCastCrewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.root_rcy_cast_crew_items, parent, false);
        // Return a new holder instance
        RootRecyclerCastCrewAdapter.ViewHolder viewHolder = new RootRecyclerCastCrewAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RootRecyclerCastCrewAdapter.ViewHolder holder, int position) {
        RootRecyclerCastCrewModel data = pressModels.get(position);

            holder.titile_name.setText(data.getTitle_name());

        {
            // A new manager per bind because holders are recycled across sections; VERTICAL stacks
            // the section's entries instead of scrolling them sideways.
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(
                    holder.rcy_home_sub_list.getContext(),
                    LinearLayoutManager.VERTICAL,
                    false);

            // The prefetch count equals the section size, e.g. a section of 8 entries asks for all
            // 8 to be laid out ahead as the row nears the screen.
            layoutManager.setInitialPrefetchItemCount(data.getSubItemList().size());
            // Create sub item view adapter
            subItemAdapter = new SubItemCastCrewAdapter(context,
                    data.getSubItemList(),from);
            holder.rcy_home_sub_list.setLayoutManager(layoutManager);
            holder.rcy_home_sub_list.setAdapter(subItemAdapter);
            // The shared pool lets entry views scrolled away in one section be reused in another
            // instead of each nested list inflating its own.
            holder.rcy_home_sub_list.setRecycledViewPool(viewPool);
        }

    }

    @Override
    public int getItemCount() {
        return pressModels.size();
    }

    /**
     * Replaces any dialog that is showing before creating the new one; the dialog stays up on
     * outside touches until dismissProgress is called.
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
            this.rcy_home_sub_list = itemView.findViewById(R.id.rcy_home_sub_list);
            this.titile_name = itemView.findViewById(R.id.titile_name);
            this.rl_layou = itemView.findViewById(R.id.rl_layou);

        }
    }
}
