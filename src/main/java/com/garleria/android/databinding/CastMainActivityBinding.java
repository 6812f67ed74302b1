/*
 * Holds the views of a screen that pairs a local player view with a cast control view, a media
 * route button, a sample RecyclerView and a floating add button, under a LinearLayout root. Both
 * inflate overloads end in bind, which looks up the five ids in order. bind either builds the
 * holder or throws naming the first id that is missing. Every field is final and set once, so a
 * built holder always has all five views.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CastMainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; obtained in bind by casting the argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton addSampleButton;

  /**
   * The layout must declare an ExoPlayer PlayerControlView, or a subclass, under
   * cast_control_view, since bind casts to this type.
   */
  @NonNull
  public final PlayerControlView castControlView;

  @NonNull
  public final PlayerView localPlayerView;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final RecyclerView sampleList;

  /**
   * Private; bind is the only caller, after all five lookups succeed.
   */
  private CastMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton addSampleButton,
      @NonNull PlayerControlView castControlView, @NonNull PlayerView localPlayerView,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull RecyclerView sampleList) {
    this.rootView = rootView;
    this.addSampleButton = addSampleButton;
    this.castControlView = castControlView;
    this.localPlayerView = localPlayerView;
    this.mediaRouteButton = mediaRouteButton;
    this.sampleList = sampleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Leaving attachToRoot false makes inflate return this
    // layout's root, which bind needs, and the add below attaches it.
    View root = inflater.inflate(R.layout.cast_main_activity, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both local_player_view and sample_list were absent, only local_player_view would be
    // named, because it is checked first.
    missingId: {
      id = R.id.add_sample_button;
      // Null means no view below the root carries the id. A view of another type under the id
      // throws ClassCastException at this assignment instead.
      FloatingActionButton addSampleButton = ViewBindings.findChildViewById(rootView, id);
      if (addSampleButton == null) {
        break missingId;
      }

      id = R.id.cast_control_view;
      PlayerControlView castControlView = ViewBindings.findChildViewById(rootView, id);
      if (castControlView == null) {
        break missingId;
      }

      id = R.id.local_player_view;
      PlayerView localPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (localPlayerView == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.sample_list;
      RecyclerView sampleList = ViewBindings.findChildViewById(rootView, id);
      if (sampleList == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or this cast throws.
      return new CastMainActivityBinding((LinearLayout) rootView, addSampleButton, castControlView,
          localPlayerView, mediaRouteButton, sampleList);
    }
    // Reports only the first missing id, such as "com.garleria.android:id/sample_list".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that drops one of these ids therefore fails at bind time instead of later,
    // through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
