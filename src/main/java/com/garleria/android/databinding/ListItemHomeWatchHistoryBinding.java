/*
 * Binds the home watch-history item: a checkbox, a rounded image, a seek bar and a tag image under
 * a RelativeLayout root, exposed as final fields. inflate builds the tree and calls bind. bind
 * checks the four children in order, breaks out at the first one absent and throws a
 * NullPointerException naming that id. The root itself is handed in as ll1, so ll1 and getRoot()
 * are the same RelativeLayout.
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

public final class ListItemHomeWatchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundedImageView image;

  /**
   * Taken from the root in bind rather than looked up, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final SeekBar simpleSeekBar;

  @NonNull
  public final ImageView tagPremiem;

  /**
   * Private, so instances come only from bind, with checkbox, image, simpleSeekBar and tagPremiem
   * all checked non-null first.
   */
  private ListItemHomeWatchHistoryBinding(@NonNull RelativeLayout rootView,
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
  public static ListItemHomeWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params at this point. When attachToParent is true it must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_item_home_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeWatchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      // A view with this id that is not a CheckBox throws ClassCastException at this assignment
      // rather than reaching the missing-view path.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // There is no lookup for ll1, so id still holds R.id.image from the step before.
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

      // The root is cast again for the private field; a root that is not a RelativeLayout would
      // already have failed at the ll1 cast above.
      return new ListItemHomeWatchHistoryBinding((RelativeLayout) rootView, checkbox, image, ll1,
          simpleSeekBar, tagPremiem);
    }
    // Example: with checkbox and image found but simpleSeekBar missing, id is R.id.simpleSeekBar,
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
