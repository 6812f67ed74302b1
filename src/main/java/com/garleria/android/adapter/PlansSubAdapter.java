/*
 * Shows the subscription plans as single-choice rows and tracks the chosen one by position in
 * row_index, which starts at 0. Binding the chosen row copies its id, name, price and duration
 * into fields read by the getters, logs analytics events, and updates the hosting
 * SubcriptionPlanActivity's proceed button and discount code. Tapping a row or its radio button
 * moves row_index and rebinds every row, so those steps run again for the new choice. The context
 * must be a SubcriptionPlanActivity, because the selected-row branch casts it.
 */
package com.garleria.android.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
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
import com.garleria.android.activity.SubcriptionPlanActivity;
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia;
import com.garleria.android.models.PlanSubModel;

import java.util.List;

public class PlansSubAdapter extends RecyclerView.Adapter<PlansSubAdapter.ViewHolder> {
    private List<PlanSubModel> pressModels;
    Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor mEditorObj;
    public ProgressDialog mProgressDialog;
    /**
     * Only one row is highlighted at a time because every bind compares its position against this
     * single value.
     */
    int row_index = 0;
    String discountcode = "";
    String selectedId = "";
    /**
     * Selection fields hold the values last copied from the selected row's model; until that row
     * is first bound they keep these defaults.
     */
    String selectedAmount = "0";
    String selectedName = "";
    String selectedDicription = "";
    String selectedDuration = "";

    public PlansSubAdapter(Context context, List<PlanSubModel> pressModels) {
        this.context = context;
        this.pressModels = pressModels;
    }

    @NonNull
    @Override
    public PlansSubAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_items, parent, false);
        // Preferences are fetched here rather than in the constructor; binding reads the IsRenewal
        // key from them, which works because RecyclerView creates a holder before binding it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mEditorObj = sharedPreferences.edit();
        // Return a new holder instance
        PlansSubAdapter.ViewHolder viewHolder = new PlansSubAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PlansSubAdapter.ViewHolder holder, int position) {

        PlanSubModel data = pressModels.get(position);
        // Strips "_sub" from the displayed name, e.g. "gold_sub" shows as "gold".
        holder.pack_name.setText(data.getName().replace("_sub",""));
        // Price line is symbol, price, then duration in days, e.g. "$ 9.99 / 30 days".
        holder.durestion.setText(data.getCurrencySymbol()+" "+data.getPrice()+" / "+data.getDuration()+" days");

        // Features arrive as a JSON-like array string; strip brackets and put one feature per line
        String temp=data.getFeatures().replace("[\"", "");
        String temp1=temp.replace("\"]", "");
        // For example ["HD","No ads"] loses the leading [" and trailing "], and each "," separator
        // becomes a newline, giving HD and No ads on two lines.
        String finalcontent=temp1.replace("\",\"", "\n");
        holder.fucters.setText(finalcontent);


        // Runs on every bind of the selected row, including rebinds from scrolling, so the
        // analytics events and activity updates can fire more than once for the same choice.
        if (position == row_index) {
            holder.rl_layou.setBackgroundColor(context.getResources().getColor(R.color.red_orange_lable));
            holder.radio_button.setChecked(true);
            selectedAmount = data.getPrice();
            selectedDuration = ""+data.getDuration();
            if(data.getName()!=null){
                // getSeletName returns this field, which keeps its earlier value when the name is
                // null, while selectedName becomes the text "null".
                selectedDicription=""+data.getName();
            }


          selectedId  = data.getId();
            selectedName = ""+data.getName();
            FirebaseAnalyticsGarleRia.FirebaseAnalyticsSelectedPlanGA4(context,selectedName);
            ((SubcriptionPlanActivity)context).proceed.setText("Continue to "+data.getName());

            new FirebaseAnalyticsGarleRia().FirebaseAnalyticsViewItem(context,data.getId(),data.getName(),sharedPreferences.getString("IsRenewal", "subscription"),
                    data.getActualPrice(),data.getCurrencyCode(), "plan");

            ((SubcriptionPlanActivity)context).updateDiscountCode();


          } else {
            holder.rl_layou.setBackgroundColor(context.getResources().getColor(R.color.black_lable_new1));
            holder.radio_button.setChecked(false);
          }

        holder.itemView.setOnClickListener(view -> {
            // notifyDataSetChanged repaints the old row as unselected and rebinds the new row,
            // which is what refreshes the selection fields.
            row_index = position;
            notifyDataSetChanged();
          });
        holder.radio_button.setOnClickListener(view -> {
            row_index = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return pressModels.size();
    }

    public int getposion(){
        return row_index;
    }
    /**
     * The getters return what the last bind of the selected row stored; reading them after
     * row_index changes but before the rebind gives the previous plan's values.
     */
    public String getSelectedAmount() {
        return selectedAmount;
    }

    public String getSeletId() {
        return selectedId;
    }

    public String getSeletName() {
        return selectedDicription;
    }

    public String getSeletDuration() {
        return selectedDuration;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView pack_name;
        TextView durestion;
        TextView fucters;
        RadioButton radio_button;
        LinearLayout rl_layou;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rl_layou = itemView.findViewById(R.id.rl_layou);
            this.pack_name = itemView.findViewById(R.id.pack_name);
            this.durestion = itemView.findViewById(R.id.durestion);
            this.fucters = itemView.findViewById(R.id.fucters);
            this.radio_button = itemView.findViewById(R.id.radio_button);
        }
    }
}
