/*
 * Gives typed access to the views of the list_item_tickets_list layout so that callers use fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * Callers that already have a tree call bind directly. bind resolves the one required child by id
 * and stores it, together with the root, through the private constructor. The root must be a
 * RelativeLayout that contains a RoundedImageView with id image, or bind throws.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemTicketsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  /**
   * ll1 holds the same object as the root, not a separate child. bind casts the root instead of
   * searching for it, so ll1 can never be reported missing.
   */
  @NonNull
  public final RelativeLayout ll1;

  private ListItemTicketsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image, @NonNull RelativeLayout ll1) {
    this.rootView = rootView;
    this.image = image;
    this.ll1 = ll1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTicketsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTicketsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false, so the parent only supplies layout parameters. Attaching
    // happens below through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_tickets_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTicketsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this line throws ClassCastException, and it does so
      // only after the image lookup has succeeded.
      RelativeLayout ll1 = (RelativeLayout) rootView;

      return new ListItemTicketsListBinding((RelativeLayout) rootView, image, ll1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
