/*
 * Binds the layout_album_item layout: inflate builds the tree from that resource and passes its
 * root to bind, which finds imageView, title and totlal_songs by ID and stores them with the root.
 * ll1 is not looked up; it is the root itself, set between the imageView and title lookups. If any
 * lookup fails, bind throws instead of returning a partial binding.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutAlbumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totlalSongs;

  /**
   * Takes views that are already resolved; when built by bind, ll1 and rootView are the same
   * object.
   */
  private LayoutAlbumItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull LinearLayout ll1, @NonNull TextView title,
      @NonNull TextView totlalSongs) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ll1 = ll1;
    this.title = title;
    this.totlalSongs = totlalSongs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root, which bind needs; attaching is
    // done separately.
    View root = inflater.inflate(R.layout.layout_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first miss decides which ID the exception reports.
      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      LinearLayout ll1 = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totlal_songs;
      TextView totlalSongs = ViewBindings.findChildViewById(rootView, id);
      if (totlalSongs == null) {
        break missingId;
      }

      return new LayoutAlbumItemBinding((LinearLayout) rootView, imageView, ll1, title, totlalSongs);
    }
    // Example: if imageView and title resolve but totlal_songs does not, id still equals
    // R.id.totlal_songs and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
