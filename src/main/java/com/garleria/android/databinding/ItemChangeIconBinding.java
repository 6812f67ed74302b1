/*
 * Binds the item_change_icon layout: inflate builds the tree and passes its root to bind, which
 * requires one child ImageView found by ID and wraps it with the root. The root is stored twice,
 * as rootView and as ll1, so both refer to the same LinearLayout.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class ItemChangeIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final LinearLayout ll1;

  private ItemChangeIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivManage,
      @NonNull LinearLayout ll1) {
    this.rootView = rootView;
    this.ivManage = ivManage;
    this.ll1 = ll1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater stays false so the returned view is the new root; attaching,
    // if asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_change_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_manage;
      ImageView ivManage = ViewBindings.findChildViewById(rootView, id);
      if (ivManage == null) {
        break missingId;
      }

      // ll1 needs no lookup because it is the root itself; the cast throws ClassCastException if
      // the root is another view type.
      LinearLayout ll1 = (LinearLayout) rootView;

      return new ItemChangeIconBinding((LinearLayout) rootView, ivManage, ll1);
    }
    // Reached only when iv_manage is absent; id then holds that ID, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
