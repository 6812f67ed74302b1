/*
 * Lists cast and crew names as plain text rows, reusing the spinner row layout. Each bind only
 * sets the name; there is no click handling or highlighted row.
 */
package com.garleria.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.models.SubItemCastCrew;

import java.util.List;

public class SubItemCastCrewAdapter extends RecyclerView.Adapter<SubItemCastCrewAdapter.SubItemViewHolder> {

    private Context context;
    private List<SubItemCastCrew> subItemList;
    String from;
    int row_index=0;

    SubItemCastCrewAdapter(Context context, List<SubItemCastCrew> subItemList, String from){
        this.context = context;
        this.subItemList = subItemList;
        this.from = from;
    }

    @NonNull
    @Override
    public SubItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reusing spinner_item_new means the layout must keep a TextView with id text1 for the
        // holder's lookup.
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item_new,parent,false);

        return new SubItemCastCrewAdapter.SubItemViewHolder(view);
}

    @Override
    public void onBindViewHolder(@NonNull SubItemViewHolder holder, int position) {
        final SubItemCastCrew subItem =subItemList.get(position);

        // Only the name is shown; other fields of SubItemCastCrew do not reach the view.
        holder.text1.setText(subItem.getName());


    }

    @Override
    public int getItemCount() {
        return (subItemList.size());
    }

    class SubItemViewHolder extends RecyclerView.ViewHolder {

        TextView text1;

        /**
         * The TextView is looked up once per holder and reused on every rebind.
         */
        SubItemViewHolder(@NonNull View itemView) {
            super(itemView);

            text1 =  itemView.findViewById(R.id.text1);

        }
    }
}
