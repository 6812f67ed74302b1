/*
 * Links the root_rcy_items layout to typed fields: a RecyclerView, an inner LinearLayout and a
 * title text view. inflate creates the tree and hands its root to bind. bind looks up each child
 * by id and keeps it with the root LinearLayout in final fields. If one is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class RootRcyItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcyHomeSubList;

    /**
     * A LinearLayout found by id inside the root, separate from rootView.
     */
    @NonNull
    public final LinearLayout rlLayou;

    @NonNull
    public final TextView titileName;

    private RootRcyItemsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rcyHomeSubList, @NonNull LinearLayout rlLayou,
            @NonNull TextView titileName) {
        this.rootView = rootView;
        this.rcyHomeSubList = rcyHomeSubList;
        this.rlLayou = rlLayou;
        this.titileName = titileName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RootRcyItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the tree detached and the root's XML layout parameters
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RootRcyItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout parameters; addView below does the attaching, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.root_rcy_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RootRcyItemsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order is rcy_home_sub_list, rl_layou, titile_name; for example, a layout lacking
        // titile_name gets past the first two lookups and the error names titile_name.
        missingId: {
            id = R.id.rcy_home_sub_list;
            RecyclerView rcyHomeSubList = ViewBindings.findChildViewById(rootView, id);
            if (rcyHomeSubList == null) {
                break missingId;
            }

            id = R.id.rl_layou;
            LinearLayout rlLayou = ViewBindings.findChildViewById(rootView, id);
            if (rlLayou == null) {
                break missingId;
            }

            id = R.id.titile_name;
            TextView titileName = ViewBindings.findChildViewById(rootView, id);
            if (titileName == null) {
                break missingId;
            }

            // Only reached with all three views found; a root of any type other than LinearLayout
            // fails the cast.
            return new RootRcyItemsBinding((LinearLayout) rootView, rcyHomeSubList, rlLayou,
                    titileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
