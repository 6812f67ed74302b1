/*
 * Gives typed, non-null handles to the views of the activity_movie_player layout, so callers reach
 * them without repeated ID lookups. Both inflate overloads end in bind, and a caller that already
 * holds an inflated tree can call bind directly. bind resolves each view once and stops at the
 * first absent one. Otherwise it builds a single immutable instance whose getRoot and public
 * fields all point into the same tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityMoviePlayerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dailogcancle;

  @NonNull
  public final RelativeLayout doubleTapRl;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final LinearLayout llLeftSide;

  @NonNull
  public final LinearLayout llRightSide;

  @NonNull
  public final TextView nexrEpsod;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcyDailogList;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rlayoutrecy;

  @NonNull
  public final RelativeLayout rr1;

  @NonNull
  public final TextView skipintro;

  @NonNull
  public final TextView watchCredits;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityMoviePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dailogcancle, @NonNull RelativeLayout doubleTapRl,
      @NonNull ImageView leftArrow, @NonNull LinearLayout llLeftSide,
      @NonNull LinearLayout llRightSide, @NonNull TextView nexrEpsod, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcyDailogList,
      @NonNull ImageView rightArrow, @NonNull RelativeLayout rlayoutrecy,
      @NonNull RelativeLayout rr1, @NonNull TextView skipintro, @NonNull TextView watchCredits) {
    this.rootView = rootView;
    this.dailogcancle = dailogcancle;
    this.doubleTapRl = doubleTapRl;
    this.leftArrow = leftArrow;
    this.llLeftSide = llLeftSide;
    this.llRightSide = llRightSide;
    this.nexrEpsod = nexrEpsod;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.rcyDailogList = rcyDailogList;
    this.rightArrow = rightArrow;
    this.rlayoutrecy = rlayoutrecy;
    this.rr1 = rr1;
    this.skipintro = skipintro;
    this.watchCredits = watchCredits;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoviePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one; use the three-argument form
    // when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityMoviePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout parameters. With true, inflate
    // would return the parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_movie_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoviePlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the failing view's ID.
    // With progress_bar and skipintro both absent, the block stops at progress_bar and only that
    // one is reported.
    missingId: {
      id = R.id.dailogcancle;
      // findChildViewById is generic, so a view of another class under this ID fails here with
      // ClassCastException rather than returning null.
      ImageView dailogcancle = ViewBindings.findChildViewById(rootView, id);
      if (dailogcancle == null) {
        break missingId;
      }

      id = R.id.double_tap_rl;
      RelativeLayout doubleTapRl = ViewBindings.findChildViewById(rootView, id);
      if (doubleTapRl == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.ll_left_side;
      LinearLayout llLeftSide = ViewBindings.findChildViewById(rootView, id);
      if (llLeftSide == null) {
        break missingId;
      }

      id = R.id.ll_right_side;
      LinearLayout llRightSide = ViewBindings.findChildViewById(rootView, id);
      if (llRightSide == null) {
        break missingId;
      }

      id = R.id.nexr_epsod;
      TextView nexrEpsod = ViewBindings.findChildViewById(rootView, id);
      if (nexrEpsod == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcy_dailog_list;
      RecyclerView rcyDailogList = ViewBindings.findChildViewById(rootView, id);
      if (rcyDailogList == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rlayoutrecy;
      RelativeLayout rlayoutrecy = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutrecy == null) {
        break missingId;
      }

      // rr1 is the root itself, taken by a cast with no lookup or null check. A root that is not a
      // RelativeLayout throws ClassCastException here, before skipintro and watch_credits are
      // tried.
      RelativeLayout rr1 = (RelativeLayout) rootView;

      id = R.id.skipintro;
      TextView skipintro = ViewBindings.findChildViewById(rootView, id);
      if (skipintro == null) {
        break missingId;
      }

      id = R.id.watch_credits;
      TextView watchCredits = ViewBindings.findChildViewById(rootView, id);
      if (watchCredits == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView fills both the private root and rr1, so
      // getRoot() and rr1 return the same object.
      return new ActivityMoviePlayerBinding((RelativeLayout) rootView, dailogcancle, doubleTapRl,
          leftArrow, llLeftSide, llRightSide, nexrEpsod, playerView, progressBar, rcyDailogList,
          rightArrow, rlayoutrecy, rr1, skipintro, watchCredits);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException backs the @NonNull promise of the fields: bind never returns a binding
    // that holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
