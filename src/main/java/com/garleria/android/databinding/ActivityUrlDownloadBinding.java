/*
 * Binds the activity_url_download layout, exposing no child views, so the binding holds only its
 * ConstraintLayout root. inflate builds the tree, and bind checks the root and wraps it without
 * any lookups.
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

public final class ActivityUrlDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityUrlDownloadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrlDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_url_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlDownloadBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, null is the only check. A non-null root that is not a
    // ConstraintLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityUrlDownloadBinding((ConstraintLayout) rootView);
  }
}
