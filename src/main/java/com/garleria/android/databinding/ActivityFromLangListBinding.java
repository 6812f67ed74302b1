/*
 * Gives typed access to the activity_from_lang_list layout: a ConstraintLayout root with nine
 * children, including a RecyclerView, a ShimmerFrameLayout, two ImageViews, a TextView, a
 * LinearLayout and three RelativeLayouts. inflate creates the tree and forwards its root to bind,
 * which checks the IDs one after another. bind hands them to the private constructor only when
 * none is missing. The fields are final and set once there, so a binding keeps pointing at the
 * same views for its lifetime.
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

public final class ActivityFromLangListBinding implements ViewBinding {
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
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlLl1;

  @NonNull
  public final RelativeLayout rlLl2;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView wishlistTitel;

  /**
   * Takes views already resolved by bind; being private, it leaves bind as the only way to create
   * an instance.
   */
  private ActivityFromLangListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBt, @NonNull ImageView deleteItem, @NonNull LinearLayout ll1,
      @NonNull RelativeLayout ll2, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlLl1, @NonNull RelativeLayout rlLl2,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView wishlistTitel) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.deleteItem = deleteItem;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.recyclerview = recyclerview;
    this.rlLl1 = rlLl1;
    this.rlLl2 = rlLl2;
    this.shimmerLayout = shimmerLayout;
    this.wishlistTitel = wishlistTitel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFromLangListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is given and nothing is attached, so the caller must place
    // getRoot() in a view hierarchy for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFromLangListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned View is the layout's root, which bind casts; passing true
    // would hand bind the parent instead. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_from_lang_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFromLangListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.back_bt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      // With nine lookups the error names only the earliest absent ID: a layout missing both
      // deleteItem and shimmerLayout reports deleteItem, since it is searched second.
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

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ActivityFromLangListBinding((ConstraintLayout) rootView, backBt, deleteItem, ll1,
          ll2, recyclerview, rlLl1, rlLl2, shimmerLayout, wishlistTitel);
    }
    // getResourceName turns id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
