/*
 * Binds the sub-item layout to typed fields: an image, a seek bar and a tag image found under a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind checks the children one
 * at a time and stops at the first one that is absent, reporting it by resource name. The root
 * view itself is reused as selectorCard.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutSubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  /**
   * The same object as getRoot(). bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout selectorCard;

  @NonNull
  public final SeekBar simpleSeekBar;

  @NonNull
  public final ImageView tagPremiem;

  private LayoutSubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull RelativeLayout selectorCard,
      @NonNull SeekBar simpleSeekBar, @NonNull ImageView tagPremiem) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.selectorCard = selectorCard;
    this.simpleSeekBar = simpleSeekBar;
    this.tagPremiem = tagPremiem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, otherwise addView throws. When it is
    // false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      // The generic result is cast to RoundedImageView at this assignment. A view with this id but
      // of another type therefore throws ClassCastException rather than reaching the missing-view
      // path.
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // There is no lookup here, so id keeps R.id.imageView until the next step reassigns it.
      RelativeLayout selectorCard = (RelativeLayout) rootView;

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

      return new LayoutSubItemBinding((RelativeLayout) rootView, imageView, selectorCard,
          simpleSeekBar, tagPremiem);
    }
    // Example: if imageView and simpleSeekBar are found but tag_premiem is not, id holds
    // R.id.tag_premiem at the break, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
