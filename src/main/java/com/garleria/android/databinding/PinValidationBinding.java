/*
 * Links the pin_validation layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up one cancel text view, four edit texts and one ok text view by id,
 * then keeps them with the root in final fields. If any of these views is absent, bind throws a
 * NullPointerException naming it, so a binding object always holds all six views. The layout's
 * root must be a RelativeLayout.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class PinValidationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancelAction;

    @NonNull
    public final EditText etOtp1;

    @NonNull
    public final EditText etOtp2;

    @NonNull
    public final EditText etOtp3;

    @NonNull
    public final EditText etOtp4;

    @NonNull
    public final TextView okAction;

    /**
     * Private, so instances come only from bind, which passes every view already checked for null.
     */
    private PinValidationBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelAction,
            @NonNull EditText etOtp1, @NonNull EditText etOtp2, @NonNull EditText etOtp3,
            @NonNull EditText etOtp4, @NonNull TextView okAction) {
        this.rootView = rootView;
        this.cancelAction = cancelAction;
        this.etOtp1 = etOtp1;
        this.etOtp2 = etOtp2;
        this.etOtp3 = etOtp3;
        this.etOtp4 = etOtp4;
        this.okAction = okAction;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinValidationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not resolved against any
        // container, and the tree stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinValidationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are resolved; attaching is
        // done by the addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.pin_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinValidationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in the order cancel, et_otp1 to et_otp4, then ok. Each one stores its id
        // first, so if et_otp3 is absent the message names et_otp3 and no later id is tried.
        missingId: {
            id = R.id.cancel_action;
            TextView cancelAction = ViewBindings.findChildViewById(rootView, id);
            if (cancelAction == null) {
                break missingId;
            }

            id = R.id.et_otp1;
            EditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
            if (etOtp1 == null) {
                break missingId;
            }

            id = R.id.et_otp2;
            EditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
            if (etOtp2 == null) {
                break missingId;
            }

            id = R.id.et_otp3;
            EditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
            if (etOtp3 == null) {
                break missingId;
            }

            id = R.id.et_otp4;
            EditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
            if (etOtp4 == null) {
                break missingId;
            }

            id = R.id.ok_action;
            TextView okAction = ViewBindings.findChildViewById(rootView, id);
            if (okAction == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new PinValidationBinding((RelativeLayout) rootView, cancelAction, etOtp1, etOtp2,
                    etOtp3, etOtp4, okAction);
        }
        // Turns the numeric id back into its full resource name so the message names the layout
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
