/*
 * Binds the languages-list item: a rounded image and two text views under a RelativeLayout root,
 * with the root also exposed as ll1. inflate builds the view tree and hands it to bind. bind looks
 * up image, title and title2 in that order, stops at the first one absent and reports it by
 * resource name. Otherwise it returns one immutable binding.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemLanguagesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  /**
   * The same RelativeLayout as getRoot(). bind assigns it from the root instead of an id lookup.
   */
  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * Private, so a binding exists only after bind has found image, title and title2.
   */
  private ListItemLanguagesListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image, @NonNull RelativeLayout ll1, @NonNull TextView title,
      @NonNull TextView title2) {
    this.rootView = rootView;
    this.image = image;
    this.ll1 = ll1;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. When attachToParent is true, parent must be non-null, and
    // when it is false, parent only shapes layout params.
    View root = inflater.inflate(R.layout.list_item_languages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguagesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      // The generic lookup result is cast to RoundedImageView here, so a wrong view type under
      // this id throws ClassCastException.
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast happens before the text lookups, so a root that is not a RelativeLayout
      // throws ClassCastException before title is checked.
      RelativeLayout ll1 = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      // Reached only when title exists, so a missing title hides whether title2 is also missing.
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      return new ListItemLanguagesListBinding((RelativeLayout) rootView, image, ll1, title,
          title2);
    }
    // Example: if image and title are present but title2 is not, id holds R.id.title2 and its
    // resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
