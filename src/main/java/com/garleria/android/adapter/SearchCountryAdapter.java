/*
 * Lists country dial codes in a dialog and narrows them by name as the user types. On a tap, it
 * writes the code into the given TextView, passes the dial code to the hosting login or profile
 * screen and closes the dialog. The full list stays in pressModels, while filterList holds the
 * rows on show. Every position the RecyclerView asks for indexes filterList, not the full list.
 */
package com.garleria.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.LoginActivity;
import com.garleria.android.activity.ProfileActivity;
import com.garleria.android.models.CountryCodeModel;

import java.util.ArrayList;
import java.util.List;

public class SearchCountryAdapter extends RecyclerView.Adapter<SearchCountryAdapter.ViewHolder> {

    Context context;

    TextView tvspinner;
    Dialog dialog;

    private List<CountryCodeModel> pressModels;

    /**
     * Starts as a copy of the full list, so every country shows before any search. filter rebuilds
     * it in place.
     */
    private List<CountryCodeModel> filterList;

    String from;

    public SearchCountryAdapter(Context context, List<CountryCodeModel> pressModels, TextView tvspinner, Dialog dialog,String from) {
        this.context = context;
        this.pressModels = pressModels;
        this.tvspinner = tvspinner;
        this.dialog = dialog;
        this.filterList = new ArrayList<>(pressModels);
        this.from = from;
    }


    @NonNull
    @Override
    public SearchCountryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {


        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_country, viewGroup, false);

        return new SearchCountryAdapter.ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull SearchCountryAdapter.ViewHolder viewHolder, int i) {

        final CountryCodeModel pressModel = filterList.get(i);

        // The code text is the ISO code and dial code joined by a space, so "IN" and "+91" give
        // "IN +91".
        String codeName = pressModel.getIsoCode() + " " + pressModel.getDialCode();

        viewHolder.tv_country_code.setText(codeName);
        viewHolder.tv_country_name.setText(pressModel.getName());

        viewHolder.itemView.setOnClickListener(view -> {

            String codeNames = pressModel.getIsoCode() + " " + pressModel.getDialCode();
            tvspinner.setText(codeNames);
            // Any value of from other than "login" casts the context to ProfileActivity, so the
            // adapter must be created inside one of these two activities.
            if(from.equals("login")){
                ((LoginActivity) context).callToCode(pressModel.getDialCode());
            }else {
               ((ProfileActivity) context).callToCode(pressModel.getDialCode());
            }
            dialog.dismiss();

        });

    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String search) {

        // The list is rebuilt in place and the whole list is redrawn, because rows can appear and
        // vanish anywhere. The redraw is posted through the context, which must be an Activity.
        filterList.clear();

        // An empty or null query restores the full list. Otherwise both sides are lowercased and
        // names containing the query anywhere are kept in their original order, so "ind" keeps
        // "India".
        if (TextUtils.isEmpty(search)) {
            filterList.addAll(pressModels);
        } else {
            for (CountryCodeModel verModel : pressModels) {
                if (verModel.getName().toLowerCase().contains(search.toLowerCase()))
                    filterList.add(verModel);
            }
        }

        ((Activity) context).runOnUiThread(this::notifyDataSetChanged);

    }


    @Override
    public int getItemCount() {
        return filterList != null ? filterList.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView tv_country_code, tv_country_name;




        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_country_code = itemView.findViewById(R.id.tv_country_code);
            tv_country_name = itemView.findViewById(R.id.tv_country_name);




        }
    }


}
