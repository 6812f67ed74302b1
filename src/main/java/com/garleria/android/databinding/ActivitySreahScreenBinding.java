/*
 * Binds the activity_sreah_screen layout, whose root must be a LinearLayout. Its typed fields
 * cover a SearchView, a results TextView, a RecyclerView, a RelativeLayout and a
 * ShimmerFrameLayout from the shimmer library. inflate creates the tree and calls bind, which
 * finds five required children by id in order and returns a binding, or throws naming the first
 * one absent. No field aliases the root, which is reachable only through getRoot.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivitySreahScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyHomeSearchList;

  @NonNull
  public final RelativeLayout rlLl2;

  @NonNull
  public final TextView searchResultsTv;

  @NonNull
  public final SearchView searchView;

  /**
   * Typed as ShimmerFrameLayout, so the view with id shimmerLayout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ActivitySreahScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyHomeSearchList, @NonNull RelativeLayout rlLl2,
      @NonNull TextView searchResultsTv, @NonNull SearchView searchView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.rcyHomeSearchList = rcyHomeSearchList;
    this.rlLl2 = rlLl2;
    this.searchResultsTv = searchResultsTv;
    this.searchView = searchView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySreahScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySreahScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sreah_screen, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs, so if bind then throws, the view stays in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySreahScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these five lookups decides which id the exception reports when several are
      // missing.
      id = R.id.rcy_home_search_list;
      RecyclerView rcyHomeSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rcyHomeSearchList == null) {
        break missingId;
      }

      id = R.id.rl_ll2;
      RelativeLayout rlLl2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLl2 == null) {
        break missingId;
      }

      id = R.id.search_results_tv;
      TextView searchResultsTv = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsTv == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every child is found, so a wrong root type that also
      // lacks a child fails with the NullPointerException below instead.
      return new ActivitySreahScreenBinding((LinearLayout) rootView, rcyHomeSearchList, rlLl2,
          searchResultsTv, searchView, shimmerLayout);
    }
    // This is reached only through a break, with id holding the missing view's id. The message
    // then reads e.g. "Missing required view with ID: com.garleria.android:id/search_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
