/*
 * Binds the item_profile_manage_shimmer layout, which exposes only its root: bind looks up no
 * children and just checks and casts the root.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garleria.android.R;

public final class ItemProfileManageShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProfileManageShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileManageShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileManageShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned by the inflater and attached afterwards if asked for, so bind always
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.item_profile_manage_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileManageShimmerBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, a null root is the only failure reported with a message; a
    // root that is not a LinearLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProfileManageShimmerBinding((LinearLayout) rootView);
  }
}
