/*
 * Binds the new_plan_items layout: it finds five TextViews under a ConstraintLayout root and
 * stores them in public final fields. The inflate overloads create the tree and hand it to bind.
 * bind checks the ids in a fixed order and builds the object only when all five exist. The root is
 * exposed only through getRoot; no field aliases it.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class NewPlanItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationCount;

  @NonNull
  public final TextView is4k;

  @NonNull
  public final TextView isMultidevice;

  @NonNull
  public final TextView payBtSubscription;

  @NonNull
  public final TextView planeCount;

  /**
   * Private, so bind is the only path that creates an instance, and every field is filled from one
   * view tree.
   */
  private NewPlanItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationCount, @NonNull TextView is4k, @NonNull TextView isMultidevice,
      @NonNull TextView payBtSubscription, @NonNull TextView planeCount) {
    this.rootView = rootView;
    this.durationCount = durationCount;
    this.is4k = is4k;
    this.isMultidevice = isMultidevice;
    this.payBtSubscription = payBtSubscription;
    this.planeCount = planeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPlanItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPlanItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only with attachToParent false; otherwise addView below throws.
    View root = inflater.inflate(R.layout.new_plan_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPlanItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The order is duration_count, is_4k, is_multidevice, pay_bt_subscription, plane_count. With
      // both is_4k and plane_count absent, the message names is_4k.
      id = R.id.duration_count;
      TextView durationCount = ViewBindings.findChildViewById(rootView, id);
      if (durationCount == null) {
        break missingId;
      }

      id = R.id.is_4k;
      TextView is4k = ViewBindings.findChildViewById(rootView, id);
      if (is4k == null) {
        break missingId;
      }

      id = R.id.is_multidevice;
      TextView isMultidevice = ViewBindings.findChildViewById(rootView, id);
      if (isMultidevice == null) {
        break missingId;
      }

      id = R.id.pay_bt_subscription;
      TextView payBtSubscription = ViewBindings.findChildViewById(rootView, id);
      if (payBtSubscription == null) {
        break missingId;
      }

      id = R.id.plane_count;
      TextView planeCount = ViewBindings.findChildViewById(rootView, id);
      if (planeCount == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups. A root that is not a ConstraintLayout
      // therefore raises ClassCastException only when every TextView was found.
      return new NewPlanItemsBinding((ConstraintLayout) rootView, durationCount, is4k, isMultidevice,
          payBtSubscription, planeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
