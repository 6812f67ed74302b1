/*
 * Wraps the text_error layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root. inflate builds the tree and passes the root to bind, and bind just checks
 * for null and casts it.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garleria.android.R;

public final class TextErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private TextErrorBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tree is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.text_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextErrorBinding bind(@NonNull View rootView) {
        // With no child ids to look up, a null root is the only case left for bind to reject.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new TextErrorBinding((ConstraintLayout) rootView);
    }
}
