/*
 * Links the subscription_item layout to three text view fields: description, price and title.
 * inflate builds the view tree and passes its root to bind. bind finds each text view by id and
 * stores it with the root LinearLayout in final fields. If any of the three is absent, bind throws
 * a NullPointerException naming the first missing id.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class SubscriptionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView title;

    private SubscriptionItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView description, @NonNull TextView price, @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.price = price;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the tree is detached and the root's XML layout parameters are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout parameters; attaching happens through addView,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.subscription_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run description, price, title. The id is set before each one, so if price is
        // absent the block exits with price's id and title is never searched.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all three text views exist; the root cast fails with
            // ClassCastException for a non-LinearLayout root.
            return new SubscriptionItemBinding((LinearLayout) rootView, description, price, title);
        }
        // Maps the numeric id to its resource name so the error names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
