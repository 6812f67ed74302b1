/*
 * Gives typed access to the activity_download_screen layout: its ConstraintLayout root, a
 * RecyclerView, a PlayerView, two RelativeLayouts, an ImageView and a TextView. Inflation goes
 * through inflate into bind, which searches for the six child IDs in a fixed order. It constructs
 * the binding only once each of them resolves, so no public field is ever null.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityDownloadScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final RelativeLayout ll2;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlLl2;

  @NonNull
  public final PlayerView videoView;

  private ActivityDownloadScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBt, @NonNull RelativeLayout ll2, @NonNull TextView nodata,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlLl2,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.ll2 = ll2;
    this.nodata = nodata;
    this.recyclerview = recyclerview;
    this.rlLl2 = rlLl2;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so its layout_
    // attributes stay unused until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own root rather than parent; parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_download_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.back_bt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if back_bt resolves but ll2 does not, id still holds
      // R.id.ll2, the error names ll2, and nodata onward are never searched.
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

      id = R.id.rl_ll2;
      RelativeLayout rlLl2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLl2 == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new ActivityDownloadScreenBinding((ConstraintLayout) rootView, backBt, ll2, nodata,
          recyclerview, rlLl2, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
