/*
 * Binds billing-library ProductDetails into subscription plan cards with a name, a radio button
 * and a background colour. The card at position 0 is always drawn as chosen, with a red-orange
 * background and a checked radio, and every other card is black and unchecked. A tap forwards the
 * bound position to SubscriptionActivity.onItemClick, so the adapter must be created with that
 * activity as its context.
 */
package com.garleria.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.SubscriptionActivity;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ProductDetailsViewHolder> {

    private List<ProductDetails> pressModels;
    Context context;


    public SubscriptionAdapter(Context context, List<ProductDetails> pressModels) {
        this.context = context;
        this.pressModels = pressModels;

    }

    @NonNull
    @Override
    public ProductDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_items, parent, false);
        return new ProductDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductDetailsViewHolder holder, final int position) {
        final ProductDetails model = pressModels.get(position);
        holder.pack_name.setText(model.getName().toString()+"test"+position);


        // The cast requires context to be a SubscriptionActivity, otherwise the tap throws
        // ClassCastException. The position passed is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SubscriptionActivity)context).onItemClick(position);

            }
        });

        // The chosen look depends only on the position, not on taps. Both branches set the colour
        // and the radio state, so recycled holders never keep another row's look.
        if(position==0){
            holder.rl_layou.setBackgroundColor(context.getResources().getColor(R.color.red_orange_lable));
            holder.radio_button.setChecked(true);

        }else{
            holder.rl_layou.setBackgroundColor(context.getResources().getColor(R.color.black_lable_new1));
            holder.radio_button.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class ProductDetailsViewHolder extends RecyclerView.ViewHolder {
        TextView pack_name,durestion,fucters;;
        ImageView image;
        LinearLayout rl_layou;
        RadioButton radio_button;

        /**
         * The holder looks up the card's views once so that binding only has to set their values.
         */
        public ProductDetailsViewHolder(@NonNull View itemView) {
            super(itemView);

            rl_layou =  itemView.findViewById(R.id.rl_layou);
            pack_name =  itemView.findViewById(R.id.pack_name);
            durestion =  itemView.findViewById(R.id.durestion);
            fucters =  itemView.findViewById(R.id.fucters);
            radio_button =  itemView.findViewById(R.id.radio_button);

        }
    }
}
