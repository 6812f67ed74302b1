/*
 * Links the testlogin layout to a single LoginButton field from the imported login widget library.
 * inflate builds the view tree and passes its root to bind. bind looks up the button by id and
 * keeps it with the root ConstraintLayout. If the button is absent, bind throws a
 * NullPointerException naming its id.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.facebook.login.widget.LoginButton;

public final class TestloginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoginButton loginBt;

    private TestloginBinding(@NonNull ConstraintLayout rootView, @NonNull LoginButton loginBt) {
        this.rootView = rootView;
        this.loginBt = loginBt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestloginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the tree stays detached and the root's XML layout parameters are
        // ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestloginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters; addView needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.testlogin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestloginBinding bind(@NonNull View rootView) {
        // The single required lookup needs no labelled block; its id is kept for the error
        // message.
        int id = R.id.login_bt;
        LoginButton loginBt = ViewBindings.findChildViewById(rootView, id);
        if (loginBt == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root to be a ConstraintLayout.
        return new TestloginBinding((ConstraintLayout) rootView, loginBt);
    }
}
