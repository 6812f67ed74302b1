/*
 * Wraps the player control layout's views as typed fields so callers reach them without repeated
 * lookups. inflate expands the layout straight into a required parent and then hands that parent
 * to bind, so the parent becomes the root. bind looks up all twenty-four child views in a fixed
 * order and builds the binding only if every one is found. The first missing id stops the search
 * and is reported by its resource name in a NullPointerException. Because the constructor is
 * private, every instance comes from bind and holds a found view in each field.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot, while the public
 * final fields give direct typed access to each child view.
 */
public final class ExoStyledPlayerControlViewBinding implements ViewBinding {
  /**
   * Holds the view that bind searched; after inflate this is the caller's parent, not a view
   * created by the inflater.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final LinearLayout exoBasicControls;

  @Nullable
  public final FrameLayout exoBottomBar;

  @Nullable
  public final LinearLayout exoCenterControls;

  @Nullable
  public final FrameLayout exoControlsBackground;

  @Nullable
  public final TextView exoDuration;

  @Nullable
  public final LinearLayout exoExtraControls;

  @Nullable
  public final HorizontalScrollView exoExtraControlsScrollView;

  @Nullable
  public final ImageButton exoFullscreen;

  @Nullable
  public final LinearLayout exoMinimalControls;

  @Nullable
  public final ImageButton exoMinimalFullscreen;

  @Nullable
  public final ImageButton exoNext;

  @Nullable
  public final ImageButton exoOverflowHide;

  @Nullable
  public final ImageButton exoOverflowShow;

  @Nullable
  public final ImageButton exoPlayPause;

  @Nullable
  public final TextView exoPosition;

  @Nullable
  public final ImageButton exoPrev;

  @Nullable
  public final DefaultTimeBar exoProgress;

  @Nullable
  public final ImageButton exoRepeatToggle;

  @Nullable
  public final ImageButton exoSettings;

  @Nullable
  public final ImageButton exoShuffle;

  @Nullable
  public final ImageButton exoSubtitle;

  @Nullable
  public final LinearLayout exoTime;

  @Nullable
  public final ImageButton exoVr;

  @Nullable
  public final ProgressBar loading;

  /**
   * Only bind calls this, passing arguments in the same order as the fields are declared; swapping
   * two arguments of the same type, such as two ImageButtons, would still compile but wire the
   * wrong views to the fields.
   */
  private ExoStyledPlayerControlViewBinding(@NonNull View rootView,
      @Nullable LinearLayout exoBasicControls, @Nullable FrameLayout exoBottomBar,
      @Nullable LinearLayout exoCenterControls, @Nullable FrameLayout exoControlsBackground,
      @Nullable TextView exoDuration, @Nullable LinearLayout exoExtraControls,
      @Nullable HorizontalScrollView exoExtraControlsScrollView,
      @Nullable ImageButton exoFullscreen, @Nullable LinearLayout exoMinimalControls,
      @Nullable ImageButton exoMinimalFullscreen, @Nullable ImageButton exoNext,
      @Nullable ImageButton exoOverflowHide, @Nullable ImageButton exoOverflowShow,
      @Nullable ImageButton exoPlayPause, @Nullable TextView exoPosition,
      @Nullable ImageButton exoPrev, @Nullable DefaultTimeBar exoProgress,
      @Nullable ImageButton exoRepeatToggle, @Nullable ImageButton exoSettings,
      @Nullable ImageButton exoShuffle, @Nullable ImageButton exoSubtitle,
      @Nullable LinearLayout exoTime, @Nullable ImageButton exoVr, @Nullable ProgressBar loading) {
    this.rootView = rootView;
    this.exoBasicControls = exoBasicControls;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoExtraControls = exoExtraControls;
    this.exoExtraControlsScrollView = exoExtraControlsScrollView;
    this.exoFullscreen = exoFullscreen;
    this.exoMinimalControls = exoMinimalControls;
    this.exoMinimalFullscreen = exoMinimalFullscreen;
    this.exoNext = exoNext;
    this.exoOverflowHide = exoOverflowHide;
    this.exoOverflowShow = exoOverflowShow;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoSettings = exoSettings;
    this.exoShuffle = exoShuffle;
    this.exoSubtitle = exoSubtitle;
    this.exoTime = exoTime;
    this.exoVr = exoVr;
    this.loading = loading;
  }

  /**
   * Returns the view given to bind, which for inflate is the parent rather than the layout's own
   * top view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the layout is inflated straight into it; a null parent throws a
   * NullPointerException with the message parent before any inflation happens.
   */
  @NonNull
  public static ExoStyledPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");

    }
    // The two-argument inflate attaches the new views to parent because parent is non-null; its
    // return value is ignored since the lookups start from parent.
    inflater.inflate(R.layout.exo_styled_player_control_view, parent);
    // Any exception from bind, such as one for a missing id, surfaces after the views are already
    // attached to parent.
    return bind(parent);
  }

  /**
   * Accepts any view whose descendants carry the twenty-four ids, and keeps that view as the root
   * without checking its type.
   */
  @NonNull
  public static ExoStyledPlayerControlViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The checks run in field order, so if several views are absent only the first one in this
    // sequence is reported; for example, with both exo_next and exo_vr gone, the message names
    // exo_next.
    missingId: {
      id = R.id.exo_basic_controls;
      LinearLayout exoBasicControls = ViewBindings.findChildViewById(rootView, id);
      if (exoBasicControls == null) {
        break missingId;
      }

      id = R.id.exo_bottom_bar;
      FrameLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = R.id.exo_center_controls;
      LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      FrameLayout exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls;
      LinearLayout exoExtraControls = ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControls == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls_scroll_view;
      HorizontalScrollView exoExtraControlsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControlsScrollView == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageButton exoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_minimal_controls;
      LinearLayout exoMinimalControls = ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalControls == null) {
        break missingId;
      }

      id = R.id.exo_minimal_fullscreen;
      ImageButton exoMinimalFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_overflow_hide;
      ImageButton exoOverflowHide = ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowHide == null) {
        break missingId;
      }

      id = R.id.exo_overflow_show;
      ImageButton exoOverflowShow = ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowShow == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_settings;
      ImageButton exoSettings = ViewBindings.findChildViewById(rootView, id);
      if (exoSettings == null) {
        break missingId;
      }

      id = R.id.exo_shuffle;
      ImageButton exoShuffle = ViewBindings.findChildViewById(rootView, id);
      if (exoShuffle == null) {
        break missingId;
      }

      id = R.id.exo_subtitle;
      ImageButton exoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = R.id.exo_time;
      LinearLayout exoTime = ViewBindings.findChildViewById(rootView, id);
      if (exoTime == null) {
        break missingId;
      }

      id = R.id.exo_vr;
      ImageButton exoVr = ViewBindings.findChildViewById(rootView, id);
      if (exoVr == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view, so every argument passed here is
      // non-null.
      return new ExoStyledPlayerControlViewBinding(rootView, exoBasicControls, exoBottomBar,
          exoCenterControls, exoControlsBackground, exoDuration, exoExtraControls,
          exoExtraControlsScrollView, exoFullscreen, exoMinimalControls, exoMinimalFullscreen,
          exoNext, exoOverflowHide, exoOverflowShow, exoPlayPause, exoPosition, exoPrev,
          exoProgress, exoRepeatToggle, exoSettings, exoShuffle, exoSubtitle, exoTime, exoVr,
          loading);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id as written in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning a partly filled binding means callers never receive an
    // instance with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
