/*
 * Binds the download-list item: a rounded image, a LinearLayout and two text views, the title and
 * a maturity-and-size line, under a ConstraintLayout root. The inflate overloads build the tree
 * and pass it to bind. bind looks up all four children by id in a fixed order and breaks to the
 * error path at the first null. The message names that id, and the root is cast to
 * ConstraintLayout only once every child is found.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemDownloadlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView maturityAndSize;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all four children already checked non-null.
   */
  private ListItemDownloadlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull LinearLayout ll1,
      @NonNull TextView maturityAndSize, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ll1 = ll1;
    this.maturityAndSize = maturityAndSize;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDownloadlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDownloadlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params, and attaching is done by hand below. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_downloadlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDownloadlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      // The assignment casts the generic result to RoundedImageView, so a view of another type
      // under imageView throws ClassCastException.
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll1;
      // ll1 is a child found by id here, not the root view.
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.maturity_and_size;
      // The order of lookups decides what is reported. When several views are absent, only the
      // first in this sequence is named.
      TextView maturityAndSize = ViewBindings.findChildViewById(rootView, id);
      if (maturityAndSize == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though
      // every lookup passed.
      return new ListItemDownloadlistBinding((ConstraintLayout) rootView, imageView, ll1,
          maturityAndSize, title);
    }
    // Example: if imageView, ll1 and maturity_and_size exist but title is missing, id is
    // R.id.title at the break and its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
