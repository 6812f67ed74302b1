/*
 * Holds the views of one album row: song name, cast and duration texts, a rounded image, a play
 * image, and an inner LinearLayout. The LinearLayout root is exposed twice, as getRoot and as the
 * ll1 field. Both inflate overloads end in bind, which finds each child by id in order and throws
 * naming the first missing one. ll1 is the exception: it is taken from the root itself, not looked
 * up.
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

public final class AlbumItemListBinding implements ViewBinding {
  /**
   * The same object as ll1; both come from casting the bind argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView castOfSong;

  @NonNull
  public final TextView durationsOfSong;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llAulbm;

  @NonNull
  public final RoundedImageView musicImage;

  @NonNull
  public final TextView nameOfTheSong;

  @NonNull
  public final ImageView playBtSong;

  private AlbumItemListBinding(@NonNull LinearLayout rootView, @NonNull TextView castOfSong,
      @NonNull TextView durationsOfSong, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llAulbm, @NonNull RoundedImageView musicImage,
      @NonNull TextView nameOfTheSong, @NonNull ImageView playBtSong) {
    this.rootView = rootView;
    this.castOfSong = castOfSong;
    this.durationsOfSong = durationsOfSong;
    this.ll1 = ll1;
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
  public static AlbumItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is left to the add below, so inflate returns
    // the row's own root for bind.
    View root = inflater.inflate(R.layout.album_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both music_image and play_bt_song were absent, the message would name music_image, the
    // earlier check.
    missingId: {
      id = R.id.cast_of_song;
      TextView castOfSong = ViewBindings.findChildViewById(rootView, id);
      if (castOfSong == null) {
        break missingId;
      }

      id = R.id.durations_of_song;
      TextView durationsOfSong = ViewBindings.findChildViewById(rootView, id);
      if (durationsOfSong == null) {
        break missingId;
      }

      // ll1 is bound to the root view by cast rather than by a lookup. A root that is not a
      // LinearLayout throws ClassCastException here, after the two earlier lookups have run.
      LinearLayout ll1 = (LinearLayout) rootView;

      id = R.id.ll_aulbm;
      LinearLayout llAulbm = ViewBindings.findChildViewById(rootView, id);
      if (llAulbm == null) {
        break missingId;
      }

      id = R.id.music_image;
      // The found view must be a RoundedImageView, or this assignment throws ClassCastException;
      // null still means the id is absent.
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

      // The root is cast a second time for rootView; it is the same object already held in ll1.
      return new AlbumItemListBinding((LinearLayout) rootView, castOfSong, durationsOfSong, ll1,
          llAulbm, musicImage, nameOfTheSong, playBtSong);
    }
    // Produces a name such as "com.garleria.android:id/music_image" for the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
