/*
 * Binds the layout_cast_crew_dialog layout. inflate builds the tree from that resource and gives
 * its root to bind, which finds an ImageView, a RecyclerView and a TextView by ID and keeps them
 * alongside the LinearLayout root. The object holds references only; it sets no adapter or
 * listener, so callers wire up the RecyclerView and ImageView themselves.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class LayoutCastCrewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancleDialog;

  @NonNull
  public final RecyclerView rcyCastCrewList;

  @NonNull
  public final TextView titleId;

  /**
   * Callable only from bind, after all three lookups succeed.
   */
  private LayoutCastCrewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancleDialog, @NonNull RecyclerView rcyCastCrewList,
      @NonNull TextView titleId) {
    this.rootView = rootView;
    this.cancleDialog = cancleDialog;
    this.rcyCastCrewList = rcyCastCrewList;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastCrewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the root is neither attached nor given LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCastCrewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the returned view is this layout's own root; with attachToParent true the
    // next line adds it, and a null parent would throw.
    View root = inflater.inflate(R.layout.layout_cast_crew_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCastCrewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, skipping the return.
    missingId: {
      id = R.id.cancleDialog;
      ImageView cancleDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancleDialog == null) {
        break missingId;
      }

      id = R.id.rcy_cast_crew_list;
      RecyclerView rcyCastCrewList = ViewBindings.findChildViewById(rootView, id);
      if (rcyCastCrewList == null) {
        break missingId;
      }

      id = R.id.title_id;
      TextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      return new LayoutCastCrewDialogBinding((LinearLayout) rootView, cancleDialog, rcyCastCrewList,
          titleId);
    }
    // Example: with cancleDialog found and rcy_cast_crew_list missing, id holds
    // R.id.rcy_cast_crew_list and its resource name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
