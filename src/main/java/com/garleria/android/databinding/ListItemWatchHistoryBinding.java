/*
 * Holds typed references to the views of the list_item_watch_history layout: a CheckBox, a
 * RoundedImageView, a SeekBar, an ImageView and the RelativeLayout root. The inflate overloads
 * create the tree and pass it to bind. bind resolves each required id in a fixed order and hands
 * the results to the private constructor. The constructor stores them in final fields that stay
 * fixed for the life of the object. A failed lookup ends bind with a NullPointerException that
 * names the first missing id.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemWatchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundedImageView image;

  /**
   * ll1 refers to the root itself and is never searched for, so a missing-view error can never
   * name it.
   */
  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final SeekBar simpleSeekBar;

  @NonNull
  public final ImageView tagPremiem;

  /**
   * Only bind calls this constructor, so every instance holds non-null views that were found in
   * one tree.
   */
  private ListItemWatchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull RoundedImageView image, @NonNull RelativeLayout ll1,
      @NonNull SeekBar simpleSeekBar, @NonNull ImageView tagPremiem) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.ll1 = ll1;
    this.simpleSeekBar = simpleSeekBar;
    this.tagPremiem = tagPremiem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. If attachToParent is true and parent
    // is null, the addView call below throws.
    View root = inflater.inflate(R.layout.list_item_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWatchHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The lookups run in the order checkbox, image, simpleSeekBar, tag_premiem. When several
      // views are absent, only the first one in this order is reported.
      id = R.id.checkbox;
      // findChildViewById is generic in its return type. If the view at this id has another class,
      // the assignment fails with ClassCastException instead of reaching the null check.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      RelativeLayout ll1 = (RelativeLayout) rootView;

      id = R.id.simpleSeekBar;
      SeekBar simpleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleSeekBar == null) {
        break missingId;
      }

      id = R.id.tag_premiem;
      ImageView tagPremiem = ViewBindings.findChildViewById(rootView, id);
      if (tagPremiem == null) {
        break missingId;
      }

      return new ListItemWatchHistoryBinding((RelativeLayout) rootView, checkbox, image, ll1,
          simpleSeekBar, tagPremiem);
    }
    // The name has the form package:type/entry, e.g. "com.garleria.android:id/checkbox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
