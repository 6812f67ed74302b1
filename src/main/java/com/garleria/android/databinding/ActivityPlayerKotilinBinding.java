/*
 * Binds the activity_player_kotilin layout to a MediaRouteButton and a StyledPlayerView, both
 * required under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind finds
 * both views and passes them to the private constructor, which keeps them in final fields beside
 * the root returned by getRoot.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityPlayerKotilinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private ActivityPlayerKotilinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.mediaRouteButton = mediaRouteButton;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerKotilinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerKotilinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets parent's layout params,
    // yet the layout's own root comes back for bind.
    View root = inflater.inflate(R.layout.activity_player_kotilin, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerKotilinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // media_route_button is checked before playerView, so if both are missing the exception
      // names media_route_button.
      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a ConstraintLayout, or if either id belongs
      // to a view of another class.
      return new ActivityPlayerKotilinBinding((ConstraintLayout) rootView, mediaRouteButton,
          playerView);
    }
    // id holds the lookup that failed when control breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
