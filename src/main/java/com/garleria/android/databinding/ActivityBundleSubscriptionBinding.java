/*
 * Gives typed access to ten views of the activity_bundle_subscription layout plus its
 * ConstraintLayout root. Either inflate call builds the tree from the resource and delegates to
 * bind. bind looks each view up below the root, in the order the fields are declared. It stops at
 * the first view not found and throws a NullPointerException naming it; otherwise it calls the
 * private constructor. Instances therefore exist only with all ten final fields set, and those
 * fields never change afterwards.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ActivityBundleSubscriptionBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object bind received; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final LinearLayout benefitsLl;

  @NonNull
  public final TextView montlySub;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView rentPrice;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView watchIn;

  @NonNull
  public final TextView yearlySub;

  private ActivityBundleSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBt, @NonNull LinearLayout benefitsLl, @NonNull TextView montlySub,
      @NonNull ImageView posterImage, @NonNull TextView rentPrice, @NonNull TextView skip,
      @NonNull TextView subTv, @NonNull TextView title, @NonNull TextView watchIn,
      @NonNull TextView yearlySub) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.benefitsLl = benefitsLl;
    this.montlySub = montlySub;
    this.posterImage = posterImage;
    this.rentPrice = rentPrice;
    this.skip = skip;
    this.subTv = subTv;
    this.title = title;
    this.watchIn = watchIn;
    this.yearlySub = yearlySub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBundleSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBundleSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params while still
    // returning the layout root; the manual addView below needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bundle_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent and stays there.
    return bind(root);
  }

  @NonNull
  public static ActivityBundleSubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so the break carries it out; if back_bt and benefits_ll
      // are found but montly_sub is not, id is R.id.montly_sub when the break runs and the
      // remaining seven lookups never happen.
      id = R.id.back_bt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.benefits_ll;
      LinearLayout benefitsLl = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLl == null) {
        break missingId;
      }

      id = R.id.montly_sub;
      TextView montlySub = ViewBindings.findChildViewById(rootView, id);
      if (montlySub == null) {
        break missingId;
      }

      id = R.id.posterImage;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.rent_price;
      TextView rentPrice = ViewBindings.findChildViewById(rootView, id);
      if (rentPrice == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.sub_tv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watchIn;
      TextView watchIn = ViewBindings.findChildViewById(rootView, id);
      if (watchIn == null) {
        break missingId;
      }

      id = R.id.yearly_sub;
      TextView yearlySub = ViewBindings.findChildViewById(rootView, id);
      if (yearlySub == null) {
        break missingId;
      }

      // Casting the root happens only after all ten lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      return new ActivityBundleSubscriptionBinding((ConstraintLayout) rootView, backBt, benefitsLl,
          montlySub, posterImage, rentPrice, skip, subTv, title, watchIn, yearlySub);
    }
    // Only a break reaches this line; getResourceName converts the stored id to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
