/*
 * Lists past subscription purchases, one row per OldSubModel, showing plan name, order id, start
 * date, the covered period and the amount paid. The adapter only reads the list given at
 * construction and keeps no selection or click state.
 */
package com.garleria.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.models.OldSubModel;

import java.util.List;

public class OldSubAdapter extends RecyclerView.Adapter<OldSubAdapter.ViewHolder> {
    private List<OldSubModel> pressModels;
    Context context;
    public OldSubAdapter(Context context, List<OldSubModel> pressModels) {
        this.context = context;
        this.pressModels = pressModels;
    }

    @NonNull
    @Override
    public OldSubAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_subcriptions, parent, false);
        // Return a new holder instance
        OldSubAdapter.ViewHolder viewHolder = new OldSubAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull OldSubAdapter.ViewHolder holder, int position) {

        OldSubModel  data = pressModels.get(position);
        holder.title_of_pack.setText(data.getName());
        holder.activated_date.setText(data.getStartDate());
        holder.OrderId.setText(data.getOrderId());
        // The period is the start and end strings joined with " to ", exactly as the model returns
        // them.
        holder.for_to_end.setText(data.getStartDate()+" to "+data.getEndDate());
        // A price of exactly the string "0" shows "N/A"; any other price is shown after the
        // currency symbol and a space, e.g. symbol "$" and price "4.99" give "$ 4.99". The
        // comparison is on text, so "0.00" is shown as an amount.
        if(data.getPrice().equals("0")){
            holder.amount.setText("N/A");
        } else {
            holder.amount.setText(data.getCurrencySymbol()+" "+data.getPrice());
        }
    }

    @Override
    public int getItemCount() {
        return pressModels.size();
    }
    /**
     * Looks up the row's views once per inflated layout so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView activated_date;
        TextView title_of_pack;
        TextView OrderId;
        TextView for_to_end;
        TextView amount;
        ConstraintLayout ll1;
        public ViewHolder(View itemView) {
            super(itemView);
            this.OrderId = itemView.findViewById(R.id.OrderId);
            this.activated_date = itemView.findViewById(R.id.activated_date);
            this.title_of_pack = itemView.findViewById(R.id.title_of_pack);
            this.for_to_end = itemView.findViewById(R.id.for_to_end);
            this.amount = itemView.findViewById(R.id.amount);
            this.ll1 = itemView.findViewById(R.id.ll1);

        }
    }
}
