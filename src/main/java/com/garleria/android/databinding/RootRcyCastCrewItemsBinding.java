/*
 * Links the root_rcy_cast_crew_items layout to typed fields: a RecyclerView, an inner LinearLayout
 * and a title text view. inflate builds the view tree and passes its root to bind. bind finds the
 * three children by id and stores them with the root LinearLayout in final fields. A missing child
 * makes bind throw a NullPointerException naming that id, so a built binding always holds every
 * view.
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

public final class RootRcyCastCrewItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcyHomeSubList;

    /**
     * An inner container found by its own id under the root, not the root itself.
     */
    @NonNull
    public final LinearLayout rlLayou;

    @NonNull
    public final TextView titileName;

    private RootRcyCastCrewItemsBinding(@NonNull LinearLayout rootView,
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
    public static RootRcyCastCrewItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the tree is detached and the root's XML layout parameters stay
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RootRcyCastCrewItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching is done by addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.root_rcy_cast_crew_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RootRcyCastCrewItemsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Searches rcy_home_sub_list, rl_layou, then titile_name. Each id is stored before its
        // lookup, so a failure carries exactly that id out of the block.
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

            // Runs only when all three views were found; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new RootRcyCastCrewItemsBinding((LinearLayout) rootView, rcyHomeSubList,
                    rlLayou, titileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
