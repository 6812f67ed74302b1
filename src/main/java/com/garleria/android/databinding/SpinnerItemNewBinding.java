/*
 * Links the spinner_item_new layout to a single text view field. inflate builds the tree and hands
 * its root to bind. bind finds the text view by id and keeps it with the root LinearLayout. A
 * missing text view makes bind throw a NullPointerException naming the id.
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

public final class SpinnerItemNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text1;

    private SpinnerItemNewBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the tree detached and the root's XML layout parameters
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItemNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout parameters; addView needs it to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.spinner_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerItemNewBinding bind(@NonNull View rootView) {
        // R.id.text1 is the app's own resource id from com.garleria.android.R, not the platform's
        // android.R.id.text1.
        int id = R.id.text1;
        TextView text1 = ViewBindings.findChildViewById(rootView, id);
        // Absence of the single required view ends construction with an exception naming its
        // resource.
        if (text1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's root to be a LinearLayout.
        return new SpinnerItemNewBinding((LinearLayout) rootView, text1);
    }
}
