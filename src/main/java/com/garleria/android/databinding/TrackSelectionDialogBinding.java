/*
 * Links the track_selection_dialog layout to typed fields: a Switch, cancel and ok buttons, and a
 * ViewPager. inflate builds the view tree and passes its root to bind. bind finds the four
 * children by id and keeps them with the root LinearLayout in final fields. If one is absent, bind
 * throws a NullPointerException naming the first id it could not find, so a binding never holds a
 * null view.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garleria.android.R;

public final class TrackSelectionDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only field here whose id is in camel case, R.id.simpleSwitch; the others use underscore
     * ids.
     */
    @NonNull
    public final Switch simpleSwitch;

    @NonNull
    public final Button trackSelectionDialogCancelButton;

    @NonNull
    public final Button trackSelectionDialogOkButton;

    @NonNull
    public final ViewPager trackSelectionDialogViewPager;

    private TrackSelectionDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Switch simpleSwitch, @NonNull Button trackSelectionDialogCancelButton,
            @NonNull Button trackSelectionDialogOkButton,
            @NonNull ViewPager trackSelectionDialogViewPager) {
        this.rootView = rootView;
        this.simpleSwitch = simpleSwitch;
        this.trackSelectionDialogCancelButton = trackSelectionDialogCancelButton;
        this.trackSelectionDialogOkButton = trackSelectionDialogOkButton;
        this.trackSelectionDialogViewPager = trackSelectionDialogViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the tree detached and the root's XML layout parameters
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout parameters; addView is explicit, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.track_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackSelectionDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Search order is simpleSwitch, cancel button, ok button, view pager. Setting id before
        // each lookup means, for example, that a missing ok button exits with its id while the
        // view pager lookup never runs.
        missingId: {
            id = R.id.simpleSwitch;
            Switch simpleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (simpleSwitch == null) {
                break missingId;
            }

            id = R.id.track_selection_dialog_cancel_button;
            Button trackSelectionDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (trackSelectionDialogCancelButton == null) {
                break missingId;
            }

            id = R.id.track_selection_dialog_ok_button;
            Button trackSelectionDialogOkButton = ViewBindings.findChildViewById(rootView, id);
            if (trackSelectionDialogOkButton == null) {
                break missingId;
            }

            id = R.id.track_selection_dialog_view_pager;
            ViewPager trackSelectionDialogViewPager = ViewBindings.findChildViewById(rootView, id);
            if (trackSelectionDialogViewPager == null) {
                break missingId;
            }

            // Reached only when all four views were found; the root cast throws ClassCastException
            // for any root that is not a LinearLayout.
            return new TrackSelectionDialogBinding((LinearLayout) rootView, simpleSwitch,
                    trackSelectionDialogCancelButton, trackSelectionDialogOkButton,
                    trackSelectionDialogViewPager);
        }
        // Resolves the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
