/*
 * Holds typed references to the eleven child views of the watch-history screen layout, plus its
 * ConstraintLayout root. Both inflate overloads end in bind, which is also called directly with an
 * existing view. bind looks up every required id in a fixed order. It either builds the holder or
 * throws an exception naming the first id it could not find. Because every field is final and set
 * once in the private constructor, a holder that exists always has all its views; getRoot hands
 * the root to whoever shows or attaches it.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class ActivityWatchHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached only through getRoot; bind takes it from its argument by
   * cast, not by an id lookup.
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

  @NonNull
  public final ProgressBar progressBar;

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
  public final TextView watchTitel;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found;
   * the arguments are not checked again here.
   */
  private ActivityWatchHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBt,
      @NonNull ImageView deleteItem, @NonNull LinearLayout ll1, @NonNull RelativeLayout ll2,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlLl1, @NonNull RelativeLayout rlLl2, @NonNull TextView select,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView watchTitel) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.deleteItem = deleteItem;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.rlLl1 = rlLl1;
    this.rlLl2 = rlLl2;
    this.select = select;
    this.shimmerLayout = shimmerLayout;
    this.watchTitel = watchTitel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // suit the parent's type, while leaving the view detached. If the inflater attached it, the
    // call would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_watch_history, parent, false);
    // Attaching needs a non-null parent; the view is added only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first miss, so if both deleteItem and select were absent the message
    // would name deleteItem only.
    missingId: {
      id = R.id.back_bt;
      // findChildViewById searches below the root rather than matching the root itself, and
      // returns null when no view has the id. Its result is cast to the declared type, so a view
      // of another type under this id throws ClassCastException instead of breaking out.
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.watch_titel;
      TextView watchTitel = ViewBindings.findChildViewById(rootView, id);
      if (watchTitel == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWatchHistoryBinding((ConstraintLayout) rootView, backBt, deleteItem, ll1,
          ll2, progressBar, recyclerview, rlLl1, rlLl2, select, shimmerLayout, watchTitel);
    }
    // getResourceName gives the form package:type/entry, for example
    // "com.garleria.android:id/back_bt" when back_bt is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames one of these ids therefore fails here, at bind time,
    // rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
