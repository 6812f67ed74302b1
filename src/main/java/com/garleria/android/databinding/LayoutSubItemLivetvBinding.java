/*
 * Binds the live-TV sub-item layout: it finds a rounded image, a seek bar and a tag image under a
 * RelativeLayout root and exposes them as final fields. inflate creates the tree and passes it to
 * bind. bind checks each required child in order and breaks out at the first null, so only the
 * earliest absent id is reported. selectorCard is the root view reused, not a separate child.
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

public final class LayoutSubItemLivetvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  /**
   * Points at the root RelativeLayout, so layout changes made through this field also affect
   * getRoot().
   */
  @NonNull
  public final RelativeLayout selectorCard;

  @NonNull
  public final SeekBar simpleSeekBar;

  @NonNull
  public final ImageView tagPremiem;

  private LayoutSubItemLivetvBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutSubItemLivetvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubItemLivetvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below. With attachToParent true and a null parent, addView is
    // called on null and throws.
    View root = inflater.inflate(R.layout.layout_sub_item_livetv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubItemLivetvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      // The assignment casts the generic result to RoundedImageView. A mismatched view type under
      // this id throws ClassCastException, not the NullPointerException below.
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // selectorCard needs no lookup because the root is the card, and id is left unchanged here.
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

      // The root is cast again for the private field, so a root that is not a RelativeLayout fails
      // with ClassCastException at the earlier selectorCard cast.
      return new LayoutSubItemLivetvBinding((RelativeLayout) rootView, imageView, selectorCard,
          simpleSeekBar, tagPremiem);
    }
    // id holds the last id assigned before the break. For example, a missing simpleSeekBar leaves
    // R.id.simpleSeekBar, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
