/*
 * Binds the list_of_subcriptions layout: it finds five TextViews under a ConstraintLayout root and
 * exposes them as final fields, with the root also exposed as ll1. The inflate overloads create
 * the tree and delegate to bind. bind looks up each id in turn, casts the root partway through,
 * and finishes the lookups before calling the private constructor. A missing child becomes a
 * NullPointerException naming that id. A root of the wrong class becomes a ClassCastException.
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

public final class ListOfSubcriptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView OrderId;

  @NonNull
  public final TextView activatedDate;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView forToEnd;

  /**
   * ll1 holds the root itself, so it always equals the value of getRoot.
   */
  @NonNull
  public final ConstraintLayout ll1;

  @NonNull
  public final TextView titleOfPack;

  private ListOfSubcriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView OrderId, @NonNull TextView activatedDate, @NonNull TextView amount,
      @NonNull TextView forToEnd, @NonNull ConstraintLayout ll1, @NonNull TextView titleOfPack) {
    this.rootView = rootView;
    this.OrderId = OrderId;
    this.activatedDate = activatedDate;
    this.amount = amount;
    this.forToEnd = forToEnd;
    this.ll1 = ll1;
    this.titleOfPack = titleOfPack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfSubcriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfSubcriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the attach step in one place, the addView call below. That call
    // throws when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.list_of_subcriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfSubcriptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The ids are checked in the order OrderId, activated_date, amount, for_to_end,
      // title_of_pack. Only the first absent one is named in the error.
      id = R.id.OrderId;
      TextView OrderId = ViewBindings.findChildViewById(rootView, id);
      if (OrderId == null) {
        break missingId;
      }

      id = R.id.activated_date;
      TextView activatedDate = ViewBindings.findChildViewById(rootView, id);
      if (activatedDate == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.for_to_end;
      TextView forToEnd = ViewBindings.findChildViewById(rootView, id);
      if (forToEnd == null) {
        break missingId;
      }

      // This cast sits between the lookups. If the root is not a ConstraintLayout, it throws
      // ClassCastException even when title_of_pack is also absent, because that lookup has not run
      // yet.
      ConstraintLayout ll1 = (ConstraintLayout) rootView;

      id = R.id.title_of_pack;
      TextView titleOfPack = ViewBindings.findChildViewById(rootView, id);
      if (titleOfPack == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and ll1 end up holding one
      // object.
      return new ListOfSubcriptionsBinding((ConstraintLayout) rootView, OrderId, activatedDate,
          amount, forToEnd, ll1, titleOfPack);
    }
    // For example, a layout without activated_date gives "Missing required view with ID:
    // com.garleria.android:id/activated_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
