/*
 * Gives typed access to the custom_controll3 layout: a RelativeLayout root and six required child
 * views, one of them an ExoPlayer DefaultTimeBar. Inflation runs through inflate, which hands the
 * new root to bind. bind looks up the six IDs in a fixed order and builds the instance only when
 * every one is found. Once built, the binding holds the same view objects for its whole life, so
 * callers read the fields instead of searching the tree again.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * A view binding for a the layout {@code res/layout/custom_controll3.xml}.
 * <p>
 * The original file this view binding was generated from is at {@code res/layout/custom_controll3.xml}.
 */
public final class CustomControll3Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so binding a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exoAudioTrack;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPositionCutom;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView fullscreen;

  private CustomControll3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView exoAudioTrack, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPositionCutom,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView fullscreen) {
    this.rootView = rootView;
    this.exoAudioTrack = exoAudioTrack;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPositionCutom = exoPositionCutom;
    this.exoProgress = exoProgress;
    this.fullscreen = fullscreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomControll3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomControll3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets it supply layout parameters. The explicit addView
    // then attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_controll3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if exo_play and fullscreen are both missing, the lookups stop at exo_play and id
   * still holds that ID, so the exception names exo_play. fullscreen is never checked.
   */
  @NonNull
  public static CustomControll3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.exo_audio_track;
      ImageView exoAudioTrack = ViewBindings.findChildViewById(rootView, id);
      if (exoAudioTrack == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position_cutom;
      TextView exoPositionCutom = ViewBindings.findChildViewById(rootView, id);
      if (exoPositionCutom == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      return new CustomControll3Binding((RelativeLayout) rootView, exoAudioTrack, exoPause, exoPlay,
          exoPositionCutom, exoProgress, fullscreen);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/exo_play rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
