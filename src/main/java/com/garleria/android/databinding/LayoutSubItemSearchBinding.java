/*
 * Binds the search sub-item layout, holding a rounded image, a seek bar and a tag image from under
 * a RelativeLayout root. The inflate overloads build the tree and call bind. bind checks the
 * children in order, throws at the first one absent, and hands the root itself in as ll1, so ll1
 * and getRoot() are one object.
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

public final class LayoutSubItemSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  /**
   * Set from the root view in bind, so it is the same RelativeLayout that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final SeekBar simpleSeekBar;

  @NonNull
  public final ImageView tagPremiem;

  private LayoutSubItemSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull RelativeLayout ll1,
      @NonNull SeekBar simpleSeekBar, @NonNull ImageView tagPremiem) {
    this.rootView = rootView;
    this.imageView = imageView;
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
  public static LayoutSubItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The real attaching follows only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_sub_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubItemSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      // A view found under this id that is not a RoundedImageView throws ClassCastException at
      // this assignment.
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is the ll1 container, so no lookup runs and id stays R.id.imageView.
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

      // The three children were each checked non-null above, which keeps every public field
      // non-null as annotated.
      return new LayoutSubItemSearchBinding((RelativeLayout) rootView, imageView, ll1,
          simpleSeekBar, tagPremiem);
    }
    // Example: if only tag_premiem is absent, id equals R.id.tag_premiem here and getResourceName
    // supplies its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
