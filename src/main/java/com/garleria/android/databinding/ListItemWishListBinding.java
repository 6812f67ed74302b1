/*
 * Binds the list_item_wish_list layout: it finds a CheckBox and a RoundedImageView under a
 * RelativeLayout root and keeps them, with the root, in final public fields. Either inflate
 * overload creates the tree and calls bind. bind checks checkbox first and image second, then
 * casts the root. The first view it cannot find ends the call with a NullPointerException that
 * carries the id's resource name.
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

public final class ListItemWishListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundedImageView image;

  /**
   * ll1 is not looked up by id. It is the root cast to RelativeLayout, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout ll1;

  private ListItemWishListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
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
  public static ListItemWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView yields one tree in the parent
    // either way. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWishListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // If both views are missing, checkbox is reported, because the first failed check leaves id
      // holding R.id.checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both child
      // lookups have succeeded.
      RelativeLayout ll1 = (RelativeLayout) rootView;

      return new ListItemWishListBinding((RelativeLayout) rootView, checkbox, image, ll1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
