/*
 * Binds the loading list item: a checkbox and a rounded image under a RelativeLayout root, with
 * the root also held as ll1. The inflate overloads create the tree and pass it to bind. bind finds
 * the checkbox, then the image, and throws a NullPointerException naming the first one absent.
 * Otherwise it builds the binding from the two children and the root.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundedImageView image;

  /**
   * Assigned from the root in bind, so ll1 and getRoot() refer to one object.
   */
  @NonNull
  public final RelativeLayout ll1;

  private ListItemLoadingBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull RoundedImageView image, @NonNull RelativeLayout ll1) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.ll1 = ll1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. The addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      // A view with this id that is not a CheckBox throws ClassCastException at this assignment.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root of another type throws
      // ClassCastException only once the children are found.
      RelativeLayout ll1 = (RelativeLayout) rootView;

      return new ListItemLoadingBinding((RelativeLayout) rootView, checkbox, image, ll1);
    }
    // Example: if checkbox exists but image does not, id is R.id.image here and its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
