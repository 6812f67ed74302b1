/*
 * Shows live-stream filter options with one highlighted row for the LiveStremFragment. Binding
 * sets no tap handler, so the highlight stays at the row_index given at construction. SelectedItem
 * takes that row's name when the row is bound. showProgress and dismissProgress keep at most one
 * progress dialog in mProgressDialog.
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
import com.garleria.android.fragments.LiveStremFragment;
import com.garleria.android.models.SpinnerModel;

import java.util.List;

public class SpinnerLiveAdapter extends RecyclerView.Adapter<SpinnerLiveAdapter.ViewHolder> {

    Context context;
    private List<SpinnerModel> pressModels;
    LiveStremFragment fragment;

    AlertDialog dialog;
    /**
     * Index of the highlighted row. Nothing in this class changes it after construction.
     */
    int row_index;
    public ProgressDialog mProgressDialog;

    /**
     * Empty until the highlighted row is bound. If row_index is outside the list, it stays empty.
     */
    String SelectedItem = "";

    public SpinnerLiveAdapter(Context context, List<SpinnerModel> pressModels, LiveStremFragment fragment, AlertDialog dialog, int row_index) {
        this.context = context;
        this.pressModels = pressModels;
        this.fragment = fragment;
        this.dialog = dialog;
        this.row_index = row_index;
    }


    @NonNull
    @Override
    public SpinnerLiveAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.spinner_item_new, viewGroup, false);

        return new SpinnerLiveAdapter.ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull SpinnerLiveAdapter.ViewHolder viewHolder, int i) {

        final SpinnerModel pressModel = pressModels.get(i);

        viewHolder.text1.setText(pressModel.getName());

        // Both branches set the background, so a recycled holder drops a highlight left from an
        // earlier row.
        if (i == row_index) {
            viewHolder.text1.setBackgroundResource(R.drawable.retangle_shape_spinner);
            SelectedItem = pressModel.getName();
        } else {
            viewHolder.text1.setBackgroundResource(R.color.transparent);
        }


    }

    public String SeletedItem() {
        return SelectedItem;
    }


    @Override
    public int getItemCount() {
        return pressModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView text1;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            text1 = itemView.findViewById(R.id.text1);


        }
    }

    /////my proccess isShowing
    protected void showProgress(String message) {
        // An open dialog is dismissed first, so a second call replaces the dialog rather than
        // stacking another one.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            dismissProgress();
        }
        mProgressDialog = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /////my proccess dismiss
    protected void dismissProgress() {
        // Clearing the field makes repeated dismiss calls do nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
