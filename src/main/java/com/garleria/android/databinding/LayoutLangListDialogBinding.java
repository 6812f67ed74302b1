/*
 * Inflates or wraps the language-list dialog layout and holds its one ListView in a final field.
 * Both inflate overloads end in bind. bind finds the required child, casts the root to
 * ConstraintLayout and builds the immutable binding, or throws a NullPointerException that names
 * the missing id.
 */
package com.garleria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleria.android.R;

public final class LayoutLangListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listView;

  private LayoutLangListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLangListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container, and
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLangListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is done by hand
    // just below. When attachToParent is true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.layout_lang_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLangListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view message.
      return new LayoutLangListDialogBinding((ConstraintLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
