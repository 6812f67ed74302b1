/*
 * Binds the layout_custom_dialog layout, whose root is a RelativeLayout. inflate builds the tree
 * and passes the root to bind, which requires two children, an ImageView and a RecyclerView, found
 * by ID. getRoot returns the RelativeLayout type, so callers get that type without casting.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class LayoutCustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancleDialog;

  @NonNull
  public final RecyclerView rcySpinnerList;

  private LayoutCustomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancleDialog, @NonNull RecyclerView rcySpinnerList) {
    this.rootView = rootView;
    this.cancleDialog = cancleDialog;
    this.rcySpinnerList = rcySpinnerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attach is false; the parent, if any, only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancleDialog;
      ImageView cancleDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancleDialog == null) {
        break missingId;
      }

      id = R.id.rcy_spinner_list;
      RecyclerView rcySpinnerList = ViewBindings.findChildViewById(rootView, id);
      if (rcySpinnerList == null) {
        break missingId;
      }

      // Casts to RelativeLayout, so a root of any other type throws ClassCastException even when
      // both children exist.
      return new LayoutCustomDialogBinding((RelativeLayout) rootView, cancleDialog, rcySpinnerList);
    }
    // Example: if cancleDialog is found but rcy_spinner_list is not, id holds
    // R.id.rcy_spinner_list and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
