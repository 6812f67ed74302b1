/*
 * Collects typed references to every named view of the my_new_player_activiy layout. These include
 * an ExoPlayer PlayerView, a MediaRouteButton, a RecyclerView, several TextViews and ImageViews,
 * and the RelativeLayout root, which is also exposed as rr1. Both inflate overloads build the tree
 * and pass it to bind. bind looks up thirteen ids one after another in the order of the fields and
 * stops at the first missing one. If all thirteen are found, bind passes them with the root to the
 * private constructor, which fills fourteen public final fields. The instance never changes after
 * that.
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
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class MyNewPlayerActiviyBinding implements ViewBinding {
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
  public final PlayerView localPlayerView;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final TextView nexrEpsod;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rlayoutrecy;

  /**
   * rr1 is the root cast to RelativeLayout, not a child found by id, so it cannot be missing.
   */
  @NonNull
  public final RelativeLayout rr1;

  @NonNull
  public final RecyclerView sampleList;

  @NonNull
  public final TextView skipintro;

  @NonNull
  public final TextView watchCredits;

  /**
   * bind passes the same object as both rootView and rr1.
   */
  private MyNewPlayerActiviyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dailogcancle, @NonNull RelativeLayout doubleTapRl,
      @NonNull ImageView leftArrow, @NonNull LinearLayout llLeftSide,
      @NonNull LinearLayout llRightSide, @NonNull PlayerView localPlayerView,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull TextView nexrEpsod,
      @NonNull ImageView rightArrow, @NonNull RelativeLayout rlayoutrecy,
      @NonNull RelativeLayout rr1, @NonNull RecyclerView sampleList, @NonNull TextView skipintro,
      @NonNull TextView watchCredits) {
    this.rootView = rootView;
    this.dailogcancle = dailogcancle;
    this.doubleTapRl = doubleTapRl;
    this.leftArrow = leftArrow;
    this.llLeftSide = llLeftSide;
    this.llRightSide = llRightSide;
    this.localPlayerView = localPlayerView;
    this.mediaRouteButton = mediaRouteButton;
    this.nexrEpsod = nexrEpsod;
    this.rightArrow = rightArrow;
    this.rlayoutrecy = rlayoutrecy;
    this.rr1 = rr1;
    this.sampleList = sampleList;
    this.skipintro = skipintro;
    this.watchCredits = watchCredits;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNewPlayerActiviyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNewPlayerActiviyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attachToParent only controls the addView step below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.my_new_player_activiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNewPlayerActiviyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id holding the view that failed.
      // If left_arrow and sample_list are both absent, the error names left_arrow, because it
      // comes first.
      id = R.id.dailogcancle;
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

      id = R.id.local_player_view;
      // PlayerView comes from ExoPlayer's UI library. If the layout declares some other class at
      // local_player_view, the generic lookup fails with ClassCastException before the null check.
      PlayerView localPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (localPlayerView == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      // MediaRouteButton comes from the AndroidX mediarouter library and is required here like
      // every other view.
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.nexr_epsod;
      TextView nexrEpsod = ViewBindings.findChildViewById(rootView, id);
      if (nexrEpsod == null) {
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

      // A root that is not a RelativeLayout throws ClassCastException here. That happens after the
      // first ten lookups and before sample_list, skipintro and watch_credits are checked.
      RelativeLayout rr1 = (RelativeLayout) rootView;

      id = R.id.sample_list;
      RecyclerView sampleList = ViewBindings.findChildViewById(rootView, id);
      if (sampleList == null) {
        break missingId;
      }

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

      // The root is cast again for the rootView argument; that cast yields the same object rr1
      // already holds.
      return new MyNewPlayerActiviyBinding((RelativeLayout) rootView, dailogcancle, doubleTapRl,
          leftArrow, llLeftSide, llRightSide, localPlayerView, mediaRouteButton, nexrEpsod,
          rightArrow, rlayoutrecy, rr1, sampleList, skipintro, watchCredits);
    }
    // For example, "com.garleria.android:id/skipintro" if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
