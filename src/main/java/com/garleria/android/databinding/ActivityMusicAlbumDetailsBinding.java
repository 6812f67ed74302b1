/*
 * Binds the views of the activity_music_album_details layout to typed, non-null fields, so callers
 * avoid repeated ID searches. A caller gets an instance from inflate, which creates the tree and
 * passes it on, or from bind with a tree it already has. bind looks up the views one by one in
 * field order. It either throws at the first absent one or builds an instance holding every view
 * along with the root returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMusicAlbumDetailsBinding implements ViewBinding {
  /**
   * The root is kept private; getRoot returns it typed as RelativeLayout, narrower than
   * ViewBinding's View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addWish;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final TextView castOfAlbum;

  @NonNull
  public final TextView discription;

  @NonNull
  public final ImageView dislinkeBt;

  @NonNull
  public final TextView durestion;

  @NonNull
  public final ImageView likeBt;

  @NonNull
  public final LinearLayout playMovieBt;

  /**
   * RoundedImageView comes from an outside image library; the posterImage view must be a
   * RoundedImageView, or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView posterImage;

  @NonNull
  public final RecyclerView rcSongsList;

  @NonNull
  public final RecyclerView rcyHomeList;

  @NonNull
  public final ImageView shareBt;

  @NonNull
  public final TextView songsTv;

  @NonNull
  public final TextView titleAlbum;

  @NonNull
  public final TextView tvPaly;

  /**
   * Reachable only through bind, so every view passed in has already been found.
   */
  private ActivityMusicAlbumDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addWish, @NonNull ImageView backBt, @NonNull TextView castOfAlbum,
      @NonNull TextView discription, @NonNull ImageView dislinkeBt, @NonNull TextView durestion,
      @NonNull ImageView likeBt, @NonNull LinearLayout playMovieBt,
      @NonNull RoundedImageView posterImage, @NonNull RecyclerView rcSongsList,
      @NonNull RecyclerView rcyHomeList, @NonNull ImageView shareBt, @NonNull TextView songsTv,
      @NonNull TextView titleAlbum, @NonNull TextView tvPaly) {
    this.rootView = rootView;
    this.addWish = addWish;
    this.backBt = backBt;
    this.castOfAlbum = castOfAlbum;
    this.discription = discription;
    this.dislinkeBt = dislinkeBt;
    this.durestion = durestion;
    this.likeBt = likeBt;
    this.playMovieBt = playMovieBt;
    this.posterImage = posterImage;
    this.rcSongsList = rcSongsList;
    this.rcyHomeList = rcyHomeList;
    this.shareBt = shareBt;
    this.songsTv = songsTv;
    this.titleAlbum = titleAlbum;
    this.tvPaly = tvPaly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is built without a parent's layout
    // parameters; pass a parent when it is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed regardless of attachToParent, so inflate returns the layout's own
    // root. Attaching is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_album_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicAlbumDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, and id is set before each one, so when several views are absent
    // the message names the earliest. With durestion and tv_paly both missing, durestion is
    // reported.
    missingId: {
      id = R.id.add_wish;
      // findChildViewById searches under rootView and returns null when the ID is not there.
      // Because it is generic, a view of another class under this ID throws ClassCastException
      // instead.
      ImageView addWish = ViewBindings.findChildViewById(rootView, id);
      if (addWish == null) {
        break missingId;
      }

      id = R.id.back_bt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.cast_of_album;
      TextView castOfAlbum = ViewBindings.findChildViewById(rootView, id);
      if (castOfAlbum == null) {
        break missingId;
      }

      id = R.id.discription;
      TextView discription = ViewBindings.findChildViewById(rootView, id);
      if (discription == null) {
        break missingId;
      }

      id = R.id.dislinke_bt;
      ImageView dislinkeBt = ViewBindings.findChildViewById(rootView, id);
      if (dislinkeBt == null) {
        break missingId;
      }

      id = R.id.durestion;
      TextView durestion = ViewBindings.findChildViewById(rootView, id);
      if (durestion == null) {
        break missingId;
      }

      id = R.id.like_bt;
      ImageView likeBt = ViewBindings.findChildViewById(rootView, id);
      if (likeBt == null) {
        break missingId;
      }

      id = R.id.play_movie_bt;
      LinearLayout playMovieBt = ViewBindings.findChildViewById(rootView, id);
      if (playMovieBt == null) {
        break missingId;
      }

      id = R.id.posterImage;
      RoundedImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.rc_songs_list;
      RecyclerView rcSongsList = ViewBindings.findChildViewById(rootView, id);
      if (rcSongsList == null) {
        break missingId;
      }

      id = R.id.rcy_home_list;
      RecyclerView rcyHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rcyHomeList == null) {
        break missingId;
      }

      id = R.id.share_bt;
      ImageView shareBt = ViewBindings.findChildViewById(rootView, id);
      if (shareBt == null) {
        break missingId;
      }

      id = R.id.songsTv;
      TextView songsTv = ViewBindings.findChildViewById(rootView, id);
      if (songsTv == null) {
        break missingId;
      }

      id = R.id.title_album;
      TextView titleAlbum = ViewBindings.findChildViewById(rootView, id);
      if (titleAlbum == null) {
        break missingId;
      }

      id = R.id.tv_paly;
      TextView tvPaly = ViewBindings.findChildViewById(rootView, id);
      if (tvPaly == null) {
        break missingId;
      }

      // Reached only after all 15 lookups succeed. The root cast happens only here, so a root that
      // is not a RelativeLayout surfaces as ClassCastException only after every child view has
      // been found.
      return new ActivityMusicAlbumDetailsBinding((RelativeLayout) rootView, addWish, backBt,
          castOfAlbum, discription, dislinkeBt, durestion, likeBt, playMovieBt, posterImage,
          rcSongsList, rcyHomeList, shareBt, songsTv, titleAlbum, tvPaly);
    }
    // getResourceName maps the numeric ID to its full name, for example one ending in id/tv_paly
    // when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding is what backs the @NonNull on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
