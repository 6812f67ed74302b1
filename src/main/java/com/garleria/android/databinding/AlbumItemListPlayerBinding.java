/*
 * Holds the views of one album row in the player layout: song name, cast and duration texts, a
 * rounded image, a play image, and an inner LinearLayout, all under a LinearLayout root. Unlike
 * the plain album row, no field other than rootView refers to the root. Both inflate overloads end
 * in bind. bind finds the six children by id, in order, and throws naming the first one it cannot
 * find, so a built holder has every view.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AlbumItemListPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot; set in bind by casting the argument, with no lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView castOfSong;

  @NonNull
  public final TextView durationsOfSong;

  @NonNull
  public final LinearLayout llAulbm;

  @NonNull
  public final RoundedImageView musicImage;

  @NonNull
  public final TextView nameOfTheSong;

  @NonNull
  public final ImageView playBtSong;

  /**
   * Called only from bind after every lookup has succeeded.
   */
  private AlbumItemListPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView castOfSong,
      @NonNull TextView durationsOfSong, @NonNull LinearLayout llAulbm,
      @NonNull RoundedImageView musicImage, @NonNull TextView nameOfTheSong,
      @NonNull ImageView playBtSong) {
    this.rootView = rootView;
    this.castOfSong = castOfSong;
    this.durationsOfSong = durationsOfSong;
    this.llAulbm = llAulbm;
    this.musicImage = musicImage;
    this.nameOfTheSong = nameOfTheSong;
    this.playBtSong = playBtSong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this row's root rather than the parent; the
    // parent is used only to build layout params.
    View root = inflater.inflate(R.layout.album_item_list_player, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemListPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in field order; if durations_of_song and music_image were both absent, only
    // durations_of_song would be reported.
    missingId: {
      id = R.id.cast_of_song;
      // Null means no view below the root has this id; the root itself is not searched.
      TextView castOfSong = ViewBindings.findChildViewById(rootView, id);
      if (castOfSong == null) {
        break missingId;
      }

      id = R.id.durations_of_song;
      TextView durationsOfSong = ViewBindings.findChildViewById(rootView, id);
      if (durationsOfSong == null) {
        break missingId;
      }

      id = R.id.ll_aulbm;
      LinearLayout llAulbm = ViewBindings.findChildViewById(rootView, id);
      if (llAulbm == null) {
        break missingId;
      }

      id = R.id.music_image;
      // Must be a RoundedImageView under this id, or the assignment throws ClassCastException.
      RoundedImageView musicImage = ViewBindings.findChildViewById(rootView, id);
      if (musicImage == null) {
        break missingId;
      }

      id = R.id.name_of_the_song;
      TextView nameOfTheSong = ViewBindings.findChildViewById(rootView, id);
      if (nameOfTheSong == null) {
        break missingId;
      }

      id = R.id.play_bt_song;
      ImageView playBtSong = ViewBindings.findChildViewById(rootView, id);
      if (playBtSong == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or this cast throws.
      return new AlbumItemListPlayerBinding((LinearLayout) rootView, castOfSong, durationsOfSong,
          llAulbm, musicImage, nameOfTheSong, playBtSong);
    }
    // The name has the form "com.garleria.android:id/play_bt_song" for the first id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
