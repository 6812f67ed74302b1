/*
 * Wraps the activity_billing_client_wrapper layout, which exposes no child views, only its root
 * typed as ConstraintLayout. inflate builds the tree, and bind checks the root for null and casts
 * it, so there are no id lookups that could fail.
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

public final class ActivityBillingClientWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityBillingClientWrapperBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingClientWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingClientWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_billing_client_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingClientWrapperBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, and getRoot would return
    // null despite its annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBillingClientWrapperBinding((ConstraintLayout) rootView);
  }
}
