/*
 * Binds the activity_mange_profiles layout, holding its ConstraintLayout root and seven descendant
 * views: an ImageView, two RelativeLayouts, two TextViews, a RecyclerView and a ShimmerFrameLayout
 * from the Facebook Shimmer library. inflate creates the tree without attaching it, optionally
 * adds it to a parent, and hands the root to bind. bind looks up the seven ids one at a time in
 * alphabetical order. It calls the private constructor only after all seven are found, so every
 * public field is non-null once an instance exists.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityMangeProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final RelativeLayout ll2;

  @NonNull
  public final TextView manageProfileTitel;

  @NonNull
  public final TextView manageProfiles;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlLl1;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The parameters are positional and several share a type, so swapping manageProfileTitel and
   * manageProfiles would still compile. Their order must match the call in bind.
   */
  private ActivityMangeProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBt, @NonNull RelativeLayout ll2, @NonNull TextView manageProfileTitel,
      @NonNull TextView manageProfiles, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlLl1, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.ll2 = ll2;
    this.manageProfileTitel = manageProfileTitel;
    this.manageProfiles = manageProfiles;
    this.recyclerview = recyclerview;
    this.rlLl1 = rlLl1;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMangeProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMangeProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build layout params for the root from the parent,
    // even though attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_mange_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMangeProfilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names exactly the
    // view that was not found. For example, if only rl_ll1 is absent, the first five lookups pass
    // and the error names rl_ll1.
    missingId: {
      id = R.id.back_bt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.ll2;
      RelativeLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.manage_profile_titel;
      TextView manageProfileTitel = ViewBindings.findChildViewById(rootView, id);
      if (manageProfileTitel == null) {
        break missingId;
      }

      id = R.id.manage_profiles;
      TextView manageProfiles = ViewBindings.findChildViewById(rootView, id);
      if (manageProfiles == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_ll1;
      RelativeLayout rlLl1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLl1 == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The type is checked at this assignment, so the view with id shimmerLayout must be a
      // ShimmerFrameLayout or a subclass of it.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ActivityMangeProfilesBinding((ConstraintLayout) rootView, backBt, ll2,
          manageProfileTitel, manageProfiles, recyclerview, rlLl1, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
