/*
 * Gives typed access to the change_icons_list layout: its ConstraintLayout root and the
 * RecyclerView with ID rv_change_icon. Both inflate overloads create the view tree and pass its
 * root to bind, which looks up the RecyclerView and only then builds the instance. bind can also
 * wrap a tree inflated elsewhere. Callers show getRoot and reach the RecyclerView through the
 * public field.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

/**
 * A view binding for a the layout {@code res/layout/change_icons_list.xml}.
 * <p>
 * The original file this view binding was generated from is at {@code res/layout/change_icons_list.xml}.
 */
public final class ChangeIconsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null on a built instance, because bind throws before constructing one when this view is
   * absent.
   */
  @NonNull
  public final RecyclerView rvChangeIcon;

  private ChangeIconsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChangeIcon) {
    this.rootView = rootView;
    this.rvChangeIcon = rvChangeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached and gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ChangeIconsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters here, since the inflater never attaches.
   * attachToParent set to true then adds the root itself and needs a non-null parent.
   */
  @NonNull
  public static ChangeIconsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_icons_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeIconsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rv_change_icon;
      RecyclerView rvChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeIcon == null) {
        break missingId;
      }

      return new ChangeIconsListBinding((ConstraintLayout) rootView, rvChangeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
