/*
 * Holds typed references to the views of the activity_subscription layout, so callers need no
 * per-view lookups. Both inflate methods build the view tree and pass its root to bind. bind finds
 * each of the nine child views by id and throws an error naming the first one it cannot find.
 * Otherwise it hands all of them to the private constructor, so after a successful bind every
 * field is set once and none is null.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * This is the root passed to bind. bind casts it to RelativeLayout, so a root of any other type
   * fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout RemoveAds;

  @NonNull
  public final LinearLayout allFeatures;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final RelativeLayout cc;

  @NonNull
  public final ProgressBar loadProducts;

  @NonNull
  public final TextView manageSub;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView restore;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivitySubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RemoveAds, @NonNull LinearLayout allFeatures,
      @NonNull Button btnDismiss, @NonNull RelativeLayout cc, @NonNull ProgressBar loadProducts,
      @NonNull TextView manageSub, @NonNull RecyclerView recyclerview, @NonNull TextView restore,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.RemoveAds = RemoveAds;
    this.allFeatures = allFeatures;
    this.btnDismiss = btnDismiss;
    this.cc = cc;
    this.loadProducts = loadProducts;
    this.manageSub = manageSub;
    this.recyclerview = recyclerview;
    this.restore = restore;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone form: with no parent, the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can come from it. Attach is always false here, and
    // attaching is done below by addView, so bind always receives the layout's own root rather
    // than the parent. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is set before each search, so on break it still holds the id of the view that was not
    // found. Views are checked in this fixed order, and only the first missing one is reported.
    missingId: {
      id = R.id.RemoveAds;
      LinearLayout RemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (RemoveAds == null) {
        break missingId;
      }

      id = R.id.allFeatures;
      LinearLayout allFeatures = ViewBindings.findChildViewById(rootView, id);
      if (allFeatures == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.cc;
      RelativeLayout cc = ViewBindings.findChildViewById(rootView, id);
      if (cc == null) {
        break missingId;
      }

      id = R.id.loadProducts;
      ProgressBar loadProducts = ViewBindings.findChildViewById(rootView, id);
      if (loadProducts == null) {
        break missingId;
      }

      id = R.id.manageSub;
      TextView manageSub = ViewBindings.findChildViewById(rootView, id);
      if (manageSub == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivitySubscriptionBinding((RelativeLayout) rootView, RemoveAds, allFeatures,
          btnDismiss, cc, loadProducts, manageSub, recyclerview, restore, toolbar);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
