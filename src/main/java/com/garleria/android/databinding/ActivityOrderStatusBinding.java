/*
 * Binds the activity_order_status layout to typed view references. inflate builds the tree from
 * that layout. bind finds six TextViews by id under the root, and the private constructor stores
 * them with the root in final fields. Callers reach the root through getRoot and the text views
 * through the public fields. bind can also be used alone on a tree inflated elsewhere, as long as
 * its root is a ConstraintLayout holding every required id.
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

public final class ActivityOrderStatusBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disountValue;

  @NonNull
  public final TextView gotowatch;

  @NonNull
  public final TextView memberShipAmount;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which passes in views it has already found
   * non-null.
   */
  private ActivityOrderStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disountValue, @NonNull TextView gotowatch,
      @NonNull TextView memberShipAmount, @NonNull TextView orderIdText,
      @NonNull TextView totalAmount, @NonNull TextView userName) {
    this.rootView = rootView;
    this.disountValue = disountValue;
    this.gotowatch = gotowatch;
    this.memberShipAmount = memberShipAmount;
    this.orderIdText = orderIdText;
    this.totalAmount = totalAmount;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params for the root from
    // parent, but it still returns the root itself rather than parent. bind therefore always gets
    // the layout's own root. Example: inflate(inflater) passes a null parent, so the root gets no
    // parent layout params.
    View root = inflater.inflate(R.layout.activity_order_status, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. If both gotowatch
      // and userName are absent, only gotowatch appears in the message.
      id = R.id.disountValue;
      TextView disountValue = ViewBindings.findChildViewById(rootView, id);
      if (disountValue == null) {
        break missingId;
      }

      id = R.id.gotowatch;
      TextView gotowatch = ViewBindings.findChildViewById(rootView, id);
      if (gotowatch == null) {
        break missingId;
      }

      id = R.id.memberShip_amount;
      TextView memberShipAmount = ViewBindings.findChildViewById(rootView, id);
      if (memberShipAmount == null) {
        break missingId;
      }

      id = R.id.orderIdText;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. Each found view
      // is also cast to its local's type on assignment, so a view of another class under a
      // required id fails the same way.
      return new ActivityOrderStatusBinding((ConstraintLayout) rootView, disountValue, gotowatch,
          memberShipAmount, orderIdText, totalAmount, userName);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // returns a name of the form package:type/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
