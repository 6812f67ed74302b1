/*
 * Binds the transactions screen layout: a back button image and a RecyclerView under a
 * ConstraintLayout root. inflate creates the view tree and bind checks both children, back_bt
 * first, then rcy_plans_list. It builds the binding only when both are present, else it throws a
 * NullPointerException that names the first missing id.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class LayoutTransationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final RecyclerView rcyPlansList;

  /**
   * Private, so a binding can only come from bind, after both views have been checked non-null.
   */
  private LayoutTransationsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBt,
      @NonNull RecyclerView rcyPlansList) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.rcyPlansList = rcyPlansList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below. The parent
    // passed here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_transations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_bt;
      // A view under this id that is not an ImageView throws ClassCastException at this assignment
      // instead of taking the break.
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.rcy_plans_list;
      RecyclerView rcyPlansList = ViewBindings.findChildViewById(rootView, id);
      if (rcyPlansList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though both
      // children were found.
      return new LayoutTransationsBinding((ConstraintLayout) rootView, backBt, rcyPlansList);
    }
    // Example: if back_bt exists but rcy_plans_list does not, id was last set to
    // R.id.rcy_plans_list, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
