/*
 * Links the sample_list layout to a single ListView field. inflate builds the tree and passes its
 * root to bind. bind finds the list by id and keeps it with the root LinearLayout. If the list is
 * absent, bind throws a NullPointerException naming its id.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class SampleListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView sampleList;

    private SampleListBinding(@NonNull LinearLayout rootView, @NonNull ListView sampleList) {
        this.rootView = rootView;
        this.sampleList = sampleList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SampleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so XML layout parameters on the root are not
        // resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SampleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attachToParent true needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.sample_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SampleListBinding bind(@NonNull View rootView) {
        // Only one view is required, so a plain null check replaces the labelled block that bind
        // methods with several lookups use.
        int id = R.id.sample_list;
        ListView sampleList = ViewBindings.findChildViewById(rootView, id);
        if (sampleList == null) {
            // Converts the numeric id to its resource name for the exception text.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A ClassCastException follows if the root is not a LinearLayout.
        return new SampleListBinding((LinearLayout) rootView, sampleList);
    }
}
