/*
 * Shows a list of SpinnerModel names as selectable rows and highlights the row at row_index with a
 * drawable background. A tap reports the position and name to the TVSeriesFragment through
 * updateFilter, moves row_index to that row and rebinds every row so the highlight follows. The
 * name of the highlighted row is kept in SelectedItem while binding, and SeletedItem returns it. A
 * pair of helpers can show and dismiss one progress dialog tied to the adapter's context.
 */
package com.garleria.android.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.fragments.TVSeriesFragment;
import com.garleria.android.models.SpinnerModel;

import java.util.List;

public class SpinnerTVseriesAdapter extends RecyclerView.Adapter<SpinnerTVseriesAdapter.ViewHolder> {

    private List<SpinnerModel> pressModels;
    Context context;
    AlertDialog dialog;
    /**
     * Position drawn as highlighted; it starts from the constructor argument and changes on each
     * tap. If it lies outside 0..size-1, no row is highlighted and SelectedItem keeps its last
     * value.
     */
    int row_index;
    TVSeriesFragment fragment;
    /**
     * Filled only when the highlighted row is bound, so it stays empty until that row has been
     * bound at least once.
     */
    String SelectedItem="";
    public ProgressDialog mProgressDialog;

    public SpinnerTVseriesAdapter(Context context, List<SpinnerModel> pressModels, TVSeriesFragment fragment, AlertDialog dialog, int row_index) {
        this.context = context;
        this.pressModels = pressModels;
        this.fragment = fragment;
        this.dialog = dialog;
        this.row_index = row_index;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item_new,parent,false);
        return new ViewHolder(view);
               }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final SpinnerModel model = pressModels.get(position);


        holder.text1.setText(model.getName());

        // The transparent branch is needed because holders are recycled; without it, a view that
        // once showed the highlighted row would keep the drawable at another position.
        if(position==row_index){
            holder.text1.setBackgroundResource(R.drawable.retangle_shape_spinner);
            SelectedItem=model.getName();
        }else{
            holder.text1.setBackgroundResource(R.color.transparent);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment is told first, then row_index moves and notifyDataSetChanged
                // rebinds everything. For example, with row_index 2, tapping position 5 calls
                // updateFilter(5, name), sets row_index to 5, clears row 2's background and
                // highlights row 5.
                fragment.updateFilter(position,model.getName());

                row_index=position;
                notifyDataSetChanged();

            }
        });
    }

    /**
     * Returns the name cached during binding rather than reading pressModels, so it reflects the
     * highlighted row only after that row has been bound.
     */
    public String SeletedItem(){
       return SelectedItem;

    }



    @Override
    public int getItemCount() {
        return (pressModels.size());
    }


    public class ViewHolder extends RecyclerView.ViewHolder {



        TextView text1;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            text1 =  itemView.findViewById(R.id.text1);

        }


    }

    /**
     * Any dialog already showing is dismissed first, so mProgressDialog holds at most one dialog.
     * A touch outside the dialog does not cancel it.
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
    /**
     * Clearing the field after dismissing makes further calls do nothing until showProgress runs
     * again.
     */
    protected void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }




}
