/*
 * Links the plan_items layout to typed fields: three text views, a radio button and an inner
 * LinearLayout. inflate builds the tree and hands its root to bind. bind finds each child by id
 * and keeps it with the root in final fields. A missing child stops bind with a
 * NullPointerException naming its id. The root itself must be a LinearLayout, because bind casts
 * it.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class PlanItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView durestion;

    @NonNull
    public final TextView fucters;

    @NonNull
    public final TextView packName;

    @NonNull
    public final RadioButton radioButton;

    /**
     * An inner LinearLayout found by id under the root, distinct from rootView.
     */
    @NonNull
    public final LinearLayout rlLayou;

    private PlanItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView durestion,
            @NonNull TextView fucters, @NonNull TextView packName,
            @NonNull RadioButton radioButton, @NonNull LinearLayout rlLayou) {
        this.rootView = rootView;
        this.durestion = durestion;
        this.fucters = fucters;
        this.packName = packName;
        this.radioButton = radioButton;
        this.rlLayou = rlLayou;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so the root's layout parameters from the XML are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets its layout parameters be used, while addView
        // stays under attachToParent; that flag needs a non-null parent.
        View root = inflater.inflate(R.layout.plan_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanItemsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order is durestion, fucters, pack_name, radio_button, rl_layou. The id of the current
        // lookup is set before it runs, so a null result leaves that id for the error message
        // below.
        missingId: {
            id = R.id.durestion;
            TextView durestion = ViewBindings.findChildViewById(rootView, id);
            if (durestion == null) {
                break missingId;
            }

            id = R.id.fucters;
            TextView fucters = ViewBindings.findChildViewById(rootView, id);
            if (fucters == null) {
                break missingId;
            }

            id = R.id.pack_name;
            TextView packName = ViewBindings.findChildViewById(rootView, id);
            if (packName == null) {
                break missingId;
            }

            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.rl_layou;
            LinearLayout rlLayou = ViewBindings.findChildViewById(rootView, id);
            if (rlLayou == null) {
                break missingId;
            }

            // Only reached after all five lookups returned views; the root cast fails with
            // ClassCastException for any other root type.
            return new PlanItemsBinding((LinearLayout) rootView, durestion, fucters, packName,
                    radioButton, rlLayou);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
