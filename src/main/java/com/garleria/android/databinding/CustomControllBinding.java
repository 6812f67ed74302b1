/*
 * Gives typed access to the custom_controll layout: a RelativeLayout root and twenty-two required
 * child views. Among them are ExoPlayer's DefaultTimeBar, a MediaRouteButton, a SeekBar and
 * several ImageButtons, LinearLayouts and TextViews. Inflation runs through inflate, which hands
 * the root to bind. bind looks up every ID in a fixed order and stops at the first absent one with
 * an exception; otherwise it passes all views to the private constructor in that same order. The
 * resulting instance keeps those view references unchanged, so callers read fields rather than
 * search the tree.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * A view binding for a the layout {@code res/layout/custom_controll.xml}.
 * <p>
 * The original file this view binding was generated from is at {@code res/layout/custom_controll.xml}.
 */
public final class CustomControllBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout only after all lookups succeed,
   * so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null on a built instance, because bind throws before construction
   * when any lookup fails.
   */
  @NonNull
  public final ImageView britenessIv;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final LinearLayout episodesIcon;

  @NonNull
  public final LinearLayout exoAudioTrackLocal;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPositionCutom;

  /**
   * A DefaultTimeBar from ExoPlayer's UI library. The typed lookup in bind casts the found view,
   * so the element with ID exo_progress must be that class or a subclass.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageButton exoSubtitleIb;

  @NonNull
  public final LinearLayout llPlaybackSpeed;

  @NonNull
  public final LinearLayout llZoom;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final TextView playbackSpeed;

  @NonNull
  public final LinearLayout relaytiverl1;

  @NonNull
  public final RelativeLayout rlseekbar;

  @NonNull
  public final SeekBar seekBarBriteNess;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton trackSelectionView;

  @NonNull
  public final LinearLayout tvNextEpisode;

  @NonNull
  public final TextView zoomTv;

  /**
   * Arguments are positional and many share a type. Swapping two ImageButton or LinearLayout
   * arguments, here or in bind, still compiles but attaches the wrong views to fields.
   */
  private CustomControllBinding(@NonNull RelativeLayout rootView, @NonNull ImageView britenessIv,
      @NonNull ImageView cancle, @NonNull LinearLayout episodesIcon,
      @NonNull LinearLayout exoAudioTrackLocal, @NonNull ImageButton exoFfwd,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull TextView exoPositionCutom, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageButton exoRew, @NonNull ImageButton exoSubtitleIb,
      @NonNull LinearLayout llPlaybackSpeed, @NonNull LinearLayout llZoom,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull TextView playbackSpeed,
      @NonNull LinearLayout relaytiverl1, @NonNull RelativeLayout rlseekbar,
      @NonNull SeekBar seekBarBriteNess, @NonNull TextView title,
      @NonNull ImageButton trackSelectionView, @NonNull LinearLayout tvNextEpisode,
      @NonNull TextView zoomTv) {
    // Stores the found views as they are; nothing is copied or modified.
    this.rootView = rootView;
    this.britenessIv = britenessIv;
    this.cancle = cancle;
    this.episodesIcon = episodesIcon;
    this.exoAudioTrackLocal = exoAudioTrackLocal;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPositionCutom = exoPositionCutom;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.exoSubtitleIb = exoSubtitleIb;
    this.llPlaybackSpeed = llPlaybackSpeed;
    this.llZoom = llZoom;
    this.mediaRouteButton = mediaRouteButton;
    this.playbackSpeed = playbackSpeed;
    this.relaytiverl1 = relaytiverl1;
    this.rlseekbar = rlseekbar;
    this.seekBarBriteNess = seekBarBriteNess;
    this.title = title;
    this.trackSelectionView = trackSelectionView;
    this.tvNextEpisode = tvNextEpisode;
    this.zoomTv = zoomTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomControllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomControllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters because attaching is off. The following
    // addView attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_controll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the views under the root in the order listed. Only the first missing ID is
   * reported, and later ones are not checked.
   */
  @NonNull
  public static CustomControllBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each step sets id before its lookup. If a lookup ran before its assignment, a failure
      // would report the previous view's ID.
      id = R.id.briteness_iv;
      // The generic lookup is cast on assignment, so a view found under this ID but of a different
      // class throws ClassCastException instead of breaking out.
      ImageView britenessIv = ViewBindings.findChildViewById(rootView, id);
      if (britenessIv == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.episodes_icon;
      LinearLayout episodesIcon = ViewBindings.findChildViewById(rootView, id);
      if (episodesIcon == null) {
        break missingId;
      }

      id = R.id.exo_audio_track_local;
      LinearLayout exoAudioTrackLocal = ViewBindings.findChildViewById(rootView, id);
      if (exoAudioTrackLocal == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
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

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_subtitle_ib;
      ImageButton exoSubtitleIb = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitleIb == null) {
        break missingId;
      }

      id = R.id.ll_playback_speed;
      LinearLayout llPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.ll_zoom;
      LinearLayout llZoom = ViewBindings.findChildViewById(rootView, id);
      if (llZoom == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.playback_speed;
      TextView playbackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeed == null) {
        break missingId;
      }

      id = R.id.relaytiverl1;
      LinearLayout relaytiverl1 = ViewBindings.findChildViewById(rootView, id);
      if (relaytiverl1 == null) {
        break missingId;
      }

      id = R.id.rlseekbar;
      RelativeLayout rlseekbar = ViewBindings.findChildViewById(rootView, id);
      if (rlseekbar == null) {
        break missingId;
      }

      id = R.id.seekBarBriteNess;
      SeekBar seekBarBriteNess = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBriteNess == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track_selection_view;
      ImageButton trackSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionView == null) {
        break missingId;
      }

      id = R.id.tv_next_episode;
      LinearLayout tvNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEpisode == null) {
        break missingId;
      }

      id = R.id.zoom_tv;
      TextView zoomTv = ViewBindings.findChildViewById(rootView, id);
      if (zoomTv == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The argument order must mirror the
      // constructor's parameter list.
      return new CustomControllBinding((RelativeLayout) rootView, britenessIv, cancle, episodesIcon,
          exoAudioTrackLocal, exoFfwd, exoPause, exoPlay, exoPositionCutom, exoProgress, exoRew,
          exoSubtitleIb, llPlaybackSpeed, llZoom, mediaRouteButton, playbackSpeed, relaytiverl1,
          rlseekbar, seekBarBriteNess, title, trackSelectionView, tvNextEpisode, zoomTv);
    }
    // For example, if ll_zoom and zoom_tv are both missing, id holds ll_zoom at the break. The
    // message then ends in id/ll_zoom, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
