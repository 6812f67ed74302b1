/*
 * Gives typed, non-null references to the views of the activity_response_page layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up eight required children
 * by id in a fixed order, then either returns a binding holding them or throws on the first one
 * absent. The root must be a ConstraintLayout, and it is stored twice, as rootView and as
 * responsePageLayout.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ActivityResponsePageBinding implements ViewBinding {
  /**
   * Kept private, and callers reach it only through getRoot, which returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checked1;

  @NonNull
  public final TextView homeScreen;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView juspaySdk;

  @NonNull
  public final TextView paymentSuc;

  @NonNull
  public final ConstraintLayout rectangle1;

  @NonNull
  public final Button rectangle12;

  @NonNull
  public final TextView rectangle2;

  /**
   * Not a child: bind passes the root itself here, so this field and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout responsePageLayout;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private ActivityResponsePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checked1, @NonNull TextView homeScreen, @NonNull ImageView imageView1,
      @NonNull TextView juspaySdk, @NonNull TextView paymentSuc,
      @NonNull ConstraintLayout rectangle1, @NonNull Button rectangle12,
      @NonNull TextView rectangle2, @NonNull ConstraintLayout responsePageLayout) {
    this.rootView = rootView;
    this.checked1 = checked1;
    this.homeScreen = homeScreen;
    this.imageView1 = imageView1;
    this.juspaySdk = juspaySdk;
    this.paymentSuc = paymentSuc;
    this.rectangle1 = rectangle1;
    this.rectangle12 = rectangle12;
    this.rectangle2 = rectangle2;
    this.responsePageLayout = responsePageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResponsePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent, and false leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResponsePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout parameters from it.
    // Attaching is left to the branch below, so the tree is added at most once.
    View root = inflater.inflate(R.layout.activity_response_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResponsePageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves with id naming the view not found.
    // Later checks are skipped, so only the first missing view in this order is reported: with
    // both home_screen and payment_suc absent, the message names home_screen.
    missingId: {
      id = R.id.checked_1;
      ImageView checked1 = ViewBindings.findChildViewById(rootView, id);
      if (checked1 == null) {
        break missingId;
      }

      id = R.id.home_screen;
      TextView homeScreen = ViewBindings.findChildViewById(rootView, id);
      if (homeScreen == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.juspay_sdk_;
      TextView juspaySdk = ViewBindings.findChildViewById(rootView, id);
      if (juspaySdk == null) {
        break missingId;
      }

      id = R.id.payment_suc;
      TextView paymentSuc = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuc == null) {
        break missingId;
      }

      id = R.id.rectangle_1;
      ConstraintLayout rectangle1 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle1 == null) {
        break missingId;
      }

      id = R.id.rectangle_12;
      Button rectangle12 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle12 == null) {
        break missingId;
      }

      id = R.id.rectangle_2;
      TextView rectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle2 == null) {
        break missingId;
      }

      // Runs only after all eight children were found, and the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      ConstraintLayout responsePageLayout = (ConstraintLayout) rootView;

      return new ActivityResponsePageBinding((ConstraintLayout) rootView, checked1, homeScreen,
          imageView1, juspaySdk, paymentSuc, rectangle1, rectangle12, rectangle2,
          responsePageLayout);
    }
    // This gives the full name for the message, e.g. "com.garleria.android:id/home_screen".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so a caller never gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
