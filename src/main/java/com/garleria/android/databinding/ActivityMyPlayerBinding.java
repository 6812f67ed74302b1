/*
 * Binds the activity_my_player layout, a ConstraintLayout root with one PlayerView under it,
 * through the usual inflate-then-bind path.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityMyPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView videoView;

  private ActivityMyPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root receives no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's root for bind. Attaching follows only
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // video_view is the only required view, so it is the only ID that can appear in the exception.
    missingId: {
      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after video_view was found.
      return new ActivityMyPlayerBinding((ConstraintLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
