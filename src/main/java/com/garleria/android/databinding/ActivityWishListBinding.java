/*
 * Holds typed references to the eleven child views of the wish-list screen and to its
 * ConstraintLayout root. The set of views is the same as the watch-history screen's, except for a
 * nodata text view and the title view's id. Both inflate overloads end in bind. bind checks every
 * id in a fixed order and either builds the holder or throws naming the first absent view. The
 * private constructor sets every final field once, so no reference in a built holder is ever
 * missing.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityWishListBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and bind takes it by cast rather than by an
   * id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final ImageView deleteItem;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout ll2;

  /**
   * Required like every other field, so a layout without the nodata id fails in bind rather than
   * leaving this null.
   */
  @NonNull
  public final TextView nodata;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlLl1;

  @NonNull
  public final RelativeLayout rlLl2;

  @NonNull
  public final TextView select;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView wishlistTitel;

  /**
   * Reached only from bind, once all eleven views have been found.
   */
  private ActivityWishListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBt,
      @NonNull ImageView deleteItem, @NonNull LinearLayout ll1, @NonNull RelativeLayout ll2,
      @NonNull TextView nodata, @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlLl1,
      @NonNull RelativeLayout rlLl2, @NonNull TextView select,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView wishlistTitel) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.deleteItem = deleteItem;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.nodata = nodata;
    this.recyclerview = recyclerview;
    this.rlLl1 = rlLl1;
    this.rlLl2 = rlLl2;
    this.select = select;
    this.shimmerLayout = shimmerLayout;
    this.wishlistTitel = wishlistTitel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs.
    // The parent still shapes the layout params, and the view is added to it below.
    View root = inflater.inflate(R.layout.activity_wish_list, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of these checks decides what is reported: if ll2 and shimmerLayout were both
    // absent, only ll2 would be named.
    missingId: {
      id = R.id.back_bt;
      // The result is null when no descendant of the root has the id, and the root itself is not
      // matched. A view of the wrong type under the id throws ClassCastException at this
      // assignment.
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.deleteItem;
      ImageView deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      RelativeLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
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

      id = R.id.rl_ll2;
      RelativeLayout rlLl2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLl2 == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.wishlist_titel;
      TextView wishlistTitel = ViewBindings.findChildViewById(rootView, id);
      if (wishlistTitel == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws.
      return new ActivityWishListBinding((ConstraintLayout) rootView, backBt, deleteItem, ll1, ll2,
          nodata, recyclerview, rlLl1, rlLl2, select, shimmerLayout, wishlistTitel);
    }
    // The message carries the full resource name, for example "com.garleria.android:id/nodata" when
    // nodata is the first id missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A renamed or removed id shows up here, at bind time, instead of as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
