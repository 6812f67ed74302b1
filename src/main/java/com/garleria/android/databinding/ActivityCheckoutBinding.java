/*
 * Collects twenty-three typed references from the activity_checkout layout, whose root is a
 * CoordinatorLayout. inflate creates the tree and calls bind. bind fetches twenty-two of the
 * fields by id among the root's children and takes the remaining one, coordinatorLayout, directly
 * from the root. It then builds the object through the private constructor. The first absent id
 * aborts with a NullPointerException naming it, so a returned binding has every field filled, and
 * rootView and coordinatorLayout end up as the same object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * Same object as the public coordinatorLayout field; getRoot returns it typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it always equals what getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView homeScreen;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView juspaySdk;

  @NonNull
  public final TextView product;

  @NonNull
  public final TextView product1;

  @NonNull
  public final TextView products;

  @NonNull
  public final ConstraintLayout rectangle1;

  @NonNull
  public final TextView rectangle2;

  @NonNull
  public final ConstraintLayout rectangle8;

  /**
   * Declared as Button, so the view under rectangle_9 must be a Button or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button rectangle9;

  @NonNull
  public final TextView someId;

  @NonNull
  public final TextView someId1;

  @NonNull
  public final TextView someId2;

  @NonNull
  public final TextView someId3;

  @NonNull
  public final TextView someId5;

  @NonNull
  public final TextView totalAmoun;

  @NonNull
  public final TextView totalAmoun2;

  @NonNull
  public final TextView totalPayab;

  /**
   * Declared as a plain View, so whatever view class carries vector_1 satisfies its lookup.
   */
  @NonNull
  public final View vector1;

  @NonNull
  public final TextView x2;

  @NonNull
  public final TextView x3;

  /**
   * Called only from bind with the root passed twice, once as rootView and once as
   * coordinatorLayout.
   */
  private ActivityCheckoutBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView amount,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView homeScreen,
      @NonNull ImageView imageView, @NonNull TextView juspaySdk, @NonNull TextView product,
      @NonNull TextView product1, @NonNull TextView products,
      @NonNull ConstraintLayout rectangle1, @NonNull TextView rectangle2,
      @NonNull ConstraintLayout rectangle8, @NonNull Button rectangle9, @NonNull TextView someId,
      @NonNull TextView someId1, @NonNull TextView someId2, @NonNull TextView someId3,
      @NonNull TextView someId5, @NonNull TextView totalAmoun, @NonNull TextView totalAmoun2,
      @NonNull TextView totalPayab, @NonNull View vector1, @NonNull TextView x2,
      @NonNull TextView x3) {
    this.rootView = rootView;
    this.amount = amount;
    this.coordinatorLayout = coordinatorLayout;
    this.homeScreen = homeScreen;
    this.imageView = imageView;
    this.juspaySdk = juspaySdk;
    this.product = product;
    this.product1 = product1;
    this.products = products;
    this.rectangle1 = rectangle1;
    this.rectangle2 = rectangle2;
    this.rectangle8 = rectangle8;
    this.rectangle9 = rectangle9;
    this.someId = someId;
    this.someId1 = someId1;
    this.someId2 = someId2;
    this.someId3 = someId3;
    this.someId5 = someId5;
    this.totalAmoun = totalAmoun;
    this.totalAmoun2 = totalAmoun2;
    this.totalPayab = totalPayab;
    this.vector1 = vector1;
    this.x2 = x2;
    this.x3 = x3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; parent only supplies layout
    // params here, and must be non-null when attachToParent is true because of the addView below.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An exception from bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is written before its lookup so that a break leaves the missing view's id behind;
      // amount is checked first, so its absence is reported ahead of any other.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The root is taken by cast rather than found by id, because the child lookup used here
      // searches below the root, not the root itself; a root of another type throws
      // ClassCastException at this point, after amount has already been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.home_screen;
      TextView homeScreen = ViewBindings.findChildViewById(rootView, id);
      if (homeScreen == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.juspay_sdk_;
      TextView juspaySdk = ViewBindings.findChildViewById(rootView, id);
      if (juspaySdk == null) {
        break missingId;
      }

      id = R.id.product_;
      TextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.product_1;
      TextView product1 = ViewBindings.findChildViewById(rootView, id);
      if (product1 == null) {
        break missingId;
      }

      id = R.id.products;
      TextView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      // rectangle_1 and rectangle_8 must resolve to ConstraintLayout and rectangle_2 to a
      // TextView, since each local's declared type fixes what the lookup may return.
      id = R.id.rectangle_1;
      ConstraintLayout rectangle1 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle1 == null) {
        break missingId;
      }

      id = R.id.rectangle_2;
      TextView rectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle2 == null) {
        break missingId;
      }

      id = R.id.rectangle_8;
      ConstraintLayout rectangle8 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle8 == null) {
        break missingId;
      }

      id = R.id.rectangle_9;
      Button rectangle9 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle9 == null) {
        break missingId;
      }

      id = R.id.some_id;
      TextView someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
        break missingId;
      }

      id = R.id.some_id1;
      TextView someId1 = ViewBindings.findChildViewById(rootView, id);
      if (someId1 == null) {
        break missingId;
      }

      id = R.id.some_id2;
      TextView someId2 = ViewBindings.findChildViewById(rootView, id);
      if (someId2 == null) {
        break missingId;
      }

      id = R.id.some_id3;
      TextView someId3 = ViewBindings.findChildViewById(rootView, id);
      if (someId3 == null) {
        break missingId;
      }

      id = R.id.some_id5;
      TextView someId5 = ViewBindings.findChildViewById(rootView, id);
      if (someId5 == null) {
        break missingId;
      }

      id = R.id.total_amoun;
      TextView totalAmoun = ViewBindings.findChildViewById(rootView, id);
      if (totalAmoun == null) {
        break missingId;
      }

      id = R.id.total_amoun2;
      TextView totalAmoun2 = ViewBindings.findChildViewById(rootView, id);
      if (totalAmoun2 == null) {
        break missingId;
      }

      id = R.id.total_payab;
      TextView totalPayab = ViewBindings.findChildViewById(rootView, id);
      if (totalPayab == null) {
        break missingId;
      }

      id = R.id.vector_1;
      // Any view class is accepted here, because the local is declared as View.
      View vector1 = ViewBindings.findChildViewById(rootView, id);
      if (vector1 == null) {
        break missingId;
      }

      id = R.id.x2;
      TextView x2 = ViewBindings.findChildViewById(rootView, id);
      if (x2 == null) {
        break missingId;
      }

      id = R.id.x3;
      TextView x3 = ViewBindings.findChildViewById(rootView, id);
      if (x3 == null) {
        break missingId;
      }

      // rootView is cast a second time; the result is the same object as coordinatorLayout, so the
      // private root and the public field point at one view.
      return new ActivityCheckoutBinding((CoordinatorLayout) rootView, amount, coordinatorLayout,
          homeScreen, imageView, juspaySdk, product, product1, products, rectangle1, rectangle2,
          rectangle8, rectangle9, someId, someId1, someId2, someId3, someId5, totalAmoun,
          totalAmoun2, totalPayab, vector1, x2, x3);
    }
    // Example: if x3 alone is missing, every earlier lookup succeeds, id holds R.id.x3 at the
    // break, and the message ends with the package:type/entry name for x3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
