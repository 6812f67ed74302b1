/*
 * Holds typed, non-null references to the views of the activity_movie_player_new layout, resolved
 * once when the binding is made. inflate builds the tree and hands it to bind, and bind can also
 * wrap a tree a caller already has. bind tries each ID in field order and gives up on the first
 * one that is absent. Otherwise it returns one instance whose getRoot and fields share a single
 * view tree.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class ActivityMoviePlayerNewBinding implements ViewBinding {
  /**
   * Exposed only by getRoot; the same RelativeLayout object is also published as rr1.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dailogcancle;

  @NonNull
  public final ImageButton leftArrow;

  @NonNull
  public final RelativeLayout llCastingLayout;

  @NonNull
  public final ImageButton localExoFfwd;

  @NonNull
  public final ImageButton localExoRew;

  @NonNull
  public final PlayerView localPlayerView;

  @NonNull
  public final TextView nexrEpsod;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton rightArrow;

  @NonNull
  public final RelativeLayout rlayoutrecy;

  @NonNull
  public final RelativeLayout rr1;

  @NonNull
  public final RecyclerView sampleList;

  @NonNull
  public final TextView skipintro;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView watchCredits;

  /**
   * Only bind calls this, after every view has been found, so no argument here is null.
   */
  private ActivityMoviePlayerNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dailogcancle, @NonNull ImageButton leftArrow,
      @NonNull RelativeLayout llCastingLayout, @NonNull ImageButton localExoFfwd,
      @NonNull ImageButton localExoRew, @NonNull PlayerView localPlayerView,
      @NonNull TextView nexrEpsod, @NonNull ProgressBar progressBar,
      @NonNull ImageButton rightArrow, @NonNull RelativeLayout rlayoutrecy,
      @NonNull RelativeLayout rr1, @NonNull RecyclerView sampleList, @NonNull TextView skipintro,
      @NonNull TextView textId, @NonNull TextView watchCredits) {
    this.rootView = rootView;
    this.dailogcancle = dailogcancle;
    this.leftArrow = leftArrow;
    this.llCastingLayout = llCastingLayout;
    this.localExoFfwd = localExoFfwd;
    this.localExoRew = localExoRew;
    this.localPlayerView = localPlayerView;
    this.nexrEpsod = nexrEpsod;
    this.progressBar = progressBar;
    this.rightArrow = rightArrow;
    this.rlayoutrecy = rlayoutrecy;
    this.rr1 = rr1;
    this.sampleList = sampleList;
    this.skipintro = skipintro;
    this.textId = textId;
    this.watchCredits = watchCredits;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoviePlayerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attach false; the root then has
    // no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviePlayerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View the layout's own root, which bind casts.
    // Attaching, when asked, happens next and needs a non-null parent, or parent.addView fails.
    View root = inflater.inflate(R.layout.activity_movie_player_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoviePlayerNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id on the first failure
    // in field order. If local_exo_rew and text_id were both absent, only local_exo_rew would be
    // reported.
    missingId: {
      id = R.id.dailogcancle;
      ImageView dailogcancle = ViewBindings.findChildViewById(rootView, id);
      if (dailogcancle == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      // The arrows here are ImageButton views. findChildViewById is generic, so a different class
      // under this ID throws ClassCastException rather than yielding null.
      ImageButton leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.ll_casting_layout;
      RelativeLayout llCastingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCastingLayout == null) {
        break missingId;
      }

      id = R.id.local_exo_ffwd;
      ImageButton localExoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (localExoFfwd == null) {
        break missingId;
      }

      id = R.id.local_exo_rew;
      ImageButton localExoRew = ViewBindings.findChildViewById(rootView, id);
      if (localExoRew == null) {
        break missingId;
      }

      id = R.id.local_player_view;
      // The view under local_player_view must be a PlayerView from ExoPlayer's UI library for this
      // assignment to succeed.
      PlayerView localPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (localPlayerView == null) {
        break missingId;
      }

      id = R.id.nexr_epsod;
      TextView nexrEpsod = ViewBindings.findChildViewById(rootView, id);
      if (nexrEpsod == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageButton rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rlayoutrecy;
      RelativeLayout rlayoutrecy = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutrecy == null) {
        break missingId;
      }

      // No lookup here: rr1 is the root cast to RelativeLayout, so it cannot be null. A root of
      // another class throws ClassCastException at this point, before sample_list, skipintro,
      // text_id and watch_credits are checked.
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

      id = R.id.text_id;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.watch_credits;
      TextView watchCredits = ViewBindings.findChildViewById(rootView, id);
      if (watchCredits == null) {
        break missingId;
      }

      // Runs only once all fourteen lookups succeed; rootView is passed as both the root and rr1.
      return new ActivityMoviePlayerNewBinding((RelativeLayout) rootView, dailogcancle, leftArrow,
          llCastingLayout, localExoFfwd, localExoRew, localPlayerView, nexrEpsod, progressBar,
          rightArrow, rlayoutrecy, rr1, sampleList, skipintro, textId, watchCredits);
    }
    // Converts the failed numeric ID to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than building a partly filled binding, is what lets every field be
    // declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
